package com.torvabex.gxgastro.services;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;
import java.util.Vector;

public class SqlService  extends SqlTexts {

private boolean test=false; 

protected static Connection conn = null;

//IN USER PROPERTIES those Strings express names, surenmane etc..
public static String[] userProp=null;
public static boolean [] userRigh=null;
public static boolean [] userRigh2=null;
public static int userId=-1;//identification number for logged user 

public static Locale local = new Locale("cs", "CZ");



public void tablesTest(Statement sta){
	try {			
		if (conn==null) connect();
		setAutoCommit(true);
	  	ResultSet rs = sta.executeQuery("select * from " + tblRestaurant);
	  	System.out.println("select * from " + tblRestaurant);
		while(rs.next()) {
			System.out.println(tblRestaurant+
					" "+rs.getString(1)+" " +rs.getString(2)+
							" " +new String(rs.getBytes(3),utf)+
							" "+new String(rs.getBytes(4),utf)+
							" "+new String(rs.getBytes(5),utf)+
							" "+new String(rs.getBytes(6),utf));

		}
		rs = sta.executeQuery("select * from " + tblEmployee);		
		System.out.println("select * from " + tblEmployee);
		while(rs.next()) {
			System.out.println(tblEmployee+
					" "+rs.getString(1)+" " +rs.getString(2)+
					" " +new String(rs.getBytes(3),utf)+
					" "+new String(rs.getBytes(4),utf)+
					" "+new String(rs.getBytes(5),utf)+
					" "+new String(rs.getBytes(6),utf)+
					" "+new String(rs.getBytes(7),utf)+
					" "+rs.getDate(8).toString()+
					" "+new String(rs.getBytes(9),utf)+
					" "+new String(rs.getBytes(10),utf)+
					" "+rs.getString(11)
			);
	
		}					
	} catch (SQLException e) {
		System.out.println("Error with any other work with database....");
		e.printStackTrace();
	} catch(Exception ex){
		System.out.println("Any other error....");
		ex.printStackTrace();
 }
}


public ResultSet getUser(String name,String pass){
	if (test){
		System.out.println(".....................");
		System.out.println(getUserStr(name,pass));
		System.out.println(".....................");
	}    	
	ResultSet  rs=exeQuery(getUserStr(name,pass));
	try {
		if (!rs.first()){
	    		//If username given is not a username but a code
			rs=exeQuery(getUserByCodeStr(name));
		}
		rs.beforeFirst();
	} catch (SQLException e) {
		e.printStackTrace();
	}
	return rs;
}


public ResultSet getAllRestaurants(){		
	return exeQuery(getAllRestaurantsStr());
}


public void setUser(ResultSet rs){
	boolean test=false;
	try {
		userProp=new String[]{fg.fromUnicode(rs.getString(3)),fg.fromUnicode(rs.getString(4)),
		fg.fromUnicode(rs.getString(5)),fg.fromUnicode(rs.getString(6)),fg.fromUnicode(rs.getString(7))};				
		userRigh=fg.getBits(rs.getInt(11));
		userRigh2=fg.getBits(rs.getInt(13));			
		userId=rs.getInt(1);
	} catch (SQLException e) {
		System.out.println("Error....not succes Login....");
		System.out.println("Message: " + e.getMessage());
		e.printStackTrace();
	}
	
	
}

Object getCount(String table,String field){
	String query=""; 
	query="SELECT COUNT(  "+field+") FROM "+table;
	ResultSet rs=exeQuery(query);	
	Vector count=resultSetToVector(rs,true);
	return count.get(0);
}    



public void movesReset(){
	boolean test=false;
	System.out.println("Now will be all moves removed ...");
	String update=deleteAllIssuingBandsStr();
	exeUpdate(update);
	System.out.println("Issuing bands is cleared....");
	update=deleteAllPartialPayStr();
	exeUpdate(update);
	System.out.println("Partial pays deleted....");
	update=deleteAllBillBancdsStr();
	exeUpdate(update);
	System.out.println("Bill bands is cleared....");
	update=deletaAllItemMovesStr();
	exeUpdate(update);
	System.out.println("Item moves are deleted....");		
	update=deleteAllBillsStr();
	exeUpdate(update);
	System.out.println("All bills are deleted....");
	update=deleteContentTblItemMoveHeadStr();
	exeUpdate(update);
	System.out.println("All heads of moves are deleted....");
	update=deleteAllBalanciesStr();
	exeUpdate(update);
	System.out.println("All balancies are deleted....");
	update=deleteAllFinanceBalanciesStr();
	exeUpdate(update);
	System.out.println("All financial balancies are deleted..");
	update=deleteAllCashBalanciesStr();
	exeUpdate(update);
	System.out.println("All items of order are deleted ... ");
	update=deleteAllOrderItemTxt();
	exeUpdate(update);
	System.out.println("All cash balancies are deleted ... ");
	update=deleteAllOrderItemsStr();	
	exeUpdate(update);
	System.out.println("All order items texts are deleted ... ");
	update=deleteAllOrdersStr();
	exeUpdate(update);
	System.out.println("All orders are deleted ... ");
	System.out.print("Reseting generators ...");
	update=setOrderHeadGenerator(" 0 ");
	exeUpdate(update);
	System.out.print(".");
	update=setOrderItemGenerator(" 0 ");
	exeUpdate(update);
	System.out.print(".");	
	update=setItemMoveHeadGenerator(" 0 ");
	exeUpdate(update);
	System.out.print(".");
	update=setItemMoveGenerator(" 0 ");
	exeUpdate(update);
	System.out.print(".");
	update=setPartialPayGenerator(" 0 ");
	exeUpdate(update);
	System.out.print(".");	
	update=setBillGenerator(" 0 ");
	exeUpdate(update);	
	System.out.print(".");
	System.out.println(".... done");
	System.out.println("Now are all moves removed ...");	
}

// TABLE EMPLOYEE ACTIONS ___________________________________________________________

public ResultSet getAllEmployee(String order){
	return exeQuery(getAllEmployeeStr(order));
}

public Vector getConcreteEmployee(int id){
	String condition=	where + tblEmployeeFields[0][0]+" = "+id;	
	ResultSet rs = exeQuery(getAllEmployeeStr(condition));
	Vector v = resultSetToVector(rs,true);
	return v;
}

public ResultSet getAllEmployeeOrdered(){
	return exeQuery(getAllEmployeeStr(ORD+tblEmployeeFields[2][0]));
}

public ResultSet getAllEmployeeOrdered2(){
	String adds= where+ 
	" BIN_AND ( "+tblEmployeeFields[12][0]+", 4 ) = 0 "+
	" "+ORD+tblEmployeeFields[2][0];
	return exeQuery(getAllEmployeeStr(adds));
}

public int updateEmployee(Vector data){
	if(exeUpdate(updateEmployeeStr(data))){		
		 return 0;
	}else{
		return -1;
	}
}

public int insertNewEmployee(){
	if (exeUpdate(insertNewEmployeeStr())){
		return 0;
	}else{
		return -1;
	}
}

public int deleteEmployee(int id){
	if(exeUpdate(deleteEmployeeStr(id))){
		return 0;
	}else{
		return -1;
	}
}
public Object getEmployeeCount(){	
	return  getCount(tblEmployee, tblEmployeeFields[0][0]);
}    


// TABLE SUPPLIER ACTIONS____________________________________________________________

public ResultSet getAllSuppilersOrdered(){
	return exeQuery(getAllSuppilersStr(ORD+tblSuppilerFields[1][0]));
} 

public ResultSet getFilteredSuppilersList(String filter) {
	return exeQuery(genericFilterStr(tblSuppiler,tblSuppilerFields, ORD+tblSuppilerFields[14][0], filter));					
}

public int updateSuppiler(Vector data){
	if(exeUpdate(updateSuppilerStr(data))){		
		 return 0;
	}else{
		return -1;
	}
}

public int insertNewSuppiler(){
	if (exeUpdate(insertNewSuppilerStr())){
		return 0;
	}else{
		return -1;
	}
}

public int deleteSuppiler(int id){
	if (exeUpdate(deleteSuppilerStr(id))){
		return 0;
	}else{
		return -1;
	}
}

public String getConcreteSupplierQuery(Object id){
	String query= getAllSuppilersStr(where+tblSuppilerFields[0][0]+"="+id);
	return query;
}

public Object getSupplierCount(){
	return getCount(tblSuppiler, tblSuppilerFields[0][0]);
}

// TABLE TBLCAPACITY ACTIONS -------------------------------
	
