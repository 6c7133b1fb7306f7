package com.torvabex.gxgastro.services;

import java.util.Locale;
import java.util.Vector;

public class SqlTexts extends TablesDefinition {
    public static String ins = "INSERT INTO ";
    public static String where = " WHERE ";
    public static String AND = " AND ";
    
    
    public String getTextsControlStr()
    {
        String query =
            "SELECT       DES."+ tblTextFields[0][0] +
            "   , DES."+ tblTextFields[1][0] +
            "   , DES."+ tblTextFields[2][0] +
            "   , DES."+ tblTextFields[3][0] +
            "   , DES."+ tblTextFields[4][0] +
            "   , " +
            "   COALESCE ((SELECT I." + tblItemOfStoreFields[4][0] + 
            " FROM " + tblItemOfStore + " I " +
            where + " I." + tblItemOfStoreFields[4][0] + " =  DES." + tblTextFields[1][0] +
            ")  , -1 )," +
                    
            "   COALESCE ((SELECT C." + tblCashFields[6][0] + 
            " FROM " + tblCash + " C " +
            where + " C." + tblCashFields[6][0] + " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 )," +
                    
            "   COALESCE ((SELECT D." + tblDiscountFields[2][0] +
            " FROM " + tblDiscount + " D " +
            where + " D." + tblDiscountFields[2][0]+ " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 )," +

            "   COALESCE ((SELECT DT." + tblDisTypeFields[1][0] + 
            " FROM " + tblDisType + " DT " +
            where + " DT." + tblDisTypeFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 )," +
            
