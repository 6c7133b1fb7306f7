/*
 * Table model for balance rows that adds a selection flag and an amount to each row. After the
 * superclass loads the rows, column SEL_ROW (5) is reset to 0 and the next column to zero. The
 * selection is shown as bit NUM of that value: editing the column toggles it, and entering an
 * amount sets it. getSelctedVecIds collects the record of each selected row with its amount
 * appended.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Vector;

public class ZeroBalanciesModel extends SortedResultSetTableModel {

	public int SEL_ROW = 5;
	public int NUM = 0;

	public ZeroBalanciesModel(SqlService sql, String query, ColHeader[] columnHeaders, String encoding) {
		super(sql, query, columnHeaders, encoding);
	}

	/**
	 * SEL_ROW and NUM are reset before loading, and the two columns are overwritten rather than
	 * appended, so each row must already have at least seven elements or Vector.set throws.
	 */
	public void readDataFromResultSet(ResultSet rset) {
		boolean test = false;
		SEL_ROW = 5;
		NUM = 0;

		

		if (test)
			System.out.println("Reading data is started ......");

		super.readDataFromResultSet(rset);
		if (test)
			SqlService.fg.listVector(tableData);

		for (int i = 0; i < tableData.size(); i++) {

			Vector row = (Vector) tableData.get(i);
			
			row.set(SEL_ROW, new Integer(0));
			
			row.set(SEL_ROW+1, new BigDecimal(0));

		}
		if (test)
			SqlService.fg.listVector(tableData);

	}

	public void readDataFromResultSet(String query) {
		boolean test = false;

		

		if (test)
			System.out.println("Reading data is started ......");

		super.readDataFromResultSet(query);
		if (test)
			SqlService.fg.listVector(tableData);

		for (int i = 0; i < tableData.size(); i++) {

			Vector row = (Vector) tableData.get(i);
			
		}

	}

	/**
	 * For the selection column, the stored value is turned into a Boolean through getBit at bit
	 * NUM. Every other column is delegated to the superclass.
	 */
	public Object getValueAtInd(int rowIndex, int columnIndex) {
		boolean test = false;
		
		if (columnIndex == SEL_ROW) { 
		
		    

		    Vector data = (Vector) tableData.get(rowIndex);
		    return new Boolean(sql.fg.getBit(data.get(SEL_ROW), NUM));
		    
		}else
		  return super.getValueAtInd(rowIndex, columnIndex);

	}

	/**
	 * Editing the selection column ignores val and flips the bit, so each edit toggles the row.
	 * The amount column stores val through toD. Any other column goes to the superclass.
	 */
	public void setValueAtInd(Object val, int row, int col) {
		boolean test = false;
		if (test)
			System.out.println(".... ... ..." + SEL_ROW);
		if (col == SEL_ROW) {
			Vector data = (Vector) tableData.get(row);
			Vector datar = getRecord2(row);
			if (test)
				System.out.println(".... data are " + data + datar);
			
			
			
			data.set(SEL_ROW, sql.fg.setBit(data.get(SEL_ROW), NUM, !sql.fg.getBit(data.get(SEL_ROW), NUM)));
			
			return;
		}else if (col == SEL_ROW+1) {
		    Vector data = (Vector) tableData.get(row);
		    

		data.set(SEL_ROW+1, toD(val));
		
		// entering an amount also marks the row as selected
		data.set(SEL_ROW, sql.fg.setBit(data.get(SEL_ROW), NUM, true));
		return;
	}
		super.setValueAtInd(val, row, col);

	}


	/**
	 * Rows are scanned in table order. For each selected row, getRecord2 supplies its record and
	 * the entered amount is added at the end. For example, a selected row with amount 5 gives its
	 * record followed by 5.
	 */
	public Vector getSelctedVecIds() {
		boolean test = false;
		Vector v = new Vector();
		for (int i = 0; i < tableData.size(); i++) {
			Vector row = (Vector) tableData.get(i);
			boolean b = sql.fg.getBit(row.get(SEL_ROW), NUM);
			if (b) {
				if (test)
					System.out.println(".. .. .. .. " + row);
				Vector dRow = getRecord2(i);
				dRow.add(row.get(SEL_ROW+1));
				if (test)
				    System.out.println("Getted row is .. "+dRow);
				
				v.add(dRow);
			}

		}
		return v;

	}
}
