/*
 * Shows a panel in its own modal dialog where the user scans or types a bar code and a quantity,
 * then adds the matching store item to the order held by the AddOrders passed in. The constructor
 * copies collaborators from AddOrders, builds the form, wires key and focus listeners, and opens
 * the dialog last. Because the dialog is modal, the constructor does not return until theEnd
 * closes it. Enter in the code field runs addrow, which adds a single match directly and sends
 * several matches to multipleRows, where the user picks one in a StoreItemSelector. A shared
 * Calculator returns its quantity through setQ, and addOrder issues the bill.
 */
package com.torvabex.gxgastro.gui.orders.second;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.orders.Calculator;
import com.torvabex.gxgastro.gui.stores.StoreItemSelector;
import com.torvabex.gxgastro.services.FunctionsGastro;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;

public class BarCodeSelector extends javax.swing.JPanel
{
    /**
     * Stays null until calcul runs the first time; after that the same instance is only shown
     * again.
     */
    static Calculator calc1 = null;
    private static BarCodeSelector active = null;
    protected MainFrame frm=null;
    protected AppProperties property=new AppProperties();
    protected JFrame par;
        public SqlService sql=null;
        public ResourceBundle res=null;
        public FunctionsGastro fg=null;
        public JDialog d=null;
        /**
         * Holds the quantity most recently received from the calculator; setQ copies it into
         * jTextField9.
         */
        public BigDecimal q=new BigDecimal(0.0);
        public AddOrders ao;
    /**
     * Width and height of the dialog in pixels, used by initDialog.
     */
    int x=600;
    int y=230;
    
    /**
     * The order matters: initComponents creates the fields that the next lines fill and attach
     * listeners to. initDialog comes last because showing a modal dialog blocks until it is
     * closed.
     */
    public BarCodeSelector(AddOrders ao)
    {
        frm=ao.frm;
        par=ao.parent;
        sql=ao.sql;
        fg=SqlService.fg;
        this.ao=ao;
        res=ao.res;
        initComponents();
        // Each scan defaults to a quantity of one until the user changes it.
        jTextField9.setText("1");
        jTextField4.requestFocus();
        keyListeners();
        initDialog();
        

    
        
    }
    
    /**
     * Builds a modal dialog owned by the AddOrders parent frame, puts this panel in its centre and
     * centres it on screen. Whenever the window gains focus, focus is pushed on to the bar-code
     * field so typed or scanned input lands there.
     */
    public void initDialog()
    {
       d=new JDialog(par,true);
       d.setTitle(res.getString("barCodeEnter"));
       d.getContentPane().add(this, BorderLayout.CENTER);
       d.setSize(x,y);
       frm.toCenterScreen(d);
       d.addFocusListener(new FocusListener()
       {
           public void focusGained(FocusEvent e)
           {
               boolean test=false;
               jTextField4.requestFocus();
               System.out.println("... test");
           }
           
           public void focusLost(FocusEvent e) {  }
       });
       // The call blocks here until theEnd hides the dialog.
       d.show();
    }
    
