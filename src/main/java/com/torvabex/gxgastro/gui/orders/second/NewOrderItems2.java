/*
 * Item list for a NewOrder2 that redraws its table after each change and switches the AddOrders
 * panels when items are to be added. After an insert, addPartTwo reloads the rows, scrolls to the
 * highest id and prints the last row; getFilteredResultSet refreshes the table and picks a first
 * row when nothing is selected.
 */
package com.torvabex.gxgastro.gui.orders.second;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.orders.NewOrderItems;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Item list that belongs to one NewOrder2. It reads and writes the editor's fields through the
 * NewOrderItems base; items come from the quick-ordering window through no2.
 */
public class NewOrderItems2 extends NewOrderItems {
    
    public NewOrder2 no2;

    private boolean test = false;
    
    public NewOrderItems2(MainFrame f, SqlService s, ResourceBundle r, Vector ordData, NewOrder2 no) {
        super(f, s, r, ordData, no);
        no2 = no;
    }
    
    /**
     * Redraws the table after the base flush while keeping the selected row.
     */
    public void flush() {
        super.flush();
        refreshTable(selected);
    }
    
    /**
     * Shows ao's item panel in place of jPanel4 and updates its sum label only when showSum is
     * set.
     */
    public void addItem() {
        no2.ao.refreshItems();
        no2.ao.jPanel4.setVisible(false);
        no2.ao.jPanel3.setVisible(true);
        if (no2.ao.is.showSum) {
            no2.ao.is.setLabel();
        }
    }
    
    public void addPartTwo() {
        boolean test = false;
        long time = System.currentTimeMillis();
        getFilteredResultSet();
        if (test) System.out.println("1 action.... "+(System.currentTimeMillis()-time));
        
        // Scrolls to the row with the highest value in column 1, then prints the last row of
        // tableData.
        ssti.scrollToMaxId(1, jTable1);
        if (test) System.out.println("2 action.... "+(System.currentTimeMillis()-time)); 
        
        printBlock(ssti.getRecord(ssti.tableData.size()-1));
        if (test) System.out.println("3 action.... "+(System.currentTimeMillis()-time));
    }
    
    public void getFilteredResultSet(Object o) {
        boolean test = false;
          long time = System.currentTimeMillis();
        filterResultSet(o);
          if (test) System.out.println("1 action.... "+(System.currentTimeMillis()-time)+"   "+ssti.query);
        if (test) System.out.println("2 action.... "+(System.currentTimeMillis()-time));
        ssti.fireTableDataChanged();
        if (test) System.out.println("3 action.... "+(System.currentTimeMillis()-time));
        // Selects the first row only when rows exist and none is selected, so an existing
        // selection is not moved.
        if (ssti.tableData.size()>0 &
            selected <0) {
            jTable1.addRowSelectionInterval(0, 0);
        }
        if (test) System.out.println("4 action.... "+(System.currentTimeMillis()-time));
    }
    
  }
