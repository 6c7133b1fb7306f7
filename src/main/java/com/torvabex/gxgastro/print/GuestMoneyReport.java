/*
 * Builds a per-guest turnover report for the date range chosen in a FromToPanel. It queries the
 * database, shows the rows in a DisplayGrid, and when the grid's jButton11 is pressed it lays the
 * same rows out as an A4 JFreeReport in a preview dialog. Both constructors first derive the day
 * count and the formatted dates, because the query and the grid title need them. They then load
 * the table model, round column 3 and create the grid. The shared table model "data" feeds the
 * grid, the report's item band and the footer total computed by getLabel.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;

import org.jfree.report.ElementAlignment;
import org.jfree.report.JFreeReport;
import org.jfree.report.JFreeReportBoot;
import org.jfree.report.ReportProcessingException;
import org.jfree.report.SimplePageDefinition;
import org.jfree.report.function.ElementVisibilitySwitchFunction;
import org.jfree.report.function.ExpressionCollection;
import org.jfree.report.function.FunctionInitializeException;
import org.jfree.report.function.PageFunction;
import org.jfree.report.modules.gui.base.PreviewDialog;
import org.jfree.util.Log;
import org.jfree.report.util.ReportConfiguration;

public class GuestMoneyReport {

    SqlService sql;
    JFrame parent;
    ResourceBundle res;
    MainFrame frm;
    DisplayGrid dg;
    /**
     * Factory for every line, label and field element placed in the report definition.
     */
    MyPage mp = new MyPage();
    JFreeReport report;
    SortedResultSetTableModel data = null;
    public FromToPanel ft;
    StoreItems sti = null;
    boolean grid = false;
    Dialogs dlg = null;
    /**
     * Number of days between the panel's dates as returned by ProposalOrder.getInterval. It is
     * passed to the query and shown in the grid title.
     */
    long interval = 1;
    /**
     * Formats dates as day.month.year; froms and tos hold the results and are passed to the SQL
     * service as they are.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
    String froms = "";
    String tos = "";

    public GuestMoneyReport(JFrame parent, SqlService sql, ResourceBundle res, MainFrame frm, FromToPanel ft) {
        this.sql = sql;
        this.parent = parent;
        this.res = res;
        this.frm = frm;
        this.ft = ft;
        // interval, froms and tos must be set before getTableModel runs, because the query is
        // built from them.
        interval = ProposalOrder.getInterval(ft.getFrom(), ft.getTo());

        froms = sdf.format(ft.getFrom());
        tos = sdf.format(ft.getTo());
        data = getTableModel();
        // Rounding happens after loading and before the grid is built, so the grid and the report
        // see two-decimal values in column 3.
        setScale();

        dg = new DisplayGrid(parent, sql, res, data, 500, 300, "guestMoneyReport", frm, " " + froms + "-" + tos + " ( " + interval + " " + res.getString("days") + " ) ");
        initAction();

        dg.initDialog();
    }

    /**
     * Takes the SQL service, resources and main frame from the StoreItems instance and keeps the
     * grid flag for getTableModel2. This constructor still loads rows through getTableModel.
     */
    public GuestMoneyReport(JFrame parent, StoreItems sti, boolean grid, FromToPanel ft) {
        boolean test = false;
        if (test) {
            System.out.println("Second constructor of blind store report is selected....");
        }
        this.sti = sti;
        sql = sti.sql;
        this.ft = ft;
        interval = ProposalOrder.getInterval(ft.getFrom(), ft.getTo());

        froms = sdf.format(ft.getFrom());
        tos = sdf.format(ft.getTo());

        this.parent = parent;
        res = sti.resources;
        frm = sti.frm;
        this.grid = grid;

        // The Dialogs object is created before the query runs and hidden once the table model has
        // been loaded.
        dlg = new Dialogs(4, frm.res);

        data = getTableModel();
        dlg.hide();
        setScale();
        dg = new DisplayGrid(parent, sql, res, data, 500, 300, "guestMoneyReport", frm, " " + froms + "-" + tos + " ( " + interval + " " + res.getString("days") + " ) ");
        initAction();
        dg.initDialog();
    }

    public SortedResultSetTableModel getTableModel() {

        // The order of these headers fixes the indices data.headers[0..5] that
        // createReportDefinition binds its item-band fields to. The caption order in the page
        // header follows the same order.
        ColHeader ch[] = {
            new ColHeader(res.getString("name"), null, 70, new CenteredStringRenderer(), null, false, null, 4),
            new ColHeader(res.getString("surname"), null, 70, new CenteredStringRenderer(), null, false, null, 5),
            new ColHeader(res.getString("count"), null, 20, new CenteredStringRenderer(), null, false, null, 2),
            new ColHeader(res.getString("custTurn"), null, 20, new CenteredStringRenderer(), null, false, null, 3),
            new ColHeader(res.getString("billTurn"), null, 20, new CenteredStringRenderer(), null, false, null, 6),
            new ColHeader(res.getString("turnOver") + "/ 1 " + res.getString("day"), null, 20, new CenteredStringRenderer(), null, false, null, 7)

        };
        // The SQL service runs the query for the day count and date strings, and the model is
        // filled from the returned ResultSet.
        ResultSet set = sql.guestMoneyReport(interval, froms, tos);
        return new SortedResultSetTableModel(set, ch, sql.utf);

    }

    /**
     * Builds the same columns, but limits the query with extra SQL. In grid mode the ids selected
     * in column 0 of sti.jTable1 are joined into a string and turned into a clause by
     * storeItemsInAdd. Otherwise the stored StoreItems condition is appended, with null treated as
     * an empty condition.
     */
    public SortedResultSetTableModel getTableModel2() {
        boolean test = false;
        ColHeader ch[] = {
            new ColHeader(res.getString("name"), null, 70, new CenteredStringRenderer(), null, false, null, 4),
            new ColHeader(res.getString("surname"), null, 70, new CenteredStringRenderer(), null, false, null, 5),
            new ColHeader(res.getString("count"), null, 20, new CenteredStringRenderer(), null, false, null, 2),
            new ColHeader(res.getString("custTurn"), null, 20, new CenteredStringRenderer(), null, false, null, 3),
            new ColHeader(res.getString("billTurn"), null, 20, new CenteredStringRenderer(), null, false, null, 6),
            new ColHeader(res.getString("turnOver") + "/ 1 " + res.getString("day"), null, 20, new CenteredStringRenderer(), null, false, null, 7)

        };
        String adds = "";
        if (grid) {
            String items = sql.fg.vecToString(sti.sst.getSelIds(sti.jTable1, 0));
            adds = sql.storeItemsInAdd(items);

            if (test) {
                System.out.println("Ids of selected items are " + items);
            }
        } else {
            String condition = sti.condition;
            if (condition == null) {
                condition = "";
            }
            if (test) {
                System.out.println("Query for geting grid is ..." + condition);
            }
            adds = " " + condition;
        }

        // Here the SQL service returns query text rather than rows, and the model executes that
        // text itself through sql.
        String s = sql.guestMoneyReport(adds, interval, froms, tos);
        return new SortedResultSetTableModel(sql, s, ch, sql.utf);

    }

    /**
     * For each row, column 3 is rounded to two decimals half up, so 12.345 becomes 12.35, and a
     * null becomes 0. This keeps getLabel's sum and the report free of nulls and long fractions.
     * The cast requires that column to hold BigDecimal values.
     */
    private void setScale() {
        int size = data.tableData.size();
        for (int i = 0; i < size; i++) {
            Vector row = (Vector) data.tableData.get(i);
            if (row.get(3) != null) {
                row.set(3, ((java.math.BigDecimal) row.get(3)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                row.set(3, new BigDecimal(0));
            }

        }

    }

    public void initAction() {

        dg.jButton11.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                printAction();
            }
        });
    }

    /**
     * Creates a new report on every call. The page header holds rules at several heights and a
     * bold title, followed by captions at y 45. The captions use the x positions 0, 100, 200, 230,
     * 290 and 350 with the same widths as the item-band fields below, so each caption sits over
     * its column.
     */
    public JFreeReport createReportDefinition() {
        report = new JFreeReport();
        String formName = res.getString("guestMoneyReport");
        report.setName(formName);

        report.getPageDefinition();
        report.getProperties();
        report.setPageDefinition(new SimplePageDefinition(mp.getFormatA4()));

// Report header	
        report.getPageHeader().addElement(mp.underline(Color.BLUE, 1, "", 1));
        report.getPageHeader().addElement(mp.underline(Color.BLACK, 5, "", 2));
        report.getPageHeader().addElement(mp.label(formName, Color.BLACK, 450, 16, 40, 10, "", 2, null, 16, true, true, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.underline(Color.BLACK, 29, "", 2));
        report.getPageHeader().addElement(mp.underline(Color.BLUE, 33, "", 1));
        report.getPageHeader().addElement(mp.underline(Color.WHITE, 65, "", 1));
        report.getPageHeader().addElement(mp.underline(Color.BLACK, 60, "", 1));


        //Captions

        report.getPageHeader().addElement(mp.label(res.getString("name"), Color.BLUE, 100, 13, 0, 45, "", 1, null, 10, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("surname"), Color.BLUE, 100, 13, 100, 45, "", 1, null, 10, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));

        report.getPageHeader().addElement(mp.label(res.getString("count"), Color.BLUE, 30, 13, 200, 45, "", 1, null, 10, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));

        report.getPageHeader().addElement(mp.label(res.getString("custTurn"), Color.BLUE, 60, 13, 230, 45, "", 1, null, 10, false, false, ElementAlignment.RIGHT, ElementAlignment.RIGHT));

        report.getPageHeader().addElement(mp.label(res.getString("billTurn"), Color.BLUE, 60, 13, 290, 45, "", 1, null, 10, false, false, ElementAlignment.RIGHT, ElementAlignment.RIGHT));

        report.getPageHeader().addElement(mp.label(res.getString("turnOver") + "/ 1 " + res.getString("day"), Color.BLUE, 60, 13, 350, 45, "", 1, null, 10, false, false, ElementAlignment.RIGHT, ElementAlignment.RIGHT));

//--------------------------------------------------------------------------------------------------	
	// itemband
       
        report.getItemBand().addElement(mp.field(null, 000, 00, 100, 10, data.headers[0].name, "*", new Integer(10), false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));//name
        // Each field reads the column whose header name matches, so renaming a header in
        // getTableModel changes which value is bound here.
        report.getItemBand().addElement(mp.field(null, 100, 00, 100, 10, data.headers[1].name, "*", new Integer(10), false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));//surname
        report.getItemBand().addElement(mp.field(null, 200, 00, 30, 10, data.headers[2].name, "*", new Integer(10), false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));//ordersCount
        report.getItemBand().addElement(mp.field(null, 230, 00, 60, 10, data.headers[3].name, "*", new Integer(10), false, false, ElementAlignment.RIGHT, ElementAlignment.RIGHT));//Turnover
        report.getItemBand().addElement(mp.field(null, 290, 00, 60, 10, data.headers[4].name, "*", new Integer(10), false, false, ElementAlignment.RIGHT, ElementAlignment.RIGHT));//Billed
        report.getItemBand().addElement(mp.field(null, 350, 00, 60, 10, data.headers[5].name, "*", new Integer(10), false, false, ElementAlignment.RIGHT, ElementAlignment.RIGHT));//Turnover/day

//--------------------------------------------------------------------------------------------------
//	Footers
        report.getPageFooter().addElement(mp.underline(Color.BLACK, 5, "", 2));
        // If the functions cannot be initialised the error is only printed, and the report is
        // still built and returned.
        try {
            report.setExpressions(createFunctions());
        } catch (Exception e) {
            e.printStackTrace();
        }


		/*
         * Page number: a caption plus the "page" function field
         */
        report.getPageFooter().addElement(mp.label(res.getString("page"), Color.BLUE, 50, 15, 210, 15, "", 1, null, 8, true, true, ElementAlignment.LEFT, ElementAlignment.MIDDLE));

        // The field name "page" must match the name given to the PageFunction in createFunctions,
        // or no page number is supplied.
        report.getPageFooter().addElement(mp.nField(Color.BLUE, 230, 15, 25, 15, "page", "*", new Integer(8), true, false, "0", ElementAlignment.RIGHT, ElementAlignment.MIDDLE));

        // The summary text is computed once, while the definition is built, from the rows loaded
        // at that time.
        report.getReportFooter().addElement(mp.label(getLabel(), Color.BLUE, 400, 15, 0, 20, "", 2, null, 10, true, true, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));

        return report;
    }

    /**
     * Collects the report expressions: a page counter named "page" and a visibility switch bound
     * to an element named "background".
     */
    private ExpressionCollection createFunctions() throws FunctionInitializeException {
		/*
         * The page-function is used to perform report pagination; "page" holds
         * the current page number
         */
        ExpressionCollection functions = new ExpressionCollection();
        final PageFunction pf = new PageFunction();
        pf.setName("page");
        functions.add(pf);

		/*
         * The ElementVisibilitySwitchFunction toggles the visible property of the
         * 'background' element.
         */
        final ElementVisibilitySwitchFunction backgroundTrigger
                = new ElementVisibilitySwitchFunction();
        backgroundTrigger.setName("backgroundTrigger");
        backgroundTrigger.setElement("background");
        functions.add(backgroundTrigger);

        return functions;
    }

    private void printAction() {
         // The reporting engine is started before any report object is created. The report then
         // takes the grid's model as its data source, so printing shows exactly the rows in the
         // grid.
         JFreeReportBoot.getInstance().start();

        JFreeReport report = createReportDefinition();
        report.setData(data);
        try {

            final PreviewDialog preview = new PreviewDialog(report);
            preview.pack();
            preview.setVisible(true);
        } catch (ReportProcessingException e) {
            // A processing failure is logged, and no preview is opened.
            Log.error("Failed to generate report ", e);
        }
    }

    /**
     * Builds the footer text. It re-reads both dates from the panel, overwriting froms and tos,
     * and recomputes the day count instead of using the stored interval. It then sums column 3
     * over all rows, skipping nulls. For example, 10.50 and 4.26 give 14.76, which is then rounded
     * to two decimals half up.
     */
    public String getLabel() {
        String ret = "";

        froms = sdf.format(ft.getFrom());
        tos = sdf.format(ft.getTo());
        long interval2 = ProposalOrder.getInterval(ft.getFrom(), ft.getTo());
        BigDecimal sPrice = new BigDecimal(0);
        int size = data.tableData.size();
        for (int i = 0; i < size; i++) {
            Vector row = (Vector) data.tableData.get(i);

            if (row.get(3)!=null)
                sPrice = sPrice.add(new BigDecimal(row.get(3).toString()));
        }
        sPrice = sPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
        // interval2 is joined directly to the "days" text, while the grid title puts spaces around
        // the day count.
        ret = res.getString("guestMoneyReport") + " ( " + interval2 + res.getString("days") + " ) " + ": " + froms + " " + tos + " " + res.getString("price") + ": " + sPrice + " .";
        return ret;
    }
}
