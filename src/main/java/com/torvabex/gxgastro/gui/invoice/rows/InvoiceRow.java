/*
 * Shows, edits, inserts and deletes the rows of one invoice header, whose vector invData supplies
 * the invoice id at index 0. The row model sstr is reloaded by refresh, which points its query at
 * that id (or -1 without a header), reselects a row and recomputes VAT. Selecting a row copies its
 * record into the edit fields. Key presses there set dataChanged, so the next selection change
 * offers to save first. Save, insert, delete and voucher import each build SQL through SqlService,
 * execute it and rely on refresh to show the result.
 */
package com.torvabex.gxgastro.gui.invoice.rows;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.bill.TaxComboBox;
import com.torvabex.gxgastro.gui.bill.TaxRates;
import com.torvabex.gxgastro.gui.invoice.Invoices;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;
import com.torvabex.gxgastro.services.VATFunctions;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;
import javax.swing.text.JTextComponent;

/** Class for list of items related to one invoice header.  Rows are added, edited
 * and deleted.
 **/

public class InvoiceRow extends JPanel  {

    /**
     * Source of the title, input and button fonts used in initComponents. As a field initializer
     * it exists before any constructor body runs.
     */
    protected AppProperties property = new AppProperties();
    /**
     * Supplies the column titles in getTableModel and the dialog texts. The constructor must set
     * it before initComponents, because initComponents calls getTableModel.
     */
    protected ResourceBundle res=null;
    /** Main application frame*/
    protected MainFrame      frm=null;
    /** Services for SQL */
    protected SqlService     sql=null;
    /** Table model for list of invoice headers, thru event mechanism row table is updated.
     * When user choose invoice header see record of table.
     */
    public    SortedResultSetTableModel ssti=null;
    /** Table model for list of invoice rows*/
    public    SortedResultSetTableModel     sstr=null;
    /** Selection model for table of invoice rows*/
    protected ListSelectionModel    rowSM;
    /** Indicate the row selected in table of invoice rows. */
    public    int                   selected=-1;
    /**
     * Set true by any key press in the seven edit fields. Cleared by saveEditedData, or after the
     * save question in the selection listener. While it is true, an emptied selection keeps
     * selected, so the pending edits can still be saved.
     */
    public boolean                  dataChanged=false;
    /** Data of row see in tables, used when saved.*/
    public Vector                   data;
    /**
     * Its par is the owner of the dialogs, apc is handed to RowSelector, and its vp, when not
     * null, receives the VAT values in VATcalc.
     */
    protected Invoices                    i ;


    /** Vector of invoice header data. */
    protected Vector                invData=null;
    /** Result set of item pattern .*/
    ResultSet                       rs=null;
    private boolean                 test=false;
    /**
     * Tax rate model for jComboBox3, replaced by a new one on every getTaxModel call.
     * transferSelectData selects the row's rate in it, and saveEditedData reads the chosen record
     * from it.
     */
    public ResultSetComboBoxModel   cbm2=null;
    /**
     * Rebuilt in each VATcalc from sstr.tableData, so it reflects the rows loaded by the last
     * refresh.
     */
    public VATFunctions             vf=null;
    private javax.swing.JButton jButton21;
    private javax.swing.JButton jButton22;
    /**
     * jButton5 opens the RowSelector, jButton7 inserts an empty row, jButton4 deletes and jButton6
     * saves the loaded row. jButton8 runs VATcalc but is hidden by the constructor.
     */
    public javax.swing.JButton jButton4;
    public javax.swing.JButton jButton5;
    public javax.swing.JButton jButton6;
    public javax.swing.JButton jButton7;
    public javax.swing.JButton jButton8;
    /**
     * Tax rate choice for the edited row. saveEditedData treats its last entry as no rate and
     * stores VAT 0 with coefficient 1.
     */
    public javax.swing.JComboBox jComboBox3;
    private javax.swing.JLabel jLabel10;
    public javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    public javax.swing.JScrollPane jScrollPane3;
    /**
     * Row table backed by sstr. initSM restricts it to single selection, which the selection
     * listener and refresh rely on.
     */
    public javax.swing.JTable jTable2;
    /**
     * jTextField6, 2, 3, 10, 7, 8 and 9 hold record indexes 4 to 10 in that order: name, unit,
     * EAN, quantity, original price, discount and discounted price. transferSelectData and
     * saveEditedData use this mapping in both directions.
     */
    public javax.swing.JTextField jTextField10;
    public javax.swing.JTextField jTextField2;
    public javax.swing.JTextField jTextField3;
    public javax.swing.JTextField jTextField6;
    public javax.swing.JTextField jTextField7;
    public javax.swing.JTextField jTextField8;
    public javax.swing.JTextField jTextField9;
    /** Empty constructor. */
    public InvoiceRow() {
        initComponents();
    }
    
    /* Constructor.*/
    public InvoiceRow(MainFrame f,SqlService s,ResourceBundle r,SortedResultSetTableModel sm,Vector invData,Invoices i) {
        boolean test =false;
        // Collaborators are stored first because initComponents, getTableModel and getTaxModel
        // read sql and res.
        this.frm=f;
        this.sql=s;
        this.res=r;
        this.ssti=sm;
        this.invData=invData;
        this.i=i;

        // Creates the components together with sstr and cbm2. activateTable, setCB and every
        // listener registration below use those objects, so they must come after this call.
        initComponents();
        initTables();
        sstr.activateTable(jTable2);
        cbm2.setCB(jComboBox3);
        focusCycle();
        discountListener();
        initActions();
        // With jButton8 hidden, VATcalc runs through refresh, after each reload of the rows.
        jButton8.setVisible(false);
        f.selectAllOnFocus(jTextField2);
        f.selectAllOnFocus(jTextField3);
        f.selectAllOnFocus(jTextField6);
        f.selectAllOnFocus(jTextField7);
        f.selectAllOnFocus(jTextField8);
        f.selectAllOnFocus(jTextField9);
        f.selectAllOnFocus(jTextField10);
    }
    
