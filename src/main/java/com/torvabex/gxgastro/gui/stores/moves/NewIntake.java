/*
 * Builds a modal form of labelled rows on one GridBagLayout panel, with OK and Cancel buttons, for
 * the head of a new voucher. Once the dialog closes, the caller reads approval and the getters.
 * The second constructor first runs the first one and then turns the form into a recipe issue. It
 * shows row 4 under a store label, hides the other rows except date and time, and opens itself.
 * setRowVisible finds a row by its position, so it depends on addRow putting exactly two
 * components on the panel for each row.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.stores.RoomsComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Modal dialog for the head of a new voucher: number, date and time, store, source store (for
 * transfers, type 5, and for the recipe issue, type 10), partner and memo. approval is true after
 * OK. With an issue date and store (type 10) it shows itself.
 */
public class NewIntake extends JDialog {
    protected AppProperties property = new AppProperties();
    protected MainFrame frm;
    protected SqlService sql;
    protected ResourceBundle res;
    protected StoreMoves sm;
    protected int type;
    /** true when the dialog was closed by OK */
    public boolean approval = false;
    /** Stores in the order StoreMoves lists them (getStore is an index into it) */
    public RoomsComboBoxModel roomsCBM;
    /** Source store of a transfer, the store of a recipe issue */
    public RoomsComboBoxModel roomsCBM1;
    public JTextField jTextField1, jTextField2, jTextField3, jTextField4;
    public JTextArea jTextArea1;
    public JComboBox jComboBox1, jComboBox2;
    protected JLabel jLabel2, jLabel6;
    protected JButton jButton1, jButton2, jButton3;
    protected JPanel jPanel1;
    /**
     * Next grid row for addRow; after the six rows it is 6, where the button panel goes.
     */
    private int row = 0;

    public NewIntake(Frame parent, boolean modal, MainFrame frm, SqlService sql, ResourceBundle res,
            StoreMoves sm, String number, String partner, int type) {
        super(parent, modal);
        this.frm = frm;
        this.sql = sql;
        this.res = res;
        this.sm = sm;
        this.type = type;
        initComponents();
        // A null number or partner becomes empty text, and the partner row is shown only when a
        // partner is given.
        jTextField1.setText(number == null ? "" : number);
        jTextField2.setText(partner == null ? "" : partner);
        jLabel2.setVisible(partner != null);
        jTextField2.setVisible(partner != null);
        // Only type 1 gets a title here; other types keep whatever title the caller sets.
        if (type == 1) setTitle(res.getString("newIncome"));
        pack();
        frm.toCenterScreen(this);
    }

    /** Recipe issue (type 10): date and store preset by the caller; shows itself. */
    public NewIntake(Frame parent, boolean modal, MainFrame frm, SqlService sql, ResourceBundle res,
            StoreMoves sm, String number, String partner, int type, String issueDate, Object storeId) {
        this(parent, modal, frm, sql, res, sm, number, partner, type);
        // A blank or whitespace-only date keeps the today value set in initComponents.
        if (issueDate != null && issueDate.trim().length() > 0) jTextField3.setText(issueDate);
        // Row 4 is shown first and then relabelled, so an issue reads its store from roomsCBM1
        // through getStoreFromId.
        setTransferVisibility();
        jLabel6.setText(res.getString("store"));
        // Hides rows 0 number, 2 store, 3 partner and 5 memo, leaving only row 1 date/time and row
        // 4 store.
        int[] hidden = {0, 2, 3, 5};
        for (int i = 0; i < hidden.length; i++) setRowVisible(hidden[i], false);
        if (storeId != null) roomsCBM1.setSelectedId(storeId);
        setTitle(res.getString("issueVoucher"));
        // Packs and centres again because hiding rows changed the dialog's size.
        pack();
        frm.toCenterScreen(this);
        // With modal true, show blocks until dispose, so this constructor returns only after OK or
        // Cancel has set approval.
        show();
    }

