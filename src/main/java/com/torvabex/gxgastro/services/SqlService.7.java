package com.torvabex.gxgastro.services;

import java.util.Vector;

public class SqlService extends SqlTexts {

    // user id passed to the discount queries
    public static int userId = -1;

    public static java.util.Locale local = new java.util.Locale("cs", "CZ");

    public String query = null;

    private static String escapeLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

//------------------------------------------------------------------------------
    public String exportCards() {
        query =
                new StringBuffer().append(
                "SELECT ID_STORENUMBER , I.ID_DESCRIPTION,"+
                " SPECIFICATION , UNIT, EAN, SEL_PRICE, MIN_RATE,"+
                " STOCK_PRICE, BUY_PRICE, MINIMUM, WEIGHT, D1.RATE,"+
                " D2.RATE, PER_PRICE, SPEC_PRICE, I.DESCR, T1.DESCR, T2.DESCR"+
                " FROM ").append( tblItemOfStore ).append( " I ").append(
                " LEFT OUTER JOIN ").append( tblText ).append( " TXT1 ON I.").
                append( tblItemOfStoreFields[4][0] ).append(
                "=TXT1.").append( tblTextFields[1][0] ).append(
                " AND TXT1.").append(tblTextFields[3][0]).append("='").
                append( local.getLanguage() ).append( "' ").

                append( " LEFT OUTER JOIN ").append( tblDph ).
                append( " D1 ON I.").append( tblItemOfStoreFields[2][0] ).
                append( "=D1.").append( tblDphFields[0][0]).

                append( " LEFT OUTER JOIN ").append( tblDph ).
                append( " D2 ON I.").append( tblItemOfStoreFields[13][0] ).
                append( "=D2.").append( tblDphFields[0][0]).

                append( " LEFT OUTER JOIN ").append( tblItemType ).
                append( " T1 ON I.").append( tblItemOfStoreFields[17][0] ).
                append( "=T1.").append( tblItemTypeFields[0][0]).

                append( " LEFT OUTER JOIN ").append( tblItemType2 ).
                append( " T2 ON I.").append( tblItemOfStoreFields[18][0] ).
                append( "=T2.").append( tblItemTypeFields[0][0]).


                append( " WHERE BIN_AND ( I.TYPEOF  , 1 )" +
                    " = 0 AND BIN_AND ( I.TYPEOF  , 2048)<>2048 ").

                append( " ORDER BY TXT1.SPECIFICATION ").toString();

return query;

    }

    public java.sql.ResultSet getAllTaxRates() {
        return exeQuery(getAllTaxRatesStr());
    }

    public int getTaxRate(double vat, double coef) {

        String condition = new StringBuffer().append(where)
                // condition for having tax rate
                .append(tblDphFields[1][0])
                .append(" = ")
                .append(vat)
                .append(" OR ")
                // condition for having linear coeficient

                .append(tblDphFields[4][0])
                .append(" = ")
                .append(coef)
                .toString();

        java.sql.ResultSet rs = exeQuery(getAllTaxRatesStr() + condition);

        java.util.Vector v = this.resultSetToVector(rs);

        if (v == null) {
            return 0;
        } else {
            return ((Number) v.get(0)).intValue();
        }

    }

    public int getTaxID(double vat) {

        String condition = new StringBuffer().append(where)
                // condition for having tax rate
                .append(tblDphFields[1][0])
                .append(" = ")
                .append(vat)
                .toString();

        java.sql.ResultSet rs = exeQuery(getAllTaxRatesStr() + condition);

        java.util.Vector v = this.resultSetToVector(rs);

        if (v == null) {
            return 0;
        } else {
            return ((Number) v.get(0)).intValue();
        }

    }

    public int insertNewTaxRate(String from, String to) {
        if (exeUpdate(insertNewTaxRateStr(from, to))) {
            return 0;
        }
        return -1;
    }

    public int deleteTaxRate(int id) {
        if (exeUpdate(deleteTaxRateStr(id))) {
            return 0;
        }
        return -1;
    }

    public int updateTaxRate(java.util.Vector data) {
        if (exeUpdate(updateTaxRateStr(data))) {
            return 0;
        }
        return -1;
    }

    public java.sql.ResultSet getValidTaxRates(String date) {
        return exeQuery(getValidTaxRatesStr(date));
    }

