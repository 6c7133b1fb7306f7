package com.torvabex.gxgastro.services;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Vector;

public class SqlService extends SqlTexts {

    public static int userId = -1;
    public static Locale local = new Locale("cs", "CZ");
    public String query = null;


    public int insertNewCash(int cob, int emp, int pType) {
        if (exeUpdate(insertNewCashStr(cob, emp, pType))) {
            return 0;
        } else {
            return -1;
        }
    }

    public int deleteCash(int id) {
        if (exeUpdate(deleteCashStr(id))) {
            return 0;
        } else {
            return -1;
        }
    }

    public int updateCash(Vector data) {
        if (exeUpdate(updateCashStr(data))) {
            return 0;
        } else {
            return -1;
        }
    }

    public int updateCash(Vector data, boolean balance) {
        if (exeUpdate(updateCashStr(data, balance))) {
            return 0;
        } else {
            return -1;
        }
    }

    public int getCashForEmp(int id) {
        String condition = " " + where + " C." + tblCashFields[2][0] + " = " + id;
        ResultSet rs = exeQuery(getAllCashsStr("", condition, local));
        Vector v = resultSetToVector(rs);
        if (v == null) {
            rs = exeQuery(getAllCashsStr("", condition, local));
            v = resultSetToVector(rs);
        }
        if (v != null) {
            return ((Integer) v.get(0)).intValue();
        }
        return -1;
    }

    public ResultSet getCashForEmp2(int id) {
        String order = where + " C." + tblCashFields[2][0] + " = " + id;
        return exeQuery(getAllCashsStr("", order, local));
    }

    public Object getCashsCount() {
        return getCount(tblCash, tblCashFields[0][0]);
    }

    public int updateCashBalance(int id, double change) {
        String condition = " " + where + " C." + tblCashFields[0][0] + " = " + id;
        ResultSet rs = exeQuery(getAllCashsStr("", condition, local));
        Vector data = resultSetToVector(rs);
        if (data == null) {
            return -1;
        }
        double balance = ((Number) data.get(8)).doubleValue();
        data.set(8, new BigDecimal(balance + change));
        return updateCash(data);
    }

    public int updateCashBalance(int id, BigDecimal change) {
        change = change.setScale(2, BigDecimal.ROUND_HALF_UP);
        String condition = " " + where + " C." + tblCashFields[0][0] + " = " + id;
        ResultSet rs = exeQuery(getAllCashsStr("", condition, local));

        Vector data = resultSetToVector(rs);
        if (data == null) {
            return -1;
        }
        BigDecimal balance = new BigDecimal(data.get(8) + "");
        data.set(8, balance.add(change));
        return updateCash(data);
    }

    public int updateCashBalance(int id, Object change) {
        BigDecimal ch = new BigDecimal(change + "");
        return updateCashBalance(id, ch);
    }

    public String getConcreteCash(Object id) {
        String sql = getAllCashsStr("", "", local) + where + "  C." + tblCashFields[0][0] + " = " + id;
        return sql;
    }

    public ResultSet getAllPayTypes() {
        return exeQuery(getAllPayTypesStr(local));
    }

    public ResultSet getAllPayTypesImressingBalance() {
        return exeQuery(getAllPayTypesImpressingBalanceStr(local));
    }

    public Vector getConcretePayType(Object id) {
        String query = getAllPayTypesStr2(local) + "   " + where + "  P." + tblPayTypeFields[0][0] + " = " + id;
        ResultSet rs = exeQuery(query);
        Vector payType = resultSetToVector(rs, true);
        return payType;
    }

    public int updatePayType(int id, int textID, Object status) {
        if (exeUpdate(updatePayTypeStr(id, textID, status))) {
            return 0;
        } else {
            return -1;
        }

    }

    public int updatePayType(Object id, Object textID, Object status) {
        if (exeUpdate(updatePayTypeStr(id, textID, status))) {
            return 0;
        } else {
            return -1;
        }
    }

