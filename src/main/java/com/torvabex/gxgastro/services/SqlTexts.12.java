package com.torvabex.gxgastro.services;

import java.util.Locale;
import java.util.Vector;

public class SqlTexts extends TablesDefinition {
    public static String ins = "INSERT INTO ";
    public static String updt = " UPDATE ";
    public static String where = " WHERE ";
    public static String AND = " AND ";


    /**
     * Return String for database select - selecting
     * orders which have fields specifying customer or emloyee which is "like"
     * in String "f"
     */
    protected String getFilteredOrdersListStr(String adds, String order,
                                              Locale l, String f){
        String from = getAllOrdersStr( adds, order, l);
        String where1 ="";
        String where2 ="";
        if(f.length()!=0){
            where1= where;
            where2=  " ( "+ genericFilterStr(tblCustomer, tblCustomerFields, f).
                    replaceAll(where, "  ")
                    + genericFilterStr(tblTable, tblTableFields, f).
                    replaceAll(where, " OR ")
                    + genericFilterStr(tblRoom, tblRoomFields, f).
                    replaceAll(where, " OR ")
                    + genericFilterStr(tblOrder, tblOrderFields, f).
                    replaceAll(where, " OR ")
                    + genericFilterStr(tblEmployee, tblEmployeeFields, f).
                    replaceAll(where, " OR ")
                    + "  ) ";
        }
        String s =from+where1+where2  ;
        return s;
    }




    /**
     * Return String for database select - hot getting all table values
     * relative to table and specify rectype order
     * @param table jID of table mainly
     * @param isOpen number specifying wheather j returns closed or open
     *
     */
    protected String getOpenOrderForTableStr(int table, int isOpen,  Locale l  ){
        String s =  getAllOrdersStr("","",l) +  where+
                " MOD(O."+tblOrderFields[9][0] + " / " +
                isOpen+ " , 2) = 0 " +
                AND + " O."+ tblOrderFields[3][0]+ " = "+
                table;
        return s;
    }

    /**
     * Return String for database select - select all values for
     * particular order specified with parameter  id
     * @param id jID of order to select
     *
     */
    protected String getConcreteOrderStr(int id,  Locale l){
        String s =  getAllOrdersStr("","",l) +  where+
                " O."+ tblOrderFields[0][0]+ " = "+
                id;
        return s;
    }

      /**
     * Return String for database select - select the highest
     * order id.
     *
     */
    protected String getLastOrderIdStr(){
        String s =  "SELECT  MAX( O."+tblOrderFields[0][0] + ")" +
                " FROM "+ tblOrder + " O " ;
        return s;
    }

    /**
     * Return String for database select from
     *  sustained order relations table
     * Returing all opened orders - using
     * closed field.
     *
     */
    protected String getAllOpenOrdersStr(  int isOpen,  Locale l ){
        String s =  getAllOrdersStr("","",l) +  where+
                " MOD(O."+tblOrderFields[9][0] + " / " +
                isOpen+ " , 2) = 0 " ;
        return s;
    }

    /**
     * Return String for database select from
     *  sustained order relations table
     *  Returing orders bound to the issue
     *  given by issueId.
     *
     */
    protected String getOrderForIssueStr(  int issueId,  Locale l ){
        String s =  getAllOrdersStr("","",l) +  where+
                " O."+tblOrderFields[7][0]+ " = "+
                issueId;
        return s;
    }

    /**
     * Return String for database insert - inserting
     * order rectype values from order database handler.
     */
    protected String  insertNewOrderStr(Vector v){
        String s = ins+ tblOrder+ " VALUES  " +
                "("+
                " GEN_ID  ( "+G_ORDER  +", 1 ), "+
                v.get(1)+", "+
                v.get(2)+ ", "+
                v.get(3)+ ", "+
                v.get(4)+ ", "+
                v.get(5)+ ", "+
                v.get(6)+ ", "+
                v.get(7)+ ", "+
                v.get(8)+ ", "+
                v.get(9)+ ", '"+
                v.get(10)+ "', '"+
                v.get(11)+ "', '"+
                v.get(12)+ "', '"+
                v.get(13)+ "' );";
        return s;
    }

     public  String getItemOrderGenerator( ){
        String query="SELECT FIRST 1  GEN_ID ( " + G_ORDER+",0) FROM "+tblConf +" ; ";
        return query;
    }

