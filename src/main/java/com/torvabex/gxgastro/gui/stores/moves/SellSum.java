/*
 * Shows three read-only figures for a set of table rows: a total, a discount and a discounted
 * amount. Captions sit in column 0 and right-aligned text fields in column 1. A caller passes the
 * rows and two column indexes to transferSelectData. That method resets the sums, runs countRow
 * over every row, derives the discount as the difference and writes all three formatted values
 * into the fields. The running sums live in instance fields shared by the two methods, so countRow
 * only gives correct figures after they have been reset.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class SellSum extends JPanel{
    /**
     * Stored by the three-argument constructor; the captions take their text from Main.resources
     * instead.
     */
    private ResourceBundle resources = null;
    protected AppProperties property = new AppProperties();

  MainFrame frm = null;
  /**
   * transferSelectData needs this for the decimal count and for formatting, so only the
   * three-argument constructor gives a working panel.
   */
  SqlService sql = null;
  /**
   * Running sums filled by countRow; disc is derived from the other two after all rows are
   * counted.
   */
  double total = 0d,disc=0d,end=0d;

    public SellSum() {
        initComponents();
    }

    public SellSum(MainFrame frm,SqlService sql,ResourceBundle res) {
      this.frm = frm;
      this.sql = sql;
      resources = res;
      initComponents();
    }

    public void transferSelectData(Vector data,int colTotal , int colEnd){
        // The decimal count comes from ConFunctions with argument 1 and is passed as the fourth
        // argument to every fstr call below.
        int decimal = (new ConFunctions(sql)).getInt(1);
        int size = data.size();
        // Reset so that each call reports only the rows passed now, not those of a previous call.
        total = 0d;
        disc = 0d;
        end = 0d;
        for(int i = 0 ; i < size ; i++){
          Vector row = (Vector )data.get(i);
          countRow(row,colTotal , colEnd);
          
        }
        // Example: with total 15 and end 12 the discount field shows 3; if end exceeds total the
        // discount is negative.
        disc = total - end;
        jTextField1.setText(sql.fstr(null, true, 9,decimal, total));
        jTextField2.setText(sql.fstr(null, true, 9,decimal, disc));
        jTextField3.setText(sql.fstr(null, true, 9,decimal, end));
    }

    /**
     * Subtracts each numeric cell from the running sums rather than adding it, so rows holding -10
     * and -5 in colTotal give a total of 15. Cells that are null or not a Number are skipped; an
     * index beyond the row size throws. Called outside transferSelectData, it adds to whatever the
     * fields already hold.
     */
    public void countRow(Vector row,int colTotal , int colEnd){
      if(row.get(colTotal) instanceof Number)total-=((Number)row.get(colTotal)).doubleValue();
      if(row.get(colEnd) instanceof Number)end-=((Number)row.get(colEnd)).doubleValue();
    }

    /**
      * Metoda je automaticky generovana. Telo metody muze byt zmeneno.
      */
     private void initComponents() {//GEN-BEGIN:initComponents
         jLabel1 = new JLabel();
         jTextField1 = new JTextField();
         jTextField2 = new JTextField();
         jTextField3 = new JTextField();
         jLabel2 = new JLabel();
         jLabel3 = new JLabel();

         // Each caption and field is placed by its own GridBagConstraints; only the fields get
         // weightx 0.7, so they take any extra width.
         setLayout(new GridBagLayout());

         jLabel1.setFont(property.getTitle2Font());
         jLabel1.setText(Main.resources.getString("totalPrice"));
         GridBagConstraints gridBagConstraints1;
         gridBagConstraints1 = new GridBagConstraints();
         gridBagConstraints1.gridx = 0;
         gridBagConstraints1.gridy = 0;
         gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints1.insets = new Insets(1, 10, 1, 10);
         add(jLabel1, gridBagConstraints1);

         // Read-only, so the values change only through transferSelectData.
         jTextField1.setEditable(false);
         jTextField1.setFont(property.getInputFont());
         jTextField1.setHorizontalAlignment(SwingConstants.RIGHT);

         gridBagConstraints1 = new GridBagConstraints();
         gridBagConstraints1.gridx = 1;
         gridBagConstraints1.gridy = 0;
         gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints1.weightx = 0.7;
         gridBagConstraints1.insets = new Insets(1, 3,1 , 12);
         add(jTextField1, gridBagConstraints1);

         jTextField2.setEditable(false);
         jTextField2.setFont(property.getInputFont());
         jTextField2.setHorizontalAlignment(SwingConstants.RIGHT);

         gridBagConstraints1 = new GridBagConstraints();
         gridBagConstraints1.gridx = 1;
         gridBagConstraints1.gridy = 1;
         gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints1.weightx = 0.7;
         gridBagConstraints1.insets = new Insets(1, 3,1 , 12);
         add(jTextField2, gridBagConstraints1);

         jTextField3.setEditable(false);
         jTextField3.setFont(property.getInputFont());
         jTextField3.setHorizontalAlignment(SwingConstants.RIGHT);

         gridBagConstraints1 = new GridBagConstraints();
         gridBagConstraints1.gridx = 1;
         gridBagConstraints1.gridy = 2;
         gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints1.weightx = 0.7;
         gridBagConstraints1.insets = new Insets(1, 3,1 , 12);
         add(jTextField3, gridBagConstraints1);

         jLabel2.setFont(property.getTitle2Font());
         jLabel2.setText(Main.resources.getString("discounts"));
         gridBagConstraints1 = new GridBagConstraints();
         gridBagConstraints1.gridx = 0;
         gridBagConstraints1.gridy = 1;
         gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints1.insets = new Insets(1, 10, 1, 10);
         add(jLabel2, gridBagConstraints1);

         jLabel3.setFont(property.getTitle2Font());
         jLabel3.setText(Main.resources.getString("discounted"));
         gridBagConstraints1 = new GridBagConstraints();
         gridBagConstraints1.gridx = 0;
         gridBagConstraints1.gridy = 2;
         gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints1.insets = new Insets(1, 10, 1, 10);
         add(jLabel3, gridBagConstraints1);

     }//GEN-END:initComponents

     // Promenne deklarovane pomoci JBuilderu
     JLabel jLabel1;
     /**
      * Fields 1 to 3 show the total, the discount and the discounted amount, in the same grid rows
      * as captions 1 to 3.
      */
     JTextField jTextField1;
     JTextField jTextField2;
     JTextField jTextField3;
     JLabel jLabel2;
     JLabel jLabel3;
     // Konec promennych deklarovanych pomoci JBuilderu

}
