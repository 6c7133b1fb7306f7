/*
 * Turns stocktaking query rows into display rows that show, per item, the value in evidence, any
 * deficit or excess found by counting, the real quantity and value, the change and its ratio to
 * income. The constructor reads rows through the parent model and then replaces each row via
 * modifyRow. modifyRow runs fillPrices, setScale, calculatePrices and calcRatio in that order, and
 * these pass values through the public BigDecimal fields, so each step depends on what the earlier
 * ones left.
 */
package com.torvabex.gxgastro.gui.stores.stocking;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.util.Vector;

/**
  based on SortedResultSetTableModel
 */
public class StockingReportModel extends SortedResultSetTableModel {
    
    /**
     * Per-row working values, overwritten for every row, so they hold only the last processed row.
     */
    public BigDecimal incP=null; //income price
    public BigDecimal evidQ=null; //quantity in evidence
    public BigDecimal evidP=null; //price in evidence
    public BigDecimal defQ=null; //deficity quantity
    public BigDecimal defP=null; //deficity price
    public BigDecimal excQ=null; //excess quantity
    public BigDecimal excP=null; //excess price
    public BigDecimal realQ=null; // real quantity (in evidence after rounds) 
    public BigDecimal realP=null; // real price (in evidence after rounds)
    public BigDecimal income=null;
    public BigDecimal change=null; // difference in quantity
    public BigDecimal ratio=null; // ratio
    
    public StockingReportModel(SqlService sql, String query, ColHeader[] columnHeaders, String encoding) {
        super();
        //these variables need to be available before readDataFromResultSet
        this.sql=sql;
        this.headers=columnHeaders;
        this.enc=encoding;
        this.query=query;
        this.readDataFromResultSet(query);
        this.reallocateIndexes();    
    }
    
   
    
    public void readDataFromResultSet(String query) {
        boolean test=false;
        if (test) System.out.println("Model is taken from..."+query);
        super.readDataFromResultSet(query);
        
        // The parent read fills tableData with raw rows first, and prepareData then replaces each
        // row in place.
        prepareData();
        
    }

    public void prepareData() {
        for (int i=0;i<tableData.size();i++) {
            Vector row=(Vector)tableData.get(i);
            tableData.set(i,this.modifyRow(row));
        } 
    }


    /**
      builds the display row with evidence, deficit, excess and real values
     */
    public Vector modifyRow(Vector row) {
        boolean test=false;
        // Output layout is input columns 0 to 3, then evidence, deficit, excess and real
        // quantity/value pairs, the change, input column 13 and the ratio, 15 cells in all;
        // deficit and excess stay null when nothing differs.
        Vector r=new Vector();
        r.add(row.get(0));
        r.add(row.get(1));
        r.add(row.get(2));
        r.add(row.get(3));
        
        this.fillPrices(row);
        if (test) {
            System.out.println("Size of row is "+row.size());
            System.out.println("Row is "+sql.fg.vecToString2(row));
        }
        this.setScale();
        this.calculatePrices(row);
        this.calcRatio();
        r.add(evidQ);
        r.add(evidP);
        r.add(defQ);
        r.add(defP);
        r.add(excQ);
        r.add(excP);
        r.add(realQ);
        
        BigDecimal realIncome=new BigDecimal(row.get(14).toString());
        
        r.add(realP);
        r.add(change);
        r.add(row.get(13));
        r.add(ratio);
        
        if (test) System.out.println("Generated vector is"+sql.fg.vecToString2(r));
        return r;
        
    }


