/*
 * Lets the user multiply stored prices by a coefficient across several tables, but only after
 * confirming a database backup. The constructor takes its frame, resources and SqlService from the
 * StoreItems owner, builds the form, then puts itself in a non-modal dialog and shows it. The
 * action button calls changePrices, which checks both fields and starts a worker thread. That
 * thread rewrites each loaded store record, then runs bulk UPDATEs on the menu, movement, order
 * and bill tables, and reports progress through a modal ProgressDialog stored on the StoreItems
 * object. When the thread finishes, it reloads the store list and makes the parent window visible.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class ChangePricesPanel extends  JPanel  {
 
 /**
  * Taken from the StoreItems owner in the constructor; supplies the resource bundle and centers
  * the dialog on screen.
  */
 public MainFrame frm = null;
 public ResourceBundle res= null;
 /**
  * Supplies the cancel button font.
  */
 protected  AppProperties property = new AppProperties();
 /**
  * Shared with StoreItems; the worker thread sends every UPDATE statement through it.
  */
 protected SqlService sql = null;
 // dialog and parent frame
 protected  JDialog d  =null;
 boolean selection = false;
 protected JFrame parent=null;
 protected StoreItems si = null;
 /**
  * False makes the dialog non-modal, so the show call in initDialog returns at once and the
  * constructor finishes while the dialog stays open.
  */
 boolean modal = false;
 public int selected =-1;
 protected String query="";
 protected String items = "";
 
 /** Creates the panel and shows it in its own dialog */
 public   ChangePricesPanel (StoreItems s ) {
        si  = s;
        frm = si.frm;
        res = frm.res;
        sql = si.sql;
        // initComponents must run first, because initDialog adds this panel to the dialog and
        // overwrites the placeholder texts set during component setup.
        initComponents();
        initDialog(400,140,"multiplyPrices");
    }

 public void initDialog(int x,int y,String title){
        // The dialog is owned by the StoreItems parent window.
        d = new  JDialog(si.par, modal);
        d.getContentPane().add(this);
        d.setTitle(res.getString(title));
        // These defaults replace the placeholders; if " 0.0000 " is left unchanged, changePrices
        // parses it as zero and refuses to run.
        jTextField1.setText(" 0.0000 ");
        jTextField2.setText(" Ne ");
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        d.setSize(x,y);
        frm.toCenterScreen(d);
        d.show();
 }
 
   
 /**
  * Builds two stacked regions that stretch with the dialog: row 1 holds the coefficient row and
  * the backup confirmation row, and row 3 holds the action and cancel buttons.
  */
 private void initComponents() {//GEN-BEGIN:initComponents
     jPanel13 = new JPanel();
     jPanel1 = new JPanel();
     jButton1 = new JButton();
     jButton5 = new JButton();
     jPanel15 = new JPanel();
     jLabel1 = new JLabel();
     jTextField1 = new JTextField();
     jLabel4 = new JLabel();
     jLabel2 = new JLabel();
     jTextField2 = new JTextField();
     jLabel3 = new JLabel();
     // One listener serves both buttons and dispatches on the event source.
     FormListener formListener = new FormListener();
 
     setLayout(new GridBagLayout());
 
     setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
     jPanel13.setLayout(new GridBagLayout());
 
     jPanel13.setPreferredSize(new Dimension(108, 60));
     jPanel1.setLayout(new GridBagLayout());
 
     GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
     gridBagConstraints1.gridx = 1;
     gridBagConstraints1.gridy = 1;
     gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
     jPanel13.add(jPanel1, gridBagConstraints1);
 
     jButton1.setText(Main.resources.getString("doIt"));
     jButton1.setHorizontalAlignment(SwingConstants.LEFT);
     jButton1.setHorizontalTextPosition(SwingConstants.LEFT);
     jButton1.setPreferredSize(new Dimension(108, 42));
     jButton1.addActionListener(formListener);
 
     jPanel13.add(jButton1, new GridBagConstraints());
 
     jButton5.setFont(property.getButtonFont());
     jButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
     jButton5.setText(Main.resources.getString("butCancel"));
     jButton5.addActionListener(formListener);
 
     jPanel13.add(jButton5, new GridBagConstraints());
 
     GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
     gridBagConstraints2.gridx = 0;
     gridBagConstraints2.gridy = 3;
     gridBagConstraints2.fill = GridBagConstraints.BOTH;
     gridBagConstraints2.weightx = 1.0;
     gridBagConstraints2.weighty = 1.0;
     add(jPanel13, gridBagConstraints2);
 
 
     jPanel15.setLayout(new GridBagLayout());
 
     jPanel15.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
     jPanel15.setMinimumSize(new Dimension(312, 60));
     jPanel15.setPreferredSize(new Dimension(128, 250));
     jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
     jLabel1.setText(Main.resources.getString("coefForMutliplyPrices"));
     jLabel1.setHorizontalTextPosition(SwingConstants.LEFT);
     GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
     gridBagConstraints5.gridx = 0;
     gridBagConstraints5.gridy = 0;
     gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
     gridBagConstraints5.ipadx = 2;
     jPanel15.add(jLabel1, gridBagConstraints5);
 
     jTextField1.setText("jTextField1");
     jPanel15.add(jTextField1, new GridBagConstraints());
 
     GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
     gridBagConstraints4.gridx = 0;
     gridBagConstraints4.gridy = 1;
     // jLabel4 has no text; it sits in row 1, between the coefficient row and the confirmation
     // row, as a spacer.
     jPanel15.add(jLabel4, gridBagConstraints4);
 
     jLabel2.setText(Main.resources.getString("isBackupDB"));
     GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
     gridBagConstraints3.gridx = 0;
     gridBagConstraints3.gridy = 2;
     gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
     jPanel15.add(jLabel2, gridBagConstraints3);
 
     jTextField2.setText("jTextField2");
     GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
     gridBagConstraints7.gridx = 1;
     gridBagConstraints7.gridy = 2;
     // The confirmation field is in column 1 of row 2, between its question label and the hint
     // label in column 2.
     jPanel15.add(jTextField2, gridBagConstraints7);
 
     jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
     jLabel3.setText(Main.resources.getString("yes_no_question "));
     GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
     gridBagConstraints6.gridx = 2;
     gridBagConstraints6.gridy = 2;
     gridBagConstraints6.ipadx = 2;
     jPanel15.add(jLabel3, gridBagConstraints6);
 
 
     GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
     gridBagConstraints8.gridx = 0;
     gridBagConstraints8.gridy = 1;
     gridBagConstraints8.fill = GridBagConstraints.BOTH;
     gridBagConstraints8.weightx = 1.0;
     add(jPanel15, gridBagConstraints8);
 
 }
 
 private class FormListener implements ActionListener {
     FormListener() {}
     /**
      * Events from any other source are ignored.
      */
     public void actionPerformed(ActionEvent evt) {
         if (evt.getSource() == jButton1) {
             ChangePricesPanel.this.jButton1ActionPerformed(evt);
         }
         else if (evt.getSource() == jButton5) {
             ChangePricesPanel.this.jButton5ActionPerformed(evt);
         }
     }
 }//GEN-END:initComponents

