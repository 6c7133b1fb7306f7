package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

public class ProposalItemModel extends com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel
{

  public int Q_COL = 6;	// index stlpca s mnozstvom k objednaniu
  private Vector tableDataOld;
  private long interval = 31;

  public ProposalItemModel(SqlService sql, String query, ColHeader[] columnHeaders,
						   String encoding, ResourceBundle res, Date from, Date to)
  {
	super(sql, query,columnHeaders, encoding, res, from, to);
  }

  /**
   * Zmaze riadky z tableData
   */
  public void rowsDeleted(int[] rows)
  {
	int j = rows.length - 1;

	int[] mezi = new int[rows.length];
	for (int i = 0; i < rows.length; i++)
	{
	  // Translates view row numbers to model positions through the current sort mapping.
	  mezi[i] = indexes[rows[i]];
	}
	// Rows are removed from the highest model index down, so each removal leaves the lower indexes
	// still to be removed unshifted; e.g. view rows mapped to 5 and 2 remove 5 first, then 2.
	java.util.Arrays.sort(mezi); // musi byt kvoli poradiu !!
	for (int i = 0; i < rows.length; i++)
	{
	  Vector data = (Vector) tableData.get(mezi[j]);
	  Vector dataOld = (Vector) tableDataOld.get(mezi[j]);
	  tableData.remove(mezi[j]);
	  // records stay in the order of tableDataOld, which changeQuantity and calcInterval rely on
	  records.remove(tableDataOld.indexOf(data));
	  tableDataOld.remove(data);
	  j--;
	}
	fireTableDataChanged();
	reallocateIndexes();
  }

  public void refreshTable(long interval, String suppiler, boolean firstTime)
  {
	// On later calls the quantities are recomputed from the interval field set by setInterval,
	// while the filter below uses the interval argument.
	if (!firstTime)
	{
	  calcInterval(firstTime);
	}
	Vector returnSortingColumns = new Vector();
	Vector returnAscending = new Vector();
	// Sort settings are captured before tableData is replaced and reapplied after filtering.
	getSortingParameters(returnSortingColumns, returnAscending);
	tableData = new Vector();
	for (int i = 0; i < tableDataOld.size(); i++)
	{
	  Vector row = (Vector) tableDataOld.get(i);
	  // A row is kept only if it has a supplier in column 5, its coverage in column 4 is at most
	  // interval days, and the supplier matches or "all" is chosen.
	  if ((row.get(5) != null)
	  && (((BigDecimal)row.get(4)).doubleValue() <= Long.valueOf(String.valueOf(interval)).doubleValue())
	  && (row.get(5).toString().equals(suppiler)
	  || suppiler.equals(resou.getString("all"))))
	  {
		tableData.add(row);
	  }
	}
	sortByParameters(returnSortingColumns, returnAscending);
	fireTableDataChanged();
	reallocateIndexes();
  }

  private void changeQuantity(Object val, Vector data)
  {
	BigDecimal new_quant = new BigDecimal(val.toString());
	BigDecimal currentBalance = new BigDecimal(data.get(Q_COL - 4).toString());
	BigDecimal perDay = new BigDecimal(data.get(Q_COL - 3).toString());
	BigDecimal quant = new BigDecimal(data.get(Q_COL).toString());
	BigDecimal price = new BigDecimal(data.get(Q_COL + 1).toString());
	BigDecimal supplyForAfterOrder = new BigDecimal(data.get(Q_COL + 2).toString());
	// A zero quantity left a zero total, so the unit price is taken from the row's record: its
	// total (column 10) for its quantity (column 2), as calcInterval first reads them.
	if (quant.signum() == 0)
	{
	  Vector record = getRecord2(tableDataOld.indexOf(data));
	  quant = new BigDecimal(record.get(1).toString());
	  price = new BigDecimal(record.get(9).toString());
	}
	// Must run before the new quantity is stored, since it scales the old total by new/old
	// quantity; e.g. total 20 for quantity 4 becomes 30 for quantity 6.
	data.set(Q_COL + 1, new_quant.multiply(price).divide(quant, 10, 4));
	if (perDay.signum() != 0)
	{
	  data.set(Q_COL + 2, (currentBalance.add(new_quant)).divide(perDay, 10, 4));
	}
	else
	{
	  data.set(Q_COL + 2, currentBalance.add(new_quant));
	}
  }

  public void setValueAtInd(Object val, int row, int col)
  {
	getRecord2(row);
	Vector data = (Vector) tableData.get(row);
	Vector dataOld = (Vector) tableDataOld.get(row);
	// zmena ceny na zaklade mnozstva
	if (col == Q_COL)
	{
	  val = new BigDecimal(val.toString());
	  changeQuantity(val, data);
	}
	data.set(col, val);

	fireTableDataChanged();
  }

  /**
   *  nacita data, prepocita interval a vypocita sumy
   */
  public void readDataFromResultSet(ResultSet rset)
  {
	boolean test = false;
	if (test)
	{
	  System.out.println("Will be created data from resultset .....\n" + query
		  + "\n................." + sql.getColumnsCount(rset));
	}
	super.readDataFromResultSet(rset);
	// Both names point to the same Vector until refreshTable replaces tableData, after which
	// tableDataOld keeps every row and tableData only the filtered ones.
	tableDataOld = tableData;
	calcInterval(true);
	// vypocita sa interval a zakresli sa v store (defaultne 31 dni)
	refreshTable(31, resou.getString("all"), true);
	Calendar c1 = (Calendar) Calendar.getInstance();
	c1.add(c1.DATE, 31);
	getLabel();
  }