    public int insertNewPayType() {
        if (exeUpdate(insertNewPayTypesStr())) {
            return 0;
        } else {
            return -1;
        }
    }

    public int deletePayType(int id, int textID) {
        if (exeUpdate(deletePayTypeStr(id)) && exeUpdate(deleteTextStr(textID))) {
            return 0;
        } else {
            return -1;
        }
    }

    public void manageMenuUserDeny(boolean add, int user, int menu) {
        setAutoCommit(false);
        exeUpdate(menuDenyManageStr(false, user, menu)); // delete any old
        if (add) {
            exeUpdate(menuDenyManageStr(true, user, menu)); // add deny to user view
        }
        commit();
        setAutoCommit(true);
    }

    public void manageDiscountUserDeny(boolean add, int user, int disc) {
        setAutoCommit(false);
        exeUpdate(discountDenyManageStr(false, user, disc)); // delete any old
        if (add) {
            exeUpdate(discountDenyManageStr(true, user, disc)); // add deny to user view
        }
        commit();
        setAutoCommit(true);
    }

    public int inserNewItemMoveHead(String number, String date, int room, int from, int partner, int type, int stat, String text, long time) {
        String insert = insertItemMoveHeadStr(fg.toUnicode(number), date, room, from, partner, type, stat, text, time);
        if (exeUpdate(insert)) {
            Vector gen = resultSetToVector(exeQuery(getItemMoveHeadGenerator())); // generating header id
            if (gen == null) {
                return -1;
            }
            return ((Number) gen.get(0)).intValue();
        } else {
            return -1;
        }
    }

    public ResultSet getAllItemMovesHeads(String filter) {
        return exeQuery(getAllItemMovesHeadsQuery(filter));
    }

    public String getAllItemMovesHeadsQuery(String filter) {
        return getItemMoveHeadsStr() + getItemMoveHeadFilter(filter);
    }

    public String getAllItemMovesHeadsQuery(String filter, Object from, Object to) {

        String f = dateToUSString2(from);
        String t = dateToUSString2(to);
        return getItemMoveHeadsStr() + getItemMoveHeadFilter(filter, f, t);
    }

    public String getAllIssueMovesHeadsQuery(String filter, Object from, Object to) {

        String f = dateToUSString2(from);
        String t = dateToUSString2(to);
        String filter2 = " AND ( H." + tblItemMoveHeadFields[4][0] + " = 3  OR  H." + tblItemMoveHeadFields[4][0] + " = 4 )";
        return getItemMoveHeadsStr() + getItemMoveHeadFilter(filter, f, t) + filter2;
    }

    public ResultSet getAllSellHeads(String filter) {
        return exeQuery(getAllSellHeadsQuery(filter));
    }

    public String getAllSellHeadsQuery(String filter) {
        String condition = genericFilterStr(tblItemMoveHead, tblItemMoveHeadFields, filter);
        condition = condition.replaceAll(where, where + "( ");
        if (condition.trim().equals("")) {
            condition += where;
        } else {
            condition += " ) AND ";
        }
        condition += " H." + tblItemMoveHeadFields[4][0] + " = " + 4;

        return getItemMoveHeadsStr() + condition;
    }

    public ResultSet getLastItemMoveHead(int type) {
        return exeQuery(getLastItemMoveHeadQuery(type));
    }

    public Vector getLastItemMoveHeadVec(int type) {
        ResultSet rs = exeQuery(getLastItemMoveHeadQuery(type));
        Vector v = resultSetToVector(rs);
        closeRes(rs);
        return v;
    }

    public String getLastItemMoveHeadQuery(int type) {
        return (getLastItemMoveHeadStr(type));
    }

    public int updateItemMoveHead(Vector data) {
        if (exeUpdate(updateItemMoveHeadStr(data))) {
            return 0;
        } else {
            return -1;
        }
    }

