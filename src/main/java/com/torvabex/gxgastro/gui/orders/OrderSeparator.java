/*
 * Shows an order's items in a dialog where the user ticks rows or enters amounts, then moves them
 * into a newly created order on the current table or on one picked in a table selector. The
 * displayed model is built from the caller's model sst in one of two modes, chosen once from the
 * configurator's separator flag. Without grouping, mainAction updates or splits single item
 * records inside one transaction. With grouping, newMainAction walks each grouped row's item ids
 * and quantities and calls OrderFunctions for each item. Both paths end by calling
 * orderSeparatorButAction on the NewOrder passed in and closing the dialog through the static
 * frame and dialog fields.
 */
package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.orders.second.AddOrders;
import com.torvabex.gxgastro.gui.orders.second.NewOrder2;
import com.torvabex.gxgastro.gui.orders.second.OrderItemsModel2;
import com.torvabex.gxgastro.gui.overriden.CalculatorEditor;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.CheckBoxCellEditor;
import com.torvabex.gxgastro.gui.overriden.CheckBoxRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.reservation.TableSelectorDialog;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableModel;

public class OrderSeparator extends JPanel{

    protected AppProperties property = new AppProperties();
    
    /**
     * Static, so shared by all instances: a new dialog disposes the previous owner frame, and
     * close acts on whichever frame and dialog were made last.
     */
    public static JFrame fra = null;
    public static JDialog di = null;
    public static MainFrame frm = null;
    
    /**
     * ssti is the model shown in the dialog, assigned by getTableModel; sst is the caller's model,
     * whose ResultSet feeds it.
     */
    public SortedResultSetTableModel ssti = null;
    public SortedResultSetTableModel sst = null;
    
    protected ResourceBundle resources = null;
    protected SqlService sql = null;
    
    /**
     * Target table id: the constructor sets it, tableSelector overwrites it, and -1 means no
     * table. newOrderId holds the created order's id, or -1 after a failed split.
     */
    public int tblId = -1;
    public int newOrderId = -1;
    
    NewOrder no = null;

    Configurator conf = new Configurator();        
    /**
     * Read once in the constructor; true selects the grouped model and newMainAction, false the
     * plain model and mainAction.
     */
    boolean group = false;
        
    OrderFunctions of = null;

    
    /** Creates a new instance of OrderSeparator */
    public OrderSeparator(boolean dialog, JTable oTrans, MainFrame fr, ResourceBundle resources, SortedResultSetTableModel sst, SqlService sqlS, int ti, NewOrder no) {
        boolean test = false;
        frm = fr;
        this.resources = resources;
        this.sst = sst;
        sql = sqlS;
        tblId = ti;
        this.no = no;
        group = conf.getBoolPar(conf.SEPARATOR);
        if(test) 
            System.out.println("Separator started");
        // Must follow the field assignments above, because building the table calls getTableModel,
        // which reads sst, resources, group and sql.
        initComponents();
        if(test) 
            System.out.println("Separator component initialized ...");
        // Row height is the font size plus 4, e.g. 16 for a 12-point font.
        jTable1.setRowHeight(jTable1.getFont().getSize()+4);
        initDialog(dialog);
    }

    /**
     * With dialog false nothing is shown and di and fra are not set here, yet close relies on
     * them.
     */
    public void initDialog(boolean dialog){
        if (dialog){
            if(fra!=null)
                fra.dispose();
            fra = new JFrame();
            di = new JDialog(fra);
            di.setTitle(resources.getString("selItemsSeparator"));
            frm.maxSize(di);
            di.getContentPane().add(this, BorderLayout.CENTER);
            di.show();
        }
    }
    
