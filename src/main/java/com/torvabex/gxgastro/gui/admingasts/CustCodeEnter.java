/*
 * Asks for a hidden code in a small modal dialog and hands it to whichever screen opened it:
 * AdminOfGasts through updateCode, or NewOrder through changeCustomerByCode. Each constructor
 * copies the sql service, main frame and resource bundle from its caller, builds a password field
 * and two buttons, attaches an Enter key handler and then shows the dialog. Because the dialog is
 * modal, the constructor returns only after the dialog is closed by save, cancel or the window
 * control. Pressing Enter and clicking save take the same path through codeSave, which closes the
 * dialog afterwards.
 */
package com.torvabex.gxgastro.gui.admingasts;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.orders.NewOrder;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

public class CustCodeEnter extends JPanel {
  public AdminOfGasts ag=null;  
  public NewOrder no=null;  
  protected AppProperties property = new AppProperties();
  public ResultSetComboBoxModel cbm=null;
  public SqlService sql;
  public ResourceBundle res=null;
  protected JFrame par;
  public JDialog d=null;
  public MainFrame frm; 
  /**
   * Dialog width and height in pixels used by initDialog.
   */
  int x=300,y=130;
  public boolean result=false;

   /**
    * Only ag is set here, so codeSave reports the code to AdminOfGasts alone.
    */
   public CustCodeEnter(AdminOfGasts ag) {
     this.ag=ag;  
     sql=ag.sql;
     frm=ag.frm;
     res=ag.resources;
     initComponents();
     createEnterListener(jPasswordField1);
     initDialog();
   }
   
   /**
    * Only no is set here, so codeSave sends the code to NewOrder's changeCustomerByCode alone.
    */
   public CustCodeEnter(NewOrder no) {
     this.no=no;  
     sql=no.sql;
     frm=no.frm;
     res=no.resources;
     initComponents();
     createEnterListener(jPasswordField1);
     initDialog();
   }
      
  /**
   * par is never assigned in this class, so the dialog has no owner. Focus is requested before
   * show, because show blocks for a modal dialog and any later line would run only after the
   * dialog closes.
   */
  public void initDialog(){
      d = new JDialog(par,true);
      d.setTitle(res.getString("enterCodeHidden"));
      d.getContentPane().add(this,BorderLayout.CENTER);
      d.setSize(x,y);
      frm.toCenterScreen(d); 
      jPasswordField1.requestFocus();
      d .show();   
   }
  
  /**
   * Only keyPressed reacts, and only to Enter; every other key is left to the field's normal
   * editing.
   */
  public void createEnterListener(JTextComponent field){
    boolean test=false;
    field.addKeyListener(new java.awt.event.KeyListener(){
       public void keyTyped(KeyEvent e){ 
       }      
       public void keyPressed(KeyEvent e){
         if (e.getKeyCode()== java.awt.event.KeyEvent.VK_ENTER){
                codeSave();
         }
      }
       public void keyReleased(KeyEvent e){ }
    });
  }

/**
 * The code is read as typed, so an empty field still forwards an empty string. Each constructor
 * sets only one of ag and no, so one callback runs, and the dialog closes after it.
 */
public void codeSave(){
   boolean test=false;
   String code=new String(jPasswordField1.getPassword());
   if (test) System.out.println("Code is ... "+code);
   
   if (ag!=null)
     ag.updateCode(code);
   if (no!=null)
     no.changeCustomerByCode(code);
   
   theEnd();
}

/**
 * Hiding and disposing the modal dialog lets the blocked show call return, and with it the
 * constructor.
 */
public void theEnd(){
   d.setVisible(false);
   d.dispose(); 
}  
  
   private void initComponents() {//GEN-BEGIN:initComponents
       GridBagConstraints gridBagConstraints1;

       jButton13 = new JButton();
       jButton10 = new JButton();
       jPasswordField1 = new JPasswordField();

       FormListener formListener = new FormListener();

       setLayout(new GridBagLayout());

       jButton13.setFont(property.getButtonFont());
       jButton13.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/yes.gif")));
       jButton13.setText(Main.resources.getString("butSave"));
       jButton13.setHorizontalTextPosition(SwingConstants.CENTER);
       jButton13.setVerticalTextPosition(SwingConstants.BOTTOM);
       jButton13.addActionListener(formListener);

       gridBagConstraints1 = new GridBagConstraints();
       gridBagConstraints1.gridx = 0;
       gridBagConstraints1.gridy = 1;
       gridBagConstraints1.fill = GridBagConstraints.BOTH;
       gridBagConstraints1.weightx = 1.0;
       gridBagConstraints1.weighty = 1.0;
       add(jButton13, gridBagConstraints1);

       jButton10.setFont(property.getButtonFont());
       jButton10.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
       jButton10.setText(Main.resources.getString("cancel"));
       jButton10.setHorizontalTextPosition(SwingConstants.CENTER);
       jButton10.setVerticalTextPosition(SwingConstants.BOTTOM);
       jButton10.addActionListener(formListener);

       gridBagConstraints1 = new GridBagConstraints();
       gridBagConstraints1.gridx = 1;
       gridBagConstraints1.gridy = 1;
       gridBagConstraints1.fill = GridBagConstraints.BOTH;
       gridBagConstraints1.weightx = 1.0;
       gridBagConstraints1.weighty = 1.0;
       add(jButton10, gridBagConstraints1);

       jPasswordField1.setFont(property.getInputFont());

       gridBagConstraints1 = new GridBagConstraints();
       gridBagConstraints1.gridx = 0;
       gridBagConstraints1.gridy = 0;
       gridBagConstraints1.gridwidth = 2;
       gridBagConstraints1.fill = GridBagConstraints.BOTH;
       gridBagConstraints1.insets = new Insets(0, 0, 0, 2);
       add(jPasswordField1, gridBagConstraints1);

   }//GEN-END:initComponents

   private void jButton10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
      theEnd(); 
   }//GEN-LAST:event_jButton10ActionPerformed

   private void jButton13ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
      codeSave();
   }//GEN-LAST:event_jButton13ActionPerformed


   /**
    * Routes both button clicks through one listener by comparing the event source: save calls
    * codeSave, and cancel closes without forwarding the code.
    */
   private class FormListener implements java.awt.event.ActionListener {
       FormListener() {}
       public void actionPerformed(java.awt.event.ActionEvent evt) {
           if (evt.getSource() == jButton13) {
               CustCodeEnter.this.jButton13ActionPerformed(evt);
           }
           else if (evt.getSource() == jButton10) {
               CustCodeEnter.this.jButton10ActionPerformed(evt);
           }
       }
   }

    // Variables declaration - do not modify//GEN-BEGIN:variables
   JButton jButton10;
   JButton jButton13;
   JPasswordField jPasswordField1;
    // End of variables declaration//GEN-END:variables
  
}
