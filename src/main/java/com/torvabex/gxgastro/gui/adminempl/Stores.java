/*
 * Shows a titled table of stores or rooms for one user inside a panel with a refresh button, and
 * can wrap itself in a dialog. The constructor stores its collaborators and builds the widgets in
 * initComponents, which asks getTableModel for a model chosen by the table field; it then
 * preselects the first row. Subclasses change the grid by overriding getTableModel and
 * refreshTable, and both use the sql service and user id that are set before initComponents runs.
 * initTables must be called separately for the selected field to follow the table selection, and
 * refreshTable uses that field to restore the selection after a reload.
 */
package com.torvabex.gxgastro.gui.adminempl;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.dao.CommonAccesModel;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.CheckBoxCellEditor;
import com.torvabex.gxgastro.gui.overriden.CheckBoxRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class Stores extends JPanel{

   protected AppProperties property = new AppProperties();
   protected ResourceBundle resources=null;
   protected ResourceBundle bubb=ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles");
   protected MainFrame frm=null;
   protected SqlService sql=null;
   protected ListSelectionModel rowSM;
   public SortedResultSetTableModel sst = null;
   /**
    * Index of the selected row, or -1; it is kept current only after initTables has installed its
    * listener.
    */
   protected int selected=-1;
   protected Vector data=null;
   protected boolean dataChanged=false;
   protected  Container parent;
   /**
    * User id passed to the allowed-stores queries.
    */
   public int user=0;
   /**
    * Picks the data source: 0 loads the user's stores through StoreAccessModel, and 1 loads rows
    * through CommonAccesModel and relabels the heading. getTableModel assigns no model for any
    * other value.
    */
   public int table=0;
   /**
    * Owner for dialogs; it stays null unless a caller sets it, so the dialog has no owner.
    */
   public JFrame par = null;
   protected  JDialog d = null;
   
    /**
     * Creates no components. Call initComponents2 only after resources, frm, sql and user have
     * been set, because the table model reads all of them.
     */
    public Stores(){
      
    }
    /**
     * The fields must be assigned before initComponents, because getTableModel, reached from it,
     * reads resources, frm, sql and user. The first row is selected before any initTables call, so
     * selected stays -1 until the user changes the selection.
     */
    public Stores(Container parent,MainFrame frame,SqlService sqlService,ResourceBundle bundle,int userid) {                   
        frm = frame;
        sql=sqlService;
        user=userid;
        resources=bundle;
        this.parent=parent;
        initComponents();
        if (sst.getRowCount()>0)
             jTable1.addRowSelectionInterval(0,0);
    }
    
    /**
     * Also sets table before initComponents so that getTableModel sees it; with table 1 the
     * heading replaces the default text from Main's bundle.
     */
    public Stores(Container parent,MainFrame frame,SqlService sqlService,ResourceBundle bundle,int userid,int table) {                   
        frm = frame;
        sql=sqlService;
        user=userid;
        resources=bundle;
        this.parent=parent;
        this.table=table;
        initComponents();
        if (table==1)
          jLabel1.setText(resources.getString("rooms"));
        if (sst.getRowCount()>0)
             jTable1.addRowSelectionInterval(0,0);
    }


     
    public void initComponents2(){
      initComponents();
    }
  
    
    /**
     * Builds four column headers (number, floor, building, and an access check box whose tooltip
     * comes from the frame's bubble bundle) and picks the model by table. Only the access column
     * gets a cell editor, built on a centred, opaque check box tied to jTable1, which
     * initComponents creates before calling this. This method runs during the Stores constructor,
     * so an override can use only fields set there and not its own initialized fields.
     */
    public TableModel getTableModel()
  {
     sst=null;
     JCheckBox checkBox1 = new JCheckBox();
     checkBox1.setOpaque(true);;
     checkBox1.setHorizontalAlignment(JCheckBox.CENTER);
     ColHeader[] ch=new ColHeader[4];
     ch[0] = new ColHeader(resources.getString("number"),null,150,new CenteredStringRenderer(),null,false,null,3);
     ch[1] = new ColHeader(resources.getString("floor"),null,100,new CenteredStringRenderer(),null,false,null,4);
     ch[2] = new ColHeader(resources.getString("building"),null,100,new CenteredStringRenderer(),null,false,null,5);
     ch[3] = new ColHeader(resources.getString("access"),frm.bub.getString("roomAccess"),50,new CheckBoxRenderer(),new CheckBoxCellEditor(checkBox1,jTable1),true,null,6);
     
     if (table==0){
       ResultSet rset=sql.getAllowedStores(user);
       sst=new StoreAccessModel(rset,ch,sql.utf,sql,user);
     }
     
     if (table==1){
       ResultSet rset=sql.getAllowedStores(user,table);
       sst=new CommonAccesModel(rset,ch,sql.utf,sql,user,table);
     }
     return sst;
  }
    
   /**
    * Lets the model attach itself to jTable1; initComponents calls this only after setModel.
    */
   protected void   activateTable(){
      sst.activateTable(jTable1);
   }
  /**
   * Copies selected first, because fireTableDataChanged clears the table selection and the
   * listener then resets selected to -1. The row is reselected only if it still exists: with
   * selected 5 and three rows after the reload, no row is selected.
   */
  public void refreshTable(){
      
      int sel=selected;
      if (table==0)
        sst.readDataFromResultSet(sql.getAllowedStores(user));
       
     if (table==1)
        sst.readDataFromResultSet(sql.getAllowedStores(user,table));
       
      sst.fireTableDataChanged();
      if (sel>-1 && sel<sst.getRowCount())
        jTable1.addRowSelectionInterval(sel,sel);
  }


               
   /**
    * Forces single-row selection and keeps selected equal to the chosen row index, skipping
    * intermediate events while the selection is still adjusting.
    */
   public void initTables() {
        rowSM=initSM(jTable1);
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent event) {
                if (event.getValueIsAdjusting())
                   return;
                ListSelectionModel lsm =
                        (ListSelectionModel)event.getSource();
                if (lsm.isSelectionEmpty()){
                   selected=-1;
                }
                else {
                     selected = lsm.getMinSelectionIndex();
                }
            }
        });
        
    }
   
   public ListSelectionModel initSM(JTable tab){
      tab.setRowSelectionAllowed(true);
      tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);               
      return tab.getSelectionModel();

   }
   
  /**
   * label and title are resource keys, not display texts. Close code 2 disposes the dialog, and
   * when modal is true, show blocks until the dialog closes.
   */
  public void initDialog(int x,int y,String label,String title,boolean modal){
      d = new JDialog(par,modal);
      d.getContentPane().add(this);
      d.setTitle(resources.getString(title));
      jLabel1.setText(resources.getString(label));
      d.setDefaultCloseOperation(2);
      d.setSize(x,y);
      frm.toCenterScreen(d);
      d.show();
   }
   
  /**
   * Default: 720 by 430 pixels, non-modal, with title and heading taken from the loginList key.
   */
  public void initDialog(){
      initDialog(720,430,"loginList","loginList",false);
      
   }
  

   /**
    * The label sits in row 0, column 0, with the refresh button in column 1. The scroll pane spans
    * both columns in row 1 and takes all extra space through its weights.
    */
   private void initComponents() {//GEN-BEGIN:initComponents
       jPanel1 = new JPanel();
       jScrollPane1 = new JScrollPane();
       jTable1 = new JTable();
       jLabel1 = new JLabel();
       jButton7 = new JButton();

       setLayout(new GridBagLayout());

       jPanel1.setLayout(new GridBagLayout());

       jPanel1.setBorder(BorderFactory.createBevelBorder(1));
       jScrollPane1.setBorder(BorderFactory.createBevelBorder(1));
       jScrollPane1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("roomAccess2"));
       jTable1.setModel(getTableModel());
       activateTable();
       jScrollPane1.setViewportView(jTable1);

       GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
       gridBagConstraints1.gridx = 0;
       gridBagConstraints1.gridy = 1;
       gridBagConstraints1.gridwidth = 2;
       gridBagConstraints1.fill = GridBagConstraints.BOTH;
       gridBagConstraints1.weightx = 1.0;
       gridBagConstraints1.weighty = 1.0;
       jPanel1.add(jScrollPane1, gridBagConstraints1);

       jLabel1.setFont(property.getTitle1Font());
       // Default heading from Main's bundle; constructors and initDialog may replace it
       // afterwards.
       jLabel1.setText(Main.resources.getString("stores"));
       gridBagConstraints1 = new GridBagConstraints();
       gridBagConstraints1.gridx = 0;
       gridBagConstraints1.gridy = 0;
       gridBagConstraints1.weightx = 1.0;
       jPanel1.add(jLabel1, gridBagConstraints1);

       jButton7.setFont(property.getTitle2Font());
       jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
       jButton7.setText(Main.resources.getString("refresh"));
       jButton7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
       jButton7.setBorder(BorderFactory.createEtchedBorder(0));
       jButton7.setMargin(new Insets(2, 20, 2, 20));
       jButton7.setMinimumSize(new Dimension(100, 19));
       jButton7.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               jButton7ActionPerformed(evt);
           }
       });

       gridBagConstraints1 = new GridBagConstraints();
       gridBagConstraints1.gridx = 1;
       gridBagConstraints1.gridy = 0;
       gridBagConstraints1.fill = GridBagConstraints.BOTH;
       jPanel1.add(jButton7, gridBagConstraints1);

       GridBagConstraints gridBagConstraints;
       gridBagConstraints = new GridBagConstraints();
       gridBagConstraints.fill = GridBagConstraints.BOTH;
       gridBagConstraints.weightx = 1.0;
       gridBagConstraints.weighty = 1.0;
       add(jPanel1, gridBagConstraints);

   }//GEN-END:initComponents

   /**
    * Reloads the rows from the database and keeps the current selection when that row still
    * exists.
    */
   private void jButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
      refreshTable();
   }//GEN-LAST:event_jButton7ActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton7;
    public  JLabel jLabel1;
    public JPanel jPanel1;
    public JScrollPane jScrollPane1;
    public JTable jTable1;
    // End of variables declaration//GEN-END:variables

}
