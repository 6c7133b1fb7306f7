package com.torvabex.gxgastro.gui.overriden;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Right-aligned number renderer. One label is reused for every cell it draws.
 */
public class NumberRenderer extends JLabel
        implements TableCellRenderer
{
    /**
     * Supplies the font and the selection colours when no table is given. The table passed to
     * getTableCellRendererComponent is never consulted.
     */
    JTable t = new JTable();
    /**
     * When null, unselected cells take t's background on every render.
     */
    Color c = null;
    /**
     * -1 means no fixed scale: BigDecimal values are then printed through doubleValue, e.g. 2.50
     * shows as "2.5".
     */
    int scale = -1;
    boolean isCut = false;


    /*
     *  Default constructor with no parameters. Just align to right and set JTable font
     */
    public NumberRenderer()
    {

        setOpaque(true); //MUST do this for background to show up.
        setHorizontalAlignment(SwingConstants.RIGHT);
        setFont(t.getFont());
    }

    /*
     *  Constructor using the font and colours of the given table
     */
    public NumberRenderer(JTable t)
    {
        this.t = t;
        setOpaque(true); //MUST do this for background to show up.
        setHorizontalAlignment(SwingConstants.RIGHT);
        setFont(t.getFont());
    }

    /*
     *  Constructor with a fixed background colour
     */
    public NumberRenderer(Color c)
    {
        setOpaque(true); //MUST do this for background to show up.
        setHorizontalAlignment(SwingConstants.RIGHT);
        this.c = c;
        setBackground(c);
        setFont(t.getFont());
    }

    /*
     *  Constructor with a fixed background colour, using the font and colours of the given table
     */
    public NumberRenderer(Color c, JTable t)
    {
        this.t = t;
        setOpaque(true); //MUST do this for background to show up.
        setHorizontalAlignment(SwingConstants.RIGHT);
        this.c = c;
        setBackground(c);
        setFont(t.getFont());
    }

    /*
     *  Constructor with some font parameter
     */
    public NumberRenderer(Font font)
    {
        setOpaque(true); //MUST do this for background to show up.
        setHorizontalAlignment(SwingConstants.RIGHT);
        setFont(font);
    }

    /*
     *  Constructor with font, background colour, scale and cut flag
     */
    public NumberRenderer(Font font, Color c, int scale, boolean isCut)
    {
        this.c = c;
        this.scale = scale;
        this.isCut = isCut;
        setOpaque(true); //MUST do this for background to show up.
        setHorizontalAlignment(SwingConstants.RIGHT);
        setFont(font);
        setBackground(c);
    }

    public Component getTableCellRendererComponent(
            JTable table, Object value,
            boolean isSelected, boolean hasFocus,
            int row, int column)
    {


        if (isSelected)
        {
            setBackground(t.getSelectionBackground());
            setForeground(t.getSelectionForeground());

        } else
        {
            if (c != null) setBackground(c);
            else setBackground(t.getBackground());
            setForeground(t.getForeground());
        }

        /*
         *  Add number into the label or '.' for null
         */
        if (value == null) setText(".");
        // A non-null value that is not a Number is shown as its text.
        else if (!(value instanceof Number)) setText(value.toString());
        if (value != null & value instanceof Number)
        {
            if (value instanceof BigDecimal && scale == -1)
            {
                setText(String.valueOf(((BigDecimal) value).doubleValue()));
            } else
            {
                String ret = new BigDecimal(value.toString()).toString();
                // Cutting assumes the text has four decimal digits, e.g. "12.3400" with scale 2
                // loses 4-2 = 2 characters and shows "12.34".
                if (isCut)
                    setText(ret.substring(0, ret.length() - (4 - scale)));
                else setText(ret);
            }
        }

        return this;
    }
}
