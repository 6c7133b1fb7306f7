package com.torvabex.gxgastro.services;
import java.util.Locale;

public class SqlTexts extends TablesDefinition {
  public static String where = " WHERE ";
  public static String AND = " AND ";
  /********************************************************************************************************************
   *                                          ItemBalance Table
   **********************************************************************************************************************/

  public String cumulatedItemBalanciesStr(Locale l) {
    String adds2 = new StringBuffer().append(" (SELECT SUM( IB.").
        append(tblItemBalanceFields[2][0]).append(") FROM ").
        append(tblItemBalance).append(" IB ").append(where).append(" I.").
        append(tblItemOfStoreFields[0][0]).append(" = IB.").
        append(tblItemBalanceFields[0][0]).append(" ) ").toString();
    String order = new StringBuffer().append(where).append(adds2).append(" IS NOT NULL").toString();
    String adds = new StringBuffer().append(" , ").append(adds2).append("AS QUANTITY").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[7][0]).append(" AS SEL_PRICE").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[10][0]).append(" AS BUY_PRICE").toString();
    String sql = getAllItemsOfStoreStr(adds, order, l);
    return sql;
  }
  /********************************************************************************************************************
   *                                           Report
   **********************************************************************************************************************/

  public String storeItemsBlindReportStr_old(Locale l) {
    String adds2 = new StringBuffer().append(" (SELECT SUM( IB.").
        append(tblItemBalanceFields[2][0]).append(") FROM ").
        append(tblItemBalance).append(" IB ").append(where).append(" I.").
        append(tblItemOfStoreFields[0][0]).append(" = IB.").
        append(tblItemBalanceFields[0][0]).append(" ) ").toString();
    String order = " ";
    String adds = new StringBuffer().append(" , ").append(adds2).append("AS QUANTITY").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[7][0]).append(" AS SEL_PRICE").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[10][0]).append(" AS BUY_PRICE").toString();
    String sql = getAllItemsOfStoreStr(adds, order, l);
    return sql;
  }

  public String storeItemsBlindReportStr(Locale l) {
    boolean test = false;
    String adds2 = new StringBuffer().append(" (SELECT SUM( IB.").
        append(tblItemBalanceFields[2][0]).append(") FROM ").
        append(tblItemBalance).append(" IB ").append(where).append(" I.").
        append(tblItemOfStoreFields[0][0]).append(" = IB.").
        append(tblItemBalanceFields[0][0]).append(" ) ").toString();
    String order = " ";
    String adds = new StringBuffer().append(" , ").append(adds2).append("AS QUANTITY").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[7][0]).append(" AS SEL_PRICE").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[10][0]).append(" AS BUY_PRICE").toString();
    adds = new StringBuffer().append(adds).append(" , TYP1.").append(tblItemTypeFields[2][0]).append(" , TYP2.").append(tblItemTypeFields[2][0]).append(" ").toString();
    String query = getAllItemsOfStoreStr(adds, order, l);
    query = new StringBuffer().append(query).append(" LEFT JOIN ").append(tblItemType).append(" TYP1  ON ").
        append(" TYP1.").append(tblItemTypeFields[0][0]).append(" = I.").append(tblItemOfStoreFields[17][0]).
        append(" LEFT JOIN ").append(tblItemType2).append(" TYP2  ON ").
        append(" TYP2.").append(tblItemTypeFields[0][0]).append(" = I.").append(tblItemOfStoreFields[18][0]).append(" ").toString();
    if (test) {
      System.out.println(new StringBuffer().append("Sql query is   ").append(query).toString());
    }
    return query;
  }

  public String storeItemsBlindReport2Str(Locale l) {
    boolean test = false;
    String adds2 = new StringBuffer().append(" (SELECT SUM( IB.").
        append(tblItemBalanceFields[2][0]).append(") FROM ").
        append(tblItemBalance).append(" IB ").append(where).append(" I.").
        append(tblItemOfStoreFields[0][0]).append(" = IB.").
        append(tblItemBalanceFields[0][0]).append(" ) ").toString();
    String order = " ";
    String adds = new StringBuffer().append(" , ").append(adds2).append("AS QUANTITY").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[7][0]).append(" AS SEL_PRICE").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[10][0]).append(" AS BUY_PRICE").toString();
    adds = new StringBuffer().append(adds).append(" , TYP1.").append(tblItemTypeFields[2][0]).append(" , TYP2.").append(tblItemTypeFields[2][0]).
        append(" , TYP2.").append(tblItemTypeFields[2][0]).append(" , PA.").append(tblPackFields[2][0]).append(" ").toString();
    String query = getAllItemsOfStoreStr(adds, order, l);
    query = new StringBuffer().append(query).append(" LEFT JOIN ").append(tblItemType).append(" TYP1  ON ").
        append(" TYP1.").append(tblItemTypeFields[0][0]).append(" = I.").append(tblItemOfStoreFields[17][0]).
        append(" LEFT JOIN ").append(tblItemType2).append(" TYP2  ON ").
        append(" TYP2.").append(tblItemTypeFields[0][0]).append(" = I.").append(tblItemOfStoreFields[18][0]).

        append(" LEFT JOIN ").append(tblWeight).append(" W  ON ").
        append(" W.").append(tblWeightFields[1][0]).append(" = I.").append(tblItemOfStoreFields[0][0]).
        append(" LEFT JOIN ").append(tblPack).append(" PA  ON ").
        append(" PA.").append(tblPackFields[0][0]).append(" = W.").append(tblWeightFields[4][0]).append(" ").toString();
    if (test) {
      System.out.println(new StringBuffer().append("Sql query is   ").append(query).toString());
    }
    return query;
  }

  public String guestItemsMoneyReportStr(Locale l, long interval, String dateFrom, String dateTo) {
    boolean test = false;
    String query = new StringBuffer().append(" SELECT B.").append(tblBillFields[7][0]).append(",COUNT(*)").
        append(",SUM( B.").append(tblBillFields[9][0]).append(")").
        append(",C.").append(tblCustomerFields[14][0]).
        append(",C.").append(tblCustomerFields[15][0]).
        append(",SUM( B.").append(tblBillFields[9][0]).append(")/COUNT(*)").
        append(",SUM( B.").append(tblBillFields[9][0]).append(")/").append(String.valueOf(interval)).append(" ").
        append(" FROM ").append(tblBill).append(" B ").append(" LEFT OUTER JOIN ").append(tblCustomer).append(" C  ON ").
        append(" C.").append(tblCustomerFields[0][0]).append(" = B.").append(tblBillFields[7][0]).
        append(where).append(" B.").append(tblBillFields[7][0]).append(" > 0 ").append(" AND B.").append(tblBillFields[10][0]).append(" >= ").append("'").append(dateFrom).append("' ").
        append(" AND B.").append(tblBillFields[10][0]).append(" <= ").append("'").append(dateTo).append("' ").
        append("GROUP BY ").
        append("B.").append(tblBillFields[7][0]).append(",C.").
        append(tblCustomerFields[14][0]).append(",C.").
        append(tblCustomerFields[15][0]).toString();
    if (test) {
      System.out.println(new StringBuffer().append("Sql query is   ").append(query).toString());
    }
    return query;
  }
  /********************************************************************************************************************
   *                                          ItemBalance Table
   **********************************************************************************************************************/

  public String itemBalanciesStr(Locale l, Object storeId) {
    String adds2 = new StringBuffer().append(" (SELECT SUM( IB.").append(tblItemBalanceFields[2][0]).
        append(") FROM ").append(tblItemBalance).append(" IB ").
        append(where).append(" I.").append(tblItemOfStoreFields[0][0]).append(" = IB.").
        append(tblItemBalanceFields[0][0]).
        append(AND).append("IB.").append(tblItemBalanceFields[1][0]).append(" = ").append(storeId.toString()).append(") ").toString();
    String order = new StringBuffer().append(where).append(adds2).append(" IS NOT NULL").toString();
    String adds = new StringBuffer().append(" , ").append(adds2).append("AS QUANTITY").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[7][0]).append(" AS SEL_PRICE").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[10][0]).append(" AS BUY_PRICE").toString();
    String sql = getAllItemsOfStoreStr(adds, order, l);
    return sql;
  }
  /********************************************************************************************************************
   *                                          itemMove Table
   **********************************************************************************************************************/

  public String itemMoveSumStr(String condition) {
    String sql = new StringBuffer().append("(SELECT SUM (").append(tblItemMove).
        append(".").append(tblItemMoveFields[5][0]).append(")  FROM ").append(tblItemMove).
        append(" ").append(condition).append("  )").toString();
    return sql;
  }

  public String itemMoveSumStr2(String condition, int field) {
    String query = new StringBuffer().append("(SELECT COALESCE(SUM (ROW.").append(tblItemMoveFields[field][0]).append("), 0)  ").
        append("FROM ").append(tblItemMove).append(" ROW ").
        append(" INNER JOIN ").append(tblItemMoveHead).append(" H ON ").append(" ROW.").append(tblItemMoveFields[1][0]).
        append(" = H.").append(tblItemMoveHeadFields[0][0]).append(condition).append(" )").toString();
    return query;
  }

  public String itemMoveSumStr3(String condition, String condition2, int field) {
    String query = new StringBuffer().append("((SELECT COALESCE(SUM (ROW.").append(tblItemMoveFields[field][0]).append("), 0)  ").
        append("FROM ").append(tblItemMove).append(" ROW ").
        append(" INNER JOIN ").append(tblItemMoveHead).append(" H ON ").append(" ROW.").append(tblItemMoveFields[1][0]).
        append(" = H.").append(tblItemMoveHeadFields[0][0]).append(condition).append(" ) - ").
        append("(SELECT ").
        append("COALESCE(SUM (ROW.").append(tblItemMoveFields[field][0]).append("), 0)  ").
        append("FROM ").append(tblItemMove).append(" ROW ").
        append(" INNER JOIN ").append(tblItemMoveHead).append(" H ON ").append(" ROW.").append(tblItemMoveFields[1][0]).
        append(" = H.").append(tblItemMoveHeadFields[0][0]).append(condition2).append("))").toString();
    return query;
  }

  public String tmpItemMoveSum(Object condition, int field, Object table) {
    String query = new StringBuffer().append("(SELECT COALESCE(SUM (TROW.").append(tmpMovesFields[field][0]).append("), 0)  ").
        append("FROM ").append(table).append(" TROW ").append(condition).append(" )").toString();
    return query;
  }
  /**** resets generators ******/

  public String resetMovesGenerators() {
    String update = new StringBuffer().append(setOrderHeadGenerator(" 0 ")).append(" ; ").append(setOrderItemGenerator(" 0 ")).append(" ; ").
        append(setItemMoveHeadGenerator(" 0 ")).append(" ; ").append(setItemMoveGenerator(" 0 ")).append(" ; ").
        append(setPartialPayGenerator(" 0 ")).append(" ; ").append(setBillGenerator(" 0 ")).append(" ; ").append("").toString();
    return update;
  }

  public String itemMoveConditionStr() {
    String sql = new StringBuffer().append(where).append("I.").append(tblItemOfStoreFields[0][0]).append(" = ROW.").
        append(tblItemMoveFields[2][0]).toString(); // for all
    return sql;
  }

  public String itemMoveConditionIncomeStr() {
    String sql = new StringBuffer().append(where).append("I.").append(tblItemOfStoreFields[0][0]).append(" = ROW.").
        append(tblItemMoveFields[2][0]).append(AND).
        append(" ( H.").append(tblItemMoveHeadFields[4][0]).append(" = 1 OR ").
        append("H.").append(tblItemMoveHeadFields[4][0]).append(" = 2 )").toString(); // all income
    return sql;
  }

  public String itemMoveConditionIncomeStr(Object from, Object to) {
    String sql = new StringBuffer().append(where).append("I.").append(tblItemOfStoreFields[0][0]).append(" = ROW.").
        append(tblItemMoveFields[2][0]).append(AND).
        append(" ( H.").append(tblItemMoveHeadFields[4][0]).append(" = 1 OR ").
        append("H.").append(tblItemMoveHeadFields[4][0]).append(" = 2 )").append(AND).
// intervall
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" >= ").append("'").append(from.toString()).append("' ").
        append(AND).append(" H.").append(tblItemMoveHeadFields[6][0]).append(" <= ").append("'").append(to.toString()).append("' ").toString(); // income for an item in a certaine time
    return sql;
  }

  public String itemMoveConditionIncomeStr2(Object from, Object to) {
    String sql = new StringBuffer().append(where).append(" ( H.").append(tblItemMoveHeadFields[4][0]).append(" = 1 OR ").
        append("H.").append(tblItemMoveHeadFields[4][0]).append(" = 2 )").append(AND).
// intervall
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" >= ").append("'").append(from.toString()).append("' ").
        append(AND).append(" H.").append(tblItemMoveHeadFields[6][0]).append(" <= ").append("'").append(to.toString()).append("' ").toString(); // income in a certaine timeintervall not for a goven item
    return sql;
  }

  public String itemMoveConditionIncomeStr3(Object from, Object to,String id_room) {
    String sql = new StringBuffer().append("SELECT  MAT.").append(tblMaterialFields[2][0]).append(", ").
        append(" SUM(MAT.").append(tblMaterialFields[3][0]).append("), ").
        append(" ST2.").append(tblItemOfStoreFields[5][0]).append(", ").
        append(" -1, ").
        append(" DES.").append(tblTextFields[4][0]).append(" FROM ").
        append(tblItemMove).append(" M ").
        append(" LEFT OUTER JOIN ").append(tblItemMoveHead).append(" H ").
        append("ON M.").append(tblItemMoveFields[1][0]).append("=H.").append(tblItemMoveHeadFields[0][0]).
        append(" LEFT OUTER JOIN ").append(tblMoveType).append(" T ").
        append("ON H.").append(tblItemMoveHeadFields[4][0]).append("=T.").append(tblMoveTypeFields[0][0]).
        append(" LEFT OUTER JOIN ").append(tblItemOfStore).append(" ST ").
        append("ON M.").append(tblItemMoveFields[2][0]).append("=ST.").append(tblItemOfStoreFields[0][0]).
        append(" LEFT OUTER JOIN ").append(tblProduct).append(" PRO ").
        append("ON PRO.").append(tblProductFields[2][0]).append("=ST.").append(tblItemOfStoreFields[0][0]).
        append(" LEFT OUTER JOIN ").append(tblMaterial).append(" MAT ").
        append("ON PRO.").append(tblProductFields[0][0]).append("=MAT.").append(tblMaterialFields[1][0]).
        append(" LEFT OUTER JOIN ").append(tblItemOfStore).append(" ST2 ").
        append("ON ST2.").append(tblItemOfStoreFields[0][0]).append("=MAT.").append(tblMaterialFields[2][0]).
        append(" LEFT OUTER JOIN ").append(tblSuppiler).append(" S ").
        append("ON ST.").append(tblItemOfStoreFields[1][0]).append("=S.").append(tblSuppilerFields[0][0]).
        append(" LEFT OUTER JOIN ").append(tblText).append(" DES ").
        append("ON ST2.").append(tblItemOfStoreFields[4][0]).append("=DES.").append(tblTextFields[1][0]).
        append(" WHERE H.").append(tblItemMoveHeadFields[4][0]).append("=4 AND ").
        append("H.").append(tblItemMoveHeadFields[6][0]).append(">='").append(from.toString()).append("' AND ").
        append("H.").append(tblItemMoveHeadFields[6][0]).append("<='").append(to.toString()).append("' AND ").
        append("MAT.").append(tblMaterialFields[2][0]).append(" IS NOT NULL ").toString();
        if(id_room!=null){
          sql=new StringBuffer().append(sql).append(" AND M.").append(tblItemMoveFields[3][0]).append("=").append(id_room).append(" ").toString();
        }
        sql=new StringBuffer().append(sql).append("GROUP BY ").
        append(" MAT.").append(tblItemMoveFields[2][0]).append(", ").
        append(" ST2.").append(tblItemOfStoreFields[5][0]).append(", ").
        append(" DES.").append(tblTextFields[4][0]).
        toString();
        return sql; }

    public String itemMoveConditionIncomeStr4(Object from, Object to,String id_room) {
      String sql = new StringBuffer().append("SELECT  B.").append(tblItemBalanceFields[0][0]).append(", ").
          append(" 1, ").
          append(" ST.").append(tblItemOfStoreFields[5][0]).append(", ").
          append(" -1, ").
          append(" DES.").append(tblTextFields[4][0]).append(" FROM ").
          append(tblItemBalance).append(" B ").
          append(" LEFT OUTER JOIN ").append(tblItemOfStore).append(" ST ").
          append("ON B.").append(tblItemMoveFields[2][0]).append("=ST.").append(tblItemOfStoreFields[0][0]).
          append(" LEFT OUTER JOIN ").append(tblText).append(" DES ").
          append("ON ST.").append(tblItemOfStoreFields[4][0]).append("=DES.").append(tblTextFields[1][0]).
          append(" WHERE B.").append(tblItemBalanceFields[0][0]).append(" NOT IN (").
          append(" SELECT ").append(tmpProposalFields[0][0]).append(" FROM ").append(tmpTblProposal).
          append(" WHERE ").append(tmpProposalFields[0][0]).append(" = B.").append(tblItemBalanceFields[0][0]).append(")").
          append(" AND B.").append(tblItemBalanceFields[2][0]).append("<").append("ST.").append(tblItemOfStoreFields[8][0]).
          append(" ").
          toString();
          if(id_room!=null){
            sql=new StringBuffer().append(sql).append(" AND B.").append(tblItemBalanceFields[1][0]).append("=").append(id_room).append(" ").toString();
          }
          return sql; }
  public String itemMoveConditionIssueStr(Object from, Object to) {
    String sql = new StringBuffer().append(where).append("I.").append(tblItemOfStoreFields[0][0]).append(" = ROW.").
        append(tblItemMoveFields[2][0]).append(AND).
        append(" ( H.").append(tblItemMoveHeadFields[4][0]).append(" = 3 OR ").
        append("H.").append(tblItemMoveHeadFields[4][0]).append(" = 4 )").
        append(AND).
// intervall
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" >= ").append("'").append(from.toString()).append("' ").
        append(AND).append(" H.").append(tblItemMoveHeadFields[6][0]).append(" <= ").append("'").append(to.toString()).append("' ").toString(); // issue for an item in a certaine time
    return sql;
  }

  public String itemMoveConditionIssueStr2(Object from, Object to) {
    String sql = new StringBuffer().append(where).append(" ( H.").append(tblItemMoveHeadFields[4][0]).append(" = 3 OR ").
        append("H.").append(tblItemMoveHeadFields[4][0]).append(" = 4 )").append(AND).
// intervall
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" >= ").append("'").append(from.toString()).append("' ").
        append(AND).append(" H.").append(tblItemMoveHeadFields[6][0]).append(" <= ").append("'").append(to.toString()).append("' ").toString(); // issue in a certaine timeintervall not for a given item
    return sql;
  }

  public String itemMoveConditionSellIssueStr(Object from, Object to) {
    String sql = new StringBuffer().append(where).append(" H.").append(tblItemMoveHeadFields[4][0]).append(" = 4 ").
        append(AND).
// intervall
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" >= ").append("'").append(from.toString()).append("' ").
        append(AND).append(" H.").append(tblItemMoveHeadFields[6][0]).append(" <= ").append("'").append(to.toString()).append("' ").toString(); // sell issue in a certaine timeintervall
    return sql;
  }

  public String itemMoveConditionSellIssueStr(Object storeId, Object from, Object to) {
    String sql = new StringBuffer().append(where).append(" H.").append(tblItemMoveHeadFields[4][0]).append(" = 4 ").
        append(AND).
// intervall
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" >= ").append("'").append(from.toString()).append("' ").
        append(AND).append(" H.").append(tblItemMoveHeadFields[6][0]).append(" <= ").append("'").append(to.toString()).append("' ").
        append(AND).append(" ROW.").append(tblItemMoveFields[3][0]).append(" =  ").append(storeId).
        toString(); // sell issue in a certaine timeintervall for a store
    return sql;
  }

  public String itemMoveConditionBalanceStr(Object to) {
    String sql = new StringBuffer().append(where).append("I.").append(tblItemOfStoreFields[0][0]).append(" = ROW.").
        append(tblItemMoveFields[2][0]).append(AND).
        append(" H.").append(tblItemMoveHeadFields[4][0]).append(" <> 5 ").
        append(AND).
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" < ").append("'").append(to.toString()).append("' ").toString(); // all moves of an item before to
    return sql;
  }

  public String itemMoveConditionBalanceStr2(Object to) {
    String sql = new StringBuffer().append(where).append("I.").append(tblItemOfStoreFields[0][0]).append(" = ROW.").
        append(tblItemMoveFields[2][0]).append(AND).
        append(" H.").append(tblItemMoveHeadFields[4][0]).append(" <> 5 ").
        append(AND).
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" <= ").append("'").append(to.toString()).append("' ").toString(); // all moves of an item up to and including to
    return sql;
  }

  public String itemMoveConditionBalanceStr3(Object to) {
    String sql = new StringBuffer().
        append(where).append(" H.").append(tblItemMoveHeadFields[4][0]).append(" <> 5 ").
        append(AND).
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" <= ").append("'").append(to.toString()).append("' ").toString(); // all moves up to and including to
    return sql;
  }

}
