package com.torvabex.gxgastro.services;
import java.util.Vector;

public class SqlTexts extends TablesDefinition {
	public static String ins = "INSERT INTO ";
	public static String updt = " UPDATE ";

	public static String where = " WHERE ";
	public static String AND = " AND ";
	
	//XXXPARTIAL_PAY
	public String getAllPartialPaysStr(Object lang) {
		String query =  "SELECT      pp." + tblPartialPayFields[0][0] +
						"   , pp." +
						tblPartialPayFields[1][0] +
						"   , pp." +
						tblPartialPayFields[2][0] +
						"   , pp." +
						tblPartialPayFields[3][0] + 
						"   , pp." +
						tblPartialPayFields[4][0] + 
						"   , pp." +
						tblPartialPayFields[5][0] + 
						"   , pp." +
						tblPartialPayFields[6][0] + 
						"   , pp." +
						tblPartialPayFields[7][0] + 
						"   , pp." +
						tblPartialPayFields[8][0] + 
						"   , pp." +
						tblPartialPayFields[9][0] + 
						"   , pp." +
						tblPartialPayFields[10][0] + 
						"   , pp." +
						tblPartialPayFields[11][0] + 

						"   , ex." +
						tblExchangeRateFields[4][0] + 						
						"   , ex." +
						tblExchangeRateFields[5][0] + 						

						"   , cu." +
						tblCurrencyFields[1][0] +
						"   , b." + 
						tblBillFields[13][0] +						
						"   , c." + 
						tblCashFields[6][0] +						
						"   , pt." + 
						tblPayTypeFields[2][0] +	
						"   , COALESCE ( TXT1." + 
						tblTextFields[4][0] + ", " +
						getTextStr2("c." + 
								tblCashFields[6][0] ) + ") AS TXT " + 
						" " +
						"   , COALESCE ( TXT2." + 
						tblTextFields[4][0] + ", " +
						getTextStr2("pt." + 
								tblPayTypeFields[1][0] ) + ") AS TXTA  " + 
						
						" FROM " + 
						tblPartialPay + " pp " +
						
						" LEFT JOIN " +
						tblExchangeRate + " ex " +
						" ON " +
						" pp." + 
						tblPartialPayFields[11][0] +
						" = " +
						" ex." + 
						tblExchangeRateFields[0][0] +
						
						" LEFT JOIN " +
						tblCurrency + " cu " +
						" ON " +
						" pp." + 
						tblPartialPayFields[2][0] +
						" = " +
						" cu." + 
						tblCurrencyFields[0][0] +
						
						" LEFT JOIN " +
						tblBill + " b " +
						" ON " +
						" pp." + 
						tblPartialPayFields[1][0] +
						" = " +
						" b." + 
						tblBillFields[0][0] +
						
						" LEFT JOIN " +
						tblCash + " c " +
						" ON " +
						" pp." + 
						tblPartialPayFields[3][0] +
						" = " +
						" c." + 
						tblCashFields[0][0] +
						

						" LEFT JOIN " +
						tblPayType + " pt " +
						" ON " +
						" pp." + 
						tblPartialPayFields[4][0] +
						" = " +
						" pt." + 
						tblPayTypeFields[0][0] +
						" LEFT JOIN " +
						tblText + " TXT1 ON " +  
						" c." + 
						tblCashFields[6][0] +
						" = TXT1."+
						tblTextFields[1][0] + AND +
						" TXT1." + 
						tblTextFields[3][0]+ " = '" +
						sqlLiteral(String.valueOf(lang))	+ "' " +

						" LEFT JOIN " +
						tblText + " TXT2 ON " +  
						" pt." + 
						tblPayTypeFields[1][0] +
						" = TXT2."+
						tblTextFields[1][0] + AND +
						" TXT2." + 
						tblTextFields[3][0]+ " = '" +
						sqlLiteral(String.valueOf(lang))	+ "' " +
						" "  
						;
		return query;
	}

