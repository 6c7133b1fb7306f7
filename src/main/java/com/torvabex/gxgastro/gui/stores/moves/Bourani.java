/*
 * Shows a modal dialog that turns marked product rows into stock. The left table lists products
 * filtered by the text field, and the right table shows the materials of the selected row.
 * genBourani, run from the fromStock button, takes each marked row with a positive quantity
 * through getReceptMaterials. That method recurses through nested products and collects leaf
 * materials into the shared maters vector, with an accumulated count and an average price
 * appended. If any material has a zero price, an error lists them and nothing is written.
 * Otherwise products are booked under one income header to jComboBox2's store, and materials are
 * booked under one issue header to jComboBox1's room.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.orders.OrderFunctions;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.CheckBoxCellEditor;
import com.torvabex.gxgastro.gui.overriden.CheckBoxRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.RoomsComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Panel that is also its own dialog content: initDialog wraps it in a modal JDialog, and
 * genBourani disposes that dialog after a successful booking.
 */
public class Bourani extends javax.swing.JPanel {
    
    protected AppProperties property = new AppProperties();    
    protected ResourceBundle resources=null;    
    protected MainFrame frm = null;
    protected SqlService sql = null;
    protected JDialog d = null;
    /**
     * Model of the product table; genBourani reads its tableData rows in model order, and
     * markSelected reaches them through indexes. It is created inside getTableModel, so it is
     * non-null only after initComponents.
     */
    protected BouraniModel sst = null;
    /**
     * Model of the material table, reloaded by refreshRowsTable whenever the product selection
     * settles.
     */
    protected SortedResultSetTableModel sst2 = null;
    protected JFrame parent;

    protected String issueDate=null;
    protected Object storeId=null;
    protected Configurator c= new Configurator();
    protected Date dateFrom=null;
    protected Date dateTo=null;
    protected ListSelectionModel rowSM;
    /**
     * Lowest selected row index of jTable1, or -1 when the selection is empty; refreshRowsTable
     * uses it to choose which materials to load.
     */
    public int selected=-1;
    /**
     * Record returned by sst.getRecord for selected; element 0 is cast to Integer and used as the
     * product id for the material query.
     */
    public Vector data=null;  
    private boolean dataChanged = false;
    /**
     * Model behind jComboBox1; genBourani reads from it the room whose balances the issued
     * materials change.
     */
    public ResultSetComboBoxModel roomsCBM = null;
    /**
     * Model behind jComboBox2; genBourani books the balances of the produced items to its selected
     * id.
     */
    public ResultSetComboBoxModel roomsCBM2 = null;
    
    /**
     * Accumulator filled by getReceptMaterials with leaf material rows, each carrying the count at
     * index 28 and the price at index 29, which genBourani reads back.
     */
    private Vector maters;
    JDialog dlg;
    JDialog dlg1;
    
    /**
     * The call order is required. initComponents creates both table models, so sst exists only
     * after it. initTables needs the combo boxes and jTable1. initDialog comes last because
     * showing a modal dialog blocks until it closes.
     */
    public Bourani(SqlService sql, MainFrame main,ResourceBundle resources,JFrame parent) {
        this.frm=main;this.resources=resources;this.sql=sql;this.parent=parent;
        initComponents();        
        sst.activateTable(jTable1);
        fillComponents();
        initActions();
        new Configurator();
        initTables();
        initDialog();
    }

    protected void fillComponents() {
        
    }