private void jButton1ActionPerformed(ActionEvent evt) {
    changePrices();
}
private void  jButton5ActionPerformed(ActionEvent evt) {
   // Hiding keeps the dialog object; DISPOSE_ON_CLOSE set in initDialog applies only to the window
   // close control.
   d.hide();
}

// Variables declaration - do not modify//GEN-BEGIN:variables
 JButton jButton1;
 public JButton jButton5;
 JLabel jLabel1;
 JLabel jLabel2;
 JLabel jLabel3;
 JLabel jLabel4;
 JPanel jPanel1;
 JPanel jPanel13;
 JPanel jPanel15;
 JTextField jTextField1;
 JTextField jTextField2;
 // End of variables declaration//GEN-END:variables


  private void changePrices(){
   // The leading "0" lets ".5" parse as 0.5 and turns "1.25" into 01.25, which is still 1.25; an
   // empty field becomes 0. A leading minus gives "0-1", which BigDecimal rejects with
   // NumberFormatException out of the button handler.
   BigDecimal koef = new BigDecimal("0"+jTextField1.getText().trim());
   
   // Proceeds only for a non-zero coefficient when the second field equals the bundle's "yes"
   // text, ignoring case; any other answer, including the default, falls through to the console
   // message.
   if ( koef.doubleValue() != 0 && jTextField2.getText().trim().toUpperCase().equalsIgnoreCase(si.resources.getString("yes")) ){
      final int size = 100;
      si.pd = new ProgressDialog(si.frm, si.resources.getString("reportDataPreparing"),size, si.par);
      // Modality must be set before the show call at the end of this branch, so that call blocks
      // the event thread while the dialog is visible.
      si.pd.d.setModal(true);
      // The database work runs on a separate thread, so the blocking show call below does not
      // stall it.
      new Thread(){
      public void run() { 
        String update = null;
        int delta = 0;
        try {
           // Walks every record held by si.sst, by position from 0 to indexes.length - 1.
           for (int i=0;i<si.sst.indexes.length;i++){
            Vector data = si.sst.getRecord(i);
            // Every 50th record adds 10 to delta and wraps it to 0 past 100. Records 0, 50, ...,
            // 450 report 10 to 100; record 500 gives 110, which resets to 0, so the bar cycles
            // rather than showing the true fraction.
            if( (i%50) == 0)  {
              delta +=10;
              if (delta>100) delta = 0;
              si.pd.value(delta);
            }
            // Columns 7, 9, 10, 11, 15 and 16 are cast to BigDecimal; a null or non-BigDecimal
            // value throws, and the catch below ends the whole run.
            BigDecimal selPrice = ((BigDecimal)data.get(7));
                    selPrice = selPrice.multiply(koef);
            BigDecimal stockPrice = ((BigDecimal)data.get(9));
                    stockPrice = stockPrice.multiply(koef);
            BigDecimal buyPrice  = ((BigDecimal)data.get(10));
                    buyPrice = buyPrice.multiply(koef);
            BigDecimal minimum  = ((BigDecimal)data.get(11));
                     minimum = minimum.multiply(koef);
            BigDecimal perPrice = ((BigDecimal)data.get(15));
                     perPrice = perPrice.multiply(koef);
            BigDecimal specPrice = ((BigDecimal)data.get(16));
                     specPrice = specPrice.multiply(koef);
            // Each record gets its own statement: the new values are written as literals via
            // BigDecimal.toString, and the row is chosen by column 0 of that record.
            update="UPDATE tblItemOfStore SET SEL_PRICE = " + selPrice.toString() + ","
                   +"STOCK_PRICE = " + stockPrice.toString()+","
                   +"BUY_PRICE = "+ buyPrice.toString() +","
                   +"MINIMUM = " + minimum.toString()+","
                   +"PER_PRICE = "+perPrice.toString() + ","
                   +"SPEC_PRICE = "+ specPrice.toString()
                   + " WHERE ID_STORENUMBER=";
           sql.exeUpdate(update + data.get(0));   
          }
           // After the per-record loop, each remaining table is scaled in SQL by a single
           // statement that covers every row.
           update = "UPDATE tblitemofmenu SET PRICE = PRICE * "+ koef.toString()+";";
           sql.exeUpdate(update);
           
               // Fixed progress values 75, 80, 90 and 100 mark each bulk statement.
               si.pd.value(75);
           update ="UPDATE TBLITEMMOVE SET PRICE = PRICE * " + koef.toString() + ",PRICE_ORIG = PRICE_ORIG * "
                   + koef.toString() + ",PRICE_SEL = PRICE_SEL * " + koef.toString();                   
           sql.exeUpdate(update);
               si.pd.value(80);
               update = "UPDATE TBLITEMSOFORDER SET  PRICE_ORIG = PRICE_ORIG * "+koef.toString()+",PRICE_SEL = PRICE_SEL * "+koef.toString();
               sql.exeUpdate(update);
               si.pd.value(90);
               update = "UPDATE TBLBILL SET PRICE = PRICE * "+koef.toString();
               sql.exeUpdate(update);
               si.pd.value(100);
               // Reloads the store list only after every update has succeeded, so it shows the
               // scaled prices.
               si.getFilteredResultSet();
               si.pd.stop();
                  si.par.setVisible(true); 

        }
        catch (Exception e){
           // After any failure, the remaining statements and the reload are skipped, and the
           // progress dialog is stopped so the caller is released.
           e.printStackTrace();
           si.pd.stop();
        }
      }
     }.start();
     // Blocks here while the modal progress dialog is visible, so the price dialog is hidden only
     // after that.
     si.pd.d.show();      
   d.hide();
    
   } else {
      // Reached for a zero coefficient or a missing confirmation; nothing is written to the
      // database.
      System.out.println("Nelze nasobit 0.0000 nebo provest akci bez zalohy DB !!!");
   }
  }


}
