package com.torvabex.gxgastro.services;

import java.util.Locale;

/*
 * SQL text builders: query and statement strings for item balances, item moves,
 * item texts and stats.
 */
public class SqlTexts extends TablesDefinition{

    public static String ins = "INSERT INTO ";
    public static String updt = " UPDATE ";
    public static String where = " WHERE ";
    public static String AND = " AND ";
    
    // ===============================================================================
    // ===============================================================================
    //       S K L A D
    // ===============================================================================
    public String itemExport1(Object from, Object to,  String id_room) {
        String sql=null; 
        sql = " SELECT  B."+tblItemBalanceFields[0][0]+", SUM(B."+tblItemBalanceFields[2][0]+")"+", S."+tblItemOfStoreFields[5][0]+", DES."+tblTextFields[4][0]+", AVG(S."+tblItemOfStoreFields[7][0]+")" + " FROM "+tblItemBalance+" B "+
                    " LEFT OUTER JOIN "+tblItemOfStore+" S " +  "ON S."+tblItemOfStoreFields[0][0]+"=B."+tblItemBalanceFields[0][0]+
                " LEFT OUTER JOIN "+tblText+" DES ON S."+tblItemOfStoreFields[4][0]+"=DES."+tblTextFields[1][0]+" ";
        if (id_room!=null)
        sql += " AND B."+tblItemBalanceFields[1][0]+"="+id_room+" ";
        sql +=  "GROUP BY "+
                " B."      +tblItemBalanceFields[0][0]+", S."+tblItemOfStoreFields[5][0]+", DES."+tblTextFields[4][0]+"" +
                ";";
        return sql;
    }

    public String itemMoveConditionBalanceStr4(Object from, Object to, String id_room)
    {
        String sql=null;
            sql=  " SELECT  M."+tblItemMoveFields[2][0]+", "+
                  " SUM(-M."+tblItemMoveFields[5][0]+"), "+
                  " ST."+tblItemOfStoreFields[5][0]+", "+
                  " -1, "+
                  " DES."+tblTextFields[4][0]+
                  " FROM "+
                      tblItemMove+" M "+
                  " LEFT OUTER JOIN "+tblItemMoveHead+" H ON M."+tblItemMoveFields[1][0]+"=H."+tblItemMoveHeadFields[0][0]+
                  " LEFT OUTER JOIN "+tblMoveType+" T ON H."+tblItemMoveHeadFields[4][0]+"=T."+tblMoveTypeFields[0][0]+
                  " LEFT OUTER JOIN "+tblItemOfStore+" ST ON M."+tblItemMoveFields[2][0]+"=ST."+tblItemOfStoreFields[0][0]+
                  " LEFT OUTER JOIN "+tblProduct+" PRO ON PRO."+tblProductFields[2][0]+"=ST."+tblItemOfStoreFields[0][0]+
                  " LEFT OUTER JOIN "+tblMaterial+" MAT ON PRO."+tblProductFields[0][0]+"=MAT."+tblMaterialFields[1][0]+
                  " LEFT OUTER JOIN "+tblItemOfStore+" ST2 ON ST2."+tblItemOfStoreFields[0][0]+"=MAT."+tblMaterialFields[2][0]+
                  " LEFT OUTER JOIN "+tblSuppiler+" S ON ST."+tblItemOfStoreFields[1][0]+"=S."+tblSuppilerFields[0][0]+
                  " LEFT OUTER JOIN "+tblText+" DES ON ST."+tblItemOfStoreFields[4][0]+"=DES."+tblTextFields[1][0]+
                  where+" H."+tblItemMoveHeadFields[4][0]+"=4 AND "+
                  "H."+tblItemMoveHeadFields[6][0]+">='"+from.toString()+"' AND "+
                  "H."+tblItemMoveHeadFields[6][0]+"<='"+to.toString()+"' AND "+
                  "MAT."+tblMaterialFields[2][0]+" IS NULL ";
        if (id_room!=null)
        sql += " AND M."+tblItemMoveFields[3][0]+"="+id_room+" ";
                 sql +=  "GROUP BY "+
                        " M."+tblItemMoveFields[2][0]+", "+
                        " ST."+tblItemOfStoreFields[5][0]+", "+
                        " DES."+tblTextFields[4][0];
        return sql;
    }

