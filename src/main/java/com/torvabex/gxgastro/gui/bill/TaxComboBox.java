/*
 * Combo box model of the tax rates valid on a given date, with one extra row added that stands for
 * no tax rate.
 */
package com.torvabex.gxgastro.gui.bill;

import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;
import java.util.Vector;

public class TaxComboBox extends ResultSetComboBoxModel {
        public TaxComboBox(SqlService sql, String date) {
                super(sql.getValidTaxRates(date),1);
                Vector row = new Vector();
                // The extra row has four cells, all Integer 0 except cell 1, which holds the
                // localized none text; it is added after the loaded rates.
                for (int i = 0; i < 4; i++){
                        row.add(new Integer(0));
                }
                row.set(1, ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts").getString("none"));
                data.add(row);
        }
}
