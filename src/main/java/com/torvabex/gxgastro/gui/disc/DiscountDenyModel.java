/*
 * Table model for the per-user deny flags of one discount. Editing column 1 stores 0 or 1 in the
 * row and writes the user and discount pair through manageDiscountUserDeny.
 */
package com.torvabex.gxgastro.gui.disc;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.util.Vector;

public class DiscountDenyModel extends SortedResultSetTableModel
{

  /**
   * Id of the discount whose user rows are shown. It must be a Number, because setValueAtInd casts
   * it.
   */
  Object disc = null;

  public DiscountDenyModel(SqlService sql, String strSql, ColHeader[] ch, String utf, Object disc)
  {
    super(sql, strSql, ch, utf);
    this.disc = disc;
  }

  public void setValueAtInd(Object val, int row, int col) {
    boolean test = false;

    if (test) {
      System.out.println("Value is changed to ..." + val);
    }

    switch (col) {
      case 1:
        boolean rights = false;
        Integer status = new Integer(0);
        // Boolean true or any nonzero Number counts as set, so 2 gives status 1; anything else,
        // null included, gives 0.
        if ((val instanceof Boolean && ((Boolean) val).booleanValue()) ||
            (val instanceof Number && ((Number) val).intValue() != 0)) {
          status = new Integer(1);
          rights = true;
        }
        ((Vector) tableData.get(row)).set(1, status);
        // The user id is index 0 of the full record; the discount id comes from disc.
        int user = ((Number) getRecord2(row).get(0)).intValue();
        int discId = ((Number) disc).intValue();
        sql.manageDiscountUserDeny(rights, user, discId);
        break;
    }
    // Other columns store nothing but still fire a full table change.
    fireTableDataChanged();
  }
}
