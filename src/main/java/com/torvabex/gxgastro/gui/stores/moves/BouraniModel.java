/*
 * Table model over a result set that shows column 4 as a checkbox from bit 1 of the stored number
 * and writes edits to columns 3 and 4 back into the row data.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.FunctionsGastro;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.Vector;

public class BouraniModel extends SortedResultSetTableModel{
    
    public FunctionsGastro fg;
    SqlService sql;
    
    public BouraniModel(ResultSet rset, ColHeader[] columnHeaders, String encoding, SqlService s) {
        super(rset, columnHeaders, encoding);
        sql=s;
    }

    public BouraniModel(String query, ColHeader[] columnHeaders, String encoding, SqlService s) {
        super(s, query, columnHeaders, encoding);
        sql=s;
    }
    
    /**
     * fg is created on each read, before rows load, so the bit helpers exist whenever loaded rows
     * are read or edited.
     */
    public void readDataFromResultSet(ResultSet rset) {
     
        fg=new FunctionsGastro();
        super.readDataFromResultSet(rset);

    }
    
        
    public Object getValueAtInd(int rowIndex, int columnIndex) {
        Vector v;
   
        switch(columnIndex){
            
            case 4: //flags column, shown as bit 1
                v=(Vector) tableData.get(rowIndex);
                return new Boolean(fg.getBit(v.get(columnIndex),1));
            default: return super.getValueAtInd(rowIndex,columnIndex);
        }
        
    }
 
    /**
     * Column 3 stores val parsed as an Integer, so non-numeric text throws NumberFormatException;
     * column 4 sets bit 1 from val's text, where only "true" in any case counts as set. The table
     * is refreshed even for columns that change nothing.
     */
    public void setValueAtInd(Object val, int row, int col){
        Vector v;
        
        switch(col){
           case 3:
             v=(Vector) tableData.get(row);
             v.set(col,new Integer(val.toString()));
             break; 
            case 4:
             v=(Vector) tableData.get(row);
             v.set(col,fg.setBit((Integer)v.get(col),1,new Boolean(val.toString())));
             break;
            default:
        }
        this.fireTableDataChanged();
    }
  
    
}
