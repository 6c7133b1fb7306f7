package com.torvabex.gxgastro.gui.formulas;

import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.StoreItemSelector;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.services.MyFileFilter;
import com.torvabex.gxgastro.services.RemDiak;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.TableModel;

/**
* Class forms additional central store side of GX Gastro. Controlls recepture part
* of managed products
*/
public class StoreItemsFormula extends StoreItems {

	protected FormulaRows fr;
	public FormulaSumsPanel2 fsum;
	/** String to filter data of imported file */
	public String FILE_FILTER = ".RCP";
	/**
	 * Constructed from the double 1.0, which is exactly 1.
	 */
	public BigDecimal q = new BigDecimal(1.0);
	
	public StoreItemsFormula(Object parent) {
		super(parent);
	}
	
	public StoreItemsFormula(Object parent, MainFrame f, SqlService s, ResourceBundle rb,
			JFrame appFrame, AppControl control) {
		super(parent, f, s, rb, appFrame, control);
		
		jLabel1.setText(resources.getString("recepsResources"));
		jLabel1.setToolTipText(bubbles.getString("receipts2"));
		
		// Set setings specific to the formula usage
		jLabel18.setVisible(true);
		jButton14.setVisible(false);
		jTextField10.setVisible(true);
		jPanel13.setVisible(true);
		jButton4.setVisible(false);
		jButton5.setVisible(false);
		resources = rb;
		jButton6.setVisible(true);
		jButton11.setVisible(true);
		jPanel15.setVisible(false);
		jToggleButton1.setVisible(false);
		jToggleButton4.setVisible(false);
		jToggleButton2.setVisible(false);
		jToggleButton6.setVisible(false);
		jButton18.setVisible(false);
		jButton20.setVisible(false);
		jMenu2.setVisible(false);
		jButton10.setVisible(true);
		jButton11.setToolTipText(bubbles.getString("receiptPrint"));
		// Relies on fsum having already been created by initBalancies.
		fsum.setLabelToQ(q);
	}
	
	/**
	 * Has no body, so no store balances are refreshed in the formula view.
	 */
	protected void refreshBalancesTable() {
	}
	
	
	/**
	 * Does nothing until a product is selected and the formula rows table exists.
	 */
	protected void refreshRowsTable() {
		if((data == null) | (fr == null)) {
			return;
		}
		// Find recepture data
		int idx = 0;
		int form = 0;
		int mat = 0;
		// Columns 23-25 of the product record feed refreshFormula as idx, form and mat. An empty
		// entry leaves 0.
		if(data.get(23) != "") {
			idx = ((Number)data.get(23)).intValue();
		}
		if(data.get(24) != "") {
			form = ((Number)data.get(24)).intValue();
		}
		if(data.get(25) != "") {
			mat = ((Number)data.get(25)).intValue();
		}
		fr.refreshFormula(idx, form, mat);
		// Runs after refreshFormula so the sums panel reads the reloaded rows.
		fsum.transferSelectData(fr.sstf);
	}
	
	
	/**
	 * Puts the formula rows into jPanel10 and the sums panel into jPanel5. Both use the same
	 * constraints, which fill the whole cell. Linking fr.sstf.fsp lets the rows model reach the
	 * sums panel.
	 */
	protected void initBalancies() {
		// Create formula rows table
		fr = new FormulaRows(frm,sql,resources, this, sst);
		jPanel10.removeAll();
		GridBagConstraints gC = 
			new GridBagConstraints(0,0,1,1,1D,1D,
			GridBagConstraints.CENTER,GridBagConstraints.BOTH,
			new Insets(0,0,0,0),0,0);
		jPanel10.add(fr,gC);
		
		jPanel5.removeAll();
		fsum = new FormulaSumsPanel2(this);
		fr.sstf.fsp = fsum;
		jPanel5.add(fsum, gC);
	
	}
	
	
		/** Method defines focus cicle.... */ 
	public void focusCycle () {
		// Enter moves focus along this chain and ends on the items table.
		sql.fg.createEnterListener(jTextField1, jTextField2);
		sql.fg.createEnterListener(jTextField2, jTextField3);
		sql.fg.createEnterListener(jTextField3, jTextField6);
		sql.fg.createEnterListener(jTextField6, jTextField7);
		sql.fg.createEnterListener(jTextField7, jTextField8);
		sql.fg.createEnterListener(jTextField8, jTextField9);
		sql.fg.createEnterListener(jTextField9, jTextField10);
		sql.fg.createEnterListener(jTextField10, jComboBox1);
		
		sql.fg.createEnterListener(jComboBox1, jButton1);
		sql.fg.createEnterListener(jButton1, jTable1);
	}	

	
	/**
	 * Transfer data of selected item into the edit panel
	 * @param select Table row of edited item
	 */
	public void transferSelectData(int select) {
		super.transferSelectData(select);
		// Column 20 is shown as cook time and column 21 selects the receipt type. An empty type
		// clears the combo selection.
		jTextField10.setText(data.get(20)+"");
		if(data.get(21) != "") {
			cbm.setSelectedId(data.get(21));
		} else {
			jComboBox1.setSelectedIndex(-1);
		}
	}
	
	
	/**
	 * Save selected product
	 */
	public void saveEditedData() {
		boolean test = false;
		
		int storeID = ((Number)data.get(0)).intValue();
		// An empty cook time is saved as 0; any other non-integer cook time throws
		// NumberFormatException before anything is saved. The
		// product record is written before the inherited save.
		String cookText = jTextField10.getText().trim();
		int cookTime = cookText.length() == 0 ? 0 : (new Integer(cookText)).intValue();
		int type = cbm.getSelectedIdInt();
		sql.insertOrUpdateProduct(storeID,cookTime,type,null);
		if(test) System.out.println("Will be saved data ..."+data);
		super.saveEditedData();
	}	
	