	public String getPartialPaysFromToStr(Object lang, long from, long to, Object cash){
		String query = getAllPartialPaysStr(lang);
		String adds = where + " " +
						from +
						" <=  pp." +
						tblPartialPayFields[8][0] +
						AND  +
						to +
						">= pp." +
						tblPartialPayFields[8][0] +
						AND  +
						"   pp." + 
						tblPartialPayFields[3][0] + 
						" = " +
						cash 
						; 
		return query + adds; 
	} 

	
	public String getPartialPaySumStr(){
		String query =  "SELECT   SUM ( PP." + tblPartialPayFields[6][0] + " ) "  + 
				" ,SUM ( PP." + tblPartialPayFields[10][0] + " ) "  + 
				" ,CU." + tblCurrencyFields[1][0] + 
				" ,TXT2." + tblTextFields[4][0] + 
				" FROM " +
				tblPartialPay + " pp " +
				
				" LEFT JOIN " +
				tblExchangeRate + " ex " +
				" ON " +
				" pp." + 
				tblPartialPayFields[11][0] +
				" = " +
				" ex." + 
				tblExchangeRateFields[0][0] +
				
				" LEFT JOIN " +
				tblCurrency + " cu " +
				" ON " +
				" pp." + 
				tblPartialPayFields[2][0] +
				" = " +
				" cu." + 
				tblCurrencyFields[0][0] +
				
				" LEFT JOIN " +
				tblBill + " b " +
				" ON " +
				" pp." + 
				tblPartialPayFields[1][0] +
				" = " +
				" b." + 
				tblBillFields[0][0] +
				
				" LEFT JOIN " +
				tblCash + " c " +
				" ON " +
				" pp." + 
				tblPartialPayFields[3][0] +
				" = " +
				" c." + 
				tblCashFields[0][0] +
				

				" LEFT JOIN " +
				tblPayType + " pt " +
				" ON " +
				" pp." + 
				tblPartialPayFields[4][0] +
				" = " +
				" pt." + 
				tblPayTypeFields[0][0] +
				
				" LEFT JOIN " +
				tblText + " TXT2 ON " +  
				" pt." + 
				tblPayTypeFields[1][0] +
				" = TXT2."+
				tblTextFields[1][0] +
				"   "
				;
		return query;
	}
	
	public String getPartialPaySumStr(long from, long to, Object cash){
		String query = getPartialPaySumStr();
		String add = where + " " +
				from +
				" <=  pp." +
				tblPartialPayFields[8][0] +
				AND  +
				to +
				">= pp." +
				tblPartialPayFields[8][0] +
				AND  +
				"   pp." + 
				tblPartialPayFields[3][0] + 
				" = " +
				cash 
				+ " GROUP BY " 
				;	 
		String adds = " pp." +
				tblPartialPayFields[2][0] +
				 " , pp." +
				tblPartialPayFields[4][0] +
				 " ,CU." + tblCurrencyFields[1][0] +
				 " ,TXT2." + tblTextFields[4][0]
				; 
		return query + add + adds + 
		" ORDER BY " + 
		" pp." +
		tblPartialPayFields[2][0] +
		 " , pp." +
		tblPartialPayFields[4][0] + " "
		;  
	}
 
	// sums only the cash's partial pays whose lowest flag bit is not set yet
	public String getPartialPaySumStr(Object cash){
		String query = getPartialPaySumStr();
		String add = where + 
		
		"  BIN_AND (PP." +
		tblPartialPayFields[5][0] + ", 1 ) = 0 " +
		AND  + 
		"   pp." + 
		tblPartialPayFields[3][0] + 
		" = " +
		cash 
		+ " GROUP BY " 
		;	 
		String adds = " pp." +
			tblPartialPayFields[2][0] +
			 " , pp." +
			tblPartialPayFields[4][0] +
			 " ,CU." + tblCurrencyFields[1][0] +
			 " ,TXT2." + tblTextFields[4][0]
		; 

	return query + add + adds + 
		" ORDER BY " + 
		" pp." +
		tblPartialPayFields[2][0] +
		 " , pp." +
		tblPartialPayFields[4][0] + " "
	; 
	} 

	// sets the lowest flag bit on the cash's partial pays that don't have it yet
	public String setBallancedAttributePartialPay(Object cashId){
		String update = updt + 
		tblPartialPay + " PP  set  PP." +
		tblPartialPayFields[5][0]  + " = PP." +
		tblPartialPayFields[5][0]  + " + 1 " + 
		where + "  BIN_AND (PP." +
		tblPartialPayFields[5][0] + ", 1 ) = 0 " +
		AND  + " PP." +
		tblPartialPayFields[3][0] + 
		" = " + cashId;
		return update;
	}
	public String deleteAllPartialPayStr() {
		String delete = "DELETE FROM " + tblPartialPay + " ;";
		return delete;
	}
	//XXXPARTIAL_PAY

	
	//XXXInvoice
	public String getMaxIdInvoice(){
		String query = "SELECT  COALESCE( MAX ( " + 
		tblInvoiceFields[0][0] + " ), 0) FROM " + tblInvoice  + " ";
		 return query;
	}
	

