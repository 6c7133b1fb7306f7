/*
 * Dialog for keeping refund types in a one-column editable table. The constructor builds the
 * buttons and the table, inserts a blank refund type when the list is empty, then opens the
 * dialog. The add and delete buttons write to the database through SqlService and then reread the
 * table. The selection is kept when its index still exists.
 */
package com.torvabex.gxgastro.gui.invoice;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.adminempl.SimpButPan;
import com.torvabex.gxgastro.gui.adminempl.Stores;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

/**
 * Entry point for Payment types settings
 */
public class Refunds extends Stores {

    SimpButPan butPan = new SimpButPan();

    protected ListSelectionModel rowSM;

    public Refunds(Container parent, MainFrame f, SqlService s, ResourceBundle r) {
        super(parent, f, s, r, 0);
        initButtons();

        initTables();

        // The size check reads sst, so it comes after initTables; an empty list thus gets one
        // blank refund type before the dialog is shown.
        if (sst.tableData.size() == 0) {
            insertNewRefund();
        }
        initDialog(200, 300, "refund", "refund", true);
    }

    public void initButtons() {
        // Places the button panel in row 2 of jPanel1, spanning two columns and stretched across
        // the width.
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 2;
        c.gridwidth = 2;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;

        butPan.jButton2.setText(resources.getString("add"));
        butPan.jButton3.setText(resources.getString("butDelete"));

        butPan.jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                insertNewRefund();
            }
        });
        butPan.jButton3.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                deleteRefund();
            }
        });

        jPanel1.add(butPan, c);
    }

    @Override
    public TableModel getTableModel() {
        ColHeader[] ch = { new ColHeader(resources.getString("name"), null, 600, new CenteredStringRenderer(), null,
                true, null, 3) };

        String query = sql.getAllRefundsStr();
        // refreshTable and the model's own edits rerun the query through sst.query.
        sst = new RefundsTableModel(sql, query, ch, SqlService.utf);

        return sst;
    }

    @Override
    public void refreshTable() {
        // update table data from DB
        boolean test = false;
        if (test)
            System.out.println("Record will be now refreshed from query..." + sst.query);
        // selected is copied first because fireTableDataChanged clears the JTable selection; e.g.
        // with selected 4 and only 3 rows after reading, nothing is reselected.
        int sel = selected;

        sst.readDataFromResultSet(sst.query);
        sst.fireTableDataChanged();
        if (sel > -1 && sel < sst.getRowCount())
            jTable1.addRowSelectionInterval(sel, sel);
    }

    protected void insertNewRefund() {
        sql.insertNewEmptyRefundType();
        refreshTable();
        frm.scrollToLast(jTable1);
    }

    protected void deleteRefund() {
        boolean test = false;
        if (test)
            System.out.println("Refund will be now deleted ..." + selected);
        // Without a selected row there is nothing to delete, so the method returns before any
        // dialog.
        if (selected < 0)
            return;
        data = sst.getRecord(selected);
        if (test)
            System.out.println("Data are....");
        Object id = data.get(0);
        // The statement is built from field 0 of the selected record before asking, but it runs
        // only on a yes; yon.action is read straight after the constructor returns.
        String delete = sql.deleteRefundTypeStr(id);

        YesOrNo yon = new YesOrNo(par, frm, resources, "butDelete", "realyDelete", "question.png");
        if (yon.action == true) {
            sql.exeUpdate(delete);
            refreshTable();
        }
    }
}
