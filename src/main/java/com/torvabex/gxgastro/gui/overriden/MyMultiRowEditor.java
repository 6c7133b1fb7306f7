package com.torvabex.gxgastro.gui.overriden;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Hashtable;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

public class MyMultiRowEditor implements TableCellEditor { 

  protected Hashtable editors;
  protected TableCellEditor editor, defaultEditor;
  JTable table;
  int row,column;
  JTextField f;
  JEditorPane jt = new JEditorPane("text/plain","");
  JFrame fra = new JFrame("");
  final JDialog fr = new JDialog(fra);
  int erow,ecolumn;
 
  public MyMultiRowEditor(JTable table, String title) {
    this.table = table;
    editors = new Hashtable();
    
    JScrollPane st = new JScrollPane(jt);
     
    st.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    f = new JTextField();          
    f.setBackground(new Color(180,0,0, 255));
    f.setForeground(new Color(255,255,0, 255));
    f.setBorder(null);
    fr.setSize(500,170);
    fr.getContentPane().add(st);
    if (title == null) fr.setTitle("EDITACE ...  Ulo\u0139\u013een\u0102\u00ad [CTRL]+[ENTER]");
    else fr.setTitle(title);
    fr.setModal(true);
    jt.addKeyListener(new KeyListener() {
    public void keyTyped(KeyEvent e) {}
    
    public void keyPressed(KeyEvent e) {
      if (e.getKeyCode() == KeyEvent.VK_ENTER && e.isControlDown()) savevalue();
      if (e.getKeyCode() == KeyEvent.VK_ESCAPE) cancel();
    }
    
    public void keyReleased(KeyEvent e) {}
    });   
    f.addKeyListener(new KeyListener() {
    public void keyTyped(KeyEvent e) { loadvalue();}
    
    public void keyPressed(KeyEvent e) {}
    
    public void keyReleased(KeyEvent e) {}
    });   

    defaultEditor = new DefaultCellEditor(f);
  }
  void cancel() {fr.hide(); table.resetKeyboardActions();}
  void savevalue() {
      String s = jt.getText();
      s = defilter(s);
      table.setValueAt(s,erow,ecolumn);
      f.setText(s);
      fr.hide();table.resetKeyboardActions();
    }
  void loadvalue() {
      cancelCellEditing();
      defaultEditor.cancelCellEditing();
      jt.setText(refilter(editor.getCellEditorValue().toString()));
      fr.show();
      fr.setModal(true);
    }
  public Component getTableCellEditorComponent (JTable table, Object value,boolean isSelected, int row, int column) 
         {return editor.getTableCellEditorComponent (table, value,isSelected, row, column);}

  // Line breaks are stored as \u0004 in the cell value
  String defilter(String s) {s=s.replaceAll("\n",new String("\u0004")); s=s.replaceAll("\r",""); return s;}
  String refilter(String s) {s=s.replaceAll("\u0004","\r\n"); return s;  }
  public Object getCellEditorValue() 
  { 
    String s = editor.getCellEditorValue().toString();
    Object o = table.getValueAt(table.getSelectedRow(), table.getSelectedColumn());
    s = jt.getText();
    s = defilter(s);
    if (o instanceof Double) {
      s = s.replaceAll(",",".");
      return s;
    }
    return s;
    }
  public boolean isCellEditable(EventObject anEvent) 
         { selectEditor(anEvent instanceof MouseEvent ? (MouseEvent)anEvent : null);
           // the dialog has already saved or cancelled the text, so other events start no editing
           return anEvent instanceof MouseEvent && editor.isCellEditable(anEvent);
         }
  public boolean shouldSelectCell(EventObject anEvent) 
         { selectEditor((MouseEvent)anEvent);
           return editor.shouldSelectCell(anEvent);
         }

  public boolean stopCellEditing() 
         {return editor.stopCellEditing();}

  public void cancelCellEditing() 
         {editor.cancelCellEditing();}

  public void addCellEditorListener(CellEditorListener l)
         {editor.addCellEditorListener(l); }

  public void removeCellEditorListener(CellEditorListener l) 
         {editor.removeCellEditorListener(l);}

  public void setEditorAt(int row,TableCellEditor editor)
         {editors.put(new Integer(row),editor);}

  protected void selectEditor(MouseEvent e) {
      int row; Object original = null;
      if (e==null) 
      	  {row = table.getSelectionModel().getAnchorSelectionIndex();
	      erow = row;
	      ecolumn = table.getColumnModel().getSelectionModel().getAnchorSelectionIndex();
	      original = table.getValueAt(table.getSelectedRow(),
              table.getSelectedColumn());             
      }
      else 
      {row = table.rowAtPoint(e.getPoint());
       erow = row;
       ecolumn = table.columnAtPoint(e.getPoint());
       original = table.getValueAt(erow,ecolumn);
       }
      editor = (TableCellEditor) editors.get(new Integer(row));
      if (editor==null) {editor = defaultEditor;} 
      if (original == null) original = new String();  
      jt.setText(refilter(original.toString()));
      // only while the table is not yet editing, so a click opens the dialog once from
      // isCellEditable and not again from shouldSelectCell
      if (!table.isEditing()) {
      fr.show();
      fr.setModal(true);
      }
  }
}
