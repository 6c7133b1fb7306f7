/*
 * Builds the table data for the stocking archive: the base class runs the SQL query and fills
 * tableData, and then each row is rewritten into 19 columns. Columns 0–5 are copied from the
 * result and column 18 is the description, taken from source column 18. Columns 6–17 hold
 * quantities and prices computed by fillPrices from the base quantity and price (source columns
 * 4–5) and two change pairs (source columns 6–7 and 8–9). fillPrices passes its results to
 * modifyRow through the twelve BigDecimal fields, which are overwritten for every row.
 */
package com.torvabex.gxgastro.gui.stores.stocking;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * This class presents table to set the archive data from active stocking and vouchers
 */

public class StockingArchiveWModel extends SortedResultSetTableModel {

    
    public Vector stocking=null;

    BigDecimal defQ=null;
    BigDecimal defP=null;
    BigDecimal excQ=null;
    BigDecimal excP=null;
    BigDecimal realQ=null;
    BigDecimal realP=null;

    BigDecimal realDefQ=null;
    BigDecimal realDefP=null;
    BigDecimal realExcQ=null;
    BigDecimal realExcP=null;
    BigDecimal realRealQ=null;
    BigDecimal realRealP=null;

    //...get value for row and  column index
    public Object getValueAtInd(int rowIndex, int columnIndex) {
        boolean test=false;
        
        Vector rowData=(Vector)tableData.elementAt(rowIndex);
        // Column 16 of a prepared row is realRealQ; a numeric value is rounded half-up to two
        // decimals for display, e.g. 3.14159 becomes 3.14, while null or non-numbers pass through
        // unchanged.
        if(columnIndex==16){
            Object o=rowData.elementAt(columnIndex);
            if(o instanceof Number){
                BigDecimal val=new BigDecimal(o.toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
                if(test)System.out.println("Val is ..."+val);
                return val;
            }
        }
        return rowData.elementAt(columnIndex);
    }
    
    public StockingArchiveWModel(SqlService sql,String query,ColHeader[] columnHeaders,String encoding){
        boolean test=false;
        headers=columnHeaders;
        enc=encoding;
        this.sql=sql;
        this.query=query;
        if(test)System.out.println("Query is .... \n"+query);
        // The rows are loaded and reshaped by prepareData before reallocateIndexes runs.
        readDataFromResultSet(query,null);
        reallocateIndexes();
    }

    public void readDataFromResultSet(String query,Vector stocking){


        boolean test=false;


        this.stocking=stocking;
        if(test)System.out.println("Stocking face row is ... "+stocking+" Query is"+query);
        // prepareData must follow this load because it rewrites the rows the load produced.
        super.readDataFromResultSet(query);
       
        prepareData();
        
    }

    public void prepareData(){

        for(int i=0;i<tableData.size();i++){
            Vector row=(Vector)tableData.get(i);
            // Each row is replaced in place by its 19-column form.
            tableData.set(i,modifyRow(row));
        }        
    }

    public Vector modifyRow(Vector row){
        
        boolean test=false;
        
        Vector r=new Vector();
        
        r.add(row.get(0));
        r.add(row.get(1));
        r.add(row.get(2));
        r.add(row.get(3));
        r.add(row.get(4));
        r.add(row.get(5));

        // fillPrices must run before the adds below, since it sets the shared fields they read.
        fillPrices(row);
        
        r.add(defQ);
        r.add(defP);
        r.add(excQ);
        r.add(excP);
        r.add(realQ);
        r.add(realP);

        r.add(realDefQ);
        r.add(realDefP);
        r.add(realExcQ);
        r.add(realExcP);
        r.add(realRealQ);
        r.add(realRealP);

        r.add(row.get(18));//description

        return r;

    }

    public void fillPrices(Vector row){


        // Resetting first means a zero change leaves the matching deficit/excess columns null
        // rather than carrying the previous row's values.
        defQ=null;
        defP=null;
        excQ=null;
        excP=null;
        realQ=null;
        realP=null;
        realDefQ=null;
        realDefP=null;
        realExcQ=null;
        realExcP=null;
        realRealQ=null;
        realRealP=null;


        BigDecimal changeQ=new BigDecimal(0.0);
        BigDecimal changeP=new BigDecimal(0.0);
        BigDecimal realChgQ=new BigDecimal(0.0);
        BigDecimal realChgP=new BigDecimal(0.0);

        // Columns 4 and 5 must be non-null here, or toString fails; the change columns 6–9 default
        // to zero when null.
        BigDecimal q=new BigDecimal(row.get(4).toString());
        BigDecimal p=new BigDecimal(row.get(5).toString());

        if(row.get(6)!=null)changeQ=new BigDecimal(row.get(6).toString());
        if(row.get(7)!=null)changeP=new BigDecimal(row.get(7).toString());
        if(row.get(8)!=null)realChgQ=new BigDecimal(row.get(8).toString());
        if(row.get(9)!=null)realChgP=new BigDecimal(row.get(9).toString());

        //if nothing done, q and p shall be the same


        if(changeQ.doubleValue()<0){

            // A negative change is a deficit: q=10, p=50, changeQ=-2, changeP=-10 gives defQ=2,
            // defP=10 and realQ=8.
            defQ=changeQ.negate();
            if(defQ.doubleValue()<=0)defP=new BigDecimal(0.0);
            else defP=changeP.negate();
           
        }

        realQ=q.add(changeQ);
        realRealQ=q.add(realChgQ);
      
        if(changeQ.doubleValue()>0){
            excQ=changeQ;
            // An excess keeps its price only while the resulting quantity stays positive;
            // otherwise the price is zero.
            if((excQ.doubleValue()>0)&&(realQ.doubleValue()>0))excP=changeP;
            else excP=new BigDecimal(0.0);
        }
         
        if(realChgQ.doubleValue()<0){

            realDefQ=realChgQ.negate();
            if(realDefQ.doubleValue()<=0)realDefP=new BigDecimal(0.0);
            else realDefP=realChgP.negate();
           
        }
        if(realChgQ.doubleValue()>0){
            realExcQ=realChgQ;
            if((realExcQ.doubleValue()>0)&&(realRealQ.doubleValue()>0))realExcP=realChgP;
            else realExcP=new BigDecimal(0.0);
        }

         // Both real prices are zero only when both resulting quantities are ≤0; otherwise each is
         // p plus its own price change, e.g. 50+(-10)=40.
         if((realQ.doubleValue()<=0)&&(realRealQ.doubleValue()<=0))realP=new BigDecimal(0.0);
         else   realP=p.add(changeP);

         if((realQ.doubleValue()<=0)&&(realRealQ.doubleValue()<=0))realRealP=new BigDecimal(0.0);
         else   realRealP=p.add(realChgP);         

        
    }
}
