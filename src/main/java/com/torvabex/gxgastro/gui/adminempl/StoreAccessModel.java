/*
 * Table model for the stores one employee may access. Editing column 3 stores 1 or 0 in the row
 * and calls sql.manageAccess with the new state, the store number from column 0 of the record and
 * the employee number given at construction. Edits to other columns are ignored, but every call
 * still refreshes the whole table.
 */
package com.torvabex.gxgastro.gui.adminempl;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.Vector;

public class StoreAccessModel extends SortedResultSetTableModel

{   
    SqlService sql = null;
    
    int user = 0;
     
    public StoreAccessModel(ResultSet rs,
                            ColHeader[] cd,
                            String cha,
                            SqlService sr, int empl)
    {
        super(rs, cd, cha);
        sql = sr;
        user = empl;
    }
    
    /* Column 3 toggles the user's access to the store of the row;
     * the change is written to the database as well
     */
    public void setValueAtInd(Object value, int x, int y)
    { boolean st = false;
      switch(y)
      { case 3:
              Integer status = new Integer(0);
              boolean m = false;
              // A Boolean true or any nonzero Number grants access; for example Integer 2 gives
              // status 1 and st true, while null or a String gives 0.
              if(value instanceof Boolean)
                  m = ((Boolean)value).booleanValue();
              if(value instanceof Number &&
                          ((Number)value).intValue() != 0)
                    m = true;
              if(m)
              {   
                  status = new Integer(1);
                  st = true;       
              }
              ((Vector)tableData.get(x)).set(3,status);
              int store =  ((Number)(getRecord2(x)).get(0)).intValue();
              
              // The database is changed right after the row, so the table and the stored access
              // state stay in step.
              sql.manageAccess(st, store, user);
              break;
        default:
      }
      // Fired for every column, so the whole table is redrawn even when nothing changed.
      fireTableDataChanged();
    }
}
