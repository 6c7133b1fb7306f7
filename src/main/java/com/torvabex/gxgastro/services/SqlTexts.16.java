package com.torvabex.gxgastro.services;
import java.util.Locale;
import java.util.Vector;

public class SqlTexts extends TablesDefinition{


	public static String where = " WHERE ";	public static String AND = " AND "; 	
	
	
	
	

	public String		getAllStockingsForStockingTable(Vector stocking, String filter, Locale l, long rows, boolean inner){ // get Items On the Store joined with stocking data
		boolean test = false;
		// stocking vector constains par[0] ID_STOCKING_DOC, params[1] ID_STORE, params[2] INV_NUMBER, params[3] STOCKING_DATE
		String join = " LEFT " ; if(inner) join = " INNER " ;
		String add_select = 
			" ,   STI." + tblStockingItemsFields[4][0] + " ,  "+
			" STI." + tblStockingItemsFields[5][0] + " ,  "+
			" STI." + tblStockingItemsFields[6][0] + " ,   "+
			" ST." + tblStockingFields[1][0] + " ,   "+
			" ( "+
			"  (" + selectSumMoves2(5)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " ROW."+tblItemMoveFields[2][0]+AND+" ROW."+tblItemMoveFields[3][0]+"  =  "+stocking.get(1)+AND+" H."+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  - "+
			"  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " ROW."+tblItemMoveFields[2][0]+AND+"   "+tblItemMoveFields[4][0]+"  =  "+stocking.get(1)+AND+"  "+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  "+
			") QUANT  ,  "+
			" ST." + tblStockingFields[0][0] + " , " +
			" STI."+tblStockingItemsFields[3][0]+" ,  "+
			" STI."+tblStockingItemsFields[4][0]+"    "+
			"";
		String add_from = 
			" LEFT JOIN "+tblStockingItems+" STI ON "+
			"I."+tblItemOfStoreFields[0][0]+" = STI."+tblStockingItemsFields[2][0]+AND+
			" STI."+tblStockingItemsFields[1][0]+"  =  "+stocking.get(0)+
			join+
			"  JOIN "+tblStocking+" ST ON "+
			"ST."+tblStockingFields[0][0]+" = STI."+tblStockingItemsFields[1][0]+
			"";
	   
		String sql = getAllItemsOfStoreStr(add_select, add_from, l);
		sql = addItemFiler(sql, filter, "",l);
		sql = sql.replaceFirst("SELECT", "SELECT FIRST "+rows+" ");				
		if (test) System.out.println("... SQL is"+sql);
		return sql;
	 }    	 
	
	
	 public String		getAllStockingsForStockingTable(Vector stocking, String filter, String filter2, Locale l, long rows, boolean inner){ // get Items On the Store joined with stocking data
		boolean test = false;
		// stocking vector constains par[0] ID_STOCKING_DOC, params[1] ID_STORE, params[2] INV_NUMBER, params[3] STOCKING_DATE
		String join = " LEFT " ; if(inner) join = " INNER " ;
		String add_select = 
			" ,   STI." + tblStockingItemsFields[4][0] + " ,  "+
			" STI." + tblStockingItemsFields[5][0] + " ,  "+
			" STI." + tblStockingItemsFields[6][0] + " ,   "+
			" ST." + tblStockingFields[1][0] + " ,   "+
			" ( "+
			"  (" + selectSumMoves2(5)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " ROW."+tblItemMoveFields[2][0]+AND+" ROW."+tblItemMoveFields[3][0]+"  =  "+stocking.get(1)+AND+" H."+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  - "+
			"  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " ROW."+tblItemMoveFields[2][0]+AND+"   "+tblItemMoveFields[4][0]+"  =  "+stocking.get(1)+AND+"  "+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  "+
			") QUANT  ,  "+
			" ST." + tblStockingFields[0][0] + " , " +
			" STI."+tblStockingItemsFields[3][0]+" ,  "+
			" STI."+tblStockingItemsFields[4][0]+"    "+
			"";
		String add_from = 
			" LEFT JOIN "+tblStockingItems+" STI ON "+
			"I."+tblItemOfStoreFields[0][0]+" = STI."+tblStockingItemsFields[2][0]+AND+
			" STI."+tblStockingItemsFields[1][0]+"  =  "+stocking.get(0)+
			join+
			"  JOIN "+tblStocking+" ST ON "+
			"ST."+tblStockingFields[0][0]+" = STI."+tblStockingItemsFields[1][0]+
			"";
	   
		String sql = getAllItemsOfStoreStr(add_select, add_from, l);
		sql = addItemFiler(sql, filter, filter2, l);
		sql = sql.replaceFirst("SELECT", "SELECT FIRST "+rows+" ");				
		if (test) System.out.println("... SQL is"+sql);
		return sql;
	 }    	 

	 
	
	 
	 
