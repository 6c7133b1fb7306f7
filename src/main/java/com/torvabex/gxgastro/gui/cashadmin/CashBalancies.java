/*
 * Panel that shows a cash register's balances for a chosen period in a two-column form of captions
 * and read-only fields. refresh takes the register id, the from/to date and time fields and the
 * current balance field, and queries bill sums through SqlService. From these it derives the begin
 * and end balances and fills every field. The two balances are kept in begBal and endBal and
 * returned by getBeginBal and getEndBal, so those getters reflect only the latest refresh call.
 */
package com.torvabex.gxgastro.gui.cashadmin;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;

import javax.swing.text.JTextComponent;

/**
 *
 * zobrazuje bilance pokladny
 */
public class CashBalancies extends javax.swing.JPanel {

    protected AppProperties property = new AppProperties();
    SqlService sql = null;
    /**
     * Begin balance from the last refresh; it stays zero until refresh has run once.
     */
    protected BigDecimal  begBal = new BigDecimal(0.0);
    /**
     * End balance from the last refresh, equal to begBal plus the period's income and issue sums;
     * it is zero before the first refresh.
     */
    protected BigDecimal  endBal = new BigDecimal(0.0);

    // Variables declaration - do not modify                     
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    /**
     * jTextField1 holds the begin balance, 3 the income, 5 the issue and 6 the end balance. Fields
     * 4 and 7 fill the rows labelled by the noCashIncome and noCashIssue keys.
     */
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField6;
    private javax.swing.JTextField jTextField7;
    // End of variables declaration                   
        
    /** Creates new form CashBalancies */
    public CashBalancies(SqlService sql) {
    	this.sql = sql;
        initComponents();
    }
    
    
    /**
     * Recomputes all six figures. bal must hold the current balance as plain decimal text,
     * otherwise the BigDecimal constructor throws NumberFormatException before any field is
     * changed. Time fields are passed to the queries exactly as typed.
     */
    public void refresh(Object idCash, JTextComponent dfrom, JTextComponent tfrom, JTextComponent dto, JTextComponent tto, JTextComponent bal) {
	BigDecimal balV = new BigDecimal(bal.getText());
	// Date fields go through stringToDate and back out through dateToUSString2, so getBillSum
	// receives SqlService's query format rather than the displayed text.
	String datFrom = sql.dateToUSString2(sql.stringToDate(dfrom.getText()));
	String datTo = sql.dateToUSString2(sql.stringToDate(dto.getText()));
	// Today's date in the same query format; it is used as the end of the span for the
	// begin-balance sums.
	String now = sql.dateToUSString2(sql.stringToDate(sql.today()));
	// Sums for the chosen period: the fifth argument true gives the figure shown as income, false
	// the one shown as issue. The first element of each result is read through toString and parsed
	// as BigDecimal, so non-numeric text throws NumberFormatException.
	String inc = sql.getBillSum(idCash, datFrom, tfrom.getText(), datTo, tto.getText(), true, true).get(0).toString();
	String iss = sql.getBillSum(idCash, datFrom, tfrom.getText(), datTo, tto.getText(), false, true).get(0).toString();
	BigDecimal incV = new BigDecimal(inc);
	BigDecimal issV = new BigDecimal(iss);
	
	jTextField3.setText(incV.toString());
	// The issue sum is displayed negated, while the balance arithmetic below adds it unchanged.
	// For example, an issue sum of -50 is shown as 50.
	jTextField5.setText(issV.negate().toString());
	
	// vypocita beginbalance
	String incTot = sql.getBillSum(idCash, datFrom, tfrom.getText(), now, "24:00", true, true).get(0).toString();
	String issTot = sql.getBillSum(idCash, datFrom, tfrom.getText(), now, "24:00", false, true).get(0).toString();
	BigDecimal incVTot = new BigDecimal(incTot);
	BigDecimal issVTot = new BigDecimal(issTot);
	// begBal = bal - (incTot + issTot). For example, bal 1000, incTot 300 and issTot -100 give
	// 1000 - 200 = 800. This must run before endBal is computed, because endBal builds on it.
	begBal = balV.add(incVTot.add(issVTot).negate());
	jTextField1.setText(begBal.toString());
	
	// endBal = begBal + incV + issV, counting only the chosen period. With begBal 800, incV 250
	// and issV -50 it is 1000. When the period ends today at 24:00, the sums match the totals
	// above and endBal equals bal.
	endBal = begBal.add(incV.add(issV));
	jTextField6.setText(endBal.toString());
	
	// hodnoty k danemu datu
	String inc2 = sql.getBillSum(idCash, datFrom, tfrom.getText(), datTo, tto.getText(), true, false).get(0).toString();
	String iss2 = sql.getBillSum(idCash, datFrom, tfrom.getText(), datTo, tto.getText(), false, false).get(0).toString();
	BigDecimal incV2 = new BigDecimal(inc2);
	BigDecimal issV2 = new BigDecimal(iss2);
	jTextField4.setText(incV2.toString());
	jTextField7.setText(issV2.negate().toString());
    }
    
