/*
 * Shows the recorded logins in a table built on Stores. Instead of the superclass's argument
 * constructor, the constructor assigns frm, sql, resources and par itself and then calls
 * initComponents2 and initDialog from Stores, so these fields are set before that setup runs.
 * getTableModel defines seven columns over sql.getAllLogins() and wraps them in a LoginTableModel,
 * which turns the first column into a date string. refreshTable reruns the same query and
 * reselects the previous row when it still exists.
 */
package com.torvabex.gxgastro.gui.adminempl;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.table.TableModel;

public class LoginList extends Stores {
  
    public LoginList(JFrame parent, MainFrame frm, SqlService rs, ResourceBundle res) 
    {   this.frm = frm;
        sql = rs;
        resources = res;
        par = parent;
        initComponents2();
        initDialog();
    }
    
    /** This method is important for every jTree and jTable interaction!
     * It mus initialize your table model. 
     * This is abstract method
     */
    public TableModel getTableModel()
    {    
         sst = null;
    	 ColHeader[] ch = {
           
           new ColHeader(resources.getString("time"),null, 180, new CenteredStringRenderer(), null, false, null, 1),

           new ColHeader(resources.getString("LoginDialogLabel"), null, 200, new CenteredStringRenderer(), null, false, null, 2),
           
           new ColHeader(resources.getString("name"),null, 200, new CenteredStringRenderer(), null, false, null, 3),
           
           new ColHeader(resources.getString("password"), null, 0, new CenteredStringRenderer(), null, false, null, 4),
              
           new ColHeader(resources.getString("system"), null, 150, new CenteredStringRenderer(), null, false, null, 5),
           
           new ColHeader(resources.getString("desc2"), null, 50, new CenteredStringRenderer(), null, false, null, 6),
           
           new ColHeader(resources.getString("status"), null, 30, new CenteredStringRenderer(), null, false, null, 7)
                 
        };
        
        // LoginTableModel is used instead of the plain sorted model so that the time column is
        // shown as a formatted date.
        sst = new LoginTableModel(sql,
                                               sql.getAllLogins(),
                                               ch,
                                               sql.utf);
        return sst;
    }

    /** This method must refresh table model after any insert UPDATE or DELETE through jdbc result set 
     * regardless if sorted or not
     */
    public void refreshTable()
    {
         // Kept before the reload because fireTableDataChanged clears the JTable selection.
         int sel = selected;
          
         
         sst.readDataFromResultSet(sql.getAllLogins());
         sst.fireTableDataChanged();
         // Skipped when no row was selected (-1) or the list has become shorter than the old
         // index.
         if(sel > -1 && sel < sst.getRowCount())
            jTable1.addRowSelectionInterval(sel,sel);
    }

    
}
