/*
 * Keeps one static Firebird JDBC connection, configured from a properties file, and runs the
 * application's SQL through it. connect copies host, port, path and credentials from sysRes into
 * static fields, and getConnection, exeQuery and the exeUpdate family reconnect whenever the
 * shared conn is null or closed. Query results come back either as scrollable ResultSets or as
 * Vectors filled row by row by resultSetToVector, which turns numbers into Integer or BigDecimal
 * and passes strings through fg.fromUnicode. Most other methods take SQL text from the inherited
 * SqlTexts builders, run it, and report 0 or -1, or return a generated id. resetDB, firstFill2 and
 * updateDatabase create, seed and upgrade the schema.
 */
package com.torvabex.gxgastro.services;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.Collator;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.swing.text.JTextComponent;
import org.firebirdsql.jdbc.FBStatement;
import org.firebirdsql.pool.FBWrappingDataSource;
import com.torvabex.gxgastro.Main;
import java.io.BufferedReader;
import java.io.FileReader;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import java.util.Calendar;
import java.sql.Date;




/**
 * Database connection handling, statement execution, result set conversion
 * and number formatting helpers.
 */
public class SqlService extends SqlTexts{
    
        /**
         * Instance-level debug switch. It is read only where a method declares no local test of
         * its own, for example in exeBatchSeparatelly, setAutoCommit, getUser and getRoomName.
         */
        private boolean test = false;
      /** Path to the properties file.*/
        static String pname = "../../WorkStation.properties";
        
        /** System properties read from the properties file */
        public  static Properties sysRes = readp();

	protected static FBWrappingDataSource dataSource = null;
        
        /**
         * Start-up defaults for the connection target. connect replaces all three through setUrl,
         * using the host, port and url properties, before it builds the JDBC URL.
         */
        protected static String host = "127.0.0.1";
	protected static String port = "3050";
	protected static String localUrl = "/opt/firebird/examples/employee.fdb";
    
        
	protected static String driverName = "org.firebirdsql.jdbc.FBDriver";
	protected static String dbaseUrl = host+"/"+port+":"+localUrl;
        /**
         * Protocol prefix of the URL that connect builds. The URL is the prefix, a colon,
         * host/port:path, and then the query ?sql_dialect=3.
         */
        protected static String driverUrl = "jdbc:firebirdsql";
	/**
	 * User name and password are overwritten by setUser from the user and password properties on
	 * every call to connect.
	 */
	protected static String dbaseUser = "sysdba";
	protected static String dbasePass = "<password>";
        /**
         * Replaced by the two-argument constructor and by setUser from the encoding property.
         * Because it is static, the last writer decides the value for every instance.
         */
        protected static String encoding = "NONE";
        
	/**
	 * The single connection shared by every SqlService instance and by the static helpers. It
	 * stays null until connect succeeds, and close sets it back to null. A null or closed value is
	 * what makes getConnection and exeQuery reconnect.
	 */
	protected static Connection conn = null;
        
        /**
         * Value stored by timeout(int). It starts at 15.
         */
        protected static int timeout = 15;
        
        /** User priviledges for current user */
        public static String[] userProp = null;
        
        /** config for userprops ..*/
         public static boolean[] userRigh = null;
         
         /** config for userprops ..*/
         public static boolean[] userRigh2 = null;
         
      /** User id for current user */
        public static int userId = -1;
        
        public static String currencySign = "EUR";

        /**
         * Static, so the two-argument constructor changes it for every instance. It selects the
         * language of the text lookups handed to the query builders, and it supplies the
         * DecimalFormatSymbols that fstr starts from.
         */
        public static Locale local = new Locale("cs","CZ");
        
        /**
         * Collator for the locale in effect when the instance was built. The two-argument
         * constructor rebuilds it after replacing local.
         */
        public Collator col = Collator.getInstance(local);
        
        public boolean voucherEdited = false;
        
        /**
         * Set to true by connect when connecting throws anything other than
         * ClassNotFoundException. Nothing in this class sets it back to false.
         */
        public static boolean error = false;
        
        /**
         * Scratch field written by cumulatedExport, cumulatedExport2, exportCards,
         * getValidItemOfMenuList2 and getOrderItems. After those calls it holds the last SQL they
         * built; the other builders use local variables of the same name.
         */
        public String query = null;
        
            /** encoding enc defines encoding for this instance, iso, asc,
             * UTF-8, MOZILLA etc */
        public SqlService(String enc, Locale loc){
            // encoding and local are static fields. Constructing one instance this way therefore
            // also changes them for every other instance and for static helpers such as fstr.
            encoding = enc;
            local = loc;
            col = Collator.getInstance(local);
        }
        
        /**
         * Leaves the shared static settings as they are. col was already built from local when the
         * field initialiser ran.
         */
        public SqlService(){
	}
       
/** Reads the properties */
 public static Properties readp(){
 	// Returns the loaded properties. When the file is missing or unreadable it prints the stack
 	// trace and returns null instead.
 	Properties p = new Properties();
 	try {
 		FileInputStream f = new FileInputStream(pname);
 	    p.load(f);
            f.close();
            return p;
  } catch (Exception e) {
			e.printStackTrace();
                        return null;
  }
 }
 
 /**
  * Static, and replaces the shared conn for every caller. The properties file must define host,
  * port, url, user, password and encoding, because their values are copied into the statics before
  * the URL is built.
  */
 public static void connect(){
    setUrl(sysRes.getProperty("host"), sysRes.getProperty("port"),
                sysRes.getProperty("url"));
    setUser(sysRes.getProperty("user"), sysRes.getProperty("password"),
                sysRes.getProperty("encoding"));
    System.out.println("Connecting....");
    try {
			boolean test = false;
                 String u = driverUrl+":"+host+"/"+port+":"+localUrl+"?sql_dialect=3";
		      if (test) System.out.println("Connection url is.. : "+u);
		try{
                    System.out.println("Fourth .. connection ... connecting ..");
                    Class.forName("org.firebirdsql.jdbc.FBDriver");
                    // Loading the driver class and registering a new instance with DriverManager
                    // lets getConnection find a driver for the jdbc:firebirdsql prefix.
                    DriverManager.registerDriver((Driver)Class.forName
                    ("org.firebirdsql.jdbc.FBDriver").newInstance());
                    System.out.println(u);
                    // The new connection replaces conn for all instances at once.
                    conn = DriverManager.getConnection(u,dbaseUser,dbasePass);
                    System.out.println("got connection 4     "+!conn.isClosed());
		} catch(ClassNotFoundException e){ 
                    System.out.println("Firebird JCA-JDBC driver not found in "+
				    "class path");
		    System.out.println(e.getMessage());
		    System.exit(1);
		}
	} catch(Exception e){
            System.out.println("Error durring connection to the database ....");
            e.printStackTrace();
            ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts");
            error = true;
	}
    }
    
    /*hostname[/port]:file*/    
    public static void setUrl(String h, String p, String u){
    	host = h;
	port = p;
	localUrl = u;
        // For example, h = "db", p = "3050" and u = "/data/x.fdb" give db/3050:/data/x.fdb.
        dbaseUrl = host+"/"+port+":"+localUrl;
    }
    
    /**
     * The new values take effect only on the next connect. An already open connection keeps the
     * credentials it was opened with.
     */
    public static void setUser(String u, String p, String e){
    	dbaseUser = u;
	dbasePass = p;
        encoding = e;
    }
       
    /**
     * Opens the shared connection lazily: a null or closed conn triggers connect. If isClosed
     * itself throws, the error is printed and conn is returned unchanged. After a failed connect
     * the returned value can be null.
     */
    public static Connection getConnection(){
        try{
            if(conn==null){ 
                connect();
            } else if(conn.isClosed()) {
                connect();
            }
        } catch(SQLException e){
            System.out.println("Chyba pri pokusu o uzavreni spojeni ....");
            e.printStackTrace();
        }
        return conn;
    }
    
        /**
         * closes current connection
         */
       public static void close(){
        try{
            if(conn != null && !conn.isClosed()) 
               conn.close();
            System.out.println("Connection is closed ...");
        }catch(Exception e){
          System.out.println("Chyba pri pokusu o uzavreni spojeni ....");
          e.printStackTrace();
       }
       // Cleared even when closing failed, so the next getConnection or exeQuery always opens a
       // new connection.
       conn = null;
    }
       
    /**
     * Commits on the shared connection and needs it to be non-null. A failure is printed and not
     * rethrown, so callers such as manageAccess and insertNewItemOfStore go on as if the commit
     * had worked.
     */
    public static void commit(){
        try{
             conn.commit();
        }catch(SQLException e){
          System.out.println("Chyba p\u0139\u2122i kommitu ....");
          e.printStackTrace();
       }
    }
    
        /**
         * Same pattern as commit. It undoes the current transaction of the shared connection and
         * only prints a failure.
         */
        public static void rollBack(){
        try{
             conn.rollback();
        }catch(SQLException e){
          System.out.println("Chyba pri rollbacku ....");
          e.printStackTrace();
       }
    }
    /**Closes resultset  and also connected statement*/
      public void closeRes(ResultSet rs){
          if(rs == null) return;
          boolean test = false;
          try{
              // Closing the statement releases what exeQuery left open, and with it the result
              // set. The cast needs the statement to come from the Firebird driver.
              FBStatement s = (FBStatement)rs.getStatement();
              if(test) System.out.println("Statement is"+s.hasOpenResultSet());
              s.close();
              rs.close();
              rs = null;
          }catch(SQLException e){
              System.out.println("Error with closing resultset :"+e.getMessage());
              try{rs.close(); rs = null;}catch(SQLException ex){
                  System.out.println("..."+ex.getMessage());
              }
          }
      }
      
      /**Returns columnsCount of given resultset*/
      public int getColumnsCount(ResultSet rs){
          if(rs != null)
          try{
               return rs.getMetaData().getColumnCount();
          }catch(SQLException e){
              e.printStackTrace();
              return -1;
          }
          return -1;
      }
      
      /** Executes batch where sqls are separated by semicolons*/
      public static void exeBatch(String sql, Statement st) throws SQLException{
          // String.split drops trailing empty pieces, so "A;B;" yields two statements. A semicolon
          // inside a quoted literal also splits the text, so such statements cannot go through
          // here.
          String[] sqls = sql.split(";");
          for(int i=0;i<sqls.length;i++)
              st.addBatch(sqls[i]);
          // All pieces are sent as one batch. A failure surfaces as an SQLException thrown to the
          // caller, unlike in exeBatchSeparatelly.
          st.executeBatch();
      }
      
      /** Executes batch separately and catches any exception */
      public void exeBatchSeparatelly(String sql, Statement st)
      throws SQLException{
          // Splits the same way as exeBatch, but each piece runs alone through execute. Pieces of
          // two characters or fewer are skipped, such as the line break left after a final
          // semicolon. "DROP TABLE A;\nDROP TABLE B;\n" gives "DROP TABLE A", "\nDROP TABLE B" and
          // "\n", and the last is skipped.
          String[] sqls = sql.split(";");
          int n = 0;
          for(int i=0;i<sqls.length;i++){
              try{
                  if(sqls[i].length() > 2){
                      long start = System.currentTimeMillis();
                      st.execute(sqls[i]);
                      long end = System.currentTimeMillis();
                      // getUpdateCount is -1 when the piece produced a result set instead of an
                      // update count.
                      int count = st.getUpdateCount();
                      System.out.println("Rows affected: "+count+
                              " Time is "+(end - start)+"ms   "+
                              "SQL command is:   "+i+" "+sqls[i]);
                      
                  }
              }catch(Exception e){
                 System.out.println("Error with executing command "+i
                         +":"+sqls[i]);
                 System.out.println(e.getMessage());
                 if(test)
                    e.printStackTrace();
              }
          }
      }
      
      /** timeout*/
      public static void timeout(int i){
          timeout = i;
      }
      
      /** Sets autocommit to stat.*/
      public void setAutoCommit(boolean stat){
          try{
              conn.setAutoCommit(stat);
          }catch(SQLException e){
              System.out.println("Error with setting autocommit mode to:"+stat);
              if(test) e.printStackTrace();
          }
      }
      
      /**
       * Returns false when the mode cannot be read. Callers cannot tell that apart from
       * auto-commit being off.
       */
      public boolean isAutoCommit(){
          try{
              return conn.getAutoCommit();
          }catch(SQLException e){
              e.printStackTrace();
              return false;
          }
      }
      
