/*
 * Shows the running balance of one stock item from the StoreItems panel in its own non-modal
 * dialog. The item's moves are loaded into a RunningBalanciesTableModel for the date range of that
 * panel, either for every store or for the store chosen in the combo box. Selecting a row copies
 * its date and time into edit fields, which can be shifted and then written back to that row's
 * voucher head. Helper buttons find rows of interest, and the percentage and amount actions
 * rewrite issue move amounts through SqlService, logging an undo statement first and setting
 * sql.voucherEdited. disposeAll then hides the dialog and has StoreItems recompute its balances.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberNegatedRedRenderer;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.reservation.TimeSetterSimple;
import com.torvabex.gxgastro.gui.stores.moves.ItemMoveFunctions;
import com.torvabex.gxgastro.gui.stores.moves.StoreMoves;
import com.torvabex.gxgastro.print.StockCardPrint;
import com.torvabex.gxgastro.services.Logger;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/**
 * Needs a StoreItems whose data row is filled. Index 0 is read as the item id, index 4 is turned
 * into the title text and index 9 is the item's total price.
 */
public class RunningBal extends JPanel {

    protected AppProperties property = new AppProperties();
    protected ResourceBundle res = null;       // dialog resources
    protected MainFrame frm = null;
    protected SqlService sql = null;
    /**
     * Relative file path handed to every Logger call below, which records both a note naming the
     * item and the undo statement before each amount change is executed.
     */
    protected String UNDO_AMOUNT_LOG = "../../undo_amount.txt";
    /** --- column definitions         */
    public ColHeader[] ch = null;
    /**
     * Guard read by oneStore2: allStocks sets it to false while it clears the combo box, so the
     * combo's action event does not reload a single store halfway through a full reload.
     */
    public boolean oneStore = true;
    protected ListSelectionModel rowSM;
    /**
     * Lowest selected table row index, or -1 when nothing is selected. It is kept by the selection
     * listener from initTables.
     */
    public int selected = -1;
    /**
     * Row vector of the selected line, copied from the model by transferSelectData;
     * updateVoucherDate reads the voucher id (index 14) from it.
     */
    public Vector data = null;

    // Sql data model
    protected RunningBalanciesTableModel sst = null;

    /**
     * The dialog that hosts this panel. The cancel button, balRecover and disposeAll hide it.
     */
    protected JDialog d = null;
    protected StoreItems si = null;
    /**
     * Store list shown in jComboBox2; its selected id decides between the single-store and the
     * all-stores views.
     */
    public ResultSetComboBoxModel roomsCBM = null;
    protected JFrame parent = null;


    /**
     * Creates new form RunningBal
     */
    public RunningBal(SqlService sql, MainFrame frm, ResourceBundle resources, StoreItems si, JFrame parent) {
        super();
        this.frm = frm;
        res = resources;
        this.sql = sql;
        this.si = si;
        this.parent = parent;
        // initComponents must run first, because it creates roomsCBM (through getRoomsComboModel)
        // and sst (through getTableModel), which the next lines use.
        initComponents();
        roomsCBM.setCB(jComboBox2);
        // The dialog is shown before the table is activated and the listener is attached; it is
        // non-modal, so show returns at once and construction continues.
        initDialog();

        // tables activation
        sst.activateTable(jTable1);

        // list selection handling
        initTables();
    }

    /**
     * Builds a non-modal dialog owned by the parent frame, titled with the resource text plus the
     * text SqlService returns for the item's index 4 value, sized by MainFrame.maxSize.
     */
    public void initDialog() {
        //--- dialog creation
        d = new JDialog(parent, false);
        d.getContentPane().add(this);
        d.setTitle(res.getString("runningBalanceTitle") + " " +
                sql.getNatTxt(((Number) si.data.get(4)).intValue()));
        // Closing the window disposes the dialog, while the cancel button only hides it.
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        frm.maxSize(d);
        d.show();
    }

