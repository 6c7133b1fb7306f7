package com.torvabex.gxgastro.services;

import java.util.Locale;

/*
 * Builds SQL query and update strings for item moves, their heads,
 * sums and fixed prices.
 */
public class SqlTexts extends TablesDefinition {
    public static String updt = " UPDATE ";
    public static String where = " WHERE ";
    public static String AND = " AND ";

    public String getGroupedMovesSel4(String adds, String w) {
        String query= " SELECT   SUM( "+"ROW."
        +tblItemMoveFields[5][0]
        + " ) AS Q "
                +" ,SUM ("+"ROW."
                +tblItemMoveFields[9][0]
                + " ) AS P "  +
        adds + " " +
        " FROM " + tblItemMove + " ROW  " +
        " INNER JOIN " + tblItemMoveHead + " H ON " +
        " ROW." +tblItemMoveFields[1][0] + " = H."  + tblItemMoveHeadFields[0][0]+
                " INNER JOIN " + tblBill + " B " +
                 "ON " +
                  " B."  + tblBillFields[5][0] + " = H." +tblItemMoveHeadFields[0][0] + " ";
        if (w != null) {
            query =query +w;
        }
        return query;

    }
    public String getGroupedMoves1neg(String adds, String w) {
        String query= " SELECT   AVG( "+"ROW."
        +tblItemMoveFields[2][0]
        + " ) AS ID "
                +" ,-1 * SUM( "+"ROW."
                +tblItemMoveFields[5][0]
                + " ) AS Q "
                 +" ,-1 * SUM ("+"ROW."
                     +tblItemMoveFields[6][0]
                     + " ) AS P "
                +" ,AVG ("+"H."
                +tblItemMoveHeadFields[4][0]
                + " ) AS TYP "
                        +
        adds + " " +
        " FROM " + tblItemMove + " ROW  " +
        " INNER JOIN " + tblItemMoveHead + " H ON " +
        " ROW." +tblItemMoveFields[1][0] + " = H."  + tblItemMoveHeadFields[0][0] + " ";
        if (w != null) {
            query =query +w;
        }
        query =query +
                " GROUP BY "+
                " ROW." +tblItemMoveFields[2][0] +
                " ,H."+tblItemMoveHeadFields[4][0]+ " ";
        return query;

    }
    protected String moveAdds () {
        String sql=   " , I."+tblItemOfStoreFields[1][0]
                + " , COALESCE(I."+tblItemOfStoreFields[2][0]
                +" , 0) "
                + " , I."+tblItemOfStoreFields[3][0]
                + " , I."+tblItemOfStoreFields[4][0]
                + " , I."+tblItemOfStoreFields[5][0]
                + " , I."+tblItemOfStoreFields[6][0]
                + " , I."+tblItemOfStoreFields[7][0]
                + " , I."+tblItemOfStoreFields[8][0]
                + " , I."+tblItemOfStoreFields[9][0]
                + " , I."+tblItemOfStoreFields[10][0]
                + " , I."+tblItemOfStoreFields[11][0]
                + " , I."+tblItemOfStoreFields[12][0];
        return sql;

    }
    protected String moveAdds2 () {
       String adds= moveAdds()+" ,H."+tblItemMoveHeadFields[7][0]+" ,H."+tblItemMoveHeadFields[8][0];
        return adds;

    }