    public String itemMoveConditionBalanceStr4neg(Object store, Object to){
        String sql = where + " H." + tblItemMoveHeadFields[2][0] + " = " +store+ AND +
                     " H." + tblItemMoveHeadFields[6][0] + " <= '" + to.toString() + "' " ;
        return sql;
    }
    
    public String itemMoveConditionCleaningStr5(Object to){
        String query = where +" H." + tblItemMoveHeadFields[6][0] + " <= '" + to.toString() + "' ";
        return query;
    }
    
    public String itemMoveConditionCleaningStr6(Object to){
        String query = where +" H." + tblItemMoveHeadFields[6][0] + " <= '" + to.toString() + "' ";
        return query;
    }
    
    public String itemMoveConditionBalanceStr(Object to, Object storeId, int field) {
        String sql = where + "I."+tblItemOfStoreFields[0][0] + " = ROW."+tblItemMoveFields[2][0] + AND +
                     " ROW."   + tblItemMoveFields[field][0] + " = "+storeId.toString() + AND +
                     " H." + tblItemMoveHeadFields[6][0] + " < '" + to.toString() + "' ";

        return sql;
    }

    public String itemMoveConditionBalanceStr2(Object to, Object storeId, int field) {
        String sql = where + "I."+tblItemOfStoreFields[0][0] + " = ROW."+tblItemMoveFields[2][0] + AND +
                     " ROW."   + tblItemMoveFields[field][0] + " = "+storeId.toString() + AND +
                     " H." + tblItemMoveHeadFields[6][0] + " <= '" + to.toString() + "' ";

        return sql;
    }

    public String itemMoveConditionIncomeStr(Object from, Object to, Object storeId, int field)
    {
        String sql=null;
        sql= where+ "I."+tblItemOfStoreFields[0][0]+" = ROW."+tblItemMoveFields[2][0]+ AND+
                    " ( H."+tblItemMoveHeadFields[4][0]+" = 1 OR H."+tblItemMoveHeadFields[4][0]+" = 2 OR H."+tblItemMoveHeadFields[4][0]+" = 5 )"+AND+
                    " ROW."+tblItemMoveFields[field][0]+" = "+storeId.toString()+AND+
                    " H."+tblItemMoveHeadFields[6][0]+" >= '"+from.toString()+"' "+AND+
                    " H."+tblItemMoveHeadFields[6][0]+" <= '"+to.toString()+"' ";
            return sql;
    }
    public String itemMoveConditionIssueStr(Object from, Object to, Object storeId, int field)
    {
        String sql=null;
        sql= where+ "I."+tblItemOfStoreFields[0][0]+" = ROW."+tblItemMoveFields[2][0]+ AND+
                    " ( H."+tblItemMoveHeadFields[4][0]+" = 3 OR H."+tblItemMoveHeadFields[4][0]+" = 4  )"+AND+
                    " ROW."+tblItemMoveFields[field][0]+" = "+storeId.toString()+AND+
                    " H."+tblItemMoveHeadFields[6][0]+" >= '"+from.toString()+"' "+AND+
                    " H."+tblItemMoveHeadFields[6][0]+" <= '"+to.toString()+"' ";
            return sql;
    }
    
    public String itemMoveConditionIssueStr2(Object from, Object to, Object storeId, int field)
    {
        String sql=null;
        sql= where+ "I."+tblItemOfStoreFields[0][0]+" = ROW."+tblItemMoveFields[2][0]+AND+
                    " H."+tblItemMoveHeadFields[4][0]+" = 5 "+AND+
                    " ROW."+tblItemMoveFields[field][0]+" = "+storeId.toString()+AND+
                    " H."+tblItemMoveHeadFields[6][0]+" >= '"+from.toString()+"' "+AND+
                    " H."+tblItemMoveHeadFields[6][0]+" <= '"+to.toString()+"' ";
            return sql;
    }
    
