/*
 * Shows the item balances of one stock in a grid dialog and prints them through a JFreeReport
 * preview. The constructor loads rows for the given stock id with sql.itemsBalancies into a table
 * model. It rounds the two value columns to two decimals, sums them for the dialog caption and
 * then wires the dialog's print button. Each press of that button builds a fresh A4 report
 * definition whose item fields are bound to the model's column header names and whose report
 * footer repeats the sums. The same model is set as report data and a preview opens. The model is
 * loaded only once, so the printed rows are the ones loaded when the dialog was built.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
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

public class ItemsBalance 
{
    SqlService sql;
    JFrame parent;
    ResourceBundle res;
    MainFrame frm;
    DisplayGrid dg;
    /**
     * Element factory used for the page format and for every header, item and footer element added
     * in createReportDefinition.
     */
    MyPage mp=new MyPage();
    JFreeReport report;
    /**
     * Loaded once in the constructor; the grid dialog and every printed report read this same
     * model, so the rounding done by setScale shows in both.
     */
    SortedResultSetTableModel data =null;
    Object stockId;
    String idName;
     
    public ItemsBalance(JFrame parent,SqlService sql,ResourceBundle res,MainFrame frm,Object id,Object idName) 
    {
        this.sql=sql;
        this.parent=parent;
        this.res=res;
        this.frm=frm;
        this.stockId=id;
        // idName must be non-null here; its text also goes into the report title and the dialog
        // caption.
        this.idName=idName.toString();
        // Order matters: setScale and getLabel both read data.tableData, so the model must be
        // loaded first, and the caption sums are taken after rounding.
        data=getTableModel();
        setScale();
        String label="";
        label+=res.getString("stockBalancies");
        label+=": ";
        label+=idName.toString();
        label+="     ";
        
        // The += inside the argument appends the sums to label and passes the result, so the
        // caption reads the resource texts followed by the stock name and then both totals, e.g.
        // "...: Main     ...:15.75     ...:9.40".
        dg=new DisplayGrid(parent,sql,res,data,500,300,"stockBalancies",frm,label+=getLabel());
        // initAction reaches dg.jButton11, so it must run after the grid is built and before
        // initDialog.
        initAction();
        dg.initDialog();
    }
  
     public SortedResultSetTableModel getTableModel() {
 
    // Eight columns; the header names double as the field names that createReportDefinition binds
    // through data.headers[i].name, so changing one of these resource texts changes both the grid
    // and the report binding.
    ColHeader[] ch = new ColHeader[8];                                                                                                                                     
                                                                                                                                                                                                 //editor //model col
    ch[0] = new ColHeader( res.getString("nameItems"),      null,                                    70,     new CenteredStringRenderer(), null,false,    null,13); 
    ch[1] = new ColHeader( res.getString("unit"),     null,                                    20,     new CenteredStringRenderer(),  null,false,null,6);
    ch[2] = new ColHeader( res.getString("EAN"),     null,                                     40,     new CenteredStringRenderer(),  null,false,null,7);
    ch[3] = new ColHeader( res.getString("selPrice"),       res.getString("userNameToolTip"),50,     new NumberRenderer(),  null,false,null,8);
    ch[4] = new ColHeader( res.getString("buyPrice"),      null,                             25,     new NumberRenderer(),  null,false,null,11);
    ch[5] = new ColHeader( res.getString("quantity"),      null,                             25,     new NumberRenderer(),  null,false,null,21);
    ch[6] = new ColHeader( res.getString("selPrice")+".",      null,                                 25,     new NumberRenderer(),  null,false,null,22);
    ch[7] = new ColHeader( res.getString("buyPrice")+".",      null,                             25,     new NumberRenderer(),  null,false,null,23);
    
    // The result set is handed to the model, which takes the rows from it; sql.utf is passed
    // through as given.
    ResultSet rs=sql.itemsBalancies(stockId);
    return new SortedResultSetTableModel(rs,ch,sql.utf) ;
    }
     private void setScale()
     {
        // Rounds positions 6 and 7 of every row in place, HALF_UP to two decimals: 12.345 becomes
        // 12.35 and 3.1 becomes 3.10. Both values must be BigDecimal, and a null there throws
        // NullPointerException.
        int rows = data.tableData.size();
        for (int i = 0; i < rows; i++) 
        {
            Vector line = (Vector) data.tableData.get(i);
            line.set(6,((BigDecimal) line.get(6)).setScale(2,BigDecimal.ROUND_HALF_UP));
            line.set(7,((BigDecimal) line.get(7)).setScale(2,BigDecimal.ROUND_HALF_UP));
        }
     }
     private String getLabel()
     {
     String tmp2="";
     BigDecimal price2=new BigDecimal(0);
     BigDecimal price1=new BigDecimal(0);
     // Each value is re-parsed from its text, so the sums do not depend on the stored type. With
     // no rows both sums stay 0. Example: rows holding 12.35/8.10 and 3.40/1.30 give 15.75 for the
     // sale price and 9.40 for the stock price.
     int rows = data.tableData.size();
        for (int i = 0; i < rows; i++) 
        {
            Vector line = (Vector) data.tableData.get(i);
            price1=price1.add(new BigDecimal(line.get(6).toString()));
            price2=price2.add(new BigDecimal(line.get(7).toString()));
           
        }
         tmp2+=res.getString("selPrice");
         tmp2+=":";
         tmp2+=price1.toString();
         tmp2+="     ";
         tmp2+=res.getString("stockPrice");
         tmp2+=":";
         tmp2+=price2.toString();
    // Called from the constructor and again for each report footer, so it recomputes the sums from
    // the current model every time.
    return tmp2;
     }

     public void initAction()
     {
         // Each press builds a new report definition, so repeated prints share no report state.
         dg.jButton11.addActionListener(new java.awt.event.ActionListener() 
         {
                public void actionPerformed(java.awt.event.ActionEvent evt) 
                {
                    printAction();
                    
                }
         });
     }
  /**
   * Creates the stock balance report.
   *
   * @return the report definition.
   */
  public JFreeReport createReportDefinition()
  {
    // Kept in the report field as well as returned; the results of the page definition and
    // properties getters below are discarded.
    report = new JFreeReport();
    String name=res.getString("stockBalancies");
    name+=" ";
    name+=idName.toString();
    report.setName(name);        
    report.getPageDefinition();
    report.getProperties();

    
    // sets the selected page format to the report's page definition
    report.setPageDefinition(new SimplePageDefinition(mp.getFormatA4()));
    // Header layout in points: the column labels at y=45 start at x 0, 120, 180, 260, 310, 360,
    // 410 and 460. These match the item band fields below, so a label and its values line up only
    // while both x and width agree.
    report.getPageHeader().addElement(mp.underline(Color.BLUE, 1,   "",1));
    report.getPageHeader().addElement(mp.underline(Color.BLACK, 5,   "",2));
    report.getPageHeader().addElement(mp.label(name,Color.BLACK,    400,16  , 10,10 , "", 2, null, 16, true, true, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.underline(Color.BLACK, 29,   "",2));
    report.getPageHeader().addElement(mp.underline(Color.BLUE, 33,   "",1));
    report.getPageHeader().addElement(mp.underline(Color.WHITE, 65,  "",1));
    report.getPageHeader().addElement(mp.underline(Color.BLACK, 60,  "",1));
    report.getPageHeader().addElement(mp.label(res.getString("nameItems"),Color.BLUE,    120,11  , 0,45 , "", 1, null, 8, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("unit"),Color.BLUE,         60,11  , 120,45 , "", 1, null, 8, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("EAN"),Color.BLUE,          80,11  , 180,45 , "", 1, null, 8, false, false, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("selPrice"),Color.BLUE,     50,11  , 260,45 , "", 1, null, 6, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("buyPrice"),Color.BLUE,     50,11  , 310,45 , "", 1, null, 6, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("quantity"),Color.BLUE,     50,11  , 360,45 , "", 1, null, 6, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("selPrice"),Color.BLUE,     50,11  , 410,45 , "", 1, null, 6, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getPageHeader().addElement(mp.label(res.getString("buyPrice"),Color.BLUE,     50,11  , 460,45 , "", 1, null, 6, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
   
    // Each field takes its value from the column named by header 0 to 7 in turn; the widths add up
    // to 510 (120 + 60 + 80 + 5 × 50).
    report.getItemBand().addElement(mp.field(null,0,  0,  120,   11,data.headers[0].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
    report.getItemBand().addElement(mp.field(null,120,  0,  60,   11,data.headers[1].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
    report.getItemBand().addElement(mp.field(null,180,  0,  80,   11,data.headers[2].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE, ElementAlignment.CENTER, ElementAlignment.MIDDLE));
    report.getItemBand().addElement(mp.field(null,260,  0,  50,   11,data.headers[3].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getItemBand().addElement(mp.field(null,310,  0,  50,   11,data.headers[4].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getItemBand().addElement(mp.field(null,360,  0,  50,   11,data.headers[5].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getItemBand().addElement(mp.field(null,410,  0,  50,   11,data.headers[6].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    report.getItemBand().addElement(mp.field(null,460,  0,  50,   11,data.headers[7].name, "*", new Integer(7), Boolean.FALSE, Boolean.FALSE, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
     // footer
    
        report.getPageFooter().addElement(mp.underline(Color.BLACK,  5,   "",2));
        report.getPageFooter().addElement(mp.label(res.getString("formulaReport"),Color.BLACK,  200,12  , 20,15 , "", 1, null, 7, false, true, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
   // If function setup throws, the stack trace is printed and the definition is still completed
   // and returned.
   try
    {
      // this sets the functions in the report. These functions are defined in createFunctions()
      report.setExpressions(createFunctions());
    }  catch(Exception e)
    {
      e.printStackTrace();
    }
    report.getPageFooter().addElement(mp.label(res.getString("page"),Color.BLUE,    50,15  , 210,15 , "", 1, null, 8, true, true, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
    // Reads the function registered under the name "page" in createFunctions, so both names must
    // stay equal.
    report.getPageFooter().addElement(mp.nField(Color.BLUE,  230,  15,  25,   15,"page", "*", new Integer(8), Boolean.TRUE, Boolean.FALSE, "0",ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    
    // totals
    report.getReportFooter().addElement(mp.label(getLabel(),Color.BLUE,    350,15  , 0,20 , "", 2, null, 12, true, true, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
    
    return report;
  }
 private ExpressionCollection createFunctions() throws FunctionInitializeException
  {
    ExpressionCollection functions = new ExpressionCollection();
    
    // Functions are found by name; "page" is the name the page footer field reads.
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
      
      // The library is booted before any report object is created.
      JFreeReportBoot.getInstance().start();
      JFreeReport report = createReportDefinition();
      
      
      // The report reads the same model the grid shows, with its rounded values.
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
