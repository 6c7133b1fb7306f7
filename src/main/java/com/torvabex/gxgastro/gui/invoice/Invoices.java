/*
 * Runs an invoicing window: a list of invoices filtered by period and search text on the left, and
 * on the right a header form, a payment table with paid and remaining sums, and the invoice rows
 * with VAT totals. Selecting a list row copies its record into the form through
 * transferSelectData, which also passes the record to InvoiceRow and reloads the payments.
 * saveEditedData writes the form back into that record and sends one update. The fields data,
 * selected and dataChanged are shared by all handlers: every form edit sets dataChanged, and a row
 * change then asks whether to save first.
 */
package com.torvabex.gxgastro.gui.invoice;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.admingasts.AdminOfGasts;
import com.torvabex.gxgastro.gui.cashadmin.PayTypeComboBox;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.currency.CurrencyComboBox;
import com.torvabex.gxgastro.gui.invoice.baccout.BankAccountAdmin;
import com.torvabex.gxgastro.gui.invoice.baccout.BankAccountComboBoxModel;
import com.torvabex.gxgastro.gui.invoice.rows.InvoiceRow;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.MyDateRenderer;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.moves.VATPanel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/**
 * Invoicing: the invoice list (TBL_INVOICE) of a period with search, the header form with type,
 * sequence, customer, pay type, currency, bank account and dates, the rows (InvoiceRow with its
 * VAT panel) and the payments (TBL_INVOICE_PAYMENT). Opens in its own frame.
 */
public class Invoices extends JPanel {

	protected AppProperties property = new AppProperties();
	protected ResourceBundle res = null;
	protected MainFrame frm = null;
	protected SqlService sql = null;
	/** Frame holding this panel; owner of the dialogs opened from the rows. */
	public JFrame par = null;
	/**
	 * Filled by InvoiceRow, which gets no reference to it here; it is only placed under the rows
	 * by initComponents.
	 */
	public VATPanel vp = null;
	public AppControl apc = null;
	public FromToPanel fp = null;
	/**
	 * Row editor of the shown invoice; its sstr table data gives the rows that refreshPayments
	 * totals and deleteInvoice deletes.
	 */
	public InvoiceRow ir = null;
	/** Invoice list model; record 0 id, 1 pay type, 2 customer, 5 currency, 6 sequence, 8 number, 11 type, 12 text, 13-15 dates (ms), 19 description, 20 bank account, 21 customer text. */
	public SortedResultSetTableModel sst = null;
	/** Payments of the selected invoice; record 8 date, 9 voucher, 10 amount, 15 currency. */
	public SortedResultSetTableModel ssp = null;
	/**
	 * Record of the shown invoice, taken from sst, or null when the list is empty. saveEditedData
	 * and selectCustomer change it in place before it is sent back.
	 */
	public Vector data = null;
	/**
	 * Row of jTable1 whose record is in data, or -1 when nothing is selected.
	 */
	public int selected = -1;
	/**
	 * Set by key presses in the form fields, by any combo action, by a picked customer and by a
	 * generated number. It is cleared by a load or a save.
	 */
	protected boolean dataChanged = false;
	/**
	 * Combo models of the header form; getTypeModel, getSeqModel and getBankModel replace three of
	 * them whenever their lists are edited.
	 */
	public ResultSetComboBoxModel cbmType, cbmSeq, cbmPay, cbmCurr, cbmBank;

	public Invoices(MainFrame owner, MainFrame f, SqlService s, AppControl apc) {
		frm = f;
		sql = s;
		res = f.res;
		this.apc = apc;
		par = new JFrame(res.getString("invoicing"));
		// fp must exist before initComponents, because getTableModel reads its period bounds to
		// build the first invoice query.
		fp = new FromToPanel(sql, frm);
		fp.res = res;
		// vp must exist before InvoiceRow, which fills it on each refresh.
		vp = new VATPanel(frm, sql, res, new ConFunctions(sql).isBit(1, 0), new ConFunctions(sql).getInt(1));
		// initComponents creates sst, ssp, the combo models and ir. initTables then attaches the
		// selection listener, so the reselection done by getFilteredResultSet fills the form.
		initComponents();
		initTables();
		getFilteredResultSet();
		par.getContentPane().add(this);
		frm.maxSize(par);
		par.show();
	}

