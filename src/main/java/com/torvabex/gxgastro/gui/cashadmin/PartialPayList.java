/*
 * Opens a read-only dialog that lists foreign-currency partial payments for the date range in a
 * FromToPanel and for one cash box. getTableModel builds the query once from the panel's range and
 * the cash box and hands it to SortedResultSetTableModel, which keeps it in `query`. refreshTable
 * reruns that stored query, so range changes made in the panel later are not seen by this dialog.
 * The first row is selected on opening when there is data.
 */
package com.torvabex.gxgastro.gui.cashadmin;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.adminempl.Stores;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.MyDateRenderer;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;

import javax.swing.table.TableModel;

public class PartialPayList extends Stores{
    /**
     * Read only while the model is being built; refreshTable never reads it again.
     */
    FromToPanel fp;
    /**
     * Passed unchanged to the query builder to limit the rows to one cash box.
     */
    Object cashBox;
    public PartialPayList(Container parent, MainFrame frm, SqlService sql,
                          FromToPanel fp,Object cashBox)
    {
        this.parent = parent;
        this.frm = frm;
        this.sql = sql;
        this.fp = fp;
        // Resources come from the main frame, not from a parameter.
        resources = frm.res;
        this.cashBox = cashBox;
        initComponents2();
        initTables();
        // The first row is selected only when the table has rows, because selecting row 0 of an
        // empty table is out of range.
        if (sst.getRowCount() > 0) jTable1.addRowSelectionInterval(0, 0);
        initDialog(800, 600, "exchPays", "exchPays",false);
    }

    public TableModel getTableModel()
    {
        boolean test = false;
        if (test) System.out.println("Table model will be now created ..."); 
        // Eight read-only columns: date (MyDateRenderer tied to sql and the table), number,
        // currency, amount in the home currency headed by sql.currencySign, amount in the foreign
        // currency, two ratio columns (the second label ends in a dot), and pay type.
        ColHeader ch[] = {
                new ColHeader(resources.getString("date"),
                        null,
                        200,
                        new MyDateRenderer(sql, jTable1),
                        null,
                        false,
                        null,
                        9),

                new ColHeader(resources.getString("number"),
                        null,
                        200,
                        new CenteredStringRenderer(),
                        null,
                        false,
                        null,
                        16),

                new ColHeader(resources.getString("currencies"),
                        null,
                        100,
                        new CenteredStringRenderer(),
                        null,
                        false,
                        null,
                        15),

		          new ColHeader(sql.currencySign,
                        null,
                        150,
                        new NumberRenderer(),
                        null,
                        false,
                        null,
                        7),

                new ColHeader(resources.getString("amountCur"),
                        null,
                        120,
                        new NumberRenderer(),
                        null,
                        false,
                        null,
                        11),
                new ColHeader(resources.getString("ratio"),
                        null,
                        100,
                        new CenteredStringRenderer(),
                        null,
                        false,
                        null,
                        13),
                new ColHeader(resources.getString("ratio") + ".",
                        null,
                        150,
                        new CenteredStringRenderer(),
                        null,
                        false,
                        null,
                        14),
                new ColHeader(resources.getString("payType"),
                        null,
                        150,
                        new CenteredStringRenderer(),
                        null,
                        false,
                        null,
          		     20)

        };

        // The query combines the local setting, the integer from and to bounds of the panel, and
        // the cash box.
        String query = sql.getPartialPaysFromToStr(sql.local,
                fp.getFromInt(),
                fp.getToInt(), cashBox);
        // This constructor takes the query text and runs it itself, keeping it for later reloads.
        // The headers are then assigned to the model's field.
        sst = new SortedResultSetTableModel(sql, query, ch, sql.utf);
        sst.headers = ch;
        if (test) System.out.println("Table model is created ..."); 
        return sst;
    }

    public void refreshTable()
    {
        boolean test = false;
        // The selection is saved because the data-changed event clears it. It is restored only if
        // the index still exists.
        int sel = selected;
        // Rerunning the stored query keeps the same range and cash box as when the dialog opened.
        sst.readDataFromResultSet(sst.query);
        sst.fireTableDataChanged();
        if (sel > -1 && sel < sst.getRowCount())
            jTable1.addRowSelectionInterval(sel, sel);
        if (test) System.out.println("Position can be set to ..." + sel);
    }
}
