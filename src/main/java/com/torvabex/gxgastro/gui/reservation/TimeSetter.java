package com.torvabex.gxgastro.gui.reservation;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Touch time picker: hour and minute buttons for a "from" field and, when given, a "to" field.
 * Each press writes "HH:MM" straight into the field; OK closes the dialog.
 */
public class TimeSetter extends JPanel {

    protected AppProperties property = new AppProperties();
    protected MainFrame frm;
    protected SqlService sql;
    protected ResourceBundle resources;
    protected JTextField from;
    protected JTextField to;
    protected JDialog d;

    public TimeSetter(MainFrame frm, SqlService sql, ResourceBundle res, JTextField from, JTextField to, JDialog d) {
        this.frm = frm;
        this.sql = sql;
        this.resources = res;
        this.from = from;
        this.to = to;
        this.d = d;
        initComponents();
    }

    /**
     * Sets the hour (h) and/or the minute (m) of the field's "HH:MM" text; -1 keeps that part. A
     * field that holds no readable time counts as 00:00.
     */
    public void setTime(JTextField f, int h, int m) {
        String[] s = f.getText().trim().split(":");
        int oh = 0, om = 0;
        try {
            oh = Integer.parseInt(s[0].trim());
            om = Integer.parseInt(s[1].trim());
        } catch (Exception e) {
        }
        if (h >= 0) oh = h;
        if (m >= 0) om = m;
        f.setText((oh < 10 ? "0" : "") + oh + ":" + (om < 10 ? "0" : "") + om);
    }

    /** Button row of hours 0-23 (two lines) and minutes by five for one field, under a title. */
    protected JPanel picker(final JTextField f, String title) {
        JPanel p = new JPanel(new GridBagLayout());
        p.setBorder(BorderFactory.createTitledBorder(title));
        for (int i = 0; i < 36; i++) {
            final int h = i < 24 ? i : -1;
            final int m = i < 24 ? -1 : (i - 24) * 5;
            JButton b = new JButton(i < 24 ? "" + h : ":" + (m < 10 ? "0" : "") + m);
            b.setFont(property.getButtonFont());
            b.setMargin(new Insets(2, 2, 2, 2));
            b.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    setTime(f, h, m);
                }
            });
            p.add(b, new GridBagConstraints(i % 12, i / 12, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        }
        return p;
    }

    private void initComponents() {
        setLayout(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0);
        add(picker(from, resources.getString(to != null ? "from" : "time")), gc);
        if (to != null) add(picker(to, resources.getString("to")), gc);
        JButton ok = new JButton(resources.getString("butOK"));
        ok.setFont(property.getButtonFont());
        ok.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/agt_action_success.png")));
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                if (d != null) d.dispose();
            }
        });
        gc.weighty = 0;
        add(ok, gc);
    }
}
