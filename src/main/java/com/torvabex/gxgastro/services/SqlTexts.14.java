package com.torvabex.gxgastro.services;

import java.util.Locale;
import java.util.Vector;

public class SqlTexts extends TablesDefinition {

	/** SQL statements */
    public static String ins = "INSERT INTO "; // NOI18N
    public static String ORD = " ORDER BY "; // NOI18N
    public static String updt = " UPDATE "; // NOI18N
    public static String where = " WHERE "; // NOI18N
    public static String AND = " AND "; // NOI18N

    /**
     * Returns the value as the content of an SQL string literal,
     * with every single quote doubled
     * @param value     value placed between single quotes
     * @return          content of the string literal
     */
    private static String sqlLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
    
	/**
	 *  Return a valid group discount, if someone exist
	 * @param l     	    current locale of application
	 * @param group			group from trasnfer service
	 * @param date, 		date of invoice, current date
	 * @param type			type of invoice ( e.g. loby, to go, ...)
	 * @return				valid discount for group, date and type of invoice
	 */
	public String getValidCustomerDiscountGroupStr(Locale l, Object group, String date, String type) {
		final String wh = where + " I." + tblItemOfDiscountFields[2][0] + " <= '" + sqlLiteral(date) + "' "+ AND 
            + " I." + tblItemOfDiscountFields[3][0] + " >= '" + sqlLiteral(date) + "' "+ AND
			+ " D." + tblDiscountFields[6][0] + " = " + group +
			"" + AND
			+ " UPPER(  T." + tblDisTypeFields[2][0] + ") LIKE UPPER ('%" + sqlLiteral(type) + "%' ) ";
        String sql = getAllItemsOfDiscountNoSortStr(l, wh) + ORD + "-1 * " + " D."+ tblDiscountFields[3][0];

        // workaround how to get first record ...
        sql = sql.replaceFirst("SELECT", "SELECT FIRST  1 "); // NOI18N
            
            return sql;
    }

    /**
     *  Return a valid group discount which is not denied for the user,
     * if someone exist
     * @param l             current locale of application
     * @param group         group from trasnfer service
     * @param date          date of invoice, current date
     * @param type          type of invoice ( e.g. loby, to go, ...)
     * @param userId        id of the user
     * @return              valid discount for group, date and type of invoice
     */
    public String getValidCustomerDiscountGroupStr(Locale l, Object group, String date, String type, int userId) {
        final String wh = where + " I." + tblItemOfDiscountFields[2][0] + " <= '" + sqlLiteral(date) + "' "+ AND
            + " I." + tblItemOfDiscountFields[3][0] + " >= '" + sqlLiteral(date) + "' "+ AND
            + " D." + tblDiscountFields[6][0] + " = " + group + AND
            + " UPPER(  T." + tblDisTypeFields[2][0] + ") LIKE UPPER ('" + sqlLiteral(type) + "' ) " +
            AND + " ( SELECT COUNT (DRES." + tblUserDiscountDenyFields[0][0] + " ) FROM " + tblUserDiscountDeny + " DRES " +
            where + " DRES."+ tblUserDiscountDenyFields[0][0] + " = " + userId + AND +
            " DRES."+ tblUserDiscountDenyFields[1][0] + " = D." + tblDiscountFields[0][0] + ")" + " = 0" + " "
            ;
        String sql = getAllItemsOfDiscountNoSortStr(l, wh) + ORD + "-1 * " + " D."+ tblDiscountFields[3][0];

        // workaround how to get first record ...
        sql = sql.replaceFirst("SELECT", "SELECT FIRST  1 "); // NOI18N

        return sql;
    }

