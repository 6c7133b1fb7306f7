/*
 * Drives the store-move screens against the test database and checks balances, stock values and
 * average prices through sql queries after each action. One StoreMoves window, built once in
 * answerDialogs, is shared by every test; each test opens a voucher through it (newIntake,
 * newIssue, newTransfer, bourani) and works on its si editor and vr row panel. The queued
 * NewIntake answer reads the static store and storeFrom indexes when the dialog appears, so a test
 * sets them before opening a voucher. Helpers add items through editor menus, add voucher rows,
 * build recipes and read back balances and values.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvabex.gxgastro.DbTestBase;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.admingasts.AdminOfGasts;
import com.torvabex.gxgastro.gui.admsuppiler.AdminOfSuppliers;
import com.torvabex.gxgastro.gui.formulas.FormulaRows;
import com.torvabex.gxgastro.gui.formulas.ProductTypes;
import com.torvabex.gxgastro.gui.formulas.StoreItemsFormula;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.StoreItemSelector;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.gui.stores.StoreItemsPrint;
import com.torvabex.gxgastro.gui.stores.StoreItemsVoucher;
import com.torvabex.gxgastro.gui.stores.ZeroBalanciesPanel;
import com.torvabex.gxgastro.print.CumulatedItemsBalance2;
import com.torvabex.gxgastro.print.ImportCards;
import com.torvabex.gxgastro.print.ProposalOrder;
import com.torvabex.gxgastro.services.TreeNode;
import com.torvabex.gxgastro.services.TreeVector;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Store moves through their own screens on the CI database: intake, issue and transfer vouchers
 * with their rows (balances, stock value, average price), the correcting voucher of a negative
 * balance, a store report over known moves, an order proposal whose quantity is zeroed and set
 * again, the refused delete of an item with moves, and the product breakdown of a recipe with a
 * sub-recipe into a target store.
 */
public class StoresTest extends DbTestBase {
    /**
     * Strings of this bundle are used to find buttons and menu items by their labels and to match
     * the messages the tests expect.
     */
    static ResourceBundle res = Main.resources;
    /** store and source store indexes chosen in NewIntake, and their ids */
    static int store = 0, storeFrom = 0;
    /**
     * Set by the NewIntake answer each time that dialog opens, so they hold the store ids of the
     * voucher opened last.
     */
    static Object storeId, fromId;
    /**
     * Shared by all tests; its si and vr belong to whichever voucher was opened last.
     */
    static StoreMoves sm;
    /** the product broken down, and the source and target store picked for it */
    static Object bread, from, to;

    /** NewIntake: the stores, OK; pickers: their first row; YesOrNo: yes */
    @BeforeClass
    public static void answerDialogs() {
        // The answer reads store and storeFrom when the dialog appears, not when it is queued, so
        // later changes to these indexes take effect on the next voucher.
        answers.add(new Answer(NewIntake.class, true) {
            protected void run(Component c) {
                NewIntake ni = (NewIntake) c;
                ni.jComboBox1.setSelectedIndex(store);
                ni.jComboBox2.setSelectedIndex(storeFrom);
                // The ids are read after the indexes are set, so they match the stores the voucher
                // will use.
                storeId = ni.roomsCBM.getSelectedId();
                fromId = ni.roomsCBM1.getSelectedId();
                ni.jButton1.doClick();
            }
        });
        // the supplier and the customer picker (AdminOfGasts extends AdminOfSuppliers)
        answers.add(new Answer(AdminOfSuppliers.class, true) {
            protected void run(Component c) {
                // The label to click depends on which picker opened; the button is looked up in
                // the picker's window rather than in c itself.
                String key = c instanceof AdminOfGasts ? "selectCustomer" : "selectSuppiler";
                button(SwingUtilities.getWindowAncestor(c), res.getString(key)).doClick();
            }
        });
        // Set before StoreMoves is built, so a question raised while it is built is answered too.
        confirm = true;
        JFrame f = new JFrame();
        sm = new StoreMoves(f, frm, sql, res);
    }

