/*
 * A Vector that holds a SqlService, and whose fill method walks from 0 up to the service's move
 * generator value in STEP increments.
 */
package com.torvabex.gxgastro.services;

import java.util.Vector;

public class ItemMoveVector extends Vector {

	SqlService sql;
	int STEP = 100000;
	
	public ItemMoveVector(SqlService sql2) {
		super();
		sql = sql2;
		
	}

	public void fill() {
		Integer max  = this.sql.getMoveGeneratorInt();
		for (int i = 0; i < max; i+= STEP) {

		}

	}
}
