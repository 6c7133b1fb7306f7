/*
 * Table model of users for one menu item in which column 1 is a deny flag. Editing it stores 0 or
 * 1 in the row. It calls sql.manageMenuUserDeny with the flag, the user id from the record and the
 * menu id. It then stamps the current time into configuration entry POS_TIMESTMP.
 */
package com.torvabex.gxgastro.dao;

import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.util.Vector;

public class MenuDenyModel extends SortedResultSetTableModel {
	 /**
	  * Menu id; it must be a Number when column 1 is edited, or the cast fails.
	  */
	 Object menu = null;
	 public int POS_TIMESTMP = 3;
	/** Creates a new instance of MenuDenyModel */
	public MenuDenyModel(SqlService sql,String query, ColHeader[] columnHeaders, String encoding, Object menu){
		super(sql, query, columnHeaders, encoding);
		this.menu=menu;
	}
	

	/**
	 * Only column 1 is handled. Boolean true or any nonzero number sets the flag to 1 and passes
	 * true; anything else, including null, gives 0 and false.
	 */
	public void setValueAtInd(Object val, int row, int col) {
		boolean test = false;
		if (test)System.out.println("Value is changed to ..."+val);
		switch(col){
				case 1:
				//kdyz byl nastaven, prihlasim (prvni parametr je boolean
					//pokud nebyl nastaven, ide k odlogovani (opet boolean)
					boolean rights = false;
					Integer status = new Integer(0);
					if ((val instanceof Boolean && (Boolean)val)||
							(val instanceof Number && ((Number)val).intValue()!=0)){
						status = new Integer(1);
						rights = true;
					}
					((Vector)tableData.get(row)).set(1,status);
					// The user id is the first field of the record and must be a Number.
					int user = ((Number)getRecord(row).get(0)).intValue();
					int m = ((Number)menu).intValue();
					sql.manageMenuUserDeny(rights,user,m);
					updateModificationTime();
				break;
		}	
		this.fireTableDataChanged();
	}
		
	/**
	 * Writes the current milliseconds as text into field 2 of the configuration entry, for example
	 * "1234567890123".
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
