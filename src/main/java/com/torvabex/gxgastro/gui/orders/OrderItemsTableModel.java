/*
 * Table model for the separator's item list that keeps two row fields in step: column 5 is a move
 * tick and column 6 the amount to move, filled from the quantity in column 4.
 */
package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.Vector;

public class OrderItemsTableModel extends SortedResultSetTableModel {
	SqlService sql = null;
	final int SEL_ROW = 5;
    public OrderItemsTableModel(ResultSet rset, ColHeader[] columnHeaders, String encoding, SqlService sqlService) {
        super( rset, columnHeaders, encoding);
        sql = sqlService;
        // Every row starts unticked with nothing to move, whatever the query returned in those two
        // columns.
        int size = tableData.size();
        for( int i = 0; i < size; i++) {
        	Vector rData = (Vector) tableData.get(i);
        	rData.set(SEL_ROW, new Boolean(false));
            rData.set(6, new Integer(0));
        }
    }    
    
    @Override
    public void setValueAtInd(Object val,int row, int col) {
    	Vector rData = (Vector) tableData.get(row);
    	switch (col) {
    	case SEL_ROW :
            rData.set(SEL_ROW, val); 
            String text = rData.get(6).toString();
            // Ticking a row whose amount is 0 copies its full quantity, e.g. 4 from column 4;
            // unticking resets the amount to 0.
            if( "0".equals(text) && ((Boolean) val).booleanValue() ) {
            	rData.set(6, rData.get(4));
            }
            if( ! ((Boolean) val).booleanValue() ) {
            	rData.set(6, new Integer(0));
            }
            break;
        case 6 :
            ((Vector) tableData.get(row)).set(6, val);
            // The tick follows the amount: it is cleared only when the value's text is "0" and set
            // for anything else. Other columns are not stored, yet still fire a refresh.
            if("0".equals(val.toString()) ) {
                rData.set(SEL_ROW, new Boolean(false)); 
            } else {
                rData.set(SEL_ROW, new Boolean(true));             	
            }
            break;
    	}
        fireTableDataChanged();
    }
}
