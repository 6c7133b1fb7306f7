/*
 * Runs the stocking (inventory count) window: this panel sits in a non-modal dialog with a split
 * pane and a row of three buttons. The left side stacks the stocking panel and the archive panel,
 * and the right side holds the face panel. The face panel's `data` field holds the selected
 * stocking row, and every action reads it. The constructor copies shared context from
 * `StoreItems`, builds the components, binds the created panels to typed fields and only then
 * shows the dialog. `viewSwitch` decides which left panel is visible, and the print action uses
 * that visibility to choose between the live and the archived report.
 */
package com.torvabex.gxgastro.gui.stores.stocking;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.gui.stores.moves.ItemMoveFunctions;
import com.torvabex.gxgastro.gui.stores.moves.StoreMoves;
import com.torvabex.gxgastro.print.StockingArchiveList;
import com.torvabex.gxgastro.print.StockingList;
import com.torvabex.gxgastro.print.StockingList2;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class StockingMain extends javax.swing.JPanel {

    /**
     * Owner frame, resource bundle, SQL service and parent window; `fillLocalParam` copies all
     * four from the `StoreItems` passed to the constructor.
     */
    public MainFrame frm = null;
    public ResourceBundle res = null;
    protected AppProperties property = new AppProperties();
    protected SqlService sql = null;
    /**
     * Dialog created in `initDialog` and hidden again by `close`.
     */
    public JDialog d = null;
    protected JFrame parent = null;
    protected SortedResultSetTableModel sstr = null;
    /**
     * Face panel; its `data` row supplies the flag bits (index 2), the report-name parts (indexes
     * 3 and 5) and a timestamp (index 6).
     */
    public StockingFacePan sfp = null;
    public StockingPan sp;
    // pro zobrazeni archivovanych uzaverek
    public StockingArchivePan sap = null;
    public long MAXINT = 2000000000;
    public StoreItems si = null;
    /**
     * Passed unchanged to the `StockingList`, `StockingList2` and report constructors.
     */
    public boolean isWeights;

    /**
     * Creates new form StockingMain
     */
    public StockingMain(StoreItems si, boolean isWeights) {
        this.si = si;
        this.isWeights = isWeights;
        // `fillLocalParam` must run before `initDialog`, which reads `parent`, `res` and `frm`.
        fillLocalParam();
        initComponents();
        // These casts hold because `initComponents` fills `jPanel4`, `jPanel5` and `jPanel6` from
        // `getFacePanel`, `getStockingPanel` and `getArchivePanel`. If one of those getters
        // returned another panel type, construction would fail with a `ClassCastException`.
        sfp = (StockingFacePan) jPanel4;
        sp = (StockingPan) jPanel5;
        sap = (StockingArchivePan) jPanel6;
        initDialog();
    }

    public void fillLocalParam() {
        frm = si.frm;
        res = si.resources;
        sql = si.sql;
        parent = si.par;
    }

    public void initDialog() {
        boolean test = false;

        // The `false` makes the dialog non-modal, so `show()` returns at once and the constructor
        // finishes while the window stays open.
        d = new JDialog(parent, false);

        d.getContentPane().add(this);
        d.setTitle(res.getString("stocking"));
        // `DISPOSE_ON_CLOSE` only applies to the window's own close control; the cancel button
        // goes through `close`, which just hides the window.
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        frm.maxSize(d);

        d.show();

    }

    /**
     * Generate voucher for selected stocking. If the stocking was already
     * issued, its voucher is shown instead.
     */
    public void generateVouchers() {

        if (sfp.data == null) {
            return;
        }

        boolean test = false;

        // Bit 1 of column 2 of the selected stocking marks a voucher that has already been issued.
        // In that case the existing voucher is opened and nothing is generated again.
        boolean stcIssued = sql.fg.getBit(sfp.data.get(2), 1);
        if (stcIssued) {
            showVoucher();
            return;
        }


        // Generation needs two separate confirmations; answering "no" to either returns before any
        // query runs.
        YesOrNo yn = new YesOrNo(parent, frm, res, "no", "yes", "stocking",
                "realyCloseStocking", "question.png");
        if (!yn.action) {
            return;
        }

        yn = new YesOrNo(parent, frm, res, "no", "yes", "stocking",
                "realyCloseStocking2", "question.png");
        if (!yn.action) {
            return;
        }

        // This dialog stays up while the rows are read and the income is generated, and it is
        // hidden only after `genStockingIncome3` returns.
        Dialogs dlg = new Dialogs(4, frm.res);

        if (test) {
            System.out.println("Generation of voucher is started...");
        }

        if (sfp.data == null) {
            System.out.println("There is no stocking selected...");
        }


        // Builds the query for the voucher rows of the selected stocking in the local store. The
        // result set is then turned into a `Vector` of row `Vector`s for `ItemMoveFunctions`.
        String query = sql.getStockingVoucherRows2(
                sfp.data, sql.local);


        if (test) {
            System.out.println("Sql is ...." + query);
        }


        Vector rows = sql.resultSetToVectorVectors(sql.exeQuery(query), true);
        if (test) {
            System.out.println("Here will be listed items ....");
            sql.fg.listVector(rows);
            if (rows.size()>0)
            {
                   System.out.println("Vecotr is " + sql.fg.vecToString2((Vector)rows.get(0)));
            }
            System.out.println("... " + sql.convTimestamp(sfp.data.get(6)) + " / " + sfp.data);
        }

        ItemMoveFunctions imf = new ItemMoveFunctions(sql);

        // Receives this window, the voucher rows, the stocking row, the frame and the resources,
        // and carries out the voucher generation.
        imf.genStockingIncome3(this, rows, sfp.data, frm, res);

        dlg.hide();

        // Reloads the face panel's list so it shows the stocking's state after generation.
        sfp.getFilteredResultSet();

    }

    /**
     * Show voucher if already was generated.
     */
    public void showVoucher() {
        boolean test = false;
        if (sfp.data == null) frm.showInfoDialog(this, res.getString("noStockingSelected"));
        // Looks up the voucher id linked to the selected stocking.
        String query = sql.getVoucherIdToStockingQuery(sfp.data);

        if (test) {
            System.out.println("Query.." + query);
        }

        Vector id = sql.resultSetToVector(sql.exeQuery(query));
        // A null vector means no voucher was found; the user is told so and no window opens.
        if (id == null) {
            frm.showInfoDialog(this, res.getString("noVoucher"));
            return;
        }
        JFrame vouchFrm;
        StoreMoves sm;
        vouchFrm = new JFrame();

        // Opens the voucher's moves view on a fresh `JFrame`, using the first value of the lookup
        // result as the voucher id.
        sm = new StoreMoves(vouchFrm, frm, sql, res, id.get(0));
        sm.initDialog();

    }

        /**
         * The buttons call `stockingList2`, not this method. The report name joins the localized
         * title with columns 5 and 3 of the selected stocking.
         */
        public void stockingList() {

        if (sfp.data == null) {
            return;
        }

        String repName = res.getString("stockingList")
                + "   " + sfp.data.get(5)
                + "  " + sfp.data.get(3);

        boolean test = false;

        // A visible stocking panel means the live view is active, so the report is built from a
        // fresh query. Otherwise the archive panel's current table model is printed.
        if (this.jPanel5.isVisible()) {
                String query = sql.getAllStockingsForStorckingList(sfp.data, sql.local);
                if (test) {
                    System.out.println("Stocking list is sure started ..."
                            + "   " + sql.moveIncomeViewStr());
                    System.out.println("" + sql.moveOutcomeViewStr());
                    System.out.println("" + sql.moveOutcomeTrViewStr());
                    System.out.println("" + query);
                    String query2 = sql.getAllStockingsForStockingTable(sfp.data, "", sql.local, 20, false);
                    System.out.println("" + query2);


                    System.out.println(" stocking is " + sfp.data);
                }


                new StockingList(parent, this.sql, res, frm, query, repName, this.isWeights);
            } 
            else {
            if (sfp.data == null) return;
                new StockingArchiveList(parent, this.sql, res, frm, sap.sst, repName);
        }

    }



    /**
     * Same split between live and archived reports as `stockingList`, but the live query uses
     * `StockingList2`.
     */
    public void stockingList2() {


        boolean test = false;

        if (sfp.data == null) {
            return;
        }

        String repName = res.getString("stockingList")
                + "   " + sfp.data.get(5)
                + "  " + sfp.data.get(3);

        if (this.jPanel5.isVisible()) {
            // Appending the stocking panel's current filter makes the printed list match the rows
            // the user has filtered on screen.
            String query = sql.getAllStockingsForStorckingList3(sfp.data, sql.local) + sp.getFilter();

            if (test) {
                System.out.println("Stocking list is sure started ..."
                        + "   " + sql.moveIncomeViewStr());
                System.out.println("" + sql.moveOutcomeViewStr());
                System.out.println("" + sql.moveOutcomeTrViewStr());
                System.out.println("" + query);
                String query2 = sql.getAllStockingsForStockingTable(sfp.data, "", sql.local, 20, false);
                System.out.println("" + query2);


                System.out.println(" stocking is " + sfp.data);
            }


            new StockingList2(parent, this.sql, res, frm, query, repName, this.isWeights);
        } else {

            if (sfp.data==null) return;
            new StockingArchiveList(parent, this.sql, res, frm, sap.sst, repName);
        }


    }
    /**
     * Switch between active and archived stockings
     * @param archive
     */
    public void viewSwitch(boolean archive) {
        jPanel5.setVisible( !archive);
        jPanel6.setVisible(archive);
    }

    /**
     * These three factories are called from `initComponents`. They pass this window so that each
     * panel can call back into it.
     */
    public JPanel getFacePanel() {
        return new StockingFacePan(si, this);
    }

    public JPanel getStockingPanel() {
        return new StockingPan(si, this);
    }

    public JPanel getArchivePanel() {
        return new StockingArchivePan(si, this);
    }
    public void close() {
        // The stocking panel may hold its own auxiliary dialog in `fp`; it is hidden first so it
        // does not outlive the main window.
        if (sp.fp != null) {
            sp.fp.d.setVisible(false);
        }
        d.setVisible(false);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        jPanel1 = new javax.swing.JPanel();
        jSplitPane1 = new javax.swing.JSplitPane();
        jPanel4 = getFacePanel();
        jPanel3 = new javax.swing.JPanel();
        jPanel5 = getStockingPanel();
        jPanel6 = getArchivePanel();
        jPanel2 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();

        setLayout(new java.awt.GridBagLayout());

        setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        // A resize weight of 0.85 gives most of any extra width to the left side (stocking or
        // archive) and little to the face panel.
        jSplitPane1.setResizeWeight(0.85);
        // Pins the face panel to a preferred width of 150 pixels while letting it grow tall.
        jPanel4.setMaximumSize(new java.awt.Dimension(150, 32767));
        jPanel4.setPreferredSize(new java.awt.Dimension(150, 10));
        jSplitPane1.setRightComponent(jPanel4);

        jPanel3.setLayout(new java.awt.GridBagLayout());

        java.awt.GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        // The stocking and archive panels share the same weights in rows 0 and 1. Since
        // `viewSwitch` hides one of them and `GridBagLayout` skips invisible components, the
        // visible panel fills the whole area.
        jPanel3.add(jPanel5, gridBagConstraints1);

        java.awt.GridBagConstraints gridBagConstraints2;
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        jPanel3.add(jPanel6, gridBagConstraints2);

        jSplitPane1.setLeftComponent(jPanel3);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jSplitPane1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        // Each button text comes from `Main.resources`, while each tooltip comes from the separate
        // `Bubbles` bundle.
        jButton1.setFont(property.getButtonFont());
        jButton1.setText(Main.resources.getString("butCancel"));
        jButton1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingEnd"));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        // The cancel button sits rightmost (column 2), the vouchers button in the middle (column
        // 1) and the list button leftmost (column 0).
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jButton1, gridBagConstraints);

        jButton2.setFont(property.getButtonFont());
        jButton2.setText(Main.resources.getString("vouchers"));
        jButton2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingDeadline"));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jButton2, gridBagConstraints);

        jButton3.setFont(property.getButtonFont());
        jButton3.setText(Main.resources.getString("stockingList"));
        jButton3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingPrint"));
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        jPanel2.add(jButton3, gridBagConstraints);

        // The button row goes in row 1, under the split pane. It has no vertical weight, so only
        // the split pane grows when the window is resized.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        add(jPanel2, gridBagConstraints);

    }//GEN-END:initComponents

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // Prints through the filtered list variant.
        stockingList2();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        generateVouchers();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        close();
    }//GEN-LAST:event_jButton1ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JSplitPane jSplitPane1;
    // End of variables declaration//GEN-END:variables
}
