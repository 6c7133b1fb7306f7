package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.gui.MainFrame;

import java.awt.BorderLayout;

import javax.swing.JDialog;

/**
 * Dialog holding the quantity Calculator of NewOrder, OrderItems and ItemSelector. Enter hides the
 * dialog; the caller reads c.count after show() returns.
 */
public class CalcDialog extends JDialog {

    /** The calculator; its Enter hides this dialog. */
    public Calculator c;

    public CalcDialog(MainFrame frm, boolean modal) {
        super(frm, modal);
        c = new Calculator(this);
        getContentPane().add(c, BorderLayout.CENTER);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setSize(340, 330);
    }
}