      /**Returns sql statement*/
      public Statement getStat(){
          // Makes sure conn is open before creating the statement. The cursor is scrollable so
          // callers can use first, beforeFirst and repeated passes, as resultSetToVectorVectors
          // and getTotalFrom do. It is holdable, so result sets stay open across a commit. A null
          // result means the statement could not be created.
          getConnection();
          try {
              Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                 ResultSet.CONCUR_UPDATABLE,ResultSet.HOLD_CURSORS_OVER_COMMIT);
              return st;
          }catch (SQLException e) {
              System.out.println("Is not possible to get statement....");
              e.printStackTrace();
              return null;
          }
      }

    
      /** second statement because somethimes if needed to be opened more
       * resultsets at time (conflict)*/
      public Statement getStat2(){
        // Same settings as getStat. Both create a new Statement on each call, so several result
        // sets can be open at once through either of them.
        getConnection();
        try {
            Statement st = conn.createStatement
            (ResultSet.TYPE_SCROLL_INSENSITIVE,
                               ResultSet.CONCUR_UPDATABLE, 
                               ResultSet.HOLD_CURSORS_OVER_COMMIT);
        return st;
        } catch (SQLException e) {
            System.out.println("Is not possible to get statement....");
            e.printStackTrace();
            return null;
	}
      }
    
        /**Executes SQL query and return ResultSet object*/
      public ResultSet exeQuery(String sql){
              try{
                  // Reconnects first when conn is missing or closed.
                  if(conn==null) connect();
                  if(conn!=null && conn.isClosed()) connect();
                  // The statement is not closed here. closeRes, or resultSetToVector with two
                  // arguments, closes it together with the result set.
                  Statement st = getStat();
                  ResultSet rs = st.executeQuery(sql);
                  return rs;
              }catch(SQLException e){
                  System.out.println("Error with executing SQL command....\n"+
                  sql);
                  System.out.println(e.getMessage());
                  e.printStackTrace();
                  System.out.println("Warning null resultset for query:"+sql);
                  return null;
              }
    }
      
      /**Executes SQL query and doesnt returns resultset*/
      public boolean exeUpdate(String sql){
              try{
                  boolean test = false;
                  // The logger property must exist, since equals is called on its value. When it
                  // is "true", a Logger records the SQL and the current userId before the
                  // statement runs.
                  String logger = sysRes.getProperty("logger");
                  if(logger.equals("true"))
                      new Logger(this, sql, userId);
                  if(conn==null) connect();
                  if(conn!=null && conn.isClosed()) connect();
                  Statement st = getStat();
                  if(test) System.out.println(sql);
                  // Whether the change is committed at once depends on the connection's
                  // auto-commit mode. With auto-commit off, the caller must call commit.
                  st.execute(sql);
                  st.close();
                  return true;
              }catch(SQLException e){
                  System.out.println(e.getMessage());
                  e.printStackTrace();
                  System.out.println("Error with executing SQL command....\n"+
                  sql);
                  String logger = sysRes.getProperty("exceptionLogger");
                  if(logger.equals("true"))
                      new Logger(this, e.getMessage(), userId, "../../exlog.txt");
                  System.out.println("Warning null resultset for update:" +sql);
                  return false;
              }
    }
      
      
      
      /**Executes SQL query prepared statement and returns boolean TRUE*/
      public boolean exeUpdateNoEx(String sql)throws SQLException{
          // Logs like exeUpdate but lets SQLException propagate. modifyStockingStruct and
          // modifyItemMoveHeadStruct use this to drop their new column when filling it fails. If
          // it returns at all, the result is true.
          boolean test = false;
                      String logger = sysRes.getProperty("logger");
                      if(logger.equals("true"))
                          new Logger(this, sql, userId);
                  if(conn==null) connect();
                  if(conn!=null && conn.isClosed()) connect();
                  Statement st = getStat();
                  st.execute(sql);
                  st.close();
                  return true;
      
      }
      
      /**Executes SQL query and doesnt returns resultset and there is no
       * logging*/
      public boolean exeUpdateNoLog(String sql){
              // Same as exeUpdate without the Logger calls, so it does not read the logger
              // properties.
              try{
                  if(conn==null) connect();
                  if(conn!=null && conn.isClosed()) connect();
                  Statement st = getStat();
                  st.execute(sql);
                  st.close();
                  return true;
              }catch(SQLException e){
                  System.out.println("Error with executing SQL command....\n"+
                  sql);
                  System.out.println(e.getMessage());
                  e.printStackTrace();
                  System.out.println("Warning null resultset for update:"
                          +sql);
                  return false;
              }
    }
      /**Updates a Blob field with the bytes of the given string.
       *Blob object is identified by table, field and specified filter condition.
       * @param tbl table name
       * @param field Blob field name
       * @param cond WHERE condition
       * @param s String written to the Blob field
       * @return True for success False otherwise
       */
       public boolean exeBlobUpdate(String tbl, String field, String cond,
                                          String s){
           // getBytes encodes s with the platform default charset, so the stored bytes depend on
           // the machine the program runs on.
           ByteArrayInputStream is = new ByteArrayInputStream
                   (s.getBytes());
           return exeBlobUpdate(tbl, field, cond, is);
       }
      
      /**Updates a Blob field from the given stream and doesnt returns resultset*/
      public boolean exeBlobUpdate(String tbl, String field, String cond,
                                      InputStream is){
          getConnection();
          PreparedStatement st = null;
          try{
          // Only the blob value is a parameter. tbl, field and cond are pasted into the SQL text,
          // so cond must be a complete condition such as ID = 5.
          st = conn.prepareStatement
                                     ("UPDATE "+tbl+ " SET "+field+" =  ? WHERE "
                                      +cond);
          // For a ByteArrayInputStream, available is the number of bytes left, so the whole array
          // is sent. Other stream types may report fewer bytes than they hold.
          st.setBinaryStream(1, is, is.available());
          st.execute();
          return true;
          }catch(IOException e){
              e.printStackTrace();
          }catch(SQLException e){
              e.printStackTrace();
          }finally{
              // The statement is closed on both the success and the failure path. false is
              // returned after either exception type.
              if(st != null){
                  try{ st.close(); }catch(SQLException e){ e.printStackTrace(); }
              }
          }
          return false;
      }
      
      /**Converts resultset into vector. If it contains null, still will be
      in the vector (null)*/
       public Vector resultSetToVector(ResultSet r){
            // Reads exactly one row: it advances the cursor and copies that row. Repeated calls
            // therefore walk the result set one row at a time, which is how
            // resultSetToVectorVectors collects every row.
            Vector v = new Vector();
            // null is returned for a missing connection, a null result set, no further row and a
            // read error alike. null alone therefore does not mean an empty result.
            if(conn==null) {
                System.out.println("Warning .. onnection is closed ...");
                return null;
            }
            if(r==null) {
                System.out.println("Warning .. resultset is null ...");
                return null;
            }
            try{
                if(!r.next()){
                    return null;
                }
                ResultSetMetaData d = r.getMetaData();
                // Columns are read with 1-based indexes into a 0-based Vector. Strings go through
                // fg.fromUnicode and Integers stay Integers. Any other Number, such as a Long,
                // Short, Double or BigDecimal, becomes a BigDecimal built from its text, so a
                // Double 2.5 arrives as BigDecimal 2.5. Dates, byte arrays and nulls are stored as
                // read.
                for(int i=0;i<d.getColumnCount();i++){
                    Object o = r.getObject(i + 1);
                    if(o instanceof String)
                        o = fg.fromUnicode(o.toString());
                    if(o instanceof Number && !(o instanceof Integer))
                        o = new BigDecimal(o.toString());
                    if(o instanceof Integer)
                        o = new Integer(o.toString());
                    v.add(o);
                }
                return v;
            }catch(SQLException e){
                System.out.println("Error....with converting resultset to vector");
                System.out.println("Message: "+e.getMessage());
                return null;
            }
        }
    
       /**Converts resultset into vector and closes the resultset. If it
      contains null, still will be in the vector (null)*/
       public Vector resultSetToVector(ResultSet r, boolean close){
           // Reads only the next row and then closes both the result set and its statement through
           // closeRes. The result set cannot be read again afterwards.
           Vector v = resultSetToVector(r);
           closeRes(r);
           return v;
       }
      
      /**Converts resultset into vector of the vectors, one for each row.
      -it returns empty vector for no record as well as for closed resultset*/
      public Vector resultSetToVectorVectors(ResultSet r, boolean close){
           Vector v = new Vector();
           Vector row = null;
           try{
              // r must be non-null and scrollable, as getStat provides, because beforeFirst
              // rewinds it. The rows are then collected by calling resultSetToVector until it
              // returns null, so an empty result gives an empty vector.
              r.beforeFirst();
              while((row = resultSetToVector(r)) != null){
                    v.add(row);
              }
              // With close set, only the result set is closed here, not its statement. A read
              // error inside resultSetToVector also returns null, which ends the loop, so the rows
              // gathered before the error are returned.
              if(close)
                    r.close();
           }catch(SQLException e){e.printStackTrace();}
           return v;
       }
      /**Constructs tree from input tableData in specified column. All reocords
       * below.. has in band column
       reference to id columns....
       -id is identification number of the top record in the tree
       -tableData is two dimensional table where idCol is number of the
       id column and also band is number of column(id column of parent) which
       defines it's parent*/
      public Vector constructTree(Vector input, int idCol, int band, int id){
          // Returns the ids of id and all its descendants in the order they are found. For rows
          // [2,1], [3,2] and [4,3] with idCol 0, band 1 and id 1, the first pass adds 2, then 3,
          // then 4. Each row is checked after the previous one has been added, so the result is
          // [1, 2, 3, 4].
          Vector tree = new Vector();
          //Number of rows in input table
          int size = input.size();
          //vector groups will contain id of items in band
          tree.add(new Integer(id));
          //loops over nested levels, at most 10 times
          boolean added = true;
           // Each pass scans every row. A child listed before its parent is picked up only in a
           // later pass. With ten passes, a chain ordered from leaf to root is therefore found to
           // at most ten levels.
           for(int breaker=0;added & breaker<10;breaker++){
                for(int i=0;i<size;i++){
                    Vector row = (Vector)input.get(i);
                    // The band and id cells must be Numbers. intValue makes a BigDecimal 2.0 and
                    // an Integer 2 compare equal.
                    int bandI = ((Number)row.get(band)).intValue();
                    if(isPresent(tree, bandI)){
                       //upper child
                       int newId = ((Number)
                            row.get(idCol)).intValue();
                       //add to tree and reiterate subchildren
                       if(!isPresent(tree, newId)){
                           // The presence check keeps each id once even when several rows carry
                           // it.
                           tree.add(new Integer(newId));
                           added = true;
                       }
                    }
                }
          }
          return tree;
      }
      
      /**Checks if element is present in Vector input*/
      boolean isPresent(Vector input, int element){
          int size = input.size();
          for(int i=0;i<size;i++)
              if(element == (((Number)input.get(i)).intValue()))
                   return true;
          return false;
      }
      
      /**Convert object to double, for the JTextBox object (adapter), returns allways ..
       -thows number format exception*/
       public Double strToD(Object o){
               // null becomes 0.0. A JTextComponent contributes its text and anything else its
               // toString. new Double throws NumberFormatException for text that is not a number,
               // for example an empty field or "1,5" written with a comma.
               String s = "0";
               if(o != null)
                   s = o+"";
	       if(o instanceof JTextComponent){
		   s = ((JTextComponent)o).getText();
	       }
 	       return new Double(s);
       }
       
       /**formats number to a string of fixed length
        * inp - string used when num is null
        * left - pads on the left when true, otherwise on the right
        * len - final length
        * count - number of digits behind decimal point
        * num - number to format*/
      public static String fstr(String inp, boolean left, int len, int count,
				double num){
          // Boxes num and delegates, so a primitive argument can never take the null branch.
          return fstr(inp, left, len, count, new Double(num));
      }
      
      /**formats number to a string of fixed length
        * inp - string used when num is null
        * left - pads on the left when true, otherwise on the right
        * len - final length
        * count - number of digits behind decimal point
        * num - number to format*/
      public static String fstr(String inp, boolean left, int len, int count,
                                      Double num){
          // Symbols start from local, but the decimal separator is forced to '.' and the grouping
          // separator to a space, so the decimal point is the same in every locale.
          DecimalFormatSymbols dSymbols = new DecimalFormatSymbols(local);
          dSymbols.setDecimalSeparator('.');
          dSymbols.setGroupingSeparator(' ');
          // Seven decimals are always produced, and count then shortens them by plain truncation.
          // For 3.14159 and count 2, "3.1415900" has length 9 and substring(0, 9 - 7 + 2) gives
          // "3.14". 2.999 gives "2.99", not 3.00. count must not exceed 7, because a larger value
          // reaches past the end of the string.
          String numMask = "#0.0000000";
          DecimalFormat myformat = new DecimalFormat(numMask, dSymbols);
          myformat.setGroupingSize(4);
          if(num != null){
              if(inp == null) inp = new String();
                  inp = myformat.format(num.doubleValue())+"";
                  // A count of 0 or less removes the point and all seven decimals, so 3.9 becomes
                  // "3".
                  if(count > 0)
                    inp = inp.substring(0,inp.length() - 7 + count);
                  else
                     inp = inp.substring(0,inp.length() - 8);
          }else if(inp.length()>len) inp = inp.substring(0,len);
            // Pads with spaces up to len, on the left when left is true. fstr(null, true, 6, 2,
            // 3.14159) returns "  3.14".
            while (inp.length()< len){
                if (left) inp = " "+inp;
                else inp = inp+" ";
            }
            return inp;
        }
        
    
      /**Sums col1 (or col1*col2 when col2 isn't 0) over all rows of the resultset*/
      public double getTotalFrom(ResultSet rs, int col1, int col2){
             boolean test = false;
             // Columns are 1-based here, and a col2 of 0 means no multiplication. Rows (2, 1.50)
             // and (3, 0.25), with col1 1 and col2 2, give 3.00 + 0.75 = 3.75. Only the BigDecimal
             // total is returned; the double sum feeds nothing but the debug output.
             double sum = 0;
             BigDecimal sum2 = new BigDecimal("0");
             try{
                 // rs must be scrollable, because beforeFirst rewinds it before summing. The
                 // cursor is left after the last row.
                 rs.beforeFirst();
                 while(rs.next()){
                     if(col2 != 0){
                        sum += (rs.getDouble(col1)*rs.getDouble(col2));
                        sum2 = sum2.add(rs.getBigDecimal(col1).multiply
                                    (rs.getBigDecimal(col2)));
                     }else{
                        sum += rs.getDouble(col1);
                        sum2 = sum2.add(rs.getBigDecimal(col1));
                         
                     }
                     if(test) System.out.println("add double:"+
                             (rs.getDouble(col1)*rs.getDouble(col2)));
                     if(test) System.out.println("double sum:"+sum);
                     if(test) System.out.println("add BigDec:"+
                             rs.getBigDecimal(col1).multiply
                                    (rs.getBigDecimal(col2)));
                     if(test) System.out.println("BigDec sum:"+sum2+","+
                             sum2.doubleValue());
                 }
             }catch(SQLException e){
                 e.printStackTrace();
                 return 0;
             }
             // Returning sum2 avoids the binary rounding of repeated double additions. 0.1 added
             // ten times gives exactly 1.0 as a BigDecimal, but 0.9999999999999999 as a double.
             return sum2.doubleValue();
      }
      
      
      public BigDecimal getTotalFrom(Vector items, int col1, int col2){
            // In the Vector variant, indexes are 0-based and a col2 of -1, not 0, means no
            // multiplication. Each cell is parsed from its text, so Integers, BigDecimals and
            // numeric strings all work, but a null cell does not. Rows [2, "1.5"] and [4, "0.25"]
            // with col1 0 and col2 1 give 3.0 + 1.00 = 4.00.
            BigDecimal sum = new BigDecimal(0d);
            for(int i=0;i<items.size();i++){
              Vector item = (Vector)items.get(i);
              BigDecimal q = new BigDecimal(item.get(col1).toString());
              if(col2 != -1 ){
                  BigDecimal p = new BigDecimal(item.get(col2).toString());
                  sum = sum.add(q.multiply(p));
              }else{
                  sum = sum.add(q);
              }
            }
           return sum;
      }
      
      /**Drops all tables and creates them and fill tables with initial data*/
      public void resetDB(){
         // Opens the shared connection only if it was never opened. It then turns auto-commit on,
         // so each statement below is committed as it runs.
         try{
         	  if(conn == null)
                     connect();
         	  setAutoCommit(true);
                  // One read-only statement serves the drop batch, the create batch and finally
                  // tablesTest.
                  Statement sta = conn.createStatement
                            (ResultSet.TYPE_SCROLL_SENSITIVE,
                                ResultSet.CONCUR_READ_ONLY);
                  // Drop and create run through exeBatchSeparatelly. A table that does not exist
                  // yet, or any failing statement, is reported and skipped instead of ending the
                  // reset.
                  String execute = dropTables();
                  exeBatchSeparatelly(execute, sta);
                  
                  execute = createTables();
                  exeBatchSeparatelly(execute, sta);
                  
                  // Runs after the create step, because it inserts into the newly created tables.
                  firstFill2();
                  // the starter rows carry their own ids: generators follow them
                  setGenerators();
                  
                  // Prints the restaurant and employee rows just inserted, so the result of the
                  // reset can be checked on the console.
                  tablesTest(sta);
                 
		 }catch(SQLException e){
                    System.out.println
                            ("Error with any other work with database....");
                    e.printStackTrace();
	    }catch( Exception e){
		System.out.println("Any other error....");
		e.printStackTrace();
	    }
	
     }


	
	/** Refernce na JDBC spojeni */

	/**
	 * Fill the new Database with default values 
	 */
	public void firstFill2() {
		
		// Fills a new database with its starting rows in a fixed order. Each statement is printed
		// before it runs, so the console shows the last one attempted.
		ResourceBundle res = Main.resources;
		// getString throws MissingResourceException for an absent key. That stops the fill
		// partway, with the statements already executed left in the database.
		ResourceBundle ini = ResourceBundle.getBundle("com/torvabex/gxgastro/Init");
		String update;
		
		// Each Init value is pasted verbatim between the parentheses of VALUES. It must therefore
		// be a complete SQL value list in the table's column order.
		update = ins
			+ tblRestaurant + " VALUES "
			+ "(" + fg.toUnicode(ini.getString("tblRestaurant01")) + ")"
			+ ";";
		System.out.println("... " + update);
		// The result of exeUpdate is ignored here and throughout the fill. A failed insert is only
		// printed, and the next statement still runs.
		exeUpdate(update);
		
		update = ins 
			+ tblEmployee + " VALUES "
			+ "(" + fg.toUnicode(ini.getString("tblEmployee01")) + ")"
			+ ";";
		System.out.println("... " + update);
		exeUpdate(update);
	
		update = ins 
			+ tblEmployee + " VALUES "
			+ "(" + fg.toUnicode(ini.getString("tblEmployee02")) + ")"
			+ ";";
		System.out.println("... " + update);
		exeUpdate(update);

		update = ins 
			+ tblEmployee + " VALUES "
			+ "(" + fg.toUnicode(ini.getString("tblEmployee03")) + ")"
			+ ";";
		System.out.println("... " + update);
		exeUpdate(update);
		
		// insertNewCustomerStr and insertNewSuppilerStr are the same builders used by
		// insertNewCustomer and insertNewSuppiler. The UPDATE that follows each of them then sets
		// columns from Init.
		update = insertNewCustomerStr();
		System.out.println("... " + update);
		exeUpdate(update);

		// This has no WHERE clause, so both columns are set on every customer row. It must run
		// after insertNewCustomerStr so that the row it changes exists.
		update = updt + " " + tblCustomer + " SET " 
			+ tblCustomerFields[5][0] + " = "  + fg.toUnicode(ini.getString("tblCustomer01"))
			+ " , " 
			+ tblCustomerFields[1][0] + " = " + 2 
			+ " ;";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertNewSuppilerStr();
		System.out.println("... " + update);
		exeUpdate(update);

		// This also has no WHERE clause, so every supplier row gets this value. It must follow
		// insertNewSuppilerStr.
		update = updt + " " + tblSuppiler + " SET " 
			+ tblSuppilerFields[1][0] + " = "  + fg.toUnicode(ini.getString("tblSupplier01"))
			+ " ;";
		System.out.println("... " + update);
		exeUpdate(update);
		
		// Text ids 1 to 8 are given explicitly, and each text is stored under the JVM default
		// locale. Texts 6 to 8 come from the application resources rather than Init.
		update = insertTextStr(
				fg.toUnicode(ini.getString("tblTXT01")), 
				Locale.getDefault(), 1);
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertTextStr(
				fg.toUnicode(ini.getString("tblTXT02")), 
				Locale.getDefault(), 2);
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertTextStr(
				fg.toUnicode(ini.getString("tblTXT03")), 
				Locale.getDefault(), 3);
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertTextStr(
				fg.toUnicode(ini.getString("tblTXT04")), 
				Locale.getDefault(), 4);
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertTextStr(
				fg.toUnicode(ini.getString("tblTXT05")), 
				Locale.getDefault(), 5);
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertTextStr(
				fg.toUnicode(res.getString("custTurn")), 
				Locale.getDefault(), 6);
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertTextStr(
				fg.toUnicode(res.getString("billTurn")), 
				Locale.getDefault(), 7);
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertTextStr(
				fg.toUnicode(res.getString("custGroups")), 
				Locale.getDefault(),
				8);
		System.out.println("... " + update);
		exeUpdate(update);

		update = insertNewRoomTypeStr();
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblRoom + " VALUES " + " ( " 
				+ fg.toUnicode(ini.getString("tblRoom01")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblRoom + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblRoom02")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblDph + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblDPH01")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblDph + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblDPH02")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
			+ tblPayType + " VALUES " 
			+ " ( " + fg.toUnicode(ini.getString("tblPayType01")) 
			+ ");";
		System.out.println("... " + update);
	
		exeUpdate(update);
		
		update = ins + tblConf + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblConf01")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblConf + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblConf02")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblConf + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblConf03")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblConf + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblConf04")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblConf + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblConf05")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblConf + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblConf06")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblConf + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblConf07")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblCash + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblCash01")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins + tblItemOfStore + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblItemOfStore01")) + ");";
		System.out.println("... " + update);
		exeUpdate(update);
	
		// 1 is passed as the rest argument, in the same way inserNewStoreName passes its rest
		// parameter to this builder.
		update = insertNewStoreNameStr(1);
		System.out.println("... " + update);
		exeUpdate(update);
		exeUpdate(update);
	
		// Empties the move-type table first, so the five inserts below become its only rows.
		update = "DELETE FROM " + tblMoveType + ";";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertNewMoveType(fg.toUnicode(ini.getString("tblMoveType01")));
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertNewMoveType(fg.toUnicode(ini.getString("tblMoveType02")));
		System.out.println("... " + update);
		exeUpdate(update);
	
		update = insertNewMoveType(fg.toUnicode(ini.getString("tblMoveType03")));
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertNewMoveType(fg.toUnicode(ini.getString("tblMoveType04")));
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = insertNewMoveType(fg.toUnicode(ini.getString("tblMoveType05")));
		System.out.println("... " + update);
		exeUpdate(update);
		
	
		// The currency row gets id 1 and its sign is wrapped in single quotes, so the sign must
		// not itself contain a quote.
		update = ins 
		+ tblCurrency + " VALUES ( 1, "
		+ "  '" + fg.toUnicode(res.getString("homeCurrencySign")) + "' );";

		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
			+ tblMenuGroup + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblMenuGroup01")) 
			+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
			+ tblMenu + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblMenu01")) 
			+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblItemOfMenu + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblItemOfMenu01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblRoomsAllowed + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblRoomsAllowed01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblRoomsAllowed + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblRoomsAllowed02")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblRoomsAllowed + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblRoomsAllowed03")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblStoresAllowed + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblStoresAllowed01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblStoresAllowed + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblStoresAllowed02")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblStoresAllowed + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblStoresAllowed03")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblTable + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblTable01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblTable + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblTable02")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblTable + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblTable03")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblTable + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblTable04")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblTable + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblTable05")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblRefundType + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblRefundType01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblRefundType + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblRefundType02")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblSequence + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblSequence01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblSequence + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblSequence02")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblBankAccount + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblBankAccount01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblBankAccount + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblBankAccount02")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		// Invoice types come from the application resources rather than Init.
		update = ins 
		+ tblInvoiceType + " VALUES " + " ( " 
		+ fg.toUnicode(res.getString("invoiceType01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblInvoiceType + " VALUES " + " ( " 
		+ fg.toUnicode(res.getString("invoiceType02")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblDisType + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblDisType01")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblDisType + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblDisType02")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
		
		update = ins 
		+ tblDisType + " VALUES " + " ( " 
		+ fg.toUnicode(ini.getString("tblDisType03")) 
		+ ");";
		System.out.println("... " + update);
		exeUpdate(update);
	
		update = ins 
			+ tblReservation + " VALUES " + " ( " 
			+ fg.toUnicode(ini.getString("tblReservation01")) 
			+ ");";
			// today() is turned into a Date by stringToDate and back into text by dateToUSString2.
			// That is the same formatter that updateStamp and updateStockingStamp use for their
			// date literals.
			String now = dateToUSString2(stringToDate(today()));
			// replaceAll treats the Init value under "tblReservation" as a regular expression and
			// today's date text as a replacement pattern. A placeholder holding regex characters,
			// or a date containing $ or a backslash, would not be substituted literally.
			update = update.replaceAll(ini.getString("tblReservation"), now);
			
		System.out.println("... " + update);
		exeUpdate(update);
		
		//vytvareni indexu nakonec
		try {
			// An SQLException while building the indexes is only printed, and the method still
			// returns normally.
			exeBatchSeparatelly(createIndexes(), getStat());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}//firstFill2
	
	/**
	 * Precte soubor reprezentujici zdrojove SQL 
	 * @param fileName - cesta k souboru se SQL
	 * @return obsah souboru po radcich
	 */
	public static String readSQL(String fileName) {
		
		// Every line, including the last, is followed by "\n". If reading fails, the error is
		// printed and whatever was read so far is returned, which is an empty string when the file
		// cannot be opened.
		StringBuffer sb = new StringBuffer();
		
		try {
			// FileReader decodes the file with the platform default charset.
			BufferedReader in = new BufferedReader(new FileReader(fileName));
			String str;
			while ((str = in.readLine()) != null) {
				sb.append(str);
				sb.append("\n");
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return sb.toString();
	}
	
	/**
	 * Vlastni SQLs 
	 * @param comm
	 */
	public void doSomething(String comm) {
		try {
			// Connects lazily on first use. Because conn is static, later calls reuse the same
			// connection.
			if (conn == null) connect();
			
			// With auto-commit on, each statement in comm is committed as it runs rather than as
			// one unit.
			setAutoCommit(true);
			Statement sta = conn.createStatement(
					ResultSet.TYPE_SCROLL_SENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			// Each semicolon-separated piece of comm runs on its own, so a failing statement is
			// printed and the rest still run. An SQLException reaching the handler below therefore
			// comes from creating the statement.
			exeBatchSeparatelly(comm, sta);
		} catch (SQLException e) {
			System.out.println("Error with any other work with database....");
			e.printStackTrace();
		} catch(Exception e) {
			System.out.println("Any other error....");
			e.printStackTrace();
		} 
	}//doSomething
	

    /**
 * Upgrade steps use table names and statement texts inherited from SqlTexts. Each step is keyed by
 * the data version stored in the configuration.
 */


	/**
	 * The connection is shared by all instances. Steps 7 and 8 call createStatement on it
	 * directly, so it must be open before updateDatabase reaches them.
	 */

	/**
	 * Upgrades the database structure from the stored data version up to
	 * version 19, one version at a time, storing each new version number in
	 * the configuration.
	 */
	public void updateDatabase() {

		// This only switches the extra progress line in step 2.
		boolean test = false;
		
		// Configuration record 6 holds the data version. cf.getInt(NUM) supplies the starting
		// value, and cVec is that record. Each step overwrites element 2 of cVec before
		// updateConfiguration writes the whole record back.
		int NUM = 6;
		ConFunctions cf = new ConFunctions(this);

		int version = cf.getInt(NUM);

		System.out.println("");
		System.out.println("Data version is ..." + version);

		Vector cVec = cf.getConf(NUM);

		String update = "";

		Configurator config = new Configurator();
		config.getFilial();

		if (version > 19) {
			System.err
					.println("Version of data is bigger than max version ...("
							+ version + ")");
			System.out
					.println("Version of data is bigger than max version ...("
							+ version + ")");
			// Status 2 stops the whole program, so a database newer than version 19 is never
			// touched. Version 19 itself matches no case and leaves the database unchanged.
			System.exit(2);
		}

		// This flag gates only steps 5 to 18. It starts true, so a run that begins at version 6 or
		// later does not depend on step 5. Once a step sets it false, steps 7 and 8 still run
		// their SQL but do not store their version. Steps 9 to 18 then skip their work entirely.
		// The stored version stays at the last step that succeeded, so the next start retries from
		// there.
		boolean result = true;

		// Shared by steps 7 and 8. Each of them assigns a new statement to it before use.
		Statement sta = null;

		// each case falls through to the next one, so all later steps are applied
		switch (version) {
		// Execution starts at the stored version and runs through every later case. For example, a
		// stored version of 16 runs steps 16, 17 and 18 and ends at 19.
		case 0:
			// current version of Database
			cVec.set(2, new BigDecimal(1));
			// updateConfiguration's result is ignored throughout. A failed write leaves the old
			// version stored, while the message after it is printed anyway.
			updateConfiguration(cVec);
			System.out.println("Data version is set to 1 ... dataBase is updated");

		case 1:

			cVec.set(2, new BigDecimal(2));
			// exeUpdate reports failure only through its return value, which is ignored. Version 2
			// is therefore stored even if this statement fails, and step 3 behaves the same way.
			exeUpdate(crOrderItemText());
			updateConfiguration(cVec);
			System.out.println("Data version is set to 2 ... dataBase is updated");
		case 2:
			if (test)
				System.out.println("Start second step...");
			cVec.set(2, new BigDecimal(3));
			try {
				// In steps 2 and 4 a failure is printed and ignored. The version is still
				// advanced, so these steps are not retried.
				exeUpdate(crUserDiscountDeny());
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				exeUpdate(crTbl(tmpSumBalancies, tmpMovesSumFields, ""));
			} catch (Exception e) {
				e.printStackTrace();
			}

			updateConfiguration(cVec);
			System.out.println("Data version is set to 3 ... dataBase is updated");
			
		case 3:

			cVec.set(2, new BigDecimal(4));

			update = modifyRights();
			exeUpdate(update);
			updateConfiguration(cVec);
			System.out.println("Data version is set to 4 ... dataBase is updated");
			
		case 4:

			try {
				update = modifyCustomerStruct();
				exeUpdate(update);
			} catch (Exception e) {
				e.printStackTrace();
			}

			cVec.set(2, new BigDecimal(5));
			updateConfiguration(cVec);
			System.out.println("Data version is set to 5 ... dataBase is updated");
			
		case 5:

			// Resetting here makes step 5 judge only its own outcome.
			result = true;
			try {
				// modifyItemMoveHeadStruct returns false when filling the new stamp column fails,
				// after it has dropped that column again.
				result = modifyItemMoveHeadStruct();
			} catch (Exception e) {
				e.printStackTrace();
			}
			cVec.set(2, new BigDecimal(6));
			if (result) {
				updateConfiguration(cVec);
				System.out.println("Data version is set to 6 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 6");
			
		case 6:

			// If modifyStockingStruct throws, result keeps its previous value, so an exception
			// alone does not stop the later steps.
			try {
				// modifyStockingStruct follows the same add, fill and drop-on-failure pattern for
				// the stocking table.
				result = modifyStockingStruct();
			} catch (Exception e) {
				e.printStackTrace();
			}
			cVec.set(2, new BigDecimal(7));
			if (result) {
				updateConfiguration(cVec);
				System.out.println("Data version is set to 7 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 7");
		case 7:

			// The four views are dropped in one batch and created in a second batch. Each batch
			// gets a fresh statement. Step 7 stores version 8 even when this block throws.
			try {
				sta = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY);
				StringBuffer sb = new StringBuffer("");

				sb
						.append(" DROP VIEW " + W_STORE_INCOMES + ";");
				sb
						.append(" DROP VIEW " + W_STORE_OUTCOMES + ";");
				sb
						.append(" DROP VIEW " + W_STORE_OUTCOMES_TR + ";");
				sb
						.append(" DROP VIEW " + W_STORE_LAST_OUT + ";");
				update = sb.toString();
				exeBatchSeparatelly(update, sta);
				
				sta = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
				ResultSet.CONCUR_READ_ONLY);
				
				sb = new StringBuffer("");
				// create view
				sb.append(moveIncomeViewStr());
				// create view
				sb.append(moveOutcomeViewStr());
				// create view
				sb.append(moveOutcomeTrViewStr());
				// create view
				sb.append(moveOucomeLastStr());
				// update the db
				update = sb.toString();
				exeBatchSeparatelly(update, sta);
			} catch (Exception e) {
				e.printStackTrace();
			}
			cVec.set(2, new BigDecimal(8));
			if (result) {
				updateConfiguration(cVec);
				System.out.println("Data version is set to 8 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 8");
		case 8:
			try {
				// createHeadIndexes returns several statements separated by semicolons, and each
				// runs on its own. An index that cannot be created is printed without stopping the
				// others, and version 9 is stored even when this block throws.
				sta = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,
						ResultSet.CONCUR_READ_ONLY);
				String update2 = createHeadIndexes();
				exeBatchSeparatelly(update2, sta);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			cVec.set(2, new BigDecimal(9));
			if (result) {
				updateConfiguration(cVec);
				System.out.println("Data version is set to 9 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 9");

		case 9:
			
			cVec.set(2, new BigDecimal(10));
			if (result) {
				System.out.println("ADD table TMP_TBL_PRODANO.");
				
				// crTbl supplies the table definition from the name and the field list. A failure
				// is printed by exeUpdate, and the step carries on to the column check.
				exeUpdate(crTbl(tmpTblProposal,
						tmpProposalFields, ""));
				// The query is read only for its column count. Fewer than 3 columns means POS is
				// not there yet, so rerunning this step does not add the column twice.
				ResultSet rs1 = exeQuery("SELECT * FROM TBLMENUGROUP");
				try {
				int colCount = rs1.getMetaData().getColumnCount();
					if (colCount < 3) {
						System.out.println("ADD Col POS to table TBLMENUGROUP.");
						exeUpdate("ALTER TABLE TBLMENUGROUP ADD POS" + " Integer"	+ ";");
							// New rows of the column start as NULL. Copying ID keeps the existing
							// group order.
							exeUpdate("UPDATE TBLMENUGROUP SET POS=ID"	+ ";");
						
					}
				} catch (SQLException e) {	e.printStackTrace();
				}

				updateConfiguration(cVec);
				System.out.println("Data version is set to 10 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 10");

		case 10:
			
			cVec.set(2, new BigDecimal(11));
			if (result) {
				System.out.println("UPDATE table TMP_TBL_PRODANO.");
				
				// Dropping and recreating the table discards its rows. This is done so the table
				// gets the current field list from tmpProposalFields.
				exeUpdate("DROP TABLE TMP_TBL_PRODANO" + ";");
				exeUpdate(crTbl(tmpTblProposal,
						tmpProposalFields, ""));
				updateConfiguration(cVec);
				System.out.println("Data version is set to 11 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 11");

		case 11:
			
			cVec.set(2, new BigDecimal(12));
			if (result) {
				System.out.println("UPDATE table" + " TBLDISTYPE"
						+ ".");
				
				// exeUpdate's result is not checked, so version 12 is stored whether or not the
				// column type change succeeded.
				exeUpdate("ALTER TABLE " + "TBLDISTYPE"
						+ " ALTER FORMULA TYPE Varchar(10240)"
						+ ";");

				updateConfiguration(cVec);
				System.out.println("Data version is set to 12 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 12");

		case 12:
			
			cVec.set(2, new BigDecimal(13));
			if (result) {
				
				try {
					// The column count check makes the BOURANI addition run only once. Existing
					// rows are set to 0 rather than NULL.
					ResultSet rs1 = exeQuery("SELECT * FROM TBLPRODUCTTYPE");
				
				int colCount = rs1.getMetaData().getColumnCount();
					if (colCount < 3) {
						System.out.println("ADD Col BOURANI to table " + "TBLPRODUCTTYPE" + ".");
						exeUpdate("ALTER TABLE " + "TBLPRODUCTTYPE"
								+ " ADD BOURANI" + " Integer"	+ ";");
						exeUpdate("UPDATE " + "TBLPRODUCTTYPE"
								+ " SET BOURANI=0" + ";");
					}
				} catch (SQLException e) { e.printStackTrace();
				}
				
				updateConfiguration(cVec);
				System.out.println("Data version is set to 13 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 13");

		case 13:
			
			cVec.set(2, new BigDecimal(14));
			if (result) {
				System.out.println("UPDATE table "
						+ tmpTblIssuesThru);
				
				// As in step 10, dropping and recreating the table discards its rows and gives it
				// the current tmpMovesFields layout. Step 14 does the same for two more tables.
				exeUpdate("DROP TABLE " + tmpTblIssuesThru + ";");
				exeUpdate(crTbl(tmpTblIssuesThru,
						tmpMovesFields, ""));
				updateConfiguration(cVec);
				System.out.println("Data version is set to 14 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 14");

		case 14:
			
			cVec.set(2, new BigDecimal(15));
			if (result) {
				System.out.println("UPDATE table "
						+ tmpTblMovesBefore);
				
				exeUpdate("DROP TABLE "
						+ tmpTblMovesBefore + ";");
				exeUpdate(crTbl(tmpTblMovesBefore,
						tmpMovesFields, ""));

				System.out.println("UPDATE table "
						+ tmpTblIncomesThru);
				
				exeUpdate("DROP TABLE "
						+ tmpTblIncomesThru + ";");
				exeUpdate(crTbl(tmpTblIncomesThru,
						tmpMovesFields, ""));

				updateConfiguration(cVec);
				System.out.println("Data version is set to 15 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 15");

		case 15:
			cVec.set(2, new BigDecimal(16));
			if (result) {
				System.out.println("Create table " + tblPack);
				
				// The pack table is created before the weight table, because the foreign key added
				// below points from TBLWEIGHT to it. The pack row inserted next has id 1.
				exeUpdate(crTbl(tblPack,
						tblPackFields, ""));
				// default record
				exeUpdate("INSERT INTO "
						+ tblPack + " VALUES (1, '', 0.0000 );");

				System.out.println("Create table " + tblWeight);
				
				exeUpdate(crTbl(tblWeight,
						tblWeightFields, ""));
				// This foreign key needs TBLPACK, created above, to exist already.
				exeUpdate("ALTER TABLE TBLWEIGHT ADD  FOREIGN KEY (ID_PACK) REFERENCES TBLPACK (ID_PACK)");
				
				try {
					
					ResultSet rs1 = exeQuery("SELECT * FROM "
							+ tblStocking + ";");
				
					
					int colCount = rs1.getMetaData().getColumnCount();
						// One column count check on tblStocking also guards the tblStockingItems
						// changes, so both tables are altered together or not at all.
						if (colCount < 7) {
							System.out.println("ADD Col IS_WEIGHT to table " + tblStocking + ",");
							exeUpdate("ALTER TABLE " + tblStocking + " ADD IS_WEIGHT Integer;");
							exeUpdate("UPDATE " + tblStocking + " SET IS_WEIGHT=0;");
							System.out.println("*-*-*-*-*-*-*-*-*-*-*-*-*-*");
							System.out.println("ADD Cols WEIGHT, ID_PACK, CAPACITY to table "
												+ tblStockingItems	+ ",");
							exeUpdate("ALTER TABLE " + tblStockingItems + " ADD WEIGHT NUMERIC(18,6);");
							exeUpdate("UPDATE " + tblStockingItems + " SET WEIGHT=0.0;");
							exeUpdate("ALTER TABLE " + tblStockingItems + " ADD ID_PACK INTEGER;");
							// Existing stocking items point at the default pack with id 1 inserted
							// above. That lets the foreign key that follows be created over the
							// filled column.
							exeUpdate("UPDATE " + tblStockingItems + " SET ID_PACK=1;");
							exeUpdate("ALTER TABLE " + tblStockingItems + " ADD CAPACITY NUMERIC(18,6);");
							exeUpdate("UPDATE " + tblStockingItems + " SET CAPACITY=0.0;");
							exeUpdate("ALTER TABLE " + tblStockingItems	+ " ADD  FOREIGN KEY (ID_PACK) REFERENCES TBLPACK"
									+ " (ID_PACK)");
						}
					
				} catch (SQLException e) {	e.printStackTrace();
				}
				updateConfiguration(cVec);
				System.out.println("Data version is set to 16 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 16");

		case 16:
			
			cVec.set(2, new BigDecimal(17));
			if (result) {
				// The views select QUANTITY and the price columns of tblitemMove. They are dropped
				// before the column types change and created again afterwards, with the same
				// definitions.
				System.out.println("DROP VIEWs");
				exeUpdate("DROP VIEW STORE_INCOMES" + ";");
				exeUpdate("DROP VIEW STORE_LAST_OUT" + ";");
				exeUpdate("DROP VIEW STORE_OUTCOMES" + ";");
				exeUpdate("DROP VIEW STORE_OUTCOMES_TRANSFERS" + ";");
				System.out.println("*-*-*-*-*-*-*-*-*-*-*-*-*-*");
				System.out.println("Modify " + tblItemsOfOrder);
				exeUpdate("ALTER TABLE " + tblItemsOfOrder
						+ " ALTER NUMBER_OF_ITEM TYPE Numeric(15,3)"
						+ ";");
				exeUpdate("ALTER TABLE " + tblItemsOfOrder
						+ " ALTER PRICE_ORIG TYPE Numeric(15,4)"
						+ ";");
				exeUpdate("ALTER TABLE " + tblItemsOfOrder
						+ " ALTER DISCOUNT TYPE Numeric(15,4)" + ";");
				exeUpdate("ALTER TABLE " + tblItemsOfOrder
						+ " ALTER PRICE_SEL TYPE Numeric(15,4)" + ";");
				System.out.println("Modify " + tblItemMove);
				exeUpdate("ALTER TABLE " + tblItemMove
						+ " ALTER PRICE TYPE Numeric(15,4)" + ";");
				exeUpdate("ALTER TABLE " + tblItemMove
						+ " ALTER PRICE_ORIG TYPE Numeric(15,4)" + ";");
				exeUpdate("ALTER TABLE " + tblItemMove
						+ " ALTER DISCOUNT TYPE Numeric(15,4)" + ";");
				exeUpdate("ALTER TABLE " + tblItemMove
						+ " ALTER PRICE_SEL TYPE Numeric(15,4)" + ";");
				System.out.println("Modify " + tmpSumBalancies);
				exeUpdate("ALTER TABLE " + tmpSumBalancies
						+ " ALTER PRICE TYPE Numeric(15,4)" + ";");
				System.out.println("Modify " + tblStockingItems);
				exeUpdate("ALTER TABLE " + tblStockingItems
						+ " ALTER QUANTITY TYPE Numeric(15,5)" + ";");
				System.out.println("Modify " + tblStockingArchive);
				exeUpdate("ALTER TABLE " + tblStockingArchive
						+ " ALTER Q_BEFORE TYPE Numeric(15,5)" + ";");
				exeUpdate("ALTER TABLE " + tblStockingArchive
						+ " ALTER Q_CHANGE TYPE Numeric(15,5)" + ";");
				System.out.println("add VIEWs back");
				// TYPEV 5 rows appear both here and in STORE_OUTCOMES_TRANSFERS.
				exeUpdate("CREATE VIEW STORE_INCOMES (ID_ROW, ID_STORENUMBER, ID_ROOM, QUANTITY, PRICE, DATEV, TIMET)"
						+"AS SELECT RW.ID_ROW ,RW.ID_STORENUMBER ,RW.ID_ROOM ,RW.QUANTITY ,RW.PRICE "
						+ ",H.DATEV ,H.TIMET FROM "
						+ "tblitemMove"
						+ " RW INNER JOIN "
						+ "tblitemmovehead"
						+ " H ON "
						+ " RW.ID_VOUCHER  = H.ID_VOUCHER "
						+ " WHERE  H.TYPEV IN (1,2,5)" + ";");

				// This view keeps only the most recent rows by ID_ROW. For example, with a largest
				// ID_ROW of 1000 it covers rows 701 to 1000, and fewer than 300 rows if some IDs
				// are missing.
				exeUpdate("CREATE VIEW " + "STORE_LAST_OUT"
						+ " (ID_ROW, ID_VOUCHER, PRICE, PRICE_ORIG,PRICE_SEL)"
						+ " AS SELECT ID_ROW ,ID_VOUCHER, PRICE, PRICE_ORIG, PRICE_SEL"
						+ " FROM " + "tblitemMove" + " WHERE ID_ROW  > "
						+ " ( SELECT MAX ( ID_ROW  ) - 300 FROM "
						+ "tblitemMove" + " )" + ";");

				// This view takes heads of types 3 and 4, while STORE_INCOMES takes types 1, 2 and
				// 5.
				exeUpdate("CREATE VIEW " + "STORE_OUTCOMES"
						+ " (ID_ROW, ID_STORENUMBER, ID_ROOM, QUANTITY, PRICE, DATEV, TIMET)"
						+ " AS SELECT RW.ID_ROW,RW.ID_STORENUMBER ,RW.ID_ROOM "
						+ ",RW.QUANTITY ,RW.PRICE ,H.DATEV,H.TIMET FROM "
						+ "tblitemMove" + " RW INNER JOIN "
						+ "tblitemmovehead" + " H ON "
						+ " RW.ID_VOUCHER  = H.ID_VOUCHER "
						+ " WHERE  H.TYPEV IN (3,4)" + ";");

				exeUpdate("CREATE VIEW " + "STORE_OUTCOMES_TRANSFERS"
						+ " (ID_ROW, ID_STORENUMBER,ID_ROOM_FROM, QUANTITY, "
						+ "PRICE, DATEV, TIMET)" + "AS SELECT RW.ID_ROW "
						+ ",RW.ID_STORENUMBER ,RW.ID_ROOM_FROM ,"
						+ "RW.QUANTITY ,RW.PRICE ,H.DATEV ,H.TIMET"
						+ " FROM " + "tblitemMove" + " RW INNER JOIN "
						+ "tblitemmovehead" + " H ON"
						+ " RW.ID_VOUCHER = H.ID_VOUCHER "
						+ " WHERE  H.TYPEV IN (5)" + ";");

				updateConfiguration(cVec);
				System.out.println("Data version is set to 17 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 17");

		case 17:

			cVec.set(2, new BigDecimal(18));
			if (result) {
				System.out.println("Modify " + tblBankAccount);
				// Five separate ALTER statements, each checked only by exeUpdate's printout. A
				// column that already exists fails on its own, and the others still run.
				exeUpdate("ALTER TABLE "+tblBankAccount+" ADD City Varchar(50);");
				exeUpdate("ALTER TABLE "+tblBankAccount+" ADD ZIP Varchar(10);");
				exeUpdate("ALTER TABLE "+tblBankAccount+" ADD ADR Varchar(100);");
				exeUpdate("ALTER TABLE "+tblBankAccount+" ADD Contact1 Varchar(100);");
				exeUpdate("ALTER TABLE "+tblBankAccount+" ADD Contact2 Varchar(100);");

				// Existing rows get empty strings instead of NULL in the new columns.
				exeUpdate("UPDATE " + tblBankAccount + " SET City='', ZIP='', ADR='', "
						+ "CONTACT1='', CONTACT2='';");
				
				updateConfiguration(cVec);
				System.out.println("Data version is set to 18 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 18");

		case 18:

			cVec.set(2, new BigDecimal(19));
			if (result) {
				System.out.println("Modify " + tblItemBalance);
				// These new columns are not filled, so existing rows hold NULL in them.
				exeUpdate("ALTER TABLE "+tblItemBalance+" ADD UNIT_PRICE Numeric(15,6);");
				exeUpdate("ALTER TABLE "+tblItemBalance+" ADD PRICE Numeric(18,6);");
				
				updateConfiguration(cVec);
				System.out.println("Data version is set to 19 ... dataBase is updated");
			} else
				System.out.println("There is error with update data to version 19");

		}

	}
	
	



//IN USER PROPERTIES those Strings express names, surenmane etc..//identification number for logged user 



public void tablesTest(Statement sta){
	// Debug listing run by resetDB with the statement it used. Byte columns are decoded with the
	// charset named by utf. A NULL in any column read with getBytes, or in the date column,
	// throws. The last handler catches that, and the listing ends there.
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
		// Executing again on sta closes the restaurant result set before the employee rows are
		// read, as JDBC requires for a statement.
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
	// name and pass go into the SQL through getUserStr. When no row matches, name is tried as a
	// user code instead, and the first result set is simply replaced.
	ResultSet  rs=exeQuery(getUserStr(name,pass));
	try {
		// first needs the scrollable cursor from getStat. beforeFirst then leaves the result
		// positioned before its first row, so the caller must call next before reading columns.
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


/**
 * Unrelated to the static setUser(String, String, String), which stores connection credentials. rs
 * must already be positioned on a user row.
 */
public void setUser(ResultSet rs){
	boolean test=false;
	try {
		// Columns 3 to 7 give userProp, 11 and 13 the two rights arrays, and 1 the id. On an
		// SQLException, the statics assigned before the failure keep their new values and the rest
		// keep their old ones.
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
	// COUNT(field) counts the rows where field is not NULL. The value comes back through
	// resultSetToVector, so an Integer stays Integer and any other numeric type arrives as
	// BigDecimal. Callers should treat the result as a Number.
	query="SELECT COUNT(  "+field+") FROM "+table;
	ResultSet rs=exeQuery(query);	
	Vector count=resultSetToVector(rs,true);
	return count.get(0);
}    



public void movesReset(){
	boolean test=false;
	System.out.println("Now will be all moves removed ...");
	// The result of each delete is ignored, so one failure does not stop the sequence. The
	// statements are not grouped in a transaction, so whatever ran stays deleted.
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
	// Finally the six generators for orders, order items, move heads, moves, partial payments and
	// bills are set back to 0. The invoice and other generators handled by setGenerators are left
	// alone.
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
	// order is pasted after the base query, so it may be an ORDER BY or a whole WHERE clause, as
	// getConcreteEmployee uses it.
	return exeQuery(getAllEmployeeStr(order));
}

public Vector getConcreteEmployee(int id){
	// Selects one employee by field 0. resultSetToVector(rs, true) returns the first row, or null
	// when the id is unknown or the query failed.
	String condition=	where + tblEmployeeFields[0][0]+" = "+id;	
	ResultSet rs = exeQuery(getAllEmployeeStr(condition));
	Vector v = resultSetToVector(rs,true);
	return v;
}

public ResultSet getAllEmployeeOrdered(){
	// Sorted by employee field 2.
	return exeQuery(getAllEmployeeStr(ORD+tblEmployeeFields[2][0]));
}

public ResultSet getAllEmployeeOrdered2(){
	// BIN_AND with 4 drops employees whose field 12 has that bit set. A value of 6 (4 + 2) is
	// excluded and 3 is kept.
	String adds= where+ 
	" BIN_AND ( "+tblEmployeeFields[12][0]+", 4 ) = 0 "+
	" "+ORD+tblEmployeeFields[2][0];
	return exeQuery(getAllEmployeeStr(adds));
}

public int updateEmployee(Vector data){
	// Maps exeUpdate's boolean to 0 for success and -1 for failure, the convention most of the
	// wrappers below share.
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
	// genericFilterStr builds the filter over the supplier fields, and the list is sorted by field
	// 1.
	return exeQuery(genericFilterStr(tblSuppiler,tblSuppilerFields, ORD+tblSuppilerFields[1][0], filter));					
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
	// Returns only the SQL. id is pasted without quotes, so it must be numeric text.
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
		// Sorted by room field 1.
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
		// With table 1, only rooms that own at least one table row remain. The subquery returns
		// NULL when no table exists, and COALESCE turns that into 0, which the comparison
		// excludes. It refers to the room alias R, which the text from getAllowedRoomsStr must
		// supply.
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
		
		// Three steps, each committed on its own under auto-commit. First the rows removed by
		// deleteAllowedStoreStr, then the room's rows in tblRoomsAllowed, then the room itself. 1
		// means one of the first two steps failed, -1 that only the last failed, and 0 success.
		// Earlier deletions stay in place when a later step fails.
		String update=deleteAllowedStoreStr(new Integer(id));
		if(test) System.out.println("Update is "+update);
		if (!exeUpdate(update)){
			return 1;			
		}
		// the waiters' access to the room goes with it (tblRoomsAllowed refers to the room)
		try {
			// The room id is bound as a parameter instead of being pasted into the text.
			PreparedStatement st = getConnection().prepareStatement("DELETE FROM "+tblRoomsAllowed+where+tblRoomsAllowedFields[1][0]+" = ?");
			st.setInt(1, id);
			st.executeUpdate();
			st.close();
		} catch (SQLException e) {
			e.printStackTrace();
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
	// Selects the eight room columns followed by the ten table columns for one table id. The
	// returned row has 18 elements: indexes 0 to 7 for the room and 8 to 17 for the table. null
	// means no table with that id.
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
	// The result set and its statement are closed after the single row is copied.
	closeRes(rs);
	return v;

	}

public Object getRoomCount(){
	return getCount(tblRoom,tblRoomFields[0][0]);
}


// TABLE TABLE ACTIONS ___________________________________________

public ResultSet getAllTablesOrdered(){
	// Ordered by table field 1, which links to the room, and then by table field 2.
	return exeQuery(getAllTablesStr(ORD+tblTableFields[1][0]+", "+tblTableFields[2][0]));
}

public ResultSet getAllTablesActiveOrdered(){
	boolean test=false;
	// Drops tables whose field 4 has bit 16 set. 17 (16 + 1) is excluded and 15 is kept.
	String ord = " "+where+"  BIN_AND ( "+tblTableFields[4][0]+", 16 ) = 0 "+
	ORD+tblTableFields[1][0]+", "+tblTableFields[2][0]+" ";
	String query=getAllTablesStr(ord);
	if (test) System.out.println("Tables query is .... \n"+query);			
	return exeQuery(query);
}
		
public ResultSet getAllTablesFromRoom(Integer r){
	// Unboxing throws NullPointerException for a null room.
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
		// Prints the DELETE before running it.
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
		// Index 3 holds seats and index 4 status, the reverse of the parameter order. getTableType
		// reads status from index 4 of a table row.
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
						// id 0 always inserts. Otherwise a row is inserted only when no table with
						// that id exists. The | operator evaluates rs.next even when id is 0. The
						// insert and update results are ignored, so 0 only means the lookup
						// worked.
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
			// first needs the scrollable cursor. 0 is returned for no tables and for an error
			// alike.
			if (!rs.first())	return 0;
			return rs.getInt(1);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;

	}
	
	public int getTableType(int id){
		Vector table= getTableVec(id);
		// Index 4 of the table row is its status. The two flags fg.getBit gives for positions 1
		// and 2 map to a type: both false gives 0, only the first gives 1, only the second gives
		// 2, and both give 3.
		boolean one = fg.getBit(table.get(4), 1);
		boolean two = fg.getBit(table.get(4), 2);
		if(( one==false)& (two==false)) return 0;
		if(( one==true)& (two==false)) return 1;		
		if(( one==false)& (two==true)) return 2;		
		return 3;
	}

	public boolean insertOrUpdateTxt(int id,String s){
		try {	
				// Looks up text id in the current locale. The row is updated when it exists and
				// inserted otherwise. The results of those statements are ignored; the second
				// lookup decides the return value, which is true only when a row for id and local
				// now exists.
				ResultSet rs = exeQuery( getTextStr2(id, SqlService.local));
				if(rs.next()){					
					exeUpdate(updateTextStr(s,SqlService.local,id));
				}else{					
					exeUpdate(insertTextStr(s,SqlService.local,id));
				}								
			closeRes(rs);
			rs = exeQuery( getTextStr2(id, local));
			if (rs.next()) {
				closeRes(rs);
				return true;
			}else{
				closeRes(rs);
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
				// Returns the first column of the getTextIdMaxStr row unchanged, and
				// insertNewItemOfStore uses it directly as the id of a new text. -1 means no row
				// or an error.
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
				// Returns the text for id in the current locale as stored, or "" when there is no
				// row or the read fails. getNatTxt differs only in passing the value through
				// fg.fromUnicode.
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
		// Any non-Number, including null, yields "".
		if (id instanceof Number) {
		return getNatTxt(((Number)id).intValue());
		}else{
		return "";
		}
	}

//Table customer ACTIONS _________________________________________________________

			
	public ResultSet getAllCustomersOrdered(){
	// Sorted by customer field 14.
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
	    	// Filter built by genericFilterStr over the customer fields, sorted by field 14 like
	    	// the full list.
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
		// A null string from updateCustAmountStr ends the method without touching the database.
		// Otherwise exeUpdate's result is ignored.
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


    //end of class


    public int inserNewItemoOfStore(int supp) {
        if (exeUpdate(insertNewItemOfStoreStr(supp)))
            return 0;
        else
            return -1;
    }

    public int insertNewItemOfStore(Vector data) {
        boolean test = false;
        if (data.size() < 19) {
            System.out.println("Vector for inserting new item is too short, have size:"+data.size());
            return -1;
        }
        int res = -1;
        // Auto-commit is switched off so the text and the item commit together or are rolled back
        // together. insertOrUpdateTxt and exeUpdate report failure by return value, so each
        // failure is turned into an exception to reach rollBack. The new text id is written into
        // index 4 of data, which changes the caller's vector. Auto-commit is switched back on
        // afterwards either way.
        setAutoCommit(false);
        try {
            int strid = genNextNumberTxt();
            if (strid == -1)
                throw new Exception("Eror with id of text description..");
            if (!insertOrUpdateTxt(strid,data.get(19).toString()))
                throw new Exception("Error with updating text information");
            data.set(4,new Integer(strid));
            String sql = insertNewItemOfStoreStr(data);
            if (!exeUpdate(sql))
                throw new Exception("Error with inserting new item");
            if (test) {
                System.out.println("Item is inserted ....");
            }
            commit();
            res = 0;
        }
        catch (Exception e) {
            e.printStackTrace();
            rollBack();
        }
        setAutoCommit(true);
        return res;
    }

    public String getListOfItemsOfStore(String items) {
        // items is a comma-separated id list pasted into IN, for example "3, 7, 12". Results are
        // ordered by item id.
        String wh1 = where+" I."+tblItemOfStoreFields[0][0]+" IN ( "+items+" ) ";
        String query = getAllItemsOfStoreStr("",wh1+ORD+" I."+tblItemOfStoreFields[0][0],local);
        return query;
    }

    public ResultSet getAllItemsOfStore() {
        return exeQuery(getAllItemsOfStoreQuery());
    }

    public String getAllItemsOfStoreQuery() {
        // Every item, ordered by id, with texts in the current locale.
        return getAllItemsOfStoreStr("",ORD+" I."+tblItemOfStoreFields[0][0],local);
    }

    /**
     * Vraci dotaz na seznam aktivnich polozek s kladnou vahou
     */
    public String getActiveItemsOfStoreWQuery(boolean t) {
        // Keeps items whose weight fields 2 and 3 are both positive. modifyItemFilter then adds
        // the active-only condition when t is true. W is an alias that the filtered item query
        // must provide.
        String wf = " W."+tblWeightFields[2][0]+">0 "+
                    " AND W."+tblWeightFields[3][0]+">0 ";
        String f = modifyItemFilter(wf,t);
        String query = getFilteredItemsOfStoreListQuery("",f);
        return query;
    }

    public String getActiveItemsOfStoreQuery(boolean t) {
        // Same without the weight condition.
        String f = modifyItemFilter("",t);
        String query = getFilteredItemsOfStoreListQuery("",f);
        return query;
    }

    public int updateItemOfStore(Vector data,boolean price) {
        boolean test = false;
        if (test) {
            System.out.println("... item data ... "+data.size()+"/"+price+"/"+data);
        }
        // Element 9 goes through fg.testNumber before either builder sees it, and the vector is
        // changed in place. price chooses between updateItemOfStoreStr and
        // updateItemOfStoreWithoutBalance.
        data.set(9,fg.testNumber(data.get(9)));
        if (price) {
            if (exeUpdate(updateItemOfStoreStr(data))) {
                return 0;
            }
        } else {
            if (exeUpdate(updateItemOfStoreWithoutBalance(data))) {
                return 0;
            }
        }
        return -1;
    }

    public int incrementStockPrice(int item,double change) {
        if (exeUpdate(incrementStockPriceStr(item,change))) {
            return 0;
        }
        return -1;
    }

    public int incrementStockPrice(Object item,Object change) {
        boolean test = false;
        double MAX_VAL = 100000000;
        if (test) {
            System.out.println("New price is set to ...."+change);
        }
        // change is parsed from its text, capped at 100000000 and rounded to 4 decimals away from
        // zero. 12.34561 becomes 12.3457 and -1.00001 becomes -1.0001. Only the upper bound is
        // capped.
        BigDecimal c = new BigDecimal(""+change);
        if (c.doubleValue() > MAX_VAL) c = new BigDecimal(MAX_VAL);
        c = c.setScale(4,BigDecimal.ROUND_UP);
        String query = incrementStockPriceStr(item,c);
        if (test) {
            System.out.println("Updating string for price is "+query);
        }
        if (exeUpdate(query)) {
            return 0;
        }
        return -1;
    }

    public int deleteItemOfStore(int id,int txtid) {
        // && stops after a failed item delete, so the text is removed only when the item was.
        if (exeUpdate(deleteItemOfStoreStr(id)) && exeUpdate(deleteTextStr(txtid))) {
            return 0;
        }
        return -1;
    }

    public ResultSet getFilteredItemsOfStoreList(String filter) {
        return exeQuery(getFilteredItemsOfStoreListQuery(filter));
    }

    public String getFilteredItemsOfStoreListQuery(String filter) {
        // The item order by id is appended after the filter text.
        String query = getFilterItemsOfStoreStr("","",local,filter)+
                getItemsOfStoreOrder();
        return query;
    }

    public String getFilteredItemsOfStoreListQuery(String filter,String filter2) {
        return getFilterItemsOfStoreStr("","",local,filter,filter2)+
                getItemsOfStoreOrder();
    }

    public String getFilteredItemsOfStoreListQuery2(String filter,String filter2) {
        return getFilterItemsOfStoreStr2("","",local,filter,filter2)+
                getItemsOfStoreOrder();
    }

    public String getFilteredItemsOfStoreListCondition(String filter,String filter2) {
        return getFilterItemsOfStoreConditionStr("","",local,filter,filter2);
    }


    public String getItemsOfStoreOrder() {
        // Shared ORDER BY suffix used by the filtered item queries above.
        return " "+ORD+" I."+tblItemOfStoreFields[0][0];
    }

    public ResultSet getConcreteItemById(Object id) {
        // null and non-Number ids give null. A Number is converted to an int through its text.
        if (id == null)
     return null;

        if (id instanceof Number) {
            int idInt = new Integer(id.toString());
            return exeQuery(getConcreteItemOfStoreStr(idInt,local));
        }
        else
            return null;
    }
    
    public String getConcreteItemById2(Object id) {
        if (id == null)
     return null;

        if (id instanceof Number) {
            int idInt = new Integer(id.toString());
            return getConcreteItemOfStoreStr(idInt,local);
        }
        else
            return null;
    }

    public Vector getConcteteItemById(Object id) {
        // id must be non-null, since its toString is pasted into the condition. Only the first
        // matching row is returned, and the result set is closed.
        String sql = getAllItemsOfStoreStr("","",local)+
            where+" I."+tblItemOfStoreFields[0][0]+"  = "+id.toString();
        ResultSet rs = exeQuery(sql);
        Vector i = resultSetToVector(rs);
        closeRes(rs);
        return i;
    }
    
    public String getConcteteItemByIdQuery(Object id) {
        String query = getAllItemsOfStoreStr("","",local)+
            where+" I."+tblItemOfStoreFields[0][0]+"  = "+id.toString();
        return query;
    }

    public Object getStoreItemsCount() {
        return getCount(tblItemOfStore,tblItemOfStoreFields[0][0]);
    }

    public Vector getItemOfStoreByBarCode(Object code) {
        String query = getAllItemsOfStoreStr("","",local);
        // apostrofy v kodu se zdvojuji, aby nemohly ukoncit retezec v SQL
        String condition = where+" UPPER (I."+tblItemOfStoreFields[6][0]+
                " ) LIKE(UPPER ('%"+String.valueOf(code).replace("'","''")+"%'))";
        // Matches the code anywhere in field 6, ignoring case, so "12" finds "0012345". % and _ in
        // the code act as LIKE wildcards. Every match is returned as a row vector, and an empty
        // vector means no match.
        ResultSet rs = exeQuery(query+condition);
        return resultSetToVectorVectors(rs,true);
    }


    public Vector getItemOfStoreByBarCode2(Object code) {
        String query = getAllItemsOfStoreStr("","",local);
        // apostrofy v kodu se zdvojuji, aby nemohly ukoncit retezec v SQL
        String condition = where+" UPPER (I."+tblItemOfStoreFields[6][0]+
                ") = '"+String.valueOf(code).replace("'","''")+"'";
        // Exact match on the upper-cased field 6. The code itself is not upper-cased, so a code
        // containing letters matches only when it is given in upper case.
        ResultSet rs = exeQuery(query+condition);
        return resultSetToVectorVectors(rs,true);
    }


    public int deleteEmptyBalancies() {
        if (exeUpdate(deleteEmptyBalancesStr())) return 0;
        else return -1;
    }

    public String modifyItemFilter(String filter,boolean active) {
        boolean test = false;
        if (active) {
            // Active items are those whose field 3 lacks bit 2048. AND is inserted only when
            // filter already holds more than one character, so "" becomes just the BIN_AND term.
            if (filter.length() > 1) filter += AND;
            filter += " BIN_AND ( I."+tblItemOfStoreFields[3][0]+
                    ", 2048 ) = 0 ";
            if (test) {
                System.out.println(".. @@@ ... filter ... @@@@    "+filter);
            }
            return filter;
        }
        else return filter;
    }

    /**
     * vraci tabulku vsech polozek ale s textem hledaneho produktu
     */
    public ResultSet getAllProducts(String filter,String filter2) {
        String ord = "";
        return exeQuery(getAllProductsQuery(filter,filter2));
    }

    public String getAllProductsQuery(String filter,String filter2) {
        return getAllProductsStr(filter,filter2,"",local)+
                "ORDER BY I."+tblItemOfStoreFields[0][0]+" ; ";
    }

    public String getAllProductsQueryType(String filter,String filter2) {
        return getAllProductsStrType(filter,filter2,"",local)+
                "ORDER BY I."+tblItemOfStoreFields[0][0]+" ; ";
    }
    /**
     * Vraci dotaz na seznam vsech produktu, pri t jen aktivnich
     * @param t true, kdyz se maji vybrat jen aktivni produkty
     */
    public String getActiveProductsQuery(boolean t) {
        // With t true, the product list is restricted to active items through modifyItemFilter.
        String f = modifyItemFilter("",t);
        String query = getAllProductsQuery("",f);
        return query;
    }

    public ResultSet getConcreteProduct(Object filter) {
        return exeQuery(getConcreteProductQuery(filter));
    }
    public String getConcreteProductQuery(Object filter) {
        String ord = "";
        return getConcreteProductsStr(filter,"",local);
    }

    //....................
    // produkty
    //....................
    /**
     * Vlozi nebo aktualizuje produkt polozky skladu,
     * pri type 0 produkt a jeho materialy smaze.
     * @param storeNum cislo polozky skladu
     * @return false pri type -1 nebo 0, jinak zda ma dotaz dalsi radek
     */
    public boolean insertOrUpdateProduct(int storeNum,int cooking,int type,String types) {
        // type -1 does nothing. type 0 deletes the item's product together with its materials,
        // using the product id from column 1, and the materials go first.
        if (type == -1) return false;
        try {
            ResultSet rs = exeQuery(getProductForItem(storeNum));
            if (type == 0) {
                // vymaz
                if (rs.first()) {
                    int prodId = rs.getInt(1);
                    exeUpdate(deleteProductMaterialsStr(prodId));
                    exeUpdate(deleteProductForItem(storeNum));
                }
                return false;
            } else {
                // Any other type updates the existing product, or inserts a new one when the
                // lookup found no row.
                if (rs.next()) {
                    exeUpdate(updateProductForItemId(storeNum,cooking,type,local));
                }
                else {
                    exeUpdate(insertNewProductStr(storeNum,cooking,type,local));
                }
                if (rs.next())
                    return true;
                else
                    return false;
            }

        } catch (SQLException e) {
            System.out.println("Error....with updating product text ");
            System.out.println("Message: "+e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    public Vector getProductForItemVec(Object id) {
        // id is parsed from its text, so an Integer, a BigDecimal or numeric text all work, and
        // intValue truncates 12.7 to 12. Only the first matching row is returned.
        BigDecimal storeNum = new BigDecimal(""+id);
        ResultSet rs = exeQuery(getProductForItem(storeNum.intValue()));
        Vector v = resultSetToVector(rs);
        return v;
    }

    public Vector getProductForItemNameVec(Object name) {
        // apostrofy v nazvu se zdvojuji, aby nemohly ukoncit retezec v SQL
        String query = getAllProductsQuery(String.valueOf(name).replace("'","''"),"");
        ResultSet rs = exeQuery(query);
        Vector v = resultSetToVector(rs);
        return v;
    }

    //....................
    // balancies
    //....................
    public ResultSet getBalanceForItem(Integer i) {
        int item = i;
        return exeQuery(getBalanceForItemStr(item));
    }

    public String getTotalForItem(Object itemID) {
        // Only an Integer id is accepted; anything else gives "". With no row, or after an error,
        // the result is "0".
        if (itemID == null || !(itemID instanceof Integer))
     return "";
        int item = ((Integer)itemID).intValue();
        try {
            ResultSet rs = exeQuery(getTotalForItemStr(item));
            if (rs.next()) {
                String quantity = rs.getString(1);
                rs.close();
                return quantity;
            }
        }
        catch (SQLException e) {
            System.out.println("Error....with getting total amount");
            System.out.println("Message: "+e.getMessage());
            e.printStackTrace();
            return "0";
        }
        return "0";
    }

    public BigDecimal getTotalForItemDec(Object itemID) {
        // Needs an Integer id, because the "" returned for other types cannot be parsed into a
        // BigDecimal.
        BigDecimal quant = new BigDecimal(getTotalForItem(itemID));
        return quant;
    }

    public ResultSet getBalanceForRoomAndItem(Integer r,Integer i) {
        int item = i;
        int room = r;
        return exeQuery(getBalanceForRoomAndItemStr(room,item));
    }

    public ResultSet getBalanceForRoomAndItem(int room,int item) {
        return exeQuery(getBalanceForRoomAndItemStr(room,item));
    }

    public String getBalanceStringForRoomAndItem(int r,int i) {
        ResultSet rs = getBalanceForRoomAndItem(r,i);
        try {
            // Column 2 of the first row, or null when the pair has no balance row or the read
            // fails. updateBalance uses null to choose between insert and increment.
            if (rs.next()) {
                String bal = rs.getString(2);
                rs.close();
                return bal;
            }
            return null;
        }
        catch (Exception e) {
            System.out.println("Error.... with getting balance for item in one room");
            System.out.println("Message: "+e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    public BigDecimal getBalanceForRoomAndItemDec(int r,int i) {
        ResultSet rs = getBalanceForRoomAndItem(r,i);
        try {
            // Returns null when no balance row exists, but 0 when reading fails.
            if (rs.next()) {
                BigDecimal bal = new BigDecimal(rs.getString(2));
                rs.close();
                return bal;
            }
            return null;
        }
        catch (Exception e) {
            System.out.println("Error.... with getting balance for item in one room");
            System.out.println("Message: "+e.getMessage());
            e.printStackTrace();
            return new BigDecimal(0);
        }
    }


    /**
     * Updatuje balance
     */
    public int updateBalance(int room,int item,double quantity,double unitPrice,double price) {
        // Empty balance rows are removed first. A room and item pair with no remaining row then
        // gets a new row; otherwise the amounts are added to the existing one.
        deleteEmptyBalancies();
        if (getBalanceStringForRoomAndItem(room,item) == null) {
            return insertNewBalance(room,item,quantity,unitPrice,price);
        }
        else {
            return incrementBalance(room,item,quantity,unitPrice,price);
        }
    }

    public int insertNewBalance(int room,int item,double quantity,double unitPrice,double price) {
        if (exeUpdate(insertItemBalanceStr(room,item,quantity,unitPrice,price))) {
            return 0;
        }
        else
            return -1;
    }

    public int incrementBalance(int room,int item,double quantity,double unitPrice,double price) {
        if (exeUpdate(incrementBalanceStr(room,item,quantity,unitPrice,price))) {
            return 0;
        }
        else
            return -1;
    }

    public Vector getBalanceAndPrice(String room,String item) {
        // First row of the balance for the room and item, both passed as text. The CALC branch of
        // updateBalance reads indexes 2, 3 and 5 of it.
        ResultSet rs = exeQuery(getBalanceAndPriceStr(room,item));
        Vector v = resultSetToVector(rs);
        return v;
    }

    public int incrementBalance(Object oRoom,Object oItem,Object oQuantity,Object oUnitPrice,Object oPrice) {
        int r = ((Number)oRoom).intValue();
        int i = ((Number)oItem).intValue();
        // Each argument must be a Number. Room and item are truncated to int, and the amounts are
        // taken as double.
        double q = ((Number)oQuantity).doubleValue();
        double uP = ((Number)oUnitPrice).doubleValue();
        double p = ((Number)oPrice).doubleValue();
        if (exeUpdate(incrementBalanceStr(r,i,q,uP,p))) {
            return 0;
        }
        else return -1;
    }

    public int updateBalance(Object room,Object item,Object quantity,Object unitPrice,Object price) {
        int r = ((Number)room).intValue();
        int i = ((Number)item).intValue();
        double q = ((Number)quantity).doubleValue();
        double uP = 0;
        double p = ((Number)price).doubleValue();
        // With unitPrice "CALC", the unit price comes from the stored balance: the price at index
        // 5 divided by the quantity at index 2, to 6 decimals rounded half up. Quantity 4 and
        // price 10 give 2.500000. With a stored quantity of 0, the value at index 3 is kept, and a
        // missing row gives 0.
        if (unitPrice instanceof String && ((String)unitPrice).equalsIgnoreCase("CALC")) {
            Vector vv = getBalanceAndPrice(room.toString(),item.toString());
            BigDecimal uP2 = vv == null || vv.get(3) == null ? new BigDecimal(0) : new BigDecimal(vv.get(3).toString());
            BigDecimal q2 = vv == null || vv.get(2) == null ? new BigDecimal(0) : new BigDecimal(vv.get(2).toString());
            BigDecimal p2 = vv == null || vv.get(5) == null ? new BigDecimal(0) : new BigDecimal(vv.get(5).toString());
            if (q2.doubleValue() != 0) {
                uP2 = p2.divide(q2,6,BigDecimal.ROUND_HALF_UP);
            }
            uP = uP2.doubleValue();
        } else
            uP = ((Number)unitPrice).doubleValue();
        return updateBalance(r,i,q,uP,p);
    }

    /**
     * Updatuje balance
     */
    public int updateBalance(int room,int item,double quantity) {
        // Quantity-only version of the same choice between insert and increment.
        deleteEmptyBalancies();
        if (getBalanceStringForRoomAndItem(room,item) == null) {
            return inserNewBalance(room,item,quantity);
        }
        else {
            return incrementBalance(room,item,quantity);
        }
    }

    public int inserNewBalance(int room,int item,double quantity) {
        if (exeUpdate(insertItemBalanceStr(room,item,quantity))) {
            return 0;
        }
        else
            return -1;
    }

    public int incrementBalance(int room,int item,double quantity) {
        if (exeUpdate(incrementBalanceStr(room,item,quantity))) {
            return 0;
        }
        else
            return -1;
    }

    public int incrementBalance(Object oRoom,Object oItem,Object oQuantity) {
        int r = ((Number)oRoom).intValue();
        int i = ((Number)oItem).intValue();
        double q = ((Number)oQuantity).doubleValue();
        if (exeUpdate(incrementBalanceStr(r,i,q))) {
            return 0;
        }
        else return -1;
    }

    public int updateBalance(Object room,Object item,Object quantity) {
        int r = ((Number)room).intValue();
        int i = ((Number)item).intValue();
        double q = ((Number)quantity).doubleValue();
        return updateBalance(r,i,q);
    }

    public int deleteAllBalancies(Object id) {
        // Field 0 of the balance table is the item id; cumulatedExport2 joins it to the item's id.
        // This therefore removes the item's balances in every room.
        String sql = "DELETE FROM "+tblItemBalance+where+tblItemBalanceFields[0][0]+" = "+id;
        if (exeUpdate(sql)) return 0;
        return -1;
    }


    public ResultSet cumulatedItemBalancies() {
        return exeQuery(cumulatedItemBalanciesStr(local));
    }

    public String cumulatedItemsBalancies2(String adds,String condition) {
        String sql = getAllItemsOfStoreStr(adds,"",local)+
                where+" I."+tblItemOfStoreFields[0][0]+" IN ("+condition+")";
        return sql;
    }

    public String cumulatedItemsBalancies3(String condition) {
        // BAL and BALP come from itemMoveSumStr2 over the income condition, with argument 5 for
        // the plain column and 6 for the P column.
        String adds = " , "+itemMoveSumStr2(itemMoveConditionIncomeStr(),5)+" BAL "+
                " , "+itemMoveSumStr2(itemMoveConditionIncomeStr(),6)+" BALP ";
        String sql = getAllItemsOfStoreStr(adds,"",local)+
                where+" I."+tblItemOfStoreFields[0][0]+" IN ("+condition+")";
        return sql;
    }

    public String cumulatedItemsBalancies3(String condition,Object from,Object to) {
        String adds = cumulatedItemBalance(from,to);
        String query = getAllItemsOfStoreStr(adds,"",local)+
                where+" I."+tblItemOfStoreFields[0][0]+" IN ("+condition+")";
        return query;
    }

    public String cumulatedItemsBalancies4(String condition,Object from,Object to) {
        String adds = cumulatedItemBalance(from,to);
        String sql = getAllItemsOfStoreStr(adds,"",local);
        // condition is appended as it is, so it must bring its own WHERE. null leaves the query
        // unfiltered.
        if (condition != null) {
            sql += condition;
        }
        return sql;
    }

    public String cumulatedItemBalance(Object from,Object to) {
        // Eight extra columns: the balance before from, incomes and issues between from and to,
        // and the balance at to. Each comes as a pair, where argument 5 gives the plain sum and 6
        // the P sum.
        String adds =
                ", "+itemMoveSumStr2(itemMoveConditionBalanceStr(from),5)+" BAL "+
                ", "+itemMoveSumStr2(itemMoveConditionBalanceStr(from),6)+" BALP "+
                " , "+itemMoveSumStr2(itemMoveConditionIncomeStr(from,to),5)+" INC "+
                " , "+itemMoveSumStr2(itemMoveConditionIncomeStr(from,to),6)+" INCP "+
                " , "+itemMoveSumStr2(itemMoveConditionIssueStr(from,to),5)+" ISS "+
                " , "+itemMoveSumStr2(itemMoveConditionIssueStr(from,to),6)+" ISSP "+
                ", "+itemMoveSumStr2(itemMoveConditionBalanceStr2(to),5)+" BALEND "+
                ", "+itemMoveSumStr2(itemMoveConditionBalanceStr2(to),6)+" BALENDP "
                ;
        return adds;
    }

    public String cumulatedItemBalance(Object id,Object from,Object to) {
        String adds = cumulatedItemBalance(from,to);
        // Adds BALNOW and BALNOWP for the current date to the eight period columns, and limits the
        // query to one item.
        String now = dateToUSString2(Calendar.getInstance());
        adds += ", "+itemMoveSumStr2(itemMoveConditionBalanceStr2(now),5)+" BALNOW "+
                ", "+itemMoveSumStr2(itemMoveConditionBalanceStr2(now),6)+" BALNOWP ";
        String sql = getAllItemsOfStoreStr(adds,"",local)+
                where+
                " I."+tblItemOfStoreFields[0][0]+" = "+id+" ";
        return sql;
    }

    /**
     * Provede dotaz z predchozi metody a vrati jeho vysledek
     */
    public Vector cumulatedItemBalanceVec(Object id,Object from,Object to) {
        ResultSet rs = exeQuery(cumulatedItemBalance(id,from,to));
        // Only the first row is returned, and the result set and its statement are closed.
        Vector v = resultSetToVector(rs);
        closeRes(rs);
        return v;
    }

    public String oneStoreItemBalance(String condition,Object from,Object to,Object storeId) {
        String sql = oneStoreItemBalance(from,to,storeId) + where+" I."+tblItemOfStoreFields[0][0]+" IN ("+condition+")";
        return sql;
    }



    /************* Locale ***********************/

    /**
     * Query of item balances, incomes and issues of one store over a period
     * @param from start of the period
     * @param to end of the period
     * @param storeId store to compute
     * @return query string
     */
    public String oneStoreItemBalance(Object from, Object to, Object storeId) {

        // Per-store version of cumulatedItemBalance. Most columns combine two conditions for the
        // same store, built with the arguments 3 and 4, through itemMoveSumStr3. Incomes use only
        // the 3 variant.
        String adds = ", "
                + itemMoveSumStr3(itemMoveConditionBalanceStr(from, storeId, 3),
                itemMoveConditionBalanceStr(from, storeId, 4), 5)
                + " BAL "
                + ", "
                + itemMoveSumStr3(itemMoveConditionBalanceStr(from, storeId, 3),
                itemMoveConditionBalanceStr(from, storeId, 4), 6)
                + " BALP "
                //Nakupy
                + ", "
                + itemMoveSumStr2(itemMoveConditionIncomeStr(from, to, storeId, 3), 5)
                + " INC "
                + ", "
                + itemMoveSumStr2(itemMoveConditionIncomeStr(from, to, storeId, 3), 6)
                + " INCP "
                //uzivka
                + ", "
                + itemMoveSumStr3(itemMoveConditionIssueStr(from, to, storeId, 3),
                itemMoveConditionIssueStr2(from, to, storeId, 4), 5)
                + " ISS "
                + ", "
                + itemMoveSumStr3(itemMoveConditionIssueStr(from, to, storeId, 3),
                itemMoveConditionIssueStr2(from, to, storeId, 4), 6)
                + " ISSP "
                //stav zalihy na konci obdobi
                + ", "
                + itemMoveSumStr3(itemMoveConditionBalanceStr2(to, storeId, 3),
                itemMoveConditionBalanceStr2(to, storeId, 4), 5)
                + " BALEND "
                + ", "
                + itemMoveSumStr3(itemMoveConditionBalanceStr2(to, storeId, 3),
                itemMoveConditionBalanceStr2(to, storeId, 4), 6)
                + " BALENDP ";



        String sql = getAllItemsOfStoreStr(adds, "", local);

        return sql;
    }

    public String storeMove() {

        String sql = "";

        return sql;
    }

    public ResultSet storeItemsBlindReport2() {
        return exeQuery(storeItemsBlindReport2Str(local));
    }

    public String storeItemsBlindReport2(String add) {
        // add is appended after a space, so it can carry a WHERE or ORDER BY tail.
        add = storeItemsBlindReport2Str(local) + " " + add;
        return add;
    }

    public ResultSet guestMoneyReport(long period, String from, String to) {
        // period, from and to are handed to the guest report builder together with local.
        return exeQuery(guestItemsMoneyReportStr(local, period, from, to));
    }

    public String guestMoneyReport(String add, long period, String from, String to) {
        add = guestItemsMoneyReportStr(local, period, from, to) + " " + add;
        return add;
    }

    public ResultSet storeItemsBlindReport() {
        return exeQuery(storeItemsBlindReportStr(local));
    }

    public String storeItemsBlindReport(String add) {
        add = storeItemsBlindReportStr(local) + " " + add;
        return add;
    }

    ///////////////////////////////////////////////////////////////////

    /**
     * Store view add in
     */
    public String storeItemsInAdd(String itemsList) {
        // Writes its own lower-case where instead of the inherited one. itemsList must be a
        // comma-separated id list.
        String add = " where I."
                + tblItemOfStoreFields[0][0] + " "
                + "in (" + itemsList + ")";

        return add;
    }
    ///////////////////////////////////////////////////////////////////

    /*    PROCEDURES   */
    /**
     * procedures vytahne zustatky na sklade
     */
    public ResultSet itemsBalancies(Object cardType) {
        return exeQuery(itemBalanciesStr(local, cardType));
    }
    ///////////////////////////////////////////////////////////////////
    /**
     * empty temporary table
     */
    public void dropTempExport() {

        // Clears the rows but keeps the table, unlike the DROP TABLE used by updateDatabase.
        String sql1 = " DELETE FROM "
                + tmpTblExport + "; ";

        exeUpdate(sql1);
    }
    ///////////////////////////////////////////////////////////////////
    /**
     * empty temporary table
     */
    public void dropTempProposal() {

        String sql1 = " DELETE FROM "
                + tmpTblProposal + ";  ";

        exeUpdate(sql1);
    }
    ///////////////////////////////////////////////////////////////////
    /**
     * empty temporary table
     */
    public void dropTempBalancies() {

        // Clears all three temporary tables that cumulatedItemsBalancies5 and 6 read from.
        String sql1 = " DELETE FROM "
                + tmpTblMovesBefore + ";  ";

        exeUpdate(sql1);

        sql1 = " DELETE FROM "
                + tmpTblIncomesThru + "; ";

        exeUpdate(sql1);

        sql1 = " DELETE FROM "
                + tmpTblIssuesThru + "; ";

        exeUpdate(sql1);
    }

    public void dropForeBalancies() {
        boolean test = false;
        String sql1 = " DELETE FROM "
                + tmpSumBalancies + ";  ";

        if (test) {
            System.out.println("..." + sql1);
        }

        exeUpdate(sql1);
    }

    public String cumulatedItemsBalancies5(Object condition,
            long howManyWeeks) {

        String condition2 = where + " "
                + "TROW." + tmpMovesFields[3][0] + "  IN ( 1 ,2 ) "
                + AND + "I." + tblItemOfStoreFields[0][0] + " = " + " TROW." + tmpMovesFields[3][0] + " ";
        String condition3 = where + "I."
                + tblItemOfStoreFields[0][0] + " = "
                + " TROW." + tmpMovesFields[0][0] + " ";


        // Each pair sums column 1 and column 2 of one temporary table for the item: moves before
        // the period, incomes and issues. QOUT2 and POUT2 divide the issue sums by howManyWeeks,
        // so 12 issued over 4 weeks gives 3. howManyWeeks must be positive. condition is appended
        // as it is and must begin with its own WHERE or ORDER BY.
        String adds =
                " , " + tmpItemMoveSum(condition3, 1, tmpTblMovesBefore) + "AS QBEFORE "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblMovesBefore) + "AS PBEFORE "
                + " , " + tmpItemMoveSum(condition3, 1, tmpTblIncomesThru) + "AS QINC "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblIncomesThru) + "AS PINC "
                + " , " + tmpItemMoveSum(condition3, 1, tmpTblIssuesThru) + "AS QOUT "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblIssuesThru) + "AS POUT "
                + " ,(" + tmpItemMoveSum(condition3, 1, tmpTblIssuesThru) + ")/" + String.valueOf(howManyWeeks) + " AS QOUT2 "
                + " ,(" + tmpItemMoveSum(condition3, 2, tmpTblIssuesThru) + ")/" + String.valueOf(howManyWeeks) + " AS POUT2 ";

        String query = getAllItemsOfStoreStr(adds, "", local) + condition;
        return query;
    }

    ///////////////////////////////////////////////////////////////////
    public String cumulatedItemsBalancies6(Object condition,
            long howManyWeeks) {

        String condition2 = where + " "
                + "TROW." + tmpMovesFields[3][0] + "  IN ( 1 ,2 ) "
                + AND + "I." + tblItemOfStoreFields[0][0] + " = " + " TROW." + tmpMovesFields[3][0] + " ";
        String condition3 = where + "I."
                + tblItemOfStoreFields[0][0] + " = "
                + " TROW." + tmpMovesFields[0][0] + " ";


        String adds =
                " , " + tmpItemMoveSum(condition3, 1, tmpTblMovesBefore) + "AS QBEFORE "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblMovesBefore) + "AS PBEFORE "
                + " , " + tmpItemMoveSum(condition3, 1, tmpTblIncomesThru) + "AS QINC "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblIncomesThru) + "AS PINC "
                + " , " + tmpItemMoveSum(condition3, 1, tmpTblIssuesThru) + "AS QOUT "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblIssuesThru) + "AS POUT "
                + " ,(" + tmpItemMoveSum(condition3, 1, tmpTblIssuesThru) + ")/" + String.valueOf(howManyWeeks) + " AS QOUT2 "
                + " ,(" + tmpItemMoveSum(condition3, 2, tmpTblIssuesThru) + ")/" + String.valueOf(howManyWeeks) + " AS POUT2 ";

        // Same columns as cumulatedItemsBalancies5 with weeks, but here condition is an id list
        // wrapped in WHERE ... IN (...).
        String query = getAllItemsOfStoreStr(adds, "", local) + where
                + "I."
                + tblItemOfStoreFields[0][0] + " "
                + "IN" + " "
                + "(" + condition + ")";
        return query;
    }

    ///////////////////////////////////////////////////////////////////
    public String cumulatedItemsBalancies5(Object condition) {

        String condition2 = where + " "
                + "TROW." + tmpMovesFields[3][0] + "  IN ( 1 ,2 ) "
                + AND + "I." + tblItemOfStoreFields[0][0] + " = " + " TROW." + tmpMovesFields[3][0] + " ";
        String condition3 = where + "I."
                + tblItemOfStoreFields[0][0] + " = "
                + " TROW." + tmpMovesFields[0][0] + " ";


        // The overloads without howManyWeeks build only the six sums, with no weekly averages.
        String adds =
                " , " + tmpItemMoveSum(condition3, 1, tmpTblMovesBefore) + "AS QBEFORE "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblMovesBefore) + "AS PBEFORE "
                + " , " + tmpItemMoveSum(condition3, 1, tmpTblIncomesThru) + "AS QINC "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblIncomesThru) + "AS PINC "
                + " , " + tmpItemMoveSum(condition3, 1, tmpTblIssuesThru) + "AS QOUT "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblIssuesThru) + "AS POUT ";


        String query = getAllItemsOfStoreStr(adds, "", local) + condition;
        return query;
    }

    ///////////////////////////////////////////////////////////////////
    public String cumulatedItemsBalancies6(Object condition) {

        String condition2 = where + " "
                + "TROW." + tmpMovesFields[3][0] + "  IN ( 1 ,2 ) "
                + AND + "I." + tblItemOfStoreFields[0][0] + " = " + " TROW." + tmpMovesFields[3][0] + " ";
        String condition3 = where + "I."
                + tblItemOfStoreFields[0][0] + " = "
                + " TROW." + tmpMovesFields[0][0] + " ";


        String adds =
                " , " + tmpItemMoveSum(condition3, 1, tmpTblMovesBefore) + "AS QBEFORE "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblMovesBefore) + "AS PBEFORE "
                + " , " + tmpItemMoveSum(condition3, 1, tmpTblIncomesThru) + "AS QINC "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblIncomesThru) + "AS PINC "
                + " , " + tmpItemMoveSum(condition3, 1, tmpTblIssuesThru) + "AS QOUT "
                + " , " + tmpItemMoveSum(condition3, 2, tmpTblIssuesThru) + "AS POUT ";


        String query = getAllItemsOfStoreStr(adds, "", local) + where
                + "I."
                + tblItemOfStoreFields[0][0] + " "
                + "IN" + " "
                + "(" + condition + ")";
        return query;
    }

    ///////////////////////////////////////////////////////////////////

    /**
     * Build proposal to order
     * @param condition condition of unit, item group, shop, ...
     * @param howManyWeeks length of the period the quantities are divided by
     * @return query string
     */ 
    public String cumulatedItemsBalancies7(Object condition, long howManyWeeks, String id_room) {
        if (condition == null) {
            // A null condition becomes "", which skips the item restriction in the report below.
            condition = "";            
        }
        // Although it returns SQL, this method changes tmpTblProposal. For each item and supplier,
        // it finds the latest date and the average unit price SUM(PRICE)/SUM(QUANTITY) over moves
        // with positive quantity whose head has type 1. It is limited to id_room when that is
        // given.
        String query = "SELECT m.ID_STORENUMBER,MAX(h.DATEV) datev,h.ID_SUPPILER, SUM(m.PRICE)/SUM(m.QUANTITY) cenaMJ from TBLITEMMOVE m "
                + " JOIN TBLITEMMOVEHEAD h on h.ID_VOUCHER=m.ID_VOUCHER "
                + " JOIN TMP_TBL_PRODANO p on p.ID_STORENUMBER=m.ID_STORENUMBER "
                + " WHERE h.TYPEV=1 AND m.QUANTITY>0 ";
        if (id_room != null) {
            // id_room is pasted unquoted, so it must be numeric text.
            query = query + " AND m.ID_ROOM=" + id_room;
        }
        query = query + " GROUP BY  m.ID_STORENUMBER,h.ID_SUPPILER ORDER by "
                + "m.ID_STORENUMBER,datev desc,h.ID_SUPPILER ;";

        System.out.println("Suppilers is:" + query);

        ResultSet rs = exeQuery(query);

        // All rows are collected and the result set closed before the updates below run on the
        // shared connection.
        Vector v = resultSetToVectorVectors(rs, true);

        // rows are ordered by newest date first, so the first row with a supplier wins per item
        Object storeNumber = new Integer(-1);
        for (int j = 0; j < v.size(); j++) {
            Vector row = (Vector) v.get(j);
            // row.get(2) must be an Integer. resultSetToVector keeps Integer values as Integer, so
            // the equals test against the previous item number works.
            if (!(storeNumber.equals(row.get(0))) && ((Integer) row.get(2)).intValue() > 0) {
                exeUpdate("UPDATE " + tmpTblProposal + " SET ID_SUPPILER=" + String.valueOf(row.get(2))
                        + ", PRICE=" + String.valueOf(row.get(3))
                        + " WHERE ID_STORENUMBER=" + String.valueOf(row.get(0)));
                storeNumber = row.get(0);
            }
        }
        // Items without a purchase get an empty supplier and a price of 0 instead of NULL.
        exeUpdate("UPDATE " + tmpTblProposal + " SET ID_SUPPILER=''"
                + " WHERE ID_SUPPILER IS NULL");
        exeUpdate("UPDATE " + tmpTblProposal + " SET PRICE=0"
                + " WHERE PRICE IS NULL");



        // The report groups by item, unit, supplier and specification. Per item it gives the
        // summed proposal quantity and its weekly rate, sum/howManyWeeks. It also gives the stock
        // from the balance table, the stock divided by the weekly rate, the proposal plus stock
        // divided by that rate, and the proposal value. A proposal of 8 over 4 weeks is 2 per
        // week; with stock 5 that gives 2.5 and (8 + 5) / 2 = 6.5.
        query = "SELECT PR.ID_STORENUMBER,"
                + "sum(PR.quantity) suma,"
                // mj
                + "PR.unit,"
                // dodavatel name
                + "S.Company,"

                // specifikace
                + "PR.SPECIFICATION,"

                + "sum(PR.quantity)/" + String.valueOf(howManyWeeks) + ","

                + "SUM(b.QUANTITY) quantity2,"
                //spotreba na den
                + "(SUM(b.QUANTITY))/(sum(PR.quantity)/" + String.valueOf(howManyWeeks) + "),"
                //dnu zasoby
                + "(SUM(PR.quantity)+SUM(b.QUANTITY))/(sum(PR.quantity)/" + String.valueOf(howManyWeeks) + ") ,"
                //proposal price      
                + " SUM(PR.PRICE*PR.quantity) "

                + " FROM " + tmpTblProposal + " PR "
                + " JOIN TBLITEMBALANCE B on B.ID_STORENUMBER=PR.ID_STORENUMBER "
                + " JOIN TBLITEMOFSTORE I on I.ID_STORENUMBER=PR.ID_STORENUMBER "
                + " LEFT OUTER JOIN " + tblText + " TXT1 ON I." + tblItemOfStoreFields[4][0] + "=TXT1." + tblTextFields[1][0]
                + " LEFT OUTER JOIN " + tblSuppiler + " S ON PR." + tmpProposalFields[3][0] + "=S." + tblSuppilerFields[0][0]
                + " WHERE PR.quantity>0 ";
        // condition is text placed after FROM TBLITEMOFSTORE in a subquery, so it must start with
        // its own WHERE.
        if (condition.toString().length() > 0) {
            query = query + " AND I." + tblItemOfStoreFields[0][0] + " IN ( SELECT "
                    + tblItemOfStoreFields[0][0] + " FROM TBLITEMOFSTORE "
                    + condition + ") ";
        }
        // HAVING drops items with a weekly rate of 0.000001 or less. This also keeps the divisions
        // above away from zero.
        query = query + " GROUP BY PR.ID_STORENUMBER,PR.unit,S.Company,PR.SPECIFICATION "
                + "HAVING sum(PR.quantity)/" + String.valueOf(howManyWeeks) + ">0.000001 "
                + " ORDER BY S.company, SUMA desc";

        return query;
    }

    /**
     * Build export of item balances
     * @param condition condition of unit, item group, shop, ...
     * @return query string
     */ 
    public String cumulatedExport2(Object condition, long howManyWeeks, String id_room) {
        if (condition == null) {
            condition = "";            
        }
        // Starts from balance rows, so only items with a balance appear. Quantities are summed
        // over rooms and prices averaged, and item 0 is excluded. The SQL is also kept in the
        // query field.
        query = "SELECT B.ID_STORENUMBER,TXT1.SPECIFICATION,I.unit,SUM(B.QUANTITY) quantity, AVG(I.SEL_PRICE) big, AVG(I.SPEC_PRICE) vatPrice , AVG(I.SPEC_PRICE*D.KOEF) price, AVG(D.RATE) vat, AVG(D.KOEF) coef "
                + " FROM " + tblItemBalance + " B "                 
                + " LEFT OUTER JOIN " + tblItemOfStore + " I on I." + tblItemOfStoreFields[0][0] + "=B." + tblItemBalanceFields[0][0]                
                + " LEFT OUTER JOIN " + tblText + " TXT1 ON I." + tblItemOfStoreFields[4][0] + "=TXT1." + tblTextFields[1][0]                                                
                + " LEFT OUTER JOIN " + tblDph + " D ON I." + tblItemOfStoreFields[2][0] + "=D." + tblDphFields[0][0]
                + " WHERE B.ID_STORENUMBER<>0 ";
        if (id_room != null) {
            query = query + " AND B." + tblItemBalanceFields[1][0] + "=" + id_room + " ";
        }
        if (condition.toString().length() > 0) {
            query = query + " AND I." + tblItemOfStoreFields[0][0] + " IN ( SELECT "
                    + tblItemOfStoreFields[0][0] + " FROM TBLITEMOFSTORE "
                    + condition + ") ";
        }
        query = query + " GROUP BY B.ID_STORENUMBER,I.unit,TXT1.SPECIFICATION "                
                + " ORDER BY TXT1.SPECIFICATION ";
        return query;
    }

    public String cumulatedExport(Object condition, long howManyWeeks, String id_room) {
        if (condition == null) {
            condition = "";            
        }
        // Starts from items instead, so an item without balance rows still appears, with a NULL
        // quantity. Items need a positive sale or special price, and must have neither bit 1 nor
        // bit 2048 of TYPEOF set.
        query = "SELECT I.ID_STORENUMBER,TXT1.SPECIFICATION,I.unit,SUM(B.QUANTITY) quantity, AVG(I.SEL_PRICE) big, AVG(I.SPEC_PRICE) vatPrice , AVG(I.SPEC_PRICE*D.KOEF) price, AVG(D.RATE) vat, AVG(D.KOEF) coef "
                + " FROM " + tblItemOfStore + " I "                 
                + " LEFT OUTER JOIN " + tblItemBalance + " B on I." + tblItemOfStoreFields[0][0] + "=B." + tblItemBalanceFields[0][0]                
                + " LEFT OUTER JOIN " + tblText + " TXT1 ON I." + tblItemOfStoreFields[4][0] + "=TXT1." + tblTextFields[1][0]                                                
                + " LEFT OUTER JOIN " + tblDph + " D ON I." + tblItemOfStoreFields[2][0] + "=D." + tblDphFields[0][0]
                + " WHERE (I.SEL_PRICE>0 OR I.SPEC_PRICE>0) "
                + "  AND BIN_AND ( I.TYPEOF  , 1 ) = 0 AND BIN_AND ( I.TYPEOF  , 2048)<>2048 ";
        if (id_room != null) {
            // A room condition on the outer-joined balance table removes items that have no
            // balance in that room.
            query = query + " AND B." + tblItemBalanceFields[1][0] + "=" + id_room + " ";
        }
        if (condition.toString().length() > 0) {
            query = query + " AND I." + tblItemOfStoreFields[0][0] + " IN ( SELECT "
                    + tblItemOfStoreFields[0][0] + " FROM TBLITEMOFSTORE "
                    + condition + ") ";
        }
        query = query + " GROUP BY I.ID_STORENUMBER,I.unit,TXT1.SPECIFICATION "                
                + " ORDER BY TXT1.SPECIFICATION ";
        return query;
    }



    // user id passed to the discount queries

    private static String escapeLiteral(Object value) {
        // Doubles single quotes so a value can sit inside a quoted SQL literal; O'Brien becomes
        // O''Brien. null becomes the text null.
        return String.valueOf(value).replace("'", "''");
    }

//------------------------------------------------------------------------------
    public String exportCards() {
        // Cards for export. Texts are joined in the language of local, tax rates through item
        // fields 2 and 13, and two item types through fields 17 and 18. Items with bit 1 or bit
        // 2048 of TYPEOF set are left out. The SQL is also kept in query.
        query =
                new StringBuffer().append(
                "SELECT ID_STORENUMBER , I.ID_DESCRIPTION,"+
                " SPECIFICATION , UNIT, EAN, SEL_PRICE, MIN_RATE,"+
                " STOCK_PRICE, BUY_PRICE, MINIMUM, WEIGHT, D1.RATE,"+
                " D2.RATE, PER_PRICE, SPEC_PRICE, I.DESCR, T1.DESCR, T2.DESCR"+
                " FROM ").append( tblItemOfStore ).append( " I ").append(
                " LEFT OUTER JOIN ").append( tblText ).append( " TXT1 ON I.").
                append( tblItemOfStoreFields[4][0] ).append(
                "=TXT1.").append( tblTextFields[1][0] ).append(
                " AND TXT1.").append(tblTextFields[3][0]).append("='").
                append( local.getLanguage() ).append( "' ").

                append( " LEFT OUTER JOIN ").append( tblDph ).
                append( " D1 ON I.").append( tblItemOfStoreFields[2][0] ).
                append( "=D1.").append( tblDphFields[0][0]).

                append( " LEFT OUTER JOIN ").append( tblDph ).
                append( " D2 ON I.").append( tblItemOfStoreFields[13][0] ).
                append( "=D2.").append( tblDphFields[0][0]).

                append( " LEFT OUTER JOIN ").append( tblItemType ).
                append( " T1 ON I.").append( tblItemOfStoreFields[17][0] ).
                append( "=T1.").append( tblItemTypeFields[0][0]).

                append( " LEFT OUTER JOIN ").append( tblItemType2 ).
                append( " T2 ON I.").append( tblItemOfStoreFields[18][0] ).
                append( "=T2.").append( tblItemTypeFields[0][0]).


                append( " WHERE BIN_AND ( I.TYPEOF  , 1 )" +
                    " = 0 AND BIN_AND ( I.TYPEOF  , 2048)<>2048 ").

                append( " ORDER BY TXT1.SPECIFICATION ").toString();

return query;

    }

    public java.sql.ResultSet getAllTaxRates() {
        return exeQuery(getAllTaxRatesStr());
    }

    public int getTaxRate(double vat, double coef) {

        // Matches a tax row by rate or by coefficient, so either one is enough. StringBuffer
        // appends doubles as Double.toString does, giving 21.0 for 21. The id of the first
        // matching row is returned, or 0 when none matches.
        String condition = new StringBuffer().append(where)
                // condition for having tax rate
                .append(tblDphFields[1][0])
                .append(" = ")
                .append(vat)
                .append(" OR ")
                // condition for having linear coeficient

                .append(tblDphFields[4][0])
                .append(" = ")
                .append(coef)
                .toString();

        java.sql.ResultSet rs = exeQuery(getAllTaxRatesStr() + condition);

        java.util.Vector v = this.resultSetToVector(rs);

        if (v == null) {
            return 0;
        } else {
            return ((Number) v.get(0)).intValue();
        }

    }

    public int getTaxID(double vat) {

        // Same lookup by rate only; 0 when no row matches.
        String condition = new StringBuffer().append(where)
                // condition for having tax rate
                .append(tblDphFields[1][0])
                .append(" = ")
                .append(vat)
                .toString();

        java.sql.ResultSet rs = exeQuery(getAllTaxRatesStr() + condition);

        java.util.Vector v = this.resultSetToVector(rs);

        if (v == null) {
            return 0;
        } else {
            return ((Number) v.get(0)).intValue();
        }

    }

    public int insertNewTaxRate(String from, String to) {
        if (exeUpdate(insertNewTaxRateStr(from, to))) {
            return 0;
        }
        return -1;
    }

    public int deleteTaxRate(int id) {
        if (exeUpdate(deleteTaxRateStr(id))) {
            return 0;
        }
        return -1;
    }

    public int updateTaxRate(java.util.Vector data) {
        if (exeUpdate(updateTaxRateStr(data))) {
            return 0;
        }
        return -1;
    }

    public java.sql.ResultSet getValidTaxRates(String date) {
        return exeQuery(getValidTaxRatesStr(date));
    }

    public java.sql.ResultSet getConcreteTaxRate(Object id) {
        String condition = new StringBuffer().append(" ").append(where)
                .append(" ")
                .append(tblDphFields[0][0])
                .append(" = ")
                .append(id)
                .append(" ").toString();
        return exeQuery(getAllTaxRatesStr() + condition);
    }

    public java.sql.ResultSet getAllMenuGroups() {

        boolean test = false;

        String query = this.getAllMenuGroupsStr(local);

        if (test) {
            System.out.println("Query is...\n" + query);
        }

        return exeQuery(query);

    }

    public java.sql.ResultSet getAllMenuGroupsOrder() {
        boolean test = false;

        String query = this.getAllMenuGroupsOrdStr(local);

        if (test) {
            System.out.println("Query is...\n" + query);
        }
        return exeQuery(query);
    }

    public int updateMenuGroup(int id, int textID, int pos) {
        if (exeUpdate(updateMenuGroupStr(id, textID, pos))) {
            return 0;
        }
        return -1;
    }

    public int insertNewMenuGroup() {
        if (exeUpdate(insertNewMenuGroupStr())) {
            return 0;
        }
        return -1;
    }

    /**
     * The text row is deleted only when the group delete succeeded.
     */
    public int deleteMenuGroup(int id, int textID) {
        /*  deletes menu group */
        if (exeUpdate(deleteMenuGroupStr(id)) &&
                /* deletes menu Texts */
                exeUpdate(deleteTextStr(textID))) {
            return 0;
        } else {
            return -1;
        }
    }

    public Object getMenuGroupsCount() {
        return getCount(this.tblMenuGroup, this.tblMenuGroupFields[0][0]);
    }

    // *  DISCOUNT FUNCTIONS

    public java.sql.ResultSet getAllDiscountTypes() {
        return exeQuery(getAllDiscountTypesStr(local));
    }

    public java.util.Vector getConcreteDiscountType(Object id) {
        String sql = getAllDiscountTypesStr(local);

        // replaceAll inserts the filter before each ORDER BY of the base query. An Integer id
        // filters field 0, and a String filters field 2 with its quotes doubled. quoteReplacement
        // keeps $ and backslashes in the text literal. Other id types leave the query unfiltered,
        // so the first discount type of the full list is returned.
        if (id instanceof Integer) {
            sql = sql.replaceAll("ORDER BY",
                    where + " T." + tblDisTypeFields[0][0] + " = " + id + " ORDER BY ");
        }

        if (id instanceof String) {
            sql = sql.replaceAll("ORDER BY",
                    java.util.regex.Matcher.quoteReplacement(
                    where + " T." + tblDisTypeFields[2][0] + " = '" + escapeLiteral(id) + "' ORDER BY "));
        }

        java.sql.ResultSet rs = exeQuery(sql);

        java.util.Vector v = this.resultSetToVector(rs, true);

        return v;
    }

    public int getFirstIdDiscountType() {
        java.sql.ResultSet rs = exeQuery(getAllDiscountTypesStr(local));
        try {
            // first needs the scrollable cursor. -1 means no discount types or an error.
            if (rs.first()) {
                return rs.getInt(1);
            }
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
            return -1;
        }
        return -1;
    }

    public int insertNewDiscountType() {


        if (exeUpdate(insertNewDiscountTypeStr())) {
            return 0;
        } else {
            return -1;
        }


    }

    public int updateDiscountType(int id, int textID, String form) {
        if (exeUpdate(updateDiscountTypeStr(id, textID, form))) {
            return 0;
        }

        return -1;

    }

    public int updateDiscountType(java.util.Vector v) {
        // Vector form: the id at index 0, the text id at 1, and the formula text at 2.
        int id = ((Number) v.get(0)).intValue();

        int textID = ((Number) v.get(1)).intValue();

        String form = v.get(2).toString();

        return updateDiscountType(id, textID, form);
    }

    public int deleteDiscountType(int id, int textID) {
        if (exeUpdate(deleteDiscountTypeStr(id)) &&
                exeUpdate(deleteTextStr(textID))) {
            return 0;
        }
        return -1;
    }

    public java.sql.ResultSet getAllDiscounts() {
        return exeQuery(getAllDiscountsStr(local));
    }

    /** The discounts of getAllDiscounts whose name contains filter (case-insensitive). */
    public java.sql.ResultSet getFilteredDiscounts(String filter) {
        String q = getAllDiscountsStr(local);
        // The WHERE is spliced in just before the last " ORDER BY ". The base query must contain
        // that text with its spaces, because lastIndexOf would otherwise return -1.
        int o = q.lastIndexOf(" ORDER BY ");
        q = q.substring(0, o) + where + " UPPER(COALESCE((" + getTextStr(" D." + tblDiscountFields[2][0], local)
                + "), '')) LIKE UPPER(CAST(? AS VARCHAR(200))) " + q.substring(o);
        try {
            if (conn == null || conn.isClosed()) connect();
            // The statement stays open for the returned result set, which is scrollable and
            // read-only.
            PreparedStatement st = conn.prepareStatement(q, ResultSet.TYPE_SCROLL_INSENSITIVE,
                    ResultSet.CONCUR_READ_ONLY);
            // The filter is bound as a parameter wrapped in %, so "cola" matches any discount
            // whose text contains it, in any case. The CAST gives the parameter a VARCHAR type
            // inside UPPER.
            st.setString(1, "%" + fg.toUnicode(filter) + "%");
            return st.executeQuery();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int insertNewDiscount(int type) {


        if (exeUpdate(insertNewDiscountStr(type))) {
            return 0;
        } else {
            return -1;
        }
    }

    public int updateDiscount(java.util.Vector data) {
        boolean test = false;

        if (test) {
            System.out.println("Size of update vector is .. " + data.size());
        }

        // changeDiscountVector edits data in place and returns the same vector.
        data = changeDiscountVector(data);

        if (exeUpdate(updateDiscountStr(data))) {
            return 0;
        }
        return -1;
    }

    public java.util.Vector changeDiscountVector(java.util.Vector data) {

        // for an 11-element row, copies the values at 9 and 10 into 5 and 6
        if (data.size() == 11) {
            data.set(5, data.get(9));
            data.set(6, data.get(10));
        }
        return data;
    }

    public int deleteDiscount(int id, int textID) {

        if (exeUpdate(deleteDiscountStr(id)) &&
                exeUpdate(deleteTextStr(textID))) {
            return 0;
        }

        return -1;

    }

    public java.sql.ResultSet getAllItemsOfDiscount() {

        return exeQuery(getAllItemsOfDiscountStr(local, ""));

    }

    public java.sql.ResultSet getItemsOfDiscount(java.util.Vector d) {
        // Only index 0 of the discount row, its id, is used.
        int id = ((Number) d.get(0)).intValue();
        return exeQuery(getAllItemsOfConcreteDiscountStr(local, id));
    }

    public java.sql.ResultSet getValidCustomerDiscount(double total, String date, String type) {
        return exeQuery(getValidCustomerDiscountStr(local, total, date, type));
    }

    public java.sql.ResultSet getValidCustomerDiscount2(double total, String date,
            String type) {
        // Unlike getValidCustomerDiscount, the current userId is passed to the builder as well.
        return exeQuery(getValidCustomerDiscountStr(local, total, date, type,
                SqlService.userId));
    }

    public java.sql.ResultSet getValidActionDiscounts(String date, String type) {

        return exeQuery(getValidActionDiscountStr(local, date, type,
                SqlService.userId));
    }

    public int insertNewItemOfDiscount(int disc, String from, String to) {
        if (this.exeUpdate(this.insertNewItemOfDiscountStr(disc, from, to))) {
            return 0;
        }
        return -1;
    }

    public int updateItemOfDiscount(java.util.Vector data) {
        if (this.exeUpdate(this.updateItemOfDiscountStr(data))) {
            return 0;
        }
        return -1;
    }

    public int deleteItemOfDiscount(int id) {
        if (this.exeUpdate(this.deleteItemOfDiscountStr(id))) {
            return 0;
        }
        return -1;
    }

    /**
     ** CONFIGURATION OPERATIONS
     */
    public java.sql.ResultSet getConfiguration() {
        return this.exeQuery(this.getAllConfiguationStr(""));
    }

    public java.util.Vector getConfiguration(int id) {
        // Returns the first row of configuration record id, or null when it does not exist.
        return this.resultSetToVector(
                this.exeQuery(this.getConcreteConfIdStr(id)), true);
    }

    public int updateConfiguration(Vector data) {
        // updateDatabase stores the data version through this method.
        if (exeUpdate(updateConfStr(data))) {
            return 0;
        }
        return -1;
    }

    public int insertNewConfigurationItem(Vector data) {

        if (exeUpdate(insertConfStr(data))) {
            return 0;
        }

        return -1;

    }

    /**
     * BILL FUNCTIONS
     */
    public java.sql.ResultSet getAllBills() {

        return exeQuery(getAllBillsStr(local, "", ""));

    }

    public java.sql.ResultSet getFilteredBillList(String filter) {
        // genericFilterStr supplies the condition over the bill fields.
        String condition = genericFilterStr(tblBill, tblBillFields, filter);

        return exeQuery(getAllBillsStr(local, condition, ""));
    }

    public String getFilteredBillListStr(Object from,
            Object to, Object timeFrom, Object timeTo, String filter, String cond) {

        boolean test = false;

        from = escapeLiteral(from);
        to = escapeLiteral(to);
        timeFrom = escapeLiteral(timeFrom);
        timeTo = escapeLiteral(timeTo);

        // Date-time window over bill field 10, refined by field 11 on the boundary values. Values
        // strictly between from and to match at any time. The from value matches only at timeFrom
        // or later, and the to value only at timeTo or earlier. With from and to on the same day,
        // it keeps that day's bills between the two times. The values are quoted literals and must
        // match the stored format.
        String condition = where +
                " (B." + tblBillFields[10][0] + " > '" + from + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + from + "'   " + AND +
                " B." + tblBillFields[11][0] + " >= '" + timeFrom + "')) " + AND +

                " (B." + tblBillFields[10][0] + " < '" + to + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + to + "'   " + AND +
                " B." + tblBillFields[11][0] + " <= '" + timeTo + "')) ";

        // Joins many bill, order, customer, pay type, cash and employee text columns into one
        // upper-cased string and looks for filter anywhere in it. A match can span two fields:
        // "AB" followed by "CD" matches "BC". COALESCE stops one NULL column from making the whole
        // string NULL. The aliases B, O, CU, P, C and E must come from getAllBillsStr.
        String condition2 = AND + " (UPPER(" + "COALESCE (  B." +
                tblBillFields[13][0] + ",'') || " +

                "COALESCE (  B." +
                tblBillFields[10][0] + ",'') || " +
                "COALESCE (  B." +
                tblBillFields[11][0] + ",'') || " +

                "COALESCE (  O." +
                tblOrderFields[10][0] + ",'') || " +
                "COALESCE (  O." +
                tblOrderFields[11][0] + ",'') || " +
                "COALESCE (  O." +
                tblOrderFields[12][0] + ",'') || " +
                "COALESCE (  O." +
                tblOrderFields[13][0] + ",'') || " +

                "COALESCE (  CU." +
                tblCustomerFields[3][0] + ",'') || " +
                "COALESCE (  CU." +
                tblCustomerFields[5][0] + ",'') || " +
                "COALESCE (  CU." +
                tblCustomerFields[14][0] + ",'') || " +
                "COALESCE (  CU." +
                tblCustomerFields[15][0] + ",'') || " +
                "COALESCE (  CU." +
                tblCustomerFields[19][0] + ",'') || " +
                "COALESCE (  CU." +
                tblCustomerFields[21][0] + ",'') || " +
                "COALESCE (  CU." +
                tblCustomerFields[22][0] + ",'') || " +

                "(" + getTextStr(" P." + tblPayTypeFields[1][0], local) + ") " +
                " || " +

                "(" + getTextStr("C." + tblCashFields[6][0], local) + ")  "

                + " || " + "COALESCE (  E." +
                tblEmployeeFields[2][0] + ", '') " +
                " || " + "COALESCE (  E." +
                tblEmployeeFields[5][0] + ", '') " +
                " || " + "COALESCE (  E." +
                tblEmployeeFields[4][0] + ", '') " + ")" +
                " LIKE UPPER('%" + filter.replace("'", "''") + "%' )) ";

        // An empty filter drops the text search entirely.
        if (filter.length() == 0) {
            condition2 = "";
        }

        // cond is appended after both conditions, which already start with WHERE. A non-empty cond
        // must therefore begin with AND.
        String sql = getAllBillsStr(local, condition + condition2 + cond, "");

        if (test) {
            System.out.println(".. sql is" + sql);
        }

        return sql;
    }

    public String getFilteredBillListStr(Object from,
            Object to, Object timeFrom, Object timeTo, String filter, int val) {

        boolean test = false;

        String adds = "";

        // val picks extra conditions. 1 is cash (bit 1 of pay type field 3 clear), 2 is card (bit
        // set), and 4 is cancelled (bit 2 of bill field 12 set). 5 is cancelled and cash, and 6
        // cancelled and card. Any other value, such as 0 or 3, adds nothing.
        switch (val) {


            case 1: //payType = cash

                adds = " " + AND + " BIN_AND (P." + tblPayTypeFields[3][0] +
                        ", 1 ) = 0 ";
                break;

            case 2: //paytype = credit card

                adds = " " + AND + " BIN_AND (P." + tblPayTypeFields[3][0] +
                        ", 1 ) = 1 ";

                break;

            case 4: // cancelled
                adds = " " + AND + " BIN_AND (B." + tblBillFields[12][0] +
                        ", 2) = 2 ";
                break;

            case 5: // cancelled + cash

                adds = " " + AND + " BIN_AND (P." + tblPayTypeFields[3][0] +
                        ", 1 ) = 0 " + AND + " BIN_AND (B." +
                        tblBillFields[12][0] + ", 2) = 2 ";

                break;

            case 6: // cancelled + credit

                adds = " " + AND + " BIN_AND (P." + tblPayTypeFields[3][0] +
                        ", 1 ) = 1 " + AND + " BIN_AND (B." +
                        tblBillFields[12][0] + ", 2) = 2 ";
                break;

        }

        String query = getFilteredBillListStr(from, to, timeFrom, timeTo, filter, adds);


        if (test) {
            System.out.println(".. sql is" + query);
        }


        return query;
    }

    public java.sql.ResultSet getBillOrder(java.util.Vector order) {

        // order.get(0) is the order id, matched against bill field 1.
        String condition = where +
                " B." + tblBillFields[1][0] + " = " + order.get(0);

        return exeQuery(getAllBillsStr(local, condition, ""));
    }

    public java.sql.ResultSet getBillsByCash(Object cash) {

        if (!(cash instanceof Number)) {
            return null;
        }

        String condition = where +
                " B." + tblBillFields[4][0] + " = " + cash.toString();

        return exeQuery(getAllBillsStr(local, condition, ""));
    }

    public java.sql.ResultSet getBillByVoucher(Object voucher) {

        if (!(voucher instanceof Number)) {
            return null;
        }

        String condition = where +
                " B." + tblBillFields[5][0] + " = " + voucher.toString();

        return exeQuery(getAllBillsStr(local, condition, ""));
    }

    public java.sql.ResultSet getConcreteBill(Object bill) {
        if (!(bill instanceof Number)) {
            return null;
        }

        String condition = where +
                " B." + tblBillFields[0][0] + " = " + bill.toString();

        return exeQuery(getAllBillsStr(local, condition, ""));
    }

    public String getConcreteBillStr(Object bill) {
        if (!(bill instanceof Number)) {
            return null;
        }

        String condition = where +
                " B." + tblBillFields[0][0] + " = " + bill.toString();

        return getAllBillsStr(local, condition, "");
    }

    public java.sql.ResultSet getBillsByCashTime(Object cash,
            String datef, String datet, String timef, String timet) {

        datef = escapeLiteral(datef);
        datet = escapeLiteral(datet);
        timef = escapeLiteral(timef);
        timet = escapeLiteral(timet);

        if (!(cash instanceof Number)) {
            return null;
        }

        // Same window as getFilteredBillListStr, limited to one cash through bill field 4.
        String condition = where +
                " B." + tblBillFields[4][0] + " = " + cash.toString() + AND +

                " (B." + tblBillFields[10][0] + " > '" + datef + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + datef + "'   " + AND +
                " B." + tblBillFields[11][0] + " >= '" + timef + "')) " + AND +

                " (B." + tblBillFields[10][0] + " < '" + datet + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + datet + "'   " + AND +
                " B." + tblBillFields[11][0] + " <= '" + timet + "')) ";

        return exeQuery(getAllBillsStr(local, condition, ""));

    }

    public String getBillsByCashTimeStr(Object cash,
            String datef, String datet, String timef,
            String timet) {

        datef = escapeLiteral(datef);
        datet = escapeLiteral(datet);
        timef = escapeLiteral(timef);
        timet = escapeLiteral(timet);

        // Returns "" instead of null for a cash that is not a Number.
        if (!(cash instanceof Number)) {
            return "";
        }

        String condition = where +
                " B." + tblBillFields[4][0] + " = " + cash.toString() + AND +

                " (B." + tblBillFields[10][0] + " > '" + datef + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + datef + "'   " + AND +
                " B." + tblBillFields[11][0] + " >= '" + timef + "')) " + AND +

                " (B." + tblBillFields[10][0] + " < '" + datet + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + datet + "'   " + AND +
                " B." + tblBillFields[11][0] + " <= '" + timet + "')) ";

        return getAllBillsStr(local, condition, "");

    }

    public String getBillsByCashTimeStr(Object cash, String datef, String datet, String timef,
            String timet, boolean inCash, String adds) {

        datef = escapeLiteral(datef);
        datet = escapeLiteral(datet);
        timef = escapeLiteral(timef);
        timet = escapeLiteral(timet);


        boolean test = false;


        if (!(cash instanceof Number)) {
            return "";
        }

        String condition = where +
                " B." + tblBillFields[4][0] + " = " + cash.toString() + AND +

                " (B." + tblBillFields[10][0] + " > '" + datef + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + datef + "'   " + AND +
                " B." + tblBillFields[11][0] + " >= '" + timef + "')) " + AND +

                " (B." + tblBillFields[10][0] + " < '" + datet + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + datet + "'   " + AND +
                " B." + tblBillFields[11][0] + " <= '" + timet + "')) ";

        // condition for splitting bills which were payed by cash or by credit card


        condition = condition + AND +
                " BIN_AND (P." + tblPayTypeFields[3][0] + ", 1 ) = ";

        // inCash true keeps bills whose pay type has bit 1 of field 3 clear; false keeps those
        // with the bit set.
        if (inCash) {
            condition = condition + " 0 ";
        } else {
            condition = condition + " 1 ";
        }


        // adds is appended unchanged, so a non-empty value must begin with AND.
        condition = condition + " " + adds;



        String query = getAllBillsStr(local, condition, "");

        if (test) {
            System.out.println(
                    "Query for getting bills is ... \n" +
                    query);
        }

        return query;

    }

    public String getBillsByCashTimeStr(Object cash, String datef, String datet, String timef,
            String timet, String adds) {

        datef = escapeLiteral(datef);
        datet = escapeLiteral(datet);
        timef = escapeLiteral(timef);
        timet = escapeLiteral(timet);


        boolean test = false;


        if (!(cash instanceof Number)) {
            return "";
        }

        String condition = where +
                " B." + tblBillFields[4][0] + " = " + cash.toString() + AND +

                " (B." + tblBillFields[10][0] + " > '" + datef + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + datef + "'   " + AND +
                " B." + tblBillFields[11][0] + " >= '" + timef + "')) " + AND +

                " (B." + tblBillFields[10][0] + " < '" + datet + "' OR " +
                " (B." + tblBillFields[10][0] + " = '" + datet + "'   " + AND +
                " B." + tblBillFields[11][0] + " <= '" + timet + "')) ";

        condition = condition + " " + adds;


        String query = getAllBillsStr(local, condition, "");

        if (test) {
            System.out.println(
                    "Query for getting bills is ... \n" +
                    query);
        }

        return query;

    }

    // Query builders and update helpers for bills, stocking, rights, receipt types,
// materials, menus and menu items.


    public String getBillsByCashTimeStr(Object cash, String datef, String datet, String timef, String timet, boolean inCash, int type) {
        String adds = "";
        // type 0 lists every bill of the window, and 1 and 2 split the bills by inCash. 3 gives
        // cancelled bills of either pay type, and 4 and 5 cancelled bills split by inCash. 1
        // behaves like 2 and 4 like 5, so only inCash chooses the cash side. Other types give "".
        switch (type) {
            case 0:
                return getBillsByCashTimeStr(cash, datef, datet, timef, timet);
            case 1:
            case 2:
                return getBillsByCashTimeStr(cash, datef, datet, timef, timet, inCash, "");
            case 3:
                adds = (new StringBuffer().append(AND)
                        .append(" BIN_AND (B.")
                        .append(tblBillFields[12][0])
                        .append(", 2) = 2 ")).toString();
                return getBillsByCashTimeStr(cash, datef, datet, timef, timet, adds);
            case 4:
            case 5:
                adds = (new StringBuffer()).append(AND).append(" BIN_AND (B.").
                        append(tblBillFields[12][0]).append(", 2) = 2 ").toString();
                return getBillsByCashTimeStr(cash, datef, datet, timef, timet, inCash, adds);
        }
        return "";
    }

    public String getBillsByCashTimeStrNegative(Object cash, String datef, String datet, String timef, String timet) {
        return (new StringBuffer()).append(getBillsByCashTimeStr(cash, datef, datet, timef, timet)).append("AND + B.").append(tblBillFields[9][0]).append(" < ").append(0).
                toString();
    }

    public Vector getBillSum(Object cash, String from, String tfrom, String to, String tto,
                             boolean income) {
        // cash must be non-null, since its toString is passed on. The first row holds the sums.
        return resultSetToVector(exeQuery(getSumBillFromToStr(cash.toString(), from, tfrom, to, tto, income)));
    }

    public Vector getBillSum(Object cash, String from, String tfrom, String to, String tto,
                             boolean income, boolean inCash) {
        return resultSetToVector(exeQuery(getSumBillFromToStr(cash.toString(), from, tfrom, to, tto, income, inCash)));
    }

    /**
     * Inserts a new bill. The identifier of the new bill is generated by the database,
     * so it is read back from the generator after the insert.
     *
     * @param data bill data for inserting
     * @return generated identifier of the new bill, -1 on error
     */
    public int insertNewBill(Vector data) {
        boolean test = false;
        String insert = insertNewBillStr(data);
        if (test) System.out.println("SQL for insert new Cash Voucher is ... " + insert);
        if (exeUpdate(insert)) {
            // The id is read from the bill generator after the insert, in a separate query. -1
            // means that read gave no row.
            Vector gen = resultSetToVector(exeQuery(getBillGenerator()));
            if (gen == null) return -1;
            return ((Number) gen.get(0)).intValue();
        }
        return -1;
    }

    public int updateBill(Vector data) {
        if (exeUpdate(updateBillStr(data)))
            return 0;
        else return -1;
    }

    public Vector getBillWithMaxId() {
        // Selects the bill whose id equals the highest bill id and returns its row, or null.
        String condition = (new StringBuffer().append(" ").append(where).append(" B.").append(tblBillFields[0][0]).append(" =  (SELECT  MAX( BI.").append(tblBillFields[0][0]).append(") FROM ").append(tblBill).append(" BI) ")).toString();
        return resultSetToVector(exeQuery(getAllBillsStr(local, condition, "")));
    }

    public int deleteBill(int id) {
        if (exeUpdate(deleteBillStr(id)))
            return 0;
        else return -1;
    }

    public Vector getSumForBill(Object id) {
        boolean test = false;
        // Reads the bill's field 5, the voucher that getBillByVoucher also matches on, and returns
        // the item move sums for that voucher. null when the bill does not exist.
        String sql = (new StringBuffer().append(" SELECT ").append(tblBillFields[5][0]).append(" FROM ").append(tblBill).append(where).append(tblBillFields[0][0]).append(" = ").append(id).toString());
        if (test) System.out.println((new StringBuffer()).append("sql is").append(sql).toString());
        ResultSet r = exeQuery(sql);
        Vector v = resultSetToVector(r);
        if (v == null)
            return null;
        v = getSumForItemMoveHead(v.get(0));
        return v;
    }

    public String insertNewIssuingBandQuery(Vector v) {
        return insertNewIssuingBandStr(v);
    }

    public int insertNewIssuingBand(Vector v) {
        if (exeUpdate(insertNewIssuingBandQuery(v)))
            return 0;
        else return -1;
    }

    public String getIssuingBandByVoucherQuery(Object voucher) {
        String sql = selectIssuingBandsStr1(voucher);
        return sql;
    }

    public ResultSet getIssuingBandByVoucher(Object voucher) {
        return exeQuery(getIssuingBandByVoucherQuery(voucher));
    }

    public String getIssuingBandByVoucherQuery2(Object voucher) {
        String sql = selectIssuingBandsStr2(voucher, local);
        return sql;
    }

    public int insertNewItemType(Vector v, String table) {
        if (exeUpdate(insertNewItemTypeStr(v, table)))
            return 0;
        else return -1;
    }

    public ResultSet getAllItemTypes(String t, String adds) {
        return exeQuery(getAllItemTypesStr(t, adds));
    }

    public int deleteItemType(String table, Object id) {
        if (exeUpdate(deleteItemTypeStr(table, id)))
            return 0;
        else return -1;
    }

    public int updateItemType(String table, Vector v) {
        if (exeUpdate(updateItemTypeStr(table, v)))
            return 0;
        else return -1;
    }

    public int insertNewBillBand(Vector v) {
        boolean test = false;
        // Both values are pasted unquoted, so both must be numbers.
        String query = (new StringBuffer()).append(ins).append(tblBillBands).append(" VALUES (").append(v.get(0)).append(" , ").append(v.get(1)).append(")").toString();
        if (test) System.out.println((new StringBuffer()).append("Query for insering band ... is ... ").append(query).toString());
        if (exeUpdate(query))
            return 0;
        else return -1;
    }

    public Vector getStockingItem(Object stocking, Object item) {
        // First row of the matching stocking item, with its result set and statement closed.
        Vector v = resultSetToVector(exeQuery(getConcreteStockingItemStr(stocking, item)), true);
        return v;
    }

    public boolean updateOrInsertStockingItem(Vector item) {
        // A stocking item is identified by indexes 1 and 2. When one exists, its id is copied into
        // index 0 of item, which changes the caller's vector, and the row is updated. Otherwise a
        // new row is inserted.
        Vector ni = getStockingItem(item.get(1), item.get(2));
        if (ni != null) {
            item.set(0, ni.get(0));
            return exeUpdate(updateStockingItemStr(item));
        } else
            return exeUpdate(insertNewStockingItemStr(item));
    }

    public int deleteStockingItem(Vector item) {
        // Deletes by the same two keys at indexes 1 and 2, so the id at index 0 is not needed.
        String delete =
                (new StringBuffer()).append("DELETE FROM ").append(tblStockingItems).append(where).append(tblStockingItemsFields[1][0])
                .append(" = ").append(item.get(1)).append(AND).append(tblStockingItemsFields[2][0]).append(" = ").append(item.get(2))
                .toString();
        if (exeUpdate(delete)) return 0;
        else return -1;
    }

    public String getFilteredArchiveStockingQuery(String filter, Vector stocking) {
        // A null stocking is replaced by a one-element vector holding 0.
        if (stocking == null) {
            stocking = new Vector();
            stocking.add(new Integer(0));
        }
        String query = getStockingArhiveTable(filter, stocking, local);
        return query;
    }

    public String getVoucherIdToStockingQuery(Vector stocking) {
        // The voucher of the first move linked from any item of stocking stocking.get(0), through
        // the item's field 3.
        String sql =
                (new StringBuffer()).append("SELECT  FIRST  1  MOV.").append(tblItemMoveFields[1][0]).append("   FROM ").append
                (tblStockingItems).
                append(" STI ").append(" INNER ").append("  JOIN ").append(tblItemMove).append("  MOV ON ").append(
                "MOV.").append(tblItemMoveFields[0][0]).append(" = STI.").append(tblStockingItemsFields[3][0]).
                append(where).append(" STI.").append(tblStockingItemsFields[1][0]).
                append(" = ").append(stocking.get(0)).toString();
        return sql;
    }

    public String updateStockingStamp(Date date, long stamp) {
        // Stamps every stocking whose field 3 equals the given date with stamp in field 5.
        String update =
                (new StringBuffer().append("UPDATE ").append(tblStocking).append(" ST ")
                 .append(" SET  ST.").append(tblStockingFields[5][0]).append(" = ").append(stamp)
                 .append(" WHERE ST.").append(tblStockingFields[3][0]).append(" = ").append(" '").append(
                dateToUSString2(date)).append("'").append(" ")).toString();
        return update;
    }

    public boolean modifyStockingStruct() {
        boolean test = false;
        int i = 5;
        // The ALTER's result is ignored, so when field 5 already exists the method goes on to fill
        // it again.
        String update =
                (new StringBuffer()).append("ALTER TABLE ").append(tblStocking).append(" ADD ").append(tblStockingFields[i][
                0]).
                append(" ").append(tblStockingFields[i][1]).append(";").append("  ").toString();
        exeUpdate(update);
        if (test) System.out.println("Structure of stocking is updated .....");
        try {
            String query =
                    (new StringBuffer()).append("SELECT  ST.").append(tblStockingFields[3][0]).append(" FROM ").append(
                    tblStocking).append(" ST ").append(" GROUP BY ST.").append(tblStockingFields[3][0]).append(" ").
                    toString();
            // One stamp per distinct date. Each date's stamp is its getTime value, so later dates
            // get larger stamps. exeUpdateNoEx lets any failure reach the catch.
            ResultSet rs = exeQuery(query);
            Vector v = resultSetToVectorVectors(rs, true);
            for (int ix = 0; ix < v.size(); ix++) {
                Vector row = (Vector) v.get(ix);
                if (row.size() == 1) {
                    // The grouped column holds dates, which resultSetToVector passes on as
                    // java.sql.Date objects.
                    Date date = (java.sql.Date) row.get(0);
                    if (test) System.out.println((new StringBuffer()).append("....").append(date.getTime()).append("...").
                                                 toString());
                    update = updateStockingStamp(date, date.getTime());
                    if (test) System.out.println((new StringBuffer()).append("Update is ... ").append(update).toString());
                    exeUpdateNoEx(update);
                }
                if (test) System.out.println((new StringBuffer()).append("Row is ... ").append(row).toString());
            }
            return true;
        } catch (Exception e) {

            // On failure, auto-commit is turned back on, the new column is dropped and false is
            // returned. updateDatabase treats false as a failed step.
            setAutoCommit(true);
            e.printStackTrace();
            update =
                    (new StringBuffer()).append("ALTER TABLE ").append(tblStocking).append(" DROP ").append(tblStockingFields[
                    i][0]).
                    append(" ;").append("  ").toString();
            exeUpdate(update);
            return false;
        }
    }

    public ResultSet getAllRights() {
        return exeQuery(selectAllRightsStr());
    }

    public int insertNewRight(String name, int right, int right2) {
        boolean test = false;
        String insert = insertNewRightStr(name, right, right2);
        if (test) System.out.println((new StringBuffer().append("Insert is \n").append(insert)).toString());
        if (exeUpdate(insert)) {
            return 0;
        } else
            return -1;
    }

    public int updateRight(Vector data) {
        if (exeUpdate(updateRightStr(data)))
            return 0;
        else return -1;
    }

    public int deleteRigtht(Vector data) {
        if (exeUpdate(deleteRightStr(data)))
            return 0;
        else return -1;
    }

    public void manageAccess(boolean add, int store, int user) {
        setAutoCommit(false);
        // Auto-commit is off while the existing access row is removed and, when add is true, added
        // again. The commit then applies both changes together.
        exeUpdate(accesManageStr(false, store, user));
        if (add)
            exeUpdate(accesManageStr(true, store, user));
        commit();
        setAutoCommit(true);
    }

    public void manageAccess(boolean add, int store, int user, int table) {
        String tbl = tblRoomsAllowed;
        String[][] fields = tblRoomsAllowedFields;
        setAutoCommit(false);
        // Same as manageAccess, but on the rights table tblRoomsAllowed.
        exeUpdate(accesManageStr(false, store, user, tbl, fields));
        if (add)
            exeUpdate(accesManageStr(true, store, user, tbl, fields));
        commit();
        setAutoCommit(true);
    }

    public boolean isUserAllowedToRow(Vector v, int user) {
        // The user needs access to the store at index 3 and, unless the store at index 4 is 0, to
        // that store too. An error denies access.
        int rowId = ((Number) v.get(0)).intValue();
        int storeID = ((Number) v.get(3)).intValue();
        int storeFromID = ((Number) v.get(4)).intValue();
        try {
            ResultSet rs = exeQuery(isUserAllowedForStoreStr(storeID, user));
            if (!rs.next()) {
                return false;
            }
            // source store 0 needs no check
            if (storeFromID == 0)
                return true;
            rs = exeQuery(isUserAllowedForStoreStr(storeFromID, user));
            if (!rs.next()) {
                return false;
            }
        } catch (SQLException e) {
            System.out.println("Error....with getting total amount");
            System.out.println("Message: " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean isUserAllowedToRow(Vector v) {
        // Checks the currently logged-in user, userId.
        return isUserAllowedToRow(v, userId);
    }

    public ResultSet getAllReceiptTypes() {
        return exeQuery(getAllReceiptTypesStr(local, ""));
    }

    public int insertNewReceiptType() {
        if (exeUpdate(insertNewReceiptTypesStr())) {
            return 0;
        }
        return -1;
    }

    public int deleteReceiptType(int id, int textID) {
        if (exeUpdate(deleteReceiptTypeStr(id)) && exeUpdate(deleteTextStr(textID)))
            return 0;
        else return -1;
    }

    public int updateReceiptType(int id, int textID) {
        if (exeUpdate(updateReceiptTypeStr(id, textID)))
            return 0;
        else return -1;
    }

    public int updateReceiptType2(int id, int bourani) {
        if (exeUpdate(updateReceiptTypeBourani(id, bourani)))
            return 0;
        else return -1;
    }

    public ResultSet getAllMaterials() {
        return exeQuery(getAllMaterialsStr(local, ""));
    }

    public String getAllMaterialsQuery() {
        String query = getAllMaterialsStr(local, "");
        return query;
    }

    public ResultSet getMaterials(String s) {
        return exeQuery(getAllMaterialsStr(local, s));
    }

    public ResultSet getMaterialsForProduct(int prodID) {
        return exeQuery(getMaterialsForProductQuery(prodID));
    }

    public String getMaterialsForProductQuery(int prodID) {
        // Materials whose field 1 matches prodID.
        String s =
                (new StringBuffer().append(where)
                 .append(" M.").append(tblMaterialFields[1][0]).append(" = ").append(prodID)).toString();
        return getAllMaterialsStr2(local, s);
    }

    public ResultSet getMaterialsForStoreItem(Object itemID) {
        // Materials of the product that belongs to store item itemID, linked through product field
        // 2.
        String s =
                (new StringBuffer().append(where)
                 .append(" P.").append(tblProductFields[2][0]).append(" = ").append(itemID)).toString();
        return exeQuery(getAllMaterialsStr2(local, s));
    }

    public ResultSet selectProductsByMaterial(Vector data) {
        return exeQuery(selectProductsByMaterialStr(local, data));
    }

    public int insertNewMaterial(int prod, int storeNum, double total, double plus, double minus) {
        if (exeUpdate(insertNewMaterialStr(prod, storeNum, total, plus, minus)))
            return 0;
        else return -1;
    }

    public int insertNewMaterial(Vector v) {
        // Each value is parsed from its text, so Integers, BigDecimals and numeric strings are
        // accepted. The ids are truncated by intValue.
        int prod = new BigDecimal((new StringBuffer().append("").append(v.get(1))).toString()).intValue();
        int storeNum = new BigDecimal((new StringBuffer().append("").append(v.get(2))).toString()).intValue();
        double total = new BigDecimal((new StringBuffer().append("").append(v.get(3))).toString()).doubleValue();
        double plus = new BigDecimal((new StringBuffer().append("").append(v.get(4))).toString()).doubleValue();
        double minus = new BigDecimal((new StringBuffer().append("").append(v.get(5))).toString()).doubleValue();
        if (exeUpdate(insertNewMaterialStr(prod, storeNum, total, plus, minus)))
            return 0;
        else return -1;
    }

    public boolean isMaterialInProduct(int recID, int itemID) {
        try {
            // true as soon as selectMaterialStr returns a row. An error counts as not present.
            ResultSet rs = exeQuery(selectMaterialStr(recID, itemID));
            if (!rs.next()) {
                return false;
            }
        } catch (SQLException e) {
            System.out.println("Error....with getting total amount");
            System.out.println("Message: " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public int deleteMaterial(int id) {
        if (exeUpdate(deleteMaterialStr(id)))
            return 0;
        else return -1;
    }

    public int updateMaterial(int id, Vector v) {
        if (exeUpdate(updateMaterialStr(id, v)))
            return 0;
        else return -1;
    }

    public int insertNewMenu() {
        if (exeUpdate(insertNewMenuStr()))
            return 0;
        else return -1;
    }

    public ResultSet getFilteredMenuList(String filter) {
        return exeQuery(getFilterMenuStr("", "", local, filter));
    }

    public String getFilteredMenuList2(String filter) {
        return getFilterMenuStr("", "", local, filter);
    }

    public String getFilteredMenuList3(String filter) {
        // Orders menus by their text in the current locale.
        String order =
                (new StringBuffer()).append("ORDER BY (").append(getTextStr((new StringBuffer()).append("M.").
                append(tblMenuFields[1][0]).
                toString(), local)).append(") ").toString();
        return getFilterMenuStr("", order, local, filter);
    }

    public ResultSet getLastMenu() {
        // Selects the menu with the highest id.
        String filter =
                (new StringBuffer()).append(" ").append(where).append(" M.").append(tblMenuFields[0][0]).append(
                " = ").
                append("(SELECT MAX( X.").append(tblMenuFields[0][0]).append(" ) FROM ").append(tblMenu).
                append(" X) ").toString();
        return exeQuery(getAllMenusStr("", filter, local));
    }

    public int updateMenu(Vector data) {
        if (exeUpdate(updateMenuStr(data)))
            return 0;
        else return -1;
    }

    public int deleteMenu(int id, int txtid) {
        // the menu's items and waiter denials refer to it, so they go first
        String[] rows = {"DELETE FROM " + tblItemOfMenu + where + tblItemOfMenuFields[1][0] + " = ?",
                "DELETE FROM " + tblUserMenuDeny + where + tblUserMenuDenyFields[1][0] + " = ?"};
        try {
            // The two child deletes bind id as a parameter. If either fails, -1 is returned before
            // the menu itself is touched. The text is removed only after the menu was.
            for (int i = 0; i < rows.length; i++) {
                PreparedStatement st = getConnection().prepareStatement(rows[i]);
                st.setInt(1, id);
                st.executeUpdate();
                st.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
        if (exeUpdate(deleteMenuStr(id)) && exeUpdate(deleteTextStr(txtid)))
            return 0;
        else return -1;
    }

    public Object getMenuCount() {
        return getCount(tblMenu, tblMenuFields[0][0]);
    }

    public ResultSet getItemOfMenuList() {
        return exeQuery(getAllItemsMenuStr("", local));
    }

    public ResultSet getValidItemOfMenuList(String date) {
        // An item is valid on date when date lies within item fields 7 to 8 and within menu fields
        // 2 to 3, and bit 1 of item field 6 is clear. date is pasted into quoted literals and must
        // be in the stored date format.
        String sql =
                (new StringBuffer()).append(getAllItemsMenuStr2("", local)).append(where).append(" IM.").append(
                tblItemOfMenuFields[7][
                0]).
                append(" <= '").append(date).append("' ").append(AND).append(" IM.").append(tblItemOfMenuFields[8][
                0]).
                append(" >= '").append(date).append("' ").append(AND).append(" BIN_AND( IM.").append(
                tblItemOfMenuFields[6][0]).
                append(", 1 ) = 0 ").append(AND).append(" M.").append(tblMenuFields[2][0]).append(" <= '").append(date).
                append("' ").
                append(AND).append(" M.").append(tblMenuFields[3][0]).append(" >= '").append(date).append("' ").
                toString();
        return exeQuery(sql);
    }

    public String getValidItemOfMenuList2Str(String date) {
        boolean test = false;
        // Adds one rule to the valid-item query: no deny row in tblUserMenuDeny may link the
        // current userId to the item's menu.
        String query =
                (new StringBuffer()).append(getAllItemsMenuStr2("", local)).append(where).append(" IM.").append
                (tblItemOfMenuFields[7][0]).append(" <= '").append(date).append("' ").
                append(AND).append(" IM.").append(tblItemOfMenuFields[8][0]).append(" >= '").append(date).append("' ").
                append(AND).append(" BIN_AND( IM.").append(tblItemOfMenuFields[6][0]).
                append(", 1 ) = 0 ").append(AND).append(" M.").append(tblMenuFields[2][0]).append(" <= '").
                append(date).
                append("' ").append(AND).append(" M.").append(tblMenuFields[3][0]).append(" >= '").append(date).
                append("' ").
                append(AND).append(" 0  =  (SELECT COUNT (UD.").append(tblUserMenuDenyFields[0][0]).
                append(")  FROM ").append(tblUserMenuDeny).append(" UD ").append(where).append("  UD.").
                append(tblUserMenuDenyFields[0][0]).append(" = ").append(userId).append(AND).append("  UD.").
                append(tblUserMenuDenyFields[1][0]).append(" = M.").append(tblMenuFields[0][0]).append(" )").toString();
        if (test) System.out.println((new StringBuffer()).append("Sql for menu items is ....: ").append(query).toString());
        return query;
    }

    public ResultSet getValidItemOfMenuList2(String date) {
        boolean test = false;
        // Ordered by menu group field 2, then by item fields 10 and 9. The SQL is also kept in
        // query.
        query =
                (new StringBuffer()).append(getValidItemOfMenuList2Str(date)).
                append("ORDER BY ").append("MG.").append(tblMenuGroupFields[2][0]).append(",").append("IM.").
                append(tblItemOfMenuFields[10][0]).append(",").append("IM.").append(tblItemOfMenuFields[9][0]).
                append("").toString();
        if (test) System.out.println((new StringBuffer()).append("Sql for menu items is ....: ").append(query).toString());
        return exeQuery(query);
    }

    public ResultSet getItemOfMenuList(int id) {
        boolean test = false;
        String adds = (new StringBuffer()).append(where).append(" IM.").append(tblItemOfMenuFields[1][0]).append(" = ").append(id).toString();
        String query = (new StringBuffer()).append(getAllItemsMenuStr2("", local)).append(adds).toString();
        if (test) System.out.println((new StringBuffer()).append("Query for geting items of menu si \n").append(query).toString());
        return exeQuery(query);
    }

    public String getItemOfMenuList2(int id) {
        boolean test = false;
        String adds = (new StringBuffer()).append(where).append(" IM.").append(tblItemOfMenuFields[1][0]).append(" = ").append(id).toString();
        String query = (new StringBuffer()).append(getAllItemsMenuStr2("", local)).append(adds).toString();
        if (test) System.out.println((new StringBuffer()).append("Query for geting items of menu si \n").append(query).toString());
        return query;
    }

    public String getItemOfMenuScreenList(Object id) {
        // Filters by item field 12 instead of the menu id.
        String adds = (new StringBuffer()).append(where).append(" IM.").append(tblItemOfMenuFields[12][0]).append(" = ").append(id).toString();
        String query = (new StringBuffer()).append(getAllItemsMenuStr2("", local)).append(adds).append(" ").toString();
        return query;
    }

    public String getItemOfMenuListStr(Object id) {
        String adds = (new StringBuffer()).append(where).append(" IM.").append(tblItemOfMenuFields[1][0]).append(" = ").append(id).toString();
        String query = (new StringBuffer()).append(getAllItemsMenuStr2("", local)).append(adds).toString();
        return query;
    }

    public String getMenuItemsForItem(Object itemId) {
        // Menu items whose field 3 is the store item itemId.
        String adds = (new StringBuffer()).append(where).append(" IM.").append(tblItemOfMenuFields[3][0]).append(" = ").append(itemId).toString();
        String query = (new StringBuffer()).append(getAllItemsMenuStr("", local)).append(adds).toString();
        return query;
    }


    /*
 * This file is one section of the SqlService class. It holds the menu item, order,
 * order item, reservation and cash query builders and the methods that run them.
 * The members below are declared in other sections and are used here:
 *
 *   public void closeRes(ResultSet rs)
 *   public ResultSet exeQuery(String sql)
 *   public boolean exeUpdate(String sql)
 *   public Vector resultSetToVector(ResultSet r)
 *   public Vector resultSetToVector(ResultSet r, boolean close)
 *   Object getCount(String table, String field)
 */


   private static String quoteText(Object value) {
      // Same quote doubling as escapeLiteral, used by the order queries below.
      return String.valueOf(value).replace("'", "''");
   }

   public String getItemOfMenuListStrValid(Object id) {
      String adds = where + " IM." + tblItemOfMenuFields[1][0] + " = " + id;
      String sql = getAllItemsMenuStr("", local) + adds;
      return sql;
   }

   public int insertNewMenuItem(int idMenu, int idDiscount, int idItem, String imgUrl, double price, int status, String tfrom, String tto, int posx, int posy, int width, int grId) {
      if (exeUpdate(insertNewMenuItemStr(idMenu, idDiscount, idItem, imgUrl, price, status, tfrom, tto, posx, posy, width, grId))) {
         return 0;
      }
      return -1;
   }

   public int insertNewMenuItem(int idMenu, int idDiscount, int idItem, String imgUrl, double price, int status, java.sql.Date tfrom, java.sql.Date tto, int posx, int posy, int width, int grId) {
      // Dates are converted with dateToUSString before the string overload builds the insert.
      String stfrom = dateToUSString(tfrom);
      String stto = dateToUSString(tto);
      return insertNewMenuItem(idMenu, idDiscount, idItem, imgUrl, price, status, stfrom, stto, posx, posy, width, grId);
   }

   public int deleteItemOfMenu(int id) {
      if (exeUpdate(deleteMenuItemStr(id))) {
         return 0;
      }
      return -1;
   }

   public int updateMenuItem(Vector data) {
      if (exeUpdate(updateMenuItemStr(data))) {
         return 0;
      }
      return -1;
   }

   public ResultSet getOneMenuItem(int id) {
      return exeQuery(getOneMenuItemStr("", local, id));
   }

   public String getFilteredItemOfMenuList(String filter) {
      String f = "";
      // An empty filter gives the unfiltered list. Otherwise it keeps items whose text in the
      // current locale contains filter, ignoring case.
      if (filter.length() > 0) {
         f = " " + where
               + "  UPPER(COALESCE((" + getTextStr("I." + tblItemOfStoreFields[4][0], local) + "),'')) "
               + " LIKE ( UPPER ( '%" + filter.replace("'", "''") + "%' ))"
               + " "
               + "";
      }
      String query = getAllItemsMenuStr2("", local) + f;
      return query;
   }

   public ResultSet getAllReservations() {
      return exeQuery(getAllReservationsStr("", "", local));
   }

   public String getAllReservations2() {
      return getAllReservationsStr("", "", local);
   }

   public String geatAllReservationsQuery(String from, String to) {
      String cond = where + "";
      return "";
   }

   public ResultSet getFilteredReservationsList(String filter, String cond) {
      return exeQuery(getFilteredReservationsListStr(filter, "", "", local, cond));
   }

   public String getFilteredReservationsList2(String filter, String cond) {
      return getFilteredReservationsListStr(filter, "", "", local, cond);
   }

   public ResultSet getAllReservationForTable(int id) {
      return exeQuery(getAllReservationForTableStr("", "", local, id));
   }

   public int updateReservation(Vector data) {
      boolean test = false;

      // Works on a copy, so the caller's vector is left as it is. A 33-element row gets indexes 31
      // and 32 copied into 11 and 12 before the update.
      Vector d = new Vector(data);
      if (data.size() == 33) {
         d.set(11, data.get(31));
         d.set(12, data.get(32));
      }
      if (test) {
         System.out.println("Vector for update is " + fg.vecToString2(d));
      }
      if (exeUpdate(updateReservationStr(d))) {
         return 0;
      }
      return -1;
   }

   public int insertNewReservation(Vector data) {
      if (exeUpdate(insertNewReservationStr(data))) {
         return 0;
      }
      return -1;
   }

   public int deleteReservation(int id) {

      if (exeUpdate(deleteReservationStr(id))) {
         return 0;
      }
      return -1;
   }

   public Object getReservationsCount() {
      return getCount(tblReservation, tblReservationFields[0][0]);
   }

   public Vector getSumForOrder(Object id) {
      boolean test = false;
      // Item field 1 links the items to their order.
      String sql = getOrderSum() + where + " IO." + tblItemsOfOrderFields[1][0] + " = " + id;
      if (test) {
         System.out.println("Sql is .." + sql);
      }
      ResultSet rs = exeQuery(sql);
      Vector v = resultSetToVector(rs);
      // The result set and statement are closed once the single row is copied.
      closeRes(rs);
      return v;
   }

   public ResultSet getAllOrders() {
      return exeQuery(getAllOrdersQuery());
   }

   public String getAllOrdersQuery() {
      return getAllOrdersStr("", "", local);
   }

   public ResultSet getFilteredOrdersList(String filter) {
      return exeQuery(getFilteredOrdersListQuery(filter));
   }

   public String getFilteredOrdersListQuery(String filter) {
      return getFilteredOrdersListStr("", "", local, filter);
   }

   public String getFilteredOrdersListQuery(String filter, Object from, Object to, Object timeFrom, Object timeTo) {
      boolean test = false;

      // Same date-time window pattern as the bill filter, over order fields 10 and 11.
      String condition =
            where + " (O." + tblOrderFields[10][0] + " > '" + quoteText(from) + "' OR "
            + " (O." + tblOrderFields[10][0] + " = '" + quoteText(from) + "'   " + AND + " O." + tblOrderFields[11][0] + " >= '" + quoteText(timeFrom) + "')) "
            + AND + " (O." + tblOrderFields[10][0] + " < '" + quoteText(to) + "' OR " + " (O." + tblOrderFields[10][0] + " = '" + quoteText(to) + "'   " + AND + " O." + tblOrderFields[11][0] + " <= '" + quoteText(timeTo) + "')) ";


      // Text search over the order, table, room and customer, and the two employee aliases EC and
      // EB. getAllOrdersStr must provide all of these aliases.
      String condition2 = AND + " (UPPER(" + "COALESCE (  O." + tblOrderFields[10][0] + ",'') || "
            + "COALESCE (  O." + tblOrderFields[11][0] + ",'') || "
            + "COALESCE (  O." + tblOrderFields[12][0] + ",'') || "
            + "COALESCE (  O." + tblOrderFields[13][0] + ",'') || "
            + "COALESCE (  T." + tblTableFields[2][0] + ",'') || "
            + "COALESCE (  RO." + tblRoomFields[4][0] + ",'') || "
            + "COALESCE (  C." + tblCustomerFields[3][0] + ",'') || "
            + "COALESCE (  C." + tblCustomerFields[5][0] + ",'') || "
            + "COALESCE (  C." + tblCustomerFields[14][0] + ",'') || "
            + "COALESCE (  C." + tblCustomerFields[15][0] + ",'') || "
            + "COALESCE (  C." + tblCustomerFields[19][0] + ",'') || "
            + "COALESCE (  C." + tblCustomerFields[21][0] + ",'') || "
            + "COALESCE (  C." + tblCustomerFields[22][0] + ",'') || "
            + "COALESCE (  EC." + tblEmployeeFields[2][0] + ", '') "
            + " || " + "COALESCE (  EC." + tblEmployeeFields[5][0] + ", '') "
            + " || " + "COALESCE (  EC." + tblEmployeeFields[4][0] + ", '') "
            + " || " + "COALESCE (  EB." + tblEmployeeFields[2][0] + ", '') "
            + " || " + "COALESCE (  EB." + tblEmployeeFields[5][0] + ", '') "
            + " || " + "COALESCE (  EB." + tblEmployeeFields[4][0] + ", '') ) LIKE UPPER('%" + filter.replace("'", "''") + "%' )) ";


      if (filter.length() == 0) {
         condition2 = "";
      }
      String sql = getAllOrdersStr("", condition + condition2, local);
      return sql;
   }

   public ResultSet getActuallyOpendedOrder(int table) {
      boolean test = false;
      String query = getOpenOrderForTableStr(table, 1, local);
      if (test) {
         System.out.println("Query is ... " + query);
      }
      return exeQuery(query);
   }

   public ResultSet getConcreteOrder(int id) {
      return exeQuery(getConcreteOrderStr(id, local));
   }

   public String getConcreteOrderQuery(Object id) {
      if (id instanceof Number) {
         // Non-Number ids give null.
         return getConcreteOrderStr(((Number) id).intValue(), local);
      }
      return null;
   }

   public ResultSet getConcreteOrder(Object id) {
      if (id instanceof Number) {
         return getConcreteOrder(((Number) id).intValue());
      }
      return null;
   }

   public int getMaxOrderId() {
      try {
         ResultSet rs = exeQuery(getLastOrderIdStr());
         // 0 means no order or an error.
         if (rs.next()) {
            return rs.getInt(1);
         }
         return 0;
      } catch (SQLException e) {
         System.out.println("Error....with getting max ID of Order");
         System.out.println("Message: " + e.getMessage());
         e.printStackTrace();
      }
      return 0;
   }

   public ResultSet getAllOpenOrders() {
      return exeQuery(getAllOpenOrdersStr(1, local));
   }

   public Vector getOrderForIssue(int issueId) {
      ResultSet rs = exeQuery(getOrderForIssueStr(issueId, local));
      return resultSetToVector(rs);
   }

   public int getOrderBandedIssueId(Object id) {
      String query = getOrderBandedIssueStr(id);
      // -1 when nothing is found. The value is parsed from its text, so any numeric column type
      // works.
      ResultSet rs = exeQuery(query);
      Vector order = resultSetToVector(rs, true);
      if (order == null) {
         return -1;
      }
      if (order.size() == 0) {
         return -1;
      }
      BigDecimal idx = new BigDecimal(order.get(0) + "");
      return idx.intValue();
   }

   public int insertNewOrder(Vector data) {
      String insert = insertNewOrderStr(data);
      if (exeUpdate(insert)) {
         // Returns the order head generator's value, read after the insert.
         Vector gen = resultSetToVector(exeQuery(getOrderHeadGenerator()));
         if (gen == null) {
            return -1;
         }
         return ((Number) gen.get(0)).intValue();

      }
      return -1;
   }

   public int updateOrder(Vector data) {
      if (exeUpdate(updateOrderStr(data))) {
         return 0;
      }
      return -1;
   }

   public int deleteOrder(int id) {
      if (exeUpdate(deleteOrderStr(id))) {
         return 0;
      }
      return -1;
   }

   public Object getOrdersCount() {
      return getCount(tblOrder, tblOrderFields[0][0]);
   }

   public ResultSet getAllItemsOfOrder() {
      return exeQuery(getAllItemsOfOrderStr("", "", local));
   }

   public String getAllItemsOfOrderQuery() {
      return getAllItemsOfOrderStr("", "", local);
   }

   public String getZeroItemsOfOrderQuery() {
      return getAllItemsOfOrderStr("", "", local) + where + tblItemsOfOrderFields[0][0] + " = " + -1;
   }

   public String orderItemAdds1() {
      // Five extra columns: order field 9, table field 2, room fields 4 and 0, and table field 0.
      // They use the aliases IOH, T and R, which only orderItemAdds2 adds, so the two must be used
      // together.
      String adds = " ,IOH." + tblOrderFields[9][0] + "  "
            + " ,  T." + tblTableFields[2][0] + "  "
            + " ,  R." + tblRoomFields[4][0] + "  "
            + " ,  R." + tblRoomFields[0][0] + "  "
            + " ,  T." + tblTableFields[0][0] + "  ";


      return adds;
   }

   public String orderItemAdds2() {
      // LEFT JOINs keep order items even when their order, table or room row is missing. Those
      // columns are then NULL.
      String adds = "  LEFT JOIN " + tblOrder + " IOH "
            + " ON "
            + " IOH." + tblItemsOfOrderFields[1][0] + " = "
            + " IO." + tblOrderFields[0][0] + " "
            + " LEFT JOIN " + tblTable + " T "
            + " ON "
            + "  IOH." + tblOrderFields[3][0] + " = "
            + " T." + tblTableFields[0][0] + "  "
            + " LEFT JOIN " + tblRoom + " R "
            + " ON "
            + "  T." + tblTableFields[1][0] + " = "
            + " R." + tblRoomFields[0][0] + "  ";
      return adds;
   }

   public String getAllItemsOfOrder(Object from, Object to, Object tfrom, Object tto) {
      boolean test = false;
      String adds = orderItemAdds1();

      String sql = getAllItemsOfOrderStr(adds, "", local);
      // Same date-time window pattern, over order item fields 6 and 7.
      sql += orderItemAdds2()
            + where + " "
            + " ( IO." + tblItemsOfOrderFields[6][0] + " > '" + quoteText(from) + "' OR "
            + " (IO." + tblItemsOfOrderFields[6][0] + " = '" + quoteText(from) + "'   " + AND + " IO." + tblItemsOfOrderFields[7][0] + " >= '" + quoteText(tfrom) + "')) "
            + AND + " (IO." + tblItemsOfOrderFields[6][0] + " < '" + quoteText(to) + "' OR "
            + " (IO." + tblItemsOfOrderFields[6][0] + " = '" + quoteText(to) + "'   " + AND + " IO." + tblItemsOfOrderFields[7][0] + " <= '" + quoteText(tto) + "')) "
            ;
      return sql;
   }

   public String getCanceledItemsOfOrder(Object from, Object to, Object tfrom, Object tto) {
      boolean test = false;

      String adds = orderItemAdds1();

      String sql = getAllItemsOfOrderStr(adds, "", local);
      // Same window plus a negative value in item field 5.
      sql += orderItemAdds2()
            + where + " "
            + " ( IO." + tblItemsOfOrderFields[6][0] + " > '" + quoteText(from) + "' OR "
            + " (IO." + tblItemsOfOrderFields[6][0] + " = '" + quoteText(from) + "'   " + AND + " IO." + tblItemsOfOrderFields[7][0] + " >= '" + quoteText(tfrom) + "')) "
            + AND + " (IO." + tblItemsOfOrderFields[6][0] + " < '" + quoteText(to) + "' OR "
            + " (IO." + tblItemsOfOrderFields[6][0] + " = '" + quoteText(to) + "'   " + AND + " IO." + tblItemsOfOrderFields[7][0] + " <= '" + quoteText(tto) + "')) "
            + AND + " IO." + tblItemsOfOrderFields[5][0] + " < 0"
            ;

      return sql;
   }

   public String getAllItemsOfOrder(Object from, Object to, Object tfrom, Object tto, String filter, int table) {
      boolean test = false;
      String adds = orderItemAdds1();

      String sql = getAllItemsOfOrderStr(adds, "", local);
      sql += orderItemAdds2();
      // getOrderCondition supplies the WHERE built from the window, the optional text filter and
      // the table restriction.
      sql += getOrderCondition(from, to, tfrom, tto, filter, table);


      if (test) {
         System.out.println("Sql is .." + sql);
      }
      return sql;
   }

   public String getOrderCondition(Object from, Object to, Object tfrom, Object tto, String filter, int table) {
      boolean test = false;

      String condition = " " + where + " "
            + " ( IO." + tblItemsOfOrderFields[6][0] + " > '" + quoteText(from) + "' OR "
            + " (IO." + tblItemsOfOrderFields[6][0] + " = '" + quoteText(from) + "'   " + AND + " IO." + tblItemsOfOrderFields[7][0] + " >= '" + quoteText(tfrom) + "')) "
            + AND + " (IO." + tblItemsOfOrderFields[6][0] + " < '" + quoteText(to) + "' OR "
            + " (IO." + tblItemsOfOrderFields[6][0] + " = '" + quoteText(to) + "'   " + AND + " IO." + tblItemsOfOrderFields[7][0] + " <= '" + quoteText(tto) + "')) "
            + "";

      String filterAdd = "";

      // filter goes through fg.toUnicode before its quotes are doubled, unlike in the bill and
      // order filters.
      if (filter.length() > 0) {
         filterAdd = AND + " (UPPER(" + " IO." + tblItemsOfOrderFields[6][0]
               + " || " + " IO." + tblItemsOfOrderFields[7][0]
               + " || " + " UPPER(COALESCE((" + getTextStr("I." + tblItemOfStoreFields[4][0], local) + "),'')) "
               + " || " + " UPPER(COALESCE( I." + tblItemOfStoreFields[5][0] + ",'')) || "
               + " UPPER(COALESCE( I." + tblItemOfStoreFields[6][0] + ",'')) || "
               + " UPPER(EC." + tblEmployeeFields[2][0] + " )  "
               + " || " + " UPPER(EC." + tblEmployeeFields[4][0] + " )   "
               + " || " + " UPPER(EC." + tblEmployeeFields[5][0] + " )   "
               + " || " + " UPPER(T." + tblTableFields[2][0] + " )  "
               + " || " + " UPPER(R." + tblRoomFields[4][0] + "  )  "
               + ") LIKE UPPER('%" + fg.toUnicode(filter).replace("'", "''") + "%' )) ";
         condition += filterAdd;

      }
      String tableAdd = "";
      // table -1 keeps every table. Any other value restricts the items to that table id.
      if (table != -1) {
         tableAdd = AND + "( T." + tblTableFields[0][0] + " = " + table + " )";
         condition += tableAdd;
      }
      if (test) {
         System.out.println("Condition for orders  is .." + condition);
      }

      return condition;
   }

   public String getAllItemsOfOpenOrders() {

      boolean test = false;
      String adds = orderItemAdds1();

      String sql = getAllItemsOfOrderStr(adds, "", local);
      // Items of orders whose field 9 has bit 1 clear.
      sql += orderItemAdds2()
            + where
            + " BIN_AND("
            + " IOH." + tblOrderFields[9][0] + " ,1) = 0";

      if (test) {
         System.out.println("Sql for open tables is " + sql);
      }
      return sql;
   }

   public ResultSet getOrderItems(int id) {
      boolean test = false;
      query = getOrderItemsStr(id, "", "", local);
      if (test) {
         System.out.println("Query is for getting items is ... " + query);
      }
      return exeQuery(query);
   }

   public ResultSet getOrderItems(Object id) {
      if (id instanceof Number) {
         return getOrderItems(((Number) id).intValue());
      }
      return null;
   }

   public String getOrderItemsQuery(Object id) {
      return getOrderItemsStr(id, "", "", local);
   }

   public int insertNewItemOfOrder(Vector data) {
      if (exeUpdate(insertNewItemOfOrderStr(data))) {
         // The generator is read after the insert and returned as the new item's id. -1 means that
         // read gave no row.
         Vector gen = resultSetToVector(exeQuery(getOrderGenerator()));
         if (gen == null) {
            return -1;
         }
         return ((Number) gen.get(0)).intValue();
      }
      return -1;
   }

   public int deleteItemOfOrder(int id) {
      if (exeUpdate(deleteItemOfOrderStr(id))) {
         return 0;
      }
      return -1;
   }

   public int updateOrderItem(Vector data) {
      boolean test = false;
      String update = updateOrderItemStr(data);
      if (test) {
         System.out.println("Sql for update is  " + update);
      }
      if (exeUpdate(update)) {
         return 0;
      }
      return -1;
   }

   public Vector getConcreteOrderItem(Object id) {
      String adds = " " + where + " IO." + tblItemsOfOrderFields[0][0] + " = " + id;
      String sql = getAllItemsOfOrderStr("", "", local) + adds;

      ResultSet rs = exeQuery(sql);
      Vector v = resultSetToVector(rs);
      closeRes(rs);
      return v;
   }

   public Vector getConcreteOrderItem2(Object id) {
      boolean test = false;
      String adds = " " + where + " IO." + tblItemsOfOrderFields[0][0] + " = " + id;
      // Uses getAllItemsOfOrderStr3 instead of the plain item query.
      String sql = getAllItemsOfOrderStr3("", "", local) + adds;
      if (test) {
         System.out.println("" + sql);
      }
      ResultSet rs = exeQuery(sql);
      Vector v = resultSetToVector(rs);
      closeRes(rs);
      return v;
   }

   public String getCountOfOrderItems() {
      // Counts items with the same joins as the list queries, so a WHERE can be appended.
      String query = "SELECT COUNT(  IO." + tblItemsOfOrderFields[0][0] + ") FROM " + tblItemsOfOrder + " IO "
            + getOrderJoins()
            + orderItemAdds2() + "";
      return query;
   }

   public ResultSet getAllCashs() {
      return exeQuery(getAllCashsStr("", "", local));
   }

   public ResultSet getCashsWithout(int id) {
      // Every cash except id.
      String order = where + " C." + tblCashFields[0][0] + " <> " + id;
      return exeQuery(getAllCashsStr("", order, local));
   }




    public int insertNewCash(int cob, int emp, int pType) {
        if (exeUpdate(insertNewCashStr(cob, emp, pType))) {
            return 0;
        } else {
            return -1;
        }
    }

    public int deleteCash(int id) {
        if (exeUpdate(deleteCashStr(id))) {
            return 0;
        } else {
            return -1;
        }
    }

    public int updateCash(Vector data) {
        if (exeUpdate(updateCashStr(data))) {
            return 0;
        } else {
            return -1;
        }
    }

    public int updateCash(Vector data, boolean balance) {
        if (exeUpdate(updateCashStr(data, balance))) {
            return 0;
        } else {
            return -1;
        }
    }

    public int getCashForEmp(int id) {
        String condition = " " + where + " C." + tblCashFields[2][0] + " = " + id;
        // When the first read gives no row, the same query is tried once more. The id in column 1
        // must be an Integer, which resultSetToVector keeps as such. -1 means no cash belongs to
        // the employee.
        ResultSet rs = exeQuery(getAllCashsStr("", condition, local));
        Vector v = resultSetToVector(rs);
        if (v == null) {
            rs = exeQuery(getAllCashsStr("", condition, local));
            v = resultSetToVector(rs);
        }
        if (v != null) {
            return ((Integer) v.get(0)).intValue();
        }
        return -1;
    }

    public ResultSet getCashForEmp2(int id) {
        String order = where + " C." + tblCashFields[2][0] + " = " + id;
        return exeQuery(getAllCashsStr("", order, local));
    }

    public Object getCashsCount() {
        return getCount(tblCash, tblCashFields[0][0]);
    }

    public int updateCashBalance(int id, double change) {
        String condition = " " + where + " C." + tblCashFields[0][0] + " = " + id;
        ResultSet rs = exeQuery(getAllCashsStr("", condition, local));
        Vector data = resultSetToVector(rs);
        if (data == null) {
            return -1;
        }
        // Reads the whole cash row, adds change to the balance at index 8 and writes the row back
        // through updateCash. new BigDecimal(double) keeps every binary digit of the sum, so 0.1
        // becomes 0.1000000000000000055511151231257827021181583404541015625.
        double balance = ((Number) data.get(8)).doubleValue();
        data.set(8, new BigDecimal(balance + change));
        return updateCash(data);
    }

    public int updateCashBalance(int id, BigDecimal change) {
        // change is first rounded to 2 decimals, half up, so 12.345 becomes 12.35 and a balance of
        // 100.00 becomes 112.35. The balance is parsed from its text, which keeps it exact.
        change = change.setScale(2, BigDecimal.ROUND_HALF_UP);
        String condition = " " + where + " C." + tblCashFields[0][0] + " = " + id;
        ResultSet rs = exeQuery(getAllCashsStr("", condition, local));

        Vector data = resultSetToVector(rs);
        if (data == null) {
            return -1;
        }
        BigDecimal balance = new BigDecimal(data.get(8) + "");
        data.set(8, balance.add(change));
        return updateCash(data);
    }

    public int updateCashBalance(int id, Object change) {
        // Parsing change from its text keeps a decimal value exact before it is rounded.
        BigDecimal ch = new BigDecimal(change + "");
        return updateCashBalance(id, ch);
    }

    public String getConcreteCash(Object id) {
        String sql = getAllCashsStr("", "", local) + where + "  C." + tblCashFields[0][0] + " = " + id;
        return sql;
    }

    public ResultSet getAllPayTypes() {
        return exeQuery(getAllPayTypesStr(local));
    }

    public ResultSet getAllPayTypesImressingBalance() {
        return exeQuery(getAllPayTypesImpressingBalanceStr(local));
    }

    public Vector getConcretePayType(Object id) {
        // Returns the first row, or null.
        String query = getAllPayTypesStr2(local) + "   " + where + "  P." + tblPayTypeFields[0][0] + " = " + id;
        ResultSet rs = exeQuery(query);
        Vector payType = resultSetToVector(rs, true);
        return payType;
    }

    public int updatePayType(int id, int textID, Object status) {
        if (exeUpdate(updatePayTypeStr(id, textID, status))) {
            return 0;
        } else {
            return -1;
        }

    }

    public int updatePayType(Object id, Object textID, Object status) {
        if (exeUpdate(updatePayTypeStr(id, textID, status))) {
            return 0;
        } else {
            return -1;
        }
    }

    public int insertNewPayType() {
        if (exeUpdate(insertNewPayTypesStr())) {
            return 0;
        } else {
            return -1;
        }
    }

    public int deletePayType(int id, int textID) {
        if (exeUpdate(deletePayTypeStr(id)) && exeUpdate(deleteTextStr(textID))) {
            return 0;
        } else {
            return -1;
        }
    }

    public void manageMenuUserDeny(boolean add, int user, int menu) {
        // The delete and the optional insert commit together, as in manageAccess.
        setAutoCommit(false);
        exeUpdate(menuDenyManageStr(false, user, menu)); // delete any old
        if (add) {
            exeUpdate(menuDenyManageStr(true, user, menu)); // add deny to user view
        }
        commit();
        setAutoCommit(true);
    }

    public void manageDiscountUserDeny(boolean add, int user, int disc) {
        setAutoCommit(false);
        exeUpdate(discountDenyManageStr(false, user, disc)); // delete any old
        if (add) {
            exeUpdate(discountDenyManageStr(true, user, disc)); // add deny to user view
        }
        commit();
        setAutoCommit(true);
    }

    public int inserNewItemMoveHead(String number, String date, int room, int from, int partner, int type, int stat, String text, long time) {
        // The number goes through fg.toUnicode. The new head's id is read from the generator after
        // the insert.
        String insert = insertItemMoveHeadStr(fg.toUnicode(number), date, room, from, partner, type, stat, text, time);
        if (exeUpdate(insert)) {
            Vector gen = resultSetToVector(exeQuery(getItemMoveHeadGenerator())); // generating header id
            if (gen == null) {
                return -1;
            }
            return ((Number) gen.get(0)).intValue();
        } else {
            return -1;
        }
    }

    public ResultSet getAllItemMovesHeads(String filter) {
        return exeQuery(getAllItemMovesHeadsQuery(filter));
    }

    public String getAllItemMovesHeadsQuery(String filter) {
        return getItemMoveHeadsStr() + getItemMoveHeadFilter(filter);
    }

    public String getAllItemMovesHeadsQuery(String filter, Object from, Object to) {

        // The bounds go through dateToUSString2 before the head filter uses them.
        String f = dateToUSString2(from);
        String t = dateToUSString2(to);
        return getItemMoveHeadsStr() + getItemMoveHeadFilter(filter, f, t);
    }

    public String getAllIssueMovesHeadsQuery(String filter, Object from, Object to) {

        String f = dateToUSString2(from);
        String t = dateToUSString2(to);
        // Appended after the head filter, which must already open a WHERE. It keeps heads of types
        // 3 and 4.
        String filter2 = " AND ( H." + tblItemMoveHeadFields[4][0] + " = 3  OR  H." + tblItemMoveHeadFields[4][0] + " = 4 )";
        return getItemMoveHeadsStr() + getItemMoveHeadFilter(filter, f, t) + filter2;
    }

    public ResultSet getAllSellHeads(String filter) {
        return exeQuery(getAllSellHeadsQuery(filter));
    }

    public String getAllSellHeadsQuery(String filter) {
        String condition = genericFilterStr(tblItemMoveHead, tblItemMoveHeadFields, filter);
        // where is used as a regular expression here. Opening a parenthesis after it keeps OR
        // terms of the filter together, so " WHERE A OR B" becomes " WHERE ( A OR B ) AND",
        // followed by the type test. With no filter, a bare WHERE is added before the type test.
        condition = condition.replaceAll(where, where + "( ");
        if (condition.trim().equals("")) {
            condition += where;
        } else {
            condition += " ) AND ";
        }
        condition += " H." + tblItemMoveHeadFields[4][0] + " = " + 4;

        return getItemMoveHeadsStr() + condition;
    }

    public ResultSet getLastItemMoveHead(int type) {
        return exeQuery(getLastItemMoveHeadQuery(type));
    }

    public Vector getLastItemMoveHeadVec(int type) {
        ResultSet rs = exeQuery(getLastItemMoveHeadQuery(type));
        Vector v = resultSetToVector(rs);
        closeRes(rs);
        return v;
    }

    public String getLastItemMoveHeadQuery(int type) {
        return (getLastItemMoveHeadStr(type));
    }

    public int updateItemMoveHead(Vector data) {
        if (exeUpdate(updateItemMoveHeadStr(data))) {
            return 0;
        } else {
            return -1;
        }
    }

    public int updateItemMoveHeadDate(Object id, Object date) {
        // date and id are pasted into the SQL. date is quoted and id is not.
        String update = " UPDATE " + tblItemMoveHead + " H SET  H." + tblItemMoveHeadFields[6][0] + " = '" + date + "' "
                + where + " H." + tblItemMoveHeadFields[0][0] + " = " + id + ";";

        if (exeUpdate(update)) {
            return 0;
        } else {
            return -1;
        }
    }

    public int updateItemMoveHeadDate(Object id, Object date, Object ds) {
        // Also writes field 9 from ds, unquoted.
        String update = " UPDATE " + tblItemMoveHead + " H SET  "
                + "  H." + tblItemMoveHeadFields[6][0] + " = '" + date + "' "
                + " ,H." + tblItemMoveHeadFields[9][0] + " =  " + ds + "  "
                + where + " H." + tblItemMoveHeadFields[0][0] + " = " + id + ";";

        if (exeUpdate(update)) {
            return 0;
        } else {
            return -1;
        }
    }

    public int deleteItemMoveHead(int id) {
        if (exeUpdate(deleteItemMoveHeadStr(id))) {
            return 0;
        } else {
            return -1;
        }
    }

    public String getNewItemMoveHeadNumber(int type) {
        // The next number is derived from the number of the last head of the given type. With no
        // head yet, the empty string is the starting point. On a read error, a new FunctionsGastro
        // is asked for the number following an empty one.
        ResultSet rs = getLastItemMoveHead(type);
        try {
            if (rs.next()) {
                return fg.genNextNumber(rs.getString(6));   // 6 = column of the head's number
            } else {
                return fg.genNextNumber("");
            }
        } catch (SQLException e) {
            System.out.println("Error.... with reading from resultSet..");
            System.out.println("Message: " + e.getMessage());
            e.printStackTrace();
            return new FunctionsGastro().genNextNumber("");
        }
    }

    public Vector getConcreteItemMoveHead(Object o) {
        if (!(o instanceof Number)) {
            return null;
        }
        ResultSet rs = exeQuery(getConcreteItemMoveHeadQuery(o));
        Vector v = resultSetToVector(rs);
        closeRes(rs);
        return v;
    }

    public String getConcreteItemMoveHeadQuery(Object o) {
        if (!(o instanceof Number)) {
            return null;
        }
        String condition = where + "  H." + tblItemMoveHeadFields[0][0] + " = " + o.toString();
        String sql = getItemMoveHeadsStr() + condition;
        return sql;
    }

    public Vector getSumForItemMoveHead(Object id) {
        boolean test = false;
        // RW field 1 links the moves to their voucher head.
        String sql = getSumItemMoves() + where + " RW." + tblItemMoveFields[1][0] + " = " + id;
        if (test) {
            System.out.println("Sql is .." + sql);
        }
        ResultSet rs = exeQuery(sql);
        Vector v = resultSetToVector(rs);
        closeRes(rs);
        return v;
    }

    public Vector getSumForItemMoveHead2(Object id) {
        boolean test = false;
        String sql = getSumItemMoves2() + where + "  " + tblItemMoveFields[1][0] + " = " + id;
        if (test) {
            System.out.println("Sql is .." + sql);
        }
        ResultSet rs = exeQuery(sql);
        Vector v = resultSetToVector(rs);
        closeRes(rs);
        return v;
    }

    public Object gettemMovesHeadsCount() {
        return getCount(tblItemMoveHead, tblItemMoveHeadFields[0][0]);
    }

    public String updateIncOwnProduction(Object prod) {
        // Returns SQL that sets field 3 to prod on every head of type 1 whose id appears in field
        // 1 of the issuing bands.
        String update = updt + tblItemMoveHead + " IMH "
                + " SET IMH." + tblItemMoveHeadFields[3][0] + " = " + prod
                + where + " IMH." + tblItemMoveHeadFields[4][0] + " = 1 " + AND
                + " (SELECT FIRST 1 COALESCE( IB." + tblIssuingBandsFields[1][0] + ", 0 )"
                + " FROM " + tblIssuingBands + " IB  " + where + " IB." + tblIssuingBandsFields[1][0] + " = "
                + " IMH." + tblItemMoveHeadFields[0][0] + " ) > 0" + "  ";
        return update;
    }

    public String updateIssOwnProduction(Object prod) {
        // Same for heads of type 3 that some move points to through its field 13.
        String update = updt + tblItemMoveHead + " IMH "
                + " SET IMH." + tblItemMoveHeadFields[3][0] + " = " + prod
                + where + " IMH." + tblItemMoveHeadFields[4][0] + " = 3 " + AND
                + " (SELECT FIRST 1 COALESCE( IB." + tblItemMoveFields[13][0] + ", 0 )"
                + " FROM " + tblItemMove + " IB  " + where + " IB." + tblItemMoveFields[13][0] + " = "
                + " IMH." + tblItemMoveHeadFields[0][0] + " ) > 0" + "  ";
        return update;
    }

    public String updateStamp(Date date, long stamp) {
        // Stamps every head whose field 6 equals the date with stamp in field 9.
        String update = "UPDATE " + tblItemMoveHead + " H "
                + " SET  H." + tblItemMoveHeadFields[9][0] + " = " + stamp
                + " WHERE H." + tblItemMoveHeadFields[6][0] + " = " + " '" + dateToUSString2(date) + "'" + " ";
        return update;
    }

    /**
     * Adds the stamp column to the item move head table and fills it from the heads' dates;
     * drops the column again if filling fails.
     */
    protected boolean modifyItemMoveHeadStruct() {
        boolean test = false;
        int i = 9;
        String update = "ALTER TABLE " + tblItemMoveHead + " ADD "
                + tblItemMoveHeadFields[i][0] + " "
                + tblItemMoveHeadFields[i][1] + ";" + "  ";
        // The ALTER's result is ignored, so if the column already exists the stamps are simply
        // filled again.
        exeUpdate(update);
        if (test) {
            System.out.println("Structure is updated .....");
        }

        try {
            String query = "SELECT  H." + tblItemMoveHeadFields[6][0]
                    + " FROM " + tblItemMoveHead + " H "
                    + " GROUP BY H." + tblItemMoveHeadFields[6][0] + " ";

            ResultSet rs = exeQuery(query);
            Vector v = resultSetToVectorVectors(rs, true);
            for (int ix = 0; ix < v.size(); ix++) {
                Vector row = (Vector) v.get(ix);
                // Each grouped row holds just the date column. Its stamp is the date's getTime
                // value, and exeUpdateNoEx lets any failure reach the catch below.
                if (row.size() == 1) {
                    Date date = (Date) row.get(0);
                    if (test) {
                        System.out.println("...." + date.getTime() + "...");
                    }
                    update = updateStamp(date, date.getTime());
                    if (test) {
                        System.out.println("Update is ... " + update);
                    }
                    exeUpdateNoEx(update);
                }
                if (test) {
                    System.out.println("Row is ... " + row);
                }
            }
        } catch (Exception e) {
            // On failure, auto-commit is switched on, the new column is dropped again, and false
            // tells updateDatabase not to store version 6.
            setAutoCommit(true);
            e.printStackTrace();
            update = "ALTER TABLE " + tblItemMoveHead + " DROP "
                    + tblItemMoveHeadFields[i][0] + " ;" + "  ";
            exeUpdate(update);
            return false;
        }
        return true;

    }

    public int insertNewMove(int head, int item, int room, int roomFrom, double quantity, double price, double priceOrig, double discount, double priceSel, double vat, double coef, int status, int issId) {


        if (exeUpdate(insertNewMoveStr(head, item, room, roomFrom, quantity, price, priceOrig, discount, priceSel, vat, coef, status, issId))) {
            Vector gen = resultSetToVector(exeQuery(getMoveGenerator())); // generated move id
            if (gen == null) {
                return -1;
            }
            return ((Number) gen.get(0)).intValue();
        } else {
            return -1;
        }
    }

    public Integer getMoveGeneratorInt() {
        // Returns -1 as an Integer when the generator query gives no row. Otherwise the value is
        // parsed from its text.
        Vector gen = resultSetToVector(exeQuery(getMoveGenerator())); // generated move id
        if (gen == null) {
            return new Integer(-1);
        }
        return new Integer(gen.get(0).toString());
    }

    public int insertNewMove(Vector v) {
        int head = ((Number) v.get(1)).intValue();
        int item = ((Number) v.get(2)).intValue();
        int room = ((Number) v.get(3)).intValue();
        int roomFrom = ((Number) v.get(4)).intValue();
        double quantity = ((Number) v.get(5)).doubleValue();
        double price = ((Number) v.get(6)).doubleValue();
        double priceOrig = ((Number) v.get(7)).doubleValue();
        double discount = ((Number) v.get(8)).doubleValue();
        double priceSel = ((Number) v.get(9)).doubleValue();
        // A missing VAT at index 10 becomes 0 and is logged together with the whole vector. A
        // missing coefficient at index 11 becomes 0 without logging. Both replacements are written
        // back into v.
        if (v.get(10) == null) {
            v.set(10, new BigDecimal(0.0));
            new Logger(this, "No vat set by " + v, userId);
        }
        double vat = ((Number) v.get(10)).doubleValue();
        if (v.get(11) == null) {
            v.set(11, new BigDecimal(0.0));
        }
        double coef = ((Number) v.get(11)).doubleValue();
        int status = ((Number) v.get(12)).intValue();
        int issId = ((Number) v.get(13)).intValue();


        return insertNewMove(head, item, room, roomFrom, quantity, price, priceOrig, discount, priceSel, vat, coef, status, issId);
    }

    public ResultSet getAllItemMoves(String filter) {
        return exeQuery(getAllItemMovesQuery(filter));
    }

    public String getAllItemMovesQuery(String filter) {
        // genericFilterStr appends the filter over the move fields.
        return (getItemMovesStr(local, "") + genericFilterStr(tblItemMove, tblItemMoveFields, filter));
    }

    public ResultSet getRowsOfVoucher(Integer v) {
        // The discarded intValue call makes a null v fail before any query runs.
        v.intValue();
        return exeQuery(getRowsOfVoucherQuery(v));
    }

    public ResultSet getRowsOfVoucher2(Integer v) {
        v.intValue();
        return exeQuery(getRowsOfVoucherQuery2(v));
    }

    public Object getItemMovesMaximum() {
        String query = getMoveGeneratorAdd();
        ResultSet rs = exeQuery(query);
        return resultSetToVector(rs, true).get(0);
    }

    public String getRowsOfVoucherQuery(Object v) {

        return (getItemMovesStr(local, "") + " " + where + " " + "H." + tblItemMoveFields[1][0] + " = " + v.toString());
    }

    public String getRowsOfVoucherQuery2(Object v) {
        String adds = " ," + "B." + tblItemBalanceFields[3][0] + " ";
        return (getItemMovesStr(local, adds) + " " + where + " " + "H." + tblItemMoveFields[1][0] + " = " + v.toString());
    }

    public String getRecepturesOfVoucherQuery(Object v) {
        String adds = " ," + "I." + tblItemOfStoreFields[3][0];

        // Rows of the voucher whose item has bit 1 of field 3 set.
        return (getItemMovesStr(local, adds) + " " + where + " RW." + tblItemMoveFields[1][0] + " = " + v.toString()
                + AND + " BIN_AND ( I." + tblItemOfStoreFields[3][0] + ", 1 ) = 1");
    }

    public String getRowsOfVoucherWithItemdataQuery(Object v) {
        String adds = ", I." + tblItemOfStoreFields[5][0] + ", I." + tblItemOfStoreFields[6][0];
        String query = getItemMovesStr(local, adds) + " " + where + " " + " RW." + tblItemMoveFields[1][0] + " = " + v.toString();
        return query;
    }

    public String getRowsOfVoucherWithItemdataQuery2(Object v) {
        String adds = ", I." + tblItemOfStoreFields[3][0] + ", I." + tblItemOfStoreFields[5][0] + ", I." + tblItemOfStoreFields[6][0];
        String sql = getItemMovesStr(local, adds) + " " + where + " RW." + tblItemMoveFields[1][0] + " = " + v.toString();
        return sql;
    }

    public String getRowsOfBandedVoucherQuery(Object id) {
        if (id == null) {
            return null;
        }
        if (!(id instanceof Number)) {
            return null;
        }
        // Moves whose field 13 equals id. null for a null or non-Number id.
        return (getItemMovesStr(local, "") + " " + where + " "
                + "RW." + tblItemMoveFields[13][0] + " = " + id);
    }

    public String getRowsOfBandedIncomeQuery(Object id) {
        if (id == null) {
            return null;
        }
        return getRowsOfBandedVoucherQuery(id) + AND + " H." + "TYPEV = 1 ";
    }

    public ResultSet getMovesOfItemFromTo(Object itemID) {
        // itemID must be an Integer.
        int item = ((Integer) itemID).intValue();
        return exeQuery(getItemMovesStr(local, "") + " " + where + " "
                + tblItemMove + "." + tblItemMoveFields[2][0] + " = " + item);
    }




    public ResultSet getMovesOfItemFromTo(Object itemID, Object from, Object to) {
        int item = ((Integer) itemID).intValue();

        String f = dateToUSString2(from);
        String t = dateToUSString2(to);
        return (exeQuery(getItemMovesStr(item, f, t, local)));
    }

    public ResultSet getMovesOfItemFromToOrdered(Object itemID, Object from, Object to) {

        // Prints the SQL before running it.
        System.out.println("XXXx:" + getMovesOfItemFromToOrderedStr(itemID, from, to));
        return (exeQuery(getMovesOfItemFromToOrderedStr(itemID, from, to)));
    }

    public String getMovesOfItemFromToOrderedStr(Object itemID, Object from, Object to) {
        if (!(itemID instanceof Number)) {
            return (null);
        }

        int item = ((Number) itemID).intValue();

        String f = dateToUSString2(from);
        String t = dateToUSString2(to);

        // Ordered by head field 6, then by head type field 4. The second variant orders by field 9
        // instead.
        String order =
                "ORDER BY H." + tblItemMoveHeadFields[6][0] + " , " +
                " H." + tblItemMoveHeadFields[4][0] + "  "
                ;


        return (
                getItemMovesStr(item, f, t, local) +
                order
                );
    }


    public String getMovesOfItemFromToOrderedStr2(Object itemID, Object from, Object to) {
        if (!(itemID instanceof Number)) {
            return (null);
        }

        int item = ((Number) itemID).intValue();

        String f = dateToUSString2(from);
        String t = dateToUSString2(to);

        String order =
                "ORDER BY H." + tblItemMoveHeadFields[9][0] + " , " +
                " H." + tblItemMoveHeadFields[4][0] + "  "
                ;


        return (
                getItemMovesStr2(item, f, t, local) +
                order
                );
    }

    public ResultSet getIncomeSumsOfItem(Object itemID) {
        int item = ((Number) itemID).intValue();
        // Sums for move type 1.
        String sql = getItemMoveSumStr(item, "1");
        return (exeQuery(sql));
    }

    public String getMovesOfItemStr(Object item) {
        // Ordered by head field 6, then by field 5 descending through the * -1 term. Values 5, -2
        // and 3 on one date come out as 5, 3, -2.
        String query = getItemMovesStr(local, "") +
         " " + where + " RW." + tblItemMoveFields[2][0] + " = " + item.toString() +
         ORD + " H." + tblItemMoveHeadFields[6][0] + " , " +
         " RW." + tblItemMoveFields[5][0] + " * -1 "
         ;

        return(query);
    }

    public String getMovesOfItemStr2(Object item) {
        String adds = " ,H." + tblItemMoveHeadFields[9][0] + " ," +
                      "B." + tblItemBalanceFields[3][0] + " "
        ;

        String query = getItemMovesStr(local, adds) +
         " " + where + " RW." + tblItemMoveFields[2][0] + " = " + item.toString() +
         ORD + " H." + tblItemMoveHeadFields[9][0] + " , " +
         " RW." + tblItemMoveFields[5][0] + " * -1 "
         ;

        return(query);
    }

    public ResultSet getAllItemMoves2(String from, String to, String filter) {
        String sql = getItemMovesStr2(filter, from, to, local);
        return (exeQuery(sql));
    }

    public String getAllItemMoves2Str(String from, String to, String filter) {
        String sql = getItemMovesStr2(filter, from, to, local) +
        " ORDER BY " +
        " RW." + tblItemMoveFields[2][0]
        ;

        System.out.println("ZZZZZZ vyskl.receptur:" + sql) ;

        return(sql);
    }

    public String getAllBouraniStr(String filter) {
        String sql = getItemBourani(filter, local) +
        " ORDER BY " +
        " T." + tblTextFields[4][0]
        ;

        System.out.println("ZZZZZZ bourani:" + sql) ;

        return(sql);
    }


    public String getNegatedIncomes() {

        // A move is kept when field 5 times field 6 is negative, that is when exactly one of them
        // is negative. -2 × 10 qualifies and -2 × -10 does not. Only heads of types 1 and 2 are
        // searched.
        String condition = where
            + "  RW." + tblItemMoveFields[5][0] + " * " + "  RW." + tblItemMoveFields[6][0] + " < " + " 0 "
            + AND + " ( H. "  + tblItemMoveHeadFields[4][0] + " = 1" + " OR " + " H. " + tblItemMoveHeadFields[4][0] + " = 2 " + ") "
            + " "
            ;


        String q = getItemMovesStr(local, "") +
                    condition ;

        // replaceFirst turns the first "SELECT " into SELECT FIRST 5000, which caps the rows
        // returned.
        q = q.replaceFirst("SELECT ", "SELECT FIRST 5000 ");

        return(q);

    }

    public ResultSet getItemMovesFormula() {

        String q = getItemMoveStr3(local);
        return(exeQuery(q));
    }
    public ResultSet getItemMovesFormula2() {

        String q = getItemMoveStr4(local);
        return(exeQuery(q));
    }

    public Vector getIncomesSumFromTo(Object itemID, Object from, Object to) {
        int item = ((Integer) itemID).intValue();


        // These sums use dateToUSString, while getMoveSumFrom uses dateToUSString2. This method
        // covers types 1 and 2, and getIssuesSumFromTo types 3 and 4.
        String f = dateToUSString(from);
        String t = dateToUSString(to);

        ResultSet rs = exeQuery(getItemMoveSumStr(item, f, t, " 1,2 "));
        Vector v = resultSetToVector(rs);
        closeRes(rs);
        return(v);
    }

    public Vector getIssuesSumFromTo(Object itemID, Object from, Object to) {
        int item = ((Integer) itemID).intValue();
        String f = dateToUSString(from);
        String t = dateToUSString(to);

        return resultSetToVector(exeQuery(getItemMoveSumStr(item, f, t, " 3,4 ")));
    }

    public Vector getMoveSumFrom(Object itemID, Object from) {
        int item = ((Integer) itemID).intValue();
        String f = dateToUSString2(from);

        // Covers all four move types from the given date on.
        return resultSetToVector(exeQuery(getItemMoveSumStr(item, f, " 1,2,3,4 ")));
    }

    public Vector getMoveSumFrom(Object itemID, Object from, String in, String store, String storef) {
        int item = ((Integer) itemID).intValue();
        String f = dateToUSString2(from);

        return resultSetToVector(exeQuery(getItemMoveSumStr(item, f, in, store,storef)));
    }

    public int deleteItemMove(int id) {

        if (exeUpdate(deleteItemMoveStr(id))) {
            return (0);
        }

        return (-1);
    }

    public String getTotalForVoucher(Object voucherID) {

        if ( (voucherID != null) && (voucherID instanceof Integer) ) {
            int voucher = ((Integer) voucherID).intValue();

            String q = selectVoucherSumStr(voucher);

            ResultSet rs = exeQuery(q);

            Vector v = resultSetToVector(rs, true);
            if (v != null) {
                return(v.get(0).toString());
            } else {
                return("");
            }
        }
        return("");
    }

    public Vector getTotalForVoucherGrouped(Object voucherID, boolean inc) {
        boolean test = false ;

        if ( (voucherID != null) && (voucherID instanceof Integer) ) {
            int voucher = ((Integer) voucherID).intValue();

            String q = selectVoucherSumGroupedStr(voucher, inc);
            if (test) System.out.println("Query .. " + q) ;

            ResultSet rs = exeQuery(q);

            // The value fg.getTotalFrom gives for column 0 of the rows is appended after the row
            // vectors. The last element is therefore a BigDecimal, not a row.
            Vector v = resultSetToVectorVectors(rs, true);

            if (v != null) {
            BigDecimal total = fg.getTotalFrom(v, 0, -1);
            v.add(total);
                return(v) ;
            } else {

            return(null) ;
            }
        }
        return(null) ;
    }



   public int updateMove(Vector v) {

        if (exeUpdate(updateItemMoveStr(v))) {
            return (0);
        }

        return (-1);
    }

    public int updateMove2(Object stf, Object stt, Object idMove) {

        if (exeUpdate(changeMoveStore(stf,stt,idMove))) {
            return (0);
        }

        return (-1);
    }
 public int deleteAllMoves() {
     // No WHERE clause, so every move row is deleted.
     String sql = "DELETE FROM " + tblItemMove ;

           if (exeUpdate(sql)) {
                return (0);
           }

        return(-1);
    }

 public int deleteAllMovesOfVoucher(Object voucherId) {
     // Deletes all moves of one voucher through field 1.
     String sql = "DELETE FROM " + tblItemMove + " "
     + where + tblItemMoveFields[1][0] + " = " + voucherId
     ;

           if (exeUpdate(sql)) {
                return (0);
           }

        return(-1);

}

        public int setBandOnMoves(Object vouSet, Object vouBand) {
            boolean test = false ;
            // Sets field 13 of every move of voucher vouSet to vouBand.
            String upd = "UPDATE  " + tblItemMove + " set "
            + tblItemMoveFields[13][0] + " = " + vouBand + " " +
            where + " " +  tblItemMoveFields[1][0] + " = " + vouSet
            ;
            if (test) System.out.println("Update is .. " + upd);

            if (exeUpdate(upd)) {
                return (0);
            }

            return (-1);
        }

    public int setBandOnMovesByList(Object ids, Object vouBand) {
            boolean test = false ;
            // ids is a comma-separated move id list.
            String upd = "UPDATE  " + tblItemMove + " set "
            + tblItemMoveFields[13][0] + " = " + vouBand + " " +
            where + " " +  tblItemMoveFields[0][0] + " IN ( " + ids + " ) "

            ;
            if (test) System.out.println("Update is .. " + upd);

            if (exeUpdate(upd)) {
                return (0);
            }

            return (-1);
        }

    public int insertNewPartialPay(Vector data) {

        String insert = insertNewPartialPayStr(data);
        if (exeUpdate(insert)) {

        // Returns the partial pay generator's value, read after the insert.
        Vector gen = resultSetToVector(exeQuery(getPartialPayGenerator()) );
        if (gen == null) {
            return(-1);
        } else {

            return(((Number) gen.get(0)).intValue());
        }

        }

        return(-1);
    }

	public int insertNewEmptySequence() {
        String insert = insertNewEmptySequenceStr();
        if (exeUpdate(insert)) {

        Vector gen = resultSetToVector(exeQuery(getInvoiceGenerator()) );
        if (gen == null) {
            return(-1);
        } else {
            return(((Number) gen.get(0)).intValue());
        }

        }

        return(-1);
    }

    public int insertNewEmptyInvoiceType() {
    String insert = insertNewEmptyInvoiceTypeStr();
    if (exeUpdate(insert)) {
        Vector gen = resultSetToVector(exeQuery(getSequenceGegerator()) );
        if (gen == null) {
            return(-1);
        } else {
            return(((Number) gen.get(0)).intValue());
        }
    }

        return(-1);
    }

    public Vector getInvoiceType(Object id) {
        String query = getConcreteInvoiceTypeStr(id);
        ResultSet rs = exeQuery(query);

        Vector v = resultSetToVector(rs);
        return(v);
    }

    public int insertNewEmptyRefundType() {
        String insert = insertNewEmptyRefundStr();
        if (exeUpdate(insert)) {
        Vector gen = resultSetToVector(exeQuery(getRefundGegerator()) );
        if (gen == null) {
            return(-1);
        } else {
            return(((Number) gen.get(0)).intValue());
        }

        }
        return(-1);
    }
    public Vector getRefundtype(Object id) {
        String query = getConcreteRefundStr(id);
        ResultSet rs = exeQuery(query);
        Vector v = resultSetToVector(rs);
        return(v);
    }
    public int insertNewInvoiceRow(Vector v) {
    String insert = insertNewInvoiceRowStr(v);
        if (exeUpdate(insert)) {
            Vector gen = resultSetToVector(exeQuery(getInvoiceRowGegerator()));
            if (gen == null) {
                return(-1);
            } else {
                return(((Number) gen.get(0)).intValue());
            }
        }
    	return(-1);
    }

    public int insertNewInvoice(Vector v) {
    String insert = insertNewInvoiceStr(v);
        if (exeUpdate(insert)) {
            Vector gen = resultSetToVector(exeQuery(getInvoiceGenerator()));
            if (gen == null) {
                return(-1);
            } else {
                return(((Number) gen.get(0)).intValue());
            }
        }
    	return(-1);
    }

    public Object getInvoicesCount() {
        return(getCount(tblInvoice, tblInvoiceFields[0][0]));
    }

    public int insertNewBankAccount(Vector v) {
    String insert = insertNewBankAccountStr(v);
        if (exeUpdate(insert)) {
            Vector gen = resultSetToVector(exeQuery(getBankAccountGenerator()));
            if (gen == null) {
                return(-1);
            } else {
                return(((Number) gen.get(0)).intValue());
            }
        }
    	return(-1);
    }

    public Vector getBankAccout(Object id) {

        String query = getConcreteBankAccountStr(id);
        ResultSet rs = exeQuery(query);

        Vector v = resultSetToVector(rs);

        return(v);
    }

     public BigDecimal getTotalPaymentsForInvoice(Object id){
     boolean test = false ;

        String query = getInvPaymentStr(id);
        if (test) System.out.println("Query is .. " + query);

        ResultSet rs = exeQuery(query);
        Vector v = resultSetToVectorVectors(rs, true);
        if (test) fg.listVector(v);
        // Total of column 10 over the invoice's payment rows, as computed by fg.getTotalFrom.
        return(fg.getTotalFrom(v, 10, -1));
    }

  public void setOrderItemText(Object id, Object text){

      String update = null;
        // With no text row, an insert is built even for null or empty text. With an existing row,
        // null or empty text deletes it and any other text updates it.
        Vector v = getOrderItemTextVec(id);

        if (v == null) {
            update = insertNewItemText(id, text);
        } else {
            update = updateItemText(id, text);
            if (text == null) {
                update = deleteItemText(id);
            } else if ((text + "").length() == 0) {
                update = deleteItemText(id);
            }

        }
        exeUpdate(update);
    }

    public Vector getOrderItemTextVec(Object id) {

        String query = getOrderItemText(id);
        ResultSet rs = exeQuery(query);

        Vector v = resultSetToVector(rs, true);

        return(v);
    }

   public String getOrderItemTextTxt(Object id){
   boolean test = false ;
       Vector v = getOrderItemTextVec(id);
       if (test) System.out.println("");
        if (v == null) {
            return("");
        }

        // The first column of the text row, or "" when none exists.
        if (v.size() >= 1) {
            return((v.get(0) + ""));
        }

        return("");
    }

    public void setGenerators(){
        boolean test = false ;
        if (test) System.out.println("Settings of generatos is started.....");

        // Each of the thirteen generators is set to the maximum id that its query returns. resetDB
        // runs this after firstFill2 has inserted rows with explicit ids.
        String query = getMaxIdOrderItem();
        ResultSet rs = exeQuery(query);
        Vector v = resultSetToVector(rs, true);
        Object id = v.get(0);

        String update = setOrderItemGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Order item generator is successfully set to ... " + id);


        query = getMaxIdOrderHead();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setOrderHeadGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Order head generator is successfully set to ... " + id);


        query = getMaxIdItemMoveHead();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setItemMoveHeadGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Item move head generator is successfully set to ... " + id);


        query = getMaxIdItemMove();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setItemMoveGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Item move generator is successfully set to ... " + id);


        query = getMaxIdPartialPay();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setPartialPayGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Partial pay generator is successfully set to ... " + id);


        query = getMaxIdInvoice();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setInvoiceGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Invoice generator is successfully set to ... " + id);


        query = getMaxIdSequence();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setSequenceGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Sequence generator is successfully set to ... " + id);


        query = getMaxIdInvoiceType();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setInvoiceTypGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Invoice Type generator is successfully set to ... " + id);


        query = getMaxIdRefunds();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setRefundsGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Invoice Refunds Type generator is successfully set to ... " + id);


        query = getMaxIdInvoiceRow();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setInvoiceRowGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Invoice Row generator is successfully set to ... " + id);


        query = getMaxIdBankAccount();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setBankAccountGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Bank Account generator is successfully set to ... " + id);


        query = getMaxIdInvPayment();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setInvPaymentGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Invoice payment generator is successfully set to ... " + id);

        query = getMaxIdBill();
        rs = exeQuery(query);
        v = resultSetToVector(rs, true);
        id = v.get(0);

        update = setBillGenerator(id);
        exeUpdate(update);
        if (test) System.out.println("Bill generator is successfully set to ... " + id);


        if (test) System.out.println("Settings of generatos is ended.....");
    }
        
 /**
  * The parameter where hides the inherited where field inside this method. Its text goes to
  * getAllBillsStr2 as the condition.
  */
 public ResultSet getBill(String where) {
     System.out.println(".....................");
     System.out.println(getAllBillsStr2(local, where, ""));
     System.out.println(".....................");
     ResultSet rs = exeQuery(getAllBillsStr2(local, where, ""));
     return(rs);
}   

public void updateBillPayType(Object id, int payType) {
String update = null;
if (id != null) {
    // Table and column names are written out here instead of coming from the field arrays.
    update = "UPDATE TBLBILL SET ID_PAYTYPE=" + payType + " WHERE ID_BILL=" + id;
    exeUpdate(update);
}
}

public void clear_TMP_REPLACE() {
    // The table is taken as missing whenever the SELECT fails, since exeQuery returns null on any
    // SQLException. Otherwise its rows are deleted.
    if (exeQuery("SELECT * FROM TMP_REPLACE ;") == null) {//chyba - neexistuje
        exeUpdate("CREATE TABLE TMP_REPLACE ( ID_DESCR Integer, ID_LANG Varchar(10), SPECIFICATION Varchar(1000));");
    } else {//existuje
        exeUpdate("DELETE FROM TMP_REPLACE;");
    }
}

}
