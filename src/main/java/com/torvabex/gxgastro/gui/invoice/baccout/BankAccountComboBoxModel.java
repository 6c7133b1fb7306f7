/*
 * Combo box model over all bank accounts, with one extra "not filled" entry appended after the
 * query rows.
 */
package com.torvabex.gxgastro.gui.invoice.baccout;

import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;
import java.util.Vector;

public class BankAccountComboBoxModel extends ResultSetComboBoxModel {
    public BankAccountComboBoxModel(SqlService sql) {
        super(sql.exeQuery(sql.getAllBankAccountsStr("")), 1);

        // add not filled item
        Vector row = new Vector();
        // The extra row holds col + 1 Integer zeros, and the text goes at index col; with col 1 it
        // is [0, text].
        for (int i = 0; i < col + 1; i++)
            row.add(new Integer(0));
        row.set(col, ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts").getString("notFiled"));

        data.add(row);
    }
}
