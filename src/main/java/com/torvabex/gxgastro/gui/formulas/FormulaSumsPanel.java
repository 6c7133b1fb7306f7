/*
 * Shows a titled panel of three read-only totals over the rows of a SortedResultSetTableModel: a
 * selling sum, a buying sum and a sum built from a per-unit cost. The caller builds the panel with
 * the three-argument constructor and then calls transferSelectData whenever the table's rows
 * change. That method walks every row, adds up the sums in doubles and writes them, formatted
 * through the SqlService, into the fields that initComponents lays out. The sql reference set by
 * the constructor is the state both steps depend on.
 */
package com.torvabex.gxgastro.gui.formulas;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.util.ResourceBundle;
import java.util.Vector;



public class FormulaSumsPanel extends javax.swing.JPanel {
    

    /**
     * Kept from the constructor, but the label texts below are read from the static Main.resources
     * bundle instead.
     */
    private ResourceBundle resources = null;
    protected AppProperties property = new AppProperties();
    MainFrame frm = null;
    /**
     * Used here only to format the totals, so it must be non-null before transferSelectData runs.
     */
    SqlService sql = null;
    
    
    /**
     * Leaves frm, sql and resources null, so the panel can be laid out but transferSelectData
     * cannot format its results.
     */
    public FormulaSumsPanel() {
        initComponents();
    }
    
    
    public FormulaSumsPanel(MainFrame f, SqlService s, ResourceBundle r) {
        frm=f; sql=s; resources = r;
        initComponents();
    }

    
    /**
     * Column 3 is the quantity. Selling adds quantity × column 17, buying adds quantity × column
     * 20, and the third total adds quantity × column 19 / column 24. Example: a row with 2, 3.5,
     * 2.0, 10 and 4 gives 7.0, 4.0 and 5.0. An empty model gives three zeros.
     */
    public void transferSelectData(SortedResultSetTableModel m){
        int c=m.getRowCount();
        double sel=0;
        double buy=0;
        double cal=0 ;
        boolean calc=true;
        for(int i=0;i<c;i++){
            Vector d=m.getRecord(i);
            // The leading space turns any cell into a String for the Double constructor, which
            // trims surrounding blanks. A cell whose text is not a number, a null cell included,
            // throws NumberFormatException.
            double q=new Double(" "+d.get(3)).doubleValue();
            sel+=q*(new Double(" "+d.get(17)).doubleValue());
            buy+=q*(new Double(" "+d.get(20)).doubleValue());
            double qc=new Double(" "+d.get(24)).doubleValue();
            double pc=new Double(" "+d.get(19)).doubleValue();
            // A zero divisor in any row does not stop the loop. It marks the whole third total as
            // unknown, so the field shows "***" rather than a partial sum, while the first two
            // totals are still filled.
            if(qc==0) calc=false; else cal+=q*(pc/qc);
        }
        // The fields are written only after the loop ends, so a row that fails to parse leaves the
        // previous totals on screen.
        jTextField1.setText(sql.fstr(null, true, 0, 2, sel));
        jTextField3.setText(sql.fstr(null, true, 0, 2, buy));
        if (calc) jTextField5.setText(sql.fstr(null, true, 0, 2, cal)); else jTextField5.setText("***");
    }
    
    private void initComponents()
    {
        jLabel1 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jTextField5 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();

        java.awt.GridBagConstraints gridBagConstraints1;
        // Two-column grid. Row 0 holds the title spanning both columns, and rows 1 to 3 pair a
        // label (weight 0.2) with a right-aligned field (weight 0.7), so most extra width goes to
        // the fields.
        setLayout(new java.awt.GridBagLayout());

        jLabel1.setFont(property.getTitle2Font());
        jLabel1.setText(Main.resources.getString("sel"));

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.2;
        gridBagConstraints1.insets = new java.awt.Insets(1, 4, 1, 5);
        add(jLabel1, gridBagConstraints1);

        // The fields are output only; transferSelectData is the only code here that writes them.
        jTextField1.setEditable(false);
        jTextField1.setFont(property.getInputFont());
        jTextField1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        gridBagConstraints1.insets = new java.awt.Insets(1, 2, 1, 2);
        add(jTextField1, gridBagConstraints1);

        jLabel2.setFont(property.getTitle2Font());
        jLabel2.setText(Main.resources.getString("buy"));

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.2;
        gridBagConstraints1.insets = new java.awt.Insets(1, 4, 1, 5);
        add(jLabel2, gridBagConstraints1);

        jTextField3.setEditable(false);
        jTextField3.setFont(property.getInputFont());
        jTextField3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        gridBagConstraints1.insets = new java.awt.Insets(1, 2, 1, 2);
        add(jTextField3, gridBagConstraints1);

        jLabel3.setFont(property.getTitle2Font());
        jLabel3.setText(Main.resources.getString("real"));

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.2;
        gridBagConstraints1.insets = new java.awt.Insets(1, 4, 1, 5);
        add(jLabel3, gridBagConstraints1);

        jTextField5.setEditable(false);
        jTextField5.setFont(property.getInputFont());
        jTextField5.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);        
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        gridBagConstraints1.insets = new java.awt.Insets(1, 2, 1, 2);
        add(jTextField5, gridBagConstraints1);

        jLabel5.setFont(property.getTitle1Font());
        jLabel5.setText(Main.resources.getString("formulaSum"));

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 5, 0);
        add(jLabel5, gridBagConstraints1);

    }
    
    
    
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField  jTextField3;
    private javax.swing.JTextField  jTextField5;
    
}
