/*
 * Shows nine filter combo boxes in a non-modal dialog and turns the selections into an SQL
 * condition for the owning StoreItems or StockingPan list. The constructors build the boxes
 * (creating the database-backed models), fill the fixed entries, open the dialog, then enable chg
 * and run filterAction(true) once. After that, each selection change reruns filterAction while chg
 * is true. filterAction rebuilds the condition into the public filterAdds field and asks the owner
 * to reload through getFilteredResultSet. getSettings and setSettings save and restore the nine
 * selections in a fixed order.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.bill.TaxComboBox;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.formulas.ProductTypeComboBox;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.stores.stocking.StockingPan;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.sql.Date;
import java.util.Calendar;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * This panel represents filter panel for StoreItems. It gives possibility to
 * the user to choose from different filter options. Panel is related to
 * StoreItems panel by special fields - filterAdds, filterAction() and others.
 */
public class FilterPanel extends javax.swing.JPanel {

    /*
     * *****************************************************************
     * Application properties (fonts of the construction elements).
     * ******************************************************************
     */
    protected AppProperties property = new AppProperties();
    /*
     * ****************************************************************
     * resources, parent, d, frm are needed before initialization. parent is
     * the owner of the dialog d. ****************************************************************
     */
    protected ResourceBundle res = null;
    protected JFrame parent;
    /**
     * Created by initDialog; hide, show, action and isVisible all act on it, so it must exist
     * before any of them is called.
     */
    public JDialog d = null;
    /**
     * Used here only to center the dialog on the screen.
     */
    public MainFrame frm;
    /*
     * ****************************************************************
     * Configuration, used for the names of the work rooms.
     * ****************************************************************
     */
    protected Configurator conf = new Configurator();
    /*
     * *****************************************************************
     * SqlService, which is used to communicate with database. *****************************************************************
     */
    protected SqlService sql;
    /*
     * *****************************************************************
     * si and sp give access to the panel where this filter panel is used
     * ( StoreItems or StockingPan). *****************************************************************
     */
    protected StoreItems si = null;
    /**
     * Null when the panel was built for StoreItems; filterAction checks it to decide which owner
     * reloads its data.
     */
    protected StockingPan sp = null;
    /*
     * *****************************************************************
     * SQL condition built from the selected filter options. *****************************************************************
     */
    public String filterAdds = "";
    /*
     * ComboBoxModels. *****************************************************************
     */
    public ResultSetComboBoxModel cbm = null;
    /**
     * cbm backs jComboBox7, cbm2 jComboBox4, cbm3 jComboBox5, cbm4 jComboBox8 and cbm5 jComboBox9.
     * Each is replaced every time initComponents runs, and filterAction reads the selected ids
     * from whichever models are current.
     */
    public ResultSetComboBoxModel cbm2 = null;
    public ResultSetComboBoxModel cbm3 = null;
    public ResultSetComboBoxModel cbm4 = null;
    public ResultSetComboBoxModel cbm5 = null;
    /**
     * Click of ComboBox will cause automatic update of main panel (where filter
     * exist) data. In some cases, this should be prohibited. Therefore this is
     * used.
     */
    public boolean chg = false;
    private javax.swing.JButton jButton10;
    /**
     * All nine boxes are recreated by initComponents, so a reference to a box held elsewhere
     * points at the old box after clearSel.
     */
    public javax.swing.JComboBox jComboBox1;
    public javax.swing.JComboBox jComboBox2;
    public javax.swing.JComboBox jComboBox3;
    public javax.swing.JComboBox jComboBox4;
    public javax.swing.JComboBox jComboBox5;
    public javax.swing.JComboBox jComboBox6;
    public javax.swing.JComboBox jComboBox7;
    public javax.swing.JComboBox jComboBox8;
    public javax.swing.JComboBox jComboBox9;
    /**
     * Column captions; jLabel18 gets its final text from the constructors.
     */
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;

