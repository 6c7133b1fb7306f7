/*
 * Shows a non-modal dialog with a table whose rows hold a date, one numeric column per hour of the
 * day and a total, for an interval chosen on a FromToPanel. The constructor copies the interval
 * from the owning Bill's panel. It then has SqlReports prepare the hourly data on a worker thread
 * behind a progress dialog, and builds the table model from sql.getAllHourlyData() with a sum
 * label below it. Typing into any of the four interval fields reruns that preparation and reloads
 * the same model. A clock button opens a linked DourlyStatisticsSum window, which is refreshed
 * along with it.
 */
package com.torvabex.gxgastro.gui.bill;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.MyDateRenderer2;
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

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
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

public class HourlyStatistics extends JPanel
{
	
	public MainFrame frm = null;
	
	/**
	 * Created in initDialog; closeThis hides and disposes it.
	 */
	public JDialog d = null;
	
	public ResourceBundle res = null;
	
	public FunctionsGastro fg = null;
	
	public SqlReports sql = null;
	
	public Bill b = null;
	
	public JFrame par = null;
	
	public FromToPanel fp = null;
	
	protected AppProperties property = new AppProperties();
	
	/**
	 * Assigned by getTableModel; refreshAction later reloads rows into this same instance instead
	 * of building a new one.
	 */
	protected SortedResultSetTableModel sst = null;
	
	public Configurator c = new Configurator();
	
