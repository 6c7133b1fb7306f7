package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.bill.TaxComboBox;
import com.torvabex.gxgastro.gui.bill.TaxRates;
import com.torvabex.gxgastro.gui.formulas.ProductTypeComboBox;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberNegatedRedRenderer;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.moves.ItemMoveFunctions;
import com.torvabex.gxgastro.services.SqlService;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.table.TableModel;

public class StoreItems extends javax.swing.JPanel
{
    public ResourceBundle resources = null;
    public MainFrame frm = null;
    public SqlService sql = null;
    public SortedResultSetTableModel sst = null;
    protected SortedResultSetTableModel sstb = null;
    public SortedResultSetTableModel sstm = null;
    public int selected = -1;
    public Vector data = null;
    public StockBalancies sb = null;
    /** boolkes is there some changes in main data */
    private boolean dataChanged = false;
    public JFrame par = null;
    public JDialog pard = null;
    public ResultSetComboBoxModel cbm2 = null;
    public ResultSetComboBoxModel cbm3 = null;
    public ResultSetComboBoxModel cbm = null;
    public String query = null;
    public FilterPanel fp = null;
    protected ItemDetail id = null;
    public String condition = null;
    protected javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox10;
    private javax.swing.JCheckBox jCheckBox11;
    protected javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox4;
    private javax.swing.JCheckBox jCheckBox5;
    private javax.swing.JCheckBox jCheckBox6;
    private javax.swing.JCheckBox jCheckBox7;
    private javax.swing.JCheckBox jCheckBox8;
    private javax.swing.JCheckBox jCheckBox9;
    public javax.swing.JComboBox jComboBox1;
    public javax.swing.JComboBox jComboBox3;
    public javax.swing.JComboBox jComboBox4;
    protected javax.swing.JPanel jPanel5;
    public javax.swing.JTable jTable1;
    private javax.swing.JTable jTable3;
    public javax.swing.JTextField jTextField1;
    public javax.swing.JTextField jTextField11;
    public javax.swing.JTextField jTextField17;
    public javax.swing.JTextField jTextField2;
    public javax.swing.JTextField jTextField3;
    public javax.swing.JTextField jTextField6;
    public javax.swing.JTextField jTextField7;
    public javax.swing.JTextField jTextField8;
    public javax.swing.JTextField jTextField9;
    public javax.swing.JToggleButton jToggleButton7;

