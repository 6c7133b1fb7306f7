/*
 * Builds a per-rate VAT breakdown grid from rows of rate, coefficient and amount, rebuilding all
 * its components on each call to transferSelectData. The first row triggers labels, which draws a
 * header whose captions depend on withVAT. Each data row then gets four read-only fields, and when
 * more than one row arrives, sums adds a totals row beneath them. withVAT also chooses between two
 * calculations: multiplying the amount by the coefficient, or adding a percentage of it. The
 * shared gC field is reassigned before every add, and rate serves both as the fourth fstr argument
 * and as the scale of the offset added before formatting.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class VATPanel extends JPanel{
    private ResourceBundle resources = null;
    protected AppProperties property = new AppProperties();

  MainFrame frm = null;
  SqlService sql = null;
    /**
     * Reassigned before each add, so after a call it only reflects the last cell placed.
     */
    GridBagConstraints gC;
    /**
     * Chooses both the calculation branch in transferSelectData and the header captions in labels.
     */
    boolean withVAT = true;
    /**
     * Passed as the fourth argument to fstr and also the number of times the constructor divides
     * correct by 10.
     */
    public int rate = 0;
    /**
     * Once the constructor scales it, this is half a unit of the last shown place: rate 2 gives
     * 0.005. It is added to the computed columns before formatting; the no-argument constructor
     * leaves it at 0.5.
     */
    public double correct = .5;

  public BigDecimal total = new BigDecimal(0d);

    public VATPanel() {
        initComponents();
    }

    public VATPanel(MainFrame frm,SqlService sql,ResourceBundle res,boolean withVAT,int rate) {
      this.frm = frm;
      this.sql = sql;
      resources = res;
      this.rate = rate;
      this.withVAT = withVAT;

      initComponents();
      // Must run after rate is set; with rate 0 the loop does nothing and correct stays 0.5.
      for(int i = 0 ; i < rate ; i++)correct /= 10;

    }

