/*
 * Shows a small non-modal dialog where the user picks an item and one of its packs, types the
 * weight of that pack, and gets a stock quantity. getItems groups the TBLWEIGHT rows into items,
 * each carrying its own pack list, and choosing an item makes setPacks load that list into the
 * second combo. calculate parses the weight, wraps the chosen pack in a minimal row shaped like a
 * stocking row, hands it to StockingWModel.calcCapacity and writes the result into the read-only
 * field.
 */
package com.torvabex.gxgastro.gui.config;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.stores.stocking.StockingWModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Weight calculator of AppControl: turns the weight of a partly full pack of a store item into a
 * stock quantity, from the item's packs (TBLWEIGHT, TBLPACK) as the weight stocking does.
 */
public class WeightCalculator extends JPanel {

	protected SqlService sql;
	protected MainFrame frm;
	protected AppControl ctl;
	protected ResourceBundle res;
	protected AppProperties property = new AppProperties();
	/**
	 * Created in initDialog, which the constructor always calls, so the exit button has a dialog
	 * to dispose.
	 */
	public JDialog d;
	/** items having packs: [item id, name, packs] */
	protected ResultSetComboBoxModel itemsCBM;
	/** packs of the chosen item, as StockingWModel keeps them: [capacity, pack id, full, empty, name] */
	protected ResultSetComboBoxModel packsCBM;

	public JComboBox jComboBox1;
	public JComboBox jComboBox2;
	public JTextField jTextField1;
	public JTextField jTextField2;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JButton jButton1;
	private JButton jButton2;

	public WeightCalculator(SqlService sql, MainFrame frm, AppControl ctl) {
		this.sql = sql;
		this.frm = frm;
		this.ctl = ctl;
		res = frm.res;
		// Widgets come first, because the models are attached to combos that initComponents
		// creates.
		initComponents();
		// Column 1 of each item, its name, is what the combo shows.
		itemsCBM = new ResultSetComboBoxModel(getItems(), 1);
		itemsCBM.setCB(jComboBox1);
		jComboBox1.setModel(itemsCBM);
		if (itemsCBM.getSize() > 0) {
			// Selecting the first item runs the combo's action listener, which fills the packs
			// through setPacks; with no items nothing is selected, and packsCBM stays null, which
			// calculate checks for.
			jComboBox1.setSelectedIndex(0);
		}
		initDialog();
	}

	public void initDialog() {
		// Owned by ctl and non-modal; closing it disposes it.
		d = new JDialog(ctl, false);
		d.getContentPane().add(this);
		d.setTitle(res.getString("weightCalculator"));
		d.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		d.setSize(420, 230);
		frm.toCenterScreen(d);
		d.show();
	}

	/** Items of TBLWEIGHT (ordered by item) with their packs. */
	protected Vector getItems() {
		Vector items = new Vector();
		Vector rows = sql.resultSetToVectorVectors(sql.exeQuery(sql.getAllWeightsStr()), true);
		Vector packs = null;
		Object id = null;
		for (int i = 0; i < rows.size(); i++) {
			Vector r = (Vector) rows.get(i);
			// A new item starts whenever column 1 differs from the previous row, so rows must
			// arrive grouped by item: ids A, A, B give two items, A with two packs and B with one,
			// while split-up rows of one item would list it twice.
			if (!r.get(1).equals(id)) {
				id = r.get(1);
				Vector item = sql.getConcteteItemById(id);
				packs = new Vector();
				Vector it = new Vector();
				it.add(id);
				// Element 12 of the item row is the name; an item that is not found shows its id
				// as text.
				it.add(item == null ? "" + id : item.get(12));
				// The packs vector goes into the item now and is filled by this row and the
				// following rows of the same item.
				it.add(packs);
				items.add(it);
			}
			Vector p = new Vector();
			p.add(String.valueOf(r.get(6)));
			p.add(r.get(4));
			p.add(r.get(2));
			p.add(r.get(3));
			// Element 0 is column 6 as text, and element 4 joins columns 5 and 6 with a space;
			// element 4 is the label the pack combo shows.
			p.add(r.get(5) + " " + r.get(6));
			packs.add(p);
		}
		return items;
	}

	/** Offers the packs of the chosen item. */
	public void setPacks() {
		Vector it = itemsCBM.getSelected();
		// Uses the list stored in the item itself, shown by element 4; with no item selected the
		// combo gets an empty model.
		packsCBM = new ResultSetComboBoxModel(it == null ? new Vector() : (Vector) it.get(2), 4);
		packsCBM.setCB(jComboBox2);
		jComboBox2.setModel(packsCBM);
		if (packsCBM.getSize() > 0) {
			jComboBox2.setSelectedIndex(0);
		}
		// Cleared so that a quantity belonging to the previous item is not shown next to the new
		// packs.
		jTextField2.setText("");
	}

