package com.torvabex.gxgastro.services;

import java.util.Locale;
import java.util.Vector;

// Builds SQL text for stores, items and products.
public class SqlTexts extends TablesDefinition {

  public static String ins = "INSERT INTO ";
  public static String updt = " UPDATE ";
  public static String where = " WHERE ";
  public static String AND = " AND ";

  public String getAllTablesStr() {
    String sql = "SELECT     T." + tblTableFields[0][0]
        + "   ,R." + tblRoomFields[0][0]
        + " ,RES." + tblRestaurantFields[0][0]
        + " ,RES." + tblRestaurantFields[2][0]
        + " ,RES." + tblRestaurantFields[3][0]
        + " ,RES." + tblRestaurantFields[4][0]
        + " ,RES." + tblRestaurantFields[5][0]
        + "   ,R." + tblRoomFields[4][0]
        + "   ,R." + tblRoomFields[5][0]
        + "   ,R." + tblRoomFields[6][0]
        + "   ,R." + tblRoomFields[7][0]
        + "   ,T." + tblTableFields[2][0]
        + "   ,T." + tblTableFields[3][0]
        + "   ,T." + tblTableFields[4][0]
        + "   ,T." + tblTableFields[5][0]
        + "   ,T." + tblTableFields[6][0]
        + "   ,T." + tblTableFields[7][0]
        + " FROM " + tblTable + " T "
        + " LEFT JOIN " + tblRoom + " R  ON "
        + " T." + tblTableFields[1][0] + " = R." + tblRoomFields[0][0]
        + " LEFT JOIN " + tblRestaurant + " RES  ON "
        + " RES." + tblRestaurantFields[1][0] + " = R." + tblRoomFields[1][0]
        + " ";

    return sql;
  }

  protected String insertNewStoreNameStr(int rest) {
    String sql = ins + tblStoreName + "  VALUES  "
        + "((SELECT COALESCE(MAX ( " + tblStoreNameFields[0][0] + " ),0)+1 FROM "
        + tblStoreName +
        " ), " + rest + " , 0 , ' ');";
    return sql;
  }

  protected String storeFields() {
    String fields = tblItemOfStoreFields[0][0] + " , "
        + tblItemOfStoreFields[1][0] + " , "
        + tblItemOfStoreFields[2][0] + " , "
        + tblItemOfStoreFields[3][0] + " , "
        + tblItemOfStoreFields[4][0] + " , "
        + tblItemOfStoreFields[5][0] + " , "
        + tblItemOfStoreFields[6][0] + " , "
        + tblItemOfStoreFields[7][0] + " , "
        + tblItemOfStoreFields[8][0] + " , "
        + tblItemOfStoreFields[9][0] + " , "
        + tblItemOfStoreFields[10][0] + " , "
        + tblItemOfStoreFields[11][0] + " , "
        + tblItemOfStoreFields[12][0] + " , "
        + tblItemOfStoreFields[13][0] + " , "
        + tblItemOfStoreFields[14][0] + " , "
        + tblItemOfStoreFields[15][0] + " , "
        + tblItemOfStoreFields[16][0] + " , "
        + tblItemOfStoreFields[17][0] + " , "
        + tblItemOfStoreFields[18][0] + "   ";

    return fields;
  }

  protected String insertNewItemOfStoreStr(int sup) {
    String sql = ins + tblItemOfStore + " "
        + "(" + storeFields() + ")  VALUES  "
        + "((SELECT COALESCE(MAX ( " + tblItemOfStoreFields[0][0] + " ),0)+1 FROM "
        + tblItemOfStore +
        " ), " + sup + " , 0 , 0, 0, '', '', 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0, 0 ,0, '', 0, 0);";

    return sql;
  }

