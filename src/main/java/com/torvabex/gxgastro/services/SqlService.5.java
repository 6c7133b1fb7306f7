package com.torvabex.gxgastro.services;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Locale;
import java.util.Vector;

public class SqlService extends SqlTexts {

    public static Locale local = new Locale("cs","CZ");

    public int inserNewItemoOfStore(int supp) {
        if (exeUpdate(insertNewItemOfStoreStr(supp)))
            return 0;
        else
            return -1;
    }

    public int insertNewItemOfStore(Vector data) {
        boolean test = false;
        if (data.size() < 19) {
            System.out.println("Vector for inserting new item is too short, have size:"+data.size());
            return -1;
        }
        setAutoCommit(false);
        try {
            int strid = genNextNumberTxt();
            if (strid == -1)
                throw new Exception("Eror with id of text description..");
            if (!insertOrUpdateTxt(strid,data.get(19).toString()))
                throw new Exception("Error with updating text information");
            data.set(4,new Integer(strid));
            String sql = insertNewItemOfStoreStr(data);
            if (!exeUpdate(sql))
                throw new Exception("Error with inserting new item");
            if (test) {
                System.out.println("Item is inserted ....");
            }
            commit();
        }
        catch (Exception e) {
            e.printStackTrace();
            rollBack();
        }
        setAutoCommit(true);
        return -1;
    }

    public String getListOfItemsOfStore(String items) {
        String wh1 = where+" I."+tblItemOfStoreFields[0][0]+" IN ( "+items+" ) ";
        String query = getAllItemsOfStoreStr("",wh1+ORD+" I."+tblItemOfStoreFields[0][0],local);
        return query;
    }

    public ResultSet getAllItemsOfStore() {
        return exeQuery(getAllItemsOfStoreQuery());
    }

    public String getAllItemsOfStoreQuery() {
        return getAllItemsOfStoreStr("",ORD+" I."+tblItemOfStoreFields[0][0],local);
    }

    /**
     * Vraci dotaz na seznam aktivnich polozek s kladnou vahou
     */
    public String getActiveItemsOfStoreWQuery(boolean t) {
        String wf = " W."+tblWeightFields[2][0]+">0 "+
                    " AND W."+tblWeightFields[3][0]+">0 ";
        String f = modifyItemFilter(wf,t);
        String query = getFilteredItemsOfStoreListQuery("",f);
        return query;
    }

    public String getActiveItemsOfStoreQuery(boolean t) {
        String f = modifyItemFilter("",t);
        String query = getFilteredItemsOfStoreListQuery("",f);
        return query;
    }

    public int updateItemOfStore(Vector data,boolean price) {
        boolean test = false;
        if (test) {
            System.out.println("... item data ... "+data.size()+"/"+price+"/"+data);
        }
        data.set(9,fg.testNumber(data.get(9)));
        if (price) {
            if (exeUpdate(updateItemOfStoreStr(data))) {
                return 0;
            }
        } else {
            if (exeUpdate(updateItemOfStoreWithoutBalance(data))) {
                return 0;
            }
        }
        return -1;
    }

    public int incrementStockPrice(int item,double change) {
        if (exeUpdate(incrementStockPriceStr(item,change))) {
            return 0;
        }
        return -1;
    }

    public int incrementStockPrice(Object item,Object change) {
        boolean test = false;
        double MAX_VAL = 100000000;
        if (test) {
            System.out.println("New price is set to ...."+change);
        }
        BigDecimal c = new BigDecimal(""+change);
        if (c.doubleValue() > MAX_VAL) c = new BigDecimal(MAX_VAL);
        c = c.setScale(4,BigDecimal.ROUND_UP);
        String query = incrementStockPriceStr(item,c);
        if (test) {
            System.out.println("Updating string for price is "+query);
        }
        if (exeUpdate(query)) {
            return 0;
        }
        return -1;
    }

    public int deleteItemOfStore(int id,int txtid) {
        if (exeUpdate(deleteItemOfStoreStr(id)) && exeUpdate(deleteTextStr(txtid))) {
            return 0;
        }
        return -1;
    }

    public ResultSet getFilteredItemsOfStoreList(String filter) {
        return exeQuery(getFilteredItemsOfStoreListQuery(filter));
    }

