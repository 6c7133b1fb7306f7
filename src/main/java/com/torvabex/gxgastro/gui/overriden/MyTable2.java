/*
 * A table built from arrays whose first row is edited with a shared combo box, while the other
 * rows use JTable's usual editors. For row 0, getCellEditor returns a new anonymous editor on each
 * call. It shows the combo with the cell value selected and, on stopCellEditing, writes the chosen
 * item straight into the table. Every column starts 150 pixels wide.
 */
package com.torvabex.gxgastro.gui.overriden;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

public class MyTable2 extends JTable {

    public JComboBox cb;

    private final ActionListener cbListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
        }
    };

    public MyTable2(Object[][] data, Object[] cols, JComboBox cb)
    {
        super(data, cols);
        this.cb = cb;
        for
                (int i = 0; i < cols.length; i++)
            getColumnModel().getColumn(i).setPreferredWidth(150);
    }

    @Override
    public TableCellEditor getCellEditor(int row, int column)
    {
        if (row == 0)
            return new TableCellEditor() {
                @Override
                public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
                {
                Point point = cb.getLocation();
                    cb.setBounds(point.x, point.y, point.x + 100, point.y + 100);
                    cb.setSelectedItem(value);
                    // Removing the listener before adding it keeps cbListener registered on the
                    // combo at most once, however often the editor is shown.
                    cb.removeActionListener(cbListener);
                    cb.addActionListener(cbListener);
                    System.out.println("row:" + row + " col:" + column + "combo" + "Value:" + value.toString());
                    return cb;
                }

                @Override
                public void addCellEditorListener(CellEditorListener l)
                {
                }

                @Override
                public void cancelCellEditing()
                {
                }

                @Override
                public Object getCellEditorValue()
                {
                    // The value handed back is a new JLabel carrying the item's text, not the item
                    // itself.
                    return new JLabel(cb.getSelectedItem().toString());
                }

                @Override
                public boolean isCellEditable(EventObject anEvent)
                {
                    return true;
                }

                @Override
                public void removeCellEditorListener(CellEditorListener l)
                {
                }

                @Override
                public boolean shouldSelectCell(EventObject anEvent)
                {
                    return true;
                }

                @Override
                public boolean stopCellEditing()
                {
                    // Here row and column are getCellEditor's own arguments, captured by the
                    // anonymous class.
                    setValueAt(cb.getSelectedItem(), row, column);
                    return true;
                }
            };

        // Rows other than row 0 are logged and get the editor JTable would normally choose.
        System.out.println("row:" + row + " col:" + column + "label");
        return super.getCellEditor(row, column);
    }

    Vector getRow(int row)
    {
        Vector vv = new Vector();
        // The column count follows the combo, not the table: with 4 combo items, columns 0 to 2
        // are copied.
        for (int i = 0; i < cb.getItemCount()-1; i++)
            vv.add(getValueAt(row, i));
        return vv;
    }

}
