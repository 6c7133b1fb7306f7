package com.torvabex.gxgastro.gui.cashadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvabex.gxgastro.DbTestBase;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.bill.Balancing;
import com.torvabex.gxgastro.gui.bill.Bill;
import com.torvabex.gxgastro.gui.currency.ExchangeRates;
import com.torvabex.gxgastro.gui.disc.Discount;
import com.torvabex.gxgastro.gui.disc.UserDenyDisc;
import com.torvabex.gxgastro.gui.invoice.GenInvoiceNumber;
import com.torvabex.gxgastro.gui.invoice.Invoices;
import com.torvabex.gxgastro.gui.invoice.baccout.BankAccountAdmin;
import com.torvabex.gxgastro.gui.invoice.rows.RowSelector;
import com.torvabex.gxgastro.gui.orders.AddOrderItem;
import com.torvabex.gxgastro.gui.orders.CalcDialog;
import com.torvabex.gxgastro.gui.orders.NewOrder;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Finance jobs through their screens on the CI database: a cash balanced through Balancing, an
 * invoice with the rows of a sale voucher and its VAT sums, bank accounts, a discount applied to
 * an order's price; with the error paths the screens check.
 */
public class FinanceScreensTest extends DbTestBase {

    /** YesOrNo is answered yes; the item and quantity pickers of an order give the first menu item twice */
    /** a table of its own, without the open orders of other tests */
    static int table;

    @BeforeClass
    public static void answerDialogs() {
        sql.insertNewTable(1);
        table = ((Number) sql.resultSetToVector(sql.exeQuery(sql.getAllTablesStr(" ORDER BY ID_TABLE DESC")), true).get(0)).intValue();
        confirm = true;
        answers.add(new Answer(CalcDialog.class, true) {
            protected void run(Component c) {
                ((CalcDialog) c).c.jTextField5.setText("2");
                ((CalcDialog) c).c.enterAction();
                ((CalcDialog) c).dispose();
            }
        });
        answers.add(new Answer(AddOrderItem.class, true) {
            protected void run(Component c) {
                ((AddOrderItem) c).id = 1;
                SwingUtilities.getWindowAncestor(c).dispose();
            }
        });
    }

    static BigDecimal balance(Object cash) {
        return new BigDecimal(sql.resultSetToVector(sql.exeQuery(sql.getConcreteCash(cash)), true).get(8).toString());
    }

    static int rowOf(SortedResultSetTableModel m, int col, Object value) {
        for (int i = 0; i < m.getRowCount(); i++)
            if (value.equals(m.getRecord(i).get(col)))
                return i;
        return -1;
    }

    /** an order of two espressos (2 x 95.00) entered through the order window */
    static NewOrder order() {
        JFrame f = new JFrame();
        NewOrder no = new NewOrder(f, frm, sql, Main.resources, false, f);
        no.tblId = table;
        no.insertOrder();
        no.oi.addItem();
        return no;
    }

    /** discounted unit price of the order's first item */
    static BigDecimal price(NewOrder no) {
        return new BigDecimal(sql.resultSetToVector(sql.getOrderItems(no.data.get(0)), true).get(30).toString());
    }

    @Test
    public void cashBalancedThroughBalancing() throws Exception {
        JFrame f = new JFrame();
        CashAdmin ca = new CashAdmin(f, frm, sql, Main.resources, f);
        Object cash = ca.data.get(0);
        BigDecimal counted = balance(cash).add(new BigDecimal("150.50"));

        Balancing b = new Balancing(ca);
        b.initDialog();
        b.jTextField10.setText(counted.toString());
        b.insertVoucher();
        // the cash holds the counted amount, the correcting bill is listed with the cash's bills
        assertEquals(0, counted.compareTo(balance(cash)));
        assertEquals(0, counted.compareTo(new BigDecimal(ca.data.get(8).toString())));
        int row = -1;
        for (int i = 0; i < ca.sstr.getRowCount(); i++)
            if (new BigDecimal("150.50").compareTo(new BigDecimal(ca.sstr.getRecord(i).get(9).toString())) == 0)
                row = i;
        assertTrue(row > -1);
        Object billId = ca.sstr.getRecord(row).get(0);
        assertEquals(0, counted.compareTo(ca.cb.getEndBal()));

        // a cash with bills cannot be deleted: a warning, and the cash stays
        messages.clear();
        ca.deleteCash();
        assertTrue(messages.contains(Main.resources.getString("deletePermit")));
        assertNotNull(sql.resultSetToVector(sql.exeQuery(sql.getConcreteCash(cash)), true));

        // the bill deleted in the bill screen under a pay type that does not count keeps the cash
        PayTypes pt = new PayTypes(new JDialog(), frm, sql, Main.resources);
        pt.sst.setValueAt(Boolean.TRUE, 0, 2);
        JFrame bf = new JFrame();
        Bill bill = new Bill(bf, frm, sql, Main.resources);
        bill.getFilteredResultSet(billId);
        bill.MainMenu.getMenu(0).getItem(1).doClick();
        assertNull(sql.resultSetToVector(sql.getConcreteBill(billId), true));
        assertEquals(0, counted.compareTo(balance(cash)));
        pt.sst.setValueAt(Boolean.FALSE, 0, 2);
    }

