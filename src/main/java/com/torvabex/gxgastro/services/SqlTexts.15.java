package com.torvabex.gxgastro.services;
import java.util.Vector;

public class SqlTexts extends TablesDefinition{
    
    public static String ins = "INSERT INTO ";
    public static String where = " WHERE ";
    public static String AND = " AND ";
  
    // Doubles the single quotes so that the value stays inside its SQL text literal
    private static String quoteText(Object value)
    {
        return String.valueOf(value).replace("'", "''");
    }
  
    
    
    
    //
      // Sum all bills grouped by tables: separated for employees )employees' tables are marked by flag ...
    //
    public String getSumBillsByTableStr(String wh)
    {// wh is where string!
      boolean test =false;
      String query =getSumBillStr(" ,T."+tblTableFields[2][0]+", COALESCE(COUNT("+
       " B."+tblBillFields[9][0]+"), 0)  ");
      query +=  " "+" LEFT JOIN "+
                        tblOrder+" O  "+
                        " " +" ON B." + tblBillFields[1][0] + " = "+ " O."+tblOrderFields[0][0]+" "+
                        " LEFT JOIN "+
                        tblTable+" T  "+
                        " "+" ON O." + tblOrderFields[3][0] + " = "+ " T."+tblTableFields[0][0]+" " +
                        "  "+ wh + " " +
                        " GROUP BY T."+tblTableFields[2][0]+" " +
                        " ORDER BY T."+tblTableFields[2][0];
        if(test)
            System.out.println("Query for getting sums of bills by Table is    "+query);
        return query;
    }
    
    // Some conditions
    public String getEmployeeTableCondition()
    {    String condition=" BIN_AND( T."+tblTableFields[4][0]+" , 2 ) = 2 ";
        return condition;
    }
    public String getNotBalancedCondition()
    {
        String condition="  BIN_AND (B."+tblBillFields[12][0]+", 1 ) = 0 ";
        return condition;
    }
    
    public String getNotCashCondition()
    {     String condition="  BIN_AND (PT."+tblPayTypeFields[3][0]+", 1 ) = 1 ";
        return condition;
    }
    
    public String getBillInCashCondition(Object cash)
    {     String condition= "  B."+tblBillFields[4][0] +" = "+cash; 
        return condition;
    }
    
    
    public String getPersonalTablesSumsNonBalanced(Object cash)
    {  
        String condition=where +getEmployeeTableCondition() +AND+ getNotBalancedCondition()+AND+getBillInCashCondition(cash);
        return getSumBillsByTableStr(condition);
    }
    
    public String getPersonalTablesSumsNonBalanced()
    {  
        String condition=where +getEmployeeTableCondition() +AND+ getNotBalancedCondition();
        return getSumBillsByTableStr(condition);
    } 
    
    
       
      public String getSumBillsByPayTypetr(String wh)
      {     boolean test=false;
      String query=getSumBillStr(" , AVG(PT."+tblPayTypeFields[1][0]+" ) AS PTTXT "); 
      query+=  " "+" LEFT JOIN "+
                        tblOrder + " O  "+
                        " " +" ON B." + tblBillFields[1][0] + " = "+ " O."+tblOrderFields[0][0]+" "+
                        " LEFT JOIN "+
                        tblTable + " T  "+
                        " " +" ON O." + tblOrderFields[3][0] + " = "+ " T."+tblTableFields[0][0]+" "+
                        "  "+ wh + " " +
                        " GROUP BY PT."+tblPayTypeFields[0][0]+" " +
                        " ORDER BY PT."+tblPayTypeFields[0][0] ;
        
          if(test)
              System.out.println("Query for getting sums of bills by type is    "+query);   
        return query;
      }
      
      public String getBillSumsNonBalanced(Object cash)
    {
      String condition=where +   getNotBalancedCondition()+ AND+ getBillInCashCondition(cash);
        return getSumBillsByPayTypetr(condition);
    }    
      
      public String getBillSumsNonBalanced()
      {
          String condition=where + getNotBalancedCondition();
          return getSumBillsByPayTypetr(condition);
      }  
      
      
      public String getBillSumNonBalancedNoCash(Object cash)
      {
          String condition= where+ getNotBalancedCondition()+ AND+ getBillInCashCondition(cash)+AND+getNotCashCondition();      
          return getSumBillStr("")+ condition;
      }
      
      public String getBillSumNonBalancedNoCash()
      {
          String condition= where+ getNotBalancedCondition()+ AND+ getNotCashCondition();      
          return getSumBillStr("")+ condition;
      }
      
