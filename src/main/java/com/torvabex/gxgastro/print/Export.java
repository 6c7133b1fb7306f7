/*
 * Exports store items for a date range to a delimited text file and an XML file, then opens a
 * JFreeReport print preview. The whole run starts in the constructor: getQueryString shows a modal
 * progress dialog and runs reportOne on a worker thread. reportOne builds the SQL through
 * SqlReports, fills the preview model via getTableModel and the raw rows into tData, then asks for
 * a target file. It calls outToCSV, outToXML and printAction. Both writers read tData while the
 * preview reads data, and each writer starts a configured external command with its file's
 * absolute path.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid2;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.MyCellEditor;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.services.SqlReports;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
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
import org.jfree.report.modules.gui.base.PreviewDialog;
import org.jfree.report.style.ElementStyleSheet;
import org.jfree.util.Log;
import org.jfree.report.util.ReportConfiguration;
import org.jfree.ui.FloatDimension;

/**
 * Holds the state shared between the worker thread, the writers and the report builder. dg is set
 * by neither constructor and must be assigned before initAction.
 */
public class Export {
    
    
      
    public  StoreItems si;
    public  SqlService sql;
    public JFrame parent;
    public ResourceBundle res; 
    public  MainFrame frm;
    public DisplayGrid2 dg;   
    public  MyPage mp = new MyPage();
    public JFreeReport report;
    public SortedResultSetTableModel data = null;   
    public FromToPanel ft;
    /**
     * A null value makes reportOne use export2; otherwise its string form is passed to export1.
     */
    public Object storeId=null;
    public boolean nonZero=false;
    /**
     * When true, the export is limited to the rows selected in si.jTable1, as long as there are at
     * most 1500 of them; see getQueryString.
     */
    public boolean selection=false;
    public JDialog dlg;
    public JDialog dlg1;
    public Dialogs dlg2=null;
    protected ProgressDialog pd;   
    /**
     * Last SQL text set by reportOne; getTableModel runs this same text for the preview model, so
     * it must be assigned before that call.
     */
    protected String query="";
    /**
     * Selected ids joined by sql.fg.vecToString; only reportOne(2) reads it.
     */
    protected String items="";
    /**
     * One Vector per result row in query column order: position 0 holds the store number, 1 the
     * name, 2 the unit, 3 the quantity and 4 to 8 the prices, vat and coef, as the CSV header and
     * XML attributes assume.
     */
    protected Vector tData = new Vector();
    /**
     * Passed unchanged to both SqlReports export methods; because it is static, every instance
     * shares it.
     */
    public static long interval=-1;
    protected SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
    /**
     * Carriage return plus line feed, written after every CSV line; the XML file uses nl instead.
     */
    public  byte[] nr = new byte[]{ 0x0D, 0x0A};
    public String nl = "\n";
    public String filename= "../../ExportCSV.txt";
    /**
     * Marker in the configured command template where the file path is inserted; see outToCSV.
     */
    public String SEP="###";
    /**
    * Конструктор по умолчанию
    */
    public Export(){    
    }    
    
    
    /**
     * Runs the export at once: getQueryString blocks on a modal dialog while the worker thread
     * works, so constructing an Export performs the whole export. si must be non-null, since sql
     * and resources are taken from it.
     */
    public Export(JFrame par, StoreItems si, FromToPanel ft, MainFrame frmM, Object storeId, boolean nonZero, boolean selection){
        this.si = si;
        sql = si.sql;
        this.parent = par;
        this.res = si.resources;
        this.frm = frmM;
        this.ft = ft;
        this.storeId = storeId;
        this.nonZero = nonZero;
        this.selection = selection;
       
        // Must come after every assignment above, because the worker thread reads selection,
        // storeId, ft and frm.
        query = getQueryString();
    }
   
