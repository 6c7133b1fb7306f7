/*
 * Shows a dialog that replaces a search text with a replacement in the texts of the records listed
 * by the StoreItems owner, and can restore the texts changed by a replace. The constructor builds
 * the form, pre-fills the search field from the owner's jTextField17, shows the rollback button
 * only when TMP_REPLACE has rows, and opens the dialog. The "doIt" button asks for confirmation
 * and then runs doReplace on a worker thread behind a modal progress dialog. Each changed text's
 * old value is first saved in TMP_REPLACE, and jButton2ActionPerformed writes those saved values
 * back. After a replace or a rollback, si.getFilteredResultSet reloads the owner's list.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

public class ReplacePanel extends JPanel {
    public MainFrame frm=null;
    public java.util.ResourceBundle res=null;
    protected AppProperties property=new AppProperties();
    protected SqlService sql=null;
    protected JDialog d=null; //parent dialog
    boolean selection=false;
    /**
     * Owner of the confirmation dialog
     */
    protected JFrame parent=null;
    protected StoreItems si=null;
    /**
     * Stays false, so the dialog built in initDialog is modeless.
     */
    boolean modal=false;
    /** Index of the selected row
     */    
    public int selected=-1;    
    protected String query="";
    protected String items="";    
    
    /** Creates the replace panel and shows it in its own dialog */
    public ReplacePanel(StoreItems si) {
        this.si=si;
        frm=si.frm;
        res=frm.res;
        sql=si.sql;
        // Must run before the next two lines, which read jTextField3 and jButton2; those fields
        // are created only in initComponents.
        initComponents();
        jTextField3.setText(si.jTextField17.getText());
        isRollBack();
        initDialog(400,180,"replaceString");
    }

    /**
     * x and y are the dialog's width and height in pixels, and title is a key looked up in res.
     * The dialog is owned by si.par and is disposed when closed.
     */
    public void initDialog(int x,int y,String title)
    {
        d=new JDialog(si.par,modal);
        d.getContentPane().add(this);
        d.setTitle(res.getString(title));
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        d.setSize(x,y);
        new Configurator();
        frm.toCenterScreen(d);
        d.show();
    }
    
    
    /**
     * Two rows are built: jPanel3 at gridy 3 holds the search field (jTextField3) above the
     * replacement field (jTextField1), and jPanel13 at gridy 6 holds the run, cancel and rollback
     * buttons.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel13 = new JPanel();
        jPanel1 = new JPanel();
        jButton1 = new JButton();
        jButton5 = new JButton();
        jButton2 = new JButton();
        jPanel3 = new JPanel();
        jLabel3 = new JLabel();
        jTextField3 = new JTextField();
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();

        FormListener formListener = new FormListener();

        setLayout(new GridBagLayout());
        setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jPanel13.setLayout(new GridBagLayout());
        jPanel13.setPreferredSize(new Dimension(108, 60));
        jPanel1.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel13.add(jPanel1, gridBagConstraints);
        jButton1.setText(Main.resources.getString("doIt"));
        jButton1.setHorizontalAlignment(SwingConstants.LEFT);
        jButton1.setHorizontalTextPosition(SwingConstants.LEFT);
        jButton1.setPreferredSize(new Dimension(108, 42));
        jButton1.addActionListener(formListener);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel13.add(jButton1, gridBagConstraints);
        jButton5.setFont(property.getButtonFont());
        jButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
        jButton5.setText(Main.resources.getString("butCancel"));
        jButton5.addActionListener(formListener);
        gridBagConstraints = new GridBagConstraints();
        jPanel13.add(jButton5, gridBagConstraints);
        jButton2.setText(Main.resources.getString("rollBack"));
        jButton2.setHorizontalAlignment(SwingConstants.LEFT);
        jButton2.setHorizontalTextPosition(SwingConstants.LEFT);
        jButton2.setPreferredSize(new Dimension(145, 42));
        jButton2.addActionListener(formListener);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel13.add(jButton2, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel13, gridBagConstraints);
        jPanel3.setLayout(new GridBagLayout());
        jLabel3.setText(Main.resources.getString("txt"));
        jPanel3.add(jLabel3, new GridBagConstraints());
        jTextField3.setPreferredSize(new Dimension(150, 19));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weighty = 1.0;
        jPanel3.add(jTextField3, gridBagConstraints);
        jLabel1.setText(Main.resources.getString("txt"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        jPanel3.add(jLabel1, gridBagConstraints);
        jTextField1.setPreferredSize(new Dimension(150, 19));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel3.add(jTextField1, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(3, 7, 3, 7);
        add(jPanel3, gridBagConstraints);

    }//GEN-END:initComponents

    /**
     * One listener is shared by the three buttons and dispatches on the event source.
     */
    private class FormListener implements ActionListener {
        FormListener() {}
        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == jButton1) {
                jButton1ActionPerformed(evt);
            }
            else if (evt.getSource() == jButton5) {
                jButton5ActionPerformed(evt);
            }
            else if (evt.getSource() == jButton2) {
                jButton2ActionPerformed(evt);
            }
        }
    }

    /**
     * Each TMP_REPLACE row gives the description id in column 0 and the saved text in column 2
     * (column 1 holds the language written by doReplace), and that text is written back. A null
     * result set leaves the dialog open and changes nothing.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        ResultSet rs1=sql.exeQuery("SELECT * FROM TMP_REPLACE ;");
        if(rs1!=null){
            Vector vv=sql.resultSetToVectorVectors(rs1,true);
            for (int i=0;i<vv.size();i++){
                Vector data=(Vector)vv.get(i);
                int idDesc=Integer.valueOf(data.get(0).toString());
                String text=data.get(2).toString();
                sql.insertOrUpdateTxt(idDesc,text);
            }
            si.getFilteredResultSet();
            d.hide();
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * The replace runs only when the YesOrNo dialog returns true.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        String str=res.getString("really");
        boolean go=new YesOrNo(parent, frm, res,res.getString("replaceString"), str, "question.png", false).action;
        if(go){
            doReplace();
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        d.hide();
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * The rollback button stays hidden when the query returns null or no rows.
     */
    private void isRollBack(){
        ResultSet rs3=sql.exeQuery("SELECT * FROM TMP_REPLACE ;");
        if(rs3==null){
            jButton2.setVisible(false);
        }else {
            Vector vv=sql.resultSetToVectorVectors(rs3,true);
            jButton2.setVisible(vv.size()>0);
        }
    }

    /**
     * The worker thread is started before si.pd.d.show(), so the work runs while the modal
     * progress dialog blocks here; d.hide() runs only after show returns.
     */
    private void doReplace(){  
        // Maximum value of the progress bar.
        final int size=100;
        si.pd=new ProgressDialog(si.frm,si.resources.getString("replaceString"),size,si.par);
        si.pd.d.setModal(true);        
        new Thread(){
            public void run(){
                String update=null;
                int delta=0;
                try{             
                    Vector data;
                    // The table is cleared before any row is written, so TMP_REPLACE ends up
                    // holding only rows saved in this run.
                    sql.clear_TMP_REPLACE();                    
                    for(int i=0;i<si.sst.indexes.length;i++){
                        data=si.sst.getRecord(i);
                        // Every 50 records the bar advances 10 and wraps to 0 after passing 100.
                        // For example, i=0 gives 10, i=450 gives 100 and i=500 gives 110, which
                        // resets to 0, so the bar cycles rather than tracking the share of records
                        // done.
                        if(i%50==0){
                            delta+=10;
                            if(delta>size){
                                delta=0;
                            }                    
                            si.pd.value(delta);
                        }
                        // Column 4 of the record is the description id, and column 12 is the text
                        // that is searched and changed.
                        int idDesc=Integer.valueOf(data.get(4).toString());
                        String text=data.get(12).toString();
                        // The match ignores case and trims the search text, and only the first
                        // occurrence is replaced. An empty search field matches at position 0 of
                        // every text, so the replacement is then put at the start of each text.
                        int pos=text.toUpperCase().indexOf(jTextField3.getText().toUpperCase().trim());
                        if(pos>-1){
                            // The saved text is the Unicode text from getUnicodeTxt, or the
                            // displayed text when that returns null.
                            String textU=sql.getUnicodeTxt(idDesc);
                            // keep the original text for rollback; quotes are doubled for the SQL literal
                            sql.exeUpdate("INSERT INTO TMP_REPLACE  VALUES(" + idDesc + ",'" + SqlService.local.getLanguage() + "','" + (textU==null?text:textU).replace("'","''") + "');");
                            // The text is spliced around the match. For example, "Red Wine" with
                            // search "wine" and replacement "Beer" gives pos 4 and becomes "Red "
                            // + "Beer" + "" = "Red Beer".
                            text= text.substring(0,pos)
                            + jTextField1.getText().trim()
                            + text.substring(pos+jTextField3.getText().trim().length());                        
                            sql.insertOrUpdateTxt(idDesc,text);
                        }
                    }
                    // The bar is set to full, the list is reloaded, and the progress dialog is
                    // stopped so that the blocked show() call returns.
                    si.pd.value(size);
                    si.getFilteredResultSet();
                    si.pd.stop();                    
                    si.par.setVisible(true);                
                } catch (Exception e){
                    e.printStackTrace();
                    si.pd.stop();
                }
            }
        }.start();                
        si.pd.d.show();
        d.hide();  
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    JButton jButton1;
    /**
     * Rollback button, shown only by isRollBack.
     */
    JButton jButton2;
    /**
     * Cancel button: it only hides the dialog.
     */
    public JButton jButton5;
    JLabel jLabel1;
    JLabel jLabel3;
    JPanel jPanel1;
    JPanel jPanel13;
    JPanel jPanel3;
    /**
     * Replacement text, trimmed before use.
     */
    JTextField jTextField1;
    /**
     * Search text, pre-filled from the owner's filter field.
     */
    JTextField jTextField3;
    // End of variables declaration//GEN-END:variables
    
}