    /**
     * Installs the search behaviour of jTextField17: every key event shows a wait cursor, and on
     * release the product list is reloaded through refresh. While jToggleButton5 is selected, only
     * a release of key code 10 (KeyEvent.VK_ENTER) triggers the reload; otherwise every released
     * key does.
     */
    public void initActions(){
        // The anonymous listener needs a named reference to the panel, because this inside it
        // means the listener.
        final JPanel p=this;
        jTextField17.addKeyListener(new KeyListener() {
                                   public void keyTyped(KeyEvent e) {
                                        jTextField17.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
                                        p.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));

                                    }

                                   public void keyPressed(KeyEvent e) {
                                       jTextField17.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
                                       p.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));

                                    }

                                    public void keyReleased(KeyEvent e) {
                                       jTextField17.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
                                       p.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
                                       jTable1.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
                                        if (!jToggleButton5.isSelected())
                                            refresh();
                                        else
                                           if (10 == e.getKeyCode())
                                                refresh();
                                       // Cursors go back to default only after refresh returns;
                                       // key listeners run on the Swing event thread, so the wait
                                       // cursor covers the whole query.
                                       p.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
                                       jTable1.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
                                       jTextField17.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
                                    }
        });
    }

    /**
     * Hosts this panel in a modal dialog owned by parent and sized through frm.maxSize. Because
     * the dialog is modal, show() returns only after it closes. DISPOSE_ON_CLOSE releases the
     * dialog when the user closes the window without booking.
     */
    public void initDialog(){
        d = new JDialog(parent,true);
        d.getContentPane().add(this);
        d.setTitle(resources.getString("bourani"));
        d.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        frm.maxSize(d);
        d.show();
    }

    /**
     * Replaces the combo-box models from initComponents with room models for sql.userId, selects
     * the first entry in each and links each model to its box. setSelectedIndex(0) requires each
     * model to hold at least one room.
     */
    public void initTables(){
        jComboBox1.setModel(getRoomsComboModel());
        jComboBox1.setSelectedIndex(0);
        jComboBox2.setModel(getRoomsComboModel2());
        jComboBox2.setSelectedIndex(0);
        roomsCBM.setCB(jComboBox1);
        roomsCBM2.setCB(jComboBox2);
        rowSM=initSM(jTable1);
        // Adjusting events during a mouse drag are skipped, so the material query runs once per
        // settled selection.
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting()) {
                    return;
                }
                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                // An empty selection only resets selected; the material table keeps showing the
                // last loaded materials until a row is selected again.
                if (lsm.isSelectionEmpty()) {
                    selected=-1;
                } else {
                    // A pending change raises the save question once before switching rows, and
                    // clearing the flag prevents asking again for the same change.
                    if (dataChanged) {
                        frm.saveQuestionDialog(Bourani.this.getParent());
                        dataChanged=false;
                    }
                    // Only the lowest selected index drives the material table, even when several
                    // rows are selected for markSelected.
                    selected = lsm.getMinSelectionIndex();
                    data=sst.getRecord(selected);
                    refreshRowsTable();
                    System.out.println("selected:"+selected);
                }
            }
        });
    }

    /**
     * Multiple-interval selection lets markSelected act on several product rows at once; the
     * returned model is the one the selection listener is attached to.
     */
    public ListSelectionModel initSM(JTable tab){
        tab.setRowSelectionAllowed(true);
        tab.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        return tab.getSelectionModel();
    }

    /**
     * Builds the product model with an empty filter, so the first load runs getAllBouraniStr("").
     * It is called from initComponents after jTable1 has been created, because the
     * CheckBoxCellEditor receives jTable1 and would get null if this ran earlier.
     */
    public javax.swing.table.TableModel getTableModel()
    {
        sst=null;
        
        JCheckBox checkBox = new JCheckBox();
		JTextField textField = new JTextField();
		// The checkbox component is made opaque and centred before CheckBoxCellEditor wraps it.
		checkBox.setOpaque(true);
		checkBox.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                                                
        // Only the quantity and select columns get an editor, a text field and a checkbox
        // respectively; the other three pass null.
        ColHeader ch[] = {
             new ColHeader(resources.getString("receiptTypes"), null, 50, new CenteredStringRenderer(), null, false, null, 2),
             new ColHeader(resources.getString("recept"), null, 150, new CenteredStringRenderer(), null, false, null, 3),
             new ColHeader(resources.getString("unit"),null, 20, new CenteredStringRenderer(), null, false, null, 4),
             new ColHeader(resources.getString("quantity"),null, 20, new CenteredStringRenderer(), new DefaultCellEditor(textField), true, null, 5),
             new ColHeader(resources.getString("select"),null, 50, new CheckBoxRenderer(), new CheckBoxCellEditor(checkBox,jTable1), true, null, 6),
        };
        // refresh later reuses this same instance by closing it and rereading with a new query, so
        // jTable1 keeps this model for its whole life.
        sst=new BouraniModel(sql.getAllBouraniStr(""),ch,sql.utf, sql);
        return sst;
      }

     
    
    /**
     * Starts with the materials of product id 0, the same query that refreshRowsTable falls back
     * to when nothing is selected.
     */
    public javax.swing.table.TableModel getTableModel2()
    {
        sst2=null;
        ColHeader ch[] = {
             new ColHeader(resources.getString("nameItems"), null, 150, new CenteredStringRenderer(), null, false, null, 23),
             new ColHeader(resources.getString("unit"), null, 20, new CenteredStringRenderer(), null, false, null, 16),
             new ColHeader(resources.getString("total"), null, 15, new NumberRenderer(), null, false, null, 4),
             new ColHeader(resources.getString("netWeight"), null, 15, new NumberRenderer(), null, false, null, 5),
             new ColHeader("-", null, 15, new NumberRenderer(), null, false, null, 6),
        };
        sst2=new SortedResultSetTableModel(sql,sql.getMaterialsForProductQuery(0),ch,sql.utf);
        return sst2;
    }

    /**
     * Refresh table data
     *
     */
    public void refresh(){
        this.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
        // The model is closed before it rereads. The query is rebuilt from the current text of
        // jTextField17, so an empty field gives the same query as the first load.
        sst.close();
        String query=sql.getAllBouraniStr(jTextField17.getText());
        sst.readDataFromResultSet(query);
        // The data-changed event clears jTable1's selection, which the listener in initTables
        // turns into selected = -1.
        sst.fireTableDataChanged();
        this.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
    }

    /**
     * Reloads tm from an open ResultSet and reselects row sel only if it lies within the new row
     * count. For example, sel 5 with 3 rows after the reload selects nothing, and sel -1 never
     * selects.
     */
    protected void refreshTable(JTable jt, SortedResultSetTableModel tm, int sel, ResultSet rs ){
             tm.readDataFromResultSet(rs);
             tm.fireTableDataChanged();
             if (sel>-1 && sel < tm.getRowCount())
                jt.addRowSelectionInterval(sel,sel);
    }

    /**
     * Same as the ResultSet overload, except the model runs the query string itself.
     */
    protected void refreshTable(JTable jt, SortedResultSetTableModel tm, int sel, String query ){
             tm.readDataFromResultSet(query);
             tm.fireTableDataChanged();
             if (sel>-1 && sel < tm.getRowCount()) {
                 jt.addRowSelectionInterval(sel,sel);
             }
    }

    /**
     * With a selection, element 0 of data must be an Integer product id; without one, product id 0
     * is loaded. sst2 is closed only on the first path.
     */
    protected void refreshRowsTable() {
        if (selected != -1) {
            sst2.close();
            refreshTable(jTable2,sst2,-1,sql.getMaterialsForProductQuery((Integer)data.get(0)));
        } else {
            refreshTable(jTable2,sst2,-1,sql.getMaterialsForProductQuery(0));
        }
    }
    
    /**
     * Flags or unflags each selected product row. The view row is mapped through sst.indexes to
     * its tableData row, and column 4 is rewritten by setBit with arguments 1 and bit. genBourani
     * books only rows whose column 4 equals 2, so this value decides which rows are used.
     */
    public void markSelected(boolean bit) {
        int [] rows=jTable1.getSelectedRows();
        for (int i=0;i<rows.length; i++) {
            Vector r=(Vector)sst.tableData.get(sst.indexes[rows[i]]);
            r.set(4, sql.fg.setBit((Integer)r.get(4),1,bit));
        }
        // One event after the loop repaints every row; like refresh, it also clears the table's
        // selection.
        sst.fireTableDataChanged();        
    }     
    
    boolean canceled=false;
    public JButton jButton10;
    public JButton jButton13;
    public JButton jButton4;
    private JButton jButton9;
    private JComboBox jComboBox1;
    private JComboBox jComboBox2;
    protected JLabel jLabel1;
    protected JLabel jLabel2;
    protected JLabel jLabel3;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTable jTable1;
    private JTable jTable2;
    protected JTextField jTextField17;
    public JToggleButton jToggleButton5;
    
    /**
     * Each call creates a new RoomsComboBoxModel for sql.userId, so roomsCBM refers to the model
     * returned by the latest call.
     */
    public ComboBoxModel getRoomsComboModel() {
        roomsCBM = new RoomsComboBoxModel(sql,sql.userId);
        return roomsCBM;
    }
    
    /**
     * Same as getRoomsComboModel but for roomsCBM2, which backs jComboBox2.
     */
    public ComboBoxModel getRoomsComboModel2() {
        roomsCBM2 = new RoomsComboBoxModel(sql,sql.userId);
        return roomsCBM2;
    }
      
   /**
    * Integer entry point: the count goes through its decimal string into a BigDecimal, so
    * genBourani's negated quantity -5 becomes BigDecimal -5 with scale 0.
    */
   public void getReceptMaterials(String query, int deep, int count) {
       getReceptMaterials(query, deep, new BigDecimal(String.valueOf(count)));
   }

   /**
    * Walks one level of a product's materials. A row with a non-null column 27 is itself a
    * product, so the method recurses into it with the count multiplied by the row's quantity in
    * column 3. Any other row is a leaf: it gets the count and an average price appended and is
    * added to maters. Example: count -5 and a nested row with quantity 0.2 recurse with -1.0, and
    * a leaf there with quantity 0.3 is stored with count -1.0.
    */
   private void getReceptMaterials(String query, int deep, BigDecimal count) {
       ResultSet rs=sql.exeQuery(query);
       Vector matItems=sql.resultSetToVectorVectors(rs,true);
       // An empty result adds nothing; deep is local to each call and only feeds the log lines.
       if (matItems.size()>0) {
           deep++;
           System.out.println("------ Zacatek urovne:"+deep+" pocet:"+count+" ------");
           for (int i=0;i<matItems.size();i++) {
               Vector row = (Vector)matItems.get(i);
               System.out.println("    "+row.get(23)+" - "+row.get(22)+" Mnozstvi:"+ row.get(3));
               if (row.get(27) != null) {
                   getReceptMaterials(sql.getMaterialsByProductId(row.get(27), sql.local),deep, count.multiply((BigDecimal)row.get(3)));
               } else {
                   // The appended values sit at indexes 28 and 29 only when material rows have
                   // exactly 28 columns, and genBourani reads them at those positions.
                   row.add(count);
                   // The query parameter is reused for the stock lookup; the loop never reads it
                   // again, so later rows are unaffected.
                   query=sql.getListOfItemsOfStore(row.get(2).toString());
                   Vector items=sql.resultSetToVectorVectors(sql.exeQuery(query), true);
                   // The price is averaged from the first item row returned for the material's id
                   // in column 2.
                   BigDecimal price=new OrderFunctions(sql).countAvgItemPrice((Vector)items.get(0));
                   row.add(price);
                   maters.add(row);
               }
           }
           System.out.println("------ Konec urovne:"+deep+" ------");
       }
   }
    
   /**
    * Books the marked products in two passes. The first pass only collects materials and checks
    * their prices. The second writes moves, balances and stock prices. A row qualifies when column
    * 4 equals 2 and its quantity in column 3 is positive. Rows are read in tableData order, not in
    * the table's view order.
    */
   public void genBourani() {
       ItemMoveFunctions mf = new ItemMoveFunctions(sql);
       maters=new Vector();
       System.out.println("------ Zacatek verifikace ------");
       for (int i=0; i<sst.tableData.size();i++) {
            Vector row = (Vector)sst.tableData.get(i);
            Vector row2 = sst.getRecord2(i);
            if ((Integer)row.get(4) ==2) 
                if ((Integer)row.get(3) >0) {
                    // The quantity is negated, so every material count derived from it is
                    // negative; element 0 of row2 is the product id for the lookup.
                    getReceptMaterials(sql.getMaterialsByProductId(row2.get(0), sql.local),0,-(Integer)row.get(3));
                }
       }
       int poc_0=0;
       StringBuffer sb=new StringBuffer();
       for (int i=0; i<maters.size();i++) {
           Vector row = (Vector)maters.get(i);
           // The price is compared through doubleValue, so BigDecimal 0 and 0.00 both count as
           // zero. A single zero-priced material blocks the whole booking, and each one gets a
           // numbered line in the message.
           if (((BigDecimal)row.get(29)).doubleValue() == 0.0){
               poc_0++;
               sb.append("!!!! "+resources.getString("zeroPrice2")+poc_0+". "+row.get(23)+" - "+row.get(22)+" !!!!\n");
           }               
       }
       System.out.println("------ Konec verifikace ------");
       
       if (poc_0 == 0) {
           // maters is reset because the second pass collects the same materials again; without
           // the reset every material would be issued twice.
           maters=new Vector();       
           System.out.println("------ Zacatek naskladneni ------");
           Vector head = mf.genNewIncome2((String)null); // receptura geneneruje novou prijemovou polozku v hlavicce, strana 1
           System.out.println("Head IN is ..."+head);
           // The source room is read once, before any move is written, and used for every material
           // move.
           Object room= roomsCBM.getSelectedId();
           System.out.println("------ Nactu vsechny materialy k vybranym recepturam ------");
           for (int i=0; i<sst.tableData.size();i++) {
                Vector row = (Vector)sst.tableData.get(i);
                Vector row2 = sst.getRecord2(i);
                if ((Integer)row.get(4) ==2) 
                    if ((Integer)row.get(3) >0) {
                        // The quantity goes through its string form into BigDecimal; the product's
                        // item id is element 6 of row2.
                        BigDecimal q=new BigDecimal(row.get(3).toString());
                        String ids=row2.get(6).toString();
                        String query = sql.getListOfItemsOfStore(ids);
                        Vector items=sql.resultSetToVectorVectors(sql.exeQuery(query), true);
                        // The move is built from the income header, the first item row for that id
                        // and q; element 6 of the new move is passed on to incrementStockPrice.
                        Vector newRow=mf.genNewMove(head, (Vector)items.get(0), q);
                        System.out.println("newRow:"+newRow);
                        sql.insertNewMove(newRow);

                        // The product balance is booked to the store chosen in jComboBox2 and
                        // grows by the positive q.
                        sql.updateBalance(roomsCBM2.getSelectedId(), row2.get(6), q);
                        sql.incrementStockPrice(row2.get(6), newRow.get(6));
                        // Each product adds its own material rows, so a material used by two
                        // products appears twice and is issued once per product.
                        getReceptMaterials(sql.getMaterialsByProductId(row2.get(0), sql.local),0,-(Integer)row.get(3));
                    }
           }
           // One issue header is shared by all material moves.
           head = mf.genNewIsue2(null);           //strana 2
           System.out.println("Head OUT is ..."+head);
           for (int i=0; i<maters.size();i++) {
              Vector row = (Vector)maters.get(i);  
              System.out.println(i+". "+row);
              // The issued quantity is the per-unit quantity times the accumulated negative count.
              // With the earlier example, 0.3 × -1.0 gives -0.30, so updateBalance receives a
              // negative change for room.
              BigDecimal q=(((BigDecimal)row.get(3)).multiply((BigDecimal)row.get(28)));
              String ids=row.get(2).toString();
              String query = sql.getListOfItemsOfStore(ids);
              Vector items=sql.resultSetToVectorVectors(sql.exeQuery(query), true);
              Vector newRow=mf.genNewMove(head, (Vector)items.get(0), q);
              System.out.println("newRow:"+newRow);
              sql.insertNewMove(newRow);

              sql.updateBalance(room, row.get(2), q);
              sql.incrementStockPrice(row.get(2), newRow.get(6));              
           }
           System.out.println("------ Konec naskladneni ------");
           // Only after every write is the dialog disposed and both models closed.
           d.dispose();
           sst.close();
           sst2.close();
       } else {
           // With zero prices found, the dialog stays open and nothing has been written.
           JOptionPane.showMessageDialog(this, sb.toString(),resources.getString("error"), JOptionPane.ERROR_MESSAGE);
       }
   }
   
    /**
     * Prints each element of v; every element must be a Vector, or the cast throws
     * ClassCastException.
     */
    public void testVector(Vector v) {
        int size=v.size();
        System.out.println("*** Begin of print ***");
        for (int i=0; i<size; i++) {
           Vector row = (Vector)v.get(i);
           System.out.println(".... tested row is "+row);
        }
        System.out.println("*** End of print ***");
    }   
    
