/*
 * Loads the program's key/value settings from a properties file into localProp and offers typed
 * reads of them (whole numbers, flags, texts, colours, ids), plus firm details and the bill
 * pattern read from TBLCONF rows through ConFunctions. Each construction reads the file anew, so
 * two instances hold separate copies, and a change made in one reaches another only through the
 * file after save. The full constructor also builds an editing panel: a two-column table filled
 * from getKeys, which finds the declared String constants by reflection. save copies the edited
 * values back into localProp, and writep then overwrites the file.
 */
package com.torvabex.gxgastro.gui.config;

import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.ColorDialog;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The program's settings, kept in ../../Main.properties and read anew at
 * each construction. The constants are the keys of the file. The settings
 * window (the constructor with the AppControl) lists every key and saves the
 * edited values back.
 */
public class Configurator extends JPanel {

    /** Path to the settings file. */
    public static String pname = "../../Main.properties";

    // user interface
    public static String LOOK = "LOOK";
    public static String BUBBLES_TIME = "BUBBLES_TIME";
    public static String SHOW_BUBLES = "SHOW_BUBLES";
    public static String SHOW_MINUS = "SHOW_MINUS";
    public static String QUICK = "QUICK";
    public static String HOME_CURRENCY = "HOME_CURRENCY";
    public static String COLOR_CONT_ORDER = "COLOR_CONT_ORDER";
    public static String COLOR_MENU_ORDER = "COLOR_MENU_ORDER";
    public static String WORD_WRAP_MENU = "WORD_WRAP_MENU";
    public static String HIDE_ROOMS = "HIDE_ROOMS";
    public static String HIDE_O_ICONS = "HIDE_O_ICONS";
    public static String BAR_CODES_BUTTON = "BAR_CODES_BUTTON";
    public static String ONLY_NEW = "ONLY_NEW";
    public static String PAY_TYPE_QUEST = "PAY_TYPE_QUEST";
    public static String SUM_ON_BILL = "SUM_ON_BILL";
    public static String SUM_ON_BILL_DIS = "SUM_ON_BILL_DIS";
    public static String STOCK_CARD_SLOW = "STOCK_CARD_SLOW";
    public static String LINES_STOCKING = "LINES_STOCKING";
    public static String TIMEPLAN_ROWS = "TIMEPLAN_ROWS";
    public static String WIDTH_RESER_TIME = "WIDTH_RESER_TIME";
    public static String RESERVATION_REMINDER = "RESERVATION_REMINDER";
    public static String RESERVATION_FORFEIT = "RESERVATION_FORFEIT";
    public static String INVOICING_PLACE = "INVOICING_PLACE";
    // orders and issuing
    public static String MOST_PAY_TYPE = "MOST_PAY_TYPE";
    public static String MOST_USE_ROOM = "MOST_USE_ROOM";
    public static String AUTOMATIC_ISSUING = "AUTOMATIC_ISSUING";
    public static String AUT_ISSUING_THREAD = "AUT_ISSUING_THREAD";
    public static String ISSUING_STOCK_1 = "ISSUING_STOCK_1";
    public static String ISSUING_STOCK_2 = "ISSUING_STOCK_2";
    public static String ISSUING_STOCK_3 = "ISSUING_STOCK_3";
    public static String ISSUING_STOCK_4 = "ISSUING_STOCK_4";
    public static String MAN_ISSUE_TREE = "MAN_ISSUE_TREE";
    public static String GROUP = "GROUP";
    public static String GROUP_PRICES = "GROUP_PRICES";
    public static String SEPARATOR = "SEPARATOR";
    public static String CALC_RETURN = "CALC_RETURN";
    public static String ACTIONS_EMPLOYEE = "ACTIONS_EMPLOYEE";
    public static String ACTIONS_SPECIAL = "ACTIONS_SPECIAL";
    public static String EXPENSIVE = "EXPENSIVE";
    public static String ORDER_LOG = "ORDER_LOG";
    public static String ORDER_LOG_FILE = "ORDER_LOG_FILE";
    public static String ORDER_ROWS_COUNT = "ORDER_ROWS_COUNT";
    // workroom printing
    public static String WORK_1 = "WORK_1";
    public static String WORK_2 = "WORK_2";
    public static String WORK_3 = "WORK_3";
    public static String WORK_4 = "WORK_4";
    public static String WORK_1P = "WORK_1P";
    public static String WORK_2P = "WORK_2P";
    public static String WORK_3P = "WORK_3P";
    public static String WORK_4P = "WORK_4P";
    public static String WORK1_ROWS = "WORK1_ROWS";
    public static String WORK2_ROWS = "WORK2_ROWS";
    public static String WORK3_ROWS = "WORK3_ROWS";
    public static String WORK4_ROWS = "WORK4_ROWS";
    public static String WORK1_NO_DIA = "WORK1_NO_DIA";
    public static String WORK2_NO_DIA = "WORK2_NO_DIA";
    public static String WORK3_NO_DIA = "WORK3_NO_DIA";
    public static String WORK4_NO_DIA = "WORK4_NO_DIA";
    public static String AFTER_PRINT_1 = "AFTER_PRINT_1";
    public static String AFTER_PRINT_2 = "AFTER_PRINT_2";
    public static String AFTER_PRINT_3 = "AFTER_PRINT_3";
    public static String AFTER_PRINT_4 = "AFTER_PRINT_4";
    public static String AFTER_PRINT_5 = "AFTER_PRINT_5";
    public static String WORKPRINT = "WORKPRINT";
    public static String PRINT_TIME_BLOCK = "PRINT_TIME_BLOCK";
    public static String ORDER_NO_DIA = "ORDER_NO_DIA";
    public static String ORDER_PRINT = "ORDER_PRINT";
    public static String ORDER_LINES = "ORDER_LINES";
    // bill
    public static String BILL_PRT_COMM = "BILL_PRT_COMM";
    public static String BILL_NO_DIA = "BILL_NO_DIA";
    public static String BILL_CASH = "BILL_CASH";
    public static String BILL_SECOND = "BILL_SECOND";
    public static String PRINT_TABLE = "PRINT_TABLE";
    public static String PRINT_VAT_EVERY_TIME = "PRINT_VAT_EVERY_TIME";
    public static String UNIT_PRICE_BILL = "UNIT_PRICE_BILL";
    public static String VAT_LIST_ROUND = "VAT_LIST_ROUND";
    public static String LOG_BILLS = "LOG_BILLS";
    public static String COUVERT_ENABLE = "COUVERT_ENABLE";
    public static String COUVERT = "COUVERT";
    public static String COUVERT_PERC = "COUVERT_PERC";
    public static String SECOND_CURR = "SECOND_CURR";
    public static String SECOND_CURR_NAME = "SECOND_CURR_NAME";
    public static String SECOND_CURR_RATE = "SECOND_CURR_RATE";
    public static String SECOND_CURR_RATIO_1 = "SECOND_CURR_RATIO_1";
    public static String SECOND_CURR_RATIO_2 = "SECOND_CURR_RATIO_2";
    public static String CASH_BOX_PRESENT = "CASH_BOX_PRESENT";
    public static String CASH_BOX_COMMAND = "CASH_BOX_COMMAND";
    public static String FM_NAME = "FM_NAME";
    public static String FM_PORT = "FM_PORT";
    public static String FM_DELAY = "FM_DELAY";
    public static String POS_CHARS = "POS_CHARS";
    // cash and reports
    public static String CASH_COMMAND = "CASH_COMMAND";
    public static String CHANGE_CASHBOX = "CHANGE_CASHBOX";
    public static String BILL_PRICE = "BILL_PRICE";
    public static String INCOME_OBJECT = "INCOME_OBJECT";
    public static String ISSUE_OBJECT = "ISSUE_OBJECT";
    public static String DEADLINE_NAME = "DEADLINE_NAME";
    public static String DEADLINE_COMMAND = "DEADLINE_COMMAND";
    public static String NOT_PRINT_TIME = "NOT_PRINT_TIME";
    public static String EXPORT_SEPARATOR = "EXPORT_SEPARATOR";
    public static String ORDER_ROWS_COMMAND = "ORDER_ROWS_COMMAND";
    // the password of the special login names reset, do:, admin and resetmoves; empty keeps them closed
    public static String ADMIN_PASSWORD = "ADMIN_PASSWORD";