    /**
     * Builds the sorted model shown in the preview from query and the ft dates, then rounds row
     * positions 2 to 7 in place; each value there must be a BigDecimal or null. A null quantity
     * becomes 0.00 and other nulls stay null. Prices and vat round half up to two places and coef
     * to four, so 12.345 becomes 12.35 and 0.12345 becomes 0.1235.
     */
    public SortedResultSetTableModel getTableModel(){
        boolean test = false;
        // createReportDefinition binds its item fields to headers[0] through headers[7] by name,
        // and the sum function to headers[5], so reordering these headers changes what the report
        // shows.
        ColHeader [] ch = { new ColHeader(res.getString("nameItems"), null,  150, new CenteredStringRenderer(),  null, false , null, 2),
        new ColHeader(res.getString("unit"), null,15, new  CenteredStringRenderer(), null, false , null, 3),
        new ColHeader(res.getString("quantity"), null,20, new  NumberRenderer(), new MyCellEditor(), true , null, 4),
        new ColHeader(res.getString("selPrice"), null,20, new  NumberRenderer(), null, false , null, 5),
        new ColHeader(res.getString("specialPrice"), null,20, new  NumberRenderer(), null, false , null, 6),
        new ColHeader(res.getString("price"), null,20, new  NumberRenderer(), null, false , null, 7),
        new ColHeader(res.getString("vat"), null,20, new  NumberRenderer(), null, false , null, 8),
        new ColHeader(res.getString("coef"), null,20, new  NumberRenderer(), null, false , null, 9)  };
        data = new SortedResultSetTableModel(sql,query, ch, sql.utf, res, ft.getFrom(), ft.getTo()); 
        for(int i =0; i < data.tableData.size(); i++){
            Vector row = (Vector) data.tableData.get(i);
            BigDecimal quant = (row.get(2)==null?new BigDecimal("0.00"):((BigDecimal)row.get(2)).setScale(2,BigDecimal.ROUND_HALF_UP));
            BigDecimal selPrice = (row.get(3)==null?null:((BigDecimal)row.get(3)).setScale(2,BigDecimal.ROUND_HALF_UP));
            BigDecimal specialPrice = (row.get(4)==null?null:((BigDecimal)row.get(4)).setScale(2,BigDecimal.ROUND_HALF_UP));
            BigDecimal price = (row.get(5)==null?null:((BigDecimal)row.get(5)).setScale(2,BigDecimal.ROUND_HALF_UP));
            BigDecimal vat = (row.get(6)==null?null:((BigDecimal)row.get(6)).setScale(2,BigDecimal.ROUND_HALF_UP));
            BigDecimal coef = (row.get(7)==null?null:((BigDecimal)row.get(7)).setScale(4,BigDecimal.ROUND_HALF_UP));
            row.set(2, quant);
            row.set(3, selPrice);
            row.set(4, specialPrice);
            row.set(5, price);
            row.set(6, vat);
            row.set(7, coef);            
            data.tableData.set(i, row);
        } 
        return data;
    }
    
    /**
     * Runs reportOne on a worker thread behind a modal progress dialog. Showing a modal dialog
     * blocks the calling thread until the dialog is closed, so the returned query is what
     * reportOne last assigned.
     */
    public String getQueryString(){
        boolean test  = false;
        String from = sql.dateToUSString2(ft.getFrom());
        String to = sql.dateToUSString2(ft.getTo());
        int size = 100;
        // The progress scale runs to 100; reportOne reports 50 once the SQL is built and 60 once
        // it has run.
        pd = new ProgressDialog(frm, res.getString("reportDataPreparing"), size, si.par);
        pd.d.setModal(true);
        new Thread(){
            public void run(){
                try{
                    if(selection){
                        Vector ids = si.sst.getSelIds(si.jTable1,0);
                        // More than 1500 selected ids fall back to the condition-based query (type
                        // 1) instead of an id list. For example, 2000 selected rows export by
                        // si.condition, while 1500 rows use the list.
                        if(ids.size()> 1500){
                            reportOne(1);   
                        }else{
                            items = sql.fg.vecToString(ids);
                            reportOne(2);   
                        }
                    }else{
                        reportOne(1);
                    }

                    // pd.stop runs on both success and failure; si.par is made visible again only
                    // on success, and on an exception only the stack trace is printed.
                    pd.stop();
                    si.par.setVisible(true);
                }catch(Exception e){
                    e.printStackTrace();
                    pd.stop();
                }
            }
        }.start();
        pd.d.show();        
        return query;
    }
    
