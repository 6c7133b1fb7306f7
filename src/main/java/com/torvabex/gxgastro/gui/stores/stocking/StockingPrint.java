/*
 * Builds a panel holding one button that fills a GridBagLayout, with its font taken from
 * AppProperties and its text from Main.resources under the key "removeZeros". The constructor lays
 * out the button, and an anonymous listener forwards its clicks to a private handler method.
 */
package com.torvabex.gxgastro.gui.stores.stocking;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;

public class StockingPrint extends JPanel {
    
    /**
     * Created as a field initializer, so it already exists when the constructor calls
     * initComponents and reads the button font from it.
     */
    protected AppProperties property=new AppProperties();
    
    protected ResourceBundle res=null;

    public JButton jButton1;
    
    /** Creates new form stocking */
    public StockingPrint() {
        initComponents();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jButton1 = new JButton();

        setLayout(new java.awt.GridBagLayout());

        jButton1.setFont(property.getButtonFont());
        jButton1.setText(Main.resources.getString("removeZeros"));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        // The button is the only component, so weights of 1.0 with fill BOTH let it take all the
        // space the panel is given.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jButton1, gridBagConstraints);

    }

    private void jButton1ActionPerformed(ActionEvent evt) {
    }
   
}