/**
 * Builds the layout. jPanel2 holds the search field, mode toggle, both room boxes and the refresh
 * button. jPanel3, at grid row 1, holds the product and material tables side by side. jPanel1, at
 * row 3, holds the mark, unmark and booking buttons. sst and sst2 are created here through
 * getTableModel and getTableModel2.
 */
private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new javax.swing.JPanel();
        jButton4 = new javax.swing.JButton();
        jLabel7 = new javax.swing.JLabel();
        jButton10 = new javax.swing.JButton();
        jButton13 = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jButton9 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jTextField17 = new javax.swing.JTextField();
        jComboBox1 = new javax.swing.JComboBox();
        jToggleButton5 = new javax.swing.JToggleButton();
        jComboBox2 = new javax.swing.JComboBox();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();

        setLayout(new java.awt.GridBagLayout());

        setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jButton4.setFont(property.getButtonFont());
        jButton4.setText(Main.resources.getString("fromStock"));
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 12;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel1.add(jButton4, gridBagConstraints1);

        jLabel7.setFont(property.getTitle2Font());
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 0, 7);
        jPanel1.add(jLabel7, gridBagConstraints1);

        jButton10.setFont(property.getButtonFont());
        jButton10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/agt_action_success.png")));
        jButton10.setText(Main.resources.getString("markSel"));
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 10;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel1.add(jButton10, gridBagConstraints1);

        jButton13.setFont(property.getButtonFont());
        jButton13.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cancel.png")));
        jButton13.setText(Main.resources.getString("markUnSel"));
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 11;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel1.add(jButton13, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        add(jPanel1, gridBagConstraints1);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jButton9.setFont(property.getTitle2Font());
        jButton9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
        jButton9.setText(Main.resources.getString("refresh"));
        jButton9.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton9.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton9.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 10;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        jPanel2.add(jButton9, gridBagConstraints2);

        jLabel1.setFont(property.getTitle1Font());
        jLabel1.setText(Main.resources.getString("recForBourani"));
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 5;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.weightx = 1.0;
        jPanel2.add(jLabel1, gridBagConstraints2);

        jTextField17.setFont(property.getInputFont());
        jTextField17.setMinimumSize(new java.awt.Dimension(85, 19));
        jTextField17.setPreferredSize(new java.awt.Dimension(80, 19));
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 0.7;
        gridBagConstraints2.insets = new java.awt.Insets(3, 3, 3, 3);
        jPanel2.add(jTextField17, gridBagConstraints2);

        // This string model is replaced in initTables, as is the one for jComboBox2.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 4;
        gridBagConstraints2.gridy = 0;
        jPanel2.add(jComboBox1, gridBagConstraints2);

        jToggleButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/fast.png")));
        // Starts selected, so the search field reloads only on Enter until the user toggles the
        // button.
        jToggleButton5.setSelected(true);
        jToggleButton5.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchMode"));
        jToggleButton5.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jToggleButton5.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/slow.png")));
        jToggleButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton5ActionPerformed(evt);
            }
        });

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 0;
        jPanel2.add(jToggleButton5, gridBagConstraints2);

        jComboBox2.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jComboBox2.setAlignmentX(1.5F);
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 8;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.LINE_START;
        jPanel2.add(jComboBox2, gridBagConstraints2);

        jLabel2.setFont(property.getTitle2Font());
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel2.setText(Main.resources.getString("store"));
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 7;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanel2.add(jLabel2, gridBagConstraints2);

        jLabel3.setFont(property.getTitle2Font());
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel3.setText(Main.resources.getString("sourceStore"));
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 3;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanel2.add(jLabel3, gridBagConstraints2);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        add(jPanel2, gridBagConstraints1);

        jPanel3.setLayout(new java.awt.GridBagLayout());

        jScrollPane1.setPreferredSize(new java.awt.Dimension(200, 600));
        // jTable1 already exists here, which getTableModel needs for its checkbox editor.
        jTable1.setModel(getTableModel());
        jScrollPane1.setViewportView(jTable1);

        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.weighty = 1.0;
        jPanel3.add(jScrollPane1, gridBagConstraints3);

        jScrollPane2.setPreferredSize(new java.awt.Dimension(250, 600));
        jTable2.setModel(getTableModel2());
        jScrollPane2.setViewportView(jTable2);

        gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 1;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.weighty = 1.0;
        jPanel3.add(jScrollPane2, gridBagConstraints3);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jPanel3, gridBagConstraints1);

    }//GEN-END:initComponents

    /**
     * Empty, because the key listener in initActions reads the toggle state directly.
     */
    private void jToggleButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton5ActionPerformed

    }//GEN-LAST:event_jToggleButton5ActionPerformed

    /**
     * The fromStock button runs the whole two-pass booking.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        genBourani();
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
        // Clears the flag on every row of jTable1's current multi-row selection.
        markSelected(false);
    }//GEN-LAST:event_jButton13ActionPerformed

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        // Sets the flag on every row of jTable1's current multi-row selection.
        markSelected(true);
    }//GEN-LAST:event_jButton10ActionPerformed

    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        // Reloads with the current filter, whatever the search mode.
        refresh();
    }//GEN-LAST:event_jButton9ActionPerformed

}
