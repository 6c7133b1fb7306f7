package com.torvabex.gxgastro.gui.reservation;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

/**
 * Time plan model: one row per step starting at dFrom, one column per table, with a cell marked
 * wherever a reservation covers that step.
 */
public class MapTableModel extends SortedResultSetTableModel  {
    
    public SqlService sql;
    public Vector tables;    
    public String dFrom; 
    
    public int tableSize;
    public int timeStampCol=0;
    public int step;  
    public ResultSetComboBoxModel cbm=null;  
    
    //=============================================================
    
    public MapTableModel(ResultSet rset, ColHeader[] columnHeaders, String encoding, SqlService sql, Vector t, String date, int step, int size) {
        // Fields are set after super so the no-argument readDataFromResultSet below can use them.
        super(rset, columnHeaders, encoding);
        this.sql=sql;
        this.tables=t;
        this.dFrom=date;
        this.step=step;        
        this.tableSize=size;              
        readDataFromResultSet();
    } // MapTableModel    
    
    //=============================================================       
    
    public void readDataFromResultSet(ResultSet rset) {
        tableData=new Vector();    
        rs=rset;
        
    } // readDataFromResultSet 
    
    //=============================================================       
    
    public void readDataFromResultSet() {
        
        tableData=new Vector();    
        
        int tableCount=tables.size();
        int colCount=tableCount+3;
                
        
        // Milliseconds per row; a step of 15 gives 900000.
        long interval= (60*1000) * step;
        
        Date date=sql.stringToDate(dFrom); 
        
        // The timestamp sits right after the table cells.
        timeStampCol=tableCount+1;
        
        // This is a standard way how to create a row        
        for(int i=0; i<tableSize; i++) {
            Vector rowData=new Vector();
            rowData.add(0,sql.dateShort(date)+" "+sql.dateToTime(date));
                for(int ix=1; ix<colCount; ix++) rowData.add(null);                               
                // Inserting shifts the trailing nulls, so the row ends up with tableCount+4
                // elements and the timestamp at timeStampCol.
                rowData.add(timeStampCol,date);            
                tableData.add(i,rowData);
                date=new java.sql.Date(date.getTime()+interval);                
        } // for i        
        
        try{
            // Rewind so the same result set can be read again on each rebuild; this needs a
            // scrollable result set.
            rs.beforeFirst();
            while(rs.next()) {
                // reservation table id
                int col=getTablePos(rs.getInt(2));                
                if (col<0) continue;
                int begRow=getTimeRes(rs.getDate(5),rs.getString(6));
                int endRow=getTimeRes(rs.getDate(7),rs.getString(8));                                
                if (begRow==tableSize && tableSize>0) {
                    long first=((Date)getRow(0).get(timeStampCol)).getTime();
                    if (sql.convTimestamp(rs.getDate(5),rs.getString(6))<first && sql.convTimestamp(rs.getDate(7),rs.getString(8))>first) begRow=0;
                }
                // Marks rows from the start row up to but not including the row holding the end
                // time. With a 15 minute step and a grid from 10:00, a 10:00 to 11:00 reservation
                // marks rows 0 to 3. A start before the grid that ends after its first row starts
                // at row 0; a start after the grid gives tableSize and marks nothing.
                for (int i=begRow; i<endRow && endRow>=begRow; i++) {
                    // "C" when another reservation already marks the cell, otherwise "S".
                    if (getRow(i).get(col+1)!=null) getRow(i).set(col+1,"C");
                    else getRow(i).set(col+1,"S");
                }
            } // while                    
        } catch(SQLException e) {
            System.out.println ("Message: " + e.getMessage ());
            e.printStackTrace();
        } // try     
    } // readDataFromResultSet     
    
    //=============== Method getTablePos =======================
    
    public int  getTablePos(int id) {
        int l=tables.size();
        for(int i=0; i<l; i++) {
            Vector t=(Vector)tables.get(i);
            int tid=(Integer)t.get(0);
            if (tid==id) return i;
        }
        // -1 when no entry has this id.
        return -1;
    } // getTablePos        
    
    //=============== Method getTimeRes =======================
    
    public int  getTimeRes(java.sql.Date d, String t) {
        int l=tableData.size();
        long timeStmp=sql.convTimestamp(d,t);
        for(int i=0; i<l; i++) {
            Vector rowData=getRow(i);                        
            long rowTimeStmp=(((java.sql.Date)rowData.get(timeStampCol)).getTime());                        
            long rowTimeStmpNex=rowTimeStmp+60000L*step;
            // Half-open slot: the row start counts, the next row start does not.
            if ((rowTimeStmp<=timeStmp) & (timeStmp<rowTimeStmpNex)) return i;
        } // for i
        // Also returned for times before the first row or after the grid.
        return tableSize;
    } // getTimeRes        
    
    
    //=============== Method getRow =======================
    public Vector getRow(int i) {
        return (Vector)tableData.get(i);
    } // getRow        
    
    //==========================================================================
    // This method show other column that comes from combo box or from tables variable
    //==========================================================================    
    
    public void setConcreteRoom(Object id) {
        boolean test=false;
        
        if (test) System.out.println("Change of size of column design is started"+id+" / "+cbm);
        
        // If we go from combo box use value from it
        if (id == null) {
            // Without an id and without a combo model, column visibility is left unchanged.
            if (cbm==null) return;
            id = cbm.getSelectedId();
            if (test) System.out.println("Value is taken from cbm ..."+id+" / "+cbm);                
        }
        
        int idi=((Number)id).intValue();
        tab.getColumnModel().getColumn(0).setMaxWidth(      headers[0].len        );           
        tab.getColumnModel().getColumn(0).setMinWidth(      headers[0].len        );     
        
        // We go over the whole columns and hide other columns, we show only concrete one
        
        for(int i=1; i<headers.length; i++) {        
            Vector row=(Vector)tables.get(i-1);
            Object tableId=(Object)row.get(3);            
            // Bit 3 of the flags hides a column even when its id matches.
            boolean hiden = com.torvabex.gxgastro.services.SqlService.fg.getBit(row.get(4), 3);
                        
            if (test) System.out.println("...."+idi+" / "+tableId+" / "+row.get(4)+" / "+row);   
            // Column i shows tables entry i-1 only when its element 3 equals the selected id and
            // it is not hidden.
            setColumnVisible(i,(idi==((Number)tableId).intValue()& !hiden));            
        } // for i
    } // setConcreteRoom        
        
    
    //=============================================================        
    
} // MapTableModel