    public String itemMoveConditionSellIssueStr(Object from, Object to, Object timeFrom, Object timeTo)
    {
        String condition = where +  " H."+tblItemMoveHeadFields[4][0]+" = 4 "+
                             AND +  " (B."+tblBillFields[10][0]+" > '"+from+"' OR "+
                             " (B."+tblBillFields[10][0]+" = '"+from+"'   "+
                             AND + " B."+tblBillFields[11][0]+" >= '"+timeFrom+"')) "+
                             AND+             " (B."+tblBillFields[10][0]+" < '"+to+"' OR "+
                             " (B."+tblBillFields[10][0]+" = '"+to+"'   "+
                             AND + " B."+tblBillFields[11][0]+" <= '"+timeTo+"')) "+
                             "";
        return condition;
    }
    
    public String itemMoveConditionSellIssueStr(Object storeId, Object from, Object to, Object timeFrom, Object timeTo)
    {
        String condition = where +  " H."+tblItemMoveHeadFields[4][0]+" = 4 "+
                             AND +  " (B."+tblBillFields[10][0]+" > '"+from+"' OR "+
                             " (B."+tblBillFields[10][0]+" = '"+from+"'   "+
                             AND + " B."+tblBillFields[11][0]+" >= '"+timeFrom+"')) "+
                             AND+             " (B."+tblBillFields[10][0]+" < '"+to+"' OR "+
                             " (B."+tblBillFields[10][0]+" = '"+to+"'   "+
                             AND + " B."+tblBillFields[11][0]+" <= '"+timeTo+"')) "+
                             AND +             " ROW."+tblItemMoveFields[3][0]+" =  "+storeId;
        return condition;
    }
    
     //=========================================================================
     //=================   ITEM TEXT   ========================================
     //=========================================================================
    public String getOrderItemText(Object id){
        String query = " SELECT IT."+tblOrderItemTextFields[1][0]+" FROM "+tblOrderItemText+" IT "+where+
                " IT."+tblOrderItemTextFields[0][0]+" = "+ id + " ";
        return query;
    }

    public String insertNewItemText(Object id, Object txt){
         String insert =  ins + " "+tblOrderItemText+" VALUES " +
                          "(" + " " +id + " ,  " + " '" +
                          quoteLiteral(fg.toUnicode(txt+" ")) + "'   " + " ) ";
         return insert;
    }

    private static String quoteLiteral(Object value){
        return String.valueOf(value).replace("'", "''");
    }

    public String updateItemText(Object id, Object txt){
        String update =   updt + " " + tblOrderItemText + " OIT " +
                         " SET OIT." + tblOrderItemTextFields[1][0] + " = '" + quoteLiteral(fg.toUnicode(txt+"")) + "'   "+
                          where +" OIT." + tblOrderItemTextFields[0][0] + " = " + id + "   " ;
        return update;
    }


    public String deleteItemText(Object id){
        String update = "DELETE FROM " + tblOrderItemText +
                        where + tblOrderItemTextFields[0][0] + " = " + id + "   ";
        return update;
    }

    public String deleteAllOrderItemTxt(){
        String delete = "DELETE FROM " + tblOrderItemText + " ;";
        return delete;
    }
    
    // ===============================================================================
    // ===============================================================================
    //       S T A T S     I N T E R V A L
    // ===============================================================================
    