	public ResultSet getAllCapacity(){
		return exeQuery(getAllPacksStr());
	}
	
	public ResultSet getCapacityIsIn(Vector v)	{
		return exeQuery(getPacksStrIsIn(v));		
	}
	
	
	
// TABLE ROOM ACTIONS____________________________________________________________
	
	public ResultSet getAllRoomsOrdered(){
		return exeQuery( getAllRoomsStr(ORD+tblRoomFields[1][0]));
	}
	
	public ResultSet getAllRoomsWithTables(){
		return exeQuery( getAllRoomsWithTablesStr(ORD+tblRoomFields[1][0]));
	}
	public ResultSet getAllowedRooms(int user){		
		return exeQuery( getAllowedRoomsStr(user));
	}
	
	public ResultSet getAllowedRooms(int user, int table){	
		String tab = tblRoomsAllowed;
		String[][] fields = tblRoomsAllowedFields ;
		String q = getAllowedRoomsStr( user,tab,fields);
		if (table == 1){
			q += "  AND COALESCE((SELECT FIRST 1 T."+tblTableFields[0][0]+
					" FROM "+tblTable+" T "+
					where+" R."+tblRoomFields[0][0]+" = "+ 
					" T." + tblTableFields[1][0] +
					" ), 0) <> 0 ";					
		}		
		return exeQuery(q);
	}
	public int updateRoom(Vector data){
		if(exeUpdate(updateRoomStr(data))){
			return 0;
		}else{
			return -1;
		}
	}
	
