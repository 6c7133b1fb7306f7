/*
 * Builds a cumulated stock balance for store items over the date range held in the FromToPanel,
 * shows it in a DisplayGrid and prints it as a JFreeReport preview. The constructor fixes the
 * order of work: it picks a query from storeId and selection, loads the rows into a
 * SortedResultSetTableModel, filters and rounds them in setScale, computes grand totals in
 * getLabel, then builds the grid and wires its print button. On print, createReportDefinition lays
 * out a page header, an eleven-field item band, a page footer with per-page value sums and a
 * report footer with the grand totals. The grid and the report share the same table model, so both
 * show the same filtered, rounded rows.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.jfree.report.ElementAlignment;
import org.jfree.report.Group;
import org.jfree.report.GroupFooter;
import org.jfree.report.GroupHeader;
import org.jfree.report.GroupList;
import org.jfree.report.JFreeReport;
import org.jfree.report.JFreeReportBoot;
import org.jfree.report.ReportProcessingException;
import org.jfree.report.SimplePageDefinition;
import org.jfree.report.function.ElementVisibilitySwitchFunction;
import org.jfree.report.function.ExpressionCollection;
import org.jfree.report.function.FunctionInitializeException;
import org.jfree.report.function.ItemSumFunction;
import org.jfree.report.function.PageFunction;
import org.jfree.report.event.PageEventListener;
import org.jfree.report.event.ReportEvent;
import org.jfree.report.modules.gui.base.PreviewDialog;
import org.jfree.report.style.ElementStyleSheet;
import org.jfree.util.Log;
import org.jfree.report.util.ReportConfiguration;
import org.jfree.ui.FloatDimension;

/**
 * All fields are public and filled by the seven-argument constructor; the no-argument constructor
 * leaves everything but mp unset, so si, sql, ft and data must be assigned before any other method
 * runs.
 */
public class CumulatedItemsBalance2{
    public StoreItems si;
    public SqlService sql;
    public JFrame parent;
    public ResourceBundle res;
    public MainFrame frm;
    public DisplayGrid dg;
    /**
     * Layout helper that supplies the A4 page format and the lines, labels and fields placed by
     * createReportDefinition.
     */
    public MyPage mp = new MyPage();
    public JFreeReport report;
    /**
     * Rows shown in the grid and fed to the report; setScale edits its tableData in place,
     * removing and replacing cells.
     */
    public SortedResultSetTableModel data = null;
    public FromToPanel ft;
    /**
     * Null selects the all-store query in getQueryString(); any other value selects the one-store
     * query built by getQueryString(Object).
     */
    public Object storeId = null;
    /**
     * When true, setScale drops every row whose eight numeric columns are all zero.
     */
    public boolean nonZero = false;
    /**
     * When true, the query is limited to the ids selected in column 0 of si.jTable1; when false,
     * si.condition is used instead.
     */
    public boolean selection = false;
    public JDialog dlg;
    public JDialog dlg1;
    public Dialogs dlg2 = null;

    
    public CumulatedItemsBalance2(){
        
    }

    /**
     * sql and res are read from si, so si must not be null, and storeId, selection and ft must be
     * set before getTableModel runs the query.
     */
    public CumulatedItemsBalance2(JFrame par, StoreItems si, FromToPanel ft, MainFrame frmM, Object storeId,
    		boolean nonZero, boolean selection) {
	this.si = si;
	sql = si.sql;
	parent = par;
	res = si.resources;
	frm = frmM;
	this.ft = ft;
	this.storeId = storeId;
	this.nonZero = nonZero;
	this.selection = selection;
	dlg2 = new Dialogs(4,res);
	// Runs the database query now, on the calling thread, and keeps the result for both grid and
	// report.
	data = getTableModel();
	// Must come before getLabel on the next line so the totals sum the filtered, rounded rows; for
	// example two values of 2.5 become 3 and 3, giving a total of 6 instead of 5.
	setScale();
	// The grid receives the table model and the totals text produced by getLabel.
	dg = new DisplayGrid(parent,sql,res,data,500,300,"cumulatedBalancies",frm,getLabel());
	// Needs dg, so it can only follow the grid's construction.
	initAction();
	// The Dialogs instance made before the query is hidden once the grid exists.
	dlg2.hide();
	dg.initDialog();
    }
    