    /** Create the selection models for tables*/
    
    public void initTables() {
        // Registers the listener that drives editing. Each completed selection change loads the
        // chosen row into the fields, after first offering to save unsaved edits of the previously
        // loaded row.
        rowSM=initSM(jTable2);
        rowSM.addListSelectionListener(new ListSelectionListener(){
            public void valueChanged(ListSelectionEvent e) {
                // Intermediate events of a selection still being adjusted are skipped, so the save
                // question is asked at most once per completed change.
                if (e.getValueIsAdjusting()) return;
                ListSelectionModel lsm=(ListSelectionModel)e.getSource();
                // An empty selection, which can occur while the model reloads, resets selected
                // only when nothing is pending. With pending edits, selected stays non -1 so
                // saveEditedData does not skip the save.
                if (lsm.isSelectionEmpty()) {
                    if (!dataChanged)
                        selected=-1;
                } else {
                    // data still holds the previously loaded record here, so saveEditedData writes
                    // the edits to that row even though selected already points at the new one.
                    // dataChanged is cleared for either answer, so answering no drops the edits.
                    if (dataChanged) {
                        selected=lsm.getMinSelectionIndex();
                        int result=frm.saveQuestionDialog(InvoiceRow.this.getParent());
                        if (result==JOptionPane.YES_OPTION)
                            saveEditedData();
                        dataChanged=false;
                    }
                    // selected is set again after the save branch, because that branch's refresh
                    // reselects rows and may run this listener in between.
                    selected=lsm.getMinSelectionIndex();
                    transferSelectData();
                }
            }
        });
    }
    
    /** Creates the selection model for concrete table*/
    
    public ListSelectionModel initSM(JTable tab) {
        // Single selection makes getMinSelectionIndex the one selected row. It also makes
        // addRowSelectionInterval in refresh replace the selection instead of extending it.
        tab.setRowSelectionAllowed(true);
        tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return tab.getSelectionModel();
    }
    
    /** Create table model for invoice rows*/
    public TableModel getTableModel() {
        boolean test=false;
        // Nine shown columns run from item name to coefficient. The coeff column gets width 0, and
        // the last arguments 5 to 13 follow the display order.
        ColHeader ch[]= {
            new ColHeader(res.getString("nameItems"),     null,350,new CenteredStringRenderer(),null,false,null,5),
            new ColHeader(res.getString("unit"),          null,50, new CenteredStringRenderer(),null,false,null,6),
            new ColHeader(res.getString("EAN"),           null,140,new CenteredStringRenderer(),null,false,null,7),
            new ColHeader(res.getString("quantity"),      null,120,new NumberRenderer(),        null,false,null,8),
            new ColHeader(res.getString("selPrice"),      null,120,new NumberRenderer(),        null,false,null,9),
            new ColHeader(res.getString("discountPer"),   null,150,new NumberRenderer(),        null,false,null,10),
            new ColHeader(res.getString("discounted"),    null,120,new NumberRenderer(),        null,false,null,11),
            new ColHeader(res.getString("vat"),           null,120,new NumberRenderer(),        null,false,null,12),
            new ColHeader(res.getString("coeff"),         null,0,  new NumberRenderer(),        null,false,null,13)
        };
        if (test)
            System.out.println("Now will be model created ...."+ssti);
        // Id -1 is the same placeholder refresh uses when invData is null. refresh later replaces
        // sstr.query with the header's id.
        String query=sql.getInvoiceRow(new Integer(-1));
        if (test) System.out.println("Query for invoice rows is ... "+query);
        // sstr is created here, during initComponents, so nothing may use it before that call.
        // sql.utf is passed on to the model.
        sstr=new SortedResultSetTableModel(sql,query,ch,sql.utf);
        if (test) System.out.println("... order qurery is  "+sstr.query);
        return sstr;
    }
    

    
    /** Add issuing voucher rows to invoice rows*/
    public void addVoucherRows(RowSelector rs) {
        boolean test=false;
        if (test) System.out.println("Adding of voucher rows will be now started....");
        
        // Single items from itemsOneWouch are inserted one by one through addRow, which refreshes
        // after each insert.
        if (rs.itemsOneWouch!=null) {
            for (int i=0;i<rs.itemsOneWouch.size();i++) {
                Vector row=(Vector)rs.itemsOneWouch.get(i);
                if (test) System.out.println("To the invoice will be added .."+row);
                addRow(row);
            }
        }
        
        // Whole vouchers are summarised according to the type parsed from index 4: 3 goes to
        // addIsuue and 4 to addSellIsuue. Any other type adds nothing, and index 4 must hold
        // integer text.
        if (rs.vouchers!=null) {
            for (int i=0;i<rs.vouchers.size();i++) {
                Vector voucher=(Vector)rs.vouchers.get(i);
                if (test) System.out.println("Voucher to add is ... \n"+voucher);
                Integer typ=new Integer(voucher.get(4).toString());
                if (typ.intValue()==3)
                    addIsuue(voucher);
                if (typ.intValue()==4)
                    addSellIsuue(voucher);
            }
        }
        // addIsuue and addSellIsuue do not refresh, so this final refresh shows their inserted
        // rows and recomputes VAT.
        refresh();
    }
    
    /** Transfer values from selected table record for editing.*/
    
    public void transferSelectData() {
        boolean test=false;
        // selected comes from the selection listener, so it indexes the model's current rows. data
        // keeps this record for later use by saveEditedData and deleteRow.
        data=sstr.getRecord(selected);
        if (test) System.out.println("Row of invoice is ... "+sql.fg.vecToString2(data));
        jTextField6.setText(""+data.get(4));
        jTextField2.setText(""+data.get(5));
        jTextField3.setText(""+data.get(6));
        jTextField10.setText(""+data.get(7));
        jTextField7.setText(""+data.get(8));
        jTextField8.setText(""+data.get(9));
        jTextField9.setText(""+data.get(10));
        cbm2.setSelectedDecimal(data.get(11));
        
    }
    
