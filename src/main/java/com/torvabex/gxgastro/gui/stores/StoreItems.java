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

/**
 * Panel for editing store items. The form fields mirror the row selected in jTable1, and the panel
 * can be hosted in either a JFrame or a JDialog.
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
    public ResourceBundle resources=null;
    public ResourceBundle bubbles=ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles");
    public AppProperties property = new AppProperties();
    public MainFrame frm=null;
    public SqlService sql=null;
    protected ListSelectionModel rowSM;
    public SortedResultSetTableModel sst=null;
    protected SortedResultSetTableModel sstb=null;
    public SortedResultSetTableModel sstm=null;
    /**
     * A value of -1 means no row is selected.
     */
    public int selected=-1;
    public Vector data=null;
    public StockBalancies sb=null;
    private boolean dataChanged=false;
    public JFrame par=null;
    public JDialog pard=null;
    public ResultSetComboBoxModel cbm2=null;
    public ResultSetComboBoxModel cbm3=null;
    public ResultSetComboBoxModel cbm=null;
    public ResultSetComboBoxModel roomsCBM=null;
    public StockingWMain swm=null;
    public StockingMain sm=null;
    public String SEP="###";
    public boolean isWeights;
    protected int DEMO_LIMIT = 33;
    public JFrame appFrame;
    public String query=null;
    public int GARBAGE=100;
    int find=0;
    public FilterPanel fp=null;
    protected JFrame smf=null;
    protected StoreMoves smBand=null;
    public AppControl control = null;
    protected ItemDetail id = null;
    public String condition = null;
    protected BigDecimal origSelPrice=null;

    
    /**
     * Creates new form StoreItems
     */
    public StoreItems(Object parent) {
        // Only builds the components; the sql, frm and resources fields stay null.
        initComponents();
    }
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
    public StoreItems(Object parent, MainFrame f,SqlService s,ResourceBundle r,JFrame appFrame,AppControl control) {
        frm=f;
        sql=s;
        resources=r;
        this.appFrame=appFrame;
        this.control=control;
        constructVisage(parent);
    }

    public void constructVisage(Object parent){
        Configurator conf = new Configurator();
        id =new ItemDetail(this);
        // Any parent that is not a JDialog is cast to JFrame, and other types throw
        // ClassCastException. A null parent leaves both par and pard null.
        if (parent instanceof JDialog) {
            pard = (JDialog) parent;
        } else {
            par = (JFrame) parent;
        }
        // id must exist before this runs because jPanel17 receives it later. sb is built
        // afterwards and placed into jPanel5 by initBalancies.
        initComponents();
        sb=new StockBalancies(frm,sql,resources,this);
        initBalancies();
        initTables();
        initActions();
        // Selecting row 0 fires the selection listener, which fills the form for the first item.
        // This needs the listener from initTables and the id panel to be in place already.
        if (sst.getRowCount()>0)
          jTable1.addRowSelectionInterval(0,0);
        jToggleButton5.setSelected(conf.getBoolPar(conf.STOCK_CARD_SLOW));
        jLabel18.setVisible(false);
        jTextField10.setVisible(false);
        jPanel13.setVisible(false);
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
        jCheckBox6.setText(conf.getTxtPar(conf.WORK_1));
        jCheckBox7.setText(conf.getTxtPar(conf.WORK_2));
        jCheckBox8.setText(conf.getTxtPar(conf.WORK_3));
        jCheckBox9.setText(conf.getTxtPar(conf.WORK_4));
        // A work flag with no configured label is hidden rather than shown blank.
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
        jPanel17.add(id);
        jButton22.setVisible(false);
        jToggleButton8.setVisible(false);
        jButton26.setVisible(false);
        jButtonTest.setVisible(false);//tests purposes
        jButton4.setVisible(false);
        versionTest();

    }
    public void setRights() {
        /* Set rights to menu item */
        boolean test=false;
        if(test) System.out.println("Rights will be now set ...");
        // userRigh[15] shows the two menu items. userRigh2[6] set hides three buttons.
        // userRigh2[7] set makes the whole item form read-only, including the detail panel.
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
        id.setEditMode(!r);



    }
    /**
     * Must run after the hides at the end of constructVisage. Version 6 re-shows jToggleButton8
     * and jButton26, which would otherwise be hidden again. Versions 1 and 2 hide extra controls,
     * and any other value leaves the defaults.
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
    public void initTables() {
        rowSM = initSM(jTable1);
        rowSM.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                //Ignore extra messages.
                if (e.getValueIsAdjusting()){
                    return;
                }
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                if (lsm.isSelectionEmpty()) {
                    selected= -1;
                    cleanForm();
                }else {
                // Runs while data and selected still hold the previously selected row, so
                // saveEditedData sees the old record. A result of 0 saves; any other answer drops
                // the edits. Either way the flag is cleared before the new row loads.
                if(dataChanged) {
                    int result;
                    result=frm.saveQuestionDialog(getParent());
                    if(result==0) saveEditedData();
                    dataChanged=false;
                }
                    selected = lsm.getMinSelectionIndex();//first selected
                    transferSelectData(selected);
                    // Column 0 must hold an integer id; a non-numeric value throws
                    // NumberFormatException here.
                    setWeightsTable4(Integer.valueOf(data.get(0).toString()));
                }
            }
         });
    }
    public ListSelectionModel initSM(JTable tab) {
        tab.setRowSelectionAllowed(true);
        // With single selection, getMinSelectionIndex is the one selected row.
        tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return tab.getSelectionModel();
    }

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
                // jToggleButton5 starts from STOCK_CARD_SLOW. When it is off, every key release
                // refilters, arrows included. When it is on, only Enter (key code 10) refilters.
                if(!jToggleButton5.isSelected()) getFilteredResultSet();
                else if(10==ke.getKeyCode()){
                    getFilteredResultSet();
                }
                if (ke.getKeyCode()==KeyEvent.VK_UP) selUp();
                if (ke.getKeyCode()==KeyEvent.VK_DOWN) selDn();
            }
        });
        addChangeListener(jTextField1);
        addChangeListener(jTextField2);
        addChangeListener(jTextField3);
        addChangeListener(jTextField3);
        addChangeListener(jTextField6);
        addChangeListener(jTextField8);
        addChangeListener(jTextField9);
        addChangeListener(jTextField11);
        addChangeListener(id.jTextField6);
        addChangeListener(id.jTextField3);
        addChangeListener(id.jTextArea1);
        addMouseChangeListener(jCheckBox1);
        addMouseChangeListener(jCheckBox4);
        addMouseChangeListener(jCheckBox5);
        addMouseChangeListener(jCheckBox6);
        addMouseChangeListener(jCheckBox7);
        addMouseChangeListener(id.jComboBox3);
        addMouseChangeListener(id.jComboBox4);
        sql.fg.ctrlSomethingListener(jTable1, jTextField1, KeyEvent.VK_E);

    }
    public void focusCycle() {
        // Enter moves focus through the fields in this order, then to jButton1 and finally the
        // table. The detail panel has its own chain.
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
        // The detail and balance panels are cleared too, so no values from the previous item
        // remain.
        id.clearForm();
        sb.clearForm();
    }
    protected void initBalancies() {
        GridBagConstraints gridBagConstraints= new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy =0;
        gridBagConstraints.gridwidth =1;
        gridBagConstraints.fill =GridBagConstraints.BOTH;
        gridBagConstraints.weightx =1.0;
        gridBagConstraints.weighty=1.0;
        // Clearing first keeps sb from being added twice if this runs again.
        jPanel5.removeAll();
        jPanel5.add(sb, gridBagConstraints);
    }
    

    public void transferSelectData(final int select) {
                data=sst.getRecord(select);
                sql.fg.replaceNulls(data);
                // A freshly loaded record has no pending edits, so the save prompt will not fire
                // for it.
                dataChanged=false;
                // Column 4 must be a Number; any other type throws ClassCastException.
                jTextField1.setText(new StringBuffer().append("").append(sql.getNatTxt(((Number)data.get(4)).intValue())).toString());
                cbm2.setSelectedId(data.get(2));
                cbm3.setSelectedId(data.get(14));
                //clear the table before loading the new record
                sstm.tableData = new Vector();
                sstm.fireTableDataChanged();
                jPanel9.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
                // A value of -1 means the selection was cleared, so there is no record to show.
                if(selected==-1) return;
                // This is a shallow copy, so the checks below compare element 0 by reference. They
                // stop filling only when data has been replaced by a nested call to this method,
                // for example one triggered by a listener during the steps below. They do not
                // detect an equal id in a new object.
                final Vector dataStart=new Vector(data);
                //filling the fields with data from record
                //each step stops when the record or the selection has changed meanwhile
                if(dataStart.get(0)!=data.get(0)) return;
                if(selected==-1) return;
                jLabel20.setText(data.get(0).toString());
                jTextField2.setText(new StringBuffer().append("").append(data.get(5)).toString());
                jTextField3.setText(new StringBuffer().append("").append(data.get(6)).toString());
                jTextField6.setText(new StringBuffer().append("").append(data.get(7)).toString());
                // If column 7 does not parse as a number, the stack trace is printed and
                // origSelPrice keeps the value from the previously loaded record.
                try{
                    origSelPrice=new BigDecimal(new StringBuffer().append("").append(data.get(7)).toString());
                }catch(Exception e){
                    e.printStackTrace();
                }
                jTextField7.setText(new StringBuffer().append("").append(data.get(8)).toString());
                jTextField8.setText(new StringBuffer().append("").append(data.get(10)).toString());
                jTextField9.setText(new StringBuffer().append("").append(data.get(11)).toString());
                jTextField11.setText(new StringBuffer().append("").append(data.get(13)).toString());
                id.jTextField6.setText(new StringBuffer().append("").append(data.get(15)).toString());
                id.jTextField3.setText(new StringBuffer().append("").append(data.get(16)).toString());
                id.jTextArea1.setText(new StringBuffer().append("").append(data.get(17)).toString());
                if(dataStart.get(0)!=data.get(0)) return;
                if(selected==-1) return;
                // Column 3 is a bit set. Bits 0, 1 and 2 and bits 6 to 12 drive the checkboxes,
                // and bits 3 to 5 are not read here.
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
                // The balances and rows tables reload only in auto-commit mode and while
                // jToggleButton6 is off. Otherwise they keep whatever they showed before.
                if(sql.isAutoCommit()&&!jToggleButton6.isSelected()) refreshBalancesTable();
                if(dataStart.get(0)!=data.get(0)) return;
                if(selected==-1) return;
                if(sql.isAutoCommit()&&!jToggleButton6.isSelected()) refreshRowsTable();
                if(dataStart.get(0)!=data.get(0)) return;
                if(selected==-1) return;
                if(sql.isAutoCommit()) updateComboBoxes();
                jPanel9.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
                jComboBox3.revalidate();
                jComboBox4.revalidate();
                jComboBox3.repaint();
                jComboBox4.repaint();
                // jCheckBox11 is enabled only when the balances table has no rows and
                // jToggleButton6 is off.
                if(sstb.tableData.size()==0) jCheckBox11.setEnabled(true);
                else jCheckBox11.setEnabled(false);
                if(jToggleButton6.isSelected()) jCheckBox11.setEnabled(false);
                // Runs last, so the rights override the enabled states set above, including the
                // jCheckBox11 decision.
                setRights();
    }

}
