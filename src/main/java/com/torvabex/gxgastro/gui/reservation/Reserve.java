/*
 * Builds a reservation screen in which a search text and a start date drive one query, whose rows
 * fill a sortable table. The selected row's record feeds an edit form, and the time plan beside it
 * is redrawn after every reload. Two shared fields track the selection: selected holds the view
 * row or -1, and data holds the whole record behind it. Each edit action reads data, changes it in
 * place and writes it back through SqlService. Every write is followed by getFilteredResultSet,
 * which re-runs the query and tries to select the same reservation again. Buttons, combo boxes and
 * menu items all end in actionPerformed, which dispatches on the event source.
 */
package com.torvabex.gxgastro.gui.reservation;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.admingasts.AdminOfGasts;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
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
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Reservations: the list from a date on (tblReservation with table, room and customer), the form
 * of the selected one (customer, table, from/to date and time, persons, note) and the time plan
 * of a room (MapPanel).
 */
public class Reserve extends JPanel implements ActionListener {

    /**
     * Source of the button and input fonts used by but, field and row.
     */
    protected AppProperties property = new AppProperties();
    public SqlService sql;
    public ResourceBundle resources;
    protected MainFrame frm;
    protected JFrame par;
    /** first day of the list and of the time plan, in sql.dateToString format */
    public String dFrom;
    public SortedResultSetTableModel sst;
    /** rooms with tables, for the time plan */
    public ResultSetComboBoxModel cbm;
    public MapPanel mp;
    /**
     * View row of the table's single selection, or -1 for none. Within this class only the
     * selection listener sets it, so it follows the sorted view, not the model order.
     */
    public int selected = -1;
    /** reservation record of the list (getFilteredReservationsList2, 33 columns) */
    public Vector data;

    /**
     * Built at the end of initComponents. Its Ctrl+N, Ctrl+S and Ctrl+Delete items press the
     * matching buttons, and its Escape item hides par.
     */
    public JMenuBar MainMenu;
    /** minutes per time plan row */
    public JComboBox jComboBox1;
    /** rows of the time plan */
    public JComboBox jComboBox2;
    /**
     * Room shown in the time plan; choosing one only refreshes mp and does not re-run the query.
     */
    public JComboBox jComboBox3;
    /**
     * 1 (customer) and 2 (room/table) are read-only. 3/4 and 5/6 are the start and end date/time,
     * 8 the persons and 9 the note. 7 is the list's first day, and 17 is the search text, which
     * reloads on every key release.
     */
    public JTextField jTextField17, jTextField1, jTextField2, jTextField3, jTextField4, jTextField5,
            jTextField6, jTextField7, jTextField8, jTextField9;
    public JTable jTable1;
    /**
     * 1 add, 2 save, 3 delete, 4 pick customer, 5 pick table, 6/7 pick start/end date, 8 set
     * times, 9 pick the list date and reload, 10 reload.
     */
    public JButton jButton1, jButton2, jButton3, jButton4, jButton5, jButton6, jButton7, jButton8, jButton9,
            jButton10, jButton11;

    /**
     * dFrom must be set before initComponents, which runs the first query from it and copies it
     * into jTextField7.
     */
    public Reserve(JFrame parent, MainFrame frm, SqlService sql, ResourceBundle res) {
        this.par = parent;
        this.frm = frm;
        this.sql = sql;
        this.resources = res;
        dFrom = sql.today();
        initComponents();
        // Selecting row 0 fires the selection listener, so the form opens filled with the first
        // listed reservation.
        if (sst.getRowCount() > 0) jTable1.addRowSelectionInterval(0, 0);
    }

    /** Reloads the list and the time plan, keeping the selected reservation. */
    public void getFilteredResultSet() {
        // The view row and the reservation id are taken before the reload, because the reload
        // replaces the records and drops the selection.
        int sel = selected;
        Object id = data == null ? null : data.get(0);
        dFrom = jTextField7.getText();
        // The date goes from display format through stringToDate and dateToUSString before the
        // query runs. The model then fires a whole-table change, after which JTable clears its
        // selection and the listener sets selected to -1.
        sst.readDataFromResultSet(sql.getFilteredReservationsList2(jTextField17.getText(),
                sql.dateToUSString(sql.stringToDate(dFrom))));
        // Selects the reservation again by its id in record column 0 (column 1 for scrollToId,
        // which counts from 1), wherever sorting or new rows have moved it.
        if (id != null) sst.scrollToId(1, jTable1, id);
        // If that id is gone, e.g. after a delete, the same view row is selected again when it
        // still exists. Deleting row 3 of rows 0 to 4 therefore selects the row that moved up into
        // place 3.
        if (selected == -1 && sel > -1 && sel < sst.getRowCount()) jTable1.addRowSelectionInterval(sel, sel);
        // With nothing selected, data is dropped, so save, delete and the customer and table
        // pickers, which test data for null, do nothing.
        if (selected == -1) data = null;
        mp.refresh();
    }

