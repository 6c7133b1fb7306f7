package com.torvabex.gxgastro.services;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;


/**
 * Builds date and time strings in Czech, US and year-month-day formats, and the CREATE TABLE
 * statements for the table definitions it extends.
 */
public class SqlTexts extends TablesDefinition {
    private static String dropTab = "DROP TABLE ";
    /**
     * Keyword fragments carry their own surrounding spaces so they can be concatenated directly.
     * ins has only a trailing space, so it must start a statement.
     */
    public static String ins = "INSERT INTO ";
    public static String ORD = " ORDER BY ";
    public static String updt = " UPDATE ";
    public static String where = " WHERE ";
    public static String AND = " AND ";
    public static String AS = " AS ";
    /**
     * InterBase-style DDL that registers the mod and bin_and routines of the ib_udf library, so
     * SQL text can call them.
     */
    public static String MOD_FUN = "DECLARE EXTERNAL FUNCTION mod  INTEGER, INTEGER  RETURNS DOUBLE PRECISION BY VALUE  ENTRY_POINT 'IB_UDF_mod' MODULE_NAME 'ib_udf';";
    public static String BIN_AND_FUN = "DECLARE EXTERNAL FUNCTION bin_and  INTEGER, INTEGER RETURNS INTEGER BY VALUE ENTRY_POINT 'IB_UDF_bin_and' MODULE_NAME 'ib_udf';";

    private static String createT = "CREATE TABLE  ";
    /**
     * This is shared and non-final. Reassigning it changes every Czech-formatted output and the
     * first parse attempt in stringToDate.
     */
    public static Locale local = new Locale("cs", "CZ");

    public String dateToString(Object oD) {
        // A formatter is created on each call because DateFormat instances are not thread-safe. A
        // shared one would need synchronization.
        DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM,
                local);
        // java.sql.Date is a subclass of java.util.Date, so both branches format the same way.
        // Null and unsupported types return null.
        if (oD instanceof java.sql.Date) {
            java.sql.Date d = (java.sql.Date) oD;
            return dateFormatter.format(d);
        } else {
            if (oD instanceof java.util.Date) {
                java.util.Date d = (java.util.Date) oD;
                return dateFormatter.format(d);
            } else {
                if (oD instanceof Calendar) {
                    java.util.Date d = ((Calendar) oD).getTime();
                    return dateFormatter.format(d);
                } else {
                    if (oD instanceof Number) {
                        long time = ((Number) oD).longValue();
                        // Date here is java.sql.Date through the import, and the number is read as
                        // epoch milliseconds.
                        Date d = new Date(time);
                        return dateFormatter.format(d);
                    } else
                        return null;
                }
            }
        }
    }

    public String dateToUSString(Object oD) {
        DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM,
                new Locale("en", "US"));
        if (oD instanceof String) {
            // Strings are parsed first, so unparsable text comes back as the current date rather
            // than null. Numbers are not handled and give null.
            oD = stringToDate(oD);
        }
        if (oD instanceof java.sql.Date) {
            java.sql.Date d = (java.sql.Date) oD;
            return dateFormatter.format(d);
        } else {
            if (oD instanceof java.util.Date) {
                java.util.Date d = (java.util.Date) oD;
                return dateFormatter.format(d);
            } else {
                if (oD instanceof Calendar) {
                    java.util.Date d = ((Calendar) oD).getTime();
                    return dateFormatter.format(d);
                } else
                    return null;
            }
        }
    }

    public String dateToUSString2(Object oD) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        // Null stands for the current moment.
        if (oD == null) {
            oD = new java.util.Date();
        }
        if (oD instanceof java.sql.Date) {
            java.sql.Date d = (java.sql.Date) oD;
            return formatter.format(d);
        } else {
            if (oD instanceof java.util.Date) {
                java.util.Date d = (java.util.Date) oD;
                return formatter.format(d);
            } else {
                if (oD instanceof Calendar) {
                    java.util.Date d = ((Calendar) oD).getTime();
                    return formatter.format(d);
                } else {
                    if (oD instanceof String) {
                        // Strings are returned unchanged, without checking that they follow
                        // yyyy-MM-dd.
                        return "" + oD;
                    } else {
                        return null;
                    }
                }
            }
        }
    }

    public String dateToUSString3(Object oD) {
        // This builds "yyyy-MM-dd_HH:mm:ss". Numbers are converted here because dateToTime2 does
        // not accept them.
        if (oD instanceof Number) {
            oD = new java.util.Date(((Number) oD).longValue());
        }
        String ret = dateToUSString2(oD);
        ret = ret + "_";
        ret = ret + dateToTime2(oD);
        return ret;
    }

    public String dateToUSString4(Object oD) {
        // EE prints the abbreviated weekday in the default locale, so the text differs between
        // machines with different locales.
        SimpleDateFormat formatter = new SimpleDateFormat("yy-MM-dd-EE");

        if (oD instanceof java.sql.Date) {
            java.sql.Date d = (java.sql.Date) oD;
            return formatter.format(d);
        } else {
            if (oD instanceof java.util.Date) {
                java.util.Date d = (java.util.Date) oD;
                return formatter.format(d);
            } else {
                if (oD instanceof Calendar) {
                    java.util.Date d = ((Calendar) oD).getTime();
                    return formatter.format(d);
                } else
                    return null;
            }
        }
    }

    public String dateToTime(Object oD) {
        if (oD instanceof Number) {
            oD = new java.util.Date(((Number) oD).longValue());
        }
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");


        if (oD instanceof java.sql.Date) {
            java.sql.Date d = (java.sql.Date) oD;
            return formatter.format(d);
        } else {
            if (oD instanceof java.util.Date) {
                java.util.Date d = (java.util.Date) oD;
                return formatter.format(d);
            } else {
                if (oD instanceof Calendar) {
                    java.util.Date d = ((Calendar) oD).getTime();
                    return formatter.format(d);
                } else
                    return null;
            }
        }
    }

    public String dateToTime2(Object oD) {
        // Unlike dateToTime, a Number is not converted and gives null.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        if (oD instanceof java.sql.Date) {
            java.sql.Date d = (java.sql.Date) oD;
            return formatter.format(d);
        } else {
            if (oD instanceof java.util.Date) {
                java.util.Date d = (java.util.Date) oD;
                return formatter.format(d);
            } else {
                if (oD instanceof Calendar) {
                    java.util.Date d = ((Calendar) oD).getTime();
                    return formatter.format(d);
                } else
                    return null;
            }
        }
    }

    public String dateShort(Object oD) {
        DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.SHORT,
                local);
        if (oD instanceof java.sql.Date) {
            java.sql.Date d = (java.sql.Date) oD;
            return dateFormatter.format(d);
        } else {
            if (oD instanceof java.util.Date) {
                java.util.Date d = (java.util.Date) oD;
                return dateFormatter.format(d);
            } else {
                if (oD instanceof Calendar) {
                    java.util.Date d = ((Calendar) oD).getTime();
                    return dateFormatter.format(d);
                } else
                    return null;
            }
        }
    }

    public long timeToMilis(String t) {
        // add spaces in case of insufficient input
        if (t.length() < 6) t = t + "      ";
        int i = 0;
        String[] tValues = {"", ""};

        while (Character.isDigit(t.charAt(i))) {
            tValues[0] = tValues[0] + t.substring(i, i + 1);
            i++;
        }
        // Exactly one separator character of any kind is skipped. An empty hours or minutes run,
        // as in ":30" or "8:", makes new Integer throw NumberFormatException.
        i++;
        while (Character.isDigit(t.charAt(i))) {
            tValues[1] = tValues[1] + t.substring(i, i + 1);
            i++;
        }
        i = 0;

        long milis = 60 * 1000;
        // Hours and minutes become milliseconds. For example, "8:30" gives 8 * 3,600,000 + 30 *
        // 60,000 = 30,600,000. Minutes are not range-checked, so "8:90" equals 9:30, and anything
        // after the minutes, such as seconds, is ignored.
        long v = new Integer(tValues[0]).intValue() * 60 * milis +
                new Integer(tValues[1]).intValue() * milis;
        return v;
    }

    public Date stringToDate(Object s) {
        java.sql.Date dd = null;
        java.util.Date d = null;
        DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM,
                local);
        try {
            // The Czech medium format is tried first and the US medium format second. If both
            // fail, the current moment is used, so bad input never raises but silently becomes
            // now. A null s throws NullPointerException, since only ParseException is caught
            // around the first toString.
            d = dateFormatter.parse(s.toString());
        } catch (ParseException e) {
            e.printStackTrace();
            dateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM,
                    new Locale("en", "US"));
            try {
                d = dateFormatter.parse(s.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
                d = new java.util.Date();
            }
        }
        // A parsed value is midnight of that day in the default time zone. The fallback keeps the
        // current time of day instead.
        dd = new java.sql.Date(d.getTime());
        return dd;
    }

    public long convTimestamp(String d, String t) {
        // The parsing of t matches timeToMilis, so keep the two in step.
        Date dat = stringToDate(d);
        // add spaces in case of insufficient input
        if (t.length() < 6) t = t + "      ";
        int i = 0;
        String[] tValues = {"", ""};

        while (Character.isDigit(t.charAt(i))) {
            tValues[0] = tValues[0] + t.substring(i, i + 1);
            i++;
        }
        i++;
        while (Character.isDigit(t.charAt(i))) {
            tValues[1] = tValues[1] + t.substring(i, i + 1);
            i++;
        }
        i = 0;

        long milis = 60 * 1000;
        long v = new Integer(tValues[0]).intValue() * 60 * milis +
                new Integer(tValues[1]).intValue() * milis;

        // The time offset is added to the parsed day. For example, "14:45" adds 14 * 3,600,000 +
        // 45 * 60,000 = 53,100,000 ms to that midnight.
        v = v + dat.getTime();
        return v;
    }

    /**
     * The date goes through dateToString and back through stringToDate, so only the calendar day
     * of d is kept and its time of day is replaced by t. A null d becomes a null string, which
     * stringToDate rejects with a NullPointerException.
     */
    public long convTimestamp(Date d, String t) {
        String dat = dateToString(d);
        return (convTimestamp(dat, t));
    }

    /**
     * A Number is read as epoch milliseconds. Null is returned as null, and any non-Date object
     * throws ClassCastException.
     */
    public java.util.Date convTimestamp(Object o) {
        if (o instanceof Number) {
            o = new java.util.Date(((Number) o).longValue());
        }
        return (java.util.Date) o;
    }

    /**
     * inc is added only when o is a Number. A Date passes through without the increment, and any
     * other non-null type throws ClassCastException.
     */
    public java.util.Date convTimestamp(Object o, long inc) {
        if (o instanceof Number) {
            o = new java.util.Date(((Number) o).longValue() + inc);
        }
        return (java.util.Date) o;
    }

    public String today() {
        // The locale affects only calendar rules. The instant is the current time, shown in the
        // default time zone.
        Calendar cal = Calendar.getInstance(local);
        return dateToString(cal.getTime());
    }

    public String now() {
        Calendar cal = Calendar.getInstance(local);
        return dateToTime(cal.getTime());
    }


    /**
     * Checks a time string of the form hours:minutes.
     * @param time time string
     * @return -1 for null, -2 for empty, -3 when there is no ':' after the first character,
     * -4 when the hours part is not a number, otherwise -5
     */
    public int getHours(String time) {
        if (time == null) return -1;
        if (time.length() == 0) return -2;
        if (time.indexOf(":") <= 0) return -3;
        // An indexOf above zero guarantees that t[0] is non-empty, so -4 only means the hours are
        // not numeric.
        String[] t = time.split(":");

        try {
            new Integer(t[0]);
        } catch (Exception e) {
            return -4;
        }
        return -5;
    }

    public String crTbl(String name, String[][] fields, String constr) {
        StringBuffer r = new StringBuffer(createT + " " + name + " ( ");
        // Each fields row needs at least two entries, name then type. Columns are joined with sep,
        // and no sep follows the last one.
        for (int i = 0; i < fields.length; i++) {
            r.append(fields[i][0] + " " + fields[i][1]);
            if (i < (fields.length - 1)) r.append(sep);
        }
        // No separator is written before constr, so a non-empty constraint text must begin with
        // its own. An empty fields array yields parentheses holding only constr.
        r.append(" " + constr + " ");
        r.append(");");
        return r.toString();
    }

    protected String crCustomerNet() {
        String s = crTbl(tblCustomerNet, tblCustomerNetFields, "");
        return s;
    }

    protected String crCompany() {
        String s = crTbl(tblCompany, tblCompanyFields, "");
        return s;
    }

    protected String crCustomerNormal() {
        String s = crTbl(tblCustomerNormal, tblCustomerNormalFields, "");
        return s;
    }

    protected String crGuest() {
        String s = crTbl(tblGuest, tblGuestFields, tblGuestKeys);
        return s;
    }

    protected String crRoomType() {
        String s = crTbl(tblRoomType, tblRoomTypeFields, "");
        return s;
    }

    protected String crHotelGuest() {
        String s = crTbl(tblHotelGuest, tblHotelGuestFields, "");
        return s;
    }

    protected String crReservation() {
        String s = crTbl(tblReservation, tblReservationFields, tblReservationKeys);
        return s;
    }

    protected String crTableReservation() {
        String s = crTbl(tblTableReservation, tblTableReservationFields, tblTableReservationKeys);
        return s;
    }

    protected String crRestaurant() {
        String s = crTbl(tblRestaurant, tblRestaurantFields, "");
        return s;
    }

    protected String crDph() {
        String s = crTbl(tblDph, tblDphFields, "");
        return s;
    }

    protected String crMenu() {
        String s = crTbl(tblMenu, tblMenuFields, "");
        return s;
    }

    protected String crMenuGroup() {
        String s = crTbl(tblMenuGroup, tblMenuGroupFields, "");
        return s;
    }

    protected String crEmployee() {
        String s = crTbl(tblEmployee, tblEmployeeFields, tblEmployeeKeys);
        return s;
    }

    protected String crRestaurantWorker() {
        String s = crTbl(tblRestaurantWorker, tblRestaurantWorkerFields, tblRestaurantWorkerKeys);
        return s;
    }

    protected String crRoom() {
        String s = crTbl(tblRoom, tblRoomFields, tblRoomKeys);
        return s;
    }

    protected String crWorkRoom() {
        String s = crTbl(tblWorkRoom, tblWorkRoomFields, tblWorkRoomKeys);
        return s;
    }

    protected String crProductType() {
        String s = crTbl(tblProductType, tblProductTypeFields, "");
        return s;
    }

    protected String crProduct() {
        String s = crTbl(tblProduct, tblProductFields, tblProductKeys);
        return s;
    }

    protected String crWorkProduct() {
        String s = crTbl(tblWorkProduct, tblWorkProductFields, tblWorkProductKeys);
        return s;
    }

    protected String crStoreName() {
        String s = crTbl(tblStoreName, tblStoreNameFields, tblStoreNameKeys);
        return s;
    }

    protected String crStore() {
        String s = crTbl(tblStore, tblStoreFields, tblStoreKeys);
        return s;
    }

    protected String crLocation() {
        String s = crTbl(tblLocation, tblLocationFields, tblLocationKeys);
        return s;
    }

    protected String crSuppiler() {
        String s = crTbl(tblSuppiler, tblSuppilerFields, "");
        return s;
    }

    protected String crPayType() {
        String s = crTbl(tblPayType, tblPayTypeFields, "");
        return s;
    }

    protected String crDisType() {
        String s = crTbl(tblDisType, tblDisTypeFields, "");
        return s;
    }

    protected String crRestaurantMenu() {
        String s = crTbl(tblRestaurantMenu, tblRestaurantMenuFields, tblRestaurantMenuKeys);
        return s;
    }

    protected String crItemOfStore() {
        String s = crTbl(tblItemOfStore, tblItemOfStoreFields, tblItemOfStoreKeys);
        return s;
    }

    protected String crDiscount() {
        String s = crTbl(tblDiscount, tblDiscountFields, tblDiscountKeys);
        return s;
    }

    protected String crItemOfDiscount() {
        String s = crTbl(tblItemOfDiscount, tblItemOfDiscountFields, tblItemOfDiscountKeys);
        return s;
    }

    protected String crItemOfMenu() {
        String s = crTbl(tblItemOfMenu, tblItemOfMenuFields, tblItemOfMenuKeys);
        return s;
    }

    protected String crTable() {
        String s = crTbl(tblTable, tblTableFields, tblTableKeys);
        return s;
    }

    protected String crOrder() {
        String s = crTbl(tblOrder, tblOrderFields, tblOrderKeys);
        return s;
    }

    protected String crSeatOrder() {
        String s = crTbl(tblSeatOrder, tblSeatOrderFields, tblSeatOrderKeys);
        return s;
    }

    protected String crItemsOfOrder() {
        String s = crTbl(tblItemsOfOrder, tblItemsOfOrderFields, tblItemsOfOrderKeys);
        return s;
    }

    protected String crBill() {
        String s = crTbl(tblBill, tblBillFields, tblBillKeys);
        return s;
    }

    protected String crCash() {
        String s = crTbl(tblCash, tblCashFields, tblCashKeys);
        return s;
    }

    protected String crLanguage() {
        String s = crTbl(tblLanguage, tblLanguageFields, "");
        return s;
    }

    protected String crTextType() {
        String s = crTbl(tblTextType, tblTextTypeFields, tblTextTypeKeys);
        return s;
    }

    protected String crDescription() {
        String s = crTbl(tblDescription, tblDescriptionFields, tblDescriptionKeys);
        return s;
    }

    protected String crText() {
        String s = crTbl(tblText, tblTextFields, tblTextKeys);
        return s;
    }

    protected String crCustomer() {
        String s = crTbl(tblCustomer, tblCustomerFields, "");
        return s;
    }

    protected String crItemMoveHead() {
        String s = crTbl(tblItemMoveHead, tblItemMoveHeadFields, tblItemMoveHeadKeys);
        return s;
    }

    protected String crItemMove() {
        String s = crTbl(tblItemMove, tblItemMoveFields, tblItemMoveKeys);
        return s;
    }

    protected String crItemBalance() {
        String s = crTbl(tblItemBalance, tblItemBalanceFields, tblItemBalanceKeys);
        return s;
    }

    protected String crMoveType() {
        String s = crTbl(tblMoveType, tblMoveTypeFields, " ");
        return s;
    }

    protected String crRights() {
        String s = crTbl(tblRights, tblRightsFields, " ");
        return s;
    }

    protected String crStoresAllowed() {
        String s = crTbl(tblStoresAllowed, tblStoresAllowedFields, tblStoresAllowedKeys);
        return s;
    }

    protected String crMaterial() {
        String s = crTbl(tblMaterial, tblMaterialFields, tblMaterialKeys);
        return s;
    }

    protected String crVat() {
        String s = crTbl(tblVat, tblVatFields, tblVatKeys);
        return s;
    }

    protected String crConfig() {
        String s = crTbl(tblConf, tblConfFields, "");
        return s;
    }

    protected String crIssuingBands() {
        String s = crTbl(tblIssuingBands, tblIssuingBandsFields, "");
        return s;
    }

    protected String crItemType() {
        String s = crTbl(tblItemType, tblItemTypeFields, "");
        return s;
    }

    protected String crItemType2() {
        // This uses the same column list as crItemType under another table name.
        String s = crTbl(tblItemType2, tblItemTypeFields, "");
        return s;
    }

    protected String crBillBands() {
        String s = crTbl(tblBillBands, tblBillBandsFields, tblBillBandsKeys);
        return s;
    }

    protected String crStocking() {
        String s = crTbl(tblStocking, tblStockingFields, "");
        return s;
    }

    protected String crStockingItems() {
        String s = crTbl(tblStockingItems, tblStockingItemsFields, tblStockingItemsKeys);
        return s;
    }

    protected String crStockingArchive() {
        String s = crTbl(tblStockingArchive, tblStockingArchiveFields, tblStockingArchiveKeys);
        return s;
    }

    protected String crLoginLog() {
        String s = crTbl(tblLogins, tblLoginsFields, "");
        return s;
    }

    protected String crRoomsAllowed() {
        String s = crTbl(tblRoomsAllowed, tblRoomsAllowedFields, tblRoomsAllowedKeys);
        return s;
    }

    protected String crUserMenuDeny() {
        String s = crTbl(tblUserMenuDeny, tblUserMenuDenyFields, tblUserMenuDenyKeys);
        return s;
    }

    protected String crCustomerGroup() {
        String s = crTbl(tblCustomerGroup, tblCustomerGroupFields, "");
        return s;
    }

    protected String crCurrency() {
        String s = crTbl(tblCurrency, tblCurrencyFields, "");
        return s;
    }

    protected String crExchangeRate() {
        String s = crTbl(tblExchangeRate, tblExchangeRateFields, tblExchangeRateKeys);
        return s;
    }

    protected String crPartialPay() {
        String s = crTbl(tblPartialPay, tblPartialPayFields, tblPartialPayKeys);
        return s;
    }

    protected String crInvoice() {
        String s = crTbl(tblInvoice, tblInvoiceFields, tblInvoiceKeys);
        return s;
    }

    protected String crSequence() {
        String s = crTbl(tblSequence, tblSequenceFields, "");
        return s;
    }

    protected String crInvoiceType() {
        String s = crTbl(tblInvoiceType, tblInvoiceTypeFields, "");
        return s;
    }

    protected String crRefundType() {
        String s = crTbl(tblRefundType, tblRefundTypeFields, "");
        return s;
    }

    protected String crInvoiceRow() {
        String s = crTbl(tblInvoiceRow, tblInvoiceRowFields, tblInvoiceRowKeys);
        return s;
    }

    protected String crBankAccount() {
        String s = crTbl(tblBankAccount, tblBankAccountFields, "");
        return s;
    }

    protected String crInvPayment() {
        String s = crTbl(tblInvPayment, tblInvPaymentFields, tblInvPaymentKeys);
        return s;
    }

    protected String crOrderItemText() {
        String s = crTbl(tblOrderItemText, tblOrderItemTextFields, tblOrderItemTextKeys);
        return s;
    }

    protected String crUserDiscountDeny() {
        String s = crTbl(tblUserDiscountDeny, tblUserDiscountDenyFields, tblUserdiscountDenyKeys);
        return s;
    }

    public String crTmpHourlyPlan() {
        String s = crTbl(tmpHourlyPlan, tmpHourlyPlanFields, "");
        return s;
    }

    public String crTmpProposal() {
        String s = crTbl(tmpTblProposal, tmpProposalFields, "");
        return s;
    }

    public void setCP(String s) {
        appCP = s;
    }


    /**
 *  Builds scripts for creating, dropping and first filling of tables.
 */


  // modulo function
   /**
    * Both functions bind to the 'ib_udf' module. mod takes two integers but returns DOUBLE
    * PRECISION, while bin_and returns INTEGER.
    */

  /**
   * Views go first, then generators and external functions, then the temporary tables, then the
   * regular tables. Tables are listed roughly in the reverse of createTables, so a table created
   * late should be placed near the top here.
   */
  protected String dropTables (){  // in order from top downward
    StringBuffer sb = new StringBuffer("");
    sb.append(" DROP VIEW " + W_STORE_INCOMES + ";");
    sb.append(" DROP VIEW " + W_STORE_OUTCOMES + ";");
    sb.append(" DROP VIEW " + W_STORE_OUTCOMES_TR + ";");
    sb.append(" DROP VIEW " + W_STORE_LAST_OUT + ";");
    sb.append(" DROP GENERATOR " + G_BANK_ACCOUNT + ";");
    sb.append(" DROP GENERATOR " + G_BILL + ";");
    sb.append(" DROP GENERATOR " + G_INVOICE + ";");
    sb.append(" DROP GENERATOR " + G_INV_PAYMENT + ";");
    sb.append(" DROP GENERATOR " + G_INV_ROW + ";");
    sb.append(" DROP GENERATOR " + G_INV_TYPE + ";");
    sb.append(" DROP GENERATOR " + G_ORDER + ";");
    sb.append(" DROP GENERATOR " + G_ORDER_ROW + ";");
    sb.append(" DROP GENERATOR " + G_PARTIAL_PAY + ";");
    sb.append(" DROP GENERATOR " + G_REFUNDS + ";");
    sb.append(" DROP GENERATOR " + G_SEQUENCE + ";");
    sb.append(" DROP GENERATOR " + G_VOUCHER + ";");
    sb.append(" DROP GENERATOR " + G_VOUCHER_ROW + ";");

    sb.append(" DROP EXTERNAL FUNCTION BIN_AND ;");
    sb.append(" DROP EXTERNAL FUNCTION MOD ;");

    sb.append(dropTab + tmpTblMovesBefore +";");
    sb.append(dropTab + tmpTblIncomesThru + ";");
    sb.append(dropTab + tmpTblIssuesThru  + ";");
    sb.append(dropTab + tmpSumBalancies + ";");
    sb.append(dropTab + tmpTblProposal + ";");

    sb.append(dropTab + tblInvPayment + ";");
    sb.append(dropTab + tblInvoiceRow + ";");
    sb.append(dropTab + tblInvoice + ";");
    sb.append(dropTab + tblSequence + ";");
    sb.append(dropTab + tblInvoiceType + ";");
    
    sb.append(dropTab + tblRefundType + ";");
    sb.append(dropTab + tblPartialPay + ";");
    sb.append(dropTab + tblExchangeRate + ";");
    sb.append(dropTab + tblCurrency +  ";");

    sb.append(dropTab + tblVat + ";");
    sb.append(dropTab + tblBill + ";");
    sb.append(dropTab + tblCash + ";");
    sb.append(dropTab + tblBillBands + ";");
    sb.append(dropTab + tblOrderItemText  + ";");
    sb.append(dropTab + tblItemsOfOrder + ";");

    sb.append(dropTab + tblRestaurantWorker  + ";");
    sb.append(dropTab + tblTableReservation + ";");
    sb.append(dropTab + tblReservation + ";");
    sb.append(dropTab + tblWorkProduct + ";");
    sb.append(dropTab + tblItemOfMenu +";");
    sb.append(dropTab + tblMaterial + ";");
    sb.append(dropTab + tblProduct + ";");
    sb.append(dropTab + tblProductType + ";");

    sb.append(dropTab + tblSeatOrder + ";");
    sb.append(dropTab + tblOrder + ";");
    sb.append(dropTab + tblStoresAllowed + ";");
    sb.append(dropTab + tblRoomsAllowed + ";");
    sb.append(dropTab + tblUserMenuDeny + ";");
    sb.append(dropTab + tblUserDiscountDeny + ";");
    sb.append(dropTab + tblEmployee + ";");
    sb.append(dropTab + tblWorkRoom + ";");
    sb.append(dropTab + tblLocation + ";");
    sb.append(dropTab + tblTable + ";");
    sb.append(dropTab + tblItemMove + ";");
    sb.append(dropTab + tblItemMoveHead + ";");
    sb.append(dropTab + tblMoveType + ";");
    sb.append(dropTab + tblItemBalance + ";");

    sb.append(dropTab + tblRoom + ";");
    sb.append(dropTab + tblRoomType + ";");
    sb.append(dropTab + tblStockingArchive  + ";");
    sb.append(dropTab + tblStockingItems  + ";");
    sb.append(dropTab + tblStocking  + ";");
    sb.append(dropTab + tblItemOfStore  + ";");
    sb.append(dropTab + tblItemType + ";");
    sb.append(dropTab + tblItemType2 + ";");
    sb.append(dropTab + tblStore + ";");
    sb.append(dropTab + tblStoreName + ";");
    sb.append(dropTab + tblRestaurantMenu + ";");
    sb.append(dropTab + tblRestaurant + ";");
    sb.append(dropTab + tblDph + ";");
    sb.append(dropTab + tblMenu + ";");
    sb.append(dropTab + tblMenuGroup + ";");
    sb.append(dropTab + tblSuppiler + ";");
    sb.append(dropTab + tblPayType + ";");
    sb.append(dropTab + tblItemOfDiscount + ";");
    sb.append(dropTab + tblDiscount + ";");
    sb.append(dropTab + tblDisType +  ";");
    sb.append(dropTab + tblText +  ";");
    sb.append(dropTab + tblDescription +  ";");
    sb.append(dropTab + tblTextType +  ";");
    sb.append(dropTab + tblLanguage +  ";");

    sb.append(dropTab + tblCustomer + ";");
    sb.append(dropTab + tblCustomerGroup + ";");
    sb.append(dropTab + tblRights +  ";");
    sb.append(dropTab + tblConf +  ";");
    sb.append(dropTab + tblIssuingBands +  ";");
    sb.append(dropTab + tblBankAccount +  ";");

    sb.append(dropTab + tblLogins + ";");
    
    // After everything is dropped, the script declares mod and bin_and again, so both functions
    // are still in the database when it finishes. createTables never declares them itself.
    sb.append(MOD_FUN);
    sb.append(BIN_AND_FUN);
    return sb.toString();
  }

  /**
   * Statements are joined into one string, each ending in ';'. The views come after every table,
   * and the temporary tables reuse the shared field arrays with an empty third argument.
   */
  protected String createTables (){
    StringBuffer sb  = new StringBuffer("");
    sb.append(crLoginLog());
    sb.append(crConfig());
    sb.append(crRights());
    sb.append(crCustomerGroup());
    sb.append(crCustomer());
    sb.append(crLanguage());
    sb.append(crTextType());
    sb.append(crDescription());
    sb.append(crText());
    sb.append(crRoomType());
    sb.append(crProductType());
    sb.append(crRestaurant());
    sb.append(crStoreName());
    sb.append(crStore());
    sb.append(crRoom());
    sb.append(crTable());
    sb.append(crTableReservation());
    sb.append(crReservation());
    sb.append(crLocation());
    sb.append(crWorkRoom());
    sb.append(crDph());
    sb.append(crMenu());
    sb.append(crMenuGroup());
    sb.append(crRestaurantMenu());
    sb.append(crEmployee());
    sb.append(crUserMenuDeny());
    
    sb.append(crStoresAllowed());
    sb.append(crRoomsAllowed());
    sb.append(crOrder());
    sb.append(crSeatOrder());
    sb.append(crRestaurantWorker());
    sb.append(crSuppiler());
    sb.append(crItemOfStore());
    sb.append(crStocking());
    sb.append(crStockingItems());
    sb.append(crStockingArchive());
    sb.append(crItemType());
    sb.append(crItemType2());
    sb.append(crProduct());
    sb.append(crMaterial());
    sb.append(crWorkProduct());
    sb.append(crItemBalance());
    sb.append(crMoveType());
    sb.append(crItemMoveHead());
    sb.append(crItemMove());
    sb.append(crPayType());
    sb.append(crDisType());
    sb.append(crDiscount());
    sb.append(crUserDiscountDeny());
    sb.append(crItemOfDiscount());
    sb.append(crItemOfMenu());
    sb.append(crItemsOfOrder());
    sb.append(crOrderItemText());
    sb.append(crCash());
    sb.append(crBill());
    sb.append(crVat());
    sb.append(crIssuingBands());
    sb.append(crBillBands());
    sb.append(crCurrency());
    sb.append(crExchangeRate());
    sb.append(crPartialPay());
    sb.append(crBankAccount());
    sb.append(crSequence()); 
    sb.append(crRefundType());
    sb.append(crInvoiceType());
    sb.append(crInvoice());
    sb.append(crInvoiceRow());
    sb.append(crInvPayment());
    sb.append(moveIncomeViewStr());
    sb.append(moveOutcomeViewStr());
    sb.append(moveOutcomeTrViewStr());
    sb.append(moveOucomeLastStr());
    sb.append(crTbl(tmpTblMovesBefore, tmpMovesFields, ""));
    sb.append(crTbl(tmpTblIncomesThru, tmpMovesFields, ""));
    sb.append(crTbl(tmpTblIssuesThru,  tmpMovesFields, ""));
    sb.append(crTbl(tmpSumBalancies, tmpMovesSumFields, ""));
    // Each generator is created first and then set to 0 in a second pass, so its first increment
    // by 1 yields 1.
    sb.append("CREATE GENERATOR "+G_ORDER_ROW +" ;");
    sb.append("CREATE GENERATOR "+G_VOUCHER_ROW +" ;");
    sb.append("CREATE GENERATOR "+G_PARTIAL_PAY +" ;");
    sb.append("CREATE GENERATOR "+G_INVOICE +" ;");
    sb.append("CREATE GENERATOR "+G_SEQUENCE +" ;");
    sb.append("CREATE GENERATOR "+G_INV_TYPE +" ;");
    sb.append("CREATE GENERATOR "+G_REFUNDS +" ;");
    sb.append("CREATE GENERATOR "+G_INV_PAYMENT +" ;");
    sb.append("CREATE GENERATOR "+G_BILL +" ;");
    sb.append("CREATE GENERATOR "+G_BANK_ACCOUNT +" ;");
    sb.append("CREATE GENERATOR "+G_INV_ROW +" ;");
    sb.append("CREATE GENERATOR "+G_ORDER +" ;");
    sb.append("CREATE GENERATOR "+G_VOUCHER +" ;");
    sb.append("SET GENERATOR "+G_ORDER_ROW +" TO 0;");
    sb.append("SET GENERATOR "+G_VOUCHER_ROW +" TO 0;");
    sb.append("SET GENERATOR "+G_PARTIAL_PAY +" TO 0;");
    sb.append("SET GENERATOR "+G_INVOICE +" TO 0;");
    sb.append("SET GENERATOR "+G_SEQUENCE +" TO 0;");
    sb.append("SET GENERATOR "+G_INV_TYPE +" TO 0;");
    sb.append("SET GENERATOR "+G_REFUNDS +" TO 0;");
    sb.append("SET GENERATOR "+G_BILL +" TO 0;");
    sb.append("SET GENERATOR "+G_BANK_ACCOUNT +" TO 0;");
    sb.append("SET GENERATOR "+G_INV_ROW +" TO 0;");
    sb.append("SET GENERATOR "+G_ORDER +" TO 0;");
    sb.append("SET GENERATOR "+G_VOUCHER +" TO 0;");

    return sb.toString();
  }

  protected String firstFill(){
    boolean test=false;
    StringBuffer sb = new StringBuffer();
    // getBundle and getString throw MissingResourceException if the bundle or a key is missing,
    // which stops the whole fill before anything is returned.
    ResourceBundle res = ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts");
    ResourceBundle ini = ResourceBundle.getBundle("com/torvabex/gxgastro/Init");

    // The Init value is placed between the parentheses as it stands. It must hold a full
    // comma-separated value list in column order, with the strings already quoted.
    sb.append(ins+tblRestaurant+" VALUES (" +
      fg.toUnicode(ini.getString("tblRestaurant01"))+
      ");" );
    
    
    sb.append(ins+tblEmployee+" VALUES (" +
      fg.toUnicode(ini.getString("tblEmployee01"))+
      ");" );
    sb.append(ins+tblEmployee+" VALUES (" +
      fg.toUnicode(ini.getString("tblEmployee02"))+
      ");" );
    sb.append(ins+tblEmployee+" VALUES ("+
              fg.toUnicode(ini.getString("tblEmployee03"))+
              ");" );
    if(test)System.out.println("...........   "+ins+tblEmployee+" VALUES ("+
              fg.toUnicode(ini.getString("tblEmployee03"))+
              ");" );
    sb.append(insertNewCustomerStr());

    // The UPDATE has no WHERE clause, so it sets this column on every customer row present at this
    // point, including the one inserted just above.
    sb.append(updt+" "+tblCustomer+" SET "+tblCustomerFields[5][0]+
      " = "+ fg.toUnicode(ini.getString("tblCustomer01"))+ " ;" );

    sb.append(insertNewSuppilerStr());
    sb.append(updt+" "+tblSuppiler+" SET "+tblSuppilerFields[1][0]+
      " = "+ fg.toUnicode(ini.getString("tblSupplier01"))+ " ;" );
 
    // Text ids 1 to 3 are used here and ids 4 and 5 further down. Those two are referenced by the
    // menu group and menu rows, so the ids must stay unique and match.
    sb.append(insertTextStr(fg.toUnicode(ini.getString("tblTXT01")), Locale.getDefault(),1));
    sb.append(insertTextStr(fg.toUnicode(ini.getString("tblTXT02")), Locale.getDefault(),2));
    sb.append(insertTextStr(fg.toUnicode(ini.getString("tblTXT03")), Locale.getDefault(),3));
    
    sb.append(insertNewRoomTypeStr());

    sb.append(ins+tblRoom+" VALUES "+
      " (1,1,1,1,'Name','Stock','Building','');");

    sb.append(ins+tblTable+" VALUES "+
 " (1,1,'Number', 4, 0, 100, 20, 300, 200, '/com/torvabex/gxgastro/images/table_4.gif');");

    // The last value is 100 / (100 + rate), rounded to four places: 100/105 = 0.9524 and 100/119 =
    // 0.8403. A price of 105 that includes 5 % gives 105 × 0.9524 ≈ 100.00 without it. Both rows
    // are valid from 2000-01-01 to 2050-12-31.
    sb.append(ins+tblDph+" VALUES "+
      " (1,  5, '2000-01-01', '2050-12-31', 0.9524 );");
    sb.append(ins+tblDph+" VALUES "+
      " (2, 19, '2000-01-01', '2050-12-31', 0.8403 );");

    sb.append(ins+tblPayType+" VALUES "+" (1, 1, '', 0);");


    sb.append(ins+tblConf+" VALUES "+ " (1, 1, 1, 'Firm name');");
    sb.append(ins+tblConf+" VALUES "+ " (2, 0, 0, 'Address 2');");
    sb.append(ins+tblConf+" VALUES "+ " (3, 0, 0, 'City');");
    sb.append(ins+tblConf+" VALUES "+ " (4, 0, 0, 'ZIP(PSC)');");
    sb.append(ins+tblConf+" VALUES "+ " (5, 0, 0, '');");
    sb.append(ins+tblConf+" VALUES "+ " (6, 0, 2, '');");
    sb.append(ins+tblConf+" VALUES "+ " (7, 0, 0, '');");

    sb.append(ins+tblCash+" VALUES "+ " (1, 0, 3, 1, 1, 0, 2, 0, 0);");

    sb.append(ins+tblItemOfStore+" VALUES "+
      " (1, 1, 2, 0, 3, 'ks', '23456', 100, 100, 0, 0, 0, 0, 0, 0, 0, '', 0, 0 );");

    sb.append(insertNewStoreNameStr(1));
    sb.append(insertNewStoreNameStr(1));

    // The table is cleared first, so running the fill again leaves only these five move types,
    // inserted in this fixed order.
    sb.append("DELETE FROM "+tblMoveType + ";" );
    sb.append(insertNewMoveType("Prijemka"));
    sb.append(insertNewMoveType("Vratka"));
    sb.append(insertNewMoveType("Vydejka"));
    sb.append(insertNewMoveType("Prodejka"));
    sb.append(insertNewMoveType("Prevodka"));

    // The sign is placed between single quotes without escaping, so the AppTexts entry must not
    // contain a single quote.
    sb.append(ins+tblCurrency+" VALUES ( 1 , '" +
      res.getString("homeCurrencySign") +"');");

    // The same text "menu" is stored twice, under ids 4 and 5. Menu group row 1 points to text 4
    // and menu row 1 points to text 5.
    sb.append(insertTextStr(fg.toUnicode("menu"), Locale.getDefault(), 4));
    sb.append(ins+tblMenuGroup+" VALUES ( 1 ,  4 );");
    sb.append(insertTextStr(fg.toUnicode("menu"), Locale.getDefault(), 5));
    sb.append(ins+tblMenu+" VALUES ( 1 ,  5 , '2000-01-01', '2050-01-01', 0); ");

    sb.append(ins+tblItemOfMenu+" VALUES ( 1, 1, 0 ,1, '' , 95 ," +
                                   " 0, '2000-01-01', '2050-01-01', 0, 0 , 1, 1);");
    // Indexes are created last, after all the starting rows have been inserted.
    sb.append(createIndexes());

    return sb.toString();
  }

