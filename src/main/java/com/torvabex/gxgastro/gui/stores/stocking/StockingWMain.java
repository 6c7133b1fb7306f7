/*
 * Shows a stocking screen as a panel inside its own non-modal dialog. The right side of a split
 * pane holds a face panel whose `data` vector is the selected stocking row, and every action here
 * reads that row. The left side stacks a current panel over an archive panel, and `viewSwitch`
 * makes one of them visible. The constructor must run in this order: copy context from
 * `StoreItems`, build the components, cast the three subpanels into typed fields, then open the
 * dialog. The bottom buttons print a list, generate or show vouchers, and close the dialog.
 */
package com.torvabex.gxgastro.gui.stores.stocking;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.gui.stores.moves.ItemMoveFunctions;
import com.torvabex.gxgastro.gui.stores.moves.StoreMoves;
import com.torvabex.gxgastro.print.StockingArchiveWList;
import com.torvabex.gxgastro.print.StockingList;
import com.torvabex.gxgastro.print.StockingList2;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class StockingWMain extends javax.swing.JPanel {
   
    /**
     * `frm`, `res`, `sql` and `parent` are filled from `si` by `fillLocalParam`, and `initDialog`
     * and every action depend on them.
     */
    public MainFrame frm=null;
    public ResourceBundle res=null;
    protected AppProperties property=new AppProperties();
    protected SqlService sql=null;
    public JDialog d=null;
    protected  JFrame parent=null;
    protected SortedResultSetTableModel sstr=null;
    /**
     * These hold the same objects as `jPanel4`, `jPanel5` and `jPanel6`, cast back to their
     * concrete types once `initComponents` has built them.
     */
    public StockingWFacePan sfp=null;
    public StockingWPan sp;
    public StockingArchiveWPan sap=null;
    public long MAXINT=2000000000;
    public StoreItems si=null;
    /**
     * Passed unchanged to the print list classes.
     */
    public boolean isWeights;
    
    /**
     * `fillLocalParam` must come before `initDialog`, which uses `parent`, `res` and `frm`; the
     * casts must follow `initComponents`, which creates the panels.
     */
    public StockingWMain(StoreItems si,boolean isWeights) {
        this.si=si;
        this.isWeights=isWeights;
        fillLocalParam();          
        initComponents();
        
        sfp=(StockingWFacePan)jPanel4;
        sp=(StockingWPan)jPanel5;
        sap=(StockingArchiveWPan)jPanel6;
        initDialog();        
    }
  
    
    
/**
 * Copies shared context out of `StoreItems` so the panel and its subpanels use the same frame,
 * resources and SQL service.
 */
public void fillLocalParam(){
    frm=si.frm;
    res=si.resources;
    sql=si.sql;
    parent=si.par;
}

/**
 * The dialog is non-modal, so the constructor returns while it stays open; closing it from the
 * title bar disposes it.
 */
public void initDialog()  {
    boolean test=false;   
    d=new JDialog(parent,false);
    d.getContentPane().add(this);
    d.setTitle(res.getString("stocking"));
    d.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frm.maxSize(d);         
    d.show();
}


/**
 * Returns at once when no stocking is selected.
 */
public void generateVouchers(){
if (sfp.data==null) return;
boolean test=false;
// When bit 1 of column 2 of the selected row is set, vouchers already exist, so the existing
// voucher is opened instead of generating new ones.
boolean stcIssued=sql.fg.getBit(sfp.data.get(2),1);
if (stcIssued){showVoucher(); return;}
// Generation needs two confirmations in a row; declining either one returns with nothing changed.
YesOrNo yn=new YesOrNo(parent,frm,res,"no","yes","stocking","realyCloseStocking","question.png");
if(!yn.action) return;
yn=new YesOrNo(parent,frm,res,"no","yes","stocking","realyCloseStocking2","question.png");
if(!yn.action) return;
// `dlg` is hidden only after `genStockingIncome3` returns, so an exception thrown there leaves it
// open.
Dialogs dlg=new Dialogs(4,frm.res);
if(test) System.out.println("Generation of voucher is started...");
if (sfp.data==null) System.out.println("There is no stocking selected...");
String query=sql.getWStockingVoucherRows(sfp.data ,SqlService.local);
if(test) System.out.println("Sql is ...."+query);
Vector rows=sql.resultSetToVectorVectors(sql.exeQuery(query),true);
if(test){
    System.out.println("Here will be listed items ....");
    sql.fg.listVector(rows);
    if(rows.size()>0){
     Vector v=(Vector)rows.get(0);
     System.out.println("Vecotr is " + sql.fg.vecToString2(v) );}
    System.out.println("... "+sql.convTimestamp(sfp.data.get(6))+" / "+sfp.data);
    }
// The voucher rows and the selected stocking row go to `genStockingIncome3`, along with this panel
// so it can call back.
ItemMoveFunctions imf=new ItemMoveFunctions(sql);
imf.genStockingIncome3(this,rows,sfp.data,frm,res);
dlg.hide();
// Re-reads the face panel list so the selected row reflects the new state.
sfp.getFilteredResultSet();
}

/**
 * Looks up the voucher id for the selected stocking; a null result shows a `noVoucher` message.
 * Otherwise the first value opens `StoreMoves` on a new frame.
 */
public void showVoucher(){
    boolean test=false;
if (sfp.data==null){frm.showInfoDialog(this,res.getString("noStockingSelected")); return;}
String query=sql.getVoucherIdToStockingQuery(sfp.data);
if(test) System.out.println("Query.."+query);
Vector id=sql.resultSetToVector(sql.exeQuery(query));
if(id==null){frm.showInfoDialog(this,res.getString("noVoucher")); return;}
JFrame vouchFrm=new JFrame();
StoreMoves sm=new StoreMoves(vouchFrm, frm, sql, res, id.get(0));
sm.initDialog();        
}



/**
 * Prints the current list when `jPanel5` is visible, or else the archive list built from
 * `sap.sst`.
 */
public void stockingList(){
String query;
Vector data;
if (sfp.data==null) return;

// The report name joins the `stockingList` text, three spaces, column 5, two spaces and column 3;
// for example, values A and B give "<text>   A  B".
String repName=res.getString("stockingList")+"   "+sfp.data.get(5)+"  "+sfp.data.get(3);
boolean test=false;
if(jPanel5.isVisible())         {
data=sfp.data;
query=sql.getAllStockingsForStorckingList(data,SqlService.local);
if(test){
        System.out.println("Stocking list is sure started ...   "+sql.moveIncomeViewStr());
        System.out.println(""+sql.moveOutcomeViewStr());
        System.out.println(""+sql.moveOutcomeTrViewStr());
        System.out.println(""+query);
        String query2=sql.getAllStockingsForStockingTable(sfp.data,"",SqlService.local,20,false);
        System.out.println(""+query2);
        System.out.println(" stocking is "+ sfp.data);
}
        new StockingList(parent, sql, res, frm, query, repName,isWeights);
}

else{
if (sfp.data==null) return;
new StockingArchiveWList(parent, sql, res, frm, sap.sst, repName);
};
}


/**
 * Works like `stockingList` but uses the W query and appends `sp.getFilter()`, so the printout
 * holds only the rows the current panel filter allows; the print button calls this method.
 */
public void stockingList2(){
String query;
Vector data;
boolean test=false;
if (sfp.data==null) return;

String repName=res.getString("stockingList")+"   "+sfp.data.get(5)+"  "+sfp.data.get(3);
if(jPanel5.isVisible())                  {
data=sfp.data;
// The filter text is concatenated onto the end of the query, so it must form a valid continuation
// of that SQL.
query=sql.getAllWStockingsForStockingList(data,SqlService.local)+sp.getFilter() ;
if(test){
        System.out.println("Stocking list is sure started ...   "+sql.moveIncomeViewStr());
        System.out.println(""+sql.moveOutcomeViewStr());
        System.out.println(""+sql.moveOutcomeTrViewStr());
        System.out.println(""+query);
        String query2=sql.getAllStockingsForStockingTable(sfp.data,"",SqlService.local,20,false);
        System.out.println(""+query2);
        System.out.println(" stocking is "+ sfp.data);
}
        new StockingList2(parent, sql, res, frm, query, repName,isWeights);
}


else{
if (sfp.data==null) return;
new StockingArchiveWList(parent, sql, res, frm, sap.sst, repName);
};
}

/**
 * Keeps exactly one of the two left-hand panels visible; both share the same grid weights, so this
 * choice decides which one fills the area.
 */
public void viewSwitch(boolean archive){
   jPanel5.setVisible(!archive);
   jPanel6.setVisible(archive);
}

/**
 * The three panel factories run inside `initComponents` and receive this panel so the subpanels
 * can call back into it.
 */
public JPanel getFacePanel(){
return new StockingWFacePan(si,this);
}


public JPanel getStockingPanel(){
return new StockingWPan(si,this);
}

public JPanel getArchivePanel(){
return new StockingArchiveWPan(si,this);
}

 /**
  * Hides the panel held in `sp.fp` when it exists, then hides this dialog; hiding does not dispose
  * either one.
  */
 public void close(){
    if(sp.fp!=null) sp.fp.d.setVisible(false);    
    d.setVisible(false);
}
/**
 * The split pane puts the face panel on the right at a preferred width of 150 and the stacked
 * current and archive panels on the left.
 */
private void initComponents() {//GEN-BEGIN:initComponents
jPanel1 = new javax.swing.JPanel();
jSplitPane1 = new javax.swing.JSplitPane();
jPanel4 = getFacePanel();
jPanel3 = new javax.swing.JPanel();
jPanel5 = getStockingPanel();
jPanel6 = getArchivePanel();
jPanel2 = new javax.swing.JPanel();
jButton1 = new javax.swing.JButton();
jButton2 = new javax.swing.JButton();
jButton3 = new javax.swing.JButton();

setLayout(new java.awt.GridBagLayout());

setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
jPanel1.setLayout(new java.awt.GridBagLayout());

// The left side receives 85% of any extra width when the dialog is resized.
jSplitPane1.setResizeWeight(0.85);
jPanel4.setMaximumSize(new java.awt.Dimension(150, 32767));
jPanel4.setPreferredSize(new java.awt.Dimension(150, 10));
jSplitPane1.setRightComponent(jPanel4);

jPanel3.setLayout(new java.awt.GridBagLayout());

java.awt.GridBagConstraints gridBagConstraints1;
gridBagConstraints1 = new java.awt.GridBagConstraints();
gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
gridBagConstraints1.weightx = 1.0;
gridBagConstraints1.weighty = 1.0;
jPanel3.add(jPanel5, gridBagConstraints1);

// The archive panel sits in grid row 1 below the current panel, and `viewSwitch` shows only one of
// them.
gridBagConstraints1 = new java.awt.GridBagConstraints();
gridBagConstraints1.gridx = 0;
gridBagConstraints1.gridy = 1;
gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
gridBagConstraints1.weightx = 1.0;
gridBagConstraints1.weighty = 1.0;
jPanel3.add(jPanel6, gridBagConstraints1);

jSplitPane1.setLeftComponent(jPanel3);

java.awt.GridBagConstraints gridBagConstraints2;
gridBagConstraints2 = new java.awt.GridBagConstraints();
gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
gridBagConstraints2.weightx = 1.0;
gridBagConstraints2.weighty = 1.0;
jPanel1.add(jSplitPane1, gridBagConstraints2);


gridBagConstraints2 = new java.awt.GridBagConstraints();
gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
gridBagConstraints2.weightx = 1.0;
gridBagConstraints2.weighty = 1.0;
add(jPanel1, gridBagConstraints2);

jPanel2.setLayout(new java.awt.GridBagLayout());

// Button labels come from `Main.resources` rather than `res`, and tooltips come from the `Bubbles`
// bundle.
jButton1.setFont(property.getButtonFont());
jButton1.setText(Main.resources.getString("butCancel"));
jButton1.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingEnd"));
jButton1.addActionListener(new java.awt.event.ActionListener() {
public void actionPerformed(java.awt.event.ActionEvent evt) {
    jButton1ActionPerformed(evt);
}
});

// Left to right, the buttons are list (x 0), vouchers (x 1) and cancel (x 2).
gridBagConstraints2 = new java.awt.GridBagConstraints();
gridBagConstraints2.gridx = 2;
gridBagConstraints2.gridy = 0;
gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
gridBagConstraints2.weightx = 1.0;
jPanel2.add(jButton1, gridBagConstraints2);

jButton2.setFont(property.getButtonFont());
jButton2.setText(Main.resources.getString("vouchers"));
jButton2.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingDeadline"));
jButton2.addActionListener(new java.awt.event.ActionListener() {
public void actionPerformed(java.awt.event.ActionEvent evt) {
    jButton2ActionPerformed(evt);
}
});

gridBagConstraints2 = new java.awt.GridBagConstraints();
gridBagConstraints2.gridx = 1;
gridBagConstraints2.gridy = 0;
gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
gridBagConstraints2.weightx = 1.0;
jPanel2.add(jButton2, gridBagConstraints2);

jButton3.setFont(property.getButtonFont());
jButton3.setText(Main.resources.getString("stockingList"));
jButton3.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingPrint"));
jButton3.addActionListener(new java.awt.event.ActionListener() {
public void actionPerformed(java.awt.event.ActionEvent evt) {
    jButton3ActionPerformed(evt);
}
});

gridBagConstraints2 = new java.awt.GridBagConstraints();
gridBagConstraints2.gridx = 0;
gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
gridBagConstraints2.weightx = 1.0;
jPanel2.add(jButton3, gridBagConstraints2);

// The button bar takes row 1 with no vertical weight, so it keeps its preferred height while the
// split pane absorbs resizing.
gridBagConstraints2 = new java.awt.GridBagConstraints();
gridBagConstraints2.gridx = 0;
gridBagConstraints2.gridy = 1;
gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
add(jPanel2, gridBagConstraints2);

}//GEN-END:initComponents

/**
 * The list button prints through `stockingList2`, which applies the panel filter.
 */
private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed

    stockingList2();
}//GEN-LAST:event_jButton3ActionPerformed

/**
 * The vouchers button either opens existing vouchers or generates new ones, depending on the flag
 * bit in the selected row.
 */
private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
generateVouchers();
}//GEN-LAST:event_jButton2ActionPerformed

/**
 * The cancel button hides the dialogs instead of disposing them.
 */
private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
    close();
}//GEN-LAST:event_jButton1ActionPerformed

     
// Variables declaration - do not modify//GEN-BEGIN:variables
private javax.swing.JButton jButton1;
private javax.swing.JButton jButton2;
private javax.swing.JButton jButton3;
private javax.swing.JPanel jPanel1;
private javax.swing.JPanel jPanel2;
private javax.swing.JPanel jPanel3;
private javax.swing.JPanel jPanel4;
private javax.swing.JPanel jPanel5;
private javax.swing.JPanel jPanel6;
private javax.swing.JSplitPane jSplitPane1;
// End of variables declaration//GEN-END:variables

}
