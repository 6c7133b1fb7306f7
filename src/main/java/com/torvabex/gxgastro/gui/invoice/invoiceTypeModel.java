/*
 * Combo box model over the rows of the all-invoice-types query, with 3 as the base model's column
 * argument.
 */
package com.torvabex.gxgastro.gui.invoice;

import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

public class invoiceTypeModel extends ResultSetComboBoxModel {
    public invoiceTypeModel(SqlService sql) {
        super(sql.exeQuery(sql.getAllInvoiceTypesStr("")), 3);

    }

}