    /** A new item added through the menu of the editor, selected there */
    static Object newItem(StoreItems si) {
        // Walks three levels of the menu bar (menus, their popups, their items) and clicks the
        // first item whose text equals the "add" label.
        for (MenuElement m : si.MainMenu.getSubElements()) {
            for (MenuElement p : m.getSubElements()) {
                for (MenuElement i : p.getSubElements()) {
                    if (res.getString("add").equals(((JMenuItem) i).getText())) {
                        ((JMenuItem) i).doClick();
                        // Row 0 of data is taken as the new item; the value returned is later
                        // compared with column 0 of records and cast to Number, so it serves as
                        // the item's id.
                        return si.data.get(0);
                    }
                }
            }
        }
        // Returned when no item carries the label; callers then fail on the cast to Number.
        return null;
    }

    /** Selects the item in the editor and adds a row of the voucher */
    static boolean row(StoreItemsVoucher si, Object item, String q, String price) {
        // Filtering the editor to the item makes it the one the row panel adds; addRow reports
        // whether a row was written, false for an empty quantity.
        si.getFilteredResultSet((Number) item);
        sm.vr.jTextField1.setText(q);
        sm.vr.jTextField2.setText(price);
        return sm.vr.addRow();
    }

    static BigDecimal balance(Object item, Object room) {
        // The balance row is looked up by store and item ids as strings; index 2 holds the
        // quantity, and a missing row counts as zero, so an item never moved in a store compares
        // as 0.
        Vector v = sql.getBalanceAndPrice("" + room, "" + item);
        return v == null ? BigDecimal.ZERO : new BigDecimal(v.get(2).toString());
    }

    static BigDecimal stockValue(Object item) {
        // Column 9 of the item record is the stock value, e.g. 10 × 2.50 + 10 × 3.50 = 60 after an
        // intake.
        return new BigDecimal(sql.getConcteteItemById(item).get(9).toString());
    }

    /** A new item of the recipe window, named, of its first recipe type, saved */
    static Object product(StoreItemsFormula sif, String name) {
        // The item is added first and only then named and given the first entry of each combo;
        // saveEditedData stores these edits on the same row.
        Object item = newItem(sif);
        sif.jTextField1.setText(name);
        sif.jComboBox1.setSelectedIndex(0);
        sif.jComboBox3.setSelectedIndex(0);
        sif.jComboBox4.setSelectedIndex(0);
        sif.saveEditedData();
        return item;
    }

    /** Adds the item from the list of the recipe window to the recipe of its product, at a total */
    static void material(StoreItemsFormula sif, Object item, String total) {
        FormulaRows fr = find(sif, FormulaRows.class);
        // Finds the list row holding the item by its id in column 0 and adds it as a material of
        // the product being edited; the second loop finds that new recipe row by the id in column
        // 2 and writes the total into column 2 of the recipe model.
        for (int i = 0; i < sif.sst.getRowCount(); i++) if (item.equals(sif.sst.getRecord(i).get(0))) fr.addNewMaterial(i);
        for (int i = 0; i < fr.rowsCount(); i++) if (item.equals(fr.getRow(i).get(2))) fr.sstf.setValueAt(total, i, 2);
    }

    static int cmp(String expected, BigDecimal actual) {
        // compareTo ignores scale, so "3.00" matches 3 and "60" matches 60.00, which equals would
        // not.
        return new BigDecimal(expected).compareTo(actual);
    }

    /** an intake of 10 at 2.50 and 10 at 3.50 */
    static Object intake() {
        // Resets the destination index, since other tests leave it changed.
        store = 0;
        sm.newIntake();
        Object item = newItem(sm.si);
        assertTrue(row(sm.si, item, "10", "2.50"));
        // The second price uses a comma; the expected value of 60 and average of 3.00 hold only if
        // it is read as 3.50.
        assertTrue(row(sm.si, item, "10", "3,50"));
        return item;
    }