    /**
     * Each click on jButton11 calls printAction, which builds a fresh report from the current rows
     * in data.
     */
    public void initAction(){
        dg.jButton11.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
		printAction();
            }
        });
    }
    
    /**
     * Asks sql for the id-list balance query for the selected items and the current date range,
     * like the selection branch of getQueryString.
     */
    public void prepareData(){
	int[] rows = si.jTable1.getSelectedRows();
	sql.fg.vecToString(sql.fg.intToVec(rows));
	String items = sql.fg.vecToString(sql.fg.intToVec(rows));
	// The items string used comes from si.sst.getSelIds on column 0 of si.jTable1, replacing the
	// values built from raw row indexes above it.
	items = sql.fg.vecToString(si.sst.getSelIds(si.jTable1,0));
	// Both dates are converted to strings by dateToUSString2 before they are placed into the SQL
	// text.
	String from = sql.dateToUSString2(ft.getFrom());
        String to = sql.dateToUSString2(ft.getTo());
	sql.cumulatedItemsBalancies3(items,from,to);
    }
    
    /**
     * Chooses the all-store query in three cases: selection with more than 1500 ids uses
     * si.condition, selection with up to 1500 ids uses the id list, and no selection uses
     * si.condition.
     */
    public String getQueryString(){
        String from = sql.dateToUSString2(ft.getFrom());
        String to = sql.dateToUSString2(ft.getTo());
        String query = null;
        System.out.println("Selection is ..."+selection);
        if(selection){
	    Vector ids = si.sst.getSelIds(si.jTable1,0);
	    // very large selections use the list condition instead of an id list
	    if(ids.size()>1500){
		return sql.cumulatedItemsBalancies4(si.condition,from,to);
	    }else{
                String items = sql.fg.vecToString(ids);
                query = sql.cumulatedItemsBalancies3(items,from,to);
                return query;
	    }
        }else{
            return sql.cumulatedItemsBalancies4(si.condition,from,to);
        }
    }
    
    /**
     * One-store variant; unlike getQueryString(), the selection branch has no size limit and
     * always passes the full id list.
     */
    public String getQueryString(Object storeId){
        String from = sql.dateToUSString2(ft.getFrom());
        String to = sql.dateToUSString2(ft.getTo());
        String query = null;
        if(selection){
            String items = sql.fg.vecToString(si.sst.getSelIds(si.jTable1,0));
            query = sql.oneStoreItemBalance(items,from,to,storeId);
            return query;
        }else{
	    // si.condition is appended directly after the query text, so it must be an SQL fragment
	    // that can follow it; a null condition counts as empty and leaves the base query
	    // unchanged.
	    String condition = si.condition;
	    if(condition == null)condition = "";
            query = sql.oneStoreItemBalance(from,to,storeId)+condition;
            return query;
        }
    }
    
    public void prepareData2(){
        
    }
    
    /**
     * Both branches build the same eleven column headers and differ only in the query. Positions 3
     * to 10 alternate quantity and currency value for beginning balance, income, issue and end
     * balance, which is the layout setScale and getLabel rely on.
     */
    public SortedResultSetTableModel getTableModel(){
        if(storeId == null){
            ColHeader[] ch = {
                new ColHeader(res.getString("nameItems"),null,70,new CenteredStringRenderer(),null,false,null,13),
                new ColHeader(res.getString("unit"),null,20,new CenteredStringRenderer(),null,false,null,6),
                new ColHeader(res.getString("EAN"),null,40,new CenteredStringRenderer(),null,false,null,7),
                new ColHeader(res.getString("begBalance"),null,40,new NumberRenderer(),null,false,null,21),
                new ColHeader(res.getString("begBalance")+" "+SqlService.currencySign,null,40,new NumberRenderer(),null,false,null,22),
                new ColHeader(res.getString("income"),null,40,new NumberRenderer(),null,false,null,23),
                new ColHeader(res.getString("income")+" "+SqlService.currencySign,null,40,new NumberRenderer(),null,false,null,24),
                new ColHeader(res.getString("issue"),null,40,new NumberRenderer(),null,false,null,25),
                new ColHeader(res.getString("issue")+" "+SqlService.currencySign,null,40,new NumberRenderer(),null,false,null,26),
                new ColHeader(res.getString("endOfEra"),null,40,new NumberRenderer(),null,false,null,27),
                new ColHeader(res.getString("endOfEra")+" "+SqlService.currencySign,null,40,new NumberRenderer(),null,false,null,28),
                };
            String query = getQueryString();
            // The model is built from the query string, the headers and SqlService.utf, and its
            // rows are read by index in setScale.
            return new SortedResultSetTableModel(sql,query,ch,SqlService.utf);
        }else{
                    ColHeader[] ch = {
                            new ColHeader(res.getString("nameItems"),null,70,new CenteredStringRenderer(),null,false,null,13),
                            new ColHeader(res.getString("unit"),null,20,new CenteredStringRenderer(),null,false,null,6),
                            new ColHeader(res.getString("EAN"),null,40,new CenteredStringRenderer(),null,false,null,7),
                            new ColHeader(res.getString("begBalance"),null,40,new NumberRenderer(),null,false,null,21),
                            new ColHeader(res.getString("begBalance")+" "+SqlService.currencySign,null,40,new NumberRenderer(),null,false,null,22),
                            new ColHeader(res.getString("income"),null,40,new NumberRenderer(),null,false,null,23),
                            new ColHeader(res.getString("income")+" "+SqlService.currencySign,null,40,new NumberRenderer(),null,false,null,24),
                            new ColHeader(res.getString("issue"),null,40,new NumberRenderer(),null,false,null,25),
                            new ColHeader(res.getString("issue")+" "+SqlService.currencySign,null,40,new NumberRenderer(),null,false,null,26),
                            new ColHeader(res.getString("endOfEra"),null,40,new NumberRenderer(),null,false,null,27),
                            new ColHeader(res.getString("endOfEra")+" "+SqlService.currencySign,null,40,new NumberRenderer(),null,false,null,28),
                            };
                    String query = getQueryString(storeId);
                    return new SortedResultSetTableModel(sql,query,ch,SqlService.utf);
        }
    }
    
    /**
     * Visits each row, reads columns 3 to 10 through toString into BigDecimal and then double, and
     * uses those only for the all-zero test. The later casts require those cells to already be
     * BigDecimal, and a null cell fails at toString.
     */
    public void setScale(){
        for(int i=0;i<data.tableData.size();i++){
                Vector row = (Vector)data.tableData.get(i);
                double begPrice = (new BigDecimal(row.get(4).toString())).doubleValue();
                double incPrice = (new BigDecimal(row.get(6).toString())).doubleValue();
                double issPrice = (new BigDecimal(row.get(8).toString())).doubleValue();
                double endPrice = (new BigDecimal(row.get(10).toString())).doubleValue();
                double begQ = (new BigDecimal(row.get(3).toString())).doubleValue();
                double incQ = (new BigDecimal(row.get(5).toString())).doubleValue();
                double issQ = (new BigDecimal(row.get(7).toString())).doubleValue();
                double endQ = (new BigDecimal(row.get(9).toString())).doubleValue();
                if(nonZero){
                    if(begPrice == 0.0 && incPrice == 0.0 && issPrice == 0.0 && endPrice == 0.0 && begQ == 0.0 && incQ == 0.0 && issQ == 0.0 && endQ == 0.0){
                        // The post-decrement makes the loop revisit index i, because remove shifts
                        // the next row into that slot; without it every row after a removed row
                        // would be skipped.
                        data.tableData.remove(i--);
                    }else{
                        // Quantities in odd columns keep two decimals and values in even columns
                        // are rounded to whole units, both half-up; for example 1.005 becomes 1.01
                        // and 12.5 becomes 13.
                        row.set(3,((BigDecimal)row.get(3)).setScale(2,BigDecimal.ROUND_HALF_UP));
                        row.set(4,((BigDecimal)row.get(4)).setScale(0,BigDecimal.ROUND_HALF_UP));
                        row.set(5,((BigDecimal)row.get(5)).setScale(2,BigDecimal.ROUND_HALF_UP));
                        row.set(6,((BigDecimal)row.get(6)).setScale(0,BigDecimal.ROUND_HALF_UP));
                        row.set(7,((BigDecimal)row.get(7)).setScale(2,BigDecimal.ROUND_HALF_UP));
                        row.set(8,((BigDecimal)row.get(8)).setScale(0,BigDecimal.ROUND_HALF_UP));
                        row.set(9,((BigDecimal)row.get(9)).setScale(2,BigDecimal.ROUND_HALF_UP));
                        row.set(10,((BigDecimal)row.get(10)).setScale(0,BigDecimal.ROUND_HALF_UP));
                    }
                }else{
                    // Without nonZero, every row is kept and only rounded, with the same scales as
                    // the filtered branch.
                    row.set(3,((BigDecimal)row.get(3)).setScale(2,BigDecimal.ROUND_HALF_UP));
                    row.set(4,((BigDecimal)row.get(4)).setScale(0,BigDecimal.ROUND_HALF_UP));
                    row.set(5,((BigDecimal)row.get(5)).setScale(2,BigDecimal.ROUND_HALF_UP));
                    row.set(6,((BigDecimal)row.get(6)).setScale(0,BigDecimal.ROUND_HALF_UP));
                    row.set(7,((BigDecimal)row.get(7)).setScale(2,BigDecimal.ROUND_HALF_UP));
                    row.set(8,((BigDecimal)row.get(8)).setScale(0,BigDecimal.ROUND_HALF_UP));
                    row.set(9,((BigDecimal)row.get(9)).setScale(2,BigDecimal.ROUND_HALF_UP));
                    row.set(10,((BigDecimal)row.get(10)).setScale(0,BigDecimal.ROUND_HALF_UP));
                }
            }
    }
    
    /**
     * Sums the value columns 4, 6, 8 and 10 over the current rows, rounds each total half-up to a
     * whole number and joins them as caption, colon and bracketed total. An empty table gives four
     * zero totals.
     */
    public String getLabel(){
        BigDecimal begPrice = new BigDecimal(0.0);
        BigDecimal incPrice = new BigDecimal(0.0);
        BigDecimal issPrice = new BigDecimal(0.0);
        BigDecimal endPrice = new BigDecimal(0.0);
        String label = "";
        // The row count is read once before the loop; this is enough because the loop only reads
        // rows.
        for(int i=0,ii=data.tableData.size();i<ii;i++){
            Vector row = (Vector)data.tableData.get(i);
            begPrice = begPrice.add(new BigDecimal(row.get(4).toString()));
            incPrice = incPrice.add(new BigDecimal(row.get(6).toString()));
            issPrice = issPrice.add(new BigDecimal(row.get(8).toString()));
            endPrice = endPrice.add(new BigDecimal(row.get(10).toString()));
        }
        // After setScale the values are already whole, so this rounding only changes totals when
        // setScale has not run on the rows.
        begPrice = begPrice.setScale(0,BigDecimal.ROUND_HALF_UP);
        incPrice = incPrice.setScale(0,BigDecimal.ROUND_HALF_UP);
        issPrice = issPrice.setScale(0,BigDecimal.ROUND_HALF_UP);
        endPrice = endPrice.setScale(0,BigDecimal.ROUND_HALF_UP);
        label += res.getString("begBalance");
        label += ":";
        label += "    ( "+begPrice.toString()+" )      ";
        
        label += res.getString("income");
        label += ":";
        label += "    ( "+incPrice.toString()+" )      ";
        
        label += res.getString("issue");
        label += ":";
        label += "    ( "+issPrice.toString()+" )      ";
        
        label += res.getString("endOfEra");
        label += ":";
        label += "    ( "+endPrice.toString()+" )      ";
        return label;
    }
    
    /**
     * Builds a new report on each call and also stores it in the report field. The title joins the
     * resource caption with the from and to dates in their toString form.
     */
    public JFreeReport createReportDefinition(){
	
           System.out.println("Test....");
            report = new JFreeReport();
            String formName = res.getString("cumulatedBalancies")+" "+ft.getFrom()+" "+ft.getTo();
            report.setName(formName);
            report.getPageDefinition();
            report.getProperties();
            report.setPageDefinition(new SimplePageDefinition(mp.getFormatA4()));
            
            // The numbers passed to mp.underline and mp.label position each element on the page
            // header; lines and the title sit above the column captions placed at y 45.
            report.getPageHeader().addElement(mp.underline(Color.BLUE,1.f,"",1f));
            
            report.getPageHeader().addElement(mp.underline(Color.BLACK,5.f,"",2f));
            
            report.getPageHeader().addElement(mp.label(formName,Color.BLACK,400f,16f,10f,10f,"",2,null,16,true,true,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));

            report.getPageHeader().addElement(mp.underline(Color.BLACK,29.f,"",2f));
            
            report.getPageHeader().addElement(mp.underline(Color.BLUE,33.f,"",1f));
	    
	    report.getPageHeader().addElement(mp.underline(Color.WHITE,65.f,"",1f));
            
            report.getPageHeader().addElement(mp.underline(Color.BLACK,60.f,"",1f));
            
            report.getPageHeader().addElement(mp.label(res.getString("nameItems"),Color.BLUE,120,11,0,45,"",1, null,8,false,false,ElementAlignment.LEFT,ElementAlignment.MIDDLE));
            
            report.getPageHeader().addElement(mp.label(res.getString("unit"),Color.BLUE,60,11,120,45,"",1, null,8,false,false,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
            
            report.getPageHeader().addElement(mp.label(res.getString("EAN"),Color.BLUE,80,11,180,45,"",1, null,8,false,false,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
            
            // Only the four quantity columns get captions here, at x 230, 310, 360 and 460; the
            // value columns below them carry no caption of their own.
            report.getPageHeader().addElement(mp.label(res.getString("begBalance"),Color.BLUE,50,11,230,45,"",1, null,6,false,false,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
            
            report.getPageHeader().addElement(mp.label(res.getString("income"),Color.BLUE,50,11,310,45,"",1, null,6,false,false,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
            
            report.getPageHeader().addElement(mp.label(res.getString("issue"),Color.BLUE,50,11,360,45,"",1, null,6,false,false,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
            
            report.getPageHeader().addElement(mp.label(res.getString("endOfEra"),Color.BLUE,50,11,460,45,"",1, null,6,false,false,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
            
            // Each item field is bound by the header name of data.headers, so the report reads its
            // columns by the same text the grid shows, and any change to ColHeader names must keep
            // the two in step.
            report.getItemBand().addElement(mp.field(null,0,0,120,9,data.headers[0].name,"*",new Integer(6),Boolean.FALSE,Boolean.FALSE,ElementAlignment.LEFT,ElementAlignment.MIDDLE));
		
		report.getItemBand().addElement(mp.field(null,120,0,60,9,data.headers[1].name,"*",new Integer(6),Boolean.FALSE,Boolean.FALSE,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
		
		report.getItemBand().addElement(mp.field(null,150,0,70,9,data.headers[2].name,"*",new Integer(6),Boolean.FALSE,Boolean.FALSE,ElementAlignment.CENTER,ElementAlignment.MIDDLE));
		
		report.getItemBand().addElement(mp.field(null,220,0,30,9,data.headers[3].name,"*",new Integer(7),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
		
		report.getItemBand().addElement(mp.field(null,250,0,30,9,data.headers[4].name,"*",new Integer(6),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
                
                report.getItemBand().addElement(mp.field(null,290,0,30,9,data.headers[5].name,"*",new Integer(7),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
                
                report.getItemBand().addElement(mp.field(null,320,0,30,9,data.headers[6].name,"*",new Integer(6),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
                
                report.getItemBand().addElement(mp.field(null,370,0,30,9,data.headers[7].name,"*",new Integer(7),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
                
                report.getItemBand().addElement(mp.field(null,400,0,30,9,data.headers[8].name,"*",new Integer(6),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
                
                report.getItemBand().addElement(mp.field(null,450,0,30,9,data.headers[9].name,"*",new Integer(7),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
                
                report.getItemBand().addElement(mp.field(null,490,0,30,9,data.headers[10].name,"*",new Integer(6),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
                
                report.getPageFooter().addElement(mp.underline(Color.BLACK,5.f,"",2f));
                
		try{
		    // If creating the functions fails, the stack trace is printed and the report is still
		    // returned, but the page number and per-page sum fields then have no expression
		    // feeding them.
		    report.setExpressions(createFunctions());
		}catch(Exception e){e.printStackTrace();}
                
                // These footer fields read the expressions named sumBeg, sumInc, sumIss and
                // sumEnd, at x 250, 320, 400 and 490, the same positions as the value columns in
                // the item band.
                report.getPageFooter().addElement(mp.field(null,250,10,30,9,"sumBeg","*",new Integer(6),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
                
                report.getPageFooter().addElement(mp.field(null,320,10,30,9,"sumInc","*",new Integer(6),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
                
                report.getPageFooter().addElement(mp.field(null,400,10,30,9,"sumIss","*",new Integer(6),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
                
                report.getPageFooter().addElement(mp.field(null,490,10,30,9,"sumEnd","*",new Integer(6),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
		
		report.getPageFooter().addElement(mp.label(res.getString("page"),Color.BLUE,50,15,210,15,"",1, null,8,true,true,ElementAlignment.LEFT,ElementAlignment.MIDDLE));
		
		// Shows the value of the "page" expression with the number format "0".
		report.getPageFooter().addElement(mp.nField(Color.BLUE,230,15,25,15,"page","*",new Integer(8),Boolean.TRUE,Boolean.FALSE,"0",ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
		
		// The report footer repeats the grand totals from getLabel, computed at build time over
		// all rows, while the page footer shows only that page's sums.
		report.getReportFooter().addElement(mp.label(getLabel(),Color.BLUE,500,15,0,20,"",2, null,7,true,true,ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
            
            return report;
    }
    
    /**
     * Registers a page counter named "page", four page-reset sums over value columns 4, 6, 8 and
     * 10, and a visibility switch; the names given here are the ones the footer fields read.
     */
    private ExpressionCollection createFunctions() throws FunctionInitializeException{
	ExpressionCollection functions = new ExpressionCollection();
	PageFunction pf = new PageFunction();
	pf.setName("page");
	functions.add(pf);
	
        PageItemSumFunction sumBeg = new PageItemSumFunction();
	sumBeg.setName("sumBeg");
	// Sums are bound by header name, so they follow the same column text as the item band fields.
	sumBeg.setField(data.headers[4].name);
	sumBeg.setGroup("page");
	functions.add(sumBeg);
        
        PageItemSumFunction sumInc = new PageItemSumFunction();
	sumInc.setName("sumInc");
	sumInc.setField(data.headers[6].name);
	sumInc.setGroup("page");
	functions.add(sumInc);
	
	PageItemSumFunction sumIss = new PageItemSumFunction();
	sumIss.setName("sumIss");
	sumIss.setField(data.headers[8].name);
	sumIss.setGroup("page");
	functions.add(sumIss);
	
	PageItemSumFunction sumEnd = new PageItemSumFunction();
	sumEnd.setName("sumEnd");
	sumEnd.setField(data.headers[10].name);
	sumEnd.setGroup("page");
	functions.add(sumEnd);
	
	// Switches the visibility of the element named "background" in the report.
	ElementVisibilitySwitchFunction backgroundTrigger = new ElementVisibilitySwitchFunction();
	backgroundTrigger.setName("backgroundTrigger");
	backgroundTrigger.setElement("background");
	functions.add(backgroundTrigger);
	
	return functions;
    }
    
    /**
     * Builds a group named "Page" keyed on the "page" field, with minimum heights of 29 for the
     * header and 18 for the footer. The footer carries a red line and the sumBeg value formatted
     * as "0.000".
     */
    public Group getUnitGroup(){
        Group group = new Group();
		group.setName("Page");
		group.addField("page");
		GroupHeader header = new GroupHeader();
		header.getStyle().setStyleProperty(ElementStyleSheet.MINIMUMSIZE, new FloatDimension(0.0f, 29.0f));
		GroupFooter footer = new GroupFooter();
		footer.getStyle().setStyleProperty(ElementStyleSheet.MINIMUMSIZE, new FloatDimension(0.0f, 18.0f));
                footer.addElement(mp.underline(Color.RED,0,"Test",2f));
                footer.addElement(mp.nField(null,270,12,100,10,"sumBeg","*",new Integer(10),Boolean.TRUE,Boolean.FALSE,"0.000",ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
		group.setHeader(header);
		group.setFooter(footer);
 		return group;
    }
    
    /**
     * Wraps the single page group in a GroupList.
     */
    private GroupList createGroups(){
		GroupList list = new GroupList();
		list.add(getUnitGroup());
		return list;
    }
    
    /**
     * Starts the JFreeReport engine before the report is defined, then binds the shared table
     * model, so rows removed by setScale are absent from the print as well.
     */
    private void printAction(){
	JFreeReportBoot.getInstance().start();
	JFreeReport report = createReportDefinition();
        report.setData(data);
	try{
	    PreviewDialog preview = new PreviewDialog (report);
	    preview.pack();
	    preview.setVisible(true);
	}
	catch (ReportProcessingException e){
	    // A processing failure is logged and no preview is shown.
	    Log.error("Failed to generate report ", e);
	}
    }
    
    
    /** An item sum that starts again from zero on each page. */
    private static class PageItemSumFunction extends ItemSumFunction implements PageEventListener {
	/**
	 * Reusing reportInitialized clears the running sum at each page start, so the footer shows
	 * only that page's rows; for example values 10 and 20 on page one and 5 on page two give
	 * footer sums of 30 and 5.
	 */
	public void pageStarted(ReportEvent event) { reportInitialized(event); }
	/**
	 * Finishing, cancelling or rolling back a page leaves the running sum as it is.
	 */
	public void pageFinished(ReportEvent event) {}
	public void pageCanceled(ReportEvent event) {}
	public void pageRolledBack(ReportEvent event) {}
    }

}