    /**
     * Creates new filter panel. This is a constructor, which needs to get
     * reference on main frame of application, on parent - place where the
     * StoreItems panel is drawn, on resources - to have ability for
     * internationalization, on sql service ( database service), and on
     * StoreItems.
     */
    public FilterPanel(JFrame parent, MainFrame frm, ResourceBundle res, SqlService sql,
                       StoreItems si) {
        // si must be assigned before initComponents, because getItemTypeModel and
        // getItemTypeModel2 read si.sql.
        this.parent = parent;
        this.frm = frm;
        this.res = res;
        this.sql = sql;
        this.si = si;
        // initComponents creates the models that initItems binds with setCB, so these two calls
        // must stay in this order.
        initComponents();
        initItems();
        // Replaces the caption initComponents set, using the owner's bundle, so the second type
        // column reads differently from the first.
        jLabel18.setText(si.resources.getString("type") + " 2");
        initDialog();
        // chg stays false until here, so listener calls made during setup skip filterAction. The
        // explicit call below then builds the condition and loads the owner's data.
        chg = true;
        filterAction(true);
    }

    public FilterPanel(JFrame parent, MainFrame frm, ResourceBundle res, SqlService sql,
                       StockingPan sp) {
        this.parent = parent;
        this.frm = frm;
        this.res = res;
        this.sql = sql;
        this.sp = sp;
        // The StockingPan path still needs a StoreItems for the item type models and captions, so
        // si is taken from sp.sm.si. Because sp is non-null, refreshes go to the stocking panel.
        this.si = sp.sm.si;
        initComponents();
        initItems();
        jLabel18.setText(si.resources.getString("type") + " 2");
        initDialog();
        chg = true;
        filterAction(true);
    }

    /*
     * *************************************************************
     * initialization. *************************************************************
     */
    public void initDialog() {
        // Non-modal, so the owning window stays usable while the filter dialog is open.
        d = new JDialog(parent, false);
        d.getContentPane().add(this);
        d.setTitle(res.getString("filter"));
        // Closing the window disposes the dialog instead of only hiding it.
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        d.setSize(700, 150);
        frm.toCenterScreen(d);
        d.show();
    }

    /**
     * Index 0 of every box is the "all" entry. For the index-based boxes (1, 3 and 6),
     * filterAction adds no condition for index 0.
     */
    public void initItems() {
        jComboBox1.addItem(res.getString("all"));
        jComboBox1.addItem(res.getString("receptures"));
        jComboBox1.addItem(res.getString("noReceptures"));

        // Work rooms
        jComboBox2.addItem(res.getString("all"));
        // Only work rooms with a non-empty configured name get an entry, so the box can hold just
        // "all".
        if (conf.getTxtPar(conf.WORK_1).length() > 0) {
            jComboBox2.addItem(conf.getTxtPar(conf.WORK_1));
        }
        if (conf.getTxtPar(conf.WORK_2).length() > 0) {
            jComboBox2.addItem(conf.getTxtPar(conf.WORK_2));
        }
        if (conf.getTxtPar(conf.WORK_3).length() > 0) {
            jComboBox2.addItem(conf.getTxtPar(conf.WORK_3));
        }
        if (conf.getTxtPar(conf.WORK_4).length() > 0) {
            jComboBox2.addItem(conf.getTxtPar(conf.WORK_4));
        }

        // Discount?
        jComboBox3.addItem(res.getString("all"));
        // The order matters: filterAction maps index 1 to the flag bit set and index 2 to the bit
        // clear.
        jComboBox3.addItem(res.getString("discountDeny"));
        jComboBox3.addItem(res.getString("discountAllow"));

        // Vat.
        jComboBox4.addItem(res.getString("all"));

        // Input tax rate.
        jComboBox5.addItem(res.getString("all"));

        // Duty
        jComboBox6.addItem(res.getString("all"));
        // Same index rule as the discount box: index 1 means the duty bit is set, index 2 means it
        // is clear.
        jComboBox6.addItem(res.getString("duty"));
        jComboBox6.addItem(res.getString("withoutDuties"));

        // Product type from database
        jComboBox7.addItem(res.getString("all"));

        jComboBox8.addItem(res.getString("all"));
        jComboBox9.addItem(res.getString("all"));


        // Binds each model to its box. The models exist only because initComponents called the
        // get*Model methods, so initItems must run after it.
        cbm.setCB(jComboBox7);
        cbm2.setCB(jComboBox4);
        cbm3.setCB(jComboBox5);
        cbm4.setCB(jComboBox8);
        cbm5.setCB(jComboBox9);
    }

// Returns initialized tax models.
    public ComboBoxModel getTaxModel() {
        // Today's date as java.sql.Date, whose toString gives the yyyy-mm-dd form that is passed
        // to the tax model.
        Date d = new Date(Calendar.getInstance().getTime().getTime());
        // Storing the new model in cbm2 keeps filterAction reading the model of the current
        // jComboBox4, even after clearSel has rebuilt the boxes.
        cbm2 = new TaxComboBox(sql, d.toString());
        return cbm2;
    }

