/*
 * Runs a SQL query, writes each result row as one text line to a file, then launches an external
 * command configured for order rows with that file's absolute path spliced in. All of this happens
 * in the constructor, which stores its arguments and calls printAction. SQL and IO failures show a
 * localized dialog instead of propagating.
 */
package com.torvabex.gxgastro.print.exports;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.print.PrintOrder;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class ExportOrderList {
		
	public SqlService sql;
	public String query;
	public MainFrame frm;
	public Container par;
	/**
	 * Carriage return and line feed, written after each row so every line ends in CRLF.
	 */
	public byte[] nr = {13,10};
	public String filename = "../../order_rows.txt";
	public String SEP = "###";
	
	public ExportOrderList(SqlService sql,String query,MainFrame frm,Container par){
		this.sql = sql;
		this.query = query;
		this.frm = frm;
		this.par = par;		
		printAction();
	}
	
	public void printAction(){
		boolean test = false;
		String filename = "../../order_rows.txt";
		Configurator c = new Configurator();
		String sep = c.getTxtPar(c.EXPORT_SEPARATOR);
		String comm = c.getTxtPar(c.ORDER_ROWS_COMMAND);	
		ResultSet rs = sql.exeQuery(query);
		BufferedOutputStream outStream = null;
		try {
			outStream = new BufferedOutputStream(new FileOutputStream(filename));
			// Rewinds the cursor so resultSetToVector starts from the first row; the loop ends
			// when it returns null.
			rs.beforeFirst();
			Vector <?> row = sql.resultSetToVector(rs);		
			while(row!= null){							
				String rowStr = SqlService.fg.vecToString(row,sep);
				outStream.write(rowStr.getBytes());
				outStream.write(nr);					
				row = sql.resultSetToVector(rs); 
			}			
			outStream.close();
			String absFileName = new File(filename).getAbsolutePath();
			// the configured command may contain SEP as a placeholder for the file name
			String[] commf = comm.split(SEP);
			// Example: the command "print ### -x" splits into "print " and " -x", giving "print
			// <path> -x". A command with no marker, such as "lp", becomes "lp <path>". Text after
			// a second marker is dropped.
			if (commf.length>1){
				comm = commf[0] + absFileName;
			}
			else{
				comm = commf[0] + " " + absFileName;
			}
			if (commf.length>1){
				comm = comm + commf[1];
			}
			System.out.println(comm);
			Runtime rt = Runtime.getRuntime();
			// Start index of the path inside comm: the prefix length, plus one for the added space
			// when there was no marker.
			int pathStart = commf[0].length() + (commf.length>1 ? 0 : 1);
			rt.exec(PrintOrder.splitCommand(comm, pathStart, pathStart + absFileName.length()));			
		} catch (SQLException e) {
			frm.showInfoDialog(par,frm.res.getString("intSQLError"));
			e.printStackTrace();
		} catch (IOException e) {
			frm.showInfoDialog(par,frm.res.getString("fileWriteError"));
			e.printStackTrace();
		} finally {
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}						
		sql.closeRes(rs);
	}
	
}
