/*
 * Imports item cards from a delimited text file into the TBLITEMOFSTORE table. The constructor
 * calls getQueryString, which shows a modal progress dialog while a worker thread runs reportOne.
 * reportOne lets the user pick a file and loads up to MAXROW qualifying lines through importFile
 * into a MyTable2 preview inside a DisplayGrid3 dialog. importAll reads the whole file again and
 * uses changedTabData as the target for each column to build one INSERT or UPDATE per data row,
 * all in one transaction. The static combo1 and colNames are filled by importFile from the first
 * qualifying line, and reportOne reads combo1 afterwards.
 */
package com.torvabex.gxgastro.print;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.DisplayGrid3;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.MyTable2;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.services.SqlService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class ImportCards {
	public StoreItems si;
	public SqlService sql;
	public JFrame parent;
	public ResourceBundle res;
    public MainFrame frm;
	public MyTable2 tab;
	public Object storeId=null;
    public DisplayGrid3 dg;
    /**
     * Static, so it is shared by all instances; importFile replaces it whenever a read reaches its
     * first qualifying line.
     */
    private static JComboBox combo1;
    public Vector changedTabData;
	protected ProgressDialog pd;
	protected String query = "";
	/**
	 * Collects header cells from importFile; this class only appends to it.
	 */
	private static Vector colNames = new Vector();
	protected SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
	/**
	 * Bytes 13 and 10 are carriage return and line feed.
	 */
	public byte[] nr={13,10};
	public String SEP="###";
	public String nl="\n";
	public String filename="../../ExportCards.csv";
	public String sep;
	public String sep2;
	public String comm;
	/**
	 * Caps the preview read: importFile stops once the kept-line count exceeds it, so with 50 the
	 * preview holds 51 lines, header included.
	 */
	public static int MAXROW=50;
	private Configurator c;

	public ImportCards() {
	}
	/**
	 * Does not return until the preview work is done, because getQueryString blocks on the modal
	 * progress dialog.
	 */
	public ImportCards(JFrame par, StoreItems si,FromToPanel ft,MainFrame frmM,Object storeId) {
		this.si = si;
		this.sql = si.sql;
		this.parent = par;
		this.res = si.resources;
		this.frm=frmM;
		this.storeId=storeId;
        this.c=new Configurator();
	    this.sep2=(String)"\"";
	    this.sep=c.getTxtPar(c.EXPORT_SEPARATOR);
	    this.comm=(String)c.getTxtPar(c.ORDER_ROWS_COMMAND);
		this.query = getQueryString();
	}

	/**
	 * Runs reportOne on a worker thread because pd.d.show() blocks the caller while the dialog is
	 * modal; the caller then receives the current query field.
	 */
	public String getQueryString() {
		boolean test = false;
		int size = 100;
		this.pd = new ProgressDialog(this.frm, this.res
				.getString("reportDataPreparing"), size, si.par);
		pd.d.setModal(true);
		new Thread() {
			public void run() {
				try {
					reportOne();
				} catch (Exception e) {e.printStackTrace();}
				finally {pd.stop();}
				si.par.setVisible(true);
			}
		}.start();
		pd.d.show();
		return this.query;
	}
	
	/**
	 * Returns the kept lines as Vectors of cells, or null on an IOException. A positive count caps
	 * the number of kept lines; zero or a negative count reads the whole file.
	 */
	public Vector importFile(String fileName,String sep,int count){
	    StringBuffer  potez  = new StringBuffer();
	    Vector v=new Vector();
	    Vector vl=new Vector();
	    
	    BufferedReader in = null;
	    try{
	      in = new BufferedReader(new FileReader(fileName));
	      String str;
	      int cc=0;    
	      while ((str = in.readLine()) != null){
	         // String.split treats sep as a regular expression and drops trailing empty fields, so
	         // a line that ends in empty fields can have fewer than 18 cells and be skipped.
	         String[] cols=str.split(sep);
	         vl=new Vector();
	         for(int i=0;i<cols.length;i++){
	        	 vl.add(cols[i]);	    	
	         }  
	         // Keeps only lines with more than 17 cells whose 18th cell is not the literal
	         // two-quote text ''. A 20-cell line with 'x' in that cell is kept.
	         if(vl.size()>17&&!vl.get(17).toString().equals("''")){
	  	         // The first kept line is the header: its cells become combo items, and a trailing
	  	         // "none" item follows them.
	  	         if(cc==0){
	  		         combo1 = new JComboBox();
	  	    	     for(int i=0;i<cols.length;i++){
	  	    	    	 combo1.addItem(vl.get(i));	    	
	  	    	    	 colNames.add(vl.get(i));	    	
	  	    	     }   	    	     
	  	    	     combo1.addItem(res.getString("none"));
	  	         }  
	    	     cc++;
	    	     v.add(vl);
	         } 
	         
	         // With count 50 the loop breaks after the 51st kept line, when cc reaches 51.
	         if(cc>count&&count>0){
	        	 break;
	         } 
      	}
	    in.close();
	    return v;
	  } 
	  catch (IOException e){
	      e.printStackTrace();
	  }
	  finally{
	      if(in!=null) try{in.close();}catch(IOException ex){}
	  }
	  return null;
	}

	public void reportOne() throws Exception {
        boolean test = false;
        Configurator c=new Configurator();
        String sep2=(String)"\"";
        String sep=c.getTxtPar(c.EXPORT_SEPARATOR);
        String comm=(String)c.getTxtPar(c.ORDER_ROWS_COMMAND);
        String filename="../..";
        JFileChooser fc = new JFileChooser(new File(filename));           
        fc.setSelectedFile(new File("../../ExportCards"));
        // Cancelling the chooser returns without an exception, and the finally block in
        // getQueryString still closes the dialog.
        if (fc.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION) return;
        File selFile = fc.getSelectedFile();
        String fName=selFile.getName().trim();
        if(fName.length() == 0){
        	filename="../../ExportCards.csv";  
        }
        else{
        	// The extension check ignores case, so DATA.CSV is kept as it is, while a file named
        	// cards becomes cards.csv.
        	filename=fName.toLowerCase().endsWith(".csv") ? selFile.toString() : selFile+".csv";
        }
        this.filename=filename; // the file that importAll reads
        this.pd.value(50);
        Vector tData=new Vector();
        tData=importFile(filename,sep,MAXROW);
        if(tData!=null&&tData.size()>0) {
            this.pd.value(60);
            // The column count comes from the header row, so every later row needs at least that
            // many cells.
            Object tabData [][] = new Object[tData.size()][((Vector)tData.get(0)).size()];
            Object  cols[] = new Object[((Vector)tData.get(0)).size()];
            for(int i=0;i<tData.size();i++){
          	  Vector row=(Vector) tData.get(i);
          	  for(int j=0;j<cols.length;j++){
          		  tabData[i][j]=row.get(j);
          	  }
            }
            for(int j=0;j<cols.length;j++){
          	  // Only the first cols.length combo items are used as headers, so the trailing "none"
          	  // item gets no column.
          	  cols[j]=combo1.getItemAt(j);
            }
            tab = new MyTable2(tabData,cols,combo1);
            dg = new DisplayGrid3(this.parent, this.sql, this.res, this.tab, 800, 300,"stockCardsImport",this.frm,this);
            this.pd.value(90);
            dg.initDialog();
        }
        else{
           // An empty or unreadable file ends here; the worker thread prints the exception.
           throw new Exception("No records found ...");      	   
        }        
        return;
	}
	
	/**
	 * Searches linearly for the text in column 1 and returns column 0 as the id. It returns null
	 * when nothing matches, and that null is written as SQL null.
	 */
	private Integer getVatID(String vat,Vector vats){
		Vector row;
		Integer ret=null;
		int i=0;
	    for(i=0;i<vats.size();i++){
	    	row=(Vector) vats.get(i);
	    	if(vat.equals(row.get(1).toString())){
	    		ret=Integer.valueOf(row.get(0).toString());
	    		break;	
	    	}
	    }
	    return ret;
	}
	/**
	 * Trims and normalises the value: "1.50E+2" gives "150". Text such as "3,5" throws a
	 * NumberFormatException, which rolls back the import.
	 */
	private String toNumber(String value){
		return new BigDecimal(value.trim()).toPlainString();
	}
	/**
	 * Works like getVatID but matches the type text against column 2.
	 */
	private Integer getTypeID(String type,Vector types){
		Vector row;
		Integer ret=null;
		int i=0;
	    for(i=0;i<types.size();i++){
	    	row=(Vector) types.get(i);
	    	if(type.equals(row.get(2).toString())){
	    		ret=Integer.valueOf(row.get(0).toString());
	    		break;	
	    	}
	    }
	    return ret;
	}
	
	
	/**
	 * Loads the tax-rate and both item-type tables before the rows so that each cell can be
	 * resolved to an id. changedTabData must hold one target per file column before this is
	 * called.
	 */
	public void importAll(String fileName){
        ResultSet rs = sql.getAllTaxRates();
        Vector vats= sql.resultSetToVectorVectors(rs,true);
        rs = sql.getAllItemTypes("TBLITEMTYPE", "");
        Vector types1 = sql.resultSetToVectorVectors(rs,true);
        rs = sql.getAllItemTypes("TBLITEMTYPE2", "");
        Vector types2 = sql.resultSetToVectorVectors(rs,true);
        String str=null;
        String changeStr=null;
	    Vector tData=new Vector();
	    tData=importFile(fileName,sep,-1);
	    if(tData==null) return;
	    sql.setAutoCommit(false);
	    try{
	    // Starting at 1 skips the header line.
	    for(int i=1;i<tData.size();i++){
	   	    Vector row=(Vector) tData.get(i);
	    	Vector vals = new Vector();
	    	Vector colNames = new Vector();
	    	Vector types=new Vector();
	    	int pos=0,posIdDescr=-1;
	    	int strID=-1,posVat=-1,posVatInc=-1;
	    	boolean isInsert=false;
	    	StringBuffer  queryBuff  = new StringBuffer();
	   	    for(int j=0;j<row.size();j++){
	   	    	str=(String)row.get(j).toString();
	   	    	// Strips the first and last character, the quote wrappers: 'abc' becomes abc. An
	   	    	// empty cell throws and rolls back the import.
	   	    	str=str.substring(1,str.length()-1);
	   	    	// Position j of changedTabData holds the target chosen for column j of the file.
	   	    	changeStr=changedTabData.get(j).toString();
	   	    	if(changeStr.equals(res.getString("none"))){
	   	    		}
	    		else if(changeStr.equals(res.getString("storeNumber"))){
	    			vals.add(Integer.valueOf(str));
	    			colNames.add("ID_STORENUMBER");
	    			types.add("N");
	    			// A store number of 0 means a new record and gives an INSERT; any other value
	    			// gives an UPDATE keyed on it. The UPDATE uses the first mapped column as its
	    			// key, so this column must come first.
	    			isInsert=(Integer.valueOf(str).intValue()==0);
	    			pos++;
	    		}
	    		else if(changeStr.equals("ID_TEXT")){
	    			strID=Integer.valueOf(str).intValue();
	    			vals.add(Integer.valueOf(str));   			
	    			colNames.add("ID_DESCRIPTION");
	    			types.add("N");
	    			posIdDescr=pos;
	    			pos++;
	    		}	
	    		else if(changeStr.equals(res.getString("nameItems"))){
	    			// Needs the ID_TEXT column earlier in the row. An id of 0 gets a new text
	    			// number, the name is stored under it, and the ID_DESCRIPTION value is
	    			// replaced with it.
	    			if(strID==0){
	    				strID=sql.genNextNumberTxt();
	    			}
	    			sql.insertOrUpdateTxt(strID,str);
	    			vals.set(posIdDescr,new Integer(strID));
	    		}	
	    		else if(changeStr.equals(res.getString("unit"))){
	    			vals.add(str);
	    			colNames.add("UNIT");
	    			types.add("S");
	    			pos++;
	    		}	
	    		else if(changeStr.equals(res.getString("EAN"))){
	    			vals.add(str);
	    			colNames.add("EAN");
	    			types.add("S");
	    			pos++;
	    		}	
	    		else if(changeStr.equals(res.getString("selPrice"))){
	    			vals.add(toNumber(str));
	    			colNames.add("SEL_PRICE");
	    			types.add("N");
	    			pos++;
	    		}	
	    		else if(changeStr.equals(res.getString("minRate"))){
	    			vals.add(toNumber(str));
	    			colNames.add("MIN_RATE");
	    			types.add("N");
	    			pos++;
	    		}	
	    		else if(changeStr.equals(res.getString("stockPrice"))){
	    			vals.add(toNumber(str));
	    			colNames.add("STOCK_PRICE");
	    			types.add("N");
	    			pos++;
	    		}	
	    		else if(changeStr.equals(res.getString("buyPrice"))){
	    			vals.add(toNumber(str));
	    			colNames.add("BUY_PRICE");
	    			types.add("N");
	    			pos++;
	    		}	
	    		else if(changeStr.equals(res.getString("minimum"))){
	    			vals.add(toNumber(str));
	    			colNames.add("MINIMUM");
	    			types.add("N");
	    			pos++;
	    		}	
	    		else if(changeStr.equals(res.getString("weight"))){
	    			vals.add(toNumber(str));
	    			colNames.add("WEIGHT");
	    			types.add("N");
	    			pos++;
	    		}	
	    		else if(changeStr.equals(res.getString("taxRate"))){
	    			vals.add(getVatID(str,vats));
	    			colNames.add("VAT_ID");
	    			types.add("N");
	    			posVat=pos;
	    			pos++;
	    		}	
	    		else if(changeStr.equals(res.getString("taxRateInput"))){
	    			vals.add(getVatID(str,vats));
	    			colNames.add("VAT_ID_INC");
	    			types.add("N");
	    			posVatInc=pos;
	    			pos++;
	    		}	
	    		else if(changeStr.equals(res.getString("employPrice"))){
	    			vals.add(toNumber(str));
	    			colNames.add("PER_PRICE");
	    			types.add("N");
	    			pos++;
	    		}	
	    		else if(changeStr.equals(res.getString("specialPrice"))){
	    			vals.add(toNumber(str));
	    			colNames.add("SPEC_PRICE");
	    			types.add("N");
	    			pos++;
	    		}	
	    		else if(changeStr.equals(res.getString("desc2"))){
	    			vals.add(str);
	    			colNames.add("DESCR");
	    			types.add("S");
	    			pos++;
	    		}	
	    		else if(changeStr.equals(res.getString("type")+"1")){
	    			vals.add(getTypeID(str,types1));
	    			colNames.add("ID_TYPE1");
	    			types.add("N");
	    			pos++;
	    		}	
	    		else if(changeStr.equals(res.getString("type")+"2")){
	    			vals.add(getTypeID(str,types2));
	    			colNames.add("ID_TYPE2");
	    			types.add("N");
	    			pos++;
	    		}	

	    	}
	 	   	// For example, columns ID_STORENUMBER and UNIT with values 0 and kg give INSERT into
	 	   	// TBLITEMOFSTORE (ID_STORENUMBER,UNIT) VALUES (0,'kg');
	 	   	if(isInsert){
	 	   	   queryBuff = new StringBuffer();
	 	   	   queryBuff.append("INSERT into TBLITEMOFSTORE (");
	 	   	   for(int k=0;k<colNames.size();k++){
	 	   	     queryBuff.append(colNames.get(k).toString());
	 	   	     if(k < colNames.size() -1){
	  	   	        queryBuff.append(",");
	 	   	     }
	 	   	   }
	 	   	   queryBuff.append(") VALUES (");
	 	   	   for(int k=0;k<vals.size();k++){
	 	   	     if(types.get(k).equals("N")){  //numeric
	 	   	    	 queryBuff.append(vals.get(k)==null?"null":vals.get(k).toString());			
	 	   	     }
	 	   	     else{ //string, quotes escaped
	 	   	    	 // Single quotes are doubled, so it's is written as 'it''s'.
	 	   	    	 queryBuff.append(vals.get(k)==null?"null":"'"+vals.get(k).toString().replace("'","''")+"'");			
	 	   	     }	 
	 	   	     if(k < vals.size() -1){
	  	   	        queryBuff.append(",");
	 	   	     }
	 	   	   }
	 	   	   queryBuff.append(");");
	 	   	}	 
	 	   	else{
	 	   	   queryBuff = new StringBuffer();
	 	   	   queryBuff.append("UPDATE TBLITEMOFSTORE SET ");
	 	   	   // Starts at 1 because entry 0 is the key that goes into the WHERE clause. For
	 	   	   // example: SET UNIT='kg',EAN='123' WHERE ID_STORENUMBER=7;
	 	   	   for(int k=1;k<colNames.size();k++){
	 	   	     if(types.get(k).equals("N")){  //numeric
	  	   	       queryBuff.append(colNames.get(k).toString()+"="+(vals.get(k)==null?"null":vals.get(k).toString()));			
	 	   	     }
	 	   	     else{ //string, quotes escaped
	 	   	    	 queryBuff.append(colNames.get(k).toString()+"='"+(vals.get(k)==null?"null":vals.get(k).toString().replace("'","''"))+"'");			
	 	   	     }	 
	 	   	     if(k < colNames.size() -1){
	  	   	        queryBuff.append(",");
	 	   	     }
	 	   	   }
	 	   	   queryBuff.append(" WHERE "+colNames.get(0).toString()+"="+vals.get(0).toString()+";");
	 	   	}	 
	 	   System.out.println(queryBuff.toString());
  	       // The statements run one at a time inside the transaction opened by
  	       // setAutoCommit(false).
  	       sql.exeUpdate(queryBuff.toString());
	    }
	    }catch(RuntimeException e){
	        // a row that cannot be read stores no row of the file
	        sql.rollBack();
	        sql.setAutoCommit(true);
	        throw e;
	    }
	    sql.setAutoCommit(true);
	    // The count leaves out the header line.
	    System.out.println("+++ Imports "+(tData.size()-1)+". records. ++++");
	}

}