    /**
     * Same as getTaxModel but for the input tax box jComboBox5, stored in cbm3.
     */
    public ComboBoxModel getTaxModel2() {
        Date d = new Date(Calendar.getInstance().getTime().getTime());
        cbm3 = new TaxComboBox(sql, d.toString());
        return cbm3;
    }

    /**
     * Product type model for jComboBox7; filterAction compares its selected id against the product
     * table column.
     */
    public ComboBoxModel getProductTypeModel() {
        cbm = new ProductTypeComboBox(sql);
        return cbm;
    }

    /**
     * Uses the owner's SqlService and its tblItemType table, which is why si must be set before
     * initComponents.
     */
    public ComboBoxModel getItemTypeModel() {
        cbm4 = new ItemTypesComboBox(si.sql, si.sql.tblItemType);
        return cbm4;
    }

    /**
     * Same as getItemTypeModel but reads tblItemType2, for jComboBox9.
     */
    public ComboBoxModel getItemTypeModel2() {
        cbm5 = new ItemTypesComboBox(si.sql, si.sql.tblItemType2);
        return cbm5;
    }

    /**
     * hide, show and isVisible override the panel's own methods so that they act on the dialog
     * rather than on the panel.
     */
    public void hide() {
        d.setVisible(false);
    }

    public void show() {
        d.setVisible(true);
    }

    /**
     * Toggles the dialog: a visible dialog is hidden, a hidden one is shown.
     */
    public void action() {
        d.setVisible(!d.isVisible());
    }

    /**
     * Always returns an empty string.
     */
    public String filterAdds() {
        // Not connected to the public field of the same name, which filterAction fills.
        String sql = "";
        return sql;
    }

    public boolean isVisible() {
        return d.isVisible();
    }

    /**
     * Clear all selections and clear filter.
     */
    public void clearSel() {
        // Rebuilds every box from scratch rather than resetting selections. removeAll drops the
        // old components, initComponents makes new boxes and models, and initItems refills them.
        // clearSel itself does not call filterAction.
        this.removeAll();
        initComponents();
        initItems();
    }

