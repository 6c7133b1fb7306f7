/*
 * Recalculates the stored prices of one item's stock moves from a running balance and writes the
 * corrected prices and the item's stock value back to the database. priceRecover loads the moves
 * and runs the inherited calcul on each one in order, with counter set to its index. It then
 * flushes the queued SQL, commits and updates the balances. issueCount prices an outgoing move
 * from the balance's average price, and update2 appends price updates to updateStr, which batch
 * sends. The shared error flag is set by a negative average price or a failed batch, and it stops
 * later queueing in issueCount and the stock value write in priceRecover.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

public class ItemMoveFunctions5 extends ItemMoveFunctions4{
    
    /**
     * Date of the first move whose average price came out negative; balanceRecoverFixedPrice
     * passes it to setFixedPrices. It stays null until such a move is seen.
     */
    public Object dateFrom = null;
    /**
     * Index in movesVec of the first move with a negative average, or -1. Nothing in this class
     * sets it back to -1, so only the first negative move ever records a date.
     */
    public int firstNeg = -1;

    /**
     * Queued SQL update text: update2 appends to it and flushes it above 1000 characters, and
     * priceRecover sends the remainder after the loop.
     */
    String updateStr = "";

    public ItemMoveFunctions5(SqlService sql) {
        super(sql);
    }
    
    
    
    
    public int priceRecover(Vector item){
        boolean test = false;
        // A fresh balance and a cleared error flag for each call, so nothing carries over from the
        // item handled before.
        bv = new BalVector2(sql);
        error = false;

        System.out.println("Prices recovering for item .. " + item);

        calPrice = new BigDecimal(item.get(10).toString());

        ResultSet r = sql.getMovesOfItemFromToOrdered(item.get(0), from, to);
        movesVec = sql.resultSetToVectorVectors(r, true);

        // Autocommit stays off from here to the commit below, which covers the batches sent during
        // the loop and after it.
        sql.setAutoCommit(false);
        for (int i=0; i< movesVec.size(); i++){
            Vector v = (Vector)movesVec.get(i);
            if (test) System.out.println("..." + v);
            counter = i;
            calcul(v);
            if (test) System.out.println("..." + v);
        }
        if (test) bv.testPrint();

        if (updateStr.length() > 0){
            if (test) System.out.println("\n\n" + updateStr);
            batch(updateStr);
            if (test) System.out.println("..");
        }
        updateStr = "";
        sql.commit();
        sql.setAutoCommit(true);

        System.out.println("*");

        // The stock value is written only if no negative price and no failed batch set error
        // during the run. The returned 0 does not reflect that outcome.
        bv.updateBalancies(item.get(0));
        if (!error){
            item.set(9, bv.getTotalP());
            // A local string, separate from the updateStr field that was just cleared.
            String updateStr = sql.updateItemOfStoreStockPriceStr(item);
            sql.exeUpdate(updateStr);
        }

        return 0;
    }
    
    public void issueCount(Vector v){
        boolean test = false;

        BigDecimal q;
        BigDecimal p;
        BigDecimal avgp;
        BigDecimal cp; // count price

        q = new BigDecimal(v.get(5) + "");
        p = new BigDecimal(v.get(6) + "");
        avgp = bv.getAvgPrice(v.get(3));

        if (test) System.out.println("#" + v.get(0) + " " + v.get(12) + " " + v.get(22) + " id:"+ v.get(2) + " quant:" + v.get(5)
            + " price:" + v.get(6) + " ballance/price is " + bv);

        // The issue value is quantity times the current average price, rounded half up to cents: 3
        // × 1.235 = 3.705 becomes 3.71.
        cp = q.multiply(avgp);
        cp = cp.setScale(2, BigDecimal.ROUND_HALF_UP);

        if (avgp.doubleValue() < 0){
            error = true;
            if (test) System.out.println("Price is negativ " + v);
            if (firstNeg == -1){
                firstNeg = counter;
                dateFrom = v.get(11);
                System.out.println("First negated move is ...."
                        +dateFrom + " / " + avgp + " / " + v);
            }
            System.out.print("$");
        }

        // The prices are compared as doubles. When they differ, the move takes the computed price,
        // and it is queued for update only while no error has been seen.
        if (p.doubleValue() != cp.doubleValue()){
            if (test) System.out.println("Prices are different " + p + " / " + cp);
            v.set(6, cp);
            System.out.print("-");

            if (!error) update(v);
        }
        // The move enters the balance with the price now held in index 6, which may be the
        // corrected one.
        bv.addBal(v, 3, 5, 6, false, 24);

    }

    public void balanceRecoverFixedPrice(Vector item){
        boolean test = false;

        // Recovering of period prices
        ResultSet rs = sql.getIncomeSumsOfItem(item.get(0));
        Vector v = sql.resultSetToVector(rs, true);
        if (v == null) return;

        // Null sums become zero, so an item with no income moves gets an average price of 0.
        if (v.get(0) == null) v.set(0, "0");
        if (v.get(1) == null) v.set(1, "0");
        BigDecimal q = new BigDecimal(v.get(0).toString());
        BigDecimal p = new BigDecimal(v.get(1).toString());
        BigDecimal avgp = new BigDecimal(0);
        BigDecimal avgp2 = new BigDecimal(0);
        // Average income price to two places, half up: 100.00 over 3 gives 33.33. A zero quantity
        // leaves it at 0.
        if (q.doubleValue() != 0){
            avgp = p.divide(q, 2, BigDecimal.ROUND_HALF_UP);
            avgp2 = p.divide(q, 9, BigDecimal.ROUND_HALF_UP);
        }
        // The same average and dateFrom are applied three times, with the argument 3, 4 and 5 in
        // turn.
        String query = sql.setFixedPrices(item.get(0), avgp, 3, dateFrom);
        if (test) System.out.println("....    " + query);
        sql.exeUpdate(query);
        query = sql.setFixedPrices(item.get(0), avgp, 4, dateFrom);
        if (test) System.out.println("....    " + query);
        sql.exeUpdate(query);
        query = sql.setFixedPrices(item.get(0), avgp, 5, dateFrom);
        if (test) System.out.println("....    " + query);
        sql.exeUpdate(query);


        // Recovering of items balancies
        query = sql.getItemMoveSumStr(item.get(0), "1,3,4");
        ResultSet rs2 = sql.exeQuery(query);
        Vector out = sql.resultSetToVector(rs2, true);
        if (out != null){
            item.set(9, new BigDecimal(out.get(1).toString()));
            sql.updateItemOfStore(item, true);
        }

    }

    public void update2(Vector v){
        boolean test = false;
        v.set(6, sql.fg.testNumber(v.get(6)));
        String updt = sql.updateMovePriceStr(v);

        if (test) System.out.println("Will be updated move ..." + updt);
        
        updateStr = updateStr + updt;
        // Flushes once the buffer passes 1000 characters, which keeps each batch bounded.
        if (updateStr.length() > 1000) {
            batch(updateStr);
            updateStr = "";
        }
    }


    public void batch(String batch) {
        // The statement is closed by try-with-resources. An SQLException is printed and sets
        // error, which then blocks the stock value write in priceRecover.
        try (Statement s = sql.getStat()) {
            sql.exeBatch(batch, s);
        } catch (SQLException e) {
            e.printStackTrace();
            error = true;
        }
    }
    
}
