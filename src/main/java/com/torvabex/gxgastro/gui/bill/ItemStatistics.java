/*
 * Shows a non-modal dialog whose table totals item quantity and price over a date and time range,
 * grouped by whichever of eight check boxes are ticked. The constructor copies the range from the
 * owning Bill and prepares report data on a worker thread behind a progress dialog. It then builds
 * the form, which first shows a bill list. Each box click, the refresh button, or text inserted
 * into a range field runs refreshAction. That method prepares the data again, builds a
 * SELECT/GROUP BY query from the boxes, swaps in a fresh table and model, turns work-room masks
 * into configured names and writes the price total into the label. The fields sst, jTable1 and pd
 * are replaced on every refresh, so code must read them afresh rather than keep old references.
 */
package com.torvabex.gxgastro.gui.bill;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.CheckBoxRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.FunctionsGastro;
import com.torvabex.gxgastro.services.SqlReports;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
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
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

/**
*<p>Title: ItemStatistics </p>
*<p>Description: Generate statistics about items</p>
*/

public class ItemStatistics extends JPanel {

	/**
	 * Main frame taken from the Bill; used to center the dialog and passed to the time panel and
	 * progress dialog.
	 */
	public MainFrame frm = null;
	/**
	 * Window that hosts this panel, created in initDialog and disposed by closeThis.
	 */
	public JDialog d = null;
	public ResourceBundle res = null;
	public FunctionsGastro fg = null;
	public SqlReports sql = null;
	/**
	 * Owning Bill; its time panel supplies the starting range and its sql, resources, frame and
	 * parent are shared here.
	 */
	public Bill b = null;
	public JFrame par = null;
	/**
	 * Date and time range panel; its from/to values feed both data preparation and every query.
	 */
	public FromToPanel fp = null;
	protected AppProperties property = new AppProperties();
	/**
	 * Current table model; each query replaces it, and setSum and fillWorkRooms read its tableData
	 * and headers.
	 */
	protected SortedResultSetTableModel sst = null;
	/**
	 * Configurator read by fillWorkRooms for the four work-room names; constructSelects declares a
	 * local c that hides this field inside that method.
	 */
	public Configurator c = new Configurator();
	/**
	 * Progress dialog of the latest constructTemp call; refreshAction stops it after the table is
	 * rebuilt.
	 */
	protected ProgressDialog pd;

	/**
	 * Width and height in pixels given to the dialog in initDialog.
	 */
	int x = 800;
	int y = 530;

	/**
	 * Builds the panel in a fixed order: fp must exist before its fields are copied, the widgets
	 * must exist before fp is added and the table activated, and listeners come last.
	 */
	public ItemStatistics(Bill b) {
		super();
		boolean test = false;if (test) System.out.println("Constructor of items statistics is started ...");
		this.frm = b.frm;
		this.sql = (SqlReports) b.sql;
		this.fg = sql.fg;
		this.res = b.resources;
		this.par = b.par;
		this.b=b;
		// Creates fp so the next four lines can overwrite its defaults.
		initTimePanel();
		// Copies the four range fields from the Bill's panel; this runs before addChangeListener,
		// so these setText calls do not trigger refreshAction.
		fp.jTextField8.setText(b.fp.jTextField8.getText());
		fp.jTextField9.setText(b.fp.jTextField9.getText());
		fp.jTextField10.setText(b.fp.jTextField10.getText());
		fp.jTextField11.setText(b.fp.jTextField11.getText());
		// Prepares report data for the copied range before initComponents builds the first table
		// model.
		constructTemp();
		// Creates every widget; jTable1 is given the bill-list model from getTableModel here.
		initComponents();
		// Needs jPanel1 and jCheckBox3, which exist only after initComponents.
		addTimePanel();
		// Lets the bill-list model set up the headers of the table it was just attached to.
		activateTable(jTable1, sst);
		initDialog();
		// Only from here on does typing into a range field rerun refreshAction.
		addChangeListener(fp.jTextField8);
		addChangeListener(fp.jTextField9);
		addChangeListener(fp.jTextField10);
		addChangeListener(fp.jTextField11);
		// The worker started by constructTemp has already called pd.stop(); this call repeats it.
		pd.stop();
	}
	/**
	 * Opens a non-modal dialog owned by par with this panel in the center, sized x by y and
	 * centered by the main frame.
	 */
	public void initDialog(){
		d = new JDialog(par,false);
		d.setTitle(res.getString("itemStatistics"));
		d.getContentPane().add(this,BorderLayout.CENTER);
		d.setSize(x,y);
		frm.toCenterScreen(d);
		d.show();
	}