	/*
	 * Create new products vector after model data.
	 * @param source Vector which will be used for new vector creation
	 * @return New vector created after source
	 */
	public Vector genNewVector(Vector source) {
		boolean test = false;
		Vector data = super.genNewVector(source);
		data.set(19, source.get(12));
		return data;
	}	
	
	
	
		/** Construct new assortiment item. It is possible to import components of
	 * currently existing item inside items or prefabs
	 */
	public void itemCopy() {
		boolean test = false;
		// Falls back to the main frame as dialog parent when par is null but pard is set.
		if((par == null) & (pard != null)) {
			par = frm;
		}
		
		boolean items = (new YesOrNo(par, frm, resources, "no", "yes",
			"recept","copyItems","question.png")).action;
		if(test) System.out.println("Copy items ..."+items);
		int cookTime = 0;
		int type = 0;
		
		Vector itemsVec = null;

		// Cook time, type and formula rows are read from the source item before super.itemCopy()
		// runs.
		if(items) {
			try {
				cookTime = (new Integer(jTextField10.getText().trim())).intValue();
			} catch(NumberFormatException ex) {
				cookTime = 0;
			}
			type = cbm.getSelectedIdInt();
			itemsVec = fr.getRowsVector();
		}
		
		super.itemCopy();
		if(items) {
			int storeID = ((Number)data.get(0)).intValue();
			sql.insertOrUpdateProduct(storeID,cookTime,type,null);
			sql.setAutoCommit(true);
			ResultSet rs = sql.getConcreteProduct(new Integer(storeID));
			Vector product = sql.resultSetToVector(rs, true);
			if(test) {
				System.out.println("Product is..."+storeID+sql.fg.vecToString2(product));
				sql.fg.listVector(itemsVec);
			}
			// Column 23 of the reloaded product record becomes the product id of every copied row.
			setProduct(product.get(23), itemsVec);
			if(test) sql.fg.listVector(itemsVec);
			writeRows(itemsVec);
			getFilteredResultSet("");
		}
	}

	
	
	
	/**
	 * Set product id for given products.
	 * @param id Product id for all rows
	 * @param rows Vector of product rows data to be written
	 */
	public void setProduct(Object id, Vector rows) {
		for(int i=0; i<rows.size();i++) {
			Vector row = (Vector)rows.get(i);
			// Column 1 of each row holds the product id.
			row.set(1, id);
		}
	}
	
	
	/**
	 * Write given vector of rows to the database. No checking is done if rows
	 * formula is consistent.
	 * @param rows Vector of data rows to be written
	 */
	public void writeRows(Vector rows) {
		for(int i=0; i<rows.size();i++) {
			// insert material into recepture rows
			Vector row = (Vector)rows.get(i);
			// Rows are inserted one at a time in list order.
			sql.insertNewMaterial(row);
		}
	}
	
	
	/**
	 * Creates and return table model for items. Table model includes data about product
	 * which may be selected as formula material
	 * @return Table model of the products for main screen
	 */
	public TableModel getTableModel() {
		sst = null;
		ColHeader [] ch = {
			new ColHeader(resources.getString("nameItems"),null,150,
					new CenteredStringRenderer(),null,false,null,13),
			new ColHeader(resources.getString("unit"),null,20,
					new CenteredStringRenderer(),null,false,null,6),
			new ColHeader(resources.getString("cookTime"),null,20,
					new NumberRenderer(),null,false,null,21),
			new ColHeader(resources.getString("receiptTypes"),null,45,
					new CenteredStringRenderer(),null,false,null,23),
			new ColHeader(resources.getString("EAN"),null,40,
					new CenteredStringRenderer(),null,false,null,7),
			new ColHeader(resources.getString("selPrice"),resources.getString("userNameToolTip"),50,
					new NumberRenderer(),null,false,null,8),
			new ColHeader(resources.getString("minRate"),null,25,
					new NumberRenderer(),null,false,null,9),
		};
		// Uses the same inverted jToggleButton7 flag as getFilteredResultSet. Keep the two in
		// step.
		String qq = sql.getActiveProductsQuery(!jToggleButton7.isSelected()); 

		sst = new SortedResultSetTableModel(sql, qq, ch, sql.utf);
		return sst;
	}	
	
