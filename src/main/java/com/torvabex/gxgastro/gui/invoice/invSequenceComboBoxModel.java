/*
 * Combo box model over the rows of the all-sequences query, with 8 as the base model's column
 * argument.
 */
package com.torvabex.gxgastro.gui.invoice;

import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

public class invSequenceComboBoxModel extends ResultSetComboBoxModel {
    public invSequenceComboBoxModel(SqlService sql) {
        super(sql.exeQuery(sql.getAllSequenciesStr()), 8);

    }
}
