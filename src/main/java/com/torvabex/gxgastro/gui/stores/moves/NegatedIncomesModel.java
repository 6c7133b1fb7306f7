package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.util.Vector;

public class NegatedIncomesModel extends SortedResultSetTableModel {


    /**
     * Creates a new sorted table.
     *
     * @param sql            an SQL service.
     * @param query          a query for creation of the tables model.
     * @param columnHeaders  array of column headers.
     * @param encoding       an encoding of data in this table model.
     */
    public NegatedIncomesModel(SqlService sql, String query, ColHeader[] columnHeaders, String encoding) {
        super(sql, query, columnHeaders, encoding);
    }

       /**
        * Only column 4 is handled here. Its value, converted with toD, is written to the visible
        * row and to position 6 of the record of that data row. That record is then saved
        * with updateMovePriceStr. Any other column only refreshes the table.
        */
       public void setValueAtInd(Object val, int row, int col) {
           boolean test = false;
           if(test){System.out.println("Value is changed to ..."+val);}
           switch(col){
               case 4:
                   Vector vrow = (Vector) tableData.get(row);
                  if(test){System.out.println(" ...."+val+row);}
                   vrow.set(col, toD(val));
                  tableData.set(row, vrow);
                  if(test){System.out.println(" ......."+tableData.get(row));}
                  Vector v = getRecord2(row);
                  if(test){System.out.println(" ........."+v);}
                   v.set(6, toD(val));
                   sql.updateMovePriceStr(v);
                  break;
           }
          fireTableDataChanged();
       }
}
