/*
 * A list-and-form editor for one database table, used as is for suppliers and, through overrides
 * of its column, query, record and field-making methods, for other tables. The constructor builds
 * the screen, where initComponents already calls getTableModel and newField; it then wires the
 * selection and edit listeners, loads the list and selects the first row, which fills the form
 * through transferSelectData. Form edits set dataChanged. A save runs formToData, then
 * updateRecord, then a reload that reselects the record by its id, and leaving an edited row first
 * asks whether to save it. Inside a JDialog the screen acts as a picker whose result
 * getSelectedRecord returns.
 */
package com.torvabex.gxgastro.gui.admsuppiler;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/**
 * Administration of suppliers (tblSuppiler): a searchable list, the form of the selected
 * supplier, add/save/delete, and the picker of MainFrame and StoreMoves (getSelectedRecord).
 * AdminOfGasts and AdminOfEmploy reuse this screen with their own table, columns and form.
 */
public class AdminOfSuppliers extends JPanel {

    protected AppProperties property = new AppProperties();
    public ResourceBundle resources = null;
    /**
     * Tooltip texts, read by key in newButton and for the search field.
     */
    protected ResourceBundle bubb = ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles");
    public MainFrame frm = null;
    public SqlService sql = null;
    public JFrame par = null;
    /**
     * Set instead of par when the screen sits in a dialog; closing that dialog then counts as a
     * cancel.
     */
    protected JDialog pard = null;
    /**
     * Created by getTableModel while the components are built.
     */
    public SortedResultSetTableModel sst = null;
    protected ListSelectionModel rowSM;
    /**
     * View row of the selected record, -1 when none.
     */
    protected int selected = -1;
    /** record of the selected row */
    public Vector data = null;
    /**
     * Set by typing in any form field; cleared whenever the form is loaded, reloaded or stored.
     */
    protected boolean dataChanged = false;
    /** set when the picker window is closed without the select button */
    protected boolean cancelled = false;
    /** record column of each form field and the text key of its label */
    protected int[] cols;
    /**
     * Same length as cols: keys[i] labels field i.
     */
    protected String[] keys;
    /**
     * fields[i] shows record column cols[i].
     */
    public JTextField[] fields;

    public AdminOfSuppliers(Object parent, MainFrame f, SqlService s, ResourceBundle r) {
        // Fifteen form fields; e.g. company is record index 1, shown in the list as 1-based column
        // 2.
        this(parent, f, s, r, new int[] {1, 10, 11, 12, 2, 3, 4, 13, 14, 15, 16, 8, 9, 22, 23},
                new String[] {"company", "name", "surname", "title", "address", "city", "zip", "phone",
                        "fax", "email", "web", "bankAccount", "bankName", "ico", "vatId"});
    }