  public String insertNewItemOfStoreStr(Vector data) {
    String sql = ins + tblItemOfStore + " "
        + "(" + storeFields() + ")  VALUES  "
        + "((SELECT COALESCE(MAX ( " + tblItemOfStoreFields[0][0] + " ),0)+1 FROM "
        + tblItemOfStore +
        " ), "
        + data.get(1) + " , "
        + data.get(2) + " , "
        + data.get(3) + " , "
        + data.get(4) + " , "
        + " '" + textLiteral(data.get(5)) + "' , "
        + " '" + textLiteral(data.get(6)) + "' , "
        + data.get(7) + " , "
        + data.get(8) + " , "
        + data.get(9) + " , "
        + data.get(10) + " , "
        + data.get(11) + " , "
        + data.get(12) + " , "
        + data.get(13) + " , "
        + data.get(14) + " , "
        + data.get(15) + " , "
        + " '" + textLiteral(data.get(16)) + "' , "
        + data.get(17) + " , " //Item type
        + data.get(18) + " ); ";

    return sql;
  }

  // quotes in text values are doubled so they stay inside the string literal
  private static String textLiteral(final Object value) {
    return String.valueOf(value).replace("'", "''");
  }

  public String getAllItemsOfStoreStr(final String adds, final String order, final Locale l) {
    final String lang = l.getLanguage();
    String sql = "SELECT I." + tblItemOfStoreFields[0][0] + " ," +
        "I." + tblItemOfStoreFields[1][0] + " ," +
        "I." + tblItemOfStoreFields[2][0] + " ," +
        "I." + tblItemOfStoreFields[3][0] + " ," +
        "I." + tblItemOfStoreFields[4][0] + " ," +
        "I." + tblItemOfStoreFields[5][0] + " ," +
        "I." + tblItemOfStoreFields[6][0] + " ," +
        "I." + tblItemOfStoreFields[7][0] + " ," +
        "I." + tblItemOfStoreFields[8][0] + " ," +
        "I." + tblItemOfStoreFields[9][0] + " ," +
        "I." + tblItemOfStoreFields[10][0] + " , " +
        "I." + tblItemOfStoreFields[11][0] + " , " +
        "COALESCE ( TXT1." + tblTextFields[4][0] + ", " +
        getTextStr2("I." + tblItemOfStoreFields[4][0])
        + ") AS TXT, " +
        "I." + tblItemOfStoreFields[12][0] + " , " +
        "I." + tblItemOfStoreFields[13][0] + " , " +
        "I." + tblItemOfStoreFields[14][0] + " , " +
        "I." + tblItemOfStoreFields[15][0] + " , " +
        "I." + tblItemOfStoreFields[16][0] + " , " +
        "I." + tblItemOfStoreFields[17][0] + " , " +
        "I." + tblItemOfStoreFields[18][0] + "   " +
        adds + " FROM " + tblItemOfStore + " I ";
    sql = sql + " LEFT JOIN " + tblText + " TXT1 ON "
        + "I." + tblItemOfStoreFields[4][0] + " = TXT1." + tblTextFields[1][0]
        + AND + "TXT1." + tblTextFields[3][0] + " = '" + lang + "' "
        + " LEFT JOIN " + tblProduct + " P ON "
        + "I." + tblItemOfStoreFields[0][0] + " = P." + tblProductFields[2][0]
        + " LEFT JOIN " + tblProductType + " T ON "
        + "P." + tblProductFields[1][0] + " = T." + tblProductTypeFields[0][0]
        + order;
    return sql;
  }

  public String getAllItemsOfStoreStr2(String adds, final String order, final Locale l) {
    adds = adds + " , TYP1." + tblItemTypeFields[2][0] + " , TYP2." + tblItemTypeFields[2][0] + " ";
    String order2 = " LEFT JOIN " + tblItemType + " TYP1  ON "
        + " TYP1." + tblItemTypeFields[0][0] + " = I." + tblItemOfStoreFields[17][0]
        + " LEFT JOIN " + tblItemType2 + " TYP2  ON "
        + " TYP2." + tblItemTypeFields[0][0] + " = I." + tblItemOfStoreFields[18][0]
        + " ";
    String query = getAllItemsOfStoreStr(adds, order2, l)
        + order;
    return query;
  }