    Thread thr = null;
    public ProgressDialog pd;

/**
 * Writes the edited form back into the row vector of the selected item and saves it. With nothing
 * selected (-1) it does nothing.
 */
public void saveEditedData()
    {
        if (selected != -1)
        {
            dataChanged = false;
            int strid = ((Number) data.get(4)).intValue();
            // A text id of 0 means the item has no name text entry yet. A new id is created and
            // stored in column 4 before the text is written, so the later row update saves the new
            // link.
            if (strid == 0)
            {
                //...new strlnk need to be create
                // txt entry
                strid = sql.genNextNumberTxt();
                data.set(4, new Integer(strid));
            }
            sql.insertOrUpdateTxt(strid, jTextField1.getText());

            data.set(2, cbm2.getSelectedId());
            data.set(14, cbm3.getSelectedId());
            data.set(18, id.cbm.getSelectedId());
            data.set(19, id.cbm2.getSelectedId());

            // A missing VAT rate only shows a warning. The save still goes ahead with the zero
            // ids.
            if (cbm2.getSelectedIdInt() == 0 || cbm3.getSelectedIdInt() == 0)
            {
                frm.showInfoDialog(this, resources.getString("vatNotSet"));
            }

            // Column 3 is a bit field, and each setBit starts from the value the previous call
            // left. Only bits 0, 1, 2 and 6 to 12 follow the check boxes; bits 3, 4 and 5 keep
            // whatever the row already had.
            data.set(3, sql.fg.setBit(data.get(3), 0, jCheckBox1.isSelected()));
            data.set(3, sql.fg.setBit(data.get(3), 1, jCheckBox4.isSelected()));
            data.set(3, sql.fg.setBit(data.get(3), 2, jCheckBox5.isSelected()));
            data.set(3,sql.fg.setBit(data.get(3), 6, jCheckBox6.isSelected()));
            data.set(3,sql.fg.setBit(data.get(3), 7, jCheckBox7.isSelected()));
            data.set(3,sql.fg.setBit(data.get(3), 8, jCheckBox8.isSelected()));
            data.set(3,sql.fg.setBit(data.get(3), 9, jCheckBox9.isSelected()));
            data.set(3,sql.fg.setBit(data.get(3), 10, jCheckBox10.isSelected()));
            data.set(3,sql.fg.setBit(data.get(3), 11, jCheckBox11.isSelected()));
            data.set(3, sql.fg.setBit(data.get(3), 12, jCheckBox2.isSelected()));

            data.set(5, jTextField2.getText());
            data.set(6, jTextField3.getText());
            // A blank field is parsed as "0" plus the text, so an empty field is stored as 0.0
            // rather than failing to parse. The same rule holds for every numeric field below.
            if (jTextField6.getText().trim().length() > 0)
            {
                data.set(7, new Double(sql.fg.decimal(jTextField6.getText())));
            } else
            {
                data.set(7, new Double(sql.fg.decimal("0" +jTextField6.getText())));
            }
            if (jTextField7.getText().trim().length() > 0)
            {
                data.set(8,new Double(sql.fg.decimal(jTextField7.getText())));
            } else
            {
                data.set(8, new Double(sql.fg.decimal("0" +jTextField7.getText())));
            }
            if (jTextField8.getText().trim().length() > 0)
            {
                data.set(10, new Double(sql.fg.decimal(jTextField8.getText())));
            } else
            {
                data.set(10, new Double(sql.fg.decimal("0" +jTextField8.getText())));
            }
            if (jTextField9.getText().trim().length() > 0)
            {
                data.set(11,new Double(sql.fg.decimal(jTextField9.getText())));
            } else
            {
                data.set(11, new Double(sql.fg.decimal("0" +jTextField9.getText())));
            }
            if (jTextField11.getText().trim().length() > 0)
            {
                data.set(13, new Double(sql.fg.decimal(jTextField11.getText())));
            } else
            {
                data.set(13, new Double(sql.fg.decimal("0" +jTextField11.getText())));
            }
            if (id.jTextField6.getText().trim().length() > 0)
            {
                data.set(15, new Double(sql.fg.decimal(id.jTextField6.getText())));
            } else
            {
                data.set(15, new Double(sql.fg.decimal("0" +id.jTextField6.getText())));
            }
            if (id.jTextField3.getText().trim().length() > 0)
            {
                data.set(16, new Double(sql.fg.decimal(id.jTextField3.getText())));
            } else
            {
                data.set(16, new Double(sql.fg.decimal("0" +id.jTextField3.getText())));
            }
            String memo = id.jTextArea1.getText();
            // The memo is cut to its first 3000 characters, so a 3500-character note loses its
            // last 500.
            final int length = 3000;
            if (memo.length() > length)
            {
                memo = memo.substring(0, length);
            }
            data.set(17, memo);

            /**
             * we must update row with selected id
             */
            sql.updateItemOfStore(data,false);
            // The list is reloaded after the update so the table shows the saved values.
            getFilteredResultSet();


        }
    }
    public void getFilteredResultSet()
    {
        getFilteredResultSet(jTextField17.getText());
    }
    /**
     * Reloads the item table from a search string or from an item id (a Number). The condition is
     * cleared first and is set again only by the string branches.
     */
    public void getFilteredResultSet(Object o)
    {
        boolean test = false;
        if (test)
        {
            System.out.println("... filter is started .. " + o);
        }
        condition = null;
        System.currentTimeMillis();
        flush();
        // The selection is kept before the reload so the same row index can be selected again
        // afterwards.
        int sel = selected;
        if (o instanceof String)
        {
            sst.close();
            String f = o.toString();
            // With the id-search marker present, the marker is removed and the rest is used as the
            // id. If nothing is left, no query runs and the condition stays null.
            if (f.indexOf(sql.fg.ID_SEARCH) >= 0)
            {
                if (test)
                {
                    System.out.println("Searching by Id is started ....");
                }
                f = f.replaceAll(sql.fg.ID_SEARCH, "");
                if (f.trim().length() > 0)
                {
                    condition = sql.conreteItemByIdCondition(f);
                    String query = sql.getConcteteItemByIdQuery(f);
                    refreshTable(jTable1, sst, selected, query);
                }

            } else
            {
                String filter2 = "";
                // The filter panel adds its criteria only while it is shown.
                if (fp != null && fp.isVisible())
                {
                    filter2 = fp.filterAction(false);
                }
                // The toggle is negated here in the same way as in getTableModel, so the filtered
                // list and the first list use the same setting.
                filter2 = sql.modifyItemFilter(filter2,!jToggleButton7.isSelected());
                refreshTable(jTable1, sst, selected, sql.getFilteredItemsOfStoreListQuery(o.toString(), filter2));
                condition = sql.getFilteredItemsOfStoreListCondition(o.toString(), filter2);
            }
        }
        if (o instanceof Number)
        {
            refreshTable(jTable1, sst, selected, sql.getConcreteItemById2((Number) o));
        }
        // An index past the row count falls back to the first row. A row is selected only when the
        // index is inside the table, so an empty result selects nothing.
        if (sel == -1 || sel > sst.getRowCount())
        {
            sel = 0;
        }
        if (sel > -1 && sel < sst.getRowCount())
        {
            jTable1.addRowSelectionInterval(sel, sel);
        }


    }
    
