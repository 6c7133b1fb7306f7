package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;

/**
 * Stock card of the item selected in the voucher editor: the same counts as StockBalancies over
 * the whole history up to today, without the period panel.
 */
public class StockBalanciesSimple extends StockBalancies {

    public StockBalanciesSimple(MainFrame frm, SqlService sql, ResourceBundle resources, StoreItemsVoucher si) {
        super(frm, sql, resources, si);
        fp.setVisible(false);
    }
}
