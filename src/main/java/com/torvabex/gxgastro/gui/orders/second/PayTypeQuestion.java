/*
 * Modal dialog that asks which pay type to use for an order, offering one large button per pay
 * type plus a combo box, a bill button and a cancel button. The constructor builds everything and
 * then shows the dialog, which blocks until it is closed, so the caller reads result right
 * afterwards: true after a pay-type button or bill, false after cancel. Changing the combo box
 * copies the chosen id straight back into the order's own combo model through setOrderCombo.
 */
package com.torvabex.gxgastro.gui.orders.second;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.cashadmin.PayTypeComboBox;
import com.torvabex.gxgastro.gui.orders.NewOrder;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class PayTypeQuestion extends javax.swing.JPanel {

    public NewOrder no;
    protected AppProperties property = new  AppProperties();
    public ResultSetComboBoxModel cbm = null;
    public SqlService sql;
    public ResourceBundle res=null;
    protected JFrame par;
    public JDialog d = null;
    public MainFrame frm;
    public GridLayout gl = null;
    int x = 600;
    int y = 500;
    public boolean result=false;



    /** Creates new form PayTypeQuestion */
    public PayTypeQuestion(NewOrder2 n) {
        no=n;
        sql=n.sql;
        res=n.resources;
        par=n.ao.parent;
        frm=n.ao.frm;
        initComponents();
        getPayTypeModel();
        cbm.setCB(jComboBox1);
        // Preselects the pay type currently chosen in the order's combo model.
        cbm.setSelectedId(n.cbm.getSelectedId());
        initButtons();
        initDialog();
    }

    public void initDialog(){
        // Modal with par as owner and sized x by y (600 by 500); d.show() blocks here until theEnd
        // hides the dialog.
        d = new JDialog(par, true);
        d.setTitle(res.getString("selPayType"));
        d.getContentPane().add( this, java.awt.BorderLayout.CENTER );
        d.setSize(x,y);
        frm.toCenterScreen(d);
        d.show();
    }

    public void initButtons(){
        // jPanel1 was given GridLayout(0, 1) in initComponents, so the cast holds; one column and
        // one row per pay type, e.g. four pay types give a 4 by 1 grid. With no pay types rows
        // become 0, which GridLayout accepts because columns stays 1.
        gl = (GridLayout)jPanel1.getLayout();
        gl.setColumns(1);
        gl.setRows(cbm.getSize());
        for (int i=0; i<cbm.getSize(); i++){
            // Button text is the combo item's toString and its font is copied from the cancel
            // button, so all these buttons match.
            JButton b = new JButton (jComboBox1.getItemAt(i).toString());
            b.setFont(jButton10.getFont());
            addAction(b,i);
            jPanel1.add(b);
        }
    }

    /**
     * sel is final so each listener keeps its own index; selecting it in the combo box fires the
     * combo's action listener, which copies the id into the order, and bill then closes with
     * result true.
     */
    public void addAction(JButton b, final int sel){
        b.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                jComboBox1.setSelectedIndex(sel);
                bill();
            }
        });
    }


    /**
     * Hides and releases the dialog without touching result, so cancel leaves it false.
     */
    public void theEnd(){
        d.setVisible(false);
        d.dispose();
    }

    public void bill(){
        // result is set before closing so it is already true when the blocked caller resumes.
        result=true;
        theEnd();
    }

    public ComboBoxModel getPayTypeModel(){
        cbm = new PayTypeComboBox(sql);
        return cbm;
    }

    /**
     * Copies the selected id from this dialog's model to the order's model, so the order follows
     * every change of the combo box.
     */
    public void setOrderCombo(){
        no.cbm.setSelectedId(cbm.getSelectedId());
    }


    private void initComponents() {//GEN-BEGIN:initComponents
        jComboBox1 = new javax.swing.JComboBox();
        jButton13 = new javax.swing.JButton();
        jButton10 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();

        FormListener formListener = new FormListener();

        setLayout(new java.awt.GridBagLayout());

        jComboBox1.setFont(property.getTitle0Font());
        jComboBox1.setMaximumRowCount(12);
        // getPayTypeModel also stores the new model in cbm.
        jComboBox1.setModel(getPayTypeModel());
        jComboBox1.addActionListener(formListener);

        java.awt.GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.2;
        add(jComboBox1, gridBagConstraints1);

        jButton13.setFont(property.getButtonFont());
        jButton13.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/bill.png")));
        jButton13.setText(com.torvabex.gxgastro.Main.resources.getString("bill"));
        jButton13.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton13.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton13.addActionListener(formListener);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        add(jButton13, gridBagConstraints1);

        jButton10.setFont(property.getButtonFont());
        jButton10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
        jButton10.setText(com.torvabex.gxgastro.Main.resources.getString("butCancel"));
        jButton10.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton10.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton10.addActionListener(formListener);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        add(jButton10, gridBagConstraints1);

        // Zero rows lets the grid grow with every button added; initButtons later sets the row
        // count.
        jPanel1.setLayout(new java.awt.GridLayout(0, 1));

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jPanel1, gridBagConstraints1);

    }//GEN-END:initComponents

    /**
     * Routes each action event by comparing its source with the three components.
     */
    private class FormListener implements java.awt.event.ActionListener {
        FormListener() {}
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            if (evt.getSource() == jComboBox1) {
                PayTypeQuestion.this.jComboBox1ActionPerformed(evt);
            }
            else if (evt.getSource() == jButton13) {
                PayTypeQuestion.this.jButton13ActionPerformed(evt);
            }
            else if (evt.getSource() == jButton10) {
                PayTypeQuestion.this.jButton10ActionPerformed(evt);
            }
        }
    }

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        setOrderCombo();
    }//GEN-LAST:event_jComboBox1ActionPerformed

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        theEnd();
    }//GEN-LAST:event_jButton10ActionPerformed

    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
        bill();
    }//GEN-LAST:event_jButton13ActionPerformed
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    javax.swing.JButton jButton10;
    public javax.swing.JButton jButton13;
    public javax.swing.JComboBox jComboBox1;
    javax.swing.JPanel jPanel1;
    // End of variables declaration//GEN-END:variables

}
