/*
 * Opens a small read-only dialog with payment totals per currency and pay type for the
 * FromToPanel's date range and one cash box. The query is built once in getTableModel and kept in
 * the model. refreshTable reruns it and restores the previous selection when that row still
 * exists. The first row is selected on opening when there is data.
 */
package com.torvabex.gxgastro.gui.cashadmin;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.adminempl.Stores;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;

import javax.swing.table.TableModel;

public class PartialPaySums extends Stores{
    /**
     * Read only during model creation; later changes to the range do not reach refreshTable.
     */
    FromToPanel fp;
    Object cashBox;
    public PartialPaySums(Container parent, MainFrame frm, SqlService sql,
                          FromToPanel fp,Object cashBox)
    {
        this.parent = parent;
        this.frm = frm;
        this.sql = sql;
        this.fp = fp;
        resources = frm.res;
        this.cashBox = cashBox;
        initComponents2();
        initTables();
        // Selecting row 0 is skipped for an empty result, where it would be out of range.
        if (sst.getRowCount() > 0) jTable1.addRowSelectionInterval(0, 0);
        initDialog(500, 250, "curPaysSum", "curPaysSum",false);
    }

    public TableModel getTableModel()
    {
        boolean test = false;
        if (test) System.out.println("Table model will be now created ..."); 
        // Four read-only columns: currency, pay type, total in the home currency headed by
        // sql.currencySign, and total in the foreign currency.
        ColHeader ch[] = {
                new ColHeader(resources.getString("currencies"),
                        null,
                        150,
                        new CenteredStringRenderer(),
                        null,
                        false,
                        null,
                        3),

                new ColHeader(resources.getString("payType"),
                        null,
                        150,
                        new CenteredStringRenderer(),
                        null,
                        false,
                        null,
                        4),

                new ColHeader(sql.currencySign,
                        null,
                        100,
                        new NumberRenderer(),
                        null,
                        false,
                        null,
                        1),
                new ColHeader(resources.getString("amountCur"),
                        null,
                        120,
                        new NumberRenderer(),
                        null,
                        false,
                        null,
          		     2)


        
        };

        // Unlike the partial payment list, this query gets no local setting, only the range bounds
        // and the cash box.
        String query = sql.getPartialPaySumStr(
                fp.getFromInt(),
                fp.getToInt(), cashBox);
        sst = new SortedResultSetTableModel(sql, query, ch, sql.utf);
        sst.headers = ch;
        if (test) System.out.println("Table model is created ..."); 
        return sst;
    }

    public void refreshTable()
    {
        boolean test = false;
        // The saved index is reapplied after the reload only if it is below the new row count.
        int sel = selected;
        // Reuses the query stored in the model, so the range and cash box stay those of
        // construction.
        sst.readDataFromResultSet(sst.query);
        sst.fireTableDataChanged();
        if (sel > -1 && sel < sst.getRowCount())
            jTable1.addRowSelectionInterval(sel, sel);
        if (test) System.out.println("Position can be set to ..." + sel);
    }

}
