package com.torvabex.gxgastro.gui.overriden;

import static org.junit.Assert.assertEquals;

import com.torvabex.gxgastro.DbTestBase;
import com.torvabex.gxgastro.gui.bill.TaxTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.util.Vector;

import org.junit.Test;

/**
 * The shared table model under a model of the program (the VAT rates of
 * TaxRates) over the first data: sorting keeps view rows, shown rows and
 * records together, and an edit of a view row reaches its own record.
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
}
