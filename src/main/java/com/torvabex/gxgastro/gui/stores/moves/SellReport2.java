/*
 * Variant of the sell report that hides the price column in the grid and prints one line per item
 * with name, code and quantity only. Its label drops the money total.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.services.SqlService;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

public class SellReport2 extends SellReport {

  public SellReport2() {
  }

  public SellReport2(SqlService sql, ResourceBundle res, StoreItems si, FromToPanel ft, Object storeId, boolean nonZero, boolean selection) {
    super(sql, res, si, ft, storeId, nonZero, selection);
  }

  public void initAction() {
    // Calls super first so the print listener stays attached. A min and max width of 0 hide the
    // price column while its values remain in the model.
    super.initAction();
    dg.jTable1.getColumn(priceCol).setMinWidth(0);
    dg.jTable1.getColumn(priceCol).setMaxWidth(0);
  }

  public String getPrintContent() {
    boolean test = false;
    int cols = c.getIntPar(c.POS_CHARS);
    if (cols < 20 || cols > 100) {
      cols = 40;
    }
    StringWriter sw = new StringWriter();

    sw.write(getLabel().replaceAll(res.getString("to"), NL + res.getString("to")));
    sw.write(NL);
    for (int i = 0; i < data.tableData.size(); i++) {
      Vector row = (Vector) data.tableData.get(data.indexes[i]);
      if (test) {
        System.out.println(i + "  " + row);
      }
      String name = row.get(0).toString().trim();
      String code = row.get(2).toString().trim();
      // The fixed widths add up to cols: name cols - 12, a space, code 4 and quantity 7. With 40
      // columns the name gets 28 characters.
      name = sql.fg.setFixLength(name, cols - 12);
      code = sql.fg.setFixLength(code, 4);
      sw.write(name);
      sw.write(" ");
      sw.write(code);
      BigDecimal q = new BigDecimal(row.get(3).toString()).setScale(0, BigDecimal.ROUND_HALF_UP);
      BigDecimal p = new BigDecimal(row.get(4).toString());
      sw.write(sql.fg.getSpacing(q.toString(), 7));
      sw.write(q.toString());
      sw.write(NL);
    }

    return (sql.fg.testLines(sw.toString()));
  }

  /**
   * Ends at the to-date, without the column 4 total that the base label appends.
   */
  public String getLabel() {
    return res.getString("sellReport") + " ... " + res.getString("from") + " ... " + ft.getFromStr() + " ... " + res.getString("to") + " ... " + ft.getToStr();
  }

}