    /**
     *  Return a valid action discount,
     * if someone exist
     * @param l             current locale of application
     * @param date
     * @param type          type of invoice ( e.g. loby, to go, ...)
     * @return              valid discount for action for date and type of invoice
     */
    protected String getValidActionDiscountStr(Locale l, String date, String type) {
        boolean test = false;

        final String wh = where + " I." + tblItemOfDiscountFields[2][0] + " <= '" + sqlLiteral(date) + "' "+ AND
            + " I." + tblItemOfDiscountFields[3][0] + " >= '" + sqlLiteral(date) + "' "+ AND
            + " UPPER(  T." + tblDisTypeFields[2][0] + ") LIKE UPPER ('" + sqlLiteral(type) + "' ) ";
        String sql = getAllItemsOfDiscountNoSortStr(l, wh) + ORD + "-1 * " + " D."+ tblDiscountFields[4][0];

        if (test) System.out.println("Sql for discount is ...:  " + sql); // NOI18N

        return sql;
    }
    
  /**
   *  Return a valid action discount which is not denied for the user,
   * if someone exist
   * @param l             current locale of application
   * @param date
   * @param type          type of invoice ( e.g. loby, to go, ...)
   * @param userId        id of the user
   * @return              valid discount for action for date and type of invoice
   */
    protected String getValidActionDiscountStr(Locale l, String date, String type, int userId) {
        boolean test = false;

        final String wh = where + " I." + tblItemOfDiscountFields[2][0] + " <= '" + sqlLiteral(date) + "' "+ AND
            + " I." + tblItemOfDiscountFields[3][0] + " >= '" + sqlLiteral(date) + "' "+ AND
            + " UPPER(  T." + tblDisTypeFields[2][0] + ") LIKE UPPER ('" + sqlLiteral(type) + "%' ) " +
            AND + " ( SELECT COUNT (DRES." + tblUserDiscountDenyFields[0][0] + " ) FROM " + tblUserDiscountDeny + " DRES " +
            where + " DRES."+ tblUserDiscountDenyFields[0][0] + " = " + userId + AND +
            " DRES."+ tblUserDiscountDenyFields[1][0] + " = D." + tblDiscountFields[0][0] + ")" + " = 0" + " "
            ;
        String sql = getAllItemsOfDiscountNoSortStr(l, wh) + ORD + "-1 * " + " D."+ tblDiscountFields[4][0];

        if (test) System.out.println("Sql for discount is ...:  " + sql); // NOI18N

        return sql;
    }



    /**
     * Creates new record of item of discount
     * @param disc     new discount
     * @param from    starting date of item
     * @param to      ending date of item
     * @return        sql for creating new item of discount
     */
    protected String insertNewItemOfDiscountStr(int disc, String from, String to) {
        String sql =
            ins + tblItemOfDiscount + " VALUES  " +
            "((SELECT COALESCE(MAX ( " + tblItemOfDiscountFields[0][0] + " ),0)+1 FROM " + tblItemOfDiscount + " ), " + disc + ", '" + sqlLiteral(from) + "', '" + sqlLiteral(to) + "' );";

        return sql;
    }


    /**
     * Updates item of discount
     * @param v       vector of attributes of an update
     * @return     sql for updating item of discount
     */
    protected String updateItemOfDiscountStr(Vector v) {
        String sql = genFullUpdateStr(tblItemOfDiscount, tblItemOfDiscountFields, v);

        return sql;
    }

    /**
     * Delete an item of discount with id
     * @param id     id of deleting field
     * @return sql for deleting an item of discount
     */
    protected String deleteItemOfDiscountStr(int id) {
        String sql = "DELETE FROM " + tblItemOfDiscount + where + tblItemOfDiscountFields[0][0] + "=" + id;

        return sql;
    }

     /**
     * Retrn all configuration of the application
     * @param wh       appropriate where caluse
     * @return         sql for all configurations
     */
    protected String getAllConfiguationStr(String wh){
        String sql =
               " SELECT  C." + tblConfFields[0][0] + ", " +
                            " C." + tblConfFields[1][0] + ", " +
                            " C." + tblConfFields[2][0] + ", " +
                            " C." + tblConfFields[3][0] + "  " +
                " FROM " + tblConf + " C " +
                wh;
        return sql;
    }