    protected String getItemMovesStr (int id, Locale l) {
        String sql= getItemMovesStr(l,"") + where + "ROW."+
        tblItemMoveFields[0][0] + " = " + id;
        return sql;
    }
    protected String getItemMovesStr (int id, String from, String to, Locale l) {
      String query=   getItemMovesStr(l,"") + " " + where + " ROW."
              +tblItemMoveFields[2][0] + " = " + id+" " + AND +
              " H." +tblItemMoveHeadFields[6][0] + " >= '" + quoteText(from) +"' " + AND +
                " H." +tblItemMoveHeadFields[6][0] + " <= '" + quoteText(to) +"' "
      ;
        return query;
    }
    protected String getItemMovesStr2 (int id, String from, String to, Locale l) {
        String adds=" ,H."+tblItemMoveHeadFields[9][0]+
                ", IIF( ROW."
                +tblItemMoveFields[5][0]
                + "<> 0, ROW."
                + tblItemMoveFields[6][0]
                + " / " + "ROW."
                + tblItemMoveFields[5][0] + ",0) ";
        String query=   getItemMovesStr(l,adds) + " " + where + " ROW."
                +tblItemMoveFields[2][0] + " = " + id+" " + AND +
                " H." +tblItemMoveHeadFields[6][0] + " >= '" + quoteText(from) +"' " + AND +
                " H." +tblItemMoveHeadFields[6][0] + " <= '" + quoteText(to) +"' "
        ;
        return query;
    }
    protected String getSumItemMoves () {
        boolean test=false;
        String sql= "SELECT SUM ( ROW." + tblItemMoveFields[6][0] + " ) ORIG , "
        + " SUM ( ROW." + tblItemMoveFields[7][0] + " ) SELL , "
                + " SUM ( ROW." + tblItemMoveFields[9][0] + " ) DISC"
                + " FROM " + tblItemMove + " ROW ";
        if(test) System.out.println("Sql is .."+sql);
        return sql;

    }
    protected String getSumItemMoves2 () {
        boolean test=false;
        String sql= "SELECT SUM ( " + tblItemMoveFields[6][0] + " ) ORIG , "
                + " SUM ( " + tblItemMoveFields[7][0] + " ) SELL , "
                + " SUM ( " + tblItemMoveFields[9][0] + " ) DISC"
                + " FROM " + W_STORE_LAST_OUT +  "  ";
        if(test) System.out.println("Sql is .."+sql);
        return sql;

    }
    public String getSumItemMoves3 (String w) {
        boolean test=false;
        String query= "SELECT COALESCE(SUM ( ROW." + tblItemMoveFields[6][0] + " ), 0) ORIG , "
                + " COALESCE(SUM ( ROW." + tblItemMoveFields[7][0] + " ), 0) SELL , "
                + " COALESCE(SUM ( ROW." + tblItemMoveFields[9][0] + " ), 0) DISC"
                + " FROM " + tblItemMove + " ROW "
                +  " INNER JOIN "  + tblItemMoveHead+ " H ON "
                + " ROW." + tblItemMoveFields[1][0] + " = H." +tblItemMoveHeadFields[0][0]

                + " JOIN " +tblMoveType + " M "
                + "ON "
                + "H." +tblItemMoveHeadFields[4][0] +" = M." + tblMoveTypeFields[0][0]
                + " LEFT JOIN " +tblRoom + " RT "
                + " ON "
                + " RT." +tblRoomFields[0][0] +" = "
                + " H." + tblItemMoveHeadFields[1][0] + " "

                + " LEFT JOIN " +tblRoom + " RF "
                + " ON "
                + " RF." +tblRoomFields[0][0] +" = "
                + " H." + tblItemMoveHeadFields[2][0] + " "

                + " LEFT JOIN " +tblSuppiler + " S "
                + " ON "
                + " S." +tblSuppilerFields[0][0] +" = "
                + " H." + tblItemMoveHeadFields[3][0] + " "

                + " LEFT JOIN " +tblCustomer + " C "
                + " ON "
                + " C." +tblCustomerFields[0][0] +" = "
                + " H." + tblItemMoveHeadFields[3][0] + " "


                +"";

        if(w !=null&& w.length() >0) query +=w;
        if(test) System.out.println("Query  is .."+query);

        return query;

    }
    public String getMovesHeadsWithSums( String w) {
        boolean test=false;
       String query="SELECT MAX( H." + tblItemMoveHeadFields[0][0] +")  ID_VOUCHER ,"+ //0
               " MAX( H." + tblItemMoveHeadFields[4][0] +")  ID_TYPE,"+ // 1
               " MAX( H." + tblItemMoveHeadFields[5][0] +")  NUMER,"+ // 2
               " MAX( H." + tblItemMoveHeadFields[6][0] +")  V_DATE,"+ //3
               " COALESCE(SUM ( ROW." + tblItemMoveFields[6][0] + " ), 0) ORIG , "+ // 4
               " COALESCE(SUM ( ROW." + tblItemMoveFields[7][0] + " ), 0) SELL , "+ // 5
               " COALESCE(SUM ( ROW." + tblItemMoveFields[9][0] + " ), 0) DISC"+// 6
               " FROM " + tblItemMove + " ROW "+
               " INNER JOIN "  + tblItemMoveHead+ " H ON "+
               " ROW." + tblItemMoveFields[1][0] + " = H." +tblItemMoveHeadFields[0][0]+

               " JOIN " +tblMoveType + " M "+
               "ON "+
               "H." +tblItemMoveHeadFields[4][0] +" = M." + tblMoveTypeFields[0][0]

               + " LEFT JOIN " +tblRoom + " RT "+
               " ON "+
               " RT." +tblRoomFields[0][0] +" = "+
               " H." + tblItemMoveHeadFields[1][0] + " "+

               " LEFT JOIN " +tblRoom + " RF "+
               " ON "+
               " RF." +tblRoomFields[0][0] +" = "+
               " H." + tblItemMoveHeadFields[2][0] + " "+

               " LEFT JOIN " +tblSuppiler + " S "+
               " ON "+
               " S." +tblSuppilerFields[0][0] +" = "+
               " H." + tblItemMoveHeadFields[3][0] + " "+

               " LEFT JOIN " +tblCustomer + " C "+
               " ON "+
               " C." +tblCustomerFields[0][0] +" = "+
               " H." + tblItemMoveHeadFields[3][0] + " "+


               "";

        if(w !=null&& w.length() >0) query +=w;
       if(test) System.out.println("Query  is .."+query);
        String group=
           " GROUP BY  "
               +"H."+ tblItemMoveHeadFields[0][0]
                        +" ";

        query+=group;
        return query;

    }

