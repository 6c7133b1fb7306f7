package com.torvabex.gxgastro.gui.stores.stocking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvabex.gxgastro.DbTestBase;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.WeightCalculator;
import com.torvabex.gxgastro.gui.formulas.DNDPanel;
import com.torvabex.gxgastro.gui.formulas.FormulaPrint;
import com.torvabex.gxgastro.gui.formulas.FormulaRows;
import com.torvabex.gxgastro.gui.formulas.StoreItemsFormula;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.PackAdmin;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.gui.stores.WeightAdmin;
import com.torvabex.gxgastro.gui.stores.moves.IssueFormulas;
import com.torvabex.gxgastro.gui.stores.moves.ItemMoveFunctions;
import com.torvabex.gxgastro.gui.stores.moves.NewIntake;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.jfree.report.modules.gui.base.PreviewDialog;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Stocking, recipes and the weight calculator through their own screens on the CI database: a
 * counted quantity that differs from the balance gives the difference voucher, the archive and the
 * printed list (also by weight), and a generated stocking only shows its voucher; a recipe of two
 * materials, dragged into its rows, copied and printed, is issued through the recipe issue, which
 * lowers both balances, and a material already in the recipe is refused; a weighed pack becomes a
 * quantity, and a weight that is no number is refused.
 */
public class StockingRecipesWeightsTest extends DbTestBase {
    static ResourceBundle res = Main.resources;
    static StoreItems si;
    static StoreItemsFormula sif;
    /** the questions answered yes */
    static int yes;
    /** name of the item whose moves the recipe issue marks */
    static String issueItem;
    static JDialog issue;

    /** NewIntake: OK; recipe issue: mark the moves of issueItem and issue, closed with its message; YesOrNo: yes */
    @BeforeClass
    public static void open() {
        answers.add(new Answer(NewIntake.class, true) {
            protected void run(Component c) {
                button(c, res.getString("butOK")).doClick();
            }
        });
        answers.add(new Answer(IssueFormulas.class, true) {
            protected void run(Component c) {
                issue = (JDialog) SwingUtilities.getWindowAncestor(c);
                JTable t = find(c, JTable.class);
                for (int i = 0; i < t.getRowCount(); i++) {
                    if (issueItem.equals(t.getValueAt(i, 6))) t.addRowSelectionInterval(i, i);
                }
                ((IssueFormulas) c).markSelected(true);
                ((IssueFormulas) c).genIssue3();
            }
        });
        answers.add(new Answer(YesOrNo.class, true) {
            protected void run(Component c) {
                ((YesOrNo) c).action = true;
                yes++;
                SwingUtilities.getWindowAncestor(c).dispose();
            }
        });
        answers.add(new Answer(JOptionPane.class, true) {
            protected void run(Component c) {
                SwingUtilities.getWindowAncestor(c).dispose();
                if (issue != null && messages.contains(res.getString("issuingComplete"))) {
                    issue.dispose();
                    issue = null;
                }
            }
        });
        sql.insertNewReceiptType();
        JFrame f = new JFrame();
        si = new StoreItems(f, frm, sql, res, f, (AppControl) null);
        sif = new StoreItemsFormula(f, frm, sql, res, f, (AppControl) null);
    }

    static int previews() {
        int n = 0;
        for (Window w : Window.getWindows()) if (w instanceof PreviewDialog && w.isShowing()) n++;
        return n;
    }

    /** Prints the showing list grid through its print button and closes the grid. */
    static void printGrid() {
        for (Window w : Window.getWindows()) {
            DisplayGrid g = w.isShowing() && w instanceof JDialog ? find(w, DisplayGrid.class) : null;
            if (g != null) {
                g.jButton11.doClick();
                w.dispose();
            }
        }
    }

    static BigDecimal balance(Object item, Object room) {
        Vector v = sql.getBalanceAndPrice("" + room, "" + item);
        return v == null ? BigDecimal.ZERO : new BigDecimal(v.get(2).toString());
    }

    static void assertSame(BigDecimal expected, BigDecimal actual) {
        assertEquals(expected + " / " + actual, 0, expected.compareTo(actual));
    }

    /** New stocking of the first store today, its first item counted one more than the balance */
    static Object[] count(StockingFacePan sfp, SortedResultSetTableModel rows, int qCol) throws Exception {
        sfp.newStocking();
        sfp.jComboBox1.setSelectedIndex(0);
        // counted at the end of today, after every move of the other tests
        ((JTextField) field(sfp, "jTextField4")).setText(sql.today());
        ((JTextField) field(sfp, "jTextField10")).setText("23:59");
        sfp.saveEditedData();
        Object room = sfp.data.get(1), item = rows.getRecord(0).get(0);
        BigDecimal counted = balance(item, room).add(BigDecimal.ONE);
        rows.setValueAt(counted.toString(), 0, qCol);
        return new Object[] {room, counted, item};
    }

