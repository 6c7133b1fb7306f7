/*
 * Keeps per-id running balances as rows of [id, amount], summing repeated ids as BigDecimal, and
 * writes them for one store through SqlService after clearing that store's old entries.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.util.Vector;

public class BalVector extends Vector
{
 public SqlService sql;
 public BalVector(SqlService sql){this.sql=sql;};
 public void addBal(Object id,Object bal)
 {
   // Non-numeric ids are dropped silently.
   if (!(id instanceof Number)){return;};
   int intId=((Number)id).intValue();
   boolean added=false;
   for (int i=0;i<size();i++)
   {
     int testId=getId(i);
     if (testId==intId){addRec(i,bal);added=true;};
   };
   if (!added)
   {
     // The inner call resolves to add(Object,Object) below, which only builds the pair; Vector.add
     // then appends it.
     add(add(id,bal));
   };
 };
 public int getId(int pos)
 {
   Object o=((Vector)(get(pos))).get(0);
   return((Number)o).intValue();

 };
 public void addRec(int pos,Object chg)
 {
   Vector v=(Vector)(get(pos));
   Object o=v.get(1);
   // Both values go through toString, so any numeric type works; 2 plus 1.5 stores BigDecimal 3.5.
   java.math.BigDecimal s=new java.math.BigDecimal(o.toString());
   s=s.add(new BigDecimal(chg.toString()));
   v.set(1,s);
 };
 public Vector add(Object id,Object bal)
 {
   Vector v=new Vector();
   v.add(id);
   v.add(bal);
   return(v);
 };
 public void testPrint()
 {
  System.out.println("********* Begin of test print **********");
   for (int i=0;i<size()    ;i++)
   {
     Vector v=(Vector)get(i);
     System.out.println("..."+v);
   };
  System.out.println("********* End of test print **********");
 };
 public void updateBalancies(Object storeId)
 {
   sql.deleteAllBalancies(storeId); // remove all entries for the store
   int i;
   boolean added=false;
   for (i=0;i<size();i++ )
   {
     Vector v=(Vector)get(i);
      sql.updateBalance(v.get(0),storeId,v.get(1));
   };
 };
};
