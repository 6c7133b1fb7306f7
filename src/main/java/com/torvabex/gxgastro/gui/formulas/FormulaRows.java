package com.torvabex.gxgastro.gui.formulas;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.MyCellEditor;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumnModel;

/**
 * Rows of the recipe (tblMaterial) of the product selected in StoreItemsFormula. Materials are
 * dragged (DNDPanel) from the item list on the right, a second view of the recipe window's item
 * model, onto the rows; brutto, netto and waste are edited in the rows for the given portions.
 */
public class FormulaRows extends JPanel {

	public MainFrame frm;
	public SqlService sql;
	public ResourceBundle res;
	protected AppProperties property = new AppProperties();
	protected StoreItemsFormula sif;
	/** items of the recipe window, the source of new materials */
	protected SortedResultSetTableModel sst;
	/** rows of the shown recipe */
	public FormTableModel2 sstf;
	/** shown product (tblProduct id, 0 = none) and its store item */
	protected int rec = 0;
	protected int item = 0;

	public JTable jTable1;
	public JTable jTable2;
	public JScrollPane jScrollPane2;
	private JScrollPane jScrollPane1;
	private JSplitPane jSplitPane1;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JTextField jTextField1;
	private JButton jButton1;

	public FormulaRows(MainFrame frm, SqlService sql, ResourceBundle res, StoreItemsFormula sif,
			SortedResultSetTableModel sst) {
		this.frm = frm;
		this.sql = sql;
		this.res = res;
		this.sif = sif;
		this.sst = sst;
		initComponents();
		DNDPanel dnd = new DNDPanel(this);
		jTable1.addMouseListener(dnd);
		jTable1.addMouseMotionListener(dnd);
		jTable2.addMouseListener(dnd);
		jScrollPane2.addMouseListener(dnd);
	}

	/** Rows of the recipe: name, unit, brutto, netto, waste (tblMaterial 3-5) and balance. */
	protected FormTableModel2 getTableModel() {
		ColHeader[] ch = {
				new ColHeader(res.getString("nameItems"), null, 150, new CenteredStringRenderer(), null, false, null, 23),
				new ColHeader(res.getString("unit"), null, 30, new CenteredStringRenderer(), null, false, null, 16),
				new ColHeader(res.getString("brutto"), null, 60, new NumberRenderer(), new MyCellEditor(), true, null, 4),
				new ColHeader(res.getString("netWeight"), null, 60, new NumberRenderer(), new MyCellEditor(), true, null, 5),
				new ColHeader(res.getString("waste"), null, 60, new NumberRenderer(), new MyCellEditor(), true, null, 6),
				new ColHeader(res.getString("balance"), null, 60, new NumberRenderer(), null, false, null, 25) };
		sstf = new FormTableModel2(sql.getMaterialsForProductQuery(rec), ch, sql.utf, sql);
		return sstf;
	}

	/**
	 * Shows the recipe of a product.
	 * @param idx product id (0 for an item without recipe)
	 * @param form recipe type
	 * @param mat store item of the product
	 */
	public void refreshFormula(int idx, int form, int mat) {
		rec = idx;
		item = mat;
		sstf.rec = idx;
		getFilteredResultSet();
	}

	/** Reloads the rows of the shown recipe. */
	public void getFilteredResultSet() {
		sstf.readDataFromResultSet(sql.getMaterialsForProductQuery(rec));
	}

	public int rowsCount() {
		return sstf.getRowCount();
	}

	/** whole row of the recipe at a table row */
	public Vector getRow(int i) {
		return sstf.getRecord(i);
	}

	/** The rows as insertNewMaterial takes them: [id, product, item, total, plus, minus]. */
	public Vector getRowsVector() {
		Vector rows = new Vector();
		for (int i = 0; i < rowsCount(); i++) {
			rows.add(new Vector(getRow(i).subList(0, 6)));
		}
		return rows;
	}

	/**
	 * Adds the item of row sel of the item list to the recipe, one unit brutto and netto. The
	 * product needs a recipe type saved first; an item already in the recipe, or the product
	 * itself, is refused.
	 */
	public void addNewMaterial(int sel) {
		Vector it = sst.getRecord(sel);
		if (it == null) {
			return;
		}
		if (rec == 0) {
			frm.showInfoDialog(this, res.getString("chooseReceiptType"));
			return;
		}
		int itemId = ((Number) it.get(0)).intValue();
		if (itemId == item || sql.isMaterialInProduct(rec, itemId)) {
			frm.showInfoDialog(this, res.getString("materialInRecipe"));
			return;
		}
		sql.insertNewMaterial(rec, itemId, 1, 1, 0);
		getFilteredResultSet();
		sstf.scrollToMaxId(1, jTable2);
	}

