/*
 * Lists, in a non-modal dialog, the products that selectProductsByMaterial returns for a material
 * row, using the table and model inherited from Stores. The constructor wires the click handler,
 * reloads the rows and then opens the dialog. Clicking a product passes its index 8 value to the
 * StoreItemsFormula form so that form can filter by it.
 */
package com.torvabex.gxgastro.gui.formulas;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.adminempl.Stores;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.table.TableModel;

/**
 * Takes the material face and creates a list of all products
 * whose receiptures contain this material.
 *
 */
public class MaterialUsing extends Stores{
   
    protected JDialog d = null;
    protected JFrame jf;
     /** this form where to send result*/
    protected StoreItemsFormula sif;
    
  /**
   * The data field is set only after super returns, so the material row is visible just to code
   * that runs afterwards, such as refreshTable.
   */
  public MaterialUsing(Container par, MainFrame frm, SqlService sql, ResourceBundle res, JFrame jf, Vector data, StoreItemsFormula sif){
      super(par, frm, sql, res, 0);
      this.jf = jf;
      this.data = data;
      this.sif = sif;
      tableAction();
      refreshTable();
      
      initDialog();
  }  

  public void initDialog(){
      
        d = new JDialog(jf, false);
        d.getContentPane().add(this);
        // The title ends with index 12 of the material row.
        d.setTitle(resources.getString("materialUse") + "   " + data.get(12).toString());
        d.setSize(300,300);
        frm.toCenterScreen(d);
        jLabel1.setText(resources.getString("receptures"));
        d.show();
  }

    public TableModel getTableModel(){
        sst = null;
       // A local vector holding only 0 hides the data field here, so this first load is not based
       // on the material row; refreshTable reloads using the row itself.
       Vector data = new Vector();
       data.add(new Integer(0)); 
        ColHeader[] ch = { 
           new ColHeader( resources.getString("nameItems"), null, 100, new CenteredStringRenderer(), null,
           false, null, 0x18)
        };
        
        ResultSet set = sql.selectProductsByMaterial(data);
        sst = new SortedResultSetTableModel(set, ch, sql.utf);
        sst.headers = ch;
        return sst;
    }
    
      
        
        /**
         * Refreshes the List
         */
   public void refreshTable(){
       // The index is captured before the reload clears the selection, and it is restored only if
       // it still lies inside the new row count.
       int sel = selected;
       sst.readDataFromResultSet(sql.selectProductsByMaterial(data));
       sst.fireTableDataChanged();
       if(sel > -1 && sel < sst.getRowCount())
         jTable1.addRowSelectionInterval(sel, sel);
   }
    
    public void tableAction(){
    
     jTable1.addMouseListener(new MouseListener(){
       public void mouseClicked(MouseEvent e){
           // getSelectedRow returns -1 when nothing is selected, so such clicks are ignored.
           int ix = jTable1.getSelectedRow();
           if(ix >= 0){
             Vector product = sst.getRecord(ix);
             // Index 8 of the clicked product record is handed to the formula form.
             sif.getFilteredResultSet(product.get(8));
        }
       }
       
       // Only clicks are handled; the other MouseListener methods are empty.
       public void mousePressed(MouseEvent e){
       
       }
       
       public void mouseReleased(MouseEvent e){
      
       }
       
       public void mouseEntered(MouseEvent e){
       
       }
       
       public void mouseExited(MouseEvent e){
           
       }
     });
    }
}
