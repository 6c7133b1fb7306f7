/*
 * Shows a small modal notice after a failed login: an image label and an OK button inside a
 * lowered bevel border, placed in a dialog owned by the main frame. The constructor stores the
 * frame and bundle, builds the components, sets the button font and then opens the dialog, so it
 * returns only after the dialog closes. Pressing OK reaches jButton1ActionPerformed through
 * FormListener, which disposes the dialog and lets the caller continue.
 */
package com.torvabex.gxgastro.gui.adminempl;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class BadLogin extends JPanel 
{
    /**
     * Supplies only the dialog title; the button caption is read from the global Main.resources
     * bundle instead.
     */
    private ResourceBundle resources = null;
    AppProperties prop = new AppProperties();
    
    MainFrame frm = null;
    
    protected JDialog d = null;
    
    /** Creates form */
    public BadLogin(MainFrame frm, ResourceBundle res) 
    {
        this.frm = frm;
        resources = res;
        initComponents ();
        // Must follow initComponents, because jButton1 is still null until that method creates it.
        jButton1.setFont(prop.getTitle1Font());
        initDialog();
    }
    
    public void initDialog()
    {
        // The dialog is modal, so show() blocks the caller until the OK button disposes it or it is
        // closed.
        d = new JDialog(frm, true);
        d.getContentPane().add(this);
        // Reads resources, so the constructor must assign it before calling this method.
        d.setTitle(resources.getString("tryAnother"));
        d.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        d.setSize(320,130);
        // Centering goes through the owning frame, so frm must be non-null here as well as for the
        // dialog owner.
        frm.toCenterScreen(d);
        d.show();
    }

  private void initComponents() {//GEN-BEGIN:initComponents
    
    jLabel1 = new JLabel();
    jButton1 = new JButton();
    
    FormListener formListener = new FormListener();
    setLayout(new GridBagLayout());
    setBorder(new BevelBorder(BevelBorder.LOWERED));
    
    jLabel1.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/bongo.gif")));
    GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 1.0;
    gridBagConstraints1.insets = new Insets(9, 9, 9, 9);
    add(jLabel1, gridBagConstraints1);
    
    jButton1.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/yes.gif")));
    jButton1.setText(Main.resources.getString("butOK"));
    jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
    jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
    jButton1.addActionListener(formListener);
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 1.0;
    gridBagConstraints1.insets = new Insets(9, 9, 9, 9);
    add(jButton1, gridBagConstraints1);
    
  }//GEN-END:initComponents

  /**
   * One listener dispatches by event source; jButton1 is the only component it is registered on,
   * so other sources are ignored.
   */
  private class FormListener implements ActionListener {
    public void actionPerformed(ActionEvent evt) {
      if (evt.getSource() == jButton1)
        BadLogin.this.jButton1ActionPerformed(evt);
    }
  }

  private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
    // The dialog is disposed, not only hidden. Disposing it releases the blocked show() call in
    // initDialog.
    d.dispose();
  }//GEN-LAST:event_jButton1ActionPerformed

  // Variables declaration - do not modify
  JButton jButton1;
  JLabel jLabel1;
  // End of variables declaration

}
