/*
 * Runs two balance queries built by SqlService. getZeroBalancies loads the rows from
 * getNegatedBalancies for the local store, and isNegBalancies runs a count query to tell whether
 * any such rows exist. Both methods overwrite the shared data field, so it holds whichever result
 * was fetched last.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Vector;

public class ZeroBalancies {

	public SqlService sql;
	public Vector data = null;
	public String query = null;
	public int count = 0;

	public ZeroBalancies(SqlService sql) {
		boolean test = false;
		if (test)
			System.out.println("Zero balancies inicialized ....");
		this.sql = sql;

	}
	
	public void getZeroBalancies() {
		boolean test = false;
		query = sql.getNegatedBalancies(sql.local);
		if (test)
			System.out.println("...query is   " + query);
		ResultSet rs = sql.exeQuery(query);
		data = sql.resultSetToVectorVectors(rs, true);
		if (test)
			SqlService.fg.listVector(data);

	}
	
	public boolean isNegBalancies(){
	    boolean test = false;
	    String query = sql.getNegateBalanciesCount();
	    ResultSet rs = sql.exeQuery(query);
	    data = sql.resultSetToVector(rs, true);
	    if (data != null && data.size()>0){
		// The first value is parsed through its string form, so any numeric column type works. An
		// empty result or a count of 0 returns false, and count is updated only when a row came
		// back.
		BigDecimal count =new BigDecimal( data.get(0)+"");
		this.count = count.intValue();
		if (test)
		    System.out.println("Count of record with negated balancies is ..." +count);
		if (count.intValue() > 0)
		    return true;
		
	    }

	    
	    
	    return false;
	}


}
