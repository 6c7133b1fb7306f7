/*
 * Turns restaurant orders into stock sales issues and works out the discounts applied to order
 * items. The issue path runs genNewIssue2, which creates the issue head, and then genIssueItems2,
 * which builds one move row per order item, sorts and merges matching rows, prices them at average
 * stock cost, writes moves and band links, and checks the issue sums against the order sums. The
 * discount path runs calcAllDiscount, which adds a customer discount and a bill discount and
 * passes the total to calcIndividualDiscount. That method rewrites item prices and may then run
 * table-dependent action discounts. The state shared across calls lives in the public fields.
 */
package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.gui.adminrooms.TableButton;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

/**
 * Order and issue rows are positional Vectors, so every index used here must match the column
 * order that SqlService reads and writes.
 */
public class OrderFunctions {
	
	public SqlService sql;
	/**
	 * Head type used for every item move head this class creates or reads back with
	 * getLastItemMoveHead.
	 */
	public int SELL_ISSUE_TYPE = 4;
	/**
	 * Read by calcDiscountBill and calcIndividualDiscount; the other methods declare a local test
	 * that hides this field.
	 */
	public boolean test=false;
	/**
	 * Sums of the issue last generated by genIssueItems2; it is cleared before each fetch, so it
	 * holds the result of the latest run.
	 */
	public Vector issueSums = null;
	public ConFunctions cf = null;
	public Configurator config = null;
	public boolean priceFromCard = false;
	/**
	 * Table id kept by calcAllDiscount; getTableAction falls back to it when the order row cannot
	 * be loaded.
	 */
	public int tblId = -1;
	/**
	 * Four store ids in the order of the ISSUING_STOCK_1..4 settings; genRowData picks from them
	 * by index 0..3.
	 */
	public Vector storesWR = new Vector();
	public OrderFunctions(SqlService sql){
		this.sql=sql;
		cf = new ConFunctions(sql);
		
		// config must be assigned before addWorkingRoomStores runs, since that method reads the
		// store ids from it.
		config = new Configurator();
		priceFromCard = cf.isBit(1,1); // take price from item card
		addWorkingRoomStores();
	}
		
