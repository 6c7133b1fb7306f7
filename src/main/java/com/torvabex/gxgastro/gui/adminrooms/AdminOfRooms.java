/*
 * Edits rooms and the tables placed in them. Selecting a room in the left list fills the room form
 * and has the RoomArangment plan draw that room's tables. Hovering or dragging a table calls
 * getValues to show it in the table form, and setValues writes that form's edits back into the
 * table button. Table changes live only in the plan and the dataChanged flag until saveTables
 * writes every table to the database and redraws the room. Switching rooms, toggling inactive
 * tables and exiting first offer to save them, and a room save writes the room row, its
 * description text and then all tables.
 */
package com.torvabex.gxgastro.gui.adminrooms;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Rooms and their tables: the room list with its form (name, floor, building, description in
 * tbltext, restaurant) and the table plan of the selected room (RoomArangment), where tables are
 * added, dragged, resized, edited, moved to another room (RoomChooser) and saved to tbltable.
 */
public class AdminOfRooms extends JPanel implements ActionListener {

    /** icon of a table that has none */
    public static final String TABLE_ICON = "/com/torvabex/gxgastro/images/table_4.gif";

    protected AppProperties property = new AppProperties();
    protected ResourceBundle resources;
    protected MainFrame frm;
    protected SqlService sql;
    protected JFrame par;
    /**
     * Room list model; its records follow the layout given at data.
     */
    public SortedResultSetTableModel sst;
    /**
     * Restaurant choices of the room form; the selected id is what goes into data[1].
     */
    protected ResultSetComboBoxModel cbm;
    /**
     * View row of the selected room, -1 when none.
     */
    protected int selected = -1;
    /** tblroom row of the selected room ([0] id, [1] restaurant, [2] text id, [3] type, [4] name, [5] floor, [6] building) */
    public Vector data;
    /** the plan holds unsaved table changes */
    public boolean dataChanged = false;
    /**
     * The table plan; its ts list holds the TableButtons now drawn, which deleteRoom, saveTables
     * and moveTable work from.
     */
    public RoomArangment ra;
    /** table shown in the table form */
    public TableButton tb;
    /**
     * True while getValues fills the table form, so the document, combo and check box listeners
     * that call setValues neither write the half-filled form back nor mark the plan as changed.
     */
    private boolean loading = false;

    public JTable jTable1;
    public JTextField jTextField1, jTextField2, jTextField3, jTextField4, jTextField5, jTextField6;
    public JComboBox jComboBox1, jComboBox2;
    public JCheckBox jCheckBox1, jCheckBox2;
    public JLabel jLabel1;
    public JToggleButton jToggleButton1, jToggleButton4;
    public JButton jButton1, jButton2, jButton3, jButton4, jButton5, jButton6, jButton7, jButton8;
    private JMenuBar menu;

    public AdminOfRooms(JFrame parent, boolean modal, MainFrame frm, SqlService sql, ResourceBundle res) {
        this.par = parent;
        this.frm = frm;
        this.sql = sql;
        this.resources = res;
        initComponents();
        // Selecting the first room fires the selection listener, which loads its form and tables.
        if (sst.getRowCount() > 0) jTable1.addRowSelectionInterval(0, 0);
    }

    public JMenuBar getMenu() {
        return menu;
    }

    public boolean getGroup() {
        return jToggleButton1.isSelected();
    }

    /** Shows the table t (hovered, pressed or dragged in the plan) in the table form. */
    public void getValues(TableButton t) {
        tb = t;
        loading = true;
        jTextField5.setText(t.getText());
        jTextField6.setText("" + t.seats);
        jComboBox2.setSelectedIndex(t.getType());
        jCheckBox1.setSelected(t.locked);
        jCheckBox2.setSelected(t.inActive);
        // Shows position and size, e.g. "120 : 40   80 x 60".
        jLabel1.setText(t.getVecPosx() + " : " + t.getVecPosy() + "   " + t.getVecSizx() + " x " + t.getVecSizy());
        loading = false;
    }