  /**
   *  prepocita interval a vypocita sumy
   */
  public void calcInterval(boolean firstTime)
  {
	BigDecimal supplyFor = null;
	BigDecimal supplyForAfterOrder = null;
	BigDecimal quant = null;
	BigDecimal price = null;
	boolean test = false;
	Vector data;
	if (test)
	{
	  System.out.println("Init calculation ...");
	}
	for (int i = 0; i < tableDataOld.size(); i++)
	{
	  data = (Vector) tableDataOld.get(i);
	  BigDecimal currentBalance = new BigDecimal(data.get(2).toString()); // Stav skladu 
	  BigDecimal perDay = new BigDecimal(data.get(3).toString()); // Spotreba za den
	  quant = new BigDecimal(data.get(6).toString()); // Mnozstvo k objednaniu
	  price = new BigDecimal(data.get(7).toString()); // Cena sumarna
	  // Column 7 holds a total, so it is turned into a unit price; for a quantity set to zero,
	  // whose total is zero too, the record's total and quantity give it.
	  if (quant.signum() == 0)
	  {
		quant = new BigDecimal(getRecord2(i).get(1).toString());
		price = new BigDecimal(getRecord2(i).get(9).toString());
	  }
	  price = price.divide(quant, BigDecimal.ROUND_HALF_UP);

	  // vypocitaj mnozstvo k objednaniu ak je prve kolo, inac uz mame platne data v tabulke
	  if (firstTime)
	  {
		// Quantity covers perDay times the days minus stock; e.g. 2.5 * 31 - 10 = 67.50.
		quant = perDay.multiply(new BigDecimal("31")).
			subtract(currentBalance).setScale(2, java.math.BigDecimal.ROUND_HALF_UP);
	  }
	  else
	  {
		quant = perDay.multiply(new BigDecimal((double) interval)).
			subtract(currentBalance).setScale(2, java.math.BigDecimal.ROUND_HALF_UP);
	  }
	  // Zero or negative needs are raised to the minimum order of 0.01.
	  if (quant.doubleValue() < 0.005)
	  {
		quant = new BigDecimal("0.01");
	  }

	  // vypocitaj cenu k objednaniu
	  price = price.multiply(quant);

	  // uric exaktny "supplyFor"
	  if (currentBalance.doubleValue() < 0.0)
	  {
		supplyFor = new BigDecimal("0");
	  }
	  else
	  {
		supplyFor = new BigDecimal(data.get(4).toString());
	  }

	  // vypocitaj exaktne pokrytie po objednani
	  supplyForAfterOrder = quant.add(currentBalance);
	  // delenie nulou
	  if (perDay.signum() != 0)
	  {
		supplyForAfterOrder = supplyForAfterOrder.divide(perDay, BigDecimal.ROUND_HALF_UP);
	  }
	  if (test)
	  {
		System.out.println("currentBalance:" + currentBalance
			+ " quant:" + quant
			+ " price:" + price
			+ " perDay:" + perDay);
		System.out.println("--- supplyForAfterOrder:" + supplyForAfterOrder);
	  }

	  // nastav do vektor zistene a vypoctene parametre
	  data.set(4, supplyFor);
	  data.set(6, quant);
	  data.set(7, price);
	  data.set(8, supplyForAfterOrder);
	}
  }

  /**
   *  prepocita riadky na 2 desatine miesta (len v store)
   */
  public void calcRoundValues()
  {
	boolean test = false;
	if (test)
	{
	  System.out.println("Ending Round calculation ...");
	}
	for (int i = 0; i < tableData.size(); i++)
	{
	  Vector data = (Vector) tableData.get(i);
	  BigDecimal currentBalance = new BigDecimal(data.get(2).toString()).setScale(2,
		  BigDecimal.ROUND_HALF_UP);
	  BigDecimal perDay = new BigDecimal(data.get(3).toString()).setScale(2,
		  BigDecimal.ROUND_HALF_UP);
	  BigDecimal supplyFor = new BigDecimal(data.get(4).toString()).setScale(2,
		  BigDecimal.ROUND_HALF_UP);
	  BigDecimal quant = new BigDecimal(data.get(6).toString()).setScale(2,
		  BigDecimal.ROUND_HALF_UP);
	  BigDecimal price = new BigDecimal(data.get(7).toString()).setScale(2,
		  BigDecimal.ROUND_HALF_UP);
	  BigDecimal supplyForAfterOrder = new BigDecimal(data.get(8).toString()).setScale(2,
		  BigDecimal.ROUND_HALF_UP);

	  data.set(2, currentBalance);
	  data.set(3, perDay);
	  data.set(4, supplyFor);
	  data.set(6, quant);
	  data.set(7, price);
	  data.set(8, supplyForAfterOrder);
	}
  }

  public String getLabel()
  {
	SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
	String froms = sdf.format(from1);
	String tos = sdf.format(to1);
	long interval2 = ProposalOrder.getInterval(from1, to1);
	BigDecimal sPrice = new BigDecimal(0.0);
	int size = tableData.size();
	for (int i = 0; i < size; i++)
	{
	  java.util.Vector row = (java.util.Vector) tableData.get(i);
	  if (row.get(7) != null)
	  {
		sPrice = sPrice.add(new BigDecimal(row.get(7).toString()));
	  }
	}
	sPrice = sPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
	// The first day count is the sales period; the second is the proposal interval.
	return resou.getString("soldProductsFromTo") + " ( " + interval2 + resou.getString("days")
		+ " ) : " + froms + " " + tos + " " + resou.getString("price") + ": "
		+ String.valueOf(sPrice)
		+ " " + resou.getString("proposalFor") + " " + interval + " "
		+ resou.getString("days") + ".";
  }

  public void setInterval(long value)
  {
	this.interval = value;
  }
}
