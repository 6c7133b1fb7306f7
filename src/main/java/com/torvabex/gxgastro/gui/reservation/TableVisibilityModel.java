/*
 * A sorted result-set table model that shows bit 3 of the flags value in column 3 as a Boolean, so
 * the column can be edited as a checkbox. When a cell in that column is edited, the new flags go
 * into the cached row, and an update row built from the full record is written through
 * sql.updateTable. Then the superclass stores the cell value. All other columns are delegated to
 * the superclass unchanged.
 */
package com.torvabex.gxgastro.gui.reservation;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.Vector;

public class TableVisibilityModel extends com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel{

    public TableVisibilityModel( ResultSet rset, ColHeader[] headers, String strType, SqlService sql) {
        super(rset, headers, strType);
        this.sql = sql;
    }

    public TableVisibilityModel(String query, ColHeader[] headers, String strType, SqlService sql) {
        super (sql, query, headers, strType);
        this.sql = sql;
    }

    public Object getValueAtInd(int rowIndex, int columnIndex){
        switch (columnIndex) {
            case 3: {
                Vector row = (Vector) tableData.get(rowIndex);
                // The cell holds the packed flags value, not a Boolean; getBit extracts bit 3 from
                // it.
                Object flags = row.get(3);
                // column 3 shows the visibility bit of the table flags
                return  new Boolean(sql.fg.getBit(flags, 3));
                }
            default:
            return super.getValueAtInd(rowIndex, columnIndex);

        }
    }
    @Override
    public void setValueAtInd(Object val, int row, int col) {
        boolean test = false;
        switch (col) {
            case 3:    {
                Vector rowD = (Vector) tableData.get(row);
                Object flags = rowD.get(3);
                if (test) System.out.println("... Value is   " + val);
                // Replaces the incoming Boolean with the updated flags, so the cached row and the
                // superclass store the packed flags type.
                flags = sql.fg.setBit(flags, 3, (Boolean) val);
                if (test) System.out.println("... Value is   " + val + " / " + flags );
                val = flags;
                rowD.set(3,flags);
                Vector realRow = this.getRecord2 (row);
                // The update row takes record columns 0, 1, 11 and 12, then the new flags, then
                // columns 14 to 16, in that order.
                Vector tableRow = new Vector();
                tableRow.add(realRow.get(0));
                tableRow.add(realRow.get(1));
                tableRow.add(realRow.get(11));
                tableRow.add(realRow.get(12));
                tableRow.add(flags);
                tableRow.add(realRow.get(14));
                tableRow.add(realRow.get(15));
                tableRow.add(realRow.get(16));
                int res = sql.updateTable(tableRow);
                if (test) System.out.println("... value was updated ???" + res );
            }
        }
        // Other columns pass straight through; for column 3, val now holds the flags object rather
        // than the Boolean.
        super.setValueAtInd(val, row, col);
    }
}
