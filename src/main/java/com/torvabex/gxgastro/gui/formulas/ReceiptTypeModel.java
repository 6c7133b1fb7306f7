/*
 * Table model for receipt types that writes cell edits straight to the database. setValueAtInd
 * updates the shown row and the full record, whose column index is one higher, then saves the name
 * text (column 1) or group flag (column 2).
 */
package com.torvabex.gxgastro.gui.formulas;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.Vector;

public class ReceiptTypeModel extends SortedResultSetTableModel {
	
	SqlService sql = null;

	public ReceiptTypeModel(ResultSet rset, ColHeader[] columnHeaders, String encoding, SqlService s) {
		super(rset,columnHeaders,encoding);
		sql = s;
	}


	public void setValueAtInd(Object val, int row, int col) {
		switch(col) {
		case 1:
			Vector data = (Vector)tableData.get(row);
			Vector datar = getRecord(row);
			data.set(1, val);
			datar.set(2, val);
			// update text
			int strid = ((Number)datar.get(1)).intValue();
			// A text id of 0 means the type has no text yet, so a new id is generated and stored
			// on the record and receipt type first.
			if(strid == 0) {
				// new txt id is required
				strid = sql.genNextNumberTxt();
				datar.set(1, new Integer(strid));
				// Update string id at receipt type level
				sql.updateReceiptType(((Number)datar.get(0)).intValue(), strid);
			}
			sql.insertOrUpdateTxt(strid, val.toString());
			break;
		// The value must be a Boolean; it is saved as 1 or 0.
		case 2:
			data = (Vector)tableData.get(row);
			datar = getRecord(row);
			data.set(2, val);
			datar.set(3, val);
			// update group flag
			strid = ((Boolean)val) ? 1 : 0;
			// Update flag in receipt type
			sql.updateReceiptType2(((Number)datar.get(0)).intValue(), strid);
			break;
		}
		fireTableDataChanged();
	}

	
}
