/*
 * Same report as SellReport2, except the query also uses the times of day from the FromToPanel.
 * The dates come as US-format strings from the panel itself. Everything else, including printing
 * and the hidden price column, is inherited.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.services.SqlReports;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;

public class SellReport2Time extends SellReport2 {

  public SellReport2Time() {
  }

  public SellReport2Time(SqlService sql, ResourceBundle res, StoreItems si, FromToPanel ft, Object storeId, boolean nonZero, boolean selection) {
    super(sql, res, si, ft, storeId, nonZero, selection);
    boolean test = false;
    System.out.println(".... Overriden .... version with time is started ...");
  }

  // builds the report query from the dates together with the times of the period
  public void action(int type) {
    boolean test = false;
    if (test) {
      System.out.println(".... getting sql with time is started ....." + type);
    }
    // Dates are taken straight from the panel's US-format getters rather than through
    // sql.dateToUSString2. tfrom and tto go to the time-taking overloads of SqlReports.
    String from = ft.getFromUsString();
    String to = ft.getToUsString();
    String tfrom = ft.getTimeFrom();
    String tto = ft.getTimeTo();
    // Default query for a type other than 1 or 2, as in the base class.
    query = si.sst.query;
    switch (type) {
    case 1:
      if (storeId == null) {
        query = ((SqlReports) sql).getCumulatedSellReport(si.condition, from, to, tfrom, tto, pd);
      } else {
        query = ((SqlReports) sql).getCumulatedSellReport(storeId, si.condition, from, to, tfrom, tto, pd);
      }
      break;

    case 2:
      if (storeId == null) {
        query = ((SqlReports) sql).getCumulatedSellReportSelection(items, from, to, tfrom, tto, pd);
      } else {
        query = ((SqlReports) sql).getCumulatedSellReportSelection(storeId, items, from, to, tfrom, tto, pd);
      }
      break;
    }
    if (test) {
      System.out.println("... query is ..." + query);
    }
  }

}
