/*
 * Lets a user browse and edit exchange-rate records in a Swing panel shown inside its own
 * non-modal dialog. The left side holds a sortable table filled by SqlService, and the right side
 * holds a form with the selected row's two currencies, quantity, exchange value, date, time and
 * validity checkbox. Selecting a row copies its record vector into the form. Save writes the form
 * back into that vector and issues an update, while Add, Copy and Delete issue an insert or
 * delete; each of them that reaches the database then calls refresh, which reloads the model and
 * reselects a row. State shared across these paths is selected, data and dataChanged: typing and
 * checkbox clicks set dataChanged, and leaving a row while it is set asks whether to save first.
 */
package com.torvabex.gxgastro.gui.currency;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.cashadmin.CurrencyAdmin;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.MyDateRenderer;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JDialog;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The panel reads sql.fg while its components are built, so sql must be assigned before
 * initComponents runs; the full constructor does this first.
 */
public class ExchangeRates extends javax.swing.JPanel {
    /**
     * Source of the title, button and input fonts applied in initComponents.
     */
    protected AppProperties property = new AppProperties();
    
    /**
     * Bundle for the table headers, the dialog title, the heading label and the info messages; the
     * form labels and buttons read Main.resources instead.
     */
    protected java.util.ResourceBundle res = null;
    /**
     * Host frame that supplies the save question, the info dialogs, centring of the dialog and the
     * date setter used by the calendar button.
     */
    protected MainFrame frm = null;
    /**
     * Database service that builds the SQL strings, runs them, and converts dates, times and bit
     * flags.
     */
    protected SqlService sql = null;
    protected ListSelectionModel rowSM;
    public SortedResultSetTableModel sst = null;
    /**
     * Index from the table's selection model of the row loaded into the form, or -1 when nothing
     * is selected; save, copy and delete check it before acting.
     */
    protected int selected=-1;
    /**
     * Record vector of the selected row as returned by sst.getRecord. Index 0 holds the id, 1 and
     * 2 the two currency ids, 3 the conversion type, 4 the quantity, 5 the exchange value, 6 the
     * timestamp in milliseconds and 7 the flag bits.
     */
    protected Vector data=null;
    /**
     * Set by key presses in the four text fields and by checkbox clicks; cleared when a row is
     * loaded or saved.
     */
    protected boolean dataChanged = false;
    /**
     * Cast to Frame and used as owner of the dialog built in initDialog.
     */
    public javax.swing.JFrame par = null;        // Parental Window
    /**
     * Dialog that hosts this panel; closeThis hides it.
     */
    protected javax.swing.JDialog d = null;            // Dialog
    /**
     * Result set taken from sst each time getTableModel builds a new model.
     */
    ResultSet rs=null;
    public javax.swing.JFrame appFrame;
    /**
     * Replaced by a new model on each getLeftCurrModel call; used to select and read the first
     * currency id.
     */
    public ResultSetComboBoxModel cbm = null;
    /**
     * Same role as cbm for the second currency and jComboBox4.
     */
    public ResultSetComboBoxModel cbm2 = null;
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    public javax.swing.JButton jButton12;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JCheckBox jCheckBox5;
    public javax.swing.JComboBox jComboBox3;
    public javax.swing.JComboBox jComboBox4;
    protected javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSplitPane jSplitPane1;
    public javax.swing.JTable jTable1;
    public javax.swing.JTextField jTextField6;
    public javax.swing.JTextField jTextField7;
    public javax.swing.JTextField jTextField8;
    public javax.swing.JTextField jTextField9;
    // End of variables declaration//GEN-END:variables
    
    public ExchangeRates() {
    }
    
