/*
 * Table model over a result set that shows column 9 as a checkbox from bit 1 of the stored flags
 * and saves each checkbox change to the database at once.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.FunctionsGastro;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.Vector;

public class IssueFormulasModel extends SortedResultSetTableModel{
    
    public FunctionsGastro fg;
    SqlService sql;
    
    public IssueFormulasModel(ResultSet rset, ColHeader[] columnHeaders, String encoding, SqlService s) {
        super(rset, columnHeaders, encoding);
        sql=s;
    }

    public IssueFormulasModel(String query, ColHeader[] columnHeaders, String encoding, SqlService s) {
        super(s, query, columnHeaders, encoding);
        sql=s;
    }
    
    /**
     * fg is created on each read, before rows load, so the bit helpers are ready for the getter
     * and setter.
     */
    public void readDataFromResultSet(ResultSet rset) {
     
        fg=new FunctionsGastro();
        super.readDataFromResultSet(rset);

    }
    
        
    public Object getValueAtInd(int rowIndex, int columnIndex) {
        Vector v;
   
        switch(columnIndex){
            
            case 9: //flags column, shown as bit 1
                v=(Vector) tableData.get(rowIndex);
                return new Boolean(fg.getBit(v.get(columnIndex),1));
            default: return super.getValueAtInd(rowIndex,columnIndex);
        }
        
    }
 
    public void setValueAtInd(Object val, int row, int col){
        Vector v;
        
        switch(col){

            // After bit 1 changes in the shown row, the new flags are copied to index 20 of the
            // getRecord2 record and passed to updateMove; other columns change nothing but still
            // refresh the table.
            case 9:
             v=(Vector) tableData.get(row);
             v.set(col,fg.setBit((Integer)v.get(col),1,new Boolean(val.toString())));
             Vector vm=this.getRecord2(row);
             vm.set(20,v.get(col));
             sql.updateMove(vm);
             break;
             
            default:
        }
        this.fireTableDataChanged();
    }
  
    
}
