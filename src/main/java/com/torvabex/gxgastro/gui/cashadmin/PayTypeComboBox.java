/*
 * Combo box model of payment types loaded from a result set, with 2 as the second argument in both
 * constructors.
 */
package com.torvabex.gxgastro.gui.cashadmin;

import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

public class PayTypeComboBox extends ResultSetComboBoxModel
{ 
    public PayTypeComboBox(SqlService sql)
    {
		super(sql.exeQuery(sql.getValidPayTypesStr(sql.local)), 2);
    }
    /**
     * The boolean argument is never read; choosing this overload only switches to the
     * getAllPayTypesImressingBalance result.
     */
    public PayTypeComboBox(SqlService sql, boolean imp)
    {
		super(sql.getAllPayTypesImressingBalance(), 2);
    }
	
}
