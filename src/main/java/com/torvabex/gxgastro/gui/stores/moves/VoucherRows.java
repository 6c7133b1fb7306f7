package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.StoreItemsVoucher;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Rows of the voucher edited in StoreItemsVoucher: adds the item selected there with the entered
 * quantity (and, for an intake, unit price) as a move, deletes a row, and keeps the balances, the
 * stock value, the sum panel and the changed flag of the editor up to date.
 */
public class VoucherRows extends JPanel {
    protected AppProperties property = new AppProperties();
    protected MainFrame frm;
    protected SqlService sql;
    protected ResourceBundle res;
    protected StoreItemsVoucher si;
    /** Rows of the voucher (query getRowsOfVoucherQuery), own model with the columns of the given one */
    public SortedResultSetTableModel sstr;
    /** Selected view row of jTable1, -1 if none */
    public int selected = -1;
    /** Head of the voucher: 0 id, 1 store, 2 source store, 4 type */
    protected Vector voucher;
    /** Quantity */
    public JTextField jTextField1;
    /** Unit price of an intake row; empty = average price of the item */
    public JTextField jTextField2;
    public JTable jTable1;
    protected JLabel jLabel2;
    protected JButton jButton1, jButton2;

    public VoucherRows(MainFrame frm, SqlService sql, ResourceBundle res, StoreItemsVoucher si,
            SortedResultSetTableModel columns) {
        this.frm = frm;
        this.sql = sql;
        this.res = res;
        this.si = si;
        // a model of its own: the moves window reloads its rows model when another head is chosen
        sstr = new SortedResultSetTableModel(sql, sql.getRowsOfVoucherQuery(new Integer(-1)), columns.headers,
                SqlService.utf);
        initComponents();
        sstr.activateTable(jTable1);
        initTable();
    }

