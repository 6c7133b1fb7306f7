/*
 * Admin table list that reuses the Stores screen to show every restaurant table with a hide
 * checkbox. getTableModel builds the column headers and loads sql.getAllTablesStr() into a
 * TableVisibilityModel kept in sst. refreshTable later reloads that same model and restores the
 * row selection.
 */
package com.torvabex.gxgastro.gui.adminrooms;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.adminempl.Stores;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.CheckBoxCellEditor;
import com.torvabex.gxgastro.gui.overriden.CheckBoxRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.reservation.TableVisibilityModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.table.TableModel;

public class TablesVisibility extends Stores {

    public TablesVisibility(Container parent, MainFrame f,SqlService s,ResourceBundle r) {
        super(parent, f, s, r, 0);
        jLabel1.setText(r.getString("tables"));
    }
    
    @Override
    public  TableModel getTableModel(){
        
         boolean test=false;
         sst=null;
        
        JCheckBox u =  new JCheckBox();
        u.setOpaque(true);
        u.setHorizontalAlignment(JCheckBox.CENTER);
         
        // The first three columns show centred text and only the last, hide, is set as editable
        // with a checkbox editor bound to jTable1.
        ColHeader [] ch={new ColHeader(resources.getString("number"),null,150,new CenteredStringRenderer(),null,false,null,8),
                         new ColHeader(resources.getString("floor"),null,100,new CenteredStringRenderer(),null,false,null,9),
                         new ColHeader(resources.getString("table"),null,100,new CenteredStringRenderer(),null,false,null,12),
                         new ColHeader(resources.getString("hide"),null,50,new CheckBoxRenderer(),new CheckBoxCellEditor(u,jTable1),true,null,14)};
        
        if(test) System.out.println("....."+sql.getAllTablesStr());
        
        sst= new TableVisibilityModel(sql.getAllTablesStr(),ch,SqlService.utf,sql);
 
        return sst;
    }
    
    @Override
    public void refreshTable(){
        // The selected row is saved before reloading because fireTableDataChanged makes the JTable
        // clear its selection. It is restored only if that row still exists; for example, row 5 is
        // not selected again when only 4 rows come back.
        int sel=selected;
        sst.readDataFromResultSet(sql.getAllTablesStr());
        sst.fireTableDataChanged();
        if(sel>-1 && sel<sst.getRowCount())
            jTable1.addRowSelectionInterval(sel, sel);

    }
    
    




}
