package com.torvabex.gxgastro.services;

import java.util.Locale;
import java.util.Vector;

public class SqlTexts extends TablesDefinition {

    // operators etc.

    public static String ins = "INSERT INTO ";
    public static String where = " WHERE ";
    public static String AND = " AND ";
    public static String AS = " AS ";

    protected String getRefundGegerator() {
        String query = "SELECT FIRST 1  GEN_ID ( " + G_REFUNDS + ",0) FROM "
                + tblConf + " ; ";
        return query;
    }

    /*
     * get all refunds
     */
    public String getAllRefundsStr() {
        String query = "SELECT     REF." + tblRefundTypeFields[0][0]
                + "   ," + "REF." + tblRefundTypeFields[1][0] + "   ,"
                + "REF." + tblRefundTypeFields[2][0] + " FROM " + tblRefundType
                + " REF " + " ";
        return query;
    }

    public String getConcreteRefundStr(Object id) {
        String query = getAllRefundsStr() + where + " REF."
                + tblRefundTypeFields[0][0] + " = " + id;
        return query;
    }

    public String deleteRefundTypeStr(Object id) {
        String delete = "DELETE FROM " + tblRefundType + where
                + tblRefundTypeFields[0][0] + " = " + id;
        return delete;
    }

    public String updateRefundType(Vector v) {
        String update = genFullUpdateStr(tblRefundType, tblRefundTypeFields, v);
        return update;
    }

    // ==============================================================
    // INVOICE ROW - REQUISITES
    public String getMaxIdInvoiceRow() {
        String query = "SELECT  COALESCE( MAX ( " + tblInvoiceRowFields[0][0]
                + " ), 0) FROM " + tblInvoiceRow + " ";
        return query;
    }

    public String setInvoiceRowGenerator(Object val) {
        String update = "SET GENERATOR " + G_INV_ROW + " TO " + val + "";
        return update;
    }

    public String insertNewInvoiceRowStr(Vector v) {

        String insert = ins + " " + tblInvoiceRow + " VALUES " + "("
                + " GEN_ID  ( " + G_INV_ROW + ", 1 ), "
                + "  " + v.get(1) + " ,  " + "  " + v.get(2) + " ,  "
                + "  " + v.get(3) + " ,  " + " '"
                + fg.toUnicode(("" + v.get(4) + " ")) + "',  "
                + " '"
                + fg.toUnicode(("" + v.get(5) + " ")) + "',  "
                + " '"
                + fg.toUnicode(("" + v.get(6) + " ")) + "',  "
                + "  " + v.get(7) + " ,  " + "  " + v.get(8) + " ,  "
                + "  " + v.get(9) + " ,  " + "  " + v.get(10) + " ,  "
                + "  " + v.get(11) + " ,  " + "  " + v.get(12) + "    " + " ) ";

        return insert;
    }

    public String getInvoiceRowGegerator() {
        String query = "SELECT FIRST 1  GEN_ID ( " + G_INV_ROW + ",0) FROM "
                + tblConf + " ; ";
        return query;
    }

    public String getAllInvoiceRowStr() {
        String query = "SELECT     INR." + tblInvoiceRowFields[0][0] + "   ,"
                + "INR." + tblInvoiceRowFields[1][0] + "   ," + "INR."
                + tblInvoiceRowFields[2][0] + "   ," + "INR."
                + tblInvoiceRowFields[3][0] + "   ," + "INR."
                + tblInvoiceRowFields[4][0] + "   ," + "INR."
                + tblInvoiceRowFields[5][0] + "   ," + "INR."
                + tblInvoiceRowFields[6][0] + "   ," + "INR."
                + tblInvoiceRowFields[7][0] + "   ," + "INR."
                + tblInvoiceRowFields[8][0] + "   ," + "INR."
                + tblInvoiceRowFields[9][0] + "   ," + "INR."
                + tblInvoiceRowFields[10][0] + "   ," + "INR."
                + tblInvoiceRowFields[11][0] + "   ," + "INR."
                + tblInvoiceRowFields[12][0] + " FROM " + tblInvoiceRow
                + " INR " + " ";
        return query;
    }

