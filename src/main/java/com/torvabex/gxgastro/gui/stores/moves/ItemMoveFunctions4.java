package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.services.Logger;
import com.torvabex.gxgastro.services.SqlService;

import java.io.StringWriter;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Vector;

/**
 * Recomputes move prices of an item by running average. Incomes keep their own price, while issues
 * and transfers are repriced at the current average.
 */
public class ItemMoveFunctions4 extends ItemMoveFunctions3{

	public Vector movesVec=null;//vector of vectors, contain all entrances and departures ....
	public BalVector2 bv=null;//balance of the item's moves

	public int counter=0;
	public ItemMoveFunctions4(SqlService sql) {
		super(sql);
		boolean test=false;
		if(test)System.out.println("Item move function4 constructor is started ....");
		bv=new BalVector2(sql);
	}
	/**
	 * Function, which is called from outside. Front function which forwards functionality
	 * @param item item row whose move prices are recovered
	 */
	public void balanceRecover(Vector item) {
		priceRecover(item);
	}
	
	public int priceRecover(Vector item) {
		boolean test=false;
		System.gc();
		// A fresh balance for every call, so moves of a previous item never carry over.
		bv = new BalVector2(sql);
		error=false;
		System.out.println("Prices recovering for item .. " + item);
		calPrice = new BigDecimal(item.get(10).toString());
		ResultSet moves=sql.getMovesOfItemFromToOrdered(item.get(0),from,to);
		movesVec = sql.resultSetToVectorVectors(moves, true);
		// All price updates of the loop form one transaction. It is rolled back if any issue met a
		// negative average price.
		sql.setAutoCommit(false);
		// Moves are processed in the returned order, because each issue price depends on the
		// balance built by the moves before it.
		for (int i = 0; i < movesVec.size(); i++) {
			Vector move = (Vector)movesVec.get(i);
			this.counter = i;
			this.calcul(move);
		}
		if(test)bv.testPrint();
		if (error) {
			SqlService.rollBack();
		} else {
			SqlService.commit();
		}
		sql.setAutoCommit(true);
		System.out.println("*");
		// Runs after the commit or rollback, whether or not an error occurred.
		bv.updateBalancies(item.get(0));
		// Item column 9 gets the balance total only when the whole run succeeded.
		if (!error) { //If was not errors in moves (or prices), will be updatet price!
			item.set(9, bv.getTotalP());
			String update = sql.updateItemOfStoreStockPrice(item.get(0),
					item.get(9));
			sql.exeUpdate(update);
		}
		return 0;
	}

