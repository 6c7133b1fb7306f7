/*
 * Shows the cash records in one table and, for the selected cash, its bills over the period chosen
 * in fp, beside a form for editing that cash and buttons that open its dialogs. Selecting a row in
 * jTable1 runs transferSelectData, which copies the record into data and the form.
 * refreshRowsTable then reloads the bills with the filter toggles and period, and refreshes the
 * CashBalancies panel. Saving, adding and deleting go through SqlService and end in
 * getFilteredResultSet, whose reselection runs that path again. The data vector, rows and fp are
 * public state that the opened dialogs read back through this panel.
 */
package com.torvabex.gxgastro.gui.cashadmin;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.adminempl.EmploySelectorSmall;
import com.torvabex.gxgastro.gui.bill.Balancing;
import com.torvabex.gxgastro.gui.bill.Sums;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.print.CashVoucher;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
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
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/**
 * Cash administration: the list of cashes with their form (name, employee, pay type, parent cash,
 * balance), the bills of the selected cash for the period of fp with the CashBalancies panel, and
 * the buttons opening balancing, running balances, partial pays, sums and the cash voucher.
 */
public class CashAdmin extends JPanel {

	/**
	 * Bundle handed in by the caller, used for dialogs and warnings; labels and buttons read
	 * Main.resources instead.
	 */
	public ResourceBundle resources = null;
	/**
	 * Source of the fonts for titles, buttons and input fields.
	 */
	protected AppProperties property = new AppProperties();
	public MainFrame frm = null;
	public SqlService sql = null;
	public AppControl control = null;
	public JFrame appFrame = null;
	/**
	 * Window holding this panel; closeThis disposes it, and the delete confirmation uses it as
	 * owner.
	 */
	public JFrame par = null;
	/**
	 * Period picker whose four text fields trigger bill reloads through the document listener set
	 * in initActions.
	 */
	public FromToPanel fp = null;
	/** Selected tblcash row: 0 id, 2 employee, 4 pay type, 5 parent, 6 text id, 8 balance, 9 employee name, 12 name. */
	public Vector data = null;
	/** Cash list model. */
	protected SortedResultSetTableModel sst = null;
	/** Bills of the selected cash for the period. */
	public SortedResultSetTableModel sstr = null;
	/** Result set of the bill list, read again by the balance dialogs. */
	public java.sql.ResultSet rows = null;
	/**
	 * Balance panel for the selected cash, refreshed at the end of refreshRowsTable.
	 */
	public CashBalancies cb = null;
	/**
	 * Pay type choices for jComboBox1, replaced each time getPayTypeModel runs.
	 */
	public ResultSetComboBoxModel cbm = null;
	/**
	 * Parent cash choices for jComboBox2, rebuilt from the selected cash's id on every selection.
	 */
	public ResultSetComboBoxModel cbm1 = null;
	/** View row of the selected cash, -1 when none. */
	public int selected = -1;

	public CashAdmin(JFrame parent, MainFrame f, SqlService s, ResourceBundle r, JFrame appFrame) {
		frm = f;
		sql = s;
		resources = r;
		par = parent;
		this.appFrame = appFrame;
		// fp and cb must exist before initComponents builds the bill query and the form.
		fp = new FromToPanel(sql, frm);
		// sevenDays runs before initActions adds the document listeners, so setting the first
		// period does not trigger a reload.
		fp.sevenDays();
		fp.showTime();
		fp.res = resources;
		cb = new CashBalancies(sql);
		// Order matters here. initComponents creates sst, sstr, cbm and cbm1, which initTables and
		// initActions then use. The selection listener must also exist before the first row is
		// selected below.
		initComponents();
		initTables();
		initActions();
		setBalanceEditable();
		// Selecting row 0 fires the listener, which fills the form and loads that cash's bills;
		// with an empty list, data stays null.
		if (sst.getRowCount() > 0)
			jTable1.addRowSelectionInterval(0, 0);
	}