    /**
     * Defines the eleven column headers (model columns 0 to 10) and creates the model for the item
     * id in si.data index 0, restricted to the from/to dates of the StoreItems date bar.
     */
    TableModel getTableModel() {
//--- column definitions
        ColHeader chh[] = {
                new ColHeader(res.getString("type") + ".", null, 10, new CenteredStringRenderer(), null, false, null, 0), // type
                new ColHeader(res.getString("type"), null, 50, new CenteredStringRenderer(), null, false, null, 1), // type
                new ColHeader(res.getString("date"), null, 90, new CenteredStringRenderer(), null, false, null, 2), // date
                new ColHeader(res.getString("number"), null, 50, new CenteredStringRenderer(), null, false, null, 3), // number
                new ColHeader(res.getString("store"), null, 50, new CenteredStringRenderer(), null, false, null, 4), // store
                new ColHeader(res.getString("sourceStore") + ".", null, 50, new CenteredStringRenderer(), null, false, null, 5), // source store
                new ColHeader(res.getString("income"), null, 30, new NumberRenderer(), null, false, null, 6),
                new ColHeader(res.getString("issue"), null, 30, new NumberRenderer(), null, false, null, 7),
                new ColHeader(res.getString("totalPrice"), null, 30, new NumberRenderer(), null, false, null, 8),
                new ColHeader(res.getString("balance"), null, 30, new NumberNegatedRedRenderer(), null, false, null, 9),
                new ColHeader(res.getString("balance") + ".", null, 30, new NumberNegatedRedRenderer(), null, false, null, 10)};

        // Kept in the field so allStocks and oneStore2 can find the columns again by name.
        ch = chh;
        sst = new RunningBalanciesTableModel(ch, sql.utf, sql, new Integer(0),
                si.data.get(0), ((StoreItems) si).sb.getFrom(), ((StoreItems) si).sb.getTo());
        return sst;
    }
    
    
    /**
     * Recomputes stock balances for the item selected in StoreItems and then hides this dialog. It
     * does nothing when StoreItems has no selection.
     */
    public void balRecover() {
        
        if (si.selected == -1) return;
        ItemMoveFunctions mf = new ItemMoveFunctions(sql);
        mf.balanceRecover(si.data);
        // StoreItems reloads its rows here, between the first recovery pass and the fixed-price
        // pass.
        si.getFilteredResultSet();
        // The fixed-price recovery runs only when the first pass leaves ItemMoveFunctions.error
        // set.
        if (mf.error) mf.balanceRecoverFixedPrice(si.data);
        d.hide();

    }

    /**
     * Shows the moves of every store. All column widths are reset from the headers, which also
     * restores column 10 after oneStore2 collapsed it. The model is reloaded with a null store,
     * and the store selection is cleared.
     */
    public void allStocks() {
        // Clearing the combo below fires its action listener; with the flag false, oneStore2
        // returns at once instead of reporting that no store is selected.
        oneStore = false;
        int COL = 10;
        int MAX = 800;
      
        for (int i = 0; i < ch.length; i++) {
            jTable1.getColumn(ch[i].name).setPreferredWidth(ch[i].wid);
            jTable1.getColumn(ch[i].name).setMinWidth(ch[i].wid);
            jTable1.getColumn(ch[i].name).setMaxWidth(MAX);
            jTable1.getColumn(ch[i].name).setWidth(ch[i].wid);
        }
        // A null store id asks the model for the moves of all stores.
        sst.readData2(null);
        jTable1.repaint();
        jComboBox2.setSelectedItem(null);
        roomsCBM.setSelectedId(null);
        jComboBox2.repaint();
        // Restores the flag so that later combo choices load single stores again.
        oneStore = true;
    }


    /**
     * Called from initComponents; builds the store list for the current user and keeps it in
     * roomsCBM, so setCB in the constructor can link it to the combo box afterwards.
     */
    protected ComboBoxModel getRoomsComboModel() {
        roomsCBM = new RoomsComboBoxModel(sql, sql.userId);
        return roomsCBM;
    }

    /**
     * Loads the moves of the chosen store with an opening balance. The balance and price from
     * countBegBal are set on the model before it re-reads its rows by the store's text. It returns
     * when no store item is selected.
     */
    protected void oneStore() {
        if (roomsCBM.getSelectedItem() == null) return;
        Vector bal = countBegBal();
        sst.begBal = (BigDecimal) bal.get(0);
        sst.begPri = (BigDecimal) bal.get(1);
        sst.readDataFromResultSet(sst.rs);
        sst.readData(roomsCBM.getSelectedItem().toString().toString());
        sst.fireTableDataChanged();
        // Rebuilds the model's row index mapping after the data change, before the table repaints.
        sst.reallocateIndexes();
        jTable1.repaint();
    }

    /**  - display moves on the selected store
     *
     */
    protected void oneStore2() {
        // Skipped while allStocks is clearing the combo box.
        if (!oneStore) return;

        if (roomsCBM.getSelectedId() == null) {
            frm.showInfoDialog(this, res.getString("noStoreSelected"));
            return;
        }

        // A min and max width of 0 hides column 10 in the single-store view; allStocks widens it
        // again.
        jTable1.getColumn(ch[10].name).setMinWidth(0);
        jTable1.getColumn(ch[10].name).setMaxWidth(0);
        sst.readData2(roomsCBM.getSelectedId());
    }