    public  String getSuppliersSum (int id,String w) {
        boolean test=false;
        String s=
       "SELECT COALESCE(SUM ( ROW." + tblItemMoveFields[6][0] + " ), 0) ORIG  " // 0
        + " FROM " + tblItemMove + " ROW "
                +  " INNER JOIN "  + tblItemMoveHead+ " H ON "
                + " ROW." + tblItemMoveFields[1][0] + " = H." +tblItemMoveHeadFields[0][0]
                +"  ";
        String query=this.getItemMovesHeadsFilter2(s,id)+w;

        if(test) System.out.println("..... \n" + query);
        return query;
    }

    public String getMovesLucrativenessSums( String w) {
        boolean test=false;
        String query=
                "SELECT MAX( H." + tblItemMoveHeadFields[4][0] +")  ID_TYPE," //0
                        + " COALESCE(SUM ( ROW." + tblItemMoveFields[6][0] + " ), 0) ORIG , " //1
                        + " COALESCE(SUM ( ROW."
                        + tblItemMoveFields[7][0]
                        + " * ROW."+tblItemMoveFields[11][0] +" ), 0) SELL , "
                        + " COALESCE(SUM ( ROW."
                        + tblItemMoveFields[9][0]
                        + " * ROW."+tblItemMoveFields[11][0] +" ), 0) DISC"
                        + " FROM " + tblItemMove + " ROW "
                        + " INNER JOIN "
                        + tblItemMoveHead
                        + " H ON "
                        + " ROW." + tblItemMoveFields[1][0] + " = H." +tblItemMoveHeadFields[0][0]
                        +" JOIN " +tblMoveType + " M "
                        + "ON "
                        + "H." +tblItemMoveHeadFields[4][0] +" = M." + tblMoveTypeFields[0][0]
                        + " LEFT JOIN " +tblRoom + " RT "
                        + " ON "
                        + " RT." +tblRoomFields[0][0] +" = "
                        + " H." + tblItemMoveHeadFields[1][0] + " "
                        + " LEFT JOIN " +tblRoom + " RF "
                        + " ON "
                        + " RF." +tblRoomFields[0][0] +" = "
                        + " H." + tblItemMoveHeadFields[2][0] + " "
                        + " LEFT JOIN " +tblSuppiler + " S "
                        + " ON "
                        + " S." +tblSuppilerFields[0][0] +" = "
                        + " H." + tblItemMoveHeadFields[3][0] + " "
                        + " LEFT JOIN " +tblCustomer + " C "
                        + " ON "
                        + " C." +tblCustomerFields[0][0] +" = "
                        + " H." + tblItemMoveHeadFields[3][0] + " "
                        +"";

        if(w !=null&& w.length() >0) query +=w;
        if(test) System.out.println("Query  is .."+query);
        String group=
                " GROUP BY  "
                        +"H."+ tblItemMoveHeadFields[4][0]
                                 +" ";

        query+=group;
        return query;

    }