    /**
     * sel is a view row. getRecord maps it through the sort order, so the form shows the right
     * record after a header click.
     */
    public void transferSelectData(int sel) {
        data = sst.getRecord(sel);
        if (data == null) return;
        jTextField1.setText("" + data.get(30));
        jTextField2.setText(data.get(26) + " / " + data.get(13));
        jTextField3.setText(sql.dateToString(data.get(4)));
        jTextField4.setText(("" + data.get(5)).trim());
        jTextField5.setText(sql.dateToString(data.get(6)));
        jTextField6.setText(("" + data.get(7)).trim());
        jTextField8.setText("" + data.get(3));
        // A null note shows as empty, not as the text "null" that the concatenations above would
        // give.
        jTextField9.setText(data.get(31) == null ? "" : data.get(31).toString().trim());
    }

    /**
     * Writes the form into the selected reservation. An end before the start or a person count
     * that is no number is refused with a warning; returns whether it was saved.
     */
    public boolean saveEditedData() {
        if (data == null) return false;
        // Both ends become comparable longs. An end equal to the start passes; only an earlier end
        // is refused.
        long from = sql.convTimestamp(jTextField3.getText(), jTextField4.getText());
        long to = sql.convTimestamp(jTextField5.getText(), jTextField6.getText());
        int seats;
        try {
            seats = Integer.parseInt(jTextField8.getText().trim());
        } catch (NumberFormatException e) {
            // A non-numeric or empty count becomes -1, so it fails the same check as a negative
            // one.
            seats = -1;
        }
        if (to < from || seats < 0) {
            frm.showWarningDialog(this, resources.getString("badReservation"));
            return false;
        }
        // Writes into the same columns transferSelectData read. data is the model's own record
        // Vector, so the table model changes too until the reload replaces it.
        data.set(3, new Integer(seats));
        data.set(4, sql.dateToUSString(jTextField3.getText()));
        data.set(5, jTextField4.getText().trim());
        data.set(6, sql.dateToUSString(jTextField5.getText()));
        data.set(7, jTextField6.getText().trim());
        // The note is converted with toUnicode and each single quote is doubled, e.g. O'Neil
        // becomes O''Neil, before updateReservation receives the record.
        data.set(31, sql.fg.toUnicode(jTextField9.getText().trim()).replaceAll("'", "''"));
        sql.updateReservation(data);
        getFilteredResultSet();
        return true;
    }

    /**
     * New reservation for today from now on, for two hours, on the first table, for the default
     * customer (TBLCONF row 5) or else the first one; it is then completed in the form.
     */
    public void addNewEmptyReservation() {
        // A positive configured customer is used. Otherwise the first value built from the ordered
        // customer list is taken; with no list, guest keeps the non-positive value.
        int guest = new ConFunctions(sql).getStat(5);
        if (guest <= 0) {
            Vector c = sql.resultSetToVector(sql.getAllCustomersOrdered(), true);
            if (c != null) guest = ((Number) c.get(0)).intValue();
        }
        Calendar cal = Calendar.getInstance();
        String today = sql.dateToUSString(cal.getTime());
        // Values go to insertNewReservation in this order: 0, first table id, customer, 2 persons,
        // start date and time, end date and time, today, 0, 0, empty text, current user id.
        Vector v = new Vector();
        v.add(new Integer(0));
        v.add(new Integer(sql.getFirstTableId()));
        v.add(new Integer(guest));
        v.add(new Integer(2));
        v.add(today);
        v.add(sql.dateToTime(cal.getTime()));
        // The end is read after two hours are added, so a reservation made at 23:30 ends at 01:30
        // on the next date.
        cal.add(Calendar.HOUR_OF_DAY, 2);
        v.add(sql.dateToUSString(cal.getTime()));
        v.add(sql.dateToTime(cal.getTime()));
        v.add(today);
        v.add(new Integer(0));
        v.add(new Integer(0));
        v.add("");
        v.add(new Integer(sql.userId));
        sql.insertNewReservation(v);
        // Clears the search and resets a list date after today to today, so the new reservation,
        // which starts today, falls inside the reloaded list.
        jTextField17.setText("");
        if (sql.stringToDate(jTextField7.getText()).after(sql.stringToDate(sql.today()))) jTextField7.setText(sql.today());
        getFilteredResultSet();
        // Selects the row whose first record column is greatest. When ids grow with each insert,
        // that is the row just added, and the listener loads it into the form.
        sst.scrollToMaxId(1, jTable1);
    }

