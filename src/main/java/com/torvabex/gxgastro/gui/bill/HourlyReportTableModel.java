/*
 * Pivots query records holding a sum, a date and an hour into one table row per date, with 24
 * hourly cells and a total. readDataFromResultSet loads the records into oData and groups
 * consecutive records of equal date. It fills hour cells through the getRec helpers, then
 * countTotals fills each row's last cell.
 */
package com.torvabex.gxgastro.gui.bill;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.Vector;

/**
 *
* Class created absolutely for hourly report built on table to pivot
* 
 */
public class HourlyReportTableModel extends SortedResultSetTableModel{
  /**
   * Raw records of the last result set; each inner Vector is read at index 1 (sum), 2 (date) and 3
   * (hour).
   */
  Vector oData = null;

  public HourlyReportTableModel(SqlService sql, String query, ColHeader[] ch, String encoding) {
    super(sql, query, ch, encoding);
  }
  /**
   * Milliseconds in one day, 86,400,000.
   */
  public  int day = 1000*60*60*24;
  public void readDataFromResultSet(ResultSet r) {
    boolean test = false;
    tableData = new Vector();
    oData = sql.resultSetToVectorVectors(r, true);
    if (oData.size() == 0) {return;}
    Date dBeg = getRecDate(0);
    Date dEnd = getRecDate(oData.size()-1);
    long count = (dEnd.getTime() - dBeg.getTime())  ;
    // If the last record's date is before the first one's, tableData is left empty.
    if (count < 0) {System.out.println("Interval is negativ"); return;}
    Date d = dBeg;
    int i = 0;  // actual record in oData
    Vector tRow = genNewVector (dBeg);
    while (i < oData.size()) {
      // Consumes each consecutive record with the current date; a date seen again after another
      // date starts a new row. Records D1/9h/10.4, D1/13h/20.5 and D2/9h/5 give two rows, where D1
      // has 10 in cell 10 and 21 in cell 14.
      while (i < oData.size() && d.getTime() == getRecDate(i).getTime()) {
        int hour = getRecHour(i);
        // Uses cell hour+1 because cell 0 holds the date; hours of 24 and above are dropped.
        if (hour < 24) {tRow.set(hour + 1, getRecSum(i));}
        i++;
      }
      tableData.add(tRow);
      if (i < oData.size()) {d = getRecDate(i);tRow=genNewVector(d);}
    }
    countTotals();

  }
  /** call this, if you have query
   */
  public void readDataFromResultSet(String query) {
      if (query == null) {
          System.out.println("Varning ... query is null ..");
      }
      if (sql == null) {
          System.out.println("Varning ... sql is null ..");
      }
    // Closes the previous result set before query and rs are replaced.
    close();
    this.query = query;
    rs = sql.exeQuery(query);
    readDataFromResultSet(rs);
  }
  /***************************************************************************************/
  Date getRecDate(int i) {
    boolean test = false;
    if (test) { System.out.println("Odata size  ... "+oData.size()+" / "+i); }
    Vector v = (Vector)(oData.get(i));
    return (java.sql.Date)v.get(2);
  }
  /***************************************************************************************/
  int getRecHour(int i) {
    String s = ((Vector)(oData.get(i))).get(3)+"";
    s=s.trim();
    java.math.BigDecimal b = new java.math.BigDecimal(s);

    return b.intValue();
  }
  /***************************************************************************************/
  java.math.BigDecimal getRecSum(int i) {
    Vector v = ((Vector)(oData.get(i)));
    // Rounds half up to whole units, so 20.5 becomes 21.
    return new java.math.BigDecimal(""+v.get(1)).setScale(0,BigDecimal.ROUND_HALF_UP);
  }
  /***************************************************************************************/
  Vector genNewVector(Date d) {
    // Has 27 cells: date, hours 0 to 23 at cells 1 to 24, the date again, then the total.
    Vector row = new Vector();
    row.add(d);
    for (int i = 0; i < 24; i++) {
      row.add(new java.math.BigDecimal(0.0));
    }
    row.add(d);
    row.add(new java.math.BigDecimal(0.0));
    return row;
  }
  /***************************************************************************************/
  public void countTotals() {
    for (int i = 0; i < tableData.size(); i++) {
      Vector row = (Vector)tableData.get(i);
      // Sums cells 1 to 24 into the last cell, so the D1 row above totals 31.
      row.set(row.size()-1, getTotal(row, 1, 24));
      tableData.set(i, row);
    }
  }
  /***************************************************************************************/
  public BigDecimal getTotal(Vector row, int min, int max) {
    BigDecimal total = new BigDecimal(0.0);
    // Both bounds are inclusive, and the loop stops early on shorter rows.
    for (int i = min; i <= max && i < row.size(); i++) {
     BigDecimal val = new BigDecimal(""+row.get(i));
      total = total.add(val);
    }
    return total;
  }
  /***************************************************************************************/
}
