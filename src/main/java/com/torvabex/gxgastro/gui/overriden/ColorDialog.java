/*
 * Lets the user pick one colour from a grid of small square cells and confirm it with an OK
 * button. The constructor builds the components, puts in the colour table model, fixes every
 * column to 30 pixels and shows the dialog at once. The OK handler checks that a cell is selected,
 * stores that cell's integer value and hides the dialog. The caller then reads the selected flag
 * and getColor.
 */
package com.torvabex.gxgastro.gui.overriden;

import com.torvabex.gxgastro.gui.MainFrame;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Chooser of a color. Display all available colors for user
 * and let the choice.
 */
public class ColorDialog extends JDialog {
    /**
     * Model for the Table holding the colors
     */
    private TableColorModel tableModel = new TableColorModel();
/**
 *handler of internationalized texts
 */
    private ResourceBundle resources = ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts");
    
    /**
     * Stays -1 until OK is pressed with a cell selected; getColor returns this value.
     */
    private int selectedColor = -1; 
    
    /**
     * flag set to true when the user confirmed the dialog
     */
    public boolean selected = false;
    
    
       /**
        * May be null, as main passes it; the dialog is then shown without being centred.
        */
       public MainFrame frm;

// Variables declaration - do not modify//GEN-BEGIN:variables
       private JButton jButton1;
       private JPanel jPanel1;
       private JTable table;
// End of variables declaration//GEN-END:variables
    
    /** Creates new form ColorDialog */
    public ColorDialog(Frame parent, boolean modal, MainFrame frm) {
        super(parent, modal);
       this.frm = frm;
       initComponents();
        
//A model is used to hold the table data
        table.setCellSelectionEnabled(true);
        // This must follow initComponents, because the table is created there.
        table.setModel(tableModel);

        //setch colored area be colored
        table.setDefaultRenderer(Integer.class, new ColorRenderer(true));
        
        // set the best column sizes
        TableColumnModel tcm = table.getColumnModel();
        // Min and max width are both 30, so no column can be resized, and the later pack sizes the
        // dialog to fit the whole grid.
        for(int i=0; i < tcm.getColumnCount(); i++){
            TableColumn tc = tcm.getColumn(i);
            tc.setMinWidth(30);
            tc.setMaxWidth(30);
        }
        pack();
        
        // For a modal dialog, show blocks, so the constructor returns only after OK hides the
        // dialog or the window is closed. Closing disposes it and leaves selected false and the
        // colour at -1.
        showDialog();
    }
    
    
    /** shows the dialog */
    public void showDialog() {
        if(frm != null)
            frm.toCenterScreen(this);
        show();      
    }
    
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {//GEN-BEGIN:initComponents
        table = new JTable();
        jPanel1 = new JPanel();
        jButton1 = new JButton();

        getContentPane().setLayout(new GridBagLayout());

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        // The table sits in grid row 1 and the button panel in row 2, both in column 0.
        getContentPane().add(table, gridBagConstraints1);

        jPanel1.setLayout(new GridBagLayout());

        jButton1.setText(resources.getString("butOK"));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        gridBagConstraints2.insets = new Insets(4, 10, 4, 10);
        jPanel1.add(jButton1, gridBagConstraints2);

        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 2;
        gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
        getContentPane().add(jPanel1, gridBagConstraints3);

        pack();
    }//GEN-END:initComponents

    
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
            int c = table.getSelectedColumn();
            int r = table.getSelectedRow();
            // With no selected cell the index is -1, so an error message is shown and the dialog
            // stays open for another try.
            if(c == -1 || r == -1) {
                //chybové informace
                Object[] options = {resources.getString("OK")};
                JOptionPane pane = new JOptionPane(resources.getString("selectColorError"), JOptionPane.ERROR_MESSAGE, JOptionPane.YES_NO_OPTION, null, options);
                JDialog dlg= pane.createDialog(this, resources.getString("error"));
                dlg.setModal(true);
                dlg.show();
            }else {
                // The model's value at the selected cell is cast to Integer and becomes the chosen
                // colour.
                selectedColor = ((Integer)tableModel.getValueAt(r, c)).intValue();
                selected = true;
                // The dialog is hidden, not disposed, so the caller can still read getColor and
                // selected.
                hide();
            }
    }//GEN-LAST:event_jButton1ActionPerformed
    
    // return the color
    public int getColor(){
        return selectedColor;
    }
    
    
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        JFrame f = new JFrame();
        // The frame is null here, so no centring is done; the modal dialog blocks until it is
        // dismissed and is then disposed with its owner.
        ColorDialog d = new ColorDialog(f, true, null);
        d.dispose();
        f.dispose();
    }
    
}
