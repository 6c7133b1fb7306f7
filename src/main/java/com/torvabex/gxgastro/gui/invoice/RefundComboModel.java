/*
 * Combo box model over the rows of the all-refunds query, with 2 as the base model's column
 * argument.
 */
package com.torvabex.gxgastro.gui.invoice;

import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

public class RefundComboModel extends ResultSetComboBoxModel {

    public RefundComboModel(SqlService sql) {
        super(sql.exeQuery(sql.getAllRefundsStr()), 2);

    }

}
