/*
 * Shows sale voucher heads in one table and the item rows of the selected head in a second table,
 * as a picker for a Bill. Selecting a head runs transferSelectData. That passes the item rows to
 * ss, recomputes VAT for vp, and enables the select button only while bit 0 of the head's column
 * 11 is clear. Pressing the button passes the head data and its voucher rows to
 * bill.newMoveSaleAction, refreshes the list and closes the dialog.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.bill.Bill;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;
import com.torvabex.gxgastro.services.VATFunctions;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.sql.ResultSet;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.table.TableModel;

public class Sale extends StoreMoves {

  JButton selButton;
  Bill bill;

  public Sale(Object parent, MainFrame f, SqlService s, ResourceBundle r, Bill bill) {
    super(parent, f, s, r);
    this.bill = bill;
    // Hides five inherited buttons, so the only action this view adds is the select button.
    jButton12.setVisible(false);
    jButton16.setVisible(false);
    jButton17.setVisible(false);
    jButton15.setVisible(false);
    jButton3.setVisible(false);

    // The button spans three grid columns and fills its cell both ways, with horizontal weight 1
    // and no insets.
    GridBagConstraints gC = new GridBagConstraints(0, 0, 3, 1, 1, 0, GridBagConstraints.CENTER,
        GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0);
    selButton = new JButton(res.getString("selectSale"));
    selButton.setFont(property.getButtonFont());
    jPanel6.add(selButton, gC);
    initSelectAction();

    // Runs after selButton exists so its enabled state matches the current selection. The null
    // check in transferSelectData covers any call made before this field is assigned.
    transferSelectData(selected);
  }

  public TableModel getTableModel() {
    sst = null;
    ColHeader[] ch = { new ColHeader(res.getString("date"), null, 30, new CenteredStringRenderer(), null, false, null, 7),
        new ColHeader(res.getString("number"), null, 40, new CenteredStringRenderer(), null, false, null, 6), new ColHeader(res.getString("store"),
            null, 50, new CenteredStringRenderer(), null, false, null, 9), new ColHeader(res.getString("partners"), null, 80, new CenteredStringRenderer(),
            null, false, null, 11), new ColHeader(res.getString("sourceStore"), null, 50, new CenteredStringRenderer(), null, false, null, 10) };
    // The head list is filtered by the text in jTextField17, which refresh also uses when it
    // reloads.
    ResultSet allSellHeads = sql.getAllSellHeads(jTextField17.getText());
    sst = new SortedResultSetTableModel(allSellHeads, ch, sql.utf);
    return sst;
  }

  public TableModel getTableModelr2() {
    sstr = null;
    ColHeader[] ch = { new ColHeader(res.getString("nameRow"), null, 250, new CenteredStringRenderer(), null, false, null, 15),
        new ColHeader(res.getString("quantity"), null, 60, new NumberRenderer(), null, false, null, 6),
        new ColHeader(res.getString("totalPrice"), null, 90, new NumberRenderer(), null, false, null, 16),
        new ColHeader(res.getString("discounts"), null, 90, new NumberRenderer(), null, false, null, 17),
        new ColHeader(res.getString("discounted"), null, 90, new NumberRenderer(), null, false, null, 18),
        new ColHeader(res.getString("store"), null, 100, new CenteredStringRenderer(), null, false, null, 13),
        new ColHeader(res.getString("vat"), null, 60, new NumberRenderer(), null, false, null, 19),
        new ColHeader(res.getString("coeff"), null, 60, new NumberRenderer(), null, false, null, 20) };
    // Item moves load with an empty filter string.
    ResultSet allItemMoves = sql.getAllItemMoves("");
    sstr = new SortedResultSetTableModel(allItemMoves, ch, sql.utf);
    return sstr;
  }

  /**
   * The base class updates data for the chosen row first, because the VAT and flag steps below
   * read from it.
   */
  public void transferSelectData(int select) {
    super.transferSelectData(select);
    if (ss != null) {
      ss.transferSelectData(sstr.tableData, 2, 4);
    }
    calcVAT();
    // Column 11 holds a flag word. When its bit 0 is set, the sale cannot be moved to a bill and
    // the button is disabled.
    boolean billPosible = !SqlService.fg.getBit(data.get(11), 0);
    if (selButton != null) {
      selButton.setEnabled(billPosible);
    }
  }

  public void refresh() {
    refreshTable(jTable1, sst, selected, sql.getAllSellHeadsQuery(jTextField17.getText()));
    jComboBox1.setModel(getRoomsComboModel());
    roomsCBM.setCB(jComboBox1);
  }

  public void getFilteredResultSet(String filter) {
    // The index is saved before refreshTable can change selected. It is restored only if it still
    // fits: with index 5 and a filter leaving 3 rows, nothing is reselected.
    int sel = selected;
    refreshTable(jTable1, sst, selected, sql.getAllSellHeadsQuery(filter));
    if (sel > -1 && sel < sst.getRowCount()) {
      jTable1.addRowSelectionInterval(sel, sel);
    }
  }

  public void initSelectAction() {
    selButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        // With no selection (-1) nothing is sent to the bill, but the dialog still closes. The
        // voucher id comes from column 0 of the head.
        if (selected > -1) {
          ResultSet rs = sql.getRowsOfVoucher((Integer) data.get(0));
          bill.newMoveSaleAction(data, rs);
          refresh();
        }
        closeThis();
      }
    });
  }

  public void initSums() {
  }

  public void calcVAT() {
    // VAT is computed over the item rows with column indexes 4, 6, 7 and -1. The result is passed
    // through negate before vp receives it, and only when vp exists.
    VATFunctions vf = new VATFunctions(sstr.tableData, 4, 6, 7, -1);
    vf.calcVat();
    vf.negate();
    if (vp != null) {
      vp.transferSelectData(vf.getValues());
    }
  }

}