	public HourlyStatistics(Bill bill)
	{
		boolean test = false;
		if (test) System.out.println("Constructor of hourly statistics is started ...");
		this.frm = bill.frm;
		// The Bill's sql must be a SqlReports instance, otherwise this cast throws
		// ClassCastException.
		this.sql = (SqlReports) bill.sql;
		// Taken from the static SqlReports.fg, not from the Bill.
		this.fg = SqlReports.fg;
		this.res = bill.resources;
		this.par = bill.par;
		b = bill;
		// Must run before the copying below so that fp exists; the copied texts then replace the
		// seven-day default that initTimePanel set.
		initTimePanel();
		//
		// Synchronize intervals
		//
		fp.jTextField8.setText(bill.fp.jTextField8.getText());
		fp.jTextField9.setText(bill.fp.jTextField9.getText());
		fp.jTextField10.setText(bill.fp.jTextField10.getText());
		fp.jTextField11.setText(bill.fp.jTextField11.getText());
		// The data must be prepared before initComponents, because initComponents calls
		// getTableModel, which loads its rows from sql.getAllHourlyData().
		constructTemp();
		initComponents();
		// Needs jPanel1, which exists only after initComponents.
		addTimePanel();
		initDialog();
		sst.activateTable(jTable1);
		// Listeners are attached only after the texts were copied, so those setText calls do not
		// start refreshAction while sst and the table are still being built.
		addChangeListener(fp.jTextField8);
		addChangeListener(fp.jTextField9);
		addChangeListener(fp.jTextField10);
		addChangeListener(fp.jTextField11);
		setSum();
	}
	
	
	public void initDialog()
	{
		// Non-modal and owned by the Bill's frame, so the parent stays usable while this dialog is
		// open; frm.maxSize and toCenterScreen set its size and position.
		d = new JDialog(par,false);
		d.setTitle(res.getString("hourlyReports"));
		d.getContentPane().add(this,BorderLayout.CENTER);
		frm.maxSize(d);
		frm.toCenterScreen(d);
		d.show();
	}
	
	
	int x =800;
	int y = 530;
	/**
	 * Builds the table model with one column per hour of the day.
	 *
	 * @return
	 */
	public TableModel getTableModel()
	{
		boolean test = false;
		long time = System.currentTimeMillis();
		int i=0;
		sst = null;
		// Twenty-seven columns: a date column, 24 hour columns headed 00 to 23, a second date
		// column and the total. Each hour header reads i before the i++ in the last argument
		// advances it. So the first hour column gets "00" and 2, index 11 gets "10" and 12, and
		// index 24 gets "23" and 25. The total then takes i=24 and gets 26, the column index
		// setSum totals.
		ColHeader[] ch =
		{
			new ColHeader(res.getString("date"),      null, 90,  new MyDateRenderer2(sql,jTable1),null , false,null,1), //0
				/*1*/ new ColHeader("0"+i, null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //1
				/*2*/ new ColHeader("0"+i, null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //2
				/*3*/ new ColHeader("0"+i, null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //3
				/*4*/ new ColHeader("0"+i, null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //4
				/*5*/ new ColHeader("0"+i, null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //5
				/*6*/ new ColHeader("0"+i, null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //6
				/*7*/ new ColHeader("0"+i, null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //7
				/*8*/ new ColHeader("0"+i, null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //8
				/*9*/ new ColHeader("0"+i, null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //9
				/*10*/ new ColHeader("0"+i,null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //10
				/*11*/ new ColHeader(""+i,     null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //11
				/*12*/ new ColHeader(""+i,     null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //12
				/*13*/ new ColHeader(""+i,     null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //13
				/*14*/ new ColHeader(""+i,     null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //14
				/*15*/ new ColHeader(""+i,     null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //15
				/*16*/ new ColHeader(""+i,     null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //16
				/*17*/ new ColHeader(""+i,     null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //17
				/*18*/ new ColHeader(""+i,     null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //18
				/*19*/ new ColHeader(""+i,     null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //19
				/*20*/ new ColHeader(""+i,     null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //20
				/*21*/ new ColHeader(""+i,     null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //21
				/*22*/ new ColHeader(""+i,     null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //22
				/*23*/ new ColHeader(""+i,     null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //23
				/*24*/ new ColHeader(""+i,     null, 50,  new NumberRenderer(),null,false,null,i++ + 2), //24
				/*25*/ new ColHeader(res.getString("date"),      null, 90,  new MyDateRenderer2(sql,jTable1),null, false,null,1),
				/*26*/ new ColHeader(res.getString("total"),null,70,  new NumberRenderer(),null,false,null,i++ + 2)
		};
		String sqlStr = sql.getAllHourlyData();
		// Built from the SQL text of getAllHourlyData, so prepareHourlyData must already have run
		// for the current interval.
		sst = new HourlyReportTableModel(sql,sqlStr, ch, sql.utf);
		if (test) System.out.println("Creation of main table ...ms .." + (System.currentTimeMillis() - time));
		return sst;
	}
	
	
	/**
	 * Closes only this dialog; a DourlyStatisticsSum window in iss is left as it is.
	 */
	public void closeThis()
	{
		d.setVisible(false);
		d.dispose();
	}
	
	
	public void initTimePanel()
	{
		fp = new FromToPanel(sql,frm);
		// Defaults to a seven-day range with time fields shown; the constructor then overwrites
		// the four interval fields with the Bill's.
		fp.sevenDays();
		fp.showTime();
		fp.res = res;
	}
	
	
	public void addTimePanel()
	{
		// Row 1 of jPanel1, stretched in both directions to fill it.
		GridBagConstraints gC = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0);
		jPanel1.add(fp,gC);
	}
	
	
	boolean ready = false;
	/**
	 * Prepares the hourly report data in a background thread while a progress dialog is shown.
	 */
	public void constructTemp()
	{
		// Runs sql.prepareHourlyData on a new thread for the panel's from/to dates and times,
		// handing it pd for progress. pd.stop() runs after success and in the catch block alike,
		// so the progress dialog is closed even when preparation fails. In that case the exception
		// is only printed.
		boolean test = false;
		int size     = 100;
		ready = false;
		// A new progress dialog on every call, kept in pd; refreshAction reuses this instance
		// after constructTemp returns.
		pd = new ProgressDialog(frm,res.getString("reportDataPreparing"), size,par);
		pd.hideStop();
		//
		Thread t = new Thread()
		{
			public void run()
			{
				try
				{
					sql.prepareHourlyData(fp.getFromUsString(),fp.getToUsString(),fp.getTimeFrom(),fp.getTimeTo(),pd);
					// Becomes true only when prepareHourlyData returned without an exception.
					ready = true;
					pd.stop();
				}
				catch (Exception e)
				{
					e.printStackTrace();
					pd.stop();
				}
			}
		};
		t.start();
		// Shown on the calling thread once the worker has started; modality is set only after
		// show() returns.
		pd.d.show();
		pd.d.setModal(true);
		if (test) System.out.println("************************ ........ END ........... ************************");
	}
	
	protected ProgressDialog pd;
	
	
	public void refreshAction()
	{
		constructTemp();
		// Reloads rows into the existing model, notifies the table, then rebuilds the model's
		// indexes, in that order.
		sst.readDataFromResultSet(sql.getAllHourlyData());
		sst.fireTableDataChanged();
		sst.reallocateIndexes();
		// pd is still the dialog from constructTemp; it is moved to 70 and stopped again once the
		// model is reloaded and the sum label is updated.
		pd.value(70);
		setSum();
		pd.stop();
		// The companion window is refreshed only while visible, but its dialog is brought to front
		// whenever it has been created.
		if (iss !=null)
		{
			if (iss.isVisible()) iss.refresh();
			iss.d.toFront();
		}
	}
	
	
	/**
	 *  Action Listener for connected text field
	 *  Is invoked if some text is inserted in the text field
	 *
	 * @param textField
	 */
	void addChangeListener(JTextComponent textField)
	{
		textField.getDocument().addDocumentListener(new DocumentListener()
		{
			
			public void changedUpdate(DocumentEvent e)
			{
			}
			
			// Only insertions refresh; deleting text or an attribute change does not. setText
			// replaces text by removing and then inserting, so a setText with non-empty text
			// refreshes once, and typing refreshes after every character.
			public void insertUpdate(DocumentEvent e)
			{
				refreshAction();
			}
			
			public void removeUpdate(DocumentEvent e)
			{
			}
		});
	}
	
	
	/**
	 * Row count used as the divisor for the daily average; starts at 1 and is reassigned by
	 * setSum.
	 */
	public BigDecimal count = new BigDecimal(1);
	
	
	public void setSum()
	{
		// With no rows the label is cleared and no total is computed.
		if (sst.tableData.size() <= 0)
		{
			jLabel1.setText("");
			return;
		}
		// Sums column 26, the total column set up in getTableModel, and converts the result into a
		// BigDecimal through its string form.
		BigDecimal total = new BigDecimal (sql.fg.getTotalFrom(sst.tableData,26,-1).toString());
		String sum = total.toString();
		count = new BigDecimal(sst.tableData.size());  // count
		if (count.intValue() == 0) count = new BigDecimal(1);
		// Average per row, rounded half-up to a whole number. For example, a total of 1250.50 over
		// 4 rows gives 312.625, shown as 313.
		BigDecimal avg = total.divide(count,0,BigDecimal.ROUND_HALF_UP);
		String avgs = "        "+res.getString("dayAvg")+"   "+avg.toString()+ "   " + SqlService.currencySign;
		// Label text: localized total word, sum, currency sign, then the padded daily-average part
		// built above.
		jLabel1.setText (res.getString("total")+"   "+sum+"   "+SqlService.currencySign+avgs);
	}
	
	
	public DourlyStatisticsSum iss = null;
	
	public void hourlySums ()
	{
		boolean test = false;
		if (test) System.out.println("Hourly sum is started ......");
		// Created once and reused; later calls only make the existing window visible and bring it
		// to front.
		if (iss == null)
		{
			iss = new DourlyStatisticsSum (b,this);
		}
		else
		{
			iss.d.setVisible(true);
			iss.d.toFront();
		}
	}
	
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is
	 * always regenerated by the Form Editor.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		// Top to bottom, this panel holds jPanel3 with the refresh button in row 1, with the clock
		// button jButton26 beside it. jPanel2, with the table and the sum label, sits in row 3 and
		// takes the extra space. jPanel1 in row 5 is left empty here and gets the interval panel
		// from addTimePanel. jPanel4 with the cancel button is in row 7.
		jPanel4 = new JPanel();
		jButton2 = new JButton();
		jPanel1 = new JPanel();
		jPanel3 = new JPanel();
		jButton1 = new JButton();
		jPanel2 = new JPanel();
		jScrollPane1 = new JScrollPane();
		jTable1 = new JTable();
		jLabel1 = new JLabel();
		jButton26 = new JButton();

		FormListener formListener = new FormListener();

		setLayout(new GridBagLayout());

		setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		jPanel4.setLayout(new GridBagLayout());

		jButton2.setFont(property.getButtonFont());
		jButton2.setText(Main.resources.getString("butCancel"));
		jButton2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("exit2"));
		jButton2.addActionListener(formListener);

		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();

		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 13;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 0.1;
		gridBagConstraints1.weighty = 0.1;
		jPanel4.add(jButton2, gridBagConstraints1);


		gridBagConstraints1 = new GridBagConstraints();

		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 7;
		gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		this.add(jPanel4, gridBagConstraints1);


		jPanel1.setLayout(new GridBagLayout());

		gridBagConstraints1 = new GridBagConstraints();

		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 5;
		gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		this.add(jPanel1, gridBagConstraints1);


		jPanel3.setLayout(new GridBagLayout());

		jButton1.setFont(property.getTitle2Font());
		jButton1.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
		jButton1.setText(Main.resources.getString("refresh"));
		jButton1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
		jButton1.setBorder(BorderFactory.createEtchedBorder(0));
		jButton1.setMargin(new Insets(2, 20, 2, 20));
		jButton1.setMinimumSize(new Dimension(100, 19));
		jButton1.addActionListener(formListener);

		gridBagConstraints1 = new GridBagConstraints();

		gridBagConstraints1.gridx = 3;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		jPanel3.add(jButton1, gridBagConstraints1);


		gridBagConstraints1 = new GridBagConstraints();

		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		this.add(jPanel3, gridBagConstraints1);


		jPanel2.setLayout(new GridBagLayout());

		jScrollPane1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("cashTitle"));

		// jTable1 must already exist here, because getTableModel passes it to both date renderers.
		jTable1.setModel(getTableModel());
		jTable1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
		jScrollPane1.setViewportView(jTable1);


		gridBagConstraints1 = new GridBagConstraints();

		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		jPanel2.add(jScrollPane1, gridBagConstraints1);


		jLabel1.setFont(property.getTitle1Font());

		gridBagConstraints1 = new GridBagConstraints();

		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
		jPanel2.add(jLabel1, gridBagConstraints1);


		gridBagConstraints1 = new GridBagConstraints();

		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 3;
		gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		this.add(jPanel2, gridBagConstraints1);


		jButton26.setFont(property.getButtonFont());
		// Icon-only button; it carries no text, unlike the refresh and cancel buttons.
		jButton26.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/clock.gif")));
		jButton26.setDebugGraphicsOptions(-1);
		jButton26.setDefaultCapable(false);
		jButton26.setMargin(new Insets(0, 0, 0, 0));
		jButton26.addActionListener(formListener);

		gridBagConstraints1 = new GridBagConstraints();

		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 1;
		add(jButton26, gridBagConstraints1);


	}//GEN-END:initComponents
	
	
	/**
	 * One listener shared by the three buttons, choosing the handler by comparing the event source
	 * by identity; a button added without its own branch here does nothing.
	 */
	private class FormListener implements ActionListener {
		public void actionPerformed(ActionEvent evt) {
			if (evt.getSource() == jButton2) {
				HourlyStatistics.this.jButton2ActionPerformed(evt);
			}
			else if (evt.getSource() == jButton1) {
				HourlyStatistics.this.jButton1ActionPerformed(evt);
			}
			else if (evt.getSource() == jButton26) {
				HourlyStatistics.this.jButton26ActionPerformed(evt);
			}
		}
	}
	
	private void jButton26ActionPerformed(ActionEvent evt)
	{
		// Opens the hourly-sum window, or reshows it if it already exists.
		hourlySums ();
	}
	
	
	private void jButton1ActionPerformed(ActionEvent evt)
	{
		// Same path as editing an interval field: prepare the data again, reload the rows, update
		// the sum.
		refreshAction();
	}
	
	
	private void jButton2ActionPerformed(ActionEvent evt)
	{
		// Closes only this dialog.
		closeThis();
	}
	
	
	// Variables declaration - do not modify
	JButton jButton1;
	
	JButton jButton2;
	
	JButton jButton26;
	
	JLabel jLabel1;
	
	JPanel jPanel1;
	
	JPanel jPanel2;
	
	JPanel jPanel3;
	
	JPanel jPanel4;
	
	JScrollPane jScrollPane1;
	
	/**
	 * Passed to sst.activateTable in the constructor and to the date renderers in getTableModel.
	 */
	protected JTable jTable1;
	// End of variables declaration//GEN-END:variables
	
}
