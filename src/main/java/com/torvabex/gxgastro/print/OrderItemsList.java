/*
 * Loads order item rows for the date and time range of a FromToPanel, optionally narrowed by
 * search text and a table id, into a DisplayGrid whose label shows price, discounted and quantity
 * totals; it can also print them through a JFreeReport preview. The constructor first counts the
 * matching rows with countAction: below the configured limit it builds the grid through
 * normDataAction, otherwise hugeDataAction asks whether to export the rows or show them anyway.
 * The search panel, the row model `data`, `tableId` and the last count `num` are shared state that
 * searches, exports and the report all read. A search reloads rows into the same model and
 * recomputes the totals label.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.orders.Orders;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.reservation.TableSelectorDialog;
import com.torvabex.gxgastro.print.exports.ExportOrderList;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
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

public class OrderItemsList {

protected SqlService sql;
protected JFrame parent;
protected ResourceBundle res;
protected MainFrame frm;
protected DisplayGrid dg;
/**
 * Builds the report pieces used by createReportDefinition: the A4 page format, labels, bound
 * fields and underlines.
 */
protected MyPage mp = new MyPage();
protected JFreeReport report;
/**
 * Row model shared by the grid, the totals labels and the report; the totals read row elements 5,
 * 6 and 7, which follow the price, discounted and quantity headers.
 */
protected SortedResultSetTableModel data = null;
protected FromToPanel fp = null;
/**
 * Stays null until normDataAction creates it; countAction and exportToTxt check for null because
 * they can run from the constructor before the panel exists.
 */
protected SearchPanel sp = null;
/**
 * Replaced by the id picked in tableRestrictionAction and used by later searches, counts and
 * exports; getTableModel ignores it and always loads with -1.
 */
protected int tableId = -1; 		// all tables
protected JDialog d = null;
protected Orders ord = null;
protected Dialogs dlg;
/**
 * Supplies the ORDER_ROWS_COUNT limit that countAction compares the row count against.
 */
protected Configurator c = new Configurator();
/**
 * Row count from the last successful countAction; it stays null if the count could not be read,
 * and it is appended to the too-much-data question.
 */
protected Integer num;

public OrderItemsList(JFrame parent,SqlService sql,ResourceBundle res,MainFrame frm,FromToPanel fp,Orders ord) {
//	{{{
	this.sql = sql;
	this.parent = parent;
	this.res = res;
	this.frm=frm;
	this.fp = fp;
	this.ord = ord;
	// Created before any loading; it is hidden once the constructor's work is done, and
	// exportToTxt shows it again for the export.
	dlg = new Dialogs(4,frm.res);
    // With a limit of 5000, a count of 4999 builds the grid directly, while 5000 or more asks the
    // user first; an unreadable count also takes the direct path.
    if ( countAction() )	normDataAction();
    else { 
	System.out.println("Data of order row list are too long ...");
	hugeDataAction();
    }
	dlg.hide();
}
//	}}}

public void normDataAction() {
//	{{{
	data = getTableModel();
	// getTableModel must run first, because getLabel2 sums the rows already in `data` to build the
	// grid's initial label.
	dg = new DisplayGrid(parent,sql,res,data,500,300,"menu",frm,getLabel2());
	// Needs `dg` to exist, since it wires the grid's print button.
	initAction();
	sp = new SearchPanel();
	// Column 1, row 0 with horizontal weight 3 places the search panel beside whatever sits in
	// column 0 of the grid's top panel, stretched in both directions.
	GridBagConstraints gC = new GridBagConstraints(1,0,1,1,3,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,
							new Insets (0,0,0,0),0,0);
	dg.jPanel1.add(sp,gC);
	// Must follow the creation of `sp`; the listeners are attached to the panel's buttons and text
	// field.
	buttonAction();
	dg.initDialog();
	// The result set of the initial load is closed only after initDialog returns.
	sql.closeRes(data.rs);
}
//	}}}

public void hugeDataAction() {
//	{{{
    boolean test = false;
    // Answer indices follow this order: 0 exports, 1 shows the grid anyway, 2 leaves.
    String[] buttons = { res.getString("yes"),res.getString("no"),res.getString("exit") };
	int result = frm.questionDialog(parent,res.getString("dataTooLong")+""+num,
				    res.getString("externalView"),"big_charge.png",buttons,-1,-1);
    if ( test )	System.out.println("Selected ite is ..."+result);
    // Answer 2, or any other value, falls through, so neither the grid nor an export is made.
    switch ( result ) {
	case 0 : 
	    exportToTxt();
	    break;
	case 1 : 
	    normDataAction();
	    break;
    }
    
}
//	}}}

