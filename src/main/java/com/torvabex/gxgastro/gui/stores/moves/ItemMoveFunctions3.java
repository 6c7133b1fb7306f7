/*
 * Writes each changed move price to the database at once, first passing element 6 through
 * fg.testNumber and then running the update built from it.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.services.SqlService;

import java.util.Vector;

public class ItemMoveFunctions3 extends ItemMoveFunctions{

	public ItemMoveFunctions3(SqlService sql) {
		super(sql);
	}
	public void update(Vector move){
		boolean test=false;
		if(test)System.out.println("Will be updated move ..."+sql.updateMovePriceStr(move));
		move.set(6, SqlService.fg.testNumber(move.get(6)));
		sql.exeUpdate(sql.updateMovePriceStr(move));
	}
}
