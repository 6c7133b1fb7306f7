package com.torvabex.gxgastro.services;
import java.util.Locale;
import java.util.Vector;

// Builds SQL statement strings for products, materials, item balances and related lookups.
public class SqlTexts extends TablesDefinition
{
   public  static       String ins="INSERT INTO ";
   public   static       String updt=" UPDATE ";
   public  static       String where =" WHERE ";
   public  static       String AND =" AND ";

protected String insertNewProductStr(int storeNum, int cooking, int type, Locale l){
        String catCol = " ,COALESCE(P."+ tblProductFields[1][0]+",0) " ;
        
        String sql=  ins 
             + tblProduct
             + " VALUES (" 
                        +    "(SELECT COALESCE(MAX ( "+tblProductFields[0][0]+" ),0)+1 FROM " + tblProduct + " ), "
                        +  type +",  " +   storeNum + ", " +  cooking + "  )";
        return sql;
 }
  
protected String updateProductForItemId(int storeNum, int cooking, int type, Locale l)
        {  
           
            String sql = updt
                       + tblProduct
                       + " SET "+ tblProductFields[1][0] +" =  "+ type
                       +", "+tblProductFields[3][0]+" =  "+ cooking+"  " 
                       +where + tblProductFields[2][0] +" = "+ storeNum ;

               return sql;
        }

   protected String getProductForItem(int itemID){
      String sql= "SELECT * FROM " + tblProduct + where+tblProductFields[2][0] + " = "+ itemID;
    return sql;
   }
    
  protected String deleteProductForItem(int itemId){
     String sql= "DELETE FROM " + tblProduct+
       where+tblProductFields[2][0] + " = "+ itemId ;
     return sql;
  }