    /**
     * Return String for database insert - UPDATE RECTYPE in
     * database with order relations
     * infos.
     */

    protected String  updateOrderStr (Vector v){
        String s = updt +tblOrder+  " SET "+
                tblOrderFields[1][0]+ " = "+ v.get(1)+" ,  "+
                tblOrderFields[2][0]+ " = "+ v.get(2)+" ,  "+
                tblOrderFields[3][0]+ " = "+ v.get(3)+" ,  "+
                tblOrderFields[4][0]+ " = "+ v.get(4)+" ,  "+
                tblOrderFields[5][0]+ " = "+ v.get(5)+" ,  "+
                tblOrderFields[6][0]+ " = "+ v.get(6)+" ,  "+
                tblOrderFields[7][0]+ " = "+ v.get(7)+" ,  "+
                tblOrderFields[8][0]+ " = "+ v.get(8)+" ,  "+
                tblOrderFields[9][0]+ " = "+ v.get(9)+" ,  "+
                tblOrderFields[10][0]+ " = '"+ v.get(10)+"', "+
                tblOrderFields[11][0]+ " = '"+ v.get(11)+"', "+
                tblOrderFields[12][0]+ " = '"+ v.get(12)+"', "+
                tblOrderFields[13][0]+ " = '"+ v.get(13)+"' "+
                where+ tblOrderFields[0][0]+ " = " + v.get(0) ;

        return s;

    }

    /**
     * Return String for database delete query -
     * DELETING   RECTYPE specifying order
     * mainly specifying id of order.
     */

    public String  deleteOrderStr(int id){
        String s = "DELETE FROM " + tblOrder+ where+
                tblOrderFields[0][0]+" = " + id ;
        return s;
    }

    /**
     * Return  String for database select
     * which computes in sql summary price of orders.
     * "ORIG" stands for original price multiplied
     * by quantity and "DISC" for discount price multiplied
     * by quantity.
     *
     */
    protected String getOrderSum(){
        boolean test = false;
        String query ="SELECT SUM ( IO."+ tblItemsOfOrderFields[9][0]+
                " * IO."+ tblItemsOfOrderFields[5][0] +" ) ORIG ,"+
                " SUM ( IO."+ tblItemsOfOrderFields[11][0]+
                " * IO."+ tblItemsOfOrderFields[5][0] +" ) DISC"+
                " FROM "+tblItemsOfOrder+ " IO " ;
        if( test ){
            System.out.println("Sql is .." +  query );
        }
        return query;
    }
    public String updateOrderTable(Object ordId , Object tblId ){
        String update =updt+" "+  tblOrder +" SET "+
                tblOrderFields[3][0] + " = "+ tblId+" "+
                where +tblOrderFields[0][0] + " = "+ ordId+" ";
        return update;

    }

    public String getOrderBandedIssueStr(Object id){
        String query ="SELECT  O."+ tblOrderFields[7][0]+
                "  "+
                " FROM "+tblOrder+ " O "+
                where+ " O."+tblOrderFields[0][0]+" =  "+
                id +" ";
        return query;
    }

    public String deleteAllOrdersStr   (   )
    {
        String delete ="DELETE FROM "+ tblOrder+" ;";
        return delete;
    }
     public String getOrderHeadCount(){
        String query = "SELECT COUNT (  O." + tblOrderFields[0][0] +  "  ) "+
        " FROM "+tblOrder +  " O "
        +   "";
       return query;
    }
    public String getCountHeadsForEmployeeStr(Object id){
        boolean test=false;
        String query= getOrderHeadCount()+
        where  + " O."+tblOrderFields[1][0] + "  =  "+id+
        " OR "+
        " O."+tblOrderFields[1][0] + "  =  "+id +
        "" ;
        return  query ;
    }

    public String getOrderCountTable(Object id){
        String query= getOrderHeadCount()+
        where + " O."+tblOrderFields[3][0]+ " = "+id ;
        return query  ;
    }