    @Test
    public void cashKeptWhenCountedAmountIsNoNumber() throws Exception {
        JFrame f = new JFrame();
        CashAdmin ca = new CashAdmin(f, frm, sql, Main.resources, f);
        Object cash = ca.data.get(0);
        BigDecimal before = balance(cash);
        int bills = ca.sstr.getRowCount();

        Balancing b = new Balancing(ca);
        b.initDialog();
        b.jTextField10.setText("abc");
        b.insertVoucher();
        // nothing is booked: the cash keeps its balance and bills, the dialog stays for a correction
        ca.refreshRowsTable();
        assertEquals(before, balance(cash));
        assertEquals(bills, ca.sstr.getRowCount());
        assertTrue(b.isShowing());
        b.close();
    }

    @Test
    public void invoiceGetsGeneratedNumber() throws Exception {
        Invoices first = new Invoices(frm, frm, sql, null);
        int id = first.newInvoice();
        first.closeThis();
        // the invoice screen opened again on that invoice, "generate" with its sequence
        Invoices inv = new Invoices(frm, frm, sql, null);
        int row = rowOf(inv.sst, 0, new Integer(id));
        inv.jTable1.setRowSelectionInterval(row, row);
        String stored = inv.jTextField1.getText();
        String next = new GenInvoiceNumber(inv.cbmSeq.getSelected()).getFormatedNumber();
        assertTrue(!next.equals(stored));

        // the sequence's next number is shown and saved with the invoice
        inv.generateNumber();
        assertEquals(next, inv.jTextField1.getText());
        inv.saveEditedData();
        String byId = sql.getAllInvoicesStr("") + " WHERE INV.ID_IVNOICE = " + id;
        assertEquals(next, sql.resultSetToVector(sql.exeQuery(byId), true).get(8).toString().trim());
        inv.deleteInvoice();
    }

    @Test
    public void invoiceWithSaleVoucherRowsAndVat() throws Exception {
        // the bill prints the pay type's name
        new PayTypes(new JDialog(), frm, sql, Main.resources).sst.setValueAt("Cash", 0, 1);
        NewOrder no = order();
        Vector bill = no.billIssue2(false, null);
        Object voucher = bill.get(5);

        Invoices inv = new Invoices(frm, frm, sql, null);
        int id = inv.newInvoice();
        assertEquals(new Integer(id), inv.data.get(0));
        inv.jTextField6.setText("Catering");
        inv.saveEditedData();
        String byId = sql.getAllInvoicesStr("") + " WHERE INV.ID_IVNOICE = " + id;
        assertEquals("Catering", sql.resultSetToVector(sql.exeQuery(byId), true).get(12).toString().trim());
        // the sale voucher marked in the row selector becomes the invoice's rows
        RowSelector rs = new RowSelector(inv.par, frm, sql, Main.resources, null, inv.ir);
        rs.initDialog();
        SortedResultSetTableModel heads = (SortedResultSetTableModel) field(rs, "sst");
        heads.setValueAt(Boolean.TRUE, rowOf(heads, 0, voucher), 0);
        rs.invoiceAction();
        assertEquals(1, inv.ir.sstr.getRowCount());
        Vector row = inv.ir.sstr.getRecord(0);
        assertEquals(0, new BigDecimal("190.00").compareTo(new BigDecimal(row.get(10).toString())));
        // VAT sums of the rows: one rate, 20 %, gross 190.00
        Vector vat = inv.ir.vf.getValues();
        assertEquals(1, vat.size());
        assertEquals(0, new BigDecimal("20").compareTo(new BigDecimal(((Vector) vat.get(0)).get(0).toString())));
        assertEquals(0, new BigDecimal("190.00").compareTo(new BigDecimal(((Vector) vat.get(0)).get(2).toString())));

        // an empty payment amount is refused, a full payment leaves nothing to pay
        messages.clear();
        inv.jTextField7.setText("");
        inv.addPayment();
        assertTrue(messages.contains(Main.resources.getString("amount")));
        assertEquals(0, inv.ssp.getRowCount());
        inv.jTextField7.setText("190");
        inv.addPayment();
        assertEquals(0, new BigDecimal("190").compareTo(sql.getTotalPaymentsForInvoice(inv.data.get(0))));

        // the invoice is deleted with its rows and payments
        inv.deleteInvoice();
        assertNull(sql.resultSetToVector(sql.exeQuery(byId), true));
        assertNull(sql.resultSetToVector(sql.exeQuery(sql.getInvoiceRow(new Integer(id))), true));
    }