	 public String		getAllStockingsForStockingTable2(Vector stocking, String filter, String filter2, Locale l, long rows, boolean inner){ // get Items On the Store joined with stocking data
		boolean test = false;
		// stocking vector constains par[0] ID_STOCKING_DOC, params[1] ID_STORE, params[2] INV_NUMBER, params[3] STOCKING_DATE
		String join = " LEFT " ;  if(inner) join = " INNER " ;
		String add_select = 
			" ,   STI." + tblStockingItemsFields[4][0] + " ,  "+
			" STI." + tblStockingItemsFields[5][0] + " ,  "+
			" STI." + tblStockingItemsFields[6][0] + " ,   "+
			" ST." + tblStockingFields[1][0] + " ,   "+
			" ( "+
			"  (" + selectSumMoves2(5)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " ROW."+tblItemMoveFields[2][0]+AND+" ROW."+tblItemMoveFields[3][0]+"  =  "+stocking.get(1)+AND+" H."+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  - "+
			"  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " ROW."+tblItemMoveFields[2][0]+AND+"   "+tblItemMoveFields[4][0]+"  =  "+stocking.get(1)+AND+"  "+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  "+
			") QUANT  ,  "+
			" ST." + tblStockingFields[0][0] + " , " +
			" STI."+tblStockingItemsFields[3][0]+" ,  "+
			" STI."+tblStockingItemsFields[4][0]+
			" , TYP1." + tblItemTypeFields[2][0] +
			" , TYP2." + tblItemTypeFields[2][0] + "    "+
			"";
		String add_from = 
			" LEFT JOIN "+tblStockingItems+" STI ON "+
			"I."+tblItemOfStoreFields[0][0]+" = STI."+tblStockingItemsFields[2][0]+AND+
			" STI."+tblStockingItemsFields[1][0]+"  =  "+stocking.get(0)+
			join+
			"  JOIN "+tblStocking+" ST ON "+
			"ST."+tblStockingFields[0][0]+" = STI."+tblStockingItemsFields[1][0]+			  
			" LEFT JOIN "+tblItemType+" TYP1  ON "+
			" TYP1."+tblItemTypeFields[0][0]+" = I." + tblItemOfStoreFields[17][0]+			  
			" LEFT JOIN "+tblItemType2+" TYP2  ON "+
			" TYP2." + tblItemTypeFields[0][0] + " = I." + tblItemOfStoreFields[18][0] + " " +
			"";
	   
		String sql = getAllItemsOfStoreStr(add_select, add_from, l);
		sql = addItemFiler(sql, filter, filter2, l);
        int empty = ((Number)stocking.get(0)).intValue();		
        if ( empty!= -1) 
		   sql = sql.replaceFirst("SELECT", "SELECT FIRST "+rows+" ");				
        else    	   
		   sql = sql.replaceFirst("SELECT", "SELECT FIRST 0");				
		if (test) System.out.println("... SQL is"+sql);
		return sql;
	 } 	 

	
	 public String		getAllStockingsForStockingTable3(Vector stocking, String filter, String filter2, Locale l, long rows, boolean inner){ // get Items On the Store joined with stocking data
		boolean test = false;
		if (test) {
			System.out.println("Stocking ..."+stocking);
		}
		// stocking vector constains par[0] ID_STOCKING_DOC, params[1] ID_STORE, params[2] INV_NUMBER, params[3] STOCKING_DATE,
		// stocking.get(6) is the date and time of cutoff with string format 
		String join = " LEFT " ;  if(inner) join = " INNER " ;
		String add_select = 
			" ,   STI." + tblStockingItemsFields[4][0] + " ,  "+
			" STI." + tblStockingItemsFields[5][0] + " ,  "+
			" STI." + tblStockingItemsFields[6][0] + " ,   "+
			" ST." + tblStockingFields[1][0] + " ,   "+
			" ( "+
			"  (" + selectSumMoves2(5)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " ROW."+tblItemMoveFields[2][0]+AND
			+" ROW."+tblItemMoveFields[3][0]+"  =  "+stocking.get(1)+AND+" H."+tblItemMoveHeadFields[9][0]+" <= "+stocking.get(6)+" "
																						  +" )  - "+
			"  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+
			" ROW."+tblItemMoveFields[2][0]+AND+"   "+tblItemMoveFields[4][0]+"  =  "+stocking.get(1)+AND+" "+tblItemMoveHeadFields[9][0]+" <= "+stocking.get(6)+" "+

			" )  "+
			") QUANT  ,  "+
			" ST." + tblStockingFields[0][0] + " , " +
			" STI."+tblStockingItemsFields[3][0]+" ,  "+
			" STI."+tblStockingItemsFields[4][0]+
			" , TYP1." + tblItemTypeFields[2][0] +
			" , TYP2." + tblItemTypeFields[2][0] + "    "+
			"";
		String add_from = 
			" LEFT JOIN "+tblStockingItems+" STI ON "+
			"I."+tblItemOfStoreFields[0][0]+" = STI."+tblStockingItemsFields[2][0]+AND+
			" STI."+tblStockingItemsFields[1][0]+"  =  "+stocking.get(0)+
			join+
			"  JOIN "+tblStocking+" ST ON "+
			"ST."+tblStockingFields[0][0]+" = STI."+tblStockingItemsFields[1][0]+			  
			" LEFT JOIN "+tblItemType+" TYP1  ON "+
			" TYP1."+tblItemTypeFields[0][0]+" = I." + tblItemOfStoreFields[17][0]+			  
			" LEFT JOIN "+tblItemType2+" TYP2  ON "+
			" TYP2." + tblItemTypeFields[0][0] + " = I." + tblItemOfStoreFields[18][0] + " " +
			"";
	   
		String sql = getAllItemsOfStoreStr(add_select, add_from, l);
		sql = addItemFiler(sql, filter, filter2, l);
		
        int empty = ((Number)stocking.get(0)).intValue();		
        if ( empty!= -1) 
		   sql = sql.replaceFirst("SELECT", "SELECT FIRST "+rows+" ");				
        else    	   
		   sql = sql.replaceFirst("SELECT", "SELECT FIRST 0");				
		if (test) System.out.println("... SQL for stocking is"+sql);
		return sql;
	 } 	 

	 
	 
		
	 
	 
	 public String		getAllStockingsForStockingTableW(Vector stocking, String filter, String filter2, Locale l, long rows, boolean inner){ // get Items On the Store joined with stocking data
		boolean test = false;
		if (test) {
			System.out.println("Stocking ..."+stocking);
		}
		// stocking vector constains par[0] ID_STOCKING_DOC, params[1] ID_STORE, params[2] INV_NUMBER, params[3] STOCKING_DATE,
		// stocking.get(6) is the date and time of cutoff with string format 
		String join = " LEFT " ;  if(inner) join = " INNER " ;
		String add_select = 
			" ,   STI." + tblStockingItemsFields[4][0] + " ,  "+
			" STI." + tblStockingItemsFields[5][0] + " ,  "+
			" STI." + tblStockingItemsFields[6][0] + " ,   "+
			" ST." + tblStockingFields[1][0] + " ,   "+
			" ( "+
			"  (" + selectSumMoves2(5)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " ROW."+tblItemMoveFields[2][0]+AND
			+" ROW."+tblItemMoveFields[3][0]+"  =  "+stocking.get(1)+AND+" H."+tblItemMoveHeadFields[9][0]+" <= "+stocking.get(6)+" "
																						  +" )  - "+
			"  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+
			" ROW."+tblItemMoveFields[2][0]+AND+"   "+tblItemMoveFields[4][0]+"  =  "+stocking.get(1)+AND+" "+tblItemMoveHeadFields[9][0]+" <= "+stocking.get(6)+" "+

			" )  "+
			") QUANT  ,  "+
			" ST." + tblStockingFields[0][0] + "  "+
			" ,STI."+tblStockingItemsFields[3][0] + " "+
			" ,STI."+tblStockingItemsFields[4][0] +
			" , TYP1." + tblItemTypeFields[2][0] +
			" , TYP2." + tblItemTypeFields[2][0] +
			" ,STI." + tblStockingItemsFields[8][0] +
			" ,STI." + tblStockingItemsFields[7][0] + " , 0.00 AS CAP2 "+
			" , null AS VECTOR "+
			"    "+
			"";
		String add_from = 
			" LEFT JOIN "+tblStockingItems+" STI ON "+
			"I."+tblItemOfStoreFields[0][0]+" = STI."+tblStockingItemsFields[2][0]+AND+
			" STI."+tblStockingItemsFields[1][0]+"  =  "+stocking.get(0)+
			join+
			"  JOIN "+tblStocking+" ST ON "+
			"ST."+tblStockingFields[0][0]+" = STI."+tblStockingItemsFields[1][0]+			  
			" LEFT JOIN "+tblItemType+" TYP1  ON "+
			" TYP1."+tblItemTypeFields[0][0]+" = I." + tblItemOfStoreFields[17][0]+			  
			" LEFT JOIN "+tblItemType2+" TYP2  ON "+
			" TYP2." + tblItemTypeFields[0][0] + " = I." + tblItemOfStoreFields[18][0] + " " +
			"";
	   
		String sql = getAllItemsOfStoreStr(add_select, add_from, l);
		sql = addItemFiler(sql, filter, filter2, l);
		
        int empty = ((Number)stocking.get(0)).intValue();		
        if ( empty!= -1) 
		   sql = sql.replaceFirst("SELECT", "SELECT FIRST "+rows+" ");				
        else    	   
		   sql = sql.replaceFirst("SELECT", "SELECT FIRST 0");				
		sql = sql + " ORDER BY I."+tblItemOfStoreFields[0][0]+" ";		
		return sql;
	 } 		 

	 
	 