    public boolean flush()
    {
        return false;
    }
    
    /**
     * The search text is cleared so the new item is not hidden by the current filter. The table
     * then scrolls to the highest id, where the new row is expected.
     */
    private void addNewEmptyItem()
    {
        if (demoTest()) return;
        if (jTextField17.getText().length() > 0)
        {
            jTextField17.setText("");
        }
        sql.inserNewItemoOfStore(1);

        getFilteredResultSet(jTextField17.getText());
        sst.scrollToMaxId(1,jTable1);
        jTextField1.requestFocus();
    }
    
    
    /**
     * Deletion stops at the first blocking reason: first canDelete, then use in a product recipe,
     * then the user's answer in the confirmation dialog.
     */
    private void deleteSelectedItem()
    {
        int sel = selected;
        if (selected != -1)
        {
            //check is there some moves
            int i = canDelete();
            if (i != 0)
            {
                return;
            }
            
            
            Vector v = sql.getProductForItemVec(data.get(0));
            if (v != null)
            {
                frm.showInfoDialog(this, resources.getString("receptureWarning"));
                return;
            }
            // When the panel sits in a dialog and has no frame parent, the main frame is used as
            // the owner of the confirmation.
            if ((par == null) & (pard != null))
            {
                par = frm;
            }
            if (new YesOrNo(par, frm, resources, "butDelete", "realyDelete", "question.png").action)
            {
                int id = ((Integer) data.get(0)).intValue();
                int txtid = ((Integer) data.get(4)).intValue();
                // The item's text entry (column 4) is deleted together with the item.
                sql.deleteItemOfStore(id,txtid);
                if (sel > 0)
                {
                    sel--;
                }
                getFilteredResultSet();
            }
        }
    }
    /**
     * 
     * @return 0 if can delete, else nonzero
     */
    public int canDelete()
    {
        //here we must check is there some movement of item before
        // --- item have stockings
        // --- item have menus
        // --- item have orders
        
        //check in active moves
        Object id = data.get(0);
        String query = sql.getStockingArchiveItem(id);
        
        ResultSet rs = sql.exeQuery(query);
        
        Vector v = sql.resultSetToVector(rs, true);
        
        if (v != null)
        {
            System.out.println("This item are in archive ... " + v);
            frm.showInfoDialog(this, resources.getString("itemInArchive"));
            return 1;
        }
        
        query = sql.getItemMoveForItem(id);
        
        rs = sql.exeQuery(query);
        
        v = sql.resultSetToVector(rs, true);
        
        if (v != null)
        {
            System.out.println("This item have already moves ... " + v);
            frm.showInfoDialog(this, resources.getString("itemHaveMoves"));
            return 2;
        }
        
        query = sql.getMenuItemByItemId(id);
        
        rs = sql.exeQuery(query);
        
        v = sql.resultSetToVector(rs, true);
        
        if (v != null)
        {
            System.out.println("This item is in menus ... " + v);
            frm.showInfoDialog(this, resources.getString("itemInMenu"));
            return 3;
        }
        
        query = sql.getOrderItemByItemId(id);
        
        rs = sql.exeQuery(query);
        
        v = sql.resultSetToVector(rs, true);
        
        if (v != null)
        {
            System.out.println("This item is in ordes ... " + v);
            frm.showInfoDialog(this, resources.getString("itemHaveOrders"));
            return 4;
        }
        
        
        query = sql.getStockingItemByItemId(id);
        
        rs = sql.exeQuery(query);
        
        v = sql.resultSetToVector(rs, true);
        
        if (v != null)
        {
            System.out.println("This item is in stockings ... " + v);
            frm.showInfoDialog(this, resources.getString("itemIsInStockings"));
            return 5;
        }
        
        
        return 0;
    }
    public TableModel getTableModel()
    {
        sst = null;
        ColHeader[] ch = {new ColHeader(resources.getString("nameItems"), null, 70, new CenteredStringRenderer(), null, false, null,13),
        new ColHeader(resources.getString("unit"), null, 20, new CenteredStringRenderer(), null, false, null,6),
                new ColHeader(resources.getString("EAN"), null, 40, new CenteredStringRenderer(), null,false,null,7),

                 new ColHeader(resources.getString("selPrice"), resources.getString("userNameToolTip"), 50, new NumberRenderer(), null,false,null,8),
                 new ColHeader(resources.getString("minRate"), null, 25, new NumberRenderer(), null,false,null,9)
        };

        sst = new SortedResultSetTableModel(sql,sql.getActiveItemsOfStoreQuery(!jToggleButton7.isSelected()),ch,sql.utf);
        return sst;
    }
    /**
     * Creates the combo box model of product types
     */
    public ComboBoxModel getProductTypeModel()
    {
        cbm = new ProductTypeComboBox(sql);
        return cbm;
    }
    public ComboBoxModel getTaxModel()
    {
        // java.sql.Date.toString gives the yyyy-mm-dd form, so the tax list is built for today's
        // date.
        Date d = new Date(Calendar.getInstance().getTime().getTime());
        cbm2 = new com.torvabex.gxgastro.gui.bill.TaxComboBox(sql,d.toString());
        return cbm2;
    }
    public ComboBoxModel getTaxModel2()
    {
        Date d = new Date(Calendar.getInstance().getTime().getTime());
        cbm3 = new com.torvabex.gxgastro.gui.bill.TaxComboBox(sql,d.toString());
        return cbm3;
    }
    
