/*
 * Shows a small dialog where the user picks a target room from a combo box and confirms with Move
 * or leaves with Cancel. The constructor builds the panel, selects the current room and opens the
 * dialog itself; when modal, it returns only after transfer or cancel disposes the dialog. Callers
 * then read cancel and roomId: cancel stays true unless Move was pressed, and roomId then keeps
 * the current id.
 */
package com.torvabex.gxgastro.gui.adminrooms;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.stores.RoomsComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;

import javax.swing.ComboBoxModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class RoomChooser extends JPanel 
{
 
 protected AppProperties property = new AppProperties();
 protected ResourceBundle res = null;
 
 protected MainFrame frm = null;
 protected SqlService sql = null;
 public JFrame par = null;
 protected JDialog dialog = null;
 
 /**
  * Passed to the JDialog; when true, the constructor blocks in show until the dialog is disposed.
  */
 public boolean modal = false;
 
 /**
  * Created by getRoomsComboModel during initComponents, for the user in SqlService.userId.
  */
 public ResultSetComboBoxModel roomsCBM = null;
 /**
  * Starts as the current room id and is replaced by the selected id only in transfer.
  */
 public Object roomId; 
 /**
  * Starts true, so a dialog closed from its title bar counts as cancelled.
  */
 public boolean cancel = true;
 
  private javax.swing.JButton jButton4;
  private javax.swing.JButton jButton6;
  public javax.swing.JComboBox jComboBox1;
  private javax.swing.JPanel jPanel1;
 
 
 public RoomChooser(Object room_id,MainFrame frm,SqlService sql,
 JFrame par,
 Object currId,
 boolean modal)
{
 
 this.modal = modal;
 this.par = par;
 this.frm = frm;
 this.sql = sql;
 this.res  = frm.res;
 
 if(res == null) System.out.println("Rarning ... resources are null...");

 roomId = currId;
 // Must run before roomsCBM is used, since it is what creates roomsCBM.
 initComponents();
 roomsCBM.setCB(jComboBox1);
 roomsCBM.setSelectedId(currId);
 
 
 // Opened last, after the selection is set; the title is the resource key selTargetRoom.
 initDialog(350,115,"selTargetRoom");

} //end construct

 
 /**
  * Builds a new model on each call and keeps it in roomsCBM, where transfer later reads the
  * selection.
  */
 public ComboBoxModel getRoomsComboModel() 
 {
 
      roomsCBM = new RoomsComboBoxModel(sql,SqlService.userId);
      return (ComboBoxModel) roomsCBM;
 
 }//end getRoomsComboModel
 
 /**
  * The title is a key looked up in res; the dialog is centered by frm before show, which blocks
  * for a modal dialog.
  */
 public void initDialog(int x,int y,String title)
 {
  
  dialog = new JDialog(par,modal);
  dialog.getContentPane().add(this);
  dialog.setTitle(res.getString(title));
  dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

  dialog.setSize(x,y);
  frm.toCenterScreen(dialog);
  dialog.show();

 }//end initDialog
 
 public void cancel()
 {
  cancel = true;
  // Disposes the dialog, which ends the modal wait.
  dialog.dispose();
 }
 
 /**
  * Reads the selection through the model, then marks the choice as confirmed before closing.
  */
 public void transfer()
 {
  roomId = roomsCBM.getSelectedId();
  cancel = false;
  dialog.dispose();
 }
  
  
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {//GEN-BEGIN:initComponents
        jComboBox1 = new javax.swing.JComboBox();
        jPanel1 = new javax.swing.JPanel();
        jButton4 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();

        setLayout(new java.awt.GridBagLayout());

        jComboBox1.setFont(property.getInputFont());
        // The model is set here, which also assigns roomsCBM.
        jComboBox1.setModel(getRoomsComboModel());
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(3, 15, 3, 15);
        add(jComboBox1, gridBagConstraints1);

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jButton4.setFont(property.getButtonFont());
        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cancel.png")));
        // Button labels come from Main.resources, while the dialog title comes from frm.res.
        jButton4.setText(Main.resources.getString("cancel"));
        jButton4.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton4ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        jPanel1.add(jButton4, gridBagConstraints2);

        jButton6.setFont(property.getButtonFont());
        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/agt_action_success.png")));
        jButton6.setText(Main.resources.getString("move"));
        jButton6.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton6ActionPerformed(evt);
            }
        });

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        jPanel1.add(jButton6, gridBagConstraints2);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weighty = 1.0;
        add(jPanel1, gridBagConstraints1);

    }//GEN-END:initComponents

    /**
     * Move button confirms the chosen room.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton6ActionPerformed
    {//GEN-HEADEREND:event_jButton6ActionPerformed
      transfer();
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Cancel button leaves roomId unchanged.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton4ActionPerformed
    {//GEN-HEADEREND:event_jButton4ActionPerformed
        cancel();
    }//GEN-LAST:event_jButton4ActionPerformed

}
