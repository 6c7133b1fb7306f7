package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * Table of moves with running sums. Columns 6 and 7 hold two quantities, 8 a price, and 9 and 10
 * the running quantity and price.
 */
public class RunningBalanciesTableModel extends SortedResultSetTableModel{

    public BigDecimal begBal=null;
    public BigDecimal begPri=null;
    SortedResultSetTableModel m;

/*Initialized only by the constructor that reads the moves of an item*/
   int roomId=0;
   Object from=null;
   Object to=null;
   
   //the date from:
   java.sql.Date dFrom=null;
   java.sql.Date dTo=null;
   Object id=new Integer(-1);
   BigDecimal totalQ=new BigDecimal(0);
   BigDecimal totalP=new BigDecimal(0);
    
    /** Builds the rows from the data of another model
     * @param rset
     * @param columnHeaders
     * @param encoding
     */
    public RunningBalanciesTableModel(ResultSet rset,ColHeader[] columnHeaders,String encoding,SqlService s,BigDecimal begBal,BigDecimal begPri,SortedResultSetTableModel m) {
        super(rset,columnHeaders,encoding);
        this.begBal=begBal;
        this.begPri=begPri;
        this.m=m;
        readData();
    }

    /** Reads the moves of an item between two dates
     * @param columnHeaders
     * @param encoding
     */
    public RunningBalanciesTableModel(ColHeader[] columnHeaders,String encoding,SqlService sql,Object roomId,Object id,Object from,Object to) {
        // from and to must be java.sql.Date and roomId a Number. readData2 is given roomId, so a
        // roomId of 0 or less builds the rows globally.
        super(columnHeaders,encoding);
        this.from=from;
        this.dFrom=(java.sql.Date)(from);
        this.dTo=(java.sql.Date)(to);
        this.to=to;
        this.id=id;
        this.roomId=((Number)(roomId)).intValue();
        this.sql=sql;
        readData2(roomId);
    }

    //the result set is not loaded here; the rows are built by readData and readData2
    @Override
    public void readDataFromResultSet(ResultSet rset){
        tableData=new Vector();
    }

    public void readData() {
        boolean test=false;
        int i,type;
        for(i=0;i<m.tableData.size();i++) {
            // Each row is copied so the rows of the source model are not changed. Four zero
            // columns are appended, and the source index goes last.
            Vector rowData=new Vector((Vector)m.tableData.get(i));
            if(test)System.out.println("..."+rowData.size()+" / "+rowData);
            type=((Number)(rowData.get(0))).intValue();
            rowData.add(new BigDecimal(0));
            rowData.add(new BigDecimal(0));
            rowData.add(new BigDecimal(0));
            rowData.add(new BigDecimal(0));
            // Type 1 gets a zero in column 7, and types 3 and 4 get one in column 6, which pushes
            // their values one column on.
            if(type==1) {
                rowData=vShift(7,rowData);
            }
            if(type==3|type==4){                
                rowData=vShift(6,rowData);
            }
            
            rowData.add(new Integer(m.indexes[i]));
            tableData.add(rowData);
        }
        // Sorting must come before calcBal, since the running balance follows row order.
        sort2();        
        calcBal();
        reallocateIndexes();
    }

    /**
     * Keeps only rows whose column 3 or 4 is the room. The rows are appended to tableData, so the
     * caller (RunningBal.oneStore) clears it and sets begBal and begPri first.
     */
    public void readData(String room) {
        int type;
        for(int i=0;i<m.tableData.size();i++) {
            Vector rowData=new Vector((Vector)m.tableData.get(i));

            if(room.equals(rowData.get(3).toString())|room.equals(rowData.get(4).toString())){

                type=((Number)(rowData.get(0))).intValue();
            rowData.add(new BigDecimal(0));
            rowData.add(new BigDecimal(0));
            rowData.add(new BigDecimal(0));
            rowData.add(new BigDecimal(0));
            if(type==1) {
                rowData=vShift(7,rowData);
            }
            if(type==3|type==4){
                rowData=vShift(6,rowData);
            }
            if(type==5){
                // For type 5 the sign depends on which side the room is. When the room is in
                // column 4 the values are kept; otherwise they are negated.
                if(room.equals(rowData.get(4).toString())){
                    rowData=vShift(7,rowData);
                }else {
                    //the other side of the move: negated
                    rowData.set(6,new BigDecimal(rowData.get(6).toString()).negate());
                    rowData.set(7,new BigDecimal(rowData.get(7).toString()).negate() );
                    rowData=vShift(6,rowData);
                }
            }

            rowData.add(new Integer(m.indexes[i]));
            tableData.add(rowData);
            }
        }
        sort2();
        calcBal();
        reallocateIndexes();
    }

