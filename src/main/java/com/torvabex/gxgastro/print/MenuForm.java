package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.menu.MenuAdmin;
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
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.table.TableModel;

import org.jfree.report.ElementAlignment;
import org.jfree.report.JFreeReport;
import org.jfree.report.JFreeReportBoot;
import org.jfree.report.ReportProcessingException;
import org.jfree.report.SimplePageDefinition;
import org.jfree.report.modules.gui.base.PreviewDialog;
import org.jfree.util.Log;
import org.jfree.report.util.ReportConfiguration;

/**
 * Small form for printing menu
 */
public class MenuForm {
    SqlService sql = null;
    JFrame parent;
    ResourceBundle res;
    MainFrame frm;
    DisplayGrid dg;
    MyPage mp = new MyPage();
    JFreeReport report;
    SortedResultSetTableModel data = null;
    MenuAdmin m;

    public MenuForm(MenuAdmin m, boolean full) {
        boolean test = false;
        this.m = m;
        sql = m.sql;
        parent = m.par;
        res = m.resources;
        frm = m.frm;
        if (full) {
            data = (SortedResultSetTableModel) getTableModelItem();
            setScale();
        }
        if (test)
            System.out.println("Data of menu are .." + m.data);
        dg = new DisplayGrid(parent, sql, res, data, 500, 300, "menu", frm, "");
        initAction();
        dg.initDialog();
        // The value at index 5 of m.data is appended to the title. dg.d is read only after
        // initDialog has run.
        dg.d.setTitle(dg.d.getTitle() + "  -  " + m.data.get(5).toString());
        dg.d.repaint();
    }

