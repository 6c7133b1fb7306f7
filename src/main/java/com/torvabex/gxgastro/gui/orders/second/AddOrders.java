/*
 * Builds the ordering dialog, which has three stacked panels: a table selector in jPanel2, an item
 * selector in jPanel3 that a background thread fills, and a NewOrder2 panel in jPanel4. Choosing a
 * table (tableSelAction) hides the selector and either opens an order or moves one, depending on
 * act. Choosing an item updates the dialog title, prices the row by the table type and passes it
 * to NewOrder2. The methods share selTable, tb, ts, is, no and itemsModificationTime. A change of
 * the stored items timestamp makes the table selector get rebuilt.
 */
package com.torvabex.gxgastro.gui.orders.second;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.adminrooms.TableButton;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.orders.AddOrderItem;
import com.torvabex.gxgastro.gui.reservation.TableSelector;
import com.torvabex.gxgastro.gui.reservation.TableSelectorDialog;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class AddOrders extends JPanel
{

	protected ResourceBundle res = null;
	protected AppProperties property = new AppProperties();
	protected MainFrame frm = null;
	public JDialog d = null;
	protected SqlService sql = null;
	public JFrame parent = null;
	protected Configurator conf = null;
	public TableSelectorDialog ts;
	protected AddOrderItem i;
	public ItemSelector is;
	public NewOrder2 no;
	/**
	 * Holds the row that sql.getTableVec returns for the chosen table; index 2 goes into titles.
	 * It stays null until setTitle runs, and panelSelAction checks for that.
	 */
	protected Vector selTable = null;
	protected String actPanel;
	protected Vector toAdd;
	/**
	 * Quantity for the next store item; itemSelActionStore sets it back to one after each item.
	 */
	protected BigDecimal q = new BigDecimal(1.0);
	/**
	 * One set of constraints that fills the whole cell, reused for every child added to jPanel2,
	 * jPanel3 and jPanel4.
	 */
	protected GridBagConstraints gC = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
			GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0);
	protected AddOrders ao = this;

	/**
	 * Mode for the next table choice: 1 opens or adds an order, 2 moves the order to another
	 * table. tableSelAction sets it back to 1 after a move.
	 */
	public int act = 1;

	protected boolean test = false;

	/**
	 * Last items timestamp this dialog has seen; refreshItems compares it with the stored one to
	 * decide on a rebuild.
	 */
	public BigDecimal itemsModificationTime = new BigDecimal(0);

	/**
	 * Index passed to ConFunctions.getBig to read the items timestamp.
	 */
	public int POS_TIMESTMP = 3;

	/**
	 * Button of the chosen table; its getType value (1, 2 or 3) selects the price rule in
	 * updatePrice.
	 */
	public TableButton tb = null;
	private JPanel jPanel1;
	public JPanel jPanel2;
	public JPanel jPanel3;
	public JPanel jPanel4;

	/**
	 * Class's constructor of AddOrders
	 */
	public AddOrders(JFrame parent, MainFrame frm, SqlService sql, ResourceBundle res)
	{
		// The order matters: panels must exist before initDialog puts this panel in the dialog,
		// and the dialog d must exist before the selector is built with it as owner. jPanel3 and
		// jPanel4 start hidden, so only the table selector shows. thread() runs last because it
		// fills jPanel3.
		ao = this;
		this.res = res;
		this.frm = frm;
		this.sql = sql;
		this.parent = parent;
		conf = new Configurator();
		initComponents();
		initDialog(res.getString("orders"));

		
		ts = new TableSelectorDialog(sql, d, getOpenTables(), frm);
		ts.jButton16.setVisible(true);
		colorize();
		jPanel2.add(ts, gC);
		ts.visDial = true;
		ts.ao = this;
		jPanel3.setVisible(false);
		jPanel4.setVisible(false);
		no = new NewOrder2(jPanel4, frm, sql, res, false, parent, ao);
		jPanel4.add(no, gC);
		thread();
		

	}

	/**
	 * Sets only sql; panels, dialog and selectors stay null, so only methods that need nothing but
	 * sql, such as getPrice, can be used on this instance.
	 */
	public AddOrders(SqlService sql)
	{
		this.sql = sql;
	}

	public void thread()
	{

		// Builds the item selector off the calling thread. Until it runs, is is null, which is why
		// later methods test is before use. Reading the timestamp here means the first
		// refreshItems rebuilds nothing unless items changed after this point.
		Thread thread = new Thread()
		{
			public void run()
			{
				boolean test = false;
				is = new ItemSelector(jPanel3, sql, frm, res, ao);
				itemsModificationTime = new ConFunctions(sql).getBig(POS_TIMESTMP);
				if (test)
					System.out.println("Modification time is" + itemsModificationTime);
				jPanel3.add(is, gC);
				jPanel3.revalidate();
				jPanel3.repaint();
				is.panAction(0);

			}

		};

		thread.start();

	}

	public void quickLogin()
	{
		boolean test = false;
		// The listener goes on the current ts only; a selector made later by refresItemsAction
		// does not carry it, and each call adds one more listener.
		ts.jButton16.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				no.quickLogin();
			}
		});

	}

	public void initDialog(String title)
	{
		// Non-modal, so show() returns at once and the constructor goes on building the content.
		d = new JDialog(parent, false);
		d.getContentPane().add(this);
		d.setTitle(title);
		d.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		frm.maxSize(d);
		((Frame) d.getParent()).setIconImage(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/meal.gif")).getImage());
		d.show();
	}

	public Vector getOpenTables()
	{
		Vector tables = new Vector();

		try
		{
			ResultSet rs = sql.getAllOpenOrders();
			rs.beforeFirst();
			while (rs.next())
			{
				// Column 4 of each open order is its table id; a table with several open orders
				// appears once per order.
				int tblId = rs.getInt(4);

				tables.add(new Integer(tblId));
			}
			sql.closeRes(rs);

		} catch (SQLException e)
		{
			// If reading fails, the ids gathered so far are still returned.
			e.printStackTrace();
		}

		return tables;
	}
	
	public Vector getReservedTables()
	{
		boolean test = false;
		Vector tables=new Vector();
		long curTime=System.currentTimeMillis();
		// Reminder and forfeit settings are in minutes, so they are multiplied by 60000 to get
		// milliseconds.
		long minMilis=60000;
		String from=sql.dateToUSString(new java.sql.Date(curTime));
		ResultSet rs=sql.getFilteredReservationsList("",from);
		Vector reservations=sql.resultSetToVectorVectors(rs,true);
		Configurator configurator=new Configurator();
		int varningTime=configurator.getIntPar(configurator.RESERVATION_REMINDER);
		int forfeitTime=configurator.getIntPar(configurator.RESERVATION_FORFEIT);
		long varningTimeLong=varningTime*minMilis;
		long forfeitTimeLong=forfeitTime*minMilis;
		for (int i=0; i<reservations.size(); i++) {
			Vector reservation=(Vector)reservations.get(i);
			// Indexes 4 and 5 hold the start date and time and indexes 6 and 7 the end; index 1 is
			// the table id.
			long tFr=sql.convTimestamp((java.sql.Date)reservation.get(4),reservation.get(5).toString());
			long tTo=sql.convTimestamp((java.sql.Date)reservation.get(6),reservation.get(7).toString());
			if (test) System.out.println("..."+tFr+" / " + (curTime+varningTimeLong)+" / "+tTo+" / "+reservation);
			// A table is flagged from reminder minutes before the start until forfeit minutes
			// after it. Example: reminder 30, forfeit 15, start 19:00 gives flagged from 18:30 up
			// to just before 19:15. tTo only shows up in debug output.
			boolean isVarning=((tFr<=(curTime+varningTimeLong)) & (curTime <(tFr+forfeitTimeLong)));
			if (isVarning) {
				Object tblId=reservation.get(1);
				tables.add(tblId);	
			}
		}
		if (test) System.out.println("... reserved tables ..."+tables);
		return tables;
	}

	public void colorize()
	{
		boolean test = false;
		// Old colours are cleared first, so tables that have closed since the last run lose their
		// mark.
		ts.decolorize();
		ts.res = getOpenTables();
		ts.colorize();
		Vector reserved=getReservedTables();
		ts.reserve = reserved;
		ImageIcon icon = new ImageIcon(getClass().getResource(res.getString("resIconUrl")));
		if (test) System.out.println("..... icon url is "+res.getString("resIconUrl"));
		// The selector's inner panel is cast to TableSelector to put the reservation icon on the
		// flagged tables.
		TableSelector tabSel = (TableSelector) ts.jPanel1;
		tabSel.setIcon(reserved, icon);
	}

	public void setTitle()
	{
		// Needs tb to be set already; the table id is also copied into the order panel so later
		// order actions use it.
		selTable = sql.getTableVec(ts.id);
		no.tblId = ts.id;
		String type=tb.getTypeStr(res);
		d.setTitle(res.getString("orders") + "  " + res.getString("table") + " : " + selTable.get(2) + " : "
				+ type);

	}

	public void tableSelAction()
	{
		boolean test = false;
		// In demo mode, a table with no open order ends the action here, leaving the table
		// selector in view.
		if (no.demoTest()) {
			ResultSet rs=sql.getActuallyOpendedOrder(ts.id);
			Vector order=sql.resultSetToVector(rs,true);
			if (order==null) return;
		}
		
		tb=ts.selButton;
		setTitle();
		jPanel2.setVisible(false);
		refreshItems();
		jPanel3.setVisible(true);
		if (is != null)
		{
			is.setVisible(true);

		}
		switch (act)
		{
			case 1:
				no.addOrder2();
				// When the order panel's count is above one, the order panel is shown in place of
				// the item selector.
				if ((no.count > 1))
				{
					jPanel3.setVisible(false);
					jPanel4.setVisible(true);

				}
				break;
			case 2:
				no.tableChange2();
				act = 1;
				// After a move, the open-table colours no longer match, so the selector is
				// coloured again.
				colorize();
				break;

		}
		no.resetCounter();
		if (is != null)
		{
			is.updateList();
			if (is.showSum)
			{
				is.setLabel();
			}
		}
		if (no!= null){
			// Tables of type 3 get the zero-price buttons set; other types get them shown.
			if (tb.getType()==3)
			{
				no.setZeroPriceButtons();
			}	else{	
				no.showZeroPriceButtons();
			}
		}
	    resetPaymentType();	
		if (test) System.out.println("You are selected table ...." + selTable);

	}
	public void refreshItems() {
		boolean test=false;
		BigDecimal time=new ConFunctions(sql).getBig(POS_TIMESTMP);
		if (test) System.out.println("Times are "+time+" / "+itemsModificationTime);
		// A rebuild happens only when the item selector exists. Otherwise itemsModificationTime is
		// left as it is, so a later call tries again.
		if (time.longValue()!=itemsModificationTime.longValue()) {
			if (test) System.out.println("Times are different");
				if (is!=null) {
					this.refresItemsAction(time);
				}
		}
	}
	
	public void refresItemsAction(BigDecimal time) {
		boolean test=false;
		if (test) System.out.println("Items panel will be now refreshed ..."); 
		jPanel3.revalidate();
		jPanel3.repaint();
		
		// The value isBit returns is not used here.
		new ConFunctions(sql).isBit(1, 4);
		jPanel2.remove(ts);
		// The old selector is removed and a new one built, so open tables and colours are read
		// fresh. Any listener that quickLogin added to the old one is lost.
		ts = new TableSelectorDialog(sql, d, getOpenTables(), frm);
		// As in the constructor: the selector hides its user switch button.
		ts.jButton16.setVisible(true);
		colorize();
		jPanel2.add(ts, gC);
		ts.visDial = true;
		ts.ao = this;
		itemsModificationTime=time;
		// ts.ao is this panel, so this calls panAction(0) on the item selector itself.
		ts.ao.is.panAction(0);
	}

	public void panelSelAction(JButton b)
	{
		actPanel = b.getText();
		// Before any table is chosen, only actPanel is stored and the title is left alone.
		if (selTable == null || actPanel == null)
			return;
		String type=tb.getTypeStr(res);
		d.setTitle(res.getString("orders") + "  " + res.getString("table") + " : " + selTable.get(2) + " : "
				+ type + " : " + actPanel);
	}

	public void itemSelAction(Vector row)
	{
		boolean test = false;
		
		long time=System.currentTimeMillis();
		toAdd = row;
		// Index 25 of a menu row is the text shown in the title and in the item list.
		String item = row.get(25).toString().trim();
		tb = ts.selButton;
		if (tb==null) 
			tb=new TableButton(selTable);
		String type="";
		if (tb!=null) type=tb.getTypeStr(res);
		d.setTitle(res.getString("orders") + "  " + res.getString("table") + " : " + selTable.get(2) + " : "
				+ type + " : " + actPanel + " : " + item);
		// The list entry is the selector's quantity text followed by the item text.
		String item2 = is.getQuantStr()+"  "+item;
		is.items.add(item2);
		if (test)
		{
			System.out.println("You have selected item .. : status -> "+selTable.get(3)+"/"+row);
			System.out.println("V..."+row+"    /..."+tb);
		}
		
		// The row is priced before NewOrder2 gets it, so the order stores the price for this table
		// type.
		updatePrice(row,tb.getType(),false);
		no.addOrderItem(row);
	}
	
	public void updatePrice(Vector row, int type, boolean store ) {
		boolean test=false;
		
		long time=System.currentTimeMillis();
		String query=sql.getPriceOfItemMenu(row.get(0));
		if (test) System.out.println("....  Vector for pricing is.."+row);
		if (test) System.out.println("....  type of table is ......"+type);

		String menuQuery=query;
		// Menu rows: a price is chosen by query and written to index 5. Type 1 uses the employee
		// price and type 2 the special price. Type 3 uses the zero price. Any other type keeps the
		// menu price. Example: type 2 with a special price of 0 goes back to the menu price, while
		// type 3 keeps 0.
		if(!store){
			switch (type)
			{
				case 1:
					query= sql.getEmployeePriceStr(row.get(3));
					break;
				case 2:
					query= sql.getSpecialPriceStr(row.get(3));
					break;
				case 3:
					query= sql.getZeroPriceStr(row.get(3));
					break;
			}	
			if (test) System.out.println("Query is "+query);
			BigDecimal price=getPrice(query);
			// fall back to the menu price when no table-type specific price exists
			if ((price.doubleValue()==0)&&(type!=3)) price=getPrice(menuQuery);
				row.set(5,price);

		} else{
		
			// Store rows already hold their prices: index 7 is replaced by index 15 for type 1, by
			// 16 for type 2, or by zero for type 3. A zero result on a type other than 3 puts the
			// original index 7 value back.
			Object priceOrig=row.get(7);
			switch (type)
			{
			case 1:
				row.set(7,row.get(15));
				break;
			case 2:
				row.set(7,row.get(16));
				break;
			case 3:
				row.set(7,new BigDecimal(0.0));
				break;
			}
			
			BigDecimal price=new BigDecimal(row.get(7)+"");
					if ((price.doubleValue()==0) && (type!=3)) 
					{
						row.set(7,priceOrig);
					}
					if (test) System.out.println("Vector for item selected form store is ....... "+row);
		}
		
		
		if (test) System.out.println("Vector is "+row);
		if (test) System.out.println("Price updating have taken ..."+(System.currentTimeMillis()-time)+" ms ");
	}
	
	public BigDecimal getPrice(String query) {
		ResultSet rs=sql.exeQuery(query);
		Vector price=sql.resultSetToVector(rs,true);
		// A null vector gives a price of zero, which makes updatePrice fall back to the menu
		// price.
		if (price==null) return new BigDecimal(0.0);
		// Only the first column of the first row is used, parsed from its text.
		BigDecimal p=new BigDecimal(""+price.get(0));
		return p;
	}
	
	public void itemSelActionStore(Vector row)
	{
		boolean test = false;
		toAdd = row;
		// In store rows the item text is at index 12, not 25 as in menu rows.
		String item = row.get(12).toString().trim();
		// The table type always comes from the stored table row here, not from the selector
		// button.
		TableButton tableButton = new TableButton(selTable);
		String type=tableButton.getTypeStr(res);
		d.setTitle(res.getString("orders") + "  " + res.getString("table") + " : " + selTable.get(2) + " : "
				+ actPanel + " : " + item);
		if (test)
		{
			System.out.println("You have selected item .." + row);
		}
		
		updatePrice(row,tableButton.getType(),true);
		no.addOrderItemOfStore(row);
		q = new BigDecimal(1);
		is.setQ();
		if (is.showSum)
		{
			is.setLabel();
		}
		is.updateList();
	}
	
	public void resetTimestamp() {
		// Zero makes the next refreshItems rebuild the selectors, unless the stored timestamp is
		// also zero.
		itemsModificationTime=new BigDecimal(0);
	}
	
	public void resetPaymentType(){
		boolean test = false;

		if (no!= null){
			no.setPayType();
		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		java.awt.GridBagConstraints gridBagConstraints;

		// jPanel1 stacks jPanel2, jPanel3 and jPanel4 in rows 0, 1 and 2 with equal weights.
		// Hidden panels take no room, so the visible one fills the dialog. jPanel1 is the only
		// child of this panel, so its weight of 0.1 still gets it all the spare space.
		jPanel1 = new JPanel();
		jPanel2 = new JPanel();
		jPanel3 = new JPanel();
		jPanel4 = new JPanel();

		setLayout(new java.awt.GridBagLayout());

		jPanel1.setLayout(new java.awt.GridBagLayout());

		jPanel2.setLayout(new java.awt.GridBagLayout());

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel1.add(jPanel2, gridBagConstraints);

		jPanel3.setLayout(new java.awt.GridBagLayout());

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel1.add(jPanel3, gridBagConstraints);

		jPanel4.setLayout(new java.awt.GridBagLayout());

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel1.add(jPanel4, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.1;
		gridBagConstraints.weighty = 0.1;
		add(jPanel1, gridBagConstraints);

	}

}
