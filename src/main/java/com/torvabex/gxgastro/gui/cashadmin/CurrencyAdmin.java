/*
 * Shows the stored currencies in a one-table dialog and lets the user add or delete them. Each add
 * or delete builds an SQL statement through SqlService, runs it, and then reloads the whole table
 * with the getAllCurrenciesStr query. The selection listener keeps `selected` equal to the chosen
 * row index, or -1 when nothing is chosen, and both deleteCurrency and refreshTable rely on that
 * value. Name edits made in the table are written by CurrencyTableModel, not by this class. The
 * constructor must assign the frame, SqlService and resources before the init calls, because those
 * calls read them.
 */
package com.torvabex.gxgastro.gui.cashadmin;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.adminempl.SimpButPan;
import com.torvabex.gxgastro.gui.adminempl.Stores;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/**
 * Dialog for adding and deleting of currencies
 */
public class CurrencyAdmin extends Stores
{
    /**
     * Parent frame, used as the owner of the delete confirmation dialog.
     */
    public JFrame par = null;

    protected JDialog d = null;
    /**
     * Button panel whose jButton2 adds a currency and jButton3 deletes the selected one;
     * initButtons sets their labels and listeners and places the panel.
     */
    SimpButPan butPan = new SimpButPan();


    /**
     * Constructor
     * @param parent  - parent component
     * @param frm - main frame
     * @param s   - SqlService with connection atributes
     * @param r - Resources
     */
    public CurrencyAdmin(JFrame parent, MainFrame frm, SqlService s,
                         ResourceBundle r)
    {
        // The fields are set before any init call because initButtons reads resources and the
        // model and queries read sql and frm.
        this.frm = frm;
        this.sql = s;
        this.resources = r;
        this.par = parent;
        initComponents2();
        initButtons();
        initTables();
        initDialog(240, 480, "currencies", "currencies", true);
    }

    /**
     * inits table
     */
    public void initTables()
    {
        // Single selection mode lets one index in `selected` stand for the whole selection.
        rowSM = initSM(jTable1);
        rowSM.addListSelectionListener
                (new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                //Ignore extra messages.
                if (e.getValueIsAdjusting())
                    return;

                // With an empty selection `selected` becomes -1, which makes deleteCurrency return
                // at once and stops refreshTable from restoring a row.
                ListSelectionModel lsm =
                        (ListSelectionModel) e.getSource();
                if (lsm.isSelectionEmpty()) {
                    selected = -1;
                } else {
                    // If an edit is pending, the user is asked about saving before the selection
                    // moves. The flag is then cleared so the question comes once per change.
                    if (dataChanged == true) {
                        frm.saveQuestionDialog(getParent());
                        dataChanged = false;
                    }
                    // Under single selection the minimum index is the only selected row.
                    selected = lsm.getMinSelectionIndex();
                }
            }
        });

    }

    /**
     * initialize the model for table
     * @param tab the table
     * @return the list selection model for table
     */
    public ListSelectionModel initSM(JTable tab)
    {
        // Only one row at a time can be selected, so getMinSelectionIndex in the listener is
        // exact.
        tab.setRowSelectionAllowed(true);
        tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return tab.getSelectionModel();
    }

    /**
     * initialization of buttons for editing table
     */
    public void initButtons()
    {

        // The button panel goes in grid row 2, spans two columns and stretches horizontally with
        // zero insets.
        GridBagConstraints gC = new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0);
        jLabel1.setText(resources.getString("itemTypes"));
        butPan.jButton2.setText(resources.getString("add"));
        butPan.jButton3.setText(resources.getString("butDelete"));
        butPan.jButton2.addActionListener(new ActionListener() {
                                              public
                                              void actionPerformed(ActionEvent e) {
                                                  insertNewCurrency();
                                              }
                                          }
        );
        butPan.jButton3.addActionListener(new ActionListener() {
                                              public
                                              void actionPerformed(ActionEvent e) {
                                                  deleteCurrency();
                                              }
                                          }
        );

        jPanel1.add(butPan, gC);
    }

    public TableModel getTableModel()
    {
        // Two columns: a number rendered by NumberRenderer and a centred name. Only the name
        // header passes true as its sixth argument, and name edits reach CurrencyTableModel as
        // column 1.
        ColHeader[] ch =
                {
                        new ColHeader(resources.getString("number"),
                                null,
                                50,
                                new NumberRenderer(),
                                null,
                                false,
                                null,
                                1),

                        new ColHeader(resources.getString("name"),
                                null,
                                600,
                                new CenteredStringRenderer(),
                                null,
                                true,
                                null,
                                2),
                };


        String query = sql.getAllCurrenciesStr();
        ResultSet set = sql.exeQuery(query);
        String utf = sql.utf;
        // The model receives the SqlService and the currency table name so it can write cell edits
        // back itself.
        sst = new CurrencyTableModel(set, ch, utf,sql,sql.tblCurrency);

        return sst;
    }
    
    /**
     *  Inserts new currency into table
     */
    protected void insertNewCurrency()
    {
        // A new currency row has id 0 and an empty name. The user fills in the name afterwards by
        // editing the table cell.
        Vector newCur = new Vector();
        newCur.add(new Integer(0));       //id
        newCur.add(new String(""));     //name
        String insert = sql.insertNewCurrencyStr(newCur);
        sql.exeUpdate(insert);
        // After the insert the list is reloaded and scrolled to its last row, where the user can
        // edit the new entry.
        refreshTable();
        frm.scrollToLast(jTable1);

    }

    /**
     * refreshes table with data after some modification
     */
    public void refreshTable()
    {
        // The index is saved first because a full data-changed event clears the JTable selection.
        // It is reapplied only if it is still in range; for example, a saved index 3 is dropped
        // when only 3 rows (0–2) remain.
        int sel = selected;
        String query = sql.getAllCurrenciesStr();
        sst.readDataFromResultSet(sql.exeQuery(query));
        sst.fireTableDataChanged();
        if (sel > -1 && sel < sst.getRowCount())
            jTable1.addRowSelectionInterval(sel, sel);
    }

    /**
     * Deletes the selected currency after confirmation
     */
    protected void deleteCurrency()
    {
        System.out.println("so this is test of button delete ...");
        System.out.println("... selected item is ..." + selected);
        // Without a selected row there is nothing to delete.
        if (selected < 0) return;

        //dialog window for confirming the deletion
        YesOrNo dialog = new YesOrNo(par, frm, resources, "butDelete",
                "realyDelete",
                "question.png");
        // Deletion goes ahead only when the user confirmed in the dialog.
        if (dialog.action != true) return;

        // The first element of the selected record is passed to deleteCurrencyStr as the key of
        // the row to delete.
        data = sst.getRecord(selected);
        System.out.println("Vector for deleting is ..." + data);
        String delete = sql.deleteCurrencyStr(data.get(0));
        sql.exeUpdate(delete);
        refreshTable();

    }


}
