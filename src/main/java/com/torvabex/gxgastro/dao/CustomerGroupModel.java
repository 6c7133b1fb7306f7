/*
 * Editable table model for customer groups. An edit in column 0 or 1 is copied into record field 2
 * or 3 and into the visible row. An update statement is then built with sql.updateCustomerGroup
 * and executed. After any edit the model re-reads its query, so the table shows what the database
 * now holds.
 */
package com.torvabex.gxgastro.dao;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.util.Vector;

public class CustomerGroupModel extends SortedResultSetTableModel {
	
	/** Creates a new instance of CustomerGroupModel */
	public CustomerGroupModel(SqlService sql, String query, ColHeader[] columnHeaders, String encoding) {
		super(sql, query, columnHeaders, encoding);
	}

	/** Overriden to provide editation of the table directly */
	public void setValueAtInd(Object val, int row, int col) {
		boolean test = false;
		if (test)System.out.println("Value will be changed to..."+val);
		switch(col){
				// Column 0 maps to record field 2, column 1 to record field 3.
				case 0:	Vector record = this.getRecord2(row);
					if (test)System.out.println("Record is   "+record);
					record.set(2,val);
					((Vector)tableData.get(row)).set(0,val);// zmenit aj v tabulke
					String query = sql.updateCustomerGroup(record);
					sql.exeUpdate(query);
					if (test)System.out.println("Query is....   "+query);
				break;
				case 1:	record = this.getRecord2(row);
					if (test)System.out.println("Record is   "+record);
					record.set(3,val);
					((Vector)tableData.get(row)).set(1,val);
					query = sql.updateCustomerGroup(record);
				sql.exeUpdate(query);
					if (test)System.out.println("Query is....   "+query);
				break;
		}
		// The reload runs for every column, so a value typed into an unhandled column is replaced
		// by the stored data.
		this.readDataFromResultSet(this.query);
		this.fireTableDataChanged();
	}
}
