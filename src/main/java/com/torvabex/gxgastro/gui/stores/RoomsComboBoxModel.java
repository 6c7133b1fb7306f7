package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.util.Vector;

/** Combo box model of the rooms
 */


public class RoomsComboBoxModel extends ResultSetComboBoxModel{

    /** All rooms, ordered
     * @param sql
     */
    public RoomsComboBoxModel(SqlService sql) {
        super(sql.getAllRoomsOrdered(),4);
    }

    public RoomsComboBoxModel(SqlService sql, int user) {
        super(sql.getAllowedRooms(user),4);
    }

    /**
     * Rooms allowed to the user for the given table
     * @param sql
     * @param user
     * @param table
     */

    public RoomsComboBoxModel(SqlService sql, int user, int table) {
        super(sql.getAllowedRooms(user,table),4);
    }
    
    /*Adds a special additional row, labelled with 'all', built from the first row*/
    public RoomsComboBoxModel(SqlService sql, int user, String all) {
        super(sql.getAllowedRooms(user),4);
        if(data.isEmpty()) return;
        Vector a=new Vector();
        Vector b=(Vector)data.elementAt(0);
        SuppilersComboBoxModel.addVector(a,b);
        a.set(0,null);
        a.set(1,new Integer(0));
        a.set(4,all);
        a.set(6,all);
        data.add(a);
    }
}
