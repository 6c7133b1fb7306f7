package com.torvabex.gxgastro.gui.overriden;

import java.awt.Font;

import javax.swing.table.DefaultTableCellRenderer;

/**
 *renderer showing the cell text centered
 */ 
public class CenteredStringRenderer extends DefaultTableCellRenderer {
    
    /** Creates a new instance of CenteredStringRenderer */
    public CenteredStringRenderer() {
        // Both constructors centre the text; this one keeps the inherited font.
        this.setHorizontalAlignment(CENTER);
    }
    
    public CenteredStringRenderer(Font font) 
   {
        this.setHorizontalAlignment(CENTER);
        setFont(font);
   }
   
    
}