    /**
     * Return a configuration with id
     * @param id    id of the conf
     * @return      sql configuration with id
     */
    protected String getConcreteConfIdStr(int id){
        final String wh = " " + where + " C." + tblConfFields[0][0] + " = " + id;

        String sql = getAllConfiguationStr(wh);

         return sql;
    }

     /**
     * Updates conf
     * @param v       vector of attributes of an update
     * @return     sql for updating conf
     */
    protected String updateConfStr(Vector v){
        String sql = genFullUpdateStr(tblConf, tblConfFields, v);

        return sql;
    }

     /**
     * Inser conf
     * @param v       vector of attributes of new conf
     * @return     sql for inserting conf
     */
    protected String insertConfStr(Vector v){
          String sql =
            ins + tblConf + " VALUES  "
                + "(" +
                "  " + v.get(0) + " , "
                + "  " + v.get(1) + " , "
                + "  " + v.get(2) + " , "
                + " '" + sqlLiteral(v.get(3)) + "'  "
                + " )" ;

        return sql;
    }

     /**
     * Return maximal id of bill
     * @return                sql for the maximal bill id
     */
    public String getMaxIdBill() {
        String query = "SELECT  COALESCE( MAX ( " + tblBillFields[0][0] + " ), 0) FROM " + tblBill + " ";
        return query;
    }

     /**
     * Sets a generator for bills
     * @param val val to set
     * @return generate sql
     */
    public String setBillGenerator(Object val) {

        String update = "SET GENERATOR " + G_BILL + " TO " + val +"";

        return update;
    }

