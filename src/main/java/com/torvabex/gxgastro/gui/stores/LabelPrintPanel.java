/*
 * Dialog panel that prints labels for store items through a JFreeReport preview. On construction
 * it takes its services from the StoreItems view and builds a data model, either from the rows
 * selected in that view's table or from its current filter condition. It then lays out a print
 * button, a cancel button and a free text field, and shows itself in a non-modal dialog. Pressing
 * print builds a report whose item band prints each data row as a label, opens the preview and
 * closes this dialog. The data is read once at construction, so later changes to the selection are
 * not seen.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.print.MyPage;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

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

/**
 * em este panel se muestran todos los articulos de una grid (o no)
  *nesse panel sao exibidos todos os itens de uma grid (ou nao)
 * 
 */
public class LabelPrintPanel extends javax.swing.JPanel {
    public MainFrame frm = null;
    public ResourceBundle res = null;
    protected AppProperties property = new AppProperties();
    protected SqlService sql = null;
    protected JDialog d = null;
    boolean selection = false;
    protected JFrame parent = null;
    protected StoreItems si = null;
    /**
     * Label data, built once in the constructor and handed to the report on each print.
     */
    SortedResultSetTableModel data = null;
    /**
     * Stays false, so the dialog created in initDialog does not block its owner.
     */
    boolean modal = false;
    private JFreeReport report;
    public int selected = -1;
    /**
     * True prints the rows selected in the StoreItems table; false prints every row matching its
     * filter condition.
     */
    boolean grid = false;
    protected String query = "";
    protected String items = "";
    /**
     * Builds the report fields and labels placed in createReportDefinition.
     */
    MyPage mp=new MyPage();


/** Crea una nueva instancia de LabelPrintPanel */
public LabelPrintPanel(StoreItems si, boolean grid) {

    this.si = si;
    this.frm = si.frm;
    this.grid=grid;
    this.res = frm.res;
    this.sql = si.sql;
    // The query runs here, before the dialog is shown, so the labels reflect the selection at this
    // moment.
    this.data=getTableModel2();
    
    initComponents();
   
    
    // Shown last, after the components exist, as a 400 by 140 dialog titled by the printLabel
    // resource.
    initDialog(400, 140, "printLabel");

}
public SortedResultSetTableModel getTableModel2() {
    // Local switch for debug output; it is false, so the prints below never run.
    boolean test=false;

         // Five columns; createReportDefinition uses index 0 (item name) and index 4 (price) by
         // their header names.
         ColHeader[] ch = {
                new ColHeader(res.getString("nameItems"),
                null,70,
                new CenteredStringRenderer(), null, false, null, 13),    
                new ColHeader(res.getString("unit"),
                null,20,
                new CenteredStringRenderer(), null, false, null, 6),
                new ColHeader(res.getString("EAN"),
                null,40,
                new CenteredStringRenderer(), null, false, null, 7),
                new ColHeader(res.getString("quantity"),
                null,25,
                new NumberRenderer(),null, false, null, 21),
                new ColHeader(res.getString("price"),
                null,40,
                new CenteredStringRenderer(),null, false, null, 8)
                
                };

        String adds="";
        String s="";
        if (grid){
               // IDs come from column 0 of the selected rows of the StoreItems table, are joined
               // into one string, and are turned by storeItemsInAdd into the query addition.
               String items=sql.fg.vecToString(si.sst.getSelIds(si.jTable1,0));
               adds=sql.storeItemsInAdd(items);
               if (test)System.out.println("Ids of selected items are "+items);
        }
        else {
             String condition=si.condition;
             // A null filter is treated as empty.
             if (condition==null) {condition="";}
             if (test)System.out.println("Query for geting grid is ..."+condition);
             adds=" "+condition;
             }
            // The full query is built from the addition and run by the model, with SqlService.utf
            // as the encoding.
            s=sql.storeItemsBlindReport(adds);
             return new SortedResultSetTableModel(sql,
                  s,
				   ch,
				   SqlService.utf);
                    }
    
    

/**
 * Wraps this panel in a new dialog owned by the StoreItems parent and centers it on screen.
 */
public void initDialog(int x ,int y ,String title){
    d = new JDialog(si.par,modal);
    d.getContentPane().add(this);
    jTextField1.setText(" ");
    d.setTitle(res.getString(title));

    d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    d.setSize(x, y);
    frm.toCenterScreen(d);
    // The dialog is not modal, so show returns at once and the constructor finishes while the
    // dialog stays open.
    d.show();
}