       /**
     * Returns the sums of the bills fulfilling the criteria, grouped according to cash.
     * @param from is the date what is included in the list of bills
     * @param tfrom is the time what is included in the list of bills
     * @param to is the date to that is included in the list of bills
     * @param tto is the time to that is included in the list of bills
     * @param l is the locale (not used)
     */
    // ... Grouped by cash
    public String getGroupedBillsByCashStr(String from, String tfrom, String to, String tto, java.util.Locale l)
    {      
        boolean test=false;
        String query="SELECT  SUM (B."+ tblBillFields[9][0]+") " +
                     " FROM "+tblBill+" B " +
                     "";
        String condition= where+
               " (B."+ tblBillFields[10][0]+" > '"+quoteText(from) +"' OR "+
               " (B."+tblBillFields[10][0]+" = '" + quoteText(from)+"'   "+AND+" B."+tblBillFields[11][0]+" >= '" + quoteText(tfrom)+"')) "+
               AND+" (B."+tblBillFields[10][0]+" < '"+quoteText(to)   +"' OR "+ 
               " (B."+tblBillFields[10][0]+" = '" + quoteText(to)  +"'   "+AND+" B."+tblBillFields[11][0]+" <= '" + quoteText(tto)+"')) "+
               "GROUP BY B."+tblBillFields[4][0];
        query=query+condition;
            if(test)
                System.out.println("Query fo list of bills grouped by cash is ..."+query);
         return query;
    }  
      /**
     * Generates the sql statement to insert new issuing band into the table of issuing bands.
     * The output of the function points at data to insert:
     *  Issing Band nticket 
     *  item ID band is hanged at
     * @param v is the vector that contains the new data
     * @return the sql statement to insert the new data, or null if the data are missing or not numbers.
     */
    protected String insertNewIssuingBandStr(Vector v)
    { 
       
        if (v==null )
            return null;
        else if ( v.get(0)==null | v.get(1)==null)
            return null;
        else  if (!(v.get(0) instanceof Number) )
           return  null;
        else if (!(v.get(1) instanceof Number) )
           return  null;
     
       String sql= ins+tblIssuingBands+" VALUES  "+
       "("+
           "  "+v.get(0)+ " , "+  // issuing Band ticket
           "  "+v.get(1)+ "  "+   // Items id
       " )";
        return sql;
    }
    
      /** 
     * Deletes certain Issued Band with "id"
     * @param id is the issuing band's id
     * @return sql to delete the issuing band, or null if id is missing or not a number
     */
    protected String deleteIssuingBandStr(Object id)
    {  
        if(id==null)
            return null;
        else  if (!(id instanceof Number) )
           return  null;
        String sql="DELETE FROM "+tblIssuingBands+" WHERE "+tblIssuingBandsFields[0][0]+"="+id;
        return sql;
    }
    
    
    /**
     * Returns the list of issuing bands where
     * Coloumn # 0: Issuing Band's ID
     * Row begins = opens the part for the getting query with additional contitions
     */
	protected String selectIssuingBandsStr1()
    {   String sql = 
        " SELECT  IB."+tblIssuingBandsFields[0][0]+"  "+
        " FROM "+tblIssuingBands+" IB "+
        " ";
        return sql;  
     }
	
	/**
     * Returns the list of issuing bands where
     * Coloumn # 0: Issuing Band's ID
     * related with item id
     * @param id is item id
     */
     protected String selectIssuingBandsStr1(Object id)
    {   String sql = 
        selectIssuingBandsStr1()+
        " WHERE IB."+tblIssuingBandsFields[1][0]+" = "+id;
        return sql;  
     }
	
	
    
