package com.torvabex.gxgastro.services;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Vector;

/*
 * This file is one section of the SqlService class. It holds the menu item, order,
 * order item, reservation and cash query builders and the methods that run them.
 * The members below are declared in other sections and are used here:
 *
 *   public void closeRes(ResultSet rs)
 *   public ResultSet exeQuery(String sql)
 *   public boolean exeUpdate(String sql)
 *   public Vector resultSetToVector(ResultSet r)
 *   public Vector resultSetToVector(ResultSet r, boolean close)
 *   Object getCount(String table, String field)
 */
public class SqlService extends SqlTexts {

   public static Locale local = new Locale("cs", "CZ");
   public String query = null;

   private static String quoteText(Object value) {
      return String.valueOf(value).replace("'", "''");
   }

   public String getItemOfMenuListStrValid(Object id) {
      String adds = where + " IM." + tblItemOfMenuFields[1][0] + " = " + id;
      String sql = getAllItemsMenuStr("", local) + adds;
      return sql;
   }

   public int insertNewMenuItem(int idMenu, int idDiscount, int idItem, String imgUrl, double price, int status, String tfrom, String tto, int posx, int posy, int width, int grId) {
      if (exeUpdate(insertNewMenuItemStr(idMenu, idDiscount, idItem, imgUrl, price, status, tfrom, tto, posx, posy, width, grId))) {
         return 0;
      }
      return -1;
   }

   public int insertNewMenuItem(int idMenu, int idDiscount, int idItem, String imgUrl, double price, int status, java.sql.Date tfrom, java.sql.Date tto, int posx, int posy, int width, int grId) {
      String stfrom = dateToUSString(tfrom);
      String stto = dateToUSString(tto);
      return insertNewMenuItem(idMenu, idDiscount, idItem, imgUrl, price, status, stfrom, stto, posx, posy, width, grId);
   }

   public int deleteItemOfMenu(int id) {
      if (exeUpdate(deleteMenuItemStr(id))) {
         return 0;
      }
      return -1;
   }

   public int updateMenuItem(Vector data) {
      if (exeUpdate(updateMenuItemStr(data))) {
         return 0;
      }
      return -1;
   }

   public ResultSet getOneMenuItem(int id) {
      return exeQuery(getOneMenuItemStr("", local, id));
   }

   public String getFilteredItemOfMenuList(String filter) {
      String f = "";
      if (filter.length() > 0) {
         f = " " + where
               + "  UPPER(COALESCE((" + getTextStr("I." + tblItemOfStoreFields[4][0], local) + "),'')) "
               + " LIKE ( UPPER ( '%" + filter.replace("'", "''") + "%' ))"
               + " "
               + "";
      }
      String query = getAllItemsMenuStr2("", local) + f;
      return query;
   }

   public ResultSet getAllReservations() {
      return exeQuery(getAllReservationsStr("", "", local));
   }

   public String getAllReservations2() {
      return getAllReservationsStr("", "", local);
   }

   public String geatAllReservationsQuery(String from, String to) {
      String cond = where + "";
      return "";
   }

   public ResultSet getFilteredReservationsList(String filter, String cond) {
      return exeQuery(getFilteredReservationsListStr(filter, "", "", local, cond));
   }

   public String getFilteredReservationsList2(String filter, String cond) {
      return getFilteredReservationsListStr(filter, "", "", local, cond);
   }

   public ResultSet getAllReservationForTable(int id) {
      return exeQuery(getAllReservationForTableStr("", "", local, id));
   }

   public int updateReservation(Vector data) {
      boolean test = false;

      Vector d = new Vector(data);
      if (data.size() == 33) {
         d.set(11, data.get(31));
         d.set(12, data.get(32));
      }
      if (test) {
         System.out.println("Vector for update is " + fg.vecToString2(d));
      }
      if (exeUpdate(updateReservationStr(d))) {
         return 0;
      }
      return -1;
   }