    /**
     * Rebuilds the three combo models and keeps each old index. The index is clamped to the new
     * size, e.g. index 5 with 4 entries becomes 3. If the new list is empty the index becomes -1,
     * which clears the selection.
     */
    public void updateComboBoxes()
    {
        JComboBox b = jComboBox1;
        ResultSetComboBoxModel m = cbm;
        int i = b.getSelectedIndex();
        b.setModel(getProductTypeModel());
        cbm.setCB(b);
        if (i >= cbm.data.size())
        {
            i = cbm.data.size() -1;
        }
        b.setSelectedIndex(i);
                
        b = jComboBox3;
        m = cbm2;
        i = b.getSelectedIndex();
        b.setModel(getTaxModel());
        cbm2.setCB(b);
        if (i >= cbm2.data.size())
        {
            i = cbm2.data.size() -1;
        }
        b.setSelectedIndex(i);

        b = jComboBox4;
        m = cbm3;
        i = b.getSelectedIndex();
        b.setModel(getTaxModel2());
        cbm3.setCB(b);
        if (i >= cbm3.data.size())
        {
            i = cbm3.data.size() -1;
        }
        b.setSelectedIndex(i);
        
    }
    public void taxRatesDialog()
    {
        JDialog f = new JDialog(par,resources.getString("taxRates"),true);
        f.setSize(450,200);
        frm.toCenterScreen(f);
        TaxRates t = new TaxRates(par,frm,sql,resources);
        f.getContentPane().add(t);
        // The dialog is modal, so show blocks until it closes. The combo boxes are then rebuilt
        // with the rates edited there.
        f.show();
        updateComboBoxes();
    }
    
