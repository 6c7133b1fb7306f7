/*
 * Combo box model over the receipt types that prefixes each entry with a padded label, chosen by a
 * flag stored right after the name column. The constructor loads two label texts, pads the shorter
 * one with spaces so that both labels and the blank prefix have equal width, then appends " - " to
 * all three. Reading the data appends an extra "none" row flagged -1, which getElementAt shows
 * with the blank prefix.
 */
package com.torvabex.gxgastro.gui.formulas;

import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

public class ProductTypeComboBox extends ResultSetComboBoxModel {
    
    private StringBuffer recept = new StringBuffer();
    private StringBuffer bourani = new StringBuffer();
    private StringBuffer zadny = new StringBuffer();
    
  /** Creates a new instance of ProductTypeComboBox */
  public ProductTypeComboBox(SqlService sql) {
      super(sql.getAllReceiptTypes(), 2);//from constructor of ResultSetComboBoxModel
      recept.append(ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts").getString("recept"));
      bourani.append(ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts").getString("bourani"));
      int maxLen = (recept.length() >= bourani.length())? recept.length(): bourani.length();
      char[] ch = new char[150];
      for(int i=0;i<ch.length;i++)ch[i]= ' ';
      // Example: texts of 6 and 8 characters give the first text two spaces of padding and a blank
      // prefix of 8. Both texts must stay within 150 characters, or the append throws.
      if(recept.length() >= bourani.length())bourani.append(ch, bourani.length(), (recept.length() - bourani.length()));
      else recept.append(ch, recept.length(), (bourani.length() - recept.length()));
      zadny.append(ch, 0, maxLen);
      recept.append(" - ");
      bourani.append(" - ");
      zadny.append(" - ");
  }
    
  
  
    /** Selects data from ResultSet and assigns data */
    public void readDataFromResultSet(ResultSet rset) {
        super.readDataFromResultSet(rset);//it will read all data
        // The row is laid out as 0, 0, text, -1, so with the column index 2 given to the
        // superclass, the text is read from index 2 and the flag from index 3.
        Vector row = new Vector();//additional "none" row here as a last row
        row.add(new Integer(0));
        row.add(new Integer(0));
        row.add(ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts").getString("none"));
        row.add(new Integer(-1));
        data.add(row);       
    }//read Data      

 
    
 
    public Object getElementAt(int index) {
      if(data == null)return null;
      if(index > data.size()) return null;
      Vector row = (Vector)data.get(index);
      int bour = 0;
      // A null flag leaves bour at 0, so such rows get the recept prefix; flags other than -1, 0
      // and 1 get no prefix at all.
      if(row.get(col+1) != null )bour = ((Integer) row.get(col+1)).intValue();
      StringBuffer str = new StringBuffer();
      
      switch(bour){
           case -1:  str.append(zadny);
                    break;
           case 0: str.append(recept);
                    break;
           case 1: str.append(bourani);
                    break;
      }
        str.append(row.get(col));
        
      return str.toString();
    }
  
  

}
