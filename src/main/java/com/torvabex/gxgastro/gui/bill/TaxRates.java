/*
 * Editable table of tax rates with add and delete buttons, built on the Stores panel. The
 * constructor sets the label and button texts, wires the add button to insertNewType and the
 * delete button to deleteType, places the button panel below the table and then calls initTables.
 * Both actions write through SqlService, after which refreshTable reloads every rate and restores
 * the selected row if it still exists.
 */
package com.torvabex.gxgastro.gui.bill;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.adminempl.SimpButPan;
import com.torvabex.gxgastro.gui.adminempl.Stores;
import com.torvabex.gxgastro.gui.overriden.CalendarEditor;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.MyRowEditor;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

public class TaxRates extends Stores{
SimpButPan butPan = new SimpButPan();
protected ListSelectionModel rowSM;
        public TaxRates(Container parent, MainFrame f,
			SqlService s, ResourceBundle r) {
		
                super(parent, f, s, r,0);
		// The button panel sits at column 0, row 2, spans two columns and stretches only
		// horizontally.
		GridBagConstraints gC = new GridBagConstraints(0,2,2,1,1,0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0);
                jLabel1.setText(resources.getString("taxRates"));
                butPan.jButton2.setText(resources.getString("add"));
                butPan.jButton3.setText(resources.getString("butDelete"));
                butPan.jButton2.setToolTipText(frm.bub.getString("vatAdd"));
                butPan.jButton3.setToolTipText(frm.bub.getString("vatDel"));
                jScrollPane1.setToolTipText(frm.bub.getString("vatFace"));
                jTable1.setToolTipText(frm.bub.getString("vatFace"));
                jLabel1.setToolTipText(frm.bub.getString("vatFace"));
                butPan.jButton2.addActionListener(
                        new ActionListener(){
                                public void actionPerformed(ActionEvent e){
                                        insertNewType();
                                }
                        }
                );
                butPan.jButton3.addActionListener(
                        new ActionListener(){
                                public void actionPerformed(ActionEvent e){
                                        deleteType();

                                }
                        }
                );
                jPanel1.add(butPan,gC);
                initTables();
	}
        /**
         * Five columns: the rate number is read-only, while value and coefficient use MyRowEditor
         * and the from and to dates use CalendarEditor, all editable; the model is filled from
         * getAllTaxRates.
         */
        public TableModel getTableModel() {
            ColHeader[] ch = {
			new ColHeader(resources.getString("number"),    null, 80,    new NumberRenderer(), null, false, null,1),
                        new ColHeader(resources.getString("value"),     null, 100,   new NumberRenderer(), new MyRowEditor(jTable1), true,  null, 2),
                        new ColHeader(resources.getString("coef"),      null, 100,   new NumberRenderer(), new MyRowEditor(jTable1), true,  null, 5),
                        new ColHeader(resources.getString("from"),      bubb.getString("vatFrom"), 200,   new CenteredStringRenderer(), new CalendarEditor(jTable1,sql,resources), true,  null, 3),
                        new ColHeader(resources.getString("to"),        bubb.getString("vatTo"),   200,   new CenteredStringRenderer(), new CalendarEditor(jTable1,sql,resources), true,  null, 4),
		};

		sst   = new TaxTableModel(sql.getAllTaxRates(), ch, sql.utf,sql);
            return sst;
            }
            /**
             * Saves the selected index before reloading, because a full data change makes the
             * JTable clear its selection; it is restored only if it is still a valid row, so with
             * row 5 selected and four rows left, nothing is selected.
             */
            public void refreshTable() {
                    int sel = selected;
                    sst.readDataFromResultSet(sql.getAllTaxRates());
                    sst.fireTableDataChanged();
                    if (sel > -1 && sel < sst.getRowCount() ) jTable1.addRowSelectionInterval(sel,sel);
            }
        protected void insertNewType(){
                // A new rate starts with a fixed, wide validity range, which the user then edits
                // in the from and to columns.
                sql.insertNewTaxRate("1900-01-01", "2050-12-31");
                refreshTable();
		// Brings the table's last row into view after the reload.
		frm.scrollToLast(jTable1);
        }
        protected void deleteType(){
                // With no row selected there is nothing to delete, and the user must confirm
                // before anything is removed.
                if (selected < 0 ) return;
                 if (!new YesOrNo(par, frm, resources, "butDelete", "realyDelete","question.png").action) return;
                 data = sst.getRecord(selected);
                 // Cell 0 of the selected record holds the rate number, which is used as the
                 // delete key.
                 int id = ((Number)data.get(0)).intValue();
                 ((Number)data.get(1)).intValue();
                 sql.deleteTaxRate(id);
                 refreshTable();
        }
}
