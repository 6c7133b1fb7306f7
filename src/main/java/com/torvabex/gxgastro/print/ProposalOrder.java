/*
 * Builds a proposed purchase order for store items over a date range and shows it in an editable
 * grid that can be printed. The constructor computes the day interval, then a background thread
 * picks a SQL query (filtered item set, one store, or an explicit id selection), runs it, wraps it
 * in a ProposalItemModel and opens a DisplayGrid2, while a modal progress dialog blocks the
 * caller. The grid's print button builds a JFreeReport layout whose item fields are keyed on the
 * model's column header names, attaches the same model as data and opens a preview. So printing
 * depends on pim and data having been set by a successful query.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid2;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.MyCellEditor;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.services.SqlReports;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.jfree.report.ElementAlignment;
import org.jfree.report.Group;
import org.jfree.report.GroupFooter;
import org.jfree.report.GroupHeader;
import org.jfree.report.GroupList;
import org.jfree.report.JFreeReport;
import org.jfree.report.JFreeReportBoot;
import org.jfree.report.ReportProcessingException;
import org.jfree.report.SimplePageDefinition;
import org.jfree.report.function.ElementVisibilitySwitchFunction;
import org.jfree.report.function.ExpressionCollection;
import org.jfree.report.function.FunctionInitializeException;
import org.jfree.report.function.ItemSumFunction;
import org.jfree.report.function.PageFunction;
import org.jfree.report.modules.gui.base.PreviewDialog;
import org.jfree.report.style.ElementStyleSheet;
import org.jfree.util.Log;
import org.jfree.report.util.ReportConfiguration;
import org.jfree.ui.FloatDimension;

public class ProposalOrder {
  /**
   * Source of the SQL service, resources, the selection table, the filter condition and the parent
   * window that is made visible once loading ends.
   */
  public StoreItems si;
  public SqlService sql;
  public JFrame parent;
  public ResourceBundle res;
  public MainFrame frm;
  public DisplayGrid2 dg;
  /**
   * Layout helper whose underline, label, field and nField methods produce every report element
   * placed in createReportDefinition.
   */
  public MyPage mp = new MyPage();
  public JFreeReport report;
  /**
   * Null until reportOne gets a non-null result set; it then holds the same object as pim, so both
   * names refer to one model.
   */
  public SortedResultSetTableModel data = null;
  public FromToPanel ft;
  /**
   * Null selects the query across all stores; any other value is passed as a string to restrict
   * the query to that store.
   */
  public Object storeId = null;
  public boolean nonZero = false;
  /**
   * When true, the ids of the rows selected in the store item table replace the general filter
   * condition, unless there are too many of them.
   */
  public boolean selection = false;
  public JDialog dlg;
  public JDialog dlg1;
  public Dialogs dlg2 = null;
  protected ProgressDialog pd;
  /**
   * Final SQL text chosen by reportOne; it is also what the ProposalItemModel is built from.
   */
  protected String query = "";
  /**
   * Selected item ids joined into one string by vecToString, used only for the selection query.
   */
  protected String items = "";
  /**
   * Rows of the query result as vectors of vectors; it is filled in reportOne.
   */
  protected Vector tData = new Vector();
  /**
   * Shared by all instances; holds the inclusive day count of the last range and stays -1 until
   * getQueryString runs.
   */
  public static long interval = -1;
  protected SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
  public ProposalItemModel pim;

  public ProposalOrder() {
  }

  /**
   * Everything the query needs comes from si and ft, so both must be non-null; the constructor
   * does not return until the modal progress dialog opened by getQueryString is closed.
   */
  public ProposalOrder(JFrame par, StoreItems si, FromToPanel ft,
                       MainFrame frmM, Object storeId, boolean nonZero,
                       boolean selection) {
    this.si = si;
    sql = si.sql;
    parent = par;
    res = si.resources;
    frm = frmM;
    this.ft = ft;
    this.storeId = storeId;
    this.nonZero = nonZero;
    this.selection = selection;
    getQueryString();
  }

  /**
   * Builds the grid model from the current query and date range, with a supplier combo box as
   * editor for the supplier column.
   */
  public SortedResultSetTableModel getTableModel() {
    // Filled below with supplier names; it becomes the editor for the supplier column.
    JComboBox comboBox = new JComboBox();
    JTextField tf;
    tf = new JTextField();
    tf.setHorizontalAlignment(JTextField.RIGHT);
    ResultSet rs;
    rs = sql.getAllSuppilersOrdered();
    Vector v = sql.resultSetToVectorVectors(rs, true);
    Integer suppList[] = new Integer[v.size()];
    // Each supplier row supplies its name from column 1 and its id from column 0; the id is parsed
    // with new Integer, so a non-numeric id throws NumberFormatException.
    for (int j = 0; j < v.size(); j++) {
      Vector row = (Vector) v.get(j);
      comboBox.addItem(row.get(1));
      suppList[j] = new Integer( (String.valueOf(row.get(0))));
    }
    boolean test = false;
    // Column order here fixes data.headers indexes 0 to 8, which createReportDefinition and
    // createFunctions read by position. Only the supplier and quantity headers get a cell editor
    // and the true flag.
    ColHeader ch[] = {
        new ColHeader(res.getString("nameItems"), null, 150, new
                      CenteredStringRenderer(), null, false, null,
                      5),
        new ColHeader(res.getString("unit"), null, 15, new
                      CenteredStringRenderer(), null, false, null,
                      3),
        new ColHeader(res.getString("currentBalance"), null, 20, new
                      NumberRenderer(), null, false, null, 7),
        new ColHeader(res.getString("per day"), null, 20, new
                      NumberRenderer(), null, false, null, 6),
        new ColHeader(res.getString("supplyFor"), null, 20, new
                      NumberRenderer(), null, false, null, 8),
        new ColHeader(res.getString("suppiler"), null, 150, new
                      CenteredStringRenderer(), new DefaultCellEditor(comboBox), true,
                      null,
                      4),
        new ColHeader(res.getString("quantity"), null, 20, new
                      NumberRenderer(), new MyCellEditor(), true, null, 2),
        new ColHeader(res.getString("price"), null, 20, new NumberRenderer(),
                      null, false, null, 10),
        new ColHeader(res.getString("supplyForAfterOrder"), null, 20, new
                      NumberRenderer(), null, false, null, 9)
    };
    // The model is kept in pim so printAction and getLabel can reach it later.
    pim = new ProposalItemModel(sql, query, ch, SqlService.utf, res, ft.getFrom(),
                                ft.getTo());
    return pim;
  }

  /**
   * Inclusive number of calendar days between two dates. Each date's zone offset is added so the
   * difference is measured in local time, and the division truncates partial days. Example: from
   * midnight on the 1st to midnight on the 3rd gives 2 * 86400000 / 86400000 + 1 = 3; the same
   * date twice gives 1.
   */
  public static long getInterval(Date from, Date to) {

    TimeZone tz = TimeZone.getDefault();
    return (to.getTime() + tz.getOffset(to.getTime()) - from.getTime() -
            tz.getOffset(from.getTime())) / (1000 * 60 * 60 * 24) + 1;
  }

  public String getQueryString() {
    boolean test = false;

    // The formatted dates here are not used; reportOne formats them again itself.
    String from1 = sql.dateToUSString2(ft.getFrom());
    String to1 = sql.dateToUSString2(ft.getTo());
    int size = 100;
    pd = new ProgressDialog(frm, res.getString("reportDataPreparing"),
                            size, si.par);
    pd.d.setModal(true);
    // Must be set before the thread starts, because reportOne passes interval to the query
    // builders.
    interval = getInterval(ft.getFrom(), ft.getTo());
    // The work runs off the calling thread, so the modal dialog shown below can paint and take
    // progress updates while the query executes.
    new Thread() {
      public void run() {
        try {
          if (selection) {
            Vector ids = si.sst.getSelIds(si.jTable1, 0);
            // Above 1500 selected ids the explicit id list is dropped and the normal filter query
            // (type 1) is used instead.
            if (ids.size() > 1500) { //Ogranichenie
              reportOne(1);
            }
            else {
              items = SqlService.fg.vecToString(ids);
              reportOne(2);
            }
          }
          else {
            reportOne(1);
          }
          // Stopping the progress dialog on both success and failure ensures the blocked show()
          // call below returns.
          pd.stop();
          si.par.setVisible(true);
        }
        catch (Exception e) {
          e.printStackTrace();
          pd.stop();
        }
      }
    }.start();
    // A modal dialog blocks here until it is closed, so the return below sees the query set by
    // reportOne.
    pd.d.show();
    return query;
  }

  //1-No selection 2- selection
  public void reportOne(int type) {
    boolean test = false;
    String q_store = "";
    String from = sql.dateToUSString2(ft.getFrom());
    String to = sql.dateToUSString2(ft.getTo());
    if (test) {
      System.out.println("Its no selection mode ....");
    }
    // Default used only if type is neither 1 nor 2; both known types overwrite it.
    query = si.sst.query;

    switch (type) {
      case 1:
        if (storeId == null) {
          query = ( (SqlReports) sql).proposalOrder1(si.condition, from, to,
              pd, interval);
        }
        else {
          query = ( (SqlReports) sql).proposalOrder2(si.condition, from, to,
              pd, interval, storeId.toString());
        }
        break;
      case 2:
        query = ( (SqlReports) sql).proposalOrder1(items, from, to, pd,
                                                   interval);
    }

    // Progress moves 50, 60, 70, 80, 90 across the remaining steps on a scale of 100.
    pd.value(50);
    ResultSet rs = sql.exeQuery(query);

    // On a null result nothing further happens: data stays null, no grid opens and no print action
    // is attached.
    if (rs != null) {
      pd.value(60);
      tData = sql.resultSetToVectorVectors(rs, true);
      if (test) {
        System.out.println("Query is finished");
        SqlService.fg.listVector(tData);
      }

      pd.value(70);
      // The model must exist before the grid, which displays it, and before getLabel, which reads
      // pim.
      data = getTableModel();
      pd.value(80);
      dg = new DisplayGrid2(parent, sql, res, data, 500, 300, "proposalOrder",
                            frm,
                            getLabel());
      pd.value(90);
      // initAction needs dg, so it runs after the grid is created and before initDialog shows it.
      initAction();
      setScale();
      dg.initDialog();
    }
  }

  //init Action for print button
  public void initAction() {
    // Each call adds another listener; reportOne calls it once per grid.
    dg.jButton11.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        printAction();
      }
    });
  }

  /** Creates a JFreeReport instance that contains the dynamic elements of the
   *  proposal order report.
   *  @return A JFreeReport instance.
   */

  public JFreeReport createReportDefinition() {
    System.out.println("Test....");
    // A new report is built on every print, so each preview reflects the current state of the
    // model.
    report = new JFreeReport();
    String formName;
    // The title uses the from and to dates in Date.toString form and is reused as the first header
    // label.
    formName = res.getString("proposalOrder") + " " + ft.getFrom() + " " +
        ft.getTo();

    report.setName(formName);

    report.getPageDefinition();
    report.getProperties();

    // Pages are sized from MyPage's A4 format.
    report.setPageDefinition(new SimplePageDefinition(mp.
        getFormatA4()));

    report.getPageHeader().addElement(mp.
                                      underline(Color.BLUE, 1f, "", 1f));

    report.getPageHeader().addElement(mp.
                                      underline(Color.BLACK, 5f, "", 2f));
    report.getPageHeader().addElement(mp.
                                      label(formName, Color.BLACK, 400f, 16f, 10f,
                                            10f, "", 2, null, 12, true, true,
                                            ElementAlignment.LEFT,
                                            ElementAlignment.LEFT));

    report.getPageHeader().addElement(mp.
                                      underline(Color.BLACK, 29f, "", 2f));

    report.getPageHeader().addElement(mp.
                                      underline(Color.BLUE, 33f, "", 1f));
    report.getPageHeader().addElement(mp.
                                      underline(Color.WHITE, 65f, "", 1f));

    report.getPageHeader().addElement(mp.
                                      underline(Color.BLACK, 60f, "", 1f));

    // Header labels sit at y 45 with x positions 0, 120, 140, 190, 240, 292, 392 and 442, matching
    // the item band fields below so each title lines up over its column.
    report.getPageHeader().addElement(mp.
        label(res.getString("nameItems"), Color.BLUE, 120f, 10f,
              00f, 45f, "", 1, null, 9, false, false,
              ElementAlignment.LEFT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("unit"),
        Color.BLUE, 20f, 10f, 120f, 45f, "", 1, null, 9, false,
        false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("currentBalance"),
        Color.BLUE, 50f, 10f, 140f, 45f, "", 9, null, 7, false,
        false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));

    report.getPageHeader().addElement(mp.label(res.getString("per day"),
        Color.BLUE, 50f, 10f, 190f, 45f, "", 1, null, 9, false,
        false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("supplyFor"),
        Color.BLUE, 50f, 10f, 240f, 45f, "", 1, null, 9, false,
        false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("suppiler"),
        Color.BLUE, 100f, 10f, 292f, 45f, "", 1, null, 9, false,
        false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("quantity"),
        Color.BLUE, 50f, 10f, 392f, 45f, "", 1, null, 9, false,
        false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("price"),
        Color.BLUE, 50f, 10f, 442f, 45f, "", 1, null, 9, false,
        false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));

    // Fields bind to the model's column names by header index 0 to 7; index 8 (supply after order)
    // is not printed.
    report.getItemBand().addElement(mp.
        field(null, 0f, 0f, 120f, 8f,
              data.headers[0].name, "*", new Integer(8),
              Boolean.FALSE, Boolean.FALSE, ElementAlignment.LEFT,
              ElementAlignment.MIDDLE));
    report.getItemBand().addElement(mp.
        field(null, 120f, 0f, 20f, 8f,
              data.headers[1].name, "*", new Integer(8),
              Boolean.FALSE, Boolean.FALSE, ElementAlignment.LEFT,
              ElementAlignment.MIDDLE));
    report.getItemBand().addElement(mp.
        field(null, 140f, 0f, 50f, 8f,
              data.headers[2].name, "*", new Integer(8),
              Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT,
              ElementAlignment.MIDDLE));
    report.getItemBand().addElement(mp.
        field(null, 190f, 0f, 50f, 8f,
              data.headers[3].name, "*", new Integer(8),
              Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT,
              ElementAlignment.MIDDLE));
    report.getItemBand().addElement(mp.
        field(null, 240f, 0f, 50f, 8f,
              data.headers[4].name, "*", new Integer(8),
              Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT,
              ElementAlignment.MIDDLE));
    report.getItemBand().addElement(mp.
        field(null, 292f, 0f, 100f, 8f,
              data.headers[5].name, "*", new Integer(8),
              Boolean.FALSE, Boolean.FALSE, ElementAlignment.LEFT,
              ElementAlignment.MIDDLE));
    report.getItemBand().addElement(mp.
        field(null, 392f, 0f, 50f, 8f,
              data.headers[6].name, "*", new Integer(8),
              Boolean.FALSE, Boolean.FALSE,
              ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getItemBand().addElement(mp.
        field(null, 442f, 0f, 50f, 8f,
              data.headers[7].name, "*", new Integer(8),
              Boolean.FALSE, Boolean.FALSE,
              ElementAlignment.RIGHT, ElementAlignment.MIDDLE));

    report.getPageFooter().addElement(mp.
                                      underline(Color.BLACK, 5f, "", 2f));
    try {
      // If building the expressions fails, the stack trace is printed and the report is still
      // returned.
      report.setExpressions(createFunctions());
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    report.getPageFooter().addElement(mp.
        label(res.getString("page"), Color.BLUE, 50f,
              15f, 210f, 15f, "", 1, null, 8, true, true,
              ElementAlignment.LEFT, ElementAlignment.MIDDLE));
    // Shows the value of the expression named page, set up in createFunctions, formatted as a
    // whole number.
    report.getPageFooter().addElement(mp.nField(Color.
        BLUE, 230f, 15f, 25f, 15f, "page", "*",
        new Integer(8),
        Boolean.TRUE, Boolean.FALSE, "0",
        ElementAlignment.RIGHT,
        ElementAlignment.MIDDLE));

    // The report footer repeats the summary label that the grid also shows.
    report.getReportFooter().addElement(mp.label(getLabel(),
        Color.BLUE, 500f, 15f, 0f, 20f, "", 2, null, 8, true, true,
        ElementAlignment.LEFT, ElementAlignment.LEFT));

    return report;
  }

  /**
   * This method defines all functions used in this report.
   *
   * @return the expressions.
   * @throws FunctionInitializeException if the initializing of an function failed.
   */
  private ExpressionCollection createFunctions() throws FunctionInitializeException {
    // The page function's name must equal the field read by the footer nField in
    // createReportDefinition. sumPrice adds up header 7, the price column, with its group set to
    // page. backgroundTrigger switches the visibility of an element named background.
    final ExpressionCollection functions = new ExpressionCollection();

    final PageFunction pf = new PageFunction();
    pf.setName("page");
    functions.add(pf);

    ItemSumFunction sumPrice = new ItemSumFunction();
    sumPrice.setName("sumPrice");
    sumPrice.setField(data.headers[7].name);
    sumPrice.setGroup("page");
    functions.add(sumPrice);

    final ElementVisibilitySwitchFunction backgroundTrigger = new
        ElementVisibilitySwitchFunction();
    backgroundTrigger.setName("backgroundTrigger");
    backgroundTrigger.setElement("background");
    functions.add(backgroundTrigger);

    return functions;
  }

  /**
   * Creates the page group.
   *
   * @return the page group.
   */
  public Group getUnitGroup() {
    // Group keyed on the page field, with a header at least 29 high and a footer at least 18 high
    // that shows the sumPrice total to three decimals under a red line.
    final Group group = new Group();
    group.setName("Page");

    group.addField("page");

    // define the Header ..
    final GroupHeader header = new GroupHeader();
    header.getStyle().setStyleProperty(ElementStyleSheet.MINIMUMSIZE,
                                       new FloatDimension(0, 29));
    final GroupFooter footer = new GroupFooter();
    footer.getStyle().setStyleProperty(ElementStyleSheet.MINIMUMSIZE,
                                       new FloatDimension(0, 18));
    footer.addElement(mp.underline(Color.RED, 0f, "Test", 2f));
    footer.addElement(mp.nField(null, 270f, 12f, 100f, 10f, "sumPrice", "*",
                                new Integer(10),
                                Boolean.TRUE, Boolean.FALSE, "0.000",
                                ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    group.setHeader(header);
    group.setFooter(footer);
    return group;
  }

  /**
   * Creates a new groups instance that contains the page group.
   *
   * @return the groups.
   */
  private GroupList createGroups() {
    final GroupList list = new GroupList();
    list.add(getUnitGroup());
    return list;
  }

  private void printAction() {

    // The reporting engine is booted before any report object is created.
    JFreeReportBoot.getInstance().start();
    final JFreeReport report = createReportDefinition();

    // pim and data are the same model, so this recalculation changes the values the report reads
    // once setData attaches it.
    pim.calcRoundValues();
    report.setData(data);

    try {
      final PreviewDialog preview = new PreviewDialog(report);
      preview.pack();
      preview.setVisible(true);
    }
    catch (ReportProcessingException e) {
      // A report that cannot be processed is logged and no preview appears.
      Log.error("Failed to generate report ", e);
    }
  }

  /** Getter for property label.
   * @return Value of property label.
   *
   */
  public String getLabel() {
    // Relies on pim, which is set only by getTableModel.
    return pim.getLabel();
  }

  public void setScale() {

  }

}