    public String statsGroundSelect( Locale l )
    {
        String lang = l.getLanguage();
        String query = "SELECT    COALESCE ( TXT1."+tblTextFields[4][0]+", " + 
                        getTextStr2( "I." + tblItemOfStoreFields[4][0] )+") AS TXT " +
                        "  ,RO." + tblRoomFields[4][0] +
                        "  , -1 * GR." + tmpMovesFields[1][0]+
                        "  , -1 * GR." + tmpMovesFields[2][0]+
                        " , TYP1."+tblItemTypeFields[2][0]+
                        " , TYP2."+tblItemTypeFields[2][0]+
                        "  , MOD (((I." + tblItemOfStoreFields[3][0] + ") / 64), 16)" +
                        "  , MOD (((I." + tblItemOfStoreFields[3][0] + ") / 1), 2)" +
                        " ,COALESCE( VAT." + tblDphFields[1][0] + " , 0 )" +
                        "  , MOD (((I." + tblItemOfStoreFields[3][0] + ") / 2), 2)" +
                      " FROM "+tmpTblIssuesThru+" GR "+
                        " LEFT JOIN "+tblItemOfStore+" I "+
                            " ON "+
                            "   GR."+tmpMovesFields[0][0]+" = "+" I."+tblItemOfStoreFields[0][0]+
                        " LEFT JOIN "+ tblText+" TXT1 ON "  +"I."+tblItemOfStoreFields[4][0]+ " = TXT1."+tblTextFields[1][0]+AND+"TXT1."+tblTextFields[3][0]+ " = '"+lang+"' " +
                        " JOIN "+ tblRoom+" RO " +
                            " ON "+
                            "   GR."+tmpMovesFields[3][0]+" = "+" RO."+tblRoomFields[0][0]+" " +
                        " LEFT JOIN " + tblItemType + " TYP1  ON " + 
                        " TYP1." + tblItemTypeFields[0][0] + " = I." + tblItemOfStoreFields[17][0] +
                        " LEFT JOIN " + tblItemType2 + " TYP2  ON " + 
                        " TYP2." + tblItemTypeFields[0][0] + " = I." + tblItemOfStoreFields[18][0] +
                        " LEFT JOIN "+tblDph+" VAT ON "+" I."+tblItemOfStoreFields[2][0]+" = VAT."+tblDphFields[0][0]+" "; 
            return query;
    }
    
    public String statsGroundSelect( Object items, Object group, Locale l )
    {
        String lang = l.getLanguage();
        String query = "SELECT "+items+
                      " FROM "+tmpTblIssuesThru+" GR "+
                        " LEFT JOIN "+tblItemOfStore+" I "+
                            " ON "+
                            "   GR."+tmpMovesFields[0][0]+" = "+" I."+tblItemOfStoreFields[0][0]+
                        " LEFT JOIN "+ tblText+" TXT1 ON "  +"I."+tblItemOfStoreFields[4][0]+ " = TXT1."+tblTextFields[1][0]+AND+"TXT1."+tblTextFields[3][0]+ " = '"+lang+"' " +
                        " JOIN "+ tblRoom+" RO " +
                            " ON "+
                            "   GR."+tmpMovesFields[3][0]+" = "+" RO."+tblRoomFields[0][0]+" " +
                        " LEFT JOIN " + tblItemType + " TYP1  ON " + 
                        " TYP1." + tblItemTypeFields[0][0] + " = I." + tblItemOfStoreFields[17][0] +
                        " LEFT JOIN " + tblItemType2 + " TYP2  ON " + 
                        " TYP2." + tblItemTypeFields[0][0] + " = I." + tblItemOfStoreFields[18][0] +
                        " LEFT JOIN "+tblDph+" VAT ON "+" I."+tblItemOfStoreFields[2][0]+" = VAT."+tblDphFields[0][0]+" "+
                        group+" ";
            return query;
    }
    
    public String statsSelect001( Locale l )
    {
        String items = "  AVG (MOD (((I." + tblItemOfStoreFields[3][0] + ") / 64), 16))" +
                        "  , -1 * SUM (GR." + tmpMovesFields[1][0]+" ) " +
                        "  , -1 * SUM (GR." + tmpMovesFields[2][0]+" ) " +
                        " ";
        String group = " GROUP BY "+
                       "  MOD (((I." + tblItemOfStoreFields[3][0] + ") / 64), 16)"+
                        " ";
        return statsGroundSelect( items, group, l );
    }
    