    public void calcul()
    {
        
        // calc1 is static, so one calculator is shared by every BarCodeSelector. Its listeners are
        // attached only when it is first created, so reusing it never adds them twice. They
        // deliver the result to the selector that opened the calculator last.
        active=this;
        // The listeners are attached only in this branch. The first opening also moves focus to
        // the calculator's input.
        if(calc1==null)
        {
            calc1=new Calculator(par,frm,false);
            calc1.jButton16.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    calc1.enterAction();
                    // enterAction runs first so that count is up to date before it is copied into
                    // this selector's quantity.
                    active.q=calc1.count;
                    active.setQ();
                    active.jTextField4.requestFocus();
                }
            });
            // Enter in the calculator's input also forwards count. Unlike the button path, it does
            // not call enterAction or move focus back to the code field.
            calc1.jTextField5.addKeyListener
            (
               new KeyListener()
               {
                  public void keyTyped (KeyEvent e)
                  {
                  }
                  public void keyPressed (KeyEvent e)
                  {
                      int i=e.getKeyCode();
                      if(i==KeyEvent.VK_ENTER)
                      {
                          active.q=calc1.count;
                          active.setQ();
                      }
                  }
                  public void keyReleased (KeyEvent e){  }
               }
            );
            
            calc1.jTextField5.requestFocus();
        }
        else
        {
            // On reuse, the calculator's dialog is shown again and its input is reset to "0"
            // before the user types.
            calc1.dd.show();
            calc1.jTextField5.setText("0");
            calc1.jTextField5.requestFocus();
        }
    }
    
    /**
     * Displays q with BigDecimal.toString, so a count of 2.5 appears as "2.5". It then raises this
     * dialog and returns focus to the code field, ready for the next scan.
     */
    public void setQ()
    {
        jTextField9.setText(q.toString());
        d.requestFocus();
        d.toFront();
        jTextField4.requestFocus();
    }
    
    
    /**
     * Maps keys in the bar-code field to actions: Enter adds the item, Page Up and Page Down
     * change the quantity, the Up arrow opens the calculator and the Down arrow issues the bill.
     * It also makes focus land on the code field, or start an action, when the panel or a button
     * receives it.
     */
    public void keyListeners()
    {
        boolean test=false;
        jTextField4.addKeyListener
            (
               new KeyListener()
               {
                  public void keyTyped (KeyEvent e)
                  {
                  }
                  public void keyPressed (KeyEvent e)
                  {
                      if(e.getKeyCode()==KeyEvent.VK_ENTER)
                      addrow();
                       
                     // The quantity is truncated to an int before stepping, so "2.7" becomes "3".
                     // Text that is not a number throws NumberFormatException, and the field is
                     // left unchanged.
                     if(e.getKeyCode()==KeyEvent.VK_PAGE_UP)
                          jTextField9.setText(""+
                            (new BigDecimal(jTextField9.getText()).intValue()+1));
                     
                      // There is no lower bound: "1" becomes "0" and "0" becomes "-1".
                      if(e.getKeyCode()==KeyEvent.VK_PAGE_DOWN)
                          jTextField9.setText(""+
                            (new BigDecimal(jTextField9.getText()).intValue()-1));
                      
                      if(e.getKeyCode()==KeyEvent.VK_UP)
                          calcul();
                     
                       if(e.getKeyCode()==KeyEvent.VK_DOWN)
                          addOrder();
                      
                  }
                  public void keyReleased (KeyEvent e) {  }
               }
            );
            
            // Clicking the panel background returns focus to the code field.
            addFocusListener(new FocusListener()
            {
                public void focusGained(FocusEvent e)
                {
                    boolean test=false;
                    jTextField4.requestFocus();
                    if(test)System.out.println("... test");
                }
                
                public void focusLost(FocusEvent e) {  }
            });
            
             // Reaching the calculator button by focus, for example with Tab, sends focus back to
             // the code field and opens the calculator.
             jButton5.addFocusListener(new FocusListener()
            {
                public void focusGained(FocusEvent e)
                {
                    boolean test=false;
                    jTextField4.requestFocus();
                    calcul();
                    if(test)System.out.println("... calculator is started ...");
                }
                
                public void focusLost(FocusEvent e) {  }
            });
             
             // Focus arriving by keyboard issues the bill at once. A mouse press leaves the button
             // model pressed, so in that case nothing runs here and the action listener handles
             // the click instead.
             jButton6.addFocusListener(new FocusListener()
             {
                 public void focusGained(FocusEvent e)
                 {
                     boolean test=false;
                     jTextField4.requestFocus();
                     if(!jButton6.getModel().isPressed())
                         addOrder();
                     if(test)System.out.println("... adding order is started ...");
                 }
                 public void focusLost(FocusEvent e) {  }
             });
    }
    
    
    /**
     * Looks up the entered code with getItemOfStoreByBarCode and branches on the number of
     * matches. With no match nothing is added, but both fields are still reset.
     */
    public void addrow()
    {
        boolean test=false;
        Vector row=null;
        if(test)System.out.println("Row adding is selected ....");
        Vector items=sql.getItemOfStoreByBarCode(jTextField4.getText());
        if(test)SqlService.fg.listVector(items);
        if(items.size()>0)
        {
            if(items.size()==1)//nur einer ist in Datenbank
            {     
                System.out.println("Wil be added ... "+items.get(0));
                row=(Vector) items.get(0);
                // Combines the quantity text with element 12 of the row. For example, quantity "2"
                // and element 12 "Cola" give "2 Cola", which is appended to ao.is.items.
                String item=jTextField9.getText().trim()+" "+
                        row.get(12);
                ao.is.items.add(item);
                // A non-numeric quantity throws here, which skips the reset of the fields below.
                ao.q=new BigDecimal(jTextField9.getText());
                ao.itemSelActionStore(row);
            }
            else//mehrere richtige Eintraege in Datenbank
            {
               // The code is still in jTextField4 at this point, because the reset happens only
               // after this call. multipleRows uses it to prefill the selector's search.
               multipleRows();      
            }
        }
        jTextField4.setText("");
        jTextField9.setText("1");
    }
    
    /**
     * Returns at once when orderOpen2 reports false. Otherwise it resets ao.is.storeId to -1 and
     * opens a modal StoreItemSelector, prefilled with the current code. If the user confirms a
     * choice, it adds that item to the order the same way addrow does. The store button also calls
     * this method directly, with whatever text is in the code field.
     */
    public void multipleRows()
    {
        boolean test=false;
        if(!ao.no.orderOpen2())return;
        ao.is.storeId=-1;
        // This local dialog is separate from the field d that holds this panel's own dialog.
        JDialog d = new JDialog(frm, true);
	StoreItemSelector sis = new StoreItemSelector(
        sql,frm,res,d);
        d.getContentPane().add(sis);
        d.setTitle(res.getString("storeItemSelct"));
        // Sizes the selector dialog through maxSize on the main frame.
        frm.maxSize(d);
        d.setDefaultCloseOperation(
                JDialog.DISPOSE_ON_CLOSE );
        sis.jTextField17.setText(jTextField4.getText());
        d.show();
        // show returns only after the selector closes. cancel tells whether a choice was
        // confirmed, and data holds the chosen row.
        if(!sis.cancel)
        {
              String item=jTextField9.getText().trim()+" "+
                        sis.data.get(12);
              ao.is.items.add(item);
              // updateList refreshes the item list after the addition in this path.
              ao.is.updateList();                    
              if(test)System.out.println("Is selected.......... "+
                        sis.data);
              
              ao.q=new BigDecimal(jTextField9.getText()+"");
              ao.itemSelActionStore(sis.data);
        }
    }
    
    /**
     * Issues the bill through billIssue2(false, null), then calls tableSelAction. Afterwards it
     * clears the code, resets the quantity to one and refocuses the code field for the next order.
     */
    public void addOrder()
    {
         boolean test=false;
         if(test)System.out.println("Order adding is selected ....");
         int id=ao.ts.id;
         ao.no.billIssue2(false,null);
         ao.tableSelAction();
         jTextField4.setText("");
         jTextField9.setText("1");
         jTextField4.requestFocus();
    }
    
    /**
     * Hiding the modal dialog releases the blocked show call in initDialog, so the constructor
     * that opened it returns. dispose then frees the window.
     */
    public void theEnd()
    {
        d.setVisible(false);
        d.dispose();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {//GEN-BEGIN:initComponents
        // Created with "0"; the constructor then overwrites it with "1".
        jTextField9 = SqlService.fg.numberField("0");
        jLabel21 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jButton5 = new javax.swing.JButton();
        jButton10 = new javax.swing.JButton();
        jLabel9 = new javax.swing.JLabel();
        jButton6 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        
        FormListener formListener = new FormListener();
        
        // Row 0 holds the title across the full width. Row 1 holds the EAN label, code field,
        // quantity label, quantity field and the calculator, store and bill buttons at x 0, 1, 2,
        // 3, 5, 7 and 8. Row 2 holds the help text and row 3 the cancel button.
        setLayout(new java.awt.GridBagLayout());
        
        setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jTextField9.setFont(property.getInputFont());
        jTextField9.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.insets = new Insets(0,0,0,12);
        add(jTextField9, gridBagConstraints1);
        
        jLabel21.setFont(property.getTitle2Font());
        jLabel21.setText(Main.resources.getString("quantity"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(0,10,0,15);
        add(jLabel21, gridBagConstraints1);
        
        jLabel8.setFont(property.getTitle2Font());
        jLabel8.setText(Main.resources.getString("EAN"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(0,10,0,15);
        add(jLabel8, gridBagConstraints1);
        
        jTextField4.setFont(property.getInputFont());
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        // With weight 0.5 against the quantity field's 0.1, the code field takes most of the extra
        // width when the dialog widens.
        gridBagConstraints1.weightx = 0.5;
        gridBagConstraints1.insets = new Insets(0,0,0,12);
        add(jTextField4, gridBagConstraints1);
        
        jLabel3.setFont(property.getTitle1Font());
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText(Main.resources.getString("barCodeEnter"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(4,4,4,4);
        add(jLabel3, gridBagConstraints1);
        
        jButton5.setFont(property.getButtonFont());
        jButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/kcalc.png")));
        jButton5.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton5.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButton5.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton5.addActionListener(formListener);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        add(jButton5, gridBagConstraints1);
        
        jButton10.setFont(property.getButtonFont());
        jButton10.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
        jButton10.setText(Main.resources.getString("butCancel"));
        jButton10.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton10.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton10.addActionListener(formListener);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        add(jButton10, gridBagConstraints1);
        
        jLabel9.setFont(property.getTitle2Font());
        jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel9.setText(Main.resources.getString("barCodeHelp"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jLabel9, gridBagConstraints1);
        
        jButton6.setFont(property.getButtonFont());
        jButton6.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/bill.png")));
        jButton6.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton6.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButton6.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton6.addActionListener(formListener);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 8;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        add(jButton6, gridBagConstraints1);
        
        jButton7.setFont(property.getButtonFont());
        jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/store2.gif")));
        jButton7.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton7.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButton7.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton7.addActionListener(formListener);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 7;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        add(jButton7, gridBagConstraints1);
        
    }//GEN-END:initComponents

    /**
     * One listener serves all four buttons and dispatches on the event source to the matching
     * handler.
     */
    private class FormListener implements java.awt.event.ActionListener
    {
        public void actionPerformed(java.awt.event.ActionEvent evt)
        {
            if (evt.getSource() == jButton5)
            {
                jButton5ActionPerformed(evt);
            }
            else if (evt.getSource() == jButton10)
            {
                jButton10ActionPerformed(evt);
            }
            else if (evt.getSource() == jButton6)
            {
                jButton6ActionPerformed(evt);
            }
            else if (evt.getSource() == jButton7)
            {
                jButton7ActionPerformed(evt);
            }
        }
    }

    /**
     * Opens the item selector even when the code matches one item or none.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt)
    {//GEN-FIRST:event_jButton7ActionPerformed
         multipleRows();
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Issues the bill in the same way as the Down arrow in the code field.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt)
    {//GEN-FIRST:event_jButton6ActionPerformed
         addOrder();
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Closes the dialog without adding anything further.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt)
    {//GEN-FIRST:event_jButton10ActionPerformed
          theEnd();
    }//GEN-LAST:event_jButton10ActionPerformed

    /**
     * Opens the calculator in the same way as the Up arrow in the code field.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt)
    {//GEN-FIRST:event_jButton5ActionPerformed
       calcul();
    }//GEN-LAST:event_jButton5ActionPerformed


    // Variables declaration//GEN-BEGIN:variables
    public javax.swing.JButton jButton5;
    javax.swing.JButton jButton10;
    public javax.swing.JButton jButton6;
    javax.swing.JButton jButton7;
    javax.swing.JLabel jLabel21;
    javax.swing.JLabel jLabel3;
    javax.swing.JLabel jLabel8;
    javax.swing.JLabel jLabel9;
    /**
     * Bar-code input. It is public so that setQ, called through the calculator's listeners, can
     * refocus it.
     */
    public javax.swing.JTextField jTextField4;
    /**
     * Quantity input, read as text by addrow and multipleRows and written by setQ and the Page Up
     * and Page Down keys.
     */
    public javax.swing.JTextField jTextField9;
    // End of variables declaration//GEN-END:variables
    
}