    public int updateItemMoveHeadDate(Object id, Object date) {
        String update = " UPDATE " + tblItemMoveHead + " H SET  H." + tblItemMoveHeadFields[6][0] + " = '" + date + "' "
                + where + " H." + tblItemMoveHeadFields[0][0] + " = " + id + ";";

        if (exeUpdate(update)) {
            return 0;
        } else {
            return -1;
        }
    }

    public int updateItemMoveHeadDate(Object id, Object date, Object ds) {
        String update = " UPDATE " + tblItemMoveHead + " H SET  "
                + "  H." + tblItemMoveHeadFields[6][0] + " = '" + date + "' "
                + " ,H." + tblItemMoveHeadFields[9][0] + " =  " + ds + "  "
                + where + " H." + tblItemMoveHeadFields[0][0] + " = " + id + ";";

        if (exeUpdate(update)) {
            return 0;
        } else {
            return -1;
        }
    }

    public int deleteItemMoveHead(int id) {
        if (exeUpdate(deleteItemMoveHeadStr(id))) {
            return 0;
        } else {
            return -1;
        }
    }

    public String getNewItemMoveHeadNumber(int type) {
        ResultSet rs = getLastItemMoveHead(type);
        try {
            if (rs.next()) {
                return fg.genNextNumber(rs.getString(6));   // 6 = column of the head's number
            } else {
                return fg.genNextNumber("");
            }
        } catch (SQLException e) {
            System.out.println("Error.... with reading from resultSet..");
            System.out.println("Message: " + e.getMessage());
            e.printStackTrace();
            return new FunctionsGastro().genNextNumber("");
        }
    }

    public Vector getConcreteItemMoveHead(Object o) {
        if (!(o instanceof Number)) {
            return null;
        }
        ResultSet rs = exeQuery(getConcreteItemMoveHeadQuery(o));
        Vector v = resultSetToVector(rs);
        closeRes(rs);
        return v;
    }

    public String getConcreteItemMoveHeadQuery(Object o) {
        if (!(o instanceof Number)) {
            return null;
        }
        String condition = where + "  H." + tblItemMoveHeadFields[0][0] + " = " + o.toString();
        String sql = getItemMoveHeadsStr() + condition;
        return sql;
    }

    public Vector getSumForItemMoveHead(Object id) {
        boolean test = false;
        String sql = getSumItemMoves() + where + " ROW." + tblItemMoveFields[1][0] + " = " + id;
        if (test) {
            System.out.println("Sql is .." + sql);
        }
        ResultSet rs = exeQuery(sql);
        Vector v = resultSetToVector(rs);
        closeRes(rs);
        return v;
    }

    public Vector getSumForItemMoveHead2(Object id) {
        boolean test = false;
        String sql = getSumItemMoves2() + where + "  " + tblItemMoveFields[1][0] + " = " + id;
        if (test) {
            System.out.println("Sql is .." + sql);
        }
        ResultSet rs = exeQuery(sql);
        Vector v = resultSetToVector(rs);
        closeRes(rs);
        return v;
    }

    public Object gettemMovesHeadsCount() {
        return getCount(tblItemMoveHead, tblItemMoveHeadFields[0][0]);
    }

    public String updateIncOwnProduction(Object prod) {
        String update = updt + tblItemMoveHead + " IMH "
                + " SET IMH." + tblItemMoveHeadFields[3][0] + " = " + prod
                + where + " IMH." + tblItemMoveHeadFields[4][0] + " = 1 " + AND
                + " (SELECT FIRST 1 COALESCE( IB." + tblIssuingBandsFields[1][0] + ", 0 )"
                + " FROM " + tblIssuingBands + " IB  " + where + " IB." + tblIssuingBandsFields[1][0] + " = "
                + " IMH." + tblItemMoveHeadFields[0][0] + " ) > 0" + "  ";
        return update;
    }

