/*
 * Lets the user pick an employee from a sortable table and copy the choice into a text field and,
 * optionally, one slot of a vector. It builds on Stores, from which it takes the table, the model
 * field sst and the selected row index. The constructor labels the panel, adds a two-button
 * SimpButPan under the table and calls initTables last. Select writes the chosen row into the
 * targets and hides the parent container; Cancel only hides it. refreshTable reloads the rows and
 * keeps the current selection where it can.
 */
package com.torvabex.gxgastro.gui.adminempl;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

/** Small panel for selecting an employee
 */

public class EmploySelectorSmall extends Stores
{

    
    SimpButPan butPan = new SimpButPan();
    
    
    protected ListSelectionModel rowSM;

    /** Creates new selection panel that writes the chosen employee
     * into the given field and data vector
     */
    public EmploySelectorSmall(final Container parent,
                                final MainFrame frame,
                                SqlService sqlr,
                                ResourceBundle res,
                                final JTextField field,
                                final Vector data,
                                final int index)
    {
        super(parent, frame, sqlr, res, 0);
        // Overwrites the heading with the employee administration title after the superclass has
        // built jLabel1.
        jLabel1.setText(resources.getString("funAdminEmployee"));

        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;
        // Row 2 spanning both columns puts the buttons below the content of jPanel1, stretched
        // across its width.
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        
        butPan.jButton2.setText(resources.getString("select"));
        butPan.jButton3.setText(resources.getString("butCancel"));
        
        butPan.jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
               // A selected value of -1 means no row is chosen; the vector is then left unchanged,
               // and it is skipped entirely when the caller passed null.
               if(data != null && selected != -1)
                  data.set(index, sst.getRecord(selected).get(0));
               // The field takes column 2 of the record as text; with no selection the field keeps
               // its old text.
               if(selected != -1)
                  field.setText(sst.getRecord(selected).get(2).toString());
               // Both buttons only hide the parent, so the same container and this panel can be
               // shown again without being rebuilt.
               parent.setVisible(false);
            }
        });
        
        butPan.jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
               parent.setVisible(false);
            }
        });

        jPanel1.add(butPan, gridBagConstraints);
        
       // Initializing tables
        initTables();
    }

    /** This method is important for every jTree and jTable interaction!
     * It mus initialize your table model. 
     * This is abstract method
     */
    public TableModel getTableModel()
    {
            sst = null;
    	    // Six visible columns; the first three use the centered renderer and only the user
    	    // name column has a tooltip.
    	    ColHeader[] ch = {
            new ColHeader(resources.getString("title"),null,10,new CenteredStringRenderer(),null, false,null,7 ),
            new ColHeader(resources.getString("name"),null,50,new CenteredStringRenderer(),null, false,null,5 ),
            new ColHeader(resources.getString("surname"),null,80,new CenteredStringRenderer(),null, false,null,6 ),
            new ColHeader(resources.getString("userName"),resources.getString("userNameToolTip"),95,null,null, false,null,3 ),
            new ColHeader(resources.getString("phone"),null,70,null,null, false,null,9 ),
            new ColHeader(resources.getString("email"),null,90,null,null, false,null,10 )
        };
        // The rows come from sql.getAllEmployeeOrdered2(), and refreshTable reads the same query
        // again later.
        sst =
        new SortedResultSetTableModel(sql.getAllEmployeeOrdered2(),
                                ch,
                                sql.utf);
        return sst;
    }

     /** This method must refresh table model after any insert UPDATE or DELETE through jdbc result set 
     * regardless if sorted or not
     */
    public void refreshTable()
    {
         // The index is saved first because fireTableDataChanged makes the JTable drop its
         // selection.
         int sel = selected;
         sst.readDataFromResultSet(sql.getAllEmployeeOrdered2());
         sst.fireTableDataChanged();
         // The selection is restored only while the index still fits; with sel = 5 and 4 rows left
         // after the reload, nothing is selected.
         if(sel > -1 && sel < sst.getRowCount())
            jTable1.addRowSelectionInterval(sel,sel);
    }

   
    
}
