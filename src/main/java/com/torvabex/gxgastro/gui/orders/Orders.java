/*
 * Lets a user browse, edit, bill and print orders in a two-part panel. On the left is a sortable
 * order table, loaded from the database for the date and time range in fp and the text in the
 * search field. On the right are the detail fields of the selected order and an OrderItems panel
 * for its rows. Selecting a row copies that order's record, a Vector read by position, into the
 * fields and hands the same Vector to the items panel. Key presses and dialog buttons set a dirty
 * flag, so leaving the row asks whether to save; saving writes the fields back, updates the order
 * and its items and reloads the table. Construction runs the range panel first, then records the
 * host window, then runs init, and access rights from sql are reapplied whenever the host window
 * or the panel gains focus.
 */
package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.adminempl.EmploySelectorSmall;
import com.torvabex.gxgastro.gui.admingasts.AdminOfGasts;
import com.torvabex.gxgastro.gui.bill.BillFunctions;
import com.torvabex.gxgastro.gui.cashadmin.PayTypeComboBox;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.reservation.TableSelectorDialog;
import com.torvabex.gxgastro.gui.reservation.TimeSetter;
import com.torvabex.gxgastro.gui.stores.moves.StoreMoves;
import com.torvabex.gxgastro.print.OrderItemsList;
import com.torvabex.gxgastro.print.PrintOrder;
import com.torvabex.gxgastro.services.FunctionsGastro;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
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
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

public class Orders extends JPanel {
    /**
     * Localized strings for the table headers, dialog titles and messages. The constructors set it
     * before init, because getTableModel reads header names while the components are still being
     * built.
     */
    protected ResourceBundle resources = null;
    /**
     * Supplies the fonts that initComponents applies to titles, buttons and input fields.
     */
    protected AppProperties property = new AppProperties();
    protected MainFrame frm = null;
    /**
     * Database service shared by the whole panel. It provides the queries and updates, the user
     * right arrays userRigh and userRigh2, and the helper fg that builds the date and time fields.
     * It therefore has to be set before initComponents runs.
     */
    public SqlService sql = null;
    protected ListSelectionModel rowSM;
    /**
     * Model behind jTable1, created in getTableModel. Later loads refill this same instance
     * through refreshTable instead of replacing it, so the reference handed to OrderItems in init
     * stays the model the table shows.
     */
    protected SortedResultSetTableModel sst = null;
    public ResultSetComboBoxModel cbm = null;
    public ResultSetComboBoxModel cbm1 = null;
    /**
     * View row index of the selected order in jTable1, or -1 when nothing is selected. The
     * selection listener keeps it in step. saveEditedData, stockIssue, billIssue and
     * deleteSelectedOrder do nothing while it is -1, and voucher does nothing while it is below
     * zero.
     */
    public int selected = -1;
    /**
     * Record of the selected order, read and written by position: 0 id, 5 customer id, 7 issue or
     * voucher id, 8 bill id, 9 status bits, 10 to 13 the from and to dates and times, 16 table, 17
     * seats, 29 room, 33 customer text, and 34/35 and 37/38 for the weiterOrders and weiterCash
     * employees. The same Vector goes to OrderItems as ordData and is passed to the selection
     * dialogs.
     */
    protected Vector data = null;
    /**
     * Dirty flag. Key presses in the watched fields and the dialog and calendar buttons set it;
     * transferSelectData and saveEditedData clear it. While it is set, the next change of table
     * selection asks whether to save first.
     */
    private boolean dataChanged = false;
    /**
     * Host window when it is a JFrame. The constructors that take a host set exactly one of par
     * and pard. closeThis, setAcces and the confirmation dialogs pick their window from whichever
     * one is non-null.
     */
    public JFrame par = null;
    public JDialog pard = null;
    /**
     * Panel listing the rows of the selected order. init creates it after the first row selection,
     * so it is still null while that first transferSelectData runs.
     */
    public OrderItems oi = null;
    /**
     * Period of flush. With 20, the 20th, 40th, 60th and later multiples of 20 calls run the
     * garbage collector and reconnect the database. It must not be 0, because flush takes the call
     * count modulo this value.
     */
    public int GARBAGE = 20;
    /**
     * Number of flush calls so far, tested against GARBAGE by remainder.
     */
    int find = 0;
    /**
     * Store moves window opened by voucher. It is kept after the first call, so later calls bring
     * the same window back and point it at another voucher instead of building a new one.
     */
    public JFrame smf = null;
    protected StoreMoves smBand = null;

    /**
     * Optional link to the rest of the application. bill returns at once while it is null, and
     * voucher hands it to the store moves panel on each call.
     */
    public AppControl control = null;

    /**
     * Date and time range panel. initTimePanel builds it before init, because the first query in
     * getTableModel reads its range; init then places it into jPanel3.
     */
    public FromToPanel fp = null;
    /**
     * When set, the panel works on this single order: getTableModel queries only this id, and the
     * six-argument constructor hides the range and search controls.
     */
    public Object id = null;
    /**
     * Order count at which demoTest refuses a new order while frm.omed is true.
     */
    protected int DEMO_LIMIT = 77;

    public JMenuBar MainMenu;
    public JButton jButton1;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton13;
    private JButton jButton14;
    private JButton jButton15;
    private JButton jButton16;
    private JButton jButton17;
    private JButton jButton18;
    private JButton jButton19;
    private JButton jButton2;
    private JButton jButton20;
    private JButton jButton21;
    private JButton jButton22;
    private JButton jButton23;
    private JButton jButton24;
    private JButton jButton25;
    public JButton jButton26;
    private JButton jButton27;
    private JButton jButton28;
    public JButton jButton29;
    private JButton jButton3;
    public JButton jButton30;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    public JComboBox jComboBox1;
    protected JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    public JLabel jLabelID;
    private JMenu jMenu1;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    protected JPanel jPanel1;
    public JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel2;
    private JPanel jPanel3;
    protected JPanel jPanel4;
    protected JPanel jPanel5;
    public JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSplitPane jSplitPane1;
    private JSplitPane jSplitPane2;
    protected JTable jTable1;
    private JTextField jTextField10;
    private JTextField jTextField11;
    public JTextField jTextField12;
    public JTextField jTextField13;
    public JTextField jTextField14;
    public JTextField jTextField15;
    public JTextField jTextField16;
    public JTextField jTextField17;
    public JTextField jTextField18;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    private JTextField jTextField5;
    private JTextField jTextField6;
    private JTextField jTextField7;
    private JTextField jTextField8;
    private JTextField jTextField9;
    private JToggleButton jToggleButton1;


    /** Creates new form Orders */
    public Orders(Object parent) {
        this.initComponents();
        jButton26.setVisible(sql.userRigh[13]);
    }

    /**
     * Builds the full panel hosted by parent, which must be a JDialog or a JFrame. sql and
     * resources are stored first because initTimePanel and initComponents use them. Then fp is
     * built, then the host is recorded, and only then does init create the form.
     */
    public Orders(Object parent, MainFrame frm, SqlService sql,
                  ResourceBundle rs) {
        // Set to true to print a progress message after each construction step; init and billIssue
        // use local flags of the same kind.
        boolean test = false;
        this.frm = frm;
        this.sql = sql;
        this.resources = rs;
        if (test) System.out.println("Orders are started... step one");
        initTimePanel();
        // par or pard is set before init because setAcces, at the end of init, registers its focus
        // listener on the host window. parent must be a JDialog or a JFrame; any other type fails the cast.
        if (parent instanceof JDialog) {
            this.pard = (JDialog) parent;
        } else {
            this.par = (JFrame) parent;
        }
        if (test) System.out.println("Orders are started... step two");

        this.init();
        if (test) System.out.println("Orders are started... step three...");
        // Lays out the detail scroll pane again after init added the range panel into jPanel3
        // inside it.
        jScrollPane2.revalidate();

        // The bill print button depends only on right 13 of userRigh. setEditorMode never touches
        // this button, so the setting stays in force after later focus changes.
        jButton26.setVisible(sql.userRigh[13]);
    }

    /**
     * Same sequence as the four-argument constructor, but id is stored before init so the table
     * loads only that order. Afterwards the range panel, the order list report button, the search
     * field and the refresh button are hidden. setEditorMode keeps the refresh button hidden too,
     * because it requires id to be null.
     */
    public Orders(Object parent, MainFrame frm, SqlService sql,
                  ResourceBundle rs, Object id) {
        this.frm = frm;
        this.sql = sql;
        this.resources = rs;
        this.id = id;
        initTimePanel();
        if (parent instanceof JDialog) {
            this.pard = (JDialog) parent;
        } else {
            this.par = (JFrame) parent;
        }
        this.init();

        jScrollPane2.revalidate();
        fp.setVisible(false);
        jButton29.setVisible(false);
        jTextField17.setVisible(false);
        jButton7.setVisible(false);

        jButton26.setVisible(sql.userRigh[13]);
    }

    public void setCancelVisible() {
    }

    /**
     * Builds the form and wires it up in a fixed order: components (which also create sst and run
     * the first query), the table selection listener, key and document listeners, a first
     * selection, the items panel, the range panel and finally the access listener. Reordering
     * breaks this: the selection listener needs jTable1, setAcces needs oi, and OrderItems is
     * given the record loaded by the first selection.
     */
    public void init() {
        boolean test = false;
        // Constraints for fp inside jPanel3: cell 0,0, full horizontal weight, no vertical weight,
        // filling both directions, no insets.
        GridBagConstraints gC = new GridBagConstraints(0, 0, 1, 1, 1, 0,
                                                       GridBagConstraints.CENTER,
                                                       GridBagConstraints.
                                                       BOTH,
                                                       new Insets(0, 0, 0, 0),
                                                       0, 0);
        if (test) System.out.println("Now will be initialized components...");
        this.initComponents();
        if (test) System.out.println("Now will be initialized tables...");
        this.initTables();
        if (test) System.out.println("Now will be initialized Actions ... ");
        this.initActions();
        // Selecting row 0 fires the listener, which fills the fields and data. oi is still null at
        // this point, so transferSelectData skips the items update. With an empty result nothing
        // is selected, and data is still null when OrderItems is created.
        if (sst.getRowCount() > 0) {
            jTable1.addRowSelectionInterval(0, 0);
        }
        if (test)
            System.out.println("Now will be initialized Rows of order ... ");
        // OrderItems receives the table model, the first order's record and this panel. Later
        // selections reach it through its ordData field in transferSelectData.
        oi = new OrderItems(frm, sql, resources, sst, data, this);
        jPanel10.add(oi);
        sql.fg.ctrlSomethingListener(oi.jTable1, jTextField13, KeyEvent.VK_E);
        // cbm1 was created by getPayTypeModel while the combo box was built; setCB links the model
        // back to that combo box.
        cbm1.setCB(jComboBox1);
        jPanel3.add(fp, gC);
        if (test) System.out.println("Now will be Acces set ... ");

        // Must come after oi is created, because the focus handler registered here calls
        // setEditorMode, which uses oi.
        setAcces();
        // None of the access setters change the visibility of these three controls, so they stay
        // hidden after any later focus change.
        jButton22.setVisible(false);
        jButton2.setVisible(false);
        jMenuItem1.setVisible(false);
        if (test) System.out.println("Buttons are hidden ...");
    }

