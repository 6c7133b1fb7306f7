/*
 * Table model for the refund list; its single editable column, 0, writes each new value to the
 * database at once.
 */
package com.torvabex.gxgastro.gui.invoice;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.util.Vector;

public class RefundsTableModel extends SortedResultSetTableModel {

    public RefundsTableModel(SqlService sql,String query,ColHeader[] columnHeaders,String encoding) {
        super(sql,query,columnHeaders,encoding);
    }

    /**
     * Edits to column 0 go into the displayed row at element 0 and the full record at element 2,
     * which builds the update; every call then rereads the query, so the table shows what the
     * database holds.
     */
    @Override
    public void setValueAtInd(Object val, int row, int col) {
        Vector data = null;
        Vector datar = null;
        String update = null;
        boolean test = false;
        switch (col) {
        case 0:
            data = (Vector) tableData.elementAt(row);
            datar = getRecord2(row);
            data.set(0, val);
            datar.set(2, val);
            update = sql.updateRefundType(datar);
            sql.exeUpdate(update);
            if (test)
                System.out.println("Data vectors are ... " + data + datar);
            break;

        default:
            break;
        }
        readDataFromResultSet(query);
        fireTableDataChanged();
    }

}
