/*
 * A Swing panel for viewing and editing bank account records, shown in a dialog of its own. On the
 * left is a table over the SqlService account query; on the right is a form that shows the
 * selected record. The constructor's order is required: initComponents creates the table and the
 * model sst, initTables adds the selection listener, refresh loads rows and selects one (which
 * fills the form), and initDialog opens the dialog. The fields selected, data and dataChanged are
 * shared by the listener, the form and the save, add and delete actions. Key presses mark the form
 * as changed, and a change of row then asks whether to save first.
 */
package com.torvabex.gxgastro.gui.invoice.baccout;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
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
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/**
 * Bank accounts (TBL_BANK_ACCOUNT): the list on the left, the selected account's form on the
 * right, with add, save and delete. Shown in its own dialog like Sequencies.
 */
public class BankAccountAdmin extends JPanel {

	/**
	 * Supplies the fonts for the labels, fields and buttons.
	 */
	protected AppProperties property = new AppProperties();
	protected java.util.ResourceBundle res = null;
	protected MainFrame frm = null;
	protected SqlService sql = null;
	/**
	 * Created by getTableModel during initComponents, so it is null until then; refresh,
	 * transferSelectData and addNewBankAccount all use it.
	 */
	public SortedResultSetTableModel sst = null;
	/** View row of the selected account, -1 when none. */
	protected int selected = -1;
	/** Record of the selected account: 0 id, 1 short name, 2 number, 3 bank, 4 description, 5 status, 6 city, 7 ZIP, 8 address, 9-10 contacts. */
	public Vector data = null;
	/**
	 * Set by any key press in the form, and cleared when a record is loaded or saved.
	 */
	protected boolean dataChanged = false;
	/**
	 * Owner of the dialog and of the delete confirmation. It is still null when the constructor
	 * calls initDialog, so that dialog has no owner.
	 */
	public JFrame par = null;
	/**
	 * Created by initDialog and disposed by closeThis.
	 */
	protected JDialog d = null;
	public JFrame appFrame;
	/**
	 * When true, the constructor does not return until the dialog is closed, because show() on a
	 * modal dialog blocks.
	 */
	public boolean modal = false;
	/** Form fields in record order 1-3 and 6-10. */
	public JTextField[] fields = new JTextField[11];

	/**
	 * The order of the calls matters: jTable1 and sst exist only after initComponents, and refresh
	 * selects row 0, which fires the listener and fills the form.
	 */
	public BankAccountAdmin(Object parent, MainFrame f, SqlService s, JFrame appFrame, boolean modal) {
		this.modal = modal;
		frm = f;
		sql = s;
		res = f.res;
		this.appFrame = appFrame;
		initComponents();
		initTables();
		refresh();
		initDialog(800, 500, "bankAccounts", "bankAccounts");
	}

	/**
	 * x and y are the width and height in pixels; label and title are resource keys.
	 */
	public void initDialog(int x, int y, String label, String title) {
		d = new JDialog(par, modal);
		d.getContentPane().add(this);
		d.setTitle(res.getString(title));
		jLabel1.setText(res.getString(label));
		d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		d.setSize(x, y);
		frm.toCenterScreen(d);
		d.show();
	}

	public TableModel getTableModel() {
		ColHeader[] ch = {
				new ColHeader(res.getString("name"), null, 100, new CenteredStringRenderer(), null, false, null, 2),
				new ColHeader(res.getString("accountNumber"), null, 150, new CenteredStringRenderer(), null, false, null, 3),
				new ColHeader(res.getString("bankName"), null, 150, new CenteredStringRenderer(), null, false, null, 4) };
		// Builds the model over the getAllBankAccountsStr("") query and keeps it in sst for the
		// later reloads.
		sst = new SortedResultSetTableModel(sql, sql.getAllBankAccountsStr(""), ch, SqlService.utf);
		return sst;
	}