            "   COALESCE ((SELECT T1." + tblItemTypeFields[1][0] + 
            " FROM " + tblItemType + " T1 " +
            where + " T1." + tblItemTypeFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 )," +
            
            "   COALESCE ((SELECT T2." + tblItemTypeFields[1][0] + 
            " FROM " + tblItemType2 + " T2 " +
            where + " T2." + tblItemTypeFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 )," +
            
            "   COALESCE ((SELECT M." + tblMenuFields[1][0] + 
            " FROM " + tblMenu + " M " +
            where + " M." + tblMenuFields[1][0]+ " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 )," +
              
            "   COALESCE ((SELECT MG." + tblMenuGroupFields[1][0] + 
            " FROM " + tblMenuGroup + " MG " +
            where + " MG." + tblMenuGroupFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  , -1 )," +
            
            "   COALESCE ((SELECT PT." + tblPayTypeFields[1][0] + 
            " FROM " + tblPayType + " PT " +
            where + " PT." + tblPayTypeFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  , -1 )," +
            
            "   COALESCE ((SELECT PTY." + tblProductTypeFields[1][0] + 
            " FROM " + tblProductType + " PTY " +
            where + " PTY." + tblProductTypeFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  , -1 )," +
            
            "   COALESCE ((SELECT R." + tblRestaurantFields[1][0] + 
            " FROM " + tblRestaurant + " R " +
            where + " R." + tblRestaurantFields[1][0]+ " =  DES." + tblTextFields[1][0] +
            ")  , -1 )," +
            
            "   COALESCE ((SELECT RO." + tblRoomFields[2][0] + 
            " FROM " + tblRoom + " RO " +
            where + " RO." + tblRoomFields[2][0]+ " =  DES." + tblTextFields[1][0] +
            ")  , -1 ), "+
            
            "   COALESCE ((SELECT RT." + tblRoomTypeFields[1][0] + 
            " FROM " + tblRoomType + " RT " +
            where + " RT." + tblRoomTypeFields[1][0]+ " =  DES." + tblTextFields[1][0] +
            ")  , -1 )"+
            "  FROM " + tblText + " DES " +
            where + "   COALESCE ((SELECT I." + tblItemOfStoreFields[4][0] + 
            " FROM " + tblItemOfStore + " I " +
            where + " I." + tblItemOfStoreFields[4][0] + " =  DES." + tblTextFields[1][0] +
            ")  , -1 ) = -1 " + AND +
                    
            "   COALESCE ((SELECT C." + tblCashFields[6][0] + 
            " FROM " + tblCash + " C " +
            where + " C." + tblCashFields[6][0]+ " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 ) = - 1" + AND +
                    
            "   COALESCE ((SELECT D." + tblDiscountFields[2][0] +
            " FROM " + tblDiscount + " D " +
            where + " D." + tblDiscountFields[2][0]+ " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 ) = -1" + AND +

            "   COALESCE ((SELECT DT." + tblDisTypeFields[1][0] + 
            " FROM " + tblDisType + " DT " +
            where + " DT." + tblDisTypeFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 ) = -1 " + AND +
            
            "   COALESCE ((SELECT T1." + tblItemTypeFields[1][0] + 
            " FROM " + tblItemType + " T1 " +
            where + " T1." + tblItemTypeFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 ) = -1" + AND + 
            
            "   COALESCE ((SELECT T2." + tblItemTypeFields[1][0] + 
            " FROM " + tblItemType2 + " T2 " +
            where + " T2." + tblItemTypeFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 ) = -1 " + AND +
            
            "   COALESCE ((SELECT M." + tblMenuFields[1][0] + 
            " FROM " + tblMenu + " M " +
            where + " M." + tblMenuFields[1][0]+ " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 ) = -1" + AND +
              
            "   COALESCE ((SELECT MG." + tblMenuGroupFields[1][0] + 
            " FROM " + tblMenuGroup + " MG " +
            where + " MG." + tblMenuGroupFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  , -1 ) = -1 " + AND +
            
            "   COALESCE ((SELECT PT." + tblPayTypeFields[1][0] + 
            " FROM " + tblPayType + " PT " +
            where + " PT." + tblPayTypeFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  , -1 ) = -1 " + AND +
            
            "   COALESCE ((SELECT PTY." + tblProductTypeFields[1][0] + 
            " FROM " + tblProductType + " PTY " +
            where + " PTY." + tblProductTypeFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  , -1 ) = -1 " + AND +
            
            "   COALESCE ((SELECT R." + tblRestaurantFields[1][0] + 
            " FROM " + tblRestaurant + " R " +
            where + " R." + tblRestaurantFields[1][0]+ " =  DES." + tblTextFields[1][0] +
            ")  , -1 ) = -1 " + AND +
            
            "   COALESCE ((SELECT RO." + tblRoomFields[2][0] + 
            " FROM " + tblRoom + " RO " +
            where + " RO." + tblRoomFields[2][0]+ " =  DES." + tblTextFields[1][0] +
            ")  , -1 ) = -1  " + AND +
            
            "   COALESCE ((SELECT RT." + tblRoomTypeFields[1][0] + 
            " FROM " + tblRoomType + " RT " +
            where + " RT." + tblRoomTypeFields[1][0]+ " =  DES." + tblTextFields[1][0] +
            ")  , -1 ) = -1 " +
          
            " " ;
        return query;  
    }
    //**********************************************************************
    
    public String eraseNonUsedStrings() {
        // This removes old objects - which are no longer available ...
        String update = 
            "DELETE FROM " + tblText + " DES " +
            where + "   COALESCE ((SELECT I." + tblItemOfStoreFields[4][0] + 
            " FROM " + tblItemOfStore + " I " +
            where + " I." + tblItemOfStoreFields[4][0] + " =  DES." + tblTextFields[1][0] +
            ")  , -1 ) = -1 " + AND +
                    
            "   COALESCE ((SELECT C." + tblCashFields[6][0] + 
            " FROM " + tblCash + " C " +
            where + " C." + tblCashFields[6][0]+ " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 ) = - 1" + AND +
                    
            "   COALESCE ((SELECT D." + tblDiscountFields[2][0] +
            " FROM " + tblDiscount + " D " +
            where + " D." + tblDiscountFields[2][0]+ " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 ) = -1" + AND +

            "   COALESCE ((SELECT DT." + tblDisTypeFields[1][0] + 
            " FROM " + tblDisType + " DT " +
            where + " DT." + tblDisTypeFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 ) = -1 " + AND +
            
            "   COALESCE ((SELECT T1." + tblItemTypeFields[1][0] + 
            " FROM " + tblItemType + " T1 " +
            where + " T1." + tblItemTypeFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 ) = -1" + AND + 
            
            "   COALESCE ((SELECT T2." + tblItemTypeFields[1][0] + 
            " FROM " + tblItemType2 + " T2 " +
            where + " T2." + tblItemTypeFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 ) = -1 " + AND +
            
            "   COALESCE ((SELECT M." + tblMenuFields[1][0] + 
            " FROM " + tblMenu + " M " +
            where + " M." + tblMenuFields[1][0]+ " =  DES." + tblTextFields[1][0] +
            ")  ,  -1 ) = -1" + AND +
              
            "   COALESCE ((SELECT MG." + tblMenuGroupFields[1][0] + 
            " FROM " + tblMenuGroup + " MG " +
            where + " MG." + tblMenuGroupFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  , -1 ) = -1 " + AND +
            
            "   COALESCE ((SELECT PT." + tblPayTypeFields[1][0] + 
            " FROM " + tblPayType + " PT " +
            where + " PT." + tblPayTypeFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  , -1 ) = -1 " + AND +
            
            "   COALESCE ((SELECT PTY." + tblProductTypeFields[1][0] + 
            " FROM " + tblProductType + " PTY " +
            where + " PTY." + tblProductTypeFields[1][0] + " =  DES." + tblTextFields[1][0] +
            ")  , -1 ) = -1 " + AND +
            
            "   COALESCE ((SELECT R." + tblRestaurantFields[1][0] + 
            " FROM " + tblRestaurant + " R " +
            where + " R." + tblRestaurantFields[1][0]+ " =  DES." + tblTextFields[1][0] +
            ")  , -1 ) = -1 " + AND +
            
            "   COALESCE ((SELECT RO." + tblRoomFields[2][0] + 
            " FROM " + tblRoom + " RO " +
            where + " RO." + tblRoomFields[2][0]+ " =  DES." + tblTextFields[1][0] +
            ")  , -1 ) = -1  " + AND +
            
            "   COALESCE ((SELECT RT." + tblRoomTypeFields[1][0] + 
            " FROM " + tblRoomType + " RT " +
            where + " RT." + tblRoomTypeFields[1][0]+ " =  DES." + tblTextFields[1][0] +
            ")  , -1 ) = -1 " +
          
            " " ;
        return update; 
    }
    
    //**********************************************************************
    protected String getDescStrOld(String id, Locale l) {
        // get a language ....
         l.getCountry();
         String lang = l.getLanguage();
         String e,f,a,b;
         String sql =null;
                 
         f= "SELECT D." + tblDescriptionFields[3][0] + 
             " FROM " + tblDescription + " D " +
             where + " ( " +
             " D." + tblDescriptionFields[0][0]+ " = " + id ;
         
         e=  f + "  )"  ;

         a= f + AND + " D." + tblDescriptionFields[2][0] + " = '" + lang + "' )" ;
         b=  "SELECT T." + tblTextFields[3][0] + 
             " FROM " + tblText + " T " +
             where + " ( " +
             " T." + tblTextFields[0][0] + " = " + id +
             AND + " T." + tblTextFields[2][0] + " = '" + lang + "' )";
         
          sql=    
             "SELECT FIRST 1 COALESCE(( "+
              a+ 
             ") , "+
             "( " +
             "COALESCE(( " + 
              b + 
             "),(" + e + "))" + "))" +
             " FROM " + tblDescription + " D " +
             where + " ( " +
             " D." + tblDescriptionFields[0][0]+ " = " + id +
             ") "   ;
  
         return sql ;
     }
    
    //**********************************************************************
    protected String getDescStrOld(int id, Locale l) {
       // get a language ....
        l.getCountry();
        String lang = l.getLanguage();
        String e , f, a, b;
        String sql = null;

        f = "SELECT D." + tblDescriptionFields[3][0]
                + " FROM " + tblDescription + " D " + where + " ( "
                + " D." + tblDescriptionFields[0][0] + " = " + id;

        e = f + "  )";

        a = f + AND + " D." + tblDescriptionFields[2][0] + " = '" + lang + "' )";
        b = "SELECT T." + tblTextFields[3][0]
                + " FROM " + tblText + " T " + where + " ( "
                + " T." + tblTextFields[0][0] + " = " + id
                + AND + " T." + tblTextFields[2][0] + " = '" + lang + "' )";

        sql
                = "SELECT FIRST 1 COALESCE(( "
                + a
                + ") , "
                + "( "
                + "COALESCE(( "
                + b
                + "),(" + e + "))" + "))"
                + " FROM " + tblDescription + " D " + where + " ( "
                + " D." + tblDescriptionFields[0][0] + " = " + id
                + ") ";

        return sql;
    }
    
    //**********************************************************************
    protected String getDescStr1Old(int id, Locale l) {
        // get a language ....
        String c = l.getCountry();
        String lang = l.getLanguage();
        String f , a;

        f = "SELECT D." + tblDescriptionFields[3][0]
                + " FROM " + tblDescription + " D " + where + " ( "
                + " D." + tblDescriptionFields[0][0] + " = " + id;

        a = f + AND + " D." + tblDescriptionFields[1][0] + " = '" + c + "' "
                + AND + " D." + tblDescriptionFields[2][0] + " = '" + lang + "' )";

        return a;
    }
    
    //**********************************************************************
    protected String getDescStr2Old(int id, Locale l) {
        // get a language ....
        String c = l.getCountry();
        String lang = l.getLanguage();
        String b;

        b = "SELECT T." + tblTextFields[3][0]
                + " FROM " + tblText + " T " + where + " ( "
                + " T." + tblTextFields[0][0] + " = " + id
                + AND + " T." + tblTextFields[1][0] + " = '" + c + "' "
                + AND + " T." + tblTextFields[2][0] + " = '" + lang + "' )";

        return b;
    }
    
    //**********************************************************************
    
    protected String toUnicode(String s)
    {
        return    new FunctionsGastro().toUnicode(s);
    }

    
    //**********************************************************************
    protected String getAllReceiptTypesStr(Locale l, String adds) {
        boolean test = false;
        
       String   query = 
           " SELECT  T." + tblProductTypeFields[0][0] + ", " + 
           " T." + tblProductTypeFields[1][0] + ", " +
           "("+ getTextStr ( " T." + tblProductTypeFields[1][0] , l ) + ") AS TXT, "+
           " T." + tblProductTypeFields[2][0] +" AS TYPE "+
            
           " FROM " + tblProductType + " T " + adds +
           " ORDER BY " + "TYPE DESC, TXT";
       
        if( test == true ) {
            System.out.println( "Query is ... \n" + query);
        }
        return query;     
      }
    
    //**********************************************************************
    protected String insertNewReceiptTypesStr() {
        String sql =
            ins + tblProductType + " VALUES  " +
            "((SELECT COALESCE(MAX ( " +
            tblProductTypeFields[0][0] + " ),0)" +
            "+1 FROM " + tblProductType + " ), 0,0" + ");";
        return sql;
    }

    //**********************************************************************
    protected String deleteReceiptTypeStr(int id) {
        String sql =
            "DELETE FROM " + tblProductType +
            where + tblProductTypeFields[0][0] + "=" + id;
        return sql;
    }

    //**********************************************************************
    protected String updateReceiptTypeStr(int id, int textID) {
        String sql = "UPDATE " + tblProductType + " T  SET " +
            " T." + tblProductTypeFields[1][0] + " = " + textID +
            where + " T." + tblProductTypeFields[0][0] + " = " + id;
        return sql;
    }
    
    //**********************************************************************
    protected String updateReceiptTypeBourani(int id, int bourani) {
        String sql = "UPDATE " + tblProductType + " T  SET " +
            " T." + tblProductTypeFields[2][0] + " = " + bourani +
            where + " T." + tblProductTypeFields[0][0] + " = " + id;
        return sql;
    }
    
    //**********************************************************************
    public String getConcreteReciptTypeStr( Object id , Locale l ){
        String adds =
           where + " T." + tblProductTypeFields[0][0] + " = " + id +" " ;
        String query = getAllReceiptTypesStr(l,adds);
        return query;
      }

    //**********************************************************************

    protected String insertNewMenuStr() {
        String sql =
            ins + tblMenu + " VALUES  " +
            "((SELECT COALESCE(MAX ( " +
            tblMenuFields[0][0] + " ),0)" +
            "+1 FROM " + tblMenu + " ), " +
            " 0 , '1900-1-1', '2050-12-31', 0);";
        return sql;
    }
    //**********************************************************************

    protected String getAllMenusStr( String adds,String order , Locale l ) {
        
        String sql =
            "SELECT M." + tblMenuFields[0][0] + " ," +
            "M." + tblMenuFields[1][0] + " ," +
            "M." + tblMenuFields[2][0] + " ," +
            "M." + tblMenuFields[3][0] + " ," +
            "M."  + tblMenuFields[4][0] + " ," +
            "("+getTextStr( "M." + tblMenuFields[1][0] , l ) +") AS TXT "+
            adds+
            " FROM " + tblMenu + " M " + order ;
        return sql;
    }
    
    //**********************************************************************
    protected String getFilterMenuStr( String adds , String order , Locale l , String filter ) {

        String s =    getAllMenusStr( adds , order , l ) ;
        String sql =    s+ " " ;
        sql=    addMenuFiler(sql,filter,l);
        return sql;
    }
    
    //**********************************************************************
    protected String addMenuFiler(String sql ,String filter , Locale l)
    {
        if( filter.length() > 0 ) {
             filter=    fg.toUnicode(filter);
             // quotes in the filter text must not end the SQL literal
             filter=    filter.replace("'", "''");
             sql= sql+" "+where+" "+ " UPPER((" + getTextStr( "M." + tblMenuFields[1][0] , l ) + ")) " +
             "LIKE UPPER('%"+filter+"%' )" ;
          }
        return sql;
    }
    //**********************************************************************

    protected String updateMenuStr(Vector v)
    {
        if (!vectorIdTest(v))
        {
            return null;
        } else
        {
            return genFullUpdateStr (tblMenu , tblMenuFields, v);
        }
    }
    //**********************************************************************

    protected String deleteMenuStr(int id) {
        String sql =
            "DELETE FROM " + tblMenu +
            where + tblMenuFields[0][0] + "=" + id;
        return sql;
    }

    
}
