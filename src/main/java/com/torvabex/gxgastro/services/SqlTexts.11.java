package com.torvabex.gxgastro.services;

import java.util.Locale;
import java.util.Vector;

public class SqlTexts extends TablesDefinition{
	// only to be shorter 
	public static String ins = "INSERT INTO ";
	public static String updt = " UPDATE ";
	public static String where = " WHERE ";
	
	// return SQL as string to get all items of menu for store
	// with columns from item_of_menu and item_of_store (from store)
	protected String getAllItemsMenuStr(String adds, Locale l) {
		String sql =  "SELECT IM."+tblItemOfMenuFields[0][0]+" ,"
				+"IM."+tblItemOfMenuFields[1][0]+" ,"
				+"IM."+tblItemOfMenuFields[2][0]+" ,"
				+"IM."+tblItemOfMenuFields[3][0]+" ,"
				+"IM."+tblItemOfMenuFields[4][0]+" ,"
				+"IM."+tblItemOfMenuFields[5][0]+" ,"
				+"IM."+tblItemOfMenuFields[6][0]+" ,"
				+"IM."+tblItemOfMenuFields[7][0]+" ,"
				+"IM."+tblItemOfMenuFields[8][0]+" ,"
				+"IM."+tblItemOfMenuFields[9][0]+" ,"
				+"IM."+tblItemOfMenuFields[10][0]+" ,"
				+"IM."+tblItemOfMenuFields[11][0]+" ,"
				+"IM."+tblItemOfMenuFields[12][0]+" ,"
				+"I."+tblItemOfStoreFields[0][0] +" ,"
				+"I."+tblItemOfStoreFields[1][0] +" ,"
				+"I."+tblItemOfStoreFields[2][0] +" ,"
				+"I."+tblItemOfStoreFields[3][0] +" ,"
				+"I."+tblItemOfStoreFields[4][0] +" ,"
				+"I."+tblItemOfStoreFields[5][0] +" ,"
				+"I."+tblItemOfStoreFields[6][0] +" ,"
				+"I."+tblItemOfStoreFields[7][0] +" ,"
				+"I."+tblItemOfStoreFields[8][0] +" ,"
				+"I."+tblItemOfStoreFields[9][0] +" ,"
				+"I."+tblItemOfStoreFields[10][0]  +" , "
				+"I."+tblItemOfStoreFields[11][0]  +" , "
				+"(" + getTextStr("I."+tblItemOfStoreFields[4][0], l)    + ") AS TXT, "
				+"(" + getTextStr("MG."+tblMenuGroupFields[1][0], l)  + ") AS GRTXT "
				+ adds
				+" FROM "+tblItemOfMenu+" IM "
				+" JOIN "+ tblItemOfStore +" I "  
				+" ON "
				+" IM." + tblItemOfMenuFields[3][0]    
				+" = "
				+" I."+tblItemOfStoreFields[0][0]   
				+" "   
				+" LEFT JOIN "+   tblMenuGroup +" MG " 
				+" ON "
				+" IM." + tblItemOfMenuFields[12][0]   
				+" = "
				+" MG." + tblMenuGroupFields[0][0]   
				+" ";
		return sql;
	}
	
	// same as method above but with some columns from menu also
			protected String  getAllItemsMenuStr2(String adds, Locale l){
				String adds2 = " ,M." + tblMenuFields[1][0]+"  "
							+   " ,M." + tblMenuFields[2][0]+"  "      
						   +    " ,M."+tblMenuFields[3][0]+"  "
								+ " ,M."+tblMenuFields[4][0]+"  "
								+ " , (" + getTextStr("M."+tblMenuFields[1][0], l)  + ") AS MTXT "
								+ adds
						   ;
				String sql = getAllItemsMenuStr(adds2, l)+
						      " LEFT JOIN "+tblMenu
						      + " M " 
						      +" ON "
							+" IM." + tblItemOfMenuFields[1][0]   
							+" = "
							+" M." + tblMenuFields[0][0]   
							+" ";
				return sql;
			}
	
	// same as method above but only for given menu
	protected String getAllItemsMenusStr(String adds, String order, Locale l, int id){
		String sql = getAllItemsMenuStr2(adds, l)
				+	where
				+ " IM."+tblItemOfMenuFields[1][0]
				+" = " + id
				+" "
				+ order;
	    	
	 return sql;    
	}	
	
	
	// same as method above but for given group 
		public String getAllItemsMenuGrStr(String adds, String order, Locale l, int grId){
			String adds2 = " ,M." + tblMenuFields[2][0]+"  "
						   + " ,M."+tblMenuFields[3][0]+"  "
						   + adds;
			String sql = getAllItemsMenuStr(adds2, l)
					+ " LEFT JOIN "+tblMenu
				      + " M " 
				     +" ON "
					+" IM." + tblItemOfMenuFields[1][0]   
					+" = "
					+" M." + tblMenuFields[0][0]   
					+" "
					+ where
					+ " IM."+tblItemOfMenuFields[12][0]
					+" = " + grId
					+" "
					+ order;
			    	
			 return sql;    
		}	
	
