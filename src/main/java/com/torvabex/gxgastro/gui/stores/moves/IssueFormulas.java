/*
 * Shows a modal dialog that lists item moves over a date range, with a checkbox column, lets the
 * user mark or unmark rows, and generates issue vouchers from pending formula moves. The
 * constructor builds the table model from the stored dates, wires the search field and buttons,
 * and opens the dialog last, which blocks until it closes. Every date button, the refresh button
 * and the search field lead to refresh, which re-runs the move query with the text of the two date
 * fields and the filter field. The issue button starts genIssue3, which shows a non-modal wait
 * dialog and, on a separate thread, runs either the tree-based or the row-by-row generation,
 * chosen by a configuration flag. Both paths ask for date and store through a NewIntake dialog and
 * keep the answers in issueDate and storeId for the next run.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.CheckBoxCellEditor;
import com.torvabex.gxgastro.gui.overriden.CheckBoxRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.FunctionsGastro;
import com.torvabex.gxgastro.services.SqlService;
import com.torvabex.gxgastro.services.TreeVector;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.table.TableModel;

/* Dialog panel listing formula item moves waiting for issue. Selected moves can be marked
 * and then issue vouchers are generated for them.
 */
public class IssueFormulas extends javax.swing.JPanel {

    /**
     * Source of the button, input and title fonts applied in initComponents.
     */
    protected AppProperties property = new AppProperties();
    /**
     * Localized texts for titles, column headers and messages; it must be set before
     * initComponents, because getTableModel reads the column titles from it.
     */
    protected ResourceBundle resources = null;
    /**
     * Main window, used to maximize the dialog, to pick and shift dates and to own the message
     * dialogs.
     */
    protected MainFrame frm = null;
    /**
     * Database access for every query, move update and transaction step; it must also be set
     * before initComponents, because getTableModel builds its query through it.
     */
    protected SqlService sql = null;
    
    /**
     * The modal dialog that hosts this panel, created in initDialog.
     */
    protected JDialog d=null;
    
    
    /**
     * Table model of jTable1; created in getTableModel, reloaded in place by refresh and edited
     * row by row by markSelected.
     */
    protected SortedResultSetTableModel sst = null;
    
    /**
     * Owner of the modal dialog built in initDialog.
     */
    protected javax.swing.JFrame parent;
    
    /**
     * Date and store chosen in the last NewIntake dialog, passed into the next one so that a
     * repeated generation starts from the previous answers; both stay null until the first
     * generation.
     */
    protected String issueDate=null;
    protected Object storeId=null;
    /**
     * Configuration read in genIssue3 to choose between tree-based and row-by-row issue
     * generation.
     */
    protected Configurator c = new Configurator();
    
      /**
       * Optional range for the initial query; a null end stays open, and getTableModel then uses
       * 1900-01-01 or 2050-12-31 instead.
       */
      protected java.sql.Date dateFrom=null;
      protected java.sql.Date dateTo=null;
      
    /**
     * Opens the dialog for a given date range. The dates are stored before initComponents because
     * getTableModel, called from there, reads them for the first query. The date fields are
     * overwritten after fillComponents has filled in its defaults. initDialog comes last because
     * showing the modal dialog blocks until it closes.
     */
    public IssueFormulas(SqlService sql, MainFrame frm, ResourceBundle resources,JFrame parent,
    java.sql.Date dateFrom,java.sql.Date dateTo) {
        
        this.frm = frm;
        this.resources = resources;
        this.sql = sql;
        this.parent = parent;
        
        this.dateFrom=dateFrom;
        this.dateTo=dateTo;
        initComponents();
        // sst is created by initComponents through getTableModel, so activateTable can only come
        // after it.
        sst.activateTable(jTable1);
        fillComponents();
        initActions();
        
        jTextField2.setText(sql.dateToString(dateFrom));
        jTextField3.setText(sql.dateToString(dateTo));
        initDialog();
    }
    
