/*
 * Keeps one row per id as [id, quantity, total price, average price], folds stock moves into it
 * and recomputes the average on type-1 moves. Callers pass the column indexes of the move row.
 * find locates or appends the row, the inner addBal updates it in place, and the totals and
 * updateBalancies read the rows back. The inner addBal reads the move field, so the outer addBal
 * must set it first.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.util.Vector;

public class BalVector2 extends BalVector
{
 public BalVector2(SqlService sql){super(sql);};
 public int found=-1;
 public Vector move=null;
 public void addBal(Vector move,int sId,int q,int p,boolean neg,int p1)
 {
   this.move=move;
   boolean test=false;
   if (test){System.out.println("... move is      "+move);};   
   Object id=move.get(sId);
   // find leaves found at the row's index and appends a zero row for a new id, so the first move
   // for an id is folded in as well.
   Vector row=find(id);
   if (found!=-1)
   {
     set(found,this.addBal
           (row
           ,move.get(q)    // q,
           ,move.get(p) // pr ,
           ,neg
           ,move.get(p1)
            )
      );
    };
 };

public Vector addBal(Vector row,Object q,Object p,boolean neg,Object pavg) //
 {
   boolean test=false;
   BigDecimal bq=new BigDecimal(""+row.get(1));  // existing q
   BigDecimal bp=new BigDecimal(""+row.get(2));  // existing price
   BigDecimal oq=new BigDecimal(""+q);           // q
   BigDecimal op=new BigDecimal(""+p);           // q price
   BigDecimal up=new BigDecimal(""+row.get(3)); // avg price
   if (neg)
   {
     row.set(1,(oq.negate().add(bq)));
     row.set(2,(op.negate().add(bp)));
   } else
   {
     row.set(1,(oq.add(bq)));
     row.set(2,(op.add(bp)));
   };
   // Column 9 of the move is its type; only type 1 changes the average, and other types keep the
   // stored one.
   int typeMove=Integer.valueOf(""+move.get(9)).intValue();
   if (typeMove==1)
   {
     // Example: stored q 10, p 50 and incoming q 5, p 30 give totals 15 and 80 and an average of
     // 80/15 = 5.333333. When the stored q is 0 or negative, the incoming 30/5 = 6.000000 is used
     // instead, so the average restarts from the incoming price.
     if (bq.doubleValue()>0d){
       oq=new BigDecimal(""+row.get(1)); // existing q
       op=new BigDecimal(""+row.get(2)); // existing price

     };
     if (oq.doubleValue()!=0d) {up=op.divide(oq,6,BigDecimal.ROUND_HALF_UP);};
   };

 
   row.set(3,up);
   if (test){System.out.println("Value of row is .... "+row);};
   return(row);
 };
 public Vector find(Object id)
 {
   boolean test=false;
   found=-1;
   int xId=((Number)id).intValue();
   int rIdInt=0;
   for (int i=0;i<size ();i++)
   {
    Vector row=(Vector )get(i);
    rIdInt=((Number)row.get(0)).intValue();
    if (rIdInt==xId)
    {
      if (test){System.out.println("Found row ... "+row);};
      found=i;
      return(row);
    };
   };
   // On a miss, found is set before the append, so it equals the new row's index.
   found=size();
   Vector v=new Vector();
   v.add(id); // id of store
   v.add(new BigDecimal(0.0d));
   v.add(new BigDecimal(0.0d));
   v.add(new BigDecimal(0.0d));
   if (test){System.out.println("Added row ... "+v);};

   add(v);
   return(v); // Vector(id,0,0,0)
 };
 public Vector getTotal()
 {
   boolean test=false;
   BigDecimal tq=getTotalQ();
   BigDecimal tp=getTotalP();
  
   Vector v=new Vector();
   v.add(tq);
   v.add(tp);
   // A zero total quantity yields a 0 average instead of the ArithmeticException that divide would
   // throw.
   if (tq.doubleValue()!=0d){
   v.add(tp.divide(tq,6,BigDecimal.ROUND_HALF_UP));
   } else
   {
     v.add(new BigDecimal(0.0d));
   };
   if (test) {System.out.println("Total is ..."+v);};
   return(v);
 };
 public BigDecimal getTotalP()
 {
  // Sums column 2, the total price, over all rows; getTotalQ sums column 1, the quantity.
  return(sql.fg.getTotalFrom(this,2,-1));
 };
 public BigDecimal getTotalQ()
  {
   return(sql.fg.getTotalFrom(this,1,-1));
 };
 public BigDecimal getAvgPrice()
 {
   BigDecimal q=getTotalQ();
   BigDecimal p=getTotalP();
   if (q.doubleValue()!=0d){
    return(p.divide(q,6,BigDecimal.ROUND_HALF_UP));
   } else
   {
    return(new BigDecimal(0.0d));
   }
 };
 public BigDecimal getAvgPrice_old(Object id)
 {
   Vector v=find(id);
   BigDecimal q=new BigDecimal(""+v.get(1));
   BigDecimal p=new BigDecimal(""+v.get(2));
   if (q.doubleValue()!=0d){
    return(p.divide(q,6,BigDecimal.ROUND_HALF_UP));
   } else
   {
    return(new BigDecimal(0.0d));
   }
 };
 public BigDecimal getAvgPrice(Object id)
 {
   // Looking up an unknown id appends a zero row, so this returns 0 and also grows the vector.
   Vector v=find(id);
   BigDecimal p=new BigDecimal(""+v.get(3));
   return(p);
 };
 public void testPrint()
 {
  System.out.println("********* Begin of test print **********");
   for (int i=0;i<size();i++ )
   {
     Vector v=(Vector )get(i);
     System.out.println("..."+v);
   };
  System.out.println("********* End of test print **********");
 };
 public void updateBalancies(Object idStoreNumber)
 {
  sql.deleteAllBalancies(idStoreNumber); // remove all entries for the store
   int i;
   boolean added=false;
   for (i=0;i<size();i++ )
   {
     Vector v=(Vector)get(i);
      BigDecimal q=new BigDecimal(""+v.get(1));
      // Zero-quantity rows are not written back, so after the delete they disappear from the
      // store; the arguments go as id, store, quantity, average, total price.
      if (q.doubleValue()!=0d) {
      sql.updateBalance(v.get(0),idStoreNumber,v.get(1),v.get(3),v.get(2));
      };
   };
 };
};
