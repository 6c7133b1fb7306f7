/*
 * Table model over a query result that, after the base class loads rows, fills each row's ending
 * columns from its beginning, income and issue columns. Column 10 is the price total and column 9
 * the balance total.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Vector;

public class CumulatedItemModel extends SortedResultSetTableModel {
    
   public CumulatedItemModel(final SqlService sql, String query,
            ColHeader[] columnHeaders, String encoding) {
        super(sql, query, columnHeaders, encoding);
    }
    
    public void readDataFromResultSet(ResultSet rset){
        boolean test =false;
        if (test)
            System.out.println("Will be created data from resultset ....."+
                "\n"+query+
                "\n................."+
                sql.getColumnsCount(rset));
        // End values are computed only after the base class has filled tableData.
        super.readDataFromResultSet(rset);
        calcEndBalancies();
    }
    
    /**
     * Issue columns are added, not subtracted, so they count with whatever sign the query gives
     * them.
     */
    public void calcEndBalancies(){
        boolean test = false;
        if (test) System.out.println("Ending balancies calculation ...");
            Vector row;
        for (int i=0;i<tableData.size(); i++){
            row= (Vector)tableData.get(i);
            BigDecimal begPrice = new BigDecimal(row.get(4).toString());
            BigDecimal incPrice = new BigDecimal(row.get(6).toString());
            BigDecimal issPrice = new BigDecimal(row.get(8).toString());
            // Example: 100.004 + 20 + -30 gives 90.004, rounded half up to 90.00.
            BigDecimal endPrice = begPrice.add(incPrice).add(issPrice);
            endPrice = endPrice.setScale(2,BigDecimal.ROUND_HALF_UP);
            row.set(10,endPrice);
            BigDecimal begBalance = new BigDecimal(row.get(3).toString());
            BigDecimal incBalance = new BigDecimal(row.get(5).toString());
            BigDecimal issBalance = new BigDecimal(row.get(7).toString());
            BigDecimal endBalance = begBalance.add(incBalance).add(issBalance);
            // Balances keep five decimals, while prices are rounded to two.
            endBalance = endBalance.setScale(5,BigDecimal.ROUND_HALF_UP);
            row.set(9,endBalance);
        }
    }
}
