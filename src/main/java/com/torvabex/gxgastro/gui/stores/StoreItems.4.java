package com.torvabex.gxgastro.gui.stores;
import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.moves.ItemMoveFunctions6;
import com.torvabex.gxgastro.services.SqlService;
import com.torvabex.gxgastro.services.TreeVector;

import java.awt.Cursor;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * Panel for the store items: the items table, a balances table, a moves area that can be hidden,
 * and the actions run on the selected record. The first element of data is the key passed to every
 * per-item query and update.
 */
public class StoreItems extends JPanel {

    /*MY COMPONENTS*/
    public ResourceBundle resources = null;
    /**
     * jMainFrame contains all
     */
    public MainFrame frm = null;
    /**
     * Database service
     **/
    public SqlService sql = null;
    /* ResultSetTableModel sorted table model**/
    public SortedResultSetTableModel sst = null;
    /**
     * SortedResultSetTableModel for balance
     */
    protected SortedResultSetTableModel sstb = null;
    /**
     * Row index in jTable1 used by selUp and selDn. It is -1 before any move, and both methods
     * wrap at the ends.
     */
    public int selected = -1;
    /**
     * Data of the selected record
     **/
    public Vector data = null;
    /**
     * Stock card balance
     */
    public StockBalancies sb = null;
    /**
     * data are changed
     */
    private boolean dataChanged = false;
    /**
     * parent
     */
    public JFrame par = null;
    public ResultSetComboBoxModel cbm = null;
    /**
     * separator
     */
    public String SEP = "###";

    /**DEMO VERSION**/
    protected int DEMO_LIMIT = 33;
    /**
     * main query
     */
    public String query = null;
    /**
     * app control
     */
    public AppControl control = null;
    /**
     * item details
     */
    protected ItemDetail id = null;
    /**
     * original selling price
     */
    protected BigDecimal origSelPrice = null;
    /**
     * Progress dialog
     */
    public ProgressDialog pd;
    /**
     * Saved divider location of the moves split pane
     */
    int divider = 0;

