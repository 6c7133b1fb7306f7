package com.torvabex.gxgastro.gui.reservation;

import com.torvabex.gxgastro.gui.adminrooms.RoomArangment;
import com.torvabex.gxgastro.services.SqlService;

/**
 * Read-only table plan of one room for picking a table (TableSelectorDialog, AddOrders): the room
 * layout panel without an admin window, so the tables cannot be dragged.
 */
public class TableSelector extends RoomArangment {

    public TableSelector(SqlService sql) {
        super(sql);
    }
}
