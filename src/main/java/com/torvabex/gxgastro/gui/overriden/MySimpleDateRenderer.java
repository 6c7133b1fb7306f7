/*
 * Renders a date cell as a centred label, formatting a Number of epoch milliseconds with the
 * SqlService's dateToUSString2 and leaving any other value blank. Colours for selected and
 * unselected cells come from the table handed to the constructor, whose background is captured
 * once at construction. A single label is recoloured, given new text and returned on each call, so
 * it serves every cell it is asked to draw.
 */
package com.torvabex.gxgastro.gui.overriden;

import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.awt.Component;
import java.sql.Date;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

 public class MySimpleDateRenderer extends JLabel
	      implements TableCellRenderer 
	  {
	     SqlService sql;
	     JTable t = new JTable();
	     Color c  = null;


	     public MySimpleDateRenderer(SqlService sql, JTable t) 
	     {
	       this.sql = sql;
	       this.t = t;
	       setOpaque(true); //MUST do this for background to show up.
	       setHorizontalAlignment(SwingConstants.CENTER);

	       setFont(t.getFont());
	       c = t.getBackground();
	     }

	     public Component getTableCellRendererComponent(
	                             JTable table, Object value,
	                             boolean isSelected, boolean hasFocus,
	                             int row, int column) 
        {

		 // The flag is local and false, so the debug output below stays off.
		 boolean test = false;
		if (isSelected) 
		{
			setBackground(t.getSelectionBackground());
			setForeground(t.getSelectionForeground());

			if (test) System.out.println("Is selected" + value);
		} 
		else 
		{
			if (c != null) setBackground(c);
			else setBackground(t.getBackground());
			setForeground(t.getForeground());
		}

		// The number is read as epoch milliseconds. Any other value shows an empty cell.
		if (value instanceof Number) 
		    {
		        long time =  ((Number)value).longValue();
			 setText(sql.dateToUSString2(new Date(time)));
			 if (test) System.out.println ("..."+getText());
		       }
		else setText("");
                        
	       revalidate();
	       repaint();
	       return this;
	     }
 }