    public java.sql.ResultSet getConcreteTaxRate(Object id) {
        String condition = new StringBuffer().append(" ").append(where)
                .append(" ")
                .append(tblDphFields[0][0])
                .append(" = ")
                .append(id)
                .append(" ").toString();
        return exeQuery(getAllTaxRatesStr() + condition);
    }

    public java.sql.ResultSet getAllMenuGroups() {

        boolean test = false;

        String query = this.getAllMenuGroupsStr(local);

        if (test) {
            System.out.println("Query is...\n" + query);
        }

        return exeQuery(query);

    }

    public java.sql.ResultSet getAllMenuGroupsOrder() {
        boolean test = false;

        String query = this.getAllMenuGroupsOrdStr(local);

        if (test) {
            System.out.println("Query is...\n" + query);
        }
        return exeQuery(query);
    }

    public int updateMenuGroup(int id, int textID, int pos) {
        if (exeUpdate(updateMenuGroupStr(id, textID, pos))) {
            return 0;
        }
        return -1;
    }

    public int insertNewMenuGroup() {
        if (exeUpdate(insertNewMenuGroupStr())) {
            return 0;
        }
        return -1;
    }

    public int deleteMenuGroup(int id, int textID) {
        /*  deletes menu group */
        if (exeUpdate(deleteMenuGroupStr(id)) &&
                /* deletes menu Texts */
                exeUpdate(deleteTextStr(textID))) {
            return 0;
        } else {
            return -1;
        }
    }

    public Object getMenuGroupsCount() {
        return getCount(this.tblMenuGroup, this.tblMenuGroupFields[0][0]);
    }

    // *  DISCOUNT FUNCTIONS

    public java.sql.ResultSet getAllDiscountTypes() {
        return exeQuery(getAllDiscountTypesStr(local));
    }

    public java.util.Vector getConcreteDiscountType(Object id) {
        String sql = getAllDiscountTypesStr(local);

        if (id instanceof Integer) {
            sql = sql.replaceAll("ORDER BY",
                    where + " T." + tblDisTypeFields[0][0] + " = " + id + " ORDER BY ");
        }

        if (id instanceof String) {
            sql = sql.replaceAll("ORDER BY",
                    java.util.regex.Matcher.quoteReplacement(
                    where + " T." + tblDisTypeFields[2][0] + " = '" + escapeLiteral(id) + "' ORDER BY "));
        }

        java.sql.ResultSet rs = exeQuery(sql);

        java.util.Vector v = this.resultSetToVector(rs, true);

        return v;
    }

    public int getFirstIdDiscountType() {
        java.sql.ResultSet rs = exeQuery(getAllDiscountTypesStr(local));
        try {
            if (rs.first()) {
                return rs.getInt(1);
            }
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
            return -1;
        }
        return -1;
    }

    public int insertNewDiscountType() {


        if (exeUpdate(insertNewDiscountTypeStr())) {
            return 0;
        } else {
            return -1;
        }


    }

    public int updateDiscountType(int id, int textID, String form) {
        if (exeUpdate(updateDiscountTypeStr(id, textID, form))) {
            return 0;
        }

        return -1;

    }

    public int updateDiscountType(java.util.Vector v) {
        int id = ((Number) v.get(0)).intValue();

        int textID = ((Number) v.get(1)).intValue();

        String form = v.get(2).toString();

        return updateDiscountType(id, textID, form);
    }

    public int deleteDiscountType(int id, int textID) {
        if (exeUpdate(deleteDiscountTypeStr(id)) &&
                exeUpdate(deleteTextStr(textID))) {
            return 0;
        }
        return -1;
    }

    public java.sql.ResultSet getAllDiscounts() {
        return exeQuery(getAllDiscountsStr(local));
    }

    public int insertNewDiscount(int type) {


        if (exeUpdate(insertNewDiscountStr(type))) {
            return 0;
        } else {
            return -1;
        }
    }

    public int updateDiscount(java.util.Vector data) {
        boolean test = false;

        if (test) {
            System.out.println("Size of update vector is .. " + data.size());
        }

        data = changeDiscountVector(data);

        if (exeUpdate(updateDiscountStr(data))) {
            return 0;
        }
        return -1;
    }

