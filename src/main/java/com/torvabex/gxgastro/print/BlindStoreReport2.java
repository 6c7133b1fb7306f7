/*
 * Loads store items into a table model and shows them in a DisplayGrid, with a button that prints
 * them as a "blind" inventory report. The items come from a fixed query or, when built from a
 * StoreItems view, from that view's selected rows or its filter condition. After loading, the rows
 * are merged by name, names are padded with dots and quantities rounded, all in the shared model.
 * On each click, printAction boots JFreeReport, builds a report layout, binds the same model and
 * opens a preview. The order is fixed: each constructor loads and reshapes the model before the
 * grid, and its button listener, are created.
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

public class BlindStoreReport2 {

    SqlService sql;
    JFrame parent;
    ResourceBundle res;
    MainFrame frm;
    DisplayGrid dg;
    /**
     * Supplies the A4 page format and the factories for lines, labels, fields and boxes that
     * createReportDefinition places at point coordinates.
     */
    MyPage mp = new MyPage();
    JFreeReport report;
    /**
     * One model is shared by the grid and the report, and distinctData and setScale change its
     * rows in place, so both views show the same values.
     */
    SortedResultSetTableModel data = null;
    StoreItems sti = null;
    /**
     * Chooses the source in getTableModel2: true uses the ids of the selected table rows, false
     * uses the StoreItems filter condition.
     */
    boolean grid = false;
    Dialogs dlg = null;

    public BlindStoreReport2(JFrame parent, SqlService sql, ResourceBundle res, MainFrame frm) {
        this.sql = sql;
        this.parent = parent;
        this.res = res;
        this.frm = frm;

        // This path builds four columns, so distinctData returns the rows unchanged and the report
        // leaves out the type and capacity fields.
        data = getTableModel();
        data.tableData = distinctData(data.tableData);
        setScale();
        dg = new DisplayGrid(parent, sql, res, data, 500, 300, "blindReport2",  frm, "");
        initAction();
        dg.initDialog();
    }

    public BlindStoreReport2(JFrame parent, StoreItems sti, boolean grid) {
        boolean test = false;
        if(test) System.out.println("Second constructor of blind store report is selected....");
        this.sti = sti;
        this.sql = sti.sql;
        this.parent = parent;
        this.res = sti.resources;
        this.frm = sti.frm;
        this.grid = grid;

        // The dialog is created before the query and hidden once the rows are loaded and merged.
        dlg = new Dialogs(4, frm.res);
        data = getTableModel2();
        data.tableData = distinctData(data.tableData);
        dlg.hide();
        setScale();
        dg = new DisplayGrid(parent, sql, res, data, 500, 300, "blindReport2", frm, "");
        initAction();
        dg.initDialog();
    }

    public SortedResultSetTableModel getTableModel() {

        // The last ColHeader argument differs per column; the columns are name, unit, EAN and
        // quantity, which fixes index 0 for names and index 3 for quantities.
        ColHeader[] columns = {
            new ColHeader(res.getString("nameItems"), null, 70, new CenteredStringRenderer(), null, false, null, 13),
            new ColHeader(res.getString("unit"), null, 20, new CenteredStringRenderer(), null, false, null, 6),
            new ColHeader(res.getString("EAN"), null, 40, new CenteredStringRenderer(), null, false, null, 7),
            new ColHeader(res.getString("quantity"), null, 25, new NumberRenderer(), null, false, null, 21)
        };

        ResultSet inventRe = this.sql.storeItemsBlindReport2();
        return new SortedResultSetTableModel(inventRe, columns, SqlService.utf);
    }

    public SortedResultSetTableModel getTableModel2() {
        boolean test = false;
        // Seven columns: indexes 4 and 5 feed the stacked type fields in the report and index 6 is
        // the capacity that distinctData merges.
        ColHeader[] columns = {
            new ColHeader(res.getString("nameItems"), null, 70, new CenteredStringRenderer(), null, false, null, 13),
            new ColHeader(res.getString("unit"), null, 20, new CenteredStringRenderer(), null, false, null, 6),
            new ColHeader(res.getString("EAN"), null, 40, new CenteredStringRenderer(), null, false, null, 7),
            new ColHeader(res.getString("quantity"), null, 25, new NumberRenderer(), null, false, null, 21),
            new ColHeader(res.getString("type"), null, 40, new CenteredStringRenderer(), null, false, null, 24),
            new ColHeader(res.getString("type")+".", null, 40, new CenteredStringRenderer(), null, false, null, 25),
            new ColHeader(res.getString("capacity[l]"), null, 40, new CenteredStringRenderer(), null, false, null, 27),
        };

        String adds = "";
        if(grid){
            // The ids come from column 0 of the selected rows and are passed to storeItemsInAdd,
            // whose text is appended to the report query.
            String items = SqlService.fg.vecToString(sti.sst.getSelIds(sti.jTable1, 0));
            adds = this.sql.storeItemsInAdd(items);
            if(test) System.out.println("Ids of selected items are "+items);
        }  else {
          String condition = sti.condition;
          // A null condition becomes empty text, so the query gets only a trailing space.
          if(condition == null) condition="";
          if(test) System.out.println("Query for geting grid is ..."+condition);
          adds = " "+condition;
        }

        String query = this.sql.storeItemsBlindReport2(adds);
        return new SortedResultSetTableModel(this.sql, query , columns, SqlService.utf);

    }

    /**
     * Pads every name with a run of dots and sets each quantity to three decimals with half-up
     * rounding, for example 1.23456 becomes 1.235. Column 3 is cast to BigDecimal, so any other
     * type there fails.
     */
    private void setScale(){
        int size = this.data.tableData.size();
        for(int i=0; i<size; i++){
           Vector r = (Vector)data.tableData.get(i);
           r.set(0, r.get(0)+"...........................................................................");
           if (r.get(3) != null) {
              r.set(3, ((BigDecimal)r.get(3)).setScale(3, BigDecimal.ROUND_HALF_UP));
            } else {
              // A missing quantity becomes zero; it keeps scale 0, unlike the rounded values.
              r.set(3, new BigDecimal(0.0));
            }

        }
    }

    public void initAction(){
      // Needs dg to exist, so it runs only after the DisplayGrid is built.
      dg.jButton11.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent evt) {
          printAction();
          }
       });
}

    /**
     * Builds a new definition on each call; positions are in points. Header labels at x 0, 220 and
     * 360 sit over the item fields at the same x, and the two small boxes at x 280 and 325 fill
     * the gap between unit and capacity. Column 3, the quantity, has no item field, so no counted
     * values are printed.
     */
    public JFreeReport createReportDefinition() {

        report = new JFreeReport();
        String formName = res.getString("blindReport2");
        report.setName(formName);

        report.getPageDefinition();

        report.getProperties();
        report.setPageDefinition(new SimplePageDefinition(mp.getFormatA4()));

        report.getPageHeader().addElement(mp.underline(Color.BLUE, 1f,"",1f));
        report.getPageHeader().addElement(mp.underline(Color.BLACK,5f,"",2f));
        report.getPageHeader().addElement(mp.label(formName, Color.BLACK, 450f, 16f, 40f, 10f, "", 2, null, 16, true, true,
                ElementAlignment.RIGHT, ElementAlignment.MIDDLE));

        report.getPageHeader().addElement(mp.underline(Color.BLACK,29f,"",2f));
        report.getPageHeader().addElement(mp.underline(Color.BLUE, 33f,"",1f));
        report.getPageHeader().addElement(mp.underline(Color.WHITE, 65f,"",1f));
        report.getPageHeader().addElement(mp.underline(Color.BLACK, 60f,"",1f));

        report.getPageHeader().addElement(mp.label(res.getString("nameItems"), Color.BLUE, 220f, 13f, 0f, 45f, "", 1, null, 10, false, false,
                ElementAlignment.LEFT, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("unit"), Color.BLUE, 60f, 13f, 220f, 45f, "", 1, null, 10, false, false,
                ElementAlignment.CENTER, ElementAlignment.MIDDLE));
        report.getPageHeader().addElement(mp.label(res.getString("capacity[l]"), Color.BLUE, 80f, 13f, 360f, 45f, "", 1, null, 10, false, false,
                ElementAlignment.CENTER, ElementAlignment.MIDDLE));


        report.getItemBand().addElement(mp.field(null, 0f, 0f, 220f, 13f, data.headers[0].name, "*", new Integer(11), Boolean.FALSE, Boolean.FALSE,
                ElementAlignment.LEFT, ElementAlignment.MIDDLE));
        report.getItemBand().addElement(mp.field(null, 220f, 0f, 60f, 13f, data.headers[1].name, "*", new Integer(10), Boolean.FALSE, Boolean.FALSE,
                ElementAlignment.CENTER, ElementAlignment.MIDDLE));
        report.getItemBand().addElement(mp.box2(Color.MAGENTA,30f,11f,280f,1f,0.5f,0.5f,"Test",0.4f,1));
        report.getItemBand().addElement(mp.box2(Color.BLACK,30f,11f,325f,1f,0.5f,0.5f,"Test",0.4f,1));

        // Only the seven-column model from the second constructor has capacity and type columns.
        // The two type fields are 8 points high at y 0 and 6, so they stack in one 13-point row.
        if (data.headers.length > 6) {
        report.getItemBand().addElement(mp.field(null, 360f, 0f, 70f, 13f, data.headers[6].name, "*", new Integer(10), Boolean.FALSE, Boolean.FALSE,
                ElementAlignment.CENTER, ElementAlignment.MIDDLE));
        report.getItemBand().addElement(mp.field(null, 450f, 0f, 40f, 8f, data.headers[4].name, "*", new Integer(8), Boolean.FALSE, Boolean.FALSE,
                ElementAlignment.LEFT, ElementAlignment.MIDDLE));
        report.getItemBand().addElement(mp.field(null, 450f, 6f, 40f, 8f, data.headers[5].name, "*", new Integer(8), Boolean.FALSE, Boolean.FALSE,
                ElementAlignment.LEFT, ElementAlignment.MIDDLE));
        }

        report.getPageFooter().addElement(mp.underline(Color.BLACK,5f,"",2f));
        // If the functions cannot be created, the trace is printed and the report is built without
        // its expressions.
        try {
            report.setExpressions(this.createFunctions());
        } catch (Exception e) {
            e.printStackTrace();
        }
        report.getPageFooter().addElement(mp.label(res.getString("page"), Color.BLUE, 50f, 15f, 210f, 15f, "", 1, null, 8, true, true,
                ElementAlignment.LEFT, ElementAlignment.MIDDLE));
        // Reads the value of the expression named "page", which createFunctions registers.
        report.getPageFooter().addElement(mp.nField(Color.BLUE, 230f, 15f, 25f, 15f, "page", "*", new Integer(8), Boolean.TRUE, Boolean.FALSE,
                "0", ElementAlignment.RIGHT, ElementAlignment.MIDDLE));

        return report;
    }

    private ExpressionCollection createFunctions()
            throws FunctionInitializeException {
        final ExpressionCollection functions = new ExpressionCollection();

        // The page number function
        PageFunction pf = new PageFunction();
        // This name must match the field name used in the page footer.
        pf.setName("page");
        functions.add(pf);

        // The trigger function
        final ElementVisibilitySwitchFunction backgroundTrigger = new ElementVisibilitySwitchFunction();
        backgroundTrigger.setName("backgroundTrigger");
        backgroundTrigger.setElement("background");
        functions.add(backgroundTrigger);

        return functions;
    }

    private void printAction() {


         // The JFreeReport boot must run before a report is built or previewed.
         JFreeReportBoot.getInstance().start();

         JFreeReport report = this.createReportDefinition();
         // The grid's model serves as the report data, so the preview lists the same merged and
         // padded rows in the same order.
         report.setData(data);

        try {
            PreviewDialog preview = new PreviewDialog(report);
            preview.pack();
            preview.setVisible(true);
        } catch (ReportProcessingException e) {
          Log.error("Failed to generate report ", e);
        }

  }

   // Merges consecutive rows with the same name into one row, joining their capacities as "g[a;b;...]"
   private Vector distinctData(Vector tabData){
        // An empty input gives a new empty vector. Rows with six or fewer columns, as from
        // getTableModel, are returned as the same object.
        if (tabData.isEmpty()) return new Vector();
        if (((Vector)tabData.get(0)).size() <= 6) return tabData;
        Vector result = new Vector();
        Vector r = (Vector)tabData.get(0);        
        Object currentKey = r.get(0);
        StringBuffer sb = new StringBuffer();
        // The capacity list starts with the group's first row; a null capacity adds nothing.
        if (r.get(6) != null) {
           String ret = String.valueOf(r.get(6));
           sb.append(cutZeros(ret));
        }

        for (int i=1; i<tabData.size(); i++){
           Vector row = (Vector)tabData.get(i);
          // Only neighbouring rows are merged, so equal names split by another name stay in
          // separate groups. For rows A/c1, A/c2, B/null, the A row gets "g[" + cutZeros(c1) + ";"
          // + cutZeros(c2) + "]", and B keeps its null.
          if(currentKey.equals(row.get(0))){
            if (row.get(6) != null) {
                String ret = String.valueOf(row.get(6));
                sb.append(";"+cutZeros(ret));
            }
          }else{
              if(sb.length()>0){
                 // The group's first row stands for the group; the other columns of later rows in
                 // the group are dropped.
                 r.set(6,"g["+String.valueOf(sb.toString())+"]");
              }
              result.add(r);
              r = (Vector)tabData.get(i);
              currentKey = r.get(0);
              sb = new StringBuffer();
              if (r.get(6) != null) {
                String ret = String.valueOf(r.get(6));
                sb.append(cutZeros(ret));
              }
          }
       }
        // The last group has no following row to close it, so it is written out after the loop.
        if(sb.length()>0){
          r.set(6,"g["+String.valueOf(sb.toString())+"]");
        }
        result.add(r);
       return result;
    }

   /**
    * Walks back from the end over '0' characters until another character is found. That character
    * is kept, unless it is the first occurrence of character 46 in the string, in which case the
    * cut falls just before it.
    */
   private String cutZeros(String val){
       int pos = val.length()-1;
       char[] chs = val.toCharArray();
       if( val != null && val.length()>0){
       int i = val.length()-1;
       // The loop stops at index 1, so the first character is never examined, and if every later
       // character is '0', pos keeps its start value of length minus one.
       while(i>0){
          if(chs[i] == '0' ){
              i--;
          }
          else {
              if(val.indexOf(46)==i ) pos = i; else pos=i+1;
              break;
          }
       }
       return val.substring(0,pos);
       }
       else return val;    
   }

}
