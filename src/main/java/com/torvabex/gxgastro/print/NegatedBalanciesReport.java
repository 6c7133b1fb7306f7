package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;

import java.awt.Color;
import java.util.ResourceBundle;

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

/**
 * Builds the report of negated balances and shows it in a preview dialog.
 */

public class NegatedBalanciesReport {

    public SortedResultSetTableModel data = null;
    public MyPage mp = new MyPage();
    public String reportName = "";
    public JFreeReport report;
    public ResourceBundle res;

    /**
     * Creating this object builds the report and opens the preview straight away. data must have
     * at least five headers, and their names serve both as captions and as field bindings.
     */
    public NegatedBalanciesReport(SortedResultSetTableModel data, ResourceBundle res) {
        boolean test = false;
        this.res = res;
        reportName = res.getString("negBalTitle");
        if (test) System.out.println("Print is started ...");
        this.data = data;

        /**
         * Configure the logging. Only errors are logged.
         */

        /**
         * Initialize the boot-system. This step is required before you can
         * process a report using this engine.
         */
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
            // If the preview cannot be built, the error is only logged and no dialog opens.
            Log.error("Failed to generate report ", e);
        }
    } // end of konstruktor

    /**
     * Build a function collection for our report.
     *
     * @return the function collection
     */
    private ExpressionCollection createFunctions ()
            throws FunctionInitializeException
    {
        ExpressionCollection functions = new ExpressionCollection();

        // add a page function, that returns the current page number.
        PageFunction pf = new PageFunction();
        // The footer number field reads this value under the name "page". Renaming one requires
        // renaming the other.
        pf.setName("page");
        functions.add(pf);

        // This function switches the visibility of the element
        // named "background".
        ElementVisibilitySwitchFunction backgroundTrigger = new ElementVisibilitySwitchFunction();
        backgroundTrigger.setName("backgroundTrigger");
        // Alternates the visibility of the element named "background" from one row to the next.
        backgroundTrigger.setElement("background");
        functions.add(backgroundTrigger);

        return functions;
    }

    /**
     * Build the Report definition.
     *
     * @return the finished report.
     */
    public JFreeReport createReportDefinition() {
        report = new JFreeReport();
        String formName = reportName;
        // sets the name of the report object
        report.setName(formName );

        report.getPageDefinition(); // (PageDefinition)
        report.getProperties();
        // The page definition must come first, because getFormatA4 sets the page width that the
        // lines and the pos 2 title are built from.
        report.setPageDefinition(new SimplePageDefinition(mp.getFormatA4()));

        // Here starts page header
        // create a label for the page header
        float vPos = 1; // page header line position in Y coordinates 
        report.getPageHeader().addElement(mp.underline(Color.BLUE, vPos, "", 1));    // u - plava horizontalna linija iznad naslova               
        report.getPageHeader().addElement(mp.underline(Color.BLACK, vPos + (float) 4.0, "", 2)); // u - debela crna horizontalna linija iznad naslova               
                // pos 2 gives x = page width - 40 - 450 - 60. On a page about 595 points wide that
                // is about 45, so the right-aligned title ends near 495.
                report.getPageHeader().addElement(mp.label(formName,
                Color.BLACK, 450, 16f, 40f, vPos + 9f, "", 2, null, 12, false, true,
                ElementAlignment.RIGHT, ElementAlignment.MIDDLE));  // u - ispisivanje naslova
                report.getPageHeader().addElement(mp.underline(Color.BLACK, vPos + 28f, "", 2)); // u - debela crna horizontalna linija 1 ispod naslova               
        report.getPageHeader().addElement(mp.underline(Color.BLUE, vPos + 32f, "", 1));    // u - plava horizontalna linija 2 ispod naslova               
        report.getPageHeader().addElement(mp.underline(Color.WHITE, vPos + 64f, "", 1));    // u - bela horizontalna linija ispod headera tabele 
        report.getPageHeader().addElement(mp.underline(Color.BLACK, vPos + 59f, "", 1));    // u - crna horizontalna linija ispod naziva kolona tabele
                // column header for the table
       report.getPageHeader().addElement(mp.label(data.headers[0].name,
                Color.BLUE, 190f, 11f, 0f, vPos + 44, "", 1, null, 8, false, false,
                ElementAlignment.CENTER, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(data.headers[1].name,
                Color.BLUE, 100f, 11f, 190f, vPos + 44, "", 1, null, 8, false, false,
                ElementAlignment.CENTER, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(data.headers[2].name,
                Color.BLUE, 65f, 11f, 290f, vPos + 44, "", 1, null, 8, false, false,
                ElementAlignment.CENTER, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(data.headers[3].name,
                Color.BLUE, 40f, 11f, 360f, vPos + 44, "", 1, null, 8, false, false,
                ElementAlignment.CENTER, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(data.headers[4].name,
                Color.BLUE, 70f, 11f, 400f, vPos + 44, "", 1, null, 6, false, false,
                ElementAlignment.CENTER, ElementAlignment.MIDDLE));
        // Each field reads the column whose name matches the caption above it. "*" is printed for
        // null values.
        report.getItemBand().addElement(mp.field(null,0f, 0f, (float) 190, 11f,
         data.headers[0].name, "*", 6, Boolean.FALSE, Boolean.FALSE, ElementAlignment.LEFT,
         ElementAlignment.MIDDLE)); // u - ispiši podatak
        report.getItemBand().addElement(mp.field(null,(float)    190, 0f, (float) 100, 11f,
         data.headers[1].name, "*", 7, Boolean.FALSE, Boolean.FALSE, ElementAlignment.CENTER,
         ElementAlignment.MIDDLE)); // u - ispiši podatak
        report.getItemBand().addElement(mp.field(null,(float)    290, 0f, (float) 65, 11f,
         data.headers[2].name, "*", 5, Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT,
         ElementAlignment.MIDDLE)); // u - ispiši podatak
        report.getItemBand().addElement(mp.field(null,(float)    360, 0f, (float) 45, 11f,
         data.headers[3].name, "*", 7, Boolean.FALSE, Boolean.FALSE, ElementAlignment.LEFT,
         ElementAlignment.MIDDLE)); // u - ispiši podatak
        report.getItemBand().addElement(mp.field(null,(float)    400, 0f, (float) 45, 11f,
         data.headers[4].name, "*", 7, Boolean.FALSE, Boolean.FALSE, ElementAlignment.CENTER,
         ElementAlignment.MIDDLE)); // u - ispiši podatak

        // Footer layout in points from vPos 1: rule at 5, report name at 15, page label and number
        // at 25.
        report.getPageFooter().addElement(mp.underline(Color.BLACK, vPos + 4f, "", 2));    // u - debela crna horizontalna linija u podnožju               
        report.getPageFooter().addElement(mp.label(formName,
                Color.BLACK, 500f, 12f, 20f, vPos + 14f, "", 1, null, 7, false, true,
                ElementAlignment.LEFT, ElementAlignment.MIDDLE));  // u - ispisivanje naziva izveštaja

        ExpressionCollection expressions = null;
        try
        {
          // If creating the functions fails, the stack trace is printed and the report is still
          // returned without them. The page field then has no "page" function to read.
          expressions = createFunctions();
          report.setExpressions(expressions);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        report.getPageFooter().addElement(mp.label(res.getString("page"),
                Color.BLUE, 50f, 15f, 210f, vPos + 24f, "", 1, null, 8, true, true,
                ElementAlignment.LEFT, ElementAlignment.MIDDLE));  // u - ispisivanje labele stranice
        // Shows the "page" function value, formatted "0" so page numbers print as whole numbers.
        // "*" appears when there is no value.
        report.getPageFooter().addElement(mp.nField(Color.BLUE,
                230f,  vPos + 24f, 25f, 15f,
                "page", "*", 8, Boolean.TRUE, Boolean.FALSE, "0",
                ElementAlignment.RIGHT, ElementAlignment.MIDDLE)); // u - ispiši broj stranice
        return report;
    }

}