     /**
     * Returns the list of issuing bands enriched by additional information where
     * Coloumn # 0: Issuing Band's ID
     * Coloumn # 1: Moving ID
     * Coloumn # 2: Moving Header ID
     * Coloumn # 3: Order ID
     * Coloumn # 4: Bill ID
     * Coloumn # 5: Table ID
     * Coloumn # 6: Item ID 
     * Coloumn # 7: Type OF moving
     * Coloumn # 8: Date of ordering
     * Coloumn # 9: Time of ordering
     * Coloumn # 10: Table Number
     * Coloumn # 11: Type of moving name
     * Coloumn # 12: Canceled time
     * Coloumn # 13: Bill number <=> Order number
     * Coloumn # 14: Item's text in the language of the locale
     * Coloumn # 15, 16: further fields of the item move
     * Row begins = opens the part for the getting query with additional contitions
     */
	protected String selectIssuingBandsStr2(java.util.Locale l)
    {   
       String lang=l.getLanguage();
	   String sql = 
		" SELECT  IB."+tblIssuingBandsFields[0][0]+",  "+
		" IM."+tblItemMoveFields[0][0]+" ,  "+                                         // Move ID
		" MH."+tblItemMoveHeadFields[0][0]+" ,   "+                                    // Move head ID
		" ORD."+tblOrderFields[0][0]+",   "+                                            // Order ID
        " BI."+tblBillFields[0][0]+" ,  "+                           // Bill ID
        " TA."+tblTableFields[0][0]+",   "+                           // Table id
        " I."+tblItemOfStoreFields[0][0]+",   "+                      // Item ID
        " MT."+tblMoveTypeFields[0][0]+",   "+                        // Type of movement
        " ORD."+tblOrderFields[10][0]+" ,   "+                        // Order date
        " ORD."+tblOrderFields[11][0]+" ,  "+                         // Order time        
        " TA."+tblTableFields[2][0]+",   "+                           // Table Number  
        " MT."+tblMoveTypeFields[1][0]+",   "+                        // Type of movement name
        " MH."+tblItemMoveHeadFields[5][0]+" ,   "+                   // Canceled time
        " BI."+tblBillFields[13][0]+" ,   "+                           // Bill/Order number
        "COALESCE ( TXT1."+tblTextFields[4][0]+", "+
            getTextStr2("I."+tblItemOfStoreFields[4][0])+") AS TXT,  "+   // Item text
        " IM."+tblItemMoveFields[5][0]+" ,  "+
        " IM."+tblItemMoveFields[9][0]+"   "+  
        " FROM "+tblIssuingBands+" IB "+
        " LEFT JOIN "+tblItemMove+" IM "+
        " ON "+" IM."+tblItemMoveFields[0][0]+" = "+" IB."+tblIssuingBandsFields[0][0]+" "+
        " LEFT JOIN "+tblItemMoveHead+" MH "+
        " ON "+" MH."+tblItemMoveHeadFields[0][0]+" = "+" IM."+tblItemMoveFields[1][0]+" "+   // Move ID
        " LEFT JOIN "+tblOrder+" ORD "+
        " ON "+" ORD."+tblOrderFields[7][0]+" = "+" MH."+tblItemMoveHeadFields[0][0]+" "+     // order ID
        " LEFT JOIN "+tblBill+" BI "+                                                        // Bill ID
        " ON "+" BI."+tblBillFields[0][0]+" = "+" ORD."+tblOrderFields[8][0]+" "+
        " LEFT JOIN "+tblTable+" TA "+
        " ON "+" TA."+tblTableFields[0][0]+" = "+" ORD."+tblOrderFields[3][0]+" "+             // Table ID
        " LEFT JOIN "+tblItemOfStore+" I "+
        " ON "+" I."+tblItemOfStoreFields[0][0]+" = "+" IM."+tblItemMoveFields[2][0]+" "+      // Item ID
        " LEFT JOIN "+tblMoveType+" MT "+
        " ON "+" MT."+tblMoveTypeFields[0][0]+" = "+" MH."+tblItemMoveHeadFields[4][0]+" "+    // Move Type ID
        " LEFT JOIN "+tblText+" TXT1 ON "+
            "I."+tblItemOfStoreFields[4][0]+" = TXT1."+tblTextFields[1][0]+AND+
            "TXT1."+tblTextFields[3][0]+" = '"+quoteText(lang)+"' "+
        " ";
        
		return sql;  
     }
    
    
    