	/**
	 * Apply actual filter to the showen result set. In this case additional
	 * recepture rows are filtered too.
	 */
	public void getFilteredResultSet() {
		getFilteredResultSet(jTextField17.getText());
		fr.getFilteredResultSet();
	}
	
	
	
	/**
	 * Apply actual filter to the shown data
	 * @param key String key to filter item name, or Number to select concrete
	 * item by unique key value
	 */
	public void getFilteredResultSet(Object key) {
		// Closes the previous result set before the table is queried again.
		sql.closeRes(sst.rs); // close unclosed resultset
		// Check user defined filters
		
		String filter2 = "";
		if( (fp != null) && fp.isVisible()) {
			filter2 = fp.filterAction(false);
		}
		// Modify St or Hid filter setting
		filter2 = sql.modifyItemFilter(filter2, !jToggleButton7.isSelected());
		int sel = selected;
		// For a String key, the filter text comes from jTextField17, not from the key. A Number
		// selects one product. Any other type leaves the table unchanged.
		if(key instanceof String) {
			refreshTable(jTable1,sst, selected, 
					sql.getAllProductsQuery(
							jTextField17.getText(), filter2));
		}
		if(key instanceof Number) {
			refreshTable(jTable1, sst, selected, 
					sql.getConcreteProductQuery(key));
		}
		if( (sel == -1) || (sel >= sst.getRowCount())) sel = 0;
		// A row is reselected only if the remembered index falls inside the refreshed table. With
		// no previous selection, row 0 is used.
		if( (sel > -1) && (sel < sst.getRowCount())) {
			jTable1.addRowSelectionInterval(sel, sel);
		}
	}
	
	
	/**
	 * Invoke formula using when product is selected. Opens formula with the actual
	 * item as an fixed item inside the formula
	 */
	public void receptures() {
		// open formula with the current item of items selected
		if(data == null) {
			return;
		}
		new MaterialUsing(this,frm,sql,resources, appFrame, data, this);
	}
	

	/**
	 * Invoke printing of the receipt
	 */
	public void prints() {
		receiptPrint();
	}
	

