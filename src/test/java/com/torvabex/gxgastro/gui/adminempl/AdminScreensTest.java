/*
 * Drives the supplier, customer, customer group and employee admin screens through their own
 * methods. Each test checks both the screen's table model (sst) and the rows read back from the
 * database with sql queries. Three of the four tests delete what they add through the same screen
 * and then check that the delete reached the database. The helpers read a first row (row), click
 * keyboard buttons by label (press) and look up store access (allowed).
 */
package com.torvabex.gxgastro.gui.adminempl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvabex.gxgastro.DbTestBase;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.admingasts.AdminOfGasts;
import com.torvabex.gxgastro.gui.admingasts.CustomerGroups;
import com.torvabex.gxgastro.gui.admsuppiler.AdminOfSuppliers;
import com.torvabex.gxgastro.gui.orders.KeyBoardAlpha;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Jobs of the employee, supplier and customer screens through their own actions on the CI
 * database: add, edit, pick and delete, access rights, and the refused delete of an employee
 * that still has store access.
 */
public class AdminScreensTest extends DbTestBase {

    /**
     * The delete checks rely on this returning null for a query with no rows.
     */
    static Vector row(String query) {
        return sql.resultSetToVector(sql.exeQuery(query), true);
    }

    @Test
    public void supplierAddEditPickDelete() {
        AdminOfSuppliers as = new AdminOfSuppliers(new JDialog(), frm, sql, Main.resources);
        // The count before newRecord lets the test check that exactly one row was added.
        int before = as.sst.getRowCount();
        as.newRecord();
        assertEquals(before + 1, as.sst.getRowCount());
        // The test relies on newRecord leaving the new record selected, so its id is read from the
        // selection.
        Object id = as.getSelectedRecord().get(0);
        assertNotNull(row(sql.getConcreteSupplierQuery(id)));

        as.fields[0].setText("Zeta Foods");
        assertTrue(as.saveEditedData());
        assertEquals("Zeta Foods", row(sql.getConcreteSupplierQuery(id)).get(1));

        // Setting the search text filters the table at once; lowercase "zeta" matching "Zeta
        // Foods" shows the search ignores case.
        as.jTextField17.setText("zeta");
        assertEquals(1, as.sst.getRowCount());
        assertEquals(id, as.getSelectedRecord().get(0));

        assertTrue(as.deleteData());
        assertNull(row(sql.getConcreteSupplierQuery(id)));
        // The list is empty after the delete because the search text "zeta" still applies.
        assertEquals(0, as.sst.getRowCount());
    }

    @Test
    public void customerAddCodePickCancel() {
        JDialog d = new JDialog();
        AdminOfGasts ag = new AdminOfGasts(d, frm, sql, Main.resources);
        ag.newRecord();
        Object id = ag.getSelectedRecord().get(0);
        ag.fields[0].setText("Olga");
        ag.fields[1].setText("Nováková");
        assertTrue(ag.saveEditedData());
        // Column 15 of the customer row must hold the surname typed into fields[1].
        assertEquals("Nováková", row(sql.getConcreteCustomerQuery(id)).get(15));

        // The code stored by updateCode must lead getCustomerByCode back to the same customer id.
        ag.updateCode("C-77");
        assertEquals(id, row(sql.getCustomerByCode("C-77")).get(0));

        // the touch keyboard types the search; the picker hands the customer back
        KeyBoardAlpha ka = new KeyBoardAlpha(Main.resources, ag.jTextField17, frm);
        for (String k : new String[] {"N", "O", "V"}) {
            press(ka, k);
        }
        // Clicking the buttons labelled N, O and V must produce lowercase "nov" in the search
        // field, which narrows the list to this one customer.
        assertEquals("nov", ag.jTextField17.getText());
        assertEquals(1, ag.sst.getRowCount());
        assertEquals(id, ag.getSelectedRecord().get(0));
        // closing the picker window is no choice
        d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
        assertNull(ag.getSelectedRecord());

        assertTrue(ag.deleteData());
        assertNull(row(sql.getConcreteCustomerQuery(id)));
    }

