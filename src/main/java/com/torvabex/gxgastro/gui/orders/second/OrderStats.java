/*
 * Loads every item row of the open orders into one shared Vector of row Vectors, tags each row
 * with a combined name column, sorts by it and then derives rounded sums from that data.
 * getOpenOrders must run first, since data stays null until then and total, rooms and tables all
 * read it. Sums come from sql.fg helpers, and setScale turns the numbers they return into
 * BigDecimals with SCALE decimals.
 */
package com.torvabex.gxgastro.gui.orders.second;

import com.torvabex.gxgastro.services.SqlService;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class OrderStats {

    protected SqlService sql=null;
    protected Vector data=null;
    private boolean test=false;
    public int SCALE = 2;


    /** Creates a new instance of OrderStats */
    public OrderStats(SqlService s) {
        sql=s;
    }

    public void getOpenOrders(){
        // A fresh Vector on each call, so a repeated load replaces the previous rows instead of
        // appending to them.
        data = new Vector();
        long time = System.currentTimeMillis();
        ResultSet rs = sql.exeQuery(sql.getAllItemsOfOpenOrders());
        Vector row = sql.resultSetToVector(rs);
        // The loop ends on the first null row, so an empty result leaves data empty and closeRes
        // still runs.
        while (row != null){
            data.add(row);
            if (test)System.out.println(".. "+row);
            row = sql.resultSetToVector(rs);
        }
        sql.closeRes(rs);
        tableNames();
        if (test)SqlService.fg.listVector(data);
        // sort by the table-name column added in tableNames()
        sort2(38);
        if (test)SqlService.fg.listVector(data);
        if (test)System.out.println("Question about open orders has taken ... "+(System.currentTimeMillis()-time)+"ms");
    }


    /** neue spalte mit table-name */
    public void tableNames(){
        int size = data.size();
        boolean test = false;
        // Appends column 35, a dash and column 34 as a new last element: 35 = "A" and 34 = 5 give
        // "A-5", and a null cell is written as "null".
        for (int i=0; i<size; i++) {
            Vector row = (Vector)data.get(i);
            StringWriter fullName = new StringWriter();
            fullName.write(""+ row.get(35));
            fullName.write("-");
            fullName.write(""+ row.get(34));
            row.add(fullName.toString());
        }
        if (test)SqlService.fg.listVector(data);
    }


    /**
     * Orders rows by the integer value of column 36, then of column 37; both cells must hold
     * Numbers or the cast throws ClassCastException.
     */
    public void sort(){
        Collections.sort(data, new Comparator(){
            @Override
            public int compare(Object o1, Object o2){
                Vector v1 = (Vector)o1;
                Vector v2 = (Vector)o2;
                int i1 = ((Number)v1.get(36)).intValue();
                int i2 = ((Number)v2.get(36)).intValue();
                BigDecimal b2 = new java.math.BigDecimal(v2.get(36).toString());
                b2 = b2.multiply(new BigDecimal(1000));
                if(i1!=i2){
                    return i1-i2;
                }
                i1 = ((Number)v1.get(37)).intValue();
                i2 = ((Number)v2.get(37)).intValue();
                return i1-i2;
            }
        });
    }


    /**
     * Compares the toString of column i as text, so "10-2" sorts before "9-1"; a null cell throws
     * NullPointerException.
     */
    public void sort2(final int i){
        Collections.sort(data, new Comparator(){
            @Override
            public int compare(Object o1, Object o2){
                Vector v1 = (Vector)o1;
                Vector v2 = (Vector)o2;
                return v1.get(i).toString().compareTo(v2.get(i).toString());
            }
        });
    }

    public BigDecimal total(){
        // Rounds half up to SCALE places, e.g. 12.345 becomes 12.35.
        BigDecimal total = sql.fg.getTotalFrom(data,5,30).setScale(SCALE, BigDecimal.ROUND_HALF_UP);
        if (test)System.out.println(" total sum is ... "+total);
        return total;
    }

    public Vector rooms(){
        Vector total = sql.fg.getSums(data,5,30, 35);
        if (test)System.out.println(" total sum is by room is ... "+total);
        total = setScale(total);
        return total;
    }
    
    /**
     * Works in place and returns the same Vector: each Number at the top level or inside a
     * directly nested Vector becomes a BigDecimal with SCALE places, e.g. Integer 3 becomes 3.00;
     * deeper nesting is left as is.
     */
    public Vector setScale(Vector v){
        for (int i=0;i<v.size();i++){
            try{
                if (v.get(i) instanceof Number){
                    v.set(i, new BigDecimal(""+v.get(i)).setScale(SCALE, BigDecimal.ROUND_HALF_UP));
                }
            }catch (Exception e){
                System.out.println("... "+v.get(i));
            }
            if (v.get(i) instanceof Vector){
                Vector r = (Vector)v.get(i);
                for (int i2=0; i2<r.size(); i2++){
                    try{
                        if (r.get(i2) instanceof Number){
                            r.set(i2, new BigDecimal(""+r.get(i2)).setScale(SCALE, BigDecimal.ROUND_HALF_UP));
                        }
                    }catch (Exception e){
                        System.out.println("... "+r.get(i2));
                    }              
                }
            }
        }
        return v;
    }

    public Vector tables(){
        // Passes column 38, the name appended by tableNames, where rooms passes column 35.
        Vector tables = sql.fg.getSums(data,5,30,38);
        if (test)System.out.println(" total sum is by tables is ... "+tables);
        tables = setScale(tables);
        return tables;
    }



}
