/*
 * Collects the price updates for moves in a StringWriter instead of running each one, and runs the
 * collected text as one statement after the inherited balanceRecover has finished.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.services.SqlService;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Vector;

public class ItemMoveFunctions2 extends ItemMoveFunctions {

	StringWriter sw = new StringWriter();
	public ItemMoveFunctions2(SqlService sql) {
		super(sql);
		sw=new StringWriter();
	}
	public void update(Vector move){
		sw.write(sql.updateMovePriceStr(move));
	}
	public void balanceRecover(Vector item) {
		super.balanceRecover(item);
		try {
			sw.close();
			sql.exeUpdate(sw.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
}
