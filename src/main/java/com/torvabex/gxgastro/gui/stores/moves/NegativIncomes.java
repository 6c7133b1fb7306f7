/*
 * Shows, in a non-modal dialog, a table of the rows returned by sql.getNegatedIncomes(), loaded
 * into a NegatedIncomesModel kept in sstn. The constructor must build the components first:
 * initComponents calls getTableModel, which creates sstn, and only then can the table be activated
 * and the panel put into its dialog. From the selected row, the voucher button opens a StoreMoves
 * window filtered to that row's voucher id, and that window is reused on later calls. The refresh
 * button re-runs the same query into the existing model, and cancel hides the dialog.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.MyRowEditor;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Dialog panel listing incomes with a negative price.
 */
public class NegativIncomes extends JPanel {

    public MainFrame frm = null;
    public ResourceBundle res = null;
    protected AppProperties property = new AppProperties();
    protected SqlService sql = null;
    /**
     * Created in initDialog. Cancel only hides it, while the window's close box disposes it.
     */
    protected JDialog d = null;
    protected JFrame parent = null;
    /**
     * Stays null until getTableModel runs inside initComponents. voucher() and refresh() read it,
     * so neither may be called earlier.
     */
    protected SortedResultSetTableModel sstn = null;

    /**
     * Creates new form NegativIncomes
     */
    public NegativIncomes(MainFrame frm, final JFrame parent, SqlService sql) {
        // Uses the frm argument rather than the field, because this.frm is not assigned until the
        // next lines.
        frm.showInfoDialog(this, frm.res.getString("runPricesRecover"));
        // The wait cursor covers initComponents, which runs the database query through
        // getTableModel, and is reset at the end of construction.
        parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        this.frm = frm;
        res = frm.res;
        this.parent = parent;
        this.sql = sql;
        // Has to run before activateTable, because it creates jTable2 and assigns sstn; swapping
        // the two lines would dereference null fields.
        initComponents();
        sstn.activateTable(jTable2);
        jButton12.setVisible(false); //print
       parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // Comes last so the dialog receives a fully built panel. "negBalTitle" is looked up in res
        // as the window title, and the size is 600 by 350 pixels.
        initDialog(600, 350, "negBalTitle", "negBalTitle");
    }

    public void initDialog(int x, int y, String label, String title) {
        // The false argument makes the dialog non-modal, so the constructor returns while the
        // dialog stays open.
        d = new JDialog(parent, false);
        d.getContentPane().add(this);
        d.setTitle(res.getString(title));
        d.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        d.setSize(x, y);
        frm.toCenterScreen(d);
        d.show();
    }

    /**
     * Called from initComponents after jTable2 exists, because MyRowEditor is given that table.
     * Only the total price column gets an editor and a true flag; every other column has neither.
     */
    public TableModel getTableModel() {
        String query = sql.getNegatedIncomes();
        ColHeader[] ch = {
            new ColHeader(res.getString("number"), null, 100, new CenteredStringRenderer(), null, false, null, 11),
            new ColHeader(res.getString("date"), null, 100, new CenteredStringRenderer(), null, false, null, 12),
            new ColHeader(res.getString("nameRow"), null, 250, new CenteredStringRenderer(), null, false, null, 15),
            new ColHeader(res.getString("quantity"), null, 90, new NumberRenderer(), null, false, null, 6),
            new ColHeader(res.getString("totalPrice"), null, 90, new NumberRenderer(), new MyRowEditor(jTable2), true, null, 7),
            new ColHeader(res.getString("store"), null, 100, new CenteredStringRenderer(), null, false, null, 13)
        };
        // Replaces sstn on each call, so the panel's field and the table's model are the same
        // object.
        sstn = new NegatedIncomesModel(sql, query, ch, SqlService.utf);
        return sstn;
    }

    public void print() {
    }

    /**
     * Created on the first voucher call and kept afterwards. A JFrame hides on close by default,
     * so the same window is shown again later.
     */
    protected JFrame smf = null;
    protected StoreMoves smBand = null;

    /**
     * getSelectedRow returns -1 when nothing is selected, so the method shows a message and stops.
     * The local test flag is always true, so the id is always printed.
     */
    public void voucher() {
        boolean test = true;
        int sel = jTable2.getSelectedRow();
        if (sel < 0) {
            System.out.println("No row selected...");
            frm.showInfoDialog(this, res.getString("noSelectRow"));
            return;
        }
        // getRecord maps the selected view row through sstn.indexes. Field 1 of that record is
        // used as the voucher id.
        Object id = sstn.getRecord(sel).get(1);
        if (test) {
            System.out.println("Selected voucher id ... is ... " + id);
        }
        // Concatenating with an empty string turns the field into text for the Integer
        // constructor, so 42 becomes "42" and then 42. A non-numeric or null field produces text
        // that cannot be parsed and throws NumberFormatException.
        voucher(new Integer(id + ""));
    }