    public String getOrderGenerator( ){
        
        String query ="SELECT FIRST 1  GEN_ID ( "+
        G_ORDER_ROW+",0) FROM "+tblConf +"  ";
        return query;
    }
       public String getMaxIdOrderItem( ){
        String query ="SELECT  COALESCE( MAX ( "+
        tblItemsOfOrderFields[0][0]+" ) , 0 ) FROM "+tblItemsOfOrder+ " ";
        return query;
    }
    public String setOrderItemGenerator(Object val){
        String update=
        "SET GENERATOR "+ G_ORDER_ROW + " TO "+val+"";
        return update ;
    }

    public String setTmpProposalGenerator(Object val){
        String update=
        "SET GENERATOR "+ G_ORDER_ROW + " TO "+val+"";
        return update;
    }
    /**
     * Return String for database select which returns all
     * items of given order.
     */
    protected String getAllItemsOfOrderStr(String adds,
    String order, Locale l){
        String sql= "SELECT  IO."+ tblItemsOfOrderFields[0][0]+
        " , "+" IO."+ tblItemsOfOrderFields[1][0]+
        " , "+" IO."+ tblItemsOfOrderFields[2][0]+
        " , "+" IO."+ tblItemsOfOrderFields[3][0]+
        " , "+" IO."+ tblItemsOfOrderFields[4][0]+
        " , "+" IO."+ tblItemsOfOrderFields[5][0]+
        " , "+" IO."+ tblItemsOfOrderFields[6][0]+
        " , "+" IO."+ tblItemsOfOrderFields[7][0]+
        " , "+" IO."+ tblItemsOfOrderFields[8][0]+
        " , "+"("+getTextStr("I." + tblItemOfStoreFields[4][0], l)+
        ") AS TXT,  "+
        "I."+ tblItemOfStoreFields[0][0]+
        " ,"+"I."+ tblItemOfStoreFields[1][0]+
        " ,"+"I."+ tblItemOfStoreFields[2][0]+
        " ,"+"I."+ tblItemOfStoreFields[3][0]+
        " ,"+"I."+ tblItemOfStoreFields[4][0]+
        " ,"+"I."+ tblItemOfStoreFields[5][0]+
        " ,"+"I."+ tblItemOfStoreFields[6][0]+
        " ,"+"I."+ tblItemOfStoreFields[7][0]+
        " ,"+"I."+ tblItemOfStoreFields[8][0]+
        " ,"+"I."+ tblItemOfStoreFields[9][0]+
        " ,"+"I."+ tblItemOfStoreFields[10][0]+
        " , "+"I."+ tblItemOfStoreFields[11][0]+
        " , "+" COALESCE ( IM."+tblItemOfMenuFields[5][0]+
        ", I."+ tblItemOfStoreFields[7][0]+") "+
        "AS TXT2 , "+
        " EC."+tblEmployeeFields[2][0]+
        " , "+" EC." +tblEmployeeFields[4][0]+
        " , "+" EC." +tblEmployeeFields[5][0]+
        " , "+" VAT."+tblDphFields[1][0]+
        " , "+" VAT."+tblDphFields[4][0]+
        " ,  "+   " IO."+ tblItemsOfOrderFields[9][0]+
        " , "+ " IO."+ tblItemsOfOrderFields[10][0]+
        " , "+ " IO."+ tblItemsOfOrderFields[11][0]+
        " , "+ " IM." + tblItemOfMenuFields[6][0] +
        " ,  "+ " IO."+ tblItemsOfOrderFields[12][0]+"  "
        +adds+
        " FROM "+ tblItemsOfOrder+
        " IO "+ getOrderJoins()+""  ;
        return sql;

    }

