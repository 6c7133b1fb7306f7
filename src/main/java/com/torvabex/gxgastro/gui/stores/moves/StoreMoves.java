/*
 * Builds the Swing panel for store vouchers: a heads table filtered by search text, a date range
 * and type toggles, a rows table for the chosen head, and a form with sum and VAT panels.
 * Selecting a head runs the heads listener, which loads the record into data and the form,
 * rebuilds the rows model for that head and then refreshes sums and VAT; saving writes the form
 * back into data and reloads the list. The fields selected, data, sst, sstr and dataChanged are
 * shared by all these paths. New intakes, issues and transfers insert a head, reload a list
 * holding just that head, select it and open the row editor. The right-hand actions move
 * quantities between store balances inside a manual transaction.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.admingasts.AdminOfGasts;
import com.torvabex.gxgastro.gui.admsuppiler.AdminOfSuppliers;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.reservation.TimeSetterSimple;
import com.torvabex.gxgastro.gui.stores.RoomsComboBoxModel;
import com.torvabex.gxgastro.gui.stores.StoreItemSelector;
import com.torvabex.gxgastro.gui.stores.StoreItemsVoucher;
import com.torvabex.gxgastro.gui.stores.VoucherSum;
import com.torvabex.gxgastro.print.IncomeVoucher;
import com.torvabex.gxgastro.print.OutcomeVoucher;
import com.torvabex.gxgastro.print.TransferVoucher;
import com.torvabex.gxgastro.services.FunctionsGastro;
import com.torvabex.gxgastro.services.SqlService;
import com.torvabex.gxgastro.services.VATFunctions;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DebugGraphics;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

 /* STORE CONTROL 
 ====================
 Dovoluje :
 - prijem na sklad
 - vydej ze skladu
 - presun ze skladu do skladu
 obsahuje levou tabulku s hlavickami skladovych dokladu
 obsahuje pravou tabulku se seznamem skladovych pohybu pro jednu vybranou transakci zleva
 obsahuje formular pro editaci dat transakce
 */




public  class StoreMoves extends javax.swing.JPanel{
  
   
    /**
     * Labels built in initComponents come from Main.resources and the Bubbles bundle, while the
     * methods and child panels use this bundle; init assigns it before initComponents runs.
     */
    public ResourceBundle res = null;
    protected AppProperties property = new AppProperties();
    /**
     * frm supplies dialogs, window sizing and date and time helpers; sql runs every query and also
     * provides the fg helper that initComponents needs for the date and time fields, so init sets
     * both before building the widgets.
     */
    protected MainFrame frm = null ;
    protected SqlService sql = null;
    /**
     * Selection model of the heads table jTable1; rowSMrows below belongs to the rows table
     * jTable3. initSM puts both in single-selection mode, so the minimum selection index is the
     * one chosen row.
     */
    protected ListSelectionModel rowSM ;
    protected ListSelectionModel rowSMrows ;
    /**
     * sst is built once in initComponents and refilled by refreshTable. sstr is replaced by a new
     * instance each time getTableModelr or getTableModelr2 runs, so read the field afresh instead
     * of keeping an old reference.
     */
    protected SortedResultSetTableModel sst = null; // tabulka s hlavickami
    public SortedResultSetTableModel sstr = null; // tabulka s radky konkretniho bloku
    /**
     * Both combo models are replaced whenever getRoomsComboModel or getRoomsComboModel2 runs; each
     * new model must be linked to its combo box with setCB.
     */
    public ResultSetComboBoxModel roomsCBM = null; // rooms for header
    public ResultSetComboBoxModel roomsCBM2 = null; // rooms for single rows
    /**
     * View index of the chosen head in jTable1, or -1 when nothing is chosen. getFilteredResultSet
     * copies it before reloading so the same row can be chosen again afterwards.
     */
    protected int selected = -1 ;
    /**
     * View index of the chosen row in jTable3, or -1; setBanded reads it.
     */
    protected int selectedrow = -1 ;
    /**
     * Record of the current head as returned by sst.getRecord. The code reads 0 as the head id, 1
     * as the room id, 3 as the partner id, 4 as the type code, 5 as the number, 6 as the date, 8
     * and 9 in the print labels, 12 as the memo and 13 as the time in milliseconds.
     */
    public Vector data = null ;
    
    /**
     * Set by key presses in the number and date fields, a click on the store combo, the calendar
     * button and a partner change; cleared when a head is loaded or saved. While true, choosing
     * another head first asks whether to save.
     */
    protected boolean dataChanged = false;// boolean flag data has been made
    
    /**
     * vs and bv are placed into jPanel5 by initSums; ss and vp are added to jPanel4 later in init.
     */
    public VoucherSum vs = null;
    /**
     * init stores a JDialog parent in pard and casts any other parent to JFrame into par, so
     * normally just one of the two is set.
     */
    public JFrame par = null;
    protected JDialog pard = null;
    protected BandedVoucher bv = null;
    public AppControl control = null;
    public FromToPanel fp = null;
    /**
     * WHERE part of the most recent heads list query, taken by getFilterPart; total passes it on,
     * so the totals follow the list as currently filtered.
     */
    public String condition = "";// contains current condition filter for all requests
    public Configurator conf = new Configurator();
    /**
     * Put in front of the id text by the constructor that takes an Object id before the search
     * runs.
     */
    public String SEP = "###";
    public SellSum ss;
    public VATPanel vp;
    public VoucherRows vr;
    /**
     * Row editor opened most recently by selectItems.
     */
    public StoreItemsVoucher si = null;
    public javax.swing.JDialog d;
    /**
     * Number of heads at which demoTest blocks new vouchers while frm.omed is true.
     */
    protected int DEMO_LIMIT =77;
   
    /**
     * Konstruktor
     */
    public StoreMoves(java.awt.Frame parent, boolean modal) {
         // Runs only initComponents and skips init, so no services, table listeners, sum panels or
         // key actions are set up here.
         initComponents();
    }
    
    public StoreMoves(Object parent,MainFrame f,SqlService s,ResourceBundle r){ 
        // Usual entry: init builds everything and loads heads for the seven-day range set on the
        // FromToPanel.
        init(parent, f,s,r);
    }
      
    public StoreMoves(Object parent,MainFrame f,SqlService s,ResourceBundle r,AppControl control){ 
        // control is stored before init so it is already set while the panel is being built.
        this.control = control;
        init(parent, f,s,r);
    }
  
    /**
     * Inicializacni konstruktor pro jeden konkretni doklad
     */
      public StoreMoves(Object parent,MainFrame f,SqlService s,ResourceBundle r,Integer voucherId){ 
        // init first loads the usual filtered list; the heads table is then reloaded with just the
        // head whose id is given.
        init(parent, f,s,r);
        getFilteredResultSet(voucherId);
    }
      
      public StoreMoves(Object parent, MainFrame f, SqlService s, ResourceBundle r,Object voucherId) {
        init(parent, f, s, r);
        // The id goes into the search field behind SEP and runs through the text filter, so
        // getFilteredResultSet takes its id-search branch when that prefix contains
        // sql.fg.ID_SEARCH.
        jTextField17.setText(SEP+voucherId.toString());
        getFilteredResultSet();
    }
      /**
     * Inicializace formulare podle vstupnich dat
     */
     public void init(Object parent,MainFrame f,SqlService s,ResourceBundle r){ 
         // fp has to exist before initComponents, because getTableModel asks it for the date range
         // of the first query; sevenDays sets that range first.
         fp = new FromToPanel(s, f);
         fp.sevenDays();
         frm = f;
         sql = s;
         res = r;
         // Whichever owner is set decides later dialog owners: initDialog and the print and child
         // panels use par, and deleteSelectedVoucher falls back to frm when only pard is set.
         if (parent instanceof JDialog)  {
            pard = (JDialog)parent;
        }  else  {
            par = (JFrame)parent;
        }         
        // Order matters: initComponents creates the tables and models, initTables adds the
        // selection listeners, initSums creates vs and bv, and initActions adds key and field
        // listeners. Only then is row 0 chosen, so the listener's transferSelectData finds vs and
        // bv. ss and vp do not exist yet, so their null checks skip them on this first load.
        initComponents();
        initTables();
        initSums();
        initActions();
        if ( sst.getRowCount()> 0) {
            jTable1.addRowSelectionInterval(0,0);  // select first row at start
        }
        // Grid row 8 spanning three columns, below the FromToPanel holder at row 6; ss takes row 8
        // and the increment puts vp on row 9.
        GridBagConstraints gC = new GridBagConstraints(0,8,3,1,0,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH ,
            new Insets(0,0,0,0),0,0);        
        ss = new SellSum(frm, sql, res);
        jPanel4.add(ss,gC);
        gC.gridy ++ ;
        
       ConFunctions cf = new ConFunctions(sql);
        // The two ConFunctions settings read here are handed unchanged to the VAT panel.
        vp = new VATPanel(frm,sql,res,cf.isBit(1 ,0),cf.getInt(1)); // vat panel
        jPanel4.add(vp,gC); //  VAT panel
          // jPanel3 has a BorderLayout and a fixed height of 110 pixels, so the date range panel
          // fills that strip.
          jPanel3.add(fp);        
        
       // Hidden in every version; its handler calls invoiceAction.
       jButton4.setVisible(false); // vygeneruj faktury a vyskladni
      
       // versionTest runs after all buttons exist; jButton18 is hidden just after it in every
       // case, whatever the version.
       versionTest(); // hides some buttons according to software version
       
       jButton18.setVisible(false);
       // hideComp has an empty body here and runs last in init, after all panels are placed, so a
       // subclass that overrides it can hide any of them.
       hideComp();
    }

    
    public void hideComp(){
    }
    