    private void initComponents() {
        jPanel1 = new JPanel(new GridBagLayout());
        jTextField1 = new JTextField(15);
        jTextField2 = new JTextField(25);
        jTextField2.setEditable(false);
        jTextField3 = new JTextField(sql.today(), 10);
        jTextField4 = new JTextField(sql.now(), 5);
        roomsCBM = new RoomsComboBoxModel(sql, sql.userId);
        jComboBox1 = new JComboBox(roomsCBM);
        roomsCBM.setCB(jComboBox1);
        // An empty store list leaves nothing selected, and getStore then returns -1.
        if (roomsCBM.getSize() > 0) jComboBox1.setSelectedIndex(0);
        roomsCBM1 = new RoomsComboBoxModel(sql, sql.userId);
        jComboBox2 = new JComboBox(roomsCBM1);
        roomsCBM1.setCB(jComboBox2);
        if (roomsCBM1.getSize() > 0) jComboBox2.setSelectedIndex(0);
        jTextArea1 = new JTextArea(4, 25);
        jTextArea1.setLineWrap(true);
        // The calendar button writes the picked date into jTextField3 through frm.setDate.
        jButton3 = new JButton(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calendar.gif")));
        jButton3.setMargin(new Insets(0, 0, 0, 0));
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                frm.setDate(jTextField3);
            }
        });
        JPanel date = new JPanel(new GridBagLayout());
        date.add(jTextField3, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 2), 0, 0));
        date.add(jButton3, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 4), 0, 0));
        date.add(jTextField4, new GridBagConstraints(2, 0, 1, 1, 0.3, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jLabel2 = new JLabel(res.getString("suppiler"));
        jLabel6 = new JLabel(res.getString("sourceStore"));
        // The order of these calls fixes the row indexes (0 number to 5 memo) used by
        // setRowVisible and the issue constructor.
        addRow(new JLabel(res.getString("number")), jTextField1);
        addRow(new JLabel(res.getString("date") + " / " + res.getString("time")), date);
        addRow(new JLabel(res.getString("store")), jComboBox1);
        addRow(jLabel2, jTextField2);
        addRow(jLabel6, jComboBox2);
        addRow(new JLabel(res.getString("voucherMemo")), new JScrollPane(jTextArea1));
        // The source store row stays hidden until setTransferVisibility shows it.
        jLabel6.setVisible(false);
        jComboBox2.setVisible(false);

        jButton1 = new JButton(res.getString("butOK"));
        jButton1.setFont(property.getButtonFont());
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okAction();
            }
        });
        jButton2 = new JButton(res.getString("butCancel"));
        jButton2.setFont(property.getButtonFont());
        jButton2.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                approval = false;
                dispose();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(jButton1);
        buttons.add(jButton2);
        // The button panel spans both columns at row 6 and is component 12, so setRowVisible's
        // indexes 0 to 11 reach only form rows.
        jPanel1.add(buttons, new GridBagConstraints(0, row, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(6, 4, 4, 4), 0, 0));
        getContentPane().add(jPanel1);
        // Closing the window from its frame skips okAction, so approval stays false as with
        // Cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Enter in a text field presses OK through the default button.
        getRootPane().setDefaultButton(jButton1);
    }

    private void addRow(JLabel l, JComponent c) {
        l.setFont(property.getTitle2Font());
        jPanel1.add(l, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(2, 6, 2, 6), 0, 0));
        // Only text fields and combo boxes get the input font; the date panel and the memo's
        // scroll pane keep their own.
        if (c instanceof JTextField || c instanceof JComboBox) c.setFont(property.getInputFont());
        jPanel1.add(c, new GridBagConstraints(1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 6), 0, 0));
    }

    /** Shows or hides the label and the field of a form row */
    private void setRowVisible(int r, boolean b) {
        // Row r is its label at component 2r and its field at 2r+1; for example row 3 is
        // components 6 and 7.
        jPanel1.getComponent(2 * r).setVisible(b);
        jPanel1.getComponent(2 * r + 1).setVisible(b);
    }

    protected void okAction() {
        // approval is set before dispose so that it is already true when a modal show returns to
        // the caller.
        approval = true;
        dispose();
    }

    /** Label of the partner row (supplier by default) */
    public void setLabel2(String s) {
        jLabel2.setText(s);
    }

    /** Shows the source store for a transfer */
    public void setTransferVisibility() {
        jLabel6.setVisible(true);
        jComboBox2.setVisible(true);
        // Packs so the dialog grows to fit the row it just showed.
        pack();
    }

    public String getNumber() {
        // Surrounding spaces are dropped; an empty field gives an empty string.
        return jTextField1.getText().trim();
    }

    /** Date of the voucher as a database literal (yyyy-MM-dd) */
    public String getDate() {
        // The displayed text is parsed into a date and then formatted again.
        return sql.dateToUSString2(sql.stringToDate(jTextField3.getText()));
    }

    /** Date and time of the voucher in milliseconds */
    public long getTime() {
        // If the date and time cannot be combined (a RuntimeException), falls back to the date
        // alone; an exception in that fallback propagates.
        try {
            return sql.convTimestamp(jTextField3.getText(), jTextField4.getText());
        } catch (RuntimeException e) {
            return sql.stringToDate(jTextField3.getText()).getTime();
        }
    }

    /** Index of the chosen store in a RoomsComboBoxModel(sql, sql.userId) */
    public int getStore() {
        // A position in the combo model, not a store id; -1 when nothing is selected.
        return jComboBox1.getSelectedIndex();
    }

    /** Id of the source store, 0 if none */
    public int getStoreFromId() {
        Object id = roomsCBM1.getSelectedId();
        // The selected id must be a Number; with no selection the result is 0.
        return id == null ? 0 : ((Number) id).intValue();
    }
}
