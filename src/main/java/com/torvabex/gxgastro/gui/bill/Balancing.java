/*
 * Shows a balancing panel for one cash row held in the data vector shared by a CashAdmin: its
 * current balance, a field for the counted balance, the resulting difference, a pay-type chooser
 * and a table of negative bills in the FromToPanel's range. Construction builds the widgets and
 * both models first, then fills the labels and wires the key listener; initDialog must follow to
 * put the panel in a window. Booking, by Enter or the voucher button, re-reads the cash row and
 * may ask for confirmation. It then writes a bill and a balance change in one transaction, closes,
 * and refreshes the CashAdmin.
 */
package com.torvabex.gxgastro.gui.bill;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.cashadmin.CashAdmin;
import com.torvabex.gxgastro.gui.cashadmin.PayTypeComboBox;
import com.torvabex.gxgastro.gui.cashadmin.PayTypes;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.moves.MovesList;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableModel;

/**
 * This class shows various summary about current opened selected cash
 * Any one could set value of current balance and calculate difference and appropriate value is added to cash
 */

@SuppressWarnings({"unused", "unchecked"})
public class Balancing extends JPanel {

    MainFrame frm = null;
    ResourceBundle res = null;
    protected AppProperties property = new AppProperties();
    protected SqlService sql = null;
    protected JDialog dialog = null;
    // Cash row from the CashAdmin: index 0 is the cash id used in every query and update, index 8
    // is the balance shown and subtracted from, and index 12 is the text put in the header label.
    protected Vector data = null;
    protected JFrame parent = null;
    // Table model of negative bills, replaced by getTableModelr during initComponents and
    // activated on jTable2 in initComponents2, so it must exist before that call.
    protected SortedResultSetTableModel sstr = null;
    // Date and time range whose strings bound the bills query; it is also passed on to MovesList.
    public FromToPanel fp = null;
    CashAdmin ca = null;
    // Pay-type model, recreated by getPayTypeModel; its selected id becomes the pay type of every
    // booked move.
    public ResultSetComboBoxModel cbm = null;
    // Read in initDialog to pick the default pay type id.
    protected Configurator configurator = new Configurator();

    /**
     * Creates new form Balancing
     */
    public Balancing() {
        initComponents();
        initComponents2();
    }

    // Copies the CashAdmin's frame, resources, cash row, window, SQL service and range before
    // building widgets, because initComponents already reads sql (number field and both models),
    // res and fp, and initComponents2 reads data.
    public Balancing(CashAdmin ca) {
        this.frm = ca.frm;
        this.res = ca.resources;
        this.data = ca.data;
        this.parent = ca.appFrame;
        this.sql = ca.sql;
        this.fp = ca.fp;
        this.ca = ca;
        initComponents();
        initComponents2();
    }

    // Returns without showing anything when there is no cash row. The dialog is non-modal, so show
    // returns at once and the owner window stays usable.
    public void initDialog() {
        boolean test = false;
        if (data == null) return;

        dialog = new JDialog(parent, false);
        dialog.getContentPane().add(this);
        dialog.setTitle(res.getString("cashBalancing"));
        dialog.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        dialog.setSize(800, 350);
        frm.toCenterScreen(dialog);

        if (test) {
            System.out.println("..." + data);
        }

        // Binds the combo to the model and preselects the configured most-used pay type id.
        cbm.setCB(jComboBox1);
        cbm.setSelectedId(new Integer(configurator.getIntPar(configurator.MOST_PAY_TYPE)));

        dialog.show();

    }

    // Must run after initComponents, since it uses labels and sstr created there. The input starts
    // at 0, so the first difference shown is the negated balance: a balance of 250 shows -250.
    public void initComponents2() {

        jLabel4.setText(data.get(12).toString());
        jLabel6.setText(data.get(8).toString() + "  " + SqlService.currencySign);
        jTextField10.setText("0");
        calcQuantity();  // due to correct currency
        initActions();
        sstr.activateTable(jTable2);
    }