	// insert new menu-item, its id is the current max id + 1
	protected String insertNewMenuItemStr ( 
			 int idMenu,
			 int idDiscount, 
			 int idItem , 
			 String imgUrl, 
			 double price , 
			 int status,
			 String tfrom,
			 String tto,
			 int posx, 
			 int posy, 
			 int width, 
			 int grId){
		
		String sql =     ins
						+ tblItemOfMenu + " VALUES "
						+ "((SELECT COALESCE(MAX ( " +tblItemOfMenuFields[0][0] +" ),0)+1 FROM " + tblItemOfMenu +" ), "
		                + idMenu   + ", "
				        + idDiscount + ", "
		                + idItem   + ", '"
				        + imgUrl  + "', "
		                + price  + ", "
		                + status   + ", '"
		                + tfrom  + "', '"
		                + tto + "', "
		                + posx + " , "
		                + posy + ",  "
		                + width + ", "
		                + grId +"  "
				        +" )"
				        ;
		return sql;
	}
	
	// return sql as string to delete item from item_of_menu
	protected String deleteMenuItemStr(int id) {
		String update =     "DELETE FROM "+ tblItemOfMenu 
                + where + tblItemOfMenuFields[0][0] 
                +"="+ id ;
		return update;
	}
	
	// sql as string to update data in item_of_menu
	protected String updateMenuItemStr(int id , int idDiscount ,   
			       String imgUrl, 
			       double price, 
			       int status, 
			       String from, 
			       String to , int posX, int posY, int width) {
		String sql = updt + tblItemOfMenu 
				 + " SET "
				 + tblItemOfMenuFields[2][0] + " = " + idDiscount + " , "
				 + tblItemOfMenuFields[4][0] + " = '" + imgUrl + "' , "
				 + tblItemOfMenuFields[5][0] + " = " + price + " , "
				 + tblItemOfMenuFields[6][0] + " = " + status + " , "
				 + tblItemOfMenuFields[7][0] + " = '" + from + "' , "
				 + tblItemOfMenuFields[8][0] + " = '" + to + "',   "
				 + tblItemOfMenuFields[9][0] + " = " + posX + ",   "
				 + tblItemOfMenuFields[10][0] + " = " + posY + ",   "
				 + tblItemOfMenuFields[11][0] + " = " + width + "   "
				 + where
				 + tblItemOfMenuFields[0][0] + " = " + id;
		return sql;
	}
	
	// return sql as string to update data in item_of_menu
		protected String updateMenuItemStr(Vector v){
			if (!vectorIdTest(v)) {return null;}
		     return genFullUpdateStr(tblItemOfMenu, tblItemOfMenuFields, v);
		 }
	
	// get one menu-item with given id
		protected String getOneMenuItemStr(String adds, Locale l, int id){
			
			String sql = 
					 getAllItemsMenuStr(adds, l)
						 +  where
						 + " IM."+ tblItemOfMenuFields[0][0]  
						 + " = " + id
						 + " ";
			return sql;
		}
		
  // return the price of given menu-item
	 public String getPriceOfItemMenu(Object id) {
		String sql = 
		          "SELECT IM."+tblItemOfMenuFields[5][0]+"  "
		        + " FROM "+ tblItemOfMenu +" IM  "
		        + where + "IM."+tblItemOfMenuFields[0][0] + " = "
		        + id +"";

 return sql;
	 }
	 
		// sets new menu-price on item by given store-item-id
	 public String updateMenuPriceOnItem(Object storeId, Object price) {
		  String update = updt + "  " + tblItemOfMenu + " IM " 
				+ "SET " + "IM." + tblItemOfMenuFields[5][0] + " = " + price + " " 
		        + where + " IM." + tblItemOfMenuFields[3][0]
				+ " = " + storeId + "; ";
		  
		  return update;		  
	  }
	 
	// get first menu-item for item given by store-item-id
	 public String getMenuItemByItemId(Object id) {
			String sql = 
			          "SELECT FIRST 1 *  FROM "+ tblItemOfMenu +" IM "
			        + where + " IM."+tblItemOfMenuFields[3][0] + " = "
			        + id + " "
			        ;

	return sql;
		 }
	 
// delete all menu-items for item given by this store-item-id
	 public String deleteMenuItemByItemId(Object id) {
		  String update =    "DELETE FROM "+ tblItemOfMenu 
                  + where + tblItemOfMenuFields[3][0] 
                  +"="+ id 
                  ;
				return update;
			}
	 
