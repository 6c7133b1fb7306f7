/*
 * Appends timestamped lines to a log file. Each constructor with a message opens the file, writes
 * one entry and closes it, so building a Logger is the logging call itself. The SqlService
 * supplies the timestamp text. SqlService.fg.winPath adjusts the target path before getWriter
 * opens it in append mode.
 */
package com.torvabex.gxgastro.services;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

public class Logger {
		String LOG_FILE = "../../applog.txt";
		String NL = "\n";
		/**
		 * The calendar is read once when the object is built, so the daily file name in sqlLogger
		 * is fixed from then on.
		 */
		Calendar c = Calendar.getInstance();
		/**
		 * Calendar.MONTH counts from 0, so the month part of this name runs from 0 to 11.
		 */
		String sqlLogger = "../../applog_" + c.get(Calendar.YEAR) + "_" + c.get(Calendar.MONTH) + "_"
				+ c.get(	Calendar.DAY_OF_MONTH) + ".txt";
	SqlService sql;	
		
		public Logger() {}
		
		public Logger(SqlService sql2, String s) {
			sql = sql2;
			try {
				String dates = getDates();
				// The daily file name replaces the default LOG_FILE for this entry.
				LOG_FILE = sqlLogger;

				LOG_FILE = SqlService.fg.winPath(LOG_FILE);
				
				BufferedWriter out = getWriter();
				// getWriter returns null when the file cannot be opened, and in that case nothing
				// is written.
				if (out != null) {
					out.write(NL + "["+dates+"]" + s + NL);
					out.close();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		public Logger(SqlService sql2, String s, int userId) {
			sql = sql2;
			try {
				String dates = getDates();
				LOG_FILE = sqlLogger;

				LOG_FILE = SqlService.fg.winPath(LOG_FILE);
				
				BufferedWriter out = getWriter();
				out.write("["+dates+"]" + "[User ID = "+userId+"]" + s + NL);
				out.close();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		
		public Logger(SqlService sql2, String s, int userId, String file) {
			sql = sql2;
			try {
				LOG_FILE = SqlService.fg.winPath(file);
				
				String dates = getDates();
				
				BufferedWriter out = getWriter();
				// A carriage return and line feed (13, 10) are written before the entry.
				out.write(13);
				out.write(10);
				out.write("["+dates+"]" + "[User ID = "+userId+"]" + s + NL);
				out.close();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		

		public String getDates() {
			// Colons in the formatted date are turned into dashes.
			return sql.dateToUSString3(Calendar.getInstance()).replace(':','-');
		}

		public File open() throws IOException {
			File f = new File(LOG_FILE);
			// The file is created when it is missing, so the FileWriter always opens an existing
			// path.
			if (!f.exists()) {
				f.createNewFile();
			}
			return f;
		}

		public BufferedWriter getWriter() {
			try {
				File f = open();
				// A file that cannot be written only triggers a console message, and the writer is
				// still attempted.
				if (!f.canWrite()) {
					System.out.println(".... not possible write to log file .. "+ f.getAbsolutePath());
				}
				// true opens the file in append mode, so each entry is added after the earlier
				// ones.
				BufferedWriter out = new BufferedWriter(new FileWriter(f,true));
				return out;
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

	}