    public void deleteReservation() {
        if (data == null) return;
        // Nothing is deleted unless the confirmation dialog reports yes through action.
        if (!new YesOrNo(par, frm, resources, "butDelete", "realyDelete", "question.png").action) return;
        // Deletes by the id in record column 0; the reload then selects the row that took its view
        // position, if one exists.
        sql.deleteReservation(((Number) data.get(0)).intValue());
        getFilteredResultSet();
    }

    public void selectCustomer() {
        if (data == null) return;
        AdminOfGasts ag = frm.selectCustomer(sql, resources, false, par);
        if (ag.getSelectedRecord() == null) return;
        // The chosen record's first column goes into record column 2, the slot
        // addNewEmptyReservation fills with the customer. saveEditedData writes it along with any
        // other form edits; if the form is refused, the choice is not stored.
        data.set(2, ag.getSelectedRecord().get(0));
        saveEditedData();
    }

    public void selectTable() {
        if (data == null) return;
        // The dialog is modal, so show blocks and ts.id can be read once it closes.
        JDialog d = new JDialog(frm, true);
        // The dialog receives the record and 1, the column addNewEmptyReservation fills with the
        // table id. Three throwaway text fields fill its other parameters.
        TableSelectorDialog ts = new TableSelectorDialog(sql, new JTextField(), new JTextField(), new JTextField(), d, data, 1,
                new Vector(), frm);
        d.getContentPane().add(ts);
        d.setTitle(resources.getString("selectTable"));
        d.setSize(800, 600);
        frm.toCenterScreen(d);
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        d.show();
        // An id above -1 marks a chosen table, and only then is the record saved.
        if (ts.id > -1) saveEditedData();
    }

    public void setTime() {
        JDialog d = new JDialog(frm, true);
        // The time setter writes only into the start and end time fields; nothing is stored until
        // Save.
        d.getContentPane().add(new TimeSetter(frm, sql, resources, jTextField4, jTextField6, d));
        d.setTitle(resources.getString("timeInterval"));
        d.setSize(800, 320);
        frm.toCenterScreen(d);
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        d.show();
    }

    /**
     * Dispatch is by source identity, which works because but registers this on every button. Only
     * the exit menu item has this as its listener, so any JMenuItem that reaches the last branch
     * hides the parent window.
     */
    public void actionPerformed(ActionEvent e) {
        Object s = e.getSource();
        if (s == jButton1) addNewEmptyReservation();
        else if (s == jButton2) saveEditedData();
        else if (s == jButton3) deleteReservation();
        else if (s == jButton4) selectCustomer();
        else if (s == jButton5) selectTable();
        else if (s == jButton6) frm.setDate(jTextField3);
        else if (s == jButton7) frm.setDate(jTextField5);
        else if (s == jButton8) setTime();
        else if (s == jButton9) {
            // A date typed into jTextField7 by hand takes effect only at the next reload; picking
            // it here reloads at once.
            frm.setDate(jTextField7);
            getFilteredResultSet();
        } else if (s == jButton10 || s == jComboBox1 || s == jComboBox2) getFilteredResultSet();
        else if (s == jComboBox3) mp.refresh();
        else if (s instanceof JMenuItem && par != null) par.setVisible(false);
    }

