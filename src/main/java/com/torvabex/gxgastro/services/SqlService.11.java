package com.torvabex.gxgastro.services;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Locale;
import java.util.Vector;

public class SqlService extends SqlTexts {

    public static Locale local = new Locale("cs","CZ");

    public ResultSet getMovesOfItemFromTo(Object itemID, Object from, Object to) {
        int item = ((Integer) itemID).intValue();

        String f = dateToUSString2(from);
        String t = dateToUSString2(to);
        return (exeQuery(getItemMovesStr(item, f, t, local)));
    }

    public ResultSet getMovesOfItemFromToOrdered(Object itemID, Object from, Object to) {

        System.out.println("XXXx:" + getMovesOfItemFromToOrderedStr(itemID, from, to));
        return (exeQuery(getMovesOfItemFromToOrderedStr(itemID, from, to)));
    }

    public String getMovesOfItemFromToOrderedStr(Object itemID, Object from, Object to) {
        if (!(itemID instanceof Number)) {
            return (null);
        }

        int item = ((Number) itemID).intValue();

        String f = dateToUSString2(from);
        String t = dateToUSString2(to);

        String order =
                "ORDER BY H." + tblItemMoveHeadFields[6][0] + " , " +
                " H." + tblItemMoveHeadFields[4][0] + "  "
                ;


        return (
                getItemMovesStr(item, f, t, local) +
                order
                );
    }


    public String getMovesOfItemFromToOrderedStr2(Object itemID, Object from, Object to) {
        if (!(itemID instanceof Number)) {
            return (null);
        }

        int item = ((Number) itemID).intValue();

        String f = dateToUSString2(from);
        String t = dateToUSString2(to);

        String order =
                "ORDER BY H." + tblItemMoveHeadFields[9][0] + " , " +
                " H." + tblItemMoveHeadFields[4][0] + "  "
                ;


        return (
                getItemMovesStr2(item, f, t, local) +
                order
                );
    }

    public ResultSet getIncomeSumsOfItem(Object itemID) {
        int item = ((Number) itemID).intValue();
        String sql = getItemMoveSumStr(item, "1");
        return (exeQuery(sql));
    }

    public String getMovesOfItemStr(Object item) {
        String query = getItemMovesStr(local, "") +
         " " + where + " ROW." + tblItemMoveFields[2][0] + " = " + item.toString() +
         ORD + " H." + tblItemMoveHeadFields[6][0] + " , " +
         " ROW." + tblItemMoveFields[5][0] + " * -1 "
         ;

        return(query);
    }

    public String getMovesOfItemStr2(Object item) {
        String adds = " ,H." + tblItemMoveHeadFields[9][0] + " ," +
                      "B." + tblItemBalanceFields[3][0] + " "
        ;

        String query = getItemMovesStr(local, adds) +
         " " + where + " ROW." + tblItemMoveFields[2][0] + " = " + item.toString() +
         ORD + " H." + tblItemMoveHeadFields[9][0] + " , " +
         " ROW." + tblItemMoveFields[5][0] + " * -1 "
         ;

        return(query);
    }

    public ResultSet getAllItemMoves2(String from, String to, String filter) {
        String sql = getItemMovesStr2(filter, from, to, local);
        return (exeQuery(sql));
    }

    public String getAllItemMoves2Str(String from, String to, String filter) {
        String sql = getItemMovesStr2(filter, from, to, local) +
        " ORDER BY " +
        " ROW." + tblItemMoveFields[2][0]
        ;

        System.out.println("ZZZZZZ vyskl.receptur:" + sql) ;

        return(sql);
    }

    public String getAllBouraniStr(String filter) {
        String sql = getItemBourani(filter, local) +
        " ORDER BY " +
        " T." + tblTextFields[4][0]
        ;

        System.out.println("ZZZZZZ bourani:" + sql) ;

        return(sql);
    }