    public String getInvoiceRow(Object id) {
        String query = getAllInvoiceRowStr() + where + " INR."
                + tblInvoiceRowFields[1][0] + " = " + id + ";";
        return query;
    }

    public String deleteConcreteInvoiceRow(Object id) {
        String delete = "DELETE FROM " + tblInvoiceRow + where
                + tblInvoiceRowFields[0][0] + " = " + id;
        return delete;
    }

    public String updateInvoiceRow(Vector v) {
        String update = genFullUpdateStr(tblInvoiceRow, tblInvoiceRowFields, v)
                + " ";
        return update;
    }
    // END INVOICE ROW

    // INVOICE PAYMENTS
    public String getMaxIdInvPayment() {
        String query = "SELECT  COALESCE( MAX ( " + tblInvPaymentFields[0][0]
                + " ), 0) FROM " + tblInvPayment + " ";
        return query;
    }

    public String setInvPaymentGenerator(Object val) {
        String update = "SET GENERATOR " + G_INV_PAYMENT + " TO " + val + "";
        return update;
    }

    public String insertNewInvPaymentStr(Vector v) {

        String insert = ins + " " + tblInvPayment + " VALUES " + "("
                + " GEN_ID  ( " + G_INV_PAYMENT + ", 1 ), "
                + "  " + v.get(1) + " ,  " + "  " + v.get(2) + " ,  "
                + "  " + v.get(3) + " ,  " + "  " + v.get(4) + " ,  "
                + "  " + v.get(5) + " ,  " + "  " + v.get(6) + " ,  "
                + "  " + v.get(7) + " ,  " + "  " + v.get(8) + " ,  "
                + " '"
                + fg.toUnicode(("" + v.get(9) + " "))
                + "',  "
                + "  " + v.get(10) + " ,  " + "  " + v.get(11) + " ,  "
                + " '"
                + fg.toUnicode(("" + v.get(12) + " "))
                + "',  " + "  " + v.get(13) + " ,  " + "  "
                + v.get(14) + "    " + " ) ";
        return insert;
    }

    public String getInvPaymentGegerator() {
        String query = "SELECT FIRST 1  GEN_ID ( " + G_INV_PAYMENT + ",0) FROM "
                + tblConf + " ; ";
        return query;
    }

    public String getAllInvPaymentsStr() {
        String query
                = "SELECT     IP."
                + tblInvPaymentFields[0][0]
                + "   ,"
                + "IP."
                + tblInvPaymentFields[1][0]
                + "   ,"
                + "IP."
                + tblInvPaymentFields[2][0]
                + "   ,"
                + "IP."
                + tblInvPaymentFields[3][0]
                + "   ,"
                + "IP."
                + tblInvPaymentFields[4][0]
                + "   ,"
                + "IP."
                + tblInvPaymentFields[5][0]
                + "   ,"
                + "IP."
                + tblInvPaymentFields[6][0]
                + "   ,"
                + "IP."
                + tblInvPaymentFields[7][0]
                + "   ,"
                + "IP."
                + tblInvPaymentFields[8][0]
                + "   ,"
                + "IP."
                + tblInvPaymentFields[9][0]
                + "   ,"
                + "IP."
                + tblInvPaymentFields[10][0]
                + "   ,"
                + "IP."
                + tblInvPaymentFields[11][0]
                + "   ,"
                + "IP."
                + tblInvPaymentFields[12][0]
                + "   ,"
                + "IP."
                + tblInvPaymentFields[13][0]
                + "   ,"
                + "IP."
                + tblInvPaymentFields[13][0]
                + "   ,"
                + "CU."
                + tblCurrencyFields[1][0]
                + "   ,"
                + "INV."
                + tblInvoiceFields[8][0]
                + "   ,"
                + "BA."
                + tblBankAccountFields[1][0]
                + " FROM "
                + tblInvPayment
                +

                // joins
                " IP " + " LEFT JOIN " + tblCurrency + " CU " + " ON "
                + " IP." + tblInvPaymentFields[2][0] + " = " + " CU."
                + tblCurrencyFields[0][0] +

                " LEFT JOIN " + tblInvoice + " INV " + " ON " + " IP."
                + tblInvPaymentFields[1][0] + " = " + " INV."
                + tblInvoiceFields[0][0] +

                " LEFT JOIN " + tblBankAccount + " BA " + " ON " + " IP."
                + tblInvPaymentFields[4][0] + " = " + " BA."
                + tblBankAccountFields[0][0] + " ";
        //END JOINS

        return query;
    }

