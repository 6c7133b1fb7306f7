/*
 * Shows a filterable list of bills and lets the user edit, add, delete and print them, keeping
 * cash balances in step with saved changes. The bill list (jTable1, model sst) is re-read from SQL
 * built from the FromToPanel date and time range, the search text and three toggle flags.
 * Selecting a row copies that record into `data`, the edit fields, the rebuilt combo boxes, the
 * voucher rows table and the VAT panel, and captures the amount, cash and cash-balance flag as
 * loaded. Saving writes `data` back and adjusts one or two cash balances in a single transaction,
 * comparing against those captured values; key and mouse listeners set the `dataChanged` flag,
 * which the selection listener checks before loading another row. The full constructor must run
 * initTimePanel before initComponents, because the table model reads the range from `fp`, and
 * initComponents before initTables and initActions, which use the tables and combo models it
 * creates.
 */
package com.torvabex.gxgastro.gui.bill;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.adminempl.EmploySelectorSmall;
import com.torvabex.gxgastro.gui.admingasts.AdminOfGasts;
import com.torvabex.gxgastro.gui.cashadmin.CashComboBox;
import com.torvabex.gxgastro.gui.cashadmin.PayTypeComboBox;
import com.torvabex.gxgastro.gui.cashadmin.PayTypes;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.NumberComboBoxRenderer;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.moves.Sale;
import com.torvabex.gxgastro.gui.stores.moves.StoreMoves;
import com.torvabex.gxgastro.gui.stores.moves.VATPanel;
import com.torvabex.gxgastro.services.SqlService;
import com.torvabex.gxgastro.services.VATFunctions;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

public class Bill extends JPanel {
	
	/**
	 * Bundle for column titles, dialog titles and messages; the full constructor sets it before
	 * initComponents, which reads it while building the table headers.
	 */
	public ResourceBundle resources = null;

	protected AppProperties property = new AppProperties();

	public MainFrame frm = null;

	public SqlService sql = null;

	/**
	 * Single-selection model of the bill table; the listener added in initTables is the only path
	 * that loads a record into the form.
	 */
	protected ListSelectionModel rowSM;

	/**
	 * Model of the bill list, re-read in place by refreshTable; getRecord returns the complete
	 * record vector of a row, which holds more fields than the table shows.
	 */
	protected SortedResultSetTableModel sst = null;

	/**
	 * Model of the rows table for the selected bill's voucher; it starts from the query for
	 * voucher -1 and is re-read by refreshRowsTable.
	 */
	protected SortedResultSetTableModel sstr = null;

	/**
	 * Pay-type combo model; updateComboBoxes replaces it with a new instance each time a record is
	 * loaded, so it must never be cached elsewhere.
	 */
	public ResultSetComboBoxModel cbm = null;
	/**
	 * Cash combo model, replaced on each load in the same way as cbm.
	 */
	public ResultSetComboBoxModel cbm1 = null;
	/**
	 * Tax-rate combo model, replaced on each load in the same way as cbm.
	 */
	public ResultSetComboBoxModel cbm2 = null;

	/**
	 * Index of the selected bill row, or -1 when nothing is selected; getFilteredResultSet uses it
	 * to restore the selection after a reload.
	 */
	public int selected = -1;

	/**
	 * Record vector of the selected bill, with field positions as labelled in transferSelectData;
	 * it is edited in place and passed whole to sql.updateBill.
	 */
	protected Vector data = null;

	/**
	 * Dirty flag. Key presses in the number and amount fields, clicks on the two checkboxes and
	 * the pay-type dialog set it; loading a record and a successful save clear it, and a failed
	 * save sets it again.
	 */
	private boolean dataChanged = false;

	/**
	 * Owning frame when the full constructor gets a JFrame; exactly one of par and pard is set by
	 * that constructor.
	 */
	public JFrame par = null;

	/**
	 * Owning dialog when the full constructor gets a JDialog; closeThis disposes whichever of the
	 * two is set.
	 */
	protected JDialog pard = null;

	/**
	 * Amount of the bill as loaded. saveEditedData uses it to compute the balance change, and
	 * deleteSelectedBill takes it back out of the cash.
	 */
	protected BigDecimal oldAmnt = new BigDecimal(0);

	/**
	 * Cash id as loaded; saveEditedData compares it with the newly chosen cash to choose between
	 * adjusting one balance and moving the amount between two.
	 */
	protected int oldCash = 0;
	
	/**
	 * Bit 0 of record field 72, captured only when the record has at least 73 fields; otherwise
	 * the value from the previous record remains.
	 */
	protected boolean oldCashBalanceStatus = false;

	/**
	 * True when bit 0 of record field 72 is clear, that is when the loaded bill counts toward its
	 * cash balance; the save and delete balance updates depend on it.
	 */
	protected boolean oldToCash = true;

	/**
	 * Created at the end of the full constructor, so it is still null when the first row is
	 * selected during construction; transferSelectData therefore checks for null.
	 */
	protected VATPanel vp;

	/**
	 * Frame of the sale view.
	 */
	private JFrame smf = null;
	/** Frame of the store moves view of a bill's voucher. */
	private JFrame smvf = null;

	/**
	 * Store-moves panel inside smvf, created once and then pointed at a new voucher on each call
	 * to voucher().
	 */
	protected StoreMoves smBand = null;
	
	/**
	 * Application controller, set from outside; order() does nothing while it is null.
	 */
	public AppControl control = null;

	/**
	 * Date and time range panel; its four text fields trigger reloads and its range feeds every
	 * filtered bill query.
	 */
	public FromToPanel fp = null;
	
	/**
	 * Printer backend. The constructor replaces this default with PrintBillFM3000 when a fiscal
	 * printer name is configured, and passes it the configured port and delay.
	 */
	public IPrintBill fmBill = new PrintBill();

	/**
	 * Builds only the widget tree; none of the services, the date panel, the selection listener,
	 * the actions or the VAT panel are set up by this constructor.
	 */
	public Bill(Object parent) {
		initComponents();
	}

	/**
	 * Wires the services, builds the form, loads the first bill, adds the VAT and date panels and
	 * chooses the printer backend, in that order.
	 */
	public Bill(Object parent, MainFrame f, SqlService s, ResourceBundle r) {
		// Timing printouts between the construction steps are switched off by this local flag.
		boolean test = false;
		long time = System.currentTimeMillis();
		frm = f;
		sql = s;
		resources = r;
		// Must come before initComponents, because getTableModel asks fp for the date and time
		// range of the first query.
		initTimePanel();
		// The parent must be a JDialog or a JFrame; any other type fails the cast.
		if (parent instanceof JDialog)
			pard = (JDialog) parent;
		else
			par = (JFrame) parent;
		if (test)
			System.out
					.println("First part of initialization ...ms .."
							+ (System.currentTimeMillis() - time));
		initComponents();
		if (test)
			System.out
					.println("Second part of initialization ...ms .."
							+ (System.currentTimeMillis() - time));
		// Listeners are installed only after initComponents has filled the table, so the initial
		// load does not fire a selection event here.
		initTables();
		if (test)
			System.out
					.println("Third part of initialization ...ms .."
							+ (System.currentTimeMillis() - time));
		initActions();
		if (test)
			System.out
					.println("Five part of initialization ...ms .."
							+ (System.currentTimeMillis() - time));
		// Selecting row 0 fires the selection listener, which loads the first bill into the form;
		// vp is still null at this point.
		if (sst.getRowCount() > 0)
			jTable1.addRowSelectionInterval(0, 0); // select the first row
		
		// Grid row 9 of jPanel4, spanning three columns with vertical weight 1, so the VAT panel
		// absorbs extra height below the edit fields.
		GridBagConstraints gC = new GridBagConstraints(0, 9, 3, 1, 0.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0);
		ConFunctions cf = new ConFunctions(sql);
		Configurator c = new Configurator();
		int pDelay = 0;
		try {
			// A missing FM_DELAY gives new Integer(null), and text that is not a number also
			// throws; both cases end in a delay of 0.
			pDelay = new Integer(c.localProp.getProperty(c.FM_DELAY)).intValue();
		} catch (Exception e) {
			pDelay = 0;
		}
		// The two VAT panel settings come from configuration record 1 of ConFunctions.
		vp = new VATPanel(frm, s, r, cf.isBit(1, 0), cf.getInt(1));
		jPanel4.add(vp, gC);
		// The date panel goes into row 10, directly below the VAT panel.
		gC.gridy++;
		
		
		jPanel4.add(fp,gC);
		//Fiscal Memory Printer
		jButton4.setVisible(false);
		// A fiscal printer is used when FM_NAME is set and is not the text "None"; otherwise the
		// default PrintBill stays and the daily and monthly balancing buttons are hidden.
		if (c.localProp.getProperty(c.FM_NAME) != null && !c.localProp.getProperty(c.FM_NAME).equals("None")){
			fmBill = new PrintBillFM3000();
			jButton12.setVisible(true);
			jButton13.setVisible(true);
		} else {
			jButton12.setVisible(false);
			jButton13.setVisible(false);
		}
		
		jPanel6.validate();
		jPanel6.repaint();
		// Port and delay go to whichever backend was chosen above.
		fmBill.setPrintProperties(c.localProp.getProperty(c.FM_PORT), pDelay);
	}
	