public void exportToTxt() {
//	{{{
	String file = "../../order_rows.txt";
    boolean test = false;
	if ( test ) System.out.println("Export is selected ....");
	String search = "";
	// When reached from the constructor the panel is null, so the export uses an empty search and
	// whatever tableId is set.
	if ( sp != null && sp.jTextField17 != null ) search = sp.jTextField17.getText();
	// Builds the same item query as a search would, so the export covers the rows the grid would
	// show.
	String sqlStr = sql.getAllItemsOfOrder(fp.getFrom(),fp.getTo(),fp.getTimeFrom(),fp.getTimeTo(),search,tableId);
	dlg.hide();
    dlg.show();
    // The export runs on the query string alone, not on the rows loaded in `data`.
    new ExportOrderList(sql,sqlStr,frm,ord);
    if ( test ) System.out.println("Export to file is finished ....");
}
//	}}}

public void  buttonAction() {
//	{{{
	sp.jButton11.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
			searchAction();
		}
	});
	// Table button: the modal selector sets tableId first, then the search runs with that
	// restriction.
	sp.jButton12.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
			tableRestrictionAction();
			searchAction();
		}
	});
	// Opens the order of the selected row in its own window.
	sp.jButton13.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
			orderAction();
		}
	});
	// Enter in the search field runs the same search as the search button.
	sp.jTextField17.addKeyListener(new KeyListener() {
		public void keyTyped(KeyEvent e) {}
		public void keyPressed(KeyEvent e) {
			if ( e.getKeyCode() == KeyEvent.VK_ENTER ) 
			    searchAction();
		}
		public void keyReleased(KeyEvent e) {}
	});
}
//	}}}

public void tableRestrictionAction() {
//	{{{
    boolean test = false;
    // Modal, so show() below blocks until the selector closes, and only then is ts.id read.
    JDialog d = new JDialog(frm,true);
    TableSelectorDialog ts = new TableSelectorDialog(sql,d,frm);
    int x = 800; int y = 600;
    d.getContentPane().add(ts);
    d.setTitle(res.getString("selectTable"));
    frm.maxSize(d);
    d.setDefaultCloseOperation(d.DISPOSE_ON_CLOSE);
    d.show();
    // The chosen id stays in effect for every later search, count and export until it is picked
    // again.
    tableId = ts.id;
    if ( test ) System.out.println("Is selected table"+ts.id);
}
//	}}}

public void orderAction() {
//	{{{
	boolean test = false;
	int sel = dg.jTable1.getSelectedRow();
	// Without a selected row there is no order to open.
	if ( sel == -1 ) return;
	if ( test ) System.out.println("... seting to Order is pressed ..."+data.get(sel));
	JFrame f = new JFrame();
	Vector v = data.getRecord(sel); 
	// Element 1 of the selected record is handed to Orders; this local `ord` shadows the field,
	// which stays unchanged.
	Orders ord = new Orders(f,frm,sql,res,v.get(1));
	f.getContentPane().add(ord);
	f.setJMenuBar(ord.MainMenu);
	frm.maxSize(f);
	f.setState(f.NORMAL);
	f.requestFocus();
	f.show();
}
//	}}}

public void searchAction() {
//	{{{
    boolean test = false;		// count test is in Count Action
    if ( test ) System.out.println("Search button is pressed...");
    dg.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    // Run to refresh `num`; its result is not used here, so a search reloads every matching row
    // whatever the count.
    countAction();
    String sqlStr = sql.getAllItemsOfOrder(fp.getFrom(),fp.getTo(),fp.getTimeFrom(),fp.getTimeTo(),sp.jTextField17.getText(),tableId);
    // Reloads the existing model in place, then fires a data change so the grid repaints; the
    // label below is recomputed from the new rows.
    data.readDataFromResultSet(sqlStr);
    data.fireTableDataChanged();

	dg.jLabel1.setText(getLabel2());
    dg.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
}
//	}}}

