/*
 * Turns the shared supplier screen into employee administration. The super constructor builds the
 * list and a nine-field form over employee record columns. initRights then wraps that form in a
 * tab, next to a rights tab of check boxes and two tabs for store and room access. Selecting a row
 * fills the form through the super class, then sets the check boxes from the bit masks in record
 * columns 10 and 12; formToData packs them back before the record is saved. The super constructor
 * selects the first row before this class's fields exist, so the constructor loads that row again
 * once initRights has run.
 */
package com.torvabex.gxgastro.gui.adminempl;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.admsuppiler.AdminOfSuppliers;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Administration of employees (tblemployee) on the supplier screen: login data, personal data,
 * the rights bits read by AppControl.setupRights (ENTITLEMENT) and by the order and store screens
 * (ENTITLEMENT2), store and room access (Stores panels) and the login log (LoginList).
 */
public class AdminOfEmploy extends AdminOfSuppliers {

    /** ENTITLEMENT bits shown, with their text keys (AppControl.setupRights, Orders) */
    static final int[] RIGHTS = {0, 4, 11, 2, 3, 5, 7, 10, 12, 1, 13, 8, 14, 15};
    /**
     * RIGHT_KEYS[i] labels check box i, which edits bit RIGHTS[i] of record column 10; e.g. check
     * box 1 (butSuppilerAdmin) edits bit 4, and bits 6 and 9 have no check box.
     */
    static final String[] RIGHT_KEYS = {"butEmployeeAdmin", "butSuppilerAdmin", "gasts", "roomAdmin", "stores",
        "receptures", "menuAdmin", "reservation", "orders", "bill", "pays", "discounts", "finance", "config"};
    /** ENTITLEMENT2 bits with their text keys; bit 2 hides the employee from the selectors */
    static final String[] RIGHT2_KEYS = {"rightEditOrders", "rightNoCancel", "rightHidden", "rightNoMinus",
        "rightNoCancelPrinted", "rightCustCode", "rightStoreButtons", "rightStoreReadOnly", "rightDeleteItems"};

    /**
     * Created only after the super constructor returns, so a transferSelectData call made during
     * super construction must not touch them; the jTabbedPane1 null check there keeps it away.
     */
    JCheckBox[] rights = new JCheckBox[RIGHTS.length];
    /**
     * Check box i edits bit i of record column 12 directly, so bits 0 to 8 are covered.
     */
    JCheckBox[] rights2 = new JCheckBox[RIGHT2_KEYS.length];

    public AdminOfEmploy(JFrame parent, MainFrame f, SqlService s, ResourceBundle r) {
        // Form field i shows record column cols[i] under label keys[i]; columns 3 and 11 (password
        // and code) become password fields through newField.
        super(parent, f, s, r, new int[] {2, 3, 11, 6, 4, 5, 7, 8, 9},
                new String[] {"userName", "password", "code", "title", "name", "surname", "birthday", "phone", "email"});
        // Must follow super(...), because it moves the form panel built by the super constructor
        // into a tab.
        initRights();
        // The super constructor's first-row selection ran while jTabbedPane1 was still null, so
        // the check boxes and access tabs are loaded here.
        if (data != null) {
            transferSelectData(selected);
        }
    }

    /**
     * The last argument is the 1-based record column, so userName at 3 shows record index 2, the
     * first form column.
     */
    public ColHeader[] getHeaders() {
        return new ColHeader[] {
            new ColHeader(resources.getString("userName"), resources.getString("userNameToolTip"), 95, new CenteredStringRenderer(), null, false, null, 3),
            new ColHeader(resources.getString("title"), null, 30, new CenteredStringRenderer(), null, false, null, 7),
            new ColHeader(resources.getString("name"), null, 80, new CenteredStringRenderer(), null, false, null, 5),
            new ColHeader(resources.getString("surname"), null, 100, new CenteredStringRenderer(), null, false, null, 6),
            new ColHeader(resources.getString("phone"), null, 80, new CenteredStringRenderer(), null, false, null, 9),
            new ColHeader(resources.getString("email"), null, 100, new CenteredStringRenderer(), null, false, null, 10)};
    }

    /** all employees, hidden ones too */
    public ResultSet getRecords(String filter) {
        // Sorted by the column named in the third entry of tblEmployeeFields; filter is the
        // screen's search text.
        return sql.exeQuery(sql.genericFilterStr(SqlService.tblEmployee, SqlService.tblEmployeeFields,
                SqlService.ORD + SqlService.tblEmployeeFields[2][0], filter));
    }

    public int insertRecord() {
        return sql.insertNewEmployee();
    }

    public int updateRecord(Vector v) {
        return sql.updateEmployee(v);
    }

    public int deleteRecord(int id) {
        return sql.deleteEmployee(id);
    }

    /**
     * Called by the super constructor for each form column before this class's fields are
     * initialised, so it may only use col.
     */
    protected JTextField newField(int col) {
        return col == 3 || col == 11 ? new JPasswordField() : new JTextField();
    }

