package com.torvabex.gxgastro.services;
import java.util.Locale;
import java.util.Vector;

public class SqlTexts extends TablesDefinition 
{
       public static String ins = "INSERT INTO " ; 
       public static String ORD = " ORDER BY ";
       public static String updt = " UPDATE " ;   
       public static String where = " WHERE " ;
       public static String AND = " AND " ;

        private static String escapeLiteral(Object value)
        {
            return String.valueOf(value).replace("'", "''");
        }
      
     
        
        
        protected String getAllCashsStr(String adds, String order, Locale l)
        {
                String query = new StringBuffer().append("SELECT  C.").append(tblCashFields[0][0]).append(" , ")
                           .append(" C.").append(tblCashFields[1][0]).append(" , ").append(" C.").append(tblCashFields[2][0]).append(" , ")
                           .append(" C.").append(tblCashFields[3][0]).append(" , ").append(" C.").append(tblCashFields[4][0]).append(" , ")
                           .append(" C.").append(tblCashFields[5][0]).append(" , ").append(" C.").append(tblCashFields[6][0]).append(" , ")
                           .append(" C.").append(tblCashFields[7][0]).append(" , ").append(" C.").append(tblCashFields[8][0]).append(" , ")
                           .append(" E.").append(tblEmployeeFields[2][0]).append(" , ").append(" E.").append(tblEmployeeFields[5][0]).append(" , ")
                           .append(" E.").append(tblEmployeeFields[4][0]).append(",  ")
                           .append("(").append(getTextStr(new StringBuffer().append("C.").append(tblCashFields[6][0]).toString(), l)).append(") AS TXT, ")
                           .append("(").append(getTextStr(new StringBuffer().append("CP.").append(tblCashFields[6][0]).toString(), l)).append(") AS TXTP ")
                           .append(adds)
                           .append(" FROM ").append(tblCash).append(" C ")
                           .append(" LEFT JOIN ").append(tblEmployee).append(" E ")
                           .append(" ON ").append(" C.").append(tblCashFields[2][0]).append(" = ").append(" E.").append(tblEmployeeFields[0][0]).append(" ")
                           .append(" LEFT JOIN ").append(tblCash).append(" CP ")
                           .append(" ON ").append(" C.").append(tblCashFields[5][0]).append(" = ").append(" CP.").append(tblCashFields[0][0]).append(" ")
                           .append(order).toString();
                return query ;
        } 
        protected String insertNewCashStr(int cob, int emp, int pType)
        {    
          String sql =  new StringBuffer().append(ins).append(tblCash).append(" VALUES  ").append("((SELECT COALESCE(MAX ( ").append(tblCashFields[0][0]).append(" ),0)+1 FROM ").append(tblCash).append(" ), ").append(cob).append(" , ").append(emp).append(" , 1, ").append(pType).append(", 0, 0, 0.00, 0.00);").toString();
          return sql ; 
        }
        protected String deleteCashStr(int id)
        {
            String sql =  new StringBuffer().append("DELETE FROM ").append(tblCash).append(where).append(tblCashFields[0][0]).append(" = ").append(id).toString();
            return sql;
        }
        protected String updateCashStr(Vector v)
        {
          String sql =  new StringBuffer().append(updt).append(tblCash).append(" SET ").append(tblCashFields[1][0]).append(" = ").append(v.get(1)).append(" ,  ").append(tblCashFields[2][0]).append(" = ").append(v.get(2)).append(" ,  ").append(tblCashFields[3][0]).append(" = ").append(v.get(3)).append(" ,  ").append(tblCashFields[4][0]).append(" = ").append(v.get(4)).append(" ,  ").append(tblCashFields[5][0]).append(" = ").append(v.get(5)).append(" ,  ").append(tblCashFields[6][0]).append(" = '").append(escapeLiteral(v.get(6))).append("' ,  ").append(tblCashFields[7][0]).append(" = '").append(escapeLiteral(v.get(7))).append("' ,  ").append(tblCashFields[8][0]).append(" = ").append(v.get(8)).append("  ").append(where).append(tblCashFields[0][0]).append(" = ").append(v.get(0)).toString();
          return sql;
        }     
        protected String updateCashStr(Vector v, boolean balance)
        {
            boolean test = false ;
            String sql = ""; 
            if (balance == false)
              { System.out.println("Amount in cash will be not updated...");  
                sql =  new StringBuffer().append(updt).append(tblCash).append(" SET ").append(tblCashFields[1][0]).append(" = ").append(v.get(1)).append(" ,  ").append(tblCashFields[2][0]).append(" = ").append(v.get(2)).append(" ,  ").append(tblCashFields[3][0]).append(" = ").append(v.get(3)).append(" ,  ").append(tblCashFields[4][0]).append(" = ").append(v.get(4)).append(" ,  ").append(tblCashFields[5][0]).append(" = ").append(v.get(5)).append(" ,  ").append(tblCashFields[6][0]).append(" = '").append(escapeLiteral(v.get(6))).append("' ,  ").append(tblCashFields[7][0]).append(" = '").append(escapeLiteral(v.get(7))).append("'   ").append(where).append(tblCashFields[0][0]).append(" = ").append(v.get(0)).toString();
                return sql;
               }   
             else
               {   System.out.println("Amount in cash will be updated...");  
                   return updateCashStr(v);
               }
                
        }     
        
