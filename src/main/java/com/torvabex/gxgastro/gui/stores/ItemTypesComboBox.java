package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

public class ItemTypesComboBox extends ResultSetComboBoxModel {
	
	public ItemTypesComboBox(SqlService sql,String table) {
		super(sql.getAllItemTypes(table,""),2);
	}
	/**
	 * adding none category ..
	 * reads data from ResultSet
	 */
	public void readDataFromResultSet (ResultSet rset){
		super.readDataFromResultSet(rset);
		// add none value 
		Vector row = new Vector();
		for (int i=0;i<2;i++){ // we have 1 more column in data vector than model ...
			row.add(new Integer(0));
		}	
		row.add(ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts")
		.getString("none2"));
		data.add(row);
	}
}