   public int insertNewReservation(Vector data) {
      if (exeUpdate(insertNewReservationStr(data))) {
         return 0;
      }
      return -1;
   }

   public int deleteReservation(int id) {

      if (exeUpdate(deleteReservationStr(id))) {
         return 0;
      }
      return -1;
   }

   public Object getReservationsCount() {
      return getCount(tblReservation, tblReservationFields[0][0]);
   }

   public Vector getSumForOrder(Object id) {
      boolean test = false;
      String sql = getOrderSum() + where + " IO." + tblItemsOfOrderFields[1][0] + " = " + id;
      if (test) {
         System.out.println("Sql is .." + sql);
      }
      ResultSet rs = exeQuery(sql);
      Vector v = resultSetToVector(rs);
      closeRes(rs);
      return v;
   }

   public ResultSet getAllOrders() {
      return exeQuery(getAllOrdersQuery());
   }

   public String getAllOrdersQuery() {
      return getAllOrdersStr("", "", local);
   }

   public ResultSet getFilteredOrdersList(String filter) {
      return exeQuery(getFilteredOrdersListQuery(filter));
   }

   public String getFilteredOrdersListQuery(String filter) {
      return getFilteredOrdersListStr("", "", local, filter);
   }

   public String getFilteredOrdersListQuery(String filter, Object from, Object to, Object timeFrom, Object timeTo) {
      boolean test = false;

      String condition =
            where + " (O." + tblOrderFields[10][0] + " > '" + quoteText(from) + "' OR "
            + " (O." + tblOrderFields[10][0] + " = '" + quoteText(from) + "'   " + AND + " O." + tblOrderFields[11][0] + " >= '" + quoteText(timeFrom) + "')) "
            + AND + " (O." + tblOrderFields[10][0] + " < '" + quoteText(to) + "' OR " + " (O." + tblOrderFields[10][0] + " = '" + quoteText(to) + "'   " + AND + " O." + tblOrderFields[11][0] + " <= '" + quoteText(timeTo) + "')) ";


      String condition2 = AND + " (UPPER(" + "COALESCE (  O." + tblOrderFields[10][0] + ",'') || "
            + "COALESCE (  O." + tblOrderFields[11][0] + ",'') || "
            + "COALESCE (  O." + tblOrderFields[12][0] + ",'') || "
            + "COALESCE (  O." + tblOrderFields[13][0] + ",'') || "
            + "COALESCE (  T." + tblTableFields[2][0] + ",'') || "
            + "COALESCE (  RO." + tblRoomFields[4][0] + ",'') || "
            + "COALESCE (  C." + tblCustomerFields[3][0] + ",'') || "
            + "COALESCE (  C." + tblCustomerFields[5][0] + ",'') || "
            + "COALESCE (  C." + tblCustomerFields[14][0] + ",'') || "
            + "COALESCE (  C." + tblCustomerFields[15][0] + ",'') || "
            + "COALESCE (  C." + tblCustomerFields[19][0] + ",'') || "
            + "COALESCE (  C." + tblCustomerFields[21][0] + ",'') || "
            + "COALESCE (  C." + tblCustomerFields[22][0] + ",'') || "
            + "COALESCE (  EC." + tblEmployeeFields[2][0] + ", '') "
            + " || " + "COALESCE (  EC." + tblEmployeeFields[5][0] + ", '') "
            + " || " + "COALESCE (  EC." + tblEmployeeFields[4][0] + ", '') "
            + " || " + "COALESCE (  EB." + tblEmployeeFields[2][0] + ", '') "
            + " || " + "COALESCE (  EB." + tblEmployeeFields[5][0] + ", '') "
            + " || " + "COALESCE (  EB." + tblEmployeeFields[4][0] + ", '') ) LIKE UPPER('%" + filter.replace("'", "''") + "%' )) ";


      if (filter.length() == 0) {
         condition2 = "";
      }
      String sql = getAllOrdersStr("", condition + condition2, local);
      return sql;
   }