        public String deleteAllCashBalanciesStr()
        { 
          String update = new StringBuffer().append("UPDATE ").append(tblCash).append(" C  SET  C.").append(tblCashFields[8][0]).append(" =  0 ").toString();
          return update;
        }
        
        public String getCountCashForEmployeeStr(Object id)
        {   boolean test = false ;
            String query = new StringBuffer().append("SELECT COUNT (  C.").append(tblCashFields[0][0]).append("  ) ")
                             .append(" FROM ").append(tblCash).append(" C ")
                             .append(where).append(" C.").append(tblCashFields[2][0]).append("  =  ").append(id).append("").toString();
            return query ;
        }
                
        //  Pay Types 
        
        protected String getAllPayTypesStr2(Locale l)
        {
           String query = new StringBuffer().append(" SELECT    P.") .append(tblPayTypeFields[0][0]).append("  ")  
                         .append("  ,P.").append(tblPayTypeFields[1][0]).append("  ") 
                         .append(" ,(").append(getTextStr(new StringBuffer().append(" P.").append(tblPayTypeFields[1][0]).toString(), l)).append(") AS TXT ")
                         .append("  ,P.").append(tblPayTypeFields[3][0]).append("  ") 
                         .append(" FROM ").append(tblPayType).append(" P ").toString();
          return query ;
        } 
        public String getValidPayTypesStr(Locale l)
        {
           String query = new StringBuffer().append(getAllPayTypesStr2(l)).append(" ")
                         .append(where).append("  BIN_AND ( P.").append(tblPayTypeFields[3][0]).append(", 2 ) = 0 ")
                         .append(" ").toString();
           return query ;
        }
        protected String getAllPayTypesStr(Locale l)
        {

          String query = new StringBuffer().append(getAllPayTypesStr2(l)).append(" ORDER BY ").append(" P.").append(tblPayTypeFields[0][0]).toString();
          return query ;
        }
        protected String getAllPayTypesImpressingBalanceStr(Locale l)
        {

           String query = new StringBuffer().append(getAllPayTypesStr2(l)).append(where).append(" BIN_AND (P.").append(tblPayTypeFields[3][0]).append(", 1 ) = 0 ").append(" ORDER BY ").append(" P.").append(tblPayTypeFields[0][0]).toString();
           return query ;
        }
        protected String updatePayTypeStr(int id, int textID, Object status)
        {
          String sql =  new StringBuffer().append("UPDATE ").append(tblPayType).append(" P  SET ").append("  P.").append(tblPayTypeFields[1][0]).append(" = ").append(textID).append(" ,P.").append(tblPayTypeFields[3][0]).append(" = ").append(status).append(where).append(" P.").append(tblPayTypeFields[0][0]).append(" = ").append(id).toString() ;
          return  sql ; 

        }
        protected String updatePayTypeStr(Object id, Object textID, Object status)
        {
          String sql =  new StringBuffer().append("UPDATE ").append(tblPayType).append(" P  SET ").append("  P.").append(tblPayTypeFields[1][0]).append(" = ").append(textID).append(" ,P.").append(tblPayTypeFields[3][0]).append(" = ").append(status).append(where).append(" P.").append(tblPayTypeFields[0][0]).append(" = ").append(id).toString() ;
          return  sql ; 

        }