 /** This method is called from within the constructor to
  * initialize the form.
  * If accessed from a building tool this code regenerated
  * on recompiling the form.
  */
private void initComponents() {//GEN-BEGIN:initComponents
    jPanel13 = new javax.swing.JPanel();
    jPanel1 = new javax.swing.JPanel();
    jButton1 = new javax.swing.JButton();
    jButton5 = new javax.swing.JButton();
    jPanel15 = new javax.swing.JPanel();
    jLabel1 = new javax.swing.JLabel();
    jTextField1 = new javax.swing.JTextField();
    jLabel4 = new javax.swing.JLabel();

    FormListener formListener = new FormListener();

    setLayout(new java.awt.GridBagLayout());

    setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
    jPanel13.setLayout(new java.awt.GridBagLayout());

    jPanel13.setPreferredSize(new java.awt.Dimension(108, 60));
    jPanel1.setLayout(new java.awt.GridBagLayout());

    java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridx = 1;
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
    jPanel13.add(jPanel1, gridBagConstraints1);

    jButton1.setText(Main.resources.getString("print"));
    jButton1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
    jButton1.setPreferredSize(new java.awt.Dimension(108, 42));
    // Only this button gets the shared listener; FormListener reacts to jButton1 alone.
    jButton1.addActionListener(formListener);

    jPanel13.add(jButton1, new java.awt.GridBagConstraints());

    jButton5.setFont(property.getButtonFont());
    jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
    jButton5.setText(Main.resources.getString("butCancel"));
    jPanel13.add(jButton5, new java.awt.GridBagConstraints());

    // The button panel sits at grid row 3, below the text panel at row 1, and takes any extra
    // space in both directions.
    java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 3;
    gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints2.weightx = 1.0;
    gridBagConstraints2.weighty = 1.0;
    add(jPanel13, gridBagConstraints2);

    jPanel15.setLayout(new java.awt.GridBagLayout());

    jPanel15.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
    jPanel15.setMinimumSize(new java.awt.Dimension(312, 60));
    jPanel15.setPreferredSize(new java.awt.Dimension(128, 250));
    jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jLabel1.setText(Main.resources.getString("txt"));
    jLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
    java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
    gridBagConstraints3.gridx = 0;
    gridBagConstraints3.gridy = 0;
    gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints3.ipadx = 2;
    jPanel15.add(jLabel1, gridBagConstraints3);

    // Text typed here is printed on every label by createReportDefinition.
    jTextField1.setMinimumSize(new java.awt.Dimension(150, 19));
    jTextField1.setPreferredSize(new java.awt.Dimension(250, 19));
    jPanel15.add(jTextField1, new java.awt.GridBagConstraints());

    java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
    gridBagConstraints4.gridx = 0;
    gridBagConstraints4.gridy = 1;
    jPanel15.add(jLabel4, gridBagConstraints4);

    java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
    gridBagConstraints5.gridx = 0;
    gridBagConstraints5.gridy = 1;
    gridBagConstraints5.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints5.weightx = 1.0;
    add(jPanel15, gridBagConstraints5);

}//GEN-END:initComponents

  private class FormListener implements java.awt.event.ActionListener {
FormListener() {}
/**
 * Routes clicks by event source; any other source is ignored.
 */
public void actionPerformed(java.awt.event.ActionEvent evt) {
if (evt.getSource() == jButton1) {
LabelPrintPanel.this.jButton1ActionPerformed(evt);
}
}
}

/**
 * The preview is its own window, so disposing this dialog right after does not close it.
 */
private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        printLabels();
        d.dispose();
    }//GEN-LAST:event_jButton1ActionPerformed
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    javax.swing.JButton jButton1;
    public javax.swing.JButton jButton5;
    javax.swing.JLabel jLabel1;
    javax.swing.JLabel jLabel4;
    javax.swing.JPanel jPanel1;
    javax.swing.JPanel jPanel13;
    javax.swing.JPanel jPanel15;
    javax.swing.JTextField jTextField1;
    // End of variables declaration//GEN-END:variables

     private void printLabels() {
        // silence the report library's logging

        JFreeReportBoot.getInstance().start();

        final JFreeReport report = createReportDefinition();
        // Each row of the model fills one item band, that is, one label.
        report.setData(data);

        try {
            // Processing failures are only logged; no message reaches the user.
            final PreviewDialog preview = new PreviewDialog(report);
            preview.pack();
            preview.setVisible(true);
        }
        catch (ReportProcessingException e) {
            Log.error ("Failed to generate report ", e);
        }
    }
      public JFreeReport createReportDefinition() {
         
        report = new JFreeReport();
        // The report is named by the printLabel resource string.
        String formName=res.getString("printLabel");

                 report.setName(formName);
        report.getPageDefinition();
        report.getProperties();
        // Paper is measured in points (1/72 inch): 172 by 235, with a 5 point margin on each side,
        // since 5 + 162 + 5 = 172 and 5 + 225 + 5 = 235.
        PageFormat pf1 = new PageFormat();
        Paper pap=new Paper();
        pap.setSize(172, 235);
        pap.setImageableArea(5,5,162,225);
        pf1.setPaper(pap);
        report.setPageDefinition (new SimplePageDefinition(pf1));

// The item name field is bound to column 0 by its header name, and the price field below it is
// bound to column 4 the same way; the third element prints the text field's contents.
report.getItemBand().addElement(
mp.field(null, 0.0f,
120.0f,
280f, 16,
data.headers[0].name,"*", 10, Boolean.TRUE, Boolean.FALSE,
ElementAlignment.CENTER, ElementAlignment.CENTER));

report.getItemBand().addElement(
mp.field(null, 0.0f,
135.0f,
280f, 48,
data.headers[4].name,"*", 33, Boolean.TRUE, Boolean.FALSE,
ElementAlignment.CENTER, ElementAlignment.CENTER));

report.getItemBand().addElement(
mp.label(jTextField1.getText(),Color.BLACK,200, 16,0f, 185f," ",1,null,10,true,false,
        ElementAlignment.CENTER, ElementAlignment.MIDDLE));

            try {
             // If the functions cannot be set up, the error is printed and the report is still
             // returned without them.
             report.setExpressions(createFunctions());
           } catch (Exception e) {
               e.printStackTrace();
           }

        return report;
    }

    private ExpressionCollection createFunctions()
            throws FunctionInitializeException {
        final ExpressionCollection functions = new ExpressionCollection();

        // Registers a page counter named page and a switch that toggles the visibility of the
        // element named background.
        final PageFunction pf = new PageFunction();
        pf.setName("page");
        functions.add(pf);

        final ElementVisibilitySwitchFunction backgroundTrigger =
            new ElementVisibilitySwitchFunction();
        backgroundTrigger.setName("backgroundTrigger");
        backgroundTrigger.setElement("background");

        functions.add(backgroundTrigger);

        return functions;
    }
    
}
