package com.torvabex.gxgastro.gui.overriden;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * structure for header to support the change from the properties
 *
 */
public class ColHeader {
    
     
     public String   name = null;
     public String   tool = null;
     
     public int        len = 0;
     /**
      * The constructor does not set wid, so it stays 0 until assigned directly.
      */
     public int        wid = 0;
     public boolean ceditable = false;
     public TableCellEditor   edit = null;   ///< link for editor
     public TableCellRenderer   render = null; ///< link for renderer
     public String         ed = null;  ///< object should serve as original object to rendering objects
     /**
      * Set from positionInRow; every field is public and can be changed after construction.
      */
     public int             pos = 0;
     /** Creates a new instance of ColHeader */
    public ColHeader(String cname,String toolTipText,int length,TableCellRenderer renderer,TableCellEditor tableCellEditor,boolean isEditable,String editor,int positionInRow) {
        name = cname;
        tool = toolTipText;
        len  = length;
        edit = tableCellEditor;
        ceditable = isEditable;
        render = renderer;
        ed     = editor;
        pos    = positionInRow;
        
    }
    
}