    /**
     * Opens the dialog without a range: dateFrom and dateTo stay null, so the first load spans
     * 1900-01-01 to 2050-12-31, while the date fields show the defaults from fillComponents.
     */
    public IssueFormulas(SqlService sql, MainFrame frm, ResourceBundle resources,JFrame parent) {
        
        this.frm = frm;
        this.resources = resources;
        this.sql = sql;
        this.parent = parent;
        
        initComponents();
        sst.activateTable(jTable1);
        fillComponents();
        initActions();
        
        initDialog();
    }
    
    protected void fillComponents(){
        
        // The deprecated Date(year minus 1900, month from 0, day) constructor gives 1 January 1900
        // here as the default start date; the end field gets sql.today().
        jTextField2.setText(sql.dateToString(new java.sql.Date(0,0,1)));
        jTextField3.setText(sql.today());
       
    }
    
    /**
     * Wires the search field: each key turns the field and panel cursors to wait, and keyReleased
     * runs the search and resets the cursors.
     */
    public void initActions(){
        final JPanel p=this;
        
        jTextField17.addKeyListener(new KeyListener(){
            
            public void keyTyped(KeyEvent e){
                // keyTyped and keyPressed only set the wait cursor; the default cursor returns in
                // keyReleased, which follows each key press.
                jTextField17.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
              
                p.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                
           }
           
           public void keyPressed(KeyEvent e){
                jTextField17.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
               
                p.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                
           }
           public void keyReleased(KeyEvent e){
               jTextField17.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
               
               p.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
               jTable1.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
               
               // Selected toggle means search only on Enter, otherwise on every key
               if(jToggleButton5.isSelected()){
                   
                   // jToggleButton5 is created selected, so by default any other key leaves the
                   // table as it is and only Enter reloads it.
                   if(KeyEvent.VK_ENTER==e.getKeyCode())
                   refresh();
                    
               }else{
                  
                   refresh();
               
               }
                
               // The cursors are reset after refresh returns; refresh runs synchronously on the
               // event thread here, so the wait cursor covers the whole query.
               p.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
               jTable1.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
               jTextField17.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
               
           }
            
            }
        );
    }
    
    /**
     * Wraps this panel in a modal dialog owned by parent and sized by frm.maxSize. show() blocks
     * the calling constructor until the dialog is closed, and closing disposes it.
     */
    public void initDialog(){
        
        d=new javax.swing.JDialog(parent, true);
        d.getContentPane().add(this);
        
        d.setTitle(resources.getString("formlulaIssue"));
        d.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        frm.maxSize(d);
        
        d.show();
    }
    
     /**
      * Builds a fresh model with ten column headers and their renderers, where only the last
      * header gets a cell editor, a centered checkbox bound to jTable1, plus a query over the date
      * range. jTable1 must already exist; initComponents creates it before calling this method.
      */
     public TableModel  getTableModel(){
        
        sst=null;
        
        
        JCheckBox u= new JCheckBox();
        u.setOpaque(true);
        u.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
              
        ColHeader[] ch = {
            
          new ColHeader(resources.getString("type"),null, 10,new CenteredStringRenderer(), null, false,null,10),
          new ColHeader(resources.getString("type"),null, 20,new CenteredStringRenderer(), null, false,null,23),
          new ColHeader(resources.getString("date"),null, 50,new CenteredStringRenderer(), null, false,null,12),
          new ColHeader(resources.getString("number"),null, 50,new CenteredStringRenderer(), null, false,null,11),    
          new ColHeader(resources.getString("store"),null, 50,new CenteredStringRenderer(), null, false,null,13),    
          new ColHeader(resources.getString("store"),null, 50,new CenteredStringRenderer(), null, false,null,14),    
          new ColHeader(resources.getString("nameRow"),null, 250,new CenteredStringRenderer(), null, false,null,15),    
          new ColHeader(resources.getString("issue"),null, 30, new NumberRenderer(), null, false,null,6),    
          new ColHeader(resources.getString("totalPrice"),null, 30, new NumberRenderer(), null, false,null,7),    
          new ColHeader(resources.getString("select"),null, 50, new CheckBoxRenderer(),
                    new CheckBoxCellEditor(u,jTable1),
                true,null,21),    
              
            };
        
        // Fallback bounds used when a constructor date is null, so the first query is not cut off
        // at an open end; a given date is converted with dateToUSString2 instead.
        String from="1900-01-01";
        String to="2050-12-31";
        
        if(dateFrom!=null)
           from=sql.dateToUSString2(dateFrom);
        
        if(dateTo!=null)
           to=sql.dateToUSString2(dateTo);
        
        String query=sql.getAllItemMoves2Str(from,to,"");
        
        sst = new IssueFormulasModel( query, ch, sql.utf, sql);
      
        return sst;
    }
    
