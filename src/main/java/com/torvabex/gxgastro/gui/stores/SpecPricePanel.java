/*
 * Sets one special price on every record listed in si.sst from a small dialog owned by si.par. The
 * constructor builds the form and shows the dialog. The do-it button reads the price with getPrice
 * and asks for confirmation with the record count. changeSpecPrice then runs setSpecPrice in a
 * worker thread behind a modal progress dialog and reloads the list with si.getFilteredResultSet.
 * Frame, resources and SqlService all come from si, so the panel uses si's connection and stores
 * its progress dialog in si.pd.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

/**
 * Dialog panel that sets the special price (SPEC_PRICE) of every record currently listed in
 * si.sst; the twin of WorkRoomPanel.
 */
public class SpecPricePanel extends JPanel {
    public MainFrame frm = null;
    public ResourceBundle res = null;
    protected AppProperties property = new AppProperties();
    protected SqlService sql = null;
    protected JDialog d = null;
    protected StoreItems si = null;
    public JTextField jTextField1;
    protected JButton jButton1, jButton5;

    /**
     * Needs si.frm, si.sql and si.par to be set; the form is built before the dialog, so its
     * components exist when the dialog is shown.
     */
    public SpecPricePanel(StoreItems si) {
        this.si = si;
        this.frm = si.frm;
        res = frm.res;
        this.sql = si.sql;
        initComponents();
        // Non-modal, so the item list stays usable while the dialog is open; both the cancel
        // button and the window close dispose it.
        d = new JDialog(si.par, false);
        d.getContentPane().add(this);
        d.setTitle(res.getString("setSpecPrice"));
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        d.setSize(400, 150);
        frm.toCenterScreen(d);
        d.show();
    }

    private void initComponents() {
        setLayout(new GridBagLayout());
        setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        JLabel jLabel1 = new JLabel(res.getString("specialPrice"));
        jLabel1.setFont(property.getTitle2Font());
        add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(5, 10, 5, 5), 0, 0));
        jTextField1 = new JTextField(10);
        jTextField1.setFont(property.getInputFont());
        jTextField1.setHorizontalAlignment(JTextField.RIGHT);
        add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 10), 0, 0));
        jButton1 = new JButton(res.getString("doIt"));
        jButton1.setFont(property.getButtonFont());
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // A non-number leaves the dialog open with focus on the field, and nothing is
                // written.
                BigDecimal price = getPrice();
                if (price == null) return;
                // The number put into the question is the count of listed records, the same count
                // setSpecPrice walks: 120 listed rows give a question with 120.
                String str = res.getString("realyChangeSpecPrice").replaceFirst("###",
                        String.valueOf(si.sst.indexes.length));
                // Only a confirmed YesOrNo (action true) starts the update; declining keeps the
                // dialog open with the entered price.
                if (new YesOrNo(si.par, frm, res, res.getString("setSpecPrice"), str, "question.png", false).action) {
                    changeSpecPrice(price);
                }
            }
        });
        jButton5 = new JButton(res.getString("butCancel"));
        jButton5.setFont(property.getButtonFont());
        jButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                d.dispose();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(jButton1);
        buttons.add(jButton5);
        add(buttons, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    }

    /** Entered price, null when it is not a number */
    public BigDecimal getPrice() {
        try {
            // The field text goes through sql.fg.decimal before BigDecimal parses it; only
            // NumberFormatException is caught, so any other exception from that call reaches the
            // caller.
            return new BigDecimal(sql.fg.decimal(jTextField1.getText()));
        } catch (NumberFormatException e) {
            jTextField1.requestFocus();
            return null;
        }
    }

    /**
     * Writes the price into every listed record (a copy of it, through updateItemOfStore) in a
     * thread behind a modal progress dialog, then reloads the list.
     */
    public void changeSpecPrice(final BigDecimal price) {
        // Stored in si.pd so setSpecPrice can report into it; its maximum of 100 matches the
        // percentages that are sent.
        si.pd = new ProgressDialog(si.frm, res.getString("setSpecPrice"), 100, si.par);
        si.pd.d.setModal(true);
        // A one-slot array lets the worker thread hand its exception to the code queued on the
        // event thread, because a captured local could not be reassigned.
        final Exception[] error = new Exception[1];
        new Thread() {
            public void run() {
                try {
                    setSpecPrice(price);
                    si.pd.value(100);
                    // The reload sits inside the same try, so a failed reload is reported like a
                    // failed update.
                    si.getFilteredResultSet();
                } catch (Exception e) {
                    e.printStackTrace();
                    error[0] = e;
                }
                // stopped on the event thread, so after the modal show below
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        si.pd.stop();
                        if (error[0] != null) {
                            JOptionPane.showMessageDialog(d, error[0].toString(),
                                    res.getString("setSpecPrice"), JOptionPane.ERROR_MESSAGE);
                        }
                    }
                });
            }
        }.start();
        // The modal show blocks here until pd.stop runs from the queued Runnable; by then error[0]
        // holds the worker's result, because that Runnable was queued after error[0] was set.
        si.pd.d.show();
        // On failure the dialog stays open with its price, so the user can read the message and
        // try again.
        if (error[0] == null) d.dispose();
    }

    /** SPEC_PRICE (record column 16) of every listed item set to price */
    public void setSpecPrice(BigDecimal price) {
        for (int i = 0; i < si.sst.indexes.length; i++) {
            // Copying the record leaves si.sst's own row unchanged; updateItemOfStore gets the
            // copy with column 16 replaced.
            Vector data = new Vector(si.sst.getRecord(i));
            data.set(16, price);
            sql.updateItemOfStore(data, false);
            // Progress is reported at every 50th record as a percentage: 200 records send 0, 25,
            // 50 and 75 at i = 0, 50, 100 and 150; the final 100 comes from changeSpecPrice.
            if (i % 50 == 0 && si.pd != null) si.pd.value(i * 100 / si.sst.indexes.length);
        }
    }
}
