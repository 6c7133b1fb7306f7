/*
 * Fills a combo box model with the menu groups from getAllMenuGroupsOrder, then appends one more
 * entry whose text is the localized "none".
 */
package com.torvabex.gxgastro.gui.menu;

import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;
import java.util.Vector;

public class GroupComboBox
    extends ResultSetComboBoxModel
{

  /**
   * Constructor for the GroupComboBox object
   *
   */
  public GroupComboBox(SqlService sql)
  {
    // make directly from SQL-queries
    super(sql.getAllMenuGroupsOrder(), 2);

    // Add extra item
    Vector row = new Vector();

    // Two Integer 0 values go before the text, and the row is added after the query rows, so the
    // "none" entry comes last.
    for (int i = 0; i < 2; i++)
    {
      row.add(new Integer(0));
    }

    row.add (ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts").getString ("none"));

    data.add(row);
  }

}
