package com.torvabex.gxgastro.gui.reservation;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JTextField;

/**
 * Time picker for a single field: opens its own modal dialog and writes the chosen "HH:MM" into
 * the field.
 */
public class TimeSetterSimple extends TimeSetter {

    public TimeSetterSimple(MainFrame frm, SqlService sql, ResourceBundle res, JTextField field) {
        super(frm, sql, res, field, null, new JDialog(frm, true));
        d.getContentPane().add(this);
        d.setTitle(res.getString("time"));
        d.setSize(800, 200);
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        frm.toCenterScreen(d);
        d.show();
    }
}
