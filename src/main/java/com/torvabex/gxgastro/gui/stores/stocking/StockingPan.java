/*
 * Builds a Swing panel that lists stock cards in a table and lets the user narrow the list by
 * search text, a filter panel and an activity toggle. It can also pass the chosen card or filter
 * to the StoreItems instance reachable through sm.si. The table model sst is created inside
 * initComponents through getTableModel and refilled by getFilteredResultSet. That method is the
 * only one here that runs the count query, builds the stocking query and stores the SQL condition
 * later returned by getFilter. Toolbar buttons and the search field's key listener end either in
 * that reload or in the transfer methods, which copy state to sm.si, trigger its own reload and
 * then call sm.close().
 */
package com.torvabex.gxgastro.gui.stores.stocking;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.CheckBoxCellEditor;
import com.torvabex.gxgastro.gui.overriden.CheckBoxRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.MyRowEditor;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.stores.FilterPanel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Cursor;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

public class StockingPan extends javax.swing.JPanel {
    /**
     * Holds column titles and messages, taken from the StoreItems instance in the constructor;
     * getTableModel reads it during initComponents, so it must be set before that call.
     */
    public java.util.ResourceBundle res = null;
    
    public AppProperties property = new AppProperties();
    
    // interfaces and models
    public MainFrame frm = null;
    /**
     * Shared with the StoreItems instance; getTableModel and every reload build and run their
     * queries through it.
     */
    public SqlService sql = null;
    /**
     * Table model for jTable1, created by getTableModel and refilled in place by
     * getFilteredResultSet; it is null until initComponents has run.
     */
    public StockingModel sst = null;
    
    // selection model
    protected ListSelectionModel rowSM;

    private boolean dataChanged = false;
    
    /**
     * Row index last read from jTable1 by getConcreteCard or balancies, or -1 when nothing was
     * selected; it is a view index passed directly to sst.getRecord.
     */
    public int selected = -1;

    public Vector data = null;
    
    /**
     * Its sfp.data supplies the face vector for every reload, its si field receives every
     * transfer, and its close() is called after a transfer.
     */
    public StockingMain sm = null;
    
    /**
     * Maximum number of rows a normal load requests; the 200 here is replaced in the constructor
     * by the configured value, and all() raises it only for one reload.
     */
    public int rows = 200;
    
    /**
     * Created lazily by find(); while it exists and is visible, its filterAction(false) supplies
     * the second filter for each reload.
     */
    public FilterPanel fp = null;
    
    /**
     * Last stocking query built by getFilteredResultSet.
     */
    String query = "";
    /**
     * SQL condition for the last completed reload's text and panel filters; getFilter returns it,
     * and it stays the empty string until the first full reload.
     */
    String condition = "";
    
    /**
     * Prefix written before a card's first column value when getConcreteCard and balancies fill
     * the StoreItems search field, e.g. "###" followed by that value.
     */
    public static String SEP = "###";
    
    /** Creates new form StockingPan */
    public StockingPan(StoreItems si, StockingMain sm) {
        // Resources, frame, SQL service and sm are stored before initComponents, because
        // initComponents calls getTableModel, which needs res, sql and sm and builds sst; only
        // then can sst.activateTable(jTable1) run.
        boolean test = false;
        
        this.res = si.resources;
        this.frm = si.frm;
        this.sql = si.sql;
        
        this.sm = sm;
        Configurator c = new Configurator();
        // Row limit comes from the configuration entry LINES_STOCKING, replacing the field's
        // initial 200.
        this.rows = c.getIntPar(c.LINES_STOCKING);
        
        initComponents();

        // initComponents leaves jToggleButton5 selected; copying the state of si's toggle makes
        // the search mode match the StoreItems instance.
        jToggleButton5.setSelected(si.jToggleButton5.isSelected());

        if (test) System.out.println("Stocking panel is started...");

        sst.activateTable(jTable1);

        // key actions
        jTextField17.addKeyListener(new java.awt.event.KeyListener() {
            public void keyTyped(java.awt.event.KeyEvent e) {
            }
            public void keyPressed(java.awt.event.KeyEvent e) {
            }
            // With jToggleButton5 unselected every released key reloads the list; with it selected
            // only key code 10, Enter, does. Typing "abc" with the toggle off runs three reloads,
            // with it on none until Enter is released.
            public void keyReleased(java.awt.event.KeyEvent e) {
                if (!jToggleButton5.isSelected())
                    getFilteredResultSet();
                else if (10 == e.getKeyCode()) getFilteredResultSet();
            }
        });
    }
    
