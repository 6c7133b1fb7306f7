/*
 * Order editor used from the AddOrders window ao: it shows the open orders of one table one at a
 * time, adds menu or store items to the shown order and returns control to ao's panels when an
 * action ends. count and n hold how many open orders the table has and which one is shown, and
 * each change to them is pushed to the ParticlePan label through setLabel. addOrder2 and
 * resetCounter reopen rsOrd for tblId, and tableChange2 and the item methods read or save the data
 * vector of the shown order. tableChange, orderSeparator, partialBill and groupOrder first call
 * orderOpen2, which sends the user back to table selection when the order is already closed.
 */
package com.torvabex.gxgastro.gui.orders.second;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.bill.ChangePayType;
import com.torvabex.gxgastro.gui.orders.NewOrder;
import com.torvabex.gxgastro.gui.orders.partialpay.PartialPay;
import com.torvabex.gxgastro.services.Logger;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;

public class NewOrder2 extends NewOrder {
    
    /**
     * AddOrders window that owns this editor; most actions end by hiding parent, recoloring ao and
     * showing ao.jPanel2 again.
     */
    public AddOrders ao;
    
    private boolean test = false;
    
    // number of open orders for the table and the position of the shown one
    public int        count      = 0;
    public int        n          = 0;

    /**
     * Position label beside the editor fields; setLabel writes n of count into it.
     */
    protected ParticlePan     p;
    
    /**
     * Text parameter passed as the last argument of each Logger that logger() creates.
     */
    protected String LOGGER = c.getTxtPar(c.ORDER_LOG_FILE);
    
    public NewOrder2(Container parent, MainFrame frm, SqlService sql, ResourceBundle resources,
            boolean add, JFrame nof, AddOrders ao) {
        
        super(parent, frm, sql, resources, add, nof);
        this.ao = ao;

        jLabel9.setVisible(false);
        jLabel10.setVisible(false);
        jTextField6.setVisible(false);
        jTextField7.setVisible(false);

        // ParticlePan takes the space of the hidden fields: grid column 3, row 1, spanning four
        // rows, with 20-pixel insets left and right.
        GridBagConstraints gC =
                            new GridBagConstraints(3, 1, 1, 4, 0.0, 0.0, GridBagConstraints.CENTER,
                                                   GridBagConstraints.BOTH, new Insets(0, 20, 0, 20), 0,
                                                   0);
        p = new ParticlePan(new Integer(1), new Integer(1));
        jPanel5.add(p, gC);
        
        setEditorMode();
    }
    
    public void setLabel() {
        p.setLabel(n, count);
    }
    
    public void addItemPanel() {
        oi = new NewOrderItems2(frm, sql, resources, data, this);
        jPanel3.add(oi);
    }
    
    /**
     * Closes the editor: clears room lists 0 to 3, shows jButton13 only when user right 13 is set,
     * then goes back to ao's table panel.
     */
    public void theEnd() {
        workRoomList(0, false);
        workRoomList(1, false);
        workRoomList(2, false);
        workRoomList(3, false);

        jButton13.setVisible(sql.userRigh[13]);

        parent.setVisible(false);
        ao.colorize();
        ao.jPanel2.setVisible(true);
    }

    /**
     * Returns to ao's table panel and takes the table chosen in ao.ts as tblId; ao.ts must be set
     * here, while addOrder checks it for null.
     */
    public int tableSelector() {

        parent.setVisible(false);
        ao.colorize();
        ao.jPanel2.setVisible(true);
        ao.ts.jButton16.setVisible(true);
        tblId = ao.ts.id;
        
        ao.refreshItems();
        
        return ao.ts.id;
    }
    
    /**
     * Clears the editor and returns to table selection; orderOpen2 uses this to leave a closed
     * order.
     */
    public void addOrder() {

        emptyOrder();
        ao.refreshItems();
        
        parent.setVisible(false);
        ao.colorize();
        ao.jPanel2.setVisible(true);
        
        if (ao.ts != null) {
            ao.ts.jButton16.setVisible(true);
        }
    }

