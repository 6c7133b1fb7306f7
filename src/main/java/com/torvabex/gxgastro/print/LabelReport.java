/*
 * Prints item labels from store data. Rows are loaded into a table model and shown in a grid
 * dialog; each press of the dialog's print button lays every row out on a small custom page and
 * opens it in a JFreeReport preview. One constructor loads all rows of the blind store report. The
 * other takes a store items screen and limits the query to its selected rows or to its current
 * condition. Column 3 of each row is rounded or filled with zero before the grid is built, and the
 * report binds fields by header name, taking the last column as the price.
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
import java.awt.print.PageFormat;
import java.awt.print.Paper;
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

public class LabelReport 
{
    SqlService sql;
    JFrame parent;
    ResourceBundle res;
    MainFrame frm;
    DisplayGrid dg;
    MyPage mp=new MyPage();
    JFreeReport report;
    SortedResultSetTableModel data =null;
    /**
     * Set only by the second constructor; getTableModel2 reads its table selection and condition,
     * so it must be assigned before the model is loaded.
     */
    StoreItems sti=null;
    /**
     * Chooses in getTableModel2 between the selected rows (true) and the screen's condition
     * (false).
     */
    boolean grid=false;
    Dialogs dlg=null;
     
    public LabelReport(JFrame parent,SqlService sql,ResourceBundle res,MainFrame frm) 
    {
        this.sql=sql;
        this.parent=parent;
        this.res=res;
        this.frm=frm;
       
        // Loads all items with the unfiltered query; setScale then needs these rows in data.
        data=getTableModel();
        setScale();
        dg=new DisplayGrid(parent,sql,res,data,500,300,"printLabel",frm,"");
        initAction();
        dg.initDialog();
    }
     public LabelReport(JFrame parent,StoreItems sti,boolean grid) 
    {
         boolean test=false;
         if(test){System.out.println("Second constructor of blind store report is selected....");}
         this.sti=sti;
         this.sql=sti.sql;
         this.parent=parent;
         // Resources, SQL service and main frame all come from the store items screen; frm must be
         // set before the Dialogs below, which reads frm.res.
         this.res=sti.resources;
         this.frm=sti.frm;
         this.grid=grid;
         // dialog init
         this.dlg=new Dialogs(4, frm.res);
         
         // The filtered query runs while the Dialogs object created above exists, and that object
         // is hidden once the model is built.
         data=getTableModel2();
         dlg.hide();
         setScale();
         dg=new DisplayGrid(parent,sql,res,data,500,300,"printLabel",frm,"");
         initAction();
         dg.initDialog();
    }
  
     public SortedResultSetTableModel getTableModel() 
     {

    // Four columns, with price last.
    ColHeader[] ch = new ColHeader[4];                                                                                                                                     
                                                                                                                                                                                                 //editor //model col
    ch[0] = new ColHeader( res.getString("nameItems"),      null,                                    70,     new CenteredStringRenderer(), null,false,    null,13); 
    ch[1] = new ColHeader( res.getString("unit"),     null,                                    20,     new CenteredStringRenderer(),  null,false,null,6);
    ch[2] = new ColHeader( res.getString("EAN"),     null,                                     40,     new CenteredStringRenderer(),  null,false,null,7);
    ch[3] = new ColHeader( res.getString("price"),       null,                                    25,     new NumberRenderer(),  null,false,null,8);
  
    
    // Unfiltered query; the result set goes straight to the model, while getTableModel2 passes a
    // query string instead.
    ResultSet rs=sql.storeItemsBlindReport();
    return new SortedResultSetTableModel(rs,ch,sql.utf) ;
    }
      public SortedResultSetTableModel getTableModel2() 
     {
    boolean test=false;
    // Five columns with quantity at index 3 and price last, so under both constructors the last
    // header names the price column that the report prints large.
    ColHeader[] ch = new ColHeader[5];                                                                                                                                     
                                                                                                                                                                                                 //editor //model col
    ch[0] = new ColHeader( res.getString("nameItems"),      null,                                    70,     new CenteredStringRenderer(), null,false,    null,13); 
    ch[1] = new ColHeader( res.getString("unit"),     null,                                    20,     new CenteredStringRenderer(),  null,false,null,6);
    ch[2] = new ColHeader( res.getString("EAN"),     null,                                     40,     new CenteredStringRenderer(),  null,false,null,7);
    ch[3] = new ColHeader( res.getString("quantity"),      null,                             25,     new NumberRenderer(),  null,false,null,21);
    ch[4] = new ColHeader( res.getString("price"),       null,                                    40,     new CenteredStringRenderer(),  null,false,null,8);
    String add="";
    if(grid)
    {
        // Takes the ids in column 0 of the rows selected in the screen's table, joins them into
        // one string and lets storeItemsInAdd build the extra query text from it.
        String sel=sql.fg.vecToString(sti.sst.getSelIds(sti.jTable1, 0));
        add=sql.storeItemsInAdd(sel);
        if(test){System.out.println("Ids of selected items are "+sel);}
    }
    else
    {
        // A null condition becomes empty, which leaves the query unfiltered; otherwise the leading
        // space keeps it apart from the base query text.
        String k=sti.condition;
        if(k==null){k="";}
        if(test){System.out.println("Query for geting grid is ..."+k);}
        add=" "+k;
    }
    String query=sql.storeItemsBlindReport(add);
    // This model constructor receives the service and the query text rather than a result set.
    return new SortedResultSetTableModel(sql,query,ch,sql.utf) ;
    }
   
     private void setScale()
     {
        int rows = data.tableData.size();
        for (int i = 0; i < rows; i++) 
        {
            Vector line = (Vector) data.tableData.get(i);
            line.set(0,line.get(0));
            
           
            // Index 3 is price in the first constructor's model and quantity in the second. A
            // value is rounded HALF_UP to three decimals, so 1.2345 becomes 1.235 and 2.5 becomes
            // 2.500. A null becomes 0, and a non-BigDecimal value throws ClassCastException.
            if(line.get(3)!=null)
            {
            line.set(3,((BigDecimal) line.get(3)).setScale(3,BigDecimal.ROUND_HALF_UP));
            }
            else
            {
            line.set(3,new BigDecimal(0));
            }
        }
     }
     
     

     public void initAction()
     {
         // Each press builds a new report definition from the current model.
         dg.jButton11.addActionListener(new java.awt.event.ActionListener() 
         {
                public void actionPerformed(java.awt.event.ActionEvent evt) 
                {
                    printAction();
                    
                }
         });
     }
  /**
   * Creates the label report.
   *
   * @return the report definition.
   */
  public JFreeReport createReportDefinition()
  {
    report = new JFreeReport();
    String name=res.getString("printLabel");
    
    report.getPageDefinition();
    report.getProperties();

    // Custom paper in points: 172 by 235, with a 5 point margin on every side since 5 + 162 + 5 =
    // 172 and 5 + 225 + 5 = 235.
    PageFormat pageFormat=new PageFormat();
    Paper paper=new Paper();
    paper.setSize(172,235);
    paper.setImageableArea(5,5,162,225);
    pageFormat.setPaper(paper); 
    // sets the selected page format to the report's page definition
    report.setPageDefinition(new SimplePageDefinition(pageFormat));
    // Only the item band is filled, so each data row yields one label: the item name at y=120, and
    // the last column's value in a 48 high field at y=140.
    report.getItemBand().addElement(mp.field(null,0,  120,  280,   16,data.headers[0].name, "*", new Integer(10), Boolean.FALSE, Boolean.FALSE, ElementAlignment.CENTER, ElementAlignment.CENTER));
    report.getItemBand().addElement(mp.field(null,0,  140,  280,   48,data.headers[data.headers.length-1].name, "*", new Integer(33), Boolean.TRUE, Boolean.FALSE, ElementAlignment.CENTER, ElementAlignment.CENTER));
    report.getItemBand().addElement(mp.label("aaaaaaaaaa",Color.BLACK,   200,16  , 0,190 , data.headers[0].name, 1, null, 10, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
    
   // If function setup throws, the stack trace is printed and the definition is still returned.
   try
    {
      // this sets the functions in the report. These functions are defined in createFunctions()
      report.setExpressions(createFunctions());
    }  catch(Exception e)
    {
      e.printStackTrace();
    }
    
    return report;
  }
 private ExpressionCollection createFunctions() throws FunctionInitializeException
  {
    ExpressionCollection functions = new ExpressionCollection();
    
    PageFunction pf = new PageFunction();
    pf.setName("page"); // function that supplies the current page number
    functions.add(pf);

    // visibility switch bound to the element named "background"
    ElementVisibilitySwitchFunction f2 = new ElementVisibilitySwitchFunction();
    f2.setName("backgroundTrigger");
    f2.setElement("background");
    functions.add(f2);
    return functions;
  }
   private void printAction() 
   { 
      
      // The library is booted before the report object is created.
      JFreeReportBoot.getInstance().start();
      JFreeReport report = createReportDefinition();
      
      
      // The report reads the same model the grid shows, with column 3 already rounded or zeroed.
      report.setData(data);
      
      try
      {
        // Building the preview can throw ReportProcessingException; that is logged and no dialog
        // appears.
        PreviewDialog preview = new PreviewDialog(report);
        
         
        preview.pack();
        preview.setVisible(true);
      }
      catch(ReportProcessingException e)
      {
        Log.error("Failed to generate report ", e);
      }
    }
}
