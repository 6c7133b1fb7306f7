/*
 * Draws a table cell as the selected item of a combo box. The one instance is reused for every
 * cell, so each call resets its colours from the selection state and then sets the cell value as
 * its item.
 */
package com.torvabex.gxgastro.gui.overriden;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Class for render strings as the selected item of a combo box
 */
public class ComboBoxRenderer extends JComboBox implements TableCellRenderer {
	
        
        /**
         * color for fill the planshet
         */
      private Color c = null;

      public ComboBoxRenderer() {
            setOpaque(false);
            
     }
     public Component getTableCellRendererComponent(JTable t, Object value,
                        boolean isSelected, boolean hasFocus, int row, int column){
            
            boolean  test=false;
            boolean  status = false;
            // Selected cells take the table's selection colours; other cells take the table's own
            // colours, which overwrite those left from the previous cell.
            if(isSelected){
                    setBackground(t.getSelectionBackground());
                    setForeground(t.getSelectionForeground());
                    if(test)
                            System.out.println("Is selected check box ... what is it .." + value);

            }
            else{
                if (c != null) {
                        setBackground(c);
                } else {
                        setBackground(t.getBackground());
                }
                setForeground(t.getForeground());
            }

            if(value==null)
            {
                return null;
            }
       
 
             setSelectedItem(value);    
            
            
            return(this);

    }
}