    /** rights check boxes, the access tabs and the login log button */
    private void initRights() {
        JPanel p = new JPanel(new GridBagLayout());
        // Any check box click marks the record as edited, so the row-change prompt and saving
        // cover the rights too.
        ActionListener changed = new ActionListener() {
            public void actionPerformed(ActionEvent evt) { dataChanged = true; }
        };
        GridBagConstraints gC = new GridBagConstraints();
        gC.anchor = GridBagConstraints.WEST;
        gC.weightx = 1.0;
        gC.insets = new Insets(0, 4, 0, 4);
        // Each check box takes its own grid row in column 0; the second loop restarts at row 0 in
        // column 1, so the two sets stand side by side.
        for (int i = 0; i < rights.length; i++) {
            rights[i] = new JCheckBox(resources.getString(RIGHT_KEYS[i]));
            rights[i].addActionListener(changed);
            gC.gridy = i;
            p.add(rights[i], gC);
        }
        gC.gridx = 1;
        for (int i = 0; i < rights2.length; i++) {
            rights2[i] = new JCheckBox(resources.getString(RIGHT2_KEYS[i]));
            rights2[i].addActionListener(changed);
            gC.gridy = i;
            p.add(rights2[i], gC);
        }
        jTabbedPane1 = new JTabbedPane();
        // A component has one parent, so the form panel is taken out of jPanel4 before it becomes
        // tab 0.
        jPanel4.remove(jPanel2);
        jTabbedPane1.addTab(resources.getString("employee"), jPanel2);
        jTabbedPane1.addTab(resources.getString("rights"), new JScrollPane(p));
        // Tabs 2 and 3 start empty; transferSelectData replaces them with Stores panels for the
        // selected employee.
        jTabbedPane1.addTab(resources.getString("stores"), new JPanel());
        jTabbedPane1.addTab(resources.getString("rooms"), new JPanel());
        gC = new GridBagConstraints();
        gC.fill = GridBagConstraints.BOTH;
        gC.weightx = 1.0;
        gC.weighty = 1.0;
        jPanel4.add(jTabbedPane1, gC);

        // Placed in row 1 of the button panel, spanning the three buttons of row 0.
        jButton6 = newButton("loginList", null, null, new ActionListener() {
            public void actionPerformed(ActionEvent evt) { loginList(); }
        });
        gC = new GridBagConstraints();
        gC.gridy = 1;
        gC.gridwidth = 3;
        gC.fill = GridBagConstraints.BOTH;
        jPanel1.add(jButton6, gC);
        // Accelerator 0 gives the menu entry no keyboard shortcut.
        newMenuItem("loginList", 0, new ActionListener() {
            public void actionPerformed(ActionEvent evt) { loginList(); }
        });
    }

    public void transferSelectData(int row) {
        super.transferSelectData(row);
        // jTabbedPane1 is null while the super constructor still runs; the form is filled by then,
        // but the check boxes do not exist yet.
        if (jTabbedPane1 == null) {
            return;
        }
        // The mask is read as a boolean array indexed by bit number; e.g. with bit 4 set, check
        // box 1 is ticked.
        boolean[] r = sql.fg.getBits(((Number) data.get(10)).intValue());
        for (int i = 0; i < rights.length; i++) {
            rights[i].setSelected(r[RIGHTS[i]]);
        }
        r = sql.fg.getBits(((Number) data.get(12)).intValue());
        for (int i = 0; i < rights2.length; i++) {
            rights2[i].setSelected(r[i]);
        }
        int id = ((Number) data.get(0)).intValue();
        // New panels are made on each selection, so both access tabs follow the employee id in
        // record column 0; the rooms tab passes the extra argument 1.
        jTabbedPane1.setComponentAt(2, new Stores(this, frm, sql, resources, id));
        jTabbedPane1.setComponentAt(3, new Stores(this, frm, sql, resources, id, 1));
        // Cleared again after the rights and tabs are loaded, so a plain selection never counts as
        // an edit.
        dataChanged = false;
    }

    /** the form and the check boxes into the record; bits not shown keep their values */
    public void formToData() {
        super.formToData();
        // Starts from the stored mask so bits without a check box keep their values; e.g. a stored
        // 64 (bit 6 only) with no box ticked stays 64.
        boolean[] r = sql.fg.getBits(((Number) data.get(10)).intValue());
        for (int i = 0; i < rights.length; i++) {
            r[RIGHTS[i]] = rights[i].isSelected();
        }
        data.set(10, new Integer(sql.fg.setBits(r)));
        // Bits 0 to 8 of the second mask are taken from the check boxes in order.
        r = sql.fg.getBits(((Number) data.get(12)).intValue());
        for (int i = 0; i < rights2.length; i++) {
            r[i] = rights2[i].isSelected();
        }
        data.set(12, new Integer(sql.fg.setBits(r)));
    }

    public void loginList() {
        // Opens the login log with this screen's frame parent.
        new LoginList(par, frm, sql, resources);
    }

    JTabbedPane jTabbedPane1;
    JButton jButton6;
}
