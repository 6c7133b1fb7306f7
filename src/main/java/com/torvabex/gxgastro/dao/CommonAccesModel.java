/*
 * Table model for access rights in which column 3 is a yes/no flag. Editing that column writes 0
 * or 1 into the displayed row. It grants or revokes the right through SqlService.manageAccess for
 * the row's id, the user and the table. It then stamps the current time into configuration entry
 * POS_TIMESTMP.
 */
package com.torvabex.gxgastro.dao;

import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Vector;

public class CommonAccesModel extends SortedResultSetTableModel {

	int table =0;
	int user = 0;
	 /**
	  * Index of the configuration entry that receives the modification time.
	  */
	 public int POS_TIMESTMP = 3;
	/** Creates a new instance of CommonAccesModel */
	public CommonAccesModel(ResultSet rset, ColHeader[] columnHeaders, String encoding, SqlService s, int u, int table){
		super(rset, columnHeaders, encoding);
		this.sql=s;
		this.user=u;
		this.table = table;
	}
	

	/**
	 * Only column 3 is handled; edits to other columns just refresh the view. Boolean true or any
	 * nonzero number grants, for example Integer 5 gives status 1; anything else, including null,
	 * revokes with status 0.
	 */
	public void setValueAtInd(Object val, int row, int col) {
		boolean test = false;
		
		switch(col){
				
				case 3: if (test)System.out.println("Right will be now updated....");
					//kdyz byl nastaven, prihlasim (prvni parametr je boolean
					//pokud nebyl nastaven, ide k odlogovani (opet boolean)
					boolean rights = false;
					Integer status = new Integer(0);
					if ((val instanceof Boolean && (Boolean)val)||
							(val instanceof Number && ((Number)val).intValue()!=0)){
						status = new Integer(1);
						rights = true;
					}
					((Vector)tableData.get(row)).set(3,status);
					// The row's id is the first field of the underlying record and must be a
					// Number.
					int store = ((Number)getRecord2(row).get(0)).intValue();
					sql.manageAccess(rights,store,user, table);
					updateModificationTime();
				break;
		}
		this.fireTableDataChanged();
	}
	
	/**
	 * Writes the current milliseconds into field 2 of the configuration entry as text. A
	 * BigDecimal built from an integral double prints without exponent, for example 1234567890123
	 * becomes "1234567890123".
	 */
	public void updateModificationTime(){
		long time = System.currentTimeMillis();
		BigDecimal tb = new BigDecimal((double)time);
		ConFunctions cf = new ConFunctions(sql);
		Vector c = cf.getConf(POS_TIMESTMP);
		c.set(2,tb.toString());
		sql.updateConfiguration(c);
	}
	
}