   /**
    * Reloads the table in place: the previous data is closed, the query is rebuilt from the raw
    * text of both date fields and the filter field, and listeners are told that all data changed.
    * The same model object is reused, so the table keeps its columns and renderers.
    */
   public void refresh(){
    this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    
    String from=jTextField2.getText();
    String to=jTextField3.getText();
    
    // close() releases the previous result before readDataFromResultSet fills the model again from
    // the new query.
    sst.close();
    
    String query=sql.getAllItemMoves2Str(from,to,jTextField17.getText());
    sst.readDataFromResultSet(query);
    sst.fireTableDataChanged();
    
    this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   }
    
   /**
    * Sets (true) or clears (false) bit 1 of a flag in every selected row and saves each row with
    * updateMove. A view row index is mapped through sst.indexes to its vector in tableData, where
    * element 9 is changed; element 20 of the vector from getRecord is changed too. With no
    * selection the loop does nothing and only the repaint happens.
    */
   public void markSelected(boolean bit){
  
        int[] rows=jTable1.getSelectedRows();
      
        Vector r;
      for(int i=0;i<rows.length;i++){
       
          r=(Vector)sst.tableData.get(sst.indexes[rows[i]]);
   
           r.set(9,sql.fg.setBit((Integer)r.get(9),1,bit));
           r=sst.getRecord(rows[i]);
           r.set(20,sql.fg.setBit((Integer)r.get(20),1,bit));

           // The database is updated once per selected row, from the vector returned by getRecord.
           sql.updateMove(r);
       }
        sst.fireTableDataChanged();
   
   }
    
    /**
     * Set by genIssueByTree when the user cancels the date and store dialog; read by the worker
     * thread in genIssue3 to skip the completion message.
     */
    boolean canceled=false;
    /**
     * Non-modal wait dialog; its title is rewritten during generation to show progress.
     */
    JDialog dlg;
    /**
     * Completion dialog, shown after a generation that was not canceled.
     */
    JDialog dlg1;
    
