/*
 * Table model for cash balances that only passes the result set, column headers and encoding to
 * SortedResultSetTableModel, adding no behaviour of its own.
 */
package com.torvabex.gxgastro.gui.cashadmin;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;

import java.sql.ResultSet;

public class CashBalanciesTableModel extends SortedResultSetTableModel {

    public CashBalanciesTableModel(ResultSet rset, ColHeader[] columnHeaders, String encoding) {
	super(rset, columnHeaders, encoding);
	
    }
    
    

}
