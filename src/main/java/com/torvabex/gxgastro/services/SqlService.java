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

/**
 * Database connection handling, statement execution, result set conversion
 * and number formatting helpers.
 */
public class SqlService extends SqlTexts{
    
        private boolean test = false;
      /** Path to the properties file.*/
        static String pname = "../../WorkStation.properties";
        
        /** System properties read from the properties file */
        public  static Properties sysRes = readp();

	protected static FBWrappingDataSource dataSource = null;
        
        protected static String host = "127.0.0.1";
	protected static String port = "3050";
	protected static String localUrl = "/opt/firebird/examples/employee.fdb";
    
        
	protected static String driverName = "org.firebirdsql.jdbc.FBDriver";
	protected static String dbaseUrl = host+"/"+port+":"+localUrl;
        protected static String driverUrl = "jdbc:firebirdsql";
	protected static String dbaseUser = "sysdba";
	protected static String dbasePass = "<password>";
        protected static String encoding = "NONE";
        
	protected static Connection conn = null;
        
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

        public static Locale local = new Locale("cs","CZ");
        
        public Collator col = Collator.getInstance(local);
        
        public boolean voucherEdited = false;
        
        public static boolean error = false;
        
        public String query = null;
        
            /** encoding enc defines encoding for this instance, iso, asc,
             * UTF-8, MOZILLA etc */
        public SqlService(String enc, Locale loc){
            encoding = enc;
            local = loc;
            col = Collator.getInstance(local);
        }
        
        public SqlService(){
	}
       
/** Reads the properties */
 public static Properties readp(){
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
                    DriverManager.registerDriver((Driver)Class.forName
                    ("org.firebirdsql.jdbc.FBDriver").newInstance());
                    System.out.println(u);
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
        dbaseUrl = host+"/"+port+":"+localUrl;
    }
    
    public static void setUser(String u, String p, String e){
    	dbaseUser = u;
	dbasePass = p;
        encoding = e;
    }
       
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
       conn = null;
    }
       
    public static void commit(){
        try{
             conn.commit();
        }catch(SQLException e){
          System.out.println("Chyba p\u0139\u2122i kommitu ....");
          e.printStackTrace();
       }
    }
    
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
              FBStatement s = (FBStatement)rs.getStatement();
              if(test) System.out.println("Statement is"+s.hasOpenResultSet());
              if(s.hasOpenResultSet()){
                  s.close();
              }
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
          String[] sqls = sql.split(";");
          for(int i=0;i<sqls.length;i++)
              st.addBatch(sqls[i]);
          st.executeBatch();
      }
      
      /** Executes batch separately and catches any exception */
      public void exeBatchSeparatelly(String sql, Statement st)
      throws SQLException{
          String[] sqls = sql.split(";");
          int n = 0;
          for(int i=0;i<sqls.length;i++){
              try{
                  if(sqls[i].length() > 2){
                      long start = System.currentTimeMillis();
                      st.execute(sqls[i]);
                      long end = System.currentTimeMillis();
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
                  if(conn==null) connect();
                  if(conn!=null && conn.isClosed()) connect();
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
                  String logger = sysRes.getProperty("logger");
                  if(logger.equals("true"))
                      new Logger(this, sql, userId);
                  if(conn==null) connect();
                  if(conn!=null && conn.isClosed()) connect();
                  Statement st = getStat();
                  if(test) System.out.println(sql);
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
              try{
                  if(conn==null) connect();
                  if(conn!=null && conn.isClosed()) connect();
                  Statement st = getStat();
                  st.execute(sql);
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
           ByteArrayInputStream is = new ByteArrayInputStream
                   (s.getBytes());
           return exeBlobUpdate(tbl, field, cond, is);
       }
      
      /**Updates a Blob field from the given stream and doesnt returns resultset*/
      public boolean exeBlobUpdate(String tbl, String field, String cond,
                                      InputStream is){
          getConnection();
          try{
          PreparedStatement st = conn.prepareStatement
                                     ("UPDATE "+tbl+ " SET "+field+" =  ? WHERE "
                                      +cond);
          st.setBinaryStream(1, is, is.available());
          st.execute();
          return true;
          }catch(IOException e){
              e.printStackTrace();
          }catch(SQLException e){
              e.printStackTrace();
          }
          return false;
      }
      
      /**Converts resultset into vector. If it contains null, still will be
      in the vector (null)*/
       public Vector resultSetToVector(ResultSet r){
            Vector v = new Vector();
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
              r.beforeFirst();
              while((row = resultSetToVector(r)) != null){
                    v.add(row);
              }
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
          Vector tree = new Vector();
          //Number of rows in input table
          int size = input.size();
          //vector groups will contain id of items in band
          tree.add(new Integer(id));
          //loops over nested levels, at most 10 times
          boolean added = true;
           for(int breaker=0;added & breaker<10;breaker++){
                for(int i=0;i<size;i++){
                    Vector row = (Vector)input.get(i);
                    int bandI = ((Number)row.get(band)).intValue();
                    if(isPresent(tree, bandI)){
                       //upper child
                       int newId = ((Number)
                            row.get(idCol)).intValue();
                       //add to tree and reiterate subchildren
                       if(!isPresent(tree, newId)){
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
          DecimalFormatSymbols dSymbols = new DecimalFormatSymbols(local);
          dSymbols.setDecimalSeparator('.');
          dSymbols.setGroupingSeparator(' ');
          String numMask = "#0.0000000";
          DecimalFormat myformat = new DecimalFormat(numMask, dSymbols);
          myformat.setGroupingSize(4);
          if(num != null){
              if(inp == null) inp = new String();
                  inp = myformat.format(num.doubleValue())+"";
                  if(count > 0)
                    inp = inp.substring(0,inp.length() - 7 + count);
                  else
                     inp = inp.substring(0,inp.length() - 8);
          }else if(inp.length()>len) inp = inp.substring(0,len);
            while (inp.length()< len){
                if (left) inp = " "+inp;
                else inp = inp+" ";
            }
            return inp;
        }
        
    
      /**Sums col1 (or col1*col2 when col2 isn't 0) over all rows of the resultset*/
      public double getTotalFrom(ResultSet rs, int col1, int col2){
             boolean test = false;
             double sum = 0;
             BigDecimal sum2 = new BigDecimal("0");
             try{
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
             return sum2.doubleValue();
      }
      
      
      public BigDecimal getTotalFrom(Vector items, int col1, int col2){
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
         try{
         	  if(conn == null)
                     connect();
         	  setAutoCommit(true);
                  Statement sta = conn.createStatement
                            (ResultSet.TYPE_SCROLL_SENSITIVE,
                                ResultSet.CONCUR_READ_ONLY);
                  String execute = dropTables();
                  exeBatchSeparatelly(execute, sta);
                  
                  execute = createTables();
                  exeBatchSeparatelly(execute, sta);
                  
                  firstFill2();
                  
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
}