	/**
	 * Quantity in stock of the weighed pack (StockingWModel.calcCapacity), shown and returned; null
	 * when no pack is chosen or the weight is no number.
	 */
	public BigDecimal calculate() {
		Vector pack = packsCBM == null ? null : packsCBM.getSelected();
		// Cleared before any check, so every early return leaves the field empty.
		jTextField2.setText("");
		if (pack == null) {
			return null;
		}
		BigDecimal weight;
		try {
			// A comma becomes a point and spaces are trimmed, so " 250,5" reads as 250.5; an empty
			// or non-numeric field throws and shows the badWeight message.
			weight = new BigDecimal(jTextField1.getText().trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			frm.showInfoDialog(this, res.getString("badWeight"));
			return null;
		}
		Vector packs = new Vector();
		packs.add(pack);
		Vector row = new Vector();
		// Sized so that PACK_IDS_COL is the last index; every cell except the three set below
		// stays null.
		row.setSize(StockingWModel.PACK_IDS_COL + 1);
		// The cell StockingWModel names CAPACITY_COL gets element 1 of the pack, the pack id.
		row.set(StockingWModel.CAPACITY_COL, pack.get(1));
		row.set(StockingWModel.WEIGHT_COL, weight);
		// A list holding only the chosen pack, so the result rests on that pack alone.
		row.set(StockingWModel.PACK_IDS_COL, packs);
		BigDecimal q = StockingWModel.calcCapacity(row);
		jTextField2.setText("" + q);
		return q;
	}

	private void initComponents() {
		jLabel1 = new JLabel();
		jComboBox1 = new JComboBox();
		jLabel2 = new JLabel();
		jComboBox2 = new JComboBox();
		jLabel3 = new JLabel();
		jTextField1 = new JTextField();
		jLabel4 = new JLabel();
		jTextField2 = new JTextField();
		jButton1 = new JButton();
		jButton2 = new JButton();
		Insets in = new Insets(2, 6, 2, 6);

		setLayout(new GridBagLayout());
		jLabel1.setFont(property.getTitle2Font());
		jLabel1.setText(res.getString("nameItems"));
		add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.3, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, in, 0, 0));
		jComboBox1.setFont(property.getInputFont());
		jComboBox1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setPacks();
			}
		});
		add(jComboBox1, new GridBagConstraints(1, 0, 1, 1, 0.7, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, in, 0, 0));

		jLabel2.setFont(property.getTitle2Font());
		jLabel2.setText(res.getString("packs"));
		add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.3, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, in, 0, 0));
		jComboBox2.setFont(property.getInputFont());
		add(jComboBox2, new GridBagConstraints(1, 1, 1, 1, 0.7, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, in, 0, 0));

		jLabel3.setFont(property.getTitle2Font());
		jLabel3.setText(res.getString("weight") + " [g]");
		add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.3, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, in, 0, 0));
		jTextField1.setFont(property.getInputFont());
		// The tooltip comes from the separate Bubbles bundle; if that bundle or key is missing,
		// getBundle or getString throws MissingResourceException during construction.
		jTextField1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("weighedPack"));
		// Enter in the weight field calculates, just as the button does.
		jTextField1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				calculate();
			}
		});
		add(jTextField1, new GridBagConstraints(1, 2, 1, 1, 0.7, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, in, 0, 0));

		jLabel4.setFont(property.getTitle2Font());
		jLabel4.setText(res.getString("quantity"));
		add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.3, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, in, 0, 0));
		jTextField2.setFont(property.getInputFont());
		// Output only; calculate writes here.
		jTextField2.setEditable(false);
		add(jTextField2, new GridBagConstraints(1, 3, 1, 1, 0.7, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, in, 0, 0));

		JPanel buttons = new JPanel(new GridBagLayout());
		jButton1.setFont(property.getButtonFont());
		jButton1.setText(res.getString("calculate"));
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				calculate();
			}
		});
		buttons.add(jButton1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		jButton2.setFont(property.getButtonFont());
		jButton2.setText(res.getString("exit"));
		jButton2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				d.dispose();
			}
		});
		buttons.add(jButton2, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		// Spans both columns; weighty 1.0 gives this row all spare height, and the SOUTH anchor
		// keeps the buttons at the bottom of the dialog.
		add(buttons, new GridBagConstraints(0, 4, 2, 1, 1.0, 1.0,
				GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, in, 0, 0));
	}
}
