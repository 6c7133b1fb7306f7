/*
 * Builds a reusable panel with two buttons side by side. Their captions "1" and "2" are
 * placeholders and the handlers wired here are empty, so the owning code gives the buttons meaning
 * by setting text and adding its own listeners to the public fields, as EmploySelectorSmall does.
 * Both buttons use the button font from AppProperties and equal grid weights.
 */
package com.torvabex.gxgastro.gui.adminempl;

import com.torvabex.gxgastro.AppProperties;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/** This is simple panel with two buttons
 */

public class SimpButPan extends JPanel
{

    /**
     * Provides the button font used by both buttons.
     */
    protected AppProperties property = new AppProperties();
 
    /** Creates new form SimpButPan */
    public SimpButPan() {
        initComponents();

    }

    private void initComponents() {//GEN-BEGIN:initComponents
    
        jButton2 = new JButton();
        jButton3 = new JButton();
    
        setLayout(new GridBagLayout());
    
        jButton2.setFont(property.getButtonFont());
        // Placeholder caption; owners are expected to replace it with setText.
        jButton2.setText("1");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
    
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        // Both buttons get the same weights, so spare width and height are split evenly between
        // them and both fill their cells.
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        add(jButton2, gridBagConstraints1);
    
        jButton3.setFont(property.getButtonFont());
        jButton3.setText("2");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
    
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        add(jButton3, gridBagConstraints1);
    
    }//GEN-END:initComponents

    /**
     * Both handlers are empty; listeners added later by owners still run, because Swing notifies
     * every registered ActionListener.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
    }//GEN-LAST:event_jButton2ActionPerformed
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JButton jButton2;
    public JButton jButton3;
    // End of variables declaration//GEN-END:variables
    
}