    /** TBLCONF rows of the firm's name, address, city and ZIP */
    static final int[] FILIAL_ROWS = {1, 2, 3, 4};
    /** TBLCONF row whose text is the bill pattern (27 parts separated by ###) */
    static final int BILL_TXT_ROW = 7;

    /**
     * Holds every entry read from the file, not only the keys the constants name; save writes this
     * whole set back, so keys unknown to the table survive an edit.
     */
    public Properties localProp = null;

    /**
     * Null after the no-argument constructor; getSql then creates one on first use.
     */
    protected SqlService sql = null;
    protected MainFrame frm = null;
    protected ResourceBundle res = null;
    /**
     * Window holding the panel; the exit item hides it, and it is the owner handed to ColorDialog
     * and OldMovesCleaner.
     */
    protected JFrame par = null;

    /**
     * Built in initComponents but never added to this panel, so whoever shows the panel has to
     * install it on a frame.
     */
    public JMenuBar MainMenu;
    private JMenu jMenu1;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JPanel jPanel1;
    private JButton jButton1;
    private JButton jButton2;
    /**
     * Rows are [key, value]; save reads both columns row by row.
     */
    DefaultTableModel model;

    /**
     * Reads at once, so the getters work right after construction; a missing file leaves an empty
     * set in which every text is empty and every number is 0.
     */
    public Configurator() {
        localProp = readp();
    }

