/*
 * Combo box model over all customer groups, loaded through the sql service's customer-group query.
 * After the normal rows are read, readDataFromResultSet appends one extra row of two zero integers
 * and the localized none text, so none is always the last entry.
 */
package com.torvabex.gxgastro.gui.admingasts;

import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

public class CustomerGroupComboBox extends ResultSetComboBoxModel{

  public CustomerGroupComboBox(SqlService sql){
    super(sql.exeQuery(sql.getAllCustomerGroupStr()),2);
  }
  
   public void readDataFromResultSet(ResultSet rset){
      super.readDataFromResultSet(rset);
      Vector row = new Vector();
      for (int i=0;i<2;i++){
             row.add(new Integer(0));
      }
      row.add(ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts").getString("none"));
      data.add(row);
   }

}
