/*
 * Shows the stocking table of store items inside the stocking window and lets the user filter,
 * reload and jump from a row to the item's card in the owning StoreItems view. The constructor
 * copies resources, frame and SqlService from StoreItems, builds the capacity combo box and reads
 * the row limit; then initComponents builds the table, whose model comes from getTableModel. Every
 * reload goes through getFilteredResultSet. It combines the search text, the visible filter panel
 * and the inactive-items toggle into a query capped at rows, and the model rereads it. The card,
 * balance and filter-transfer actions write into swm.si, reload it and then close swm, so swm and
 * swm.si must be set before any of them runs.
 */
package com.torvabex.gxgastro.gui.stores.stocking;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.CheckBoxCellEditor;
import com.torvabex.gxgastro.gui.overriden.CheckBoxRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.MyRowEditor;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.stores.CapacityComboBoxModel;
import com.torvabex.gxgastro.gui.stores.FilterPanel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Cursor;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

/** panel pro inventuru - prehled a uprava stavu skladu */
public class StockingWPan extends JPanel {

    /** resource bundle */
    public ResourceBundle res = null;
    /** vlastnosti - fonty */
    public AppProperties property = new AppProperties();
    /** hlavní okno */
    public MainFrame frm = null;
    /** spojeni s databazi */
    public SqlService sql = null;
    /** model pro stocking table */
    public StockingWModel sst = null;
    /** model vyberu radek tabulky */
    protected ListSelectionModel rowSM;
    /** flag: data v grid byly zmenene */
    private boolean dataChanged = false;
    /** index vybrane radky v tabulce */
    public int selected = -1;
    /** data ulozena */
    public Vector data = null;
    /** hlavní okno stocking */
    public StockingWMain swm = null;
    /** maximalni pocet radku v tabulce */
    public int rows = 200;
    /** filter panel na vyhledani */
    public FilterPanel fp = null;
    /** filter query */
    String query = "";
    /** filter string */
    String condition = "";
    /** oddelovac pro hledani kodu */
    public static String SEP = "###";
    /** combo box pro cells in table - packs */
    public JComboBox cb;
    /** model pro capacity */
    public ResultSetComboBoxModel capCBM = null;

    /**
     * Builds the panel from the StoreItems view it belongs to. The order of steps matters: res,
     * sql and swm must be set before getCapacityComboModel and initComponents use them. rows must
     * be read before initComponents, because initComponents calls getTableModel, which uses rows,
     * cb and swm. sst is only non-null after initComponents, so activateTable must come after it.
     */
    public StockingWPan(StoreItems si, StockingWMain swm) {

        // Debug switch; with false every diagnostic print in this constructor is skipped.
        boolean test = false;

        this.res = si.resources;
        this.frm = si.frm;
        this.sql = si.sql;

        this.swm = swm;

        // This combo box becomes the cell editor of the packs column in getTableModel, so it must
        // exist before initComponents runs.
        cb = new JComboBox(); //combo box pro packs
        // getCapacityComboModel also stores the new model in capCBM. The next line relies on that
        // field being set, and the model gets a back reference to its combo box.
        cb.setModel(getCapacityComboModel());
        this.capCBM.setCB(cb);

        // pocet radku z konfigurace
        Configurator c = new Configurator();
        // Overrides the default of 200 with the configured limit. Every query built later in this
        // class uses this limit, except the temporary one in all().
        rows = c.getIntPar(c.LINES_STOCKING);

        // Creates every Swing field and the table model; none of the widget fields may be touched
        // before this call.
        initComponents();

        // rezim hledani 
        jToggleButton5.setSelected(si.jToggleButton5.isSelected());

        if (test) {
            System.out.println("Stocking panel is started...");
        }

        // Hands the table to the model so the model can work on it; sst was created inside
        // initComponents.
        this.sst.activateTable(jTable1);

        // Reloads the table from the search field on key release. Each reload runs a count query
        // and the full item query.
        jTextField17.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
            }