    public void initAction() {
        dg.jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                printAction();
            }
        });
    }

    /**
     * Creates table model which contains the items of the menu with their prices.
     */
    public TableModel getTableModelItem() {
        boolean test = false;
        ColHeader[] ch;
        ch = new ColHeader[] {
            new ColHeader(res.getString("nameItems"), null, 200, new CenteredStringRenderer(), null, false,
                          null, 26),
            new ColHeader(res.getString("price"), null, 60, new NumberRenderer(), null, false, null,
                          6)
        };
        if (test) {
            System.out.println("sql is " + sql);
            System.out.println("ch is " + ch);
            System.out.println("data is  " + m.data);
        }
        // Items are looked up with the value at index 0 of m.data. The names in ch become the
        // column names that the report fields bind to.
        return new SortedResultSetTableModel(sql, sql.getItemOfMenuListStr(m.data.get(0)),
                ch, SqlService.utf);
    }

    /**
     * Rounds the price (index 1 of each row Vector) for print, i.e. from 10.0000000 to 10
     */
    private void setScale() {
        // The rows are changed in place, before the grid is built. The grid and the report
        // therefore show the same rounded prices. Column 1 must hold BigDecimal values or the cast
        // fails.
        int size = data.tableData.size();
        for (int i = 0; i < size; i++) {
            Vector row = (Vector) data.tableData.get(i);
            if (row.get(1) != null) {
                // Rounds half-up to whole units: 10.5 becomes 11, 10.49 becomes 10 and -2.5
                // becomes -3.
                row.set(1, ((BigDecimal) row.get(1)).setScale(0, BigDecimal.ROUND_HALF_UP));
            } else {
                // A missing price becomes zero, so the price column never prints the "*" null
                // text.
                row.set(1, new BigDecimal(0.0));
            }
        }
    }

    /**
     * Build the Report definition of the menu.
     *
     * @return the finished report.
     */
    public JFreeReport createReportDefinition() {
        report = new JFreeReport();
        // Index 5 of m.data names both the report and its title label.
        String formName = m.data.get(5).toString();
        // sets the name of the report object
        report.setName(formName );

        report.getPageDefinition(); // (PageDefinition)
        report.getProperties();
        // The page definition has to be set before any header line or label is built. getFormatA4
        // replaces MyPage.PAGE_WIDTH, which is 1200 until then, with the A4 paper width. underline
        // and the pos 2 label both take their size and position from that width.
        report.setPageDefinition(new SimplePageDefinition(mp.getFormatA4()));

        // Here starts page header
        // create a label for the page header
        float vPos = 1; // page header line position in Y coordinates 
        // Header layout in points from vPos 1: lines at 1 and 5, title from 10 to 26, lines at 29
        // and 33, column captions from 45 to 58, black rule at 60, white rule at 65.
        report.getPageHeader().addElement(mp.underline(Color.BLUE, vPos, "", 1));    // u - plava horizontalna linija iznad naslova               
        report.getPageHeader().addElement(mp.underline(Color.BLACK, vPos + (float) 4.0, "", 2)); // u - debela crna horizontalna linija iznad naslova               
                // pos 2 anchors from the right: x = page width - 10 - 400 - 60 (both margins). On
                // A4, about 595 points wide, x is about 125, so the right-aligned title ends near
                // 525.
                report.getPageHeader().addElement(mp.label(formName,
                Color.BLACK, 400, 16f, 10f, vPos + 9f, "", 2, null, 16, true, true,
                ElementAlignment.RIGHT, ElementAlignment.MIDDLE));  // u - ispisivanje naslova
                report.getPageHeader().addElement(mp.underline(Color.BLACK, vPos + 28f, "", 2)); // u - debela crna horizontalna linija 1 ispod naslova               
        report.getPageHeader().addElement(mp.underline(Color.BLUE, vPos + 32f, "", 1));    // u - plava horizontalna linija 2 ispod naslova               
        report.getPageHeader().addElement(mp.underline(Color.WHITE, vPos + 64f, "", 1));    // u - bela horizontalna linija ispod headera tabele 
        report.getPageHeader().addElement(mp.underline(Color.BLACK, vPos + 59f, "", 1));    // u - crna horizontalna linija ispod naziva kolona tabele

        // column header for the table
        report.getPageHeader().addElement(mp.label(res.getString("nameItems"),
                                                   Color.BLUE, 180f, 13f, 0f, vPos + 44, "", 1, null, 10, false, false,
                                                   ElementAlignment.LEFT, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("price"),
                                                   Color.BLUE, 60f, 13f, 380f, vPos + 44, "", 1, null, 10, false, false,
                                                   ElementAlignment.RIGHT, ElementAlignment.MIDDLE));

                    // Item fields find their data by column name. headers[0] and headers[1] come
                    // from the same "nameItems" and "price" strings used for the captions above.
                    report.getItemBand().addElement(mp.field(null,0f, 0f, (float) 220, 20f,
                    data.headers[0].name, "*", 12, Boolean.FALSE, Boolean.FALSE, ElementAlignment.LEFT,
                    ElementAlignment.MIDDLE)); // u - ispiši podatak

                    report.getItemBand().addElement(mp.field(null, 380f, 0f, (float) 60, 20f,
                    data.headers[1].name, "*", 12, Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT,
                    ElementAlignment.MIDDLE)); // u - ispisi podatak

                    report.getItemBand().addElement(mp.label(SqlService.currencySign,
                    Color.BLACK, 60, 20f, 410f, 0f, "", 1, null, 10, false, false,
                    ElementAlignment.RIGHT, ElementAlignment.MIDDLE)); // u - ispisivanje valute

        // Here Page footer starts
        report.getPageFooter().addElement(mp.underline(Color.BLACK, vPos + 4f, "", 2));    // u - debela crna horizontalna linija u podnožju               
        return report;
    }

    private void printAction() {
        // On every button press this turns off logging, starts the engine and builds a new report
        // definition from the current data.

        /**
         * Initialize the JFreeReportBoot engine. This step is required before
         * reports can be processed.
         **/
        JFreeReportBoot.getInstance().start();

        // creates the report definition
        JFreeReport report = createReportDefinition();

        // Set the data source ...
        report.setData(data);

        try {
            // Displays the report in a preview dialog.
            PreviewDialog preview = new PreviewDialog(report);
            preview.pack();
            preview.setVisible(true);
        } catch (ReportProcessingException e) {
            // If the preview cannot be built, the error is only logged and no dialog appears.
            Log.error("Failed to generate report ", e);
        }

    }
}
