/*
 * Builds a printable stock-count sheet of store items and previews it. Item rows with name, unit,
 * EAN and quantity are loaded into a sortable table model and shown in a DisplayGrid dialog. That
 * dialog's button turns the same model into a JFreeReport layout opened in a preview window. The
 * first constructor uses the SQL service's full query. The second narrows it to the rows selected
 * in a StoreItems table, or to that screen's current condition, and adds two type columns. Both
 * load data, then run setScale, then build the grid, so the grid and the report show the same
 * altered rows.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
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

public class BlindStoreReport {
	
	SqlService sql;
	JFrame parent;
	ResourceBundle res;
	MainFrame frm;
	DisplayGrid dg;
	/**
	 * Layout helper that createReportDefinition uses to build every line, label, field and box on
	 * the page.
	 */
	MyPage mp=new MyPage();
	JFreeReport report;
	/**
	 * The grid and the report share this model: printAction passes it to report.setData, so the
	 * changes setScale makes appear in both.
	 */
	SortedResultSetTableModel data=null;
	StoreItems sti=null;
	boolean grid=false;
	Dialogs dlg=null;

	public BlindStoreReport(JFrame parent,SqlService sql,ResourceBundle res, MainFrame frm){
		this.sql=sql;
		this.parent=parent;
		this.res=res;
		this.frm=frm;
		// The data must be loaded before setScale, which reads data.tableData directly.
		data=getTableModel();
		setScale();
		dg=new DisplayGrid(parent,sql,res,data,500,300,"blindReport",frm,"");
		// initAction reads dg.jButton11, so it has to run after the grid is constructed.
		initAction();
		dg.initDialog();
	}
	
	public BlindStoreReport(JFrame parent,StoreItems sti,boolean grid){
		boolean test=false;
		if(test) System.out.println("Second constructor of blind store report is selected....");
		this.sti=sti;
		this.sql=sti.sql;
		this.parent=parent;
		this.res=sti.resources;
		this.frm=sti.frm;
		this.grid=grid;
		// The dialog is created before the query runs and is hidden as soon as getTableModel2
		// returns.
		dlg=new Dialogs(4,frm.res);
		data=getTableModel2();		
		dlg.hide();
		setScale();
		dg=new DisplayGrid(parent,sql,res,data,500,300,"blindReport",frm,"");
		initAction();
		dg.initDialog();
	}
	
	public SortedResultSetTableModel getTableModel() {

		// The column order fixes the indices used elsewhere: setScale edits name at 0 and quantity
		// at 3, and the report binds headers 0 to 2.
		ColHeader[] ch={
				new ColHeader(res.getString("nameItems"),null,70,new CenteredStringRenderer(),null,false,null,13),
				new ColHeader(res.getString("unit"),null,20,new CenteredStringRenderer(),null,false,null,6),
				new ColHeader(res.getString("EAN"),null,40,new CenteredStringRenderer(),null,false,null,7),
				new ColHeader(res.getString("quantity"),null,25,new NumberRenderer(),null,false,null,21)
		};
		return new SortedResultSetTableModel(sql.storeItemsBlindReport(),ch,sql.utf);	
	}
	
	public SortedResultSetTableModel getTableModel2() {
		boolean test=false;
		// The two extra type columns give six headers, which is the length createReportDefinition
		// checks before placing the type fields.
		ColHeader[] ch={
				new ColHeader(res.getString("nameItems"),null,70,new CenteredStringRenderer(),null,false,null,13),
				new ColHeader(res.getString("unit"),null,20,new CenteredStringRenderer(),null,false,null,6),
				new ColHeader(res.getString("EAN"),null,40,new CenteredStringRenderer(),null,false,null,7),
				new ColHeader(res.getString("quantity"),null,25,new NumberRenderer(),null,false,null,21),
				new ColHeader(res.getString("type"),null,40,new CenteredStringRenderer(),null,false,null,24),
				new ColHeader(res.getString("type")+".",null,40,new CenteredStringRenderer(),null,false,null,25)
		};
		//define condition from where clause to store report
		String adds="";
		if(grid){
			// Reads the ids from column 0 of the rows selected in the StoreItems table and turns
			// them into a list clause appended to the query.
			String items=sql.fg.vecToString(sti.sst.getSelIds(sti.jTable1, 0));
			adds=sql.storeItemsInAdd(items);
			if(test) System.out.println("Ids of selected items are "+items);
		}else{
			String condition=sti.condition;
			// A null condition becomes empty so that the concatenation below never inserts the
			// text "null" into the query.
			if(condition==null) condition="";
			if(test) System.out.println("Query for geting grid is ..."+condition);
			adds=" "+condition;
		}
		String s = sql.storeItemsBlindReport(adds);
		return new SortedResultSetTableModel(sql,s,ch,sql.utf);	
	}
	
	private void setScale(){
		// Rewrites each row in place, so the effect is permanent for this model.
		int size=data.tableData.size();
		for(int i=0;i<size;i++){
			Vector row=(Vector)data.tableData.get(i);
			// Appends a fixed run of dots to every name, giving each row a dotted leader in the
			// grid and on paper.
			row.set(0,row.get(0)+"...........................................................................");
			// Quantities are rounded half-up to three decimals, so 2.34567 becomes 2.346. A null
			// becomes zero so that later rendering always gets a number. Any non-null value must
			// be a BigDecimal or the cast fails.
			if(row.get(3)!=null)
				row.set(3,((BigDecimal)row.get(3)).setScale(3,BigDecimal.ROUND_HALF_UP));
			else
				row.set(3,new BigDecimal(0));
		}
	}
	
	public void initAction(){
		// Every click builds a fresh report definition and preview from the current model.
		dg.jButton11.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				printAction();
			}
		});
	}
	
	public JFreeReport createReportDefinition() {
		report = new JFreeReport();	
		String formName=res.getString("blindReport");
		report.setName(formName);
		report.getPageDefinition();
		report.getProperties();

		// Sets an A4 page.
		report.setPageDefinition(new SimplePageDefinition(mp.getFormatA4()));

		// Create the Header Band
		report.getPageHeader().addElement(mp.underline(Color.blue,1f,"",1));
		report.getPageHeader().addElement(mp.underline(Color.black,5f,"",2));
		report.getPageHeader().addElement(mp.label(formName,Color.black,450,16,40,10,"",2,null,16,true,true,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.underline(Color.black,29f,"",2));
		report.getPageHeader().addElement(mp.underline(Color.blue,33,"",1));
		report.getPageHeader().addElement(mp.underline(Color.white,65,"",1));		
		report.getPageHeader().addElement(mp.underline(Color.black,60f,"",1));		
		// The heading x positions 0, 290 and 350 match the item fields below, so the headings sit
		// over their columns.
		report.getPageHeader().addElement(mp.label(res.getString("nameItems"),Color.blue,220,13,0,45,"",1,null,10,false,false,ElementAlignment.LEFT,ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(res.getString("unit"),Color.blue,60,13,290,45,"",1,null,10,false,false,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
		report.getPageHeader().addElement(mp.label(res.getString("EAN"),Color.blue,80,13,350,45,"",1,null,10,false,false,ElementAlignment.CENTER,ElementAlignment.MIDDLE));

		//Create the Item Band
		report.getItemBand().addElement(mp.field(null,0,0,220,13,data.headers[0].name,"*",new Integer(11),false,false,ElementAlignment.LEFT,ElementAlignment.MIDDLE));
		// No field is placed for the quantity column (index 3), so the sheet prints no stored
		// amount. These two 30-wide boxes fill the space right after the name field, at x 220 and
		// 255.
		report.getItemBand().addElement(mp.box2(Color.magenta,30,11,220,1,(float).5,(float).5,"Test",(float)0.4,1));
		report.getItemBand().addElement(mp.box2(Color.magenta,30,11,255,1,(float).5,(float).5,"Test",(float)0.4,1));
		report.getItemBand().addElement(mp.field(null,290,0,60,13,data.headers[1].name,"*",new Integer(10),false,false,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
		report.getItemBand().addElement(mp.field(null,350,0,80,13,data.headers[2].name,"*",new Integer(10),false,false,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
		// Only the second constructor's six-column model reaches this branch. Its two type values
		// are stacked at y 0 and 6 in 8-point text.
		if(data.headers.length>5){
		report.getItemBand().addElement(mp.field(null,430,0,40,8,data.headers[4].name,"*",new Integer(8),false,false,ElementAlignment.LEFT,ElementAlignment.MIDDLE));
		report.getItemBand().addElement(mp.field(null,430,6,40,8,data.headers[5].name,"*",new Integer(8),false,false,ElementAlignment.LEFT,ElementAlignment.MIDDLE));
		}

		// Create the Footer Band
		report.getPageFooter().addElement(mp.underline(Color.black,5f,"",2));
		// If building the functions fails, the stack trace is printed and the report is still
		// returned.
		try {
			report.setExpressions(createFunctions());
		} catch (Exception e) {			
			e.printStackTrace();
		}

		report.getPageFooter().addElement(mp.label(res.getString("page"),Color.blue,50,15,210,15,"",1,null,8,true,true,ElementAlignment.LEFT, ElementAlignment.MIDDLE));
		// The field name "page" binds to the PageFunction of that name registered in
		// createFunctions, formatted as a whole number.
		report.getPageFooter().addElement(mp.nField(Color.blue,230,15,25,15,"page","*",new Integer(8),true,false,"0",ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
		return report;
	}
	
	private ExpressionCollection createFunctions()  throws FunctionInitializeException {
	    ExpressionCollection functions = new ExpressionCollection();
	    PageFunction pf=new PageFunction();
	    pf.setName("page");
	    functions.add(pf );

	    ElementVisibilitySwitchFunction visSwitch=new ElementVisibilitySwitchFunction();
	    visSwitch.setName("backgroundTrigger");
	    visSwitch.setElement("background");
	    functions.add(visSwitch);
	    
	    return functions;
	 }

	
	private void printAction(){
        // Boots the JFreeReport engine before any report object is built. This runs on every
        // print.
        JFreeReportBoot.getInstance().start();    
        JFreeReport report=createReportDefinition();
        report.setData(data);
        try {
            PreviewDialog preview = new PreviewDialog (report);
            preview.pack();
            preview.setVisible(true);
        } catch (ReportProcessingException e) {
            // On failure the error is only logged and no preview appears.
            Log.error ("Failed to generate report ", e);
        }
	}	
}