    public void sort2() {
        //Sort by the date in column 2, then by columns 6 and 7 in descending order
        Collections.sort(tableData,new Comparator() {
            public int compare(Object o1,Object o2) {

                Vector v1=(Vector)o1;
                Vector v2=(Vector)o2;
                java.sql.Date d1=(java.sql.Date)(v1.get(2));
                java.sql.Date d2=(java.sql.Date)(v2.get(2));
                if(d1.getTime()!=d2.getTime()){
                    return d1.compareTo(d2) ;
                }
                double do1=(((Number)v1.get(6)).doubleValue())*100;
                double do2=(((Number)v2.get(6)).doubleValue())*100;
                
                // Differences are scaled by 100 and truncated, so values closer than 0.01 compare
                // equal. For example, 1.004 against 1.000 gives -0.4, which becomes 0.
                int bb=new BigDecimal( (do2-do1)+"" ).intValue() ;
                if(bb!=0)return bb;
                do1=(((Number)v1.get(7)).doubleValue())*100;
                do2=(((Number)v2.get(7)).doubleValue())*100;
                bb= new BigDecimal((do2-do1)+"").intValue()  ;
                if(bb!=0)return bb;
                do1=(((Number)v1.get(6)).doubleValue())*100;
                do2=(((Number)v2.get(6)).doubleValue())*100;
                bb=new BigDecimal((do2-do1)+"").intValue() ;
                if(bb!=0)return bb;                
                return 0;
            }
        });
    }
    //inserts a zero at index 'ix', shifting the following elements one cell on (the last one is dropped); element 13 is kept in place
    public Vector vShift(int ix,Vector v){
        // Requires at least 14 elements. With ix 6, [.., a6, a7, ..] becomes [.., 0, a6, ..].
        Object o=v.get(13);
        for(int i=v.size()-1;i>ix;i--){
            v.set(i,v.get(i-1));
        }
        if(ix<v.size()){
            v.set(ix,new BigDecimal(0));
        }
        v.set(13,o);
        return v;
    }

    /**
     * begBal and begPri are overwritten, so afterwards they hold the closing totals. For example,
     * 10 plus a row of 5 and 0 gives 15, and a next row of 0 and -3 gives 12.
     */
    public void calcBal(){
        boolean test=false;
        int size=tableData.size();
        for(int i=0;i<size;i++){
        Vector r=(Vector)tableData.get(i);
        begBal=(BigDecimal)(begBal.add(new BigDecimal(r.get(6).toString())));
        begBal=(BigDecimal)(begBal.add(new BigDecimal(r.get(7).toString())));
        r.set(9,begBal);
        begPri=(BigDecimal)begPri.add(new BigDecimal(r.get(8).toString()));
        r.set(10,begPri);
        tableData.set(i, r);
        if(test){
            System.out.println("Vector is ..."+i);
        }
        }
    }
    
    /**
     * Constructs a table view for a specific ITEM
     */
    public void readData2(Object storeId){
        // Totals restart at zero, and rows for which translateRow returns null are skipped. After
        // an exception, the rows read so far are still shown.
        tableData=new Vector();
        totalP=new BigDecimal(0);//price
        totalQ=new BigDecimal(0);//qty
        String sqls=sql.getMovesOfItemStr2(id);
        query=sqls;
        sql.closeRes(rs);
        rs=sql.exeQuery(sqls);
        Vector row,trrow;
        try{
            row=sql.resultSetToVector(rs);
            while(row!=null){
                trrow=translateRow(row,storeId);
                if(trrow!=null){
                    tableData.add(trrow);
                }
                row=sql.resultSetToVector(rs);
            }
        }catch(Exception e){
            e.printStackTrace(); }
        finally{
            sql.closeRes(rs);
        }
        reallocateIndexes();
        fireTableDataChanged();
    }

