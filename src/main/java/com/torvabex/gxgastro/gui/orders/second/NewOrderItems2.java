package com.torvabex.gxgastro.gui.orders.second;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.orders.OrderItems;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Item list that belongs to one NewOrder2. It reads and writes the editor's fields through no2.
 */
public class NewOrderItems2 extends OrderItems {
    
    public NewOrder2 no2;

    private boolean test = false;
    
    public NewOrderItems2(MainFrame f, SqlService s, ResourceBundle r, Vector ordData, NewOrder2 no) {
        frm = f; sql = s;
        resources = r;
        this.ordData = ordData;
        no2 = no;
        
        initc();
        ssti.activateTable(jTable1);
        initTables();
        
        setDeleteVisible();
    }
    
    public void flush() {
        super.flush();
        // Reloads the table and keeps the current row selected.
        refreshTable(selected);
    }
    
    /**
     * Does nothing without a selection. Nulls are replaced before slots are read, and the text
     * panel is shown only when the item text is not empty.
     */
    public void transferSelectData() {
        
        if (selected<0) return;
        data = ssti.getRecord(selected);
       sql.fg.replaceNulls(data);
       
        no2.jTextField9.setText(data.get(5)+"");
        dataChanged = false;
        
        String txt = sql.getOrderItemTextTxt(data.get(0));
        if (txt.length()>0 ){
            no2.jPanel11.setVisible(true);
        } else {
            no2.jPanel11.setVisible(false);
        }
        no2.jTextArea1.setText(txt);
        
        cancelSet();
    }

    
    
    public void saveEditedData() {
        if (selected<0) return;
        // The selection is kept before the update so the same row is selected again after the
        // refresh.
        int sel = selected;
        data.set(5, new Double(sql.fg.decimal(no2.jTextField9.getText())));
        sql.updateOrderItem(data);
        refreshTable(sel);
    }
    
    public void addItem() {
        no2.ao.refreshItems();
        no2.ao.jPanel4.setVisible(false);
        no2.ao.jPanel3.setVisible(true);
        if (no2.ao.is.showSum) {
            no2.ao.is.setLabel();
        }
    }
    
    /**
     * Scrolls to the highest id in column 1 and prints the last row of tableData. This assumes the
     * new item is that last row.
     */
    public void addPartTwo() {
        boolean test = false;
        long time = System.currentTimeMillis();
        getFilteredResultSet();
        if (test) System.out.println("1 action.... "+(System.currentTimeMillis()-time));
        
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
        // The first row is selected only when rows exist and nothing is selected yet.
        if (ssti.tableData.size()>0 &
            selected <0) {
            jTable1.addRowSelectionInterval(0, 0);
        }
        if (test) System.out.println("4 action.... "+(System.currentTimeMillis()-time));
    }
    
    public void cancelSet() {
        
        // bit 2 of the item flags disables cancelling; with the restricted right, bit 1 does too
        jButton3.setEnabled(!sql.fg.getBit(data.get(8), 2));
        if (jButton3.isEnabled()) {
            if (sql.userRigh2[4]) {
                boolean block = sql.fg.getBit(data.get(8), 1);
                if (block) jButton3.setEnabled(false);
            }
        }

    }
    
  }