    /**
     * Construction order matters. initComponents inside constructVisage creates sst, cbm and cbm2,
     * which later steps use. initTables must register the selection listener before refresh
     * selects a row, or the form would not be filled from that row. initDialog then wraps the
     * panel in a 700 by 400 dialog and shows it.
     */
    public ExchangeRates(Object parent,MainFrame f,SqlService s,java.util.ResourceBundle r,javax.swing.JFrame appFrame) {
        this.frm = f;
        this.sql = s;
        this.res = r;
        this.appFrame = appFrame;
        constructVisage();                 //postavi vizualne komponente
        initTables();
        refresh();
        initDialog(700,400,"currencyExchange","currencyExchange");
    }
    /**
     * Ties the form to the table: every settled selection change reloads the form, after offering
     * to save pending edits.
     */
    public void initTables(){
        rowSM = initSM(jTable1);
        //Add a ListSelectionListener to rowSM
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Intermediate events, such as those fired during a mouse drag, are skipped so the
                // form is loaded once per final selection.
                if (e.getValueIsAdjusting())
                    return;
                
                ListSelectionModel lsm =
                    (ListSelectionModel)e.getSource();
                
                // An empty selection, as happens when the table model fires a full data change,
                // only records -1 and leaves the form showing the previous values.
                if (lsm.isSelectionEmpty()) {
                    selected = -1;
                } else {
                    if (dataChanged) {
                        selected = lsm.getMinSelectionIndex();
                        // Dialog koji kaze da li da se presnime podaci
                        int result=frm.saveQuestionDialog(getParent());
                        // This runs before data is reassigned, so the edits go into the row being
                        // left, and the reload after saving keeps the one just clicked. Any answer
                        // other than 0 drops the edits, since the flag is cleared either way.
                        if (result==0) {
                            saveEditedData();   // ako je potvrdeno presnimi promjene
                        }
                        dataChanged=false;
                    }
                    // transferSelectData also clears dataChanged, so the freshly loaded row counts
                    // as unedited.
                    selected = lsm.getMinSelectionIndex();
                    transferSelectData(selected);
                }
            }
        });
        
    }
    /**
     * Single selection makes getMinSelectionIndex the one selected row.
     */
    public ListSelectionModel initSM(javax.swing.JTable tab) {
        tab.setRowSelectionAllowed(true);
        tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return tab.getSelectionModel();
    }
    /**
     * Fills the form from the record at the given index using the layout described on data. The
     * timestamp at index 6 must be a Number holding milliseconds; it is split into a date text and
     * a time text by SqlService.
     */
    public void transferSelectData(int select) {
        data = sst.getRecord(select);
        cbm.setSelectedId(data.get(1));
        cbm2.setSelectedId(data.get(2));
        jTextField6.setText(""+data.get(4));
        jTextField7.setText(""+data.get(5));
        java.sql.Date d = new java.sql.Date(((Number)data.get(6)).longValue());
        jTextField9.setText(sql.dateToString(d));
        jTextField8.setText(sql.dateToTime(d));
        
        // bit 0 set means the rate is not valid
        jCheckBox5.setSelected(!sql.fg.getBit(data.get(7),0));
        
        
        // setText fires no key events, so loading never sets the flag itself; this clears any flag
        // left over from edits to the previous row.
        dataChanged = false;
    }
    /**
     * initComponents must come first because it creates cbm and cbm2; setCB then links each model
     * to its combo box before the change listeners are added to the editable fields.
     */
    public void constructVisage(){
        
        initComponents();
        
        
        cbm.setCB(jComboBox3);
        cbm2.setCB(jComboBox4);
        addChangeListener(jTextField6);
        addChangeListener(jTextField7);
        addChangeListener(jTextField8);
        addChangeListener(jTextField9);
        addMouseChangeListener(jCheckBox5);
    }
    
    /**
     * x and y are the dialog size in pixels, and label and title are keys into res. The label text
     * set here replaces the one initComponents took from Main.resources.
     */
    public void initDialog(int x,int y,String label,String title) {
        
        
        d = new JDialog((java.awt.Frame)par,false);
        d.getContentPane().add(this);
        
        d.setTitle(res.getString(title));
        jLabel1.setText(res.getString(label));
        
        // Closing the window disposes the dialog, whereas closeThis only hides it.
        d.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        d.setSize(x,y);
        frm.toCenterScreen(d);
        d.show();
    }
    
    /**
     * Builds a new table model over sql.getAllExchangeRateStr with seven headers, whose texts come
     * from res. The last ColHeader argument is passed on as given. initComponents calls this after
     * creating jTable1, so MyDateRenderer receives the table instance and not null.
     */
    public javax.swing.table.TableModel getTableModel(){
        
        sst = null;
        
        ColHeader[] ch = {
            new ColHeader(res.getString("currencyOne"),null,50,
            new CenteredStringRenderer(),null,false,null,9),
            new ColHeader(res.getString("currencyTwo"),null,50,
            new CenteredStringRenderer(),null,false,null,10),
            new ColHeader(res.getString("type"),null,35,
            new NumberRenderer(),null,false,null,4),
            new ColHeader(res.getString("quantity"),null,50,
            new NumberRenderer(),null,false,null,5),
            new ColHeader(res.getString("exchange"),null,125,
            new NumberRenderer(),null,false,null,6),
            new ColHeader(res.getString("date"),null,145,
            new MyDateRenderer(sql,jTable1),null,false,null,7),
            new ColHeader(res.getString("status"),null,25,
            new NumberRenderer(),null,false,null,8)
            
        };
        // The model runs the query itself; rs keeps its result set for this panel.
        sst = new SortedResultSetTableModel(sql,sql.getAllExchangeRateStr(),ch,sql.utf);
        rs = sst.rs;
        return sst;
        
    }
    
    /**
     * Only hides the dialog, so the panel and its state stay alive.
     */
    public void closeThis(){
        d.setVisible(false);
        return;
    }
    /** Inserts a copy of the selected rate, dated now. */
    public void itemCopy(){
        if (selected == -1) return;
        Vector nv = new Vector(data);
        // Only the timestamp differs from the source row; every other element, including index 0,
        // is carried over as is.
        nv.set(6, new java.math.BigDecimal((double)System.currentTimeMillis()));
        sql.exeUpdate(sql.insertNewExchangeStr(nv));
        refresh();
        // After reload the model is asked, through scrollToMaxId with argument 1, to scroll
        // jTable1.
        sst.scrollToMaxId(1,jTable1);
    }
    
    
    /**
     * Deletes the selected record by its id without asking for confirmation; with no selection it
     * shows the selToDel message instead.
     */
    public void deleteSelectedItem() {
        
        // Mora biti izabran red koji se brise
        if (selected==-1) {
            frm.showInfoDialog(this,res.getString("selToDel"));
            return;
        }
        
        
        // The id at index 0 of the loaded record identifies the row to delete.
        String delete = sql.deleteExchangeRateStr(data.get(0));
        sql.exeUpdate(delete);
        refresh();
    }
    /**
     * Writes the form into the data vector and sends it as an update, then reloads the table. With
     * no selection only the flag is cleared.
     */
    public void saveEditedData() {
        boolean test = false;
        // Cleared before refresh, because refresh reselects a row; with the flag still set the
        // selection listener would ask the save question again.
        dataChanged = false;
        
        if (selected!=-1){
            data.set(1,cbm.getSelectedId());
            data.set(2,cbm2.getSelectedId());
            // The quantity text and, on the next line, the exchange text both pass through
            // sql.fg.decimal before becoming BigDecimal values.
            data.set(4,new java.math.BigDecimal(sql.fg.decimal(jTextField6.getText())));
            data.set(5, new java.math.BigDecimal(sql.fg.decimal(jTextField7.getText())));
            // Date and time texts are combined into one millisecond timestamp, stored as a
            // BigDecimal in the same form used by add and copy.
            long timestamp = sql.convTimestamp(jTextField9.getText(), jTextField8.getText());
            data.set(6,new java.math.BigDecimal((double)timestamp));
            // An unchecked valid box sets bit 0 and a checked one clears it; the other bits of
            // index 7 are passed to setBit unchanged.
            data.set(7,sql.fg.setBit(data.get(7),0,!jCheckBox5.isSelected()));
            
            if (test) System.out.println("Timestamp is:  "+timestamp+"  Vector is:  "+data);
            sql.exeUpdate(sql.updateExchangeRateStr(data));
            refresh();
        }
        
    }
    /**
     * Inserts a default record that uses the first currency from the database for both sides, then
     * reloads the table and scrolls it. If there are no currencies, the noCurrDefined message is
     * shown and nothing is inserted.
     */
    public void addNewEmptyItem(){
        boolean test = false;
        Vector nv = new Vector();
        // Placeholder id at index 0; the marker beside it says the database assigns the real
        // value.
        nv.add(new Integer(0));        //autopojecanje
        String curr = sql.getFirstCurrencyStr();
        if (test) System.out.println("Sql for getting currency is"+curr);
        // A null result means the currency query returned no row.
        Vector vCurr = sql.resultSetToVector(sql.exeQuery(curr),true);
        if (vCurr == null){
            if (test) System.out.println("There are no currency defined ...");
            frm.showInfoDialog(this,res.getString("noCurrDefined"));
            return;
        }
        // The same currency goes into both slots, so a new record converts a currency to itself
        // until edited.
        nv.add(vCurr.get(0));        //prva valuta
        nv.add(vCurr.get(0));        //druga valuta
        nv.add(new Integer(0));        //Tip konverzije
        // Defaults give type 0, quantity 1 and exchange 1.0. For example, such a row shows
        // quantity 1 and exchange 1.0 until changed.
        nv.add(new Integer(1));        //Kolicina
        nv.add(new java.math.BigDecimal(1.0)); //konverzija
        nv.add(new java.math.BigDecimal((double)System.currentTimeMillis()));  //timestamp
        // Zero bits leave bit 0 clear, so the new rate loads with the valid box checked.
        nv.add(new Integer(0));       //bitovi
        
        String insert = sql.insertNewExchangeStr(nv);
        if (test) System.out.println("Insert for exchange rate is  "+insert);
        sql.exeUpdate(insert);
        refresh();
        sst.scrollToMaxId(1,jTable1);
        
    }
    /**
     * Side effect: cbm is replaced, so callers must install the returned model in jComboBox3 and
     * call setCB again, as initComponents plus constructVisage and updateComboBoxes do.
     */
    public ComboBoxModel getLeftCurrModel(){
        cbm = new CurrencyComboBox(sql);
        return cbm;
    }
    /**
     * Same as getLeftCurrModel for cbm2 and jComboBox4.
     */
    public ComboBoxModel getRightCurrModel(){
        cbm2 = new CurrencyComboBox(sql);
        return cbm2;
    }
    /**
     * Reloads the model from its stored query and reselects the previously selected index, or row
     * 0 if nothing was selected or the index no longer exists.
     */
    public void refresh() {
        // Copied before the reload because the data-changed event can empty the table selection,
        // and the listener then sets selected to -1.
        int sel = this.selected;
        sst.readDataFromResultSet(sst.query);
        sst.fireTableDataChanged();
        // An index at or past the end falls back to the first row. With 5 rows left, sel 7 and
        // sel 5 both become 0, as happens after deleting the last row.
        if (sel == -1 || sel >= sst.getRowCount()) sel = 0;
        // An empty table gives 0 rows, so nothing is selected and the form keeps its old values.
        if (sel > -1 && sel < sst.getRowCount())
            jTable1.addRowSelectionInterval(sel,sel);
    }
    /**
     * Opens the currency administration and then rebuilds both currency combo boxes, right after
     * the CurrencyAdmin constructor returns.
     */
    public void currencies(){
        CurrencyAdmin ca = new CurrencyAdmin(frm,frm,sql,res);
        updateComboBoxes();
        
    }
    /**
     * Replaces each combo box model with a fresh one and keeps the same index position where
     * possible. For example, index 4 with a new list of 3 entries becomes 2, and an empty list
     * gives -1, which clears the selection.
     */
    public void updateComboBoxes(){
        javax.swing.JComboBox b = jComboBox3;
        ResultSetComboBoxModel m = cbm;
        int i = b.getSelectedIndex();
        b.setModel(getLeftCurrModel());
        cbm.setCB(b);
        if (i >= cbm.data.size()) i = cbm.data.size() - 1;
        b.setSelectedIndex(i);
        b = jComboBox4;
        m = cbm2;
        i = b.getSelectedIndex();
        b.setModel(getRightCurrModel());
        cbm2.setCB(b);
        if (i >= cbm2.data.size()) i = cbm2.data.size() - 1;
        b.setSelectedIndex(i);
    }
    /**
     * Any key press, including arrows and Tab, marks the form as edited; keyTyped and keyReleased
     * are ignored.
     */
    void addChangeListener(javax.swing.text.JTextComponent c){
        c.addKeyListener(new java.awt.event.KeyListener(){
            public void keyTyped(java.awt.event.KeyEvent e){
            }
            public void keyPressed(java.awt.event.KeyEvent e) {
                dataChanged = true;
            }
            public void keyReleased(java.awt.event.KeyEvent e) {
                
            }
        });
        
    }
    /**
     * Only a completed mouse click marks the form as edited; pressing, releasing, entering and
     * exiting do nothing.
     */
    void addMouseChangeListener(javax.swing.JComponent c){
        c.addMouseListener(new java.awt.event.MouseListener(){
            public void mouseClicked(java.awt.event.MouseEvent e){
                dataChanged = true;
            }
            public void mousePressed(java.awt.event.MouseEvent e){
            }
            public void mouseReleased(java.awt.event.MouseEvent e){
            }
            public void mouseEntered(java.awt.event.MouseEvent e){
            }
            public void mouseExited(java.awt.event.MouseEvent e){
            }
        });
    }
    
    /**
     * Builds the layout: a split pane with the title, refresh button and table on the left, and on
     * the right the form fields plus a grid of delete, save, add, copy and cancel buttons. Widgets
     * are created in a fixed order, and several later steps depend on it.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jSplitPane1 = new javax.swing.JSplitPane();
        jPanel1 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jPanel6 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jButton7 = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton10 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jPanel4 = new javax.swing.JPanel();
        jLabel10 = new javax.swing.JLabel();
        jComboBox3 = new javax.swing.JComboBox();
        jLabel11 = new javax.swing.JLabel();
        jComboBox4 = new javax.swing.JComboBox();
        jButton8 = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        // The quantity, exchange and time fields come from sql.fg factories, which is why sql has
        // to be set before this method runs.
        jTextField6 = sql.fg.numberField("0");
        jLabel13 = new javax.swing.JLabel();
        jTextField7 = sql.fg.numberField("0.00");
        jTextField9 = new javax.swing.JTextField();
        jButton11 = new javax.swing.JButton();
        jTextField8 = sql.fg.timeField();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jCheckBox5 = new javax.swing.JCheckBox();
        jLabel16 = new javax.swing.JLabel();

        setLayout(new java.awt.GridBagLayout());

        // The left table side receives 75 percent of any extra width.
        jSplitPane1.setResizeWeight(0.75);
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel5.setLayout(new java.awt.GridBagLayout());

        // getTableModel assigns sst here, and activateTable is then called on jTable1 before the
        // table is placed in the scroll pane.
        jTable1.setModel(getTableModel());
        sst.activateTable(jTable1);
        jScrollPane1.setViewportView(jTable1);

        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel5.add(jScrollPane1, gridBagConstraints1);

        java.awt.GridBagConstraints gridBagConstraints18 = new java.awt.GridBagConstraints();
        gridBagConstraints18.gridx = 0;
        gridBagConstraints18.gridy = 3;
        gridBagConstraints18.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints18.weightx = 1.0;
        gridBagConstraints18.weighty = 1.0;
        jPanel1.add(jPanel5, gridBagConstraints18);

        jPanel6.setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(property.getTitle1Font());
        jLabel1.setText(Main.resources.getString("currencyExchange"));
        java.awt.GridBagConstraints gridBagConstraints21 = new java.awt.GridBagConstraints();
        gridBagConstraints21.gridx = 3;
        gridBagConstraints21.gridy = 0;
        gridBagConstraints21.weightx = 1.0;
        jPanel6.add(jLabel1, gridBagConstraints21);

        jButton7.setFont(property.getTitle2Font());
        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
        jButton7.setText(Main.resources.getString("refresh"));
        jButton7.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton7.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton7.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton7.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton7ActionPerformed(evt);
            }
        }
        );

        java.awt.GridBagConstraints gridBagConstraints22 = new java.awt.GridBagConstraints();
        gridBagConstraints22.gridx = 4;
        gridBagConstraints22.gridy = 0;
        gridBagConstraints22.fill = java.awt.GridBagConstraints.BOTH;
        jPanel6.add(jButton7, gridBagConstraints22);

        java.awt.GridBagConstraints gridBagConstraints19 = new java.awt.GridBagConstraints();
        gridBagConstraints19.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints19.weightx = 1.0;
        jPanel1.add(jPanel6, gridBagConstraints19);

        jSplitPane1.setLeftComponent(jPanel1);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jPanel2.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jLabel3.setFont(property.getTitle1Font());
        jLabel3.setText(Main.resources.getString("data"));
        java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.weightx = 1.0;
        gridBagConstraints4.insets = new java.awt.Insets(4, 4, 4, 4);
        jPanel2.add(jLabel3, gridBagConstraints4);

        jPanel3.setLayout(new java.awt.GridBagLayout());

        jPanel3.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jButton1.setFont(property.getButtonFont());
        jButton1.setText(Main.resources.getString("butSave"));
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        }
        );

        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 0;
        gridBagConstraints5.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints5.weightx = 0.1;
        gridBagConstraints5.weighty = 0.1;
        jPanel3.add(jButton1, gridBagConstraints5);

        jButton2.setFont(property.getButtonFont());
        jButton2.setText(Main.resources.getString("add"));
        jButton2.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton2ActionPerformed(evt);
            }
        }
        );

        java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 1;
        gridBagConstraints6.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints6.weightx = 0.1;
        gridBagConstraints6.weighty = 0.1;
        jPanel3.add(jButton2, gridBagConstraints6);

        jButton10.setFont(property.getButtonFont());
        jButton10.setText(Main.resources.getString("butCancel"));
        jButton10.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton10ActionPerformed(evt);
            }
        }
        );

        java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 1;
        gridBagConstraints7.gridy = 2;
        gridBagConstraints7.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints7.weightx = 0.1;
        gridBagConstraints7.weighty = 0.1;
        jPanel3.add(jButton10, gridBagConstraints7);

        jButton3.setFont(property.getButtonFont());
        jButton3.setText(Main.resources.getString("butDelete"));
        jButton3.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton3ActionPerformed(evt);
            }
        }
        );

        java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.gridy = 0;
        gridBagConstraints9.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints9.weightx = 0.1;
        gridBagConstraints9.weighty = 0.1;
        jPanel3.add(jButton3, gridBagConstraints9);

        jButton12.setFont(property.getButtonFont());
        jButton12.setText(Main.resources.getString("copy2"));
        jButton12.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton12ActionPerformed(evt);
            }
        }
        );

        java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
        gridBagConstraints10.gridx = 0;
        gridBagConstraints10.gridy = 2;
        gridBagConstraints10.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints10.weightx = 0.1;
        gridBagConstraints10.weighty = 0.1;
        jPanel3.add(jButton12, gridBagConstraints10);

        java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 5;
        gridBagConstraints11.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints11.weightx = 1.0;
        jPanel2.add(jPanel3, gridBagConstraints11);

        jPanel4.setLayout(new java.awt.GridBagLayout());

        jPanel4.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jLabel10.setFont(property.getTitle2Font());
        jLabel10.setText(Main.resources.getString("currencyOne"));
        java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
        gridBagConstraints12.gridx = 0;
        gridBagConstraints12.gridy = 0;
        gridBagConstraints12.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints12.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel4.add(jLabel10, gridBagConstraints12);

        jComboBox3.setFont(property.getInputFont());
        // getLeftCurrModel stores the new model in cbm, which constructVisage binds to this combo
        // box afterwards.
        jComboBox3.setModel(getLeftCurrModel());
        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 1.0;
        jPanel4.add(jComboBox3, gridBagConstraints2);

        jLabel11.setFont(property.getTitle2Font());
        jLabel11.setText(Main.resources.getString("currencyTwo"));
        java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
        gridBagConstraints13.gridx = 0;
        gridBagConstraints13.gridy = 1;
        gridBagConstraints13.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints13.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel4.add(jLabel11, gridBagConstraints13);

        jComboBox4.setFont(property.getInputFont());
        // Likewise stores cbm2 for the second currency combo box.
        jComboBox4.setModel(getRightCurrModel());
        java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
        gridBagConstraints8.gridx = 1;
        gridBagConstraints8.gridy = 1;
        gridBagConstraints8.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints8.weightx = 1.0;
        jPanel4.add(jComboBox4, gridBagConstraints8);

        // Icon-only button beside the first currency; it opens currency administration through
        // currencies.
        jButton8.setFont(property.getButtonFont());
        jButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
        jButton8.setBorder(null);
        jButton8.setDebugGraphicsOptions(-1);
        jButton8.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButton8.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton8ActionPerformed(evt);
            }
        }
        );

        java.awt.GridBagConstraints gridBagConstraints14 = new java.awt.GridBagConstraints();
        gridBagConstraints14.gridx = 2;
        gridBagConstraints14.gridy = 0;
        gridBagConstraints14.insets = new java.awt.Insets(0, 10, 0, 10);
        jPanel4.add(jButton8, gridBagConstraints14);

        jLabel12.setFont(property.getTitle2Font());
        jLabel12.setText(Main.resources.getString("quantity"));
        java.awt.GridBagConstraints gridBagConstraints15 = new java.awt.GridBagConstraints();
        gridBagConstraints15.gridx = 0;
        gridBagConstraints15.gridy = 2;
        gridBagConstraints15.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints15.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel4.add(jLabel12, gridBagConstraints15);

        jTextField6.setFont(property.getInputFont());
        jTextField6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        java.awt.GridBagConstraints gridBagConstraints16 = new java.awt.GridBagConstraints();
        gridBagConstraints16.gridx = 1;
        gridBagConstraints16.gridy = 2;
        gridBagConstraints16.gridwidth = 2;
        gridBagConstraints16.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints16.weightx = 0.5;
        gridBagConstraints16.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanel4.add(jTextField6, gridBagConstraints16);

        jLabel13.setFont(property.getTitle2Font());
        jLabel13.setText(Main.resources.getString("exchange"));
        java.awt.GridBagConstraints gridBagConstraints17 = new java.awt.GridBagConstraints();
        gridBagConstraints17.gridx = 0;
        gridBagConstraints17.gridy = 3;
        gridBagConstraints17.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints17.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel4.add(jLabel13, gridBagConstraints17);

        jTextField7.setFont(property.getInputFont());
        jTextField7.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        java.awt.GridBagConstraints gridBagConstraints20 = new java.awt.GridBagConstraints();
        gridBagConstraints20.gridx = 1;
        gridBagConstraints20.gridy = 3;
        gridBagConstraints20.gridwidth = 2;
        gridBagConstraints20.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints20.weightx = 0.5;
        gridBagConstraints20.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanel4.add(jTextField7, gridBagConstraints20);

        jTextField9.setFont(property.getInputFont());
        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 1;
        gridBagConstraints3.gridy = 4;
        gridBagConstraints3.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints3.weightx = 0.7;
        jPanel4.add(jTextField9, gridBagConstraints3);

        // Icon-only button beside the date field; it calls frm.setDate on jTextField9.
        jButton11.setFont(property.getButtonFont());
        jButton11.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calendar.gif")));
        jButton11.setBorder(null);
        jButton11.setDebugGraphicsOptions(-1);
        jButton11.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButton11.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton11ActionPerformed(evt);
            }
        }
        );

        java.awt.GridBagConstraints gridBagConstraints23 = new java.awt.GridBagConstraints();
        gridBagConstraints23.gridx = 2;
        gridBagConstraints23.gridy = 4;
        gridBagConstraints23.weightx = 0.01;
        gridBagConstraints23.insets = new java.awt.Insets(0, 0, 0, 4);
        jPanel4.add(jButton11, gridBagConstraints23);

        jTextField8.setFont(property.getInputFont());
        java.awt.GridBagConstraints gridBagConstraints24 = new java.awt.GridBagConstraints();
        gridBagConstraints24.gridx = 1;
        gridBagConstraints24.gridy = 5;
        gridBagConstraints24.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints24.weightx = 0.7;
        jPanel4.add(jTextField8, gridBagConstraints24);

        jLabel14.setFont(property.getTitle2Font());
        jLabel14.setText(Main.resources.getString("date"));
        java.awt.GridBagConstraints gridBagConstraints25 = new java.awt.GridBagConstraints();
        gridBagConstraints25.gridx = 0;
        gridBagConstraints25.gridy = 4;
        gridBagConstraints25.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints25.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel4.add(jLabel14, gridBagConstraints25);

        jLabel15.setFont(property.getTitle2Font());
        jLabel15.setText(Main.resources.getString("time"));
        java.awt.GridBagConstraints gridBagConstraints26 = new java.awt.GridBagConstraints();
        gridBagConstraints26.gridx = 0;
        gridBagConstraints26.gridy = 5;
        gridBagConstraints26.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints26.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel4.add(jLabel15, gridBagConstraints26);

        jCheckBox5.setFont(property.getTitle2Font());
        // Checked means bit 0 of the record's flags is clear, as applied in transferSelectData and
        // saveEditedData.
        jCheckBox5.setText(Main.resources.getString("valid"));
        java.awt.GridBagConstraints gridBagConstraints27 = new java.awt.GridBagConstraints();
        gridBagConstraints27.gridx = 1;
        gridBagConstraints27.gridy = 6;
        gridBagConstraints27.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints27.weightx = 1.0;
        jPanel4.add(jCheckBox5, gridBagConstraints27);

        jLabel16.setFont(property.getTitle2Font());
        jLabel16.setText(Main.resources.getString("exchange2"));
        java.awt.GridBagConstraints gridBagConstraints28 = new java.awt.GridBagConstraints();
        gridBagConstraints28.gridx = 0;
        gridBagConstraints28.gridy = 6;
        gridBagConstraints28.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints28.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel4.add(jLabel16, gridBagConstraints28);

        java.awt.GridBagConstraints gridBagConstraints29 = new java.awt.GridBagConstraints();
        gridBagConstraints29.gridx = 0;
        gridBagConstraints29.gridy = 2;
        gridBagConstraints29.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints29.weightx = 1.0;
        gridBagConstraints29.weighty = 1.0;
        jPanel2.add(jPanel4, gridBagConstraints29);

        jSplitPane1.setRightComponent(jPanel2);

        java.awt.GridBagConstraints gridBagConstraints30 = new java.awt.GridBagConstraints();
        gridBagConstraints30.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints30.weightx = 1.0;
        gridBagConstraints30.weighty = 1.0;
        add(jSplitPane1, gridBagConstraints30);

    }//GEN-END:initComponents

    /**
     * Date changes made through this button go through frm.setDate and do not set dataChanged.
     */
    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton11ActionPerformed
    {//GEN-HEADEREND:event_jButton11ActionPerformed
        frm.setDate(jTextField9);
    }//GEN-LAST:event_jButton11ActionPerformed

    /**
     * Opens the currency administration and then rebuilds the currency lists.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton8ActionPerformed
    {//GEN-HEADEREND:event_jButton8ActionPerformed
        currencies();
    }//GEN-LAST:event_jButton8ActionPerformed

    /**
     * Reloads the table while keeping the current row index where it still exists.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton7ActionPerformed
    {//GEN-HEADEREND:event_jButton7ActionPerformed
        refresh();
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Copy button: inserts a duplicate of the selected record with the current time.
     */
    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton12ActionPerformed
    {//GEN-HEADEREND:event_jButton12ActionPerformed
        itemCopy();
        
    }//GEN-LAST:event_jButton12ActionPerformed

    /**
     * Cancel button: hides the dialog without saving form edits.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton10ActionPerformed
    {//GEN-HEADEREND:event_jButton10ActionPerformed
        closeThis();
        
    }//GEN-LAST:event_jButton10ActionPerformed

    /**
     * Delete button: removes the selected record from the database.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton3ActionPerformed
    {//GEN-HEADEREND:event_jButton3ActionPerformed
        deleteSelectedItem();
        
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Save button: writes the form values into the selected record.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
    {//GEN-HEADEREND:event_jButton1ActionPerformed
        saveEditedData();
        
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Add button: inserts a default record using the first currency for both sides.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton2ActionPerformed
    {//GEN-HEADEREND:event_jButton2ActionPerformed
        addNewEmptyItem();
        
    }//GEN-LAST:event_jButton2ActionPerformed
    
}
