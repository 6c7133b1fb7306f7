package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Item list of the classic order window: it reads and writes the quantity field and the item text
 * of its NewOrder through no. Items are added, and discounts recalculated on every reload, by the
 * base OrderItems; NewOrderItems2 builds the quick-ordering variant on it.
 */
public class NewOrderItems extends OrderItems {

    public NewOrder no;

    public NewOrderItems(MainFrame f, SqlService s, ResourceBundle r, Vector ordData, NewOrder no) {
        frm = f; sql = s;
        resources = r;
        this.ordData = ordData;
        this.no = no;

        initc();
        ssti.activateTable(jTable1);
        initTables();

        setDeleteVisible();
    }

    /**
     * Does nothing without a selection. Nulls are replaced before slots are read, and the text
     * panel is shown only when the item text is not empty.
     */
    public void transferSelectData() {
        if (selected<0) return;
        data = ssti.getRecord(selected);
        sql.fg.replaceNulls(data);

        no.jTextField9.setText(data.get(5)+"");
        dataChanged = false;

        String txt = sql.getOrderItemTextTxt(data.get(0));
        no.jPanel11.setVisible(txt.length()>0);
        no.jTextArea1.setText(txt);

        cancelSet();
    }

    public void saveEditedData() {
        if (selected<0) return;
        // The selection is kept before the update so the same row is selected again after the
        // refresh.
        int sel = selected;
        data.set(5, new Double(sql.fg.decimal(no.jTextField9.getText())));
        sql.updateOrderItem(data);
        refreshTable(sel);
    }

    public void cancelSet() {
        // bit 2 of the item flags disables cancelling; with the restricted right, bit 1 does too
        jButton3.setEnabled(!sql.fg.getBit(data.get(8), 2));
        if (jButton3.isEnabled() && sql.userRigh2[4] && sql.fg.getBit(data.get(8), 1)) {
            jButton3.setEnabled(false);
        }
    }
}
