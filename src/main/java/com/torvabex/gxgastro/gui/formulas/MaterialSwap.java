/*
 * Shows a small non-modal dialog that replaces one material with another at a chosen unit ratio.
 * The constructor stores the two row vectors, builds the form and then opens the dialog. The
 * dialog fills its labels from indexes 5 and 12 of both rows and runs two queries keyed by index 0
 * of the original row: one for a count shown in the header and one for the material list.
 * Confirming reads the ratio, runs the swap update only when the ratio is positive, and then
 * disposes the dialog; cancelling only disposes it. Both buttons and the ratio field report to one
 * FormListener, which dispatches by event source.
 */
package com.torvabex.gxgastro.gui.formulas;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.services.SqlReports;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.ResultSet;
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
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;

public class MaterialSwap extends JPanel {
    
    /**
     * Cast from the SqlService handed to the constructor; the cast throws ClassCastException there
     * if the service is not a SqlReports.
     */
    public SqlReports sql;
    protected AppProperties prop = new AppProperties();
    public MainFrame frm;
    
    
    /**
     * Dialog that hosts this panel; it is created in initDialog and released by cancel.
     */
    protected JDialog d = null;
    protected JFrame parent = null;
    /** ResourceBundle put here from MainFrame */
    protected ResourceBundle res = null;
    
    /**
     * Supplies the title, button and input fonts that initComponents applies.
     */
    public AppProperties property = new AppProperties();
    
   /**
    * Rows of the material being replaced and of its replacement. Index 0 is the identifier passed
    * to the queries and to the swap, and indexes 5 and 12 are shown in the labels.
    */
   Vector original = null;
   Vector newmat = null;
   /**
    * Result of the count query; the count is read from the first column of its first row.
    */
   Vector materials = null;
   /**
    * Materials found for the original material under sql.local; change prints this list before the
    * swap.
    */
   Vector matList = null;
    
    /** Creates new form MaterialSwap */
    public MaterialSwap(SqlService sql, MainFrame frm, JFrame par, Vector original, Vector newmat) {
       
       // Must be assigned before initComponents, which builds the ratio field through sql.fg.
       this.sql = (SqlReports)sql;
       this.frm = frm;
       res = frm.res;
       parent = par;
       initComponents();
       // Sets a default ratio of 1, replacing the "0" the field was created with.
       jTextField10.setText("1");
        
       // Both rows have to be in place before initDialog, which reads them for the labels and the
       // queries.
       this.original = original;
       this.newmat = newmat;
       
       
       initDialog();
       
   
    }
    
    
    public void initDialog(){
        
        
         // Passing false makes the dialog non-modal, so show returns at once and the parent window
         // stays usable.
         d = new JDialog(parent, false);
         d.getContentPane().add(this);
         d.setTitle(res.getString("MaterialSwap"));
         d.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
         d.setSize(450,200);
         frm.toCenterScreen(d);
         
         // Each row is shown as its index 12 value, a slash and its index 5 value.
         jLabel7.setText(original.get(12) + "/" + original.get(5));
         jLabel8.setText(newmat.get(12) + "/" + newmat.get(5));
         // Appends to texts set in initComponents, so each further call to initDialog would add
         // the suffixes again.
         jLabel9.setText(  jLabel9.getText() + original.get(5));
         jLabel10.setText(  jLabel10.getText() + " : " + newmat.get(5) );
         // Runs before show, so the count label is already filled when the dialog first appears.
         fillMaterials();
         d.show();
         
         
         
         
    }
    
    public void fillMaterials(){
    boolean test = false;        
     // The count query takes the original material's identifier from index 0.
     String query = sql.getMaterialsCountStr(original.get(0));
     if(test)System.out.println("Query is ... " + query);
     ResultSet rs = sql.exeQuery(query);
     materials = sql.resultSetToVectorVectors(rs, true);
     // The count is parsed through its string form. An empty result makes get(0) throw, and a
     // non-integer value throws NumberFormatException.
     Integer cInt = new Integer("" + ((Vector)materials.get(0)).get(0));
     jLabel11.setText(jLabel11.getText() + " : " + cInt );
     if (test) sql.fg.listVector(materials);
     // The second query lists materials for the same identifier, restricted by sql.local.
     query = sql.getMaterialsByStoreIdMaterial(original.get(0), sql.local);
     rs = sql.exeQuery(query);
     
     matList  = sql.resultSetToVectorVectors(rs, true);
     
    }
    
    public void change(){
     boolean test = false;   
       if(test)System.out.println(".........\n" + original + "\n" + newmat);
       sql.fg.listVector(matList);
       // Parses the ratio from the field with getBig, passing 5 as the second argument.
       BigDecimal ratio = sql.fg.getBig(jTextField10.getText(),5);
       // Only a ratio above zero runs the swap. With "0" or a negative value nothing is updated,
       // but the dialog still closes below. For input "1", the update is built from index 0 of
       // both rows and a ratio of 1.
       if(ratio.doubleValue()>0){
       String update = sql.swapMaterials(original.get(0), newmat.get(0), ratio);
       sql.exeUpdate(update);
       }
       // Closes the dialog whether or not the update ran.
       cancel();
       
   }
    