    /**
     * Return all bills from bill table according a where clause
     * @param l     valid locale
    * @param wh        appropriate where caluse
    * @param adds          additional argument of select clause
     * @return         sql for all bills
     */
    protected  String getAllBillsStr(Locale l, String wh, String adds){

        String sql =
            "SELECT  B." + tblBillFields[0][0] + ", " +
            " B." + tblBillFields[1][0] + ", " +
            " B." + tblBillFields[2][0] + ", " +
            " B." + tblBillFields[3][0] + ", " +
            " B." + tblBillFields[4][0] + ", " +
            " B." + tblBillFields[5][0] + ", " +
            " B." + tblBillFields[6][0] + ", " +
            " B." + tblBillFields[7][0] + ", " +
            " B." + tblBillFields[8][0] + ", " +
            " B." + tblBillFields[9][0] + ", " +
            " B." + tblBillFields[10][0] + ", " +
            " B." + tblBillFields[11][0] + ", " +
            " B." + tblBillFields[12][0] + ", " +
            " B." + tblBillFields[13][0] + ", " +

            " O." + tblOrderFields[0][0] + " , " +
            " O." + tblOrderFields[1][0] + " , " +
            " O." + tblOrderFields[2][0] + " , " +
            " O." + tblOrderFields[3][0] + " , " +
            " O." + tblOrderFields[4][0] + " , " +
            " O." + tblOrderFields[5][0] + " , " +
            " O." + tblOrderFields[6][0] + " , " +
            " O." + tblOrderFields[7][0] + " , " +
            " O." + tblOrderFields[8][0] + " , " +
            " O." + tblOrderFields[9][0] + " , " +
            " O." + tblOrderFields[10][0] + " , " +
            " O." + tblOrderFields[11][0] + " , " +
            " O." + tblOrderFields[12][0] + " , " +
            " O." + tblOrderFields[13][0] + " , " +

            " V." + tblDphFields[0][0] + " , " +
            " V." + tblDphFields[1][0] + " , " +
            " V." + tblDphFields[2][0] + " , " +
            " V." + tblDphFields[3][0] + " , " +
            " V." + tblDphFields[4][0] + " , " +

            " P." + tblPayTypeFields[0][0] + ", " +
            " P." + tblPayTypeFields[1][0] + ", " +
            "(" + getTextStr(" P." + tblPayTypeFields[1][0], l) + ") AS PTTXT, " +

            " C." + tblCashFields[0][0] + " , " +
            " C." + tblCashFields[1][0] + " , " +
            " C." + tblCashFields[2][0] + " , " +
            " C." + tblCashFields[3][0] + " , " +
            " C." + tblCashFields[4][0] + " , " +
            " C." + tblCashFields[5][0] + " , " +
            " C." + tblCashFields[6][0] + " , " +
            " C." + tblCashFields[7][0] + " , " +
            " C." + tblCashFields[8][0] + " , " +
            "(" + getTextStr("C." + tblCashFields[6][0], l) + ") AS CASHTXT, " +

            " CU." + tblCustomerFields[0][0] + " , " +
            " CU." + tblCustomerFields[1][0] + " , " +
            " CU." + tblCustomerFields[2][0] + " , " +
            " CU." + tblCustomerFields[3][0] + " , " +
            " CU." + tblCustomerFields[4][0] + " , " +
            " CU." + tblCustomerFields[5][0] + " , " +
            " CU." + tblCustomerFields[6][0] + " , " +
            " CU." + tblCustomerFields[7][0] + " , " +
            " CU." + tblCustomerFields[8][0] + " , " +
            " CU." + tblCustomerFields[9][0] + " , " +
            " CU." + tblCustomerFields[23][0] + " , " +
            " CU." + tblCustomerFields[24][0] + " , " +
            " CU." + tblCustomerFields[25][0] + " , " +
            " CU." + tblCustomerFields[26][0] + " , " +
            " CU." + tblCustomerFields[27][0] + " , " +
            " CU." + tblCustomerFields[28][0] + " , " +
            " CU." + tblCustomerFields[29][0] + " , " +
            " CU." + tblCustomerFields[30][0] + " , " +
            " CU." + tblCustomerFields[31][0] + " , " +
            " CU." + tblCustomerFields[32][0] + " , " +
            " CU." + tblCustomerFields[33][0] + " , " +
            " CU." + tblCustomerFields[34][0] + " , " +
            " CU." + tblCustomerFields[35][0] + " , " +
            " CU." + tblCustomerFields[36][0] + " , " +

                " COALESCE (NULLIF( CU."+ tblCustomerFields[15][0] + ", '')," +
                    " COALESCE (NULLIF( CU."+ tblCustomerFields[5][0] + ", '')," +
                        " COALESCE (NULLIF( CU."+ tblCustomerFields[14][0] + ", '')," +
                            "'...'" +
                        ") " +
                    ") " +
                ") AS CUSTNAME, " +

            " COALESCE (NULLIF( E." + tblEmployeeFields[2][0] + ", '')," +
                " COALESCE (NULLIF( E." + tblEmployeeFields[5][0] + ", '')," +
                    " COALESCE (NULLIF( E." + tblEmployeeFields[4][0] + ", '')," +
                        "'...'" +
                    ") " +
                ") " +
            ") AS EMPNAME, " +

             " P." + tblPayTypeFields[3][0] + " " +

            adds +

            " FROM " + tblBill + " B " +
            " LEFT JOIN " + tblOrder + " O " +
                " ON " + " B." + tblBillFields[1][0] + " = " + " O." + tblOrderFields[0][0] + " " +
            " LEFT JOIN " + tblDph + " V " +
                " ON " + " B." + tblBillFields[2][0] + " = " + " V." + tblDphFields[0][0] + " " +
            " LEFT JOIN " + tblPayType + " P " +
                " ON " + " B." + tblBillFields[3][0] + " = " + " P." + tblPayTypeFields[0][0] + " " +
            " LEFT JOIN " + tblCash + " C " +
                " ON " + " B." + tblBillFields[4][0] + " = " + " C." + tblCashFields[0][0] + " " +
            " LEFT JOIN " + tblEmployee + " E " +
                " ON " + " B." + tblBillFields[6][0] + " = " + " E." + tblEmployeeFields[0][0] + " " +
            " LEFT JOIN " + tblCustomer + " CU " +
                " ON " + " B." + tblBillFields[7][0] + " = " + " CU." + tblCustomerFields[0][0] + " " +

            wh;

        return sql;
    }