    /**
     * Builds a one-row cell at column x spanning w columns, filling both ways with 2-pixel insets.
     * wx decides which cells take extra width, and no cell takes extra height unless weighty is
     * raised afterwards.
     */
    private GridBagConstraints gc(int x, int y, int w, double wx) {
        return new GridBagConstraints(x, y, w, 1, wx, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 2, 2, 2), 0, 0);
    }

    /**
     * A null key gives an icon-only button. The icon is loaded from the images folder on the
     * classpath.
     */
    private JButton but(String key, String icon) {
        JButton b = new JButton(key == null ? "" : resources.getString(key));
        b.setFont(property.getButtonFont());
        if (icon != null) b.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/" + icon)));
        b.setMargin(new Insets(2, 4, 2, 4));
        b.addActionListener(this);
        return b;
    }

    private JTextField field(boolean editable) {
        JTextField f = new JTextField();
        f.setFont(property.getInputFont());
        f.setEditable(editable);
        return f;
    }

    /** Adds label key and the components c from column 1 on as row y of panel p. */
    private void row(JPanel p, int y, String key, Component[] c) {
        JLabel l = new JLabel(resources.getString(key));
        l.setFont(property.getInputFont());
        p.add(l, gc(0, y, 1, 0));
        // Pads each row to end at column 4. With two components the first spans columns 1 to 3 and
        // the second sits at 4; with one component it spans 1 to 4. Three or four components get
        // no padding, so a three-item row leaves column 4 empty.
        int extra = c.length <= 2 ? 4 - c.length : 0;
        // x advances by the span of the component just placed. Buttons get weight 0, so only the
        // fields stretch.
        for (int i = 0, x = 1; i < c.length; x += i == 0 ? 1 + extra : 1, i++)
            p.add(c[i], gc(x, y, i == 0 ? 1 + extra : 1, c[i] instanceof JButton ? 0 : 1));
    }

    private void initComponents() {
        setLayout(new GridBagLayout());
        jTextField17 = field(true);
        jTextField17.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchField"));
        jTextField17.addKeyListener(new KeyAdapter() {
            // Each released key re-runs the query, so the list narrows as the user types.
            public void keyReleased(KeyEvent e) {
                getFilteredResultSet();
            }
        });
        jTextField7 = field(true);
        jTextField7.setText(dFrom);
        jComboBox1 = new JComboBox(new String[] {"15", "30", "60"});
        jComboBox2 = new JComboBox(new String[] {"96", "200", "400"});
        cbm = new ResultSetComboBoxModel(sql.getAllRoomsWithTables(), 4);
        jComboBox3 = new JComboBox(cbm);
        cbm.setCB(jComboBox3);
        if (cbm.getSize() > 0) jComboBox3.setSelectedIndex(0);
        jButton9 = but(null, "calendar.gif");
        jButton10 = but("refresh", "refresh.gif");
        JPanel top = new JPanel(new GridBagLayout());
        Component[] tc = {new JLabel(resources.getString("filter")), jTextField17, new JLabel(resources.getString("from")),
            jTextField7, jButton9, new JLabel(resources.getString("step")), jComboBox1, new JLabel(resources.getString("count")),
            jComboBox2, new JLabel(resources.getString("room")), jComboBox3, jButton10};
        for (int i = 0; i < tc.length; i++) top.add(tc[i], gc(i, 0, 1, tc[i] instanceof JTextField ? 1 : 0));
        // The listeners are attached only after all three boxes have their first selection. This
        // keeps the setSelectedIndex call above from calling mp.refresh while mp is still null.
        jComboBox1.addActionListener(this);
        jComboBox2.addActionListener(this);
        jComboBox3.addActionListener(this);
        add(top, gc(0, 0, 1, 1));

        // Each header's last number is one above the record index transferSelectData reads for
        // that field, e.g. "from" at 5 with data.get(4) and customer at 31 with data.get(30).
        ColHeader[] ch = {
            new ColHeader(resources.getString("from"), null, 70, new CenteredStringRenderer(), null, false, null, 5),
            new ColHeader(resources.getString("time"), null, 40, new CenteredStringRenderer(), null, false, null, 6),
            new ColHeader(resources.getString("to"), null, 70, new CenteredStringRenderer(), null, false, null, 7),
            new ColHeader(resources.getString("time"), null, 40, new CenteredStringRenderer(), null, false, null, 8),
            new ColHeader(resources.getString("room"), null, 70, new CenteredStringRenderer(), null, false, null, 27),
            new ColHeader(resources.getString("table"), null, 50, new CenteredStringRenderer(), null, false, null, 14),
            new ColHeader(resources.getString("seats"), null, 40, new CenteredStringRenderer(), null, false, null, 4),
            new ColHeader(resources.getString("customer"), null, 150, new CenteredStringRenderer(), null, false, null, 31),
            new ColHeader(resources.getString("desc2"), null, 150, new CenteredStringRenderer(), null, false, null, 32)};
        // This constructor runs the query at once with an empty filter, so the list is filled
        // before the table exists.
        sst = new SortedResultSetTableModel(sql, sql.getFilteredReservationsList2("", sql.dateToUSString(sql.stringToDate(dFrom))),
                ch, sql.utf);
        jTable1 = new JTable(sst);
        // Applies header widths and renderers, and makes a header click sort the list.
        sst.activateTable(jTable1);
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Skips events fired while the selection is still changing; only the settled one
                // updates selected.
                if (e.getValueIsAdjusting()) return;
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                // An empty selection only sets selected to -1; data keeps the last record until
                // getFilteredResultSet clears it.
                selected = lsm.isSelectionEmpty() ? -1 : lsm.getMinSelectionIndex();
                if (selected > -1) transferSelectData(selected);
            }
        });

        JPanel form = new JPanel(new GridBagLayout());
        form.setBorder(BorderFactory.createTitledBorder(resources.getString("reservation")));
        jTextField1 = field(false);
        jTextField2 = field(false);
        jTextField3 = field(true);
        // The time fields come ready-made from sql.fg instead of field, so field's font and
        // editability settings are not applied to them here.
        jTextField4 = sql.fg.timeField();
        jTextField5 = field(true);
        jTextField6 = sql.fg.timeField();
        jTextField8 = field(true);
        jTextField9 = field(true);
        jButton4 = but(null, "odberatel2.gif");
        jButton5 = but(null, "table32.png");
        jButton6 = but(null, "calendar.gif");
        jButton7 = but(null, "calendar.gif");
        jButton8 = but(null, "clock.gif");
        row(form, 0, "customer", new Component[] {jTextField1, jButton4});
        row(form, 1, "table", new Component[] {jTextField2, jButton5});
        row(form, 2, "from", new Component[] {jTextField3, jButton6, jTextField4, jButton8});
        row(form, 3, "to", new Component[] {jTextField5, jButton7, jTextField6});
        row(form, 4, "seats", new Component[] {jTextField8});
        row(form, 5, "desc2", new Component[] {jTextField9});
        jButton1 = but("add", "new_item.png");
        jButton2 = but("butSave", "save.png");
        jButton3 = but("butDelete", "cancel.png");
        JPanel buttons = new JPanel(new GridBagLayout());
        buttons.add(jButton1, gc(0, 0, 1, 1));
        buttons.add(jButton2, gc(1, 0, 1, 1));
        buttons.add(jButton3, gc(2, 0, 1, 1));
        // The button strip spans five columns: the label column plus the four that row fills.
        form.add(buttons, gc(0, 6, 5, 1));

        JPanel left = new JPanel(new GridBagLayout());
        GridBagConstraints g = gc(0, 0, 1, 1);
        // Only the table's scroll pane takes extra height; the form keeps its preferred size.
        g.weighty = 1;
        left.add(new JScrollPane(jTable1), g);
        left.add(form, gc(0, 1, 1, 1));
        // The time plan receives the room model and its first drawing only when at least one room
        // exists.
        mp = new MapPanel(this);
        if (cbm.getSize() > 0) {
            mp.cbm = cbm;
            mp.refresh();
        }
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, mp);
        // Extra width is shared evenly between the list and the plan.
        split.setResizeWeight(0.5);
        g = gc(0, 1, 1, 1);
        g.weighty = 1;
        add(split, g);

        MainMenu = new JMenuBar();
        JMenu jMenu1 = new JMenu(resources.getString("reservation"));
        String[] keys = {"newReserve", "butSave", "butDelete", "exit"};
        int[] acc = {KeyEvent.VK_N, KeyEvent.VK_S, KeyEvent.VK_DELETE, KeyEvent.VK_ESCAPE};
        final JButton[] target = {jButton1, jButton2, jButton3, null};
        for (int i = 0; i < keys.length; i++) {
            JMenuItem m = new JMenuItem(resources.getString(keys[i]));
            // The first three items use Ctrl with N, S and Delete; exit uses plain Escape.
            m.setAccelerator(KeyStroke.getKeyStroke(acc[i], i < 3 ? KeyEvent.CTRL_MASK : 0));
            final JButton t = target[i];
            // The exit item has no button and goes straight to actionPerformed. The others click
            // their button, so menu and button take the same path.
            m.addActionListener(t == null ? (ActionListener) this : new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    t.doClick();
                }
            });
            jMenu1.add(m);
        }
        MainMenu.add(jMenu1);
    }
}
