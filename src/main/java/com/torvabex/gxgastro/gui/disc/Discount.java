/*
 * Provides a Swing panel for maintaining discounts: a sorted table of discount records on the
 * left, an edit form on the right, and a DiscountItems panel under the table for the items of the
 * chosen discount. Selecting a table row copies that row's record into data, fills the form from
 * it and hands the same Vector to the items panel. Edits set the dataChanged flag, and
 * saveEditedData writes the form back through SqlService, then rereads the table. The selection
 * listener is the hub: it offers to save pending edits before another row is loaded, and each
 * refresh passes through it, because rereading the model clears the selection before a row is
 * selected again. The constructor's order matters: the type check runs before the components are
 * built, and initTables and initActions need the table and combo box models that initComponents
 * creates.
 */
package com.torvabex.gxgastro.gui.disc;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.admingasts.CustomerGroupComboBox;
import com.torvabex.gxgastro.gui.admingasts.CustomerGroups;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.FunctionsGastro;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DebugGraphics;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

/**
 * A JPanel that is placed in a JFrame or JDialog given as parent. The menu bar MainMenu is built
 * in initComponents and exposed as a public field; this class never attaches it to a window
 * itself.
 */
public class Discount extends javax.swing.JPanel
{
	/**
	 * Source of the table headers, dialog titles and type names used by getTableModel,
	 * initTimePanel, typesTestAdd and fillDiscountTypes; the test constructor leaves it null.
	 */
	protected ResourceBundle resources = null;
	/**
	 * Supplies the title, input and button fonts applied in initComponents.
	 */
	protected AppProperties property = new AppProperties();
	
	/**
	 * Helper frame used for the save question, select-all-on-focus, centring dialogs and the date
	 * picker calls.
	 */
	protected MainFrame frm = null;
	/**
	 * All database reads and writes of this panel go through this service.
	 */
	public SqlService sql = null;
	
	/**
	 * Selection model of jTable1, set to single selection by initSM, so at most one row is
	 * selected at a time.
	 */
	protected ListSelectionModel rowSM;
	/**
	 * Table model built once by getTableModel and refilled in place by refreshTable; the same
	 * object is handed to DiscountItems.
	 */
	protected SortedResultSetTableModel sst = null;
	/**
	 * Model of the type box jComboBox1. updateComboBoxes replaces it with a new model on each
	 * call, so code should read this field rather than keep an older reference.
	 */
	public ResultSetComboBoxModel cbm = null;
	/**
	 * Model of the customer group box jComboBox4, replaced on each updateComboBoxes call in the
	 * same way as cbm.
	 */
	public ResultSetComboBoxModel cbmg = null;
	
	/**
	 * View row index into jTable1 of the loaded record; the selection listener keeps it current
	 * and sets it to -1 when the selection becomes empty.
	 */
	public int selected = -1;	// table selection
	/**
	 * Record of the selected row as returned by sst.getRecord. The code reads index 0 as the
	 * discount id, 1 as the type id, 2 as the name text id, 3 as the amount, 4 as the turnover and
	 * 10 as the customer group id. It is not cleared when the selection becomes empty.
	 */
	protected Vector data = null;
	/**
	 * Set by key presses, combo box selections, the date buttons and the types dialog. Cleared on
	 * save and when a row is loaded.
	 */
	private boolean dataChanged = false;
	
	/**
	 * The regular constructor sets exactly one of par and pard from its parent argument; closeThis
	 * disposes whichever is set.
	 */
	protected JFrame par = null;	// parent container
	protected JDialog pard = null;	// parent container for dialog
	
	/**
	 * Items panel below the table; it stays null until the constructor has selected the first row,
	 * which is why transferSelectData checks it.
	 */
	protected DiscountItems di = null;
	
	/**
	 * Filled with four localized names by fillDiscountTypes; the index of an entry drives the
	 * jComboBox2 listener, where only index 0 shows jButton21.
	 */
	protected Vector discTypes =new Vector();	// list of othe discount types 
	
	/**
	 * Created by initTimePanel and placed in jPanel15, whose visibility setCalVisibility ties to
	 * the item count of the loaded discount.
	 */
	public FromToPanel fp = null; // panel for visibility period
	
	/**
	 * Constructor for tests
	 */
	public Discount(Object parent)
	{
		// Builds only the GUI and the extra types list; frm, sql, resources, par and pard stay
		// unset.
		initComponents();
		fillDiscountTypes();
	}