  protected String getFilterItemsOfStoreStr(final String adds, final String order, final Locale l, String filter) {
    String sql = getAllItemsOfStoreStr(adds, order, l);
    sql = sql + " ";

    sql = addItemFiler(sql, filter, "", l);

    return sql;
  }

  protected String getFilterItemsOfStoreStr(final String adds, final String order, final Locale l, String filter, String filter2) {
    String s = getAllItemsOfStoreStr(adds, order, l);
    String query = s + " ";

    query = addItemFiler(query, filter, filter2, l);
    return query;
  }

  protected String getFilterItemsOfStoreStr2(final String adds, final String order, final Locale l, String filter, String filter2) {
    boolean test = false;
    String s = getAllItemsOfStoreStr2(adds, order, l);
    String query = s + " ";

    query = addItemFiler(query, filter, filter2, l);
    if (test) {
      System.out.println("... query  for item is" + query);
    }

    return query;
  }

  protected String getFilterItemsOfStoreConditionStr(final String adds, final String order, final Locale l, String filter, String filter2) {
    String sql = addItemFiler("  ", filter, filter2, l);
    return sql;
  }

  public String addItemFiler(String sql, String filter, final String filter2, final Locale l) {
    if (filter.length() > 0) {
      // quotes in the search text are doubled so they stay inside the LIKE literal
      filter = fg.toUnicode(filter).replace("'", "''");
      sql = sql + " " + where + " "
          + " (UPPER(COALESCE ( TXT1." + tblTextFields[4][0] + ", " + getTextStr2("I." + tblItemOfStoreFields[4][0]) + ")  "
          + " || " + "I." + tblItemOfStoreFields[5][0]
          + " || " + "I." + tblItemOfStoreFields[6][0]
          + " || " + "I." + tblItemOfStoreFields[16][0]
          + "  " + ") LIKE UPPER('%" + filter + "%' )) ";
    }
    if (filter2.length() > 1) {
      if (filter.length() > 0) {
        sql = sql + " " + AND + " ";
      } else {
        sql = sql + " " + where + " ";
      }
      sql = sql + filter2 + " ";
    }
    return sql;
  }

  public String addItemFilerType(String sql, String filter, final String filter2, final Locale l) {
    if (filter.length() > 0) {
      // quotes in the search text are doubled so they stay inside the LIKE literal
      filter = fg.toUnicode(filter).replace("'", "''");
      sql = sql + " " + where + " "
          + " (UPPER(COALESCE ( TXT1." + tblTextFields[4][0] + ", " + getTextStr2("I." + tblItemOfStoreFields[4][0]) + ")  "
          + " || " + "I." + tblItemOfStoreFields[5][0]
          + " || " + "I." + tblItemOfStoreFields[6][0]
          + " || " + "COALESCE(TYP1." + tblItemTypeFields[2][0] + ",'') || "
          + "COALESCE(TYP2." + tblItemTypeFields[2][0] + ",'') || "
          + "I." + tblItemOfStoreFields[16][0]
          + "  " + ") LIKE UPPER('%" + filter + "%' )) ";
    }
    if (filter2.length() > 1) {
      if (filter.length() > 0) {
        sql = sql + " " + AND + " ";
      } else {
        sql = sql + " " + where + " ";
      }
      sql = sql + filter2 + " ";
    }
    return sql;
  }

  public String getListItemsById(final Object ids, final Locale l) {
    String query = getAllItemsOfStoreStr("", "", l)
        + where + " I." + tblItemOfStoreFields[0][0] + " in ( "
        + ids
        + " ); ";

    return query;
  }

  protected String getConcreteItemOfStoreStr(final int id, final Locale l) {
    String s = getAllItemsOfStoreStr("", "", l);
    String sql = s + " ";
    sql = sql + conreteItemByIdCondition(new Integer(id));
    return sql;
  }