	/**
	 * Builds a blank 14-slot order row: id 0, the current user as both employee slots, seven
	 * zeros, then the current date and time written twice.
	 */
	public Vector getNewOrder(){
		Vector rowData = new Vector();
		rowData.add(new Integer(0));  // id
		rowData.add(new Integer(sql.userId)); //employee in id
		rowData.add(new Integer(sql.userId)); //employee out id
		rowData.add(new Integer(0));
		rowData.add(new Integer(0));
		rowData.add(new Integer(0));
		rowData.add(new Integer(0));
		rowData.add(new Integer(0));
		rowData.add(new Integer(0));
		rowData.add(new Integer(0));
		Date d = Calendar.getInstance().getTime(); 
		rowData.add(sql.dateToUSString(d));
		rowData.add(sql.dateToTime(d));
		rowData.add(sql.dateToUSString(d));
		rowData.add(sql.dateToTime(d));
		return rowData;
	}
	
	
	/**
	 * Creates a sale issue head for the order row data, which carries the room at index 15 and the
	 * customer at index 5. It then writes the items by the older cursor-based path and returns the
	 * head read back as a Vector, or null if the head insert never succeeds.
	 */
	public Vector genNewIsue(Vector data){
		String newNum = sql.getNewItemMoveHeadNumber(SELL_ISSUE_TYPE);
		Date d = Calendar.getInstance().getTime();
		
		int roomId = ((Integer)(data.get(15))).intValue();
		int custId = ((Integer)(data.get(5))).intValue();

		int result = -1;
		int count = 0;
		// The break test runs after each insert, so the head insert is tried up to four times:
		// count goes 0,1,2 without breaking and breaks at 3.
		while ((result==-1)){
			result = sql.inserNewItemMoveHead(newNum,
					sql.dateToUSString(d),roomId,0,custId,SELL_ISSUE_TYPE,0,"",d.getTime());
			if (count++>2) break;
		}
		if (result==-1) return null;
		// The new head is taken to be the latest head of the sale type, so it must be read before
		// anything else adds one.
		Vector isu = sql.resultSetToVector(sql.getLastItemMoveHead(SELL_ISSUE_TYPE),true);
		genIssueItems(data);
		return isu;
	}	
	
/**
 * Returns the new head Vector, or null if all five head inserts fail or genIssueItems2 reports -1.
 * control carries the order sums that the issue must match.
 */
public Vector genNewIssue2(Vector data,Vector control){
		boolean test = false;
		
		if (test) System.out.println("Issue head creation is started ....");
		String newNum = sql.getNewItemMoveHeadNumber(SELL_ISSUE_TYPE);
		Date d = Calendar.getInstance().getTime();
		
		int roomId = ((Integer)(data.get(15))).intValue();
		int custId = ((Integer)(data.get(5))).intValue();
		int result = -1;
		int count = 0;
		while ((result==-1)&&(count<5)){
			result = sql.inserNewItemMoveHead(newNum,
					sql.dateToUSString(d),roomId,0,custId,SELL_ISSUE_TYPE,0,"",d.getTime());
			count ++;
			if (test) System.out.println("Attempt to create new issue ...."+count);
		}
				
		if (result==-1) return null;
		ResultSet rs = sql.getLastItemMoveHead(SELL_ISSUE_TYPE);
		Vector isu = sql.resultSetToVector(rs,true);
		
		if (genIssueItems2(data,control,isu)==-1) return null;
		if (test)System.out.println("Issue is generated ... "+isu) ;
				
		return isu;
	}	
	
	
	/**
	 * Writes one move per order item inside a single transaction. All inserts, stock price and
	 * balance updates, and order updates are committed together or rolled back on SQLException.
	 * Auto-commit is switched back on in both cases.
	 */
	public void genIssueItems(Vector data){
		sql.setAutoCommit(false);
		int ordId = ((Integer)data.get(0)).intValue();
		try{
			ResultSet rsIssue = sql.getLastItemMoveHead(SELL_ISSUE_TYPE);
			ResultSet items = sql.getOrderItems(ordId);
			// The total is not used; the cursor is rewound with beforeFirst before the item loop,
			// so the loop starts at the first row whatever this call left.
			sql.getTotalFrom(items,6,29);

			if (rsIssue.first()){
				int idHead = rsIssue.getInt(1);
				int roomId = ((Integer)(data.get(15))).intValue();

				items.beforeFirst();
				while (items.next()){
					Integer itemId = new Integer(items.getInt(4));
					double selPriceOrig = items.getDouble(29);
					double vat = items.getDouble(27);
					double vatCoef =  items.getDouble(28);
					double discount = items.getDouble(30);
					double selPrice = items.getDouble(31); 
					
					Vector iStoreVec = sql.resultSetToVector(sql.getConcreteItemById(itemId));
					if (iStoreVec!=null){
						// Quantities are negated because an issue takes stock out; ordered 2
						// becomes -2.
						BigDecimal quant = new BigDecimal(items.getString(6)).negate();
						BigDecimal price = new BigDecimal(0);

						// Average cost times the negative quantity: cost 1.5 and quantity -2 give
						// -3, kept to five decimals with half-up rounding.
						price = countAvgItemPrice(iStoreVec).multiply(quant);
						selPriceOrig = quant.doubleValue()*selPriceOrig;
						selPrice = quant.doubleValue()*selPrice;
						price = price.setScale(5,BigDecimal.ROUND_HALF_UP);

						sql.insertNewMove(idHead, itemId.intValue(), roomId, 0, 
								quant.doubleValue(), price.doubleValue(), 
								selPriceOrig, discount, selPrice, vat, vatCoef,0,0);
						sql.incrementStockPrice(itemId.intValue(),price.doubleValue());
						sql.updateBalance(roomId, itemId.intValue(), quant.doubleValue());
					} else System.out.println(" No item of store..."); 
										
					// The order row is updated inside the item loop, so it is written once per
					// item with the same head id and flags.
					data.set(7,new Integer(idHead));
					
					// Bits 0 and 1 of the order flags are set to mark the order as issued; both
					// calls work on the value returned by the previous one.
					data.set(9,sql.fg.setBit(data.get(9),0,true));
					data.set(9,sql.fg.setBit(data.get(9),1,true));
					sql.updateOrder( data);	
				}
			} else {
				System.out.println("No issue .. ");
			}
			sql.commit();
		}catch (SQLException e ){
			sql.rollBack();
			e.printStackTrace();
		}
		sql.setAutoCommit(true);
		
	}
	