    public String updateIssOwnProduction(Object prod) {
        String update = updt + tblItemMoveHead + " IMH "
                + " SET IMH." + tblItemMoveHeadFields[3][0] + " = " + prod
                + where + " IMH." + tblItemMoveHeadFields[4][0] + " = 3 " + AND
                + " (SELECT FIRST 1 COALESCE( IB." + tblItemMoveFields[13][0] + ", 0 )"
                + " FROM " + tblItemMove + " IB  " + where + " IB." + tblItemMoveFields[13][0] + " = "
                + " IMH." + tblItemMoveHeadFields[0][0] + " ) > 0" + "  ";
        return update;
    }

    public String updateStamp(Date date, long stamp) {
        String update = "UPDATE " + tblItemMoveHead + " H "
                + " SET  H." + tblItemMoveHeadFields[9][0] + " = " + stamp
                + " WHERE H." + tblItemMoveHeadFields[6][0] + " = " + " '" + dateToUSString2(date) + "'" + " ";
        return update;
    }

    /**
     * Adds the stamp column to the item move head table and fills it from the heads' dates;
     * drops the column again if filling fails.
     */
    protected boolean modifyItemMoveHeadStruct() {
        boolean test = false;
        int i = 9;
        String update = "ALTER TABLE " + tblItemMoveHead + " ADD "
                + tblItemMoveHeadFields[i][0] + " "
                + tblItemMoveHeadFields[i][1] + ";" + "  ";
        exeUpdate(update);
        if (test) {
            System.out.println("Structure is updated .....");
        }

        try {
            String query = "SELECT  H." + tblItemMoveHeadFields[6][0]
                    + " FROM " + tblItemMoveHead + " H "
                    + " GROUP BY H." + tblItemMoveHeadFields[6][0] + " ";

            ResultSet rs = exeQuery(query);
            Vector v = resultSetToVectorVectors(rs, true);
            for (int ix = 0; ix < v.size(); ix++) {
                Vector row = (Vector) v.get(ix);
                if (row.size() == 1) {
                    Date date = (Date) row.get(0);
                    if (test) {
                        System.out.println("...." + date.getTime() + "...");
                    }
                    update = updateStamp(date, date.getTime());
                    if (test) {
                        System.out.println("Update is ... " + update);
                    }
                    exeUpdateNoEx(update);
                }
                if (test) {
                    System.out.println("Row is ... " + row);
                }
            }
        } catch (Exception e) {
            setAutoCommit(true);
            e.printStackTrace();
            update = "ALTER TABLE " + tblItemMoveHead + " DROP "
                    + tblItemMoveHeadFields[i][0] + " ;" + "  ";
            exeUpdate(update);
            return false;
        }
        return true;

    }

    public int insertNewMove(int head, int item, int room, int roomFrom, double quantity, double price, double priceOrig, double discount, double priceSel, double vat, double coef, int status, int issId) {


        if (exeUpdate(insertNewMoveStr(head, item, room, roomFrom, quantity, price, priceOrig, discount, priceSel, vat, coef, status, issId))) {
            Vector gen = resultSetToVector(exeQuery(getMoveGenerator())); // generated move id
            if (gen == null) {
                return -1;
            }
            return ((Number) gen.get(0)).intValue();
        } else {
            return -1;
        }
    }

    public Integer getMoveGeneratorInt() {
        Vector gen = resultSetToVector(exeQuery(getMoveGenerator())); // generated move id
        if (gen == null) {
            return new Integer(-1);
        }
        return new Integer(gen.get(0).toString());
    }

