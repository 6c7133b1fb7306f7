/*
 * Shows a modal dialog for paying an order total in several parts, each part a CustomPay row with
 * its own amount, pay type and currency. Amounts are entered through an embedded Calculator.
 * Confirming a value copies it into the newest row, converts it and appends a fresh empty row, so
 * the last row is always the one being filled. After each change, setLabel compares the sum of the
 * active rows' converted amounts with the total and shows either the change or the shortfall. The
 * Bill button issues the bill through NewOrder and then stores each payment as a partial-pay
 * record; Cancel just closes the dialog.
 */
package com.torvabex.gxgastro.gui.orders.partialpay;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.orders.Calculator;
import com.torvabex.gxgastro.gui.orders.NewOrder;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.math.BigDecimal;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class PartialPay extends JPanel {

    protected AppProperties property = new AppProperties();
    MainFrame frm;
    JFrame par;
    JFrame myFrm;


    protected java.util.ResourceBundle res = null;
    protected SqlService sql = null;
    javax.swing.JDialog d = null;

    /**
     * Shared constraints for rows in jPanel1; addCustomPay raises gridy after each add so rows
     * stack downward.
     */
    java.awt.GridBagConstraints gC;
    /**
     * Every row ever added, in order, removed ones included as inactive; the calculator handlers
     * treat the last element as the row to fill.
     */
    java.util.Vector customs = new java.util.Vector();
    Calculator c;
    /**
     * Home currency id from the configuration, handed to every new row to select its valid
     * currencies.
     */
    Object homeCurr;
    Configurator conf;
    /**
     * Order total to cover; rescaled in place by the constructor and by every setLabel.
     */
    BigDecimal total;
    NewOrder no;

    public PartialPay(MainFrame frm, javax.swing.JFrame par, SqlService sql, BigDecimal total, NewOrder no) {

        boolean test = false;

        //
        // Dialog basics
        //
        this.frm = frm;
        this.par = par;
        this.sql = sql;
        res = frm.res;
        this.total = total;
        this.no = no;


        conf = new Configurator();
        homeCurr = new Integer(conf.getIntPar(Configurator.HOME_CURRENCY));

        myFrm = new JFrame();

        //
        // Layout vars and init
        //

        gC = new java.awt.GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, java.awt.GridBagConstraints.CENTER, java.awt.GridBagConstraints.HORIZONTAL, new java.awt.Insets(0, 0, 0, 0), 0, 0);
        // Must run first: it creates jPanel1, jPanel3 and jLabel1, and building the first row
        // already calls setLabel, which writes to jLabel1.
        initComponents();


        //
        // Adding calculator
        //

        c = new Calculator(jPanel3);
        c.hideEnter = false;
        jPanel3.add(c, gC);


        /****************** Custom pays volume *************************/
        addCustomPay(jPanel1);
        /****************** Custom pays volume *************************/
        c.jButton16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {

                // Exactly "0" is refused with a message. Any other text is copied into the newest
                // row and converted, the entry is reset, and a new empty row is appended for the
                // next part.
                if (c.jTextField5.getText().equals("0")) {
                    frm.showInfoDialog(PartialPay.this.getParent(), res.getString("nonZeroVal"));
                } else {
                    CustomPay cp = (CustomPay) customs.get(customs.size() - 1);
                    cp.jTextField1.setText(c.jTextField5.getText());
                    cp.calcValues();
                    cp.drawLabelFromValues();
                    c.jTextField5.setText("0");
                    addCustomPay(jPanel1);
                }
            }
        });


        c.jTextField5.addKeyListener(new java.awt.event.KeyListener() {
            public void keyTyped(java.awt.event.KeyEvent e) {
                char ch = e.getKeyChar();
                int key = e.getKeyCode();
            }

            public void keyPressed(java.awt.event.KeyEvent e) {

                int i = e.getKeyCode();
                // Same steps as the button but without the zero check, so a 0 can fill a row;
                // getPayments later skips rows whose typed value is zero.
                if (i == java.awt.event.KeyEvent.VK_ENTER) {

                    CustomPay cp = (CustomPay) customs.get(customs.size() - 1);
                    cp.jTextField1.setText(c.jTextField5.getText());
                    cp.calcValues();
                    cp.drawLabelFromValues();
                    c.jTextField5.setText("0");
                    addCustomPay(jPanel1);

                }
            }

            public void keyReleased(java.awt.event.KeyEvent e) {
            }
        });
        // Detaches the calculator's own enterAction from jButton16, leaving the listener added
        // above as the handler for that button.
        c.jButton16.removeActionListener(c.enterAction);
        //
        // Setting additional things
        //
        // Scalling
        total = total.setScale(conf.getIntPar(conf.VAT_LIST_ROUND), 4);
        // Overwrites the summary that the first row's setLabel already wrote with the bare total,
        // until the next edit.
        jLabel1.setText(total + "");
        // The dialog is modal, so this call blocks until it closes; the lines after it run only
        // then, and the constructor returns only after the dialog is gone.
        initDialog(800, 600, "currencyExchange", "comboBill");

        if (test) System.out.println("Partial pay is started....");

        c.jTextField5.requestFocus();

    }

    /**
     * Sums value2 of every active row; removed rows are skipped, and with no active rows the
     * result is 0.
     */
    public BigDecimal calcPayments() {
        BigDecimal payments = new BigDecimal(0.0);
        for (int i = 0; i < customs.size(); i++) {
            CustomPay cp = (CustomPay) customs.get(i);
            if (cp.active) {
                payments = payments.add(cp.value2);
            }
        }
        return payments;
    }

    /**
     * A surplus of payments over the total is shown as the amount to return. A shortfall is
     * negated and shown under payDiff. With total 50.00, payments of 60 show return 10.00, and
     * payments of 45 show payDiff 5.00. All three figures are rounded half-up to the configured
     * scale, and total keeps the new scale.
     */
    public void setLabel() {

        BigDecimal p = calcPayments();
        BigDecimal retV = p.subtract(total);
        String ret = res.getString("return");
        if (retV.doubleValue() < 0.0) {
            retV = retV.negate();
            ret = res.getString("payDiff");
        }
        total = total.setScale(getScale(), BigDecimal.ROUND_HALF_UP);
        retV = retV.setScale(getScale(), BigDecimal.ROUND_HALF_UP);
        p = p.setScale(getScale(), BigDecimal.ROUND_HALF_UP);

        jLabel1.setText(res.getString("Order") + ":  " + total
                + "          "
                + res.getString("pays") + ":   "
                + p
                + "          "
                + ret
                + retV);
    }

    /**
     * The parameter c is the row container and hides the calculator field c, which is reached
     * through this.c. GridBagLayout keeps its own copy of the constraints at add time, so raising
     * gC.gridy afterwards only moves the next row down.
     */
    public void addCustomPay(Container c) {
        CustomPay cp = new CustomPay(res, sql, homeCurr, c, this);
        c.add(cp, gC);
        customs.add(cp);
        gC.gridy++;
        // The row is already in customs here, so the summary refreshed by drawLabelFromValues
        // counts it at ratio 1/1.
        cp.setElementaryCourse();
        cp.drawLabelFromValues();
        cp.requestFocus();
        jPanel1.revalidate();
        jPanel1.repaint();

        // Focus returns to the calculator entry so the next amount is typed there, not in the new
        // row.
        this.c.requestFocus();
        this.c.jTextField5.requestFocus();

    }

    /**
     * Disposing the modal dialog lets the blocked show call in initDialog return.
     */
    public void exit() {
        d.dispose();
    }


    /**
     * Decimal places for displayed amounts, read from the VAT_LIST_ROUND setting on every call.
     */
    public int getScale() {
        int scale = conf.getIntPar(Configurator.VAT_LIST_ROUND);
        return scale;
    }


    /**
     * Wraps this panel in a modal JDialog owned by a helper frame, sizes it x by y, titles it from
     * the resource key in title, and centers it. show blocks until exit or the close button
     * disposes the dialog; the helper frame is disposed after that.
     */
    public void initDialog(int x, int y, String label, String title) {

        d = new javax.swing.JDialog(myFrm, true);
        d.getContentPane().add(this);
        d.setTitle(res.getString(title));

        d.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        d.setSize(x, y);
        frm.toCenterScreen(d);
        c.jTextField5.requestFocus();
        d.show();
        myFrm.dispose();
        c.jTextField5.requestFocus();

    }


    /**
     * Builds one 8-element vector per active row with a non-zero typed amount, in this order:
     * converted amount, typed amount, ratio, ratio2, pay-type id, currency id, current time in
     * milliseconds, exId. writePays reads these by position, so both methods must keep the same
     * order.
     */
    public java.util.Vector getPayments() {
        boolean test = false;
        if (test) {
            System.out.println("Customs are ....");
            SqlService.fg.listVector(customs);
        }
        java.util.Vector v = new java.util.Vector();
        for (int i = 0; i < customs.size(); i++) {
            CustomPay cp = (CustomPay) customs.get(i);
            if (test) System.out.println("Custom is ...." + cp.active + " / " + cp.value);
            if (cp.active & cp.value.doubleValue() != 0) {
                java.util.Vector row = new java.util.Vector();
                row.add(cp.value2);
                row.add(cp.value);
                row.add(cp.ratio);
                row.add(cp.ratio2);
                row.add(cp.cbm.getSelectedId());
                row.add(cp.cbm2.getSelectedId());
                row.add(new BigDecimal("" + System.currentTimeMillis()));
                row.add(cp.exId);
                v.add(row);
            }
        }
        return v;
    }

    /**
     * Stores every collected payment as a partial-pay record. Each 12-element vector carries the
     * bill's elements 0 and 4, the currency and pay-type ids, the converted and typed amounts, a
     * rate, the timestamp and exId. The remaining slots are zeros and an empty string.
     */
    public void writePays(java.util.Vector bill) {

        boolean test = false;

        // First we find all pays.

        java.util.Vector pays = getPayments();

        if (test) {
            System.out.println("Bill with partial pays is ..." + bill);
            SqlService.fg.listVector(pays);
        }

        for (int i = 0; i < pays.size(); i++) {

            java.util.Vector pay = (java.util.Vector) pays.get(i);
            java.util.Vector pPay = new java.util.Vector();
            pPay.add(new Integer(0));
            pPay.add(bill.get(0));
            pPay.add(pay.get(5));
            pPay.add(bill.get(4));
            pPay.add(pay.get(4));
            pPay.add(new Integer(0));
            pPay.add(pay.get(0)); // Amount in bill cur.
            // The rate stored is ratio / ratio2, rounded half-up to 2 decimals, so 2 / 3 gives
            // 0.67; a zero ratio2 leaves it at 0 instead of dividing.
            BigDecimal ratio = new BigDecimal(0.0);
            BigDecimal r = new BigDecimal(pay.get(3).toString());
            if (r.doubleValue() != 0) {
                ratio = new BigDecimal(pay.get(2).toString())
                        .divide(r, 2, BigDecimal.ROUND_HALF_UP);
            }
            pPay.add(ratio); // Rate
            pPay.add(pay.get(6));
            pPay.add("");
            pPay.add(pay.get(1)); // Value provided
            pPay.add(pay.get(7));

            sql.insertNewPartialPay(pPay);

        }
    }

    //
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    public javax.swing.JButton jButton1;
    public javax.swing.JButton jButton2;
    public javax.swing.JButton jButton3;
    private javax.swing.JPanel jPanel5;

    public javax.swing.JLabel jLabel1;
    // End of variables declaration//GEN-END:variables


    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jPanel5 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();

        setLayout(new java.awt.GridBagLayout());

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel2.setLayout(new java.awt.GridBagLayout());

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // jPanel2 sits at row 10 of the rows panel with full weight, while payment rows are added
        // to the same panel from row 0 down.
        gridBagConstraints.gridy = 10;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jPanel2, gridBagConstraints);

        // The rows panel scrolls, so any number of parts can be added.
        jScrollPane1.setViewportView(jPanel1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints);

        jPanel3.setLayout(new java.awt.GridBagLayout());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        add(jPanel3, gridBagConstraints);

        jPanel4.setLayout(new java.awt.GridBagLayout());

        jButton1.setFont(property.getButtonFont());
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/bill2.png")));
        jButton1.setText(Main.resources.getString("bill"));
        jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel4.add(jButton1, gridBagConstraints);

        jButton2.setFont(property.getButtonFont());
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
        jButton2.setText(Main.resources.getString("butCancel"));
        jButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel4.add(jButton2, gridBagConstraints);

        jButton3.setFont(property.getButtonFont());
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/printer.png")));
        jButton3.setText(Main.resources.getString("print"));
        jButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel4.add(jButton3, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        add(jPanel4, gridBagConstraints);

        jPanel5.setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(property.getTitle1Font());
        jLabel1.setText("...");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 7);
        jPanel5.add(jLabel1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(6, 0, 6, 0);
        add(jPanel5, gridBagConstraints);

    }//GEN-END:initComponents

    /**
     * Printing leaves the dialog open.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        no.print();
    }//GEN-LAST:event_jButton3ActionPerformed


    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        exit();
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * billIssue2 runs first because its returned bill vector supplies the elements writePays
     * copies into each record; the dialog closes only after the pays are written.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        writePays(no.billIssue2(false, getPayments()));
        exit();
    }//GEN-LAST:event_jButton1ActionPerformed
}
