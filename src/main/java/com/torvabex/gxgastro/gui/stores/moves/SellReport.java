/*
 * Builds a cumulative sell report for the items listed in a StoreItems view over the date range of
 * a FromToPanel. The constructor first builds the query on a background thread while a modal
 * progress dialog waits. It then loads the rows from that query, flips their signs, drops zero
 * rows on request and shows them in a DisplayGrid. The grid's print button formats the rows as
 * fixed-width text and passes them to outToPrint. Subclasses change the query (action), the
 * printout, the label and the grid setup.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.print.PrintOrder;
import com.torvabex.gxgastro.services.RemDiak;
import com.torvabex.gxgastro.services.SqlReports;
import com.torvabex.gxgastro.services.SqlService;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

public class SellReport extends PrintOrder {
  /**
   * Rows of the report. getLabel and both print methods read columns 0, 2, 3 and 4 from it.
   */
  public SortedResultSetTableModel data = null;
  public DisplayGrid dg = null;
  public MainFrame frm;
  public FromToPanel ft;
  public Object storeId = null;
  boolean nonZero = false;
  public String NL = "\n";
  protected String filename = "../../out.txt";
  public Configurator c = new Configurator();
  public StoreItems si = null;
  /**
   * Set by action on the worker thread and then read by getTableModel.
   */
  public String query = null;
  public boolean selection = false;
  /**
   * Comma-style id list built from the selected rows for the selection query, type 2.
   */
  public String items;
  protected ProgressDialog pd;
  public String priceCol = null;

  public SellReport() {
  }

  /**
   * Order matters here. The query must exist before getTableModel, and removeZeros must run before
   * getLabel so the total shown is positive.
   */
  public SellReport(SqlService sql, ResourceBundle res, StoreItems si, FromToPanel ft, Object storeId, boolean nonZero, boolean selection) {
    boolean test = false;
    this.frm = si.frm;
    this.ft = ft;
    this.sql = sql;
    this.res = res;
    this.si = si;
    this.storeId = storeId;
    this.nonZero = nonZero; // ak chceme nezobrazovat nulove riadky
    this.selection = selection;
    if (test) {
      System.out.println("... version without time is started ...");
    }

    getQueryString();

    data = getTableModel();
    removeZeros();
    dg = new DisplayGrid(si.par, sql, res, data, 500, 300, "sellReport", frm, getLabel());

    // Runs after dg is built because subclasses also change grid columns here.
    initAction();
    dg.initDialog();
  }

  // builds the report query from the whole days between the dates
  public void action(int type) {
    boolean test = false;
    String from = sql.dateToUSString2(ft.getFrom());
    String to = sql.dateToUSString2(ft.getTo());
    query = si.sst.query;
    switch (type) {
    case 1:
      if (storeId == null) {
        // The cast needs sql to be a SqlReports. Otherwise the exception is caught in the worker
        // thread, printed, and query keeps its default.
        query = ((SqlReports) sql).getCumulatedSellReport(si.condition, from, to, pd);
      } else {
        query = ((SqlReports) sql).getCumulatedSellReport(storeId, si.condition, from, to, pd);
      }
      break;

    case 2:
      if (storeId == null) {
        query = ((SqlReports) sql).getCumulatedSellReportSelection(items, from, to, pd);
      } else {
        query = ((SqlReports) sql).getCumulatedSellReportSelection(storeId, items, from, to, pd);
      }
      break;
    }
    if (test) {
      System.out.println("... query is ..." + query);
    }
  }

  public String getQueryString() {
    boolean test = false;
    String from = sql.dateToUSString2(ft.getFrom());
    String to = sql.dateToUSString2(ft.getTo());
    int size = 100;
    pd = new ProgressDialog(frm, res.getString("reportDataPreparing"), size, si.par);
    pd.d.setModal(true);
    // action runs on a new thread while the modal dialog blocks here. pd.stop is in finally so it
    // runs even when action throws.
    new Thread() {
      public void run() {
        try {

          if (selection) {
            Vector ids = si.sst.getSelIds(si.jTable1, 0);
            // large selections fall back to the condition-based report
            if (ids.size() > 1500) {
              action(1);
            } else {
              items = sql.fg.vecToString(ids);
              action(2);
            }
          } else {
            action(1);
          }
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          pd.stop();
        }
      }
    }.start();
    // show blocks because the dialog is modal, so query is returned only after the worker has
    // finished.
    pd.d.show();
    return query;
  }

  public SortedResultSetTableModel getTableModel() {
    // The header text is kept in a field so SellReport2 can find this column by name.
    priceCol = res.getString("issue") + " " + sql.currencySign;
    ColHeader[] ch = { new ColHeader(res.getString("nameItems"), null, 270, new CenteredStringRenderer(), null, false, null, 13),
        new ColHeader(res.getString("unit"), null, 20, new CenteredStringRenderer(), null, false, null, 6),
        new ColHeader(res.getString("EAN"), null, 40, new CenteredStringRenderer(), null, false, null, 7),
        new ColHeader(res.getString("issue"), null, 40, new NumberRenderer(), null, false, null, 25),
        new ColHeader(priceCol, null, 40, new NumberRenderer(), null, false, null, 26) };
    return new SortedResultSetTableModel(sql, query, ch, sql.utf);
  }

  public String getLabel() {
    // The total appended at the end is the sum of column 4 from getTotalFrom.
    return res.getString("sellReport") + " ... " + res.getString("from") + " ... " + ft.getFromStr() + " ... " + res.getString("to") + " ... " + ft.getToStr()
        + " ... " + sql.fg.getTotalFrom(data.tableData, 4, -1) + "  " + sql.currencySign;
  }

  public void removeZeros() {
    // remove(i--) steps back after a removal so the next row, now shifted to index i, is not
    // skipped. Signs are flipped on every row, even when nonZero is false. A row is dropped only
    // when both quantity and price are zero.
    for (int i = 0; i < data.tableData.size(); i++) {
      Vector row = (Vector) data.tableData.get(i);
      // issues come with a negative sign, flip them
      BigDecimal qd = new BigDecimal(row.get(3).toString()).negate();
      BigDecimal pd = new BigDecimal(row.get(4).toString()).negate();
      row.set(3, qd);
      row.set(4, pd);
      double q = qd.doubleValue();
      double p = pd.doubleValue();
      if (nonZero && (q == 0 && p == 0)) {
        data.tableData.remove(i--);
      }
    }

  }

  public void initAction() {
    dg.jButton11.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        printAction();
      }
    }

    );
  }

  public String getPrintContent() {
    boolean test = false;
    // Printer line width. Any value outside 20 to 100 falls back to 40.
    int cols = c.getIntPar(c.POS_CHARS);
    if (cols < 20 || cols > 100) {
      cols = 40;
    }
    StringWriter sw = new StringWriter();

    // replaceAll treats the "to" text as a regex and puts a line break before each match.
    sw.write(getLabel().replaceAll(res.getString("to"), NL + res.getString("to")));
    sw.write(NL);
    for (int i = 0; i < data.tableData.size(); i++) {
      // Rows are read through indexes, so the printout follows the grid's current sort order.
      Vector row = (Vector) data.tableData.get(data.indexes[i]);
      if (test) {
        System.out.println(i + "  " + row);
      }
      sw.write(row.get(0).toString().trim());
      sw.write(" ");
      sw.write(row.get(2).toString().trim());
      sw.write(NL);
      // Quantity is rounded half-up to whole units (2.5 prints as 3), while price prints
      // unrounded. Width cols - 17 leaves room for the 7- and 10-wide fields, so 40 columns give
      // 23 filler.
      BigDecimal q = new BigDecimal(row.get(3).toString()).setScale(0, BigDecimal.ROUND_HALF_UP);
      BigDecimal p = new BigDecimal(row.get(4).toString());
      sw.write(sql.fg.getSpacing(q.toString(), 7));
      sw.write(q.toString());
      sw.write(sql.fg.setFixLength("", cols - 17));
      sw.write(sql.fg.getSpacing(p.toString(), 10));
      sw.write(p.toString());
      sw.write(NL);
    }

    return (sql.fg.testLines(sw.toString()));
  }

  private void printAction() {
    boolean test = false;
    if (test) {
      System.out.println("Printing is started ....");
    }
    String out = getPrintContent();
    // BILL_NO_DIA converts the text with RemDiak, and loads the default bundle first if res is
    // null. ORDER_LINES applies a second line pass afterwards.
    if (c.getBoolPar(c.BILL_NO_DIA)) {
      if (res == null) {
        res = ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts");
      }
      RemDiak rd = new RemDiak(res);
      out = rd.convert(out);
    }
    if (c.getBoolPar(c.ORDER_LINES)) {
      out = sql.fg.tesLines2(out);
    }
    outToPrint(out);
  }

}