    /**
     * Reads the income price from column 3, the evidence quantity and value from 4 and 5, the
     * counted quantity from 10 and the income from 14. With column 10 null the real pair equals
     * the evidence, so change is zero and no deficit or excess is set.
     */
    public void fillPrices(Vector row) {
        this.incP=new BigDecimal(row.get(3).toString());
        this.evidQ=new BigDecimal(row.get(4).toString());
        this.evidP=new BigDecimal(row.get(5).toString());
        this.defQ=null;
        this.defP=null;
        this.excQ=null;
        this.excP=null;
        this.realQ=evidQ;
        this.realP=evidP;

        this.income=new BigDecimal(row.get(14).toString());

        if (row.get(10)!=null) {
            realQ=new BigDecimal(row.get(10).toString());
            realP=this.sql.fg.avgPrice(evidQ,evidP).multiply(realQ);
        }
        change=realQ.subtract(evidQ);
        // Example: evidence 10 and counted 8 give change -2, so defQ is 2 and defP is the
        // sql.fg.avgPrice result times 2; if that is zero, an income price of 5 gives defP 10.
        if (change.doubleValue()!=0) {
            if (change.doubleValue() > 0) {
                excQ=change;
                excP=this.sql.fg.avgPrice(evidQ,evidP).multiply(change);
                if (excP.doubleValue()==0) excP=this.incP.multiply(change);
            } else {

                defQ=change.negate();
                defP=this.sql.fg.avgPrice(evidQ,evidP).multiply(change).negate();
                if (defP.doubleValue()==0) defP=this.incP.multiply(change).negate();
            }
        }
    
    }


    public void setScale() {
        // Deficit and excess prices are rounded only together with their quantities, because
        // fillPrices sets each pair together.
        if (evidQ!=null) this.evidQ=evidQ.setScale(2,BigDecimal.ROUND_HALF_UP);
        if (evidP!=null) this.evidP=evidP.setScale(2,BigDecimal.ROUND_HALF_UP);
        if (defQ!=null) {
            this.defQ=defQ.setScale(2,BigDecimal.ROUND_HALF_UP);
            this.defP=defP.setScale(2,BigDecimal.ROUND_HALF_UP);
        }
        if (excQ!=null) {
            this.excQ=excQ.setScale(2,BigDecimal.ROUND_HALF_UP);
            this.excP=excP.setScale(2,BigDecimal.ROUND_HALF_UP);
        }
    }


    public void calculatePrices(Vector row) {
        if (realP.doubleValue()==0 && evidQ.doubleValue()==0) realP=this.incP.multiply(realQ);
        if (excQ!=null && excP.doubleValue() ==0) excP=this.incP.multiply(excQ);
        
        change=change.setScale(2,BigDecimal.ROUND_HALF_UP);

        BigDecimal realIncome=new BigDecimal(row.get(14).toString());

        if (realP.doubleValue()==0 && evidP.doubleValue()==0) {
            this.defP=null;
            this.excP=null;
        }
        // The real value is rebuilt from the evidence value, so evidence 50 with deficit 10 gives
        // 40; the earlier realP only matters for the zero test above.
        realP=evidP;
        if (this.defP!=null) realP=realP.subtract(this.defP);
        if (this.excP!=null) realP=realP.add(this.excP);
        
        // When nothing is counted and less than 0.5 remains, realP is zeroed and the deficit or
        // excess is set to the full evidence value; for example, evidence 0.30 with deficit 0.20
        // gives realP 0 and defP 0.30.
        if (realQ.doubleValue()==0 && realP.abs().doubleValue()<0.5) {
            realP=new BigDecimal(0);
            if (this.defP!=null) this.defP=this.evidP;
            if (this.excP!=null) this.excP=this.evidP.negate();
        }

        realQ=realQ.setScale(2,BigDecimal.ROUND_HALF_UP);
        realP=realP.setScale(2,BigDecimal.ROUND_HALF_UP);
    }


    public void calcRatio() {
        this.ratio=new BigDecimal(0);
        // A zero change sets both change and ratio to null, so their cells stay empty.
        if (change.doubleValue()==0) {
            change=null;
            ratio=null;
        } else {

            if (income.abs().doubleValue()>0.05) {
                // The division keeps the scale of change, so -1.00 over income 3 gives -0.33,
                // which becomes -33 after multiplying by 100 and rounding; an income of 0.05 or
                // less in absolute value yields 100.
                ratio=change.divide(income,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
            } else {
                ratio=new BigDecimal(100);
            }
            ratio=ratio.setScale(0,BigDecimal.ROUND_HALF_UP);
        }
    }
    
}