	// return sql as string to retrieve all reservations 
	 // for all tables (reservation joined with table), for all rooms (room coupled with table 
	 // reservation join customer  
	 protected String getAllReservationsStr(String adds, String order, Locale l){
		 String sql = 
				 
				 "SELECT "
				 + " R."+ tblReservationFields[0][0]  + " , "
				 +" R."+ tblReservationFields[1][0]  + " , "
				 +" R."+ tblReservationFields[2][0]  + " , "
				 +" R."+ tblReservationFields[3][0]  + " , "
				 +" R."+ tblReservationFields[4][0]  + " , "
				 +" R."+ tblReservationFields[5][0]  + " , "
   			     +" R."+ tblReservationFields[6][0]  + " , "
				 +" R."+ tblReservationFields[7][0]  + " , "
				 +" R."+ tblReservationFields[8][0]  + " , "
				 +" R."+ tblReservationFields[9][0]  + " , "
				 +" R."+ tblReservationFields[10][0] + " , "

				 +" T."+ tblTableFields[0][0]  + " , "
				 +" T."+ tblTableFields[1][0]  + " , "
				 +" T."+ tblTableFields[2][0]  + " , "
				 +" T."+ tblTableFields[3][0]  + " , "
				 +" T."+ tblTableFields[4][0]  + " , "
				 +" T."+ tblTableFields[5][0]  + " , "
				 +" T."+ tblTableFields[6][0]  + " , "
				 +" T."+ tblTableFields[7][0]  + " , "
				 +" T."+ tblTableFields[8][0]  + " , "
				 +" T."+ tblTableFields[9][0]  + " , "

				 +" RO."+ tblRoomFields[0][0]  + " , "
				 +" RO."+ tblRoomFields[0][0]  + " , "
			    +" RO."+ tblRoomFields[1][0]  + " , "
				 +" RO."+ tblRoomFields[2][0]  + " , "
				 +" RO."+ tblRoomFields[3][0]  + " , "
				 +" RO."+ tblRoomFields[4][0]  + " , "
				 +" RO."+ tblRoomFields[5][0]  + " , "
				 +" RO."+ tblRoomFields[6][0]  + " , "
				 +" RO."+ tblRoomFields[7][0]  + " , "
				 
				 // concatenate names of the customer with || (double pipes)
				 // COALESCE is testing whether value is NULL and then
				 // can "paste" something what we want to use instead OF NULL value
				 + " COALESCE (C."+ tblCustomerFields[14][0] + ", '') || "
				 +  "  ' ' ||  "
				 + " COALESCE (C."+ tblCustomerFields[15][0] + ", '') || "
				 +  "  ' ' ||  "
				 + " COALESCE (C."+ tblCustomerFields[5][0] + ", '') "
				 +" AS CUSTNAME , "
				 
				 +" R."+ tblReservationFields[11][0] + ", "
				 +" R."+ tblReservationFields[12][0] +"  "
				 + adds 
				 +" FROM "+ tblReservation 
				 +" R "
				 +" JOIN "+tblCustomer 
				 + " C " 
				 +" ON "
					+" R." + tblReservationFields[2][0]   
					+" = "
					+" C." + tblCustomerFields[0][0]  
					+" " 
				 +" JOIN "+tblTable 
				 + " T " 
				 +" ON "
					+" R." + tblReservationFields[1][0]  
					+" = "
					+" T." + tblTableFields[0][0]  
					+" " 
				 
				 + " JOIN "+ tblRoom  
				 + " RO " 
				 +" ON "
					+" T." + tblTableFields[1][0]  
					+" = "
					+" RO." + tblRoomFields[0][0]  
					+" " 
				+ order;
		 return sql;
	 }
	 	
	 
     // return the sql as string with all reservations from given date on which meet the filter
	 // in customer, table, room or reservation fields (empty filter: no filter criterion)
	 protected String getFilteredReservationsListStr(String filter, String adds, String order, Locale l, String from){
		 String first = getAllReservationsStr(adds, order, l);
		 String second = where;
		 String third = " ( " 
				 + genericFilterStr(" C", tblCustomerFields, filter).replaceAll(where,  "  ")
				 + genericFilterStr(" T", tblTableFields, filter).replaceAll(where,  " OR ")
				 + genericFilterStr(" RO", tblRoomFields, filter).replaceAll(where,  " OR ")
				 + genericFilterStr(" R", tblReservationFields, filter).replaceAll(where,  " OR ")
				 + "  ) AND ";
		 String fourth = " '" + from + "' <= R."+ tblReservationFields[4][0];
		 if (filter.length() == 0){third = "";} 

		 String sql = first + second + third + fourth;
		return sql;
	 }
	 
	 
	// update reservation for given id (update all fields)
        protected String updateReservationStr(Vector v){
        boolean test = false;
	   String sql = 
			    updt
			  + tblReservation
			  +" SET "
			  + tblReservationFields[1][0] + " =  " + v.get(1) + " ,  "
			  + tblReservationFields[2][0] + " =  " + v.get(2) + " ,  "
			  + tblReservationFields[3][0] + " =  " + v.get(3) + " ,  "
			  + tblReservationFields[4][0] + " = '" + v.get(4)  + "', "
			  + tblReservationFields[5][0] + " = '" + v.get(5)  + "', "
			  + tblReservationFields[6][0] + " = '" + v.get(6)  + "', "
			  + tblReservationFields[7][0] + " = '" + v.get(7)  + "', "
			  + tblReservationFields[8][0] + " = '" + v.get(8)  + "', "
			  + tblReservationFields[9][0] + " =  " + v.get(9)  + " , "
			  + tblReservationFields[10][0] + " =  " + v.get(10)  + " , "
			  + tblReservationFields[11][0] + " = '" + v.get(11)  + "', "
			  + tblReservationFields[12][0] + " =  " + v.get(12)  + "   "
			  + where
			  + tblReservationFields[0][0]  + " = "  + v.get(0)
			  ;
          if (test) {System.out.println("Update sql  for reservation is ......" +sql);}
	     
	   
      return sql;
	 }
	 