    @Test
    public void customerGroupDescriptionEditorOpensOnce() {
        // A one-element array lets the anonymous listener count into a local that must stay
        // effectively final.
        final int[] shown = new int[1];
        // The Answer is handed the CustomerGroups component. Its run adds a group, double-clicks
        // the new group's description, and in finally disposes the window holding the component,
        // even if a step fails.
        answers.add(new Answer(CustomerGroups.class) {
            protected void run(Component c) {
                try {
                    button(c, Main.resources.getString("add")).doClick();
                    JTable t = find(c, JTable.class);
                    // The description column's cell editor keeps its dialog in a field named fr,
                    // read here by reflection.
                    final JDialog editor = (JDialog) field(t.getColumnModel().getColumn(1).getCellEditor(), "fr");
                    // counted as it shows, then closed
                    editor.addHierarchyListener(new HierarchyListener() {
                        public void hierarchyChanged(HierarchyEvent e) {
                            // Only changes that make the editor showing are counted; hiding it
                            // fires another event with isShowing false, which does not add to the
                            // count.
                            if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && editor.isShowing()) {
                                shown[0]++;
                                // Hiding is queued on the event thread, so the listener returns
                                // before the editor is closed.
                                SwingUtilities.invokeLater(new Runnable() {
                                    public void run() { editor.setVisible(false); }
                                });
                            }
                        }
                    });
                    // a double click on the new group's description
                    Rectangle r = t.getCellRect(t.getRowCount() - 1, 1, false);
                    // One MOUSE_PRESSED event with click count 2, placed 5 pixels inside the last
                    // row's description cell, is what the table receives as the double click.
                    t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                            InputEvent.BUTTON1_DOWN_MASK, r.x + 5, r.y + 5, 2, false, MouseEvent.BUTTON1));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                } finally {
                    SwingUtilities.getWindowAncestor(c).dispose();
                }
            }
        });
        new CustomerGroups(frm, frm, sql, Main.resources);
        // Exactly one show means the double click opened the editor once and not twice.
        assertEquals(1, shown[0]);
    }

    /**
     * Clicks every direct child button whose text equals text. Nested buttons are not searched,
     * and if several buttons share the label, each one is clicked.
     */
    static void press(Container c, String text) {
        for (Component k : c.getComponents()) {
            if (k instanceof JButton && text.equals(((JButton) k).getText())) {
                ((JButton) k).doClick();
            }
        }
    }

    @Test
    public void employeeRightsAccessHiddenDelete() throws Exception {
        AdminOfEmploy ae = new AdminOfEmploy(new JFrame(), frm, sql, Main.resources);
        ae.newRecord();
        Vector rec = ae.getSelectedRecord();
        int id = ((Number) rec.get(0)).intValue();
        ae.fields[0].setText("zoe");
        ae.fields[1].setText("secret");
        ae.rights[0].setSelected(true); // employees admin, ENTITLEMENT bit 0
        assertTrue(ae.saveEditedData());
        ResultSet rs = sql.getUser("zoe", "secret");
        assertTrue(rs.next());
        // Column 11 of the user row holds the entitlement bits; bit 0 must be set after rights[0]
        // was checked.
        assertEquals(1, rs.getInt(11) & 1);

        // store access through the Stores tab of the selected employee, its list sorted downwards
        Stores st = (Stores) ae.jTabbedPane1.getComponentAt(2);
        Vector cols = new Vector(), down = new Vector();
        cols.add(new Integer(0));
        down.add(Boolean.FALSE);
        // Fixing the order first makes row 0 the same store on every run; the test later finds
        // that store again by its id.
        st.sst.sortByParameters(cols, down);
        // Column 3 is the access checkbox; the allowed() check shows that setting it is written to
        // the database.
        st.sst.setValueAt(Boolean.TRUE, 0, 3);
        Object room = st.sst.getRecord(0).get(0);
        assertTrue(allowed(id, room));

        // an employee with store access cannot be deleted: warning, and the row stays
        messages.clear();
        assertFalse(ae.deleteData());
        assertTrue(messages.contains(Main.resources.getString("deleteNotPossible")));
        // The refused delete must leave the employee readable by id.
        assertNotNull(sql.getConcreteEmployee(id));

        // hidden employees leave the selector, also after its refresh
        ae.refreshTo(new Integer(id));
        ae.rights2[2].setSelected(true);
        assertTrue(ae.saveEditedData());
        EmploySelectorSmall es = new EmploySelectorSmall(new JDialog(), frm, sql, Main.resources, new JTextField(), null, 0);
        // A new selector, after its own refreshTable, must list no row with this employee's id.
        es.refreshTable();
        for (int i = 0; i < es.sst.getRowCount(); i++) {
            assertFalse(new Integer(id).equals(es.sst.getRecord(i).get(0)));
        }

        ae.refreshTo(new Integer(id));
        // The Stores tab is fetched again after refreshTo, and the store is found by its id rather
        // than by position.
        st = (Stores) ae.jTabbedPane1.getComponentAt(2);
        for (int i = 0; i < st.sst.getRowCount(); i++) {
            if (room.equals(st.sst.getRecord(i).get(0))) {
                st.sst.setValueAt(Boolean.FALSE, i, 3);
            }
        }
        assertFalse(allowed(id, room));
        // With the store access removed, the same delete that was refused before now succeeds.
        assertTrue(ae.deleteData());
        assertNull(sql.getConcreteEmployee(id));
    }

    /**
     * Scans the user's allowed-store rows for the store id in column 1 and returns whether column
     * 6 is non-zero. A store that is not listed counts as not allowed.
     */
    static boolean allowed(int user, Object room) throws Exception {
        ResultSet rs = sql.getAllowedStores(user);
        while (rs.next()) {
            if (room.equals(rs.getObject(1))) {
                return rs.getInt(6) != 0;
            }
        }
        return false;
    }
}