    /**
     * Starts issue generation without blocking the caller. The wait dialog is non-modal, so show()
     * returns and the thread does the work. When the work ends, the thread disposes the wait
     * dialog and shows the completion dialog unless canceled was set. canceled is reset at the
     * start of each run, so an earlier cancel does not hide the next message.
     */
    public void genIssue3(){
        
        JOptionPane pane1 = new JOptionPane(
        resources.getString("waitIssuing"),JOptionPane.WARNING_MESSAGE,
        JOptionPane.YES_NO_OPTION,null,new String[] {resources.getString("butOK")});
        
        // Issuing is complete
        JOptionPane pane2 = new JOptionPane(
        resources.getString("issuingComplete"),JOptionPane.INFORMATION_MESSAGE,
        JOptionPane.YES_NO_OPTION,null,new String[] {resources.getString("butOK")});
        dlg = pane1.createDialog(frm.getContentPane(), resources.getString("infoTitle"));
        
        dlg1 = pane2.createDialog(frm.getContentPane(), resources.getString("infoTitle"));
        
        dlg.setModal(false);
        dlg.show();
        
        Thread thr=new Thread(){
           public void run(){
           
               canceled=false;
               
               // The MAN_ISSUE_TREE flag picks the tree-based path; otherwise genIssue processes
               // the pending rows one at a time.
               if(c.getBoolPar(c.MAN_ISSUE_TREE))
                  genIssueByTree();
               else
                  genIssue();
             
               dlg.dispose();
               
               if(!canceled)
               dlg1.show();
           }
        };thr.start();
    }
    
  
    
    
      /**
       * Tree-based generation asks for date and store, then lets TreeVector build the issue
       * voucher in three calls that run in order, each followed by a shorter progress title, and
       * reloads the table at the end. The timing printouts appear only when test is set to true.
       */
      public void genIssueByTree(){
        
      boolean test=false;  
    
      long time=System.currentTimeMillis();
      
      if(test)System.out.println("Issuing by tree function is started ....");
    
      String query=sql.getItemMoveStr5(sql.local);
      TreeVector tv=new TreeVector(sql);
    
      if(test)System.out.println("Query is ... "+query);
     
        // The NewIntake dialog gets the last issueDate and storeId as starting values. Its entries
        // are read back and kept before the approval check, so they are kept even when the dialog
        // was refused.
        NewIntake ni=new NewIntake( frm, true,frm, sql, resources,null, "",null,10,issueDate,storeId);
        
        issueDate=ni.jTextField3.getText();
        storeId=ni.roomsCBM1.getSelectedId();
        ConFunctions cf = new ConFunctions(sql);
        int issueCount = cf.getInt(2);
        int count = 0;
        ItemMoveFunctions mf = new ItemMoveFunctions(sql);
        // When the dialog is refused, both message dialogs are closed, a cancel message is shown
        // and canceled is set so that genIssue3 skips the completion dialog; nothing is written.
        if( !ni.approval ){
          System.out.println("Issue creation is canceled.....");
          // Hiding non modal dialogs
          dlg.hide();
          dlg.setVisible(false);
          dlg.dispose();
          
          dlg1.hide();
          dlg1.setVisible(false);
          dlg1.dispose();
          frm.showInfoDialog(this,resources.getString("issuingCanceled"));
          canceled=true;
          return;
        }
    
       // The issue voucher is generated in three parts
       
       tv.genIssueVoucher5(query,ni);
       
       if(test) System.out.println(".............. items to issuing ....... "+(System.currentTimeMillis()-time));
        // The title steps from almostDone.. to almostDone. as the second and third parts start.
        dlg.setTitle(resources.getString("almostDone")+"..");
        
       tv.genIssueVoucher5part2();
        
        dlg.setTitle(resources.getString("almostDone")+".");
        
        tv.genIssueVoucher5part3();
            
        refresh();
          
    }
    
    
  
  
public void genIssue4(){
        
    NewIntake ni=new NewIntake( frm, true, frm, sql, resources,null, "",null,10,issueDate,storeId);
    issueDate=ni.jTextField3.getText();
    storeId=ni.roomsCBM1.getSelectedId();
    
    ConFunctions cf = new ConFunctions(sql);
    int issueCount = cf.getInt(2);
    int count = 0;
       
    if( !ni.approval ) return;
    
 }
   