    /**
     * Builds the export SQL, runs it and writes the files. Type 1 uses si.condition, calling
     * export1 when storeId is set and export2 otherwise. Type 2 passes the id list in items to
     * export2, and any other type keeps si.sst.query. A null ResultSet ends in an exception, which
     * the worker thread in getQueryString catches.
     */
    public void reportOne(int type) throws Exception{        
        boolean test = false;
        String q_store="";
            String from = sql.dateToUSString2(ft.getFrom());
            String to = sql.dateToUSString2(ft.getTo());     
            if(test)System.out.println("Its no selection mode ....");
            query = si.sst.query;
            switch(type){
                case(1):{    
                    if(storeId==null){
                        query = ((SqlReports)sql).export2(si.condition,from, to,pd, interval);
                    }else{
                        query = ((SqlReports)sql).export1(si.condition,from, to,pd, interval, storeId.toString());
                    }
                    break;
                }   
                case(2): {                 
                    query = ((SqlReports)sql).export2(items,from,to,pd, interval); 
                    break;
                }
            }              
            pd.value(50);
            ResultSet rs = sql.exeQuery(query);              
            if(rs!=null){
                pd.value(60);
                // getTableModel runs query again for the preview model, while tData is filled from
                // rs on the next line.
                data = getTableModel();
                tData = sql.resultSetToVectorVectors(rs,true);
                // This local path hides the filename field; when the chosen name is blank,
                // Export.txt and Export.xml are written into it.
                String filename = "../..";
                JFileChooser fc = new JFileChooser(new File(filename));
                fc.setSelectedFile(new File("../../Export"));
                int ret = fc.showSaveDialog(parent);
                // Cancelling the dialog closes the result set and returns without writing
                // anything.
                if(ret != JFileChooser.APPROVE_OPTION){
                    sql.closeRes(rs);
                    return;
                }
                File selFile = fc.getSelectedFile();
                String fName = selFile.getName().trim();
                // A name that is empty after trimming writes both files under ../.. and skips the
                // preview. Otherwise .txt and .xml are appended to the chosen path, so /tmp/Stock
                // becomes /tmp/Stock.txt and /tmp/Stock.xml, and the preview opens.
                if(fName.length()==0){
                    outToCSV(filename+"/Export.txt", rs);
                    outToXML(filename+"/Export.xml", rs);
                }else{
                    outToCSV(selFile+".txt", rs);
                    outToXML(selFile+".xml", rs);
                    printAction();
                }
                // rs is closed only after both writers finish; the writers take their rows from
                // tData.
                sql.closeRes(rs);
                
            }else throw new Exception("No records found ...");     
    }

    
   /**
    * Wires dg.jButton11 to the preview; dg must be assigned first, since neither constructor sets
    * it.
    */
   public void initAction(){
      dg.jButton11.addActionListener(
          new   ActionListener(){
              public void actionPerformed(ActionEvent evt){
                  printAction();
              }
          });
   }
   