    /** Save the edited data.*/
    
    public void saveEditedData() {
        boolean test=false;
        // selected is -1 until a row has been chosen, so nothing is written before then.
        // dataChanged is cleared before the update so the following refresh sees no pending edits.
        if (selected!=-1) {
            dataChanged=false;
            // Values are stored as the raw field texts, so updateInvoiceRow receives strings for
            // the numeric columns too.
            data.set(4,jTextField6.getText());
            data.set(5,jTextField2.getText());
            data.set(6,jTextField3.getText());
            data.set(7,jTextField10.getText());
            data.set(8,jTextField7.getText());
            data.set(9,jTextField8.getText());
            data.set(10,jTextField9.getText());
            // Any entry but the last stores the displayed item as the rate and index 4 of the
            // chosen model record as the coefficient. The last entry stores rate 0 and coefficient
            // 1. Example: with four entries, indexes 0 to 2 use the model and index 3 does not.
            if (jComboBox3.getSelectedIndex()<(jComboBox3.getItemCount()-1)) {
                data.set(11,jComboBox3.getSelectedItem());
                data.set(12,cbm2.getSelected().get(4));
                if (test) System.out.println("... VAT ... "+cbm2.getSelected());
            } else {
                data.set(11,new Integer(0));
                data.set(12,new Integer(1));
            }
            if (test) System.out.println("Row data are .. "+" "+data);
            String update=sql.updateInvoiceRow(data);
            sql.exeUpdate(update);
            // Reloads the table so the shown values come back from the database, and reselects the
            // same index.
            refresh();
        }
    }
    
    /** Add new rows to table from sell isusing.*/
    
    public void addSellIsuue(Vector voucher) {
        boolean test=false;
        // 1. Nacitaj riadky vyberu kde su zadane protihodnoty
        String query=sql.getRowsOfVoucherVatStr(sql.local,voucher.get(0));
        // The voucher's id at index 0 selects its rows. Each row carries the rate at 18, the
        // coefficient at 19, the original value at 15 and the after-discount value at 17, as used
        // below.
        ResultSet rs=sql.exeQuery(query);
        if (test) System.out.println("Query for getting of sell voucher is .... "+query);
        Vector rows=sql.resultSetToVectorVectors(rs,true);
        if (test) {
            System.out.println("Rows of issue voucher ...   "+voucher);
            sql.fg.listVector(rows);
        }
        // This loop only prints rows when test is on. Sell rows are summed with their stored
        // values unchanged.
        if (rows!=null) {
            for (int i=0;i<rows.size();i++) {
                Vector row=(Vector)rows.get(i);
                if (test) System.out.println("List of row wector is   "+sql.fg.vecToString2(row));
            }
        }
        // 2. Setriedime riadky vyberu
        int vatCol=18;
        // Sorting by index 10 and then by rate brings rows with the same rate next to each other,
        // which getSummedRows needs because it merges only neighbours. With neg false, the stored
        // values are negated once while summing, so -12.00 and -8.00 give a total of 20.00.
        sortRowsByVat(rows,vatCol);
        // 3. Sumarizuj
        Vector sr=getSummedRows(rows,18,19,15,false);
        if (test) sql.fg.listVector(sr);
        // 5. Pridaj bilancne riadky
        addSummedRows(sr);
    }
    
    /** Add new rows to table from isusing.*/
    
    public void addIsuue(Vector voucher) {
        boolean test=false;
        // 1. Nacitaj riadky vyberu kde su zadane protihodnoty
        String query=sql.getRowsOfVoucherVatStr(sql.local,voucher.get(0));
        ResultSet rs=sql.exeQuery(query);
        if (test) System.out.println("Query for getting of voucher is .... "+query);
        Vector rows=sql.resultSetToVectorVectors(rs,true);
        if (test) {
            System.out.println("Rows of issue voucher ...   "+voucher);
            sql.fg.listVector(rows);
        }
        if (rows!=null) {
            for (int i=0;i<rows.size();i++) {
                Vector row=(Vector)rows.get(i);
                if (test) System.out.println("List of row wector is   "+sql.fg.vecToString2(row));
                // Values at 38 and 41, when present, override the rate at 18 and the coefficient
                // at 19. Indexes 38 and 41 themselves are used for sorting and summing below.
                if (row.get(38)!=null)
                    row.set(18,row.get(38));
                if (row.get(41)!=null)
                    row.set(19,row.get(41));
                // prepocitaj protihodnotu
                BigDecimal q=new BigDecimal(row.get(5).toString());
                // The original value becomes minus quantity times the price at index 29, with
                // discount 0 and the after-discount value equal to it. Example: quantity 3 at 1.50
                // gives -4.50 at both 15 and 17.
                BigDecimal p=new BigDecimal(row.get(29).toString());
                row.set(15,q.multiply(p).negate());
                row.set(16,new BigDecimal(0));
                row.set(17,row.get(15));
                if (test) System.out.println("List of row wector is   "+sql.fg.vecToString2(row));
            }
        }
        // 2. Setriedime riadky vyberu
        int vatCol=38;
        // Sorted by index 10, then by the rate at 38, both compared as text.
        sortRowsByVat(rows,vatCol);
        // 3. Sumarizuj
        if (test) System.out.println("Now will be printed sumarized voucher ...");
        // neg true: getSummedRows negates each value and then the total again, so the stored sign
        // is kept; -4.50 and -2.00 give -6.50. Index 17 is passed as both value columns, so the
        // two sums are equal.
        Vector sr=getSummedRows(rows,38,41,17,true);
        if (test) sql.fg.listVector(sr);
        // 5. Pridaj bilancne riadky
        addSummedRows(sr);
    }
    
    /** Add summed rows to table.*/
    