  /**
   * Non-modal dialog owned by par, which is null when the panel was created with a JDialog parent.
   * Closing disposes the dialog, and frm.maxSize sizes it before it is shown.
   */
  public void initDialog() {
      boolean test = false;
             d = new JDialog(par,false);
      d.getContentPane().add(this);
      
      // The title joins two bundle texts with two spaces between them.
      d.setTitle(res.getString("stocking")+"  "+res.getString("storeMoves"));
             d.setDefaultCloseOperation(d.DISPOSE_ON_CLOSE);
             frm.maxSize(d);
             d.show();
    }
     /**
     * Inicializace tabulek
     */
    public void initTables() { 
        rowSM = initSM(jTable1);
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Ignoring adjusting events means a mouse drag over the rows loads a head once,
                // when the drag ends, instead of on every row passed.
                if (e.getValueIsAdjusting() )  { return ;}
                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                // An empty selection also occurs when a reload clears jTable1's selection, so this
                // branch resets selected, blanks the text fields and shows the rows of the
                // placeholder id -1.
                if (lsm.isSelectionEmpty())  {
                    selected = -1 ;
                    emptyForm();
                    refreshRowsTable(new Integer(-1));
                }  else  {
                    // The save question comes before data is overwritten, so saveEditedData
                    // still writes the form into the head that was being edited. selected is set
                    // to the new row first, so the reload after saving keeps the user's choice.
                    // Only a dialog result of 0 saves. The flag is cleared in either case, so a
                    // declined edit is dropped.
                    if (dataChanged){// dotaz na ulozeni, je-li zmenen obsah formulare
                        int result = frm.saveQuestionDialog(getParent());
                        if (result == 0 )  {
                            selected = lsm.getMinSelectionIndex();
                            saveEditedData();                          
                        }
                        dataChanged = false;
                    }
                    // Reached with or without a save; transferSelectData then overwrites data and
                    // the form with the new row and clears dataChanged.
                    selected = lsm.getMinSelectionIndex();
                    transferSelectData(selected);
                }
            }
        });
        
          rowSMrows = initSM(jTable3);
       // Tracks the chosen row of the rows table and hands it to bv for editing; rebuilding
       // jTable3's model can clear this selection and reset selectedrow to -1.
       rowSMrows.addListSelectionListener(new ListSelectionListener(){
            public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting() )  { return ;}
                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                if (lsm.isSelectionEmpty())  {
                    selectedrow = -1 ;                   
                }  
                else  {                    
                    selectedrow = lsm.getMinSelectionIndex();  // selected exchange or  move row  
                    setBanded();
                }
            }
        });
    }
    
    /*
     * nastavi aktualni vyber v tabulce band pro editaci hodnoty
     */
    public void setBanded(){
        // getRecord maps the view row through indexes, as storeChange does.
        if (bv != null) {
            bv.banded(sstr.getRecord(selectedrow));
        }
    }
    
     /**
      * Single selection lets both listeners treat getMinSelectionIndex as the one chosen row.
      */
     public ListSelectionModel initSM(JTable tab)  {
        tab.setRowSelectionAllowed(true);
        tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return tab.getSelectionModel();
    }
    
    
    
    /**
     * Guard shared by both date field listeners: while one refilter is running, further inserts
     * into those fields do not start another.
     */
    boolean run = false;
    public void initActions(){
      // Enter moves focus along number, date, store combo, save button and then the heads table,
      // so a head can be edited from the keyboard and saved in order.
      sql.fg.createEnterListener(jTextField1,jTextField2);// TAB
      sql.fg.createEnterListener(jTextField2,jComboBox1);// TAB
      sql.fg.createEnterListener(jComboBox1,jButton1);// TAB
      sql.fg.createEnterListener(jButton1,jTable1);// TAB
      
      // Ctrl+E in the heads table jumps focus to the number field.
      sql.fg.ctrlSomethingListener( jTable1,jTextField1,KeyEvent.VK_E);// shortcut on ctrl+E
      
      jTextField17.addKeyListener(new KeyListener(){
          public void keyTyped(KeyEvent e){
              
          }
          
          public void keyPressed(KeyEvent e){
              
          }
          // In fast mode, when jToggleButton5 is off, every key release refilters, including arrow
          // keys. In slow mode only key code 10, the Enter key, refilters, which avoids a query
          // for each typed letter.
          public  void keyReleased(KeyEvent e){
              if (! jToggleButton5.isSelected()) {
                   getFilteredResultSet();
              }  else  {  // slow and secure mode for large tables
                   if (10 ==e.getKeyCode()) {//  ENTER
                       getFilteredResultSet();
                   }
              }
          }
      });
      
      
      // Only these three inputs mark the form as changed; the time field, the memo and the date
      // arrows do not set the flag.
      addChangeListener(jTextField1);// change flag when any data are changed
      addChangeListener(jTextField2);
      addMouseChangeListener(jComboBox1);
      
         
      // Only inserts refilter. Replacing a field's whole text removes and then inserts, so setting
      // a new date triggers one reload, while deleting text alone does not.
      fp.jTextField9.getDocument().addDocumentListener(new DocumentListener(){
            public void changedUpdate(DocumentEvent e) {}
            public void insertUpdate(DocumentEvent e) {
                if (! run){
                    run = true;
                    getFilteredResultSet();
                    run = false;
                }
            }
            public void removeUpdate(DocumentEvent e) {}
            
        });
         
       // Same refilter and reentry guard for the end date field of the range panel.
       fp.jTextField10.getDocument().addDocumentListener(new DocumentListener(){
            public void changedUpdate(DocumentEvent e) {}
            public void insertUpdate(DocumentEvent e) {
                if (! run){
                    run = true;
                    getFilteredResultSet();
                    run = false;
                }
            }
            public void removeUpdate(DocumentEvent e) {}
            
        });
         
    }
    
    
    
    
    
    /*
     * inicializace suma celkem
     */
    void initSums(){         
       // removeAll drops the jLabel12 title that initComponents placed in jPanel5, leaving vs in
       // row 0 and bv in row 1, both stretched in both directions.
       GridBagConstraints gC = new GridBagConstraints(0,0,1,1,1,1,GridBagConstraints.CENTER,
            GridBagConstraints.BOTH ,new Insets(0,0,0,0),0,0);
            vs = new VoucherSum(frm,sql,res);
            jPanel5.removeAll();// clear the panel
            jPanel5.add(vs,gC);
            gC = new GridBagConstraints(0,1,1,1,1,1,GridBagConstraints.CENTER,
            GridBagConstraints.BOTH ,new Insets(0,0,0,0),0,0);
            // bv gets this panel and par; transferSelectData and setBanded rely on it being
            // created here, before the first head is chosen.
            bv = new BandedVoucher(sql,frm,res,this,par);
            jPanel5.add(bv,gC);            
    }    
   
    
    
    /**
     * Transfer Data from selected row to form
     */
    public void transferSelectData(int select){// transfers selected row data to control form
        boolean test = false;
        // The record is taken through the sorted view index, so sorting by a column header does
        // not change which head is loaded.
        data = sst.getRecord(select);
       
        if (vs != null) {
            // vs receives the record before replaceNulls, so it sees the values as read from the
            // query.
            vs.transferSelectData(data);
        }
        if (test) System.out.println("... head data are .... " + data);
        // replaceNulls runs before the field updates below turn data values into text.
        sql.fg.replaceNulls(data);
        // Cleared before setting the fields because the calls below do not count as user edits.
        dataChanged = false;
        jTextField1.setText("" + data.get(5));
        jTextField2.setText("" + sql.dateToString(data.get(6)));
        jLabel20.setText("" + data.get(0));
        jTextArea1.setText("" + data.get(12));
        roomsCBM.setSelectedId(data.get(1));
        if (test) System.out.println(".. date is .. " + data.get(13));

        // Index 13 holds the head time as milliseconds; the number is parsed from its text. For
        // example a text of 3600000 gives a long of 3600000, which becomes a java.sql.Date and is
        // shown as time text in jTextField9.
        BigDecimal bd = new BigDecimal("" + data.get(13));
        Date d = new Date(bd.longValue());
        jTextField9.setText(sql.dateToTime(d));
        // bv reads the band values from the new head first; banded2 and banded3 then recompute
        // from them, so the three calls must stay in this order.
        bv.getBands(data);// render move and exchange  date
        bv.banded2();// refresh amount and difference
        bv.banded3(); // discount and VAT
        // refreshRowsTable replaces sstr with the rows of this head. ss and calcVAT read
        // sstr.tableData, so they must run after it or they would use the previous head's rows.
        refreshRowsTable((Integer) data.get(0));
        

        if  (ss != null)  {
            // For type 4 heads the sell summary is shown and fed from the rows; for every other
            // type it is hidden.
            if (isSellIssue()) {
                ss.setVisible(true);
                ss.transferSelectData(sstr.tableData,3,5);
            }  else {
                ss.setVisible(false);
            }
        }       
       calcVAT();       
    }
    
    /**
     * Clears just the number, date and memo fields; the store combo, time field, id label and data
     * keep their previous values.
     */
    public void emptyForm(){
        jTextField1.setText("");
        jTextField2.setText("");
        jTextArea1.setText("");        
    }
    
    public void calcVAT(){  // calculation of VAT rate and sums according to last items
        
        // Totals come from the rows now in sstr, so the result follows whatever head
        // refreshRowsTable last loaded. The column positions are passed through unchanged.
        VATFunctions vf = new VATFunctions(sstr.tableData,5,7,8,-1);
        vf.calcVat();
        // negate is applied after calcVat and before the values are read.
        vf.negate();// sums negative coeff
        // vp is null during the first load from init, because it is created after the first row is
        // chosen.
        if (vp != null)  {
            vp.transferSelectData(vf.getValues());// parameters  for vat panel
        }
    }
    
    
    /**
     * Save data from form to selected row in SQL table
     */
    private void saveEditedData()  {
        // With no chosen head nothing happens, not even a reset of dataChanged.
        if (selected != -1 )  {
   
        dataChanged = false;
        // Number, date, room id, memo and time are written into the current record in place; index
        // 3, set by suppilerChange, rides along unchanged.
        data.set(5,jTextField1.getText());
        data.set(6,sql.stringToDate(jTextField2.getText()));
        data.set(1,roomsCBM.getSelectedId());     
        data.set(12,getMemo()); 
        // Date and time texts are combined into one millisecond value and stored as a BigDecimal
        // built from a double. For example a date and a time that convert to 1000 ms become 1000.
        long time = sql.convTimestamp(jTextField2.getText(),jTextField9.getText());
        data.set(13,new BigDecimal((double) time));
        sql.updateItemMoveHead(data);
        // The reload keeps the same head chosen, since getFilteredResultSet restores the view
        // index held in selected.
        getFilteredResultSet();
        }
    }
    
    private void getFilteredResultSet()  {
        // Reads the current search field text; used by the key and date listeners, the find button
        // and refresh.
        getFilteredResultSet(jTextField17.getText());
    }
    
    public void getFilteredResultSet(String filter) { // refresh ResultSet according to filter
       
        boolean test = false;
        // selected is copied here because the reload clears jTable1's selection, which runs the
        // heads listener with an empty selection and sets selected to -1 before the copy is used
        // to choose the row again.
        int sel = selected;
        // Each toggle's action handler clears the other five when it is switched on, so clicking
        // leaves at most one of these filters active.
        boolean supp = jToggleButton7.isSelected();// suppliers
        boolean inc = jToggleButton8.isSelected();// production
        boolean  iss=  jToggleButton9.isSelected();// production consumption
        boolean trans = jToggleButton10.isSelected();// transfers
        boolean  sell= jToggleButton11.isSelected();// sells
        boolean  gen= jToggleButton12.isSelected();//  show materials generating bonus
         
       ConFunctions ccf = new ConFunctions(sql);
       // These two settings are passed unchanged to the matching filters.
       int inter = ccf.getStat(8);
       int interIss = ccf.getStat(5);
       
        
        
        sst.close();
        // The base query applies the search text and the FromToPanel range; each active toggle
        // below wraps it with one more restriction.
        String query =  sql.getAllItemMovesHeadsQuery(filter,fp.getFrom(),fp.getTo());  // base query without first 
        
        if (supp){  // only for suppilers
            query = sql.getItemMovesHeadsFilter2(query,inter);
        }        
        if (inc){// only for production
            query = sql.getItemMovesHeadsFilter3(query,inter);
        }
        
        if (iss){// only for production consumption
            query = sql.getItemMovesHeadsFilter4(query,interIss);
        }
        
        if (trans){// only for transfers
            query = sql.getItemMovesHeadsFilter5(query);
        }
        
        if (sell){// only for sells
            query = sql.getItemMovesHeadsFilter6(query);
        }
        if (gen) {
            query = sql.getItemMovesHeadsFilter7(query);
        }
        // The row cap is applied after the type filters. The id-search query below replaces the
        // whole query, so the cap and the filters do not apply to it.
        query = replaceFirst(query);
        
        // Id search: when the text contains sql.fg.ID_SEARCH, that marker is removed, with
        // replaceAll treating it as a regular expression, and the rest is parsed as a head id. An
        // empty rest becomes 0. If the rest is 42 the query becomes the single-head query for 42;
        // if it cannot be parsed, the exception is printed and the list query is kept.
        String f = filter;  // control health
        if (f.indexOf(sql.fg.ID_SEARCH)>=0) {
           if (test) System.out.println("Searching by Id is started ....");
            f = f.replaceAll(sql.fg.ID_SEARCH ,"");
            try {
                if (f.length()==0)  {
                    f = "0";
                }
                
                Integer n = new Integer(f);
                query = sql.getConcreteItemMoveHeadQuery(n);
                if (test) System.out.println("Query is .."+query);
            }  catch(Exception e)  {
                e.printStackTrace();
            }
        }
        
        
        // Taken from the final query, so after an id search total works on that single-head
        // condition.
        condition = getFilterPart(query);
        
         
        if (test) {
            System.out.println("Query is and filter......  ..........");
            System.out.println("...." + query);
            System.out.println("...." + condition);
        }
        // Passing selected here is still the old value, because the reload only resets it once the
        // model has fired.
        refreshTable(jTable1,sst,selected,query);
        if (sel>-1 && sel < sst.getRowCount()) {
            jTable1.addRowSelectionInterval(sel,sel);
        }
        // A list with a single head always gets it chosen, which loads it into the form even when
        // no earlier selection existed.
        if (jTable1.getRowCount()==1) {
            jTable1.addRowSelectionInterval(0,0);
        }
    }
    
    /**
     * Shows one head by id with no text, date, type or cap filter; condition is left as it was.
     */
    public void getFilteredResultSet(Integer id){ // shows only document with given id
        boolean test = false;
        int sel = selected;
        sst.close();
         if (test) System.out.println("Resultest for concrete head is ..."+sql.getConcreteItemMoveHeadQuery(id));
        refreshTable(jTable1,sst,sel,sql.getConcreteItemMoveHeadQuery(id));
        if (sel>-1 && sel < sst.getRowCount()) {
            jTable1.addRowSelectionInterval(sel,sel);
        }
        if (jTable1.getRowCount()==1) {
            jTable1.addRowSelectionInterval(0,0);
        }        
    }
    
    private void addNewEmptyHead(){
        // Inserts a head with type argument 1 and reloads using the text filter alone, with no
        // date range; row 0 is chosen if it exists, then focus moves to the number field.
        sql.inserNewItemoOfStore(1); // store type
        selected = 0 ;
        refreshTable(jTable1,sst,selected,sql.getAllItemMovesHeadsQuery(jTextField17.getText()));
        jTextField1.requestFocus();
    }
    
    private void deleteSelectedVoucher(){
        // sel is copied but not used further; the delete works on data, the record of the head now
        // loaded.
        int sel  = selected;
        if (selected != -1 ) {
            // A YesOrNo owner is needed. When the panel lives in a JDialog, par is null and frm is
            // used instead, for this dialog only.
            JFrame owner = par;
            if (par == null & pard != null)  {
                owner = frm;
            }
            boolean yes = new YesOrNo(owner, frm, res,"butDelete","realyDelete","question.png").action;
            // After the delete, refresh reloads the list and re-links the combo models; selected
            // is then moved one row up, down to 0 at the least.
            if (yes) {
                sql.deleteItemMoveHead((Integer)data.get(0));
                refresh();
                if (selected > 0 ) {
                    selected--;                  
                }
            }
        }
    }

    
      /**
     * Generator of TableModel for JTable
     */

    public TableModel getTableModel() { 
        // Builds the heads model with six centred text columns. The first query uses no search
        // text and the FromToPanel range, and it sets condition so total works before any
        // filtering has been done.
        sst = null;
            ColHeader[] ch = {
                 new ColHeader(res.getString("type"),null,30,new CenteredStringRenderer() ,null,false,null,8),
                 new ColHeader(res.getString("date"),null,30,new CenteredStringRenderer() ,null,false,null,7),
                 new ColHeader(res.getString("number"),null,40,new CenteredStringRenderer() ,null,false,null,6),
                 new ColHeader(res.getString("store"),null,50,new CenteredStringRenderer() ,null,false,null,9),
                 new ColHeader(res.getString("partners"),null,80,new CenteredStringRenderer() ,null,false,null,11),
                  new ColHeader(res.getString("sourceStore"),null,50,new CenteredStringRenderer() ,null,false,null,10),
                 
                 
          };
            // The row cap depends on jToggleButton6, which is still unselected while
            // initComponents runs, so the first load always carries the cap.
            String query = replaceFirst(sql.getAllItemMovesHeadsQuery("",fp.getFrom(),fp.getTo()) );
             condition = getFilterPart(query);
           
            sst = new SortedResultSetTableModel(sql,query,ch,sql.utf);
            return sst;  
    }
    
    public String replaceFirst(String query){
        // Inserts the cap after the first SELECT, case-sensitive. For example "SELECT id FROM t"
        // becomes "SELECT FIRST 10000  id FROM t". When jToggleButton6 is selected the query is
        // returned unchanged.
        String q = query.replaceFirst("SELECT","SELECT FIRST 10000 ");// 10000 max number od moves
        if (jToggleButton6.isSelected()) {
            return query;// no limit
        }  else  {
            return q; 
        }  
    }
    
    public String getFilterPart(String query){
        // split treats sql.where as a regular expression and cuts at every match. The result is
        // the separator plus the text after its last match, so a query holding it twice keeps just
        // the final condition; without a match the result is empty.
        String[] q = query.split(sql.where);
        if (q.length >1 )  {
            return sql.where+" "+q[q.length-1];
        }  else  {
            return "";
        }
    }
    
    public ComboBoxModel getRoomsComboModel(){
        // A new model per call, loaded for sql.userId; callers must link it with setCB, as refresh
        // and initComponents do.
        roomsCBM = new RoomsComboBoxModel(sql,sql.userId);
        return roomsCBM;
    }
    
    public ComboBoxModel getRoomsComboModel2(){
        roomsCBM2 = new RoomsComboBoxModel(sql,sql.userId);
        return roomsCBM2;
    }
    public void refresh(){
        // Reloads the heads first, then rebuilds the header store combo from the database; the
        // rows combo keeps its model and is only linked to its box again.
        getFilteredResultSet();
        jComboBox1.setModel(getRoomsComboModel());    
        roomsCBM.setCB(jComboBox1);
        roomsCBM2.setCB(jComboBox2);
    }
    
    AdminOfSuppliers selectSuppiler(){
      final javax.swing.JDialog d ;
      // Modal dialog, so show blocks until the select button or the window close hides it; the
      // caller then reads the chosen record, which may be null.
      d = new javax.swing.JDialog(frm,true);
      final AdminOfSuppliers as = new AdminOfSuppliers(d,frm,sql,res);
       int x = 800 ;
      int y = 650 ;            
      GridBagConstraints gC = new GridBagConstraints(0,2,3,1,1,0.5,GridBagConstraints.CENTER,
        GridBagConstraints.BOTH ,new Insets(0,0,0,0),0,0);
      JButton b = new JButton(res.getString("selectSuppiler"));  
      b.setFont(property.getButtonFont());
        b.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent evt){
            d.dispose();
        }});
      // The select button only closes the dialog; the choice is whatever row of the supplier list
      // is selected at that moment.
      as.getButtonPanel().add(b,gC);        
      d.setJMenuBar(as.getMenu());      
      d.getContentPane().add(as);
      d.setTitle(res.getString("selectSuppilerPlease")+res.getString("selectSuppiler"));      
      frm.maxSize(d);
      d.show();
      return as;  
    } 
    
    Object suppilerChange(){
        // Type 1 heads take a supplier; types 3 and 4 take a customer. In both cases index 3 of
        // data gets the chosen record's first column, and dataChanged is set even when nothing was
        // chosen. Other types change nothing, and the return value is null in every case.
        if ( (Integer) data.get(4)==1 ){
           AdminOfSuppliers as =  selectSuppiler();
            if (as.getSelectedRecord() != null)   {
                data.set(3,as.getSelectedRecord().get(0));
            }
            dataChanged = true;
        }
        if ( ( ( (Integer)data.get(4)==3 )  | ( (Integer)data.get(4)==4 ) ) )
        { // customer  change in all outcomes
            AdminOfGasts ag = frm.selectCustomer(sql,res,false,par);
            if (ag.getSelectedRecord() != null) {
                data.set(3,ag.getSelectedRecord().get(0));
            }
            dataChanged = true;
        }
        return null;
    }

   public StoreItemsVoucher selectItems(){ // opens rows of the voucher according to its type
    // The row editor runs in its own JFrame titled with the voucher number; StoreItemsVoucher gets
    // the current data and this panel.
    final JFrame sif = new JFrame (res.getString("voucherRowsTitle")+"...."+data.get(5));
    final StoreItemsVoucher si = new StoreItemsVoucher(sif,frm,sql,res,data,par,this);//
    sif.setIconImage(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/moves.gif")).getImage());
     frm.maxSize(sif);
      sif.getContentPane().add(si);
      sif.setJMenuBar(si.MainMenu);    
    
      // Type 4 heads get a new sale-rows model from getTableModelr2, which also replaces this
      // panel's sstr; other types reuse the current sstr.
      if (!isSellIssue()){
          vr = new VoucherRows(frm, sql, res, si, sstr);
      }  else{
          vr = new VoucherRows(frm, sql, res, si,(SortedResultSetTableModel)getTableModelr2()); 
      }
      si.vr = vr;
      si.jPanel10.removeAll();
      GridBagConstraints gC = new GridBagConstraints(0,0,1,1,1,1,GridBagConstraints.CENTER,
         GridBagConstraints.BOTH ,new Insets(0,0,0,0),0,0);  
         // setVoucher runs before the rows panel is added and shown, and focus goes to its first
         // field once the frame is visible.
         vr.setVoucher(data);     
         si.jPanel10.add(vr,gC);
         sif.show();   
         vr.jTextField1.requestFocus();
         this.si = si;
         return si;
    } 
    
    
    private  void transferDataFromChildForm(NewIntake i){
       // Copies the child form's number, date and memo, and rebuilds the store combo before
       // choosing the store by its list index.
       jTextField1.setText(i.getNumber());
       jTextField2.setText(i.getDate());
       jComboBox1.setModel(getRoomsComboModel());
       roomsCBM.setCB(jComboBox1);
       jComboBox1.setSelectedIndex(i.getStore());
       jTextArea1.setText(i.jTextArea1.getText());  
    }
     
     
    void newIntake(){
        // Blocked when demoTest reports the limit has been reached.
        if (demoTest()) return; 
    
        AdminOfSuppliers as =  selectSuppiler();
        // Without a chosen supplier only an info dialog appears and no head is created.
        if (as.getSelectedRecord() == null ) {
            frm.questionDialog(this,res.getString("infoTitle"),res.getString("noSelectedSuppiler"),"bongo",new String[] {res.getString("butOK")},-1,-1);
        }  else  {// set supp and open stitching select form 
            Vector suppiler = as.getSelectedRecord();// index 1 first name   
            // The number is requested for type 1; column 1 of the supplier record is shown as the
            // partner text in the form.
            String newNum = sql.getNewItemMoveHeadNumber(1);
            NewIntake ni = new NewIntake(frm,true,frm,sql,res,this,newNum,suppiler.get(1).toString(),1);  
            frm.toCenterScreen(ni);
            ni.show();
          
            // approval and the time are read right after show returns.
            long time = ni.getTime();
            if (ni.approval == true ){
                transferDataFromChildForm(ni);             
                // Argument order as used by all three creators: number, date, room id, source room
                // id or 0, partner id or 0, type code, 0, memo and time; here type 1 with the
                // supplier id.
                sql.inserNewItemMoveHead(jTextField1.getText(),jTextField2.getText(),(Integer)roomsCBM.getSelectedId(),0,(Integer)as.getSelectedRecord().get(0),1,0,getMemo(),time);// goods intake   
                selected = -1 ;
                // The reload returns only the newest type 1 head, so row 0 is the one just
                // inserted. Choosing it runs the listener and fills data before selectItems reads
                // data.
                refreshTable(jTable1,sst,selected,sql.getLastItemMoveHeadQuery(1));// select last and only one 
                jTable1.addRowSelectionInterval(0,0);// select first row at start 
                selectItems();// enter selecting of items       
            }  else  {
                frm.showInfoDialog(this,res.getString("intakeCanceled") );
            }                 
        }
    }
    
    public String getMemo(){
        String memo = jTextArea1.getText();
        // Memo text longer than 3000 characters is cut. For example 3500 characters keep the first
        // 3000, while exactly 3000 stays whole.
        int length = 3000;
        if (memo.length() > length) {
            memo = memo.substring(0,length);
        }
        return memo;
    }
    
    void newIssue(){
     if (demoTest()) return;     
     // Same flow as newIntake but with a customer and type 3; the customer record's columns 3, 5
     // and 15 are joined with " / " as the partner text.
     AdminOfGasts ag = frm.selectCustomer(sql,res,false,par);
          if (ag.getSelectedRecord() == null ) {
                frm.questionDialog(this,res.getString("infoTitle"),res.getString("noSelectedCustomer"),"bongo",new String[] {res.getString("butOK")},-1,-1);
            }  else  {// set supp and open stitching select form 
              Vector customer = ag.getSelectedRecord();// index 1 first name 
              String newNum = sql.getNewItemMoveHeadNumber(3);
              NewIntake ni = new NewIntake(frm,true,frm,sql,res,this,newNum,customer.get(3).toString()+" / "+customer.get(5).toString()+" / "+customer.get(15).toString(),3);  
              frm.toCenterScreen(ni);
              ni.setLabel2(res.getString("customer"));
              ni.setTitle(res.getString("newIssue"));// 
              ni.show();
              long time = ni.getTime();                  
              if (ni.approval == true){
                  transferDataFromChildForm(ni);
                  // Type 3 head with the customer id as partner and 0 as the source room.
                  sql.inserNewItemMoveHead(jTextField1.getText(),jTextField2.getText(),(Integer)roomsCBM.getSelectedId(),0,(Integer)ag.getSelectedRecord().get(0),3,0,getMemo(),time);//  issue         
                  selected = -1 ;
                  refreshTable(jTable1,sst,selected,sql.getLastItemMoveHeadQuery(3));// select last and only one 
                  jTable1.addRowSelectionInterval(0,0);// select first row at start  
                  selectItems();// enter selecting of items   
                    
              }  else  {
                  frm.showInfoDialog(this,res.getString("issueCanceled") );
                  // Unlike the other two creators, a cancelled issue also reloads the heads list.
                  getFilteredResultSet();
              }                   
          }     
    }
    
    
   void newTransfer(){
       if (demoTest()) return;
      // Transfers need no partner: the child form is switched into transfer mode and its source
      // store id becomes the fourth insert argument, with 0 as the partner.
      String newNum = sql.getNewItemMoveHeadNumber(5);
      NewIntake ni = new NewIntake(frm,true,frm,sql,res,this,newNum,null,5);  
      frm.toCenterScreen(ni);
      ni.setTitle(res.getString("newTransfer"));  
      ni.setTransferVisibility();// show additional selection for transfer  
      ni.show();
      long time = ni.getTime();       
         if (ni.approval == true){
         transferDataFromChildForm(ni);
         sql.inserNewItemMoveHead(jTextField1.getText(),jTextField2.getText(),(Integer)roomsCBM.getSelectedId(),ni.getStoreFromId(),0,5,0,getMemo(),time); // issue from room   to destination room          
         selected = -1 ;
                  refreshTable(jTable1,sst,selected,sql.getLastItemMoveHeadQuery(5));// select last and only one 
                  jTable1.addRowSelectionInterval(0,0);// select first row at start  
                  selectItems();// enter selecting of items 
         }  else  {
             frm.showInfoDialog(this,res.getString("transferCanceled") );
         }         
    }

   public int getMoveType(){// head
        // Reads the type through Number, so any numeric class in the record works.
        return ((Number)data.get(4)).intValue();      
   }

   public void groupMoves(){
      // Groups the rows of the current head, then reloads the list and combos.
      ItemMoveFunctions mf = new ItemMoveFunctions(sql); 
    mf.groupRows(data);// data are selected values 
    refresh();
   }
   public void formulaIssue(){
       // The wait cursor is shown only while the IssueFormulas constructor runs, with the current
       // date range passed in, and is set back when it returns.
       jPanel9.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        new IssueFormulas(sql,frm,res,par,fp.getFrom(),fp.getTo());
        jPanel9.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   }
   
    public void bourani(){
       // Same wait-cursor bracket around the Bourani constructor.
       jPanel9.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
       new Bourani(sql,frm,res,par);       
       jPanel9.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   }
   
   
    /**
     * Generator of TableModel for JTable  - table to fill with goods issue sale data
     */

    public TableModel getTableModelr2() { 
        // Nine columns for type 4 rows, including discount, discounted price, VAT and coefficient.
        // The query uses the current head id, so data must be loaded first, and the new model
        // replaces sstr.
        ColHeader[] ch = {
                 new ColHeader(res.getString("nameRow"),null,250,new CenteredStringRenderer() ,null,false,null,15),
                 new ColHeader(res.getString("quantity"),null,90,new NumberRenderer() ,null,false,null,6),
                 new ColHeader(res.getString("stockPrice"),null,90,new NumberRenderer() ,null,false,null,7),
                 new ColHeader(res.getString("totalPrice"),null,90,new NumberRenderer() ,null,false,null,16),
                 new ColHeader(res.getString("discounts"),null,90,new NumberRenderer() ,null,false,null,17),
                 new ColHeader(res.getString("discounted"),null,90,new NumberRenderer() ,null,false,null,18),
                 new ColHeader(res.getString("store"),null,100,new CenteredStringRenderer() ,null,false,null,13),
                 new ColHeader(res.getString("vat"),null,60,new NumberRenderer() ,null,false,null,19),
                 new ColHeader(res.getString("coeff"),null,60,new NumberRenderer() ,null,false,null,20)
                 
          };
            Integer voucher = (Integer)data.get(0);
            String rowsOfVoucherQuery = sql.getRowsOfVoucherQuery(voucher);
            sstr = new SortedResultSetTableModel(sql,rowsOfVoucherQuery,ch,sql.utf);
            return sstr;  
    }
    
      /**
     * Generator of TableModel for JTable - table to fill with store moves data
     */
    public TableModel getTableModelr() { // generates TableModel for JTable using sql query and headers
        // Five columns for other row types, including target and source store. The query uses the
        // placeholder id -1, the same id used when no head is chosen.
        sstr = null;
            ColHeader[] ch = {
                 new ColHeader(res.getString("nameRow"),null,250,new CenteredStringRenderer() ,null,false,null,15),
                 new ColHeader(res.getString("quantity"),null,90,new NumberRenderer() ,null,false,null,6),
                  new ColHeader(res.getString("totalPrice"),null,90,new NumberRenderer() ,null,false,null,7),
                
                 new ColHeader(res.getString("store"),null,100,new CenteredStringRenderer() ,null,false,null,13),
                 new ColHeader(res.getString("sourceStore"),null,100,new CenteredStringRenderer() ,null,false,null,14)
          };
            String rowsOfVoucherQuery = sql.getRowsOfVoucherQuery (new Integer(-1));
            sstr = new SortedResultSetTableModel(sql,rowsOfVoucherQuery,ch,sql.utf);
            return sstr;  
    }
    
     public void refreshRowsTable(Integer voucher){
         boolean test = false;
         if (test) System.out.println("Rows table will be refreshed ...");
        // With no head chosen the current rows model is refilled for id -1 and kept, whichever of
        // the two layouts it has.
        if (selected == -1 ) {
                refreshTable(jTable3,sstr,-1,sql.getRowsOfVoucherQuery(new Integer(-1)));
                return;  
        }
         
         // select   right table model type exchange issue x movements
        if (  ((Integer)data.get(4)).intValue() == 4 ) {  // exchange movements
            jTable3.setModel(getTableModelr2());
        }  else  {  // movements simple
            jTable3.setModel(getTableModelr());
        }

       long time = System.currentTimeMillis();
       // The new model's headers and sort listeners are attached to jTable3 and the table is put
       // back into its scroll pane before the rows for this voucher are loaded.
       sstr.activateTable(jTable3);
       jScrollPane5.setViewportView(jTable3);
        sstr.close(); 
        refreshTable(jTable3,sstr,-1,sql.getRowsOfVoucherQuery(voucher));    
    }
   
    
    public void refreshTable(JTable jt,SortedResultSetTableModel tm,int sel,String query){
        // Closing first detaches the model's listeners before the new query is read into it.
        tm.close(); // nejdrive zrusi vsechny listenery
        tm.readDataFromResultSet(query);// read query   
        // A full data change makes the table clear its selection, so the row is chosen again below
        // only when sel lies inside the new row count; for example sel 5 with 3 rows leaves
        // nothing chosen.
        tm.fireTableDataChanged();
            if (sel>-1 && sel < tm.getRowCount()) {
                jt.addRowSelectionInterval(sel,sel);
            }
    }
    
   
   void activateTable(JTable jt,SortedResultSetTableModel tm){
        // Sets up the columns from the model and adds the header mouse listener used to sort.
        tm.initheaders(jt);
        tm.addMouseListenerToHeaderInTable(jt);        
    }
    
   void addChangeListener(final JTextComponent c){  // reports data changing by keyboard
        c.addKeyListener(new KeyListener(){
            public void keyTyped(KeyEvent e) {   
            }
            
            // Any key press counts as a change, including arrows and Tab, because the key itself
            // is not checked.
            public void keyPressed(KeyEvent e) {
               dataChanged = true;                  
            }

            public void keyReleased(KeyEvent e) {  
                
           
            }            
        });
        
   }
   
     void addMouseChangeListener(final JComponent c){ // reports data changing by mouse
        c.addMouseListener(new MouseListener(){
           
            // A completed click on the combo component sets the flag even when the same store is
            // picked again.
            public void mouseClicked(MouseEvent e) {
                 dataChanged = true; 
            }

            public void mousePressed(MouseEvent e) {
               
            }

            public void mouseReleased(MouseEvent e) {
               
            }

            public void mouseEntered(MouseEvent e) {
                
            }

            public void mouseExited(MouseEvent e) {
                
            }            
        });
        
   }
   
    
   public boolean isSellIssue(){ // return true if document in current row is goods sale
      
       // True only for type code 4, the type that uses the sale rows layout, the sell summary and
       // the customer partner path.
       return ((Integer)data.get(4)).intValue() == 4 ;
   }
     /**
     * Form Closing in parent window
     */
    public void closeThis() {
        // Disposes whichever owner window is set.
        if (par != null ) {
            par.dispose();
        }
        if (pard != null ){
            pard.dispose();
        }
    }
    

    public JMenuBar getMenu()  {
        return MainMenu;
    }
    
    // ---------------------------------  RIGHT TABLE functions ----------------------------------------------------------------------- 
    
    public void storeChange()  {
        
        // Moves the chosen row to the store picked in jComboBox2. The view row is mapped through
        // sstr.indexes to the model record, so sorting does not change which move is edited.
        int sel = jTable3.getSelectedRow();
        if (sel < 0)  {
            System.out.println("There are no selected row ...");
            return ;
        }
        
        Object room = roomsCBM2.getSelectedId();
        if (room == null )  {
            System.out.println("There are no selected room ...");
            return ;
        }
       // sroom and moveId are computed but not used below.
       int sroom = ((Number)room).intValue();
      
       Vector row = sstr.getRecord2(sstr.indexes[sel]);  // should get record according to indexes
        
        // move - recalculate balance 
        Integer voucher = new Integer(row.get(1).toString());
        Object moveId = data.get(0);
        Object room_old = row.get(3);
        // Row indexes as used here: 1 voucher id, 2 item id, 3 store, 5 quantity.
        Object quantity = row.get(5);
        BigDecimal q = new BigDecimal(quantity.toString());
        Object storeId = row.get(2);
        sql.setAutoCommit(false); // transaction begin
        boolean error = false;
        // The quantity moves from the old store to the new one. For example 5 units moved from
        // store 2 to store 7 lower store 2's balance by 5 and raise store 7's by 5; picking the
        // same store makes the two updates cancel out.
        if (sql.updateBalance(room_old,storeId,q.negate()) == -1  )  { // previous room
            error  = true;
        }
         if (sql.updateBalance(room,storeId,q) == -1 )  { // new room
            error  = true;
        }
         row.set(3,room);// change collumn with ROOM integer index 3
        if (sql.updateMove(row) == -1)  { // update move itself
            error  = true;
        }
         
        // Any of the three updates returning -1 rolls back all of them.
        if (error)   {
            sql.rollBack();    
        }
        sql.setAutoCommit(true); //transaction end
        // Reloads only the rows table for the edited voucher, not the heads list.
        refreshRowsTable(voucher);
    }
    
    /**
     * Changes the source store of the chosen row; rows whose source index 4 is null or 0 are left
     * alone, since they have no source.
     */
    public void sourceStoreChange()  {
        
        int sel = jTable3.getSelectedRow();
        if (sel < 0)  {
            System.out.println("There are no selected row ...");
            return ;
        }
        
        Object room = roomsCBM2.getSelectedId();
        if (room == null )  {
            System.out.println("There are no selected room ...");
            return ;
        }
        
       int sroom = ((Number)room).intValue();
       Vector row = sstr.getRecord2(sstr.indexes[sel]);  // should get record according to indexes
        Integer voucher = new Integer(row.get(1).toString());
        Object moveId = data.get(0);
        Object room_old = row.get(4);
        Object quantity = row.get(5);
        BigDecimal q = new BigDecimal(quantity.toString());
        Object storeId = row.get(2);
        boolean error = false;
        if (room_old == null) { // no transfer
            System.out.println("No transfer selected ...");
            return;
        }  
        if(((Number)room_old).intValue()==0)  { // no transfer
            System.out.println("No transfer selected ...");
            return;
        }
        
        sql.setAutoCommit(false); // transaction begin
        // Reversed signs compared with storeChange: the old source gets the quantity back and the
        // new source gives it. For example 5 units with source changed from 3 to 6 raise store 3
        // by 5 and lower store 6 by 5.
        if (sql.updateBalance(room_old,storeId,q) == -1  ) {   // previous room
            error  = true;   
        }
        if (sql.updateBalance(room,storeId,q.negate()) == -1 )  {  // new room
            error  = true;
        }
        
        row.set(4,room);// change collumn with source ROOM integer index 4
        
        if (sql.updateMove(row) == -1)  { // update move itself
            error  = true;
        }
         
        if (error)   {
            sql.rollBack();    
        }
        
        sql.setAutoCommit(true); //transaction end
        refreshRowsTable(voucher);
    }
    
    /**
     * Replaces the item of the chosen row with one picked in a selector dialog, keeping its store
     * and quantity.
     */
    public void changeItemOfStore(){
       int sel = jTable3.getSelectedRow();
        if (sel < 0)  {
            System.out.println("There are no selected row ...");
            return ;
        }
        
        StoreItemSelector sis = storeSelector();
        boolean error = false;
        // A cancelled selector skips all updates; auto-commit is still switched on and the heads
        // list reloaded.
        if (! sis.cancel) {
            Integer storeId = new Integer(sis.id);
            // update move                      
            sql.setAutoCommit(false);              // transaction begin
            Vector row = sstr.getRecord2(sstr.indexes[sel]);  // should get record according to indexes
            System.out.println("zzzzz StoreMoves sstm.getRecord2"+row);
            Object room = row.get(3);
            BigDecimal q = new BigDecimal(row.get(5).toString());
            Object oldId = row.get(2);
            
            // The item id is swapped before updateMove. Then the same store gains the quantity
            // under the new item and loses it under the old one, so 2 units move 2 from the old
            // item's balance to the new item's.
            row.set(2, storeId);            
             if (sql.updateMove(row) == -1)  { // update move itself
                 error  = true;
             }
             // update ballances
            if (sql.updateBalance(room, storeId, q) == -1)   { // new item
                 error  = true;
             }
              if (sql.updateBalance(room, oldId, q.negate()) == -1)   { // old item
                 error  = true;
             }
        }
        if (error)   {
            sql.rollBack();
            System.out.println("Error ...");
        }
        sql.setAutoCommit(true); //transaction end   
         // Reloads the heads list rather than only the rows; the head stays chosen through
         // selected, which reloads its rows too.
         getFilteredResultSet();
    }
    
    private StoreItemSelector storeSelector(){
        // Modal, so show blocks until the selector closes; the dialog is hidden afterwards and the
        // caller reads cancel and id from the returned selector.
        JDialog d = new JDialog(frm,true);
        StoreItemSelector  sis = new StoreItemSelector(sql,frm,res,d);        
        d.getContentPane().add(sis);
        d.setTitle(res.getString("storeItemSelct"));
        frm.maxSize(d);
        d.setDefaultCloseOperation(d.DISPOSE_ON_CLOSE);
        d.show();
        d.setVisible(false);
        return sis;        
    }
    
    private void printVoucher(){  // prints voucher according to selected type of voucher
        boolean test = false;
        // Nothing is printed before any head has been loaded.
        if (data==null)  {
            return;
        }
        
        int type = ((Number)data.get(4)).intValue();
        if(test) System.out.println("Type of this ... voucher ... is "+type+data);
        String vLabel;
        // Type 1 prints an income voucher, types 3 and 4 share the outcome voucher, and type 5
        // prints a transfer voucher naming both data[8] and data[9]; any other type prints
        // nothing. Each label ends with the date from index 6 and the number from index 5.
        switch (type)  {
            case 1: {
                    vLabel = res.getString("intake")+" "+res.getString("to2")+" "+res.getString("store").toLowerCase()+"   "
                        +data.get(8)+" "+res.getString("fromDay")+" "+data.get(6)+"  "
                        +res.getString("number")+" "+data.get(5);
                    new IncomeVoucher(par,sql,res,frm,data,vLabel);
                    break;
                }
            case 3: 
            case 4: {	//  => vyskladky                    
                vLabel = res.getString("issue2")+"   "+data.get(8)+" "+res.getString("fromDay")+" "+
                        data.get(6)+"   "+res.getString("number")+" "+data.get(5); 
                new OutcomeVoucher (par,sql,res,frm,data,vLabel);
                break;
             } 
            case 5:{ //  transfer
                vLabel =res.getString("transfer2")+" "+data.get(8)+" "+res.getString("and")+" "+data.get(9)+" "
                    +res.getString("fromDay")+" "+data.get(6)+"   "+res.getString("number")+" "+data.get(5); 
                new TransferVoucher (par, sql, res, frm, data, vLabel);
                break;
            }
            default : break;
        }
    }
    
    
    /**
     * Empty body; jButton4, which calls it, is hidden by init.
     */
    public void invoiceAction(){
    }
    
    public boolean demoTest(){  // test for Demo purposes
        // No check at all when frm.omed is false.
        if (frm.omed== false) {
            return false;
        }
        // The head count is parsed from its text. With 76 heads a new voucher is allowed, making
        // 77, after which count >= DEMO_LIMIT blocks further vouchers with an info dialog.
        Object countObj = sql.gettemMovesHeadsCount();
        int count = new Integer(countObj.toString() );
        if (count >= DEMO_LIMIT)  {
            frm.showInfoDialog(this,res.getString("demoOver"));
            return true;
        }  else  {
            return false;
        }
    }
    
    // hides some buttons according to software version
    public void versionTest(){
        // Versions 1 and 2 hide the intake, issue, transfer, group and formula buttons; every
        // other value leaves them visible.
        switch (frm.noisrev)  {
            case 1:
            case 2:{
                    jButton12.setVisible(false);
                    jButton16.setVisible(false);
                    jButton17.setVisible(false);
                    jButton18.setVisible(false);
                    jButton19.setVisible(false);
                    break;
            }
            default: break;
        }
    }
    
   
        
    public void massStoreChange(){ // performs storeChange for all rows with given room at selected body
        boolean test = false;
        if (test) System.out.println("Mass store change is started ....");   
        // The change is done by MassMovesChange, which gets the service and this panel.
        MassMovesChange ms = new MassMovesChange(sql,this);   
    }   
    
    /**
     * Shows total sum acoording to selected IssueMove type
     */
    public void total(){
       boolean test = false;
       long time = System.currentTimeMillis();
       if (test)  {
           System.out.println("....... total counting is started ...");         
       }
       
       // Sums are computed for condition, the WHERE part of the last list query, so they match the
       // filtered list rather than just the chosen head.
       String query = sql.getSumItemMoves3(condition); 
       ResultSet rs =  sql.exeQuery(query);
       Vector v = sql.resultSetToVector(rs, true);
       if (test)  {
            System.out.println("Query is .... \n"+query);
             System.out.println("Query execution ..."+"ms .." + (System.currentTimeMillis()-time));
           
        }
        // current currency sign
        
        Integer homeCurr = new Integer(conf.getIntPar(Configurator.HOME_CURRENCY));
        query = sql.getConcreteCurrency(homeCurr);
        rs =  sql.exeQuery(query);
        Vector vv =sql.resultSetToVector(rs, true);
        if (test) System.out.println("... currency ... "+vv);
        String curr = ""+vv.get(1);
        sql.fg.listVector(v);  // test log
        
        // HTML label with three sums, read in order from positions 0, 1 and 2 of the sum result,
        // each followed by the currency sign.
        String label = "<html><center>"+res.getString("total")+"</center> "
        +res.getString("stockPrice")+" "+res.getString("noVAT2")+" .......... "+v.get(0)+" "+curr+"<br>"+res.getString("selPrice")+
        " "+res.getString("withVAT")+" ...........  "+v.get(1)+" "+curr+"<br>"  
             +"  "+res.getString("discounted")+" ......................... "+v.get(2)+" "+curr+"</html>";
        frm.showInfoDialog(this,label);
    }
    
    public void counted(){
        boolean test = false;
        
        if (test) System.out.println("Counted is started ....");
        // VoucherSums and Lucrativeness below both receive this panel and work from it.
        new VoucherSums(this);   
    }
    
    
    public void lucrativeness(){
        boolean test = false;
        if (test) System.out.println("Lucrativeness is started ...");
        new Lucrativeness(this);   
    }
    
    public void timeSet(){
        boolean test = false;
        if (test) System.out.println("Timeset is started ...");
        // The time setter writes its result straight into the time field jTextField9; it does not
        // set dataChanged.
        new TimeSetterSimple(frm,sql,res,jTextField9);
    }
    
    
    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Widgets are created first and placed afterwards; the date and time fields come from
        // sql.fg, so sql must already be set when this runs.
        jPanel2 = new JPanel();
        jLabel5 = new JLabel();
        jPanel9 = new JPanel();
        jSplitPane1 = new JSplitPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jButton7 = new JButton();
        jSplitPane2 = new JSplitPane();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jScrollPane5 = new JScrollPane();
        jTable3 = new JTable();
        jPanel11 = new JPanel();
        jTextField17 = new JTextField();
        jToggleButton7 = new JToggleButton();
        jToggleButton8 = new JToggleButton();
        jToggleButton9 = new JToggleButton();
        jToggleButton10 = new JToggleButton();
        jToggleButton11 = new JToggleButton();
        jToggleButton12 = new JToggleButton();
        jButton13 = new JButton();
        jButton24 = new JButton();
        jButton25 = new JButton();
        jPanel13 = new JPanel();
        jToggleButton6 = new JToggleButton();
        jToggleButton5 = new JToggleButton();
        jScrollPane2 = new JScrollPane();
        jPanel8 = new JPanel();
        jPanel4 = new JPanel();
        jLabel3 = new JLabel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jLabel6 = new JLabel();
        jComboBox1 = new JComboBox<Object>();
        jLabel7 = new JLabel();
        jScrollPane3 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jPanel3 = new JPanel();
        jPanel10 = new JPanel();
        FunctionsGastro fg = sql.fg;
        jTextField2 = fg.dateField(sql.local);
        jButton6 = new JButton();
        jButton23 = new JButton();
        jButton11 = new JButton();
        FunctionsGastro fg1 = sql.fg;
        jTextField9 = fg1.timeField();
        jButton26 = new JButton();
        jButton8 = new JButton();
        jButton27 = new JButton();
        jPanel12 = new JPanel();
        jLabel8 = new JLabel();
        jLabel20 = new JLabel();
        jPanel5 = new JPanel();
        jLabel12 = new JLabel();
        jPanel7 = new JPanel();
        jPanel6 = new JPanel();
        jButton1 = new JButton();
        jButton3 = new JButton();
        jButton9 = new JButton();
        jButton12 = new JButton();
        jButtonEnd = new JButton();
        jButton14 = new JButton();
        jButton15 = new JButton();
        jButton16 = new JButton();
        jButton17 = new JButton();
        jButton18 = new JButton();
        jButton19 = new JButton();
        jButton2 = new JButton();
        jButton4 = new JButton();
        jButton28 = new JButton();
        jPanel15 = new JPanel();
        jButton20 = new JButton();
        jComboBox2 = new JComboBox<Object>();
        jButton21 = new JButton();
        jButton22 = new JButton();
        MainMenu = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem1 = new JMenuItem();
        jMenuItem3 = new JMenuItem();
        jMenuItem6 = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        jMenuItem4 = new JMenuItem();
        jMenuItem5 = new JMenuItem();
        jMenu2 = new JMenu();
        jMenuItem7 = new JMenuItem();

        setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jLabel5.setFont(property.getTitle2Font());
        jLabel5.setText("...");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        jPanel2.add(jLabel5, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(jPanel2, gridBagConstraints);

        jPanel9.setLayout(new GridBagLayout());

        // Resize weight 0.75 gives the left side, with both tables, three quarters of any extra
        // width and the form side the rest.
        jSplitPane1.setDividerSize(4);
        jSplitPane1.setResizeWeight(0.75);
        jPanel1.setLayout(new GridBagLayout());

        jPanel1.setBorder(BorderFactory.createBevelBorder(1));
        jPanel1.setVerifyInputWhenFocusTarget(false);
        jLabel1.setFont(property.getTitle1Font());
        jLabel1.setText(Main.resources.getString("vouchers"));
        jLabel1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemMoveHead"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jLabel1, gridBagConstraints);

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

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel1.add(jButton7, gridBagConstraints);

        // Vertical split: the heads table on top gets 60 percent of extra height and the rows
        // table the rest.
        jSplitPane2.setDividerSize(4);
        jSplitPane2.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane2.setResizeWeight(0.6);
        jScrollPane1.setBorder(BorderFactory.createBevelBorder(1));
        jScrollPane1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemMoveHead"));
        // getTableModel builds sst here, and activateTable must come after setModel so the headers
        // belong to that model.
        jTable1.setModel(getTableModel());
        activateTable(jTable1, sst);
        jTable1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
        jScrollPane1.setViewportView(jTable1);

        jSplitPane2.setLeftComponent(jScrollPane1);

        jScrollPane5.setBorder(BorderFactory.createBevelBorder(1));
        jScrollPane5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("moveRows"));
        // The rows table starts with the plain layout for id -1; refreshRowsTable swaps in the
        // layout matching each chosen head.
        jTable3.setModel(getTableModelr());
        activateTable(jTable3, sstr);
        jTable3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("moveRows"));
        jScrollPane5.setViewportView(jTable3);

        jSplitPane2.setRightComponent(jScrollPane5);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jSplitPane2, gridBagConstraints);

        jPanel11.setLayout(new GridBagLayout());

        // Search field; its key listener, added in initActions, reloads the heads list on typing
        // or on Enter.
        jTextField17.setFont(property.getInputFont());
        jTextField17.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchField"));
        jTextField17.setMinimumSize(new Dimension(28, 19));
        jTextField17.setPreferredSize(new Dimension(120, 19));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 2.0;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        jPanel11.add(jTextField17, gridBagConstraints);

        // Type filter toggles 7 to 12 sit in one row to the right of the search field; their item
        // listeners are empty and all work happens in the action handlers.
        jToggleButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/sel_user_gey.gif")));
        jToggleButton7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("restrictMoveHeadsToSuppliers"));
        jToggleButton7.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton7.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/sel_user.gif")));
        jToggleButton7.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jToggleButton7ItemStateChanged(evt);
            }
        });
        jToggleButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton7ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        jPanel11.add(jToggleButton7, gridBagConstraints);

        jToggleButton8.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/klipper_dock_gray.png")));
        jToggleButton8.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("restrictMoveHeadsToProduction"));
        jToggleButton8.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton8.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/klipper_dock.png")));
        jToggleButton8.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jToggleButton8ItemStateChanged(evt);
            }
        });
        jToggleButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton8ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        jPanel11.add(jToggleButton8, gridBagConstraints);

        jToggleButton9.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/panvicka2.png")));
        jToggleButton9.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("restrictMoveHeadsToProductionIssue"));
        jToggleButton9.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton9.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/panvicka.png")));
        jToggleButton9.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jToggleButton9ItemStateChanged(evt);
            }
        });
        jToggleButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton9ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        jPanel11.add(jToggleButton9, gridBagConstraints);

        jToggleButton10.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/hotsync_grey.png")));
        jToggleButton10.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("restrictMoveHeadsToTransfers"));
        jToggleButton10.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton10.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/hotsync.png")));
        jToggleButton10.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jToggleButton10ItemStateChanged(evt);
            }
        });
        jToggleButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton10ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        jPanel11.add(jToggleButton10, gridBagConstraints);

        jToggleButton11.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/tax_rates_grey.png")));
        jToggleButton11.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("restrictMoveHeadsToSells"));
        jToggleButton11.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton11.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/tax_rates.png")));
        jToggleButton11.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jToggleButton11ItemStateChanged(evt);
            }
        });
        jToggleButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton11ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        jPanel11.add(jToggleButton11, gridBagConstraints);

        jToggleButton12.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/minus_grey.png")));
        jToggleButton12.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("genVouchers"));
        jToggleButton12.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton12.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/minus.png")));
        jToggleButton12.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jToggleButton12ItemStateChanged(evt);
            }
        });
        jToggleButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton12ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        jPanel11.add(jToggleButton12, gridBagConstraints);

        jButton13.setFont(property.getButtonFont());
        jButton13.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/sigma.png")));
        jButton13.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        jButton13.setMargin(new Insets(0, 0, 0, 0));
        jButton13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        jPanel11.add(jButton13, gridBagConstraints);

        jButton24.setFont(property.getButtonFont());
        jButton24.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/kmenuedit.png")));
        jButton24.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        jButton24.setMargin(new Insets(0, 0, 0, 0));
        jButton24.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton24ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        jPanel11.add(jButton24, gridBagConstraints);

        jButton25.setFont(property.getButtonFont());
        jButton25.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/view_right.png")));
        jButton25.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        jButton25.setMargin(new Insets(0, 0, 0, 0));
        jButton25.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton25ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 10;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        jPanel11.add(jButton25, gridBagConstraints);

        // jToggleButton6 lifts the 10000 row cap in replaceFirst, and jToggleButton5 switches the
        // search field between reloading on every key and only on Enter.
        jToggleButton6.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/hotsync_busy.png")));
        jToggleButton6.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("restrictMoveHeads"));
        jToggleButton6.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton6.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/hotsync.png")));
        jToggleButton6.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jToggleButton6ItemStateChanged(evt);
            }
        });

        jPanel13.add(jToggleButton6);

        jToggleButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/fast.png")));
        jToggleButton5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchMode"));
        jToggleButton5.setMargin(new Insets(0, 0, 0, 0));
        jToggleButton5.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/slow.png")));
        jToggleButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton5ActionPerformed(evt);
            }
        });

        jPanel13.add(jToggleButton5);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel11.add(jPanel13, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.5;
        jPanel1.add(jPanel11, gridBagConstraints);

        jSplitPane1.setLeftComponent(jPanel1);

        jScrollPane2.setMinimumSize(new Dimension(300, 24));
        jScrollPane2.setPreferredSize(new Dimension(300, 148));
        jPanel8.setLayout(new GridBagLayout());

        jPanel4.setLayout(new GridBagLayout());

        // jPanel4 rows: 0 title, 1 number, 2 date and time strip, 3 store combo, 4 description
        // label, 5 memo, 6 date range holder; init adds the sell summary and VAT panels at rows 8
        // and 9.
        jLabel3.setFont(property.getTitle1Font());
        jLabel3.setText(Main.resources.getString("data"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel4.add(jLabel3, gridBagConstraints);

        jTextField1.setFont(property.getInputFont());
        jTextField1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("voucherNumber"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new Insets(0, 0, 0, 12);
        jPanel4.add(jTextField1, gridBagConstraints);

        jLabel4.setFont(property.getTitle2Font());
        jLabel4.setText(Main.resources.getString("number"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        jPanel4.add(jLabel4, gridBagConstraints);

        jLabel6.setFont(property.getTitle2Font());
        jLabel6.setText(Main.resources.getString("date"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        jPanel4.add(jLabel6, gridBagConstraints);

        jComboBox1.setFont(property.getInputFont());
        // Sets roomsCBM, which transferSelectData and saveEditedData read to show and store the
        // head's room.
        jComboBox1.setModel(getRoomsComboModel());
        roomsCBM.setCB(jComboBox1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 0, 0, 12);
        jPanel4.add(jComboBox1, gridBagConstraints);

        jLabel7.setFont(property.getTitle2Font());
        jLabel7.setText(Main.resources.getString("store"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        jPanel4.add(jLabel7, gridBagConstraints);

        jScrollPane3.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane3.setMinimumSize(new Dimension(22, 95));
        jScrollPane3.setPreferredSize(new Dimension(7, 65));
        jTextArea1.setLineWrap(true);
        jTextArea1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("voucherMemo"));
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setBorder(BorderFactory.createBevelBorder(1));
        jScrollPane3.setViewportView(jTextArea1);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        jPanel4.add(jScrollPane3, gridBagConstraints);

        jPanel3.setLayout(new BorderLayout());

        jPanel3.setMinimumSize(new Dimension(0, 110));
        jPanel3.setPreferredSize(new Dimension(0, 110));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel4.add(jPanel3, gridBagConstraints);

        // jPanel10 columns from left: date back, date field, date forward, calendar, time back,
        // time field, time forward, clock.
        jPanel10.setLayout(new GridBagLayout());

        jTextField2.setFont(property.getInputFont());
        jTextField2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("voucherDate"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new Insets(0, 0, 0, 4);
        jPanel10.add(jTextField2, gridBagConstraints);

        jButton6.setFont(property.getButtonFont());
        jButton6.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/left.gif")));
        jButton6.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("decreaseDate"));
        jButton6.setBorder(null);
        jButton6.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        jButton6.setDefaultCapable(false);
        jButton6.setMargin(new Insets(0, 0, 0, 0));
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 0, 0, 4);
        jPanel10.add(jButton6, gridBagConstraints);

        jButton23.setFont(property.getButtonFont());
        jButton23.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/right.gif")));
        jButton23.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("increaseDate"));
        jButton23.setBorder(null);
        jButton23.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        jButton23.setDefaultCapable(false);
        jButton23.setMargin(new Insets(0, 0, 0, 0));
        jButton23.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton23ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        jPanel10.add(jButton23, gridBagConstraints);

        jButton11.setFont(property.getButtonFont());
        jButton11.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calendar.gif")));
        jButton11.setToolTipText(Main.resources.getString("butCalendarToolTip"));
        jButton11.setBorder(null);
        jButton11.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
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
        gridBagConstraints.insets = new Insets(0, 0, 0, 5);
        jPanel10.add(jButton11, gridBagConstraints);

        jTextField9.setFont(property.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new Insets(0, 0, 0, 2);
        jPanel10.add(jTextField9, gridBagConstraints);

        jButton26.setFont(property.getButtonFont());
        jButton26.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/clock.gif")));
        jButton26.setBorder(null);
        jButton26.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        jButton26.setMargin(new Insets(0, 0, 0, 0));
        jButton26.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton26ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 0, 0, 12);
        jPanel10.add(jButton26, gridBagConstraints);

        jButton8.setFont(property.getButtonFont());
        jButton8.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/left.gif")));
        jButton8.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("decreaseDate"));
        jButton8.setBorder(null);
        jButton8.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        jButton8.setDefaultCapable(false);
        jButton8.setMargin(new Insets(0, 0, 0, 0));
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 0, 0, 4);
        jPanel10.add(jButton8, gridBagConstraints);

        jButton27.setFont(property.getButtonFont());
        jButton27.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/right.gif")));
        jButton27.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("increaseDate"));
        jButton27.setBorder(null);
        jButton27.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        jButton27.setDefaultCapable(false);
        jButton27.setMargin(new Insets(0, 0, 0, 0));
        jButton27.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton27ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        jPanel10.add(jButton27, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel4.add(jPanel10, gridBagConstraints);

        jPanel12.setLayout(new GridBagLayout());

        jLabel8.setFont(property.getTitle2Font());
        jLabel8.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel8.setText("        " + Main.resources.getString("desc2"));
        jLabel8.setAlignmentX(0.5F);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(6, 6, 0, 6);
        jPanel12.add(jLabel8, gridBagConstraints);

        // Small right-aligned label that transferSelectData fills with the head id; it shares its
        // grid cell with the description label.
        jLabel20.setFont(new Font("Dialog", 0, 10));
        jLabel20.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel20.setText("...");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        jPanel12.add(jLabel20, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel4.add(jPanel12, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel8.add(jPanel4, gridBagConstraints);

        jPanel5.setLayout(new GridBagLayout());

        jLabel12.setFont(property.getTitle1Font());
        jLabel12.setText("...");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel5.add(jLabel12, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 12);
        jPanel8.add(jPanel5, gridBagConstraints);

        jPanel7.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel8.add(jPanel7, gridBagConstraints);

        jPanel6.setLayout(new GridBagLayout());

        // jPanel6 holds the head actions: save, delete, find, the three creators, partner change,
        // row editing, group, formula issue, print, the hidden invoice button and the bourani
        // button.
        jButton1.setFont(property.getButtonFont());
        jButton1.setText(Main.resources.getString("butSave"));
        jButton1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("saveWarning"));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel6.add(jButton1, gridBagConstraints);

        jButton3.setFont(property.getButtonFont());
        jButton3.setText(Main.resources.getString("butDelete"));
        jButton3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("voucherDelete"));
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel6.add(jButton3, gridBagConstraints);

        jButton9.setFont(property.getButtonFont());
        jButton9.setText(Main.resources.getString("find"));
        jButton9.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel6.add(jButton9, gridBagConstraints);

        jButton12.setFont(property.getButtonFont());
        jButton12.setText(Main.resources.getString("intake"));
        jButton12.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("newIncomes"));
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel6.add(jButton12, gridBagConstraints);

        jButtonEnd.setFont(property.getButtonFont());
        jButtonEnd.setText(Main.resources.getString("butCancel"));
        jButtonEnd.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("exit2"));
        jButtonEnd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonEndActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel6.add(jButtonEnd, gridBagConstraints);

        jButton14.setFont(property.getButtonFont());
        jButton14.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/sel_user.gif")));
        jButton14.setText(Main.resources.getString("partnerChange"));
        jButton14.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("partnerChange"));
        jButton14.setHorizontalAlignment(SwingConstants.LEFT);
        jButton14.setHorizontalTextPosition(SwingConstants.RIGHT);
        jButton14.setOpaque(false);
        jButton14.setPreferredSize(new Dimension(110, 26));
        jButton14.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel6.add(jButton14, gridBagConstraints);

        jButton15.setFont(property.getButtonFont());
        jButton15.setText(Main.resources.getString("editVoucher"));
        jButton15.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("voucherChange"));
        jButton15.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel6.add(jButton15, gridBagConstraints);

        jButton16.setFont(property.getButtonFont());
        jButton16.setText(Main.resources.getString("issueVoucher"));
        jButton16.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("newOutcomes"));
        jButton16.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel6.add(jButton16, gridBagConstraints);

        jButton17.setFont(property.getButtonFont());
        jButton17.setText(Main.resources.getString("transfer"));
        jButton17.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("newTransfers"));
        jButton17.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel6.add(jButton17, gridBagConstraints);

        jButton18.setFont(property.getButtonFont());
        jButton18.setText(Main.resources.getString("groupAction"));
        jButton18.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel6.add(jButton18, gridBagConstraints);

        jButton19.setFont(property.getButtonFont());
        jButton19.setText(Main.resources.getString("formlulaIssue"));
        jButton19.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("manualIssuing"));
        jButton19.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton19ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel6.add(jButton19, gridBagConstraints);

        jButton2.setFont(property.getButtonFont());
        jButton2.setText(Main.resources.getString("print"));
        jButton2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("voucherPrint"));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel6.add(jButton2, gridBagConstraints);

        jButton4.setFont(property.getButtonFont());
        jButton4.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/star.png")));
        jButton4.setText(Main.resources.getString("transMovesToInvoice"));
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel6.add(jButton4, gridBagConstraints);

        jButton28.setFont(property.getButtonFont());
        jButton28.setText(Main.resources.getString("bourani"));
        jButton28.setToolTipText("");
        jButton28.setAlignmentX(0.5F);
        jButton28.setHorizontalTextPosition(SwingConstants.RIGHT);
        jButton28.setIconTextGap(0);
        jButton28.setPreferredSize(new Dimension(45, 26));
        jButton28.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton28ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel6.add(jButton28, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel8.add(jPanel6, gridBagConstraints);

        // jPanel15 holds the row actions: store change next to the target store combo, then source
        // store change and item change, all working on the chosen row of jTable3.
        jPanel15.setLayout(new GridBagLayout());

        jButton20.setFont(property.getButtonFont());
        jButton20.setText(Main.resources.getString("storeChange"));
        jButton20.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("moveStoreChg"));
        jButton20.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel15.add(jButton20, gridBagConstraints);

        jComboBox2.setFont(property.getInputFont());
        // roomsCBM2 supplies the target store for storeChange and sourceStoreChange.
        jComboBox2.setModel(getRoomsComboModel2());
        roomsCBM2.setCB(jComboBox2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel15.add(jComboBox2, gridBagConstraints);

        jButton21.setFont(property.getButtonFont());
        jButton21.setText(Main.resources.getString("sourceStoreChange"));
        jButton21.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("moveSourceStoreChg"));
        jButton21.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton21ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel15.add(jButton21, gridBagConstraints);

        jButton22.setFont(property.getButtonFont());
        jButton22.setText(Main.resources.getString("itemChange"));
        jButton22.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("storeItemChg"));
        jButton22.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton22ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel15.add(jButton22, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel8.add(jPanel15, gridBagConstraints);

        jScrollPane2.setViewportView(jPanel8);

        jSplitPane1.setRightComponent(jScrollPane2);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel9.add(jSplitPane1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.5;
        add(jPanel9, gridBagConstraints);

        jMenu1.setText(Main.resources.getString("vouchers"));
        jMenuItem1.setText(Main.resources.getString("newIncome"));
        jMenuItem1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("newIncomes"));
        jMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem1);

        jMenuItem3.setText(Main.resources.getString("newIssue"));
        jMenuItem3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("newOutcomes"));
        jMenuItem3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem3);

        jMenuItem6.setText(Main.resources.getString("newTransfer"));
        jMenuItem6.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("newTransfers"));
        jMenuItem6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem6ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem6);

        // Accelerators: Ctrl+Delete deletes the head, Ctrl+S saves it and Escape closes the
        // window; they apply where getMenu's bar is installed.
        jMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, InputEvent.CTRL_MASK));
        jMenuItem2.setText(Main.resources.getString("butDelete"));
        jMenuItem2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("voucherDelete"));
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem2);

        jMenuItem4.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
        jMenuItem4.setText(Main.resources.getString("butSave"));
        jMenuItem4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("saveWarning"));
        jMenuItem4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem4);

        jMenuItem5.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        jMenuItem5.setText(Main.resources.getString("butCancel"));
        jMenuItem5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("exit2"));
        jMenuItem5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem5);

        MainMenu.add(jMenu1);

        jMenu2.setText(Main.resources.getString("functions"));
        jMenuItem7.setText(Main.resources.getString("massStoreChange"));
        jMenuItem7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem7ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem7);

        MainMenu.add(jMenu2);

    }

    private void jToggleButton5ActionPerformed(ActionEvent evt) {                                               
    }                                              

    private void jButton28ActionPerformed(ActionEvent evt) {                                          
         bourani();
    }                                         

    private void jButton27ActionPerformed(ActionEvent evt) {                                          
        frm.increaseTime(jTextField9);
    }                                         

    private void jButton8ActionPerformed(ActionEvent evt) {                                         
        frm.decreaseTime(jTextField9);
    }                                        

    private void jButton26ActionPerformed(ActionEvent evt) {                                          
        timeSet();
    }                                         

    private void jButton25ActionPerformed(ActionEvent evt) {                                          
       lucrativeness();
    }                                         

    private void jButton24ActionPerformed(ActionEvent evt) {                                          
        counted();
    }                                         

    private void jButton13ActionPerformed(ActionEvent evt) {                                          
        total();
    }                                         

    private void jToggleButton12ActionPerformed(ActionEvent evt) {                                                
        // Switching this toggle on clears the other five so only one type filter is active; either
        // way the list and the store combos are reloaded.
        boolean stat = jToggleButton12.isSelected();
        if (stat) {
            jToggleButton7.setSelected(false);
            jToggleButton8.setSelected(false);
            jToggleButton9.setSelected(false);
            jToggleButton10.setSelected(false);
            jToggleButton11.setSelected(false);
        }
        refresh();
        
    }                                               

    private void jToggleButton12ItemStateChanged(ItemEvent evt) {                                                 
    }                                                

    private void jMenuItem7ActionPerformed(ActionEvent evt) {                                           
        massStoreChange();
    }                                          

    private void jToggleButton11ActionPerformed(ActionEvent evt) {                                                
        boolean stat = jToggleButton11.isSelected();
        if (stat) {
            jToggleButton7.setSelected(false);
            jToggleButton8.setSelected(false);
            jToggleButton9.setSelected(false);
            jToggleButton10.setSelected(false);
            jToggleButton12.setSelected(false);
        }
        refresh();
        
    }                                               

    private void jToggleButton11ItemStateChanged(ItemEvent evt) {                                                 
          
    }                                                

    private void jToggleButton10ActionPerformed(ActionEvent evt) {                                                
        boolean stat = jToggleButton10.isSelected();
        if (stat) {
            jToggleButton7.setSelected(false);
            jToggleButton8.setSelected(false);
            jToggleButton9.setSelected(false);
            jToggleButton11.setSelected(false);
            jToggleButton12.setSelected(false);
        }
        refresh();
        
    }                                               

    private void jToggleButton10ItemStateChanged(ItemEvent evt) {                                                 
          
    }                                                

    private void jToggleButton9ActionPerformed(ActionEvent evt) {                                               
        boolean stat = jToggleButton9.isSelected();
        if (stat) {
            jToggleButton7.setSelected(false);
            jToggleButton8.setSelected(false);           
            jToggleButton10.setSelected(false);
            jToggleButton11.setSelected(false);
            jToggleButton12.setSelected(false);
        }
        refresh();
        
    }                                              

    private void jToggleButton9ItemStateChanged(ItemEvent evt) {                                                
    }                                               

    private void jToggleButton8ActionPerformed(ActionEvent evt) {                                               
        boolean stat = jToggleButton8.isSelected();
        if (stat) {
            jToggleButton7.setSelected(false);
            jToggleButton9.setSelected(false);
            jToggleButton10.setSelected(false);
            jToggleButton11.setSelected(false);
            jToggleButton12.setSelected(false);
        }
        refresh();
        
    }                                              

    private void jToggleButton8ItemStateChanged(ItemEvent evt) {                                                
       
    }                                               

    private void jToggleButton7ActionPerformed(ActionEvent evt) {                                               
        boolean stat = jToggleButton7.isSelected();
        if (stat) {
            jToggleButton8.setSelected(false);
            jToggleButton9.setSelected(false);
            jToggleButton10.setSelected(false);
            jToggleButton11.setSelected(false);
            jToggleButton12.setSelected(false);
        }
        refresh();
    }                                              

    private void jToggleButton7ItemStateChanged(ItemEvent evt) {                                                
             
    }                                               

    private void jToggleButton6ItemStateChanged(ItemEvent evt) {                                                
    
    }                                               

    private void jButton23ActionPerformed(ActionEvent evt) {                                          
        frm.increaseDate(jTextField2);
    }                                         

    private void jButton6ActionPerformed(ActionEvent evt) {                                         
        frm.decreaseDate(jTextField2);
    }                                        

    private void jMenuItem6ActionPerformed(ActionEvent evt) {                                           
        newTransfer();
    }                                          

    private void jMenuItem3ActionPerformed(ActionEvent evt) {                                           
        newIssue();
    }                                          

    private void jMenuItem1ActionPerformed(ActionEvent evt) {                                           
        newIntake();
    }                                          

    private void jButton4ActionPerformed(ActionEvent evt) {                                         
        invoiceAction();
    }                                        

    private void jButton2ActionPerformed(ActionEvent evt) {                                         
        printVoucher();
    }                                        

    private void jButton22ActionPerformed(ActionEvent evt) {                                          
        changeItemOfStore();
    }                                         

    private void jButton21ActionPerformed(ActionEvent evt) {                                          
        sourceStoreChange();
    }                                         

    private void jButton20ActionPerformed(ActionEvent evt) {                                          
        storeChange();
    }                                         

    private void jButton19ActionPerformed(ActionEvent evt) {                                          
        formulaIssue();
    }                                         

    private void jButton18ActionPerformed(ActionEvent evt) {                                          
        groupMoves();
    }                                         

    private void jButton17ActionPerformed(ActionEvent evt) {                                          
        newTransfer();
    }                                         

    private void jButton16ActionPerformed(ActionEvent evt) {                                          
        newIssue();
    }                                         

    private void jButton15ActionPerformed(ActionEvent evt) {                                          
        selectItems();
    }                                         

    private void jButtonEndActionPerformed(ActionEvent evt) {                                           
        closeThis();
    }                                          

    private void jButton14ActionPerformed(ActionEvent evt) {                                          
        suppilerChange();
    }                                         

    private void jButton12ActionPerformed(ActionEvent evt) {                                          
        newIntake();
    }                                         

    private void jButton11ActionPerformed(ActionEvent evt) {                                          
        // The calendar sets the date without a key press, so the change flag is set here by hand.
        frm.setDate(jTextField2);// sets the date from calendar
        dataChanged = true; 
    }                                         

    private void jButton9ActionPerformed(ActionEvent evt) {                                         
        getFilteredResultSet();
    }                                        

    private void jButton7ActionPerformed(ActionEvent evt) {                                         
        refresh();
    }                                        

    private void jMenuItem5ActionPerformed(ActionEvent evt) {                                           
        closeThis();
    }                                          

    private void jMenuItem4ActionPerformed(ActionEvent evt) {                                           
        // Menu save and jButton1 both write the form into the current head and reload the list.
        saveEditedData();
    }                                          

    private void jMenuItem2ActionPerformed(ActionEvent evt) {                                           
        deleteSelectedVoucher();
    }                                          

    private void jButton3ActionPerformed(ActionEvent evt) {                                         
        deleteSelectedVoucher();
    }                                        

    private void jButton1ActionPerformed(ActionEvent evt) {                                         
        saveEditedData();
    }                                        


    public static void main(String args[]) {
        // Uses the constructor that only runs initComponents.
        new StoreMoves (new javax.swing.JFrame(),true).show();
    }
    
    


    private JMenuBar MainMenu;
    private JButton jButton1;
    private JButton jButton11;
    public JButton jButton12;
    private JButton jButton13;
    private JButton jButton14;
    public JButton jButton15;
    public JButton jButton16;
    public JButton jButton17;
    public JButton jButton18;
    public JButton jButton19;
    private JButton jButton2;
    public JButton jButton20;
    public JButton jButton21;
    public JButton jButton22;
    private JButton jButton23;
    private JButton jButton24;
    private JButton jButton25;
    private JButton jButton26;
    private JButton jButton27;
    private JButton jButton28;
    public JButton jButton3;
    public JButton jButton4;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    public JButton jButtonEnd;
    public JComboBox jComboBox1;
    public JComboBox jComboBox2;
    public JLabel jLabel1;
    private JLabel jLabel12;
    private JLabel jLabel20;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JMenu jMenu1;
    private JMenu jMenu2;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    private JMenuItem jMenuItem6;
    private JMenuItem jMenuItem7;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    public JPanel jPanel15;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    public JPanel jPanel6;
    public JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    public JScrollPane jScrollPane5;
    private JSplitPane jSplitPane1;
    private JSplitPane jSplitPane2;
    public JTable jTable1;
    public JTable jTable3;
    public JTextArea jTextArea1;
    private JTextField jTextField1;
    public JTextField jTextField17;
    private JTextField jTextField2;
    private JTextField jTextField9;
    public JToggleButton jToggleButton10;
    public JToggleButton jToggleButton11;
    public JToggleButton jToggleButton12;
    private JToggleButton jToggleButton5;
    public JToggleButton jToggleButton6;
    public JToggleButton jToggleButton7;
    public JToggleButton jToggleButton8;
    public JToggleButton jToggleButton9;
}
