/*
 * Table model in which each row holds one value of a flat vector; readData takes every value,
 * while filterData keeps only the values whose text contains the filter. Both rebuild tableData
 * from scratch and then call reallocateIndexes.
 */
package com.torvabex.gxgastro.gui.orders.second;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;

import java.util.Vector;

public class OrderItemModel extends SortedResultSetTableModel {
    
    public OrderItemModel() {
        super();
    }
        
    public OrderItemModel(ColHeader[] columnHeaders, String encoding) {
        super(columnHeaders, encoding);
    }
    
    public void readData (Vector data) {
        tableData = new  Vector();
        
        for (int i=0; i<data.size(); i++){
            Vector row = new Vector();
            row.add (data.get(i));
            tableData.add (row);
        }
      
        reallocateIndexes ();
    }
    
    public void filterData (Vector data, String filter) {
        tableData = new Vector();
        
        for (int i=0; i<data.size(); i++){
            // Concatenating with "" turns a null value into "null", so it matches filter text
            // found in that word; the match is case-sensitive.
            String dt= (String)(data.get(i)+"");
            if (dt.indexOf(filter)>=0) {
                Vector row = new Vector();
                row.add (data.get(i));
                tableData.add (row);
            }
        }

        reallocateIndexes ();
    }
}
