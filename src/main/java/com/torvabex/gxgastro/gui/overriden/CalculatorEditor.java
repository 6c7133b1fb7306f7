package com.torvabex.gxgastro.gui.overriden;

import com.torvabex.gxgastro.gui.orders.Calculator;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.EventObject;
import java.util.Hashtable;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/**
 * An editor for table cells. It perform like table cell editor but between cell editor and renderer is calculator alocated.
 *
 */
public class CalculatorEditor implements TableCellEditor {
    
    /**
     * Maps a boxed row index to the editor for that row; rows with no entry fall back to
     * defaultEditor, so the column index plays no part in the choice.
     */
    protected Hashtable editors;
    protected TableCellEditor editor, defaultEditor;
    
    JTable table;
    int row;
    int column;
   JFrame fra = new JFrame("");
   /**
    * Modal dialog owned by the hidden frame fra; it holds the calculator and is shown again for
    * every cell that is edited.
    */
   final JDialog fr = new JDialog(fra);     ///< dialog hosting the calculator
   
   
   int    erow; ///< saved row of the edited cell
   int ecolumn; ///< saved column of the edited cell
   
  Calculator cal = new Calculator(fra); ///< main calculator object
  
  /**
   * Constructs a CalculatorEditor.
   * initializes the editahle value,
   * and set the editor defaults.
   */
  public CalculatorEditor(JTable table) {
    this.table = table;
    editors = new Hashtable();
 

     fr.setSize(400,400);
    GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
   // The size must be set before this line, because centering uses it. For example, a centre point
   // of (960,540) and a 400x400 dialog give a location of (760,340).
   fr.setLocation(env.getCenterPoint().x - fr.getSize().width / 2, env.getCenterPoint().y - fr.getSize().height / 2);
  fr.getContentPane().add(cal);
  fr.setModal(true);
  
//  procedure is executed if it is ok button selected on calculator  ... then the value in table is saved
  cal.jButton16.addActionListener(new ActionListener()
  {
        // The OK button writes the calculator text back to the cell saved in erow and ecolumn.
        public  void actionPerformed(ActionEvent e)
        {
            savevalue();
        }
  });
  
  
  // this listener listen the keys for shortcut keys .. example escape cancel or exit
  cal.jTextField5.addKeyListener(new KeyListener()
  {
      public void keyTyped(KeyEvent e)
      {
          
      }
      
      public void keyPressed(KeyEvent e)
      {
          // Enter saves the value and Escape hides the dialog; other keys pass through to the text
          // field.
          if(e.getKeyCode()==KeyEvent.VK_ENTER)
          {
               savevalue();  // if enter is pressed then save value is called
          }
          
          if(e.getKeyCode()==KeyEvent.VK_ESCAPE)
          {
               cancel(); // if cancel  is called the cancel is performed
          }
      }
        public void keyReleased(KeyEvent e)
      {
          
      }
  });
  
  //a separate text field is tied up with default editor, the calculator keeps its own
  defaultEditor    = new DefaultCellEditor(new JTextField());
  
  }
  
  /**
   * cancel pressed now exit
   */  
  void cancel()
  {
       // Hides the dialog without writing anything to the table.
       fr.setVisible(false);
       table.resetKeyboardActions();
      
      
  }
    /**
   * if pressed the ok then the value is saved to the saved editing row
   */  
  