    public TableModel getTableModel() {
        boolean test = false;
        
        // Clearing sst first means a throw while building headers or query leaves sst null. Of the
        // ten headers below, only the real column gets MyRowEditor with "0.00" and the delete
        // column a check-box editor, both bound to jTable1, which must therefore already exist.
        sst = null;

        // representation models of cols
        ColHeader[] ch = { new ColHeader(res.getString("nameItems")+"Pan-", null, 270, new CenteredStringRenderer(), null, false, null, 13) ,
        new ColHeader(res.getString("unit"), null, 120, new CenteredStringRenderer(), null, false, null, 6) ,
        new ColHeader(res.getString("EAN"), null, 140, new CenteredStringRenderer(), null, false, null, 7) ,
        new ColHeader(res.getString("evidBalance"), null, 125, new NumberRenderer(), null, false, null, 25) ,
        new ColHeader(res.getString("change"), null, 125, new NumberRenderer(), null, false, null, 1) ,
        new ColHeader(res.getString("real"), null, 125, new NumberRenderer(), new MyRowEditor(jTable1, "0.00"), true, null, 22) ,
        new ColHeader(res.getString("desc2"), null, 225, new CenteredStringRenderer(), null, true, null, 23) ,
        new ColHeader(res.getString("butDelete"), null, 25, new CheckBoxRenderer() , new CheckBoxCellEditor(new JCheckBox(), jTable1) , true, null, 1) ,
        new ColHeader(res.getString("type"), null, 140, new CenteredStringRenderer(), null, false, null, 29) ,
        new ColHeader(res.getString("type")+".", null, 140, new CenteredStringRenderer(), null, false, null, 30) 
        };
        
        if (sm.sfp != null) {
            Vector stockingData = sm.sfp.data;
            if (test) System.out.println("Data are..."+stockingData);
        }
        
        // use a filtered resultset to JTable
        String filter = "";
        String filter2 = "";
        long rowsLong = this.rows;
        
        // The first load passes a face of seven Integer -1 entries and empty filters, whereas
        // every later reload passes sm.sfp.data as the face.
        Vector face = new Vector();
        face.add(new Integer(-1));
        face.add(new Integer(-1));
        face.add(new Integer(-1));
        face.add(new Integer(-1));
        face.add(new Integer(-1));
        face.add(new Integer(-1));
        face.add(new Integer(-1));
        
        String query = sql.getAllStockingsForStockingTable3(face, filter, filter2, SqlService.local, rowsLong, false);
        
        // The model receives the query text together with the headers, not a result set.
        sst = new StockingModel(sql, query , ch, SqlService.utf, null);

        return sst;
    }

    public void getFilteredResultSet() {
        // Uses the current search text and sm.sfp.data as face; sm.sfp must be non-null, since it
        // is dereferenced without a check.
        String filter = this.jTextField17.getText();
                
        getFilteredResultSet(sm.sfp.data, filter);
    }
    