    public String getNegatedIncomes() {

        String condition = where
            + "  ROW." + tblItemMoveFields[5][0] + " * " + "  ROW." + tblItemMoveFields[6][0] + " < " + " 0 "
            + AND + " ( H. "  + tblItemMoveHeadFields[4][0] + " = 1" + " OR " + " H. " + tblItemMoveHeadFields[4][0] + " = 2 " + ") "
            + " "
            ;


        String q = getItemMovesStr(local, "") +
                    condition ;

        q = q.replaceFirst("SELECT ", "SELECT FIRST 5000 ");

        return(q);

    }

    public ResultSet getItemMovesFormula() {

        String q = getItemMoveStr3(local);
        return(exeQuery(q));
    }
    public ResultSet getItemMovesFormula2() {

        String q = getItemMoveStr4(local);
        return(exeQuery(q));
    }

    public Vector getIncomesSumFromTo(Object itemID, Object from, Object to) {
        int item = ((Integer) itemID).intValue();


        String f = dateToUSString(from);
        String t = dateToUSString(to);

        ResultSet rs = exeQuery(getItemMoveSumStr(item, f, t, " 1,2 "));
        Vector v = resultSetToVector(rs);
        closeRes(rs);
        return(v);
    }

    public Vector getIssuesSumFromTo(Object itemID, Object from, Object to) {
        int item = ((Integer) itemID).intValue();
        String f = dateToUSString(from);
        String t = dateToUSString(to);

        return resultSetToVector(exeQuery(getItemMoveSumStr(item, f, t, " 3,4 ")));
    }

    public Vector getMoveSumFrom(Object itemID, Object from) {
        int item = ((Integer) itemID).intValue();
        String f = dateToUSString2(from);

        return resultSetToVector(exeQuery(getItemMoveSumStr(item, f, " 1,2,3,4 ")));
    }

    public Vector getMoveSumFrom(Object itemID, Object from, String in, String store, String storef) {
        int item = ((Integer) itemID).intValue();
        String f = dateToUSString2(from);

        return resultSetToVector(exeQuery(getItemMoveSumStr(item, f, in, store,storef)));
    }

    public int deleteItemMove(int id) {

        if (exeUpdate(deleteItemMoveStr(id))) {
            return (0);
        }

        return (-1);
    }

    public String getTotalForVoucher(Object voucherID) {

        if ( (voucherID != null) && (voucherID instanceof Integer) ) {
            int voucher = ((Integer) voucherID).intValue();

            String q = selectVoucherSumStr(voucher);

            ResultSet rs = exeQuery(q);

            Vector v = resultSetToVector(rs, true);
            if (v != null) {
                return(v.get(0).toString());
            } else {
                return("");
            }
        }
        return("");
    }

    public Vector getTotalForVoucherGrouped(Object voucherID, boolean inc) {
        boolean test = false ;

        if ( (voucherID != null) && (voucherID instanceof Integer) ) {
            int voucher = ((Integer) voucherID).intValue();

            String q = selectVoucherSumGroupedStr(voucher, inc);
            if (test) System.out.println("Query .. " + q) ;

            ResultSet rs = exeQuery(q);

            Vector v = resultSetToVectorVectors(rs, true);

            if (v != null) {
            BigDecimal total = fg.getTotalFrom(v, 0, -1);
            v.add(total);
                return(v) ;
            } else {

            return(null) ;
            }
        }
        return(null) ;
    }



   public int updateMove(Vector v) {

        if (exeUpdate(updateItemMoveStr(v))) {
            return (0);
        }

        return (-1);
    }

    public int updateMove2(Object stf, Object stt, Object idMove) {

        if (exeUpdate(changeMoveStore(stf,stt,idMove))) {
            return (0);
        }

        return (-1);
    }
 public int deleteAllMoves() {
     String sql = "DELETE FROM " + tblItemMove ;

           if (exeUpdate(sql)) {
                return (0);
           }

        return(-1);
    }

 public int deleteAllMovesOfVoucher(Object voucherId) {
     String sql = "DELETE FROM " + tblItemMove + " "
     + where + tblItemMoveFields[1][0] + " = " + voucherId
     ;

           if (exeUpdate(sql)) {
                return (0);
           }

        return(-1);

}