    /**
     * Returns the begin balance computed by the last refresh call, or zero if refresh has not run
     * yet.
     */
    public BigDecimal getBeginBal() {
    	return begBal;
    }
    
    /**
     * Returns the end balance computed by the last refresh call; read it together with getBeginBal
     * so both come from the same refresh.
     */
    public BigDecimal getEndBal() {
    	return endBal;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Builds a GridBagLayout form. The title spans both columns in row 0, captions sit in
        // column 0, and the matching read-only, right-aligned fields sit in column 1, rows 1 to 6.
        java.awt.GridBagConstraints gridBagConstraints;

        jLabel5 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jTextField5 = new javax.swing.JTextField();
        jTextField3 = new javax.swing.JTextField();
        jTextField1 = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jTextField6 = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jTextField7 = new javax.swing.JTextField();

        setLayout(new java.awt.GridBagLayout());

        // Fonts come from AppProperties, and every caption is looked up by key in Main.resources
        // while the panel is being constructed.
        jLabel5.setFont(this.property.getTitle1Font());
        jLabel5.setText(Main.resources.getString("cahBalancies"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 0);
        add(jLabel5, gridBagConstraints);

        jLabel1.setFont(this.property.getTitle2Font());
        jLabel1.setText(Main.resources.getString("begBalance"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(1, 4, 1, 5);
        add(jLabel1, gridBagConstraints);

        jLabel2.setFont(this.property.getTitle2Font());
        jLabel2.setText(Main.resources.getString("income"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(1, 4, 1, 5);
        add(jLabel2, gridBagConstraints);

        jLabel3.setFont(this.property.getTitle2Font());
        jLabel3.setText(Main.resources.getString("issue"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(1, 4, 1, 5);
        add(jLabel3, gridBagConstraints);

        jTextField5.setEditable(false);
        jTextField5.setFont(this.property.getInputFont());
        jTextField5.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // weightx 0.7 is set only on the field column, so any extra width goes to the fields while
        // the captions keep their preferred width.
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        add(jTextField5, gridBagConstraints);

        jTextField3.setEditable(false);
        jTextField3.setFont(this.property.getInputFont());
        jTextField3.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        add(jTextField3, gridBagConstraints);

        jTextField1.setEditable(false);
        jTextField1.setFont(this.property.getInputFont());
        jTextField1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        add(jTextField1, gridBagConstraints);

        jLabel4.setFont(this.property.getTitle2Font());
        jLabel4.setText(Main.resources.getString("endOfEra"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(1, 4, 1, 5);
        add(jLabel4, gridBagConstraints);

        jTextField6.setEditable(false);
        jTextField6.setFont(this.property.getInputFont());
        jTextField6.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        add(jTextField6, gridBagConstraints);

        jLabel6.setFont(this.property.getTitle2Font());
        jLabel6.setText(Main.resources.getString("noCashIncome"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(1, 4, 1, 5);
        add(jLabel6, gridBagConstraints);

        jTextField4.setEditable(false);
        jTextField4.setFont(this.property.getInputFont());
        jTextField4.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        add(jTextField4, gridBagConstraints);

        jLabel7.setFont(this.property.getTitle2Font());
        jLabel7.setText(Main.resources.getString("noCashIssue"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(1, 4, 1, 5);
        add(jLabel7, gridBagConstraints);

        jTextField7.setEditable(false);
        jTextField7.setFont(this.property.getInputFont());
        jTextField7.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new java.awt.Insets(1, 2, 1, 2);
        add(jTextField7, gridBagConstraints);

    }// </editor-fold>//GEN-END:initComponents
    
}
