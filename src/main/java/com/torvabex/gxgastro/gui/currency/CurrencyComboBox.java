/*
 * Builds a combo box model from a currency query result, either the service's full currency query
 * or caller-supplied SQL, passing 1 to the base model.
 */
package com.torvabex.gxgastro.gui.currency;

import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

public class CurrencyComboBox extends ResultSetComboBoxModel
{

    public CurrencyComboBox(SqlService sql) {
        super(sql.exeQuery(sql.getAllCurrenciesStr()), 1);
    }

    public CurrencyComboBox(SqlService sql, String strSql) {
        super(sql.exeQuery(strSql), 1);
    }
}