        public int setBandOnMoves(Object vouSet, Object vouBand) {
            boolean test = false ;
            String upd = "UPDATE  " + tblItemMove + " set "
            + tblItemMoveFields[13][0] + " = " + vouBand + " " +
            where + " " +  tblItemMoveFields[1][0] + " = " + vouSet
            ;
            if (test) System.out.println("Update is .. " + upd);

            if (exeUpdate(upd)) {
                return (0);
            }

            return (-1);
        }

    public int setBandOnMovesByList(Object ids, Object vouBand) {
            boolean test = false ;
            String upd = "UPDATE  " + tblItemMove + " set "
            + tblItemMoveFields[13][0] + " = " + vouBand + " " +
            where + " " +  tblItemMoveFields[0][0] + " IN ( " + ids + " ) "

            ;
            if (test) System.out.println("Update is .. " + upd);

            if (exeUpdate(upd)) {
                return (0);
            }

            return (-1);
        }

    public int insertNewPartialPay(Vector data) {

        String insert = insertNewPartialPayStr(data);
        if (exeUpdate(insert)) {

        Vector gen = resultSetToVector(exeQuery(getPartialPayGenerator()) );
        if (gen == null) {
            return(-1);
        } else {

            return(((Number) gen.get(0)).intValue());
        }

        }

        return(-1);
    }

	public int insertNewEmptySequence() {
        String insert = insertNewEmptySequenceStr();
        if (exeUpdate(insert)) {

        Vector gen = resultSetToVector(exeQuery(getInvoiceGenerator()) );
        if (gen == null) {
            return(-1);
        } else {
            return(((Number) gen.get(0)).intValue());
        }

        }

        return(-1);
    }

    public int insertNewEmptyInvoiceType() {
    String insert = insertNewEmptyInvoiceTypeStr();
    if (exeUpdate(insert)) {
        Vector gen = resultSetToVector(exeQuery(getSequenceGegerator()) );
        if (gen == null) {
            return(-1);
        } else {
            return(((Number) gen.get(0)).intValue());
        }
    }

        return(-1);
    }

    public Vector getInvoiceType(Object id) {
        String query = getConcreteInvoiceTypeStr(id);
        ResultSet rs = exeQuery(query);

        Vector v = resultSetToVector(rs);
        return(v);
    }

    public int insertNewEmptyRefundType() {
        String insert = insertNewEmptyRefundStr();
        if (exeUpdate(insert)) {
        Vector gen = resultSetToVector(exeQuery(getRefundGegerator()) );
        if (gen == null) {
            return(-1);
        } else {
            return(((Number) gen.get(0)).intValue());
        }

        }
        return(-1);
    }
    public Vector getRefundtype(Object id) {
        String query = getConcreteRefundStr(id);
        ResultSet rs = exeQuery(query);
        Vector v = resultSetToVector(rs);
        return(v);
    }
    public int insertNewInvoiceRow(Vector v) {
    String insert = insertNewInvoiceRowStr(v);
        if (exeUpdate(insert)) {
            Vector gen = resultSetToVector(exeQuery(getInvoiceRowGegerator()));
            if (gen == null) {
                return(-1);
            } else {
                return(((Number) gen.get(0)).intValue());
            }
        }
    	return(-1);
    }

    public int insertNewInvoice(Vector v) {
    String insert = insertNewInvoiceStr(v);
        if (exeUpdate(insert)) {
            Vector gen = resultSetToVector(exeQuery(getInvoiceGenerator()));
            if (gen == null) {
                return(-1);
            } else {
                return(((Number) gen.get(0)).intValue());
            }
        }
    	return(-1);
    }

    public Object getInvoicesCount() {
        return(getCount(tblInvoice, tblInvoiceFields[0][0]));
    }

    public int insertNewBankAccount(Vector v) {
    String insert = insertNewBankAccountStr(v);
        if (exeUpdate(insert)) {
            Vector gen = resultSetToVector(exeQuery(getBankAccountGenerator()));
            if (gen == null) {
                return(-1);
            } else {
                return(((Number) gen.get(0)).intValue());
            }
        }
    	return(-1);
    }

    public Vector getBankAccout(Object id) {

        String query = getConcreteBankAccountStr(id);
        ResultSet rs = exeQuery(query);

        Vector v = resultSetToVector(rs);

        return(v);
    }

