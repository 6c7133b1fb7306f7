/*
 * A read-only Swing table model that copies every row of a JDBC ResultSet into memory when it is
 * built. The column count comes from the supplied name list, not from the result set metadata.
 * Header text is looked up in a resource bundle, with the raw name used as a fallback.
 */
package com.torvabex.gxgastro.services;

import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class ResultSetTableModel extends AbstractTableModel {

	protected Vector columnHeaders;
	protected Vector tableData;

	private ResourceBundle resources = null;



	public ResultSetTableModel(ResultSet rset, ResourceBundle res, Vector colNames)
	{
		resources = res;
		columnHeaders = colNames;
		int columnCount = columnHeaders.size();
		tableData = new Vector();
		try
		{

			// The result set is fully consumed here. If an exception occurs, it is swallowed and
			// the rows already read are kept.
			while (rset.next())
			{

				Vector rowData = new Vector(columnCount);
				// JDBC columns start at 1, so column i is stored at index i-1 of the row vector.
				// getValueAt can then use 0-based indexes.
				for (int i=1; i <= columnCount; i += 1)
				{

					rowData.addElement(rset.getObject(i));
				}
				tableData.addElement(rowData);
			}
		} 


		catch (Exception e)
		{
		}

	}

	public int getColumnCount()
	{
		return columnHeaders.size();
	}

	public int getRowCount()
	{
		return tableData.size();
	}

	public Object getValueAt(int rowIndex, int columnIndex)
	{
		// Rows are Vectors of column values. An index outside the loaded rows makes elementAt
		// throw.
		Vector rowData = (Vector) tableData.elementAt(rowIndex);
		return rowData.elementAt(columnIndex);
	}

	public boolean isCellEditable(int rowIndex, int columnIndex)
	{
		return false;
	}

	public String getColumnName(int columnIndex)
	{

		String colName = (String) columnHeaders.elementAt(columnIndex);
		try
		{

			// If the key is missing or resources is null, the exception is swallowed and the raw
			// column name is returned.
			return (String) resources.getString(colName);
		}
		catch (Exception e)
		{
		}
		return colName;
	}

}
