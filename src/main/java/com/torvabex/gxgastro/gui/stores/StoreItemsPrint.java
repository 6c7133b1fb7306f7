/*
 * Non-modal print dialog for the store items of si. fp sets the period, jComboBox1 the store
 * through RoomsComboBoxModel, and two check boxes the nonZero and selection flags. One button is
 * made for each REPORTS key, and its index goes to report(n). report(n) reads the current choices
 * and builds the matching report object, each report class receiving only the inputs it takes. The
 * panel only collects choices; the report objects do the printing, exporting or importing.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.stores.moves.SellReport;
import com.torvabex.gxgastro.gui.stores.moves.SellReport2;
import com.torvabex.gxgastro.gui.stores.moves.SellReport2Time;
import com.torvabex.gxgastro.gui.stores.moves.SellReportPdf;
import com.torvabex.gxgastro.gui.stores.moves.SellReportTime;
import com.torvabex.gxgastro.print.BlindStoreReport;
import com.torvabex.gxgastro.print.BlindStoreReport2;
import com.torvabex.gxgastro.print.CumulatedItemsBalance;
import com.torvabex.gxgastro.print.CumulatedItemsBalance2;
import com.torvabex.gxgastro.print.CumulatedItemsBalance3;
import com.torvabex.gxgastro.print.Export;
import com.torvabex.gxgastro.print.ExportCards;
import com.torvabex.gxgastro.print.GuestMoneyReport;
import com.torvabex.gxgastro.print.ImportCards;
import com.torvabex.gxgastro.print.ItemsBalance;
import com.torvabex.gxgastro.print.LabelReport;
import com.torvabex.gxgastro.print.ProposalOrder;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Print centre of the stock cards: a period, a store (or all stores) and the options nonZero
 * (hide zero rows) and selection (only the rows selected in the item grid); each button starts
 * one of the store reports, exports or the import of cards.
 */
public class StoreItemsPrint extends JPanel {
    /** Button text keys, in the order of report(int) */
    public static final String[] REPORTS = {"blindReport", "blindReport2", "stockBalancies",
        "cumulatedBalancies", "cumulatedBalancies2", "cumulatedBalancies3", "printLabel",
        "guestMoneyReport", "proposalOrder", "sellReport", "sellReport2", "sellReportTime",
        "sellReport2Time", "sellReportPdf", "export", "exportCards", "importCards"};
    protected AppProperties property = new AppProperties();
    protected StoreItems si;
    protected MainFrame frm;
    protected SqlService sql;
    protected ResourceBundle res;
    protected JDialog d;
    public FromToPanel fp;
    /**
     * Built with the current user's id and the localised "all" text; getSelectedId supplies the
     * store id passed to the reports.
     */
    public RoomsComboBoxModel roomsCBM;
    public JComboBox jComboBox1;
    /** nonZero */
    public JCheckBox jCheckBox1;
    /** selection */
    public JCheckBox jCheckBox2;

    /**
     * Needs si.frm, si.sql, si.resources and si.par; pack sizes the dialog to the button grid once
     * the grid is built.
     */
    public StoreItemsPrint(StoreItems si) {
        this.si = si;
        this.frm = si.frm;
        this.sql = si.sql;
        this.res = si.resources;
        initComponents();
        d = new JDialog(si.par, false);
        d.getContentPane().add(this);
        d.setTitle(res.getString("print"));
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        d.pack();
        frm.toCenterScreen(d);
        d.show();
    }

