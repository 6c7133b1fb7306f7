/*
 * Shows stocking archive rows in a grid dialog with a totals summary, and turns the same table
 * model into a printable JFreeReport preview. The constructor stores its collaborators and builds
 * a DisplayGrid with the getLabel() summary. It then calls initDialog and attaches printAction to
 * the grid's jButton11. On each click, printAction boots the report engine and calls
 * createReportDefinition. That method lays out header labels and item fields from data.headers 0
 * to 10 and adds footers and functions, after which data is set as the report's data and a
 * PreviewDialog is opened.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid;
import com.torvabex.gxgastro.gui.stores.stocking.StockingArchiveWModel;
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

public class StockingArchiveWList {

	SqlService sql;
	JFrame parent;
	ResourceBundle res;
	MainFrame frm;
	DisplayGrid dg;
	
	/**
	 * A single element factory kept for the object's lifetime; every label, field and underline in
	 * createReportDefinition comes from it.
	 */
	MyPage mp = new MyPage();
	/**
	 * Reassigned on every createReportDefinition call, so it holds only the most recent
	 * definition.
	 */
	JFreeReport report;

	
	/**
	 * Serves as both the grid model and the report data source, so it must supply headers 0 to 10
	 * and rows with cells at columns 5, 7, 9 and 11.
	 */
	public StockingArchiveWModel data=null;
	String query = null;
	String reportName = "";
	
	public StockingArchiveWList ( JFrame parent, SqlService sql, ResourceBundle res, MainFrame frm, StockingArchiveWModel data, String reportName) {
		
		
		this.parent =  parent;
		this.sql = sql;
		this.res = res;
		this.frm = frm;
		this.query = query;
		this.reportName =  reportName;
		this.data = data;
		
		boolean test = false;
		
		// getLabel runs here, before initDialog, so data.tableData and sql.fg must already be
		// usable when the object is constructed.
		dg = new DisplayGrid( parent, sql, res, data, 500, 300, "stockBalancies", frm, getLabel() );
		
		dg.initDialog();
		
		addAction();
		
	}
	
	public void addAction (){
		// Each call registers one more listener, so calling addAction twice would open two
		// previews per click.
		dg.jButton11.addActionListener( new ActionListener(){
			public void actionPerformed(ActionEvent evt) {
				printAction();
			}			
		});
	}
	
	public TableModel getTableModel () {
		return data;
	}
	
	public String getLabel () {
		
		boolean test = false;
		String label = "";
		
		// Each total is taken from a single tableData column by sql.fg.getTotalFrom; testVector
		// checks the same four columns.
		BigDecimal evidP = sql.fg.getTotalFrom(data.tableData, 5, -1);
		BigDecimal misP = sql.fg.getTotalFrom(data.tableData, 7, -1);
		BigDecimal excP = sql.fg.getTotalFrom(data.tableData, 9, -1);
		BigDecimal realP = sql.fg.getTotalFrom(data.tableData, 11, -1);
		// With totals 100, 5, 2 and 97 and sign X, the label reads: evidBalance text, "  100X    /
		// ", deficit text, "  5X  /  ", excess text, "  2X  /  ", real text, "  97X".
		label = label + res.getString( "evidBalance" ) + "  " + evidP + SqlService.currencySign + "    /    " + res.getString( "deficit" ) + "  " + misP + SqlService.currencySign + "  /  "  
		+ res.getString( "excess" ) + "  " + excP + SqlService.currencySign + "  /  " 
		+ res.getString( "real" ) + "  " + realP + SqlService.currencySign;
		
		if ( test )
			testVector();
		
		return label;
	}
	
	// Debug check: prints rows where evidence minus deficit plus excess differs from the real balance
	public void testVector(){
		
		for ( int i=0;i<data.tableData.size(); i++) {
			
			Vector row = (Vector) data.tableData.get (i);
			// Starting from zero means a null cell counts as 0 in the check below.
			BigDecimal evid = new BigDecimal(0.0);
			BigDecimal def = new BigDecimal(0.0);
			BigDecimal exc = new BigDecimal(0.0);
			BigDecimal real = new BigDecimal(0.0);
			
			if (row.get(5)!=null)
				evid = new BigDecimal(row.get(5).toString());
			if (row.get(7)!=null)
				def = new BigDecimal(row.get(7).toString());
			if (row.get(9)!=null)
				exc = new BigDecimal(row.get(9).toString());
			if (row.get(11)!=null)
				real = new BigDecimal(row.get(11).toString());

			// For evid 10, def 2, exc 1 and real 9, the result is 0 and the row is not printed;
			// with real 8 the result is 1 and the row is printed.
			BigDecimal result = evid.subtract(def).add(exc).subtract(real);		
			
			// Comparing doubleValue treats 0.00 and 0 alike, whereas BigDecimal.equals would see
			// them as different because of scale.
			if ( result.doubleValue() != 0 ) {
				
				System.out.println ("... " + result + " - " + row);
				
			}
			
			
		
			row.get(11);
			
		}
	}
	
	/**
	 * Builds a fresh report on each call and stores it in the report field. Column layout here
	 * must match the eleven headers in data.
	 */
	public JFreeReport createReportDefinition() {

		report = new JFreeReport();

		String formName = reportName;
		
		report.setName ( formName );
		report.getPageDefinition();
		report.getProperties ();
		
		// Pages are laid out with the A4 format from the element factory.
		report.setPageDefinition( new SimplePageDefinition (mp.getFormatA4()) );

		report.getPageHeader().addElement( mp.underline ( Color.BLUE, 1, "", 1 ) );
		report.getPageHeader().addElement( mp.underline ( Color.BLACK, 5, "", 2 ));
		report.getPageHeader().addElement( mp.label( formName, Color.BLACK, 450f, 16, 40, 10, "", 2,  null, 14, true, true, ElementAlignment.RIGHT, ElementAlignment.MIDDLE) );
		report.getPageHeader().addElement( mp.underline ( Color.BLACK, 29, "", 2 ));
		
		report.getPageHeader().addElement( mp.underline ( Color.BLUE, 33, "", 1 ) );
		
				
		report.getPageHeader().addElement( mp.underline ( Color.WHITE, 65, "", 1 ) );	
		report.getPageHeader().addElement( mp.underline ( Color.BLACK, 60, "", 1 ) );
				
		
		// Header labels use the same offset and width pairs as the item-band fields below: 0/90,
		// 90/45, 135/55, then 40-wide steps from 200 to 480. Moving one column means changing both
		// bands.
		report.getPageHeader().addElement( mp.label( data.headers[0].name, Color.BLUE, 90, 11, 0, 45, "", 1,  null, 8, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE) );
		report.getPageHeader().addElement( mp.label( data.headers[1].name, Color.BLUE, 45, 11, 90, 45, "", 1, null, 8, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE) );
		report.getPageHeader().addElement( mp.label( data.headers[2].name, Color.BLUE, 55, 11, 135, 45, "", 1,  null, 8, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE) );

		
		
		report.getPageHeader().addElement( mp.label( data.headers[3].name, Color.BLUE, 40, 11, 200, 45, "", 1,  null, 8, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE) );
		report.getPageHeader().addElement( mp.label( data.headers[4].name, Color.BLUE, 40, 11, 240, 45, "", 1,  null, 6, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE) );
		report.getPageHeader().addElement( mp.label( data.headers[5].name, Color.BLUE, 40, 11, 280, 45, "", 1,  null, 6, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE) );
		report.getPageHeader().addElement( mp.label( data.headers[6].name, Color.BLUE, 40, 11, 320, 45, "", 1,  null, 6, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE) );
		report.getPageHeader().addElement( mp.label( data.headers[7].name, Color.BLUE, 40, 11, 360, 45, "", 1,  null, 6, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE) );
		
		report.getPageHeader().addElement( mp.label( data.headers[8].name, Color.BLUE, 40, 11, 400, 45, "", 1,  null, 6, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE) );
		report.getPageHeader().addElement( mp.label( data.headers[9].name, Color.BLUE, 40, 11, 440, 45, "", 1,  null, 6, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE) );
		report.getPageHeader().addElement( mp.label( data.headers[10].name, Color.BLUE, 40, 11, 480, 45, "", 1,  null, 6, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE) );
				
		
		// Each field is bound by name to data.headers[i].name. JFreeReport resolves field names
		// against the TableModel's column names, so these must agree for values to appear.
		report.getItemBand().addElement( mp.field( null, 0, 0, 90, 11, data.headers[0].name, "*", ((Integer) 6),false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE) );
		report.getItemBand().addElement( mp.field( null, 90, 0, 45, 11, data.headers[1].name, "*", ((Integer) 7),false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE) );
		report.getItemBand().addElement( mp.field( null, 135, 0, 55, 11, data.headers[2].name, "*", ((Integer) 5),false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE) );
		
		report.getItemBand().addElement( mp.field( null, 200, 0, 40, 11, data.headers[3].name, "*", ((Integer) 7),false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE) );
		report.getItemBand().addElement( mp.field( null, 240, 0, 40, 11, data.headers[4].name, "*", ((Integer) 7),false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE) );
		report.getItemBand().addElement( mp.field( null, 280, 0, 40, 11, data.headers[5].name, "*", ((Integer) 5),false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE) );
		report.getItemBand().addElement( mp.field( null, 320, 0, 40, 11, data.headers[6].name, "*", ((Integer) 7),false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE) );
		
		report.getItemBand().addElement( mp.field( null, 360, 0, 40, 11, data.headers[7].name, "*", ((Integer) 5),false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE) );
		report.getItemBand().addElement( mp.field( null, 400, 0, 40, 11, data.headers[8].name, "*", ((Integer) 7),false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE) );
		report.getItemBand().addElement( mp.field( null, 440, 0, 40, 11, data.headers[9].name, "*", ((Integer) 5),false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE) );
		report.getItemBand().addElement( mp.field( null, 480, 0, 40, 11, data.headers[10].name, "*", ((Integer) 7),false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE) );

		report.getPageFooter().addElement( mp.underline ( Color.BLACK, 5, "", 2 ));
		report.getPageFooter().addElement( mp.label( formName, Color.BLACK, 300f, 12, 20, 15, "", 1,  null, 7, false, true, ElementAlignment.LEFT, ElementAlignment.MIDDLE) );
		
		// If function setup fails, the stack trace is printed and the report is still built and
		// returned.
		try {
			report.setExpressions( createFunctions() );
		} catch ( Exception ex ) {
			ex.printStackTrace();
		}

		report.getPageFooter().addElement( mp.label( res.getString( "page" ), Color.BLUE, 50f, 15, 210, 25, "", 1,  null, 8, true, true, ElementAlignment.LEFT, ElementAlignment.MIDDLE) );
		// The name "page" links this field to the PageFunction of that name in createFunctions, so
		// renaming one requires renaming the other.
		report.getPageFooter().addElement( mp.nField( Color.BLUE, 230, 25, 25, 15, "page", "*", ((Integer) 8),true, false, "0", ElementAlignment.RIGHT, ElementAlignment.MIDDLE) );

		// getLabel is called again here, so the report footer shows totals from tableData at print
		// time. The grid label was computed once, at construction.
		report.getReportFooter().addElement( mp.label( getLabel(), Color.BLUE, 450f, 15, 40, 20, "", 2,  null, 9, true, true, ElementAlignment.RIGHT, ElementAlignment.MIDDLE) );
		

		return report;
	}

	/**
	 * Returns a page counter named "page" and a visibility switch that targets elements named
	 * "background".
	 */
	private ExpressionCollection createFunctions() throws FunctionInitializeException {

		ExpressionCollection functions = new ExpressionCollection();

		PageFunction pf = new PageFunction();
		pf.setName( "page" );
		functions.add( pf );
		
		ElementVisibilitySwitchFunction backgroundTrigger = new ElementVisibilitySwitchFunction();
		backgroundTrigger.setName( "backgroundTrigger" );
		backgroundTrigger.setElement( "background" );
		functions.add( backgroundTrigger );		
		
		return functions;
	}

	
	private void printAction () {
		
		
		// The library is booted before any report object is created, on every print click.
		JFreeReportBoot.getInstance().start();
		JFreeReport report = createReportDefinition ();
		// The report reads rows directly from the same model the grid uses, with no copy made
		// here.
		report.setData ( data );
		
		try {
			PreviewDialog preview = new PreviewDialog (report);
			preview.pack();
			preview.setVisible(true);
		} catch (ReportProcessingException e) {
			// A failed preview is logged and not rethrown, so the click simply produces no dialog.
			Log.error( "Failed to generate report ", e );
		}
	}
	
	
}