public SortedResultSetTableModel getTableModel() {
//	{{{
	ColHeader ch[] = { 
			new ColHeader(  res.getString("date"),      null,				   170 , new CenteredStringRenderer(),     null,false,null,7 ),
			new ColHeader(  res.getString("time"),      null,				    70 , new CenteredStringRenderer(),     null,false,null,8 ),
			new ColHeader(  res.getString("nameItems"), null,	                270 , new CenteredStringRenderer(), 	null,false,null,10),
			new ColHeader(  res.getString("unit"),      null,                                    80 , new CenteredStringRenderer(),      null,false,null,16),
			new ColHeader(  res.getString("EAN"),       null,                                   240 , new CenteredStringRenderer(),      null,false,null,17),
			new ColHeader(  res.getString("price"),     res.getString("userNameToolTip"),       150 , new NumberRenderer(),      null,false,null,29),
			new ColHeader(  res.getString("discounted"),res.getString("userNameToolTip"),       150 , new NumberRenderer(),      null,false,null,31),
			new ColHeader(  res.getString("quantity"),  res.getString("userNameToolTip"),       100 , new NumberRenderer(),             null,false,null,6),
			new ColHeader(  res.getString("employee"),                       null,140 , new CenteredStringRenderer(), null,false,null,24),
			new ColHeader(  res.getString("table"),null,	                140 , new CenteredStringRenderer(), 	  null,false,null,35),
			new ColHeader(  res.getString("room"),null,			140 , new CenteredStringRenderer(), 	  null,false,null,36)
		};
	// Always loads with empty search text and table -1, so the first view shows every item in the
	// date and time range.
	String sqlStr = sql.getAllItemsOfOrder(fp.getFrom(),fp.getTo(),fp.getTimeFrom(),fp.getTimeTo(),"",-1);
	return new SortedResultSetTableModel(sql,sqlStr,ch,SqlService.utf);
}
//	}}}

private String getLabel() {
//	{{{
	BigDecimal origSellPrice = new BigDecimal(0);
	BigDecimal sellPrice = new BigDecimal(0);
	String label = "";
	int size = data.tableData.size();
	for (int i = 0; i < size; i++) {
	     Vector row = (Vector)(data.tableData.get(i));
	     // Each cell is parsed from its toString() form, so a null cell throws
	     // NullPointerException and a non-numeric one throws NumberFormatException.
	     sellPrice = sellPrice.add( (new BigDecimal(row.get(5).toString())).multiply(new BigDecimal(row.get(7).toString())) );
	     origSellPrice = origSellPrice.add( (new BigDecimal(row.get(6).toString())).multiply(new BigDecimal(row.get(7).toString())) );
	}
	origSellPrice = origSellPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
	sellPrice = sellPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
	label += res.getString("totalPrice");
	label += " : ";
	label += sellPrice.toString();
	label += "              ";
	label += res.getString("discounted");
	label += " : ";
	label += origSellPrice.toString();
	return( label );
}
//	}}}

private String getLabel2() {
//	{{{
	BigDecimal origSellPrice = new BigDecimal(0);
	BigDecimal sellPrice = new BigDecimal(0);
	BigDecimal quantity = new BigDecimal(0);
	String label = "";
	// For rows (price 2.50, discounted 2.00, qty 3) and (1.25, 1.25, 2), the totals are
	// 7.50+2.50=10.00, 6.00+2.50=8.50 and quantity 5.00.
	int size = data.tableData.size();
	for (int i = 0; i < size; i++) {
	     Vector row = (Vector)(data.tableData.get(i));
		 sellPrice = sellPrice.add( (new BigDecimal(row.get(5).toString())).multiply(new BigDecimal(row.get(7).toString())) );
		 // origSellPrice sums the discounted column times quantity and is shown under the
		 // "discounted" key, while sellPrice is shown as the total price.
		 origSellPrice = origSellPrice.add( (new BigDecimal(row.get(6).toString())).multiply(new BigDecimal(row.get(7).toString())) );
		 quantity = quantity.add( new BigDecimal(row.get(7).toString()) );
	}
	origSellPrice = origSellPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
	sellPrice = sellPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
	// Quantity is also rounded to two places, so whole counts show as 5.00.
	quantity = quantity.setScale(2, BigDecimal.ROUND_HALF_UP);
	label += res.getString("totalPrice");
	label += " : ";
	label += sellPrice.toString();
	label += "              ";
	label += res.getString("discounted");
	label += " : ";
	label += origSellPrice.toString();
	label += "              ";
	label += res.getString("quantity");
	label += " : ";
	label += quantity.toString();
	return( label );
}
//	}}}

