/*
 * Table model for the weight dialog that writes each cell edit straight to the database. Both the
 * displayed row and the full record are updated, the full record is turned into an update
 * statement, and the owning WeightAdmin then reloads the table.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JComboBox;

/** Specialized table model for weight admin */
public class WeightTableModel extends SortedResultSetTableModel{
public String table;
private JComboBox cb;
private Integer[] keys;
private WeightAdmin wa;

public WeightTableModel(ResultSet rset, ColHeader[] columnHeaders, String encoding,
                       SqlService s, String table, JComboBox cb, Integer[] keys, WeightAdmin wa) {
  super(rset,columnHeaders,encoding);
  sql=s;
  this.cb=cb;
  this.keys=keys;
  this.table=table;
  this.wa=wa;
}

/** Stores the edited value into the database and refreshes the table */
public void setValueAtInd(Object val, int row, int col){
  switch(col){
    case 0: {
      Vector data=(Vector)tableData.get(row);
      Vector datar=getRecord2(row);
      // A leading zero lets an empty edit parse as 0: "" gives 0, and "2.5" becomes "02.5", which
      // is 2.5. The value goes to display column 0 and record field 2.
      BigDecimal bd = new BigDecimal("0"+val.toString());
      data.set(0,bd);
      datar.set(2,bd);
      String update=sql.updateWeightStr(datar);
      sql.exeUpdateNoLog(update);
      break;}
    case 1: {
      Vector data=(Vector)tableData.get(row);
      Vector datar=getRecord2(row);
      BigDecimal bd= new BigDecimal("0"+val.toString());
      data.set(1,bd);
      datar.set(3,bd);
      String update=sql.updateWeightStr(datar);
      sql.exeUpdateNoLog(update);
      break;}
    case 2: {
      Vector data=(Vector)tableData.get(row);
      Vector datar=getRecord2(row);
      // The shown text is stored, but the key written to field 4 is looked up in keys by the combo
      // box's selected index, which lines up with the combo entries.
      data.set(2,val);
      datar.set(4,keys[cb.getSelectedIndex()]);
      String update=sql.updateWeightStr(datar);
      sql.exeUpdateNoLog(update);
      break;}
  }
  // Runs for every column, including columns no case handles, so the view is always reloaded from
  // the database.
  wa.refreshTable();
}
}