    public String getFilteredItemsOfStoreListQuery(String filter) {
        String query = getFilterItemsOfStoreStr("","",local,filter)+
                getItemsOfStoreOrder();
        return query;
    }

    public String getFilteredItemsOfStoreListQuery(String filter,String filter2) {
        return getFilterItemsOfStoreStr("","",local,filter,filter2)+
                getItemsOfStoreOrder();
    }

    public String getFilteredItemsOfStoreListQuery2(String filter,String filter2) {
        return getFilterItemsOfStoreStr2("","",local,filter,filter2)+
                getItemsOfStoreOrder();
    }

    public String getFilteredItemsOfStoreListCondition(String filter,String filter2) {
        return getFilterItemsOfStoreConditionStr("","",local,filter,filter2);
    }


    public String getItemsOfStoreOrder() {
        return " "+ORD+" I."+tblItemOfStoreFields[0][0];
    }

    public ResultSet getConcreteItemById(Object id) {
        if (id == null)
     return null;

        if (id instanceof Number) {
            int idInt = new Integer(id.toString());
            return exeQuery(getConcreteItemOfStoreStr(idInt,local));
        }
        else
            return null;
    }
    
    public String getConcreteItemById2(Object id) {
        if (id == null)
     return null;

        if (id instanceof Number) {
            int idInt = new Integer(id.toString());
            return getConcreteItemOfStoreStr(idInt,local);
        }
        else
            return null;
    }

    public Vector getConcteteItemById(Object id) {
        String sql = getAllItemsOfStoreStr("","",local)+
            where+" I."+tblItemOfStoreFields[0][0]+"  = "+id.toString();
        ResultSet rs = exeQuery(sql);
        Vector i = resultSetToVector(rs);
        closeRes(rs);
        return i;
    }
    
    public String getConcteteItemByIdQuery(Object id) {
        String query = getAllItemsOfStoreStr("","",local)+
            where+" I."+tblItemOfStoreFields[0][0]+"  = "+id.toString();
        return query;
    }

    public Object getStoreItemsCount() {
        return getCount(tblItemOfStore,tblItemOfStoreFields[0][0]);
    }

    public Vector getItemOfStoreByBarCode(Object code) {
        String query = getAllItemsOfStoreStr("","",local);
        // apostrofy v kodu se zdvojuji, aby nemohly ukoncit retezec v SQL
        String condition = where+" UPPER (I."+tblItemOfStoreFields[6][0]+
                " ) LIKE(UPPER ('%"+String.valueOf(code).replace("'","''")+"%'))";
        ResultSet rs = exeQuery(query+condition);
        return resultSetToVectorVectors(rs,true);
    }


    public Vector getItemOfStoreByBarCode2(Object code) {
        String query = getAllItemsOfStoreStr("","",local);
        // apostrofy v kodu se zdvojuji, aby nemohly ukoncit retezec v SQL
        String condition = where+" UPPER (I."+tblItemOfStoreFields[6][0]+
                ") = '"+String.valueOf(code).replace("'","''")+"'";
        ResultSet rs = exeQuery(query+condition);
        return resultSetToVectorVectors(rs,true);
    }


    public int deleteEmptyBalancies() {
        if (exeUpdate(deleteEmptyBalancesStr())) return 0;
        else return -1;
    }

    public String modifyItemFilter(String filter,boolean active) {
        boolean test = false;
        if (active) {
            if (filter.length() > 1) filter += AND;
            filter += " BIN_AND ( I."+tblItemOfStoreFields[3][0]+
                    ", 2048 ) = 0 ";
            if (test) {
                System.out.println(".. @@@ ... filter ... @@@@    "+filter);
            }
            return filter;
        }
        else return filter;
    }

    /**
     * vraci tabulku vsech polozek ale s textem hledaneho produktu
     */
    public ResultSet getAllProducts(String filter,String filter2) {
        String ord = "";
        return exeQuery(getAllProductsQuery(filter,filter2));
    }

    public String getAllProductsQuery(String filter,String filter2) {
        return getAllProductsStr(filter,filter2,"",local)+
                "ORDER BY I."+tblItemOfStoreFields[0][0]+" ; ";
    }

