/*
 * Table model for the menu groups; each view row pairs with a record where view column 1 (name) is
 * record field 2 and view column 2 (position) is field 3. Record field 0 is passed as the group id
 * and field 1 as the text id in every updateMenuGroup call. goUp and goDown swap the positions of
 * two neighbouring groups and save both. setValueAtInd saves a name edit, linking a new text id
 * first if the group has none, or a position edit.
 */
package com.torvabex.gxgastro.gui.menu;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.Vector;

public class GroupTableModel
    extends SortedResultSetTableModel
{
  /**
   * Service used for every database write in this model.
   */
  SqlService sql = null;

  public GroupTableModel(ResultSet rset, ColHeader[] columnHeaders, String encoding, SqlService sqlService)
  {
    super(rset, columnHeaders, encoding);
    this.sql = sqlService;
  }

  /**
   * Swaps positions with the next row; row + 1 must exist. Example: positions 3 and 4 become 4 and
   * 3 in view and record, then both groups are saved. No change event is fired here.
   */
  public void goDown(int row)
  {

    Vector data = get(row);
    Vector record = (Vector) getRecord(row);
    Vector data2 = get(row + 1);
    Vector record2 = (Vector) getRecord(row + 1);

    // Both positions are read before any set, so the swap uses the original values.
    Object pos = data.get(2);
    Object pos2 = data2.get(2);

    data.set(2, pos2);
    record.set(3, pos2);

    data2.set(2, pos);
    record2.set(3, pos);

    int strid = ((Number) record.get(1)).intValue();

    // The position is turned into an Integer through its text, whatever type it was stored as.
    sql.updateMenuGroup(((Number) record.get(0)).intValue(), strid, new Integer(pos2.toString()));

    // update second group
    strid = ((Number) record2.get(1)).intValue();

    sql.updateMenuGroup(((Number) record2.get(0)).intValue(), strid, new Integer(pos.toString()));
  }

  /**
   * Mirror of goDown with the previous row, so row must be at least 1.
   */
  public void goUp(int row)
  {

    Vector data = get(row);
    Vector record = (Vector) getRecord(row);
    Vector data2 = get(row - 1);
    Vector record2 = (Vector) getRecord(row - 1);

    Object pos = data.get(2);
    Object pos2 = data2.get(2);

    data.set(2, pos2);
    record.set(3, pos2);

    data2.set(2, pos);
    record2.set(3, pos);

    int strid = ((Number) record.get(1)).intValue();

    sql.updateMenuGroup(((Number) record.get(0)).intValue(), strid, new Integer(pos2.toString()));

    // update second group
    strid = ((Number) record2.get(1)).intValue();

    sql.updateMenuGroup(((Number) record2.get(0)).intValue(), strid, new Integer(pos.toString()));
  }

  /**
   * Handles column 1 (name) and column 2 (position); other columns change nothing but still fire a
   * change event.
   */
  public void setValueAtInd(Object val, int row, int col)
  {
    switch (col)
    {
      case 1:

        Vector data = (Vector) tableData.get(row);
        Vector record = (Vector) getRecord2(row);

        data.set(1, val);
        record.set(2, val);

        // A text id of 0 means no stored text yet: a new id is generated and linked to the group
        // before insertOrUpdateTxt stores the name under it.
        int strid = ((Number) record.get(1)).intValue();

        // if group had no textStructure -> generate it
        if ( strid == 0 )
        {
           strid = sql.genNextNumberTxt();

           record.set(1, new Integer( strid ));

           sql.updateMenuGroup( ((Number) record.get(0)).intValue(), strid, ((Number) record.get(3)).intValue() );
        }

        // no gui needed to update name
        sql.insertOrUpdateTxt(strid, val.toString());

        break;

      case 2:

        data = (Vector) tableData.get(row);
        record = (Vector) getRecord2(row);

        // A non-numeric value throws NumberFormatException here, before view, record or database
        // change.
        Integer pos = new Integer (val.toString());

        data.set(2, pos);
        record.set(3, pos);

        strid = ((Number) record.get(1)).intValue();

        sql.updateMenuGroup(((Number) record.get(0)).intValue(), strid, pos);
    }

    // Refreshes the whole table after either edit.
    fireTableDataChanged();
  }

}
