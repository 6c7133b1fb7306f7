/*
 * Table model for store items. Column 3 shows and toggles one flag, selected by num, of the value
 * at row index 3; all other columns go through the base model.
 */
package com.torvabex.gxgastro.gui.disc;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.Vector;

public class SelItemsTableModel extends SortedResultSetTableModel
{
  /**
   * Which flag of the column 3 value this model shows; it is fixed per instance.
   */
  int num;

  public SelItemsTableModel(ResultSet rset, ColHeader[] ch, String utf, SqlService sql, int num)
  {
    super(rset, ch, utf);
    this.sql = sql;
    this.num = num;
  }
  public SelItemsTableModel(String nameOr, ColHeader[] ch, String utf, SqlService sql, int num)
  {
    super(sql, nameOr, ch, utf);
    this.sql = sql;
    this.num = num;
  }

  public Object getValueAtInd(int rowIndex, int columnIndex) {
    // Column 3 is presented as a Boolean read with fg.getBit for flag num.
    if (columnIndex == 3) {
      Vector data = (Vector) tableData.get(rowIndex);
      return(new Boolean(SqlService.fg.getBit(data.get(3), num)));
    }
    return(super.getValueAtInd(rowIndex, columnIndex));
  }

  public void setValueAtInd(Object val, int row, int col) {
    boolean test = false;
    // val is not read: each edit flips the current flag, so a set flag becomes clear and a clear
    // one becomes set.
    if (col == 3) {
      Vector data = (Vector) tableData.get(row);
      Vector record = getRecord2(row);
      if (test)
        System.out.println(".... data are " + data + record);

      boolean bit = !SqlService.fg.getBit(data.get(3), num);
      data.set(3, SqlService.fg.setBit(data.get(3), num, bit));
      // The record gets the flag set on the already updated value with the same bit, so both
      // copies agree before updateItemOfStore writes the record.
      record.set(3, SqlService.fg.setBit(data.get(3), num, bit));

      sql.updateItemOfStore(record, false);
      fireTableDataChanged();

      if (test)
        System.out.println(".... data are " + (Vector) tableData.get(row));

    } else {
      super.setValueAtInd(val, row, col);
    }
  }// end setValueAtInd()
}
