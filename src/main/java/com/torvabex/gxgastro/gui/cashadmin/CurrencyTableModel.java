/*
 * Table model for the currency rows that writes a name edit straight to the database. Only column
 * 1 reacts to edits; it updates both the displayed row and the record copy, then sends
 * updateCurrencyStr without logging.
 */
package com.torvabex.gxgastro.gui.cashadmin;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.Vector;

public class CurrencyTableModel extends SortedResultSetTableModel{
    public String table;
    public CurrencyTableModel(ResultSet rset, ColHeader[] columnHeaders, String encoding, SqlService s,String table)
    {
        super(rset, columnHeaders, encoding);
        this.sql = s;
        this.table = table;
    }

    public void setValueAtInd(Object val, int row, int col)
    {
        switch (col) {
            case (1): {
                // Both the displayed row and the record from getRecord2 get the new name at index
                // 1, so the view and the update statement agree.
                Vector data = (Vector) tableData.get(row);
                Vector datar = getRecord2(row);
                data.set(1,val);
                datar.set(1, val);

                String update = sql.updateCurrencyStr(datar);
                sql.exeUpdateNoLog(update);
                break;

            }

        }
        // Every call fires a full data change, including calls for columns that the switch
        // ignores.
        fireTableDataChanged();
    }

}