	/**
	 * Builds the range panel with its own defaults (sevenDays, showTime); the constructor then
	 * overwrites its text fields with the Bill's values.
	 */
	public void initTimePanel() {
		fp = new FromToPanel(sql,frm);
		fp.sevenDays();
		fp.showTime();
		fp.res=res;
	}
	/**
	 * Puts the range panel in row 1 of jPanel1, filling both ways.
	 */
	public void addTimePanel() {
		GridBagConstraints gC = new GridBagConstraints(0, 1, 1, 1, 1, 1,GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(0, 0, 0, 0), 0, 0);
		jPanel1.add(fp, gC);
		// jCheckBox2 and jCheckBox3 both start with the "type" label, so the second gets " 2"
		// appended to tell them apart, matching the "type 2" column header.
		jCheckBox3.setText(jCheckBox3.getText() + " 2");
	}
	/**
	 * Hides the dialog and then disposes it, releasing its window resources.
	 */
	public void closeThis() {
		d.setVisible(false);
		d.dispose();
	}
	/**
	 * Only calls getBoxes, whose result is dropped here; setTableModel reads the boxes again
	 * itself.
	 */
	public void refresh() {
		getBoxes();
	}
	/**
	 * Builds the first model: a bill list filtered by the range panel's dates and times, with two
	 * empty filter arguments, showing number, date, time, amount, customer, pay type, cash and
	 * employee.
	 */
	public TableModel getTableModel() {
		boolean test = false;
		long time = System.currentTimeMillis();
		// Clears the old model before the new one is built, so sst is null while the query runs.
		this.sst = null;
		// Each ColHeader takes a resource label, a width and a renderer; amount uses
		// NumberRenderer so it shows as a number.
		ColHeader[] ch = {new ColHeader(res.getString("number"), null, 200,new CenteredStringRenderer(), null, false, null, 14),
		new ColHeader(res.getString("date"), null, 200,new CenteredStringRenderer(), null, false, null, 11),
		new ColHeader(res.getString("time"), null, 100,new CenteredStringRenderer(), null, false, null, 12),
		new ColHeader(res.getString("amount"), null, 150,new NumberRenderer(), null, false, null, 10),
		new ColHeader(res.getString("customer"), null, 150,new CenteredStringRenderer(), null, false, null, 71),
		new ColHeader(res.getString("payType"), null, 150,new CenteredStringRenderer(), null, false, null, 36),
		new ColHeader(res.getString("cashOne"), null, 150,new CenteredStringRenderer(), null, false, null, 46),
		new ColHeader(res.getString("employee"), null, 150,new CenteredStringRenderer(), null, false, null, 72),

		};
		// Only the date and time bounds are taken from fp; the last two filters are passed as
		// empty strings.
		String sqlStr = sql.getFilteredBillListStr(fp.getFromStr(), fp.getToStr(), fp.getTimeFrom(), fp.getTimeTo(), "", "");
		this.sst = new SortedResultSetTableModel(this.sql, sqlStr, ch, sql.utf);
		if (test) System.out.println("Creation of main table ...ms .." + (System.currentTimeMillis() - time));
		return this.sst;
	}
	/**
	 * Passes the table to the model so the model configures that table's headers.
	 */
	void activateTable(JTable jt, SortedResultSetTableModel tm) {
		tm.initheaders(jt);
	}
	//checkbox value
	public int getBoxes() {
		boolean test = false;
		// Packs the eight box states, in jCheckBox1..8 order, into a 20-entry array with 12
		// trailing false slots and passes it to setBits; setTableModel treats a result of 0 as no
		// grouping.
		boolean[] status = {jCheckBox1.isSelected(), jCheckBox2.isSelected(), jCheckBox3.isSelected(), jCheckBox4.isSelected(), jCheckBox5.isSelected(), jCheckBox6.isSelected(), jCheckBox7.isSelected(), jCheckBox8.isSelected(),false,false,false,false,false,false,false,false,false,false,false,false};
		int result = sql.fg.setBits(status);
		if (test) System.out.println("Combination of checkboxes is ....."+ result);
		return result;
	}
	/**
	 * Set true by the worker in constructTemp once prepareData returns without an exception; each
	 * constructTemp call resets it to false first.
	 */
	boolean ready = false;
	JButton jButton1;
	JButton jButton2;
	JCheckBox jCheckBox1;
	JCheckBox jCheckBox2;
	JCheckBox jCheckBox3;
	JCheckBox jCheckBox4;
	JCheckBox jCheckBox5;
	JCheckBox jCheckBox6;
	JCheckBox jCheckBox7;
	JCheckBox jCheckBox8;
	JLabel jLabel1;
	JPanel jPanel1;
	JPanel jPanel2;
	JPanel jPanel3;
	JPanel jPanel4;
	JScrollPane jScrollPane1;
	protected JTable jTable1;

	/**
	 * Prepares report data for the current range on a background thread while a progress dialog is
	 * shown; refreshAction calls it again on every change.
	 */
	public void constructTemp() {
		boolean test = false;
		// Passed as the third argument of the ProgressDialog constructor.
		int size=100; //magic number to be declared as const
		// Reset so that it reads true only after this round's preparation has succeeded.
		this.ready = false;
		this.pd = new ProgressDialog(frm, res.getString("reportDataPreparing"), size, par);
		pd.hideStop();
		// The work runs off the calling thread, so the progress dialog can be shown on this one.
		Thread t = new Thread() {
			public void run() {
				try {
					// Uses the fp getters ending in UsString for the dates, not the
					// getFromStr/getToStr pair used for the bill list, and hands pd to
					// prepareData.
					sql.prepareData("", fp.getFromUsString(), fp.getToUsString(), fp.getTimeFrom(), fp.getTimeTo(),pd);
					// Only reached when prepareData returns without throwing.
					ready = true;
					pd.stop();
				} catch (Exception e) {
					// On failure ready stays false and the dialog is stopped as well.
					e.printStackTrace();
					pd.stop();
				}
			}
		};
		// The thread is started before the dialog is shown, so the worker may already be running
		// or done when pd.d appears.
		t.start(); //prepare temp in separate thread
		// The dialog is shown first and made modal afterwards.
		pd.d.show();
		pd.d.setModal(true);
		if (test) System.out.println("************************ ........ END ........... ************************");
	}

