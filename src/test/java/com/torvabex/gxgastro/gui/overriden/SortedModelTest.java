package com.torvabex.gxgastro.gui.overriden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torvabex.gxgastro.DbTestBase;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.GXCalendar.GXCalendar;
import com.torvabex.gxgastro.gui.bill.TaxRates;
import com.torvabex.gxgastro.gui.bill.TaxTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Component;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The shared table model under a model of the program (the VAT rates of
 * TaxRates) over the first data: sorting keeps view rows, shown rows and
 * records together, and an edit of a view row reaches its own record; a
 * date chosen in the calendar editor of a rate is stored as that date.
 */
public class SortedModelTest extends DbTestBase {

    @Test
    public void sortingMapsViewRowsToTheirRecords() throws Exception {
        ColHeader[] ch = {new ColHeader("number", null, 80, null, null, false, null, 1),
            new ColHeader("value", null, 100, null, null, true, null, 2),
            new ColHeader("coef", null, 100, null, null, true, null, 5),
            new ColHeader("from", null, 200, null, null, true, null, 3),
            new ColHeader("to", null, 200, null, null, true, null, 4)};
        TaxTableModel m = new TaxTableModel(sql.getAllTaxRates(), ch, SqlService.utf, sql);
        Vector cols = new Vector();
        cols.add(new Integer(1));
        Vector asc = new Vector();
        asc.add(Boolean.FALSE);
        m.sortByParameters(cols, asc);
        assertEquals(20, ((Number) m.getValueAt(0, 1)).intValue());
        assertEquals(2, ((Number) m.getRecord(0).get(0)).intValue());
        assertEquals(1, ((Number) m.getRecord(1).get(0)).intValue());

        m.setValueAt("21", 0, 1);
        try {
            assertEquals(21, ((Number) sql.resultSetToVector(sql.getConcreteTaxRate(new Integer(2)), true).get(1)).intValue());
            assertEquals(10, ((Number) sql.resultSetToVector(sql.getConcreteTaxRate(new Integer(1)), true).get(1)).intValue());
            m.reallocateIndexes();
            assertEquals("21", m.getValueAt(0, 1).toString());
        } finally {
            m.setValueAt("20", 0, 1);
        }
    }

    @Test
    public void taxRateEndChosenInTheCalendarIsStored() throws Exception {
        final TaxRates tr = new TaxRates(new JFrame(), frm, sql, Main.resources);
        Vector before = new Vector(tr.sst.get(0));
        answers.add(new Answer(GXCalendar.class) {
            protected void run(Component c) {
                Calendar cal = Calendar.getInstance();
                cal.set(2060, Calendar.DECEMBER, 31);
                ((GXCalendar) c).setCalendar(cal);
                ((GXCalendar) c).getOkButton().doClick();
            }
        });
        try {
            // the end of the first rate edited from the keyboard (F2), then Enter
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    tr.jTable1.changeSelection(0, 4, false, false);
                    tr.jTable1.editCellAt(0, 4);
                    tr.jTable1.getCellEditor().stopCellEditing();
                }
            });
            assertFalse(tr.jTable1.isEditing());
            assertEquals("2060-12-31", ((java.sql.Date) tr.sst.getValueAt(0, 4)).toString());
            assertEquals("2060-12-31", sql.resultSetToVector(sql.getConcreteTaxRate(before.get(0)), true).get(3).toString());
        } finally {
            sql.updateTaxRate(before);
        }
    }
}