	 public String		getAllStockingsForStorckingList(Vector stocking,  Locale l){ // get Items On the Store joined with stocking data
		// stocking vector constains par[0] ID_STOCKING_DOC, params[1] ID_STORE, params[2] INV_NUMBER, params[3] STOCKING_DATE
		String add_select = 
			" ,   STI." + tblStockingItemsFields[4][0] + " ,  "+
			" STI." + tblStockingItemsFields[5][0] + " ,  "+
			" STI." + tblStockingItemsFields[6][0] + " ,   "+
			" ST." + tblStockingFields[1][0] + " ,   "+
			" ( "+
			"  (" + selectSumMoves2(5)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " ROW."+tblItemMoveFields[2][0]+AND+" ROW."+tblItemMoveFields[3][0]+"  =  "+stocking.get(1)+AND+" H."+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  - "+
			"  (" + selectSumMoves3(5, W_STORE_OUTCOMES_TR)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " ROW."+tblItemMoveFields[2][0]+AND+"   "+tblItemMoveFields[4][0]+"  =  "+stocking.get(1)+AND+"  "+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  "+
			") QUANT  ,  "+
			" ( "+
			"  (" + selectSumMoves2(6)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " ROW."+tblItemMoveFields[2][0]+AND+" ROW."+tblItemMoveFields[3][0]+"  =  "+stocking.get(1)+AND+" H."+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  - "+
			"  (" + selectSumMoves3(6, W_STORE_OUTCOMES_TR)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+ " ROW."+tblItemMoveFields[2][0]+AND+"   "+tblItemMoveFields[4][0]+"  =  "+stocking.get(1)+AND+"  "+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  "+
			") PRICE  ,  "+
			" ST." + tblStockingFields[0][0] + " , " +
			" STI."+tblStockingItemsFields[3][0]+" ,  "+
			" STI."+tblStockingItemsFields[4][0]+" ,   "+
			" ( "+
			"  (" + selectSumMoves3(5, W_STORE_INCOMES)+where+"I."+tblItemOfStoreFields[0][0]+"  =  "+
			" ROW."+tblItemMoveFields[2][0]+AND+"   "+tblItemMoveFields[3][0]+"  =  "+stocking.get(1)+AND+"  "+tblItemMoveHeadFields[6][0]+" <= '"+dateToUSString2(stocking.get(3))+"' "+" )  "+
			") INCOMES     ,"+
			" STI."+tblStockingItemsFields[0][0]+" ,  "+
			" STI."+tblStockingItemsFields[3][0]+" ,  "+
			" STI."+tblStockingItemsFields[4][0]+"     "+
			"";			
		
		String add_from = 
			" LEFT JOIN "+tblStockingItems+" STI ON "+
			"I."+tblItemOfStoreFields[0][0]+" = STI."+tblStockingItemsFields[2][0]+AND+
			" STI."+tblStockingItemsFields[1][0]+"  =  "+stocking.get(0)+
			" LEFT"+"  JOIN "+tblStocking+" ST ON "+
			"ST."+tblStockingFields[0][0]+" = STI."+tblStockingItemsFields[1][0]+
			"";		 
	   
		String sql = getAllItemsOfStoreStr(add_select, add_from, l);
		return sql;
	 } 			
  }
