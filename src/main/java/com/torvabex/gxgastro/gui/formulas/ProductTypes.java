/*
 * Editable table of receipt types with add and delete buttons, built on the Stores panel. The
 * constructor sets tooltips and texts, places the button panel under the table and then calls
 * initTables. The model shows a number, a name and a check box column. Adding or deleting goes
 * through SqlService, then reloads the rows from getAllReceiptTypes and restores the previous
 * selection when it still fits.
 */
package com.torvabex.gxgastro.gui.formulas;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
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
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

/**
 * Manages product types.
 *
 */

public class ProductTypes extends Stores {

    SimpButPan butPan = new SimpButPan();

    protected ListSelectionModel rowSM;

    /**
     * Creates a new instance of ProductTypes
     */
    public ProductTypes(Container par, MainFrame frm, SqlService sql, ResourceBundle res) {
       super(par, frm, sql, res, 0);

       jScrollPane1.setToolTipText(frm.bub.getString("productFace"));
       jTable1.setToolTipText(frm.bub.getString("productFace"));

       jLabel1.setToolTipText(frm.bub.getString("productFace"));
       butPan.jButton2.setToolTipText(frm.bub.getString("addProductType"));
       butPan.jButton3.setToolTipText(frm.bub.getString("delProductType"));


       // The button panel goes in row 2, spans two columns and stretches only horizontally.
       GridBagConstraints gC = new GridBagConstraints(
         0, 2, //xgrid, ygrid
         2, 1, //width, height
         1.0, 0.0, //weightx, y
         GridBagConstraints.CENTER, //anchor
         GridBagConstraints.HORIZONTAL,
         new Insets(0, 0, 0, 0),
         0, 0 // padx, y
       );

       jLabel1.setText(resources.getString("receiptTypes"));
       butPan.jButton2.setText(resources.getString("add"));
       butPan.jButton3.setText(resources.getString("butDelete"));

       butPan.jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                insertNewType();
            }//actionPerformed
        });//addActionListener
        
        butPan.jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                deleteType();
            }//actionPerformed
        });//addActionListener
       
       jPanel1.add(butPan, gC);      

       initTables();
    }

    public TableModel getTableModel() {
       JCheckBox u = new JCheckBox();
       u.setOpaque(true);
       u.setHorizontalAlignment(JCheckBox.CENTER);
       
       // The number column is read-only; the name and check box columns are editable, and the
       // check box editor is tied to jTable1.
       ColHeader[] ch = {         
         new ColHeader(
           resources.getString("number"),
           null, //tool tip
           50, //width
           new NumberRenderer(), //renderer
           null, //editor
           false, //editable
           null, //format
           1), // data type
         new ColHeader(
           resources.getString("name"), //name
           null, //tool tip
           500, //width
           new CenteredStringRenderer(), //renderer
           null, //editor
           true, //editable
           null, //format
           3), // data type        
         new ColHeader(
           resources.getString("bourani"), //name
           null, //tool tip
           60, //width
           new CheckBoxRenderer(), //renderer
           new CheckBoxCellEditor(u, jTable1), //editor
           true, //editable
           null, //format
           4) // data type                 
       };
       
      ResultSet rs = sql.getAllReceiptTypes();
      // The model receives sql as well as the result set and the column headers.
      sst = new ReceiptTypeModel(rs, ch, sql.utf, sql);
      return sst;
    }
    
    
    protected void insertNewType() {
    
     // After the insert the rows are reloaded and the table scrolls to its last row, so a type the
     // query lists last comes into view.
     sql.insertNewReceiptType();
     refreshTable();
     frm.scrollToLast(jTable1);
        
    }

    public void refreshTable() {
       // The index is kept before the reload, which clears the selection. For example, 4 is
       // restored when 6 rows come back but dropped when only 3 do.
       int sel = selected;
       sst.readDataFromResultSet(sql.getAllReceiptTypes());
       sst.fireTableDataChanged();
       if (sel > -1 && sel < sst.getRowCount()) {
         jTable1.addRowSelectionInterval(sel, sel);
       }
    }

    protected void deleteType() {
      // Nothing happens without a selected row or if the user declines the confirmation.
      if (selected < 0) return;
      if (!new YesOrNo(par, frm, resources, "butDelete", "realyDelete", "question.png").action) return;

      // Overwrites the inherited data field with the selected record.
      data = sst.getRecord(selected);

      // Read through Number so any numeric column type works; index 0 is the type's id and index 1
      // its text id, and both are passed to the delete.
      int id = ((Number) data.get(0)).intValue();
      int textID = ((Number) data.get(1)).intValue();

      sql.deleteReceiptType(id, textID);
      refreshTable();
    }
}