    public void initActions() {
        // Only keyReleased acts, so the field text already includes the typed character when the
        // difference is recalculated.
        jTextField10.addKeyListener(new KeyListener() {

            public void keyTyped(KeyEvent e) {

            }

            public void keyPressed(KeyEvent e) {

            }

            public void keyReleased(KeyEvent e) {
                // Key code 10 is Enter, which books immediately; the difference is still
                // recalculated on every release, Enter included.
                if (10 == e.getKeyCode()) {
                    insertVoucher();
                }

                calcQuantity();

            }
        });


    }

    // Shows the counted amount minus the stored balance (index 8) in jLabel10. Commas become dots
    // so "105,50" parses; with a balance of 100 the label shows 5.50. Text that fails to parse, an
    // empty field included, leaves the previous label unchanged because the exception is
    // swallowed.
    public void calcQuantity() {

        String numStr = jTextField10.getText().replaceAll(",", ".");
        BigDecimal num;
        try {
            num = new BigDecimal(numStr);
            BigDecimal state = new BigDecimal(data.get(8).toString());
            jLabel10.setText(state.subtract(num).negate().toString() + "  " + SqlService.currencySign);
        } catch (Exception e) {

        }

    }

    // Hides and disposes the dialog, releasing its window resources.
    public void close() {
        dialog.dispose();
    }


    /// table model
    public TableModel getTableModelr() {
        // Builds a fresh sorted model on every call, stores it in sstr and also returns it;
        // initComponents2 later activates that same instance on the table. The timing values are
        // only used when test is set.
        boolean test = false;
        long t1, t2;
        long time = System.currentTimeMillis();
        t1 = time;
        sstr = null;


        // Seven columns with localized titles, widths and renderers; only the amount column uses
        // NumberRenderer.
        ColHeader[] ch = {
                new ColHeader(res.getString("number"),
                        null, 200, new CenteredStringRenderer(), null, false, null, 14),
                new ColHeader(res.getString("date"),
                        null, 200, new CenteredStringRenderer(), null, false, null, 11),
                new ColHeader(res.getString("time"),
                        null, 100, new CenteredStringRenderer(), null, false, null, 12),

                new ColHeader(res.getString("amount"),
                        null, 150, new NumberRenderer(), null, false, null, 10),
                new ColHeader(res.getString("customer"),
                        null, 150, new CenteredStringRenderer(), null, false, null, 71),
                new ColHeader(res.getString("payType"),
                        null, 150, new CenteredStringRenderer(), null, false, null, 36),
                new ColHeader(res.getString("employee"),
                        null, 150, new CenteredStringRenderer(), null, false, null, 72)
        };

        // Negative bills for this cash id (index 0) within the panel's from/to date and time
        // strings.
        String query = sql.getBillsByCashTimeStrNegative(data.get(0), fp.getFromStr(),
                fp.getToStr(), fp.getTimeFrom(), fp.getTimeTo());

        if (test) {
            System.out.println("Query for canceled bills is" + query);
        }

        sstr = new SortedResultSetTableModel(sql, query,
                ch, SqlService.utf);

        if (test) {
            t2 = System.currentTimeMillis();
            System.out.println("Creation of rows table ...ms .." +
                    (t2 - t1) + " and model have " +
                    sstr.tableData.size() + " rows ..");
        }
        return sstr;
    }