    @Test
    public void stockingDifferenceGivesVoucherAndArchive() throws Exception {
        si.stocking();
        StockingMain sm = si.sm;
        Object[] c = count(sm.sfp, sm.sp.sst, sm.sp.sst.Q_COL);
        int previews = previews();
        sm.stockingList2();
        printGrid();
        sm.generateVouchers();
        assertSame((BigDecimal) c[1], balance(c[2], c[0]));
        assertTrue(sql.fg.getBit(sm.sfp.data.get(2), 1));
        // the archived stocking reselected, its rows panel is not left busy
        assertEquals(Cursor.DEFAULT_CURSOR, sm.sp.getCursor().getType());
        assertNotNull(sql.resultSetToVector(sql.exeQuery(sql.getVoucherIdToStockingQuery(sm.sfp.data))));
        assertTrue(sm.sap.sst.getRowCount() > 0);
        sm.stockingList2();
        printGrid();
        assertTrue(previews() >= previews + 2);
        // generated: no question, no second voucher
        int asked = yes;
        sm.generateVouchers();
        assertEquals(asked, yes);
        assertSame((BigDecimal) c[1], balance(c[2], c[0]));
    }

    @Test
    public void switchWithSaveShowsClickedStocking() {
        si.stocking();
        StockingFacePan sfp = si.sm.sfp;
        sfp.newStocking();
        int first = sfp.jTable1.getSelectedRow();
        sfp.newStocking();
        int second = sfp.jTable1.getSelectedRow();
        // a description typed into the second stocking, then the first clicked and "save" chosen
        sfp.jTextArea1.setText("Recounted");
        for (KeyListener l : sfp.jTextArea1.getKeyListeners())
            l.keyPressed(new KeyEvent(sfp.jTextArea1, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_R, 'R'));
        answers.add(0, new Answer(JOptionPane.class) {
            protected void run(Component c) {
                button(c, res.getString("saveExit")).doClick();
            }
        });
        sfp.jTable1.setRowSelectionInterval(first, first);
        assertEquals(first, sfp.jTable1.getSelectedRow());
        assertEquals(sfp.sst.getRecord(first).get(0), sfp.data.get(0));
        assertEquals("Recounted", sfp.sst.getRecord(second).get(4));
    }

    /** the row of the newest record of a table, selected by the model's own scrollToMaxId */
    static int newest(SortedResultSetTableModel m, JTable t) {
        m.scrollToMaxId(1, t);
        return t.getSelectedRow();
    }

