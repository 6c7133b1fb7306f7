package com.torvabex.gxgastro.services;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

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

}
