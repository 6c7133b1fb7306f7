package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.formulas.ProductTypes;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.moves.BalanciesRecover;
import com.torvabex.gxgastro.gui.stores.moves.ItemMoveFunctions6;
import com.torvabex.gxgastro.gui.stores.moves.StoreMoves;
import com.torvabex.gxgastro.gui.stores.stocking.StockingMain;
import com.torvabex.gxgastro.gui.stores.stocking.StockingWMain;
import com.torvabex.gxgastro.services.SqlService;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.swing.ComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.text.JTextComponent;

/**
 * Panel for stock items, the moves of the selected item and the stock balances.
 **/
public class StoreItems extends javax.swing.JPanel {
    /**
       Message catalogue.
       **/
    public ResourceBundle resources = null;
    /**
       Main window of the application.
     */
    public MainFrame frm = null;
    /**
       Access to the backing store.
     */
    public SqlService sql = null;
    /**
       Table model of the stock items.
     */
    public SortedResultSetTableModel sst = null;
    /**
       Table model of the moves of the selected item.
     */
    public SortedResultSetTableModel sstm = null;
    /**
       Index of the selected row in the stock items table, -1 if none.
     */
    public int selected = -1;
    /**
     * Row of the selected stock item; column 0 is its id.
     */
    public Vector data = null;
    public StockBalancies sb = null;
    /**
     * Set by any key press in a field registered through addChangeListener, or by a click on a
     * component registered through addMouseChangeListener.
     */
    private boolean dataChanged = false;
    public JFrame par = null;
    public JDialog pard = null;
    int find = 0;
    public FilterPanel fp = null;
    protected JFrame smf = null;
    protected StoreMoves smBand = null;
    public AppControl control = null;
    public ProgressDialog pd;

    /**
     * The moves come from one of three sources: the selected item's moves between the dates of the
     * balances panel, all moves of the selected item, or all item moves when no item is selected.
     */
    protected void refreshRowsTable() {
        if (selected != -1) {
            if (sb != null) {
                sstm.close();
                refreshTable(jTable2, sstm, -1, sql.getMovesOfItemFromToOrderedStr2(data.get(0), sb.getFrom(), sb.getTo()));
                // Only the dated query gets its time and value columns converted; the other two
                // branches leave the rows as read.
                convertToTime();

            } else {
                sstm.close();
                refreshTable(jTable2, sstm, -1, sql.getMovesOfItemFromTo(data.get(0)));
            }
        } else {
            refreshTable(jTable2, sstm, -1, sql.getAllItemMoves(""));
        }
    }

    /**
     * Converts the time column of the moves to displayable time and rounds the value column to two decimals.
     */
    private void convertToTime() {
        Date d = new Date(new BigDecimal(data.get(8) + "").longValue());
        BigDecimal big = new BigDecimal(0);
        for (int i = 0; i < sstm.tableData.size(); i++) {
            // The local vector hides the field data. It is the move row, rewritten in place:
            // column 8 from milliseconds to a time value, column 9 to a two-decimal BigDecimal.
            Vector data = (Vector) sstm.tableData.get(i);
            d = new Date(new BigDecimal(data.get(8) + "").longValue());
            data.set(8, sql.dateToTime(d));
            // Prefixing "0" turns an empty string into "0". A value like "12.345" becomes
            // "012.345" and is stored as 12.35 after half-up rounding, while "12.344" becomes
            // 12.34.
            big = new BigDecimal("0" + data.get(9));//to be sure that string representation exists by empty result set
            big = big.setScale(2, BigDecimal.ROUND_HALF_UP);
            data.set(9, big);
        }
    }

    /**
     * Is used for set of result in some table.
     * @param jt     table to change a data
     * @param tm  table description for the table that will be filled out with new data
     * @param sel  selected row of the table, after data set this row will be selected again
     * @param rs is array for set of new data in the table
     */
    protected void refreshTable(JTable jt, SortedResultSetTableModel tm, int sel, java.sql.ResultSet rs) {
        tm.readDataFromResultSet(rs);
        tm.fireTableDataChanged();

        // A negative sel skips the reselection. The row is added to the current selection rather
        // than replacing it.
        if ((sel > -1) && (sel < tm.getRowCount())) {
            jt.addRowSelectionInterval(sel, sel);
        }
    }