	public int insertNewRoom(int rest, int descr,int type){
		if (exeUpdate(insertNewRoomStr(rest,descr,type))){
			return 0;
		}else{
			return -1;
		}
	}
	
	public int deleteRoom(int id) {
		boolean test=false;
		
		String update=deleteAllowedStoreStr(new Integer(id));
		if(test) System.out.println("Update is "+update);
		if (!exeUpdate(update)){
			return 1;			
		}
		update=deleteRoomStr(id);
		if(test) System.out.println("Update is "+update);
		if (exeUpdate(update)){
			return 0;
		}else {
			return-1;
		}
	}
	
	public ResultSet getAllowedStores(int user){
		return exeQuery(getAllRoomsAccesStr(user));
	}
	
public ResultSet getAllowedStores(int user, int table){
	String tbl = tblRoomsAllowed;
	String[][] fields = tblRoomsAllowedFields;
		return exeQuery(getAllRoomsAccesStr(user,tbl,fields));
	}

public Vector getRoomName(int tableId){
	ResultSet rs=null;
	String sql = 
	"SELECT   "+
		"R."+tblRoomFields[0][0]+", "+
		"R."+tblRoomFields[1][0]+", "+
		"R."+tblRoomFields[2][0]+", "+
		"R."+tblRoomFields[3][0]+", "+
		"R."+tblRoomFields[4][0]+", "+
		"R."+tblRoomFields[5][0]+", "+
		"R."+tblRoomFields[6][0]+", "+
		"R."+tblRoomFields[7][0]+", "+
		"T."+tblTableFields[0][0]+", "+
		"T."+tblTableFields[1][0]+", "+
		"T."+tblTableFields[2][0]+", "+
		"T."+tblTableFields[3][0]+", "+
		"T."+tblTableFields[4][0]+", "+
		"T."+tblTableFields[5][0]+", "+
		"T."+tblTableFields[6][0]+", "+
		"T."+tblTableFields[7][0]+", "+
		"T."+tblTableFields[8][0]+", "+
		"T."+tblTableFields[9][0]+
	" FROM "+tblTable+" T "+
	" LEFT JOIN "+tblRoom +" R "+
		"ON "+
	"R."+tblTableFields[1][0]+" = T."+tblRoomFields[0][0]+" "+
	where+"T."+tblTableFields[0][0]+" = "+ tableId ;	

	rs=exeQuery(sql);
	
	if (test) System.out.println("sql is ... "+sql);

	Vector v=resultSetToVector(rs);
	closeRes(rs);
	return v;

	}

public Object getRoomCount(){
	return getCount(tblRoom,tblRoomFields[0][0]);
}


// TABLE TABLE ACTIONS ___________________________________________

public ResultSet getAllTablesOrdered(){
	return exeQuery(getAllTablesStr(ORD+tblTableFields[1][0]+", "+tblTableFields[2][0]));
}

public ResultSet getAllTablesActiveOrdered(){
	boolean test=false;
	String ord = " "+where+"  BIN_AND ( "+tblTableFields[4][0]+", 16 ) = 0 "+
	ORD+tblTableFields[1][0]+", "+tblTableFields[2][0]+" ";
	String query=getAllTablesStr(ord);
	if (test) System.out.println("Tables query is .... \n"+query);			
	return exeQuery(query);
}
		
public ResultSet getAllTablesFromRoom(Integer r){
	int room = r;
	return exeQuery(getAllTablesStr(where+tblTableFields[1][0]+"="+room+" "+
			ORD+tblTableFields[2][0]));
}


public int insertNewTable(int room){
	if (exeUpdate(insertNewTableStr(room))){
		return 0;
	}else{
		return -1;
	}
}

public ResultSet getTable(int id){	
	return exeQuery(getTableStr(id));
}

public Vector getTableVec(int id){
	ResultSet rs = getTable(id);
	Vector v = resultSetToVector(rs,true);
	return v;
}


public int insertNewTable(int room,String number,int stat,int seats,
			int posx,int posy, int sizex, int sizey, String url ){
		if (exeUpdate(insertNewTableStr(room,number,stat,seats,posx,posy, sizex, sizey, url))){
			return 0;
		}else{
			return -1;
		}
	}
	