	/**
	 * Creates the date panel with a seven-day range and visible time fields; its bundle is
	 * assigned afterwards because the panel constructor takes no bundle.
	 */
	public void initTimePanel(){
		fp = new FromToPanel(sql,frm);
		fp.sevenDays();
		fp.showTime();
		fp.res = resources;
	}

	/**
	 * Installs the listener that turns a finished row selection into a form load.
	 */
	public void initTables() {
		rowSM = initSM(jTable1);
		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Intermediate events during a drag are skipped, so each final selection is
				// handled once.
				if (e.getValueIsAdjusting())
					return;
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				// An empty selection only resets the index; the form fields keep the last record's
				// values.
				if (lsm.isSelectionEmpty()) {
					selected = -1;
				} else {
					// A pending edit is offered for saving before data is overwritten.
					// saveEditedData therefore still writes the previously shown record, and its
					// reload keeps the newly clicked row. The dirty flag is cleared whether or not
					// the user saves, so declined edits are dropped.
					if (dataChanged) {
						selected = lsm.getMinSelectionIndex();
						int result = frm.saveQuestionDialog(getParent());
						if (result == 0)
							saveEditedData();
						dataChanged = false;
					}
					// Takes the row from the selection model rather than the event indexes, which
					// is safe because the selection mode is single.
					selected = lsm.getMinSelectionIndex();
					transferSelectData(selected);
				}
			}
		});
	}

	/**
	 * Forces single selection, so getMinSelectionIndex is the one selected row.
	 */
	public ListSelectionModel initSM(javax.swing.JTable tab) {
		tab.setRowSelectionAllowed(true);
		tab.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		return tab.getSelectionModel();
	}

	/**
	 * Connects the dirty-flag listeners, the search field, the combo models and the date fields to
	 * reloads; it needs initComponents to have created the combos and models.
	 */
	public void initActions() {

		focusCycle();

		// Only the number and amount fields mark the record dirty; the other text fields are
		// read-only or changed through dialogs.
		addChangeListener(jTextField5);
		addChangeListener(jTextField7);
		addMouseChangeListener(jCheckBox1);
		addMouseChangeListener(jCheckBox2);

		// Every key release re-runs the bill query, including keys that leave the text unchanged,
		// such as arrows.
		jTextField17.addKeyListener(new KeyListener(){
			
			public void keyTyped(KeyEvent e){

			}

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				getFilteredResultSet();

			}

		});
		
		// Each combo model is linked to its combo box; updateComboBoxes repeats this link after
		// replacing a model.
		cbm.setCB(jComboBox1);
		cbm1.setCB(jComboBox2);
		cbm2.setCB(jComboBox3);
		
		jComboBox3.setRenderer(new NumberComboBoxRenderer());
		
		// Each of the four date and time fields reloads the list only on inserted text; deleting
		// characters alone does not reload, so the list follows at the next insertion or refresh.
		fp.jTextField9.getDocument().addDocumentListener(new DocumentListener(){

			public void changedUpdate(DocumentEvent e) {
			}

			public void insertUpdate(DocumentEvent e) {
				getFilteredResultSet();
			}

			public void removeUpdate(DocumentEvent e) {
			}
		});

		fp.jTextField10.getDocument().addDocumentListener(new DocumentListener(){

			public void changedUpdate(DocumentEvent e) {
			}

			public void insertUpdate(DocumentEvent e) {
				getFilteredResultSet();
			}

			public void removeUpdate(DocumentEvent e) {
			}
		});

		fp.jTextField8.getDocument().addDocumentListener(new DocumentListener(){

			public void changedUpdate(DocumentEvent e) {
			}

			public void insertUpdate(DocumentEvent e) {
				getFilteredResultSet();
			}

			public void removeUpdate(DocumentEvent e) {
			}
		});

		fp.jTextField11.getDocument().addDocumentListener(new DocumentListener(){

			public void changedUpdate(DocumentEvent e) {
			}

			public void insertUpdate(DocumentEvent e) {
				getFilteredResultSet();
			}

			public void removeUpdate(DocumentEvent e) {
			}
		});

	}

	/**
	 * Enter handling between the save button and the bill table is delegated to the shared
	 * SqlService helper.
	 */
	public void focusCycle() {
		SqlService.fg.createEnterListener(jButton1, jTable1);
	}


	/**
	 * Copies the record of row `select` into the form and captures the old amount, cash and
	 * cash-balance flag that later saves and deletes compare against.
	 */
	public void transferSelectData(int select) {
		boolean test = false;
		// Nulls in the record are replaced before any field is parsed, so the number conversions
		// below do not fail on missing values.
		data = sst.getRecord(select);
		SqlService.fg.replaceNulls(data);
		dataChanged = false;
		// The combos are rebuilt before setSelectedId runs, so the ids are matched against the
		// current pay types, cashes and tax rates.
		updateComboBoxes();
		if (test) {
			System.out.println("Vecotr of bill is...." + data.get(72) + " / "
					+ data);
			System.out.println("Payment type is ...." + data.get(3));
		}

		// The amount is parsed from its text form, for example "12.50" gives a BigDecimal of
		// 12.50, so its scale follows the stored value.
		oldAmnt = new BigDecimal("" + data.get(9));
		oldCash = (new Integer("" + data.get(4))).intValue();
		oldToCash = !SqlService.fg.getBit(data.get(72), 0);
		if (test)
			System.out.println("To cash balance ..." + oldToCash);
		
		// A record shorter than 73 fields leaves oldCashBalanceStatus unchanged and only prints
		// the size.
		if (data.size() < 73){
				System.out.println("Data are too short... " + data.size());
		} else
			oldCashBalanceStatus = SqlService.fg.getBit(data.get(72), 0);

		jTextField7.setText("" + data.get(13)); // bill number
		jTextField5.setText("" + data.get(9)); // amount
		jTextField4.setText("" + data.get(71)); // employee
		jTextField6.setText("" + data.get(70)); // customer
		jLabel20.setText("" + data.get(0)); // ID
		
		// Record field 12 holds status flags; the first two drive the closed and balancing
		// checkboxes, and saveEditedData packs them back in the same two positions.
		boolean[] status = SqlService.fg.getBits(new Integer(data.get(12).toString()));
		jCheckBox1.setSelected(status[0]);
		jCheckBox2.setSelected(status[1]);

		cbm.setSelectedId(data.get(3));// payType
		cbm1.setSelectedId(data.get(4));// cash
		cbm2.setSelectedId(data.get(2));// tax

		// Voucher id 0 hides the rows table and empties the VAT panel; any other id loads that
		// voucher's rows and shows their VAT totals.
		if (((Number)data.get(5)).intValue() == 0 ){
			jScrollPane3.setVisible(false);
			if (vp != null)
				vp.removeAll();
		} else {

			jScrollPane3.setVisible(true);
			refreshRowsTable((Integer) data.get(5));// stockMove
			jPanel10.revalidate();
			jPanel10.repaint();
			// VAT totals are computed from columns 4, 6 and 7 of the rows data and negated before
			// they are passed to the VAT panel.
			VATFunctions vf = new VATFunctions(sstr.tableData,4,6,7,-1);
			vf.calcVat();
			vf.negate();
			if (vp != null)
				vp.transferSelectData(vf.getValues());

		}
		// Button states follow the voucher id. For id 0, vouchers and print are disabled while
		// delete and its menu item are enabled; for a positive id the reverse holds, so bills with
		// a voucher cannot be deleted here.
		Integer voucherId = new Integer(data.get(5).toString()); // stockMove
		if (voucherId.intValue() <= 0){
			jButton28.setEnabled(false);
		} else
			jButton28.setEnabled(true);
		jButton5.setEnabled(jButton28.isEnabled());
		jButton3.setEnabled(!jButton5.isEnabled());
		jMenuItem2.setVisible(jButton3.isEnabled());
		// The order button is enabled only for a positive order id in record field 1.
		Integer billId = new Integer(data.get(1).toString()); // order
		if (billId.intValue() <= 0){
			jButton27.setEnabled(false);
		} else
			jButton27.setEnabled(true);
	}


	/**
	 * Writes the form back into `data`, stores the bill and corrects the cash balances in one
	 * transaction; nothing happens when no row is selected.
	 */
	public void saveEditedData() {
		boolean test = false;
		if (selected != -1) {
			// Cleared before the write so that a reload during the save does not ask to save
			// again; the catch block sets it back on failure.
			dataChanged = false; // clear dirty flag
			data.set(13, jTextField7.getText()); // bill number
			// The amount text passes through fg.decimal before BigDecimal parses it.
			data.set(9, new BigDecimal(SqlService.fg.decimal(jTextField5
					.getText()))); // amnt

			data.set(3, cbm.getSelectedId());// payType
			data.set(4, cbm1.getSelectedId());// cash
			data.set(2, cbm2.getSelectedId());// tax
		
			// Sixteen flags, of which only the first two come from the checkboxes, so any other
			// flag bits in field 12 are written as cleared.
			boolean[] status = {jCheckBox1.isSelected(),jCheckBox2.isSelected(),
					false,false,false,false,false,false,false,false,
					false,false,false,false,false,false};
			data.set(12,new Integer(SqlService.fg.setBits(status)));

			// Auto-commit is off from here until commit or rollback, so the bill update and the
			// balance changes succeed or fail together.
			sql.setAutoCommit(false);
			// Whether the new pay type counts toward the cash balance is read from bit 0 of its
			// field 3, clear meaning it counts, the same convention as oldToCash.
			Vector payType = sql.getConcretePayType(data.get(3));
			boolean toCashBalance = !SqlService.fg.getBit(payType.get(3), 0);
			if (test)
				System.out.println("old to cash " + oldToCash
						+ "  ... new to Cash balance " + toCashBalance);
			try {
				sql.updateBill(data);
				int newCash = ((Number) data.get(4)).intValue();
				// With the same cash, one balance is corrected. For an old amount of 100 and a new
				// one of 120: both counting gives +20, only the new counting gives +120, only the
				// old counting gives -100, and neither changes nothing.
				if (newCash == oldCash) {
					if (oldToCash && toCashBalance)
						sql.updateCashBalance(newCash, (new BigDecimal("" + data.get(9)))
											.subtract(oldAmnt));
					if (!oldToCash && toCashBalance)
						sql.updateCashBalance(newCash, (new BigDecimal("" + data.get(9))));
					if (oldToCash && !toCashBalance)
						sql.updateCashBalance(newCash, oldAmnt.negate());
				} else {
					if (oldToCash
							&& sql.updateCashBalance(oldCash, oldAmnt.negate()) == -1)
						throw (new Exception(
								"Eror  with update oldCash balance..."));
					if (toCashBalance
							&& sql.updateCashBalance(newCash, (new BigDecimal("" + data.get(9)))) == -1)
						throw (new Exception("Eror  with update cash balance..."));
				}
				sql.commit();
			} catch (Exception e) {
				e.printStackTrace();
				sql.rollBack();
				sql.setAutoCommit(true);
				dataChanged = true;
				JOptionPane.showMessageDialog(this, e.toString(),
						resources.getString("infoTitle"), JOptionPane.ERROR_MESSAGE);
				return;
			}
			sql.setAutoCommit(true);
			// The reload reselects the row, which reloads the record and recaptures oldAmnt,
			// oldCash and oldToCash, so a second save computes its change from the amount just
			// saved.
			getFilteredResultSet();

		}
	}

	/**
	 * Reloads the list using the current search text.
	 */
	public void getFilteredResultSet() {
		getFilteredResultSet(jTextField17.getText());
	}

	/**
	 * The argument chooses the query: a String filters by the date and time range, the text and
	 * the toggle flags; a Number loads the single bill with that id; anything else, including
	 * null, loads all bills.
	 */
	public void getFilteredResultSet(Object o) {

		boolean test = false;

		// The index before the refresh is kept here because the data-changed event clears the
		// table selection, and the listener then sets `selected` to -1.
		int sel = selected;
		if (o instanceof String) {
			// Positions 0, 1 and 2 of the flag word come from jToggleButton6, jToggleButton5 and
			// jToggleButton1; the remaining positions are always false.
			boolean[] type = 
				{ 	jToggleButton6.isSelected(), 	jToggleButton5.isSelected(),  jToggleButton1.isSelected(), 
					false,false,false,false,false,  false,false,false,false,  false,false,false,false,  false,false,false,false };

			int val = sql.fg.setBits(type);
			if (test)
				System.out.println(".... value of selection is ...." + val);

			String sqlStr = "";

			sqlStr = sql.getFilteredBillListStr(fp.getFromStr(), fp.getToStr(), 
				fp.getTimeFrom(), fp.getTimeTo(), o.toString(), val);
			
			if (test)
				System.out.println("Query for bills is " + sqlStr);
			refreshTable(jTable1, sst, selected, sqlStr);
		} else if (o instanceof Number)
			refreshTable(jTable1, sst, selected, sql.getConcreteBill(o));
		else
			refreshTable(jTable1, sst, selected, sql.getAllBills());

		// When nothing was selected or the list got shorter, the first row is selected. For
		// example, with index 7 and 5 rows left, row 0 is selected; with index 2 and 5 rows, row 2
		// is kept.
		if (sel == -1 || sel >= sst.getRowCount()) {
			sel = 0;
		}
		// The check also covers an empty result, where no row is selected and the form keeps its
		// last values.
		if (sel > -1 && sel < sst.getRowCount())
			jTable1.addRowSelectionInterval(sel, sel);
	}

	/**
	 * Selects and scrolls to the last row; an empty table gets no selection.
	 */
	protected void scrollToLast(JTable t) {
		int last = t.getRowCount() - 1;
		if (last >= 0)
			t.addRowSelectionInterval(last, last);

		Rectangle rectang = t.getCellRect(last, 0, true);
		t.scrollRectToVisible(rectang);
	}

	/**
	 * The bill's amount as loaded is taken back out of its cash in the same transaction as the
	 * delete, when its pay type counts toward the cash balance.
	 */
	private void deleteSelectedBill() {

		// The index is kept because the reload below resets `selected` through the selection
		// listener.
		int sel = selected;

		if (selected != -1) {

			// The confirmation dialog needs a frame owner. When this panel sits in a dialog, the
			// main frame is used as the owner.
			JFrame owner = par;
			if ((par == null) & (pard != null))
				owner = frm;

			if (!new YesOrNo(owner, frm, resources, "butDelete",
					"realyDelete", "question.png").action)
				return;

			// The bill id is record field 0.
			int id = ((Integer) data.get(0)).intValue();

			sql.setAutoCommit(false);

			try {
				sql.deleteBill(id);
				// The reversal uses the flag and amount captured at load, not the form fields, so
				// unsaved edits do not change what is taken out of the cash. For example, a
				// counted bill of 50 on cash 3 gives cash 3 -50.
				if (oldToCash)
					sql.updateCashBalance(((Number) data.get(4)).intValue(), oldAmnt
								.negate());
				sql.commit();

			} catch (Exception e) {
				e.printStackTrace();
				sql.rollBack();
			}
			sql.setAutoCommit(true);

			// Selection moves to the row above the deleted one, for example row 4 becomes row 3;
			// row 0 stays 0.
			if (sel > 0)
				sel--;
			selected = sel;
			getFilteredResultSet();

		}
	}

	/**
	 * Builds the bill list model with eight fixed-width columns; the first query passes empty text
	 * and flag arguments, so it filters only by the range of fp.
	 */
	public TableModel getTableModel() {
		boolean test = false;
		long time = System.currentTimeMillis();

		sst = null;

		ColHeader[] ch = {

		new ColHeader(resources.getString("number"), null, 200,
				new CenteredStringRenderer(), null, false, null,
				14),

		new ColHeader(resources.getString("date"), null, 200,
				new CenteredStringRenderer(), null, false, null, 11),
										
		new ColHeader(resources.getString("time"), null, 100,
						new CenteredStringRenderer(), null, false, null,
						12),

		new ColHeader(resources.getString("amount"), null, 150,
				new NumberRenderer(), null, false, null, 10),
								
		new ColHeader(resources.getString("customer"), null, 150,
						new CenteredStringRenderer(), null, false, null,
						71),

		new ColHeader(resources.getString("payType"), null, 150,
								new CenteredStringRenderer(), null, false, null,
								36),
								
		new ColHeader(resources.getString("cashOne"), null, 150,
										new CenteredStringRenderer(), null, false, null,
										46),
										
		new ColHeader(resources.getString("employee"), null, 150,
												new CenteredStringRenderer(), null, false, null,
												72), };

		String sqlStr = sql.getFilteredBillListStr(fp.getFromStr(), fp.getToStr(), 
				fp.getTimeFrom(), fp.getTimeTo(), "", "");

		// The model runs the query itself, so fp and resources must already be set when
		// initComponents calls this method.
		sst = new SortedResultSetTableModel(sql, sqlStr, ch, sql.utf);

		if (test)
			System.out.println("Creation of main table ...ms .."
					+ (System.currentTimeMillis() - time));

		return sst;
	}

	/**
	 * Builds the rows model with eight columns, first loaded with the rows query for voucher -1
	 * until transferSelectData loads a real voucher.
	 */
	public TableModel getTableModelr() {
		boolean test = false;
		long time = System.currentTimeMillis();

		sstr = null;

		ColHeader[] ch = {
				
				new ColHeader(resources.getString("nameRow"), null, 250,
								new CenteredStringRenderer(), null, false, null,
								15),

				new ColHeader(resources.getString("quantity"), null, 60,
										new NumberRenderer(), null, false, null,
										6),

				new ColHeader(resources.getString("totalPrice"), null, 90,
					new NumberRenderer(), null, false, null,
					16),
					
				new ColHeader(resources.getString("discounts"), null, 90,
						new NumberRenderer(), null, false, null,
						17),
						
				new ColHeader(resources.getString("discounted"), null, 90,
							new NumberRenderer(), null, false, null,
							18),

				new ColHeader(resources.getString("store"), null, 100,
								new CenteredStringRenderer(), null, false, null,
								13),

				new ColHeader(resources.getString("vat"), null, 60,
										new NumberRenderer(), null, false, null,
										19),

				new ColHeader(resources.getString("coeff"), null, 60,
												new NumberRenderer(), null, false, null,
												20), };

		sstr = new SortedResultSetTableModel(sql, sql.getRowsOfVoucherQuery(new Integer(-1)), ch, sql.utf);
		
		if (test)
			System.out.println("Creation of rows table ...ms .."
					+ (System.currentTimeMillis() - time));
		return sstr;
	}

	/**
	 * Each call replaces cbm with a fresh model filled from the database; updateComboBoxes relies
	 * on this to pick up changed pay types.
	 */
	public ComboBoxModel getPayTypeModel() {
		cbm =  new PayTypeComboBox(sql);
		return cbm;
	}

	/**
	 * Builds the cash model with argument 0; the overload below takes the argument from the
	 * caller.
	 */
	public ComboBoxModel getCashModel() {
		cbm1 = new CashComboBox(sql,0);
		return cbm1;
	}
	public ComboBoxModel getCashModel(Integer i) {
		cbm1 = new CashComboBox(sql, i);
		return cbm1;
	}

	/**
	 * Tax rates are looked up for today's date in yyyy-mm-dd form, as given by
	 * java.sql.Date.toString, not for the bill's own date.
	 */
	public ComboBoxModel getTaxModel() {
		java.sql.Date d = new java.sql.Date(Calendar.getInstance().getTime()
				.getTime());
		cbm2 = new TaxComboBox(sql, d.toString());
		return cbm2;
	}
	
	/**
	 * The modal dialog blocks until it is closed; the combos are then rebuilt so added or changed
	 * pay types appear.
	 */
	public void payTypesDialog(){
		JDialog f = new JDialog(frm, resources.getString("payTypes"), true);
		f.setSize(450, 200);
		frm.toCenterScreen(f);
		PayTypes p = new PayTypes(f, frm, sql, resources);
		f.getContentPane().add(p);
		f.show();
		updateComboBoxes();
	}
	
	/**
	 * Each combo keeps its selected index across the model swap, clamped to the last entry when
	 * the new list is shorter; for example, index 5 with 3 entries becomes 2, and an empty list
	 * gives -1, which clears the selection.
	 */
	public void updateComboBoxes(){

		JComboBox b = null;
		ResultSetComboBoxModel m = null;
		int i;
		
		b = jComboBox1;
		m = cbm;
		i = b.getSelectedIndex();
		b.setModel(getPayTypeModel());
		cbm.setCB(b);
		if ( i >= cbm.data.size())
			i = cbm.data.size() - 1;
		b.setSelectedIndex(i);

		b = jComboBox2;
		m = cbm1;
		i = b.getSelectedIndex();
		b.setModel(getCashModel());
		cbm1.setCB(b);
		if ( i >= cbm1.data.size())
			i = cbm1.data.size() - 1;
		b.setSelectedIndex(i);

		b = jComboBox3;
		m = cbm2;
		i = b.getSelectedIndex();
		b.setModel(getTaxModel());
		cbm2.setCB(b);
		if ( i >= cbm2.data.size())
			i = cbm2.data.size() - 1;
		b.setSelectedIndex(i);
	}
	
	/**
	 * Same pattern as payTypesDialog: a modal editor, then the combos are rebuilt.
	 */
	public void taxRatesDialog(){
		JDialog f = new JDialog(frm, resources.getString("taxRates"), true);
		f.setSize(450, 200);
		frm.toCenterScreen(f);
		TaxRates t = new TaxRates(f, frm, sql, resources); 
		f.getContentPane().add(t);
		f.show();
		updateComboBoxes();
	}

	/**
	 * The selector receives the target text field, the record vector and the field index; after
	 * the modal dialog closes, the record is written with updateBill and the list reloaded,
	 * whether or not a choice was made.
	 */
	void selectEmployee(javax.swing.JTextField t, int i) {
		JDialog f = new JDialog(frm, resources.getString("employSelect"), true);
		f.setSize(700, 500);
		frm.toCenterScreen(f);
		EmploySelectorSmall p = new EmploySelectorSmall(f, frm, sql, resources,
				t, data, i);
		f.getContentPane().add(p);
		f.show();
		sql.updateBill(data);
		getFilteredResultSet();
	}
	
	/**
	 * Inserts a freshly generated bill and moves the table to it; the date panel jumps to now
	 * first so that the new bill falls inside the filter range.
	 */
	public void newMove(){
		fp.now();
		// Old amount and cash are reset to zero; the reload then selects a row and recaptures them
		// from that record.
		oldAmnt = new BigDecimal(0);
		oldCash = 0;
		Vector v = (new BillFunctions(sql)).genNewMove();
		sql.insertNewBill(v);
		getFilteredResultSet();
		sst.scrollToMaxId(1,jTable1);
	}

	/**
	 * The sale frame is built once and then only restored and focused; the Sale panel receives
	 * this panel so that it can call newMoveSaleAction.
	 */
	void newMoveSale() {
		if ( smf == null ){
			smf = new JFrame(resources.getString("selectSel"));
			Sale sm = new Sale(smf, frm, sql, resources, this );
			frm.maxSize(smf);
			smf.getContentPane().add(sm);
			smf.setJMenuBar(sm.getMenu());
		}
		else {
			smf.setState(java.awt.Frame.NORMAL);
			smf.requestFocus();
		}
		smf.show();
	}

	/**
	 * Creates a bill from a sale header and its rows using the configured MOST_PAY_TYPE, clears
	 * the search text so that the text filter cannot hide the new bill, reloads the list and
	 * selects the last row.
	 */
	public void newMoveSaleAction(Vector sHead, ResultSet rows) {
		Configurator c = new Configurator(sql);
		int pType = c.getIntPar(c.MOST_PAY_TYPE);
		new BillFunctions(sql).newMoveSaleAction(sHead, rows, new Integer(pType));
		jTextField17.setText("");
		getFilteredResultSet();
		sst.scrollToLast(jTable1);
	}
	
	/**
	 * Shows a message when no customer was chosen; otherwise field 7 is changed and stored only
	 * when the chosen customer id differs from the current one.
	 */
	void changeCustomer(){
		AdminOfGasts ag = frm.selectCustomer(sql,resources, false, par);  
		if ( ag.getSelectedRecord() == null){
			frm.questionDialog(this, resources.getString("infoTitle"), resources.getString("noSelectedCustomer1"),
				"bongo", new String[] {resources.getString("butOK")}, -1, -1); 
		} else {
		Vector customer = ag.getSelectedRecord();
		if ( ! customer.get(0).equals( data.get( 7 ) ) ){
			((Number)customer.get(0)).intValue();
			data.set(7, customer.get(0));
			sql.updateBill( data );
			getFilteredResultSet();
			}	
		}
	}
	
	/**
	 * Printing needs a selected bill with a nonzero voucher id; the order is fetched by record
	 * field 1.
	 */
	void billPrint(){
		if ( selected == -1 )
			return;
		if ( ((Number)data.get(5)).intValue() == 0){
			return;
		}
		BillFunctions bf = new BillFunctions(sql);
		Vector order = sql.resultSetToVector(sql.getConcreteOrder(((Number)data.get(1)).intValue()));
		// A missing order is only logged; printBill is still called with whatever
		// resultSetToVector returned.
		if ( order == null ){
			System.out.println( "Order not exist .... no" + data.get(1));
		}
		bf.printBill(order, data, false, null);
	}

	// ////////////////////////////////////////////////Utilities

	protected void refreshTable(javax.swing.JTable jt, SortedResultSetTableModel tm,
			int sel, ResultSet rs) {

		tm.readDataFromResultSet(rs);
		tm.fireTableDataChanged();
		if (sel > -1 && sel < tm.getRowCount())
			jt.addRowSelectionInterval(sel, sel);
	}

	/**
	 * Same as the result-set version, but the model runs the query text itself.
	 */
	protected void refreshTable(javax.swing.JTable jt, SortedResultSetTableModel tm,
			int sel, String query) {

		tm.readDataFromResultSet(query);
		tm.fireTableDataChanged();
		if (sel > -1 && sel < tm.getRowCount())
			jt.addRowSelectionInterval(sel, sel);
	}
	
	/**
	 * With a selection the voucher's rows are loaded, otherwise all item moves with an empty
	 * filter; -1 keeps the rows table without a selection.
	 */
	private void refreshRowsTable(Integer voucher) {

		if (selected != -1) {
			refreshTable(jTable2, sstr, -1,  sql.getRowsOfVoucher(voucher));
		} else {
			refreshTable(jTable2, sstr, -1,  sql.getAllItemMoves(""));
		}
	}

	/**
	 * Sets the column headers from the model and lets the model handle mouse clicks on the header.
	 */
	void activateTable( javax.swing.JTable jt, SortedResultSetTableModel tm ){

		tm.initheaders(jt);
		//	add mouse listener for jTable
		tm.addMouseListenerToHeaderInTable(jt);
	}

	/**
	 * Any key press marks the record dirty, including keys that do not change the text.
	 */
	void addChangeListener(javax.swing.text.JTextComponent c) { // change flag
		c.addKeyListener(new KeyListener(){

			public void keyPressed(KeyEvent e) {
				dataChanged = true;
			}

			public void keyReleased(KeyEvent e) {
			}

			public void keyTyped(KeyEvent e) {
			}

		});
	}

	/**
	 * Only mouse clicks mark the record dirty; toggling a checkbox from the keyboard does not set
	 * the flag.
	 */
	void addMouseChangeListener(javax.swing.JComponent c) {
		c.addMouseListener(new java.awt.event.MouseListener(){
			public void mouseClicked(java.awt.event.MouseEvent e) {
				dataChanged = true;
			}

			public void mousePressed(java.awt.event.MouseEvent e) {
			}

			public void mouseReleased(java.awt.event.MouseEvent e) {
			}

			public void mouseEntered(java.awt.event.MouseEvent e) {
			}

			public void mouseExited(java.awt.event.MouseEvent e) {
			}
		});

	}
	
	/**
	 * Disposes whichever of the frame and the dialog was given to the full constructor.
	 */
	void closeThis(){
		if ( par != null )
			par.dispose();
		if ( pard != null )
			pard.dispose();
	}
	
	/**
	 * Opens the store moves of the selected bill's voucher; nothing happens without a selection or
	 * with a voucher id of zero or below.
	 */
	public void voucher(){
		if ( selected < 0 )
			return;
		// The row is read through the model's index array at the selected position, not through
		// getRecord as in transferSelectData.
		Vector row = sst.getRecord2(sst.indexes[selected]);
		Integer voucherId = new Integer(row.get(5).toString());
		if (voucherId.intValue() <= 0) {
			return;
		}
		// The first call creates the frame; later calls only restore it from minimized and focus
		// it.
		if ( smvf == null ){
			smvf = new JFrame(resources.getString("storeMoves"));
			smBand = new StoreMoves(smvf, frm, sql, resources, voucherId);
			frm.maxSize(smvf);
			smvf.getContentPane().add(smBand);
			smvf.setJMenuBar(smBand.getMenu());
		}
		else {
			smvf.setState(java.awt.Frame.NORMAL);
			smvf.requestFocus();
		}
		// Every call hands over the controller and loads the voucher, so a reused frame always
		// shows the currently selected bill.
		if (smBand != null) {
			smBand.control = control;
			smBand.getFilteredResultSet(voucherId);
		}
		smvf.show();
	}
	
	/**
	 * Opens the order view through the controller and filters it to record field 1 of the loaded
	 * bill.
	 */
	public void order(){
		if ( control == null )
			return;
		control.order();
		control.or.getFilteredResultSet(data.get(1));
	}

	/**
	 * Sums receives the owning frame and this panel.
	 */
	public void sums(){
		boolean test = false;
		if (test)
			System.out.println("... testing parent " + par + " / " + pard );
		new Sums(par, this);
	}
	
	/**
	 * The item statistics view receives this panel.
	 */
	public void itemStatistics(){
		boolean test = false;
		if (test)
			System.out.println("Item statistics is started .....");
		new ItemStatistics(this);
	}
	
	/**
	 * The hourly statistics view receives this panel.
	 */
	public void hourlyStatistics(){
		boolean test = false;
		if (test)
			System.out.println("Hourly statistics is started .....");
		new HourlyStatistics(this);
	}
	


	/** This method is called from within the constructor to initialize the form. */
	private void initComponents() {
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
		jScrollPane3 = new JScrollPane();
		jTable2 = new JTable();
		jPanel12 = new JPanel();
		jToggleButton6 = new JToggleButton();
		jToggleButton5 = new JToggleButton();
		jToggleButton1 = new JToggleButton();
		jTextField17 = new JTextField();
		jScrollPane2 = new JScrollPane();
		jPanel8 = new JPanel();
		jPanel4 = new JPanel();
		jLabel3 = new JLabel();
		jLabel4 = new JLabel();
		jLabel7 = new JLabel();
		jButton16 = new JButton();
		jTextField4 = new JTextField();
		jLabel8 = new JLabel();
		jButton20 = new JButton();
		jComboBox1 = new JComboBox<>();
		jLabel9 = new JLabel();
		// The amount field comes from the shared numberField factory, so sql must already be set
		// when the form is built.
		jTextField5 = sql.fg.numberField("0");
		jComboBox2 = new JComboBox<>();
		jLabel10 = new JLabel();
		jComboBox3 = new JComboBox<>();
		jButton21 = new JButton();
		jButton22 = new JButton();
		jLabel6 = new JLabel();
		jTextField6 = new JTextField();
		jButton17 = new JButton();
		jLabel11 = new JLabel();
		jTextField7 = new JTextField();
		jLabel20 = new JLabel();
		jPanel3 = new JPanel();
		jPanel11 = new JPanel();
		jCheckBox1 = new JCheckBox();
		jCheckBox2 = new JCheckBox();
		jPanel5 = new JPanel();
		jLabel15 = new JLabel();
		jPanel7 = new JPanel();
		jPanel6 = new JPanel();
		jButton1 = new JButton();
		jButton2 = new JButton();
		jButton3 = new JButton();
		jButton9 = new JButton();
		jButton10 = new JButton();
		jButton4 = new JButton();
		jButton5 = new JButton();
		jButton28 = new JButton();
		jButton27 = new JButton();
		jButton6 = new JButton();
		jButton8 = new JButton();
		jButton11 = new JButton();
		jButton12 = new JButton();
		jButton13 = new JButton();
		MainMenu = new JMenuBar();
		jMenu1 = new JMenu();
		jMenuItem1 = new JMenuItem();
		jMenuItem2 = new JMenuItem();
		jMenuItem4 = new JMenuItem();
		jMenuItem5 = new JMenuItem();

		setLayout(new GridBagLayout());

		jPanel2.setLayout(new GridBagLayout());
		
		// jPanel2 holds only a placeholder title and sits in grid row 2 of the panel.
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

		// The horizontal split gives 90 % of any extra width to the list side and the rest to the
		// edit form.
		jSplitPane1.setDividerSize(4);
		jSplitPane1.setResizeWeight(0.9);
		jPanel1.setLayout(new GridBagLayout());

		jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		jPanel1.setMinimumSize(new Dimension(250, 600));
		jLabel1.setFont(property.getTitle1Font());
		jLabel1.setText(Main.resources.getString("pays"));
		jLabel1.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("billTitle"));

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 1.0;
		jPanel1.add(jLabel1, gridBagConstraints);

		jButton7.setFont(property.getTitle2Font());
		jButton7.setIcon(new ImageIcon(getClass().getResource(
				"/com/torvabex/gxgastro/images/refresh.gif")));
		jButton7.setText(Main.resources.getString("refresh"));
		jButton7.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("refresh"));
		jButton7.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		jButton7.setMargin(new Insets(2, 20, 2, 20));
		jButton7.setMinimumSize(new Dimension(100, 19));
		jButton7.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton7ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanel1.add(jButton7, gridBagConstraints);

		// The vertical split starts at 200 pixels and shares extra height equally between the bill
		// list and the voucher rows.
		jSplitPane2.setDividerLocation(200);
		jSplitPane2.setDividerSize(4);
		jSplitPane2.setOrientation(JSplitPane.VERTICAL_SPLIT);
		jSplitPane2.setResizeWeight(0.5);
		jScrollPane1.setBorder(BorderFactory
				.createBevelBorder(BevelBorder.LOWERED));
		jScrollPane1.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("billTitle"));

		// Creating the model runs the first bill query, so this line needs fp and resources set.
		jTable1.setModel(getTableModel());
		activateTable(jTable1, sst);
		jTable1.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
		jScrollPane1.setViewportView(jTable1);

		jSplitPane2.setLeftComponent(jScrollPane1);

		jPanel10.setLayout(new BorderLayout());

		jScrollPane3.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("billTitle"));

		jTable2.setModel(getTableModelr());
		activateTable(jTable2, sstr);
		
		jTable2.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
		jScrollPane3.setViewportView(jTable2);

		jPanel10.add(jScrollPane3, BorderLayout.CENTER);

		jSplitPane2.setRightComponent(jPanel10);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel1.add(jSplitPane2, gridBagConstraints);

		jPanel12.setLayout(new GridBagLayout());

		// jToggleButton6 and jToggleButton5 behave as an exclusive pair through their action
		// handlers; jToggleButton1 is independent, and each change reloads the list.
		jToggleButton6.setIcon(new ImageIcon(getClass().getResource(
				"/com/torvabex/gxgastro/images/tax_rates.png")));
		jToggleButton6.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("cashList"));
		jToggleButton6.setMargin(new Insets(0, 0, 0, 0));
		jToggleButton6.setSelectedIcon(new ImageIcon(getClass().getResource(
				"/com/torvabex/gxgastro/images/no_cash.png")));
		jToggleButton6.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				jToggleButton6ItemStateChanged(evt);
			}
		});
		jToggleButton6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jToggleButton6ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		jPanel12.add(jToggleButton6, gridBagConstraints);

		jToggleButton5.setIcon(new ImageIcon(getClass().getResource(
				"/com/torvabex/gxgastro/images/fast.png")));
		jToggleButton5.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("nonCashList"));
		jToggleButton5.setMargin(new Insets(0, 0, 0, 0));
		jToggleButton5.setSelectedIcon(new ImageIcon(getClass().getResource(
				"/com/torvabex/gxgastro/images/slow.png")));
		jToggleButton5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jToggleButton5ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		jPanel12.add(jToggleButton5, gridBagConstraints);

		jToggleButton1.setIcon(new ImageIcon(getClass().getResource(
				"/com/torvabex/gxgastro/images/hotsync_busy.png")));
		jToggleButton1.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("cashList"));
		jToggleButton1.setMargin(new Insets(0, 0, 0, 0));
		jToggleButton1.setSelectedIcon(new ImageIcon(getClass().getResource(
				"/com/torvabex/gxgastro/images/hotsync_grey.png")));
		jToggleButton1.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				jToggleButton1ItemStateChanged(evt);
			}
		});
		jToggleButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jToggleButton1ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		jPanel12.add(jToggleButton1, gridBagConstraints);

		jTextField17.setFont(property.getInputFont());
		jTextField17.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("searchField"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.7;
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		jPanel12.add(jTextField17, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.3;
		jPanel1.add(jPanel12, gridBagConstraints);

		jSplitPane1.setLeftComponent(jPanel1);

		jScrollPane2.setAutoscrolls(true);
		jScrollPane2.setMaximumSize(null);
		jScrollPane2.setMinimumSize(new Dimension(250, 524));
		jScrollPane2.setPreferredSize(new Dimension(250, 524));
		jPanel8.setLayout(new GridBagLayout());

		jPanel8.setMinimumSize(new Dimension(268, 705));
		jPanel8.setPreferredSize(new Dimension(268, 705));
		// jPanel4 rows: 0 title, 1 number, 2 amount, 3 pay type, 4 employee, 5 cash, 6 tax rate, 7
		// customer, 8 checkboxes, 12 an empty panel and 13 the record id; the constructor later
		// fills rows 9 and 10.
		jPanel4.setLayout(new GridBagLayout());

		jLabel3.setFont(property.getTitle1Font());
		jLabel3.setText(Main.resources.getString("data"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// A gridwidth of 0 is GridBagConstraints.REMAINDER, so the title spans to the end of its
		// row.
		gridBagConstraints.gridwidth = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(4, 4, 4, 4);
		jPanel4.add(jLabel3, gridBagConstraints);

		jLabel4.setFont(property.getTitle2Font());
		jLabel4.setText(Main.resources.getString("employee"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 15);
		jPanel4.add(jLabel4, gridBagConstraints);

		jLabel7.setFont(property.getTitle2Font());
		jLabel7.setText(Main.resources.getString("cashOne"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 15);
		jPanel4.add(jLabel7, gridBagConstraints);

		jButton16.setFont(property.getButtonFont());
		jButton16.setIcon(new ImageIcon(getClass().getResource(
				"/com/torvabex/gxgastro/images/sel_user.gif")));
		jButton16.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("billEmplChg"));
		jButton16.setBorder(null);
		jButton16.setDebugGraphicsOptions(-1);
		jButton16.setDefaultCapable(false);
		jButton16.setMargin(new Insets(0, 0, 0, 0));
		jButton16.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton16ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.weightx = 0.01;
		gridBagConstraints.insets = new Insets(0, 4, 0, 6);
		jPanel4.add(jButton16, gridBagConstraints);

		// The employee and customer fields are read-only; they change only through the selector
		// buttons beside them.
		jTextField4.setEditable(false);
		jTextField4.setFont(property.getInputFont());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.7;
		jPanel4.add(jTextField4, gridBagConstraints);

		jLabel8.setFont(property.getTitle2Font());
		jLabel8.setText(Main.resources.getString("payType"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 15);
		jPanel4.add(jLabel8, gridBagConstraints);

		jButton20.setFont(property.getButtonFont());
		jButton20.setIcon(new ImageIcon(getClass().getResource(
				"/com/torvabex/gxgastro/images/book.gif")));
		jButton20.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("cashPayTypes"));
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
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.weightx = 0.01;
		gridBagConstraints.insets = new Insets(0, 4, 0, 6);
		jPanel4.add(jButton20, gridBagConstraints);

		jComboBox1.setFont(property.getInputFont());
		// The combo models created here are replaced by updateComboBoxes on every record load.
		jComboBox1.setModel(getPayTypeModel());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanel4.add(jComboBox1, gridBagConstraints);

		jLabel9.setFont(property.getTitle2Font());
		jLabel9.setText(Main.resources.getString("amount"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 15);
		jPanel4.add(jLabel9, gridBagConstraints);

		jTextField5.setFont(property.getInputFont());
		jTextField5.setHorizontalAlignment(SwingConstants.RIGHT);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.7;
		jPanel4.add(jTextField5, gridBagConstraints);

		jComboBox2.setFont(property.getInputFont());
		jComboBox2.setModel(getCashModel());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanel4.add(jComboBox2, gridBagConstraints);

		jLabel10.setFont(property.getTitle2Font());
		jLabel10.setText(Main.resources.getString("taxRate"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 15);
		jPanel4.add(jLabel10, gridBagConstraints);

		jComboBox3.setFont(property.getInputFont());
		jComboBox3.setModel(getTaxModel());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanel4.add(jComboBox3, gridBagConstraints);

		jButton21.setFont(property.getButtonFont());
		jButton21.setIcon(new ImageIcon(getClass().getResource(
				"/com/torvabex/gxgastro/images/tax_rates.png")));
		jButton21.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("VATface"));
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
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.weightx = 0.01;
		gridBagConstraints.insets = new Insets(0, 4, 0, 6);
		jPanel4.add(jButton21, gridBagConstraints);

		jButton22.setFont(property.getButtonFont());
		jButton22.setIcon(new ImageIcon(getClass().getResource(
				"/com/torvabex/gxgastro/images/cashbox_small.png")));
		jButton22.setBorder(null);
		jButton22.setDebugGraphicsOptions(-1);
		jButton22.setDefaultCapable(false);
		jButton22.setMargin(new Insets(0, 0, 0, 0));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.weightx = 0.01;
		gridBagConstraints.insets = new Insets(0, 4, 0, 6);
		jPanel4.add(jButton22, gridBagConstraints);

		jLabel6.setFont(property.getTitle2Font());
		jLabel6.setText(Main.resources.getString("customer"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 15);
		jPanel4.add(jLabel6, gridBagConstraints);

		jTextField6.setEditable(false);
		jTextField6.setFont(property.getInputFont());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.7;
		jPanel4.add(jTextField6, gridBagConstraints);

		jButton17.setFont(property.getButtonFont());
		jButton17.setIcon(new ImageIcon(getClass().getResource(
				"/com/torvabex/gxgastro/images/sel_user.gif")));
		jButton17.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("billCustChange"));
		jButton17.setBorder(null);
		jButton17.setDebugGraphicsOptions(-1);
		jButton17.setDefaultCapable(false);
		jButton17.setMargin(new Insets(0, 0, 0, 0));
		jButton17.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton17ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.weightx = 0.01;
		gridBagConstraints.insets = new Insets(0, 4, 0, 6);
		jPanel4.add(jButton17, gridBagConstraints);

		jLabel11.setFont(property.getTitle2Font());
		jLabel11.setText(Main.resources.getString("number"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 15);
		jPanel4.add(jLabel11, gridBagConstraints);

		jTextField7.setFont(property.getInputFont());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 0.7;
		jPanel4.add(jTextField7, gridBagConstraints);

		jLabel20.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
		jLabel20.setText("...");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		// The record id from field 0 is shown in small type at the bottom of the form.
		gridBagConstraints.gridy = 13;
		gridBagConstraints.gridwidth = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.insets = new Insets(0, 10, 0, 15);
		jPanel4.add(jLabel20, gridBagConstraints);

		jPanel3.setLayout(new GridBagLayout());

		

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.gridwidth = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanel4.add(jPanel3, gridBagConstraints);

		jPanel11.setLayout(new GridBagLayout());

		jCheckBox1.setFont(property.getTitle2Font());
		jCheckBox1.setText(Main.resources.getString("closed"));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		jPanel11.add(jCheckBox1, gridBagConstraints);

		jCheckBox2.setFont(property.getTitle2Font());
		jCheckBox2.setText(Main.resources.getString("balancing"));
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanel11.add(jCheckBox2, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridwidth = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		jPanel4.add(jPanel11, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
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

		// Button rows of jPanel6: 0 sums, 1 fiscal balancing, 3 item statistics, 5 hourly reports,
		// 8 vouchers and orders, 10 new, 12 new sale (hidden), 14 print, 16 delete and save, 18
		// find and cancel.
		jPanel6.setLayout(new GridBagLayout());

		jButton1.setFont(property.getButtonFont());
		jButton1.setText(Main.resources.getString("butSave"));
		jButton1.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("saveWarning"));
		jButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 16;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton1, gridBagConstraints);

		jButton2.setFont(property.getButtonFont());
		jButton2.setText(Main.resources.getString("newCashMove"));
		jButton2.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("newBillRow"));
		jButton2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton2, gridBagConstraints);

		jButton3.setFont(property.getButtonFont());
		jButton3.setText(Main.resources.getString("butDelete"));
		jButton3.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("bilDelete"));
		jButton3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 16;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton3, gridBagConstraints);

		jButton9.setFont(property.getButtonFont());
		jButton9.setText(Main.resources.getString("find"));
		jButton9.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("refresh"));
		jButton9.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton9ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 18;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton9, gridBagConstraints);

		jButton10.setFont(property.getButtonFont());
		jButton10.setText(Main.resources.getString("butCancel"));
		jButton10.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("exit2"));
		jButton10.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton10ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 18;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton10, gridBagConstraints);

		jButton4.setFont(property.getButtonFont());
		jButton4.setText(Main.resources.getString("newBill"));
		jButton4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton4ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton4, gridBagConstraints);

		jButton5.setFont(property.getButtonFont());
		jButton5.setText(Main.resources.getString("billPrint"));
		jButton5.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("billCopy"));
		jButton5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton5ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton5, gridBagConstraints);

		jButton28.setFont(property.getButtonFont());
		jButton28.setText(Main.resources.getString("vouchers"));
		jButton28.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("cashStoreVoucher"));
		jButton28.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton28ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton28, gridBagConstraints);

		jButton27.setFont(property.getButtonFont());
		jButton27.setText(Main.resources.getString("orders"));
		jButton27.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("cashBandOrder"));
		jButton27.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton27ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton27, gridBagConstraints);

		jButton6.setFont(property.getButtonFont());
		jButton6.setText(Main.resources.getString("voucherSums"));
		jButton6.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("cashSums"));
		jButton6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton6ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton6, gridBagConstraints);

		jButton8.setFont(property.getButtonFont());
		jButton8.setText(Main.resources.getString("itemStatistics"));
		jButton8.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("cashSums"));
		jButton8.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton8ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton8, gridBagConstraints);

		jButton11.setFont(property.getButtonFont());
		jButton11.setText(Main.resources.getString("hourlyReports"));
		jButton11.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("cashSums"));
		jButton11.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton11ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		jPanel6.add(jButton11, gridBagConstraints);
		
		jButton12.setFont(property.getTitle2Font());
		jButton12.setText(Main.resources.getString("dailyBalancing"));
		jButton12.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton12ActionPerformed(evt);
			}
		});

		// gridx is left as RELATIVE, so the two balancing buttons are placed one after the other
		// in row 1.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridy = 1;
		jPanel6.add(jButton12, gridBagConstraints);

		jButton13.setFont(property.getTitle2Font());
		jButton13.setText(Main.resources.getString("monthlyBalancing"));
		jButton13.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton13ActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridy = 1;
		jPanel6.add(jButton13, gridBagConstraints);
		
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

		// The menu bar is public and is not installed on a window by this class; its items use
		// Ctrl+N, Ctrl+Delete, Ctrl+S and Escape.
		jMenu1.setText(Main.resources.getString("pays"));
		jMenuItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,
				java.awt.Event.CTRL_MASK));
		jMenuItem1.setText(Main.resources.getString("add"));
		jMenuItem1.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("bilDelete"));
		jMenuItem1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem1ActionPerformed(evt);
			}
		});

		jMenu1.add(jMenuItem1);

		jMenuItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,
				java.awt.Event.CTRL_MASK));
		jMenuItem2.setText(Main.resources.getString("butDelete"));
		jMenuItem2.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("bilDelete"));
		jMenuItem2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem2ActionPerformed(evt);
			}
		});

		jMenu1.add(jMenuItem2);

		jMenuItem4.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
				java.awt.Event.CTRL_MASK));
		jMenuItem4.setText(Main.resources.getString("butSave"));
		jMenuItem4.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("saveWarning"));
		jMenuItem4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem4ActionPerformed(evt);
			}
		});

		jMenu1.add(jMenuItem4);

		jMenuItem5.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
		jMenuItem5.setText(Main.resources.getString("butCancel"));
		jMenuItem5.setToolTipText(java.util.ResourceBundle.getBundle(
				"com/torvabex/gxgastro/Bubbles").getString("exit2"));
		jMenuItem5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem5ActionPerformed(evt);
			}
		});

		jMenu1.add(jMenuItem5);

		MainMenu.add(jMenu1);

	}

	private void jButton13ActionPerformed(ActionEvent evt) {
		fmBill.monthlyBalancing();
	}

	private void jButton12ActionPerformed(ActionEvent evt) {
		fmBill.dailyBalancing();
	}

	private void jButton11ActionPerformed(ActionEvent evt) {
		hourlyStatistics();
	}

	private void jButton8ActionPerformed(ActionEvent evt) {
		itemStatistics();
	}

	private void jToggleButton1ActionPerformed(ActionEvent evt) {
		getFilteredResultSet();
	}

	private void jToggleButton1ItemStateChanged(ItemEvent evt) {
	}

	/**
	 * Pressing one of the pair releases the other before the reload, so the two flags are never
	 * sent set together from the buttons.
	 */
	private void jToggleButton5ActionPerformed(ActionEvent evt) {
		if ( jToggleButton5.isSelected())
			jToggleButton6.setSelected(false);
		getFilteredResultSet();
	}

	private void jToggleButton6ActionPerformed(ActionEvent evt) {
		if ( jToggleButton6.isSelected())
			jToggleButton5.setSelected(false);
		getFilteredResultSet();
	}

	private void jToggleButton6ItemStateChanged(ItemEvent evt) {
	}

	private void jButton6ActionPerformed(ActionEvent evt) {
		sums();
	}

	private void jButton27ActionPerformed(ActionEvent evt) {
		order();
	}

	private void jButton28ActionPerformed(ActionEvent evt) {
		voucher();
	}

	private void jButton5ActionPerformed(ActionEvent evt) {
		billPrint();
	}

	private void jButton4ActionPerformed(ActionEvent evt) {
		newMoveSale();
	}

	private void jButton17ActionPerformed(ActionEvent evt) {
		changeCustomer();
	}

	private void jButton21ActionPerformed(ActionEvent evt) {
		taxRatesDialog();
	}

	private void jButton16ActionPerformed(ActionEvent evt) {
		// Field index 6 of the record is handed to the employee selector.
		selectEmployee(jTextField4, 6);
	}

	private void jButton20ActionPerformed(ActionEvent evt) {
		payTypesDialog();
		// The pay-type dialog rebuilds the combos, which can shift their selection, so the record
		// is marked dirty.
		dataChanged = true;
	}


	private void jButton10ActionPerformed(ActionEvent evt) {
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

	/**
	 * The menu delete follows the same path as the delete button; transferSelectData hides this
	 * item whenever the delete button is disabled.
	 */
	private void jMenuItem2ActionPerformed(ActionEvent evt) {
		deleteSelectedBill();
	}

	private void jMenuItem1ActionPerformed(ActionEvent evt) {
		newMove();
	}

	private void jButton3ActionPerformed(ActionEvent evt) {
		deleteSelectedBill();
	}

	private void jButton2ActionPerformed(ActionEvent evt) {
		newMove();
	}

	private void jButton1ActionPerformed(ActionEvent evt) {
		saveEditedData();
	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {
		// Uses the form-only constructor, so no data is loaded.
		new Bill(new JFrame()).show();
	}

	// ///////////////////Variables declaration
	public JToggleButton jToggleButton1;
	/**
	 * The pay-type flag toggles are public; their states are read on every filtered reload.
	 */
	public JToggleButton jToggleButton5;
	public JToggleButton jToggleButton6;
	public JButton jButton1;
	private JButton jButton2;
	private JButton jButton3;

	private JButton jButton4;
	public JMenuBar MainMenu;
	private JButton jButton5;
	private JButton jButton6;
	private JButton jButton7;
	private JButton jButton8;
	private JButton jButton9;
	private JButton jButton10;
	private JButton jButton11;
	private JButton jButton12;
	private JButton jButton13;
	private JMenu jMenu1;
	private JMenuItem jMenuItem1;
	private JMenuItem jMenuItem2;
	private JMenuItem jMenuItem4;
	private JMenuItem jMenuItem5;
	protected JLabel jLabel1;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel6;
	private JLabel jLabel7;
	private JLabel jLabel8;
	private JLabel jLabel9;
	private JLabel jLabel10;
	private JLabel jLabel11;
	private JLabel jLabel15;
	private JLabel jLabel20;
	private JLabel jLabel5;
	private JTextField jTextField4;
	protected JTextField jTextField17;
	private JTextField jTextField5;
	private JTextField jTextField6;
	private JTextField jTextField7;
	/**
	 * The combo boxes are public; their models are swapped on each record load.
	 */
	public JComboBox jComboBox1;
	public JComboBox jComboBox2;
	public JComboBox jComboBox3;
	private JButton jButton16;
	private JButton jButton17;
	private JButton jButton20;
	private JButton jButton21;
	private JButton jButton22;
	private JButton jButton27;
	private JButton jButton28;
	private JCheckBox jCheckBox1;
	private JCheckBox jCheckBox2;
	protected JPanel jPanel1;
	public JPanel jPanel10;
	private JPanel jPanel2;
	private JPanel jPanel3;
	protected JPanel jPanel4;
	protected JPanel jPanel5;
	public JPanel jPanel6;
	private JPanel jPanel7;
	private JPanel jPanel8;
	private JPanel jPanel9;
	private JPanel jPanel11;
	private JPanel jPanel12;
	private JScrollPane jScrollPane1;
	private JScrollPane jScrollPane2;
	private JScrollPane jScrollPane3;

	private JSplitPane jSplitPane1;
	private JSplitPane jSplitPane2;
	/**
	 * The bill list table; its selection drives every record load.
	 */
	protected JTable jTable1;
	private JTable jTable2;
	// End of variables declaration

}