	/**
	 * Regular constructor
	 */
	public Discount(Object parent, MainFrame f, SqlService s, 
					ResourceBundle r)
	{	
		// These three must be set first, since typesTest, initComponents and initTables all use
		// sql and resources.
		frm = f;
		sql = s;
		resources = r;

		// Any parent that is not a JDialog is cast to JFrame, so another type throws a
		// ClassCastException here.
		if (parent instanceof JDialog) 
			pard = (JDialog) parent;
		else
			par = (JFrame) parent;

		// Runs before initComponents, which builds the type combo box model from sql, so types
		// added here are in the first model.
		typesTest();
		initComponents();		// GUI components
		// Needs jTable1 and sst, which only exist once initComponents has run.
		initTables();
		// Needs cbm, created when initComponents sets the model of jComboBox1.
		initActions();
		// Selecting row 0 fires the selection listener, which loads the first record into data and
		// the form. di is still null at this point, so transferSelectData skips the items panel
		// and setCalVisibility changes nothing; jPanel15 keeps its default visibility until the
		// next row change.
		if (sst.getRowCount() > 0) 
			jTable1.addRowSelectionInterval(0, 0);


		// One cell at the origin that fills both ways and takes all spare height, so the time
		// panel stretches to fill jPanel15.
		GridBagConstraints gC =
			new GridBagConstraints(0,0,1,1, 0.0, 1.0,
				GridBagConstraints.CENTER, 
				GridBagConstraints.BOTH,
				new Insets(0,0,0,0), 0, 0);

		// fp must exist before the next line adds it to jPanel15.
		initTimePanel();
		jPanel15.add(fp, gC); // add time panel to the GridBagLayout

		// discount components moved in separate panel 
		di = new DiscountItems(frm, sql, resources, sst, data, this);
		// di receives sst, the record loaded by the first selection (null when the table is empty)
		// and this panel, and sits in jPanel10, the lower half of jSplitPane2 under the table.
		jPanel10.add(di);
						
		// panel 1
		jComboBox2.setVisible(false); 	// other discount types list hidden
		// The date fields and calendar buttons stay hidden, but their listeners still work if the
		// panel is made visible.
		jPanel14.setVisible(false);		// date fields hidden
		// The filter field is hidden, so its key listener only runs if code elsewhere shows it.
		jTextField17.setVisible(false); // filter field hidden
	 
	}	// constructor
	
	
	/**
	 * Table initialization 
	 */
	public void initTables()
	{
		// The listener is added to the model returned here, which is the model that jTable1 uses.
		rowSM = initSM(jTable1);
		// Reacts to every selection change, including those caused by refreshTable and
		// getFilteredResultSet while the table is rebuilt.
		rowSM.addListSelectionListener(new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					// Ignore extra messages.
					if (e.getValueIsAdjusting()) return;
			
					// The event source is rowSM, the only model this listener is added to.
					ListSelectionModel lsm =
						(ListSelectionModel)e.getSource();
					// An empty selection happens when the model is reread, since JTable clears its
					// selection on a full data change; data keeps the last loaded record.
					if (lsm.isSelectionEmpty()) 
					{
						selected = -1;	// nothing selected
					} 
					else 
					{
						// check if data changed
						// if yes - commit new ones

						if (dataChanged)
						{
							// This runs while data still holds the row being left, so the save
							// writes the old record. selected already points at the new row, so
							// the reload after saving keeps it. A result of 0 saves. Any other
							// answer drops the edits, because transferSelectData below reloads
							// the form from the new row.
							selected = lsm.getMinSelectionIndex();
							int result = frm.saveQuestionDialog(
							getParent());
                            
							if (result == 0)
								saveEditedData();
		
							// Cleared whatever the answer, also when saveEditedData returned early
							// because amount or turnover could not be parsed, so those edits are
							// dropped with the flag.
							dataChanged = false;
						}
						// Set again because saveEditedData refreshes the table, and that refresh
						// passes through this listener, which may have changed selected.
						selected = lsm.getMinSelectionIndex();

						// change data cursor according to selected item

						transferSelectData(selected);	// data cursor
					}
				}
			}
		);

	} // initTables


	/**
	 * Set selection model for the table
	 */
	public ListSelectionModel initSM(JTable tab)
	{
		// Row selection with SINGLE_SELECTION makes getMinSelectionIndex in the listener the one
		// selected row.
		tab.setRowSelectionAllowed(true);
		tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		return tab.getSelectionModel();
	}


	/**
	 * Listeners for different container actions:
	 * data changed listeners for main data fields
	 */
	public void initActions()
	{
		// The amount field selects its whole text on focus, so typing replaces the old value.
		frm.selectAllOnFocus(jTextField6); 	// amount
		frm.selectAllOnFocus(jTextField7); 	// turnover
		
		// These text fields mark the form as changed on key presses. The combo boxes do so through
		// their action listeners below.
		addChangeListener(jTextField5);	// listener for new data in the form
		addChangeListener(jTextField6);
		addChangeListener(jTextField7);
		addChangeListener(jTextField9);
		addChangeListener(jTextField10);
		
		// Wires the save button and the table through the shared helper.
		focusCycle();
		
		// list of found items in the left panel
		jTextField17.addKeyListener(new KeyListener() 
		{
			public void keyTyped(KeyEvent e) {}
			public void keyPressed(KeyEvent e) {}
			public void keyReleased(KeyEvent e) 
			{
				getFilteredResultSet(); // refresh 
			}
		});
		

		// change listener for combo box (if change then commit data)
		cbm.setCB(jComboBox1);
		// selection listener for form type change
		jComboBox1.addActionListener(new ActionListener()
		{

			// Runs when a type is chosen and also when code sets the selection, so loading a
			// record or rebuilding the model sets the flag too; transferSelectData clears it
			// afterwards.
			public void actionPerformed(ActionEvent e)
			{
				dataChanged = true;	// a new type is an edit of the form
				// Local debug switch; the print below runs only if it is set to true.
				boolean test = false;

				if (test) System.out.println("Action on combobox is performed..."+jComboBox2.getSelectedIndex()+
				" / "+e+" / "+cbm.getSelected());
				
				// With no selected row in the model the visibility of the fields is left as it
				// was.
				if (cbm.getSelected() == null) return; // precaution

				// Column 2 of the type row holds its type code; string concatenation turns a null
				// value into the text "null".
				String type = cbm.getSelected().get(2) + ""; // discount type
				// Only values longer than ten characters are cut, to their first character; a code
				// of one to ten characters is kept as it is. For example an 11-character value
				// becomes its first character.
				if (type.length()>10) type = type.substring(0, 1); // truncate to one symbol
				
				// true for every type other than Z, U and G.
				boolean action = true;
				if (type.equals("Z") || 
					type.equals("U") ||
					type.equals("G"))
					action = false; // only special start buttons 
				
				// For Z or U: jButton21 hidden, amount and turnover shown, group box shown, group
				// button hidden. For G: the same, except that turnover is hidden and jButton14
				// shown. For any other code: jButton21 shown and the amount, turnover and group
				// controls hidden.
				jButton21.setVisible(action); // start form button
				jPanel13.setVisible(!action);	// bill turn ands customer turn panel
				
				boolean group = false;
				if (type.equals("G"))
					group = true;
				
				jLabel25.setVisible(!action);	// customer groups
				jComboBox4.setVisible(!action);
				
				jLabel11.setVisible(!group);	// turn over field
				jButton14.setVisible(group);	// choose group button
				jTextField7.setVisible(!group);
				
			}	// action Performed
		});	// change listener
		
		// a new customer group is an edit of the form
		jComboBox4.addActionListener(new ActionListener()
		{
			// Any selection on the group box counts as an edit, also one set by code while a
			// record loads.
			public void actionPerformed(ActionEvent e)
			{
				dataChanged = true;
			}
		});
		

	} // initActions



	/**
	 * set right panel visibility period
	 */
	public void initTimePanel()
	{	
		// Built with sql and frm; the constructor adds it to jPanel15 after this returns.
		fp = new FromToPanel(sql, frm);
		fp.allMonth();
		
		// Replaces the label of the time panel and gives it the same resource bundle as this
		// panel.
		fp.jLabel5.setText(resources.getString("validity"));
		fp.res = resources;
	}


	/**
	 * Set focus cycles for container components
	 */
	public void focusCycle()
	{
		// sql.fg is the static helper that initComponents also reaches as SqlService.fg for the
		// number fields, so both refer to one object.
		sql.fg.createEnterListener(jButton1,jTable1);
	} 


	/**
	 * Test if types are available in the NAMETABLE
	 * - if no  create them
	 */
	public void typesTest()	
	{
		// Local debug switch for the prints below.
		boolean test =false;
		
		Vector r = new Vector();	// record
		// The three codes are checked one by one, so only codes for which the lookup returns null
		// get a new type row.
		r = sql.getConcreteDiscountType("Z");
		if (test) System.out.println("Vector is .."+r);
		
		if (r== null)	// create new type
		{
			// The new type is named with the "custTurn" resource text.
			typesTestAdd("Z", "custTurn");
		}
		
		r = sql.getConcreteDiscountType("U");
		if (test) System.out.println("Vector is .."+r);
		
		if (r== null)	// create new type
		{
			// The new type is named with the "billTurn" resource text.
			typesTestAdd("U", "billTurn");
		}
	
		r = sql.getConcreteDiscountType("G");
		if (test) System.out.println("Vector is .."+r);
		
		if (r== null)	// create new type
		{
			// The new type is named with the "custGroups" resource text.
			typesTestAdd("G", "custGroups");
		}
		
	}	// typesTest


	/**
	 * Add to the base empty type with name
	 */
	public Vector typesTestAdd(String type, String typeName)
	{
		// Local debug switch for the print below.
		boolean test = false;
		
		// Insertion and read-back form a pair: the row is inserted without a code and then looked
		// up by that same empty code to get its Vector.
		sql.insertNewDiscountType();	// empty value
		Vector r = sql.getConcreteDiscountType("");	// empty value
		if (test) System.out.println("NEW Vector is .."+r);
		
		// A fresh text number is generated, the localized name is stored under it, and only then
		// is the type row updated to point at it with its code.
		int strid = sql.genNextNumberTxt();	// new ref number for text field
		// Index 2 of a type row is the code that getConcreteDiscountType searches by, and index 1
		// is the reference to its name text.
		r.set(2, type);		// type for search
		r.set(1, new Integer(strid));
		sql.insertOrUpdateTxt(strid, resources.getString(typeName)); // update	
		sql.updateDiscountType(r);	// update base with new ref number and type
		return r;
	}
	

	/**
	 * Set value of components to the selected vector
	 */
	public void transferSelectData(int select)
	{
		// select is a view row index of jTable1, as passed by the selection listener.
		data = sst.getRecord(select);
		
		new FunctionsGastro().replaceNulls(data);	// replace nulls precaution

		// Rebuilds both combo box models each time a row is loaded, so types or groups changed in
		// the dialogs show up.
		updateComboBoxes();	// refresh discount types and customer groups
		// Index 2 must hold a Number, the text id of the name; the name shown is the text stored
		// under that id.
		jTextField5.setText(""+sql.getNatTxt(((Number)data.get(2)).intValue()));	// name
		
		// Selection is by id, so the box shows the record's type and group however the model
		// orders its entries.
		cbm.setSelectedId(data.get(1));	// discount type selected
		cbmg.setSelectedId(data.get(10));	// customer groups selected
		// Amount and turnover are shown with the toString form of the stored values.
		jTextField6.setText(""+data.get(3));	// amount
		jTextField7.setText(""+data.get(4));	// turn over
		
		// Loading a record is not an edit, so the flag is cleared after the combo boxes, whose
		// action listeners set it, are filled. setText fires no key event, so filling the fields
		// does not set the flag again.
		dataChanged = false;
		
		// Only the constructor's first selection runs before di exists.
		if (di != null) // items panel may not be initialized yet
		{
			// di.disData refers to the same Vector as data, so both panels work on one record.
			di.disData = data;
			di.getFilteredResultSet();	
		}
					
		// Must follow the items reload, since it reads the row count of di.
		setCalVisibility();
	} 


	/**
	 * Shows jPanel15, which holds the validity period panel, only when the loaded discount has at
	 * least one item row; with 0 rows it is hidden, with 3 rows it is shown. Nothing changes while
	 * di is null.
	 */
	public void setCalVisibility()
	{
		if (di != null) {
			if (di.getRowCount() == 0)
				jPanel15.setVisible(false);
			else
				jPanel15.setVisible(true);
		}

	} // setCalVisibility

	/**
	 * Save changes to the database
	 */
	public void saveEditedData()
	{
		// With no row selected there is no record to write and the form is left as it is.
		if (selected != -1) 
		{
			// Amount and turnover are parsed first. If either field does not hold a valid
			// BigDecimal, for example when it is empty, nothing is written and the flag is kept.
			BigDecimal amount, turnOver;
			try
			{
				amount = new BigDecimal(jTextField6.getText());
				turnOver = new BigDecimal(jTextField7.getText());
			}
			catch (NumberFormatException e)
			{
				return;
			}
			
			// Cleared once parsing has passed, before any database call.
			dataChanged = false;	
			
			// Index 2 holds the text id of the name; 0 means the record has no name text yet.
			int strid = ((Number)data.get(2)).intValue();   // string for name		
			if (strid == 0) 	// empty string
			{
				// The new text id is stored in data so that updateDiscount writes the link to the
				// name.
				strid = sql.genNextNumberTxt();
				data.set(2, new Integer(strid));	// set new number
			}	
			// The name text is stored once amount and turnover have been parsed above.
			sql.insertOrUpdateTxt(strid, jTextField5.getText());
			
			// Reads the ids from the current models, which updateComboBoxes may have replaced
			// since the record was loaded.
			data.set(1, cbm.getSelectedId());	// discount type
			data.set(3, amount);
			data.set(4, turnOver);
			data.set(10, cbmg.getSelectedId());	// customer groups
			
			// The discount row is written before the items, using the values just placed into
			// data.
			sql.updateDiscount(data);
			
			// di works on the same data Vector, so it sees the updated values.
			di.saveEditedData();	// save trim data
			
			// Rereads the table with the filter text and selects the row again, which reloads the
			// form from the stored record.
			getFilteredResultSet();	// refresh table
		}

	} // saveEditedData


	/**
	 * Get data from results set in the left summary table
	 */
	public void getFilteredResultSet()
	{
		// Always passes a String, so this path runs getFilteredDiscounts even when the hidden
		// filter field has never been touched.
		getFilteredResultSet(jTextField17.getText());	// get text for filter from correspond field
	}


	/**
	 * Get data from results set in the left summary table
	 * Any object in arguments is a sign that we need update filtered table
	 * where it is valid
	 */
	public void getFilteredResultSet(Object o)
	{
		// Captured before the refresh, because the refresh clears the table selection and the
		// listener then sets selected to -1.
		int sel = selected;	// remember what is best choice now
		
		// Only a String filters; any other object, null included, loads all discounts.
		// getFilteredResultSet(null) therefore shows every discount.
		if (o instanceof String)
			refreshTable(jTable1, sst, selected, 
			sql.getFilteredDiscounts(o.toString()));
		else		// Object - force update
			refreshTable(jTable1, sst, selected, // all data
			sql.getAllDiscounts());
		
		// This falls back to the first row when nothing was selected or the old index is not
		// below the new row count. With 5 rows, an old index of 5 or 7 becomes 0.
		if (sel == -1 || sel >= sst.getRowCount())
			sel = 0;

		// After the fallback sel is 0, so this only skips when the table is empty; selected then
		// stays -1. If refreshTable already reselected this row, no new selection event fires.
		if (sel > -1 && sel < sst.getRowCount())
			jTable1.addRowSelectionInterval(sel, sel);
		
		// we need to update trim table for correct filtering results
		di.disData = data;
		// The items panel is reloaded with data of the row now selected; if the table came back
		// empty, data still holds the last loaded record.
		di.getFilteredResultSet();	
	
	}	// getFilteredResultSet


	/**
	 * add new discount button listener
	 */
	private void addNewDiscount()
	{
		// Without a selected row pending edits have no record to go to, so the flag is dropped.
		// With a row selected it is kept, and the refresh below, which clears and then reselects
		// the row, reaches the save question in the selection listener.
		if (selected == -1) dataChanged = false;	// precaution
		
		// A new discount needs a type id; a negative result stops here before anything is
		// inserted.
		int dType = sql.getFirstIdDiscountType();	// first type of discount 
		if (dType < 0) return; // no free types available - something is wrong

		// The new row is inserted with the first type and is then found through the table refresh.
		sql.insertNewDiscount(dType);	// fill with empty data
		
		// refresh current table to see added info
		getFilteredResultSet();	
				
		// make it visible
		sst.scrollToMaxId(1, jTable1);
		
	}	// addNewDiscount

		
	/**
	 * Select last row and make it visible
	 */
	protected void scrollToLast(JTable t)
	{
	
		// -1 when the table has no rows; no row is selected then.
		int last = t.getRowCount() - 1;	
		if (last >= 0) 
		  t.addRowSelectionInterval(last, last);
	
		// Scrolls the table so that the cell in column 0 of the last row is in view.
		Rectangle rectang = t.getCellRect(last, 0, true);
		t.scrollRectToVisible(rectang);

	}	// scrollToLast


	/**
	 * Delete selected discount with all dependent data (trim)
	 */
	private void deleteSelectedDiscount()
	{
		// Remembered to choose the row shown after the delete.
		int sel = selected; // preferable for list after delete
		
		if (selected != -1)	// selection made
		{	
			// A negative answer in the confirmation dialog ends the method before anything is
			// deleted.
			if (!(new YesOrNo(par, frm, resources,
					"butDelete", "realyDelete", "question.png")).action)
				return;
			
			// Index 0 is the discount id and index 2 its name text id; both are passed on to the
			// delete call below.
			int id = ((Integer)data.get(0)).intValue();
			int textId = ((Integer)data.get(2)).intValue();
			
			// its time intervals go first, their foreign key would keep the discount
			for (int i = 0; i < di.ssti.tableData.size(); i++)
				sql.deleteItemOfDiscount(((Number) di.ssti.getRecord2(i).get(0)).intValue());
			// Runs after the loop has removed every item row listed in the items table of di.
			sql.deleteDiscount(id, textId);
			
			// One row above the deleted one; row 3 leads to row 2, while row 0 stays 0.
			// getFilteredResultSet reads this value and falls back to row 0 if it is out of range.
			selected = sel > 0 ? sel - 1 : sel;	// row to select after the refresh
			if (sel > 0) // any work possible
					sel--;	
			   				
			// Rereads the table without the deleted row and loads the record of the chosen row
			// into the form and the items panel.
			getFilteredResultSet();			
	
		} 
	
	} // deleteSelectedDiscount


	/**
	 * Create data table model with columns for the discounts
	 */
	public TableModel getTableModel()
	{
		// Called once, from initComponents; later refreshes refill the model built here through
		// readDataFromResultSet.
		sst = null;

		// Four visible columns: name and type at width 200 with centered text, value and turnover
		// at width 150 with the number renderer. Titles come from resources, so this needs the
		// field set.
		ColHeader[] ch = { 
		new ColHeader(resources.getString("name"), null, 200, // 0
									new CenteredStringRenderer(), null, false, null, 8),
		new ColHeader(resources.getString("type"), null, 200, // 1
									new CenteredStringRenderer(), null, false, null, 9),
									
		new ColHeader(resources.getString("value"), null, 150, // 2
									new NumberRenderer(), null, false, null, 4), 
									
		new ColHeader(resources.getString("turnOver"), null, 150, // 3
									new NumberRenderer(), null, false, null, 5), 

		};
			
		// The model starts with all discounts; sql.utf is handed to it along with the headers.
		sst = new SortedResultSetTableModel(sql.getAllDiscounts(), ch, sql.utf);
	
		return sst;
	}   // getTableModel


	/**
	 * ComboBox model for discount types
	 */
	public ComboBoxModel getDiscountTypeModel()
	{
		// Each call builds a new model from the database and stores it in cbm; both initComponents
		// and updateComboBoxes call it.
		cbm =	new 	DiscTypeComboBox(sql);
	
		return cbm;	
	}


	/**
	 * ComboBox model for customer groups
	 */
	public ComboBoxModel getCustomerGroupsModel()
	{
		// Each call builds a new customer group model and stores it in cbmg.
		cbmg =	new 	CustomerGroupComboBox(sql);
	
		return cbmg;	
	}


	/**
	 * Dialog to change discount types
	 */
	public void discountTypesDialog()
	{
		// Modal, with par as owner, which is null when this panel lives in a JDialog.
		JDialog f = new JDialog(par, 
				resources.getString("discTypes"),
				true);
		// Fixed size of 650 by 450 pixels, centred by the frame helper.
		f.setSize(650, 450);
		frm.toCenterScreen(f);
		DisTypeFace t = new DisTypeFace(f, frm, sql, resources);
					
		f.getContentPane().add(t);
		// For a modal dialog show blocks until it is closed, so the combo boxes below are rebuilt
		// after the types have been edited.
		f.show();
		
		updateComboBoxes();	// update the states of combo boxes
	}



	/**
	 * If something changed into discount types list 
	 * and buttons also has to be updated
	 */ 
	public void updateComboBoxes()
	{
		// discount types
		
		JComboBox b = jComboBox1;
		ResultSetComboBoxModel m = cbm;
		
		// setModel discards the selection, so the old index is saved first and applied to the new
		// model.
		int i = b.getSelectedIndex();	// save state before refrash
		b.setModel(getDiscountTypeModel());
		// The new model is linked to its box before the index is set.
		cbm.setCB(b); // set new combo box in modal
		
		// Clamps the old index to the new size: index 5 with 3 entries becomes 2. With an empty
		// model it becomes -1, which clears the selection of the box.
		if (i >= cbm.data.size()) i = cbm.data.size() - 1; // precaution
			// Setting the index notifies the action listener of jComboBox1, which sets dataChanged
			// and updates the field visibility for the type.
			b.setSelectedIndex(i);
		
		// customer groups
		
		b = jComboBox4;
		m = cbmg;
		
		// Same save, rebuild and clamp steps for the group box; its listener also sets
		// dataChanged.
		i = b.getSelectedIndex();	// save state before refrash
		b.setModel(getCustomerGroupsModel());
		cbmg.setCB(b); // set new combo box in modal
		
		if (i >= cbmg.data.size()) i = cbmg.data.size() - 1; // precaution
			b.setSelectedIndex(i);
	}
	
	/**
	 * Fill combo box for other discount types as presents and so on
	 */
	public void fillDiscountTypes()
	{
		// Index order matters: the listener below shows jButton21 only for index 0, the first
		// entry.
		discTypes.add(resources.getString("actionOffer"));
		discTypes.add(resources.getString("billTurn"));
		discTypes.add(resources.getString("custTurn"));
		discTypes.add(resources.getString("custGroups"));
		
		// jComboBox2 is filled only by this method, which only the test constructor calls.
		for (int i = 0; i < discTypes.size(); i++)
			jComboBox2.addItem(discTypes.get(i));


		// Sets only the visibility of jButton21; the type listener of jComboBox1 sets it as well,
		// and whichever runs last decides.
		jComboBox2.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				boolean test = false;
	
				if (test) System.out.println("Action on combobox is performed..."+jComboBox2.getSelectedIndex()+
				" / "+e);
			
				int i = jComboBox2.getSelectedIndex();	// selected discount type
	
				// visible start form button (only for Present)
				boolean action = i == 0;					
					
				jButton21.setVisible(action); // start form button
			}
		});


	}	// fillDiscountTypes
	


	protected void refreshTable(JTable jt,
									SortedResultSetTableModel tm,
									int sel,
									ResultSet rs)
	{
		// The model is refilled in place, so jTable1, its headers and the items panel keep using
		// the same object.
		tm.readDataFromResultSet(rs); // fill table model
    		
		// JTable clears its selection on this full data change, which fires the selection listener
		// with an empty selection and sets selected to -1. The index sel was read before the call,
		// so the row can be selected again below, which fires the listener once more and reloads
		// the form.
		tm.fireTableDataChanged(); // view
		
		// An index outside the new row count is skipped; getFilteredResultSet then falls back to
		// row 0.
		if (sel > -1 && sel < tm.getRowCount())
			jt.addRowSelectionInterval(sel, sel);
		
	}
				
	
	/**
	 * Report table initialization
	 */
	void activateTable(JTable jt, SortedResultSetTableModel tm)
	{
		// Applies the column headers to the table and adds the model's mouse listener to the
		// header.
		tm.initheaders(jt);
		tm.addMouseListenerToHeaderInTable(jt);
    	
	}	// activateTable



	/** 
	 * add listener for change in the form
	 */
	void addChangeListener(JTextComponent c)
	{
		// Only keyPressed sets the flag; text changed without a key press, such as by setText,
		// does not.
		c.addKeyListener(new KeyListener()
	    {
            public void keyTyped(KeyEvent e) { }
            
            public void keyPressed(KeyEvent e) 
            {
				dataChanged = true;
            }
            
            public void keyReleased(KeyEvent e) { }
        });

	}	// addChangeListener




	/** 
	 * add listeners for change in the form - components without edit data
	 */
	void addMouseChangeListener(JComponent c)
	{
		// A completed click counts as an edit even on components that hold no text.
		c.addMouseListener(new MouseListener()
	    {

			public void mouseClicked(MouseEvent e) 
			{
				dataChanged = true;
			}
			
			public void mousePressed(MouseEvent e) {}
			
			public void mouseReleased(MouseEvent e) {}
			
			public void mouseEntered(MouseEvent e) {}
			
			public void mouseExited(MouseEvent e) {}
  			
        });

	}	// addMouseChangeListener


	
	/**
	 * Close this container according to the invloked instances
	 */
	void closeThis()
	{
		// Both checks run, so the test constructor, which sets neither, closes nothing.
		if (par != null)
		{
			par.dispose();
		}
		if (pard != null)
		{
			pard.dispose();
		}

	} // closeThis


	void setDateFrom()
	{
		// The flag is set after the picker call returns, whether or not the date in the field
		// changed.
		frm.setDate(jTextField9);
		dataChanged = true;
	
	}	// setDateFrom


	void setDateTo()
	{
		// Same as setDateFrom for the second date field.
		frm.setDate(jTextField10);
		dataChanged = true;
	
	}	// setDateTo


	/**
	 * Free format dialog to edit discount types
	 */
	public void editPattern()
	{
		// Local debug switch for the print below.
		boolean test = false;
		
		if (test) System.out.println("...selected is"+cbm.getSelectedId());
		
		Vector disc = new Vector();
		// Looks up the type row by the id selected in the type box.
		disc = sql.getConcreteDiscountType(cbm.getSelectedId());

		// No type row means no dialog; only a message is printed to standard output.
		if (disc == null) 
		{
			System.out.println("Vector with discount is null");
			return;
		}
		
		// The type row is handed to DiscountDef together with frm, sql and resources.
		DiscountDef dialog = new DiscountDef(frm, sql, resources, disc);
	
	} // editPattern



	/**
	 * Dialog to define user of group to deny discounts
	 */ 
	public void employeeDeny()
	{
		// Local debug switch for the print below.
		boolean test = false;

		if (test) System.out.println("Deny employee face started ....");
		// Passes data, the loaded discount record, so the dialog works on the discount now in the
		// form; par is its owner.
		UserDenyDisc dialog = new UserDenyDisc(par,
									frm, 
									sql,
									resources,
									data);
	
	}	// employeeDeny


    
    
    /** This method is called from within the constructor to initialize the form.
    */
    private void initComponents()
    {
        // Creates and lays out every component; it also builds sst and cbm and cbmg through
        // getTableModel, getDiscountTypeModel and getCustomerGroupsModel, which later steps of the
        // constructor need.
        jPanel2 = new JPanel();
        jLabel5 = new JLabel();
        jPanel9 = new JPanel();
        jSplitPane1 = new JSplitPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jButton7 = new JButton();
        jSplitPane2 = new JSplitPane();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jPanel10 = new JPanel();
        jTextField17 = new JTextField();
        jScrollPane2 = new JScrollPane();
        jPanel8 = new JPanel();
        jPanel4 = new JPanel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jPanel11 = new JPanel();
        jLabel16 = new JLabel();
        jPanel12 = new JPanel();
        jComboBox2 = new JComboBox<>();
        jComboBox1 = new JComboBox<>();
        jTextField5 = new JTextField();
        jLabel9 = new JLabel();
        jLabel8 = new JLabel();
        jPanel3 = new JPanel();
        jButton21 = new JButton();
        jButton20 = new JButton();
        jPanel13 = new JPanel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        // Both number fields come from the shared static helper and start with the text "0", so
        // they parse in saveEditedData until edited.
        jTextField7 = SqlService.fg.numberField("0");
        jTextField6 = SqlService.fg.numberField("0");
        jLabel25 = new JLabel();
        jComboBox4 = new JComboBox<>();
        jButton14 = new JButton();
        jPanel14 = new JPanel();
        jLabel6 = new JLabel();
        jTextField9 = new JTextField();
        jButton11 = new JButton();
        jLabel7 = new JLabel();
        jTextField10 = new JTextField();
        jButton12 = new JButton();
        jPanel15 = new JPanel();
        jPanel16 = new JPanel();
        jButton18 = new JButton();
        jPanel5 = new JPanel();
        jLabel15 = new JLabel();
        jPanel7 = new JPanel();
        jPanel6 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButton9 = new JButton();
        jButton10 = new JButton();
        MainMenu = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem1 = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        jMenuItem4 = new JMenuItem();
        jMenuItem5 = new JMenuItem();

        // The panel holds two rows: jPanel9 with the split panes at row 0 and the title strip
        // jPanel2 at row 2.
        setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jPanel2.setEnabled(false);
        jLabel5.setFont(property.getTitle2Font());
        jLabel5.setText("...");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        jPanel2.add(jLabel5, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        add(jPanel2, gridBagConstraints1);

        jPanel9.setLayout(new GridBagLayout());

        // The left side gets 90 percent of any extra width, the right form 10 percent.
        jSplitPane1.setDividerSize(4);
        jSplitPane1.setResizeWeight(0.9);
        jPanel1.setLayout(new GridBagLayout());

        jPanel1.setBorder(BorderFactory.createBevelBorder(1));
        jLabel1.setFont(property.getTitle1Font());
        jLabel1.setText(Main.resources.getString("discounts"));
        // Visible texts come from the static Main.resources and tooltips from the Bubbles bundle,
        // not from the resources field.
        jLabel1.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("discTitle"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.weightx = 1.0;
        jPanel1.add(jLabel1, gridBagConstraints1);

        jButton7.setFont(property.getTitle2Font());
        jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
        jButton7.setText(Main.resources.getString("refresh"));
        jButton7.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
        jButton7.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton7.setMargin(new Insets(2, 20, 2, 20));
        jButton7.setMinimumSize(new Dimension(100, 19));
        // Refresh reruns the filtered query like the find button.
        jButton7.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton7ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        jPanel1.add(jButton7, gridBagConstraints1);

        // Table above and items panel below, split at 200 pixels, with extra height shared
        // equally.
        jSplitPane2.setDividerLocation(200);
        jSplitPane2.setDividerSize(4);
        jSplitPane2.setOrientation(JSplitPane.VERTICAL_SPLIT);
        jSplitPane2.setResizeWeight(0.5);
        jScrollPane1.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
        jScrollPane1.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("discTitle"));
        // Sets sst here, before activateTable needs it and before initTables runs.
        jTable1.setModel(getTableModel());
        activateTable(jTable1, sst);
        jTable1.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
        jScrollPane1.setViewportView(jTable1);

        jSplitPane2.setLeftComponent(jScrollPane1);

        // BorderLayout lets the items panel added by the constructor fill this area.
        jPanel10.setLayout(new BorderLayout());

        jSplitPane2.setRightComponent(jPanel10);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel1.add(jSplitPane2, gridBagConstraints1);

        // The filter field takes row 0 beside the title and refresh button; the constructor hides
        // it.
        jTextField17.setFont(property.getInputFont());
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        gridBagConstraints1.insets = new Insets(3, 3, 3, 3);
        jPanel1.add(jTextField17, gridBagConstraints1);

        jSplitPane1.setLeftComponent(jPanel1);

        // The right form scrolls inside jScrollPane2 when the window is too small for it.
        jScrollPane2.setMinimumSize(new Dimension(250, 24));
        jScrollPane2.setPreferredSize(new Dimension(300, 148));
        jPanel8.setLayout(new GridBagLayout());

        jPanel8.setMinimumSize(new Dimension(150, 222));
        jPanel8.setPreferredSize(new Dimension(150, 222));
        // Rows from top to bottom: title jLabel4 (0), form jPanel12 (2), deny button jPanel16 (4),
        // jPanel11 (6), items title jLabel3 (8), date fields jPanel14 (10) and the time panel
        // holder jPanel15 (12).
        jPanel4.setLayout(new GridBagLayout());

        jLabel3.setFont(property.getTitle1Font());
        jLabel3.setText(Main.resources.getString("itemData"));
        jLabel3.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("actPartFromTo"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 8;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
        jPanel4.add(jLabel3, gridBagConstraints1);

        jLabel4.setFont(property.getTitle1Font());
        jLabel4.setText(Main.resources.getString("data"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
        jPanel4.add(jLabel4, gridBagConstraints1);

        jPanel11.setLayout(new GridBagLayout());

        jLabel16.setFont(property.getTitle1Font());
        jLabel16.setText("...");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
        jPanel11.add(jLabel16, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 12);
        jPanel4.add(jPanel11, gridBagConstraints1);

        // Rows: name (1), type with its two buttons (2), customer groups (3), the hidden list
        // jComboBox2 (4) and the amount and turnover panel (5).
        jPanel12.setLayout(new GridBagLayout());

        jComboBox2.setFont(property.getInputFont());
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        jPanel12.add(jComboBox2, gridBagConstraints1);

        jComboBox1.setFont(property.getInputFont());
        // Sets cbm here, which initActions needs for its listener.
        jComboBox1.setModel(getDiscountTypeModel());
        jComboBox1.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("discType"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        jPanel12.add(jComboBox1, gridBagConstraints1);

        jTextField5.setFont(property.getInputFont());
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        jPanel12.add(jTextField5, gridBagConstraints1);

        jLabel9.setFont(property.getTitle2Font());
        jLabel9.setText(Main.resources.getString("name"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 15);
        jPanel12.add(jLabel9, gridBagConstraints1);

        jLabel8.setFont(property.getTitle2Font());
        jLabel8.setText(Main.resources.getString("type"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 15);
        jPanel12.add(jLabel8, gridBagConstraints1);

        jPanel3.setLayout(new GridBagLayout());

        jButton21.setFont(property.getButtonFont());
        jButton21.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/edit.png")));
        jButton21.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("discPaternDialog"));
        jButton21.setBorder(null);
        // Turns off debug drawing for the icon-only buttons.
        jButton21.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        // These buttons cannot become the default button of a root pane.
        jButton21.setDefaultCapable(false);
        jButton21.setMargin(new Insets(0, 0, 0, 0));
        jButton21.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton21ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 4, 0, 6);
        jPanel3.add(jButton21, gridBagConstraints1);

        jButton20.setFont(property.getButtonFont());
        jButton20.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
        jButton20.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("actionDiscountList"));
        jButton20.setBorder(null);
        jButton20.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        jButton20.setDefaultCapable(false);
        jButton20.setMargin(new Insets(0, 0, 0, 0));
        jButton20.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton20ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(0, 4, 0, 6);
        jPanel3.add(jButton20, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 2;
        jPanel12.add(jPanel3, gridBagConstraints1);

        // Holds the amount and turnover rows that the type listener shows or hides as one panel.
        jPanel13.setLayout(new GridBagLayout());

        jLabel10.setFont(property.getTitle2Font());
        jLabel10.setText(Main.resources.getString("value"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 15);
        jPanel13.add(jLabel10, gridBagConstraints1);

        jLabel11.setFont(property.getTitle2Font());
        jLabel11.setText(Main.resources.getString("turnOver"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 15);
        jPanel13.add(jLabel11, gridBagConstraints1);

        jTextField7.setFont(property.getInputFont());
        jTextField7.setHorizontalAlignment(JTextField.RIGHT);
        jTextField7.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("discTurnOver"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        jPanel13.add(jTextField7, gridBagConstraints1);

        jTextField6.setFont(property.getInputFont());
        jTextField6.setHorizontalAlignment(JTextField.RIGHT);
        jTextField6.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("discAmount"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        jPanel13.add(jTextField6, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 5;
        // Spans to the end of the row so the amount and turnover fields line up with the fields
        // above.
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        jPanel12.add(jPanel13, gridBagConstraints1);

        jLabel25.setFont(property.getTitle2Font());
        jLabel25.setText(Main.resources.getString("groups"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(5, 10, 0, 10);
        jPanel12.add(jLabel25, gridBagConstraints1);

        jComboBox4.setFont(property.getInputFont());
        // Sets cbmg here, which transferSelectData and saveEditedData read through
        // updateComboBoxes.
        jComboBox4.setModel(getCustomerGroupsModel());
        jComboBox4.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("discCustGroup"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        jPanel12.add(jComboBox4, gridBagConstraints1);

        jButton14.setFont(property.getButtonFont());
        jButton14.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/sel_user.gif")));
        jButton14.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("guestGroup"));
        jButton14.setBorder(null);
        jButton14.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        jButton14.setMargin(new Insets(0, 0, 0, 0));
        // Opens the customer group dialog, after which both combo boxes are rebuilt.
        jButton14.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton14ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 3;
        jPanel12.add(jButton14, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        jPanel4.add(jPanel12, gridBagConstraints1);

        jPanel14.setLayout(new GridBagLayout());

        jLabel6.setFont(property.getTitle2Font());
        jLabel6.setText(Main.resources.getString("from"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 9;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(2, 10, 2, 5);
        jPanel14.add(jLabel6, gridBagConstraints1);

        jTextField9.setFont(property.getInputFont());
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 9;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        jPanel14.add(jTextField9, gridBagConstraints1);

        jButton11.setFont(property.getButtonFont());
        jButton11.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calendar.gif")));
        jButton11.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        jButton11.setMargin(new Insets(0, 0, 0, 0));
        jButton11.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton11ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 9;
        // The tiny weight keeps the calendar button narrow, so nearly all extra width goes to the
        // field with 0.7.
        gridBagConstraints1.weightx = 0.01;
        jPanel14.add(jButton11, gridBagConstraints1);

        jLabel7.setFont(property.getTitle2Font());
        jLabel7.setText(Main.resources.getString("from"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 10;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(2, 10, 2, 5);
        jPanel14.add(jLabel7, gridBagConstraints1);

        jTextField10.setFont(property.getInputFont());
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 10;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        jPanel14.add(jTextField10, gridBagConstraints1);

        jButton12.setFont(property.getButtonFont());
        jButton12.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calendar.gif")));
        jButton12.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        jButton12.setMargin(new Insets(0, 0, 0, 0));
        jButton12.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton12ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 10;
        gridBagConstraints1.weightx = 0.01;
        jPanel14.add(jButton12, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 10;
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        jPanel4.add(jPanel14, gridBagConstraints1);

        // Empty here; the constructor adds the time panel fp to it.
        jPanel15.setLayout(new GridBagLayout());

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 12;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        jPanel4.add(jPanel15, gridBagConstraints1);

        jPanel16.setLayout(new GridBagLayout());

        jButton18.setFont(property.getButtonFont());
        jButton18.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/employee_deny.png")));
        jButton18.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("veiterDenied"));
        jButton18.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        jButton18.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
        jButton18.setMargin(new Insets(0, 0, 0, 0));
        jButton18.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton18ActionPerformed(evt);
            }
        });

        // The deny button sits alone in row 4 of jPanel4 with default constraints.
        jPanel16.add(jButton18, new GridBagConstraints());

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        jPanel4.add(jPanel16, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel8.add(jPanel4, gridBagConstraints1);

        jPanel5.setLayout(new GridBagLayout());

        // Placeholder title of jPanel5; this file never changes its text.
        jLabel15.setFont(property.getTitle1Font());
        jLabel15.setText("...");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
        jPanel5.add(jLabel15, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 12);
        jPanel8.add(jPanel5, gridBagConstraints1);

        jPanel7.setLayout(new GridBagLayout());

        // jPanel7 stays empty and, with weighty 1.0, takes spare height between the form and the
        // buttons.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel8.add(jPanel7, gridBagConstraints1);

        jPanel6.setLayout(new GridBagLayout());

        // Button grid: save and add in row 0, delete and find in row 1, cancel across both columns
        // in row 2, all filling their cells.
        jButton1.setFont(property.getButtonFont());
        jButton1.setText(Main.resources.getString("butSave"));
        jButton1.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("saveWarning"));
        jButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel6.add(jButton1, gridBagConstraints1);

        jButton2.setFont(property.getButtonFont());
        jButton2.setText(Main.resources.getString("add"));
        jButton2.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("disAdd"));
        jButton2.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton2ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel6.add(jButton2, gridBagConstraints1);

        jButton3.setFont(property.getButtonFont());
        jButton3.setText(Main.resources.getString("butDelete"));
        jButton3.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("disDelete"));
        jButton3.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton3ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel6.add(jButton3, gridBagConstraints1);

        jButton9.setFont(property.getButtonFont());
        jButton9.setText(Main.resources.getString("find"));
        // The find button runs the same refresh as jButton7.
        jButton9.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
        jButton9.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton9ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel6.add(jButton9, gridBagConstraints1);

        jButton10.setFont(property.getButtonFont());
        jButton10.setText(Main.resources.getString("butCancel"));
        jButton10.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("exit2"));
        jButton10.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jButton10ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel6.add(jButton10, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        jPanel8.add(jPanel6, gridBagConstraints1);

        jScrollPane2.setViewportView(jPanel8);

        jSplitPane1.setRightComponent(jScrollPane2);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel9.add(jSplitPane1, gridBagConstraints1);

        // jPanel9 takes all extra height, since the title strip in row 2 has no vertical weight.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.5;
        add(jPanel9, gridBagConstraints1);

        jMenu1.setText(Main.resources.getString("discounts"));
        // Accelerators Ctrl+N, Ctrl+Delete, Ctrl+S and Escape act through the menu bar, so they
        // work once MainMenu is placed in a window.
        jMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, KeyEvent.CTRL_MASK));
        jMenuItem1.setText(Main.resources.getString("add"));
        jMenuItem1.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("disAdd"));
        jMenuItem1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jMenuItem1ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem1);

        jMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, KeyEvent.CTRL_MASK));
        jMenuItem2.setText(Main.resources.getString("butDelete"));
        jMenuItem2.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("disDelete"));
        jMenuItem2.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jMenuItem2ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem2);

        jMenuItem4.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK));
        jMenuItem4.setText(Main.resources.getString("butSave"));
        jMenuItem4.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("saveWarning"));
        jMenuItem4.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jMenuItem4ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem4);

        jMenuItem5.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
        jMenuItem5.setText(Main.resources.getString("butCancel"));
        jMenuItem5.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("exit2"));
        jMenuItem5.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                jMenuItem5ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem5);

        MainMenu.add(jMenu1);

    }

    private void jButton18ActionPerformed(ActionEvent evt) {
        employeeDeny();
    }

    private void jButton14ActionPerformed(ActionEvent evt) {
        // updateComboBoxes runs as soon as the CustomerGroups constructor returns.
        CustomerGroups dialog = new CustomerGroups(par,frm,sql, resources);
        updateComboBoxes();
    }

    private void jButton21ActionPerformed(ActionEvent evt) {
        editPattern();
    }

    private void jButton12ActionPerformed(ActionEvent evt) {
        setDateTo();
    }

    private void jButton11ActionPerformed(ActionEvent evt) {
        setDateFrom();
    }

    private void jButton20ActionPerformed(ActionEvent evt) {
        discountTypesDialog();
        // The flag is set after the types dialog whatever was changed in it.
        dataChanged = true;
    }

    private void jButton10ActionPerformed(ActionEvent evt) {
        // Disposes the parent window of this panel.
        closeThis();
    }

    private void jButton9ActionPerformed(ActionEvent evt) {
        getFilteredResultSet();
    }

    private void jButton7ActionPerformed(ActionEvent evt) {
        getFilteredResultSet();
    }

    private void jMenuItem5ActionPerformed(ActionEvent evt) {
        closeThis();
    }

    private void jMenuItem4ActionPerformed(ActionEvent evt) {
        saveEditedData();
    }

    private void jMenuItem2ActionPerformed(ActionEvent evt) {
        deleteSelectedDiscount();
    }

    private void jMenuItem1ActionPerformed(ActionEvent evt) {
        addNewDiscount();
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        deleteSelectedDiscount();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        addNewDiscount();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        saveEditedData();
    }

    public static void main(String[] args)
    {
        // Uses the test constructor, which ignores its parent argument.
        new Discount(new JFrame()).show();
    }

    // Variables declaration - do not modify
    private JMenuItem jMenuItem1;
    private JButton jButton18;
    /**
     * Customer group box; its model is cbmg and its listener marks the form as changed.
     */
    public JComboBox jComboBox4;
    private JLabel jLabel11;
    private JMenuItem jMenuItem5;
    protected JPanel jPanel11;
    private JLabel jLabel8;
    public JButton jButton1;
    protected JLabel jLabel1;
    /**
     * Hidden list of the four names from fillDiscountTypes.
     */
    public JComboBox jComboBox2;
    /**
     * Discount type box; its model is cbm and its listener sets the visibility of the
     * type-specific fields.
     */
    public JComboBox jComboBox1;
    private JLabel jLabel5;
    protected JPanel jPanel4;
    protected JPanel jPanel5;
    private JMenuItem jMenuItem2;
    private JLabel jLabel15;
    protected JTextField jTextField17;
    private JPanel jPanel16;
    /**
     * Name of the discount, stored as a text under the id held at index 2 of data.
     */
    private JTextField jTextField5;
    private JScrollPane jScrollPane2;
    private JLabel jLabel10;
    private JButton jButton21;
    private JButton jButton7;
    private JScrollPane jScrollPane1;
    /**
     * First date field inside the hidden jPanel14, set by setDateFrom.
     */
    public JTextField jTextField9;
    private JButton jButton9;
    private JLabel jLabel7;
    /**
     * Amount field, parsed as a BigDecimal on save and stored at index 3 of data.
     */
    private JTextField jTextField6;
    /**
     * Second date field inside the hidden jPanel14, set by setDateTo.
     */
    public JTextField jTextField10;
    private JButton jButton12;
    /**
     * Turnover field, parsed as a BigDecimal on save and stored at index 4 of data; hidden for
     * type G.
     */
    private JTextField jTextField7;
    private JButton jButton3;
    /**
     * Table of discounts backed by sst.
     */
    protected JTable jTable1;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JButton jButton14;
    private JButton jButton2;
    private JPanel jPanel14;
    private JLabel jLabel3;
    private JLabel jLabel9;
    protected JPanel jPanel1;
    private JButton jButton10;
    private JPanel jPanel12;
    private JLabel jLabel16;
    /**
     * Holds the DiscountItems panel added by the constructor.
     */
    public JPanel jPanel10;
    private JMenu jMenu1;
    private JLabel jLabel25;
    private JSplitPane jSplitPane1;
    private JLabel jLabel6;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JButton jButton11;
    private JButton jButton20;
    private JMenuItem jMenuItem4;
    private JLabel jLabel4;
    public JPanel jPanel6;
    private JSplitPane jSplitPane2;
    /**
     * Holds the time panel fp; setCalVisibility shows it only while the loaded discount has items.
     */
    private JPanel jPanel15;
    private JPanel jPanel13;

    /**
     * Built with the add, delete, save and cancel items but not attached to a window in this
     * class.
     */
    public JMenuBar MainMenu;
    // End of variables declaration
}
