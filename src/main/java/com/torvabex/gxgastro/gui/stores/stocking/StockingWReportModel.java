/*
 * Builds the stocking report sheet from one query. prepareData keeps the raw result in data and
 * turns each row, through modifyRow, into a twenty-cell report row of recorded, deficit, excess
 * and real quantity and value. The per-row figures live in inherited fields, so each modifyRow
 * call overwrites the previous row's values before setScale and calcRatio read them.
 */
package com.torvabex.gxgastro.gui.stores.stocking;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Vector;

/**
* <p>Title: StockingWReportModel </p>
* <p>Description: Model for the stocking report sheet</p>
*/

public class StockingWReportModel
extends StockingReportModel {

  /**
   * Raw rows of the last query; tableData holds their report form.
   */
  public Vector data = new Vector();


  public StockingWReportModel(SqlService sql, String query, ColHeader[] columnHeaders, String encoding){
    super(sql,query, columnHeaders, encoding);
  }

  public void readDataFromResultSet(String query){
    boolean test = false;
    if (test) System.out.println("Model is taken from..."+query);
    prepareData(query);
    if (test) sql.fg.listVector((Vector)data);
  }

  public void prepareData(String query){

    ResultSet rs = sql.exeQuery(query);

    data = sql.resultSetToVectorVectors(rs, true);

    tableData = new Vector();
    for (int i = 0 ; i<data.size(); i++){
     Vector row = (Vector)data.get(i);
     tableData.add(modifyRow(row));
    }
  }

  /**
   * Both price hooks have empty bodies, so price filling and calculation do nothing for this
   * model.
   */
  public void fillPrices(Vector row) {
  }

  public void calculatePrices(Vector row) {
  }

  /**
   * Values are priced at the average taken from the quantity and price totals, or at the row's
   * column 10 price when that average is zero. For example recorded 10, counted 12 and price 2.5
   * give recorded value 25.00, excess 2 worth 5.00 and real 12 worth 30.00; counted 7 instead
   * gives deficit 3 worth 7.50 and real 7 worth 17.50.
   */
  public Vector modifyRow(Vector row){
    boolean test = false;
    if (test) System.out.println(""+row);
    int scale = 2;
    int pricepos = headers[4].pos - 1;
    BigDecimal q = new BigDecimal(""+row.get(pricepos));    // available quantity
    if (test) System.out.println("Quanttity is .."+q);
    int totQPos = pricepos+1;
    int totPPos = pricepos+2;
    int realQPos = headers[10].pos - 1;
    if (((Integer)row.get(0)).intValue()==64) System.out.println("sss");

    BigDecimal totQ = new BigDecimal(""+row.get(totQPos));
    BigDecimal totP = new BigDecimal(""+row.get(totPPos));
    BigDecimal avgP = sql.fg.avgPrice(totQ, totP);
    if (avgP.doubleValue() == 0){
      avgP = new BigDecimal(""+row.get(10));    // take price per unit from database
    }

    BigDecimal p = avgP.multiply(q).setScale(scale,BigDecimal.ROUND_HALF_UP);

    defQ = null;
    defP = null;
    excQ  = null;
    excP  = null;

    realQ = q;
    realP = p;

    if (test) System.out.println("Quanttity is .."+q);

    evidQ = realQ;
    evidP = realP;
    // Without a counted quantity, the real figures equal the recorded ones and there is no change.
    if (row.get(realQPos)!=null){
      realQ = new BigDecimal(row.get(realQPos).toString());
      realP = avgP.multiply(realQ).setScale(scale,BigDecimal.ROUND_HALF_UP);
    }
    change = realQ.subtract(q);
    if (change.doubleValue()!= 0){
      if (change.doubleValue() > 0){
        excQ = change;
        excP = realP.subtract(p);
        realQ = evidQ.add(excQ);
        realP = evidP.add(excP);
      }
      else{
        defQ = change.negate();
        defP = (realP.subtract(p)).negate();
        realQ = evidQ.subtract(defQ);
        realP = evidP.subtract(defP);
      }
    }
    income = new BigDecimal(""+row.get(headers[14].pos));
    Vector nRow =  new Vector();
    // setScale runs after all figures are set and before any goes into the row; calcRatio likewise
    // runs before ratio is read.
    setScale();
    nRow.add(row.get(headers[0].pos - 1));           //id
    nRow.add(row.get(headers[1].pos - 1));           //name
    nRow.add(row.get(headers[2].pos - 1));
    nRow.add(row.get(headers[3].pos - 1));
    nRow.add(evidQ);
    nRow.add(evidP);
    nRow.add(defQ);
    nRow.add(defP);
    nRow.add(excQ);
    nRow.add(excP);
    nRow.add(realQ.setScale(2,BigDecimal.ROUND_HALF_UP));
    nRow.add(realP);
    if (change.doubleValue () != 0) nRow.add(change.setScale(2,BigDecimal.ROUND_HALF_UP));
    else nRow.add(null);
    nRow.add(row.get(headers[13].pos - 1));
    calcRatio();
    nRow.add(ratio);                                 // ratio
    nRow.add("");
    nRow.add("");
    nRow.add("");
    nRow.add("");
    nRow.add("");

    // Value cells are zeroed for non-positive quantities: the recorded value when recorded and
    // real are both ≤ 0, the deficit and excess values when their own quantity or the real one is
    // ≤ 0, and the real value when real is ≤ 0.
    if (evidQ.doubleValue() <= 0 && realQ.doubleValue() <= 0 ){
      nRow.set(5, new BigDecimal(0d));
    }

    if (defQ != null && (defQ.doubleValue() <=0 || realQ.doubleValue() <=0) ){
      nRow.set(7,new BigDecimal(0d));
    }
    if (excQ != null && (excQ.doubleValue()<=0 || realQ.doubleValue() <= 0)){
      nRow.set(9, new BigDecimal(0d));
    }
    if (realQ.doubleValue() <= 0 && realQ.doubleValue() <= 0){
      nRow.set(11, new BigDecimal(0d));
    }

    return nRow;
  }


}
