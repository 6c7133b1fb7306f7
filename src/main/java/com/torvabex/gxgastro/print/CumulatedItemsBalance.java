/*
 * Shows a cumulated per-item balance: rows from sql.cumulatedItemBalancies() are loaded into a
 * sorted table model, their two last columns are rounded to two decimals, and the model is
 * displayed in a DisplayGrid dialog captioned with summed totals. A click on the grid's jButton11
 * builds a JFreeReport over the same model and opens it in a print preview. The data field is the
 * shared state: the grid, the totals label and every generated report read it. The constructor
 * loads it before anything reads it, and attaches the listener before calling initDialog.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.ResultSet;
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

public class CumulatedItemsBalance {
    SqlService sql;
    JFrame parent;
    ResourceBundle res;
    MainFrame frm;
    DisplayGrid dg;
    /**
     * Factory used below for every report element: horizontal rules, static labels and data-bound
     * fields.
     */
    MyPage mp = new MyPage();
    /**
     * Replaced by each call to createReportDefinition, which also returns it.
     */
    JFreeReport report;
    /**
     * Rows are Vectors in column order of getTableModel, so indices 6 and 7 in setScale and
     * getLabel refer to the last two headers.
     */
    SortedResultSetTableModel data = null;

    public CumulatedItemsBalance(JFrame parent, SqlService sql, ResourceBundle res, MainFrame frm) {
        this.sql = sql;
        this.parent = parent;
        this.res = res;
        this.frm = frm;
        // Must run first, because setScale, getLabel and the DisplayGrid constructor all read
        // data.tableData.
        data = getTableModel();
        setScale();
        dg = new DisplayGrid(parent, sql, res, data, 500, 300, "cumulatedBalancies", frm, getLabel());
        initAction();
        dg.initDialog();
    }

    public void initAction() {
        // Each constructed instance adds one listener, so every click builds a new report
        // definition.
        dg.jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                printAction();
            }
        });
    }

    public SortedResultSetTableModel getTableModel() {
        // Eight columns whose position fixes the row index: 0 name, 1 unit, 2 EAN, 3 and 4 prices,
        // 5 quantity, 6 and 7 the two amounts that are rounded and summed.
        ColHeader[] ch = {
            new ColHeader(res.getString("nameItems"), null, 70, new CenteredStringRenderer(), null, false, null, 13),
            new ColHeader(res.getString("unit"), null, 20, new CenteredStringRenderer(), null, false, null, 6),
            new ColHeader(res.getString("EAN"), null, 40, new CenteredStringRenderer(), null, false, null, 7),
            new ColHeader(res.getString("selPrice"), res.getString("userNameToolTip"), 50, new NumberRenderer(), null, false, null, 8),
            new ColHeader(res.getString("buyPrice"), null, 25, new NumberRenderer(), null, false, null, 11),
            new ColHeader(res.getString("quantity"), null, 25, new NumberRenderer(), null, false, null, 21),
            new ColHeader(res.getString("selPrice") + ".", null, 25, new NumberRenderer(), null, false, null, 22),
            new ColHeader(res.getString("buyPrice") + ".", null, 25, new NumberRenderer(), null, false, null, 23)};
        ResultSet set = sql.cumulatedItemBalancies();
        // The query result is handed to the model together with SqlService.utf.
        return new SortedResultSetTableModel(set, ch, SqlService.utf);

    }

    /**
     * Header labels and item fields share x offsets 0, 120, 180, 260, 310, 360, 410 and 460 with
     * matching widths, so each label sits over its column. If a column is moved or resized, both
     * lists must change together.
     */
    public JFreeReport createReportDefinition() {
        report = new JFreeReport();
        String formName = res.getString("cumulatedBalancies");
        report.setName(formName);
        report.getPageDefinition();
        report.getProperties();
        report.setPageDefinition(new SimplePageDefinition(mp.getFormatA4()));
        //HEADER DEFINITION
        report.getPageHeader().addElement(mp.underline(Color.BLUE, 1f, "", 1f));
        report.getPageHeader().addElement(mp.underline(Color.BLACK, 5f, "", 2f));
        //TITLE DEFINITION
        report.getPageHeader().addElement(mp.label(formName, Color.BLACK, 400f, 16f, 10f, 10f, "", 2, null, 16, true, true, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.underline(Color.BLACK, 29f, "", 2f));
        report.getPageHeader().addElement(mp.underline(Color.BLUE, 33f, "", 1f));
        report.getPageHeader().addElement(mp.underline(Color.WHITE, 65f, "", 1f));
        report.getPageHeader().addElement(mp.underline(Color.BLACK, 60f, "", 1f));
        report.getPageHeader().addElement(mp.label(res.getString("nameItems"), Color.BLUE, 120f, 11f, 0f, 45f, "", 1, null, 8, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("unit"), Color.BLUE, 60f, 11f, 120f, 45f, "", 1, null, 8, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("EAN"), Color.BLUE, 80f, 11f, 180f, 45f, "", 1, null, 8, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("selPrice"), Color.BLUE, 50f, 11f, 260f, 45f, "", 1, null, 6, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("buyPrice"), Color.BLUE, 50f, 11f, 310f, 45f, "", 1, null, 6, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("quantity"), Color.BLUE, 50f, 11f, 360f, 45f, "", 1, null, 6, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("selPrice"), Color.BLUE, 50f, 11f, 410f, 45f, "", 1, null, 6, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("buyPrice"), Color.BLUE, 50f, 11f, 460f, 45f, "", 1, null, 6, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));

        // BODY DEFINITION
        report.getItemBand().addElement(mp.field(null, 0f, 0f, 120f, 11f, data.headers[0].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE, ElementAlignment.LEFT, ElementAlignment.MIDDLE));//Article
        report.getItemBand().addElement(mp.field(null, 120f, 0f, 60f, 11f, data.headers[1].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE, ElementAlignment.CENTER, ElementAlignment.MIDDLE));//Pièce
        report.getItemBand().addElement(mp.field(null, 180f, 0f, 80f, 11f, data.headers[2].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE, ElementAlignment.CENTER, ElementAlignment.MIDDLE));//EAN
        report.getItemBand().addElement(mp.field(null, 260f, 0f, 50f, 11f, data.headers[3].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));//Prix de vente
        report.getItemBand().addElement(mp.field(null, 310f, 0f, 50f, 11f, data.headers[4].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));//Prix d'achat
        report.getItemBand().addElement(mp.field(null, 360f, 0f, 50f, 11f, data.headers[5].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));//Quantité
        report.getItemBand().addElement(mp.field(null, 410f, 0f, 50f, 11f, data.headers[6].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));//Prix de vente
        report.getItemBand().addElement(mp.field(null, 460f, 0f, 50f, 11f, data.headers[7].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));//Prix d'achat

        report.getPageFooter().addElement(mp.underline(Color.BLACK, 5f, "", 2f));
        report.getPageFooter().addElement(mp.label(res.getString("formulaReport"), Color.BLACK, 200f, 12f, 20f, 15f, "", 1, null, 7, false, true, ElementAlignment.LEFT, ElementAlignment.MIDDLE));

        //FUNCTIONS
        try {
            // A failure here is only printed, and the report is still returned without its
            // expressions, including the "page" one read by the page-number field below.
            report.setExpressions(createFunctions());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //END OF FUNCTIONS
        report.getPageFooter().addElement(mp.label(res.getString("page"), Color.BLUE, 50f, 15f, 210f, 15f, "", 1, null, 8, true, true, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
        report.getPageFooter().addElement(mp.nField(Color.BLUE, 230f, 15f, 25f, 15f, "page", "*", new Integer(8), Boolean.TRUE, Boolean.FALSE, "0", ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
        //SUMMARY FOOTER
        report.getReportFooter().addElement(mp.label(getLabel(), Color.BLUE, 350f, 15f, 0f, 20f, "", 2, null, 12, true, true, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
        return report;
    }

    /**
     * Rounds columns 6 and 7 in place to two decimals with HALF_UP, for example 12.345 to 12.35
     * and 12.344 to 12.34. Those cells must be BigDecimal, or the cast throws ClassCastException.
     * The grid, the label and the report all see the rounded values.
     */
    private void setScale() {
        int size = data.tableData.size();
        for (int i = 0; i < size; i++) {
            Vector row = (Vector) data.tableData.get(i);
            row.set(6, ((BigDecimal) row.get(6)).setScale(2, BigDecimal.ROUND_HALF_UP));
            row.set(7, ((BigDecimal) row.get(7)).setScale(2, BigDecimal.ROUND_HALF_UP));
        }

    }

    private void printAction() {
        // The report engine is booted before any JFreeReport is created.
        JFreeReportBoot.getInstance().start();
        JFreeReport report = createReportDefinition();
        // The report reads the same model the grid shows, so it prints the rounded values in the
        // model's current row order.
        report.setData(data);

        try {
            PreviewDialog preview = new PreviewDialog(report);
            preview.pack();
            preview.setVisible(true);
        } catch (ReportProcessingException e) {
            // Processing errors go to the JFreeReport log only, and no preview is shown.
            Log.error("Failed to generate report ", e);
        }
    }

    /**
     * Registers two expressions by name: the PageFunction "page", which the footer page-number
     * field reads, and a visibility switch bound to an element named "background".
     */
    private ExpressionCollection createFunctions() throws FunctionInitializeException {
        ExpressionCollection functions = new ExpressionCollection();

        PageFunction pf = new PageFunction();
        pf.setName("page");
        functions.add(pf);

        ElementVisibilitySwitchFunction backgroundTrigger = new ElementVisibilitySwitchFunction();
        backgroundTrigger.setName("backgroundTrigger");
        backgroundTrigger.setElement("background");
        functions.add(backgroundTrigger);

        return functions;

    }

    /**
     * Sums columns 6 and 7 over all rows, parsing each cell through toString, so any cell whose
     * text is a valid number works. The result reads "<selPrice>:<sum>     <stockPrice>:<sum>",
     * with five spaces between the two parts.
     */
    private String getLabel() {
        BigDecimal stockPrice = new BigDecimal(0);
        BigDecimal sellPrice = new BigDecimal(0);
        String label = "";

        int size = data.tableData.size();
        for (int i = 0; i < size; i++) {
            Vector row = (Vector) data.tableData.get(i);
            // The sums start from BigDecimal 0 at scale 0. After setScale, rows 1.25 and 2.50 give
            // 3.75, while an empty table leaves both sums printed as "0".
            sellPrice = sellPrice.add(new BigDecimal(row.get(6).toString()));
            stockPrice = stockPrice.add(new BigDecimal(row.get(7).toString()));
        }
        label += res.getString("selPrice");
        label += ":";
        label += sellPrice.toString();
        label += "     ";
        label += res.getString("stockPrice");
        label += ":";
        label += stockPrice.toString();
        return label;
    }
}