    public String getAllProductsQueryType(String filter,String filter2) {
        return getAllProductsStrType(filter,filter2,"",local)+
                "ORDER BY I."+tblItemOfStoreFields[0][0]+" ; ";
    }
    /**
     * Vraci dotaz na seznam vsech produktu, pri t jen aktivnich
     * @param t true, kdyz se maji vybrat jen aktivni produkty
     */
    public String getActiveProductsQuery(boolean t) {
        String f = modifyItemFilter("",t);
        String query = getAllProductsQuery("",f);
        return query;
    }

    public ResultSet getConcreteProduct(Object filter) {
        return exeQuery(getConcreteProductQuery(filter));
    }
    public String getConcreteProductQuery(Object filter) {
        String ord = "";
        return getConcreteProductsStr(filter,"",local);
    }

    //....................
    // produkty
    //....................
    /**
     * Vlozi nebo aktualizuje produkt polozky skladu,
     * pri type 0 produkt a jeho materialy smaze.
     * @param storeNum cislo polozky skladu
     * @return false pri type -1 nebo 0, jinak zda ma dotaz dalsi radek
     */
    public boolean insertOrUpdateProduct(int storeNum,int cooking,int type,String types) {
        if (type == -1) return false;
        try {
            ResultSet rs = exeQuery(getProductForItem(storeNum));
            if (type == 0) {
                // vymaz
                if (rs.first()) {
                    int prodId = rs.getInt(1);
                    exeUpdate(deleteProductMaterialsStr(prodId));
                    exeUpdate(deleteProductForItem(storeNum));
                }
                return false;
            } else {
                if (rs.next()) {
                    exeUpdate(updateProductForItemId(storeNum,cooking,type,local));
                }
                else {
                    exeUpdate(insertNewProductStr(storeNum,cooking,type,local));
                }
                if (rs.next())
                    return true;
                else
                    return false;
            }

        } catch (SQLException e) {
            System.out.println("Error....with updating product text ");
            System.out.println("Message: "+e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    public Vector getProductForItemVec(Object id) {
        BigDecimal storeNum = new BigDecimal(""+id);
        ResultSet rs = exeQuery(getProductForItem(storeNum.intValue()));
        Vector v = resultSetToVector(rs);
        return v;
    }

    public Vector getProductForItemNameVec(Object name) {
        // apostrofy v nazvu se zdvojuji, aby nemohly ukoncit retezec v SQL
        String query = getAllProductsQuery(String.valueOf(name).replace("'","''"),"");
        ResultSet rs = exeQuery(query);
        Vector v = resultSetToVector(rs);
        return v;
    }

    //....................
    // balancies
    //....................
    public ResultSet getBalanceForItem(Integer i) {
        int item = i;
        return exeQuery(getBalanceForItemStr(item));
    }

    public String getTotalForItem(Object itemID) {
        if (itemID == null || !(itemID instanceof Integer))
     return "";
        int item = ((Integer)itemID).intValue();
        try {
            ResultSet rs = exeQuery(getTotalForItemStr(item));
            if (rs.next()) {
                String quantity = rs.getString(1);
                rs.close();
                return quantity;
            }
        }
        catch (SQLException e) {
            System.out.println("Error....with getting total amount");
            System.out.println("Message: "+e.getMessage());
            e.printStackTrace();
            return "0";
        }
        return "0";
    }

    public BigDecimal getTotalForItemDec(Object itemID) {
        BigDecimal quant = new BigDecimal(getTotalForItem(itemID));
        return quant;
    }

    public ResultSet getBalanceForRoomAndItem(Integer r,Integer i) {
        int item = i;
        int room = r;
        return exeQuery(getBalanceForRoomAndItemStr(room,item));
    }

    public ResultSet getBalanceForRoomAndItem(int room,int item) {
        return exeQuery(getBalanceForRoomAndItemStr(room,item));
    }

    public String getBalanceStringForRoomAndItem(int r,int i) {
        ResultSet rs = getBalanceForRoomAndItem(r,i);
        try {
            if (rs.next()) {
                String bal = rs.getString(2);
                rs.close();
                return bal;
            }
            return null;
        }
        catch (Exception e) {
            System.out.println("Error.... with getting balance for item in one room");
            System.out.println("Message: "+e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    public BigDecimal getBalanceForRoomAndItemDec(int r,int i) {
        ResultSet rs = getBalanceForRoomAndItem(r,i);
        try {
            if (rs.next()) {
                BigDecimal bal = new BigDecimal(rs.getString(2));
                rs.close();
                return bal;
            }
            return null;
        }
        catch (Exception e) {
            System.out.println("Error.... with getting balance for item in one room");
            System.out.println("Message: "+e.getMessage());
            e.printStackTrace();
            return new BigDecimal(0);
        }
    }


    /**
     * Updatuje balance
     */
    public int updateBalance(int room,int item,double quantity,double unitPrice,double price) {
        deleteEmptyBalancies();
        if (getBalanceStringForRoomAndItem(room,item) == null) {
            return insertNewBalance(room,item,quantity,unitPrice,price);
        }
        else {
            return incrementBalance(room,item,quantity,unitPrice,price);
        }
    }

    public int insertNewBalance(int room,int item,double quantity,double unitPrice,double price) {
        if (exeUpdate(insertItemBalanceStr(room,item,quantity,unitPrice,price))) {
            return 0;
        }
        else
            return -1;
    }

    public int incrementBalance(int room,int item,double quantity,double unitPrice,double price) {
        if (exeUpdate(incrementBalanceStr(room,item,quantity,unitPrice,price))) {
            return 0;
        }
        else
            return -1;
    }

    public Vector getBalanceAndPrice(String room,String item) {
        ResultSet rs = exeQuery(getBalanceAndPriceStr(room,item));
        Vector v = resultSetToVector(rs);
        return v;
    }

    public int incrementBalance(Object oRoom,Object oItem,Object oQuantity,Object oUnitPrice,Object oPrice) {
        int r = ((Number)oRoom).intValue();
        int i = ((Number)oItem).intValue();
        double q = ((Number)oQuantity).doubleValue();
        double uP = ((Number)oUnitPrice).doubleValue();
        double p = ((Number)oPrice).doubleValue();
        if (exeUpdate(incrementBalanceStr(r,i,q,uP,p))) {
            return 0;
        }
        else return -1;
    }

    public int updateBalance(Object room,Object item,Object quantity,Object unitPrice,Object price) {
        int r = ((Number)room).intValue();
        int i = ((Number)item).intValue();
        double q = ((Number)quantity).doubleValue();
        double uP = 0;
        double p = ((Number)price).doubleValue();
        if (unitPrice instanceof String && ((String)unitPrice).equalsIgnoreCase("CALC")) {
            Vector vv = getBalanceAndPrice(room.toString(),item.toString());
            BigDecimal uP2 = vv.get(3) == null ? new BigDecimal(0) : new BigDecimal(vv.get(3).toString());
            BigDecimal q2 = vv.get(2) == null ? new BigDecimal(0) : new BigDecimal(vv.get(2).toString());
            BigDecimal p2 = vv.get(5) == null ? new BigDecimal(0) : new BigDecimal(vv.get(5).toString());
            if (q2.doubleValue() != 0) {
                uP2 = p2.divide(q2,6,BigDecimal.ROUND_HALF_UP);
            }
            uP = uP2.doubleValue();
        } else
            uP = ((Number)unitPrice).doubleValue();
        return updateBalance(r,i,q,uP,p);
    }

    /**
     * Updatuje balance
     */
    public int updateBalance(int room,int item,double quantity) {
        deleteEmptyBalancies();
        if (getBalanceStringForRoomAndItem(room,item) == null) {
            return inserNewBalance(room,item,quantity);
        }
        else {
            return incrementBalance(room,item,quantity);
        }
    }

    public int inserNewBalance(int room,int item,double quantity) {
        if (exeUpdate(insertItemBalanceStr(room,item,quantity))) {
            return 0;
        }
        else
            return -1;
    }

    public int incrementBalance(int room,int item,double quantity) {
        if (exeUpdate(incrementBalanceStr(room,item,quantity))) {
            return 0;
        }
        else
            return -1;
    }

    public int incrementBalance(Object oRoom,Object oItem,Object oQuantity) {
        int r = ((Number)oRoom).intValue();
        int i = ((Number)oItem).intValue();
        double q = ((Number)oQuantity).doubleValue();
        if (exeUpdate(incrementBalanceStr(r,i,q))) {
            return 0;
        }
        else return -1;
    }

    public int updateBalance(Object room,Object item,Object quantity) {
        int r = ((Number)room).intValue();
        int i = ((Number)item).intValue();
        double q = ((Number)quantity).doubleValue();
        return updateBalance(r,i,q);
    }

    public int deleteAllBalancies(Object id) {
        String sql = "DELETE FROM "+tblItemBalance+where+tblItemBalanceFields[0][0]+" = "+id;
        if (exeUpdate(sql)) return 0;
        return -1;
    }


    public ResultSet cumulatedItemBalancies() {
        return exeQuery(cumulatedItemBalanciesStr(local));
    }

    public String cumulatedItemsBalancies2(String adds,String condition) {
        String sql = getAllItemsOfStoreStr(adds,"",local)+
                where+" I."+tblItemOfStoreFields[0][0]+" IN ("+condition+")";
        return sql;
    }

    public String cumulatedItemsBalancies3(String condition) {
        String adds = " , "+itemMoveSumStr2(itemMoveConditionIncomeStr(),5)+" BAL "+
                " , "+itemMoveSumStr2(itemMoveConditionIncomeStr(),6)+" BALP ";
        String sql = getAllItemsOfStoreStr(adds,"",local)+
                where+" I."+tblItemOfStoreFields[0][0]+" IN ("+condition+")";
        return sql;
    }

    public String cumulatedItemsBalancies3(String condition,Object from,Object to) {
        String adds = cumulatedItemBalance(from,to);
        String query = getAllItemsOfStoreStr(adds,"",local)+
                where+" I."+tblItemOfStoreFields[0][0]+" IN ("+condition+")";
        return query;
    }

    public String cumulatedItemsBalancies4(String condition,Object from,Object to) {
        String adds = cumulatedItemBalance(from,to);
        String sql = getAllItemsOfStoreStr(adds,"",local);
        if (condition != null) {
            sql += condition;
        }
        return sql;
    }

    public String cumulatedItemBalance(Object from,Object to) {
        String adds =
                ", "+itemMoveSumStr2(itemMoveConditionBalanceStr(from),5)+" BAL "+
                ", "+itemMoveSumStr2(itemMoveConditionBalanceStr(from),6)+" BALP "+
                " , "+itemMoveSumStr2(itemMoveConditionIncomeStr(from,to),5)+" INC "+
                " , "+itemMoveSumStr2(itemMoveConditionIncomeStr(from,to),6)+" INCP "+
                " , "+itemMoveSumStr2(itemMoveConditionIssueStr(from,to),5)+" ISS "+
                " , "+itemMoveSumStr2(itemMoveConditionIssueStr(from,to),6)+" ISSP "+
                ", "+itemMoveSumStr2(itemMoveConditionBalanceStr2(to),5)+" BALEND "+
                ", "+itemMoveSumStr2(itemMoveConditionBalanceStr2(to),6)+" BALENDP "
                ;
        return adds;
    }

    public String cumulatedItemBalance(Object id,Object from,Object to) {
        String adds = cumulatedItemBalance(from,to);
        String now = dateToUSString2(Calendar.getInstance());
        adds += ", "+itemMoveSumStr2(itemMoveConditionBalanceStr2(now),5)+" BALNOW "+
                ", "+itemMoveSumStr2(itemMoveConditionBalanceStr2(now),6)+" BALNOWP ";
        String sql = getAllItemsOfStoreStr(adds,"",local)+
                where+
                " I."+tblItemOfStoreFields[0][0]+" = "+id+" ";
        return sql;
    }

    /**
     * Provede dotaz z predchozi metody a vrati jeho vysledek
     */
    public Vector cumulatedItemBalanceVec(Object id,Object from,Object to) {
        ResultSet rs = exeQuery(cumulatedItemBalance(id,from,to));
        Vector v = resultSetToVector(rs);
        closeRes(rs);
        return v;
    }

    public String oneStoreItemBalance(String condition,Object from,Object to,Object storeId) {
        String sql = oneStoreItemBalance(from,to,storeId) + where+" I."+tblItemOfStoreFields[0][0]+" IN ("+condition+")";
        return sql;
    }
}
