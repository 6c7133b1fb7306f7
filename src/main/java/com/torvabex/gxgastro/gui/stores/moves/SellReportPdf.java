/*
 * Builds a cumulative sales report for a date range, shows it in a grid and prints it as a
 * JFreeReport preview. The constructor runs its steps in a fixed order: getQueryString builds the
 * SQL on a worker thread behind a modal progress dialog, getTableModel loads the rows, removeZeros
 * flips the signs and filters rows, and only then is the grid built with getLabel as its title.
 * The grid's print button leads to printAction, which lays out a report from the same column
 * headers and binds the filtered model as its data. The price column names set in getTableModel
 * are reused by the report header, so that method must run first.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.print.MyPage;
import com.torvabex.gxgastro.print.PrintOrder;
import com.torvabex.gxgastro.print.ProposalOrder;
import com.torvabex.gxgastro.services.SqlReports;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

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
import org.jfree.report.function.PageFunction;
import org.jfree.report.modules.gui.base.PreviewDialog;
import org.jfree.report.style.ElementStyleSheet;
import org.jfree.util.Log;
import org.jfree.report.util.ReportConfiguration;
import org.jfree.ui.FloatDimension;

public class SellReportPdf extends PrintOrder{

    
    /**
     * Supplies the from and to dates for the query, the label and the report name.
     */
    public FromToPanel ft;
   
    /**
     * Source of the parent frame, the selection table, the filter condition and the base query;
     * must be non-null because the constructor reads si.frm first.
     */
    public StoreItems si = null;
    /**
     * Set by action on the worker thread and read by getTableModel after the progress dialog
     * returns.
     */
    public String query = null;
    /**
     * When true, only the rows selected in si.jTable1 are reported, unless more than 1500 are
     * selected.
     */
    public boolean selection = false;
    public MainFrame frm;
    /**
     * Selected ids joined by sql.fg.vecToString; filled only in the selection branch, just before
     * action(2).
     */
    public String items;
    /**
     * Null reports across all stores; otherwise the store-specific query overloads are used.
     */
    public Object storeId = null;
    /**
     * When true, removeZeros drops rows whose issued quantity and value are both zero.
     */
    boolean nonZero = false;
    public SortedResultSetTableModel data = null;
    public DisplayGrid dg = null;
    public String NL = "\n";
    protected String filename = "../../out.txt";
    /**
     * Created anew by each getQueryString call and also passed into the SqlReports query builders.
     */
    protected ProgressDialog pd;
    public Configurator c = new Configurator();
    /**
     * Set in getTableModel and reused as header captions in createReportDefinition, so both are
     * null until the model has been built.
     */
    public String priceCol = null;
    public String priceColPerDay = null;
    /**
     * Days between the from and to dates, set by action; static, so every instance sees the range
     * computed last.
     */
    public static long interval = -1;
    /**
     * Factory for the rules, labels and fields placed on the report bands.
     */
    public MyPage mp = new MyPage();
    public JFreeReport report;    
    
    
    /**
     * Runs none of the report steps; only the field initialisers apply.
     */
    public SellReportPdf(){};
    
    
    public SellReportPdf(
        SqlService sql, 
        ResourceBundle res, 
        StoreItems si,
        FromToPanel ft,
        Object storeId,
        boolean nonZero,
        boolean selection){
    
        boolean test = false; 
    
        
        // Read before anything else because the progress dialog in getQueryString uses frm as its
        // owner.
        frm = si.frm;   
        this.ft = ft;
        this.sql = sql;
        this.res = res;
        this.si = si;
        this.storeId = storeId;
        this.nonZero = nonZero;
        this.selection = selection;
        
        
        if (test) System.out.println("... version without time is started ...");
        
        // Returns only after the modal dialog does; the returned value is ignored because action
        // already stored it in the query field.
        getQueryString();
        data = getTableModel();
        // Runs before the grid is built, so the grid and the label total see positive, filtered
        // rows.
        removeZeros();
        // getLabel reads interval, set during action, and totals data, so this line has to follow
        // the previous steps.
        dg = new DisplayGrid( si.par, sql, res, data, 500, 300, "sellReport3", frm, getLabel()); 
        // Wires the grid's print button to printAction.
        initAction();
        dg.initDialog();
        
    }
   
    
    /**
     * Builds the report SQL for the current date range: type 1 filters with si.condition, type 2
     * with the id list in items, and each picks the store-specific overload when storeId is set.
     * Called from the worker thread started by getQueryString.
     */
    public void action(int type){
     
        boolean test = false;
       
        String from = sql.dateToUSString2(ft.getFrom());
        String to = sql.dateToUSString2(ft.getTo());
        // Stored before the query is built so the SQL builders and getLabel use the same day
        // count.
        interval = ProposalOrder.getInterval(ft.getFrom(), ft.getTo());
        // Fallback: a type other than 1 or 2 leaves this base query in place.
        query = si.sst.query;
        
         switch (type) {
            
            case 1: 
         
                if (storeId == null) {
                    query =  ((SqlReports)sql).getCumulatedSellReportPdf(si.condition, from, to, pd, interval);
                } else {
                    query =  ((SqlReports)sql).getCumulatedSellReportPdf(storeId, si.condition, from, to, pd, interval);
                }
            
                break;
            
            case 2:  

                if (storeId == null) {
                    query =  ((SqlReports)sql).getCumulatedSellReportSelectionPdf(items, from, to, pd, interval);
                } else {
                    query =  ((SqlReports)sql).getCumulatedSellReportSelectionPdf(storeId, items,  from, to, pd, interval);
                }
                break;
            
            default:
             
                break;
         }// switch
        
        if (test) System.out.println( "... query is ..."  + query);
        
    }//action
    
    
    /**
     * Shows a modal progress dialog while a background thread builds the query, then returns the
     * query field once the dialog's show call returns.
     */
    public String getQueryString (){
        
        boolean test = false;
        
        String from = sql.dateToUSString2(ft.getFrom());
        String to = sql.dateToUSString2(ft.getTo());
     
        int size = 100;
        pd = new ProgressDialog( frm, res.getString("reportDataPreparing"), 
                    size, si.par );
    
        // Made modal so that the show call below blocks the calling thread until the dialog is
        // closed.
        pd.d.setModal(true);
    
   
        new Thread () { 
         
            public void run() {
           
                try {
               
                    if ( selection ) { 
                        
                        Vector ids = si.sst.getSelIds(si.jTable1, 0); 
                        // With more than 1500 selected ids the list is not used; the report falls
                        // back to the condition-based query of type 1.
                        if ( ids.size() > 1500 ) {
                            action(1);
                        } else {
                            items = sql.fg.vecToString(ids);
                            action(2);
                        }    
                    
                    } else {
                        action(1);
                    } 
                    // Only reached when action() throws nothing. On an exception the trace is
                    // printed and stop() is called in the catch block.
                    pd.stop();  
                    
                } catch (Exception e) {
                    e.printStackTrace();
                    pd.stop();
                }
            }//run()
        }.start();  // End of Thread 

        pd.d.show();
      
        
        return query;   
    } // getQueryString
    
 
    /**
     * Defines seven columns (name, unit, EAN, issued quantity, issued value, quantity per day,
     * value per day) and runs query through SortedResultSetTableModel. The column order matters:
     * removeZeros works on indices 3 to 6 and the report item band binds headers 0 to 6 by
     * position.
     */
    public SortedResultSetTableModel getTableModel(){
    
        priceCol = res.getString("issue") + " " + SqlService.currencySign;
        priceColPerDay = res.getString("issue") + "/" + res.getString("day") + " " + SqlService.currencySign;
        
        ColHeader[] ch ={
            new ColHeader (res.getString("nameItems"), null, 270, new CenteredStringRenderer(), null, false, null, 13),  
            new ColHeader (res.getString("unit"), null, 20, new CenteredStringRenderer(), null, false, null, 6), 
            new ColHeader (res.getString("EAN"), null, 40, new CenteredStringRenderer(), null, false, null, 7),
            new ColHeader ( res.getString("issue"), null, 40, new NumberRenderer(), null, false, null, 25),
            new ColHeader (priceCol, null, 40, new NumberRenderer(), null, false, null, 26),
            new ColHeader (res.getString("issue") + "/" + res.getString("day"), null, 40, new NumberRenderer(), null, false, null, 27),
            new ColHeader (priceColPerDay, null, 40, new NumberRenderer(), null, false, null, 28)
        };
        
    
        
        return (new SortedResultSetTableModel(sql, query, ch, sql.utf)); 
    }
 

    /**
     * Negates columns 3 to 6 of every row so issues appear as positive amounts and rounds the
     * per-day quantity to two places; the sign flip happens on every row, even when nonZero is
     * false.
     */
    public void removeZeros(){
    
        for (int i=0; i<data.tableData.size(); i++) {
        
        
            Vector row = (Vector)data.tableData.get(i);
            // Each cell goes through toString and BigDecimal, so these columns must hold numeric
            // text; for example -12.5 becomes 12.5.
            BigDecimal qty = new BigDecimal(row.get(3).toString()).negate();
            BigDecimal price = new BigDecimal(row.get(4).toString()).negate();
            BigDecimal qtyPerDay = new BigDecimal(row.get(5).toString()).negate();
            // Example: -3.456 negated to 3.456 rounds half up to 3.46; the per-day value is not
            // rounded.
            qtyPerDay = qtyPerDay.setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal pricePerDay = new BigDecimal(row.get(6).toString()).negate();
            row.set(3, qty);
            row.set(4, price);
            row.set(5, qtyPerDay);
            row.set(6, pricePerDay);
                    
            double qtyValue = qty.doubleValue();
            double priceValue = price.doubleValue();
                
            if ( nonZero &&  ( qtyValue == 0 && priceValue == 0 )) {
                    // The i-- steps back so the row that shifts into position i after the removal
                    // is still checked.
                    data.tableData.remove(i--);
            }
      
        }
    
    } // removeZeros()   
    
    public void initAction(){
        dg. jButton11.addActionListener(  new ActionListener () {
            
            public void actionPerformed(ActionEvent evt) {
                printAction();
            }
        });
        
    }// init
    
    /**
     * Builds the title for the grid and the report footer from the report name, the date range,
     * the day count in interval and the total of column 4 (issued value) from sql.fg.getTotalFrom,
     * followed by the currency sign. Needs data loaded and interval set by action.
     */
    public String getLabel(){
        return res.getString("sellReport3") + " " +
                    res.getString("from") + " " + 
                    ft.getFromStr() + " " + 
                    res.getString("to") + " " + 
                    ft.getToStr() + " ( " + 
                    interval + " " + res.getString("days")  + " ) " +                    
                    sql.fg.getTotalFrom(data.tableData, 4, -1) + "  "  + 
                    SqlService.currencySign;
    } 
    
    
    /**
     * Lays out an A4 report: page header with rules, title and seven column captions, an item band
     * with one field per model column, a page footer with the page number and a report footer with
     * getLabel. Captions and fields share x offsets 0, 200, 250, 300, 350, 400 and 450, with the
     * name column 200 wide and the rest 50, so a width change must move both.
     */
    public JFreeReport createReportDefinition(){
        
        
 
        System.out.println("Test....");
        
        // Also stored in the report field, so the field holds the definition built last.
        report = new JFreeReport();
        String formName = res.getString("sellReport3")  + " " +
                    ft.getFrom() + " - " +
                    ft.getTo();
       
        report.setName(formName);
      
        report.getPageDefinition();
        report.getProperties();
        
        report.setPageDefinition ( new SimplePageDefinition(mp.getFormatA4()));

        report.getPageHeader().addElement(mp.underline( Color.BLUE, 1, "", 1));
        report.getPageHeader().addElement(mp.underline( Color.BLACK, 5, "", 2));
        report.getPageHeader().addElement(mp.label( formName, Color.BLACK, 400, 16, 10, 10, "", 
                2, null, 16, true, true, ElementAlignment.RIGHT, ElementAlignment.MIDDLE  ));
        report.getPageHeader().addElement(mp.underline( Color.BLACK, 29, "", 2));
        report.getPageHeader().addElement(mp.underline( Color.BLUE, 33, "", 1));
        report.getPageHeader().addElement(mp.underline( Color.WHITE, 65, "", 1));
        report.getPageHeader().addElement(mp.underline( Color.BLACK, 60, "", 1));
        
        report.getPageHeader().addElement(mp.label(res.getString("nameItems"),  Color.BLUE, 200, 11, 0, 45, "", 
                1, null, 8,false,  false, ElementAlignment.LEFT, ElementAlignment.MIDDLE  ));
        report.getPageHeader().addElement(mp.label(res.getString("unit"),  Color.BLUE, 50, 11, 200, 45, "", 
                1, null, 8,false,  false, ElementAlignment.CENTER, ElementAlignment.MIDDLE  ));
        report.getPageHeader().addElement(mp.label(res.getString("EAN"),  Color.BLUE, 50, 11, 250, 45, "", 
                1, null, 8,false,  false, ElementAlignment.CENTER, ElementAlignment.MIDDLE  ));
        report.getPageHeader().addElement(mp.label(res.getString("issue"),  Color.BLUE, 50, 11, 300, 45, "", 
                1, null, 6,false,  false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE  ));
        report.getPageHeader().addElement(mp.label(priceCol,  Color.BLUE, 50, 11, 350, 45, "", 
                1, null, 6,false,  false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE  ));
        report.getPageHeader().addElement(mp.label(res.getString("issue") + "/" + res.getString("day"),  Color.BLUE, 50, 11, 400, 45, "", 
                1, null, 6,false,  false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE  ));
        report.getPageHeader().addElement(mp.label(priceColPerDay,  Color.BLUE, 50, 11, 450, 45, "", 
                1, null, 6,false,  false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE  ));
        
 
   
        
       // Fields bind to the model's header names in position order, so the column order in
       // getTableModel decides what lands in each slot.
       report.getItemBand().addElement(mp.field ( null, 0, 0, 200, 9, data.headers[0].name, "*",  7,
                false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE ));
       report.getItemBand().addElement(mp.field ( null, 200, 0, 50, 9, data.headers[1].name, "*",  7,
                false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE ));
        report.getItemBand().addElement(mp.field ( null, 250, 0, 50, 9, data.headers[2].name, "*",  6,
                false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE ));
        report.getItemBand().addElement(mp.field ( null, 300, 0, 50, 9, data.headers[3].name, "*",  7,
                false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE ));
        report.getItemBand().addElement(mp.field ( null, 350, 0, 50, 9, data.headers[4].name, "*",  7,
                false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE ));
        report.getItemBand().addElement(mp.field ( null, 400, 0, 50, 9, data.headers[5].name, "*",  7,
                false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE ));
        report.getItemBand().addElement(mp.field ( null, 450, 0, 50, 9, data.headers[6].name, "*",  7,
                false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE ));
        
     
        
        report.getPageFooter().addElement(mp.underline( Color.BLACK, 5, "", 2));
        
        // If createFunctions throws, the trace is printed and no expression named page is
        // registered for the footer field below.
        try{
            report.setExpressions(createFunctions());
        } catch (Exception e){
            e.printStackTrace();
        }
       
               
        report.getPageFooter().addElement(mp.label( res.getString("page"),  Color.BLUE, 50,  15, 210, 15, "", 
                1, null, 8,true,  true, ElementAlignment.LEFT, ElementAlignment.MIDDLE  ));
        // Shows the value of the PageFunction registered under the name page in createFunctions.
        report.getPageFooter().addElement(mp.nField ( Color.BLUE, 230, 15, 25, 15, "page", "*",  8,
                true, false, "0", ElementAlignment.RIGHT, ElementAlignment.MIDDLE ));
      
        // getLabel is evaluated once here, so the footer shows the total as it was when the
        // definition was built.
        report.getReportFooter().addElement(mp.label (  getLabel(), Color.BLUE, 500, 15, 0, 20, "", 
                2, null, 7,true,  true, ElementAlignment.RIGHT, ElementAlignment.MIDDLE  ));
       
        return report;
    
    
    }// createReportDefinition
    
    
    
   /** 
    *  Functions are a powerful feature. Internally functions simply read data from the
    * report's data-row and apply some computation on it.
    */
    private ExpressionCollection createFunctions()
        throws FunctionInitializeException{
            
            final ExpressionCollection functions = new ExpressionCollection();
     
            final PageFunction pf = new PageFunction();        
            // This name is what the page footer field refers to.
            pf.setName("page");        
            functions.add(pf);
 
            /**
             * The ElementVisibilitySwitchFunction changes the element visibility
             * status on group change.
             */
            final ElementVisibilitySwitchFunction backgroundTrigger = new ElementVisibilitySwitchFunction();
            backgroundTrigger.setName("backgroundTrigger");
            // Acts on report elements named background.
            backgroundTrigger.setElement("background");
            functions.add(backgroundTrigger);

            return functions;
    }
 
    /**
     * Builds a group keyed on the page field, with a header at least 29 units high and a footer at
     * least 18 high holding a red rule and a sumBeg field formatted to three decimals.
     */
    public Group getUnitGroup(){
 
        final Group group = new Group();
        group.setName("Page");
        group.addField("page");

        final GroupHeader header = new GroupHeader();
        header.getStyle().setStyleProperty(ElementStyleSheet.MINIMUMSIZE, new FloatDimension(0,29));
        final GroupFooter footer = new GroupFooter();
        footer.getStyle().setStyleProperty(ElementStyleSheet.MINIMUMSIZE, new FloatDimension(0,+18));
       
        
        footer.addElement(mp.underline( Color.RED, 0, "Test",2));
        footer.addElement(mp.nField (  null, 270, 12, 100, 10, "sumBeg",  "*",  10, 
                true, false, "0.000", ElementAlignment.RIGHT, ElementAlignment.MIDDLE  ));
        
        group.setHeader(header);
        group.setFooter(footer);
        return group;
    }
 
    
    /**
     * Wraps the group from getUnitGroup in a one-entry GroupList.
     */
    private GroupList createGroups() {
        final GroupList groups = new GroupList();
        final Group masterGroup = getUnitGroup();
        groups.add(masterGroup);
        return groups;
    }
    
    
    /**
     * Boots the JFreeReport engine before building the definition, binds data (the filtered,
     * sign-flipped model) and opens a preview; a ReportProcessingException while creating the
     * preview is logged and nothing is shown.
     */
    private void printAction(){
     
     
        
        
       JFreeReportBoot.getInstance().start();
    
       // Each click builds a fresh definition from the current captions and total.
       JFreeReport report = createReportDefinition();
       report.setData(data);

        try {
            PreviewDialog preview = new PreviewDialog(report);
            preview.pack();
            preview.setVisible(true);
        }
        catch (ReportProcessingException e) {
            Log.error("Failed to generate report ", e);
            
        }    
    
    
    }
}//com.torvabex.gxgastro.gui.stores.moves.SellReportPdf