	// insert new reservation
	 protected String insertNewReservationStr(Vector v){
		 String sql = 

		 ins
		 + tblReservation
		 + " VALUES  "
		 + "((SELECT COALESCE(MAX ( " +tblReservationFields[0][0] +" ),0)+1 FROM " + tblReservation +" ), "
         + v.get(1)  + ", "
		 +  v.get(2)    + ", "
		 +  v.get(3) + ", '"
		 + v.get(4) + "', '"
         + v.get(5)  + "', '"
		 +  v.get(6)   + "', '"
		 +  v.get(7) + "', '"
		 + v.get(8) + "', "
		 + v.get(9)  + ", "
 
		 +  v.get(10)   + ", '"
		 +  v.get(11) + "', "
		 + v.get(12) +" );"
		 ;
	 

	 return sql;
		 
	 }
	
	 // delete given reservation
	 protected String deleteReservationStr(int id){
		 String sql = "DELETE FROM " + tblReservation 
				     + where + tblReservationFields[0][0]
				     + " = " + id;
		    return sql;
	 }
	 
	 // return the sql as string with all reservations which belongs to given table
	 protected String getAllReservationForTableStr(String adds, String order, Locale l, int id){
		 String sql = getAllReservationsStr(adds, order, l)
				 + where
				 + " T."+ tblTableFields[0][0]  
				 + " = " + id 
				 ;

		return sql;
	 }
	 
// method returns a number of all existing reservations in reservation table in database	    
	    public String getReservationCount(){
	    	String query = 
	    			"SELECT COUNT(R." + tblReservationFields[0][0]
	    			+")  "
	    			+ "FROM " + tblReservation +" R "
	    			;
			
			return query;
		}
	    
// method returns a number of all existing reservations for given table in reservation table in database	    
	    public String getReservationCountTable(Object id){
			
			return  getReservationCount() 
					+ where + " R."+ tblReservationFields[1][0] +" = " + id;
		}
	  
// method returns a query string for selecting the current value of the order generator	    
	    public String getOrderHeadGenerator(){
	    	String query = "SELECT FIRST 1  GEN_ID ( " + G_ORDER +",0) "
	    			+ "FROM " + tblConf +"  "
	    			;
			
			return query;
		}
	    
// method returns a query string for selecting the max ID from order_head
	    public String getMaxIdOrderHead(){
		    	String query = "SELECT  COALESCE( MAX ( " + tblOrderFields[0][0] +" ), 0) "
		    			+ "FROM "+ tblOrder +" "
		    			;
				
				return query;
			}
	    
// method returns a query string for setting a new value of the order generator
	    public String setOrderHeadGenerator(Object val){
			String update =  "SET GENERATOR "+G_ORDER+" TO "+ val+ 
					""; 

			return update;		
		}
	    
// method returns just a SQL String for getting a order's head 
	    protected String getAllOrdersStr(String adds, String order, Locale l){
	    String sql = "SELECT  O." + tblOrderFields[0][0]  +" , "
	    		+ " O."+ tblOrderFields[1][0]  + " , "
	    		+ " O."+ tblOrderFields[2][0]  + " , "
	    		+ " O."+ tblOrderFields[3][0]  + " , "
	    		+ " O."+ tblOrderFields[4][0]  + " , "
	    		+ " O."+ tblOrderFields[5][0]  + " , "
	    		+ " O."+ tblOrderFields[6][0]  + " , "
				+ " O."+ tblOrderFields[7][0]  + " , "
				+ " O."+ tblOrderFields[8][0]  + " , "
				+ " O."+ tblOrderFields[9][0]  + " , "
				+ " O."+ tblOrderFields[10][0] + " , "
				+ " O."+ tblOrderFields[11][0] + " , "
				+ " O."+ tblOrderFields[12][0] + " , "
				+ " O."+ tblOrderFields[13][0] + " , "

			  	+ " T."+ tblTableFields[0][0]  + " , "
				+ " T."+ tblTableFields[1][0]  + " , "
				+ " T."+ tblTableFields[2][0]  + " , "
				+ " T."+ tblTableFields[3][0]  + " , "
				+ " T."+ tblTableFields[4][0]  + " , "
				+ " T."+ tblTableFields[5][0]  + " , "
				+ " T."+ tblTableFields[6][0]  + " , "
				+ " T."+ tblTableFields[7][0]  + " , "
				+ " T."+ tblTableFields[8][0]  + " , "
				+ " T."+ tblTableFields[9][0]  + " , "

				+ " RO."+ tblRoomFields[0][0]  + " , "
				+ " RO."+ tblRoomFields[0][0]  + " , "
			    + " RO."+ tblRoomFields[1][0]  + " , "
				+ " RO."+ tblRoomFields[2][0]  + " , "
				+ " RO."+ tblRoomFields[3][0]  + " , "
				+ " RO."+ tblRoomFields[4][0]  + " , "
				+ " RO."+ tblRoomFields[5][0]  + " , "
				+ " RO."+ tblRoomFields[6][0]  + " , "
				+ " RO."+ tblRoomFields[7][0]  + " , "
				 
				 // customer name: first non-empty of the name fields, '...' if all are empty
				 // NULLIF turns empty values into NULL, COALESCE takes the first value which is not NULL
				+ " COALESCE (NULLIF( C."+ tblCustomerFields[15][0] + ", '')," 
				+" COALESCE (NULLIF( C."+ tblCustomerFields[5][0] + ", '')," 
				+" COALESCE (NULLIF( C."+ tblCustomerFields[14][0] + ", '')," 
				 
				 + "'...'"
					       
					     
				 + ") "
				 + ") " 
				 + ") AS CUSTNAME , "
				 
				+" EC."+ tblEmployeeFields[2][0]  + " , "
				+" EC."+ tblEmployeeFields[4][0]  + " , "
		        +" EC."+ tblEmployeeFields[5][0]  + " , "
		        
			    +" EB."+ tblEmployeeFields[2][0]  + " , "
				+" EB."+ tblEmployeeFields[4][0]  + " , "
		        +" EB."+ tblEmployeeFields[5][0]  + "   "
		        
				 + adds 
				 +" FROM "+ tblOrder 
				 +" O "
				 + " LEFT JOIN "+tblCustomer 
				 + " C " 
				 +" ON "
					+" O." + tblOrderFields[5][0]  
					+" = "
					+" C." + tblCustomerFields[0][0]  
					+" " 
				+ " LEFT JOIN "+tblTable 
					+ " T " 
					+" ON "
					+" O." + tblOrderFields[3][0]  
					+" = "
					+" T." + tblTableFields[0][0]  
					+" " 
				
					+ " LEFT JOIN "+ tblRoom  
						+ " RO " 
						+" ON "
						+" T." + tblTableFields[1][0]  
						+" = "
						+" RO." + tblRoomFields[0][0]  
						+" " 
					
				 + " LEFT JOIN "+ tblEmployee 
				 + " EC "
				 +" ON "
				    +" O." + tblOrderFields[1][0]  
					+" = "
					+" EC." + tblEmployeeFields[0][0]  
				    +" " 
					+ " LEFT JOIN "+ tblEmployee 
					+ " EB " 
					+" ON "
				    +" O." + tblOrderFields[2][0]  
				    +" = "
				    +" EB." + tblEmployeeFields[0][0]  
				    +" " 
				+ order;
	    
	  return sql;
 }
     
}