    public int insertNewMove(Vector v) {
        int head = ((Number) v.get(1)).intValue();
        int item = ((Number) v.get(2)).intValue();
        int room = ((Number) v.get(3)).intValue();
        int roomFrom = ((Number) v.get(4)).intValue();
        double quantity = ((Number) v.get(5)).doubleValue();
        double price = ((Number) v.get(6)).doubleValue();
        double priceOrig = ((Number) v.get(7)).doubleValue();
        double discount = ((Number) v.get(8)).doubleValue();
        double priceSel = ((Number) v.get(9)).doubleValue();
        if (v.get(10) == null) {
            v.set(10, new BigDecimal(0.0));
            new Logger(this, "No vat set by " + v, userId);
        }
        double vat = ((Number) v.get(10)).doubleValue();
        if (v.get(11) == null) {
            v.set(11, new BigDecimal(0.0));
        }
        double coef = ((Number) v.get(11)).doubleValue();
        int status = ((Number) v.get(12)).intValue();
        int issId = ((Number) v.get(13)).intValue();


        return insertNewMove(head, item, room, roomFrom, quantity, price, priceOrig, discount, priceSel, vat, coef, status, issId);
    }

    public ResultSet getAllItemMoves(String filter) {
        return exeQuery(getAllItemMovesQuery(filter));
    }

    public String getAllItemMovesQuery(String filter) {
        return (getItemMovesStr(local, "") + genericFilterStr(tblItemMove, tblItemMoveFields, filter));
    }

    public ResultSet getRowsOfVoucher(Integer v) {
        v.intValue();
        return exeQuery(getRowsOfVoucherQuery(v));
    }

    public ResultSet getRowsOfVoucher2(Integer v) {
        v.intValue();
        return exeQuery(getRowsOfVoucherQuery2(v));
    }

    public Object getItemMovesMaximum() {
        String query = getMoveGeneratorAdd();
        ResultSet rs = exeQuery(query);
        return resultSetToVector(rs, true).get(0);
    }

    public String getRowsOfVoucherQuery(Object v) {

        return (getItemMovesStr(local, "") + " " + where + " " + "H." + tblItemMoveFields[1][0] + " = " + v.toString());
    }

    public String getRowsOfVoucherQuery2(Object v) {
        String adds = " ," + "B." + tblItemBalanceFields[3][0] + " ";
        return (getItemMovesStr(local, adds) + " " + where + " " + "H." + tblItemMoveFields[1][0] + " = " + v.toString());
    }

    public String getRecepturesOfVoucherQuery(Object v) {
        String adds = " ," + "I." + tblItemOfStoreFields[3][0];

        return (getItemMovesStr(local, adds) + " " + where + " ROW." + tblItemMoveFields[1][0] + " = " + v.toString()
                + AND + " BIN_AND ( I." + tblItemOfStoreFields[3][0] + ", 1 ) = 1");
    }

    public String getRowsOfVoucherWithItemdataQuery(Object v) {
        String adds = ", I." + tblItemOfStoreFields[5][0] + ", I." + tblItemOfStoreFields[6][0];
        String query = getItemMovesStr(local, adds) + " " + where + " " + " ROW." + tblItemMoveFields[1][0] + " = " + v.toString();
        return query;
    }

    public String getRowsOfVoucherWithItemdataQuery2(Object v) {
        String adds = ", I." + tblItemOfStoreFields[3][0] + ", I." + tblItemOfStoreFields[5][0] + ", I." + tblItemOfStoreFields[6][0];
        String sql = getItemMovesStr(local, adds) + " " + where + " ROW." + tblItemMoveFields[1][0] + " = " + v.toString();
        return sql;
    }

    public String getRowsOfBandedVoucherQuery(Object id) {
        if (id == null) {
            return null;
        }
        if (!(id instanceof Number)) {
            return null;
        }
        return (getItemMovesStr(local, "") + " " + where + " "
                + "ROW." + tblItemMoveFields[13][0] + " = " + id);
    }

    public String getRowsOfBandedIncomeQuery(Object id) {
        if (id == null) {
            return null;
        }
        return getRowsOfBandedVoucherQuery(id) + AND + " H." + "TYPEV = 1 ";
    }

    public ResultSet getMovesOfItemFromTo(Object itemID) {
        int item = ((Integer) itemID).intValue();
        return exeQuery(getItemMovesStr(local, "") + " " + where + " "
                + tblItemMove + "." + tblItemMoveFields[2][0] + " = " + item);
    }

}
