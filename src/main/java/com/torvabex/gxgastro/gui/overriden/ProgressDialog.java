/*
 * Shows progress as a label, a bar and a toggle button in a GridBagLayout panel placed inside a
 * modal JDialog that the constructor builds. Callers report step i of total through value, which
 * updates the label text and the bar; stop hides and disposes the dialog on the event thread.
 * hideStop hides the toggle button, disableClosing turns off the window's close button, and
 * jToggleButton1 is public so outside code can read it or listen to it.
 */
package com.torvabex.gxgastro.gui.overriden;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class ProgressDialog extends javax.swing.JPanel {
        public AppProperties property = new AppProperties();
        protected MainFrame frm = null;
        protected String title ;
        public int total = 0;
        public JDialog d;
        public JFrame par;
    
    /** Creates new form ProgressDialog */
    public ProgressDialog(MainFrame frm , String title , int total , javax.swing.JFrame par) {
        super();
        // The fields are set first because initDialog reads par, title and frm.
        this.frm = frm;this.title = title; this.total = total; this.par = par;
        initComponents();
        initDialog();
    }
    
    public void initDialog(){
            // Modal, with par as owner, so showing it blocks the showing thread until the dialog
            // is hidden or disposed.
            d = new JDialog(par, true );
              d.getContentPane().add(this);
              d.setTitle(title);
              d.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
              d.setSize(800, 90);
              if(frm == null) {System.out.println("Frm is null....");}
              frm.toCenterScreen(d);
    
    }
    
    public void stop(){
            // A worker's stop goes to the event thread, so that it comes after the modal show the
            // event thread makes once it has started the worker; a stop before the show would
            // leave the shown dialog open for good.
            if (!SwingUtilities.isEventDispatchThread()) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        stop();
                    }
                });
                return;
            }
            // hide closes the modal dialog so that its blocking show returns, and dispose releases
            // the window's native resources.
            d.hide();
            d.dispose();
    }
    
    /**
     * The bar runs from 0 to 1000, so it moves in tenths of a percent, while the text shows whole
     * percent from integer division. Example: i 3 of total 8 gives bar value 375, text "37%" and
     * label "3/8".
     */
    public void value(int i){
        jLabel1.setText("" + i + "/" + total);
        jProgressBar1.setValue( 1000*i/total );
        jProgressBar1.setString( 100*i/total + "%");
        this.requestFocus();
        d.requestFocus();

    }
    
    public void hideStop(){
            jToggleButton1.setVisible(false);
    }
    
    /**
     * After this the window's close button does nothing, so the dialog stays open until stop or
     * other code disposes it.
     */
    public void disableClosing(){
        d.setDefaultCloseOperation(javax.swing.JDialog.DO_NOTHING_ON_CLOSE);
}
    

    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jProgressBar1 = new javax.swing.JProgressBar();
        jLabel1 = new javax.swing.JLabel();
        jToggleButton1 = new javax.swing.JToggleButton();

        setLayout(new java.awt.GridBagLayout());

        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jProgressBar1.setFont(property.getTitle2Font());
        // A maximum of 1000 matches the per-mille values that value sets.
        jProgressBar1.setMaximum(1000);
        jProgressBar1.setStringPainted(true);
        java.awt.GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 10, 10);
        add(jProgressBar1, gridBagConstraints1);

        jLabel1.setFont(property.getTitle2Font());
        jLabel1.setText("...");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 0, 10);
        add(jLabel1, gridBagConstraints1);

        // Icons load from the class path; the selected icon shows while the toggle is pressed.
        jToggleButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/no.gif")));
        jToggleButton1.setMargin(new java.awt.Insets(3, 3, 3, 3));
        jToggleButton1.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/no_way.gif")));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 5);
        add(jToggleButton1, gridBagConstraints1);

    }

    private void formKeyPressed(java.awt.event.KeyEvent evt) {
    }
    
    
    private javax.swing.JLabel jLabel1;
    private javax.swing.JProgressBar jProgressBar1;
    public javax.swing.JToggleButton jToggleButton1;
    
}
