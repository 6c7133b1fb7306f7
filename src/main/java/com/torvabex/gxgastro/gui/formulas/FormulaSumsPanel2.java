/*
 * Shows a formula's selling, buying and cost totals per piece and multiplied by a piece count,
 * plus buying and cost as percentages of the tax-adjusted selling price. The panel is built from a
 * StoreItemsFormula, taking its frame, SqlService and resource bundle, and on each update it reads
 * that object's data vector and q count. transferSelectData looks up a tax coefficient, runs the
 * model's query, sums every item row in BigDecimal and fills the fields that initComponents lays
 * out. setLabelToQ sets the header over the multiplied column. Both update methods rely on the
 * constructor having set res, sql and si.
 */
package com.torvabex.gxgastro.gui.formulas;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTextField;



public class FormulaSumsPanel2 extends javax.swing.JPanel {
    

    public ResourceBundle res = null;
    public AppProperties property = new AppProperties();
    public MainFrame frm = null;
    public SqlService sql = null;
    /**
     * The formula object the panel reads from: data index 2 selects the tax rate, index 7 is the
     * selling price, and q is the piece count that the third column multiplies by.
     */
    public StoreItemsFormula si;
    
    /**
     * Copies the frame, service and bundle references once, while si.data and si.q are read again
     * on every transferSelectData. jLabel4 gets its text after initComponents, because
     * initComponents creates it with placeholder text.
     */
    public FormulaSumsPanel2(StoreItemsFormula si) {
        this.si = si; frm=si.frm; sql=si.sql; res=si.resources;
        initComponents();
        jLabel4.setText(res.getString("costs")+" %");
    }
    
