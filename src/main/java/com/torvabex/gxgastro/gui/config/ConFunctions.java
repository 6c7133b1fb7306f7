package com.torvabex.gxgastro.gui.config;

import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.util.Vector;

public class ConFunctions {

		SqlService sql;
		
	public ConFunctions(SqlService sql){	
		this.sql = sql;
	}

	
	//check if there is configuration for given id
	public boolean idPresent(int id){
		Vector v = sql.getConfiguration(id);
		if (v == null) return false;
		return true;
	}
	/**
	 * generate new empty configuration vector
	 */
	public Vector genNewConf(int id){
		Vector v = new Vector();
		
		// Fixed layout: index 0 id, 1 stat bit flags, 2 numeric value, 3 text. Every getter reads
		// by these positions, so the order must stay.
		v.add(new Integer(id));
		v.add(new Integer(0));
		v.add(new BigDecimal(0.));
		v.add("");
		return v;
	}
	//Get Vector for one configuration
	public Vector getConf(int id){
		
		//if such configuration doesn't exist in table
		if (!idPresent(id)){
			//create such record
			Vector v = genNewConf(id);	
			// Reading an unknown id inserts a default row, so every lookup creates the row as a
			// side effect.
			sql.insertNewConfigurationItem(v);			
		}
		
		return sql.getConfiguration(id);
	}
	
	
	
	//To get each BIT value of each configuration
	public boolean isBit(int id, int bit){
				
		return SqlService.fg.getBit(((Integer)getConf(id).get(1)).intValue(),bit);
	}
	
	
	//Get Integer configuration from db
	public int getInt(int id){
		
		return (((Number)getConf(id).get(2)).intValue());
		
	}
	 
	//Get BigDecimal configuration 
	public BigDecimal getBig(int id){
		boolean test = false;
		long time = System.currentTimeMillis();
		// Parsed from its text form so any Number type stored at index 2 converts.
		BigDecimal n = new BigDecimal(getConf(id).get(2).toString());	
		if (test) System.out.println("Getting of value have taken.... "+(System.currentTimeMillis()-time)+" ms");
		return n;
	}
	
	
	//Get stat field of some configuration
	public int getStat(int id){		
		return (((Number)getConf(id).get(1)).intValue());		
	}
	
	
	//Get String configuration 
	public String getStr(int id){	
		return getConf(id).get(3)+"";
		
	}  
		
}