	public int deleteTable(int id){
		System.out.println(""+deleteTableStr(id));
		if (exeUpdate(deleteTableStr(id))){
			return 0;
		}else{
			return -1;
		}
	}
	
	public int deleteAllTablesInRoom(int id){
		if (exeUpdate(deleteTablesInRoomStr(id))){
			return 0;
		}else{
			return -1;
		}
	}	
	public int updateTable(Vector data){
		if(exeUpdate(updateTableStr(data))){
			return 0;
		}else{
			return -1;
		}
	}
	
	public int updateTable(int id,int room,String number,int stat,int seats,
			int posx,int posy, int sizex, int sizey, String url ){
		
		Vector data= new Vector();
		data.add(new Integer(id));	//id		
		data.add(new Integer(room)); //room
		data.add(number);				//number NAT
		data.add(new Integer(seats)); // count of seats
		data.add(new Integer(stat));	// Status 
		data.add(new Integer(posx)); //posx
		data.add(new Integer(posy));	//posy
		data.add(new Integer(sizex));//sizex
		data.add(new Integer(sizey));	//sizey
		data.add(url);			//decal path	(should be)	
		
		if(exeUpdate(updateTableStr(data))){
			return 0;
		}else{
			return -1;
		}		
	}
	
	public int insertOrUpdateTable(
			int id,int room,String number,int stat,int seats,
			int posx,int posy, int sizex, int sizey, String url ){

		boolean test=false;

			try {	
						ResultSet rs = getTable(id);
						if((id == 0)| (!rs.next())){
							insertNewTable(room, number, stat, seats, posx, posy, 
											sizex, sizey, url);
						}else{											
							updateTable(id, room, number, stat, seats, posx, posy, 
								sizex, sizey, url);
						}							
					rs.close();	
					return 0;
				} catch (SQLException e) {			
					System.out.println("Error....with updating product text ");		
					System.out.println("Message: " + e.getMessage());
					e.printStackTrace();
					return -1;
				}			
	}
	
