/*
 * Turns the shared supplier screen into customer administration. The super constructor builds the
 * searchable list and a fourteen-field form over customer record columns. initGroups then adds a
 * group combo and a group editor button under the form, and a code button under the action
 * buttons. The group is held as an id in record column 38: transferSelectData shows it in the
 * combo, and formToData writes it back before the record is saved. The code button opens
 * CustCodeEnter for the selected customer, and the typed code comes back through updateCode.
 */
package com.torvabex.gxgastro.gui.admingasts;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.admsuppiler.AdminOfSuppliers;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Administration of customers (tblcustomer) on the supplier screen: list, search, form with the
 * customer group (CustomerGroups, CustomerGroupComboBox) and the hidden customer code
 * (CustCodeEnter); also the customer picker of MainFrame.selectCustomer.
 */
public class AdminOfGasts extends AdminOfSuppliers {

    /**
     * Stays null while the super constructor runs, which is how transferSelectData tells that the
     * group controls are not built yet; the explicit null initialiser runs after the super
     * constructor and before initGroups assigns it.
     */
    public CustomerGroupComboBox cbm = null;

    public AdminOfGasts(Object parent, MainFrame f, SqlService s, ResourceBundle r) {
        // Record column cols[i] feeds form field i; the 1-based header columns are one higher,
        // e.g. name is index 14 here and 15 in getHeaders.
        super(parent, f, s, r, new int[] {14, 15, 16, 5, 3, 6, 7, 8, 17, 19, 21, 22, 34, 37},
                new String[] {"name", "surname", "title", "company", "userName", "address", "city", "zip",
                        "phone", "email", "ico", "vatId", "discountPer", "desc2"});
        // Must run after super(...), since it adds rows below the form built there.
        initGroups();
        // The first row was selected during super construction while cbm was null, so it is loaded
        // again to set the group.
        if (data != null) {
            transferSelectData(selected);
        }
    }

    public ColHeader[] getHeaders() {
        // The last argument is the 1-based record column; custTurn at 36 reads record index 35
        // through a number renderer.
        return new ColHeader[] {
            new ColHeader(resources.getString("name"), null, 80, new CenteredStringRenderer(), null, false, null, 15),
            new ColHeader(resources.getString("surname"), null, 100, new CenteredStringRenderer(), null, false, null, 16),
            new ColHeader(resources.getString("company"), null, 130, new CenteredStringRenderer(), null, false, null, 6),
            new ColHeader(resources.getString("city"), null, 90, new CenteredStringRenderer(), null, false, null, 8),
            new ColHeader(resources.getString("phone"), null, 90, new CenteredStringRenderer(), null, false, null, 18),
            new ColHeader(resources.getString("custTurn"), null, 70, new NumberRenderer(), null, false, null, 36)};
    }

    public ResultSet getRecords(String filter) {
        return sql.getFilteredCustomersList(filter);
    }

    public int insertRecord() {
        return sql.insertNewCustomer();
    }

    public int updateRecord(Vector v) {
        return sql.updateCustomer(v);
    }

    public int deleteRecord(int id) {
        return sql.deleteCustomer(id);
    }

    /** adds the group combo, the group editor and the code button under the form */
    private void initGroups() {
        // The form takes rows 0 to cols.length - 1, so the group row goes at 14 and the editor
        // button at 15.
        int y = cols.length;
        JLabel l = new JLabel(resources.getString("group"));
        l.setFont(property.getTitle2Font());
        GridBagConstraints gC = new GridBagConstraints();
        gC.gridy = y;
        gC.anchor = GridBagConstraints.EAST;
        gC.insets = new Insets(1, 4, 1, 4);
        jPanel2.add(l, gC);
        jComboBox1 = new JComboBox();
        jComboBox1.setFont(property.getInputFont());
        jComboBox1.setToolTipText(bubb.getString("guestGroup"));
        cbm = new CustomerGroupComboBox(sql);
        jComboBox1.setModel(cbm);
        // The model is given its combo box as well as being set on it.
        cbm.setCB(jComboBox1);
        // Picking another group marks the record as edited, like typing in a field.
        jComboBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) { dataChanged = true; }
        });
        gC = new GridBagConstraints();
        gC.gridx = 1;
        gC.gridy = y;
        gC.fill = GridBagConstraints.HORIZONTAL;
        gC.insets = new Insets(1, 0, 1, 4);
        jPanel2.add(jComboBox1, gC);
        jButton4 = newButton("custGroups", "custGroupGrid", null, new ActionListener() {
            public void actionPerformed(ActionEvent evt) { editGroups(); }
        });
        // Reuses the combo's constraints (column 1, horizontal fill) one row lower.
        gC.gridy = y + 1;
        jPanel2.add(jButton4, gC);
        jButton5 = newButton("code", "nowEnterCode", "barcode.png", new ActionListener() {
            public void actionPerformed(ActionEvent evt) { enterCode(); }
        });
        gC = new GridBagConstraints();
        // Row 1 of the button panel, below the add, save and delete buttons.
        gC.gridy = 1;
        gC.gridwidth = 3;
        gC.fill = GridBagConstraints.BOTH;
        jPanel1.add(jButton5, gC);
    }

    public void transferSelectData(int row) {
        super.transferSelectData(row);
        if (cbm != null) {
            // Changing the combo may mark the record as edited through its listener, so the flag
            // is cleared afterwards.
            cbm.setSelectedId(data.get(38));
            dataChanged = false;
        }
    }

    public void formToData() {
        super.formToData();
        // No chosen group is stored as 0; e.g. a customer with an empty combo saves group id 0.
        Object g = cbm.getSelectedId();
        data.set(38, g == null ? new Integer(0) : g);
    }

    /** opens the group editor, then reloads the groups */
    public void editGroups() {
        // The editor gets the picker's frame when there is one, otherwise the main frame.
        new CustomerGroups(par != null ? par : frm, frm, sql, resources);
        // Reread after the editor call returns, so new, renamed or removed groups show; then the
        // record's group is selected again.
        cbm.readDataFromResultSet(sql.exeQuery(sql.getAllCustomerGroupStr()));
        if (data != null) {
            cbm.setSelectedId(data.get(38));
        }
        // Repaints the combo with the reloaded model.
        jComboBox1.updateUI();
    }

    public void enterCode() {
        // selected is -1 when no row is chosen, so there is no customer to attach a code to.
        if (selected == -1) {
            frm.showInfoDialog(this, resources.getString("noSelectRow"));
            return;
        }
        new CustCodeEnter(this);
    }

    /** stores the code typed in CustCodeEnter for the selected customer */
    public void updateCode(String code) {
        // The code goes straight into the database by customer id, apart from the form's save.
        sql.exeUpdate(sql.updateCustCode(data.get(0), code));
        // The reload clears the edit flag and refills the form from the database, so unsaved form
        // edits of this customer are dropped.
        refreshTo(data.get(0));
    }

    JComboBox jComboBox1;
    JButton jButton4;
    JButton jButton5;
}