    /** Writes the table form into the shown table. */
    public void setValues() {
        // Returns while getValues is filling the form, or when no table is shown.
        if (loading || tb == null) return;
        tb.initVec();
        tb.setVecText(jTextField5.getText());
        // A seat count that does not parse is skipped, and the type and flags below are still
        // written.
        try {
            tb.setSeats(jTextField6.getText().trim());
        } catch (NumberFormatException e) {
        }
        tb.setType(jComboBox2.getSelectedIndex());
        tb.locked = jCheckBox1.isSelected();
        tb.inActive = jCheckBox2.isSelected();
        // Set on any change, even one typed character, so the plan counts as unsaved.
        dataChanged = true;
    }

    /** Loads the room of view row sel into the room form and its tables into the plan. */
    public void transferSelectData(int sel) {
        data = sst.getRecord(sel);
        // With no record for the row, the forms and plan are left as they were.
        if (data == null) return;
        jTextField1.setText("" + data.get(4));
        jTextField2.setText("" + data.get(5));
        jTextField3.setText("" + data.get(6));
        // The description is not in the room row; it is read by the text id in data[2].
        jTextField4.setText(sql.getNatTxt(data.get(2)));
        cbm.setSelectedId(data.get(1));
        drawTables();
    }

    public void drawTables() {
        // Drops every drawn table, saved or not, and forgets the shown one; callers ask about
        // unsaved changes first.
        ra.removeAll();
        tb = null;
        dataChanged = false;
        // Tables are read by the room id in data[0]; with no room the plan stays empty.
        if (data != null) ra.drawTables(sql.getAllTablesFromRoom(new Integer(((Number) data.get(0)).intValue())));
        ra.repaint();
    }

    public void refreshRooms() {
        // Kept before the reload, so the same room, or failing that the same row position, can be
        // selected again.
        int sel = selected;
        Object id = data == null ? null : data.get(0);
        sst.close();
        sst.readDataFromResultSet(sql.getAllRoomsOrdered());
        // Selects the row whose column 1 holds the old room id, if it is still listed.
        if (id != null) sst.scrollToId(1, jTable1, id);
        // If the old room is gone, e.g. after deleting the room at row 3, row 3 is selected again
        // and shows the room that followed it.
        if (selected == -1 && sel > -1 && sel < sst.getRowCount()) jTable1.addRowSelectionInterval(sel, sel);
        // With no row selected, save and delete of the room do nothing.
        if (selected == -1) data = null;
    }

    /** New room of the chosen restaurant with a text id of its own; it is named in the room form. */
    public void addRoom() {
        Object rest = cbm.getSelectedId();
        // The new room copies the type of the selected room, or gets type 1 when none is selected.
        int type = data != null ? ((Number) data.get(3)).intValue() : 1;
        int txt = sql.genNextNumberTxt();
        // The empty text row is created first, so the description id exists before the room refers
        // to it.
        sql.insertOrUpdateTxt(txt, "");
        // Restaurant 1 is used when the combo has no selection.
        sql.insertNewRoom(rest != null ? ((Number) rest).intValue() : 1, txt, type);
        refreshRooms();
        // Selects the row with the largest id in column 1.
        sst.scrollToMaxId(1, jTable1);
    }

    public void saveRoom() {
        if (data == null) return;
        data.set(4, jTextField1.getText());
        data.set(5, jTextField2.getText());
        data.set(6, jTextField3.getText());
        // An empty restaurant combo keeps the room's current restaurant.
        if (cbm.getSelectedId() != null) data.set(1, cbm.getSelectedId());
        sql.updateRoom(data);
        sql.insertOrUpdateTxt(((Number) data.get(2)).intValue(), jTextField4.getText());
        // saveTables redraws the plan from the database; the list is then reloaded so changed
        // names, floors and buildings show.
        saveTables();
        refreshRooms();
    }