    /**
     * Loads the table's open orders and creates one when none exists. resetCounter reopens rsOrd,
     * so prefilData reads that copy positioned on its first row, and its recount replaces the
     * increment insertOrder made.
     */
    public void addOrder2() {
        if (rsOrd != null) {
            sql.closeRes(rsOrd);
            rsOrd = null;
        }
        rsOrd = sql.getActuallyOpendedOrder(tblId);

        try {
            if (!rsOrd.first()) {
                insertOrder();
            }
            resetCounter();
            // Only a positive table id fills the editor from the result set.
            if (tblId > 0) {
                prefilData(rsOrd);
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        } 
    }
    
    /**
     * Counts the open orders of tblId by walking a freshly opened result set, then moves back to
     * the first row for callers. n is set to 1 even when count is 0.
     */
    public void resetCounter() {
        count = 0;

        try {
            if (rsOrd != null) {
                sql.closeRes(rsOrd);
                rsOrd = null;
            }
            rsOrd = sql.getActuallyOpendedOrder(tblId);
            rsOrd.beforeFirst();

            while (rsOrd.next()) {
                count++;
            }
            rsOrd.first();

            if (count>0) {
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        } 

        n = 1;
        setLabel();
    }
    
    /**
     * Proceeds only for an open order: clears the table colors, sets ao.act to 2 and shows ao's
     * table panel.
     */
    public void tableChange() {
        if (!orderOpen2()) {
            return;
        }
        ao.ts.decolorize();
        if (test) System.out.println("Table will be now changed ....");
        ao.act = 2;
        parent.setVisible(false);
        ao.colorize();
        ao.jPanel2.setVisible(true);
        
    }
    
    public void orderSeparator() {
        if (!ao.no.orderOpen2()) return;
        super.orderSeparator();
    }
    
    /**
     * Moves the current order to tblId by writing it into data slot 3 and saving, then scrolls
     * back to it using the id read from rsOrd column 1 before the update. A tblId of -1 leaves
     * everything unchanged.
     */
    public void tableChange2() {
        if (tblId == -1) {
            return;
        }
        
        try {
            int ordId = rsOrd.getInt(1);
            data.set(3, new Integer(tblId));
            sql.updateOrder(data);
            
            scrollToOrder(ordId);
        } catch(SQLException sqle) {
            sqle.printStackTrace();
        }

        if (test) System.out.println("Table is changed ....");
    }
    
    public void partialBill() {
        boolean test = false;
        if (!ao.no.orderOpen2()) return;
        
        if (ao == null) {
            System.out.println("This is not overriden");
        }
        if (test) System.out.println("Partial bill is started ... and total is "+oi.getTotal());
        // Partial payment is based on the total of the current item list.
        new PartialPay(frm, ao.parent, sql, oi.getTotal(), this);
        if (test) System.out.println("Partial bill is ended ...");
    }
    
      /**
       * Adds a menu row to the current order: builds a 15-slot item vector, inserts it, stamps the
       * order with the item's date and time, logs it and refreshes both item lists.
       */
      public void addOrderItem(Vector menuRow) {
        boolean test = false;
        long time = System.currentTimeMillis();        
        if (test) System.out.println("Is selected item ... "+menuRow);
        Vector item = new Vector();
        boolean add = false;
        
        // Slot 0 is a placeholder replaced by the id insertNewItemOfOrder returns; slot 1 links
        // the item to the order id in data slot 0.
        item.add(new Integer(0));
        item.add(data.get(0));
        item.add(menuRow.get(0));
        item.add(menuRow.get(3));
        item.add(new Integer(sql.userId));

        item.add(ao.q);
        Date d = Calendar.getInstance().getTime();

        item.add(sql.dateToUSString2(d));
        item.add(sql.dateToTime(d));
        item.add(new Integer(1));
        item.add(menuRow.get(5));
        item.add(new BigDecimal(0));
        item.add(menuRow.get(5));
        item.add(new Integer(0));
        item.add(ao.selTable.get(1));
        item.add(ao.selTable.get(0));
        if (test) System.out.println("1 action.... "+(System.currentTimeMillis()-time));
        int id = sql.insertNewItemOfOrder(item);
        item.set(0, new Integer(id));
        // With order logging on, one entry is written here and logger() writes a second one.
        boolean log = c.getBoolPar(c.ORDER_LOG);

        if (log) {
            new Logger(sql, item+"["+data.get(16)+"]["+menuRow.get(25)+"]");
        }

        if (test) System.out.println("2 action.... "+(System.currentTimeMillis()-time));
        // Slots 6 and 7, the date string and time of d, become data slots 12 and 13 before the
        // order is saved.
        data.set(12, item.get(6)); data.set(13, item.get(7));
        sql.updateOrder(data);
        if (test) System.out.println("3 action.... "+(System.currentTimeMillis()-time));

        logger(data, item, menuRow);
        
        // flush and addPartTwo reload the item table, scroll to the new row and print it; ao.is is
        // updated afterwards.
        flush();
        ((NewOrderItems2)oi).addPartTwo();
        ao.is.updateList();
        
        if (test) System.out.println("4 action.... "+(System.currentTimeMillis()-time));
        if (test) System.out.println("Will be added ..... "+item);
}

    /**
     * Same steps as addOrderItem for a store item: slot 2 is 0, slot 3 takes the store item's slot
     * 0 and its slot 7 fills slots 9 and 11 around a Double zero. It writes no direct Logger entry
     * and calls neither flush nor ao.is.updateList.
     */
    public void addOrderItemOfStore(Vector storeItem) {
        if (test) System.out.println("Is selected item ... "+storeItem);
        Vector item = new Vector();
        boolean add = false;
        
        item.add(new Integer(0));
        item.add(data.get(0));
        item.add(new Integer(0));
        item.add(storeItem.get(0));
        item.add(new Integer(sql.userId));
        item.add(ao.q);
        Date d = Calendar.getInstance().getTime();

        item.add(sql.dateToUSString2(d));
        item.add(sql.dateToTime(d));
        item.add(new Integer(1));
        item.add(storeItem.get(7));
        item.add(new Double(0));
        item.add(storeItem.get(7));
        item.add(new Integer(0));
        item.add(ao.selTable.get(1));
        item.add(ao.selTable.get(0));
        int id = sql.insertNewItemOfOrder(item);
        item.set(0, new Integer(id));
        
        data.set(12, item.get(6)); data.set(13, item.get(7));
        sql.updateOrder(data);
        

        logger(data, item, storeItem);
        ((NewOrderItems2)oi).addPartTwo();

        if (test) System.out.println("Will be added ..... "+item);
    }
    
    /**
     * Returns true when no order is loaded or getOrderBandedIssueId gives 0 or less. Otherwise
     * shows the orderClosed message, hides ao.jPanel3, clears the editor through addOrder and
     * returns false so the caller stops.
     */
    public boolean orderOpen2() {
        boolean test = false;
        
        if (data == null) {
            return true;
        }
        
        Object id = data.get(0);
        int issueId = sql.getOrderBandedIssueId(id);

        if ((issueId<=0)) {
            if (test) System.out.println("Order is still open ..");
            return true;
        }

        if (test) System.out.println("Order have band .. please select another table  .."+issueId);
        
        frm.showInfoDialog(ao, resources.getString("orderClosed"));
        ao.jPanel3.setVisible(false);
        addOrder();
        return false;
    }
    
    /**
     * Wraps the position: with count 3, n goes from 3 to 4 and back to 1.
     */
    public void listNextOrder() {
         super.listNextOrder();
         ao.is.updateList();
         n++;
         if (n>count) { n = 1; }
         setLabel();
    }
    
    /**
     * A new order is shown as the last one: with 2 open orders the label becomes 3 of 3.
     */
    public void insertOrder() {
        super.insertOrder();
        if (ao.is != null) {
            ao.is.updateList();
        }
        count++;
        n = count;
        setLabel();
    }
    
    /**
     * Grouping leaves one order, so the label is set to 1 of 1.
     */
    public void groupOrder() {
        if (!ao.no.orderOpen2()) return;
        super.groupOrder();
        n = 1; count = 1;
        setLabel();
    }
    
    public void quickLogin() {
        if (ao != null) {
            ao.resetTimestamp();
        }
        super.quickLogin();
    }
    
    public void changePayType() {
        
        new ChangePayType(frm, sql, resources, false);
    }
    
    /**
     * Item prices are recalculated after the base refresh.
     */
    public void refresh() {
        super.refresh();
        oi.calcPrices();
    }
    

      /**
       * When order logging is on, writes an entry with the user id and LOGGER: [item slot 5][table
       * label and order slot 16][menuRow slot 25] followed by the three vectors. A menuRow of 25
       * or fewer entries gives an empty entry.
       */
      public void logger(Vector order, Vector item, Vector menuRow) {
        boolean test = false;
        boolean log = c.getBoolPar(c.ORDER_LOG);
        if (test) System.out.println("Order will be writen to log... "+log);
        if (log) {
            String toLog = "";
            if (menuRow.size()>25)
                toLog = "["+item.get(5)+"]["+
                        resources.getString("table")+
                        " "+order.get(16)+"]["+menuRow.get(25)+
                        "]"+item+order+menuRow;
            new Logger(sql, toLog, sql.userId, LOGGER);
        }
        
    }


}