     /**
     * Return all bills without joins from bill table according a where clause
     * @param l     valid locale
    * @param wh        appropriate where caluse
    * @param adds          additional argument of select clause
     * @return         sql for all bills
     */
    protected  String getAllBillsStr2(Locale l, String wh, String adds){

        String sql =
            "SELECT  B." + tblBillFields[0][0] + ", " +
            " B." + tblBillFields[1][0] + ", " +
            " B." + tblBillFields[2][0] + ", " +
            " B." + tblBillFields[3][0] + ", " +
            " B." + tblBillFields[4][0] + ", " +
            " B." + tblBillFields[5][0] + ", " +
            " B." + tblBillFields[6][0] + ", " +
            " B." + tblBillFields[7][0] + ", " +
            " B." + tblBillFields[8][0] + ", " +
            " B." + tblBillFields[9][0] + ", " +
            " B." + tblBillFields[10][0] + ", " +
            " B." + tblBillFields[11][0] + ", " +
            " B." + tblBillFields[12][0] + ", " +
            " B." + tblBillFields[13][0] +

            adds +

            " FROM " + tblBill + " B " +

            wh;

        return sql;
    }



     /**
     * Updates bill
     * @param v       vector of new values
     * @return     sql for update bill
     */
    protected  String updateBillStr(Vector v){
        String update = genFullUpdateStr(tblBill, tblBillFields, v);

        return update;
    }

     /**
     * Return sqlfor sum of al payments, prices ...
     * @param adds    additional argument of select clause
     * @return     sql for sum all bills
     */
    protected  String getSumBillStr(String adds){
        String query =
            "SELECT COALESCE(SUM( B." + tblBillFields[9][0] + "), 0)  SUMP " +  /* P for payment */
                adds +
            " FROM " + tblBill + " B " +
            "LEFT JOIN " + tblPayType + " PT  " +
            "ON B." + tblBillFields[3][0] + " = " + " PT." + tblPayTypeFields[0][0] + " ";

        return query;
    }

      /**
     * Return sum of al payments, prices ...
     * for specific cash during specific period
     * @param cash   id of cash
     * @param from    from date
     * @param tfrom   from time
     * @param to      to date
     * @param tto     to time
     * @param income  true if only profit
     * @return     sql of sum bills for period
     */
    protected  String getSumBillFromToStr(String cash, String from, String tfrom, String to, String tto, boolean income){
        String query = getSumBillStr("") +
             where + " B." + tblBillFields[4][0] + " = " + cash + AND +
            " (B." + tblBillFields[10][0] + " > '" + sqlLiteral(from) + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + sqlLiteral(from) + "'   " + AND + " B." + tblBillFields[11][0] + " >= '" + sqlLiteral(tfrom) + "')) " + AND +
            " (B." + tblBillFields[10][0] + " < '" + sqlLiteral(to) + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + sqlLiteral(to) + "'   " + AND + " B." + tblBillFields[11][0] + " <= '" + sqlLiteral(tto) + "')) " + AND +
            " B." + tblBillFields[9][0];

        if (income)
            query += " >  0 ";
        else
            query += " <  0 ";
        return query;
    }