   /**
    * Writes one header line, then one line per tData row with the values joined by the configured
    * EXPORT_SEPARATOR. Each line ends in CR LF and is encoded with the platform default charset.
    * Afterwards it fills the ORDER_ROWS_COMMAND template with the absolute file path and starts it
    * as a process.
    */
   private void outToCSV(String fileName, ResultSet rs){  
       Configurator c = new Configurator();
       String sep = c.getTxtPar(c.EXPORT_SEPARATOR);
       String comm = c.getTxtPar(c.ORDER_ROWS_COMMAND);
       BufferedOutputStream outStream = null;
       try{
            outStream = new BufferedOutputStream(new java.io.FileOutputStream(fileName));
            
            // Header captions are quoted and joined by commas whatever sep is; their order matches
            // the tData columns, starting with the store number.
            String header = "\""
                                        + res.getString("storeNumber")+"\","
                                        + "\""
                                        + res.getString("nameItems")+"\","        
                                        + "\""
                                        + res.getString("unit")+"\","        
                                        + "\""
                                        + res.getString("quantity")+"\","        
                                        + "\""
                                        + res.getString("selPrice")+"\","        
                                        + "\""
                                        + res.getString("specialPrice")+"\","        
                                        + "\""
                                        + res.getString("price")+"\","  
                                        + "\""
                                        + res.getString("vat")+"\","  
                                        + "\""
                                        + res.getString("coef")+"\"";  
            outStream.write(header.getBytes());
            outStream.write(nr);
            for(int i=0; i<tData.size(); i++){
               Vector row = (Vector)tData.get(i);
               String rowStr = sql.fg.vecToString(row, sep);
               outStream.write(rowStr.getBytes());              
               outStream.write(nr);
            } 
            // The stream is closed before the command starts, so the launched program sees the
            // complete file.
            outStream.close();
            String absFileName = new File(fileName).getAbsolutePath();
            // The template "viewer ### -p" splits into "viewer " and " -p", giving "viewer
            // /home/u/Export.txt -p". A template without SEP, such as "viewer", gives "viewer
            // /home/u/Export.txt". A template ending in SEP yields one part, because split drops
            // trailing empty strings, so a space is added before the path.
            String[] commf = comm.split(SEP);
            if(commf.length>1){
                comm = commf[0]+absFileName; 
            }else{
                comm = commf[0]+" "+absFileName;
            }
            if(commf.length>1)comm = comm+commf[1];
            System.out.println(comm);
            Runtime rt = Runtime.getRuntime();
            // The command is split on whitespace as Runtime.exec(String) does, so the template's
            // quoting does not group arguments, but the file path stays one argument. An IOException
            // from starting the process lands in the same catch as a write failure and shows the
            // file-write error.
            rt.exec(execArgs(comm, commf, absFileName)); 
        }
        catch(IOException e){
            // On a write failure the partly written file is left on disk, the stream is closed and
            // the user sees the fileWriteError message.
            if(outStream!=null){
                try{ outStream.close(); }catch(IOException ex){ ex.printStackTrace(); }
            }
            frm.showInfoDialog(parent, frm.res.getString("fileWriteError"));
            e.printStackTrace();
        }       
   }
   
   /** The command split on whitespace like Runtime.exec(String), the file path kept as one argument */
   private String[] execArgs(String comm, String[] commf, String absFileName){
       // Start index of the path inside comm: right after the first template part when SEP was
       // present, or one further, past the added space, otherwise. "viewer ###" and plain "viewer"
       // both give 7. Adding the path length gives the end of the span that
       // PrintOrder.splitCommand keeps whole.
       int pathStart = commf[0].length() + (commf.length>1 ? 0 : 1);
       return PrintOrder.splitCommand(comm, pathStart, pathStart+absFileName.length());
   }

