/*
 * Panel listing the item types of one table, with buttons to add a blank type and to delete the
 * selected one. The constructor copies the shared services, builds the inherited components, adds
 * the button panel and wires its buttons, then loads the table model. Adding and deleting both
 * write through SqlService and then reload the whole model with refreshTable, which restores the
 * earlier selection if that row still exists.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.adminempl.SimpButPan;
import com.torvabex.gxgastro.gui.adminempl.Stores;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

public class ItemTypes extends Stores {
    SimpButPan butPan=new SimpButPan();
protected ListSelectionModel rowSM;
String table=null;

	public ItemTypes(Container parent,MainFrame mainFrame,SqlService sqlService,ResourceBundle bundle,String table) {
           frm=mainFrame;
           sql=sqlService;
	   resources = bundle;
           this.parent=parent;
           this.table=table;
	   initComponents2();
           // Preselect the first row so a selection exists from the start; this is skipped on an
           // empty table, where index 0 would be out of range.
           if(sst.getRowCount()>0)jTable1.addRowSelectionInterval(0, 0);
// The button panel goes to grid row 2, spans two columns and stretches only horizontally (weightx
// 1, weighty 0).
GridBagConstraints gC = new GridBagConstraints
    (0,2,2,1,1.0,0.0,
     GridBagConstraints.CENTER,
     GridBagConstraints.HORIZONTAL, new Insets(
		  0,0,0,0), 0, 0);
jLabel1.setText(resources.getString("itemTypes"));
butPan.jButton2.setText(resources.getString("add"));
butPan.jButton3.setText(resources.getString("butDelete"));
 this.jScrollPane1.setToolTipText(frm.bub.getString("typeFace"));
 this.jTable1.setToolTipText(frm.bub.getString("typeFace"));
 this.jLabel1.setToolTipText(frm.bub.getString("typeFace"));
 this.butPan.jButton2.setToolTipText(frm.bub.getString("typeFaceAdd"));
 this.butPan.jButton3.setToolTipText(frm.bub.getString("typeFaceDel"));
butPan.jButton2.addActionListener(new ActionListener(){
			    public void actionPerformed(ActionEvent e){
				insertNewType();
			}});
butPan.jButton3.addActionListener(new ActionListener(){
			    public void actionPerformed(ActionEvent e){
				deleteType();
			}});
jPanel1.add(butPan,gC);
initTables();
}
	
  public TableModel getTableModel(){
                ColHeader[] ch = {
			new ColHeader(resources.getString("number"),
				      null, 50,
				      new NumberRenderer(),
				      null, false,null, 1),
			new ColHeader(resources.getString("name"),
				      null, 600,
				      new CenteredStringRenderer(),
				      null, true,null, 3),
                };

	        ResultSet allItemTypes=this.sql.getAllItemTypes(table,"");
	        sst = new ItemTypeTableModel(allItemTypes,
				   ch,
				   SqlService.utf,this.sql,table);
	    
            
             return sst;
             }     
        protected void insertNewType() {
        Vector newType = new Vector();
        // A blank type: two zero numbers and an empty name, which the user then edits in the
        // table; afterwards the view scrolls to its last row.
        newType.add(new Integer(0));
        newType.add(new Integer(0));
        newType.add(new String(""));
        sql.insertNewItemType(newType,table);
        refreshTable();
        frm.scrollToLast(jTable1);
    } 
      public void refreshTable() {

        // Copy the selection first, because fireTableDataChanged makes the JTable clear its
        // selection, which can reset the selected field. It is reapplied only if still in range:
        // with 5 rows and row 4 selected, a delete leaves 4 rows and nothing is reselected.
        int sel = selected;
        sst.readDataFromResultSet(sql.getAllItemTypes( table,""));
        sst.fireTableDataChanged();
        if (sel > -1 && sel < sst.getRowCount()) {
            jTable1.addRowSelectionInterval(sel, sel);
        }
    }
   protected void deleteType() {
        
        System.out.println("so this is test of button delete ...");
        System.out.println("... selected item is ..."+selected);
         // Nothing happens without a selection; the row is deleted by the first value of its
         // record, and only after the user confirms.
         if (selected<0){return;}
               
         if (new YesOrNo(par, frm,resources,"butDelete","realyDelete","question.png").action) {
            // delete 
           data = sst.getRecord(selected);

           System.out.println("Vector for deleting is ..."+data);              
           sql.deleteItemType(table,data.get(0));
           refreshTable();
        } 


	}
	

}