    /** A room is deleted only once it has no tables. */
    public void deleteRoom() {
        if (data == null) return;
        // ts holds the drawn tables, so a room whose plan shows any table is refused before the
        // question is asked.
        if (ra.ts.size() > 0) {
            frm.showWarningDialog(this, resources.getString("roomHasTables"));
            return;
        }
        if (!new YesOrNo(par, frm, resources, "butDelete", "realyDelete", "question.png").action) return;
        // A non-zero result means the room was not deleted; the list is reloaded in either case.
        if (sql.deleteRoom(((Number) data.get(0)).intValue()) != 0)
            frm.showWarningDialog(this, resources.getString("roomInUse"));
        refreshRooms();
    }

    public void addTable() {
        if (data == null) return;
        ra.addButton();
        // Shows the plan's current drag component in the table form.
        getValues(ra.dragCom);
        dataChanged = true;
    }

    public void deleteTable() {
        if (tb == null) return;
        if (!new YesOrNo(par, frm, resources, "butDelete", "realyDelete", "question.png").action) return;
        // Id 0 marks a table never saved, which is only taken off the plan; a stored table stays
        // when the database refuses the delete.
        if (tb.id > 0 && sql.deleteTable(tb.id) != 0) {
            frm.showWarningDialog(this, resources.getString("tableInUse"));
            return;
        }
        ra.ts.remove(tb);
        ra.remove(tb);
        // The plan must not keep dragging or pointing at the removed button.
        ra.dragCom = null;
        tb = null;
        ra.repaint();
    }

    /** Writes table t into tbltable as a table of room; a new one (id 0) is inserted. */
    public void saveTable(TableButton t, int room) {
        // Starts from element 4 of the vector initVec returns and sets bit 0 from locked and bit 4
        // from inActive, keeping the other bits; e.g. 0 with the table locked and inactive gives
        // 17.
        Object st = sql.fg.setBit(sql.fg.setBit(t.initVec().get(4), 0, t.locked), 4, t.inActive);
        // An icon path of zero or one character is replaced by the default table icon.
        String url = t.iconUrl.length() > 1 ? t.iconUrl : TABLE_ICON;
        sql.insertOrUpdateTable(t.id, room, t.getText(), ((Number) st).intValue(), t.seats,
                t.getVecPosx(), t.getVecPosy(), t.getVecSizx(), t.getVecSizy(), url);
    }

    /** Saves every table of the plan and reads them back. */
    public void saveTables() {
        if (data == null) return;
        int room = ((Number) data.get(0)).intValue();
        // Every table is written with the current room id and new ones are inserted; drawTables
        // then rereads them, which gives new tables their ids and clears dataChanged.
        for (int i = 0; i < ra.ts.size(); i++) saveTable((TableButton) ra.ts.get(i), room);
        drawTables();
    }

    /** Moves the shown table into a room picked in RoomChooser. */
    public void moveTable() {
        if (tb == null || data == null) return;
        RoomChooser rc = new RoomChooser(data.get(0), frm, sql, par, data.get(0), true);
        // A cancelled chooser, no chosen room or the current room leaves the table where it is.
        if (rc.cancel || rc.roomId == null || rc.roomId.equals(data.get(0))) return;
        // Writes the table into the target room first.
        saveTable(tb, ((Number) rc.roomId).intValue());
        // Taken off the plan before saveTables, which would otherwise write it back into this room
        // with the rest.
        ra.ts.remove(tb);
        saveTables();
    }

    /** Which tables the reservation time plan hides. */
    public void tablesVisibility() {
        // Pending plan edits are saved first, so the dialog works on the tables as stored.
        if (dataChanged) saveTables();
        TablesVisibility tv = new TablesVisibility(this, frm, sql, resources);
        tv.par = par;
        tv.initDialog(600, 450, "tables", "tables", true);
    }

    public void exit() {
        // 0 from the save question means save; any other answer drops the changes.
        if (dataChanged && frm.saveQuestionDialog(this) == 0) saveTables();
        dataChanged = false;
        Container c = getTopLevelAncestor();
        // Hides the window holding this panel without disposing it.
        if (c != null) c.setVisible(false);
    }

