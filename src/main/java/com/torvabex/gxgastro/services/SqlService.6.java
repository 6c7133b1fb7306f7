package com.torvabex.gxgastro.services;
import java.sql.ResultSet;
import java.util.Locale;
import java.util.Vector;

public class SqlService extends SqlTexts {

    /************* Locale ***********************/
    public static Locale local = new Locale("cs", "CZ");

    public String query = null;

    /**
     * Query of item balances, incomes and issues of one store over a period
     * @param from start of the period
     * @param to end of the period
     * @param storeId store to compute
     * @return query string
     */
    public String oneStoreItemBalance(Object from, Object to, Object storeId) {

        String adds = ", "
                + itemMoveSumStr3(itemMoveConditionBalanceStr(from, storeId, 3),
                itemMoveConditionBalanceStr(from, storeId, 4), 5)
                + " BAL "
                + ", "
                + itemMoveSumStr3(itemMoveConditionBalanceStr(from, storeId, 3),
                itemMoveConditionBalanceStr(from, storeId, 4), 6)
                + " BALP "
                //Nakupy
                + ", "
                + itemMoveSumStr2(itemMoveConditionIncomeStr(from, to, storeId, 3), 5)
                + " INC "
                + ", "
                + itemMoveSumStr2(itemMoveConditionIncomeStr(from, to, storeId, 3), 6)
                + " INCP "
                //uzivka
                + ", "
                + itemMoveSumStr3(itemMoveConditionIssueStr(from, to, storeId, 3),
                itemMoveConditionIssueStr2(from, to, storeId, 4), 5)
                + " ISS "
                + ", "
                + itemMoveSumStr3(itemMoveConditionIssueStr(from, to, storeId, 3),
                itemMoveConditionIssueStr2(from, to, storeId, 4), 6)
                + " ISSP "
                //stav zalihy na konci obdobi
                + ", "
                + itemMoveSumStr3(itemMoveConditionBalanceStr2(to, storeId, 3),
                itemMoveConditionBalanceStr2(to, storeId, 4), 5)
                + " BALEND "
                + ", "
                + itemMoveSumStr3(itemMoveConditionBalanceStr2(to, storeId, 3),
                itemMoveConditionBalanceStr2(to, storeId, 4), 6)
                + " BALENDP ";



        String sql = getAllItemsOfStoreStr(adds, "", local);

        return sql;
    }

    public String storeMove() {

        String sql = "";

        return sql;
    }

    public ResultSet storeItemsBlindReport2() {
        return exeQuery(storeItemsBlindReport2Str(local));
    }

    public String storeItemsBlindReport2(String add) {
        add = storeItemsBlindReport2Str(local) + " " + add;
        return add;
    }

    public ResultSet guestMoneyReport(long period, String from, String to) {
        return exeQuery(guestItemsMoneyReportStr(local, period, from, to));
    }

    public String guestMoneyReport(String add, long period, String from, String to) {
        add = guestItemsMoneyReportStr(local, period, from, to) + " " + add;
        return add;
    }

    public ResultSet storeItemsBlindReport() {
        return exeQuery(storeItemsBlindReportStr(local));
    }

    public String storeItemsBlindReport(String add) {
        add = storeItemsBlindReportStr(local) + " " + add;
        return add;
    }

    ///////////////////////////////////////////////////////////////////

    /**
     * Store view add in
     */
    public String storeItemsInAdd(String itemsList) {
        String add = " where I."
                + tblItemOfStoreFields[0][0] + " "
                + "in (" + itemsList + ")";

        return add;
    }
    ///////////////////////////////////////////////////////////////////

    /*    PROCEDURES   */
    /**
     * procedures vytahne zustatky na sklade
     */
    public ResultSet itemsBalancies(Object cardType) {
        return exeQuery(itemBalanciesStr(local, cardType));
    }
    ///////////////////////////////////////////////////////////////////
    /**
     * empty temporary table
     */
    public void dropTempExport() {

        String sql1 = " DELETE FROM "
                + tmpTblExport + "; ";

        exeUpdate(sql1);
    }
    ///////////////////////////////////////////////////////////////////
    /**
     * empty temporary table
     */
    public void dropTempProposal() {

        String sql1 = " DELETE FROM "
                + tmpTblProposal + ";  ";

        exeUpdate(sql1);
    }
    ///////////////////////////////////////////////////////////////////
    /**
     * empty temporary table
     */
    public void dropTempBalancies() {

        String sql1 = " DELETE FROM "
                + tmpTblMovesBefore + ";  ";

        exeUpdate(sql1);

        sql1 = " DELETE FROM "
                + tmpTblIncomesThru + "; ";

        exeUpdate(sql1);

        sql1 = " DELETE FROM "
                + tmpTblIssuesThru + "; ";

        exeUpdate(sql1);
    }