	/**
	 * Returns 0 on success and -1 on any exception. A failing insert, balance or price update, or
	 * a sum mismatch all end up in the catch. No transaction is opened here, so rows already
	 * written stay written when a later step fails.
	 */
	public int genIssueItems2(Vector order, Vector orderSums, Vector issue){
		
		boolean test = false;
		long time = System.currentTimeMillis();
		Object ordId = order.get(0);		

		try {
				 if(test) System.out.println("generator issue.. ok" );
		 		Vector items = sql.resultSetToVectorVectors(sql.getOrderItems(ordId),true);
		 		if(test) System.out.println("generator geti order items.. ok"+(System.currentTimeMillis()-time));
		 		if(test) sql.fg.listVector(items);
		 		Vector issueItems = genIssueItems(order,issue,items);
		 		if(test) System.out.println("generator issue items.. ok"+(System.currentTimeMillis()-time));
		 		if(test) sql.fg.listVector(issueItems);
		 		
		 		// Sorting puts rows of the same item and price next to each other, because
		 		// grouping only merges neighbours.
		 		sortP(issueItems);
		 		if(test) System.out.println("generator list items after sorting" +(System.currentTimeMillis()-time));
		 		if(test) sql.fg.listVector(issueItems);
		 		grouping(issueItems);		 		
		 		
		 		if(test) System.out.println("generator list items after grouping" +(System.currentTimeMillis()-time));
		 		if(test) sql.fg.listVector(issueItems);
		 		setAvgItemPrices(issueItems);		 		
		 		if(test) System.out.println("generator list items after settings avg Prices" +(System.currentTimeMillis()-time));
		 		if(test) sql.fg.listVector(issueItems);		 		
		 		// Fetched before writeToTable inserts any moves; writeToBandTable takes the id but
		 		// links rows by the move ids written back into each row.
		 		Object maxId = sql.getItemMovesMaximum();

		 		writeToTable(issueItems);
				writeToBandTable(issueItems,maxId);
		 		if(test) System.out.println("Time after inserting rows is ..." +(System.currentTimeMillis()-time));
		 		
				issueSums = null;
				
				issueSums = sql.getSumForItemMoveHead2(issue.get(0));
				
		 		if(test) System.out.println("Sum for newly generated issue is" +issueSums + issue+(System.currentTimeMillis()-time));

		 		if(test)  {
					ResultSet rs = sql.exeQuery(sql.getRowsOfVoucherQuery(issue.get(0)));
			 		Vector vs = sql.resultSetToVectorVectors(rs,true)	;
					sql.fg.listVector(vs);
				}

		 		// orderSums[0] and [1] are compared with the issue sums at [1] and [2], negated;
		 		// see compare.
		 		if (!compare(orderSums,issueSums)){
		 			throw new Exception("Sum of issue is not adequate order");
		 		}
				//set order
				if (issue != null){
					order.set(7,issue.get(0));
					order.set(9,sql.fg.setBit(order.get(9),0,true));
					order.set(9,sql.fg.setBit(order.get(9),1,true));
					sql.updateOrder( order);	
				} else {
					System.out.println("No issue .. ");
				}
		 	} catch (Exception e ){			 				
				e.printStackTrace();
				return -1;
			}
			return 0;
		}
	