   public ResultSet getActuallyOpendedOrder(int table) {
      boolean test = false;
      String query = getOpenOrderForTableStr(table, 1, local);
      if (test) {
         System.out.println("Query is ... " + query);
      }
      return exeQuery(query);
   }

   public ResultSet getConcreteOrder(int id) {
      return exeQuery(getConcreteOrderStr(id, local));
   }

   public String getConcreteOrderQuery(Object id) {
      if (id instanceof Number) {
         return getConcreteOrderStr(((Number) id).intValue(), local);
      }
      return null;
   }

   public ResultSet getConcreteOrder(Object id) {
      if (id instanceof Number) {
         return getConcreteOrder(((Number) id).intValue());
      }
      return null;
   }

   public int getMaxOrderId() {
      try {
         ResultSet rs = exeQuery(getLastOrderIdStr());
         if (rs.next()) {
            return rs.getInt(1);
         }
         return 0;
      } catch (SQLException e) {
         System.out.println("Error....with getting max ID of Order");
         System.out.println("Message: " + e.getMessage());
         e.printStackTrace();
      }
      return 0;
   }

   public ResultSet getAllOpenOrders() {
      return exeQuery(getAllOpenOrdersStr(1, local));
   }

   public Vector getOrderForIssue(int issueId) {
      ResultSet rs = exeQuery(getOrderForIssueStr(issueId, local));
      return resultSetToVector(rs);
   }

   public int getOrderBandedIssueId(Object id) {
      String query = getOrderBandedIssueStr(id);
      ResultSet rs = exeQuery(query);
      Vector order = resultSetToVector(rs, true);
      if (order == null) {
         return -1;
      }
      if (order.size() == 0) {
         return -1;
      }
      BigDecimal idx = new BigDecimal(order.get(0) + "");
      return idx.intValue();
   }

   public int insertNewOrder(Vector data) {
      String insert = insertNewOrderStr(data);
      if (exeUpdate(insert)) {
         Vector gen = resultSetToVector(exeQuery(getOrderHeadGenerator()));
         if (gen == null) {
            return -1;
         }
         return ((Number) gen.get(0)).intValue();

      }
      return -1;
   }

   public int updateOrder(Vector data) {
      if (exeUpdate(updateOrderStr(data))) {
         return 0;
      }
      return -1;
   }

   public int deleteOrder(int id) {
      if (exeUpdate(deleteOrderStr(id))) {
         return 0;
      }
      return -1;
   }

   public Object getOrdersCount() {
      return getCount(tblOrder, tblOrderFields[0][0]);
   }

   public ResultSet getAllItemsOfOrder() {
      return exeQuery(getAllItemsOfOrderStr("", "", local));
   }

   public String getAllItemsOfOrderQuery() {
      return getAllItemsOfOrderStr("", "", local);
   }

   public String getZeroItemsOfOrderQuery() {
      return getAllItemsOfOrderStr("", "", local) + where + tblItemsOfOrderFields[0][0] + " = " + -1;
   }

   public String orderItemAdds1() {
      String adds = " ,IOH." + tblOrderFields[9][0] + "  "
            + " ,  T." + tblTableFields[2][0] + "  "
            + " ,  R." + tblRoomFields[4][0] + "  "
            + " ,  R." + tblRoomFields[0][0] + "  "
            + " ,  T." + tblTableFields[0][0] + "  ";


      return adds;
   }

   public String orderItemAdds2() {
      String adds = "  LEFT JOIN " + tblOrder + " IOH "
            + " ON "
            + " IOH." + tblItemsOfOrderFields[1][0] + " = "
            + " IO." + tblOrderFields[0][0] + " "
            + " LEFT JOIN " + tblTable + " T "
            + " ON "
            + "  IOH." + tblOrderFields[3][0] + " = "
            + " T." + tblTableFields[0][0] + "  "
            + " LEFT JOIN " + tblRoom + " R "
            + " ON "
            + "  T." + tblTableFields[1][0] + " = "
            + " R." + tblRoomFields[0][0] + "  ";
      return adds;
   }