    /**
     * Of the seven headers, only the last two carry an editor and a true flag: a tick box and a
     * calculator.
     */
    public TableModel getTableModel(){
        boolean test = false;
        JCheckBox cBox = new JCheckBox();
        cBox.setOpaque(true);
        cBox.setHorizontalAlignment(SwingConstants.CENTER);
        ColHeader[] columnHeaders = {
            new ColHeader(resources.getString("nameItems"), null, 470, new CenteredStringRenderer(), null, false, null, 10), 
            new ColHeader(resources.getString("unit"), null, 100, new CenteredStringRenderer(),null, false, null, 16),
            new ColHeader(resources.getString("EAN"), null, 200, new CenteredStringRenderer(),null, false, null, 17),
            new ColHeader(resources.getString("selPrice"), resources.getString("userNameToolTip"), 150, new NumberRenderer(new Color(200, 255, 200, 255), jTable1), null, false, null, 23), 
            new ColHeader(resources.getString("quantity"), null, 90, new NumberRenderer(new Color(200, 255, 200, 255), jTable1), null, false, null, 6),
            new ColHeader(resources.getString("move"), null, 50, new CheckBoxRenderer(new Color(200,255,200,255)), new CheckBoxCellEditor(cBox, jTable1), true, null, 6),
            new ColHeader(resources.getString("quantity"), null, 90, new NumberRenderer(new Color(200, 255, 200, 255), jTable1), new CalculatorEditor(jTable1), true, null, 6),
        };
        // Rewinds the shared ResultSet so the new model reads from the first row; a failure is
        // only printed and building goes on.
        try{sst.rs.beforeFirst();
        }catch(SQLException e){e.printStackTrace();
        }
        if(test) System.out.println("... grouping is"+group);
        // The plain model reads rows from the ResultSet, while the grouped model is given the
        // whole caller model.
        if( !group )
            ssti = new OrderItemsTableModel( sst.rs, columnHeaders, sql.utf, sql );
        else
            ssti = new OrderItemsModel2( sst, columnHeaders, sql.utf, sql );
        return ssti;
    }    
    
    /**
     * The modal dialog's show blocks until it is closed, and only then is the selector's id read.
     * tblId is cleared to -1 first so no earlier table survives.
     */
    public int tableSelector() {
        tblId = -1;
        final JDialog dial = new JDialog(frm, true);
        final TableSelectorDialog ts = new TableSelectorDialog(sql, dial, frm);
        dial.getContentPane().add(ts);
        dial.setTitle(resources.getString("selectTable"));
        frm.maxSize(dial);
        dial.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dial.show();
        tblId = ts.id;
        return ts.id;
    }    
    
    /**
     * The same-table button skips this selector and keeps the table passed to the constructor.
     */
    void toAnotherTable() {
        tableSelector();
        if( !group ) mainAction();
        else newMainAction();
    }    
    
