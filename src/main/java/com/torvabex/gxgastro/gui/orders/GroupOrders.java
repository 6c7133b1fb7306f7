package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Merges the open orders of one table into the first of them, as NewOrder.groupOrder does in the
 * order window: the items of every further open order move to the first, and the emptied orders
 * are deleted. The work is done in the constructor (handheld command uniteOrders).
 */
public class GroupOrders {

    public GroupOrders(SqlService sql, int tableId) {
        ResultSet rs = sql.getActuallyOpendedOrder(tableId);
        try {
            if (rs.first()) {
                int id = rs.getInt(1);
                while (rs.next()) {
                    int ids = rs.getInt(1);
                    sql.exeUpdate(sql.changeHead(new Integer(ids), new Integer(id)));
                    sql.deleteOrder(ids);
                }
            }
        } catch (SQLException e) {e.printStackTrace();}
        sql.closeRes(rs);
    }
}
