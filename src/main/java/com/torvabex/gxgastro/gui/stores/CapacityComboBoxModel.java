/*
 * Builds a ResultSetComboBoxModel of capacity rows from one of three sources: every capacity, the
 * capacities matching a Vector through SqlService, or a prepared Vector; each passes 2 as the
 * second argument.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.util.Vector;

public class CapacityComboBoxModel
    extends ResultSetComboBoxModel
{
    public  CapacityComboBoxModel(SqlService sql){
    super(sql.getAllCapacity(),2);
    }

    public  CapacityComboBoxModel(SqlService sql,Vector v){
    super(sql.getCapacityIsIn(v),2);
    }

    public  CapacityComboBoxModel(Vector v){
    super(v,2);
    }
}
