package com.torvabex.gxgastro.gui.overriden;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Hashtable;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/**
 * class for checking in table ...
 *
 */
public class CheckBoxCellEditor extends JCheckBox implements TableCellEditor{
  /**
   * stor for individual  editors by lines
   */
	protected Hashtable editors;
        
        /**
         * local pointer to to type of editor
         */
	
        protected DefaultCellEditor editor, defaultEditor;
	/**
	 * Set by init; it is read to find rows by event position and to size setEditorAtColl.
	 */
	JTable table;
        
        
     /**
      * local object, it could be prepared same object to all renderers
      */   
	JCheckBox  b= new JCheckBox();
	/**
	  * Constructs a CheckBoxCellEditor.
	  * initializes the editahle value,
	  * and set the editor defaults.
	  */
	public CheckBoxCellEditor(JTextField textField,JTable t) {	
                  // The component passed in is not used; both constructors build the same check
                  // box editor.
                  init(t);
	}
	public CheckBoxCellEditor(JCheckBox checkBox,JTable t) {	
                  init(t);
	}
	
     public void init(JTable t)
     {
         	boolean test=false;
                editors = new Hashtable();
		table = t;
                
                // Opaque so that the selection background set in init is painted.
                b.setOpaque(true);
                b.setHorizontalAlignment(JCheckBox.CENTER);
                
                defaultEditor = new DefaultCellEditor(b);
                
               
                // The background is set once from the table's selection colour and is not updated
                // per cell.
                defaultEditor.getComponent().setBackground(t.getSelectionBackground());
	}
      /**
   * implementation of TableColumnEditor stuffs
   */
	public   Component getTableCellEditorComponent(JTable table, 
				    Object value, boolean isSelected, int row, int column) { 
	    // A Number counts as checked when its intValue is non-zero, so 2 gives checked while 0 and
	    // 0.5 give unchecked. A Boolean is used as is, and null or any other type gives unchecked.
	    boolean status=false;
                    // here apply the checking if the received object is Nuber or Boolean .....
                    if(value instanceof Number){ status = ((Number)value).intValue() != 0;}
                    if(value instanceof Boolean){ status = (Boolean)value;}
                    b.setSelected(status);
	    // Always returns the shared box b, whichever editor selectEditor chose.
	    return b;	
	}
	
        
   /**
   * implementation of TableColumnEditor stuffs
   */ 
        public void setEditorAt(int row, TableCellEditor editor){
		editors.put(new Integer(row), editor);
	}

	/**
	 * Registers the editor for the rows that exist now; rows added later use defaultEditor.
	 */
	public void setEditorAtColl( TableCellEditor editor){
		for(int i = 0; i < table.getRowCount(); i++) { 
			setEditorAt( i, editor);
		}
	}

  
/**
   * implementation of TableColumnEditor stuffs
   */
	public  Object getCellEditorValue() {
           
            // The value comes from b, not from the chosen editor.
            return new Boolean(b.isSelected());
	}

  /**
   * implementation of TableColumnEditor stuffs
   */
	public  boolean isCellEditable(EventObject anEvent) {
		// A MouseEvent picks the row under the pointer; any other event uses the anchor row.
		selectEditor(anEvent instanceof MouseEvent ? (MouseEvent)anEvent : null);
		return editor.isCellEditable(anEvent); //If we return false, we don't get to selectCellEditor.
	}
 /**
   * implementation of TableColumnEditor stuffs
   */
	public  boolean shouldSelectCell(EventObject anEvent) {
		selectEditor((MouseEvent)anEvent);
		return editor.shouldSelectCell(anEvent);
	}
 /**
   * implementation of TableColumnEditor stuffs
   */
	public  boolean stopCellEditing() {
		return editor.stopCellEditing();
	}
 /**
   * implementation of TableColumnEditor stuffs
   */
	public  void cancelCellEditing() {
		editor.cancelCellEditing();
	}
 /**
   * implementation of TableColumnEditor stuffs
   */
	public  void addCellEditorListener(CellEditorListener l) {
		editor.addCellEditorListener(l);
	}
 /**
   * implementation of TableColumnEditor stuffs
   */
	public  void removeCellEditorListener(CellEditorListener l) {
		editor.removeCellEditorListener(l);
	}
	
	protected void selectEditor(MouseEvent e) {
		int row;

		if (e == null) { //When we are bringing up the editor,
			row = table.getSelectionModel().getAnchorSelectionIndex(); //no event passed in.
		} else {
			row = table.rowAtPoint(e.getPoint());
		}
                editor = defaultEditor;
		// Editors stored through setEditorAt must be DefaultCellEditor instances, or this cast
		// throws ClassCastException.
		editor = (DefaultCellEditor)editors.get(new Integer(row));
                if(editor == null){
		    editor = defaultEditor;
                }
	}
}
