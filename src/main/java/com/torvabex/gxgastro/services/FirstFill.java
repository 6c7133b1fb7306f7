/*
 * Keeps the SqlTexts given to its constructor and loads the Init resource bundle as soon as it is
 * created.
 */
package com.torvabex.gxgastro.services;

import java.util.ResourceBundle;

public class FirstFill {
	
	protected SqlTexts sql;
	protected ResourceBundle ini = ResourceBundle.getBundle("com/torvabex/gxgastro/Init");
	
	public FirstFill(SqlTexts sql){
		this.sql = sql;	
	}
	
}