    public String updateMoveAmount (Object id, Object val) {
        String update=  updt + " "+tblItemMove + " SET "
         + tblItemMoveFields[5][0] + " = "+ tblItemMoveFields[5][0] + " * "+val+ " / 100 "
         + where + tblItemMoveFields[0][0] + " = " +  id;
        return update;
 }
    public String updateMoveAmountUndo (Object id, Object val) {
        String update=  updt + " "+tblItemMove + " SET "
                + tblItemMoveFields[5][0] + " = "+ tblItemMoveFields[5][0] + " /   "+val+ " * 100 "
                + where + tblItemMoveFields[0][0] + " = " +  id;
        return update;
    }
    public String updateMoveAmount2 (Object id, Object val) {
        String update=  updt + " "+tblItemMove + " SET "
                + tblItemMoveFields[5][0] + " = "+val
                + where + tblItemMoveFields[0][0] + " = " +  id;
        return update;
    }
    public String setFixedPrices (Object item, Object price, int type ) {
        String update= "UPDATE "
                + tblItemMove + " ROW " + " SET ROW."
                + tblItemMoveFields[6][0] + " = ROW."
                + tblItemMoveFields[5][0] + " * "+ price+ " " + where
                +" ROW." + tblItemMoveFields[2][0] + " = "+ item
                + AND+" (SELECT COUNT (H."
                +tblItemMoveHeadFields[0][0] + ") FROM "
                +tblItemMoveHead
                +" H " + where
                +" H."+tblItemMoveHeadFields[0][0]
                +" = "
                +"ROW."+tblItemMoveFields[1][0]
                +AND+" H."
                +tblItemMoveHeadFields[4][0] + " = " +type
                +AND+" H."
                +tblItemMoveHeadFields[4][0]
                + " <>  1 )"
                + " > 0 "
                + " "

                ;
        return update;
    }

    public String setFixedPrices (Object item, Object price, int type, Object date ) {
        String update= "UPDATE "
                + tblItemMove + " ROW " + " SET ROW."
                + tblItemMoveFields[6][0] + " = ROW."
                + tblItemMoveFields[5][0] + " * "+ price+ " " + where
                +" ROW." + tblItemMoveFields[2][0] + " = "+ item
                + AND+" (SELECT COUNT (H."
                +tblItemMoveHeadFields[0][0] + ") FROM "
                +tblItemMoveHead
                +" H " + where
                +" H."+tblItemMoveHeadFields[0][0]
                +" = "
                +"ROW."+tblItemMoveFields[1][0]
                +AND+" H."
                +tblItemMoveHeadFields[4][0] + " = " +type
                +AND+" H."
                +tblItemMoveHeadFields[4][0]
                + " <>  1"
                +AND+" H."
                +tblItemMoveHeadFields[6][0]
                + "  >= '"
                +quoteText(date)
                +"'  )"
                + " > 0 "
                + " "

                ;
        return update;
    }