  public String conreteItemByIdCondition(Object id) {
    return where + " I." + tblItemOfStoreFields[0][0] + " = " + id + " ";
  }

  protected String updateItemOfStoreStr(Vector v) {
    if (!vectorIdTest(v)) {
      return null;
    }
    v = itemVector(v);
    return genFullUpdateStr(tblItemOfStore, tblItemOfStoreFields, v);
  }

  public String updateItemOfStoreStockPriceStr(final Vector v) {
    String query = "UPDATE " + tblItemOfStore + " I SET I."
        + tblItemOfStoreFields[9][0] + " = " + v.get(9)
        + where + " I." + tblItemOfStoreFields[0][0] + " = " + v.get(0);

    return query;
  }

  protected String updateItemOfStoreWithoutBalance(Vector v) {
    FunctionsGastro fg = new FunctionsGastro();

    if (!vectorIdTest(v)) {
      return null;
    }
    v = itemVector(v);

    String update = updt + tblItemOfStore
        + " SET "
        + tblItemOfStoreFields[1][0] + " = " + v.get(1) + " , "
        + tblItemOfStoreFields[2][0] + " = " + v.get(2) + " , "
        + tblItemOfStoreFields[3][0] + " = " + v.get(3) + " , "
        + tblItemOfStoreFields[4][0] + " = " + v.get(4) + " , "
        + tblItemOfStoreFields[5][0] + " = " + "'" + textLiteral(fg.toUnicode(v.get(5).toString())) + "', "
        + tblItemOfStoreFields[6][0] + " = " + "'" + textLiteral(fg.toUnicode(v.get(6).toString())) + "' , "
        + tblItemOfStoreFields[7][0] + " = " + v.get(7) + " , "
        + tblItemOfStoreFields[8][0] + " = " + v.get(8) + " , "
        //9 balance cost
        + tblItemOfStoreFields[10][0] + " = " + v.get(10) + " , "
        + tblItemOfStoreFields[11][0] + " = " + v.get(11) + " , "
        + tblItemOfStoreFields[12][0] + " = " + v.get(12) + " , "
        + tblItemOfStoreFields[13][0] + " = " + v.get(13) + " , "
        + tblItemOfStoreFields[14][0] + " = " + v.get(14) + " , "
        + tblItemOfStoreFields[15][0] + " = " + v.get(15) + " , "
        + tblItemOfStoreFields[16][0] + " = " + "'" + textLiteral(fg.toUnicode(v.get(16).toString())) + "', "
        + tblItemOfStoreFields[17][0] + " = " + v.get(17) + "  ,"
        + tblItemOfStoreFields[18][0] + " = " + v.get(18) + "   "
        + where + tblItemOfStoreFields[0][0] + " = " + v.get(0);
    return update;
  }

  protected String incrementStockPriceStr(final int item, final double change) {
    String sql = updt + tblItemOfStore + " SET " + tblItemOfStoreFields[9][0]
        + " = " + "( COALESCE(" + tblItemOfStoreFields[9][0] + ",0) + " + change + ") "
        + where + tblItemOfStoreFields[0][0]
        + " = " + item;
    return sql;
  }

  protected String incrementStockPriceStr(final Object item, final Object change) {
    String sql = updt + tblItemOfStore + " SET " + tblItemOfStoreFields[9][0]
        + " = " + "( COALESCE(" + tblItemOfStoreFields[9][0] + ",0) + " + change + ") "
        + where + tblItemOfStoreFields[0][0]
        + " = " + item;
    return sql;
  }

  protected String deleteItemOfStoreStr(final int id) {
    String sql = "DELETE FROM " + tblItemOfStore + where + tblItemOfStoreFields[0][0] + "=" + id;
    return sql;
  }

