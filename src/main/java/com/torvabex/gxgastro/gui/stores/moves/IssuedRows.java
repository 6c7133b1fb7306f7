/*
 * Shows the issued rows of one voucher in a non-modal dialog and opens the related order,
 * store-moves voucher or bill for the selected row. The constructor has to build the sorted table
 * model before the components, because the table is given sst when it is created. Activating the
 * table, adding the selection listener and showing the dialog come after that. The listener keeps
 * the field selected up to date, and the three display methods read the chosen record by looking
 * selected up in sst.indexes.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Displays issued rows of a voucher and opens the related order, voucher or bill.
 */
public class IssuedRows extends JPanel {
    /**
     * Property of application
     */
    protected AppProperties property = new AppProperties();
    /**
     * Resource bundle to support internationalization
     */
    protected ResourceBundle res = null;
    /**
     * Parent frame in which panel is
     */
    public JFrame parent;
    /**
     * Container dialog
     */
    public JDialog d;
    /**
     * Used for data computations and storing ...
     */
    public SqlService sql;
    /**
     * Built by getTableModel from the issuing-band query for one voucher; it stays null until the
     * constructor has called that method.
     */
    public SortedResultSetTableModel sst = null;
    protected ListSelectionModel rowSM; //table selection model for jTable1

    /**
     * Index of the selected row, -1 if none
     */
    int selected = -1;
    /**
     * Title of window
     */
    public String title;
    /**
     * Label that describe objects that are in table
     */
    public String label;
    /**
     * Reference to the main frame
     */
    public MainFrame frm;
    int x = 400;
    int y = 300;
    /**
     * The StoreMoves this panel was opened from; it may be null, in which case displayOrder falls
     * back to frm.control and displayBill only prints a console message.
     */
    StoreMoves sm;
    /**
     * Created on the first displayVoucher call and reused after that, so repeated clicks bring
     * back one frame instead of opening new ones.
     */
    private JFrame smf = null;
    protected StoreMoves smBand = null;
    public JButton jButton12;
    public JButton jButton16;
    public JButton jButton17;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    public JTable jTable1;

    /**
     * Creates the panel and shows it in its own dialog
     *
     * @param parent Frame for which Dialog
     * @param frm Parent MainFrame
     * @param voucherId Initialization id of voucher
     */
    public IssuedRows(JFrame parent, SqlService sql, ResourceBundle res, MainFrame frm,
            Object voucherId, StoreMoves sm) {
        this.parent = parent;
        this.sql = sql;
        this.res = res;
        this.frm = frm;
        this.sm = sm;
        // The order matters: initComponents hands sst to jTable1, and activateTable needs jTable1
        // to exist, so the model comes first and activation after.
        getTableModel(voucherId);
        initComponents();
        sst.activateTable(jTable1);
        initTables();
        // Runs last so the dialog shows a panel whose table, listener and buttons are all in
        // place.
        initDialog();
    }

    /**
     * Creates table model
     *
     * @param voucherId voucher Id from Vouchers table
     */
    public SortedResultSetTableModel getTableModel(Object voucherId) {
        // Nine columns in display order; quantity and selling price use NumberRenderer and the
        // rest use CenteredStringRenderer, with headers taken from res.
        ColHeader[] ch = {
            new ColHeader(this.res.getString("date"), null, 90, new CenteredStringRenderer(), null, false, null, 9)
            , new ColHeader(this.res.getString("time"), null, 50, new CenteredStringRenderer(), null, false, null, 10)
            , new ColHeader(this.res.getString("order"), null, 50, new CenteredStringRenderer(), null, false, null, 11)
            , new ColHeader(this.res.getString("type"), null, 90, new CenteredStringRenderer(), null, false, null,
            12)
            , new ColHeader(this.res.getString("number"), null, 50, new CenteredStringRenderer(), null, false, null,
            13)
            , new ColHeader(this.res.getString("bill"), null, 90, new CenteredStringRenderer(), null, false, null,
            14)
            , new ColHeader(this.res.getString("items"), null, 230, new CenteredStringRenderer(), null, false, null,
            15)
            , new ColHeader(this.res.getString("quantity"), null, 90, new NumberRenderer(), null, false, null, 16)
            , new ColHeader(this.res.getString("selPrice"), null, 90, new NumberRenderer(), null, false, null, 17)
        };
        // The model is also stored in sst, and the constructor relies on that field rather than on
        // the return value.
        sst = new SortedResultSetTableModel(this.sql,
                this.sql.getIssuingBandByVoucherQuery2(voucherId), ch, SqlService.utf);
        return sst;
    }

    /**
     * Initialization of dialog
     */
    public void initDialog() {
        // false makes the dialog non-modal, so the constructor returns at once and the parent
        // frame stays usable.
        d = new JDialog(this.parent, false);
        d.getContentPane().add(this);
        d.setTitle(res.getString("issuedRows"));
        frm.maxSize(d);
        d.show();
    }

