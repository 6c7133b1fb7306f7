/*
 * Non-modal dialog built on Stores that lists, in a sortable table, the bills matched by the query
 * of the given CashAdmin. The constructor stores the frame, services, data vector and caf, builds
 * the components and tables, preselects the first row when any exist, and then opens the dialog.
 * getTableModel rebuilds the model from caf.sstr.query, and refreshTable reloads it while keeping
 * the selection.
 */
package com.torvabex.gxgastro.gui.cashadmin;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.adminempl.Stores;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.table.TableModel;

/** Universalni Dialog zobrazujici bilance pro jednotlive pokladny v prehlednem 
 * seznamu v tabulce
 */
public class CashBalanciesDialog extends Stores {

    protected JDialog d = null;
    protected JFrame jf;
    protected CashAdmin caf; // zatim to je primo z CashAdminu
    
    
    
    /**
     * All fields, caf included, are assigned before initComponents2 and initTables run, because
     * getTableModel reads caf, sql and resources.
     */
    public CashBalanciesDialog(Container parent, MainFrame f, SqlService s, ResourceBundle r, JFrame jf, Vector data, CashAdmin caf) {
	super();
	this.frm = f;
	this.sql = s;
	this.resources = r;
	this.parent = parent;
	
	this.jf = jf;
	this.data = data;
	this.caf = caf;
	this.sql = s;
	initComponents2();
	initTables();

	/** ten prvni by mel byt uz vybrany defaultně **/
	if (sst.getRowCount() > 0)
	    jTable1.addRowSelectionInterval(0, 0);
	
	initDialog();

    }
    
    
    /**
     * Creates a non-modal dialog owned by jf, sized 700 by 300 and centred through the frame. It
     * sets the panel label from element 12 of data and calls show last.
     */
    public void initDialog() {
	// nemodalni dialog
	d = new JDialog(jf, false);
	d.getContentPane().add(this);
	d.setTitle(resources.getString("runningBalance"));
	d.setSize(700, 300);
	frm.toCenterScreen(d);
	jLabel1.setText(data.get(12).toString());
	d.show();

    }
    
    /** model tabulky s doklady pokladny podle dotazu z CashAdminu */
    public TableModel getTableModel() {
	boolean test = false;
	this.sst = null;
	ColHeader ch[] = {
		new ColHeader(resources.getString("number"), null, 200, new CenteredStringRenderer(), null, false, null, 14),
		new ColHeader(resources.getString("date"), null, 200, new CenteredStringRenderer(), null, false, null, 11),
		new ColHeader(resources.getString("time"), null, 100, new CenteredStringRenderer(), null, false, null, 12),
		new ColHeader(resources.getString("amount"), null, 150, new NumberRenderer(), null, false, null, 10),
		new ColHeader(resources.getString("customer"), null, 150, new CenteredStringRenderer(), null, false, null, 71),
		new ColHeader(resources.getString("payType"), null, 150, new CenteredStringRenderer(), null, false, null, 36),
		new ColHeader(resources.getString("cashOne"), null, 150, new CenteredStringRenderer(), null, false, null, 46),
		new ColHeader(resources.getString("employee"), null, 150, new CenteredStringRenderer(), null, false, null, 72)
	    };

	
	Vector data = new Vector();
	data.add(new Integer(0));

	if (caf == null) System.out.println("caf is null. Why ???");
	// If caf has no result set yet, the query is run again. Either way the cursor is moved before
	// the first row; an SQLException here is only printed.
	if (caf.rows == null) {
	    System.out.println("rows are null. Why ???");
	    caf.rows = sql.exeQuery(caf.sstr.query);
	}
	try {
	    caf.rows.beforeFirst();
	} catch(SQLException e) {
	    e.printStackTrace();
	}
	// The model runs caf.sstr.query itself through SqlService, using the eight headers above and
	// the sql.utf encoding.
	sst = new SortedResultSetTableModel(sql, caf.sstr.query, ch, sql.utf);
	sst.query = caf.sstr.query;
	sst.headers = ch;
	
	return sst;

    }
    
    /**
     * Reloads the rows and restores the previously selected index only if it is still in range.
     * For example, with row 5 selected and 3 rows after the reload, nothing is selected.
     */
    public void refreshTable() {
	int sel = jTable1.getSelectedRow();
	sst.readDataFromResultSet(sst.query);
	sst.fireTableDataChanged();
	if (sel > -1 && sel < sst.getRowCount())
	    jTable1.addRowSelectionInterval(sel, sel);
    }
    
    
}
