package com.torvabex.gxgastro.gui.overriden;

import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * class for drawing values in table as check boxes.
 * alse new byte position .. can be defined for byte number from which the
 * bits by ordinal are reder-er.
 *
 */
public class CheckBoxRenderer extends JCheckBox implements TableCellRenderer {
	Color c = null;
	/**
	 * With 1, a non-zero number means checked. With 2, bit bypePos of the value decides. With any
	 * other type, numbers render unchecked.
	 */
	int type = 1; // typ of representation in db:   1 - one bit   2 - byte
	
	/**
	 * Stays -1 unless the three-argument constructor sets it.
	 */
	int bypePos = -1; // order of byte in value_bytes
	
	SqlService sql = null;
	
    public CheckBoxRenderer() {
		// Non-opaque, so the backgrounds set later are not painted; the other constructors paint
		// them.
		setOpaque(false);
		setHorizontalAlignment(CENTER);
	}
    public CheckBoxRenderer(int type,int bytePosition,SqlService sql) {
		this.type = type;
		bypePos = bytePosition;
		this.sql  = sql;
        setOpaque(true);
		setHorizontalAlignment(CENTER);
	}

    public CheckBoxRenderer(Color c) {
    	this.c = c;
        setOpaque(true);
        setHorizontalAlignment(CENTER);
		setBackground(c);
	}

	public Component getTableCellRendererComponent(JTable t, Object value,
		     boolean isSelected, boolean hasFocus, int row, int column){
	    boolean test=false;
	    boolean  status = false;
	    if(isSelected){
		setBackground(t.getSelectionBackground());
	    	setForeground(t.getSelectionForeground());
		if(test)
		    System.out.println("Is selected check box ... what is it .." + value);

	    }
	    else{
	    	// A fixed colour given to the constructor overrides the table background for
	    	// unselected cells.
	    	if (c != null) {
	    		setBackground(c);
	    	} else {
	    		setBackground(t.getBackground());
	    	}
	    	setForeground(t.getForeground());
	    }

	    // Null, strings and other types leave the box unchecked.
	    if(value instanceof Number){
	    	if(type==1)
	    		status = ((Number)value).intValue() != 0;
	    	if(type==2)
	    		status = SqlService.fg.getBit (value, bypePos);
	    }
	    if(value instanceof Boolean){
			status = (Boolean)value;
	    }

	    setSelected(status);
	    return(this);

	}
}