    /** closes dialog and does cut of order
     * it works with old ResultSet model
     */
    void mainAction() {
    	// Returns with the dialog still open when no table is set or no row is ticked in column 5.
    	boolean test = false;
    	if(test) System.out.println("Main action is started ....");
        of = new OrderFunctions(sql);
        if(tblId == -1) return;    
        boolean ticked = false;
        for(int i = 0; i<ssti.tableData.size(); i++)
            if (((Boolean) ((Vector) ssti.tableData.get(i)).get(5)).booleanValue()) ticked = true;
        // Nothing ticked: the dialog stays open and nothing is written.
        if( !ticked ) return;
        // The new order comes from OrderFunctions with column 3 set to the target table; after the
        // insert its id is taken from getMaxOrderId.
        Vector newOrderData = of.getNewOrder();
        newOrderData.set(3, new Integer(tblId));
        // Autocommit is off for the whole split: commit follows the loop, and rollBack runs on any
        // exception.
        sql.setAutoCommit(false);
        try {
            sql.insertNewOrder(newOrderData);
            newOrderId = sql.getMaxOrderId();
            newOrderData.set(0, newOrderId);
            int size = ssti.tableData.size();
            for(int i = 0; i<size; i++) {
                // rData is taken through the sort index for position i, orData from getRecord(i);
                // column 4 is the row's quantity and column 6 the amount to move.
                Vector rData = (Vector) ssti.tableData.get( ssti.indexes[i]);
                Vector orData = (Vector) ssti.getRecord(i);
                if (((Boolean) rData.get(5)).booleanValue()){ 
                    // perenos translala ili vesq poziciya
                    double quant = ((Number) rData.get(4)).doubleValue();
                    double trans = ((Number) rData.get(6)).doubleValue();
                    // Example: quantity 5 with 2 to move inserts a new item of 2 on the new order
                    // and leaves 3 in the original's column 5. Moving 5 of 5 only changes the
                    // item's order id in column 1.
                    if(trans == quant) { // vesq zakaz v novui
                        orData.set(1, new Integer(newOrderId));
                        sql.updateOrderItem(orData);
                    } else { // chastqq zakaza v novui
                        // Record for the new item: 0 first, the new order id, then fields copied
                        // from the original, with the moved amount as its quantity.
                        Vector nOrder = new Vector();
                        nOrder.add( new Integer(0) );
                        nOrder.add( new Integer(newOrderId) );
                        nOrder.add( orData.get(2) );
                        nOrder.add( orData.get(3) );
                        nOrder.add( orData.get(4) ); // creator
                        nOrder.add( new Double(trans) );   // quantity
                        nOrder.add( orData.get(6) ); // auto discount
                        nOrder.add( orData.get(7) ); // ME
                        nOrder.add( orData.get(8) ); // explain
                        nOrder.add( orData.get(28) ); // kitchen parameters
                        nOrder.add( orData.get(29) );
                        nOrder.add( orData.get(30) );
                        nOrder.add( orData.get(32) );
                        nOrder.add( orData.get(33) ); // store
                        nOrder.add( orData.get(34) ); // table
                        orData.set(5, new Double(quant-trans) );
                        sql.insertNewItemOfOrder(nOrder);
                        sql.updateOrderItem(orData);
                    }
                }
            }
            sql.commit();
            // Runs only after the commit; the first row of the new order is passed to prefilData.
            ResultSet rs = sql.getConcreteOrder(newOrderId);
            if( rs.first() ) 
                no.prefilData(rs);
        } catch (Exception e) {
        	// Any failure rolls back the whole split and sets newOrderId to -1.
        	System.out.println("Error.... with cutting of order");
        	System.out.println("Message: "+e.getMessage() );
            e.printStackTrace();
            sql.rollBack();
            newOrderId = -1;
        }
        // Runs after success and failure alike: autocommit is restored, the caller gets this
        // panel, and the dialog closes.
        sql.setAutoCommit(true);
        no.orderSeparatorButAction(this);
        close();
    }    

    
    /**
     * Shared with the three-argument overload, which reads its column 0 as the new order id, so it
     * must be set before that runs. mainAction uses a local of the same name instead.
     */
    Vector newOrderData = null;
    private boolean separated = false;
    /**
     * Unlike mainAction, this closes the dialog when no table is set, but keeps it open when no
     * row has a nonzero amount. separated turns true only when every row ran without an exception.
     */
    public void newMainAction() {
        boolean test = false;
        separated = false;
        if(test) System.out.println("New main action is started ....");
        if(tblId == -1) {
            System.out.println("No table selected ...");
            close();
            return;
        }  
        if( !isSelected() ) {
            if(test) System.out.println("Is nothing selected ..");
            return;
        }
        Vector data = ssti.tableData;
        of = new OrderFunctions(sql);
        newOrderData = of.getNewOrder();
        newOrderData.set(3, new Integer(tblId));
        if(test) System.out.println("Separing is started....."+newOrderData);
        try {
            sql.setAutoCommit(false);
            sql.insertNewOrder(newOrderData);
            newOrderId = sql.getMaxOrderId();
            newOrderData.set(0, newOrderId);
            // Each row goes to the row overload, which skips rows whose amount is zero.
            for( int i = 0; i<data.size(); i++)
                newMainAction( (Vector) data.get(i) );
            separated = true;
        } catch (Exception e) {
            System.out.println("Error.... with cutting of order");
            System.out.println("Message: "+e.getMessage() );
            e.printStackTrace();
            sql.rollBack();
            newOrderId = -1;
        }
        sql.setAutoCommit(true);
        if( test ) System.out.println("Separing is ended.....");
        no.orderSeparatorButAction(this);
        close();
        // The steps below need no to be a NewOrder2: they set ao.ts.id to the target table, call
        // setTitle, then call calcPrices on oi.
        if( !separated ) return;
        AddOrders ao = ((NewOrder2) no).ao;
        ao.ts.id = tblId;
        ((NewOrder2) no).ao.setTitle();
        no.oi.calcPrices();
    }    
    
    /**
     * Column 6 holds the amount to move, column 10 the grouped item ids and column 11 their
     * quantities, in matching order.
     */
    public void newMainAction( Vector row ) {
        BigDecimal q = new BigDecimal( row.get(6).toString() );
        if( q.doubleValue()!= 0.0 ){
            Vector ids = (Vector) row.get(10);
            Vector qs = (Vector) row.get(11);
            newMainAction( q, ids, qs );
        }
    }
    
    /**
     * True as soon as any row's column 6, parsed from its text, is nonzero.
     */
    public boolean isSelected(){
        Vector data = ssti.tableData;
        for( int i = 0; i<data.size(); i++) {
            Vector row = (Vector) data.get(i);
            BigDecimal q = new BigDecimal( row.get(6).toString() );
            if( q.doubleValue()!= 0.0 )
                return true;
        }
        return false;
    }
    
