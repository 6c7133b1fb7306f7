/*
 * Table model for tax rates that writes each edit straight to the database: setValueAtInd rebuilds
 * the edited row, stores it in tableData and passes it to SqlService.updateTaxRate before the base
 * model handles the edit.
 */
package com.torvabex.gxgastro.gui.bill;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Vector;

public class TaxTableModel extends SortedResultSetTableModel
{

	SqlService sql = null;

	public TaxTableModel(ResultSet rset, ColHeader[] columnHeaders,
			String encoding, SqlService s) {
		super(rset, columnHeaders, encoding);
		sql = s;
	}
	
	@Override
	public void setValueAtInd(Object val, int row, int col) {
	    // Columns 1 and 2 are parsed from text as BigDecimal, so non-numeric input throws before
	    // anything is saved. Columns 3 and 4 are stored as given. Any other column leaves the row
	    // unchanged, but the row is still sent to updateTaxRate.
	    Vector rData = new Vector((Vector) tableData.get(row));
	    switch(col) {
		case 1:
		    rData.set(1, new BigDecimal((val.toString())));
			break;
		case 2:
		    rData.set(2, new BigDecimal((val.toString())));
			break;
		case 3:
		    rData.set(3, val);
			break;
		case 4:
		    rData.set(4, val);
			break;
		default: break;
	    }
	    tableData.set(row, rData);
	    sql.updateTaxRate(rData);

	    fireTableDataChanged();
	    super.setValueAtInd(val, row, col);
	}
	
	


}