    public String getInvPaymentStr(Object id) {
        String query = getAllInvPaymentsStr() + where + " IP."
                + tblInvPaymentFields[1][0] + " = " + id + ";";
        return query;
    }

    // deletes the payment row with the given id
    public String deleteConcreteInvPaymentRowStr(Object id) {
        String delete = "DELETE FROM " + tblInvPayment + where
                + tblInvPaymentFields[0][0] + " = " + id;
        return delete;
    }

    public String updateInvPaymentStr(Vector v) {
        String update = genFullUpdateStr(tblInvPayment, tblInvPaymentFields, v)
                + " ";
        return update;
    }

    public String deleteConcretePayment(Object id) {
        String delete = "DELETE FROM " + tblInvPayment + where + " "
                + tblInvPaymentFields[0][0] + " = " + id;
        return delete;

    }

    public String getCountInvoicePaymentForEmployeeStr(Object id) {
        boolean test = false;
        String query = "SELECT COUNT (  IP." + tblInvPaymentFields[0][0]
                + " ) " + " FROM " + tblInvPayment + " IP " + where + " IP."
                + tblInvPaymentFields[5][0] + "  =  " + id + " OR " + " IP."
                + tblInvPaymentFields[6][0] + "  =  " + id + "";
        return query;
    }

    // END INVOICE PAYMENTS
    // BANK ACCOUNT
    public String getMaxIdBankAccount() {
        String query = "SELECT  COALESCE( MAX ( " + tblBankAccountFields[0][0]
                + " ), 0) FROM " + tblBankAccount + " ";
        return query;
    }

    public String setBankAccountGenerator(Object val) {
        String update = "SET GENERATOR " + G_BANK_ACCOUNT + " TO " + val + "";
        return update;
    }

    public String insertNewBankAccountStr(Vector v) {

        String insert = ins + " " + tblBankAccount + " VALUES " + "("
                + " GEN_ID  ( " + G_BANK_ACCOUNT + ", 1 ), " + " '"
                + fg.toUnicode(("" + v.get(1) + " ")) + "',  "
                + " '"
                + fg.toUnicode(("" + v.get(2) + " ")) + "',  "
                + " '"
                + fg.toUnicode(("" + v.get(3) + " ")) + "',  "
                + " '"
                + fg.toUnicode(("" + v.get(4) + " ")) + "',  "
                + "  " + v.get(5) + ",  " + " '"
                + fg.toUnicode(("" + v.get(6) + " ")) + "',  "
                + " '"
                + fg.toUnicode(("" + v.get(7) + " ")) + "',  "
                + " '"
                + fg.toUnicode(("" + v.get(8) + " ")) + "', "
                + " '"
                + fg.toUnicode(("" + v.get(9) + " ")) + "',  "
                + " '"
                + fg.toUnicode(("" + v.get(10) + " ")) + "'  "
                + " ) ";
        return insert;
    }