    /**
     * Works back from the current stock to the stock and value at the start of the date range,
     * returned as [balance, price]. The current price is the average price (total price / total
     * stock) times the store's stock. The sums of moves since the from-date are then removed.
     * Example: store stock 4, total stock 10 and total price 50 give price 50/10*4 = 20. A first
     * sum of (3, 15) and a second of (1, 5) give a change of (2, 10), so the result is balance 2
     * and price 10.00.
     */
    protected Vector countBegBal() {
        int room = roomsCBM.getSelectedIdInt();
        int itemId = ((Integer) si.data.get(0)).intValue();
        BigDecimal actBal = sql.getBalanceForRoomAndItemDec(room, itemId);
        // A store with no balance row counts as zero stock.
        if (actBal == null) actBal = new BigDecimal(0.0);
        BigDecimal actPri = new BigDecimal(0.0);
        BigDecimal totBal = sql.getTotalForItemDec(si.data.get(0));
        BigDecimal totPri = new BigDecimal(si.data.get(9).toString());
        // With total stock zero the average price is undefined, so the current price stays 0. The
        // division keeps 25 decimals so the multiplied value loses little before the final
        // rounding.
        if (totBal.doubleValue() != 0) actPri = totPri.divide(totBal, 25, BigDecimal.ROUND_HALF_UP).multiply(actBal);
        Date d = ((StoreItems) si).sb.getFrom();

        BigDecimal chgBal = new BigDecimal(0.0);
        BigDecimal chgPri = new BigDecimal(0.0);
        // Move types 1 to 5 summed with the room id in the fourth argument.
        Vector change = sql.getMoveSumFrom(si.data.get(0), d, "1,2,3,4,5", room + "", null);
        change = removeNulls(change);
        chgBal = chgBal.add(new BigDecimal(change.get(0).toString()));
        chgPri = chgPri.add(new BigDecimal(change.get(1).toString()));
        // Type 5 only, with the room id in the fifth argument; this sum is subtracted from the
        // first.
        Vector change2 = sql.getMoveSumFrom(si.data.get(0), d, "5", null, room + "");
        change2 = removeNulls(change2);
        chgBal = chgBal.subtract(new BigDecimal(change2.get(0).toString()));
        chgPri = chgPri.subtract(new BigDecimal(change2.get(1).toString()));
        // Subtracting the moves made since the from-date leaves the stock as it was at the start
        // of the range.
        actBal = actBal.subtract(chgBal);
        actPri = actPri.subtract(chgPri);
        Vector r = new Vector();
        // Only the price is rounded, to 2 decimals half-up; the balance keeps its full scale.
        actPri = actPri.setScale(2, BigDecimal.ROUND_HALF_UP); // Price is rounded
        r.add(actBal);
        r.add(actPri);

        return r;
    }

    /**
     * Replaces each null entry with a zero BigDecimal in place and returns the same vector, so
     * countBegBal can build BigDecimals from each sum.
     */
    public Vector removeNulls(Vector v) {
        for (int i = 0; i < v.size(); i++) {
            if (v.get(i) == null) v.set(i, new BigDecimal(0.0));
        }
        return v;
    }



