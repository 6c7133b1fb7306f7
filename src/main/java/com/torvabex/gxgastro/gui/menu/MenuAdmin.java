/*
 * Swing panel for maintaining menus, their items and the menu groups listed under the screens
 * heading, with every read and write going through SqlService. Four tables share it: jTable1 lists
 * menus (sst), jTable3 the items of the chosen menu or group (sstm), jTable2 the store items that
 * can be added (ssti) and jTable4 the groups (ssts). Their selection listeners copy the chosen
 * record into data or datam and into the form fields. Key presses, date pickers and icon choice
 * set dataChanged, and the next change of menu or item selection offers to save through
 * saveEditedData, which writes the menu row, then the current item through saveEditedDatam, and
 * then reloads tables and combo boxes. The constructor must run initComponents before initTables
 * and initActions, because the table and combo models and the fields the listeners use are only
 * created there.
 */
package com.torvabex.gxgastro.gui.menu;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.dao.ImagesVec;
import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.GXCalendar.GXCalendar;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.formulas.ProductTypeComboBox;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.print.MenuForm;
import com.torvabex.gxgastro.services.FunctionsGastro;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

/**
 * Hosted either in a JFrame or a JDialog; the constructor keeps whichever it gets in par or pard,
 * and closeThis disposes it.
 */
public class MenuAdmin extends JPanel {

	/**
	 * Bundle handed in by the caller and used for dialog titles, column headers and confirmation
	 * texts; the labels built in initComponents read Main.resources instead.
	 */
	public java.util.ResourceBundle resources = null;

	
	
	/**
	 * Source of the title, button and input fonts that initComponents applies to the labels,
	 * buttons and fields.
	 */
	protected AppProperties property = new AppProperties();
	
	public MainFrame frm=null;
	public SqlService sql=null; 
	
	protected ListSelectionModel rowSM;
	/**
	 * Model of jTable1, the menu list; sst.getRecord(selected) yields the menu record that
	 * transferSelectData copies into data. Created by getTableModel and refilled by
	 * getFilteredResultSet.
	 */
	protected SortedResultSetTableModel sst=null;
	/**
	 * Model of jTable3, the items of the current menu or group. Its query field holds whichever
	 * query filled it last, so saveEditedData, addNewMenuItem and deleteMenuItem capture it before
	 * changing rows and reload with it afterwards, keeping the same view.
	 */
	protected SortedResultSetTableModel sstm=null;
	/**
	 * Model of jTable2, the store items offered for adding; addNewMenuItem reads the item id from
	 * column 0 and the price from column 7 of its records, and stockCard2 reads column 0.
	 */
	protected SortedResultSetTableModel ssti=null;
	
	/**
	 * Model of jTable4, the group list; column 0 of a selected record becomes scrId.
	 */
	protected SortedResultSetTableModel ssts=null;
	/**
	 * Set by getProductTypeModel to a ProductTypeComboBox over sql.
	 */
	public ResultSetComboBoxModel cbm=null;
	/**
	 * cbm1 backs jComboBox1, the group of the edited item; cbm2 backs jComboBox2, whose id goes to
	 * testMenu; cbm3 backs jComboBox3, the menu of the edited item. getGroupModel, getGroupModel2
	 * and getMenuModel replace them with new instances on each call, so a reference held across
	 * those calls points at the old model.
	 */
	public ResultSetComboBoxModel cbm1=null;
	public ResultSetComboBoxModel cbm2=null;
	public ResultSetComboBoxModel cbm3=null;
	/**
	 * Selected row indices of jTable1, jTable2, jTable3 and jTable4 in that order, -1 when nothing
	 * is selected. They index the model records directly, and the matching selection listeners in
	 * initTables keep them current; deleteSelectedMenu also moves selected.
	 */
	public int selected=-1;
	public int selMat=-1;
	public int selItem=-1;
	public int selScreen=-1;
	/**
	 * Record of the selected menu from sst after replaceNulls: index 0 is the menu id, 1 the id of
	 * its name text, 2 and 3 the validity bounds. saveEditedData writes the field texts back into
	 * 2 and 3 before handing the vector to sql.updateMenu.
	 */
	public Vector data=null;
	/**
	 * Record of the selected menu item from sstm. The code reads index 0 as the row id, 1 the menu
	 * id, 3 the store item id, 4 the icon URL, 5 the price, 6 a flag word whose bit 0 drives
	 * jToggleButton1 and bit 1 jCheckBox4, 7 and 8 the validity bounds, 9 to 11 the x, y and width
	 * values, 12 the group id and 16 a second flag word.
	 */
	protected Vector datam=null;
	/**
	 * Dirty flag. Set by key presses in the fields registered with addChangeListener, by the four
	 * date pickers and by setImage; cleared when a record is loaded or saved. The menu and item
	 * selection listeners test it to offer saving before they load another row.
	 */
	private boolean dataChanged=false;
	public JFrame par=null;
	public JDialog pard=null;
	protected String iconUrl=null;
	/**
	 * Last day confirmed in the copyMenu calendar.
	 */
	protected Calendar validFrom=null;
	
	/**
	 * Configuration position handed to ConFunctions.getConf in updateModificationTime; column 2 of
	 * that configuration row receives the save time.
	 */
	public int POS_TIMESTMP=3;
	
	
	
	/**
	 * Menu count at which demoTest refuses new menus while the frame reports demo mode: with 4
	 * menus stored, a fifth is refused.
	 */
	protected int DEMO_LIMIT=4;
	
	/**
	 * Image cache built from sql and filled once in the constructor; transferSelectDatam looks up
	 * item icons in it by URL.
	 */
	public ImagesVec iv;
	
	/**
	 * Price parsed from jTextField5 right after an item is loaded; checkSellPriceChange compares
	 * the current field against it to detect an edit.
	 */
	protected BigDecimal origSelPrice=null;
	
	/**
	 * Id of the selected group row, taken from column 0 of the ssts record; reset to null before
	 * each group load and left null when no group row is available. addNewMenuItem uses it as the
	 * fallback group id.
	 */
	public  Object scrId=null;
	
	/**
	 * Application controller used by stockCard and stockCard2 to open the store item view; when
	 * null those methods only print a message.
	 */
	public AppControl control=null;
	
	/**
	 * Set to 1 when a menu row is selected and to 2 when a group row is selected. In this class it
	 * is read only by the debug print in getFilteredResultSetm.
	 */
	public int grid=1;
	
	
	/**
	 * Builds the components only: no services are stored, and the image cache, initTables,
	 * initActions and the combo bindings are skipped. main uses this form.
	 */
	public MenuAdmin(Object parent) {
		initComponents();
	}
	
	
	/**
	 * Full setup. Services are stored first because initComponents creates date fields and models
	 * through sql; initTables then installs the selection listeners before loading data, so the
	 * rows that the loads select already fill the form; initActions adds keyboard handling to the
	 * components that now exist.
	 */
	public MenuAdmin(Object parent,MainFrame	f,SqlService s,ResourceBundle	r,AppControl control) {
		frm=f;
		sql=s;
		resources=r;
		this.control=control;
		
		iv = new ImagesVec(sql);
		// Loads the icon cache before any item record is shown.
		iv.fillVec();
				
		// A parent that is neither a JDialog nor a JFrame makes this cast throw
		// ClassCastException.
		if (parent instanceof JDialog) pard=(JDialog)parent;
		else  par=(JFrame)parent;
		initComponents();
		
		initTables();
		initActions();
		
		// Selecting the first group row fires the jTable4 listener, which sets scrId, reloads
		// jTable3 with that group's items and sets grid to 2. With no groups nothing is selected
		// and jTable3 keeps the menu view loaded by initTables.
		if (jTable4.getRowCount()>0) jTable4.addRowSelectionInterval(0,0);
		
		
		
		// jPanel10 is created as a DNDPanelMenu in initComponents, so this cast holds; it receives
		// mouse and motion events from the item table, the store table and the item scroll pane.
		jTable3.addMouseListener((DNDPanelMenu)jPanel10);
		jTable3.addMouseMotionListener((DNDPanelMenu)jPanel10);
		jTable2.addMouseListener((DNDPanelMenu)jPanel10);
		jTable2.addMouseMotionListener((DNDPanelMenu)jPanel10);
		jScrollPane5.addMouseListener((DNDPanelMenu)jPanel10);
		jScrollPane5.addMouseMotionListener((DNDPanelMenu)jPanel10);
		
		// Binds the combo models to their combo boxes now that initComponents has installed them;
		// cbm2 then starts on group id 0.
		cbm1.setCB(jComboBox1);
		
		cbm2.setCB(jComboBox2);
		cbm3.setCB(jComboBox3);
		cbm2.setSelectedId(new Integer(0));
		
		// The print menu stays hidden in the menu bar.
		jMenu2.setVisible(false);
		
		// Fills the item fields from the row held in selItem, or leaves them as they are when sstm
		// returns no record for it.
		transferSelectDatam(selItem);
		
		
		
	}