    public String getAllBankAccountsStr(String adds) {
        String query = "SELECT     BA." + tblBankAccountFields[0][0] + "   ,"
                + "BA." + tblBankAccountFields[1][0] + "   ," + "BA."
                + tblBankAccountFields[2][0] + "   ," + "BA."
                + tblBankAccountFields[3][0] + "   ," + "BA."
                + tblBankAccountFields[4][0] + "   ," + "BA."
                + tblBankAccountFields[5][0] + "   ," + "BA."
                + tblBankAccountFields[6][0] + "   ," + "BA."
                + tblBankAccountFields[7][0] + "   ," + "BA."
                + tblBankAccountFields[8][0] + "   ," + "BA."
                + tblBankAccountFields[9][0] + "   ," + "BA."
                + tblBankAccountFields[10][0] + adds + " FROM "
                + tblBankAccount + " BA " + " ";
        return query;
    }

    public String getBankAccountGenerator() {
        String query = "SELECT FIRST 1  GEN_ID ( " + G_BANK_ACCOUNT + ",0) FROM "
                + tblConf + " ; ";
        return query;
    }

    public String updateBankAccount(Vector v) {
        String update = genFullUpdateStr(tblBankAccount, tblBankAccountFields, v)
                + " ";
        return update;
    }

    public String deleteConcreteBankAccount(Object id) {
        String delete = "DELETE FROM " + tblBankAccount + where
                + tblBankAccountFields[0][0] + " = " + id;
        return delete;
    }

    public String getConcreteBankAccountStr(Object id) {
        String query = getAllBankAccountsStr("") + where + " BA."
                + tblBankAccountFields[0][0] + " = " + id;
        return query;
    }
    // END BANK ACCOUNT

    public String deleteAllBillBancdsStr() {
        String delete = "DELETE FROM " + tblBillBands + " ;";
        return delete;
    }

    // VIEWS
    /*
     * text views ========================================================
     */
    protected String dropViews() {
        String sql = "DROP VIEW " + W_MENU_ICONS + "; " + "DROP VIEW " + W_TXT
                + ";  " + " ";
        return sql;
    }

    /*
     * text views
     */
    protected String getTexts() {
        String sql = "CREATE VIEW  " + W_TXT + "(ID,TXT)" + AS + " SELECT "
                + tblTextFields[1][0] + ", " + tblTextFields[4][0] + " " + " FROM "
                + tblText + " ; ";
        return sql;
    }

    /*
     * a view with icons which are valid for a given language
     */
    protected String getValidMenuItems(Locale l) {
        String lang = l.getLanguage();
        String sql = "CREATE VIEW " + W_MENU_ICONS + AS + " SELECT " + "IM."
                + tblItemOfMenuFields[0][0] + " ," + "IM."
                + tblItemOfMenuFields[4][0] + " ," + "IM."
                + tblItemOfMenuFields[6][0] + " ," + "IM."
                + tblItemOfMenuFields[7][0] + " ," + "IM."
                + tblItemOfMenuFields[8][0] + " ," + "IM."
                + tblItemOfMenuFields[9][0] + " ," + "IM."
                + tblItemOfMenuFields[10][0] + " ," + "IM."
                + tblItemOfMenuFields[11][0] + " ," + "IM."
                + tblItemOfMenuFields[12][0] + " ," + "M."
                + tblMenuFields[2][0] + ", " + "M." + tblMenuFields[3][0]
                + ", " + "M." + tblMenuFields[4][0] + ", " + "TXT1."
                + tblTextFields[4][0] + ", "
                +

                // second text - language independent
                "TXT2." + "TXT" + " " + " FROM " + tblItemOfMenu + " IM " + " JOIN "
                + tblItemOfStore + " I " + " ON " + " IM."
                + tblItemOfMenuFields[3][0] + " = " + " I."
                + tblItemOfStoreFields[0][0] + " ";

        // first text - language dependent
        sql += " LEFT JOIN " + tblText + " TXT1 ON " + "I."
                + tblItemOfStoreFields[4][0] + " = TXT1."
                + tblTextFields[1][0] + AND + "TXT1."
                + tblTextFields[3][0] + " = '"
                + lang + "' ";

        // now link it with a text
        sql += " LEFT JOIN " + W_TXT + " TXT2 ON " + "I."
                + tblItemOfStoreFields[4][0] + " = TXT2.ID " + " LEFT JOIN "
                + tblMenu + " M ON " + "IM." + tblItemOfMenuFields[1][0]
                + " = M." + tblMenuFields[0][0] + " ;";
        return sql;
    }