    /**
     * - Opens the voucher of the selected row !
     */
    public void voucher() {
        // When set to true, the voucher lookup is traced to standard output.
        boolean test = false; // for testing

        if (test) System.out.println("Voucher is started ...");
        int sel = jTable1.getSelectedRow();
        if (sel < 0) {
            if (test) System.out.println("No selected row");
            return;
        }
        // sst.indexes maps the table row to the row's position in tableData; index 14 of that row
        // is read as the voucher id.
        Vector row = (Vector) sst.tableData.get(sst.indexes[sel]);
        if (row == null) {
            if (test) System.out.println(".. row is null");
            return;
        }
        if (test) System.out.println("... row is " + row.size() + " / " + sel + " / " + row);
        Integer voucherId = new Integer(row.get(14).toString());

        // This local dialog hides the field d; the voucher editor gets its own non-modal window.
        JDialog d = new JDialog(parent, false);
        frm.maxSize(d);
        StoreMoves sm = new StoreMoves(d, frm, sql, res, voucherId);
        // When the voucher editor's end button is pressed, disposeAll checks whether the voucher
        // was edited and, if so, has the balances recomputed.
        sm.jButtonEnd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                disposeAll();
            }
        });

        d.getContentPane().add(sm);
        d.setVisible(true);
        if (test) System.out.println("Is si null ??? " + sm.si);
        if (test) System.out.println("Edited ??? " + sql.voucherEdited);

        //-- voucher end
    }

    /**
     * Hands the item panel, the loaded model and this panel to StockCardPrint, which prints the
     * stock card from the rows currently in the table.
     */
    public void cardPrint() {
        boolean test = false;
        new StockCardPrint(si, sst, this);
    }


    /**
     * Runs after a voucher edit or an amount change. Only when sql.voucherEdited is set does it
     * hide this dialog and call StoreItems.balRecover. The flag is cleared in every case, so each
     * edit triggers one recalculation.
     */
    public void disposeAll() {
        boolean test = false;
        if (test) System.out.println("Balancies will be recalculated........");
        if (sql.voucherEdited) {
            d.setVisible(false);
            si.balRecover();
        }
        sql.voucherEdited = false;
    }



    /**
     * - issuing change !
     */

    public void issueChange() {
        boolean test = false; // for testing
        // Asks for confirmation first; when the answer is not yes, nothing is parsed or changed.
        YesOrNo doIt = new YesOrNo(null, frm, res, "no", "yes",
                "question", "issueWarning", "question.png");
        boolean doIt2 = doIt.action;
        if (!doIt2) {
            System.out.println("Change canceled ...");
            return;
        }
        if (test) System.out.println("Issuing change started ..." + jTextField1.getText());
        int sel[] = jTable1.getSelectedRows();
        // parse entered percentage
        BigDecimal chg = new BigDecimal(100);
        try {
            // A comma is accepted as the decimal separator, so "87,5" parses as 87.5.
            chg = new BigDecimal(jTextField1.getText().replaceAll(",", "."));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The percentage must lie strictly between 0 and 100. 100, the field's starting text,
        // counts as no entry; 0 or less and anything above 100 are refused.
        if (sel.length == 0) {
            System.out.println("No item to change selected.....");
            return;
        } else if (chg.doubleValue() == 100) {
            System.out.println("No value is entered");
            return;
        } else if (chg.doubleValue() <= 0) {
            System.out.println("Moves can not be set to zero ...");
            return;
        } else if (chg.doubleValue() > 100) {
            System.out.println("Value bigger than 100 is maybe cheating ...");
            return;
        }

        // Shows one info dialog for the first selected row of type 4 (the sell type named by the
        // message key). The update loop below acts on type 3 rows only.
        for (int i = 0; i < sel.length; i++) {
            int s = sel[i];
            Vector row = (Vector) sst.tableData.get(sst.indexes[s]);
            int t = new Integer(row.get(0) + "").intValue();
            if (t == 4) {
                frm.showInfoDialog(this, res.getString("sellSelected"));
                break;
            }
        }

        // A note naming the item is logged before any of the undo statements that follow.
        new Logger(sql, "... issues changed ..." + si.data, sql.userId, UNDO_AMOUNT_LOG);
        for (int i = 0; i < sel.length; i++) {

            int s = sel[i];
            Vector row = (Vector) sst.tableData.get(sst.indexes[s]);
            int t = new Integer(row.get(0) + "").intValue();
            if (test) System.out.println("... row is " + row.get(8) + " / " + row.get(11) + " / " + row.size() + " / " + s + " / " + row);
            // Only type 3 rows are rewritten. For each one, the undo statement is built and logged
            // with the same move id (index 11) and percentage before the update runs.
            if (t == 3) { // if is removal (not sell)
                if (test) System.out.println(".. change ... " + row.get(11));
                String update = sql.updateMoveAmount(row.get(11), chg);
                if (test) System.out.println("Update is ...   " + update);
                new Logger(sql, sql.updateMoveAmountUndo(row.get(11), chg), sql.userId, UNDO_AMOUNT_LOG);
                sql.exeUpdate(update);
                // Setting this flag makes the disposeAll call below recompute the balances.
                sql.voucherEdited = true; // to count balances !
            }
        }

        disposeAll();
    }

    /**
     * - issuing change amount, which is given !
     */
    public void issueAmountChange() {
        boolean test = false; // for testing
        YesOrNo doIt = new YesOrNo(null, frm, res, "no", "yes",
                "question", "issueWarning", "question.png");
        boolean doIt2 = doIt.action;
        if (!doIt2) {
            System.out.println("Change canceled ...");
            return;
        }
        if (test) System.out.println("Issuing change started ..." + jTextField2.getText());
        int sel = jTable1.getSelectedRow();
        // parse entered amount
        BigDecimal chg = new BigDecimal(0);
        try {
            chg = new BigDecimal(jTextField2.getText().replaceAll(",", "."));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sel < 0) {
            System.out.println("No item to change selected.....");
            return;
        }
        // Index 7 is the issue column; the new amount must be above 0 and below this current
        // issued amount.
        Vector row = (Vector) sst.tableData.get(sst.indexes[sel]);
        if (test) System.out.println("Row is..." + row);
        BigDecimal prev = new BigDecimal("" + row.get(7));
        if (prev.doubleValue() <= 0) {
            System.out.println("Prev is less or equal to zero ...");
            return;
        }
        // The target must be strictly smaller, so with 12 issued, 12 or more is refused and 11.5
        // is accepted.
        if (prev.doubleValue() <= chg.doubleValue()) {
            System.out.println("Is not possible give bigger value than current amount ...");
            return;
        }
        if (test) System.out.println("Vector of row is ..." + row);
        if (chg.doubleValue() <= 0) {
            System.out.println("Moves can not be set to zero ...");
            return;
        }
        int t = new Integer(row.get(0) + "").intValue();
        // Only rows of type 3 can be changed here.
        if (t != 3) {
            System.out.println("Is not issue row selected ...");
            return;
        }

        if (test) System.out.println("Change will be now started ....");

        new Logger(sql, "... issues changed ..." + si.data, sql.userId, UNDO_AMOUNT_LOG);

        // The undo statement is built from the current amount and logged before the change is
        // executed.
        new Logger(sql, sql.updateMoveAmount2(row.get(11), prev), sql.userId, UNDO_AMOUNT_LOG);
        // The update statement is built with the entered amount negated and then executed for the
        // move in index 11.
        String update = sql.updateMoveAmount2(row.get(11), chg.negate());
        sql.exeUpdate(update);
        sql.voucherEdited = true; // to count balances !

        disposeAll();
    }

    /**
     * Action of the store combo box; it loads the chosen store through oneStore2.
     */
    public void checkBoxSelected() {
        boolean test = false; // for testing
        if (test) System.out.println("Checkbox is selected ....");
        oneStore2();
    }


    /**
     * Sets list selection model for given jtable
     * @param tab table to set up
     * @return selection model of the table
     */
    public ListSelectionModel initSM(JTable tab) {
        // table init
        tab.setRowSelectionAllowed(true);
        tab.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        return tab.getSelectionModel();
    }

    /**
     * Keeps selected and data in step with the table. Each finished selection change stores the
     * lowest selected row and copies its date and time into the edit fields.
     */
    public void initTables() {

        rowSM = initSM(jTable1);
        rowSM.addListSelectionListener(
            new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                //Ignore extra messages.
                if (e.getValueIsAdjusting()) return;

                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                if (lsm.isSelectionEmpty()) {
                    //no rows are selected
                    selected = -1;
                } else {
                    selected = lsm.getMinSelectionIndex();

                    // data transfer
                    transferSelectData();
                }
            }
        });
    }

    /**
     * Reads the selected row through sst.indexes. Index 2 fills the date field and index 15 fills
     * the time field.
     */
    public void transferSelectData() {
        boolean test = false;
        if (selected == -1) return;

        this.data = (Vector) sst.tableData.get(sst.indexes[selected]);
        if (test) System.out.println("Data are ...  " + data.size() + " / " + data);

        jTextField3.setText(sql.dateToString(data.get(2)));
        jTextField9.setText(sql.dateToTime(data.get(15)));

    }

    /**
     * Writes the date and time fields to the voucher head of the selected row (voucher id in index
     * 14), then reloads the view. The time is stored as a BigDecimal built from the millisecond
     * timestamp.
     */
    public void updateVoucherDate() {
        if (selected == -1) return;
        boolean st = oneStore;
        Integer voucherId = new Integer(data.get(14).toString());
        long tstmp = sql.convTimestamp(jTextField3.getText(), jTextField9.getText());
        BigDecimal tsBig = new BigDecimal((double) tstmp);
        sql.updateItemMoveHeadDate(voucherId, sql.stringToDate(jTextField3.getText()), tsBig);
        // With a store chosen, that store is reloaded; otherwise all stores are reloaded and the
        // table scrolls to the row whose index 15 equals the new timestamp.
        if (roomsCBM.getSelectedId() != null) oneStore2();
        else {
            allStocks();
            sst.scrollToId(15, jTable1, tsBig);
        }


    }

    /**
     * Scrolls to a problem row. The first pass looks for the first row whose balance (index 9) is
     * below zero. Only if there is none does the second pass look for the first row whose net move
     * and price have opposite signs.
     */
    public void firsMinus() {
        boolean test = false;
        // first row with negative balance
        for (int i = 0; i < sst.tableData.size(); i++) {
            Vector row = sst.get(i);
            if (test) System.out.println("Row of table is .." + row);
            BigDecimal bal = new BigDecimal("" + row.get(9));
            if (bal.doubleValue() < 0) {
                jTable1.clearSelection();
                sst.scrollTo(jTable1, i);
                return;
            }
        }
        // first row whose move and price have opposite signs
        for (int i = 0; i < sst.tableData.size(); i++) {
            Vector row = sst.get(i);
            if (test) System.out.println("Row of table is .." + row);
            BigDecimal price = new BigDecimal("" + row.get(8));
            BigDecimal inc = new BigDecimal("" + row.get(6));
            BigDecimal out = new BigDecimal("" + row.get(7));
            // Net move is income minus issue. Example: income 0, issue 2 and price 10 give a move
            // of -2 and a product of -20, so that row is chosen; a zero move or price gives 0 and
            // is skipped.
            BigDecimal move = inc.add(out.negate());
            BigDecimal ratio = move.multiply(price);
            if (ratio.doubleValue() < 0) {
                jTable1.clearSelection();
                sst.scrollTo(jTable1, i);
                return;
            }
        }
    }

    /**
     * Walks upward from the selected row to the nearest row of type 1, including the selected row
     * itself, and scrolls to it. Then it scrolls through the rows after the selected row up to,
     * but not including, the next type 1 row.
     */
    public void issueInterval() {
        boolean test = false;
        if (selected == -1) return;
        int sel = selected;
        for (int i = sel; i >= 0; i--) {
            Vector row = sst.get(i);
            if (test) System.out.println("Row of table is .." + row);
            Integer t = new Integer("" + row.get(0));
            if (t.intValue() == 1) {
                jTable1.clearSelection();
                sst.scrollTo(jTable1, i);
                break;
            }
            // Reaching index 0 without a type 1 row ends the method; when row 0 is of type 1, the
            // break above runs first.
            if (i == 0) return;
        }

        // Starts just after the originally selected row, not after the type 1 row found above.
        for (int i = selected + 1; i < sst.tableData.size(); i++) {
            Vector row = sst.get(i);
            if (test) System.out.println("Row of table is .." + row);
            Integer t = new Integer("" + row.get(0));
            if (t.intValue() == 1) break;
            sst.scrollTo(jTable1, i);
        }
    }

    /**
     * Walks upward from the row above the selection, stopping before row 0, to the first row with
     * a positive balance. It then fills the date and time fields from the timestamp of the next
     * row down, offset by -60000 ms (one minute), ready for updateVoucherDate. Nothing changes
     * when no such row is found.
     */
    public void beforMinus() {
        boolean test = false;
        if (selected == -1) return;
        int sel = selected;
        for (int i = sel - 1; i > 0; i--) {
            Vector row = sst.get(i);
            if (test) System.out.println("Row of table is .." + row);
            BigDecimal bal = new BigDecimal("" + row.get(9));
            if (bal.doubleValue() > 0) {
                Vector row2 = sst.get(i + 1);
                if (test) System.out.println("Row of table is .." + row2);
                java.util.Date t = sql.convTimestamp(row2.get(15), -60000L);
                jTextField9.setText(sql.dateToTime(t));
                jTextField3.setText(sql.dateToString(t));
                break;
            }
        }
    }

    /**
     * Proposes a percentage for the percentage field from a selection of at least two rows. The
     * first selected row supplies the starting balance (index 9). Later rows add incomes (type 1,
     * index 6), issues (type 3, index 7) and sells (type 4, index 7).
     */
    public void lowOffer() {
        boolean test = false;
        int sel[] = jTable1.getSelectedRows();
        if (sel.length <= 1) {
            frm.showInfoDialog(this, res.getString("notEnoughRows"));
            return;
        }

        BigDecimal begi = new BigDecimal(0);
        BigDecimal sell = new BigDecimal(0);
        BigDecimal issu = new BigDecimal(0);
        BigDecimal inco = new BigDecimal(0);
        for (int i = 0; i < sel.length; i++) {
            int s = sel[i];
            Vector row = (Vector) sst.tableData.get(sst.indexes[s]);
            if (test) System.out.println("row is .." + row);
            int t = new Integer(row.get(0) + "").intValue();
            if (i == 0) begi = new BigDecimal(row.get(9) + "");
            else {
                if (t==1) inco = inco.add(new BigDecimal(row.get(6) + ""));
                if (t==3) issu = issu.add(new BigDecimal(row.get(7) + ""));
                if (t==4) sell = sell.add(new BigDecimal(row.get(7) + ""));
            }
        }
        if (test) System.out.println("Sums on selected interval is ");
        if (test) System.out.println("Beg balance .." + begi);
        if (test) System.out.println("Incomes......." + inco);
        if (test) System.out.println("Sells  ......." + sell);
        if (test) System.out.println("Issues  ......." + issu);

        // The starting balance must be positive, and so must what is left after the sells;
        // otherwise an info dialog explains why and nothing is proposed.
        if (begi.doubleValue() <= 0) {
            frm.showInfoDialog(this, res.getString("beginNegativ"));
            return;
        }
        BigDecimal toIssu = begi.subtract(sell);
        if (toIssu.doubleValue() <= 0) {
            frm.showInfoDialog(this, res.getString("sellsToNeg"));
            return;
        }
        toIssu = toIssu.add(inco);
        BigDecimal ratio = new  BigDecimal(0);
        if (issu.doubleValue() != 0) {
            // Example: balance 20, sells 5, incomes 10 and issues 30 give 25/30 = 0.83333, times
            // 100 = 83.333, rounded up to 83.34. With no issues the ratio stays 0 and is refused
            // below.
            ratio = toIssu.divide(issu, 5, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_UP);
        }
        // Only values in (0, 100] are written, which is the range issueChange accepts apart from
        // exactly 100.
        if ((ratio.doubleValue() > 100) || (ratio.doubleValue() <= 0)) {
            frm.showInfoDialog(this, res.getString("nonUsableValue"));
            return;
        }
        jTextField1.setText("" + ratio);

    }

    /**
     * Opens the time picker bound to the time field, which receives the chosen time.
     */
    public void timeSet() {
        boolean test = false;
        // for testing

        if (test) System.out.println("Timeset is started ...");

        TimeSetterSimple ts = new TimeSetterSimple(frm, sql, res, jTextField9);
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        java.awt.GridBagConstraints gridBagConstraints;

        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jPanel1 = new javax.swing.JPanel();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jComboBox2 = new javax.swing.JComboBox();
        jButton6 = new javax.swing.JButton();
        jButton14 = new javax.swing.JButton();
        jButton11 = new javax.swing.JButton();
        // The numeric and date/time fields come from the SqlService field factory instead of plain
        // JTextField constructors.
        jTextField1 = sql.fg.numberField("0"); // percentage change
        jButton7 = new javax.swing.JButton();
        jLabel6 = new javax.swing.JLabel();
        jButton8 = new javax.swing.JButton();
        jTextField2 = sql.fg.numberField("0"); // target amount
        jPanel10 = new javax.swing.JPanel();
        jTextField3 = sql.fg.dateField(sql.local); // date field
        jButton9 = new javax.swing.JButton();
        jButton23 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jButton10 = new javax.swing.JButton();
        jButton18 = new javax.swing.JButton();
        jTextField9 = sql.fg.timeField(); // time field - timestamp
        jButton27 = new javax.swing.JButton();
        jButton26 = new javax.swing.JButton();
        jButton13 = new javax.swing.JButton();
        jButton15 = new javax.swing.JButton();
        jButton16 = new javax.swing.JButton();
        jButton17 = new javax.swing.JButton();

        setLayout(new java.awt.GridBagLayout());

        // Calls getTableModel, which also creates sst and ch; the constructor relies on this
        // having happened.
        jTable1.setModel(this.getTableModel());
        jScrollPane1.setViewportView(jTable1);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // The table takes the whole first grid row with full weight, so it gets the space when the
        // dialog grows; the button panel is added below it at the end.
        add(jScrollPane1, gridBagConstraints);

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jButton4.setFont(property.getButtonFont());
        jButton4.setText(Main.resources.getString("allStocks"));
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton4, gridBagConstraints);

        jButton5.setFont(property.getButtonFont());
        jButton5.setText(Main.resources.getString("butCancel"));
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton5, gridBagConstraints);

        jComboBox2.setFont(property.getInputFont());
        // Calls getRoomsComboModel, which also assigns roomsCBM.
        jComboBox2.setModel(getRoomsComboModel());
        // This listener fires for user choices and also for setSelectedItem calls in code, which
        // is why allStocks lowers the oneStore flag around its reset.
        jComboBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
        jPanel1.add(jComboBox2, gridBagConstraints);

        jButton6.setFont(property.getButtonFont());
        jButton6.setText(Main.resources.getString("balanceOnStore"));
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton6, gridBagConstraints);

        jButton14.setFont(property.getButtonFont());
        jButton14.setText(Main.resources.getString("vouchers"));
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton14, gridBagConstraints);

        jButton11.setFont(property.getButtonFont());
        jButton11.setText(Main.resources.getString("print"));
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton11, gridBagConstraints);

        jTextField1.setFont(property.getInputFont());
        jTextField1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Starting text 100 is the value issueChange treats as no entry.
        jTextField1.setText("100");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 9);
        jPanel1.add(jTextField1, gridBagConstraints);

        jButton7.setFont(property.getButtonFont());
        jButton7.setText(Main.resources.getString("balChange"));
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton7, gridBagConstraints);

        jLabel6.setFont(property.getTitle2Font());
        jLabel6.setText(Main.resources.getString("percent"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 15);
        jPanel1.add(jLabel6, gridBagConstraints);

        jButton8.setFont(property.getButtonFont());
        jButton8.setText(Main.resources.getString("balChange2"));
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton8, gridBagConstraints);

        jTextField2.setFont(property.getInputFont());
        jTextField2.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField2.setText("0");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 9);
        jPanel1.add(jTextField2, gridBagConstraints);

        // Sub-panel holding the date field with its back, forward and calendar buttons, then the
        // time field with back, forward and clock buttons, and the apply button that calls
        // updateVoucherDate.
        jPanel10.setLayout(new java.awt.GridBagLayout());

        jTextField3.setFont(property.getInputFont());
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new java.awt.Insets(0, 2, 0, 2);
        jPanel10.add(jTextField3, gridBagConstraints);

        jButton9.setFont(property.getButtonFont());
        jButton9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/left.gif")));
        jButton9.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("decreaseDate"));
        jButton9.setBorder(null);
        jButton9.setDebugGraphicsOptions(-1);
        jButton9.setDefaultCapable(false);
        jButton9.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        jPanel10.add(jButton9, gridBagConstraints);

        jButton23.setFont(property.getButtonFont());
        jButton23.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/right.gif")));
        jButton23.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("invTypeBut"));
        jButton23.setBorder(null);
        jButton23.setDebugGraphicsOptions(-1);
        jButton23.setDefaultCapable(false);
        jButton23.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButton23.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton23ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        jPanel10.add(jButton23, gridBagConstraints);

        jButton12.setFont(property.getButtonFont());
        jButton12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calendar.gif")));
        jButton12.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts").getString("butCalendarToolTip"));
        jButton12.setBorder(null);
        jButton12.setDebugGraphicsOptions(-1);
        jButton12.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        jPanel10.add(jButton12, gridBagConstraints);

        // Apply button for the date and time fields; it has no text or tooltip and shows only its
        // icon.
        jButton10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/agt_action_success.png")));
        jButton10.setBorder(null);
        jButton10.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton10.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        jPanel10.add(jButton10, gridBagConstraints);

        jButton18.setFont(property.getButtonFont());
        jButton18.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/left.gif")));
        jButton18.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("decreaseDate"));
        jButton18.setBorder(null);
        jButton18.setDebugGraphicsOptions(-1);
        jButton18.setDefaultCapable(false);
        jButton18.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButton18.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        jPanel10.add(jButton18, gridBagConstraints);

        jTextField9.setFont(property.getInputFont());
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.7;
        gridBagConstraints.insets = new java.awt.Insets(0, 2, 0, 2);
        jPanel10.add(jTextField9, gridBagConstraints);

        jButton27.setFont(property.getButtonFont());
        jButton27.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/right.gif")));
        jButton27.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("increaseDate"));
        jButton27.setBorder(null);
        jButton27.setDebugGraphicsOptions(-1);
        jButton27.setDefaultCapable(false);
        jButton27.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButton27.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton27ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        jPanel10.add(jButton27, gridBagConstraints);

        jButton26.setFont(property.getButtonFont());
        jButton26.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/clock.gif")));
        jButton26.setBorder(null);
        jButton26.setDebugGraphicsOptions(-1);
        jButton26.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButton26.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton26ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.weightx = 0.01;
        jPanel10.add(jButton26, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // The date/time sub-panel sits in column 5 of the second button row, under the store combo
        // box.
        jPanel1.add(jPanel10, gridBagConstraints);

        jButton13.setFont(property.getButtonFont());
        jButton13.setText(Main.resources.getString("firstMinus"));
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton13, gridBagConstraints);

        jButton15.setFont(property.getButtonFont());
        jButton15.setText(Main.resources.getString("issueInterval"));
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton15, gridBagConstraints);

        jButton16.setFont(property.getButtonFont());
        jButton16.setText(Main.resources.getString("dateBeforeMinus"));
        jButton16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton16, gridBagConstraints);

        jButton17.setFont(property.getButtonFont());
        jButton17.setText(Main.resources.getString("lowOffer"));
        jButton17.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 0.1;
        gridBagConstraints.weighty = 0.1;
        jPanel1.add(jButton17, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        // The button panel fills the second grid row under the table and takes no vertical weight.
        add(jPanel1, gridBagConstraints);

    }

    private void jButton26ActionPerformed(java.awt.event.ActionEvent evt)
    {
        timeSet();
}

    private void jButton27ActionPerformed(java.awt.event.ActionEvent evt)
    {
        frm.increaseTime(jTextField9);
}

    /**
     * Steps the time field back by the interval MainFrame uses.
     */
    private void jButton18ActionPerformed(java.awt.event.ActionEvent evt)
    {
        frm.decreaseTime(jTextField9);
}

    private void jButton17ActionPerformed(java.awt.event.ActionEvent evt)
    {
        lowOffer();
}

    private void jButton16ActionPerformed(java.awt.event.ActionEvent evt)
    {
        beforMinus();
}

    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt)
    {
        issueInterval();
    }

    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt)
    {
        firsMinus();
    }

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt)
    {
        updateVoucherDate();
}

    /**
     * Fills the date field through MainFrame's date chooser.
     */
    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt)
    {
        frm.setDate(jTextField3);
}

    private void jButton23ActionPerformed(java.awt.event.ActionEvent evt)
    {
        frm.increaseDate(jTextField3);
    }

    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt)
    {
        frm.decreaseDate(jTextField3);
}

    private void jComboBox2ActionPerformed(java.awt.event.ActionEvent evt)
    {
        checkBoxSelected();
}

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt)
    {
        issueAmountChange();
}

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt)
    {
        issueChange();
}

    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt)
    {
        cardPrint();
}

    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt)
    {
        voucher();
    }

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt)
    {
        oneStore2();
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt)
    {
        allStocks();
}

    /**
     * Cancel only hides the dialog; it is not disposed, unlike a close with the window button.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt)
    {
        d.hide();
}


    /**
     * The fields declared public below can be reached from other classes.
     */
    private javax.swing.JButton jButton10;
    public javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    public javax.swing.JButton jButton13;
    public javax.swing.JButton jButton14;
    public javax.swing.JButton jButton15;
    public javax.swing.JButton jButton16;
    public javax.swing.JButton jButton17;
    private javax.swing.JButton jButton18;
    private javax.swing.JButton jButton23;
    private javax.swing.JButton jButton26;
    private javax.swing.JButton jButton27;
    public javax.swing.JButton jButton4;
    public javax.swing.JButton jButton5;
    public javax.swing.JButton jButton6;
    public javax.swing.JButton jButton7;
    public javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    public javax.swing.JComboBox jComboBox2;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    public javax.swing.JTextField jTextField1;
    public javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField9;

}