    @Test
    public void intakeWithTwoRowsRaisesBalanceAndAveragePrice() {
        Object item = intake();
        assertEquals(2, sm.vr.sstr.getRowCount());
        // 10 + 10 = 20 in the intake store; value 25 + 35 = 60; average 60 / 20 = 3.00.
        assertEquals(0, cmp("20", balance(item, storeId)));
        assertEquals(0, cmp("60", stockValue(item)));
        assertEquals(0, cmp("3.00", sm.si.sb.jCena));
        assertTrue(sm.si.changed);
        // an empty quantity writes nothing
        assertFalse(row(sm.si, item, "", ""));
        // The refused row leaves the count at two.
        assertEquals(2, sm.vr.sstr.getRowCount());
    }

    @Test
    public void stockCardPeriodReloadsMovesAndKeepsAveragePrice() {
        Object item = intake();
        JFrame f = new JFrame();
        StoreItems si = new StoreItems(f, frm, sql, res, f);
        si.getFilteredResultSet((Number) item);
        assertEquals(2, si.sstm.getRowCount());
        assertEquals(0, cmp("3.00", si.sb.jCena));
        // Now plus 86 400 000 ms is one day ahead; with both period fields set to that day no move
        // falls inside, so the move table empties.
        String tomorrow = sql.dateToString(new java.sql.Date(System.currentTimeMillis() + 86400000L));
        si.sb.fp.jTextField9.setText(tomorrow);
        si.sb.fp.jTextField10.setText(tomorrow);
        assertEquals(0, si.sstm.getRowCount());
        // the intake is now in the begin balance
        assertEquals(0, cmp("3.00", si.sb.jCena));
    }

    @Test
    public void issueLowersBalanceAndValueAndDeleteReturnsThem() {
        Object item = intake();
        sm.newIssue();
        // With no price given the issue is valued at the average: 20 − 4 = 16 left, value 60 − 4 ×
        // 3.00 = 48, and column 5 of the row holds the signed −4.
        assertTrue(row(sm.si, item, "4", ""));
        assertEquals(0, cmp("16", balance(item, storeId)));
        assertEquals(0, cmp("48", stockValue(item)));
        assertEquals(0, cmp("-4", (BigDecimal) sm.vr.sstr.getRecord(0).get(5)));
        // Deleting the move restores both balance and value.
        sm.vr.deleteMove(sm.vr.sstr.getRecord(0));
        assertEquals(0, sm.vr.sstr.getRowCount());
        assertEquals(0, cmp("20", balance(item, storeId)));
        assertEquals(0, cmp("60", stockValue(item)));
    }

    @Test
    public void deletingTwoSelectedRowsTakesBothBack() {
        Object item = intake();
        // Both intake rows are selected, so deleteRow removes them together and balance and value
        // return to zero.
        sm.vr.jTable1.setRowSelectionInterval(0, 1);
        sm.vr.deleteRow();
        assertEquals(0, sm.vr.sstr.getRowCount());
        assertEquals(0, cmp("0", balance(item, storeId)));
        assertEquals(0, cmp("0", stockValue(item)));
    }

    @Test
    public void transferMovesStockBetweenStores() {
        Object item = intake();
        // The transfer goes into store index 1 from index 0; store is reset right after the dialog
        // so later vouchers use index 0 again.
        store = 1;
        storeFrom = 0;
        sm.newTransfer();
        store = 0;
        assertTrue(row(sm.si, item, "6", ""));
        // 20 − 6 = 14 stay in the source and 6 arrive in the target; the item's total value stays
        // 60.
        assertEquals(0, cmp("14", balance(item, fromId)));
        assertEquals(0, cmp("6", balance(item, storeId)));
        assertEquals(0, cmp("60", stockValue(item)));
    }

