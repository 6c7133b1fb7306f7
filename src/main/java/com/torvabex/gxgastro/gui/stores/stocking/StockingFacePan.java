/*
 * Lists the stockings of one kind, weight or plain as isWeights says, and edits the selected one.
 * Choosing a row runs the list listener, which first offers to save pending edits. Then
 * transferSelectData copies the record into data and the fields, locks them when sql.fg.getBit
 * reports bit 1 of column 2, and refreshes the window's stocking and archive panels. Every step
 * shares three pieces of state: selected (the view row), data (the loaded record Vector) and
 * dataChanged (unsaved edits). Saving, adding and a confirmed delete reload the list through
 * getFilteredResultSet, whose re-selection loads a record again through the same listener.
 */
package com.torvabex.gxgastro.gui.stores.stocking;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.reservation.TimeSetterSimple;
import com.torvabex.gxgastro.gui.stores.RoomsComboBoxModel;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DebugGraphics;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

/**
 * Panel listing the stockings (TBL_STOCKING) of a stocking window, with date, time, store and
 * description of the selected one open for editing; it drives the sibling panels of the window.
 * It serves the plain stocking (StockingMain) and, through StockingWFacePan, the weight stocking.
 */
public class StockingFacePan extends JPanel {

	/**
	 * Texts of the owning StoreItems, used for the column headers and dialogs; the labels built in
	 * initComponents read Main.resources instead.
	 */
	ResourceBundle res = null;
	protected AppProperties property = new AppProperties();
	protected SqlService sql = null;
	/**
	 * Store combo model, created by getRoomsComboModel inside initComponents and bound to
	 * jComboBox1 by setCB in the constructor; transferSelectData and saveEditedData map the
	 * record's store id through it.
	 */
	public ResultSetComboBoxModel roomsCBM = null;

	// models
	protected SortedResultSetTableModel sst = null;
	/**
	 * Selection model of jTable1, switched to single selection by initSM and watched by the
	 * listener of initTables.
	 */
	protected ListSelectionModel rowSM;

	/**
	 * Set by key presses in the description, date and time fields, by clicks on the store combo
	 * and by the calendar button; while set, a change of row asks to save. Loading a record,
	 * saving and reloading the list clear it.
	 */
	private boolean dataChanged = false;

	// *** Panel Objects
	public int selected = -1;
	public MainFrame frm;
	/**
	 * Record of the selected stocking taken from sst, null until a row has been loaded;
	 * saveEditedData writes the edits into this same Vector before building the update.
	 */
	public Vector data = null;

	// declare objects of another panels of this application
	public StockingMain sm = null;

	/** true for the weight stocking: the list, new rows and saved rows carry the weight flag */
	protected boolean isWeights;

	/**
	 * Owning store item panel: it supplies texts, sql and frame, and delete uses its par and pard
	 * as the dialog parent.
	 */
	private StoreItems si;

	/**
	 * Button roles: 1 saves, 2 adds and 3 deletes; 7 and 24 step the date, 9 and 29 step the time,
	 * 13 opens the calendar and 28 the time dialog.
	 */
	public JButton jButton1;
	private JButton jButton12;
	private JButton jButton13;
	private JButton jButton2;
	private JButton jButton23;
	private JButton jButton24;
	private JButton jButton26;
	private JButton jButton27;
	private JButton jButton28;
	private JButton jButton29;
	private JButton jButton3;
	private JButton jButton6;
	private JButton jButton7;
	private JButton jButton8;
	private JButton jButton9;
	public JComboBox jComboBox1;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JLabel jLabel8;
	private JPanel jPanel1;
	private JPanel jPanel10;
	private JPanel jPanel11;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JPanel jPanel4;
	private JPanel jPanel5;
	private JPanel jPanel6;
	private JScrollPane jScrollPane1;
	private JScrollPane jScrollPane3;
	private JSplitPane jSplitPane1;
	public JTable jTable1;
	public JTextArea jTextArea1;
	/**
	 * jTextField4 holds the edited date and jTextField10 the time; jTextField2 is filled with the
	 * same date but stays hidden.
	 */
	private JTextField jTextField10;
	private JTextField jTextField2;
	private JTextField jTextField3;
	private JTextField jTextField4;
	private JTextField jTextField9;

