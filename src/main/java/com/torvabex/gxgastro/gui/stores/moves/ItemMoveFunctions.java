/*
 * Recalculates stock movement prices and store balances for items, and builds new voucher heads
 * and movement rows. Movement rows are untyped Vectors read through SqlService and addressed by
 * column index: 2 item, 3 and 4 stores, 5 quantity, 6 total price, 9 move type. priceRecover,
 * balanceRecover and balanceRecoverFixedPrice replay an item's moves in order. They keep running
 * totals in the fields p, q and lastP, reset by initStates, and write repriced rows back. The
 * grouping, stocking, cleaning, zeroising and negated-row helpers create heads with the genNew*
 * methods, then insert rows and adjust balances and stock prices, recording failures in sqlError.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.orders.OrderFunctions;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.services.Logger;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Component;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;

public class ItemMoveFunctions {
    /**
     * Lower bound of the move queries. The deprecated year-month-day constructor counts years from
     * 1900, so (0,0,1) is 1 January 1900.
     */
    public Date from = new Date(0,0,1);
    /**
     * Upper bound passed to the move queries. It is set once, when this object is built, and is
     * not refreshed afterwards.
     */
    public Date to = new Date(System.currentTimeMillis());
    /**
     * Milliseconds in a day: 24 × 3600 × 1000 = 86,400,000. This fits in an int, and its product
     * with the long DAYS is taken in long arithmetic.
     */
    public long day = 24*3600*1000;
    /**
     * Length of the recent window that searchFirstNeg tries first. 90 × 86,400,000 = 7,776,000,000
     * ms, which is beyond the int range, so the value is kept as a long.
     */
    public long DAYS = 90l;
    BigDecimal bal = new BigDecimal(0.0);
    /**
     * Replay state: p is the accumulated total price, and lastP is the most recent unit price
     * computed. lastP is the fallback when the running quantity is zero.
     */
    BigDecimal p = new BigDecimal(0.0),lastP = new BigDecimal(0.0);
    /**
     * Accumulated quantity of the replayed moves. p divided by q is the weighted average unit
     * price used to price issues.
     */
    BigDecimal q = new BigDecimal(0.0);
    /**
     * Unit price read from index 10 of the item in priceRecover. issueCount uses it only when
     * calculate is true and no other price was found.
     */
    BigDecimal calPrice;
    /**
     * Outcome flags of a replay, all cleared by initStates. error marks a sign mismatch between
     * quantity and price, minus marks a negative running quantity, and zeroP marks an issue left
     * without any price.
     */
    public boolean error = false;
    public boolean minus = false;
    public boolean zeroP = false;
    /**
     * Set when an insert or update fails in the grouping and voucher helpers. While it is set,
     * genNegatedRow, genFormulaMoves and genIssueFormulaRow do nothing; the genNew* methods and
     * groupRows clear it.
     */
    boolean sqlError = false;
    Configurator configurator;
    ConFunctions conFunctions;
    /**
     * Move type codes used when creating voucher heads. The replay loops compare against the same
     * literals 1 and 3, and also handle types 4 and 5.
     */
    int ISSUE_TYPE = 3;
    int INCOME_TYPE = 1;
    /**
     * Selects the calPrice fallback in issueCount. The constructor starts it as false.
     */
    boolean calculate ;
    /**
     * Cap on the magnitude of a repriced issue total before that total is written back.
     */
    BigDecimal MAXPRICE = new BigDecimal("100000000");
    /**
     * Relative path of the negated-price log. cleanNegLog recreates the file and writeHead gives
     * it a heading.
     */
    public String NEG_FILE = "../../negated_prices.txt";
    
    /**
     * Bundle kept by writeHead and showGeneratedVoucher. It stays null until one of them runs.
     */
    public ResourceBundle res = null;
    /**
     * Row ids that writeBands writes, each paired with one voucher id.
     */
    Vector bands = new Vector();
        
    SqlService sql;
    /** Creates a new instance of ItemMoveFunctions */
    public ItemMoveFunctions(SqlService sql) {
        this.sql = sql;
        // Configurator supplies the grouping flag and the default room. ConFunctions supplies the
        // partner ids used on new heads.
        configurator = new Configurator();
        conFunctions = new ConFunctions(sql);
        calculate = false;
    }
    
    /**
     * Reprices the issue and move rows of one item by replaying its moves between from and to. A
     * first pass seeds lastP with the unit price of the earliest income that has a nonzero
     * quantity, then stops. A second pass reads the moves again, adds incomes to the totals and
     * prices types 3, 4 and 5 through issueCount, which writes changed prices back. Returns 1 if a
     * sign mismatch was found, otherwise 2 if the running quantity went negative, otherwise 0.
     */
    public int priceRecover(Vector item) {
        // here are search item for price
        
        calPrice = new BigDecimal(((Vector) item).
        	get(10).toString());
        // The flags and totals are reset only after calPrice is read, so calPrice itself survives
        // the reset.
        initStates();
        ResultSet moves = sql.
        getMovesOfItemFromToOrdered(((Vector) 
        	item).get(0),from,to);
        Vector mov = sql.resultSetToVector(
                moves);
        // resultSetToVector returns the next row, or null at the end, so each loop reads until the
        // result set is exhausted.
        while(mov != null) {
            int mType = ((Number) ((Vector) mov).
            get(9)).intValue();
            if(mType == 1) {
                BigDecimal q = new BigDecimal(((Vector) mov).
                get(5).toString());
                BigDecimal p = new BigDecimal(((Vector) mov).
                get(6).toString());
                if(q.doubleValue() !=0) {
                    // Income totals are divided to 30 decimals, so 50 over 3 units gives 16.666…
                    // to 30 places. The seed keeps this precision through later multiplications.
                    BigDecimal up = p.divide(q,30,BigDecimal.ROUND_HALF_UP);
                    lastP = up;
                    break;
                }
            }
            mov = sql.resultSetToVector(moves);
        }
        // The first pass stops early, so the result set is closed and the same query runs again
        // for a full pass from the first move.
        sql.closeRes(moves);
        moves = sql.
        getMovesOfItemFromToOrdered(((Vector) 
        	item).get(0),from,to);
        mov = sql.resultSetToVector(
                moves);
        while(mov != null) {
            int mType = ((Number) ((Vector) mov).
            get(9)).intValue();
            if(mType == 1)incomeCount(mov);
            if(mType == 3 | 
            mType == 4 | mType == 5)issueCount(mov);
            
            // After each move, running totals of opposite signs mark the replay as failed, for
            // example a positive quantity with a negative total price. The loop still runs to the
            // end, so every later move is repriced.
            if((this.p.doubleValue() < 0. &&
             this.q.doubleValue() > 0.) |
            (this.p.doubleValue() > 0. &&
            this.q.doubleValue() < 0.)) {
                error = true;
                System.out.println("  Error is set..... quantity is "+q+"... price is "+p+"  .. "+mov);
            }
            mov = sql.resultSetToVector(moves);
        }
        sql.closeRes(moves);
        // error takes precedence over minus, so a replay with both problems returns 1.
        if(error)return 1;
        if(minus)return 2;
        return 0;
        
    }
    /**
     * Resets the replay totals and flags. Each recover method calls this first, because the fields
     * keep their values between calls on the same instance. calPrice, calculate and sqlError are
     * left unchanged.
     */
    public void initStates() {
        bal = new BigDecimal(0.0);
        p = new BigDecimal(0.0);
        lastP = new BigDecimal(0.0);
        q = new BigDecimal(0.0);
        error = false;
        minus = false;
        zeroP = false;
    }
    /**
     * Adds an income's quantity and price to the running totals unchanged. When the quantity is
     * nonzero, the income's unit price becomes the new lastP. For example, 10 units for 50 on
     * empty totals give q 10, p 50 and lastP 5.
     */
    public void incomeCount(Vector move) {
        BigDecimal q = new BigDecimal(((Vector) move).
        get(5).toString());
        BigDecimal p = new BigDecimal(((Vector) move).
        get(6).toString());

        this.q = this.q.add(q);
        this.p = this.p.add(p);
        if(q.doubleValue() != 0) {
            BigDecimal up = p.divide(q,30,BigDecimal.ROUND_HALF_UP);
            lastP = up;
        }
    }
    /**
     * Prices an issue from the running weighted average. With totals of 10 units for 50, a row of
     * −4 units costs 5 × −4 = −20. If the running quantity is zero, lastP × quantity is tried
     * next, then calPrice when calculate is set; otherwise zeroP records the missing price. The
     * rounded result is written back only if it differs from the stored price. Type 5 rows are
     * priced here without changing the totals.
     */
    public void issueCount(Vector move) {
        BigDecimal q = new BigDecimal(((Vector) move).
        get(5).toString());
        BigDecimal p = new BigDecimal(0.0);
        if(this.q.doubleValue()!= 0) {
            BigDecimal up = this.p.divide(this.q,30,BigDecimal.ROUND_HALF_UP);
            p = up.multiply(q);
            lastP = up;
        } 
        // This catches both a zero running quantity and an average whose product is zero. lastP
        // holds the last unit price computed from any income or issue.
        if(q.doubleValue() != 0 && p.doubleValue() == 0)p = lastP.multiply(q);
        if(q.doubleValue() != 0 && p.doubleValue() == 0) {
            if(this.calculate) {
                p = calPrice.multiply(q);
            }
            else
                zeroP = true;
        }
        // The three checks below flag impossible results: a price with no quantity, or a quantity
        // and price of opposite signs.
        if(q.doubleValue() == 0 && p.doubleValue() != 0) {
            System.out.println("... move is... error ."+move+"    q is"+q);
            error = true;
        }
        if(q.doubleValue() < 0 && p.doubleValue() > 0) {
            System.out.println("... move is... error . opposite unit price 1 "+move+"    q is"+q+"    p is"+p );
            error = true;
        }
        if(q.doubleValue() > 0 && p.doubleValue() < 0) {
            System.out.println("... move is... error . opposite unit price 2 "+move+"    q is"+q+"    p is"+p );
            error = true;
        }
        // The new price is rounded to 2 decimals before it is compared as a double with the stored
        // one. A computed 20.004 against a stored 20.00 therefore causes no write.
        BigDecimal oldP = new BigDecimal(((Vector) move).
        get(6).toString());
        p = p.setScale(2,BigDecimal.ROUND_HALF_UP);
        if(p.doubleValue() != oldP.doubleValue()) {
            // Magnitudes above MAXPRICE (100,000,000) are replaced by MAXPRICE, keeping their sign,
            // before storing. The replaced value is also the one added to the running totals below.
            if(p.abs().doubleValue() > MAXPRICE.doubleValue())p = p.signum() < 0 ? MAXPRICE.negate() : MAXPRICE;
            ((Vector) move).set(6,p);
            
            update(move);
        }
        // Type 5 rows are left out of the totals. balanceRecover books them to two stores with
        // opposite signs, so they add nothing to the item as a whole.
        int mType = ((Number) ((Vector) move).
        get(9)).intValue();
        if(mType != 5) {
            this.q = this.q.add(q);
            this.p = this.p.add(p);
        }
        // minus stays set once the running quantity dips below zero, even if later incomes bring
        // the quantity back up.
        if(this.q.doubleValue() < 0)minus = true;
    }
    /**
     * Reprices a type 5 row at the running average unit price times its quantity. It uses no lastP
     * or calPrice fallback and does not touch the totals or flags. With a zero running quantity,
     * the price becomes 0.00.
     */
    public void moveCount(Vector move) {
        BigDecimal q = new BigDecimal(((Vector) move).
        get(5).toString());
        BigDecimal p = new BigDecimal(0.0);
        if(this.q.doubleValue()!= 0) {
            BigDecimal up = this.p.divide(this.q,30,BigDecimal.ROUND_HALF_UP);
            p = up.multiply(q);
        } 
        BigDecimal oldP = new BigDecimal(((Vector) move).
        get(6).toString());
        p = p.setScale(2,BigDecimal.ROUND_HALF_UP);
        if(p.doubleValue() != oldP.doubleValue()) {
            ((Vector) move).set(6,p);
            update(move);
        }
        int mType = ((Number) ((Vector) move).
        get(9)).intValue();
    }
    /**
     * The write path that issueCount, moveCount and issueCountFixed share for repriced rows.
     */
    public void update(Vector move) {
        
        sql.updateMove(move);
    }
    /**
     * Recreates the negated-price log file. An IOException is only printed, so callers continue
     * without the file.
     */
    public void cleanNegLog() {
        try{
           sql.fg.create(NEG_FILE);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Keeps the bundle for later use. Then it logs the negPricesList heading and an empty entry to
     * NEG_FILE under the current user id.
     */
    public void writeHead(ResourceBundle res) {
        this.res = res;
        new Logger(sql,res.getString("negPricesList"),sql.userId,this.NEG_FILE);
        new Logger(sql,"",sql.userId,this.NEG_FILE);
    }
    /**
     * Rebuilds an item's per-store balances and its total stock price from its moves. Existing
     * balances are deleted first. lastP is seeded from the first income with a nonzero quantity,
     * here to 10 decimals rather than the 30 used in priceRecover. A second pass reprices rows
     * through incomeCount, issueCount and moveCount while BalVector gathers quantities per store.
     * The final running total price is stored at item index 9 before the item is updated.
     */
    public void balanceRecover(Vector item) {
        boolean test = false;
        long start = System.currentTimeMillis();
        initStates();
        // Auto-commit stays off from the balance deletion until after the item update, so these
        // writes share one transaction.
        sql.setAutoCommit(false);
        sql.deleteAllBalancies(((Vector) item).get(0));
        // here are search item for price
        ResultSet moves = sql.
        getMovesOfItemFromToOrdered(((Vector) 
        	item).get(0),from,to);
        Vector mov = sql.resultSetToVector(
                moves);
        while(mov != null) {
            int mType = ((Number) ((Vector) mov).
            get(9)).intValue();
            if(mType == 1) {
                BigDecimal q = new BigDecimal(((Vector) mov).
                get(5).toString());
                BigDecimal p = new BigDecimal(((Vector) mov).
                get(6).toString());
                if(q.doubleValue() !=0) {
                    BigDecimal up = p.divide(q,10,BigDecimal.ROUND_HALF_UP);
                    lastP = up;
                    break;
                }
            }
            mov = sql.resultSetToVector(moves);
        }
        sql.closeRes(moves);
        moves = sql.
        getMovesOfItemFromToOrdered(((Vector) 
        	item).get(0),from,to);
        mov = sql.resultSetToVector(
                moves);
        BalVector bv = new BalVector(sql);
                
        while(mov != null) {
            
            int mType = ((Number) ((Vector) mov).
            get(9)).intValue();
            // Incomes and issues each change only the balance of the store at index 3.
            if(mType == 1) {
                incomeCount(mov);
                bv.addBal(((Vector) mov).get(3),((Vector) mov).get(5));
            }
            
            if(mType == 3 | 
            mType == 4)
            {
                issueCount(mov);
                bv.addBal(((Vector) mov).get(3),((Vector) mov).get(5));
            }
            if(mType == 5)
            {
                // A type 5 row adds its quantity to the store at index 3 and the negated quantity
                // to the store at index 4. A row of 5 units gives +5 and −5 to the two stores.
                moveCount(mov);
                BigDecimal q = new BigDecimal(((Vector) mov).get(5).toString()).negate();
                bv.addBal(((Vector) mov).get(3),((Vector) mov).get(5));
                bv.addBal(((Vector) mov).get(4),q);
            }
            if((this.p.doubleValue() < 0. &&
             this.q.doubleValue() > 0.) |
             (this.p.doubleValue() > 0. &&
             this.q.doubleValue() < 0.)) {
                error = true;
                System.out.println("  Error is set ..... quantity is "+q+"/"+this.q+"... price is "+p+"/"+this.p+" "+mov);
            }
            
            mov = sql.resultSetToVector(moves);
        }
        // Balances are written once, after the whole pass, for the item id at index 0.
        bv.updateBalancies(item.get(0));
        ((Vector) item).set(9,this.p);
        sql.updateItemOfStore(item,true);
        sql.setAutoCommit(true);
        sql.closeRes(moves);
        
    }
    /**
     * Variant of balanceRecover that prices every issue and type 5 row at one fixed unit price:
     * total income price divided by total income quantity. Incomes of 20 units for 100 give a
     * price of 5, so an issue of −3 becomes −15.00 and the item total drops from 100 to 85. Income
     * rows are not repriced. A negative fixed price sets error, and nothing is written.
     */
    public void balanceRecoverFixedPrice(Vector item) {
        boolean test = false;
        initStates();
        ResultSet incomesRset = sql.getIncomeSumsOfItem(item.get(0));
    
        Vector incomes = sql.resultSetToVector(incomesRset);
        sql.closeRes(incomesRset);
        if(test)System.out.println("Income sum is.."+incomes);
        
        // Without a sums row the method returns with the item untouched. Null sums are read as
        // zero.
        if(incomes == null)return;
        if(((Vector) incomes).get(0) == null)((Vector) incomes).set(0,"0");
        if(((Vector) incomes).get(1) == null)((Vector) incomes).set(1,"0");
        BigDecimal q = new BigDecimal(((Vector) incomes).get(0).toString());
        BigDecimal p = new BigDecimal(((Vector) incomes).get(1).toString());
        // With a zero total income quantity, lastP stays at the zero set by initStates, so every
        // issue and move is priced at 0.00.
        if(q.doubleValue() !=0) {
            lastP = p.divide(q,30,BigDecimal.ROUND_HALF_UP);
            if(lastP.doubleValue() < 0) {
                error = true;
                System.out.println("Error with .... setting fix price ..");
                return;
            }
        }
        // The item total starts from the sum of all income prices. Only issues are added to it
        // below, so type 5 rows leave it unchanged.
        this.p = this.p.add(p);
        
        ResultSet moves = sql.
        getMovesOfItemFromToOrdered(((Vector) 
        	item).get(0),from,to);
        Vector mov = sql.resultSetToVector(
                moves);
        sql.setAutoCommit(false);
        BalVector bv = new BalVector(sql);
                
        while(mov != null) {
            
            int mType = ((Number) ((Vector) mov).
            get(9)).intValue();
            if(mType == 1) {
                bv.addBal(((Vector) mov).get(3),((Vector) mov).get(5));
            }
            
            if(mType == 3 | 
            mType == 4)
            {
                
                issueCountFixed(mov);
                bv.addBal(((Vector) mov).get(3),((Vector) mov).get(5));
            }
            if(mType == 5)
            {
                // The local q is reused here as the negated quantity booked to the store at index
                // 4.
                q = new BigDecimal(((Vector) mov).get(5).toString()).negate();
                
                moveCountFixed(mov);
                bv.addBal(((Vector) mov).get(3),((Vector) mov).get(5));
                bv.addBal(((Vector) mov).get(4),q);
            }
            
            mov = sql.resultSetToVector(moves);
        }
        sql.closeRes(moves);
        bv.updateBalancies(item.get(0));
        ((Vector) item).set(9,this.p);
        if(test)System.out.println("Length of item vector is ..."+item.size()+item);
        sql.updateItemOfStore(item,true);
        sql.setAutoCommit(true);
    }
    /**
     * Prices an issue at lastP × quantity, rounded to 2 decimals. It writes the row back even when
     * the price is unchanged, and adds the price to the item total.
     */
    public void issueCountFixed(Vector move) {
        BigDecimal q = new BigDecimal(((Vector) move).
        get(5).toString());
        BigDecimal p = lastP.multiply(q);

            p = p.setScale(2,BigDecimal.ROUND_HALF_UP);
            ((Vector) move).set(6,p);
            this.p = this.p.add(p);
            
            update(move);
        
    }
    /**
     * Same pricing for a type 5 row, written back through sql.updateMove without changing the item
     * total.
     */
    public void moveCountFixed(Vector move) {
        BigDecimal q = new BigDecimal(((Vector) move).
        get(5).toString());
        BigDecimal p = lastP.multiply(q);

            p = p.setScale(2,BigDecimal.ROUND_HALF_UP);
            ((Vector) move).set(6,p);
            
            sql.updateMove(move);
        
    }
    /**
     * Merges those rows of one voucher (id at v index 0) that share item, stores and index 16, and
     * price unless grouping by price is on. The voucher's rows are then replaced with the merged
     * set. Rows are sorted first because groupAction compares each row only with the row kept just
     * before it. Deletion and reinsertion run with auto-commit off, and a failed insert triggers a
     * rollback.
     */
    public void groupRows(Vector v) {
        
        ResultSet rs = this.sql.getRowsOfVoucher((Integer) v.get(0));
        Vector rw = this.sql.resultSetToVector(rs);
        Vector rows = new Vector();
        while(rw != null) {
            rows.add(rw);
            rw = this.sql.resultSetToVector(rs);
        }
        this.sql.closeRes(rs);
        sortP(rows);
        rows = groupAction(rows);
        fixVectors(rows);
        this.sql.setAutoCommit(false);
        this.sqlError = false;
        this.sql.deleteAllMovesOfVoucher(((Vector) v).get(0));
        insertRows(rows);
        
        if(sqlError)sql.rollBack();
        this.sql.setAutoCommit(true);
    }
    /**
     * Same merge as groupRows, with transaction control left to the caller. It returns true when
     * an insert failed, so the caller can roll back.
     */
    public boolean groupRowsWithoutCommit(Vector v) {
        /*
            All this procedure is run between SetAutoCommit(false) and
            setAutoCommit ( true )
        */
        ResultSet rs = sql.getRowsOfVoucher((Integer) v.get(0));
        Vector rw = sql.resultSetToVector(rs);
        Vector rows = new Vector();
        while(rw != null) {
            rows.add(rw);
            rw = sql.resultSetToVector(rs);
        }
        sql.closeRes(rs);        
        sortP(rows);
        rows = groupAction(rows);
        fixVectors(rows);
        this.sqlError = false;
        sql.deleteAllMovesOfVoucher(
        v.get(0));
        insertRows(rows);
        return sqlError;
    }
    /**
     * Attempts every row even after a failure. A −1 from insertNewMove only sets sqlError.
     */
    public void insertRows(Vector v) {
        for(int i = 0; i < v.size(); i++) {
            if(sql.insertNewMove((Vector) v.get(i))
            == -1)this.sqlError = true;
        }
    }
    public void fixVectors(Vector v) {
        for(int i = 0; i < v.size();i++) {
            fixVector((Vector) v.get(i));
        }
    }
    /**
     * Copies indices 15 to 21 over indices 7 to 13, in that order. The sums that increment builds
     * at 15 and 17 thus reach indices 7 and 9 before insertion. The row must hold at least 22
     * elements.
     */
    public Vector fixVector(Vector v) {
        v.set(7,v.get(15));
        v.set(8,v.get(16));
        v.set(9,v.get(17));
        v.set(10,v.get(18));
        v.set(11,v.get(19));
        v.set(12,v.get(20));
        v.set(13,v.get(21));
        return v;
    }
    /**
     * Walks the sorted rows and compares each with the last row kept. The row is added into the
     * kept row when item (2), store (3), second store (4) and index 16 match, and the average
     * prices match unless GROUP_PRICES is on; otherwise it starts a new kept row. Two rows of the
     * same item and stores with 2 and 3 units become one row of 5 units. An empty input gives an
     * empty Vector.
     */
    public Vector groupAction(Vector v) {
        Vector vTar = new Vector();
        boolean grByPric = configurator.getBoolPar(configurator.GROUP_PRICES);
        for(int i = 0; i < v.size();i++) {
            Vector vr = (Vector) v.get(i);;
            if(vTar.size() == 0)vTar.add(vr);
            else {
                Vector vv = (Vector) vTar.get(vTar.size()-1);
                // Keys are compared with BigDecimal.equals, which also compares scale, so 1 and
                // 1.0 count as different.
                BigDecimal id1 = new BigDecimal(vr.get(2).toString());
                BigDecimal id2 = new BigDecimal(vv.get(2).toString());
                BigDecimal st1 = new BigDecimal(vr.get(3).toString());
                BigDecimal st2 = new BigDecimal(vv.get(3).toString());
                BigDecimal sts1 = new BigDecimal(vr.get(4).toString());
                BigDecimal sts2 = new BigDecimal(vv.get(4).toString());
                BigDecimal di1 = new BigDecimal(vr.get(16).toString());
                BigDecimal di2 = new BigDecimal(vv.get(16).toString());
                BigDecimal p1 = getAvgPrice(vr); 
                BigDecimal p2 = getAvgPrice(vv);
                boolean prices = true;
                // With GROUP_PRICES off, average prices are compared as doubles, so only exactly
                // equal values are grouped.
                if(!grByPric)prices = p1.doubleValue()== p2.doubleValue();
                if(id1.equals(id2) & st1.equals(st2) & 
                sts1.equals(sts2) & di1.equals(di2) 
                & prices)
                vv = increment(vr,vv);
                else vTar.add(vr);
            }
        }
        return vTar;
    }
    /**
     * Adds the quantity (5), price (6) and the values at 15 and 17 of v into vv in place, and
     * returns vv. Because vv stays in the target list, the merged amounts are kept. Index 16, a
     * grouping key, is not changed.
     */
    public Vector increment(Vector v,Vector vv) {
        BigDecimal q = new BigDecimal(vv.get(5).toString());
        BigDecimal p = new BigDecimal(vv.get(6).toString());
        BigDecimal qa = new BigDecimal(v.get(5).toString());
        BigDecimal pa = new BigDecimal(v.get(6).toString());
        BigDecimal sp = new BigDecimal(vv.get(15).toString());
        BigDecimal spd = new BigDecimal(vv.get(17).toString());
        BigDecimal spa = new BigDecimal(v.get(15).toString());
        BigDecimal spda = new BigDecimal(v.get(17).toString());
        q = q.add(qa);
        p = p.add(pa);
        sp = sp.add(spa);
        spd = spd.add(spda);
        vv.set(5,q);
        vv.set(6,p);
        vv.set(15,sp);
        vv.set(17,spd);
        return vv;
    }
    /**
     * Orders rows by item (2), then store (3), then second store (4), each compared numerically as
     * a BigDecimal. Collections.sort is stable, so rows with all three keys equal keep their
     * order.
     */
    public void sort(Vector v) {
        Collections.sort(v,new Comparator() {
            public int compare(Object o1,Object o2) {
                Vector v1 = (Vector) o1;
                Vector v2 = (Vector) o2;
                BigDecimal it1 = new BigDecimal(((Vector) v1).get(2).toString());
                BigDecimal it2 = 
                new BigDecimal(((Vector) v2).get(2).toString());
                if(!it1.equals(it2))
                    return it1.compareTo(it2);
                else {
                    BigDecimal st1 = new BigDecimal(((Vector) v1).get(3).toString());
                    BigDecimal st2 = 
                    new BigDecimal(((Vector) v2).get(3).toString());
                    if(!st1.equals(st2))
                        return st1.compareTo(st2);
                    else {
                        BigDecimal sts1 = new BigDecimal(((Vector) v1).get(4).toString());
                        BigDecimal sts2 = 
                        new BigDecimal(((Vector) v2).get(4).toString());
                        return sts1.compareTo(sts2);    
                    }
                }
            }
        });
    }    
    /**
     * Same ordering as sort, with the average price from getAvgPrice as a final key. Rows that
     * groupAction may merge on equal price therefore sit next to each other.
     */
    public void sortP(Vector v) {
        Collections.sort(v,new Comparator() {
            public int compare(Object o1,Object o2) {
                Vector v1 = (Vector) o1;
                Vector v2 = (Vector) o2;
                BigDecimal it1 = new BigDecimal(((Vector) v1).get(2).toString());
                BigDecimal it2 = 
                new BigDecimal(((Vector) v2).get(2).toString());
                if(!it1.equals(it2))
                    return it1.compareTo(it2);
                else {
                    BigDecimal st1 = new BigDecimal(((Vector) v1).get(3).toString());
                    BigDecimal st2 = 
                    new BigDecimal(((Vector) v2).get(3).toString());
                    if(!st1.equals(st2))
                        return st1.compareTo(st2);
                    else {
                        BigDecimal sts1 = new BigDecimal(((Vector) v1).get(4).toString());
                        BigDecimal sts2 = 
                        new BigDecimal(((Vector) v2).get(4).toString());
                        if(!sts1.equals(sts2))
                            return sts1.compareTo(sts2);    
                        else {
                            BigDecimal p1 = getAvgPrice(v1);
                            BigDecimal p2 = getAvgPrice(v2);
                            return p1.compareTo(p2);
                        }
                    }
                }
            }
        });
    }    
    /**
     * Divides the value at index 17 by the quantity at index 5, to 20 decimals; 30 over 4 units
     * gives 7.5 at scale 20. A zero quantity gives 0, so such rows sort and group as price 0.
     */
    public BigDecimal getAvgPrice(Vector v) {
        BigDecimal q = new BigDecimal(((Vector) v).get(5).toString());
        BigDecimal p = new BigDecimal(v.get(17).toString());
        if(q.doubleValue() != 0)return p.divide(q,20,BigDecimal.ROUND_HALF_UP);
        return new BigDecimal(0.0);
    }
    /**
     * Prints each row to standard output between begin and end markers.
     */
    public void testPrint(Vector v) {
        System.out.println("========== begin =========");
        for(int i = 0 ; i < v.size() ; i++) {
            System.out.println("..... row is 2.."+(Vector) v.get(i));
        }
        System.out.println("========== end =========");
    }
    /**
     * Creates an income head numbered by getNewItemMoveHeadNumber, using the configured most-used
     * room, the partner from getStat(8), and today's date when date is null. It then reads back
     * the last income head as the new one. On a failed insert it sets sqlError and returns null.
     */
    public Vector genNewIncome2(String date) {
        this.sqlError = false;
        String newNum = sql.getNewItemMoveHeadNumber(
        INCOME_TYPE);
        // The current time is passed as the last argument even when an explicit date string is
        // given.
        java.util.Date d = Calendar.getInstance().getTime();
        int roomId = configurator.getIntPar(configurator.MOST_USE_ROOM);
        int suppId = conFunctions.getStat(8);
        if(date == null)date = sql.dateToUSString(d);
        if(sql.
        inserNewItemMoveHead
        (newNum,date,roomId,0,
        suppId,INCOME_TYPE,0,"bourani IN",d.getTime()) == -1) {
            System.out.println("Error with generatiing issue no."+newNum);
            this.sqlError = true;
            return null;
        }
        // The new head is found as the last head of its type, so no other head of the same type
        // may be created between this insert and this read.
        Vector inc = 
        sql.resultSetToVector
        (sql.getLastItemMoveHead(INCOME_TYPE),true);
        
        return inc;
    }
    /**
     * Issue version of genNewIncome2, with the partner taken from getStat(5).
     */
    public Vector genNewIsue2(String date) {
        this.sqlError = false;
        String newNum = sql.getNewItemMoveHeadNumber(
        ISSUE_TYPE);
        java.util.Date d = Calendar.getInstance().getTime();
        int roomId = configurator.getIntPar(configurator.MOST_USE_ROOM);
        int custId = conFunctions.getStat(5);
        if(date == null)date = sql.dateToUSString(d);
        if(sql.
        inserNewItemMoveHead
        (newNum,date,roomId,0,
        custId,ISSUE_TYPE,0,"bourani OUT",d.getTime()) == -1) {
            System.out.println("Error with generatiing issue no."+newNum);
            this.sqlError = true;
            return null;
        }
        Vector isu = 
        sql.resultSetToVector(sql.
        getLastItemMoveHead(ISSUE_TYPE),true);

        return isu;
    }
    /**
     * Same as genNewIsue2 but with an empty text field, reading the head back through a result set
     * that it closes itself.
     */
    public Vector genNewIsue(String date) {
        this.sqlError = false;
        String newNum = sql.getNewItemMoveHeadNumber(
        ISSUE_TYPE);
        java.util.Date d = Calendar.getInstance().getTime();
        int roomId = configurator.getIntPar(configurator.MOST_USE_ROOM);
        int custId = conFunctions.getStat(5);
        if(date == null)date = sql.dateToUSString(d);
        if(sql.
        inserNewItemMoveHead
        (newNum,date,roomId,0,
        custId,ISSUE_TYPE,0,"",d.getTime()) == -1) {
            System.out.println("Error with generatiing issue no."+newNum);
            this.sqlError = true;
            return null;
        }
        ResultSet isuRs = sql.getLastItemMoveHead(ISSUE_TYPE);
        Vector isu = 
        sql.resultSetToVector(isuRs);
        sql.closeRes(isuRs);

        return isu;
    }
    /**
     * Income version of genNewIsue, with an empty text field and the partner from getStat(8).
     */
    public Vector genNewIncome(String date) {
        this.sqlError = false;
        String newNum = sql.getNewItemMoveHeadNumber(
        INCOME_TYPE);
        java.util.Date d = Calendar.getInstance().getTime();
        int roomId = configurator.getIntPar(configurator.MOST_USE_ROOM);
        int suppId = conFunctions.getStat(8);
        if(date == null)date = sql.dateToUSString(d);
        if(sql.
        inserNewItemMoveHead
        (newNum,date,roomId,0,
        suppId,INCOME_TYPE,0,"",d.getTime()) == -1) {
            System.out.println("Error with generatiing issue no."+newNum);
            this.sqlError = true;
            return null;
        }
        ResultSet incRs = sql.getLastItemMoveHead(INCOME_TYPE);
        Vector inc = 
        sql.resultSetToVector
        (incRs);
        sql.closeRes(incRs);
        
        return inc;
    }
    /**
     * Takes the head date from d, formatted by dateToUSString2, and passes d's milliseconds as the
     * last argument.
     */
    public Vector genNewIncome(java.util.Date d) {
        this.sqlError = false;
        String newNum = sql.getNewItemMoveHeadNumber(
        INCOME_TYPE);
        int roomId = configurator.getIntPar(configurator.MOST_USE_ROOM);
        int suppId = conFunctions.getStat(8);
        if(sql.
        inserNewItemMoveHead
        (newNum,sql.dateToUSString2(d),roomId,0,
        suppId,INCOME_TYPE,0,"",d.getTime()) == -1) {
            System.out.println("Error with generatiing issue no."+newNum);
            this.sqlError = true;
            return null;
        }
        Vector inc = 
        sql.resultSetToVector
        (sql.getLastItemMoveHead(INCOME_TYPE),true);
        
        return inc;
    }
    /**
     * Cancels a move row by adding an opposite copy to the issue head. The original row gets flag
     * bit 0 set, bit 1 cleared and index 21 pointing at the issue, and it is updated first. The
     * copy gets a fresh flag value with only bit 0 set, no link, the issue id at index 1, negated
     * quantity and price, and zeros at 15 to 17. After the copy is inserted, the balance changes
     * by the negated quantity and the stock price by the negated price. Any failure sets sqlError
     * and returns null.
     */
    public Vector genNegatedRow(Vector issue,Vector row) {
        if(this.sqlError)return null;
        row.set(20,sql.fg.setBit((Integer) row.get(20),0,true));
        row.set(20,sql.fg.setBit((Integer) row.get(20),1,false));
        row.set(21,issue.get(0));
        Vector r = new Vector(row);
        if(this.sql.updateMove(row) == -1) {
            System.out.println("Error with updating bands between row ..."+row);
            this.sqlError = true;
            return null;
        }
        // Starting from 0 drops every other flag bit that was copied from the original row.
        r.set(20,new Integer(0));
        r.set(20,sql.fg.setBit((Integer) r.get(20),0,true));
        r.set(21,new Integer(0));
        r.set(1,issue.get(0));
        r.set(5,new BigDecimal(((Vector) r).
        get(5).toString()).negate());
        r.set(6,new BigDecimal(((Vector) r).
        get(6).toString()).negate());
        r.set(15,new BigDecimal(0.0));
        r.set(16,new BigDecimal(0.0));
        r.set(17,new BigDecimal(0.0));
        // The row that is inserted and used for the balance update is the one moveVector returns.
        r = this.sql.moveVector(r);
        if(sql.insertNewMove(r) == -1) {
            System.out.println("Error with generating an negated row ..."+r);
            this.sqlError = true;
            return null;
        }
        int roomID = ((Number) r.get(3)).intValue();
        int itemID = ((Number) r.get(2)).intValue();
        double quantity = ((Number) r.get(5)).doubleValue();
        int neg = sql.updateBalance(roomID,itemID,quantity);    
        int negp = sql.incrementStockPrice(r.get(2),r.get(6));   
        if( neg == -1 | negp == -1) { 
            System.out.println("Error with updating  balance ..."+r);
            this.sqlError = true;
            return null;
        }
        return r;        
    }
    /**
     * Expands a move of a composed item into issue rows for its materials. Each material row gives
     * an amount per unit at index 3 and a material id at index 2. The issued quantity is that
     * amount times the move's negated quantity, so a move of 2 units with 0.3 per unit gives −0.6.
     * Does nothing while sqlError is set.
     */
    public void genFormulaMoves(Vector itemMove,Integer room) {
        if(sqlError)return;
        
        int itId = ((Number) itemMove.get(2)).intValue();
        BigDecimal q = new BigDecimal(itemMove.get(5).toString()).negate();
        
        ResultSet rs = sql.getMaterialsForStoreItem(itemMove.get(2));
        Vector row = sql.resultSetToVector(rs);
        while(row != null) {
            BigDecimal qf = new BigDecimal(row.get(3).toString()).multiply(q);
            Integer matID = new Integer(row.get(2).toString());
            genIssueFormulaRow(itemMove,qf,matID,room);
            row = sql.resultSetToVector(rs);
        }
        sql.closeRes(rs);
    }
    /**
     * Builds a 14-column move for material id on the head of itemMove. The price is the material's
     * average unit price × q, to 7 decimals. Tax values come from indices 1 and 4 of its tax rate,
     * or are zeros when none is found. The row is inserted, then the room balance and stock price
     * are updated. A material that cannot be loaded is skipped with no flag set.
     */
    public void genIssueFormulaRow(Vector itemMove,BigDecimal q,Integer id,Integer room) {
        if(sqlError)return;
        Vector newMat = new Vector();        
        Vector stItem = sql.resultSetToVector(sql.getConcreteItemById(id),true);
        
        Vector VAT = stItem != null ? sql.resultSetToVector(sql.getConcreteTaxRate(stItem.get(2)),true) : null;
        if(stItem != null) {
            newMat.add(new Integer(0));
            newMat.add(itemMove.get(1));
            newMat.add(id);
            newMat.add(room);
            // Index 4 is copied from the originating move rather than set to 0.
            newMat.add(itemMove.get(4));
            newMat.add(q);
            java.math.BigDecimal price = new OrderFunctions(this.sql).countAvgItemPrice(stItem).multiply(q).setScale(
                7,BigDecimal.ROUND_HALF_UP);
            newMat.add(price);
            
            newMat.add(new BigDecimal(0.0));
            newMat.add(new BigDecimal(0.0));
            newMat.add(new BigDecimal(0.0));
            if(VAT != null) {
                newMat.add(VAT.get(1));
                newMat.add(VAT.get(4));
            }
            else {
                newMat.add(new Integer(0));
                newMat.add(new Integer(0));
            }
            newMat.add(new Integer(0));
            newMat.add(new Integer(0));
            
            int result = sql.insertNewMove(newMat);
            int resultp = -1;
            if(result == -1) {
                System.out.println("Error with insering resepture row to Issue"+newMat);
                System.out.println("for item of store"+stItem);
                sqlError = true;
                return;
            }
            result = sql.updateBalance(room,id,q);
            resultp = sql.incrementStockPrice(id,price);
            if(result == -1 | resultp == -1) {
                System.out.println("Error with raising balance row of Issue"+newMat);
                System.out.println("for item of store"+stItem);
                sqlError = true;
                return;
            }
        }
    }
    /**
     * Inserts one issuing band per entry of bands, each as a pair of row id and voucherId. The
     * list is not cleared.
     */
    public void writeBands(Object voucherId) {
        Object rowId = null;
        for(int i = 0;i < this.bands.size();i++) {
            rowId = bands.get(i);
            Vector v = new Vector();
            v.add(rowId);
            v.add(voucherId);
            sql.insertNewIssuingBand(v);
        }
    }
    
    /**
     * Builds a 16-column move for stItem on head. The store comes from head index 1 and the
     * quantity is q. The price is the item's average unit price × q, not rounded. The item id
     * appears again at index 14, and stItem index 12 goes to index 15.
     */
    public Vector genNewMove(Vector head,Vector stItem,BigDecimal q) {
        Vector vRow = new Vector();
        vRow.add(new Integer(0));
        vRow.add(head.get(0));
        vRow.add(stItem.get(0));
        vRow.add(head.get(1));
        vRow.add(new Integer(0));
        vRow.add(q);
        java.math.BigDecimal price = new OrderFunctions(this.sql).countAvgItemPrice(stItem).multiply(q);
        vRow.add(price);
        vRow.add(new BigDecimal(0.0));
        vRow.add(new BigDecimal(0.0));
        vRow.add(new BigDecimal(0.0));
        vRow.add(new BigDecimal(0.0));
        vRow.add(new BigDecimal(0.0));
        vRow.add(new Integer(0));
        vRow.add(new Integer(0));
        vRow.add(stItem.get(0));
        vRow.add(stItem.get(12));
        return vRow;
    }
    public void writeIIssue() {
        
    }
    /**
     * Books a stock count as an income voucher. Each counted row becomes a move with the quantity
     * from getQuantity and the price from getPrice. Nothing happens for a null stocking or an
     * empty row list. If stocking flag bit 0 (index 2) is already set, only the stockingIssued
     * message is shown. Afterwards the method sets that bit, generates the archive unless bit 1 is
     * set, sets bit 1, saves the stocking and opens the new voucher.
     */
    public void genStockingIncome(Component parent,Vector rows,Vector stocking,MainFrame frm,ResourceBundle res) {
        boolean test = false;
        if(stocking == null)return;
        if(rows == null)return;
        if(rows.size() == 0)return;
        boolean stcFinished = sql.fg.getBit(stocking.get(2),0);
        if(stcFinished) {
            frm.showInfoDialog(parent,res.getString("stockingIssued"));
            return;
        }
        Vector vRows = new Vector();
        
        // The head is dated from stocking index 3. Its index 1, which insertRow copies as the
        // row's store, is then set from stocking index 1.
        Vector incomeHead = genNewIncome(stocking.get(3).toString());
        
        incomeHead.set(1,stocking.get(1));        
        sql.updateItemMoveHead(incomeHead);
        if(test)System.out.println("Stocking is"+stocking+" and number of rows is "+rows.size()+"   Voucher is "+incomeHead);
        for(int i = 0 ;i < rows.size() ; i++) {
            Vector row = (Vector) rows.get(i);
            Vector vRow = insertRow(incomeHead,row);
            vRows.add(vRow);
            double q = ((Number) vRow.get(5)).doubleValue();
            boolean isCorrected = sql.fg.getBit(row.get(20),0);
            // Rows with no difference, or with bit 0 already set at row index 20, are kept in
            // vRows but not inserted.
            if(q != 0 && !isCorrected) {
                // The largest move id is read before the insert because stockingItem records that
                // id plus one as the new move's id. This relies on the insert taking exactly the
                // next id.
                Object maxMoveId = sql.getItemMovesMaximum();
                // A failed insert leaves the stocking row unmarked, and the loop moves on.
                if(sql.insertNewMove(vRow) == -1)continue;
                Vector vStocking = stockingItem(row,maxMoveId);
                if(test)System.out.println("query for update is ...."+sql.updateStockingItemStr(vStocking));
                sql.exeUpdate(sql.updateStockingItemStr(vStocking));
            }
        }
        stcFinished = true;
        stocking.set(2,sql.fg.setBit(stocking.get(2),0,stcFinished));
        sql.exeUpdate(sql.updateStockingStr(stocking));
        if(test) {
            System.out.println("Stocking is ..."+stocking);
            System.out.println("Query is...  "+sql.updateStockingStr(stocking));
            sql.fg.listVector(vRows);
        }
        // The voucher view is built before the archive step and shown only after the stocking
        // flags are saved.
        JFrame vouchFrm = new JFrame();
        StoreMoves sm = new StoreMoves(vouchFrm,frm,sql,res,incomeHead.get(0));
        boolean archiveExists = sql.fg.getBit(stocking.get(2),1);
        if(!archiveExists) {
            genArchive(stocking);
        }
        archiveExists = true;
        stocking.set(2,sql.fg.setBit(stocking.get(2),1,archiveExists));
        sql.exeUpdate(sql.updateStockingStr(stocking));
        sm.initDialog();
        
    }
    /**
     * Same as genStockingIncome, except each row first passes through testRowForNegPrice. That
     * call replaces a negative recorded unit price before getPrice reads it.
     */
    public void genStockingIncome2(Component parent,Vector rows,Vector stocking,MainFrame frm,ResourceBundle res) {
        boolean test = false;
        if(stocking == null)return;
        if(rows == null)return;
        if(rows.size() == 0)return;
        boolean stcFinished = sql.fg.getBit(stocking.get(2),0);
        if(stcFinished) {
            frm.showInfoDialog(parent,res.getString("stockingIssued"));
            return;
        }
        Vector vRows = new Vector();
        
        Vector incomeHead = genNewIncome(stocking.get(3).toString());
        
        incomeHead.set(1,stocking.get(1));        
        sql.updateItemMoveHead(incomeHead);
        if(test)System.out.println("Stocking is"+stocking+" and number of rows is "+rows.size()+"   Voucher is "+incomeHead);
        for(int i = 0 ;i < rows.size() ; i++) {
            Vector row = (Vector) rows.get(i);
            row = testRowForNegPrice(row);
            
            Vector vRow = insertRow(incomeHead,row);
            vRows.add(vRow);
            double q = ((Number) vRow.get(5)).doubleValue();
            boolean isCorrected = sql.fg.getBit(row.get(20),0);
            if(q != 0 && !isCorrected) {
                Object maxMoveId = sql.getItemMovesMaximum();
                if(sql.insertNewMove(vRow) == -1)continue;
                Vector vStocking = stockingItem(row,maxMoveId);
                if(test)System.out.println("query for update is ...."+sql.updateStockingItemStr(vStocking));
                sql.exeUpdate(sql.updateStockingItemStr(vStocking));
            }
        }
        stcFinished = true;
        stocking.set(2,sql.fg.setBit(stocking.get(2),0,stcFinished));
        sql.exeUpdate(sql.updateStockingStr(stocking));
        if(test) {
            System.out.println("Stocking is ..."+stocking);
            System.out.println("Query is...  "+sql.updateStockingStr(stocking));
            sql.fg.listVector(vRows);
        }
        JFrame vouchFrm = new JFrame();
        StoreMoves sm = new StoreMoves(vouchFrm,frm,sql,res,incomeHead.get(0));
        boolean archiveExists = sql.fg.getBit(stocking.get(2),1);
        if(!archiveExists) {
            genArchive(stocking);
        }
        archiveExists = true;
        stocking.set(2,sql.fg.setBit(stocking.get(2),1,archiveExists));
        sql.exeUpdate(sql.updateStockingStr(stocking));
        sm.initDialog();
        
    }
    /**
     * Variant that dates the head from the timestamp at stocking index 6 and labels it with the
     * stocking text and stocking index 4. It updates each store balance and stock price right
     * after a successful insert, and builds the archive with genArchive2.
     */
    public void genStockingIncome3(Component parent,Vector rows,Vector stocking,MainFrame frm,ResourceBundle res) {
        boolean test = false;
        if(stocking == null)return;
        if(rows == null)return;
        if(rows.size() == 0)return;
        boolean stcFinished = sql.fg.getBit(stocking.get(2),0);
        if(stcFinished) {
            frm.showInfoDialog(parent,res.getString("stockingIssued"));
            return;
        }
        Vector vRows = new Vector();
        java.util.Date nd = sql.convTimestamp(stocking.get(6));

        Vector incomeHead = genNewIncome(nd);
        if(test)System.out.println("Stocking is ... "+stocking);
        
        incomeHead.set(1,stocking.get(1));
        incomeHead.set(12,res.getString("stocking")+" "+stocking.get(4));
        
        sql.updateItemMoveHead(incomeHead);
        if(test)System.out.println("Stocking is"+stocking+" and number of rows is "+rows.size()+"   Voucher is "+incomeHead);
        for(int i = 0 ;i < rows.size() ; i++) {
            Vector row = (Vector) rows.get(i);
            
            row = testRowForNegPrice(row);
            
            Vector vRow = insertRow(incomeHead,row);
            vRows.add(vRow);
            double q = ((Number) vRow.get(5)).doubleValue();
            boolean isCorrected = sql.fg.getBit(row.get(20),0);
            if(q != 0 && !isCorrected) {
                Object maxMoveId = sql.getItemMovesMaximum();
                if(sql.insertNewMove(vRow) == -1)continue;
                sql.updateBalance(vRow.get(3), vRow.get(2),vRow.get(5));
                sql.incrementStockPrice(vRow.get(2),vRow.get(6));
                Vector vStocking = stockingItem(row,maxMoveId);
                if(test)System.out.println("query for update is ...."+sql.updateStockingItemStr(vStocking));
                sql.exeUpdate(sql.updateStockingItemStr(vStocking));
            }
        }
        stcFinished = true;
        stocking.set(2,sql.fg.setBit(stocking.get(2),0,stcFinished));
        // Index 6 is moved into 5 and removed before saving. The caller's stocking vector is
        // therefore one element shorter afterwards.
        stocking.set(5,stocking.get(6));
        stocking.remove(6);
        sql.exeUpdate(sql.updateStockingStr(stocking));
        if(test) {
            System.out.println("Stocking is ..."+stocking);
            System.out.println("Query is... list of items 2  "+sql.updateStockingStr(stocking));
            sql.fg.listVector(vRows);
        }
        JFrame vouchFrm = new JFrame();
        StoreMoves sm = new StoreMoves(vouchFrm,frm,sql,res,incomeHead.get(0));
        boolean archiveExists = sql.fg.getBit(stocking.get(2),1);
        if(!archiveExists) {
            genArchive2(stocking);
        }
        archiveExists = true;
        stocking.set(2,sql.fg.setBit(stocking.get(2),1,archiveExists));
        sql.exeUpdate(sql.updateStockingStr(stocking));
        sm.initDialog();
        
    }
    /**
     * Recomputes index 28 as avgPrice(index 27, index 28) × index 27, replacing a negative unit
     * price with the value at index 10. For 4 units at −8, the unit price −2 is replaced; with 3
     * at index 10, the total becomes 12. The row is changed in place and also returned.
     */
    public Vector testRowForNegPrice(Vector row) {
        boolean test = false;
        if(test)System.out.println("..."+row);
        System.out.println( ".."+row.get(4)+".."+  row.get(12)+".."+row.get(27)+".."+row.get(28)
        +".."+ row.get(29)+".."+row.get(30)+".."+row.get(31)  );
        
        BigDecimal incP = new BigDecimal(row.get(28).toString());
        BigDecimal incQ = new BigDecimal(row.get(27).toString());
        BigDecimal p = sql.fg.avgPrice(incQ,incP);
        Integer id = new Integer(row.get(4).toString());
        
        if(p.doubleValue() < 0) {
            System.out.println(" ... price on income is negativ...   "+p+"   id is ... "+ id  );
            p = new BigDecimal(row.get(10).toString());
        }
            incP = p.multiply(incQ);
            row.set(28,incP);
        
        return row;
    }
    /**
     * Builds the 14-column income move for one stocking row: head id, item from row index 0, store
     * from head index 1, then the quantity difference and its price.
     */
    public Vector insertRow(Vector head,Vector row) {
        Vector vRow = new Vector();
        vRow.add(new Integer(0));
        vRow.add(head.get(0));
        vRow.add(row.get(0));
        vRow.add(head.get(1));
        vRow.add(new Integer(0));
        vRow.add(getQuantity(row));
        vRow.add(getPrice(row));
        vRow.add(new BigDecimal(0.0));
        vRow.add(new BigDecimal(0.0));
        vRow.add(new BigDecimal(0.0));
        vRow.add(new BigDecimal(0.0));
        vRow.add(new BigDecimal(0.0));
        vRow.add(new Integer(0));
        vRow.add(new Integer(0));
        
        return vRow;
    }
    /**
     * Builds the values for updateStockingItemStr: row indices 31, 24 and 0, then the new move id
     * as the given maximum plus one (1500 gives 1501). These are followed by the row's flags with
     * bit 0 set, which is the bit the insert loops test at row index 20, and by indices 21 and 22.
     */
    public Vector stockingItem(Vector row,Object o) {
        int rowId = (new Integer(o.toString())).intValue();
        rowId ++ ;
        Vector v = new Vector();
        v.add(row.get(31));
        v.add(row.get(24));
        v.add(row.get(0));
        v.add(new Integer(rowId));
        Object st = row.get(20);
        st = sql.fg.setBit(st,0,true);
        v.add(st);
        v.add(row.get(21));
        v.add(row.get(22));
        return v;
    }
    /**
     * Counted quantity (21) minus recorded quantity (27). For example, 10 counted against 12
     * recorded gives −2, a shortage. A row of a weight stocking (getWStockingVoucherRows) ends
     * with the weighed part (32), which is counted too.
     */
    public BigDecimal getQuantity(Vector row) {
        BigDecimal q = new BigDecimal(0.0);
        BigDecimal real = new BigDecimal(row.get(21).toString());
        if(row.size() > 32) real = real.add(new BigDecimal(row.get(32).toString()));
        BigDecimal evid = new BigDecimal(row.get(27).toString());
        q = real.subtract(evid);
        return q;
    }
    public BigDecimal getPrice(Vector row) {
        boolean test = false;
        // take the evidence price first, then the income price, then the price from column 10
        BigDecimal p = new BigDecimal(0.0);
        BigDecimal evidP = new BigDecimal(row.get(28).toString());
        BigDecimal evidQ = new BigDecimal(row.get(27).toString());
        p = sql.fg.avgPrice(evidQ,evidP);
        // A nonzero recorded unit price is used first. 12 recorded for 60 gives 5, so a shortage
        // of −2 is priced at −10.
        if(p.doubleValue() !=0) {
            
            return p.multiply(this.getQuantity(row));
        }
        
        BigDecimal incP = new BigDecimal(row.get(30).toString());
        BigDecimal incQ = new BigDecimal(row.get(29).toString());
        p = sql.fg.avgPrice(incQ,incP);
        if(test)System.out.println("Avg price is ..... "+p);
        if(p.doubleValue() !=0) {
            
            return p.multiply(this.getQuantity(row));
        }
        p = new BigDecimal(row.get(10).toString());
        if(test)System.out.println("Avg price is .xx.. "+p);
        // The last fallback multiplies even a zero price, which gives 0 for any difference.
        return p.multiply(this.getQuantity(row));
    }
    /**
     * Copies the rows selected by getAllStockingsForArchiveGeneratios into archive rows for
     * stocking st. Rows that testArchiveVector marks empty are skipped.
     */
    public void genArchive(Vector st) {
        boolean test = false;
        String query = sql.getAllStockingsForArchiveGeneratios(st,sql.local);
        if(test)System.out.println("SQL fo archive is ... "   +query);
        ResultSet rs = sql.exeQuery(query);
        Vector rows = sql.resultSetToVectorVectors(rs,true);
        for(int i = 0  ; i < rows.size() ; i ++) {
            Vector row = (Vector) rows.get(i);
            if(testArchiveVector(row)) {
                // Decrementing i after a removal rechecks the same index, which now holds the next
                // row.
                rows.remove(i);
                i--;
            }
        }
        if(test)sql.fg.listVector(rows);
        for(int i = 0 ; i< rows.size() ; i++) {
            Vector row = (Vector) rows.get(i);
            Vector aRow = genArchiveStockingVec(row,st);
            sql.exeUpdate(sql.insertNewStockingArchiveStr(aRow));
        }
    }
    /**
     * Same archiving, with the rows selected by getAllStockingsForArchiveGen2.
     */
    public void genArchive2(Vector st) {
        boolean test = false;
        String query = sql.getAllStockingsForArchiveGen2(st,sql.local);
        if(test)System.out.println("SQL fo archive is ... "   +query);
        ResultSet rs = sql.exeQuery(query);
        Vector rows = sql.resultSetToVectorVectors(rs,true);
        
        for(int i = 0  ; i < rows.size() ; i ++) {
            Vector row = (Vector) rows.get(i);
            if(testArchiveVector(row)) {
                rows.remove(i);
                i--;
            }
        }
        
        if(test)sql.fg.listVector(rows);
        for(int i = 0 ; i< rows.size() ; i++) {
            Vector row = (Vector) rows.get(i);
            Vector aRow = genArchiveStockingVec(row,st);
            String update = sql.insertNewStockingArchiveStr(aRow);
            if(test) {
                System.out.println(".... row is .... "+row);
                System.out.println("....update is... "+update);
            }
            sql.exeUpdate(update);
        }
    }
    
    /**
     * A row counts as empty when index 20 is null and both index 27 and index 28 are zero. Empty
     * rows are not archived.
     */
    public boolean testArchiveVector(Vector ar) {
        BigDecimal q = new BigDecimal(ar.get(27).toString());
        BigDecimal p = new BigDecimal(ar.get(28).toString());
        if(ar.get(20) == null && q.doubleValue() == 0 && p.doubleValue() == 0)return true;
        return false;
        
    }
    /**
     * Builds a 10-column archive row: stocking id, then row indices 0, 23 and 20. Next come index
     * 27 less index 29 and index 28 less index 30 when 29 and 30 are present, followed by 29 and
     * 30 themselves. For 12 and 2, the first difference is 10; a null at 29 keeps 12.
     */
    public Vector genArchiveStockingVec(Vector stRow,Vector st) {
        Vector aRow = new Vector();
        aRow.add(new Integer(0));
        aRow.add(st.get(0));
        aRow.add(stRow.get(0));
        aRow.add(stRow.get(23));
        aRow.add(stRow.get(20));
        aRow.add(new Integer(0));
        if(stRow.get(29) != null) {
            BigDecimal q = new BigDecimal(stRow.get(27).toString());
            BigDecimal qc = new BigDecimal(stRow.get(29).toString());
            aRow.add(q.subtract(qc));
        }
        else aRow.add(stRow.get(27));
        if(stRow.get(30) != null) {
            BigDecimal p = new BigDecimal(stRow.get(28).toString());
            BigDecimal pc = new BigDecimal(stRow.get(30).toString());
            aRow.add(p.subtract(pc));
        }
        else aRow.add(stRow.get(28));
        aRow.add(stRow.get(29));
        aRow.add(stRow.get(30));
        
        return aRow;
    }
    /**
     * Writes one income voucher with a move for each data row (item, store, quantity and price at
     * indices 0 to 3). It commits when i is 0, 20, 40 and so on. Progress runs from 15 to just
     * under 100: with 100 rows, row 50 reports 85×50/100+15 = 57. A failed insert throws, rolls
     * back the work since the last commit, restores auto-commit and rethrows.
     */
    public void cleaningAction(String date,Vector data,ProgressDialog pd) {
        boolean test = false;
        Vector income = genNewIncome(date);
        try {
            sql.setAutoCommit(false);
            for(int i = 0 ;i < data.size() ;i++) {
                Vector row = (Vector) data.get(i);
                Vector nRow = genCleaningRow(row,income.get(0));
                if(test)System.out.println("..."+nRow);
                if(sql.insertNewMove(nRow) == -1)throw new RuntimeException("Cleaning row is not inserted ..."+nRow);
                int prog = 85*i/data.size() + 15;
                if(i % 20 == 0)sql.commit();
                if(i%50 == 0)System.out.println(".. inserted "+i+" rows ...");
                pd.value(prog);
            }
            System.out.println("Inserting beginning balancies completed ....");
        }
        catch(Exception e) {
            sql.rollBack();
            sql.setAutoCommit(true);
            // The caller is told, so the cleaning is not reported as ended.
            pd.stop();
            throw new RuntimeException(e);
        }
        sql.commit();
        sql.setAutoCommit(true);
        pd.stop();
    }
    /**
     * 16-column move for the cleaning income: id, head, then item, store, quantity and price
     * copied from data indices 0 to 3, with zeros elsewhere.
     */
    public Vector genCleaningRow(Vector v,Object id) {
        Vector vRow = new Vector();
        vRow.add(new Integer(0));
        vRow.add(id);
        vRow.add(v.get(0));
        vRow.add(v.get(1));
        vRow.add(new Integer(0));
        vRow.add(v.get(2));
        vRow.add(v.get(3));
        vRow.add(new BigDecimal(0.0));
        vRow.add(new BigDecimal(0.0));
        vRow.add(new BigDecimal(0.0));
        vRow.add(new BigDecimal(0.0));
        vRow.add(new BigDecimal(0.0));
        vRow.add(new Integer(0));
        vRow.add(new Integer(0));
        vRow.add(new Integer(0));
        vRow.add(new Integer(0));
        return vRow;
    }
    /**
     * Finds, for a store and item with current quantity q, the date of the latest move before
     * which the quantity was not negative. It searches the last DAYS days first and, if that gives
     * no date, all moves from 1900.
     */
    public Date searchFirstNeg(Object id,Object st,BigDecimal q) {
        boolean test = false;
        boolean test2 = false;
        if(test)System.out.println(".. date is started ..."+id+" "+this.DAYS*this.day);
        long interval = this.DAYS*this.day;
        Date from = new Date(System.currentTimeMillis()-interval);
        if(test)System.out.println(".. date is started ..."+id+" / "+interval+" / "+from+" / "+to+" / ");
        
        Date d = searchFirstNeg(id,st,q,from);  // first try the last DAYS days
        from = new Date(0,0,1);    // otherwise search from the very beginning
        if(d == null) {
            if(test)System.out.println("Date is null .... ");
            d = searchFirstNeg(id,st,q,from);
        }
        return d;
    }
    /**
     * Undoes the moves newest first, starting from q. Each move of the store is subtracted
     * whatever its type, and the first date at which the remainder is zero or more is returned.
     * From −5, undoing issues of −3 and then −4 gives −2 and then 2, so the second issue's date is
     * returned. The check runs after every row, including rows of other stores. Returns null if no
     * such point exists.
     */
    public Date searchFirstNeg(Object id,Object st,BigDecimal q,Date from) {
        boolean test = false;
        String query = sql.getMovesOfItemFromToOrderedStr2(id,from,to);
        ResultSet moves = sql.exeQuery(query);
        Vector v = sql.resultSetToVectorVectors(moves,true);
        Vector mov ;
        if(test) {
            sql.fg.listVector(v);
            System.out.println("Count of moves is ... "+v.size());
        }
        BigDecimal qt = q;
        Integer storeo = new Integer(st+"");
        for(int i = v.size()-1 ; i >= 0 ;i--) {
            mov = (Vector) v.get(i);
            Integer typ = new Integer(mov.get(9)+"");
            // The move's date comes from index 23, converted through convTimestamp.
            Date dates   = new Date(sql.convTimestamp(mov.get(23)).getTime());   
            Integer store = new Integer(mov.get(3)+"");
            Integer st2   = new Integer(mov.get(4)+"");
            BigDecimal qm = new BigDecimal(mov.get(5)+"");
            
            if(store.intValue() == storeo.intValue())
            switch(typ) {
                case 2:
                case 1: if(test)System.out.print("+++");qt = qt.subtract(qm);
                        break;
                case 4:
                case 3:
                case 5: qt = qt.subtract(qm);
            }
            // A type 5 row whose source store (index 4) is this store is undone here by adding back
            // its quantity, which that store gave away. Rows of other stores pass both switches
            // untouched.
            if(st2.intValue() == storeo.intValue())
            switch(typ) {
                case 5: if(test)System.out.print(">>>");qt = qt.add(qm);
            }
            if(test)System.out.println(" .... q is ..."+qt+"    "+dates);
            if(qt.doubleValue() >= 0) {
                return dates;
            }
        }
        return null;
    }
    /**
     * For each row of rowOrig, loads the item, builds a row with genNegVoucherRow, inserts it, and
     * updates the balance and stock price. The dialog is hidden and the voucher shown only after
     * the loop.
     */
    public void genNegVoucherRows(Vector rowOrig,Vector head,MainFrame frm) {
        boolean test = false;
        Dialogs dlg = new Dialogs(4,frm.res);
        if(test)System.out.println("Voucher row generation is started ...."+head);
        for(int i = 0 ; i < rowOrig.size() ; i++) {
            Vector nrow = (Vector) rowOrig.get(i);
            if(test)System.out.println("...."+nrow);
            Vector item = sql.getConcteteItemById(nrow.get(0));
            Vector row  = genNegVoucherRow(head,nrow,item);
            if(test)System.out.println("......."+row);
            sql.insertNewMove(row);
            sql.updateBalance(row.get(3), row.get(2), row.get(5));
            sql.incrementStockPrice(row.get(2), row.get(6));
            // priceRecover runs after each insert, so the item is repriced with the new row
            // included.
            priceRecover(item);        
       } 
       dlg.hide();
       showGeneratedVoucher(head.get(0),frm);
    }
    /**
     * Keeps frm's bundle, opens a maximised StoreMoves window on the voucher, puts SEP followed by
     * the id into jTextField17 and then calls selectItems.
     */
    public void showGeneratedVoucher(Object id,MainFrame frm) {
        boolean test = false;
        if(test)System.out.println("..... ");
            res = frm.res;
            JFrame smf = new JFrame(res.getString("storeMoves"));
            StoreMoves sm = new StoreMoves(smf,frm,sql,res,id);
            frm.maxSize(smf);
            smf.getContentPane().add(sm);
            smf.setJMenuBar(sm.getMenu());
            smf.show();
            sm.jTextField17.setText(""+sql.fg.SEP+id);
            sm.selectItems();
    }
    /**
     * Builds a 14-column row on head from a balance row. The unit price is the item's average unit
     * price, recomputed with priceFromCard set when the first result is zero. The price is that
     * unit price × quantity, to 7 decimals. Tax values come from indices 1 and 4 of the item's tax
     * rate, or are zeros.
     */
    public Vector genNegVoucherRow(Vector head,Vector row,Vector item) {
        boolean test = false;
        if(test)System.out.println("Item is ...."+row.get(1)+" - "+item);
        OrderFunctions of = new OrderFunctions(this.sql);
        BigDecimal unitPrice = of.countAvgItemPrice(item);
        if(unitPrice.doubleValue() == 0) {
            if(test)System.out.println("Now will be price readed from card ...");
            of.priceFromCard = true;
            unitPrice = of.countAvgItemPrice(item);
        }
        Vector VAT = sql.resultSetToVector(sql.getConcreteTaxRate(item.get(2)),true);
        if(test) System.out.println("Row is ..... "+row);
        // Quantity is the entered amount (appended last, after the balance row's 8 columns) minus
        // position 2, so 5 and 8 give −3. When the two are equal, the row takes the negated
        // position 2 instead, so 8 and 8 give −8.
        BigDecimal q = new BigDecimal(row.get(row.size() - 1)+"");
        BigDecimal q2 = new BigDecimal(row.get(2)+"");
        q = q.subtract(q2);
        if(q.doubleValue() == 0)q = new BigDecimal(row.get(2)+"").negate();
        Vector vRow = new Vector();
        vRow.add(new Integer(0));
        vRow.add(head.get(0));
        vRow.add(row.get(0));
        vRow.add(row.get(1));
        vRow.add(new Integer(0));
        vRow.add(q);
        java.math.BigDecimal price = 
            unitPrice.multiply(q).setScale(
            7,java.math.BigDecimal.ROUND_HALF_UP);
        vRow.add(price);
        vRow.add(new BigDecimal(0.0));
        vRow.add(new BigDecimal(0.0));
        vRow.add(new BigDecimal(0.0));
        if(VAT != null) {
            vRow.add(VAT.get(1));
            vRow.add(VAT.get(4));
        }
        else {
            vRow.add(new Integer(0));
            vRow.add(new Integer(0));
        }
        vRow.add(new Integer(0));
        vRow.add(new Integer(0));
        return vRow;
    }
    /**
     * Issues the item's whole stock from every store that has a balance row (store at 0, quantity
     * at 1). Each row issues the negated quantity, priced at the item's total price (index 9)
     * averaged over the total quantity. Balances of 4 and 6 with a total price of 50 give a unit
     * price of 5 and rows of −20 and −30. The stock price is then lowered by the full 50 at once.
     * Returns the new issue head.
     */
    public Vector genZeroiseVoucher(Vector data) {
        boolean test = false;
        String query = sql.getBalanceForItemStr(data.get(0));
        ResultSet rs = sql.exeQuery(query);
        Vector bals = sql.resultSetToVectorVectors(rs,true);
        if(test)System.out.println("Balancies are ... "+bals);
        BigDecimal total = sql.fg.getTotalFrom(bals,1,-1);
        BigDecimal totalp = new BigDecimal(data.get(9)+"");
        BigDecimal avgp   = sql.fg.avgPrice(total,totalp);
        if(test)System.out.println(".... "+total+" / "+totalp+" / "+avgp);
        Vector issue = genNewIsue(null);
        if(test)System.out.println("Issue is ... "+ issue);
        for(int i = 0;i < bals.size(); i++) {
            Vector bal = (Vector) bals.get(i);
            // Negating the balance brings each store to zero, so a negative balance produces a
            // positive row.
            BigDecimal q = new BigDecimal(bal.get(1)+"").negate();
            BigDecimal r =  new BigDecimal(bal.get(0)+"");
            Vector row = genNewMove(issue,data,q);
            sql.updateBalance(r,data.get(0),q);
            // genNewMove took the store from the head; here it is replaced by the balance's store
            // before insertion.
            row.set(3,r); 
            row.set(6,avgp.multiply(q));
            sql.insertNewMove(row);
        }
        sql.incrementStockPrice(data.get(0),totalp.negate());
        return issue;
    }
}