    /**
     * Takes amount q from the listed items in order: whole items while q covers them, then part of
     * the first item larger than what remains. Example: q 3 with quantities 2 and 2 moves the
     * first item whole, leaving 1, and forks 1 from the second. Lists of different sizes are
     * skipped, and any q left after the last item is dropped.
     */
    public void newMainAction( BigDecimal q, Vector ids, Vector qs  ){
        boolean test = false;
        if( ids.size() != qs.size() ) return ;
        if(test) System.out.println("Now is started items separing ...."+q+ids+qs);
        for( int i = 0; i<ids.size(); i++){
            BigDecimal qItem = new BigDecimal( qs.get(i).toString() );
            if( q.doubleValue()>= qItem.doubleValue() ) {
                of.changeOrderId2( ids.get(i), newOrderData.get(0) );
                q = q.subtract( qItem );
                // Stops once the amount is used up, so later items stay on the old order.
                if( q.doubleValue() == 0.0 ) break;
            }else {
                of.forkOrderId2( ids.get(i), newOrderData.get(0), q);
                q = new BigDecimal(0.0);
                break;
            }
        }
        if(test) System.out.println("Now is ended items separing ...."+q+ids+qs);        
    }
    
    /**
     * Hides the dialog and disposes its owner frame; needs di and fra from initDialog.
     */
    public void close() {
        di.setVisible(false);
        fra.setVisible(false);
        fra.dispose();        
    }

    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()//GEN-BEGIN:initComponents
    {
        jScrollPane1 = new javax.swing.JScrollPane();
        // Must exist before getTableModel runs, since its renderers and editors are built around
        // jTable1.
        jTable1 = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        
        setLayout(new java.awt.GridBagLayout());
        
        jTable1.setFont(property.getTSFont(0));
        jTable1.setModel(getTableModel());
        // activateTable uses ssti, which getTableModel assigned in the line above.
        ssti.activateTable(jTable1);
        jScrollPane1.setViewportView(jTable1);
        
        // The scroll pane spans all three columns and takes the spare space; the buttons share the
        // bottom row: cancel, another table, then same table from left to right.
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints1);
        
        jButton1.setFont(property.getButtonFont());
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/to_another_table.png")));
        jButton1.setText(Main.resources.getString("toAnotherTable"));
        // 0 and 3 are SwingConstants CENTER and BOTTOM, so the text sits centred under the icon.
        jButton1.setHorizontalTextPosition(0);
        jButton1.setVerticalTextPosition(3);
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        add(jButton1, gridBagConstraints1);
        
        jButton2.setFont(property.getButtonFont());
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
        jButton2.setText(Main.resources.getString("butCancel"));
        jButton2.setHorizontalTextPosition(0);
        jButton2.setVerticalTextPosition(3);
        jButton2.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton2ActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        add(jButton2, gridBagConstraints1);
        
        jButton3.setFont(property.getButtonFont());
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/table32.png")));
        jButton3.setText(Main.resources.getString("toSameTable"));
        jButton3.setHorizontalTextPosition(0);
        jButton3.setVerticalTextPosition(3);
        jButton3.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton3ActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        add(jButton3, gridBagConstraints1);
        
    }//GEN-END:initComponents

    /**
     * tblId still holds the constructor's table here. In grouped mode, a successful split also
     * raises count and n on NewOrder2 and refreshes its label.
     */
    private void jButton3ActionPerformed (ActionEvent evt)//GEN-FIRST:event_jButton3ActionPerformed
    {//GEN-HEADEREND:event_jButton3ActionPerformed
        if( !group )  mainAction();
        else {
            newMainAction();
            if( !separated ) return;
            ((NewOrder2) no).count++;
            ((NewOrder2) no).n++;
            ((NewOrder2) no).setLabel();
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton1ActionPerformed (ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
    {//GEN-HEADEREND:event_jButton1ActionPerformed
        toAnotherTable();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Cancel closes the dialog without writing anything.
     */
    private void jButton2ActionPerformed (ActionEvent evt)//GEN-FIRST:event_jButton2ActionPerformed
    {//GEN-HEADEREND:event_jButton2ActionPerformed
        close();
    }//GEN-LAST:event_jButton2ActionPerformed
    
    
    // Variables declaration//GEN-BEGIN:variables
    public javax.swing.JButton jButton1;
    public javax.swing.JButton jButton2;
    public javax.swing.JButton jButton3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    // End of variables declaration//GEN-END:variables
}
