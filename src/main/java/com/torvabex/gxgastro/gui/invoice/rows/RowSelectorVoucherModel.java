/*
 * Lists issue voucher heads between the from and to bounds in a sortable table whose first column
 * is a selection checkbox, and saves every toggle to the database at once. The constructor fills
 * the inherited sql, headers and query fields by hand, runs the query and loads the rows.
 * setValueAtInd flips the shown checkbox, updates the flag at position place in record field 11
 * and writes the whole record back with updateItemMoveHead.
 */
package com.torvabex.gxgastro.gui.invoice.rows;

import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.CheckBoxCellEditor;
import com.torvabex.gxgastro.gui.overriden.CheckBoxRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class RowSelectorVoucherModel  extends SortedResultSetTableModel
{
  /**
   * Flag position passed to setBit for record field 11 and to the CheckBoxRenderer; the
   * constructor overwrites the default of 1.
   */
  int place = 1;

  //*******************************************************************************
  //************************** constructors ***************************************
  //*******************************************************************************

  public RowSelectorVoucherModel (SqlService sql, ResourceBundle res, JTable table, Object from, Object to, int place)
  {
    // The no-argument super constructor loads nothing, so sql, headers and query are assigned
    // below before any rows are read.
    super();

    this.sql = sql;
    boolean test = false;

    this.place = place;

    // make table model
    JCheckBox checkBox = new JCheckBox();
    checkBox.setOpaque(true);
    checkBox.setHorizontalAlignment(SwingConstants.CENTER);

    // Column 0 is the only header flagged true and the only one with a cell editor, so it is the
    // one editable column.
    ColHeader headers[] = {
        new ColHeader (res.getString("selection"), null, 30,  new CheckBoxRenderer(2, place, sql), new CheckBoxCellEditor(checkBox, table), true, null, 10+2),
        new ColHeader (res.getString("type"), null, 90, new CenteredStringRenderer(), null, false, null, 6+2),
        new ColHeader (res.getString("date"), null, 90, new CenteredStringRenderer(), null, false, null, 5+2),
        new ColHeader (res.getString("number"), null, 120, new CenteredStringRenderer(), null, false, null, 4+2),
        new ColHeader (res.getString("store"), null, 150, new CenteredStringRenderer(), null, false, null, 7+2),
        new ColHeader (res.getString("partners"), null, 240, new CenteredStringRenderer(), null, false, null, 9+2),
        new ColHeader (res.getString("sourceStore"), null, 150, new CenteredStringRenderer(), null, false, null, 8+2)
    };

    this.headers = headers;

    // The first argument is an empty string; only the from and to bounds narrow the query.
    String query = sql.getAllIssueMovesHeadsQuery("", from, to);

    // debug output
    if (test) System.out.println("Query for issues is ... " + query);

    this.query = query;

    ResultSet rset = sql.exeQuery(query);

    // read data into model and shift column-ID
    readDataFromResultSet(rset);
    // Runs only after readDataFromResultSet, so it works on the rows just loaded.
    reallocateIndexes();
  }

  /**
   * Only column 0 is handled and other columns are ignored. The new state comes from toggling the
   * stored cell, not from val.
   */
  public void setValueAtInd(Object val, int row, int col)
  {
    boolean test = false;

    switch (col)
    {
      case 0: // selected
        // The full record from getRecord2 carries the flag field 11 that is persisted; the
        // tableData row below holds only the shown values.
        Vector vouchRow = getRecord2(row);
        boolean sel;

        if (test) System.out.println("Voucher is now selected......." + place + " " + val + sql.fg.vecToString2(vouchRow));

        // test whether this is already selected
        Vector rowV = (Vector) tableData.get(row);
        // Boolean parses the text case-insensitively, so "true" gives true and any other text
        // gives false; a stored true then yields sel false.
        Boolean valBool = new Boolean(rowV.get(0).toString());

        sel = !valBool.booleanValue();

        // The shown cell changes first, then the record, so both agree before the database write.
        rowV.set(0, new Boolean(sel));

        // Sets or clears the flag at position place in field 11 according to sel, leaving other
        // positions as setBit keeps them.
        vouchRow.set(11, sql.fg.setBit(vouchRow.get(11), place, sel));

        if (test) System.out.println("Voucher is now selected......." + place + " " + val + sql.fg.vecToString2(vouchRow));

        // Each click writes the whole record, with no batching.
        sql.updateItemMoveHead(vouchRow);
        break;
    }
  }

}