	public void initTables() {
		jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Ignores intermediate events, so each finished selection change is handled once.
				if (e.getValueIsAdjusting())
					return;
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty()) {
					selected = -1;
				} else {
					// Unsaved edits are handled before the new row is loaded. selected is set to
					// the new index first, so the refresh inside saveEditedData reselects the new
					// row, while the save still writes the old record held in data.
					if (dataChanged) {
						selected = lsm.getMinSelectionIndex();
						// An answer of 0 saves; any other answer drops the edits.
						if (frm.saveQuestionDialog(getParent()) == 0)
							saveEditedData();
						// Cleared either way. The nested selection event caused by the save's
						// refresh then loads the row without asking again.
						dataChanged = false;
					}
					selected = lsm.getMinSelectionIndex();
					transferSelectData(selected);
				}
			}
		});
	}

	/** Copies the selected record into the form. */
	public void transferSelectData(int select) {
		// data is the record vector itself, so saveEditedData writes into this same object.
		data = sst.getRecord(select);
		// Only slots 1-3 and 6-10 have text fields. Slots 0, 4 and 5 are null in fields and are
		// skipped here; slot 4 goes to the text area and slot 5 to the check box.
		for (int i = 1; i < fields.length; i++)
			if (fields[i] != null)
				fields[i].setText(data.get(i) == null ? "" : data.get(i).toString().trim());
		jTextArea1.setText(data.get(4) == null ? "" : data.get(4).toString().trim());
		// The check box shows bit 0 of the status slot.
		jCheckBox1.setSelected(sql.fg.getBit(data.get(5), 0));
		dataChanged = false;
	}

	/** Writes the form into the selected record. */
	public void saveEditedData() {
		// Cleared first, so the refresh below does not trigger another save prompt.
		dataChanged = false;
		// Nothing is loaded after a delete, so there is nothing to write.
		if (data == null)
			return;
		for (int i = 1; i < fields.length; i++)
			if (fields[i] != null)
				data.set(i, fields[i].getText());
		String memo = jTextArea1.getText();
		// The description is cut to 4000 characters; a 4500-character memo, for example, stores
		// its first 4000.
		data.set(4, memo.length() > 4000 ? memo.substring(0, 4000) : memo);
		// Only bit 0 of the status changes; setBit keeps the other bits.
		data.set(5, sql.fg.setBit(data.get(5), 0, jCheckBox1.isSelected()));
		sql.exeUpdate(sql.updateBankAccount(data));
		// Reloads the list and reselects the row at the current index.
		refresh();
	}

	/** Inserts an empty account and selects it. */
	public void addNewBankAccount() {
		// Builds an 11-slot record: id 0, status Integer 0 in slot 5, and empty strings in every
		// other slot.
		Vector v = new Vector();
		v.add(new Integer(0));
		for (int i = 1; i < 11; i++)
			v.add(i == 5 ? (Object) new Integer(0) : "");
		sql.insertNewBankAccount(v);
		refresh();
		// After the reload, the table is moved with scrollToMaxId.
		sst.scrollToMaxId(1, jTable1);
	}

	/**
	 * The check uses the selected index, but the delete uses the id of the record in data.
	 */
	public void deleteSelectedItem() {
		if (selected == -1) {
			frm.showInfoDialog(this, res.getString("selToDel"));
			return;
		}
		// action is true only when the user confirms.
		if ((new YesOrNo(par, frm, res, "butDelete", "realyDelete", "question.png")).action) {
			sql.exeUpdate(sql.deleteConcreteBankAccount(data.get(0)));
			// With data null, saveEditedData writes nothing until another row is loaded.
			data = null;
			// The old index is reselected, or row 0 if it is now past the end. Deleting index 4 of
			// 5 rows leaves 4 rows, so row 0 is selected.
			refresh();
		}
	}

	public void closeThis() {
		d.dispose();
	}

	/** Reloads the list and reselects the previous row. */
	public void refresh() {
		// Copied before the reload, because the listener sets selected to -1 whenever the table
		// selection becomes empty.
		int sel = selected;
		sst.readDataFromResultSet(sst.query);
		sst.fireTableDataChanged();
		if (sel == -1 || sel >= sst.getRowCount())
			sel = 0;
		// An empty table selects nothing, so the form keeps its last contents.
		if (sel < sst.getRowCount())
			jTable1.addRowSelectionInterval(sel, sel);
	}

	private JButton button(String key, ActionListener a) {
		// The text comes from Main.resources, not from res.
		JButton b = new JButton(Main.resources.getString(key));
		b.setFont(property.getButtonFont());
		b.addActionListener(a);
		return b;
	}

	private void initComponents() {
		setLayout(new GridBagLayout());
		jSplitPane1 = new JSplitPane();
		// The table side starts 330 pixels wide.
		jSplitPane1.setDividerLocation(330);

		jPanel2 = new JPanel(new GridBagLayout());
		jLabel1 = new JLabel(Main.resources.getString("bankAccounts"));
		jLabel1.setFont(property.getTitle1Font());
		jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
		jButton7 = button("refresh", new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				refresh();
			}
		});
		jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
		jButton7.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
		jPanel2.add(jButton7, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		jTable1 = new JTable();
		// Creates sst, which every later step relies on.
		jTable1.setModel(getTableModel());
		sst.activateTable(jTable1);
		jPanel2.add(new JScrollPane(jTable1), new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jSplitPane1.setLeftComponent(jPanel2);

		jPanel7 = new JPanel(new GridBagLayout());
		jPanel7.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		// Indexed like the record slots. A null entry gets no text field, which leaves fields[0],
		// fields[4] and fields[5] null.
		String[] keys = { null, "name", "accountNumber", "bankName", null, null, "city", "zip", "address",
				"contact1", "contact2" };
		// One listener is shared by all text inputs. It fires on any key, including keys that
		// change nothing.
		KeyAdapter changed = new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				dataChanged = true;
			}
		};
		// The next free grid row of the form.
		int y = 0;
		for (int i = 1; i < keys.length; i++) {
			if (keys[i] == null)
				continue;
			JLabel l = new JLabel(Main.resources.getString(keys[i]));
			l.setFont(property.getTitle2Font());
			jPanel7.add(l, new GridBagConstraints(0, y, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(1, 10, 1, 15), 0, 0));
			fields[i] = new JTextField();
			fields[i].setFont(property.getInputFont());
			fields[i].addKeyListener(changed);
			jPanel7.add(fields[i], new GridBagConstraints(1, y++, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(1, 0, 1, 10), 0, 0));
			// From the second field on, links the previous field to this one with
			// createEnterListener.
			if (y > 1)
				sql.fg.createEnterListener(fields[previous], fields[i]);
			// Remembers the index of the last field created, for the next link.
			previous = i;
		}
		jCheckBox1 = new JCheckBox(Main.resources.getString("inActive"));
		jCheckBox1.setFont(property.getTitle2Font());
		jPanel7.add(jCheckBox1, new GridBagConstraints(1, y++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(1, 0, 1, 10), 0, 0));
		JLabel l = new JLabel(Main.resources.getString("desc2"));
		l.setFont(property.getTitle2Font());
		jPanel7.add(l, new GridBagConstraints(0, y++, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(6, 6, 0, 6), 0, 0));
		jTextArea1 = new JTextArea();
		jTextArea1.setLineWrap(true);
		jTextArea1.setWrapStyleWord(true);
		jTextArea1.addKeyListener(changed);
		jPanel7.add(new JScrollPane(jTextArea1), new GridBagConstraints(0, y++, 2, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 6, 6, 10), 0, 0));

		jPanel4 = new JPanel(new GridBagLayout());
		// The four buttons share one row, each with weight 0.25.
		JButton[] b = { jButton1 = button("butSave", new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				saveEditedData();
			}
		}), jButton2 = button("add", new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				addNewBankAccount();
			}
		}), jButton3 = button("butDelete", new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				deleteSelectedItem();
			}
		}), jButton10 = button("butCancel", new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Closes without saving, so pending edits are lost.
				closeThis();
			}
		}) };
		for (int i = 0; i < b.length; i++)
			jPanel4.add(b[i], new GridBagConstraints(i, 0, 1, 1, 0.25, 0.0, GridBagConstraints.CENTER,
					GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
		jPanel7.add(jPanel4, new GridBagConstraints(0, y, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jSplitPane1.setRightComponent(jPanel7);

		add(jSplitPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}

	/**
	 * Used only while initComponents builds the fields.
	 */
	private int previous = 0;
	// Variables declaration
	public JButton jButton1, jButton2, jButton3, jButton7, jButton10;
	public JCheckBox jCheckBox1;
	protected JLabel jLabel1;
	private JPanel jPanel2, jPanel4, jPanel7;
	private JSplitPane jSplitPane1;
	public JTable jTable1;
	public JTextArea jTextArea1;
	// End of variables declaration
}
