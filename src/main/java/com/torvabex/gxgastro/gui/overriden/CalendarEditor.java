package com.torvabex.gxgastro.gui.overriden;

import com.torvabex.gxgastro.gui.GXCalendar.GXCalendar;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.sql.Date;
import java.util.Calendar;
import java.util.EventObject;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/**
 * An editor for table cells. It perform like table cell editor but between cell editor and renderer is clalendar alocated.
 *
 */
public class CalendarEditor implements TableCellEditor {
    /**
     * handler of internationalized texts
     */
    public ResourceBundle resources;
    /**
     * handler of locale for culture dependend applications like formats time and money
     */
     public  Locale local;
    /**
     * Maps a boxed row index to the editor for that row; rows with no entry use defaultEditor.
     */
    protected Hashtable editors;
    protected TableCellEditor editor, defaultEditor;
    
    JTable table;
    int row;
    int column;
    /**
     *  JFrame of this type editor;
     */
   JFrame fra = new JFrame("");
  
   
   /** saved row of the edited cell
     */
   int    erow; 
  /**
   * saved column of the edited cell
     */
   int ecolumn; 
  
   /**
    * bridge to sql handler for job with culture dependend data ..
    * used to format dates
    */
   
   SqlService sql;
       JTextField tf = new JTextField();
 /**
  * calendar dialog used for choosing the date
  */    
       GXCalendar     calend;
       
       
  /**
   * Constructs a CalendarEditor.
   * initializes the editahle value,
   * and set the editor defaults.
   */
  public CalendarEditor(JTable table,SqlService sql,ResourceBundle resources) {
    this.resources = resources;
      this.sql=sql;
      // The locale is taken from the static SqlService field, not from the sql argument.
      this.local = SqlService.local;
      this.table = table;
    editors    = new Hashtable(); /** for each cell the editor
                                                  */
 

  calend = new GXCalendar(fra,true,resources,local);
    
  /**
   * position in center
   */
    GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
   // Centering uses the calendar's size at construction time; a later change in size does not move
   // it.
   calend.setLocation(env.getCenterPoint().x - calend.getSize().width / 2, env.getCenterPoint().y - calend.getSize().height / 2);
  
  //textField is tied up with default editor 
  defaultEditor    =new DefaultCellEditor(tf);
  //  procedure is executed if it is ok button selected on calendar  ... then the value in table is saved
  calend.getOkButton().addActionListener(new ActionListener()
  {
      public void actionPerformed(ActionEvent e)
      {
          // The order matters: the text is formatted first, then the date is stored from the
          // calendar itself, then the dialog is disposed.
          tf.setText(sql.dateToUSString2(calend.getCalendar()));
          savevalue();
          calend.dispose();
          
      }
      
      
  });
  
  }
  
  /**
   * cancel pressed now exit
   */  
  void cancel()
  {
       // Only resets keyboard actions; it neither hides the calendar nor changes the cell.
       table.resetKeyboardActions();
  }
    /**
   * if pressed the ok then the value is saved to the saved editing row
   */  
  
  void savevalue()
  {
      
      String s = tf.getText().trim();
       // The stored value is always a java.sql.Date built from the calendar's milliseconds; the
       // trimmed text in s plays no part.
       Date d = new Date(calend.getCalendar().getTimeInMillis());
      
         
          // The value goes to the cell saved by selectEditor, not to the current selection.
          table.setValueAt(d,erow,ecolumn);
         
         
      
      table.resetKeyboardActions();
    
      
  }
  /**
   * passes the value of the editing cell to the text field
   */
  void loadvalue()
  {
          cancelCellEditing();
       defaultEditor.cancelCellEditing();
          // The text field is filled with the delegate editor's current value.
          tf.setText(this.editor.getCellEditorValue().toString());
      
  }
  /**
   * implementation of TableColumnEditor stuffs
   */
  public Component getTableCellEditorComponent(JTable table,
                        Object value, boolean isSelected, int row, int column) {
    return editor.getTableCellEditorComponent(table, value, isSelected, row, column);
  }

  /**
   * implementation of TableColumnEditor stuffs with changes for another editor
   */
  public Object getCellEditorValue() {
    // this should be reinspected I am not sure what should be written to
    
    String s = editor.getCellEditorValue().toString();
    
    // The edited cell saved by selectEditor: storing the chosen date may have cleared the
    // table's selection.
    Object o = table.getValueAt(erow, ecolumn);
    // show the date chosen in the calendar component ;
       tf.setText(this.sql.dateToString(calend.getCalendar()));
    // Returns the cell's value, which is the date savevalue stored on OK, or the old one when the
    // calendar was cancelled, not the text of tf.
    return o;
  }
/**
   * implementation of TableColumnEditor stuffs
   */
  public boolean isCellEditable(EventObject anEvent) {
  
    // Events other than MouseEvent are passed on as null, so the selected cell is used.
    selectEditor(anEvent instanceof MouseEvent ? (MouseEvent)anEvent : null);
    
    return editor.isCellEditable(anEvent); //If we return false, we don't get to selectCellEditor.
  }
 /**
   * implementation of TableColumnEditor stuffs
   */
 
  public boolean shouldSelectCell(EventObject anEvent) {
    if (editor == null) {
      selectEditor(anEvent instanceof MouseEvent ? (MouseEvent)anEvent : null);
    }
    return editor.shouldSelectCell(anEvent);
  }
 /**
   * implementation of TableColumnEditor stuffs
   */
  public boolean stopCellEditing() {
    return editor.stopCellEditing();
  }
 /**
   * implementation of TableColumnEditor stuffs
   */
  public void cancelCellEditing() {
    editor.cancelCellEditing();
  }
 /**
   * implementation of TableColumnEditor stuffs
   */
  public void addCellEditorListener(CellEditorListener l) {
    editor.addCellEditorListener(l);
  }
 /**
   * implementation of TableColumnEditor stuffs
   */
  public void removeCellEditorListener(CellEditorListener l) {
    editor.removeCellEditorListener(l);
  }
 /**
   * implementation of TableColumnEditor stuffs
   */
  public void setEditorAt(int row, TableCellEditor editor) {
    editors.put(new Integer(row), editor);
  }
 /**
   * remembers the edited cell, picks its editor and shows the calendar with the cell date
   */
  protected void selectEditor(MouseEvent e) {
      Object original=null;
    int row;
    if (e == null) { //When we are bringing up the editor,
      row = table.getSelectionModel().getAnchorSelectionIndex(); //no event passed in.
      erow = row;
      ecolumn=table.getSelectedColumn();
     
    
      original =table.getValueAt(table.getSelectedRow(), table.getSelectedColumn());
      
      
    }
    else {
      row = table.rowAtPoint(e.getPoint());
       erow = row;
      ecolumn=table.columnAtPoint(e.getPoint());
      original =table.getValueAt(erow,ecolumn);
    }
   // The editor is looked up by row only and falls back to defaultEditor.
   editor = (TableCellEditor)editors.get(new Integer(row));
    if (editor == null) {
      editor = defaultEditor;
    }
   
      if(original==null)
      {
          // A null cell becomes empty text in tf.
          original = new String();
      }
            
      tf.setText(original.toString());
     
      Calendar cal = Calendar.getInstance(local);
      // an empty cell keeps the current date
      if(original instanceof Date)
      {
          // Only java.sql.Date values are loaded into the calendar; strings and other types keep
          // today's date.
          cal.setTime((Date)original);
      }
     
        calend.setCalendar(cal);
        // The calendar is shown on every call of this method.
        calend.show();
        
        return ;
    
  }
}