	/**
	 * Chooses the base item list when getBoxes returns 0; any other value builds a grouped query
	 * from the ticked boxes.
	 */
	public void setTableModel(){
		int boxes = getBoxes();
		switch(boxes){
			case 0:setModel000(); break;
			default:this.constructSelects();
		}
	}
	/**
	 * Ungrouped item list; sumIndex 3 is the 0-based index of the price column, the fourth header.
	 */
	public void setModel000(){
		boolean test = false;
		if (test) System.out.println("Model 000 will be now set ...");
		// Uses the one-argument statsGroundSelect overload, the same base select that
		// constructSelects extends with its own column list and GROUP BY.
		String query = sql.statsGroundSelect(sql.local);
		// The columns after price have width 0; fillWorkRooms still finds "workRooms" at index 6
		// and replaces the masks there.
		ColHeader[] ch = {new ColHeader(res.getString("name"), null, 250,new CenteredStringRenderer(), null, false, null, 1),
		new ColHeader(res.getString("store"), null, 100,new CenteredStringRenderer(), null, false, null, 2),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 3),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 4),
		new ColHeader(res.getString("type"), null, 0,new CenteredStringRenderer(), null, false, null, 5),
		new ColHeader(res.getString("type") + "2", null, 0,new CenteredStringRenderer(), null, false, null, 6),
		new ColHeader(res.getString("workRooms"), null, 0,new NumberRenderer(), null, false, null, 7),
		new ColHeader(res.getString("recept"), null, 0,new CheckBoxRenderer(), null, false, null, 8),
		new ColHeader(res.getString("vat"), null, 0,new NumberRenderer(), null, false, null, 9),
		new ColHeader(res.getString("noDiscounts"), null, 0,new CheckBoxRenderer(), null, false, null, 10)};
		// Price is at 1-based select position 4, so its 0-based index is 3.
		this.setModelAdds(query, ch,3);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	/**
	 * Fixed grouped query; each setModelNNN in this family passes headers whose last argument
	 * counts 1, 2, 3, and a sumIndex equal to the price column's 0-based index (here 3 columns,
	 * price third, so 2).
	 */
	public void setModel001(){
		boolean test = false;
		if (test) System.out.println("Model 001 will be now set ...");
		String query = sql.statsSelect001(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("workRooms"), null, 100,new NumberRenderer(), null, false, null, 1),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 2),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 3)};
		// Three columns with price last give sumIndex 3 - 1 = 2.
		this.setModelAdds(query, ch,2);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel002(){
		boolean test = false;
		if (test) System.out.println("Model 002 will be now set ...");
		String query = sql.statsSelect002(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 1),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 2),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 3)};
		this.setModelAdds(query, ch,2);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel003(){
		boolean test = false;
		if (test) System.out.println("Model 003 will be now set ...");
		String query = sql.statsSelect003(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("workRooms"), null, 100,new NumberRenderer(), null, false, null, 1),
		new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 2),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 3),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 4)};
		this.setModelAdds(query, ch,3);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel004(){
		boolean test = false;
		if (test) System.out.println("Model 004 will be now set ...");
		String query = sql.statsSelect004(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 1),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 2),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 3)};
		this.setModelAdds(query, ch,2);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel005(){
		boolean test = false;
		if (test) System.out.println("Model 005 will be now set ...");
		String query = sql.statsSelect005(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("workRooms"), null, 100,new NumberRenderer(), null, false, null, 1),
		new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 2),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 3),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 4)};
		this.setModelAdds(query, ch,3);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel006(){
		boolean test = false;
		if (test) System.out.println("Model 006 will be now set ...");
		String query = sql.statsSelect006(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 1),
		new ColHeader(res.getString("type") + " 2", null, 100,new CenteredStringRenderer(), null, false, null, 2),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 3),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 4)};
		this.setModelAdds(query, ch,3);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel007(){
		boolean test = false;
		if (test) System.out.println("Model 007 will be now set ...");
		String query = sql.statsSelect007(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("workRooms"), null, 50,new NumberRenderer(), null, false, null, 1),
		new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 2),
		new ColHeader(res.getString("type") + " 2", null, 100,new CenteredStringRenderer(), null, false, null, 3),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 4),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 5)};
		// Five columns with price fifth, so sumIndex is 4.
		this.setModelAdds(query, ch,4);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel008(){
		boolean test = false;
		if (test) System.out.println("Model 008 will be now set ...");
		String query = sql.statsSelect008(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("recept"), null, 100,new CheckBoxRenderer(), null, false, null, 1),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 2),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 3)};
		this.setModelAdds(query, ch,2);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel009(){
		boolean test = false;
		if (test) System.out.println("Model 009 will be now set ...");
		String query = sql.statsSelect009(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("workRooms"), null, 100,new NumberRenderer(), null, false, null, 1),
		new ColHeader(res.getString("recept"), null, 100,new CheckBoxRenderer(), null, false, null, 2),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 3),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 4)};
		this.setModelAdds(query, ch,3);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel010(){
		boolean test = false;
		if (test) System.out.println("Model 010 will be now set ...");
		String query = sql.statsSelect010(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 1),
		new ColHeader(res.getString("recept"), null, 100,new CheckBoxRenderer(), null, false, null, 2),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 3),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 4)};
		this.setModelAdds(query, ch,3);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel011(){
		boolean test = false;
		if (test) System.out.println("Model 011 will be now set ...");
		String query = sql.statsSelect011(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("workRooms"), null, 100,new NumberRenderer(), null, false, null, 1),
		new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 2),
		new ColHeader(res.getString("recept"), null, 100,new CheckBoxRenderer(), null, false, null, 3),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 4),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 5)};
		this.setModelAdds(query, ch,4);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel012(){
		boolean test = false;
		if (test) System.out.println("Model 012 will be now set ...");
		String query = sql.statsSelect012(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 1),
		new ColHeader(res.getString("recept"), null, 100,new CheckBoxRenderer(), null, false, null, 2),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 3),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 4)};
		this.setModelAdds(query, ch,3);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel013(){
		boolean test = false;
		if (test) System.out.println("Model 013 will be now set ...");
		String query = sql.statsSelect013(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("workRooms"), null, 100,new NumberRenderer(), null, false, null, 1),
		new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 2),
		new ColHeader(res.getString("recept"), null, 100,new CheckBoxRenderer(), null, false, null, 3),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 4),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 5)};
		this.setModelAdds(query, ch,4);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel014(){
		boolean test = false;
		if (test) System.out.println("Model 014 will be now set ...");
		String query = sql.statsSelect014(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 1),
		new ColHeader(res.getString("type") + "2", null, 100,new CenteredStringRenderer(), null, false, null, 2),
		new ColHeader(res.getString("recept"), null, 100,new CheckBoxRenderer(), null, false, null, 3),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 4),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 5)};
		this.setModelAdds(query, ch,4);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel015(){
		boolean test = false;
		if (test) System.out.println("Model 014 will be now set ...");
		String query = sql.statsSelect015(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("workRooms"), null, 100,new NumberRenderer(), null, false, null, 1),
		new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 2),
		new ColHeader(res.getString("type") + "2", null, 100,new CenteredStringRenderer(), null, false, null, 3),
		new ColHeader(res.getString("recept"), null, 100,new CheckBoxRenderer(), null, false, null, 4),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 5),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 6)};
		this.setModelAdds(query, ch,5);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel016(){
		boolean test = false;
		if (test) System.out.println("Model 016 will be now set ...");
		String query = sql.statsSelect016(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("noDiscounts"), null, 100,new CheckBoxRenderer(), null, false, null, 1),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 2),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 3)};
		this.setModelAdds(query, ch,2);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	/**
	 * Groups by VAT; the VAT column uses NumberRenderer, unlike the text grouping columns.
	 */
	public void setModel032(){
		boolean test = false;
		if (test) System.out.println("Model 032 will be now set ...");
		String query = sql.statsSelect032(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("vat"), null, 100,new NumberRenderer(), null, false, null, 1),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 2),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 3)};
		this.setModelAdds(query, ch,2);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	/**
	 * Groups by store, with price in the third column, so sumIndex is 2.
	 */
	public void setModel064(){
		boolean test = false;
		if (test) System.out.println("Model 064 will be now set ...");
		String query = sql.statsSelect064(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("store"), null, 100,new CenteredStringRenderer(), null, false, null, 1),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 2),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 3)};
		this.setModelAdds(query, ch,2);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel065(){
		boolean test = false;
		if (test) System.out.println("Model 065 will be now set ...");
		String query = sql.statsSelect065(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("workRooms"), null, 100,new NumberRenderer(), null, false, null, 1),
		new ColHeader(res.getString("store"), null, 100,new CenteredStringRenderer(), null, false, null, 2),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 3),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 4)};
		this.setModelAdds(query, ch,3);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel066(){
		boolean test = false;
		if (test) System.out.println("Model 066 will be now set ...");
		String query = sql.statsSelect066(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 1),
		new ColHeader(res.getString("store"), null, 100,new CenteredStringRenderer(), null, false, null, 2),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 3),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 4)};
		this.setModelAdds(query, ch,3);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel067(){
		boolean test = false;
		if (test) System.out.println("Model 067 will be now set ...");
		String query = sql.statsSelect067(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("workRooms"), null, 100,new NumberRenderer(), null, false, null, 1),
		new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 2),
		new ColHeader(res.getString("store"), null, 100,new CenteredStringRenderer(), null, false, null, 3),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 4),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 5)};
		this.setModelAdds(query, ch,4);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel068(){
		boolean test = false;
		if (test) System.out.println("Model 068 will be now set ...");
		String query = sql.statsSelect068(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 1),
		new ColHeader(res.getString("store"), null, 100,new CenteredStringRenderer(), null, false, null, 2),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 3),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 4)};
		this.setModelAdds(query, ch,3);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel069(){
		boolean test = false;
		if (test) System.out.println("Model 069 will be now set ...");
		String query = sql.statsSelect069(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("workRooms"), null, 100,new NumberRenderer(), null, false, null, 1),
		new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 2),
		new ColHeader(res.getString("store"), null, 100,new CenteredStringRenderer(), null, false, null, 3),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 4),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 5)};
		this.setModelAdds(query, ch,4);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel070(){
		boolean test = false;
		if (test) System.out.println("Model 070 will be now set ...");
		String query = sql.statsSelect070(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 1),
		new ColHeader(res.getString("type") + " 2", null, 100,new CenteredStringRenderer(), null, false, null, 2),
		new ColHeader(res.getString("store"), null, 100,new CenteredStringRenderer(), null, false, null, 3),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 4),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 5)};
		this.setModelAdds(query, ch,4);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}
	public void setModel071(){
		boolean test = false;
		if (test) System.out.println("Model 071 will be now set ...");
		String query = sql.statsSelect071(sql.local);
		ColHeader[] ch = {new ColHeader(res.getString("workRooms"), null, 100,new NumberRenderer(), null, false, null, 1),
		new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null, 2),
		new ColHeader(res.getString("type") + " 2", null, 100,new CenteredStringRenderer(), null, false, null, 3),
		new ColHeader(res.getString("store"), null, 100,new CenteredStringRenderer(), null, false, null, 4),
		new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null, 5),
		new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null, 6)};
		this.setModelAdds(query, ch,5);
		if (test) System.out.println("Setting of model is now ended ... ...");
	}

	/**
	 * Writes the total of column sumIndex of the current model into the label, followed by the
	 * currency sign.
	 */
	public void setSum(int sumIndex){
		// getTotalFrom is given the model's row data, the price column index and -1.
		String sum = fg.getTotalFrom(sst.tableData, sumIndex, -1).toString();
		jLabel1.setText(res.getString("total") + "   " + sum + "   " + SqlService.currencySign);
	}
	/**
	 * Clears all eight boxes; setSelected does not fire an ActionEvent, so no refresh follows.
	 */
	public void removeSelector(){
		jCheckBox1.setSelected(false);
		jCheckBox2.setSelected(false);
		jCheckBox3.setSelected(false);
		jCheckBox4.setSelected(false);
		jCheckBox5.setSelected(false);
		jCheckBox6.setSelected(false);
		jCheckBox7.setSelected(false);
		jCheckBox8.setSelected(false);
	}
	/**
	 * Builds a grouped query from the ticked boxes in fixed order, workRooms, type, type 2,
	 * receipt, discounts, VAT, store, employee, then adds quantity and price columns.
	 */
	public void  constructSelects(){
			// s holds the select expressions and g the matching GROUP BY expressions; each ticked
			// box adds one entry to each.
			Vector s = new Vector<String>();
			Vector g = new Vector<String>();
			// A local Vector of headers, which hides the Configurator field of the same name here.
			Vector c = new Vector<ColHeader>();
			ColHeader ch=null;
			// Each header's last argument is s.size() after the add, the 1-based select position
			// of that column.
			if (jCheckBox1.isSelected()){
				s.add(sql.statsWokRoom1());
				g.add(sql.statsWokRoom2());
				// Work-room cells stay raw masks here; setModelAdds runs fillWorkRooms, which
				// finds this column by its "workRooms" label.
				ch = new ColHeader(res.getString("workRooms"), null, 100,new CenteredStringRenderer(), null, false, null,s.size());
				c.add(ch);
			}
			if (jCheckBox2.isSelected()){
				s.add(sql.statsType1());
				g.add(sql.statsType2());
				ch = new ColHeader(res.getString("type"), null, 100,new CenteredStringRenderer(), null, false, null,s.size());
				c.add(ch);
			}
			if (jCheckBox3.isSelected()){
				s.add(sql.statsType21());
				g.add(sql.statsType22());
				ch = new ColHeader(res.getString("type")+" 2", null, 100,new CenteredStringRenderer(), null, false, null,s.size());
				c.add(ch);
			}
			if (jCheckBox4.isSelected()){
				s.add(sql.statsReceipt());
				g.add(sql.statsReceipt2());
				ch = new ColHeader(res.getString("recept"), null, 100,new CheckBoxRenderer(), null, false, null,s.size());
				c.add(ch);
			}
			if (jCheckBox5.isSelected()){
				s.add(sql.statsDiscounts());
				g.add(sql.statsDiscounts2());
				ch = new ColHeader(res.getString("noDiscounts"), null, 90,new CheckBoxRenderer(), null, false, null,s.size());
				c.add(ch);
			}
			if (jCheckBox6.isSelected()){
				s.add(sql.statsVAT());
				g.add(sql.statsVAT2());
				ch = new ColHeader(res.getString("vat"), null, 90,new NumberRenderer(), null, false, null,s.size());
				c.add(ch);
			}
			if (jCheckBox7.isSelected()){
				s.add(sql.statsStore());
				g.add(sql.statsStore2());
				ch = new ColHeader(res.getString("store"), null, 100,new CenteredStringRenderer(), null, false, null,s.size());
				c.add(ch);
			}
			if (jCheckBox8.isSelected()){
				s.add(sql.statsUser());
				g.add(sql.statsUser2());
				ch = new ColHeader(res.getString("employee"), null, 100,new CenteredStringRenderer(), null, false, null,s.size());
				c.add(ch);
			}
			// No box ticked leaves s empty, which would give an empty GROUP BY, so the ungrouped
			// base list is used.
			if (s.size() == 0){setModel000();}
			else{
				// Quantity and price follow the n grouping columns at 1-based positions n+1 and
				// n+2; their headers are built before s grows.
				ch = new ColHeader(res.getString("quantity"), null, 100,new NumberRenderer(), null, false, null,s.size()+1);
				c.add(ch);
				ch = new ColHeader(res.getString("price"), null, 100,new NumberRenderer(), null, false, null,s.size()+2);
				c.add(ch);
				// Added only to s, never to g, so the GROUP BY lists just the grouping columns.
				s.add(sql.statsQuantity());
				s.add(sql.statsPrice());
				ColHeader[] cols = new ColHeader[c.size()];
				for (int i=0; i<c.size(); i++){
					cols[i]=(ColHeader) c.get(i);
				}
				// Joins the select expressions for the column list.
				String ss = fg.vecToString(s);
				// For example, workRooms and type ticked give two GROUP BY entries and four select
				// entries.
				String gs = " GROUP BY " + fg.vecToString(g);
				String query = sql.statsGroundSelect(ss, gs, sql.local);
				// With n grouping columns s has n+2 entries, so s.size()-1 = n+1 is the price
				// column's 0-based index; for workRooms and type that is 3.
				this.setModelAdds(query, cols, s.size()-1);
			}
	}
	/**
	 * Runs on every box click, the refresh button and each insertion into a range field.
	 */
	public void refreshAction(){
		// Reads the boxes; the value is not kept.
		this.refresh();
		// Starts data preparation for the current range and shows a new progress dialog, replacing
		// pd.
		this.constructTemp();
		// Rebuilds the query and table from the current boxes.
		setTableModel();
		this.pd.stop();
	}
	/**
	 * Ties a range text field to refreshAction.
	 */
	void addChangeListener(JTextComponent c) {
		c.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {}
			// Only insertions refresh, so every typed character reruns the whole refresh, and
			// deletions alone do not; a setText on a non-empty field fires a removal and then an
			// insertion, giving one refresh.
			public void insertUpdate(DocumentEvent e) {refreshAction();}
			public void removeUpdate(DocumentEvent e) {}
		});
	}

	/**
	 * Swaps in a model for query, rebuilds the table around it, renames work rooms and updates the
	 * total; the steps depend on each other in this order.
	 */
	public void setModelAdds(String query, ColHeader[] ch, int sumIndex){
		// Runs query at once through the model; ch decides which result columns show and how.
		this.sst = new SortedResultSetTableModel(this.sql, query, ch, sql.utf);
		// A fresh JTable is used instead of calling setModel on the old one, so header and
		// renderer set-up from the previous model does not carry over.
		this.jScrollPane1.remove(jTable1);
		this.jTable1 = new JTable();
		this.jScrollPane1.setViewportView(jTable1);
		this.jTable1.setModel(sst);
		// Must run after sst is replaced and before the change is fired, so the table shows names
		// instead of masks.
		fillWorkRooms();
		// Tells the new table that its rows changed after fillWorkRooms edited them in place.
		sst.fireTableDataChanged();
		jScrollPane1.revalidate();
		jScrollPane1.repaint();
		// Applies the model's header set-up to the new table, as activateTable does for the first
		// one.
		sst.activateTable(jTable1);
		jTable1.repaint();
		// Runs last, on rows already loaded; the price column is not touched by fillWorkRooms.
		this.setSum(sumIndex);
	}

