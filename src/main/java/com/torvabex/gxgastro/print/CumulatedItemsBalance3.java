/*
 * Builds a cumulated balance report for store items over a date range and shows it in a grid
 * dialog. The constructor copies its state from the StoreItems screen and then calls
 * getQueryString. That method starts a worker thread and blocks on a modal progress dialog until
 * the worker ends. The worker picks a report type from the selection mode and calls reportOne,
 * which builds the SQL through SqlReports, runs it, fills tData, builds the table model and opens
 * the DisplayGrid. The query field is written by the worker and returned to the caller once the
 * dialog closes.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.services.SqlReports;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JFrame;

public class CumulatedItemsBalance3 extends CumulatedItemsBalance2 {

    /**
     * Progress dialog, created anew on each getQueryString call; reportOne moves it through 50 to
     * 90 of its 100 steps.
     */
    protected ProgressDialog pd;
    protected String query = "";
    /**
     * String form of the selected ids; it is set only in selection mode with at most 1500 ids and
     * read only by report type 2.
     */
    protected String items = "";
    /**
     * Rows of the finished query, one inner Vector per result row, filled by reportOne.
     */
    protected Vector tData = new Vector();

    /**
     * The whole report, including the grid dialog, is built before this constructor returns,
     * because getQueryString blocks on the modal dialog. sql must be a SqlReports, since reportOne
     * casts it.
     */
    public CumulatedItemsBalance3(JFrame par, StoreItems si, FromToPanel ft, MainFrame frmM, Object storeId, boolean nonZero, boolean selection) {
        this.si = si;
        this.sql = si.sql;
        this.parent = par;
        this.res = si.resources;
        this.frm = frmM;
        this.ft = ft;
        this.storeId = storeId;
        this.nonZero = nonZero;
        this.selection = selection;

        this.getQueryString();
    }

    @Override
    public SortedResultSetTableModel getTableModel() {
        boolean test = false;

        // Eleven columns: name, unit and EAN, then a quantity and a currency value column for each
        // of beginning balance, income, issue and end of period.
        ColHeader[] ch = new ColHeader[]{
            new ColHeader(res.getString("nameItems"), null, 70,
                    new CenteredStringRenderer(), null, false, null, 13),
            new ColHeader(res.getString("unit"), null, 20,
                    new CenteredStringRenderer(), null, false, null, 6),
            new ColHeader(res.getString("EAN"), null, 40,
                    new CenteredStringRenderer(), null, false, null, 7),
            new ColHeader(res.getString("begBalance"), null, 40,
                    new NumberRenderer(), null, false, null, 21),
            new ColHeader(res.getString("begBalance") + " " + SqlService.currencySign, null, 40,
                    new NumberRenderer(), null, false, null, 22),
            new ColHeader(res.getString("income"), null, 40,
                    new NumberRenderer(), null, false, null, 23),
            new ColHeader(res.getString("income") + " " + SqlService.currencySign, null, 40,
                    new NumberRenderer(), null, false, null, 24),
            new ColHeader(res.getString("issue"), null, 40,
                    new NumberRenderer(), null, false, null, 25),
            new ColHeader(res.getString("issue") + " " + SqlService.currencySign, null, 40,
                    new NumberRenderer(), null, false, null, 26),
            new ColHeader(res.getString("endOfEra"), null, 40,
                    new NumberRenderer(), null, false, null, 25),
            new ColHeader(res.getString("endOfEra") + " " + SqlService.currencySign, null, 40,
                    new NumberRenderer(), null, false, null, 26)
        };

        // Uses the current query field, so reportOne sets query before calling this.
        return new CumulatedItemModel(sql, query, ch, SqlService.utf);

    }

    //overrides this one from the super class
    @Override
    public String getQueryString() {
        //deljenje na velike setove ... 
        boolean test = false;
        String from = sql.dateToUSString2(ft.getFrom());
        String to = sql.dateToUSString2(ft.getTo());
        int size = 100;
        pd = new ProgressDialog(frm, res.getString("reportDataPreparing"), size, si.par);
        // Modal, so the show call below holds the caller until the worker stops the dialog.
        pd.d.setModal(true);

        new Thread() {
            public void run() {
                try {
                    //if selection 
                    if (selection) {
                        Vector ids = si.sst.getSelIds(si.jTable1, 0);
                        // more than 1500 ids: full report, otherwise report by the id list
                        if (ids.size() > 1500) {
                            reportOne(1);
                        } else {
                            items = sql.fg.vecToString(ids);
                            reportOne(2);
                        }
                    } //non selection mode 
                    else {
                        reportOne(1);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // Runs in finally so the blocked show call can return even when the report
                    // throws.
                    pd.stop();
                }
            }

        }.start();

//ovo ce da blokira ostatak koda dok proces ne zavrsi
        pd.d.show();
        return query;

    }

    public void reportOne(int type) {
        boolean test = false;
        String from = sql.dateToUSString2(ft.getFrom());
        String to = sql.dateToUSString2(ft.getTo());
        if (test) {
            System.out.println("Its no selection mode ....");
        }

        // Both switch cases replace this value; it is kept only for a type other than 1 or 2.
        query = si.sst.query;

        switch (type) {
            case 1:
                if (storeId == null) {
                    query = ((SqlReports) sql).storeItemsBalancies1(si.condition, from, to, pd);
                } else {
                    query = ((SqlReports) sql).storeItemsBalancies1(si.condition, from, to, pd);
                }
                break;
            case 2:
                // items holds the selected IDs as a String
                query = ((SqlReports) sql).storeItemsBalancies2(items, from, to, pd);
                break;

        }

        // Progress steps around the query run, the row conversion and the model build.
        pd.value(50);
        ResultSet rs = sql.exeQuery(query);
        pd.value(60);
        tData = sql.resultSetToVectorVectors(rs, true);

        if (test) {
            System.out.println("Query is finished");
            sql.fg.listVector(tData);
        }

        pd.value(70);
        data = getTableModel();
        pd.value(80);

        // data and dg are inherited fields; the grid opens at 500 by 300 under the
        // "cumulatedBalancies" key.
        dg = new DisplayGrid(parent, sql, res, data, 500, 300, "cumulatedBalancies", frm, getLabel());
        pd.value(90);
        initAction();
        setScale();
        dg.initDialog();
    }

    public String getLabel() {
        return super.getLabel();
    }

    /**
     * Item-moves query with an empty first argument and the range 1 to 100000.
     */
    public String getMovesQuery() {
        String query = sql.getItemMovesStr2("", new Integer(1), new Integer(100000));
        return query;

    }
}
