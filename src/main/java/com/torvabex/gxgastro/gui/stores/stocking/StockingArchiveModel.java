package com.torvabex.gxgastro.gui.stores.stocking;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.util.Vector;

public class StockingArchiveModel extends SortedResultSetTableModel {

    /** data of stocking this face */
    public Vector stocking = null;



    /**
 * returns object at cell (row, column). numeric values of column 16
 * are rounded to two decimal places before they are shown
 *
 * @param row int, position (index) of row
 * @param column int, position (index) of column
 */

	public Object getValueAtInd (int row, int column) {
    boolean test = false;
       
        Vector rowData = (Vector) tableData.elementAt(row);
       

        //price correction column is rounded
        if (column==16) {
          Object o = rowData.elementAt(column);
          if (o instanceof Number) {
             BigDecimal val=  new BigDecimal(o.toString()).setScale(2, BigDecimal.ROUND_HALF_UP);
               if (test) System.out.println("Val is ..."+val);
             return(val);
          }
        }
      return(rowData.elementAt(column));
          
	}

    /**
 * Constructor for this model.
 *
 * @param sql SqlService, access to database
 * @param query String, with this query
 * @param columnHeaders ColHeader[], an array of column header descriptions
 * @param encoding String, encoding of data
 */

	public StockingArchiveModel(SqlService sql, String query, ColHeader[] columnHeaders, String encoding) {
             boolean test = false;
              headers= columnHeaders;
              enc = encoding;
              this.sql=sql;
              this.query = query;
               if (test)System.out.println("Query is .... \n"+query);
              readDataFromResultSet(query,null);
              reallocateIndexes();

	}


    public void readDataFromResultSet(String query, Vector stocking) {
           boolean test = false;
          this.stocking=stocking;
          if (test)  System.out.println("Stocking face row is ... "+stocking+" Query is"+query);
          super.readDataFromResultSet(query);
          prepareData();
    }


    /**
   * procedure modify row with insetextra columns and main prices,
   * custom table model not can actually recounted this values and create new row
   */
    public void prepareData () {
      for (int i=0; i<tableData.size(); i++) {
        Vector row = (Vector) tableData.get(i);
         tableData.set(i, modifyRow(row));
      }
    }

    /**
   * creates new row from the first six columns, the counted deficit, excess
   * and real quantities and prices, and column 18 of the original row
   */
  public Vector modifyRow(Vector row) {
      boolean test = false;
      Vector r = new Vector();
      r.add(row.get(0));
      r.add(row.get(1));
      r.add(row.get(2));
      r.add(row.get(3));
      r.add(row.get(4));
      r.add(row.get(5));

      fillPrices(row);

      //main desc korelation if no value
      if (realQ.doubleValue()<=0 && realRealQ.doubleValue()<=0) r.set(5,new BigDecimal(0));


      //prices calcultaions from excess and deficss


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

      r.add(row.get(18));


      return(r);
    }

    BigDecimal defQ =  null, defP=null, excQ=null, excP=null, realQ=null, realP=null;
    BigDecimal realDefQ =  null, realDefP=null, realExcQ=null, realExcP=null, realRealQ=null, realRealP=null;
        
    public void fillPrices (Vector row) {
        //main prices and stav

        defQ=null;defP=null;excQ=null;excP=null;realQ=null;realP=null;
        realDefQ=null;realDefP=null;realExcQ=null;realExcP=null;realRealQ=null;realRealP=null;

        BigDecimal changeQ = new BigDecimal(0);
        BigDecimal changeP = new BigDecimal(0);
        BigDecimal realChgQ = new BigDecimal(0);
        BigDecimal realChgP = new BigDecimal(0);

        if (row.get(2).toString().equals("33333333") || row.get(2).toString().equals("22222222")) System.out.println(row);
        

        BigDecimal q = new BigDecimal(row.get(4).toString());
        BigDecimal p = new BigDecimal(row.get(5).toString());
        if (row.get(6)!=null) changeQ =new BigDecimal(row.get(6).toString());
        if (row.get(7)!=null) changeP =new BigDecimal(row.get(7).toString());
        if (row.get(8)!=null) realChgQ = new BigDecimal(row.get(8).toString());
        if (row.get(9)!=null) realChgP = new BigDecimal(row.get(9).toString());

           
        realQ = q.add(changeQ);
        realRealQ = q.add(realChgQ);

        //deficit and excess
        if (changeQ.doubleValue()<0) {
           defQ = changeQ.negate();
           //zklidnit cenovou korekc, kdyz bude nulove mozstvi
           if (defQ.doubleValue()<=0  || (realQ.doubleValue() <=0 && realRealQ.doubleValue() <=0)) defP = new BigDecimal(0);
           else defP = changeP.negate();
        }

          if (changeQ.doubleValue()>0) {
           excQ = changeQ;
           //zklidnit cenovou korekc, kdyz bude nulove mozstvi
           if (excQ.doubleValue()<=0 || (realQ.doubleValue() <=0 && realRealQ.doubleValue()<=0)) excP = new BigDecimal(0);
           else  excP = changeP;
        }

        //transfer deficit and excess
        if (realChgQ.doubleValue()<0) {
           realDefQ = realChgQ.negate();
           //zklidnit cenovou korekc, kdyz bude nulove mozstvi
           if (realDefQ.doubleValue()<=0  || (realQ.doubleValue() <=0 && realRealQ.doubleValue() <=0)) realDefP = new BigDecimal(0);
           else realDefP = realChgP.negate();
        }

          if (realChgQ.doubleValue()>0) {
           realExcQ = realChgQ;
           //zklidnit cenovou korekc, kdyz bude nulove mozstvi
           if (realExcQ.doubleValue()<=0 || (realQ.doubleValue() <=0 && realRealQ.doubleValue()<=0)) realExcP = new BigDecimal(0);
           else  realExcP = realChgP;
        }

        //prices in the evid quantity
        if (realQ.doubleValue()<=0 && realRealQ.doubleValue() <=0) {realP = new BigDecimal(0); realRealP = new BigDecimal(0);}
        else {
          realP = p.add(changeP);
          realRealP = p.add(realChgP);
        }
  }
}