        protected String insertNewPayTypesStr()
        {
          String sql = new StringBuffer().append(ins).append(tblPayType).append(" VALUES  ").append("((SELECT COALESCE(MAX ( ").append(tblPayTypeFields[0][0]).append(" ),0)+1 FROM ").append(tblPayType).append(" ), 0, '', 0);").toString();
          return sql;
          
        }
        protected String deletePayTypeStr(int id)
        {
          String sql = new StringBuffer().append("DELETE FROM ").append(tblPayType).append(where).append(tblPayTypeFields[0][0]).append("=").append(id).toString(); 
          return sql ; 
        }

        // TAX RATES 

        protected String getAllTaxRatesStr()
        {
            String sql = new StringBuffer().append(" SELECT * FROM ").append(tblDph).toString();
            return sql ;
        } 
        protected String insertNewTaxRateStr(String from, String to)
       {  
         String sql = new StringBuffer().append(ins).append(tblDph).append(" VALUES  ").append("((SELECT COALESCE(MAX ( ").append(tblDphFields[0][0]).append(" ),0)+1 FROM ").append(tblDph).append(" ), 0, '").append(escapeLiteral(from)).append("', '").append(escapeLiteral(to)).append("', 0);").toString();
         return sql ;  
        }
        protected String deleteTaxRateStr(int id)
        {
           String sql = new StringBuffer().append("DELETE FROM ").append(tblDph).append(where).append(tblDphFields[0][0]).append("=").append(id).toString();
           return sql ;
        }
        protected String updateTaxRateStr(Vector v)
        {
          String sql = new StringBuffer().append(updt).append(tblDph).append(" SET ").append(tblDphFields[1][0]).append(" = ").append(v.get(1)).append("   ,  ").append(tblDphFields[2][0]).append(" = '").append(escapeLiteral(v.get(3))).append("' ,  ").append(tblDphFields[3][0]).append(" = '").append(escapeLiteral(v.get(4))).append("' ,  ").append(tblDphFields[4][0]).append(" = ").append(v.get(2)).append("    ").append(where).append(tblDphFields[0][0]).append(" = ").append(v.get(0)).toString(); 
          return sql ;
        }
        protected String getValidTaxRatesStr(String date)
        {
           String sql = new StringBuffer().append(getAllTaxRatesStr()).append(where).append(tblDphFields[2][0]).append(" <= '").append(escapeLiteral(date)).append("' AND ").append(tblDphFields[3][0]).append(" >= '").append(escapeLiteral(date)).append("' ").append("ORDER BY ").append(tblDphFields[1][0]).toString();
           return sql ;
        }


        // MENU GROUPS

