/*
 * Drives the order, bill, print and admin screens through their own actions, then checks the
 * results in the database and in the per-job spool text files. Steps that open modal dialogs run
 * on the Swing event thread through edt. The Answer entries that fill in and close those dialogs
 * must be queued in answers before that step starts, because the modal call blocks the step until
 * its dialog closes. Helpers build an order (orderWithTwoItems, newOrder, espressos), bill it and
 * wait for its print. Other helpers point the static Configurator.pname at an edited copy of the
 * settings, so settings and restore must bracket the code in try/finally. Several tests leave
 * orders and bills in the shared database, so assertions compare against values read just before
 * each action.
 */
package com.torvabex.gxgastro.gui.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvabex.gxgastro.DbTestBase;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.cashadmin.PayTypes;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.bill.ChangePayType;
import com.torvabex.gxgastro.gui.orders.partialpay.CustomPay;
import com.torvabex.gxgastro.gui.orders.partialpay.PartialPay;
import com.torvabex.gxgastro.gui.orders.second.AddOrders;
import com.torvabex.gxgastro.gui.orders.second.BarCodeSelector;
import com.torvabex.gxgastro.gui.adminrooms.TableButton;
import com.torvabex.gxgastro.gui.reservation.TableSelectorDialog;
import com.torvabex.gxgastro.gui.stores.StoreItemSelector;
import com.torvabex.gxgastro.print.PrintCashBalance;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Ordering, tickets, billing and the printers through the order screens' own actions on the CI
 * database. Modal dialogs are answered by a watcher thread; what the printer stand-in printed is
 * read back from its spool folder (../../spool).
 */
public class OrderJobsTest extends DbTestBase {

    /**
     * Fails the test when answers still holds entries, which the message reports as dialogs that
     * never appeared, so a skipped dialog cannot pass unnoticed.
     */
    @After
    public void allAnswered() {
        assertTrue("dialogs not shown: " + answers.size(), answers.isEmpty());
        answers.clear();
    }

    /** A step of a test that opens modal dialogs: run on the event thread, as from a button. */
    static abstract class Step {
        /**
         * The value returned here is handed back by edt to the test thread; checked exceptions may
         * be thrown and are rethrown by edt.
         */
        abstract Object run() throws Exception;
    }