    // get resultSet..
    public void getFilteredResultSet(Vector face, String filter) {
        // Runs the full reload: derive filter2, stop early on missing data, set the truncation
        // label, then rebuild query and condition and refill sst. condition changes only on a full
        // run, so after an early return getFilter still returns the previous value.
        boolean test = false;

        String filter2 = "";
        // filter2 stays empty unless fp exists and is visible, so a hidden filter panel has no
        // effect on the list.
        if (fp != null && fp.isVisible()) filter2 = fp.filterAction(false);
        if (test) System.out.println("... filter string ann is ..."+filter2);

        // The wait cursor is set before the early returns below, and the default cursor is set
        // again before each return and at the end of a full load.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        // Each early return leaves sst, query, condition and jLabel2 as they were, since those are
        // only touched further down.
        if (sm.sfp.data == null) { setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); return; }
        // When getBit reports bit 1 of element 2 of sm.sfp.data as set, the table keeps its
        // previous rows.
        if (SqlService.fg.getBit(sm.sfp.data.get(2), 1)) { setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); return; } // archive exists
        
        if (test) System.out.println("Getting of resultset ... for data"+face);
        
        if (face == null) { setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); return; }

        // normal process
        long rowsLong = this.rows;
        // Hidden before counting so that the label shows only when the current load is truncated.
        jLabel2.setVisible(false);
        
        // get rowcount first
        String gueryC = sql.getCountItemsOfStoreStr();
        // The count query runs before the main query; its first element is converted through its
        // string form to a BigDecimal, and a null result leaves the label hidden.
        Vector count = sql.resultSetToVector(sql.exeQuery(gueryC));
        if (count != null) {
            BigDecimal c = new BigDecimal(""+count.get(0));
            // The label appears only for an unfiltered load whose total exceeds the limit: 350
            // items with rows 200 shows firstX with ### replaced by 200. With any search text or
            // panel filter it stays hidden even if rows are cut.
            if (filter.length() ==0 && filter2.length()==0 &&
            c.longValue() > rowsLong) {
                // show that only the first rows are listed
                String lab = res.getString("firstX");
                // replaceAll treats "###" as a regular expression, but it has no special
                // characters, so it matches literally and every occurrence is replaced.
                lab = lab.replaceAll("###", ""+rowsLong);
                jLabel2.setText(lab);
                jLabel2.setVisible(true);
            }
        }
    
        // modify filter2 -- activity is absent
        filter2 = sql.modifyItemFilter(filter2, !jToggleButton7.isSelected());
        
        // now the query
        query = sql.getAllStockingsForStockingTable3(face, filter, filter2, SqlService.local, rowsLong, false);
        
        // filter2 has already passed through modifyItemFilter, with true when jToggleButton7 is
        // not selected, before both query and condition are built, so the list and getFilter use
        // the same filters.
        condition = sql.getFilteredItemsOfStoreListCondition(filter, filter2);

        // The model reads the new query with the same face; fireTableDataChanged then makes
        // jTable1 redraw all rows and clear its selection.
        sst.readDataFromResultSet(query, face);
        sst.fireTableDataChanged();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    // get all cards
    public void all() {
        // Loads with a temporary limit of 50000 rows and restores the configured limit afterwards
        // from the local rows. If getFilteredResultSet throws, the restore is skipped and the
        // field keeps 50000.
        boolean test = false;
        
        int rows = this.rows;
        this.rows = 50000;
        
        if (test) System.out.println(".... all are selected..");
        
        getFilteredResultSet();
        this.rows = rows;
    }
    
    // filter frame is activated
    public void find() {
        // The first call constructs fp with this panel as its last argument; later calls only call
        // action() on the existing fp.
        if (fp != null) {
            fp.action();
        } else {
            fp = new FilterPanel(sm.si.par, frm, res, sql, this);
        }
    }
    
    // take filter from storeitems and transfer here
    public void getFilterFromSI() {
        // jTextField17
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        // Copies the search text from sm.si. When sm.si's filter panel is visible, it makes sure
        // this panel's fp exists and copies its settings, then reloads. The settings must be
        // copied before getFilteredResultSet, which reads fp through filterAction.
        boolean test = false;
        
        if (test) System.out.println("Filter transfer is started ....");
        this.jTextField17.setText(sm.si.jTextField17.getText());
        
        if (sm.si.fp != null && sm.si.fp.isVisible()) {
            find(); // activate current panel
            this.fp.setSettings(sm.si.fp.getSettings());
        }
        
        getFilteredResultSet();
        
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    
    // set this filter to SI
    public void setFilterOnSI() {
        // jTextField17
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        // Copies the search text, and the filter settings when this fp is visible, to sm.si, runs
        // sm.si's own reload and then closes sm, so nothing in this panel is refreshed.
        boolean test = false;
        
        if (test) System.out.println("Filter transfer is started ....");
        sm.si.jTextField17.setText(this.jTextField17.getText());
        
        if (this.fp != null && this.fp.isVisible()) {
            sm.si.find(); // activate current panel
            // sm.si.fp.d is made visible before the settings are applied and the reload runs. It
            // is hidden again afterwards only if sm.si.fp then reports itself visible.
            sm.si.fp.d.setVisible(true);
            sm.si.fp.setSettings(fp.getSettings());
        }
        
        sm.si.getFilteredResultSet(); // perform own query
        
        if (sm.si.fp != null && sm.si.fp.isVisible()) sm.si.fp.d.setVisible(false);
        
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        
        // close this main as well
        sm.close();
    }
    
    // transfer the selected card to store items
    public void getConcreteCard() {
        // Writes SEP and the selected record's first value into sm.si's search field, reloads it,
        // selects its first row and closes sm; a first value "A12" gives search text "###A12".
        // With no selection an info dialog is shown and nothing else changes.
        boolean test = false;

        selected = this.jTable1.getSelectedRow();
        
        if (selected < 0) { // no selection is made ...
            frm.showInfoDialog(this, res.getString("noSelectRow"));
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
        }
        
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        // selected is a jTable1 view index, used directly as the model row in getRecord.
        Vector v = sst.getRecord(selected);
        
        if (test) System.out.println("Getting of concrete card is started ....."+v);
        
        sm.si.jTextField17.setText(SEP+v.get(0));
        sm.si.getFilteredResultSet(); // perform own query
        sm.si.selectFirst(); // select first row
        
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        
        // close this main as well
        sm.close();
    }
    
    // balancies running
    public void balancies() {
        // The selection is checked here too, because the code after getConcreteCard reads
        // sst.getRecord(this.selected) and must not run with -1. getConcreteCard sets selected
        // from the same selection, so both transfers use one record, and runningBalancies runs
        // last.
        this.selected = this.jTable1.getSelectedRow();
        
        if (this.selected < 0) { // no selection is made ...
            frm.showInfoDialog(this, res.getString("noSelectRow"));
            return;
        }
        
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        // transfer the selected card first
        getConcreteCard();

        // getConcreteCard ends by restoring the default cursor, so the wait cursor is set again
        // for the remaining steps.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        
        // take current
        Vector v = sst.getRecord(this.selected);
        
        sm.si.jTextField17.setText(SEP+v.get(0));
        sm.si.getFilteredResultSet(); // perform own query
        sm.si.selectFirst(); // select first row
        
        sm.si.runningBalancies();
        
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    
    // we need a filter to modify query
    public String getFilter() {
        // Returns the SQL condition stored by the last completed reload, or the empty string if
        // none has completed.
        return condition;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // Components are created first because getTableModel, called below, binds its cell editors
        // to jTable1.
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jButton7 = new javax.swing.JButton();
        jTextField17 = new javax.swing.JTextField();
        jButton8 = new javax.swing.JButton();
        jToggleButton5 = new javax.swing.JToggleButton();
        jButton9 = new javax.swing.JButton();
        jButton13 = new javax.swing.JButton();
        jButton10 = new javax.swing.JButton();
        jButton11 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jToggleButton7 = new javax.swing.JToggleButton();

        // Two grid rows: the jPanel1 toolbar at gridy 0 and the scrolling table at gridy 1, which
        // takes the extra space through its weights of 1.0.
        setLayout(new java.awt.GridBagLayout());

        jScrollPane1.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jScrollPane1.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingGrid"));
        // This call creates sst; the constructor relies on it before calling activateTable.
        jTable1.setModel(getTableModel());
        jTable1.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingGrid"));
        jScrollPane1.setViewportView(jTable1);

        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints1);

        // Toolbar cells by gridx: toggles 1 and 2, search field 3, find 4, title 6, truncation
        // label 8, balances 10, card transfer 12, filter to and from sm.si 13 and 14, all 15,
        // refresh 16. The gaps only affect ordering.
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(property.getTitle1Font()); // NOI18N
        jLabel1.setText(com.torvabex.gxgastro.Main.resources.getString("stockCards"));
        jLabel1.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingGrid"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 6;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.weightx = 1.0;
        jPanel1.add(jLabel1, gridBagConstraints1);

        jButton7.setFont(property.getTitle2Font()); // NOI18N
        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
        jButton7.setText(com.torvabex.gxgastro.Main.resources.getString("refresh"));
        jButton7.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
        jButton7.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton7.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton7.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 16;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel1.add(jButton7, gridBagConstraints1);

        jTextField17.setFont(property.getInputFont()); // NOI18N
        jTextField17.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchField"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        gridBagConstraints1.insets = new java.awt.Insets(3, 3, 3, 3);
        jPanel1.add(jTextField17, gridBagConstraints1);

        jButton8.setFont(property.getTitle2Font()); // NOI18N
        jButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/box.png")));
        jButton8.setText(com.torvabex.gxgastro.Main.resources.getString("all"));
        jButton8.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingAll"));
        jButton8.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton8.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton8.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 15;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel1.add(jButton8, gridBagConstraints1);

        jToggleButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/fast.png")));
        // Starts selected, so only Enter reloads until the constructor copies the state from si.
        jToggleButton5.setSelected(true);
        jToggleButton5.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchMode"));
        jToggleButton5.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jToggleButton5.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/slow.png")));
        jToggleButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton5ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        jPanel1.add(jToggleButton5, gridBagConstraints1);

        jButton9.setFont(property.getTitle2Font()); // NOI18N
        jButton9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/up.gif")));
        jButton9.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("getFilter"));
        jButton9.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton9.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton9.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 14;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel1.add(jButton9, gridBagConstraints1);

        jButton13.setFont(property.getTitle2Font()); // NOI18N
        jButton13.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
        jButton13.setText(com.torvabex.gxgastro.Main.resources.getString("find"));
        jButton13.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("filters"));
        jButton13.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton13.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton13.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel1.add(jButton13, gridBagConstraints1);

        jButton10.setFont(property.getTitle2Font()); // NOI18N
        jButton10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/down.gif")));
        jButton10.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("transferFilter"));
        jButton10.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton10.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton10.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 13;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel1.add(jButton10, gridBagConstraints1);

        jButton11.setFont(property.getTitle2Font()); // NOI18N
        jButton11.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/recycle.png")));
        jButton11.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockToCard"));
        jButton11.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton11.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton11.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 12;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel1.add(jButton11, gridBagConstraints1);

        jButton12.setFont(property.getTitle2Font()); // NOI18N
        jButton12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
        jButton12.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockBalancies"));
        jButton12.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton12.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton12.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 10;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel1.add(jButton12, gridBagConstraints1);

        jLabel2.setFont(property.getTitle1Font()); // NOI18N
        // Only the raw firstX text is set here; getFilteredResultSet replaces ### with the row
        // limit and controls visibility.
        jLabel2.setText(com.torvabex.gxgastro.Main.resources.getString("firstX"));
        jLabel2.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingGrid"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 8;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.weightx = 1.0;
        jPanel1.add(jLabel2, gridBagConstraints1);

        jToggleButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/box2.png")));
        jToggleButton7.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("inactive2"));
        jToggleButton7.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jToggleButton7.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/box.png")));
        jToggleButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton7ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        jPanel1.add(jToggleButton7, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        add(jPanel1, gridBagConstraints1);

    }//GEN-END:initComponents

  /**
   * Reloads at once so the changed toggle state reaches modifyItemFilter.
   */
  private void jToggleButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton7ActionPerformed
      getFilteredResultSet();
  }//GEN-LAST:event_jToggleButton7ActionPerformed

  private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
      balancies();
  }//GEN-LAST:event_jButton12ActionPerformed

  private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
      getConcreteCard();
  }//GEN-LAST:event_jButton11ActionPerformed

  private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
      // transfer current filter to store  Items
      setFilterOnSI();
  }//GEN-LAST:event_jButton10ActionPerformed

  private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
      find();
  }//GEN-LAST:event_jButton13ActionPerformed

  private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
      getFilterFromSI();
  }//GEN-LAST:event_jButton9ActionPerformed

  /**
   * Empty handler; the mode is read only when a key is released in jTextField17.
   */
  private void jToggleButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton5ActionPerformed
  }//GEN-LAST:event_jToggleButton5ActionPerformed

  private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
      all();
  }//GEN-LAST:event_jButton8ActionPerformed

  private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
      // Reloads with the current search text, panel filter and activity toggle, keeping the
      // configured row limit.
      getFilteredResultSet();
  }//GEN-LAST:event_jButton7ActionPerformed

    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    protected javax.swing.JLabel jLabel1;
    protected javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JTable jTable1;
    public javax.swing.JTextField jTextField17;
    public javax.swing.JToggleButton jToggleButton5;
    private javax.swing.JToggleButton jToggleButton7;
    // End of variables declaration//GEN-END:variables

}