   /**
    * Row-by-row generation in one transaction. After the date and store dialog is approved, the
    * pending formula moves are read one row at a time. If there is at least one, a new issue
    * header is created, and each row, up to the configured count, gets a negated row on that
    * issue. The rows of the issue then produce formula moves into the chosen store, the rows are
    * grouped again, and either an income voucher is created or bands are written. The result is
    * committed unless mf reports an SQL error, and the connection is reopened before the final
    * refresh.
    */
   public void genIssue(){
       
        NewIntake ni=new NewIntake( frm, true,frm, sql, resources,null, "",null,10,issueDate,storeId);
       issueDate=ni.jTextField3.getText();
       storeId=ni.roomsCBM1.getSelectedId();
       
      
       ConFunctions cf = new ConFunctions(sql);
       int issueCount = cf.getInt(2);
       int count = 0;
       
       
       // A refused dialog returns before any query is run or autocommit is changed.
       if( !ni.approval ) return;
       ResultSet rs =sql.getItemMovesFormula2();
       Vector v = sql.resultSetToVector(rs);
       Vector vIssue = null;
       ItemMoveFunctions mf=new ItemMoveFunctions(sql);
      
       
       // Autocommit stays off from here until the commit or rollback below, so all inserts and
       // updates of this run succeed or fail together; the path with nothing to issue turns it
       // back on before returning.
       sql.setAutoCommit(false);
       
       if(v!=null) {
           // An issue header is created only when at least one pending row exists; with no rows
           // vIssue stays null and the method ends in the else branch below.
           vIssue = mf.genNewIsue(ni.getDate());
       }
       
       if(vIssue!=null) {
           
           // The post-increment caps the loop at issueCount rows. With issueCount 3 the checks are
           // 0<3, 1<3 and 2<3, then 3<3 fails, so three rows are negated and the title counts ..1
           // to ..3; a count of 0 or less processes no row. The first element of each processed
           // row is added to mf.bands.
           while(v!=null & (count++)<issueCount){
               
               dlg.setTitle(resources.getString("infoTitle")+".."+count);
               
               mf.bands.add(v.get(0));
               mf.genNegatedRow(vIssue,v);
               
               v =sql.resultSetToVector(rs);
           }
           
           
           // Grouping happens inside the open transaction; refresh then reloads the table, and the
           // pending-row result set is closed before the voucher rows are queried.
           mf.groupRowsWithoutCommit(vIssue);
          
           refresh();
           
           sql.closeRes(rs);
           
           // Now generating formula moves
       
           rs=sql.getRowsOfVoucher((Integer)vIssue.get(0));
           v =sql.resultSetToVector(rs);
           
           // Each row of the new issue voucher goes to genFormulaMoves with the store id from the
           // dialog, until the result set is exhausted.
           while(v!=null){
               mf.genFormulaMoves(v,new Integer(ni.getStoreFromId()));
              
               v =sql.resultSetToVector(rs);
           }
           
       }
       
       
       if(vIssue!=null) {
           
           dlg.setTitle(resources.getString("almostDone")+"...");
           // The voucher is grouped a second time, after the formula moves have been added.
           mf.groupRowsWithoutCommit(vIssue);
           dlg.setTitle(resources.getString("almostDone")+"..");
           
           // Configuration bit (1,2) chooses between creating a matching income voucher through
           // genIncome and only writing bands for the issue id.
           if(cf.isBit(1,2)){
               genIncome(vIssue,mf,ni.getDate(),cf);
           }else{
               mf.writeBands(vIssue.get(0));
           }
           
        sql.closeRes(rs);
        
        rs=sql.getRowsOfVoucher((Integer)vIssue.get(0));
               
       }else{
           sql.setAutoCommit(true); // nothing to issue
           return;
       }
       
       dlg.setTitle(resources.getString("almostDone")+".");
       // An SQL error flagged by mf during the run rolls back every change made since autocommit
       // was turned off.
       if(mf.sqlError) sql.rollBack();
       else  sql.commit();
       
       sql.setAutoCommit(true);
     
       
       dlg.setTitle(resources.getString("almostDone"));
      
       // The connection is closed and reopened after the transaction ends; refresh then reloads
       // the table over the new connection.
       sql.close();
           
          
       sql.connect();
       
       
       System.out.println("Bands will added to following ids"+mf.bands);
       
       refresh();
       
   }
   
