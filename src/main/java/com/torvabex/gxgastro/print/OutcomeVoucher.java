/*
 * Builds and previews a printed outcome voucher. The constructor loads the voucher's item rows
 * using the id in element 0 of the voucher row, reshapes each row into eight display columns,
 * totals the price column, loads the customer and opens a report preview. getJTable must run
 * first, because it fills rowData and colNames; the total, the report layout and the report data
 * all read them. Item band fields bind to table columns by the localized column names, so
 * genColNames and genVector must keep the same column order.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTable;

import org.jfree.report.ElementAlignment;
import org.jfree.report.JFreeReport;
import org.jfree.report.JFreeReportBoot;
import org.jfree.report.ReportProcessingException;
import org.jfree.report.SimplePageDefinition;
import org.jfree.report.function.PageFunction;
import org.jfree.report.modules.gui.base.PreviewDialog;
import org.jfree.util.Log;
import org.jfree.report.util.ReportConfiguration;

public  class 
OutcomeVoucher 
{
	SqlService			sql;
	JFrame				parent;
	ResourceBundle		res;
	MainFrame 			frm;
	DisplayGrid 		dg;
	JFreeReport 		report;
	/**
	 * Voucher row passed in: index 0 is the voucher id used for the rows query, and index 3 is the
	 * customer id.
	 */
	Vector 				data  = null;
	/**
	 * Item rows after genVector has reshaped them, eight columns each; this vector is also the
	 * JTable's backing data.
	 */
	Vector				rowData = null;
	String 				query = null;
	String 				reportName = "";   
	MyPage 				mp = new MyPage();
	/**
	 * Localized headers, which are also the JTable column names that the report's item fields bind
	 * to.
	 */
	public  Vector 		colNames = new Vector ();
	JTable 				rows = null;
	String 				sum  = null;
	/**
	 * Read once per instance; the page header reads indexes 0 to 3, so the array needs at least
	 * four entries.
	 */
	String [] 			filial = new Configurator().getFilial();
	public Vector 		customer = null;
	/**
	 * Position number handed out by genVector; getJTable resets it so each table starts at 1.
	 */
	int 				counter = 1;
	int 				linesCount = 0;
	
	
	public  OutcomeVoucher 
	(JFrame parent, SqlService sql, ResourceBundle res, MainFrame frm, Vector data, String reportName)
	{
		boolean test = false;
		this.parent  = parent;
		this.sql     = sql;
		this.res     = res;
		this.frm     = frm;
		this.query   = query;
		this.reportName = reportName;
		this.data    = data;
		// Must come before the total and printAction, because it fills rowData and colNames.
		rows = getJTable();
		rows.getModel();
				
		// Column 7 is the sign-flipped line price built in genVector. The result is scaled with
		// argument 2 and formatted as the total label, six dots, the amount, two spaces and the
		// currency sign.
		BigDecimal total = SqlService.fg.getTotalFrom(rowData, 7, -1);
		total = SqlService.fg.getBig(total, 2);
		sum = res.getString("total") + "......" + total + "  " + SqlService.currencySign;
			
		// Set before printAction because the page header reads customer fields by index.
		this.customer = getCustomer();
				
		// The preview opens from inside the constructor, so creating an instance is what prints
		// the voucher.
		printAction();
				
	}

	
	public Vector getCustomer () 
	{
		boolean 	test = false;
		Vector 		result = new Vector();
		if (test) {System.out.println("Voucher row is " + data);}
		// A null or zero customer id gives 40 empty strings, so the header's index reads still
		// succeed and print blanks.
		if (data.get(3) == null) { return genEmptyCustomer(); }
		if (((Number)data.get(3)).intValue() == 0)  { return genEmptyCustomer(); }
		// Otherwise the customer row is fetched by that id, and the header indexes into the
		// returned vector.
		String query = sql.getConcreteCustomerQuery(data.get(3));
		result = sql.resultSetToVector(sql.exeQuery(query));
		if (test) {System.out.println("customer is .." + sql.fg.vecToString2(result));}
		return result;
	}
	
	public Vector genEmptyCustomer ()
	{
		Vector 	result = new Vector ();
		// Forty entries cover every customer index that the header and getCustomerName read, the
		// highest being 15.
		for (int i = 0; i < 40; i++) { result.add(""); }
		return result;
	}
	
	public JTable getJTable  ()
	{
		boolean test = false;
		// Reset so the position numbers in the printed table restart at 1 on every call.
		counter = 1;
		Integer id = (Integer)data.get(0);
		String query = sql.getRowsOfVoucherWithItemdataQuery(data.get(0));
		ResultSet rs = sql.exeQuery(query);
		// Raw rows; genVector reads their indexes 5, 6, 12, 14, 23 and 24.
		rowData  = sql.resultSetToVectorVectors(rs, true);
		// Replaces each raw row in place with its eight-column form before the JTable is built.
		removeSprangles();
		colNames = genColNames();
		if (test)
		{
			System.out.println("Columnt headers are ..  " + sql.fg.vecToString2(colNames));
			sql.fg.listVector(rowData);
		}
		
		// The JTable wraps rowData and colNames; printAction later binds its model as the report
		// data.
		return new JTable (rowData, colNames);
	}
	
	
	public void removeSprangles ()
	{
		boolean 	test = false;
		for (int i = 0; i < rowData.size(); i++)
		{
			Vector row = (Vector)rowData.get(i);
			if (test) {System.out.println("... ..." + row);}
			if (test) {System.out.println("  " + sql.fg.vecToString2(row));}
			// Setting at the same index keeps the query's row order, so the position numbers
			// follow that order.
			rowData.set(i, genVector(row));
			if (test) {System.out.println("  " + rowData.get(i));}
		}
		
	}
	

	
	public Vector genVector (Vector row)
	{
		Vector result = new Vector();
		// Post-increment: the first row gets 1, the second gets 2, and so on.
		result.add(new Integer(counter++));
		result.add(row.get(14));
		result.add(row.get(24));
		result.add(row.get(12));
		// Quantity from raw index 5, passed with argument 3 and then sign-flipped; a stored
		// negative quantity prints as positive.
		result.add(sql.fg.getBig(row.get(5), 3).negate());
		result.add(row.get(23));
		// Unit price derived from raw quantity (index 5) and raw price (index 6), with argument 2.
		result.add(sql.fg.avgPrice2( row.get(5), row.get(6), 2));
		// The price is parsed from its string form and sign-flipped; this is column 7, which the
		// constructor totals.
		result.add(new BigDecimal (row.get(6).toString()).negate());
		
		return result;
	}
	

	/**
	 * Header i names column i of genVector's output, and the report fields bind by these names, so
	 * the order here must match genVector.
	 */
	public Vector genColNames ()
	{
		Vector result = new Vector();
		result.add(res.getString("number"));
		result.add(res.getString("nameItems"));
		result.add(res.getString("EAN"));
		result.add(res.getString ("store"));
		result.add(res.getString ("quantity"));
		result.add(res.getString ("unit"));
		result.add(res.getString ("unitPrice"));
		result.add(res.getString ("price"));
		
		return result;
	}

	
	/**
	 * Joins indexes 5, 14 and 15, adding two spaces whenever the text built so far is non-empty,
	 * and falls back to index 3 only when all three give an empty string. For example 'A', '', 'B'
	 * becomes 'A', then 'A  ', then 'A    B', because the text is already non-empty at the second
	 * check. The 40-empty-string customer yields an empty name.
	 */
	public String getCustomerName (Vector customerRow)
	{
		String name = "" + customerRow.get(5);
		if (name.length() > 0 ) {name += "  ";  }
		name += customerRow.get(14);
		if (name.length() > 0 ) {name += "  ";  }
		name += customerRow.get(15);
		if (name.length() == 0) {name += customerRow.get(3); } 
		return name;		
	}
	public  JFreeReport createReportDefinition ()
	{
		boolean 	test = false;
		report = new JFreeReport ();
		String formName = reportName;
		report.setName(formName);
		
		report.getPageDefinition();
		report.getProperties();
		// The page is laid out as A4; all coordinates below are on that page.
		report.setPageDefinition (new SimplePageDefinition (mp.getFormatA4()));
		
		report.getPageHeader().addElement(mp.underline(Color.BLUE, 1, "", 1));
		
		report.getPageHeader().addElement(mp.underline(Color.BLACK, 5, "", 2));
		
		report.getPageHeader().addElement(mp.label (formName, Color.BLACK, 520, 16,
				0,  10,  "", 2, null, 12, true, true, ElementAlignment.RIGHT, ElementAlignment.MIDDLE)); 
		
		report.getPageHeader().addElement(mp.underline(Color.BLACK, 29, "", 2));
		
		report.getPageHeader().addElement(mp.underline(Color.BLUE, 33, "", 1));

		// Branch block: four filial lines, 18 units apart, starting at y 55; the fourth line is
		// indented by 20.
		int ix = 40;   int iy = 55;
		report.getPageHeader().addElement(mp.label(filial[0], Color.BLACK, 100, 11, ix+0, iy+0, "", 1, null, 10, true, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(filial[1], Color.BLACK, 100, 11, ix+0, iy+18, "", 1, null, 10, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(filial[2], Color.BLACK, 100, 11, ix+0, iy+36, "", 1, null, 10, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(filial[3], Color.BLACK, 100, 11, ix+20, iy+54, "", 1, null, 10, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		
		// Customer block at x 270. The name sits at x 350, y 58, with indexes 6 and 7 below it;
		// index 8 is right-aligned at x 280 on the same line as index 7.
		ix = 250; iy = 50;
		report.getPageHeader().addElement(mp.box2(Color.BLACK, 250, 65, ix+20, iy+0, 15.5F, 15.5F, "Test", 0.8F, 1));
		report.getPageHeader().addElement(mp.label(res.getString("customer"), Color.BLACK, 100, 11, ix+25, iy+8, "", 1, null, 10, true, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(getCustomerName(customer), Color.BLACK, 170, 11, ix+100, iy+8, "", 1, null, 10, true, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(""+customer.get (6), Color.BLACK, 100, 11, ix+100, iy+26, "", 1, null, 10, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(""+customer.get(7), Color.BLACK, 100, 11,  ix+100, iy+44, "", 1, null, 10, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(""+customer.get (8), Color.BLACK, 65, 11,  ix+30, iy+44, "", 1, null, 10, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		
		// Header labels use the same x positions and widths as the item fields below, so labels
		// and values line up as columns.
		ix = 0;		iy = 100;
		report.getPageHeader().addElement(mp.underline(Color.BLACK, iy + 37, "", 1));
		report.getPageHeader().addElement(mp.label (colNames.get(ix++).toString(), Color.BLUE, 30,      11,     0,  iy + 45, "", 1, null, 8, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(), Color.BLUE,  120,    11,    30,  iy + 45, "", 1, null, 8, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(), Color.BLUE,    100,  11,  150,  iy + 45, "", 1, null, 8, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(), Color.BLUE,   50,     11,  250,  iy + 45, "", 1, null, 8, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(), Color.BLUE,    50,    11,  300,  iy + 45, "", 1, null, 8, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(), Color.BLUE,    50,    11,  350,  iy + 45, "", 1, null, 8, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(), Color.BLUE,   50,     11,  400,  iy + 45, "", 1, null, 8, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(), Color.BLUE,   50, 11,  450,  iy + 45, "", 1, null, 8, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.underline(Color.WHITE, iy + 65, "", 1));
		report.getPageHeader().addElement(mp.underline(Color.BLACK, iy + 58, "", 1));
		// ix restarts at 0, so each field takes the column name at the same index; a field's name
		// must equal a JTable column name to read that column's value.
		ix = 0;
		report.getItemBand().addElement(mp.field(null,   0,   0,  30,   11, colNames.get(ix++).toString(), "*", new Integer(9), Boolean.FALSE, Boolean.FALSE, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
		report.getItemBand().addElement(mp.field(null,   30,  0,  120, 11, colNames.get(ix++).toString(), "*", new Integer(8), Boolean.FALSE, Boolean.FALSE, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getItemBand().addElement(mp.field(null,  150,  0,  100, 11, colNames.get(ix++).toString(), "*", new Integer(8), Boolean.FALSE, Boolean.FALSE, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getItemBand().addElement(mp.field(null, 250,   0,  50, 11, colNames.get(ix++).toString(), "*", new Integer(5), Boolean.FALSE, Boolean.FALSE, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
		report.getItemBand().addElement(mp.field(null, 300,  0,  50, 11, colNames.get(ix++).toString(), "*", new Integer(9), Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		report.getItemBand().addElement(mp.field(null, 352,  0,  50, 11, colNames.get(ix++).toString(), "*", new Integer(9), Boolean.FALSE, Boolean.FALSE, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getItemBand().addElement(mp.field(null,  400,   0,  50, 11, colNames.get(ix++).toString(), "*", new Integer(9), Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		// Currency signs follow the unit price field (ending at x 450) and the price field (ending
		// at x 520).
		report.getItemBand().addElement(mp.label (SqlService.currencySign, Color.BLACK, 20, 11,  452,  0, "", 1, null, 8, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getItemBand().addElement(mp.field(null,   470,  0,  50, 11, colNames.get(ix++).toString(), "*", new Integer(9), Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		report.getItemBand().addElement(mp.label (SqlService.currencySign, Color.BLACK, 20, 11,  522,  0, "", 1, null, 8, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		// Column 0, the position number, printed again at x 530 in a field 10 wide with size 4.
		report.getItemBand().addElement(mp.field(null,  530,  0,  10, 11, colNames.get(0).toString(), "*", new Integer(4), Boolean.FALSE, Boolean.FALSE, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
				
		report.getPageFooter().addElement(mp.underline(Color.BLACK, 5, "", 2));
		report.getPageFooter().addElement(mp.label(formName, Color.BLACK, 300, 12, 20,  15,  "", 1, null, 7, false, true, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getPageFooter().addElement(mp.label(res.getString("page"), Color.BLUE, 50, 15, 210, 25, "", 1, null, 8, true, true, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		// The PageFunction named page supplies the number that the page field on the next line
		// reads by that name.
		report.addExpression(new PageFunction("page"));
		report.getPageFooter().addElement(mp.nField(Color.BLUE, 230, 25, 25, 15, "page", "*", new Integer(8), Boolean.TRUE, Boolean.FALSE, "0", ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		
		// The report footer prints the total text once, after all item rows.
		report.getReportFooter().addElement(mp.label(sum, Color.BLUE, 490, 10, 11,  13, "", 2, null, 9, true, true, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		report.getReportFooter().addElement(mp.box2(Color.BLACK, 150, 15, 0,  10, 4.5F, 4.5F, "Test", 0.8F, 2));

		
		return report;
	}
	
	
	public  void printAction ()
	{
		// The report engine is started before any report object is built.
		JFreeReportBoot.getInstance().start();
		JFreeReport report = createReportDefinition ();
		// The table model is the data source, so each field finds its column by the localized
		// name.
		report.setData(rows.getModel());
		try 
		{
			PreviewDialog preview = new PreviewDialog (report);
			preview.pack();
			preview.setVisible(true);
		} 
		catch (ReportProcessingException e) 
		{
			// On failure the error is logged and no preview appears; the constructor still returns
			// normally.
			Log.error("Failed to generate report ", e);
		}
	}
}
