/*
 * Dialog for maintaining pack types, each with a number, a name and a capacity column. The
 * constructor stores the shared services, builds the inherited components, adds the add and delete
 * buttons, installs the table model and a selection listener, then opens the dialog. Name and
 * capacity cells are edited in place and saved by PackTableModel. Adding and deleting run SQL
 * strings from SqlService and then reload the whole table.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.adminempl.SimpButPan;
import com.torvabex.gxgastro.gui.adminempl.Stores;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class PackAdmin extends Stores {


 public JFrame   par = null;
    protected JDialog d = null;
     SimpButPan butPan=new SimpButPan();
     private Font font;
    /** Creates new form PackAdmin */
    public PackAdmin(JFrame parent,MainFrame mainFrame,SqlService sqlService,ResourceBundle bundle,Font font) {


        	  frm=mainFrame;
           sql=sqlService;
           this.font=font;
	   resources = bundle;
           par=parent;
	   initComponents2();
           initButtons();
           initTables();
        jTable1.setFont(font);
        // Opens as a 480 by 480 dialog titled by the packs resource.
        initDialog(480, 480, "packs", "packs", true);

    }
   public void initTables() {
	
	rowSM = initSM(jTable1);
	rowSM.addListSelectionListener
	    (new ListSelectionListener() {
		    public void valueChanged(ListSelectionEvent e) {
			//Ignore extra messages.
			if (e.getValueIsAdjusting()) return;

			ListSelectionModel lsm =
			    (ListSelectionModel)e.getSource();
			// An empty selection sets selected to -1, which makes deletePack do nothing.
			if (lsm.isSelectionEmpty()) {
			    selected = -1;
			} else {
         	
			    // Pending edits prompt the save question before the selection moves; the flag is
			    // cleared so the next move does not ask again.
			    if (dataChanged) {
				 frm.saveQuestionDialog(PackAdmin.this.getParent());
                          dataChanged=false;
                            }
                            // Single selection mode makes the minimum index the one selected row.
                            selected = lsm.getMinSelectionIndex();
                        }
                    }
		});
}
public ListSelectionModel initSM(final JTable table) {
	
	// Accept only one row.
	table.setRowSelectionAllowed(true);
	table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	return table.getSelectionModel();
    }
 public void initButtons(){


// The button panel goes to grid row 2, spans two columns and stretches only horizontally.
GridBagConstraints gC = new GridBagConstraints
    (0,2,2,1,1.0,0.0,
     GridBagConstraints.CENTER,
     GridBagConstraints.HORIZONTAL, new Insets(
     0,0,0,0), 0, 0);
jLabel1.setText(resources.getString("packs"));
butPan.jButton2.setText(resources.getString("add"));
butPan.jButton3.setText(resources.getString("butDelete"));
butPan.jButton2.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
        insertNewPack();
    }});
butPan.jButton3.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
        deletePack();
    }});
jPanel1.add(butPan,gC);
}
  public TableModel getTableModel(){
                JTextField tf=new JTextField();
                // One text field with the panel font backs both editors, so edited text matches
                // the rendered cells.
                tf.setFont(font);
                ColHeader[] ch = {
			new ColHeader(resources.getString("number"),
				      null, 50,
				      new CenteredStringRenderer(font),
				      null, false,null, 1),
					  new ColHeader(resources.getString("nameItems"),
				      null, 350,
				      new CenteredStringRenderer(font),
				      new DefaultCellEditor(tf), true,null, 2),
					     new ColHeader(resources.getString("capacity[l]"),
				      null, 100,
				      new CenteredStringRenderer(font),
				      new DefaultCellEditor(tf), true,null, 3),
            };
	        String query=sql.getAllPacksStr();
		ResultSet allPacks = sql.exeQuery(query);
	        // The model writes edits to the pack table named by sql.tblPack.
	        sst = new PackTableModel(allPacks,ch,sql.utf,sql,sql.tblPack);
		
	    
            
             return sst;
	    
        }
        
        protected void insertNewPack() {
        Vector newPack = new Vector();
        // A new pack has number 0, a one-space name and capacity 0.0; it is saved through the
        // string from insertNewPackStr, then the table reloads and scrolls to its last row.
        newPack.add(new Integer(0));
        newPack.add(new String(" "));
        newPack.add(new BigDecimal("0.0"));
        String insert = sql.insertNewPackStr(newPack);
        sql.exeUpdate(insert);

        refreshTable();
        frm.scrollToLast(jTable1);
    }
  

        
      public void refreshTable() {
        // Copied first, because fireTableDataChanged clears the table selection and the listener
        // then sets selected to -1; the row is reselected only if the index still exists.
        int sel = selected;
        String query=sql.getAllPacksStr();
        sst.readDataFromResultSet(sql.exeQuery(query));
        sst.fireTableDataChanged();
        if (sel > -1 && sel < sst.getRowCount()) {
            jTable1.addRowSelectionInterval(sel, sel);
        }
    }
       protected void deletePack() {
  

           System.out.println("so this is test of button delete ...");
        System.out.println("... selected item is ..."+selected);
         // Needs a selected row and a confirmed dialog; the record's first value picks the pack to
         // delete.
         if (selected<0){return;}
               
         if (new YesOrNo(par, frm,resources,"butDelete","realyDelete","question.png").action) {
            // delete 
           data = sst.getRecord(selected);
 
           System.out.println("Vector for deleting is ..."+data);
           String delete=sql.deletePackStr(data.get(0));
           sql.exeUpdate(delete);
           refreshTable();
        } 
    } 

}