/**
 * Drops tmpHourlyPlan and creates it again from tmpHourlyPlanFields. Any rows in it are lost, and
 * the new layout follows the current field array.
 */
protected String doSomeThingStr(){
  StringBuffer sb = new StringBuffer();
  sb.append("DROP TABLE "+tmpHourlyPlan+";");
  
  sb.append(crTbl(tmpHourlyPlan, tmpHourlyPlanFields,""));
  return sb.toString();
 }
  



    
        /**
         * Generates sql text. Returns sql text for selecting all records from table tabName and filtered by record field
         * which name contains string match.
         * 
         * @param table
         *                table name
         * @param fields
         *                array containing field name and filed type as string, ex. { { "customerIID", "integer" } , {
         *                "firstName","varchar"}, ...}
         * @param order
         *                example: {order by `id_1`}
         * @param filter
         *                text to look for in text and date columns
         * @return select query
         */
        public String genericFilterStr( String table, String[][] fields, String order, String filter )
        {
                String fil = " ";
                if ( filter.length() > 0 )
                {
                        filter = quoteLiteral( new FunctionsGastro().toUnicode( filter ) );
                        fil = where;
                        for ( int i = 0; i < fields.length; i++ )
                        {
                                if ( fields[i][1].toUpperCase().indexOf( "CHAR" ) >= 0 )
                                {
                                        if ( fil.length() > 15 )
                                        {
                                                fil += " OR ";
                                        }
                                        fil += " UPPER( " + fields[i][0] + ") LIKE UPPER ('%" + filter + "%' )";
                                }
                                if ( fields[i][1].toUpperCase().indexOf( "DATE" ) >= 0 )
                                {
                                        if ( fil.length() > 15 )
                                        {
                                                fil += " OR ";
                                        }
                                        fil += "  " + fields[i][0] + " LIKE '%" + filter + "%' ";
                                }

                        }
                }
                String sql = "SELECT * FROM " + table + fil + " " + order;
                return sql;
        }

        /**
         * generates a where clause that searches through all text and date type columns of the selected table for
         * matching string.
         * 
         * @param table
         *                eg. tblCust
         * @param fields
         *                array containing field name and filed type as string, ex. { { "customerIID", "integer" } , {
         *                "firstName","varchar"}, ...}
         * @param filter
         *                String to look for, eg. part of the customer name.
         * @return Generated where clause, or an empty string when no column matches the filter
         */
        public String genericFilterStr( String table, String[][] fields, String filter )
        {
                String fil = " ";
                if ( filter.length() > 0 )
                {
                        filter = quoteLiteral( fg.toUnicode( filter ) );
                        fil = where;
                        for ( int i = 0; i < fields.length; i++ )
                        {
                                if ( fields[i][1].toUpperCase().indexOf( "CHAR" ) >= 0 )
                                {
                                        if ( fil.length() > 15 )
                                        {
                                                fil += " OR ";
                                        }
                                        fil += " UPPER( " + table + "." + fields[i][0] + ") LIKE UPPER ('%" + filter + "%' )";
                                }
                                if ( fields[i][1].toUpperCase().indexOf( "DATE" ) >= 0 )
                                {
                                        if ( fil.length() > 15 )
                                        {
                                                fil += " OR ";
                                        }
                                        fil += "  " + table + "." + fields[i][0] + " LIKE '%" + filter + "%' ";
                                }

                        }
                }
                if ( fil.equals( where ) )
                {
                        fil = "";
                }
                return fil;
        }

        /**
         * Selects record where tab[idField]=n.
         * 
         * @param tab
         *                table name
         * @param idField
         *                column containing objects
         * @param n
         *                object to find
         * @return query for select
         */
        protected String selectConcreteIdStr( String tab, String idField, Number n )
        {
                return "SELECT * FROM " + tab + " " + where + idField + " = " + n;
        }

        /**
         * This function returns update text for update whole record in table
         * 
         * @param tbl
         *                - table to be updated
         * @param f
         *                - table fields
         * @param v
         *                - vector of data, with id of modifiedrecord as first element
         * @return - query text for update
         */
        protected String genFullUpdateStr( String tbl, String[][] f, Vector v )
        {
                StringBuffer s = new StringBuffer( updt + tbl + " SET " );
                for ( int i = 1; i < v.size() && i < f.length; i++ )// v.get(0) is only the id of the modified record
                {
                        Object o = v.get( i );
                        if ( o != null )
                        {
                                s.append( f[i][0] + "=" );
                                if ( o instanceof String )
                                {
                                        s.append( " '" + quoteLiteral( new FC().toUnicode( o.toString() ) ) + "' " );
                                } else if ( o instanceof java.util.Date )
                                {
                                        s.append( " '" + o.toString() + "' " );
                                } else if ( o instanceof Number )
                                {
                                        s.append( " " + o.toString() + " " );
                                } else
                                {
                                        s.append( " " + o.toString() + " " );
                                }
                        }
                        if ( i < v.size() - 1 && v.get( i + 1 ) != null && i < f.length - 1 )
                        {
                                s.append( " , " );
                        }

                }
                s.append( where + f[0][0] + " = " + v.get( 0 ).toString() + ";" );
                return s.toString();
        }

        /**
         * This function generates SQL select all query for Restaurants.
         * 
         * @return Query to get list of all Restaurants.
         */
        protected String getAllRestaurantsStr()
        {
                String query = "SELECT * FROM " + tblRestaurant;
                return query;
        }// getAllRestaurantsStr

        private static String quoteLiteral( String s )
        {
                return s == null ? null : s.replace( "'", "''" );
        }

        private boolean vectorIdTest( Vector v )
        {
                if ( v.isEmpty() )
                {
                        return false;
                }

                if ( v.size() <= 2 )
                {
                        return false;
                }

                if ( ! ( v.get( 0 ) instanceof Integer ) )
                {
                        return false;
                }

                return true;
        }

        protected String getUserStrOld( String name, String pass )
        {
                // quotes are doubled so the values stay inside their SQL literals
                String query = "SELECT * FROM " + tblEmployee + " WHERE " + tblEmployeeFields[2][0] + "= '"
                                + ( name == null ? null : name.replace( "'", "''" ) ) + "' "
                                + AND + tblEmployeeFields[3][0] + "= '" + ( pass == null ? null : pass.replace( "'", "''" ) ) + "';";
                return query;
        }


        /**
         * Query to check user login name and password; the cash register code bit (4) of the employee flags must not be
         * set.
         *
         * @param name
         *                - user name
         * @param pass
         *                - user password
         * @return - query for the matching employee
         */
        protected String getUserStr( String name, String pass )
        {
                // quotes are doubled so the values stay inside their SQL literals
                String query = "SELECT * FROM " + tblEmployee + " WHERE " + tblEmployeeFields[2][0] + "= '"
                                + ( name == null ? null : name.replace( "'", "''" ) ) + "' "
                                + AND + tblEmployeeFields[3][0] + "= '" + ( pass == null ? null : pass.replace( "'", "''" ) ) + "'" + AND + " BIN_AND ( "
                                + tblEmployeeFields[12][0] + ", 4 ) = 0 " + ";";
                return query;
        }

        /**
         * Gets cash register employee code.
         * 
         * @param code
         *                - cash register code
         * @return - sql result should have only one record
         */
        protected String getUserByCodeStr( String code )

        {
                // quotes are doubled so the value stays inside its SQL literal
                String query = "SELECT * FROM " + tblEmployee + " WHERE " + tblEmployeeFields[11][0] + "= '"
                                + ( code == null ? null : code.replace( "'", "''" ) ) + "' "
                                + AND + tblEmployeeFields[11][0] + " <> '' " + AND + tblEmployeeFields[11][0] + " IS NOT NULL ;";
                return query;
        }

        protected String getAllEmployeeStr( String order )
        {
                String query = "SELECT * FROM " + tblEmployee + order;
                return query;
        }

        protected String updateEmployeeStr( Vector v )// v - vector with data to read
        {
                if ( !vectorIdTest( v ) )
                {
                        return null;
                }

                return genFullUpdateStr( tblEmployee, tblEmployeeFields, v );
        }

        /**
         * This function returns SQL string to execute for creation of new ampty employee.
         * 
         * @return - insert query
         */
        protected String insertNewEmployeeStr()
        {
                String sql = ins + tblEmployee + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblEmployeeFields[0][0] + " ),0)+1 FROM " + tblEmployee + " "
                                + "), 1,'','','','','','1900-01-01','','',0,'',0);";
                return sql;
        }// insertNewEmployeeStr

        protected String deleteEmployeeStr( int id )
        {
                String sql = "DELETE FROM " + tblEmployee + where + tblEmployeeFields[0][0] + "=" + id;
                return sql;
        }

        protected String getAllSuppilersStr( String order )
        {
                String query = "SELECT * FROM " + tblSuppiler + order;
                return query;
        }

        protected String updateSuppilerStr( Vector v )
        {
                if ( !vectorIdTest( v ) )
                {
                        return null;
                }

                return genFullUpdateStr( tblSuppiler, tblSuppilerFields, v );
        }

        /**
         * This function returns SQL string to execute for creation of new empty suppiler.
         * 
         * @return - insert query
         */
        protected String insertNewSuppilerStr()
        {
                String sql = ins + tblSuppiler + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblSuppilerFields[0][0] + " ),0)+1 FROM " + tblSuppiler + " ),"
                                + " '','','','','','','','','','','','','','','','',0.0,0.0,0.0,'',0.0,'','' );";
                return sql;
        }// insertNewSuppilerStr

        protected String deleteSuppilerStr( int id )
        {
                String sql = "DELETE FROM " + tblSuppiler + where + tblSuppilerFields[0][0] + "=" + id;
                return sql;
        }

        protected String insertNewCustomerNormalStr()
        {
                String sql = ins + tblCustomerNormal + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblCustomerNormalFields[0][0] + " ),0)+1 FROM " + tblCustomerNormal
                                + " )," + " '','','','','','','1900-01-01');";
                return sql;
        }

        protected String insertNewCustomerNetStr()
        {
                String sql = ins + tblCustomerNet + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblCustomerNetFields[0][0] + " ),0)+1 FROM " + tblCustomerNet
                                + " ), '','','','','','','','',0.0, 0.0);";
                return sql;
        }

        protected String insertNewHotelGuestStr()
        {
                String sql = ins + tblHotelGuest + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblHotelGuestFields[0][0] + " ),0)+1 FROM " + tblHotelGuest
                                + " )," + " '','','','','','','" + "    1900-01-01','','','','', 0, 0.0, 0.0, 0.0, '' , 0.0);";
                return sql;
        }

        protected String insertNewCompanyStr()
        {
                String sql = ins + tblCompany + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblCompanyFields[0][0] + " ),0)+1 FROM " + tblCompany
                                + " )," + " '','','','','','','','','',"
                                + "'','','','','','','','','','','', 0, 0.0, 0.0, 0.0, '' , 0.0, 0.0);";
                return sql;
        }

        protected String insertNewGuestStr( int type, int id )
        {
                String sql = ins + tblGuest + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblGuestFields[0][0] + " ),0)+1 FROM " + tblGuest
                                + " )," + "    " + type + "  , " + id + "  );";
                return sql;
        }

        protected String insertNewCustomerStr()
        {
                String sql = ins + tblCustomer + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblCustomerFields[0][0] + " ),0)+1 FROM " + tblCustomer
                                + " )," + " 0, 0, '','','','','','','','','','','','','','','','','','',"
                                + "'','', 'M','','','','','', '1900-1-1',0, 0.0, 0.0, 0.0, 0.00, 0.00"
                                + ", '1900-1-1','', 0, '');";
                return sql;
        }

        protected String getAllCustomersStr( String order )
        {
                String query = "SELECT * FROM " + tblCustomer + order;
                return query;
        }

        protected String updateCustomerStr( Vector v )// v - vector with data to read
        {
                boolean test = false;
                if ( !vectorIdTest( v ) )
                {
                        return null;
                }
                String update = genFullUpdateStr( tblCustomer, tblCustomerFields, v );
                if ( test )
                        System.out.println( "Update is   " + update );
                return update;
        }

        protected String deleteCustomerStr( int id )
        {
                String sql = "DELETE FROM " + tblCustomer + where + tblCustomerFields[0][0] + "=" + id;
                return sql;
        }

        /**
         * This function builds an update that adds a value to customer field i.
         *
         * @param i
         *                - field index
         * @param val
         *                - value to add
         * @param id
         *                - customer id, value
         * @return - update string for sql
         */
        protected String updateCustAmountStr( int i, Object val, Object id )
        {
                boolean test = false;
                if ( i != 31 && i == 32 && i == 33 && i == 34 && i == 35 )
                {
                        return null;
                }

                String update = "UPDATE " + tblCustomer + " CUST " + " SET CUST." + tblCustomerFields[i][0] + " = CUST." + tblCustomerFields[i][0] + " + " + val
                                + " " + where + " CUST." + tblCustomerFields[0][0] + " = " + id + " ";

                return update;
        }

        /**
         * This function is only for changing customer structure by adding columns.
         *
         * @return - str
         */
        protected String modifyCustomerStruct()
        {
                int i = 39;

                String update = "ALTER TABLE " + tblCustomer + " ADD " + tblCustomerFields[i][0] + " " + tblCustomerFields[i][1] + ";" + "  ";
                return update;
        }

        /**
         * This function update customers cust code text in customer table.
         *
         * @param id
         *                - customer ID value, numeric
         * @param code
         *                - customer code
         *
         * @return - sql string
         */
        public String updateCustCode( Object id, Object code )
        {
                boolean test = false;
                String update = updt + tblCustomer + " C SET C." + tblCustomerFields[39][0] + " = '" + quoteLiteral( String.valueOf( code ) ) + "' " + where + " C." + tblCustomerFields[0][0] + " = " + id
                                + " ";
                if ( test )
                {
                        System.out.println( " ...... \n" + update );
                }
                return update;
        }

        /**
         * This function search for records in customer table where the customer code field contains value code.
         *
         * @param code
         *                - code to look for
         * @return - query string
         */
        public String getCustomerByCode( Object code )
        {
                boolean test = false;

                String order = " " + where + " UPPER(" + tblCustomerFields[39][0] + ") LIKE UPPER('%" + quoteLiteral( String.valueOf( code ) ) + "%') " + " ";
                String query = getAllCustomersStr( order );
                if ( test )
                {
                        System.out.println( "Query is .... \n" + query );
                }
                return query;
        }

        /**
         * This function returns SQL string to execute for creation of new empty Room.
         *
         * @return - insert query
         */
        protected String insertNewRoomStr( int rest, int descr, int type )
        {
                String sql = ins + tblRoom + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblRoomFields[0][0] + " ),0)+1 FROM " + tblRoom + " ), "
                                + rest + "," + descr + "," + type + ", ' ',' ',' ','');";

                return sql;
        }// insertNewRoomStr

        protected String getAllRoomsStr( String order )
        {
                String query = "SELECT * FROM " + tblRoom + order;
                return query;
        }

        /**
         * This function returns list of all rooms which contains at lueast one table. It could be used by POS application to
         * filter rooms which should be shown.
         *
         * @param order
         *                - not used
         * @return - qwery string
         */
        protected String getAllRoomsWithTablesStr( String order )
        {
                String sql =

                        "SELECT  RO." + tblRoomFields[0][0] + " , " +
                        " RO." + tblRoomFields[1][0] + " , " +
                        " RO." + tblRoomFields[2][0] + " , " +
                        " RO." + tblRoomFields[3][0] + " , " +
                        " RO." + tblRoomFields[4][0] + " , " +
                        " RO." + tblRoomFields[5][0] + " , " +
                        " RO." + tblRoomFields[6][0] + " , " +
                        " RO." + tblRoomFields[7][0] + "   " +

                                "FROM " + tblRoom + " RO " +
                                " WHERE COALESCE((SELECT FIRST 1 T." + tblTableFields[0][0] + " FROM " + tblTable + " T " +
                                where +
                                " RO." + tblRoomFields[0][0] + " = " +
                                " T." + tblTableFields[1][0] + " "
                                +
                                ")," + " 0) <> 0 ";

                return sql;
        }

        /**
         * This function return all rooms with allowed check value calculated for user permissions in table with allowed
         * stores for users.
         *
         * @param user
         *                - user id
         * @return - query string
         */
        protected String getAllRoomsAccesStr( int user )
        {
                String sql =
                                "SELECT  R." + tblRoomFields[0][0] + " , R." +
                                                tblRoomFields[1][0] + " , R." +
                                                tblRoomFields[4][0] + " , R." +
                                                tblRoomFields[5][0] + " , R." +
                                                tblRoomFields[6][0] + " , " +

                                                "COALESCE ((SELECT FIRST 1 C." + tblStoresAllowedFields[0][0] + "  FROM " + tblStoresAllowed +
                                                " C WHERE C." + tblStoresAllowedFields[1][0] + " = R."
                                                + tblRoomFields[0][0] + AND + " C." + tblStoresAllowedFields[0][0] + " = " + user +
                                                "), 0)" +

                                                " FROM " + tblRoom + " R";
                return sql;
        }

        /**
         * This function return all rooms with allowed check value calculated for user permissions in table with allowed
         * stores for users.
         *
         * @param user
         *                - user id
         * @return - query string
         */
        public String getAllRoomsAccesStr( int user, String tblStoresAllowed2, String[][] tblStoresAllowedFields2 )
        {
                String sql =
                                "SELECT  R." + tblRoomFields[0][0] + " , R." +
                                                tblRoomFields[1][0] + " , R." +
                                                tblRoomFields[4][0] + " , R." +
                                                tblRoomFields[5][0] + " , R." +
                                                tblRoomFields[6][0] + " , " +

                                                "COALESCE ((SELECT FIRST 1 C." + tblStoresAllowedFields2[0][0] + "  FROM " + tblStoresAllowed2 +
                                                " C WHERE C." + tblStoresAllowedFields2[1][0] + " = R."
                                                + tblRoomFields[0][0] + AND + " C." + tblStoresAllowedFields2[0][0] + " = " + user +
                                                "), 0)" +

                                                " FROM " + tblRoom + " R";
                return sql;
        }

        /**
         * Gets the rooms the user is allowed to access.
         * 
         * @param user
         *                - user id
         * @return - query
         */
        protected String getAllowedRoomsStr( int user )
        {
                String sql =
                                "SELECT * FROM " + tblRoom + " R " +
                                                "INNER JOIN " + tblStoresAllowed + " A " +
                                                " ON R." + tblRoomFields[0][0] + " = A."
                                                + tblStoresAllowedFields[1][0] +
                                                where + " A." + tblStoresAllowedFields[0][0] + " = " + user;

                return sql;
        }

        protected String getAllowedRoomsStr( int user, String tblStoresAllowed2, String[][] tblStoresAllowedFields2 )
        {
                String sql =
                                "SELECT * FROM " + tblRoom + " R " +
                                                "INNER JOIN " + tblStoresAllowed2 + " A " +
                                                " ON R." + tblRoomFields[0][0] + " = A."
                                                + tblStoresAllowedFields2[1][0] +
                                                where + " A." + tblStoresAllowedFields2[0][0] + " = " + user;

                return sql;
        }

        protected String updateRoomStr( Vector v )// v - vector with data to read
        {
                if ( !vectorIdTest( v ) )
                {
                        return null;
                }

                return genFullUpdateStr( tblRoom, tblRoomFields, v );
        }

        protected String deleteRoomStr( int id )
        {
                String sql = "DELETE FROM " + tblRoom + where + tblRoomFields[0][0] + "=" + id;
                return sql;
        }

     
        protected String insertNewRoomTypeStr()
        {
                String sql = ins + tblRoomType + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblRoomTypeFields[0][0] + " ),0)+1 FROM " + tblRoomType
                                + " ), 0);";
                return sql;
        }// insertNewRoomTypeStr

        public String getAllTablesStr( String order )
        {
                String query = "SELECT * FROM " + tblTable + order;
                return query;
        }

        public String getAllTables2()
        {
                String query =

                                "SELECT  T." + tblTableFields[0][0] + " ," + "T." +
                                                tblTableFields[1][0] + " ," + "T." +
                                                tblTableFields[2][0] + " ," + "T." +
                                                tblTableFields[4][0] + " ," + "T." +
                                                tblTableFields[5][0] + " ," + "T." +
                                                tblTableFields[6][0] + " ," + "T." +
                                                tblTableFields[7][0] + " ," + "T." +
                                                tblTableFields[8][0] + " ," + "T." +
                                                tblTableFields[9][0] + " ," +
                                                "R." + tblRoomFields[4][0] + " " +

                                                "FROM " + tblTable + " T " +

                                                " LEFT JOIN " + tblRoom + " R  ON " +

                                                " T." + tblTableFields[1][0] + " = R."
                                                + tblRoomFields[0][0] + " ";

                return query;
        }

        public String getAllTables2( Object in )
        {
                String query = getAllTables2() + where + "  R." + tblRoomFields[0][0] + " IN (" + in + ")";
                return query;
        }

        public String getAllTablesActive2( Object in )
        {
                // all active table with room filter
                boolean test = false;
                String query = getAllTables2() +
                                where + "  R." + tblRoomFields[0][0]
                                + " IN (" + in + ")" + AND + "  BIN_AND ( " + tblTableFields[4][0] + ", 16 ) = 0 " ;
                if ( test )
                                System.out.println( "Query is ... \n" + query );
                return query;
        }

        /**
         * This function returns SQL string to execute for creation of new empty Table attached to room with room number =
         * room.
         * 
         * @return - insert query
         */
        protected String insertNewTableStr( int room )
        {
                String sql = ins + tblTable + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblTableFields[0][0] + " ),0)+1 FROM " + tblTable + " ), "
                                + room + " ,'Number', 0 ,0 ,0 ,0 , 0, 0 , '');";
                return sql;
        }


        protected String insertNewTableStr( int room, String number, int stat, int seats, int posx, int posy, int sizex, int sizey ,
                String url )
        {
                String sql = ins + tblTable + "  VALUES  " + "((SELECT COALESCE(MAX ( " + tblTableFields[0][0] + " ),0)+1 FROM " + tblTable + " ), "
                                + room + " ,'" + quoteLiteral( fg.toUnicode( number ) ) + "', " + seats + " , " + stat + ", " + posx + ", " + posy + ", " + sizex + ", " + sizey +
                                ", '" + quoteLiteral( url ) + "');";
                return sql;
        }

        protected String deleteTableStr( int id )
        {
                String sql = "DELETE FROM " + tblTable + where + tblTableFields[0][0] + "=" + id;
                return sql;
        }

        protected String deleteTablesInRoomStr( int id )
        {
                String sql = "DELETE FROM " + tblTable + where + tblTableFields[1][0] + "=" + id;
                return sql;
        }

      
        protected String updateTableStr( Vector v ) // v - vector with data to read
        {
                boolean test = false;
                if ( !vectorIdTest( v ) )
                {
                        return null;
                }
                String update = genFullUpdateStr( tblTable, tblTableFields, v );
                if ( test )
                {
                        System.out.println( "String for update table is ..... \n" + update );
                }
                return update;
        }

        protected String getTableStr( int id )
        {
                String sql = "SELECT * FROM " +
                                tblTable + where +
                                tblTableFields[0][0] + " = " + id;
                return sql;
        }


    // Builds SQL text for stores, items and products.


  public String getAllTablesStr() {
    String sql = "SELECT     T." + tblTableFields[0][0]
        + "   ,R." + tblRoomFields[0][0]
        + " ,RES." + tblRestaurantFields[0][0]
        + " ,RES." + tblRestaurantFields[2][0]
        + " ,RES." + tblRestaurantFields[3][0]
        + " ,RES." + tblRestaurantFields[4][0]
        + " ,RES." + tblRestaurantFields[5][0]
        + "   ,R." + tblRoomFields[4][0]
        + "   ,R." + tblRoomFields[5][0]
        + "   ,R." + tblRoomFields[6][0]
        + "   ,R." + tblRoomFields[7][0]
        + "   ,T." + tblTableFields[2][0]
        + "   ,T." + tblTableFields[3][0]
        + "   ,T." + tblTableFields[4][0]
        + "   ,T." + tblTableFields[5][0]
        + "   ,T." + tblTableFields[6][0]
        + "   ,T." + tblTableFields[7][0]
        + " FROM " + tblTable + " T "
        + " LEFT JOIN " + tblRoom + " R  ON "
        + " T." + tblTableFields[1][0] + " = R." + tblRoomFields[0][0]
        + " LEFT JOIN " + tblRestaurant + " RES  ON "
        + " RES." + tblRestaurantFields[1][0] + " = R." + tblRoomFields[1][0]
        + " ";

    return sql;
  }

  protected String insertNewStoreNameStr(int rest) {
    String sql = ins + tblStoreName + "  VALUES  "
        + "((SELECT COALESCE(MAX ( " + tblStoreNameFields[0][0] + " ),0)+1 FROM "
        + tblStoreName +
        " ), " + rest + " , 0 , ' ');";
    return sql;
  }

  protected String storeFields() {
    String fields = tblItemOfStoreFields[0][0] + " , "
        + tblItemOfStoreFields[1][0] + " , "
        + tblItemOfStoreFields[2][0] + " , "
        + tblItemOfStoreFields[3][0] + " , "
        + tblItemOfStoreFields[4][0] + " , "
        + tblItemOfStoreFields[5][0] + " , "
        + tblItemOfStoreFields[6][0] + " , "
        + tblItemOfStoreFields[7][0] + " , "
        + tblItemOfStoreFields[8][0] + " , "
        + tblItemOfStoreFields[9][0] + " , "
        + tblItemOfStoreFields[10][0] + " , "
        + tblItemOfStoreFields[11][0] + " , "
        + tblItemOfStoreFields[12][0] + " , "
        + tblItemOfStoreFields[13][0] + " , "
        + tblItemOfStoreFields[14][0] + " , "
        + tblItemOfStoreFields[15][0] + " , "
        + tblItemOfStoreFields[16][0] + " , "
        + tblItemOfStoreFields[17][0] + " , "
        + tblItemOfStoreFields[18][0] + "   ";

    return fields;
  }

  protected String insertNewItemOfStoreStr(int sup) {
    String sql = ins + tblItemOfStore + " "
        + "(" + storeFields() + ")  VALUES  "
        + "((SELECT COALESCE(MAX ( " + tblItemOfStoreFields[0][0] + " ),0)+1 FROM "
        + tblItemOfStore +
        " ), " + sup + " , 0 , 0, 0, '', '', 0.00, 0.00, 0.00, 0.00, 0.00, 0.00, 0, 0 ,0, '', 0, 0);";

    return sql;
  }

  public String insertNewItemOfStoreStr(Vector data) {
    String sql = ins + tblItemOfStore + " "
        + "(" + storeFields() + ")  VALUES  "
        + "((SELECT COALESCE(MAX ( " + tblItemOfStoreFields[0][0] + " ),0)+1 FROM "
        + tblItemOfStore +
        " ), "
        + data.get(1) + " , "
        + data.get(2) + " , "
        + data.get(3) + " , "
        + data.get(4) + " , "
        + " '" + textLiteral(data.get(5)) + "' , "
        + " '" + textLiteral(data.get(6)) + "' , "
        + data.get(7) + " , "
        + data.get(8) + " , "
        + data.get(9) + " , "
        + data.get(10) + " , "
        + data.get(11) + " , "
        + data.get(12) + " , "
        + data.get(13) + " , "
        + data.get(14) + " , "
        + data.get(15) + " , "
        + " '" + textLiteral(data.get(16)) + "' , "
        + data.get(17) + " , " //Item type
        + data.get(18) + " ); ";

    return sql;
  }

  // quotes in text values are doubled so they stay inside the string literal
  private static String textLiteral(final Object value) {
    return String.valueOf(value).replace("'", "''");
  }

  public String getAllItemsOfStoreStr(final String adds, final String order, final Locale l) {
    final String lang = l.getLanguage();
    String sql = "SELECT I." + tblItemOfStoreFields[0][0] + " ," +
        "I." + tblItemOfStoreFields[1][0] + " ," +
        "I." + tblItemOfStoreFields[2][0] + " ," +
        "I." + tblItemOfStoreFields[3][0] + " ," +
        "I." + tblItemOfStoreFields[4][0] + " ," +
        "I." + tblItemOfStoreFields[5][0] + " ," +
        "I." + tblItemOfStoreFields[6][0] + " ," +
        "I." + tblItemOfStoreFields[7][0] + " ," +
        "I." + tblItemOfStoreFields[8][0] + " ," +
        "I." + tblItemOfStoreFields[9][0] + " ," +
        "I." + tblItemOfStoreFields[10][0] + " , " +
        "I." + tblItemOfStoreFields[11][0] + " , " +
        "COALESCE ( TXT1." + tblTextFields[4][0] + ", " +
        getTextStr2("I." + tblItemOfStoreFields[4][0])
        + ") AS TXT, " +
        "I." + tblItemOfStoreFields[12][0] + " , " +
        "I." + tblItemOfStoreFields[13][0] + " , " +
        "I." + tblItemOfStoreFields[14][0] + " , " +
        "I." + tblItemOfStoreFields[15][0] + " , " +
        "I." + tblItemOfStoreFields[16][0] + " , " +
        "I." + tblItemOfStoreFields[17][0] + " , " +
        "I." + tblItemOfStoreFields[18][0] + "   " +
        adds + " FROM " + tblItemOfStore + " I ";
    sql = sql + " LEFT JOIN " + tblText + " TXT1 ON "
        + "I." + tblItemOfStoreFields[4][0] + " = TXT1." + tblTextFields[1][0]
        + AND + "TXT1." + tblTextFields[3][0] + " = '" + lang + "' "
        + " LEFT JOIN " + tblProduct + " P ON "
        + "I." + tblItemOfStoreFields[0][0] + " = P." + tblProductFields[2][0]
        + " LEFT JOIN " + tblProductType + " T ON "
        + "P." + tblProductFields[1][0] + " = T." + tblProductTypeFields[0][0]
        + order;
    return sql;
  }

  public String getAllItemsOfStoreStr2(String adds, final String order, final Locale l) {
    adds = adds + " , TYP1." + tblItemTypeFields[2][0] + " , TYP2." + tblItemTypeFields[2][0] + " ";
    String order2 = " LEFT JOIN " + tblItemType + " TYP1  ON "
        + " TYP1." + tblItemTypeFields[0][0] + " = I." + tblItemOfStoreFields[17][0]
        + " LEFT JOIN " + tblItemType2 + " TYP2  ON "
        + " TYP2." + tblItemTypeFields[0][0] + " = I." + tblItemOfStoreFields[18][0]
        + " ";
    String query = getAllItemsOfStoreStr(adds, order2, l)
        + order;
    return query;
  }

  protected String getFilterItemsOfStoreStr(final String adds, final String order, final Locale l, String filter) {
    String sql = getAllItemsOfStoreStr(adds, order, l);
    sql = sql + " ";

    sql = addItemFiler(sql, filter, "", l);

    return sql;
  }

  protected String getFilterItemsOfStoreStr(final String adds, final String order, final Locale l, String filter, String filter2) {
    String s = getAllItemsOfStoreStr(adds, order, l);
    String query = s + " ";

    query = addItemFiler(query, filter, filter2, l);
    return query;
  }

  protected String getFilterItemsOfStoreStr2(final String adds, final String order, final Locale l, String filter, String filter2) {
    boolean test = false;
    String s = getAllItemsOfStoreStr2(adds, order, l);
    String query = s + " ";

    query = addItemFiler(query, filter, filter2, l);
    if (test) {
      System.out.println("... query  for item is" + query);
    }

    return query;
  }

  protected String getFilterItemsOfStoreConditionStr(final String adds, final String order, final Locale l, String filter, String filter2) {
    String sql = addItemFiler("  ", filter, filter2, l);
    return sql;
  }

  public String addItemFiler(String sql, String filter, final String filter2, final Locale l) {
    if (filter.length() > 0) {
      // quotes in the search text are doubled so they stay inside the LIKE literal
      filter = fg.toUnicode(filter).replace("'", "''");
      sql = sql + " " + where + " "
          + " (UPPER(COALESCE ( TXT1." + tblTextFields[4][0] + ", " + getTextStr2("I." + tblItemOfStoreFields[4][0]) + ")  "
          + " || " + "I." + tblItemOfStoreFields[5][0]
          + " || " + "I." + tblItemOfStoreFields[6][0]
          + " || " + "I." + tblItemOfStoreFields[16][0]
          + "  " + ") LIKE UPPER('%" + filter + "%' )) ";
    }
    if (filter2.length() > 1) {
      if (filter.length() > 0) {
        sql = sql + " " + AND + " ";
      } else {
        sql = sql + " " + where + " ";
      }
      sql = sql + filter2 + " ";
    }
    return sql;
  }

  public String addItemFilerType(String sql, String filter, final String filter2, final Locale l) {
    if (filter.length() > 0) {
      // quotes in the search text are doubled so they stay inside the LIKE literal
      filter = fg.toUnicode(filter).replace("'", "''");
      sql = sql + " " + where + " "
          + " (UPPER(COALESCE ( TXT1." + tblTextFields[4][0] + ", " + getTextStr2("I." + tblItemOfStoreFields[4][0]) + ")  "
          + " || " + "I." + tblItemOfStoreFields[5][0]
          + " || " + "I." + tblItemOfStoreFields[6][0]
          + " || " + "COALESCE(TYP1." + tblItemTypeFields[2][0] + ",'') || "
          + "COALESCE(TYP2." + tblItemTypeFields[2][0] + ",'') || "
          + "I." + tblItemOfStoreFields[16][0]
          + "  " + ") LIKE UPPER('%" + filter + "%' )) ";
    }
    if (filter2.length() > 1) {
      if (filter.length() > 0) {
        sql = sql + " " + AND + " ";
      } else {
        sql = sql + " " + where + " ";
      }
      sql = sql + filter2 + " ";
    }
    return sql;
  }

  public String getListItemsById(final Object ids, final Locale l) {
    String query = getAllItemsOfStoreStr("", "", l)
        + where + " I." + tblItemOfStoreFields[0][0] + " in ( "
        + ids
        + " ); ";

    return query;
  }

  protected String getConcreteItemOfStoreStr(final int id, final Locale l) {
    String s = getAllItemsOfStoreStr("", "", l);
    String sql = s + " ";
    sql = sql + conreteItemByIdCondition(new Integer(id));
    return sql;
  }

  public String conreteItemByIdCondition(Object id) {
    return where + " I." + tblItemOfStoreFields[0][0] + " = " + id + " ";
  }

  protected String updateItemOfStoreStr(Vector v) {
    if (!vectorIdTest(v)) {
      return null;
    }
    v = itemVector(v);
    return genFullUpdateStr(tblItemOfStore, tblItemOfStoreFields, v);
  }

  public String updateItemOfStoreStockPriceStr(final Vector v) {
    String query = "UPDATE " + tblItemOfStore + " I SET I."
        + tblItemOfStoreFields[9][0] + " = " + v.get(9)
        + where + " I." + tblItemOfStoreFields[0][0] + " = " + v.get(0);

    return query;
  }

  protected String updateItemOfStoreWithoutBalance(Vector v) {
    FunctionsGastro fg = new FunctionsGastro();

    if (!vectorIdTest(v)) {
      return null;
    }
    v = itemVector(v);

    String update = updt + tblItemOfStore
        + " SET "
        + tblItemOfStoreFields[1][0] + " = " + v.get(1) + " , "
        + tblItemOfStoreFields[2][0] + " = " + v.get(2) + " , "
        + tblItemOfStoreFields[3][0] + " = " + v.get(3) + " , "
        + tblItemOfStoreFields[4][0] + " = " + v.get(4) + " , "
        + tblItemOfStoreFields[5][0] + " = " + "'" + textLiteral(fg.toUnicode(v.get(5).toString())) + "', "
        + tblItemOfStoreFields[6][0] + " = " + "'" + textLiteral(fg.toUnicode(v.get(6).toString())) + "' , "
        + tblItemOfStoreFields[7][0] + " = " + v.get(7) + " , "
        + tblItemOfStoreFields[8][0] + " = " + v.get(8) + " , "
        //9 balance cost
        + tblItemOfStoreFields[10][0] + " = " + v.get(10) + " , "
        + tblItemOfStoreFields[11][0] + " = " + v.get(11) + " , "
        + tblItemOfStoreFields[12][0] + " = " + v.get(12) + " , "
        + tblItemOfStoreFields[13][0] + " = " + v.get(13) + " , "
        + tblItemOfStoreFields[14][0] + " = " + v.get(14) + " , "
        + tblItemOfStoreFields[15][0] + " = " + v.get(15) + " , "
        + tblItemOfStoreFields[16][0] + " = " + "'" + textLiteral(fg.toUnicode(v.get(16).toString())) + "', "
        + tblItemOfStoreFields[17][0] + " = " + v.get(17) + "  ,"
        + tblItemOfStoreFields[18][0] + " = " + v.get(18) + "   "
        + where + tblItemOfStoreFields[0][0] + " = " + v.get(0);
    return update;
  }

  protected String incrementStockPriceStr(final int item, final double change) {
    String sql = updt + tblItemOfStore + " SET " + tblItemOfStoreFields[9][0]
        + " = " + "( COALESCE(" + tblItemOfStoreFields[9][0] + ",0) + " + change + ") "
        + where + tblItemOfStoreFields[0][0]
        + " = " + item;
    return sql;
  }

  protected String incrementStockPriceStr(final Object item, final Object change) {
    String sql = updt + tblItemOfStore + " SET " + tblItemOfStoreFields[9][0]
        + " = " + "( COALESCE(" + tblItemOfStoreFields[9][0] + ",0) + " + change + ") "
        + where + tblItemOfStoreFields[0][0]
        + " = " + item;
    return sql;
  }

  protected String deleteItemOfStoreStr(final int id) {
    String sql = "DELETE FROM " + tblItemOfStore + where + tblItemOfStoreFields[0][0] + "=" + id;
    return sql;
  }

  // For vectors of 20 or 27 elements, elements 13..19 are shifted down by one;
  // a 20-element vector then loses its last slot.
  protected Vector itemVector(Vector v) {
    int size1 = 20;
    if (v.size() == size1 || v.size() == 27) {
      v.set(12, v.get(13));
      v.set(13, v.get(14));
      v.set(14, v.get(15));
      v.set(15, v.get(16));
      v.set(16, v.get(17));
      v.set(17, v.get(18));
      v.set(18, v.get(19));
    }
    if (v.size() == size1) {
      v.remove(19);
    }
    return v;
  }

  public String getEmployeePriceStr(final Object id) {
    String query = " SELECT  I." + tblItemOfStoreFields[14][0]
        + "  FROM " + tblItemOfStore + " I "
        + where + " I." + tblItemOfStoreFields[0][0] + " = " + id;
    return query;
  }

  public String getSpecialPriceStr(final Object id) {
    String query = " SELECT  I." + tblItemOfStoreFields[15][0]
        + "  FROM " + tblItemOfStore + " I "
        + where + " I." + tblItemOfStoreFields[0][0] + " = " + id;
    return query;
  }

  public String getZeroPriceStr(final Object id) {
    String query = " SELECT FIRST 1  0   FROM " + tblItemOfStore + " I "
        + where + " I." + tblItemOfStoreFields[0][0] + " = " + id;
    return query;
  }

  public String deleteAllFinanceBalanciesStr() {
    String update = "UPDATE " + tblItemOfStore
        + " I  SET  I." + tblItemOfStoreFields[9][0] + " =  0 ";
    return update;
  }

  public String getCountItemsOfStoreStr() {
    final String query = "SELECT COUNT (I." + tblItemOfStoreFields[0][0] + " )"
        + " FROM " + tblItemOfStore + " I ";
    return query;
  }

  public String updateItemOfStoreSellPrice(final Object id, final Object price) {
    final String update = updt + tblItemOfStore + " I "
        + " SET I." + tblItemOfStoreFields[7][0] + " = " + price
        + where + tblItemOfStoreFields[0][0] + " = " + id + "  ; "
        + " ";

    return update;
  }

  public String updateItemOfStoreStockPrice(final Object id, final Object price) {
    String update = updt + tblItemOfStore + " I "
        + " SET I." + tblItemOfStoreFields[9][0] + " = " + price
        + where + tblItemOfStoreFields[0][0] + " = " + id + "  ; "
        + " ";

    return update;
  }

  protected String getAllProductsStr(final String filter, final String filter2, final String order, final Locale l) {
    System.out.println("To je order:" + order);
    String adds = " ,COALESCE(P." + tblProductFields[3][0] + ",0) "
        + " , T." + tblProductTypeFields[0][0] + "  "
        + " ,(" + getTextStr("T." + tblProductTypeFields[1][0], l) + ") AS TXT1 , "
        + " P." + tblProductFields[0][0] + ", "
        + " P." + tblProductFields[1][0] + ", "
        + " P." + tblProductFields[2][0] + ", "
        + " P." + tblProductFields[3][0] + " "
        + "  ";
    String sql = getAllItemsOfStoreStr(adds, order, l);
    sql = sql + order;
    sql = addItemFiler(sql, filter, filter2, l);

    return sql;
  }

  protected String getConcreteProductsStr(final Object filter, final String order, final Locale l) {
    String adds = " ,COALESCE(P." + tblProductFields[3][0] + ",0) "
        + " , T." + tblProductTypeFields[0][0] + "  "
        + " ,(" + getTextStr("T." + tblProductTypeFields[1][0], l) + ") AS TXT1 , "
        + " P." + tblProductFields[0][0] + ", "
        + " P." + tblProductFields[1][0] + ", "
        + " P." + tblProductFields[2][0] + " ";
    String sql = getAllItemsOfStoreStr(adds, order, l);
    sql = sql + where + " P." + tblProductFields[2][0] + " = " + filter.toString()
        + order;
    return sql;
  }


    // Builds SQL statement strings for products, materials, item balances and related lookups.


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


    /*
 * Builds SQL text for item balances, item moves and move heads.
 */


	private static String escapeLiteral(String s){
		return s==null ? null : s.replace("'", "''");
	}