   public String getAllItemsOfOrder(Object from, Object to, Object tfrom, Object tto) {
      boolean test = false;
      String adds = orderItemAdds1();

      String sql = getAllItemsOfOrderStr(adds, "", local);
      sql += orderItemAdds2()
            + where + " "
            + " ( IO." + tblItemsOfOrderFields[6][0] + " > '" + quoteText(from) + "' OR "
            + " (IO." + tblItemsOfOrderFields[6][0] + " = '" + quoteText(from) + "'   " + AND + " IO." + tblItemsOfOrderFields[7][0] + " >= '" + quoteText(tfrom) + "')) "
            + AND + " (IO." + tblItemsOfOrderFields[6][0] + " < '" + quoteText(to) + "' OR "
            + " (IO." + tblItemsOfOrderFields[6][0] + " = '" + quoteText(to) + "'   " + AND + " IO." + tblItemsOfOrderFields[7][0] + " <= '" + quoteText(tto) + "')) "
            ;
      return sql;
   }

   public String getCanceledItemsOfOrder(Object from, Object to, Object tfrom, Object tto) {
      boolean test = false;

      String adds = orderItemAdds1();

      String sql = getAllItemsOfOrderStr(adds, "", local);
      sql += orderItemAdds2()
            + where + " "
            + " ( IO." + tblItemsOfOrderFields[6][0] + " > '" + quoteText(from) + "' OR "
            + " (IO." + tblItemsOfOrderFields[6][0] + " = '" + quoteText(from) + "'   " + AND + " IO." + tblItemsOfOrderFields[7][0] + " >= '" + quoteText(tfrom) + "')) "
            + AND + " (IO." + tblItemsOfOrderFields[6][0] + " < '" + quoteText(to) + "' OR "
            + " (IO." + tblItemsOfOrderFields[6][0] + " = '" + quoteText(to) + "'   " + AND + " IO." + tblItemsOfOrderFields[7][0] + " <= '" + quoteText(tto) + "')) "
            + AND + " IO." + tblItemsOfOrderFields[5][0] + " < 0"
            ;

      return sql;
   }

   public String getAllItemsOfOrder(Object from, Object to, Object tfrom, Object tto, String filter, int table) {
      boolean test = false;
      String adds = orderItemAdds1();

      String sql = getAllItemsOfOrderStr(adds, "", local);
      sql += orderItemAdds2();
      sql += getOrderCondition(from, to, tfrom, tto, filter, table);


      if (test) {
         System.out.println("Sql is .." + sql);
      }
      return sql;
   }

   public String getOrderCondition(Object from, Object to, Object tfrom, Object tto, String filter, int table) {
      boolean test = false;

      String condition = " " + where + " "
            + " ( IO." + tblItemsOfOrderFields[6][0] + " > '" + quoteText(from) + "' OR "
            + " (IO." + tblItemsOfOrderFields[6][0] + " = '" + quoteText(from) + "'   " + AND + " IO." + tblItemsOfOrderFields[7][0] + " >= '" + quoteText(tfrom) + "')) "
            + AND + " (IO." + tblItemsOfOrderFields[6][0] + " < '" + quoteText(to) + "' OR "
            + " (IO." + tblItemsOfOrderFields[6][0] + " = '" + quoteText(to) + "'   " + AND + " IO." + tblItemsOfOrderFields[7][0] + " <= '" + quoteText(tto) + "')) "
            + "";

      String filterAdd = "";

      if (filter.length() > 0) {
         filterAdd = AND + " (UPPER(" + " IO." + tblItemsOfOrderFields[6][0]
               + " || " + " IO." + tblItemsOfOrderFields[7][0]
               + " || " + " UPPER(COALESCE((" + getTextStr("I." + tblItemOfStoreFields[4][0], local) + "),'')) "
               + " || " + " UPPER(COALESCE( I." + tblItemOfStoreFields[5][0] + ",'')) || "
               + " UPPER(COALESCE( I." + tblItemOfStoreFields[6][0] + ",'')) || "
               + " UPPER(EC." + tblEmployeeFields[2][0] + " )  "
               + " || " + " UPPER(EC." + tblEmployeeFields[4][0] + " )   "
               + " || " + " UPPER(EC." + tblEmployeeFields[5][0] + " )   "
               + " || " + " UPPER(T." + tblTableFields[2][0] + " )  "
               + " || " + " UPPER(R." + tblRoomFields[4][0] + "  )  "
               + ") LIKE UPPER('%" + fg.toUnicode(filter).replace("'", "''") + "%' )) ";
         condition += filterAdd;

      }
      String tableAdd = "";
      if (table != -1) {
         tableAdd = AND + "( T." + tblTableFields[0][0] + " = " + table + " )";
         condition += tableAdd;
      }
      if (test) {
         System.out.println("Condition for orders  is .." + condition);
      }

      return condition;
   }

