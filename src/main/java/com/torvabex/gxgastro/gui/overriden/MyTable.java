/*
 * Extends JTable with an optional antialiasing switch and a helper that sets column widths from a
 * list. When the public render flag is true, both paint and paintComponent turn on the
 * antialiasing and quality rendering hints before the normal JTable painting runs.
 */
package com.torvabex.gxgastro.gui.overriden;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class MyTable extends JTable {

    public boolean render = false;

    public MyTable(AbstractTableModel model) {
        super(model);
    }


    @Override
    public void paintComponent(Graphics g) {
        if (render) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        }
        super.paintComponent(g);
    }

    public void paint(Graphics g) {
        if (render) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        }
        super.paint(g);
    }


    //---------------------  PUBLIC -------------------------------------
    public void setlength(Vector v) {
        for
                (int i = 0; i < v.size(); i++)
        {
            try {
                // Each entry is parsed from its text, so a vector of "80" and "120" makes columns
                // 0 and 1 80 and 120 pixels wide. A bad entry only prints its error, and the loop
                // goes on with the next one.
                getColumnModel().getColumn(i).setWidth(new Integer(v.get(i).toString()));
                getColumnModel().getColumn(i).setPreferredWidth(new Integer(v.get(i).toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