    public void transferSelectData(SortedResultSetTableModel m) {
        boolean test = false;
        boolean cfill = false;
        boolean rfill = false;
        // test is a local false constant, so the printouts in this method run only if it is set to
        // true by hand; they log the data, tax vector, rows and totals.
        if(test) System.out.println("Data transfer is started ...."+si.data);


        // Five slots with 1 at index 4, the slot read as the coefficient, so the price is kept as
        // is when data index 2 is null or empty.
        Vector tax =new Vector(); tax.add(null); tax.add(null); tax.add(null); tax.add(null); tax.add(new BigDecimal(1));
        // The check uses the value's string form, so any non-null value whose toString is not
        // empty triggers the tax lookup.
        if(si.data.get(2)!=null&&si.data.get(2).toString().compareTo("")!=0) {
            ResultSet rs =sql.getConcreteTaxRate(si.data.get(2));
            tax=sql.resultSetToVector(rs, true);
            if(test)System.out.println("@@@ ... tax will be counted "+tax);
        }

          if(test) System.out.println("Tax rate is .. "+ tax);
          BigDecimal coeff=new BigDecimal(1.0); 
          // If the lookup yields null, coeff stays 1; otherwise index 4 is parsed from its string
          // form. Example: coefficient 0.8 and selling price 12.35 give 9.88 after rounding to two
          // places.
          if(tax!=null) coeff= new BigDecimal(""+tax.get(4));
          BigDecimal sPrice = new BigDecimal(""+si.data.get(7));
          BigDecimal sPriceNoTax = coeff.multiply(sPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
          
          // Writes 1 back into the shared formula object when q is unset, so the multiplied column
          // and any later reader of si.q see 1 instead of null.
          if(si.q == null) si.q = new BigDecimal(1);
          sPriceNoTax.multiply(si.q);

        // The model's query text is executed through sql, and only then are the rows read from
        // m.rs as a vector of row vectors indexed by column.
        String q = m.query;
        sql.exeQuery(q);
        Vector items = sql.resultSetToVectorVectors(m.rs, false);
        if(test)sql.fg.listVector(items);

        BigDecimal sel =new BigDecimal(0);
        BigDecimal buy =new BigDecimal(0);
        BigDecimal cal =new BigDecimal(0);
        boolean calc=true;
        // Per row: column 3 is the quantity, 17 the selling price, 20 the buying price, 25 a
        // further factor on the selling price, and the unit cost is column 19 / column 24.
        for(int i=0;i<items.size();i++){
          Vector row=(Vector)items.get(i);                                       if(test) System.out.println("... row for counted label is ....."+row);
          BigDecimal quant = new BigDecimal(""+row.get(3));
          BigDecimal cItem = new BigDecimal(""+row.get(25));
          BigDecimal selPr = new BigDecimal(""+row.get(17));
          BigDecimal buyPr = new BigDecimal(""+row.get(20));
          BigDecimal qc = new BigDecimal(""+row.get(24));
          BigDecimal pc = new BigDecimal(""+row.get(19));
          // a missing price is replaced by the other one; such totals get a "*" mark
          if(qc.doubleValue()==0) {
              cal = cal.add(quant.multiply(buyPr)); rfill = true;
          }
          else {
              // divide keeps the scale of pc, so 10.00 / 4 gives 2.50 but 10 / 3 gives 3. A
              // non-positive unit cost falls back to the buying price. Otherwise a non-positive
              // buying price takes the unit cost, and that replaced value also goes into the buy
              // total below.
              BigDecimal up = pc.divide(qc, BigDecimal.ROUND_HALF_UP);
              if(up.doubleValue()<=0){up=buyPr; rfill = true;}
              else if(buyPr.doubleValue()<=0){buyPr = up; cfill = true;}
              cal = cal.add(quant.multiply(up));
          }
          // Example: quantity 2, selling 3.50 and column 25 = 1 add 7.00 to sel. With buying 2.00
          // and unit cost 10.00 / 4 = 2.50, buy gets 4.00 and cal gets 5.00.
          sel = sel.add(quant.multiply(selPr).multiply(cItem));
          buy = buy.add(quant.multiply(buyPr));
        }
        // Rounding happens once, after summing, so each row's product keeps its full scale until
        // here.
        sel = sel.setScale(2, BigDecimal.ROUND_HALF_UP);
        buy = buy.setScale(2, BigDecimal.ROUND_HALF_UP);
        cal = cal.setScale(2, BigDecimal.ROUND_HALF_UP);
          if(test) System.out.println(".... prices ... sel="+sel+"     buy="+buy+"      cal="+cal);
        jTextField1.setText(""+(sel));
        jTextField3.setText(""+(buy));
        // The "*" means at least one row's buying price was replaced by its unit cost.
        if(cfill) jTextField3.setText(jTextField3.getText()+"*");
        // The third column multiplies the rounded per-piece totals by si.q without rounding again,
        // so 7.00 × 3 shows 21.00, and a q with more decimals widens the shown scale.
        jTextField2.setText(""+(sel.multiply(si.q)));
        jTextField4.setText(""+(buy.multiply(si.q)));
        // The cost figures appear only when cal is positive; a zero or negative cal puts "***" in
        // all three cost fields, the cost percentage included.
        if (calc&&cal.doubleValue()>0){
            jTextField5.setText(""+(cal)); if(rfill) jTextField5.setText(jTextField5.getText()+"*");
            // The "*" after the per-piece cost means some row used its buying price in place of a
            // unit cost; the multiplied value carries no mark.
            jTextField6.setText(""+(cal.multiply(si.q)));

            // ×100 comes before the division, rounded to 2 places, e.g. 5.00 / 12.00 → 41.67.
            // A non-positive divisor shows "***" instead of dividing.
            if (sPriceNoTax.doubleValue()>0) jTextField8.setText(""+(cal.multiply(new BigDecimal(100)).divide(sPriceNoTax, 2, BigDecimal.ROUND_HALF_UP)));
            else jTextField8.setText("***");
            
        } else
        {jTextField5.setText("***"); jTextField6.setText("***"); jTextField8.setText("***");}
           
        // The buying percentage is computed whatever the cost total and rounds the same way, e.g.
        // 6.00 / 9.88 → 60.73.
        if (sPriceNoTax.doubleValue()>0) jTextField7.setText(""+(buy.multiply(new BigDecimal(100)).divide(sPriceNoTax, 2, BigDecimal.ROUND_HALF_UP)));
         else jTextField7.setText("***");


    }
    
    /**
     * Sets the header over the multiplied column, e.g. q = 3 shows "3" followed by the bundle's
     * pieces text. transferSelectData does not call this, so the caller must keep it in step with
     * si.q.
     */
    public void setLabelToQ(BigDecimal q){
        jLabel7.setText((q)+" "+res.getString("pieces"));
    }
    
    private void initComponents()
    {
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jLabel2 = new JLabel();
        jTextField3 = new JTextField();
        jLabel3 = new JLabel();
        jTextField5 = new JTextField();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jTextField2 = new JTextField();
        jTextField4 = new JTextField();
        jTextField6 = new JTextField();
        jLabel4 = new JLabel();
        jTextField7 = new JTextField();
        jTextField8 = new JTextField();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();

        java.awt.GridBagConstraints gridBagConstraints2;
        // Three-column grid. Row 0 holds the title, and gridwidth 0 (REMAINDER) stretches it to
        // the end of the row. Row 1 heads column 1 with the one-piece text and column 2 with
        // jLabel7. Rows 2 to 4 hold selling, buying and cost as label, per-piece field and
        // multiplied field. Rows 5 and 6 carry the percentages.
        setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(property.getTitle2Font());
        jLabel1.setText(Main.resources.getString("sel"));

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 0.2;
        gridBagConstraints2.insets = new java.awt.Insets(1, 4, 1, 5);
        add(jLabel1, gridBagConstraints2);

        jTextField1.setEditable(false);
        jTextField1.setFont(property.getInputFont());
        jTextField1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 0.7;
        gridBagConstraints2.insets = new java.awt.Insets(1, 2, 1, 2);
        add(jTextField1, gridBagConstraints2);

        jLabel2.setFont(property.getTitle2Font());
        jLabel2.setText(Main.resources.getString("buy"));

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 3;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 0.2;
        gridBagConstraints2.insets = new java.awt.Insets(1, 4, 1, 5);
        add(jLabel2, gridBagConstraints2);

        jTextField3.setEditable(false);
        jTextField3.setFont(property.getInputFont());
        jTextField3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 3;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 0.7;
        gridBagConstraints2.insets = new java.awt.Insets(1, 2, 1, 2);
        add(jTextField3, gridBagConstraints2);

        jLabel3.setFont(property.getTitle2Font());
        jLabel3.setText(Main.resources.getString("real"));

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 4;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 0.2;
        gridBagConstraints2.insets = new java.awt.Insets(1, 4, 1, 5);
        add(jLabel3, gridBagConstraints2);

        jTextField5.setEditable(false);
        jTextField5.setFont(property.getInputFont());
        jTextField5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);        
        
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 4;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 0.7;
        gridBagConstraints2.insets = new java.awt.Insets(1, 2, 1, 2);
        add(jTextField5, gridBagConstraints2);

        jLabel5.setFont(property.getTitle1Font());
        jLabel5.setText(Main.resources.getString("formulaSum"));

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.gridwidth = 0;
        gridBagConstraints2.insets = new java.awt.Insets(0, 0, 5, 0);
        add(jLabel5, gridBagConstraints2);

        jLabel6.setFont(property.getTitle2Font());
        jLabel6.setText(Main.resources.getString("onePiece"));

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.insets = new java.awt.Insets(0, 0, 5, 0);
        add(jLabel6, gridBagConstraints2);

        jLabel7.setFont(property.getTitle2Font());
        // Shows "..." until setLabelToQ is called.
        jLabel7.setText("...");

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 2;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.insets = new java.awt.Insets(0, 0, 5, 0);
        add(jLabel7, gridBagConstraints2);

        jTextField2.setEditable(false);
        jTextField2.setFont(property.getInputFont());
        jTextField2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);        
        
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 2;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 0.7;
        gridBagConstraints2.insets = new java.awt.Insets(1, 2, 1, 2);
        add(jTextField2, gridBagConstraints2);

