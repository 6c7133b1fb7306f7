/*
 * Runs the same price recovery as ItemMoveFunctions5, except that priceRecover reads the item's
 * moves through getMovesOfItemStr2 using only the item key.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Vector;

public class ItemMoveFunctions6 extends ItemMoveFunctions5{
    
    

    public ItemMoveFunctions6(SqlService sql) {
        super(sql);
    }
    
    
    
    
    public int priceRecover(Vector item){
        boolean test = false;
        bv = new BalVector2(sql);
        error = false;

        System.out.println("Prices recovering for item 6 version .. " + item);

        calPrice = new BigDecimal(item.get(10).toString());

        // Only the item key goes into this query, whereas the parent also passes from and to when
        // it reads the moves.
        String o = sql.getMovesOfItemStr2(item.get(0));
        ResultSet r = sql.exeQuery(o);
        movesVec = sql.resultSetToVectorVectors(r, true);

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

        bv.updateBalancies(item.get(0));
        // As in the parent, the stock value is saved only while error stayed false through the
        // moves and the final batch.
        if (!error){
            item.set(9, bv.getTotalP());
            String updateStr = sql.updateItemOfStoreStockPriceStr(item);
            sql.exeUpdate(updateStr);
        }

        return 0;
    }
}
