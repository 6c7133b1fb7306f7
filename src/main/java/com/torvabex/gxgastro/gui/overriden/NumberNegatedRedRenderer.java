/*
 * Renders a cell through the parent NumberRenderer, then paints the text red when the value is a
 * Number below zero.
 */
package com.torvabex.gxgastro.gui.overriden;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * Number renderer that paints numbers below zero red.
 */
public class NumberNegatedRedRenderer extends NumberRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The test compares as double, so a BigDecimal of -0.01 turns red, while zero, null or a
        // non-number keeps whatever foreground the superclass set.
        if (value instanceof Number && ((Number) value).doubleValue() < 0) {
            setForeground(Color.RED);
        }
        return this;
    }
}
