/*
 * Renders every combo box row with the same panel instance, which gets one label the first time it
 * is used; value, index, selection and focus are not read, so all rows look the same.
 */
package com.torvabex.gxgastro.gui.overriden;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

public class PanelComboBoxRenderer extends JPanel implements ListCellRenderer{
    
    public PanelComboBoxRenderer(){
        super();
    
    
    }

 
    
    public java.awt.Component getListCellRendererComponent(JList list, 
                Object value, 
                int index, 
                boolean isSelected, 
                boolean cellHasFocus){
        
        if (getComponentCount() == 0) {
            add(new JLabel("Test"));
        }
        return this;
    
    }

}
