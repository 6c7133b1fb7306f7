/*
 * Table model for the items of one stocking. Most cells pass straight through from the underlying
 * result-set model, but the difference column is computed and the erase column always reads false.
 * Edits to the quantity, description and erase columns update the live row, and `genVector` turns
 * that row plus its original record into a stocking-item vector. That vector is then saved or
 * deleted through `SqlService` before the table is refreshed. The `stocking` header row supplies
 * the stocking id for every write, so it must be set before any edit.
 */
package com.torvabex.gxgastro.gui.stores.stocking;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * Note: Take care, on negative Q columns!
 *
 *
 */
public class StockingModel extends SortedResultSetTableModel {

    /**
     * Column indexes in the table row. `DIFF_COL` is never read from data; `getValueAtInd`
     * computes it as `Q_COL` minus `ACC_COL`.
     */
    public int DIFF_COL = 4;
    public int ACC_COL = 3;
    public int Q_COL = 5;
    public int DES_COL = 6;
    public int ERASE_COL = 7;
    // Iba tie z tabulky stocking
    
    public Vector stocking = null;
    
    /** Creates a new instance of StockingModel */
    public StockingModel(
            SqlService sql,
            String query,
            ColHeader[] columnHeaders,
            String encoding,
            Vector stocking) {
        super(sql, query, columnHeaders, encoding);
        this.stocking = stocking;
        
    }
    
    
    public Object getValueAtInd(int rowIndex, int columnIndex) {
        boolean test = false;
        Object o = super.getValueAtInd(rowIndex, columnIndex);
        
        if (o == null && test) {
            System.out.println("Object is null");
        }
        
        // The erase checkbox always renders unticked; ticking it only triggers the delete in
        // `setValueAtInd`.
        if (columnIndex == ERASE_COL) return new Boolean(false);
        
        if (columnIndex != DIFF_COL) {
            return super.getValueAtInd(rowIndex, columnIndex);
        }
        
        if (columnIndex == Q_COL && o != null  && test) {
            System.out.println("... " + o);
        }
        
        
        // difference column: counted quantity minus accounted quantity
        o = super.getValueAtInd(rowIndex, Q_COL);
        if (o == null) return null;
        
        if (test) {
            System.out.print("|" + o + "|");
        }
        
        Object acc = super.getValueAtInd(rowIndex, ACC_COL);
        BigDecimal value = new BigDecimal("" + (acc == null ? "0" : acc) );
        
        BigDecimal quantB = new BigDecimal("" + o);
        quantB = quantB.subtract(value);
        
        return quantB;
        
    }
    
    public void setValueAtInd(Object val, int row, int col) {
        boolean test = false;
        
        // `data` is the live row shown in the table, and `getRecord2` returns the record whose
        // fields `genVector` reads for the item key.
        Vector data = (Vector) tableData.get(row);
        // Getting of original values
        Vector dataOrig = getRecord2(row);
        
        if (test) System.out.println("Value in cel is..."
                + val + data + dataOrig + this.stocking);
        
        /**
         * Value is changed...
         */
        if (Q_COL == col) {
            // A decimal comma is accepted, so "3,5" becomes 3.5. Input that is still not numeric
            // throws `NumberFormatException` before anything is saved.
            data.set(col, new BigDecimal(("" + val).replaceAll(",", ".")));
            sql.updateOrInsertStockingItem(genVector(dataOrig, data));
        }
        
        
        
        if (ERASE_COL == col) {
            System.out.println("Value is ..." + val + genVector(dataOrig, data));
            // The computed, quantity and description cells are cleared first, so the vector sent
            // for deletion carries a quantity of 0 and an empty description.
            data.set( this.DIFF_COL, null);
            data.set( this.Q_COL, null);
            data.set( this.DES_COL, null);
            sql.deleteStockingItem(genVector(dataOrig, data));
        }
        if (DES_COL == col) {
            // The value is stored through string concatenation, so a null edit is saved as the
            // text "null".
            data.set(col, "" +val);
            sql.updateOrInsertStockingItem(genVector(dataOrig, data));
        }
        
        
        if (test)
            System.out.println("Test..." + tableData.get(row));
        
        fireTableDataChanged();
    }
    
    public void readDataFromResultSet(String query, Vector stocking) {
        boolean test = false;
        // The header must be replaced before the reload, so that later edits write against the
        // stocking whose rows are now loaded.
        this.stocking = stocking;
        if (test) System.out.println("Stocking face row is ... " + stocking);
        super.readDataFromResultSet(query);
    }
    
    
    /**
     * Builds the stocking item row from the original record t and the
     * edited table row r.
     */
    public  Vector genVector(Vector t, Vector r) {
        boolean test = false;
        if (test) System.out.println("....xxxx...." + sql.fg.vecToString2(t));
        // The layout is: null, stocking id, `t[0]`, `t[26]`, `t[27]`, quantity `r[5]`, description
        // `r[6]`, then the fixed values 0.0, 1 and 0.0. `t` must therefore have at least 28
        // fields.
        Vector v = new Vector();
        v.add(null);
        v.add(stocking.get(0));
        v.add(t.get(0));
        v.add(t.get(26));
        v.add(t.get(27));
        v.add(r.get(5));
        v.add(r.get(6));
        v.add(new BigDecimal("0.0"));
        v.add(new Integer(1));
        v.add(new BigDecimal("0.0"));
        
        // Null values are replaced so the stored item always has numbers in slots 3 to 5 and text
        // in slot 6. For example, an erased row yields 0 and "".
        if (v.get(3) == null) v.set(3, new Integer(0));
        if (v.get(4) == null) v.set(4, new Integer(0));
        if (v.get(5) == null) v.set(5, new Integer(0));
        if (v.get(6) == null) v.set(6, "");
        if (test) System.out.println("Generated vector is" + v);
        return v;
    }
    
}