    /**
     * Builds the SQL condition from the selected filter options and stores it
     * in filterAdds. If refresh is set, the result set of the owning panel is
     * reloaded.
     *
     * @return the built condition
     */
    public String filterAction(boolean refresh) {
        // This is cumulative adds...
        filterAdds = " ";
        // Name of the chosen work room, or "none" when the box has no selection.
        String wr = "none";
        // One fragment per filter group; an empty fragment means that group adds nothing to the
        // condition.
        String adds = "";
        String adds2 = "";
        String adds3 = "";
        String adds4 = "";
        String adds5 = "";
        String adds6 = "";
        String adds7 = "";
        String adds8 = "";
        Object o;
        // Receptures.
        //
        int i = jComboBox1.getSelectedIndex();
        // Tests bit 0 of the flag column: index 1 keeps rows where MOD(value, 2) = 1, index 2
        // keeps rows where it is 0. Being the first group, it is written straight into filterAdds.
        if (i == 1) {
            filterAdds = filterAdds + " MOD(I." + sql.tblItemOfStoreFields[3][0]
                    + " , 2) = 1";
        }
        if (i == 2) {
            filterAdds = filterAdds + " MOD(I." + sql.tblItemOfStoreFields[3][0]
                    + " , 2) = 0";
        }
        //
        // Work rooms.
        //
        o = jComboBox2.getSelectedItem();
        // A null selection leaves wr as "none", which matches no configured work room name.
        if (o == null) {
            wr = "none";
        } else {
            wr = o.toString();
        }
        // The selected text is compared with each configured name, so "all" adds nothing unless a
        // work room has the same name. Each divisor picks one bit of the flag column, assuming
        // integer division. For a value of 70, 70/64 = 1 and MOD(1, 2) = 1, so work room 1
        // matches.
        if (wr.equals(conf.getTxtPar(conf.WORK_1))) {
            adds = adds + " MOD(I." + sql.tblItemOfStoreFields[3][0]
                    + "/ 64 , 2) = 1";
        }
        if (wr.equals(conf.getTxtPar(conf.WORK_2))) {
            // Bit 7: for a value of 70, 70/128 = 0, so work room 2 does not match.
            adds = adds + " MOD(I." + sql.tblItemOfStoreFields[3][0]
                    + "/128 , 2) = 1";
        }
        if (wr.equals(conf.getTxtPar(conf.WORK_3))) {
            adds = adds + " MOD(I." + sql.tblItemOfStoreFields[3][0]
                    + "/256 , 2) = 1";
        }
        if (wr.equals(conf.getTxtPar(conf.WORK_4))) {
            adds = adds + " MOD(I." + sql.tblItemOfStoreFields[3][0]
                    + "/512 , 2) = 1";
        }
        //
        // Discounts.
        //
        i = jComboBox3.getSelectedIndex();
        // Bit 1 of the flag column: for a value of 70, 70/2 = 35 and MOD(35, 2) = 1, so index 1
        // keeps the row and index 2 drops it.
        if (i == 1) {
            adds2 = " MOD(I." + sql.tblItemOfStoreFields[3][0]
                    + "/2 , 2) = 1";
        }
        if (i == 2) {
            adds2 = " MOD(I." + sql.tblItemOfStoreFields[3][0]
                    + "/2 , 2) = 0";
        }
        //
        // Vat.
        //
        o = cbm2.getSelectedId();
        // The VAT condition compares the column at tblItemOfStoreFields[2][0] with the selected
        // tax id, written directly into the SQL text. A null id adds no VAT condition.
        if (o != null) {
            adds3 = sql.tblItemOfStoreFields[2][0] + " = "
                    + o.toString();
        }
        // Input tax uses a different column, tblItemOfStoreFields[13][0], but follows the same
        // rule as the VAT condition.
        o = cbm3.getSelectedId();
        if (o != null) {
            adds4 = sql.tblItemOfStoreFields[13][0] + " = "
                    + o.toString();
        }
        //
        // Duties.
        //
        i = jComboBox6.getSelectedIndex();
        // Bit 2 of the flag column: for a value of 70, 70/4 = 17 and MOD(17, 2) = 1, so index 1
        // keeps the row.
        if (i == 1) {
            adds5 = " MOD(I." + sql.tblItemOfStoreFields[3][0]
                    + "/4 , 2) = 1";
        }
        if (i == 2) {
            adds5 = " MOD(I." + sql.tblItemOfStoreFields[3][0]
                    + "/4 , 2) = 0";

        }
        //
        // Product type.
        //
        o = cbm.getSelectedId();
        if (o != null) {
            adds6 = "P." + sql.tblProductFields[1][0] + " = " + o.toString();
        }
        // The two item type boxes compare their selected ids with the columns at
        // tblItemOfStoreFields[17][0] and [18][0].
        o = cbm4.getSelectedId();
        if (o != null) {
            adds7 = sql.tblItemOfStoreFields[17][0] + " = "
                    + o.toString();
        }
        o = cbm5.getSelectedId();
        if (o != null) {
            adds8 = sql.tblItemOfStoreFields[18][0] + " = "
                    + o.toString();
        }
        // filterAdds starts as a single space, so a length above 1 means an earlier group already
        // wrote something and the new fragment must be joined with sql.AND; otherwise the fragment
        // is appended alone. For example, recepture index 1 plus duty index 1 gives the recepture
        // test, then sql.AND, then the duty test.
        if (filterAdds.length() > 1 & adds.length() > 0) {
            filterAdds = filterAdds + " " + sql.AND + " " + adds
                    + " ";
        } else if (adds.length() > 0) {
            filterAdds = filterAdds + " " + adds + " ";
        } // Receptur was empty, just add adds...
        if (filterAdds.length() > 1 & adds2.length() > 0) {
            filterAdds = filterAdds + " " + sql.AND + " " + adds2
                    + " ";
        } else if (adds2.length() > 0) {
            filterAdds = filterAdds + " " + adds2 + " ";
        }
        if (filterAdds.length() > 1 & adds3.length() > 0) {
            filterAdds = filterAdds + " " + sql.AND + " " + adds3
                    + " ";
        } else if (adds3.length() > 0) {
            filterAdds = filterAdds + " " + adds3 + " ";
        }
        if (filterAdds.length() > 1 & adds4.length() > 0) {
            filterAdds = filterAdds + " " + sql.AND + " " + adds4
                    + " ";
        } else if (adds4.length() > 0) {
            filterAdds = filterAdds + " " + adds4 + " ";
        }
        if (filterAdds.length() > 1 & adds5.length() > 0) {
            filterAdds = filterAdds + " " + sql.AND + " " + adds5
                    + " ";
        } else if (adds5.length() > 0) {
            filterAdds = filterAdds + " " + adds5 + " ";
        }
        if (filterAdds.length() > 1 & adds6.length() > 0) {
            filterAdds = filterAdds + " " + sql.AND + " " + adds6
                    + " ";
        } else if (adds6.length() > 0) {
            filterAdds = filterAdds + " " + adds6 + " ";
        }
        if (filterAdds.length() > 1 & adds7.length() > 0) {
            filterAdds = filterAdds + " " + sql.AND + " " + adds7
                    + " ";
        } else if (adds7.length() > 0) {
            filterAdds = filterAdds + " " + adds7 + " ";
        }
        if (filterAdds.length() > 1 & adds8.length() > 0) {
            filterAdds = filterAdds + " " + sql.AND + " " + adds8
                    + " ";
        } else if (adds8.length() > 0) {
            filterAdds = filterAdds + " " + adds8 + " ";
        }
        // With refresh set, the owner rebuilds its result set. sp is null when the panel was built
        // for StoreItems.
        if (refresh) {
            if (sp == null) {
                si.getFilteredResultSet();
            } else {
                sp.getFilteredResultSet();
            }
        }
        // The same string that is now held in the filterAdds field.
        return filterAdds;
    }

