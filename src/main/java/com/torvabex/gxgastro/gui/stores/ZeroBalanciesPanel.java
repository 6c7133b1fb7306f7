/*
 * Shows the rows returned by the ZeroBalancies query in a non-modal dialog table and lets the user
 * print them, build a negated voucher from the checked rows, re-run the query, or hide the dialog.
 * The constructor's order matters: the query runs first, initComponents then builds the table and
 * its model through getTableModel, the model is bound to the table, the selection listener is
 * attached, and the dialog is shown last. Choosing a row pushes that record's first field into the
 * owning StoreItems filter field and re-runs its filtered result set. The model in sstb and the
 * row index in selected are shared by refresh, print and voucherAction.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.CheckBoxCellEditor;
import com.torvabex.gxgastro.gui.overriden.CheckBoxRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.MyRowEditor;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.moves.NegatedVoucher;
import com.torvabex.gxgastro.print.NegatedBalanciesReport;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.sql.Date;
import java.util.ResourceBundle;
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
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class ZeroBalanciesPanel extends JPanel {

    public MainFrame frm = null;
    public ResourceBundle res = null;

    protected AppProperties property = new AppProperties();
    protected SqlService sql = null;
    protected JDialog d = null;
    protected JFrame parent = null;
    /**
     * Created in getTableModel and used afterwards by the selection listener, refresh, print and
     * voucherAction.
     */
    protected ZeroBalanciesModel sstb = null;
    protected StoreItems si = null;
    protected ZeroBalancies zb = null;

    /**
     * Stays false, so the dialog built in initDialog does not block its owner and show() returns
     * at once.
     */
    boolean modal = false;
    protected ListSelectionModel rowSM;

    /**
     * Holds -1 when nothing is selected, otherwise the table row index last reported by the
     * selection listener; refresh uses it to restore the selection.
     */
    public int selected = -1;

    public JButton jButton12;
    public JButton jButton13;
    public JButton jButton5;
    JButton jButton8;
    protected JLabel jLabel2;
    JPanel jPanel1;
    JPanel jPanel13;
    JPanel jPanel14;
    JScrollPane jScrollPane3;
    public JTable jTable2;

    /**
     * getZeroBalancies must run before initComponents because getTableModel reads zb.query, and
     * activateTable must come after it because sstb only exists once getTableModel has run.
     */
    public ZeroBalanciesPanel(StoreItems siItem) {

	si = siItem;
	frm = si.frm;
	res = frm.res;
	sql = si.sql;
	zb = new ZeroBalancies(sql);
	zb.getZeroBalancies();
	initComponents();
	sstb.activateTable(jTable2);
	initTables();
	initDialog(760, 450, "negBalTitle", "negBalTitle");

    }

    /**
     * Builds seven column headers: five read-only display columns, then two editable ones, a
     * checkbox column and a second quantity column. Both editors take jTable2, so the table must
     * already exist when this runs; initComponents creates it before calling here.
     */
    public TableModel getTableModel() {

	JCheckBox selectBox = new JCheckBox();
	String query = zb.query;

        sstb = null;
	
	ColHeader[] ch={new ColHeader(res.getString("nameItems"),
				null,
				270,
				new CenteredStringRenderer(), 
			        null,
				false, 
				null,
				7),
		        new ColHeader(res.getString("EAN"),
				null,
				120,
				new CenteredStringRenderer(),
				null,
				false, 
                                null,
				6),
			new ColHeader(res.getString("quantity"),
		                null,
				120,
				new NumberRenderer(),
				null,
				false, 
				null,
				3),
			new ColHeader(res.getString("unit"),
				null,
				20,
				new CenteredStringRenderer(),
				null,
				false, 
				null,
				5),
			new ColHeader(res.getString("room"),
				null,
				130,
				new CenteredStringRenderer(),
				null,
				false, 
				null,
				4),
				new ColHeader(res.getString("select"),
				null,
				40,
				new CheckBoxRenderer(),
				new CheckBoxCellEditor(selectBox,jTable2),
				true, 
				null, 
				1),
				new ColHeader(res.getString("quantity")+".",
				null,
				140,
				new NumberRenderer(),
				new MyRowEditor(jTable2),
				true, 
				null, 
				1)};
	// The model is filled from the ZeroBalancies query text, and refresh later re-reads it through
	// sstb.query.
	sstb = new ZeroBalanciesModel(sql,query,ch,sql.utf);
	return sstb;
    }  

 /**
  * label and title are resource-bundle keys, not display text. The label text set here replaces
  * the one initComponents assigned, and the dialog is owned by the StoreItems parent window.
  */
 public void initDialog(int x,int y, String label, String title) {
	d = new JDialog(si.par, modal);

	d.getContentPane().add(this);
	d.setTitle(res.getString(title));
	jLabel2.setText(res.getString(label));
        d.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	d.setSize(x,y);
	frm.toCenterScreen(d);
	d.show();	
    }   

    /**
     * The listener skips events still adjusting, so a mouse drag triggers one transfer rather than
     * one per intermediate row.
     */
    public void initTables() {
	rowSM = initSM(jTable2);
	rowSM.addListSelectionListener(new ListSelectionListener() {

	    public void valueChanged(ListSelectionEvent e) {
        	if (e.getValueIsAdjusting()) {
        	    return;
        	}
        	ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        	if (lsm.isSelectionEmpty()) {
        	    selected = -1;
        	} else {
        	    // With SINGLE_SELECTION the minimum index is the only selected row.
        	    selected = lsm.getMinSelectionIndex();
        	    transferSelectData(selected);
        	}
    	    }
	});
    }

    /**
     * sel is passed straight to sstb.getRecord, and element 0 of the returned vector, prefixed
     * with si.SEP, becomes the StoreItems filter text before its result set is re-read. The wait
     * cursor covers that reload and is reset afterwards.
     */
    public void transferSelectData(int sel) {
	boolean test = false;
	if (test) System.out.println("Selected item is ..."+selected);

	Vector v = sstb.getRecord(sel);
	if (test) System.out.println("Vector is "+v);


	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	si.jTextField17.setText(si.SEP+v.get(0));
	si.getFilteredResultSet();

	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * Single-row selection is what lets the listener treat the minimum index as the chosen row.
     */
    public ListSelectionModel initSM(JTable tab) {

	tab.setRowSelectionAllowed(true);
	tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	return tab.getSelectionModel();
    }

    /**
     * Re-runs the model's own stored query and tries to reselect the previously selected row.
     */
    public void refresh(){
        boolean test = false;
	
	if (test) System.out.println("Refreshing is started ....");

	refreshTable(jTable2, sstb,selected,sstb.query);

    }

    /**
     * The model is closed before it re-reads, so the old result data is released before new data
     * is loaded. Reselection is skipped when the old index no longer fits, for example sel 5 with
     * only 3 rows left. When it does fit, adding the interval fires the selection listener, which
     * calls transferSelectData again.
     */
    public void refreshTable(JTable jt, SortedResultSetTableModel tm,int sel, String query) {

	tm.close();
	tm.readDataFromResultSet(query);
	tm.fireTableDataChanged();
	if(sel >-1 && sel < tm.getRowCount()){  // to avoid Index out of bound
	    jt.addRowSelectionInterval(sel,sel);
	}  
    }


    /**
     * Hands the current model to the report, so the report sees the rows and edits as they are
     * now, without re-reading the query.
     */
    public void print() {
	// This methode is called on the "Print" button

        boolean test = false;
	if (test) System.out.println("Printing is started ....");

	new NegatedBalanciesReport(sstb,res);

    }

    /**
     * Works only on the rows the model reports as checked. With none it shows an info message;
     * otherwise it asks for confirmation first, and a "no" answer ends the action without creating
     * anything.
     */
    public void voucherAction(){
	
	boolean test = false;
	// Negated Voucher
	Vector v = sstb.getSelctedVecIds();
	if(v.size() == 0){ // nothing to do
	    frm.showInfoDialog(this, res.getString("noRowSelected"));
	    return;
	}

	YesOrNo y = new YesOrNo(si.par, frm, res,"createVoucher",
		    "realyCreateVoucher","question.png");
	if (!y.action) return;

	if(test) sql.fg.listVector(v);

	// The voucher date is worked out from the same id vector before the voucher is generated from
	// it.
	NegatedVoucher nv=new NegatedVoucher(sql,frm,v);

	Date date = nv.getDate(v);
	if(test) System.out.println("Date is .... "+date);
	nv.genNegVoucher2(v,date,-60000L);

    }

    /**
     * Builds a header panel holding the title label and the refresh button, and a content panel
     * holding the scrolling table above a button bar with print at column 0, voucher at column 1
     * and cancel at column 2. All four buttons share one FormListener.
     */
    private void initComponents(){


	jPanel13 = new JPanel();
	jScrollPane3 = new JScrollPane();
	jTable2 = new JTable();
	jPanel1 = new JPanel();
	jButton5 = new JButton();
	jButton12 = new JButton();
	jButton13 = new JButton();
	jPanel14 = new JPanel();
	jLabel2 = new JLabel();
	jButton8 = new JButton();
        
        FormListener formListener = new FormListener();
	GridBagConstraints gridBagConstraints;


	setLayout(new GridBagLayout());
        setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

	jPanel13.setLayout(new GridBagLayout());

	// The table object must exist before this call, because getTableModel hands jTable2 to the
	// editors of the two editable columns.
	jTable2.setModel(getTableModel());
	jScrollPane3.setViewportView(jTable2);

	gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
	jPanel13.add(jScrollPane3, gridBagConstraints);

	jPanel1.setLayout(new GridBagLayout());
	jButton5.setFont(property.getButtonFont());
	jButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
	jButton5.setText(Main.resources.getString("butCancel"));
        jButton5.addActionListener(formListener);

	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 2;
	gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
	gridBagConstraints.weightx = 0.1;
	gridBagConstraints.weighty = 0.1;
	jPanel1.add(jButton5, gridBagConstraints);

	jButton12.setFont(property.getButtonFont());
	jButton12.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/printer.png")));
	jButton12.setText(Main.resources.getString("print"));
        jButton12.addActionListener(formListener);

	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
	gridBagConstraints.weightx = 0.1;
	gridBagConstraints.weighty = 0.1;
	jPanel1.add(jButton12, gridBagConstraints);

	jButton13.setFont(property.getButtonFont());
	jButton13.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/moves.gif")));
	jButton13.setText(Main.resources.getString("voucher"));
        jButton13.addActionListener(formListener);

	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
	gridBagConstraints.weightx = 0.1;
	gridBagConstraints.weighty = 0.1;
	jPanel1.add(jButton13, gridBagConstraints);

	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
	jPanel13.add(jPanel1, gridBagConstraints);

	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 0;
	gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;

	// The content panel takes all the extra space in both directions, so resizing the dialog
	// enlarges the table rather than the header.
	add(jPanel13, gridBagConstraints);


	jPanel14.setLayout(new GridBagLayout());
        jPanel14.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

	jLabel2.setFont(property.getTitle1Font());
	jLabel2.setText(Main.resources.getString("negBalTitle"));
	gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
	gridBagConstraints.weightx = 1.0;
	jPanel14.add(jLabel2, gridBagConstraints);

	jButton8.setFont(property.getTitle2Font());
	jButton8.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
	jButton8.setText(Main.resources.getString("refresh"));
        jButton8.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jButton8.setMargin(new Insets(2, 20, 2, 20));
        jButton8.setMinimumSize(new Dimension(100, 19));
        jButton8.addActionListener(formListener);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
	jPanel14.add(jButton8, gridBagConstraints);

	gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.fill = GridBagConstraints.BOTH;
	gridBagConstraints.weightx = 1.0;
	add(jPanel14, gridBagConstraints);
    }

    
    /**
     * Sends each button's action to its handler by comparing the event source with the button
     * fields.
     */
    private class FormListener implements java.awt.event.ActionListener {
        FormListener() {}
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            if (evt.getSource() == jButton5) {
                ZeroBalanciesPanel.this.jButton5ActionPerformed(evt);
            }
            else if (evt.getSource() == jButton12) {
                ZeroBalanciesPanel.this.jButton12ActionPerformed(evt);
            }
            else if (evt.getSource() == jButton13) {
                ZeroBalanciesPanel.this.jButton13ActionPerformed(evt);
            }
            else if (evt.getSource() == jButton8) {
                ZeroBalanciesPanel.this.jButton8ActionPerformed(evt);
            }
        }
    }

    private void jButton13ActionPerformed(ActionEvent evt) {
	
	voucherAction();

    }

    private void jButton12ActionPerformed(ActionEvent evt) {
	print();
    }

    private void jButton5ActionPerformed(ActionEvent evt) {
	// Only hides the dialog, so the panel and its model stay alive; closing through the window
	// frame disposes it instead, because of DISPOSE_ON_CLOSE.
	d.hide();
    }

    private void jButton8ActionPerformed(ActionEvent evt){
	refresh();
	
    }

 }
