/*
 * Table model for packs that saves each edit of the name (column 1) or the capacity (column 2) at
 * once. It updates both the shown row and its record, then sends an update string built by
 * updatePackStr.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Vector;

public class PackTableModel extends SortedResultSetTableModel{
	public String table;

	public PackTableModel(ResultSet rset, ColHeader[] columnHeaders, String encoding, SqlService sqlService, String table) {
		super(rset, columnHeaders, encoding);
		this.sql=sqlService;
                this.table=table;
	}
        
   @Override
        public void setValueAtInd(Object val, int row, int col) {
          switch (col) {
                case 1:
           
	        Vector data = (Vector) tableData.get(row);

	        Vector datar = getRecord2(row);
	        data.set(1, val);
                datar.set(1, val);
	        String update=sql.updatePackStr(datar);
	        sql.exeUpdateNoLog(update);
                break;
                case 2:
                Vector data2 = (Vector) tableData.get(row);

	       Vector datar2 = getRecord2(row);
                // Prefixing 0 lets a leading dot or an empty cell parse: ".5" gives 0.5 and ""
                // gives 0; text that is not a number throws NumberFormatException.
                BigDecimal bd=new BigDecimal("0"+val.toString());
                data2.set(2, bd);
                datar2.set(2, bd);
	        String update2=sql.updatePackStr(datar2);
                sql.exeUpdateNoLog(update2);
                break;
   
   }
   fireTableDataChanged();
    
    }
}
