package com.torvabex.gxgastro.services;

import java.util.Locale;
import java.util.Vector;

public class SqlTexts extends TablesDefinition {
    public static String where = " WHERE ";
    public static String AND = " AND ";

    /* Stocking list up to the stocking date (stocking.get(3)) */
    public String getAllStockingsForStorckingList2(Vector stocking, Locale l) {

        String sel = " ,   STI." + tblStockingItemsFields[4][0] + " ,  "
                + " STI." + tblStockingItemsFields[5][0] + " ,  "
                + " STI." + tblStockingItemsFields[6][0] + " ,   "
                + " ST." + tblStockingFields[1][0] + " ,   "
                + " ( " + "  (" + selectSumMoves2(5)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + " ROW." + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + " H." + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' " + " )  - "
                + "  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[4][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' " + " )  "
                + ") QUANT  ,  "
                + " ( " + selectSumMoves2(5)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + " H." + tblItemMoveHeadFields[4][0] + " <>  5 "
                + AND + " H." + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' "
                + " ) TQUANT  ,   "
                + " ( " + selectSumMoves2(6)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + " H." + tblItemMoveHeadFields[4][0] + " <>  5 "
                + AND + " H." + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' "
                + " ) TPRICE  ,   "
                + " ST." + tblStockingFields[0][0] + " , "
                + " STI." + tblStockingItemsFields[3][0] + " ,  "
                + " STI." + tblStockingItemsFields[4][0] + " ,   "
                + " ( " + "  (" + selectSumMoves3(5, W_STORE_INCOMES)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' " + " )  "
                + ") INCOMES     ,"
                + " STI." + tblStockingItemsFields[0][0] + " ,  "
                + " STI." + tblStockingItemsFields[3][0] + " ,  "
                + " STI." + tblStockingItemsFields[4][0] + "     ";

        String adds = " LEFT JOIN " + tblStockingItems + " STI ON " + "I." + tblItemOfStoreFields[0][0]
                + " = STI." + tblStockingItemsFields[2][0]
                + AND + " STI." + tblStockingItemsFields[1][0] + "  =  " + stocking.get(0)
                + " LEFT" + "  JOIN " + tblStocking + " ST ON " + "ST." + tblStockingFields[0][0]
                + " = STI." + tblStockingItemsFields[1][0];

        String s = this.getAllItemsOfStoreStr(sel, adds, l);

        return s;
    }

    /* Stocking list up to the value in stocking.get(6) */
    public String getAllStockingsForStorckingList3(Vector stocking, Locale l) {
        boolean test = false;

        String sel = " ,   STI." + tblStockingItemsFields[4][0] + " ,  "
                + " STI." + tblStockingItemsFields[5][0] + " ,  "
                + " STI." + tblStockingItemsFields[6][0] + " ,   "
                + " ST." + tblStockingFields[1][0] + " ,   "
                + " ( " + "  (" + selectSumMoves2(5)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + " ROW." + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + " H." + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " " + " )  - "
                + "  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[4][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " " + " )  "
                + ") QUANT  ,  "
                + " ( " + selectSumMoves2(5)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + " H." + tblItemMoveHeadFields[4][0] + " <>  5 "
                + AND + " H." + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " "
                + " ) TQUANT  ,   "
                + " ( " + selectSumMoves2(6)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + " H." + tblItemMoveHeadFields[4][0] + " <>  5 "
                + AND + " H." + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " "
                + " ) TPRICE  ,   "
                + " ST." + tblStockingFields[0][0] + " , "
                + " STI." + tblStockingItemsFields[3][0] + " ,  "
                + " STI." + tblStockingItemsFields[4][0] + " ,   "
                + " ( " + "  (" + selectSumMoves3(5, W_STORE_INCOMES)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " " + " )  "
                + ") INCOMES     ,"
                + " STI." + tblStockingItemsFields[0][0] + " ,  "
                + " STI." + tblStockingItemsFields[3][0] + " ,  "
                + " STI." + tblStockingItemsFields[4][0] + "     ";

        String adds = " LEFT JOIN " + tblStockingItems + " STI ON " + "I." + tblItemOfStoreFields[0][0]
                + " = STI." + tblStockingItemsFields[2][0]
                + AND + " STI." + tblStockingItemsFields[1][0] + "  =  " + stocking.get(0)
                + " LEFT" + "  JOIN " + tblStocking + " ST ON " + "ST." + tblStockingFields[0][0]
                + " = STI." + tblStockingItemsFields[1][0];

