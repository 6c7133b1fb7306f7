/*
 * Previews a recipe report for one formula, showing gross weight, net weight or both for each
 * ingredient depending on type. Each constructor takes the formula name from element 12 of
 * stif.data and then calls printAction. printAction boots the report engine, builds the definition
 * and opens a preview dialog over data. The quantity constructor runs qLabel first, so a portion
 * count other than 1 is appended to the name before it reaches the report title and header.
 * createReportDefinition lays out the fixed header, two text columns and the footer, and lets
 * brutto, netto or bruttoNetto add the weight columns. It also adds a page-number field fed by the
 * page function.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.formulas.StoreItemsFormula;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;

import java.awt.Color;
import java.math.BigDecimal;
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
 * Kalkulace čistého výrobku ze syrové receptury
 */

@SuppressWarnings("deprecation")
public class FormulaNett {
	public ResourceBundle res = null;

	public SortedResultSetTableModel data = null;

	public String formName = "";

	public StoreItemsFormula stif;

	public int type;

	public MyPage mp = new MyPage();

	public JFreeReport report;
	
	/**
	 * Portion quantity; the default of 1 leaves the name unchanged in qLabel.
	 */
	public BigDecimal q = new BigDecimal(1.0);

	public FormulaNett(StoreItemsFormula stif, SortedResultSetTableModel data, int type) {
		this.stif = stif;
		res = stif.resources;
		this.data = data;
		// The name is element 12 of the formula's data; toString fails with a NullPointerException
		// if that element is null.
		this.formName = stif.data.get(12).toString();
		this.type = type;
		printAction();
	}
	
	public FormulaNett(StoreItemsFormula stif, SortedResultSetTableModel data, int type, BigDecimal q) {
		this.stif = stif;
		res = stif.resources;
		this.data = data;
		this.formName = stif.data.get(12).toString();
		this.type = type;
		this.q = q;
		// qLabel must run before printAction, because createReportDefinition reads formName for
		// the report name and header.
		qLabel();
		printAction();
	}