    @Test
    public void negativeBalanceGetsCorrectingVoucher() {
        store = 0;
        sm.newIssue();
        Object item = newItem(sm.si);
        // An issue of an item never taken in leaves a balance of −3.
        assertTrue(row(sm.si, item, "3", ""));
        assertEquals(0, cmp("-3", balance(item, storeId)));
        ZeroBalanciesPanel zbp = new ZeroBalanciesPanel(sm.si);
        SortedResultSetTableModel negs = (SortedResultSetTableModel) zbp.jTable2.getModel();
        // The negative row is found by its id in column 0 and marked in column 5; voucherAction
        // then writes a correcting voucher that brings the balance to 0.
        for (int i = 0; i < negs.getRowCount(); i++) {
            if (item.equals(negs.getRecord(i).get(0))) negs.setValueAt(Boolean.TRUE, i, 5);
        }
        zbp.voucherAction();
        assertEquals(0, cmp("0", balance(item, storeId)));
    }

    @Test
    public void reportCountsKnownMoves() {
        Object item = intake();
        StoreItemsPrint sip = new StoreItemsPrint(sm.si);
        sm.si.getFilteredResultSet((Number) item);
        sm.si.jTable1.setRowSelectionInterval(0, 0);
        sip.jCheckBox2.setSelected(true);
        // With the item selected and checkbox 2 set, report 4 has one row: columns 5 and 9 hold
        // the quantity 20 and column 6 the value 60.
        CumulatedItemsBalance2 r = (CumulatedItemsBalance2) sip.report(4);
        assertEquals(1, r.data.getRowCount());
        Vector row = r.data.get(0);
        assertEquals(0, cmp("20", (BigDecimal) row.get(5)));
        assertEquals(0, cmp("60", (BigDecimal) row.get(6)));
        assertEquals(0, cmp("20", (BigDecimal) row.get(9)));
    }

    @Test
    public void buyPriceRefreshWithMovesHiddenTakesTheSelectedItem() {
        Object item = intake();
        JFrame f = new JFrame();
        StoreItems si = new StoreItems(f, frm, sql, res, f);
        Object other = newItem(si);
        // Selects the intake item, whose average 3.00 appears in sb.jCena, before the toggle is
        // set and the other item is selected.
        for (int i = 0; i < si.sst.getRowCount(); i++) if (item.equals(si.sst.getRecord(i).get(0))) si.jTable1.setRowSelectionInterval(i, i);
        assertEquals(0, cmp("3.00", si.sb.jCena));
        si.jToggleButton6.setSelected(true);
        for (int i = 0; i < si.sst.getRowCount(); i++) if (other.equals(si.sst.getRecord(i).get(0))) si.jTable1.setRowSelectionInterval(i, i);
        // Column 10 of the other item must stay 0, so the refresh used the newly selected item.
        si.refreshBuyPrice();
        // the new item has no moves, so no buy price
        assertEquals(0, cmp("0", new BigDecimal(sql.getConcteteItemById(other).get(10).toString())));
    }

    @Test
    public void minRateTypedAloneIsOfferedForSaveOnAnotherRow() {
        JFrame f = new JFrame();
        StoreItems si = new StoreItems(f, frm, sql, res, f);
        Object item = newItem(si);
        si.jTextField7.setText("4");
        // keyPressed is called on each listener directly with VK_4, as a real key press would
        // reach them.
        for (KeyListener l : si.jTextField7.getKeyListeners())
            l.keyPressed(new KeyEvent(si.jTextField7, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_4, '4'));
        // Inserted at index 0 so it is used before answers queued earlier; it clicks the
        // "saveExit" button of the question raised when the selection leaves the edited row.
        answers.add(0, new Answer(JOptionPane.class) {
            protected void run(Component c) {
                button(c, res.getString("saveExit")).doClick();
            }
        });
        // Row 1 if the item sits at row 0, otherwise row 0, so the selection always moves.
        int other = si.jTable1.getSelectedRow() == 0 ? 1 : 0;
        si.jTable1.setRowSelectionInterval(other, other);
        assertEquals(0, cmp("4", new BigDecimal(sql.getConcteteItemById(item).get(8).toString())));
    }

