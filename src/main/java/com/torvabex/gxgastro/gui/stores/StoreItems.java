package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.NumberComboBoxRenderer;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.moves.StoreMoves;
import com.torvabex.gxgastro.gui.stores.stocking.StockingMain;
import com.torvabex.gxgastro.gui.stores.stocking.StockingWMain;
import com.torvabex.gxgastro.services.SqlService;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.bill.TaxComboBox;
import com.torvabex.gxgastro.gui.bill.TaxRates;
import com.torvabex.gxgastro.gui.formulas.ProductTypeComboBox;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberNegatedRedRenderer;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.gui.stores.moves.ItemMoveFunctions;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.Calendar;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.table.TableModel;
import com.torvabex.gxgastro.gui.formulas.ProductTypes;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.stores.moves.BalanciesRecover;
import com.torvabex.gxgastro.gui.stores.moves.ItemMoveFunctions6;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;
import com.torvabex.gxgastro.services.TreeVector;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import com.torvabex.gxgastro.Main;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;



/**
 * Every part of the stock item screen lives in this one panel. MainMenu is built in
 * initComponents, but no method of this class puts it on a window, so its Ctrl+N, Ctrl+Delete,
 * Ctrl+S and Escape accelerators act only once the holding window installs it.
 */
public class StoreItems extends javax.swing.JPanel{
    public javax.swing.JButton jButton1;
    public javax.swing.JButton jButton10;
    public javax.swing.JButton jButton12;
    public javax.swing.JButton jButton18;
    public javax.swing.JButton jButton19;
    private javax.swing.JButton jButton2;
    public javax.swing.JButton jButton20;
    private javax.swing.JButton jButton21;
    private javax.swing.JButton jButton22;
    public javax.swing.JButton jButton23;
    public javax.swing.JButton jButton26;
    private javax.swing.JButton jButton3;
    public javax.swing.JButton jButton4;
    public javax.swing.JButton jButton6;
    private javax.swing.JButton jButton8;
    public javax.swing.JButton jButtonTest;
    protected javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox10;
    private javax.swing.JCheckBox jCheckBox11;
    protected javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox4;
    private javax.swing.JCheckBox jCheckBox5;
    private javax.swing.JCheckBox jCheckBox6;
    private javax.swing.JCheckBox jCheckBox7;
    private javax.swing.JCheckBox jCheckBox8;
    private javax.swing.JCheckBox jCheckBox9;
    public javax.swing.JComboBox jComboBox1;
    public javax.swing.JComboBox jComboBox2;
    public javax.swing.JComboBox jComboBox3;
    public javax.swing.JComboBox jComboBox4;
    protected javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JMenuItem jMenuItem13;
    private javax.swing.JMenuItem jMenuItem16;
    private javax.swing.JPanel jPanel11;
    public javax.swing.JPanel jPanel13;
    public javax.swing.JPanel jPanel15;
    private javax.swing.JPanel jPanel17;
    private javax.swing.JPanel jPanel24;
    private javax.swing.JPanel jPanel3;
    protected javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel9;
    public javax.swing.JTable jTable1;
    public javax.swing.JTextField jTextField1;
    public javax.swing.JTextField jTextField10;
    public javax.swing.JTextField jTextField11;
    public javax.swing.JTextField jTextField17;
    public javax.swing.JTextField jTextField2;
    public javax.swing.JTextField jTextField3;
    public javax.swing.JTextField jTextField6;
    public javax.swing.JTextField jTextField7;
    public javax.swing.JTextField jTextField8;
    public javax.swing.JTextField jTextField9;
    public javax.swing.JToggleButton jToggleButton5;
    public javax.swing.JToggleButton jToggleButton6;
    public javax.swing.JToggleButton jToggleButton8;
    /**
     * Message bundle passed in by the constructors and read for table headers, dialog texts and
     * the yes or no values. The component labels in initComponents read Main.resources instead. It
     * stays null with the one-argument constructor.
     */
    public ResourceBundle resources=null;
    /**
     * Tooltip bundle loaded when the panel is created. initComponents loads the same bundle again
     * through ResourceBundle.getBundle for each tooltip rather than reading this field.
     */
    public ResourceBundle bubbles=ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles");
    /**
     * Source of the title, input, button and mono fonts that initComponents applies.
     */
    public AppProperties property = new AppProperties();
    /**
     * Main window. It shows the info and save-question dialogs, centres and sizes windows, owns
     * dialogs when this panel sits in a JDialog, and carries the noisrev and omed values read by
     * versionTest and demoTest.
     */
    public MainFrame frm=null;
    /**
     * Database service behind every query and update here. It also holds the rights arrays read by
     * setRights and the auto-commit state that transferSelectData and hideMoves check before
     * refreshing the lower tables.
     */
    public SqlService sql=null;
    /**
     * Selection model of jTable1, kept by initTables. In this class its listener is the only
     * caller of transferSelectData, so every record shown in the form arrives through it.
     */
    protected ListSelectionModel rowSM;
    /**
     * Model of the item table jTable1. getTableModel creates it once during initComponents, and
     * refreshTable afterwards reloads the same instance, so references held elsewhere stay valid.
     * Row records are read with getRecord, or with getRecord2 through its indexes array.
     */
    public SortedResultSetTableModel sst=null;
    /**
     * Model of the balances table jTable3, one row per room with the balance at index 1.
     * testMenuPres sums that column, and transferSelectData checks whether the model is empty
     * before enabling jCheckBox11.
     */
    protected SortedResultSetTableModel sstb=null;
    /**
     * Model of the moves table jTable2. The move-editing actions map a selected view row through
     * sstm.indexes to a record, then change that row's Vector in place before writing it.
     */
    public SortedResultSetTableModel sstm=null;
    /**
     * View row of jTable1 that the form shows, or -1. The selection listener keeps it current, and
     * the reloading methods copy it before a reload can empty the selection, so that they can
     * select the same row afterwards.
     */
    public int selected=-1;
    /**
     * Record Vector of the selected item, handed to helper panels through getData. Its indexes are
     * fixed: 0 is the id, 2 and 14 the tax ids, 3 the bit flags, 4 the text id of the name, 5 to
     * 8, 10, 11 and 13 the form fields, 9 a balance, and 15 to 19 the ItemDetail values. It keeps
     * the last record after the selection empties.
     */
    public Vector data=null;
    /**
     * StockBalancies panel placed in jPanel5 by initBalancies. refreshRowsTable takes its from and
     * to values as the date range of the moves, and the buy price refreshes read its jCena result.
     */
    public StockBalancies sb=null;
    /**
     * Becomes true after a key press in a watched field or a click on a watched component. The
     * selection listener then asks whether to save before loading the next row. The listener,
     * saveEditedData and transferSelectData clear it.
     */
    private boolean dataChanged=false;
    /**
     * Frame or dialog that holds this panel. constructVisage sets exactly one of par and pard from
     * the parent's type, and closeThis disposes whichever is set. Several dialogs use par as
     * owner, and par is null when the holder is a dialog.
     */
    public JFrame par=null;
    public JDialog pard=null;
    /**
     * Model of the tax combo jComboBox3; its value is stored at record index 2. updateComboBoxes
     * replaces it with a new instance, so code must read this field again rather than keep an
     * older reference.
     */
    public ResultSetComboBoxModel cbm2=null;
    /**
     * Model of the second tax combo jComboBox4; its value is stored at record index 14. It is
     * replaced in the same way as cbm2.
     */
    public ResultSetComboBoxModel cbm3=null;
    /**
     * Product type model of jComboBox1, read by the receipt checks. Each getProductTypeModel call
     * replaces it.
     */
    public ResultSetComboBoxModel cbm=null;
    /**
     * Room list of jComboBox2. storeChange and SourceStoreChange use it as the target room.
     */
    public ResultSetComboBoxModel roomsCBM=null;
    /**
     * Weight stocking window. It is created on the first stockingW call and shown again on later
     * calls.
     */
    public StockingWMain swm=null;
    /**
     * Stocking window. It is created on the first stocking call and shown again on later calls.
     */
    public StockingMain sm=null;
    /**
     * Marker in message texts that is replaced by a count, for example by the number of menu items
     * before asking whether to update their prices.
     */
    public String SEP="###";
    public boolean isWeights;
    /**
     * Item count at which demoTest refuses to add a new item while frm.omed is true.
     */
    protected int DEMO_LIMIT = 33;
    public JFrame appFrame;
    public String query=null;
    public int GARBAGE=100;
    int find=0;
    /**
     * Filter panel created by the first find call. While it is visible, getFilteredResultSet adds
     * its filterAction result to the item query.
     */
    public FilterPanel fp=null;
    /**
     * Store moves frame and its panel, created by the first voucher call and then reused. smBand
     * receives control and the voucher id on every call.
     */
    protected JFrame smf=null;
    protected StoreMoves smBand=null;
    /**
     * Application control, set only by the six-argument constructor. zeroise opens store moves
     * through it and voucher passes it on; zeroise skips that step when it is null.
     */
    public AppControl control = null;
    /**
     * ItemDetail panel, created in constructVisage and added to jPanel17. Its fields hold record
     * indexes 15 to 19 and take part in the change tracking and in the Enter focus chain.
     */
    protected ItemDetail id = null;
    /**
     * SQL condition of the last text filter. getFilteredResultSet resets it to null first, and it
     * stays null after a lookup by Number or after an ID search with nothing following the marker.
     */
    public String condition = null;
    /**
     * Sell price parsed from record index 7 when the record loads. selPriceChangeAction compares
     * the edited price with it to decide whether to offer a menu price update.
     */
    protected BigDecimal origSelPrice=null;

    
    /**
     * Creates new form StoreItems
     */
    public StoreItems(Object parent) {
        // Builds the components only. frm, sql and resources stay null, the parent is not read,
        // and none of the bindings, listeners or visibility rules of constructVisage are applied.
        initComponents();
    }
    /**
     * Behaves like the five-argument constructor; extra is not read.
     */
    public StoreItems(Object parent, MainFrame f,SqlService s,ResourceBundle r,JFrame appFrame,String extra) {
        frm=f;
        sql=s;
        resources=r;
        this.appFrame=appFrame;
        constructVisage(parent);
    }
    public StoreItems(Object parent, MainFrame f,SqlService s,ResourceBundle r,JFrame appFrame) {
        frm=f;
        sql=s;
        resources=r;
        this.appFrame=appFrame;
        constructVisage(parent);
    }
    /**
     * The one constructor that sets control; it does so before constructVisage runs.
     */
    public StoreItems(Object parent, MainFrame f,SqlService s,ResourceBundle r,JFrame appFrame,AppControl control) {
        frm=f;
        sql=s;
        resources=r;
        this.appFrame=appFrame;
        this.control=control;
        constructVisage(parent);
    }

