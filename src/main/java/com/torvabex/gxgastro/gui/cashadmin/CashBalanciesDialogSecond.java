/*
 * Variant of the balances dialog whose table has an extra running-balance column at index 4,
 * between amount and customer. After the model is built, and after each refresh, recalcBalancies
 * walks the table rows. It starts from the begin balance read through caf.cb and writes the
 * running total into that column.
 */
package com.torvabex.gxgastro.gui.cashadmin;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.table.TableModel;

public class CashBalanciesDialogSecond extends CashBalanciesDialog {

    BigDecimal  begBal = new BigDecimal(0.0);
    BigDecimal  endBal = new BigDecimal(0.0);
    
    public CashBalanciesDialogSecond(Container parent, MainFrame f, SqlService s, ResourceBundle r, JFrame jf, Vector data, CashAdmin caf) {
	super(parent, f, s, r, jf, data, caf);
	
    }
    
    /** model tabulky s doklady pokladny a sloupcem prubezneho zustatku */
    public TableModel getTableModel() {
		boolean test = false;
	if (test) System.out.println("Overriden table model is started..");
	sst = null;
	// Nine columns; the balance header sits at index 4, the cell that recalcBalancies overwrites
	// in each row.
	ColHeader ch[] = {
		new ColHeader(resources.getString("number"), null, 200, new CenteredStringRenderer(), null, false, null, 14),
		new ColHeader(resources.getString("date"), null, 200, new CenteredStringRenderer(), null, false, null, 11),
		new ColHeader(resources.getString("time"), null, 100, new CenteredStringRenderer(), null, false, null, 12),
		new ColHeader(resources.getString("amount"), null, 150, new NumberRenderer(), null, false, null, 10),
		new ColHeader(resources.getString("balance"), null, 150, new NumberRenderer(), null, false, null, 10),
		new ColHeader(resources.getString("customer"), null, 150, new CenteredStringRenderer(), null, false, null, 71),
		new ColHeader(resources.getString("payType"), null, 150, new CenteredStringRenderer(), null, false, null, 36),
		new ColHeader(resources.getString("cashOne"), null, 150, new CenteredStringRenderer(), null, false, null, 46),
		new ColHeader(resources.getString("employee"), null, 150, new CenteredStringRenderer(), null, false, null, 72)
	    };

	
	if (test) System.out.println("... cash data are..." + caf.data);
	// endBal is set here from element 8 of caf.data, then replaced inside recalcBalancies by the
	// value read through caf.cb.
	endBal = new BigDecimal("" + caf.data.get(8));
	Vector data = new Vector();
	data.add(new Integer(0));

	if (caf == null) System.out.println("caf is null. Why ???");
	if (caf.rows == null) {
	    System.out.println("rows are null. Why ???");
	    caf.rows = sql.exeQuery(caf.sstr.query);
	}
	try {
	    caf.rows.beforeFirst();
	} catch(SQLException e) {
	    e.printStackTrace();
	}
	sst = new SortedResultSetTableModel(sql, caf.sstr.query, ch, sql.utf);
	sst.query = caf.sstr.query;
	sst.headers = ch;
	
	recalcBalancies();
	
	return sst;
	

    }
    
    /**
     * Walks tableData in its current order. A row's amount from column 3 is added only when bit 0
     * of field 72 in getRecord(i) is clear, and every row receives the running total so far. For
     * example, a begin balance of 800 with amounts 100 (bit clear), 50 (bit set) and -30 (bit
     * clear) yields 900, 900 and 870.
     */
    public void recalcBalancies() {
    	boolean test = false;
    	begBal = this.caf.cb.getBeginBal();
	endBal = this.caf.cb.getEndBal();
	
	BigDecimal bal = this.begBal;
	BigDecimal runBal = this.endBal;
	int size = sst.tableData.size();
	for (int i = 0; i < size; i++) {
	    Vector row  = (Vector)sst.tableData.get(i);
	    Vector rowOrig = sst.getRecord(i);
	    if (test) {
	    	System.out.println("Row is ..." + row);
	    	System.out.println("Row is ooo" + rowOrig);
	    }
		// jen doklady, ktere jdou do pokladny, meni zustatek
		boolean toCash = ! sql.fg.getBit(rowOrig.get(72), 0);
		
		// The amount is read through toString and parsed again, so any cell whose text is numeric
		// works; non-numeric text throws NumberFormatException.
		if (toCash) bal = bal.add(new BigDecimal(row.get(3).toString()));
		row.set(4, bal);
	}
	
    }
    
    /**
     * The balance column is recomputed after the base reload so that it matches the reloaded rows.
     */
    public void refreshTable() {
		super.refreshTable();
		recalcBalancies();
    }
    
    
}