  void savevalue()
  {
      // The toggle button chooses the type stored: Double when selected, Integer otherwise; a
      // text with decimals, such as a cell's "2.00", is kept as Double. Empty or non-numeric text
      // is replaced by "0" and nothing is stored, as the calculator's own Enter does.
      String s = cal.jTextField5.getText().trim();
      try { new BigDecimal(s); } catch (NumberFormatException ex) { cal.jTextField5.setText("0"); return; }
      if(cal.jToggleButton1.isSelected() || new BigDecimal(s).scale() > 0)
      {
          // The value goes to the cell saved by selectEditor, not to the current table selection.
          table.setValueAt(new Double(s),erow,ecolumn);
      }
      else
      {
          table.setValueAt(new Integer(s),erow,ecolumn);
      }
      // This method does not hide the dialog itself.
      table.resetKeyboardActions();
      
  }
  /**
   * passes the value of the editing cell to the calculator and shows it
   */
  void loadvalue()
  {
          cancelCellEditing();
       defaultEditor.cancelCellEditing();
    
        cal.jTextField5.setText(this.editor.getCellEditorValue().toString());

        // On a modal dialog, show blocks until the dialog is hidden.
        fr.show();
        fr.setModal(true);
     
      
      
  }
  /**
   * implementation of TableColumnEditor stuffs
   */
  public Component getTableCellEditorComponent(JTable table,
                        Object value, boolean isSelected, int row, int column) {
    // editor is chosen by selectEditor, so that must have run before the table asks for a
    // component.
    return editor.getTableCellEditorComponent(table, value, isSelected, row, column);
  }

  /**
   * implementation of TableColumnEditor stuffs with changes for another editor
   */
  public Object getCellEditorValue() {
    // this should be reinspected I am not sure what should be written to
     String s = editor.getCellEditorValue().toString();
    
    // The value returned is the calculator's text as a String, not the delegate editor's value.
    Object o = table.getValueAt(table.getSelectedRow(), table.getSelectedColumn());
    // get the new value from the caclulator component ;
       s = cal.jTextField5.getText();
    
    // return the computed value will be putted to the varyable which will be editable into table
    
    return s;
  }
/**
   * implementation of TableColumnEditor stuffs
   */
  public boolean isCellEditable(EventObject anEvent) {
  
    // A MouseEvent is passed on; any other event type is treated like no event and, as the
    // calculator has already saved or cancelled the value, starts no editing in the table.
    selectEditor(anEvent instanceof MouseEvent ? (MouseEvent)anEvent : null);
    
    return anEvent instanceof MouseEvent && editor.isCellEditable(anEvent); //If we return false, we don't get to selectCellEditor.
  }
 /**
   * implementation of TableColumnEditor stuffs
   */
 
  public boolean shouldSelectCell(EventObject anEvent) {
    selectEditor((MouseEvent)anEvent);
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
    // Rows are keyed by their boxed index, so a later call for the same row replaces the earlier
    // editor.
    editors.put(new Integer(row), editor);
  }
 /**
   * remembers the edited cell, picks its editor and shows the calculator with the cell value
   */
  protected void selectEditor(MouseEvent e) {
      Object original=null;
    int row;
    // With no event, the row comes from the selection anchor and the column from the column
    // selection anchor, but the value shown is read from the selected cell.
    if (e == null) { //When we are bringing up the editor,
      row = table.getSelectionModel().getAnchorSelectionIndex(); //no event passed in.
      erow = row;
      ecolumn=table.getColumnModel().getSelectionModel().getAnchorSelectionIndex();
     
    
      original =table.getValueAt(table.getSelectedRow(), table.getSelectedColumn());
      
      
    }
    else {
      // A mouse event takes both row and column from the click point.
      row = table.rowAtPoint(e.getPoint());
       erow = row;
      ecolumn=table.columnAtPoint(e.getPoint());
      original =table.getValueAt(erow,ecolumn);
    }
   editor = (TableCellEditor)editors.get(new Integer(row));
    if (editor == null) {
      editor = defaultEditor;
    }
   
      if(original==null)
      {
          // A null cell is shown as empty text in the calculator.
          original = new String();
      }
            
      
      cal.jTextField5.setText(original.toString());
     
        // The dialog opens only while the table is not yet editing, so a click opens it once
        // from isCellEditable and not again from shouldSelectCell.
        if (!table.isEditing()) {
        fr.show();
        fr.setModal(true);
        }
        
        return ;
    
  }
}
