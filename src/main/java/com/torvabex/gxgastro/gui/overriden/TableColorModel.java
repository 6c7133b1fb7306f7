package com.torvabex.gxgastro.gui.overriden;

import javax.swing.table.AbstractTableModel;

/**
 * Colours to choose from, as Integer RGB cells: the rows step through the
 * hue, the columns from dark to light.
 */
public class TableColorModel extends AbstractTableModel {

    static final int ROWS = 12;
    static final int COLUMNS = 10;

    public int getRowCount() {
        return ROWS;
    }

    public int getColumnCount() {
        return COLUMNS;
    }

    public Class getColumnClass(int col) {
        return Integer.class;
    }

    public Object getValueAt(int row, int col) {
        float brightness = (col + 1) / (float) COLUMNS;
        if (row == ROWS - 1) {
            return new Integer(java.awt.Color.HSBtoRGB(0f, 0f, brightness) & 0xFFFFFF);
        }
        return new Integer(java.awt.Color.HSBtoRGB(row / (float) (ROWS - 1), 0.6f, brightness) & 0xFFFFFF);
    }
}