	private JFreeReport createReportDefinition() {
		// Base Report
		report = new JFreeReport();
		report.setName(res.getString("formulaReport") + " ... " + formName);
		report.getPageDefinition();
		report.getProperties();
		report.setPageDefinition(new SimplePageDefinition(mp.getFormatA4()));

		report.getPageHeader().addElement(mp.underline(Color.BLUE, 1, "", 1));
		report.getPageHeader().addElement(mp.underline(Color.BLACK, 5, "", 2));
		report.getPageHeader().addElement(
				mp.label(res.getString("recept"), Color.BLUE, 200, 16, 20, 10, "", 1, null, 15, true, false,
						ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(
				mp.label(formName, Color.BLACK, 400, 16, 10, 10, "", 2, null, 16, true, true, ElementAlignment.RIGHT,
						ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.underline(Color.BLACK, 29, "", 2));
		report.getPageHeader().addElement(mp.underline(Color.BLUE, 33, "", 1));
		report.getPageHeader().addElement(mp.underline(Color.WHITE, 45, "", 1));
		report.getItemBand().addElement(
				mp.field(null, 0, 0, 200, 15, data.headers[0].name, "*", 10, Boolean.FALSE, Boolean.FALSE,
						ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getItemBand().addElement(
				mp.field(null, 220, 0, 60, 15, data.headers[1].name, "*", 10, Boolean.FALSE, Boolean.FALSE,
						ElementAlignment.CENTER, ElementAlignment.MIDDLE));
		report.getPageFooter().addElement(mp.underline(Color.BLACK, 5, "", 2));
		report.getPageFooter().addElement(
				mp.label(res.getString("formulaReport"), Color.BLACK, 200, 12, 20, 15, "", 1, null, 7, false, true,
						ElementAlignment.LEFT, ElementAlignment.MIDDLE));

		// type picks the weight columns: 1 gives gross (headers[2]), 2 gives net (headers[3]) and
		// 3 gives both. Any other value prints only the two text columns and no mode label in the
		// footer.
		if (type == 1)
			brutto(report);
		if (type == 2)
			netto(report);
		if (type == 3)
			bruttoNetto(report);

		try {
			// The page-number field added below reads the function named page set here. If
			// createFunctions throws, the error is only printed and that field has no function to
			// show.
			report.setExpressions(createFunctions());
		} catch (Exception e) {
			e.printStackTrace();
		}
		report.getPageFooter().addElement(
				mp.label(res.getString("page"), Color.BLUE, 50, 15, 210, 15, "", 1, null, 8, true, true,
						ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getPageFooter().addElement(
				mp.nField(Color.BLUE, 230, 15, 25, 15, "page", "*", 8, Boolean.TRUE, Boolean.FALSE, "0",
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		return report;
	}

	/**
	 * data needs at least three headers; headers[2] is printed with three decimals.
	 */
	private void brutto(JFreeReport report) {
		report.getItemBand().addElement(
				mp.nField(null, 270, 0, 100, 15, data.headers[2].name, "*", 10, Boolean.TRUE, Boolean.FALSE, "0.000",
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		report.getPageFooter().addElement(
				mp.label(res.getString("brutto"), Color.BLACK, 100, 12, 0, 15, "", 2, null, 7, false, true,
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
	}

	/**
	 * Reads headers[3], so data needs at least four headers in this mode.
	 */
	private void netto(JFreeReport report) {
		report.getItemBand().addElement(
				mp.nField(null, 270, 0, 100, 15, data.headers[3].name, "*", 10, Boolean.TRUE, Boolean.FALSE, "0.000",
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		report.getPageFooter().addElement(
				mp.label(res.getString("netWeight"), Color.BLACK, 100, 12, 0, 15, "", 2, null, 7, false, true,
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
	}

	/**
	 * The two weight columns are given 80 instead of the 100 used by the single-column modes, so
	 * both fit side by side.
	 */
	private void bruttoNetto(JFreeReport report) {
		report.getItemBand().addElement(
				mp.nField(null, 270, 0, 80, 15, data.headers[2].name, "*", 10, Boolean.TRUE, Boolean.FALSE, "0.000",
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		report.getItemBand().addElement(
				mp.nField(null, 350, 0, 80, 15, data.headers[3].name, "*", 10, Boolean.TRUE, Boolean.FALSE, "0.000",
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		report.getPageFooter().addElement(
				mp.label(res.getString("bruttoNetto"), Color.BLACK, 100, 12, 0, 15, "", 2, null, 7, false, true,
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
	}

	/**
	 * The report field is rebuilt on every call; a ReportProcessingException from the preview is
	 * only logged, so no dialog appears then.
	 */
	private void printAction() {
		JFreeReportBoot.getInstance().start();
		JFreeReport report = createReportDefinition();
		report.setData(data);
		try {
			PreviewDialog preview = new PreviewDialog(report);
			preview.pack();
			preview.setVisible(true);
		} catch (ReportProcessingException e) {
			Log.error("Failed to generate report ", e);
		}
	}

	private ExpressionCollection createFunctions() throws FunctionInitializeException {
		final ExpressionCollection functions = new ExpressionCollection();
		// The name page must match the field name of the page-number element in the footer.
		final PageFunction pf = new PageFunction();
		pf.setName("page");
		functions.add(pf);
		ElementVisibilitySwitchFunction backgroundTrigger = new ElementVisibilitySwitchFunction();
		backgroundTrigger.setName("backgroundTrigger");
		backgroundTrigger.setElement("background");
		functions.add(backgroundTrigger);
		return functions;
	}
	
	public void qLabel() {
		// if quantity != 1 add to the name of the product quantity
		if (q.doubleValue() != 1) {
			formName = formName + "... (" + res.getString("portions") + ": " + q + ")";
		}
	}

}
