/*
 * Combo box model listing the registers returned by sql.getCashsWithout(id), with 12 passed to the
 * base model, plus one extra entry appended after each load.
 */
package com.torvabex.gxgastro.gui.cashadmin;

import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

public class CashComboBox extends ResultSetComboBoxModel {

    

    public CashComboBox(SqlService sql, int id) {
	super(sql.getCashsWithout(id), 12);
	
    }


    public void readDataFromResultSet(ResultSet rset) {
	super.readDataFromResultSet(rset);
	// The extra row holds twelve zero Integers followed by the "none" text from AppTexts, so that
	// text sits at index 12 and the entry comes after every loaded row.
	Vector row = new Vector();
	
	for (int i = 0; i < 12; i++) {
	    row.add(new Integer(0));
	}
	row.add(ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts").getString("none"));
	this.data.add(row);
    }
    
    

}
