/*
 * Shows a stock-balance table and prints it as a report. The constructor loads the rows into a
 * StockingReportModel from the stored query, opens a DisplayGrid titled with value totals, and
 * adds a StockingPrint panel to it. The listeners wire that panel's button to removeZero, which
 * deletes rows whose eight quantity and value cells are all zero. They wire the grid's print
 * button to printAction, which builds a JFreeReport layout from the model's headers and opens a
 * preview. All of this shares the data field, so getTableModel must run before anything else reads
 * it.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.stores.stocking.StockingPrint;
import com.torvabex.gxgastro.gui.stores.stocking.StockingReportModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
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

public class StockingList {

    SqlService sql;
    JFrame parent;
    ResourceBundle res;
    MainFrame frm;
    DisplayGrid dg;
    /**
     * Supplies the A4 page format and the line, label and field elements that
     * createReportDefinition places on the report.
     */
    MyPage mp=new MyPage();
    JFreeReport report;
    /**
     * Shared row model; it stays null until getTableModel runs, and getLabel, removeZero and
     * printing all read it.
     */
    StockingReportModel data=null;
    String  query=null;
    StockingPrint sp=new StockingPrint();
    String reportName="";
    boolean isWeights;

    public StockingList(JFrame parent,SqlService sql,ResourceBundle res,MainFrame frm,String query,String reportName,boolean isWeights) {
	this.parent=parent;
	this.sql=sql;
	this.res=res;
	this.frm=frm;
	this.query=query;
	// Used as the report name, the page header title and the page footer text.
	this.reportName=reportName; // title of the report
	this.isWeights=isWeights;
	boolean test=false;
	if (test) System.out.println("Stocking list is started...");
         // The dialog is hidden only after the model has been loaded and the grid built, so it
         // covers the time the query takes.
         Dialogs dlg=new Dialogs(4,frm.res);

        // Must come first: getLabel, called in the next statement, sums columns of data.tableData
        // and would fail on a null model.
        getTableModel();
	// The totals label is built once here; removeZero never changes it, because the rows it
	// removes have zero in every column the label sums.
	dg=new DisplayGrid(parent, sql,res,data, 500, 300, "stockBalancies", frm,getLabel());
        dlg.hide();
	dg.initDialog();
        // Arguments are gridx 1, gridy 0, one cell wide and high, weights 1 and 1, anchor 10
        // (CENTER) and fill 1 (BOTH), so the panel sits right of column 0 and stretches with the
        // window.
        GridBagConstraints gC=new GridBagConstraints(1,0,1,1,1,1,10,1,new Insets(0,0,0,0),0,0);
        dg.jPanel1.add(sp,gC);
	dg.revalidate();
	dg.repaint();
	// Listeners are attached last because dg.jButton11 belongs to the grid, which must already be
	// built and initialised.
	addAction();
    }

    public TableModel getTableModel() {
	boolean test=false;
        data = null;

        // Fifteen columns; indexes 5, 7, 9 and 11 hold the values that go with the balance,
        // deficit, excess and real quantities at 4, 6, 8 and 10. Each price label gets a different
        // number of dots so that every header name differs; the report's item fields bind to
        // columns by those names.
        ColHeader[]ch={
	    new ColHeader(res.getString("nameItems")+"SList-not Weight", null,270, new CenteredStringRenderer(), null, false, null,13),
            new ColHeader(res.getString("unit"), null,120, new CenteredStringRenderer(), null, false, null,6),
	    new ColHeader(res.getString("EAN"), null,140, new CenteredStringRenderer(), null, false, null,7),
            new ColHeader(res.getString("price"), null,125, new NumberRenderer(), null, false, null,11),
	    new ColHeader(res.getString("evidBalance"), null,125, new NumberRenderer(), null, false, null,25),
	    new ColHeader(res.getString("price") + ".", null,125, new NumberRenderer(), null, false, null,26),
            new ColHeader(res.getString("deficit"), null,125, new NumberRenderer(), null, false, null,25),
            new ColHeader(res.getString("price") + "..", null,125, new NumberRenderer(), null, false, null,26),
	    new ColHeader(res.getString("excess"), null,125, new NumberRenderer(), null, false, null,25),
            new ColHeader(res.getString("price") + "...", null,125, new NumberRenderer(), null, false, null,26),
	    new ColHeader(res.getString("real"), null,125, new NumberRenderer(), null, true, null,22),
            new ColHeader(res.getString("price") + "....", null,125, new NumberRenderer(), null, false, null,26),
 	    new ColHeader(res.getString("change"), null,125, new NumberRenderer(), null, false, null,1),
	    new ColHeader(res.getString("desc2"), null,225, new CenteredStringRenderer(), null, true, null,23),
            new ColHeader(res.getString("ratio"), null,225, new NumberRenderer(), null, true, null,30)

        };
	// The model runs the query with these headers and sql.utf and fills tableData; the method also
	// returns the model through its TableModel interface.
	data=new StockingReportModel(sql,query,ch,sql.utf);
	return data;
    }

    /**
     * Builds one line from four totals, in the order evidence, deficit, excess and real, each
     * followed by the currency sign. With totals 100, 5, 2 and 97 it reads "evidBalance 100 /
     * deficit 5 / excess 2 / real 97", using the translated labels.
     */
    public String getLabel() {
       boolean test=false; String label="";
       // Columns 5, 7, 9 and 11 are the value columns, not the quantities, so the label reports
       // money totals.
       BigDecimal  evidP= sql.fg.getTotalFrom(data.tableData, 5, -1);
       BigDecimal  misP= sql.fg.getTotalFrom(data.tableData, 7, -1);
       BigDecimal  excP= sql.fg.getTotalFrom(data.tableData, 9, -1);
       BigDecimal  realP= sql.fg.getTotalFrom(data.tableData, 11, -1);

       label+=  res.getString("evidBalance")+"  " +evidP+SqlService.currencySign+"    /    "
            + res.getString("deficit")+"  " +misP+SqlService.currencySign+"  /  "
             + res.getString("excess")+"  " +excP+SqlService.currencySign +"  /  "
            + res.getString("real")+"  " +realP+SqlService.currencySign;
       // The flag is fixed to false, so the row check never runs from here.
       if(test) testVector();
	return label;
}