    /**
     * Finishes construction for the full constructors, and the order of steps matters.
     * initComponents creates the table and combo models; sb must exist before initBalancies adds
     * it; initTables must register the selection listener before the first row is selected, so
     * that row loads into the form; and versionTest runs last because it may show buttons that are
     * hidden just before it.
     */
    public void constructVisage(Object parent){
        Configurator conf = new Configurator();
        id =new ItemDetail(this);
        // A parent that is not a JDialog is cast to JFrame, so any other non-null type makes the
        // cast throw ClassCastException. A null parent leaves par null.
        if (parent instanceof JDialog) {
            pard = (JDialog) parent;
        } else {
            par = (JFrame) parent;
        }
        initComponents();
        sb=new StockBalancies(frm,sql,resources,this);
        // initBalancies places the sb created just above, so it cannot move ahead of that step.
        initBalancies();
        initTables();
        initActions();
        // Selecting row 0 runs the selection listener at once, which loads the first record.
        // jPanel24 is still visible at this point, so its weights table is filled for that record
        // before it is hidden further down.
        if (sst.getRowCount()>0)
          jTable1.addRowSelectionInterval(0,0);
        // Restores the search mode from the configuration. When jToggleButton5 is selected, the
        // search field filters only on Enter.
        jToggleButton5.setSelected(conf.getBoolPar(conf.STOCK_CARD_SLOW));
        jLabel18.setVisible(false);
        jTextField10.setVisible(false);
        jPanel13.setVisible(false);
        // Binds the tax models created in initComponents to their combos. updateComboBoxes repeats
        // this binding for each new model it creates.
        cbm2.setCB(jComboBox3);
        jComboBox3.setRenderer(new NumberComboBoxRenderer());
        cbm3.setCB(jComboBox4);
        jComboBox4.setRenderer(new NumberComboBoxRenderer());
        roomsCBM.setCB(jComboBox2);
        jButton6.setVisible(false);
        jPanel15.setVisible(false);
        jButton10.setVisible(false);
        jButton19.setVisible(false);
        jButton23.setVisible(false);
        // The work room check boxes take their labels from the configuration, and a box with an
        // empty label is hidden. A hidden box still holds the bit loaded from the record, so
        // saving writes the same value back.
        jCheckBox6.setText(conf.getTxtPar(conf.WORK_1));
        jCheckBox7.setText(conf.getTxtPar(conf.WORK_2));
        jCheckBox8.setText(conf.getTxtPar(conf.WORK_3));
        jCheckBox9.setText(conf.getTxtPar(conf.WORK_4));
        if(jCheckBox6.getText().length()<=0){
            jCheckBox6.setVisible(false);
        }
        if(jCheckBox7.getText().length()<=0){
            jCheckBox7.setVisible(false);
        }
        if(jCheckBox8.getText().length()<=0){
            jCheckBox8.setVisible(false);
        }
        if(jCheckBox9.getText().length()<=0){
            jCheckBox9.setVisible(false);
        }
        jPanel13.setVisible(false);
        jPanel3.setVisible(false);
        jPanel24.setVisible(false);
        // jPanel17 exists only after initComponents has run, so the ItemDetail panel is added here
        // rather than where it is created.
        jPanel17.add(id);
        jButton22.setVisible(false);
        jToggleButton8.setVisible(false);
        jButton26.setVisible(false);
        jButtonTest.setVisible(false);//tests purposes
        jButton4.setVisible(false);
        // Must stay last. For some frm.noisrev values it shows jToggleButton8 and jButton26, which
        // the steps above have just hidden.
        versionTest();

    }
    /**
     * Applies the user's rights to this panel. When userRigh[15] is true, the multiply-prices and
     * replace-strings menu items are shown. When userRigh2[6] is true, copy, add and delete are
     * hidden. When userRigh2[7] is true, the form's fields, check boxes and combos are disabled
     * and the tax-rate and product-type buttons are hidden. It runs at the end of every
     * transferSelectData, so the rules are reapplied for each loaded record.
     */
    public void setRights() {
        /* Set rights to menu item */
        boolean test=false;
        if(test) System.out.println("Rights will be now set ...");
        boolean r=sql.userRigh[15];
        jMenuItem13.setVisible(r);
        jMenuItem16.setVisible(r);
        r=sql.userRigh2[6];
        jButton12.setVisible(!r);
        jButton2.setVisible(!r);
        jButton3.setVisible(!r);
        //next for all form components
        r=sql.userRigh2[7];
        jTextField1.setEnabled(!r);
        jTextField2.setEnabled(!r);
        jTextField3.setEnabled(!r);
        jTextField6.setEnabled(!r);
        jTextField7.setEnabled(!r);
        jTextField8.setEnabled(!r);
        jTextField9.setEnabled(!r);
        jTextField10.setEnabled(!r);
        jTextField11.setEnabled(!r);
        jComboBox3.setEnabled(!r);
        jComboBox4.setEnabled(!r);
        jButton21.setEnabled(!r);
        jCheckBox4.setEnabled(!r);
        jCheckBox5.setEnabled(!r);
        jCheckBox10.setEnabled(!r);
        jCheckBox11.setEnabled(!r);
        jCheckBox6.setEnabled(!r);
        jCheckBox7.setEnabled(!r);
        jCheckBox8.setEnabled(!r);
        jCheckBox9.setEnabled(!r);
        jCheckBox1.setEnabled(!r);
        jButton21.setVisible(!r);
        jButton8.setVisible(!r);
        jComboBox1.setEnabled(!r);
        // The ItemDetail panel follows the same switch as the fields above.
        id.setEditMode(!r);



    }
    /**
     * Adjusts the panel to frm.noisrev. Values 1 and 2 hide the balances panel jPanel11 together
     * with the stocking and balance-recover buttons. Value 6 shows the weights toggle and the
     * weight stocking button. Any other value leaves the visibility that constructVisage set.
     */
    public void versionTest() {
        switch (frm.noisrev) {
            case 1:
            case 2:
                jPanel11.setVisible(false);
                jButton18.setVisible(false);
                jButton20.setVisible(false);
                break;
            case 6:
                jToggleButton8.setVisible(true);
                jButton26.setVisible(true);
                break;
        }
    }
    /**
     * Registers the listener that loads the selected row, whether the selection changes by mouse,
     * through selUp and selDn, or because a reload selects a row again.
     */
    public void initTables() {
        rowSM = initSM(jTable1);
        rowSM.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                //Ignore extra messages.
                if (e.getValueIsAdjusting()){
                    // A mouse drag delivers a series of adjusting events, and only the final one
                    // loads a record, so a drag across many rows runs a single set of queries.
                    return;
                }
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                // The selection empties when the user clears it, when a reload empties the table,
                // or when changeSelection switches the selection mode. The form is then blanked,
                // and selected stays -1 until a row is chosen again.
                if (lsm.isSelectionEmpty()) {
                    selected= -1;
                    cleanForm();
                }else {
                // Runs while data still holds the previously selected row, so saveEditedData sees
                // the old record, and its reload keeps the new row. A result of 0 saves; any other
                // answer drops the edits. Either way the flag is cleared before the new row loads.
                if(dataChanged) {
                    selected = lsm.getMinSelectionIndex();
                    int result;
                    result=frm.saveQuestionDialog(getParent());
                    if(result==0) saveEditedData();
                    dataChanged=false;
                }
                    selected = lsm.getMinSelectionIndex();//first selected
                    transferSelectData(selected);
                    // Loads the weights table for the new item. The id is parsed from its text, so
                    // an id of any Number type works. setWeightsTable4 does nothing while jPanel24
                    // is hidden.
                    setWeightsTable4(Integer.valueOf(data.get(0).toString()));
                }
            }
         });
    }
    /**
     * Puts the table into single-row selection and returns the table's selection model so that the
     * caller can listen to it. changeSelection can later allow multiple rows in jTable1.
     */
    public ListSelectionModel initSM(JTable tab) {
        tab.setRowSelectionAllowed(true);
        tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return tab.getSelectionModel();
    }

    /**
     * Wires the keyboard behaviour: the Enter chain, select-all on focus, the search field, change
     * tracking, and a Ctrl+E handler between jTable1 and the name field.
     */
    public void initActions() {
        focusCycle();
        //select all text on focus gained
        frm.selectAllOnFocus(jTextField6);
        frm.selectAllOnFocus(jTextField7);
        frm.selectAllOnFocus(jTextField8);
        frm.selectAllOnFocus(jTextField9);
        frm.selectAllOnFocus(jTextField11);
        jTextField17.addKeyListener(new KeyListener() {
            @Override
            public void keyTyped(KeyEvent ke) {
            }

            @Override
            public void keyPressed(KeyEvent ke) {
               
            }

            @Override
            public void keyReleased(KeyEvent ke) {
                // With jToggleButton5 off, every released key reruns the filter, the arrow keys
                // included. With it on, only Enter (key code 10) reruns it. The arrow keys then
                // also move the table selection, wrapping at both ends.
                if(!jToggleButton5.isSelected()) getFilteredResultSet();
                else if(10==ke.getKeyCode()){
                    getFilteredResultSet();
                }
                if (ke.getKeyCode()==KeyEvent.VK_UP) selUp();
                if (ke.getKeyCode()==KeyEvent.VK_DOWN) selDn();
            }
        });
        // Any key press in these text components marks the record changed, even a key that does
        // not alter the text, such as an arrow key.
        addChangeListener(jTextField1);
        addChangeListener(jTextField2);
        addChangeListener(jTextField3);
        addChangeListener(jTextField7);
        addChangeListener(jTextField6);
        addChangeListener(jTextField8);
        addChangeListener(jTextField9);
        addChangeListener(jTextField11);
        addChangeListener(id.jTextField6);
        addChangeListener(id.jTextField3);
        addChangeListener(id.jTextArea1);
        // Clicks mark the record changed only for these components. jCheckBox1 also sets the flag
        // through checkReceipt2, while the form's other check boxes and combos have no such
        // listener.
        addMouseChangeListener(jCheckBox1);
        addMouseChangeListener(jCheckBox4);
        addMouseChangeListener(jCheckBox5);
        addMouseChangeListener(jCheckBox6);
        addMouseChangeListener(jCheckBox7);
        addMouseChangeListener(id.jComboBox3);
        addMouseChangeListener(id.jComboBox4);
        sql.fg.ctrlSomethingListener(jTable1, jTextField1, KeyEvent.VK_E);

    }
    /**
     * Sets the order in which Enter moves focus: name, unit, EAN, sell price, minRate, buy price,
     * minimum and meal weight, then the Save button, then the item table. A second chain runs
     * through the ItemDetail fields and combos.
     */
    public void focusCycle() {
        sql.fg.createEnterListener(jTextField1,jTextField2);
        sql.fg.createEnterListener(jTextField2,jTextField3);
        sql.fg.createEnterListener(jTextField3,jTextField6);
        sql.fg.createEnterListener(jTextField6,jTextField7);
        sql.fg.createEnterListener(jTextField7,jTextField8);
        sql.fg.createEnterListener(jTextField8,jTextField9);
        sql.fg.createEnterListener(jTextField9,jTextField11);
        sql.fg.createEnterListener(jTextField11,jButton1);
        sql.fg.createEnterListener(jButton1,jTable1);
        sql.fg.createEnterListener(id.jTextField6,id.jTextField3);
        sql.fg.createEnterListener(id.jTextField3,id.jComboBox3);
        sql.fg.createEnterListener(id.jComboBox3,id.jComboBox4);
        sql.fg.createEnterListener(id.jComboBox4,id.jTextArea1);

    }
    
    /**
     * Blanks the text fields and both sub-panels when no row is selected. The check boxes, combos,
     * data and origSelPrice keep the previous record's values.
     */
    public void cleanForm() {
        boolean test=false;
        if(test) System.out.println("Form will be cleaned ....");
        jTextField1.setText("");
        jTextField2.setText("");
        jTextField3.setText("");
        jTextField6.setText("");
        jTextField7.setText("");
        jTextField8.setText("");
        jTextField9.setText("");
        jTextField10.setText("");
        jTextField11.setText("");
        id.clearForm();
        sb.clearForm();
        // transferSelectData returns early, with the wait cursor on, when the selection clears
        jPanel9.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    /**
     * Puts the StockBalancies panel into jPanel5 in place of jLabel15, which initComponents added
     * there. removeAll drops that label first, so calling this again does not stack panels.
     */
    protected void initBalancies() {
        GridBagConstraints gridBagConstraints= new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy =0;
        gridBagConstraints.gridwidth =1;
        gridBagConstraints.fill =GridBagConstraints.BOTH;
        gridBagConstraints.weightx =1.0;
        gridBagConstraints.weighty=1.0;
        jPanel5.removeAll();
        jPanel5.add(sb, gridBagConstraints);
    }
    

    /**
     * Copies the record at the given row into the form and refreshes the dependent views. It reads
     * the record before checking selected, so even with selected at -1 the name, the tax combos
     * and dataChanged are updated and the moves table is emptied before the early return.
     */
    public void transferSelectData(final int select) {
                data=sst.getRecord(select);
                sql.fg.replaceNulls(data);
                dataChanged=false;
                // The name is not in the record itself. Index 4 is a text id looked up through
                // sql.getNatTxt, and saveEditedData writes the text back under the same id.
                jTextField1.setText(new StringBuffer().append("").append(sql.getNatTxt(((Number)data.get(4)).intValue())).toString());
                // setSelectedId picks the combo entries whose ids match indexes 2 and 14.
                // updateComboBoxes later keeps these positions when it swaps in new models.
                cbm2.setSelectedId(data.get(2));
                cbm3.setSelectedId(data.get(14));
                //clear the table before loading the new record
                sstm.tableData = new Vector();
                sstm.fireTableDataChanged();
                // The wait cursor stays on jPanel9 until the end of the method, so each early
                // return below leaves it set.
                jPanel9.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
                if(selected==-1) return;
                final Vector dataStart=new Vector(data);
                //filling the fields with data from record
                //each step stops when the record or the selection has changed meanwhile
                if(dataStart.get(0)!=data.get(0)) return;
                if(selected==-1) return;
                // jLabel20, placed beside the second tax combo, shows the item id.
                jLabel20.setText(data.get(0).toString());
                jTextField2.setText(new StringBuffer().append("").append(data.get(5)).toString());
                jTextField3.setText(new StringBuffer().append("").append(data.get(6)).toString());
                jTextField6.setText(new StringBuffer().append("").append(data.get(7)).toString());
                // If index 7 does not parse as a BigDecimal, the stack trace is printed and
                // origSelPrice keeps the previous record's value.
                try{
                    origSelPrice=new BigDecimal(new StringBuffer().append("").append(data.get(7)).toString());
                }catch(Exception e){
                    e.printStackTrace();
                }
                jTextField7.setText(new StringBuffer().append("").append(data.get(8)).toString());
                jTextField8.setText(new StringBuffer().append("").append(data.get(10)).toString());
                jTextField9.setText(new StringBuffer().append("").append(data.get(11)).toString());
                jTextField11.setText(new StringBuffer().append("").append(data.get(13)).toString());
                // The ItemDetail fields take indexes 15, 16 and 17, and its two combos take 18 and
                // 19. saveEditedData writes them back to the same positions.
                id.jTextField6.setText(new StringBuffer().append("").append(data.get(15)).toString());
                id.jTextField3.setText(new StringBuffer().append("").append(data.get(16)).toString());
                id.jTextArea1.setText(new StringBuffer().append("").append(data.get(17)).toString());
                if(dataStart.get(0)!=data.get(0)) return;
                if(selected==-1) return;
                // Index 3 is a bit set: bit 0 is jCheckBox1, 1 is jCheckBox4, 2 is jCheckBox5, 6
                // to 9 are the work room boxes, 10 is jCheckBox10, 11 is jCheckBox11 and 12 is
                // jCheckBox2. Bits 3 to 5 are neither shown nor changed by this form.
                jCheckBox1.setSelected(sql.fg.getBit(data.get(3),0));
                jCheckBox4.setSelected(sql.fg.getBit(data.get(3),1));
                jCheckBox5.setSelected(sql.fg.getBit(data.get(3),2));
                jCheckBox6.setSelected(sql.fg.getBit(data.get(3),6));
                jCheckBox7.setSelected(sql.fg.getBit(data.get(3),7));
                jCheckBox8.setSelected(sql.fg.getBit(data.get(3),8));
                jCheckBox9.setSelected(sql.fg.getBit(data.get(3),9)); //work4
                jCheckBox10.setSelected(sql.fg.getBit(data.get(3),10));
                jCheckBox11.setSelected(sql.fg.getBit(data.get(3),11));
                jCheckBox2.setSelected(sql.fg.getBit(data.get(3),12));
                id.cbm.setSelectedId(data.get(18));
                id.cbm2.setSelectedId(data.get(19));
                if(dataStart.get(0)!=data.get(0)) return;
                if(selected==-1) return;
                // The balances and moves are fetched only while auto-commit is on and the moves
                // panel is shown. During a move batch, or with jToggleButton6 selected, their old
                // contents stay until hideMoves or a later load refreshes them.
                if(sql.isAutoCommit()&&!jToggleButton6.isSelected()) refreshBalancesTable();
                if(dataStart.get(0)!=data.get(0)) return;
                if(selected==-1) return;
                if(sql.isAutoCommit()&&!jToggleButton6.isSelected()) refreshRowsTable();
                if(dataStart.get(0)!=data.get(0)) return;
                if(selected==-1) return;
                // Rebuilds all three combo models on each load, so entries added since the last
                // load appear. updateComboBoxes keeps each selection by index, so the tax rows
                // chosen by setSelectedId above carry over to the new models.
                if(sql.isAutoCommit()) updateComboBoxes();
                jPanel9.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
                jComboBox3.revalidate();
                jComboBox4.revalidate();
                jComboBox3.repaint();
                jComboBox4.repaint();
                // jCheckBox11 is enabled here only when the balances model is empty and the moves
                // are shown. setRights, called next, then sets the box's enabled state again from
                // the rights.
                if(sstb.tableData.size()==0) jCheckBox11.setEnabled(true);
                else jCheckBox11.setEnabled(false);
                if(jToggleButton6.isSelected()) jCheckBox11.setEnabled(false);
                setRights();
    }



    /** boolkes is there some changes in main data */
    private javax.swing.JTable jTable3;
    /**
     * Its state chooses the item query variant in getTableModel and the filter flag in
     * getFilteredResultSet. Switching it reloads the list.
     */
    public javax.swing.JToggleButton jToggleButton7;

    Thread thr = null;
    /**
     * Progress dialog shared by balRecoverAll2 and refreshBuyPrices. Each call replaces it, and
     * the worker thread stops it when its work ends.
     */
    public ProgressDialog pd;

/**
 * Writes the form back into data and then into the database. It reads the form, not the selected
 * row, and writes whatever data holds, which is why the selection listener calls it before
 * transferSelectData replaces data.
 */
public void saveEditedData()
    {
        if (selected != -1)
        {
            // The flag is cleared before the reload at the end, so the selection events that the
            // reload raises do not ask again whether to save.
            dataChanged = false;
            int strid = ((Number) data.get(4)).intValue();
            // A text id of 0 means the item has no name entry yet. A new id is taken and stored at
            // index 4 before the text is written, so the record update links to it.
            if (strid == 0)
            {
                //...new strlnk need to be create
                // txt entry
                strid = sql.genNextNumberTxt();
                data.set(4, new Integer(strid));
            }
            sql.insertOrUpdateTxt(strid, jTextField1.getText());

            data.set(2, cbm2.getSelectedId());
            data.set(14, cbm3.getSelectedId());
            data.set(18, id.cbm.getSelectedId());
            data.set(19, id.cbm2.getSelectedId());

            // An unset tax rate, an id of 0 in either combo, only produces a warning; the save
            // goes on.
            if (cbm2.getSelectedIdInt() == 0 || cbm3.getSelectedIdInt() == 0)
            {
                frm.showInfoDialog(this, resources.getString("vatNotSet"));
            }

            // Each setBit call takes the current flags and changes one bit, so bits not tied to a
            // check box keep their stored values.
            data.set(3, sql.fg.setBit(data.get(3), 0, jCheckBox1.isSelected()));
            data.set(3, sql.fg.setBit(data.get(3), 1, jCheckBox4.isSelected()));
            data.set(3, sql.fg.setBit(data.get(3), 2, jCheckBox5.isSelected()));
            data.set(3,sql.fg.setBit(data.get(3), 6, jCheckBox6.isSelected()));
            data.set(3,sql.fg.setBit(data.get(3), 7, jCheckBox7.isSelected()));
            data.set(3,sql.fg.setBit(data.get(3), 8, jCheckBox8.isSelected()));
            data.set(3,sql.fg.setBit(data.get(3), 9, jCheckBox9.isSelected()));
            data.set(3,sql.fg.setBit(data.get(3), 10, jCheckBox10.isSelected()));
            data.set(3,sql.fg.setBit(data.get(3), 11, jCheckBox11.isSelected()));
            data.set(3, sql.fg.setBit(data.get(3), 12, jCheckBox2.isSelected()));

            data.set(5, jTextField2.getText());
            data.set(6, jTextField3.getText());
            // An empty field is turned into "0" before parsing, so "" becomes "0". A field holding
            // only spaces also counts as empty after trim, so "  " becomes "0  " before
            // sql.fg.decimal receives it.
            if (jTextField6.getText().trim().length() > 0)
            {
                data.set(7, new Double(sql.fg.decimal(jTextField6.getText())));
            } else
            {
                data.set(7, new Double(sql.fg.decimal("0" +jTextField6.getText())));
            }
            if (jTextField7.getText().trim().length() > 0)
            {
                data.set(8,new Double(sql.fg.decimal(jTextField7.getText())));
            } else
            {
                data.set(8, new Double(sql.fg.decimal("0" +jTextField7.getText())));
            }
            if (jTextField8.getText().trim().length() > 0)
            {
                data.set(10, new Double(sql.fg.decimal(jTextField8.getText())));
            } else
            {
                data.set(10, new Double(sql.fg.decimal("0" +jTextField8.getText())));
            }
            if (jTextField9.getText().trim().length() > 0)
            {
                data.set(11,new Double(sql.fg.decimal(jTextField9.getText())));
            } else
            {
                data.set(11, new Double(sql.fg.decimal("0" +jTextField9.getText())));
            }
            if (jTextField11.getText().trim().length() > 0)
            {
                data.set(13, new Double(sql.fg.decimal(jTextField11.getText())));
            } else
            {
                data.set(13, new Double(sql.fg.decimal("0" +jTextField11.getText())));
            }
            if (id.jTextField6.getText().trim().length() > 0)
            {
                data.set(15, new Double(sql.fg.decimal(id.jTextField6.getText())));
            } else
            {
                data.set(15, new Double(sql.fg.decimal("0" +id.jTextField6.getText())));
            }
            if (id.jTextField3.getText().trim().length() > 0)
            {
                data.set(16, new Double(sql.fg.decimal(id.jTextField3.getText())));
            } else
            {
                data.set(16, new Double(sql.fg.decimal("0" +id.jTextField3.getText())));
            }
            // The memo is cut to its first 3000 characters, so a 3500-character text is saved as
            // 3000.
            String memo = id.jTextArea1.getText();
            final int length = 3000;
            if (memo.length() > length)
            {
                memo = memo.substring(0, length);
            }
            data.set(17, memo);

            /**
             * we must update row with selected id
             */
            sql.updateItemOfStore(data,false);
            getFilteredResultSet();


        }
    }
    /**
     * Reloads the item list with the search field's current text.
     */
    public void getFilteredResultSet()
    {
        getFilteredResultSet(jTextField17.getText());
    }
    /**
     * Reloads jTable1 for a search text or an item id, then selects a row. A String containing the
     * ID_SEARCH marker looks up one item by the rest of the text; any other String goes through
     * the text filter together with the FilterPanel's conditions; a Number loads that item by id.
     * Any other argument type leaves the table's rows as they are.
     */
    public void getFilteredResultSet(Object o)
    {
        boolean test = false;
        if (test)
        {
            System.out.println("... filter is started .. " + o);
        }
        condition = null;
        System.currentTimeMillis();
        flush();
        // Copied before the reload, since the reload can empty the selection and the listener then
        // sets selected to -1.
        int sel = selected;
        if (o instanceof String)
        {
            sst.close();
            String f = o.toString();
            if (f.indexOf(sql.fg.ID_SEARCH) >= 0)
            {
                if (test)
                {
                    System.out.println("Searching by Id is started ....");
                }
                // The marker is removed wherever it appears, so for the marker followed by 125 the
                // text becomes 125 and only that item is loaded. When nothing is left, the table
                // is not reloaded.
                f = f.replaceAll(sql.fg.ID_SEARCH, "");
                if (f.trim().length() > 0)
                {
                    condition = sql.conreteItemByIdCondition(f);
                    String query = sql.getConcteteItemByIdQuery(f);
                    refreshTable(jTable1, sst, selected, query);
                }

            } else
            {
                String filter2 = "";
                // The filter panel's conditions count only while the panel is visible.
                if (fp != null && fp.isVisible())
                {
                    filter2 = fp.filterAction(false);
                }
                // jToggleButton7 is passed negated here, as in getTableModel, so the list query
                // and the filter agree on which items are included.
                filter2 = sql.modifyItemFilter(filter2,!jToggleButton7.isSelected());
                refreshTable(jTable1, sst, selected, sql.getFilteredItemsOfStoreListQuery(o.toString(), filter2));
                condition = sql.getFilteredItemsOfStoreListCondition(o.toString(), filter2);
            }
        }
        if (o instanceof Number)
        {
            refreshTable(jTable1, sst, selected, sql.getConcreteItemById2((Number) o));
        }
        // Falls back to row 0 when nothing was selected or the old row no longer exists. With row
        // 7 selected and 5 rows left after filtering, row 0 is selected. On an empty table no row
        // is selected, and the form stays blank.
        if (sel == -1 || sel >= sst.getRowCount())
        {
            sel = 0;
        }
        if (sel > -1 && sel < sst.getRowCount())
        {
            jTable1.addRowSelectionInterval(sel, sel);
        }


    }
    
    public boolean flush()
    {
        return false;
    }
    
    /**
     * Adds a blank item and brings it up for editing. demoTest may stop the add, and the search
     * text is cleared first so that the filter does not hide the new row.
     */
    private void addNewEmptyItem()
    {
        if (demoTest()) return;
        if (jTextField17.getText().length() > 0)
        {
            jTextField17.setText("");
        }
        sql.inserNewItemoOfStore(1);

        getFilteredResultSet(jTextField17.getText());
        // Runs after the reload of the full list. Focus then goes to the name field so that the
        // new item can be named at once.
        sst.scrollToMaxId(1,jTable1);
        jTextField1.requestFocus();
    }
    
    
    /**
     * Deletes the selected item once canDelete and the recipe check both pass and the user
     * confirms, then selects the row above it.
     */
    private void deleteSelectedItem()
    {
        int sel = selected;
        if (selected != -1)
        {
            //check is there some moves
            int i = canDelete();
            if (i != 0)
            {
                return;
            }
            
            
            // A non-null vector means the item is used in a product, which also blocks deletion.
            Vector v = sql.getProductForItemVec(data.get(0));
            if (v != null)
            {
                frm.showInfoDialog(this, resources.getString("receptureWarning"));
                return;
            }
            // When the panel sits in a dialog, par is null, so the main window owns the
            // confirmation instead.
            JFrame owner = par;
            if ((par == null) & (pard != null))
            {
                owner = frm;
            }
            if (new YesOrNo(owner, frm, resources, "butDelete", "realyDelete", "question.png").action)
            {
                // The item id and its text id both go to deleteItemOfStore. Each must be stored as
                // an Integer, since both are cast.
                int id = ((Integer) data.get(0)).intValue();
                int txtid = ((Integer) data.get(4)).intValue();
                sql.deleteItemOfStore(id,txtid);
                // Moves the selection one row up: deleting row 3 selects row 2. Deleting row 0
                // keeps row 0, which then holds the next item.
                if (sel > 0)
                {
                    sel--;
                }
                selected = sel; // row to select after the refresh
                getFilteredResultSet();
            }
        }
    }
    /**
     * 
     * @return 0 if can delete, else nonzero
     */
    public int canDelete()
    {
        //here we must check is there some movement of item before
        // --- item have stockings
        // --- item have menus
        // --- item have orders
        
        //check in active moves
        Object id = data.get(0);
        // Runs five reference checks in order, stops at the first one that finds a row, shows that
        // check's message and returns its code: 1 for the stocking archive, 2 for item moves, 3
        // for menus, 4 for orders and 5 for stockings. A non-null result from resultSetToVector
        // counts as a reference. The method returns 0 only when none is found.
        String query = sql.getStockingArchiveItem(id);
        
        ResultSet rs = sql.exeQuery(query);
        
        Vector v = sql.resultSetToVector(rs, true);
        
        if (v != null)
        {
            System.out.println("This item are in archive ... " + v);
            frm.showInfoDialog(this, resources.getString("itemInArchive"));
            return 1;
        }
        
        query = sql.getItemMoveForItem(id);
        
        rs = sql.exeQuery(query);
        
        v = sql.resultSetToVector(rs, true);
        
        if (v != null)
        {
            System.out.println("This item have already moves ... " + v);
            frm.showInfoDialog(this, resources.getString("itemHaveMoves"));
            return 2;
        }
        
        query = sql.getMenuItemByItemId(id);
        
        rs = sql.exeQuery(query);
        
        v = sql.resultSetToVector(rs, true);
        
        if (v != null)
        {
            System.out.println("This item is in menus ... " + v);
            frm.showInfoDialog(this, resources.getString("itemInMenu"));
            return 3;
        }
        
        query = sql.getOrderItemByItemId(id);
        
        rs = sql.exeQuery(query);
        
        v = sql.resultSetToVector(rs, true);
        
        if (v != null)
        {
            System.out.println("This item is in ordes ... " + v);
            frm.showInfoDialog(this, resources.getString("itemHaveOrders"));
            return 4;
        }
        
        
        query = sql.getStockingItemByItemId(id);
        
        rs = sql.exeQuery(query);
        
        v = sql.resultSetToVector(rs, true);
        
        if (v != null)
        {
            System.out.println("This item is in stockings ... " + v);
            frm.showInfoDialog(this, resources.getString("itemIsInStockings"));
            return 5;
        }
        
        
        return 0;
    }
    /**
     * Creates the item table model with five columns (name, unit, EAN, sell price and minRate),
     * taking the headers from resources. It runs inside initComponents while jToggleButton7 still
     * has its default unselected state, so the first query receives true.
     */
    public TableModel getTableModel()
    {
        sst = null;
        ColHeader[] ch = {new ColHeader(resources.getString("nameItems"), null, 70, new CenteredStringRenderer(), null, false, null,13),
        new ColHeader(resources.getString("unit"), null, 20, new CenteredStringRenderer(), null, false, null,6),
                new ColHeader(resources.getString("EAN"), null, 40, new CenteredStringRenderer(), null,false,null,7),

                 new ColHeader(resources.getString("selPrice"), resources.getString("userNameToolTip"), 50, new NumberRenderer(), null,false,null,8),
                 new ColHeader(resources.getString("minRate"), null, 25, new NumberRenderer(), null,false,null,9)
        };

        sst = new SortedResultSetTableModel(sql,sql.getActiveItemsOfStoreQuery(!jToggleButton7.isSelected()),ch,sql.utf);
        return sst;
    }
    /**
     * Creates the combo box model of product types
     */
    public ComboBoxModel getProductTypeModel()
    {
        // Each call builds a fresh model from the database and stores it in cbm. The caller must
        // bind it with cbm.setCB, as initComponents and updateComboBoxes do.
        cbm = new ProductTypeComboBox(sql);
        return cbm;
    }
    /**
     * Builds a new tax model for today's date, passed as the yyyy-mm-dd string that
     * java.sql.Date.toString produces, and keeps it in cbm2.
     */
    public ComboBoxModel getTaxModel()
    {
        Date d = new Date(Calendar.getInstance().getTime().getTime());
        cbm2 = new com.torvabex.gxgastro.gui.bill.TaxComboBox(sql,d.toString());
        return cbm2;
    }
    /**
     * Same as getTaxModel, for the second tax combo; the model is kept in cbm3.
     */
    public ComboBoxModel getTaxModel2()
    {
        Date d = new Date(Calendar.getInstance().getTime().getTime());
        cbm3 = new com.torvabex.gxgastro.gui.bill.TaxComboBox(sql,d.toString());
        return cbm3;
    }
    
    /**
     * Replaces the models of the product type combo and both tax combos while keeping the selected
     * positions. The old index is clamped to the new size, so index 5 in a new list of 4 entries
     * becomes 3. An empty list gives -1, which clears the selection.
     */
    public void updateComboBoxes()
    {
        JComboBox b = jComboBox1;
        ResultSetComboBoxModel m = cbm;
        int i = b.getSelectedIndex();
        b.setModel(getProductTypeModel());
        cbm.setCB(b);
        if (i >= cbm.data.size())
        {
            i = cbm.data.size() -1;
        }
        b.setSelectedIndex(i);
                
        b = jComboBox3;
        m = cbm2;
        i = b.getSelectedIndex();
        b.setModel(getTaxModel());
        cbm2.setCB(b);
        if (i >= cbm2.data.size())
        {
            i = cbm2.data.size() -1;
        }
        b.setSelectedIndex(i);

        b = jComboBox4;
        m = cbm3;
        i = b.getSelectedIndex();
        b.setModel(getTaxModel2());
        cbm3.setCB(b);
        if (i >= cbm3.data.size())
        {
            i = cbm3.data.size() -1;
        }
        b.setSelectedIndex(i);
        
    }
    /**
     * Opens the tax rates editor as a modal dialog. show blocks until the dialog closes, and the
     * combos are then rebuilt so that new rates can be picked.
     */
    public void taxRatesDialog()
    {
        JDialog f = new JDialog(par,resources.getString("taxRates"),true);
        f.setSize(450,200);
        frm.toCenterScreen(f);
        TaxRates t = new TaxRates(par,frm,sql,resources);
        f.getContentPane().add(t);
        f.show();
        f.dispose();
        updateComboBoxes();
    }
    
    /**
     * Runs the price recovery on the selected record and reports each raised flag in its own
     * message, so up to three dialogs can appear. It then reloads the list with the same row
     * selected.
     */
    public void pricesRecover()
    {
        int sel = selected;
        
        ItemMoveFunctions mf = new 
                ItemMoveFunctions(sql);
        
        mf.priceRecover(data);
        
        
        
        if (mf.minus)
        {
            frm.showInfoDialog(this, resources.getString("minusWasReach"));
        }
        if (mf.error)
        {
            frm.showInfoDialog(this, resources.getString("otherError"));
        }
        if (mf.zeroP)
        {
            frm.showInfoDialog(this, resources.getString("zeroPrice"));
        }

        
        selected = sel;
        getFilteredResultSet();
    }
    
    /**
     * Opens the running balances; the RunningBal object is not kept.
     */
    public void runningBalancies()
    {
        new RunningBal(sql,frm,resources,this,par);
    }

    
    /**
     * Creates the balances model with two columns, room and balance. Its first rows come from the
     * balance query for id 0, and refreshBalancesTable reloads it for the selected item.
     */
    public TableModel getTableModelb()
    {
        sstb = null;
        ColHeader[] ch = 
            {new ColHeader(resources.getString("room"), null, 30, new CenteredStringRenderer(), null,false,null,1),
            new ColHeader(resources.getString("balance"), null, 35, new NumberNegatedRedRenderer(), null,false,null,2)
            
            };
        ResultSet rs = sql.getBalanceForItem(new Integer(0));

        
        sstb = new SortedResultSetTableModel(rs,ch,sql.utf);
        return sstb;
    }

    /**
     * Reloads the balances for the selected item, or for id 0 when none is selected, then passes
     * data to the StockBalancies panel. Index 0 must hold an Integer, since it is cast.
     */
    protected void refreshBalancesTable()
    {
        System.currentTimeMillis();
        if (selected != -1)
        {
            sstb.close();
            refreshTable(jTable3, sstb, -1, sql.getBalanceForItem((Integer)data.get(0)));
                        
        } else
        {
            
            refreshTable(jTable3, sstb, -1, sql.getBalanceForItem(new Integer(0)));

        }
        jTable3.repaint();
        if (sb != null)
        {
            // sb receives data even without a selection, so it then gets the record that data
            // still holds.
            sb.transferSelectData(data);
        }
jPanel5.repaint();

    
    }
    
    
    
    
    /**
     * Table model of the moves of the selected item
     * @return
     */
    public TableModel getTableModelr()
    {
        // Creates the moves model with ten headers from resources. Its first rows come from the
        // moves query for id -1 over the single day 1980-01-01, and refreshRowsTable reloads it
        // for the selected item.
        sstm = null;
        ColHeader[] ch =
            {new ColHeader(resources.getString("type"), null, 0, new CenteredStringRenderer(), null,false,null,10),
                new ColHeader(resources.getString("type"), null, 80, new CenteredStringRenderer(), null,false,null,23),
                 new ColHeader(resources.getString("date"), null, 140, new CenteredStringRenderer(), null,false,null,12),
                 new ColHeader(resources.getString("number"), null, 100, new CenteredStringRenderer(), null,false,null,11),
                 new ColHeader(resources.getString("store"), null, 100, new CenteredStringRenderer(), null,false,null,13),
                 new ColHeader(resources.getString("store"), null, 100, new CenteredStringRenderer(), null,false,null,14),
                 new ColHeader(resources.getString("quantity"), null, 120, new NumberRenderer(), null,false,null,6),
                 new ColHeader(resources.getString("totalPrice"), null, 80, new NumberRenderer(), null,false,null,7),
                 new ColHeader(resources.getString("time"), null, 0, new CenteredStringRenderer(), null,false,null,24),
                 new ColHeader(resources.getString("unitPrice"), null, 0, new CenteredStringRenderer(), null,false,null,25)
                
        };
        String query = sql.getMovesOfItemFromToOrderedStr2(new Integer(-1), "1980-01-01", "1980-01-01");
        sstm = new SortedResultSetTableModel(sql,query,ch,sql.utf);
        
        return sstm;
    }
    
    


    /**
 * Panel for stock items, the moves of the selected item and the stock balances.
 **/

    /**
       Message catalogue.
       **/
    /**
       Main window of the application.
     */
    /**
       Access to the backing store.
     */
    /**
       Table model of the stock items.
     */
    /**
       Table model of the moves of the selected item.
     */
    /**
       Index of the selected row in the stock items table, -1 if none.
     */

    protected void refreshRowsTable() {
        // Reloads the moves. With a selected item and sb set, it loads that item's moves within
        // the StockBalancies from and to range. With a selected item and no sb, it loads them
        // without a range. With nothing selected, it loads every move. Only the ranged result goes
        // through convertToTime.
        if (selected != -1) {
            if (sb != null) {
                sstm.close();
                refreshTable(jTable2, sstm, -1, sql.getMovesOfItemFromToOrderedStr2(data.get(0), sb.getFrom(), sb.getTo()));
                convertToTime();

            } else {
                sstm.close();
                refreshTable(jTable2, sstm, -1, sql.getMovesOfItemFromTo(data.get(0)));
            }
        } else {
            refreshTable(jTable2, sstm, -1, sql.getAllItemMoves(""));
        }
    }

    /**
     * Converts the time column of the moves to displayable time and rounds the value column to two decimals.
     */
    private void convertToTime() {
        // Rewrites each moves row in place: index 8, a millisecond count, is replaced by the
        // result of sql.dateToTime, and index 9 is rounded to two places, half up. Inside the
        // loop, data is the local row, not the selected record.
        Date d = new Date(new BigDecimal(data.get(8) + "").longValue());
        BigDecimal big = new BigDecimal(0);
        for (int i = 0; i < sstm.tableData.size(); i++) {
            Vector data = (Vector) sstm.tableData.get(i);
            d = new Date(new BigDecimal(data.get(8) + "").longValue());
            data.set(8, sql.dateToTime(d));
            // With the "0" prefix an empty value parses as 0, and "12.345" becomes 012.345, which
            // rounds to 12.35.
            big = new BigDecimal("0" + data.get(9));//to be sure that string representation exists by empty result set
            big = big.setScale(2, BigDecimal.ROUND_HALF_UP);
            data.set(9, big);
        }
    }

    /**
     * Is used for set of result in some table.
     * @param jt     table to change a data
     * @param tm  table description for the table that will be filled out with new data
     * @param sel  selected row of the table, after data set this row will be selected again
     * @param rs is array for set of new data in the table
     */
    protected void refreshTable(JTable jt, SortedResultSetTableModel tm, int sel, java.sql.ResultSet rs) {
        // Loads the model from an open ResultSet, tells the table that its data changed, and
        // reselects row sel if that row exists. A sel of 4 on a 3-row result selects nothing;
        // passing -1 skips the reselection.
        tm.readDataFromResultSet(rs);
        tm.fireTableDataChanged();

        if ((sel > -1) && (sel < tm.getRowCount())) {
            jt.addRowSelectionInterval(sel, sel);
        }
    }

    /**
     * Is used for set of result in given table.
     * @param jt     table object to change a data
     * @param tm  table description for the table that will be filled out with new data
     * @param sel  selected row of the table, after data set this row will be selected again
     * @param sqlStr returns desired subset of records from backing store for the table
     */
    protected void refreshTable(JTable jt, SortedResultSetTableModel tm, int sel, String sqlStr) {
        // Same as the ResultSet variant, with the query given as SQL text.
        tm.readDataFromResultSet(sqlStr);
        //property is necessary to display change of data.
        tm.fireTableDataChanged();

        if ((sel > -1) && (sel < tm.getRowCount())) {
            jt.addRowSelectionInterval(sel, sel);
        }
    }

    /**
      Calculate actual prise of some food according to the balance list.
@param idRoom room number to calculate a price
      */
    public BigDecimal getAvgPriceOfItem(String idRoom) {
        // Returns the value at index 2 of the balance vector for that room and the selected item.
        // It returns 0 when index 9 or index 0 of data is not a Number, or when no such balance
        // exists. idRoom must be integer text, or Integer.valueOf throws NumberFormatException.
        BigDecimal big = new BigDecimal(0);
        if ((data.get(9) != null) && (data.get(9) instanceof Number) && (data.get(0) != null) && (data.get(0) instanceof Number)) {
            java.sql.ResultSet rs = sql.exeQuery(sql.getBalanceForRoomAndItemStr(Integer.valueOf(idRoom), Integer.valueOf(data.get(0).toString())));
            java.util.Vector vv = sql.resultSetToVector(rs, true);
            if ((vv != null) && (vv.get(2) != null) && (vv.get(2) instanceof Number)) {
                big = new BigDecimal(vv.get(2).toString());
                return big;
            }
        }
        System.out.println("Is not possible to calculate price for item... " + data);
        return big;
    }

    /**
     * The flag is set on keyPressed, which comes before the key's text reaches the field, so it is
     * already true when the edit lands.
     */
    void addChangeListener(JTextComponent c) {
        c.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                dataChanged = true;
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
    }

    /**
     * A click sets the flag whether or not the value changed.
     */
    void addMouseChangeListener(JComponent c) {
        c.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
                dataChanged = true;
            }

            @Override
            public void mousePressed(MouseEvent e) {
            }

            @Override
            public void mouseReleased(MouseEvent e) {
            }

            @Override
            public void mouseEntered(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent e) {
            }
        });
    }

    /**
     * Retrieve vector of selected item.
     */
    public Vector getData() {
        // Returns the live record Vector, not a copy, so a caller that changes it changes the
        // form's record.
        return data;
    }

    /**
       Disposes the frame or the dialog that holds this form.
       */
    public void closeThis() {
        if (par != null) {
            par.dispose();
        }
        if (pard != null) {
            pard.dispose();
        }
    }

    /**
     * Represent possibility that store maintainer defines a subtype of food and beverage commodities.
     */
    void defineProductTypes() {
        // Shows the product type editor as a modal dialog and rebuilds the combos after it closes,
        // so that new types appear in jComboBox1.
        JDialog f = new JDialog(par, resources.getString("receiptTypes"), true);
        f.setSize(600, 400);
        frm.toCenterScreen(f);
        ProductTypes p = new ProductTypes(f, frm, sql, resources);
        f.getContentPane().add(p);
        f.show();
        updateComboBoxes();
    }

    public void receptures() {
    }

    /**
     * Opens the printing of stock items.
     */
    public void prints() {
        // StoreItemsPrint receives this panel and is not kept here.
        StoreItemsPrint sip = new StoreItemsPrint(this);
    }

    /**
     * Inserts a copy of the selected stock item as a new item.
     */
    public void itemCopy() {
        // Inserts a copy of the selected record as a new item. The copy is taken first because the
        // reload below replaces data through the selection listener.
        boolean test = false;
        Vector data = new Vector(this.data);
        if (jTextField17.getText().length() > 0) {
            jTextField17.setText("");
        }

        getFilteredResultSet(jTextField17.getText());
        if (test) {
          System.out.println("... Vector of added item is"+data);
        }
        // jTextField1 shows the copy's index 12 text before the insert; the reloads below then
        // load the selected record into the form again.
        jTextField1.setText(data.get(12).toString());
        if (test) {
            System.out.println("Field is set to ... " + data.get(12).toString());
            System.out.println("Newly generate vector is:" + sql.fg.vecToString2(genNewVector(data)));
        }

        sql.insertNewItemOfStore(genNewVector(data));
        getFilteredResultSet("");
        sst.scrollToMaxId(1, jTable1);// here we hope that our added item really will be the last one in the tabule of stock items
        jTextField1.requestFocus();


    }

    /**
     * Returns a copy of the vector for insertion as a new item, with id 0 and a zero balance.
     */
    public Vector genNewVector(Vector d) {
        // Builds an insert row from a record, with id 0, a null text id, a balance of 0 and the
        // other values copied. For a 20-element record whose index 12 is a String, the result
        // holds id 0, indexes 1 to 3, null, indexes 5 to 8, 0, indexes 10, 11 and 13 to 19, and
        // the old index 12 last, 20 elements in all.
        boolean test = false;
        Vector data = new Vector(d);
        if (data.get(12) instanceof String) {
            if (test) {
                System.out.println("Will be changed vector data ...." + data);
            }
            // The index 12 value, taken from d, goes to the end and the later elements move down
            // one place, so in a 20-element record the old index 13 becomes index 12.
            data.add(new String(d.get(12).toString()));//order of this steps is very important
            data.remove(12); // column 12 is moved to the last place
        }

        Vector v = new Vector();
        // i walks the record while v grows. Two reads are skipped: index 4, whose place gets null,
        // and index 9, whose place gets a zero balance.
        int i = 1;
        v.add(new Integer(0));  //is id
        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(null);
        i++; //skipped column
        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(new BigDecimal(0));  //balance
        i++;                  //skip balance
        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(data.get(i++));

        v.add(data.get(i++));
        v.add(data.get(i++));

        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(data.get(i++));
        return v;
    }

    /**
       Runs the action of the filter panel, or creates the filter panel if it does not exist yet.
       */
    public void find() {
        // The first call only creates the FilterPanel; later calls run its action.
        if (fp != null) {
            fp.action();
        } else {

            fp = new FilterPanel(par, frm, resources, sql, this);
        }
    }

    /**
     * Shows the voucher of the selected move.
     */
    public void voucher() {
        // Opens the voucher of the selected move. The view row of jTable2 is mapped through
        // sstm.indexes to the model record, and index 1 of that record, parsed as an integer, is
        // the voucher id. Nothing happens without both a selected item and a selected move.
        if (selected < 0) {
            return;
        }
        int sel = jTable2.getSelectedRow();
        if (sel < 0) {
            return; // there are no selection
        }
        Vector row = sstm.getRecord2(sstm.indexes[sel]);
        System.out.println("Selected row is ..." + row);
        Integer voucherId = new Integer(row.get(1).toString());
        voucher(voucherId);
    }

    /**
       Shows the store moves frame filtered to the given voucher, creating the frame on first use.
       */
    public void voucher(Integer voucherId) {

        // The store moves window is built once. Later calls restore it from an iconified state and
        // focus it. Every call passes control on and filters the window to the voucher, so on the
        // first call the id reaches both the constructor and the filter.
        if (this.smf == null) {
            this.smf = new JFrame(resources.getString("storeMoves"));
            smBand = new StoreMoves(this.smf, frm, sql, resources, voucherId);
            frm.maxSize(smf);
            this.smf.getContentPane().add(smBand);
            this.smf.setJMenuBar(smBand.getMenu());
        } else {
            this.smf.setState(this.smf.NORMAL);
            this.smf.requestFocus();
        }
        if (smBand != null) {
            smBand.control = this.control;
            smBand.getFilteredResultSet(voucherId);
        }
        this.smf.show();

    }

    /**
     * Moves the selected moves of the selected item to the room chosen in the rooms combo box
     * and adjusts the balances of both rooms.
     */
    public void storeChange() {
        // Moves each selected move of the item to the room chosen in jComboBox2, mapping view rows
        // through sstm.indexes so that sorting does not change which records are used. For a move
        // of 4 units from room 2 to room 5, room 2's balance drops by 4, room 5's rises by 4, and
        // the move is reassigned. All updates run with auto-commit off, and if any returns -1 they
        // are rolled back together.
        if (selected < 0) {
            System.out.println("There are no selected item ...");
            return;
        }
        int[] rows = jTable2.getSelectedRows();
        if (rows.length==0) {
            System.out.println("There are no selected row ...");
            return;
        }
        Object room=roomsCBM.getSelectedId();
        if ( room==null) {
            System.out.println("There are no selected room ...");
            return;
        }
        int idRoom=((Number) room).intValue(); //actually we have id of selected room

        Object id = data.get(0);
        boolean error = false;
        sql.setAutoCommit(false);
        for (int i=0;i<rows.length;i++){
        //prepare parameters for subtraction of items
          Vector row=(Vector)sstm.getRecord2(sstm.indexes[rows[i]]);
          // Index 3 holds the move's room and index 5 its quantity, which is parsed through its
          // text so that any numeric type works.
          Object room_old=row.get(3);
          Object quantity=row.get(5);
          BigDecimal q=new BigDecimal(quantity.toString());
          //prepare parameters for addition
          if (sql.updateBalance(room_old,id,q.negate())==-1) //DECREASE at old location
            error=true;
          if ( sql.updateBalance(room,id,q)==-1) // INCREASE at new location
            error = true;
          // The row is changed in memory before its update. The reload at the end reads the moves
          // again, so after a rollback the table shows the stored values.
          row.set(3,room);//move now bargain at new room
          if (sql.updateMove2(room_old,room,row.get(0))==-1)
            error = true;
        }
        if ( error) {
            sql.rollBack();
        }
        // Auto-commit is restored whether or not a rollback happened, and before the reload, so
        // that transferSelectData refreshes the moves and balances.
        sql.setAutoCommit(true);

        getFilteredResultSet();

    }

    /**
       Model of the rooms combo box.
       */

    public ComboBoxModel getRoomsComboModel() {
        // Builds the rooms model for the current user and keeps it in roomsCBM for the store
        // change actions.
        roomsCBM = new RoomsComboBoxModel(sql, sql.userId);
        return roomsCBM;
    }
    /**
     * Changes the source room of the selected moves of the selected item to the room chosen in the rooms
     * combo box and adjusts the balances of both rooms. Moves without a source room are skipped.
     */
    public void SourceStoreChange() {
        // Changes the source room, index 4, of each selected move. The balances move the opposite
        // way to storeChange: for 3 units, the old source room rises by 3 and the new one drops by
        // 3. A move whose source room is null or 0 is left out.
        if (selected < 0) {
            System.out.println("There are no selected item ...");
            return;
        }
        int[] rows = jTable2.getSelectedRows();
        if (rows.length==0) {
            System.out.println("There are no selected row ...");
            return;
        }
        Object room=roomsCBM.getSelectedId();
        if ( room==null) {
            System.out.println("There are no selected room ...");
            return;
        }
        int idRoom=((Number) room).intValue(); //actually we have id of selected room

        Object id = data.get(0);
        boolean error = false;
        sql.setAutoCommit(false);
        for (int i=0;i<rows.length;i++){
          Vector row=(Vector)sstm.getRecord2(sstm.indexes[rows[i]]);
          // The last two elements are dropped before the row goes to updateMove. Indexes 4 and 5,
          // read below, are not affected, since only the tail shrinks.
          row.remove(row.size()-1);
          row.remove(row.size()-1);
          Object room_old=row.get(4);
          if ((room_old!=null)&&(((Number)room_old).intValue()!= 0)) {      // zero means no source room
            Object quantity=row.get(5);
            BigDecimal q=new BigDecimal(quantity.toString());
            if (sql.updateBalance(room_old,id,q)==-1) //INCREASE at old source room
              error=true;
            if ( sql.updateBalance(room,id,q.negate())==-1) //DECREASE at new source room
              error = true;
            row.set(4,room);//move now bargain at new room
            if (sql.updateMove(row)==-1)
              error = true;
          }
        }
        if ( error) {
          sql.rollBack();
        }
        sql.setAutoCommit(true);
        getFilteredResultSet();

    }

    /**
     * Reassigns each selected move to another item chosen in a modal selector. For 2.5 units in
     * room 3, the new item's balance there rises by 2.5 and the old item's drops by 2.5.
     * Cancelling skips every update.
     */
    public void changeItemOfStore() {
        if (selected < 0) {
            System.out.println("There are no selected item ...");
            return;
        }
        int[] rows = jTable2.getSelectedRows();
        if (rows.length==0) {
            System.out.println("There are no selected row ...");
            return;
        }
        //we initialize a dialog StoreItemSelector
        StoreItemSelector sis=storeSelector();
        boolean error=false;
        if (!sis.cancel) {
            // The selector's sis.id becomes the item id written to index 2 of each row and used
            // for the new item's balance.
            Integer storeId = new Integer(sis.id);
            Object oldId=data.get(0);
            sql.setAutoCommit(false);
            for (int i=0;i<rows.length;i++){
              Vector row=(Vector)sstm.getRecord2(sstm.indexes[rows[i]]);
              row.remove(row.size()-1);
              row.remove(row.size()-1);
              Object room=row.get(3);
              BigDecimal q=new BigDecimal(row.get(5).toString());
              row.set(2,storeId);
              if (sql.updateMove(row)==-1)
                error=true;
              if (sql.updateBalance(room,storeId,q)==-1)
                error=true;
              if(sql.updateBalance(room,oldId,q.negate())==-1)
                error=true;
            }
        }
        if (error) {
                sql.rollBack();
        }

        // Auto-commit is turned on again even when the selector was cancelled.
        sql.setAutoCommit(true);
        getFilteredResultSet();
    }

    /**
     Shows a modal store item selector and returns it after it has been closed.
      */
    public StoreItemSelector storeSelector(){
      // d.show blocks until the modal dialog closes, so the returned selector already holds the
      // user's choice or its cancel state.
      JDialog d = new JDialog(frm, true);
      StoreItemSelector sis = new StoreItemSelector(sql, frm, resources, d);
      d.getContentPane().add(sis);
      d.setTitle(resources.getString("storeItemSelct"));
      frm.maxSize(d);
      d.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      d.show();
      d.setVisible(false);
      return sis;
    }

    /**
     * Recomputes the selected item's balance with ItemMoveFunctions6. When that sets error, the
     * fixed-price variant runs on the same record. The list is then reloaded with the same row.
     */
    public void balRecover() {
        boolean test = false;
        Dialogs dlg = new Dialogs(4, frm.res);
        if (selected < 0) {
            System.out.println("No selected row ....");
            return;
        }

        if (test) {
            System.out.println("You have selected row ... " + data);
        }

        ItemMoveFunctions6 mf = new ItemMoveFunctions6(sql);

        mf.balanceRecover(data);
        if (mf.error) {
            System.out.println("..fixed prices for item  " + data);
            mf.balanceRecoverFixedPrice(data);
        }
        getFilteredResultSet();
        dlg.hide();

    }

    /**
     * Runs the balance recovery for every row of the item list on a background thread while the
     * progress dialog is shown. The row count is taken once, before the thread starts. The
     * connection is closed and reopened whenever i is a multiple of 15, that is, after items 0,
     * 15, 30 and so on.
     */
    public void balRecoverAll2() {
        ItemMoveFunctions6 mf = new ItemMoveFunctions6(sql);

        final int size = sst.tableData.size();
        pd = new ProgressDialog(frm,
                resources.getString("balRecoverAll"),
                size
                , par);

        new Thread() {
            public void run() {
                try {
                    for (int i = 0; i < size; i++) {
                        // Rows are read through sst.indexes, so they are processed in the table's
                        // current sort order.
                        Vector data = (Vector) (sst.getRecord2(sst.indexes[i]));
                        pd.value(i);

                        mf.balanceRecover(data);
                        if (mf.error) {
                            mf.balanceRecoverFixedPrice(data);
                        }

                        if (i % 15 == 0) { // reconnect every 15 items
                            sql.close();
                            sql.connect();
                        }
                    }
                    pd.stop();
                } catch (Exception e) {
                    // Any exception ends the loop and stops the progress dialog, so the remaining
                    // rows are skipped.
                    e.printStackTrace();
                    pd.stop();
                }
            }
        }.start();
        pd.d.show();
    }

    /**
     * Whole-list recovery used by the menu, handed to BalanciesRecover together with this panel.
     */
    public void balRecoverAll() {
        BalanciesRecover br = new BalanciesRecover(this);
        br.action();
    }

    /**
    Selection of store items could be done as single row selection or multi selection.
       */
    public void changeSelection() {
        // JTable.setSelectionMode clears the selection, which runs the listener and blanks the
        // form. The row is therefore saved first and selected again afterwards.
        int sel = selected;
        if (jToggleButton2.isSelected()) {
            jTable1.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        } else {
            jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }

        if (sel >= 0) {
            jTable1.addRowSelectionInterval(sel, sel);
        }
    }

    /*
     Sets the value of the selected income moves (type 1) from the entered unit price and then recovers the balance.
     */
    public void setIncomePrice() {
        // For each selected move whose type at index 9 is 1, the value at index 6 becomes its
        // quantity at index 5 times the unit price from the buy price field: 3 units at 2.50 give
        // 7.50. Moves of other types are left alone, and balRecover then recomputes the balance.
        if (selected < 0) {
            System.out.println("There are no selected item ...");
            return;
        }
        int[] rows = jTable2.getSelectedRows();
        if (rows.length==0) {
            System.out.println("There are no selected row ...");
            return;
        }

        Dialogs dlg = new Dialogs(4, frm.res);

        // The buy price text goes straight to new BigDecimal, so it must use BigDecimal syntax
        // such as 2.50. Empty text, or a comma decimal such as 2,50, throws NumberFormatException
        // before anything is written.
        BigDecimal unitPrice = new BigDecimal(this.jTextField8.getText());
        int mType;
        boolean error = false;
        sql.setAutoCommit(false);
        for (int i=0;i<rows.length;i++){
          Vector row=(Vector)sstm.getRecord2(sstm.indexes[rows[i]]);
          row.remove(row.size()-1);
          row.remove(row.size()-1);
	        mType = ((Number) row.get(9)).intValue();
	        if (mType == 1) {
		        Object quantity = row.get(5);
		        BigDecimal q = new BigDecimal(quantity.toString());
		        row.set(6, q.multiply(unitPrice));
		        if (sql.updateMove(row) == -1) {
			        error = true;
		        }
	        }
        }
        if (error) {
             sql.rollBack();
        }
        sql.setAutoCommit(true);

        dlg.hide();
        balRecover();

    }

    /**
       Shows or hides the stock balances.
       */
    public void balancies() {
        // Shows or hides sb to match jToggleButton4, which starts selected.
        sb.setVisible(jToggleButton4.isSelected());
    }

    /**
     * The stocking window is built once and shown again on later calls; stockingW does the same
     * with true as the second argument.
     */
    public void stocking() {
    boolean test=false;
    if(test) System.out.println("Stocking is started...");
      if(sm==null)
          sm=new StockingMain(this, false);
      else
        sm.d.setVisible(true);
    }


    public void stockingW() {
    boolean test=false;
    if(test) System.out.println("Stocking is started...");
      if(swm==null)
          swm=new StockingWMain(this,true);
      else
        swm.d.setVisible(true);
    }

     /**
      * Divider position of jSplitPane2, saved when the moves are hidden and restored when they are
      * shown again.
      */
     int divider=0;

    public javax.swing.JMenuBar MainMenu;

    /**
     * Moves table. Its selected rows are mapped through sstm.indexes to records before any move is
     * read or changed.
     */
    protected javax.swing.JTable jTable2;
    public javax.swing.JToggleButton jToggleButton2;
    public javax.swing.JToggleButton jToggleButton4;
    protected javax.swing.JLabel jLabel19;
    public javax.swing.JButton jButton14;
    public javax.swing.JButton jButton17;
    public javax.swing.JButton jButton16;
    protected javax.swing.JLabel jLabel1;
    private javax.swing.JButton jButton25;
    private javax.swing.JButton jButton24;
    public javax.swing.JButton jButton11;
    private javax.swing.JButton jButton13;
    public javax.swing.JButton jButton5;
    private javax.swing.JButton jButton7;
    public javax.swing.JButton jButton15;
    private javax.swing.JButton jButton9;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JMenu jMenu1;
    public javax.swing.JMenu jMenu2;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem10;
    private javax.swing.JMenuItem jMenuItem11;
    private javax.swing.JMenuItem jMenuItem12;
    public javax.swing.JButton jButtonEnd;



    /*MY COMPONENTS*/
    /**
     * jMainFrame contains all
     */
    /**
     * Database service
     **/
    /* ResultSetTableModel sorted table model**/
    /**
     * SortedResultSetTableModel for balance
     */
    /**
     * Data of the selected record
     **/
    /**
     * Stock card balance
     */
    /**
     * data are changed
     */
    /**
     * parent
     */
    /**
     * separator
     */

    /**DEMO VERSION**/
    /**
     * main query
     */
    /**
     * app control
     */
    /**
     * item details
     */
    /**
     * original selling price
     */
    /**
     * Progress dialog
     */
    /**
     * Saved divider location of the moves split pane
     */

    /**
     * Hide/Unhide moves panel
     */
    public void hideMoves() {
        // Runs on both state changes of jToggleButton6. Hiding saves the divider and hides
        // jPanel10, jPanel14 and jPanel5. Showing restores the divider and reloads the balances
        // and moves, which transferSelectData skipped while they were hidden.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if (jToggleButton6.isSelected()) {
            divider = jSplitPane2.getDividerLocation();
        }
        jPanel10.setVisible(!jToggleButton6.isSelected());
        jPanel14.setVisible(!jToggleButton6.isSelected());
        jPanel5.setVisible(!jToggleButton6.isSelected());
        if (!jToggleButton6.isSelected()) {
            jSplitPane2.setDividerLocation(divider);
            if (sql.isAutoCommit()) {
                refreshBalancesTable();
            }
            if (sql.isAutoCommit()) {
                refreshRowsTable();
            }
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // Hiding disables jCheckBox11; the next record load sets it again through setRights.
        if (jToggleButton6.isSelected()) {
            jCheckBox11.setEnabled(false);
        }
        repaint();
    }

    /**
     * Return additional data
     *
     */
    public Vector getAdditionalData() {
        // Collects label and value pairs from the form: the two tax combos, four ItemDetail pairs,
        // and three check boxes reported with the bundle's yes or no text. Then comes the work
        // room label with the names of the checked rooms joined by sql.fg.vecToString, and the
        // memo text ends the list, 21 elements in all.
        boolean test = false;
        Vector v = new Vector();

        v.add(jLabel10.getText());
        v.add(jComboBox3.getSelectedItem());
        v.add(jLabel12.getText());
        v.add(jComboBox4.getSelectedItem());

        v.add(id.jLabel14.getText());
        v.add(id.jTextField6.getText());
        v.add(id.jLabel11.getText());
        v.add(id.jTextField3.getText());
        v.add(id.jLabel12.getText());
        v.add(id.jComboBox3.getSelectedItem());
        v.add(id.jLabel13.getText());
        v.add(id.jComboBox4.getSelectedItem());

        v.add(jCheckBox4.getText());
        if (jCheckBox4.isSelected()) {
            v.add(resources.getString("yes"));
        } else {
            v.add(resources.getString("no"));
        }

        v.add(jCheckBox5.getText());
        if (jCheckBox5.isSelected()) {
            v.add(resources.getString("yes"));
        } else {
            v.add(resources.getString("no"));
        }

        v.add(jCheckBox1.getText());
        if (jCheckBox1.isSelected()) {
            v.add(resources.getString("yes"));
        } else {
            v.add(resources.getString("no"));
        }

        // Only checked work room boxes contribute their names; with none checked, vecToString
        // receives an empty Vector.
        Vector vv = new Vector();
        if (jCheckBox6.isSelected()) {
            vv.add(jCheckBox6.getText());
        }
        if (jCheckBox7.isSelected()) {
            vv.add(jCheckBox7.getText());
        }
        if (jCheckBox8.isSelected()) {
            vv.add(jCheckBox8.getText());
        }
        if (jCheckBox9.isSelected()) {
            vv.add(jCheckBox9.getText());
        }
        v.add(jLabel13.getText());
        v.add(sql.fg.vecToString(vv));
        
        v.add(id.jTextArea1.getText());

        return v;
    }

    /**
     * Test of the TreeVector function
     */
    public void testTreeVector() {
        // Starts genIssueVoucherThr for a fixed id string, independent of the selected item.
        boolean test = false;
        if (test) {
            System.out.println("Start of tree Vector....");
        }
        TreeVector tv = new TreeVector(sql);
        String id = "33807";
        tv.genIssueVoucherThr(id);
    }

    /**
     * Test if the DEMO version is valid
     */
    public boolean demoTest() {
        // Returns true and shows a message when frm.omed is set and the item count has reached
        // DEMO_LIMIT. With the limit at 33, a count of 32 allows one more item and a count of 33
        // blocks it. Without frm.omed, no count is queried.
        if (!frm.omed) {
            return false;
        }
        Object countObj = sql.getStoreItemsCount();
        // The count is parsed from its text, so any numeric type returned by getStoreItemsCount
        // works.
        int count = new Integer(countObj.toString()).intValue();
        if (count >= DEMO_LIMIT) {
            frm.showInfoDialog(this, resources.getString("demoOver"));
            return true;
        }
        return false;
    }

    /**
     * Apply Zero Balancies report
     */
    public void zeroReport() {
        // ZeroBalanciesPanel receives this panel and is not kept here; the test flag only enables
        // trace output.
        boolean test = false;
        if (test) {
            System.out.println("Now will be printed report with zero balancies.....");
        }
        ZeroBalanciesPanel zbp = new ZeroBalanciesPanel(this);
    }

    /**
     * Apply Replace strings
     */
    public void replaceStrings() {
        // ReplacePanel receives this panel and is not kept here.
        boolean test = false;
        if (test) {
            System.out.println("Now will be setting SPEC.PRICE.....");
        }
        ReplacePanel rp = new ReplacePanel(this);
    }

    /**
     * Apply Set WorkRoom
     */
    public void setWorkRoom() {
        // WorkRoomPanel receives this panel and is not kept here.
        boolean test = false;
        if (test) {
            System.out.println("Now will be setting SPEC.PRICE.....");
        }
        WorkRoomPanel wrp = new WorkRoomPanel(this);

    }

    /**
     * Apply Set special price to data
     */
    public void setSpecPrice() {
        // SpecPricePanel receives this panel and is not kept here.
        boolean test = false;
        if (test) {
            System.out.println("Now will be setting SPEC.PRICE.....");
        }
        SpecPricePanel spp = new SpecPricePanel(this);
    }

    /**
     * Apply printing label
     */
    public void printLabel() {
        // LabelPrintPanel receives this panel with true as its second argument and is not kept
        // here.
        boolean test = false;
        if (test) {
            System.out.println("Now will be CHANGE PRICEs.....");
        }
        LabelPrintPanel lpp = new LabelPrintPanel(this, true);

    }

    /**
     * Apply multiplying prices
     */
    public void multiplyPrices() {
        // ChangePricesPanel receives this panel and is not kept here.
        boolean test = false;
        if (test) {
            System.out.println("Now will be CHANGE PRICEs.....");
        }

        ChangePricesPanel cpp = new ChangePricesPanel(this);

    }

    /**
     * Select first row in the jTable1 Usual in the data select
     */
    public void selectFirst() {
        // Needs at least one row; on an empty table JTable rejects row 0 with
        // IllegalArgumentException.
        jTable1.addRowSelectionInterval(0, 0);
    }

    /**
     * Export action, does nothing
     *
     */
    public void export() {
    }

    /**
     * Import action, does nothing
     */
    public void importAction() {
    }

    /**
     * Sell price was changed
     */
    public void selPriceChangeAction() {
        // Runs when the sell price field loses focus. If the entered price differs from
        // origSelPrice and menus use the item, it asks, with the menu count placed into the
        // message, whether to write the new price to those menu items. origSelPrice is not updated
        // here, so until the record is reloaded, every later focus loss with the changed price
        // asks again.
        boolean test = false;
        if (test) {
            System.out.println("Sell price was changed ....");
        }

        BigDecimal np = sql.fg.compToBigDecimal(jTextField6);

        // compareTo ignores scale, so 2.5 and 2.50 count as unchanged.
        if (np.compareTo(origSelPrice) == 0) {
            if (test) {
                System.out.println("The price is not changed ....");
            }
        } else {
            if (test) {
                System.out.println("The price has been changed ... from .. "+origSelPrice+"  ... to .. "+np);
            }
            if (data==null) {
                System.out.println("Is no item selected ....");
                return;
            }
            String query = sql.getMenuItemsForItem(data.get(0));
            if (test) {
                System.out.println("Query is ... \n"+query);
            }

           ResultSet rs = sql.exeQuery(query);
           Vector items = sql.resultSetToVectorVectors(rs, true);
           if (items.size()>0) {
                if (test) {
                    System.out.println("Found ... "+items.size()+" items ");
                }
               // The SEP marker in the message is replaced by the number of menu items found, for
               // example 3.
               String quest = resources.getString("updatePriceInMenu").replaceAll(SEP, ""+items.size());
               boolean action = new YesOrNo(par,frm,resources,
                       resources.getString("question"),
                       quest, "question.png", false).action;
               if (action) {
                   String update  = sql.updateMenuPriceOnItem(data.get(0), np);
                   if (test) {
                       System.out.println("Update is ... "+update);
                   }
                   // The menu update runs at once and separately from saving the item; the item's
                   // own price is stored only by saveEditedData.
                   sql.exeUpdate(update);
               }
           }
        }
    }
    
    /**
     * Transfer price to menu
     */
    public void transferPriceToMenu() {
        // Same flow as selPriceChangeAction, but started by jButton24 and without comparing
        // against the loaded price. It therefore offers the update whenever menus use the item,
        // and reports when none does.
        boolean test = false;

        BigDecimal np = sql.fg.compToBigDecimal(jTextField6);

          if (data==null) {
                System.out.println("Is no item selected ....");
                frm.showInfoDialog(this,resources.getString("noRowSelected"));
                return;
            }
            String query = sql.getMenuItemsForItem(data.get(0));
            if (test) {
                System.out.println("Query is ... \n"+query);
            }

           ResultSet rs = sql.exeQuery(query);
           Vector items = sql.resultSetToVectorVectors(rs, true);
           if (items.size()>0) {
                if (test) {
                    System.out.println("Found ... "+items.size()+" items ");
                }
               String quest = resources.getString("updatePriceInMenu").replaceAll(SEP, ""+items.size());
               boolean action = new YesOrNo(par,frm,resources,
                       resources.getString("question"),
                       quest, "question.png", false).action;
               if (action) {
                   String update  = sql.updateMenuPriceOnItem(data.get(0), np);
                   if (test) {
                       System.out.println("Update is ... "+update);
                   }
                   sql.exeUpdate(update);
               }
           }   else  {
                frm.showInfoDialog(this, resources.getString("noMenuItem"));
           }
    }

     /**
     * Test selection of the menu presentation
     */
    public void testMenuPres() {
       // Checks a change of the inactive box jCheckBox11. The item's balances must total 0;
       // otherwise an error shows the total and the box is cleared, whichever way it was switched.
       // With a zero total, clearing the box only flags the change. Setting it first offers to
       // delete the menu items that use the item, then, if materials use it, asks twice before
       // deleting those. Any No clears the box again.
       boolean test = false;

       if (test) {
            System.out.println("Inactivity button is selected");
        }
       if (data==null) {
           System.out.println("There is no record selected .....");
           return;
       }
       
       Vector bals = sstb.tableData;
       BigDecimal sumBal = new BigDecimal(0);
       if (bals!=null) {
           for (int i=0; i<bals.size(); i++) {
               Vector bal1 = (Vector)bals.get(i);
               sumBal = sumBal.add((BigDecimal)bal1.get(1));
           }
       }

       // The balances are summed, so 2.5 in one room and -2.5 in another total 0 and pass. A null
       // tableData also gives 0.
       if (sumBal.doubleValue() == 0) {
           dataChanged = true;
           if (test) {
               System.out.println(".. data are changed ....");
           }
                      
           // An unchecked box here means the user cleared it, so only the change flag is set.
           if (!jCheckBox11.isSelected()) {
               dataChanged = true;
               return;
           }
           
           // MENU ITEMS TEST
           String query = sql.getMenuItemByItemId(data.get(0));
           Vector menus = sql.resultSetToVectorVectors(sql.exeQuery(query),true);

           if (test) {
               System.out.println(".... "+menus.size()+" | "+jCheckBox11.isSelected());
           }

           if (menus.size()>0) {
               String quest = resources.getString("cardInMenus");
               boolean action = new YesOrNo(par,frm,resources,
                       resources.getString("question"),
                       quest, "question.png", false).action;
               if (action) {
                   if (test) {
                       System.out.println("Menu items will be erased ....");
                   }
                   // The menu and material rows are deleted at once, while the inactive bit itself
                   // reaches the database only when saveEditedData runs.
                   String update = sql.deleteMenuItemByItemId(data.get(0));
                   sql.exeUpdate(update);
                   dataChanged = true;
               } else {
                   jCheckBox11.setSelected(false);
               }
           }
           
           // MATERIAL ITEMS 
           query = sql.getMaterialsCountStr(data.get(0));
           Vector materials = sql.resultSetToVectorVectors(sql.exeQuery(query),true);
           // The materials query returns one row whose first value is the count, parsed through
           // its text.
           Integer cInt = new Integer(""+((Vector)materials.get(0)).get(0));
           if (cInt.intValue()>0) {
               String quest = resources.getString("materialUsed").replaceAll(SEP, ""+cInt);
               boolean action = new YesOrNo(par,frm,resources,
                       resources.getString("question"),
                       quest, "question.png", false).action;
               if (action) {
                   quest = resources.getString("delMaterials");
                   action = new YesOrNo(par,frm,resources,
                       resources.getString("question"),
                       quest, "question.png", false).action;
                    if (action) {
                       if (test) {
                           System.out.println("Materials containg item will be erased ....");
                       }
                       String update = sql.deletaMaterialsItem(data.get(0));
                       sql.exeUpdate(update);
                       dataChanged = true;
                   } else {
                       jCheckBox11.setSelected(false);
                    }
               } else {
                   jCheckBox11.setSelected(false);
               }
           }

       } else {
           JOptionPane.showMessageDialog(this,""+
                   resources.getString("balanceNotZero")+" "+String.valueOf(sumBal.doubleValue()) +" !!!",
                   resources.getString("error"),
                   JOptionPane.ERROR_MESSAGE);
           jCheckBox11.setSelected(false);
       }
    }    
    


    /**
     * Select up record
     */
    public void selUp() {
        // Moves the selection one row up, wrapping from the first row to the last: with 10 rows,
        // row 0 goes to row 9. The selection change loads the record through the listener.
        int size = jTable1.getRowCount();
        if (size == 0) {
            return;
        }
        if (selected > 0) {
            selected--;
        } else {
            selected = size - 1;
        }
        jTable1.setRowSelectionInterval(selected, selected);
        sst.scrollTo(jTable1, selected);
    }

    /**
     * Select down
     */
    public void selDn() {
        // Moves the selection one row down, wrapping from the last row to the first: with 10 rows,
        // row 9 goes to row 0.
        int size = jTable1.getRowCount();
        if (size == 0) {
            return;
        }
        if (selected < size - 1) {
            selected++;
        } else {
            selected = 0;
        }
        jTable1.setRowSelectionInterval(selected, selected);
        sst.scrollTo(jTable1, selected);
    }

    /**
     * Zeroise the card. To delete all balancies
     * Produce view of filtered outputs SPEC.FUNCTION (island of data)
     */
    public void zeroise() {
        boolean test = false;
        if (test) {
            System.out.println("Zeroising of stockcard is started "+data);
        }
        if (data==null) {
            return;
        }
        // recover balance
        balRecover();
        
        
        // The zeroing voucher is generated after balRecover has recomputed the balance and
        // reloaded the list. When control is set, the store moves window is then filtered by the
        // ID_SEARCH marker followed by the voucher's first element, so it shows just that voucher.
        ItemMoveFunctions6 imf = new ItemMoveFunctions6(sql);
        Vector issue = imf.genZeroiseVoucher(data);
        if (test) {
            System.out.println(".. Issue is .. "+issue);
        }
        getFilteredResultSet();

        if (control!=null) {
            control.storeMoves();
            // ADD SPECIAL CODITION TO STORE MOVES OF ZEROISED CARD
            control.sm.jTextField17.setText(new StringBuffer().append(sql.fg.ID_SEARCH).append(issue.get(0)).toString()); //NOI18N
            control.sm.getFilteredResultSet(control.sm.jTextField17.getText());
        }
    }

    /**
     * Refresh buy prices for the data from StockBalancies procedure
     */
    public void refreshBuyPrices() {

        // Fills in buy prices for listed items whose buy price at index 10 is 0, using the
        // StockBalancies calculation: each such record goes through sb.transferSelectData, and a
        // positive sb.jCena is written as BUY_PRICE for its id. The work runs on a new thread
        // while the modal progress dialog is shown.
        int size = 100;

        pd = new ProgressDialog(frm, resources.getString("reportDataPreparing"), size,par);
        pd.d.setModal(true);

        System.out.println("refresh Buy Prices is started "+data);

        new Thread() {
            public void run() {
                String update = null;
                int delta = 0;
                try {
                    // Rows are read with getRecord(i) for as many rows as sst.indexes holds.
                    for (int i=0; i<sst.indexes.length; i++) {
                        Vector data = sst.getRecord(i);

                        // The progress value only cycles. It gains 10 every 50 rows and wraps once
                        // past 100, so rows 0, 50, and so on up to 450 show 10 to 100, and row 500
                        // brings it back to 0.
                        if (i%50==0) {
                            delta+=10;
                            if (delta>100) {
                                delta = 0;
                            }
                            pd.value(delta);
                        }

                        // Only records whose buy price is exactly 0 are recalculated, and only a
                        // positive result is written, so a record whose calculation gives 0 keeps
                        // 0.
                        if (new BigDecimal(data.get(10).toString()).doubleValue()==0) {
                            sb.transferSelectData(data);

                            if (sb.jCena.doubleValue()>0) {
                                // The price and the id are concatenated into the SQL text of the
                                // update.
                                update = "UPDATE tblItemOfStore SET BUY_PRICE = "+sb.jCena.toString() +" WHERE ID_STORENUMBER="; //NOI18N
                                    sql.exeUpdate(update+ data.get(0));
                            }
                        }
                    }
                    pd.value(100);
                    getFilteredResultSet();
                    pd.stop();
                    par.setVisible(true);
                } catch(Exception e) {
                    e.printStackTrace();
                    pd.stop();
                }
            }
        }.start();

        pd.d.show();
    }


    /**
     * Refresh buy price of the selected item
     */
    public void refreshBuyPrice() {
        // Does nothing until a record has been loaded. After the selection clears, data still
        // holds the last record, and that record is the one refreshed.
        if (data==null) {
            return;
        }
        System.out.println("refresh Buy Price is started "+data);

        String pk = data.get(0).toString();

        // sb is counted again for this item, since it keeps the previous item while the moves
        // panel is hidden or auto-commit is off. sb.jCena is then written, with no check on its
        // value, to the row keyed by data.get(0). The table is then reloaded.
        sb.transferSelectData(data);
        String update = "UPDATE tblItemOfStore SET BUY_PRICE = "+sb.jCena.toString() +" WHERE ID_STORENUMBER=";
        sql.exeUpdate(update+pk);

        // renew set on the table
        getFilteredResultSet();

    }

    /**
     * Receipt change action
     */
    public void receiptChange() {

        boolean test = false;

        if (test) {
            System.out.println("Receipt change is started .....");
        }
    }

    /**
     * Check combo box state. Set check box from receipt combobox.
     *
     */
    public void chechReceipt_old() {
        // A product type id of 0 clears jCheckBox1 and any other id checks it; a null id leaves
        // the box as it is.
        boolean test = false;
        if (test) {
            System.out.println("Receipt type changed ......"+cbm.getSelectedId());
        }
        Integer type = (Integer)cbm.getSelectedId();

        if (type==null) {
            return;
        }

        if (type == 0) {
            jCheckBox1.setSelected(false);
        } else {
            jCheckBox1.setSelected(true);
        }
    }
    
    /**
     * Check combobox receipt type. Looks up the selected receipt type
     * in the combo box data.
     */
    public void chechReceipt() {
        // Finds the position of the selected product type in cbm.data by comparing each row's
        // first element with equals. Runs on jComboBox1 actions.
        boolean test = false;
        Integer type = (Integer)cbm.getSelectedId();
        if (test) {
            System.out.println(data.get(0).toString()+" Receipt type SET to ......"+type);
        }
        if (type==null) { return; }
        int pos = -1;
        Vector recType = null;
        for (int i=0; i<cbm.data.size(); i++) {
            recType = (Vector)cbm.data.get(i);
            if (recType.get(0).equals(type)) {
                pos=i;
                break;
            }
        }
        recType = (Vector)cbm.data.get(pos);
        
        if (test) {
            System.out.println(data.get(0).toString()+" Receipt type CHANGED ......"+type);
        }
        
    }

    /**
     * Check box receipt state changed. Marks data as changed.
     */
    public void checkReceipt2() {
        // Marks the record changed after a jCheckBox1 action once cbm exists.
        boolean test = false;
        if (test) {
            System.out.println("... .receipt state changed to ... "+jCheckBox1.isSelected());
        }
        if (cbm!=null) {
            dataChanged = true;
            jCheckBox1.isSelected();
        }
    }

    /*VARIABLES*/
    private JMenuItem jMenuItem14;
    private JMenuItem jMenuItem15;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    private JMenuItem jMenuItem6;
    private JMenuItem jMenuItem7;
    private JMenuItem jMenuItem8;
    private JMenuItem jMenuItem9;
    protected JPanel jPanel1;
    public JPanel jPanel10;
    private JPanel jPanel12;
    private JPanel jPanel14;
    private JPanel jPanel16;
    private JPanel jPanel18;
    private JPanel jPanel19;
    private JPanel jPanel2;
    private JPanel jPanel20;
    private JPanel jPanel21;
    private JPanel jPanel22;
    private JPanel jPanel23;
    public JPanel jPanel4;
    public JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JSplitPane jSplitPane1;
    private JSplitPane jSplitPane2;
    private JSplitPane jSplitPane3;
    public JToggleButton jToggleButton1;
    public JToggleButton jToggleButton3;

    /*END OF VARIABLES*/






    /** 
     * Builds the panel's components, layout, listeners and menus.
     */
    private void initComponents() {
        // Creates and lays out every component. It also creates the item, balances, moves, product
        // type, tax and room models through the get...Model methods, which is why constructVisage
        // runs it before anything that reads sst, sstb, sstm, cbm, cbm2, cbm3 or roomsCBM.
        jPanel2 = new JPanel();
        jLabel5 = new JLabel();
        jPanel9 = new JPanel();
        jSplitPane1 = new JSplitPane();
        jPanel1 = new JPanel();
        jSplitPane2 = new JSplitPane();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jPanel10 = new JPanel();
        jSplitPane3 = new JSplitPane();
        jPanel11 = new JPanel();
        jScrollPane5 = new JScrollPane();
        jTable3 = new JTable();
        jLabel8 = new JLabel();
        jPanel12 = new JPanel();
        jScrollPane3 = new JScrollPane();
        jTable2 = new JTable();
        jLabel2 = new JLabel();
        jPanel22 = new JPanel();
        jTextField17 = new JTextField();
        jButton13 = new JButton();
        jLabel1 = new JLabel();
        jButton7 = new JButton();
        jToggleButton5 = new JToggleButton();
        jToggleButton6 = new JToggleButton();
        jToggleButton7 = new JToggleButton();
        jScrollPane2 = new JScrollPane();
        jPanel8 = new JPanel();
        jPanel4 = new JPanel();
        jPanel13 = new JPanel();
        jCheckBox1 = new JCheckBox();
        jComboBox1 = new JComboBox<>();
        jButton8 = new JButton();
        jCheckBox2 = new JCheckBox();
        jPanel3 = new JPanel();
        jCheckBox6 = new JCheckBox();
        jCheckBox7 = new JCheckBox();
        jCheckBox8 = new JCheckBox();
        jCheckBox9 = new JCheckBox();
        jLabel13 = new JLabel();
        jPanel17 = new JPanel();
        jPanel14 = new JPanel();
        jPanel16 = new JPanel();
        jCheckBox4 = new JCheckBox();
        jCheckBox5 = new JCheckBox();
        jCheckBox10 = new JCheckBox();
        jCheckBox11 = new JCheckBox();
        jPanel18 = new JPanel();
        jLabel3 = new JLabel();
        jPanel19 = new JPanel();
        jToggleButton3 = new JToggleButton();
        jToggleButton1 = new JToggleButton();
        jButton22 = new JButton();
        jToggleButton4 = new JToggleButton();
        jToggleButton2 = new JToggleButton();
        jToggleButton8 = new JToggleButton();
        jPanel20 = new JPanel();
        jLabel12 = new JLabel();
        jComboBox4 = new JComboBox<>();
        jLabel20 = new JLabel();
        jButton21 = new JButton();
        jComboBox3 = new JComboBox<>();
        jLabel10 = new JLabel();
        jLabel19 = new JLabel();
        // The numeric fields are made through the static SqlService.fg rather than through the sql
        // field.
        jTextField11 = SqlService.fg.numberField("0");
        jTextField10 = SqlService.fg.numberField("0");
        jLabel18 = new JLabel();
        jTextField9 = SqlService.fg.numberField("0");
        jTextField8 = SqlService.fg.numberField("0");
        jLabel16 = new JLabel();
        jLabel14 = new JLabel();
        jLabel11 = new JLabel();
        jLabel7 = new JLabel();
        jLabel6 = new JLabel();
        jLabel4 = new JLabel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        jTextField6 = SqlService.fg.numberField("0");
        jTextField7 = SqlService.fg.numberField("0");
        jLabel21 = new JLabel();
        jButton24 = new JButton();
        jPanel21 = new JPanel();
        jPanel24 = new JPanel();
        jButton25 = new JButton();
        jScrollPane4 = new JScrollPane();
        jPanel5 = new JPanel();
        jLabel15 = new JLabel();
        jPanel7 = new JPanel();
        jPanel6 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButton9 = new JButton();
        jButtonEnd = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jButton11 = new JButton();
        jButton12 = new JButton();
        jButton14 = new JButton();
        jPanel15 = new JPanel();
        jButton15 = new JButton();
        jComboBox2 = new JComboBox<>();
        jButton16 = new JButton();
        jButton17 = new JButton();
        jButton18 = new JButton();
        jButtonTest = new JButton();
        jButton20 = new JButton();
        jButton19 = new JButton();
        jButton23 = new JButton();
        jButton10 = new JButton();
        jButton26 = new JButton();
        jPanel23 = new JPanel();
        MainMenu = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem1 = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        jMenuItem4 = new JMenuItem();
        jMenuItem5 = new JMenuItem();
        jMenu2 = new JMenu();
        jMenuItem3 = new JMenuItem();
        jMenuItem6 = new JMenuItem();
        jMenuItem7 = new JMenuItem();
        jMenuItem8 = new JMenuItem();
        jMenuItem9 = new JMenuItem();
        jMenuItem10 = new JMenuItem();
        jMenuItem11 = new JMenuItem();
        jMenuItem12 = new JMenuItem();
        jMenuItem13 = new JMenuItem();
        jMenuItem14 = new JMenuItem();
        jMenuItem15 = new JMenuItem();
        jMenuItem16 = new JMenuItem();

        // The panel has two grid rows in use: jPanel9 with the main split at row 0, and jPanel2
        // with jLabel5 at row 2.
        setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jPanel2.setEnabled(false);
        jLabel5.setFont(property.getTitle2Font());
        jLabel5.setText("...");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        jPanel2.add(jLabel5, gridBagConstraints1);

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        add(jPanel2, gridBagConstraints2);

        jPanel9.setLayout(new GridBagLayout());

        jSplitPane1.setDividerSize(4);
        jPanel1.setLayout(new GridBagLayout());

        jPanel1.setBorder(BorderFactory.createBevelBorder(1));
        jSplitPane2.setDividerLocation(200);
        jSplitPane2.setDividerSize(4);
        // Orientation 0 is JSplitPane.VERTICAL_SPLIT, so the item table sits above and the moves
        // and balances below. The resize weight of 0.5 shares extra height between them.
        jSplitPane2.setOrientation(0);
        jSplitPane2.setResizeWeight(0.5);
        jScrollPane1.setBorder(BorderFactory.createBevelBorder(1));
        jScrollPane1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("storeItemsGrid"));
        // getTableModel assigns sst, which activateTable needs right after; sstb and sstm below
        // follow the same pairing.
        jTable1.setModel(getTableModel());
        sst.activateTable(jTable1);
        jTable1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
        jScrollPane1.setViewportView(jTable1);

        jSplitPane2.setLeftComponent(jScrollPane1);

        jPanel10.setLayout(new GridBagLayout());

        // In jSplitPane3 the moves are on the left and the balances on the right, and a resize
        // weight of 0.85 gives most of any extra width to the moves.
        jSplitPane3.setDividerSize(4);
        jSplitPane3.setResizeWeight(0.85);
        jPanel11.setLayout(new GridBagLayout());

        jPanel11.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("balance"));
        jScrollPane5.setBorder(BorderFactory.createBevelBorder(1));
        jScrollPane5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("balance"));
        jScrollPane5.setPreferredSize(new Dimension(150, 404));
        jTable3.setModel(getTableModelb());
        sstb.activateTable(jTable3);
        jTable3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
        jScrollPane5.setViewportView(jTable3);

        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridy = 1;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.weighty = 1.0;
        jPanel11.add(jScrollPane5, gridBagConstraints3);

        jLabel8.setFont(property.getTitle2Font());
        jLabel8.setText(Main.resources.getString("balance"));
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.weightx = 1.0;
        jPanel11.add(jLabel8, gridBagConstraints4);

        jSplitPane3.setRightComponent(jPanel11);

        jPanel12.setLayout(new GridBagLayout());

        jScrollPane3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("selectedMoves"));
        jTable2.setModel(getTableModelr());
        sstm.activateTable(jTable2);
        jTable2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
        jScrollPane3.setViewportView(jTable2);

        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridy = 1;
        gridBagConstraints5.fill = GridBagConstraints.BOTH;
        gridBagConstraints5.weightx = 1.0;
        gridBagConstraints5.weighty = 1.0;
        jPanel12.add(jScrollPane3, gridBagConstraints5);

        jLabel2.setFont(property.getTitle2Font());
        jLabel2.setText(Main.resources.getString("moves"));
        jLabel2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("selectedMoves"));
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 0;
        gridBagConstraints6.weightx = 1.0;
        jPanel12.add(jLabel2, gridBagConstraints6);

        jSplitPane3.setLeftComponent(jPanel12);

        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.fill = GridBagConstraints.BOTH;
        gridBagConstraints7.weightx = 1.0;
        gridBagConstraints7.weighty = 1.0;
        jPanel10.add(jSplitPane3, gridBagConstraints7);

        jSplitPane2.setRightComponent(jPanel10);

        GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        gridBagConstraints8.gridx = 0;
        gridBagConstraints8.gridy = 1;
        gridBagConstraints8.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints8.fill = GridBagConstraints.BOTH;
        gridBagConstraints8.weightx = 1.0;
        gridBagConstraints8.weighty = 1.0;
        jPanel1.add(jSplitPane2, gridBagConstraints8);

        // jPanel22 is the toolbar above the item table. From left to right it holds the hide-moves
        // toggle, the search mode toggle, jToggleButton7, the search field, find, the title and
        // refresh.
        jPanel22.setLayout(new GridBagLayout());

        jTextField17.setFont(property.getInputFont());
        jTextField17.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchField"));
        jTextField17.setAlignmentX(1.5F);
        jTextField17.setMinimumSize(new Dimension(25, 19));
        jTextField17.setPreferredSize(new Dimension(100, 19));
        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.gridx = 3;
        gridBagConstraints9.gridy = 0;
        gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints9.weightx = 1.0;
        gridBagConstraints9.insets = new Insets(1, 1, 1, 1);
        jPanel22.add(jTextField17, gridBagConstraints9);

        jButton13.setFont(property.getTitle2Font());
        jButton13.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
        jButton13.setText(Main.resources.getString("find"));
        jButton13.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("filters"));
        jButton13.setBorder(BorderFactory.createEtchedBorder(0));
        jButton13.setMargin(new Insets(2, 20, 2, 20));
        jButton13.setMinimumSize(new Dimension(78, 19));
        jButton13.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridx = 4;
        gridBagConstraints10.gridy = 0;
        gridBagConstraints10.fill = GridBagConstraints.BOTH;
        jPanel22.add(jButton13, gridBagConstraints10);

        jLabel1.setFont(property.getTitle1Font());
        jLabel1.setHorizontalAlignment(0);
        jLabel1.setText(Main.resources.getString("stockCards"));
        jLabel1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("storeItemsGrid"));
        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.gridx = 5;
        gridBagConstraints11.gridy = 0;
        gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints11.insets = new Insets(0, 5, 0, 5);
        jPanel22.add(jLabel1, gridBagConstraints11);

        jButton7.setFont(property.getTitle2Font());
        jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
        jButton7.setText(Main.resources.getString("refresh"));
        jButton7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
        jButton7.setBorder(BorderFactory.createEtchedBorder(0));
        jButton7.setMargin(new Insets(2, 20, 2, 20));
        jButton7.setMinimumSize(new Dimension(84, 19));
        jButton7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.gridx = 6;
        gridBagConstraints12.gridy = 0;
        gridBagConstraints12.fill = GridBagConstraints.BOTH;
        jPanel22.add(jButton7, gridBagConstraints12);

        jToggleButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/fast.png")));
        // Starts selected, but constructVisage replaces this with the stored configuration.
        jToggleButton5.setSelected(true);
        jToggleButton5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchMode"));
        jToggleButton5.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton5.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/slow.png")));
        jToggleButton5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jToggleButton5ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
        gridBagConstraints13.gridx = 1;
        gridBagConstraints13.gridy = 0;
        jPanel22.add(jToggleButton5, gridBagConstraints13);

        jToggleButton6.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/hotsync_busy.png")));
        jToggleButton6.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("hideMoves"));
        jToggleButton6.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton6.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/hotsync.png")));
        // The item listener, not the action listener, drives hideMoves, so setting the toggle from
        // code also hides or shows the panels.
        jToggleButton6.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                jToggleButton6ItemStateChanged(evt);
            }
        });
        jToggleButton6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jToggleButton6ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
        gridBagConstraints14.gridx = 0;
        gridBagConstraints14.gridy = 0;
        jPanel22.add(jToggleButton6, gridBagConstraints14);

        jToggleButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/box2.png")));
        jToggleButton7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("inactive2"));
        jToggleButton7.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton7.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/box.png")));
        jToggleButton7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jToggleButton7ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
        gridBagConstraints15.gridx = 2;
        gridBagConstraints15.gridy = 0;
        jPanel22.add(jToggleButton7, gridBagConstraints15);

        GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
        gridBagConstraints16.gridy = 0;
        gridBagConstraints16.fill = GridBagConstraints.BOTH;
        jPanel1.add(jPanel22, gridBagConstraints16);

        jSplitPane1.setLeftComponent(jPanel1);

        // jScrollPane2 gets 370 pixels as both its minimum and its maximum width and holds the
        // form column on the right of jSplitPane1.
        jScrollPane2.setMaximumSize(new Dimension(370, 32767));
        jScrollPane2.setMinimumSize(new Dimension(370, 22));
        jPanel8.setLayout(new GridBagLayout());

        // jPanel4 stacks the form: the header with its toggles first, the field grid jPanel20 at
        // row 1, check boxes at row 5, jPanel21 at row 6, the weights panel at row 7, the work
        // rooms with the ItemDetail panel at row 8, the product type panel at row 10 and jPanel14
        // at row 12.
        jPanel4.setLayout(new GridBagLayout());

        jPanel13.setLayout(new GridBagLayout());

        jCheckBox1.setFont(property.getTitle2Font());
        jCheckBox1.setText(Main.resources.getString("recept"));
        jCheckBox1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });

        jPanel13.add(jCheckBox1, new GridBagConstraints());

        jComboBox1.setFont(property.getMonoFont());
        // The product type model is created and bound here; the two tax combos get their models
        // below but are bound later, in constructVisage.
        jComboBox1.setModel(getProductTypeModel());
        cbm.setCB(jComboBox1);
        jComboBox1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
        gridBagConstraints17.gridx = 0;
        gridBagConstraints17.gridy = 1;
        gridBagConstraints17.gridwidth = 2;
        gridBagConstraints17.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints17.weightx = 1.0;
        jPanel13.add(jComboBox1, gridBagConstraints17);

        jButton8.setFont(property.getButtonFont());
        jButton8.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
        jButton8.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("receiptFace"));
        jButton8.setBorder(null);
        jButton8.setDebugGraphicsOptions(-1);
        jButton8.setMargin(new Insets(0, 0, 0, 0));
        jButton8.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
        gridBagConstraints18.gridx = 2;
        gridBagConstraints18.gridy = 0;
        gridBagConstraints18.anchor = GridBagConstraints.EAST;
        gridBagConstraints18.insets = new Insets(0, 12, 0, 0);
        jPanel13.add(jButton8, gridBagConstraints18);

        jCheckBox2.setFont(property.getTitle2Font());
        jCheckBox2.setText(Main.resources.getString("bourani"));
        jCheckBox2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
        gridBagConstraints19.gridx = 1;
        gridBagConstraints19.gridy = 0;
        jPanel13.add(jCheckBox2, gridBagConstraints19);

        GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
        gridBagConstraints20.gridx = 0;
        gridBagConstraints20.gridy = 10;
        gridBagConstraints20.gridwidth = 5;
        gridBagConstraints20.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints20.insets = new Insets(0, 10, 0, 12);
        jPanel4.add(jPanel13, gridBagConstraints20);

        jPanel3.setLayout(new GridBagLayout());

        jPanel3.setBorder(BorderFactory.createBevelBorder(1));
        jCheckBox6.setFont(property.getTitle2Font());
        jCheckBox6.setText("...");
        GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
        gridBagConstraints21.gridx = 0;
        gridBagConstraints21.gridy = 1;
        gridBagConstraints21.fill = GridBagConstraints.BOTH;
        gridBagConstraints21.weightx = 1.0;
        gridBagConstraints21.insets = new Insets(0, 10, 0, 10);
        jPanel3.add(jCheckBox6, gridBagConstraints21);

        jCheckBox7.setFont(property.getTitle2Font());
        jCheckBox7.setText("...");
        GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
        gridBagConstraints22.gridx = 1;
        gridBagConstraints22.gridy = 1;
        gridBagConstraints22.fill = GridBagConstraints.BOTH;
        gridBagConstraints22.weightx = 1.0;
        gridBagConstraints22.insets = new Insets(0, 2, 0, 10);
        jPanel3.add(jCheckBox7, gridBagConstraints22);

        jCheckBox8.setFont(property.getTitle2Font());
        jCheckBox8.setText("...");
        GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
        gridBagConstraints23.gridx = 0;
        gridBagConstraints23.gridy = 2;
        gridBagConstraints23.fill = GridBagConstraints.BOTH;
        gridBagConstraints23.weightx = 1.0;
        gridBagConstraints23.insets = new Insets(0, 10, 0, 10);
        jPanel3.add(jCheckBox8, gridBagConstraints23);

        jCheckBox9.setFont(property.getTitle2Font());
        jCheckBox9.setText("...");
        GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
        gridBagConstraints24.gridx = 1;
        gridBagConstraints24.gridy = 2;
        gridBagConstraints24.fill = GridBagConstraints.BOTH;
        gridBagConstraints24.weightx = 1.0;
        gridBagConstraints24.insets = new Insets(0, 2, 0, 10);
        jPanel3.add(jCheckBox9, gridBagConstraints24);

        jLabel13.setFont(property.getTitle2Font());
        jLabel13.setText(Main.resources.getString("workRooms"));
        GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
        gridBagConstraints25.gridx = 0;
        gridBagConstraints25.gridy = 0;
        gridBagConstraints25.gridwidth = 2;
        gridBagConstraints25.insets = new Insets(0, 10, 0, 15);
        jPanel3.add(jLabel13, gridBagConstraints25);

        jPanel17.setLayout(new GridLayout(1, 0));

        GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
        gridBagConstraints26.gridx = 0;
        gridBagConstraints26.gridy = 3;
        gridBagConstraints26.gridwidth = 2;
        gridBagConstraints26.fill = GridBagConstraints.BOTH;
        gridBagConstraints26.weightx = 1.0;
        gridBagConstraints26.weighty = 1.0;
        gridBagConstraints26.insets = new Insets(6, 0, 0, 0);
        jPanel3.add(jPanel17, gridBagConstraints26);

        GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
        gridBagConstraints27.gridx = 0;
        gridBagConstraints27.gridy = 8;
        gridBagConstraints27.gridwidth = 5;
        gridBagConstraints27.fill = GridBagConstraints.BOTH;
        gridBagConstraints27.insets = new Insets(3, 7, 3, 7);
        jPanel4.add(jPanel3, gridBagConstraints27);

        GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
        gridBagConstraints28.gridx = 0;
        gridBagConstraints28.gridy = 12;
        gridBagConstraints28.gridwidth = 5;
        gridBagConstraints28.fill = GridBagConstraints.BOTH;
        gridBagConstraints28.weightx = 1.0;
        gridBagConstraints28.weighty = 1.0;
        jPanel4.add(jPanel14, gridBagConstraints28);

        jPanel16.setLayout(new GridBagLayout());

        jCheckBox4.setFont(property.getTitle2Font());
        jCheckBox4.setText(Main.resources.getString("discountDeny"));
        jCheckBox4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemFixPrice"));
        jCheckBox4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
        gridBagConstraints29.gridx = 0;
        gridBagConstraints29.gridy = 0;
        gridBagConstraints29.fill = GridBagConstraints.BOTH;
        gridBagConstraints29.weightx = 1.0;
        gridBagConstraints29.insets = new Insets(0, 10, 0, 3);
        jPanel16.add(jCheckBox4, gridBagConstraints29);

        jCheckBox5.setFont(property.getTitle2Font());
        jCheckBox5.setText(Main.resources.getString("duty"));
        GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
        gridBagConstraints30.gridx = 1;
        gridBagConstraints30.gridy = 0;
        gridBagConstraints30.fill = GridBagConstraints.BOTH;
        gridBagConstraints30.weightx = 1.0;
        gridBagConstraints30.insets = new Insets(0, 0, 0, 5);
        jPanel16.add(jCheckBox5, gridBagConstraints30);

        jCheckBox10.setFont(property.getTitle2Font());
        jCheckBox10.setText(Main.resources.getString("noTaxAndGo"));
        jCheckBox10.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox10ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
        gridBagConstraints31.gridx = 0;
        gridBagConstraints31.gridy = 1;
        gridBagConstraints31.fill = GridBagConstraints.BOTH;
        gridBagConstraints31.weightx = 1.0;
        gridBagConstraints31.insets = new Insets(0, 10, 0, 3);
        jPanel16.add(jCheckBox10, gridBagConstraints31);

        jCheckBox11.setFont(property.getTitle2Font());
        jCheckBox11.setText(Main.resources.getString("inActive"));
        jCheckBox11.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("inactive"));
        jCheckBox11.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox11ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
        gridBagConstraints32.gridx = 1;
        gridBagConstraints32.gridy = 1;
        gridBagConstraints32.fill = GridBagConstraints.BOTH;
        gridBagConstraints32.weightx = 1.0;
        gridBagConstraints32.insets = new Insets(0, 0, 0, 5);
        jPanel16.add(jCheckBox11, gridBagConstraints32);

        GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
        gridBagConstraints33.gridx = 0;
        gridBagConstraints33.gridy = 5;
        gridBagConstraints33.gridwidth = 5;
        gridBagConstraints33.fill = GridBagConstraints.BOTH;
        gridBagConstraints33.insets = new Insets(0, 10, 0, 15);
        jPanel4.add(jPanel16, gridBagConstraints33);

        jPanel18.setLayout(new GridBagLayout());

        jLabel3.setFont(property.getTitle1Font());
        jLabel3.setText(Main.resources.getString("stockCardDetail"));
        jLabel3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemDetail"));
        GridBagConstraints gridBagConstraints34 = new GridBagConstraints();
        gridBagConstraints34.gridx = 0;
        gridBagConstraints34.gridy = 0;
        gridBagConstraints34.weightx = 1.0;
        gridBagConstraints34.insets = new Insets(4, 4, 4, 4);
        jPanel18.add(jLabel3, gridBagConstraints34);

        jPanel19.setLayout(new GridBagLayout());

        jToggleButton3.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/panvicka2.png")));
        jToggleButton3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("addItemInfo"));
        jToggleButton3.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton3.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/panvicka.png")));
        jToggleButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jToggleButton3ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints35 = new GridBagConstraints();
        gridBagConstraints35.gridx = 0;
        gridBagConstraints35.gridy = 0;
        jPanel19.add(jToggleButton3, gridBagConstraints35);

        jToggleButton1.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/hotsync_busy.png")));
        jToggleButton1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemMovesBut"));
        jToggleButton1.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton1.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/hotsync.png")));
        jToggleButton1.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                jToggleButton1ItemStateChanged(evt);
            }
        });

        GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
        gridBagConstraints36.gridx = 1;
        gridBagConstraints36.gridy = 0;
        jPanel19.add(jToggleButton1, gridBagConstraints36);

        jButton22.setFont(property.getButtonFont());
        jButton22.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/klipper_dock.png")));
        jButton22.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("timePanel"));
        jButton22.setDebugGraphicsOptions(-1);
        jButton22.setDefaultCapable(false);
        jButton22.setMargin(new Insets(0, 0, 0, 0));
        jButton22.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton22ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints37 = new GridBagConstraints();
        gridBagConstraints37.gridx = 2;
        gridBagConstraints37.gridy = 0;
        gridBagConstraints37.weightx = 0.01;
        jPanel19.add(jButton22, gridBagConstraints37);

        jToggleButton4.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/klipper_dock_gray.png")));
        // Starts selected, matching the StockBalancies panel that is shown at start.
        jToggleButton4.setSelected(true);
        jToggleButton4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("timePanel"));
        jToggleButton4.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton4.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/klipper_dock.png")));
        jToggleButton4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jToggleButton4ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints38 = new GridBagConstraints();
        gridBagConstraints38.gridx = 3;
        gridBagConstraints38.gridy = 0;
        jPanel19.add(jToggleButton4, gridBagConstraints38);

        jToggleButton2.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/one_row.png")));
        jToggleButton2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("blazonReport"));
        jToggleButton2.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton2.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/more_rows.png")));
        jToggleButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jToggleButton2ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints39 = new GridBagConstraints();
        gridBagConstraints39.gridx = 4;
        gridBagConstraints39.gridy = 0;
        jPanel19.add(jToggleButton2, gridBagConstraints39);

        jToggleButton8.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calculator2.gif")));
        jToggleButton8.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("addItemInfo"));
        jToggleButton8.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton8.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calculator.gif")));
        jToggleButton8.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jToggleButton8ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints40 = new GridBagConstraints();
        gridBagConstraints40.gridx = 5;
        gridBagConstraints40.gridy = 0;
        jPanel19.add(jToggleButton8, gridBagConstraints40);

        jPanel18.add(jPanel19, new GridBagConstraints());

        GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
        gridBagConstraints41.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints41.fill = GridBagConstraints.BOTH;
        jPanel4.add(jPanel18, gridBagConstraints41);

        // jPanel20 is the field grid. Labels sit in column 0 with their inputs to the right, on
        // rows 1 to 11: name, unit, EAN, sell price, minRate, buy price, minimum, cook time, meal
        // weight and the two tax rates. constructVisage hides row 8, the cook time.
        jPanel20.setLayout(new GridBagLayout());

        jLabel12.setFont(property.getTitle2Font());
        jLabel12.setText(Main.resources.getString("taxRateInput"));
        GridBagConstraints gridBagConstraints42 = new GridBagConstraints();
        gridBagConstraints42.gridx = 0;
        gridBagConstraints42.gridy = 11;
        gridBagConstraints42.gridwidth = 3;
        gridBagConstraints42.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints42.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel12, gridBagConstraints42);

        jComboBox4.setFont(property.getInputFont());
        jComboBox4.setModel(getTaxModel2());
        GridBagConstraints gridBagConstraints43 = new GridBagConstraints();
        gridBagConstraints43.gridx = 3;
        gridBagConstraints43.gridy = 11;
        gridBagConstraints43.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints43.weightx = 1.0;
        gridBagConstraints43.insets = new Insets(0, 5, 0, 5);
        jPanel20.add(jComboBox4, gridBagConstraints43);

        jLabel20.setFont(new Font("Dialog", 0, 10));
        jLabel20.setText("...");
        GridBagConstraints gridBagConstraints44 = new GridBagConstraints();
        gridBagConstraints44.gridx = 4;
        gridBagConstraints44.gridy = 11;
        gridBagConstraints44.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints44.insets = new Insets(0, 4, 0, 12);
        jPanel20.add(jLabel20, gridBagConstraints44);

        jButton21.setFont(property.getButtonFont());
        jButton21.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/tax_rates.png")));
        jButton21.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("VATface"));
        jButton21.setBorder(null);
        jButton21.setDebugGraphicsOptions(-1);
        jButton21.setDefaultCapable(false);
        jButton21.setMargin(new Insets(0, 0, 0, 0));
        jButton21.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton21ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints45 = new GridBagConstraints();
        gridBagConstraints45.gridx = 4;
        gridBagConstraints45.gridy = 10;
        gridBagConstraints45.insets = new Insets(0, 4, 0, 12);
        jPanel20.add(jButton21, gridBagConstraints45);

        jComboBox3.setFont(property.getInputFont());
        jComboBox3.setModel(getTaxModel());
        jComboBox3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("selVat"));
        GridBagConstraints gridBagConstraints46 = new GridBagConstraints();
        gridBagConstraints46.gridx = 3;
        gridBagConstraints46.gridy = 10;
        gridBagConstraints46.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints46.weightx = 1.0;
        gridBagConstraints46.insets = new Insets(0, 5, 0, 5);
        jPanel20.add(jComboBox3, gridBagConstraints46);

        jLabel10.setFont(property.getTitle2Font());
        jLabel10.setText(Main.resources.getString("taxRate"));
        GridBagConstraints gridBagConstraints47 = new GridBagConstraints();
        gridBagConstraints47.gridx = 0;
        gridBagConstraints47.gridy = 10;
        gridBagConstraints47.gridwidth = 3;
        gridBagConstraints47.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints47.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel10, gridBagConstraints47);

        jLabel19.setFont(property.getTitle2Font());
        jLabel19.setText(Main.resources.getString("mealWeight"));
        GridBagConstraints gridBagConstraints48 = new GridBagConstraints();
        gridBagConstraints48.gridx = 0;
        gridBagConstraints48.gridy = 9;
        gridBagConstraints48.gridwidth = 3;
        gridBagConstraints48.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints48.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel19, gridBagConstraints48);

        jTextField11.setFont(property.getInputFont());
        jTextField11.setHorizontalAlignment(SwingConstants.RIGHT);
        GridBagConstraints gridBagConstraints49 = new GridBagConstraints();
        gridBagConstraints49.gridx = 3;
        gridBagConstraints49.gridy = 9;
        gridBagConstraints49.gridwidth = 2;
        gridBagConstraints49.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints49.weightx = 0.5;
        gridBagConstraints49.insets = new Insets(0, 0, 0, 12);
        jPanel20.add(jTextField11, gridBagConstraints49);

        jTextField10.setFont(property.getInputFont());
        jTextField10.setHorizontalAlignment(SwingConstants.RIGHT);
        GridBagConstraints gridBagConstraints50 = new GridBagConstraints();
        gridBagConstraints50.gridx = 3;
        gridBagConstraints50.gridy = 8;
        gridBagConstraints50.gridwidth = 2;
        gridBagConstraints50.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints50.weightx = 0.5;
        gridBagConstraints50.insets = new Insets(0, 0, 0, 12);
        jPanel20.add(jTextField10, gridBagConstraints50);

        jLabel18.setFont(property.getTitle2Font());
        jLabel18.setText(Main.resources.getString("cookTime"));
        GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
        gridBagConstraints51.gridx = 0;
        gridBagConstraints51.gridy = 8;
        gridBagConstraints51.gridwidth = 3;
        gridBagConstraints51.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints51.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel18, gridBagConstraints51);

        jTextField9.setFont(property.getInputFont());
        jTextField9.setHorizontalAlignment(SwingConstants.RIGHT);
        GridBagConstraints gridBagConstraints52 = new GridBagConstraints();
        gridBagConstraints52.gridx = 3;
        gridBagConstraints52.gridy = 7;
        gridBagConstraints52.gridwidth = 2;
        gridBagConstraints52.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints52.weightx = 0.5;
        gridBagConstraints52.insets = new Insets(0, 0, 0, 12);
        jPanel20.add(jTextField9, gridBagConstraints52);

        jTextField8.setFont(property.getInputFont());
        jTextField8.setHorizontalAlignment(SwingConstants.RIGHT);
        GridBagConstraints gridBagConstraints53 = new GridBagConstraints();
        gridBagConstraints53.gridx = 3;
        gridBagConstraints53.gridy = 6;
        gridBagConstraints53.gridwidth = 2;
        gridBagConstraints53.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints53.weightx = 0.5;
        gridBagConstraints53.insets = new Insets(0, 0, 0, 12);
        jPanel20.add(jTextField8, gridBagConstraints53);

        jLabel16.setFont(property.getTitle2Font());
        jLabel16.setText(Main.resources.getString("buyPrice"));
        GridBagConstraints gridBagConstraints54 = new GridBagConstraints();
        gridBagConstraints54.gridx = 0;
        gridBagConstraints54.gridy = 6;
        gridBagConstraints54.gridwidth = 3;
        gridBagConstraints54.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints54.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel16, gridBagConstraints54);

        jLabel14.setFont(property.getTitle2Font());
        jLabel14.setText(Main.resources.getString("minRate"));
        GridBagConstraints gridBagConstraints55 = new GridBagConstraints();
        gridBagConstraints55.gridx = 0;
        gridBagConstraints55.gridy = 5;
        gridBagConstraints55.gridwidth = 3;
        gridBagConstraints55.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints55.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel14, gridBagConstraints55);

        jLabel11.setFont(property.getTitle2Font());
        jLabel11.setText(Main.resources.getString("selPrice"));
        GridBagConstraints gridBagConstraints56 = new GridBagConstraints();
        gridBagConstraints56.gridx = 0;
        gridBagConstraints56.gridy = 4;
        gridBagConstraints56.gridwidth = 3;
        gridBagConstraints56.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints56.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel11, gridBagConstraints56);

        jLabel7.setFont(property.getTitle2Font());
        jLabel7.setText(Main.resources.getString("EAN"));
        GridBagConstraints gridBagConstraints57 = new GridBagConstraints();
        gridBagConstraints57.gridx = 0;
        gridBagConstraints57.gridy = 3;
        gridBagConstraints57.gridwidth = 2;
        gridBagConstraints57.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints57.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel7, gridBagConstraints57);

        jLabel6.setFont(property.getTitle2Font());
        jLabel6.setText(Main.resources.getString("unit"));
        GridBagConstraints gridBagConstraints58 = new GridBagConstraints();
        gridBagConstraints58.gridx = 0;
        gridBagConstraints58.gridy = 2;
        gridBagConstraints58.gridwidth = 3;
        gridBagConstraints58.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints58.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel6, gridBagConstraints58);

        jLabel4.setFont(property.getTitle2Font());
        jLabel4.setText(Main.resources.getString("nameItems"));
        GridBagConstraints gridBagConstraints59 = new GridBagConstraints();
        gridBagConstraints59.gridx = 0;
        gridBagConstraints59.gridy = 1;
        gridBagConstraints59.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints59.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel4, gridBagConstraints59);

        jTextField1.setFont(property.getInputFont());
        GridBagConstraints gridBagConstraints60 = new GridBagConstraints();
        gridBagConstraints60.gridx = 1;
        gridBagConstraints60.gridy = 1;
        gridBagConstraints60.gridwidth = 4;
        gridBagConstraints60.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints60.weightx = 0.7;
        gridBagConstraints60.insets = new Insets(0, 0, 0, 12);
        jPanel20.add(jTextField1, gridBagConstraints60);

        jTextField2.setFont(property.getInputFont());
        GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
        gridBagConstraints61.gridx = 3;
        gridBagConstraints61.gridy = 2;
        gridBagConstraints61.gridwidth = 2;
        gridBagConstraints61.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints61.weightx = 0.7;
        gridBagConstraints61.insets = new Insets(0, 0, 0, 12);
        jPanel20.add(jTextField2, gridBagConstraints61);

        jTextField3.setFont(property.getInputFont());
        GridBagConstraints gridBagConstraints62 = new GridBagConstraints();
        gridBagConstraints62.gridx = 2;
        gridBagConstraints62.gridy = 3;
        gridBagConstraints62.gridwidth = 3;
        gridBagConstraints62.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints62.weightx = 0.5;
        gridBagConstraints62.insets = new Insets(0, 0, 0, 12);
        jPanel20.add(jTextField3, gridBagConstraints62);

        jTextField6.setFont(property.getInputFont());
        jTextField6.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextField6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField6ActionPerformed(evt);
            }
        });
        // Leaving the sell price field checks whether menu prices should follow the new value.
        jTextField6.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                jTextField6FocusLost(evt);
            }
        });

        GridBagConstraints gridBagConstraints63 = new GridBagConstraints();
        gridBagConstraints63.gridx = 3;
        gridBagConstraints63.gridy = 4;
        gridBagConstraints63.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints63.weightx = 0.5;
        jPanel20.add(jTextField6, gridBagConstraints63);

        jTextField7.setFont(property.getInputFont());
        jTextField7.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextField7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTextField7ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints64 = new GridBagConstraints();
        gridBagConstraints64.gridx = 3;
        gridBagConstraints64.gridy = 5;
        gridBagConstraints64.gridwidth = 2;
        gridBagConstraints64.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints64.weightx = 0.5;
        gridBagConstraints64.insets = new Insets(0, 0, 0, 12);
        jPanel20.add(jTextField7, gridBagConstraints64);

        jLabel21.setFont(property.getTitle2Font());
        jLabel21.setText(Main.resources.getString("minimum"));
        GridBagConstraints gridBagConstraints65 = new GridBagConstraints();
        gridBagConstraints65.gridx = 0;
        gridBagConstraints65.gridy = 7;
        gridBagConstraints65.gridwidth = 3;
        gridBagConstraints65.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints65.insets = new Insets(0, 10, 0, 15);
        jPanel20.add(jLabel21, gridBagConstraints65);

        jButton24.setFont(property.getButtonFont());
        jButton24.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/right.gif")));
        jButton24.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("transferPrice"));
        jButton24.setBorder(null);
        jButton24.setDebugGraphicsOptions(-1);
        jButton24.setDefaultCapable(false);
        jButton24.setMargin(new Insets(0, 0, 0, 0));
        jButton24.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton24ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints66 = new GridBagConstraints();
        gridBagConstraints66.gridx = 4;
        gridBagConstraints66.gridy = 4;
        gridBagConstraints66.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints66.insets = new Insets(0, 4, 0, 12);
        jPanel20.add(jButton24, gridBagConstraints66);

        GridBagConstraints gridBagConstraints67 = new GridBagConstraints();
        gridBagConstraints67.gridx = 0;
        gridBagConstraints67.gridy = 1;
        gridBagConstraints67.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints67.fill = GridBagConstraints.BOTH;
        gridBagConstraints67.weightx = 1.0;
        jPanel4.add(jPanel20, gridBagConstraints67);

        jPanel21.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints68 = new GridBagConstraints();
        gridBagConstraints68.gridx = 0;
        gridBagConstraints68.gridy = 6;
        gridBagConstraints68.gridwidth = 5;
        gridBagConstraints68.fill = GridBagConstraints.BOTH;
        gridBagConstraints68.insets = new Insets(0, 10, 0, 15);
        jPanel4.add(jPanel21, gridBagConstraints68);

        jPanel24.setLayout(new GridBagLayout());

        jPanel24.setBorder(BorderFactory.createBevelBorder(1));
        jPanel24.setPreferredSize(new Dimension(104, 110));
        jButton25.setText(Main.resources.getString("editWeights"));
        jButton25.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton25ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints69 = new GridBagConstraints();
        gridBagConstraints69.gridx = 0;
        gridBagConstraints69.gridy = 2;
        gridBagConstraints69.fill = GridBagConstraints.BOTH;
        jPanel24.add(jButton25, gridBagConstraints69);

        jScrollPane4.setMinimumSize(new Dimension(150, 90));
        jScrollPane4.setPreferredSize(new Dimension(150, 90));
        GridBagConstraints gridBagConstraints70 = new GridBagConstraints();
        gridBagConstraints70.gridx = 0;
        gridBagConstraints70.gridy = 1;
        gridBagConstraints70.fill = GridBagConstraints.BOTH;
        gridBagConstraints70.weightx = 0.5;
        gridBagConstraints70.weighty = 0.5;
        jPanel24.add(jScrollPane4, gridBagConstraints70);

        GridBagConstraints gridBagConstraints71 = new GridBagConstraints();
        gridBagConstraints71.gridx = 0;
        gridBagConstraints71.gridy = 7;
        gridBagConstraints71.gridwidth = 5;
        gridBagConstraints71.fill = GridBagConstraints.BOTH;
        gridBagConstraints71.insets = new Insets(3, 7, 3, 7);
        jPanel4.add(jPanel24, gridBagConstraints71);

        GridBagConstraints gridBagConstraints72 = new GridBagConstraints();
        gridBagConstraints72.gridx = 0;
        gridBagConstraints72.gridy = 0;
        gridBagConstraints72.fill = GridBagConstraints.BOTH;
        gridBagConstraints72.weightx = 2.0;
        jPanel8.add(jPanel4, gridBagConstraints72);

        jPanel5.setLayout(new GridBagLayout());

        jLabel15.setFont(property.getTitle1Font());
        jLabel15.setText("...");
        GridBagConstraints gridBagConstraints73 = new GridBagConstraints();
        gridBagConstraints73.gridx = 0;
        gridBagConstraints73.gridy = 0;
        gridBagConstraints73.gridwidth = 3;
        gridBagConstraints73.insets = new Insets(4, 4, 4, 4);
        jPanel5.add(jLabel15, gridBagConstraints73);

        GridBagConstraints gridBagConstraints74 = new GridBagConstraints();
        gridBagConstraints74.gridx = 0;
        gridBagConstraints74.gridy = 1;
        gridBagConstraints74.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints74.weightx = 1.0;
        gridBagConstraints74.insets = new Insets(0, 10, 0, 12);
        jPanel8.add(jPanel5, gridBagConstraints74);

        jPanel7.setLayout(new GridBagLayout());

        GridBagConstraints gridBagConstraints75 = new GridBagConstraints();
        gridBagConstraints75.gridx = 0;
        gridBagConstraints75.gridy = 2;
        gridBagConstraints75.fill = GridBagConstraints.BOTH;
        gridBagConstraints75.weightx = 1.0;
        gridBagConstraints75.weighty = 1.0;
        jPanel8.add(jPanel7, gridBagConstraints75);

        // jPanel6 holds the buttons on a grid. jButton5 and jButton10 share a cell, as do jButton6
        // and jButton14; constructVisage hides jButton10 and jButton6, so one button of each pair
        // shows.
        jPanel6.setLayout(new GridBagLayout());

        jButton1.setFont(property.getButtonFont());
        jButton1.setText(Main.resources.getString("butSave"));
        jButton1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("saveWarning"));
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints76 = new GridBagConstraints();
        gridBagConstraints76.gridx = 1;
        gridBagConstraints76.gridy = 10;
        gridBagConstraints76.fill = GridBagConstraints.BOTH;
        gridBagConstraints76.weightx = 0.1;
        gridBagConstraints76.weighty = 0.1;
        jPanel6.add(jButton1, gridBagConstraints76);

        jButton2.setFont(property.getButtonFont());
        jButton2.setText(Main.resources.getString("add"));
        jButton2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("addStoreItem"));
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints77 = new GridBagConstraints();
        gridBagConstraints77.gridx = 2;
        gridBagConstraints77.gridy = 9;
        gridBagConstraints77.fill = GridBagConstraints.BOTH;
        gridBagConstraints77.weightx = 0.1;
        gridBagConstraints77.weighty = 0.1;
        jPanel6.add(jButton2, gridBagConstraints77);

        jButton3.setFont(property.getButtonFont());
        jButton3.setText(Main.resources.getString("butDelete"));
        jButton3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("delete"));
        jButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints78 = new GridBagConstraints();
        gridBagConstraints78.gridx = 0;
        gridBagConstraints78.gridy = 9;
        gridBagConstraints78.fill = GridBagConstraints.BOTH;
        gridBagConstraints78.weightx = 0.1;
        gridBagConstraints78.weighty = 0.1;
        jPanel6.add(jButton3, gridBagConstraints78);

        jButton9.setFont(property.getButtonFont());
        jButton9.setText(Main.resources.getString("find"));
        jButton9.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
        jButton9.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints79 = new GridBagConstraints();
        gridBagConstraints79.gridx = 0;
        gridBagConstraints79.gridy = 10;
        gridBagConstraints79.fill = GridBagConstraints.BOTH;
        gridBagConstraints79.weightx = 0.1;
        gridBagConstraints79.weighty = 0.1;
        jPanel6.add(jButton9, gridBagConstraints79);

        jButtonEnd.setFont(property.getButtonFont());
        jButtonEnd.setText(Main.resources.getString("butCancel"));
        jButtonEnd.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("exit2"));
        jButtonEnd.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonEndActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints80 = new GridBagConstraints();
        gridBagConstraints80.gridx = 2;
        gridBagConstraints80.gridy = 10;
        gridBagConstraints80.fill = GridBagConstraints.BOTH;
        gridBagConstraints80.weightx = 0.1;
        gridBagConstraints80.weighty = 0.1;
        jPanel6.add(jButtonEnd, gridBagConstraints80);

        jButton4.setFont(property.getButtonFont());
        jButton4.setText(Main.resources.getString("prices"));
        jButton4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints81 = new GridBagConstraints();
        gridBagConstraints81.gridx = 2;
        gridBagConstraints81.gridy = 2;
        gridBagConstraints81.fill = GridBagConstraints.BOTH;
        gridBagConstraints81.weightx = 0.1;
        gridBagConstraints81.weighty = 0.1;
        jPanel6.add(jButton4, gridBagConstraints81);

        jButton5.setFont(property.getButtonFont());
        jButton5.setText(Main.resources.getString("balancies"));
        jButton5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemBalanciesForm"));
        jButton5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints82 = new GridBagConstraints();
        gridBagConstraints82.gridx = 2;
        gridBagConstraints82.gridy = 5;
        gridBagConstraints82.fill = GridBagConstraints.BOTH;
        gridBagConstraints82.weightx = 0.1;
        gridBagConstraints82.weighty = 0.1;
        jPanel6.add(jButton5, gridBagConstraints82);

        jButton6.setFont(property.getButtonFont());
        jButton6.setText(Main.resources.getString("receptures"));
        jButton6.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("receips2"));
        jButton6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints83 = new GridBagConstraints();
        gridBagConstraints83.gridx = 1;
        gridBagConstraints83.gridy = 5;
        gridBagConstraints83.fill = GridBagConstraints.BOTH;
        gridBagConstraints83.weightx = 0.1;
        gridBagConstraints83.weighty = 0.1;
        jPanel6.add(jButton6, gridBagConstraints83);

        jButton11.setFont(property.getButtonFont());
        jButton11.setText(Main.resources.getString("print"));
        jButton11.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints84 = new GridBagConstraints();
        gridBagConstraints84.gridx = 0;
        gridBagConstraints84.gridy = 5;
        gridBagConstraints84.fill = GridBagConstraints.BOTH;
        gridBagConstraints84.weightx = 0.1;
        gridBagConstraints84.weighty = 0.1;
        jPanel6.add(jButton11, gridBagConstraints84);

        jButton12.setFont(property.getButtonFont());
        jButton12.setText(Main.resources.getString("copy2"));
        jButton12.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemCopy"));
        jButton12.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints85 = new GridBagConstraints();
        gridBagConstraints85.gridx = 1;
        gridBagConstraints85.gridy = 9;
        gridBagConstraints85.fill = GridBagConstraints.BOTH;
        gridBagConstraints85.weightx = 0.1;
        gridBagConstraints85.weighty = 0.1;
        jPanel6.add(jButton12, gridBagConstraints85);

        jButton14.setFont(property.getButtonFont());
        jButton14.setText(Main.resources.getString("vouchers"));
        jButton14.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itmeVoucherBand"));
        jButton14.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints86 = new GridBagConstraints();
        gridBagConstraints86.gridx = 1;
        gridBagConstraints86.gridy = 5;
        gridBagConstraints86.fill = GridBagConstraints.BOTH;
        gridBagConstraints86.weightx = 0.1;
        gridBagConstraints86.weighty = 0.1;
        jPanel6.add(jButton14, gridBagConstraints86);

        // jPanel15, hidden at start and shown by jToggleButton1, holds the move-editing tools:
        // store change with its room combo, source store change, and item change.
        jPanel15.setLayout(new GridBagLayout());

        jButton15.setFont(property.getButtonFont());
        jButton15.setText(Main.resources.getString("storeChange"));
        jButton15.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("moveStoreChg"));
        jButton15.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });

        jPanel15.add(jButton15, new GridBagConstraints());

        jComboBox2.setFont(property.getInputFont());
        jComboBox2.setModel(getRoomsComboModel());
        GridBagConstraints gridBagConstraints87 = new GridBagConstraints();
        gridBagConstraints87.gridx = 1;
        gridBagConstraints87.gridy = 0;
        gridBagConstraints87.fill = GridBagConstraints.BOTH;
        jPanel15.add(jComboBox2, gridBagConstraints87);

        jButton16.setFont(property.getButtonFont());
        jButton16.setText(Main.resources.getString("sourceStoreChange"));
        jButton16.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("moveSourceStoreChg"));
        jButton16.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints88 = new GridBagConstraints();
        gridBagConstraints88.gridx = 0;
        gridBagConstraints88.gridy = 1;
        gridBagConstraints88.gridwidth = 2;
        gridBagConstraints88.fill = GridBagConstraints.BOTH;
        gridBagConstraints88.weightx = 0.1;
        gridBagConstraints88.weighty = 0.1;
        jPanel15.add(jButton16, gridBagConstraints88);

        jButton17.setFont(property.getButtonFont());
        jButton17.setText(Main.resources.getString("itemChange"));
        jButton17.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("storeItemChg"));
        jButton17.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints89 = new GridBagConstraints();
        gridBagConstraints89.gridx = 0;
        gridBagConstraints89.gridy = 3;
        gridBagConstraints89.gridwidth = 2;
        gridBagConstraints89.fill = GridBagConstraints.BOTH;
        gridBagConstraints89.weightx = 0.1;
        gridBagConstraints89.weighty = 0.1;
        jPanel15.add(jButton17, gridBagConstraints89);

        GridBagConstraints gridBagConstraints90 = new GridBagConstraints();
        gridBagConstraints90.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints90.fill = GridBagConstraints.BOTH;
        jPanel6.add(jPanel15, gridBagConstraints90);

        jButton18.setFont(property.getButtonFont());
        jButton18.setText(Main.resources.getString("stocking"));
        jButton18.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemStocking"));
        jButton18.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints91 = new GridBagConstraints();
        gridBagConstraints91.gridx = 0;
        gridBagConstraints91.gridy = 3;
        gridBagConstraints91.fill = GridBagConstraints.BOTH;
        gridBagConstraints91.weightx = 0.1;
        gridBagConstraints91.weighty = 0.1;
        jPanel6.add(jButton18, gridBagConstraints91);

        jButtonTest.setFont(property.getButtonFont());
        jButtonTest.setText("Test");
        jButtonTest.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButtonTestActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints92 = new GridBagConstraints();
        gridBagConstraints92.gridx = 0;
        gridBagConstraints92.gridy = 2;
        gridBagConstraints92.fill = GridBagConstraints.BOTH;
        gridBagConstraints92.weightx = 0.1;
        gridBagConstraints92.weighty = 0.1;
        jPanel6.add(jButtonTest, gridBagConstraints92);

        jButton20.setFont(property.getButtonFont());
        jButton20.setText(Main.resources.getString("balRecover2"));
        jButton20.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("pricesRecover"));
        jButton20.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints93 = new GridBagConstraints();
        gridBagConstraints93.gridx = 2;
        gridBagConstraints93.gridy = 3;
        gridBagConstraints93.fill = GridBagConstraints.BOTH;
        gridBagConstraints93.weightx = 0.1;
        gridBagConstraints93.weighty = 0.1;
        jPanel6.add(jButton20, gridBagConstraints93);

        jButton19.setFont(property.getButtonFont());
        jButton19.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/floppy_16.png")));
        jButton19.setText(Main.resources.getString("export"));
        jButton19.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton19ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints94 = new GridBagConstraints();
        gridBagConstraints94.gridx = 0;
        gridBagConstraints94.gridy = 6;
        gridBagConstraints94.fill = GridBagConstraints.BOTH;
        gridBagConstraints94.weightx = 0.1;
        gridBagConstraints94.weighty = 0.1;
        jPanel6.add(jButton19, gridBagConstraints94);

        jButton23.setFont(property.getButtonFont());
        jButton23.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/folderov16.png")));
        jButton23.setText(Main.resources.getString("import"));
        jButton23.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton23ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints95 = new GridBagConstraints();
        gridBagConstraints95.gridx = 1;
        gridBagConstraints95.gridy = 6;
        gridBagConstraints95.fill = GridBagConstraints.BOTH;
        gridBagConstraints95.weightx = 0.1;
        gridBagConstraints95.weighty = 0.1;
        jPanel6.add(jButton23, gridBagConstraints95);

        jButton10.setFont(property.getButtonFont());
        jButton10.setText(Main.resources.getString("change2"));
        jButton10.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints96 = new GridBagConstraints();
        gridBagConstraints96.gridx = 2;
        gridBagConstraints96.gridy = 5;
        gridBagConstraints96.fill = GridBagConstraints.BOTH;
        gridBagConstraints96.weightx = 0.1;
        gridBagConstraints96.weighty = 0.1;
        jPanel6.add(jButton10, gridBagConstraints96);

        jButton26.setFont(property.getButtonFont());
        jButton26.setText(Main.resources.getString("weightStocking"));
        jButton26.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemStocking"));
        jButton26.setMinimumSize(new Dimension(100, 25));
        jButton26.setPreferredSize(new Dimension(100, 25));
        jButton26.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton26ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints97 = new GridBagConstraints();
        gridBagConstraints97.gridx = 1;
        gridBagConstraints97.gridy = 3;
        gridBagConstraints97.fill = GridBagConstraints.BOTH;
        gridBagConstraints97.weightx = 0.1;
        gridBagConstraints97.weighty = 0.1;
        jPanel6.add(jButton26, gridBagConstraints97);

        GridBagConstraints gridBagConstraints98 = new GridBagConstraints();
        gridBagConstraints98.gridx = 0;
        gridBagConstraints98.gridy = 5;
        gridBagConstraints98.fill = GridBagConstraints.BOTH;
        gridBagConstraints98.weightx = 1.0;
        jPanel8.add(jPanel6, gridBagConstraints98);

        GridBagConstraints gridBagConstraints99 = new GridBagConstraints();
        gridBagConstraints99.gridx = 0;
        gridBagConstraints99.gridy = 3;
        gridBagConstraints99.fill = GridBagConstraints.BOTH;
        gridBagConstraints99.weightx = 1.0;
        gridBagConstraints99.weighty = 0.1;
        jPanel8.add(jPanel23, gridBagConstraints99);

        jScrollPane2.setViewportView(jPanel8);

        jSplitPane1.setRightComponent(jScrollPane2);

        GridBagConstraints gridBagConstraints100 = new GridBagConstraints();
        gridBagConstraints100.fill = GridBagConstraints.BOTH;
        gridBagConstraints100.weightx = 1.0;
        gridBagConstraints100.weighty = 1.0;
        jPanel9.add(jSplitPane1, gridBagConstraints100);

        GridBagConstraints gridBagConstraints101 = new GridBagConstraints();
        gridBagConstraints101.gridx = 0;
        gridBagConstraints101.gridy = 0;
        gridBagConstraints101.fill = GridBagConstraints.BOTH;
        gridBagConstraints101.weightx = 1.0;
        gridBagConstraints101.weighty = 0.5;
        add(jPanel9, gridBagConstraints101);

        jMenu1.setText(Main.resources.getString("resources"));
        jMenu1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenu1ActionPerformed(evt);
            }
        });

        // Accelerators of the resources menu: Ctrl+N adds, Ctrl+Delete deletes, Ctrl+S saves and
        // Escape closes.
        jMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
        jMenuItem1.setText(Main.resources.getString("add"));
        jMenuItem1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("addStoreItem"));
        jMenuItem1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem1);

        jMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, ActionEvent.CTRL_MASK));
        jMenuItem2.setText(Main.resources.getString("butDelete"));
        jMenuItem2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("delete"));
        jMenuItem2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem2);

        jMenuItem4.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
        jMenuItem4.setText(Main.resources.getString("butSave"));
        jMenuItem4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("saveWarning"));
        jMenuItem4.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem4);

        jMenuItem5.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        jMenuItem5.setText(Main.resources.getString("butCancel"));
        jMenuItem5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("exit2"));
        jMenuItem5.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem5);

        MainMenu.add(jMenu1);

        // The functions menu lists the balance, price, label and report actions; setRights shows
        // or hides jMenuItem13 and jMenuItem16.
        jMenu2.setText(Main.resources.getString("functions"));
        jMenuItem3.setText(Main.resources.getString("balRecover"));
        jMenuItem3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("pricesRecover"));
        jMenuItem3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem3);

        jMenuItem6.setText(Main.resources.getString("balRecoverAll"));
        jMenuItem6.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("pricesRecoverGrid"));
        jMenuItem6.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem6ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem6);

        jMenuItem7.setText(Main.resources.getString("byIncomeSetPrice"));
        jMenuItem7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("incomePrices"));
        jMenuItem7.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem7ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem7);

        jMenuItem8.setText(Main.resources.getString("negBalTitle"));
        jMenuItem8.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem8ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem8);

        jMenuItem9.setText(Main.resources.getString("zeroStock"));
        jMenuItem9.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem9ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem9);

        jMenuItem10.setText(Main.resources.getString("refreshBuyPrices"));
        jMenuItem10.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem10ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem10);

        jMenuItem11.setText(Main.resources.getString("refreshBuyPrice"));
        jMenuItem11.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem11ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem11);

        jMenuItem12.setText(Main.resources.getString("setSpecPrice"));
        jMenuItem12.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem12ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem12);

        jMenuItem13.setText(Main.resources.getString("multiplyPrices"));
        jMenuItem13.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem13ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem13);

        jMenuItem14.setText(Main.resources.getString("printLabel"));
        jMenuItem14.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem14ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem14);

        jMenuItem15.setText(Main.resources.getString("setWorkRoom"));
        jMenuItem15.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem15ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem15);

        jMenuItem16.setText(Main.resources.getString("replaceString"));
        jMenuItem16.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jMenuItem16ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem16);

        MainMenu.add(jMenu2);

    }




	private void jMenuItem16ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem16ActionPerformed
