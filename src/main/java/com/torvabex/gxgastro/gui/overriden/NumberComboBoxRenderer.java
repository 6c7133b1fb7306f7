/*
 * Draws combo box list entries right-aligned and otherwise exactly like the default list cell
 * renderer.
 */
package com.torvabex.gxgastro.gui.overriden;

import javax.swing.DefaultListCellRenderer;

public class NumberComboBoxRenderer extends DefaultListCellRenderer {
    public NumberComboBoxRenderer()
    {
        /*
        * LEFT 		2
        * RIGHT 		4
        * CENTER     0
        *
        */
        this.setHorizontalAlignment(4);
    }
}