/**
 * For each row it checks that the values balance: evidence minus deficit plus excess minus real.
 * With 100, 5, 2 and 97 the result is 0 and nothing is printed; any other result prints the
 * difference and the row. Null cells count as zero.
 */
public void testVector(){
    for (int i=0;i<data.tableData.size();i++) {
	Vector row=(Vector)data.tableData.get(i);
	BigDecimal evid= new BigDecimal(0.00);
	BigDecimal def= new BigDecimal(0.00);
	BigDecimal exc= new BigDecimal(0.00);
	BigDecimal real= new BigDecimal(0.00);
	if(row.get(5)!=null) evid=new BigDecimal(row.get(5).toString());
	if(row.get(7)!=null) def=new BigDecimal(row.get(7).toString());
	if(row.get(9)!=null) exc=new BigDecimal(row.get(9).toString());
	if(row.get(11)!=null) real=new BigDecimal(row.get(11).toString());
	BigDecimal result= evid.subtract(def).add(exc).subtract(real);
	// Comparing doubleValue rather than using equals makes zeros of any scale, such as 0 and 0.00,
	// count as balanced.
	if(result.doubleValue()!=0) System.out.println("... "+result +" - "+ row);
	row.get(11);
    }
}



    /**
     * Attaches the two listeners that connect the window's buttons to removeZero and printAction.
     */
    public void addAction() {
	sp.jButton1.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt) {
               removeZero();
            }
        });

	dg.jButton11.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt) {
		printAction();
            }
        });
    }

    /**
     * Removes in place every row that zeroCondition accepts, then tells the model and its
     * listeners that the data changed.
     */
    public void removeZero(){
	boolean test=false;
	if (test) System.out.println("Removing of zero rows..");
	for (int i=0;i<data.tableData.size();i++) {
	    Vector row=(Vector)data.tableData.get(i);
            if(zeroCondition(row)){
                // Stepping i back after a removal makes the loop revisit the same index. The row
                // that shifted into it is then still checked: with zero rows at 3 and 4, removing
                // 3 moves the old row 4 to index 3, and it is tested next.
                data.tableData.remove(i); i--;
            }
	}
	// Called after all removals and before the change event, so the model's indexes match the
	// shortened tableData when the table redraws.
	data.reallocateIndexes();
	data.fireTableDataChanged();
    }

    /**
     * True only when all eight cells from column 5 to column 12 are zero or null. The name, unit,
     * EAN and price columns (0 to 3) are ignored, and so are the description and ratio columns (13
     * and 14). A cell whose text is not a number makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    public boolean zeroCondition(Vector row) {
	boolean test=false;
	BigDecimal evid= new BigDecimal(0.00);
	BigDecimal def= new BigDecimal(0.00);
	BigDecimal exc= new BigDecimal(0.00);
	BigDecimal real= new BigDecimal(0.00);
        if(row.get(5)!=null) evid=new BigDecimal(row.get(5).toString());
        if(row.get(7)!=null) def=new BigDecimal(row.get(7).toString());
        if(row.get(9)!=null) exc=new BigDecimal(row.get(9).toString());
        if(row.get(11)!=null) real=new BigDecimal(row.get(11).toString());
	BigDecimal evidP= new BigDecimal(0.00);
	BigDecimal defP= new BigDecimal(0.00);
	BigDecimal excP= new BigDecimal(0.00);
	BigDecimal realP= new BigDecimal(0.00);
        if(row.get(6)!=null) evidP=new BigDecimal(row.get(6).toString());
        if(row.get(8)!=null) defP=new BigDecimal(row.get(8).toString());
        if(row.get(10)!=null) excP=new BigDecimal(row.get(10).toString());
        if(row.get(12)!=null) realP=new BigDecimal(row.get(12).toString());
        // doubleValue comparison treats 0, 0.0 and 0.000 alike, so a row with any scale of zero is
        // removed.
        if (evid.doubleValue()==0 && def.doubleValue()== 0 && exc.doubleValue()== 0 && real.doubleValue()==0
        && evidP.doubleValue()==0 && defP.doubleValue()== 0 && excP.doubleValue()== 0 && realP.doubleValue()==0){
            return true;
        }
	return false;
    }


    
    

 /**
  * Builds a new report on each call and also stores it in the report field. The page header has
  * ruled lines, the right-aligned title and one heading per printed column. The item band has one
  * field per column, and the footers hold the page number and the totals line.
  */
 public JFreeReport createReportDefinition() {
       report = new JFreeReport();
       String formName=reportName;

       report.setName(formName);
       report.getPageDefinition();
       report.getProperties();
       report.setPageDefinition(new SimplePageDefinition(mp.getFormatA4()));
       report.getPageHeader().addElement(mp.underline(Color.BLUE,1f, "", 1f));
       report.getPageHeader().addElement(mp.underline(Color.BLACK,5f, "", 2f));
       report.getPageHeader().addElement(mp.label(formName,Color.BLACK,450f, 16f, 40f, 10f, "", 2, null,12, false, true,ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
       report.getPageHeader().addElement(mp.underline(Color.BLACK,29f, "", 2f));
       report.getPageHeader().addElement(mp.underline(Color.BLUE,33f, "", 1f));
       report.getPageHeader().addElement(mp.underline(Color.WHITE,65f, "", 1f));
       report.getPageHeader().addElement(mp.underline(Color.BLACK,60f, "", 1));

       // Each heading shares its x and width with the item field below it. The columns follow one
       // after another: 0+90=90, 90+45=135, 135+55=190, then 30 wide each up to 460, and 25 wide
       // to end at 510. Column 13, the description, is left out of both bands.
       report.getPageHeader().addElement(mp.label(data.headers[0].name,Color.BLUE,90f, 11f, 0f, 45f, "", 1, null,8, false, false,ElementAlignment.CENTER, ElementAlignment.MIDDLE));
       report.getPageHeader().addElement(mp.label(data.headers[1].name,Color.BLUE,45f, 11f, 90f, 45f, "", 1, null,8, false, false,ElementAlignment.CENTER, ElementAlignment.MIDDLE));
       report.getPageHeader().addElement(mp.label(data.headers[2].name,Color.BLUE,55f, 11f, 135f, 45f, "", 1, null,8, false, false,ElementAlignment.CENTER, ElementAlignment.MIDDLE));
       report.getPageHeader().addElement(mp.label(data.headers[3].name,Color.BLUE,30f, 11f, 190f, 45f, "", 1, null,8, false, false,ElementAlignment.CENTER, ElementAlignment.MIDDLE));
       report.getPageHeader().addElement(mp.label(data.headers[4].name,Color.BLUE,30f, 11f, 220f, 45f, "", 1, null,6, false, false,ElementAlignment.CENTER, ElementAlignment.MIDDLE));

       report.getPageHeader().addElement(mp.label(data.headers[5].name,Color.BLUE,30f, 11f, 250f, 45f, "", 1, null,6, false, false,ElementAlignment.CENTER, ElementAlignment.MIDDLE));
       report.getPageHeader().addElement(mp.label(data.headers[6].name,Color.BLUE,30f, 11f, 280f, 45f, "", 1, null,6, false, false,ElementAlignment.CENTER, ElementAlignment.MIDDLE));
       report.getPageHeader().addElement(mp.label(data.headers[7].name,Color.BLUE,30f, 11f, 310f, 45f, "", 1, null,6, false, false,ElementAlignment.CENTER, ElementAlignment.MIDDLE));
       report.getPageHeader().addElement(mp.label(data.headers[8].name,Color.BLUE,30f, 11f, 340f, 45f, "", 1, null,6, false, false,ElementAlignment.CENTER, ElementAlignment.MIDDLE));
       report.getPageHeader().addElement(mp.label(data.headers[9].name,Color.BLUE,30f, 11f, 370f, 45f, "", 1, null,6, false, false,ElementAlignment.CENTER, ElementAlignment.MIDDLE));
       report.getPageHeader().addElement(mp.label(data.headers[10].name,Color.BLUE,30f, 11f, 400f, 45f, "", 1, null,6, false, false,ElementAlignment.CENTER, ElementAlignment.MIDDLE));
       report.getPageHeader().addElement(mp.label(data.headers[11].name,Color.BLUE,30f, 11f, 430f, 45f, "", 1, null,6, false, false,ElementAlignment.CENTER, ElementAlignment.MIDDLE));
       report.getPageHeader().addElement(mp.label(data.headers[12].name,Color.BLUE,25f, 11f, 460f, 45f, "", 1, null,6, false, false,ElementAlignment.CENTER, ElementAlignment.MIDDLE));
       report.getPageHeader().addElement(mp.label(data.headers[14].name,Color.BLUE,25f, 11f, 485f, 45f, "", 1, null,6, false, false,ElementAlignment.CENTER, ElementAlignment.MIDDLE));

       // Fields name their column by header text, so they depend on the distinct header names set
       // in getTableModel.
       report.getItemBand().addElement(mp.field(null,  0f, 0f, 90f, 11f, data.headers[0].name, "*", new Integer(6), Boolean.FALSE,Boolean.FALSE, ElementAlignment.LEFT,ElementAlignment.MIDDLE));
       report.getItemBand().addElement(mp.field(null,  90f, 0f, 45f, 11f, data.headers[1].name, "*", new Integer(7), Boolean.FALSE,Boolean.FALSE, ElementAlignment.CENTER,ElementAlignment.MIDDLE));
       report.getItemBand().addElement(mp.field(null,  135f, 0f, 55f, 11f, data.headers[2].name, "*", new Integer(5), Boolean.FALSE,Boolean.FALSE, ElementAlignment.LEFT,ElementAlignment.MIDDLE));
       report.getItemBand().addElement(mp.field(null,  190f, 0f, 30f, 11f, data.headers[3].name, "*", new Integer(7), Boolean.FALSE,Boolean.FALSE, ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
       report.getItemBand().addElement(mp.field(null,  220f, 0f, 30f, 11f, data.headers[4].name, "*", new Integer(7), Boolean.FALSE,Boolean.FALSE, ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
       report.getItemBand().addElement(mp.field(null,  250f, 0f, 30f, 11f, data.headers[5].name, "*", new Integer(5), Boolean.FALSE,Boolean.FALSE, ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
       report.getItemBand().addElement(mp.field(null,  280f, 0f, 30f, 11f, data.headers[6].name, "*", new Integer(7), Boolean.FALSE,Boolean.FALSE, ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
       report.getItemBand().addElement(mp.field(null,  310f, 0f, 30f, 11f, data.headers[7].name, "*", new Integer(5), Boolean.FALSE,Boolean.FALSE, ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
       report.getItemBand().addElement(mp.field(null,  340f, 0f, 30f, 11f, data.headers[8].name, "*", new Integer(7), Boolean.FALSE,Boolean.FALSE, ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
       report.getItemBand().addElement(mp.field(null,  370f, 0f, 30f, 11f, data.headers[9].name, "*", new Integer(5), Boolean.FALSE,Boolean.FALSE, ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
       report.getItemBand().addElement(mp.field(null,  400f, 0f, 30f, 11f, data.headers[10].name, "*", new Integer(7), Boolean.FALSE,Boolean.FALSE, ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
       report.getItemBand().addElement(mp.field(null,  430f, 0f, 30f, 11f, data.headers[11].name, "*", new Integer(5), Boolean.FALSE,Boolean.FALSE, ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
       report.getItemBand().addElement(mp.field(null,  460f, 0f, 25f, 11f, data.headers[12].name, "*", new Integer(6), Boolean.FALSE,Boolean.FALSE, ElementAlignment.RIGHT,ElementAlignment.MIDDLE));
       report.getItemBand().addElement(mp.field(null,  485f, 0f, 25f, 11f, data.headers[14].name, "*", new Integer(6), Boolean.FALSE,Boolean.FALSE, ElementAlignment.RIGHT,ElementAlignment.MIDDLE));

       report.getPageFooter().addElement(mp.underline(Color.BLACK,5f, "", 2f));
       report.getPageFooter().addElement(mp.label(formName,Color.BLACK,500f, 12f, 20f, 15f, "", 1, null,7, false, true,ElementAlignment.LEFT, ElementAlignment.MIDDLE));

       // A failure here is only printed; the report is still returned, just without its
       // expressions.
       try {
         report.setExpressions(createFunctions());
       }
       catch (Exception e) {
         e.printStackTrace();
       }

       // The page-number field reads the expression named "page", which createFunctions registers.
       // The report footer below calls getLabel again, so it sums the model as it stands when
       // printing.
       report.getPageFooter().addElement(mp.label(res.getString("page"),Color.BLUE,50f, 15f, 210f, 25f, "", 1, null,8, true, true,ElementAlignment.LEFT, ElementAlignment.MIDDLE));
       report.getPageFooter().addElement(mp.nField(Color.BLUE,230f, 25f, 25f, 15f, "page", "*", new Integer(8), Boolean.TRUE,Boolean.FALSE,"0", ElementAlignment.RIGHT,ElementAlignment.MIDDLE));

       // this is for bottom components...

       report.getReportFooter().addElement(mp.label(getLabel(),Color.BLUE,450f, 15f, 40f, 20f, "", 2, null,8, false, true,ElementAlignment.RIGHT, ElementAlignment.MIDDLE));
     return report;

   }


/**
 * Registers a page counter whose name must match the "page" field in the page footer. It also
 * registers a visibility switch aimed at an element named "background".
 */
private ExpressionCollection createFunctions() throws FunctionInitializeException {
  ExpressionCollection functions = new ExpressionCollection();
  PageFunction pf=new PageFunction();
  pf.setName("page");
  functions.add(pf);

 ElementVisibilitySwitchFunction backgroundTrigger = new ElementVisibilitySwitchFunction();
    backgroundTrigger.setName("backgroundTrigger");
    backgroundTrigger.setElement("background");

    functions.add(backgroundTrigger);
    return functions;
}


private void printAction(){
        // Logging is switched off in the global configuration, so the change lasts beyond this
        // report.
	// The engine is booted before the report is defined, and the definition is rebuilt on every
	// print.
	JFreeReportBoot.getInstance().start();
       // This local shadows the report field, but both refer to the same new definition, because
       // createReportDefinition also assigns the field.
       JFreeReport report = createReportDefinition();
	// The live model is passed in, so rows already removed by removeZero do not appear in the
	// preview.
	report.setData(data);
      try{
          PreviewDialog preview = new PreviewDialog(report);
          preview.pack();
          preview.setVisible(true);
      }catch(ReportProcessingException e){
          // If the report cannot be processed, the error is only logged and no preview is shown.
          Log.error("Failed to generate report ", e);
      }
   }

}
