package com.torvabex.gxgastro.gui.overriden;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer for colored text. if the value of data is SSpeiser than
 * the area is lchtblue and the text is black if the value of data is
 * CCentral than the area is lcht red and the text is black ..
 * how the speiser or central is finded dependes fo computer type arrangements
 *
 */
public class ColoredRenderer extends JPanel  implements TableCellRenderer{
    
    // the label in panel for whitespaces. the property where the label is set is spread for panel .. unfortunately
    JLabel l = new JLabel();
    
    /** Creates a new instance of ColoredRenderer */
    public ColoredRenderer() {
        
        // Builds a label centred in a BorderLayout so that the panel background fills the whole
        // cell.
        try{
            l.setHorizontalAlignment(JLabel.CENTER);
            setLayout(new BorderLayout());
            add(l,BorderLayout.CENTER);
        }
        catch(Exception e)
        {
            System.out.println("Error....");
        }
    
    }
    
    
   /**
   * inspected to distinct the setting for speiser, central or other,.. with 
   * the other terminate that the activity on this terminal is done for other terminal
   * and this type  depends on the value of program   
   **/
  public Component getTableCellRendererComponent(JTable table,
                     Object value, boolean isSelected, boolean hasFocus, int row, int column) {

                        // Null is shown as empty text.
                        if(value==null)
                        {
                            l.setText("");
                        }
                        else
                        {
                            l.setText(value.toString());
                        }
                    // A selected row is always white on black, whatever its value.
                    if (isSelected) {
                        // ach selected is black
                        l.setForeground( Color.WHITE);
                        this.setBackground(Color.BLACK);
                        
                    } else {

                        
                        l.setForeground( Color.BLACK);
                        if(value!=null)
                        {
                            String v = value.toString();
                            // Only exact, case-sensitive "C" and "S" get their own colour. Any
                            // other non-null value gets the table background, because this one
                            // panel is reused.
                            if(v.equals("C")){
                                setBackground(new Color(255,200,200));
                            }
                            else if(v.equals("S"))    {
                                setBackground(new Color(200,200,255));
                            }
                            else {
                                setBackground(table.getBackground());
                            }
                       }
                       else
                       {
                            // Null cells get a light grey.
                            setBackground(new Color(240,240,240));
                       
                       }
                } 
                    return this;       
  }        	

}