     public BigDecimal getTotalPaymentsForInvoice(Object id){
     boolean test = false ;

        String query = getInvPaymentStr(id);
        if (test) System.out.println("Query is .. " + query);

        ResultSet rs = exeQuery(query);
        Vector v = resultSetToVectorVectors(rs, true);
        if (test) fg.listVector(v);
        return(fg.getTotalFrom(v, 10, -1));
    }

  public void setOrderItemText(Object id, Object text){

      String update = null;
        Vector v = getOrderItemTextVec(id);

        if (v == null) {
            update = insertNewItemText(id, text);
        } else {
            update = updateItemText(id, text);
            if (text == null) {
                update = deleteItemText(id);
            } else if ((text + "").length() == 0) {
                update = deleteItemText(id);
            }

        }
        exeUpdate(update);
    }

    public Vector getOrderItemTextVec(Object id) {

        String query = getOrderItemText(id);
        ResultSet rs = exeQuery(query);

        Vector v = resultSetToVector(rs, true);

        return(v);
    }

   public String getOrderItemTextTxt(Object id){
   boolean test = false ;
       Vector v = getOrderItemTextVec(id);
       if (test) System.out.println("");
        if (v == null) {
            return("");
        }

        if (v.size() >= 1) {
            return((v.get(0) + ""));
        }

        return("");
    }

    public void setGenerators(){
        boolean test = false ;
        if (test) System.out.println("Settings of generatos is started.....");

        String query = getMaxIdOrderItem();
        ResultSet rs = exeQuery(query);
        Vector v = resultSetToVector(rs, true);
        Object id = v.get(0);

        String update = setOrderItemGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Order item generator is successfully set to ... " + id);


        query = getMaxIdOrderHead();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setOrderHeadGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Order head generator is successfully set to ... " + id);


        query = getMaxIdItemMoveHead();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setItemMoveHeadGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Item move head generator is successfully set to ... " + id);


        query = getMaxIdItemMove();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setItemMoveGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Item move generator is successfully set to ... " + id);


        query = getMaxIdPartialPay();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setPartialPayGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Partial pay generator is successfully set to ... " + id);


        query = getMaxIdInvoice();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setInvoiceGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Invoice generator is successfully set to ... " + id);


        query = getMaxIdSequence();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setSequenceGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Sequence generator is successfully set to ... " + id);


        query = getMaxIdInvoiceType();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setInvoiceTypGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Invoice Type generator is successfully set to ... " + id);


        query = getMaxIdRefunds();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setRefundsGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Invoice Refunds Type generator is successfully set to ... " + id);


        query = getMaxIdInvoiceRow();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setInvoiceRowGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Invoice Row generator is successfully set to ... " + id);


        query = getMaxIdBankAccount();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setBankAccountGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Bank Account generator is successfully set to ... " + id);


        query = getMaxIdInvPayment();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setInvPaymentGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Invoice payment generator is successfully set to ... " + id);

        query = getMaxIdBill();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setBillGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Bill generator is successfully set to ... " + id);


        if (test) System.out.println("Settings of generatos is ended.....");
    }
        
 public ResultSet getBill(String where) {
     System.out.println(".....................");
     System.out.println(getAllBillsStr2(local, where, ""));
     System.out.println(".....................");
     ResultSet rs = exeQuery(getAllBillsStr2(local, where, ""));
     return(rs);
}   

public void updateBillPayType(Object id, int payType) {
String update = null;
if (id != null) {
    update = "UPDATE TBLBILL SET ID_PAYTYPE=" + payType + " WHERE ID_BILL=" + id;
    exeUpdate(update);
}
}

public void clear_TMP_REPLACE() {
    if (exeQuery("SELECT * FROM TMP_REPLACE ;") == null) {//chyba - neexistuje
        exeUpdate("CREATE TABLE TMP_REPLACE ( ID_DESCR Integer, ID_LANG Varchar(10), SPECIFICATION Varchar(1000));");
    } else {//existuje
        exeUpdate("DELETE FROM TMP_REPLACE;");
    }
}

}