	public String setInvoiceGenerator(Object val){
		String update = "SET GENERATOR " + G_INVOICE + " TO " + val +"";
		return update;	
	}
	
	public String insertNewInvoiceStr(Vector v){
		String insert = ins + " " + tblInvoice + " VALUES " + 
		"(" + 
		" GEN_ID  ( " + G_INVOICE  + ", 1 ), " + 
		 "  " + v.get(1) + " ,  "  +
		 "  " + v.get(2) + " ,  "  +
		 "  " + v.get(3) + " ,  "  +
		 "  " + v.get(4) + " ,  "  +
		 "  " + v.get(5) + " ,  "  +
		 
		 "  " + v.get(6) + " ,  "  +
		 "  " + v.get(7) + " ,  "  +
		 " '" + sqlLiteral(fg.toUnicode(v.get(8) + " "))  + "',  "  +
		 "  " + v.get(9) + " ,  "  +
		 "  " + v.get(10) + " ,  "  +
		 
		 "  " + v.get(11) + " ,  "  +
		 " '" + sqlLiteral(fg.toUnicode(v.get(12) + " "))  + "',  "  +
		 "  " + v.get(13) + " ,  "  +
		 "  " + v.get(14) + " ,  "  +
		 "  " + v.get(15) + " ,  "  +
		 
		 "  " + v.get(16) + " ,  "  +
		 "  " + v.get(17) + " ,  "  +
		 "  " + v.get(18) + " ,  "  +
		 " '" + sqlLiteral(fg.toUnicode(v.get(19) + "  "))  + "',  "  +
		 "  " + v.get(20) + "   " +
		 " ) " 
		 ;
		
		return insert;
	}
	
	protected String getInvoiceGenerator(){
		String query = "SELECT FIRST 1  GEN_ID ( " + G_INVOICE +	",0) FROM " + tblConf + " ; ";
		return query;	
	}
	
	public String getAllInvoicesStr(String adds) {
		String query = "SELECT   INV." +
				tblInvoiceFields[0][0] +
				" ,INV." +
				tblInvoiceFields[1][0] +
				" ,INV." +
				tblInvoiceFields[2][0] +
				" ,INV." +
				tblInvoiceFields[3][0] +
				" ,INV." +
				tblInvoiceFields[4][0] +
				" ,INV." +
				tblInvoiceFields[5][0] +  
				" ,INV." +
				tblInvoiceFields[6][0] +
				" ,INV." +
				tblInvoiceFields[7][0] +
				" ,INV." +
				tblInvoiceFields[8][0] +
				" ,INV." +
				tblInvoiceFields[9][0] +  
				" ,INV." +
				tblInvoiceFields[10][0] +
				" ,INV." +
				tblInvoiceFields[11][0] +
				" ,INV." +
				tblInvoiceFields[12][0] +
				" ,INV." +
				tblInvoiceFields[13][0] +
				" ,INV." +
				tblInvoiceFields[14][0] +
				" ,INV." +
				tblInvoiceFields[15][0] +
				" ,INV." +
				tblInvoiceFields[16][0] +
				" ,INV." +
				tblInvoiceFields[17][0] +
				" ,INV." +
				tblInvoiceFields[18][0] +
				" ,INV." +
				tblInvoiceFields[19][0] +
				" ,INV." +
				tblInvoiceFields[20][0] +
				adds +
				" FROM " +
				tblInvoice + " INV " +
				" " 
				;
		return query;
	}
	
