/*
 * Reuses the Stores panel and dialog to edit customer groups, with name and description columns
 * and add and delete buttons under the grid. getTableModel and refreshTable are replaced so that
 * the grid is filled from the customer-group query. Each add or delete runs one update through the
 * sql service and then reloads the grid. The constructor ends by opening a modal dialog, so it
 * returns only after that dialog is closed.
 */
package com.torvabex.gxgastro.gui.admingasts;

import com.torvabex.gxgastro.dao.CustomerGroupModel;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.adminempl.SimpButPan;
import com.torvabex.gxgastro.gui.adminempl.Stores;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.MyMultiRowEditor;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

public class CustomerGroups extends Stores{
    
    SimpButPan butPan=new SimpButPan();
    protected ListSelectionModel rowSM;
    public JFrame par=null;
    protected  JDialog d = null;
    /** Creates a new instance of CustomerGroups */
    public CustomerGroups(Container parent,MainFrame frame,SqlService sqlService,ResourceBundle bundle) {
      // Passes user 0, which the overridden model and refresh methods do not read.
      super(parent,frame,sqlService,bundle,0);  
      // Puts the button panel in row 2 across both columns; it fills horizontally and takes no
      // extra height.
      GridBagConstraints gridConstraints = new GridBagConstraints(0,2,2,1,1.0,0.0,
                GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0),0,0);
      jLabel1.setText(resources.getString("taxRates"));
      butPan.jButton2.setText(resources.getString("add"));
      butPan.jButton3.setText(resources.getString("butDelete"));
      butPan.jButton2.setToolTipText(frm.bub.getString("custGroupAdd"));
      butPan.jButton3.setToolTipText(frm.bub.getString("custGroupDel"));
      jScrollPane1.setToolTipText(frm.bub.getString("custGroupGrid"));
      jLabel1.setToolTipText(frm.bub.getString("custGroupGrid"));
      
      butPan.jButton2.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
           insertGroup(); 
        }
      });

      butPan.jButton3.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
           deleteGroup(); 
        }
      });
         
    jPanel1.add(butPan,gridConstraints);
    initTables();
    initDialog(); 
    }
    
   /**
    * Called from the Stores constructor before this class's own fields are initialized, so it uses
    * only inherited fields. The description column is edited through a multi-row editor.
    */
   public TableModel getTableModel()
  {
     ColHeader[] ch=new ColHeader[2];
     ch[0] = new ColHeader(resources.getString("name"),null,80,new CenteredStringRenderer(),null, true,null,3);
     ch[1] = new ColHeader(resources.getString("desc2"),null,300,new CenteredStringRenderer(),new MyMultiRowEditor(jTable1,resources.getString("multiRowEditorTitle")),true,null,4);
     sst=new CustomerGroupModel(sql,sql.getAllCustomerGroupStr(),ch,sql.utf);
     return sst;
  }
    
  public void refreshTable(){
      int sel=selected;
      sst.readDataFromResultSet(sql.getAllCustomerGroupStr());
      sst.fireTableDataChanged();
      if (sel>-1 && sel<sst.getRowCount())
        jTable1.addRowSelectionInterval(sel,sel);
  }
  
 
  /**
   * A new group starts as two zero integers and two empty strings, and it appears in the grid
   * after the reload so it can be edited there.
   */
  protected void insertGroup(){
       Vector row = new Vector();
       row.add(new Integer(0));
       row.add(new Integer(0));
       row.add("");
       row.add("");
       String update=sql.insertNewCustomerGroupStr(row);
       sql.exeUpdate(update);
       refreshTable();
  }
 
  /**
   * Does nothing when no row is selected; otherwise it deletes the record at that row and reloads
   * the table.
   */
  protected void deleteGroup(){
       if (jTable1.getSelectedRow()<0) return;
       Vector row=(Vector)sst.getRecord(jTable1.getSelectedRow());
       String update=sql.deleteCustomerGroupStr(row);
       sql.exeUpdate(update);
       refreshTable();
  }
  
  /**
   * Works like the inherited dialog but is modal and titled with custGroups, which also overwrites
   * the heading set in the constructor.
   */
  public void initDialog(){
      d = new JDialog(par,true);
      d.getContentPane().add(this);
      d.setTitle(resources.getString("custGroups"));
      jLabel1.setText(resources.getString("custGroups"));
      d.setDefaultCloseOperation(2);
      d.setSize(720,430);
      frm.toCenterScreen(d);
      d.show();
      
   }
  
  
}