	/**
	 * Open formula and print full formula description
	 */
	public void receiptPrint() {
		new FormulaPrint(this);
	}
	
	
	/** Export selected receipt file */
	public void export() {
		boolean test = false;
		ResourceBundle res = resources;
		if(test) System.out.println("Export button is pressed...");
		JFileChooser fc = new JFileChooser();
		fc.setDialogTitle(res.getString("expToFile"));
		fc.setFileFilter(new MyFileFilter(FILE_FILTER,"",
			res.getString("reciptExports")));
		fc.setApproveButtonText(res.getString("exportTo"));
		RemDiak rd = new RemDiak(res);
		// The default file name is built from the product name in column 12, e.g. "export-rec-" +
		// name + ".RCP".
		String name = rd.convertSP(data.get(12)+"");
		if(test) System.out.println("Data vector is ... \n"+data+"\n"
				+name);
		String filename = "export-rec-"+name+FILE_FILTER;
		fc.setSelectedFile(new File(filename));

		int result = fc.showOpenDialog(frm);
		if (result == JFileChooser.APPROVE_OPTION) {
			// user select a file
			String fileName = fc.getSelectedFile().getAbsolutePath();
			if(test) System.out.println("Filename is ....."+fileName);
			exportAction(fileName);
		}
	}
	
	
	public void exportAction(String fileName) {
		boolean test = false;
		try {
			if(test) System.out.println("Export will be started with filename ... "+fileName);
			// exportWriter catches its own IOExceptions, so the writer is still closed after a
			// failed write.
			BufferedWriter bw = sql.fg.createWriter(fileName);
			exportWriter(bw);
			bw.close();
		} catch(IOException ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(frm, ex.getLocalizedMessage(),
					resources.getString("expToFile"), JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Export product to the file described by buffered writer. First line of export
	 * describes product. Next lines of export describes items of the product receipt.
	 * 
	 * @param bwr Buffered writer of export
	 */
	public void exportWriter(BufferedWriter bwr) {
		boolean test = false;
		
		String SEP = "" + sql.fg.SEP; 
		String SEP2 = "" + sql.fg.SEP2;
		
		StringWriter swr = new StringWriter();
		try {
			// Print data of receipt 
			if(test) System.out.println("Data of recepture is .."+data);
			// Every field, including the last, is followed by SEP. The line therefore has
			// data.size() fields, and the importer reads indexes up to 26.
			for(int i=0;i<data.size();i++) {
				swr.write(data.get(i)+"");
				swr.write(SEP);
			}
			// record product to the export stream
			bwr.write(sql.fg.defilter(sql.fg.toUnicode(swr.toString())));
			bwr.newLine();

			// construct item rows
			int ix = fr.rowsCount();
			if(test) System.out.println("=== count of row is "+ix);
			// Writes one line per formula row in the same separator format, after the product
			// line.
			for(int i=0;i<ix;i++) {
				Vector row = fr.getRow(i);
				swr = new StringWriter();
				if(test) System.out.println("** Row is ... "+row);
				for(int iy=0; iy< row.size(); iy++) {
					swr.write(row.get(iy)+"");
					swr.write(SEP);
				}
				bwr.write(sql.fg.defilter(sql.fg.toUnicode(swr.toString())));
				bwr.newLine();
			}
		} catch(IOException ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(frm, ex.getLocalizedMessage(),
					resources.getString("expToFile"), JOptionPane.ERROR_MESSAGE);
		}

	}

	
	public void importAction() {
		// The importer uses this panel's sql, frm and resources.
		ReceiptImporter ri = new ReceiptImporter(this);
		ri.importAction();
	}
	
	
	/** 
	 * Redefined item change for formula addition functionality. If selected item
	 * is enriched with some receipt, this receipt is replaced also by the receipt
	 * of the selected item.
	 *
	 */
	public void receiptChange() {
		boolean test = false;
		if(test) System.out.println("Receipt change is started ..... overriden ...");
		
		if(selected < 0) {
			System.out.println("There are no selected item ...");
			return;
		}
		StoreItemSelector sis = storeSelector();
		// Swaps only when the selector was not cancelled, passing the current record and the
		// chosen item.
		if(!sis.cancel) {
			if(test) System.out.println("Store item will be changed to ...."+sis.data);
			
			// Switch material for item
			new MaterialSwap(
					sql,frm,par,data,sis.data);
		}
	}		

	
	
	
}
