/*
 * A touch-screen letter keyboard: buttons in a staggered grid edit a target text field at its
 * caret. The keys cannot take focus, so the field keeps its caret and selection while keys are
 * pressed. Letter keys insert lowercase text, the backspace key removes a character or the
 * selection, and the delete key clears the whole field.
 */
package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * On-screen letter keyboard for touch screens: its keys type into the target text field
 * (customer search of MainFrame.selectCustomer, note of OrderItemTxt).
 */
public class KeyBoardAlpha extends JPanel {

    /**
     * Each string is one keyboard row, and each character is one key.
     */
    static final String[] ROWS = {"1234567890", "QWERTZUIOP", "ASDFGHJKL", "YXCVBNM"};

    protected AppProperties property = new AppProperties();
    protected ResourceBundle res;
    protected MainFrame frm;
    /**
     * The field that all keys edit.
     */
    public JTextField target;

    public KeyBoardAlpha(ResourceBundle res, JTextField target, MainFrame frm) {
        this.res = res;
        this.target = target;
        this.frm = frm;
        initComponents();
    }

    /** types the text of a key at the caret of the target */
    public void type(String s) {
        // The start of any selection is where the text goes in; replaceSelection overwrites a
        // selection or inserts at the caret. With the start at 3 and "ab" typed, the caret ends at
        // 5.
        int p = target.getSelectionStart();
        target.replaceSelection(s);
        target.setCaretPosition(p + s.length());
    }

    /** removes the character before the caret, or the selection */
    public void backSpace() {
        int e = target.getSelectionEnd();
        int b = target.getSelectionStart();
        // With no selection, the range grows one character back. At position 0 it stays empty, so
        // nothing is removed.
        if (b == e && b > 0) {
            b--;
        }
        if (b < e) {
            target.select(b, e);
            target.replaceSelection("");
        }
    }

    private JButton key(String text, int x, int y, int w, ActionListener l) {
        JButton b = new JButton(text);
        b.setFont(property.getButtonFont());
        b.setMargin(new Insets(2, 2, 2, 2));
        // Keeps focus on the target, so its caret and selection survive each click.
        b.setFocusable(false);
        b.addActionListener(l);
        GridBagConstraints gC = new GridBagConstraints();
        gC.gridx = x;
        gC.gridy = y;
        gC.gridwidth = w;
        gC.fill = GridBagConstraints.BOTH;
        gC.weightx = 1.0;
        gC.weighty = 1.0;
        add(b, gC);
        return b;
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        setLayout(new GridBagLayout());
        ActionListener typing = new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The key label is upper case, but lowercase text is typed.
                type(((JButton) evt.getSource()).getText().toLowerCase());
            }
        };
        for (int y = 0; y < ROWS.length; y++) {
            for (int x = 0; x < ROWS[y].length(); x++) {
                // Each key spans two columns, and row y is shifted by y columns: "A" starts at
                // column 2 and "Y" at column 3, half a key further than the row above.
                key(ROWS[y].substring(x, x + 1), 2 * x + y, y, 2, typing);
            }
        }
        // Starts at column 17, just after "M", which covers columns 15-16, and spans three
        // columns.
        key("<-", 2 * 7 + 3, 3, 3, new ActionListener() {
            public void actionPerformed(ActionEvent evt) { backSpace(); }
        });
        // The space bar covers columns 3-16 of a fifth row, and the delete key follows at 17.
        key(res.getString("space"), 3, 4, 14, new ActionListener() {
            public void actionPerformed(ActionEvent evt) { type(" "); }
        });
        key(res.getString("delete"), 17, 4, 3, new ActionListener() {
            public void actionPerformed(ActionEvent evt) { target.setText(""); }
        });
    }//GEN-END:initComponents
}