/**
*	pagal  id prekės pajamnov ir nurašymų likučiai
*/
	public String getAllBalancies(Locale l){
		String query=""+
		"SELECT    B."+tblItemBalanceFields[0][0]+
		"  ,B."+tblItemBalanceFields[1][0]+
		"  ,B."+tblItemBalanceFields[2][0]+
		"  ,R."+tblRoomFields[4][0]+
		"  ,I."+tblItemOfStoreFields[5][0]+
		"  ,I."+tblItemOfStoreFields[6][0]+"  ,"+
		"("+getTextStr("I."+tblItemOfStoreFields[4][0],l)+") AS TXT "+
		"  ,B."+tblItemBalanceFields[3][0]+
		" FROM "+tblItemBalance+" B "+
		"INNER JOIN  "+tblRoom+" R ON R."+tblRoomFields[0][0]+" = B."+tblItemBalanceFields[1][0]+" JOIN "+tblItemOfStore+" I "+
		" ON "+
		" B."+tblItemBalanceFields[0][0]+" = "+
		" I."+tblItemOfStoreFields[0][0]+
		" ";
		return query;
	}
	
	public String getNegatedBalancies(Locale l){
		return getAllBalancies(l)+
		where +
		"   B."+tblItemBalanceFields[2][0]+" <  0 ";
	}

	public String getNegateBalanciesCount(){
		return "" +
		"SELECT  COUNT " +
		"(    B."+tblItemBalanceFields[0][0]+"   ) " +
		" FROM "+tblItemBalance+" B "+
		where+
		"   B."+tblItemBalanceFields[2][0]+" <  0 "+
		" ";
	}

	/**
	*	istrinti visus likučius
	*/
		public String deleteAllBalanciesStr(){
			String delete=
			"DELETE FROM "+tblItemBalance+" ;";
		     return delete;
		}

/** pagal prekės id  ir sandėlio id  gaunamos  prekės kainos ir jos likutis
		*/
			public String getBalanceAndPriceStr(String idRoom, String idStoreNumber){
				String sql= 
					"SELECT B."+tblItemBalanceFields[0][0]+
					",B."+tblItemBalanceFields[1][0]+
					",B."+tblItemBalanceFields[2][0]+
					",B."+tblItemBalanceFields[3][0]+
					",B."+tblItemBalanceFields[4][0]+
					",S."+tblItemOfStoreFields[9][0]+" "+
					"FROM "+tblItemBalance+" B "+
					"LEFT OUTER JOIN "+tblItemOfStore+" S ON S."+tblItemOfStoreFields[0][0]+"= B."+tblItemBalanceFields[0][0]+" "+
					where+" B."+tblItemBalanceFields[1][0]+"="+idRoom+" AND "+
					" B."+tblItemBalanceFields[0][0]+"="+idStoreNumber+" ";
				return sql;
		}


		/** highest move head id, 0 when there is none
		*/
			public String getMaxIdItemMoveHead(){
				String query=""+
				"SELECT  COALESCE( MAX ( "+tblItemMoveHeadFields[0][0]+" ), 0 ) FROM "+tblItemMoveHead+" ";
				return query;
			}

			/**
			*	sets the move head generator to the given value
			*/
				public String setItemMoveHeadGenerator(Object val) {
					String update=
					"SET GENERATOR "+G_VOUCHER+" TO "+val+"";
					return update;
				}
				
		/**
		*	įterpti naują eilutę į prekių/paslaugų  pajamavimo ar nurašymo šaltinius (antraštinę dalį)
		*/
			protected  String insertItemMoveHeadStr(String number, String date, int room, int from, 
					int suppiler, int type, int stat, String text, long time){
				String insert=
				ins+tblItemMoveHead+
					"  VALUES  "+
				" ( "+
				" GEN_ID  ( "+G_VOUCHER+", 1 ), "+
				room+" , "+
				from+" , "+
				suppiler+" , "+
				type+", "+
				"'"+escapeLiteral(number)+"', "+
				"'"+escapeLiteral(date)+"', "+
				stat+"  "+
				" ,'"+escapeLiteral(text)+"', "+
				time+"  "+
				");";
				return insert;
			}
		public String getItemMoveHeadGenerator(){
			String query=
			"SELECT FIRST 1  GEN_ID ( "+G_VOUCHER+",0) FROM "+tblConf+" ; ";
			return query;
		}
/**
*	visos  prekių/paslaugų pajamavimo ar nurašymų dokumentų antraštinės dalys 
*/
	protected  String getItemMoveHeadsStr(){
		String sql= 
		"SELECT  H."+tblItemMoveHeadFields[0][0]+
		" ,H."+tblItemMoveHeadFields[1][0]+
		" ,H."+tblItemMoveHeadFields[2][0]+
		" ,H."+tblItemMoveHeadFields[3][0]+
		" ,H."+tblItemMoveHeadFields[4][0]+
		" ,H."+tblItemMoveHeadFields[5][0]+
		" ,H."+tblItemMoveHeadFields[6][0]+
		" ,M."+tblMoveTypeFields[1][0]+
		" ,COALESCE "+"( RT."+tblRoomFields[4][0]+",'NONE') AS ROOM_TO_NAME"+
		" ,COALESCE "+"( RF."+tblRoomFields[4][0]+",'NONE') AS ROOM_FROM_NAME"+
			// partner name is taken from the supplier or the customer, depending on the move type
			" , CASE H.TYPEV "+
			" WHEN 1 THEN COALESCE (S."+tblSuppilerFields[1][0]+",'NONE') "+
			" WHEN 3 THEN COALESCE (C"+"."+tblCustomerFields[15][0]+", COALESCE(C."+tblCustomerFields[5][0]+",COALESCE(C."+tblCustomerFields[14][0]+",'NONE'))) "+
			" WHEN 4 THEN COALESCE (C"+"."+tblCustomerFields[15][0]+", COALESCE(C."+tblCustomerFields[5][0]+",COALESCE(C."+tblCustomerFields[14][0]+",'NONE'))) "+
			" ELSE 'NONE'"+
			" END AS PARTNER_NAME "+
		" ,H."+tblItemMoveHeadFields[7][0]+
		" ,H."+tblItemMoveHeadFields[8][0]+
		" ,H."+tblItemMoveHeadFields[9][0]+
		" FROM "+tblItemMoveHead+" H "+
		"JOIN "+tblMoveType+" M ON "+"H."+tblItemMoveHeadFields[4][0]+" = M."+tblMoveTypeFields[0][0]+
		" LEFT JOIN "+tblRoom+" RT  ON "+
		" RT."+tblRoomFields[0][0]+" = "+
		" H."+tblItemMoveHeadFields[1][0]+" "+
		" LEFT JOIN "+tblRoom+" RF  ON "+
		" RF."+tblRoomFields[0][0]+" = "+
		" H."+tblItemMoveHeadFields[2][0]+" "+
		" LEFT JOIN "+tblSuppiler+" S  ON "+
		" S."+tblSuppilerFields[0][0]+" = "+
		" H."+tblItemMoveHeadFields[3][0]+" "+
		" LEFT JOIN "+tblCustomer+" C  ON "+
		" C."+tblCustomerFields[0][0]+" = "+
		" H."+tblItemMoveHeadFields[3][0]+" "+
		"  "; 
		return sql;
	}
	protected String getLastItemMoveHeadStr(int type){
		String sql=getItemMoveHeadsStr()+" "+where+" H."+tblItemMoveHeadFields[0][0]+" = "+
			"(SELECT MAX("+tblItemMoveHeadFields[0][0]+") ";
		sql+=" FROM "+tblItemMoveHead;
		if (type !=0)
			sql+=where+tblItemMoveHeadFields[4][0]+" = "+type;
		sql+=" ) ";
		return sql;
	}
	

	public String getMoveHeadStr(String idMove){
		String sql=
		"SELECT FIRST 1 M."+tblItemMoveFields[0][0]+","+
		"M."+tblItemMoveFields[5][0]+","+
		"M."+tblItemMoveFields[6][0]+", "+
		"H."+tblItemMoveHeadFields[4][0]+","+
		"H."+tblItemMoveHeadFields[6][0]+","+
		"H."+tblItemMoveHeadFields[9][0]+","+
		"S."+tblItemOfStoreFields[9][0]+","+
		"B."+tblItemBalanceFields[2][0]+","+			//pagal prekės ir sandėlio identifikatorių gaunamas prekės faktinis likutis
		"B."+tblItemBalanceFields[3][0]+" "+
		"FROM "+tblItemMove+" M "+
		"LEFT OUTER JOIN "+tblItemMoveHead+" H ON H."+tblItemMoveHeadFields[0][0]+"=M."+tblItemMoveFields[1][0]+" "+
		"LEFT OUTER JOIN "+tblItemOfStore+" S ON S."+tblItemOfStoreFields[0][0]+"=M."+tblItemMoveFields[2][0]+" "+
		"LEFT OUTER JOIN "+tblItemBalance+" B ON B."+tblItemBalanceFields[0][0]+"=M."+tblItemMoveFields[2][0]+" AND "+
		" B."+tblItemBalanceFields[1][0]+"=M."+tblItemMoveFields[3][0]+" "+
		where+" M."+tblItemMoveFields[0][0]+"="+idMove+";";
		return sql;
	}
	
	/**
	*	prekės paskutinė kaina 
	*/
	public String getLastItemMove(int type, String idStoreNumber, String idMove, String idRoom){
		String sql=""+
		"SELECT FIRST 1 M."+tblItemMoveFields[5][0]+","+
		"M."+tblItemMoveFields[6][0]+" "+
		"FROM "+tblItemMove+" M "+
		"LEFT OUTER JOIN "+tblItemMoveHead+" H ON H."+tblItemMoveHeadFields[0][0]+"=M."+tblItemMoveFields[1][0]+
		where+" H."+tblItemMoveHeadFields[4][0]+"="+String.valueOf(type)+				//pasirenkam atitinkamos rūšies pajamavimo / nurašymo tipą
		" AND M."+tblItemMoveFields[3][0]+"="+idRoom+ 		//tikrinama tame pačiame sandėlyje
		" AND M."+tblItemMoveFields[5][0]+"<> 0"+
		" AND M."+tblItemMoveFields[6][0]+"<> 0"+
		" AND M."+tblItemMoveFields[2][0]+"="+idStoreNumber+
		(idMove.length()>0?" AND M."+tblItemMoveFields[0][0]+"<="+idMove+"":"")+
		
		" ORDER BY "+
		"H."+tblItemMoveHeadFields[6][0]+" DESC,"+
		"M."+tblItemMoveFields[0][0]+" DESC;"	//pajmavimo paskutnė eilutė
		;
		return sql;
	}
	
	/**
	*	metoda atnaujinti prekių/paslaugų  pajamavimo/nurašymo antraštinė dalį 
	*/
		protected String updateItemMoveHeadStr(Vector v){
			boolean test=false;
			v.set(7, v.get(11));
			v.set(8, v.get(12));
			v.set(9, v.get(13));
			String updt=genFullUpdateStr(tblItemMoveHead, tblItemMoveHeadFields, v);
			if (test){
				System.out.println("Vector is .... "+v);
				System.out.println("Update is ... "+updt);
			}
			return updt;
		}
		/**
		* 	dokumentų antrastinės eilutės išimtis
		* @param id - head id
		* @return - string  SQL query
		*/
			protected  String deleteItemMoveHeadStr( int id){
			
				String sql=
				"DELETE FROM "+tblItemMoveHead+
				where+tblItemMoveHeadFields[0][0]+"="+id;
				
				return sql;
			}
			/**
			*	filter condition over the move head texts, empty when the filter is empty
			* @param filter
			* @return String - SQL where fragment; 
			*/
				protected String getItemMoveHeadFilter(Object filter){
					
					if (filter.toString().length()<=0) return "";
					String sql= " "+
					where+"("+"UPPER ("+
					"  M."+tblMoveTypeFields[1][0]+
					" || "+" H."+tblItemMoveHeadFields[6][0]+" || "+
							" H."+tblItemMoveHeadFields[5][0]+" || "+
					" COALESCE"+" ( RT."+tblRoomFields[4][0]+",'') || "+
					" COALESCE (S."+tblSuppilerFields[1][0]+",'')  ||"+
					" COALESCE (C"+"."+tblCustomerFields[15][0]+", COALESCE(C."+tblCustomerFields[5][0]+",COALESCE(C."+tblCustomerFields[14][0]+",''))) || "+
					" COALESCE"+" ( RF."+tblRoomFields[4][0]+",'') "+
					" || "+
					" H."+tblItemMoveHeadFields[8][0]
							+") "+
					"LIKE UPPER "+"('%"+escapeLiteral(fg.toUnicode(filter.toString()))+"%'))"+
					"";
					return sql;
					
				}
			/**
			*	surenkami pajamų ir nurašymo antrašinės dalys filtruojant
		pagal dokumento rekvizitus ir datos dienų intervalą
				 * @param filter
				 * @return String - SQL where fragment
				 */
					public String getItemMoveHeadFilter(String filter, String from, String to){
						String sql=getItemMoveHeadFilter(filter);
						if(sql.length()<1){sql+=" "+where+" ";
						}else{sql+=AND;}
						sql+="  H."+tblItemMoveHeadFields[6][0]+" >=   '"+escapeLiteral(from)+"' "+
						AND+" H."+tblItemMoveHeadFields[6][0]+" <=   '"+escapeLiteral(to)+"' ";
						
						return sql;
					}
					
			public String getItemMovesHeadsFilter2(String query, int custId){
				query+=AND+" H."+tblItemMoveHeadFields[4][0]+" = 1 "+
				AND+" H."+tblItemMoveHeadFields[3][0]+" <>  "+custId;
				return query;
			}
			public String getItemMovesHeadsFilter3(String query, int custId){
				query+=AND+" H."+tblItemMoveHeadFields[4][0]+" = 1 "+
				AND+" H."+tblItemMoveHeadFields[3][0]+" =  "+custId;
				return query;
			}
			public String getItemMovesHeadsFilter4(String query, int custId){
				query+=AND+" H."+tblItemMoveHeadFields[4][0]+" = 3 "+
				AND+" H."+tblItemMoveHeadFields[3][0]+" =  "+custId;
				return query;
			}
			public String getItemMovesHeadsFilter5(String query){
				query+=AND+" H."+tblItemMoveHeadFields[4][0]+" = 5 "+" ";
				return query;
			}
			public String getItemMovesHeadsFilter6(String query){
				query+=AND+" H."+tblItemMoveHeadFields[4][0]+" = 4 "+" ";
				return query;
			}
			public String getItemMovesHeadsFilter7(String query){
				query+=AND+" BIN_AND(H."+tblItemMoveHeadFields[7][0]+", 2)  <> 0 "+" ";	//ieskoti bitu  2 bukle
				return query;				
			}		

			protected String deleteContentTblItemMoveHeadStr(){
				String delete=
				"DELETE FROM "+tblItemMoveHead+" ;";
			     return delete;
			}
			public String getItemMovesHeadToInvoices(Object b){
				String query=getItemMoveHeadsStr()+" "+where+" BIN_AND (H."+tblItemMoveHeadFields[7][0]+" , "+b+" ) <> 0  "+" ; " ;				
				return query;
			}
			
			/*----------------------- END MOVE HEAD ---------------------*/
			
	
			/**
			*	iterpti nauja prekes tipa
			*/
				protected String insertNewMoveType(String type) {
					String sql=
							ins+ tblMoveType+"  VALUES  "+
							"((SELECT COALESCE(MAX ( "+tblMoveTypeFields[0][0]+" ),0)+1 FROM "+tblMoveType+" ), '"+escapeLiteral(new FunctionsGastro().toUnicode(type))+"');";    
					return sql;
				}
				/**
				*	Raskti pirmos pajamos datą
				*/
					public String getFirstDateMove(){
						String query=""+
						"SELECT  FIRST 1 "+tblItemMoveHeadFields[6][0]+
						"  FROM "+tblItemMoveHead+
						" ORDER BY "+
						""+tblItemMoveHeadFields[6][0];
						return query;
									
					}
			/*----------------------- END MOVE TYPE ---------------------*/

/*====================  MOVE  ===========================================*/
	
