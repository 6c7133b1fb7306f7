/*
 * Swing panel for editing sequence records, shown in its own dialog: a sortable table on the left
 * lists the rows from SqlService and a form on the right edits the selected one. Selecting a row
 * fires the selection listener, which copies that record into the form through transferSelectData.
 * Save writes the form back through saveEditedData, an update and refresh; Add, Delete, Generate,
 * Refresh and Cancel route through the jButton handlers. The shared state is `data` (the current
 * record), `selected` (its row index) and `sst` (the table model). Because initComponents builds
 * the table model, `sql` and `res` must be set before it runs.
 */
package com.torvabex.gxgastro.gui.invoice;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class Sequencies extends javax.swing.JPanel {

	/** Creates new form Sequencies */
        public Sequencies() {
                initComponents();
        }

	/**
	 * Supplies the fonts for every title, button and input built in initComponents.
	 */
	protected com.torvabex.gxgastro.AppProperties property = new AppProperties();

	/**
	 * Taken from the MainFrame; used for the dialog title, the column headers and the message
	 * boxes, while initComponents labels its widgets from Main.resources instead.
	 */
	protected java.util.ResourceBundle res = null;
	protected MainFrame frm = null; // Aplikation MainFrame
	protected SqlService sql = null;
	/**
	 * Selection model of jTable1, obtained in initTables; the listener attached to it drives
	 * loading of the edit form.
	 */
	protected ListSelectionModel rowSM; // seletion model za tabelu 1 kucica
	/**
	 * Model behind jTable1, created by getTableModel during initComponents and reloaded in place
	 * by refresh.
	 */
	public SortedResultSetTableModel sst = null;
        /**
         * Index of the selected table row, or -1 when none; refresh and deleteSelectedItem read it
         * after the table selection has been cleared.
         */
        protected int selected = -1; //selektovana kljuci u query-ju
        /**
         * Record currently shown in the form. Positions 0 and 3 to 9 are used: 0 is the key passed
         * to delete, 8 name, 3 prefix, 4 suffix, 5 count, 6 number, 7 step and 9 memo.
         */
        protected java.util.Vector data = null;
        /**
         * When true at the moment a new row is selected, the listener asks whether to save first.
         * It is reset after every load, save or prompt.
         */
        protected boolean dataChanged = false;
        /**
         * Owner handed to the JDialog and to the info and YesOrNo dialogs; it is not assigned in
         * this class.
         */
        public javax.swing.JFrame par = null; // dialog ili frame's parent
        /**
         * Dialog that hosts this panel, created in initDialog and disposed by closeThis.
         */
        protected javax.swing.JDialog d = null; //dialog za prikaz panela
        ResultSet rs = null;
	public javax.swing.JFrame appFrame;
        /**
         * Passed to the JDialog; when true, initDialog's show() blocks until the dialog closes.
         */
        public boolean modal = false;


        /**
         * The order matters: frm, sql and res are stored before initComponents because
         * getTableModel and the number fields use them. initTables comes before refresh so the
         * selection refresh makes already reaches the listener and fills the form. An empty table
         * gets one blank sequence, so there is always a row to edit. initDialog comes last; with
         * modal true the constructor does not return until the dialog is closed.
         */
        public Sequencies(Object parent, MainFrame f, SqlService s, javax.swing.JFrame appFrame,
                        boolean modal) {
                this.modal = modal;
		frm = f;
		sql = s;
		res = f.res;
		this.appFrame = appFrame;
		initComponents();
		initTables();
		refresh();
		if (sst.tableData.size() == 0)
			addNewEmptySequence();
		focusCycle();
                initDialog(800, 600, "sequencies", "sequencies");
	}


        /** Shows the panel in a dialog */
        public void initDialog(int x, int y, String label, String title) {
                // The dialog's content is this panel, so x and y size the whole editor; 800 by 600
                // from the constructor.
                d = new javax.swing.JDialog(par, modal);
                d.getContentPane().add(this);
                d.setTitle(res.getString(title));
                // Replaces the heading text that initComponents set from Main.resources with the
                // string for `label`.
                jLabel1.setText(res.getString(label));
                d.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
                d.setSize(x, y);
                frm.toCenterScreen(d);
                d.show();
        }

	/**
	 * Assigns sst as well as returning it, because initComponents calls sst.activateTable right
	 * after jTable1.setModel. The six columns are name, prefix, suffix, count, number and step:
	 * text centred and numbers through NumberRenderer. The second-to-last number of each ColHeader
	 * is its width, from 35 for suffix to 125 for step. The rows come from the query string
	 * sql.getAllSequenciesStr, read with SqlService.utf.
	 */
	public TableModel getTableModel()  {
		sst = null;
		ColHeader[] ch = {
				new ColHeader(res.getString("name"), null, 50,
						new CenteredStringRenderer(), null, false, null, 9), // name
				new ColHeader(res.getString("prefix"), null, 50,
						new CenteredStringRenderer(), null, false, null, 4),
				new ColHeader(res.getString("sufix"), null, 35,
						new CenteredStringRenderer(), null, false, null, 5),
				new ColHeader(res.getString("count"), null, 50,
						new NumberRenderer(), null, false, null, 6),
				new ColHeader(res.getString("number"), null, 50,
						new NumberRenderer(), null, false, null, 7),
				new ColHeader(res.getString("step"), null, 125,
						new NumberRenderer(), null, false, null, 8)
		};

		// Kreira model
		sst = new SortedResultSetTableModel(sql, sql.getAllSequenciesStr(),
				ch, SqlService.utf);
		// Keeps the model's result set; nothing else in this class reads rs.
		rs = sst.rs;
		return sst;
	}


        /**
         * Must run after initComponents, because jTable1 is created there.
         */
        public void initTables() {
                boolean test = false;
                if (test) {
                        System.out.println("Tables are initialized ...");
                }
                // Postavljanje tabele
                rowSM = initSM(jTable1);
                rowSM.addListSelectionListener(new ListSelectionListener() {
                        public void valueChanged(ListSelectionEvent e) {
                                // Ignores intermediate events while a selection is still changing,
                                // so one click or drag loads the form once.
                                if (e.getValueIsAdjusting()) return;
                                ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                                // An empty selection also happens while the table reloads in
                                // refresh, which is why refresh saves `selected` before reloading.
                                if (lsm.isSelectionEmpty()) { // ako je selekicja prazna
                                        selected = -1;
                                } else {
                                        // `selected` is set to the new row before the save prompt
                                        // because saveEditedData calls refresh, which reselects by
                                        // that index. The save itself still writes the previous
                                        // record, since `data` is only replaced by
                                        // transferSelectData below. A result of 0 from
                                        // saveQuestionDialog triggers the save.
                                        if (dataChanged) {
                                                selected = lsm.getMinSelectionIndex();
                                                int result = frm.saveQuestionDialog(getParent());
                                                if (result == 0) saveEditedData();
                                                dataChanged = false;
                                        }
                                        // Read again because a save inside the branch above
                                        // reloads the table.
                                        selected = lsm.getMinSelectionIndex();
                                        transferSelectData(selected);
                                }
                        }
                });
        }


        /** Inicijalizacija Selection Model za tabelu */
        public ListSelectionModel initSM(JTable tab) {
                // Single selection makes getMinSelectionIndex in the listener the one chosen row.
                tab.setRowSelectionAllowed(true);
                tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                return tab.getSelectionModel();
        }


        /** Save edited sequence data */
        public void saveEditedData() {
                // Needs `data` to hold a record loaded by transferSelectData, because it updates
                // that Vector in place and builds the update from it.
                boolean test = false;
		// Count, number and step are parsed first, so empty or non-integer text leaves the
		// record untouched and no update is sent.
		Integer count, number, step;
		try {
			count = new Integer(jTextField8.getText());
			number = new Integer(jTextField10.getText());
			step = new Integer(jTextField11.getText());
		} catch (NumberFormatException e) {
			java.awt.Toolkit.getDefaultToolkit().beep();
			return;
		}
                // Reached only after all three numbers parsed; each form value goes back into the
                // position transferSelectData read it from.
                dataChanged = false;
		data.set(8, jTextField6.getText());
		data.set(3, jTextField7.getText());
		data.set(4, jTextField9.getText());
		data.set(5, count);
                data.set(6, number);
		data.set(7, step);

                String memo = jTextArea1.getText();
                // The memo is cut to its first 4000 characters. A 4500-character note is stored as
                // characters 0 to 3999 and the rest is lost without a warning.
                int length = 4000;
                if (memo.length()> length) {
                        memo = (memo.substring(0,length));
                }
                data.set(9, memo);
		String update = sql.updateSequenceStr(data);

                // refresh reloads the query after the update, so the table shows what was stored
                // and the same row index is selected again.
                sql.exeUpdate(update);
                refresh();
        }


        /** Copies the selected record into the edit fields */
	public void transferSelectData(int select) {
		boolean test = false;
		// The row comes straight from the listener's selection index.
		data = sst.getRecord(select);

		if (test) {
			System.out.println("Selected sequence is ..." + data);
		}

		// Each value is concatenated to "" so a null becomes the text "null" instead of throwing;
		// the same positions are written back by saveEditedData.
		jTextField6.setText("" + data.get(8));
		jTextField7.setText("" + data.get(3));
		jTextField9.setText("" + data.get(4));

		jTextField8.setText("" + data.get(5));
		jTextField10.setText("" + data.get(6));
		jTextField11.setText("" + data.get(7));

		jTextArea1.setText("" + data.get(9));
		// A freshly loaded record counts as unchanged, so moving to another row does not prompt to
		// save it.
		dataChanged = false;
	}


	/**
	 * Also called by the constructor when the table is empty, so a first sequence exists before
	 * the form is used.
	 */
	public void addNewEmptySequence() {
		boolean test = false;

		// Dodavanje slobodnog mesta
		sql.insertNewEmptySequence();
		// refresh runs before the scroll so the inserted row is already in the model. It reselects
		// the previous index, and the scroll call gets the table and the argument 1.
		refresh();
		sst.scrollToMaxId(1, jTable1);
	}


        public void closeThis() {
                // Closes and disposes the dialog, as DISPOSE_ON_CLOSE does for the window's close
                // button.
                d.dispose();
        }


        /** Refresh data in table */
        public void refresh() {
                // The index is saved first because reloading the whole table clears the JTable
                // selection. The listener then sets `selected` to -1.
                int sel = selected;
                // Osveze tabelu
                sst.readDataFromResultSet(sst.query);
                sst.fireTableDataChanged();
                // An index at or past the row count falls back to row 0. With 3 rows, a stale 7 or
                // a stale 3 (left by deleting the last row) selects row 0.
                if (sel == -1 || sel >= sst.getRowCount()) sel = 0;
                // After the fallback the only remaining failure is an empty table: sel is 0 and 0
                // < 0 is false, so nothing is selected and the form keeps its old text. Selecting
                // a row fires the listener, which reloads the form.
                if (sel > -1 &&  sel < sst.getRowCount()) {
                        jTable1.addRowSelectionInterval(sel, sel);
                }
        }


        /** Delete Selected Item */
        public void deleteSelectedItem() {
                // -1 means no row is selected; the user sees the selToDel message and nothing is
                // deleted.
                if (selected == -1) { // ako je selection emply
                        frm.showInfoDialog(this, res.getString("selToDel"));
                        return;
                }
                // Deletes only when the YesOrNo dialog's action is true, using key position 0 of
                // the record last loaded into the form. Deleting row 1 of 3 leaves 2 rows, and
                // refresh selects index 1, which is the row that used to be third.
                if ((new YesOrNo(par, frm, res, "butDelete",
                                "realyDelete", "question.png")).action) {
			String delete = sql.deleteSequenceStr(data.get(0));
                        sql.exeUpdate(delete);
                        // After deleting the last row its old index equals the new row count, so
                        // refresh selects row 0.
                        refresh();
                }
        }


	/** Saves the sequence and shows the next generated number */
	public void generateNumber() {
		boolean test = false;

		// Saves first so the generator reads the values typed in the form. If a number field does
		// not parse, the save returns early and `data` keeps the values last loaded.
		saveEditedData();
		// GenInvoiceNumber builds from the whole record Vector, and the resulting text is shown
		// after the nextNumber message.
		GenInvoiceNumber gin = new GenInvoiceNumber(data);
		String next = gin.getFormatedNumber();
		if (test){
			System.out.println("... generated number is    " + next);
			System.out.println("... step update String is  " +
					sql.stepSequenceStr(data.get(0)));
		}
		frm.showInfoDialog(par, res.getString("nextNumber") + "  " + next);
	}


	/** Enter moves focus to the next field */
	public void focusCycle () {
		// Enter moves in form order: name, prefix, suffix, count, number, step, then the memo
		// area.
		sql.fg.createEnterListener(jTextField6, jTextField7);
		sql.fg.createEnterListener(jTextField7, jTextField9);
		sql.fg.createEnterListener(jTextField9, jTextField8);
		sql.fg.createEnterListener(jTextField8, jTextField10);
		sql.fg.createEnterListener(jTextField10, jTextField11);
		sql.fg.createEnterListener(jTextField11, jTextArea1);
	}



        /**
         * Needs sql and res to be set already: getTableModel uses both, and the count, number and
         * step fields come from sql.fg.numberField with "0" as their starting text. The panel is a
         * split pane. On the left, a heading with a Refresh button sits above the table. On the
         * right, a "data" heading sits above the form, with a button grid below it.
         */
        private void initComponents() {
                jPanel1 = new JPanel();
                jSplitPane1 = new JSplitPane();
                jPanel2 = new JPanel();
                jPanel5 = new JPanel();
                jScrollPane1 = new JScrollPane();
                jTable1 = new JTable();
                jPanel6 = new JPanel();
                jLabel1 = new JLabel();
                jButton7 = new JButton();
                jPanel3 = new JPanel();
                jLabel3 = new JLabel();
                jPanel4 = new JPanel();
                jButton1 = new JButton();
                jButton2 = new JButton();
                jButton10 = new JButton();
                jButton3 = new JButton();
                jButton4 = new JButton();
                jPanel7 = new JPanel();
                jLabel12 = new JLabel();
                jTextField6 = new JTextField();
                jLabel13 = new JLabel();
                jTextField7 = new JTextField();
                jTextField9 = new JTextField();
                jTextField8 = sql.fg.numberField("0");
                jLabel14 = new JLabel();
                jLabel15 = new JLabel();
                jCheckBox5 = new JCheckBox();
                jLabel17 = new JLabel();
                jTextField10 = sql.fg.numberField("0");
                jLabel18 = new JLabel();
                jTextField11 = sql.fg.numberField("0");
                jPanel8 = new JPanel();
                jLabel8 = new JLabel();
                jScrollPane2 = new JScrollPane();
                jTextArea1 = new JTextArea();

                setLayout(new GridBagLayout());

                jPanel1.setLayout(new GridBagLayout());

                // The left side, the table, gets 75% of any extra width when the split pane is
                // resized.
                jSplitPane1.setResizeWeight(0.75);
                jPanel2.setLayout(new GridBagLayout());

                jPanel5.setLayout(new GridBagLayout());

                // getTableModel must run before activateTable, because it is the call that assigns
                // sst.
                jTable1.setModel(getTableModel());
                sst.activateTable(jTable1);
                jScrollPane1.setViewportView(jTable1);

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                jPanel5.add(jScrollPane1, gridBagConstraints);

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                // gridy 3 puts the table below the heading row (gridy default), and weighty 1.0
                // gives the table all of the extra height.
                gridBagConstraints.gridy = 3;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                jPanel2.add(jPanel5, gridBagConstraints);

                jPanel6.setLayout(new GridBagLayout());

                jLabel1.setFont(property.getTitle1Font());
                // Placeholder heading; initDialog replaces it with the string for its `label`
                // argument.
                jLabel1.setText(com.torvabex.gxgastro.Main.resources.getString("invoices"));
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 3;
                gridBagConstraints.gridy = 0;
                gridBagConstraints.weightx = 1.0;
                jPanel6.add(jLabel1, gridBagConstraints);

                jButton7.setFont(property.getTitle2Font());
                jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
                jButton7.setText(com.torvabex.gxgastro.Main.resources.getString("refresh"));
                jButton7.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
                jButton7.setMargin(new Insets(2, 20, 2, 20));
                jButton7.setMinimumSize(new Dimension(100, 19));
                jButton7.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                                jButton7ActionPerformed(evt);
                        }
                });

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 4;
                gridBagConstraints.gridy = 0;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                jPanel6.add(jButton7, gridBagConstraints);

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 1.0;
                jPanel2.add(jPanel6, gridBagConstraints);

                jSplitPane1.setLeftComponent(jPanel2);

                jPanel3.setLayout(new GridBagLayout());

                jLabel3.setFont(property.getTitle1Font());
                jLabel3.setText(com.torvabex.gxgastro.Main.resources.getString("data"));
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 0;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.insets = new Insets(4, 4, 4, 4);
                jPanel3.add(jLabel3, gridBagConstraints);

                jPanel4.setLayout(new GridBagLayout());

                jButton1.setFont(property.getButtonFont());
                jButton1.setText(com.torvabex.gxgastro.Main.resources.getString("butSave"));
                jButton1.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                                jButton1ActionPerformed(evt);
                        }
                });

                // Button grid: Delete at (0,0), Save at (1,0), Add at (0,1), Generate at (1,1),
                // and Cancel on row 2 spanning both columns. Equal weights share the space evenly.
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = 0;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 0.1;
                gridBagConstraints.weighty = 0.1;
                jPanel4.add(jButton1, gridBagConstraints);

                jButton2.setFont(property.getButtonFont());
                jButton2.setText(com.torvabex.gxgastro.Main.resources.getString("add"));
                jButton2.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                                jButton2ActionPerformed(evt);
                        }
                });

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 1;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 0.1;
                gridBagConstraints.weighty = 0.1;
                jPanel4.add(jButton2, gridBagConstraints);

                jButton10.setFont(property.getButtonFont());
                jButton10.setText(com.torvabex.gxgastro.Main.resources.getString("butCancel"));
                jButton10.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                                jButton10ActionPerformed(evt);
                        }
                });

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 2;
                gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 0.1;
                gridBagConstraints.weighty = 0.1;
                jPanel4.add(jButton10, gridBagConstraints);

                jButton3.setFont(property.getButtonFont());
                jButton3.setText(com.torvabex.gxgastro.Main.resources.getString("butDelete"));
                jButton3.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                                jButton3ActionPerformed(evt);
                        }
                });

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 0;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 0.1;
                gridBagConstraints.weighty = 0.1;
                jPanel4.add(jButton3, gridBagConstraints);

                jButton4.setFont(property.getButtonFont());
                jButton4.setText(com.torvabex.gxgastro.Main.resources.getString("generate"));
                jButton4.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                                jButton4ActionPerformed(evt);
                        }
                });

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = 1;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 0.1;
                gridBagConstraints.weighty = 0.1;
                jPanel4.add(jButton4, gridBagConstraints);

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                // gridy 5 puts the button grid below the form panel, which is at gridy 2.
                gridBagConstraints.gridy = 5;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 1.0;
                jPanel3.add(jPanel4, gridBagConstraints);

                jPanel7.setLayout(new GridBagLayout());

                jLabel12.setFont(property.getTitle2Font());
                jLabel12.setText(com.torvabex.gxgastro.Main.resources.getString("name"));
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                // Form rows 2 to 7 pair a label in column 0 with its field in column 1: name,
                // prefix, suffix, count, number, step.
                gridBagConstraints.gridy = 2;
                gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints.insets = new Insets(0, 10, 0, 15);
                jPanel7.add(jLabel12, gridBagConstraints);

                jTextField6.setFont(property.getInputFont());
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = 2;
                gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints.weightx = 0.5;
                gridBagConstraints.insets = new Insets(0, 0, 0, 10);
                jPanel7.add(jTextField6, gridBagConstraints);

                jLabel13.setFont(property.getTitle2Font());
                jLabel13.setText(com.torvabex.gxgastro.Main.resources.getString("prefix"));
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 3;
                gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints.insets = new Insets(0, 10, 0, 15);
                jPanel7.add(jLabel13, gridBagConstraints);

                jTextField7.setFont(property.getInputFont());
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = 3;
                gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints.weightx = 0.5;
                gridBagConstraints.insets = new Insets(0, 0, 0, 10);
                jPanel7.add(jTextField7, gridBagConstraints);

                jTextField9.setFont(property.getInputFont());
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = 4;
                gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
                // Name and prefix use weight 0.5 and the other fields 0.7, which only changes how
                // extra width is split among the rows.
                gridBagConstraints.weightx = 0.7;
                gridBagConstraints.insets = new Insets(0, 0, 0, 10);
                jPanel7.add(jTextField9, gridBagConstraints);

                jTextField8.setFont(property.getInputFont());
                jTextField8.setHorizontalAlignment(SwingConstants.RIGHT);
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = 5;
                gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints.weightx = 0.7;
                gridBagConstraints.insets = new Insets(0, 0, 0, 10);
                jPanel7.add(jTextField8, gridBagConstraints);

                jLabel14.setFont(property.getTitle2Font());
                jLabel14.setText(com.torvabex.gxgastro.Main.resources.getString("sufix"));
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 4;
                gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints.insets = new Insets(0, 10, 0, 15);
                jPanel7.add(jLabel14, gridBagConstraints);

                jLabel15.setFont(property.getTitle2Font());
                jLabel15.setText(com.torvabex.gxgastro.Main.resources.getString("count"));
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 5;
                gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints.insets = new Insets(0, 10, 0, 15);
                jPanel7.add(jLabel15, gridBagConstraints);

                jCheckBox5.setFont(property.getTitle2Font());
                jCheckBox5.setText(com.torvabex.gxgastro.Main.resources.getString("valid"));
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 1;
                // Row 12 puts the checkbox below the memo panel at row 10; the checkbox is not
                // read or written by any method here.
                gridBagConstraints.gridy = 12;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 1.0;
                jPanel7.add(jCheckBox5, gridBagConstraints);

                jLabel17.setFont(property.getTitle2Font());
                jLabel17.setText(com.torvabex.gxgastro.Main.resources.getString("number"));
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 6;
                gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints.insets = new Insets(0, 10, 0, 15);
                jPanel7.add(jLabel17, gridBagConstraints);

                jTextField10.setFont(property.getInputFont());
                jTextField10.setHorizontalAlignment(SwingConstants.RIGHT);
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = 6;
                gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints.weightx = 0.7;
                gridBagConstraints.insets = new Insets(0, 0, 0, 10);
                jPanel7.add(jTextField10, gridBagConstraints);

                jLabel18.setFont(property.getTitle2Font());
                jLabel18.setText(com.torvabex.gxgastro.Main.resources.getString("step"));
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 7;
                gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints.insets = new Insets(0, 10, 0, 15);
                jPanel7.add(jLabel18, gridBagConstraints);

                jTextField11.setFont(property.getInputFont());
                jTextField11.setHorizontalAlignment(SwingConstants.RIGHT);
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = 7;
                gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints.weightx = 0.7;
                gridBagConstraints.insets = new Insets(0, 0, 0, 10);
                jPanel7.add(jTextField11, gridBagConstraints);

                jPanel8.setLayout(new GridBagLayout());

                jLabel8.setFont(property.getTitle2Font());
                jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
                jLabel8.setText(com.torvabex.gxgastro.Main.resources.getString("desc2"));
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 0;
                gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
                gridBagConstraints.insets = new Insets(6, 6, 0, 6);
                jPanel8.add(jLabel8, gridBagConstraints);

                // With no horizontal scrollbar and word wrapping on, long memo lines wrap at word
                // boundaries inside the visible width.
                jScrollPane2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
                jTextArea1.setLineWrap(true);
                jTextArea1.setWrapStyleWord(true);
                jTextArea1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
                jScrollPane2.setViewportView(jTextArea1);

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 1;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                gridBagConstraints.insets = new Insets(6, 6, 6, 10);
                jPanel8.add(jScrollPane2, gridBagConstraints);

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                // Row 10 spans both columns and has weighty 1.0, so the memo area takes the form's
                // extra height.
                gridBagConstraints.gridy = 10;
                gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                jPanel7.add(jPanel8, gridBagConstraints);

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 2;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                jPanel3.add(jPanel7, gridBagConstraints);

                jSplitPane1.setRightComponent(jPanel3);

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                jPanel1.add(jSplitPane1, gridBagConstraints);

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                add(jPanel1, gridBagConstraints);

        }


        /**
         * Generate: saves the form and shows the next formatted number.
         */
        private void jButton4ActionPerformed(ActionEvent evt) {
                generateNumber();
        }

        /**
         * Delete: asks for confirmation and removes the loaded record.
         */
        private void jButton3ActionPerformed(ActionEvent evt) {
                deleteSelectedItem();
        }

        /**
         * Cancel: disposes the dialog without saving.
         */
        private void jButton10ActionPerformed(ActionEvent evt) {
                closeThis();
        }

        /**
         * Add: inserts a blank sequence and reloads the table.
         */
        private void jButton2ActionPerformed(ActionEvent evt) {
                addNewEmptySequence();
        }

        /**
         * Save: writes the form back to the loaded record.
         */
        private void jButton1ActionPerformed(ActionEvent evt) {
                saveEditedData();
        }

        /**
         * Refresh: reloads the rows and keeps the selected index when it is still in range.
         */
        private void jButton7ActionPerformed(ActionEvent evt) {
                refresh();
        }


        // Variables declaration - do not modify
        public JButton jButton1;
        private JButton jButton10;
        private JButton jButton2;
        private JButton jButton3;
        public JButton jButton4;
        private JButton jButton7;
        private JCheckBox jCheckBox5;
        protected JLabel jLabel1;
        private JLabel jLabel12;
        private JLabel jLabel13;
        private JLabel jLabel14;
        private JLabel jLabel15;
        private JLabel jLabel17;
        private JLabel jLabel18;
        private JLabel jLabel3;
        private JLabel jLabel8;
        private JPanel jPanel1;
        private JPanel jPanel2;
        private JPanel jPanel3;
        private JPanel jPanel4;
        private JPanel jPanel5;
        private JPanel jPanel6;
        private JPanel jPanel7;
        private JPanel jPanel8;
        private JScrollPane jScrollPane1;
        private JScrollPane jScrollPane2;
        private JSplitPane jSplitPane1;
        /**
         * Public, together with the form fields and jButton1 and jButton4, so other classes can
         * reach the table and the edit fields directly.
         */
        public JTable jTable1;
        public JTextArea jTextArea1;
        public JTextField jTextField10;
        public JTextField jTextField11;
        public JTextField jTextField6;
        public JTextField jTextField7;
        public JTextField jTextField8;
        public JTextField jTextField9;
        // End of variables declaration

}