    // Re-reads the cash row so the change is computed against the balance now stored, not the one
    // captured when the panel was built. Change is the counted amount minus the fresh balance: a
    // fresh balance of 100 and a typed 95 books -5. An unparsable amount prints the stack trace
    // and books nothing.
    public void insertVoucher() {

        boolean test = false;

        ResultSet rs = sql.exeQuery(sql.getConcreteCash(data.get(0)));
        Vector newData = sql.resultSetToVector(rs, true);

        BigDecimal orig = new BigDecimal(data.get(8).toString());
        BigDecimal toSet = new BigDecimal(newData.get(8).toString());
        BigDecimal num = new BigDecimal(0);
        String numStr = jTextField10.getText().replaceAll(",", ".");

        try {
            // On parse failure nothing is booked.
            num = new BigDecimal(numStr);
        } catch (Exception e) {

            e.printStackTrace();
            return;
        }

        // Balances are compared as doubles, so 100 and 100.00 count as equal. If the stored
        // balance changed meanwhile, the user sees the new balance and the recomputed change, and
        // only a reply of 0 books it; any other reply books nothing.
        if (orig.doubleValue() != toSet.doubleValue()) {

            BigDecimal ch = new BigDecimal(data.get(8).toString());
            /// dialog appears

            String title = res.getString("cashBalChanged") + " ... " + toSet.toString() + SqlService.currencySign;
            String message = res.getString("toDesBalChange") + "...." + toSet.subtract(num).negate() + SqlService.currencySign;
            int selected = frm.questionDialog(this, title, message, "important.png");

            if (test) {
                System.out.println("Selected Value is .." + selected);

            }

            if (selected == 0) {
                insertVoucherAction(toSet.subtract(num).negate(), true);

            }
        } else {
            insertVoucherAction(toSet.subtract(num).negate(), true);

        }

        if (test) {
            System.out.println("...orig  Vector is" + newData);
            System.out.println("...      Vector is" + newData);

        }

    }

    // Runs two updates that mark this cash's items and its partial pays as balanced. exeUpdate
    // results are not checked; when called from insertVoucherAction it runs inside the transaction
    // opened there, before commit.
    public void setBalancedAttribute() {
        boolean test = false;
        String update = sql.setBallancedAttribute(data.get(0));
        if (test) {
            System.out.println("Update for setting balanced attribute is .... " + update);

        }
        sql.exeUpdate(update);
        update = sql.setBallancedAttributePartialPay(data.get(0));
        if (test) {
            System.out.println("Update for setting balanced attribute in partial pays is .... " + update);
        }

        sql.exeUpdate(update);

    }

