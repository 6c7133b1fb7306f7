/*
 * Builds a JFreeReport definition for formula data and opens it at once in a preview dialog, all
 * from the constructor. The item band prints the first three columns of the supplied table model,
 * the third with three decimals. One group, keyed on the second column, repeats that column in its
 * header. An ItemSumFunction named sum totals the third column within the group, and the group
 * footer shows that total through a field bound to the same name. The page header and footer carry
 * fixed sample labels, lines and boxes built with MyPage helpers.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

import org.jfree.report.ElementAlignment;
import org.jfree.report.Group;
import org.jfree.report.GroupFooter;
import org.jfree.report.GroupHeader;
import org.jfree.report.GroupList;
import org.jfree.report.JFreeReport;
import org.jfree.report.JFreeReportBoot;
import org.jfree.report.ReportProcessingException;
import org.jfree.report.SimplePageDefinition;
import org.jfree.report.TextElement;
import org.jfree.report.elementfactory.LabelElementFactory;
import org.jfree.report.elementfactory.TextFieldElementFactory;
import org.jfree.report.function.ElementVisibilitySwitchFunction;
import org.jfree.report.function.ExpressionCollection;
import org.jfree.report.function.FunctionInitializeException;
import org.jfree.report.function.ItemSumFunction;
import org.jfree.report.modules.gui.base.PreviewDialog;
import org.jfree.report.style.ElementStyleSheet;
import org.jfree.report.util.ReportConfiguration;
import org.jfree.ui.FloatDimension;
import org.jfree.util.Log;

/**
 * Přehled receptur
 */

@SuppressWarnings("deprecation")
public class Formula {

	SortedResultSetTableModel data = null;

	MyPage mp = new MyPage();

	public Formula(SortedResultSetTableModel data) {
		this.data = data;
		// The report engine has to be booted before a report is built or previewed.
		JFreeReportBoot.getInstance().start();
		JFreeReport report = createReportDefinition();
		report.setData(data);
		// A ReportProcessingException during preview is only logged, so the constructor returns
		// normally without showing a report.
		try {
			PreviewDialog preview = new PreviewDialog(report);
			preview.pack();
			preview.setVisible(true);
		} catch (ReportProcessingException e) {
			Log.error("Failed to generate report ", e);
		}

	}