   /**
    * Writes the same tData rows as a UTF-8 XML document: a head with the application title, the
    * value of ConFunctions.getInt(6) as version and today's date as dd.MM.yyyy, then one product
    * element per row. Name, orderid, unit and quantity become product attributes, and row
    * positions 4 to 8 become attributes of a nested prices element. It then starts the configured
    * command with this file's path, the same way outToCSV does.
    */
   private void outToXML(String fileName, ResultSet rs){    
       Configurator c = new Configurator();
       String sep = c.getTxtPar(c.EXPORT_SEPARATOR);
       String comm = c.getTxtPar(c.ORDER_ROWS_COMMAND);    
       ConFunctions cf = new ConFunctions(sql);
       int dataVer = cf.getInt(6);
       FileOutputStream fOut = null;
       try{
            fOut = new java.io.FileOutputStream(fileName);
            // The encoding is given explicitly so that the bytes match the UTF-8 declaration; the
            // CSV writer uses the default charset instead.
            OutputStreamWriter  outStream = new OutputStreamWriter(fOut, "UTF-8");            
            outStream.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            outStream.write(nl);
            outStream.write("<root>");
            outStream.write(nl);
            outStream.write("  <head>");
            outStream.write(nl);
            outStream.write("   <application>");
            outStream.write(res.getString("appWindowTitle"));
            outStream.write("</application>");
            outStream.write(nl);
            outStream.write("   <version>");
            outStream.write(String.valueOf(dataVer));
            outStream.write("</version>");
            outStream.write(nl);
            outStream.write("   <date>");
            outStream.write(sdf.format(new Date()));
            outStream.write("</date>");
            outStream.write(nl);
            outStream.write(" </head>");
            outStream.write(nl);
            outStream.write(" <products>");
            outStream.write(nl);
            for(int i=0; i<tData.size(); i++){
               Vector row = (Vector)tData.get(i);
               outStream.write("  <product ");
               // A null name is written as the text "null". Otherwise ampersands, less-than signs
               // and double quotes are escaped, so "A"B becomes A&quot;B inside the attribute.
               if(row.get(1)==null){
                    outStream.write("name=\""+row.get(1)+"\" ");
               }else{
                    outStream.write("name=\""+row.get(1).toString().replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll("\"", "&quot;")+"\" ");
               }               
               outStream.write(nl); 
               // Column 0, headed store number in the CSV, is written as orderid; apart from the
               // name, values are written through string concatenation with no escaping.
               outStream.write("       orderid=\""+row.get(0)+"\" ");
               outStream.write(nl);
               outStream.write("       unit=\""+row.get(2)+"\" ");  
               outStream.write(nl);
               outStream.write("       quantity=\""+row.get(3)+"\" ");    
               outStream.write(">");              
               outStream.write(nl);
               outStream.write("    <prices ");
               outStream.write("big=\""+row.get(4)+"\" "); 
               outStream.write("vatPrice=\""+row.get(5)+"\" ");  
               outStream.write("price=\""+row.get(6)+"\" ");  
               outStream.write("vat=\""+row.get(7)+"\" ");  
               outStream.write("coef=\""+row.get(8)+"\" ");  
               outStream.write("/>");
               outStream.write(nl);
               outStream.write("  </product>");
               outStream.write(nl);
            } 
            outStream.write("  </products>");
            outStream.write(nl);
            outStream.write("</root>");
            // Closing the writer flushes its buffer and closes fOut, so the command below sees the
            // whole document.
            outStream.close();
            String absFileName = new File(fileName).getAbsolutePath();
            String[] commf = comm.split(SEP);
            if(commf.length>1){
                comm = commf[0]+absFileName; 
            }else{
                comm = commf[0]+" "+absFileName;
            }
            if(commf.length>1)comm = comm+commf[1];
            System.out.println(comm);
            Runtime rt = Runtime.getRuntime();
           rt.exec(execArgs(comm, commf, absFileName)); 
        }
        catch(IOException e){
            // On failure the user sees fileWriteError, and the command is not started.
            if(fOut!=null){
                try{ fOut.close(); }catch(IOException ex){ ex.printStackTrace(); }
            }
            frm.showInfoDialog(parent, frm.res.getString("fileWriteError"));
            e.printStackTrace();
        }       
   }

