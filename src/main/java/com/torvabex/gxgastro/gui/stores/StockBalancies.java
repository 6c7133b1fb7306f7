/*
 * Shows a stock card for one item record over the period chosen in fp. It gives the balance before
 * the period, the incomes and issues within it and the resulting end balance, each as quantity and
 * value, plus the average price. transferSelectData counts these from SqlService sums and fills
 * read-only fields. It keeps the record, so a date typed into either fp field recounts it and,
 * when si has a selected row, reloads si's moves grid. clearForm empties all fields and resets the
 * average to 0.00.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Period panel of the stock card: begin balance, incomes, issues, end balance (quantity and
 * value) and the average price of the selected item between the dates of fp. Changing the period
 * reloads the moves grid of the StoreItems panel.
 */
public class StockBalancies extends JPanel {
    protected AppProperties property = new AppProperties();
    protected MainFrame frm = null;
    protected SqlService sql = null;
    protected ResourceBundle resources = null;
    protected StoreItems si = null;
    /** Period of the card */
    public FromToPanel fp = null;
    /** Average price of the end balance (value / quantity), 0 when the quantity is 0 */
    public BigDecimal jCena = new BigDecimal("0.00");
    /**
     * The last record given to transferSelectData, recounted when a date changes; null after
     * clearForm.
     */
    protected Vector data = null;
    /** Quantity fields: begin, incomes, issues, end; value fields in the same order */
    protected JTextField[] q = new JTextField[4];
    protected JTextField[] p = new JTextField[4];
    protected JTextField jTextField9;
    protected JPanel jPanel1;
    /**
     * Reentry guard for the date listener, so a recount or grid reload that itself changes a date
     * field does not start a second recount.
     */
    private boolean run = false;

    public StockBalancies(MainFrame frm, SqlService sql, ResourceBundle resources, StoreItems si) {
        this.frm = frm;
        this.sql = sql;
        this.resources = resources;
        this.si = si;
        fp = new FromToPanel(sql, frm);
        initComponents();
        initActions();
    }

    private void initComponents() {
        setLayout(new GridBagLayout());
        add(fp, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1 = new JPanel(new GridBagLayout());
        String[] keys = {"begBalance", "income", "issue", "balance"};
        // Grid of jPanel1: headers in row 0, one row per key in rows 1 to 4 with quantity in
        // column 1 and value in column 2, and the average in row 5, column 2.
        addLabel(resources.getString("quantity"), 1, 0);
        addLabel(resources.getString("totalPrice"), 2, 0);
        for (int i = 0; i < 4; i++) {
            addLabel(resources.getString(keys[i]), 0, i + 1);
            q[i] = addField(1, i + 1);
            p[i] = addField(2, i + 1);
        }
        addLabel(resources.getString("avg"), 0, 5);
        jTextField9 = addField(2, 5);
        add(jPanel1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
    }

    private void addLabel(String text, int x, int y) {
        JLabel l = new JLabel(text);
        l.setFont(property.getTitle2Font());
        jPanel1.add(l, new GridBagConstraints(x, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(1, 4, 1, 4), 0, 0));
    }

    private JTextField addField(int x, int y) {
        JTextField f = new JTextField();
        // Output only; the values come from transferSelectData.
        f.setEditable(false);
        f.setFont(property.getInputFont());
        f.setHorizontalAlignment(JTextField.RIGHT);
        jPanel1.add(f, new GridBagConstraints(x, y, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(1, 2, 1, 2), 0, 0));
        return f;
    }

    /** A new date in either field recounts the card and reloads the moves of the item. */
    protected void initActions() {
        DocumentListener dl = new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {}
            public void removeUpdate(DocumentEvent e) {}
            // Only inserts react. A date replaced through setText fires a remove and then an
            // insert, so each new date recounts once, while a removal alone leaves the card as it
            // was.
            public void insertUpdate(DocumentEvent e) {
                if (run) return;
                run = true;
                try {
                    transferSelectData(data);
                    if (si != null && si.selected != -1) si.refreshRowsTable();
                } finally {
                    // Reset in finally, so an exception during the recount does not leave the
                    // listener switched off.
                    run = false;
                }
            }
        };
        fp.jTextField9.getDocument().addDocumentListener(dl);
        fp.jTextField10.getDocument().addDocumentListener(dl);
    }

    public Date getFrom() {
        return fp.getFrom();
    }

    public Date getTo() {
        return fp.getTo();
    }

    public void clearForm() {
        data = null;
        for (int i = 0; i < 4; i++) {
            q[i].setText("");
            p[i].setText("");
        }
        jTextField9.setText("");
        jCena = new BigDecimal("0.00");
    }

    /** Counts the card of the item record (column 0 = id) for the period. */
    public void transferSelectData(Vector data) {
        // A null record, or a record without an id, empties the card instead of querying.
        if (data == null || data.get(0) == null) {
            clearForm();
            return;
        }
        this.data = data;
        Object id = data.get(0);
        Date from = getFrom();
        // The day before the period start, so a period from 1 March takes begin sums up to the end
        // of February and no day is counted in both the begin balance and the period.
        Date before = new Date(from.getTime() - 24L * 3600 * 1000);
        // The deprecated Date(year - 1900, month, day) constructor gives 1 January 1900, the date
        // the begin-balance sums start from.
        Date start = new Date(0, 0, 1);
        BigDecimal[][] v = new BigDecimal[4][];
        // The begin balance is incomes plus issues before the period, each summed as quantity and
        // value; issues are added with the sign they are returned with, and the end balance in
        // v[3] uses the same addition.
        v[0] = add(sum(sql.getIncomesSumFromTo(id, start, before)),
                sum(sql.getIssuesSumFromTo(id, start, before)));
        v[1] = sum(sql.getIncomesSumFromTo(id, from, getTo()));
        v[2] = sum(sql.getIssuesSumFromTo(id, from, getTo()));
        v[3] = add(add(v[0], v[1]), v[2]);
        for (int i = 0; i < 4; i++) {
            // Quantities are shown with three decimals and values with two, rounding half up.
            q[i].setText(v[i][0].setScale(3, BigDecimal.ROUND_HALF_UP).toString());
            p[i].setText(v[i][1].setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
        jCena = new BigDecimal("0.00");
        // The average comes from the end balance only: a value of 12.50 over a quantity of 5.000
        // gives 2.50, and a zero quantity keeps 0.00 instead of dividing by zero.
        if (v[3][0].signum() != 0) {
            jCena = v[3][1].divide(v[3][0], 2, BigDecimal.ROUND_HALF_UP);
        }
        jTextField9.setText(jCena.toString());
    }

    /** Quantity and value of a sum row (nulls as 0). */
    protected BigDecimal[] sum(Vector row) {
        // Index 0 holds the quantity and index 1 the value; a null row or null cell counts as 0,
        // and other cells are parsed from their text.
        BigDecimal[] r = {new BigDecimal(0), new BigDecimal(0)};
        for (int i = 0; row != null && i < 2; i++) {
            if (row.get(i) != null) r[i] = new BigDecimal(row.get(i).toString());
        }
        return r;
    }

    protected BigDecimal[] add(BigDecimal[] a, BigDecimal[] b) {
        // Element-wise sum into a new array, leaving both inputs unchanged.
        return new BigDecimal[] {a[0].add(b[0]), a[1].add(b[1])};
    }
}