            @Override
            public void keyReleased(KeyEvent e) {
                // With the mode toggle unselected, every released key reloads. With it selected,
                // only Enter does, so typing a word like "milk" runs one reload instead of four.
                if (!jToggleButton5.isSelected()) {
                    getFilteredResultSet();
                } else {
                    if (KeyEvent.VK_ENTER == e.getKeyCode()) {
                        getFilteredResultSet();
                    }
                }
            }
        });


    }

    /** pridani modelu pro capacity jako combo box */
    public ComboBoxModel getCapacityComboModel() {
        // Each call creates a fresh model and replaces capCBM. Callers that kept the old model no
        // longer see the field's value.
        this.capCBM = new CapacityComboBoxModel(this.sql);
        return capCBM;
    }

    /** vytvoreni modelu tabulky */
    public TableModel getTableModel() {


        // Debug switch for the data print below.
        boolean test = false;

        // Drops the previous model reference before the new one is built.
        sst = null;

        // Both filters are empty, so the first load is unfiltered apart from the row limit.
        String filter = "";
        String filter2 = "";

        // Local query shadows the field of the same name; the field is not changed here.
        String query = "";

        /** fields  */
        ColHeader[] ch = new ColHeader[]{
            new ColHeader(this.res.getString("nameItems") + "Pan-Weight", null, 250, new CenteredStringRenderer(), null, false, null, 13),
            new ColHeader(this.res.getString("unit"), null, 100, new CenteredStringRenderer(), null, false, null, 6),
            new ColHeader(this.res.getString("EAN"), null, 20, new CenteredStringRenderer(), null, false, null, 7),
            new ColHeader(this.res.getString("evidBalance"), null, 100, new NumberRenderer(), null, false, null, 25),
            new ColHeader(this.res.getString("change"), null, 100, new NumberRenderer(), null, false, null, 1),
            new ColHeader(this.res.getString("real"), null, 100, new NumberRenderer(), new MyRowEditor(jTable1, "0.00"), true, null, 22),
            new ColHeader(this.res.getString("desc2"), null, 150, new CenteredStringRenderer(), null, true, null, 23),
            new ColHeader(this.res.getString("butDelete"), null, 50, new CheckBoxRenderer(), new CheckBoxCellEditor(new JCheckBox(), jTable1), true, null, 1),
            new ColHeader(this.res.getString("type"), null, 50, new CenteredStringRenderer(), null, false, null, 29),
            new ColHeader(this.res.getString("type") + ".", null, 50, new CenteredStringRenderer(), null, false, null, 30),
            new ColHeader(this.res.getString("packs"), null, 100, new CenteredStringRenderer(), new DefaultCellEditor(this.cb), true, null, 31),
            new ColHeader(this.res.getString("weight") + "[g]", null, 100, new NumberRenderer(), new MyRowEditor(this.jTable1, "0.00"), true, null, 32),
            new ColHeader(this.res.getString("capacity[l]"), null, 100, new CenteredStringRenderer(), null, false, null, 33),
            new ColHeader("moje capacity[l]", null, 5, new CenteredStringRenderer(), null, false, null, 34)
        };

        // swm.sfp may still be null while the window is being built, so it is checked before its
        // data is read.
        if (swm.sfp != null) {
            Vector stockingData = swm.sfp.data;

            if (test) {
                System.out.println("Data are..." + stockingData);
            }

        }

        /** number of rows */
        long rowsLong = rows;

        /** default face values */
        Vector face = new Vector();
        // The face vector holds seven entries, each -1, and is passed to the query builder for the
        // first load. Later reloads pass swm.sfp.data instead.
        face.add(new Integer(-1));
        face.add(new Integer(-1));
        face.add(new Integer(-1));
        face.add(new Integer(-1));
        face.add(new Integer(-1));
        face.add(new Integer(-1));
        face.add(new Integer(-1));

        // Builds the initial stocking query with empty filters, the local flag and the row limit,
        // for example at most 200 rows.
        query = this.sql.getAllStockingsForStockingTableW(face, filter, filter2, SqlService.local, rowsLong, false);

        // The model gets the query, the fourteen column headers, the utf flag and this panel as
        // its owner. The editable columns are those whose header carries true.
        sst = new StockingWModel(this.sql, query, ch, SqlService.utf, null, this);

        return sst;
    }

    /** nacteni dat podle textu ve vyhledavacim poli
     */
    public void getFilteredResultSet() {

        //get words
        String filter = jTextField17.getText();

        // Uses the stocking header data of the window as the face vector. This dereferences
        // swm.sfp, so it requires swm.sfp to be non-null.
        this.getFilteredResultSet(swm.sfp.data, filter);

    }

    /** nacteni filtru **/
    public void getFilteredResultSet(Vector face, String filter) {

        // Debug switch for the prints in this method.
        boolean test = false;

        String filter2 = "";

         /* filter panel added */
        if (fp != null && fp.isVisible()) {
            // The filter panel adds a condition only while it exists and is visible; a hidden
            // panel leaves filter2 empty.
            filter2 = fp.filterAction(false);
        }

        if (test) {
            System.out.println("... filter string ann is ..." + filter2);
        }

        // Wait cursor for the whole reload. Every early return below restores the default cursor,
        // so none of them leaves the wait cursor behind.
        setCursor(
                Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Without stocking header data there is nothing to load, and the table keeps its current
        // rows.
        if (swm.sfp.data == null) {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
        }
        // Reads bit 1 of the third element of the header data. When it is set the method stops,
        // and the table is neither reloaded nor its filter condition updated.
        boolean archiveExists = SqlService.fg.getBit(swm.sfp.data.get(2), 1);

        /* if the record is archived - not action is applied here */
        if (archiveExists) {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
        }

        if (test) {
            System.out.println("Getting of resultset ... for data" + face);
        }

        // A null face parameter also stops the reload, after the header checks above have already
        // run.
        if (face == null) {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
        }

        /** number of rows */
        long rowsLong = rows;

        // The limit label is hidden first and shown again only when the check below finds the
        // result truncated.
        jLabel2.setVisible(false);

        // Counts all items of the store, independent of any filter, to decide whether the limit
        // cuts the list.
        String gueryC = this.sql.getCountItemsOfStoreStr();
        // The first element of the result is taken as the count; a null result skips the label
        // logic entirely.
        Vector count = this.sql.resultSetToVector(this.sql.exeQuery(gueryC));

        if (count != null) {

            /* result */
            BigDecimal c = new BigDecimal("" + count.get(0));

            // The label is shown only with no search text, no panel filter and more items than the
            // limit. For example, with rows 200 and a count of 350 the label appears with "###"
            // replaced by 200. With search text it stays hidden even if the result is cut.
            if (filter.length() == 0) {
                if (filter2.length() == 0) {
                    if (c.longValue() > rowsLong) {

                        // The first "###" in the localized text marks where the limit goes;
                        // replaceAll treats it as a literal because it has no regex characters.
                        String lab = (res.getString("firstX")).replaceAll("###", "" + rowsLong);

                        jLabel2.setText(lab);
                        jLabel2.setVisible(true);
                    }
                }
            }
        }

        // preparing condition for inactive items
        filter2 = this.sql.modifyItemFilter(filter2, (!jToggleButton7.isSelected()));

        // getting the first rows
        query = this.sql.getAllStockingsForStockingTableW(face, filter, filter2, SqlService.local, rowsLong, false);

        /** nastaveni filteru */
        condition = this.sql.getFilteredItemsOfStoreListCondition(filter, filter2);

        // Reloads the model's rows from the built query. The face vector is passed along with it.
        sst.readDataFromResultSet(query, face);

        // notify table about new data
        sst.fireTableDataChanged();

        // Restores the cursor only after the table has been notified, so the wait cursor covers
        // the repaint trigger.
        setCursor(
                Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /** vsechny */
    public void all() {

        // Debug switch for the print below.
        boolean test = false;

        // Keeps the configured limit in a local that shadows the field, so it can be put back
        // after the reload.
        int rows = this.rows;

        // Raises the limit so one reload fetches up to 50000 rows. With this limit the "first X"
        // label appears only if the store holds more than 50000 items.
        this.rows = 50000;

        if (test) {
            System.out.println(".... all are selected..");
        }

        // Reloads with the raised limit, then restores the configured limit so later typing and
        // refreshes use it again.
        this.getFilteredResultSet();
        this.rows = rows;
    }

    /** 
     * hledani
     */
    public void find() {
    }

    /** nacteni filtru ze StoreItems */
    public void getFilterFromSI() {
        // Pulls the search text and filter panel settings from StoreItems into this panel, then
        // reloads here.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Debug switch for the print below.
        boolean test = false;

        if (test) {
            System.out.println("Filter transfer is started ....");
        }

        // Copies the StoreItems search text, including any "###" code prefix, into this panel's
        // search field.
        this.jTextField17.setText(this.swm.si.jTextField17.getText());

        // Settings are copied only when the StoreItems filter panel is visible and this panel
        // already has a filter panel of its own.
        if (this.swm.si.fp != null && this.swm.si.fp.isVisible()) {
            this.find();
            if (this.fp != null) {
                this.fp.setSettings(this.swm.si.fp.getSettings());
            }
        }

        // Reloads with the copied text; the filter panel adds its condition only if it is visible
        // here.
        this.getFilteredResultSet();

        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /** ulozeni filter do SI */
    public void setFilterOnSI() {
        // Pushes this panel's search text and filter settings back to StoreItems, reloads there
        // and closes the stocking window.
        setCursor(
                Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Debug switch for the print below.
        boolean test = false;

        if (test) {
            System.out.println("Filter transfer is started ....");
        }

        // The text is copied first so the StoreItems reload below uses it.
        this.swm.si.jTextField17.setText(this.jTextField17.getText());

        // Only a visible filter panel here is transferred. Its dialog on the StoreItems side is
        // shown before the settings are applied.
        if (this.fp != null && this.fp.isVisible()) {
            this.swm.si.find();
            this.swm.si.fp.d.setVisible(true);
            this.swm.si.fp.setSettings(this.fp.getSettings());
        }

        // Reloads StoreItems while its filter dialog is still visible, so the new settings take
        // part in that reload.
        this.swm.si.getFilteredResultSet();

        // Hides the StoreItems filter dialog again once the reload is done.
        if (this.swm.si.fp != null && this.swm.si.fp.isVisible()) {
            this.swm.si.fp.d.setVisible(false);
        }

        setCursor(
                Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // Closes the stocking window last, after StoreItems already shows the new result.
        this.swm.close();
    }

    /** volani zobrazeni karty zbozi - stavy skladu a historie na skladu */
    public void getConcreteCard() {

        // Debug switch for the print below.
        boolean test = false;

        // Stores the selected row in the field; balancies relies on this field after calling this
        // method.
        selected = jTable1.getSelectedRow();
        // With no row selected, an info dialog is shown and nothing else changes.
        if (selected < 0) {
            frm.showInfoDialog(this, res.getString("noSelectRow"));
            setCursor(
                    Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
        }

        // cursor
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // The row index from the table is passed straight to the model to fetch the whole record
        // of that row.
        Vector v = this.sst.getRecord(selected);

        if (test) {
            System.out.println("Getting of concrete card is started ....." + v);
        }

        // The first value of the record, prefixed with SEP, becomes the StoreItems search. For
        // example, code 1042 becomes "###1042", which, per the SEP field comment, marks a code
        // search.
        this.swm.si.jTextField17.setText(SEP + v.get(0));
        this.swm.si.getFilteredResultSet();
        // After the code search reloads StoreItems, its first row is selected so its card is
        // shown.
        this.swm.si.selectFirst();

        setCursor(
                Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

        // Closing happens only after StoreItems has been reloaded and the row selected.
        this.swm.close();

    }

    /** volani zobrazeni karty zbozi a prubeznych stavu */
    public void balancies() {
        // Same selection check as getConcreteCard, but here a missing selection returns before any
        // cursor change.
        selected = jTable1.getSelectedRow();
        if (selected < 0) {
            frm.showInfoDialog(this, res.getString("noSelectRow"));
            return;
        }

        // cursor
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Runs the card search on StoreItems and closes the stocking window. It also restores the
        // default cursor, which is why the wait cursor is set again below.
        getConcreteCard();

        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // Uses the same selected index that getConcreteCard stored, so the record is the one just
        // shown on the card.
        Vector v = this.sst.getRecord(selected);

        // get word
        this.swm.si.jTextField17.setText(SEP + v.get(0));
        // Repeats the code search and first-row selection on StoreItems, so the balance
        // computation below starts from that card.
        this.swm.si.getFilteredResultSet();
        this.swm.si.selectFirst();

        // compute running balances on the card
        this.swm.si.runningBalancies();

        // Default cursor once the running balances of the selected card have been computed.
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /* nacteni filter */
    public String getFilter() {
        // Returns the condition built by the last getFilteredResultSet that got past its early
        // checks. It stays an empty string until then.
        return this.condition;
    }

    /**
     * Lays out the table in grid row 1, filling both directions, and a toolbar in row 0. The
     * toolbar puts the mode toggle, the inactive toggle, the search field and the filter button on
     * the left, the title and limit label in the middle, and the action buttons up to refresh at
     * column 16 on the right.
     */
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jPanel1 = new JPanel();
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

        this.setLayout(new java.awt.GridBagLayout());

        java.awt.GridBagConstraints gridBagConstraints;

        jScrollPane1.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jScrollPane1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingGrid"));
        // jTable1 must already exist here, because getTableModel passes it to the cell editors of
        // the real, delete and weight columns.
        jTable1.setModel(getTableModel());
        jTable1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingGrid"));
        jScrollPane1.setViewportView(jTable1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // Only the table has vertical weight, so it takes all spare height while the toolbar keeps
        // its own height.
        this.add(jScrollPane1, gridBagConstraints);

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(property.getTitle1Font());
        jLabel1.setText(Main.resources.getString("stockCards"));
        jLabel1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingGrid"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jLabel1, gridBagConstraints);

        jButton7.setFont(property.getTitle2Font());
        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
        jButton7.setText(Main.resources.getString("refresh"));
        jButton7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
        jButton7.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton7.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton7.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton7.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 16;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        jPanel1.add(jButton7, gridBagConstraints);

        jTextField17.setFont(property.getInputFont());
        jTextField17.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchField"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        jPanel1.add(jTextField17, gridBagConstraints);

        jButton8.setFont(property.getTitle2Font());
        jButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/box.png")));
        jButton8.setText(Main.resources.getString("all"));
        jButton8.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingAll"));
        jButton8.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton8.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton8.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton8.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 15;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        jPanel1.add(jButton8, gridBagConstraints);

        jToggleButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/fast.png")));
        // Default mode is selected, which means Enter-only reloads; the constructor then replaces
        // it with the StoreItems mode.
        jToggleButton5.setSelected(true);
        jToggleButton5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchMode"));
        jToggleButton5.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jToggleButton5.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/slow.png")));
        jToggleButton5.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton5ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        jPanel1.add(jToggleButton5, gridBagConstraints);

        jButton9.setFont(property.getTitle2Font());
        jButton9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/up.gif")));
        jButton9.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("getFilter"));
        jButton9.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton9.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton9.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton9.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 14;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        jPanel1.add(jButton9, gridBagConstraints);

        jButton13.setFont(property.getTitle2Font());
        jButton13.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
        jButton13.setText(Main.resources.getString("find"));
        jButton13.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("filters"));
        jButton13.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton13.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton13.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton13.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        jPanel1.add(jButton13, gridBagConstraints);

        jButton10.setFont(property.getTitle2Font());
        jButton10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/down.gif")));
        jButton10.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("transferFilter"));
        jButton10.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton10.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton10.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton10.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 13;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        jPanel1.add(jButton10, gridBagConstraints);

        jButton11.setFont(property.getTitle2Font());
        jButton11.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/recycle.png")));
        jButton11.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockToCard"));
        jButton11.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton11.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton11.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton11.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 12;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        jPanel1.add(jButton11, gridBagConstraints);

        jButton12.setFont(property.getTitle2Font());
        jButton12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
        jButton12.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockBalancies"));
        jButton12.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton12.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton12.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton12.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 10;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        jPanel1.add(jButton12, gridBagConstraints);

        jLabel2.setFont(property.getTitle1Font());
        // The raw text still contains "###"; getFilteredResultSet replaces it with the limit and
        // controls visibility.
        jLabel2.setText(Main.resources.getString("firstX"));
        jLabel2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingGrid"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        jPanel1.add(jLabel2, gridBagConstraints);

        jToggleButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/box2.png")));
        jToggleButton7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("inactive2"));
        jToggleButton7.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jToggleButton7.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/box.png")));
        jToggleButton7.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton7ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        jPanel1.add(jToggleButton7, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        this.add(jPanel1, gridBagConstraints);

    }//GEN-END:initComponents

    /**
     * Toggling inactive items reloads at once. getFilteredResultSet passes the negated toggle
     * state to modifyItemFilter, so the condition follows the new state.
     */
    private void jToggleButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton7ActionPerformed
        this.getFilteredResultSet();
    }//GEN-LAST:event_jToggleButton7ActionPerformed

    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
        this.balancies();
    }//GEN-LAST:event_jButton12ActionPerformed

    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
        this.getConcreteCard();
}//GEN-LAST:event_jButton11ActionPerformed

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        this.setFilterOnSI();
    }//GEN-LAST:event_jButton10ActionPerformed

    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
        this.find();
    }//GEN-LAST:event_jButton13ActionPerformed

    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        this.getFilterFromSI();
    }//GEN-LAST:event_jButton9ActionPerformed

    /**
     * Needs no action, because the key listener reads the toggle's state on each key release.
     */
    private void jToggleButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton5ActionPerformed
    }//GEN-LAST:event_jToggleButton5ActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        // Loads up to 50000 rows for the current filters and then restores the normal limit.
        this.all();
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        // Refresh reruns the current search with the configured limit.
        this.getFilteredResultSet();
}//GEN-LAST:event_jButton7ActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    protected javax.swing.JLabel jLabel1;
    protected javax.swing.JLabel jLabel2;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * The table the constructor hands to the model through activateTable, and whose selected row
     * the card and balance actions read.
     */
    public javax.swing.JTable jTable1;
    /**
     * The search field whose key releases trigger reloads and whose text the filter transfers copy
     * to and from StoreItems.
     */
    public javax.swing.JTextField jTextField17;
    /**
     * Search mode switch: when selected only Enter reloads, otherwise every released key does.
     */
    public javax.swing.JToggleButton jToggleButton5;
    private javax.swing.JToggleButton jToggleButton7;
    // End of variables declaration//GEN-END:variables
}
