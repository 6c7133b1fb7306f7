/*
 * A welcome panel that puts itself in a modal 300x560 dialog and shows it during construction, so
 * the constructor returns only after the dialog closes. The label text is the MainLabel property
 * of a file read from a relative path. The dialog d, created in initDialog, is shared with the OK
 * handler, which disposes it. Afterwards the caller can read action to learn how the dialog was
 * closed.
 */
package com.torvabex.gxgastro.gui;

import com.torvabex.gxgastro.AppProperties;

import java.awt.Frame;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JDialog;

public class Welcome extends javax.swing.JPanel {
    /**
     * Taken from the frame and used only to look up the dialog title.
     */
    private ResourceBundle res=null;
    public AppProperties prop=new AppProperties();
    public MainFrame frm=null;
    protected JDialog d=null;
    public boolean action=false;
    public Frame owner;
    /**
     * A relative path, resolved against the process's working directory.
     */
    public String pname="../../welcome/Welcome.properties";
    public String pnameMarket="../../welcome/WelcomeMarket.properties";
    
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    
    /**
     * initComponents must run before jLabel1 is set. If readp returns null, the label is left empty.
     */
    public Welcome(MainFrame frm){
        res=frm.res;
        this.frm=frm;
        owner=frm;
        initComponents();
        Properties wp=readp();
        jLabel1.setText(wp==null ? "" : wp.getProperty("MainLabel"));
        // Called last, so the label already has its text when the blocking dialog opens.
        initDialog("infoTitle");
    }
    
    /**
     * title is a key into res, not the literal title text.
     */
    public void initDialog(String title){
        jButton2.setFont(prop.getTitle1Font());
        d=new javax.swing.JDialog();
        d.setModal(true);
        d.getContentPane().add(this);
        d.setTitle(res.getString(title));
        d.setDefaultCloseOperation(javax.swing.JFrame.DISPOSE_ON_CLOSE);
        d.setSize(300,560);
        // Centring uses the size set just above.
        frm.toCenterScreen(d);
        // The dialog is modal, so this call blocks until the dialog is disposed.
        d.show();
    }
    
    /**
     * Any exception, such as a missing file, is printed and turned into a null result, which the
     * constructor shows as an empty label.
     */
    public java.util.Properties readp(){
        String fname="";
        fname=pname;
        Properties p=new Properties();
        try {
             FileInputStream f=new FileInputStream(fname);
             p.load(f);
             f.close();
             return p;
         } catch (Exception e){e.printStackTrace(); return null;}
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
// <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        jButton2 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        setLayout(new java.awt.GridBagLayout());
        setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/yes.gif")));
        // Takes the button text from the static Main.resources bundle rather than from the frame's
        // res.
        jButton2.setText(com.torvabex.gxgastro.Main.resources.getString("butOK"));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(2, 9, 2, 9);
        add(jButton2, gridBagConstraints1);

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // This placeholder text is always replaced in the constructor.
        jLabel1.setText("jLabel1");
        jLabel1.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        // Both weights are 1.0, so the label takes all extra space and the button keeps its
        // preferred height.
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(6, 6, 2, 6);
        add(jLabel1, gridBagConstraints1);

    }
// </editor-fold>//GEN-END:initComponents
    
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // action becomes true only through this button; closing the window leaves it false. dispose()
        // ends the modal show() so the constructor can return.
        action=true;
        d.dispose();
    }//GEN-LAST:event_jButton2ActionPerformed
    
    
}