	public String getAllInvoicesStr(String adds, String filter, long from, long to){
		
		String adds2 = " , COALESCE( CUST." + tblCustomerFields[5][0] +
			  ",'') || '/' || " +
			  "   COALESCE( CUST." + tblCustomerFields[14][0] +
			  ",'') || '/' || " + 
			  "   COALESCE( CUST." + tblCustomerFields[15][0] +
			  ",'') "	+
			  "   " ;
		
		
		String join =	" LEFT JOIN " +
		tblCustomer + " CUST " +
		" ON " +
		" INV." + 
		tblInvoiceFields[2][0] +
		" = " +
		" CUST." + 
		tblCustomerFields[0][0] +
		" " 
		;
		String wh = "  " + where	+			
			 "  " +
			 from +
			" <=  INV." +
			 tblInvoiceFields[13][0] +
			 " AND " +
			 to +
			 " >= INV."+
			 tblInvoiceFields[13][0]
			 		+  
			 "";

		if (filter.length() > 0) {
			filter = sqlLiteral(fg.toUnicode(filter));
			wh += " AND UPPER(" +
			"   COALESCE( INV." + tblInvoiceFields[8][0] +
					  ",'')  || " + 
					  "   COALESCE( INV." + tblInvoiceFields[12][0] +
					  ",'')  || " + 
		"   COALESCE( INV." + tblInvoiceFields[19][0] +
				  ",'')  || " + 
			"   COALESCE( CUST." + tblCustomerFields[5][0] +
					  ",'')  || " + 
		"   COALESCE( CUST." + tblCustomerFields[14][0] +
				  ",'')  || " + 
		"   COALESCE( CUST." + tblCustomerFields[15][0] +
				  ",'')  )  " +
				
		" LIKE UPPER('%" 
			+ filter +
				"%'); ";
		}
		String query = getAllInvoicesStr(adds2 + adds) + join + wh
		;
		return query;
	}
	
	public String getLastInvoiceStr(){
		String query = getAllInvoicesStr("") + 
		" ORDER BY INV." +
		tblInvoiceFields[0][0] + " DESC ";
		// only the newest row
		query = query.replaceFirst("SELECT", "SELECT FIRST 1") ;
		return query;
	}
	
	public String deleteInvoiceStr(Object id) {
		String delete = "DELETE FROM " + tblInvoice + where  
		+ tblInvoiceFields[0][0] + " = " + id;
		return delete;
	}

	public String updateInvoiceStr(Vector v) {
		String update = genFullUpdateStr(tblInvoice, tblInvoiceFields, v);
		return update;
	}
	
	public String getCountInvoicesForEmployeeStr(Object id){
		boolean test = false;
		String query = "SELECT COUNT (  INV." + tblInvoiceFields[0][0] + " ) " +	
		" FROM " + tblInvoice + " INV " +
		where	+ 
		" INV." +
		tblInvoiceFields[3][0] +
		"  =  " +
		id +
		" OR " + 
		" INV." +
		tblInvoiceFields[4][0] +
		"  =  " +
		id + 
		""
		;		
		return query;
	};

//XXXSEQUENCE

	public String getMaxIdSequence(){
			String query = "SELECT  COALESCE( MAX ( " + 
			tblSequenceFields[0][0] + " ), 0) FROM " + tblSequence  + " ";
			 return query;
		}
		
		public String setSequenceGenerator(Object val){
			String update = "SET GENERATOR " + G_SEQUENCE + " TO " + val +"";
			return update;	
		}
	
		public String insertNewEmptySequenceStr(){
			String insert = ins + " " + tblSequence + " VALUES " + 
				" ( " + 
				" GEN_ID  ( " + G_SEQUENCE  + ", 1 ), " + 
				" 0 , 0, '', '', 0, 0, 1, ''," + "'' " + 
			")";
			return insert;
		}

		protected String getSequenceGegerator(){
			String query = "SELECT FIRST 1  GEN_ID ( " + G_SEQUENCE +	",0) FROM " + tblConf + " ; ";
			return query;
		}

		public String getAllSequenciesStr() {
			String query = "SELECT    SEQ." +
					tblSequenceFields[0][0] +
					" , SEQ." +
					tblSequenceFields[1][0] +
					" , SEQ." +
					tblSequenceFields[2][0] +
					" , SEQ." +
					tblSequenceFields[3][0] +
					" , SEQ." +
					tblSequenceFields[4][0] +
					" , SEQ." +
					tblSequenceFields[5][0] +
					" , SEQ." +
					tblSequenceFields[6][0] +
					" , SEQ." +
					tblSequenceFields[7][0] +
					" , SEQ." +
					tblSequenceFields[8][0] +
					" , SEQ." +
					tblSequenceFields[9][0] +
					" FROM " +
					tblSequence + " SEQ " +
					" " ;
			return query;
		}
	