    public void addSummedRows(Vector rows) {
        for (int i=0;i<rows.size();i++) {
            Vector row=(Vector)rows.get(i);
            // Each summary becomes a type 2 row with these values: voucher id as row id, summary
            // entries 1 and 2 as text and EAN, and an empty unit. Quantity and discount are 0,
            // entry 6 is the original value and entry 3 the sold value, followed by rate and
            // coefficient. Entry 7 is not passed on.
            Vector newRow=genNewRow(new Integer(2),row.get(0),row.get(1),"",row.get(2),new BigDecimal(0),row.get(6),new BigDecimal(0),row.get(3),row.get(4),row.get(5));
            // No refresh here. The new rows appear through the final refresh in addVoucherRows.
            String insert=sql.insertNewInvoiceRowStr(newRow);
            sql.exeUpdate(insert);
        }
    }
    
    /** Sort rows by VAT.*/
    
    public void sortRowsByVat(Vector tableData,final int sortingRow){
        // Sorts the caller's vector in place by the text form of index 10, then by that of
        // sortingRow. Text comparison goes character by character, so a rate of 20 sorts before 5,
        // and a null value compares as the text null.
        Collections.sort(tableData,
        new Comparator(){
            BigDecimal neXus=new BigDecimal(1000);
            
            public int compare(Object o1, Object o2){
                Vector v1=(Vector)o1;
                Vector v2=(Vector)o2;
                
                String s1=v1.get(10)+"";
                String s2=v2.get(10)+"";
                int c=s1.compareTo(s2);
                if (c!=0) return c;
                
                s1=v1.get(sortingRow)+"";
                s2=v2.get(sortingRow)+"";
                c=s1.compareTo(s2);
                return c;
            }
        }
        );
    }
    
    // sumarize the invoice rows
    public Vector getSummedRows(Vector rows,int vatCol,int coefCol,int priceOrigCol,boolean neg) {
        boolean test=false;
        // Walks the sorted rows once, adding each row's negated value at 17 to sum and at
        // priceOrigCol to sumOrig. A group closes when the next row has another id at index 1 or
        // another rate, or when the row is the last. Only neighbouring rows merge. Each closed
        // group yields eight entries: id, index 10, index 11, sum, rate, coefficient, sumOrig and
        // index 24.
        Vector summedRows=new Vector();
        Vector sumRow=null;
        String voucher="";
        BigDecimal sum=new BigDecimal(0);
        BigDecimal vat=new BigDecimal(-1);
        BigDecimal sumOrig=new BigDecimal(0);
        int idCol=1;
        // Example with neg false and one id, values at 17 of -10, -5 and -3 with rates 20, 20 and
        // 10. The first row continues, the second closes a group with 15, and the third is last
        // and closes with 3.
        for (int i=0;i<rows.size();i++) {
            boolean add=false;
            Vector row=(Vector)rows.get(i);
            Vector rowNext=null;
            if (i!=(rows.size()-1))
                rowNext=(Vector)rows.get(i+1);
            // Indexes 17 and priceOrigCol must hold numeric text, because new BigDecimal parses
            // their string form.
            BigDecimal priceOrig=new BigDecimal(row.get(priceOrigCol).toString());
            BigDecimal price=new BigDecimal(row.get(17).toString());
            BigDecimal rVat=new BigDecimal(0);
            // A missing rate counts as 0 for the emitted summary.
            if (row.get(vatCol)!=null)
                rVat=new BigDecimal(row.get(vatCol).toString());
            vat=rVat;
            if (rowNext==null) add=true;
            if (rowNext!=null) {
                // compare the voucher id
                if (!row.get(idCol).equals(rowNext.get(idCol))) add=true;
                // compare the VAT rate
                
                if (row.get(vatCol)==null)
                    row.set(vatCol,new BigDecimal(0));
                // Null rates in both rows are replaced by 0 inside the vectors themselves, so the
                // caller's rows change. equals on BigDecimal also compares scale, so 20 next to
                // 20.00 closes a group.
                if (rowNext.get(vatCol)==null)
                    rowNext.set(vatCol,new BigDecimal(0));
                if (!row.get(vatCol).equals(rowNext.get(vatCol))) add=true;
            }
            if (test) System.out.println(" .... sumarizing "+add+"  \n"+row+"\n"+rowNext);
            // Values are negated as they are added, so negative stored amounts add up to a
            // positive sum.
            sum=sum.add(price.negate());
            sumOrig=sumOrig.add(priceOrig.negate());
            vat=rVat;
            if (add) {
                sumRow=new Vector();
                sumRow.add(row.get(1));
                sumRow.add(row.get(10));
                sumRow.add(row.get(11));
                // neg negates the finished total, which restores the stored sign.
                if (neg)
                    sumRow.add(sum.negate());
                else
                    sumRow.add(sum);
                sumRow.add(vat);
                sumRow.add(row.get(coefCol));
                if (neg)
                    sumRow.add(sumOrig.negate());
                else
                    sumRow.add(sumOrig);
                // Index 24 of the group's last row becomes the eighth summary entry.
                sumRow.add(row.get(24));
                summedRows.add(sumRow);
                // Both sums restart at zero, so the next group is counted on its own.
                sum=new BigDecimal(0);
                sumOrig=new BigDecimal(0);
            }
        }
        return summedRows;
    }
    
    /** Deleting of concrete already selected row.*/
    
    public void deleteRow() {
        boolean test=false;
        // data is null until transferSelectData has loaded a row. In that case only a console
        // message is printed.
        if (data==null) {
            System.out.println("Data from row are null.......");
            return;
        }
        // The row is deleted only when the confirmation's action is true. Its id is taken from
        // index 0 of the loaded record.
        YesOrNo yon=new YesOrNo(i.par,frm,res,"butDelete","realyDelete","question.png");
        if (yon.action) {
            String delete=sql.deleteConcreteInvoiceRow(data.get(0));
            if (test) System.out.println("Delete SQL string is \n"+delete);
            sql.exeUpdate(delete);
            refresh();
        }
    }
    
