/*
 * Edits numeric table cells through a red text field with yellow text and hands the edited text
 * back to the table as a BigDecimal. JTable calls isCellEditable first, which runs selectEditor to
 * pick the editor registered for that row with setEditorAt, or else the default field editor. The
 * other TableCellEditor calls then delegate to whichever editor was picked. erase tidies zero and
 * exponent notation in the field, both during selection and when JTable registers its listener.
 */
package com.torvabex.gxgastro.gui.overriden;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.EventObject;
import java.util.Hashtable;

import javax.swing.DefaultCellEditor;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

public class MyRowEditor implements TableCellEditor { 

  protected Hashtable editors;
  protected TableCellEditor editor, defaultEditor;
  JTable table;
  int row,column;
  JTextField f;
  public MyRowEditor( JTable table) {
    this.table = table;
    editors = new Hashtable();
    f = new JTextField();
          
    f.setBackground(new Color(180,0,0, 255));
    f.setForeground(new Color(255,255,0, 255));
    f.setBorder(null);

    defaultEditor = new DefaultCellEditor(f);
  }
  public MyRowEditor( JTable table, String mask) {
    this.table = table;
    editors = new Hashtable();
    new DecimalFormat(mask);

    f = new JFormattedTextField(mask);
          
    f.setBackground(new Color(180,0,0, 255));
    f.setForeground(new Color(255,255,0, 255));
    f.setBorder(null);

    defaultEditor = new DefaultCellEditor(f);
  }
  // Normalizes zero and exponent notation in the text field
  void erase() 
	  {String s = f.getText();
	   if(s.equals("0.0") | s.equals("0.00") | s.equals("0.000")
		    | s.equals("0.0000") | s.equals("0.00000")) f.setText("0");
	    // For example, "1E-5" has a digit before "E-", so BigDecimal turns it into the plain
	    // "0.00001"; a parse failure leaves the text as it was.
	    int i = s.indexOf("E-");
	    if(i > 0 && Character.isDigit(s.charAt(i-1))) 
		    { try {BigDecimal b = new BigDecimal(s); f.setText(b.toString());} catch (Exception e) {}
		     }
	  }
  public Component getTableCellEditorComponent (JTable table, Object value,boolean isSelected, int row, int column) 
         {
		 return editor.getTableCellEditorComponent (table, value,isSelected, row, column);}


  public Object getCellEditorValue() { 
    boolean test=false; 

    String s = editor.getCellEditorValue().toString();

    if (test) System.out.println("Fucking method ....");
    Object o = editor.getCellEditorValue();
    if (test) System.out.println ("..... Object is .."+ o + "  " + o.getClass().getName());



    // A comma decimal separator becomes a dot so BigDecimal can parse it, so "12,5" gives 12.5. An
    // empty field gives zero, and other non-numeric text throws NumberFormatException.
    s = s.replaceAll(",",".");
    s.replaceFirst(".",",");
    if (s.length() == 0) return new BigDecimal(0d);
    return new BigDecimal(s);
  } 
  public boolean isCellEditable(EventObject anEvent) 
         { selectEditor(anEvent instanceof MouseEvent ? (MouseEvent)anEvent : null);
           return editor.isCellEditable(anEvent);
         }
  public boolean shouldSelectCell(EventObject anEvent) 
         { selectEditor((MouseEvent)anEvent);
           return editor.shouldSelectCell(anEvent);
         }

  public boolean stopCellEditing() 
         {
		 boolean test = false;
		 if (test) System.out.println(".... here is stopped cell editing ..."+ f.getText());
		 return editor.stopCellEditing();}

  public void cancelCellEditing() 
         { editor.cancelCellEditing();}

  public void addCellEditorListener(CellEditorListener l)
         {	erase();
		 editor.addCellEditorListener(l); }

  public void removeCellEditorListener(CellEditorListener l) 
         {editor.removeCellEditorListener(l);}

  public void setEditorAt(int row,TableCellEditor editor)
         {editors.put(new Integer(row),editor);}

  protected void selectEditor(MouseEvent e) {
      int row; Object original = null;
      // A null event means editing was not started by a mouse click, so the row comes from the
      // selection anchor rather than from a click point.
      if (e==null) 
      	  {row = table.getSelectionModel().getAnchorSelectionIndex();
	       original = table.getValueAt(table.getSelectedRow(),
              table.getSelectedColumn());
      }
      else 
      {row = table.rowAtPoint(e.getPoint());
       column = table.columnAtPoint(e.getPoint());
       original = table.getValueAt(row,column);
       }
       erase();
      // Rows without their own editor use the shared default editor. editor stays null until this
      // has run once, and the delegating methods all need it.
      editor = (TableCellEditor) editors.get(new Integer(row));
      if (editor==null) editor = defaultEditor;    
  }
}