	/** Deletes the selected row of the recipe after a question. */
	public void deleteMaterial() {
		Vector row = sstf.getRecord(jTable2.getSelectedRow());
		if (row == null) {
			return;
		}
		if (!new YesOrNo(frm, frm, res, "butDelete", "realyDelete", "question.png").action) {
			return;
		}
		sql.deleteMaterial(((Number) row.get(0)).intValue());
		getFilteredResultSet();
	}

	/** Takes the portions typed: rows and sums are shown, and edits read, for that many. */
	public void setPortions() {
		BigDecimal q;
		try {
			q = new BigDecimal(jTextField1.getText().trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			q = BigDecimal.ZERO;
		}
		if (q.signum() <= 0) {
			jTextField1.setText("" + sstf.q);
			return;
		}
		sif.q = q;
		sstf.q = q;
		if (sif.fsum != null) {
			sif.fsum.setLabelToQ(q);
		}
		sstf.fireTableDataChanged();
	}

	private void initComponents() {
		jSplitPane1 = new JSplitPane();
		jPanel1 = new JPanel();
		jLabel1 = new JLabel();
		jScrollPane2 = new JScrollPane();
		jTable2 = new JTable();
		jPanel2 = new JPanel();
		jLabel2 = new JLabel();
		jTextField1 = new JTextField();
		jButton1 = new JButton();
		jPanel3 = new JPanel();
		jLabel3 = new JLabel();
		jScrollPane1 = new JScrollPane();
		jTable1 = new JTable();
		ResourceBundle bub = ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles");
		Insets no = new Insets(0, 0, 0, 0);

		setLayout(new GridBagLayout());
		jSplitPane1.setDividerSize(4);
		jSplitPane1.setResizeWeight(0.7);

		jPanel1.setLayout(new GridBagLayout());
		jLabel1.setFont(property.getTitle2Font());
		jLabel1.setText(res.getString("recept"));
		jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, no, 0, 0));

		jScrollPane2.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		jScrollPane2.setToolTipText(bub.getString("formulaRows"));
		jTable2.setModel(getTableModel());
		sstf.activateTable(jTable2);
		jTable2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jScrollPane2.setViewportView(jTable2);
		jPanel1.add(jScrollPane2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, no, 0, 0));

		jPanel2.setLayout(new GridBagLayout());
		jLabel2.setFont(property.getTitle2Font());
		jLabel2.setText(res.getString("portions"));
		jPanel2.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 4, 2, 4), 0, 0));
		jTextField1.setFont(property.getInputFont());
		jTextField1.setText("1");
		jTextField1.setColumns(5);
		jTextField1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setPortions();
			}
		});
		jPanel2.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 0.3, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 4), 0, 0));
		jButton1.setFont(property.getButtonFont());
		jButton1.setText(res.getString("butDelete"));
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				deleteMaterial();
			}
		});
		jPanel2.add(jButton1, new GridBagConstraints(2, 0, 1, 1, 0.7, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 0), 0, 0));
		jPanel1.add(jPanel2, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, no, 0, 0));
		jSplitPane1.setLeftComponent(jPanel1);

		// the item list shows name and unit of the recipe window's items
		jPanel3.setLayout(new GridBagLayout());
		jLabel3.setFont(property.getTitle2Font());
		jLabel3.setText(res.getString("items"));
		jPanel3.add(jLabel3, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, no, 0, 0));
		jScrollPane1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		jScrollPane1.setToolTipText(bub.getString("formulaMaterials"));
		jTable1.setModel(sst);
		jTable1.setAutoCreateColumnsFromModel(false);
		jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		TableColumnModel cm = jTable1.getColumnModel();
		while (cm.getColumnCount() > 2) {
			cm.removeColumn(cm.getColumn(2));
		}
		for (int i = 0; i < cm.getColumnCount(); i++) {
			cm.getColumn(i).setCellRenderer(sst.headers[i].render);
		}
		jScrollPane1.setViewportView(jTable1);
		jPanel3.add(jScrollPane1, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, no, 0, 0));
		jSplitPane1.setRightComponent(jPanel3);

		add(jSplitPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, no, 0, 0));
	}
}