	private JFreeReport createReportDefinition() {
		// Base Report
		JFreeReport report = new JFreeReport();
		report.setName(getDescription());
		report.getPageDefinition();
		report.getProperties();
		report.setPageDefinition(new SimplePageDefinition(mp.getFormatA4()));
		TextElement t0 = LabelElementFactory.createLabelElement("T5", new Rectangle2D.Double(0, 0, 220, 20),
				Color.black, ElementAlignment.LEFT, ElementAlignment.MIDDLE, null, "Tady bude text");
		t0.setBold(true);
		t0.setFontSize(20);
		t0.setItalic(true);
		report.getPageHeader().addElement(t0);
		report.getPageHeader().addElement(mp.underline(null, 20, "Test", 2));
		report.getPageHeader().addElement(mp.underline(Color.BLUE, 23, "Test", 1));
		report.getPageHeader().addElement(mp.box(Color.RED, 14, 14, 0, 2, "Test", 2, 0));
		report.getPageHeader().addElement(mp.box(Color.DARK_GRAY, 14, 14, 5, 2, "Test", 2, 1));
		report.getPageHeader().addElement(mp.box2(Color.MAGENTA, 24, 24, 5, 2, 6, 6, "Test", 1, 2));
		report.getPageHeader().addElement(
				mp.label("Blbost", Color.BLUE, 60, 20, 20, 10, "Test", 2, null, 15, false, false,
						ElementAlignment.CENTER, ElementAlignment.MIDDLE));
		report.getPageFooter().addElement(
				mp.label("Blbost", Color.BLUE, 60, 20, 0, 0, "Test", 2, null, 15, false, false,
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		report.getPageFooter().addElement(mp.underline(Color.RED, 0, "Test", 1));
		// data must have at least three headers, because the header names become the field names
		// read from each row.
		report.getItemBand().addElement(
				mp.field(null, 0, 0, 200, 10, data.headers[0].name, "*", 10, Boolean.FALSE, Boolean.FALSE,
						ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getItemBand().addElement(
				mp.field(null, 220, 0, 60, 10, data.headers[1].name, "*", 10, Boolean.FALSE, Boolean.FALSE,
						ElementAlignment.CENTER, ElementAlignment.MIDDLE));
		report.getItemBand().addElement(
				mp.nField(null, 270, 0, 100, 10, data.headers[2].name, "*", 10, Boolean.TRUE, Boolean.FALSE, "0.000",
						ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		TextFieldElementFactory tfact = new TextFieldElementFactory();
		try {
			// If createFunctions throws, the error is only printed and none of its expressions are
			// set, so the sum field in the group footer has no function behind it.
			report.setExpressions(createFunctions());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		report.setGroups(createGroups());
		return report;
	}

	public Group getUnitGroup() {
		final Group group = new Group();
		group.setName("unit");
		// A new group begins whenever the second column's value changes between consecutive rows,
		// so rows must arrive ordered by that column for each value to form a single group.
		group.addField(data.headers[1].name);
		final GroupHeader header = new GroupHeader();
		// Minimum heights of 29 for the header and 18 for the footer reserve vertical space for
		// the elements placed in each band.
		header.getStyle().setStyleProperty(ElementStyleSheet.MINIMUMSIZE, new FloatDimension(0, 29));
		header.addElement(mp.label("Group", null, 100, 12, 0, 10, "", 1, null, 12, true, false,
				ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		header.addElement(mp.field(null, 220, 12, 60, 10, data.headers[1].name, "*", 10, Boolean.FALSE, Boolean.FALSE,
				ElementAlignment.CENTER, ElementAlignment.MIDDLE));
		header.addElement(mp.underline(null, 25, "Test", 1));
		final GroupFooter footer = new GroupFooter();
		footer.getStyle().setStyleProperty(ElementStyleSheet.MINIMUMSIZE, new FloatDimension(0, 18));
		footer.addElement(mp.underline(null, 0, "Test", 1));
		// Bound to the function named sum, which setGroup("unit") resets at each new group, so
		// this shows a per-group subtotal of the third column.
		footer.addElement(mp.nField(null, 270, 0, 100, 10, "sum", "*", 10, Boolean.TRUE, Boolean.FALSE, "0.000",
				ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		group.setHeader(header);
		group.setFooter(footer);
		return group;
	}

	private GroupList createGroups() {
		final GroupList list = new GroupList();
		list.add(getUnitGroup());
		return list;
	}

	private ExpressionCollection createFunctions() throws FunctionInitializeException {
		final ExpressionCollection functions = new ExpressionCollection();
		final ItemSumFunction sum = new ItemSumFunction();
		sum.setName("sum");
		sum.setField(data.headers[2].name);
		// Must match the name given to the group in getUnitGroup, or the total is not reset per
		// group.
		sum.setGroup("unit");
		functions.add(sum);
		ElementVisibilitySwitchFunction backgroundTrigger = new ElementVisibilitySwitchFunction();
		backgroundTrigger.setName("backgroundTrigger");
		// Toggles the visibility of the element named background from one item row to the next.
		backgroundTrigger.setElement("background");
		functions.add(backgroundTrigger);
		return functions;
	}

	/**
	 * Used as the report name in createReportDefinition.
	 */
	public String getDescription() {
		return "A Very Simple Report";
	}

	/**
	 * Only boots the report engine; no report is built or shown.
	 */
	public static void main(String[] args) {
		JFreeReportBoot.getInstance().start();
	}

}