// Add your handling code here:
		replaceStrings();
	}//GEN-LAST:event_jMenuItem16ActionPerformed

	private void jMenuItem15ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem15ActionPerformed
		// Add your handling code here:
		setWorkRoom();
	}//GEN-LAST:event_jMenuItem15ActionPerformed

	private void jMenuItem14ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem14ActionPerformed
		// Add your handling code here:
		printLabel();
	}//GEN-LAST:event_jMenuItem14ActionPerformed

	private void jButton26ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton26ActionPerformed
		// Add your handling code here:
		stockingW();
	}//GEN-LAST:event_jButton26ActionPerformed

	/**
	 * Opens WeightAdmin for the selected item, then rebuilds the weights table once that
	 * constructor returns. Without a record nothing happens.
	 */
	private void jButton25ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton25ActionPerformed
		// Add your handling code here:
		if(data == null) return;
		System.out.println("refresh Buy Price is started " + data);
		int pk = Integer.valueOf(data.get(0).toString()).intValue();
		new WeightAdmin(frm, frm, sql,  resources,  pk,  new Font("Dialog", 1, 14));
		setWeightsTable4(pk);		
				
	}//GEN-LAST:event_jButton25ActionPerformed

	/**
	 * Fills the read-only weights table of jPanel24 for an item, one row per weight entry. The
	 * full pack comes from index 2 and the empty pack from index 3, and the capacity is built as
	 * index 6, then "l ", then index 5, so values 0.75 and 6 give "0.75l 6 ". Nothing is read
	 * while jPanel24 is hidden.
	 */
	private void setWeightsTable4(int id) {
		
		if(jPanel24.isVisible()){
			Object[] cols = {resources.getString("fullPack"),resources.getString("emptyPack"),resources.getString("capacity[l]")};
			
			ResultSet rs = sql.exeQuery(sql.getAllWeightsStr(id));
			Vector v = sql.resultSetToVectorVectors(rs,true);
			
			Object [][] data4 = new Object[v.size()][cols.length];
			
			for(int i = 0; i < v.size(); i++){
				
				Vector row = (Vector)v.get(i);
				
				data4[i][0] = row.get(2);
				data4[i][1] = row.get(3);
				data4[i][2] = row.get(6) + "l " + row.get(5) + " ";
			}
			
			JTable tab = new JTable(data4,cols);
			tab.setEnabled(false);
			jScrollPane4.setViewportView(tab);
			
		}			
				
	}


	/**
	 * Toggles the weights panel and then fills it; when the panel has just been hidden,
	 * setWeightsTable4 returns at once. Needs a loaded record, since it reads index 0 of data.
	 */
	private void jToggleButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton8ActionPerformed
		// Add your handling code here:
		jPanel24.setVisible(!jPanel24.isVisible());
		setWeightsTable4(Integer.valueOf(data.get(0).toString()).intValue());
	}//GEN-LAST:event_jToggleButton8ActionPerformed

	private void jCheckBox2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox2ActionPerformed
		// Add your handling code here:
	}//GEN-LAST:event_jCheckBox2ActionPerformed

	private void jMenuItem13ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem13ActionPerformed
		// Add your handling code here:
		multiplyPrices();
	}//GEN-LAST:event_jMenuItem13ActionPerformed

	private void jMenuItem12ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem12ActionPerformed
		// Add your handling code here:
		setSpecPrice();
	}//GEN-LAST:event_jMenuItem12ActionPerformed

	private void jMenuItem11ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem11ActionPerformed
		refreshBuyPrice();
	}//GEN-LAST:event_jMenuItem11ActionPerformed

	private void jMenuItem10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem10ActionPerformed
		// Add your handling code here:
		refreshBuyPrices();
	}//GEN-LAST:event_jMenuItem10ActionPerformed

	private void jCheckBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
		// Add your handling code here:
		checkReceipt2();
	}//GEN-LAST:event_jCheckBox1ActionPerformed

	private void jComboBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
		// Add your handling code here:
		chechReceipt();
	}//GEN-LAST:event_jComboBox1ActionPerformed

	private void jButton10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
		// Add your handling code here:
		receiptChange();
	}//GEN-LAST:event_jButton10ActionPerformed

	private void jMenuItem9ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem9ActionPerformed
		// Add your handling code here:
		zeroise();
	}//GEN-LAST:event_jMenuItem9ActionPerformed

	private void jToggleButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton6ActionPerformed
		// Add your handling code here:
	}//GEN-LAST:event_jToggleButton6ActionPerformed

	/**
	 * Switching jToggleButton7 changes which items the query and filter include, so the list is
	 * reloaded.
	 */
	private void jToggleButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton7ActionPerformed
		getFilteredResultSet();
	}//GEN-LAST:event_jToggleButton7ActionPerformed

	private void jCheckBox11ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox11ActionPerformed
		// Add your handling code here:
		testMenuPres();
	}//GEN-LAST:event_jCheckBox11ActionPerformed

	private void jButton24ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton24ActionPerformed
		// Add your handling code here:
		transferPriceToMenu();
	}//GEN-LAST:event_jButton24ActionPerformed

	private void jTextField6FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField6FocusLost

		// Add your handling code here:
		selPriceChangeAction();
	}//GEN-LAST:event_jTextField6FocusLost

	private void jTextField6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField6ActionPerformed

		// Add your handling code here:
	}//GEN-LAST:event_jTextField6ActionPerformed

	private void jTextField7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField7ActionPerformed
		// Add your handling code here:

	}//GEN-LAST:event_jTextField7ActionPerformed

	private void jButton23ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton23ActionPerformed
		// Add your handling code here:
		importAction();
	}//GEN-LAST:event_jButton23ActionPerformed

	private void jButton19ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton19ActionPerformed
		// Add your handling code here:
		export();
	}//GEN-LAST:event_jButton19ActionPerformed

	private void jButton20ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton20ActionPerformed
		// Add your handling code here:
		balRecover();
	}//GEN-LAST:event_jButton20ActionPerformed

	private void jMenuItem8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem8ActionPerformed
		// Add your handling code here:
		zeroReport();
	}//GEN-LAST:event_jMenuItem8ActionPerformed

	private void jToggleButton6ItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_jToggleButton6ItemStateChanged
		// Add your handling code here:
		hideMoves();
	}//GEN-LAST:event_jToggleButton6ItemStateChanged

	private void jToggleButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton5ActionPerformed
		// Add your handling code here:
	}//GEN-LAST:event_jToggleButton5ActionPerformed

	private void jButtonTestActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonTestActionPerformed
		// Add your handling code here:
		zeroReport();
	}//GEN-LAST:event_jButtonTestActionPerformed

	private void jCheckBox10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox10ActionPerformed
		// Add your handling code here:
	}//GEN-LAST:event_jCheckBox10ActionPerformed

	private void jButton18ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton18ActionPerformed
		stocking();
	}//GEN-LAST:event_jButton18ActionPerformed

	private void jToggleButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton4ActionPerformed
		// Add your handling code here:
		balancies();
	}//GEN-LAST:event_jToggleButton4ActionPerformed

	/**
	 * Shows or hides the work room panel and the ItemDetail panel together.
	 */
	private void jToggleButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton3ActionPerformed
		// Add your handling code here:
		jPanel3.setVisible(jToggleButton3.isSelected());
		id.setVisible(jToggleButton3.isSelected());
	}//GEN-LAST:event_jToggleButton3ActionPerformed

	private void jButton22ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton22ActionPerformed
		// Add your handling code here:
		id.showThis(jTextField1.getText());
	}//GEN-LAST:event_jButton22ActionPerformed

	private void jMenuItem7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem7ActionPerformed
		setIncomePrice();
	}//GEN-LAST:event_jMenuItem7ActionPerformed

	private void jMenu1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenu1ActionPerformed
		// Add your handling code here:
	}//GEN-LAST:event_jMenu1ActionPerformed

	private void jToggleButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButton2ActionPerformed
		changeSelection();
	}//GEN-LAST:event_jToggleButton2ActionPerformed

	private void jMenuItem6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem6ActionPerformed
		balRecoverAll();
	}//GEN-LAST:event_jMenuItem6ActionPerformed

	private void jMenuItem3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem3ActionPerformed
		balRecover();
	}//GEN-LAST:event_jMenuItem3ActionPerformed

	private void jButton17ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton17ActionPerformed
		changeItemOfStore();
	}//GEN-LAST:event_jButton17ActionPerformed

	private void jButton16ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton16ActionPerformed
		SourceStoreChange();
	}//GEN-LAST:event_jButton16ActionPerformed

	/**
	 * The toggle's state decides whether the move-editing tools in jPanel15 are visible.
	 */
	private void jToggleButton1ItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_jToggleButton1ItemStateChanged

		jPanel15.setVisible(jToggleButton1.isSelected());
	}//GEN-LAST:event_jToggleButton1ItemStateChanged

	private void jButton15ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
		storeChange();
	}//GEN-LAST:event_jButton15ActionPerformed

	private void jButton14ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton14ActionPerformed
		voucher();
	}//GEN-LAST:event_jButton14ActionPerformed

	private void jButton13ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed

		find();
	}//GEN-LAST:event_jButton13ActionPerformed

	private void jButton12ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
		itemCopy();
	}//GEN-LAST:event_jButton12ActionPerformed

	private void jButton11ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
		prints();
	}//GEN-LAST:event_jButton11ActionPerformed

	private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
		receptures();
	}//GEN-LAST:event_jButton6ActionPerformed

	private void jCheckBox4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox4ActionPerformed
		// Add your handling code here:
	}//GEN-LAST:event_jCheckBox4ActionPerformed

	private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
		runningBalancies();
	}//GEN-LAST:event_jButton5ActionPerformed

	private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
		pricesRecover();
	}//GEN-LAST:event_jButton4ActionPerformed

	private void jButton21ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton21ActionPerformed
		taxRatesDialog();
	}//GEN-LAST:event_jButton21ActionPerformed

	private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
		defineProductTypes();
	}//GEN-LAST:event_jButton8ActionPerformed

	private void jButtonEndActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonEndActionPerformed
		closeThis();
	}//GEN-LAST:event_jButtonEndActionPerformed

	private void jButton9ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed

		getFilteredResultSet();
	}//GEN-LAST:event_jButton9ActionPerformed

	private void jButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed

		getFilteredResultSet();
	}//GEN-LAST:event_jButton7ActionPerformed

	private void jMenuItem5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem5ActionPerformed

		closeThis();
	}//GEN-LAST:event_jMenuItem5ActionPerformed

	private void jMenuItem4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem4ActionPerformed

		saveEditedData();
	}//GEN-LAST:event_jMenuItem4ActionPerformed

	private void jMenuItem2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem2ActionPerformed

		deleteSelectedItem();
	}//GEN-LAST:event_jMenuItem2ActionPerformed

	private void jMenuItem1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem1ActionPerformed

		addNewEmptyItem();
	}//GEN-LAST:event_jMenuItem1ActionPerformed

	private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed

		deleteSelectedItem();
	}//GEN-LAST:event_jButton3ActionPerformed

	private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed

		addNewEmptyItem();
	}//GEN-LAST:event_jButton2ActionPerformed

	private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed

		saveEditedData();
	}//GEN-LAST:event_jButton1ActionPerformed



	/**
	 * @param args the command line arguments
	 */
	public static void main(String args[]) {
		// The one-argument constructor does not read its parent.
		new StoreItems(new JFrame()).show();
	}
	
}