    public void dropForeBalancies() {
        boolean test = false;
        String sql1 = " DELETE FROM "
                + tmpSumBalancies + ";  ";

        if (test) {
            System.out.println("..." + sql1);
        }

        exeUpdate(sql1);
    }

    public String cumulatedItemsBalancies5(Object condition,
            long howManyWeeks) {

        String condition2 = where + " "
                + "TROW." + tmpMovesFields[3][0] + "  IN ( 1 ,2 ) "
                + AND + "I." + tblItemOfStoreFields[0][0] + " = " + " TROW." + tmpMovesFields[3][0] + " ";
        String condition3 = where + "I."
                + tblItemOfStoreFields[0][0] + " = "
                + " TROW." + tmpMovesFields[0][0] + " ";


        String adds =
                " , " + tmpItemMoveSum(condition3, 1, tmpTblMovesBefore) + "AS QBEFORE "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblMovesBefore) + "AS PBEFORE "
                + " , " + tmpItemMoveSum(condition3, 1, tmpTblIncomesThru) + "AS QINC "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblIncomesThru) + "AS PINC "
                + " , " + tmpItemMoveSum(condition3, 1, tmpTblIssuesThru) + "AS QOUT "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblIssuesThru) + "AS POUT "
                + " ,(" + tmpItemMoveSum(condition3, 1, tmpTblIssuesThru) + ")/" + String.valueOf(howManyWeeks) + " AS QOUT2 "
                + " ,(" + tmpItemMoveSum(condition3, 2, tmpTblIssuesThru) + ")/" + String.valueOf(howManyWeeks) + " AS POUT2 ";

        String query = getAllItemsOfStoreStr(adds, "", local) + condition;
        return query;
    }

    ///////////////////////////////////////////////////////////////////
    public String cumulatedItemsBalancies6(Object condition,
            long howManyWeeks) {

        String condition2 = where + " "
                + "TROW." + tmpMovesFields[3][0] + "  IN ( 1 ,2 ) "
                + AND + "I." + tblItemOfStoreFields[0][0] + " = " + " TROW." + tmpMovesFields[3][0] + " ";
        String condition3 = where + "I."
                + tblItemOfStoreFields[0][0] + " = "
                + " TROW." + tmpMovesFields[0][0] + " ";


        String adds =
                " , " + tmpItemMoveSum(condition3, 1, tmpTblMovesBefore) + "AS QBEFORE "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblMovesBefore) + "AS PBEFORE "
                + " , " + tmpItemMoveSum(condition3, 1, tmpTblIncomesThru) + "AS QINC "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblIncomesThru) + "AS PINC "
                + " , " + tmpItemMoveSum(condition3, 1, tmpTblIssuesThru) + "AS QOUT "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblIssuesThru) + "AS POUT "
                + " ,(" + tmpItemMoveSum(condition3, 1, tmpTblIssuesThru) + ")/" + String.valueOf(howManyWeeks) + " AS QOUT2 "
                + " ,(" + tmpItemMoveSum(condition3, 2, tmpTblIssuesThru) + ")/" + String.valueOf(howManyWeeks) + " AS POUT2 ";

        String query = getAllItemsOfStoreStr(adds, "", local) + where
                + "I."
                + tblItemOfStoreFields[0][0] + " "
                + "IN" + " "
                + "(" + condition + ")";
        return query;
    }

    ///////////////////////////////////////////////////////////////////
    public String cumulatedItemsBalancies5(Object condition) {

        String condition2 = where + " "
                + "TROW." + tmpMovesFields[3][0] + "  IN ( 1 ,2 ) "
                + AND + "I." + tblItemOfStoreFields[0][0] + " = " + " TROW." + tmpMovesFields[3][0] + " ";
        String condition3 = where + "I."
                + tblItemOfStoreFields[0][0] + " = "
                + " TROW." + tmpMovesFields[0][0] + " ";


        String adds =
                " , " + tmpItemMoveSum(condition3, 1, tmpTblMovesBefore) + "AS QBEFORE "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblMovesBefore) + "AS PBEFORE "
                + " , " + tmpItemMoveSum(condition3, 1, tmpTblIncomesThru) + "AS QINC "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblIncomesThru) + "AS PINC "
                + " , " + tmpItemMoveSum(condition3, 1, tmpTblIssuesThru) + "AS QOUT "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblIssuesThru) + "AS POUT ";


        String query = getAllItemsOfStoreStr(adds, "", local) + condition;
        return query;
    }

    ///////////////////////////////////////////////////////////////////
    public String cumulatedItemsBalancies6(Object condition) {

        String condition2 = where + " "
                + "TROW." + tmpMovesFields[3][0] + "  IN ( 1 ,2 ) "
                + AND + "I." + tblItemOfStoreFields[0][0] + " = " + " TROW." + tmpMovesFields[3][0] + " ";
        String condition3 = where + "I."
                + tblItemOfStoreFields[0][0] + " = "
                + " TROW." + tmpMovesFields[0][0] + " ";


        String adds =
                " , " + tmpItemMoveSum(condition3, 1, tmpTblMovesBefore) + "AS QBEFORE "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblMovesBefore) + "AS PBEFORE "
                + " , " + tmpItemMoveSum(condition3, 1, tmpTblIncomesThru) + "AS QINC "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblIncomesThru) + "AS PINC "
                + " , " + tmpItemMoveSum(condition3, 1, tmpTblIssuesThru) + "AS QOUT "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblIssuesThru) + "AS POUT ";


        String query = getAllItemsOfStoreStr(adds, "", local) + where
                + "I."
                + tblItemOfStoreFields[0][0] + " "
                + "IN" + " "
                + "(" + condition + ")";
        return query;
    }

    ///////////////////////////////////////////////////////////////////

    /**
     * Build proposal to order
     * @param condition condition of unit, item group, shop, ...
     * @param howManyWeeks length of the period the quantities are divided by
     * @return query string
     */ 
    public String cumulatedItemsBalancies7(Object condition, long howManyWeeks, String id_room) {
        if (condition == null) {
            condition = "";            
        }
        String query = "SELECT m.ID_STORENUMBER,MAX(h.DATEV) datev,h.ID_SUPPILER, SUM(m.PRICE)/SUM(m.QUANTITY) cenaMJ from TBLITEMMOVE m "
                + " JOIN TBLITEMMOVEHEAD h on h.ID_VOUCHER=m.ID_VOUCHER "
                + " JOIN TMP_TBL_PRODANO p on p.ID_STORENUMBER=m.ID_STORENUMBER "
                + " WHERE h.TYPEV=1 AND m.QUANTITY>0 ";
        if (id_room != null) {
            query = query + " AND m.ID_ROOM=" + id_room;
        }
        query = query + " GROUP BY  m.ID_STORENUMBER,h.ID_SUPPILER ORDER by "
                + "m.ID_STORENUMBER,datev desc,h.ID_SUPPILER ;";

        System.out.println("Suppilers is:" + query);

        ResultSet rs = exeQuery(query);

        Vector v = resultSetToVectorVectors(rs, true);

        // rows are ordered by newest date first, so the first row with a supplier wins per item
        Object storeNumber = new Integer(-1);
        for (int j = 0; j < v.size(); j++) {
            Vector row = (Vector) v.get(j);
            if (!(storeNumber.equals(row.get(0))) && ((Integer) row.get(2)).intValue() > 0) {
                exeUpdate("UPDATE " + tmpTblProposal + " SET ID_SUPPILER=" + String.valueOf(row.get(2))
                        + ", PRICE=" + String.valueOf(row.get(3))
                        + " WHERE ID_STORENUMBER=" + String.valueOf(row.get(0)));
                storeNumber = row.get(0);
            }
        }
        exeUpdate("UPDATE " + tmpTblProposal + " SET ID_SUPPILER=''"
                + " WHERE ID_SUPPILER IS NULL");
        exeUpdate("UPDATE " + tmpTblProposal + " SET PRICE=0"
                + " WHERE PRICE IS NULL");



        query = "SELECT PR.ID_STORENUMBER,"
                + "sum(PR.quantity) suma,"
                // mj
                + "PR.unit,"
                // dodavatel name
                + "S.Company,"

                // specifikace
                + "PR.SPECIFICATION,"

                + "sum(PR.quantity)/" + String.valueOf(howManyWeeks) + ","

                + "SUM(b.QUANTITY) quantity2,"
                //spotreba na den
                + "(SUM(b.QUANTITY))/(sum(PR.quantity)/" + String.valueOf(howManyWeeks) + "),"
                //dnu zasoby
                + "(SUM(PR.quantity)+SUM(b.QUANTITY))/(sum(PR.quantity)/" + String.valueOf(howManyWeeks) + ") ,"
                //proposal price      
                + " SUM(PR.PRICE*PR.quantity) "

                + " FROM " + tmpTblProposal + " PR "
                + " JOIN TBLITEMBALANCE B on B.ID_STORENUMBER=PR.ID_STORENUMBER "
                + " JOIN TBLITEMOFSTORE I on I.ID_STORENUMBER=PR.ID_STORENUMBER "
                + " LEFT OUTER JOIN " + tblText + " TXT1 ON I." + tblItemOfStoreFields[4][0] + "=TXT1." + tblTextFields[1][0]
                + " LEFT OUTER JOIN " + tblSuppiler + " S ON PR." + tmpProposalFields[3][0] + "=S." + tblSuppilerFields[0][0]
                + " WHERE PR.quantity>0 ";
        if (condition.toString().length() > 0) {
            query = query + " AND I." + tblItemOfStoreFields[0][0] + " IN ( SELECT "
                    + tblItemOfStoreFields[0][0] + " FROM TBLITEMOFSTORE "
                    + condition + ") ";
        }
        query = query + " GROUP BY PR.ID_STORENUMBER,PR.unit,S.Company,PR.SPECIFICATION "
                + "HAVING sum(PR.quantity)/" + String.valueOf(howManyWeeks) + ">0.000001 "
                + " ORDER BY S.company, SUMA desc";

        return query;
    }

    /**
     * Build export of item balances
     * @param condition condition of unit, item group, shop, ...
     * @return query string
     */ 
    public String cumulatedExport2(Object condition, long howManyWeeks, String id_room) {
        if (condition == null) {
            condition = "";            
        }
        query = "SELECT B.ID_STORENUMBER,TXT1.SPECIFICATION,I.unit,SUM(B.QUANTITY) quantity, AVG(I.SEL_PRICE) big, AVG(I.SPEC_PRICE) vatPrice , AVG(I.SPEC_PRICE*D.KOEF) price, AVG(D.RATE) vat, AVG(D.KOEF) coef "
                + " FROM " + tblItemBalance + " B "                 
                + " LEFT OUTER JOIN " + tblItemOfStore + " I on I." + tblItemOfStoreFields[0][0] + "=B." + tblItemBalanceFields[0][0]                
                + " LEFT OUTER JOIN " + tblText + " TXT1 ON I." + tblItemOfStoreFields[4][0] + "=TXT1." + tblTextFields[1][0]                                                
                + " LEFT OUTER JOIN " + tblDph + " D ON I." + tblItemOfStoreFields[2][0] + "=D." + tblDphFields[0][0]
                + " WHERE B.ID_STORENUMBER<>0 ";
        if (id_room != null) {
            query = query + " AND B." + tblItemBalanceFields[1][0] + "=" + id_room + " ";
        }
        if (condition.toString().length() > 0) {
            query = query + " AND I." + tblItemOfStoreFields[0][0] + " IN ( SELECT "
                    + tblItemOfStoreFields[0][0] + " FROM TBLITEMOFSTORE "
                    + condition + ") ";
        }
        query = query + " GROUP BY B.ID_STORENUMBER,I.unit,TXT1.SPECIFICATION "                
                + " ORDER BY TXT1.SPECIFICATION ";
        return query;
    }

    public String cumulatedExport(Object condition, long howManyWeeks, String id_room) {
        if (condition == null) {
            condition = "";            
        }
        query = "SELECT I.ID_STORENUMBER,TXT1.SPECIFICATION,I.unit,SUM(B.QUANTITY) quantity, AVG(I.SEL_PRICE) big, AVG(I.SPEC_PRICE) vatPrice , AVG(I.SPEC_PRICE*D.KOEF) price, AVG(D.RATE) vat, AVG(D.KOEF) coef "
                + " FROM " + tblItemOfStore + " I "                 
                + " LEFT OUTER JOIN " + tblItemBalance + " B on I." + tblItemOfStoreFields[0][0] + "=B." + tblItemBalanceFields[0][0]                
                + " LEFT OUTER JOIN " + tblText + " TXT1 ON I." + tblItemOfStoreFields[4][0] + "=TXT1." + tblTextFields[1][0]                                                
                + " LEFT OUTER JOIN " + tblDph + " D ON I." + tblItemOfStoreFields[2][0] + "=D." + tblDphFields[0][0]
                + " WHERE (I.SEL_PRICE>0 OR I.SPEC_PRICE>0) "
                + "  AND BIN_AND ( I.TYPEOF  , 1 ) = 0 AND BIN_AND ( I.TYPEOF  , 2048)<>2048 ";
        if (id_room != null) {
            query = query + " AND B." + tblItemBalanceFields[1][0] + "=" + id_room + " ";
        }
        if (condition.toString().length() > 0) {
            query = query + " AND I." + tblItemOfStoreFields[0][0] + " IN ( SELECT "
                    + tblItemOfStoreFields[0][0] + " FROM TBLITEMOFSTORE "
                    + condition + ") ";
        }
        query = query + " GROUP BY I.ID_STORENUMBER,I.unit,TXT1.SPECIFICATION "                
                + " ORDER BY TXT1.SPECIFICATION ";
        return query;
    }
}