 protected String getAllMaterialsStr(Locale l, String s) {
       String sql = 
       "SELECT "
       +" M." + tblMaterialFields[0][0]+" , "
       +" M." + tblMaterialFields[1][0]+" , "
       +" M." + tblMaterialFields[2][0]+" , "
       +" M." + tblMaterialFields[3][0]+" , "
       +" M." + tblMaterialFields[4][0]+" , "
       +" M." + tblMaterialFields[5][0]+" , "
        +" P." + tblProductFields[0][0]+" , "
       +" P." +tblProductFields[1][0]+" , "
       +" P." +tblProductFields[2][0]+" , "
       +" P." +tblProductFields[3][0]+" , "
        +" I." + tblItemOfStoreFields[0][0]+" , "
        +" I." + tblItemOfStoreFields[1][0]+" , "
        +" I." + tblItemOfStoreFields[2][0]+" , "
        +" I." + tblItemOfStoreFields[3][0]+" , "
        +" I." + tblItemOfStoreFields[4][0]+" , "
        +" I." + tblItemOfStoreFields[5][0]+" , "
        +" I." + tblItemOfStoreFields[6][0]+" , "
        +" I." + tblItemOfStoreFields[7][0]+" , "
        +" I." + tblItemOfStoreFields[8][0]+" , "
        +" I." + tblItemOfStoreFields[9][0]+" , "
        +" I." + tblItemOfStoreFields[10][0]+" , "
        +" I." + tblItemOfStoreFields[11][0]+" , "
        +" (" +getTextStr("I."+tblItemOfStoreFields[4][0], l) +") AS TXT , "
        +" (" +getTextStr("IP."+tblItemOfStoreFields[4][0], l) +") AS TXT1, "
        +" COALESCE ((SELECT SUM(B."+tblItemBalanceFields[2][0]+") "
                   + "FROM " + tblItemBalance + " B "
                   + "WHERE B."+tblItemBalanceFields[0][0]+" = "
                   + "M." +tblMaterialFields[2][0]+ "), 0) AS BALANCE"  +  " FROM "
                   + tblMaterial +" M "
                   +" JOIN "+ tblProduct +" P " + " ON "
                   +  " M." + tblMaterialFields[1][0] + " = " +" P." + tblProductFields[0][0]
                   +" JOIN "+ tblItemOfStore +" I " + " ON "
                   + " M." + tblMaterialFields[2][0] + " = " +" I." + tblItemOfStoreFields[0][0]
                   +" JOIN "+ tblItemOfStore +" IP " + " ON "
                   + " P." + tblProductFields[2][0] + " = " +" IP." + tblItemOfStoreFields[0][0]
                   + " " + s;

        return sql;
    }
  

protected String getAllMaterials2(Locale l, String s) {
   boolean test=false;
       String query = "SELECT "
       +" M." + tblMaterialFields[0][0]+" , "
       +" M." + tblMaterialFields[1][0]+" , "
       +" M." + tblMaterialFields[2][0]+" , "
       +" M." + tblMaterialFields[3][0]+" , "
       +" M." + tblMaterialFields[4][0]+" , "
       +" M." + tblMaterialFields[5][0]+" , "
        +" P." + tblProductFields[0][0]+" , "
       +" P." +tblProductFields[1][0]+" , "
       +" P." +tblProductFields[2][0]+" , "
       +" P." +tblProductFields[3][0]+" , "
        +" I." + tblItemOfStoreFields[0][0]+" , "
        +" I." + tblItemOfStoreFields[1][0]+" , "
        +" I." + tblItemOfStoreFields[2][0]+" , "
        +" I." + tblItemOfStoreFields[3][0]+" , "
        +" I." + tblItemOfStoreFields[4][0]+" , "
        +" I." + tblItemOfStoreFields[5][0]+" , "
        +" I." + tblItemOfStoreFields[6][0]+" , "
        +" I." + tblItemOfStoreFields[7][0]+" , "
        +" I." + tblItemOfStoreFields[8][0]+" , "
        +" I." + tblItemOfStoreFields[9][0]+" , "
        +" I." + tblItemOfStoreFields[10][0]+" , "
        +" I." + tblItemOfStoreFields[11][0]+" , "
        +" (" +getTextStr("I."+tblItemOfStoreFields[4][0], l) +") AS TXT , "
        +" (" +getTextStr("IP."+tblItemOfStoreFields[4][0], l) +") AS TXT1, "
        +" COALESCE ((SELECT SUM(B."+tblItemBalanceFields[2][0]+") "
                   + "FROM " + tblItemBalance + " B "
                   + "WHERE B."+tblItemBalanceFields[0][0]+" = "
                   + "M." +tblMaterialFields[2][0]+ "), 0) AS BALANCE"
                   + " , "
                   +   " COALESCE( VAT."+tblDphFields[4][0] + ", 1) AS COEF , "
                    +   " COALESCE( VAT."+tblDphFields[1][0] + ", 0) AS RATE  " 
                   + " ,P2." + tblProductFields[0][0]+" "
                   + " FROM "
                   + tblMaterial +" M "
                   +" JOIN "+ tblProduct +" P " + " ON "
                   +  " M." + tblMaterialFields[1][0] + " = " +" P." + tblProductFields[0][0]
                   +" JOIN "+ tblItemOfStore +" I " + " ON "
                   + " M." + tblMaterialFields[2][0] + " = " +" I." + tblItemOfStoreFields[0][0]
                   +" JOIN "+ tblItemOfStore +" IP " + " ON "
                   + " P." + tblProductFields[2][0] + " = " +" IP." + tblItemOfStoreFields[0][0]
                   + " "
                   +" JOIN "+ tblDph + " VAT "  + " ON "
                   + " VAT."+ tblDphFields[0][0] + " = " +" IP." + tblItemOfStoreFields[2][0]+" "  
                   + " LEFT OUTER JOIN "+ tblProduct +" P2 " + " ON "
                    + " M." + tblMaterialFields[2][0] + " = " +" P2." + tblProductFields[2][0]
                   +" "
                   + s;
  if(test){System.out.println(new StringBuffer().append("Query is ... \n").append(  query).toString());}

        return query;
    }

protected String getAllMaterialsStr2(Locale l, String s) {
     boolean test=false;
       String query = "SELECT "
       +" M." + tblMaterialFields[0][0]+" , "
       +" M." + tblMaterialFields[1][0]+" , " // PRODUCT ID
       +" M." + tblMaterialFields[2][0]+" , " // ITEM ID
       +" M." + tblMaterialFields[3][0]+" , "
       +" M." + tblMaterialFields[4][0]+" , "
       +" M." + tblMaterialFields[5][0]+" , "
        +" P." + tblProductFields[0][0]+" , "
       +" P." +tblProductFields[1][0]+" , "
       +" P." +tblProductFields[2][0]+" , "
       +" P." +tblProductFields[3][0]+" , "
        +" I." + tblItemOfStoreFields[0][0]+" , " // ITEM ID
        +" I." + tblItemOfStoreFields[1][0]+" , "
        +" I." + tblItemOfStoreFields[2][0]+" , "
        +" I." + tblItemOfStoreFields[3][0]+" , "
        +" I." + tblItemOfStoreFields[4][0]+" , "
        +" I." + tblItemOfStoreFields[5][0]+" , "
        +" I." + tblItemOfStoreFields[6][0]+" , "
        +" I." + tblItemOfStoreFields[7][0]+" , "
        +" I." + tblItemOfStoreFields[8][0]+" , "
        +" I." + tblItemOfStoreFields[9][0]+" , "
        +" I." + tblItemOfStoreFields[10][0]+" , "
        +" I." + tblItemOfStoreFields[11][0]+" , "
        +" (" +getTextStr("I."+tblItemOfStoreFields[4][0], l) +") AS TXT , "
        +" (" +getTextStr("IP."+tblItemOfStoreFields[4][0], l) +") AS TXT1, "
        +" COALESCE ((SELECT SUM(B."+tblItemBalanceFields[2][0]+") "
                   + "FROM " + tblItemBalance + " B "
                   + "WHERE B."+tblItemBalanceFields[0][0]+" = "
                   + "M." +tblMaterialFields[2][0]+ "), 0) AS BALANCE"
                   + " , "
                   +   " COALESCE( VAT."+tblDphFields[4][0] + ", 1) AS COEF , "
                    +   " COALESCE( VAT."+tblDphFields[1][0] + ", 0) AS RATE   " 
                   + " FROM "
                   + tblMaterial +" M "
                   +" JOIN "+ tblProduct +" P " + " ON "
                   +  " M." + tblMaterialFields[1][0] + " = " +" P." + tblProductFields[0][0]
                   +" JOIN "+ tblItemOfStore +" I " + " ON "
                   + " M." + tblMaterialFields[2][0] + " = " +" I." + tblItemOfStoreFields[0][0]
                   +" JOIN "+ tblItemOfStore +" IP " + " ON "
                   + " P." + tblProductFields[2][0] + " = " +" IP." + tblItemOfStoreFields[0][0]
                   + " "
                   +" JOIN "+ tblDph + " VAT "  + " ON "
                   + " VAT."+ tblDphFields[0][0] + " = " +" IP." + tblItemOfStoreFields[2][0]+" "                       
                   + s;
  if(test){System.out.println(new StringBuffer().append("Query is ... \n").append(  query).toString());}

        return query;
    }

protected String insertNewMaterialStr(int prod, int storeNum, double total, double plus, double minus) {
        String sql=  ins 
             + tblMaterial
             + " VALUES (" 
                        +    "(SELECT COALESCE(MAX ( "+tblMaterialFields[0][0]+" ),0)+1 FROM " + tblMaterial + " ), "
                        +  prod +",  " +   storeNum + ",  " +  total+ ", "+  plus+ ", "+  minus+ "  )";
        return sql;
    }

protected String selectMaterialStr(int recID, int itemID){
        String sql= "SELECT * FROM "+tblMaterial 
                +where+tblMaterialFields[1][0]+"  = " + recID
                +" AND " + tblMaterialFields[2][0] +"  = " + itemID;
        return sql;
    }

protected String selectProductsByMaterialStr(Locale l, Vector data){
    String s =  where +" M." + tblMaterialFields[2][0] + " = " +data.get(0);
     String sql = getAllMaterialsStr(l, s);
      return sql;
    }

protected String deleteMaterialStr(int id){
        String sql= "DELETE FROM " + tblMaterial+
              where+  tblMaterialFields[0][0] + " = "+ id ;
        return sql;
    }

protected String deleteProductMaterialsStr(int id){
        String query = "DELETE FROM " + tblMaterial+ where
               +tblMaterialFields[1][0] + " = "+ id;
        return query;
    }

public String deletaMaterialsItem(Object id){
   String query = "DELETE FROM " + tblMaterial+ where
       +tblMaterialFields[2][0] + " = "+ id;
    return query;
}

protected String updateMaterialStr(int id, Vector v){
        String sql =  updt
                +tblMaterial 
                +" SET "+ tblMaterialFields[3][0] +" = "+ v.get(2)
                +" , "+  tblMaterialFields[4][0] +" = "+ v.get(3)
                +" , "+ tblMaterialFields[5][0] +" = "+ v.get(4)+"   " 
                +where + tblMaterialFields[0][0] +" = "+ id;
        return sql;
    }

public String getMaterialsCountStr(Object id){
    String query
        = " SELECT COUNT( M." + tblMaterialFields[0][0]+" ) FROM "
        + tblMaterial + " M "+ where+
        " M." + tblMaterialFields[2][0]+ " = "+id+ " ; ";
  return query;
}

public String getMaterialsByStoreIdMaterial(Object id,  Locale l){
    String w = " "+ where+ " M." + tblMaterialFields[2][0]+ " = "+id + " ";
    String query = getAllMaterialsStr2( l, w );
    return query;
}

public String getMaterialsByProductId(Object id,  Locale l){
    String w = " "+ where+ " M." + tblMaterialFields[1][0]+ " = "+id + " ";
    String query = getAllMaterials2( l, w );
    return query;
}

public String swapMaterials(Object o, Object n, Object r) {
  String update = "UPDATE "+tblMaterial+" M SET"+
                 " M." +tblMaterialFields[2][0]+" = "+n +
                 " , M."+ tblMaterialFields[3][0] + " =  M."+ tblMaterialFields[3][0]+" * "+ r+
                 " , M."+ tblMaterialFields[4][0]+ " =  M."+ tblMaterialFields[4][0]+" * "+ r+
                 " , M."+ tblMaterialFields[5][0] + " =  M."+ tblMaterialFields[5][0]+" * "+ r+
                 where + " M." + tblMaterialFields[2][0] + " = "+o + " ";
  return update;
}
   
protected String insertItemBalanceStr(int room, int item, double quant, double unitPrice, double price) {
        String query=  ins+ tblItemBalance 
                            + " VALUES " + " ( "+item
                            +" , " + room
                            +" , " + quant 
                            +" , " + unitPrice 
                            +" , "+ price
                            +" ); ";
        return query;
 }

protected String incrementBalanceStr(int room, int item, double change, double unitPriceChange, double price){
        String sql = updt
                + tblItemBalance
                + " SET " + tblItemBalanceFields[2][0] + " = "
                + "( COALESCE("+tblItemBalanceFields[2][0] + ",0) + "+change+") "
                + "," +tblItemBalanceFields[3][0] + " = "+ unitPriceChange +" "
                + "," +tblItemBalanceFields[4][0] + " = "+ price +" "
                + where + tblItemBalanceFields[1][0] + " = " + room
                + AND + tblItemBalanceFields[0][0] + " = " + item
                ;
        return sql;
    }