		public String getConcreteSequenceStr(Object id) {
			String query = getAllSequenciesStr() + where +  
			"  SEQ." + tblSequenceFields[0][0] + " = " + id ;
			return query;
		}
		
		public String deleteSequenceStr(Object id) {
			String delete = "DELETE FROM " + tblSequence + where  
			+ tblSequenceFields[0][0] + " = " + id;
			return delete;
		}

		public String updateSequenceStr(Vector v) {
			String update = genFullUpdateStr(tblSequence, tblSequenceFields, v);
			return update;
		}
	

		public String stepSequenceStr(Object id){
			String update = updt +
			tblSequence + " SEQ " + 
			" SET " +
			" SEQ." + tblSequenceFields[6][0] + 
			" = " + 
			" SEQ." + tblSequenceFields[6][0] + " + " +
			" SEQ." + tblSequenceFields[7][0] + where +
			" SEQ." + tblSequenceFields[0][0] + " = " + id + "  ; "
			;
			return update;
		}
		//XXXSEQUENCE
	
		//XXXINVOICE TYPE
		public String getMaxIdInvoiceType(){
			String query = "SELECT  COALESCE( MAX ( " + 
			tblInvoiceTypeFields[0][0] + " ), 0) FROM " + tblInvoiceType  + " ";
			 return query;
		}
		
	
		public String setInvoiceTypGenerator(Object val){
			String update = "SET GENERATOR " + G_INV_TYPE + " TO " + val +"";
			return update;	
		}
		
		public String insertNewEmptyInvoiceTypeStr(){
			String insert = ins + " " + tblInvoiceType + " VALUES " + 
			" ( " + 
			" GEN_ID  ( " + G_INV_TYPE  + ", 1 ), " + 
			" 0 , 0, '', '','', 0 , 0 " + 
			")  ";
			return insert;
		}

		protected String getInvoiceTypeGegerator(){
			String query = "SELECT FIRST 1  GEN_ID ( " + G_INV_TYPE +	",0) FROM " + tblConf + " ; ";
			return query;
		}
		
		public String getAllInvoiceTypesStr(String adds) {
			String query = "SELECT     IT." + 
			tblInvoiceTypeFields[0][0] +  
			"   ,IT." +
			tblInvoiceTypeFields[1][0] +  
			"   ,IT." +
			tblInvoiceTypeFields[2][0] +  
			"   ,IT." +
			tblInvoiceTypeFields[3][0] +  
			"   ,IT." +
			tblInvoiceTypeFields[4][0] +  
			"   ,IT." +
			tblInvoiceTypeFields[5][0] +  
			"   ,IT." +
			tblInvoiceTypeFields[6][0] +  
			"   ,IT." +
			tblInvoiceTypeFields[7][0] + adds + 
			" FROM " +
			tblInvoiceType + " IT " +
			" " ;
			return query;
		}

		public String getConcreteInvoiceTypeStr(Object id) {
			if (id == null) id = new Integer(0);

			String query = getAllInvoiceTypesStr("") + where +  
			" IT." + tblInvoiceTypeFields[0][0] + " = " + id ;
			return query;
		}

		public String deleteInvoiceTypeStr(Object id) {
			String delete = "DELETE FROM " + tblInvoiceType+ where  
			+ tblInvoiceTypeFields[0][0] + " = " + id;
			return delete;
		}

		public String updateInvoiceTypeStr(Vector v) {
			String update = genFullUpdateStr(tblInvoiceType, tblInvoiceTypeFields, v);
			return update;
		}
		
		//XXXREFUNDS
		
		public String getMaxIdRefunds(){
			String query = "SELECT  COALESCE( MAX ( " + 
			tblRefundTypeFields[0][0] + " ), 0) FROM " + tblRefundType  + " ";
			 return query;
		}
		
	
		public String setRefundsGenerator(Object val){
			String update = "SET GENERATOR " + G_REFUNDS + " TO " + val +"";
			return update;	
		}
		
		public String insertNewEmptyRefundStr(){
			String insert = ins + " " + tblRefundType + " VALUES " + 
			" ( " + 
			" GEN_ID  ( " + G_REFUNDS  + ", 1 ), " + 
			" 0 , ''" + 
			")  ";
			return insert;
		}	
		
		private static String sqlLiteral(String s) {
			return s == null ? null : s.replace("'", "''");
		}
		
		
}