    /**
     * Creates the export report definition.
     *
     * @return The report.
     */
    public JFreeReport createReportDefinition(){
        // data must already be built by getTableModel, because the item fields and the sum
        // function read its headers. The report title is the export caption followed by today's
        // date.
        System.out.println("Test....");
        report = new JFreeReport();
        String formName = res.getString("export") + " " + sdf.format(new Date());
        report.setName(formName);
        report.getPageDefinition();
        report.getProperties();
        report.setPageDefinition(new SimplePageDefinition(mp.getFormatA4()));
        
        report.getPageHeader().addElement(mp.underline(Color.BLUE,1.0f,"",1.0f));
        report.getPageHeader().addElement(mp.underline(Color.BLACK,5.0f,"",2.0f));
        report.getPageHeader().addElement(mp.label(formName,Color.BLACK,400.0f,16.0f,10.0f,10.0f,"",2,null,12,true,true,ElementAlignment.LEFT,ElementAlignment.LEFT));
        report.getPageHeader().addElement(mp.underline(Color.BLACK,29.0f,"",2.0f));
        report.getPageHeader().addElement(mp.underline(Color.BLUE,33.0f,"",1.0f));
        report.getPageHeader().addElement(mp.underline(Color.WHITE,65.0f,"",1.0f));
        report.getPageHeader().addElement(mp.underline(Color.BLACK,60.0f,"",1.0f));
        // The caption x positions (0, 120, 142, 202 and on in steps of 50) line up with the item
        // fields below (0, 120, 140, 200 and on in steps of 50), so each caption heads its column.
        report.getPageHeader().addElement(mp.label(res.getString("nameItems"), Color.BLUE, 120, 10, 0, 45, "", 1, null, 9, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("unit"), Color.BLUE, 20, 10, 120, 45, "", 1, null, 9, false, false, ElementAlignment.LEFT, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("quantity"), Color.BLUE, 50, 10, 142, 45, "", 1, null, 9, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("selPrice"), Color.BLUE, 50, 10, 202, 45, "", 1, null, 9, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("specialPrice"), Color.BLUE, 50, 10, 252, 45, "", 1, null, 9, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("price"), Color.BLUE, 50, 10, 302, 45, "", 1, null, 9, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("vat"), Color.BLUE, 50, 10, 352, 45, "", 1, null, 9, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("coef"), Color.BLUE, 50, 10, 402, 45, "", 1, null, 9, false, false, ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
          
        // Fields read their columns by header name, not by position. The name and unit fields are
        // left-aligned, and quantity and the five numeric columns are right-aligned.
        report.getItemBand().addElement(mp.field(null,0,0,120,8,data.headers[0].name,"*", new Integer(8),Boolean.FALSE,Boolean.FALSE,ElementAlignment.LEFT,ElementAlignment.MIDDLE));  
        report.getItemBand().addElement(mp.field(null,120,0,20,8,data.headers[1].name,"*", new Integer(8),Boolean.FALSE,Boolean.FALSE,ElementAlignment.LEFT,ElementAlignment.MIDDLE)); 
        report.getItemBand().addElement(mp.field(null,140,0,50,8,data.headers[2].name,"*", new Integer(8),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE)); 
        report.getItemBand().addElement(mp.field(null,200,0,50,8,data.headers[3].name,"*", new Integer(8),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE)); 
        report.getItemBand().addElement(mp.field(null,250,0,50,8,data.headers[4].name,"*", new Integer(8),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE)); 
        report.getItemBand().addElement(mp.field(null,300,0,50,8,data.headers[5].name,"*", new Integer(8),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE)); 
        report.getItemBand().addElement(mp.field(null,350,0,50,8,data.headers[6].name,"*", new Integer(8),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE)); 
        report.getItemBand().addElement(mp.field(null,400,0,50,8,data.headers[7].name,"*", new Integer(8),Boolean.FALSE,Boolean.FALSE,ElementAlignment.RIGHT,ElementAlignment.MIDDLE)); 
        
        report.getPageFooter().addElement(mp.underline(Color.BLACK,5.0f,"",2.0f));        
        try{
            // If creating the functions fails, the trace is printed and the report is built
            // without them, so the page number field below has no "page" function to read.
            report.setExpressions(createFunctions());
        }catch(Exception e){
            e.printStackTrace();
        }
        report.getPageFooter().addElement(mp.label(res.getString("page"),Color.BLUE,50,15,210.0f,15,"",1,null,8,true,true,ElementAlignment.LEFT,ElementAlignment.MIDDLE));
        // Shows the value of the function named "page" from createFunctions, formatted with the
        // pattern "0".
        report.getPageFooter().addElement(mp.nField(Color.BLUE,230,15,25,15,"page","*",new Integer(8),Boolean.TRUE,Boolean.FALSE,"0",ElementAlignment.RIGHT,ElementAlignment.MIDDLE));    
        //Разместим строку Итого после данных
        report.getReportFooter().addElement(mp.label(getLabel(), Color.BLUE, 500.0f, 15.0f, 0, 20, "", 2, null, 8, true,true, ElementAlignment.LEFT, ElementAlignment.LEFT));

       return report;
    }
    
    /**
     * This function collection includes all functions needed for this report.
     *
     * @return all expressions used by this report.
     */
    private ExpressionCollection createFunctions()throws FunctionInitializeException
    {
      // Collects three expressions: a page counter named page, a running sum of headers[5] tied to
      // a group named "page", and a visibility switch for an element named background.
      ExpressionCollection functions = new ExpressionCollection();

      // Declare PageFunction
      final PageFunction pf = new PageFunction();
      pf.setName("page");
      functions.add(pf);

      final ItemSumFunction sumPrice = new ItemSumFunction();
      sumPrice.setName("sumPrice");
      // The summed column is looked up through data, so data must exist when this method runs.
      sumPrice.setField(data.headers[5].name);
      sumPrice.setGroup("page");
      functions.add(sumPrice);

      // This is the trigger for the background rectangle...
      final ElementVisibilitySwitchFunction backgroundTrigger = new ElementVisibilitySwitchFunction();
      backgroundTrigger.setName("backgroundTrigger");
      backgroundTrigger.setElement("background");      
      functions.add(backgroundTrigger);
      return functions;
    }
    
    /**
     * Builds a group keyed on the page field, with a header at least 29 high and a footer at least
     * 18 high; the footer shows sumPrice with pattern 0.000 beneath a red rule.
     */
    public Group getUnitGroup(){
        final Group group = new Group();
        group.setName("Page");
        group.addField("page");
        GroupHeader header = new GroupHeader();
        header.getStyle().setStyleProperty(ElementStyleSheet.MINIMUMSIZE, new FloatDimension(0,29));
        GroupFooter footer = new GroupFooter();
        footer.getStyle().setStyleProperty(ElementStyleSheet.MINIMUMSIZE, new FloatDimension(0,18));
        footer.addElement(mp.underline(Color.RED,0.0f,"Test",2.0f));
        footer.addElement(mp.nField(null,270,12,100,10,"sumPrice","*",new Integer(10),Boolean.TRUE,Boolean.FALSE,"0.000",ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
        group.setHeader(header);
        group.setFooter(footer);
        return group;
    }
    
    private GroupList createGroups()
    {
      // Wraps the single group from getUnitGroup in a GroupList.
      final GroupList list = new GroupList();
      // Create the page group
      list.add(getUnitGroup());
      return list;
    }
    
    public void setScale(){
    }
    
    /**
     * Starts the JFreeReport engine, builds the definition and previews it over data, the rounded
     * model from getTableModel. A ReportProcessingException is logged, and then no preview opens.
     */
    private void printAction(){

          // Boots the engine before any report object is built, since JFreeReport needs this
          // initialisation first.
          JFreeReportBoot.getInstance().start();          
          JFreeReport report = createReportDefinition();
          report.setData(data);
          try{
            PreviewDialog preview = new PreviewDialog(report);
            preview.pack();
            preview.setVisible(true);
          }
          catch (ReportProcessingException e){
            Log.error("Failed to generate report ", e);
          }
     }

    /**
     * Supplies the text of the report footer line; it is always empty here.
     */
    public String getLabel() {
       String label = "";
       return label;
    }

    
    
}