        protected String getAllMenuGroupsStr(Locale l)
        {     
           String sql = new StringBuffer().append(" SELECT  G.").append(tblMenuGroupFields[0][0]).append(", ")
                .append(" G.").append(tblMenuGroupFields[1][0]).append(", ").append("(").append(getTextStr(new StringBuffer().append(" G.").append(tblMenuGroupFields[1][0]).toString(), l)).append(") AS TXT, ").append(" G.").append(tblMenuGroupFields[2][0]).append(" FROM ").append(tblMenuGroup).append(" G ORDER BY ").append(" G.").append(tblMenuGroupFields[2][0]).toString();
           return sql ; 
        }     
        public String getAllMenuGroupsOrdStr(Locale l)
        {     
           String sql = new StringBuffer().append(" SELECT  G.").append(tblMenuGroupFields[0][0]).append(", ")
                .append(" G.").append(tblMenuGroupFields[1][0]).append(", ").append("(").append(getTextStr(new StringBuffer().append(" G.").append(tblMenuGroupFields[1][0]).toString(), l)).append(") AS TXT, ").append(" G.").append(tblMenuGroupFields[2][0]).append(" FROM ").append(tblMenuGroup).append(" G ORDER BY  G.").append(tblMenuGroupFields[2][0]).append(" ").toString();
           return sql ; 
        }     

        protected String updateMenuGroupStr(int id, int textID, int pos)
        {
          String sql = new StringBuffer().append("UPDATE ").append(tblMenuGroup).append(" G  SET ").append(" G.").append(tblMenuGroupFields[1][0]).append(" = ").append(textID).append(",G.").append(tblMenuGroupFields[2][0]).append(" = ").append(pos).append(where).append(" G.").append(tblMenuGroupFields[0][0]).append(" = ").append(id).toString(); 
          return  sql ;
        }
        protected String insertNewMenuGroupStr()
        {
           String sql = new StringBuffer().append(ins).append(tblMenuGroup).append(" VALUES (").append("(SELECT COALESCE(MAX ( ").append(tblMenuGroupFields[0][0]).append(" ),0)+1 FROM ").append(tblMenuGroup).append(" ), 0,").append("(SELECT COALESCE(MAX ( ").append(tblMenuGroupFields[0][0]).append(" ),0)+1 FROM ").append(tblMenuGroup).append(" ));").toString();
           return sql ;
        }
        protected String deleteMenuGroupStr(int id)
        {
            String sql = new StringBuffer().append("DELETE FROM ").append(tblMenuGroup).append(where).append(tblMenuGroupFields[0][0]).append("=").append(id).toString();
            return sql ; 
        }
         
        // DISCOUNT TYPES 
        
        protected String getAllDiscountTypesStr(Locale l)
        {    
             String sql = new StringBuffer().append(" SELECT  T.").append(tblDisTypeFields[0][0]).append(", ")
                .append(" T.").append(tblDisTypeFields[1][0]).append(", ").append(" T.").append(tblDisTypeFields[2][0]).append(", ")
                .append("(").append(getTextStr(new StringBuffer().append(" T.").append(tblDisTypeFields[1][0]).toString(), l)).append(") AS TXT ")
                .append(" FROM ").append(tblDisType).append(" T ORDER BY ").append(" T.").append(tblDisTypeFields[0][0]).toString();
             
          return sql ;
        }
         protected String insertNewDiscountTypeStr()
          {
             String sql = new StringBuffer().append(ins).append(tblDisType).append(" VALUES  ").append("((SELECT COALESCE(MAX ( ").append(tblDisTypeFields[0][0]).append(" ),0)+1 FROM ").append(tblDisType).append(" ), 0, '');").toString();
             return sql ;
          }
          protected String updateDiscountTypeStr(int id, int textID, String form)
          {
            String sql = new StringBuffer().append("UPDATE ").append(tblDisType).append(" T  SET ").append(" T.").append(tblDisTypeFields[1][0]).append(" = ").append(textID).append(" , ").append(" T.").append(tblDisTypeFields[2][0]).append(" = '").append(escapeLiteral(form)).append("' ").append(where).append(" T.").append(tblDisTypeFields[0][0]).append(" = ").append(id).toString();
            return sql ;
          } 
          protected String deleteDiscountTypeStr(int id)
          {
             String sql = new StringBuffer().append("DELETE FROM ").append(tblDisType).append(where).append(tblDisTypeFields[0][0]).append("=").append(id).toString(); 
             return sql ;
          }
          