    protected AdminOfSuppliers(Object parent, MainFrame f, SqlService s, ResourceBundle r, int[] cols, String[] keys) {
        frm = f;
        sql = s;
        resources = r;
        this.cols = cols;
        this.keys = keys;
        // parent must be a JDialog, a JFrame or null; any other type fails the cast.
        if (parent instanceof JDialog) {
            pard = (JDialog) parent;
            pard.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    cancelled = true;
                }
            });
        } else {
            par = (JFrame) parent;
        }
        // The order matters: initTables needs jTable1 and fields from initComponents, and the
        // first load's selection event needs the listener. In a subclass all this runs inside its
        // super constructor, so overridden methods see that subclass's fields still unset.
        initComponents();
        initTables();
        getFilteredResultSet();
    }

    /** columns of the list: 1-based record columns */
    public ColHeader[] getHeaders() {
        // The last argument is the 1-based record column; e.g. 2 shows record index 1, the
        // company.
        return new ColHeader[] {
            new ColHeader(resources.getString("company"), null, 150, new CenteredStringRenderer(), null, false, null, 2),
            new ColHeader(resources.getString("name"), null, 80, new CenteredStringRenderer(), null, false, null, 11),
            new ColHeader(resources.getString("surname"), null, 100, new CenteredStringRenderer(), null, false, null, 12),
            new ColHeader(resources.getString("city"), null, 100, new CenteredStringRenderer(), null, false, null, 4),
            new ColHeader(resources.getString("phone"), null, 90, new CenteredStringRenderer(), null, false, null, 14)};
    }

    public ResultSet getRecords(String filter) {
        return sql.getFilteredSuppilersList(filter);
    }

    public int insertRecord() {
        return sql.insertNewSuppiler();
    }

    public int updateRecord(Vector v) {
        return sql.updateSuppiler(v);
    }

    public int deleteRecord(int id) {
        return sql.deleteSuppiler(id);
    }

    public TableModel getTableModel() {
        // Starts without rows, which getFilteredResultSet fills; it sets sst as well as returning
        // it, and initComponents relies on that.
        sst = new SortedResultSetTableModel((ResultSet) null, getHeaders(), SqlService.utf);
        sst.sql = sql;
        return sst;
    }

    public JMenuBar getMenu() {
        return MainMenu;
    }

    public JPanel getButtonPanel() {
        return jPanel1;
    }

    /** the selected record, or null when none is selected or the picker was closed */
    public Vector getSelectedRecord() {
        // A cancel wins over a selection, so a picker closed by its window or by closeThis returns
        // nothing.
        if (cancelled || selected == -1) {
            return null;
        }
        return sst.getRecord(selected);
    }

    public void initTables() {
        rowSM = jTable1.getSelectionModel();
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting()) {
                    return;
                }
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                if (lsm.isSelectionEmpty()) {
                    selected = -1;
                } else {
                    int row = lsm.getMinSelectionIndex();
                    // Cleared before asking, so the selection events of a reload do not ask again.
                    if (dataChanged) {
                        dataChanged = false;
                        // the edits of the row left are saved first when the user wants them
                        if (frm.saveQuestionDialog(getParent()) == 0 && storeData()) {
                            // The clicked row's id is read before refreshTo reloads; the reload
                            // selects that record and its own selection event loads the form, so
                            // this event stops here.
                            refreshTo(sst.getRecord(row).get(0));
                            return;
                        }
                    }
                    // A declined or failed save drops the edits and loads the clicked row.
                    selected = row;
                    transferSelectData(selected);
                }
            }
        });
        // Filling the form in transferSelectData fires these too, which is why it clears the flag
        // at its end.
        DocumentListener dl = new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { dataChanged = true; }
            public void removeUpdate(DocumentEvent e) { dataChanged = true; }
            public void changedUpdate(DocumentEvent e) { }
        };
        for (int i = 0; i < fields.length; i++) {
            fields[i].getDocument().addDocumentListener(dl);
        }
    }

    /** shows the record of the view row in the form */
    public void transferSelectData(int row) {
        data = sst.getRecord(row);
        for (int i = 0; i < fields.length; i++) {
            Object o = data.get(cols[i]);
            // Dates go through sql.dateToString, null shows as empty text, and other values are
            // trimmed.
            fields[i].setText(o instanceof java.util.Date ? sql.dateToString(o) : o == null ? "" : o.toString().trim());
        }
        dataChanged = false;
    }

    /** writes the form into the record; numbers and dates keep their type */
    public void formToData() {
        for (int i = 0; i < fields.length; i++) {
            Object o = data.get(cols[i]);
            String t = fields[i].getText().trim();
            // The current value's type picks the parse: e.g. "" in an Integer column becomes 0,
            // and "12,5" in another Number column becomes 12.5. Text that does not parse throws
            // NumberFormatException, with the earlier fields already written into data.
            if (o instanceof Integer) {
                data.set(cols[i], new Integer(t.length() == 0 ? "0" : t));
            } else if (o instanceof Number) {
                data.set(cols[i], new BigDecimal(t.length() == 0 ? "0" : t.replace(',', '.')));
            } else if (o instanceof java.util.Date) {
                data.set(cols[i], sql.stringToDate(t));
            } else {
                // Strings and null values are stored as the trimmed text.
                data.set(cols[i], t);
            }
        }
    }

    /** saves the form into the selected record and reloads the list; false when nothing was saved */
    public boolean saveEditedData() {
        if (data == null) {
            return false;
        }
        boolean ok = storeData();
        if (ok) {
            refreshTo(data.get(0));
        } else {
            // storeData cleared the flag; it is set again so the unsaved edits still count.
            dataChanged = true;
        }
        return ok;
    }

    /** writes the form into the database; a value that does not fit is reported */
    protected boolean storeData() {
        // Cleared first, so the failure paths leave it cleared; saveEditedData sets it again.
        dataChanged = false;
        try {
            formToData();
        } catch (NumberFormatException e) {
            frm.showWarningDialog(this, resources.getString("nonUsableValue"));
            return false;
        }
        // A non-zero result from updateRecord counts as a failure.
        if (updateRecord(data) != 0) {
            frm.showWarningDialog(this, resources.getString("otherError"));
            return false;
        }
        return true;
    }

    /** adds an empty record and selects it */
    public void newRecord() {
        // 0 from insertRecord means the row was added.
        if (insertRecord() == 0) {
            // Clearing the search text lets the new record be listed; the field's listener may
            // reload already, and the list is reloaded again explicitly.
            jTextField17.setText("");
            getFilteredResultSet();
            // Selects the row with the largest id in column 1.
            sst.scrollToMaxId(1, jTable1);
        }
    }

    public void deleteSelected() {
        if (selected == -1) {
            frm.showInfoDialog(this, resources.getString("selToDel"));
            return;
        }
        // The question gets the frame parent, or the main frame when the screen is in a dialog.
        if (new YesOrNo(par != null ? par : frm, frm, resources, "butDelete", "realyDelete", "question.png").action) {
            deleteData();
        }
    }

    /** deletes the selected record; a record still in use stays and a warning says so */
    public boolean deleteData() {
        // A non-zero result means the record was not deleted.
        boolean ok = deleteRecord(((Number) data.get(0)).intValue()) == 0;
        if (!ok) {
            frm.showWarningDialog(this, resources.getString("deleteNotPossible"));
        }
        // The list is reloaded either way, dropping unsaved form edits.
        dataChanged = false;
        getFilteredResultSet();
        return ok;
    }

    /** reloads the list for the search text and selects the first row */
    public void getFilteredResultSet() {
        // Cleared before the selection is cleared and row 0 selected, so the selection listener
        // loads the row without asking to save; unsaved edits are dropped.
        dataChanged = false;
        jTable1.clearSelection();
        sst.close();
        // Runs on each change of the search text.
        sst.readDataFromResultSet(getRecords(jTextField17.getText()));
        if (sst.getRowCount() > 0) {
            jTable1.addRowSelectionInterval(0, 0);
        }
    }

    /** reloads the list and selects the record with the id */
    public void refreshTo(Object id) {
        getFilteredResultSet();
        // Selects the row whose column 1 holds the id, after the reload has selected row 0.
        sst.scrollToId(1, jTable1, id);
    }

    public void closeThis() {
        if (par != null) {
            par.setVisible(false);
        }
        if (pard != null) {
            // Closing through the menu also counts as a cancel, so a picker closed this way
            // returns null.
            cancelled = true;
            pard.dispose();
        }
    }

    /** the form field of a column: plain text fields, overridden for other kinds */
    protected JTextField newField(int col) {
        // col is the record column of the field.
        return new JTextField();
    }

    protected JButton newButton(String key, String tip, String img, ActionListener l) {
        JButton b = new JButton(resources.getString(key));
        b.setFont(property.getButtonFont());
        if (tip != null) {
            b.setToolTipText(bubb.getString(tip));
        }
        if (img != null) {
            b.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/" + img)));
        }
        // The text sits centred under the icon.
        b.setHorizontalTextPosition(SwingConstants.CENTER);
        b.setVerticalTextPosition(SwingConstants.BOTTOM);
        b.addActionListener(l);
        return b;
    }

    protected JMenuItem newMenuItem(String key, int acc, ActionListener l) {
        JMenuItem m = new JMenuItem(resources.getString(key));
        // acc 0 adds no shortcut; any other value becomes Ctrl with that key.
        if (acc != 0) {
            m.setAccelerator(KeyStroke.getKeyStroke(acc, java.awt.event.InputEvent.CTRL_MASK));
        }
        m.addActionListener(l);
        // jMenu1 must exist before this is called; initComponents creates it first.
        jMenu1.add(m);
        return m;
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        GridBagConstraints gC;
        jPanel3 = new JPanel(new GridBagLayout());
        jPanel4 = new JPanel(new GridBagLayout());
        jPanel1 = new JPanel(new GridBagLayout());
        jPanel2 = new JPanel(new GridBagLayout());
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jLabel1 = new JLabel(resources.getString("find"));
        jTextField17 = new JTextField();
        MainMenu = new JMenuBar();
        jMenu1 = new JMenu(resources.getString("functions"));

        setLayout(new GridBagLayout());

        jLabel1.setFont(property.getTitle2Font());
        gC = new GridBagConstraints();
        gC.insets = new Insets(2, 2, 2, 2);
        jPanel3.add(jLabel1, gC);

        jTextField17.setFont(property.getInputFont());
        jTextField17.setToolTipText(bubb.getString("searchField"));
        jTextField17.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { getFilteredResultSet(); }
            public void removeUpdate(DocumentEvent e) { getFilteredResultSet(); }
            public void changedUpdate(DocumentEvent e) { }
        });
        gC = new GridBagConstraints();
        gC.gridx = 1;
        gC.fill = GridBagConstraints.HORIZONTAL;
        gC.weightx = 1.0;
        jPanel3.add(jTextField17, gC);

        // getTableModel sets sst, which the next line needs.
        jTable1.setModel(getTableModel());
        sst.activateTable(jTable1);
        jTable1.setFont(property.getInputFont());
        // Rows are 6 pixels higher than the font size.
        jTable1.setRowHeight(jTable1.getFont().getSize() + 6);
        jScrollPane1.setViewportView(jTable1);
        jScrollPane1.setBorder(BorderFactory.createBevelBorder(1));
        gC = new GridBagConstraints();
        gC.gridy = 1;
        gC.gridwidth = 2;
        gC.fill = GridBagConstraints.BOTH;
        gC.weightx = 1.0;
        gC.weighty = 1.0;
        jPanel3.add(jScrollPane1, gC);

        gC = new GridBagConstraints();
        gC.fill = GridBagConstraints.BOTH;
        gC.weightx = 1.0;
        gC.weighty = 1.0;
        add(jPanel3, gC);

        // form: one label and field a row
        fields = new JTextField[cols.length];
        for (int i = 0; i < cols.length; i++) {
            JLabel l = new JLabel(resources.getString(keys[i]));
            l.setFont(property.getTitle2Font());
            gC = new GridBagConstraints();
            gC.gridy = i;
            gC.anchor = GridBagConstraints.EAST;
            gC.insets = new Insets(1, 4, 1, 4);
            jPanel2.add(l, gC);
            // Overridable and called with the record column; e.g. AdminOfEmploy returns password
            // fields for columns 3 and 11.
            fields[i] = newField(cols[i]);
            fields[i].setFont(property.getInputFont());
            gC = new GridBagConstraints();
            gC.gridx = 1;
            gC.gridy = i;
            gC.fill = GridBagConstraints.HORIZONTAL;
            gC.weightx = 1.0;
            gC.insets = new Insets(1, 0, 1, 4);
            jPanel2.add(fields[i], gC);
            if (i > 0) {
                // Links each field with the one above it through createEnterListener.
                sql.fg.createEnterListener(fields[i - 1], fields[i]);
            }
        }
        // Enter in the last field saves the record.
        fields[cols.length - 1].addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    saveEditedData();
                }
            }
        });
        gC = new GridBagConstraints();
        // An empty filler at row 99 with all the vertical weight keeps the form rows at the top.
        gC.gridy = 99;
        gC.weighty = 1.0;
        jPanel2.add(new JLabel(), gC);
        jPanel2.setBorder(BorderFactory.createEtchedBorder());
        gC = new GridBagConstraints();
        gC.fill = GridBagConstraints.BOTH;
        gC.weightx = 1.0;
        gC.weighty = 1.0;
        jPanel4.add(jPanel2, gC);

        jButton1 = newButton("add", null, "new_item.png", new ActionListener() {
            public void actionPerformed(ActionEvent evt) { newRecord(); }
        });
        jButton2 = newButton("butSave", "saveWarning", "save.png", new ActionListener() {
            public void actionPerformed(ActionEvent evt) { saveEditedData(); }
        });
        jButton3 = newButton("butDelete", "delete", "cancel.png", new ActionListener() {
            public void actionPerformed(ActionEvent evt) { deleteSelected(); }
        });
        JButton[] b = {jButton1, jButton2, jButton3};
        for (int i = 0; i < b.length; i++) {
            gC = new GridBagConstraints();
            gC.gridx = i;
            gC.fill = GridBagConstraints.BOTH;
            gC.weightx = 1.0;
            jPanel1.add(b[i], gC);
        }
        gC = new GridBagConstraints();
        gC.gridy = 1;
        gC.fill = GridBagConstraints.BOTH;
        gC.weightx = 1.0;
        jPanel4.add(jPanel1, gC);

        gC = new GridBagConstraints();
        gC.gridx = 1;
        gC.fill = GridBagConstraints.BOTH;
        // The form side takes 0.6 of the spare width against 1.0 for the list.
        gC.weightx = 0.6;
        gC.weighty = 1.0;
        add(jPanel4, gC);

        // Add, save and refresh get Ctrl+N, Ctrl+S and Ctrl+R; delete and exit get no shortcut.
        newMenuItem("add", KeyEvent.VK_N, new ActionListener() {
            public void actionPerformed(ActionEvent evt) { newRecord(); }
        });
        newMenuItem("butSave", KeyEvent.VK_S, new ActionListener() {
            public void actionPerformed(ActionEvent evt) { saveEditedData(); }
        });
        newMenuItem("butDelete", 0, new ActionListener() {
            public void actionPerformed(ActionEvent evt) { deleteSelected(); }
        });
        newMenuItem("refresh", KeyEvent.VK_R, new ActionListener() {
            public void actionPerformed(ActionEvent evt) { getFilteredResultSet(); }
        });
        newMenuItem("exit", 0, new ActionListener() {
            public void actionPerformed(ActionEvent evt) { closeThis(); }
        });
        MainMenu.add(jMenu1);
    }//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    protected JMenuBar MainMenu;
    protected JMenu jMenu1;
    protected JButton jButton1;
    protected JButton jButton2;
    protected JButton jButton3;
    protected JLabel jLabel1;
    /** buttons under the form; pickers add their select button at row 2 */
    protected JPanel jPanel1;
    /** the form; the touch-screen picker puts its keyboard here */
    public JPanel jPanel2;
    protected JPanel jPanel3;
    protected JPanel jPanel4;
    protected JScrollPane jScrollPane1;
    public JTable jTable1;
    /** search text */
    public JTextField jTextField17;
    // End of variables declaration//GEN-END:variables
}