    public Vector translateRow(Vector orig,Object store){
        if(store==null){
            return translateGlobalRow(orig);
        }
        int storeId=((Number)(store)).intValue();
        if(storeId<=0){
            return translateGlobalRow(orig);
        }
        return translateStoreRow(orig,storeId);
    }
    
    Vector translateGlobalRow(Vector orig){
        //not for a particular store but globally:
        boolean test=false;        
if(test)System.out.println("..."+orig.size()+" / "+orig);
//type 5 is not counted:
int type =((Number)(orig.get(9))).intValue();
if(type==5)return (Vector)null;
BigDecimal q=new BigDecimal(orig.get(5).toString());
BigDecimal p=new BigDecimal(orig.get(6).toString());
// Totals grow before the date check, so rows outside dFrom..dTo that are read earlier still count
// in the running totals of the rows kept. Both ends of the range are inclusive.
totalQ=totalQ.add(q);
totalP=totalP.add(p);
java.sql.Date mDate=(java.sql.Date)(orig.get(11));
if(dFrom.getTime()>mDate.getTime()){return (Vector)null;}
if(dTo.getTime()<mDate.getTime()){return (Vector)null;}
Vector v=new Vector();
v.add(orig.get(9));
v.add(orig.get(22));
v.add(orig.get(11));
v.add(orig.get(10));
v.add(orig.get(12));
v.add(orig.get(13));
// Scale 5, rounding half up: 1.234565 becomes 1.23457.
q=q.setScale(5,BigDecimal.ROUND_HALF_UP);
// Types 1 and 2 go to column 6; all others go negated to column 7. This layout matches calcBal and
// vShift, with column 13 the third copy of column 0.
if(type==1|type==2){
    v.add(q);
    v.add(new BigDecimal(0));
}else{
    v.add(new BigDecimal(0));
    v.add(q.negate());
}
v.add(p);
v.add(totalQ.setScale(5,BigDecimal.ROUND_HALF_UP));
v.add(totalP);
v.add(orig.get(0));
v.add(orig.get(0));
v.add(orig.get(0));
v.add(orig.get(1));
v.add(orig.get(23));
return v           ;
    }
    
    /**
     * Moves out of the given store are counted as negative
     * */
    Vector translateStoreRow(Vector orig,int store){
        boolean test=false;
        if(test)System.out.println("..."+orig.size()+" / "+orig);

int moveStore =((Number)(orig.get(3))).intValue();
int moveStoreFrom=((Number)(orig.get(4))).intValue();
int type =((Number)(orig.get(9))).intValue();
// A move of any type but 5 into this store is handled as a global row.
if(type!=5&moveStore==store)return this.translateGlobalRow(orig);

BigDecimal q=new BigDecimal(orig.get(5).toString());
BigDecimal p=new BigDecimal(orig.get(6).toString());

//a move within one store is not counted:
if(moveStore==moveStoreFrom)return (Vector)null;
if(moveStoreFrom==store){
    q=q.negate();
    p=p.negate();
}
if(!(moveStore==store|moveStoreFrom==store)){
    //no such store involved
    return (Vector)null;
}
totalQ=totalQ.add(q);
totalP=totalP.add(p);
java.sql.Date mDate=(java.sql.Date)(orig.get(11));
if(dFrom.getTime()>mDate.getTime()){return (Vector)null;}
if(dTo.getTime()<mDate.getTime()){return (Vector)null;}
Vector v=new Vector();
v.add(orig.get(9));
v.add(orig.get(22));
v.add(orig.get(11));
v.add(orig.get(10));
v.add(orig.get(12));
v.add(orig.get(13));
q=q.setScale(5,BigDecimal.ROUND_HALF_UP);
// The sign picks the column: a positive quantity goes to column 6, and a zero or negative one goes
// to column 7 as its absolute value.
if(q.doubleValue()>0){
    v.add(q);
    v.add(new BigDecimal(0));
}else{
    v.add(new BigDecimal(0));
    v.add(q.negate());
}
v.add(p);
v.add(totalQ.setScale(5,BigDecimal.ROUND_HALF_UP));
v.add(totalP);
v.add(orig.get(0));
v.add(orig.get(0));
v.add(orig.get(0));
v.add(orig.get(1));
v.add(orig.get(23));
return v         ;
    }
}