    /**
     * Is used for set of result in given table.
     * @param jt     table object to change a data
     * @param tm  table description for the table that will be filled out with new data
     * @param sel  selected row of the table, after data set this row will be selected again
     * @param sqlStr returns desired subset of records from backing store for the table
     */
    protected void refreshTable(JTable jt, SortedResultSetTableModel tm, int sel, String sqlStr) {
        tm.readDataFromResultSet(sqlStr);
        //property is necessary to display change of data.
        tm.fireTableDataChanged();

        if ((sel > -1) && (sel < tm.getRowCount())) {
            jt.addRowSelectionInterval(sel, sel);
        }
    }

    /**
      Calculate actual prise of some food according to the balance list.
@param idRoom room number to calculate a price
      */
    public BigDecimal getAvgPriceOfItem(String idRoom) {
        BigDecimal big = new BigDecimal(0);
        if ((data.get(9) != null) && (data.get(9) instanceof Number) && (data.get(0) != null) && (data.get(0) instanceof Number)) {
            // idRoom must parse as an integer. The price is column 2 of the balance row for that
            // room and item.
            java.sql.ResultSet rs = sql.exeQuery(sql.getBalanceForRoomAndItemStr(Integer.valueOf(idRoom), Integer.valueOf(data.get(0).toString())));
            java.util.Vector vv = sql.resultSetToVector(rs, true);
            if ((vv != null) && (vv.get(2) != null) && (vv.get(2) instanceof Number)) {
                big = new BigDecimal(vv.get(2).toString());
                return big;
            }
        }
        // Zero is returned when the item has no numeric id or balance, or when no numeric price is
        // found.
        System.out.println("Is not possible to calculate price for item... " + data);
        return big;
    }

