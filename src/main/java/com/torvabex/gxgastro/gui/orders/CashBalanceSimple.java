/*
 * A panel showing a waiter's cash summary as read-only text, with print and exit buttons, inside a
 * modal dialog. The constructor stores its arguments, builds the components, has OrderStats read
 * the open orders, composes the text from the balance, the total and the room and table lists, and
 * then shows the dialog. Because the dialog is modal, the constructor returns only after the
 * dialog is closed. The print button passes this panel to PrintCashBalance.
 */
package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.orders.second.OrderStats;
import com.torvabex.gxgastro.print.PrintCashBalance;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The waiter's cash balance shown from the order window: the balance of the user's cash and the
 * sums of the open orders in total, by room and by table. Its print button opens the deadline
 * report PrintCashBalance, which reads parent, cashId and title. Shown as a modal dialog from the
 * constructor.
 */
public class CashBalanceSimple extends JPanel {

    /**
     * Supplies the fonts for the text and the buttons.
     */
    protected AppProperties property = new AppProperties();
    protected ResourceBundle resources;
    protected MainFrame frm;
    protected SqlService sql;
    /**
     * Holds results only after getOpenOrders.
     */
    protected OrderStats os;
    /**
     * The dialog is created by the constructor and disposed by the exit button.
     */
    protected JDialog d;
    /**
     * The line separator used in the composed text.
     */
    protected String NL = "\n";
    /** Owner of this dialog and of the report dialog. */
    public JFrame parent;
    /** Id of the user's cash; null when the user has none. */
    public Object cashId;
    /**
     * Used as the dialog title and read by the report.
     */
    public String title;

    /**
     * balance is shown exactly as passed in, followed by the currency sign.
     */
    public CashBalanceSimple(String balance, String title, ResourceBundle r, MainFrame frm, JFrame parent,
            OrderStats os, Object cashId, SqlService sql) {
        // resources must be set before initComponents, which reads the button labels from it.
        this.title = title; resources = r; this.frm = frm; this.parent = parent;
        this.os = os; this.cashId = cashId; this.sql = sql;
        initComponents();
        // The stats hold nothing until getOpenOrders has read the open orders.
        os.getOpenOrders();
        // Lines: the current balance, a blank line, the total, then the rooms heading with its
        // list and the tables heading with its list. Each list is appended directly after its
        // heading.
        jTextArea1.setText(resources.getString("currentBalance") + "  " + balance + " " + sql.currencySign + NL + NL
                + resources.getString("total") + "  " + os.total() + NL
                + resources.getString("rooms") + NL + sql.fg.listVectorStr(os.rooms())
                + resources.getString("tables") + NL + sql.fg.listVectorStr(os.tables()));
        // Always modal, owned by parent.
        d = new JDialog(parent, true);
        d.getContentPane().add(this);
        d.setTitle(title);
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        d.setSize(600, 450);
        frm.toCenterScreen(d);
        // Blocks until the dialog is disposed.
        d.show();
    }

    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jPanel1 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        setLayout(new GridBagLayout());
        // 1 is BevelBorder.LOWERED.
        setBorder(BorderFactory.createBevelBorder(1));

        // Read-only, so the summary cannot be edited.
        jTextArea1.setEditable(false);
        jTextArea1.setFont(property.getInputFont());
        jScrollPane1.setViewportView(jTextArea1);
        // The text area takes all extra space in both directions.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(jScrollPane1, gridBagConstraints);

        // One row with any number of columns, so the two buttons share the width equally.
        jPanel1.setLayout(new GridLayout(1, 0));
        jButton1.setFont(property.getTitle0Font());
        jButton1.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/printer.png")));
        jButton1.setText(resources.getString("print"));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The report receives this panel, from which it reads parent, cashId and title.
                new PrintCashBalance(sql, frm, CashBalanceSimple.this);
            }
        });
        jPanel1.add(jButton1);
        jButton2.setFont(property.getTitle0Font());
        jButton2.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
        jButton2.setText(resources.getString("exit"));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Disposing ends the blocking show() in the constructor.
                d.dispose();
            }
        });
        jPanel1.add(jButton2);
        // The button row stretches only horizontally and keeps its preferred height.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jPanel1, gridBagConstraints);
    }

    private JButton jButton1;
    private JButton jButton2;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTextArea jTextArea1;
}