    public java.util.Vector changeDiscountVector(java.util.Vector data) {

        // for an 11-element row, copies the values at 9 and 10 into 5 and 6
        if (data.size() == 11) {
            data.set(5, data.get(9));
            data.set(6, data.get(10));
        }
        return data;
    }

    public int deleteDiscount(int id, int textID) {

        if (exeUpdate(deleteDiscountStr(id)) &&
                exeUpdate(deleteTextStr(textID))) {
            return 0;
        }

        return -1;

    }

    public java.sql.ResultSet getAllItemsOfDiscount() {

        return exeQuery(getAllItemsOfDiscountStr(local, ""));

    }

    public java.sql.ResultSet getItemsOfDiscount(java.util.Vector d) {
        int id = ((Number) d.get(0)).intValue();
        return exeQuery(getAllItemsOfConcreteDiscountStr(local, id));
    }

    public java.sql.ResultSet getValidCustomerDiscount(double total, String date, String type) {
        return exeQuery(getValidCustomerDiscountStr(local, total, date, type));
    }

    public java.sql.ResultSet getValidCustomerDiscount2(double total, String date,
            String type) {
        return exeQuery(getValidCustomerDiscountStr(local, total, date, type,
                SqlService.userId));
    }

    public java.sql.ResultSet getValidActionDiscounts(String date, String type) {

        return exeQuery(getValidActionDiscountStr(local, date, type,
                SqlService.userId));
    }

    public int insertNewItemOfDiscount(int disc, String from, String to) {
        if (this.exeUpdate(this.insertNewItemOfDiscountStr(disc, from, to))) {
            return 0;
        }
        return -1;
    }

    public int updateItemOfDiscount(java.util.Vector data) {
        if (this.exeUpdate(this.updateItemOfDiscountStr(data))) {
            return 0;
        }
        return -1;
    }

    public int deleteItemOfDiscount(int id) {
        if (this.exeUpdate(this.deleteItemOfDiscountStr(id))) {
            return 0;
        }
        return -1;
    }

    /**
     ** CONFIGURATION OPERATIONS
     */
    public java.sql.ResultSet getConfiguration() {
        return this.exeQuery(this.getAllConfiguationStr(""));
    }

    public java.util.Vector getConfiguration(int id) {
        return this.resultSetToVector(
                this.exeQuery(this.getConcreteConfIdStr(id)), true);
    }

    public int updateConfiguration(Vector data) {
        if (exeUpdate(updateConfStr(data))) {
            return 0;
        }
        return -1;
    }

    public int insertNewConfigurationItem(Vector data) {

        if (exeUpdate(insertConfStr(data))) {
            return 0;
        }

        return -1;

    }

    /**
     * BILL FUNCTIONS
     */
    public java.sql.ResultSet getAllBills() {

        return exeQuery(getAllBillsStr(local, "", ""));

    }

    public java.sql.ResultSet getFilteredBillList(String filter) {
        String condition = genericFilterStr(tblBill, tblBillFields, filter);

        return exeQuery(getAllBillsStr(local, condition, ""));
    }