    public String statsSelect002( Locale l )
    {
        String items = "   MAX( TYP1."+tblItemTypeFields[2][0]+" )" +
                        "  , -1 * SUM (GR." + tmpMovesFields[1][0]+" ) " +
                        "  , -1 * SUM (GR." + tmpMovesFields[2][0]+" ) " +
                        " ";
        String group = " GROUP BY "+
                       "  TYP1."+tblItemTypeFields[0][0]+
                        " ";
        return statsGroundSelect( items, group, l );
    }
    
    public String statsSelect003( Locale l )
    {
        String items = "   AVG (MOD (((I." + tblItemOfStoreFields[3][0] + ") / 64), 16))"+
                        "  ,MAX( TYP1."+tblItemTypeFields[2][0]+" )" +
                        "  , -1 * SUM (GR." + tmpMovesFields[1][0]+" ) " +
                        "  , -1 * SUM (GR." + tmpMovesFields[2][0]+" ) " +
                        " ";
        String group = " GROUP BY "+
                       "  MOD (((I." + tblItemOfStoreFields[3][0] + ") / 64), 16)"+
                       "  ,TYP1."+tblItemTypeFields[0][0]+
                        " ";
        return statsGroundSelect( items, group, l );
    }
    
    public String statsSelect004( Locale l )
    {
        String items = "  MAX(TYP2."+tblItemTypeFields[2][0]+" )" +
                        "  , -1 * SUM (GR." + tmpMovesFields[1][0]+" ) " +
                        "  , -1 * SUM (GR." + tmpMovesFields[2][0]+" ) " +
                        " ";
        String group = " GROUP BY "+
                       "  TYP2."+tblItemTypeFields[0][0]+
                        " ";
        return statsGroundSelect( items, group, l );
    }
    
    public String statsSelect005( Locale l )
    {
        String items = "   AVG (MOD (((I." + tblItemOfStoreFields[3][0] + ") / 64), 16))"+
                        "  ,MAX( TYP2."+tblItemTypeFields[2][0]+" )" +
                        "  , -1 * SUM (GR." + tmpMovesFields[1][0]+" ) " +
                        "  , -1 * SUM (GR." + tmpMovesFields[2][0]+" ) " +
                        " ";
        String group = " GROUP BY "+
                       "  MOD (((I." + tblItemOfStoreFields[3][0] + ") / 64), 16)"+
                       "  ,TYP2."+tblItemTypeFields[0][0]+
                        " ";
        return statsGroundSelect( items, group, l );
    }
    
    public String statsSelect006( Locale l )
    {
        String items = "    MAX( TYP1."+tblItemTypeFields[2][0]+" )" +
                        "  , MAX(TYP2."+tblItemTypeFields[2][0]+" )" +
                        "  , -1 * SUM (GR." + tmpMovesFields[1][0]+" ) " +
                        "  , -1 * SUM (GR." + tmpMovesFields[2][0]+" ) " +
                        " ";
        String group = " GROUP BY "+
                      "  TYP1."+tblItemTypeFields[0][0]+
                       "  ,TYP2."+tblItemTypeFields[0][0]+
                        " ";
        return statsGroundSelect( items, group, l );
    }
    
    public String statsSelect007( Locale l )
    {
        String items = "   AVG (MOD (((I." + tblItemOfStoreFields[3][0] + ") / 64), 16))"+
                        "  , MAX( TYP1."+tblItemTypeFields[2][0]+" )" +
                        "  , MAX(TYP2."+tblItemTypeFields[2][0]+" )" +
                        "  , -1 * SUM (GR." + tmpMovesFields[1][0]+" ) " +
                        "  , -1 * SUM (GR." + tmpMovesFields[2][0]+" ) " +
                        " ";
        String group = " GROUP BY "+
                      "  MOD (((I." + tblItemOfStoreFields[3][0] + ") / 64), 16)"+
                       "  , TYP1."+tblItemTypeFields[0][0]+
                       "  , TYP2."+tblItemTypeFields[0][0]+
                        " ";
        return statsGroundSelect( items, group, l );
    } 
}
