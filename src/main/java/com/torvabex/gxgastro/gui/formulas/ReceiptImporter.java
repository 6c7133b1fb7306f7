package com.torvabex.gxgastro.gui.formulas;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.services.MyFileFilter;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Class provides receipt importing function into selected product
 */
public class ReceiptImporter extends JPanel {
	
	/** Resource bundle */
	public ResourceBundle res = null;
	
	/** System resources and objects bundle */
	protected AppProperties property = new AppProperties();
	
	/** Main frame */
	public MainFrame frm = null;
	
	/** Database resource */
	public SqlService sql = null;
	
	/** String to filter data of imported file */
	public String FILE_FILTER = ".RCP";
	
	/** Receipt importer constructor */ 
	public ReceiptImporter(StoreItems si) {
		// Shares the owning store panel's SqlService, frame and resource bundle, so imported data
		// goes through the same objects the panel uses.
		sql = si.sql;
		frm = si.frm;
		res = si.resources;
		initComponents();
	}

	
	/** Import receipt file into currently selected product */
	public void importAction() {
		boolean test = false;
		if(test) System.out.println("Import button is pressed...");
		JFileChooser fc = new JFileChooser();
		fc.setDialogTitle(res.getString("impReceipt"));
		fc.setFileFilter(new MyFileFilter(FILE_FILTER,"",
			res.getString("receiptFiles")));
		// Preselects a wildcard name with the receipt extension, "*.RCP", so the dialog starts on
		// that pattern.
		fc.setSelectedFile(new File("*"+FILE_FILTER));
		fc.setApproveButtonText(res.getString("open"));

		int result = fc.showOpenDialog(frm);
		if (result==JFileChooser.APPROVE_OPTION) {
			// user select a file
			String fileName = fc.getSelectedFile().getAbsolutePath();
			if(test) System.out.println("Filename is ....."+fileName);
			try {
				// importReader closes this reader when reading finishes. If the file cannot be
				// opened, an error message is shown and nothing is imported.
				BufferedReader reader = new BufferedReader(new FileReader(fileName));
				importReader(reader);
			} catch(FileNotFoundException ex) {
				ex.printStackTrace();
				JOptionPane.showMessageDialog(frm, ex.getMessage(),
					res.getString("impReceipt"), JOptionPane.ERROR_MESSAGE);
			}
		}			
	}
	
	
	/** 
	 * Import data from reader.
	 * 
	 * First line of data are definition of product. Next lines define items of receipt.
	 * @param reader Buffered reader from receipt file
	 */
	public void importReader(BufferedReader reader) {
		boolean test = false;
		int lines = 0;
		try {
			while(reader.ready()) {
				String line = reader.readLine();
				// Blank and whitespace-only lines are skipped and not counted, so the first
				// non-blank line is always taken as the product definition.
				if( (line != null) && (line.trim().length() > 0) ) {
					// Reverses exportWriter, which applies toUnicode and then defilter, so the two
					// steps run here in the opposite order.
					line = sql.fg.fromUnicode(sql.fg.refilter(line));
					// Splits on the separator that exportWriter writes after every field.
					// String.split drops trailing empty strings, so the final separator adds no
					// extra element.
					String[] lineA = line.split("" + sql.fg.SEP);
					if(test) System.out.println(".. readed line is ..."+"   "
							+lineA.length+" / "+line);
					if(lines == 0) {
						// Product definition was readed
						constructProduct(lineA);
					} else {
						// Item of receipt was readed
						constructItem(lineA);
					}
					lines++;
				}
			}
		} catch(IOException ex) {
			ex.printStackTrace();
		} finally {
			try {
				reader.close();
			} catch(IOException ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Check product line data against the receipt type, product and item
	 * existing in the system.
	 */
	public Vector constructProduct(String[] fields) {
		boolean test = false;
		if(test) System.out.println("Product will be now constructed ...."+fields.length);

		// Find required fields and their id in the database
		// types of receipt
		
		Vector pv = new Vector();
		// Field indexes follow the product vector written by exportWriter. 0 is the item id, 12
		// the item name, 21 the receipt type id, 22 its name, and 23-26 go into pv. A line with
		// fewer than 27 fields throws ArrayIndexOutOfBoundsException.
		pv.add(fields[23]);
		pv.add(fields[24]);
		pv.add(fields[25]);
		pv.add(fields[26]);
		
		if(test) { 
			System.out.println("product is ... "+pv);
			System.out.println("Type name is ..."+fields[22]+
				"   product id is .. "+fields[21]);
		}
		Vector pTypeOrig = null;
		String query = null;
		// Loads the stored receipt type and compares its name (column 2) with the imported one.
		// The result is only printed and nothing is written.
		query = sql.getConcreteReciptTypeStr(fields[21], sql.local);
		pTypeOrig = sql.resultSetToVector(sql.exeQuery(query), true);
		if(test) System.out.println("Found type is .... "+pTypeOrig);
		//TODO not needed to create receipt type
		if(pTypeOrig != null) {
			String oType = pTypeOrig.get(2)+"";
			if(oType.trim().compareTo(fields[22].trim()) == 0) {
				if(test) System.out.println("Type of receipt match .... "+
					oType+" / "+fields[22]);
			} else {
				if(test) System.out.println("Type of receipt not match ..."+
						oType+" / "+fields[22]);
			}
		}
		
		
		// Get and product number find
		Vector prodVec = sql.getProductForItemVec(fields[0]);
		// TODO product should not exists at this moment
		if(prodVec != null) {
			if(test) System.out.println("Vector of found product is ... "+prodVec);
			// Product is found with this name
			// Check if product is the same
			String origProdId = prodVec.get(0)+"";
			// Compared as strings, so "5" and "05" count as different numbers.
			if(origProdId.compareTo(fields[23]) == 0) {
				if(test) System.out.println("Product with same number is found ..."
						+fields[23]);
			} else {
				System.out.println("Product in system has another number...."+
					" imported..."+fields[23] +"/ system.."+
					prodVec.get(0));
			}			
		} else {
			if(test) System.out.println("Product for this item is not found "+fields[0]
				+"/"+fields[12]+"/"+fields[23]);
		}
		
		// Throws NumberFormatException if field 0 is not a whole number.
		query = sql.getConcreteItemById2(new Integer(fields[0]));
		ResultSet rs = sql.exeQuery(query);
		Vector itemVec = sql.resultSetToVector(rs, true);
		//TODO item should not exists at this moment
		if(itemVec != null) {
			if(test) System.out.println("Item found in system is "+itemVec);
			// Only the imported name is trimmed before the comparison.
			if(fields[12].trim().compareTo(itemVec.get(12)+"") == 0) {
				System.out.println("Item is found ....");
				// item name is the same
			} else {
				System.out.println("Item is not found in store .....");				
			}
		}
		// Always returns null, whatever the checks found.
		return null;
	}
	
	
	public void importReceptureHead() {
	}
	
	
	/**
	 * Handle item of receipt from read line data
	 * @param fields string array from read line
	 */
	public Vector constructItem(String[] fields) {
		boolean test = false;
		if(test) System.out.println("Item will be now constructed ......"+fields.length);

		// Always returns null, and the receipt item lines are not stored.
		return null;
	}
	private void initComponents() {
		setLayout(new GridBagLayout());
	}
	
}