    protected String moveView(String viewname, String in) {
        String sql = "CREATE VIEW  " + viewname + " AS SELECT " + "  ROW."
                + tblItemMoveFields[0][0] + " ,ROW."
                + tblItemMoveFields[2][0] + " ,ROW."
                + tblItemMoveFields[3][0] + " ,ROW."
                + tblItemMoveFields[5][0] + " ,ROW."
                + tblItemMoveFields[6][0] + " ,H."
                + tblItemMoveHeadFields[6][0] + " ,H."
                + tblItemMoveHeadFields[9][0] + " FROM "
                + tblItemMove
                + " ROW  "
                + " INNER JOIN "
                + tblItemMoveHead
                + " H ON "
                + " ROW."
                + tblItemMoveFields[1][0]
                + " = H."
                + tblItemMoveHeadFields[0][0]
                + where + " H." + tblItemMoveHeadFields[4][0] + "IN (" + in
                + ")";
        return sql;
    }

    public String moveIncomeViewStr() {
        String sql = moveView(W_STORE_INCOMES, "1,2,5") + ";";
        return sql;

    }

    public String moveOutcomeViewStr() {
        String sql = moveView(W_STORE_OUTCOMES, "3,4") + ";";
        return sql;
    }

    public String moveOutcomeTrViewStr() {
        String sql = "CREATE VIEW  " + W_STORE_OUTCOMES_TR + " AS SELECT "
                + "  ROW." + tblItemMoveFields[0][0] + " ,ROW."
                + tblItemMoveFields[2][0] + " ,ROW." + tblItemMoveFields[4][0]
                + " ,ROW." + tblItemMoveFields[5][0] + " ,ROW."
                + tblItemMoveFields[6][0] + " ,H." + tblItemMoveHeadFields[6][0]
                + " ,H." + tblItemMoveHeadFields[9][0] + " FROM "
                + tblItemMove + " ROW  " + " INNER JOIN " + tblItemMoveHead
                + " H ON " + " ROW." + tblItemMoveFields[1][0] + " = H."
                + tblItemMoveHeadFields[0][0] + where + " H."
                + tblItemMoveHeadFields[4][0] + "IN (" + "5" + ")" + ";";
        return sql;
    }

    public String moveOucomeLastStr() {
        String sql = "CREATE VIEW  " + W_STORE_LAST_OUT + " AS SELECT " + "   "
                + tblItemMoveFields[0][0] + " , " + tblItemMoveFields[1][0]
                + " , " + tblItemMoveFields[6][0] + " , "
                + tblItemMoveFields[7][0] + " , " + tblItemMoveFields[9][0]
                + " FROM " + tblItemMove + where + tblItemMoveFields[0][0]
                + " > " + " ( SELECT MAX ( " + tblItemMoveFields[0][0] + " ) - 300 FROM "
                + tblItemMove + " ) " + "; ";

        return sql;
    }

    /*
     * ------------------------------------------------------------------------------------------------
     * for upgrades - new indexes on the item move head table
     *
     */
    protected String createHeadIndexes() {
        String update = "CREATE INDEX " + tblItemMoveHead + "G" + " ON "
                + tblItemMoveHead + "(" + tblItemMoveHeadFields[7][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "H ON " + tblItemMoveHead
                + "(" + tblItemMoveHeadFields[8][0] + ");" + "CREATE INDEX "
                + tblItemMoveHead + "I ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[9][0] + ");" + " ";
        return update;
    }

} // end SqlTexts