   /**
    * Builds an income voucher from the rows of issue iss. Only rows whose element 5 is above zero
    * are changed: element 1 is set to the new income header id, element 21 to the issue id, and
    * the row is saved with updateMove. All other rows are left as they are. Bands are written for
    * the income header after every row has been handled.
    */
   public void genIncome(Vector iss,ItemMoveFunctions mf,String date,ConFunctions cf){
       
       Vector incHead=mf.genNewIncome(date);
       
       ResultSet rs=sql.getRowsOfVoucher((Integer)iss.get(0));
       
       Vector row=sql.resultSetToVector(rs);
       
       while(row!=null){
          
           if((((Number)row.get(5)).doubleValue())>0){
           
               row.set(1,incHead.get(0));
               row.set(21,iss.get(0));
               
               double q=((Number)row.get(5)).doubleValue();
               double p=((Number)row.get(6)).doubleValue();
               
               // Missing price is computed from the item's cost when the option is set
               if(cf.isBit(1,1) & (q!=0) & (p==0) ){
                   
                   ResultSet rsi=sql.getConcreteItemById((Number)row.get(2));
                   
                   Vector item=sql.resultSetToVector(rsi);
                   sql.closeRes(rsi);
                   
                   System.out.println("Item is ...."+item);
                   
                   // With the option on, a row with element 5 equal to 2.5 and price 0, whose item
                   // holds 4.00 in element 10, gets the price 4.00 × 2.5 = 10.000. Both factors
                   // are built as BigDecimal from their string forms; a row with a zero element 5
                   // keeps price 0.
                   BigDecimal unitPrice = new BigDecimal(row.get(5).toString());
                   BigDecimal price = (new BigDecimal(item.get(10).toString())).multiply(unitPrice);
                   
                   row.set(6,price);
                   
               }
               
               sql.updateMove(row);
              
           }
               
               // The next row is read on every pass, including rows skipped by the element 5 test.
               row=sql.resultSetToVector(rs);
       }
       
       sql.closeRes(rs);
       
       mf.writeBands(incHead.get(0));
       
       
   }
   
   
   /**
    * Reads all pending formula moves into a list and prints them with testVector, returning after
    * a message when there are none. It then switches autocommit off, rolls back and switches
    * autocommit on again.
    */
   public void genIssue2(){
      
       System.out.println("Generation is started ... ...");
      
       ResultSet rs=sql.getItemMovesFormula2();
       Vector row=sql.resultSetToVector(rs);
       Vector data=new Vector();
       while(row!=null){
           data.add(row);
           row=sql.resultSetToVector(rs);
       }
     
       if(data.size()==0){
           System.out.println("Noting to issue....");
           return;
       }
       
       testVector(data);
   
       sql.setAutoCommit(false);
       
       sql.rollBack();
       
       sql.setAutoCommit(true);
   }
   
   /**
    * Prints each row of v between begin and end markers on standard output; an empty vector prints
    * only the markers.
    */
   public void testVector(Vector v){
       
       
       int size=v.size();
       
       System.out.println("*** Begin of print ***");
       
       for(int i=0;i<size;i++){
           
           Vector row=(Vector)v.get(i);
           System.out.println(".... tested row is "+row);
       }
       
       System.out.println("*** End of print ***");
       
       
   }
    
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jPanel1 = new JPanel();
        jButton4 = new JButton();
        jButton5 = new JButton();
        FunctionsGastro fg = SqlService.fg;
        jTextField2 = fg.dateField(SqlService.local);
        jButton11 = new JButton();
        jLabel6 = new JLabel();
        jButton6 = new JButton();
        jLabel7 = new JLabel();
        jButton7 = new JButton();
        jTextField3 = SqlService.fg.dateField(SqlService.local);
        jButton12 = new JButton();
        jButton8 = new JButton();
        jButton10 = new JButton();
        jButton13 = new JButton();
        jPanel2 = new JPanel();
        jButton9 = new JButton();
        jLabel1 = new JLabel();
        jTextField17 = new JTextField();
        jToggleButton5 = new JToggleButton();
        GridBagConstraints gridBagConstraints;

