/*
 * Builds one payment row of the partial-pay dialog: an amount field, a pay-type combo, a currency
 * combo, two labels for the ratios and for the typed/converted amounts, and a remove button. The
 * constructor loads the valid currency rows for the given currency into courses, and the currency
 * combo is built from the same query. Typing in the amount field or changing the currency runs
 * calcValues, which converts the amount. It then runs drawLabelFromValues, which refreshes the
 * labels and makes the owning PartialPay recompute its summary. The owner reads the public fields
 * active, value, value2, ratio, ratio2, exId and the combo models when it totals and stores
 * payments.
 */
package com.torvabex.gxgastro.gui.orders.partialpay;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.cashadmin.PayTypeComboBox;
import com.torvabex.gxgastro.gui.currency.CurrencyComboBox;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class CustomPay extends JPanel {

    //*** Main vars
    protected AppProperties property = new AppProperties();
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    public JButton jButton20;
    public JComboBox jComboBox1;
    public JComboBox jComboBox2;
    public JTextField jTextField1;

    public ResourceBundle res = null;
    protected SqlService sql = null;

    public ResultSetComboBoxModel cbm = null;
    public ResultSetComboBoxModel cbm2 = null;

    /**
     * One row per valid currency, in query order; calcValues reads columns 2 and 3 as the two
     * ratio sides and column 4 as exId.
     */
    Vector courses;
    String query;


    /**
     * Cleared by the remove button; the row then stays in the owner's list, but calcPayments and
     * getPayments skip it.
     */
    public boolean active = true;
    /**
     * ratio and ratio2 are the two sides of the selected currency's course, with value2 = value ×
     * ratio2 / ratio; starting both at 1 makes an unconverted row pass amounts through unchanged.
     */
    public BigDecimal ratio = new BigDecimal(1.0);
    public BigDecimal ratio2 = new BigDecimal(1.0);
    /**
     * value is the amount as typed; value2 is that amount after conversion, the figure the owner
     * sums.
     */
    public BigDecimal value = new BigDecimal(0.0);
    public BigDecimal value2 = new BigDecimal(0.0);
    public Integer exId = new Integer(0);
    /**
     * Container the row was added to; the remove button detaches the row from it.
     */
    Container parent;
    PartialPay pp;



    public CustomPay(ResourceBundle res,SqlService sql, Object curr, Container parent, PartialPay pp) {
        boolean test = false;
        this.res = res;
        this.sql = sql;
        this.parent = parent;
        this.pp = pp;

        // query must be set before initComponents, because getPayTypeModel2 builds the currency
        // combo from it; courses comes from the same query, so its rows line up with the combo
        // entries.
        query = sql.getValidCurrenciesStr(curr);
        courses = sql.resultSetToVectorVectors(sql.exeQuery(query), true);
        initComponents();
        // initComponents creates the combos and assigns cbm and cbm2, so these selections and the
        // setCB calls below must follow it; selecting index 0 on the currency combo also fires its
        // action listener, so calcValues runs once here.
        jComboBox1.setSelectedIndex(0);
        jComboBox2.setSelectedIndex(0);


        jTextField1.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) {
                ;
            }

            // Enter resets the calculator's entry field to 0 and appends a fresh row to the
            // owner's panel, leaving this row's amount as typed.
            public void keyPressed(KeyEvent e) {
                int i = e.getKeyCode();
                if (i == KeyEvent.VK_ENTER) {
                    pp.c.jTextField5.setText("0");
                    pp.addCustomPay(pp.jPanel1);
                }

            }

            // Recomputes after every key so the labels and the owner's totals follow the text
            // while it is edited.
            public void keyReleased(KeyEvent e) {

                calcValues();
                drawLabelFromValues();

            }
        });


        if (test) {
            System.out.println("Query for valid currencies is ..." + query);
            System.out.println("Courses are ... ");

            SqlService.fg.listVector(courses);
        }

        cbm.setCB(jComboBox1);
        cbm2.setCB(jComboBox2);

    }

    /**
     * Calling this from initComponents is what assigns cbm, from which the owner reads the
     * selected pay-type id.
     */
    public ComboBoxModel getPayTypeModel() {


        cbm = new PayTypeComboBox(sql);
        return cbm;
    }

    /**
     * Calling this from initComponents is what assigns cbm2, from which the owner reads the
     * selected currency id.
     */
    public ComboBoxModel getPayTypeModel2() {

        cbm2 = new CurrencyComboBox(sql, query);

        return cbm2;
    }


    /**
     * Puts the row into a one-to-one state without any course lookup: both ratios 1 and both
     * values equal to the typed amount. addCustomPay calls it on every new row, overriding the
     * constructor's first conversion. With an empty field the values keep their previous contents.
     */
    public void setElementaryCourse() {
        ratio = new BigDecimal(1.0);
        ratio2 = new BigDecimal(1.0);
        if (jTextField1.getText().length() > 0) {
            value = new BigDecimal(jTextField1.getText());
            value2 = new BigDecimal(jTextField1.getText());
        }
    }


    /**
     * Shows ratio/ratio2 and value/value2, e.g. 1/1 and 10/10 for a fresh row, then refreshes the
     * owner's summary, which sums the value2 of every active row.
     */
    public void drawLabelFromValues() {
        jLabel5.setText(ratio + "/" + ratio2);
        jLabel6.setText(value + "/" + value2);
        pp.setLabel();
    }

    /**
     * Converts the typed amount with the selected course: value2 = value × ratio2 / ratio, rounded
     * up to 2 decimals. With ratio 2 and ratio2 3, an amount of 10 gives 15.00. An amount of 1
     * with ratio 3 and ratio2 1 gives 0.333…, rounded up to 0.34. A zero ratio is replaced by 1 so
     * the division cannot fail, and an empty field counts as 0.
     */
    public void calcValues() {
        boolean test = false;
        // Indexes courses by the combo position, so the combo must list the same rows in the same
        // order as courses.
        Vector course = (Vector) courses.get(jComboBox2.getSelectedIndex());
        if (test) System.out.println("Course is  " + course);
        ratio = new BigDecimal(course.get(2).toString());
        ratio2 = new BigDecimal(course.get(3).toString());
        if (ratio.doubleValue() == 0) ratio = new BigDecimal(1.0);
        if (ratio2.doubleValue() == 0) ratio2 = new BigDecimal(1.0);
        if (ratio.doubleValue() == 0) ratio = new BigDecimal(1.0);

        if (jTextField1.getText().length() > 0)
            value = new BigDecimal(jTextField1.getText());
        else value = new BigDecimal(0.0);

        value2 = value.multiply(ratio2).divide(ratio, 2, BigDecimal.ROUND_UP);
        // exId comes from column 4 of the same course row and travels with the payment into
        // storage.
        exId = new Integer(course.get(4).toString());

    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // The grid columns set below order the widgets from left to right as: label, amount, ratio
        // label, value label, pay type, currency, remove button.
        jLabel4 = new JLabel();
        jTextField1 = sql.fg.numberField("0");
        jComboBox1 = new JComboBox();
        jComboBox2 = new JComboBox();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jButton20 = new JButton();

        setLayout(new GridBagLayout());

        jLabel4.setFont(property.getTitle1Font());
        jLabel4.setText(Main.resources.getString("amount"));

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        add(jLabel4, gridBagConstraints);

        jTextField1.setFont(property.getTitle1Font());
        jTextField1.setHorizontalAlignment(JTextField.RIGHT);
        jTextField1.setMinimumSize(new Dimension(100, 25));
        jTextField1.setPreferredSize(new java.awt.Dimension(100, 25));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 12);
        add(jTextField1, gridBagConstraints);

        jComboBox1.setFont(property.getTitle1Font());
        jComboBox1.setModel(getPayTypeModel());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        add(jComboBox1, gridBagConstraints);

        jComboBox2.setFont(property.getTitle1Font());
        jComboBox2.setModel(getPayTypeModel2());
        jComboBox2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        add(jComboBox2, gridBagConstraints);

        jLabel5.setFont(property.getTitle1Font());
        jLabel5.setText(".../...");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        add(jLabel5, gridBagConstraints);

        jLabel6.setFont(property.getTitle1Font());
        jLabel6.setText("0.00");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 10, 0, 15);
        add(jLabel6, gridBagConstraints);

        jButton20.setFont(property.getButtonFont());
        jButton20.setIcon(new ImageIcon(CustomPay.this.getClass().getResource("/com/torvabex/gxgastro/images/no.gif")));
        jButton20.setFocusable(false);
        jButton20.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton20.setMargin(new Insets(0, 0, 0, 0));
        jButton20.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton20.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        add(jButton20, gridBagConstraints);
    }//GEN-END:initComponents

    private void jComboBox2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jComboBox2ActionPerformed
        boolean test = false;
        calcValues();
        drawLabelFromValues();
        if (test) {
            System.out.println("Action is performed....");
        }
    }//GEN-LAST:event_jComboBox2ActionPerformed


    /**
     * Overridden with an empty body, so setVisible calls on this row, including the one in the
     * remove handler, leave its visibility unchanged; removal from the parent is what takes it off
     * screen.
     */
    public void setVisible(boolean aFlag) {
    }


    /**
     * Marks the row inactive so it no longer counts toward totals or stored payments. It then
     * detaches the row from its container and recomputes the owner's summary. The row object
     * itself remains in the owner's customs list.
     */
    private void jButton20ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton20ActionPerformed
        active = false;
        setVisible(active);
        getParent().repaint();
        repaint();
        parent.remove(this);
        parent.repaint();
        pp.setLabel();
    }//GEN-LAST:event_jButton20ActionPerformed
}
