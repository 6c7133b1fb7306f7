/*
 * Builds vouchers for lists of item rows through imf. getDate finds the earliest date that
 * imf.searchFirstNeg reports for the items. The genNegVoucher methods create a new income head for
 * a date, set fields on it and save it, then have imf add the rows.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

public class NegatedVoucher{

    public SqlService sql = null;
    public MainFrame frm = null;
    public Vector rows = null;
    public ItemMoveFunctions5 imf = null;


    /**
     * Creates a new generator of negated vouchers.
     *
     * @param sql   an SQL service.
     * @param frm   the main frame.
     * @param rows  rows for the voucher.
     */
    public NegatedVoucher(SqlService sql, MainFrame frm, Vector rows) {
        boolean test = false;
        this.sql = sql;
        this.frm = frm;
        this.rows = rows;
        imf = new ItemMoveFunctions6(sql);
         if(test){System.out.println("Voucher generator is created ....");}
    }

      /**
       * Starts from the current time and keeps the smallest date found, so the result is never
       * later than now. Items for which searchFirstNeg returns null are skipped, and an empty list
       * gives now. For example, dates of three days ago and yesterday give three days ago. Each
       * item supplies an id at index 0, a store at 1 and a quantity at 2, the quantity parsed from
       * its text.
       */
      public Date getDate(Vector items){
      boolean test = false;
      Vector item = null;
      Date date = null;
      long dateLong =System.currentTimeMillis();
         for(int i=0; i<items.size(); i++){
             item = (Vector) items.get(i);
             if(test){System.out.println("item Vec is .... "+ item);}
             Object id = item.get(0);
             Object stor  = item.get(1);
             BigDecimal q = new BigDecimal(""+item.get(2));
             date = imf.searchFirstNeg(id, stor, q);
           if(test){System.out.println("Date is ..."+date);}
             if(date!=null){
                 long d = date.getTime();
                 if(d<dateLong){
                  dateLong=d;
                 }
                 if(test){System.out.println("..... long is ..."+dateLong);}
             }
         }
     return new java.sql.Date(dateLong);
    }

   /**
    * Index 11 of the head is set to 2 and the head is saved before any rows are generated.
    */
   public void genNegVoucher(Vector items, Date d){
      boolean test = false;
      Vector head = imf.genNewIncome(sql.dateToUSString2(d));
      head.set(11, new Integer(2));
      sql.updateItemMoveHead(head);
      if(test){System.out.println("Newly generated head is ... "+head+" - "+ sql.dateToUSString3(d));}
       imf.genNegVoucherRows(items, head, frm);
   }

    /**
     * Works like genNegVoucher, but before saving it also writes the date string to index 6 and
     * the date's milliseconds, as a BigDecimal, to index 13.
     */
    public void genNegVoucher2(Vector items, Date d){
        boolean test = false;
        Vector head = imf.genNewIncome(sql.dateToUSString2(d));
        head.set(11, new Integer(2));
        head.set(6, sql.dateToUSString2(d));
        head.set(13, new BigDecimal((double) d.getTime()));
        sql.updateItemMoveHead(head);
        if(test){System.out.println("Newly generated head is ... "+head+" - "+ sql.dateToUSString3(d));}
        imf.genNegVoucherRows(items, head, frm);
    }

    /**
     * Shifts d by adj milliseconds first: an adj of 60000 moves it one minute later. The caller's
     * Date object is not changed, since only the local reference is replaced.
     */
    public void genNegVoucher2(Vector items, Date d, long adj){
       d = new java.sql.Date(d.getTime()+adj);
       genNegVoucher2(items, d);

    }

}