   public String getAllItemsOfOpenOrders() {

      boolean test = false;
      String adds = orderItemAdds1();

      String sql = getAllItemsOfOrderStr(adds, "", local);
      sql += orderItemAdds2()
            + where
            + " BIN_AND("
            + " IOH." + tblOrderFields[9][0] + " ,1) = 0";

      if (test) {
         System.out.println("Sql for open tables is " + sql);
      }
      return sql;
   }

   public ResultSet getOrderItems(int id) {
      boolean test = false;
      query = getOrderItemsStr(id, "", "", local);
      if (test) {
         System.out.println("Query is for getting items is ... " + query);
      }
      return exeQuery(query);
   }

   public ResultSet getOrderItems(Object id) {
      if (id instanceof Number) {
         return getOrderItems(((Number) id).intValue());
      }
      return null;
   }

   public String getOrderItemsQuery(Object id) {
      return getOrderItemsStr(id, "", "", local);
   }

   public int insertNewItemOfOrder(Vector data) {
      if (exeUpdate(insertNewItemOfOrderStr(data))) {
         Vector gen = resultSetToVector(exeQuery(getOrderGenerator()));
         if (gen == null) {
            return -1;
         }
         return ((Number) gen.get(0)).intValue();
      }
      return -1;
   }

   public int deleteItemOfOrder(int id) {
      if (exeUpdate(deleteItemOfOrderStr(id))) {
         return 0;
      }
      return -1;
   }

   public int updateOrderItem(Vector data) {
      boolean test = false;
      String update = updateOrderItemStr(data);
      if (test) {
         System.out.println("Sql for update is  " + update);
      }
      if (exeUpdate(update)) {
         return 0;
      }
      return -1;
   }

   public Vector getConcreteOrderItem(Object id) {
      String adds = " " + where + " IO." + tblItemsOfOrderFields[0][0] + " = " + id;
      String sql = getAllItemsOfOrderStr("", "", local) + adds;

      ResultSet rs = exeQuery(sql);
      Vector v = resultSetToVector(rs);
      closeRes(rs);
      return v;
   }

   public Vector getConcreteOrderItem2(Object id) {
      boolean test = false;
      String adds = " " + where + " IO." + tblItemsOfOrderFields[0][0] + " = " + id;
      String sql = getAllItemsOfOrderStr3("", "", local) + adds;
      if (test) {
         System.out.println("" + sql);
      }
      ResultSet rs = exeQuery(sql);
      Vector v = resultSetToVector(rs);
      closeRes(rs);
      return v;
   }

   public String getCountOfOrderItems() {
      String query = "SELECT COUNT(  IO." + tblItemsOfOrderFields[0][0] + ") FROM " + tblItemsOfOrder + " IO "
            + getOrderJoins()
            + orderItemAdds2() + "";
      return query;
   }

   public ResultSet getAllCashs() {
      return exeQuery(getAllCashsStr("", "", local));
   }

   public ResultSet getCashsWithout(int id) {
      String order = where + " C." + tblCashFields[0][0] + " <> " + id;
      return exeQuery(getAllCashsStr("", order, local));
   }
}
