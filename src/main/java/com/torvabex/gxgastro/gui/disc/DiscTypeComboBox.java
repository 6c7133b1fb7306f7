/*
 * Builds a combo box model directly from the discount type query result, passing 3 to the base
 * model.
 */
package com.torvabex.gxgastro.gui.disc;

import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

public class DiscTypeComboBox extends ResultSetComboBoxModel
{
  
  /**
   * Creates a new instance of DiscTypeComboBox
   */
  public DiscTypeComboBox(SqlService sql)
  {
    super(sql.getAllDiscountTypes(), 3);
  }
  
}