    public void actionPerformed(ActionEvent e) {
        Object s = e.getSource();
        // The buttons, the table form's check boxes and type combo, and the exit menu item share
        // this listener; the event source picks the action.
        if (s == jButton1) addRoom();
        else if (s == jButton2) saveRoom();
        else if (s == jButton3) deleteRoom();
        else if (s == jButton4) addTable();
        else if (s == jButton5) deleteTable();
        else if (s == jButton6) moveTable();
        else if (s == jButton7) saveTables();
        else if (s == jButton8) tablesVisibility();
        else if (s == jToggleButton4) {
            // Toggling inactive tables redraws the plan; saving redraws too, so either way the
            // plan is reread.
            if (dataChanged && frm.saveQuestionDialog(this) == 0) saveTables();
            else drawTables();
        }
        else if (s == jCheckBox1 || s == jCheckBox2 || s == jComboBox2) setValues();
        else if (s instanceof JMenuItem) exit();
    }

    /**
     * Cell at column x, row y, spanning w columns and filling both ways with 2-pixel insets.
     */
    private GridBagConstraints gc(int x, int y, int w, double wx, double wy) {
        return new GridBagConstraints(x, y, w, 1, wx, wy, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 2), 0, 0);
    }

    /**
     * Also used for the check boxes, so their clicks reach actionPerformed and from there
     * setValues.
     */
    private <T extends AbstractButton> T but(T b, String key, String icon) {
        b.setText(resources.getString(key));
        b.setFont(property.getButtonFont());
        if (icon != null) b.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/" + icon)));
        b.addActionListener(this);
        return b;
    }

    /** Adds label key and component c as row y of panel p. */
    private void row(JPanel p, int y, String key, Component c) {
        // The label sits in column 0 without weight; the component spans columns 1 to 3 and takes
        // the spare width.
        JLabel l = new JLabel(resources.getString(key));
        l.setFont(property.getInputFont());
        p.add(l, gc(0, y, 1, 0, 0));
        c.setFont(property.getInputFont());
        p.add(c, gc(1, y, 3, 1, 0));
    }

    private void initComponents() {
        setLayout(new GridBagLayout());
        JPanel jPanel1 = new JPanel(new GridBagLayout());
        JPanel jPanel2 = new JPanel(new GridBagLayout());
        jPanel1.setBorder(BorderFactory.createTitledBorder(resources.getString("rooms")));
        jPanel2.setBorder(BorderFactory.createTitledBorder(resources.getString("tables")));
        // Rooms take 0.3 and the table plan 0.7 of the spare width.
        add(jPanel1, gc(0, 0, 1, 0.3, 1));
        add(jPanel2, gc(1, 0, 1, 0.7, 1));

        // The last argument is the 1-based record column: name at 5 shows data[4], matching the
        // room form.
        ColHeader[] ch = {
            new ColHeader(resources.getString("name"), null, 120, new CenteredStringRenderer(), null, false, null, 5),
            new ColHeader(resources.getString("floor"), null, 80, new CenteredStringRenderer(), null, false, null, 6),
            new ColHeader(resources.getString("building"), null, 80, new CenteredStringRenderer(), null, false, null, 7)};
        sst = new SortedResultSetTableModel(sql.getAllRoomsOrdered(), ch, sql.utf);
        jTable1 = new JTable(sst);
        sst.activateTable(jTable1);
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting()) return;
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                if (lsm.isSelectionEmpty()) {
                    selected = -1;
                    return;
                }
                // Asked before selected and data change, so a save writes the plan's tables into
                // the room being left.
                if (dataChanged && frm.saveQuestionDialog(jTable1) == 0) saveTables();
                selected = lsm.getMinSelectionIndex();
                transferSelectData(selected);
            }
        });
        jPanel1.add(new JScrollPane(jTable1), gc(0, 0, 4, 1, 1));
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        jTextField4 = new JTextField();
        cbm = new ResultSetComboBoxModel(sql.getAllRestaurants(), 2);
        jComboBox1 = new JComboBox(cbm);
        cbm.setCB(jComboBox1);
        row(jPanel1, 1, "name", jTextField1);
        row(jPanel1, 2, "floor", jTextField2);
        row(jPanel1, 3, "building", jTextField3);
        row(jPanel1, 4, "desc2", jTextField4);
        row(jPanel1, 5, "restaurant", jComboBox1);
        jButton1 = but(new JButton(), "add", "new_item.png");
        jButton2 = but(new JButton(), "butSave", "save.png");
        jButton3 = but(new JButton(), "butDelete", "cancel.png");
        jPanel1.add(jButton1, gc(0, 6, 1, 0, 0));
        jPanel1.add(jButton2, gc(1, 6, 2, 0, 0));
        jPanel1.add(jButton3, gc(3, 6, 1, 0, 0));

        ra = new RoomArangment(this, sql);
        ra.helpBubbles = true;
        jPanel2.add(new JScrollPane(ra), gc(0, 0, 8, 1, 1));
        jTextField5 = new JTextField();
        jTextField6 = new JTextField();
        // Each entry's position is the table type passed to setType, so 0 is customers and 3 is
        // zero price.
        jComboBox2 = new JComboBox(new String[] {resources.getString("customers"), resources.getString("emplTable"),
                resources.getString("specialPrice"), resources.getString("zeroPrice2")});
        jCheckBox1 = but(new JCheckBox(), "locked", null);
        jCheckBox2 = but(new JCheckBox(), "inActive", null);
        jLabel1 = new JLabel(" ");
        // Type changes go through actionPerformed to setValues.
        jComboBox2.addActionListener(this);
        DocumentListener dl = new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                setValues();
            }

            public void removeUpdate(DocumentEvent e) {
                setValues();
            }

            public void changedUpdate(DocumentEvent e) {
            }
        };
        // Number and seats are written into the table on each insertion or removal of text.
        jTextField5.getDocument().addDocumentListener(dl);
        jTextField6.getDocument().addDocumentListener(dl);
        JPanel jPanel3 = new JPanel(new GridBagLayout());
        row(jPanel3, 0, "number", jTextField5);
        row(jPanel3, 1, "seats", jTextField6);
        row(jPanel3, 2, "type", jComboBox2);
        jPanel3.add(jCheckBox1, gc(0, 3, 1, 0, 0));
        jPanel3.add(jCheckBox2, gc(1, 3, 1, 0, 0));
        jPanel3.add(jLabel1, gc(2, 3, 2, 1, 0));
        jPanel2.add(jPanel3, gc(0, 1, 4, 1, 0));
        jToggleButton1 = but(new JToggleButton(), "group", null);
        jToggleButton4 = but(new JToggleButton(), "showInactive", null);
        jButton4 = but(new JButton(), "add", "table32.png");
        jButton5 = but(new JButton(), "butDelete", "cancel.png");
        jButton6 = but(new JButton(), "move", "to_another_table.png");
        jButton7 = but(new JButton(), "butSave", "save.png");
        jButton8 = but(new JButton(), "timePlan", null);
        JPanel jPanel4 = new JPanel(new GridBagLayout());
        AbstractButton[] b = {jButton4, jButton5, jButton6, jButton7, jToggleButton1, jToggleButton4, jButton8};
        // i % 4 and i / 4 lay out the seven buttons four to a row: four in row 0, three in row 1.
        for (int i = 0; i < b.length; i++) jPanel4.add(b[i], gc(i % 4, i / 4, 1, 1, 0));
        jPanel2.add(jPanel4, gc(4, 1, 4, 1, 0));

        menu = new JMenuBar();
        JMenu jMenu1 = new JMenu(resources.getString("roomAdmin"));
        JMenuItem jMenuItem1 = new JMenuItem(resources.getString("exit"));
        // Escape triggers exit, which offers to save unsaved tables.
        jMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        jMenuItem1.addActionListener(this);
        jMenu1.add(jMenuItem1);
        menu.add(jMenu1);
    }
}