/**
 * Looks for a column whose trimmed label equals the trimmed "workRooms" resource text; if found,
 * its cells are replaced with the names of the four configured work rooms.
 */
public void fillWorkRooms(){
	boolean test = false;
	// Header positions are used as row positions, so the search relies on headers and row cells
	// being in the same order.
	ColHeader[] ch = sst.headers;
	Vector w = new Vector<String>();
	w.add(c.getTxtPar(c.WORK_1));
	w.add(c.getTxtPar(c.WORK_2));
	w.add(c.getTxtPar(c.WORK_3));
	w.add(c.getTxtPar(c.WORK_4));
	if (test) System.out.println("Vector of workrooms is ... " + ch.length + "/" + w);
	// -1 means no work-room column, in which case the rows are left as they are.
	int pos = -1;
	// Trimmed on both sides so spaces around a label do not stop the match.
	String wr = res.getString("workRooms").trim();
	for (int i = 0; i < ch.length;i++ ){
		System.out.println("...." + ch[i].name);
		// The first match wins; later columns with the same label are not changed.
		if (ch[i].name.trim().equals(wr)){
			if (test) System.out.println("Name is found ....");
			pos = i;
			break;
		}
	}
	if (test) System.out.println("Position is found and is ...." + pos);
	// w holds the names for work rooms 1 to 4 in that order.
	if (pos!=-1) fillWorkRooms(pos,w);
}

	// replaces the work room bit mask in column pos by the configured work room names
	public void fillWorkRooms(int pos, Vector w){
		// Text shown for mask 0, meaning no work room.
		String none = res.getString("none");
		for (int i = 0; i<sst.tableData.size(); i++){
			Vector row  = (Vector) sst.tableData.get(i);
			// The cell is parsed from its string form, so a value such as "5" or "5.0" works while
			// non-numeric text throws NumberFormatException.
			BigDecimal val = new BigDecimal(row.get(pos).toString());
			// intValue drops any fraction, and values above 15 match no case and stay unchanged.
			switch(val.intValue()){
				// Bits 1, 2, 4 and 8 stand for the names w.get(0) to w.get(3), and set bits are
				// joined in that order with "-".
				case 0:row.set(pos,none);sst.tableData.set(i,row);break;
				case 1:row.set(pos,w.get(0));sst.tableData.set(i,row);break;
				case 2:row.set(pos,w.get(1));sst.tableData.set(i,row);break;
				// 3 = 1 + 2, so the first and second names are shown, e.g. "W1-W2".
				case 3:row.set(pos,w.get(0).toString() + "-" + w.get(1).toString());sst.tableData.set(i,row);break;
				case 4:row.set(pos,w.get(2));sst.tableData.set(i,row);break;
				case 5:row.set(pos,w.get(0).toString() + "-" + w.get(2).toString());sst.tableData.set(i,row);break;
				case 6:row.set(pos,w.get(1).toString() + "-" + w.get(2).toString());sst.tableData.set(i,row);break;
				case 7:row.set(pos,w.get(0).toString() + "-" + w.get(1).toString() + "-" + w.get(2).toString());sst.tableData.set(i,row);break;
				case 8:row.set(pos,w.get(3));sst.tableData.set(i,row);break;
				case 9:row.set(pos,w.get(0).toString() + "-" + w.get(3).toString());sst.tableData.set(i,row);break;
				case 10:row.set(pos,w.get(1).toString() + "-" + w.get(3).toString());sst.tableData.set(i,row);break;
				case 11:row.set(pos,w.get(0).toString() + "-" + w.get(1).toString() + "-" + w.get(3).toString());sst.tableData.set(i,row);break;
				case 12:row.set(pos,w.get(2).toString() + "-" + w.get(3).toString());sst.tableData.set(i,row);break;
				case 13:row.set(pos,w.get(0).toString() + "-" + w.get(2).toString() + "-" + w.get(3).toString());sst.tableData.set(i,row);break;
				case 14:row.set(pos,w.get(1).toString() + "-" + w.get(2).toString() + "-" + w.get(3).toString());sst.tableData.set(i,row);break;
				// 15 has all four bits set, so all four names are joined.
				case 15:row.set(pos,w.get(0).toString() + "-" + w.get(1).toString() + "-"  + w.get(2).toString() + "-" + w.get(3).toString());sst.tableData.set(i,row);break;
			}
		}
	}

	//GEN-BEGIN:initComponents
  private void initComponents() {
	jPanel1 = new JPanel();
	jPanel2 = new JPanel();
	jScrollPane1 = new JScrollPane();
	jTable1 = new JTable();
	jLabel1 = new JLabel();
	jPanel3 = new JPanel();
	jCheckBox1 = new JCheckBox();
	jCheckBox2 = new JCheckBox();
	jCheckBox3 = new JCheckBox();
	jCheckBox4 = new JCheckBox();
	jCheckBox5 = new JCheckBox();
	jCheckBox6 = new JCheckBox();
	jButton1 = new JButton();
	jCheckBox7 = new JCheckBox();
	jCheckBox8 = new JCheckBox();
	jPanel4 = new JPanel();
	jButton2 = new JButton();
	FormListener formListener = new FormListener();

	// Rows of this panel from top to bottom: check boxes in row 1, the table and total in row 3,
	// the range panel in row 5, and the cancel button in row 7.
	setLayout(new GridBagLayout());

	setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	jPanel1.setLayout(new GridBagLayout());

	jPanel1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
	gridBagConstraints1.gridx = 0;
	gridBagConstraints1.gridy = 5;
	gridBagConstraints1.fill = GridBagConstraints.BOTH;
	// jPanel1 holds the range panel, which addTimePanel adds later.
	add(jPanel1, gridBagConstraints1);

	jPanel2.setLayout(new GridBagLayout());

	jPanel2.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	jScrollPane1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("cashTitle"));
	// The first model is the bill list; setModelAdds later replaces both the model and jTable1.
	jTable1.setModel(this.getTableModel());
	jTable1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
	jScrollPane1.setViewportView(jTable1);

	GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
	gridBagConstraints5.fill = GridBagConstraints.BOTH;
	gridBagConstraints5.weightx = 1.0;
	gridBagConstraints5.weighty = 1.0;
	jPanel2.add(jScrollPane1, gridBagConstraints5);

	jLabel1.setFont(property.getTitle1Font());
	GridBagConstraints gridBagConstraints_22 = new GridBagConstraints();
	gridBagConstraints_22.gridx = 0;
	gridBagConstraints_22.gridy = 1;
	gridBagConstraints_22.weightx = 1.0;
	gridBagConstraints_22.insets = new Insets(4, 4, 4, 4);
	jPanel2.add(jLabel1, gridBagConstraints_22);

	GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
	gridBagConstraints6.gridx = 0;
	gridBagConstraints6.gridy = 3;
	gridBagConstraints6.fill = GridBagConstraints.BOTH;
	gridBagConstraints6.weightx = 1.0;
	gridBagConstraints6.weighty = 1.0;
	// Only this panel has weights, so it takes all extra space when the dialog is resized.
	add(jPanel2, gridBagConstraints6);

	jPanel3.setLayout(new GridBagLayout());

	jCheckBox1.setFont(property.getTitle2Font());
	jCheckBox1.setText(Main.resources.getString("workRooms"));
	jCheckBox1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	jCheckBox1.addActionListener(formListener);
	GridBagConstraints gridBagConstraints_7 = new GridBagConstraints();
	gridBagConstraints_7.gridx = 0;
	// First row of check boxes: workRooms, type and type (2), with the refresh button at column 3.
	gridBagConstraints_7.gridy = 0;
	gridBagConstraints_7.fill = GridBagConstraints.BOTH;
	gridBagConstraints_7.weightx = 1.0;
	jPanel3.add(jCheckBox1, gridBagConstraints_7);

	jCheckBox2.setFont(property.getTitle2Font());
	jCheckBox2.setText(Main.resources.getString("type"));
	jCheckBox2.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	jCheckBox2.addActionListener(formListener);
	GridBagConstraints gridBagConstraints_8 = new GridBagConstraints();
	gridBagConstraints_8.gridx = 1;
	gridBagConstraints_8.gridy = 0;
	gridBagConstraints_8.fill = GridBagConstraints.BOTH;
	gridBagConstraints_8.weightx = 1.0;
	jPanel3.add(jCheckBox2, gridBagConstraints_8);

	jCheckBox3.setFont(property.getTitle2Font());
	jCheckBox3.setText(Main.resources.getString("type"));
	jCheckBox3.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	jCheckBox3.addActionListener(formListener);
	GridBagConstraints gridBagConstraints_10 = new GridBagConstraints();
	gridBagConstraints_10.gridx = 2;
	gridBagConstraints_10.gridy = 0;
	gridBagConstraints_10.fill = GridBagConstraints.BOTH;
	gridBagConstraints_10.weightx = 1.0;
	jPanel3.add(jCheckBox3, gridBagConstraints_10);

	jCheckBox4.setFont(property.getTitle2Font());
	jCheckBox4.setText(Main.resources.getString("recept"));
	jCheckBox4.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	jCheckBox4.addActionListener(formListener);
	GridBagConstraints gridBagConstraints_11 = new GridBagConstraints();
	gridBagConstraints_11.gridx = 0;
	gridBagConstraints_11.gridy = 1;
	gridBagConstraints_11.fill = GridBagConstraints.BOTH;
	gridBagConstraints_11.weightx = 1.0;
	jPanel3.add(jCheckBox4, gridBagConstraints_11);

	jCheckBox5.setFont(property.getTitle2Font());
	jCheckBox5.setText(Main.resources.getString("discounts"));
	jCheckBox5.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	jCheckBox5.addActionListener(formListener);
	GridBagConstraints gridBagConstraints_12 = new GridBagConstraints();
	gridBagConstraints_12.gridx = 1;
	gridBagConstraints_12.gridy = 1;
	gridBagConstraints_12.fill = GridBagConstraints.BOTH;
	gridBagConstraints_12.weightx = 1.0;
	jPanel3.add(jCheckBox5, gridBagConstraints_12);

	jCheckBox6.setFont(property.getTitle2Font());
	jCheckBox6.setText(Main.resources.getString("vat"));
	jCheckBox6.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	jCheckBox6.addActionListener(formListener);
	GridBagConstraints gridBagConstraints_13 = new GridBagConstraints();
	gridBagConstraints_13.gridx = 2;
	gridBagConstraints_13.gridy = 1;
	gridBagConstraints_13.fill = GridBagConstraints.BOTH;
	gridBagConstraints_13.weightx = 1.0;
	jPanel3.add(jCheckBox6, gridBagConstraints_13);

	jButton1.setFont(property.getTitle2Font());
	// The refresh icon is loaded from the classpath; getResource returns null if the image is
	// missing.
	jButton1.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
	jButton1.setText(Main.resources.getString("refresh"));
	jButton1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
	jButton1.setBorder(BorderFactory.createEtchedBorder(0));
	jButton1.setMargin(new Insets(2, 20, 2, 20));
	jButton1.setMinimumSize(new Dimension(100, 19));
	jButton1.addActionListener(formListener);
	GridBagConstraints gridBagConstraints_14 = new GridBagConstraints();
	gridBagConstraints_14.gridx = 3;
	gridBagConstraints_14.gridy = 0;
	gridBagConstraints_14.fill = GridBagConstraints.BOTH;
	// Second row of check boxes: receipt, discounts, VAT, store and employee, in columns 0 to 4.
	jPanel3.add(jButton1, gridBagConstraints_14);

	jCheckBox7.setFont(property.getTitle2Font());
	jCheckBox7.setText(Main.resources.getString("store"));
	jCheckBox7.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	jCheckBox7.addActionListener(formListener);
	GridBagConstraints gridBagConstraints_15 = new GridBagConstraints();
	gridBagConstraints_15.gridx = 3;
	gridBagConstraints_15.gridy = 1;
	gridBagConstraints_15.fill = GridBagConstraints.BOTH;
	gridBagConstraints_15.weightx = 1.0;
	jPanel3.add(jCheckBox7, gridBagConstraints_15);

	jCheckBox8.setFont(property.getTitle2Font());
	jCheckBox8.setText(Main.resources.getString("employee"));
	jCheckBox8.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	jCheckBox8.addActionListener(formListener);
	GridBagConstraints gridBagConstraints_16 = new GridBagConstraints();
	gridBagConstraints_16.gridx = 4;
	gridBagConstraints_16.gridy = 1;
	gridBagConstraints_16.fill = GridBagConstraints.BOTH;
	gridBagConstraints_16.weightx = 1.0;
	jPanel3.add(jCheckBox8, gridBagConstraints_16);

	GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
	gridBagConstraints2.gridx = 0;
	gridBagConstraints2.gridy = 1;
	gridBagConstraints2.fill = GridBagConstraints.BOTH;
	// Check box row at the top of the panel.
	add(jPanel3, gridBagConstraints2);

	jPanel4.setLayout(new GridBagLayout());

	jButton2.setFont(property.getButtonFont());
	jButton2.setText(Main.resources.getString("butCancel"));
	jButton2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("exit2"));
	jButton2.addActionListener(formListener);
	GridBagConstraints gridBagConstraints_17 = new GridBagConstraints();
	gridBagConstraints_17.gridx = 1;
	gridBagConstraints_17.gridy = 13;
	gridBagConstraints_17.fill = GridBagConstraints.BOTH;
	gridBagConstraints_17.weightx = 0.1;
	gridBagConstraints_17.weighty = 0.1;
	jPanel4.add(jButton2, gridBagConstraints_17);

	GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
	gridBagConstraints4.gridx = 0;
	gridBagConstraints4.gridy = 7;
	gridBagConstraints4.fill = GridBagConstraints.BOTH;
	// Cancel button row at the bottom.
	add(jPanel4, gridBagConstraints4);

	}
	//GEN-END:initComponents
	private class FormListener implements ActionListener {

	  /**
	   * Holds no state; it uses the outer instance's widgets to dispatch.
	   */
	  FormListener() {}
	  /**
	   * Routes each event by comparing its source with the outer widgets.
	   */
	  public void actionPerformed(ActionEvent evt) {
		// Every check box and the refresh button lead to refreshAction, and the cancel button
		// leads to closeThis.
		if (evt.getSource() == jCheckBox1)
		  ItemStatistics.this.jCheckBox1ActionPerformed(evt);
		else if (evt.getSource() == jCheckBox2)
		  ItemStatistics.this.jCheckBox2ActionPerformed(evt);
		else if (evt.getSource() == jCheckBox3)
		  ItemStatistics.this.jCheckBox3ActionPerformed(evt);
		else if (evt.getSource() == jCheckBox4)
		  ItemStatistics.this.jCheckBox4ActionPerformed(evt);
		else if (evt.getSource() == jCheckBox5)
		  ItemStatistics.this.jCheckBox5ActionPerformed(evt);
		else if (evt.getSource() == jCheckBox6)
		  ItemStatistics.this.jCheckBox6ActionPerformed(evt);
		else if (evt.getSource() == jButton1)
		  ItemStatistics.this.jButton1ActionPerformed(evt);
		else if (evt.getSource() == jCheckBox7)
		  ItemStatistics.this.jCheckBox7ActionPerformed(evt);
		else if (evt.getSource() == jButton2)
		  ItemStatistics.this.jButton2ActionPerformed(evt);
		else if (evt.getSource() == jCheckBox8)
		  ItemStatistics.this.jCheckBox8ActionPerformed(evt);
	  }
	}


	/**
	 * Each box handler does the same thing: rebuild the table from the full state of all boxes,
	 * not just the one clicked.
	 */
	private void jCheckBox8ActionPerformed(ActionEvent evt) {
		refreshAction();
	}

	private void jCheckBox7ActionPerformed(ActionEvent evt) {
		refreshAction();
	}

	private void jCheckBox6ActionPerformed(ActionEvent evt) {
		refreshAction();
	}

	private void jCheckBox4ActionPerformed(ActionEvent evt) {
		refreshAction();
	}

	private void jCheckBox3ActionPerformed(ActionEvent evt) {
		refreshAction();
	}

	private void jCheckBox2ActionPerformed(ActionEvent evt) {
		refreshAction();
	}

	private void jCheckBox5ActionPerformed(ActionEvent evt) {
		refreshAction();
	}

	private void jCheckBox1ActionPerformed(ActionEvent evt) {
		refreshAction();
	}

	/**
	 * The refresh button also prepares the data again, so new records in the range are picked up.
	 */
	private void jButton1ActionPerformed(ActionEvent evt) {
		refreshAction();
	}

	/**
	 * Closes and disposes the dialog without further clean-up.
	 */
	private void jButton2ActionPerformed(ActionEvent evt) {
		closeThis();
	}
}