           //DISCOUNT
            protected String getAllDiscountsStr(Locale l)
           { 
             String sql = new StringBuffer().append(" SELECT  D.").append(tblDiscountFields[0][0]).append(", ")
                           .append(" D.").append(tblDiscountFields[1][0]).append(", ").append(" D.").append(tblDiscountFields[2][0]).append(", ")
                           .append(" D.").append(tblDiscountFields[3][0]).append(", ").append(" D.").append(tblDiscountFields[4][0]).append(", ")
                           .append(" T.").append(tblDisTypeFields[1][0]).append(", ").append(" T.").append(tblDisTypeFields[2][0]).append(", ")
                           .append("(").append(getTextStr(new StringBuffer().append(" D.").append(tblDiscountFields[2][0]).toString(), l)).append(") AS TXT, ")
                           .append("(").append(getTextStr(new StringBuffer().append(" T.").append(tblDisTypeFields[1][0]).toString(), l)).append(") AS TXTT, ")
                           .append(" D.").append(tblDiscountFields[5][0]).append(", ").append(" D.").append(tblDiscountFields[6][0]).append("  ")
                           .append(" FROM ").append(tblDiscount).append(" D ").append(" LEFT JOIN ").append(tblDisType).append(" T ")
                           .append(" ON ").append(" D.").append(tblDiscountFields[1][0]).append(" = ").append(" T.").append(tblDisTypeFields[0][0]).append(" ")
                           .append(" ORDER BY ").append(" D.").append(tblDiscountFields[0][0]).toString();
             
           return sql ;
             
           }
                  protected String insertNewDiscountStr(int type)
          {
             String sql = new StringBuffer().append(ins).append(tblDiscount).append(" VALUES  ").append("((SELECT COALESCE(MAX ( ").append(tblDiscountFields[0][0]).append(" ),0)+1 FROM ").append(tblDiscount).append(" ), ").append(type).append(", 0, 0, 0, 0, 0);").toString();
             return sql ;
          }
          protected String updateDiscountStr(Vector v)
         {
              String sql = genFullUpdateStr(tblDiscount, tblDiscountFields, v);
              return sql ;
         } 
          protected String deleteDiscountStr(int id)
          {
             String sql = new StringBuffer().append("DELETE FROM ").append(tblDiscount).append(where).append(tblDiscountFields[0][0]).append("=").append(id).toString(); 
             return sql ;
          }
         // SQL for itemOfDiscount 
         
