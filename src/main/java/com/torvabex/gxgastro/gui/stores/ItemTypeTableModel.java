/*
 * Table model for item types that saves edits at once: a change in column 1 updates the shown row
 * and its record, then passes the record to updateItemType for the given table.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.Vector;

public class ItemTypeTableModel extends SortedResultSetTableModel{
	public String table;

	public ItemTypeTableModel(ResultSet rset, ColHeader[] columnHeaders, String encoding, SqlService sqlService, String table) {
		super(rset, columnHeaders, encoding);
		this.sql=sqlService;
                this.table=table;
	}
        
   @Override
        public void setValueAtInd(Object val, int row, int col) {
           switch (col) {
            case 1:
                
	        Vector data = (Vector) tableData.get(row);

	        // The record keeps the name at index 2, one past its place in the shown row.
	        Vector datar = getRecord2(row);
	        data.set(1, val);
                datar.set(2, val);
	        sql.updateItemType(table,datar);

                break;
   }
   fireTableDataChanged();
    
    }
}
