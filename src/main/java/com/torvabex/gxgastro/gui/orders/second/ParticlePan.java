/*
 * Panel holding one centred label in the title font that shows a count pair as "item / all", e.g.
 * setLabel(3, 10) shows "3 / 10". Both constructors only build the label with its "..."
 * placeholder; the text changes only through setLabel.
 */
package com.torvabex.gxgastro.gui.orders.second;

import com.torvabex.gxgastro.AppProperties;

public class ParticlePan extends javax.swing.JPanel {
    protected AppProperties property = new  AppProperties();
    /** Creates new form ParticlePan */
    public ParticlePan() {
        initComponents();
    }
    public ParticlePan(Object item, Object all) {
        initComponents();
    }

    /**
     * Calls toString on both arguments, so a null argument throws NullPointerException.
     */
    public void setLabel(Object item, Object all){
        jLabel1.setText(item.toString()+" / "+all.toString());
        jLabel1.repaint();
    }

    public void setLabel(int item, int all){
        jLabel1.setText(item+" / "+all);
        jLabel1.repaint();
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel1 = new javax.swing.JLabel();

        setLayout(new java.awt.BorderLayout());

        jLabel1.setFont(property.getTitle0Font());
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("...");
        add(jLabel1, java.awt.BorderLayout.CENTER);

    }//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    // End of variables declaration//GEN-END:variables

}
