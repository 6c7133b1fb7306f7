/*
 * Shows, in a non-modal dialog, a table of users with a checkbox column that denies them the menu
 * named by the first element of the menu vector. The constructor fills the inherited frm, sql and
 * resources before initComponents2 and initDialog run, because the dialog reads them.
 * getTableModel builds the MenuDenyModel held in sst, and refreshTable later reloads it with the
 * same query.
 */
package com.torvabex.gxgastro.gui.menu;

import com.torvabex.gxgastro.dao.MenuDenyModel;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.adminempl.Stores;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.CheckBoxCellEditor;
import com.torvabex.gxgastro.gui.overriden.CheckBoxRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.table.TableModel;

/*
 * Dialog listing the users, where each user can be denied access to a menu.
 */
public class UsersDenyMenu  extends Stores {
    
     public JFrame par = null;
     
   protected JDialog d = null;
     protected Vector menu = null; 
    public UsersDenyMenu(JFrame p,MainFrame f,SqlService a,ResourceBundle res,Vector m) {
    	frm =f;
    	sql = a;
    	resources = res;
         par = p;
    	menu = m;
        initComponents2();
        initDialog();
    }
    
    public void initDialog() {
    	 // Owned by par and not modal, so the parent window stays usable; it is centred before
    	 // show so it opens in place.
    	 d = new JDialog(par,false);
         d.getContentPane().add(this);
         d.setTitle(resources.getString("denyUsers"));
         jLabel1.setText(resources.getString("users"));
         d.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
         d.setSize(520,230);
         frm.toCenterScreen(d);
         d.show();
         
    }
    
    public TableModel getTableModel(){
    	sst = null;
  	  JCheckBox u = new JCheckBox();
  	  u.setOpaque(true);
  	  u.setHorizontalAlignment(SwingConstants.CENTER);

  		// Two columns: the user name at width 350 with centred text, and the deny checkbox at
  		// width 40, edited through the checkbox u bound to jTable1.
  		ColHeader ch[] = {

  				new ColHeader(resources.getString("name"), null, 350,new CenteredStringRenderer(), null, false, null, 2),
  					new ColHeader(resources.getString("deny"), null, 40, new CheckBoxRenderer(), new CheckBoxCellEditor(u,jTable1), true, null, 3),


  					};

  		
  	
  	  	 // The first menu element both picks the rows to load and is handed to the model.
  	  	 sst = new MenuDenyModel(sql,sql.getMenuDenyStr(menu.get(0)),ch, sql.utf,menu.get(0));
  	   
  	    return sst;
  	    
   	  
       }
  public void refreshTable() {
  	// Needs sst from getTableModel. The selected row is kept because a full data-change event
  	// makes the JTable clear its selection, and the row is restored only if it still exists after
  	// reloading.
  	int sel = selected;
  	
  	
  	  	sst.readDataFromResultSet(sql.getMenuDenyStr(menu.get(0)));
      	
  	  	sst.fireTableDataChanged();	
  	  	if (sel>-1&&sel<sst.getRowCount()) {
  	  		
  	  		jTable1.addRowSelectionInterval(sel,sel);
  	  	}
  }  
   
}