    /**
     * On the first call the frame is built, maximized and given the StoreMoves menu bar. On later
     * calls the existing frame is restored from iconified state and focused instead.
     */
    public void voucher(Integer voucherId) {
        if (smf == null) {
            smf = new JFrame(res.getString("storeMoves"));
            smBand = new StoreMoves(smf, frm, sql, res, voucherId);
            frm.maxSize(smf);
            smf.getContentPane().add(smBand);
            smf.setJMenuBar(smBand.getMenu());
        } else {
            smf.setState(JFrame.NORMAL);
            smf.requestFocus();
        }
        if (smBand != null) {
            // Runs on both paths, so even a freshly built StoreMoves is filtered again to
            // voucherId. This is how a reused window switches to the newly chosen voucher.
            smBand.getFilteredResultSet( voucherId);
        }
        smf.show();
    }

    /**
     * Reloads rows into the existing model, so the table keeps its column renderers and editor.
     * The wait cursor is set on this panel, not on the parent frame.
     */
    public void refresh() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        sstn.readDataFromResultSet(sql.getNegatedIncomes());
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel13 = new JPanel();
        jScrollPane3 = new JScrollPane();
        jTable2 = new JTable();
        jPanel1 = new JPanel();
        jButton5 = new JButton();
        jButton12 = new JButton();
        jButton13 = new JButton();
        jPanel14 = new JPanel();
        jLabel2 = new JLabel();
        jButton8 = new JButton();
        FormListener formListener = new FormListener();
        GridBagConstraints gridBagConstraints;

        setLayout(new GridBagLayout());

        setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jPanel13.setLayout(new GridBagLayout());

        // This is where the query first runs. It must follow the creation of jTable2 at the top of
        // the method.
        jTable2.setModel(getTableModel());
        jScrollPane3.setViewportView(jTable2);

        // With both weights at 1.0 and BOTH fill, the scroll pane takes all extra space in
        // jPanel13.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel13.add(jScrollPane3, gridBagConstraints);

        jPanel1.setLayout(new GridBagLayout());

        jButton5.setFont(property.getButtonFont());
        // The icon must be on the classpath at this path. If getResource returns null, the
        // ImageIcon constructor fails and the panel is never built.
        jButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
        // Button and title texts come from Main.resources, while the table headers and dialogs use
        // res taken from frm.
        jButton5.setText(Main.resources.getString("butCancel"));
        jButton5.addActionListener(formListener);

        gridBagConstraints = new GridBagConstraints();
        // Buttons are placed by gridx: voucher at 0, print at 1, cancel at 2. All three share the
        // row equally through their 0.1 weights.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton5, gridBagConstraints);

        jButton12.setFont(property.getButtonFont());
        jButton12.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/printer.png")));
        jButton12.setText(Main.resources.getString("print"));
        jButton12.addActionListener(formListener);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton12, gridBagConstraints);

        jButton13.setFont(property.getButtonFont());
        jButton13.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/moves.gif")));
        jButton13.setText(Main.resources.getString("voucher"));
        jButton13.addActionListener(formListener);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton13, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // The button row sits below the table and stretches only horizontally.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel13.add(jPanel1, gridBagConstraints);

        // jPanel13, holding the table and buttons, gets all the panel's extra space. jPanel14,
        // added below with default constraints, only fills its share horizontally.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel13, gridBagConstraints);

        jPanel14.setLayout(new GridBagLayout());

        jLabel2.setFont(property.getTitle1Font());
        jLabel2.setText(Main.resources.getString("negPriceIncomesList"));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 1.0;
        jPanel14.add(jLabel2, gridBagConstraints);

        jButton8.setFont(property.getTitle2Font());
        jButton8.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
        jButton8.setText(Main.resources.getString("refresh"));
        jButton8.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        // The wide side margins and the minimum size keep the refresh button from shrinking beside
        // the title.
        jButton8.setMargin(new Insets(2, 20, 2, 20));
        jButton8.setMinimumSize(new Dimension(100, 19));
        jButton8.addActionListener(formListener);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel14.add(jButton8, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        add(jPanel14, gridBagConstraints);

    }//GEN-END:initComponents

    /**
     * One listener serves all four buttons and picks the handler by comparing the event source by
     * identity.
     */
    private class FormListener implements ActionListener {

        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == jButton5) {
                NegativIncomes.this.jButton5ActionPerformed(evt);
            } else if (evt.getSource() == jButton12) {
                NegativIncomes.this.jButton12ActionPerformed(evt);
            } else if (evt.getSource() == jButton13) {
                NegativIncomes.this.jButton13ActionPerformed(evt);
            } else if (evt.getSource() == jButton8) {
                NegativIncomes.this.jButton8ActionPerformed(evt);
            }
        }
    }

    private void jButton13ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
        voucher();
    }//GEN-LAST:event_jButton13ActionPerformed

    private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        refresh();
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton12ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
        print();
    }//GEN-LAST:event_jButton12ActionPerformed

    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        // Hides rather than disposes, so d, the panel and its model stay alive. Nothing in this
        // class shows the dialog again.
        d.hide();
    }//GEN-LAST:event_jButton5ActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    protected JLabel jLabel2;
    /**
     * These buttons and the table are public, so other code can reach them. The constructor hides
     * jButton12 right after building it.
     */
    public JButton jButton12;
    public JButton jButton13;
    JButton jButton8;
    public JButton jButton5;
    JPanel jPanel14;
    JPanel jPanel13;
    JPanel jPanel1;
    public JTable jTable2;
    JScrollPane jScrollPane3;
    // End of variables declaration//GEN-END:variables
}