    public Vector getSettings() {
        // Collects the selected item of each box, from box 1 to box 9, in the order setSettings
        // expects; an entry is null for a box with no selection.
        Vector v = new Vector();
        v.add(jComboBox1.getSelectedItem());
        v.add(jComboBox2.getSelectedItem());
        v.add(jComboBox3.getSelectedItem());
        v.add(jComboBox4.getSelectedItem());
        v.add(jComboBox5.getSelectedItem());
        v.add(jComboBox6.getSelectedItem());
        v.add(jComboBox7.getSelectedItem());
        v.add(jComboBox8.getSelectedItem());
        v.add(jComboBox9.getSelectedItem());
        return v;
    }

    /**
     * Vector should contain the selected items of the nine combo boxes in the
     * order returned by getSettings().
     */
    public void setSettings(Vector v) {
        // Nine entries are required. This check only prints a message, and the v.get calls below
        // still index 0 to 8.
        if (v.size() < 9) {
            System.out.println("Size of vector is less than 9");
        }
        int i = 0;
        // With chg off, the first eight selections do not each trigger a refresh. chg is switched
        // back on before the ninth, so that last change, if it raises an action event, runs
        // filterAction(true) with all nine values already restored.
        chg = false;
        jComboBox1.setSelectedItem(v.get(i++));
        jComboBox2.setSelectedItem(v.get(i++));
        jComboBox3.setSelectedItem(v.get(i++));
        jComboBox4.setSelectedItem(v.get(i++));
        jComboBox5.setSelectedItem(v.get(i++));
        jComboBox6.setSelectedItem(v.get(i++));
        jComboBox7.setSelectedItem(v.get(i++));
        jComboBox8.setSelectedItem(v.get(i++));
        chg = true;
        jComboBox9.setSelectedItem(v.get(i++));
    }