    /**
     * Runs the step synchronously with invokeAndWait, so any modal dialog it opens blocks here
     * until an Answer closes it.
     */
    static Object edt(final Step step) throws Exception {
        // Slot 0 carries the step's result and slot 1 its Throwable, since the anonymous Runnable
        // can neither return a value nor throw checked exceptions.
        final Object[] r = new Object[2];
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            try { r[0] = step.run(); } catch (Throwable e) { r[1] = e; }
        } });
        // An Exception or Error is rethrown on the test thread so the failure shows its real cause
        // instead of being wrapped by invokeAndWait.
        if (r[1] instanceof Exception) throw (Exception) r[1];
        if (r[1] instanceof Error) throw (Error) r[1];
        return r[0];
    }


    /** picks an item in the item dialog of OrderItems: a menu item, or (menuId 0) the first store item */
    static void pickItem(final int menuId, final String quantity) {
        // Answers are queued for the dialogs that addItem opens: AddOrderItem first,
        // StoreItemSelector only for a store item, then Calculator for the quantity.
        answers.add(new Answer(AddOrderItem.class) {
            protected void run(Component c) {
                AddOrderItem i = (AddOrderItem) c;
                // A non-zero menuId is set directly as the chosen item; for 0 the selector button
                // opens StoreItemSelector, whose answer is queued below.
                if (menuId != 0) i.id = menuId;
                else i.jButton2.doClick();  // the store item selector
                // Hiding the dialog's window ends its modal wait, so addItem goes on with the
                // chosen item.
                SwingUtilities.getWindowAncestor(i).setVisible(false);
            }
        });
        // Queued only for store items, because only then does jButton2 open the selector; an
        // unused answer would make allAnswered fail.
        if (menuId == 0) answers.add(new Answer(StoreItemSelector.class) {
            protected void run(Component c) { ((StoreItemSelector) c).select(); }
        });
        // The quantity text is typed into the calculator's field and confirmed with enterAction;
        // for example "2" gives a row of two pieces.
        answers.add(new Answer(Calculator.class) {
            protected void run(Component c) {
                ((Calculator) c).jTextField5.setText(quantity);
                ((Calculator) c).enterAction();
            }
        });
    }

    /** answers the table picker with the given table */
    static void pickTable(final int table) {
        // Clicks the TableButton whose id equals the requested table; if no button matches,
        // nothing is clicked.
        answers.add(new Answer(TableSelectorDialog.class) {
            protected void run(Component c) {
                for (Component k : ((TableSelectorDialog) c).jPanel1.getComponents())
                    if (k instanceof TableButton && ((TableButton) k).id == table) ((TableButton) k).doClick();
            }
        });
    }

    /**
     * A missing file counts as empty, so a job that has not printed yet compares as nothing
     * printed; the text is read in the platform default charset.
     */
    static String spool(String job) throws Exception {
        File f = new File("../../spool/" + job + ".txt");
        return f.exists() ? new String(Files.readAllBytes(f.toPath())) : "";
    }

    /**
     * what the stand-in printed for the job after the spool held before, once it holds the text:
     * the program starts the print command without waiting for it
     */
    static String printed(String job, String before, String text) throws Exception {
        // Polls every 100 ms for up to 100 tries (about 10 seconds) until the text appears after
        // the first before.length() characters, then returns the new part even on timeout so the
        // caller's assertion shows it. This relies on the spool only growing, because a shorter
        // file would make substring throw.
        for (int i = 0; i < 100 && !spool(job).substring(before.length()).contains(text); i++) Thread.sleep(100);
        return spool(job).substring(before.length());
    }

    /** balance of the cash box that takes the user's bills */
    static BigDecimal cashBalance() {
        // Element 4 of a new move is taken as the user's cash, and column 8 of that cash's record
        // is read as its balance.
        Object cash = new com.torvabex.gxgastro.gui.bill.BillFunctions(sql).genNewMove().get(4);
        return new BigDecimal(sql.resultSetToVector(sql.exeQuery(sql.getConcreteCash(cash)), true).get(8).toString());
    }

    /** the classic order window with a new order on the table and its two items */
    static NewOrder orderWithTwoItems(final int table) throws Exception {
        // Built on the event thread because addOrder and addItem open modal dialogs, each answered
        // by the picks queued just before it. The order gets two rows: two pieces of menu item 1
        // and one piece of the first store item, three pieces in all.
        return (NewOrder) edt(new Step() {
            Object run() {
                JFrame nof = new JFrame();
                NewOrder no = new NewOrder(nof, frm, sql, Main.resources, false, nof);
                pickTable(table);
                no.addOrder();
                pickItem(1, "2");
                no.oi.addItem();
                pickItem(0, "1");
                no.oi.addItem();
                return no;
            }
        });
    }

    /** the bill button of the order window; the table picker that follows gets the table */
    static Vector bill(final NewOrder no, final boolean takeAndGo, int nextTable) throws Exception {
        // The table answer is queued before the step, since billIssue2 blocks in the modal picker
        // until it is answered.
        pickTable(nextTable);
        return (Vector) edt(new Step() {
            Object run() { return no.billIssue2(takeAndGo, null); }
        });
    }

    @Test
    public void orderTicketedBilledAndPrinted() throws Exception {
        // the store item goes to the kitchen (WORK_1)
        Vector item = sql.resultSetToVector(sql.getConcreteItemById(new Integer(1)), true);
        // Bit 6 of column 3 of store item 1 is set and saved with updateItemOfStore, and the
        // change stays in the database for later tests.
        item.set(3, sql.fg.setBit(item.get(3), 6, true));
        sql.updateItemOfStore(item, false);
        // The cash balance and both spool texts are captured first, so the later checks measure
        // only what this test adds.
        BigDecimal cash = cashBalance();
        String kitchen = spool("work1");
        String before = spool("bill");

        NewOrder no = orderWithTwoItems(2);
        assertEquals(2, no.oi.ssti.getRowCount());
        BigDecimal total = no.oi.total;  // 3 x 95.00, less the discounts in force
        // Printing the order to the work rooms must add a job beginning with Kitchen to the work1
        // spool.
        no.workRoomList(0, true);
        assertTrue(printed("work1", kitchen, "Kitchen").startsWith("Kitchen"));

        Vector bill = bill(no, false, 3);  // the next order on table 3
        assertNotNull(bill);
        // The bill just made must be the newest in the database, with column 9 equal to the order
        // total and the cash balance raised by exactly that total.
        Vector last = sql.getBillWithMaxId();
        assertEquals(bill.get(0), last.get(0));
        assertEquals(0, total.compareTo(new BigDecimal(last.get(9).toString())));
        assertEquals(0, cash.add(total).compareTo(cashBalance()));
        // the sale voucher of the bill issues 3 pieces
        Vector rows = sql.resultSetToVectorVectors(sql.getRowsOfVoucher((Integer) bill.get(5)), true);
        BigDecimal q = new BigDecimal(0);
        for (Object r : rows) q = q.add(new BigDecimal(((Vector) r).get(5).toString()));
        assertEquals(0, q.compareTo(new BigDecimal(-3)));
        // Column 13 is the bill number; waiting for it in the bill spool and then finding the
        // total there ties the printed text to this bill.
        assertTrue(printed("bill", before, bill.get(13).toString().trim()).contains(total.toString()));
        // After billing, the window has moved on to table 3, the table given to the picker.
        assertEquals(3, no.tblId);
    }

    @Test
    public void billPatternWithWrongTokenCountPrintsNothing() throws Exception {
        // Configuration record 7 keeps the bill print pattern in column 3; it is swapped for a
        // three-token pattern and always restored in finally, since the database is shared.
        Vector conf = sql.getConfiguration(7);
        String pattern = conf.get(3).toString();
        NewOrder no = orderWithTwoItems(4);
        String printed = spool("bill");
        conf.set(3, "Bill###no###end");
        sql.updateConfiguration(conf);
        try {
            Vector bill = bill(no, false, 4);
            assertNotNull(bill);  // the bill is made, only its print is refused
            // A fixed one-second pause gives an asynchronous print time to appear before checking
            // that the spool is unchanged.
            Thread.sleep(1000);
            assertEquals(printed, spool("bill"));
        } finally {
            conf.set(3, pattern);
            sql.updateConfiguration(conf);
        }
    }

    @Test
    public void ordersOfTableMerged() throws Exception {
        final NewOrder no = orderWithTwoItems(5);
        edt(new Step() {
            Object run() {
                // insertOrder adds a second open order on table 5 instead of reusing the first,
                // and one more espresso is put on it.
                no.insertOrder();  // a second open order on the same table
                pickItem(1, "1");
                no.oi.addItem();
                return null;
            }
        });
        // The first open order found on table 5 must be the one that survives GroupOrders, holding
        // all three rows while a single open order remains.
        Vector first = sql.resultSetToVector(sql.getActuallyOpendedOrder(5), true);
        new GroupOrders(sql, 5);
        Vector orders = sql.resultSetToVectorVectors(sql.getActuallyOpendedOrder(5), true);
        assertEquals(1, orders.size());
        assertEquals(first.get(0), ((Vector) orders.get(0)).get(0));
        assertEquals(3, sql.resultSetToVectorVectors(sql.getOrderItems(first.get(0)), true).size());
    }

    @Test
    public void waitersCashBalancePrinted() throws Exception {
        String printed = spool("deadline");
        // Answers are queued in the order the dialogs are expected: the simple balance window,
        // whose print button leads to the PrintCashBalance report, then that report.
        answers.add(new Answer(CashBalanceSimple.class) {
            protected void run(Component c) {
                button((Container) c, Main.resources.getString("print")).doClick();
                SwingUtilities.getWindowAncestor(c).dispose();
            }
        });
        // Records whether the report window was still visible right after Enter on the keypad; the
        // expected result [true] means entering a value does not close it.
        final Vector<Boolean> shown = new Vector<Boolean>();
        answers.add(new Answer(PrintCashBalance.class) {
            protected void run(Component c) {
                // 50 in meal tickets on the report's keypad
                Calculator calc = find(c, Calculator.class);
                calc.jTextField5.setText("50");
                calc.jButton16.doClick();
                shown.add(SwingUtilities.getWindowAncestor(c).isVisible());
                button((Container) c, "printer.png").doClick();
                SwingUtilities.getWindowAncestor(c).dispose();
            }
        });
        edt(new Step() {
            Object run() {
                JFrame nof = new JFrame();
                // dispCashBalance runs on the event thread because it shows the balance window
                // modally.
                new NewOrder(nof, frm, sql, Main.resources, false, nof).dispCashBalance();
                return null;
            }
        });
        assertEquals("[true]", shown.toString());
        // The deadline job is waited for by its currentBalance heading; it must also show the
        // sales total and the tickets line with the 50 typed in.
        String text = printed("deadline", printed, Main.resources.getString("currentBalance"));
        assertTrue(text.contains(Main.resources.getString("salesTotal")));
        assertTrue(text, text.contains(Main.resources.getString("tickets") + "  50"));
    }

    @Test
    public void quickOrderPaidWithTwoPayTypesAndPayTypeChanged() throws Exception {
        // a second pay type, added and named in the pay types screen
        PayTypes pt = new PayTypes(new JFrame(), frm, sql, Main.resources);
        // Add appends a row to the pay types table; the new row is named Card, and its id (column
        // 0) is used later in PartialPay and in the pay type check.
        button(pt, Main.resources.getString("add")).doClick();
        int last = pt.sst.getRowCount() - 1;
        pt.sst.setValueAt("Card", last, 1);
        final Object card = pt.sst.getRecord(last).get(0);
        String printed = spool("bill");
        // The highest partial payment id is read before billing, so exactly two new payment rows
        // can be counted afterwards.
        Object paid = sql.resultSetToVector(sql.exeQuery(sql.getMaxIdPartialPay()), true).get(0);

        final AddOrders ao = new AddOrders(new JFrame(), frm, sql, Main.resources);
        // Waits 100 ms at a time for up to 100 tries until the item selector exists and shows an
        // Espresso button.
        for (int i = 0; i < 100 && (ao.is == null || button(ao.is, "Espresso") == null); i++) Thread.sleep(100);
        edt(new Step() {
            Object run() {
                // Clicking table 1 in the table selector and then Espresso creates the order with
                // its single row.
                for (Component k : ao.ts.jPanel1.getComponents())
                    if (k instanceof TableButton && ((TableButton) k).id == 1) ((TableButton) k).doClick();
                button(ao.is, "Espresso").doClick();
                return null;
            }
        });
        assertEquals(1, ao.no.oi.ssti.getRowCount());

        // 50 in cash and the rest, 45, by card
        answers.add(new Answer(PartialPay.class) {
            protected void run(Component c) {
                PartialPay pp = (PartialPay) c;
                // 50 is entered for the current pay row; the last CustomPay row in the panel is
                // then set to Card and takes the remaining 45, so 50 + 45 = 95 covers the
                // espresso, and jButton1 confirms.
                Calculator calc = (Calculator) find(pp, Calculator.class);
                calc.jTextField5.setText("50");
                calc.jButton16.doClick();
                Component[] rows = pp.jPanel1.getComponents();
                ((CustomPay) rows[rows.length - 1]).cbm.setSelectedId(card);
                calc.jTextField5.setText("45");
                calc.jButton16.doClick();
                pp.jButton1.doClick();
            }
        });
        edt(new Step() {
            Object run() { ao.no.partialBill(); return null; }
        });
        Vector bill = sql.getBillWithMaxId();
        // The printed bill must name both pay types and the 45.00 card part.
        String text = printed("bill", printed, bill.get(13).toString().trim());
        assertTrue(text, text.contains("Cash") && text.contains("Card") && text.contains("45.00"));
        Object paid2 = sql.resultSetToVector(sql.exeQuery(sql.getMaxIdPartialPay()), true).get(0);
        // Paying with two pay types adds one partial payment row for each.
        assertEquals(((Number) paid).intValue() + 2, ((Number) paid2).intValue());

        // the bill is under an hour old, so its pay type can be changed
        final String number = bill.get(13).toString().trim();
        // The bill number is typed, and the combo's last entry is chosen and confirmed; the
        // assertion below expects column 3 of the bill to then hold Card's id.
        answers.add(new Answer(ChangePayType.class) {
            protected void run(Component c) {
                ((JTextField) find(c, JTextField.class)).setText(number);
                JComboBox cb = (JComboBox) find(c, JComboBox.class);
                cb.setSelectedIndex(cb.getItemCount() - 1);
                button((Container) c, Main.resources.getString("butOK")).doClick();
            }
        });
        edt(new Step() {
            Object run() { ao.no.changePayType(); return null; }
        });
        assertEquals(card.toString(), sql.getBillWithMaxId().get(3).toString());
        // The AddOrders dialog is disposed so it does not stay open into later tests.
        ao.d.dispose();
    }

    @Test
    public void fiscalPrinterGetsEveryFragment() throws Exception {
        // The old fiscal spool is deleted so the check reads only this bill's output; the printer
        // script is started with sh and the port path, and the FM settings are pointed at that
        // path in a settings copy.
        new File("../../spool").mkdirs();
        new File("../../spool/fiscal.txt").delete();
        Process reader = new ProcessBuilder("sh", "../../stubs/printer/fiscal", "../../fm_test_port").start();
        String pname = settings(Configurator.FM_NAME, "FM3000", Configurator.FM_PORT, "../../fm_test_port");
        try {
            // Waits up to 5 seconds, 100 ms at a time, for the port file to exist before billing.
            for (int i = 0; i < 50 && !new File("../../fm_test_port").exists(); i++) Thread.sleep(100);
            assertNotNull(bill(orderWithTwoItems(1), false, 1));
            String esc = "\u001b";
            // The whole fiscal spool is polled until ESC e arrives; the job must then start with
            // ESC b, name Espresso, and contain ESC k and ESC P1.
            String text = printed("fiscal", "", esc + "e");
            assertTrue(text, text.startsWith(esc + "b") && text.contains("Espresso") && text.contains(esc + "k"));
            assertTrue(text, text.contains(esc + "P1"));
        } finally {
            // The settings path is put back, the script process killed and the port file removed
            // even when an assertion fails.
            restore(pname);
            reader.destroy();
            new File("../../fm_test_port").delete();
        }
    }

    @Test
    public void orderSlipPrinted() throws Exception {
        NewOrder no = orderWithTwoItems(2);
        // Column 11 of the order is set to 12:30:00 and saved, so the slip must show that time
        // after the opended label.
        no.data.set(11, "12:30:00");  // opened before its last item
        sql.updateOrder(no.data);
        String printed = spool("order");
        no.print();
        String text = printed("order", printed, "Espresso");
        assertTrue(text, text.contains("Espresso") && text.contains(Main.resources.getString("opended") + " :  12:30:00"));
    }

    /** changes settings in a copy of Main.properties; returns the former path to put back */
    static String settings(String... keyValues) throws Exception {
        // The current settings are loaded, the given pairs are set on localProp, and the result is
        // stored in ../../orders_test.properties. Arguments alternate key and value, so an odd
        // count throws ArrayIndexOutOfBoundsException; for example settings(CALC_RETURN, "true")
        // changes one key.
        Configurator c = new Configurator();
        for (int i = 0; i < keyValues.length; i += 2) c.localProp.setProperty(keyValues[i], keyValues[i + 1]);
        File f = new File("../../orders_test.properties");
        c.localProp.store(new java.io.FileOutputStream(f), "");
        // pname is static, so every Configurator built afterwards reads the copy until restore
        // puts the returned path back.
        String old = Configurator.pname;
        Configurator.pname = f.getPath();
        return old;
    }

    static void restore(String pname) {
        // Deletes whatever file pname names before switching back, so it must only be called with
        // the path settings returned, after settings has run.
        new File(Configurator.pname).delete();
        Configurator.pname = pname;
    }

    /** the first open (non-modal) dialog holding a component of the given class */
    static Component shown(Class<?> type) throws Exception {
        // Searches all showing windows every 100 ms for up to 50 tries (about 5 seconds) and
        // returns null if none shows the component.
        for (int i = 0; i < 50; i++) {
            for (Window w : Window.getWindows()) if (w.isShowing() && find(w, type) != null) return (Component) find(w, type);
            Thread.sleep(100);
        }
        return null;
    }

    /** whether a table in c holds a record with the value */
    static boolean shows(Component c, Object value) {
        // Only tables backed by SortedResultSetTableModel are searched, and each record is matched
        // with Vector.contains (equals); the search then recurses into child components.
        if (c instanceof javax.swing.JTable && ((javax.swing.JTable) c).getModel() instanceof com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel) {
            com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel m = (com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel) ((javax.swing.JTable) c).getModel();
            for (int i = 0; i < m.getRowCount(); i++) if (m.getRecord(i).contains(value)) return true;
        }
        if (c instanceof Container) for (Component k : ((Container) c).getComponents()) if (shows(k, value)) return true;
        return false;
    }

    @Test
    public void takeAndGoBillWithMoneyBack() throws Exception {
        // CALC_RETURN is switched on in a settings copy so that billing asks for the money
        // received.
        String pname = settings(Configurator.CALC_RETURN, "true");
        try {
            NewOrder no = orderWithTwoItems(3);
            String printed = spool("bill");
            // 300 is entered as the money received; MoneyBackReturn's first button, showing the
            // change, is recorded and clicked.
            answers.add(new Answer(com.torvabex.gxgastro.gui.bill.MoneyBack.class) {
                protected void run(Component c) {
                    Calculator calc = (Calculator) find(c, Calculator.class);
                    calc.jTextField5.setText("300");
                    calc.jButton16.doClick();
                }
            });
            final Vector<String> change = new Vector<String>();
            answers.add(new Answer(com.torvabex.gxgastro.gui.bill.MoneyBackReturn.class) {
                protected void run(Component c) {
                    AbstractButton b = (AbstractButton) find(c, AbstractButton.class);
                    change.add(b.getText());
                    b.doClick();
                }
            });
            assertTrue(no.jButton23.isEnabled());  // the take-away bill of the first data
            Vector bill = bill(no, true, 3);
            BigDecimal total = new BigDecimal(bill.get(9).toString());
            // The change text must end in 300 minus the bill total; for a total of 285.00,
            // BigDecimal gives 300 - 285.00 = 15.00, so it must end in " 15.00".
            assertTrue(change.get(0), change.get(0).trim().endsWith(" " + new BigDecimal("300").subtract(total)));
            // the take-away rate (TBLCONF row 5) replaces the 20 % of the item
            String text = printed("bill", printed, bill.get(13).toString().trim());
            assertTrue(text, text.contains("10.00%") && !text.contains("20.00%"));
        } finally {
            restore(pname);
        }
    }

    @Test
    public void billsAdminWithStatistics() throws Exception {
        // A bill is made first, so the bills list and the sums and item statistics windows have at
        // least this bill to show.
        Vector bill = bill(orderWithTwoItems(4), false, 4);
        com.torvabex.gxgastro.gui.bill.Bill bi = new com.torvabex.gxgastro.gui.bill.Bill(new JFrame(), frm, sql, Main.resources);
        bi.getFilteredResultSet();
        assertTrue(shows(bi, bill.get(13)));
        bi.sums();
        // sums and itemStatistics open non-modal windows, which shown finds; their tables must
        // have rows.
        javax.swing.JTable sums = (javax.swing.JTable) find(shown(com.torvabex.gxgastro.gui.bill.Sums.class), javax.swing.JTable.class);
        assertTrue(sums.getRowCount() > 0);
        bi.itemStatistics();
        javax.swing.JTable items = (javax.swing.JTable) find(shown(com.torvabex.gxgastro.gui.bill.ItemStatistics.class), javax.swing.JTable.class);
        assertTrue(items.getRowCount() > 0);
        // the bill was issued at 23:30: hour 23 and the total of the day have their own columns
        java.sql.PreparedStatement ps = com.torvabex.gxgastro.services.SqlService.getConnection().prepareStatement(
                "UPDATE TBLBILL SET " + sql.tblBillFields[11][0] + " = ? WHERE " + sql.tblBillFields[0][0] + " = ?");
        // The time column (tblBillFields[11]) of this bill (id field tblBillFields[0]) is set to
        // 23:30 directly through JDBC.
        ps.setString(1, "23:30");
        ps.setObject(2, bill.get(0));
        ps.executeUpdate();
        ps.close();
        bi.hourlyStatistics();
        javax.swing.JTable hours = (javax.swing.JTable) find(shown(com.torvabex.gxgastro.gui.bill.HourlyStatistics.class), javax.swing.JTable.class);
        // Columns are located by name because the hour columns present depend on the data; -1
        // means not found.
        int h23 = -1, total = -1;
        for (int i = 0; i < hours.getColumnCount(); i++) {
            if ("23".equals(hours.getColumnName(i))) h23 = i;
            if (Main.resources.getString("total").equals(hours.getColumnName(i))) total = i;
        }
        BigDecimal late = BigDecimal.ZERO, day = BigDecimal.ZERO;
        for (int r = 0; r < hours.getRowCount(); r++) {
            // The last row with a positive amount under hour 23 is kept together with its total;
            // if there is no column 23, late stays 0 and the assertion fails.
            if (h23 > -1 && ((BigDecimal) hours.getValueAt(r, h23)).signum() > 0) {
                late = (BigDecimal) hours.getValueAt(r, h23);
                day = (BigDecimal) hours.getValueAt(r, total);
            }
        }
        assertTrue(late + " / " + day, late.signum() > 0 && day.compareTo(late) >= 0);
    }

    @Test
    public void orderListSearched() throws Exception {
        orderWithTwoItems(5);
        // ORDER_ROWS_COUNT is raised to 100000 so the report lists the rows itself;
        // orderListExportedWhole uses 1 to get the export prompt.
        String pname = settings(Configurator.ORDER_ROWS_COUNT, "100000");
        try {
            new Orders(new JFrame(), frm, sql, Main.resources).printReport();
            com.torvabex.gxgastro.print.SearchPanel sp = (com.torvabex.gxgastro.print.SearchPanel) shown(com.torvabex.gxgastro.print.SearchPanel.class);
            javax.swing.JTable rows = (javax.swing.JTable) find(SwingUtilities.getWindowAncestor(sp), javax.swing.JTable.class);
            assertTrue(rows.getRowCount() >= 2);
            // An unknown text must filter every row out, and Espresso must bring back at least two
            // rows.
            sp.jTextField17.setText("no such item");
            sp.jButton11.doClick();
            assertEquals(0, rows.getRowCount());
            sp.jTextField17.setText("Espresso");
            sp.jButton11.doClick();
            assertTrue(rows.getRowCount() >= 2);
        } finally {
            restore(pname);
        }
    }

    @Test
    public void orderSplitToAnotherTable() throws Exception {
        final NewOrder no = orderWithTwoItems(1);
        // The original order's id is kept to check that one row stays with it.
        Object first = no.data.get(0);
        edt(new Step() {
            Object run() { no.orderSeparator(); return null; }
        });
        final OrderSeparator os = (OrderSeparator) shown(OrderSeparator.class);
        // Ticking column 5 moves the whole row; the table answer is queued before the
        // toAnotherTable click opens the picker.
        os.ssti.setValueAt(Boolean.TRUE, 0, 5);  // the whole first row moves
        pickTable(2);
        edt(new Step() {
            Object run() { button(os, Main.resources.getString("toAnotherTable")).doClick(); return null; }
        });
        // The window follows the new order, reported in newOrderId, on table 2, and each order
        // ends up with one row.
        assertEquals(2, no.tblId);
        assertEquals(os.newOrderId, ((Number) no.data.get(0)).intValue());
        assertEquals(1, sql.resultSetToVectorVectors(sql.getOrderItems(no.data.get(0)), true).size());
        assertEquals(1, sql.resultSetToVectorVectors(sql.getOrderItems(first), true).size());
    }

    @Test
    public void orderPartlySplitToAnotherTable() throws Exception {
        final NewOrder no = orderWithTwoItems(3);
        Object first = no.data.get(0);
        edt(new Step() {
            Object run() { no.orderSeparator(); return null; }
        });
        final OrderSeparator os = (OrderSeparator) shown(OrderSeparator.class);
        // Column 4 is the row quantity: the row with 2 is the espresso row, and column 6 gets the
        // quantity to move.
        int row = new BigDecimal(os.ssti.getValueAt(0, 4).toString()).intValue() == 2 ? 0 : 1;
        os.ssti.setValueAt(new BigDecimal("1"), row, 6);  // 1 of the 2 espressos moves
        pickTable(4);
        edt(new Step() {
            Object run() { button(os, Main.resources.getString("toAnotherTable")).doClick(); return null; }
        });
        assertEquals(os.newOrderId, ((Number) no.data.get(0)).intValue());
        // Each order's espressos are summed over rows whose column 2 is 1, using quantity column
        // 5; both orders must hold exactly one.
        for (Object order : new Object[] {first, no.data.get(0)}) {
            BigDecimal espressos = BigDecimal.ZERO;
            for (Object item : sql.resultSetToVectorVectors(sql.getOrderItems(order), true))
                if (((Number) ((Vector) item).get(2)).intValue() == 1) espressos = espressos.add(new BigDecimal(((Vector) item).get(5).toString()));
            assertEquals(0, BigDecimal.ONE.compareTo(espressos));
        }
    }

    @Test
    public void orderSplitQuantityConfirmedInTheCalculator() throws Exception {
        final NewOrder no = orderWithTwoItems(3);
        edt(new Step() {
            Object run() { no.orderSeparator(); return null; }
        });
        final OrderSeparator os = (OrderSeparator) shown(OrderSeparator.class);
        final int row = new BigDecimal(os.ssti.getValueAt(0, 4).toString()).intValue() == 2 ? 0 : 1;
        os.ssti.setValueAt(Boolean.TRUE, row, 5);  // ticked: its 2.00 espressos are proposed
        // Any exception from Enter is caught into failed and checked at the end, and the
        // calculator's window is hidden in finally in every case, so the mouse step cannot stay
        // blocked in the modal wait.
        final Throwable[] failed = new Throwable[1];
        answers.add(new Answer(Calculator.class) {
            protected void run(Component c) {
                try { ((Calculator) c).jButton16.doClick(); }  // Enter on the proposed quantity
                catch (RuntimeException e) { failed[0] = e; }
                finally { SwingUtilities.getWindowAncestor(c).setVisible(false); }
            }
        });
        // its quantity cell clicked opens the calculator
        edt(new Step() {
            Object run() {
                javax.swing.JTable t = find(os, javax.swing.JTable.class);
                java.awt.Rectangle r = t.getCellRect(row, 6, false);
                // A MOUSE_PRESSED event 5 pixels inside the quantity cell, dispatched straight to
                // the table, acts as the user's click that opens the calculator.
                t.dispatchEvent(new java.awt.event.MouseEvent(t, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), java.awt.event.InputEvent.BUTTON1_DOWN_MASK, r.x + 5, r.y + 5, 1, false, java.awt.event.MouseEvent.BUTTON1));
                return null;
            }
        });
        // The separator is closed and the order deleted before the assertions, so a failure leaves
        // neither behind.
        SwingUtilities.getWindowAncestor(os).dispose();
        dropOrder(no);
        assertNull(String.valueOf(failed[0]), failed[0]);
        // Enter on the proposed 2 must leave 2 in the quantity cell.
        assertEquals(0, new BigDecimal("2").compareTo(new BigDecimal(os.ssti.getValueAt(row, 6).toString())));
    }

    @Test
    public void orderListExportedWhole() throws Exception {
        // Two orders give at least four item rows, while ORDER_ROWS_COUNT of 1 makes the report
        // ask whether to export.
        orderWithTwoItems(5);
        orderWithTwoItems(5);
        String pname = settings(Configurator.ORDER_ROWS_COUNT, "1");
        try {
            answers.add(new Answer(javax.swing.JOptionPane.class) {  // too many rows: export them
                // Setting the option pane's value to the localized yes chooses the export.
                protected void run(Component c) { ((javax.swing.JOptionPane) c).setValue(Main.resources.getString("yes")); }
            });
            Orders ord = new Orders(new JFrame(), frm, sql, Main.resources);
            ord.printReport();
            // The item rows in the report's date and time filter are counted from the database and
            // must equal the lines of ../../order_rows.txt, read as ISO-8859-1.
            int rows = sql.resultSetToVectorVectors(sql.exeQuery(sql.getAllItemsOfOrder(ord.fp.getFrom(), ord.fp.getTo(), ord.fp.getTimeFrom(), ord.fp.getTimeTo(), "", -1)), true).size();
            assertTrue(rows >= 4);
            assertEquals(rows, Files.readAllLines(new File("../../order_rows.txt").toPath(), java.nio.charset.StandardCharsets.ISO_8859_1).size());
        } finally {
            restore(pname);
        }
    }

    @Test
    public void consistencyTestListsADeletedItemNumber() throws Exception {
        final NewOrder no = orderWithTwoItems(5);
        int a = ((Number) no.oi.ssti.getRecord(0).get(0)).intValue();
        int b = ((Number) no.oi.ssti.getRecord(1).get(0)).intValue();
        // The row with the lower item id is deleted, so that id is the one the consistency check
        // must list.
        final int row = a < b ? 0 : 1;
        Integer deleted = new Integer(Math.min(a, b));
        // confirm is true only around the deletion, so only the confirmation it asks for is
        // accepted.
        confirm = true;
        edt(new Step() {
            Object run() {
                no.oi.jTable1.setRowSelectionInterval(row, row);
                no.oi.deleteItem();
                return null;
            }
        });
        confirm = false;
        final Vector<Object> listed = new Vector<Object>();
        answers.add(new Answer(OrderConsitencyTest.class) {
            protected void run(Component c) {
                OrderConsitencyTest t = (OrderConsitencyTest) c;
                // Column 0 of each listed row is collected before the window is disposed.
                for (int i = 0; i < t.sst.getRowCount(); i++) listed.add(t.sst.getValueAt(i, 0));
                SwingUtilities.getWindowAncestor(c).dispose();
            }
        });
        edt(new Step() {
            Object run() {
                new AppControl(frm, sql, Main.resources).ordersConsistencyTest();
                return null;
            }
        });
        assertTrue(listed.toString(), listed.contains(deleted));
    }

    @Test
    public void quickOrderItemByBarcode() throws Exception {
        final AddOrders ao = new AddOrders(new JFrame(), frm, sql, Main.resources);
        // Waits until the item selector exists and shows Espresso, then picks table 4 on the event
        // thread.
        for (int i = 0; i < 100 && (ao.is == null || button(ao.is, "Espresso") == null); i++) Thread.sleep(100);
        edt(new Step() {
            Object run() {
                for (Component k : ao.ts.jPanel1.getComponents())
                    if (k instanceof TableButton && ((TableButton) k).id == 4) ((TableButton) k).doClick();
                return null;
            }
        });
        int rows = ao.no.oi.ssti.getRowCount();
        // the espresso's EAN of the first data, two pieces
        answers.add(new Answer(BarCodeSelector.class) {
            protected void run(Component c) {
                BarCodeSelector b = (BarCodeSelector) c;
                // Quantity 2 and the EAN are typed, addrow adds the line, and theEnd finishes; one
                // row of 2 pieces must be added to the order.
                b.jTextField9.setText("2");
                b.jTextField4.setText("8590000000017");
                b.addrow();
                b.theEnd();
            }
        });
        edt(new Step() {
            Object run() {
                new BarCodeSelector(ao);
                return null;
            }
        });
        assertEquals(rows + 1, ao.no.oi.ssti.getRowCount());
        // scrollToMaxId selects the row with the highest id, the one just added, and its quantity
        // column 5 is read.
        ao.no.oi.ssti.scrollToMaxId(1, ao.no.oi.jTable1);
        Vector item = ao.no.oi.ssti.getRecord(ao.no.oi.jTable1.getSelectedRow());
        assertEquals(0, new BigDecimal("2").compareTo(new BigDecimal(item.get(5).toString())));
    }

    /** a discount of the type (id), valid today from a turnover of 0, for a customer group (0 any) */
    static Vector discount(Object type, String value, int group) {
        // The last row of getAllDiscounts is taken as the one just inserted; column 3 gets the
        // value and column 10 the group, and one interval from today to today makes it valid.
        sql.insertNewDiscount(((Number) type).intValue());
        Vector all = sql.resultSetToVectorVectors(sql.getAllDiscounts(), true);
        Vector d = (Vector) all.get(all.size() - 1);
        d.set(3, new BigDecimal(value));
        d.set(10, new Integer(group));
        sql.updateDiscount(d);
        String today = sql.dateToUSString2(null);
        sql.insertNewItemOfDiscount(((Number) d.get(0)).intValue(), today, today);
        return d;
    }

    /** deletes the discount with its time intervals */
    static void dropDiscount(Vector d) {
        // The time intervals are deleted before the discount itself.
        for (Object i : sql.resultSetToVectorVectors(sql.getItemsOfDiscount(d), true))
            sql.deleteItemOfDiscount(((Number) ((Vector) i).get(0)).intValue());
        sql.deleteDiscount(((Number) d.get(0)).intValue(), 0);
    }

    /** a new order of the order window on the table, beside the table's open orders */
    static NewOrder newOrder(final int table) throws Exception {
        return (NewOrder) edt(new Step() {
            Object run() {
                JFrame nof = new JFrame();
                NewOrder no = new NewOrder(nof, frm, sql, Main.resources, false, nof);
                // tblId is set directly instead of through the table picker, so no dialog needs an
                // answer.
                no.tblId = table;
                no.insertOrder();
                return no;
            }
        });
    }

    /** adds a row of espressos through the item dialog */
    static void espressos(final NewOrder no, final String quantity) throws Exception {
        edt(new Step() {
            Object run() { pickItem(1, quantity); no.oi.addItem(); return null; }
        });
    }

    /** deletes the order with its items */
    static void dropOrder(NewOrder no) {
        // The order's items are deleted before the order row.
        for (Object r : sql.resultSetToVectorVectors(sql.getOrderItems(no.data.get(0)), true))
            sql.deleteItemOfOrder(((Number) ((Vector) r).get(0)).intValue());
        sql.deleteOrder(((Number) no.data.get(0)).intValue());
    }

    @Test
    public void actionDiscountOnPartOfARow() throws Exception {
        // buy 2 espressos (store item 1), the third is 10 cheaper
        sql.insertNewDiscountType();
        Vector types = sql.resultSetToVectorVectors(sql.getAllDiscountTypes(), true);
        // The last discount type listed is taken as the one just inserted and gets the rule
        // string; the test checks only its effect on the order.
        int type = ((Number) ((Vector) types.get(types.size() - 1)).get(0)).intValue();
        sql.updateDiscountType(type, 0, "I1 C2+1 Afalse;10;2 Tfalse Hfalse");
        Vector d = discount(type, "0", 0);
        NewOrder no = newOrder(1);
        try {
            espressos(no, "3");
            // the row of 3 is split: 2 at full price without discount, 1 at 85.00 with 10 off
            Vector got = new Vector();
            for (Object r : sql.resultSetToVectorVectors(sql.getOrderItems(no.data.get(0)), true)) {
                Vector row = (Vector) r;
                // Each row is written as quantity x price less discount, from columns 5, 30 and
                // 29, and sorting makes the row order irrelevant.
                got.add(new BigDecimal(row.get(5).toString()).stripTrailingZeros().toPlainString() + " x "
                        + row.get(30) + " less " + row.get(29));
            }
            java.util.Collections.sort(got);
            assertEquals("[1 x 85.00 less 10.00, 2 x 95.00 less 0.00]", got.toString());
            // 2 x 95.00 + 1 x 85.00 = 275.00 must be the order total.
            assertEquals(0, new BigDecimal("275.00").compareTo(no.oi.total));
        } finally {
            // The order, discount and type are removed even on failure, so later totals are not
            // affected.
            dropOrder(no);
            dropDiscount(d);
            sql.deleteDiscountType(type, 0);
        }
    }

    @Test
    public void groupBillDiscountLeavesOrderWithoutCustomer() throws Exception {
        // 10 % off the bill for customer group 1; a new order has no customer
        Vector d = discount(sql.getConcreteDiscountType("U").get(0), "10", 1);
        NewOrder no = newOrder(2);
        try {
            espressos(no, "2");
            assertEquals(0, new BigDecimal("190.00").compareTo(no.oi.total));
            // The total label must end with that same 190.00.
            assertTrue(no.oi.jLabel4.getText(), no.oi.jLabel4.getText().trim().endsWith("190.00"));
        } finally {
            dropOrder(no);
            dropDiscount(d);
        }
    }

    @Test
    public void vatTotalPrintedWithBillDecimals() throws Exception {
        // the older footer; the second currency has 0 decimals, the bill 2 (TBLCONF row 1)
        String pname = settings(Configurator.BILL_SECOND, "false", Configurator.SECOND_CURR_RATE, "0");
        try {
            NewOrder no = orderWithTwoItems(2);
            String printed = spool("bill");
            Vector bill = bill(no, false, 2);
            String text = printed("bill", printed, bill.get(13).toString().trim());
            // "Total: <total> / <VAT total>", then the VAT line of the one rate (20 %)
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(
                    "Total: +\\S+ / +(\\S+)\\s[\\s\\S]*VAT +\\S+%  base +\\S+ VAT +(\\S+) ").matcher(text);
            assertTrue(text, m.find());
            assertEquals(m.group(2), m.group(1));
        } finally {
            restore(pname);
        }
    }

    @Test
    public void billOfAMissingCashNotMade() throws Exception {
        // The order is made under the normal settings, and only then is BILL_CASH pointed at cash
        // 999.
        NewOrder no = orderWithTwoItems(3);
        Object id = no.data.get(0);
        // the manager has no cash box, so the bill goes to BILL_CASH: a cash that does not exist
        String pname = settings(Configurator.BILL_CASH, "999");
        try {
            Orders ord = new Orders(new JFrame(), frm, sql, Main.resources);
            // The order's row is selected in the list by its id in column 0.
            for (int i = 0; i < ord.sst.getRowCount(); i++)
                if (id.equals(ord.sst.getRecord(i).get(0))) ord.jTable1.setRowSelectionInterval(i, i);
            messages.clear();
            ord.billIssue();
            // the user is told; the order has no bill and its sale voucher is not marked billed
            assertTrue(messages.toString(), messages.contains(Main.resources.getString("billNotCreated")));
            Vector order = sql.resultSetToVector(sql.getConcreteOrder(id), true);
            // Order column 8 must stay 0, and bit 0 of column 11 of the voucher head, whose id is
            // in order column 7, must be unset.
            assertEquals(0, ((Number) order.get(8)).intValue());
            assertTrue(!sql.fg.getBit(sql.getConcreteItemMoveHead(order.get(7)).get(11), 0));
        } finally {
            restore(pname);
        }
    }

    @Test
    public void quickLoginKeptWhenItemsChanged() throws Exception {
        final AddOrders ao = new AddOrders(new JFrame(), frm, sql, Main.resources);
        for (int i = 0; i < 100 && (ao.is == null || button(ao.is, "Espresso") == null); i++) Thread.sleep(100);
        // the menu was edited meanwhile: the item timestamp changes (as MenuAdmin stores it)
        Vector stamp = new com.torvabex.gxgastro.gui.config.ConFunctions(sql).getConf(3);
        stamp.set(2, "" + System.currentTimeMillis());
        sql.updateConfiguration(stamp);
        // a table is picked, which rebuilds the table selector, and the waiter goes back to change it
        edt(new Step() {
            Object run() {
                for (Component k : ao.ts.jPanel1.getComponents())
                    if (k instanceof TableButton && ((TableButton) k).id == 5) ((TableButton) k).doClick();
                ao.no.tableChange();
                return null;
            }
        });
        // After the table change, the quick order panel and the selector's jButton16 must still be
        // visible; the order is then dropped and the dialog closed.
        assertTrue(ao.jPanel2.isVisible());
        assertTrue(ao.ts.jButton16.isVisible());
        dropOrder(ao.no);
        ao.d.dispose();
    }
}
