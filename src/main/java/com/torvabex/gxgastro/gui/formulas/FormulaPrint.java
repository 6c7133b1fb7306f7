/*
 * Opens a small non-modal dialog with three stacked buttons. Each button builds a FormulaNett from
 * the StoreItemsFormula, its formula table model stif.fr.sstf and its factor stif.q, passing mode
 * 1 for gross, 2 for net weight or 3 for both. The constructor copies the SQL service, resources,
 * frames and data from that StoreItemsFormula, builds the buttons and then shows the dialog. The
 * dialog title adds data element 12 to the localized prefix.
 */
package com.torvabex.gxgastro.gui.formulas;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.print.FormulaNett;
import com.torvabex.gxgastro.services.FunctionsGastro;
import com.torvabex.gxgastro.services.SqlService;

public class FormulaPrint extends javax.swing.JPanel {

    public MainFrame frm = null;
    public javax.swing.JDialog di = null;
    public java.util.ResourceBundle res = null;
    public FunctionsGastro fg = null;
    public SqlService sql = null;

    public java.util.Vector data;
    public javax.swing.JFrame par;
    public StoreItemsFormula stif;
    /**
     * Used here only to supply the button font.
     */
    public AppProperties property = new AppProperties();
    /**
     * x and y are the dialog's width and height in pixels, 330 by 140.
     */
    int x=330;
    int y=140;

    /**
     * s must already have its sql, resources, appFrame, frm, data and fr fields set. fg is read
     * from sql, so sql is assigned first.
     */
    public FormulaPrint(final StoreItemsFormula s) {
        stif=s;
        sql = s.sql;
        res = s.resources;
        fg = sql.fg;
        par = s.appFrame;
        frm = s.frm;
        data = s.data;
        initComponents();
        initDialog();
    }

    public void initDialog() {
        di = new javax.swing.JDialog(par,false);
        // data must hold at least 13 elements for get(12) to succeed.
        di.setTitle(res.getString("formPrint")+"..."+data.get(12));

        di.getContentPane().add(this,"Center");

        di.setSize(x,y);
        frm.toCenterScreen(di);
        di.show();
    }

    public void brutto() {
        // Mode 1 is gross.
        FormulaNett fn = new FormulaNett(stif,stif.fr.sstf,1,stif.q);
    }

    public void netto() {
        // Mode 2 is net weight.
        FormulaNett fn = new FormulaNett(stif,stif.fr.sstf,2,stif.q);
    }

    public void bruttoNetto() {
        // Mode 3 is gross and net together.
        FormulaNett fn = new FormulaNett(stif,stif.fr.sstf,3,stif.q);
    }


// Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton jButton11;
// End of variables declaration//GEN-END:variables

// <editor-fold defaultstate="collapsed">//GEN-BEGIN:initComponents
private void initComponents() {

        // jButton11 is a public field, while jButton12 and jButton13 are private fields declared
        // at the end of the class.
        jButton11 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jButton13 = new javax.swing.JButton();


        setLayout(new java.awt.GridBagLayout());

        jButton11.setFont(property.getButtonFont());
        // Button labels come from the static bundle Main.resources, not from res, which is used
        // only for the title.
        jButton11.setText(com.torvabex.gxgastro.Main.resources.getString("brutto"));
        jButton11.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton11ActionPerformed(evt);
                }
        });

        // Each button sits in grid column 1, spans two columns and fills its cell. Its rows are 0,
        // 1 and 2 in turn, and the equal weights share the dialog's height evenly among the three.
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        add(jButton11, gridBagConstraints1);

        jButton12.setFont(property.getButtonFont());
        jButton12.setText(com.torvabex.gxgastro.Main.resources.getString("netWeight"));
        jButton12.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton12ActionPerformed(evt);
                }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        add(jButton12, gridBagConstraints1);

        jButton13.setFont(property.getButtonFont());
        jButton13.setText(com.torvabex.gxgastro.Main.resources.getString("bruttoNetto"));
        jButton13.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton13ActionPerformed(evt);
                }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        add(jButton13, gridBagConstraints1);


    //GEN-END:initComponents
}
// </editor-fold>

private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
// Handler for the third button, which prints both gross and net weight.
bruttoNetto();
}//GEN-LAST:event_jButton13ActionPerformed

private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
// Handler for the second button, which prints net weight.
netto();
}//GEN-LAST:event_jButton12ActionPerformed

private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
// Handler for the first button, which prints gross weight.
brutto();
}//GEN-LAST:event_jButton11ActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    // End of variables declaration//GEN-END:variables

}