    /**
     * Closes and disposes the dialog. DISPOSE_ON_CLOSE applies only when the window itself is closed.
     */
    public void cancel(){
       d.dispose();
        
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jPanel1 = new JPanel();
        jLabel9 = new JLabel();
        jPanel2 = new JPanel();
        jButton4 = new JButton();
        jButton6 = new JButton();
        jLabel10 = new JLabel();
        // Created through sql.fg, which is why the constructor sets sql before calling
        // initComponents.
        jTextField10 = sql.fg.numberField("0");
        jLabel11 = new JLabel();
        FormListener formListener = new FormListener();
        
        // Main grid: title in row 0, count in row 1, original in row 2, replacement in row 3 and
        // the ratio panel in row 4.
        setLayout(new GridBagLayout());
        
        setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        jLabel4.setFont(property.getTitle1Font());
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        // Form texts come from Main.resources, while the dialog title uses res taken from
        // MainFrame.
        jLabel4.setText(Main.resources.getString("MaterialSwap2"));
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
        add(jLabel4, gridBagConstraints1);
        
        jLabel5.setFont(property.getTitle2Font());
        jLabel5.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel5.setText(Main.resources.getString("original"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(4, 19, 4, 4);
        add(jLabel5, gridBagConstraints1);
        
        jLabel6.setFont(property.getTitle2Font());
        jLabel6.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel6.setText(Main.resources.getString("New"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(4, 19, 4, 4);
        add(jLabel6, gridBagConstraints1);
        
        jLabel7.setFont(property.getTitle2Font());
        jLabel7.setText("...");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
        add(jLabel7, gridBagConstraints1);
        
        jLabel8.setFont(property.getTitle2Font());
        jLabel8.setText("...");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
        add(jLabel8, gridBagConstraints1);
        
        // Inner grid: the ratio label, input field and replacement label share row 0, with the
        // button panel spanning row 1.
        jPanel1.setLayout(new GridBagLayout());
        
        jLabel9.setFont(property.getTitle2Font());
        jLabel9.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel9.setText(Main.resources.getString("UnitRatio"));
        jLabel9.setHorizontalTextPosition(SwingConstants.LEADING);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(4, 19, 4, 4);
        jPanel1.add(jLabel9, gridBagConstraints1);
        
        jPanel2.setLayout(new GridBagLayout());
        
        jButton4.setFont(property.getButtonFont());
        // getResource returns null if the image is missing from the classpath, and the ImageIcon
        // constructor then throws NullPointerException.
        jButton4.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cancel.png")));
        jButton4.setText(Main.resources.getString("cancel"));
        jButton4.addActionListener(formListener);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        jPanel2.add(jButton4, gridBagConstraints1);
        
        jButton6.setFont(property.getButtonFont());
        jButton6.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/agt_action_success.png")));
        jButton6.setText(Main.resources.getString("change2"));
        jButton6.addActionListener(formListener);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel2.add(jButton6, gridBagConstraints1);
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        jPanel1.add(jPanel2, gridBagConstraints1);
        
        jLabel10.setFont(property.getTitle2Font());
        jLabel10.setText(Main.resources.getString("New2"));
        jLabel10.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel10.setOpaque(true);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 16);
        jPanel1.add(jLabel10, gridBagConstraints1);
        
        jTextField10.setFont(property.getInputFont());
        jTextField10.setHorizontalAlignment(SwingConstants.RIGHT);
        // Pressing Enter in this field reaches jTextField10ActionPerformed, which does nothing, so
        // only the change button starts the swap.
        jTextField10.addActionListener(formListener);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        jPanel1.add(jTextField10, gridBagConstraints1);
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        add(jPanel1, gridBagConstraints1);
        
        // Added last but placed in row 1 by gridy; fillMaterials later appends the count to this
        // text.
        jLabel11.setFont(property.getTitle1Font());
        jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel11.setText(Main.resources.getString("count"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
        add(jLabel11, gridBagConstraints1);
        
    }//GEN-END:initComponents

    private void jTextField10ActionPerformed(ActionEvent evt) {
       
    }

    private void jButton6ActionPerformed(ActionEvent evt) {
       change();
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        cancel();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JButton jButton4;
    public JButton jButton6;
    JLabel jLabel10;
    JLabel jLabel11;
    JLabel jLabel4;
    JLabel jLabel5;
    JLabel jLabel6;
    JLabel jLabel7;
    JLabel jLabel8;
    JLabel jLabel9;
    JPanel jPanel1;
    JPanel jPanel2;
    JTextField jTextField10;
    // End of variables declaration//GEN-END:variables

    private class FormListener implements ActionListener {
        /**
         * One listener serves both buttons and the ratio field, telling them apart by comparing
         * the event source.
         */
        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == jButton4) {
                jButton4ActionPerformed(evt);
            }
            else if (evt.getSource() == jButton6) {
                jButton6ActionPerformed(evt);
            }
            else if (evt.getSource() == jTextField10) {
                jTextField10ActionPerformed(evt);
            }
        }
    }
    
}