	/**
	 * Takes the weight flag from the stocking window, so the list shows the same kind of stockings
	 * as the window.
	 */
	public StockingFacePan(StoreItems si, StockingMain sm) {
		this(si, sm, sm.isWeights);
	}

	protected StockingFacePan(StoreItems si, StockingMain sm, boolean isWeights) {
		this.si = si;
		this.isWeights = isWeights;
		boolean test = false;
		this.res = si.resources;
		this.sql = si.sql;
		this.frm = si.frm;
		// isWeights, res and sql must all be set before initComponents, since building the table
		// model reads isWeights and the fields and models are created through sql.
		this.sm = sm;

		// set components
		initComponents();

		if (test) {
			System.out.println("Face panel is added ...");
		}

		// sst only exists after initComponents, which creates it through getTableModel when it
		// sets the model of jTable1, so the table is activated here and not earlier.
		this.sst.activateTable(jTable1);

		// selection listener for the stocking table
		this.initTables();

		// rooms combo box
		this.roomsCBM.setCB(jComboBox1);

		// add change Listeners
		addChangeListener(jTextArea1);

		// Only these components flag an edit. The hidden date field gets no listener, and text set
		// by code fires none of them.
		addMouseChangeListener(jComboBox1);
		addChangeListener(jTextField4);
		addChangeListener(jTextField10);

		// The date is edited in jTextField4; jTextField2 keeps its cell in the layout but is never
		// shown.
		jTextField2.setVisible(false);
	}

	// function for table initialisation

	public TableModel getTableModel() {
		sst=null;
		// Columns shown: date, description and store, each drawn with a centering renderer.
		ColHeader[] ch = {
				new ColHeader(res.getString("date"), null, 400, new CenteredStringRenderer(), null, false, null, 4),
				new ColHeader(res.getString("desc2"), null, 500, new CenteredStringRenderer(), null, false, null, 5),
				new ColHeader(res.getString("store"), null, 300, new CenteredStringRenderer(), null, false, null, 6) };

		// The query depends on isWeights; getFilteredResultSet reloads with the same string, so
		// the list keeps showing the same kind of stockings.
		sst = new SortedResultSetTableModel(sql, sql.getAllStonckingsStr(isWeights),
				ch, sql.utf);

		return sst;
	}

	// get rooms combo box Model
	public ComboBoxModel getRoomsComboModel() {
		// Each call builds a new model of the current user's stores; the constructor binds the one
		// made during initComponents to jComboBox1.
		roomsCBM = new RoomsComboBoxModel(sql, sql.userId);
		return roomsCBM;
	}

	// add selection listeners for stocking
	// table