    // Books change as a new move in one transaction: it inserts the bill and, when updateBalance
    // is set, adjusts the cash balance by change and marks items balanced. A -1 from either SQL
    // call is turned into an exception, so every failure takes the same path: rollback,
    // auto-commit re-enabled, error shown, dialog left open.
    public void insertVoucherAction(BigDecimal change, boolean updateBalance) {
        boolean test = false;

        if (test) {
            System.out.println("Will be added value.." + change);
        }
        Vector move = new BillFunctions(sql).genNewMove();


        try {
            // Fills the new move: index 9 gets the amount, 3 the selected pay type id, 4 the cash
            // id, and 12 the fixed value 2.
            move.set(9, change);
            move.set(3, cbm.getSelectedId());
            move.set(4, data.get(0));
            move.set(12, 2);

            // start transaction
            sql.setAutoCommit(false);

            if (sql.insertNewBill(move) == -1) {
                throw new Exception("Error with inserting bill...");
            }

            if (updateBalance) {
                if (sql.updateCashBalance(((Number) data.get(0)).intValue(), change) == -1) {
                    throw new Exception("Error with balance change...");
                }
                // set stavka attribute to "balanced"
                setBalancedAttribute();
            }


            sql.commit();
        } catch (Exception e) {
            e.printStackTrace();
            sql.rollBack();
            sql.setAutoCommit(true);
            JOptionPane.showMessageDialog(this, e.toString(), res.getString("cashBalancing"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Auto-commit is restored on the success path as well, so later statements through the
        // shared SqlService do not run inside an open transaction.
        sql.setAutoCommit(true);
        // The dialog is closed and the cash admin refreshed only after a successful commit.
        close();
        // ca is null when the panel was built with the no-argument constructor; then there is
        // nothing to refresh.
        if (ca != null) {
            ca.getFilteredResultSet();
            ca.refreshRowsTable();
        }
    }

    // Opens the moves list for this cash row and range; the created MovesList is not kept here.
    public void canceledItems() {
        MovesList ml = new MovesList(frm, parent, sql, res, fp, data);
    }

    // Creates a new PayTypeComboBox on each call and replaces cbm, so the combo must be re-bound
    // to cbm afterwards, as updateComboBoxes and initDialog do.
    public ComboBoxModel getPayTypeModel() {
        cbm = new PayTypeComboBox(sql, true);

        return cbm;
    }

    /// dialog for PAY types editing
    public void payTypesDialog() {

        // The pay types dialog is modal, so show blocks until it is closed; jButton20's handler
        // relies on this to reload the combo only after editing.
        JDialog payDialog = new JDialog(frm, res.getString("payTypes"), true);

        payDialog.setSize(350, 200);
        frm.toCenterScreen(payDialog);
        PayTypes payTypesPanel = new PayTypes(payDialog, frm, sql, res);
        payDialog.getContentPane().add(payTypesPanel);
        payDialog.show();

    }

    // Replaces the combo model with a freshly loaded one and restores the previous index, capped
    // at the last item: old index 5 with 3 new items becomes 2. With no items the index becomes
    // -1, which clears the selection.
    public void updateComboBoxes() {

        JComboBox combo = jComboBox1;
        ResultSetComboBoxModel model = cbm;
        int index = combo.getSelectedIndex();

        combo.setModel(getPayTypeModel());
        cbm.setCB(combo);
        if (index >= cbm.data.size()) {
            index = cbm.data.size() - 1;
        }

        combo.setSelectedIndex(index);   // previous selection, limited to the new item count

        if (data == null) return;
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
    private void initComponents() {
        jScrollPane3 = new JScrollPane();
        jTable2 = new JTable();
        jPanel2 = new JPanel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jPanel1 = new JPanel();
        // The amount field comes from the SQL service's field factory, so sql must be set before
        // this method runs.
        jTextField10 = sql.fg.numberField("0");
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jComboBox1 = new JComboBox<String>();
        jButton20 = new JButton();
        jPanel3 = new JPanel();
        jLabel10 = new JLabel();
        jLabel9 = new JLabel();
        jLabel11 = new JLabel();
        jPanel4 = new JPanel();
        jButton10 = new JButton();
        jButton11 = new JButton();
        jButton12 = new JButton();

        // Rows from top to bottom: header panel, difference row (y 1), cancels label (y 2), bill
        // table (y 3) and buttons (y 4).
        setLayout(new GridBagLayout());

        setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

        // Creating the table model here sets sstr, which initComponents2 needs.
        jTable2.setModel(getTableModelr());
        jScrollPane3.setViewportView(jTable2);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // The table is the only component with vertical weight, so it takes all extra height of
        // the dialog.
        gridBagConstraints.weighty = 1.0;
        add(jScrollPane3, gridBagConstraints);

        jPanel2.setLayout(new GridBagLayout());

        jLabel3.setFont(property.getTitle1Font());
        jLabel3.setText(Main.resources.getString("cashBalancing"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel2.add(jLabel3, gridBagConstraints);

        jLabel4.setFont(property.getTitle1Font());
        jLabel4.setText("...");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel2.add(jLabel4, gridBagConstraints);

        jLabel5.setFont(property.getTitle2Font());
        jLabel5.setText(Main.resources.getString("currentBalance"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel2.add(jLabel5, gridBagConstraints);

        jLabel6.setFont(property.getTitle1Font());
        jLabel6.setText("...");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel2.add(jLabel6, gridBagConstraints);

        jPanel1.setLayout(new GridBagLayout());

        jTextField10.setFont(property.getInputFont());
        jTextField10.setHorizontalAlignment(JTextField.RIGHT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.5;
        jPanel1.add(jTextField10, gridBagConstraints);

        jLabel7.setFont(property.getTitle2Font());
        jLabel7.setText(Main.resources.getString("newBalance"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel1.add(jLabel7, gridBagConstraints);

        jLabel8.setFont(property.getTitle2Font());
        jLabel8.setText(SqlService.currencySign);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel1.add(jLabel8, gridBagConstraints);

        jComboBox1.setFont(property.getInputFont());
        // Sets cbm; initDialog later binds it to this combo.
        jComboBox1.setModel(getPayTypeModel());
        jComboBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jComboBox1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jComboBox1FocusGained(evt);
            }
        });
        jComboBox1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jComboBox1MouseClicked(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                jComboBox1MouseEntered(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel1.add(jComboBox1, gridBagConstraints);

        jButton20.setFont(property.getButtonFont());
        // Icon-only button that opens the pay type editor and then reloads the combo.
        jButton20.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
        jButton20.setBorder(null);
        jButton20.setDebugGraphicsOptions(-1);
        jButton20.setDefaultCapable(false);
        jButton20.setMargin(new Insets(0, 0, 0, 0));
        jButton20.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.weightx = 0.01;
        gridBagConstraints.insets = new Insets(0, 4, 0, 6);
        jPanel1.add(jButton20, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // The input subpanel sits to the right of the balance labels in the header row and takes
        // its spare width.
        jPanel2.add(jPanel1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(jPanel2, gridBagConstraints);

        jPanel3.setLayout(new GridBagLayout());

        jLabel10.setFont(property.getTitle1Font());
        jLabel10.setText("...");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel3.add(jLabel10, gridBagConstraints);

        jLabel9.setFont(property.getTitle2Font());
        jLabel9.setText(Main.resources.getString("newCashMove"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        jPanel3.add(jLabel9, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        add(jPanel3, gridBagConstraints);

        jLabel11.setFont(property.getTitle2Font());
        jLabel11.setText(Main.resources.getString("cancels"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(4, 4, 4, 4);
        add(jLabel11, gridBagConstraints);

        jPanel4.setLayout(new GridBagLayout());

        // Buttons from left to right are voucher (gridx 0), canceled items (1) and close (2), each
        // with equal weight.
        jButton10.setFont(property.getButtonFont());
        jButton10.setText(Main.resources.getString("butCancel"));
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel4.add(jButton10, gridBagConstraints);

        jButton11.setFont(property.getButtonFont());
        jButton11.setText(Main.resources.getString("cashVoucher"));
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel4.add(jButton11, gridBagConstraints);

        jButton12.setFont(property.getButtonFont());
        jButton12.setText(Main.resources.getString("canceledItems"));
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel4.add(jButton12, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(jPanel4, gridBagConstraints);

    }// </editor-fold>

    // Runs after the modal pay types dialog closes, so the reloaded combo reflects the edits.
    private void jButton20ActionPerformed(ActionEvent evt) {
        payTypesDialog();
        updateComboBoxes();
    }

    private void jComboBox1MouseEntered(MouseEvent evt) {

    }

    private void jComboBox1MouseClicked(MouseEvent evt) {

    }

    private void jComboBox1FocusGained(FocusEvent evt) {

    }

    private void jComboBox1ActionPerformed(ActionEvent evt) {

    }

    private void jButton12ActionPerformed(ActionEvent evt) {
        canceledItems();
    }

    // Same booking path as pressing Enter in the amount field.
    private void jButton11ActionPerformed(ActionEvent evt) {
        insertVoucher();
    }

    // Closes without booking anything.
    private void jButton10ActionPerformed(ActionEvent evt) {
        close();
    }

    // Variables declaration - do not modify
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton20;
    public JComboBox jComboBox1;
    // Shows the difference computed by calcQuantity.
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    // Shows the stored balance with the currency sign.
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane3;
    private JTable jTable2;
    // Counted-balance input; calcQuantity and insertVoucher both parse its text.
    public JTextField jTextField10;
    // End of variables declaration

}