        String s = this.getAllItemsOfStoreStr(sel, adds, l);

        if (test) {
            System.out.println("Stocking report select is ... \n" + s);
        }
        return s;
    }

    /**
     * @param stocking
     *            die Daten der Inventur
     */
    public String getAllWStockingsForStockingList(Vector stocking, Locale l) {
        boolean test = false;

        String sel = " ,   STI." + tblStockingItemsFields[4][0] + " ,  "
                + " STI." + tblStockingItemsFields[5][0]
                + "+ STI." + tblStockingItemsFields[9][0] + ", "
                + " STI." + tblStockingItemsFields[6][0] + " ,   "
                + " ST." + tblStockingFields[1][0] + " ,   "
                + " ( " + "  (" + selectSumMoves2(5)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + " ROW." + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + " H." + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " " + " )  - "
                + "  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[4][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " " + " )  "
                + ") QUANT  ,  "
                + " ( " + selectSumMoves2(5)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + " H." + tblItemMoveHeadFields[4][0] + " <>  5 "
                + AND + " H." + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " "
                + " ) TQUANT  ,   "
                + " ( " + selectSumMoves2(6)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + " H." + tblItemMoveHeadFields[4][0] + " <>  5 "
                + AND + " H." + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " "
                + " ) TPRICE  ,   "
                + " ST." + tblStockingFields[0][0] + " , "
                + " STI." + tblStockingItemsFields[3][0] + " ,  "
                + " STI." + tblStockingItemsFields[4][0] + " ,   "
                + " ( " + "  (" + selectSumMoves3(5, W_STORE_INCOMES)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " " + " )  "
                + ") INCOMES     ,"
                + " STI." + tblStockingItemsFields[0][0] + " ,  "
                + " STI." + tblStockingItemsFields[3][0] + " ,  "
                + " STI." + tblStockingItemsFields[4][0] + "  ";

        String adds = " LEFT JOIN " + tblStockingItems + " STI ON " + "I." + tblItemOfStoreFields[0][0]
                + " = STI." + tblStockingItemsFields[2][0]
                + AND + " STI." + tblStockingItemsFields[1][0] + "  =  " + stocking.get(0)
                + " LEFT" + "  JOIN " + tblStocking + " ST ON " + "ST." + tblStockingFields[0][0]
                + " = STI." + tblStockingItemsFields[1][0];

        String s = this.getAllItemsOfStoreStr(sel, adds, l);

        if (test) {
            System.out.println("Stocking report select is ... \n" + s);
        }
        return s;
    }

    public String getStockingVoucherRows(Vector stocking, Locale l) {

        String sel = " ,   STI." + tblStockingItemsFields[4][0] + " ,  "
                + " STI." + tblStockingItemsFields[5][0] + " ,  "
                + " STI." + tblStockingItemsFields[6][0] + " ,   "
                + " ST." + tblStockingFields[1][0] + " ,   "
                + " ST." + tblStockingFields[0][0] + " , "
                + " STI." + tblStockingItemsFields[3][0] + " ,  "
                + " STI." + tblStockingItemsFields[4][0] + " ,   "
                + " ( " + "  (" + selectSumMoves2(5)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + " ROW." + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + " H." + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' " + " )  - "
                + "  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[4][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' " + " )  "
                + ") QUANT   , "
                + " ( " + "  (" + selectSumMoves2(6)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + " ROW." + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + " H." + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' " + " )  - "
                + "  (" + selectSumMoves3(6, W_STORE_OUTCOMES_TR)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[4][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' " + " )  "
                + ") PRICE    ,"
                + "  (" + selectSumMoves3(5, W_STORE_INCOMES)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' "
                + " )  IQANT,  "
                + "  (" + selectSumMoves3(6, W_STORE_INCOMES)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " ROW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' "
                + " )  IPRICE   ,"
                + " STI." + tblStockingItemsFields[0][0] + "    ";

        String adds = " LEFT JOIN " + tblStockingItems + " STI ON " + "I." + tblItemOfStoreFields[0][0]
                + " = STI." + tblStockingItemsFields[2][0]
                + AND + " STI." + tblStockingItemsFields[1][0] + "  =  " + stocking.get(0)
                + " INNER " + "  JOIN " + tblStocking + " ST ON " + "ST." + tblStockingFields[0][0]
                + " = STI." + tblStockingItemsFields[1][0];

        String s = this.getAllItemsOfStoreStr(sel, adds, l);

        return s;
    }
}
