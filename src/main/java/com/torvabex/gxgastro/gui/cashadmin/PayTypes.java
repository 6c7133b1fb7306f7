/*
 * Admin panel that lists payment types and lets the user add or delete them. Renames and flag
 * toggles go through PayTypeModel, which writes each edit and reloads. The add and delete buttons
 * call SqlService directly and then refreshTable, which rereads all pay types and puts back the
 * previous selection when it is still in range.
 */
package com.torvabex.gxgastro.gui.cashadmin;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.adminempl.SimpButPan;
import com.torvabex.gxgastro.gui.adminempl.Stores;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.CheckBoxCellEditor;
import com.torvabex.gxgastro.gui.overriden.CheckBoxRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

public class PayTypes extends Stores 
{
    /**
     * Button panel whose jButton2 adds a type and jButton3 deletes the selected one.
     */
    SimpButPan butPan = new SimpButPan();
    protected   ListSelectionModel rowSM;
    public PayTypes(Container parent, MainFrame f, SqlService s, 
        ResourceBundle r)
    {
    	super(parent, f, s, r,0) ;
        initButtons();
        initTables();
	}	
	public void initButtons()
	{        
        // The buttons go in grid row 2, span two columns and take the spare horizontal space.
        GridBagConstraints c = new GridBagConstraints();
        c.gridx=0;
        c.gridy=2;
        c.gridwidth=2;
        c.weightx=1;
        c.fill = GridBagConstraints.HORIZONTAL;
        jLabel1.setText(resources.getString("payTypes"));
        butPan.jButton2.setText(resources.getString("add"));
        butPan.jButton3.setText(resources.getString("butDelete"));
        butPan.jButton2.addActionListener(new ActionListener () 
        { 
            public void actionPerformed (ActionEvent e)  {insertNewType();}
        }); 
        butPan.jButton3.addActionListener(new ActionListener () 
        { 
            public void actionPerformed (ActionEvent e)  { deleteType(); }
        }); 	    
        jPanel1.add(butPan,c);
	}	
	public TableModel getTableModel()
    {
        // These positions match the POS values in PayTypeModel: 0 for the no-count column (model
        // column 2) and 1 for the inactive column (model column 3).
        final int place = 0;
        final int valid = 1;
		// One JCheckBox is shared by both checkbox editors.
		JCheckBox editorBox =  new JCheckBox();

        // Both checkbox columns render from row index 2, the flags cell, and differ only in the
        // position they read.
        ColHeader[] ch = {
        	new ColHeader(resources.getString("number"),
        		null,
        		50,
        		new NumberRenderer(),
        		null,
       		    false,
       		    null,
       		    1),

            new ColHeader(resources.getString("name"),
        		null,
        		600,
        		new CenteredStringRenderer(),
        		null,
       		    true,
       		    null,
       		    3),

       		new ColHeader(resources.getString("noCount"),
        		null,
        		120,
            	new CheckBoxRenderer(2, place, sql),
       		    new CheckBoxCellEditor(editorBox, jTable1),
        		true,
        		null,
        		4),
       		new ColHeader(resources.getString("inActive"),
        		null,
        		120,
            	new CheckBoxRenderer(2, valid, sql),
       		    new CheckBoxCellEditor(editorBox, jTable1),
        		true,
        		null,
        		4),

        };

        // The initial load uses the same getAllPayTypes result that refreshTable and PayTypeModel
        // use, so all three show the same rows.
        ResultSet rset = sql.getAllPayTypes();
        sst = new PayTypeModel(rset, ch, sql.utf, sql);
        return sst;           
    }
		
    public void refreshTable()
    {
    	// The index is kept because the full data-changed event clears the selection. It is
    	// reapplied only if it is still below the row count.
    	int sel = selected;
    	sst.readDataFromResultSet(sql.getAllPayTypes());
    	sst.fireTableDataChanged();
    	if (sel > -1 && sel < sst.getRowCount())
    		jTable1.addRowSelectionInterval(sel, sel);
    }
    /**
    inserts new pay-Type
    */
    protected void insertNewType()
    {
    	
    	// The new type is created entirely by SqlService. The table is then reloaded and scrolled
    	// to its last row.
    	sql.insertNewPayType();
        refreshTable();
        frm.scrollToLast(jTable1);

    }
    /**
    deletes the selected pay-Type
    */
    protected void deleteType()
    {
    	// With no selection, `selected` is -1 and nothing is deleted.
    	if (selected < 0) return;
    	data = sst.getRecord(selected);
    	// The pay type id and its text id are read from record positions 0 and 1, and both are
    	// passed to deletePayType.
    	int id = ((Number)data.get(0)).intValue();
    	int textID  = ((Number)data.get(1)).intValue();
       sql.deletePayType(id, textID);
        refreshTable();
    }
}