    public String getOrderJoins(){
        String joins=
        " LEFT JOIN "+tblItemOfStore+" I "+
        " ON "+
        " IO."+tblItemsOfOrderFields[3][0]+" = " +
        " I."+ tblItemOfStoreFields[0][0]+" " +
        " LEFT JOIN "+tblItemOfMenu +" IM "+
        " ON "+
        " IO."+tblItemsOfOrderFields[2][0]+" = " +
        " IM."+ tblItemOfMenuFields[0][0]+" "+
        " LEFT JOIN "+tblEmployee +" EC "+
        " ON "+
        " IO."+tblItemsOfOrderFields[4][0]+" = " +
        " EC."+ tblEmployeeFields[0][0]+" "+
        " LEFT JOIN "+ tblDph +" VAT "+
        " ON "+
        " I."+tblItemOfStoreFields[2][0]+" = " +
        " VAT."+ tblDphFields[0][0]+" ";
        return joins;
    }
    /**
     * Return String for database select which returns all
     * items of given order.
     */
    protected String getAllItemsOfOrderStr2(String adds, String order,
    Locale l){
        boolean test = false;
        adds = " , IO."+ tblItemsOfOrderFields[13][0]+
        " , IO."+ tblItemsOfOrderFields[14][0]+
        adds;
        String query =getAllItemsOfOrderStr( adds, order, l);
        if(test){System.out.println("Query ...."+ query);}
        return query;
    }
    protected String getAllItemsOfOrderStr3(String adds, String order,
    Locale l){
        String sql= "SELECT FIRST 5000 IO."+ tblItemsOfOrderFields[0][0]+
        " , "+" IO."+ tblItemsOfOrderFields[1][0]+
        " , "+" IO."+ tblItemsOfOrderFields[2][0]+
        " , "+" IO."+ tblItemsOfOrderFields[3][0]+
        " , "+" IO."+ tblItemsOfOrderFields[4][0]+
        " , "+" IO."+ tblItemsOfOrderFields[5][0]+
        " , "+" IO."+ tblItemsOfOrderFields[6][0]+
        " , "+" IO."+ tblItemsOfOrderFields[7][0]+
        " , "+" IO."+ tblItemsOfOrderFields[8][0]+
        " , "+" IO."+ tblItemsOfOrderFields[9][0]+
        " , "+" IO."+ tblItemsOfOrderFields[10][0]+
        " , "+" IO."+ tblItemsOfOrderFields[11][0]+
        " , "+" IO."+ tblItemsOfOrderFields[12][0]+
        " , "+" IO."+ tblItemsOfOrderFields[13][0]+
        " , "+" IO."+ tblItemsOfOrderFields[14][0]+"   " +
        adds+
        " FROM "+ tblItemsOfOrder+
        " IO "+
        ""  ;

        return sql;

    }
    /**
     * Return String for database select which returns all
     * items in order given by order head.
     */
    protected String getOrderItemsStr(int id, String adds,
    String order, Locale l){
        String sql  = getAllItemsOfOrderStr2(adds, order, l)+
        " "+where+" IO."+ tblItemsOfOrderFields[1][0]+" = "+
        id ;
        return sql;
    }

    /**
     * Return String for database select which returns all
     * items in order given by order head.
     */
    protected String getOrderItemsStr(Object id, String adds,
    String order, Locale l){
        String sql  = getAllItemsOfOrderStr2(adds, order, l)+
        " "+where+" IO."+ tblItemsOfOrderFields[1][0]+" = "+
        id ;
        return sql;
    }

    /**
     * Return String for database insert of an order item.
     */
    protected String insertNewItemOfOrderStr(Vector v){
        v=orderVector(v);
        boolean test = false;
        String sql = ins+  tblItemsOfOrder+
        " VALUES  " +
        "( GEN_ID  ( "+
        G_ORDER_ROW+", 1 ), "+
        v.get(1)+ ", "+
        v.get(2)+ ", "+
        v.get(3)+ ", "+
        v.get(4)+ ", "+
        v.get(5)+ ", '"+
        v.get(6)+ "', '"+
        v.get(7)+ "', "+
        v.get(8)+ ", "+
        v.get(9)+ ", "+
        v.get(10)+ ", "+
        v.get(11)+ ", "+
        v.get(12)+ ", "+
        v.get(13)+ ", "+
        v.get(14)+ " );" ;
        if(test){System.out.println("Query for adding of order is"+sql);}
        return  sql;
    }

