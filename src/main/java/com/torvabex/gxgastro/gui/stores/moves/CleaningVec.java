/*
 * Condenses stock-move rows into one net quantity and value per store for each move id. Rows are
 * read as [id, quantity, price, type, store, second store]; consecutive rows with the same id are
 * summed into iv per store. When the id changes, resetId reprices the group at its average price
 * and appends each store as [id, store, quantity, value] to v. Rows of one id must be adjacent,
 * since a repeat further down starts a second group.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.util.Vector;

public class CleaningVec {

    /**
     * v holds the result of the last count; iv accumulates [store, quantity, price] entries for
     * the id being read.
     */
    public Vector v = new Vector();
    public Vector iv = new Vector();
    public SqlService sql=null;

    /**
     * Type codes at index 3: 1 and 2 are income, 3 and 4 issue, 5 transfer; other types are
     * skipped.
     */
    int[] income={1,2};
    int[] issue={3,4};
    int transfer=5;


    public CleaningVec(Vector data, SqlService sql){
        this.sql=sql;
        countMovesForCleaning(data);
    }

    public Vector countMovesForCleaning(Vector data) {
        boolean test=false;
        v = new Vector();
        // Starting at -1 makes the first row open a new group; flushing that empty group adds
        // nothing to v.
        int id = -1;
        for (int i = 0; i < data.size(); i++) {
            Vector row = (Vector) data.get(i);
            if (test) System.out.println(".. counting .. " + row);
            if (!getId(id, row)) {
                resetId(id);
                id = getIntVal(row, 0);
            }

            // Income and issue rows are added with their stored sign, so the data decides whether
            // an issue lowers the total.
            if (isIncome(row) || isIssue(row)) {
                addToStore(row, false);
            }
            else{
                if (isTransfer(row)){
                    transfer(row);
                }
            }

        }
        // Flushes the last group, which no id change would close.
        resetId(id);
        return v;
    }

    public void resetId(int id) {
        boolean test=false;

        if (test) System.out.println("Id is ..."+id);
        prices();
        
        for (int i = 0; i < iv.size(); i++) {
            Vector v = (Vector) iv.get(i);
            v.insertElementAt(new Integer(id), 0);
            this.v.add(v);
        }
        iv = new Vector();
    }

    /**
     * Adds into the entry for the row's store or starts one; rows of store 2 with 10 at 50 and 5
     * at 20 give [2, 15, 70].
     */
    public void addToStore(Vector row,boolean neg) {
        Object store = row.get(4);
        Object q = row.get(1);
        Object p = row.get(2);
        int s = new Integer("" + store).intValue();
        for (int i = 0; i < iv.size(); i++) {
            Vector v = (Vector) iv.get(i);
            if (s == getIntVal(v, 0)) {
                v=addQP(v, q, p, neg);
                iv.set(i,v);
                return;
            }
        }
        add(row,neg);
    }

    public Vector addQP(Vector v, Object q,Object p,boolean neg) {
        BigDecimal nq = new BigDecimal(q + "");
        BigDecimal np = new BigDecimal(p + "");
        BigDecimal sq = getDecVal(v, 1);
        BigDecimal sp = getDecVal(v, 2);
        if (!neg){
        v.set(1,sq.add(nq));
        v.set(2,sp.add(np));
        }
        else{
            v.set(1,sq.add(nq.negate()));
            v.set(2,sp.add(np.negate()));
        }
        return v;
    }

    public void add(Vector row,boolean neg) {
        Vector v = new Vector();
        v.add(row.get(4));
        if (!neg){
        v.add(row.get(1));
        v.add(row.get(2));
        }
        else{
            v.add(getDecVal(row,1).negate());
            v.add(getDecVal(row,2).negate());
        }
        iv.add(v);
    }

    public BigDecimal getDecVal(Vector v, int p) {
        Object o = v.get(p);
        BigDecimal i = new BigDecimal(o + "");
        return i;
    }



    public int getIntVal(Vector v, int p) {
        Object o = v.get(p);
        int i = new Integer(o + "").intValue();
        return i;
    }

    public boolean getId(int id, Vector v) {
        int vId = getIdInt(v);
        if (vId == id) {
            return true;
        }
        return false;
    }

    public int getIdInt(Vector v) {
        int vId = new Integer("" + v.get(0)).intValue();
        return vId;
    }

    public boolean isIncome(Vector row){
        int t=new Integer(""+row.get(3)).intValue();
        for(int i=0;i<this.income.length;i++){
            if (t==this.income[i]) return true;
        }
        return false;
    }

    public boolean isIssue(Vector row){
        int t=new Integer(""+row.get(3)).intValue();
        for(int i=0;i<this.issue.length;i++){
            if (t==this.issue[i]) return true;
        }
        return false;
    }

    public boolean isTransfer(Vector row){
        int t=new Integer(""+row.get(3)).intValue();
        if (t==this.transfer) return true;
        return false;
    }

    /**
     * Moves quantity but no value: the store at index 4 gains q at price 0 and the store at index
     * 5 loses q. Reusing v for the second call is harmless because add copies elements into a new
     * vector and BigDecimal is immutable.
     */
    public void transfer(Vector row){
        Object store =row.get(4);
        Object sstore =row.get(5);
        
        BigDecimal q=new BigDecimal(""+row.get(1));
        
        Vector v=new Vector();
        v.add(row.get(0));
        v.add(q);
        v.add(new BigDecimal(0));
        v.add(new Integer(5));
        v.add(store);
        addToStore(v, false);
        v.set(4,sstore);
        addToStore(v, true);

    }

    /**
     * Replaces each store's value with its quantity times the group average from fg.avgPrice,
     * rounded half up to 2 places; at an average of 5, quantity 15 becomes 75.00.
     */
    public void prices(){
        boolean test=false;

        //compute the average price over all stores and reprice each store's quantity with it
        BigDecimal tq=sql.getTotalFrom(iv,1,-1);
        BigDecimal tp=sql.getTotalFrom(iv,2,-1);
        BigDecimal avg=sql.fg.avgPrice(tq,tp);

        for (int i = 0; i < iv.size(); i++) {
            Vector v = (Vector) iv.get(i);
            BigDecimal q=getDecVal(v,1);
            BigDecimal p=q.multiply(avg).setScale(2,BigDecimal.ROUND_HALF_UP);

            v.set(2,p);
            iv.set(i,v);
            if (test) System.out.println("("+avg+")..tot.. "+ tq+"/"+tp+"    ratio ..."+q+"/"+p);
            // Since value is quantity times average, a store with zero net quantity, such as one
            // that transferred out all it received, is dropped; i steps back to recheck the
            // shifted element.
            if (q.doubleValue()==0.00 && p.doubleValue()==0.00) {
                //drop rows where both quantity and price are zero
                iv.remove(i);
                i--;
            }
        }

    }

    public Vector increment2(Vector v, Vector row) {
        return v;
    }

    public Vector genFirstMoveVec(Vector row) {
        Vector v = new Vector();
        v.add(row.get(0));
        return v;
    }

    /**
     * Returns a zeroed placeholder [0, 0, 0, 0].
     */
    public Vector genEmptyMoveVec() {
        Vector v = new Vector();
        v.add(new Integer(0));
        v.add(new BigDecimal(0.00));
        v.add(new BigDecimal(0.00));
        v.add(new Integer(0));
        return v;

    }

    public void genVoucherAfterCleaning(String date,Vector data){

    }

}
