/*
 * Prints a transfer voucher by building a JFreeReport and opening it in a preview dialog, all from
 * the constructor. The constructor gets the voucher head as a vector: index 0 is the voucher id
 * and index 12 is optional free text. getJTable loads the voucher rows by that id and reshapes
 * each one into nine printed columns with a running line number. It also fills colNames, and the
 * page header and item band read those titles by position. The total of the last column becomes
 * the footer text, then printAction builds the report and shows it over the table model.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid;
import com.torvabex.gxgastro.services.FunctionsGastro;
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

public class TransferVoucher {


	SqlService sql;
	JFrame		parent;
	ResourceBundle res;
	MainFrame	frm;
	DisplayGrid	dg;

	JFreeReport report;
	Vector data=null,rowData=null;
	String query=null;
	String reportName="";
	MyPage mp = new MyPage();
	public Vector colNames=new Vector();

	JTable rows=null;
	String sum=null;
	/**
	 * Read once per instance; createReportDefinition prints indices 0 to 3 as the branch block, so
	 * the array needs at least four entries.
	 */
	String[] filial=new Configurator().getFilial();
	/**
	 * Running line number that genVector puts in column 0; getJTable resets it to 1 so numbering
	 * restarts each time rows are loaded.
	 */
	int counter=1;
	/**
	 * Number of lines in the voucher text; createReportDefinition multiplies it by 8 to size the
	 * text box.
	 */
	int linesCount=0;


	public TransferVoucher(JFrame parent,
						   SqlService sql,
						   ResourceBundle res,
						   MainFrame frm,
						   Vector data,
						   String reportName ) {
		boolean test=false;
		this.parent=parent;
		this.sql=sql;
		this.res=res;
		this.frm=frm;
		this.query=query;
		this.reportName=reportName;
		this.data=data;
		// Must run first: it fills rowData and colNames, which the total below and the report
		// definition both depend on.
		rows=getJTable();
		if (test)System.out.println("Vector of head is .... "+data);
		if (test)System.out.println(".....   "+data.get(12));
		rows.getModel();
		// Sums column 8 of the reshaped rows, which is the total price that genVector puts last.
		BigDecimal total=sql.fg.getTotalFrom(rowData, 8,-1);
		total=sql.fg.getBig(total,2);
		// Gives, for example, the localized total label, six dots, the rounded total and the
		// currency sign; this text goes into the report footer.
		this.sum=res.getString("total")+"......"+total+"  "+sql.currencySign;
		printAction();
	}
	/**
	 * Looks up the voucher rows by the id in data.get(0), turns the result set into a vector of
	 * row vectors, and replaces each row with its printed form. The table is then built from
	 * rowData and colNames.
	 */
	public JTable  getJTable() {
		boolean test=false;
		counter=1;


		// Get query
		Integer id = (Integer) data.get(0);
		String query=sql.getRowsOfVoucherWithItemdataQuery(data.get(0));
		ResultSet rs=sql.exeQuery(query);
		rowData=sql.resultSetToVectorVectors(rs,true);
		removeSprangles();
		colNames=genColNames();
		if (test){
			System.out.println("Columnt headers are ..  "+sql.fg.vecToString2(colNames));
			sql.fg.listVector(rowData);
		}

		return new JTable(rowData,colNames);
	}

	/**
	 * Replaces rows in place by index. Because genVector increments counter, three rows after a
	 * reset are numbered 1, 2 and 3 in query order.
	 */
	public void removeSprangles(){
		boolean test=false;
		// number the lines and keep only the printed columns
		for (int i = 0; i < rowData.size(); i++) {
			Vector row = (Vector) rowData.get(i);
			if (test)System.out.println("  "+sql.fg.vecToString2(row));
			rowData.set(i, genVector(row));
			if (test)System.out.println("  "+rowData.get(i));
		}
	}
	/**
	 * Output positions must match genColNames: line number, name, EAN, source store, target store,
	 * quantity at 3 decimals, unit, unit price at 2 decimals, then total price. The source row
	 * must have at least 25 entries.
	 */
	public Vector genVector(Vector o){
		Vector v=new Vector();
		v.add(new Integer(counter++));
		v.add(o.get(14));	// name of item
		v.add(o.get(24));	// EAN
		v.add(o.get(13));	// Source store
		v.add(o.get(12));	// Target store
		v.add(sql.fg.getBig(o.get(5),3)); 	// Quantity
		v.add(o.get(23));	// I_UNIT
		v.add(sql.fg.avgPrice2(o.get(5),o.get(6),2)); // Avg price
		v.add(o.get(6)); 	// Total price
		return v;
	}
	/**
	 * Order and count of nine titles must match genVector. The report reads these titles by index
	 * 0 to 8 for both the header labels and the item-band fields.
	 */
	public Vector genColNames(){
		Vector v=new Vector();
		v.add (res.getString("number"));
		v.add (res.getString("nameItems"));
		v.add (res.getString("EAN"));
		v.add (res.getString("sourceStore"));
		v.add (res.getString("store"));
		v.add (res.getString("quantity"));
		v.add (res.getString("unit"));
		v.add (res.getString("unitPrice"));
		v.add (res.getString("price"));
		return v;
	}

    /**
     * Builds the report: page header with branch info, optional voucher text
     * and column titles, the item band, the page footer and the report footer
     * with the total.
     */
    public JFreeReport createReportDefinition()
    {
		boolean test=false;
		report = new JFreeReport();
		// set the name of the report
		String formName = reportName;
		report.setName(formName);
		// The text is converted with "" + so a null entry still gives a string to count lines in.
		linesCount=FunctionsGastro.getLinesInString(""+data.get(12));

		report.getPageDefinition();
		report.getProperties();
		report.setPageDefinition(new SimplePageDefinition(mp.getFormatA4()));

		report.getPageHeader().addElement(mp.underline(Color.BLUE, 1,"",1));
		report.getPageHeader().addElement(mp.underline(Color.BLACK, 5,"",2));
		report.getPageHeader().addElement(mp.label(formName,      Color.BLACK,520,16, 0,10, "", 	2, null,12, true, true, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.underline(Color.BLACK, 29,"",2));
		report.getPageHeader().addElement(mp.underline(Color.BLUE, 33,"",1));

	// branch info
		int ix=40, iy=55;
		// Branch lines are stacked 18 points apart from (40, 55); the fourth is indented by a
		// further 20.
		report.getPageHeader().addElement(mp.label(filial[0] ,  Color.BLACK,100,11, ix+0,iy+0, "", 1,null,10, true, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(filial[1] ,  Color.BLACK,100,11, ix+0,iy+18, "", 1,null,10, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(filial[2] ,  Color.BLACK,100,11, ix+0,iy+36, "", 1,null,10, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(filial[3] ,  Color.BLACK,100,11, ix+20,iy+54, "", 1,null,10, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		// Ends with ix at 0 as the column index for the title row and iy at 75 as the vertical
		// base for what follows.
		ix=0;iy=100;ix=0;iy=75;


	// voucher text
		if (data.get(12) != null && data.get(12).toString().length()>0){
			if (test) System.out.println("Text part of invoice vill be now printed....");
			mp.imgage();
			int height=linesCount*8;
			report.getPageHeader().addElement(mp.box2(Color.BLACK, 1,height+20,20, iy+50, 15.5f, 15.5f, "Test", (float) 0.8, 3));

			if (test) System.out.println("Text element will be now printed... "+ data.get(12).toString());
			report.getPageHeader().addElement(mp.label(data.get(12)+"", Color.BLACK,300,height, 40, iy+60, "", 	3, null,8, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
			iy=iy+height;
		}else{
			iy=iy-35;
		}
		iy=iy+50;


	// head of line
		report.getPageHeader().addElement(mp.underline(Color.BLACK, iy+37,"",1));
		// ix++ walks colNames 0 to 8 in the same order genVector fills the row, so each title
		// lines up above its field's x position.
		report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(),      Color.BLUE,   30,11,   0,iy+45, "", 1,null,8, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));	//1
		report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(), Color.BLUE,  120,11,  30,iy+45, "", 1,null,8, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));	//2
		report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(),      Color.BLUE,  100,11, 150,iy+45, "", 1,null,8, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));	//3
		report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(),      Color.BLUE,   50,6,  240,iy+45, "", 1,null,6, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));	//4
		report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(),      Color.BLUE,   50,16, 260,iy+45, "", 1,null,6, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));	//5
		report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(),      Color.BLUE,   50,11, 300,iy+45, "", 	 1,null,8, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));	//6
		report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(),      Color.BLUE,   50,11, 350,iy+45, "", 1,null,8, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));	//7
		report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(), Color.BLUE,   50,11, 400,iy+45, "", 1,null,8, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));	//8
		report.getPageHeader().addElement(mp.label(colNames.get(ix++).toString(),      Color.BLUE,   50,11, 450,iy+45, "", 1,null,8, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));	//9
		report.getPageHeader().addElement(mp.underline(Color.WHITE, iy+65,"",1));
		report.getPageHeader().addElement(mp.underline(Color.BLACK, iy+58,"",1));
		// Resets the column index so the item band starts again at title 0.
		ix=0;
	// Body define
		report.getItemBand().addElement(mp.field(null,  0, 0, 30,11, colNames.get(ix++).toString(), "*", new Integer(9),Boolean.FALSE,Boolean.FALSE, ElementAlignment.CENTER, ElementAlignment.MIDDLE));//1
		report.getItemBand().addElement(mp.field(null, 30, 0,120,11, colNames.get(ix++).toString(), "*", new Integer(8),Boolean.FALSE,Boolean.FALSE, ElementAlignment.LEFT, ElementAlignment.MIDDLE));//2
		report.getItemBand().addElement(mp.field(null, 150,0,100,11, colNames.get(ix++).toString(), "*",  new Integer(8),Boolean.FALSE,Boolean.FALSE, ElementAlignment.LEFT, ElementAlignment.MIDDLE));//3
		report.getItemBand().addElement(mp.field(null, 240,0,50,11, colNames.get(ix++).toString(), "*", new Integer(5),Boolean.FALSE,Boolean.FALSE,ElementAlignment.CENTER, ElementAlignment.MIDDLE));//4
		report.getItemBand().addElement(mp.field(null, 260,6,50,11, colNames.get(ix++).toString(), "*", new Integer(5),Boolean.FALSE,Boolean.FALSE,ElementAlignment.CENTER, ElementAlignment.MIDDLE));//5
		report.getItemBand().addElement(mp.field(null, 300,0,50,11, colNames.get(ix++).toString(), "*",  new Integer(9),Boolean.FALSE,Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));//6
		report.getItemBand().addElement(mp.field(null, 352,0,50,11, colNames.get(ix++).toString(), "*",  new Integer(9),Boolean.FALSE,Boolean.FALSE, ElementAlignment.LEFT, ElementAlignment.MIDDLE));//7
		report.getItemBand().addElement(mp.field(null, 400,0,50,11, colNames.get(ix++).toString(), "*",  new Integer(9),Boolean.FALSE,Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));//8
		// Currency signs follow the unit price (x 452) and the total price (x 522); the total
		// field is shifted to x 470 to leave room for the first sign.
		report.getItemBand().addElement(mp.label(SqlService.currencySign,  Color.BLACK,    20,11,452,0, "", 1,null,8, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getItemBand().addElement(mp.field(null, 470,0,50,11, colNames.get(ix++).toString(), "*",  new Integer(9),Boolean.FALSE,Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));//9
		report.getItemBand().addElement(mp.label(SqlService.currencySign,  Color.BLACK,    20,11,522,0, "", 1,null,8, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		// Adds one more narrow field at x 530 that reuses the line-number column title, in a
		// smaller size.
		report.getItemBand().addElement(mp.field(null, 530,0,10,11, colNames.get(0).toString(), "*", new Integer(4),Boolean.FALSE,Boolean.FALSE, ElementAlignment.CENTER, ElementAlignment.MIDDLE));

	//  page footer

		report.getPageFooter().addElement(mp.underline(Color.BLACK, 5,"",2));
		report.getPageFooter().addElement(mp.label(formName,Color.BLACK, 300,12, 20,15, "", 1,null,7, false, true, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		report.getPageFooter().addElement(mp.label(res.getString("page"),            Color.BLUE,    50,15, 210, 25, "", 1,null,8, true, true, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		// Registers the page counter under the name "page"; the footer field below refers to that
		// same name.
		report.addExpression(new PageFunction("page"));
		report.getPageFooter().addElement(mp.nField(Color.BLUE,230,25,25,15,"page", "*", new Integer(8), Boolean.TRUE,Boolean.FALSE,"0",ElementAlignment.RIGHT,ElementAlignment.MIDDLE));

	//  Summary

		report.getReportFooter().addElement(mp.label(sum, Color.BLUE,   490,10, 11, 13, "", 2,null,9, true, true, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));

		report.getReportFooter().addElement(mp.box2(Color.BLACK, 150,15,0,10,  4.5f,  4.5f, "Test", (float) 0.8, 2));

		return report;
    }

	/**
	 * Boots JFreeReport before the definition is built, then uses the table model from getJTable
	 * as the report data.
	 */
	public void printAction(){

		JFreeReportBoot.getInstance().start();

		JFreeReport report = createReportDefinition();
		report.setData(rows.getModel());

		try
		{
			PreviewDialog preview = new PreviewDialog(report);
			preview.pack();
			preview.setVisible(true);
		}
		catch (ReportProcessingException e)
		{
			// If report processing fails, the error is only logged and no preview is shown.
			Log.error("Failed to generate report ", e);
		}
	}
}
