/*
 * Shows a small non-modal dialog with a profitability summary for the period chosen in the owning
 * StoreMoves panel. initQuery turns that period into a filter, reads the suppliers' purchase sum
 * into incomeSum, and returns the query for the sell sums. getTableModel runs during
 * initComponents and calls recVals, which fills a two-column table with the purchase sum, sell
 * sum, cost percentage and profit. The constructor must build the components before it activates
 * the table, because sst is created only inside getTableModel. The Cancel button hides and
 * disposes the dialog.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class Lucrativeness extends javax.swing.JPanel{



  	protected AppProperties property = new AppProperties();
  	public ResultSetComboBoxModel cbm = null;
  	public SqlService sql;

    public ResourceBundle res = null;
    protected JFrame par;
    public JDialog d = null;
    public MainFrame frm;
    public StoreMoves sm;


    protected SortedResultSetTableModel sst = null;
    protected ListSelectionModel rowSM;

    /**
     * The row picked in the single-selection table, or -1 when nothing is selected. It is kept
     * current by the listener added in initTables.
     */
    public int selected = -1;

    /**
     * Purchase sum for the period, taken by initQuery from the first column of the suppliers' sum
     * row.
     */
    public BigDecimal incomeSum = new BigDecimal(0);
    /**
     * Query for the sell sums, stored by getTableModel so that recVals can run it.
     */
    public String dataQuery = "";
    /**
     * Start and end dates of the period as formatted by dateToUSString2. They are also shown in
     * the dialog title.
     */
    public String f = "";
    public String t = "";

    /**
     * Dialog width and height in pixels, used by initDialog.
     */
    int x = 380;
    int y = 200;


    // Variables declaration - do not modify
    javax.swing.JButton jButton10;
    javax.swing.JPanel jPanel1;
    javax.swing.JPanel jPanel2;
    javax.swing.JPanel jPanel3;
    javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JTable jTable1;
    // End of variables declaration



    public Lucrativeness(StoreMoves x){
        sm = x;
    	sql = sm.sql;
    	res = sm.res;
        par = sm.par;
    	frm = sm.frm;      
    	// initQuery runs here and again from getTableModel inside initComponents, so the period
    	// and incomeSum are read twice.
    	initQuery();
        initComponents();
        // sst exists only after initComponents has called getTableModel, so this call has to come
        // after it.
        sst.activateTable(jTable1);
        initTables();
        initDialog();
    }

    public void initDialog(){
        // The false argument makes the dialog non-modal, so the owner window stays usable while it
        // is open.
        d = new javax.swing.JDialog(par, false);
        d.setTitle(res.getString("lucrativeness"));
        d.getContentPane().add(this, BorderLayout.CENTER);
        d.setSize(x, y);
        frm.toCenterScreen(d);
        // The period is appended to the title that was set above, using the f and t strings from
        // initQuery.
        d.setTitle(d.getTitle() + " " + res.getString("from") + " " + f
                + " " + res.getString("to") + " " + t);
        d.show();
    }

    
    
    public String initQuery(){
        boolean test = false;
        if (test) System.out.println("Query initialization is started .....");

        f = sql.dateToUSString2(sm.fp.getFrom());
        t = sql.dateToUSString2(sm.fp.getTo());

        String condition = sql.getItemMoveHeadFilter("", f, t);
        ConFunctions ccf = new ConFunctions(sql);
        // Setting 8 from ConFunctions is passed to getSuppliersSum together with the period
        // filter.
        int inter = ccf.getStat(8);
        String query = sql.getMovesLucrativenessSums(condition);
        if (test) System.out.println("Query is .... " + " \n" + query + "\n");

        // Suppliers price sum extracting
        String query2 = sql.getSuppliersSum(inter, condition);
        ResultSet rs = sql.exeQuery(query2);
        Vector v = sql.resultSetToVector(rs, true);
        // Only the first column of the first row is used as the purchase sum.
        incomeSum = new BigDecimal(v.get(0)+"");

        if (test) System.out.println("... income sum is .... " + incomeSum);

        return query;
    }

    public void theEnd(){
        d.setVisible(false);
        d.dispose();
    }

    public TableModel getTableModel(){
        boolean test = false;
        sst = null;

        // Two columns: a centred name at width 130 and a number-rendered value at width 70.
        // recVals puts one label and one value in each row.
        ColHeader[] ch =
                { new ColHeader(res.getString("nameItems"), null, 130, new CenteredStringRenderer(),
                                null, false, null, 1),
                new ColHeader(res.getString("value"), null, 70, new NumberRenderer(), null, false, null, 2)
                };


        String query = initQuery();
        dataQuery = query;
        if (test) System.out.println(".... sql .... " + sql);
        sst = new SortedResultSetTableModel(ch,  sql.utf);
        // recVals needs both sst and dataQuery, so it runs last.
        recVals();
        return sst;
    }
    
    public void initTables(){

        rowSM = initSM(jTable1);
        rowSM.addListSelectionListener(
            new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                //Ignore extra messages.
                if (e.getValueIsAdjusting()) return;

                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                if (lsm.isSelectionEmpty()) {
                    selected = -1;
                } else {
                    // Under single selection, the minimum index is the one selected row.
                    selected = lsm.getMinSelectionIndex();
                }
            }
        });
    }

    public ListSelectionModel initSM(JTable tab){
        tab.setRowSelectionAllowed(true);
        tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return tab.getSelectionModel();
    }

    public String getLabel(){
        return "";
    }

    public void recVals(){
        boolean test = false;

        // Rows are built in a fixed order: purchase sum, sell sum, cost percentage, profit.
        Vector v = new Vector();
        BigDecimal sellSum = new BigDecimal(0);

        Vector vrow = new Vector();
        vrow.add(res.getString("buyPrice") + " " + res.getString("noVAT2"));
        vrow.add(incomeSum);

        ResultSet rs = sql.exeQuery(dataQuery);
        Vector vv = sql.resultSetToVectorVectors(rs, true);
        for (int i = 0; i < vv.size(); i++) {
            Vector row = (Vector) vv.get(i);

            // The first column is read as a number, so both 4 and 4.0 select the sell-sum case.
            int type = new BigDecimal(row.get(0)+"").intValue();
            if (test) System.out.println("...... " + row);

            switch (type){
                case 4:
                    // The sum in column 3 is rounded to cents and its sign is flipped: -80.004
                    // becomes 80.00. If several rows match, the last one wins, and rows of any
                    // other type are ignored.
                    sellSum = new BigDecimal(row.get(3)+"").setScale(2, BigDecimal.ROUND_HALF_UP).negate();
                    break;
                default:
                    break;
            }
        }
        // The purchase row was built before the loop, so it is still the first row shown.
        v.add(vrow);

        vrow = new Vector();
        vrow.add(res.getString("selPrice") + " " + res.getString("noVAT2"));
        vrow.add(sellSum);
        v.add(vrow);


        vrow = new Vector();
        vrow.add(res.getString("costs") + " %");
        BigDecimal lucrativeness = new BigDecimal(0);
        // The sum is multiplied by 100 first and the quotient is rounded to 2 places. For example,
        // 25.00 / 80.00 is shown as 31.25 %, whatever the scale of the sums. A zero sell sum leaves 0.
        if (sellSum.doubleValue() != 0) lucrativeness = incomeSum.multiply(new BigDecimal(100)).divide(sellSum, 2, BigDecimal.ROUND_HALF_UP);
        vrow.add(lucrativeness);
        v.add(vrow);

        vrow = new Vector();
        vrow.add(res.getString("profit"));
        // Profit is the sell sum minus the purchase sum: 80.00 − 25.00 = 55.00. A loss shows as a
        // negative value.
        vrow.add(sellSum.subtract(incomeSum));
        v.add(vrow);

        // These rows replace the model's data outright, so every refresh shows just these four
        // rows.
        sst.tableData = v;
        sst.reallocateIndexes();
    }
    
    
    
    


    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jButton10 = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();

        FormListener formListener = new FormListener();

        setLayout(new java.awt.GridBagLayout());

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jButton10.setFont(property.getButtonFont());
        jButton10.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
        jButton10.setText(Main.resources.getString("butCancel"));
        jButton10.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton10.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton10.addActionListener(formListener);
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        jPanel2.add(jButton10, gridBagConstraints1);

        jPanel3.setLayout(new java.awt.GridLayout(0, 1));

        jScrollPane1.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemMoveHead"));
        // Building the model here runs the period queries and fills the rows through recVals.
        jTable1.setModel(getTableModel());
        jTable1.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
        jScrollPane1.setViewportView(jTable1);

        jPanel3.add(jScrollPane1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel2.add(jPanel3, gridBagConstraints1);

        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        jPanel1.add(jPanel2, gridBagConstraints2);

        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.weighty = 1.0;
        add(jPanel1, gridBagConstraints3);

    }//GEN-END:initComponents

    // Code for dispatching events from components to event handlers.

    private class FormListener implements java.awt.event.ActionListener {
        FormListener() {}
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            // Only the Cancel button uses this listener, and it closes the dialog through theEnd.
            if (evt.getSource() == jButton10) {
                Lucrativeness.this.jButton10ActionPerformed(evt);
            }
        }
    }

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        theEnd();
    }//GEN-LAST:event_jButton10ActionPerformed


 
    
    
    
    
}