    private void initComponents() {
        setLayout(new GridBagLayout());
        JLabel jLabel1 = new JLabel(res.getString("quantity"));
        jLabel1.setFont(property.getTitle2Font());
        jTextField1 = new JTextField(8);
        jTextField1.setFont(property.getInputFont());
        jTextField1.setHorizontalAlignment(JTextField.RIGHT);
        jLabel2 = new JLabel(res.getString("unitPrice"));
        jLabel2.setFont(property.getTitle2Font());
        jTextField2 = new JTextField(8);
        jTextField2.setFont(property.getInputFont());
        jTextField2.setHorizontalAlignment(JTextField.RIGHT);
        frm.selectAllOnFocus(jTextField1);
        frm.selectAllOnFocus(jTextField2);
        ActionListener add = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addRow();
            }
        };
        jTextField1.addActionListener(add);
        jTextField2.addActionListener(add);
        jButton1 = new JButton(res.getString("add"));
        jButton1.setFont(property.getButtonFont());
        jButton1.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/agt_action_success.png")));
        jButton1.addActionListener(add);
        jButton2 = new JButton(res.getString("delete"));
        jButton2.setFont(property.getButtonFont());
        jButton2.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cancel.png")));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                deleteRow();
            }
        });
        jTable1 = new JTable(sstr);
        Object[] top = {jLabel1, jTextField1, jLabel2, jTextField2, jButton1, jButton2};
        for (int i = 0; i < top.length; i++) {
            add((java.awt.Component) top[i], new GridBagConstraints(i, 0, 1, 1, i == 5 ? 1.0 : 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 4, 2, 4), 0, 0));
        }
        add(new JScrollPane(jTable1), new GridBagConstraints(0, 1, 6, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }

    private void initTable() {
        jTable1.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting()) return;
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                selected = lsm.isSelectionEmpty() ? -1 : lsm.getMinSelectionIndex();
            }
        });
    }

    /** Sets the voucher head and loads its rows; the price field is for intakes only. */
    public void setVoucher(Vector head) {
        voucher = head;
        boolean intake = getType() == 1;
        jLabel2.setVisible(intake);
        jTextField2.setVisible(intake);
        refreshRowsTable((Integer) head.get(0));
    }

    protected int getType() {
        return ((Number) voucher.get(4)).intValue();
    }

    public void refreshRowsTable(Integer voucherId) {
        selected = -1;
        sstr.readDataFromResultSet(sql.getRowsOfVoucherQuery(voucherId));
        sstr.fireTableDataChanged();
        if (si.getSumPanel() != null && voucher != null) si.getSumPanel().transferSelectData(voucher);
    }

    /** Number typed in a field, null when empty or not a number */
    protected BigDecimal number(JTextField f) {
        try {
            return new BigDecimal(sql.fg.decimal(f.getText()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Adds the item selected in the editor as a move of the voucher. Issues (types 3, 4) take the
     * quantity as entered with a minus sign; a transfer (5) moves it from the source store; an
     * intake (1) is valued at the entered unit price. Returns false if nothing was written.
     */
    public boolean addRow() {
        if (voucher == null || si.data == null || si.selected < 0) {
            frm.showInfoDialog(this, res.getString("noRowSelected"));
            return false;
        }
        BigDecimal q = number(jTextField1);
        if (q == null || q.signum() == 0) {
            jTextField1.requestFocus();
            return false;
        }
        int type = getType();
        if (type == 3 || type == 4) q = q.negate();
        Vector item = si.data;
        Vector row = new ItemMoveFunctions(sql).genNewMove(voucher, item, q);
        BigDecimal up = number(jTextField2);
        if (type == 1 && up != null) row.set(6, up.multiply(q));
        if (type == 5) row.set(4, voucher.get(2));
        boolean error = false;
        sql.setAutoCommit(false);
        error |= sql.insertNewMove(row) == -1;
        error |= sql.updateBalance(row.get(3), item.get(0), q) == -1;
        if (type == 5) {
            error |= sql.updateBalance(row.get(4), item.get(0), q.negate()) == -1;
        } else {
            error |= sql.incrementStockPrice(item.get(0), row.get(6)) == -1;
        }
        if (error) sql.rollBack();
        sql.setAutoCommit(true);
        jTextField1.setText("");
        jTextField2.setText("");
        afterChange();
        return !error;
    }

    /** Asks and deletes the selected row */
    public void deleteRow() {
        Vector row = sstr.getRecord(selected);
        if (row == null) {
            frm.showInfoDialog(this, res.getString("noRowSelected"));
            return;
        }
        if (new YesOrNo(si.par, frm, res, "butDelete", "realyDelete", "question.png").action) {
            int[] rows = jTable1.getSelectedRows();
            Vector records = new Vector();
            for (int i = 0; i < rows.length; i++) records.add(sstr.getRecord(rows[i]));
            if (records.isEmpty()) records.add(row);
            for (int i = 0; i < records.size(); i++) deleteMove((Vector) records.get(i));
        }
    }

    /** Deletes a move (record of sstr) and takes its quantity and value back */
    public boolean deleteMove(Vector row) {
        Object item = row.get(2);
        BigDecimal q = new BigDecimal(row.get(5).toString());
        boolean error = false;
        sql.setAutoCommit(false);
        error |= sql.deleteItemMove(((Number) row.get(0)).intValue()) == -1;
        error |= sql.updateBalance(row.get(3), item, q.negate()) == -1;
        if (getType() == 5) {
            error |= sql.updateBalance(row.get(4), item, q) == -1;
        } else {
            error |= sql.incrementStockPrice(item, new BigDecimal(row.get(6).toString()).negate()) == -1;
        }
        if (error) sql.rollBack();
        sql.setAutoCommit(true);
        afterChange();
        return !error;
    }

    /** Reloads rows, sum and card, and marks the voucher changed for the running balance */
    protected void afterChange() {
        si.changed = true;
        refreshRowsTable((Integer) voucher.get(0));
        if (si.stm != null && si.stm.data == voucher) si.stm.refreshRowsTable((Integer) voucher.get(0));
        if (si.sb != null) si.sb.transferSelectData(si.data);
        jTextField1.requestFocus();
    }
}
