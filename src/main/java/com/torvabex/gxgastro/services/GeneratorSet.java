/*
 * Keeps the SqlService passed to the constructor in a field.
 */
package com.torvabex.gxgastro.services;

public class GeneratorSet {

	SqlService sql =null;
	public GeneratorSet(SqlService sql2) {
		sql = sql2;
	}

}