	/**
	 * Installs one listener per table, then loads three of the tables. The loads come last so that
	 * the rows they select reach the listeners and fill the form.
	 */
	public void initTables(){
		boolean test=false;

		rowSM=initSM(jTable1);
		rowSM.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent	e) {
				// Skips the intermediate events of a mouse drag; only the settled selection loads
				// a record.
				if (e.getValueIsAdjusting()) return;
				ListSelectionModel lsm=(ListSelectionModel)e.getSource();
				if (lsm.isSelectionEmpty()) {
					selected=-1;
				}
				else {
					// The save prompt runs before selected is updated, so saveEditedData still
					// sees the previous menu in selected and data. An answer of 0 saves; any other
					// answer discards, because the flag is cleared and transferSelectData then
					// overwrites the fields.
					if (dataChanged) {
						int	result=frm.saveQuestionDialog(getParent());
						if (result==0) saveEditedData();
						dataChanged = false;
					}
					grid=1;
					selected=lsm.getMinSelectionIndex();
					// Loads the new menu's fields and then its items into jTable3, replacing a
					// group view if one was shown.
					transferSelectData(selected);
					getFilteredResultSetm();
				}
			}
		});

		ListSelectionModel	rowSMM=initSM(jTable2);
		rowSMM.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent	e) {
				if (e.getValueIsAdjusting()) return;
				ListSelectionModel lsm=(ListSelectionModel)e.getSource();
				if (lsm.isSelectionEmpty()) {
					selMat=-1;
				}
				else {
					// Only remembered here; addNewMenuItem and stockCard2 read it when their
					// buttons are pressed.
					selMat=lsm.getMinSelectionIndex();
				}
			}
		});

		ListSelectionModel rowSMI=initSM(jTable3);
		rowSMI.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent	e) {
				
				if (e.getValueIsAdjusting()) return;
				ListSelectionModel lsm=(ListSelectionModel)e.getSource();
				// Nothing selected in the item table, for example after a reload returned no rows:
				// the icon falls back to the placeholder and the price and item dates are blanked.
				if (lsm.isSelectionEmpty()) {
					selItem=-1;
					setNoIcon();
					setNoData();
				}
				else {
					// As in the menu listener, saving happens before selItem moves, so
					// saveEditedDatam writes the item the user was editing and not the newly
					// clicked one.
					if (dataChanged) {
					
					
						int	result=frm.saveQuestionDialog(getParent());
						if (result==0) saveEditedData();
						dataChanged = false;
					}
															
					selItem=lsm.getMinSelectionIndex();
					transferSelectDatam(selItem);
					
					
				}
			}
		});

		

		// Group selection has no save prompt: pending edits stay flagged and are offered the next
		// time a menu or item row changes.
		ListSelectionModel rowSMS=initSM(jTable4);
		rowSMS.addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent	e) {
				if (e.getValueIsAdjusting()) return;
				ListSelectionModel lsm=(ListSelectionModel)e.getSource();
				if (lsm.isSelectionEmpty()) {
					selScreen=-1;
				}
				else {
					
					selScreen=lsm.getMinSelectionIndex();
					transferSelectDatas(selScreen);	
					
					grid=2;
					
				}	
			}
		});


		// Initial loads: the menu list first, whose selection of row 0 loads that menu and its
		// items; then the store items; then the items of the selected menu once more.
		getFilteredResultSet();
		getFilteredResultSeti();
		getFilteredResultSetm();
		
	}



	/**
	 * Puts the table into single-row selection, so getMinSelectionIndex in the listeners is the
	 * one selected row, and returns the selection model for the caller's listener.
	 */
	public ListSelectionModel initSM(JTable tab){
		tab.setRowSelectionAllowed(true);
		tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		return tab.getSelectionModel();
	}



	/**
	 * Typing in the two search fields refilters on every key release. Only the menu name, the two
	 * menu dates, the price and the two item dates mark the form dirty; typing in the x, y and
	 * width fields alone sets no flag, though their values are written on the next save.
	 */
	public void initActions(){
		
		jTextField17.addKeyListener(new KeyListener(){
			public void keyTyped(KeyEvent e) {};
			public void keyPressed(KeyEvent e) {};
			public void keyReleased(KeyEvent e) {
				getFilteredResultSet();
			};
		});

		jTextField4.addKeyListener(new KeyListener(){
			public void keyTyped(KeyEvent e) {};
			public void keyPressed(KeyEvent e) {};
			public void keyReleased(KeyEvent e) {
				getFilteredResultSeti();
			};
		});

		addChangeListener(jTextField1);
		addChangeListener(jTextField2);
		addChangeListener(jTextField3);
		addChangeListener(jTextField5);
		addChangeListener(jTextField6);
		addChangeListener(jTextField7);
		
		
		
		// Links the form fields in their editing order, menu name and dates, price, item dates, x,
		// y and width, ending at the save button and then the menu table, through the
		// createEnterListener helper of sql.fg.
		sql.fg.createEnterListener(jTextField1, jTextField2);
		sql.fg.createEnterListener(jTextField2, jTextField3);
		sql.fg.createEnterListener(jTextField3, jTextField5);
		sql.fg.createEnterListener(jTextField5, jTextField6);
		sql.fg.createEnterListener(jTextField6, jTextField7);
		sql.fg.createEnterListener(jTextField7, jTextField8);
		sql.fg.createEnterListener(jTextField8, jTextField9);
		sql.fg.createEnterListener(jTextField9, jTextField10);
		sql.fg.createEnterListener(jTextField10, jButton1);
		sql.fg.createEnterListener(jButton1,jTable1);
		// Shortcuts from the menu table to the name field (E) and to the store search field (D),
		// and from the store table and its search field to the add button (P), all through
		// ctrlSomethingListener; the add button links back to the search field.
		sql.fg.ctrlSomethingListener(jTable1,jTextField1,KeyEvent.VK_E);
		sql.fg.ctrlSomethingListener(jTable1,jTextField4,KeyEvent.VK_D);
		
		sql.fg.ctrlSomethingListener(jTable2,jButton4,KeyEvent.VK_P);  
		sql.fg.ctrlSomethingListener(jTextField4,jButton4,KeyEvent.VK_P);
		sql.fg.createEnterListener(jButton4,jTextField4);
	}
	
	
	

	
	/**
	 * Removes every child of jPanel5, including the jLabel15 heading added in initComponents.
	 */
	protected void initBalancies(){
		
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.weighty = 1;
		
		jPanel5.removeAll();
	        
	}

	/**
	 * Loads the menu at the given jTable1 row into data, lets replaceNulls substitute its null
	 * values, and shows the id in jLabel21, the name text looked up by its text id and both dates.
	 * Column 1 must hold a Number for the lookup.
	 */
	public void transferSelectData(int	select) {
		data=sst.getRecord(select);
		new FunctionsGastro().replaceNulls(data);
		dataChanged=false;
		jLabel21.setText(""+data.get(0));
		jTextField1.setText(""+sql.getNatTxt(((Number)data.get(1)).intValue()));
		jTextField2.setText(sql.dateToString(data.get(2)));
		jTextField3.setText(sql.dateToString(data.get(3)));
		
		// Reloads jTable3 with this menu's items.
		getFilteredResultSetm();
		
	
	}

	/**
	 * Writes the edited menu and the selected item, then refreshes. Returns without saving
	 * anything, item edits included, while no menu is selected.
	 */
	public void saveEditedData() {
		if (selected == -1 ) return;
		dataChanged=false;
		
		
		// Captured before the refreshes below: reselecting the menu row reloads jTable3 with the
		// menu query, and the last step restores this query, so a group view stays a group view
		// after saving.
		String query = sstm.query;
		
		int strid =((Number)data.get(1)).intValue();
		// A text id of 0 means the menu has no name text row yet: a fresh id is generated and
		// stored in data so that updateMenu links the new text.
		if (strid==0) {
			strid=sql.genNextNumberTxt();
			data.set(1,new Integer(strid));
		}
		
		sql.insertOrUpdateTxt(strid,jTextField1.getText());
		// The dates go back as the raw field text, not as date objects.
		data.set(2,jTextField2.getText());
		data.set(3,jTextField3.getText());
		sql.updateMenu(data);
		// Stamps the configuration with the save time, then saves the current item while selItem
		// still points at it.
		updateModificationTime();
		saveEditedDatam(selItem);
		
		// Reloading the menu list reselects the old row, which fires the menu listener and reloads
		// the item table; dataChanged is already false, so no second prompt appears.
		getFilteredResultSet();
		
		
		
		// Rebuilds the three combo models so renamed menus and groups show up.
		updateComboBoxes();
		
		
		getFilteredResultSetm2(query);
		
		
		
	}



	/**
	 * Stores the current time in milliseconds, as text, into column 2 of configuration row
	 * POS_TIMESTMP. Example: 123456789 milliseconds becomes the text 123456789, since a whole
	 * number below 2 to the power 53 converts to double without a fraction and BigDecimal prints
	 * it without one.
	 */
	public void updateModificationTime(){
		long	time = System.currentTimeMillis();
		BigDecimal	tb=new BigDecimal((double)time);

		ConFunctions	cf = new ConFunctions(sql);
		Vector c	=cf.getConf(POS_TIMESTMP);
		c.set(2,tb.toString());
		sql.updateConfiguration(c);

	}



	public void getFilteredResultSet(){

		getFilteredResultSet(jTextField17.getText());
	}

	/**
	 * Refills jTable1 from the menu list filtered by the given text and keeps a selection; only a
	 * String argument triggers the reload. The previous index is reused while in range, otherwise
	 * row 0: with selected 5 and a filter leaving 3 rows, row 0 is selected; with no rows nothing
	 * is. The selection fires the menu listener, which loads that menu.
	 */
	public void getFilteredResultSet(Object o){
		int sel=selected;

		if (o instanceof String) refreshTable(jTable1,sst,selected,sql.getFilteredMenuList(o.toString()));

		if (sel==-1 || sel>=sst.getRowCount()) sel=0;
		if (sel >-1 && sel<sst.getRowCount()) jTable1.addRowSelectionInterval(sel,sel);


	}


	/**
	 * Creates an empty menu row and moves to it. The current menu is saved first, the search
	 * filter is cleared so the new row is listed, and sst.scrollToMaxId then positions jTable1
	 * before the name field takes focus. In demo mode at DEMO_LIMIT nothing happens.
	 */
	public void addNewEmptyMenu(){
		if (demoTest()) return;
		
		saveEditedData();
		sql.insertNewMenu();
		jTextField17.setText("");
		getFilteredResultSet(jTextField17.getText());
		sst.scrollToMaxId(1,jTable1);
		
		jTextField1.requestFocus();

	}
	
	
	/**
	 * Opens the calendar for the copy; does nothing without a selected menu. Only the OK button
	 * starts copyMenuAction with the chosen day, so closing the calendar another way copies
	 * nothing. The listener captures c, so c must stay effectively final.
	 */
	public void copyMenu(){
		if (selected ==-1) return;
		GXCalendar	c = new	GXCalendar(frm,true,resources,sql.local);
		Calendar cal =Calendar.getInstance(sql.local);
		c.setCalendar(cal);
		frm.toCenterScreen(c);
			
		c.setTitle(resources.getString("calTitle1"));


		c.getOkButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent	e) {
				

				validFrom=c.getCalendar();

				c.dispose();
				copyMenuAction(c.getCalendar());
			}
		});

		c.show();
		
	}


	
	/**
	 * Copies the selected menu into a new one in a single transaction and splits the validity
	 * between them. For a chosen day N the new menu runs from day N+1 to the old menu's end, and
	 * the old menu is cut to end on day N. The new menu gets its own name text row, filled from
	 * the current name field rather than from the stored name.
	 */
	public void copyMenuAction(Calendar cal){
				
		int id=((Number) data.get(0)).intValue();
		Vector newMenu=null;
		try {
			sql.setAutoCommit(false);
			// insertNewMenu followed by getLastMenu yields the row just created; its vector is
			// filled in below and saved with updateMenu.
			sql.insertNewMenu();
			newMenu=sql.resultSetToVector(sql.getLastMenu());
			
			int strid =sql.genNextNumberTxt();
			newMenu.set(1,new Integer(strid));
			
			
			// Moves cal forward a day for the new start; the add of -1 further down returns it to
			// the chosen day for the old menu's end.
			cal.add(Calendar.DAY_OF_YEAR,1);
			newMenu.set(2,sql.dateToUSString2(cal));
				
			// The new menu inherits the old menu's end bound.
			newMenu.set(3,data.get(3));
			
			
			sql.insertOrUpdateTxt(strid,jTextField1.getText());
					
	
			sql.updateMenu(newMenu);
			cal.add(Calendar.DAY_OF_YEAR,-1);
			data.set(3,sql.dateToUSString2(cal));
			sql.updateMenu(data);
			getFilteredResultSet();
			// The loop below copies each item of the old menu to the new menu id, passing result
			// columns 3 to 13 in order. The menu rows and the items are committed together after it.
	
			ResultSet rs=sql.getItemOfMenuList(((Number) data.get(0)).intValue());
			while (rs.next()){
				sql.insertNewMenuItem(((Number) newMenu.get(0)).intValue(),rs.getInt(3),rs.getInt(4),rs.getString(5),rs.getDouble(6),rs.getInt(7),rs.getDate(8),rs.getDate(9),rs.getInt(10),rs.getInt(11),rs.getInt(12),rs.getInt(13));
			}
			rs.close();
			sql.commit();
		}
		catch (SQLException ex) {
			// On an SQL error every write since autocommit was switched off is rolled back, the
			// message is shown and the list reloaded.
			sql.rollBack();
			ex.printStackTrace();
			frm.showInfoDialog(this,ex.getMessage());
			getFilteredResultSet();
		}
		// Runs after both the commit path and the rollback path, so later calls work in autocommit
		// again.
		sql.setAutoCommit(true);
	}



	/**
	 * Selects and scrolls to the last row. Needs at least one row: on an empty table the index is
	 * -1, which JTable rejects.
	 */
	protected  void scrollToLast(JTable t){
		int last=t.getRowCount()-1;
		t.addRowSelectionInterval(last,last);
		Rectangle rectang =	t.getCellRect(last,0,true);
		t.scrollRectToVisible(rectang);
	}


	/**
	 * Deletes the selected menu together with its name text after confirmation and moves the
	 * selection one row up: index 3 becomes 2, index 0 stays 0. Columns 0 and 1 of data must hold
	 * Integer values for the casts.
	 */
	private void deleteSelectedMenu(){
		if (selected ==-1 ) return;
		int sel=selected;
		
		// Inside a dialog there is no frame parent, so the main frame becomes the owner of the
		// confirmation and is kept in par from then on.
		if ((par==null) & (pard != null)){
			par=frm;
		}

		if (!new YesOrNo(par,frm,resources,"butDelete","realyDelete","question.png").action) return;

		int id=((Integer)data.get(0)).intValue();
		int txtid=((Integer)data.get(1)).intValue();
		sql.deleteMenu(id,txtid);
		if (sel>0) sel--;
		selected=sel;
		getFilteredResultSet();
	}



	/**
	 * Replaces sst with a model for the unfiltered menu list, with name, start and end columns;
	 * jTable1 takes it in initComponents.
	 */
	public TableModel getTableModel(){
				
		sst=null;
		ColHeader[] ch = {
			new ColHeader(resources.getString("nameItems"),null,400,new CenteredStringRenderer(),null,false,null,6),
			new ColHeader(resources.getString("from"),null,100,new CenteredStringRenderer(),null,false,null,3),
			new ColHeader(resources.getString("to"),null,100,new CenteredStringRenderer(),null,false,null,4),
		};
		String query=sql.getFilteredMenuList2("");
		sst=new SortedResultSetTableModel(sql,query,ch,sql.utf);
		return sst;
	}


	/**
	 * Lets the main frame set the menu start field and then marks the form dirty, whatever the
	 * field ends up holding.
	 */
	void setDateFrom(){

		frm.setDate(jTextField2);

		dataChanged=true;

	}


	/**
	 * Same as setDateFrom for the menu end field.
	 */
	void setDateTo(){

		frm.setDate(jTextField3);

		dataChanged=true;

	}

	public ComboBoxModel getProductTypeModel(){
		cbm=new ProductTypeComboBox(sql);
		return cbm;
	}


	/**
	 * A fresh group model on each call, replacing cbm1; updateComboBoxes relies on this to reload
	 * group names.
	 */
	public ComboBoxModel getGroupModel(){
		cbm1=new GroupComboBox(sql);

		return cbm1;
	}
	
	/**
	 * Same as getGroupModel for jComboBox2, replacing cbm2.
	 */
	public ComboBoxModel getGroupModel2(){
		cbm2=new GroupComboBox(sql);

		return cbm2;
	}


	/**
	 * Builds the menu combo model from the unfiltered menu list query, passing 5 to
	 * ResultSetComboBoxModel, and replaces cbm3.
	 */
	public ComboBoxModel getMenuModel(){
		String	query = sql.getFilteredMenuList3("");
		ResultSet rs=sql.exeQuery(query);
		cbm3=new ResultSetComboBoxModel(rs,5);
		return cbm3;
	}



	/**
	 * Opens the UsersDenyMenu window for the menu record in data.
	 */
	public void employeeDeny(){
		
		boolean test	=false;
		if (test) System.out.println("Deny employee face started ....");
		new UsersDenyMenu(par,frm,sql,resources,data);

		

	}



	/**
	 * Opens the group editor in a modal dialog. Because show blocks until it closes, the combo
	 * models and the group table are reloaded only afterwards, so changed groups appear at once.
	 */
	public void menuGroupsDialog(){
		JDialog f= new JDialog(frm,resources.getString("groups"),true);
		f.setSize(600,400);
		frm.toCenterScreen(f);
		MenuGroups g = new MenuGroups(f,frm,sql,resources);
		f.getContentPane().add(g);
		f.show();
		updateComboBoxes();
		getFilteredResultSetg();
		
	}


	/**
	 * Replaces ssts with a one-column model over all menu groups, ordered for sql.local.
	 */
	public TableModel getTableModels(){
		boolean test = false;
		
		ssts=null;
		ColHeader[] ch = {
			new ColHeader(resources.getString("nameItems"),null,400,new CenteredStringRenderer(),null,false,null,3),
	      };
		String query=sql.getAllMenuGroupsOrdStr(sql.local);
		ssts=new SortedResultSetTableModel(sql,query,ch,sql.utf);
		return ssts;
		
	}

	/**
	 * Loads the group at the given jTable4 row: stores its id in scrId and shows its items in
	 * jTable3. scrId is cleared first so a negative index or a missing record leaves no id from an
	 * earlier group. When the group has no items yet, both group combos are moved to it, so the
	 * next added item takes this group.
	 */
	public void transferSelectDatas(int select){
		boolean test=false;
		
			
		scrId = null;
		if (select<0){
			System.out.println("There is no selected row ....");
			return;
		}
		
		Vector	row = ssts.getRecord(select);
		if (test) System.out.println("Any screen is selected .. "+select+" / " + row);
		if (row==null){
			System.out.println("Vector of screen is null...");
			return;
		}
		
		
		scrId=row.get(0);
		if (test) System.out.println("Selected id ..... " +scrId);
		
		getFilteredResultsetm(scrId);
		
		if (sstm.tableData.size()<=0) {
			cbm1.setSelectedId(scrId);
			cbm2.setSelectedId(scrId);
		}	
		
			
	}


	/**
	 * Reloads the group list with its own last query and selects the previous group index, or row
	 * 0 when that index is gone; the selection fires the group listener and reloads jTable3.
	 */
	public void getFilteredResultSetg(){
		boolean test=false;
		
		
	
		if (test) System.out.println(ssts.query);
		
		int sel=selScreen;

		refreshTable(jTable4,ssts,selected,ssts.query);

		if (sel==-1 || sel>=ssts.getRowCount()) sel=0;
		if (sel >-1 && sel<ssts.getRowCount()) jTable4.addRowSelectionInterval(sel,sel);
	}
	
	
	/**
	 * Loads the item at the given jTable3 row into datam and the item fields. Returns early,
	 * leaving the fields as they were, when sstm has no record there.
	 */
	public void transferSelectDatam(int	select) {
		boolean test	=false;

		
		datam=sstm.getRecord(select);
		
		if (datam == null){
			System.out.println(".. menu have no rows ...");
			return;
		}
		
		if (test) System.out.println("...." + datam.size() + " / "+ datam);
		new FunctionsGastro().replaceNulls(datam);
		dataChanged=false;
		
		jLabel20.setText(""+datam.get(0));
	
		jTextField5.setText(""+datam.get(5));
		// Parsed from the field just filled, so the later comparison in checkSellPriceChange uses
		// the same parsing on both sides.
		origSelPrice=sql.fg.compToBigDecimal(jTextField5);
		
		jTextField6.setText(sql.dateToString(datam.get(7)));
		jTextField7.setText(sql.dateToString(datam.get(8)));
		
		jTextField8.setText(""+datam.get(9));
		jTextField9.setText(""+datam.get(10));
		jTextField10.setText(""+datam.get(11));
		
		// Both group combos follow the item's group, and the menu combo follows its menu id.
		cbm1.setSelectedId(datam.get(12));
	
		
		cbm2.setSelectedId(datam.get(12));
		cbm3.setSelectedId(datam.get(1));
			
		// Bit 0 of the flag word in column 6 sets the toggle button, bit 1 the discount checkbox.
		jToggleButton1.setSelected(sql.fg.getBit(datam.get(6),0));
		jCheckBox4.setSelected(sql.fg.getBit(datam.get(6),1));
		
		// When bit 1 of column 16 is set the checkbox is forced on and both it and the price field
		// are locked; otherwise both are enabled again, so a locked item does not leave the next
		// one locked.
		if (sql.fg.getBit(datam.get(16),1)){
			jCheckBox4.setSelected(true);
			jCheckBox4.setEnabled(false);
			jTextField5.setEnabled(false);
		
		}	
		else {
				jCheckBox4.setEnabled(true);
				jTextField5.setEnabled(true);
			
		}	
			
			
		// Only a URL text longer than one character counts as an icon; anything else shows the
		// placeholder and clears iconUrl, so saveEditedDatam keeps the stored value.
		if (datam.get(4)!=null && ((String)datam.get(4)).length()>1) {
			iconUrl=(String)datam.get(4);
			jButton14.setIcon(iv.getIconByUrl(iconUrl));
		}
		else {
			setNoIcon();
			iconUrl=null;
		}
		
	}
	
	
	/**
	 * Selects rows by id in the group, menu and item tables, in that order. The item table comes
	 * last because selecting a group or a menu reloads jTable3.
	 */
	public void scrollTo(int g,int m,int i){
		ssts.scrollToId(1,jTable4,g);
		sst.scrollToId(1,jTable1,m);
		sstm.scrollToId(1,jTable3,i);
	}

	
	/**
	 * Placeholder image used when an item has no icon or nothing is selected.
	 */
	public void setNoIcon(){
		jButton14.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/no_way.gif")));
	}
	
	/**
	 * Clears only the price and item date fields; x, y, width and the combos keep their last
	 * values.
	 */
	public void setNoData(){
		jTextField5.setText("");
		jTextField6.setText("");
		jTextField7.setText("");
	}
	
	/**
	 * Copies the item fields into a freshly read record of the given jTable3 row and stores it
	 * with sql.updateMenuItem. Returns without saving when the index is -1.
	 */
	public void saveEditedDatam(int	select){
	
		if (select ==-1) return;
		dataChanged=false;

		datam=sstm.getRecord(select);
		
		cbm1.setCB(jComboBox1);
		
		// Accepts a comma as decimal separator: 12,50 is stored as 12.50.
		datam.set(5,jTextField5.getText().replaceAll(",","."));
		
		// A null iconUrl leaves the icon URL read from the record in place.
		if (iconUrl!=null) datam.set(4,iconUrl);
		
		datam.set(7,jTextField6.getText());
		datam.set(8,jTextField7.getText());
		
		datam.set(6,sql.fg.setBit(datam.get(6), 0,jToggleButton1.isSelected()));
		datam.set(6,sql.fg.setBit(datam.get(6), 1,jCheckBox4.isSelected()));
		
		// x, y and width go through FunctionsGastro.decimal and are stored as Double.
		datam.set(9,new Double(new FunctionsGastro().decimal(jTextField8.getText())));
		datam.set(10,new Double(new FunctionsGastro().decimal(jTextField9.getText())));
		datam.set(11,new Double(new FunctionsGastro().decimal(jTextField10.getText())));
		
		// The group comes from jComboBox1 and the menu id from jComboBox3, so a different choice
		// in jComboBox3 stores a different menu id for the item.
		datam.set(12,cbm1.getSelectedId());
		
		datam.set(1,cbm3.getSelectedId());
		
		
		sql.updateMenuItem(datam);
	
	}


	/**
	 * Replaces sstm with the item model. The starting query asks for the items of menu id 0;
	 * initTables then loads a real menu.
	 */
	public TableModel getTableModelItem(){
		boolean test	=false;

		sstm=null;
		ColHeader[] ch = {
			new ColHeader(resources.getString("nameItems"),null,200,new CenteredStringRenderer(),null,false,null,26),
			new ColHeader(resources.getString("price"),null,60,new NumberRenderer(),null,false,null,6),
			new ColHeader(resources.getString("xPos"),null,30,new NumberRenderer(),null,false,null,10),
			new ColHeader(resources.getString("yPos"),null,30,new NumberRenderer(),null,false,null,11),
			new ColHeader(resources.getString("width"),null,30,new NumberRenderer(),null,false,null,12),
			new ColHeader(resources.getString("group"),null,80,new CenteredStringRenderer(),null,false,null,27),
			new ColHeader(resources.getString("menu"),null,80,new CenteredStringRenderer(),null,false,null,32),
			
		};



		String query=sql.getItemOfMenuListStr(new Integer(0));
		if (test) System.out.println("Query for menu item is ... \n"+ query);
		sstm=new SortedResultSetTableModel(sql,query,ch,sql.utf);

		return sstm;
	}

	/**
	 * Reloads jTable3 with a given query and keeps the row index, falling back to row 0 when it is
	 * out of range; the selection fires the item listener and loads that item.
	 */
	public void getFilteredResultSetm2(String query){
		int sel=jTable3.getSelectedRow();
		refreshTable(jTable3,sstm,selected,query);
		if (sel==-1 || sel>=sstm.getRowCount()) sel=0;
		if (sel >-1 && sel<sstm.getRowCount()) jTable3.addRowSelectionInterval(sel,sel);
	}


	/**
	 * Reloads jTable3 with the items of the menu in data; does nothing without a selected menu.
	 */
	public void getFilteredResultSetm(){
		boolean test=false;
		
		if (test) System.out.println(" ............... grid is ..... " + grid);
				
		if (selected ==-1) return;
		int menuID=((Number)data.get(0)).intValue();
		getFilteredResultSetm(menuID);
	}


	
	public void getFilteredResultSetm(int id){
		if (selected ==-1) return;
		int sel=jTable3.getSelectedRow();


		String query=sql.getItemOfMenuList2(id);
		

		refreshTable(jTable3,sstm,selected,query);
		if (sel==-1 || sel>=sstm.getRowCount()) sel=0;
		if (sel >-1 && sel<sstm.getRowCount()) jTable3.addRowSelectionInterval(sel,sel);
		
		// With no items to load from, jComboBox3 is pointed at the current menu instead of keeping
		// the menu of the last shown item.
		if (sstm.tableData.size()<=0) cbm3.setSelectedId(data.get(0));
		
	}


	
	/**
	 * Reloads jTable3 with the items of one group, keeping the row index as the other loaders do.
	 * Different from getFilteredResultSetm(int), which loads by menu id.
	 */
	public void getFilteredResultsetm(Object id){
		boolean test	=false;
		

		if (id ==null)	{
			System.out.println("Id of screen is null...");
			return;
		}
		

			
		int sel=jTable3.getSelectedRow();

		String query	=sql.getItemOfMenuScreenList(id);
		if (test) System.out.println("Query is ... \n" +query);

		refreshTable(jTable3,sstm,selected,query);
		
		if (sel==-1 || sel>=sstm.getRowCount()) sel=0;
		if (sel >-1 && sel<sstm.getRowCount()) jTable3.addRowSelectionInterval(sel,sel);
		
	}



	/**
	 * Adds the store item at row sel of jTable2 to the selected menu with the store price, the
	 * menu's validity dates and 1 for the three values after the dates, then reloads jTable3 with
	 * the query it had.
	 */
	public void addNewMenuItem(int sel){
		if (sel == -1) return;
		if (selected == -1) return;

		String query=sstm.query;
		Vector v=ssti.getRecord(sel);
		Vector vm = sst.getRecord(selected);
		

		int menuID=((Number)vm.get(0)).intValue();
		int itemID =((Number)v.get(0)).intValue();	
		double price = ((Number)v.get(7)).doubleValue();
		
		// jComboBox1 takes the index selected in jComboBox2, so the group chosen next to the test
		// button decides the group of the new item.
		jComboBox1.setSelectedIndex(jComboBox2.getSelectedIndex());
		
		// Needs a selected screen or a group in jComboBox1: the screen id is parsed from its text
		// form. The group chosen in jComboBox1 replaces it whenever that combo has a selection.
		if (scrId==null && (cbm1==null || cbm1.getSelectedId()==null)) return;
		// Example: a scrId holding 12 yields 12; a null scrId yields 0.
		int grId=(scrId==null)?0:new java.math.BigDecimal(scrId+"").intValue();
		
		// A combo id of 7 becomes new Integer of the text 7, unboxed into grId.
		if (cbm1!=null && cbm1.getSelectedId()!=null) grId=new Integer(cbm1.getSelectedId()+"");
		
		sql.insertNewMenuItem(menuID,0,itemID,"",price,0,sql.dateToUSString(vm.get(2)),sql.dateToUSString(vm.get(3)),1,1,1,grId); 
		
		getFilteredResultSetm2(query);

	}


	/**
	 * Deletes the item at row sel of jTable3 after confirmation, then reloads with the query
	 * captured before, so a group view stays a group view. The dialog owner falls back to the main
	 * frame as in deleteSelectedMenu.
	 */
	public void deleteMenuItem(int sel){
		if (sel == -1) return;
			
		if ((par==null) & (pard != null)){
			par=frm;
		}

		String query=sstm.query;

		
		
		if (!new YesOrNo(par,frm,resources,"butDelete","realyDelete","question.png").action) return;
		
		Vector v=sstm.getRecord(sel);
		int id=((Number)v.get(0)).intValue();
		sql.deleteItemOfMenu(id);
		
		getFilteredResultSetm2(query);
			
	}


	/**
	 * Same as setDateFrom for the item start field.
	 */
	void setDateFromm(){

		frm.setDate(jTextField6);

		dataChanged=true;

	}


	/**
	 * Same as setDateFrom for the item end field.
	 */
	void setDateTom(){

		frm.setDate(jTextField7);

		dataChanged=true;
	}



	/**
	 * Lets the user pick an icon in an IconChooser2 dialog. The dialog is modal, so show returns
	 * only after it closes and p.selUrl can be read. A chosen URL is first loaded from the
	 * classpath; if that throws, the chooser's image cache supplies the icon. The form is marked
	 * dirty even when nothing was picked.
	 */
	public void setImage(){

		JDialog d	=new JDialog(par,false);
		IconChooser2 p=	new IconChooser2(sql,d);
	
		d.setTitle(resources.getString("selectIcon"));
	
		d.setModal(true);
	
		d.setSize(new Dimension(780,340));
	
		d.getContentPane().add(p);
		
		frm.toCenterScreen(d);
		
		d.show();
		
		
		if (p.selUrl	!=null) iconUrl=p.selUrl;
			
		if (iconUrl!=null) {
			try {	
					jButton14.setIcon(new javax.swing.ImageIcon(getClass().getResource(iconUrl)));
			}
			catch (Exception ex)
			{
				jButton14.setIcon(p.iv.getIconByUrl(iconUrl));
			}
		}
			
				dataChanged=true;
		
	}
	
	
	/**
	 * Opens MenuTester2 for the id chosen in jComboBox2, or 0 when none is chosen, in a dialog
	 * sized by frm.maxSize and disposed when closed; the id must be an Integer for the cast. The
	 * configuration time stamp is updated after show returns.
	 */
	public void testMenu() {
		
		JDialog d	=new JDialog(par,false);		
			
		cbm2.setCB(jComboBox2);
		
		Object o = cbm2.getSelectedId();
		if (o==null) o = new Integer(0);
		
		int	menuId=((Integer)o).intValue();
	
		MenuItemEditor2	ed = new MenuItemEditor2(sql);
		
		MenuTester2 i	=new MenuTester2(d,sql,frm,resources,ed,menuId,d);

	
	 	d.getContentPane().add(i);
		
		
		
		d.setTitle(resources.getString("selectItem"));
		
		
		frm.maxSize(d);
		
		
		d.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		
		d.show();
	
		updateModificationTime();
	
	}
	
	
	/**
	 * Replaces the models of the three combo boxes with freshly queried ones and tries to keep
	 * each selected index. The index is capped at the last row counted by m: index 7 with 5 rows
	 * becomes 4, and -1, no selection, stays -1.
	 */
	public void updateComboBoxes(){
		
		JComboBox b  	= jComboBox1;
		ResultSetComboBoxModel m = cbm1;
		
		int i = b.getSelectedIndex();
		b.setModel(getGroupModel());
		m.setCB(b);
		if (i >= m.data.size()) i = m.data.size()-1;
		b.setSelectedIndex(i);
		
		// Binds the new cbm1 to jComboBox1; m.setCB above bound the model that cbm1 held before
		// getGroupModel replaced it.
		cbm1.setCB(jComboBox1);
		
		b  	= jComboBox2;
		m = cbm2;
		i = b.getSelectedIndex();
		b.setModel(getGroupModel2());
		cbm2.setCB(b);
		if (i >= m.data.size()) i = m.data.size()-1;
		b.setSelectedIndex(i);
				
		b  	= jComboBox3;
		m = cbm3;
		
		i = b.getSelectedIndex();
		b.setModel(getMenuModel());
		cbm3.setCB(b);
		if (i >= m.data.size()) i = m.data.size()-1;
		b.setSelectedIndex(i);
	}
	
	
	
	/**
	 * Replaces ssti with the store item model over active items, with the filter flag on.
	 */
	public TableModel getTableModeli(){
		ssti=null;
		ColHeader[] ch = {
			new ColHeader(resources.getString("nameItems"),null,70,new CenteredStringRenderer(),null,false,null,13),
			new ColHeader(resources.getString("unit"),null,20,new CenteredStringRenderer(),null,false,null,6),
			new ColHeader(resources.getString("EAN"),null,40,new CenteredStringRenderer(),null,false,null,7),
			new ColHeader(resources.getString("selPrice"),resources.getString("userNameToolTip"),50,new NumberRenderer(),null,false,null,8),
		};

		boolean addFilter = true;
		String query	=sql.getActiveItemsOfStoreQuery(addFilter);
		ssti=new SortedResultSetTableModel(sql,query,ch,sql.utf);
		return ssti;
	}


	public void getFilteredResultSeti(){

		getFilteredResultSeti(jTextField4.getText());
	}

	/**
	 * Refills jTable2 from the store items matching the search text, combined with the extra
	 * filter from modifyItemFilter, and keeps the row index or falls back to row 0.
	 */
	public void getFilteredResultSeti(Object o){
		int sel=jTable2.getSelectedRow();
		if (o instanceof String){
			String	filter2 = sql.modifyItemFilter("",true);
			String query	=sql.getFilteredItemsOfStoreListQuery(o.toString(),filter2);
			refreshTable(jTable2,ssti,selected,query);
		}
		if (sel==-1 || sel>=ssti.getRowCount()) sel=0;
		if (sel >-1 && sel<ssti.getRowCount()) jTable2.addRowSelectionInterval(sel,sel);
	}

	/**
	 * Reloads a model and reselects row sel when it still exists. fireTableDataChanged makes
	 * JTable drop its selection, so the selection listeners first see an empty selection and then
	 * the new one.
	 */
	protected void refreshTable(JTable jt, SortedResultSetTableModel tm, int	sel, ResultSet rs){
		tm.readDataFromResultSet(rs);
		tm.fireTableDataChanged();
		if (sel>-1 && sel<tm.getRowCount()) jt.addRowSelectionInterval(sel,sel);
	}


	protected void refreshTable(JTable jt, SortedResultSetTableModel tm, int	sel, String	query){
		tm.readDataFromResultSet(query);
		tm.fireTableDataChanged();
		if (sel>-1 && sel<tm.getRowCount()) jt.addRowSelectionInterval(sel,sel);
	}




	/**
	 * Sets up the headers of a table from its model and attaches the model's header mouse
	 * listener. jTable4 is the one table not passed here.
	 */
	void activateTable(JTable jt,SortedResultSetTableModel	tm) {

		tm.initheaders(jt);

		tm.addMouseListenerToHeaderInTable(jt);
	}



	/**
	 * Divides column 9 of data by the total that sql reports for the id in column 0. Example: 30
	 * over 4 gives 7.5. A missing or non-numeric value, a total of 0 or a result of 0 or less
	 * prints a message and returns 0.0.
	 */
	public double getAvgPriceOfItem() {

		if (data.get(9)!=null && data.get(9) instanceof Number) {

			double tot=new Double("" +	data.get(9)).doubleValue();

			if (data.get(0)!=null && data.get(0) instanceof Number) {

				double quant=new Double(sql.getTotalForItem(data.get(0))).doubleValue();

				if (quant!=0.0) {
					double avg = tot/quant;

					if (avg>0.0) return avg;
				}
			}
		}

		System.out.println("Is not possible to calculate price for item... "+data);
		return 0.0;
	}


	/**
	 * Marks the form dirty on any key press in c, including keys that change nothing such as the
	 * arrows.
	 */
	void addChangeListener(final JTextComponent c){

		c.addKeyListener( new KeyListener(){
			public void keyTyped(KeyEvent e){};
			public void keyPressed(KeyEvent e){
				dataChanged=true;
		       	    };
			public void  keyReleased(KeyEvent e){};
		    });
	}

	/**
	 * Marks the form dirty on any mouse click on c.
	 */
	void addMouseChangeListener(final JComponent c){

		c.addMouseListener( new MouseListener(){
				public void mouseClicked(MouseEvent	e){
					dataChanged=true;
				};
				public void mousePressed(MouseEvent	e){};
				public void mouseReleased(MouseEvent e) {};
				public void mouseEntered(MouseEvent e){};
				public void mouseExited(MouseEvent e){};
			});
	}



	public Vector getData(){
		return data;
	}

	/**
	 * Disposes whichever host window is set, frame or dialog.
	 */
	void closeThis(){
		if (par !=	null)  par.dispose();
		if (pard !=	null) pard.dispose();
	}


	public TableModel getRowsModel(){
		return sstm;
	}
	
	
	

	/**
	 * Hands this panel to MenuForm for printing.
	 */
	void menuPrint(){
		new MenuForm(this,true);
	}
	

	/**
	 * Returns true and shows the demo notice when the frame is in demo mode and at least
	 * DEMO_LIMIT menus exist: with DEMO_LIMIT 4, a count of 4 blocks and 3 does not. The count
	 * text must parse as an integer.
	 */
	public boolean demoTest() {
		if (!frm.omed) return false;
		Object countObj  = sql.getMenuCount();
		int count = new Integer(countObj.toString()).intValue();
		if (count>=DEMO_LIMIT) {
			frm.showInfoDialog(this,resources.getString("demoOver"));
			return true;
		}
		return false;
	}
	
	
	/**
	 * Writes the price in jTextField5 as the selling price of the store item in column 3 of datam
	 * once the user confirms. Needs a selected item.
	 */
	public void transferPriceToStock(){
		boolean test	=false;
		if (test) System.out.println("Transfer price to stock is started ....");

		if(selItem==-1 || datam==null){
			System.out.println("There are no item selected ...");
			return;
		}

		BigDecimal np=sql.fg.compToBigDecimal(jTextField5);

		if (test) System.out.println("... data are .... "+datam);
		
		Object itemId = datam.get(3);
		
		if (test) {
			ResultSet rs =	sql.getConcreteItemById(itemId);
			Vector v = sql.resultSetToVectorVectors(rs,true);
			System.out.println("..... item is ....  "+v);
		}
		
		String	quest = resources.getString("updatePriceInStock");
		
		if (new YesOrNo(par,frm,resources,resources.getString("question"),quest,"question.png",false).action ){
			String query = sql.updateItemOfStoreSellPrice(itemId,np);
			sql.exeUpdate(query);
			
		}
			
	}
	
	/**
	 * Runs when the price field loses focus. compareTo ignores scale, so 12.5 and 12.50 count as
	 * unchanged and raise no question. A changed price offers the same store update as
	 * transferPriceToStock.
	 */
	public void checkSellPriceChange(){
		
		boolean test	=false;
		if (test) System.out.println("Transfer price to stock is started ....");

		if(selItem==-1 || datam==null){
			System.out.println("There are no item selected ...");
			return;
		}

		BigDecimal np=sql.fg.compToBigDecimal(jTextField5);
		if (np.compareTo(origSelPrice)==0) {
			if (test) System.out.println("The price is not changed ....");
			return;
		}
		else {
			if (test) System.out.println("The price has been changed ... from .. "+origSelPrice + "  ... to .. "+np);
			String	quest = resources.getString("updatePriceInStock");
		
		
			if (new YesOrNo(par,frm,resources,resources.getString("question"),quest,"question.png",false).action ){
				Object itemId = datam.get(3);
				String query = sql.updateItemOfStoreSellPrice(itemId,np);
				sql.exeUpdate(query);
			
			}
		}
		
	}
	
	/**
	 * Opens AllMenuItems on this panel.
	 */
	public void allRows()	 {
		boolean test	=false;
		if (test) System.out.println("Adding of all rows is started ....");
		
		new AllMenuItems(this);
		
	}
	
	
	/**
	 * Switches the controller to the store items and puts SEP followed by the store item id from
	 * column 3 of the selected item record into its search field, then refilters.
	 */
	public void stockCard(){
		boolean test	=false;
		if (selItem == -1) return;
		Vector row  = (Vector) sstm.getRecord(selItem);
		if (test) System.out.println("Stock card is selected ....."+ row);
		if (control!=null){
			control.storeItems();
			control.si.jTextField17.setText(control.si.SEP+row.get(3));
			control.si.getFilteredResultSet();
		}	
		else {
			System.out.println("Control is null....");
		}
		

	}
	
	/**
	 * Same as stockCard for the selected store row, taking the id from column 0 of the ssti
	 * record.
	 */
	public void stockCard2(){
		boolean test	=false;
		if (selMat == -1) return;
		Vector row  = (Vector) ssti.getRecord(selMat);
		if (test) System.out.println("Stock card is selected ....."+ row);
		if (control!=null){
			control.storeItems();
			control.si.jTextField17.setText(control.si.SEP+row.get(0));
			control.si.getFilteredResultSet();
		}	
		else {
			System.out.println("Control is null....");
		}
		
		
	}
	
	
	
	/**
	 * Builds and lays out the components. Table and combo models are created here through the
	 * model getters, so sst, sstm, ssti, ssts and cbm1 to cbm3 exist only after this runs; the
	 * date fields come from sql.fg, so sql must be set first.
	 */
	private void initComponents() {
		jPanel2 = new JPanel();
		jLabel5 = new JLabel();
		jPanel9 = new JPanel();
		jSplitPane1 = new JSplitPane();
		jPanel1 = new JPanel();
		jSplitPane2 = new JSplitPane();
		// jPanel10 is a DNDPanelMenu tied to this panel; the constructor feeds it mouse events
		// from the tables.
		jPanel10 = new DNDPanelMenu(this);
		jSplitPane3 = new JSplitPane();
		jPanel11 = new JPanel();
		jScrollPane5 = new JScrollPane();
		jTable3 = new JTable();
		jLabel8 = new JLabel();
		jButton4 = new JButton();
		jButton8 = new JButton();
		jButton22 = new JButton();
		jPanel12 = new JPanel();
		jScrollPane3 = new JScrollPane();
		jTable2 = new JTable();
		jLabel2 = new JLabel();
		jTextField4 = new JTextField();
		jButton23 = new JButton();
		jPanel20 = new JPanel();
		jSplitPane4 = new JSplitPane();
		jPanel21 = new JPanel();
		jTextField17 = new JTextField();
		jButton7 = new JButton();
		jLabel1 = new JLabel();
		jScrollPane1 = new JScrollPane();
		jTable1 = new JTable();
		jPanel22 = new JPanel();
		jButton19 = new JButton();
		jScrollPane4 = new JScrollPane();
		jTable4 = new JTable();
		jButton21 = new JButton();
		jPanel23 = new JPanel();
		jLabel19 = new JLabel();
		jLabel22 = new JLabel();
		jScrollPane2 = new JScrollPane();
		jPanel8 = new JPanel();
		jPanel4 = new JPanel();
		jLabel3 = new JLabel();
		jLabel9 = new JLabel();
		jPanel13 = new JPanel();
		jButton14 = new JButton();
		jPanel14 = new JPanel();
		jToggleButton1 = new JToggleButton();
		jPanel15 = new JPanel();
		jLabel13 = new JLabel();
		jTextField8 = new JTextField();
		jLabel16 = new JLabel();
		jTextField10 = new JTextField();
		jLabel14 = new JLabel();
		jTextField9 = new JTextField();
		jLabel20 = new JLabel();
		jPanel16 = new JPanel();
		jLabel18 = new JLabel();
		jPanel3 = new JPanel();
		jLabel4 = new JLabel();
		jLabel6 = new JLabel();
		// Date fields come from sql.fg for sql.local; jTextField2 and 3 hold the menu dates, 6 and
		// 7 the item dates.
		jTextField2 = sql.fg.dateField(sql.local);
		jTextField1 = new JTextField();
		jButton6 = new JButton();
		jLabel7 = new JLabel();
		jTextField3 = sql.fg.dateField(sql.local);
		jButton5 = new JButton();
		jPanel18 = new JPanel();
		jLabel10 = new JLabel();
		jLabel11 = new JLabel();
		jTextField5 = new JTextField();
		jLabel17 = new JLabel();
		jComboBox1 = new JComboBox<>();
		jButton20 = new JButton();
		jCheckBox4 = new JCheckBox();
		jPanel17 = new JPanel();
		jTextField6 = sql.fg.dateField(sql.local);
		jButton11 = new JButton();
		jLabel12 = new JLabel();
		jTextField7 = sql.fg.dateField(sql.local);
		jButton12 = new JButton();
		jButton24 = new JButton();
		jComboBox3 = new JComboBox<>();
		jLabel23 = new JLabel();
		jPanel19 = new JPanel();
		jButton18 = new JButton();
		jLabel21 = new JLabel();
		jPanel5 = new JPanel();
		jLabel15 = new JLabel();
		jPanel7 = new JPanel();
		jPanel6 = new JPanel();
		jButton1 = new JButton();
		jButton2 = new JButton();
		jButton3 = new JButton();
		jButton9 = new JButton();
		jButton10 = new JButton();
		jButton13 = new JButton();
		jButton15 = new JButton();
		jComboBox2 = new JComboBox<>();
		jButton16 = new JButton();
		jButton17 = new JButton();
		MainMenu = new JMenuBar();
		jMenu1 = new JMenu();
		jMenuItem1 = new JMenuItem();
		jMenuItem2 = new JMenuItem();
		jMenuItem4 = new JMenuItem();
		jMenuItem5 = new JMenuItem();
		jMenu2 = new JMenu();

		setLayout(new GridBagLayout());

		jPanel2.setLayout(new GridBagLayout());

		jPanel2.setEnabled(false);
		jLabel5.setFont(property.getTitle2Font());
		jLabel5.setText("...");
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		jPanel2.add(jLabel5, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		add(jPanel2, gridBagConstraints);

		jPanel9.setLayout(new GridBagLayout());

		jSplitPane1.setDividerSize(4);
		jSplitPane1.setResizeWeight(0.5);
		jPanel1.setLayout(new GridBagLayout());

		jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		jSplitPane2.setDividerSize(4);
		jSplitPane2.setOrientation(JSplitPane.VERTICAL_SPLIT);
		jSplitPane2.setResizeWeight(0.5);
		jPanel10.setLayout(new GridBagLayout());

		jSplitPane3.setDividerSize(4);
		jSplitPane3.setResizeWeight(0.5);
		jPanel11.setLayout(new GridBagLayout());

		jScrollPane5.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		jScrollPane5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemOfMenu"));

		// Creates sstm and installs it; activateTable then sets up headers and the header mouse
		// listener.
		jTable3.setModel(getTableModelItem());
		activateTable(jTable3,sstm);

		jTable3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemOfMenu"));
		jScrollPane5.setViewportView(jTable3);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel11.add(jScrollPane5, gridBagConstraints);

		jLabel8.setFont(property.getTitle2Font());
		jLabel8.setText(Main.resources.getString("items"));
		jLabel8.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemOfMenu"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.weightx = 1.0;
		jPanel11.add(jLabel8, gridBagConstraints);

		jButton4.setFont(property.getButtonFont());
		jButton4.setText(Main.resources.getString("add"));
		jButton4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("addToMenu"));
		jButton4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton4ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		jPanel11.add(jButton4, gridBagConstraints);

		jButton8.setFont(property.getButtonFont());
		jButton8.setText(Main.resources.getString("delFormulaRow"));
		jButton8.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuItemDelete"));
		jButton8.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton8ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		jPanel11.add(jButton8, gridBagConstraints);

		jButton22.setFont(property.getButtonFont());
		
		jButton22.setText(Main.resources.getString("card"));
		jButton22.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton22ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.5;
		jPanel11.add(jButton22, gridBagConstraints);
		jSplitPane3.setRightComponent(jPanel11);

		jPanel12.setLayout(new GridBagLayout());

		jPanel12.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchField"));
		jScrollPane3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemsToMenu"));
		jTable2.setModel(getTableModeli());
		activateTable(jTable2,ssti);
		jTable2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemsToMenu"));
		jScrollPane3.setViewportView(jTable2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel12.add(jScrollPane3, gridBagConstraints);

		jLabel2.setFont(property.getTitle2Font());
		jLabel2.setText(Main.resources.getString("itemsToMenu"));
		jLabel2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemsToMenu"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(2, 10, 2, 2);
		jPanel12.add(jLabel2, gridBagConstraints);

		jTextField4.setFont(property.getInputFont());
		jTextField4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchField"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.7;
		gridBagConstraints.insets = new Insets(2, 2, 2, 2);
		jPanel12.add(jTextField4, gridBagConstraints);

		jButton23.setFont(property.getButtonFont());
		jButton23.setText(Main.resources.getString("card"));
		jButton23.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton23ActionPerformed(evt);
			}
		});
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.5;
		jPanel12.add(jButton23, gridBagConstraints);
		jSplitPane3.setLeftComponent(jPanel12);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel10.add(jSplitPane3, gridBagConstraints);

		jSplitPane2.setRightComponent(jPanel10);

		jPanel20.setLayout(new GridBagLayout());
		jSplitPane4.setDividerLocation(270);
		jSplitPane4.setResizeWeight(0.2);
		jPanel21.setLayout(new GridBagLayout());
		jTextField17.setFont(property.getInputFont());
		jTextField17.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchField"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.7;
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		jPanel21.add(jTextField17, gridBagConstraints);
		jButton7.setFont(property.getTitle2Font());
		jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
		jButton7.setText(Main.resources.getString("refresh"));
		jButton7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
		jButton7.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		jButton7.setMargin(new Insets(2, 20, 2, 20));
		jButton7.setMinimumSize(new Dimension(100,19));
		jButton7.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton7ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanel21.add(jButton7, gridBagConstraints);

		jLabel1.setFont(property.getTitle1Font());
		jLabel1.setText(Main.resources.getString("menu"));
		jLabel1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuList"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 1.0;
		jPanel21.add(jLabel1, gridBagConstraints);

		jScrollPane1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		jScrollPane1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuList"));
		jTable1.setModel(getTableModel());
		activateTable(jTable1,sst);
		jTable1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
		jScrollPane1.setViewportView(jTable1);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel21.add(jScrollPane1, gridBagConstraints);

		jSplitPane4.setRightComponent(jPanel21);

		jPanel22.setLayout(new GridBagLayout());

		jButton19.setFont(property.getTitle2Font());
		jButton19.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
		jButton19.setText(Main.resources.getString("refresh"));
		jButton19.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
		jButton19.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		jButton19.setMargin(new Insets(2,20,2,20));
		jButton19.setMinimumSize(new Dimension(100,19));
		jButton19.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton19ActionPerformed(evt);
			}});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanel22.add(jButton19, gridBagConstraints);
		jScrollPane4.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		// The group table gets ssts but no header setup from activateTable.
		jTable4.setModel(getTableModels());
		jTable4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
		jScrollPane4.setViewportView(jTable4);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel22.add(jScrollPane4, gridBagConstraints);

		jButton21.setFont(property.getButtonFont());
		jButton21.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
		jButton21.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuGroupDef"));
		jButton21.setBorder(null);
		jButton21.setDebugGraphicsOptions(-1);
		jButton21.setDefaultCapable(false);
		jButton21.setMargin(new Insets(0, 0, 0, 0));
		jButton21.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton21ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanel22.add(jButton21, gridBagConstraints);

		jPanel23.setLayout(new GridBagLayout());

		jLabel19.setFont(property.getTitle1Font());
		jLabel19.setText(Main.resources.getString("screens"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 1.0;
		jPanel23.add(jLabel19, gridBagConstraints);

		jLabel22.setFont(property.getTitle2Font());
		jLabel22.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel22.setText(Main.resources.getString("group3"));
		jLabel22.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuGroup"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 4, 0, 7);
		jPanel23.add(jLabel22, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		jPanel22.add(jPanel23, gridBagConstraints);

		jSplitPane4.setLeftComponent(jPanel22);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel20.add(jSplitPane4, gridBagConstraints);

		jSplitPane2.setLeftComponent(jPanel20);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel1.add(jSplitPane2, gridBagConstraints);

		jSplitPane1.setLeftComponent(jPanel1);
		jScrollPane2.setMinimumSize(new Dimension(290, 24));
		jScrollPane2.setPreferredSize(new Dimension(290, 148));
		jPanel8.setLayout(new GridBagLayout());

		jPanel4.setLayout(new GridBagLayout());
		jPanel4.setOpaque(false);
		jLabel3.setFont(property.getTitle1Font());
		jLabel3.setText(Main.resources.getString("data"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.insets = new Insets(4, 4, 4, 4);
		jPanel4.add(jLabel3, gridBagConstraints);

		jLabel9.setFont(property.getTitle1Font());
		jLabel9.setText(Main.resources.getString("itemData"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.insets = new Insets(4, 4, 4, 4);
		jPanel4.add(jLabel9, gridBagConstraints);

		jPanel13.setLayout(new GridBagLayout());

		jButton14.setFont(property.getButtonFont());
		jButton14.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/no_way.gif")));
		jButton14.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuItemIcon"));
		jButton14.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		jButton14.setDebugGraphicsOptions(-1);
		jButton14.setMargin(new Insets(0, 0, 0, 0));
		jButton14.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton14ActionPerformed(evt);
			}
		});

		jPanel13.add(jButton14, new GridBagConstraints());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		jPanel4.add(jPanel13, gridBagConstraints);

		jPanel14.setLayout(new GridBagLayout());

		jToggleButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/yes.gif")));
		jToggleButton1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuItemDisable"));
		jToggleButton1.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		jToggleButton1.setMargin(null);
		jToggleButton1.setMaximumSize(new Dimension(18, 18));
		// The toggle shows one image when off and another when on; its state is bit 0 of the item
		// flag word.
		jToggleButton1.setSelectedIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/no.gif")));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(2, 4, 2, 4);
		jPanel14.add(jToggleButton1, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		jPanel4.add(jPanel14, gridBagConstraints);

		jPanel15.setLayout(new GridBagLayout());

		jLabel13.setFont(property.getTitle2Font());
		jLabel13.setText(Main.resources.getString("xPos"));
		jLabel13.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuXpos"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 6, 0, 12);
		jPanel15.add(jLabel13, gridBagConstraints);

		jTextField8.setFont(property.getInputFont());
		jTextField8.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextField8.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuXpos"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(0, 0, 0, 3);
		jPanel15.add(jTextField8, gridBagConstraints);

		jLabel16.setFont(property.getTitle2Font());
		jLabel16.setText(Main.resources.getString("width"));
		jLabel16.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("buttonWidth"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(1, 6, 1, 12);
		jPanel15.add(jLabel16, gridBagConstraints);

		jTextField10.setFont(property.getInputFont());
		jTextField10.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextField10.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("buttonWidth"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(1, 0, 1, 2);
		jPanel15.add(jTextField10, gridBagConstraints);

		jLabel14.setFont(property.getTitle2Font());
		jLabel14.setText(Main.resources.getString("yPos"));
		jLabel14.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuYpos"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 2, 0, 12);
		jPanel15.add(jLabel14, gridBagConstraints);

		jTextField9.setFont(property.getInputFont());
		jTextField9.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextField9.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuYpos"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.insets = new Insets(0, 0, 0, 3);
		jPanel15.add(jTextField9, gridBagConstraints);

		jLabel20.setFont(new Font("Dialog", 0, 10));
		jLabel20.setText("...");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 15);
		jPanel15.add(jLabel20, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanel4.add(jPanel15, gridBagConstraints);

		jPanel16.setLayout(new GridBagLayout());

		jLabel18.setFont(property.getTitle1Font());
		jLabel18.setText("...");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.insets = new Insets(4, 4, 4, 4);
		jPanel16.add(jLabel18, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 12);
		jPanel4.add(jPanel16, gridBagConstraints);

		jPanel3.setLayout(new GridBagLayout());

		jLabel4.setFont(property.getTitle2Font());
		jLabel4.setText(Main.resources.getString("nameItems"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 4, 0, 7);
		jPanel3.add(jLabel4, gridBagConstraints);

		jLabel6.setFont(property.getTitle2Font());
		jLabel6.setText(Main.resources.getString("from"));
		jLabel6.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuTimeInterval"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 4, 0, 7);
		jPanel3.add(jLabel6, gridBagConstraints);

		jTextField2.setFont(property.getInputFont());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.7;
		jPanel3.add(jTextField2, gridBagConstraints);

		jTextField1.setFont(property.getInputFont());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.7;
		jPanel3.add(jTextField1, gridBagConstraints);

		jButton6.setFont(property.getButtonFont());
		jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calendar.gif")));
		jButton6.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("butCalendarToolTip"));
		jButton6.setBorder(null);
		jButton6.setDebugGraphicsOptions(-1);
		jButton6.setDefaultCapable(false);
		jButton6.setMargin(new Insets(0, 0, 0, 0));
		jButton6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton6ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.weightx = 0.01;
		gridBagConstraints.insets = new Insets(0, 0, 0, 4);
		jPanel3.add(jButton6, gridBagConstraints);

		jLabel7.setFont(property.getTitle2Font());
		jLabel7.setText(Main.resources.getString("to"));
		jLabel7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuTimeInterval"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 0, 0, 2);
		jPanel3.add(jLabel7, gridBagConstraints);

		jTextField3.setFont(property.getInputFont());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		jPanel3.add(jTextField3, gridBagConstraints);

		jButton5.setFont(property.getButtonFont());
		jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calendar.gif")));
		jButton5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("butCalendarToolTip"));
		jButton5.setBorder(null);
		jButton5.setDebugGraphicsOptions(-1);
		jButton5.setMargin(new Insets(0, 0, 0, 0));
		jButton5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton5ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.weightx = 0.01;
		jPanel3.add(jButton5, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanel4.add(jPanel3, gridBagConstraints);

		jPanel18.setLayout(new GridBagLayout());

		jLabel10.setFont(property.getTitle2Font());
		jLabel10.setText(Main.resources.getString("price"));
		jLabel10.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuPrice"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 4, 0, 7);
		jPanel18.add(jLabel10, gridBagConstraints);

		jLabel11.setFont(property.getTitle2Font());
		jLabel11.setText(Main.resources.getString("from"));
		jLabel11.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuItemTimeInterval"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 4, 0, 7);
		jPanel18.add(jLabel11, gridBagConstraints);

		jTextField5.setFont(property.getInputFont());
		jTextField5.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextField5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuPrice"));
		// Leaving the price field runs checkSellPriceChange, which may offer to copy the price to
		// the store item.
		jTextField5.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				jTextField5FocusLost(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.7;
		gridBagConstraints.insets = new Insets(0, 1, 0, 2);
		jPanel18.add(jTextField5, gridBagConstraints);

		jLabel17.setFont(property.getTitle2Font());
		jLabel17.setText(Main.resources.getString("group3"));
		jLabel17.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuGroup"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 4, 0, 7);
		jPanel18.add(jLabel17, gridBagConstraints);

		jComboBox1.setFont(property.getInputFont());
		// The combo models are created here; the constructor binds them with setCB afterwards.
		jComboBox1.setModel(getGroupModel());
		jComboBox1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuGroup"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		jPanel18.add(jComboBox1, gridBagConstraints);

		jButton20.setFont(property.getButtonFont());
		jButton20.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
		jButton20.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuGroupDef"));
		jButton20.setBorder(null);
		jButton20.setDebugGraphicsOptions(-1);
		jButton20.setDefaultCapable(false);
		jButton20.setMargin(new Insets(0, 0, 0, 0));
		jButton20.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton20ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanel18.add(jButton20, gridBagConstraints);

		jCheckBox4.setFont(property.getTitle2Font());
		jCheckBox4.setText(Main.resources.getString("discountDeny"));
		jCheckBox4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemFixPrice"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 6;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 4, 0, 6);
		jPanel18.add(jCheckBox4, gridBagConstraints);

		jPanel17.setLayout(new GridBagLayout());

		jTextField6.setFont(property.getInputFont());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.7;
		jPanel17.add(jTextField6, gridBagConstraints);

		jButton11.setFont(property.getButtonFont());
		jButton11.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calendar.gif")));
		jButton11.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("butCalendarToolTip"));
		jButton11.setBorder(null);
		jButton11.setDebugGraphicsOptions(-1);
		jButton11.setDefaultCapable(false);
		jButton11.setMargin(new Insets(0, 0, 0, 0));
		jButton11.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton11ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 0.01;
		gridBagConstraints.insets = new Insets(0, 0, 0, 4);
		jPanel17.add(jButton11, gridBagConstraints);

		jLabel12.setFont(property.getTitle2Font());
		jLabel12.setText(Main.resources.getString("to"));
		jLabel12.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuItemTimeInterval"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 0, 0, 2);
		jPanel17.add(jLabel12, gridBagConstraints);

		jTextField7.setFont(property.getInputFont());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.5;
		jPanel17.add(jTextField7, gridBagConstraints);

		jButton12.setFont(property.getButtonFont());
		jButton12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calendar.gif")));
		jButton12.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("butCalendarToolTip"));
		jButton12.setBorder(null);
		jButton12.setDebugGraphicsOptions(-1);
		jButton12.setMargin(new Insets(0, 0, 0, 0));
		jButton12.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton12ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 0.01;
		jPanel17.add(jButton12, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanel18.add(jPanel17, gridBagConstraints);

		jButton24.setFont(property.getButtonFont());
		jButton24.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/right.gif")));
		jButton24.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("transferPrice"));
		jButton24.setBorder(null);
		jButton24.setDebugGraphicsOptions(-1);
		jButton24.setDefaultCapable(false);
		jButton24.setMargin(new Insets(0, 0, 0, 0));
		jButton24.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton24ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanel18.add(jButton24, gridBagConstraints);

		jComboBox3.setFont(property.getInputFont());
		jComboBox3.setModel(getMenuModel());
		jComboBox3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuGroup"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		jPanel18.add(jComboBox3, gridBagConstraints);

		jLabel23.setFont(property.getTitle2Font());
		jLabel23.setText(Main.resources.getString("menu"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 4, 0, 7);
		jPanel18.add(jLabel23, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanel4.add(jPanel18, gridBagConstraints);

		jPanel19.setLayout(new GridBagLayout());

		jButton18.setFont(property.getButtonFont());
		jButton18.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/employee_deny.png")));
		jButton18.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("veiterDenied"));
		jButton18.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		jButton18.setDebugGraphicsOptions(-1);
		jButton18.setMargin(new Insets(0, 0, 0, 0));
		jButton18.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton18ActionPerformed(evt);
			}
		});

		jPanel19.add(jButton18, new GridBagConstraints());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		jPanel4.add(jPanel19, gridBagConstraints);

		jLabel21.setFont(new Font("Dialog", 0, 10));
		jLabel21.setText("...");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 15);
		jPanel4.add(jLabel21, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel8.add(jPanel4, gridBagConstraints);

		jPanel5.setLayout(new GridBagLayout());

		jLabel15.setFont(property.getTitle1Font());
		jLabel15.setText("...");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.insets = new Insets(4, 4, 4, 4);
		jPanel5.add(jLabel15, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 12);
		jPanel8.add(jPanel5, gridBagConstraints);

		jPanel7.setLayout(new GridBagLayout());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel8.add(jPanel7, gridBagConstraints);

		jPanel6.setLayout(new GridBagLayout());

		jButton1.setFont(property.getButtonFont());
		jButton1.setText(Main.resources.getString("butSave"));
		jButton1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("saveWarning"));
		jButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton1, gridBagConstraints);

		jButton2.setFont(property.getButtonFont());
		jButton2.setText(Main.resources.getString("add"));
		jButton2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuAdd"));
		jButton2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton2, gridBagConstraints);

		jButton3.setFont(property.getButtonFont());
		jButton3.setText(Main.resources.getString("butDelete"));
		jButton3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuDelete"));
		jButton3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton3, gridBagConstraints);

		jButton9.setFont(property.getButtonFont());
		jButton9.setText(Main.resources.getString("find"));
		jButton9.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
		jButton9.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton9ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton9, gridBagConstraints);

		jButton10.setFont(property.getButtonFont());
		jButton10.setText(Main.resources.getString("butCancel"));
		jButton10.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("exit2"));
		jButton10.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton10ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton10, gridBagConstraints);

		jButton13.setFont(property.getButtonFont());
		jButton13.setText(Main.resources.getString("allItems"));
		jButton13.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton13ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton13, gridBagConstraints);

		jButton15.setFont(property.getButtonFont());
		jButton15.setText(Main.resources.getString("testMenu"));
		jButton15.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuEditor"));
		jButton15.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton15ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton15, gridBagConstraints);

		jComboBox2.setFont(property.getInputFont());
		// jComboBox2 sits next to the test button; its id goes to testMenu, and its index is
		// copied to jComboBox1 when an item is added.
		jComboBox2.setModel(getGroupModel2());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanel6.add(jComboBox2, gridBagConstraints);

		jButton16.setFont(property.getButtonFont());
		jButton16.setText(Main.resources.getString("copy"));
		jButton16.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuCopy"));
		jButton16.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton16ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton16, gridBagConstraints);

		jButton17.setFont(property.getButtonFont());
		jButton17.setText(Main.resources.getString("print"));
		jButton17.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menuPrint"));
		jButton17.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton17ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton17, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		jPanel8.add(jPanel6, gridBagConstraints);

		jScrollPane2.setViewportView(jPanel8);

		jSplitPane1.setRightComponent(jScrollPane2);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel9.add(jSplitPane1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.5;
		add(jPanel9, gridBagConstraints);

		jMenu1.setText(Main.resources.getString("menu"));
		// Menu bar actions repeat the buttons: Ctrl+N adds a menu, Ctrl+Delete deletes, Ctrl+S
		// saves and Escape closes. The bar is built here but not added to this panel; it is
		// reachable only through the public MainMenu field.
		jMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));
		jMenuItem1.setText(Main.resources.getString("add"));
		jMenuItem1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem1ActionPerformed(evt);
			}
		});

		jMenu1.add(jMenuItem1);
		jMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, InputEvent.CTRL_MASK));
		jMenuItem2.setText(Main.resources.getString("butDelete"));
		jMenuItem2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem2ActionPerformed(evt);
			}
		});

		jMenu1.add(jMenuItem2);
		jMenuItem4.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
		jMenuItem4.setText(Main.resources.getString("butSave"));
		jMenuItem4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("saveWarning"));
		jMenuItem4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem4ActionPerformed(evt);
			}
		});

		jMenu1.add(jMenuItem4);
		jMenuItem5.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
		jMenuItem5.setText(Main.resources.getString("butCancel"));
		jMenuItem5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("exit2"));
		jMenuItem5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem5ActionPerformed(evt);
			}
		});

		jMenu1.add(jMenuItem5);

		MainMenu.add(jMenu1);

		jMenu2.setText(Main.resources.getString("print"));
		MainMenu.add(jMenu2);

	}


	private void jButton23ActionPerformed(ActionEvent evt) {
		stockCard2();
	}

	private void jButton22ActionPerformed(ActionEvent evt) {
		stockCard();
	}

	private void jButton13ActionPerformed(ActionEvent evt) {
		allRows();
		
			
	}

	private void jButton21ActionPerformed(ActionEvent evt) {
		menuGroupsDialog();
	}

	private void jButton19ActionPerformed(ActionEvent evt) {
		getFilteredResultSetg();
	}

	private void jTextField5FocusLost(FocusEvent evt) {
		checkSellPriceChange();
	}

	private void jButton24ActionPerformed(ActionEvent evt) {
		transferPriceToStock();
	}

	private void jButton18ActionPerformed(ActionEvent evt) {
		employeeDeny();
	}

	private void jButton17ActionPerformed(ActionEvent evt) {
		menuPrint();
	}

	private void jButton16ActionPerformed(ActionEvent evt) {
		copyMenu();
	}
	
	private void jButton20ActionPerformed(ActionEvent evt) {
		
		menuGroupsDialog();
	}
	
	private void jButton15ActionPerformed(ActionEvent evt) {
		testMenu();
	}

	private void jButton14ActionPerformed(ActionEvent evt) {
		setImage();
	}

	private void jButton12ActionPerformed(ActionEvent evt) {
		setDateTom();
	}

	private void jButton11ActionPerformed(ActionEvent evt) {
		setDateFromm();
	}

	private void jButton8ActionPerformed(ActionEvent evt) {
		deleteMenuItem(selItem);
	}

	/**
	 * Adds the store row last selected in jTable2.
	 */
	private void jButton4ActionPerformed(ActionEvent evt) {
		addNewMenuItem(selMat);
	}

	private void jButton5ActionPerformed(ActionEvent evt) {
		setDateTo();
	}

	private void jButton6ActionPerformed(ActionEvent evt) {
		setDateFrom();
	}

	private void jButton10ActionPerformed(ActionEvent evt) {
		closeThis();
	}

	private void jButton9ActionPerformed(ActionEvent evt) {
		getFilteredResultSet();
	}

	/**
	 * Refreshes both the menu list and the store list.
	 */
	private void jButton7ActionPerformed(ActionEvent evt) {
		getFilteredResultSet(); 
		getFilteredResultSeti();
	}

	private void jMenuItem5ActionPerformed(ActionEvent evt) {
		closeThis();
	}

	private void jMenuItem4ActionPerformed(ActionEvent evt) {
		saveEditedData();
	}

	private void jMenuItem2ActionPerformed(ActionEvent evt) {
		deleteSelectedMenu();
	}

	private void jMenuItem1ActionPerformed(ActionEvent evt) {
		addNewEmptyMenu();
	}

	private void jButton3ActionPerformed(ActionEvent evt) {
		deleteSelectedMenu();
	}

	private void jButton2ActionPerformed(ActionEvent evt) {
		addNewEmptyMenu();
	}

	private void jButton1ActionPerformed(ActionEvent evt) {
		saveEditedData();
	}




	/**
	 * Menu bar built in initComponents; this class does not add it to any container.
	 */
	public JMenuBar MainMenu;
	private JButton jButton1;
	private JButton jButton10;
	private JButton jButton11;
	private JButton jButton12;
	private JButton jButton13;
	private JButton jButton14;
	private JButton jButton15;
	private JButton jButton16;
	private JButton jButton17;
	private JButton jButton18;
	private JButton jButton19;
	private JButton jButton2;
	private JButton jButton20;
	private JButton jButton21;
	private JButton jButton22;
	private JButton jButton23;
	private JButton jButton24;
	private JButton jButton3;
	private JButton jButton4;
	private JButton jButton5;
	private JButton jButton6;
	private JButton jButton7;
	private JButton jButton8;
	private JButton jButton9;
	public JCheckBox jCheckBox4;
	public JComboBox jComboBox1;
	public JComboBox jComboBox2;
	public JComboBox jComboBox3;
	protected JLabel jLabel1;
	private JLabel jLabel10;
	private JLabel jLabel11;
	private JLabel jLabel12;
	private JLabel jLabel13;
	private JLabel jLabel14;
	private JLabel jLabel15;
	private JLabel jLabel16;
	private JLabel jLabel17;
	private JLabel jLabel18;
	protected JLabel jLabel19;
	private JLabel jLabel2;
	private JLabel jLabel20;
	private JLabel jLabel21;
	private JLabel jLabel22;
	private JLabel jLabel23;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JLabel jLabel8;
	private JLabel jLabel9;
	private JMenu jMenu1;
	private JMenu jMenu2;
	private JMenuItem jMenuItem1;
	private JMenuItem jMenuItem2;
	private JMenuItem jMenuItem4;
	private JMenuItem jMenuItem5;
	protected JPanel jPanel1;
	public JPanel jPanel10;
	private JPanel jPanel11;
	private JPanel jPanel12;
	protected JPanel jPanel13;
	protected JPanel jPanel14;
	protected JPanel jPanel15;
	protected JPanel jPanel16;
	private JPanel jPanel17;
	private JPanel jPanel18;
	protected JPanel jPanel19;
	private JPanel jPanel2;
	private JPanel jPanel20;
	private JPanel jPanel21;
	private JPanel jPanel22;
	private JPanel jPanel23;
	private JPanel jPanel3;
	protected JPanel jPanel4;
	protected JPanel jPanel5;
	public JPanel jPanel6;
	private JPanel jPanel7;
	private JPanel jPanel8;
	private JPanel jPanel9;
	private JScrollPane jScrollPane1;
	private JScrollPane jScrollPane2;
	private JScrollPane jScrollPane3;
	private JScrollPane jScrollPane4;
	public JScrollPane jScrollPane5;
	private JSplitPane jSplitPane1;
	private JSplitPane jSplitPane2;
	private JSplitPane jSplitPane3;
	private JSplitPane jSplitPane4;
	protected JTable jTable1;
	public JTable jTable2;
	public JTable jTable3;
	protected JTable jTable4;
	private JTextField jTextField1;
	private JTextField jTextField10;
	protected JTextField jTextField17;
	private JTextField jTextField2;
	private JTextField jTextField3;
	private JTextField jTextField4;
	private JTextField jTextField5;
	private JTextField jTextField6;
	private JTextField jTextField7;
	private JTextField jTextField8;
	private JTextField jTextField9;
	private JToggleButton jToggleButton1;

	/**
	 * Builds the panel with only a new JFrame as parent, so none of the services or listeners are
	 * set up.
	 */
	public static void main(String args[]) {
		new MenuAdmin(new javax.swing.JFrame()).show();
	}
}
