package com.torvabex.gxgastro.services;

import java.util.Locale;
import java.util.Vector;

   /**
   * Builds SQL text fragments for stocking vouchers, stocking archives and
   * their items.
   */
public class SqlTexts extends TablesDefinition {
  public static String ins = "INSERT INTO ";
  public static String where = " WHERE ";
  public static String AND = " AND ";

  // Returns the query for the voucher rows of a stocking.
  public String getStockingVoucherRows2(Vector stocking, Locale l) {
 String f=" ,   STI."+tblStockingItemsFields[4][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[5][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[6][0]+
          " ,   "+
          " ST."+tblStockingFields[1][0]+
          " ,   "+
          " ST."+tblStockingFields[0][0]+
          " , "+
          " STI."+tblStockingItemsFields[3][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[4][0]+
          " ,   "+
         " ( "+
         "  ("+
         selectSumMoves2(5)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         " ROW."+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         " H."+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  - "+
         "  ("+
         selectSumMoves3(5, W_STORE_OUTCOMES_TR)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[4][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  "+
         ") QUANT   , "+
          " ( "+
         "  ("+
         selectSumMoves2(6)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         " ROW."+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         " H."+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  - "+
         "  ("+
         selectSumMoves3(6, W_STORE_OUTCOMES_TR)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[4][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  "+
          ") PRICE    ,"+
         "  ("+
         selectSumMoves3(5, W_STORE_INCOMES)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  IQANT,  "+
         "  ("+
         selectSumMoves3(6, W_STORE_INCOMES)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  IPRICE   ,"+
         " STI."+tblStockingItemsFields[0][0]+
         "    " ;

         String from=" LEFT JOIN "+ tblStockingItems+" STI ON "+
                     "I."+tblItemOfStoreFields[0][0]+
                     " = STI."+tblStockingItemsFields[2][0]+
                     AND+
                     " STI."+tblStockingItemsFields[1][0]+
                      "  =  "+
                      stocking.get(0)+
                      " INNER "+
                      "  JOIN "+
                      tblStocking+
                      " ST ON "+
                      "ST."+tblStockingFields[0][0]+
                      " = STI."+tblStockingItemsFields[1][0];
       
        String datas=getAllItemsOfStoreStr(f,from,l);
        return datas;

  }

  // Returns the query for the voucher rows of a stocking, including stocking item field 9.
  public String getWStockingVoucherRows(Vector stocking, Locale l) {
 String f=" ,   STI."+tblStockingItemsFields[4][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[5][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[6][0]+
          " ,   "+
          " ST."+tblStockingFields[1][0]+
          " ,   "+
          " ST."+tblStockingFields[0][0]+
          " , "+
          " STI."+tblStockingItemsFields[3][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[4][0]+
          " ,   "+
         " ( "+
         "  ("+
         selectSumMoves2(5)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         " ROW."+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         " H."+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  - "+
         "  ("+
         selectSumMoves3(5, W_STORE_OUTCOMES_TR)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[4][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  "+
         ") QUANT   , "+
          " ( "+
         "  ("+
         selectSumMoves2(6)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         " ROW."+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         " H."+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  - "+
         "  ("+
         selectSumMoves3(6, W_STORE_OUTCOMES_TR)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[4][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  "+
          ") PRICE    ,"+
         "  ("+
         selectSumMoves3(5, W_STORE_INCOMES)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  IQANT,  "+
         "  ("+
         selectSumMoves3(6, W_STORE_INCOMES)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  IPRICE   ,"+
         " STI."+tblStockingItemsFields[0][0]+
         " ,  "+
         " STI."+tblStockingItemsFields[9][0]+
         "  " ;

         String from=" LEFT JOIN "+ tblStockingItems+" STI ON "+
                     "I."+tblItemOfStoreFields[0][0]+
                     " = STI."+tblStockingItemsFields[2][0]+
                     AND+
                     " STI."+tblStockingItemsFields[1][0]+
                      "  =  "+
                      stocking.get(0)+
                      " INNER "+
                      "  JOIN "+
                      tblStocking+
                      " ST ON "+
                      "ST."+tblStockingFields[0][0]+
                      " = STI."+tblStockingItemsFields[1][0];
       
        String datas=getAllItemsOfStoreStr(f,from,l);
        return datas;

  }

  // Returns the query of stocking items used to generate the archive, bounded by the stocking date.
  public String getAllStockingsForArchiveGeneratios(Vector stocking,  Locale l) {
 String f=" ,   STI."+tblStockingItemsFields[0][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[1][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[2][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[3][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[4][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[5][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[6][0]+
          " ,  "+
         " ( "+
         "  ("+
         selectSumMoves2(5)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         " ROW."+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         " H."+tblItemMoveHeadFields[6][0]+
         " <= '"+ dateToUSString2(stocking.get(3))+"' "+
         " )  - "+
         "  ("+
         selectSumMoves3(5, W_STORE_OUTCOMES_TR)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[4][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[6][0]+
         " <= '"+ dateToUSString2(stocking.get(3))+"' "+
         " )  "+
         ") QUANT   , "+
          " ( "+
         "  ("+
         selectSumMoves2(6)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         " ROW."+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         " H."+tblItemMoveHeadFields[6][0]+
         " <= '"+ dateToUSString2(stocking.get(3))+"' "+
         " )  - "+
         "  ("+
         selectSumMoves3(6, W_STORE_OUTCOMES_TR)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[4][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[6][0]+
         " <= '"+ dateToUSString2(stocking.get(3))+"' "+
         " )  "+
          ") PRICE     ," +
          " MOV."+tblItemMoveFields[5][0]+
          " ,  "+
          " MOV."+tblItemMoveFields[6][0]+
          "    " +
         " ";

         String from=" LEFT JOIN "+ tblStockingItems+" STI ON "+
                     "I."+tblItemOfStoreFields[0][0]+
                     " = STI."+tblStockingItemsFields[2][0]+
                     AND+
                     " STI."+tblStockingItemsFields[1][0]+
                      "  =  "+
                      stocking.get(0)+
                      " LEFT "+
                      "  JOIN "+
                      tblStocking+
                      " ST ON "+
                      "ST."+tblStockingFields[0][0]+
                      " = STI."+tblStockingItemsFields[1][0]+
                      " LEFT "+
                      "  JOIN "+
                      tblItemMove+
                      "  MOV ON "+
                      "MOV."+tblItemMoveFields[0][0]+
                      " = STI."+tblStockingItemsFields[3][0];
       
        String datas=getAllItemsOfStoreStr(f,from,l);
        return datas;

  }

  // Returns the query of stocking items used to generate the archive, bounded by move head field 9.
  public String getAllStockingsForArchiveGen2(Vector stocking,  Locale l) {
 String f=" ,   STI."+tblStockingItemsFields[0][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[1][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[2][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[3][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[4][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[5][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[6][0]+
          " ,  "+
         " ( "+
         "  ("+
         selectSumMoves2(5)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         " ROW."+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         " H."+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(5)+" "+
         " )  - "+
         "  ("+
         selectSumMoves3(5, W_STORE_OUTCOMES_TR)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[4][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(5)+" "+
         " )  "+
         ") QUANT   , "+
          " ( "+
         "  ("+
         selectSumMoves2(6)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         " ROW."+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         " H."+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(5)+" "+
         " )  - "+
         "  ("+
         selectSumMoves3(6, W_STORE_OUTCOMES_TR)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " ROW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[4][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(5)+" "+
         " )  "+
          ") PRICE     ," +
          " MOV."+tblItemMoveFields[5][0]+
          " ,  "+
          " MOV."+tblItemMoveFields[6][0]+
          "    " +
         " ";

         String from=" LEFT JOIN "+ tblStockingItems+" STI ON "+
                     "I."+tblItemOfStoreFields[0][0]+
                     " = STI."+tblStockingItemsFields[2][0]+
                     AND+
                     " STI."+tblStockingItemsFields[1][0]+
                      "  =  "+
                      stocking.get(0)+
                      " LEFT "+
                      "  JOIN "+
                      tblStocking+
                      " ST ON "+
                      "ST."+tblStockingFields[0][0]+
                      " = STI."+tblStockingItemsFields[1][0]+
                      " LEFT "+
                      "  JOIN "+
                      tblItemMove+
                      "  MOV ON "+
                      "MOV."+tblItemMoveFields[0][0]+
                      " = STI."+tblStockingItemsFields[3][0];
       
        String datas=getAllItemsOfStoreStr(f,from,l);
        return datas;

  }

  // Returns the query for the first stocking item of an item.
  public String getStockingItemByItemId(Object id) {
      String query = "SELECT FIRST 1 * FROM " +tblStockingItems + " STI " +
                       where+" STI."+tblStockingItemsFields[2][0]+" = "+ id+" ";

      return query;
}

  // Returns the statement deleting all items of a stocking.
  public String deleteStockingItems(Object stId) {
      String update = "DELETE FROM "+ tblStockingItems +" STI " +
                         where+" STI."+tblStockingItemsFields[1][0]+" = "+ stId+" " ;
      return update;
}

  // Returns the statement inserting a stocking archive row with the next free id.
  public String insertNewStockingArchiveStr(Vector arc) {
   boolean test =false;
   String sql =ins+tblStockingArchive+" VALUES  "+
               "("+
               "(SELECT COALESCE(MAX ( "+tblStockingArchiveFields[0][0]+" ),0)+1 FROM "+
                tblStockingArchive+
               " ), "+
               "  " +arc.get(1)+" , "+
               "  " +arc.get(2)+" , "+
               "  " +arc.get(3)+" , "+
               "  " +arc.get(4)+" , "+
               "  " +arc.get(5)+" , "+
               "  " +arc.get(6)+" , "+
               "  " +arc.get(7)+" , "+
               "  " +arc.get(8)+" , "+
               "  " +arc.get(9)+"   "+
               " )" ;
    if(test){  System.out.println("... SQL is"+sql); }
    return sql;
  }

  // Returns the filtered query of the archived rows of a stocking.
  public String getStockingArhiveTable(String filter, Vector stocking,  Locale l) {
 String f=" ,   STA."+tblStockingArchiveFields[0][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[1][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[2][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[3][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[4][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[5][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[6][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[7][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[8][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[9][0]+
          " ,  "+
          " MOV."+tblItemMoveFields[5][0]+
          " ,  "+
          " MOV."+tblItemMoveFields[6][0]+
          " ,   "+
          " STI."+tblStockingItemsFields[6][0]+
          "    " +
         " ";

         String from=" INNER JOIN "+ tblStockingArchive+" STA ON "+
                     "I."+tblItemOfStoreFields[0][0]+
                     " = STA."+tblStockingArchiveFields[2][0]+
                     AND+
                     " STA."+tblStockingArchiveFields[1][0]+
                      "  =  "+
                      stocking.get(0)+
                      " LEFT "+
                      "  JOIN "+
                      tblItemMove+
                      "  MOV ON "+
                      "MOV."+tblItemMoveFields[0][0]+
                      " = STA."+tblStockingArchiveFields[3][0]+
                      " LEFT "+
                      "  JOIN "+
                      tblStockingItems+
                      "  STI ON "+
                      "STA."+tblStockingArchiveFields[4][0]+
                      " = STI."+tblStockingItemsFields[0][0]+
                      " ";

        String datas=getAllItemsOfStoreStr(f,from,l);
        datas=addItemFiler(datas,filter,"",l);
        return datas;

  }

  // Returns the query for the archive rows of an item.
  public String getStockingArchiveItem(Object item) {
        String query = "SELECT  * FROM " + tblStockingArchive + " STA "+
                    where+
                   " STA."+tblStockingArchiveFields[2][0]+" = "+ item +" " ;
        return query;
   }

  // Returns the statement deleting the archive rows of a stocking.
  public String deleteStockingArchive(Object stId) {
       String update = "DELETE FROM "+ tblStockingArchive +" STA " +
                          where+" STA."+tblStockingArchiveFields[1][0]+" = "+ stId+" " ;
       return update;
   }

}