/**
*	highest move row id, 0 when there is none
*/
	public String getMaxIdItemMove(){
		String query=""+
		"SELECT  COALESCE( MAX ( "+tblItemMoveFields[0][0]+" ), 0) FROM "+tblItemMove+" ";
		return query;
	}
	/**
	*	pakeičiama prekių/paslaugų  pajamavimo/nurašymo prekių judėjimo eilučių generatoriaus vertė
	*/
		public String setItemMoveGenerator(Object val){
			String update=
			"SET GENERATOR "+G_VOUCHER_ROW+" TO "+val+"";
			return update;
		}
		
		/**
		*	current value of the move row generator
		*/
			protected String getMoveGenerator(){
				String query=
				"SELECT FIRST 1  GEN_ID ( "+G_VOUCHER_ROW+",0) FROM "+tblConf+" ; ";
				return query;
			}

		/**
		*	increments the move row generator and returns the new value
		*/
			protected String getMoveGeneratorAdd(){
				String query=
				"SELECT FIRST 1  GEN_ID ( "+G_VOUCHER_ROW+",1) FROM "+tblConf+" ; ";
				return query;
			}

	/**
	*	įterpti naują eilutę į prekių  pajamavimus ar nurašymus ( likučių dalis) 
	*/
		protected String insertNewMoveStr(int head, int item, int room, int roomFrom, 
				double quantity, double price, double priceOrig, 
				double discount, double priceSel, double vat, double coef,
				int status, int issId){
			String sql=
			ins+tblItemMove+" ( "+
			tblItemMoveFields[0][0]+
			", "+tblItemMoveFields[1][0]+"" +
			", "+tblItemMoveFields[2][0]+"" +
			", "+tblItemMoveFields[3][0]+"" +
			", "+tblItemMoveFields[4][0]+"" +
			", "+tblItemMoveFields[5][0]+""+
			", "+tblItemMoveFields[6][0]+""+
			", "+tblItemMoveFields[7][0]+""+ 
			", "+tblItemMoveFields[8][0]+""+
			", "+tblItemMoveFields[9][0]+""+
			", "+tblItemMoveFields[10][0]+""+
			", "+tblItemMoveFields[11][0]+""+
			", "+tblItemMoveFields[12][0]+""+
			", "+tblItemMoveFields[13][0]+""+
				
			"  "+
			" ) "+
			"  VALUES "+
			" ("+
			" GEN_ID ( "+G_VOUCHER_ROW+" , 1 )"+
			", "+head+"" +
			", "+item+"" +
			", "+room+"" +
			", "+roomFrom+"" +
			", "+quantity+"" +
			", "+price+"" +
			", "+priceOrig+"" +
			", "+discount+"" +
			", "+priceSel+"" +
			", "+vat+"" +
			", "+coef+"" +
			", "+status+"" +
			", "+issId+ " );";
			return sql;
		}
	


	protected String getItemMovesStr( Locale l, String adds ) {

      String query = 	"SELECT   "
                  + "RW." + tblItemMoveFields[0][0] +
          " ," + "RW." + tblItemMoveFields[1][0] +
          " ," + "RW." + tblItemMoveFields[2][0] +
          " ," + "RW." + tblItemMoveFields[3][0] +            // to Room
          " ," + "RW." + tblItemMoveFields[4][0] +             // from Room
          " ," + "RW." + tblItemMoveFields[5][0] +  " AS Q " +
          " ," + "RW." + tblItemMoveFields[6][0] +  " AS P " +
          " ," + "I." + tblItemOfStoreFields[4][0] +     // ITEM_FK
          " ," + "H." + tblItemMoveHeadFields[3][0] +    // date
          " ," + "H." + tblItemMoveHeadFields[4][0] +  " AS TYP " +    // move-TYPE
          " ," + "H." + tblItemMoveHeadFields[5][0] +	 // comment
          " ," + "H." + tblItemMoveHeadFields[6][0] +	 // BILLNO
          " ," + "COALESCE ((SELECT FIRST 1 R." + tblRoomFields[4][0] +
          " FROM " + tblRoom + " R"  +
          " WHERE R." + tblRoomFields[0][0] +
          " = " + "RW." +	tblItemMoveFields[3][0] +
          "),'NONE') AS ROOM_TO_NAME" +
          " ," + "COALESCE ((SELECT FIRST 1 R." + tblRoomFields[4][0] +
          " FROM " + tblRoom + " R"  +
          " WHERE R." + tblRoomFields[0][0] +
          " = " + "RW." + tblItemMoveFields[4][0] +
          "),'NONE') AS ROOM_FROM_NAME " +
          " , ("	+ getTextStr( "I." + tblItemOfStoreFields[4][0], l ) + ") AS TXT " +
          " ," + "RW." + tblItemMoveFields[7][0] + "  " +
      " ," + "RW." + tblItemMoveFields[8][0] + "  " +			// source object
      " ," + "RW." + tblItemMoveFields[9][0] + "  " +		// total sum for moved item
      " ," + "RW." + tblItemMoveFields[10][0] + "  " +		// VAT
      " ," + "RW." + tblItemMoveFields[11][0] + "  " +		// date of record
      " ," + "RW." + tblItemMoveFields[12][0] + "  " +		// time of record
      " ," + "RW." + tblItemMoveFields[13][0] + "  " +		// band of last action
      " ," + "T." + tblMoveTypeFields[1][0] +
      "  " + adds + " ";

      query +=
      " FROM " + tblItemMove + " RW  " +
      " INNER JOIN " + tblItemOfStore + " I ON " +
      " RW." + tblItemMoveFields[2][0] + " = I." + tblItemOfStoreFields[0][0] +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " RW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " INNER JOIN " + tblMoveType + " T ON " +
      " H." + tblItemMoveHeadFields[4][0] + " = T." + tblMoveTypeFields[0][0] +
      " LEFT OUTER JOIN " + tblItemBalance + " B ON " +
      " B." + tblItemBalanceFields[0][0] + " = RW." + tblItemMoveFields[2][0] +
      " AND" +
      " B." + tblItemBalanceFields[1][0] + " = RW." + tblItemMoveFields[3][0] ;

      return query;
	}

	public String getItemMovesStr2( String adds, Object min, Object max ) {

      String query = 	"SELECT   "
                  + "RW." + tblItemMoveFields[2][0] +
          " ," + "RW." + tblItemMoveFields[5][0] +  " AS Q " +
          " ," + "RW." + tblItemMoveFields[6][0] +  " AS P " +
          " ," + "H." + tblItemMoveHeadFields[1][0] +
          " ," + "H." + tblItemMoveHeadFields[2][0] +
          " ," + "H." + tblItemMoveHeadFields[4][0] +  " AS TYP " +    // move-TYPE
          " ," + "H." + tblItemMoveHeadFields[6][0] +	 //  billno
          adds + " ";

      query +=
      " FROM " + tblItemMove + " RW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " RW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " INNER JOIN " + tblMoveType + " T ON " +
      " H." + tblItemMoveHeadFields[4][0] + " = T." + tblMoveTypeFields[0][0] +
      where + "  RW." + tblItemMoveFields[0][0] + " > " + min +
      AND + "  RW." + tblItemMoveFields[0][0] + " < " + max ;

      return query;
	}

	public String getGroupedMoves1( String adds, String w ) {

      String query = " SELECT   AVG( RW." + tblItemMoveFields[2][0] + " ) AS ID " +
          " ,SUM( RW." + tblItemMoveFields[5][0] + " ) AS Q " +    // qty
          " ,SUM (RW." + tblItemMoveFields[6][0] + " ) AS P " +   // amount
          " ,AVG (H." + tblItemMoveHeadFields[4][0] + " ) AS TYP " + // TYPE
          " ,' ' AS E " +  // empty column
          adds + " ";

      query +=
      " FROM " + tblItemMove + " RW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " RW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " " ;

      if ( w != null ) query +=  w ;
       query +=
       " GROUP BY  RW." + tblItemMoveFields[2][0] +
       " ,H." + tblItemMoveHeadFields[4][0] + " " ;

      return query;
	}

	public String getGroupedMoves4( String adds, String w ) {

      String query = " INSERT INTO " + tmpTblProposal + "(" + tmpProposalFields[0][0]
                                + "," + tmpProposalFields[1][0]
                                + "," + tmpProposalFields[2][0]
                                + "," + tmpProposalFields[3][0]
                                + "," + tmpProposalFields[4][0]  + ") "
          + adds + " ";
      return query;
	}

	public String getGroupedExport1( String adds, String w ) {

      String query = " INSERT INTO " + tmpTblExport + "(" + tmpExportFields[0][0]
                                + "," + tmpExportFields[1][0]
                                + "," + tmpExportFields[2][0]
                                + "," + tmpExportFields[3][0]
                                + "," + tmpExportFields[4][0]  + ") "
          + adds + " "	;
      return query;
	}

	public String getGroupedMoves3( String adds, String w ) {

      String query = " SELECT   MIN( RW." + tblItemMoveFields[2][0] + " ) AS ID " +
          " ,SUM( RW." + tblItemMoveFields[5][0] + " ) AS Q " +    // qty
          " ,SUM (RW." + tblItemMoveFields[6][0] + " ) AS P " +   // amount
          " ,MIN (H." + tblItemMoveHeadFields[4][0] + " ) AS TYP " + // TYPE
          " ,MIN (RW." + tblItemMoveFields[3][0] + " ) AS STORE " +
          " ,MIN (RW." + tblItemMoveFields[4][0] + " ) AS STORE_FROM " +
          " ,COUNT( RW." + tblItemMoveFields[2][0] + " ) AS CNT " +
          adds + " ";

      query +=
      " FROM " + tblItemMove + " RW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " RW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " " ;

      if ( w != null ) query +=  w ;
       query +=
       " GROUP BY  RW." + tblItemMoveFields[2][0] +
       " ,H." + tblItemMoveHeadFields[4][0] + "" +
       " ,RW." + tblItemMoveFields[3][0] + "" +
       " ,RW." + tblItemMoveFields[4][0] + "" +
       " " ;

      return query;
	}

	public String getMovesForCleaning( String adds, String w ) {

      String query = 	"SELECT   "
                  + "RW." + tblItemMoveFields[0][0] +
          " ," + "RW." + tblItemMoveFields[5][0] +  " AS Q " +    // qty
          " ," + "RW." + tblItemMoveFields[6][0] +  " AS P " +   // amount
          " ," + "H." + tblItemMoveHeadFields[0][0] +
          " ," + "H." + tblItemMoveHeadFields[1][0] +
          " ," + "H." + tblItemMoveHeadFields[2][0] +
          " ," + "H." + tblItemMoveHeadFields[4][0] +
          " "   + adds + " ";

      query +=
      " FROM " + tblItemMove + " RW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " RW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " " ;

      if ( w != null ) query +=  w ;

      return query;
	}

	public String getMovesIdsForCleaning( String adds, String w ) {

      String query = 	"SELECT   "
                  + "RW." + tblItemMoveFields[0][0] +
          " "   + adds + " ";

      query +=
      " FROM " + tblItemMove + " RW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " RW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " " ;

      if ( w != null ) query +=  w ;

      return query;
	}

	public String getMovesHeadsIdsForCleaning( String adds, String w ) {

      String query = 	"SELECT   "
                  + "H." + tblItemMoveHeadFields[0][0] +
          "  "   + adds + " ";

      query +=
      " FROM " + tblItemMoveHead + " H  " +
      " " ;

      if ( w != null ) query +=  w ;

      return query;
	}
	public String getMovesHeadsIdsForCleaningGrouped( String adds, String w ) {

      String query = 	"SELECT  MIN( "
                  + "H." + tblItemMoveHeadFields[0][0] + ") " +
          " "   + adds + " ";

      query +=
      " FROM " + tblItemMove + " RW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " RW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " " ;

      if ( w != null ) query +=  w ;

      query += " GROUP BY  H." + tblItemMoveHeadFields[0][0] + " " ;

      return query;
	}

	public String deleteBillBandsStr( String w ) {

      String update = 	"DELETE FROM " + tblBillBands + " BB "  ;

      if ( w != null ) update +=  w ;
      return update;
	}
	public String deleteBillBandsStr2( String sel, int field ) {
      String cond = " WHERE BB." + tblBillBandsFields[field][0] + " IN ( " + sel + " ) " ;
      String update = deleteBillBandsStr( cond ) ;
      return update;
	}

	public String deleteIssuingBandsStr( String w ) {

      String update = 	"DELETE FROM " + tblIssuingBands + " IB " ;
      if ( w != null ) update +=  w ;
      return update;
	}
	public String deleteIssuingBandsStr2( String sel, int field ) {
      String cond = " WHERE IB." + tblIssuingBandsFields[field][0] + " IN ( " + sel + " ) " ;
      String update = deleteIssuingBandsStr( cond ) ;
      return update;
	}


	public String cleanMovesBands( String sel ) {

      String update = " UPDATE " + tblItemMove + " ROW2 SET" +
          " ROW2." + tblItemMoveFields [13][0] + " = 0" +
          where +
          " ROW2." + tblItemMoveFields [13][0] + " IN ( " + sel + " ) " ;

      return update;
	}
	public String cleanBillBands( String sel ) {

      String update = " UPDATE " + tblBill + " B SET" +
          " B." + tblBillFields [5][0] + " = 0" +
          where +
          " B." + tblBillFields [5][0] + " IN ( " + sel + " ) " ;

      return update;
	}
	public String cleanOrdersBands( String sel ) {

      String update = " UPDATE " + tblOrder + " O SET" +
          " O." + tblOrderFields [7][0] + " = 0" +
          where +
          " O." + tblOrderFields [7][0] + " IN ( " + sel + " ) " ;

      return update;
	}

	public String deleteMoveRows( String sel ) {

      String update = " DELETE FROM " + tblItemMove + " ROW2  " +
          where +
          " ROW2." + tblItemMoveFields [1][0] + " IN ( " + sel + " ) " ;

      return update;
	}
	public String deleteMoveHeads( String sel ) {

      String update = " DELETE FROM " + tblItemMoveHead + " H2  " +
          where +
          " H2." + tblItemMoveHeadFields [0][0] + " IN ( " + sel + " ) " ;

      return update;
	}

	public String getMovesCount( Object st, Object from, Object to ) {

      String query = "SELECT COUNT( RW." + tblItemMoveFields[0][0] + ") FROM " + tblItemMove + " RW " +
          " INNER JOIN " + tblItemMoveHead + " H ON " +
          " RW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
          where +
          " H." + tblItemMoveHeadFields[6][0] + " >= '" + from + "' " +
          AND +
          " H." + tblItemMoveHeadFields[6][0] + " <= '" + to + "' " +
          AND +
          " H." + tblItemMoveHeadFields[4][0] + " <>  5 " +
          AND +
          " RW." + tblItemMoveFields[3][0] + " =  " + st + " " ;

      return query;
	}

	public String getMovesIDs( Object st, Object from, Object to ) {

      String query = "SELECT  RW." + tblItemMoveFields[0][0] + " FROM " + tblItemMove + " RW " +
          " INNER JOIN " + tblItemMoveHead + " H ON " +
          " RW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
          where +
          " H." + tblItemMoveHeadFields[6][0] + " >= '" + from + "' " +
          AND +
          " H." + tblItemMoveHeadFields[6][0] + " <= '" + to + "' " +
          AND +
          " H." + tblItemMoveHeadFields[4][0] + " <>  5 " +
          AND +
          " RW." + tblItemMoveFields[3][0] + " =  " + st + " " ;

      return query;
	}

	public String changeMovesStore( Object stf, Object stt, Object from, Object to ) {

      String update = "UPDATE "  + tblItemMove + " RW  SET  " +
          "RW." + tblItemMoveFields[3][0] + " = " + stt +
          where +
          " RW." + tblItemMoveFields[0][0] + " IN (" + getMovesIDs( stf, from, to ) + ");" ;
      return update;
	}

	public String changeMoveStore( Object stf, Object stt, Object idMove ) {

      String update = "UPDATE "  + tblItemMove + " RW  SET  " +
          "RW." + tblItemMoveFields[3][0] + " = " + stt +
          where +
          " RW." + tblItemMoveFields[0][0] + " = " + idMove + " ;" ;
      return update;
	}

	public String getItemMoveForItem( Object id ) {

      String query =	"SELECT FIRST 1 * FROM "  + tblItemMove + " RW " +
          where +
          " RW." + tblItemMoveFields[2][0] + " = " + id + " " ;

      return query;
	}
	public String getGroupedMovesSel( String adds, String w ) {

      String query = 	" SELECT   AVG( RW." + tblItemMoveFields[2][0] + " ) AS ID " +
                      " ,SUM( RW." + tblItemMoveFields[5][0] + " ) AS Q " +    // qty
                      " ,SUM (RW." + tblItemMoveFields[9][0] + " ) AS P " +   // amount
                      " ,AVG (H." + tblItemMoveHeadFields[4][0] + " ) AS TYP " + // TYPE
                      " ,''  AS E " +  // empty column
                      adds + " ";

      query +=
      " FROM " + tblItemMove + " RW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " RW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " " ;

      if ( w != null ) query +=  w ;
       query +=
       " GROUP BY  RW." + tblItemMoveFields[2][0] +
       " ,H." + tblItemMoveHeadFields[4][0] + " " ;

      return query;
	}
	public String getGroupedMovesSel2( String adds, String w ) {
      boolean test = false;
      String query = 	" SELECT   AVG( RW." + tblItemMoveFields[2][0] + " ) AS ID " +
                      " ,SUM( RW." + tblItemMoveFields[5][0] + " ) AS Q " +    // qty
                      " ,SUM (RW." + tblItemMoveFields[9][0] + " ) AS P " +   // amount
                      " ,AVG (H." + tblItemMoveHeadFields[4][0] + " ) AS TYP " + // TYPE
                      " ,''  AS E " +  // empty column
                      adds + " ";

      query +=
      " FROM " + tblItemMove + " RW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " RW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " INNER JOIN " + tblBill + " B ON " +
      " B." + tblBillFields[5][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " " ;

      if ( w != null ) query +=  w ;
       query +=
       " GROUP BY  RW." + tblItemMoveFields[2][0] +
       " ,H." + tblItemMoveHeadFields[4][0] + " " ;
      if ( test ) {
         System.out.println( "...... query with linked bills is selected ..." )  ;
      }

      return query;
	}
	public String getGroupedMovesSel3( String adds, String w ) {
      boolean test = false;
      String query = 	" SELECT   AVG( RW." + tblItemMoveFields[2][0] + " ) AS ID " +
                      " ,SUM( RW." + tblItemMoveFields[5][0] + " ) AS Q " +    // qty
                      " ,SUM (RW." + tblItemMoveFields[9][0] + " ) AS P " +   // amount
                      " ,AVG (RW." + tblItemMoveFields[3][0] + " ) AS R " + // room
                      " ,E." + tblEmployeeFields[2][0] + " AS E " +  // employee
                      adds + " ";

      query +=
      " FROM " + tblItemMove + " RW  " +
      " INNER JOIN " + tblItemMoveHead + " H ON " +
      " RW." + tblItemMoveFields[1][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " INNER JOIN " + tblBill + " B ON " +
      " B." + tblBillFields[5][0] + " = H." + tblItemMoveHeadFields[0][0] +
      " INNER JOIN " + tblEmployee + " E ON " +
      " B." + tblBillFields[6][0] + " = E." + tblEmployeeFields[0][0] +  " " ;

      if ( w != null ) query +=  w ;
       query +=
       " GROUP BY  E." + tblEmployeeFields[2][0] +
       " ,RW." + tblItemMoveFields[2][0] +
       " ,RW." + tblItemMoveFields[3][0] +
       " ,H." + tblItemMoveHeadFields[4][0] + " " ;
      if ( test ) {
         System.out.println( "...... query with linked bills is selected ..." )  ;
      }

      return query;
	}

    /*
 * Builds SQL query and update strings for item moves, their heads,
 * sums and fixed prices.
 */


    public String getGroupedMovesSel4(String adds, String w) {
        String query= " SELECT   SUM( "+"RW."
        +tblItemMoveFields[5][0]
        + " ) AS Q "
                +" ,SUM ("+"RW."
                +tblItemMoveFields[9][0]
                + " ) AS P "  +
        adds + " " +
        " FROM " + tblItemMove + " RW  " +
        " INNER JOIN " + tblItemMoveHead + " H ON " +
        " RW." +tblItemMoveFields[1][0] + " = H."  + tblItemMoveHeadFields[0][0]+
                " INNER JOIN " + tblBill + " B " +
                 "ON " +
                  " B."  + tblBillFields[5][0] + " = H." +tblItemMoveHeadFields[0][0] + " ";
        if (w != null) {
            query =query +w;
        }
        return query;

    }
    public String getGroupedMoves1neg(String adds, String w) {
        String query= " SELECT   AVG( "+"RW."
        +tblItemMoveFields[2][0]
        + " ) AS ID "
                +" ,-1 * SUM( "+"RW."
                +tblItemMoveFields[5][0]
                + " ) AS Q "
                 +" ,-1 * SUM ("+"RW."
                     +tblItemMoveFields[6][0]
                     + " ) AS P "
                +" ,AVG ("+"H."
                +tblItemMoveHeadFields[4][0]
                + " ) AS TYP "
                        +
        adds + " " +
        " FROM " + tblItemMove + " RW  " +
        " INNER JOIN " + tblItemMoveHead + " H ON " +
        " RW." +tblItemMoveFields[1][0] + " = H."  + tblItemMoveHeadFields[0][0] + " ";
        if (w != null) {
            query =query +w;
        }
        query =query +
                " GROUP BY "+
                " RW." +tblItemMoveFields[2][0] +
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
        String sql= getItemMovesStr(l,"") + where + "RW."+
        tblItemMoveFields[0][0] + " = " + id;
        return sql;
    }
    protected String getItemMovesStr (int id, String from, String to, Locale l) {
      String query=   getItemMovesStr(l,"") + " " + where + " RW."
              +tblItemMoveFields[2][0] + " = " + id+" " + AND +
              " H." +tblItemMoveHeadFields[6][0] + " >= '" + quoteText(from) +"' " + AND +
                " H." +tblItemMoveHeadFields[6][0] + " <= '" + quoteText(to) +"' "
      ;
        return query;
    }
    protected String getItemMovesStr2 (int id, String from, String to, Locale l) {
        String adds=" ,H."+tblItemMoveHeadFields[9][0]+
                ", IIF( RW."
                +tblItemMoveFields[5][0]
                + "<> 0, RW."
                + tblItemMoveFields[6][0]
                + " / " + "RW."
                + tblItemMoveFields[5][0] + ",0) ";
        String query=   getItemMovesStr(l,adds) + " " + where + " RW."
                +tblItemMoveFields[2][0] + " = " + id+" " + AND +
                " H." +tblItemMoveHeadFields[6][0] + " >= '" + quoteText(from) +"' " + AND +
                " H." +tblItemMoveHeadFields[6][0] + " <= '" + quoteText(to) +"' "
        ;
        return query;
    }
    protected String getSumItemMoves () {
        boolean test=false;
        String sql= "SELECT SUM ( RW." + tblItemMoveFields[6][0] + " ) ORIG , "
        + " SUM ( RW." + tblItemMoveFields[7][0] + " ) SELL , "
                + " SUM ( RW." + tblItemMoveFields[9][0] + " ) DISC"
                + " FROM " + tblItemMove + " RW ";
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
        String query= "SELECT COALESCE(SUM ( RW." + tblItemMoveFields[6][0] + " ), 0) ORIG , "
                + " COALESCE(SUM ( RW." + tblItemMoveFields[7][0] + " ), 0) SELL , "
                + " COALESCE(SUM ( RW." + tblItemMoveFields[9][0] + " ), 0) DISC"
                + " FROM " + tblItemMove + " RW "
                +  " INNER JOIN "  + tblItemMoveHead+ " H ON "
                + " RW." + tblItemMoveFields[1][0] + " = H." +tblItemMoveHeadFields[0][0]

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
               " COALESCE(SUM ( RW." + tblItemMoveFields[6][0] + " ), 0) ORIG , "+ // 4
               " COALESCE(SUM ( RW." + tblItemMoveFields[7][0] + " ), 0) SELL , "+ // 5
               " COALESCE(SUM ( RW." + tblItemMoveFields[9][0] + " ), 0) DISC"+// 6
               " FROM " + tblItemMove + " RW "+
               " INNER JOIN "  + tblItemMoveHead+ " H ON "+
               " RW." + tblItemMoveFields[1][0] + " = H." +tblItemMoveHeadFields[0][0]+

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
       "SELECT COALESCE(SUM ( RW." + tblItemMoveFields[6][0] + " ), 0) ORIG  " // 0
        + " FROM " + tblItemMove + " RW "
                +  " INNER JOIN "  + tblItemMoveHead+ " H ON "
                + " RW." + tblItemMoveFields[1][0] + " = H." +tblItemMoveHeadFields[0][0]
                +"  ";
        String query=this.getItemMovesHeadsFilter2(s,id)+w;

        if(test) System.out.println("..... \n" + query);
        return query;
    }

    public String getMovesLucrativenessSums( String w) {
        boolean test=false;
        String query=
                "SELECT MAX( H." + tblItemMoveHeadFields[4][0] +")  ID_TYPE," //0
                        + " COALESCE(SUM ( RW." + tblItemMoveFields[6][0] + " ), 0) ORIG , " //1
                        + " COALESCE(SUM ( RW."
                        + tblItemMoveFields[7][0]
                        + " * RW."+tblItemMoveFields[11][0] +" ), 0) SELL , "
                        + " COALESCE(SUM ( RW."
                        + tblItemMoveFields[9][0]
                        + " * RW."+tblItemMoveFields[11][0] +" ), 0) DISC"
                        + " FROM " + tblItemMove + " RW "
                        + " INNER JOIN "
                        + tblItemMoveHead
                        + " H ON "
                        + " RW." + tblItemMoveFields[1][0] + " = H." +tblItemMoveHeadFields[0][0]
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
                + tblItemMove + " RW " + " SET RW."
                + tblItemMoveFields[6][0] + " = RW."
                + tblItemMoveFields[5][0] + " * "+ price+ " " + where
                +" RW." + tblItemMoveFields[2][0] + " = "+ item
                + AND+" (SELECT COUNT (H."
                +tblItemMoveHeadFields[0][0] + ") FROM "
                +tblItemMoveHead
                +" H " + where
                +" H."+tblItemMoveHeadFields[0][0]
                +" = "
                +"RW."+tblItemMoveFields[1][0]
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
                + tblItemMove + " RW " + " SET RW."
                + tblItemMoveFields[6][0] + " = RW."
                + tblItemMoveFields[5][0] + " * "+ price+ " " + where
                +" RW." + tblItemMoveFields[2][0] + " = "+ item
                + AND+" (SELECT COUNT (H."
                +tblItemMoveHeadFields[0][0] + ") FROM "
                +tblItemMoveHead
                +" H " + where
                +" H."+tblItemMoveHeadFields[0][0]
                +" = "
                +"RW."+tblItemMoveFields[1][0]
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
                + AND +" MOD( RW." + tblItemMoveFields[12][0]+" , 2)  =  0"
                + AND + " RW."+tblItemMoveFields[13][0]+ " = 0"
                + AND + " RW."+tblItemMoveFields[5][0]+ " <> 0"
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
                + where + " MOD( RW." + tblItemMoveFields[12][0]+"/2"
                + " , 2)  = 1";
        return sql;

    }




    /**
     *  vyberie pohyby s nastavenym bitom 2 v stave a nulovym polom 13
     */
    public String getItemMoveStr4(Locale lc)
    {
       String moves_sql = getItemMovesStr(lc,moveAdds())+ " " + where
                            +    " MOD( RW."+tblItemMoveFields[12][0]+"/2 , 2)  = 1"
                            +     AND +tblItemMoveFields[13][0]+" = 0 ;" ;
       return  moves_sql;     
    }
    /***************************************
     *   ako getItemMoveStr4, s doplnenym stlpcom polozky skladu
     */
    public String getItemMoveStr5(Locale lc)
    {
       String adds =  " ,I."+ tblItemOfStoreFields[3][0];
       String moves_sql = getItemMovesStr(lc,adds)+ " " + where
                            +     " MOD( RW."+tblItemMoveFields[12][0] + "/2 , 2)  = 1"
                            +     AND +tblItemMoveFields[13][0]+" = 0 ;" ;
       return  moves_sql;
    }
    /******************************************
     * update Item Move polozky otvorenosti
     * @param item_move_id
     * @param status
     */
    public String updateItemMoveStatus(Object item_move_id, Object status) {
        String str = SqlTexts.updt + this.tblItemMove + " SET " + this.tblItemMoveFields[12][0]
                     + " = " + status + where
                     + this.tblItemMoveFields[0][0]+ " = "+item_move_id;
        return str;
    }

    /**
     * vyberie ItemMove, ktorych hlavicka alebo riadok ma nastaveny dany bit
     * @param l
     * @param head_or_item_move_status
     */
    public String getItemMovesToInvoices(Locale l,Object head_or_item_move_status)
    {
     String moves_sql = getItemMovesStr(l,moveAdds2())+ " " + where
                         + " BIN_AND (H."+tblItemMoveHeadFields[7][0]+" , "+head_or_item_move_status+" ) <> 0  OR "
                 		+ " BIN_AND (RW."+tblItemMoveFields[12][0]+" , "+head_or_item_move_status+" ) <> 0 "
                         + " ; " ;
    return  moves_sql;
    }
    
    /**
     * vyberie ItemMove, ktorych riadok ma nastaveny dany bit
     * @param l
     * @param head_or_item_move_status
     */
    public String getItemMovesToInvoices2(Locale l,Object head_or_item_move_status)
    {
     String moves_sql = getItemMovesStr(l,moveAdds2())+ " " + where
                         + " BIN_AND (RW."+tblItemMoveFields[12][0]+" , "+head_or_item_move_status+" ) <> 0 "
                         + " ; " ;
    return  moves_sql;
    }

  
    public String getRowsOfVoucherVatStr(Locale lc,Object voucher_header_id)
    {
       String adds =  " ,VAT."+ tblDphFields[0][0]
       			   +" ,COALESCE( VAT."+ tblDphFields[1][0]+" , 0 )"
       			   +" ,VAT."+ tblDphFields[2][0]
                   +" ,VAT."+ tblDphFields[3][0]
                   +" ,COALESCE( VAT."+ tblDphFields[4][0]+" , 0 )"
       			   +"  " ;
       String join = " LEFT JOIN "+tblDph+" VAT ON "+" I."+
                                  	tblItemOfStoreFields[2][0]+" = VAT."+tblDphFields[0][0]+"  " ;
       String  moves_sql = getItemMovesStr(lc,moveAdds2()+adds) + join
                             +" "+ SqlTexts.where + " "
                             +"H."+tblItemMoveHeadFields[0][0]+" = "
                             + voucher_header_id;
       return  moves_sql;
    }
    
    protected String selectSumMoves() {
        String str = "SELECT SUM( RW." + this.tblItemMoveFields[5][0] + "), SUM( RW."
               + this.tblItemMoveFields[6][0] + ") FROM " + this.tblItemMove + " RW  "
               + (" INNER JOIN " + this.tblItemMoveHead + " H ON ") + " RW."
               + this.tblItemMoveFields[1][0] + " = H." + this.tblItemMoveHeadFields[0][0];
        return str;
    }


    protected String selectSumMoves2(int note_num) {
        String str = "SELECT COALESCE(SUM( RW." + this.tblItemMoveFields[note_num][0]
               + "),0) FROM " + this.tblItemMove + " RW  "
               + (" INNER JOIN " + this.tblItemMoveHead + " H ON ") + " RW."
               + this.tblItemMoveFields[1][0] + " = H." + this.tblItemMoveHeadFields[0][0];
        return str;
    }
    
    

    protected String selectSumMoves3(int note_num) {
        String str = "SELECT COALESCE(SUM( RW." + this.tblItemMoveFields[note_num][0]
                + "),0) FROM " + this.W_STORE_OUTCOMES_TR + " RW  ";
        return str;
    }
    
    protected String selectSumMoves3(int note_num, String pTbl) {
        String str = "SELECT COALESCE(SUM( RW." + this.tblItemMoveFields[note_num][0]
                + "),0) FROM " + pTbl + " RW  ";
        return str;
    }

    /**
     * vracia prazdny dotaz
     */
    protected String selectSumIncomeStr() {
        String str ="";
        return str;
    }

    protected String getItemMoveSumStr(int item_id, String date_from, String date_to, String doc_types) {
        String[] types = doc_types.split(",");
        String sType = " ( ";
        for (int i = 0; i < types.length; i++) {
            sType = sType + " H." + this.tblItemMoveHeadFields[4][0] + " = " + types[i];
            if (i < types.length - 1) {
                sType = sType + " OR ";
            }
        }
        sType = sType + " ) ";
        String str = this.selectSumMoves() + " " + SqlTexts.where + " RW."
               + this.tblItemMoveFields[2][0] + " = " + item_id + " " + SqlTexts.AND + " H."
               + this.tblItemMoveHeadFields[6][0] + " >= '" + date_from + "' " + SqlTexts.AND
               + " H." + this.tblItemMoveHeadFields[6][0] + " <= '" + date_to + "' " + SqlTexts.AND
               + sType;
        return str;
    }

    protected String getItemMoveSumStr(int item_id, String date, String store_id) {
        String str = this.selectSumMoves() + " " + SqlTexts.where + " RW."
               + this.tblItemMoveFields[2][0] + " = " + item_id + " " + SqlTexts.AND + " H."
               + this.tblItemMoveHeadFields[6][0] + " >= '" + date + "' " + SqlTexts.AND
               + " H." + this.tblItemMoveHeadFields[4][0] + " IN ( " + store_id + ")";
        return str;
    }

    public String getItemMoveSumStr(int item_id, String doc_type_list) {
        String str = this.selectSumMoves() + " " + SqlTexts.where + " RW."
               + this.tblItemMoveFields[2][0] + " = " + item_id + " " + SqlTexts.AND + " H."
               + this.tblItemMoveHeadFields[4][0] + "  =  " + doc_type_list + "";
        return str;
    }

    public String getItemMoveSumStr(Object item_id, Object doc_type_list) {
        String str = this.selectSumMoves() + " " + SqlTexts.where + " RW."
               + this.tblItemMoveFields[2][0] + " = " + item_id + " " + SqlTexts.AND + " H."
               + this.tblItemMoveHeadFields[4][0] + "  IN (" + doc_type_list + ")";
        return str;
    }

    protected String getItemMoveSumStr(int item_id, String date, String store_ids,
           String store_id, String store_idf) {
        String str = this.selectSumMoves() + " " + SqlTexts.where + " RW."
               + this.tblItemMoveFields[2][0] + " = " + item_id + " " + SqlTexts.AND + " H."
               + this.tblItemMoveHeadFields[6][0] + " >= '" + date + "' " + SqlTexts.AND
               + " H." + this.tblItemMoveHeadFields[4][0] + " IN ( " + store_ids + ") ";
        if (store_id != null) {
            str = str + " " + SqlTexts.AND + " RW." + this.tblItemMoveFields[3][0]
                   + " = " + store_id + " ";
        }
        if (store_idf != null) {
            str = str + " " + SqlTexts.AND + " RW." + this.tblItemMoveFields[4][0]
                   + " = " + store_idf + " ";
        }
        return str;
    }

    /**
     * vymaze ItemMove podla id
     *
     * @param id
     */
    protected String deleteItemMoveStr(int id) {
        String string = "DELETE FROM " + this.tblItemMove + SqlTexts.where
               + this.tblItemMoveFields[0][0] + "=" + id;
        return string;
    }

    /**
     * vrati sumu itemov z vouchera
     *
     * @param voucher_id
     */
    protected String selectVoucherSumStr(int voucher_id) {
        String str = "SELECT COALESCE(SUM( RW." + this.tblItemMoveFields[6][0]
                + "),0) " + " FROM " + this.tblItemMove + " RW  " + SqlTexts.where
                + " RW." + this.tblItemMoveFields[1][0] + " = " + voucher_id;
        return str;
    }
    protected String selectVoucherSumGroupedStr(int voucher_id,boolean via_points_add) {
        int  vid = 2;
        if(via_points_add)
        {
          vid = 13;  
        }
        String str = "SELECT  COALESCE(SUM( RW." + this.tblItemMoveFields[6][0]
                + "),0) "  
                + " ,COALESCE( VAT."+ tblDphFields[1][0]+" ,0) " 
                + " FROM " + this.tblItemMove + " RW  "
                + " LEFT JOIN " + this.tblItemOfStore + " I "
                + " ON RW."+tblItemMoveFields[2][0] + " = I."+tblItemOfStoreFields[0][0]
                + " LEFT JOIN " + this.tblDph + " VAT "
                + " ON VAT."+tblDphFields[0][0] + " = I."+tblItemOfStoreFields[vid][0]
                + SqlTexts.where + " RW." + this.tblItemMoveFields[1][0] + " = " + voucher_id
                + " GROUP BY VAT."+tblDphFields[1][0]+"";
        return str;
    }

    protected String updateItemMoveStr(Vector values) {
        values = moveVector(values);
        String str = "UPDATE " + this.tblItemMove + " SET " + this.tblItemMoveFields[1][0]
               + " = " + values.get(1) + " ,  "
               + this.tblItemMoveFields[2][0] + " = " + values.get(2) +" ,  "
               + this.tblItemMoveFields[3][0] + " = " + values.get(3) +" ,  "
               + this.tblItemMoveFields[4][0] + " = " + values.get(4) +" ,  "
               + this.tblItemMoveFields[5][0] + " = " + values.get(5) +" ,  "
               + this.tblItemMoveFields[6][0] + " = " + values.get(6) +" ,  "
               + this.tblItemMoveFields[7][0] + " = " + values.get(7) +" ,  "
               + this.tblItemMoveFields[8][0] + " = " + values.get(8) +" ,  "
               + this.tblItemMoveFields[9][0] + " = " + values.get(9) +" ,  "
               + this.tblItemMoveFields[10][0] + " = " + values.get(10) +" ,  "
               + this.tblItemMoveFields[11][0] + " = " + values.get(11) +" ,  "
               + this.tblItemMoveFields[12][0] + " = " + values.get(12) +" ,  "
               + this.tblItemMoveFields[13][0] + " = " + values.get(13) +"   " 
               + SqlTexts.where + this.tblItemMoveFields[0][0] + " = " + values.get(0);
        return str;
    }

    public String updateMovePriceStr(Vector values) {
        String str = "UPDATE " + this.tblItemMove + " SET " + this.tblItemMoveFields[6][0]
               + " = " + values.get(6) + "   " + SqlTexts.where
               + this.tblItemMoveFields[0][0] + " = " + values.get(0) + ";";
        return str;
    }
    public Vector moveVector(Vector originalVector)
    {
    	if(originalVector.size() == 23 || originalVector.size() == 35 || originalVector.size() == 24){
    		originalVector.set(7,originalVector.get(15));
    		originalVector.set(8,originalVector.get(16));
    		originalVector.set(9,originalVector.get(17));
    		originalVector.set(10,originalVector.get(18));
    		originalVector.set(11,originalVector.get(19));
    		originalVector.set(12,originalVector.get(20));
    		originalVector.set(13,originalVector.get(21));
    	}
    	return originalVector;
    }
    /**
     *  vymaze vsetky ItemMoves     
     */
    public String deletaAllItemMovesStr() {
        String sql = "DELETE FROM " + tblItemMove
                    + " ;";
        return sql;
    }

    /*============================================================*/
    /**
     * SQL pre tabulku Rights=====================================*
     */
    protected String selectAllRightsStr() {
        return "SELECT * FROM " + this.tblRights + " R ";
    }

    protected String insertNewRightStr(String rigthName, int rightValue, int superUserValue) {
        String string = ins + this.tblRights + "  VALUES  "
               + "((SELECT COALESCE(MAX ( " + this.tblRightsFields[0][0] + " ),0)+1 FROM " 
               + this.tblRights + " ), '" + rigthName + "', " + rightValue + ", " + superUserValue + " );";
        return string;
    }

    protected String updateRightStr(Vector values) {
        if (!this.vectorIdTest(values)) {
            return null;
        } else {
            return this.genFullUpdateStr(this.tblRights, this.tblRightsFields, values);
        }
    }

    protected String deleteRightStr(Vector values) {
        String string = "DELETE FROM " + this.tblRights + where
               + this.tblRightsFields[0][0] + "=" + values.get(0);
        return string;
    }

    protected String modifyRights() {
        String str = "ALTER TABLE " + this.tblRights + " ADD " + this.tblRightsFields[3][0]
               + " " + this.tblRightsFields[3][1] + " ";
        return str;
    }

    /**
     * prida alebo odoberie pristup uzivatela k skladu
     *
     * @param store_id
     * @param user_id
     */
    protected String accesManageStr(boolean allow, int store_id, int user_id) {
        String string = "";
        if (allow) {
            string = string + ins + this.tblStoresAllowed + "  VALUES  ( " + user_id + ", "
                   + store_id + ")";
        } else {
            string = string+ "DELETE FROM " + this.tblStoresAllowed + " A  WHERE   "
                           + "( A." + this.tblStoresAllowedFields[0][0] + " = " + user_id + AND
                           + " A." + this.tblStoresAllowedFields[1][0] + " = " + store_id + ")";
        }
        return string;
    }

    protected String accesManageStr(boolean allow, int store_id, int user_id,
           String table, String[][] stallword) {
        String string = "";
        if (allow) {
            string = string + ins + table + "  VALUES  ( " + user_id + ", " + store_id + ")";
        } else {
            string = string + "DELETE FROM " + table + " A  WHERE   "
                   + "( A." + stallword[0][0] + " = " + user_id + " AND "
                   + " A." + stallword[1][0] + " = " + store_id + ")";
        }
        return string;
    }

    /**
     * 
     * overi ci je user pre STORE
     */
    protected String isUserAllowedForStoreStr(int store_id, int user_id) {
        String string = "SELECT 1 FROM " + this.tblStoresAllowed + " A " + where
               + " A." + this.tblStoresAllowedFields[1][0] + " = " + store_id + AND
               + " A." + this.tblStoresAllowedFields[0][0] + " = " + user_id;
        return string;
    }

    /**
     * 
     * vymaze vsetky zaznamy ohladom filialky
     *
     * @param store_id
     */
    protected String deleteAllowedStoreStr(Object store_id) {
        String string = "DELETE FROM " + this.tblStoresAllowed + " A " + where
               + " A." + this.tblStoresAllowedFields[1][0] + " = " + store_id + " ; ";
        return string;
    }

    /**
     * SQL pre tabulku TEXT=====================================
     *
     * @param text_id
     *
     */   
    protected String getTextStr2(int text_id, Locale lc) {
        String lang = lc.getLanguage();
        String adds = SqlTexts.AND + " DES." + this.tblTextFields[3][0] + " = '"
               + lang + "' ";
        String string = "SELECT FIRST 1 DES."+tblTextFields[4][0]+" FROM "
        			+this.tblText+" DES "+SqlTexts.where+" DES."+this.tblTextFields[1][0]+
                    " = "+text_id+adds;
        return string;
        
    }
    
   

    protected String getTextStr(int text_id, Locale lc) {
        String lang = lc.getLanguage();
        String adds = SqlTexts.AND + " DES." + this.tblTextFields[3][0] + " = '"
               + lang + "' ";
        String string = "SELECT FIRST 1 COALESCE(( "
               + "SELECT FIRST 1 DES."+tblTextFields[4][0]+" FROM "
        	+this.tblText+" DES "+SqlTexts.where+" DES."+this.tblTextFields[1][0]+
            " = "+text_id+adds
               + " ), " + "( DES." + this.tblTextFields[4][0] + "))" + " FROM "
               + this.tblText + " DES " + SqlTexts.where + " ( "
               + " DES." + this.tblTextFields[1][0] + " = " + text_id + ") ";
        return string;
    }
    protected String getTextStr(String txt_id, Locale lc) {
        String lang = lc.getLanguage();
        String adds = SqlTexts.AND + " DES." + this.tblTextFields[3][0] + " = '"
               + lang + "' ";
        String string = "SELECT FIRST 1 COALESCE(( "
               + "SELECT FIRST 1 DES."+tblTextFields[4][0]+" FROM "
        	+this.tblText+" DES "+SqlTexts.where+" DES."+this.tblTextFields[1][0]+
            " = "+txt_id+adds
               + " ), " + "( DES." + this.tblTextFields[4][0] + "))" + " FROM "
               + this.tblText + " DES " + SqlTexts.where + " ( "
               + " DES." + this.tblTextFields[1][0] + " = " + txt_id + ") ";
        return string;
    }
   
    protected String getTextStr2(String txt_id) {
       String string = "SELECT FIRST 1 DES."+tblTextFields[4][0]+" FROM "
	   		+this.tblText+" DES "+SqlTexts.where+" DES."+this.tblTextFields[1][0]+
	        " = "+txt_id;
        string = " COALESCE(( "+string+" ),'') ";
        return string;
    }
    /**
     *
     * @param text_id
     */
    protected String getTextIdStr(int text_id, Locale lc) {
        String lang = lc.getLanguage();
        String string = getTextIdStr(text_id);
        string = string + SqlTexts.AND + " DES." + this.tblTextFields[3][0] + " = '"
               + lang + "' )";
        return string;
    }

    protected String getTextIdStr(int text_id) {
        String string = "SELECT FIRST 1 DES."+tblTextFields[4][0]+" FROM "
			+this.tblText+" DES "+SqlTexts.where+" DES."+this.tblTextFields[1][0]+
            " = "+text_id;
        return string;
    }

    protected String getTextIdMaxStr() {
        String string = "SELECT COALESCE(MAX ( " + this.tblTextFields[1][0] + " ),1)+1" + " FROM "
               + this.tblText;
        return string;
    }

    protected String insertTextStr(String text, Locale lc, int text_id) {
        String country = lc.getCountry();
        String lang = lc.getLanguage();
        text=toUnicode(text);
        String string = ins + this.tblText + "  VALUES  "
               + "((SELECT COALESCE(MAX ( " + fg.toUnicode(this.tblTextFields[0][0]) + " ),0)+1 FROM "
               + this.tblText +" ), " + text_id + " , '" + country + "' , '" + lang
               + "' , '" + text + "');";
        return string;
    }

    protected String updateTextStr(String text, Locale lc, int text_id) {
        lc.getCountry();
        String lang = lc.getLanguage();
        String string = SqlTexts.updt + this.tblText + "  SET  "
               + this.tblTextFields[4][0] + " = '" + fg.toUnicode(text) + "' " + SqlTexts.where
               + this.tblTextFields[1][0] + " = '" + text_id + "' " + SqlTexts.AND
               + this.tblTextFields[3][0] + " = '" + lang + "' ";
        return string;
    }

    /**
     * vymaze texty podla id textu
     *
     * @param text_id
     */
    protected String deleteTextStr(int text_id) {
        String string = "DELETE FROM " + this.tblText + SqlTexts.where
               + this.tblTextFields[1][0] + "=" + text_id;
        return string;
    }



    
    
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

    


	// only to be shorter 
	
	// return SQL as string to get all items of menu for store
	// with columns from item_of_menu and item_of_store (from store)
	protected String getAllItemsMenuStr(String adds, Locale l) {
		String sql =  "SELECT IM."+tblItemOfMenuFields[0][0]+" ,"
				+"IM."+tblItemOfMenuFields[1][0]+" ,"
				+"IM."+tblItemOfMenuFields[2][0]+" ,"
				+"IM."+tblItemOfMenuFields[3][0]+" ,"
				+"IM."+tblItemOfMenuFields[4][0]+" ,"
				+"IM."+tblItemOfMenuFields[5][0]+" ,"
				+"IM."+tblItemOfMenuFields[6][0]+" ,"
				+"IM."+tblItemOfMenuFields[7][0]+" ,"
				+"IM."+tblItemOfMenuFields[8][0]+" ,"
				+"IM."+tblItemOfMenuFields[9][0]+" ,"
				+"IM."+tblItemOfMenuFields[10][0]+" ,"
				+"IM."+tblItemOfMenuFields[11][0]+" ,"
				+"IM."+tblItemOfMenuFields[12][0]+" ,"
				+"I."+tblItemOfStoreFields[0][0] +" ,"
				+"I."+tblItemOfStoreFields[1][0] +" ,"
				+"I."+tblItemOfStoreFields[2][0] +" ,"
				+"I."+tblItemOfStoreFields[3][0] +" ,"
				+"I."+tblItemOfStoreFields[4][0] +" ,"
				+"I."+tblItemOfStoreFields[5][0] +" ,"
				+"I."+tblItemOfStoreFields[6][0] +" ,"
				+"I."+tblItemOfStoreFields[7][0] +" ,"
				+"I."+tblItemOfStoreFields[8][0] +" ,"
				+"I."+tblItemOfStoreFields[9][0] +" ,"
				+"I."+tblItemOfStoreFields[10][0]  +" , "
				+"I."+tblItemOfStoreFields[11][0]  +" , "
				+"(" + getTextStr("I."+tblItemOfStoreFields[4][0], l)    + ") AS TXT, "
				+"(" + getTextStr("MG."+tblMenuGroupFields[1][0], l)  + ") AS GRTXT "
				+ adds
				+" FROM "+tblItemOfMenu+" IM "
				+" JOIN "+ tblItemOfStore +" I "  
				+" ON "
				+" IM." + tblItemOfMenuFields[3][0]    
				+" = "
				+" I."+tblItemOfStoreFields[0][0]   
				+" "   
				+" LEFT JOIN "+   tblMenuGroup +" MG " 
				+" ON "
				+" IM." + tblItemOfMenuFields[12][0]   
				+" = "
				+" MG." + tblMenuGroupFields[0][0]   
				+" ";
		return sql;
	}
	
	// same as method above but with some columns from menu also
			protected String  getAllItemsMenuStr2(String adds, Locale l){
				String adds2 = " ,M." + tblMenuFields[1][0]+"  "
							+   " ,M." + tblMenuFields[2][0]+"  "      
						   +    " ,M."+tblMenuFields[3][0]+"  "
								+ " ,M."+tblMenuFields[4][0]+"  "
								+ " , (" + getTextStr("M."+tblMenuFields[1][0], l)  + ") AS MTXT "
								+ adds
						   ;
				String sql = getAllItemsMenuStr(adds2, l)+
						      " LEFT JOIN "+tblMenu
						      + " M " 
						      +" ON "
							+" IM." + tblItemOfMenuFields[1][0]   
							+" = "
							+" M." + tblMenuFields[0][0]   
							+" ";
				return sql;
			}
	
	// same as method above but only for given menu
	protected String getAllItemsMenusStr(String adds, String order, Locale l, int id){
		String sql = getAllItemsMenuStr2(adds, l)
				+	where
				+ " IM."+tblItemOfMenuFields[1][0]
				+" = " + id
				+" "
				+ order;
	    	
	 return sql;    
	}	
	
	
	// same as method above but for given group 
		public String getAllItemsMenuGrStr(String adds, String order, Locale l, int grId){
			String adds2 = " ,M." + tblMenuFields[2][0]+"  "
						   + " ,M."+tblMenuFields[3][0]+"  "
						   + adds;
			String sql = getAllItemsMenuStr(adds2, l)
					+ " LEFT JOIN "+tblMenu
				      + " M " 
				     +" ON "
					+" IM." + tblItemOfMenuFields[1][0]   
					+" = "
					+" M." + tblMenuFields[0][0]   
					+" "
					+ where
					+ " IM."+tblItemOfMenuFields[12][0]
					+" = " + grId
					+" "
					+ order;
			    	
			 return sql;    
		}	
	
	// insert new menu-item, its id is the current max id + 1
	protected String insertNewMenuItemStr ( 
			 int idMenu,
			 int idDiscount, 
			 int idItem , 
			 String imgUrl, 
			 double price , 
			 int status,
			 String tfrom,
			 String tto,
			 int posx, 
			 int posy, 
			 int width, 
			 int grId){
		
		String sql =     ins
						+ tblItemOfMenu + " VALUES "
						+ "((SELECT COALESCE(MAX ( " +tblItemOfMenuFields[0][0] +" ),0)+1 FROM " + tblItemOfMenu +" ), "
		                + idMenu   + ", "
				        + idDiscount + ", "
		                + idItem   + ", '"
				        + imgUrl  + "', "
		                + price  + ", "
		                + status   + ", '"
		                + tfrom  + "', '"
		                + tto + "', "
		                + posx + " , "
		                + posy + ",  "
		                + width + ", "
		                + grId +"  "
				        +" )"
				        ;
		return sql;
	}
	
	// return sql as string to delete item from item_of_menu
	protected String deleteMenuItemStr(int id) {
		String update =     "DELETE FROM "+ tblItemOfMenu 
                + where + tblItemOfMenuFields[0][0] 
                +"="+ id ;
		return update;
	}
	
	// sql as string to update data in item_of_menu
	protected String updateMenuItemStr(int id , int idDiscount ,   
			       String imgUrl, 
			       double price, 
			       int status, 
			       String from, 
			       String to , int posX, int posY, int width) {
		String sql = updt + tblItemOfMenu 
				 + " SET "
				 + tblItemOfMenuFields[2][0] + " = " + idDiscount + " , "
				 + tblItemOfMenuFields[4][0] + " = '" + imgUrl + "' , "
				 + tblItemOfMenuFields[5][0] + " = " + price + " , "
				 + tblItemOfMenuFields[6][0] + " = " + status + " , "
				 + tblItemOfMenuFields[7][0] + " = '" + from + "' , "
				 + tblItemOfMenuFields[8][0] + " = '" + to + "',   "
				 + tblItemOfMenuFields[9][0] + " = " + posX + ",   "
				 + tblItemOfMenuFields[10][0] + " = " + posY + ",   "
				 + tblItemOfMenuFields[11][0] + " = " + width + "   "
				 + where
				 + tblItemOfMenuFields[0][0] + " = " + id;
		return sql;
	}
	
	// return sql as string to update data in item_of_menu
		protected String updateMenuItemStr(Vector v){
			if (!vectorIdTest(v)) {return null;}
		     return genFullUpdateStr(tblItemOfMenu, tblItemOfMenuFields, v);
		 }
	
	// get one menu-item with given id
		protected String getOneMenuItemStr(String adds, Locale l, int id){
			
			String sql = 
					 getAllItemsMenuStr(adds, l)
						 +  where
						 + " IM."+ tblItemOfMenuFields[0][0]  
						 + " = " + id
						 + " ";
			return sql;
		}
		
  // return the price of given menu-item
	 public String getPriceOfItemMenu(Object id) {
		String sql = 
		          "SELECT IM."+tblItemOfMenuFields[5][0]+"  "
		        + " FROM "+ tblItemOfMenu +" IM  "
		        + where + "IM."+tblItemOfMenuFields[0][0] + " = "
		        + id +"";

 return sql;
	 }
	 
		// sets new menu-price on item by given store-item-id
	 public String updateMenuPriceOnItem(Object storeId, Object price) {
		  String update = updt + "  " + tblItemOfMenu + " IM " 
				+ "SET " + "IM." + tblItemOfMenuFields[5][0] + " = " + price + " " 
		        + where + " IM." + tblItemOfMenuFields[3][0]
				+ " = " + storeId + "; ";
		  
		  return update;		  
	  }
	 
	// get first menu-item for item given by store-item-id
	 public String getMenuItemByItemId(Object id) {
			String sql = 
			          "SELECT FIRST 1 *  FROM "+ tblItemOfMenu +" IM "
			        + where + " IM."+tblItemOfMenuFields[3][0] + " = "
			        + id + " "
			        ;

	return sql;
		 }
	 
// delete all menu-items for item given by this store-item-id
	 public String deleteMenuItemByItemId(Object id) {
		  String update =    "DELETE FROM "+ tblItemOfMenu 
                  + where + tblItemOfMenuFields[3][0] 
                  +"="+ id 
                  ;
				return update;
			}
	 
	// return sql as string to retrieve all reservations 
	 // for all tables (reservation joined with table), for all rooms (room coupled with table 
	 // reservation join customer  
	 protected String getAllReservationsStr(String adds, String order, Locale l){
		 String sql = 
				 
				 "SELECT "
				 + " R."+ tblReservationFields[0][0]  + " , "
				 +" R."+ tblReservationFields[1][0]  + " , "
				 +" R."+ tblReservationFields[2][0]  + " , "
				 +" R."+ tblReservationFields[3][0]  + " , "
				 +" R."+ tblReservationFields[4][0]  + " , "
				 +" R."+ tblReservationFields[5][0]  + " , "
   			     +" R."+ tblReservationFields[6][0]  + " , "
				 +" R."+ tblReservationFields[7][0]  + " , "
				 +" R."+ tblReservationFields[8][0]  + " , "
				 +" R."+ tblReservationFields[9][0]  + " , "
				 +" R."+ tblReservationFields[10][0] + " , "

				 +" T."+ tblTableFields[0][0]  + " , "
				 +" T."+ tblTableFields[1][0]  + " , "
				 +" T."+ tblTableFields[2][0]  + " , "
				 +" T."+ tblTableFields[3][0]  + " , "
				 +" T."+ tblTableFields[4][0]  + " , "
				 +" T."+ tblTableFields[5][0]  + " , "
				 +" T."+ tblTableFields[6][0]  + " , "
				 +" T."+ tblTableFields[7][0]  + " , "
				 +" T."+ tblTableFields[8][0]  + " , "
				 +" T."+ tblTableFields[9][0]  + " , "

				 +" RO."+ tblRoomFields[0][0]  + " , "
				 +" RO."+ tblRoomFields[0][0]  + " , "
			    +" RO."+ tblRoomFields[1][0]  + " , "
				 +" RO."+ tblRoomFields[2][0]  + " , "
				 +" RO."+ tblRoomFields[3][0]  + " , "
				 +" RO."+ tblRoomFields[4][0]  + " , "
				 +" RO."+ tblRoomFields[5][0]  + " , "
				 +" RO."+ tblRoomFields[6][0]  + " , "
				 +" RO."+ tblRoomFields[7][0]  + " , "
				 
				 // concatenate names of the customer with || (double pipes)
				 // COALESCE is testing whether value is NULL and then
				 // can "paste" something what we want to use instead OF NULL value
				 + " COALESCE (C."+ tblCustomerFields[14][0] + ", '') || "
				 +  "  ' ' ||  "
				 + " COALESCE (C."+ tblCustomerFields[15][0] + ", '') || "
				 +  "  ' ' ||  "
				 + " COALESCE (C."+ tblCustomerFields[5][0] + ", '') "
				 +" AS CUSTNAME , "
				 
				 +" R."+ tblReservationFields[11][0] + ", "
				 +" R."+ tblReservationFields[12][0] +"  "
				 + adds 
				 +" FROM "+ tblReservation 
				 +" R "
				 +" JOIN "+tblCustomer 
				 + " C " 
				 +" ON "
					+" R." + tblReservationFields[2][0]   
					+" = "
					+" C." + tblCustomerFields[0][0]  
					+" " 
				 +" JOIN "+tblTable 
				 + " T " 
				 +" ON "
					+" R." + tblReservationFields[1][0]  
					+" = "
					+" T." + tblTableFields[0][0]  
					+" " 
				 
				 + " JOIN "+ tblRoom  
				 + " RO " 
				 +" ON "
					+" T." + tblTableFields[1][0]  
					+" = "
					+" RO." + tblRoomFields[0][0]  
					+" " 
				+ order;
		 return sql;
	 }
	 	
	 
     // return the sql as string with all reservations from given date on which meet the filter
	 // in customer, table, room or reservation fields (empty filter: no filter criterion)
	 protected String getFilteredReservationsListStr(String filter, String adds, String order, Locale l, String from){
		 String first = getAllReservationsStr(adds, order, l);
		 String second = where;
		 String third = " ( " 
				 + genericFilterStr(" C", tblCustomerFields, filter).replaceAll(where,  "  ")
				 + genericFilterStr(" T", tblTableFields, filter).replaceAll(where,  " OR ")
				 + genericFilterStr(" RO", tblRoomFields, filter).replaceAll(where,  " OR ")
				 + genericFilterStr(" R", tblReservationFields, filter).replaceAll(where,  " OR ")
				 + "  ) AND ";
		 String fourth = " '" + from + "' <= R."+ tblReservationFields[4][0];
		 if (filter.length() == 0){third = "";} 

		 String sql = first + second + third + fourth;
		return sql;
	 }
	 
	 
	// update reservation for given id (update all fields)
        protected String updateReservationStr(Vector v){
        boolean test = false;
	   String sql = 
			    updt
			  + tblReservation
			  +" SET "
			  + tblReservationFields[1][0] + " =  " + v.get(1) + " ,  "
			  + tblReservationFields[2][0] + " =  " + v.get(2) + " ,  "
			  + tblReservationFields[3][0] + " =  " + v.get(3) + " ,  "
			  + tblReservationFields[4][0] + " = '" + v.get(4)  + "', "
			  + tblReservationFields[5][0] + " = '" + v.get(5)  + "', "
			  + tblReservationFields[6][0] + " = '" + v.get(6)  + "', "
			  + tblReservationFields[7][0] + " = '" + v.get(7)  + "', "
			  + tblReservationFields[8][0] + " = '" + v.get(8)  + "', "
			  + tblReservationFields[9][0] + " =  " + v.get(9)  + " , "
			  + tblReservationFields[10][0] + " =  " + v.get(10)  + " , "
			  + tblReservationFields[11][0] + " = '" + v.get(11)  + "', "
			  + tblReservationFields[12][0] + " =  " + v.get(12)  + "   "
			  + where
			  + tblReservationFields[0][0]  + " = "  + v.get(0)
			  ;
          if (test) {System.out.println("Update sql  for reservation is ......" +sql);}
	     
	   
      return sql;
	 }
	 

	// insert new reservation
	 protected String insertNewReservationStr(Vector v){
		 String sql = 

		 ins
		 + tblReservation
		 + " VALUES  "
		 + "((SELECT COALESCE(MAX ( " +tblReservationFields[0][0] +" ),0)+1 FROM " + tblReservation +" ), "
         + v.get(1)  + ", "
		 +  v.get(2)    + ", "
		 +  v.get(3) + ", '"
		 + v.get(4) + "', '"
         + v.get(5)  + "', '"
		 +  v.get(6)   + "', '"
		 +  v.get(7) + "', '"
		 + v.get(8) + "', "
		 + v.get(9)  + ", "
 
		 +  v.get(10)   + ", '"
		 +  v.get(11) + "', "
		 + v.get(12) +" );"
		 ;
	 

	 return sql;
		 
	 }
	
	 // delete given reservation
	 protected String deleteReservationStr(int id){
		 String sql = "DELETE FROM " + tblReservation 
				     + where + tblReservationFields[0][0]
				     + " = " + id;
		    return sql;
	 }
	 
	 // return the sql as string with all reservations which belongs to given table
	 protected String getAllReservationForTableStr(String adds, String order, Locale l, int id){
		 String sql = getAllReservationsStr(adds, order, l)
				 + where
				 + " T."+ tblTableFields[0][0]  
				 + " = " + id 
				 ;

		return sql;
	 }
	 
// method returns a number of all existing reservations in reservation table in database	    
	    public String getReservationCount(){
	    	String query = 
	    			"SELECT COUNT(R." + tblReservationFields[0][0]
	    			+")  "
	    			+ "FROM " + tblReservation +" R "
	    			;
			
			return query;
		}
	    
// method returns a number of all existing reservations for given table in reservation table in database	    
	    public String getReservationCountTable(Object id){
			
			return  getReservationCount() 
					+ where + " R."+ tblReservationFields[1][0] +" = " + id;
		}
	  
// method returns a query string for selecting the current value of the order generator	    
	    public String getOrderHeadGenerator(){
	    	String query = "SELECT FIRST 1  GEN_ID ( " + G_ORDER +",0) "
	    			+ "FROM " + tblConf +"  "
	    			;
			
			return query;
		}
	    
// method returns a query string for selecting the max ID from order_head
	    public String getMaxIdOrderHead(){
		    	String query = "SELECT  COALESCE( MAX ( " + tblOrderFields[0][0] +" ), 0) "
		    			+ "FROM "+ tblOrder +" "
		    			;
				
				return query;
			}
	    
// method returns a query string for setting a new value of the order generator
	    public String setOrderHeadGenerator(Object val){
			String update =  "SET GENERATOR "+G_ORDER+" TO "+ val+ 
					""; 

			return update;		
		}
	    
// method returns just a SQL String for getting a order's head 
	    protected String getAllOrdersStr(String adds, String order, Locale l){
	    String sql = "SELECT  O." + tblOrderFields[0][0]  +" , "
	    		+ " O."+ tblOrderFields[1][0]  + " , "
	    		+ " O."+ tblOrderFields[2][0]  + " , "
	    		+ " O."+ tblOrderFields[3][0]  + " , "
	    		+ " O."+ tblOrderFields[4][0]  + " , "
	    		+ " O."+ tblOrderFields[5][0]  + " , "
	    		+ " O."+ tblOrderFields[6][0]  + " , "
				+ " O."+ tblOrderFields[7][0]  + " , "
				+ " O."+ tblOrderFields[8][0]  + " , "
				+ " O."+ tblOrderFields[9][0]  + " , "
				+ " O."+ tblOrderFields[10][0] + " , "
				+ " O."+ tblOrderFields[11][0] + " , "
				+ " O."+ tblOrderFields[12][0] + " , "
				+ " O."+ tblOrderFields[13][0] + " , "

			  	+ " T."+ tblTableFields[0][0]  + " , "
				+ " T."+ tblTableFields[1][0]  + " , "
				+ " T."+ tblTableFields[2][0]  + " , "
				+ " T."+ tblTableFields[3][0]  + " , "
				+ " T."+ tblTableFields[4][0]  + " , "
				+ " T."+ tblTableFields[5][0]  + " , "
				+ " T."+ tblTableFields[6][0]  + " , "
				+ " T."+ tblTableFields[7][0]  + " , "
				+ " T."+ tblTableFields[8][0]  + " , "
				+ " T."+ tblTableFields[9][0]  + " , "

				+ " RO."+ tblRoomFields[0][0]  + " , "
				+ " RO."+ tblRoomFields[0][0]  + " , "
			    + " RO."+ tblRoomFields[1][0]  + " , "
				+ " RO."+ tblRoomFields[2][0]  + " , "
				+ " RO."+ tblRoomFields[3][0]  + " , "
				+ " RO."+ tblRoomFields[4][0]  + " , "
				+ " RO."+ tblRoomFields[5][0]  + " , "
				+ " RO."+ tblRoomFields[6][0]  + " , "
				+ " RO."+ tblRoomFields[7][0]  + " , "
				 
				 // customer name: first non-empty of the name fields, '...' if all are empty
				 // NULLIF turns empty values into NULL, COALESCE takes the first value which is not NULL
				+ " COALESCE (NULLIF( C."+ tblCustomerFields[15][0] + ", '')," 
				+" COALESCE (NULLIF( C."+ tblCustomerFields[5][0] + ", '')," 
				+" COALESCE (NULLIF( C."+ tblCustomerFields[14][0] + ", '')," 
				 
				 + "'...'"
					       
					     
				 + ") "
				 + ") " 
				 + ") AS CUSTNAME , "
				 
				+" EC."+ tblEmployeeFields[2][0]  + " , "
				+" EC."+ tblEmployeeFields[4][0]  + " , "
		        +" EC."+ tblEmployeeFields[5][0]  + " , "
		        
			    +" EB."+ tblEmployeeFields[2][0]  + " , "
				+" EB."+ tblEmployeeFields[4][0]  + " , "
		        +" EB."+ tblEmployeeFields[5][0]  + "   "
		        
				 + adds 
				 +" FROM "+ tblOrder 
				 +" O "
				 + " LEFT JOIN "+tblCustomer 
				 + " C " 
				 +" ON "
					+" O." + tblOrderFields[5][0]  
					+" = "
					+" C." + tblCustomerFields[0][0]  
					+" " 
				+ " LEFT JOIN "+tblTable 
					+ " T " 
					+" ON "
					+" O." + tblOrderFields[3][0]  
					+" = "
					+" T." + tblTableFields[0][0]  
					+" " 
				
					+ " LEFT JOIN "+ tblRoom  
						+ " RO " 
						+" ON "
						+" T." + tblTableFields[1][0]  
						+" = "
						+" RO." + tblRoomFields[0][0]  
						+" " 
					
				 + " LEFT JOIN "+ tblEmployee 
				 + " EC "
				 +" ON "
				    +" O." + tblOrderFields[1][0]  
					+" = "
					+" EC." + tblEmployeeFields[0][0]  
				    +" " 
					+ " LEFT JOIN "+ tblEmployee 
					+ " EB " 
					+" ON "
				    +" O." + tblOrderFields[2][0]  
				    +" = "
				    +" EB." + tblEmployeeFields[0][0]  
				    +" " 
				+ order;
	    
	  return sql;
 }
     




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
         



	/** SQL statements */ // NOI18N // NOI18N // NOI18N // NOI18N // NOI18N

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
  

 	
	
	
	
	

	public String		getAllStockingsForStockingTable(Vector stocking, String filter, Locale l, long rows, boolean inner){ // get Items On the Store joined with stocking data
		boolean test = false;
		// stocking vector constains par[0] ID_STOCKING_DOC, params[1] ID_STORE, params[2] INV_NUMBER, params[3] STOCKING_DATE
		String join = " LEFT " ; if(inner) join = " INNER " ;
		String add_select = 
			" ,   STI." + tblStockingItemsFields[4][0] + " ,  "+
			" STI." + tblStockingItemsFields[5][0] + " ,  "+
			" STI." + tblStockingItemsFields[6][0] + " ,   "+
			" ST." + tblStockingFields[1][0] + " ,   "+
			" ( "+
			"  (" + selectSumMoves2(5)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " RW."+tblItemMoveFields[2][0]+AND+" RW."+tblItemMoveFields[3][0]+"  =  "+stocking.get(1)+AND+" H."+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  - "+
			"  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " RW."+tblItemMoveFields[2][0]+AND+"   "+tblItemMoveFields[4][0]+"  =  "+stocking.get(1)+AND+"  "+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  "+
			") QUANT  ,  "+
			" ST." + tblStockingFields[0][0] + " , " +
			" STI."+tblStockingItemsFields[3][0]+" ,  "+
			" STI."+tblStockingItemsFields[4][0]+"    "+
			"";
		String add_from = 
			" LEFT JOIN "+tblStockingItems+" STI ON "+
			"I."+tblItemOfStoreFields[0][0]+" = STI."+tblStockingItemsFields[2][0]+AND+
			" STI."+tblStockingItemsFields[1][0]+"  =  "+stocking.get(0)+
			join+
			"  JOIN "+tblStocking+" ST ON "+
			"ST."+tblStockingFields[0][0]+" = STI."+tblStockingItemsFields[1][0]+
			"";
	   
		String sql = getAllItemsOfStoreStr(add_select, add_from, l);
		sql = addItemFiler(sql, filter, "",l);
		sql = sql.replaceFirst("SELECT", "SELECT FIRST "+rows+" ");				
		if (test) System.out.println("... SQL is"+sql);
		return sql;
	 }    	 
	
	
	 public String		getAllStockingsForStockingTable(Vector stocking, String filter, String filter2, Locale l, long rows, boolean inner){ // get Items On the Store joined with stocking data
		boolean test = false;
		// stocking vector constains par[0] ID_STOCKING_DOC, params[1] ID_STORE, params[2] INV_NUMBER, params[3] STOCKING_DATE
		String join = " LEFT " ; if(inner) join = " INNER " ;
		String add_select = 
			" ,   STI." + tblStockingItemsFields[4][0] + " ,  "+
			" STI." + tblStockingItemsFields[5][0] + " ,  "+
			" STI." + tblStockingItemsFields[6][0] + " ,   "+
			" ST." + tblStockingFields[1][0] + " ,   "+
			" ( "+
			"  (" + selectSumMoves2(5)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " RW."+tblItemMoveFields[2][0]+AND+" RW."+tblItemMoveFields[3][0]+"  =  "+stocking.get(1)+AND+" H."+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  - "+
			"  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " RW."+tblItemMoveFields[2][0]+AND+"   "+tblItemMoveFields[4][0]+"  =  "+stocking.get(1)+AND+"  "+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  "+
			") QUANT  ,  "+
			" ST." + tblStockingFields[0][0] + " , " +
			" STI."+tblStockingItemsFields[3][0]+" ,  "+
			" STI."+tblStockingItemsFields[4][0]+"    "+
			"";
		String add_from = 
			" LEFT JOIN "+tblStockingItems+" STI ON "+
			"I."+tblItemOfStoreFields[0][0]+" = STI."+tblStockingItemsFields[2][0]+AND+
			" STI."+tblStockingItemsFields[1][0]+"  =  "+stocking.get(0)+
			join+
			"  JOIN "+tblStocking+" ST ON "+
			"ST."+tblStockingFields[0][0]+" = STI."+tblStockingItemsFields[1][0]+
			"";
	   
		String sql = getAllItemsOfStoreStr(add_select, add_from, l);
		sql = addItemFiler(sql, filter, filter2, l);
		sql = sql.replaceFirst("SELECT", "SELECT FIRST "+rows+" ");				
		if (test) System.out.println("... SQL is"+sql);
		return sql;
	 }    	 

	 
	
	 
	 
	 public String		getAllStockingsForStockingTable2(Vector stocking, String filter, String filter2, Locale l, long rows, boolean inner){ // get Items On the Store joined with stocking data
		boolean test = false;
		// stocking vector constains par[0] ID_STOCKING_DOC, params[1] ID_STORE, params[2] INV_NUMBER, params[3] STOCKING_DATE
		String join = " LEFT " ;  if(inner) join = " INNER " ;
		String add_select = 
			" ,   STI." + tblStockingItemsFields[4][0] + " ,  "+
			" STI." + tblStockingItemsFields[5][0] + " ,  "+
			" STI." + tblStockingItemsFields[6][0] + " ,   "+
			" ST." + tblStockingFields[1][0] + " ,   "+
			" ( "+
			"  (" + selectSumMoves2(5)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " RW."+tblItemMoveFields[2][0]+AND+" RW."+tblItemMoveFields[3][0]+"  =  "+stocking.get(1)+AND+" H."+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  - "+
			"  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " RW."+tblItemMoveFields[2][0]+AND+"   "+tblItemMoveFields[4][0]+"  =  "+stocking.get(1)+AND+"  "+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  "+
			") QUANT  ,  "+
			" ST." + tblStockingFields[0][0] + " , " +
			" STI."+tblStockingItemsFields[3][0]+" ,  "+
			" STI."+tblStockingItemsFields[4][0]+
			" , TYP1." + tblItemTypeFields[2][0] +
			" , TYP2." + tblItemTypeFields[2][0] + "    "+
			"";
		String add_from = 
			" LEFT JOIN "+tblStockingItems+" STI ON "+
			"I."+tblItemOfStoreFields[0][0]+" = STI."+tblStockingItemsFields[2][0]+AND+
			" STI."+tblStockingItemsFields[1][0]+"  =  "+stocking.get(0)+
			join+
			"  JOIN "+tblStocking+" ST ON "+
			"ST."+tblStockingFields[0][0]+" = STI."+tblStockingItemsFields[1][0]+			  
			" LEFT JOIN "+tblItemType+" TYP1  ON "+
			" TYP1."+tblItemTypeFields[0][0]+" = I." + tblItemOfStoreFields[17][0]+			  
			" LEFT JOIN "+tblItemType2+" TYP2  ON "+
			" TYP2." + tblItemTypeFields[0][0] + " = I." + tblItemOfStoreFields[18][0] + " " +
			"";
	   
		String sql = getAllItemsOfStoreStr(add_select, add_from, l);
		sql = addItemFiler(sql, filter, filter2, l);
        int empty = ((Number)stocking.get(0)).intValue();		
        if ( empty!= -1) 
		   sql = sql.replaceFirst("SELECT", "SELECT FIRST "+rows+" ");				
        else    	   
		   sql = sql.replaceFirst("SELECT", "SELECT FIRST 0");				
		if (test) System.out.println("... SQL is"+sql);
		return sql;
	 } 	 

	
	 public String		getAllStockingsForStockingTable3(Vector stocking, String filter, String filter2, Locale l, long rows, boolean inner){ // get Items On the Store joined with stocking data
		boolean test = false;
		if (test) {
			System.out.println("Stocking ..."+stocking);
		}
		// stocking vector constains par[0] ID_STOCKING_DOC, params[1] ID_STORE, params[2] INV_NUMBER, params[3] STOCKING_DATE,
		// stocking.get(6) is the date and time of cutoff with string format 
		String join = " LEFT " ;  if(inner) join = " INNER " ;
		String add_select = 
			" ,   STI." + tblStockingItemsFields[4][0] + " ,  "+
			" STI." + tblStockingItemsFields[5][0] + " ,  "+
			" STI." + tblStockingItemsFields[6][0] + " ,   "+
			" ST." + tblStockingFields[1][0] + " ,   "+
			" ( "+
			"  (" + selectSumMoves2(5)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " RW."+tblItemMoveFields[2][0]+AND
			+" RW."+tblItemMoveFields[3][0]+"  =  "+stocking.get(1)+AND+" H."+tblItemMoveHeadFields[9][0]+" <= "+stocking.get(6)+" "
																						  +" )  - "+
			"  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+
			" RW."+tblItemMoveFields[2][0]+AND+"   "+tblItemMoveFields[4][0]+"  =  "+stocking.get(1)+AND+" "+tblItemMoveHeadFields[9][0]+" <= "+stocking.get(6)+" "+

			" )  "+
			") QUANT  ,  "+
			" ST." + tblStockingFields[0][0] + " , " +
			" STI."+tblStockingItemsFields[3][0]+" ,  "+
			" STI."+tblStockingItemsFields[4][0]+
			" , TYP1." + tblItemTypeFields[2][0] +
			" , TYP2." + tblItemTypeFields[2][0] + "    "+
			"";
		String add_from = 
			" LEFT JOIN "+tblStockingItems+" STI ON "+
			"I."+tblItemOfStoreFields[0][0]+" = STI."+tblStockingItemsFields[2][0]+AND+
			" STI."+tblStockingItemsFields[1][0]+"  =  "+stocking.get(0)+
			join+
			"  JOIN "+tblStocking+" ST ON "+
			"ST."+tblStockingFields[0][0]+" = STI."+tblStockingItemsFields[1][0]+			  
			" LEFT JOIN "+tblItemType+" TYP1  ON "+
			" TYP1."+tblItemTypeFields[0][0]+" = I." + tblItemOfStoreFields[17][0]+			  
			" LEFT JOIN "+tblItemType2+" TYP2  ON "+
			" TYP2." + tblItemTypeFields[0][0] + " = I." + tblItemOfStoreFields[18][0] + " " +
			"";
	   
		String sql = getAllItemsOfStoreStr(add_select, add_from, l);
		sql = addItemFiler(sql, filter, filter2, l);
		
        int empty = ((Number)stocking.get(0)).intValue();		
        if ( empty!= -1) 
		   sql = sql.replaceFirst("SELECT", "SELECT FIRST "+rows+" ");				
        else    	   
		   sql = sql.replaceFirst("SELECT", "SELECT FIRST 0");				
		if (test) System.out.println("... SQL for stocking is"+sql);
		return sql;
	 } 	 

	 
	 
		
	 
	 
	 public String		getAllStockingsForStockingTableW(Vector stocking, String filter, String filter2, Locale l, long rows, boolean inner){ // get Items On the Store joined with stocking data
		boolean test = false;
		if (test) {
			System.out.println("Stocking ..."+stocking);
		}
		// stocking vector constains par[0] ID_STOCKING_DOC, params[1] ID_STORE, params[2] INV_NUMBER, params[3] STOCKING_DATE,
		// stocking.get(6) is the date and time of cutoff with string format 
		String join = " LEFT " ;  if(inner) join = " INNER " ;
		String add_select = 
			" ,   STI." + tblStockingItemsFields[4][0] + " ,  "+
			" STI." + tblStockingItemsFields[5][0] + " ,  "+
			" STI." + tblStockingItemsFields[6][0] + " ,   "+
			" ST." + tblStockingFields[1][0] + " ,   "+
			" ( "+
			"  (" + selectSumMoves2(5)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " RW."+tblItemMoveFields[2][0]+AND
			+" RW."+tblItemMoveFields[3][0]+"  =  "+stocking.get(1)+AND+" H."+tblItemMoveHeadFields[9][0]+" <= "+stocking.get(6)+" "
																						  +" )  - "+
			"  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+
			" RW."+tblItemMoveFields[2][0]+AND+"   "+tblItemMoveFields[4][0]+"  =  "+stocking.get(1)+AND+" "+tblItemMoveHeadFields[9][0]+" <= "+stocking.get(6)+" "+

			" )  "+
			") QUANT  ,  "+
			" ST." + tblStockingFields[0][0] + "  "+
			" ,STI."+tblStockingItemsFields[3][0] + " "+
			" ,STI."+tblStockingItemsFields[4][0] +
			" , TYP1." + tblItemTypeFields[2][0] +
			" , TYP2." + tblItemTypeFields[2][0] +
			" ,STI." + tblStockingItemsFields[8][0] +
			" ,STI." + tblStockingItemsFields[7][0] + " , 0.00 AS CAP2 "+
			" , null AS VECTOR "+
			"    "+
			"";
		String add_from = 
			" LEFT JOIN "+tblStockingItems+" STI ON "+
			"I."+tblItemOfStoreFields[0][0]+" = STI."+tblStockingItemsFields[2][0]+AND+
			" STI."+tblStockingItemsFields[1][0]+"  =  "+stocking.get(0)+
			join+
			"  JOIN "+tblStocking+" ST ON "+
			"ST."+tblStockingFields[0][0]+" = STI."+tblStockingItemsFields[1][0]+			  
			" LEFT JOIN "+tblItemType+" TYP1  ON "+
			" TYP1."+tblItemTypeFields[0][0]+" = I." + tblItemOfStoreFields[17][0]+			  
			" LEFT JOIN "+tblItemType2+" TYP2  ON "+
			" TYP2." + tblItemTypeFields[0][0] + " = I." + tblItemOfStoreFields[18][0] + " " +
			"";
	   
		String sql = getAllItemsOfStoreStr(add_select, add_from, l);
		sql = addItemFiler(sql, filter, filter2, l);
		
        int empty = ((Number)stocking.get(0)).intValue();		
        if ( empty!= -1) 
		   sql = sql.replaceFirst("SELECT", "SELECT FIRST "+rows+" ");				
        else    	   
		   sql = sql.replaceFirst("SELECT", "SELECT FIRST 0");				
		sql = sql + " ORDER BY I."+tblItemOfStoreFields[0][0]+" ";		
		return sql;
	 } 		 

	 
	 
	 public String		getAllStockingsForStorckingList(Vector stocking,  Locale l){ // get Items On the Store joined with stocking data
		// stocking vector constains par[0] ID_STOCKING_DOC, params[1] ID_STORE, params[2] INV_NUMBER, params[3] STOCKING_DATE
		String add_select = 
			" ,   STI." + tblStockingItemsFields[4][0] + " ,  "+
			" STI." + tblStockingItemsFields[5][0] + " ,  "+
			" STI." + tblStockingItemsFields[6][0] + " ,   "+
			" ST." + tblStockingFields[1][0] + " ,   "+
			" ( "+
			"  (" + selectSumMoves2(5)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " RW."+tblItemMoveFields[2][0]+AND+" RW."+tblItemMoveFields[3][0]+"  =  "+stocking.get(1)+AND+" H."+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  - "+
			"  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " RW."+tblItemMoveFields[2][0]+AND+"   "+tblItemMoveFields[4][0]+"  =  "+stocking.get(1)+AND+"  "+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  "+
			") QUANT  ,  "+
			" ( "+
			"  (" + selectSumMoves2(6)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " RW."+tblItemMoveFields[2][0]+AND+" RW."+tblItemMoveFields[3][0]+"  =  "+stocking.get(1)+AND+" H."+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  - "+
			"  (" + selectSumMoves3(6, W_STORE_OUTCOMES_TR)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " RW."+tblItemMoveFields[2][0]+AND+"   "+tblItemMoveFields[4][0]+"  =  "+stocking.get(1)+AND+"  "+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  "+
			") PRICE  ,  "+
			" ST." + tblStockingFields[0][0] + " , " +
			" STI."+tblStockingItemsFields[3][0]+" ,  "+
			" STI."+tblStockingItemsFields[4][0]+" ,   "+
			" ( "+
			"  (" + selectSumMoves3(5, W_STORE_INCOMES)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+
			" RW."+tblItemMoveFields[2][0]+AND+"   "+tblItemMoveFields[3][0]+"  =  "+stocking.get(1)+AND+"  "+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  "+
			") INCOMES     ,"+
			" STI."+tblStockingItemsFields[0][0]+" ,  "+
			" STI."+tblStockingItemsFields[3][0]+" ,  "+
			" STI."+tblStockingItemsFields[4][0]+"     "+
			"";			
		
		String add_from = 
			" LEFT JOIN "+tblStockingItems+" STI ON "+
			"I."+tblItemOfStoreFields[0][0]+" = STI."+tblStockingItemsFields[2][0]+AND+
			" STI."+tblStockingItemsFields[1][0]+"  =  "+stocking.get(0)+
			" LEFT"+"  JOIN "+tblStocking+" ST ON "+
			"ST."+tblStockingFields[0][0]+" = STI."+tblStockingItemsFields[1][0]+
			"";		 
	   
		String sql = getAllItemsOfStoreStr(add_select, add_from, l);
		return sql;
	 } 			
  


    /* Stocking list up to the stocking date (stocking.get(3)) */
    public String getAllStockingsForStorckingList2(Vector stocking, Locale l) {

        String sel = " ,   STI." + tblStockingItemsFields[4][0] + " ,  "
                + " STI." + tblStockingItemsFields[5][0] + " ,  "
                + " STI." + tblStockingItemsFields[6][0] + " ,   "
                + " ST." + tblStockingFields[1][0] + " ,   "
                + " ( " + "  (" + selectSumMoves2(5)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + " RW." + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + " H." + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' " + " )  - "
                + "  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[4][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' " + " )  "
                + ") QUANT  ,  "
                + " ( " + selectSumMoves2(5)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + " H." + tblItemMoveHeadFields[4][0] + " <>  5 "
                + AND + " H." + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' "
                + " ) TQUANT  ,   "
                + " ( " + selectSumMoves2(6)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + " H." + tblItemMoveHeadFields[4][0] + " <>  5 "
                + AND + " H." + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' "
                + " ) TPRICE  ,   "
                + " ST." + tblStockingFields[0][0] + " , "
                + " STI." + tblStockingItemsFields[3][0] + " ,  "
                + " STI." + tblStockingItemsFields[4][0] + " ,   "
                + " ( " + "  (" + selectSumMoves3(5, W_STORE_INCOMES)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' " + " )  "
                + ") INCOMES     ,"
                + " STI." + tblStockingItemsFields[0][0] + " ,  "
                + " STI." + tblStockingItemsFields[3][0] + " ,  "
                + " STI." + tblStockingItemsFields[4][0] + "     ";

        String adds = " LEFT JOIN " + tblStockingItems + " STI ON " + "I." + tblItemOfStoreFields[0][0]
                + " = STI." + tblStockingItemsFields[2][0]
                + AND + " STI." + tblStockingItemsFields[1][0] + "  =  " + stocking.get(0)
                + " LEFT" + "  JOIN " + tblStocking + " ST ON " + "ST." + tblStockingFields[0][0]
                + " = STI." + tblStockingItemsFields[1][0];

        String s = this.getAllItemsOfStoreStr(sel, adds, l);

        return s;
    }

    /* Stocking list up to the value in stocking.get(6) */
    public String getAllStockingsForStorckingList3(Vector stocking, Locale l) {
        boolean test = false;

        String sel = " ,   STI." + tblStockingItemsFields[4][0] + " ,  "
                + " STI." + tblStockingItemsFields[5][0] + " ,  "
                + " STI." + tblStockingItemsFields[6][0] + " ,   "
                + " ST." + tblStockingFields[1][0] + " ,   "
                + " ( " + "  (" + selectSumMoves2(5)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + " RW." + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + " H." + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " " + " )  - "
                + "  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[4][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " " + " )  "
                + ") QUANT  ,  "
                + " ( " + selectSumMoves2(5)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + " H." + tblItemMoveHeadFields[4][0] + " <>  5 "
                + AND + " H." + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " "
                + " ) TQUANT  ,   "
                + " ( " + selectSumMoves2(6)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + " H." + tblItemMoveHeadFields[4][0] + " <>  5 "
                + AND + " H." + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " "
                + " ) TPRICE  ,   "
                + " ST." + tblStockingFields[0][0] + " , "
                + " STI." + tblStockingItemsFields[3][0] + " ,  "
                + " STI." + tblStockingItemsFields[4][0] + " ,   "
                + " ( " + "  (" + selectSumMoves3(5, W_STORE_INCOMES)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " " + " )  "
                + ") INCOMES     ,"
                + " STI." + tblStockingItemsFields[0][0] + " ,  "
                + " STI." + tblStockingItemsFields[3][0] + " ,  "
                + " STI." + tblStockingItemsFields[4][0] + "     ";

        String adds = " LEFT JOIN " + tblStockingItems + " STI ON " + "I." + tblItemOfStoreFields[0][0]
                + " = STI." + tblStockingItemsFields[2][0]
                + AND + " STI." + tblStockingItemsFields[1][0] + "  =  " + stocking.get(0)
                + " LEFT" + "  JOIN " + tblStocking + " ST ON " + "ST." + tblStockingFields[0][0]
                + " = STI." + tblStockingItemsFields[1][0];

        String s = this.getAllItemsOfStoreStr(sel, adds, l);

        if (test) {
            System.out.println("Stocking report select is ... \n" + s);
        }
        return s;
    }

    /**
     * @param stocking
     *            die Daten der Inventur
     */
    public String getAllWStockingsForStockingList(Vector stocking, Locale l) {
        boolean test = false;

        String sel = " ,   STI." + tblStockingItemsFields[4][0] + " ,  "
                + " STI." + tblStockingItemsFields[5][0]
                + "+ STI." + tblStockingItemsFields[9][0] + ", "
                + " STI." + tblStockingItemsFields[6][0] + " ,   "
                + " ST." + tblStockingFields[1][0] + " ,   "
                + " ( " + "  (" + selectSumMoves2(5)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + " RW." + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + " H." + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " " + " )  - "
                + "  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[4][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " " + " )  "
                + ") QUANT  ,  "
                + " ( " + selectSumMoves2(5)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + " H." + tblItemMoveHeadFields[4][0] + " <>  5 "
                + AND + " H." + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " "
                + " ) TQUANT  ,   "
                + " ( " + selectSumMoves2(6)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + " H." + tblItemMoveHeadFields[4][0] + " <>  5 "
                + AND + " H." + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " "
                + " ) TPRICE  ,   "
                + " ST." + tblStockingFields[0][0] + " , "
                + " STI." + tblStockingItemsFields[3][0] + " ,  "
                + " STI." + tblStockingItemsFields[4][0] + " ,   "
                + " ( " + "  (" + selectSumMoves3(5, W_STORE_INCOMES)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[9][0] + " <= " + stocking.get(6) + " " + " )  "
                + ") INCOMES     ,"
                + " STI." + tblStockingItemsFields[0][0] + " ,  "
                + " STI." + tblStockingItemsFields[3][0] + " ,  "
                + " STI." + tblStockingItemsFields[4][0] + "  ";

        String adds = " LEFT JOIN " + tblStockingItems + " STI ON " + "I." + tblItemOfStoreFields[0][0]
                + " = STI." + tblStockingItemsFields[2][0]
                + AND + " STI." + tblStockingItemsFields[1][0] + "  =  " + stocking.get(0)
                + " LEFT" + "  JOIN " + tblStocking + " ST ON " + "ST." + tblStockingFields[0][0]
                + " = STI." + tblStockingItemsFields[1][0];

        String s = this.getAllItemsOfStoreStr(sel, adds, l);

        if (test) {
            System.out.println("Stocking report select is ... \n" + s);
        }
        return s;
    }

    public String getStockingVoucherRows(Vector stocking, Locale l) {

        String sel = " ,   STI." + tblStockingItemsFields[4][0] + " ,  "
                + " STI." + tblStockingItemsFields[5][0] + " ,  "
                + " STI." + tblStockingItemsFields[6][0] + " ,   "
                + " ST." + tblStockingFields[1][0] + " ,   "
                + " ST." + tblStockingFields[0][0] + " , "
                + " STI." + tblStockingItemsFields[3][0] + " ,  "
                + " STI." + tblStockingItemsFields[4][0] + " ,   "
                + " ( " + "  (" + selectSumMoves2(5)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + " RW." + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + " H." + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' " + " )  - "
                + "  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[4][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' " + " )  "
                + ") QUANT   , "
                + " ( " + "  (" + selectSumMoves2(6)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + " RW." + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + " H." + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' " + " )  - "
                + "  (" + selectSumMoves3(6, W_STORE_OUTCOMES_TR)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[4][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' " + " )  "
                + ") PRICE    ,"
                + "  (" + selectSumMoves3(5, W_STORE_INCOMES)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' "
                + " )  IQANT,  "
                + "  (" + selectSumMoves3(6, W_STORE_INCOMES)
                + where + "I." + tblItemOfStoreFields[0][0] + "  =  "
                + " RW." + tblItemMoveFields[2][0] + AND + "   " + tblItemMoveFields[3][0] + "  =  " + stocking.get(1)
                + AND + "  " + tblItemMoveHeadFields[6][0] + " <= '" + dateToUSString2(stocking.get(3)) + "' "
                + " )  IPRICE   ,"
                + " STI." + tblStockingItemsFields[0][0] + "    ";

        String adds = " LEFT JOIN " + tblStockingItems + " STI ON " + "I." + tblItemOfStoreFields[0][0]
                + " = STI." + tblStockingItemsFields[2][0]
                + AND + " STI." + tblStockingItemsFields[1][0] + "  =  " + stocking.get(0)
                + " INNER " + "  JOIN " + tblStocking + " ST ON " + "ST." + tblStockingFields[0][0]
                + " = STI." + tblStockingItemsFields[1][0];

        String s = this.getAllItemsOfStoreStr(sel, adds, l);

        return s;
    }

    /**
   * Builds SQL text fragments for stocking vouchers, stocking archives and
   * their items.
   */


  // Returns the query for the voucher rows of a stocking.
  public String getStockingVoucherRows2(Vector stocking, Locale l) {
 String f=" ,   STI."+tblStockingItemsFields[4][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[5][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[6][0]+
          " ,   "+
          " ST."+tblStockingFields[1][0]+
          " ,   "+
          " ST."+tblStockingFields[0][0]+
          " , "+
          " STI."+tblStockingItemsFields[3][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[4][0]+
          " ,   "+
         " ( "+
         "  ("+
         selectSumMoves2(5)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         " RW."+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         " H."+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  - "+
         "  ("+
         selectSumMoves3(5, W_STORE_OUTCOMES_TR)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[4][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  "+
         ") QUANT   , "+
          " ( "+
         "  ("+
         selectSumMoves2(6)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         " RW."+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         " H."+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  - "+
         "  ("+
         selectSumMoves3(6, W_STORE_OUTCOMES_TR)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[4][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  "+
          ") PRICE    ,"+
         "  ("+
         selectSumMoves3(5, W_STORE_INCOMES)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  IQANT,  "+
         "  ("+
         selectSumMoves3(6, W_STORE_INCOMES)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  IPRICE   ,"+
         " STI."+tblStockingItemsFields[0][0]+
         "    " ;

         String from=" LEFT JOIN "+ tblStockingItems+" STI ON "+
                     "I."+tblItemOfStoreFields[0][0]+
                     " = STI."+tblStockingItemsFields[2][0]+
                     AND+
                     " STI."+tblStockingItemsFields[1][0]+
                      "  =  "+
                      stocking.get(0)+
                      " INNER "+
                      "  JOIN "+
                      tblStocking+
                      " ST ON "+
                      "ST."+tblStockingFields[0][0]+
                      " = STI."+tblStockingItemsFields[1][0];
       
        String datas=getAllItemsOfStoreStr(f,from,l);
        return datas;

  }

  // Returns the query for the voucher rows of a stocking, including stocking item field 9.
  public String getWStockingVoucherRows(Vector stocking, Locale l) {
 String f=" ,   STI."+tblStockingItemsFields[4][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[5][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[6][0]+
          " ,   "+
          " ST."+tblStockingFields[1][0]+
          " ,   "+
          " ST."+tblStockingFields[0][0]+
          " , "+
          " STI."+tblStockingItemsFields[3][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[4][0]+
          " ,   "+
         " ( "+
         "  ("+
         selectSumMoves2(5)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         " RW."+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         " H."+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  - "+
         "  ("+
         selectSumMoves3(5, W_STORE_OUTCOMES_TR)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[4][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  "+
         ") QUANT   , "+
          " ( "+
         "  ("+
         selectSumMoves2(6)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         " RW."+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         " H."+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  - "+
         "  ("+
         selectSumMoves3(6, W_STORE_OUTCOMES_TR)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[4][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  "+
          ") PRICE    ,"+
         "  ("+
         selectSumMoves3(5, W_STORE_INCOMES)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  IQANT,  "+
         "  ("+
         selectSumMoves3(6, W_STORE_INCOMES)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(6)+" "+
         " )  IPRICE   ,"+
         " STI."+tblStockingItemsFields[0][0]+
         " ,  "+
         " STI."+tblStockingItemsFields[9][0]+
         "  " ;

         String from=" LEFT JOIN "+ tblStockingItems+" STI ON "+
                     "I."+tblItemOfStoreFields[0][0]+
                     " = STI."+tblStockingItemsFields[2][0]+
                     AND+
                     " STI."+tblStockingItemsFields[1][0]+
                      "  =  "+
                      stocking.get(0)+
                      " INNER "+
                      "  JOIN "+
                      tblStocking+
                      " ST ON "+
                      "ST."+tblStockingFields[0][0]+
                      " = STI."+tblStockingItemsFields[1][0];
       
        String datas=getAllItemsOfStoreStr(f,from,l);
        return datas;

  }

  // Returns the query of stocking items used to generate the archive, bounded by the stocking date.
  public String getAllStockingsForArchiveGeneratios(Vector stocking,  Locale l) {
 String f=" ,   STI."+tblStockingItemsFields[0][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[1][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[2][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[3][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[4][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[5][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[6][0]+
          " ,  "+
         " ( "+
         "  ("+
         selectSumMoves2(5)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         " RW."+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         " H."+tblItemMoveHeadFields[6][0]+
         " <= '"+ dateToUSString2(stocking.get(3))+"' "+
         " )  - "+
         "  ("+
         selectSumMoves3(5, W_STORE_OUTCOMES_TR)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[4][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[6][0]+
         " <= '"+ dateToUSString2(stocking.get(3))+"' "+
         " )  "+
         ") QUANT   , "+
          " ( "+
         "  ("+
         selectSumMoves2(6)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         " RW."+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         " H."+tblItemMoveHeadFields[6][0]+
         " <= '"+ dateToUSString2(stocking.get(3))+"' "+
         " )  - "+
         "  ("+
         selectSumMoves3(6, W_STORE_OUTCOMES_TR)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[4][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[6][0]+
         " <= '"+ dateToUSString2(stocking.get(3))+"' "+
         " )  "+
          ") PRICE     ," +
          " MOV."+tblItemMoveFields[5][0]+
          " ,  "+
          " MOV."+tblItemMoveFields[6][0]+
          "    " +
         " ";

         String from=" LEFT JOIN "+ tblStockingItems+" STI ON "+
                     "I."+tblItemOfStoreFields[0][0]+
                     " = STI."+tblStockingItemsFields[2][0]+
                     AND+
                     " STI."+tblStockingItemsFields[1][0]+
                      "  =  "+
                      stocking.get(0)+
                      " LEFT "+
                      "  JOIN "+
                      tblStocking+
                      " ST ON "+
                      "ST."+tblStockingFields[0][0]+
                      " = STI."+tblStockingItemsFields[1][0]+
                      " LEFT "+
                      "  JOIN "+
                      tblItemMove+
                      "  MOV ON "+
                      "MOV."+tblItemMoveFields[0][0]+
                      " = STI."+tblStockingItemsFields[3][0];
       
        String datas=getAllItemsOfStoreStr(f,from,l);
        return datas;

  }

  // Returns the query of stocking items used to generate the archive, bounded by move head field 9.
  public String getAllStockingsForArchiveGen2(Vector stocking,  Locale l) {
 String f=" ,   STI."+tblStockingItemsFields[0][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[1][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[2][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[3][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[4][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[5][0]+
          " ,  "+
          " STI."+tblStockingItemsFields[6][0]+
          " ,  "+
         " ( "+
         "  ("+
         selectSumMoves2(5)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         " RW."+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         " H."+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(5)+" "+
         " )  - "+
         "  ("+
         selectSumMoves3(5, W_STORE_OUTCOMES_TR)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[4][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(5)+" "+
         " )  "+
         ") QUANT   , "+
          " ( "+
         "  ("+
         selectSumMoves2(6)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         " RW."+tblItemMoveFields[3][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         " H."+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(5)+" "+
         " )  - "+
         "  ("+
         selectSumMoves3(6, W_STORE_OUTCOMES_TR)+
         where+
         "I."+tblItemOfStoreFields[0][0]+
         "  =  "+
         " RW."+tblItemMoveFields[2][0]+
         AND+
         "   "+tblItemMoveFields[4][0]+
         "  =  "+
         stocking.get(1)+
         AND+
         "  "+tblItemMoveHeadFields[9][0]+
         " <= "+ stocking.get(5)+" "+
         " )  "+
          ") PRICE     ," +
          " MOV."+tblItemMoveFields[5][0]+
          " ,  "+
          " MOV."+tblItemMoveFields[6][0]+
          "    " +
         " ";

         String from=" LEFT JOIN "+ tblStockingItems+" STI ON "+
                     "I."+tblItemOfStoreFields[0][0]+
                     " = STI."+tblStockingItemsFields[2][0]+
                     AND+
                     " STI."+tblStockingItemsFields[1][0]+
                      "  =  "+
                      stocking.get(0)+
                      " LEFT "+
                      "  JOIN "+
                      tblStocking+
                      " ST ON "+
                      "ST."+tblStockingFields[0][0]+
                      " = STI."+tblStockingItemsFields[1][0]+
                      " LEFT "+
                      "  JOIN "+
                      tblItemMove+
                      "  MOV ON "+
                      "MOV."+tblItemMoveFields[0][0]+
                      " = STI."+tblStockingItemsFields[3][0];
       
        String datas=getAllItemsOfStoreStr(f,from,l);
        return datas;

  }

  // Returns the query for the first stocking item of an item.
  public String getStockingItemByItemId(Object id) {
      String query = "SELECT FIRST 1 * FROM " +tblStockingItems + " STI " +
                       where+" STI."+tblStockingItemsFields[2][0]+" = "+ id+" ";

      return query;
}

  // Returns the statement deleting all items of a stocking.
  public String deleteStockingItems(Object stId) {
      String update = "DELETE FROM "+ tblStockingItems +" STI " +
                         where+" STI."+tblStockingItemsFields[1][0]+" = "+ stId+" " ;
      return update;
}

  // Returns the statement inserting a stocking archive row with the next free id.
  public String insertNewStockingArchiveStr(Vector arc) {
   boolean test =false;
   String sql =ins+tblStockingArchive+" VALUES  "+
               "("+
               "(SELECT COALESCE(MAX ( "+tblStockingArchiveFields[0][0]+" ),0)+1 FROM "+
                tblStockingArchive+
               " ), "+
               "  " +arc.get(1)+" , "+
               "  " +arc.get(2)+" , "+
               "  " +arc.get(3)+" , "+
               "  " +arc.get(4)+" , "+
               "  " +arc.get(5)+" , "+
               "  " +arc.get(6)+" , "+
               "  " +arc.get(7)+" , "+
               "  " +arc.get(8)+" , "+
               "  " +arc.get(9)+"   "+
               " )" ;
    if(test){  System.out.println("... SQL is"+sql); }
    return sql;
  }

  // Returns the filtered query of the archived rows of a stocking.
  public String getStockingArhiveTable(String filter, Vector stocking,  Locale l) {
 String f=" ,   STA."+tblStockingArchiveFields[0][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[1][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[2][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[3][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[4][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[5][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[6][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[7][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[8][0]+
          " ,  "+
          " STA."+tblStockingArchiveFields[9][0]+
          " ,  "+
          " MOV."+tblItemMoveFields[5][0]+
          " ,  "+
          " MOV."+tblItemMoveFields[6][0]+
          " ,   "+
          " STI."+tblStockingItemsFields[6][0]+
          "    " +
         " ";

         String from=" INNER JOIN "+ tblStockingArchive+" STA ON "+
                     "I."+tblItemOfStoreFields[0][0]+
                     " = STA."+tblStockingArchiveFields[2][0]+
                     AND+
                     " STA."+tblStockingArchiveFields[1][0]+
                      "  =  "+
                      stocking.get(0)+
                      " LEFT "+
                      "  JOIN "+
                      tblItemMove+
                      "  MOV ON "+
                      "MOV."+tblItemMoveFields[0][0]+
                      " = STA."+tblStockingArchiveFields[3][0]+
                      " LEFT "+
                      "  JOIN "+
                      tblStockingItems+
                      "  STI ON "+
                      "STA."+tblStockingArchiveFields[4][0]+
                      " = STI."+tblStockingItemsFields[0][0]+
                      " ";

        String datas=getAllItemsOfStoreStr(f,from,l);
        datas=addItemFiler(datas,filter,"",l);
        return datas;

  }

  // Returns the query for the archive rows of an item.
  public String getStockingArchiveItem(Object item) {
        String query = "SELECT  * FROM " + tblStockingArchive + " STA "+
                    where+
                   " STA."+tblStockingArchiveFields[2][0]+" = "+ item +" " ;
        return query;
   }

  // Returns the statement deleting the archive rows of a stocking.
  public String deleteStockingArchive(Object stId) {
       String update = "DELETE FROM "+ tblStockingArchive +" STA " +
                          where+" STA."+tblStockingArchiveFields[1][0]+" = "+ stId+" " ;
       return update;
   }




	public String insertNewLoginLog(Vector v) {
		boolean test = false;
		String insert = ins + " " + tblLogins + " VALUES " + "(" + "  "
				+ v.get(0) + "  , " + " '" + escapeLiteral(v.get(1)) + "' , " + " '"
				+ escapeLiteral(v.get(2)) + "' , " + " '" + escapeLiteral(v.get(3)) + "' , " + " '"
				+ escapeLiteral(v.get(4)) + "' , " + " '" + escapeLiteral(v.get(5)) + "' ,  " + "  "
				+ v.get(6) + "    " + " ) ";
		return insert;
	}

	public String getAllLogins() {
		String query = "SELECT  L." + tblLoginsFields[0][0] + " ,  "
				+ " L." + tblLoginsFields[1][0] + " ,  " + " L."
				+ tblLoginsFields[2][0] + " ,  " + " L." + tblLoginsFields[3][0]
				+ " ,  " + " L." + tblLoginsFields[4][0] + " ,  " + " L."
				+ tblLoginsFields[5][0] + " ,  " + " L." + tblLoginsFields[6][0]
				+ "    " + " FROM  " + "   " + tblLogins + " L  " + " ";
		return query;
	}

	protected String menuDenyManageStr(boolean add, int user, int menu) {
		String query = "";
		if (add) {
			query = query + ins + tblUserMenuDeny + "  VALUES  ( " + user
					+ ", " + menu + ")";
		} else {
			query = query + "DELETE FROM " + tblUserMenuDeny + " A  WHERE   " + "( A."
					+ tblUserMenuDenyFields[0][0] + " = " + user + AND + " A."
					+ tblUserMenuDenyFields[1][0] + " = " + menu + ")";
		}
		return query;
	}

	public String getMenuDenyStr(Object menu) {
		return "SELECT E. " + tblEmployeeFields[0][0] + " , " + " E. "
				+ tblEmployeeFields[2][0] + " || " + " ' ' " + " || " + " E. "
				+ tblEmployeeFields[4][0] + " || " + " ' ' " + " || " + " E. "
				+ tblEmployeeFields[5][0] + " , "
				+ "COALESCE ((SELECT FIRST 1 D." + tblUserMenuDenyFields[1][0]
				+ "  FROM " + tblUserMenuDeny + " D WHERE D."
				+ tblUserMenuDenyFields[0][0] + " = E." + tblEmployeeFields[0][0]
				+ AND + " D." + tblUserMenuDenyFields[1][0] + " = " + menu
				+ "), 0)" + "FROM " + tblEmployee + " E ";
	}

	protected String discountDenyManageStr(boolean add, int user, int menu) {
		String query = "";
		if (add) {
			query = query + ins + tblUserDiscountDeny + "  VALUES  ( " + user
					+ ", " + menu + ")";
		} else {
			query = query + "DELETE FROM " + tblUserDiscountDeny + " A  WHERE   " + "( A."
					+ tblUserDiscountDenyFields[0][0] + " = " + user + AND
					+ " A." + tblUserDiscountDenyFields[1][0] + " = " + menu
					+ ")";
		}
		return query;
	}

	public String getDiscountDenyStr(Object disc) {
		return "SELECT E. " + tblEmployeeFields[0][0] + " , " + " E. "
				+ tblEmployeeFields[2][0] + " || " + " ' ' " + " || " + " E. "
				+ tblEmployeeFields[4][0] + " || " + " ' ' " + " || " + " E. "
				+ tblEmployeeFields[5][0] + " , "
				+ "COALESCE ((SELECT FIRST 1 D." + tblUserDiscountDenyFields[1][0]
				+ "  FROM " + tblUserDiscountDeny + " D WHERE D."
				+ tblUserDiscountDenyFields[0][0] + " = E." + tblEmployeeFields[0][0]
				+ AND + " D." + tblUserDiscountDenyFields[1][0] + " = " + disc
				+ "), 0)" + "FROM " + tblEmployee + " E ";
	}

	public String insertNewCustomerGroupStr(Vector v) {
		boolean test = false;
		String insert = ins + " " + tblCustomerGroup + " VALUES " + "("
				+ "(SELECT COALESCE(MAX ( " + tblCustomerGroupFields[0][0]
				+ " ),1)+1 FROM " + tblCustomerGroup + " ), " + "  "
				+ v.get(1) + "  , " + " '" + escapeLiteral(v.get(2)) + "' , " + " '"
				+ escapeLiteral(v.get(3)) + "'   " + " ) ";

		return insert;
	}

	public String getAllCustomerGroupStr() {
		String query = "SELECT * FROM " + tblCustomerGroup;
		return query;
	}

	public String updateCustomerGroup(Vector v) {
		String update = genFullUpdateStr(tblCustomerGroup,
				tblCustomerGroupFields, v);
		return update;
	}

	public String deleteCustomerGroupStr(Object v) {
		if (v instanceof Vector)
			v = ((Vector) v).get(0);
		String update = "DELETE FROM " + tblCustomerGroup + where
				+ tblCustomerGroupFields[0][0] + " = " + v;
		return update;
	}

	public String insertNewCurrencyStr(Vector v) {
		String insert = ins + " " + tblCurrency + " VALUES " + "("
				+ "(SELECT COALESCE(MAX ( " + tblCurrencyFields[0][0]
				+ " ),0)+1 FROM " + tblCurrency + " ), " + "  '" + escapeLiteral(v.get(1))
				+ "'   " + " ) ";
		return insert;
	}

	public String getAllCurrenciesStr() {
		String query = "SELECT * FROM " + tblCurrency
				+ " ";
		return query;
	}

	public String getValidCurrenciesStr(Object curr) {
		String query = "SELECT   c." + tblCurrencyFields[0][0] + "  ,c."
				+ tblCurrencyFields[1][0] + "  , COALESCE ( "
				+ innerExchange(curr, 4) + " , 1 ) " + "  , COALESCE ( "
				+ innerExchange(curr, 5) + " , 1 ) " + "  , COALESCE ( "
				+ innerExchange(curr, 0) + " , 0 ) " + "  FROM "
				+ tblCurrency + " c " + " ";
		return query;
	}

	public String getCourseBetweenStr(Object homeCurr, Object cur) {
		String query = getValidCurrenciesStr(homeCurr) + where + "   c."
				+ tblCurrencyFields[0][0] + " = " + cur;
		return query;
	}

	// Subselect for one column of the newest exchange rate row from curr to the outer currency c,
	// skipping rows whose flag field has bit 1 set.
	public String innerExchange(Object curr, int field) {
		String query = " (SELECT FIRST 1 E." + tblExchangeRateFields[field][0]
				+ " FROM " + tblExchangeRate + " E " + where + " e."
				+ tblExchangeRateFields[1][0] + " = " + curr + AND + " e."
				+ tblExchangeRateFields[2][0] + " = " + "   c."
				+ tblCurrencyFields[0][0] + AND + " BIN_AND (  e."
				+ tblExchangeRateFields[7][0] + ", 1 ) = 0 " + " ORDER BY "
				+ " e." + tblExchangeRateFields[6][0] + " * -1 " + ") ";
		return query;
	}

	public String updateCurrencyStr(Vector v) {
		String update = genFullUpdateStr(tblCurrency, tblCurrencyFields, v);
		return update;
	}

	public String deleteCurrencyStr(Object v) {
		if (v instanceof Vector)
			v = ((Vector) v).get(0);

		String update = "DELETE FROM " + tblCurrency + where + tblCurrencyFields[0][0]
				+ " = " + v;
		return update;
	}

	public String getFirstCurrencyStr() {
		String query = getAllCurrenciesStr() + where + " "
				+ tblCurrencyFields[0][0] + " = ( SELECT MIN ( "
				+ tblCurrencyFields[0][0] + " ) FROM " + tblCurrency
				+ "); ";
		return query;
	}

	public String deleteConcreteCurrency(Object id) {
		String update = "DELETE FROM " + tblCurrency + " " + where
				+ tblCurrencyFields[0][0] + " = " + id;
		return update;
	}

	public String getConcreteCurrency(Object id) {
		String query = getAllCurrenciesStr() + " " + where
				+ tblCurrencyFields[0][0] + " = " + id;
		return query;
	}

	public String insertNewPackStr(Vector v) {
		String insert = ins + " " + tblPack + " VALUES " + "("
				+ "(SELECT COALESCE(MAX ( " + tblPackFields[0][0]
				+ " ),0)+1 FROM " + tblPack + " ) " + ",  '" + escapeLiteral(v.get(1))
				+ "'   " + ", " + v.get(2) + "  " + " ); ";
		return insert;
	}

	public String getAllPacksStr() {
		String query = "SELECT * FROM " + tblPack + " WHERE "
				+ tblPackFields[0][0] + ">1";
		return query;
	}

	// Selects the packs whose ids are the second column of the given rows.
	public String getPacksStrIsIn(Vector v) {
		StringBuffer sb = new StringBuffer();
		Vector row = (Vector) v.get(0);
		sb.append(row.get(1).toString());
		for (int i = 1; i < v.size(); i++) {
			row = (Vector) v.get(i);
			sb.append(new StringBuffer().append(",")
					.append(row.get(1).toString()).toString());

		}
		String query = "SELECT * FROM " + tblPack + " WHERE "
				+ tblPackFields[0][0] + " IN(" + sb.toString() + ");";
		return query;
	}

	public String updatePackStr(Vector v) {
		String update = genFullUpdateStr(tblPack, tblPackFields, v);
		return update;
	}

	public String updateTextStr(Vector v) {
		String update = genFullUpdateStr(tblText, tblTextFields, v);
		return update;
	}

	public String deletePackStr(Object v) {
		if (v instanceof Vector)
			v = ((Vector) v).get(0);

		String update = "DELETE FROM " + tblPack + where + tblPackFields[0][0] + " = "
				+ v;
		return update;
	}

	public String getFirstPackStr() {
		String query = getAllPacksStr() + where + " " + tblPackFields[0][0]
				+ " = ( SELECT MIN ( " + tblPackFields[0][0] + " ) FROM "
				+ tblPack + "); ";
		return query;
	}

	public String deleteConcretePack(Object id) {
		String update = "DELETE FROM " + tblPack + " " + where + tblPackFields[0][0]
				+ " = " + id;
		return update;
	}

	public String getConcretePack(Object id) {
		String query = getAllPacksStr() + " " + where + tblPackFields[0][0]
				+ " = " + id;

		return query;
	}

	public String insertNewWeightStr(Vector v) {
		String insert = ins + " " + tblWeight + " VALUES " + "("
				+ "(SELECT COALESCE(MAX ( " + tblWeightFields[0][0]
				+ " ),0)+1 FROM " + tblWeight + " ) " + ", " + v.get(1)
				+ "  " + ", " + v.get(2) + "  " + ", " + v.get(3) + "  " + ", "
				+ v.get(4) + "  " + " ); ";

		return insert;
	}

	public String getAllWeightsStr(int id) {
		String query = "SELECT  W." + tblWeightFields[0][0] + ", W."
				+ tblWeightFields[1][0] + ", W." + tblWeightFields[2][0]
				+ ", W." + tblWeightFields[3][0] + ", W."
				+ tblWeightFields[4][0] + ", P." + tblPackFields[1][0]
				+ ", P." + tblPackFields[2][0] + " FROM " + tblWeight + " W "
				+ " LEFT OUTER JOIN " + tblPack + " P ON P."
				+ tblPackFields[0][0] + "= W." + tblWeightFields[4][0]
				+ " WHERE " + tblWeightFields[1][0] + "=" + id + "; ";
		return query;
	}

	public String getAllWeightsStr() {
		String query = "SELECT  W." + tblWeightFields[0][0] + ", W."
				+ tblWeightFields[1][0] + ", W." + tblWeightFields[2][0]
				+ ", W." + tblWeightFields[3][0] + ", W."
				+ tblWeightFields[4][0] + ", P." + tblPackFields[1][0]
				+ ", P." + tblPackFields[2][0] + " FROM " + tblWeight + " W "
				+ " LEFT OUTER JOIN " + tblPack + " P ON P."
				+ tblPackFields[0][0] + "= W." + tblWeightFields[4][0]
				+ " ORDER BY  W." + tblWeightFields[1][0] + ";";
		return query;
	}

	public String updateWeightStr(Vector v) {
		String update = genFullUpdateStr(tblWeight, tblWeightFields, v);
		return update;
	}

	public String deleteWeightStr(Object v) {
		if (v instanceof Vector)
			v = ((Vector) v).get(0);

		String update = "DELETE FROM " + tblWeight + where + tblWeightFields[0][0] + " = "
				+ v;
		return update;
	}

	public String getFirstWeightStr(int id) {
		String query = getAllWeightsStr(id) + where + " "
				+ tblWeightFields[0][0] + " = ( SELECT MIN ( "
				+ tblPackFields[0][0] + " ) FROM " + tblWeight + "); ";
		return query;
	}

	public String deleteConcreteWeight(Object id) {
		String update = "DELETE FROM " + tblWeight + " " + where + tblWeightFields[0][0]
				+ " = " + id;
		return update;
	}

	public String getConcreteWeight(Object id) {
		String query = getAllPacksStr() + " " + where + tblWeightFields[0][0]
				+ " = " + id;

		return query;
	}

	public String insertNewExchangeStr(Vector v) {
		String insert = ins + " " + tblExchangeRate + " VALUES " + "("
				+ "(SELECT COALESCE(MAX ( " + tblExchangeRateFields[0][0]
				+ " ),0)+1 FROM " + tblExchangeRate + " ), " + "  " + v.get(1)
				+ " ,  " + "  " + v.get(2) + " ,  " + "  " + v.get(3) + " ,  "
				+ "  " + v.get(4) + " ,  " + "  " + v.get(5) + " ,  " + "  "
				+ v.get(6) + " ,  " + "  " + v.get(7) + "   " + " ) ";
		return insert;
	}

	public String getAllExchangeRateStr() {
		String query = "SELECT     ex." + tblExchangeRateFields[0][0] + "   ,ex."
				+ tblExchangeRateFields[1][0] + "   ,ex."
				+ tblExchangeRateFields[2][0] + "   ,ex."
				+ tblExchangeRateFields[3][0] + "   ,ex."
				+ tblExchangeRateFields[4][0] + "   ,ex."
				+ tblExchangeRateFields[5][0] + "   ,ex."
				+ tblExchangeRateFields[6][0] + "   ,ex."
				+ tblExchangeRateFields[7][0] + "   ,cu."
				+ tblCurrencyFields[1][0] + "   ,cu2."
				+ tblCurrencyFields[1][0] + " FROM " + tblExchangeRate + " ex "
				+ " LEFT JOIN " + tblCurrency + " cu " + " ON " + " ex."
				+ tblExchangeRateFields[1][0] + " = " + " cu."
				+ tblCurrencyFields[0][0] + " LEFT JOIN " + tblCurrency
				+ " cu2 " + " ON " + " ex." + tblExchangeRateFields[2][0] + " = "
				+ " cu2." + tblCurrencyFields[0][0];
		return query;
	}

	public String deleteExchangeRateStr(Object id) {

		String delete = "DELETE FROM " + tblExchangeRate + where
				+ tblExchangeRateFields[0][0] + " = " + id;
		return delete;
	}

	public String updateExchangeRateStr(Vector v) {
		String update = genFullUpdateStr(tblExchangeRate, tblExchangeRateFields,
				v);

		return update;
	}

	public String getMaxIdPartialPay() {
		String query = "SELECT  COALESCE( MAX ( " + tblPartialPayFields[0][0]
				+ " ), 0) FROM " + tblPartialPay + " ";
		return query;
	}

	public String setPartialPayGenerator(Object val) {
		String update = "SET GENERATOR " + G_PARTIAL_PAY + " TO " + val
				+ "";
		return update;
	}

	public String insertNewPartialPayStr(Vector v) {
		String insert = ins + " " + tblPartialPay + " VALUES " + "("
				+ " GEN_ID  ( " + G_PARTIAL_PAY + ", 1 ), " + "  " + v.get(1)
				+ " ,  " + "  " + v.get(2) + " ,  " + "  " + v.get(3) + " ,  "
				+ "  " + v.get(4) + " ,  " + "  " + v.get(5) + " ,  " + "  "
				+ v.get(6) + " ,  " + "  " + v.get(7) + " ,  " + "  "
				+ v.get(8) + " ,  " + " '" + escapeLiteral(v.get(9)) + "' , " + "  "
				+ v.get(10) + " ,  " + "  " + v.get(11) + "   " + " ) ";

		return insert;
	}

	protected String getPartialPayGenerator() {
		String query = "SELECT FIRST 1  GEN_ID ( " + G_PARTIAL_PAY + ",0) FROM "
				+ tblConf + " ; ";

		return query;
	}


	
	//XXXPARTIAL_PAY
	public String getAllPartialPaysStr(Object lang) {
		String query =  "SELECT      pp." + tblPartialPayFields[0][0] +
						"   , pp." +
						tblPartialPayFields[1][0] +
						"   , pp." +
						tblPartialPayFields[2][0] +
						"   , pp." +
						tblPartialPayFields[3][0] + 
						"   , pp." +
						tblPartialPayFields[4][0] + 
						"   , pp." +
						tblPartialPayFields[5][0] + 
						"   , pp." +
						tblPartialPayFields[6][0] + 
						"   , pp." +
						tblPartialPayFields[7][0] + 
						"   , pp." +
						tblPartialPayFields[8][0] + 
						"   , pp." +
						tblPartialPayFields[9][0] + 
						"   , pp." +
						tblPartialPayFields[10][0] + 
						"   , pp." +
						tblPartialPayFields[11][0] + 

						"   , ex." +
						tblExchangeRateFields[4][0] + 						
						"   , ex." +
						tblExchangeRateFields[5][0] + 						

						"   , cu." +
						tblCurrencyFields[1][0] +
						"   , b." + 
						tblBillFields[13][0] +						
						"   , c." + 
						tblCashFields[6][0] +						
						"   , pt." + 
						tblPayTypeFields[2][0] +	
						"   , COALESCE ( TXT1." + 
						tblTextFields[4][0] + ", " +
						getTextStr2("c." + 
								tblCashFields[6][0] ) + ") AS TXT " + 
						" " +
						"   , COALESCE ( TXT2." + 
						tblTextFields[4][0] + ", " +
						getTextStr2("pt." + 
								tblPayTypeFields[1][0] ) + ") AS TXTA  " + 
						
						" FROM " + 
						tblPartialPay + " pp " +
						
						" LEFT JOIN " +
						tblExchangeRate + " ex " +
						" ON " +
						" pp." + 
						tblPartialPayFields[11][0] +
						" = " +
						" ex." + 
						tblExchangeRateFields[0][0] +
						
						" LEFT JOIN " +
						tblCurrency + " cu " +
						" ON " +
						" pp." + 
						tblPartialPayFields[2][0] +
						" = " +
						" cu." + 
						tblCurrencyFields[0][0] +
						
						" LEFT JOIN " +
						tblBill + " b " +
						" ON " +
						" pp." + 
						tblPartialPayFields[1][0] +
						" = " +
						" b." + 
						tblBillFields[0][0] +
						
						" LEFT JOIN " +
						tblCash + " c " +
						" ON " +
						" pp." + 
						tblPartialPayFields[3][0] +
						" = " +
						" c." + 
						tblCashFields[0][0] +
						

						" LEFT JOIN " +
						tblPayType + " pt " +
						" ON " +
						" pp." + 
						tblPartialPayFields[4][0] +
						" = " +
						" pt." + 
						tblPayTypeFields[0][0] +
						" LEFT JOIN " +
						tblText + " TXT1 ON " +  
						" c." + 
						tblCashFields[6][0] +
						" = TXT1."+
						tblTextFields[1][0] + AND +
						" TXT1." + 
						tblTextFields[3][0]+ " = '" +
						sqlLiteral(String.valueOf(lang))	+ "' " +

						" LEFT JOIN " +
						tblText + " TXT2 ON " +  
						" pt." + 
						tblPayTypeFields[1][0] +
						" = TXT2."+
						tblTextFields[1][0] + AND +
						" TXT2." + 
						tblTextFields[3][0]+ " = '" +
						sqlLiteral(String.valueOf(lang))	+ "' " +
						" "  
						;
		return query;
	}

	public String getPartialPaysFromToStr(Object lang, long from, long to, Object cash){
		String query = getAllPartialPaysStr(lang);
		String adds = where + " " +
						from +
						" <=  pp." +
						tblPartialPayFields[8][0] +
						AND  +
						to +
						">= pp." +
						tblPartialPayFields[8][0] +
						AND  +
						"   pp." + 
						tblPartialPayFields[3][0] + 
						" = " +
						cash 
						; 
		return query + adds; 
	} 

	
	public String getPartialPaySumStr(){
		String query =  "SELECT   SUM ( PP." + tblPartialPayFields[6][0] + " ) "  + 
				" ,SUM ( PP." + tblPartialPayFields[10][0] + " ) "  + 
				" ,CU." + tblCurrencyFields[1][0] + 
				" ,TXT2." + tblTextFields[4][0] + 
				" FROM " +
				tblPartialPay + " pp " +
				
				" LEFT JOIN " +
				tblExchangeRate + " ex " +
				" ON " +
				" pp." + 
				tblPartialPayFields[11][0] +
				" = " +
				" ex." + 
				tblExchangeRateFields[0][0] +
				
				" LEFT JOIN " +
				tblCurrency + " cu " +
				" ON " +
				" pp." + 
				tblPartialPayFields[2][0] +
				" = " +
				" cu." + 
				tblCurrencyFields[0][0] +
				
				" LEFT JOIN " +
				tblBill + " b " +
				" ON " +
				" pp." + 
				tblPartialPayFields[1][0] +
				" = " +
				" b." + 
				tblBillFields[0][0] +
				
				" LEFT JOIN " +
				tblCash + " c " +
				" ON " +
				" pp." + 
				tblPartialPayFields[3][0] +
				" = " +
				" c." + 
				tblCashFields[0][0] +
				

				" LEFT JOIN " +
				tblPayType + " pt " +
				" ON " +
				" pp." + 
				tblPartialPayFields[4][0] +
				" = " +
				" pt." + 
				tblPayTypeFields[0][0] +
				
				" LEFT JOIN " +
				tblText + " TXT2 ON " +  
				" pt." + 
				tblPayTypeFields[1][0] +
				" = TXT2."+
				tblTextFields[1][0] +
				"   "
				;
		return query;
	}
	
	public String getPartialPaySumStr(long from, long to, Object cash){
		String query = getPartialPaySumStr();
		String add = where + " " +
				from +
				" <=  pp." +
				tblPartialPayFields[8][0] +
				AND  +
				to +
				">= pp." +
				tblPartialPayFields[8][0] +
				AND  +
				"   pp." + 
				tblPartialPayFields[3][0] + 
				" = " +
				cash 
				+ " GROUP BY " 
				;	 
		String adds = " pp." +
				tblPartialPayFields[2][0] +
				 " , pp." +
				tblPartialPayFields[4][0] +
				 " ,CU." + tblCurrencyFields[1][0] +
				 " ,TXT2." + tblTextFields[4][0]
				; 
		return query + add + adds + 
		" ORDER BY " + 
		" pp." +
		tblPartialPayFields[2][0] +
		 " , pp." +
		tblPartialPayFields[4][0] + " "
		;  
	}
 
	// sums only the cash's partial pays whose lowest flag bit is not set yet
	public String getPartialPaySumStr(Object cash){
		String query = getPartialPaySumStr();
		String add = where + 
		
		"  BIN_AND (PP." +
		tblPartialPayFields[5][0] + ", 1 ) = 0 " +
		AND  + 
		"   pp." + 
		tblPartialPayFields[3][0] + 
		" = " +
		cash 
		+ " GROUP BY " 
		;	 
		String adds = " pp." +
			tblPartialPayFields[2][0] +
			 " , pp." +
			tblPartialPayFields[4][0] +
			 " ,CU." + tblCurrencyFields[1][0] +
			 " ,TXT2." + tblTextFields[4][0]
		; 

	return query + add + adds + 
		" ORDER BY " + 
		" pp." +
		tblPartialPayFields[2][0] +
		 " , pp." +
		tblPartialPayFields[4][0] + " "
	; 
	} 

	// sets the lowest flag bit on the cash's partial pays that don't have it yet
	public String setBallancedAttributePartialPay(Object cashId){
		String update = updt + 
		tblPartialPay + " PP  set  PP." +
		tblPartialPayFields[5][0]  + " = PP." +
		tblPartialPayFields[5][0]  + " + 1 " + 
		where + "  BIN_AND (PP." +
		tblPartialPayFields[5][0] + ", 1 ) = 0 " +
		AND  + " PP." +
		tblPartialPayFields[3][0] + 
		" = " + cashId;
		return update;
	}
	public String deleteAllPartialPayStr() {
		String delete = "DELETE FROM " + tblPartialPay + " ;";
		return delete;
	}
	//XXXPARTIAL_PAY

	
	//XXXInvoice
	public String getMaxIdInvoice(){
		String query = "SELECT  COALESCE( MAX ( " + 
		tblInvoiceFields[0][0] + " ), 0) FROM " + tblInvoice  + " ";
		 return query;
	}
	

	public String setInvoiceGenerator(Object val){
		String update = "SET GENERATOR " + G_INVOICE + " TO " + val +"";
		return update;	
	}
	
	public String insertNewInvoiceStr(Vector v){
		String insert = ins + " " + tblInvoice + " VALUES " + 
		"(" + 
		" GEN_ID  ( " + G_INVOICE  + ", 1 ), " + 
		 "  " + v.get(1) + " ,  "  +
		 "  " + v.get(2) + " ,  "  +
		 "  " + v.get(3) + " ,  "  +
		 "  " + v.get(4) + " ,  "  +
		 "  " + v.get(5) + " ,  "  +
		 
		 "  " + v.get(6) + " ,  "  +
		 "  " + v.get(7) + " ,  "  +
		 " '" + sqlLiteral(fg.toUnicode(v.get(8) + " "))  + "',  "  +
		 "  " + v.get(9) + " ,  "  +
		 "  " + v.get(10) + " ,  "  +
		 
		 "  " + v.get(11) + " ,  "  +
		 " '" + sqlLiteral(fg.toUnicode(v.get(12) + " "))  + "',  "  +
		 "  " + v.get(13) + " ,  "  +
		 "  " + v.get(14) + " ,  "  +
		 "  " + v.get(15) + " ,  "  +
		 
		 "  " + v.get(16) + " ,  "  +
		 "  " + v.get(17) + " ,  "  +
		 "  " + v.get(18) + " ,  "  +
		 " '" + sqlLiteral(fg.toUnicode(v.get(19) + "  "))  + "',  "  +
		 "  " + v.get(20) + "   " +
		 " ) " 
		 ;
		
		return insert;
	}
	
	protected String getInvoiceGenerator(){
		String query = "SELECT FIRST 1  GEN_ID ( " + G_INVOICE +	",0) FROM " + tblConf + " ; ";
		return query;	
	}
	
	public String getAllInvoicesStr(String adds) {
		String query = "SELECT   INV." +
				tblInvoiceFields[0][0] +
				" ,INV." +
				tblInvoiceFields[1][0] +
				" ,INV." +
				tblInvoiceFields[2][0] +
				" ,INV." +
				tblInvoiceFields[3][0] +
				" ,INV." +
				tblInvoiceFields[4][0] +
				" ,INV." +
				tblInvoiceFields[5][0] +  
				" ,INV." +
				tblInvoiceFields[6][0] +
				" ,INV." +
				tblInvoiceFields[7][0] +
				" ,INV." +
				tblInvoiceFields[8][0] +
				" ,INV." +
				tblInvoiceFields[9][0] +  
				" ,INV." +
				tblInvoiceFields[10][0] +
				" ,INV." +
				tblInvoiceFields[11][0] +
				" ,INV." +
				tblInvoiceFields[12][0] +
				" ,INV." +
				tblInvoiceFields[13][0] +
				" ,INV." +
				tblInvoiceFields[14][0] +
				" ,INV." +
				tblInvoiceFields[15][0] +
				" ,INV." +
				tblInvoiceFields[16][0] +
				" ,INV." +
				tblInvoiceFields[17][0] +
				" ,INV." +
				tblInvoiceFields[18][0] +
				" ,INV." +
				tblInvoiceFields[19][0] +
				" ,INV." +
				tblInvoiceFields[20][0] +
				adds +
				" FROM " +
				tblInvoice + " INV " +
				" " 
				;
		return query;
	}
	
	public String getAllInvoicesStr(String adds, String filter, long from, long to){
		
		String adds2 = " , COALESCE( CUST." + tblCustomerFields[5][0] +
			  ",'') || '/' || " +
			  "   COALESCE( CUST." + tblCustomerFields[14][0] +
			  ",'') || '/' || " + 
			  "   COALESCE( CUST." + tblCustomerFields[15][0] +
			  ",'') "	+
			  "   " ;
		
		
		String join =	" LEFT JOIN " +
		tblCustomer + " CUST " +
		" ON " +
		" INV." + 
		tblInvoiceFields[2][0] +
		" = " +
		" CUST." + 
		tblCustomerFields[0][0] +
		" " 
		;
		String wh = "  " + where	+			
			 "  " +
			 from +
			" <=  INV." +
			 tblInvoiceFields[13][0] +
			 " AND " +
			 to +
			 " >= INV."+
			 tblInvoiceFields[13][0]
			 		+  
			 "";

		if (filter.length() > 0) {
			filter = sqlLiteral(fg.toUnicode(filter));
			wh += " AND UPPER(" +
			"   COALESCE( INV." + tblInvoiceFields[8][0] +
					  ",'')  || " + 
					  "   COALESCE( INV." + tblInvoiceFields[12][0] +
					  ",'')  || " + 
		"   COALESCE( INV." + tblInvoiceFields[19][0] +
				  ",'')  || " + 
			"   COALESCE( CUST." + tblCustomerFields[5][0] +
					  ",'')  || " + 
		"   COALESCE( CUST." + tblCustomerFields[14][0] +
				  ",'')  || " + 
		"   COALESCE( CUST." + tblCustomerFields[15][0] +
				  ",'')  )  " +
				
		" LIKE UPPER('%" 
			+ filter +
				"%'); ";
		}
		String query = getAllInvoicesStr(adds2 + adds) + join + wh
		;
		return query;
	}
	
	public String getLastInvoiceStr(){
		String query = getAllInvoicesStr("") + 
		" ORDER BY INV." +
		tblInvoiceFields[0][0] + " DESC ";
		// only the newest row
		query = query.replaceFirst("SELECT", "SELECT FIRST 1") ;
		return query;
	}
	
	public String deleteInvoiceStr(Object id) {
		String delete = "DELETE FROM " + tblInvoice + where  
		+ tblInvoiceFields[0][0] + " = " + id;
		return delete;
	}

	public String updateInvoiceStr(Vector v) {
		String update = genFullUpdateStr(tblInvoice, tblInvoiceFields, v);
		return update;
	}
	
	public String getCountInvoicesForEmployeeStr(Object id){
		boolean test = false;
		String query = "SELECT COUNT (  INV." + tblInvoiceFields[0][0] + " ) " +	
		" FROM " + tblInvoice + " INV " +
		where	+ 
		" INV." +
		tblInvoiceFields[3][0] +
		"  =  " +
		id +
		" OR " + 
		" INV." +
		tblInvoiceFields[4][0] +
		"  =  " +
		id + 
		""
		;		
		return query;
	};

//XXXSEQUENCE

	public String getMaxIdSequence(){
			String query = "SELECT  COALESCE( MAX ( " + 
			tblSequenceFields[0][0] + " ), 0) FROM " + tblSequence  + " ";
			 return query;
		}
		
		public String setSequenceGenerator(Object val){
			String update = "SET GENERATOR " + G_SEQUENCE + " TO " + val +"";
			return update;	
		}
	
		public String insertNewEmptySequenceStr(){
			String insert = ins + " " + tblSequence + " VALUES " + 
				" ( " + 
				" GEN_ID  ( " + G_SEQUENCE  + ", 1 ), " + 
				" 0 , 0, '', '', 0, 0, 1, ''," + "'' " + 
			")";
			return insert;
		}

		protected String getSequenceGegerator(){
			String query = "SELECT FIRST 1  GEN_ID ( " + G_SEQUENCE +	",0) FROM " + tblConf + " ; ";
			return query;
		}

		public String getAllSequenciesStr() {
			String query = "SELECT    SEQ." +
					tblSequenceFields[0][0] +
					" , SEQ." +
					tblSequenceFields[1][0] +
					" , SEQ." +
					tblSequenceFields[2][0] +
					" , SEQ." +
					tblSequenceFields[3][0] +
					" , SEQ." +
					tblSequenceFields[4][0] +
					" , SEQ." +
					tblSequenceFields[5][0] +
					" , SEQ." +
					tblSequenceFields[6][0] +
					" , SEQ." +
					tblSequenceFields[7][0] +
					" , SEQ." +
					tblSequenceFields[8][0] +
					" , SEQ." +
					tblSequenceFields[9][0] +
					" FROM " +
					tblSequence + " SEQ " +
					" " ;
			return query;
		}
	
		public String getConcreteSequenceStr(Object id) {
			String query = getAllSequenciesStr() + where +  
			"  SEQ." + tblSequenceFields[0][0] + " = " + id ;
			return query;
		}
		
		public String deleteSequenceStr(Object id) {
			String delete = "DELETE FROM " + tblSequence + where  
			+ tblSequenceFields[0][0] + " = " + id;
			return delete;
		}

		public String updateSequenceStr(Vector v) {
			String update = genFullUpdateStr(tblSequence, tblSequenceFields, v);
			return update;
		}
	

		public String stepSequenceStr(Object id){
			String update = updt +
			tblSequence + " SEQ " + 
			" SET " +
			" SEQ." + tblSequenceFields[6][0] + 
			" = " + 
			" SEQ." + tblSequenceFields[6][0] + " + " +
			" SEQ." + tblSequenceFields[7][0] + where +
			" SEQ." + tblSequenceFields[0][0] + " = " + id + "  ; "
			;
			return update;
		}
		//XXXSEQUENCE
	
		//XXXINVOICE TYPE
		public String getMaxIdInvoiceType(){
			String query = "SELECT  COALESCE( MAX ( " + 
			tblInvoiceTypeFields[0][0] + " ), 0) FROM " + tblInvoiceType  + " ";
			 return query;
		}
		
	
		public String setInvoiceTypGenerator(Object val){
			String update = "SET GENERATOR " + G_INV_TYPE + " TO " + val +"";
			return update;	
		}
		
		public String insertNewEmptyInvoiceTypeStr(){
			String insert = ins + " " + tblInvoiceType + " VALUES " + 
			" ( " + 
			" GEN_ID  ( " + G_INV_TYPE  + ", 1 ), " + 
			" 0 , 0, '', '','', 0 , 0 " + 
			")  ";
			return insert;
		}

		protected String getInvoiceTypeGegerator(){
			String query = "SELECT FIRST 1  GEN_ID ( " + G_INV_TYPE +	",0) FROM " + tblConf + " ; ";
			return query;
		}
		
		public String getAllInvoiceTypesStr(String adds) {
			String query = "SELECT     IT." + 
			tblInvoiceTypeFields[0][0] +  
			"   ,IT." +
			tblInvoiceTypeFields[1][0] +  
			"   ,IT." +
			tblInvoiceTypeFields[2][0] +  
			"   ,IT." +
			tblInvoiceTypeFields[3][0] +  
			"   ,IT." +
			tblInvoiceTypeFields[4][0] +  
			"   ,IT." +
			tblInvoiceTypeFields[5][0] +  
			"   ,IT." +
			tblInvoiceTypeFields[6][0] +  
			"   ,IT." +
			tblInvoiceTypeFields[7][0] + adds + 
			" FROM " +
			tblInvoiceType + " IT " +
			" " ;
			return query;
		}

		public String getConcreteInvoiceTypeStr(Object id) {
			if (id == null) id = new Integer(0);

			String query = getAllInvoiceTypesStr("") + where +  
			" IT." + tblInvoiceTypeFields[0][0] + " = " + id ;
			return query;
		}

		public String deleteInvoiceTypeStr(Object id) {
			String delete = "DELETE FROM " + tblInvoiceType+ where  
			+ tblInvoiceTypeFields[0][0] + " = " + id;
			return delete;
		}

		public String updateInvoiceTypeStr(Vector v) {
			String update = genFullUpdateStr(tblInvoiceType, tblInvoiceTypeFields, v);
			return update;
		}
		
		//XXXREFUNDS
		
		public String getMaxIdRefunds(){
			String query = "SELECT  COALESCE( MAX ( " + 
			tblRefundTypeFields[0][0] + " ), 0) FROM " + tblRefundType  + " ";
			 return query;
		}
		
	
		public String setRefundsGenerator(Object val){
			String update = "SET GENERATOR " + G_REFUNDS + " TO " + val +"";
			return update;	
		}
		
		public String insertNewEmptyRefundStr(){
			String insert = ins + " " + tblRefundType + " VALUES " + 
			" ( " + 
			" GEN_ID  ( " + G_REFUNDS  + ", 1 ), " + 
			" 0 , ''" + 
			")  ";
			return insert;
		}	
		
		private static String sqlLiteral(String s) {
			return s == null ? null : s.replace("'", "''");
		}
		
		



    // operators etc.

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
        String sql = "CREATE VIEW  " + viewname + " AS SELECT " + "  RW."
                + tblItemMoveFields[0][0] + " ,RW."
                + tblItemMoveFields[2][0] + " ,RW."
                + tblItemMoveFields[3][0] + " ,RW."
                + tblItemMoveFields[5][0] + " ,RW."
                + tblItemMoveFields[6][0] + " ,H."
                + tblItemMoveHeadFields[6][0] + " ,H."
                + tblItemMoveHeadFields[9][0] + " FROM "
                + tblItemMove
                + " RW  "
                + " INNER JOIN "
                + tblItemMoveHead
                + " H ON "
                + " RW."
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
                + "  RW." + tblItemMoveFields[0][0] + " ,RW."
                + tblItemMoveFields[2][0] + " ,RW." + tblItemMoveFields[4][0]
                + " ,RW." + tblItemMoveFields[5][0] + " ,RW."
                + tblItemMoveFields[6][0] + " ,H." + tblItemMoveHeadFields[6][0]
                + " ,H." + tblItemMoveHeadFields[9][0] + " FROM "
                + tblItemMove + " RW  " + " INNER JOIN " + tblItemMoveHead
                + " H ON " + " RW." + tblItemMoveFields[1][0] + " = H."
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


    // end SqlTexts
    /**
 * Builds SQL text from the table names and field arrays inherited from TablesDefinition, reading
 * those fields without changing them. Renaming a table or reordering a field array there changes
 * the statements generated here.
 */


    /**
     * Builds one SQL script of CREATE INDEX statements, separated by semicolons.
     */
    protected String createIndexes() {
        String sql = "CREATE INDEX " + tblText + "1 ON " + tblText + "("
                + tblTextFields[1][0] + ");"
                + "CREATE INDEX " + tblText + "2 ON " + tblText + "("
                + tblTextFields[2][0] + ");"
                + "CREATE INDEX " + tblText + "3 ON " + tblText + "("
                + tblTextFields[2][0] + ");"
                + "CREATE INDEX " + tblText + "4 ON " + tblText + "("
                + tblTextFields[1][0] + " ," + tblTextFields[2][0] + ");"
                + "CREATE INDEX " + tblText + "5 ON " + tblText + "("
                + tblTextFields[1][0] + " ," + tblTextFields[3][0] + ");"
                + "CREATE INDEX " + tblText + "6 ON " + tblText + "("
                + tblTextFields[0][0] + " ," + tblTextFields[1][0] + ");"
                + "CREATE INDEX " + tblText + "7 ON " + tblText + "("
                + tblTextFields[2][0] + " ," + tblTextFields[1][0] + ");"
                + "CREATE INDEX " + tblItemMove + "1 ON " + tblItemMove + "("
                + tblItemMoveFields[1][0] + ");"
                + "CREATE INDEX " + tblItemMove + "2 ON " + tblItemMove + "("
                + tblItemMoveFields[2][0] + ");"
                + "CREATE INDEX " + tblItemMove + "3 ON " + tblItemMove + "("
                + tblItemMoveFields[3][0] + ");"
                + "CREATE INDEX " + tblItemMove + "4 ON " + tblItemMove + "("
                + tblItemMoveFields[4][0] + ");"
                + "CREATE INDEX " + tblItemMove + "5 ON " + tblItemMove + "("
                + tblItemMoveFields[1][0] + " ," + tblItemMoveFields[1][0] + ");"
                + "CREATE INDEX " + tblItemMove + "6 ON " + tblItemMove + "("
                + tblItemMoveFields[1][0] + " ," + tblItemMoveFields[2][0] + ");"
                + "CREATE INDEX " + tblItemMove + "7 ON " + tblItemMove + "("
                + tblItemMoveFields[1][0] + " ," + tblItemMoveFields[3][0] + ");"
                + "CREATE INDEX " + tblItemMove + "8 ON " + tblItemMove + "("
                + tblItemMoveFields[1][0] + " ," + tblItemMoveFields[4][0] + ");"
                + "CREATE INDEX " + tblItemMove + "9 ON " + tblItemMove + "("
                + tblItemMoveFields[5][0] + ");"
                + "CREATE INDEX " + tblItemMove + "A ON " + tblItemMove + "("
                + tblItemMoveFields[6][0] + ");"
                + "CREATE INDEX " + tblItemMove + "B ON " + tblItemMove + "("
                + tblItemMoveFields[7][0] + ");"
                + "CREATE INDEX " + tblItemMove + "C ON " + tblItemMove + "("
                + tblItemMoveFields[6][0] + ");"
                + "CREATE INDEX " + tblItemMove + "D ON " + tblItemMove + "("
                + tblItemMoveFields[7][0] + ");"
                + "CREATE INDEX " + tblItemMove + "E ON " + tblItemMove + "("
                + tblItemMoveFields[8][0] + ");"
                + "CREATE INDEX " + tblItemMove + "F ON " + tblItemMove + "("
                + tblItemMoveFields[9][0] + ");"
                + "CREATE INDEX " + tblItemMove + "G ON " + tblItemMove + "("
                + tblItemMoveFields[10][0] + ");"
                + "CREATE INDEX " + tblItemMove + "H ON " + tblItemMove + "("
                + tblItemMoveFields[11][0] + ");"
                + "CREATE INDEX " + tblItemMove + "I ON " + tblItemMove + "("
                + tblItemMoveFields[12][0] + ");"
                + "CREATE INDEX " + tblItemMove + "J ON " + tblItemMove + "("
                + tblItemMoveFields[13][0] + ");"
                + "CREATE INDEX " + tblItemMove + "K ON " + tblItemMove + "("
                + tblItemMoveFields[1][0] + " ," + tblItemMoveFields[5][0] + ");"
                + "CREATE INDEX " + tblItemMove + "L ON " + tblItemMove + "("
                + tblItemMoveFields[1][0] + " ," + tblItemMoveFields[6][0] + ");"
                + "CREATE INDEX " + tblItemMove + "M ON " + tblItemMove + "("
                + tblItemMoveFields[1][0] + " ," + tblItemMoveFields[7][0] + ");"
                + "CREATE INDEX " + tblItemMove + "N ON " + tblItemMove + "("
                + tblItemMoveFields[1][0] + " ," + tblItemMoveFields[8][0] + ");"
                + "CREATE INDEX " + tblItemMove + "O ON " + tblItemMove + "("
                + tblItemMoveFields[1][0] + " ," + tblItemMoveFields[9][0] + ");"
                + "CREATE INDEX " + tblItemMove + "P ON " + tblItemMove + "("
                + tblItemMoveFields[1][0] + " ," + tblItemMoveFields[10][0] + ");"
                + "CREATE INDEX " + tblItemMove + "Q ON " + tblItemMove + "("
                + tblItemMoveFields[1][0] + " ," + tblItemMoveFields[11][0] + ");"
                + "CREATE INDEX " + tblItemMove + "R ON " + tblItemMove + "("
                + tblItemMoveFields[1][0] + " ," + tblItemMoveFields[12][0] + ");"
                + "CREATE INDEX " + tblItemMove + "S ON " + tblItemMove + "("
                + tblItemMoveFields[1][0] + " ," + tblItemMoveFields[13][0] + ");"
                + "CREATE INDEX " + tblItemMove + "T ON " + tblItemMove + "("
                + tblItemMoveFields[1][0] + " ," + tblItemMoveFields[5][0] + ");"
                + "CREATE INDEX " + tblItemMove + "U ON " + tblItemMove + "("
                + tblItemMoveFields[2][0] + " ," + tblItemMoveFields[3][0] + ");"
                + "CREATE INDEX " + tblItemMove + "V ON " + tblItemMove + "("
                + tblItemMoveFields[2][0] + " ," + tblItemMoveFields[4][0] + ");"
                + "CREATE INDEX " + tblItemMove + "W ON " + tblItemMove + "("
                + tblItemMoveFields[2][0] + " ," + tblItemMoveFields[5][0] + ");"
                + "CREATE INDEX " + tblItemMove + "X ON " + tblItemMove + "("
                + tblItemMoveFields[2][0] + " ," + tblItemMoveFields[6][0] + ");"
                + "CREATE INDEX " + tblItemMove + "Y ON " + tblItemMove + "("
                + tblItemMoveFields[2][0] + " ," + tblItemMoveFields[7][0] + ");"
                + "CREATE INDEX " + tblItemMove + "Z ON " + tblItemMove + "("
                + tblItemMoveFields[2][0] + " ," + tblItemMoveFields[8][0] + ");"
                + "CREATE INDEX " + tblItemMove + "10 ON " + tblItemMove + "("
                + tblItemMoveFields[2][0] + " ," + tblItemMoveFields[9][0] + ");"
                + "CREATE INDEX " + tblItemMove + "11 ON " + tblItemMove + "("
                + tblItemMoveFields[2][0] + " ," + tblItemMoveFields[10][0] + ");"
                + "CREATE INDEX " + tblItemMove + "12 ON " + tblItemMove + "("
                + tblItemMoveFields[2][0] + " ," + tblItemMoveFields[11][0] + ");"
                + "CREATE INDEX " + tblItemMove + "13 ON " + tblItemMove + "("
                + tblItemMoveFields[2][0] + " ," + tblItemMoveFields[12][0] + ");"
                + "CREATE INDEX " + tblItemMove + "14 ON " + tblItemMove + "("
                + tblItemMoveFields[2][0] + " ," + tblItemMoveFields[13][0] + ");"
                + "CREATE INDEX " + tblItemMove + "15 ON " + tblItemMove + "("
                + tblItemMoveFields[6][0] + " ," + tblItemMoveFields[1][0] + ");"
                + "CREATE INDEX " + tblItemMove + "16 ON " + tblItemMove + "("
                + tblItemMoveFields[6][0] + " ," + tblItemMoveFields[2][0] + ");"
                + "CREATE INDEX " + tblItemMove + "17 ON " + tblItemMove + "("
                + tblItemMoveFields[6][0] + " ," + tblItemMoveFields[3][0] + ");"
                + "CREATE INDEX " + tblItemMove + "18 ON " + tblItemMove + "("
                + tblItemMoveFields[6][0] + " ," + tblItemMoveFields[4][0] + ");"
                + "CREATE INDEX " + tblItemMove + "19 ON " + tblItemMove + "("
                + tblItemMoveFields[6][0] + " ," + tblItemMoveFields[5][0] + ");"
                + "CREATE INDEX " + tblItemMove + "1A ON " + tblItemMove + "("
                + tblItemMoveFields[6][0] + " ," + tblItemMoveFields[7][0] + ");"
                + "CREATE INDEX " + tblItemMove + "1B ON " + tblItemMove + "("
                + tblItemMoveFields[6][0] + " ," + tblItemMoveFields[8][0] + ");"
                + "CREATE INDEX " + tblItemMove + "1C ON " + tblItemMove + "("
                + tblItemMoveFields[6][0] + " ," + tblItemMoveFields[9][0] + ");"
                + "CREATE INDEX " + tblItemMove + "1D ON " + tblItemMove + "("
                + tblItemMoveFields[6][0] + " ," + tblItemMoveFields[10][0] + ");"
                + "CREATE INDEX " + tblItemMove + "1E ON " + tblItemMove + "("
                + tblItemMoveFields[6][0] + " ," + tblItemMoveFields[11][0] + ");"
                + "CREATE INDEX " + tblItemMove + "1F ON " + tblItemMove + "("
                + tblItemMoveFields[6][0] + " ," + tblItemMoveFields[12][0] + ");"
                + "CREATE INDEX " + tblItemMove + "1G ON " + tblItemMove + "("
                + tblItemMoveFields[6][0] + " ," + tblItemMoveFields[13][0] + ");"
                + "CREATE INDEX " + tblItemOfStore + "1 ON " + tblItemOfStore + "("
                + tblItemOfStoreFields[1][0] + ");"
                + "CREATE INDEX " + tblItemOfStore + "2 ON " + tblItemOfStore + "("
                + tblItemOfStoreFields[2][0] + ");"
                + "CREATE INDEX " + tblItemOfStore + "3 ON " + tblItemOfStore + "("
                + tblItemOfStoreFields[3][0] + ");"
                + "CREATE INDEX " + tblItemOfStore + "4 ON " + tblItemOfStore + "("
                + tblItemOfStoreFields[4][0] + ");"
                + "CREATE INDEX " + tblItemOfStore + "5 ON " + tblItemOfStore + "("
                + tblItemOfStoreFields[5][0] + ");"
                + "CREATE INDEX " + tblItemOfStore + "6 ON " + tblItemOfStore + "("
                + tblItemOfStoreFields[6][0] + ");"
                + "CREATE INDEX " + tblItemOfStore + "7 ON " + tblItemOfStore + "("
                + tblItemOfStoreFields[7][0] + ");"
                + "CREATE INDEX " + tblItemOfStore + "8 ON " + tblItemOfStore + "("
                + tblItemOfStoreFields[8][0] + ");"
                + "CREATE INDEX " + tblItemOfStore + "9 ON " + tblItemOfStore + "("
                + tblItemOfStoreFields[9][0] + ");"
                + "CREATE INDEX " + tblItemOfStore + "A ON " + tblItemOfStore + "("
                + tblItemOfStoreFields[10][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "1 ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[1][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "2 ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[2][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "3 ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[3][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "4 ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[4][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "5 ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[5][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "6 ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[6][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "7 ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[7][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "8 ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[6][0] + " ," + tblItemMoveHeadFields[4][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "9 ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[4][0] + " ," + tblItemMoveHeadFields[6][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "A ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[2][0] + " ," + tblItemMoveHeadFields[4][0] + " ,"
                + tblItemMoveHeadFields[6][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "B ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[2][0] + " ," + tblItemMoveHeadFields[6][0] + " ,"
                + tblItemMoveHeadFields[4][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "C ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[4][0] + " ," + tblItemMoveHeadFields[2][0] + " ,"
                + tblItemMoveHeadFields[6][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "D ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[4][0] + " ," + tblItemMoveHeadFields[6][0] + " ,"
                + tblItemMoveHeadFields[2][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "E ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[6][0] + " ," + tblItemMoveHeadFields[2][0] + " ,"
                + tblItemMoveHeadFields[4][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "F ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[6][0] + " ," + tblItemMoveHeadFields[4][0] + " ,"
                + tblItemMoveHeadFields[2][0] + ");"

                + "CREATE INDEX " + tblItemMoveHead + "G ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[7][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "H ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[8][0] + ");"
                + "CREATE INDEX " + tblItemMoveHead + "I ON " + tblItemMoveHead + "("
                + tblItemMoveHeadFields[9][0] + ");"
                + "CREATE INDEX " + tblIssuingBands + "1" + " ON " + tblIssuingBands + "(" + tblIssuingBandsFields[1][0] + ");"
                + "CREATE INDEX " + tblItemBalance + "1" + " ON " + tblItemBalance + "(" + tblItemBalanceFields[0][0] + ");"
                + "CREATE INDEX " + tblItemBalance + "2" + " ON " + tblItemBalance + "(" + tblItemBalanceFields[1][0] + ");"
                + "CREATE INDEX " + tblItemBalance + "3" + " ON " + tblItemBalance + "(" + tblItemBalanceFields[0][0] + " ,"
                + tblItemBalanceFields[1][0] + ");"
                + "CREATE INDEX " + tblItemBalance + "4" + " ON " + tblItemBalance + "(" + tblItemBalanceFields[1][0] + " ,"
                + tblItemBalanceFields[0][0] + ");"
                + "CREATE INDEX " + tblTable + "1 ON " + tblTable + "(" + tblTableFields[0][0] + ");"
                + "CREATE INDEX " + tblItemOfMenu + "1 ON " + tblItemOfMenu + "(" + tblItemOfMenuFields[0][0] + ");"
                + "CREATE INDEX " + tblEmployee + "1 ON " + tblEmployee + "(" + tblEmployeeFields[0][0] + ");"
                + "CREATE INDEX " + tblOrder + "1 ON " + tblOrder + "(" + tblOrderFields[0][0] + ");"
                + "CREATE INDEX " + tblOrder + "2 ON " + tblOrder + "(" + tblOrderFields[8][0] + ");"
                + "CREATE INDEX " + tblRoom + "1 ON " + tblRoom + "(" + tblRoomFields[0][0] + ");"
                + "CREATE INDEX " + tblVat + "1 ON " + tblVat + "(" + tblVatFields[0][0] + ");"
                + "CREATE INDEX " + tblBillBands + "1 ON " + tblBillBands + "(" + tblBillBandsFields[0][0] + ");"
                + "CREATE INDEX " + tblBillBands + "2 ON " + tblBillBands + "(" + tblBillBandsFields[1][0] + ");"
                + "CREATE INDEX " + tblStockingItems + "1 ON " + tblStockingItems + "(" + tblStockingItemsFields[0][0] + ");"
                + "CREATE INDEX " + tblStockingItems + "2 ON " + tblStockingItems + "(" + tblStockingItemsFields[1][0] + ");"
                + "CREATE INDEX " + tblStockingItems + "3 ON " + tblStockingItems + "(" + tblStockingItemsFields[2][0] + ");"
                + "CREATE INDEX " + tblStockingItems + "4 ON " + tblStockingItems + "(" + tblStockingItemsFields[3][0] + ");"
                + "CREATE INDEX " + tblStockingItems + "5 ON " + tblStockingItems + "(" + tblStockingItemsFields[4][0] + ");"
                + " ";

        // The result holds 106 statements, each ending in a semicolon, with a single space after
        // the last one. A caller that executes only the first statement of a string would create
        // just tblText's first index. The script therefore has to be run by something that handles
        // several statements, or be split on semicolons first. Such a split leaves a final piece
        // holding only that space, which must be skipped rather than sent as an empty statement.
        // The string is rebuilt on every call, and nothing here touches a database.
        return sql;
    }



  /********************************************************************************************************************
   *                                          ItemBalance Table
   **********************************************************************************************************************/

  public String cumulatedItemBalanciesStr(Locale l) {
    String adds2 = new StringBuffer().append(" (SELECT SUM( IB.").
        append(tblItemBalanceFields[2][0]).append(") FROM ").
        append(tblItemBalance).append(" IB ").append(where).append(" I.").
        append(tblItemOfStoreFields[0][0]).append(" = IB.").
        append(tblItemBalanceFields[0][0]).append(" ) ").toString();
    String order = new StringBuffer().append(where).append(adds2).append(" IS NOT NULL").toString();
    String adds = new StringBuffer().append(" , ").append(adds2).append("AS QUANTITY").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[7][0]).append(" AS SEL_PRICE").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[10][0]).append(" AS BUY_PRICE").toString();
    String sql = getAllItemsOfStoreStr(adds, order, l);
    return sql;
  }
  /********************************************************************************************************************
   *                                           Report
   **********************************************************************************************************************/

  public String storeItemsBlindReportStr_old(Locale l) {
    String adds2 = new StringBuffer().append(" (SELECT SUM( IB.").
        append(tblItemBalanceFields[2][0]).append(") FROM ").
        append(tblItemBalance).append(" IB ").append(where).append(" I.").
        append(tblItemOfStoreFields[0][0]).append(" = IB.").
        append(tblItemBalanceFields[0][0]).append(" ) ").toString();
    String order = " ";
    String adds = new StringBuffer().append(" , ").append(adds2).append("AS QUANTITY").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[7][0]).append(" AS SEL_PRICE").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[10][0]).append(" AS BUY_PRICE").toString();
    String sql = getAllItemsOfStoreStr(adds, order, l);
    return sql;
  }

  public String storeItemsBlindReportStr(Locale l) {
    boolean test = false;
    String adds2 = new StringBuffer().append(" (SELECT SUM( IB.").
        append(tblItemBalanceFields[2][0]).append(") FROM ").
        append(tblItemBalance).append(" IB ").append(where).append(" I.").
        append(tblItemOfStoreFields[0][0]).append(" = IB.").
        append(tblItemBalanceFields[0][0]).append(" ) ").toString();
    String order = " ";
    String adds = new StringBuffer().append(" , ").append(adds2).append("AS QUANTITY").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[7][0]).append(" AS SEL_PRICE").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[10][0]).append(" AS BUY_PRICE").toString();
    adds = new StringBuffer().append(adds).append(" , TYP1.").append(tblItemTypeFields[2][0]).append(" , TYP2.").append(tblItemTypeFields[2][0]).append(" ").toString();
    String query = getAllItemsOfStoreStr(adds, order, l);
    query = new StringBuffer().append(query).append(" LEFT JOIN ").append(tblItemType).append(" TYP1  ON ").
        append(" TYP1.").append(tblItemTypeFields[0][0]).append(" = I.").append(tblItemOfStoreFields[17][0]).
        append(" LEFT JOIN ").append(tblItemType2).append(" TYP2  ON ").
        append(" TYP2.").append(tblItemTypeFields[0][0]).append(" = I.").append(tblItemOfStoreFields[18][0]).append(" ").toString();
    if (test) {
      System.out.println(new StringBuffer().append("Sql query is   ").append(query).toString());
    }
    return query;
  }

  public String storeItemsBlindReport2Str(Locale l) {
    boolean test = false;
    String adds2 = new StringBuffer().append(" (SELECT SUM( IB.").
        append(tblItemBalanceFields[2][0]).append(") FROM ").
        append(tblItemBalance).append(" IB ").append(where).append(" I.").
        append(tblItemOfStoreFields[0][0]).append(" = IB.").
        append(tblItemBalanceFields[0][0]).append(" ) ").toString();
    String order = " ";
    String adds = new StringBuffer().append(" , ").append(adds2).append("AS QUANTITY").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[7][0]).append(" AS SEL_PRICE").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[10][0]).append(" AS BUY_PRICE").toString();
    adds = new StringBuffer().append(adds).append(" , TYP1.").append(tblItemTypeFields[2][0]).append(" , TYP2.").append(tblItemTypeFields[2][0]).
        append(" , TYP2.").append(tblItemTypeFields[2][0]).append(" , PA.").append(tblPackFields[2][0]).append(" ").toString();
    String query = getAllItemsOfStoreStr(adds, order, l);
    query = new StringBuffer().append(query).append(" LEFT JOIN ").append(tblItemType).append(" TYP1  ON ").
        append(" TYP1.").append(tblItemTypeFields[0][0]).append(" = I.").append(tblItemOfStoreFields[17][0]).
        append(" LEFT JOIN ").append(tblItemType2).append(" TYP2  ON ").
        append(" TYP2.").append(tblItemTypeFields[0][0]).append(" = I.").append(tblItemOfStoreFields[18][0]).

        append(" LEFT JOIN ").append(tblWeight).append(" W  ON ").
        append(" W.").append(tblWeightFields[1][0]).append(" = I.").append(tblItemOfStoreFields[0][0]).
        append(" LEFT JOIN ").append(tblPack).append(" PA  ON ").
        append(" PA.").append(tblPackFields[0][0]).append(" = W.").append(tblWeightFields[4][0]).append(" ").toString();
    if (test) {
      System.out.println(new StringBuffer().append("Sql query is   ").append(query).toString());
    }
    return query;
  }

  public String guestItemsMoneyReportStr(Locale l, long interval, String dateFrom, String dateTo) {
    boolean test = false;
    String query = new StringBuffer().append(" SELECT B.").append(tblBillFields[7][0]).append(",COUNT(*)").
        append(",SUM( B.").append(tblBillFields[9][0]).append(")").
        append(",C.").append(tblCustomerFields[14][0]).
        append(",C.").append(tblCustomerFields[15][0]).
        append(",SUM( B.").append(tblBillFields[9][0]).append(")/COUNT(*)").
        append(",SUM( B.").append(tblBillFields[9][0]).append(")/").append(String.valueOf(interval)).append(" ").
        append(" FROM ").append(tblBill).append(" B ").append(" LEFT OUTER JOIN ").append(tblCustomer).append(" C  ON ").
        append(" C.").append(tblCustomerFields[0][0]).append(" = B.").append(tblBillFields[7][0]).
        append(where).append(" B.").append(tblBillFields[7][0]).append(" > 0 ").append(" AND B.").append(tblBillFields[10][0]).append(" >= ").append("'").append(dateFrom).append("' ").
        append(" AND B.").append(tblBillFields[10][0]).append(" <= ").append("'").append(dateTo).append("' ").
        append("GROUP BY ").
        append("B.").append(tblBillFields[7][0]).append(",C.").
        append(tblCustomerFields[14][0]).append(",C.").
        append(tblCustomerFields[15][0]).toString();
    if (test) {
      System.out.println(new StringBuffer().append("Sql query is   ").append(query).toString());
    }
    return query;
  }
  /********************************************************************************************************************
   *                                          ItemBalance Table
   **********************************************************************************************************************/

  public String itemBalanciesStr(Locale l, Object storeId) {
    String adds2 = new StringBuffer().append(" (SELECT SUM( IB.").append(tblItemBalanceFields[2][0]).
        append(") FROM ").append(tblItemBalance).append(" IB ").
        append(where).append(" I.").append(tblItemOfStoreFields[0][0]).append(" = IB.").
        append(tblItemBalanceFields[0][0]).
        append(AND).append("IB.").append(tblItemBalanceFields[1][0]).append(" = ").append(storeId.toString()).append(") ").toString();
    String order = new StringBuffer().append(where).append(adds2).append(" IS NOT NULL").toString();
    String adds = new StringBuffer().append(" , ").append(adds2).append("AS QUANTITY").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[7][0]).append(" AS SEL_PRICE").toString();
    adds = new StringBuffer().append(adds).append("  , ").append(adds2).append(" * I.").append(tblItemOfStoreFields[10][0]).append(" AS BUY_PRICE").toString();
    String sql = getAllItemsOfStoreStr(adds, order, l);
    return sql;
  }
  /********************************************************************************************************************
   *                                          itemMove Table
   **********************************************************************************************************************/

  public String itemMoveSumStr(String condition) {
    String sql = new StringBuffer().append("(SELECT SUM (").append(tblItemMove).
        append(".").append(tblItemMoveFields[5][0]).append(")  FROM ").append(tblItemMove).
        append(" ").append(condition).append("  )").toString();
    return sql;
  }

  public String itemMoveSumStr2(String condition, int field) {
    String query = new StringBuffer().append("(SELECT COALESCE(SUM (RW.").append(tblItemMoveFields[field][0]).append("), 0)  ").
        append("FROM ").append(tblItemMove).append(" RW ").
        append(" INNER JOIN ").append(tblItemMoveHead).append(" H ON ").append(" RW.").append(tblItemMoveFields[1][0]).
        append(" = H.").append(tblItemMoveHeadFields[0][0]).append(condition).append(" )").toString();
    return query;
  }

  public String itemMoveSumStr3(String condition, String condition2, int field) {
    String query = new StringBuffer().append("((SELECT COALESCE(SUM (RW.").append(tblItemMoveFields[field][0]).append("), 0)  ").
        append("FROM ").append(tblItemMove).append(" RW ").
        append(" INNER JOIN ").append(tblItemMoveHead).append(" H ON ").append(" RW.").append(tblItemMoveFields[1][0]).
        append(" = H.").append(tblItemMoveHeadFields[0][0]).append(condition).append(" ) - ").
        append("(SELECT ").
        append("COALESCE(SUM (RW.").append(tblItemMoveFields[field][0]).append("), 0)  ").
        append("FROM ").append(tblItemMove).append(" RW ").
        append(" INNER JOIN ").append(tblItemMoveHead).append(" H ON ").append(" RW.").append(tblItemMoveFields[1][0]).
        append(" = H.").append(tblItemMoveHeadFields[0][0]).append(condition2).append("))").toString();
    return query;
  }

  public String tmpItemMoveSum(Object condition, int field, Object table) {
    String query = new StringBuffer().append("(SELECT COALESCE(SUM (TROW.").append(tmpMovesFields[field][0]).append("), 0)  ").
        append("FROM ").append(table).append(" TROW ").append(condition).append(" )").toString();
    return query;
  }
  /**** resets generators ******/

  public String resetMovesGenerators() {
    String update = new StringBuffer().append(setOrderHeadGenerator(" 0 ")).append(" ; ").append(setOrderItemGenerator(" 0 ")).append(" ; ").
        append(setItemMoveHeadGenerator(" 0 ")).append(" ; ").append(setItemMoveGenerator(" 0 ")).append(" ; ").
        append(setPartialPayGenerator(" 0 ")).append(" ; ").append(setBillGenerator(" 0 ")).append(" ; ").append("").toString();
    return update;
  }

  public String itemMoveConditionStr() {
    String sql = new StringBuffer().append(where).append("I.").append(tblItemOfStoreFields[0][0]).append(" = RW.").
        append(tblItemMoveFields[2][0]).toString(); // for all
    return sql;
  }

  public String itemMoveConditionIncomeStr() {
    String sql = new StringBuffer().append(where).append("I.").append(tblItemOfStoreFields[0][0]).append(" = RW.").
        append(tblItemMoveFields[2][0]).append(AND).
        append(" ( H.").append(tblItemMoveHeadFields[4][0]).append(" = 1 OR ").
        append("H.").append(tblItemMoveHeadFields[4][0]).append(" = 2 )").toString(); // all income
    return sql;
  }

  public String itemMoveConditionIncomeStr(Object from, Object to) {
    String sql = new StringBuffer().append(where).append("I.").append(tblItemOfStoreFields[0][0]).append(" = RW.").
        append(tblItemMoveFields[2][0]).append(AND).
        append(" ( H.").append(tblItemMoveHeadFields[4][0]).append(" = 1 OR ").
        append("H.").append(tblItemMoveHeadFields[4][0]).append(" = 2 )").append(AND).
// intervall
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" >= ").append("'").append(from.toString()).append("' ").
        append(AND).append(" H.").append(tblItemMoveHeadFields[6][0]).append(" <= ").append("'").append(to.toString()).append("' ").toString(); // income for an item in a certaine time
    return sql;
  }

  public String itemMoveConditionIncomeStr2(Object from, Object to) {
    String sql = new StringBuffer().append(where).append(" ( H.").append(tblItemMoveHeadFields[4][0]).append(" = 1 OR ").
        append("H.").append(tblItemMoveHeadFields[4][0]).append(" = 2 )").append(AND).
// intervall
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" >= ").append("'").append(from.toString()).append("' ").
        append(AND).append(" H.").append(tblItemMoveHeadFields[6][0]).append(" <= ").append("'").append(to.toString()).append("' ").toString(); // income in a certaine timeintervall not for a goven item
    return sql;
  }

  public String itemMoveConditionIncomeStr3(Object from, Object to,String id_room) {
    String sql = new StringBuffer().append("SELECT  MAT.").append(tblMaterialFields[2][0]).append(", ").
        append(" SUM(MAT.").append(tblMaterialFields[3][0]).append("), ").
        append(" ST2.").append(tblItemOfStoreFields[5][0]).append(", ").
        append(" -1, ").
        append(" DES.").append(tblTextFields[4][0]).append(" FROM ").
        append(tblItemMove).append(" M ").
        append(" LEFT OUTER JOIN ").append(tblItemMoveHead).append(" H ").
        append("ON M.").append(tblItemMoveFields[1][0]).append("=H.").append(tblItemMoveHeadFields[0][0]).
        append(" LEFT OUTER JOIN ").append(tblMoveType).append(" T ").
        append("ON H.").append(tblItemMoveHeadFields[4][0]).append("=T.").append(tblMoveTypeFields[0][0]).
        append(" LEFT OUTER JOIN ").append(tblItemOfStore).append(" ST ").
        append("ON M.").append(tblItemMoveFields[2][0]).append("=ST.").append(tblItemOfStoreFields[0][0]).
        append(" LEFT OUTER JOIN ").append(tblProduct).append(" PRO ").
        append("ON PRO.").append(tblProductFields[2][0]).append("=ST.").append(tblItemOfStoreFields[0][0]).
        append(" LEFT OUTER JOIN ").append(tblMaterial).append(" MAT ").
        append("ON PRO.").append(tblProductFields[0][0]).append("=MAT.").append(tblMaterialFields[1][0]).
        append(" LEFT OUTER JOIN ").append(tblItemOfStore).append(" ST2 ").
        append("ON ST2.").append(tblItemOfStoreFields[0][0]).append("=MAT.").append(tblMaterialFields[2][0]).
        append(" LEFT OUTER JOIN ").append(tblSuppiler).append(" S ").
        append("ON ST.").append(tblItemOfStoreFields[1][0]).append("=S.").append(tblSuppilerFields[0][0]).
        append(" LEFT OUTER JOIN ").append(tblText).append(" DES ").
        append("ON ST2.").append(tblItemOfStoreFields[4][0]).append("=DES.").append(tblTextFields[1][0]).
        append(" WHERE H.").append(tblItemMoveHeadFields[4][0]).append("=4 AND ").
        append("H.").append(tblItemMoveHeadFields[6][0]).append(">='").append(from.toString()).append("' AND ").
        append("H.").append(tblItemMoveHeadFields[6][0]).append("<='").append(to.toString()).append("' AND ").
        append("MAT.").append(tblMaterialFields[2][0]).append(" IS NOT NULL ").toString();
        if(id_room!=null){
          sql=new StringBuffer().append(sql).append(" AND M.").append(tblItemMoveFields[3][0]).append("=").append(id_room).append(" ").toString();
        }
        sql=new StringBuffer().append(sql).append("GROUP BY ").
        append(" MAT.").append(tblItemMoveFields[2][0]).append(", ").
        append(" ST2.").append(tblItemOfStoreFields[5][0]).append(", ").
        append(" DES.").append(tblTextFields[4][0]).
        toString();
        return sql; }

    public String itemMoveConditionIncomeStr4(Object from, Object to,String id_room) {
      String sql = new StringBuffer().append("SELECT  B.").append(tblItemBalanceFields[0][0]).append(", ").
          append(" 1, ").
          append(" ST.").append(tblItemOfStoreFields[5][0]).append(", ").
          append(" -1, ").
          append(" DES.").append(tblTextFields[4][0]).append(" FROM ").
          append(tblItemBalance).append(" B ").
          append(" LEFT OUTER JOIN ").append(tblItemOfStore).append(" ST ").
          append("ON B.").append(tblItemMoveFields[2][0]).append("=ST.").append(tblItemOfStoreFields[0][0]).
          append(" LEFT OUTER JOIN ").append(tblText).append(" DES ").
          append("ON ST.").append(tblItemOfStoreFields[4][0]).append("=DES.").append(tblTextFields[1][0]).
          append(" WHERE B.").append(tblItemBalanceFields[0][0]).append(" NOT IN (").
          append(" SELECT ").append(tmpProposalFields[0][0]).append(" FROM ").append(tmpTblProposal).
          append(" WHERE ").append(tmpProposalFields[0][0]).append(" = B.").append(tblItemBalanceFields[0][0]).append(")").
          append(" AND B.").append(tblItemBalanceFields[2][0]).append("<").append("ST.").append(tblItemOfStoreFields[8][0]).
          append(" ").
          toString();
          if(id_room!=null){
            sql=new StringBuffer().append(sql).append(" AND B.").append(tblItemBalanceFields[1][0]).append("=").append(id_room).append(" ").toString();
          }
          return sql; }
  public String itemMoveConditionIssueStr(Object from, Object to) {
    String sql = new StringBuffer().append(where).append("I.").append(tblItemOfStoreFields[0][0]).append(" = RW.").
        append(tblItemMoveFields[2][0]).append(AND).
        append(" ( H.").append(tblItemMoveHeadFields[4][0]).append(" = 3 OR ").
        append("H.").append(tblItemMoveHeadFields[4][0]).append(" = 4 )").
        append(AND).
// intervall
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" >= ").append("'").append(from.toString()).append("' ").
        append(AND).append(" H.").append(tblItemMoveHeadFields[6][0]).append(" <= ").append("'").append(to.toString()).append("' ").toString(); // issue for an item in a certaine time
    return sql;
  }

  public String itemMoveConditionIssueStr2(Object from, Object to) {
    String sql = new StringBuffer().append(where).append(" ( H.").append(tblItemMoveHeadFields[4][0]).append(" = 3 OR ").
        append("H.").append(tblItemMoveHeadFields[4][0]).append(" = 4 )").append(AND).
// intervall
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" >= ").append("'").append(from.toString()).append("' ").
        append(AND).append(" H.").append(tblItemMoveHeadFields[6][0]).append(" <= ").append("'").append(to.toString()).append("' ").toString(); // issue in a certaine timeintervall not for a given item
    return sql;
  }

  public String itemMoveConditionSellIssueStr(Object from, Object to) {
    String sql = new StringBuffer().append(where).append(" H.").append(tblItemMoveHeadFields[4][0]).append(" = 4 ").
        append(AND).
// intervall
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" >= ").append("'").append(from.toString()).append("' ").
        append(AND).append(" H.").append(tblItemMoveHeadFields[6][0]).append(" <= ").append("'").append(to.toString()).append("' ").toString(); // sell issue in a certaine timeintervall
    return sql;
  }

  public String itemMoveConditionSellIssueStr(Object storeId, Object from, Object to) {
    String sql = new StringBuffer().append(where).append(" H.").append(tblItemMoveHeadFields[4][0]).append(" = 4 ").
        append(AND).
// intervall
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" >= ").append("'").append(from.toString()).append("' ").
        append(AND).append(" H.").append(tblItemMoveHeadFields[6][0]).append(" <= ").append("'").append(to.toString()).append("' ").
        append(AND).append(" RW.").append(tblItemMoveFields[3][0]).append(" =  ").append(storeId).
        toString(); // sell issue in a certaine timeintervall for a store
    return sql;
  }

  public String itemMoveConditionBalanceStr(Object to) {
    String sql = new StringBuffer().append(where).append("I.").append(tblItemOfStoreFields[0][0]).append(" = RW.").
        append(tblItemMoveFields[2][0]).append(AND).
        append(" H.").append(tblItemMoveHeadFields[4][0]).append(" <> 5 ").
        append(AND).
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" < ").append("'").append(to.toString()).append("' ").toString(); // all moves of an item before to
    return sql;
  }

  public String itemMoveConditionBalanceStr2(Object to) {
    String sql = new StringBuffer().append(where).append("I.").append(tblItemOfStoreFields[0][0]).append(" = RW.").
        append(tblItemMoveFields[2][0]).append(AND).
        append(" H.").append(tblItemMoveHeadFields[4][0]).append(" <> 5 ").
        append(AND).
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" <= ").append("'").append(to.toString()).append("' ").toString(); // all moves of an item up to and including to
    return sql;
  }

  public String itemMoveConditionBalanceStr3(Object to) {
    String sql = new StringBuffer().
        append(where).append(" H.").append(tblItemMoveHeadFields[4][0]).append(" <> 5 ").
        append(AND).
        append(" H.").append(tblItemMoveHeadFields[6][0]).append(" <= ").append("'").append(to.toString()).append("' ").toString(); // all moves up to and including to
    return sql;
  }


    /*
 * SQL text builders: query and statement strings for item balances, item moves,
 * item texts and stats.
 */

    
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
        String sql = where + "I."+tblItemOfStoreFields[0][0] + " = RW."+tblItemMoveFields[2][0] + AND +
                     " RW."   + tblItemMoveFields[field][0] + " = "+storeId.toString() + AND +
                     " H." + tblItemMoveHeadFields[6][0] + " < '" + to.toString() + "' ";

        return sql;
    }

    public String itemMoveConditionBalanceStr2(Object to, Object storeId, int field) {
        String sql = where + "I."+tblItemOfStoreFields[0][0] + " = RW."+tblItemMoveFields[2][0] + AND +
                     " RW."   + tblItemMoveFields[field][0] + " = "+storeId.toString() + AND +
                     " H." + tblItemMoveHeadFields[6][0] + " <= '" + to.toString() + "' ";

        return sql;
    }

    public String itemMoveConditionIncomeStr(Object from, Object to, Object storeId, int field)
    {
        String sql=null;
        sql= where+ "I."+tblItemOfStoreFields[0][0]+" = RW."+tblItemMoveFields[2][0]+ AND+
                    " ( H."+tblItemMoveHeadFields[4][0]+" = 1 OR H."+tblItemMoveHeadFields[4][0]+" = 2 OR H."+tblItemMoveHeadFields[4][0]+" = 5 )"+AND+
                    " RW."+tblItemMoveFields[field][0]+" = "+storeId.toString()+AND+
                    " H."+tblItemMoveHeadFields[6][0]+" >= '"+from.toString()+"' "+AND+
                    " H."+tblItemMoveHeadFields[6][0]+" <= '"+to.toString()+"' ";
            return sql;
    }
    public String itemMoveConditionIssueStr(Object from, Object to, Object storeId, int field)
    {
        String sql=null;
        sql= where+ "I."+tblItemOfStoreFields[0][0]+" = RW."+tblItemMoveFields[2][0]+ AND+
                    " ( H."+tblItemMoveHeadFields[4][0]+" = 3 OR H."+tblItemMoveHeadFields[4][0]+" = 4  )"+AND+
                    " RW."+tblItemMoveFields[field][0]+" = "+storeId.toString()+AND+
                    " H."+tblItemMoveHeadFields[6][0]+" >= '"+from.toString()+"' "+AND+
                    " H."+tblItemMoveHeadFields[6][0]+" <= '"+to.toString()+"' ";
            return sql;
    }
    
    public String itemMoveConditionIssueStr2(Object from, Object to, Object storeId, int field)
    {
        String sql=null;
        sql= where+ "I."+tblItemOfStoreFields[0][0]+" = RW."+tblItemMoveFields[2][0]+AND+
                    " H."+tblItemMoveHeadFields[4][0]+" = 5 "+AND+
                    " RW."+tblItemMoveFields[field][0]+" = "+storeId.toString()+AND+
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
                             AND +             " RW."+tblItemMoveFields[3][0]+" =  "+storeId;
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

    /**
 * Every fragment here is built from column names at index [n][0] of the field arrays. Most are
 * padded with spaces at both ends so that joining fragments never fuses two tokens. statsType1,
 * statsType2, statsType21, statsType22 and statsDiscounts start without a space, so callers must
 * supply the separator.
 */


    public String statsVAT(){
       // MAX lets the rate sit in a select list grouped only by the VAT id that statsVAT2
       // supplies.
       return "  MAX ( COALESCE( VAT."+tblDphFields[1][0]+" , 0 )"+" )";
    }
   public String statsVAT2(){
       // Grouping on COALESCE puts rows with no VAT id into the group keyed 0.
       return"  COALESCE( VAT."+tblDphFields[0][0]+" , 0 )"+" ";
    }

   public String statsStore(){
       return " MAX ( RO."+tblRoomFields[4][0]+" )";
    }
   public String statsStore2(){
       return "  RO."+tblRoomFields[0][0]+" ";
    }

   public String statsUser(){
       // statsUser and statsUser2 produce the same column, once for the select list and once for
       // grouping. It is not aggregated, so it must also appear in the grouping.
       return " GR."+tmpMovesFields[4][0]+" ";
    }
   public String statsUser2(){
       return "  GR."+tmpMovesFields[4][0]+" ";
    }

   public String statsQuantity(){
       // Moves are summed and then negated, so totals stored as negative come out positive. Every
       // statsSelect item list repeats this sign rule.
       return " -1 * SUM (GR."+tmpMovesFields[1][0]+" ) ";
    }
   public String statsPrice(){
       return "-1 * SUM (GR."+tmpMovesFields[2][0]+" ) ";
    }

   /**
    * The number in each statsSelect name is a bit mask of its grouping columns. 1 is MOD(x / 64,
    * 16) as in statsWokRoom2, 2 is TYP1, 4 is TYP2, 8 is MOD(x, 2) as in statsReceipt2, 16 is
    * MOD(x / 2, 2), 32 is VAT and 64 is RO. For example, 071 = 64 + 4 + 2 + 1. Select items follow
    * the same bit order and are followed by the two sums, so result column positions shift with
    * the mask.
    */
   public String statsSelect008( Locale l ){
       String items =   "  AVG (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)"
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect009( Locale l ){
       // With an integer column, x / 64 truncates and MOD 16 keeps the four bits above the low
       // six. For 707, 707 / 64 = 11 and MOD(11, 16) = 11, while MOD(707, 2) = 1. AVG of an
       // expression that is also grouped on equals that group's single value.
       String items =   "  AVG (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))"
                     +"  ,AVG (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)"
                     +"  ,MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)"
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect010( Locale l ){
       // MAX over the type name is needed because only the type id is grouped on. Within one id it
       // returns that id's single name.
       String items =  "   MAX( TYP1."+tblItemTypeFields[2][0]+" )"
                     +"  ,AVG (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   TYP1."+tblItemTypeFields[0][0]
                       +"  ,MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)"
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect011( Locale l ){
      String items = "   AVG (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))"
                   +"  ,MAX( TYP1."+tblItemTypeFields[2][0]+" )"
                   +"  ,AVG (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))"
                   +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                   +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                   +" ";
      String group =   " GROUP BY   MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)"
                     +"  ,TYP1."+tblItemTypeFields[0][0]
                     +"  ,MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)"
               +" ";
       return statsGroundSelect( items, group, l );
    }
   public String statsSelect012( Locale l ){
      String items = "   MAX( TYP2."+tblItemTypeFields[2][0]+" )"
                   +"  ,AVG (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))"
                   +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                   +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                   +" ";
      String group =   " GROUP BY   TYP2."+tblItemTypeFields[0][0]
                     +"  ,MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)"
               +" ";
      return statsGroundSelect( items, group, l );
    }
   public String statsSelect013( Locale l ){
       String items =  "   AVG (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))"
                     +"  ,MAX( TYP2."+tblItemTypeFields[2][0]+" )"
                     +"  ,AVG (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =  " GROUP BY   MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)"
                      +"  ,TYP2."+tblItemTypeFields[0][0]
                      +"  ,MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)"
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect014( Locale l ){
       String items =   "   MAX( TYP1."+tblItemTypeFields[2][0]+" )"
                     +"  ,MAX( TYP2."+tblItemTypeFields[2][0]+" )"
                     +"  ,AVG (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY    TYP1."+tblItemTypeFields[0][0]
                       +"  ,TYP2."+tblItemTypeFields[0][0]
                       +"  ,MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)"
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect015( Locale l ){
       String items =  "   AVG (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))"
                     +"  ,MAX( TYP1."+tblItemTypeFields[2][0]+" )"
                     +"  ,MAX( TYP2."+tblItemTypeFields[2][0]+" )"
                     +"  ,AVG (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)"
                        +"  ,TYP1."+tblItemTypeFields[0][0]
                        +"  ,TYP2."+tblItemTypeFields[0][0]
                        +"  ,MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)"
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect016( Locale l ){
       // MOD(x / 2, 2) reads bit 1 only: 6 gives 1 and 5 gives 0.
       String items =   "  AVG (MOD ((I."+tblItemOfStoreFields[3][0]+") / 2, 2))"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   MOD ((I."+tblItemOfStoreFields[3][0]+") / 2, 2)"
                 +" ";
               return statsGroundSelect( items, group, l );
    }

   public String statsSelect032( Locale l ){
       // A null VAT rate reads as 0 in the output. Grouping is by the VAT id, and all rows with a
       // null id share one group.
       String items =  "  MAX ( COALESCE( VAT."+tblDphFields[1][0]+" , 0 )"+" )"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY  VAT."+tblDphFields[0][0]+"  "
                 +" ";
               return statsGroundSelect( items, group, l );
    }

   public String statsSelect064( Locale l ){
       String items =  "  MAX ( RO."+tblRoomFields[4][0]+" )"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   RO."+tblRoomFields[0][0]
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect065( Locale l ){
       String items =   "  AVG (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))"
                     +"  , MAX ( RO."+tblRoomFields[4][0]+" )"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)"
                        +"  ,RO."+tblRoomFields[0][0]
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect066( Locale l ){
       String items =  "    MAX( TYP1."+tblItemTypeFields[2][0]+" )"
                     +"  , MAX ( RO."+tblRoomFields[4][0]+" )"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   TYP1."+tblItemTypeFields[0][0]
                       +"  ,RO."+tblRoomFields[0][0]
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect067( Locale l ){
       String items =   "  AVG (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))"
                     +"  , MAX( TYP1."+tblItemTypeFields[2][0]+" )"
                     +"  , MAX ( RO."+tblRoomFields[4][0]+" )"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)"
                        +"  ,TYP1."+tblItemTypeFields[0][0]
                        +"  ,RO."+tblRoomFields[0][0]
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect068( Locale l ){
      String items = "    MAX( TYP2."+tblItemTypeFields[2][0]+" )"
                  +"  , MAX ( RO."+tblRoomFields[4][0]+" )"
                  +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                  +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                  +" ";
      String group =   " GROUP BY   TYP2."+tblItemTypeFields[0][0]
                   +"  ,RO."+tblRoomFields[0][0]
               +" ";
       return statsGroundSelect( items, group, l );
    }
   public String statsSelect069( Locale l ){
       String items =   "  AVG (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))"
                     +"  , MAX( TYP2."+tblItemTypeFields[2][0]+" )"
                     +"  , MAX ( RO."+tblRoomFields[4][0]+" )"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =  " GROUP BY   MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)"
                      +"  ,TYP2."+tblItemTypeFields[0][0]
                      +"  ,RO."+tblRoomFields[0][0]
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect070( Locale l ){
       String items =   "   MAX( TYP1."+tblItemTypeFields[2][0]+" )"
                     +"  , MAX( TYP2."+tblItemTypeFields[2][0]+" )"
                     +"  , MAX ( RO."+tblRoomFields[4][0]+" )"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY    TYP1."+tblItemTypeFields[0][0]
                       +"  ,TYP2."+tblItemTypeFields[0][0]
                       +"  ,RO."+tblRoomFields[0][0]
                 +" ";
               return statsGroundSelect( items, group, l );
    }
   public String statsSelect071( Locale l ){
       String items =   "  AVG (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))"
                     +"   ,MAX( TYP1."+tblItemTypeFields[2][0]+" )"
                     +"  , MAX( TYP2."+tblItemTypeFields[2][0]+" )"
                     +"  , MAX ( RO."+tblRoomFields[4][0]+" )"
                     +"  , -1 * SUM (GR."+tmpMovesFields[1][0]+" ) "
                     +"  , -1 * SUM (GR."+tmpMovesFields[2][0]+" ) "
                     +" ";
       String group =   " GROUP BY   MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)"
                        +"  ,TYP1."+tblItemTypeFields[0][0]
                      +"  ,TYP2."+tblItemTypeFields[0][0]
                      +"  ,RO."+tblRoomFields[0][0]
                 +" ";
               return statsGroundSelect( items, group, l );
    }

   /**
    * MAX here and plain MOD in statsWokRoom2 pair up as select item and grouping key. Because the
    * group fixes the value, MAX returns it unchanged.
    */
   public String statsWokRoom1(){
       return"  MAX (MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16))";
    }
   public String statsWokRoom2(){
       return "  MOD (((I."+tblItemOfStoreFields[3][0]+") / 64), 16)";
    }
    public String statsType1(){
       return "MAX( TYP1."+tblItemTypeFields[2][0]+" )";
    }
   public String statsType2(){
       return "TYP1."+ tblItemTypeFields[0][0] +" ";
    }
   public String statsType21(){
       return "MAX( TYP2."+tblItemTypeFields[2][0]+" )";
    }
   public String statsType22(){
       return "TYP2."+ tblItemTypeFields[0][0] +" ";
    }
   public String statsReceipt(){
       return "  MAX (MOD ((I."+tblItemOfStoreFields[3][0]+"), 2))";
    }
   public String statsReceipt2(){
       return "  MOD ((I."+tblItemOfStoreFields[3][0]+"), 2)";
    }
   public String statsDiscounts(){
       return"MAX (MOD ((I."+tblItemOfStoreFields[3][0]+") / 2, 2))";
    }
   public String statsDiscounts2(){
       return " MOD ((I."+tblItemOfStoreFields[3][0]+") / 2, 2)";
    }


    public String getAllHourlyData( ){

        // The first two plan columns are negated to flip their stored sign, and the rest are read
        // as stored.
        String createStr = "SELECT "
                             + "     -1 *  HP."+tmpHourlyPlanFields[0][0]
                             + "    ,-1 *  HP."+tmpHourlyPlanFields[1][0]
                             + "    ,HP."+tmpHourlyPlanFields[2][0]
                             + "    ,HP."+tmpHourlyPlanFields[3][0]
                             + "    ,HP."+tmpHourlyPlanFields[4][0]
                             + "    ,HP."+tmpHourlyPlanFields[5][0]
                             + "    ,HP."+tmpHourlyPlanFields[6][0]
                             + "    ,HP."+tmpHourlyPlanFields[7][0]
                             + "    ,HP."+tmpHourlyPlanFields[8][0]
                           + " FROM "+tmpHourlyPlan+"  HP "+""
                         ;

      return createStr;
    }

  /**
   * The days value is pasted into the SQL through its string form, so it must render as a numeric
   * literal. The last column is the hourly total divided by it, e.g. 70 over 7 days gives 10. With
   * integer operands the quotient truncates, so 75 over 7 also gives 10.
   */
  public String getSumarizedDourlyData( Object days ){

        String createStr =  "SELECT "
                         + "       SUM ( -1 * HP."+tmpHourlyPlanFields[1][0]+" ) "
                         + "    , "
                         +" HP."+tmpHourlyPlanFields[3][0]
                         + "    , "
                         +" SUM ( -1 * HP."+tmpHourlyPlanFields[1][0]+" ) / "+days+"  "
                         +" FROM "+tmpHourlyPlan+"  HP "
                         +" GROUP BY  HP."+tmpHourlyPlanFields[3][0]
                         +" "
                         +""
                         ;

      return createStr;
    }

    protected String getAllProductsStrType( String filter, String filter2,
                                    String order, Locale l ){
         // This fragment starts with a comma, so it must follow at least one existing select item.
         // Field 3 of P appears twice, first with null turned into 0 and then raw.
         String adds =  " ,COALESCE(P."+tblProductFields[3][0]+",0) "
                       + " , T."+ tblProductTypeFields[0][0]+"  "
                       + " ," + "("+getTextStr( "T."+tblProductTypeFields[1][0], l )+")"+" AS TXT1 , "
                       + " P." + tblProductFields[0][0] + ", "
                       + " P." + tblProductFields[1][0] + ", "
                       + " P." + tblProductFields[2][0] + ", "
                       + " P." + tblProductFields[3][0] + ", "
                       + " TYP1." + tblItemTypeFields[2][0] + ", "
                       + " TYP2." + tblItemTypeFields[2][0] + " "
                       + "  ";
         // LEFT JOIN keeps items that have no type of either kind, and their TYP1 and TYP2 columns
         // come out null. The aliases I, P and T must exist in the query built by
         // getAllItemsOfStoreStr.
         String join = " LEFT JOIN "+tblItemType+" TYP1 ON "
                      +"TYP1."+ tblItemTypeFields[0][0]
                               +" = I."+tblItemOfStoreFields[17][0]
                      +" LEFT JOIN "+tblItemType2+" TYP2 ON "
                      +"TYP2."+ tblItemTypeFields[0][0]
                              +" = I."+tblItemOfStoreFields[18][0]+" "
                     ;
         String sql = getAllItemsOfStoreStr( adds, join, l);
                sql = sql + order;
                // The order text is appended before addItemFilerType runs, so that method receives
                // the complete statement including the ordering.
                sql = addItemFilerType( sql, filter, filter2, l );
        return sql;
   }

}