	public void initTables() {
		jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Intermediate events of a drag selection are skipped; only the final selection
				// loads a record.
				if (e.getValueIsAdjusting())
					return;
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty()) {
					selected = -1;
				} else {
					// With unsaved edits, selected is set to the new row before saving.
					// saveEditedData still writes the old record held in data, and its reload then
					// reselects the newly clicked row.
					if (dataChanged) {
						selected = lsm.getMinSelectionIndex();
						// A result of 0 means the user chose to save; any other answer drops the
						// edits, which transferSelectData then overwrites.
						if (frm.saveQuestionDialog(getParent()) == 0)
							saveEditedData();
						dataChanged = false;
					}
					selected = lsm.getMinSelectionIndex();
					transferSelectData(selected);
				}
			}
		});
		jTable3.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Inserting text into either period field reloads the list; changedUpdate and removeUpdate
		// do nothing.
		DocumentListener dl = new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
			}

			public void insertUpdate(DocumentEvent e) {
				getFilteredResultSet();
			}

			public void removeUpdate(DocumentEvent e) {
			}
		};
		fp.jTextField9.getDocument().addDocumentListener(dl);
		fp.jTextField10.getDocument().addDocumentListener(dl);
		// Each released key in the search field reruns the query with the whole current text.
		jTextField17.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				getFilteredResultSet();
			}
		});
	}

	/** Reloads the invoices of the period matching the search text and reselects the row. */
	public void getFilteredResultSet() {
		// The reload clears the table's selection, and the listener then sets selected to -1. The
		// old index is therefore kept in sel to be restored afterwards.
		int sel = selected;
		sst.readDataFromResultSet(sql.getAllInvoicesStr("", jTextField17.getText(), fp.getFromInt(), fp.getToInt()));
		sst.fireTableDataChanged();
		// A row index past the new end, for example 7 when only 5 invoices remain, falls back to
		// the first row.
		if (sel == -1 || sel >= sst.getRowCount())
			sel = 0;
		if (sel < sst.getRowCount())
			jTable1.addRowSelectionInterval(sel, sel);
		else {
			// With an empty list, nothing is selectable: the form state is cleared through ir and
			// the payment table is emptied.
			data = null;
			ir.setInvoice(null);
			refreshPayments();
		}
	}

	/** Copies the selected invoice into the form and loads its rows and payments. */
	public void transferSelectData(int select) {
		data = sst.getRecord(select);
		// Each combo is positioned by the id stored in the record, using the column indexes listed
		// on sst.
		cbmType.setSelectedId(data.get(11));
		cbmSeq.setSelectedId(data.get(6));
		cbmPay.setSelectedId(data.get(1));
		cbmCurr.setSelectedId(data.get(5));
		cbmBank.setSelectedId(data.get(20));
		jTextField1.setText(text(data.get(8)));
		jTextField2.setText(text(data.get(21)));
		jTextField3.setText(date(data.get(13)));
		jTextField4.setText(date(data.get(14)));
		jTextField5.setText(date(data.get(15)));
		jTextField6.setText(text(data.get(12)));
		jTextArea1.setText(text(data.get(19)));
		// Cleared after the fields are filled, so any combo actions raised while filling do not
		// count as user edits.
		dataChanged = false;
		ir.setInvoice(data);
		refreshPayments();
	}

	private String text(Object o) {
		// A null column shows as an empty field; other values are shown trimmed.
		return o == null ? "" : o.toString().trim();
	}

	private String date(Object o) {
		// Date columns hold milliseconds. Non-numeric values, including null, show as an empty
		// field.
		return o instanceof Number ? sql.dateToString(sql.convTimestamp(o)) : "";
	}

	private Long millis(String s) {
		// Parses the field text with the application's date format and boxes the epoch
		// milliseconds for the record.
		return new Long(sql.stringToDate(s).getTime());
	}

	/** Writes the form into the selected invoice. */
	public void saveEditedData() {
		// Cleared first, so the reselection done by getFilteredResultSet below does not ask to
		// save again.
		dataChanged = false;
		if (data == null)
			return;
		data.set(11, cbmType.getSelectedId());
		data.set(6, cbmSeq.getSelectedId());
		data.set(1, cbmPay.getSelectedId());
		data.set(5, cbmCurr.getSelectedId());
		data.set(20, cbmBank.getSelectedId());
		// Column 4 takes the current user, and column 18 below takes the current time.
		data.set(4, new Integer(sql.userId));
		data.set(8, jTextField1.getText());
		data.set(12, jTextField6.getText());
		data.set(13, millis(jTextField3.getText()));
		data.set(14, millis(jTextField4.getText()));
		data.set(15, millis(jTextField5.getText()));
		data.set(18, new Long(System.currentTimeMillis()));
		String memo = jTextArea1.getText();
		// The description is cut to 4000 characters; a 4500-character text keeps its first 4000.
		data.set(19, memo.length() > 4000 ? memo.substring(0, 4000) : memo);
		sql.exeUpdate(sql.updateInvoiceStr(data));
		// The reload keeps the current row selected, so the form is refilled from the saved
		// record.
		getFilteredResultSet();
	}

	/**
	 * Inserts an invoice of the chosen type, numbered from the type's sequence, dated today and
	 * due after the type's pay interval.
	 */
	public int newInvoice() {
		Vector type = cbmType.getSelected();
		// With no type selected, the first type in the list is used. With no types at all, the
		// type id is 1 and the sequence comes from the sequence combo.
		if (type == null && cbmType.data.size() > 0)
			type = (Vector) cbmType.data.get(0);
		Object typeId = type == null ? new Integer(1) : type.get(0);
		// The sequence named in the type's column 1 is read fresh from the database, so the number
		// continues from its current state.
		Vector seq = type == null ? cbmSeq.getSelected() : sql.resultSetToVector(sql.exeQuery(sql.getConcreteSequenceStr(type.get(1))));
		long now = System.currentTimeMillis();
		// Column 7 of the type is the pay interval in days, which sets the due date below.
		int interval = type == null ? 0 : ((Number) type.get(7)).intValue();
		Object payType = cbmPay.getSelectedId();
		if (payType == null)
			payType = cbmPay.data.size() > 0 ? ((Vector) cbmPay.data.get(0)).get(0) : new Integer(1);
		Object bank = cbmBank.getSelectedId();
		// The values follow the record layout: 0 id, 1 pay type, 2 customer (0), 3 and 4 user, 5
		// home currency, 6 sequence, 8 number, 11 type, 12 the type's text, 13 to 15 dates, 19
		// description, 20 bank account. The L suffix keeps the day arithmetic in long. Without it,
		// an interval of 25 days would give 2,160,000,000, which overflows int. With L, 14 days
		// adds 1,209,600,000 ms.
		Object[] v = { new Integer(0), payType, new Integer(0), new Integer(sql.userId), new Integer(sql.userId),
				new Integer(homeCurrency()), seq == null ? new Integer(0) : seq.get(0), new Integer(0),
				nextNumber(seq), seq == null ? new Integer(0) : seq.get(5), new Integer(0), typeId,
				type == null ? "" : text(type.get(4)), new Long(now), new Long(now + interval * 86400000L),
				new Long(now), new Long(0), new Long(now), new Long(now), "", bank == null ? new Integer(0) : bank };
		Vector inv = new Vector();
		for (int i = 0; i < v.length; i++)
			inv.add(v[i]);
		int id = sql.insertNewInvoice(inv);
		getFilteredResultSet();
		// Selects the row with the highest id, which is the invoice just inserted.
		sst.scrollToMaxId(1, jTable1);
		return id;
	}

	private int homeCurrency() {
		Configurator c = new Configurator();
		int cur = c.getIntPar(Configurator.HOME_CURRENCY);
		// An unset or non-positive home currency, such as 0, falls back to currency 1.
		return cur > 0 ? cur : 1;
	}

	/** Formats the sequence's next number and steps the sequence; "" without a sequence. */
	public String nextNumber(Vector seq) {
		if (seq == null)
			return "";
		// The number is formatted from the record as read, and only then is the sequence stepped
		// in the database. A second call with the same record would therefore format the same
		// number again.
		String number = new GenInvoiceNumber(seq).getFormatedNumber();
		sql.exeUpdate(sql.stepSequenceStr(seq.get(0)));
		return number;
	}

	/** Gives the shown invoice the next number of the chosen sequence. */
	public void generateNumber() {
		Vector seq = cbmSeq.getSelected();
		if (seq == null) {
			frm.showInfoDialog(this, res.getString("sequence"));
			return;
		}
		// newInvoice steps the sequence without reloading the combo, so its record is read again.
		seq = sql.resultSetToVector(sql.exeQuery(sql.getConcreteSequenceStr(seq.get(0))));
		String number = nextNumber(seq);
		Object id = seq.get(0);
		// The combo is rebuilt so it holds the stepped record. updateCombo also reloads the form
		// from the saved invoice, so the sequence, number and dataChanged are set afterwards, or
		// they would be overwritten.
		updateCombo(jComboBox2, getSeqModel());
		cbmSeq.setSelectedId(id);
		jTextField1.setText(number);
		dataChanged = true;
	}

	/** Deletes the selected invoice with its rows and payments in one transaction. */
	public void deleteInvoice() {
		// Both are needed: data may still be set while the listener has reset selected to -1.
		if (data == null || selected == -1) {
			frm.showInfoDialog(this, res.getString("selToDel"));
			return;
		}
		if (!new YesOrNo(par, frm, res, "butDelete", "realyDelete", "question.png").action)
			return;
		// Auto-commit is off so that rows, payments and the invoice are removed together. Any
		// failed update throws an exception and rolls all of them back.
		sql.setAutoCommit(false);
		try {
			// Rows come from InvoiceRow's loaded table data and payments from ssp, so they must
			// belong to the shown invoice; transferSelectData ensures this.
			for (int i = 0; i < ir.sstr.tableData.size(); i++)
				if (!sql.exeUpdate(sql.deleteConcreteInvoiceRow(ir.sstr.getRecord2(i).get(0))))
					throw new Exception("Error with deleting invoice row ...");
			for (int i = 0; i < ssp.tableData.size(); i++)
				if (!sql.exeUpdate(sql.deleteConcretePayment(ssp.getRecord2(i).get(0))))
					throw new Exception("Error with deleting invoice payment ...");
			if (!sql.exeUpdate(sql.deleteInvoiceStr(data.get(0))))
				throw new Exception("Error with deleting invoice ...");
			sql.commit();
		} catch (Exception e) {
			e.printStackTrace();
			sql.rollBack();
			frm.showWarningDialog(this, e.toString());
		}
		// Restored on both paths, so later single updates commit on their own again.
		sql.setAutoCommit(true);
		getFilteredResultSet();
	}

	/** Reloads the payments of the selected invoice and the paid and remaining sums. */
	public void refreshPayments() {
		// Id -1 is used as the query key when no invoice is shown.
		Object id = data == null ? new Integer(-1) : data.get(0);
		ssp.readDataFromResultSet(sql.getInvPaymentStr(id));
		ssp.fireTableDataChanged();
		BigDecimal paid = sql.getTotalPaymentsForInvoice(id);
		// The difference is the total of column 6 of the invoice rows minus the payments. For
		// example, rows of 100 and 50 with 120 paid show a difference of 30.
		jLabel30.setText(res.getString("payed") + "  " + paid + "  " + res.getString("payDiff") + "  "
				+ sql.fg.getTotalFrom(ir.sstr.tableData, 6, -1).subtract(paid));
	}

	/** Books the typed amount as a payment of the selected invoice. */
	public void addPayment() {
		if (data == null)
			return;
		BigDecimal amount;
		try {
			// The text is normalised by the number formatter first; any parse failure shows a
			// warning and books nothing.
			amount = new BigDecimal(sql.fg.decimal(jTextField7.getText()));
		} catch (Exception e) {
			frm.showWarningDialog(this, res.getString("amount"));
			return;
		}
		Long now = new Long(System.currentTimeMillis());
		// The payment takes the invoice's currency, pay type and bank account from the record. It
		// is dated now, the voucher is taken from jTextField8, and the amount fills both columns
		// 10 and 11.
		Object[] v = { new Integer(0), data.get(0), data.get(5), data.get(1), data.get(20), new Integer(sql.userId),
				new Integer(sql.userId), new Integer(0), now, jTextField8.getText(), amount, amount, "", now, now };
		Vector pay = new Vector();
		for (int i = 0; i < v.length; i++)
			pay.add(v[i]);
		sql.exeUpdate(sql.insertNewInvPaymentStr(pay));
		// The amount field is reset so that a second click does not book the same sum again.
		jTextField7.setText("0");
		refreshPayments();
	}

	public void deletePayment() {
		int row = jTable3.getSelectedRow();
		if (row < 0) {
			frm.showInfoDialog(this, res.getString("selToDel"));
			return;
		}
		if (new YesOrNo(par, frm, res, "butDelete", "realyDelete", "question.png").action) {
			// The table row index is mapped to its payment record, whose column 0 is the id
			// deleted.
			sql.exeUpdate(sql.deleteConcretePayment(ssp.getRecord(row).get(0)));
			refreshPayments();
		}
	}

	/** Selects the invoice's customer in the customer screen. */
	public void selectCustomer() {
		if (data == null)
			return;
		// The returned screen is read right after it opens; a null record means no customer was
		// chosen and nothing changes.
		AdminOfGasts ag = frm.selectCustomer(sql, res, false, par);
		Vector c = ag.getSelectedRecord();
		if (c == null)
			return;
		// Only the in-memory record and the shown name change. The customer reaches the database
		// through saveEditedData, which the set dataChanged prompts for.
		data.set(2, c.get(0));
		jTextField2.setText(text(c.get(5)));
		dataChanged = true;
	}

	public void invoiceTypes() {
		new InvoiceTypes(par, frm, sql, par, true);
		// After the type editor closes, the combo gets a new model, so added or renamed types
		// appear.
		updateCombo(jComboBox1, getTypeModel());
	}

	public void sequencies() {
		new Sequencies(par, frm, sql, par, true);
		updateCombo(jComboBox2, getSeqModel());
	}

	public void refunds() {
		// Opens the refund dialog; nothing on this panel is reloaded afterwards.
		new Refunds(par, frm, sql, res);
	}

	public void bankAccounts() {
		new BankAccountAdmin(par, frm, sql, par, true);
		updateCombo(jComboBox5, getBankModel());
	}

	/** Gives a combo a fresh model after its list was edited, keeping the shown record's value. */
	void updateCombo(JComboBox b, ResultSetComboBoxModel m) {
		// setCB ties the new model to its combo, as combo() does for the first model.
		b.setModel(m);
		m.setCB(b);
		if (selected > -1)
			transferSelectData(selected);
	}

	public void closeThis() {
		par.dispose();
	}

	public TableModel getTableModel() {
		ColHeader[] ch = {
				new ColHeader(res.getString("number"), null, 120, new CenteredStringRenderer(), null, false, null, 9),
				new ColHeader(res.getString("issuDate"), null, 90, new MyDateRenderer(sql, jTable1), null, false, null, 14),
				new ColHeader(res.getString("customer"), null, 200, new CenteredStringRenderer(), null, false, null, 22),
				new ColHeader(res.getString("head"), null, 150, new CenteredStringRenderer(), null, false, null, 13) };
		// The list starts with an empty search text and the period from fp. getFilteredResultSet
		// later replaces the data with filtered results.
		sst = new SortedResultSetTableModel(sql, sql.getAllInvoicesStr("", "", fp.getFromInt(), fp.getToInt()), ch, SqlService.utf);
		return sst;
	}

	public TableModel getPaymentModel() {
		ColHeader[] ch = {
				new ColHeader(res.getString("date"), null, 90, new MyDateRenderer(sql, jTable3), null, false, null, 9),
				new ColHeader(res.getString("voucher"), null, 100, new CenteredStringRenderer(), null, false, null, 10),
				new ColHeader(res.getString("amount"), null, 90, new NumberRenderer(), null, false, null, 11),
				new ColHeader(res.getString("currencies"), null, 60, new CenteredStringRenderer(), null, false, null, 16) };
		// Starts with the payments of id -1 until an invoice is selected.
		ssp = new SortedResultSetTableModel(sql, sql.getInvPaymentStr(new Integer(-1)), ch, SqlService.utf);
		return ssp;
	}

	ResultSetComboBoxModel getTypeModel() {
		// Assigns the field and returns the model, so each rebuild also replaces cbmType, which
		// the handlers read.
		return cbmType = new invoiceTypeModel(sql);
	}

	ResultSetComboBoxModel getSeqModel() {
		return cbmSeq = new invSequenceComboBoxModel(sql);
	}

	ResultSetComboBoxModel getBankModel() {
		return cbmBank = new BankAccountComboBoxModel(sql);
	}

	private JButton button(String key, String icon, ActionListener a) {
		JButton b = new JButton();
		b.setFont(property.getButtonFont());
		// Labels come from Main.resources; a null key gives an icon-only button. Buttons with an
		// icon are drawn without a border.
		if (key != null)
			b.setText(Main.resources.getString(key));
		if (icon != null) {
			b.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/" + icon)));
			b.setBorder(null);
		}
		b.addActionListener(a);
		return b;
	}

	private JComboBox combo(ResultSetComboBoxModel m) {
		JComboBox b = new JComboBox(m);
		b.setFont(property.getInputFont());
		m.setCB(b);
		// Any action on the combo marks the form as edited, including selections made by code.
		// transferSelectData therefore clears the flag after filling the form.
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				dataChanged = true;
			}
		});
		return b;
	}

	/**
	 * Lays out one form line: a label in column 0, the stretching component in column 1, and an
	 * optional button in column 2.
	 */
	private void addRow(JPanel p, int y, String key, Component c, Component button) {
		JLabel l = new JLabel(Main.resources.getString(key));
		l.setFont(property.getTitle2Font());
		p.add(l, new GridBagConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 15), 0, 0));
		p.add(c, new GridBagConstraints(1, y, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(1, 0, 1, 0), 0, 0));
		if (button != null)
			p.add(button, new GridBagConstraints(2, y, 1, 1, 0.01, 0.0, GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(0, 4, 0, 6), 0, 0));
	}

	private JTextField field() {
		JTextField t = new JTextField();
		t.setFont(property.getInputFont());
		t.addKeyListener(new KeyAdapter() {
			// Key presses mark edits; setText fires no key events, so loading a record does not
			// set the flag.
			public void keyPressed(KeyEvent e) {
				dataChanged = true;
			}
		});
		return t;
	}

	/** Builds the list on the left and the header form, payments, rows and VAT on the right. */
	private void initComponents() {
		setLayout(new GridBagLayout());
		jSplitPane1 = new JSplitPane();
		jSplitPane1.setDividerSize(4);
		jSplitPane1.setResizeWeight(0.3);

		jPanel1 = new JPanel(new GridBagLayout());
		jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		JLabel title = new JLabel(Main.resources.getString("invoices"));
		title.setFont(property.getTitle1Font());
		jPanel1.add(title, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
		JButton refresh = button("refresh", "refresh.gif", new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				getFilteredResultSet();
			}
		});
		refresh.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
		jPanel1.add(refresh, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		jTextField17 = new JTextField();
		jTextField17.setFont(property.getInputFont());
		jTextField17.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchField"));
		jPanel1.add(jTextField17, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
		jTable1 = new JTable();
		// getTableModel assigns sst here, before InvoiceRow is built with it below.
		jTable1.setModel(getTableModel());
		sst.activateTable(jTable1);
		jTable1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
		jPanel1.add(new JScrollPane(jTable1), new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(fp, new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jSplitPane1.setLeftComponent(jPanel1);

		// header form
		jPanel4 = new JPanel(new GridBagLayout());
		jPanel4.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		jComboBox1 = combo(getTypeModel());
		jComboBox1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// a chosen type brings its sequence
				Vector t = cbmType.getSelected();
				// Reacts only to user choices in the focused combo, so loading a record keeps the
				// invoice's saved sequence instead of the type's default.
				if (t != null && jComboBox1.isFocusOwner())
					cbmSeq.setSelectedId(t.get(1));
			}
		});
		addRow(jPanel4, 0, "invTypes", jComboBox1, button(null, "book.gif", new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				invoiceTypes();
			}
		}));
		jComboBox2 = combo(getSeqModel());
		addRow(jPanel4, 1, "sequence", jComboBox2, button(null, "book.gif", new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				sequencies();
			}
		}));
		jTextField1 = field();
		addRow(jPanel4, 2, "number", jTextField1, button("generate", null, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				generateNumber();
			}
		}));
		jTextField2 = new JTextField();
		jTextField2.setEditable(false);
		jTextField2.setFont(property.getInputFont());
		addRow(jPanel4, 3, "customer", jTextField2, button(null, "sel_user.gif", new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				selectCustomer();
			}
		}));
		jComboBox3 = combo(cbmPay = new PayTypeComboBox(sql));
		addRow(jPanel4, 4, "payType", jComboBox3, null);
		jComboBox4 = combo(cbmCurr = new CurrencyComboBox(sql));
		addRow(jPanel4, 5, "currencies", jComboBox4, null);
		jComboBox5 = combo(getBankModel());
		addRow(jPanel4, 6, "bankAccounts", jComboBox5, button(null, "book.gif", new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				bankAccounts();
			}
		}));
		jTextField3 = field();
		addRow(jPanel4, 7, "issuDate", jTextField3, null);
		jTextField4 = field();
		addRow(jPanel4, 8, "payTerm", jTextField4, null);
		jTextField5 = field();
		addRow(jPanel4, 9, "taxDate", jTextField5, null);
		jTextField6 = field();
		addRow(jPanel4, 10, "head", jTextField6, null);
		jTextArea1 = new JTextArea(3, 20);
		jTextArea1.setLineWrap(true);
		jTextArea1.setWrapStyleWord(true);
		addRow(jPanel4, 11, "desc2", new JScrollPane(jTextArea1), null);
		JPanel buttons = new JPanel(new GridBagLayout());
		JButton[] b = { button("add", null, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				newInvoice();
			}
		}), button("butSave", null, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				saveEditedData();
			}
		}), button("butDelete", null, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				deleteInvoice();
			}
		}), button("refund", null, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				refunds();
			}
		}), button("butCancel", null, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				closeThis();
			}
		}) };
		for (int i = 0; i < b.length; i++)
			buttons.add(b[i], new GridBagConstraints(i, 0, 1, 1, 0.2, 0.0, GridBagConstraints.CENTER,
					GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
		jPanel4.add(buttons, new GridBagConstraints(0, 12, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(2, 0, 0, 0), 0, 0));

		// payments
		jPanel5 = new JPanel(new GridBagLayout());
		jPanel5.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		JLabel pays = new JLabel(Main.resources.getString("payments"));
		pays.setFont(property.getTitle2Font());
		jPanel5.add(pays, new GridBagConstraints(0, 0, 4, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
		jTable3 = new JTable();
		jTable3.setModel(getPaymentModel());
		ssp.activateTable(jTable3);
		jPanel5.add(new JScrollPane(jTable3), new GridBagConstraints(0, 1, 4, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		// The amount field comes from the number formatter, whose decimal() parses it again in
		// addPayment.
		jTextField7 = sql.fg.numberField("0");
		jTextField7.setFont(property.getInputFont());
		jTextField7.setHorizontalAlignment(JTextField.RIGHT);
		jTextField8 = new JTextField();
		jTextField8.setFont(property.getInputFont());
		jTextField8.setToolTipText(Main.resources.getString("voucher"));
		jPanel5.add(jTextField7, new GridBagConstraints(0, 2, 1, 1, 0.5, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(1, 1, 1, 1), 0, 0));
		jPanel5.add(jTextField8, new GridBagConstraints(1, 2, 1, 1, 0.5, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(1, 1, 1, 1), 0, 0));
		jPanel5.add(button("add", null, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				addPayment();
			}
		}), new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
		jPanel5.add(button("butDelete", null, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				deletePayment();
			}
		}), new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
		jLabel30 = new JLabel("...");
		jLabel30.setFont(property.getTitle2Font());
		jPanel5.add(jLabel30, new GridBagConstraints(0, 3, 4, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));

		JPanel top = new JPanel(new GridBagLayout());
		top.add(jPanel4, new GridBagConstraints(0, 0, 1, 1, 0.6, 1.0, GridBagConstraints.NORTH,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		top.add(jPanel5, new GridBagConstraints(1, 0, 1, 1, 0.4, 1.0, GridBagConstraints.NORTH,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		// rows with the VAT sums
		ir = new InvoiceRow(frm, sql, res, sst, null, this);
		JPanel bottom = new JPanel(new GridBagLayout());
		bottom.add(ir, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		bottom.add(vp, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		// The form and payments sit above the rows and VAT; both halves share extra height
		// equally.
		jSplitPane2 = new JSplitPane(JSplitPane.VERTICAL_SPLIT, top, bottom);
		jSplitPane2.setDividerSize(4);
		jSplitPane2.setResizeWeight(0.5);
		jSplitPane1.setRightComponent(jSplitPane2);
		add(jSplitPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}

	// Variables declaration
	public JComboBox jComboBox1, jComboBox2, jComboBox3, jComboBox4, jComboBox5;
	private JLabel jLabel30;
	private JPanel jPanel1, jPanel4, jPanel5;
	private JSplitPane jSplitPane1, jSplitPane2;
	public JTable jTable1, jTable3;
	public JTextArea jTextArea1;
	public JTextField jTextField1, jTextField2, jTextField3, jTextField4, jTextField5, jTextField6,
			jTextField7, jTextField8, jTextField17;
	// End of variables declaration
}