    public String getFilteredBillListStr(Object from,
            Object to, Object timeFrom, Object timeTo, String filter, String cond) {

        boolean test = false;

        from = escapeLiteral(from);
        to = escapeLiteral(to);
        timeFrom = escapeLiteral(timeFrom);
        timeTo = escapeLiteral(timeTo);

        String condition = where +
                " (B." + tblBillFields[10][0] + " > '" + from + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + from + "'   " + AND +
                " B." + tblBillFields[11][0] + " >= '" + timeFrom + "')) " + AND +

                " (B." + tblBillFields[10][0] + " < '" + to + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + to + "'   " + AND +
                " B." + tblBillFields[11][0] + " <= '" + timeTo + "')) ";

        String condition2 = AND + " (UPPER(" + "COALESCE (  B." +
                tblBillFields[13][0] + ",'') || " +

                "COALESCE (  B." +
                tblBillFields[10][0] + ",'') || " +
                "COALESCE (  B." +
                tblBillFields[11][0] + ",'') || " +

                "COALESCE (  O." +
                tblOrderFields[10][0] + ",'') || " +
                "COALESCE (  O." +
                tblOrderFields[11][0] + ",'') || " +
                "COALESCE (  O." +
                tblOrderFields[12][0] + ",'') || " +
                "COALESCE (  O." +
                tblOrderFields[13][0] + ",'') || " +

                "COALESCE (  CU." +
                tblCustomerFields[3][0] + ",'') || " +
                "COALESCE (  CU." +
                tblCustomerFields[5][0] + ",'') || " +
                "COALESCE (  CU." +
                tblCustomerFields[14][0] + ",'') || " +
                "COALESCE (  CU." +
                tblCustomerFields[15][0] + ",'') || " +
                "COALESCE (  CU." +
                tblCustomerFields[19][0] + ",'') || " +
                "COALESCE (  CU." +
                tblCustomerFields[21][0] + ",'') || " +
                "COALESCE (  CU." +
                tblCustomerFields[22][0] + ",'') || " +

                "(" + getTextStr(" P." + tblPayTypeFields[1][0], local) + ") " +
                " || " +

                "(" + getTextStr("C." + tblCashFields[6][0], local) + ")  "

                + " || " + "COALESCE (  E." +
                tblEmployeeFields[2][0] + ", '') " +
                " || " + "COALESCE (  E." +
                tblEmployeeFields[5][0] + ", '') " +
                " || " + "COALESCE (  E." +
                tblEmployeeFields[4][0] + ", '') " + ")" +
                " LIKE UPPER('%" + filter.replace("'", "''") + "%' )) ";

        if (filter.length() == 0) {
            condition2 = "";
        }

        String sql = getAllBillsStr(local, condition + condition2 + cond, "");

        if (test) {
            System.out.println(".. sql is" + sql);
        }

        return sql;
    }

    public String getFilteredBillListStr(Object from,
            Object to, Object timeFrom, Object timeTo, String filter, int val) {

        boolean test = false;

        String adds = "";

        switch (val) {


            case 1: //payType = cash

                adds = " " + AND + " BIN_AND (P." + tblPayTypeFields[3][0] +
                        ", 1 ) = 0 ";
                break;

            case 2: //paytype = credit card

                adds = " " + AND + " BIN_AND (P." + tblPayTypeFields[3][0] +
                        ", 1 ) = 1 ";

                break;

            case 4: // cancelled
                adds = " " + AND + " BIN_AND (B." + tblBillFields[12][0] +
                        ", 2) = 2 ";
                break;

            case 5: // cancelled + cash

                adds = " " + AND + " BIN_AND (P." + tblPayTypeFields[3][0] +
                        ", 1 ) = 0 " + AND + " BIN_AND (B." +
                        tblBillFields[12][0] + ", 2) = 2 ";

                break;

            case 6: // cancelled + credit

                adds = " " + AND + " BIN_AND (P." + tblPayTypeFields[3][0] +
                        ", 1 ) = 1 " + AND + " BIN_AND (B." +
                        tblBillFields[12][0] + ", 2) = 2 ";
                break;

        }

        String query = getFilteredBillListStr(from, to, timeFrom, timeTo, filter, adds);


        if (test) {
            System.out.println(".. sql is" + query);
        }


        return query;
    }

    public java.sql.ResultSet getBillOrder(java.util.Vector order) {

        String condition = where +
                " B." + tblBillFields[1][0] + " = " + order.get(0);

        return exeQuery(getAllBillsStr(local, condition, ""));
    }

    public java.sql.ResultSet getBillsByCash(Object cash) {

        if (!(cash instanceof Number)) {
            return null;
        }

        String condition = where +
                " B." + tblBillFields[4][0] + " = " + cash.toString();

        return exeQuery(getAllBillsStr(local, condition, ""));
    }

    public java.sql.ResultSet getBillByVoucher(Object voucher) {

        if (!(voucher instanceof Number)) {
            return null;
        }

        String condition = where +
                " B." + tblBillFields[5][0] + " = " + voucher.toString();

        return exeQuery(getAllBillsStr(local, condition, ""));
    }

    public java.sql.ResultSet getConcreteBill(Object bill) {
        if (!(bill instanceof Number)) {
            return null;
        }

        String condition = where +
                " B." + tblBillFields[0][0] + " = " + bill.toString();

        return exeQuery(getAllBillsStr(local, condition, ""));
    }

    public String getConcreteBillStr(Object bill) {
        if (!(bill instanceof Number)) {
            return null;
        }

        String condition = where +
                " B." + tblBillFields[0][0] + " = " + bill.toString();

        return getAllBillsStr(local, condition, "");
    }