	public void initTables() {

		rowSM = this.initSM(jTable1);

		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Intermediate events while the selection is still changing are skipped, so a row
				// is loaded once.
				if (e.getValueIsAdjusting())
					return;

				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty()) {
					// An emptied selection only resets selected; the fields, data and the sibling
					// panels keep the last record.
					selected = -1;
				} else {

					selected = lsm.getMinSelectionIndex();
					// Pending edits belong to the row being left, so the question comes before
					// transferSelectData overwrites the fields. A result of 0 saves; with any
					// other answer the edits are dropped, because dataChanged is cleared either
					// way.
					if (dataChanged) {
						int result = frm.saveQuestionDialog(getParent());
						if (result == 0) {
							saveEditedData();
						}
						dataChanged = false;
					}
					// Read again because saving reloads the list and re-selects a row, which runs
					// this listener a second time and can change selected before the transfer
					// below.
					selected = lsm.getMinSelectionIndex();

					// do transfer
					transferSelectData(selected);
				}
			}
		});

	}

	/**
	 * With single selection, addRowSelectionInterval in getFilteredResultSet and delete replaces
	 * the current row instead of adding to it.
	 */
	public ListSelectionModel initSM(JTable tab) {
		tab.setRowSelectionAllowed(true);
		tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		return tab.getSelectionModel();
	}

	// ---------------- Selection transfer
	public void transferSelectData(int sel) {
		boolean test = false;

		// The wait cursor covers loading the fields and refreshing the sibling panels, which query
		// the database.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		if (test) {
			System.out.println("Selected is...  " + sel + "/" + selected + " - " + data);
		}

		// sel must be a valid view row of sst. The record is read by position: 1 store id, 2 the
		// flag column, 3 date, 4 description, 6 time in milliseconds.
		data = sst.getRecord(sel);
		if (test) {
			System.out.println("Selected is data are ...  " + data);
		}

		// transfer data to the panel fields
		jTextField2.setText("" + sql.dateToString(data.get(3)));
		jTextArea1.setText("" + data.get(4));

		// combo boxes
		roomsCBM.setSelectedId(data.get(1));

		// fields
		jTextField4.setText("" + sql.dateToString(data.get(3)));

		// get time from bigDecimal
		Date d = new Date(new BigDecimal(data.get(6) + "").longValue());

		// The time value passes through its text into a BigDecimal, so any numeric column type
		// works, and it is truncated to whole milliseconds for the Date.
		jTextField10.setText(sql.dateToTime(d));

		// Loading the fields fires no key or mouse listener; clearing the flag makes the freshly
		// loaded record count as unedited.
		this.dataChanged = false;

		// view switch
		boolean archiveExists = sql.fg.getBit(data.get(2), 1);

		// archive exists - block editing
		jTextField4.setEditable(!archiveExists);
		jTextField10.setEditable(!archiveExists);
		jComboBox1.setEnabled(!archiveExists);
		jTextArea1.setEnabled(!archiveExists);
		// Save, add and delete stay enabled on an archived stocking; only the fields and the date
		// and time buttons are locked.
		jButton7.setEnabled(!archiveExists);
		jButton9.setEnabled(!archiveExists);
		jButton13.setEnabled(!archiveExists);
		jButton24.setEnabled(!archiveExists);
		jButton28.setEnabled(!archiveExists);
		jButton29.setEnabled(!archiveExists);

		// refresh the dependent panels; the same archive flag switches the window's view
		refreshPanels(archiveExists);

		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Filters the stocking and archive panels of the window with the selected stocking and the
	 * filter text of the stocking panel, then shows the archive or the stocking panel.
	 */
	protected void refreshPanels(boolean archive) {
		// Without a stocking window there are no sibling panels. sp and sap are each refreshed
		// only when present, both with the filter text of sp.
		if (sm == null)
			return;
		if (sm.sp != null)
			sm.sp.getFilteredResultSet(data, sm.sp.jTextField17.getText());
		if (sm.sap != null)
			sm.sap.getFilteredResultSet(data, sm.sp.jTextField17.getText());
		// The archive flag of the loaded record also picks which view the window shows.
		sm.viewSwitch(archive);
	}

	// ------------- write back to the database
	public void saveEditedData() {
		boolean test = false;
		if (test) {
			System.out.println("Data are...:" + data);
		}

		// Nothing is saved until a record has been loaded by transferSelectData, since data is null
		// until then. The date is read only from jTextField4; the hidden jTextField2 is never read
		// back.
		if (data == null)
			return;
		// The date is parsed from jTextField4 alone; the time field is joined with the same date
		// text further down.
		Object d = sql.stringToDate("" + jTextField4.getText());
		data.set(3, d);
		data.set(4, jTextArea1.getText());
		// Store id from the combo; when no store is chosen the null is stored as 0.
		data.set(1, roomsCBM.getSelectedId());

		if (data.get(1) == null)
			data.set(1, new Integer(0));

		// set time
		long time = sql.convTimestamp(jTextField4.getText(), jTextField10.getText());

		// The timestamp comes from the date and time texts together. It is kept as a BigDecimal
		// built from a double, which holds whole millisecond counts exactly up to 2^53.
		data.set(5, new BigDecimal((double)time));
		// Index 6 is set to 1 for weight stockings and 0 otherwise, following isWeights.
		data.set(6, isWeights ? Integer.valueOf("1"): Integer.valueOf("0"));

		// The whole record goes into one update statement built by sql from the Vector.
		sql.exeUpdate(sql.updateStockingStr(data));

		// The reload re-selects the current row, so the listener runs transferSelectData and the
		// fields show what the database now holds.
		getFilteredResultSet();
		dataChanged = false;
	}

	// --------- reload the stocking list and restore the selection

	public void getFilteredResultSet() {
		// Cleared first because the re-selection below fires the list listener, which would
		// otherwise ask to save again.
		dataChanged = false;
		// fireTableDataChanged makes JTable clear its selection, and the listener then sets
		// selected to -1, so the old index is copied here first.
		int sel = selected;
		// The previous result set of the model is closed before the new query is read.
		sql.closeRes(sst.rs);
		sst.readDataFromResultSet(sql.getAllStonckingsStr(isWeights));
		sst.fireTableDataChanged();
		// A stale index (-1, or at or beyond the new row count) falls back to the first row; the
		// second check keeps the selection within 0..rowCount-1, so an empty list ends with
		// nothing selected.
		if (sel == -1 || sel >= sst.getRowCount())
			sel = 0;
		if (sel > -1 && sel < sst.getRowCount())
			jTable1.addRowSelectionInterval(sel, sel);
	}

	// ----------------- delete
	public void delete() {
		boolean test = false;
		int sel = selected; // remember actual selected stocking
		// Nothing is deleted when no row is selected, but the last row is still selected at the
		// end.
		if (selected != -1) {

			// set parents for dialog ...
			if (si.par == null & si.pard != null) {
				si.par = si.frm;
			}

			YesOrNo yesno = new YesOrNo(si.par, frm, res, "butDelete", "realyDelete", "question.png");
			// Only a yes answer deletes anything.
			if (yesno.action == true) {

				// The archive rows and item rows of the stocking are removed before the stocking
				// row itself, each as a separate statement.
				sql.exeUpdate(sql.deleteStockingArchive(data.get(0)));
				sql.exeUpdate(sql.deleteStockingItems(data.get(0)));
				sql.exeUpdate(sql.deleteStockingStr(data.get(0)));

				if (sel > 0)
					sel--;
				// reload the list
				this.getFilteredResultSet();
			}
		}

		// After this, the last row of the list is selected, replacing the row the reload restored;
		// under single selection this fires the listener and loads that stocking. An empty list
		// leaves nothing selected.
		int i = jTable1.getRowCount() - 1;
		if (i > -1)
			jTable1.addRowSelectionInterval(i, i);
	}

	// add key change listener to the object

	void addChangeListener(JTextComponent c) {

		// Any key press counts as an edit, including keys that only move the caret.
		c.addKeyListener(new KeyListener() {

			public void keyTyped(KeyEvent e) {

			}

			public void keyPressed(KeyEvent e) {
				dataChanged = true;
			}

			public void keyReleased(KeyEvent e) {

			}

		});

	}

	void addMouseChangeListener(JComponent c) {

		// Any click on the combo counts as a change, even one that keeps the same store.
		c.addMouseListener(new MouseListener() {
			public void mouseClicked(MouseEvent e) {
				dataChanged = true;
			}

			public void mousePressed(MouseEvent e) {
			}

			public void mouseReleased(MouseEvent e) {
			}

			public void mouseEntered(MouseEvent e) {
			}

			public void mouseExited(MouseEvent e) {
			}
		});
	}

	// ............................ time sets

	public void timeSet() {
		// TimeSetterSimple opens a modal dialog, so this call blocks until it closes. The chosen
		// time is written straight into jTextField10 and dataChanged is left as it is.
		boolean test = false;
		if (test)
			System.out.println("Timeset is started ...");

		// open the time setter for the time field
		new TimeSetterSimple(this.frm, this.sql, res, jTextField10);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {// GEN-BEGIN:initComponents
		jPanel1 = new JPanel();
		jSplitPane1 = new JSplitPane();
		jPanel5 = new JPanel();
		jPanel3 = new JPanel();
		jLabel6 = new JLabel();
		// jTextField2 and jTextField4 are date fields for sql.local; jTextField10 is a time field
		// from the same factory.
		jTextField2 = sql.fg.dateField(sql.local);
		jLabel7 = new JLabel();
		jComboBox1 = new JComboBox();
		jPanel11 = new JPanel();
		jTextField4 = sql.fg.dateField(sql.local);
		jButton7 = new JButton();
		jButton24 = new JButton();
		jButton13 = new JButton();
		jTextField10 = sql.fg.timeField();
		jButton28 = new JButton();
		jButton9 = new JButton();
		jButton29 = new JButton();
		jPanel4 = new JPanel();
		jScrollPane1 = new JScrollPane();
		jTable1 = new JTable();
		jPanel6 = new JPanel();
		jLabel8 = new JLabel();
		jScrollPane3 = new JScrollPane();
		jTextArea1 = new JTextArea();
		jPanel2 = new JPanel();
		jButton2 = new JButton();
		jButton3 = new JButton();
		jButton1 = new JButton();

		setLayout(new GridBagLayout());

		jPanel1.setLayout(new GridBagLayout());

		// Vertical split: the top holds the list and the edit fields, the bottom the description;
		// a weight of 0.6 gives the top 60% of any extra height.
		jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
		jSplitPane1.setResizeWeight(0.6);
		jPanel5.setLayout(new GridBagLayout());

		jPanel3.setLayout(new GridBagLayout());

		jLabel6.setFont(property.getTitle2Font());
		jLabel6.setText(Main.resources.getString("date"));
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		// In jPanel3 the date label sits in row 2 beside jPanel11, the store label and combo in
		// row 3, and the hidden jTextField2 in a cell of its own in row 5.
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;

		gridBagConstraints1.insets = new Insets(0, 10, 0, 15);
		jPanel3.add(jLabel6, gridBagConstraints1);

		jTextField2.setFont(property.getInputFont());
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 5;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.weightx = 0.7;

		gridBagConstraints1.insets = new Insets(0, 0, 0, 4);
		jPanel3.add(jTextField2, gridBagConstraints1);

		jLabel7.setFont(property.getTitle2Font());
		jLabel7.setText(Main.resources.getString("store"));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;

		gridBagConstraints1.insets = new Insets(0, 10, 0, 15);
		jPanel3.add(jLabel7, gridBagConstraints1);

		jComboBox1.setFont(property.getInputFont());
		// roomsCBM is created here, before the constructor binds it to the combo with setCB.
		jComboBox1.setModel(getRoomsComboModel());
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;

		gridBagConstraints1.insets = new Insets(0, 0, 0, 12);
		jPanel3.add(jComboBox1, gridBagConstraints1);

		// jPanel11 row 0: decrease date, date field, increase date, calendar; row 1: decrease
		// time, time field, increase time, clock.
		jPanel11.setLayout(new GridBagLayout());

		jTextField4.setFont(property.getInputFont());
		jTextField4.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("voucherDate"));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.weightx = 0.7;

		gridBagConstraints1.insets = new Insets(0, 0, 0, 4);
		jPanel11.add(jTextField4, gridBagConstraints1);

		jButton7.setFont(property.getButtonFont());
		jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/left.gif")));
		jButton7.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("decreaseDate"));
		jButton7.setBorder(null);
		jButton7.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
		jButton7.setDefaultCapable(false);
		jButton7.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jButton7.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton7ActionPerformed(evt);
			}
		});

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;

		gridBagConstraints1.weightx = 0.01;
		gridBagConstraints1.insets = new Insets(0, 0, 0, 4);
		jPanel11.add(jButton7, gridBagConstraints1);

		jButton24.setFont(property.getButtonFont());
		jButton24.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/right.gif")));
		jButton24.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("increaseDate"));
		jButton24.setBorder(null);
		jButton24.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
		jButton24.setDefaultCapable(false);
		jButton24.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jButton24.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton24ActionPerformed(evt);
			}
		});

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 0;

		gridBagConstraints1.weightx = 0.01;
		gridBagConstraints1.insets = new Insets(0, 4, 0, 0);
		jPanel11.add(jButton24, gridBagConstraints1);

		jButton13.setFont(property.getButtonFont());
		jButton13.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calendar.gif")));
		jButton13.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts").getString("butCalendarToolTip"));
		jButton13.setBorder(null);
		jButton13.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
		jButton13.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jButton13.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton13ActionPerformed(evt);
			}
		});

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 0;

		gridBagConstraints1.weightx = 0.01;
		gridBagConstraints1.insets = new Insets(0, 0, 0, 5);
		jPanel11.add(jButton13, gridBagConstraints1);

		jTextField10.setFont(property.getInputFont());
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.weightx = 0.7;

		gridBagConstraints1.insets = new Insets(0, 0, 0, 2);
		jPanel11.add(jTextField10, gridBagConstraints1);

		jButton28.setFont(property.getButtonFont());
		jButton28.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/clock.gif")));
		jButton28.setBorder(null);
		jButton28.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
		jButton28.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jButton28.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton28ActionPerformed(evt);
			}
		});

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 1;

		gridBagConstraints1.weightx = 0.01;
		gridBagConstraints1.insets = new Insets(0, 0, 0, 5);
		jPanel11.add(jButton28, gridBagConstraints1);

		jButton9.setFont(property.getButtonFont());
		jButton9.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/left.gif")));
		jButton9.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("decreaseDate"));
		jButton9.setBorder(null);
		jButton9.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
		jButton9.setDefaultCapable(false);
		jButton9.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jButton9.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton9ActionPerformed(evt);
			}
		});

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;

		gridBagConstraints1.weightx = 0.01;
		gridBagConstraints1.insets = new Insets(0, 0, 0, 4);
		jPanel11.add(jButton9, gridBagConstraints1);

		jButton29.setFont(property.getButtonFont());
		jButton29.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/right.gif")));
		jButton29.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("increaseDate"));
		jButton29.setBorder(null);
		jButton29.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
		jButton29.setDefaultCapable(false);
		jButton29.setMargin(new java.awt.Insets(0, 0, 0, 0));
		jButton29.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton29ActionPerformed(evt);
			}
		});

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 1;

		gridBagConstraints1.weightx = 0.01;
		gridBagConstraints1.insets = new Insets(0, 4, 0, 0);
		jPanel11.add(jButton29, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		jPanel3.add(jPanel11, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(6, 0, 0, 0);
		jPanel5.add(jPanel3, gridBagConstraints1);

		jPanel4.setLayout(new GridBagLayout());

		jScrollPane1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		jScrollPane1.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingList"));
		// sst is created here through getTableModel; the constructor activates it on jTable1
		// afterwards.
		jTable1.setModel(getTableModel());
		jTable1.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingList"));
		jScrollPane1.setViewportView(jTable1);

		gridBagConstraints1 = new GridBagConstraints();

		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		jPanel4.add(jScrollPane1, gridBagConstraints1);

		// jPanel5 puts the list in row 1 above the fields in row 2, and only the list takes extra
		// height, since jPanel3 has no vertical weight.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		jPanel5.add(jPanel4, gridBagConstraints1);

		jSplitPane1.setLeftComponent(jPanel5);

		jPanel6.setLayout(new GridBagLayout());

		jLabel8.setFont(property.getTitle2Font());
		jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel8.setText(Main.resources.getString("desc2"));
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints1.insets = new Insets(6, 6, 0, 6);
		jPanel6.add(jLabel8, gridBagConstraints1);

		jScrollPane3.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		jScrollPane3.setMinimumSize(new java.awt.Dimension(22, 95));
		jScrollPane3.setPreferredSize(new java.awt.Dimension(7, 65));
		jTextArea1.setLineWrap(true);
		jTextArea1.setWrapStyleWord(true);
		jTextArea1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		jScrollPane3.setViewportView(jTextArea1);

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		gridBagConstraints1.insets = new Insets(5, 10, 5, 10);
		jPanel6.add(jScrollPane3, gridBagConstraints1);

		jSplitPane1.setRightComponent(jPanel6);

		gridBagConstraints1 = new GridBagConstraints();

		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		jPanel1.add(jSplitPane1, gridBagConstraints1);

		gridBagConstraints1 = new GridBagConstraints();

		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		add(jPanel1, gridBagConstraints1);

		// Bottom button row, from left to right: save, add, delete.
		jPanel2.setLayout(new GridBagLayout());

		jButton2.setFont(property.getButtonFont());
		jButton2.setText(Main.resources.getString("add"));
		jButton2.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingAdd"));
		jButton2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 0.1;
		gridBagConstraints1.weighty = 0.1;
		jPanel2.add(jButton2, gridBagConstraints1);

		jButton3.setFont(property.getButtonFont());
		jButton3.setText(Main.resources.getString("butDelete"));
		jButton3.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stockingDelete"));
		jButton3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 0.1;
		gridBagConstraints1.weighty = 0.1;
		jPanel2.add(jButton3, gridBagConstraints1);

		jButton1.setFont(property.getButtonFont());
		jButton1.setText(Main.resources.getString("butSave"));
		jButton1.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("saveWarning"));
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 4;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 0.1;
		gridBagConstraints1.weighty = 0.1;
		jPanel2.add(jButton1, gridBagConstraints1);

		// The button row has no vertical weight, so the split pane above takes all the extra
		// height.
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		add(jPanel2, gridBagConstraints1);

	}// GEN-END:initComponents

	// ------------------------------------------------Event handlers
	// increase time
	private void jButton29ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButton29ActionPerformed
		// The step buttons for date and time leave dataChanged as it is, unlike the calendar
		// button.
		frm.increaseTime(this.jTextField10);
	}// GEN-LAST:event_jButton29ActionPerformed

	// decrease time
	private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButton9ActionPerformed
		frm.decreaseTime(this.jTextField10);
	}// GEN-LAST:event_jButton9ActionPerformed

	private void jButton28ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButton28ActionPerformed
		this.timeSet();
	}// GEN-LAST:event_jButton28ActionPerformed

	// calendar button
	private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButton13ActionPerformed
		// frm.setDate edits jTextField4 without any key press, so the change is flagged here.
		frm.setDate(this.jTextField4);
		dataChanged = true;
	}// GEN-LAST:event_jButton13ActionPerformed

	// increase date
	private void jButton24ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButton24ActionPerformed
		frm.increaseDate(jTextField4);
	}// GEN-LAST:event_jButton24ActionPerformed

	// decrease date
	private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButton7ActionPerformed
		frm.decreaseDate(jTextField4);
	}// GEN-LAST:event_jButton7ActionPerformed

	// delete button
	private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButton3ActionPerformed
		delete();
	}// GEN-LAST:event_jButton3ActionPerformed

	// save button
	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButton1ActionPerformed
		saveEditedData();
	}// GEN-LAST:event_jButton1ActionPerformed

	// add button
	private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButton2ActionPerformed
		newStocking();
	}// GEN-LAST:event_jButton2ActionPerformed

	/** Adds a stocking and selects it. */
	public void newStocking() {
		// The list is reloaded first so the inserted row is in the model before scrollToMaxId
		// looks for it; the insert follows isWeights like the list query.
		sql.exeUpdate(sql.insertNewStockingStr(isWeights));

		getFilteredResultSet();

		sst.scrollToMaxId(1, jTable1);
	}

}