    public Configurator(SqlService s) {
        this();
        sql = s;
    }

    /** The settings window. */
    public Configurator(JFrame gaf, MainFrame f, SqlService s, ResourceBundle r, AppControl control) {
        // Chains through the SqlService constructor, so the settings are read and sql is set
        // before initComponents fills the table; res must also be set first, because every label
        // comes from it.
        this(s);
        par = gaf;
        frm = f;
        res = r;
        initComponents();
    }

    /**
     * A failure to open or load prints one line and returns the Properties object as it stands,
     * which is empty when the file could not be opened; the stream is closed in finally either
     * way.
     */
    public static Properties readp() {
        Properties p = new Properties();
        FileInputStream f = null;
        try {
            f = new FileInputStream(SqlService.fg.winPath(pname));
            p.load(f);
        } catch (Exception e) {
            System.out.println("Settings file is not readable: " + pname + " " + e.getMessage());
        } finally {
            if (f != null) {
                try {
                    f.close();
                } catch (Exception e) {
                }
            }
        }
        return p;
    }

    /**
     * Replaces the whole file with localProp. Errors are printed and swallowed, so a caller gets
     * no sign that a save failed.
     */
    public void writep() {
        FileOutputStream f = null;
        try {
            f = new FileOutputStream(SqlService.fg.winPath(pname));
            localProp.store(f, "");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (f != null) {
                try {
                    f.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /** a whole number; a missing or unreadable one is 0 */
    public int getIntPar(String key) {
        try {
            // Trims spaces, so " 12 " gives 12 and "-1" gives -1; a missing key makes getProperty
            // return null, and that NullPointerException lands in the catch just as "12a" does,
            // both giving 0.
            return Integer.parseInt(localProp.getProperty(key).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** true only for the text true */
    public boolean getBoolPar(String key) {
        // Boolean.valueOf ignores case, so " TRUE " also gives true; a missing key reads as empty
        // and gives false.
        return Boolean.valueOf(getTxtPar(key).trim()).booleanValue();
    }

    /** a text; a missing one is empty */
    public String getTxtPar(String key) {
        return localProp.getProperty(key, "");
    }

    /** the preferred pay type, null when MOST_PAY_TYPE is -1 */
    public Integer getMostPayTypeId() {
        int id = getIntPar(MOST_PAY_TYPE);
        // A missing or unreadable value gives 0, not null, so only an explicit -1 means no
        // preferred pay type.
        return id == -1 ? null : new Integer(id);
    }

    public Integer getMostUseRoomId() {
        // Never null; a missing key gives room 0.
        return new Integer(getIntPar(MOST_USE_ROOM));
    }

    /** paints the component with the RGB colour stored under key, if there is one */
    public void setColComp(Component c, String key) {
        String col = getTxtPar(key).trim();
        if (col.length() > 0) {
            // Color(int) keeps the low 24 bits as red, green and blue and makes the colour opaque,
            // so "16711680" (0xFF0000) paints red and "-1" paints white; a text parseInt cannot
            // read throws NumberFormatException to the caller.
            c.setBackground(new Color(Integer.parseInt(col)));
        }
    }

    private SqlService getSql() {
        if (sql == null) {
            sql = new SqlService();
        }
        return sql;
    }

    /** firm name, address, city and ZIP */
    public String[] getFilial() {
        // A new ConFunctions on each call, so the rows are read from the database again every
        // time.
        ConFunctions cf = new ConFunctions(getSql());
        // The length follows FILIAL_ROWS, so a row number added there adds an entry at the same
        // position.
        String[] filial = new String[FILIAL_ROWS.length];
        for (int i = 0; i < filial.length; i++) {
            filial[i] = cf.getStr(FILIAL_ROWS[i]);
        }
        return filial;
    }

    /** the bill pattern */
    public String getBillTxt() {
        return new ConFunctions(getSql()).getStr(BILL_TXT_ROW);
    }

    /** every key of the settings, from the constants this class declares */
    public static Vector getKeys() {
        TreeSet keys = new TreeSet();
        // getDeclaredFields also returns private and instance fields; only static String ones pass
        // the test below, which leaves out localProp and the int constants.
        Field[] f = Configurator.class.getDeclaredFields();
        for (int i = 0; i < f.length; i++) {
            int m = f[i].getModifiers();
            // The field's name, not its value, becomes the key, so a constant matches its file
            // entry only while its name equals its text; pname is skipped because it holds the
            // path.
            if (Modifier.isStatic(m) && f[i].getType() == String.class && !f[i].getName().equals("pname")) {
                keys.add(f[i].getName());
            }
        }
        // The TreeSet drops duplicates and sorts by name, so the table order is alphabetical
        // rather than declaration order.
        return new Vector(keys);
    }

    /** takes the values of the table and writes them to the settings file */
    public void save() {
        // An open cell editor still holds the typed text; stopping it commits that text to the
        // model, and without this step the last edit would not be saved.
        if (jTable1.isEditing()) {
            jTable1.getCellEditor().stopCellEditing();
        }
        for (int i = 0; i < model.getRowCount(); i++) {
            Object v = model.getValueAt(i, 1);
            // A null cell is stored as an empty text; existing entries with the same key are
            // overwritten.
            localProp.setProperty(model.getValueAt(i, 0).toString(), v == null ? "" : v.toString());
        }
        // Written once, after every row has been copied.
        writep();
    }

    /** chooses a colour for the selected setting */
    public void chooseColor() {
        // -1 means no row is selected, and then nothing happens.
        int row = jTable1.getSelectedRow();
        if (row == -1) {
            return;
        }
        ColorDialog cd = new ColorDialog(par, true, frm);
        // Changes only the table cell; the file gets the colour when save runs.
        if (cd.selected) {
            model.setValueAt(String.valueOf(cd.getColor()), row, 1);
        }
    }

    private void initComponents() {
        GridBagConstraints gridBagConstraints;

        MainMenu = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem1 = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        jMenuItem3 = new JMenuItem();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jPanel1 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();

        jMenu1.setText(res.getString("config"));
        jMenuItem1.setText(res.getString("save"));
        jMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                save();
            }
        });
        jMenu1.add(jMenuItem1);
        jMenuItem2.setText(res.getString("cleanOldMoves"));
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // A new OldMovesCleaner each time, given the same sql, frm and par.
                new OldMovesCleaner(sql, frm, par);
            }
        });
        jMenu1.add(jMenuItem2);
        jMenuItem3.setText(res.getString("exit"));
        jMenuItem3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Hides rather than disposes, so the window and any unsaved table edits remain.
                par.hide();
            }
        });
        jMenu1.add(jMenuItem3);
        MainMenu.add(jMenu1);

        setLayout(new GridBagLayout());

        // Column titles come from res; only the value column is editable, so keys cannot be
        // renamed in the table.
        model = new DefaultTableModel(new Object[] {res.getString("name"), res.getString("value")}, 0) {
            public boolean isCellEditable(int row, int col) {
                return col == 1;
            }
        };
        Vector keys = getKeys();
        for (int i = 0; i < keys.size(); i++) {
            // A key missing from the file shows as an empty value.
            model.addRow(new Object[] {keys.get(i), getTxtPar((String) keys.get(i))});
        }
        jTable1.setModel(model);
        jScrollPane1.setViewportView(jTable1);
        gridBagConstraints = new GridBagConstraints();
        // The scroll pane takes all spare width and height; the button row below keeps its
        // preferred height.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints);

        jPanel1.setLayout(new GridBagLayout());
        jButton1.setText(res.getString("save"));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                save();
            }
        });
        // Both buttons share these constraints: GridBagLayout copies them on add, and the default
        // RELATIVE gridx puts the colour button to the right of save.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(4, 10, 4, 10);
        jPanel1.add(jButton1, gridBagConstraints);
        jButton2.setText(res.getString("color"));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chooseColor();
            }
        });
        jPanel1.add(jButton2, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jPanel1, gridBagConstraints);
    }
}
