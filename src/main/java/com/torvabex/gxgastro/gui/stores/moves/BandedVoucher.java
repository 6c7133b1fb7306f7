/*
 * Side panel of a store-move view with buttons that link the chosen voucher to its related bill,
 * order, income voucher, issue voucher and issued rows, each opened in another view when clicked.
 * getBands must run first for a voucher head: it stores the head and its id, loads the bill and
 * order through SqlService, sets the bill and order buttons and hides the other three. banded2 and
 * banded3 then reuse that stored head and id. banded takes a selected table row and fills
 * voucherId and incomeId, which the issue and intake buttons later pass to storeMoves.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class BandedVoucher extends JPanel {

    /**
     * Bundle passed in by the caller; here it only titles the store-moves window, while button
     * texts come from Main.resources.
     */
    protected ResourceBundle res=null;
    protected AppProperties property=new AppProperties();
    protected MainFrame frm=null;
    protected SqlService sql=null;
    private JFrame smf=null;
    /**
     * sm is the store-moves view whose control field bandedBill and bandedOrder drive; par is the
     * parent frame handed to IssuedRows.
     */
    protected StoreMoves sm=null;
    protected JFrame par=null;

    /**
     * bill and order hold the first row of their queries as column vectors, or null when getBands
     * found none; bill index 0 is used as the bill id and index 1 as the order id.
     */
    protected Vector bill=null;
    protected Vector order=null;
    /**
     * Head given to getBands; index 0 is its id and index 4 its move type.
     */
    protected Vector voucherHead=null;

    /**
     * Move-type codes compared with index 4 of a voucher head.
     */
    protected int ISSUE=3;
    protected int INCOME=1;

    /**
     * voucherId is the band of the selected row and incomeId the income voucher reached from it;
     * both are null until banded finds a nonzero band. voucherOrigId is the id of the head given
     * to getBands.
     */
    protected Integer voucherId=null;
    protected Integer incomeId=null;
    protected Integer voucherOrigId=null;
    
    
    /** Creates new form BandedVoucher */
    public BandedVoucher(SqlService sql, MainFrame frm, ResourceBundle res,StoreMoves sm,JFrame par) {
        this.sql=sql;
        this.frm=frm;
        this.res=res;
        this.par=par;
        this.sm=sm;
        
        
        initComponents();
    }
    
    /**
     * Both vectors are reset to null first, so a voucher without a bill also hides the order
     * button even if an earlier voucher had one. The order is looked up from bill index 1 only
     * when a bill exists. The id is parsed from its text, so a head whose index 0 is not an
     * integer throws NumberFormatException.
     */
    public void getBands(Vector voucher){
        bill=null;
        order=null;
        voucherHead=voucher;
        Object id=voucher.get(0);
        
        ResultSet rs=sql.getBillByVoucher(id);
        voucherOrigId=new Integer(id.toString());
        
        if(rs!=null){
            bill=sql.resultSetToVector(rs);
            sql.closeRes(rs);
            if(bill!=null){
                rs=sql.getConcreteOrder(bill.get(1));
                if (rs!=null){
                order=sql.resultSetToVector(rs);
                sql.closeRes(rs);
                }
            }
        }
        // Each button is shown only when its vector exists, so a click always reaches bandedBill
        // or bandedOrder with a non-null vector.
        if (bill==null) jButton1.setVisible(false);
        else{
            jButton1.setVisible(true);
        }  
        if (order==null) jButton2.setVisible(false);
        else{ 
            jButton2.setVisible(true);
        }
        // Intake, issue and issued-rows buttons start hidden; banded, banded2 and banded3 are what
        // show them.
        jButton3.setVisible(false);
        jButton4.setVisible(false);
        jButton5.setVisible(false);
        
    }

    /**
     * Switches the application control to bill administration and filters it to the bill id at
     * bill index 0; when sm has no control it only logs and returns.
     */
    public void bandedBill(){
        if (sm.control==null) {
            System.out.println("sm.control is null");
            return;
        }
        sm.control.billAdmin();
        sm.control.bi.getFilteredResultSet(bill.get(0));
    }
    
    /**
     * Filters the order view by writing the ID_SEARCH prefix plus the order id into its search
     * field before asking it to refilter, so the filter runs on that text.
     */
    public void bandedOrder(){
        if (sm.control==null) {
            System.out.println("sm.control is null");
            return;
        }
        sm.control.order();
        sm.control.or.jTextField17.setText(sql.fg.ID_SEARCH + order.get(0));
        sm.control.or.getFilteredResultSet();
    }
    
    /**
     * Reads column 21 of every row of tm as a band id and only prints the nonzero ones; the panel
     * is not changed.
     */
    public void fillVoucherBands(SortedResultSetTableModel tm){
        Vector row;
        
        for(int i=0;i<tm.tableData.size();i++){
            row=tm.getRecord(i);
            int bandedId=((Number) row.get(21)).intValue();
            if (bandedId!=0) 
                System.out.println("Row is ..."+ bandedId);
        }
    }
    
    
    /**
     * Row v carries the banded voucher id in column 21 and, in column 1, the value compared with
     * the income id found. Both ids and the intake and issue buttons are cleared first, so a null
     * row or a zero band leaves nothing to open.
     */
    public void banded(Vector v){
        voucherId=null;
        incomeId=null;
   
        jButton3.setVisible(false);
        jButton4.setVisible(false);   
            
        if (v==null) return;
        
            Integer bandedId=new Integer(((Number) v.get(21)).intValue());
            
            if (bandedId.intValue()!=0){
                Vector voucher=sql.getConcreteItemMoveHead(bandedId);
                voucherId= new Integer(bandedId.intValue());
                int type=((Number)voucher.get(4)).intValue();
                // With an INCOME band the band itself is the income voucher, so intake opens it.
                if (type==INCOME) {
                    jButton3.setVisible(true);  
                    incomeId= new Integer(bandedId.intValue());
                }
                // With an ISSUE band the issue button opens the band, and index 1 of the first row
                // of getRowsOfBandedVoucherQuery names the head treated as the income voucher.
                if (type==ISSUE) {
                    jButton4.setVisible(true); 
                    //find the income store move attached to this issue
                    ResultSet rs=sql.exeQuery(sql.getRowsOfBandedVoucherQuery(voucherId));
                    Vector vec=sql.resultSetToVector(rs);
                    sql.closeRes(rs);
                    if (vec!=null){
                        voucher=sql.getConcreteItemMoveHead(vec.get(1));
                        type=((Number)voucher.get(4)).intValue();
                        if (type==INCOME){
                            jButton3.setVisible(true); 
                            
                        }
                        // incomeId takes this head's id whatever its type; only the button's
                        // visibility depends on the type.
                        incomeId= new Integer(((Number)voucher.get(0)).intValue());
                        
                        // If column 1 of the row equals incomeId, e.g. both are 42, intake would
                        // open the row's own voucher, so the button is hidden.
                        if (((Number)v.get(1)).intValue()==incomeId.intValue())
                            jButton3.setVisible(false);  
                    }
                }
            }
   
    }
    
    /**
     * Uses voucherHead and voucherOrigId from getBands and leaves intake alone when banded already
     * showed it. For an ISSUE head, index 1 of the first row of getRowsOfBandedIncomeQuery gives
     * the linked head; intake is shown unless that head is not INCOME or points at itself.
     */
    public void banded2(){
        if (jButton3.isVisible()) return;
        
        int type=((Number)voucherHead.get(4)).intValue();
        if (type==ISSUE) {
            ResultSet rs=sql.exeQuery(sql.getRowsOfBandedIncomeQuery(voucherOrigId));
            Vector vec=sql.resultSetToVector(rs);
            sql.closeRes(rs);
            if (vec!=null){
                vec=sql.getConcreteItemMoveHead(vec.get(1));
                type=((Number)vec.get(4)).intValue();
                if (type!=INCOME) return;
                incomeId= new Integer(((Number)vec.get(0)).intValue());
                // A linked head [8, 8, ...] hides intake and [8, 5, ...] shows it, with incomeId 8
                // either way.
                if (((Number)vec.get(1)).intValue()==incomeId.intValue()) jButton3.setVisible(false);
                else jButton3.setVisible(true);  
            }
        }
        if (type==INCOME) {
            
        }
    }
    
    /**
     * Shows the issued-rows button when getIssuingBandByVoucher returns a row for the getBands
     * voucher; it never hides it, leaving that to getBands.
     */
    public void banded3(){
        ResultSet rs=sql.getIssuingBandByVoucher(this.voucherOrigId);
        Vector v=sql.resultSetToVector(rs);
        if (v!=null){
            jButton5.setVisible(true);
        }
        sql.closeRes(rs);
    }
    
    /**
     * Opens a new window with its own StoreMoves view filtered to voucherId; the parameter, the
     * new frame and the new view shadow the fields of the same names, which stay untouched.
     */
    public void storeMoves(Integer voucherId){
        boolean test=false;
        if (test) System.out.println("Will be displayed id ...."+voucherId);
        JFrame smf=new JFrame(res.getString("storeMoves"));
        StoreMoves sm=new StoreMoves(smf,frm,sql,res,voucherId);
        smf.getContentPane().add(sm);
        frm.maxSize(smf);
        sm.getFilteredResultSet(voucherId);
        smf.show();   
    }

    /**
     * Builds IssuedRows for the voucher given to getBands; the created instance is not kept here.
     */
    public void orderRows(){
        new IssuedRows(par,sql,res,frm,voucherOrigId,sm);
    }
    
    
    
    /**
     * Lays out four grid rows: title label, then bill and order side by side, then intake and
     * issue voucher, then issued rows. Texts come from Main.resources and tooltips from the
     * Bubbles bundle, so a missing key throws MissingResourceException while the panel is built.
     */
    private void initComponents() {
        jLabel3 = new JLabel();
        jPanel1 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jPanel2 = new JPanel();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jPanel3 = new JPanel();
        jButton5 = new JButton();

        setLayout(new GridBagLayout());

        jLabel3.setFont(property.getTitle1Font());
        jLabel3.setText(Main.resources.getString("relations"));
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
        add(jLabel3, gridBagConstraints1);

        jPanel1.setLayout(new GridBagLayout());

        jButton1.setFont(property.getButtonFont());
        jButton1.setText(Main.resources.getString("bill"));
        jButton1.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("bandedBill"));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 0.1;
        gridBagConstraints2.weighty = 0.1;
        jPanel1.add(jButton1, gridBagConstraints2);

        jButton2.setFont(property.getButtonFont());
        jButton2.setText(Main.resources.getString("Order"));
        jButton2.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("bandedOrder"));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 1;
        gridBagConstraints3.gridy = 1;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 0.1;
        gridBagConstraints3.weighty = 0.1;
        jPanel1.add(jButton2, gridBagConstraints3);

        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 1;
        gridBagConstraints4.fill = GridBagConstraints.BOTH;
        gridBagConstraints4.weightx = 1.0;
        gridBagConstraints4.weighty = 1.0;
        add(jPanel1, gridBagConstraints4);

        jPanel2.setLayout(new GridBagLayout());

        jButton3.setFont(property.getButtonFont());
        jButton3.setText(Main.resources.getString("intake"));
        jButton3.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("bandedIncome"));
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // No gridx or gridy is set, so intake takes relative placement and issue voucher sits
        // beside it at column 1.
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.fill = GridBagConstraints.BOTH;
        gridBagConstraints5.weightx = 0.1;
        gridBagConstraints5.weighty = 0.1;
        jPanel2.add(jButton3, gridBagConstraints5);

        jButton4.setFont(property.getButtonFont());
        jButton4.setText(Main.resources.getString("issueVoucher"));
        jButton4.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("usedItems"));
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 1;
        gridBagConstraints6.gridy = 0;
        gridBagConstraints6.fill = GridBagConstraints.BOTH;
        gridBagConstraints6.weightx = 0.1;
        gridBagConstraints6.weighty = 0.1;
        jPanel2.add(jButton4, gridBagConstraints6);

        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.gridy = 2;
        gridBagConstraints7.fill = GridBagConstraints.BOTH;
        gridBagConstraints7.weightx = 1.0;
        gridBagConstraints7.weighty = 1.0;
        add(jPanel2, gridBagConstraints7);

        jPanel3.setLayout(new GridBagLayout());

        jButton5.setFont(property.getButtonFont());
        jButton5.setText(Main.resources.getString("issuedRows"));
        jButton5.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("rowsBands"));
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        gridBagConstraints8.gridx = 0;
        gridBagConstraints8.gridy = 1;
        gridBagConstraints8.fill = GridBagConstraints.BOTH;
        gridBagConstraints8.weightx = 0.1;
        gridBagConstraints8.weighty = 0.1;
        jPanel3.add(jButton5, gridBagConstraints8);

        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.gridy = 3;
        gridBagConstraints9.fill = GridBagConstraints.BOTH;
        gridBagConstraints9.weightx = 1.0;
        gridBagConstraints9.weighty = 1.0;
        add(jPanel3, gridBagConstraints9);

    }

    /**
     * Each handler delegates to one method; intake passes incomeId and issue voucher passes
     * voucherId to storeMoves.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        orderRows();

    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        storeMoves(incomeId);
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        storeMoves(voucherId);
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        bandedOrder();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        bandedBill();
    }

    /**
     * Public buttons whose visibility getBands and the banded methods switch.
     */
    public JButton jButton1;
    public JButton jButton2;
    public JButton jButton3;
    public JButton jButton4;
    public JButton jButton5;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    
}