public JFreeReport createReportDefinition() {
//	{{{
	 report = new JFreeReport();				// creating new report
	 // The report title carries the range from the panel, formatted as from date/time - to
	 // date/time.
	 String formName = res.getString("orderList")+"   "+fp.getFromStr()+"/"+fp.getTimeFrom()+" - "+fp.getToStr()+"/"+fp.getTimeTo();
	 report.setName(formName);
	 report.getPageDefinition();
	report.getProperties();
	// Replaces the default page definition with the A4 format supplied by `mp`.
	report.setPageDefinition(new SimplePageDefinition(mp.getFormatA4()));
/////////////////////////////  FAKE  LINES  ////////////////////////
	report.getPageHeader().addElement(mp.underline(Color.BLUE,1,"",1));
    report.getPageHeader().addElement(mp.underline(Color.BLACK,5,"",2));
/////////////// THE HEADER //////////////////
    report.getPageHeader().addElement(
        mp.label(formName,Color.BLACK, 500,16, 10,10, "",2,null,14,true,true,ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.underline(Color.BLACK,29,"",2));
    report.getPageHeader().addElement(mp.underline(Color.BLUE,33,"",1));
    report.getPageHeader().addElement(mp.underline(Color.WHITE,65,"",1));
	report.getPageHeader().addElement(mp.underline(Color.BLACK,60,"",1));
    // Header label x positions and widths match the item fields below, for example date 0+55 ends
    // where time starts at 55, and time 55+45 ends at 100 where the item name starts; change both
    // together.
    report.getPageHeader().addElement(
        mp.label(res.getString("date"),Color.BLUE,55, 11, 0  ,45, "",1,null,8,false,false,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(
        mp.label(res.getString("time"),Color.BLUE,45, 11, 55 ,45, "",1,null,8,false,false,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(
        mp.label(res.getString("nameItems"),Color.BLUE,120, 11, 100,45, "",1,null,8,false,false,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(
        mp.label(res.getString("unit"),Color.BLUE,30, 11,220 ,45, "",1,null,8,false,false,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(
        mp.label(res.getString("EAN"),Color.BLUE,70, 11 ,250,45, "",1,null,8,false,false,ElementAlignment.CENTER,ElementAlignment.MIDDLE) );
    report.getPageHeader().addElement(
        mp.label(res.getString("price"),Color.BLUE,30, 11  ,320,45, "",1,null,6,false,false,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(
        mp.label(res.getString("discounted"),Color.BLUE,30, 11  ,350, 45, "",1,null,6,false,false,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(
        mp.label(res.getString("quantity"),Color.BLUE,25 ,11  ,380, 45, "",1,null,4,false,false,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
	report.getPageHeader().addElement(
        mp.label(res.getString("employee"),Color.BLUE,40, 11 ,405,45, "",1,null,6,false,false,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
	report.getPageHeader().addElement(
        mp.label(res.getString("table"),Color.BLUE,40, 11 ,445,45, "",1,null,6,false,false,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
	report.getPageHeader().addElement(
        mp.label(res.getString("room"),Color.BLUE,40, 11 ,485,45, "",1,null,6,false,false,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
    // Fields bind by data.headers[i].name, so the report columns follow the order of the grid's
    // headers.
    report.getItemBand().addElement(
        mp.field(null,0, 0, 55, 11, data.headers[0].name,"*",new Integer(7),Boolean.FALSE,Boolean.FALSE,ElementAlignment.LEFT,ElementAlignment.MIDDLE));
    report.getItemBand().addElement(
        mp.field(null,55, 0, 45, 11, data.headers[1].name,"*",new Integer(7),Boolean.FALSE,Boolean.FALSE,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
    report.getItemBand().addElement(
        mp.field(null,100, 0, 120, 11, data.headers[2].name,"*",new Integer(7),Boolean.FALSE,Boolean.FALSE,ElementAlignment.LEFT,ElementAlignment.MIDDLE));
    report.getItemBand().addElement(
        mp.field(null,220, 0,30, 11, data.headers[3].name,"*",new Integer(7),Boolean.FALSE,Boolean.FALSE,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
    report.getItemBand().addElement(
		mp.field(null,250, 0,70, 11, data.headers[4].name,"*",new Integer(7),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
	report.getItemBand().addElement(
		mp.field(null,320, 0,30, 11, data.headers[5].name,"*",new Integer(7),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
    report.getItemBand().addElement(
        mp.field(null,350, 0,30, 11, data.headers[6].name,"*",new Integer(7),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
    report.getItemBand().addElement(
        mp.field(null,380, 0,25, 11, data.headers[7].name,"*",new Integer(7),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
	report.getItemBand().addElement(
		mp.field(null,405, 0,40, 11, data.headers[8].name,"*",new Integer(7),Boolean.FALSE,Boolean.FALSE,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
	report.getItemBand().addElement(
		mp.field(null,445,0,40, 11,  data.headers[9].name,"*",new Integer(7),Boolean.FALSE,Boolean.FALSE,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
	report.getItemBand().addElement(
		mp.field(null,485, 0,40, 11, data.headers[10].name,"*",new Integer(7),Boolean.FALSE,Boolean.FALSE,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
/************************* PAGE FOOTER **************************************/
    report.getPageFooter().addElement(mp.underline(Color.BLACK,5,"",2));
    report.getPageFooter().addElement(
        mp.label(res.getString("formulaReport"),Color.BLACK, 200,12, 20,15, "",1,null,7,false,true,ElementAlignment.LEFT,ElementAlignment.MIDDLE));
    // If the functions cannot be created, the stack trace is printed and the report is still built
    // and returned.
    try {
	report.setExpressions (createFunctions());
    } catch (Exception e) {
	e.printStackTrace();
    }
    report.getPageFooter().addElement(
        mp.label(res.getString("page"),Color.BLUE, 50,15, 210,15, "",1,null,8,true,true,ElementAlignment.LEFT,ElementAlignment.MIDDLE));
    // Bound to the function named "page" that createFunctions registers.
    report.getPageFooter().addElement(
        mp.nField(Color.BLUE,230 , 15,25 , 15,"page","*",new Integer(8),Boolean.TRUE,Boolean.FALSE,"0",ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
    // The totals label is computed from the rows loaded when the report is created, so it matches
    // the grid at print time.
    report.getReportFooter().addElement(
        mp.label(getLabel2(), Color.BLUE, 450,15, 0,20, "",2,null,9,true,true,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
	return( report );
    }
//	}}}	

public void initAction() {
//	{{{

	 dg.jButton11.addActionListener(new ActionListener() {
	 public void actionPerformed (ActionEvent evt) {
	  printAction();
	 }
      });
}
//	}}}

 private ExpressionCollection createFunctions() throws FunctionInitializeException{
//	{{{
      ExpressionCollection functions = new ExpressionCollection();
      // The name "page" must match the page footer field that shows the page number.
      PageFunction pf = new PageFunction();
      pf.setName("page");
      functions.add(pf);
      ElementVisibilitySwitchFunction backgroundTrigger = new ElementVisibilitySwitchFunction();
      backgroundTrigger.setName("backgroundTrigger");
      // Switches the visibility of the report element named "background".
      backgroundTrigger.setElement("background");
      functions.add(backgroundTrigger);
      return( functions );
  }
//	}}}

 private void printAction() {
//	{{{
    JFreeReportBoot.getInstance().start();

    JFreeReport report = createReportDefinition();
    // The grid's own model is the report data, so the preview shows the rows of the latest search.
    report.setData(data);
    try {
        PreviewDialog preview = new PreviewDialog(report);
        preview.pack();
        preview.setVisible(true);
    } catch (ReportProcessingException e) {
            // A processing failure is only logged, and no preview appears.
            Log.error("Failed to generate report ", e);
    }
}
//	}}}


private boolean countAction(){	// true when the record count is below the configured limit
//	{{{
    boolean test = false;
    String search = "";
	// The panel is null during the constructor's call, so the first count uses empty search text.
	if ( sp != null && sp.jTextField17 != null ) search = sp.jTextField17.getText();

    if (test) System.out.println("Sql for order count is ... "+sql.getCountOfOrderItems());
    if (test) System.out.println("Condition for count is ... "+sql.getOrderCondition(fp.getFrom(),fp.getTo(),fp.getTimeFrom(),fp.getTimeTo(),search,tableId)); 
    // The count query is concatenated with the same range, search and table condition that the row
    // query uses.
    String query = sql.getCountOfOrderItems()+sql.getOrderCondition(fp.getFrom(),fp.getTo(),fp.getTimeFrom(),fp.getTimeTo(),search,tableId);
    Vector countV    = sql.resultSetToVector(sql.exeQuery(query),true);
	// An unreadable count is treated as below the limit and leaves `num` unchanged.
	if ( countV == null ) {
		System.out.println( "Count of records can not be discovered ..." );
		return( true );
	}
    num = new Integer(countV.get(0).toString());
    int confNum = c.getIntPar(c.ORDER_ROWS_COUNT);
    // Strictly greater: a count equal to the limit returns false and leads the constructor to ask
    // first.
    if ( confNum > num.intValue() ) 	return ( true );        	
    if (test & countV != null ) System.out.println("Count of items of Order is ... "+countV);
    return ( false );
}
//	}}}				

}