    @Test
    public void proposedQuantityZeroedThenSetAgain() throws Exception {
        Object item = intake();
        // below its minimum stock, the item is proposed for the one day
        sql.exeUpdate("UPDATE TBLITEMOFSTORE SET MIN_RATE = 100 WHERE ID_STORENUMBER = " + item);
        StoreItemsPrint sip = new StoreItemsPrint(sm.si);
        // The period is today only.
        sip.fp.jTextField9.setText(sql.today());
        sip.fp.jTextField10.setText(sql.today());
        ProposalOrder po = (ProposalOrder) sip.report(8);
        // The report fills its dialog in the background; this waits up to 100 × 100 ms = 10 s for
        // dg to be set.
        for (int i = 0; i < 100 && po.dg == null; i++) Thread.sleep(100);
        // the item's row, by its record, kept in the order of all rows before the filter
        Vector all = (Vector) field(po.pim, "tableDataOld");
        int row = -1;
        // A view row i maps to its place in tableDataOld through indexOf of its row vector, and
        // getRecord2 takes that place to give the record with the item id.
        for (int i = 0; i < po.pim.getRowCount(); i++)
            if (item.equals(po.pim.getRecord2(all.indexOf(po.pim.get(i))).get(0))) row = i;
        // Zeroed and then set to 5, so the value in column 7 must be recomputed: 5 × 3.00 = 15.
        po.pim.setValueAt("0", row, 6);
        po.pim.setValueAt("5", row, 6);
        // 5 at the average intake price of 3.00
        assertEquals(0, cmp("15", (BigDecimal) po.pim.getValueAt(row, 7)));
        po.dg.d.dispose();
    }

    @Test
    public void itemWithMovesCannotBeDeleted() {
        Object item = intake();
        sm.si.getFilteredResultSet((Number) item);
        // canDelete answers 2, posts the "itemHaveMoves" message, and the item record is still
        // there.
        assertEquals(2, sm.si.canDelete());
        assertTrue(messages.contains(res.getString("itemHaveMoves")));
        assertNotNull(sql.getConcteteItemById(item));
    }

    @Test
    public void pickerDialogClosedAfterADeleteKeepsTheMainFrame() {
        final boolean[] closed = {false};
        // dispose is overridden to record the call instead of closing, so closing the picker after
        // a delete can be checked against the main frame.
        MainFrame main = new MainFrame() {
            public void dispose() {
                closed[0] = true;
            }
        };
        main.res = res;
        StoreItemSelector s = new StoreItemSelector(sql, main, res, new JDialog());
        Object item = newItem(s);
        button(s, res.getString("butDelete")).doClick();
        assertNull(sql.getConcteteItemById(item));
        s.closeThis();
        assertFalse(closed[0]);
    }