          protected String getAllItemsOfDiscountNoSortStr(Locale l, String wh)
          {    
             String sql = new StringBuffer().append(" SELECT  I.").append(tblItemOfDiscountFields[0][0]).append(", ")
                    .append(" I.").append(tblItemOfDiscountFields[1][0]).append(", ").append(" I.").append(tblItemOfDiscountFields[2][0]).append(", ")
                    .append(" I.").append(tblItemOfDiscountFields[3][0]).append(", ").append(" D.").append(tblDiscountFields[0][0]).append(", ")
                    .append(" D.").append(tblDiscountFields[1][0]).append(", ").append(" D.").append(tblDiscountFields[2][0]).append(", ")
                    .append(" D.").append(tblDiscountFields[3][0]).append(", ").append(" D.").append(tblDiscountFields[4][0]).append(", ")
                    .append(" T.").append(tblDisTypeFields[1][0]).append(", ").append(" T.").append(tblDisTypeFields[2][0]).append(", ")
                    .append("(").append(getTextStr(new StringBuffer().append(" D.").append(tblDiscountFields[2][0]).toString(), l)).append(") AS TXT, ")
                    .append("(").append(getTextStr(new StringBuffer().append(" T.").append(tblDisTypeFields[1][0]).toString(), l)).append(") AS TXTT, ")
                    .append(" D.").append(tblDiscountFields[6][0]).append(" ").append(" FROM ").append(tblItemOfDiscount).append(" I ")
                    .append(" LEFT JOIN ").append(tblDiscount).append(" D ")
                    .append(" ON ").append(" I.").append(tblItemOfDiscountFields[1][0]).append(" = ").append(" D.").append(tblDiscountFields[0][0]).append(" ")
                    .append(" LEFT JOIN ").append(tblDisType).append(" T ")
                    .append(" ON ").append(" D.").append(tblDiscountFields[1][0]).append(" = ").append(" T.").append(tblDisTypeFields[0][0]).append(" ")
                    .append(wh).append(" ").toString();
            return sql ;
          }
          protected String getAllItemsOfDiscountStr(Locale l, String wh)
         {
           String sql = getAllItemsOfDiscountNoSortStr(l, wh) +  new StringBuffer().append(" ORDER BY ").append(" D.").append(tblDiscountFields[0][0]).append(" ").toString();
           return sql ;
         }
          protected String getAllItemsOfConcreteDiscountStr(Locale l, int id)
         {    
           String sql = getAllItemsOfDiscountStr(l, 
                   new StringBuffer().append(where).append("I.").append(tblItemOfDiscountFields[1][0]).append(" = ").append(id).toString());
           return sql ;
         }
         // Best valid customer discount: only the first row, ordered by the discount limit descending
         protected String getValidCustomerDiscountStr(Locale l, double total, String date, String type)
        {     
          boolean test = false;
          String cond = new StringBuffer().append(where).append(" I.").append(tblItemOfDiscountFields[2][0]).append(" <= '").append(escapeLiteral(date)).append("' ")
                           .append(AND + " I.").append(tblItemOfDiscountFields[3][0]).append(" >= '").append(escapeLiteral(date)).append("' ")
                           .append(AND + " D.").append(tblDiscountFields[4][0]).append(" < ").append(total)
                           .append(AND + " UPPER(  T.").append(tblDisTypeFields[2][0]).append(") LIKE UPPER ('%").append(escapeLiteral(type)).append("%' ) ")
                           .toString() ;
          String query =  new StringBuffer().append(getAllItemsOfDiscountNoSortStr(l, cond)).append(ORD).append("-1 * ").append(" D.").append(tblDiscountFields[4][0]).toString();
          query = query.replaceFirst("SELECT", "SELECT FIRST  1 ") ;
          if (test == true) System.out.println("Query  is .... "+query);
          return query ;
        }
         
         protected String getValidCustomerDiscountStr(Locale l, double total, String date, String type, int userId)
        {     
          boolean test = false;
          String cond = new StringBuffer().append(where).append(" I.").append(tblItemOfDiscountFields[2][0]).append(" <= '").append(escapeLiteral(date)).append("' ")
                           .append(AND  + " I.").append(tblItemOfDiscountFields[3][0]).append(" >= '").append(escapeLiteral(date)).append("' ")
                           .append(AND + " D.").append(tblDiscountFields[4][0]).append(" < ").append(total)
                           .append(AND + " UPPER(  T.").append(tblDisTypeFields[2][0]).append(") LIKE UPPER ('").append(escapeLiteral(type)).append("' ) ")
                           .append(AND + " ( SELECT COUNT (DRES.").append(tblUserDiscountDenyFields[0][0]).append(" )")
                                            .append(" FROM ").append(tblUserDiscountDeny).append(" DRES ")
                                            .append(where).append(" DRES.").append(tblUserDiscountDenyFields[0][0]).append(" = ").append(userId)
                                            .append(AND + " DRES.").append(tblUserDiscountDenyFields[1][0]).append(" = D.").append(tblDiscountFields[0][0]).append(") = 0")
                                        .append(" ").toString();
          String query =  new StringBuffer().append(getAllItemsOfDiscountNoSortStr(l, cond)).append(ORD).append("-1 * ").append(" D.").append(tblDiscountFields[4][0]).toString();
          query = query.replaceFirst("SELECT", "SELECT FIRST  1 ") ;
          if (test == true) System.out.println("Query  is .... "+query);
          return query ;
        }
         
}