    /**
     * Creates fp and gives it its starting range with sevenDays and showTime before anything reads
     * the range. Both the table's first query and the reloads use it.
     */
    public void initTimePanel() {
        this.fp = new FromToPanel(this.sql, this.frm);
        fp.sevenDays();
        fp.showTime();
        fp.res = this.resources;
    }

    /**
     * Registers the listener that turns a table selection into a loaded form, dealing with unsaved
     * edits on the way.
     */
    public void initTables() {
        rowSM = this.initSM(jTable1);
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                //Ignore extra messages.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                // An empty selection, for example during a reload, sets selected to -1 and blanks
                // part of the form.
                if (lsm.isSelectionEmpty()) {
                    selected = -1;
                    clearForm();
                } else {
                    // The clicked row is remembered before any save, because saveEditedData
                    // reloads the table and reselects the previous row, which can move the
                    // selection away from the click.
                    int clicked = lsm.getMinSelectionIndex();
                    if (dataChanged) {
                        // Only an answer of 0 saves. Any other answer discards the edits, because
                        // the flag is cleared either way and the next row's values overwrite the
                        // fields.
                        int result = frm.saveQuestionDialog(jTable1.getParent());
                        if (result == 0) {
                            saveEditedData();
                        }
                        dataChanged = false;
                    }
                    // If the reload moved the selection, the clicked row is selected again when it
                    // still exists, and this call ends; that new selection event runs the listener
                    // again, which loads the row. Example: while row 2 is edited the user clicks
                    // row 5; saving reloads and selects row 2, so row 5 is selected again.
                    if (lsm.getMinSelectionIndex() != clicked && clicked < jTable1.getRowCount()) {
                        jTable1.addRowSelectionInterval(clicked, clicked);
                        return;
                    }
                    // Reached when nothing was saved or the selection survived the save; the row
                    // at that index is loaded.
                    selected = lsm.getMinSelectionIndex();
                    transferSelectData(selected);
                }
            }
        });
    }

    /**
     * Single selection makes getMinSelectionIndex the one selected row, which the selection
     * listener relies on.
     */
    public ListSelectionModel initSM(JTable tab) {
        tab.setRowSelectionAllowed(true);
        tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return tab.getSelectionModel();
    }

    /**
     * Wires the Enter-key focus order, select-all on focus, dirty tracking, and reloads on search
     * or range input.
     */
    public void initActions() {
        this.focusCycle();
        this.frm.selectAllOnFocus(jTextField5);
        this.frm.selectAllOnFocus(jTextField13);

        // Every key release in the search field reloads the table, including arrow and shift keys.
        // Each of these reloads also counts toward flush.
        jTextField17.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent evt) {
            }

            public void keyPressed(KeyEvent evt) {
            }

            public void keyReleased(KeyEvent evt) {
                getFilteredResultSet();
            }
        });
        // Key presses in the two date fields, the two time fields and the room field mark the form
        // dirty. The seats field and the item fields have no such listener.
        addChangeListener(this.jTextField2);
        addChangeListener(this.jTextField3);
        addChangeListener(this.jTextField3);
        addChangeListener(this.jTextField6);
        addChangeListener(this.jTextField8);
        addChangeListener(this.jTextField9);
        this.sql.fg.ctrlSomethingListener(this.jTable1, this.jTextField2,
                                          KeyEvent.VK_E);

        // Reloads when text is inserted into four of the range panel's fields. Deleting text does
        // not reload, and attribute changes are ignored.
        fp.jTextField9.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {
            }

            public void insertUpdate(DocumentEvent e) {
                getFilteredResultSet();
            }

            public void removeUpdate(DocumentEvent e) {
            }
        });
        fp.jTextField10.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {
            }

            public void insertUpdate(DocumentEvent e) {
                getFilteredResultSet();
            }

            public void removeUpdate(DocumentEvent e) {
            }
        });
        fp.jTextField8.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {
            }

            public void insertUpdate(DocumentEvent e) {
                getFilteredResultSet();
            }

            public void removeUpdate(DocumentEvent e) {
            }
        });
        fp.jTextField11.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {
            }

            public void insertUpdate(DocumentEvent e) {
                getFilteredResultSet();
            }

            public void removeUpdate(DocumentEvent e) {
            }
        });
    }

    /**
     * Enter moves focus along from date, from time, to date, to time, seats, item quantity, item
     * date, item time, the save button and finally the order table.
     */
    public void focusCycle() {
        this.sql.fg.createEnterListener(this.jTextField2, this.jTextField8);
        this.sql.fg.createEnterListener(this.jTextField8, this.jTextField3);
        this.sql.fg.createEnterListener(this.jTextField3, this.jTextField9);
        this.sql.fg.createEnterListener(this.jTextField9, this.jTextField5);
        this.sql.fg.createEnterListener(this.jTextField5, this.jTextField13);
        this.sql.fg.createEnterListener(this.jTextField13, this.jTextField15);
        this.sql.fg.createEnterListener(this.jTextField15, this.jTextField16);
        this.sql.fg.createEnterListener(this.jTextField16, this.jButton1);
        this.sql.fg.createEnterListener(this.jButton1, this.jTable1);
    }

    /**
     * Empties only the customer field and the four date and time fields. Room, table, seats and
     * the employee fields keep their last values.
     */
    public void clearForm() {
        JComponent[] c = new JComponent[] {
                         this.jTextField4, this.jTextField2, this.jTextField3,
                         this.jTextField8, this.jTextField9};
        this.sql.fg.clearComponens(c);
    }

    /**
     * Loads view row select of sst into data, fills the fields from fixed positions, and updates
     * the items panel and the enabled state of the voucher and bill buttons. dataChanged is
     * cleared because the fields now match the record.
     */
    public void transferSelectData(int select) {
        this.data = this.sst.getRecord(select);
        // Runs before any element is read. The toString calls and the integer parsing below would
        // throw on a null element.
        new FunctionsGastro().replaceNulls(data);
        this.dataChanged = false;
        jLabel19.setText(data.get(0).toString());
        this.jTextField4.setText("" + this.data.get(33));
        // Positions 10 and 12 are dates formatted by sql.dateToString; the times at 11 and 13 are
        // trimmed. saveEditedData reverses this mapping.
        jTextField2.setText("" + this.sql.dateToString(this.data.get(10)));
        jTextField8.setText("" + this.data.get(11).toString().trim());
        jTextField3.setText("" + this.sql.dateToString(this.data.get(12)));
        jTextField9.setText("" + this.data.get(13).toString().trim());
        jTextField7.setText("" + this.data.get(16));
        jTextField6.setText("" + this.data.get(29));
        jTextField5.setText("" + this.data.get(17));

        // Each employee field shows position 34 or 37 and falls back to 35 or 38 when the first
        // value gives empty text.
        jTextField10.setText("" + this.data.get(34));
        jTextField11.setText("" + this.data.get(37));
        if (jTextField10.getText().length() < 1)
            jTextField10.setText("" + this.data.get(35));
        if (jTextField11.getText().length() < 1)
            jTextField11.setText("" + this.data.get(38));

        //**** togle of bit ****
        jToggleButton1.setSelected(!sql.fg.getBit(data.get(9), 0));
        jButton22.setEnabled(!sql.fg.getBit(data.get(9), 1));
        // Skipped during init's first selection. Afterwards the items panel is given the new
        // record and reloads its rows.
        if (this.oi != null) {
            this.oi.ordData = this.data;
            this.oi.getFilteredResultSet();

        }
        // The voucher button is enabled only for an issue id above 0 at position 7, and the bill
        // button only for a bill id above 0 at position 8. Both values are parsed from text, so a
        // non-numeric value throws NumberFormatException. The user rights decide the visibility of
        // these buttons separately.
        Integer voucherId = new Integer(data.get(7).toString());
        if (voucherId.intValue() <= 0) {
            jButton28.setEnabled(false);
        } else {
            jButton28.setEnabled(true);
        }
        Integer billId = new Integer(data.get(8).toString());
        if (billId.intValue() <= 0) {
            jButton27.setEnabled(false);
        } else {
            jButton27.setEnabled(true);
        }
    }

    /**
     * Copies the two dates, the two times and the toggle state back into data, writes the order
     * and then its items, and reloads. Only these five values come from the order fields here.
     * With no row selected nothing happens and the flag stays set.
     */
    public void saveEditedData() {
        if (this.selected != -1) {
            // Cleared before the reload, so the selection events that the reload fires do not ask
            // to save again.
            this.dataChanged = false;
            this.data.set(10, this.sql.stringToDate(this.jTextField2.getText()));
            this.data.set(11, this.jTextField8.getText().trim());
            this.data.set(12, this.sql.stringToDate(this.jTextField3.getText()));
            this.data.set(13, this.jTextField9.getText().trim());
            // Bit 0 receives the inverse of the toggle, which matches how transferSelectData
            // displays it.
            this.data.set(9,
                          this.sql.fg.setBit(this.data.get(9), 0,
                                             !jToggleButton1.isSelected()));

            // The order is written before its items, and the reload comes last so the table shows
            // the saved values.
            this.sql.updateOrder(this.data);
            this.oi.saveEditedData();
            this.getFilteredResultSet();
        }
    }

    /**
     * Counts the call toward flush, then filters by the text in the search field.
     */
    public void getFilteredResultSet() {
        this.flush();
        this.getFilteredResultSet(this.jTextField17.getText());
    }

    /** id filter */
    public void getFilteredResultSet(Object filter) {
        boolean test = false;
        // The current row is copied first, because the reload can clear the table selection, and
        // the listener then sets selected to -1.
        int sel = selected;
        if (filter instanceof String) {
            String text = filter.toString();
            // Text containing the sql.fg.ID_SEARCH marker is an id search. The marker is removed
            // and the rest is trimmed and parsed as an integer, so any remainder that is not a
            // whole number throws NumberFormatException. An id search ignores the date range.
            if (text.indexOf(sql.fg.ID_SEARCH) >= 0) {
                if (test) System.out.println("Searching by Id is started ....");
                text = text.replaceAll(sql.fg.ID_SEARCH, "");
                Integer idint = new Integer(text.trim());
                String query = this.sql.getConcreteOrderQuery(idint);
                this.refreshTable(this.jTable1, this.sst, this.selected, query);
            } else {
                // Ordinary text is combined with fp's dates and times to build the list query.
                String query = this.sql.getFilteredOrdersListQuery(filter.
                        toString(), this.fp.getFromStr(),
                        this.fp.getToStr(), this.fp.getTimeFrom(),
                        this.fp.getTimeTo());
                this.refreshTable(this.jTable1, this.sst, this.selected, query);
            }
        } else if (filter instanceof Number) { //****** only one resultset
            this.refreshTable(this.jTable1, this.sst, this.selected,
                              this.sql.getConcreteOrder(filter));
        } else {
            // Any other filter, such as null, loads every order without the range.
            this.refreshTable(this.jTable1, this.sst, this.selected,
                              this.sql.getAllOrdersQuery());
        }
        // Falls back to row 0 when nothing was selected or the old row lies past the new end.
        // Example: row 7 was selected and the reload returns 4 rows, so row 0 is selected. An
        // empty result selects nothing.
        if (sel == -1 || sel >= this.sst.getRowCount()) {
            sel = 0;
        }
        if (sel > -1 && sel < this.sst.getRowCount()) {
            this.jTable1.addRowSelectionInterval(sel, sel);
        }
    }

    /**
     * Refused when demoTest reports the limit. Otherwise a fresh record from OrderFunctions is
     * inserted and the search text is cleared so the filter cannot hide the new order. The table
     * is then reloaded and sst.scrollToMaxId is applied to jTable1.
     */
    private void addNewEmptyOrder() {
        if (demoTest())
            return;
        Vector orderData = new OrderFunctions(this.sql).getNewOrder();
        this.sql.insertNewOrder(orderData);
        jTextField17.setText("");
        this.getFilteredResultSet();
        sst.scrollToMaxId(1, this.jTable1);
    }

    /**
     * Selects the last row and scrolls it into view. With an empty table last is -1: the selection
     * is skipped, but getCellRect and scrollRectToVisible still run with that index.
     */
    protected void scrollToLast(JTable t) {
        int last = t.getRowCount() - 1;
        if (last >= 0) {
            t.addRowSelectionInterval(last, last);
        }
        Rectangle rectang = t.getCellRect(last, 0, true);
        t.scrollRectToVisible(rectang);
    }

    /**
     * Asks for confirmation, deletes the order by the id at position 0 and reloads with the
     * selection moved one row up. Example: deleting row 3 leaves row 2 selected; deleting row 0
     * keeps row 0.
     */
    private void deleteSelectedOrder() {
        int sel = selected;
        if (!(selected == -1)) {
            JFrame owner = par;
            // With a JDialog host par is null, so frm owns the confirmation instead.
            if ((par == null) & !(pard == null)) {
                owner = frm;
            }
            if (new YesOrNo(owner, this.frm, this.resources, "butDelete",
                            "realyDelete", "question.png").action == false) {
                return;
            }
            // Position 0 must hold an Integer; any other Number type fails the cast.
            int id = ((Integer) data.get(0)).intValue();
            this.sql.deleteOrder(id);
            if (sel > 0) {
                sel--;
            }
            selected = sel;
            this.getFilteredResultSet();
        }
    }

    /**
     * Builds sst with nine centred columns and runs the first query: the range-limited list, or
     * only the order in id when id is set. Each ColHeader's last argument is one more than the
     * record position of that field. For example, the first date column has 11 for data position
     * 10, and the customer column has 34 for position 33.
     */
    public TableModel getTableModel() {
        boolean test = false;
        // Each call creates a new model. jTable1 keeps the model given to setModel, so a later
        // call would leave sst and the table apart unless setModel is called again.
        sst = null;
        ColHeader[] ch = new ColHeader[] {
                         new ColHeader(resources.getString("date"), null, 50,
                                       new CenteredStringRenderer(), null, false,
								null,11),
                         new ColHeader(resources.getString("time"), null, 40,
                                       new CenteredStringRenderer(), null, false,null,12),
                         new ColHeader(resources.getString("date") +
                                       ".", null, 50, new CenteredStringRenderer(),
                                       null, false,null,13),
                         new ColHeader(resources.getString("time") +
                                       ".", null, 40, new CenteredStringRenderer(),
                                       null, false,null,14),
                         new ColHeader(resources.getString("room"), null, 40,
                                       new CenteredStringRenderer(), null, false,null,30),
                         new ColHeader(resources.getString("table"), null, 40,
                                       new CenteredStringRenderer(), null, false,null,17),
                         new ColHeader(resources.getString("customersGasts"), null, 100,
                                       new CenteredStringRenderer(), null, false,
								null,34),
                         new ColHeader(resources.getString("weiterOrders"), null, 75,
                                       new CenteredStringRenderer(), null, false,
								null,35),
                         new ColHeader(resources.getString("weiterCash"), null, 75,
                                       new CenteredStringRenderer(), null, false,
								null,38),
        };
        String query = this.sql.getFilteredOrdersListQuery("",
                this.fp.getFromStr(),
                this.fp.getToStr(), this.fp.getTimeFrom(),
                this.fp.getTimeTo());
        if (this.id != null) {
            query = this.sql.getConcreteOrderQuery(this.id);
        }
        sst = new SortedResultSetTableModel(this.sql, query, ch,
                                            this.sql.utf);
        return sst;
    }

    /**
     * Opens a modal 800 by 600 dialog for choosing a table, passing it the room, table and seats
     * fields and data. show blocks until the dialog is closed. Nothing here writes the order or
     * sets dataChanged.
     */
    void tableSelector() {
        JDialog d = new JDialog(this.frm, true);
        TableSelectorDialog ts = new TableSelectorDialog(this.sql, this.jTextField6, this.jTextField7,
                                                         this.jTextField5, d,
                                                         this.data, 3,
                                                         new Vector(),
                                                         this.frm);
        int x = 800;
        int y = 600;
        d.getContentPane().add(ts);
        d.setTitle(this.resources.getString("selectTable"));
        d.setSize(x, y);
        this.frm.toCenterScreen(d);
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        d.show();
    }

    /**
     * Lets the user pick a customer and writes the choice at once. When the chosen id differs from
     * position 5, data is updated, saved with updateOrder and the table reloaded; picking the same
     * customer writes nothing. With no pick an info dialog is shown instead. par is passed as
     * owner and is null for a JDialog host.
     */
    void changeCustomer() {
        AdminOfGasts admin = frm.selectCustomer(sql, resources, false, par);
        if (admin.getSelectedRecord() == null) {
            frm.questionDialog(jTable1.getParent(),
                               resources.getString("infoTitle"),
                               resources.getString("noSelectedCustomer1"),
                               "bongo",
                               new String[] {resources.getString("butOK")},
                               -1, -1);
        } else {
            Vector customer = admin.getSelectedRecord();
            if (!customer.get(0).equals(data.get(5))) {
                int customerId = ( (Number) customer.get(0)).intValue();
                data.set(5, customer.get(0));
                sql.updateOrder(data);
                getFilteredResultSet();
            }
        }
    }

    /**
     * Opens a modal employee picker and passes it field, data and type; the callers pass 1 with
     * jTextField10 and 2 with jTextField11. After the dialog closes, the order is saved and the
     * table reloaded, whether or not anything was picked.
     */
    void selectEmployee(JTextField field, int type) {
        JDialog f = new JDialog(frm, resources.getString("employSelect"), true);
        f.setSize(700, 500);
        frm.toCenterScreen(f);
        EmploySelectorSmall selector = new EmploySelectorSmall(f, frm, sql,
                resources, field, data, type);
        f.getContentPane().add(selector);
        f.show();
        sql.updateOrder(data);
        getFilteredResultSet();

    }

        /**
         * Works like selectEmployee for the selected order item: type 4 with oi.data. Afterwards
         * the item is saved with updateOrderItem and the items panel reloads.
         */
        void selectItemEmployee(JTextField field) {
            JDialog f = new JDialog(frm, resources.getString("employSelect"), true);
            f.setSize(700, 500);
            frm.toCenterScreen(f);
            EmploySelectorSmall selector = new EmploySelectorSmall(f, frm, sql,
                    resources, field, oi.data, 4);
            f.getContentPane().add(selector);
            f.show();
            sql.updateOrderItem(oi.data);
            oi.getFilteredResultSet();

        }

    /**
     * Opens a modal 800 by 320 dialog on the from and to time fields. The calling buttons set
     * dataChanged after it returns, because show blocks until the dialog closes.
     */
    void timesetter() {
        JDialog d = new JDialog(this.frm, true);
        TimeSetter setter = new TimeSetter(this.frm, this.sql, this.resources,
                                           this.jTextField8, this.jTextField9,
                                           d);
        int x = 800;
        int y = 320;
        d.getContentPane().add(setter);
        d.setTitle(this.resources.getString("timeInterval"));
        d.setSize(x, y);
        this.frm.toCenterScreen(d);
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        d.show();
    }

    /**
     * Creates a stock issue from the current order through OrderFunctions and returns the record
     * that genNewIsue gives back; with no selection it returns null. The reload afterwards
     * reselects the row, so transferSelectData recomputes the voucher button state from the
     * reloaded record.
     */
    Vector stockIssue() {
        if (selected == -1)
            return null;
        OrderFunctions of = new OrderFunctions(sql);
        Vector v = of.genNewIsue(data);
        getFilteredResultSet();
        return v;
    }

    /**
     * Gets a stock issue, creates a bill for it if the order has none, prints the bill and
     * reloads. Both existence checks use a fresh read of the order from the database instead of
     * the record loaded when the row was selected.
     */
    void billIssue() {
        boolean test = false;
        if (test) System.out.println("...... begin of creation bill issue .....");

        if (selected == -1)
            return;
        if (test) {
            System.out.println("data vector is..  " + data);
            System.out.println("condition for new order is .." +
                               (this.sql.fg.getBit(data.get(9), 1) &
                                ( (Number) data.get(7)).intValue() != 0));
            System.out.println("condition is issued....." +
                               (!this.sql.fg.getBit(data.get(9), 1)));
            System.out.println("condition have nubmer..." +
                               (( (Number) data.get(7)).intValue() != 0));
        }
        //**** get data of order required for issue and bill ****
        Object orderId = data.get(0);
        ResultSet rs2 = this.sql.getConcreteOrder(orderId);
        Vector secData = this.sql.resultSetToVector(rs2, true);
        if (test) System.out.println("data vector is..  " + secData);
        //*** existing of specific nuber of orders ****
        boolean issueExist = ( (Number) secData.get(7)).intValue() != 0;
        boolean billExist = ( (Number) secData.get(8)).intValue() != 0;
        //**** Determination if is needed new stock move issue from oerder ****
        Vector issue;
        // An existing issue is reused only when bit 1 of position 9 is set and the fresh record
        // has an issue id. Otherwise stockIssue creates a new one and reloads the table. Example:
        // bit 1 clear with issue id 12 on file still leads to a new issue.
        if (this.sql.fg.getBit(data.get(9), 1) &&
            issueExist) {
            issue = this.sql.getConcreteItemMoveHead(data.get(7));
        } else {
            issue = stockIssue();
        }

        //**determination of payment type ****
        Configurator c = new Configurator();
        // The payment type defaults to the configured MOST_PAY_TYPE value; a selection in the pay
        // type combo box overrides it.
        int pType = c.getIntPar(c.MOST_PAY_TYPE);
        if (this.cbm1.getSelectedId() != null) {
            pType = ( (Number) this.cbm1.getSelectedId()).intValue();
        }
        //*** new bill generation if bill not exist ****
        BillFunctions bf = new BillFunctions(this.sql);
        // A bill is created only when the fresh record shows none. It is built from the rows of
        // the issue whose id is element 0 of the issue record, which must be an Integer.
        if (!billExist) {
            ResultSet rs = this.sql.getRowsOfVoucher( (Integer) issue.get(0));
            bf.newMoveSaleAction(issue, rs, new Integer(pType));
            if (test) System.out.println("New bill is Created");
            this.sql.closeRes(rs);
        }
        //*** bill print ****
        ResultSet rs = this.sql.getBillOrder(data);
        Vector bill = this.sql.resultSetToVector(rs);
        this.sql.closeRes(rs);
        if (test) System.out.println("Order is ... " + data);
        if (test) System.out.println("Bill is ..." + bill);

        if (bill != null) {
            bf.printBill(data, bill, true,null);
        }
        if (test) System.out.println("...... end of creation bill issue .....");
        this.getFilteredResultSet();

    }

    /**
     * Refills tm from an open ResultSet, notifies the table, and reselects sel while it is still
     * in range. The reselection fires the selection listener, which loads that row.
     */
    protected void refreshTable(JTable jt, SortedResultSetTableModel tm,
                                int sel, ResultSet rs) {
        tm.readDataFromResultSet(rs);
        tm.fireTableDataChanged();
        if (sel > -1 && sel < tm.getRowCount()) {
            jt.addRowSelectionInterval(sel, sel);
        }
    }

    /**
     * Same as the ResultSet overload, except that tm runs the query text itself.
     */
    protected void refreshTable(JTable jt, SortedResultSetTableModel tm,
                                int sel, String query) {
        tm.readDataFromResultSet(query);
        tm.fireTableDataChanged();
        if (sel > -1 && sel < tm.getRowCount()) {
            jt.addRowSelectionInterval(sel, sel);
        }
    }

    /**
     * Lets sst set up jTable1's column headers and attach its header mouse listener, which the
     * model uses for clicks on the headers.
     */
    void activateTable(JTable jt, SortedResultSetTableModel tm) {
        tm.initheaders(jt);
        tm.addMouseListenerToHeaderInTable(jt); //listen for mouse
    }

    /**
     * Divides the number at position 9 by sql.getTotalForItem for the id at position 0, returning
     * the quotient only when it is positive. Example: 90 over 3 gives 30. A missing or non-numeric
     * value, a zero divisor, or a result of 0 or less prints a message and returns 0.
     */
    public double getAvgPriceOfItem() {
        if (data.get(9) != null && data.get(9) instanceof Number) { //*** tot
            double tot = new Double("" + data.get(9)).doubleValue();
            if (data.get(0) != null && data.get(0) instanceof Number) { //*** q
                double quant = new Double(this.sql.getTotalForItem(data.get(0))).
                               doubleValue();
                if (quant != 0) {
                    double avg = tot / quant;
                    if (avg > 0) {
                        return avg;
                    }
                }
            }
        }
        System.out.println("Is not possible to calculate price for item... " +
                           data);
        return 0;
    }

    /**
     * Any key press in c, even a navigation key or Enter, marks the form dirty. The flag is set on
     * press, before the key has changed the text.
     */
    void addChangeListener(JTextComponent c) {
        c.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) {}

            public void keyPressed(KeyEvent e) {
                dataChanged = true;
            }

            public void keyReleased(KeyEvent e) {}
        });
    }

    /**
     * A mouse click on c marks the form dirty; the other mouse events do nothing.
     */
    void addMouseChangeListener(JComponent c) {
        c.addMouseListener(new MouseListener() {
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

    /** Every GARBAGE-th call runs the garbage collector and reconnects to the database. */
    public boolean flush() {
        // Returns true only on the calls that reconnected. Only the no-argument
        // getFilteredResultSet calls this, so loads by id or by Number do not count.
        find++;
        if (find % GARBAGE == 0) {
            System.gc();
            this.sql.close();
            this.sql.connect();
            System.out.println("Garbace collector finished...");
            return true;
        }
        return false;
    }

    /**
     * Returns the panel's own record, not a copy, so a caller's changes to it are written by the
     * next updateOrder call on data.
     */
    public Vector getData() {
        return data;
    }

    /**
     * Disposes whichever host window was given; the cancel button and the Escape menu item both
     * end here.
     */
    void closeThis() {
        if (par != null)
            par.dispose();
        if (pard != null)
            pard.dispose();
    }

    /**
     * Each call creates a new PayTypeComboBox and replaces cbm1, so billIssue reads the payment
     * type from the most recently created model.
     */
    public ComboBoxModel getPayTypeModel() {
        this.cbm1 = new PayTypeComboBox(sql);
        return cbm1;
    }

    /**
     * Opens the store moves window for the issue id at position 7 of the selected row; an id of 0
     * or less does nothing. Unlike transferSelectData, which uses getRecord, the row is read with
     * getRecord2 at sst.indexes[selected].
     */
    public void voucher() {
        if (this.selected < 0)
            return;
        Vector row = this.sst.getRecord2(this.sst.indexes[this.selected]);
       Integer voucherId = new Integer(row.get(7).toString());
       if (voucherId.intValue() <= 0) {
           return;
       }
       // The first call builds the window, sizes it with frm.maxSize and installs the store moves
       // menu. Later calls bring the same frame back from the iconified state and request focus.
       if (smf==null) {
       smf = new JFrame(resources.getString("storeMoves"));
       smBand = new StoreMoves(smf, frm, sql, resources, voucherId);
       frm.maxSize(smf);
       smf.getContentPane().add(smBand);
       smf.setJMenuBar(smBand.getMenu());
       } else {
           smf.setState(smf.NORMAL);
           smf.requestFocus();
       }
       // Runs on every call, so the reused window gets the current control and is filtered to this
       // voucher.
       if (smBand!=null) {
        smBand.control=this.control;
      smBand.getFilteredResultSet(voucherId);
       }
       smf.show();
    }

    /** Opens bill administration for the bill of the order.
     */
    public void bill() {
        // Needs control. billAdmin opens bill administration, and its bi panel is then filtered by
        // the bill id at position 8.
        if (control==null) return;
          control.billAdmin();
          control.bi.getFilteredResultSet(data.get(8));
    }

    /** Report of all order rows in the selected period. */
    public void printReport() {
        Orders ord=this;
        boolean test = false;
        // With test set to true, the item rows of fp's range are queried and printed to the
        // console before the report opens.
        if (test) {
            System.out.println("Report is started .....");
            ResultSet rs = sql.exeQuery(sql.getAllItemsOfOrder(fp.getFrom(),
                    fp.getTo(), fp.getTimeFrom(), fp.getTimeTo(), "", -1));
            System.out.println("Vector is ... " + sql.fg.vecToString2(sql.resultSetToVector(
                    rs)));
        }

        // OrderItemsList gets fp for the range and this panel. par is null when the host is a
        // JDialog.
        new OrderItemsList(par,sql,resources,frm,fp,ord);
    }

    public void print() {
     boolean test = false;
     if (test) System.out.println("Print is started ...");
     // PrintOrder builds the printable text from data, the items panel and resources, and
     // outToPrint sends it out.
     PrintOrder po = new PrintOrder(sql, data, oi,resources);

        String order = po.getPrintContent(data);
        po.outToPrint(order);
        if (test) System.out.println(order);
    }

    /** Refreshes the access modes whenever the window gains focus.
     */
    public void setAcces() {
        // Rights are read again on every focus gain of the host window. A change to userRigh or userRigh2
        // therefore takes effect the next time the host window is activated.
        boolean test = false;
        //**** add remove editor authorisations ****
        Window host = (this.par != null) ? (Window) this.par : (Window) this.pard;
        host.addWindowFocusListener(new WindowFocusListener() {
            public void windowGainedFocus(WindowEvent e) {
                setEditorMode();
                setStockingMode();
                setCashMode();

            }

            public void windowLostFocus(WindowEvent e) {
            }
        });
    }

    /**
     * Only calls the superclass; setEditorMode calls it after changing the visibility of many
     * controls.
     */
    public void repaint() {
        super.repaint();
    }

    public void setEditorMode() {
        // Right 0 of userRigh2 makes the date, time, seats and item fields editable and shows the
        // editing buttons, the lock toggle and two items panel buttons. The refresh button also
        // needs id to be null. This method uses oi, so it must not run before init has created it.
        boolean mod = this.sql.userRigh2[0];
        this.jTextField2.setEditable(mod);
        this.jTextField3.setEditable(mod);
        this.jTextField5.setEditable(mod);
        this.jTextField8.setEditable(mod);
        this.jTextField9.setEditable(mod);
        this.jTextField13.setEditable(mod);
        this.jTextField15.setEditable(mod);
        this.jTextField16.setEditable(mod);
        this.jButton1.setVisible(mod);
        this.jButton3.setVisible(mod);
        this.jButton4.setVisible(mod);
        this.jButton5.setVisible(mod);
        this.jButton6.setVisible(mod);
        this.jButton7.setVisible(mod && this.id == null);
        this.jButton8.setVisible(mod);
        this.jButton11.setVisible(mod);
        this.jButton12.setVisible(mod);
        this.jButton13.setVisible(mod);
        this.jButton14.setVisible(mod);
        this.jButton15.setVisible(mod);
        this.jButton16.setVisible(mod);
        this.jButton17.setVisible(mod);
        this.jButton18.setVisible(mod);
        this.jButton19.setVisible(mod);
        this.jButton20.setVisible(mod);
        this.jButton21.setVisible(mod);
        this.jButton23.setVisible(mod);
        this.jButton24.setVisible(mod);
        this.jButton25.setVisible(mod);
        this.jToggleButton1.setVisible(mod);
        this.oi.setDeleteVisible();
        this.oi.jButton2.setVisible(mod);
        this.oi.jButton3.setVisible(mod);
        this.repaint();
    }

    public void setStockingMode() {
        // Right 3 of userRigh decides only whether the voucher button is visible;
        // transferSelectData enables it per record.
        boolean mod = this.sql.userRigh[3];
        jButton28.setVisible(mod); //vauchers
    }

    public void setCashMode() {
           // Right 1 of userRigh decides only whether the bill button is visible;
           // transferSelectData enables it per record.
           boolean mod = this.sql.userRigh[1];
           jButton27.setVisible(mod); //bill
       }

    public boolean demoTest() {
        // Returns false at once when frm.omed is false. Otherwise the order count is parsed from
        // its text: at 77 or more an info dialog is shown and true is returned. With 76 orders one
        // more may be added; with 77, none.
        if (frm.omed==false) return false;
        Object countObj=sql.getOrdersCount();
        int count=new Integer(countObj.toString()).intValue();
        if (count >= DEMO_LIMIT) {
            frm.showInfoDialog(this,resources.getString("demoOver"));
            return true;
        }
  return false;
 }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        this.jPanel2 = new JPanel();
        this.jLabel5 = new JLabel();
        this.jPanel9 = new JPanel();
        this.jSplitPane1 = new JSplitPane();
        this.jPanel1 = new JPanel();
        this.jLabel1 = new JLabel();
        this.jButton7 = new JButton();
        this.jSplitPane2 = new JSplitPane();
        this.jScrollPane1 = new JScrollPane();
        this.jTable1 = new JTable();
        this.jPanel10 = new JPanel();
        this.jTextField17 = new JTextField();
        this.jScrollPane2 = new JScrollPane();
        this.jPanel8 = new JPanel();
        this.jPanel4 = new JPanel();
        this.jLabel3 = new JLabel();
        this.jLabel4 = new JLabel();
        this.jLabel7 = new JLabel();
        this.jLabel6 = new JLabel();
        this.jButton8 = new JButton();
        this.jButton4 = new JButton();
        // Date fields use the locale in sql.local; time fields also come from sql.fg instead of
        // being plain text fields.
        this.jTextField3 = this.sql.fg.dateField(this.sql.local);
        this.jTextField2 = this.sql.fg.dateField(this.sql.local);
        this.jButton12 = new JButton();
        this.jButton11 = new JButton();
        this.jButton5 = new JButton();
        this.jButton6 = new JButton();
        this.jTextField9 = this.sql.fg.timeField();
        this.jTextField8 = this.sql.fg.timeField();
        this.jButton15 = new JButton();
        this.jButton13 = new JButton();
        this.jButton16 = new JButton();
        this.jButton17 = new JButton();
        this.jLabel9 = new JLabel();
        this.jLabel10 = new JLabel();
        this.jTextField6 = new JTextField();
        this.jLabel11 = new JLabel();
        this.jTextField5 = new JTextField();
        this.jButton21 = new JButton();
        this.jTextField4 = new JTextField();
        this.jTextField7 = new JTextField();
        this.jTextField10 = new JTextField();
        this.jLabel12 = new JLabel();
        this.jButton18 = new JButton();
        this.jTextField11 = new JTextField();
        this.jLabel13 = new JLabel();
        this.jButton19 = new JButton();
        this.jToggleButton1 = new JToggleButton();
        this.jLabel19 = new JLabel();
        this.jPanel11 = new JPanel();
        this.jLabel14 = new JLabel();
        this.jLabel8 = new JLabel();
        this.jTextField12 = new JTextField();
        this.jButton20 = new JButton();
        this.jLabel16 = new JLabel();
        this.jTextField13 = new JTextField();
        this.jButton23 = new JButton();
        this.jTextField14 = new JTextField();
        this.jLabel17 = new JLabel();
        this.jLabel20 = new JLabel();
        this.jTextField18 = new JTextField();
        this.jPanel12 = new JPanel();
        this.jButton14 = new JButton();
        this.jTextField15 = this.sql.fg.dateField(this.sql.local);
        this.jButton24 = new JButton();
        this.jButton25 = new JButton();
        this.jTextField16 = this.sql.fg.timeField();
        this.jLabel18 = new JLabel();
        this.jLabelID = new JLabel();
        this.jPanel5 = new JPanel();
        this.jLabel15 = new JLabel();
        this.jPanel7 = new JPanel();
        this.jPanel6 = new JPanel();
        this.jButton1 = new JButton();
        this.jButton2 = new JButton();
        this.jButton3 = new JButton();
        this.jButton9 = new JButton();
        this.jButton10 = new JButton();
        this.jButton22 = new JButton();
        this.jButton26 = new JButton();
        this.jComboBox1 = new JComboBox();
        this.jButton27 = new JButton();
        this.jButton28 = new JButton();
        this.jButton29 = new JButton();
        this.jButton30 = new JButton();
        this.jPanel3 = new JPanel();
        this.MainMenu = new JMenuBar();
        this.jMenu1 = new JMenu();
        this.jMenuItem1 = new JMenuItem();
        this.jMenuItem2 = new JMenuItem();
        this.jMenuItem4 = new JMenuItem();
        this.jMenuItem5 = new JMenuItem();

        this.setLayout(new GridBagLayout());

        // Of the four panel listeners, only the focus one does work: it reapplies the three access
        // modes when the panel itself gains focus.
        this.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent evt) {
                formComponentShown(evt);
            }
        });
        this.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                formPropertyChange(evt);
            }
        });
        this.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                formFocusGained(evt);
            }
        });
        this.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                formMouseEntered(evt);
            }
        });

        this.jPanel2.setLayout(new GridBagLayout());

        this.jPanel2.setEnabled(false);
        this.jLabel5.setFont(property.getTitle2Font());
        this.jLabel5.setText("...");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        this.jPanel2.add(this.jLabel5, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        this.add(this.jPanel2, gridBagConstraints);

        this.jPanel9.setLayout(new GridBagLayout());

        // Resize weight 0.9 gives the order list side 90 percent of any extra width.
        this.jSplitPane1.setDividerSize(4);
        this.jSplitPane1.setResizeWeight(0.9);
        this.jPanel1.setLayout(new GridBagLayout());

        this.jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        this.jLabel1.setFont(property.getTitle1Font());
        this.jLabel1.setText(Main.resources.getString("orders"));
        this.jLabel1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "orderGrids"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        this.jPanel1.add(this.jLabel1, gridBagConstraints);

        this.jButton7.setFont(property.getTitle2Font());
        this.jButton7.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/refresh.gif")));
        this.jButton7.setText(Main.resources.getString("refresh"));
        this.jButton7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "refresh"));
        this.jButton7.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.jButton7.setMargin(new Insets(2, 20, 2, 20));
        this.jButton7.setMinimumSize(new Dimension(100, 19));
        this.jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        this.jPanel1.add(this.jButton7, gridBagConstraints);

        // Order table above, items panel below. The divider starts 200 pixels down, and resize
        // weight 0.5 splits any extra height evenly.
        this.jSplitPane2.setDividerLocation(200);
        this.jSplitPane2.setDividerSize(4);
        this.jSplitPane2.setOrientation(JSplitPane.VERTICAL_SPLIT);
        this.jSplitPane2.setResizeWeight(0.5);
        this.jScrollPane1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        this.jScrollPane1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "orderGrids"));
        // getTableModel creates sst here, so activateTable, which reads sst, has to come after it.
        this.jTable1.setModel(this.getTableModel());
        activateTable(jTable1, sst);
        this.jTable1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "dataGrid"));
        this.jScrollPane1.setViewportView(this.jTable1);

        this.jSplitPane2.setLeftComponent(this.jScrollPane1);

        this.jPanel10.setLayout(new BorderLayout());

        this.jSplitPane2.setRightComponent(this.jPanel10);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        this.jPanel1.add(this.jSplitPane2, gridBagConstraints);

        this.jTextField17.setFont(property.getInputFont());
        this.jTextField17.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "searchField"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        this.jPanel1.add(this.jTextField17, gridBagConstraints);

        this.jSplitPane1.setLeftComponent(this.jPanel1);

        // The detail side never scrolls sideways and keeps a size of at least 350 by 420.
        this.jScrollPane2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        this.jScrollPane2.setMinimumSize(new Dimension(350, 420));
        this.jScrollPane2.setPreferredSize(new Dimension(350, 420));
        this.jPanel8.setLayout(new GridBagLayout());

        // jPanel4 rows: 1 customer, 2 from date and time, 3 to date and time, 4 table, 5 room, 6
        // seats, 7 and 8 the two employees, 9 id label and lock toggle, 11 the item subpanel.
        this.jPanel4.setLayout(new GridBagLayout());

        this.jLabel3.setFont(property.getTitle1Font());
        this.jLabel3.setText(Main.resources.getString("data"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 9;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        this.jPanel4.add(this.jLabel3, gridBagConstraints);

        this.jLabel4.setFont(property.getTitle2Font());
        this.jLabel4.setText(Main.resources.getString("customer"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        this.jPanel4.add(this.jLabel4, gridBagConstraints);

        this.jLabel7.setFont(property.getTitle2Font());
        this.jLabel7.setText(Main.resources.getString("to"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 7);
        this.jPanel4.add(this.jLabel7, gridBagConstraints);

        this.jLabel6.setFont(property.getTitle2Font());
        this.jLabel6.setText(Main.resources.getString("from"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 7);
        this.jPanel4.add(this.jLabel6, gridBagConstraints);

        // jButton8 and jButton12 on row 3 step only the to date back and forward. jButton4 and
        // jButton11 on row 2 step both dates together.
        this.jButton8.setFont(property.getButtonFont());
        this.jButton8.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/left.gif")));
        this.jButton8.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "ordCloseDayPrev"));
        this.jButton8.setBorder(null);
        this.jButton8.setDebugGraphicsOptions(-1);
        this.jButton8.setDefaultCapable(false);
        this.jButton8.setMargin(new Insets(0, 0, 0, 0));
        this.jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 0, 0, 4);
        this.jPanel4.add(this.jButton8, gridBagConstraints);

        this.jButton4.setFont(property.getButtonFont());
        this.jButton4.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/left.gif")));
        this.jButton4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "ordOpenDayPrev"));
        this.jButton4.setBorder(null);
        this.jButton4.setDebugGraphicsOptions(-1);
        this.jButton4.setDefaultCapable(false);
        this.jButton4.setMargin(new Insets(0, 0, 0, 0));
        this.jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 0, 0, 4);
        this.jPanel4.add(this.jButton4, gridBagConstraints);

        this.jTextField3.setFont(property.getInputFont());
        this.jTextField3.setMinimumSize(new Dimension(100, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.5;
        this.jPanel4.add(this.jTextField3, gridBagConstraints);

        this.jTextField2.setFont(property.getInputFont());
        this.jTextField2.setMinimumSize(new Dimension(100, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        this.jPanel4.add(this.jTextField2, gridBagConstraints);

        this.jButton12.setFont(property.getButtonFont());
        this.jButton12.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/right.gif")));
        this.jButton12.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "ordCloseDayNext"));
        this.jButton12.setBorder(null);
        this.jButton12.setDebugGraphicsOptions(-1);
        this.jButton12.setDefaultCapable(false);
        this.jButton12.setMargin(new Insets(0, 0, 0, 0));
        this.jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        this.jPanel4.add(this.jButton12, gridBagConstraints);

        this.jButton11.setFont(property.getButtonFont());
        this.jButton11.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/right.gif")));
        this.jButton11.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "ordOpenDayNext"));
        this.jButton11.setBorder(null);
        this.jButton11.setDebugGraphicsOptions(-1);
        this.jButton11.setDefaultCapable(false);
        this.jButton11.setMargin(new Insets(0, 0, 0, 0));
        this.jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        this.jPanel4.add(this.jButton11, gridBagConstraints);

        this.jButton5.setFont(property.getButtonFont());
        this.jButton5.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/calendar.gif")));
        this.jButton5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "butCalendarToolTip"));
        this.jButton5.setBorder(null);
        this.jButton5.setDebugGraphicsOptions(-1);
        this.jButton5.setMargin(new Insets(0, 0, 0, 0));
        this.jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        this.jPanel4.add(this.jButton5, gridBagConstraints);

        this.jButton6.setFont(property.getButtonFont());
        this.jButton6.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/calendar.gif")));
        this.jButton6.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "butCalendarToolTip"));
        this.jButton6.setBorder(null);
        this.jButton6.setDebugGraphicsOptions(-1);
        this.jButton6.setDefaultCapable(false);
        this.jButton6.setMargin(new Insets(0, 0, 0, 0));
        this.jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        this.jPanel4.add(this.jButton6, gridBagConstraints);

        this.jTextField9.setFont(property.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        this.jPanel4.add(this.jTextField9, gridBagConstraints);

        this.jTextField8.setFont(property.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        this.jPanel4.add(this.jTextField8, gridBagConstraints);

        this.jButton15.setFont(property.getButtonFont());
        this.jButton15.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/clock.gif")));
        this.jButton15.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "ordeTimes"));
        this.jButton15.setBorder(null);
        this.jButton15.setDebugGraphicsOptions(-1);
        this.jButton15.setDefaultCapable(false);
        this.jButton15.setMargin(new Insets(0, 0, 0, 0));
        this.jButton15.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        this.jPanel4.add(this.jButton15, gridBagConstraints);

        this.jButton13.setFont(property.getButtonFont());
        this.jButton13.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/clock.gif")));
        this.jButton13.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "ordeTimes"));
        this.jButton13.setBorder(null);
        this.jButton13.setDebugGraphicsOptions(-1);
        this.jButton13.setDefaultCapable(false);
        this.jButton13.setMargin(new Insets(0, 0, 0, 0));
        this.jButton13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        this.jPanel4.add(this.jButton13, gridBagConstraints);

        this.jButton16.setFont(property.getButtonFont());
        this.jButton16.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/sel_user.gif")));
        this.jButton16.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "ordCustChg"));
        this.jButton16.setBorder(null);
        this.jButton16.setDebugGraphicsOptions(-1);
        this.jButton16.setDefaultCapable(false);
        this.jButton16.setMargin(new Insets(0, 0, 0, 0));
        this.jButton16.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        this.jPanel4.add(this.jButton16, gridBagConstraints);

        this.jButton17.setFont(property.getButtonFont());
        this.jButton17.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/one_table.gif")));
        this.jButton17.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "ordTableChange"));
        this.jButton17.setBorder(null);
        this.jButton17.setDebugGraphicsOptions(-1);
        this.jButton17.setDefaultCapable(false);
        this.jButton17.setMargin(new Insets(0, 0, 0, 0));
        this.jButton17.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        this.jPanel4.add(this.jButton17, gridBagConstraints);

        this.jLabel9.setFont(property.getTitle2Font());
        this.jLabel9.setText(Main.resources.getString("table"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 7);
        this.jPanel4.add(this.jLabel9, gridBagConstraints);

        this.jLabel10.setFont(property.getTitle2Font());
        this.jLabel10.setText(Main.resources.getString("room"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 7);
        this.jPanel4.add(this.jLabel10, gridBagConstraints);

        // Room is read-only; transferSelectData and the table selection dialog set its text.
        this.jTextField6.setEditable(false);
        this.jTextField6.setFont(property.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 7;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        this.jPanel4.add(this.jTextField6, gridBagConstraints);

        this.jLabel11.setFont(property.getTitle2Font());
        this.jLabel11.setText(Main.resources.getString("seats"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 7);
        this.jPanel4.add(this.jLabel11, gridBagConstraints);

        this.jTextField5.setFont(property.getInputFont());
        this.jTextField5.setHorizontalAlignment(JTextField.RIGHT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 7;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.5;
        this.jPanel4.add(this.jTextField5, gridBagConstraints);

        this.jButton21.setFont(property.getButtonFont());
        this.jButton21.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/more_tables.gif")));
        this.jButton21.setBorder(null);
        this.jButton21.setDebugGraphicsOptions(-1);
        this.jButton21.setDefaultCapable(false);
        this.jButton21.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        this.jPanel4.add(this.jButton21, gridBagConstraints);

        this.jTextField4.setEditable(false);
        this.jTextField4.setFont(property.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 7;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        this.jPanel4.add(this.jTextField4, gridBagConstraints);

        this.jTextField7.setEditable(false);
        this.jTextField7.setFont(property.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 7;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        this.jPanel4.add(this.jTextField7, gridBagConstraints);

        this.jTextField10.setEditable(false);
        this.jTextField10.setFont(property.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        this.jPanel4.add(this.jTextField10, gridBagConstraints);

        this.jLabel12.setFont(property.getTitle2Font());
        this.jLabel12.setText(Main.resources.getString("weiterOrders"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 5);
        this.jPanel4.add(this.jLabel12, gridBagConstraints);

        this.jButton18.setFont(property.getButtonFont());
        this.jButton18.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/sel_user.gif")));
        this.jButton18.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "ordEplOpen"));
        this.jButton18.setBorder(null);
        this.jButton18.setDebugGraphicsOptions(-1);
        this.jButton18.setDefaultCapable(false);
        this.jButton18.setMargin(new Insets(0, 0, 0, 0));
        this.jButton18.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        this.jPanel4.add(this.jButton18, gridBagConstraints);

        this.jTextField11.setEditable(false);
        this.jTextField11.setFont(property.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        this.jPanel4.add(this.jTextField11, gridBagConstraints);

        this.jLabel13.setFont(property.getTitle2Font());
        this.jLabel13.setText(Main.resources.getString("weiterCash"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 5);
        this.jPanel4.add(this.jLabel13, gridBagConstraints);

        this.jButton19.setFont(property.getButtonFont());
        this.jButton19.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/sel_user.gif")));
        this.jButton19.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "ordEmplChange"));
        this.jButton19.setBorder(null);
        this.jButton19.setDebugGraphicsOptions(-1);
        this.jButton19.setDefaultCapable(false);
        this.jButton19.setMargin(new Insets(0, 0, 0, 0));
        this.jButton19.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton19ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        this.jPanel4.add(this.jButton19, gridBagConstraints);

        // The normal icon is lock.gif, while the selected and disabled-selected states show
        // unlock.gif. A selected toggle stands for bit 0 of position 9 being clear.
        this.jToggleButton1.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/lock.gif")));
        this.jToggleButton1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "ordLock"));
        this.jToggleButton1.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        this.jToggleButton1.setDisabledSelectedIcon(new ImageIcon(this.getClass().
                getResource("/com/torvabex/gxgastro/images/unlock.gif")));
        this.jToggleButton1.setMargin(null);
        this.jToggleButton1.setSelectedIcon(new ImageIcon(this.getClass().
                getResource("/com/torvabex/gxgastro/images/unlock.gif")));
        this.jToggleButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        this.jPanel4.add(this.jToggleButton1, gridBagConstraints);

        // Shows the order id that transferSelectData takes from position 0.
        this.jLabel19.setFont(new Font("Dialog", 0, 10));
        this.jLabel19.setHorizontalAlignment(JLabel.RIGHT);
        this.jLabel19.setText("...");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 5);
        this.jPanel4.add(this.jLabel19, gridBagConstraints);

        // Item subpanel rows: item name, quantity, weiterOrders employee, date and time in
        // jPanel12, txt, and jLabelID.
        this.jPanel11.setLayout(new GridBagLayout());

        this.jLabel14.setFont(property.getTitle1Font());
        this.jLabel14.setText(Main.resources.getString("itemData"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.insets = new Insets(20, 4, 4, 4);
        this.jPanel11.add(this.jLabel14, gridBagConstraints);

        this.jLabel8.setFont(property.getTitle2Font());
        this.jLabel8.setText(Main.resources.getString("nameItems"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        this.jPanel11.add(this.jLabel8, gridBagConstraints);

        this.jTextField12.setEditable(false);
        this.jTextField12.setFont(property.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        this.jPanel11.add(this.jTextField12, gridBagConstraints);

        this.jButton20.setFont(property.getButtonFont());
        this.jButton20.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/book.gif")));
        this.jButton20.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "orderRowItemChange"));
        this.jButton20.setBorder(null);
        this.jButton20.setDebugGraphicsOptions(-1);
        this.jButton20.setDefaultCapable(false);
        this.jButton20.setMargin(new Insets(0, 0, 0, 0));
        this.jButton20.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        this.jPanel11.add(this.jButton20, gridBagConstraints);

        this.jLabel16.setFont(property.getTitle2Font());
        this.jLabel16.setText(Main.resources.getString("quantity"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        this.jPanel11.add(this.jLabel16, gridBagConstraints);

        this.jTextField13.setFont(property.getInputFont());
        this.jTextField13.setHorizontalAlignment(JTextField.RIGHT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        this.jPanel11.add(this.jTextField13, gridBagConstraints);

        this.jButton23.setFont(property.getButtonFont());
        this.jButton23.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/sel_user.gif")));
        this.jButton23.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "orderRowEmployeeChg"));
        this.jButton23.setBorder(null);
        this.jButton23.setDebugGraphicsOptions(-1);
        this.jButton23.setDefaultCapable(false);
        this.jButton23.setMargin(new Insets(0, 0, 0, 0));
        this.jButton23.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton23ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        this.jPanel11.add(this.jButton23, gridBagConstraints);

        this.jTextField14.setEditable(false);
        this.jTextField14.setFont(property.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        this.jPanel11.add(this.jTextField14, gridBagConstraints);

        this.jLabel17.setFont(property.getTitle2Font());
        this.jLabel17.setText(Main.resources.getString("weiterOrders"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 5);
        this.jPanel11.add(this.jLabel17, gridBagConstraints);

        this.jLabel20.setFont(property.getTitle2Font());
        this.jLabel20.setText(Main.resources.getString("txt"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        this.jPanel11.add(this.jLabel20, gridBagConstraints);

        this.jTextField18.setFont(property.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        this.jPanel11.add(this.jTextField18, gridBagConstraints);

        this.jPanel12.setLayout(new GridBagLayout());

        this.jButton14.setFont(property.getButtonFont());
        this.jButton14.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/left.gif")));
        this.jButton14.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "orderItemPrevDay"));
        this.jButton14.setBorder(null);
        this.jButton14.setDebugGraphicsOptions(-1);
        this.jButton14.setDefaultCapable(false);
        this.jButton14.setMargin(new Insets(0, 0, 0, 0));
        this.jButton14.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 0, 0, 4);
        this.jPanel12.add(this.jButton14, gridBagConstraints);

        this.jTextField15.setFont(property.getInputFont());
        this.jTextField15.setMinimumSize(new Dimension(100, 21));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        this.jPanel12.add(this.jTextField15, gridBagConstraints);

        this.jButton24.setFont(property.getButtonFont());
        this.jButton24.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/right.gif")));
        this.jButton24.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "orderItemNextDay"));
        this.jButton24.setBorder(null);
        this.jButton24.setDebugGraphicsOptions(-1);
        this.jButton24.setDefaultCapable(false);
        this.jButton24.setMargin(new Insets(0, 0, 0, 0));
        this.jButton24.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton24ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        this.jPanel12.add(this.jButton24, gridBagConstraints);

        this.jButton25.setFont(property.getButtonFont());
        this.jButton25.setIcon(new ImageIcon(this.getClass().getResource(
                "/com/torvabex/gxgastro/images/calendar.gif")));
        this.jButton25.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "butCalendarToolTip"));
        this.jButton25.setBorder(null);
        this.jButton25.setDebugGraphicsOptions(-1);
        this.jButton25.setDefaultCapable(false);
        this.jButton25.setMargin(new Insets(0, 0, 0, 0));
        this.jButton25.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton25ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        this.jPanel12.add(this.jButton25, gridBagConstraints);

        this.jTextField16.setFont(property.getInputFont());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        this.jPanel12.add(this.jTextField16, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        this.jPanel11.add(this.jPanel12, gridBagConstraints);

        this.jLabel18.setFont(property.getTitle2Font());
        this.jLabel18.setText(Main.resources.getString("time"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 7);
        this.jPanel11.add(this.jLabel18, gridBagConstraints);

        this.jLabelID.setFont(new Font("Dialog", 0, 10));
        this.jLabelID.setHorizontalAlignment(JLabel.RIGHT);
        this.jLabelID.setText("...");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 5);
        this.jPanel11.add(this.jLabelID, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        this.jPanel4.add(this.jPanel11, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        this.jPanel8.add(this.jPanel4, gridBagConstraints);

        this.jPanel5.setLayout(new GridBagLayout());

        this.jLabel15.setFont(property.getTitle1Font());
        this.jLabel15.setText("...");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        this.jPanel5.add(this.jLabel15, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        this.jPanel8.add(this.jPanel5, gridBagConstraints);

        this.jPanel7.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        this.jPanel8.add(this.jPanel7, gridBagConstraints);

        this.jPanel6.setLayout(new GridBagLayout());

        // jPanel6 holds the action buttons in two columns, rows 1 to 10. jButton22 and jButton2 in
        // row 1 are hidden by init.
        this.jButton1.setFont(property.getButtonFont());
        this.jButton1.setText(Main.resources.getString("butSave"));
        this.jButton1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "saveWarning"));
        this.jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        this.jPanel6.add(this.jButton1, gridBagConstraints);

        this.jButton2.setFont(property.getButtonFont());
        this.jButton2.setText(Main.resources.getString("add"));
        this.jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        this.jPanel6.add(this.jButton2, gridBagConstraints);

        this.jButton3.setFont(property.getButtonFont());
        this.jButton3.setText(Main.resources.getString("butDelete"));
        this.jButton3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "ordDelete"));
        this.jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        this.jPanel6.add(this.jButton3, gridBagConstraints);

        this.jButton9.setFont(property.getButtonFont());
        this.jButton9.setText(Main.resources.getString("find"));
        this.jButton9.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "refresh"));
        this.jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        this.jPanel6.add(this.jButton9, gridBagConstraints);

        this.jButton10.setFont(property.getButtonFont());
        this.jButton10.setText(Main.resources.getString("butCancel"));
        this.jButton10.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "exit2"));
        this.jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        this.jPanel6.add(this.jButton10, gridBagConstraints);

        this.jButton22.setFont(property.getButtonFont());
        this.jButton22.setText(Main.resources.getString("fromStock"));
        this.jButton22.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton22ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        this.jPanel6.add(this.jButton22, gridBagConstraints);

        this.jButton26.setFont(property.getButtonFont());
        this.jButton26.setText(Main.resources.getString("billPrint"));
        this.jButton26.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "ordBillPrint"));
        this.jButton26.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton26ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        this.jPanel6.add(this.jButton26, gridBagConstraints);

        this.jComboBox1.setFont(property.getTitle2Font());
        // getPayTypeModel assigns cbm1 here; init then calls setCB on it.
        this.jComboBox1.setModel(getPayTypeModel());
        this.jComboBox1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "ordBittType"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.2;
        this.jPanel6.add(this.jComboBox1, gridBagConstraints);

        this.jButton27.setFont(property.getButtonFont());
        this.jButton27.setText(Main.resources.getString("bill"));
        this.jButton27.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "ordBandBill"));
        this.jButton27.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton27ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        this.jPanel6.add(this.jButton27, gridBagConstraints);

        this.jButton28.setFont(property.getButtonFont());
        this.jButton28.setText(Main.resources.getString("vouchers"));
        this.jButton28.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "orderBandVoucher"));
        this.jButton28.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton28ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        this.jPanel6.add(this.jButton28, gridBagConstraints);

        this.jButton29.setFont(property.getButtonFont());
        this.jButton29.setText(Main.resources.getString("orderList"));
        this.jButton29.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "orderRowsDialog"));
        this.jButton29.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton29ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        this.jPanel6.add(this.jButton29, gridBagConstraints);

        this.jButton30.setFont(property.getButtonFont());
        this.jButton30.setText(Main.resources.getString("print"));
        this.jButton30.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "orderPrint"));
        this.jButton30.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton30ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        this.jPanel6.add(this.jButton30, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        this.jPanel8.add(this.jPanel6, gridBagConstraints);

        // Stays empty until init adds fp to it.
        this.jPanel3.setLayout(new GridBagLayout());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        this.jPanel8.add(this.jPanel3, gridBagConstraints);

        this.jScrollPane2.setViewportView(this.jPanel8);

        this.jSplitPane1.setRightComponent(this.jScrollPane2);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        this.jPanel9.add(this.jSplitPane1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0.5;
        this.add(this.jPanel9, gridBagConstraints);

        // Menu with Ctrl+N to add, Ctrl+Delete to delete, Ctrl+S to save and Escape to cancel.
        // MainMenu is public and is not attached to any window in this class.
        this.jMenu1.setText(Main.resources.getString("orders"));
        this.jMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,
                InputEvent.CTRL_MASK));
        this.jMenuItem1.setText(Main.resources.getString("add"));
        this.jMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        this.jMenu1.add(this.jMenuItem1);

        this.jMenuItem2.setAccelerator(KeyStroke.getKeyStroke(
                KeyEvent.VK_DELETE, InputEvent.CTRL_MASK));
        this.jMenuItem2.setText(Main.resources.getString("butDelete"));
        this.jMenuItem2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "ordDelete"));
        this.jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        this.jMenu1.add(this.jMenuItem2);

        this.jMenuItem4.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
                InputEvent.CTRL_MASK));
        this.jMenuItem4.setText(Main.resources.getString("butSave"));
        this.jMenuItem4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "saveWarning"));
        this.jMenuItem4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });
        this.jMenu1.add(this.jMenuItem4);

        this.jMenuItem5.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,
                0));
        this.jMenuItem5.setText(Main.resources.getString("butCancel"));
        this.jMenuItem5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(
                "exit2"));
        this.jMenuItem5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });
        this.jMenu1.add(this.jMenuItem5);

        this.MainMenu.add(this.jMenu1);

    }// </editor-fold>

    private void formPropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_formPropertyChange

    }//GEN-LAST:event_formPropertyChange

    private void formMouseEntered(MouseEvent evt) {//GEN-FIRST:event_formMouseEntered

    }//GEN-LAST:event_formMouseEntered

    private void formComponentShown(ComponentEvent evt) {//GEN-FIRST:event_formComponentShown

    }//GEN-LAST:event_formComponentShown

    private void formFocusGained(FocusEvent evt) {//GEN-FIRST:event_formFocusGained
        // Same three setters as the window focus listener in setAcces, but triggered by focus on
        // the panel itself.
        this.setEditorMode();
        this.setStockingMode();
        this.setCashMode();
    }//GEN-LAST:event_formFocusGained

    private void jButton30ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton30ActionPerformed
        this.print();
    }//GEN-LAST:event_jButton30ActionPerformed

    private void jButton29ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton29ActionPerformed
            // Opens the order items report for fp's range.
            this.printReport();
        }//GEN-LAST:event_jButton29ActionPerformed

    private void jButton27ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton27ActionPerformed
        this.bill();
    }//GEN-LAST:event_jButton27ActionPerformed

    private void jButton28ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton28ActionPerformed
        this.voucher();
    }//GEN-LAST:event_jButton28ActionPerformed

    private void jButton26ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton26ActionPerformed
        // Bill print button, visible only with right 13 of userRigh.
        this.billIssue();
    }//GEN-LAST:event_jButton26ActionPerformed

    /**
     * Clicking changes nothing immediately; saveEditedData reads the toggle's state when the order
     * is saved.
     */
    private void jToggleButton1ActionPerformed(ActionEvent
                                               evt) {//GEN-FIRST:event_jToggleButton1ActionPerformed

    }//GEN-LAST:event_jToggleButton1ActionPerformed

    private void jButton22ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton22ActionPerformed
        // The issue record that stockIssue returns is not used here.
        this.stockIssue();
    }//GEN-LAST:event_jButton22ActionPerformed

    private void jButton23ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton23ActionPerformed
        // selectItemEmployee has already saved the item; the flag also makes the next selection
        // change ask about saving the order.
        this.selectItemEmployee(this.jTextField14);
        this.dataChanged = true;
    }//GEN-LAST:event_jButton23ActionPerformed

    private void jButton25ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton25ActionPerformed
        // jTextField15 is the item date. This button and the two beside it change it and mark the
        // form dirty.
        this.frm.setDate(this.jTextField15);
        this.dataChanged = true;
    }//GEN-LAST:event_jButton25ActionPerformed

    private void jButton14ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton14ActionPerformed
        this.frm.decreaseDate(this.jTextField15);
        this.dataChanged = true;
    }//GEN-LAST:event_jButton14ActionPerformed

    private void jButton24ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton24ActionPerformed
        this.frm.increaseDate(this.jTextField15);
        this.dataChanged = true;
    }//GEN-LAST:event_jButton24ActionPerformed

    private void jButton20ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton20ActionPerformed
        // Replaces the item of the selected order row through the items panel.
        this.oi.changeItem();
        this.dataChanged = true;
    }//GEN-LAST:event_jButton20ActionPerformed

    private void jButton15ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton15ActionPerformed
        // Both clock buttons open the same dialog, which covers the from and to times together.
        this.timesetter();
        this.dataChanged = true;
    }//GEN-LAST:event_jButton15ActionPerformed

    private void jButton13ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton13ActionPerformed
        this.timesetter();
        this.dataChanged = true;
    }//GEN-LAST:event_jButton13ActionPerformed

    private void jButton5ActionPerformed(ActionEvent
                                         evt) {//GEN-FIRST:event_jButton5ActionPerformed
        // Calendar for the to date; the button below does the same for the from date.
        this.frm.setDate(this.jTextField3);
        this.dataChanged = true;
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jButton6ActionPerformed(ActionEvent
                                         evt) {//GEN-FIRST:event_jButton6ActionPerformed
        this.frm.setDate(this.jTextField2);
        this.dataChanged = true;
    }//GEN-LAST:event_jButton6ActionPerformed

    private void jButton12ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton12ActionPerformed
        // Steps only the to date forward; the button below steps it back.
        this.frm.increaseDate(this.jTextField3);
    }//GEN-LAST:event_jButton12ActionPerformed

    private void jButton8ActionPerformed(ActionEvent
                                         evt) {//GEN-FIRST:event_jButton8ActionPerformed
        this.frm.decreaseDate(this.jTextField3);
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton11ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton11ActionPerformed
        // Steps both dates forward by the same step, so the gap between from and to stays
        // unchanged; the button below steps both back.
        this.frm.increaseDate(this.jTextField2);
        this.frm.increaseDate(this.jTextField3);
    }//GEN-LAST:event_jButton11ActionPerformed

    private void jButton4ActionPerformed(ActionEvent
                                         evt) {//GEN-FIRST:event_jButton4ActionPerformed
        this.frm.decreaseDate(this.jTextField2);
        this.frm.decreaseDate(this.jTextField3);
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton19ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton19ActionPerformed
        // Type 2 with the weiterCash employee field; the button below uses type 1 with the
        // weiterOrders field.
        this.selectEmployee(this.jTextField11, 2);
    }//GEN-LAST:event_jButton19ActionPerformed

    private void jButton18ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton18ActionPerformed
        this.selectEmployee(this.jTextField10, 1);
    }//GEN-LAST:event_jButton18ActionPerformed

    private void jButton17ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton17ActionPerformed
        this.tableSelector();
    }//GEN-LAST:event_jButton17ActionPerformed

    private void jButton16ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton16ActionPerformed
        this.changeCustomer();
    }//GEN-LAST:event_jButton16ActionPerformed

    private void jButton10ActionPerformed(ActionEvent
                                          evt) {//GEN-FIRST:event_jButton10ActionPerformed
        this.closeThis();
    }//GEN-LAST:event_jButton10ActionPerformed

    private void jButton9ActionPerformed(ActionEvent
                                         evt) {//GEN-FIRST:event_jButton9ActionPerformed
        // The find and refresh buttons both reload with the current search text and range and
        // count toward flush.
        this.getFilteredResultSet();
    }//GEN-LAST:event_jButton9ActionPerformed

    private void jButton7ActionPerformed(ActionEvent
                                         evt) {//GEN-FIRST:event_jButton7ActionPerformed
        this.getFilteredResultSet();
    }//GEN-LAST:event_jButton7ActionPerformed

    private void jMenuItem5ActionPerformed(ActionEvent
                                           evt) {//GEN-FIRST:event_jMenuItem5ActionPerformed
        this.closeThis();
    }//GEN-LAST:event_jMenuItem5ActionPerformed

    private void jMenuItem4ActionPerformed(ActionEvent
                                           evt) {//GEN-FIRST:event_jMenuItem4ActionPerformed
        // The Ctrl+S menu item saves in the same way as the save button.
        this.saveEditedData();
    }//GEN-LAST:event_jMenuItem4ActionPerformed

    private void jMenuItem2ActionPerformed(ActionEvent
                                           evt) {//GEN-FIRST:event_jMenuItem2ActionPerformed
        this.deleteSelectedOrder();
    }//GEN-LAST:event_jMenuItem2ActionPerformed

    private void jMenuItem1ActionPerformed(ActionEvent
                                           evt) {//GEN-FIRST:event_jMenuItem1ActionPerformed
        // Ctrl+N menu item; it is hidden by init, like the matching add button.
        this.addNewEmptyOrder();
    }//GEN-LAST:event_jMenuItem1ActionPerformed

    private void jButton3ActionPerformed(ActionEvent
                                         evt) {//GEN-FIRST:event_jButton3ActionPerformed
        this.deleteSelectedOrder();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton2ActionPerformed(ActionEvent
                                         evt) {//GEN-FIRST:event_jButton2ActionPerformed
        this.addNewEmptyOrder();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton1ActionPerformed(ActionEvent
                                         evt) {//GEN-FIRST:event_jButton1ActionPerformed
        this.saveEditedData();
    }//GEN-LAST:event_jButton1ActionPerformed

    public static void main(String[] args) {
        new Orders(new JFrame()).show();
    }

}