 protected String insertItemBalanceStr(int room, int item, double quant) {
        String query=  ins+ tblItemBalance 
                            + "(" + tblItemBalanceFields[0][0] 
                           + "," + tblItemBalanceFields[1][0]
                           + "," + tblItemBalanceFields[2][0]
                            + ") "
                            + " VALUES " + " ( "+item
                            +" , " + room
                            +" , " + quant 
                            +" ); ";
        return query;
 }

protected String incrementBalanceStr(int room, int item, double change){
        String sql = updt
                + tblItemBalance
                + " SET " + tblItemBalanceFields[2][0] + " = "
                + "( COALESCE("+tblItemBalanceFields[2][0] + ",0) + "+change+") "
                + where + tblItemBalanceFields[1][0] + " = " + room
                + AND + tblItemBalanceFields[0][0] + " = " + item
                ;
        return sql;
    }

protected String getBalanceForItemStr(int item){
        String sql = "SELECT R." + tblRoomFields[4][0] +","
                + "B." + tblItemBalanceFields[2][0] + ","
                + "B." + tblItemBalanceFields[3][0]
                +" FROM " + tblItemBalance + " B "
                + "INNER JOIN  "  + tblRoom + " R ON R." + tblRoomFields[0][0]
                + " = B."+tblItemBalanceFields[1][0]
                + where + tblItemBalanceFields[0][0] +  " = "+ item
                + AND + tblItemBalanceFields[2][0] + " != 0.00 "
                ;
        return sql;
    }

public String getBalanceForItemStr(Object item){
        String sql = "SELECT "
                + "  B." + tblItemBalanceFields[1][0] +" "
                + ",B." + tblItemBalanceFields[2][0] +" "
                + ",R." + tblRoomFields[4][0] + "  " // room name
                + " ,B." + tblItemBalanceFields[3][0]
                +" FROM " + tblItemBalance + " B "
                + "INNER JOIN  "  + tblRoom + " R "
                + "ON R." + tblRoomFields[0][0]
                + " = B."+tblItemBalanceFields[1][0]
                + where + tblItemBalanceFields[0][0] +  " = "+ item
                + AND + tblItemBalanceFields[2][0] + " != 0.00 "
                
                ;
        return sql;
    }

protected String getTotalForItemStr(int item){
        String sql = "SELECT COALESCE(SUM(" + tblItemBalanceFields[2][0]+ "), 0) "
                + " FROM " + tblItemBalance
                + where + tblItemBalanceFields[0][0] +  " = "+ item
                + AND + tblItemBalanceFields[2][0] + " != 0.00"
                ;
        return sql;
    }
   
public String getBalanceForRoomAndItemStr(int room, int item){
      String sql = "" + getBalanceForItemStr(item)
              + " AND B."+tblItemBalanceFields[1][0] + " = " + room;
      return sql;
 }

protected String deleteEmptyBalancesStr(){
     return "DELETE FROM " + tblItemBalance + where + tblItemBalanceFields[2][0] + " = 0.00";
 }

}