	/**
	 * Method which will take desired move and calculate price
	 * Sells will be calculated by average price (for this moment), incomes will
	 * be calculated with real price.
	 */
	public void calcul(Vector mov) {
		boolean test = false;
		if (test)System.out.println("4 Calculation is started ...");
		if (mov == null)return;
		if (bv == null)return;
		// Column 9 is the move type: 1 income, 3 and 4 issues, 5 transfers. Other types are
		// skipped, and a non-Number value throws ClassCastException.
		int mType = ((Number)mov.get(9)).intValue();		
		if (mType == 1){ //incomes
			this.incomeCount(mov);			
		}
		if((mType==3)|(mType==4)){ //sells
			this.issueCount(mov);
		}
		if(mType==5){ //moves
			 this.moveCount(mov);
		}
	}
	/**
	 * Works if movetype 1, adds the income to the balance with its own price
	 */
	public void incomeCount(Vector move){
		boolean test=false;
		if (test)System.out.println("#"+move.get(0)+" "+move.get(12)+" "+move.get(22)+" id:"+move.get(2)+" quant:"+move.get(5)+" price:"+move.get(6)+" ballance/price is "+bv);
		bv.addBal(move, 3, 5, 6, false,24);
	}
	/**
	 * Recalculates the price of an issue by the current average price;
	 * a negative average price is logged and marks the recovery as failed
	 */
	public void issueCount(Vector move) {
		boolean test=false;
		BigDecimal q=new BigDecimal(move.get(5)+"");
		BigDecimal p=new BigDecimal(move.get(6)+"");
		BigDecimal avgp=bv.getAvgPrice();	
		// Example: quantity 3 at average 2.345 gives 7.035, which rounds to 7.04.
		BigDecimal cp=q.multiply(avgp); 
		cp=cp.setScale(2,BigDecimal.ROUND_HALF_UP);
		if (avgp.doubleValue()<0){
			if(test){
				System.out.println("Price is negativ "+move);
				new Logger(sql,""+move,SqlService.userId,NEG_FILE);
			}
			// error stays true until the next priceRecover, so only the first negative price of a
			// run is logged.
			if(!error){ //only the first error is logged
				StringWriter w=new StringWriter();
				w.write(SqlService.fg.setFixLength(""+move.get(14),30)+SqlService.fg.getSpacing(""+move.get(11),20)+(""+move.get(11))+SqlService.fg.getSpacing(""+move.get(10),20)+(""+move.get(10))+SqlService.fg.getSpacing(""+q,15)+q+"  "+SqlService.fg.setFixLength(""+move.get(12),10)+SqlService.fg.getSpacing(""+avgp,15)+avgp+
						SqlService.fg.getSpacing(""+move.get(1),12)+(""+move.get(1))+SqlService.fg.getSpacing(""+move.get(2),12)+(""+move.get(2)));
				new Logger(sql,""+w.toString(),SqlService.userId,NEG_FILE);
				
			}
			error=true;
			System.out.print("$");
		}
		// Compared as doubles, so 7.0 and 7.00 count as equal despite different scales.
		if (p.doubleValue()!=cp.doubleValue()){ 						
			if(test)System.out.println("Prices are different "+p+" / "+cp);
			// The move is repriced in memory even after an error, so the balance keeps using the
			// computed price. Only the database update is skipped.
			move.set(6,cp); //important
			System.out.print("-");
			if(!error)update(move);
		}
		bv.addBal(move, 3, 5, 6, false,24);		
	}
	public void moveCount(Vector move) {
		boolean test = false;
		if(test)System.out.println("#"+move.get(0)+" "+move.get(12)+" "+move.get(22)+" id:"+move.get(2)+" quant:"+move.get(5)+" price:"+move.get(6)+" ballance/price is "+bv);
		BigDecimal q=new BigDecimal(move.get(5)+"");
		BigDecimal p=new BigDecimal(move.get(6)+"");
		BigDecimal cp=q.multiply(bv.getAvgPrice());
  	    cp=cp.setScale(2,BigDecimal.ROUND_HALF_UP);
		if (p.doubleValue()!=cp.doubleValue()){ //correction of transfer price...
			if(test)System.out.println("Transfer prices are different "+p+" / "+cp);
			move.set(6,cp); //important
			System.out.print(">");
			if(!error)update(move); 
		}
		bv.addBal(move, 4, 5, 6, true,24);
		bv.addBal(move, 3, 5, 6, false,24);
	}
	

	
	/**
	 * Sets the average income price as fixed price of issues and transfers
	 * @param item item row
	 */
	public void balanceRecoverFixedPrice(Vector item) { 
		boolean test = false;
		ResultSet incomesRset = sql.getIncomeSumsOfItem(item.get(0));
		Vector incomes = sql.resultSetToVector(incomesRset, true);		
		// Without income sums nothing is changed.
		if (incomes == null)return;
		// Null sums are treated as zero, so the average stays 0 and no division happens.
		if (incomes.get(0) == null)incomes.set(0, "0");
		if (incomes.get(1) == null)incomes.set(1, "0");
		BigDecimal q = new BigDecimal(incomes.get(0).toString());
		BigDecimal p = new BigDecimal(incomes.get(1).toString());
		BigDecimal avgp = new BigDecimal(0.0);
		BigDecimal avgp2 = new BigDecimal(0.0);
		if (q.doubleValue() != 0) {
			// Example: 10 units worth 25.00 give an average of 2.50.
			avgp = p.divide(q, 2,BigDecimal.ROUND_HALF_UP);
			avgp2 = p.divide(q, 9,BigDecimal.ROUND_HALF_UP);
		}
		// The same average price is written to move types 3, 4 and 5.
		String query = sql.setFixedPrices(item.get(0), avgp, 3);
		if(test)System.out.println("....    " + query);
		sql.exeUpdate(query);
		query = sql.setFixedPrices(item.get(0), avgp, 4);
		if(test)System.out.println("....    " + query);
		sql.exeUpdate(query);
		query = sql.setFixedPrices(item.get(0), avgp, 5);
		if(test)System.out.println("....    " + query);
		sql.exeUpdate(query);
		// Sums over move types 1, 3 and 4. Column 1 of the result becomes item column 9.
		query = sql.getItemMoveSumStr(item.get(0), "1,3,4");
		ResultSet outcomesRset = sql.exeQuery(query);
		Vector out = sql.resultSetToVector(outcomesRset, true);		
		if (out != null) {
			item.set(9, new BigDecimal(out.get(1).toString()));
			sql.updateItemOfStore(item, true);
		}
	}


}