    public void pricesRecover()
    {
        int sel = selected;
        
        ItemMoveFunctions mf = new 
                ItemMoveFunctions(sql);
        
        mf.priceRecover(data);
        
        
        
        // Each flag shows its own message, so one run can show several dialogs.
        if (mf.minus)
        {
            frm.showInfoDialog(this, resources.getString("minusWasReach"));
        }
        if (mf.error)
        {
            frm.showInfoDialog(this, resources.getString("otherError"));
        }
        if (mf.zeroP)
        {
            frm.showInfoDialog(this, resources.getString("zeroPrice"));
        }

        
        // The saved selection is put back before the reload, so the same row index is selected
        // again.
        selected = sel;
        getFilteredResultSet();
    }
    
    public void runningBalancies()
    {
        new RunningBal(sql,frm,resources,this,par);
    }

    
    public TableModel getTableModelb()
    {
        sstb = null;
        ColHeader[] ch = 
            {new ColHeader(resources.getString("room"), null, 30, new CenteredStringRenderer(), null,false,null,1),
            new ColHeader(resources.getString("balance"), null, 35, new NumberNegatedRedRenderer(), null,false,null,2)
            
            };
        // Item id 0 builds the balance table before any item is selected.
        ResultSet rs = sql.getBalanceForItem(new Integer(0));

        
        sstb = new SortedResultSetTableModel(rs,ch,sql.utf);
        return sstb;
    }

    protected void refreshBalancesTable()
    {
        System.currentTimeMillis();
        // Balances follow the selected item. With no selection the table is loaded for id 0, as it
        // is when first built.
        if (selected != -1)
        {
            sstb.close();
            refreshTable(jTable3, sstb, -1, sql.getBalanceForItem((Integer)data.get(0)));
                        
        } else
        {
            
            refreshTable(jTable3, sstb, -1, sql.getBalanceForItem(new Integer(0)));

        }
        jTable3.repaint();
        if (sb != null)
        {
            sb.transferSelectData(data);
        }
jPanel5.repaint();

    
    }
    
    
    
    
    /**
     * Table model of the moves of the selected item
     * @return
     */
    public TableModel getTableModelr()
    {
        sstm = null;
        ColHeader[] ch =
            {new ColHeader(resources.getString("type"), null, 0, new CenteredStringRenderer(), null,false,null,10),
                new ColHeader(resources.getString("type"), null, 80, new CenteredStringRenderer(), null,false,null,23),
                 new ColHeader(resources.getString("date"), null, 140, new CenteredStringRenderer(), null,false,null,12),
                 new ColHeader(resources.getString("number"), null, 100, new CenteredStringRenderer(), null,false,null,11),
                 new ColHeader(resources.getString("store"), null, 100, new CenteredStringRenderer(), null,false,null,13),
                 new ColHeader(resources.getString("store"), null, 100, new CenteredStringRenderer(), null,false,null,14),
                 new ColHeader(resources.getString("quantity"), null, 120, new NumberRenderer(), null,false,null,6),
                 new ColHeader(resources.getString("totalPrice"), null, 80, new NumberRenderer(), null,false,null,7),
                 new ColHeader(resources.getString("time"), null, 0, new CenteredStringRenderer(), null,false,null,24),
                 new ColHeader(resources.getString("unitPrice"), null, 0, new CenteredStringRenderer(), null,false,null,25)
                
        };
        // Item -1 and a single-day range make the first query before any item is chosen.
        String query = sql.getMovesOfItemFromToOrderedStr2(new Integer(-1), "1980-01-01", "1980-01-01");
        sstm = new SortedResultSetTableModel(sql,query,ch,sql.utf);
        
        return sstm;
    }
    
    

}
