/*
 * Shows extra fields of a store item: two price text fields, two item-type combo boxes and a
 * word-wrapped description, inside a non-modal dialog owned by the StoreItems window. Everything
 * comes through the StoreItems reference: its resources label the panel, its sql feeds the combo
 * models, and its data vector gives the ids re-selected after a type list is edited. The combo
 * models are created during initComponents and bound to their boxes in the constructor, and
 * initDialog must run before showThis. Each type button opens a modal ItemTypes editor for one
 * table; once it closes, the button rebuilds that combo's model and restores the current item's
 * type.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class ItemDetail
    extends JPanel
{
	/**
	 * Owner that supplies resources, the parent window, the frame, sql and the current record in
	 * data.
	 */
	StoreItems si;

	/**
	 * Supplies the title, input and button fonts used throughout initComponents.
	 */
	public AppProperties property =  new AppProperties();
	
    // detail dialog
    protected  JDialog d  =null;

	/**
	 * Model for jComboBox3 over SqlService.tblItemType; each call to getItemTypeModel replaces it
	 * rather than reusing it.
	 */
	public  ResultSetComboBoxModel cbm = null;
	/**
	 * Model for jComboBox4 over SqlService.tblItemType2, replaced by each call to
	 * getItemTypeModel2.
	 */
	public  ResultSetComboBoxModel cbm2 = null;

    /** Creates new form ItemDetail */
    public ItemDetail(StoreItems s) {
    	si = s;

        // initComponents calls getItemTypeModel and getItemTypeModel2, which assign cbm and cbm2;
        // the setCB calls below rely on those assignments having happened.
        initComponents();
        // Replaces the plain "type" text set in initComponents, so the two type rows read
        // differently.
        jLabel13.setText(si.resources.getString("type")+ " 2");
        cbm.setCB(jComboBox3);
        cbm2.setCB(jComboBox4);
    }




    /**
     * d stays null until this runs, so it must precede showThis; the dialog is sized 550 by 220
     * and centered by the frame.
     */
    public void initDialog(){

        // False makes the detail dialog non-modal, so showing it does not block the caller.
        d = new  JDialog(si.par, false);
        d.getContentPane().add(this);
        d.setTitle(si.resources.getString("detail"));
        d.setSize(550,220);
        si.frm.toCenterScreen(d);
    }

    public void showThis(){
        d.show();
    }
    /**
     * Shows the same dialog as showThis(); the title argument does not change it.
     */
    public void showThis(String title){
    	d.show();
    }

    /**
     * Opens a modal ItemTypes editor for the given table. Because the dialog is modal, show blocks
     * until the editor closes, so callers can refresh their combo box as soon as this returns.
     */
    public void typeFace(String table){
          JDialog f = new JDialog(si.par, si.resources.getString("itemTypes"),true);
          f.setSize(450,200);
          si.frm.toCenterScreen(f);

          ItemTypes t =new ItemTypes(f,si.frm,si.sql,si.resources, table);
          f.getContentPane().add (t);
          f.show();
    }

    /**
     * Builds a fresh model from the database on every call and stores it in cbm, so the field
     * always refers to the model most recently handed out.
     */
    public ComboBoxModel getItemTypeModel(){

    	 cbm = new ItemTypesComboBox(si.sql,SqlService.tblItemType);
        return cbm;
    }

    public ComboBoxModel getItemTypeModel2(){
      cbm2 = new ItemTypesComboBox(si.sql,SqlService.tblItemType2);
        return cbm2;
    }

    /**
     * Reloads the first type list after edits: installs the new model, passes the box to it via
     * setCB, then re-selects the id in column 18 of the current record.
     */
    public void updateBox(){
      System.out.println("Test if model is updated ....");
      jComboBox3.setModel(getItemTypeModel());
      cbm.setCB(jComboBox3);
      cbm.setSelectedId(si.data.get(18));
    }
    /**
     * Same refresh for the second type list, re-selecting the id in column 19 of the current
     * record.
     */
    public void updateBox2(){
    	
     
        jComboBox4.setModel(getItemTypeModel2());
        cbm2.setCB(jComboBox4);
        cbm2.setSelectedId(si.data.get(19));
    }
    
    /**
     * clears the form
     */
    public void clearForm(){
       boolean test = false;
       if (test)
       System.out.println("Item detail will be now cleaned....");
       // Only the two text fields and the description are cleared; both combo selections are left
       // unchanged.
       jTextField3.setText("");
       jTextField6.setText("");
     
       jTextArea1.setText("");
       
       
    }

 /**
  * Turns editing of the price fields and type boxes on or off; when off, it also hides both
  * type-editor buttons, so the lists cannot be opened from a read-only view.
  */
 public void setEditMode(boolean m){
  jTextField6.setEnabled(m);
  jTextField3.setEnabled(m);
  jComboBox3.setEnabled(m);
  jComboBox4.setEnabled(m);
  jButton18.setVisible(m);
  jButton19.setVisible(m);
	 
 }
 


    public JTextArea jTextArea1;
    public  JTextField jTextField6;
    public  JComboBox jComboBox3;
    public  JComboBox jComboBox4;
    public  JTextField jTextField3;

    private  JScrollPane jScrollPane1;

    private  JButton jButton18;
    private  JButton jButton19;

    public  JLabel jLabel11;
    public  JLabel jLabel12;
    public  JLabel jLabel13;
    public  JLabel jLabel14;
    public  JLabel jLabel7;

    private  JPanel jPanel1;

    /**
     * Places label/field pairs in rows 1 and 2, the type panel in row 3 and the description in
     * rows 5 and 6; row 0 is unused. Row 6 has weighty 1, so the description area takes any extra
     * height.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
       jLabel11 = new JLabel();
       jTextField6 = SqlService.fg.numberField("0");
       jLabel14 = new JLabel();
       jLabel7 = new JLabel();
       jTextField3 = new JTextField();
       jScrollPane1 = new JScrollPane();
       jTextArea1 = new JTextArea();
       jPanel1 = new JPanel();
       jButton18 = new JButton();
       jComboBox3 = new JComboBox();
       
       jLabel12 = new JLabel();
       jLabel13 = new JLabel();
       jComboBox4 = new JComboBox();
       jButton19 = new JButton();





       setLayout(new GridBagLayout());

       jLabel11.setFont(property.getTitle2Font());
       jLabel11.setText(Main.resources.getString("specialPrice"));
       GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
       gridBagConstraints10.gridx = 0;
       gridBagConstraints10.gridy = 2;
       gridBagConstraints10.fill = GridBagConstraints.BOTH;
       gridBagConstraints10.insets = new Insets(0, 6, 0, 6);
       add(jLabel11, gridBagConstraints10);

       
       jTextField6.setFont(property.getInputFont());
       jTextField6.setHorizontalAlignment(JTextField.RIGHT);

       // The field in row 1 pairs with the label in row 1 column 0; the field in row 2 pairs with
       // the label in row 2.
       GridBagConstraints gridBagConstraints101 = new GridBagConstraints();
       gridBagConstraints101.gridx = 1;
       gridBagConstraints101.gridy = 1;
       gridBagConstraints101.fill = GridBagConstraints.HORIZONTAL;
       gridBagConstraints101.weightx = 0.5;
       gridBagConstraints101.insets = new Insets(0, 0, 0, 10);
       add(jTextField6, gridBagConstraints101);

       jLabel14.setFont(property.getTitle2Font());
       jLabel14.setText(Main.resources.getString("employPrice"));
       GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
       gridBagConstraints4.gridx = 0;
       gridBagConstraints4.gridy = 1;
       gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
       gridBagConstraints4.insets = new Insets(0, 6, 0, 6);
       add(jLabel14, gridBagConstraints4);





       jLabel7.setFont(property.getTitle2Font());
       jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
       jLabel7.setText(Main.resources.getString("desc2"));
       GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
       gridBagConstraints11.gridx = 0;
       gridBagConstraints11.gridy = 5;
       gridBagConstraints11.gridwidth = 2;
       gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
       gridBagConstraints11.insets = new Insets(0, 6, 0, 6);
       add(jLabel7, gridBagConstraints11);

       jTextField3.setFont(property.getInputFont());
       jTextField3.setHorizontalAlignment(JTextField.RIGHT);

       GridBagConstraints gridBagConstraints131 = new GridBagConstraints();
       gridBagConstraints131.gridx = 1;
       gridBagConstraints131.gridy = 2;
       gridBagConstraints131.fill = GridBagConstraints.HORIZONTAL;
       gridBagConstraints131.weightx = 0.5;
       gridBagConstraints131.insets = new Insets(0, 0, 0, 10);
       add(jTextField3, gridBagConstraints131);


       // With horizontal scrolling off and line wrapping at word boundaries, long descriptions
       // wrap to the pane width instead of scrolling sideways.
       jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
       jScrollPane1.setMinimumSize(new Dimension(22, 65));
       // The small preferred width does not matter, because fill BOTH and gridwidth 2 stretch the
       // pane across both columns.
       jScrollPane1.setPreferredSize(new Dimension(7, 65));
       
       
       jTextArea1.setLineWrap(true);
       jTextArea1.setWrapStyleWord(true);
       jTextArea1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
       jScrollPane1.setViewportView(jTextArea1);

       GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
       gridBagConstraints7.gridx = 0;
       gridBagConstraints7.gridy = 6;
       gridBagConstraints7.gridwidth = 2;
       gridBagConstraints7.fill = GridBagConstraints.BOTH;
       gridBagConstraints7.weighty = 1.0;
       gridBagConstraints7.insets = new Insets(5, 10, 5, 10);
       add(jScrollPane1, gridBagConstraints7);

       jPanel1.setLayout(new GridBagLayout());

       jButton18.setFont(property.getButtonFont());
       jButton18.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
       // The tooltip comes from the separate Bubbles bundle, not from Main.resources.
       jButton18.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemTypeFace"));
       jButton18.setBorder(null);
       jButton18.setDebugGraphicsOptions(-1);
       jButton18.setMargin(new Insets(0, 0, 0, 0));
       jButton18.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               jButton18ActionPerformed(evt);
           }
       });

       GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
       gridBagConstraints14.gridx = 2;
       gridBagConstraints14.gridy = 0;
       gridBagConstraints14.insets = new Insets(0, 0, 0, 8);
       jPanel1.add(jButton18, gridBagConstraints14);

       jComboBox3.setFont(property.getInputFont());
       // Calling getItemTypeModel here creates cbm before the constructor binds it.
       jComboBox3.setModel(getItemTypeModel());

       GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
       gridBagConstraints3.gridx = 1;
       gridBagConstraints3.gridy = 0;
       gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
       gridBagConstraints3.weightx = 1.0;
       gridBagConstraints3.insets = new Insets(0, 10, 0, 10);
       jPanel1.add(jComboBox3, gridBagConstraints3);

       jLabel12.setFont(property.getTitle2Font());
       jLabel12.setText(Main.resources.getString("type"));
       GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
       gridBagConstraints2.gridx = 0;
       gridBagConstraints2.gridy = 0;
       gridBagConstraints2.fill = GridBagConstraints.BOTH;
       gridBagConstraints2.insets = new Insets(0, 6, 0, 6);
       jPanel1.add(jLabel12, gridBagConstraints2);

       jLabel13.setFont(property.getTitle2Font());
       jLabel13.setText(Main.resources.getString("type"));
       GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
       gridBagConstraints5.gridx = 0;
       gridBagConstraints5.gridy = 1;
       gridBagConstraints5.fill = GridBagConstraints.BOTH;
       gridBagConstraints5.insets = new Insets(0, 6, 0, 6);
       jPanel1.add(jLabel13, gridBagConstraints5);

       jComboBox4.setFont(property.getInputFont());
       // Likewise creates cbm2 before the constructor binds it to jComboBox4.
       jComboBox4.setModel(getItemTypeModel2());
       GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
       gridBagConstraints6.gridx = 1;
       gridBagConstraints6.gridy = 1;
       gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
       gridBagConstraints6.weightx = 1.0;
       gridBagConstraints6.insets = new Insets(0, 10, 0, 10);
       jPanel1.add(jComboBox4, gridBagConstraints6);

       jButton19.setFont(property.getButtonFont());
       jButton19.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
       jButton19.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemTypeFace"));
       jButton19.setBorder(null);
       jButton19.setDebugGraphicsOptions(-1);
       jButton19.setMargin(new Insets(0, 0, 0, 0));
       jButton19.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent evt) {
               jButton19ActionPerformed(evt);
           }
       });

       GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
       gridBagConstraints12.gridx = 2;
       gridBagConstraints12.gridy = 1;
       gridBagConstraints12.insets = new Insets(0, 0, 0, 8);
       jPanel1.add(jButton19, gridBagConstraints12);
       GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
       gridBagConstraints13.gridx = 0;
       gridBagConstraints13.gridy = 3;
       gridBagConstraints13.gridwidth = 2;
       gridBagConstraints13.fill = GridBagConstraints.BOTH;
       add(jPanel1, gridBagConstraints13);

   }//GEN-END:initComponents

/**
 * Edits the second type table, then refreshes jComboBox4 after the modal editor has closed.
 */
private void jButton19ActionPerformed(ActionEvent evt) {
	typeFace(SqlService.tblItemType2);
    updateBox2();
}

/**
 * Edits the first type table, then refreshes jComboBox3 after the modal editor has closed.
 */
private void jButton18ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton18ActionPerformed
	typeFace(SqlService.tblItemType);	
 updateBox();
}//GEN-LAST:event_jButton18ActionPerformed

}