    protected String deleteItemOfOrderStr (int id){
        String sql =
        "DELETE FROM " + tblItemsOfOrder+
        where +    tblItemsOfOrderFields[0][0]+ " = " + id ;
        return sql;

    }
    protected String updateOrderItemStr(Vector v){
        v=orderVector(v);
        String sql =updt + tblItemsOfOrder+ " SET "+
        tblItemsOfOrderFields[1][0]+ " = "+ v.get(1)+" ,  "+
        tblItemsOfOrderFields[2][0]+ " = "+ v.get(2)+" ,  "+
        tblItemsOfOrderFields[3][0]+ " = "+ v.get(3)+" ,  "+
        tblItemsOfOrderFields[4][0]+ " = "+ v.get(4)+" ,  "+
        tblItemsOfOrderFields[5][0]+ " = "+ v.get(5)+" ,  "+
        tblItemsOfOrderFields[6][0]+ " = '"+ v.get(6)+"' , "+
        tblItemsOfOrderFields[7][0]+ " = '"+ v.get(7)+"' , "+
        tblItemsOfOrderFields[8][0]+ " = "+ v.get(8)+" ,  "+
        tblItemsOfOrderFields[9][0]+ " = "+ v.get(9)+" ,  "+
        tblItemsOfOrderFields[10][0]+ " = "+ v.get(10)+" ,  "+
        tblItemsOfOrderFields[11][0]+ " = "+ v.get(11)+" ,  "+
        tblItemsOfOrderFields[12][0]+ " = "+ v.get(12)+" ,  "+
        tblItemsOfOrderFields[13][0]+ " = "+ v.get(13)+" ,  "+
        tblItemsOfOrderFields[14][0]+ " = "+ v.get(14)+"    "+
        where +  tblItemsOfOrderFields[0][0]+ " = "+
        v.get(0) ;
        return sql;

    }

    public Vector orderVector(Vector v){

        if( v.size() == 33 ){
            v.set(9 , v.get(28) );
            v.set(10 , v.get(29) );
            v.set(11 , v.get(30) );
            v.set(12 , v.get(32) );
        }
        if( v.size() == 35 ){
            v.set(9 , v.get(28) );
            v.set(10 , v.get(29) );
            v.set(11 , v.get(30) );
            v.set(12 , v.get(32) );
            v.set(13 , v.get(33) );
            v.set(14 , v.get(34) );
        }

        return v;
    }
    public String getOrdersIds(Object id){
        String query =  "SELECT  IO."+ tblItemsOfOrderFields[0][0]+
        " FROM "+tblItemsOfOrder  +
        " IO "+where+ " IO." + tblItemsOfOrderFields[0][0] + " > "+
        id + " ORDER BY "+  " IO." + tblItemsOfOrderFields[0][0]   ;
        return  query;
    }

    public String changeHead(Object oldHead, Object newHead){
        String update=
        updt+tblItemsOfOrder+   " SET "+
        tblItemsOfOrderFields[1][0]+ " = " + newHead+
        where + tblItemsOfOrderFields[1][0] +" = "+oldHead;
        return update ;

    }

    public String changeHeadOnItem(Object itemId, Object newHead){
        String update=
        updt+tblItemsOfOrder+   " SET "+
        tblItemsOfOrderFields[1][0]+ " = " + newHead+
        where + tblItemsOfOrderFields[0][0] +" = "+itemId;
        return update ;

    }

    public String incOrderItemQuantity(Object itemId , Object inc){
        String update=
        updt+tblItemsOfOrder+   " SET "+
        tblItemsOfOrderFields[5][0]+ " = "+
        tblItemsOfOrderFields[5][0]+ " + " + inc+
        where + tblItemsOfOrderFields[0][0] +" = "+itemId;
        return update ;
    }

    public String deleteAllOrderItemsStr (    )
    {
        String delete ="DELETE FROM "+ tblItemsOfOrder+" ;";
        return delete;
    }
    public String selectCountOfItemsOfOrder(){
        String query =
        "SELECT COUNT (  OI." + tblItemsOfOrderFields[0][0] +  "  ) "+
        " FROM "+tblItemsOfOrder +  " OI "
        +   "";
        return query;
    }

    public String getCountOrderItemsForEmployeeStr(Object id){
        boolean test=false;
        String query= selectCountOfItemsOfOrder()+
        where+ " OI."+tblItemsOfOrderFields[4][0] +
        "  =  "+id+
        "";
        return query;
    }

    public String getCountOrderItemsForTableStr(Object id){
        boolean test=false;
        String query= selectCountOfItemsOfOrder()+
        where+ " OI."+tblItemsOfOrderFields[14][0] +
        "  =  "+id+
        "";
        return query;
    }

    public String getOrderItemByItemId(Object id){
        String query="SELECT * FROM "+
        tblItemsOfOrder+" OI "+
        where+ " OI."+tblItemsOfOrderFields[3][0]+
        " = "+id+" ";
        return query;
    }
 }