    public java.sql.ResultSet getBillsByCashTime(Object cash,
            String datef, String datet, String timef, String timet) {

        datef = escapeLiteral(datef);
        datet = escapeLiteral(datet);
        timef = escapeLiteral(timef);
        timet = escapeLiteral(timet);

        if (!(cash instanceof Number)) {
            return null;
        }

        String condition = where +
                " B." + tblBillFields[4][0] + " = " + cash.toString() + AND +

                " (B." + tblBillFields[10][0] + " > '" + datef + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + datef + "'   " + AND +
                " B." + tblBillFields[11][0] + " >= '" + timef + "')) " + AND +

                " (B." + tblBillFields[10][0] + " < '" + datet + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + datet + "'   " + AND +
                " B." + tblBillFields[11][0] + " <= '" + timet + "')) ";

        return exeQuery(getAllBillsStr(local, condition, ""));

    }

    public String getBillsByCashTimeStr(Object cash,
            String datef, String datet, String timef,
            String timet) {

        datef = escapeLiteral(datef);
        datet = escapeLiteral(datet);
        timef = escapeLiteral(timef);
        timet = escapeLiteral(timet);

        if (!(cash instanceof Number)) {
            return "";
        }

        String condition = where +
                " B." + tblBillFields[4][0] + " = " + cash.toString() + AND +

                " (B." + tblBillFields[10][0] + " > '" + datef + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + datef + "'   " + AND +
                " B." + tblBillFields[11][0] + " >= '" + timef + "')) " + AND +

                " (B." + tblBillFields[10][0] + " < '" + datet + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + datet + "'   " + AND +
                " B." + tblBillFields[11][0] + " <= '" + timet + "')) ";

        return getAllBillsStr(local, condition, "");

    }

    public String getBillsByCashTimeStr(Object cash, String datef, String datet, String timef,
            String timet, boolean inCash, String adds) {

        datef = escapeLiteral(datef);
        datet = escapeLiteral(datet);
        timef = escapeLiteral(timef);
        timet = escapeLiteral(timet);


        boolean test = false;


        if (!(cash instanceof Number)) {
            return "";
        }

        String condition = where +
                " B." + tblBillFields[4][0] + " = " + cash.toString() + AND +

                " (B." + tblBillFields[10][0] + " > '" + datef + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + datef + "'   " + AND +
                " B." + tblBillFields[11][0] + " >= '" + timef + "')) " + AND +

                " (B." + tblBillFields[10][0] + " < '" + datet + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + datet + "'   " + AND +
                " B." + tblBillFields[11][0] + " <= '" + timet + "')) ";

        // condition for splitting bills which were payed by cash or by credit card


        condition = condition + AND +
                " BIN_AND (P." + tblPayTypeFields[3][0] + ", 1 ) = ";

        if (inCash) {
            condition = condition + " 0 ";
        } else {
            condition = condition + " 1 ";
        }


        condition = condition + " " + adds;



        String query = getAllBillsStr(local, condition, "");

        if (test) {
            System.out.println(
                    "Query for getting bills is ... \n" +
                    query);
        }

        return query;

    }

    public String getBillsByCashTimeStr(Object cash, String datef, String datet, String timef,
            String timet, String adds) {

        datef = escapeLiteral(datef);
        datet = escapeLiteral(datet);
        timef = escapeLiteral(timef);
        timet = escapeLiteral(timet);


        boolean test = false;


        if (!(cash instanceof Number)) {
            return "";
        }

        String condition = where +
                " B." + tblBillFields[4][0] + " = " + cash.toString() + AND +

                " (B." + tblBillFields[10][0] + " > '" + datef + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + datef + "'   " + AND +
                " B." + tblBillFields[11][0] + " >= '" + timef + "')) " + AND +

                " (B." + tblBillFields[10][0] + " < '" + datet + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + datet + "'   " + AND +
                " B." + tblBillFields[11][0] + " <= '" + timet + "')) ";

        condition = condition + " " + adds;


        String query = getAllBillsStr(local, condition, "");

        if (test) {
            System.out.println(
                    "Query for getting bills is ... \n" +
                    query);
        }

        return query;

    }
}