  // For vectors of 20 or 27 elements, elements 13..19 are shifted down by one;
  // a 20-element vector then loses its last slot.
  protected Vector itemVector(Vector v) {
    int size1 = 20;
    if (v.size() == size1 || v.size() == 27) {
      v.set(12, v.get(13));
      v.set(13, v.get(14));
      v.set(14, v.get(15));
      v.set(15, v.get(16));
      v.set(16, v.get(17));
      v.set(17, v.get(18));
      v.set(18, v.get(19));
    }
    if (v.size() == size1) {
      v.remove(19);
    }
    return v;
  }

  public String getEmployeePriceStr(final Object id) {
    String query = " SELECT  I." + tblItemOfStoreFields[14][0]
        + "  FROM " + tblItemOfStore + " I "
        + where + " I." + tblItemOfStoreFields[0][0] + " = " + id;
    return query;
  }

  public String getSpecialPriceStr(final Object id) {
    String query = " SELECT  I." + tblItemOfStoreFields[15][0]
        + "  FROM " + tblItemOfStore + " I "
        + where + " I." + tblItemOfStoreFields[0][0] + " = " + id;
    return query;
  }

  public String getZeroPriceStr(final Object id) {
    String query = " SELECT FIRST 1  0   FROM " + tblItemOfStore + " I "
        + where + " I." + tblItemOfStoreFields[0][0] + " = " + id;
    return query;
  }

  public String deleteAllFinanceBalanciesStr() {
    String update = "UPDATE " + tblItemOfStore
        + " I  SET  I." + tblItemOfStoreFields[9][0] + " =  0 ";
    return update;
  }

  public String getCountItemsOfStoreStr() {
    final String query = "SELECT COUNT (I." + tblItemOfStoreFields[0][0] + " )"
        + " FROM " + tblItemOfStore + " I ";
    return query;
  }

  public String updateItemOfStoreSellPrice(final Object id, final Object price) {
    final String update = updt + tblItemOfStore + " I "
        + " SET I." + tblItemOfStoreFields[7][0] + " = " + price
        + where + tblItemOfStoreFields[0][0] + " = " + id + "  ; "
        + " ";

    return update;
  }

  public String updateItemOfStoreStockPrice(final Object id, final Object price) {
    String update = updt + tblItemOfStore + " I "
        + " SET I." + tblItemOfStoreFields[9][0] + " = " + price
        + where + tblItemOfStoreFields[0][0] + " = " + id + "  ; "
        + " ";

    return update;
  }

  protected String getAllProductsStr(final String filter, final String filter2, final String order, final Locale l) {
    System.out.println("To je order:" + order);
    String adds = " ,COALESCE(P." + tblProductFields[3][0] + ",0) "
        + " , T." + tblProductTypeFields[0][0] + "  "
        + " ,(" + getTextStr("T." + tblProductTypeFields[1][0], l) + ") AS TXT1 , "
        + " P." + tblProductFields[0][0] + ", "
        + " P." + tblProductFields[1][0] + ", "
        + " P." + tblProductFields[2][0] + ", "
        + " P." + tblProductFields[3][0] + " "
        + "  ";
    String sql = getAllItemsOfStoreStr(adds, order, l);
    sql = sql + order;
    sql = addItemFiler(sql, filter, filter2, l);

    return sql;
  }

  protected String getConcreteProductsStr(final Object filter, final String order, final Locale l) {
    String adds = " ,COALESCE(P." + tblProductFields[3][0] + ",0) "
        + " , T." + tblProductTypeFields[0][0] + "  "
        + " ,(" + getTextStr("T." + tblProductTypeFields[1][0], l) + ") AS TXT1 , "
        + " P." + tblProductFields[0][0] + ", "
        + " P." + tblProductFields[1][0] + ", "
        + " P." + tblProductFields[2][0] + " ";
    String sql = getAllItemsOfStoreStr(adds, order, l);
    sql = sql + where + " P." + tblProductFields[2][0] + " = " + filter.toString()
        + order;
    return sql;
  }

}