    private void initComponents() {
        setLayout(new GridBagLayout());
        setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        fp = new FromToPanel(sql, frm);
        fp.allMonth();
        fp.showTime(); // the time-of-day sales reports read it
        add(fp, new GridBagConstraints(0, 0, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 4, 0), 0, 0));
        JLabel jLabel1 = new JLabel(res.getString("store"));
        jLabel1.setFont(property.getTitle2Font());
        add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(2, 4, 2, 4), 0, 0));
        roomsCBM = new RoomsComboBoxModel(sql, sql.userId, res.getString("all"));
        jComboBox1 = new JComboBox(roomsCBM);
        jComboBox1.setFont(property.getInputFont());
        // The model is given its combo box after the box has been created around it.
        roomsCBM.setCB(jComboBox1);
        // Starts on the last entry of the model.
        jComboBox1.setSelectedIndex(roomsCBM.getSize() - 1);
        add(jComboBox1, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(2, 4, 2, 4), 0, 0));
        // nonZero starts selected; selection starts cleared.
        jCheckBox1 = new JCheckBox(res.getString("removeZeros"), true);
        jCheckBox2 = new JCheckBox(res.getString("selection"));
        jCheckBox1.setFont(property.getTitle2Font());
        jCheckBox2.setFont(property.getTitle2Font());
        add(jCheckBox1, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(2, 4, 2, 4), 0, 0));
        add(jCheckBox2, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(2, 4, 2, 4), 0, 0));
        // Button i carries REPORTS[i] and calls report(i), so the array order and the switch cases
        // must stay aligned; a key without a case gives a button that builds nothing.
        for (int i = 0; i < REPORTS.length; i++) {
            final int n = i;
            JButton b = new JButton(res.getString(REPORTS[i]));
            b.setFont(property.getButtonFont());
            b.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/printer.png")));
            b.setHorizontalAlignment(JButton.LEFT);
            b.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The wait cursor covers only the synchronous part of report(n), the report's
                    // constructor; finally restores the default cursor even when that constructor
                    // throws.
                    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                    try {
                        report(n);
                    } finally {
                        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                    }
                }
            });
            // Three buttons per row, starting at grid row 3: the 17 buttons fill rows 3 to 8, and
            // index 16 lands in column 1 of row 8.
            add(b, new GridBagConstraints(i % 3, 3 + i / 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.HORIZONTAL, new Insets(1, 2, 1, 2), 0, 0));
        }
    }

    /** Starts the report of REPORTS[n] with the chosen period, store and options; returns it */
    public Object report(int n) {
        // All choices are read at click time, so a period or store changed between clicks applies
        // to the next report.
        JFrame par = si.par;
        Object storeId = roomsCBM.getSelectedId();
        boolean nonZero = jCheckBox1.isSelected();
        boolean selection = jCheckBox2.isSelected();
        switch (n) {
            // Not every report takes every choice: the two blind reports and the labels use only
            // the selection flag, case 3 uses none of them, and the card export and import take
            // only the period and the store.
            case 0: return new BlindStoreReport(par, si, selection);
            case 1: return new BlindStoreReport2(par, si, selection);
            case 2:
                // Only the stock balance report refuses a null store id; every other case passes
                // the value on unchanged.
                if (storeId == null) {
                    frm.showInfoDialog(this, res.getString("noStoreSelected"));
                    return null;
                }
                // Also passes the combo's selected item, which this report receives alongside the
                // id.
                return new ItemsBalance(par, sql, res, frm, storeId, jComboBox1.getSelectedItem());
            case 3: return new CumulatedItemsBalance(par, sql, res, frm);
            case 4: return new CumulatedItemsBalance2(par, si, fp, frm, storeId, nonZero, selection);
            case 5: return new CumulatedItemsBalance3(par, si, fp, frm, storeId, nonZero, selection);
            case 6: return new LabelReport(par, si, selection);
            case 7: return new GuestMoneyReport(par, si, selection, fp);
            case 8: return new ProposalOrder(par, si, fp, frm, storeId, nonZero, selection);
            case 9: return new SellReport(sql, res, si, fp, storeId, nonZero, selection);
            case 10: return new SellReport2(sql, res, si, fp, storeId, nonZero, selection);
            case 11: return new SellReportTime(sql, res, si, fp, storeId, nonZero, selection);
            case 12: return new SellReport2Time(sql, res, si, fp, storeId, nonZero, selection);
            case 13: return new SellReportPdf(sql, res, si, fp, storeId, nonZero, selection);
            case 14: return new Export(par, si, fp, frm, storeId, nonZero, selection);
            case 15: return new ExportCards(par, si, fp, frm, storeId);
            case 16: return new ImportCards(par, si, fp, frm, storeId);
        }
        // An index outside 0 to 16 builds nothing and returns null.
        return null;
    }
}
