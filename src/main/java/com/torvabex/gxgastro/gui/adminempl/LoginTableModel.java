/*
 * Sorted table model for the login list that formats the time column: getValueAtInd turns the
 * number of milliseconds in column index 0 into a date string through sql.dateToUSString3. All
 * other cells pass through from the superclass unchanged.
 */
package com.torvabex.gxgastro.gui.adminempl;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.Date;

public class LoginTableModel extends SortedResultSetTableModel
{
    
    public LoginTableModel(SqlService sra, 
                           String c,
                           ColHeader[] cols,
                           String cha)
    {
        super(sra, c, cols, cha);
    }
    
    public Object getValueAtInd(int ind1, int ind2)
    {
        // first column holds the login time in milliseconds
        if(ind2 == 0)
        {
            long t =  ((Number)super.getValueAtInd(ind1, ind2)).longValue();
            // The long is wrapped in a java.sql.Date, which counts milliseconds since 1970-01-01
            // UTC, before it is formatted.
            return sql.dateToUSString3(new Date(t));
        }
        
        return super.getValueAtInd(ind1, ind2);
}
     
 
    
}