    /** Add new row to invoice. */
    
    public void addRow(Vector row) {
        boolean test=false;
        // informacia ohladom samotneho riadku vydajky
        Integer moveType=new Integer(row.get(9).toString());//row.table_name AS moveCode
        BigDecimal priceOrig=new BigDecimal(row.get(15).toString()).negate();//protihodnota
        BigDecimal discount=new BigDecimal(row.get(16).toString());// suma zlavy
        BigDecimal afterDisc=new BigDecimal(row.get(17).toString()).negate();// hodnota po zlave
        BigDecimal vat=new BigDecimal(row.get(18).toString());
        BigDecimal coeff=new BigDecimal(row.get(19).toString());
        BigDecimal quant=new BigDecimal(row.get(5).toString()).negate();
        Integer id=new Integer(row.get(2).toString());
        // The item loaded by the id at index 2 supplies the text (12), unit (5) and EAN (6). When
        // it is null, no row is inserted.
        Vector item=sql.resultSetToVector(sql.getConcreteItemById(id),true);// nacitaj konkretnu polozku
        if (test) System.out.println("Move type vaule is ... "+moveType);
        if (test) System.out.println("Item is .... "+item);
        // Type 3 does not use the voucher's values. The unit price comes from item index 7 with no
        // discount. Rate and coefficient come from the item's tax rate id at index 2, defaulting
        // to 0 and 1 when that rate is not found. Example: quantity 2 at 3.10 inserts 6.20 as both
        // original and after-discount value.
        if (moveType.intValue()==3&&item!=null) { // ak to je vydajka
            priceOrig=new BigDecimal(item.get(7).toString());
            discount=new BigDecimal(0);
            afterDisc=priceOrig;
            // vat sadzby
            Integer vatId=new Integer(item.get(2).toString());
            vat=new BigDecimal(0); // sadzba dPH
            coeff=new BigDecimal(1); // koeficient
            Vector vatVec=sql.resultSetToVector(sql.getConcreteTaxRate(vatId),true);
            if (vatVec!=null) {
                vat=new BigDecimal(vatVec.get(1).toString());
                coeff=new BigDecimal(vatVec.get(4).toString());
            }
            String insert=sql.insertNewInvoiceRowStr(genNewRow(new BigDecimal(1),row.get(0),item.get(12),item.get(5),item.get(6),quant,priceOrig.multiply(quant),discount,afterDisc.multiply(quant),vat,coeff));
            if (test) System.out.println("Insert for new row from issue is .. \n"+insert);
            sql.exeUpdate(insert);
        }
        // Type 4 keeps the voucher's own negated totals, rate and coefficient. It inserts them as
        // row type 2 without multiplying by quantity.
        if (moveType.intValue()==4&&item!=null) {// ak to je vydajka pri predaji
            Vector newRow=genNewRow(new BigDecimal(2),row.get(0),item.get(12),item.get(5),item.get(6),quant,priceOrig,discount,afterDisc,vat,coeff);
            String insert=sql.insertNewInvoiceRowStr(newRow);
            sql.exeUpdate(insert);
        }
        // Runs on every call, even when the type is neither 3 nor 4 and nothing was inserted.
        refresh();
    }
    
    /** Generates new row for invoice.*/
    
    public Vector genNewRow(Object type,Object rowId,Object txt,Object unit,Object EAN,Object quant,Object priceOrig,Object disc,Object priceSel,Object vat,Object coef) {
        // Without a header there is no invoice id, so null is returned.
        if (invData==null) return null;
        // Builds the same 13-entry layout that insert builds and transferSelectData reads: row id
        // 0, the invoice id from invData index 0, the linked id, the type, then text through
        // coefficient at indexes 4 to 12.
        Vector v=new Vector();
        v.add(new Integer(0));
        v.add(invData.get(0)); // id fakturz
        v.add(rowId); // id polozly
        v.add(type);
        v.add(txt);// txt
        v.add(unit);// AS mj,
        v.add(EAN);// AS ean,
        v.add(quant);//    r.quantity AS quantity,
        v.add(priceOrig);//    r01_tools.price_original AS price_original,
        v.add(disc);//    r01_tools.discount AS discount,
        v.add(priceSel);//    r01_tools.price_snot AS price_snot,
        v.add(vat);//    tr.tax_value AS vat,
        v.add(coef);//    tr.coeff AS coef
        return v;
    }
    
    /** Set the invoice header data and refresh the rows of invoice.
     */
    public void setInvoice(Vector invData) {
        this.invData=invData;
        // refresh reads invData, so it is assigned first. A null header makes refresh fall back to
        // id -1.
        refresh();
    }
    
    /* Refresh the data in table of rows of invoice. It is perform after
     * insertion or deletion of row.
     */
    
    public void refresh() {
        // Points the model at the current header's id, or at -1 without a header, before reading.
        if (invData==null)
            sstr.query=sql.getInvoiceRow(new Integer(-1));
        else
            sstr.query=sql.getInvoiceRow(invData.get(0));
        boolean test=false;
        // selected is copied before reloading, because the reload can clear the table selection
        // and the listener may then reset selected to -1.
        int sel=selected;
        if (test) System.out.println("Selected item is ... "+selected);
        if (test) System.out.println("Query with filter is ....."+sstr.query);
        sstr.readDataFromResultSet(sstr.query);
        sstr.fireTableDataChanged();
        // An unset or out-of-range index falls back to the first row; index 5 with three rows
        // selects row 0. With no rows nothing is selected.
        if (sel==-1||sel>=sstr.getRowCount())sel=0;
        // A changed selection fires the listener, which loads that row into the edit fields.
        // VATcalc then works on the reloaded data.
        if (sel>-1&&sel<sstr.getRowCount())
            jTable2.addRowSelectionInterval(sel,sel);
        // vat calculation activation
        VATcalc();
    }
    