/**
 * Each row of the data holds:
 * 0 - the VAT rate
 * 1 - the VAT coefficient
 * 2 - the amount (BigDecimal)
 */

    public void transferSelectData(Vector data){
        // Row i is drawn at grid row i+1, below the header at row 0; with an empty vector the
        // panel is only cleared, with no header and no sums.
        int n1 = data.size();
        // Clears the previous grid so repeated calls replace the breakdown instead of stacking new
        // fields on the old ones.
        this.removeAll();
        BigDecimal totalG = new BigDecimal(0d);
        BigDecimal totalV = new BigDecimal(0d);
        BigDecimal totalVG = new BigDecimal(0d);
        boolean drawSum = false;
        total = new BigDecimal(0d);
        int i = 0;
        for(i = 0 ; i < n1 ; i++){
            // Set from the second row on, so a single rate gets no totals row.
            if(i > 0)drawSum = true;
          JTextField tf = null;
          if(i == 0)labels();
          Vector row = (Vector )data.get(i);

          gC= new GridBagConstraints(0,i+1,1,1,0.7,0,
         GridBagConstraints.CENTER,GridBagConstraints.BOTH,
         new Insets(1,10,1,10),0,0);
          JLabel l = new JLabel(resources.getString("vat"));
          l.setFont(property.getTitle2Font());

          gC= new GridBagConstraints(1,i+1,1,1,0.7,0,
         GridBagConstraints.CENTER,GridBagConstraints.BOTH,
         new Insets(1,10,1,5),0,0);
          tf = new JTextField(row.get(0).toString());
          setPar(tf);
          add(tf,gC);
          gC= new GridBagConstraints(2,i+1,1,1,0.7,0,
         GridBagConstraints.CENTER,GridBagConstraints.BOTH,
         new Insets(1,3,1,5),0,0);
          // Column 2 shows the amount as given. That cell must be a Number here and a BigDecimal
          // in the branches below, or a ClassCastException results.
          tf = new JTextField(sql.fstr(null, true, 9,rate, ((Number)row.get(2)).doubleValue()));
          setPar(tf);
          add(tf,gC);
          BigDecimal val = new BigDecimal(0d);
          BigDecimal vatv = new BigDecimal(0d);
          gC= new GridBagConstraints(3,i+1,1,1,0.7,0,
         GridBagConstraints.CENTER,GridBagConstraints.BOTH,
         new Insets(1,3,1,5),0,0);
          // Example with amount 100 and coefficient 0.2: val is 20 and vatv 80. A coefficient of 0
          // is taken as 1, giving val 100 and vatv 0.
          if(withVAT){
              BigDecimal vat = new BigDecimal(row.get(0).toString());
              BigDecimal coef = new BigDecimal(row.get(1).toString());
              BigDecimal gr = (BigDecimal)row.get(2);
              if(coef.doubleValue() == 0)coef = new BigDecimal(1d);
              val = gr.multiply(coef);
              vatv = gr.add(val.negate());
          }
          else{
              // Example with amount 100 and rate 21: val is 100 × 0.21 = 21 and vatv 121.
              BigDecimal vat = new BigDecimal(row.get(0).toString());
              BigDecimal coef = new BigDecimal(row.get(1).toString());
              BigDecimal gr = (BigDecimal)row.get(2);

             val = gr.multiply(new BigDecimal(vat.doubleValue() / 100d));
             if(vat.equals(new Double(0d)))val = new BigDecimal(0d);
             vatv = val.add(gr);
          }
          // Column 3 shows val and column 4 vatv, each raised by correct before formatting; the
          // running totals receive val and vatv without that offset.
          tf = new JTextField(sql.fstr(null, true, 9,rate, val.add(new BigDecimal(correct)).doubleValue()));
          setPar(tf);
          add(tf,gC);

          gC= new GridBagConstraints(4,i+1,1,1,0.7,0,
         GridBagConstraints.CENTER,GridBagConstraints.BOTH,
                                     new Insets(1,3,1,12),0,0);
          tf = new JTextField(sql.fstr(null, true, 9,rate, vatv.add(new BigDecimal(correct)).doubleValue()));
          setPar(tf);
          add(tf,gC);
          
          // The amount is rebuilt from its text, so the sum keeps the decimal digits the cell
          // prints.
          totalG = totalG.add(new BigDecimal(row.get(2).toString()));
          totalV = totalV.add(val);
          totalVG = totalVG.add(vatv);


        }
        // The sum row is drawn only when there is more than one rate
        if(drawSum)sums(totalG,totalV,totalVG,i);
        // revalidate after the children change lets the layout pick up the newly added fields.
        this.repaint();
        this.revalidate();
    }

    /**
     * Places the totals one grid row below the last data row: after n rows the loop leaves row at
     * n, giving grid row n+1. Only the two computed totals get the correct offset; the amount
     * total is shown exactly as summed.
     */
    public void sums(BigDecimal g , BigDecimal v , BigDecimal vg,int row){
        gC= new GridBagConstraints(2,row+1,1,1,0.7,0,
         GridBagConstraints.CENTER,GridBagConstraints.BOTH,
         new Insets(1,3,1,5),0,0);
          JTextField tf = new JTextField(sql.fstr(null, true, 9,rate, g.doubleValue()));
          setPar(tf);
          add(tf,gC);

          gC= new GridBagConstraints(3,row+1,1,1,0.7,0,
         GridBagConstraints.CENTER,GridBagConstraints.BOTH,
         new Insets(1,3,1,5),0,0);
          tf = new JTextField(sql.fstr(null, true, 9,rate, v.add(new BigDecimal(correct)).doubleValue()));
          setPar(tf);
          add(tf,gC);

          gC= new GridBagConstraints(4,row+1,1,1,0.7,0,
         GridBagConstraints.CENTER,GridBagConstraints.BOTH,
         new Insets(1,3,1,12),0,0);
          tf = new JTextField(sql.fstr(null, true, 9,rate, vg.add(new BigDecimal(correct)).doubleValue()));
          setPar(tf);
          add(tf,gC);

          
    }

    /**
     * Fills grid row 0, columns 1 to 4, leaving column 0 empty. With withVAT the amount column is
     * captioned as including VAT, otherwise as excluding it, and the last two captions swap
     * accordingly.
     */
    public void labels(){
        boolean test = false;
    gC= new GridBagConstraints(1,0,1,1,0.7,0,
         GridBagConstraints.CENTER,GridBagConstraints.BOTH,
         new Insets(1,10,1,5),0,0);
          JLabel l = new JLabel(resources.getString("taxRate"));
          l.setHorizontalAlignment(SwingConstants.CENTER);
          l.setFont(property.getTitle2Font());
          add(l,gC);
          gC= new GridBagConstraints(2,0,1,1,0.7,0,
         GridBagConstraints.CENTER,GridBagConstraints.BOTH,
         new Insets(1,3,1,5),0,0);
         if(!withVAT)l = new JLabel(resources.getString("noVAT")+resources.getString("vat"));
         else l = new JLabel(resources.getString("withVAT"));
          l.setHorizontalAlignment(SwingConstants.CENTER);
          l.setFont(property.getTitle2Font());
          add(l,gC);
          
          
          gC= new GridBagConstraints(3,0,1,1,0.7,0,
         GridBagConstraints.CENTER,GridBagConstraints.BOTH,
         new Insets(1,3,1,5),0,0);
         if(withVAT) l = new JLabel(resources.getString("noVAT"));
         else l = new JLabel(resources.getString("vat"));
          l.setHorizontalAlignment(SwingConstants.CENTER);
          l.setFont(property.getTitle2Font());
          if(test)System.out.println("Label 3 have ...."+l.getText());
          add(l,gC);
          
          
          gC= new GridBagConstraints(4,0,1,1,0.7,0,
         GridBagConstraints.CENTER,GridBagConstraints.BOTH,
         new Insets(1,3,1,5),0,0);
         if(withVAT) l = new JLabel(resources.getString("vat"));
         else l = new JLabel(resources.getString("withVAT"));
          l.setHorizontalAlignment(SwingConstants.CENTER);
          l.setFont(property.getTitle2Font());
          add(l,gC);

    }


    /**
     * Gives every value field the same look: read-only, input font and right-aligned numbers.
     */
    public void setPar(JTextField tf){
        tf.setEditable(false);
        tf.setFont(property.getInputFont());
        tf.setHorizontalAlignment(SwingConstants.RIGHT);

    }

    /**
      * Metoda je automaticky generovana. Telo metody muze byt zmeneno.
      */
     private void initComponents() {//GEN-BEGIN:initComponents

         // Only the layout is set here; transferSelectData adds all children later.
         setLayout(new GridBagLayout());

     }//GEN-END:initComponents

}