	public  int getFirstTableId() {
		ResultSet rs = getAllTablesOrdered();
		try {
			if (!rs.first())	return 0;
			return rs.getInt(1);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;

	}
	
	public int getTableType(int id){
		Vector table= getTableVec(id);
		boolean one = fg.getBit(table.get(4), 1);
		boolean two = fg.getBit(table.get(4), 2);
		if(( one==false)& (two==false)) return 0;
		if(( one==true)& (two==false)) return 1;		
		if(( one==false)& (two==true)) return 2;		
		return 3;
	}

	public boolean insertOrUpdateTxt(int id,String s){
		try {	
				ResultSet rs = exeQuery( getTextStr2(id, SqlService.local));
				if(rs.next()){					
					exeUpdate(updateTextStr(s,SqlService.local,id));
				}else{					
					exeUpdate(insertTextStr(s,SqlService.local,id));
				}								
			rs = exeQuery( getTextStr2(id, local));
			if (rs.next()) {
				return true;
			}else{
				return false;
			}
		} catch (SQLException e) {			
			System.out.println("Error....with updating national text "+s+
				"  id:"+id);	
			System.out.println("Message: " + e.getMessage());
			e.printStackTrace();
			return false;
		}
	}
	
	
	public int genNextNumberTxt(){
		try {	
				ResultSet rs = exeQuery(getTextIdMaxStr());
				if(rs.next()){
				return  rs.getInt(1);
				}
			return -1;
		} catch (SQLException e) {			
			System.out.println("Error....with generating next id number... ");	
			System.out.println("Message: " + e.getMessage());
			e.printStackTrace();			
			return -1;
		}
	}
	
	public String getUnicodeTxt(int id){
		try {	
				ResultSet rs= exeQuery(getTextStr(id,local));
				if(rs.next()){
					String s = rs.getString(1);
					rs.close();
					return s;
				}								
		} catch (SQLException e) {			
			System.out.println("Error....with generating next id number... ");	
			System.out.println("Message: " + e.getMessage());
			e.printStackTrace();			
		}
	return "";
	}	

	public String getNatTxt(int id){
		try {	
				ResultSet rs= exeQuery(getTextStr(id,local));
				if(rs.next()){					
					String s = fg.fromUnicode(rs.getString(1));
					rs.close();					
					return s;
				}								
		} catch (SQLException e) {			
			System.out.println("Error....with generating next id number... ");	
			System.out.println("Message: " + e.getMessage());
			e.printStackTrace();			
		}
	return "";
	}

	public String getNatTxt(Object id){
		if (id instanceof Number) {
		return getNatTxt(((Number)id).intValue());
		}else{
		return "";
		}
	}

//Table customer ACTIONS _________________________________________________________

			
	public ResultSet getAllCustomersOrdered(){
	return exeQuery(getAllCustomersStr(ORD+tblCustomerFields[14][0]));
	}

		
	public int insertNewCustomer(){
	if (exeUpdate(insertNewCustomerStr())){
		return 0;
	}else{
		return -1;
		}
	}

	public int updateCustomer(Vector data){
		if(exeUpdate(updateCustomerStr(data))){		
			 return 0;
		}else{
			return -1;
		}
	}
	
		
	public ResultSet getFilteredCustomersList(String filter) {
	    	String sql = genericFilterStr(tblCustomer, tblCustomerFields, ORD+tblCustomerFields[14][0], filter);
	    	return exeQuery(sql);
	    	}
	
	public ResultSet getCustomer(int id){
		String sql = genericFilterStr(tblCustomer, tblCustomerFields, 
				where+" "+tblCustomerFields[0][0]+" = "+id, "");
	    return exeQuery(sql);		
	}
	
	    	
	public String getConcreteCustomerQuery(Object id){
		String sql=getAllCustomersStr(where+" "+tblCustomerFields[0][0]+" = "+id);
    	return sql;
	}
	
	public int deleteCustomer(int id){
		if (exeUpdate(deleteCustomerStr(id))){
			return 0;
		}else{
			return -1;
		 }
	}
	
	public Object getCustomerCount(){
		return  getCount(tblCustomer, tblCustomerFields[0][0]);
	}	

	public void incrementCustomerTotalOfBill(Object custId,Object val){
		boolean test=false;
		String update  = updateCustAmountStr(35, val, custId);
		if (update==null) {
			System.out.println("Update string is null ....");
			return;
		}
		exeUpdate(update);
		if(test)System.out.println("Value is updated"+update );
	}
	
	public int inserNewStoreName(int rest) {		
		if (exeUpdate(insertNewStoreNameStr(rest))){
		return 0;
		}else{
			return -1;
		}		
	}

} //end of class