    @Test
    public void bankAccountAddEditDelete() throws Exception {
        BankAccountAdmin ba = new BankAccountAdmin(frm, frm, sql, null, false);
        int before = ba.sst.getRowCount();
        ba.addNewBankAccount();
        assertEquals(before + 1, ba.sst.getRowCount());
        Object id = ba.data.get(0);
        ba.fields[1].setText("Petty");
        ba.fields[2].setText("111/0800");
        ba.saveEditedData();
        assertEquals("Petty", sql.getBankAccout(id).get(1).toString().trim());
        assertEquals("111/0800", sql.getBankAccout(id).get(2).toString().trim());

        ba.deleteSelectedItem();
        assertNull(sql.getBankAccout(id));
        assertEquals(before, ba.sst.getRowCount());

        // nothing selected: a message, nothing deleted
        messages.clear();
        ba.jTable1.clearSelection();
        ba.deleteSelectedItem();
        assertTrue(messages.contains(Main.resources.getString("selToDel")));
        assertEquals(before, ba.sst.getRowCount());
    }

    @Test
    public void exchangeRateCopied() throws Exception {
        ExchangeRates er = new ExchangeRates(frm, frm, sql, Main.resources, frm);
        er.addNewEmptyItem();
        int n = er.sst.getRowCount();
        Vector rate = (Vector) field(er, "data");
        er.itemCopy();
        assertEquals(n + 1, er.sst.getRowCount());
        Vector copy = (Vector) field(er, "data");
        assertTrue(!rate.get(0).equals(copy.get(0)));
        assertEquals(0, new BigDecimal(rate.get(5).toString()).compareTo(new BigDecimal(copy.get(5).toString())));
    }

    @Test
    public void discountAppliedToOrderPrice() throws Exception {
        JFrame f = new JFrame();
        Discount d = new Discount(f, frm, sql, Main.resources);
        d.MainMenu.getMenu(0).getItem(0).doClick();
        // a bill-turnover discount of 10 % from 0, valid today
        ResultSetComboBoxModel types = d.cbm;
        for (int i = 0; i < types.data.size(); i++)
            if ("U".equals(((Vector) types.data.get(i)).get(2).toString().trim()))
                d.jComboBox1.setSelectedIndex(i);
        ((JTextField) field(d, "jTextField5")).setText("Happy hour");
        ((JTextField) field(d, "jTextField6")).setText("10");
        ((JTextField) field(d, "jTextField7")).setText("0");
        d.saveEditedData();
        Object di = field(d, "di");
        di.getClass().getMethod("addItem").invoke(di);
        Vector disc = (Vector) field(d, "data");

        // the search finds the discount by its name only
        SortedResultSetTableModel list = (SortedResultSetTableModel) field(d, "sst");
        d.getFilteredResultSet("happy");
        assertEquals(1, list.getRowCount());
        d.getFilteredResultSet("nothing like it");
        assertEquals(0, list.getRowCount());
        d.getFilteredResultSet("happy");

        NewOrder no = order();
        no.calcPrices();
        assertEquals(0, new BigDecimal("85.50").compareTo(price(no)));

        // a waiter denied the discount gets the full price
        UserDenyDisc deny = new UserDenyDisc(f, frm, sql, Main.resources, disc);
        deny.selAllButt();
        no.calcPrices();
        assertEquals(0, new BigDecimal("95.00").compareTo(price(no)));
        deny.selNoneButt();
        no.billIssue2(false, null);

        // deleted with its time interval
        d.MainMenu.getMenu(0).getItem(1).doClick();
        d.getFilteredResultSet("happy");
        assertEquals(0, list.getRowCount());
    }
}
