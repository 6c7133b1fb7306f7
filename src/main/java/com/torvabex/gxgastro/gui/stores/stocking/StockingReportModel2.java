/*
 * Builds the stocktaking report with each row rebuilt straight from the query result instead of
 * through the parent's read. The inherited constructor calls the overridden readDataFromResultSet,
 * which runs the query, keeps the raw rows in data and fills tableData from modifyRow. modifyRow
 * finds columns through the header positions, computes every value itself, and reuses only the
 * inherited setScale and calcRatio.
 */
package com.torvabex.gxgastro.gui.stores.stocking;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Vector;

/**
  based on StockingReportModel, but reads the rows directly from the query
 */
public class StockingReportModel2 extends StockingReportModel {

   /**
    * Raw rows as returned by the query, kept alongside the converted tableData.
    */
   public Vector data=new Vector();

    public StockingReportModel2(SqlService sql, String query, ColHeader[] columnHeaders, String encoding) {
        super(sql,query,columnHeaders,encoding);

    }

    public void readDataFromResultSet(String query) {
        boolean test=false;
        if (test) System.out.println("Model is taken from..."+query);
        this.prepareData(query);
        //data filled in prepareData method
        if (test) sql.fg.listVector(data);
    }

    public void prepareData(String query) {
        ResultSet rs=this.sql.exeQuery(query);
        //second argument: whether the result set is closed after reading
        data= sql.resultSetToVectorVectors(rs, true);
        // tableData is replaced, not appended to, so a repeated read leaves only the latest rows.
        tableData=new Vector();
        for (int i=0;i<data.size();i++) {
            Vector row=(Vector)data.get(i);
            tableData.add(this.modifyRow(row));
        }
        
    }


    /**
     * The body is empty, so the inherited price step does nothing here, and modifyRow does that
     * work instead.
     */
    public void fillPrices(Vector row) {

    }

    public void calculatePrices(Vector row) {

    }

    public Vector modifyRow(Vector row) {
        
        boolean test=false;

        if (test) System.out.println(""+row);
        
        final int scale=2;
        
        // Header pos values are 1-based; the evidence quantity sits at header 4's column, followed
        // by the total quantity and total value passed to sql.fg.avgPrice.
        int pricepos=headers[4].pos-1;

        BigDecimal q=new BigDecimal( ""+row.get(pricepos) );
        if (test) System.out.println("Quanttity is .."+q);
        
        int totQPos=pricepos+1;
        int totPPos=pricepos+2;
        int realQPos=headers[10].pos-1;

        if (row.get(6).toString().equals("22222222")) System.out.println(row);
        
        BigDecimal totQ=new BigDecimal(""+ row.get(totQPos));
        BigDecimal totP=new BigDecimal(""+ row.get(totPPos));
        
        BigDecimal avgP=sql.fg.avgPrice(totQ, totP);

        // A zero average price falls back to the value in column 10.
        if (avgP.doubleValue() == 0 )
            avgP=new BigDecimal(""+ row.get(10));

        // Example: an average of 5 and a quantity of 10 give an evidence value of 50.00.
        BigDecimal p=avgP.multiply(q).setScale(scale, BigDecimal.ROUND_HALF_UP);

        if (test) System.out.println("Quanttity is .."+q);
        
        defQ=null;
        defP=null;
        excQ=null;
        excP=null;
        
        realQ=q;
        realP=p;
        
        evidQ=realQ;
        evidP=realP;
        
        if (row.get(realQPos)!=null) {
            realQ=new BigDecimal(row.get(realQPos).toString());
            realP=avgP.multiply(realQ).setScale(scale, BigDecimal.ROUND_HALF_UP);
        }

        change=realQ.subtract(q);
        // With average 5 and evidence 10, a count of 12 gives real value 60 and an excess of 2 and
        // 10, while a count of 8 gives 40 and a deficit of 2 and 10; the real pair is then rebuilt
        // from the evidence plus or minus these.
        if (change.doubleValue() != 0) {
            if (change.doubleValue() > 0) {
                excQ=change;
                excP=realP.subtract(p);
                realQ=evidQ.add(excQ);
                realP=evidP.add(excP);
            } else {
                defQ=change.negate();
                defP=realP.subtract(p).negate();
                realQ=evidQ.subtract(defQ);
                realP=evidP.subtract(defP);
            }
        }
        // Income must be set before calcRatio, which divides the change by it.
        income=new BigDecimal("" + row.get(headers[14].pos));

        //fill table model vector, cause tableData must be filled for display of data.
        Vector nodeVector = new Vector();
        this.setScale();
        nodeVector.add(row.get(headers[0].pos-1) );
        nodeVector.add(row.get(headers[1].pos-1) );
        nodeVector.add(row.get(headers[2].pos-1) );
        nodeVector.add(row.get(headers[3].pos-1) );
        nodeVector.add(evidQ);
        nodeVector.add(evidP);
        nodeVector.add(defQ);
        nodeVector.add(defP);
        nodeVector.add(excQ);
        nodeVector.add(excP);
        nodeVector.add(realQ.setScale(2, BigDecimal.ROUND_HALF_UP));
        nodeVector.add(realP);
        if (change.doubleValue() != 0)
            nodeVector.add(change.setScale(2, BigDecimal.ROUND_HALF_UP));
        else
            nodeVector.add(null);
        nodeVector.add(row.get(headers[13].pos-1));
        //Ratio
        this.calcRatio();
        nodeVector.add(ratio);
        //fill up rest, at least return correct size
        nodeVector.add("");
        nodeVector.add("");
        nodeVector.add("");
        nodeVector.add("");
        nodeVector.add("");
        // zero the prices where the quantities are not positive
        if (evidQ.doubleValue() <= 0 && realQ.doubleValue() <= 0)
            nodeVector.set(5, new BigDecimal(0));
        // Positions 7, 9 and 11 hold the deficit, excess and real value cells; the evidence value
        // sits at 5.
        if (defQ != null && (defQ.doubleValue() <= 0 || realQ.doubleValue() <= 0))
            nodeVector.set(7, new BigDecimal(0));
        if (excQ != null && (excQ.doubleValue() <= 0 || realQ.doubleValue() <= 0))
            nodeVector.set(9, new BigDecimal(0));
        if (realQ.doubleValue() <= 0 && realQ.doubleValue() <= 0)
            nodeVector.set(11, new BigDecimal(0));


        return nodeVector;
        

    }
    
}
