/*
 * Writes one login-attempt record when constructed with write true. genVector builds the row
 * values, sql.insertNewLoginLog turns them into a statement, and exeUpdateNoLog runs it. A false
 * result only prints a message.
 */
package com.torvabex.gxgastro.dao;

import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.util.Properties;
import java.util.Vector;

public class LoginLogger {
	SqlService sql;
	String name;
	String pass;
	boolean success;
	
	public LoginLogger(SqlService sql, String name, String pass, boolean write, boolean success){
		boolean test= false;
		this.sql=sql;
		this.name=name;
		this.pass=pass;
		this.success=success;
		if (test)System.out.println("Sql command is "+sql.insertNewLoginLog(genVector()));
		if (test)System.out.println("write is"+write);
		
		if (write)
			if (sql.exeUpdateNoLog(sql.insertNewLoginLog(genVector()))==false)
				System.out.println("No log possible");
	}
	
	/**
	 * Field order: current milliseconds, OS user name, entered login name, an empty field, OS name
	 * and version, another empty field, then 1 for success or 2 for failure.
	 */
	Vector genVector(){
		Vector v = new Vector();
		BigDecimal time = new BigDecimal((double)System.currentTimeMillis());
		Properties p = System.getProperties();
		v.add(time);
		v.add(p.getProperty("user.name"));
		v.add(name);
		// the entered password is not written to the log
		v.add("");
		v.add(p.getProperty("os.name")+" "+p.getProperty("os.version"));
		v.add("");
		if (success)v.add(new Integer(1));
		else v.add(new Integer(2));
		return v;
	}
}