    /**
     * Initializes graphical components.
     */
    private void initComponents() {
        // Every call creates new boxes and, through the model getters, new models; clearSel
        // depends on this.
        jComboBox1 = new javax.swing.JComboBox();
        jComboBox2 = new javax.swing.JComboBox();
        jComboBox3 = new javax.swing.JComboBox();
        jComboBox4 = new javax.swing.JComboBox();
        jComboBox5 = new javax.swing.JComboBox();
        jComboBox6 = new javax.swing.JComboBox();
        jComboBox7 = new javax.swing.JComboBox();
        jButton10 = new javax.swing.JButton();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        jComboBox8 = new javax.swing.JComboBox();
        jComboBox9 = new javax.swing.JComboBox();
        jLabel17 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();

        // Grid layout: row 0 holds captions for columns 0 to 4 and row 1 the first five boxes. Row
        // 2 holds captions for the duty, recept and two type boxes, row 3 holds those boxes, and
        // the clear button spans rows 2 and 3 in column 4.
        setLayout(new java.awt.GridBagLayout());

        setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        setMinimumSize(new java.awt.Dimension(377, 220));
        setPreferredSize(new java.awt.Dimension(377, 220));
        jComboBox1.setFont(property.getInputFont());

        // Every box's listener forwards to a handler that checks chg before calling filterAction.
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        add(jComboBox1, gridBagConstraints);

        jComboBox2.setFont(property.getInputFont());

        jComboBox2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        add(jComboBox2, gridBagConstraints);

        jComboBox3.setFont(property.getInputFont());

        jComboBox3.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox3ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        add(jComboBox3, gridBagConstraints);

        jComboBox4.setFont(property.getInputFont());
        // The model getters also store each model in its cbm field, which initItems and
        // filterAction rely on.
        jComboBox4.setModel(getTaxModel());

        jComboBox4.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox4ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        add(jComboBox4, gridBagConstraints);

        jComboBox5.setFont(property.getInputFont());
        jComboBox5.setModel(getTaxModel2());

        jComboBox5.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox5ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // No weightx here, and none elsewhere in column 4, so the extra width goes to the other
        // columns.
        add(jComboBox5, gridBagConstraints);

        jComboBox6.setFont(property.getInputFont());

        jComboBox6.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox6ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        add(jComboBox6, gridBagConstraints);

        jComboBox7.setFont(property.getInputFont());
        jComboBox7.setModel(getProductTypeModel());

        jComboBox7.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox7ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        add(jComboBox7, gridBagConstraints);

        jButton10.setFont(property.getButtonFont());
        jButton10.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/clearsel.gif")));
        jButton10.setMargin(new Insets(0, 0, 0, 0));

        jButton10.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // Leaves a margin of 9 pixels around the clear button inside its two-row cell.
        gridBagConstraints.insets = new Insets(9, 9, 9, 9);
        add(jButton10, gridBagConstraints);

        jLabel10.setFont(property.getTitle2Font());
        // The captions come from Main.resources, whereas the dialog title uses res and jLabel18's
        // final text uses si.resources.
        jLabel10.setText(Main.resources.getString("recepsResources"));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jLabel10, gridBagConstraints);