	public void initTables() {
		rowSM = jTable1.getSelectionModel();
		jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Skips the intermediate events of a drag, so each finished selection loads only
				// once.
				if (e.getValueIsAdjusting())
					return;
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty()) {
					selected = -1;
				} else {
					// With single selection, the minimum index is the one selected row.
					selected = lsm.getMinSelectionIndex();
					transferSelectData(selected);
				}
			}
		});
	}

	public void initActions() {
		// Binds each model to its combo box, relying on cbm and cbm1 having been created in
		// initComponents.
		cbm.setCB(jComboBox1);
		cbm1.setCB(jComboBox2);
		// A new period reloads the bills and the balances of the selected cash.
		DocumentListener dl = new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
			}

			// Only insertions reload. setText on a filled field removes and then inserts, so it
			// gives one reload, while setting a field to empty gives none. Each field changed
			// separately reloads on its own, so changing both from and to queries twice.
			public void insertUpdate(DocumentEvent e) {
				refreshRowsTable();
			}

			public void removeUpdate(DocumentEvent e) {
			}
		};
		fp.jTextField9.getDocument().addDocumentListener(dl);
		fp.jTextField10.getDocument().addDocumentListener(dl);
		fp.jTextField8.getDocument().addDocumentListener(dl);
		fp.jTextField11.getDocument().addDocumentListener(dl);
	}

	/** The stored balance may be overwritten only by a user with the settings right. */
	public void setBalanceEditable() {
		// saveEditedData reads this editable flag to decide whether to parse and store the
		// balance.
		jTextField5.setEditable(sql.userRigh[15]);
	}

	/** Copies the selected cash into the form and loads its bills. */
	public void transferSelectData(int select) {
		// select is a view row index from jTable1, passed straight to sst.getRecord.
		data = sst.getRecord(select);
		if (data == null)
			return;
		// a cash without name, employee or parent has nulls there; Balancing shows the name
		SqlService.fg.replaceNulls(data);
		// The indexes follow the data field comment: 12 name, 9 employee name, 8 balance, and 0
		// the id shown in jLabel20.
		jTextField1.setText("" + data.get(12));
		jTextField4.setText("" + data.get(9));
		jTextField5.setText("" + data.get(8));
		jLabel20.setText("" + data.get(0));
		// The parent combo gets a fresh model built from this cash's id, so cbm1 has to be rebound
		// before its selection is set.
		jComboBox2.setModel(getCashModel(((Number) data.get(0)).intValue()));
		cbm1.setCB(jComboBox2);
		cbm.setSelectedId(data.get(4));
		cbm1.setSelectedId(data.get(5));
		// Runs last so that the bill query and the balances use the id just copied into data.
		refreshRowsTable();
	}

	/** Reloads the cashes (balances may have changed) and reselects the same row. */
	public void getFilteredResultSet() {
		// The old view row is kept first because reloading the model clears the table selection,
		// and the listener then sets selected to -1.
		int sel = selected;
		sst.readDataFromResultSet(sql.getAllCashs());
		sst.fireTableDataChanged();
		// Falls back to the first row when nothing was selected or the list shrank; for example,
		// selected 5 with 3 rows left gives row 0. An empty list selects nothing and data becomes
		// null.
		if (sel == -1 || sel >= sst.getRowCount())
			sel = 0;
		if (sel < sst.getRowCount())
			jTable1.addRowSelectionInterval(sel, sel);
		else
			data = null;
	}

	/** Reloads the bills of the selected cash for the period and filters, then the balances. */
	public void refreshRowsTable() {
		int sel = jTable2.getSelectedRow();
		// With no selected cash the query uses id -1, as the initial bill list does.
		Object id = data == null ? new Integer(-1) : data.get(0);
		boolean cash = jToggleButton6.isSelected();
		boolean nonCash = jToggleButton5.isSelected();
		// type adds two flags: 1 when either cash or non-cash is on, plus 3 when jToggleButton1 is
		// on, giving 0, 1, 3 or 4. For example, cash and jToggleButton1 both on give 4, and the
		// cash argument tells the query which of the two filters the 1 stands for.
		int type = (cash || nonCash ? 1 : 0) + (jToggleButton1.isSelected() ? 3 : 0);
		String query = sql.getBillsByCashTimeStr(id, fp.getFromStr(), fp.getToStr(),
				fp.getTimeFrom(), fp.getTimeTo(), cash, type);
		sstr.readDataFromResultSet(query);
		sstr.fireTableDataChanged();
		// rows is updated after each query so that the balance dialogs read the current result
		// set.
		rows = sstr.rs;
		// The previous bill row is reselected only while it still fits the new row count.
		if (sel > -1 && sel < sstr.getRowCount())
			jTable2.addRowSelectionInterval(sel, sel);
		if (data == null)
			return;
		try {
			// The balance field passed here is built from data[8], the stored balance, not from
			// jTextField5, so unsaved edits there do not change the balances.
			cb.refresh(data.get(0), fp.jTextField9, fp.jTextField8, fp.jTextField10,
					fp.jTextField11, new JTextField("" + data.get(8)));
		} catch (Exception e) {
			// an unreadable period leaves the last balances shown
			e.printStackTrace();
		}
	}

	/** The selected bill record of the cash (9 amount, 13 number, 72 flags), or null. */
	public Vector getSelectedRow() {
		// jTable2 is single selection, so at most one bill record comes back.
		int row = jTable2.getSelectedRow();
		if (row < 0)
			return null;
		return sstr.getRecord(row);
	}

	public void saveEditedData() {
		if (data == null)
			return;
		// data[6] is the id of the text record that holds the cash name; 0 means none exists yet.
		int strid = ((Number) data.get(6)).intValue();
		if (strid == 0) {
			// The new text id is written back into data so the vector carries it on to updateCash.
			strid = sql.genNextNumberTxt();
			data.set(6, new Integer(strid));
		}
		// The name is stored before the balance is parsed, so a rejected balance below still
		// leaves the new name stored.
		sql.insertOrUpdateTxt(strid, jTextField1.getText());
		data.set(4, cbm.getSelectedId());
		data.set(5, cbm1.getSelectedId());
		// Only an editable balance is parsed, and the same flag tells updateCash whether to write
		// it.
		boolean balance = jTextField5.isEditable();
		if (balance) {
			try {
				// The typed text passes through fg.decimal before BigDecimal parses it. A parse
				// failure shows the balance warning and returns without calling updateCash.
				data.set(8, new BigDecimal(SqlService.fg.decimal(jTextField5.getText())));
			} catch (Exception e) {
				frm.showWarningDialog(this, resources.getString("balance"));
				return;
			}
		}
		sql.updateCash(data, balance);
		// Reloads the list so the saved values, including a changed balance, appear.
		getFilteredResultSet();
	}

	public void newCash() {
		Object pType = cbm.getSelectedId();
		// The new cash starts with 0, the logged-in user's id, and the pay type currently chosen,
		// or 0 when none is chosen.
		sql.insertNewCash(0, sql.userId, pType == null ? 0 : ((Number) pType).intValue());
		getFilteredResultSet();
		// The newest cash is located by its id so the table can move to the added record.
		sst.scrollToMaxId(1, jTable1);
	}

	public void deleteCash() {
		// selected is checked as well because data keeps its last record after the selection is
		// cleared.
		if (data == null || selected == -1) {
			frm.showInfoDialog(this, resources.getString("selToDel"));
			return;
		}
		if (!new YesOrNo(par, frm, resources, "butDelete", "realyDelete", "question.png").action)
			return;
		// a cash with bills is kept by its foreign keys, the failure is shown
		if (sql.deleteCash(((Number) data.get(0)).intValue()) == -1)
			frm.showWarningDialog(this, resources.getString("deletePermit"));
		// Cleared whether or not the delete succeeded; the reload then selects row 0 if any cash
		// remains.
		data = null;
		getFilteredResultSet();
	}

	/** Chooses the cash's employee in a modal selector that writes the id into data[2]. */
	void selectEmployee() {
		if (data == null)
			return;
		// The modal dialog blocks in show until it is closed. The selector writes the chosen id
		// into data[2] and the name into jTextField4. The new id reaches the database only when
		// saveEditedData passes data to updateCash.
		JDialog d = new JDialog(frm, resources.getString("employSelect"), true);
		d.setSize(700, 500);
		frm.toCenterScreen(d);
		d.getContentPane().add(new EmploySelectorSmall(d, frm, sql, resources, jTextField4, data, 2));
		d.show();
	}

	public void balancing() {
		// The dialogs below all need a selected cash, so these actions do nothing while data is
		// null.
		if (data != null)
			new Balancing(this).initDialog();
	}

	public void runningBalance() {
		if (data != null)
			new CashBalanciesDialogSecond(this, frm, sql, resources, par, data, this);
	}

	public void balancesList() {
		if (data != null)
			new CashBalanciesDialog(this, frm, sql, resources, par, data, this);
	}

	public void partialPays() {
		if (data != null)
			new PartialPayList(this, frm, sql, fp, data.get(0));
	}

	public void partialPaySums() {
		if (data != null)
			new PartialPaySums(this, frm, sql, fp, data.get(0));
	}

	public void sums() {
		// Opens even when no cash is selected.
		new Sums(par, this);
	}

	public void cashVoucher() {
		// The voucher works from the selected bill, so a row in jTable2 must be chosen.
		if (getSelectedRow() == null) {
			frm.showInfoDialog(this, resources.getString("noRowSelected"));
			return;
		}
		new CashVoucher(sql, this);
	}

	public void payTypesDialog() {
		JDialog f = new JDialog(frm, resources.getString("payTypes"), true);
		f.setSize(450, 200);
		frm.toCenterScreen(f);
		f.getContentPane().add(new PayTypes(f, frm, sql, resources));
		f.show();
		// The chosen pay type is remembered because the dialog may have changed the list and the
		// combo gets a new model.
		Object id = cbm.getSelectedId();
		// getPayTypeModel replaces cbm, so the new model is bound to the combo and the old id
		// restored afterwards.
		jComboBox1.setModel(getPayTypeModel());
		cbm.setCB(jComboBox1);
		cbm.setSelectedId(id);
	}

	void closeThis() {
		// Disposing the parent window closes this panel along with it.
		if (par != null)
			par.dispose();
	}

	public TableModel getTableModel() {
		// The last ColHeader argument is one above the record index in data; for example, name 13
		// is data.get(12) and balance 9 is data.get(8).
		ColHeader[] ch = {
				new ColHeader(resources.getString("name"), null, 150, new CenteredStringRenderer(), null, false, null, 13),
				new ColHeader(resources.getString("employee"), null, 120, new CenteredStringRenderer(), null, false, null, 10),
				new ColHeader(resources.getString("balance"), null, 100, new NumberRenderer(), null, false, null, 9),
				new ColHeader(resources.getString("parentCash"), null, 120, new CenteredStringRenderer(), null, false, null, 14) };
		// sst is assigned here, so initComponents must call this before sst.activateTable.
		sst = new SortedResultSetTableModel(sql.getAllCashs(), ch, SqlService.utf);
		sst.sql = sql;
		return sst;
	}

	/** Same columns as the bill list of Bill, which Sums and the balance dialogs rely on. */
	public TableModel getTableModelr() {
		ColHeader[] ch = {
				new ColHeader(resources.getString("number"), null, 200, new CenteredStringRenderer(), null, false, null, 14),
				new ColHeader(resources.getString("date"), null, 200, new CenteredStringRenderer(), null, false, null, 11),
				new ColHeader(resources.getString("time"), null, 100, new CenteredStringRenderer(), null, false, null, 12),
				new ColHeader(resources.getString("amount"), null, 150, new NumberRenderer(), null, false, null, 10),
				new ColHeader(resources.getString("customer"), null, 150, new CenteredStringRenderer(), null, false, null, 71),
				new ColHeader(resources.getString("payType"), null, 150, new CenteredStringRenderer(), null, false, null, 36),
				new ColHeader(resources.getString("cashOne"), null, 150, new CenteredStringRenderer(), null, false, null, 46),
				new ColHeader(resources.getString("employee"), null, 150, new CenteredStringRenderer(), null, false, null, 72) };
		// The first load uses cash id -1, and the list keeps that query's rows until a cash is
		// selected.
		sstr = new SortedResultSetTableModel(sql, sql.getBillsByCashTimeStr(new Integer(-1), fp.getFromStr(),
				fp.getToStr(), fp.getTimeFrom(), fp.getTimeTo()), ch, SqlService.utf);
		rows = sstr.rs;
		return sstr;
	}

	public ResultSetComboBoxModel getPayTypeModel() {
		// Each call creates a new model and replaces cbm, so the caller must bind it to a combo
		// box again.
		cbm = new PayTypeComboBox(sql);
		return cbm;
	}

	public ResultSetComboBoxModel getCashModel(int id) {
		// id is the selected cash's id; the form is first built with 0, before any selection.
		cbm1 = new CashComboBox(sql, id);
		return cbm1;
	}

	private JButton button(String key, String bubble, ActionListener a) {
		JButton b = new JButton();
		b.setFont(property.getButtonFont());
		// Text comes from Main.resources and the tooltip from the Bubbles bundle; a missing key
		// throws MissingResourceException.
		b.setText(Main.resources.getString(key));
		if (bubble != null)
			b.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(bubble));
		b.addActionListener(a);
		return b;
	}

	private JToggleButton toggle(String icon, String selIcon, String bubble) {
		JToggleButton t = new JToggleButton();
		t.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/" + icon)));
		t.setSelectedIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/" + selIcon)));
		// Both icons and the tooltip are loaded by file or key name, so each toggle shows a
		// different icon while it is on.
		t.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString(bubble));
		t.setMargin(new Insets(0, 0, 0, 0));
		return t;
	}

	private void addRow(JPanel p, int y, String key, java.awt.Component c, java.awt.Component button) {
		JLabel l = new JLabel(Main.resources.getString(key));
		l.setFont(property.getTitle2Font());
		// The label goes in column 0, the field in column 1, where weightx 1.0 gives it all spare
		// width, and the optional button in column 2.
		p.add(l, new GridBagConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 15), 0, 0));
		p.add(c, new GridBagConstraints(1, y, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(1, 0, 1, 0), 0, 0));
		if (button != null)
			p.add(button, new GridBagConstraints(2, y, 1, 1, 0.01, 0.0, GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(0, 4, 0, 6), 0, 0));
	}

	/** Builds the form: cash list and bills on the left, the cash form, balances and actions on the right. */
	private void initComponents() {
		GridBagConstraints gc;
		setLayout(new GridBagLayout());
		jSplitPane1 = new JSplitPane();
		jSplitPane1.setDividerSize(4);
		jSplitPane1.setResizeWeight(0.8);

		jPanel1 = new JPanel(new GridBagLayout());
		jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		jLabel1 = new JLabel(Main.resources.getString("cash"));
		jLabel1.setFont(property.getTitle1Font());
		jPanel1.add(jLabel1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jButton7 = button("refresh", "refresh", new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				getFilteredResultSet();
			}
		});
		jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
		jPanel1.add(jButton7, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		jPanel12 = new JPanel(new GridBagLayout());
		jToggleButton6 = toggle("tax_rates.png", "no_cash.png", "cashList");
		jToggleButton5 = toggle("fast.png", "slow.png", "nonCashList");
		jToggleButton1 = toggle("hotsync_busy.png", "hotsync_grey.png", "cashList");
		ActionListener filter = new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// cash and non-cash exclude each other
				if (evt.getSource() == jToggleButton6 && jToggleButton6.isSelected())
					jToggleButton5.setSelected(false);
				if (evt.getSource() == jToggleButton5 && jToggleButton5.isSelected())
					jToggleButton6.setSelected(false);
				// Every toggle change reloads the bills, including switching a filter off.
				refreshRowsTable();
			}
		};
		jToggleButton6.addActionListener(filter);
		jToggleButton5.addActionListener(filter);
		jToggleButton1.addActionListener(filter);
		jPanel12.add(jToggleButton6);
		jPanel12.add(jToggleButton5);
		jPanel12.add(jToggleButton1);
		jPanel1.add(jPanel12, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		jSplitPane2 = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		jSplitPane2.setDividerLocation(200);
		jSplitPane2.setDividerSize(4);
		jSplitPane2.setResizeWeight(0.3);
		jTable1 = new JTable();
		// getTableModel sets sst, which activateTable on the next line needs.
		jTable1.setModel(getTableModel());
		sst.activateTable(jTable1);
		jTable1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
		jSplitPane2.setLeftComponent(new JScrollPane(jTable1));
		jTable2 = new JTable();
		// getTableModelr reads fp, which the constructor creates before calling initComponents.
		jTable2.setModel(getTableModelr());
		sstr.activateTable(jTable2);
		jTable2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
		jSplitPane2.setRightComponent(new JScrollPane(jTable2));
		jPanel1.add(jSplitPane2, new GridBagConstraints(0, 1, 3, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jSplitPane1.setLeftComponent(jPanel1);

		jPanel4 = new JPanel(new GridBagLayout());
		jLabel3 = new JLabel(Main.resources.getString("data"));
		jLabel3.setFont(property.getTitle1Font());
		jPanel4.add(jLabel3, new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(4, 4, 4, 4), 0, 0));
		jTextField1 = new JTextField();
		jTextField1.setFont(property.getInputFont());
		addRow(jPanel4, 1, "name", jTextField1, null);
		jTextField4 = new JTextField();
		jTextField4.setEditable(false);
		jTextField4.setFont(property.getInputFont());
		jButton16 = new JButton(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/sel_user.gif")));
		jButton16.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("billEmplChg"));
		jButton16.setBorder(null);
		jButton16.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				selectEmployee();
			}
		});
		addRow(jPanel4, 2, "employee", jTextField4, jButton16);
		jComboBox1 = new JComboBox();
		jComboBox1.setFont(property.getInputFont());
		// cbm is created here; initActions binds it later.
		jComboBox1.setModel(getPayTypeModel());
		jButton20 = new JButton(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/book.gif")));
		jButton20.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("cashPayTypes"));
		jButton20.setBorder(null);
		jButton20.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				payTypesDialog();
			}
		});
		addRow(jPanel4, 3, "payType", jComboBox1, jButton20);
		jComboBox2 = new JComboBox();
		jComboBox2.setFont(property.getInputFont());
		jComboBox2.setModel(getCashModel(0));
		addRow(jPanel4, 4, "parentCash", jComboBox2, null);
		jTextField5 = sql.fg.numberField("0");
		jTextField5.setFont(property.getInputFont());
		jTextField5.setHorizontalAlignment(JTextField.RIGHT);
		addRow(jPanel4, 5, "balance", jTextField5, null);
		jLabel20 = new JLabel("...");
		jPanel4.add(jLabel20, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

		jPanel6 = new JPanel(new GridBagLayout());
		JButton[] buttons = {
				jButton1 = button("butSave", "saveWarning", new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						saveEditedData();
					}
				}),
				jButton2 = button("add", null, new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						newCash();
					}
				}),
				jButton3 = button("butDelete", null, new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						deleteCash();
					}
				}),
				jButton4 = button("cashBalancing", null, new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						balancing();
					}
				}),
				jButton5 = button("runningBalance", null, new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						runningBalance();
					}
				}),
				jButton6 = button("cahBalancies", null, new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						balancesList();
					}
				}),
				jButton8 = button("exchPays", null, new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						partialPays();
					}
				}),
				jButton9 = button("curPaysSum", null, new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						partialPaySums();
					}
				}),
				jButton11 = button("voucherSums", "cashSums", new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						sums();
					}
				}),
				jButton12 = button("cashVoucherPrint", null, new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						cashVoucher();
					}
				}),
				jButton10 = button("butCancel", "exit2", new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						closeThis();
					}
				}) };
		// Buttons fill two columns: column i % 2 and row i / 2. The eleventh button, i = 10,
		// therefore sits alone at column 0 of row 5.
		for (int i = 0; i < buttons.length; i++)
			jPanel6.add(buttons[i], new GridBagConstraints(i % 2, i / 2, 1, 1, 0.5, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));

		jPanel8 = new JPanel(new GridBagLayout());
		jPanel8.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		jPanel8.setMinimumSize(new Dimension(300, 500));
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1.0;
		gc.insets = new Insets(2, 2, 2, 2);
		// gridy is left at RELATIVE, so the panels stack top to bottom in the order they are
		// added.
		jPanel8.add(jPanel4, gc);
		jPanel8.add(cb, gc);
		jPanel8.add(fp, gc);
		// Only the button panel takes extra height, and it is anchored north, so free space
		// gathers below the buttons.
		gc.weighty = 1.0;
		gc.anchor = GridBagConstraints.NORTH;
		gc.fill = GridBagConstraints.HORIZONTAL;
		jPanel8.add(jPanel6, gc);
		jSplitPane1.setRightComponent(new JScrollPane(jPanel8));

		add(jSplitPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		MainMenu = new JMenuBar();
		jMenu1 = new JMenu(Main.resources.getString("cash"));
		// Each menu item clicks its matching button, so a shortcut runs the same listener as the
		// button.
		JMenuItem[] items = {
				menuItem("add", KeyStroke.getKeyStroke(KeyEvent.VK_N, java.awt.Event.CTRL_MASK), jButton2),
				menuItem("butDelete", KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, java.awt.Event.CTRL_MASK), jButton3),
				menuItem("butSave", KeyStroke.getKeyStroke(KeyEvent.VK_S, java.awt.Event.CTRL_MASK), jButton1),
				menuItem("butCancel", KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), jButton10) };
		for (int i = 0; i < items.length; i++)
			jMenu1.add(items[i]);
		MainMenu.add(jMenu1);
	}

	private JMenuItem menuItem(String key, KeyStroke k, final JButton b) {
		JMenuItem m = new JMenuItem(Main.resources.getString(key));
		m.setAccelerator(k);
		m.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				b.doClick();
			}
		});
		return m;
	}

	// Variables declaration
	public JMenuBar MainMenu;
	/**
	 * Selection model of the cash table; its listener loads the selected cash.
	 */
	protected ListSelectionModel rowSM;
	private JMenu jMenu1;
	public JButton jButton1, jButton2, jButton3, jButton4, jButton5, jButton6, jButton7, jButton8,
			jButton9, jButton10, jButton11, jButton12, jButton16, jButton20;
	public JToggleButton jToggleButton1, jToggleButton5, jToggleButton6;
	private JLabel jLabel1, jLabel3, jLabel20;
	public JTextField jTextField1, jTextField4, jTextField5;
	public JComboBox jComboBox1, jComboBox2;
	private JPanel jPanel1, jPanel4, jPanel6, jPanel8, jPanel12;
	private JSplitPane jSplitPane1, jSplitPane2;
	public JTable jTable1, jTable2;
	// End of variables declaration
}
