/*
 * Builds and shows a modal yes/no dialog from inside each constructor, with an icon, a message and
 * two buttons. Each constructor fills in the texts, then initDialog or initDialog2 wraps this
 * panel in a new modal JDialog, centres it through the MainFrame and shows it. Because show blocks
 * for a modal dialog, the constructor returns only after the dialog closes, and the caller then
 * reads action. In script mode the message goes into a TextArea instead of the label.
 */
package com.torvabex.gxgastro.gui;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public class YesOrNo extends JPanel {

    private ResourceBundle resources = null;
    AppProperties prop=new AppProperties();
    MainFrame frm=null;
    protected JDialog d=null;
    /**
     * Stays false until jButton2 is pressed; jButton1 and the window close both leave it false.
     */
    public boolean action=false;
    public Frame owner;
    public String img;
    /**
     * When true, the message is shown in textArea1 and jLabel2 is hidden.
     */
    private boolean script=false;

    JButton jButton1;
    JButton jButton2;

    JLabel jLabel1;
    JLabel jLabel2;
    TextArea textArea1;


    /**
     * Label and title are used literally, not as resource keys, and initDialog2 makes the dialog
     * wider.
     */
    public YesOrNo( Frame owner, MainFrame frm, ResourceBundle resources, String title,String label,String img,boolean b ) {
        this.owner=owner;
        this.frm=frm;
        this.img=img;
        this.resources=resources;
        initComponents();
        // img names a file in the images folder and replaces the default icon; with null, the
        // default from initComponents stays.
        if(img!=null) jLabel1.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/"+img)));
        if(label!=null) jLabel2.setText(label);
        initDialog2(title);
    }
    /**
     * Here label and title are resource keys.
     */
    public YesOrNo( Frame owner, MainFrame frm, ResourceBundle resources, String title,String label,String img ) {
        this.owner=owner;
        this.frm=frm;
        this.resources=resources;
        this.img=img;
        initComponents();
        if(img!=null) jLabel1.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/"+img)));
        if(label!=null) jLabel2.setText(resources.getString(label));
        initDialog(title);
    }
    public YesOrNo( Frame owner, MainFrame frm, ResourceBundle resources, String butYes,String butNo,String title,String label,String img ) {
        this.frm=frm;
        this.owner=owner;
        this.resources=resources;
        // this.img is not assigned here, so initDialog sets no window icon even when img is given;
        // the panel's own icon still changes.
        initComponents();
        if(img!=null) jLabel1.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/"+img)));
        if(label!=null) jLabel2.setText(resources.getString(label));
        if(butYes!=null) jButton1.setText(resources.getString(butYes));
        if(butNo!=null) jButton2.setText(resources.getString(butNo));
        initDialog(title);
    }

    public YesOrNo( Frame owner, MainFrame frm, ResourceBundle resources, String butYes,String butNo,String title,String label,String img,boolean st ) {
        this.frm=frm;
        this.owner=owner;
        this.resources=resources;
        script=st;
        initComponents();
        if(img!=null) jLabel1.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/"+img)));
        // In script mode the text goes to textArea1; jLabel2 gets it too, but initDialog hides it.
        if(script) textArea1.setText(label);
        if(label!=null) jLabel2.setText(label);
        if(butYes!=null) jButton1.setText(resources.getString(butYes));
        if(butNo!=null) jButton2.setText(resources.getString(butNo));
        initDialog(title);
    }

     /**
      * Resolves title as a resource key, so a missing key throws MissingResourceException before
      * the dialog appears. frm must be non-null because it centres the dialog.
      */
     public void initDialog(String title) {

        jLabel2.setFont(prop.getTitle1Font());
        jButton1.setFont(prop.getTitle1Font());
        jButton2.setFont(prop.getTitle1Font());

        if(script){
            textArea1.setColumns(40);
            textArea1.setRows(3);
            textArea1.setVisible(true);
            jLabel2.setVisible(false);
        }else{
            jLabel2.setVisible(true);
            textArea1.setVisible(false);
        }

        // A JDialog made without an owner belongs to Swing's shared hidden frame, so getParent is
        // a Frame, and the icon is set on that shared frame.
        d=new JDialog();
        d.setModal(true);
        d.getContentPane().add(this);
        d.setTitle(this.resources.getString(title));
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        d.setSize(650, 150);
        frm.toCenterScreen(d);
        if(img!=null) ((Frame)d.getParent()).setIconImage(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/"+img)).getImage());
        // Blocks here until a button or the window close disposes the dialog.
        d.show();
    }
     
    /**
     * Works like initDialog, but it uses the title literally and sets a width of 750 instead of
     * 650.
     */
    public void initDialog2(String title) {

        jLabel2.setFont(prop.getTitle1Font());
        jButton1.setFont(prop.getTitle1Font());
        jButton2.setFont(prop.getTitle1Font());

        if(script){
            textArea1.setColumns(40);
            textArea1.setRows(3);
            textArea1.setVisible(true);
            jLabel2.setVisible(false);
        }else{
            jLabel2.setVisible(true);
            textArea1.setVisible(false);
        }

        d=new JDialog();
        d.setModal(true);
        d.getContentPane().add(this);
        d.setTitle(title);
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        d.setSize(750, 150);
        frm.toCenterScreen(d);
        if(img!=null) ((Frame)d.getParent()).setIconImage(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/"+img)).getImage());
        d.show();
    }
     

    private void initComponents() {
        
        jLabel1 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jLabel2 = new JLabel();
        textArea1 = new TextArea();

        FormListener formListener = new FormListener();

        setLayout(new GridBagLayout());

        setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        // The default icon and texts are set here and constructors overwrite them; the default
        // texts come from Main's static bundle, not the one passed in.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/bongo.gif")));
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        // The icon spans both rows in column 0, and the buttons sit in row 1, columns 1 and 2.
        gridBagConstraints1.gridheight = 2;
        gridBagConstraints1.insets = new Insets(25, 25, 22, 25);
        add(jLabel1, gridBagConstraints1);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/no.gif")));
        jButton1.setText(Main.resources.getString("cancel"));
        jButton1.addActionListener(formListener);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(9, 0, 6, 0);
        add(jButton1, gridBagConstraints1);

        jButton2.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/yes.gif")));
        jButton2.setText(Main.resources.getString("butOK"));
        jButton2.addActionListener(formListener);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(9, 0, 6, 9);
        add(jButton2, gridBagConstraints1);

        jLabel2.setText("hhh");
        gridBagConstraints1 = new GridBagConstraints();
        // jLabel2 and textArea1 each span two columns, and initDialog leaves only one of them
        // visible.
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(9, 9, 9, 9);
        add(jLabel2, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridwidth = 2;
        add(textArea1, gridBagConstraints1);

    }


    /**
     * One listener serves both buttons and dispatches by the event's source.
     */
    private class FormListener implements ActionListener {
        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == jButton1) {
                jButton1ActionPerformed(evt);
            }
            else if (evt.getSource() == jButton2) {
                jButton2ActionPerformed(evt);
            }
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        d.dispose();
    }

    /**
     * action is set before dispose, so it is already true when the blocked show returns to the
     * constructor.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        action=true;
        d.dispose();
    }


}