        setLayout(new GridBagLayout());

        setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        // The model is built here, after jTable1 exists, because the checkbox editor in
        // getTableModel is bound to jTable1.
        jTable1.setModel(getTableModel());
        jScrollPane1.setViewportView(jTable1);

        // The table sits in grid row 1 with both weights 1.0, so it takes all the extra space.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints);

        // jPanel1 holds, left to right by gridx: the from label, the back and forward arrows
        // around the start date and its calendar button, the to label, the same controls for the
        // end date, then the mark, unmark and issue buttons at gridx 10 to 12.
        jPanel1.setLayout(new GridBagLayout());

        jButton4.setFont(property.getButtonFont());
        jButton4.setText(Main.resources.getString("fromStock"));
        // The fromStock button starts issue generation through genIssue3.
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 12;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton4, gridBagConstraints);

        jButton5.setFont(property.getButtonFont());
        jButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/left.gif")));
        jButton5.setBorder(null);
        jButton5.setDebugGraphicsOptions(-1);
        jButton5.setDefaultCapable(false);
        jButton5.setMargin(new Insets(0, 0, 0, 0));
        // The arrows beside the start date move both dates, while the arrows beside the end date
        // move only the end date; see the handlers below.
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 0, 0, 4);
        jPanel1.add(jButton5, gridBagConstraints);

        jTextField2.setFont(property.getInputFont());
        jTextField2.setMinimumSize(new Dimension(100, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        jPanel1.add(jTextField2, gridBagConstraints);

        jButton11.setFont(property.getButtonFont());
        jButton11.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/right.gif")));
        jButton11.setBorder(null);
        jButton11.setDebugGraphicsOptions(-1);
        jButton11.setDefaultCapable(false);
        jButton11.setMargin(new Insets(0, 0, 0, 0));
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        jPanel1.add(jButton11, gridBagConstraints);

        jLabel6.setFont(property.getTitle2Font());
        jLabel6.setText(Main.resources.getString("from"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 7);
        jPanel1.add(jLabel6, gridBagConstraints);

        jButton6.setFont(property.getButtonFont());
        jButton6.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calendar.gif")));
        jButton6.setBorder(null);
        jButton6.setDebugGraphicsOptions(-1);
        jButton6.setDefaultCapable(false);
        jButton6.setMargin(new Insets(0, 0, 0, 0));
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        jPanel1.add(jButton6, gridBagConstraints);

        jLabel7.setFont(property.getTitle2Font());
        jLabel7.setText(Main.resources.getString("to"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 7);
        jPanel1.add(jLabel7, gridBagConstraints);

        jButton7.setFont(property.getButtonFont());
        jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/left.gif")));
        jButton7.setBorder(null);
        jButton7.setDebugGraphicsOptions(-1);
        jButton7.setDefaultCapable(false);
        jButton7.setMargin(new Insets(0, 0, 0, 0));
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 0, 0, 4);
        jPanel1.add(jButton7, gridBagConstraints);

        jTextField3.setFont(property.getInputFont());
        jTextField3.setMinimumSize(new Dimension(100, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        jPanel1.add(jTextField3, gridBagConstraints);

        jButton12.setFont(property.getButtonFont());
        jButton12.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/right.gif")));
        jButton12.setBorder(null);
        jButton12.setDebugGraphicsOptions(-1);
        jButton12.setDefaultCapable(false);
        jButton12.setMargin(new Insets(0, 0, 0, 0));
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        jPanel1.add(jButton12, gridBagConstraints);

        jButton8.setFont(property.getButtonFont());
        jButton8.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calendar.gif")));
        jButton8.setBorder(null);
        jButton8.setDebugGraphicsOptions(-1);
        jButton8.setDefaultCapable(false);
        jButton8.setMargin(new Insets(0, 0, 0, 0));
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        jPanel1.add(jButton8, gridBagConstraints);

        jButton10.setFont(property.getButtonFont());
        jButton10.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/agt_action_success.png")));
        jButton10.setText(Main.resources.getString("markSel"));
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 10;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton10, gridBagConstraints);

        jButton13.setFont(property.getButtonFont());
        jButton13.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cancel.png")));
        jButton13.setText(Main.resources.getString("markUnSel"));
        jButton13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 11;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton13, gridBagConstraints);

        // jPanel1 goes in grid row 2, below the table, and gets no vertical weight, so the table
        // takes the extra height.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        add(jPanel1, gridBagConstraints);

        // jPanel2 holds the search-mode toggle, the filter field, the title label and the refresh
        // button, in that order.
        jPanel2.setLayout(new GridBagLayout());

        jButton9.setFont(property.getTitle2Font());
        jButton9.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
        jButton9.setText(Main.resources.getString("refresh"));
        jButton9.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton9.setMargin(new Insets(2, 20, 2, 20));
        jButton9.setMinimumSize(new Dimension(100, 19));
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel2.add(jButton9, gridBagConstraints);

        jLabel1.setFont(property.getTitle1Font());
        jLabel1.setText(Main.resources.getString("recForIssue"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jLabel1, gridBagConstraints);

        jTextField17.setFont(property.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel2.add(jTextField17, gridBagConstraints);

        jToggleButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/fast.png")));
        // Starting selected puts the filter field in Enter-only mode; the selected icon is the one
        // shown in that state.
        jToggleButton5.setSelected(true);
        jToggleButton5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchMode"));
        jToggleButton5.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton5.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/slow.png")));
        jToggleButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton5ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        jPanel2.add(jToggleButton5, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(jPanel2, gridBagConstraints);

    }

    /**
     * Nothing to do here: keyReleased reads the toggle state directly whenever a key is released.
     */
    private void jToggleButton5ActionPerformed(ActionEvent evt) {
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        
          genIssue3();
        
    }

    /**
     * Unmark and mark both act only on the current table selection.
     */
    private void jButton13ActionPerformed(ActionEvent evt) {
          markSelected(false);
    }

    private void jButton10ActionPerformed(ActionEvent evt) {
          markSelected(true);
    }

    private void jButton9ActionPerformed(ActionEvent evt) {
           refresh();
    }

    /**
     * Picks a new end date through frm.setDate and reloads; jButton6 does the same for the start
     * date.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {
          frm.setDate(jTextField3);
          refresh();
    }

    private void jButton6ActionPerformed(ActionEvent evt) {
            frm.setDate(jTextField2);
            refresh();
    }

    /**
     * Moves only the end date forward and reloads; jButton7 moves it back.
     */
    private void jButton12ActionPerformed(ActionEvent evt) {
           frm.increaseDate(jTextField3);
           refresh();
    }

    private void jButton7ActionPerformed(ActionEvent evt) {
           frm.decreaseDate(jTextField3);
           refresh();
    }

    /**
     * Moves both ends forward so that the whole window shifts, then reloads; jButton5 moves both
     * back.
     */
    private void jButton11ActionPerformed(ActionEvent evt) {
           frm.increaseDate(jTextField2);
           frm.increaseDate(jTextField3);
           refresh();
    }

    private void jButton5ActionPerformed(ActionEvent evt) {
         frm.decreaseDate(jTextField2);
         frm.decreaseDate(jTextField3);
         refresh();
    }
    
    /**
     * jButton10, jButton13 and jButton4 are public, so code outside this class can reach the mark,
     * unmark and issue buttons.
     */
    public JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    public JButton jButton13;
    public JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    protected JLabel jLabel1;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    /**
     * Filter field; its text is the third argument of every query run by refresh.
     */
    protected JTextField jTextField17;
    /**
     * Start and end date fields; refresh passes their raw text to the query as its bounds.
     */
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JToggleButton jToggleButton5;
    
}