        jTextField4.setEditable(false);
        jTextField4.setFont(property.getInputFont());
        jTextField4.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);        
        
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 2;
        gridBagConstraints2.gridy = 3;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 0.7;
        gridBagConstraints2.insets = new java.awt.Insets(1, 2, 1, 2);
        add(jTextField4, gridBagConstraints2);

        jTextField6.setEditable(false);
        jTextField6.setFont(property.getInputFont());
        jTextField6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);        
        
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 2;
        gridBagConstraints2.gridy = 4;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 0.7;
        gridBagConstraints2.insets = new java.awt.Insets(1, 2, 1, 2);
        add(jTextField6, gridBagConstraints2);

        jLabel4.setFont(property.getTitle2Font());
        // Placeholder that the constructor replaces with the costs text plus " %".
        jLabel4.setText("...");

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 5;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 0.2;
        gridBagConstraints2.insets = new java.awt.Insets(1, 4, 1, 5);
        add(jLabel4, gridBagConstraints2);

        jTextField7.setEditable(false);
        jTextField7.setFont(property.getInputFont());
        jTextField7.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);        
        
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 5;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 0.7;
        gridBagConstraints2.insets = new java.awt.Insets(1, 2, 1, 2);
        add(jTextField7, gridBagConstraints2);

        jTextField8.setEditable(false);
        jTextField8.setFont(property.getInputFont());
        jTextField8.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);        
        
        // jTextField8 (cost percentage) sits below jTextField7 (buying percentage) in column 1,
        // with its text jLabel9 to the right in column 2. Row 6 has nothing in column 0.
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 6;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 0.7;
        gridBagConstraints2.insets = new java.awt.Insets(1, 2, 1, 2);
        add(jTextField8, gridBagConstraints2);

        jLabel8.setFont(property.getTitle2Font());
        jLabel8.setText(Main.resources.getString("fix"));

        // jLabel8 stands to the right of the buying percentage, in the column that holds the
        // multiplied fields above it.
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 2;
        gridBagConstraints2.gridy = 5;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 0.2;
        gridBagConstraints2.insets = new java.awt.Insets(1, 4, 1, 5);
        add(jLabel8, gridBagConstraints2);

        jLabel9.setFont(property.getTitle2Font());
        jLabel9.setText(Main.resources.getString("real2"));

        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 2;
        gridBagConstraints2.gridy = 6;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 0.2;
        gridBagConstraints2.insets = new java.awt.Insets(1, 4, 1, 5);
        add(jLabel9, gridBagConstraints2);

    }
    
    
    
    javax.swing.JLabel jLabel1;
    javax.swing.JLabel jLabel2;
    javax.swing.JLabel jLabel3;
    javax.swing.JLabel jLabel4;
    javax.swing.JLabel jLabel5;
    javax.swing.JLabel jLabel6;
    javax.swing.JLabel jLabel7;
    javax.swing.JLabel jLabel8;
    javax.swing.JLabel jLabel9;
    javax.swing.JTextField jTextField1;
    javax.swing.JTextField jTextField2;
    javax.swing.JTextField  jTextField3;
    javax.swing.JTextField jTextField4;
    javax.swing.JTextField  jTextField5;
    javax.swing.JTextField jTextField6;
    javax.swing.JTextField jTextField7;
    javax.swing.JTextField jTextField8;
    
}