    /**
     * Initialization of tables
     */
    public void initTables() {
        rowSM = initSM(jTable1);
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Intermediate events during a drag are skipped, so selected changes only once the
                // selection has settled.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                if (lsm.isSelectionEmpty()) {
                    selected = -1;
                } else {
                    // Because initSM allows only single selection, the minimum index is the one
                    // selected view row; -1 above marks an empty selection, and the display
                    // methods test for it.
                    selected = lsm.getMinSelectionIndex();
                }
            }
        });
    }

    /**
     * Initialization of SelectionModel
     *
     * @param tab JTable in which have to be enabled SelectionModel
     * @return selection model of the table
     */
    public ListSelectionModel initSM(JTable tab) {
        tab.setRowSelectionAllowed(true);
        // Single selection keeps selected pointing at exactly one row.
        tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return tab.getSelectionModel();
    } // end method initSM

    /**
     * Method which will be called if order have to be displayed
     */
    public void displayOrder() {
        // Without a selected row, the user gets an info dialog and nothing opens.
        if (selected < 0) {
            frm.showInfoDialog(this, res.getString("noRowSelected"));
            return;
        }
        // The control of the owning StoreMoves is preferred, and frm.control is used when either
        // sm or its control is null.
        AppControl c = sm != null ? sm.control : null;
        // The view index is looked up in sst.indexes and the result is passed to getRecord2. For
        // example, selected 0 fetches whatever record sst.indexes[0] names.
        Vector row = sst.getRecord2(sst.indexes[selected]);
        if (c == null) {
            System.out.println("Control is null ...");
            c = frm.control;
        }
        // c.order() is called before the static AppControl.or and its search field are used.
        c.order();
        JTextField jTextField17 = AppControl.or.jTextField17;
        // The search text is ID_SEARCH followed by element 3 of the record, and
        // getFilteredResultSet then applies it.
        jTextField17.setText(SqlService.fg.ID_SEARCH + row.get(3));
        AppControl.or.getFilteredResultSet();
    } // end method displayOrder

    /**
     * Method which will be called if voucher have to be displayed
     *
     */
    public void displayVoucher() {
        if (selected < 0) {
            frm.showInfoDialog(this, res.getString("noRowSelected"));
            return;
        }
        Vector row = sst.getRecord2(sst.indexes[selected]);
        // Element 2 of the record is parsed as the voucher id; a value that is not an integer
        // throws NumberFormatException here.
        Integer voucherId = new Integer(row.get(2).toString());
        // The first call builds the frame, its StoreMoves panel and its menu; later calls only
        // restore the frame from the iconified state and focus it.
        if (smf == null) {
            smf = new JFrame(res.getString("storeMoves"));
            smBand = new StoreMoves(smf, frm, sql, res, voucherId);
            if (sm != null)
                smBand.control = sm.control;
            frm.maxSize(smf);
            smf.getContentPane().add(smBand);
            smf.setJMenuBar(smBand.getMenu());
        } else {
            smf.setState(JFrame.NORMAL);
            smf.requestFocus();
        } //end if (smf==null)
        // smBand is assigned together with smf, so both the new frame and a reused frame are
        // filtered to the selected voucher before being shown.
        if (smBand != null)
            smBand.getFilteredResultSet(voucherId);
        smf.show();
    } // end method displayVoucher

    /**
     * Method which will be called if bill have to be displayed
     *
     */
    public void displayBill() {
        if (selected < 0) {
            frm.showInfoDialog(this, res.getString("noRowSelected"));
            return;
        }
        // Opening a bill needs the owning StoreMoves; without it the method only prints to the
        // console.
        if (sm == null) {
            System.out.println("sm is null");
            return;
        }
        if (sm.control == null) {
            // The fallback is stored in sm.control, so later calls and other users of sm see the
            // same control.
            sm.control = frm.control;
        }
        Vector row = sst.getRecord2(sst.indexes[selected]);
        AppControl c = sm.control;
        c.billAdmin();
        // Element 4 of the selected record is the filter value for the bill list.
        AppControl.bi.getFilteredResultSet(row.get(4));
    } // end method displayBill


    /**
     * Builds the table and the buttons of the panel
     *
     */
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jPanel1 = new JPanel();
        jButton12 = new JButton();
        jButton16 = new JButton();
        jButton17 = new JButton();

        // The scroll pane in row 0 takes all extra space (weights 1.0), while the button panel in
        // row 1 keeps its preferred height.
        setLayout(new GridBagLayout());

        jScrollPane1.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // sst must already exist here, which is why the constructor calls getTableModel first.
        jTable1.setModel(sst);
        jScrollPane1.setViewportView(jTable1);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints);

        jPanel1.setLayout(new GridBagLayout());

        jButton12.setFont(property.getButtonFont());
        // Button texts come from Main.resources, not from the res passed to the constructor.
        jButton12.setText(Main.resources.getString("Order"));
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // Each of the three buttons has the same weight, so they share the panel width equally.
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton12, gridBagConstraints);

        jButton16.setFont(property.getButtonFont());
        jButton16.setText(Main.resources.getString("storeMoves"));
        jButton16.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton16, gridBagConstraints);

        jButton17.setFont(property.getButtonFont());
        jButton17.setText(Main.resources.getString("bill"));
        jButton17.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton17, gridBagConstraints);

        // With no weights, the button row never grows vertically; fill BOTH lets it span the width
        // set by the table column.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(jPanel1, gridBagConstraints);
    }


    /**
     * jButton17 opens the bill, jButton16 the voucher and jButton12 the order; each handler only
     * forwards to its display method.
     */
    private void jButton17ActionPerformed(ActionEvent evt) {
        displayBill();
    }

    private void jButton16ActionPerformed(ActionEvent evt) {
        displayVoucher();
    }

    private void jButton12ActionPerformed(ActionEvent evt) {
        displayOrder();
    }


} // end class IssuedRows