    /**
     * Returns the list of issuing bands related with the item id enriched by additional information where
     * Coloumn # 0: Issuing Band's ID
     * Coloumn # 1: Moving ID
     * Coloumn # 2: Moving Header ID
     * Coloumn # 3: Order ID
     * Coloumn # 4: Bill ID
     * Coloumn # 5: Table ID
     * Coloumn # 6: Item ID 
     * Coloumn # 7: Type OF moving
     * Coloumn # 8: Date of ordering
     * Coloumn # 9: Time of ordering
     * Coloumn # 10: Table Number
     * Coloumn # 11: Type of moving name
     * Coloumn # 12: Canceled time
     * Coloumn # 13: Bill number <=> Order number
     * Coloumn # 14: Item's text in the language of the locale
     * Coloumn # 15, 16: further fields of the item move
	 * Row begins = opens the part for the getting query with additional contitions
     */
	protected String selectIssuingBandsStr2(Object id, java.util.Locale l)
    {   boolean test=false;
   
         String sql = 
        
        this.selectIssuingBandsStr2(l) + 
        where+
        " IB."+tblIssuingBandsFields[1][0]+" = "+id; 
        
        if(test)
            System.out.println("... sql query is .."+sql);
		return sql;  
     }
    
    
     /** 
     * Deletes all issued bands
     * @return sql where all issued bands are deleted
     */
    protected String deleteAllIssuingBandsStr()
    {  
        String delete = "DELETE FROM "+tblIssuingBands+" IB ";
        return delete;
    }
    /**
     * Generates the sql statement to write the new item type to the item type table.
     * The output of the function points at data to insert:
     * 0: place for id
     * 1: first value of the item type (inserted as is)
     * 2: second value of the item type (inserted as text)
     * @param v is the vector that contains the new data
     * @param typeTable is the name of table where the proper record goes
     * @return the sql statement to insert the new data.
     */
     protected String insertNewItemTypeStr(Vector v, String typeTable)
    { 
       
       String sql= ins+typeTable+" VALUES  "+
       "("+
       "(SELECT COALESCE(MAX ( "+tblItemTypeFields[0][0] +" ),0)+1 FROM "+typeTable+" ), "+  // id of new data
       "  "+v.get(1)+ " , "+
       "  '"+quoteText(v.get(2))+ "'  "+
       " )";
       return sql;
    }

    
    /** 
    * Returns the list of avaliable item types of the given table where:
    * Column 0: id of item type
    * Column 1, 2: further fields of the item type
    * followed by the additional columns given in adds.
   */
    protected String getAllItemTypesStr(String typeTable, String adds)
    {   String sql=
	    "SELECT   TT."+tblItemTypeFields[0][0]+" , "+
        "  TT."+tblItemTypeFields[1][0]+" , "+
        "  TT."+tblItemTypeFields[2][0]+"   "+
        adds+
     " FROM "+typeTable+"  TT ";
    return sql;}
    /** 
     * Deletes certain item type with "id"
     * @param typeTable is the table of the item type
     * @param id is the item type's id
     * @return sql to delete the item type
     */
    protected String deleteItemTypeStr(String typeTable, Object id)
    {  
        String sql="DELETE FROM "+typeTable+where+tblItemTypeFields[0][0]+"="+id;
        return sql;
    }
    
        /** 
     * Updates the data concerning the item type 
     * @param table is the table name where the concret record is
     * @param v contains the new data of the item type
     */
    protected String updateItemTypeStr (String table, Vector v)
      
    { 
       String sql =genFullUpdateStr( table, tblItemTypeFields ,v);
       return sql;
       
    }
     
    
/**
*  The stockings functions
*/ 
    
    /**
    * Function sql for inserting new stocking
    */
   public String insertNewStockingStr(boolean isWeight)
   {
       boolean test=false;
        String  sql = ins+tblStocking+" VALUES  "+
       "("+
       "(SELECT COALESCE(MAX ( "+tblStockingFields[0][0] +" ),0)+1 FROM "+tblStocking+" ), "+  // id of new data
       "  0 , "+ // room id
       "  0 , "+ // error count ID
       " '1900-01-01' , "+   // date of stocking
       " '', "+ //  Notification
       "  0, "+ // total inventory
       (isWeight?"1":"0")+        // this is how to transfer boolean into int
       ")";
       
        if (test)
           System.out.println("zzz... SQL is"+sql);
        return  sql;
   }
   /**
    * Function returns stocking sql for all available stockings
    */
    public String getAllStonckingsStr(boolean isWeight)
   {
       boolean test=false;
       String sql= "SELECT  ST."+tblStockingFields[0][0]+" , "+" ST."+tblStockingFields[1][0]+" , "+" ST."+tblStockingFields[2][0]+" , "+  
       " ST."+tblStockingFields[3][0]+" , "+ " ST."+tblStockingFields[4][0]+" ,  "+
       " RO."+tblRoomFields[4][0]+"  , " // room name
       +" ST."+tblStockingFields[5][0]+"  "+  // FTcount
       "  FROM "+tblStocking+" ST "+
       " LEFT JOIN "+tblRoom+" RO "+
       " ON "+ " ST."+tblStockingFields[1][0]+" = "+" RO."+tblRoomFields[0][0]+" "+
       "  WHERE "+tblStockingFields[6][0]+"="+(isWeight?"1":"0");  // is weight
       
       if (test)
           System.out.println("zzz2... SQL is"+sql);
        return  sql;
   }
      /**
      * Function returns stocking sql for updating the record
      */
   public String updateStockingStr(Vector v)
   {
       boolean test=false;
       String sql = genFullUpdateStr(tblStocking ,tblStockingFields,v);
       if (test)
           System.out.println("... SQL is"+sql);
       return sql;
   }
  /** 
   * Deletes certain Stocking with "id"
   * @param id
   * @return sql to delete certain stocking
   */
   public String deleteStockingStr(Object id)
   {  
       String sql="DELETE FROM "+tblStocking+where+tblStockingFields[0][0]+"="+id;
        return sql;
   }
  ////////// Here start options covering items and stocking where
   public String insertNewStockingItemStr( Object stocking, Object item)
   {
       boolean test=false;
       String sql = ins+tblStockingItems+" VALUES  "+
       "("+
       "(SELECT COALESCE(MAX ( "+tblStockingItemsFields[0][0] +" ),0)+1 FROM "+tblStockingItems+" ), "+  // id of new data
       "  "+stocking +  " , "+ // stocking id
       "  "+item +  " , "+ // item id
       "  0 , "+ // item's count
       "  0 , "+ // error count of items
       "  0.00 , "+ // total count
       
       " '' )";
       
       if (test)
           System.out.println("... SQL is"+sql);
       return sql;
   }
   
