/*
 * A text cell editor that refuses to finish an edit unless the text parses as a number inside an
 * inclusive range, and shows an error dialog otherwise.
 */
package com.torvabex.gxgastro.gui.overriden;

import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class MyCellEditor extends DefaultCellEditor {
    private double minVal = Double.NEGATIVE_INFINITY;
    private double maxVal = Double.POSITIVE_INFINITY;
    private JTextField tf = new JTextField();

    /**
     * Both bounds are inclusive, and with min greater than max every value is rejected. Without
     * bounds any parsed number passes except NaN, whose comparisons are always false.
     */
    public MyCellEditor(double min, double max) {
        this();
        minVal = min;
        maxVal = max;
    }

    public MyCellEditor() {
        super(new JTextField());

    }

    public MyCellEditor(JTextField textField) {
        super(textField);
    }

    // Accepts the edit only when the value is a number within [minVal, maxVal].
    public boolean stopCellEditing() {
        Object o = getCellEditorValue();
        try {
            double d = Double.parseDouble(o.toString());
            if (d >= minVal && d <= maxVal)
                return super.stopCellEditing();
        } catch (NumberFormatException e) {
        }
        // For bounds 0 and 100, the text 150 or abc ends up here. The message shows the range as
        // 0.0 .. 100.0, because the doubles are concatenated as text.
        JOptionPane.showMessageDialog(null,
                "Vlo\u0139\u013ete pros\u0102\u00adm \u00c4\u0164\u0102\u00adslo v rozsahu "
                + minVal + " .. " + maxVal, "Chyba", JOptionPane.ERROR_MESSAGE);
        // Returning false keeps the editor open with the typed text still in it.
        return false;
    }
    private void startCellEditing(EventObject anEvent) {
   ((JTextField) anEvent.getSource()).setSelectionStart(0);
                ((JTextField) anEvent.getSource()).setSelectionEnd(3);
}
}