    @Test
    public void weightStockingGivesVoucher() throws Exception {
        // a 0.75 l carafe made in the pack administration of the weights window, then chosen for item 1
        answers.add(new Answer(PackAdmin.class) {
            protected void run(Component c) {
                PackAdmin pa = (PackAdmin) c;
                button(pa, res.getString("add")).doClick();
                pa.sst.setValueAt("Carafe", newest(pa.sst, pa.jTable1), 1);
                pa.sst.setValueAt("0.75", newest(pa.sst, pa.jTable1), 2);
                SwingUtilities.getWindowAncestor(pa).dispose();
            }
        });
        final Vector<Object> offered = new Vector<Object>();
        final Vector<Object> sorted = new Vector<Object>();
        answers.add(0, new Answer(WeightAdmin.class) {
            protected void run(Component c) {
                WeightAdmin wa = (WeightAdmin) c;
                try {
                    button(wa, res.getString("packs")).doClick();
                    button(wa, res.getString("add")).doClick();
                    JComboBox cb = (JComboBox) ((DefaultCellEditor) wa.jTable1.getColumnModel().getColumn(2).getCellEditor()).getComponent();
                    for (int i = 0; i < cb.getItemCount(); i++) offered.add(cb.getItemAt(i));
                    cb.setSelectedIndex(cb.getItemCount() - 1);
                    wa.sst.setValueAt(cb.getSelectedItem(), newest(wa.sst, wa.jTable1), 2);
                    wa.sst.setValueAt("1200", newest(wa.sst, wa.jTable1), 0);
                    wa.sst.setValueAt("500", newest(wa.sst, wa.jTable1), 1);
                    // a click on the first header sorts the weights shown after the pack administration
                    wa.jTable1.getTableHeader().dispatchEvent(new MouseEvent(wa.jTable1.getTableHeader(), MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
                    wa.sst.getSortingParameters(sorted, new Vector());
                } finally {
                    SwingUtilities.getWindowAncestor(wa).dispose();
                }
            }
        });
        new WeightAdmin(new JFrame(), frm, sql, res, 1, null);
        assertTrue(offered.toString(), !offered.isEmpty() && offered.lastElement().toString().startsWith("Carafe"));
        assertEquals("[0]", sorted.toString());

        // a newest item weighed in the first data's pack, shown as the last row beside item 1
        sql.exeUpdate(sql.insertNewWeightStr(new Vector<Object>(Arrays.asList(0, newItem("Flour"), new BigDecimal(1200), new BigDecimal(500), 1))));
        si.stockingW();
        StockingWMain swm = si.swm;
        Object[] c = count(swm.sfp, swm.sp.sst, StockingWModel.Q_COL);
        final int other = swm.sp.sst.getRowCount() - 1;
        swm.sp.sst.setValueAt("0", other, StockingWModel.CAPACITY_COL);
        // 500 g weighed in a carafe chosen in the table's editor, the other weighed row painted meanwhile
        final StockingWPan sp = swm.sp;
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                assertTrue(sp.jTable1.editCellAt(0, StockingWModel.CAPACITY_COL));
                sp.jTable1.getValueAt(other, StockingWModel.CAPACITY_COL);
                assertTrue(sp.jTable1.isEditing());
                sp.cb.setSelectedItem("0.75");
            }
        });
        assertFalse(Integer.valueOf(1).equals(((Vector) swm.sp.sst.tableData.get(0)).get(StockingWModel.CAPACITY_COL)));
        swm.sp.sst.setValueAt("500", 0, StockingWModel.WEIGHT_COL);
        BigDecimal part = (BigDecimal) swm.sp.sst.getValueAt(0, StockingWModel.CAPACITY2_COL);
        assertTrue(part.signum() > 0);
        assertSame(BigDecimal.ONE.add(part), new BigDecimal(swm.sp.sst.getValueAt(0, StockingWModel.DIFF_COL).toString()));
        // erased and counted again, the row has no weighed part left; then weighed again as before
        swm.sp.sst.setValueAt(Boolean.TRUE, 0, StockingWModel.ERASE_COL);
        swm.sp.sst.setValueAt(c[1].toString(), 0, StockingWModel.Q_COL);
        assertSame(BigDecimal.ONE, new BigDecimal(swm.sp.sst.getValueAt(0, StockingWModel.DIFF_COL).toString()));
        swm.sp.sst.setValueAt("0.75", 0, StockingWModel.CAPACITY_COL);
        swm.sp.sst.setValueAt("500", 0, StockingWModel.WEIGHT_COL);
        assertSame(part, (BigDecimal) swm.sp.sst.getValueAt(0, StockingWModel.CAPACITY2_COL));
        // the printed stocking list shows the counted quantity with the weighed part
        BigDecimal listed = null;
        for (Object r : sql.resultSetToVectorVectors(sql.exeQuery(sql.getAllWStockingsForStockingList(swm.sfp.data, SqlService.local)), true))
            if (((Vector) r).get(0).equals(c[2])) listed = new BigDecimal(((Vector) r).get(21).toString());
        assertSame(((BigDecimal) c[1]).add(part).setScale(4, BigDecimal.ROUND_HALF_UP), listed.setScale(4, BigDecimal.ROUND_HALF_UP));
        swm.generateVouchers();
        assertSame(listed.setScale(4, BigDecimal.ROUND_HALF_UP), balance(c[2], c[0]).setScale(4, BigDecimal.ROUND_HALF_UP));
        assertTrue(sql.fg.getBit(swm.sfp.data.get(2), 1));
    }

    /** A new item added and saved through the menu of the recipe window, selected there */
    static Object newItem(String name) {
        for (MenuElement m : sif.MainMenu.getSubElements())
            for (MenuElement p : m.getSubElements())
                for (MenuElement i : p.getSubElements())
                    if (res.getString("add").equals(((JMenuItem) i).getText())) {
                        ((JMenuItem) i).doClick();
                        sif.jTextField1.setText(name);
                        sif.jComboBox3.setSelectedIndex(0);
                        sif.jComboBox4.setSelectedIndex(0);
                        sif.jTextField10.setText("0");
                        sif.saveEditedData();
                        return sif.data.get(0);
                    }
        return null;
    }

    /** Drags the item from the item list of the recipe rows panel onto the rows. */
    static void drag(FormulaRows fr, Object item) {
        int row = -1;
        for (int i = 0; i < fr.jTable1.getRowCount(); i++) if (sif.sst.getRecord(i).get(0).equals(item)) row = i;
        fr.jTable1.setRowSelectionInterval(row, row);
        MouseListener dnd = null;
        for (MouseListener l : fr.jTable1.getMouseListeners()) if (l instanceof DNDPanel) dnd = l;
        dnd.mouseEntered(event(fr.jTable1, MouseEvent.MOUSE_ENTERED));
        dnd.mousePressed(event(fr.jTable1, MouseEvent.MOUSE_PRESSED));
        dnd.mouseEntered(event(fr.jTable2, MouseEvent.MOUSE_ENTERED));
        dnd.mouseReleased(event(fr.jTable1, MouseEvent.MOUSE_RELEASED));
    }

    static MouseEvent event(JComponent c, int id) {
        return new MouseEvent(c, id, System.currentTimeMillis(), 0, 5, 5, 1, false);
    }

    /** The recipe of the selected product: a recipe type chosen and saved */
    static FormulaRows recipe() {
        sif.jComboBox1.setSelectedIndex(0);
        sif.jTextField10.setText("5");
        sif.saveEditedData();
        return find(sif, FormulaRows.class);
    }

    @Test
    public void recipeIssueLowersBothMaterials() throws Exception {
        Object flour = newItem("Flour");
        sif.jTextField8.setText("2.50");
        sif.saveEditedData();
        Object milk = newItem("Milk");
        Object pancake = newItem("Pancake");
        button(sif, res.getString("recept")).setSelected(true);
        sif.jTextField6.setText("13.20");
        FormulaRows fr = recipe();
        drag(fr, flour);
        drag(fr, milk);
        fr.sstf.setValueAt("2", 0, 2);
        fr.sstf.setValueAt("3", 1, 2);
        assertEquals(2, fr.rowsCount());
        // 2 x 2.50 of flour, the milk without price: 5.00 of 12.00 without tax (13.20 with 10 %)
        assertEquals("41.67", ((JTextField) field(sif.fsum, "jTextField7")).getText());
        assertEquals("41.67", ((JTextField) field(sif.fsum, "jTextField8")).getText());
        int previews = previews();
        new FormulaPrint(sif).brutto();
        assertEquals(previews + 1, previews());
        sif.itemCopy();
        assertFalse(pancake.equals(sif.data.get(0)));
        assertEquals(2, fr.rowsCount());

        BigDecimal f0 = balance(flour, 1), m0 = balance(milk, 1);
        ItemMoveFunctions mf = new ItemMoveFunctions(sql);
        Vector head = mf.genNewIsue(null);
        sql.insertNewMove(mf.genNewMove(head, sql.getConcteteItemById(pancake), new BigDecimal(-2)));
        // moves issued at once (TBLCONF row 2)
        Vector conf = new ConFunctions(sql).getConf(2);
        conf.set(2, new BigDecimal(100));
        sql.updateConfiguration(conf);
        issueItem = "Pancake";
        new IssueFormulas(sql, frm, res, new JFrame());
        assertSame(f0.subtract(new BigDecimal(4)), balance(flour, 1));
        assertSame(m0.subtract(new BigDecimal(6)), balance(milk, 1));
    }

    @Test
    public void materialInRecipeRefused() {
        Object salt = newItem("Salt");
        Object soup = newItem("Soup");
        FormulaRows fr = recipe();
        drag(fr, salt);
        drag(fr, salt);
        drag(fr, soup);
        assertEquals(1, fr.rowsCount());
        assertTrue(messages.contains(res.getString("materialInRecipe")));
    }

    @Test
    public void weighedPackBecomesQuantity() {
        // a 0.5 l bottle of item 1: 1200 g full, 500 g empty
        Vector pack = new Vector();
        pack.add(0);
        pack.add("Demijohn");
        pack.add(new BigDecimal("0.5"));
        sql.exeUpdate(sql.insertNewPackStr(pack));
        Vector packs = sql.resultSetToVectorVectors(sql.exeQuery(sql.getAllPacksStr()), true);
        Vector weight = new Vector();
        weight.add(0);
        weight.add(1);
        weight.add(new BigDecimal(1200));
        weight.add(new BigDecimal(500));
        weight.add(((Vector) packs.lastElement()).get(0));
        sql.exeUpdate(sql.insertNewWeightStr(weight));
        WeightCalculator wc = new WeightCalculator(sql, frm, null);
        wc.jComboBox1.setSelectedIndex(0);
        for (int i = 0; i < wc.jComboBox2.getItemCount(); i++) {
            if (wc.jComboBox2.getItemAt(i).toString().startsWith("Demijohn")) wc.jComboBox2.setSelectedIndex(i);
        }
        wc.jTextField1.setText("500");
        assertSame(new BigDecimal("0.7"), wc.calculate());
        assertSame(new BigDecimal("0.7"), new BigDecimal(wc.jTextField2.getText()));
        wc.jTextField1.setText("half");
        assertNull(wc.calculate());
        assertTrue(messages.contains(res.getString("badWeight")));
        wc.d.dispose();
    }
}
