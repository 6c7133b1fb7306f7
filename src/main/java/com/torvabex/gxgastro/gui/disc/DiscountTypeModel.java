/*
 * Editable table model for discount types. It writes name and formula edits straight to the
 * database and then reloads every type, so the rows always reflect the stored state.
 */
package com.torvabex.gxgastro.gui.disc;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.Vector;

public class DiscountTypeModel extends SortedResultSetTableModel
{
  SqlService sql = null;

  /** Creates a new instance of DiscountTypeModel */
  public DiscountTypeModel(ResultSet rset, ColHeader[] ch, String utf, SqlService sql) {
    super(rset, ch, utf);
    this.sql = sql;
  }

// data [0 discount_type_id  1 text_id   2 discount_type_formula    3 name]
  public void setValueAtInd(Object val, int row, int col) {

    // data is the displayed row, where column 1 is the name and column 2 the formula; record is
    // the full row laid out as the comment above shows.
    Vector data = (Vector) tableData.get(row);
    Vector record = getRecord2(row);
    switch (col) {
      case 1://name
        data.set(1, val);//update tableData
        record.set(3, val);//update and for ResultSet
        int strid = ((Number) record.get(1)).intValue();
        // A text id of 0 means the name has no text entry yet. A new id, say 57, is generated,
        // stored in the record and saved onto the type with its current formula; then text 57
        // receives the name.
        if (strid == 0) {//insert
          strid = sql.genNextNumberTxt();
          record.set(1, new Integer(strid));
          sql.updateDiscountType(((Number) record.get(0)).intValue(),
                  strid, data.get(2).toString());//update text_id
        }
        sql.insertOrUpdateTxt(strid, val.toString());
        break;
      case 2:// formula
        data.set(2, val);
        sql.updateDiscountType(((Number) record.get(0)).intValue(),
                ((Number) record.get(1)).intValue(), data.get(2).toString());
        break;
    }
    // Every edit, including one to an unhandled column, reloads all types from the database before
    // the table is told to redraw.
    readDataFromResultSet(sql.getAllDiscountTypes());
    fireTableDataChanged();
  }// end setValueAtInd()
}