	/**
	 * Checks that the order and the issue carry the same two totals to the cent. Each value is
	 * rounded to two places, half-up. The issue values are negated because issue quantities are
	 * negative. Example: order 12.345 becomes 12.35; issue -12.345 becomes -12.35, which negated
	 * gives 12.35, so they match.
	 */
	public boolean compare(Vector order, Vector issue){
		boolean test = false;
		BigDecimal poOrder = new BigDecimal(order.get(0).toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
		BigDecimal psOrder = new BigDecimal(order.get(1).toString()).setScale(2,BigDecimal.ROUND_HALF_UP);
		BigDecimal poIssue = new BigDecimal(issue.get(1).toString()).setScale(2,BigDecimal.ROUND_HALF_UP).negate();
		BigDecimal psIssue = new BigDecimal(issue.get(2).toString()).setScale(2,BigDecimal.ROUND_HALF_UP).negate();
		if (test){ 
			System.out.println(".. vectors for comparation are"+order+issue);
			System.out.println(".. "+poOrder+"/"+psOrder+"    "+poIssue+"/"+psIssue);
		}
		if ((poOrder.doubleValue()==poIssue.doubleValue())&&
		   (psOrder.doubleValue()==psIssue.doubleValue()))	return true;
		else return false;	   
	}
			
	/**
	 * Maps one order item row to a 15-slot move row. The slots are: 0 id, 1 issue id, 2 item id, 3
	 * store, 4 zero, 5 negated quantity, 6 cost placeholder, 7 quantity times item[28], 8
	 * item[29], 9 quantity times item[30], 10 and 11 item[26] and item[27], 12 and 13 zero, 14 a
	 * list holding the order item id.
	 */
	public Vector genRowData(Vector order, Vector issue, Vector item){
		Vector v = new Vector();
		v.add(new Integer(0));
		v.add(issue.get(0));
		v.add(item.get(3));;
		boolean[] bits = sql.fg.getBits(((Number)(item.get(13))).intValue());
		
		// bits 6..9 select one of the working room stores
		int pam_i = -1;
		// The first set flag bit wins. Bit 7 gives index 1, the second configured store. With none
		// of bits 6..9 set, the store comes from item[33].
		for ( int i = 6; i<10; i++)
			if (bits[i]) { pam_i = i-6; break;}
		if ( pam_i>-1){
			v.add(storesWR.get(pam_i));
		} else v.add(item.get(33));
	
		
		v.add(new Integer(0));
		BigDecimal q = new BigDecimal(item.get(5).toString()).negate();
		v.add(q);
		BigDecimal p = new BigDecimal(0);
		// Cost stays zero here; setAvgItemPrices fills slot 6 once rows are grouped.
		v.add(p);
		BigDecimal po = new BigDecimal(item.get(28).toString()).multiply(q);
		v.add(po);
		v.add(item.get(29));
		BigDecimal ps = new BigDecimal(item.get(30).toString()).multiply(q);
		v.add(ps);
		v.add(item.get(26));
		v.add(item.get(27));
		v.add(new Integer(0));
		v.add(new Integer(0));
		
		Vector items = new Vector();
		items.add(item.get(0));
		// The list in slot 14 gathers the ids of every order item merged into this row;
		// writeToBandTable links each of them to the move.
		v.add(items);   
		return v;
	}
	
	public Vector genIssueItems(Vector order, Vector issue, Vector items){
		Vector v = new Vector();
		for (int i=0;i<items.size();i++){
			v.add(genRowData(order,issue,(Vector)items.get(i)));
		}		
		return v;
	}
	
	/**
	 * Orders rows by item id, then by slot 7 total, then by slot 9 total, all compared
	 * numerically. BigDecimal compareTo ignores scale, so 2.0 and 2.00 count as equal.
	 */
	public void sortP(Vector v){
		Collections.sort(v, new Comparator(){
					public int compare(Object o1, Object o2) {
						Vector v1 = (Vector)o1;
						Vector v2 = (Vector)o2;
						Integer i1 = new Integer(v1.get(2).toString());
						Integer i2 = new Integer(v2.get(2).toString());
						if (!i1.equals(i2)) return i1.compareTo(i2);
						
						BigDecimal st1 = new BigDecimal(v1.get(7).toString());
						BigDecimal st2 = new BigDecimal(v2.get(7).toString());// PO  
						if (!st1.equals(st2)) return st1.compareTo(st2); 
						
						st1 = new BigDecimal(v1.get(9).toString());
						st2 = new BigDecimal(v2.get(9).toString());// PS
						return st1.compareTo(st2);		 
					}
		} );
	}
	

	/**
	 * Merges each row into its predecessor while groupVecs accepts them. After a removal, i is
	 * decremented so the same row is compared with its new neighbour. Example: three rows of one
	 * item at the same unit price collapse into one row.
	 */
	public void grouping(Vector tableData){
		boolean test = false; 
		if (test)  System.out.println("Grouping is started ...");
		for (int i = 0; i<(tableData.size()-1);i++){
			Vector row = (Vector)(tableData.get(i));
			Vector row2 = (Vector)(tableData.get(i+1));
			if (groupVecs(row,row2)){
				tableData.remove(i+1);
				i--;
			} else continue;
		}
	}
	
	
	/**
	 * Two rows merge when the item ids match and their slot 9 unit prices (total divided by
	 * quantity) are equal. The price test is skipped when either quantity is zero. The
	 * two-argument divide keeps the dividend's scale and uses rounding mode 5, HALF_DOWN.
	 */
	public boolean groupVecs(Vector v1, Vector v2){
		boolean test = false;
		int i1 = ((Number)v1.get(2)).intValue();
		int i2 = ((Number)v2.get(2)).intValue();
		
		BigDecimal x1 = new BigDecimal(v1.get(9).toString());
		BigDecimal x2 = new BigDecimal(v2.get(9).toString());
		
		BigDecimal q1 = new BigDecimal(v1.get(5).toString());
		BigDecimal q2 = new BigDecimal(v2.get(5).toString());
		
		//PRICE compare for group
		boolean prices = true;
		BigDecimal avgP1 = new BigDecimal(0);
		BigDecimal avgP2 = new BigDecimal(0);

		if (q1.doubleValue() !=0 )
			avgP1 = x1.divide(q1,5);
		if (q2.doubleValue() !=0 ) 
			avgP2 = x2.divide(q2,5);

		if (avgP1.doubleValue()!=avgP2.doubleValue()) prices = false;
		
		//do  not consider prices if a quantity equals zero
		if (q2.doubleValue()==0 || q1.doubleValue()==0)
			prices = true;
		
		if ((i1==i2)&prices){
			BigDecimal po2 = new BigDecimal(v2.get(7).toString());
			BigDecimal ps2  = new BigDecimal(v2.get(9).toString());

			// A second row with zero quantity is still reported as merged, so grouping drops it
			// without adding its totals or its order item id.
			if ( q2.doubleValue()!=0){
				BigDecimal po1 = new BigDecimal(v1.get(7).toString());
				BigDecimal ps1  = new BigDecimal(v1.get(9).toString());
				
				q1 = q1.add(q2); 
				po1 = po1.add(po2);
				ps1 = ps1.add( ps2);
				v1.set(5,q1);
				v1.set(7,po1);
				v1.set(9,ps1);
				((Vector)(v1.get(14))).add(((Vector)(v2.get(14))).get(0));
			}
			return true;
		} else return false;
	}
	
	/**
	 * Inserts each move row, then stores the returned move id in slot 0. Later steps rely on that
	 * id, so this must run before writeToBandTable. It also applies the negative quantity to the
	 * store balance and the cost to the item's stock price. Any -1 result throws and stops the
	 * loop part way.
	 */
	public void writeToTable(Vector data) throws Exception{
		boolean test = false;
		if (test)  System.out.println(" ==== Start writing to Table ===");
		for (int i=0;i<data.size();i++){
			Vector row = (Vector)data.get(i);
			int roomId = ((Number)row.get(3)).intValue();
			int itemId = ((Number)row.get(2)).intValue();
			double q = ((Number)row.get(5)).doubleValue();
			double p = ((Number)row.get(6)).doubleValue();
			
			int insRes = sql.insertNewMove(row);

			
			if (insRes ==-1) throw new Exception("Error with insert move"+row);

			
			row.set(0,new Integer(insRes));
			
			if(sql.updateBalance(roomId, itemId, q)==-1) throw new Exception("Error with update balance"+row);
			if(sql.incrementStockPrice(itemId, p) == -1) throw new Exception("Error with increment price"+row);
		}
		if (test)  System.out.println(" ==== End writing to Table ===");
	}
	
	/**
	 * Inserts one band row per entry of data, each pairing that order item id with the given move
	 * id.
	 */
	public void writeToBandTable2(Vector data, Object id){
		boolean test = false;
		if (test) System.out.println("... wil be added    "+id+data);
		for (int i = 0;i<data.size();i++){
			Object add = data.get(i);
			if (test) System.out.println("... .......................    "+id+"/"+add);
			Vector v  = new Vector();
			v.add(add);
			v.add(id);
			sql.insertNewBillBand(v);
		}
		
	}
	
	/**
	 * For each move row, links every order item id gathered in slot 14 to the move id that
	 * writeToTable put in slot 0.
	 */
	public void writeToBandTable(Vector data, Object id){
		boolean test = false;
		for (int i=0;i<data.size();i++){
			Vector row = (Vector)data.get(i);
			Vector ids = (Vector)row.get(14);
			int idi = ((Number)id).intValue();

			if (test) System.out.println("row is ..."+row);

			idi++;
			id = row.get(0);
			writeToBandTable2(ids,id);
			
		}
	}
		

	
	// =========  Count PRICE Functions ============ 
	
	public BigDecimal countAvgItemPrice(Vector i){
		boolean test = false;
		// Average cost is stock value i[9] divided by the item's total quantity, to seven decimals
		// half-up. Value 30 and quantity 8 give 3.7500000. With zero quantity the price stays 0.
		BigDecimal quantTotal = new BigDecimal(sql.getTotalForItem(i.get(0)));
		BigDecimal priceTotal = new BigDecimal(i.get(9).toString());
		BigDecimal price = new BigDecimal(0);
		if ( quantTotal.doubleValue()!=0 )
			price = priceTotal.divide(quantTotal,7,BigDecimal.ROUND_HALF_UP);
		if (test) System.out.println("... quantity is..."+quantTotal+"...price is  "+
						priceTotal+" ... item is ..."+i);
		// no positive average price: optionally fall back to the card price
		if (price.doubleValue()<=0){
			if (priceFromCard) {
				price = new BigDecimal(i.get(10).toString());
			}
			if (price.doubleValue()<0) price = new BigDecimal(0);
		}
		return price;
	}
	
	/**
	 * Sets slot 6 to average cost times the row's quantity, so it is negative for an issue. Slot 5
	 * must already hold a BigDecimal, as genRowData and groupVecs leave it.
	 */
	public void setAvgItemPrice(Vector v){
		boolean test = false;
		Object itemId = v.get(2);
		Vector i = sql.getConcteteItemById(itemId);
		BigDecimal p = countAvgItemPrice(i);
		BigDecimal q = (BigDecimal)v.get(5);
		v.set(6,p.multiply(q));
	}

	public void setAvgItemPrices(Vector v){
		for (int i = 0;i<v.size();i++){
			Vector row = (Vector)v.get(i);
			setAvgItemPrice(row);
		}
	}
	
	/**
	 * Looks up the valid "Z" discount for the customer's total (column 36) as of today. Returns
	 * column 8 of the first match, or 0.0 when there is no customer, no match or an SQLException.
	 */
	public double calcDiscountCust(int id){
		try {
			ResultSet rs = null;
			ResultSet custRs = sql.getCustomer(id);
			if (custRs.first()){
				double totalOfBill = custRs.getDouble(36);
				String presentDate = sql.dateToUSString2(Calendar.getInstance());
				rs = sql.getValidCustomerDiscount2(
															totalOfBill,presentDate,"Z");
				if (rs.first()){
					double d = rs.getDouble(8);
					sql.closeRes(rs);
					sql.closeRes(custRs);
					return d;
				}
				sql.closeRes(rs);
			}
			sql.closeRes(custRs);
		} catch ( SQLException e ){
				e.printStackTrace();
			} 
		return 0.0;
	}
	
	/**
	 * Starts from the customer's own "Z" discount, used only when its row has 0 at index 13. For a
	 * customer in a group, it then applies the group "G" and group "Z" discounts. Depending on
	 * config bit 1,5 these are either added or the larger value is kept. Example: 5, then 3, then
	 * 4 gives 12 when summing and 5 otherwise.
	 */
	public BigDecimal calcDscountCust2(int id){
		boolean test = false;
		BigDecimal discount = new BigDecimal(0);
		Vector cust = sql.resultSetToVector(sql.getCustomer(id),true);
		if (test)System.out.println("Customer is "+cust);
		if (cust ==null) return new BigDecimal(0);
		BigDecimal total = new BigDecimal(cust.get(35).toString());
		Integer group = new Integer(cust.get(38).toString());
		
		String presentDate = sql.dateToUSString2(Calendar.getInstance());
		ResultSet rs = sql.getValidCustomerDiscount2(total.doubleValue(),presentDate,"Z");
		Vector disc = sql.resultSetToVector(rs,true);
		if ((disc!=null)&&(((Integer)disc.get(13)).intValue()==0)){
			discount =  new BigDecimal(disc.get(7).toString());
		}
		if(test) System.out.println("Vector for revalue is .." + disc);
		if (group.intValue()!=0){
			ConFunctions c = new ConFunctions(sql);
			boolean sum = c.isBit(1,5); // sum discount bit
			Vector discg = null;
			String query = sql.getValidCustomerDiscountGroupStr(sql.local,group,presentDate,"G",sql.userId);
			if(test)System.out.println("Query for discount is"+query );
			discg = sql.resultSetToVector(sql.exeQuery(query));
			if(test)System.out.println("Vector is  .........."+discg);
			if (discg!=null){
				if(test) System.out.println("Sumarize discounts ..."+sum);
				BigDecimal discountg = new BigDecimal(discg.get(7).toString());
				if (sum) discount = discount.add(discountg);
				else {
            if (discount.compareTo(discountg)<0) discount = discountg;
				}
			}
			discg = null;
			query = sql.getValidCustomerDiscountGroupStr(sql.local,group,presentDate,"Z",sql.userId);
			if(test)System.out.println("Query for discount is"+query );
			discg = sql.resultSetToVector(sql.exeQuery(query));
			if(test)System.out.println("Vector is  .........."+discg);					
			if (discg!=null){
				if(test) System.out.println("Sumarize discounts ..."+sum);
				BigDecimal discountg = new BigDecimal(discg.get(7).toString());
				if (sum) discount = discount.add(discountg);
				else { 
            if (discount.compareTo(discountg)<0) discount = discountg;
				} 
			}
		}
		return discount;
	}
	
	/**
	 * Finds the "U" discount valid for today's bill total, built from columns 6 and 29 of the
	 * order items. It is used only when its column 14 is 0 or equals the customer's group.
	 * Otherwise, or on SQLException, the result is 0.0.
	 */
	public double calcDiscountBill(int id, int custID){
		long time = System.currentTimeMillis();
		try { 
			ResultSet order = sql.getOrderItems(id);
			if (test) System.out.println("1 action.c.. "+(System.currentTimeMillis()-time));
			double billTotal = sql.getTotalFrom(order,6,29);
			sql.closeRes(order);
			
			if (test) System.out.println("2 action.c.. "+(System.currentTimeMillis()-time));
			String presentDate = sql.dateToUSString2(Calendar.getInstance());
			ResultSet	disc = sql.getValidCustomerDiscount2(
															billTotal,presentDate,"U");
			if (test) System.out.println("3 action.c.. "+(System.currentTimeMillis()-time));
			
			Vector cust = sql.resultSetToVector(sql.getCustomer(custID),true);
			
			if (disc.first()){
				if ((disc.getInt(14)==0)||((cust!=null)&&(disc.getInt(14)==((Integer)cust.get(38)).intValue()))){
					double d = disc.getDouble(8);
					sql.closeRes(disc);
					if (test) System.out.println("4 action.c.. "+(System.currentTimeMillis()-time));
					return d;
				}	
			}
			sql.closeRes(disc);
		} catch ( SQLException e ){
			e.printStackTrace();
		}
		if (test) System.out.println("5 action.c.. "+(System.currentTimeMillis()-time));
		return 0.0;
	}
	
	/**
	 * Applies a percentage discount to the order's items. A row gets it only when bit 1 is clear
	 * in both the item flags (13) and the menu flags (31). The new price is base [28] times (100 -
	 * discount)/100: base 10 at 15 gives 8.5. Rows that are not eligible fall back to the base
	 * price. A row is written only when its price changes.
	 */
	public void calcIndividualDiscount(double discount,int id){
		long time = System.currentTimeMillis();
		ResultSet orderItems = sql.getOrderItems(id);
		if (test) System.out.println("1 action.x.. "+(System.currentTimeMillis()-time));
		Vector v = new Vector();
		// The loop ends when resultSetToVector returns null or after 20000 passes.
		for(int i=0;i<20000;i++){
			v = sql.resultSetToVector(orderItems);
			if (v == null) break;
			BigDecimal priceDis = new BigDecimal(v.get(28).toString()); 
			BigDecimal priceOld = new BigDecimal(v.get(30).toString());
			boolean itemDisc = !sql.fg.getBit( (Integer)v.get(13), 1);
			boolean menuDisc = !sql.fg.getBit( (Integer)v.get(31), 1);
			if (itemDisc & menuDisc)	{
				v.set(29,new Double(discount));
				BigDecimal coef = new BigDecimal(100).subtract(new BigDecimal(discount)).divide(new BigDecimal(100),10,BigDecimal.ROUND_HALF_UP);
				priceDis = priceDis.multiply(coef);
			}
			
			if (priceDis.doubleValue()!=priceOld.doubleValue()){
				//set discount
				v.set(30,priceDis);
				sql.updateOrderItem(v);
				if (test) System.out.print(".. "+(System.currentTimeMillis()-time));
			}
		}
		
		sql.closeRes(orderItems);
		
			
		if (test) System.out.println("2 action.x.. "+(System.currentTimeMillis()-time));
		
		// Action discounts run after the individual prices are written, and only for table types
		// that allow them.
		if (getTableAction(id)) actionDiscounts(id);
		
		if (test) System.out.println("3 action.x.. "+(System.currentTimeMillis()-time));
	}
	
	/**
	 * Gets the table from the order row's index 14. If the order is missing it uses tblId, and
	 * otherwise table 0. Type 0 always allows actions, types 1 and 2 follow the employee and
	 * special settings, and type 3 or any other type denies them.
	 */
	boolean getTableAction(int id){
		boolean test = false;
		ResultSet rs = sql.getConcreteOrder(id);
		Vector order = sql.resultSetToVector(rs,true);
		int tableId = 0;
		if (order !=null){
			tableId = new Integer (""+order.get(14)).intValue();
		} else {
			if (tblId != -1) tableId = tblId;
		}
		Vector table = sql.getTableVec(tableId);
		if (test) System.out.println("Table vector is..."+tblId+"/"+tableId+"/"+table);
		
		TableButton tb = new TableButton(table);
		if (test) System.out.println("Table type is .."+tb.getType());
		Configurator c = new Configurator();
		boolean employee =  c.getBoolPar(c.ACTIONS_EMPLOYEE);
		boolean special =  c.getBoolPar(c.ACTIONS_SPECIAL);
		if(test) System.out.println("atributes .... employee "+employee+ "         special"+special);
		switch (tb.getType()){
			case 0 : {return true; }
			case 1 : { return employee; }
			case 2 : { return special; }
			case 3 : { return false; }
		}
		return false;
	}
	
	/**
	 * itemsToVector3 must run before discounting on the same ActionDiscounts2 instance.
	 */
	public void actionDiscounts(int id){
		boolean test = false;
		long time = System.currentTimeMillis();
		ActionDiscounts2 as = new ActionDiscounts2(sql,id);
			if (test) 	System.out.println("1 action calculating discounts oo.. "+(System.currentTimeMillis()-time));
			as.itemsToVector3();				
			if (test)	System.out.println("2 action  calculating discounts oo.. "+(System.currentTimeMillis()-time));
			as.discounting();
			if (test)	System.out.println("3 action  calculating discounts oo.. "+(System.currentTimeMillis()-time));
	}		
	
	/**
	 * Moves an order item to another order by rewriting its order id at index 1. If the item is
	 * not found, nothing happens.
	 */
	public void changeOrderId(Object itemId, Object orderId){
		boolean test = false;
		Vector row = sql.getConcreteOrderItem(itemId);
		if (test) System.out.println("... to order "+orderId+" will be moved row "+row);
		if (row ==null){
			if (test) System.out.println("Error row is null....");
			return ;
		}
		row.set(1,orderId);
		sql.updateOrderItem(row);
	}
	
	/**
	 * Same as changeOrderId but loads the row through getConcreteOrderItem2.
	 */
	public void changeOrderId2(Object itemId, Object orderId){
		boolean test = false;
		Vector row = sql.getConcreteOrderItem2(itemId);
		if (test) System.out.println("... to order "+orderId+" will be moved row "+row);
		if (row ==null){
			if (test) System.out.println("Error row is null....");
			return ;
		}
		row.set(1,orderId);
		sql.updateOrderItem(row);
	}	
	
	/**
	 * Splits quantity q off an order item into a new item on orderId. Example: quantity 5 with q 2
	 * leaves 3 on the original and inserts a copy with 2. The copy is made before the original's
	 * quantity is changed, so the copy keeps the original's other fields.
	 */
	public void forkOrderId(Object itemId, Object orderId, BigDecimal q){
		boolean test = false;
		Vector row = sql.getConcreteOrderItem(itemId);
		if (test) System.out.println("... to order "+orderId+"/"+q+" will be moved row "+row);
		if (row ==null){
			if (test) System.out.println("Error row is null....");
			return ;
		}
		BigDecimal qOld = new BigDecimal(row.get(5).toString());
		Vector newRow = new Vector(row);
		row.set(5,qOld.subtract(q));
		sql.updateOrderItem(row);
		newRow.set(5,q);
		newRow.set(1,orderId);
		sql.insertNewItemOfOrder(newRow);
		if (test) System.out.println("Separing is successful ...");
		
	}
	
	/**
	 * Same split as forkOrderId, loading the row through getConcreteOrderItem2.
	 */
	public void forkOrderId2(Object itemId, Object orderId, BigDecimal q){
		boolean test = false;
		Vector row = sql.getConcreteOrderItem2(itemId);
		if (test) System.out.println("... to order "+orderId+"/"+q+" will be moved row "+row);
		if (row ==null){
			if (test) System.out.println("Error row is null....");
			return ;
		}
		BigDecimal qOld = new BigDecimal(row.get(5).toString());
		Vector newRow = new Vector(row);
		row.set(5,qOld.subtract(q));
		sql.updateOrderItem(row);
		newRow.set(5,q);
		newRow.set(1,orderId);
		sql.insertNewItemOfOrder(newRow);
		if (test) System.out.println("Separing is successful ...");
	}
	
	/**
	 * s must hold, in order: order id, item id, simple, quantity, price, VAT coefficient id and
	 * item flag. The numeric parsing throws NumberFormatException on bad text. The same price
	 * fills both price slots, and the id returned by the insert is written back into slot 0.
	 */
	public Vector inserOrderItem(String[] s){
		boolean test = false;
		if (test) System.out.println("Inserting of item is started..");
		Vector v = new Vector();v.add(new Integer(0));
		v.add(new Integer(s[0])); // order id
		v.add(new Integer(s[1])); // item id
		v.add(new Integer(s[2])); // simple
		v.add(new Integer(sql.userId)); //emp id
		
		v.add(new BigDecimal(s[3]));   //count
		Date d = Calendar.getInstance().getTime();
		
		v.add(sql.dateToUSString2(d));
		v.add(sql.dateToTime(d)); 
		v.add(new Integer(1)); // status =  ordered
		v.add(new BigDecimal(s[4])); //price po 
		v.add(new BigDecimal(0));
		v.add(new BigDecimal(s[4])); //price ps
		v.add(new Integer(0));
		v.add(new Integer(s[5])); //vat coef id
		v.add(new Integer(s[6])); // item flag
		//id, id order, item id, simple, employee, quantity, date, time,
		//state, price po, vat, price ps, print id, vat_id, item_flags
		int id = sql.insertNewItemOfOrder(v);
		v.set(0,new Integer(id));
		if (test) System.out.println(""+v);
		return  v;
	}
	
	/**
	 * The ids are parsed through BigDecimal, so any value whose text is numeric, such as 12 or
	 * 12.0, is accepted. tblId is set here for getTableAction. The two discounts are added into
	 * one percentage: customer 5 and bill 3 give 8, applied as 0.92 of the base price.
	 */
	public void calcAllDiscount(Object cust, Object table, Object order){
		boolean test = false;
		if (test) {
			System.out.println("cust is....     "+cust);
			System.out.println("table is...     "+table);
			System.out.println("order is...     "+order);
		}
		int custId = new BigDecimal(""+cust).intValue();
		int orderId = new BigDecimal(""+order).intValue();
		tblId = new BigDecimal(""+table).intValue();

		BigDecimal custDisc = calcDscountCust2(custId);
		if (test) System.out.println("Discount for customer is .... "+custDisc);
		BigDecimal billDisc = new BigDecimal(calcDiscountBill(orderId,custId));
		if (test) System.out.println("Discount for bill is ...... "+billDisc);
		calcIndividualDiscount(custDisc.add(billDisc).doubleValue(),orderId);
	}
	
	
	/**
	 * The four stores are added in fixed order, so list index n matches flag bit 6+n in
	 * genRowData.
	 */
	private void addWorkingRoomStores(){
		storesWR.add(new Integer(config.getIntPar(config.ISSUING_STOCK_1)));
		storesWR.add(new Integer(config.getIntPar(config.ISSUING_STOCK_2)));
		storesWR.add(new Integer(config.getIntPar(config.ISSUING_STOCK_3)));
		storesWR.add(new Integer(config.getIntPar(config.ISSUING_STOCK_4)));
	}
}
