/*
 * Combo box model that copies all rows of a JDBC ResultSet into data, a Vector of row Vectors, and
 * shows column col of each row as text. Column 0 of a row serves as its id. After setCB links a
 * JComboBox, setSelectedId selects the row whose id matches, and getSelectedId, getSelected and
 * getSelectedIdInt map the combo box's selected index back to its row. That mapping needs the
 * combo box's item order to match data.
 */
package com.torvabex.gxgastro.gui.overriden;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public  class ResultSetComboBoxModel extends DefaultComboBoxModel{
       public ResultSet rs;
       public Vector data;
       public int col;
       protected JComboBox cb;
       
       /**
        * Reads and closes rset at once; on success rs is null afterwards and data holds every row.
        */
       public ResultSetComboBoxModel(ResultSet rset , int column){
           super();
           col = column;
           rs = rset;
           readDataFromResultSet(rset);

       }
       
       public ResultSetComboBoxModel(ResultSet rset , int column , String all){
           super();
           col = column;
           rs = rset;
           readDataFromResultSet(rset);
           Vector vt = new Vector();
           Vector b = data.isEmpty() ? null : (Vector)data.elementAt(0);
           

       }

       /**
        * Takes rows that are already loaded; rs stays null and nothing is read from a database.
        */
       public ResultSetComboBoxModel(Vector data , int column) {
           col = column;
           this.data = data;
       }

       
       
       /**
        * Each row becomes a Vector of column values in column order from 1 to count, and String
        * values pass through FC's fromUnicode before they are stored. Once all rows are read, the
        * statement and the result set are closed and rs is set to null, so the model keeps no open
        * cursor.
        */
       public void readDataFromResultSet(ResultSet rset){
        boolean test = false;
        rs = rset;data = new Vector();
        try{
                java.sql.ResultSetMetaData rm = rs.getMetaData();
                int count = rm.getColumnCount();
                while(rs.next()){
                    Vector rowData = new Vector(count);
                    for(int i = 1; i <= count; i++){
                        Object o = rs.getObject(i);
                        if(o instanceof String)  o = new com.torvabex.gxgastro.services.FC().fromUnicode(o.toString());
                       rowData.add(o);
                    }
                    data.add(rowData);

                }
                
                 
                /* **** closing ResultSet ***** */

               org.firebirdsql.jdbc.FBStatement s = (org.firebirdsql.jdbc.FBStatement)rs.getStatement();
               if(test) System.out.println("Statement is" + s.hasOpenResultSet());
               // The statement is cast to the Firebird driver's FBStatement above; with another
               // driver the cast throws, and the catch block closes the result set and its
               // statement instead.
               s.close();
               rs.close();rs = null;

            } catch(Exception e){
                e.printStackTrace();
                // On failure data keeps the rows read so far, and the result set and its statement
                // are closed if still open.
                try{
                    if(rs != null){
                        java.sql.Statement st = rs.getStatement();
                        rs.close(); rs = null;
                        if(st != null) st.close();
                    }
                } catch(Exception ex){
                    ex.printStackTrace();
                }
            }
    } 
       
  


    public void removeListDataListener(javax.swing.event.ListDataListener l) {
        
    }

    public int getSize() {
            return data.size();
    }

    public Object getElementAt(int index) {            
            if(data == null) return null;
            if(index >=  data.size())   return null;
            // The text is built by string concatenation, so a null cell shows as "null"; an index
            // past the end gives null.
            return  "" + ((Vector)data.get(index)).get(col);            
    }

    public void addListDataListener(javax.swing.event.ListDataListener l) {
        
    } 
    
    public void setCB(JComboBox b ){
        cb = b;
    
    
    }
    
    /**
     * Needs setCB first.
     */
    public void setRenderer(){
                 cb.setRenderer( new PanelComboBoxRenderer() );    
    }
    
    /**
     * Matches o against column 0 with equals, so the types must agree: an Integer 5 does not equal
     * a Long 5. No match clears the selection with index -1; without a linked combo box the search
     * runs but nothing changes.
     */
    public void setSelectedId(Object o){
        boolean test = false;
          boolean found = false; int i = 0;
          for(i = 0; i < data.size(); i++){
                    Vector v = (Vector)data.get(i);
                    if(test) System.out.println("..." + o + "/" + v.get(0));
                    if(((Object)v.get(0)).equals(o) ) {found = true; break; }

          }

          if(cb == null) return;
          if( found && i < data.size() ) {cb.setSelectedIndex(i); cb.repaint(); }
          else cb.setSelectedIndex(-1);
          
     
    }

    public void setSelectedDecimal(Object val){
        boolean test = false;
        if(cb == null){
            System.out.println("ComboBox is not activated !!!");
            return;
        }

    // val's text must parse as a number.
    BigDecimal valDec = new BigDecimal(  val.toString() );

    

   for(int i = 0; i < cb.getItemCount(); i++){
                    Object item = cb.getItemAt(i);
                    BigDecimal itemDec = new BigDecimal(0D);
                    
                    // An item that is not a number selects the last item and is then compared as
                    // zero.
                    try{
                        itemDec = new BigDecimal(item.toString());
                    } catch(NumberFormatException e){
                       cb.setSelectedIndex(cb.getItemCount()-1);
                       cb.repaint();
                    }

                    if(test) System.out.println( "... cb test ... " +   valDec + " | " + itemDec  );

                    // BigDecimal.equals also compares scale, so 2.5 and 2.50 do not match here.
                    if( itemDec.equals(valDec) ){
                        if(test) System.out.println("ComboBox is set...  " + itemDec );
                                cb.setSelectedIndex(i);cb.repaint();
                                return;
                    }

                    
        }


    
    
    
    }
    
      /**
       * Relies on the combo box index lining up with data; an index of -1 or one past the rows
       * gives null.
       */
      public Object getSelectedId(){
         boolean test = false;
            if(cb == null) return null;
            if(cb.getSelectedIndex() == -1) return null;
           if(cb.getSelectedIndex() >= data.size() ) return null;
            if(test) System.out.println("............." + data.get(cb.getSelectedIndex()));
           return ((Vector)data.get(cb.getSelectedIndex())).get(0);
    }

    public Vector getSelected(){
        boolean test = false;
        if(cb == null) return null;
        if(cb.getSelectedIndex() == -1) return null;
        if(cb.getSelectedIndex() >= data.size() ) return null;
        if(test) System.out.println("............." + data.get(cb.getSelectedIndex()));
        return (Vector)data.get(cb.getSelectedIndex());
    }

    /**
     * Returns -1 without a combo box or a selection, and column 0 of the row must hold a Number.
     */
    public int getSelectedIdInt(){
          if(cb == null) return -1;
          if(cb.getSelectedIndex() == -1) return -1;
          Vector v = (Vector)data.get(cb.getSelectedIndex()); 
          return  ((Number)v.get(0)).intValue() ;

    }


}