    /** Dialog for editing of tax rates.*/
    
    public void taxRatesDialog() {
        // The dialog is modal, so show blocks until it is closed. Only then is it disposed and the
        // combo box rebuilt, so it reflects rates edited in the dialog.
        JDialog f=new JDialog(i.par,res.getString("taxRates"),true);
        f.setSize(450,200);
        frm.toCenterScreen(f);
        TaxRates t=new TaxRates(i.par,frm,sql,res);
        f.getContentPane().add(t);
        f.show();
        f.dispose();
        updateComboBoxes();
    }
    
    /** Get the model of TAX rates just actual date (today).*/
    
    public ComboBoxModel getTaxModel() {
        // Today's date in java.sql.Date text form (yyyy-mm-dd) is passed to TaxComboBox. Every
        // call replaces cbm2, so anything holding the old model must be updated, as
        // updateComboBoxes does.
        java.sql.Date d=new java.sql.Date(Calendar.getInstance().getTime().getTime());
        cbm2=new TaxComboBox(sql,d.toString());
        return cbm2;
    }
    
    /** Create new model and set this model for comboboxes of
     *  tax and discounts.
     */
    
    public void updateComboBoxes() {
        JComboBox b=jComboBox3;
        ResultSetComboBoxModel m=cbm2;
        // The old selected index is kept but clamped to the new model's last entry; index 5 with
        // four rates becomes 3. With an empty model it becomes -1, which leaves nothing selected.
        int i=b.getSelectedIndex();
        b.setModel(getTaxModel());
        cbm2.setCB(b);
        if (i>=cbm2.data.size())
            i=cbm2.data.size()-1;
        b.setSelectedIndex(i);
    }
    
    /** Create fluent focus forwarding.*/
    
    public void focusCycle() {
        // Each call pairs a component with the next one in entry order: name, unit, EAN, original
        // price, discount, discounted price, quantity, tax rate and finally the save button.
        sql.fg.createEnterListener(jTextField6,jTextField2);
        sql.fg.createEnterListener(jTextField2,jTextField3);
        sql.fg.createEnterListener(jTextField3,jTextField7);
        sql.fg.createEnterListener(jTextField7,jTextField8);
        sql.fg.createEnterListener(jTextField8,jTextField9);
        sql.fg.createEnterListener(jTextField9,jTextField10);
        sql.fg.createEnterListener(jTextField10,jComboBox3);
        sql.fg.createEnterListener(jComboBox3,jButton6);
    }
    
    /** Base method for insertion of empty invoice row.*/
    
    public void insert() {
        boolean test=false;
        // Without a header the row would have no invoice id, so nothing is inserted.
        if (invData==null) return;
        Vector newRow=new Vector();
        // Uses the same 13-entry layout as genNewRow, with row id, linked id and type all 0, empty
        // texts and zero amounts.
        newRow.add(new Integer(0));
        newRow.add(invData.get(0)); // id fakturz
        newRow.add(new Integer(0)); // id polozly
        newRow.add(new Integer(0));
        newRow.add("");// txt
        newRow.add("");// AS mj,
        newRow.add("");// AS ean,
        newRow.add(new BigDecimal(0));//    r.quantity AS quantity,
        newRow.add(new BigDecimal(0));//    r01_tools.price_original AS price_original,
        newRow.add(new BigDecimal(0));//    r01_tools.discount AS discount,
        newRow.add(new BigDecimal(0));//    r01_tools.price_snot AS price_snot,
        newRow.add(new BigDecimal(0));//    tr.tax_value AS vat,
        newRow.add(new BigDecimal(0));//    tr.coeff AS coef
        String insert=sql.insertNewInvoiceRowStr(newRow);
        sql.exeUpdate(insert);
        refresh();
        // Runs after refresh so it works on the reloaded rows, which now include the new one.
        sstr.scrollToMaxId(1, jTable2);
    }
    