        jLabel11.setFont(property.getTitle2Font());
        jLabel11.setText(Main.resources.getString("workRooms"));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jLabel11, gridBagConstraints);

        jLabel12.setFont(property.getTitle2Font());
        jLabel12.setText(Main.resources.getString("discounts"));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jLabel12, gridBagConstraints);

        jLabel13.setFont(property.getTitle2Font());
        jLabel13.setText(Main.resources.getString("vat"));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jLabel13, gridBagConstraints);

        jLabel14.setFont(property.getTitle2Font());
        jLabel14.setText(Main.resources.getString("taxRateInput"));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jLabel14, gridBagConstraints);

        jLabel15.setFont(property.getTitle2Font());
        jLabel15.setText(Main.resources.getString("duty"));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jLabel15, gridBagConstraints);

        jLabel16.setFont(property.getTitle2Font());
        jLabel16.setText(Main.resources.getString("recept"));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jLabel16, gridBagConstraints);

        jComboBox8.setFont(property.getInputFont());
        jComboBox8.setModel(getItemTypeModel());

        jComboBox8.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox8ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        add(jComboBox8, gridBagConstraints);

        jComboBox9.setFont(property.getInputFont());
        jComboBox9.setModel(getItemTypeModel2());

        jComboBox9.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox9ActionPerformed(evt);
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        add(jComboBox9, gridBagConstraints);

        jLabel17.setFont(property.getTitle2Font());
        jLabel17.setText(Main.resources.getString("type"));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jLabel17, gridBagConstraints);

        jLabel18.setFont(property.getTitle2Font());
        // The constructors later append " 2" to this caption.
        jLabel18.setText(Main.resources.getString("type"));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jLabel18, gridBagConstraints);

    }

    /**
     * All combo handlers work alike: while chg is true, a new selection rebuilds the condition and
     * reloads the owner's data.
     */
    private void jComboBox9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox9ActionPerformed
        if (chg) {
            filterAction(true);
        }
    }//GEN-LAST:event_jComboBox9ActionPerformed

    private void jComboBox8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox8ActionPerformed
        if (chg) {
            filterAction(true);
        }
    }//GEN-LAST:event_jComboBox8ActionPerformed

    /**
     * The clear button only rebuilds the boxes; see clearSel.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        clearSel();
    }//GEN-LAST:event_jButton10ActionPerformed

    private void jComboBox7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox7ActionPerformed
        if (chg) {
            filterAction(true);
        }
    }//GEN-LAST:event_jComboBox7ActionPerformed

    private void jComboBox6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox6ActionPerformed
        if (chg) {
            filterAction(true);
        }
    }//GEN-LAST:event_jComboBox6ActionPerformed

    private void jComboBox5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox5ActionPerformed
        if (chg) {
            filterAction(true);
        }
    }//GEN-LAST:event_jComboBox5ActionPerformed

    private void jComboBox4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox4ActionPerformed
        if (chg) {
            filterAction(true);
        }
    }//GEN-LAST:event_jComboBox4ActionPerformed

    private void jComboBox3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox3ActionPerformed
        if (chg) {
            filterAction(true);
        }
    }//GEN-LAST:event_jComboBox3ActionPerformed

    private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox2ActionPerformed
        if (chg) {
            filterAction(true);
        }
    }//GEN-LAST:event_jComboBox2ActionPerformed

    /**
     * Recepture box; its condition comes first in filterAdds and is built under the same chg rule
     * as the other boxes.
     */
    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        if (chg) {
            filterAction(true);
        }
    }//GEN-LAST:event_jComboBox1ActionPerformed
}