    /**
     * Hide/Unhide moves panel
     */
    public void hideMoves() {
        // A selected jToggleButton6 means the moves panels are hidden. The divider is saved only
        // on the hide path, before setVisible changes the layout.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if (jToggleButton6.isSelected()) {
            divider = jSplitPane2.getDividerLocation();
        }
        jPanel10.setVisible(!jToggleButton6.isSelected());
        jPanel14.setVisible(!jToggleButton6.isSelected());
        jPanel5.setVisible(!jToggleButton6.isSelected());
        if (!jToggleButton6.isSelected()) {
            jSplitPane2.setDividerLocation(divider);
            // The tables are reloaded only while sql reports auto-commit. The call order here is
            // balances first, then rows.
            if (sql.isAutoCommit()) {
                refreshBalancesTable();
            }
            if (sql.isAutoCommit()) {
                refreshRowsTable();
            }
        }
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // jCheckBox11 is disabled while the moves are hidden. Nothing in this method enables it
        // again.
        if (jToggleButton6.isSelected()) {
            jCheckBox11.setEnabled(false);
        }
        repaint();
    }

    /**
     * Return additional data
     *
     */
    public Vector getAdditionalData() {
        boolean test = false;
        Vector v = new Vector();

        v.add(jLabel10.getText());
        v.add(jComboBox3.getSelectedItem());
        v.add(jLabel12.getText());
        v.add(jComboBox4.getSelectedItem());

        v.add(id.jLabel14.getText());
        v.add(id.jTextField6.getText());
        v.add(id.jLabel11.getText());
        v.add(id.jTextField3.getText());
        v.add(id.jLabel12.getText());
        v.add(id.jComboBox3.getSelectedItem());
        v.add(id.jLabel13.getText());
        v.add(id.jComboBox4.getSelectedItem());

        v.add(jCheckBox4.getText());
        if (jCheckBox4.isSelected()) {
            v.add(resources.getString("yes"));
        } else {
            v.add(resources.getString("no"));
        }

        v.add(jCheckBox5.getText());
        if (jCheckBox5.isSelected()) {
            v.add(resources.getString("yes"));
        } else {
            v.add(resources.getString("no"));
        }

        v.add(jCheckBox1.getText());
        if (jCheckBox1.isSelected()) {
            v.add(resources.getString("yes"));
        } else {
            v.add(resources.getString("no"));
        }

        Vector vv = new Vector();
        if (jCheckBox6.isSelected()) {
            vv.add(jCheckBox6.getText());
        }
        if (jCheckBox7.isSelected()) {
            vv.add(jCheckBox7.getText());
        }
        if (jCheckBox8.isSelected()) {
            vv.add(jCheckBox8.getText());
        }
        if (jCheckBox9.isSelected()) {
            vv.add(jCheckBox9.getText());
        }
        v.add(jLabel13.getText());
        v.add(sql.fg.vecToString(vv));
        
        v.add(id.jTextArea1.getText());

        return v;
    }

    /**
     * Test of the TreeVector function
     */
    public void testTreeVector() {
        boolean test = false;
        if (test) {
            System.out.println("Start of tree Vector....");
        }
        TreeVector tv = new TreeVector(sql);
        String id = "33807";
        tv.genIssueVoucherThr(id);
    }

    /**
     * Test if the DEMO version is valid
     */
    public boolean demoTest() {
        // Returns false without counting when frm.omed is false. True means the limit was reached
        // and the user has already been told. The count object is read through its string form.
        if (!frm.omed) {
            return false;
        }
        Object countObj = sql.getStoreItemsCount();
        int count = new Integer(countObj.toString()).intValue();
        if (count >= DEMO_LIMIT) {
            frm.showInfoDialog(this, resources.getString("demoOver"));
            return true;
        }
        return false;
    }

    /**
     * Apply Zero Balancies report
     */
    public void zeroReport() {
        boolean test = false;
        if (test) {
            System.out.println("Now will be printed report with zero balancies.....");
        }
        // The panel is created with this as its owner, and the local reference is not used
        // afterwards.
        ZeroBalanciesPanel zbp = new ZeroBalanciesPanel(this);
    }

    /**
     * Apply Replace strings
     */
    public void replaceStrings() {
        boolean test = false;
        if (test) {
            System.out.println("Now will be setting SPEC.PRICE.....");
        }
        ReplacePanel rp = new ReplacePanel(this);
    }

    /**
     * Apply Set WorkRoom
     */
    public void setWorkRoom() {
        boolean test = false;
        if (test) {
            System.out.println("Now will be setting SPEC.PRICE.....");
        }
        WorkRoomPanel wrp = new WorkRoomPanel(this);

    }

    /**
     * Apply Set special price to data
     */
    public void setSpecPrice() {
        boolean test = false;
        if (test) {
            System.out.println("Now will be setting SPEC.PRICE.....");
        }
        SpecPricePanel spp = new SpecPricePanel(this);
    }

    /**
     * Apply printing label
     */
    public void printLabel() {
        boolean test = false;
        if (test) {
            System.out.println("Now will be CHANGE PRICEs.....");
        }
        LabelPrintPanel lpp = new LabelPrintPanel(this, true);

    }

    /**
     * Apply multiplying prices
     */
    public void multiplyPrices() {
        boolean test = false;
        if (test) {
            System.out.println("Now will be CHANGE PRICEs.....");
        }

        ChangePricesPanel cpp = new ChangePricesPanel(this);

    }

    /**
     * Select first row in the jTable1 Usual in the data select
     */
    public void selectFirst() {
        // This adds to any existing selection instead of replacing it. JTable rejects row 0 when
        // the table is empty, and selected is not updated here.
        jTable1.addRowSelectionInterval(0, 0);
    }

    /**
     * Export action, does nothing
     *
     */
    public void export() {
    }

    /**
     * Import action, does nothing
     */
    public void importAction() {
    }

    /**
     * Sell price was changed
     */
    public void selPriceChangeAction() {
        boolean test = false;
        if (test) {
            System.out.println("Sell price was changed ....");
        }

        // compareTo ignores scale, so 10.0 and 10.00 count as unchanged, which equals would not.
        // origSelPrice must be set before this runs.
        BigDecimal np = sql.fg.compToBigDecimal(jTextField6);

        if (np.compareTo(origSelPrice) == 0) {
            if (test) {
                System.out.println("The price is not changed ....");
            }
        } else {
            if (test) {
                System.out.println("The price has been changed ... from .. "+origSelPrice+"  ... to .. "+np);
            }
            if (data==null) {
                System.out.println("Is no item selected ....");
                return;
            }
            String query = sql.getMenuItemsForItem(data.get(0));
            if (test) {
                System.out.println("Query is ... \n"+query);
            }

           ResultSet rs = sql.exeQuery(query);
           Vector items = sql.resultSetToVectorVectors(rs, true);
           if (items.size()>0) {
                if (test) {
                    System.out.println("Found ... "+items.size()+" items ");
                }
               // The question shows how many menu items use this item. With 2 items, "###" becomes
               // "2". The menu price is updated only if the user confirms.
               String quest = resources.getString("updatePriceInMenu").replaceAll(SEP, ""+items.size());
               boolean action = new YesOrNo(par,frm,resources,
                       resources.getString("question"),
                       quest, "question.png", false).action;
               if (action) {
                   String update  = sql.updateMenuPriceOnItem(data.get(0), np);
                   if (test) {
                       System.out.println("Update is ... "+update);
                   }
                   sql.exeUpdate(update);
               }
           }
        }
    }
    
    /**
     * Transfer price to menu
     */
    public void transferPriceToMenu() {
        boolean test = false;

        // Unlike selPriceChangeAction, this runs whether or not the price changed. It also tells
        // the user when no row is selected or no menu item uses the item.
        BigDecimal np = sql.fg.compToBigDecimal(jTextField6);

          if (data==null) {
                System.out.println("Is no item selected ....");
                frm.showInfoDialog(this,resources.getString("noRowSelected"));
                return;
            }
            String query = sql.getMenuItemsForItem(data.get(0));
            if (test) {
                System.out.println("Query is ... \n"+query);
            }

           ResultSet rs = sql.exeQuery(query);
           Vector items = sql.resultSetToVectorVectors(rs, true);
           if (items.size()>0) {
                if (test) {
                    System.out.println("Found ... "+items.size()+" items ");
                }
               String quest = resources.getString("updatePriceInMenu").replaceAll(SEP, ""+items.size());
               boolean action = new YesOrNo(par,frm,resources,
                       resources.getString("question"),
                       quest, "question.png", false).action;
               if (action) {
                   String update  = sql.updateMenuPriceOnItem(data.get(0), np);
                   if (test) {
                       System.out.println("Update is ... "+update);
                   }
                   sql.exeUpdate(update);
               }
           }   else  {
                frm.showInfoDialog(this, resources.getString("noMenuItem"));
           }
    }

     /**
     * Test selection of the menu presentation
     */
    public void testMenuPres() {
       boolean test = false;

       if (test) {
            System.out.println("Inactivity button is selected");
        }
       if (data==null) {
           System.out.println("There is no record selected .....");
           return;
       }
       
       // Inactivation is allowed only when the balances sum to zero. Column 1 of every balance row
       // must hold a BigDecimal. Rows of 5 and -5 sum to 0 and pass. If tableData is null, the sum
       // counts as zero.
       Vector bals = sstb.tableData;
       BigDecimal sumBal = new BigDecimal(0);
       if (bals!=null) {
           for (int i=0; i<bals.size(); i++) {
               Vector bal1 = (Vector)bals.get(i);
               sumBal = sumBal.add((BigDecimal)bal1.get(1));
           }
       }

       if (sumBal.doubleValue() == 0) {
           dataChanged = true;
           if (test) {
               System.out.println(".. data are changed ....");
           }
                      
           // Clearing the box only marks the data changed. The menu and material checks run only
           // when the box is being checked.
           if (!jCheckBox11.isSelected()) {
               dataChanged = true;
               return;
           }
           
           // MENU ITEMS TEST
           String query = sql.getMenuItemByItemId(data.get(0));
           Vector menus = sql.resultSetToVectorVectors(sql.exeQuery(query),true);

           if (test) {
               System.out.println(".... "+menus.size()+" | "+jCheckBox11.isSelected());
           }

           if (menus.size()>0) {
               String quest = resources.getString("cardInMenus");
               boolean action = new YesOrNo(par,frm,resources,
                       resources.getString("question"),
                       quest, "question.png", false).action;
               if (action) {
                   if (test) {
                       System.out.println("Menu items will be erased ....");
                   }
                   String update = sql.deleteMenuItemByItemId(data.get(0));
                   sql.exeUpdate(update);
                   dataChanged = true;
               } else {
                   // Declining a confirmation clears the box again, so the item stays active.
                   jCheckBox11.setSelected(false);
               }
           }
           
           // MATERIAL ITEMS 
           query = sql.getMaterialsCountStr(data.get(0));
           Vector materials = sql.resultSetToVectorVectors(sql.exeQuery(query),true);
           // The count is read from the first column of the first row of the count query.
           Integer cInt = new Integer(""+((Vector)materials.get(0)).get(0));
           if (cInt.intValue()>0) {
               String quest = resources.getString("materialUsed").replaceAll(SEP, ""+cInt);
               boolean action = new YesOrNo(par,frm,resources,
                       resources.getString("question"),
                       quest, "question.png", false).action;
               // Materials are deleted only after two confirmations. Declining either one clears
               // the box.
               if (action) {
                   quest = resources.getString("delMaterials");
                   action = new YesOrNo(par,frm,resources,
                       resources.getString("question"),
                       quest, "question.png", false).action;
                    if (action) {
                       if (test) {
                           System.out.println("Materials containg item will be erased ....");
                       }
                       String update = sql.deletaMaterialsItem(data.get(0));
                       sql.exeUpdate(update);
                       dataChanged = true;
                   } else {
                       jCheckBox11.setSelected(false);
                    }
               } else {
                   jCheckBox11.setSelected(false);
               }
           }

       } else {
           JOptionPane.showMessageDialog(this,""+
                   resources.getString("balanceNotZero")+" "+String.valueOf(sumBal.doubleValue()) +" !!!",
                   resources.getString("error"),
                   JOptionPane.ERROR_MESSAGE);
           jCheckBox11.setSelected(false);
       }
    }    
    


    /**
     * Select up record
     */
    public void selUp() {
        int size = jTable1.getRowCount();
        if (size == 0) {
            return;
        }
        // Moves up with wrap. On row 0, or with no selection (-1), it goes to the last row. With 5
        // rows, 0 becomes 4.
        if (selected > 0) {
            selected--;
        } else {
            selected = size - 1;
        }
        jTable1.setRowSelectionInterval(selected, selected);
        sst.scrollTo(jTable1, selected);
    }

    /**
     * Select down
     */
    public void selDn() {
        int size = jTable1.getRowCount();
        if (size == 0) {
            return;
        }
        // Moves down with wrap. From the last row it goes to row 0, and -1 becomes 0.
        if (selected < size - 1) {
            selected++;
        } else {
            selected = 0;
        }
        jTable1.setRowSelectionInterval(selected, selected);
        sst.scrollTo(jTable1, selected);
    }

    /**
     * Zeroise the card. To delete all balancies
     * Produce view of filtered outputs SPEC.FUNCTION (island of data)
     */
    public void zeroise() {
        boolean test = false;
        if (test) {
            System.out.println("Zeroising of stockcard is started "+data);
        }
        if (data==null) {
            return;
        }
        // recover balance
        balRecover();
        
        
        // The voucher is generated after balRecover and before the items are reloaded. Its first
        // element is used below as the search key for store moves.
        ItemMoveFunctions6 imf = new ItemMoveFunctions6(sql);
        Vector issue = imf.genZeroiseVoucher(data);
        if (test) {
            System.out.println(".. Issue is .. "+issue);
        }
        getFilteredResultSet();

        if (control!=null) {
            control.storeMoves();
        }

        // ADD SPECIAL CODITION TO STORE MOVES OF ZEROISED CARD
        control.sm.jTextField17.setText(new StringBuffer().append(sql.fg.ID_SEARCH).append(issue.get(0)).toString()); //NOI18N
        control.sm.getFilteredResultSet(control.sm.jTextField17.getText());
    }

    /**
     * Refresh buy prices for the data from StockBalancies procedure
     */
    public void refreshBuyPrices() {

        int size = 100;

        pd = new ProgressDialog(frm, resources.getString("reportDataPreparing"), size,par);
        pd.d.setModal(true);

        System.out.println("refresh Buy Prices is started "+data);

        // The worker is started before the dialog is shown, because a modal show does not return
        // until the dialog closes.
        new Thread() {
            public void run() {
                String update = null;
                int delta = 0;
                try {
                    for (int i=0; i<sst.indexes.length; i++) {
                        // This local data hides the field. Records are read through sst.indexes,
                        // so the order follows the table model.
                        Vector data = sst.getRecord(i);

                        // Progress goes up by 10 every 50 records and drops back to 0 after 100.
                        // Record 0 gives 10, record 450 gives 100, and record 500 gives 0.
                        if (i%50==0) {
                            delta+=10;
                            if (delta>100) {
                                delta = 0;
                            }
                            pd.value(delta);
                        }

                        // Only records whose column 10 is zero are changed, and only when sb.jCena
                        // is above zero after transferSelectData.
                        if (new BigDecimal(data.get(10).toString()).doubleValue()==0) {
                            sb.transferSelectData(data);

                            if (sb.jCena.doubleValue()>0) {
                                update = "UPDATE tblItemOfStore SET BUY_PRICE = "+sb.jCena.toString() +" WHERE ID_STORENUMBER="; //NOI18N
                                    sql.exeUpdate(update+ data.get(0));
                            }
                        }
                    }
                    pd.value(100);
                    getFilteredResultSet();
                    pd.stop();
                    par.setVisible(true);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        pd.d.show();
    }


    /**
     * Refresh buy price of the selected item
     */
    public void refreshBuyPrice() {
        if (data==null) {
            return;
        }
        System.out.println("refresh Buy Price is started "+data);

        String pk = data.get(0).toString();

        // Writes sb.jCena as it stands, with no check on its value, to the row keyed by
        // data.get(0). The table is then reloaded.
        String update = "UPDATE tblItemOfStore SET BUY_PRICE = "+sb.jCena.toString() +" WHERE ID_STORENUMBER=";
        sql.exeUpdate(update+pk);

        // renew set on the table
        getFilteredResultSet();

    }

    /**
     * Receipt change action
     */
    public void receiptChange() {

        boolean test = false;

        if (test) {
            System.out.println("Receipt change is started .....");
        }
    }

    /**
     * Check combo box state. Set check box from receipt combobox.
     *
     */
    public void chechReceipt_old() {
        boolean test = false;
        if (test) {
            System.out.println("Receipt type changed ......"+cbm.getSelectedId());
        }
        Integer type = (Integer)cbm.getSelectedId();

        if (type==null) {
            return;
        }

        // Id 0 clears jCheckBox1 and any other id sets it. A null id leaves the box unchanged.
        if (type == 0) {
            jCheckBox1.setSelected(false);
        } else {
            jCheckBox1.setSelected(true);
        }
    }
    
    /**
     * Check combobox receipt type. Looks up the selected receipt type
     * in the combo box data.
     */
    public void chechReceipt() {
        boolean test = false;
        Integer type = (Integer)cbm.getSelectedId();
        if (test) {
            System.out.println(data.get(0).toString()+" Receipt type SET to ......"+type);
        }
        if (type==null) { return; }
        int pos = -1;
        Vector recType = null;
        // Finds the row whose first element equals the selected id. equals needs the same type, so
        // an Integer id matches only an Integer in cbm.data.
        for (int i=0; i<cbm.data.size(); i++) {
            recType = (Vector)cbm.data.get(i);
            if (recType.get(0).equals(type)) {
                pos=i;
                break;
            }
        }
        recType = (Vector)cbm.data.get(pos);
        
        if (test) {
            System.out.println(data.get(0).toString()+" Receipt type CHANGED ......"+type);
        }
        
    }

    /**
     * Check box receipt state changed. Marks data as changed.
     */
    public void checkReceipt2() {
        boolean test = false;
        if (test) {
            System.out.println("... .receipt state changed to ... "+jCheckBox1.isSelected());
        }
        // Changes count only after cbm is assigned, so state changes made before then do not mark
        // the data changed.
        if (cbm!=null) {
            dataChanged = true;
            jCheckBox1.isSelected();
        }
    }

    /*VARIABLES*/
    protected JCheckBox jCheckBox1;
    private JCheckBox jCheckBox11;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox5;
    private JCheckBox jCheckBox6;
    private JCheckBox jCheckBox7;
    private JCheckBox jCheckBox8;
    private JCheckBox jCheckBox9;
    public JComboBox jComboBox3;
    public JComboBox jComboBox4;
    private JLabel jLabel10;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JMenuItem jMenuItem13;
    private JMenuItem jMenuItem14;
    private JMenuItem jMenuItem15;
    private JMenuItem jMenuItem16;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    private JMenuItem jMenuItem6;
    private JMenuItem jMenuItem7;
    private JMenuItem jMenuItem8;
    private JMenuItem jMenuItem9;
    protected JPanel jPanel1;
    public JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    public JPanel jPanel13;
    private JPanel jPanel14;
    public JPanel jPanel15;
    private JPanel jPanel16;
    private JPanel jPanel17;
    private JPanel jPanel18;
    private JPanel jPanel19;
    private JPanel jPanel2;
    private JPanel jPanel20;
    private JPanel jPanel21;
    private JPanel jPanel22;
    private JPanel jPanel23;
    private JPanel jPanel24;
    private JPanel jPanel3;
    public JPanel jPanel4;
    protected JPanel jPanel5;
    public JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JScrollPane jScrollPane5;
    private JSplitPane jSplitPane1;
    private JSplitPane jSplitPane2;
    private JSplitPane jSplitPane3;
    public JTable jTable1;
    protected JTable jTable2;
    private JTable jTable3;
    public JTextField jTextField1;
    public JTextField jTextField10;
    public JTextField jTextField11;
    public JTextField jTextField17;
    public JTextField jTextField2;
    public JTextField jTextField3;
    public JTextField jTextField6;
    public JTextField jTextField7;
    public JTextField jTextField8;
    public JTextField jTextField9;
    public JToggleButton jToggleButton1;
    public JToggleButton jToggleButton2;
    public JToggleButton jToggleButton3;
    public JToggleButton jToggleButton4;
    public JToggleButton jToggleButton5;
    public JToggleButton jToggleButton6;
    public JToggleButton jToggleButton7;
    public JToggleButton jToggleButton8;

    /*END OF VARIABLES*/

}