    /** Calculation of discount for row data.*/
    public void discountListener() {
        jTextField8.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) { }
            public void keyPressed(KeyEvent e) {
                // Enter in the discount field sets the discounted price to original × (1 −
                // discount/100), dividing at scale 10 and rounding the result to 2 places half up.
                // Example: 80.00 and 15 give 0.85 × 80.00 = 68.00. Text that is not a number makes
                // the BigDecimal constructor throw inside the listener.
                if (e.getKeyCode()==e.VK_ENTER) {
                    BigDecimal priceOrig=new BigDecimal(jTextField7.getText());
                    BigDecimal discount=new BigDecimal(jTextField8.getText());
                    BigDecimal discounted=discount.divide(new BigDecimal(100),10,BigDecimal.ROUND_HALF_UP).negate().add(
                    new BigDecimal(1)).multiply(priceOrig);
                    discounted=discounted.setScale(2,BigDecimal.ROUND_HALF_UP);
                    jTextField9.setText(discounted.toString());
                }
            }
            public void keyReleased(KeyEvent e)   { }
        });
        
        jTextField9.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) { }
            public void keyPressed(KeyEvent e) {
                // Enter in the discounted field works the other way round, writing the percentage
                // from calculatePercent into the discount field. setText fires no key events, so
                // dataChanged is set only by the Enter press itself.
                if (e.getKeyCode()==e.VK_ENTER) {
                    boolean test=false;
                    if (test) System.out.println("Percent value will be now set...");
                    jTextField8.setText(calculatePercent().toString());
                }
            }
            public void keyReleased(KeyEvent e)   { }
        });
    }
    
    
    /** Weaker listeninr for the data changes in jtextfields.*/
    
    public void initActions() {
        // Only key presses count, so setText from transferSelectData or the discount listeners
        // does not mark data as changed.
        addChangeListener(jTextField2);
        addChangeListener(jTextField3);
        addChangeListener(jTextField6);
        addChangeListener(jTextField7);
        addChangeListener(jTextField8);
        addChangeListener(jTextField9);
        addChangeListener(jTextField10);
    }
    
    /** Activate the data changes listener.*/
    
    void addChangeListener(final JTextComponent c) {
        c.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) { }
            public void keyPressed(KeyEvent e) {
                // Every pressed key, including Enter and the arrow keys, marks data as changed
                // even when the text stays the same.
                dataChanged=true;
            }
            public void keyReleased(KeyEvent e) { }
        });
    }
    
    /** Calculate the discount from original price and selling price.*/
    
    public BigDecimal calculatePercent() {
        boolean test=false;
        BigDecimal priceOrig=new BigDecimal(jTextField7.getText());
        BigDecimal discounted=new BigDecimal(jTextField9.getText());
        // The percentage is (original − discounted) / original × 100, divided at scale 10 and
        // rounded to 2 places half up. Example: 80.00 and 68.00 give 12.00 / 80.00 = 0.15, so
        // 15.00. A zero original price gives 0.00 instead of dividing by zero.
        BigDecimal discVal=priceOrig.subtract(discounted); // calulate the discounted value
        BigDecimal disc=new BigDecimal(0);
        if (test) System.out.println("Calculating percentage ...."+priceOrig+" - "+discounted+" - "+discVal+" - "+disc);
        // Calculate the percent value.
        if (priceOrig.doubleValue()!=0) {
            disc=discVal.divide(priceOrig,10,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
        }
        // set scale two
        disc=disc.setScale(2,BigDecimal.ROUND_HALF_UP);
        if (test) System.out.println("Calculating percentage ...."+priceOrig+" - "+discounted+" - "+discVal+" - "+disc);
        return disc;
    }
    
    /** Calculation of VAT and the related columns.*/
    public void VATcalc() {
        boolean test=false;
        if (test) System.out.println("Vat will be now calculated...");
        // Reads sstr.tableData, so it must run after the model has reloaded, which is why refresh
        // calls it last.
        vf=new VATFunctions(sstr.tableData,6,7,8,-1);
        vf.calcVat();
        if (test) sql.fg.listVector(vf.getValues());
        // When vp is null the computed values are not passed on.
        if (i.vp!=null)
            i.vp.transferSelectData(vf.getValues());
    }
    
    /** Calculation for prices when quantity changed.*/
    
    public void quantCalc() {
        boolean test=false;
        if (test) System.out.println("Quantity will be now started ...");
        // Multiplies the original and discounted price fields by the quantity, rounding to 2
        // places half up. Example: quantity 3 with 2.50 and 2.00 gives 7.50 and 6.00. The fields
        // are overwritten, so a second press multiplies the results again.
        BigDecimal q=new BigDecimal(jTextField10.getText());
        BigDecimal p=new BigDecimal(jTextField7.getText());
        BigDecimal p1=new BigDecimal(jTextField9.getText());
        jTextField7.setText(""+p.multiply(q).setScale(2,BigDecimal.ROUND_HALF_UP));
        jTextField9.setText(""+p1.multiply(q).setScale(2,BigDecimal.ROUND_HALF_UP));
    }
    
    /**
     * Builds the panel in four GridBag rows: title and total bar (row 0), the row table (1), the
     * edit fields (2) and the buttons (3). It also creates sstr through getTableModel and cbm2
     * through getTaxModel, and takes the number fields from sql.fg, so sql and res must be set
     * before it runs.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jPanel4 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel12 = new javax.swing.JLabel();
        jTextField6 = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jPanel2 = new javax.swing.JPanel();
        jLabel13 = new javax.swing.JLabel();
        jTextField7 = sql.fg.numberField("0");
        jLabel14 = new javax.swing.JLabel();
        jTextField8 = sql.fg.numberField("0");
        jLabel15 = new javax.swing.JLabel();
        jTextField9 = sql.fg.numberField("0");
        jLabel16 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        jComboBox3 = new javax.swing.JComboBox();
        jButton21 = new javax.swing.JButton();
        jLabel17 = new javax.swing.JLabel();
        jTextField10 = sql.fg.numberField("0");
        jPanel7 = new javax.swing.JPanel();
        jPanel8 = new javax.swing.JPanel();
        jButton22 = new javax.swing.JButton();
        jPanel6 = new javax.swing.JPanel();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();

        setLayout(new java.awt.GridBagLayout());

        jScrollPane3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("invRow"));
        // getTableModel creates sstr here, and the constructor later activates it on this table.
        jTable2.setModel(getTableModel());
        jTable2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("invRow"));
        jScrollPane3.setViewportView(jTable2);

        java.awt.GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jScrollPane3, gridBagConstraints1);

        jPanel4.setLayout(new java.awt.GridBagLayout());

        jPanel5.setLayout(new java.awt.GridBagLayout());

        jLabel9.setFont(property.getTitle2Font());
        jLabel9.setText(Main.resources.getString("items"));
        jLabel9.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("invRow"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanel5.add(jLabel9, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        jPanel4.add(jPanel5, gridBagConstraints1);

        jLabel10.setFont(property.getTitle2Font());
        jLabel10.setText(Main.resources.getString("total"));
        jLabel10.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanel4.add(jLabel10, gridBagConstraints1);

        jLabel11.setFont(property.getTitle2Font());
        jLabel11.setText("...");
        jLabel11.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.insets = new java.awt.Insets(2, 2, 2, 2);
        jPanel4.add(jLabel11, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        add(jPanel4, gridBagConstraints1);

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jLabel12.setFont(property.getTitle2Font());
        jLabel12.setText(Main.resources.getString("nameItems"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel1.add(jLabel12, gridBagConstraints1);

        jTextField6.setFont(property.getInputFont());
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanel1.add(jTextField6, gridBagConstraints1);

        jLabel6.setFont(property.getTitle2Font());
        jLabel6.setText(Main.resources.getString("unit"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel1.add(jLabel6, gridBagConstraints1);

        jTextField2.setFont(property.getInputFont());
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.3;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 12);
        jPanel1.add(jTextField2, gridBagConstraints1);

        jLabel7.setFont(property.getTitle2Font());
        jLabel7.setText(Main.resources.getString("EAN"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel1.add(jLabel7, gridBagConstraints1);

        jTextField3.setFont(property.getInputFont());
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.5;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanel1.add(jTextField3, gridBagConstraints1);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jLabel13.setFont(property.getTitle2Font());
        jLabel13.setText(Main.resources.getString("selPrice"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel2.add(jLabel13, gridBagConstraints1);

        jTextField7.setFont(property.getInputFont());
        jTextField7.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 12);
        jPanel2.add(jTextField7, gridBagConstraints1);

        jLabel14.setFont(property.getTitle2Font());
        jLabel14.setText(Main.resources.getString("discountPer"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel2.add(jLabel14, gridBagConstraints1);

        jTextField8.setFont(property.getInputFont());
        jTextField8.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.2;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanel2.add(jTextField8, gridBagConstraints1);

        jLabel15.setFont(property.getTitle2Font());
        jLabel15.setText(Main.resources.getString("discounted"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel2.add(jLabel15, gridBagConstraints1);

        jTextField9.setFont(property.getInputFont());
        jTextField9.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 10);
        jPanel2.add(jTextField9, gridBagConstraints1);

        jLabel16.setFont(property.getTitle2Font());
        jLabel16.setText(Main.resources.getString("taxRate"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel2.add(jLabel16, gridBagConstraints1);

        jPanel3.setLayout(new java.awt.GridBagLayout());

        jComboBox3.setFont(property.getInputFont());
        // getTaxModel assigns cbm2 here, and the constructor later binds it to this combo box.
        jComboBox3.setModel(getTaxModel());
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.weightx = 1.0;
        jPanel3.add(jComboBox3, gridBagConstraints1);

        jButton21.setFont(property.getButtonFont());
        jButton21.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/tax_rates.png")));
        jButton21.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("VATface"));
        jButton21.setBorder(null);
        jButton21.setDebugGraphicsOptions(-1);
        jButton21.setDefaultCapable(false);
        jButton21.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButton21.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton21ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.weightx = 0.01;
        gridBagConstraints1.insets = new java.awt.Insets(0, 4, 0, 12);
        jPanel3.add(jButton21, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        jPanel2.add(jPanel3, gridBagConstraints1);

        jLabel17.setFont(property.getTitle2Font());
        jLabel17.setText(Main.resources.getString("quantity"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new java.awt.Insets(0, 10, 0, 15);
        jPanel2.add(jLabel17, gridBagConstraints1);

        jTextField10.setFont(property.getInputFont());
        jTextField10.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        gridBagConstraints1.insets = new java.awt.Insets(0, 0, 0, 12);
        jPanel2.add(jTextField10, gridBagConstraints1);

        // jPanel7 holds the calculator button, which triggers quantCalc, beside the empty jPanel8
        // that takes the spare width.
        jPanel7.setLayout(new java.awt.GridBagLayout());

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.weightx = 1.0;
        jPanel7.add(jPanel8, gridBagConstraints1);

        jButton22.setFont(property.getButtonFont());
        jButton22.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calculator.gif")));
        jButton22.setBorder(null);
        jButton22.setDebugGraphicsOptions(-1);
        jButton22.setDefaultCapable(false);
        jButton22.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jButton22.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton22ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.weightx = 0.01;
        jPanel7.add(jButton22, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel2.add(jPanel7, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel1.add(jPanel2, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        add(jPanel1, gridBagConstraints1);

        jPanel6.setLayout(new java.awt.GridBagLayout());

        jButton4.setFont(property.getButtonFont());
        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cancel.png")));
        jButton4.setText(Main.resources.getString("butDelete"));
        jButton4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("invDeleteRow"));
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        jPanel6.add(jButton4, gridBagConstraints1);

        jButton5.setFont(property.getButtonFont());
        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/star.png")));
        jButton5.setText(Main.resources.getString("add"));
        jButton5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("invRowAdd"));
        jButton5.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButton5.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        jPanel6.add(jButton5, gridBagConstraints1);

        jButton6.setFont(property.getButtonFont());
        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/agt_action_success.png")));
        jButton6.setText(Main.resources.getString("butSave"));
        jButton6.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("saveInvRow"));
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        jPanel6.add(jButton6, gridBagConstraints1);

        jButton7.setFont(property.getButtonFont());
        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/star.png")));
        jButton7.setText(Main.resources.getString("insert"));
        jButton7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("invAddEmptyRow"));
        jButton7.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButton7.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        jPanel6.add(jButton7, gridBagConstraints1);

        // jButton8 is laid out here but hidden by the constructor right after initComponents.
        jButton8.setFont(property.getButtonFont());
        jButton8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/agt_action_success.png")));
        jButton8.setMargin(null);
        jButton8.setMaximumSize(null);
        jButton8.setMinimumSize(null);
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel6.add(jButton8, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        add(jPanel6, gridBagConstraints1);

    }//GEN-END:initComponents

    private void jButton22ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton22ActionPerformed
        // Recalculates both price fields from the quantity field.
        quantCalc();
    }//GEN-LAST:event_jButton22ActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        VATcalc();
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        insert();
    }//GEN-LAST:event_jButton7ActionPerformed

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        saveEditedData();
    }//GEN-LAST:event_jButton6ActionPerformed

    private void jButton21ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton21ActionPerformed
        taxRatesDialog();
    }//GEN-LAST:event_jButton21ActionPerformed

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        // The selector gets this panel as its last argument. addVoucherRows accepts a RowSelector
        // and reads its itemsOneWouch and vouchers lists.
        RowSelector rs=new RowSelector(i.par,frm,sql,res,i.apc,this);
        rs.initDialog();
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        deleteRow();
    }//GEN-LAST:event_jButton4ActionPerformed
    
}