    void addChangeListener(JTextComponent c) {
        c.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // Every key press counts as a change, including keys that do not edit the text.
                dataChanged = true;
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        });
    }

    void addMouseChangeListener(JComponent c) {
        c.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
                dataChanged = true;
            }

            @Override
            public void mousePressed(MouseEvent e) {
            }

            @Override
            public void mouseReleased(MouseEvent e) {
            }

            @Override
            public void mouseEntered(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent e) {
            }
        });
    }

    /**
     * Retrieve vector of selected item.
     */
    public Vector getData() {
        return data;
    }

    /**
       Disposes the frame or the dialog that holds this form.
       */
    public void closeThis() {
        // Both holders are disposed if both are set.
        if (par != null) {
            par.dispose();
        }
        if (pard != null) {
            pard.dispose();
        }
    }

    /**
     * Represent possibility that store maintainer defines a subtype of food and beverage commodities.
     */
    void defineProductTypes() {
        JDialog f = new JDialog(par, resources.getString("receiptTypes"), true);
        f.setSize(600, 400);
        frm.toCenterScreen(f);
        ProductTypes p = new ProductTypes(f, frm, sql, resources);
        f.getContentPane().add(p);
        // The dialog is modal, so the combo boxes are updated only after it is closed and then
        // show the edited types.
        f.show();
        updateComboBoxes();
    }

    public void receptures() {
    }

    /**
     * Opens the printing of stock items.
     */
    public void prints() {
        StoreItemsPrint sip = new StoreItemsPrint(this);
    }

    /**
     * Inserts a copy of the selected stock item as a new item.
     */
    public void itemCopy() {
        boolean test = false;
        // The copy is taken before the filter is cleared and the table is reloaded, so it holds
        // the values of the selected item.
        Vector data = new Vector(this.data);
        if (jTextField17.getText().length() > 0) {
            jTextField17.setText("");
        }

        // The filter text is emptied so that the reloaded list is unfiltered.
        getFilteredResultSet(jTextField17.getText());
        if (test) {
          System.out.println("... Vector of added item is"+data);
        }
        // Column 12 of the item goes into jTextField1, which gets the focus after the insert.
        jTextField1.setText(data.get(12).toString());
        if (test) {
            System.out.println("Field is set to ... " + data.get(12).toString());
            System.out.println("Newly generate vector is:" + sql.fg.vecToString2(genNewVector(data)));
        }

        sql.insertNewItemOfStore(genNewVector(data));
        getFilteredResultSet("");
        sst.scrollToMaxId(1, jTable1);// here we hope that our added item really will be the last one in the tabule of stock items
        jTextField1.requestFocus();


    }

    /**
     * Returns a copy of the vector for insertion as a new item, with id 0 and a zero balance.
     */
    public Vector genNewVector(Vector d) {
        boolean test = false;
        Vector data = new Vector(d);
        if (data.get(12) instanceof String) {
            if (test) {
                System.out.println("Will be changed vector data ...." + data);
            }
            // Column 12 holds a String here. It is appended as a copy and then removed from index
            // 12, so every later column moves down by one and the string ends up last.
            data.add(new String(d.get(12).toString()));//order of this steps is very important
            data.remove(12); // column 12 is moved to the last place
        }

        // The result has 20 elements and needs at least 20 in the reordered copy: id 0, columns
        // 1-3, null for column 4, columns 5-8, a zero balance for column 9, then columns 10-19.
        Vector v = new Vector();
        int i = 1;
        v.add(new Integer(0));  //is id
        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(null);
        i++; //skipped column
        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(new BigDecimal(0));  //balance
        i++;                  //skip balance
        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(data.get(i++));

        v.add(data.get(i++));
        v.add(data.get(i++));

        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(data.get(i++));
        v.add(data.get(i++));
        return v;
    }

    /**
       Runs the action of the filter panel, or creates the filter panel if it does not exist yet.
       */
    public void find() {
        // The first call only creates the filter panel; later calls run its action.
        if (fp != null) {
            fp.action();
        } else {

            fp = new FilterPanel(par, frm, resources, sql, this);
        }
    }

    /**
     * Shows the voucher of the selected move.
     */
    public void voucher() {
        if (selected < 0) {
            return;
        }
        int sel = jTable2.getSelectedRow();
        if (sel < 0) {
            return; // there are no selection
        }
        // indexes maps the sorted view row to the model record. Column 1 of a move row is the
        // voucher id and must parse as an integer.
        Vector row = sstm.getRecord2(sstm.indexes[sel]);
        System.out.println("Selected row is ..." + row);
        Integer voucherId = new Integer(row.get(1).toString());
        voucher(voucherId);
    }

    /**
       Shows the store moves frame filtered to the given voucher, creating the frame on first use.
       */
    public void voucher(Integer voucherId) {

        // The frame is built once and kept. Later calls restore it from the iconified state and
        // refilter it to the new voucher.
        if (this.smf == null) {
            this.smf = new JFrame(resources.getString("storeMoves"));
            smBand = new StoreMoves(this.smf, frm, sql, resources, voucherId);
            frm.maxSize(smf);
            this.smf.getContentPane().add(smBand);
            this.smf.setJMenuBar(smBand.getMenu());
        } else {
            this.smf.setState(this.smf.NORMAL);
            this.smf.requestFocus();
        }
        if (smBand != null) {
            smBand.control = this.control;
            smBand.getFilteredResultSet(voucherId);
        }
        this.smf.show();

    }

    /**
     * Moves the selected moves of the selected item to the room chosen in the rooms combo box
     * and adjusts the balances of both rooms.
     */
    public void storeChange() {
        if (selected < 0) {
            System.out.println("There are no selected item ...");
            return;
        }
        int[] rows = jTable2.getSelectedRows();
        if (rows.length==0) {
            System.out.println("There are no selected row ...");
            return;
        }
        // roomsCBM is assigned only in getRoomsComboModel, so that must have run before this
        // action.
        Object room=roomsCBM.getSelectedId();
        if ( room==null) {
            System.out.println("There are no selected room ...");
            return;
        }
        int idRoom=((Number) room).intValue(); //actually we have id of selected room

        // Each selected move is taken off the old room's balance and added to the new room's
        // balance, then the move is rewritten to the new room. All steps share one transaction,
        // and a single -1 result rolls back the whole batch.
        Object id = data.get(0);
        boolean error = false;
        sql.setAutoCommit(false);
        for (int i=0;i<rows.length;i++){
        //prepare parameters for subtraction of items
          Vector row=(Vector)sstm.getRecord2(sstm.indexes[rows[i]]);
          Object room_old=row.get(3);
          Object quantity=row.get(5);
          BigDecimal q=new BigDecimal(quantity.toString());
          //prepare parameters for addition
          if (sql.updateBalance(room_old,id,q.negate())==-1) //DECREASE at old location
            error=true;
          if ( sql.updateBalance(room,id,q)==-1) // INCREASE at new location
            error = true;
          // This changes the row held by the table model even if the batch is later rolled back;
          // getFilteredResultSet runs at the end either way.
          row.set(3,room);//move now bargain at new room
          if (sql.updateMove2(room_old,room,row.get(0))==-1)
            error = true;
        }
        if ( error) {
            sql.rollBack();
        }
        sql.setAutoCommit(true);

        getFilteredResultSet();

    }

    /**
       Model of the rooms combo box.
       */
    public ResultSetComboBoxModel roomsCBM=null;

    public ComboBoxModel getRoomsComboModel() {
        // A new model is built on each call and replaces roomsCBM.
        roomsCBM = new RoomsComboBoxModel(sql, sql.userId);
        return roomsCBM;
    }
    /**
     * Changes the source room of the selected moves of the selected item to the room chosen in the rooms
     * combo box and adjusts the balances of both rooms. Moves without a source room are skipped.
     */
    public void SourceStoreChange() {
        if (selected < 0) {
            System.out.println("There are no selected item ...");
            return;
        }
        int[] rows = jTable2.getSelectedRows();
        if (rows.length==0) {
            System.out.println("There are no selected row ...");
            return;
        }
        // roomsCBM must already have been set through getRoomsComboModel.
        Object room=roomsCBM.getSelectedId();
        if ( room==null) {
            System.out.println("There are no selected room ...");
            return;
        }
        int idRoom=((Number) room).intValue(); //actually we have id of selected room

        Object id = data.get(0);
        boolean error = false;
        sql.setAutoCommit(false);
        for (int i=0;i<rows.length;i++){
          Vector row=(Vector)sstm.getRecord2(sstm.indexes[rows[i]]);
          // updateMove receives the row without its last two columns.
          row.remove(row.size()-1);
          row.remove(row.size()-1);
          // Column 4 is the source room. Moves with null or 0 there leave both balances and the
          // move unchanged.
          Object room_old=row.get(4);
          if ((room_old!=null)&&(((Number)room_old).intValue()!= 0)) {      // zero means no source room
            // The signs are the opposite of storeChange: the previous source room gets the
            // quantity back and the new source room is charged with it.
            Object quantity=row.get(5);
            BigDecimal q=new BigDecimal(quantity.toString());
            if (sql.updateBalance(room_old,id,q)==-1) //INCREASE at old source room
              error=true;
            if ( sql.updateBalance(room,id,q.negate())==-1) //DECREASE at new source room
              error = true;
            row.set(4,room);//move now bargain at new room
            if (sql.updateMove(row)==-1)
              error = true;
          }
        }
        if ( error) {
          sql.rollBack();
        }
        sql.setAutoCommit(true);
        getFilteredResultSet();

    }

    public void changeItemOfStore() {
        if (selected < 0) {
            System.out.println("There are no selected item ...");
            return;
        }
        int[] rows = jTable2.getSelectedRows();
        if (rows.length==0) {
            System.out.println("There are no selected row ...");
            return;
        }
        //we initialize a dialog StoreItemSelector
        StoreItemSelector sis=storeSelector();
        boolean error=false;
        // If the selector was cancelled nothing is changed, but the refresh still runs.
        if (!sis.cancel) {
            Integer storeId = new Integer(sis.id);
            Object oldId=data.get(0);
            sql.setAutoCommit(false);
            for (int i=0;i<rows.length;i++){
              Vector row=(Vector)sstm.getRecord2(sstm.indexes[rows[i]]);
              row.remove(row.size()-1);
              row.remove(row.size()-1);
              Object room=row.get(3);
              BigDecimal q=new BigDecimal(row.get(5).toString());
              // Column 2 is the item of the move. The quantity moves from the old item's balance
              // to the chosen item's balance in the same room, in one transaction that is rolled
              // back on any -1.
              row.set(2,storeId);
              if (sql.updateMove(row)==-1)
                error=true;
              if (sql.updateBalance(room,storeId,q)==-1)
                error=true;
              if(sql.updateBalance(room,oldId,q.negate())==-1)
                error=true;
            }
        }
        if (error) {
                sql.rollBack();
        }

        sql.setAutoCommit(true);
        getFilteredResultSet();
    }

    /**
     Shows a modal store item selector and returns it after it has been closed.
      */
    public StoreItemSelector storeSelector(){
      // The dialog is modal, so show() returns only after the selector is closed. The caller then
      // reads cancel and id from it.
      JDialog d = new JDialog(frm, true);
      StoreItemSelector sis = new StoreItemSelector(sql, frm, resources, d);
      d.getContentPane().add(sis);
      d.setTitle(resources.getString("storeItemSelct"));
      frm.maxSize(d);
      d.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      d.show();
      d.setVisible(false);
      return sis;
    }

    public void balRecover() {
        boolean test = false;
        Dialogs dlg = new Dialogs(4, frm.res);
        if (selected < 0) {
            System.out.println("No selected row ....");
            return;
        }

        if (test) {
            System.out.println("You have selected row ... " + data);
        }

        ItemMoveFunctions6 mf = new ItemMoveFunctions6(sql);

        // If the regular recovery reports an error, it is repeated with fixed prices for the same
        // item.
        mf.balanceRecover(data);
        if (mf.error) {
            System.out.println("..fixed prices for item  " + data);
            mf.balanceRecoverFixedPrice(data);
        }
        getFilteredResultSet();
        dlg.hide();

    }

    public void balRecoverAll2() {
        ItemMoveFunctions6 mf = new ItemMoveFunctions6(sql);

        final int size = sst.tableData.size();
        pd = new ProgressDialog(frm,
                resources.getString("balRecoverAll"),
                size
                , par);

        // The recovery runs off the calling thread so the progress dialog can be shown and
        // updated. size is fixed before the start, so rows added meanwhile are not covered.
        new Thread() {
            public void run() {
                try {
                    for (int i = 0; i < size; i++) {
                        // Rows are taken in the sorted order of the table, through indexes.
                        Vector data = (Vector) (sst.getRecord2(sst.indexes[i]));
                        pd.value(i);

                        mf.balanceRecover(data);
                        if (mf.error) {
                            mf.balanceRecoverFixedPrice(data);
                        }

                        // This runs at i = 0, 15, 30, ..., so the first reconnect follows the
                        // first item.
                        if (i % 15 == 0) { // reconnect every 15 items
                            sql.close();
                            sql.connect();
                        }
                    }
                    pd.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        pd.d.show();
    }

    public void balRecoverAll() {
        BalanciesRecover br = new BalanciesRecover(this);
        br.action();
    }

    /**
    Selection of store items could be done as single row selection or multi selection.
       */
    public void changeSelection() {
        // The selected row is remembered before the mode change and selected again after it.
        int sel = selected;
        if (jToggleButton2.isSelected()) {
            jTable1.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        } else {
            jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }

        if (sel >= 0) {
            jTable1.addRowSelectionInterval(sel, sel);
        }
    }

    /*
     Sets the value of the selected income moves (type 1) from the entered unit price and then recovers the balance.
     */
    public void setIncomePrice() {
        if (selected < 0) {
            System.out.println("There are no selected item ...");
            return;
        }
        int[] rows = jTable2.getSelectedRows();
        if (rows.length==0) {
            System.out.println("There are no selected row ...");
            return;
        }

        Dialogs dlg = new Dialogs(4, frm.res);

        // A non-numeric unit price throws here, before auto-commit is switched off.
        BigDecimal unitPrice = new BigDecimal(this.jTextField8.getText());
        int mType;
        boolean error = false;
        sql.setAutoCommit(false);
        for (int i=0;i<rows.length;i++){
          Vector row=(Vector)sstm.getRecord2(sstm.indexes[rows[i]]);
          row.remove(row.size()-1);
          row.remove(row.size()-1);
	        mType = ((Number) row.get(9)).intValue();
	        // Only income moves (type 1) get a new value: column 6 = quantity (column 5) × unit
	        // price, e.g. 2.5 × 4.00 = 10.000.
	        if (mType == 1) {
		        Object quantity = row.get(5);
		        BigDecimal q = new BigDecimal(quantity.toString());
		        row.set(6, q.multiply(unitPrice));
		        if (sql.updateMove(row) == -1) {
			        error = true;
		        }
	        }
        }
        if (error) {
             sql.rollBack();
        }
        sql.setAutoCommit(true);

        dlg.hide();
        // The balance is recovered afterwards so it reflects the new income values.
        balRecover();

    }

    /**
       Shows or hides the stock balances.
       */
    public void balancies() {
        sb.setVisible(jToggleButton4.isSelected());
    }

    public StockingMain sm=null;
    public StockingWMain swm=null;

    public void stocking() {
    boolean test=false;
    if(test) System.out.println("Stocking is started...");
      // The stocking window is created once; later calls make its dialog visible again.
      if(sm==null)
          sm=new StockingMain(this, false);
      else
        sm.d.setVisible(true);
    }


    public void stockingW() {
    boolean test=false;
    if(test) System.out.println("Stocking is started...");
      // The window is created once; later calls make its dialog visible again.
      if(swm==null)
          swm=new StockingWMain(this,true);
      else
        swm.d.setVisible(true);
    }

     int divider=0;

    public javax.swing.JMenuBar MainMenu;

    protected javax.swing.JTable jTable2;
    protected javax.swing.JCheckBox jCheckBox1;
    public javax.swing.JTable jTable1;
    protected javax.swing.JCheckBox jCheckBox2;
    public javax.swing.JComboBox jComboBox1;

    protected javax.swing.JLabel jLabel18;
    public javax.swing.JToggleButton jToggleButton2;
    public javax.swing.JToggleButton jToggleButton4;
    public javax.swing.JTextField jTextField8;
    public javax.swing.JTextField jTextField17;
    public javax.swing.JButton jButton23;
    public javax.swing.JComboBox jComboBox2;
    protected javax.swing.JLabel jLabel19;
    public javax.swing.JButton jButton20;
    public javax.swing.JButton jButton19;
    public javax.swing.JTextField jTextField1;
    public javax.swing.JButton jButton14;
    private javax.swing.JButton jButton2;
    public javax.swing.JButton jButton18;
    public javax.swing.JComboBox jComboBox3;
    public javax.swing.JComboBox jComboBox4;
    public javax.swing.JButton jButton17;
    public javax.swing.JButton jButton16;
    protected javax.swing.JLabel jLabel1;
    public javax.swing.JButton jButton26;
    private javax.swing.JButton jButton25;
    public javax.swing.JButton jButton1;
    private javax.swing.JButton jButton21;
    private javax.swing.JButton jButton22;
    private javax.swing.JButton jButton24;
    private javax.swing.JButton jButton3;
    public javax.swing.JButton jButton11;
    private javax.swing.JButton jButton13;
    public javax.swing.JButton jButton5;
    public javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    public javax.swing.JButton jButton10;
    public javax.swing.JButton jButton12;
    public javax.swing.JButton jButton15;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    public javax.swing.JButton jButton4;
    private javax.swing.JCheckBox jCheckBox4;
    private javax.swing.JCheckBox jCheckBox5;
    private javax.swing.JCheckBox jCheckBox6;
    private javax.swing.JCheckBox jCheckBox7;
    private javax.swing.JCheckBox jCheckBox8;
    private javax.swing.JCheckBox jCheckBox9;
    private javax.swing.JCheckBox jCheckBox10;
    private javax.swing.JCheckBox jCheckBox11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JMenu jMenu1;
    public javax.swing.JMenu jMenu2;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem10;
    private javax.swing.JMenuItem jMenuItem11;
    private javax.swing.JMenuItem jMenuItem12;
    public javax.swing.JButton jButtonEnd;
    public javax.swing.JButton jButtonTest;
}