    /**
     * Return sum of al payments, prices ...
     * for specific cash during specific period, card or cash
     * @param cash   id of cash
     * @param from    from date
     * @param tfrom   from time
     * @param to      to date
     * @param tto     to time
     * @param income  true if only profit
     * @param inCash  true for bills paid in cash, false for the others
     * @return     sql of sum bills for period
     */
    protected  String getSumBillFromToStr(String cash, String from, String tfrom, String to, String tto, boolean income, boolean inCash){
        String query = getSumBillFromToStr(cash, from, tfrom, to, tto,  income)
            + "AND BIN_AND (PT." + tblPayTypeFields[3][0] + ", 1 ) = "
            ;
        if (inCash)
            query += " 0 ";
        else
            query += " 1"
        ;

        return query;
    }


     /**
     * Return sum of all NON-balanced payments, prices ...
     * @param cash   id of cash, not used in the condition
     * @param income  true if only profit
     * @return     sql of sum of bills
     */
    public  String getSumBillsNonBalance(Object cash, boolean income){
        String query = getSumBillStr("") +
            where + " BIN_AND (PT." + tblPayTypeFields[3][0] + ", 1 ) = 1 " + AND +
            "  BIN_AND (B." + tblBillFields[12][0] + ", 1 ) = 0 " + AND +  /* LSB ! */
            " B." + tblBillFields[9][0] ;

        if (income)
            query += " > 0 ";
        else
            query += " < 1";
        return query;
    }



    /**
     * Creates new record of bill
     * @param v         vector of parameters of values bill
     * @return     sql for creating new bill
     */
    protected  String insertNewBillStr(Vector v){

         String sql =
            ins + tblBill + " VALUES  "
                + "(" +
                " GEN_ID ( " + G_BILL + " , 1 ), "
                + "  " + v.get(1) + " , "
                + "  " + v.get(2) + " , "
                + "  " + v.get(3) + " , "
                + "  " + v.get(4) + " , "
                + "  " + v.get(5) + " , "
                + "  " + v.get(6) + " , "
                + "  " + v.get(7) + " , "
                + "  " + v.get(8) + " , "
                + "  " + v.get(9) + " , "
                + " '" + sqlLiteral(v.get(10)) + "' , "
                + " '" + sqlLiteral(v.get(11)) + "' , "
                + "  " + v.get(12) + " ,  "
                + " '" + sqlLiteral(v.get(13)) + "'   "
                + " )" ;

        return sql;
    }

    /**
     * Return current fresh generator value of bill
     * @return    sql for bill generator
     */
    public String getBillGenerator(){
        String query = "SELECT FIRST 1  GEN_ID ( " + G_BILL + ",0) FROM " + tblConf + "  "  ;
        return query;
    }

    /**
     * Delete a bill with id
     * @param id     id of deleting field
     * @return sql for deleting a column
     */
    protected String deleteBillStr(int id) {
        String sql = "DELETE FROM " + tblBill + where + tblBillFields[0][0] + "=" + id;
        return sql;
    }

      /**
     * Make all not yet balanced bills of the cash
     * balanced, so value for the balanced field is incremented with 1
     * @param cashId
     * @return    sql for balancing bills
     */
    public  String setBallancedAttribute(Object cashId){
      String update =
            updt + tblBill + " B " + " set " + " B." + tblBillFields[12][0] + " = B." + tblBillFields[12][0] + " + 1 " +
            where + "  BIN_AND (B." + tblBillFields[12][0] + ", 1 ) = 0 " + AND +
            " B." + tblBillFields[4][0] + " = " + cashId;

      return update;
    }
    /**
     * Delete all records of bill table
     * @return     sql for deleting all bills
     */
    public String deleteAllBillsStr(){
        String delete = "DELETE FROM " + tblBill + " ;";

        return delete;
    }

     /**
     * Return sqlfor number of bills for an employee
     * @param id   ID of an employee
     * @return     sql for number of bills
     */
    public String getCountBillsForEmployeeStr(Object id){
        final boolean test = false;
        String query =
            "SELECT COUNT (  B." + tblBillFields[0][0] + " ) " +
            " FROM " + tblBill + " B " +
            where + " B." + tblBillFields[6][0] + "  =  " + id + "";

        return query;
    }

 
	
}