    @Test
    public void breakdownStocksTargetStoreAndIssuesSubRecipeByItsTotal() {
        // a breakdown type named in its screen; a bread of 0.5 dough, a dough of 1 flour
        JFrame f = new JFrame();
        // After the add, the row with the highest id in column 0 is taken as the new type; it is
        // named and column 2 set to TRUE.
        ProductTypes pt = new ProductTypes(f, frm, sql, res);
        button(pt, res.getString("add")).doClick();
        int t = 0;
        for (int i = 0; i < pt.sst.getRowCount(); i++)
            if (((Number) pt.sst.getRecord(i).get(0)).intValue() > ((Number) pt.sst.getRecord(t).get(0)).intValue()) t = i;
        pt.sst.setValueAt("Breakdown", t, 1);
        pt.sst.setValueAt(Boolean.TRUE, t, 2);
        // The cast of null picks the constructor taking an AppControl.
        StoreItemsFormula sif = new StoreItemsFormula(f, frm, sql, res, f, (AppControl) null);
        Object flour = newItem(sif);
        Object dough = product(sif, "Dough");
        // material adds to the product edited last, so flour goes into dough and dough into bread
        // only in this order.
        material(sif, flour, "1");
        bread = product(sif, "Bread");
        material(sif, dough, "0.5");
        store = 0;
        sm.newIntake();
        // 10 flour at 2.50 into store index 0.
        assertTrue(row(sm.si, flour, "10", "2.50"));
        // 2 breads from the first store into the second
        answers.add(new Answer(Bourani.class) {
            protected void run(Component c) {
                Bourani b = (Bourani) c;
                try {
                    ((JComboBox) field(b, "jComboBox2")).setSelectedIndex(1);
                    from = b.roomsCBM.getSelectedId();
                    to = b.roomsCBM2.getSelectedId();
                    for (int i = 0; i < b.sst.getRowCount(); i++) {
                        // The bread row is matched by column 6; quantity 2 goes to column 3 and
                        // the row is marked in column 4.
                        if (bread.equals(b.sst.getRecord(i).get(6))) {
                            b.sst.setValueAt("2", i, 3);
                            b.sst.setValueAt(Boolean.TRUE, i, 4);
                        }
                    }
                    b.jButton4.doClick();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The window is disposed in finally, so bourani returns even when the answer
                    // throws.
                    SwingUtilities.getWindowAncestor(c).dispose();
                }
            }
        });
        sm.bourani();
        // Two breads reach the target, none stay at the source, and flour drops by 2 × 0.5 × 1: 10
        // − 1 = 9.
        assertEquals(0, cmp("2", balance(bread, to)));
        assertEquals(0, cmp("0", balance(bread, from)));
        assertEquals(0, cmp("9", balance(flour, from)));
    }

    @Test
    public void issueWithAMoveIntoAMissingStoreStoresNoneOfItsMoves() {
        Object item = intake();
        TreeVector tv = new TreeVector(sql);
        // Two issue nodes for the same voucher; the second names store id 999999.
        tv.issVec.add(new TreeNode(item, null, null, "-4", false, storeId));
        tv.issVec.add(new TreeNode(item, null, null, "-1", false, new Integer(999999)));
        tv.genVoucher();
        assertTrue(sql.isAutoCommit());
        // Auto-commit is on again and the balance is still 20, so the −4 move was not kept either.
        assertEquals(0, cmp("20", balance(item, storeId)));
    }

    @Test
    public void cardImportWithAPriceThatIsNoNumberChangesNoCard() throws Exception {
        store = 0;
        sm.newIntake();
        Object a = newItem(sm.si);
        Object b = newItem(sm.si);
        // The price in column 7 is read before the import for comparison.
        Object price = sql.getConcteteItemById(a).get(7);
        String rest = "";
        for (int i = 2; i < 18; i++) rest += ";'x'";
        File f = File.createTempFile("cards", ".csv");
        f.deleteOnExit();
        // A header line, then card a with a valid price and card b with "abc".
        Files.write(f.toPath(), ("'id';'price'" + rest + "\n'" + a + "';'12.50'" + rest + "\n'" + b + "';'abc'" + rest + "\n").getBytes());
        ImportCards ic = new ImportCards();
        ic.sql = sql;
        ic.res = res;
        ic.sep = ";";
        ic.changedTabData = new Vector();
        // Column 0 is mapped to the store number, column 1 to the selling price, all others to
        // none.
        for (int i = 0; i < 18; i++) ic.changedTabData.add(res.getString(i == 0 ? "storeNumber" : i == 1 ? "selPrice" : "none"));
        try {
            ic.importAll(f.getPath());
        } catch (NumberFormatException e) {
            // the price of the second card
        }
        assertTrue(sql.isAutoCommit());
        // Card a keeps its old price although its own line was valid, so the failed line undid the
        // whole import.
        assertEquals(price, sql.getConcteteItemById(a).get(7));
    }
}