   public String insertNewStockingItemStr(Vector v)
   {   boolean test=false;
       String sql=ins+tblStockingItems+" VALUES  "+
       "("+
       "(SELECT COALESCE(MAX ( "+tblStockingItemsFields[0][0] +" ),0)+1 FROM "+tblStockingItems+" ), "+  // id of new data
       "  "+v.get(1) +  " , "+ // stocking id
       "  "+v.get(2) +  " , "+ // item id
       "  "+v.get(3) +  " , "+ // items's count
       "  "+v.get(4) +  " , "+ // error count of items
       "  "+v.get(5) +  " , "+  // total count
       " '"+quoteText(v.get(6)) +  "',"+  // stocking notification
       "  "+v.get(7) +  " , "+  // betrag
       "  "+v.get(8) +  " , "+  // price
       "  "+v.get(9) +  " ) " ;  // errors of mass
      
       if (test)
           System.out.println("... SQL is"+sql);
        return sql;
   }
   
   public String getConcreteStockingItemStr(Object stocking, Object item)
   {
       String sql=this. getAllStockingItemsStr()+ where+
       " STI."+tblStockingItemsFields[1][0]+" =  "+stocking+  AND+
       " STI."+tblStockingItemsFields[2][0]+" =  "+item ;
       return sql;
   }
   
    public String updateStockingItemStr(Vector v)
   {    boolean test=false;
       String sql = genFullUpdateStr(tblStockingItems ,tblStockingItemsFields, v);
         
       if (test)
           System.out.println("... SQL is"+sql);
        return sql;
   }
    public String getAllStockingItemsStr()
   {   
        boolean test=false;
       String sql="SELECT  STI."+tblStockingItemsFields[0][0]+" ,  "+
       " STI."+tblStockingItemsFields[1][0]+" ,  "+
       " STI."+tblStockingItemsFields[2][0]+" ,  "+
       // Item count
       " STI."+tblStockingItemsFields[3][0]+" ,  "+
       // error count
       " STI."+tblStockingItemsFields[4][0]+" ,  "+
       // common count
       " STI."+tblStockingItemsFields[5][0]+" ,  "+
       // comment
       " STI."+tblStockingItemsFields[6][0]+"    "+
       " FROM  "+
       "   "+tblStockingItems+" STI ";
       if(test)
           System.out.println("... SQL is"+sql);
        return sql;
     }
    
    public String getAllStockingItemsField(int field)
   {   boolean test=false;
       String sql="SELECT STI."+tblStockingItemsFields[field][0]+"  "+
       " FROM  "+
       "   "+tblStockingItems+" STI  ";
       if(test)
           System.out.println("... SQL is"+sql);
        return sql;
     }
    
    
    
    
    // getting record concerning one stocking item
    public String getOneStockingItem(Object stocking, Object item)
   {   boolean test=false;
       String sql=getAllStockingItemsStr()+ where+
       " STI."+tblStockingItemsFields[1][0]+ " = "+stocking+ AND+
       " STI."+tblStockingItemsFields[2][0]+ " = "+ item;
               
       if(test)
          System.out.println("... SQL is"+sql);
        return sql;
     }
    
     public String getOneStockingItem(Object id)
   {   boolean test=false;
       String sql=getAllStockingItemsStr()+ where+
       " STI."+tblStockingItemsFields[0][0]+ " = "+id;
              
       if(test)
          System.out.println("... SQL is"+sql);
        return sql;
     }
    
    // end stocking sql
  
}
