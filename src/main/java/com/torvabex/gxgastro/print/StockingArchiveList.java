/*
 * Shows a stocking archive model in a DisplayGrid dialog and, on demand, turns the same model into
 * a printable JFreeReport preview. The constructor stores its collaborators, builds the grid with
 * a totals label from getLabel, and then wires the grid's print button to printAction. printAction
 * starts JFreeReport, asks createReportDefinition for a fresh layout, binds the model, and opens a
 * preview dialog. createReportDefinition fills the page header, item band, page footer and report
 * footer; it gets the page-number function from createFunctions and recomputes the totals with
 * getLabel. The data field is the shared state that all of these read.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid;
import com.torvabex.gxgastro.gui.stores.stocking.StockingArchiveModel;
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
import org.jfree.report.function.ElementVisibilitySwitchFunction;
import org.jfree.report.function.ExpressionCollection;
import org.jfree.report.function.FunctionInitializeException;
import org.jfree.report.function.PageFunction;
import org.jfree.report.modules.gui.base.PreviewDialog;
import org.jfree.util.Log;
import org.jfree.report.util.ReportConfiguration;

public class StockingArchiveList

{

	/**
	 * Supplies fg and currencySign to getLabel, so it must be set before getLabel runs, and the
	 * constructor runs getLabel.
	 */
	SqlService sql;

	JFrame parent;

	ResourceBundle res;

	MainFrame frm;

	DisplayGrid dg;

	/**
	 * Created once per instance and reused by every report that createReportDefinition builds.
	 */
	MyPage mp = new MyPage();

	/**
	 * Replaced on each createReportDefinition call; printAction works on the returned value, not
	 * on this field.
	 */
	JFreeReport report;

	/**
	 * Public and shared: the totals, testVector, the header names and printAction's setData all
	 * read this one model. Replacing it changes the next print, but not the label already passed
	 * to the grid.
	 */
	public StockingArchiveModel data = null;

	String query = null;

	String reportName = "";

	/**
	 * 
	 * @param parent
	 *            parent frame
	 * @param sql
	 *            sql wrapper
	 * @param res
	 *            resourceBundle
	 * @param frm
	 *            main frame
	 * @param data
	 *            stocking archive data
	 * @param reportName
	 *            name of the report
	 */
	public StockingArchiveList(JFrame parent, SqlService sql,
			ResourceBundle res, MainFrame frm, StockingArchiveModel data,
			String reportName) {

		this.parent = parent;
		this.sql = sql;
		this.res = res;
		this.frm = frm;
		this.query = query;
		this.reportName = reportName;
		// Must be assigned before the DisplayGrid below, because getLabel, evaluated as its last
		// argument, reads data.tableData.
		this.data = data;
		boolean test = false;

		dg = new DisplayGrid(parent, sql, res, data, 500, 300, "stockBalancies",
				frm, getLabel());
		dg.initDialog();
		// Must come after dg is built, because it registers on dg.jButton11; calling it earlier
		// would throw NullPointerException.
		addAction();
	}

	/**
	 * Attaches the print action to the grid's print button.
	 */
	public void addAction() {


		// print report
		dg.jButton11.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Every click builds a new report, so the preview always reflects the model's
				// current rows.
				printAction();
			}
		});

	}

	/**
	 * @return the report data model
	 */
	public TableModel getTableModel() {
		return data;
	}

	/**
	 * @return summary label with the totals of the balance columns
	 */
	public String getLabel() {
		boolean test = false;

		String label = "";

		// Columns 5, 7, 9 and 11 are the evidence, deficit, excess and real columns, the same ones
		// testVector checks; the -1 argument is passed through unchanged.
		BigDecimal evidP = sql.fg.getTotalFrom(data.tableData, 5, -1);
		BigDecimal misP = sql.fg.getTotalFrom(data.tableData, 7, -1);
		BigDecimal excP = sql.fg.getTotalFrom(data.tableData, 9, -1);
		BigDecimal realP = sql.fg.getTotalFrom(data.tableData, 11, -1);

		// For totals 100, 4, 2 and 98 with currency sign X, the result is the evidBalance text,
		// two spaces, 100X, then "    /    ", and so on for the other three.
		label = label + res.getString("evidBalance") + "  "
				+ evidP
				+ sql.currencySign + "    /    " + res.getString("deficit")
				+ "  " + misP + sql.currencySign + "  /  "
				+ res.getString("excess") + "  " + excP + sql.currencySign
				+ "  /  " + res.getString("real") + "  " + realP
				+ sql.currencySign;

		// test is a local set to false, so testVector never runs from here; setting it to true
		// logs the unbalanced rows each time the label is built.
		if (test) {
			testVector();
		}
		return label;
	}

	/**
	 * Prints rows whose evidence - deficit + excess - real is not zero.
	 */
	public void testVector() {
		// Checks every row on its own for evidence - deficit + excess - real = 0.
		for (int i = 0; i < data.tableData.size(); i++) {

			// Rows must be Vectors with at least 12 cells; otherwise the cast or get(11) throws.
			Vector row = (Vector) data.tableData.get(i);

			BigDecimal evid = new BigDecimal(0);
			BigDecimal def = new BigDecimal(0);
			BigDecimal exc = new BigDecimal(0);
			BigDecimal real = new BigDecimal(0);
			
			// A null cell counts as zero; any other cell goes through toString, so non-numeric
			// text throws NumberFormatException.
			if (row.get(5) != null) {
				evid = new BigDecimal(row.get(5).toString());
			}
			if (row.get(7) != null) {
				def = new BigDecimal(row.get(7).toString());
			}
			if (row.get(9) != null) {
				exc = new BigDecimal(row.get(9).toString());
			}
			if (row.get(11) != null) {
				real = new BigDecimal(row.get(11).toString());
			}

			// Example: evid 10, def 2, exc 1, real 9 gives 0 and is skipped; with real 8 it gives
			// 1 and the row is printed.
			BigDecimal result = evid.subtract(def).add(exc).subtract(real);

			// Comparing doubleValue to 0 treats 0.00 and 0 alike, which BigDecimal.equals would
			// not, since it also compares scale.
			if (result.doubleValue() != 0) {
				System.out.println("... " + result + " - " + row);
			}

			row.get(11);

		}

	}

	/**
	 * Builds the report layout.
	 */
	public JFreeReport createReportDefinition() {

		// A new report on every call, so elements never pile up across repeated prints.
		report = new JFreeReport();

		String formName = reportName;
		report.setName(formName);

		report.getPageDefinition();

		report.getProperties();

		// Pages use the A4 format from mp.
		report.setPageDefinition(new SimplePageDefinition(mp.getFormatA4()));

		// ***** PAGE HEADER *****
		report.getPageHeader().addElement(
				mp.underline(Color.BLUE, 1f, "", 1f));

		report.getPageHeader().addElement(
				mp.underline(Color.BLACK, 5f, "", 2f));

		report.getPageHeader().addElement(
				mp.label(formName, Color.BLACK, 450f, 16f, 40f, 10f, "", 2, null,
						14, true, true, ElementAlignment.RIGHT,
						ElementAlignment.MIDDLE));

		report.getPageHeader().addElement(
				mp.underline(Color.BLACK, 29f, "", 2f));

		report.getPageHeader().addElement(mp.underline(Color.BLUE, 33f, "", 1f));

		// ***** DATA HEADER *****
		report.getPageHeader().addElement(
				mp.underline(Color.WHITE, 65f, "", 1f));
		// ***** DATA HEADER *****
		report.getPageHeader().addElement(
				mp.underline(Color.BLACK, 60f, "", 1f));

		// ***** DATA HEADER ***** D E F I N I T I O N *****

		report.getPageHeader().addElement(
				mp.label(data.headers[0].name, Color.BLUE, 90f, 11f, 0f, 45f, "", 1,
						null, 8, false, false, ElementAlignment.CENTER,
						ElementAlignment.MIDDLE));

		// Header labels and item fields share the x positions 0, 90, 135, 200, 240 and so on up to
		// 480. The widths are 90, 45 and 55, then 40 each, so the last column ends at 520. Change
		// header and field together to keep them aligned.
		report.getPageHeader().addElement(
				mp.label(data.headers[1].name, Color.BLUE, 45f, 11f, 90f, 45f, "", 1,
						null, 8, false, false, ElementAlignment.CENTER,
						ElementAlignment.MIDDLE));

		report.getPageHeader().addElement(
				mp.label(data.headers[2].name, Color.BLUE, 55f, 11f, 135f, 45f, "", 1,
						null, 8, false, false, ElementAlignment.CENTER,
						ElementAlignment.MIDDLE));




		// ----------------------------- 200 ------------------------------

		report.getPageHeader().addElement(
				mp.label(data.headers[3].name, Color.BLUE, 40f, 11f, 200f, 45f, "", 1,
						null, 8, false, false, ElementAlignment.CENTER,
						ElementAlignment.MIDDLE));

		report.getPageHeader().addElement(
				mp.label(data.headers[4].name, Color.BLUE, 40f, 11f, 240f, 45f, "", 1,
						null, 6, false, false, ElementAlignment.CENTER,
						ElementAlignment.MIDDLE));
		
		report.getPageHeader().addElement(
				mp.label(data.headers[5].name, Color.BLUE, 40f, 11f, 280f, 45f, "", 1,
						null, 6, false, false, ElementAlignment.CENTER,
						ElementAlignment.MIDDLE));

		report.getPageHeader().addElement(
				mp.label(data.headers[6].name, Color.BLUE, 40f, 11f, 320f, 45f, "", 1,
						null, 6, false, false, ElementAlignment.CENTER,
						ElementAlignment.MIDDLE));

		report.getPageHeader().addElement(
				mp.label(data.headers[7].name, Color.BLUE, 40f, 11f, 360f, 45f, "", 1,
						null, 6, false, false, ElementAlignment.CENTER,
						ElementAlignment.MIDDLE));

		report.getPageHeader().addElement(
				mp.label(data.headers[8].name, Color.BLUE, 40f, 11f, 400f, 45f, "", 1,
						null, 6, false, false, ElementAlignment.CENTER,
						ElementAlignment.MIDDLE));

		report.getPageHeader().addElement(
				mp.label(data.headers[9].name, Color.BLUE, 40f, 11f, 440f, 45f, "", 1,
						null, 6, false, false, ElementAlignment.CENTER,
						ElementAlignment.MIDDLE));

		report.getPageHeader().addElement(
				mp.label(data.headers[10].name, Color.BLUE, 40f, 11f, 480f, 45f, "", 1,
						null, 6, false, false, ElementAlignment.CENTER,
						ElementAlignment.MIDDLE));
		
		// ***** DATA ***** D E F I N I T I O N *****

		/*
		 * ***** DATA *****
		 */

	
		// Declared vars to make sure we get the string constants right.
		final String field0 = data.headers[0].name;
		// Indexes 0 to 10 need the model to expose at least eleven headers; with fewer, the header
		// section above already throws ArrayIndexOutOfBoundsException.
		final String field1 = data.headers[1].name;
		final String field2 = data.headers[2].name;
		final String field3 = data.headers[3].name;
		final String field4 = data.headers[4].name;
		final String field5 = data.headers[5].name;
		final String field6 = data.headers[6].name;
		final String field7 = data.headers[7].name;
		final String field8 = data.headers[8].name;
		final String field9 = data.headers[9].name;
		final String field10 = data.headers[10].name;
	

		// Each field gets the header name of its column, pairing it with the header label at the
		// same x.
		report.getItemBand().addElement(
				mp.field(null, 0f, 0f, 90f, 11f, field0, "*", new Integer(6),
						Boolean.FALSE, Boolean.FALSE, ElementAlignment.LEFT,
						ElementAlignment.MIDDLE));

		report.getItemBand().addElement(
				mp.field(null, 90f, 0f, 45f, 11f, field1, "*", new Integer(7),
						Boolean.FALSE, Boolean.FALSE, ElementAlignment.CENTER,
						ElementAlignment.MIDDLE));

		report.getItemBand().addElement(
				mp.field(null, 135f, 0f, 55f, 11f, field2, "*", new Integer(5),
						Boolean.FALSE, Boolean.FALSE, ElementAlignment.LEFT,
						ElementAlignment.MIDDLE));


		// ----------------------------- 200 ------------------------------
		report.getItemBand().addElement(
				mp.field(null, 200f, 0f, 40f, 11f, field3, "*", new Integer(7),
						Boolean.FALSE, Boolean.FALSE,
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));

		report.getItemBand().addElement(
				mp.field(null, 240f, 0f, 40f, 11f, field4, "*", new Integer(7),
						Boolean.FALSE, Boolean.FALSE,
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		
		report.getItemBand().addElement(
				mp.field(null, 280f, 0f, 40f, 11f, field5, "*", new Integer(5),
						Boolean.FALSE, Boolean.FALSE,
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));


		report.getItemBand().addElement(
				mp.field(null, 320f, 0f, 40f, 11f, field6, "*", new Integer(7),
						Boolean.FALSE, Boolean.FALSE,
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));

		report.getItemBand().addElement(
				mp.field(null, 360f, 0f, 40f, 11f, field7, "*", new Integer(5),
						Boolean.FALSE, Boolean.FALSE,
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));

		report.getItemBand().addElement(
				mp.field(null, 400f, 0f, 40f, 11f, field8, "*", new Integer(7),
						Boolean.FALSE, Boolean.FALSE,
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));

		report.getItemBand().addElement(
				mp.field(null, 440f, 0f, 40f, 11f, field9, "*", new Integer(5),
						Boolean.FALSE, Boolean.FALSE,
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));

		report.getItemBand().addElement(
				mp.field(null, 480f, 0f, 40f, 11f, field10, "*", new Integer(7),
						Boolean.FALSE, Boolean.FALSE,
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));


		/*
		 * ***** PAGE FOOTER *****
		 */
		String page = res.getString("page");

		// The footer repeats the report name under a rule, on every page.
		report.getPageFooter()
				.addElement(mp.underline(Color.BLACK, 5f, "", 2f));

		report.getPageFooter().addElement(
				mp.label(formName, Color.BLACK, 300f, 12f, 20f, 15f, "", 1,
						null, 7, false, true, ElementAlignment.LEFT,
						ElementAlignment.MIDDLE));
		/*
		 * Some expressions needed to be defined to make
		 * our requirements happen
		 */
		try {
			// If createFunctions throws, the trace is printed and the build goes on without any
			// expressions, including the page function that the footer's page field names.
			report.setExpressions(createFunctions());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// page number
		report.getPageFooter().addElement(
                mp.label(page, Color.BLUE, 50f, 15f, 210f, 25f, "", 1,
                        null, 8, true, true, ElementAlignment.LEFT, ElementAlignment.MIDDLE));

		/*
		 * Page-Field with format "0", right aligned
		 */
		report.getPageFooter().addElement(
                mp.nField(Color.BLUE, 230f, 25f, 25f, 15f, "page", "*", new Integer(8),
                        Boolean.TRUE, Boolean.FALSE, "0", ElementAlignment.RIGHT, ElementAlignment.MIDDLE));

		// getLabel runs again here, so the footer totals match the data at print time, which can
		// differ from the label built into the grid at construction.
		report.getReportFooter().addElement(
				mp.label(getLabel(), Color.BLUE, 450f, 15f, 40f, 20f, "", 2,
						null, 9, true, true, ElementAlignment.RIGHT,
						ElementAlignment.MIDDLE));

		// The caller still has to attach the data; printAction does that right after this returns.
		return report;
	}

	/**
	 * Creates all the necessary report-functions
	 *
	 * @return the report functions
	 */
	private ExpressionCollection createFunctions() throws FunctionInitializeException {
		ExpressionCollection functions = new ExpressionCollection();
		
		// PageFunction for the page number
		PageFunction pf = new PageFunction();
		// This name must match the "page" field name passed to nField in the page footer; renaming
		// only one of them breaks the page number.
		pf.setName("page");
		functions.add(pf);
		
		// TOGGLE elements visibility for area elements
		ElementVisibilitySwitchFunction backgroundTrigger =
                new ElementVisibilitySwitchFunction();
		backgroundTrigger.setName("backgroundTrigger");
		// Alternates the visibility of elements named background from one item band to the next.
		backgroundTrigger.setElement("background");
		functions.add(backgroundTrigger);
		
		return functions;
	}

	/**
	 * Builds the report and shows it in a preview dialog.
	 */
	private void printAction() {


		// Starts the library before any report object is created in this call.
		JFreeReportBoot.getInstance().start();

		JFreeReport report = createReportDefinition();
		// Binds the shared model, whose columns the item fields name.
		report.setData(data);

		try {
			// Create a preview-dialog
			final PreviewDialog preview = new PreviewDialog(report);
			// pack sizes the dialog to its content before it is shown.
			preview.pack();
			preview.setVisible(true);
		} catch (ReportProcessingException e) {
			// A processing failure is only logged, so no preview appears and the user gets no
			// message.
			Log.error("Failed to generate report ", e);
		}

	}
}