    protected String getItemMovesStr2 (String filter,String from, String to, Locale l) {
        String sql=   getItemMovesStr(l,moveAdds())+" "
                + where +  " H."
                +tblItemMoveHeadFields[6][0] + " >= '" + quoteText(from) +"' " + AND
                + " H." +tblItemMoveHeadFields[6][0]
                + " <= '" + quoteText(to) +"' " + AND
                + " MOD( I."+tblItemOfStoreFields[3][0]
                + " , 2)  =  1"
                + AND +" MOD( ROW." + tblItemMoveFields[12][0]+" , 2)  =  0"
                + AND + " ROW."+tblItemMoveFields[13][0]+ " = 0"
                + AND + " ROW."+tblItemMoveFields[5][0]+ " <> 0"
                + AND + " (H."+tblItemMoveHeadFields[4][0]+ " = 3 "
                + " OR "
                + " H."+tblItemMoveHeadFields[4][0]+ " = 4  ) ";
        if(filter.length() >0)  sql = sql +AND
                + " UPPER ("+ " H."
                +tblItemMoveHeadFields[6][0]
                + " || ("
                +getTextStr("I." + tblItemOfStoreFields[4][0],l)
                + ")"
                + " || H."
                +tblItemMoveHeadFields[5][0]+
                " || I."
                +tblItemOfStoreFields[6][0]+")  "
                +"LIKE UPPER('%"+quoteText(fg.toUnicode(filter))+"%')"
        ;
        return sql;
    }

    protected String getItemBourani (String filter, Locale l)  {
        String lang = l.getLanguage();

        String sql =
                "SELECT P."+tblProductFields[0][0]
                + ",TXT." + tblTextFields[4][0]
                + ",T." + tblTextFields[4][0]
                +",S."+tblItemOfStoreFields[5][0] + ", 1 "
                + ", 0 "
                + ", S."+tblItemOfStoreFields[0][0]
                + ", S."+tblItemOfStoreFields[3][0]
                + " FROM " + tblProduct
                +" P " + "INNER JOIN " + tblItemOfStore
                +" S ON S."+tblItemOfStoreFields[0][0]
                +"= P." + tblProductFields[2][0]
                + " " + "INNER JOIN "
                +tblText +" T ON S." +tblItemOfStoreFields[4][0]
                 +"= T." +tblTextFields[1][0]
                + " AND T." +tblTextFields[3][0] + "='" +lang+"' "
                + " LEFT OUTER JOIN "
                +tblProductType +" PT ON P." +
                      tblProductFields[1][0]
                        +"= PT." +tblProductTypeFields[0][0]
                + " INNER JOIN "
                + tblText +" TXT ON PT." + tblProductTypeFields[1][0]
                + "= TXT." + tblTextFields[1][0]
                + " AND TXT." + tblTextFields[3][0] + "='" +lang+ "' "
                + where + " PT."+tblProductTypeFields[2][0]+" = 1 "
                ;

        if(filter.length() > 0) sql = sql  +AND
                + " UPPER ("+ " ("
                +getTextStr("PT." + tblProductTypeFields[1][0],l)
                + ")" + " || ("
                +getTextStr("S." + tblItemOfStoreFields[4][0],l)
                + ")"
                + " || S."+tblItemOfStoreFields[5][0] + " || S."
                +tblItemOfStoreFields[6][0]
                +")  "
                +"LIKE UPPER('%"+quoteText(fg.toUnicode(filter))+"%')"
                ;
        return sql;
    }

    private static String quoteText(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    protected String getItemMoveStr3 (Locale l ) {
        String sql= getItemMovesStr(l,moveAdds())+" "
                + where + " MOD( ROW." + tblItemMoveFields[12][0]+"/2"
                + " , 2)  = 1";
        return sql;

    }

}
