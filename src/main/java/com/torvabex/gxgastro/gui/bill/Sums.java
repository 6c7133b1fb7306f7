/*
 * Shows a non-modal dialog that lists bills for the date and time range of the parent's
 * FromToPanel and regroups them by cash, employee, pay type and customer. Either constructor takes
 * the SQL service, resources, source model and range panel from a Bill or a CashAdmin, builds the
 * table through initComponents, activates it, then opens the dialog. Each toggle or refresh press
 * reads the buttons as a bit mask in butAction, copies the parent model's rows into bs, lets bs
 * sort and group them on the chosen columns, and puts the result into the displayed model sst.
 * Columns are then hidden so that only amount and the chosen key columns show. bs works on copied
 * row vectors, so origModel's own row list is never swapped or reordered here.
 */
package com.torvabex.gxgastro.gui.bill;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.cashadmin.CashAdmin;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class Sums extends javax.swing.JPanel{
        /**
         * Holds the dialog built by initDialog; it stays null until the constructor reaches that
         * call.
         */
        public JDialog d = null;
    protected AppProperties property = new AppProperties();
    protected ResourceBundle res = null;
    protected MainFrame frm = null;
    protected SqlService sql = null;
        protected JFrame parent;
        protected Bill b;
        protected CashAdmin ca;
        /**
         * The parent's bill model (Bill.sst or CashAdmin.sstr); its rows are the source every
         * grouping starts from, not the rows that getTableModel loads for the first view.
         */
        protected SortedResultSetTableModel origModel;
    /**
     * Model shown in jTable1; getTableModel creates it during initComponents, and each button
     * action then replaces its tableData with the output of bs.
     */
    protected SortedResultSetTableModel sst = null;
    /**
     * The parent's range panel; its from/to dates and times feed the queries in getTableModel and
     * getTableModel2.
     */
    protected FromToPanel fp = null;
    /**
     * Gets a fresh copy of the rows before each grouping; its sortingRow fields name the key
     * columns by model index (4 customer, 5 pay type, 6 cash, 7 employee).
     */
    protected BillSums bs = new BillSums();

        /**
         * Order matters: initComponents creates sst through getTableModel, so activateTable can
         * only follow it, and initDialog needs res and frm to be set already.
         */
        public Sums(JFrame parent, Bill b) {
                super();
                this.parent = parent;
                this.frm = b.frm;
                this.sql = b.sql;
                this.b = b;
                this.res = b.resources;
                this.origModel = b.sst;
                this.fp = b.fp;
                initComponents();
                sst.activateTable(jTable1);
                initDialog();
        }
        /**
         * Same sequence as the Bill constructor, except that the source model is ca.sstr.
         */
        public Sums(JFrame parent, CashAdmin ca) {
               super();
               boolean test = false;
               if (parent == null){System.out.println("Parent frame is null...."+frm);}
                this.parent = parent;
                this.frm = ca.frm;
                this.sql = ca.sql;
                this.ca = ca;
                this.res = ca.resources;
                this.origModel = ca.sstr;
                this.fp = ca.fp;
                initComponents();
                sst.activateTable(jTable1);
                initDialog();
        }
        /**
         * Wraps this panel in a non-modal dialog owned by parent, so the parent window stays
         * usable; closing disposes the dialog, and show() makes it visible at once at a fixed 780
         * by 400 size, centred by frm.
         */
        public void initDialog(){
               d = new JDialog (parent,false);
               d.getContentPane().add(this);
               d.setTitle(res.getString("voucherSums"));
               d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE );
               d.setSize(780, 400);
               frm.toCenterScreen(d);
               d.show();
        }
        /**
         * Builds the eight-column bill model; the positions here (0 number, 1 date, 2 time, 3
         * amount, 4 customer, 5 pay type, 6 cash, 7 employee) are the indexes that every grouping
         * method and hideAllExcept rely on.
         */
        public TableModel getTableModel(){
        boolean test = false;

               long time = System.currentTimeMillis() ;

               sst = null;
		ColHeader[] ch = {
			new ColHeader(res.getString("number"),    null, 200,    new CenteredStringRenderer(), null, false, null,14),
			new ColHeader(res.getString("date"),    null, 200,    new CenteredStringRenderer(), null, false, null,11),
			new ColHeader(res.getString("time"),    null, 100,    new CenteredStringRenderer(), null, false, null,12),
			new ColHeader(res.getString("amount"),  null, 150,    new NumberRenderer() ,        null, false , null, 10),
			new ColHeader(res.getString("customer"),null, 150,    new CenteredStringRenderer(), null, false , null, 71),
			new ColHeader(res.getString("payType"), null, 150,    new CenteredStringRenderer(), null, false , null, 36),
			new ColHeader(res.getString("cashOne"), null, 150,    new CenteredStringRenderer(), null, false , null, 46),
			new ColHeader(res.getString("employee"),null, 150,    new CenteredStringRenderer(), null, false , null, 72),
		};

               // The query covers the from/to dates and times of fp; the last two arguments are
               // passed as empty strings.
               String sqlStr = sql.getFilteredBillListStr( fp.getFromStr(), fp.getToStr(), fp.getTimeFrom(), fp.getTimeTo(),"","");
		sst   = new SortedResultSetTableModel(sql, sqlStr, ch, sql.utf);

               // The timing line prints only when test is set to true above.
               if (test) System.out.println("Creation of main table ...ms .."+(System.currentTimeMillis() - time));
	return sst;
	}
        /**
         * Builds a one-column model of bills grouped by cash for fp's range and also stores it in
         * sst, replacing the model from getTableModel; note that the dates and times are passed as
         * from date, from time, to date, to time, not in the order getFilteredBillListStr takes.
         */
        public TableModel getTableModel2(){
        boolean test = false;
               ColHeader[] ch = { 
			new ColHeader(res.getString("number"),    null, 200,    new CenteredStringRenderer(), null, false, null,1),
		};

               String sqlStr = sql.getGroupedBillsByCashStr( fp.getFromStr(), fp.getTimeFrom(), fp.getToStr(), fp.getTimeTo(),sql.local );
		sst   = new SortedResultSetTableModel(sql, sqlStr, ch, sql.utf);
               // With test set to true, the loaded rows are listed through sql.fg before the model
               // is returned.
               if (test){sql.fg.listVector(sst.tableData);}
        return sst;
        }
        /**
         * Returns whatever sst points to now, without querying again.
         */
        public TableModel getTableModel3(){
        return sst;
        }
        /**
         * Closes the displayed model through sst.close(); the parent's origModel is not touched.
         */
        public void closeRes(){
              sst.close();
        }

        // Copies the rows of the original model so grouping does not alter it
        public void genNewVector() {
               // A new outer Vector on each call means repeated presses always regroup from the
               // parent's unsorted rows; each row is a new Vector, but it holds the same cell
               // objects as the original row.
               bs.tableData  = new Vector();

               for (int i = 0; i < origModel.tableData.size(); i++){
                     Vector v = new Vector((Vector)(origModel.tableData.get(i)));
                     bs.tableData.add(v);
               }
        }
        /**
         * Groups by cash alone: column 6 is the single key for bs.sorting1 and grouping1, the
         * result replaces sst's rows, and only amount and cash stay visible.
         */
        public void billSums() {
                genNewVector();
                bs.sortingRow = 6;
                bs.sorting1();
                bs.grouping1();
                // Swapping tableData does not repaint by itself; fireTableDataChanged tells
                // jTable1 that every row changed, and reallocateIndexes runs after the swap so it
                // works on the new rows.
                sst.tableData = bs.tableData;
                sst.fireTableDataChanged();
                sst.reallocateIndexes();
                hideAllExcept(new int[]{3,6});
        }
        /**
         * Same sequence with the employee column 7 as key, leaving amount and employee visible.
         */
        public void employeeSums() {
                genNewVector();
                bs.sortingRow = 7;
                bs.sorting1();
                bs.grouping1();
                sst.tableData = bs.tableData;
                sst.fireTableDataChanged();
                sst.reallocateIndexes();
                hideAllExcept(new int[]{3,7});
        }
        /**
         * Same sequence with the pay type column 5 as key, leaving amount and pay type visible.
         */
        public void paymentSums() {
                genNewVector();
                bs.sortingRow = 5;
                bs.sorting1();
                bs.grouping1();
                sst.tableData = bs.tableData;
                sst.fireTableDataChanged();
                sst.reallocateIndexes();
                hideAllExcept(new int[]{3,5});
        }
        /**
         * Same sequence with the customer column 4 as key, leaving amount and customer visible.
         */
        public void customerSums() {
                genNewVector();
                bs.sortingRow = 4;
                bs.sorting1();
                bs.grouping1();
                sst.tableData = bs.tableData;
                sst.fireTableDataChanged();
                sst.reallocateIndexes();
                hideAllExcept(new int[]{3,4});
        }
        /**
         * Two-key variant: sortingRow and sortingRow2 hold the first and second key for sorting2
         * and grouping2, here cash (6) then employee (7).
         */
        public void cashEmployeeSums() {
                genNewVector();
                bs.sortingRow = 6;
                bs.sortingRow2 = 7;
                bs.sorting2();
                bs.grouping2();
                sst.tableData = bs.tableData;
                sst.fireTableDataChanged();
                sst.reallocateIndexes();
                hideAllExcept(new int[]{3,6,7});
        }
        /**
         * Keys are cash (6) first, then pay type (5).
         */
        public void cashPaymentSums() {
                genNewVector();
                bs.sortingRow = 6;
                bs.sortingRow2 = 5;
                bs.sorting2();
                bs.grouping2();
                sst.tableData = bs.tableData;
                sst.fireTableDataChanged();
                sst.reallocateIndexes();
                hideAllExcept(new int[]{3,6,5});
        }
        /**
         * Keys are cash (6) first, then customer (4).
         */
        public void cashCustomerSums() {
                genNewVector();
                bs.sortingRow = 6;
                bs.sortingRow2 = 4;
                bs.sorting2();
                bs.grouping2();
                sst.tableData = bs.tableData;
                sst.fireTableDataChanged();
                sst.reallocateIndexes();
                hideAllExcept(new int[]{3,6,4});
        }
        /**
         * Keys are pay type (5) first, then employee (7).
         */
        public void employeePaymentSums() {
                genNewVector();
                bs.sortingRow = 5;
                bs.sortingRow2 = 7;
                bs.sorting2();
                bs.grouping2();
                sst.tableData = bs.tableData;
                sst.fireTableDataChanged();
                sst.reallocateIndexes();
                hideAllExcept(new int[]{3,5,7});
        }
        /**
         * Keys are employee (7) first, then customer (4).
         */
        public void employeeCustomerSums() {
                genNewVector();
                bs.sortingRow = 7;
                bs.sortingRow2 = 4;
                bs.sorting2();
                bs.grouping2();
                sst.tableData = bs.tableData;
                sst.fireTableDataChanged();
                sst.reallocateIndexes();
                hideAllExcept(new int[]{3,7,4});
        }
        /**
         * Here customer (4) is the first key and pay type (5) the second; the order of the array
         * passed to hideAllExcept has no effect on which columns show.
         */
        public void paymentCustomerSums() {
                genNewVector();
                bs.sortingRow = 4;
                bs.sortingRow2 = 5;
                bs.sorting2();
                bs.grouping2();
                sst.tableData = bs.tableData;
                sst.fireTableDataChanged();
                sst.reallocateIndexes();
                hideAllExcept(new int[]{3,4,5});
        }
        /**
         * Three-key variant through sorting3 and grouping3: cash (6), employee (7), then pay type
         * (5).
         */
        public void cashEmployeePaymentSums() {
                genNewVector();
                bs.sortingRow = 6;
                bs.sortingRow2 =7;
                bs.sortingRow3 =5;
                bs.sorting3();
                bs.grouping3();
                sst.tableData = bs.tableData;
                sst.fireTableDataChanged();
                sst.reallocateIndexes();
                hideAllExcept(new int[]{3,6,7,5});
        }
        /**
         * Three keys: cash (6), employee (7), then customer (4).
         */
        public void cashEmployeeCustomerSums() {
                genNewVector();
                bs.sortingRow = 6;
                bs.sortingRow2 =7;
                bs.sortingRow3 =4;
                bs.sorting3();
                bs.grouping3();
                sst.tableData = bs.tableData;
                sst.fireTableDataChanged();
                sst.reallocateIndexes();
                hideAllExcept(new int[]{3,6,7,4});
        }
        /**
         * Three keys: cash (6), pay type (5), then customer (4).
         */
        public void cashPaymentCustomerSums() {
                genNewVector();
                bs.sortingRow = 6;
                bs.sortingRow2 =5;
                bs.sortingRow3 =4;
                bs.sorting3();
                bs.grouping3();
                sst.tableData = bs.tableData;
                sst.fireTableDataChanged();
                sst.reallocateIndexes();
                hideAllExcept(new int[]{3,6,5,4});
        }
        /**
         * Three keys: employee (7), pay type (5), then customer (4).
         */
        public void employeePaymentCustomerSums() {
                genNewVector();
                bs.sortingRow = 7;
                bs.sortingRow2 =5;
                bs.sortingRow3 =4;
                bs.sorting3();
                bs.grouping3();
                sst.tableData = bs.tableData;
                sst.fireTableDataChanged();
                sst.reallocateIndexes();
                hideAllExcept(new int[]{3,7,5,4});
        }
        /**
         * All four keys through sorting4 and grouping4 in the order cash, employee, pay type,
         * customer; only number, date and time end up hidden.
         */
        public void allSums() {
                genNewVector();
                bs.sortingRow = 6;
                bs.sortingRow2 =7;
                bs.sortingRow3 =5;
                bs.sortingRow4 =4;
                bs.sorting4();
                bs.grouping4();
                sst.tableData = bs.tableData;
                sst.fireTableDataChanged();
                sst.reallocateIndexes();
                hideAllExcept(new int[]{3,6,7,5,4});
        }

        /**
         * Passes straight to hideAllExcept2; the values are model column indexes into sst.headers.
         */
        public void hideAllExcept(int[] c) {
		hideAllExcept2(c);
	}
	/**
	 * Hides columns by width instead of removing them: every column is set to width 0, then each
	 * listed one gets a maximum of 2000 while its minimum stays 0, so the layout widens it again.
	 * Example: {3,6} leaves amount and cash visible and collapses the other six.
	 */
	public void hideAllExcept2(int[] c) {
		TableColumnModel cm = jTable1.getColumnModel();
		Vector names = new Vector();
		// Columns are found by header name rather than by position, so a column the user has
		// dragged is still found; getColumnIndex throws IllegalArgumentException if no identifier
		// matches, and it returns the first match if two headers share a name.
		for (int i = 0; i < c.length ; i++)
			names.add(sst.headers[c[i]].name);
		for (int i =0; i < cm.getColumnCount();i++) {
			TableColumn col = cm.getColumn(i);
			col.setMinWidth(0);
			col.setMaxWidth(0);
		}
		for (int i =0; i < names.size();i++) {
			TableColumn col = cm.getColumn(cm.getColumnIndex(names.get(i)));
			col.setMaxWidth(2000);
		}
	}

        // Bit mask of the pressed toggle buttons: cash 1, employee 2, pay type 4, customer 8
        public int getSelected(){
                // Example: with cash and pay type pressed the result is 1 + 4 = 5, which butAction
                // maps to cashPaymentSums; the value always lies between 0 and 15.
                int i = 0;
                if (jToggleButton1.isSelected()){i += 1;}
                if (jToggleButton2.isSelected()){i += 2;}
                if (jToggleButton3.isSelected()){i += 4;}
                if (jToggleButton4.isSelected()){i += 8;}
        return i;
        }
        /**
         * Rebuilds the view from the current toggle state on every call, so pressing or releasing
         * any button, or pressing refresh, regroups from a fresh copy.
         */
        public void butAction(){
                switch (getSelected()){
                        // No button pressed: the copied rows go back ungrouped and all eight
                        // columns are shown again.
                        case 0: genNewVector();
                                sst.tableData = bs.tableData;
                                sst.fireTableDataChanged();
                                sst.reallocateIndexes();
                                hideAllExcept(new int[]{0,1,2,6,3,7,5,4});
                                break;
                        case 1: billSums();break;
                        case 2: employeeSums();break;
                        case 3: cashEmployeeSums();break;
                        case 4: paymentSums();break;
                        case 5: cashPaymentSums();break;
                        case 6: employeePaymentSums();break;
                        case 7: cashEmployeePaymentSums();break;
                        case 8: customerSums();break;
                        case 9: cashCustomerSums();break;
                        case 10:employeeCustomerSums();break;
                        case 11:cashEmployeeCustomerSums();break;
                        case 12:paymentCustomerSums();break;
                        case 13:cashPaymentCustomerSums();break;
                        case 14:employeePaymentCustomerSums();break;
                        case 15:allSums();break;
                        default : break;
                }

        }
        
    /**
     * Builds the layout: the table panel at grid row 2, the row of toggles at row 3, and the
     * refresh panel added with default constraints.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        jToggleButton1 = new javax.swing.JToggleButton();
        jToggleButton2 = new javax.swing.JToggleButton();
        jToggleButton3 = new javax.swing.JToggleButton();
        jToggleButton4 = new javax.swing.JToggleButton();
        jPanel3 = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jButton7 = new javax.swing.JButton();

        setLayout(new java.awt.GridBagLayout());

        jPanel1.setLayout(new java.awt.GridBagLayout());

        // Calling getTableModel here is what first assigns sst; the constructors rely on it being
        // non-null as soon as initComponents returns.
        jTable1.setModel(getTableModel());
        jScrollPane1.setViewportView(jTable1);

        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel1.add(jScrollPane1, gridBagConstraints1);

        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        add(jPanel1, gridBagConstraints2);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        // The toggle texts come from Main.resources, not from the res bundle taken from the
        // parent.
        jToggleButton1.setFont(property.getButtonFont());
        jToggleButton1.setText(Main.resources.getString("cash"));
        jToggleButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton1ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints5.weightx = 1.0;
        jPanel2.add(jToggleButton1, gridBagConstraints5);

        jToggleButton2.setFont(property.getButtonFont());
        jToggleButton2.setText(Main.resources.getString("funAdminEmployee"));
        jToggleButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton2ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
        gridBagConstraints6.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints6.weightx = 1.0;
        jPanel2.add(jToggleButton2, gridBagConstraints6);

        jToggleButton3.setFont(property.getButtonFont());
        jToggleButton3.setText(Main.resources.getString("payTypes"));
        jToggleButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton3ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints7.weightx = 1.0;
        jPanel2.add(jToggleButton3, gridBagConstraints7);

        jToggleButton4.setFont(property.getButtonFont());
        jToggleButton4.setText(Main.resources.getString("customer"));
        jToggleButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButton4ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
        gridBagConstraints8.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints8.weightx = 1.0;
        jPanel2.add(jToggleButton4, gridBagConstraints8);

        java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.gridy = 3;
        gridBagConstraints9.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints9.weightx = 1.0;
        add(jPanel2, gridBagConstraints9);

        jPanel3.setLayout(new java.awt.GridBagLayout());

        java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
        gridBagConstraints10.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints10.weightx = 1.0;
        jPanel3.add(jPanel4, gridBagConstraints10);

        jButton7.setFont(property.getTitle2Font());
        // The icon is loaded from the classpath; if getResource finds no image it returns null,
        // and the ImageIcon constructor then throws.
        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
        jButton7.setText(Main.resources.getString("refresh"));
        jButton7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
        jButton7.setBorder(BorderFactory.createEtchedBorder(0));
        jButton7.setMargin(new java.awt.Insets(2, 20, 2, 20));
        jButton7.setMinimumSize(new java.awt.Dimension(100, 19));
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
        gridBagConstraints11.gridx = 2;
        gridBagConstraints11.gridy = 0;
        gridBagConstraints11.fill = java.awt.GridBagConstraints.BOTH;
        jPanel3.add(jButton7, gridBagConstraints11);

        java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
        gridBagConstraints12.fill = java.awt.GridBagConstraints.BOTH;
        add(jPanel3, gridBagConstraints12);

    }//GEN-END:initComponents

        /**
         * Refresh only reruns butAction: it regroups the parent model's rows and does not query
         * the database again.
         */
        private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
               butAction();
}//GEN-LAST:event_jButton7ActionPerformed

        /**
         * Each toggle handler regroups at once with the new combination of pressed buttons.
         */
        private void jToggleButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton4ActionPerformed
               butAction();
        }//GEN-LAST:event_jToggleButton4ActionPerformed

        private void jToggleButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton3ActionPerformed
               butAction();
        }//GEN-LAST:event_jToggleButton3ActionPerformed

        private void jToggleButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton2ActionPerformed
               butAction();
        }//GEN-LAST:event_jToggleButton2ActionPerformed

        private void jToggleButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jToggleButton1ActionPerformed
               butAction();
        }//GEN-LAST:event_jToggleButton1ActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton jButton7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    protected javax.swing.JTable jTable1;
    /**
     * The four toggles carry the weights 1, 2, 4 and 8 in getSelected, in this order.
     */
    private javax.swing.JToggleButton jToggleButton1;
    private javax.swing.JToggleButton jToggleButton2;
    private javax.swing.JToggleButton jToggleButton3;
    private javax.swing.JToggleButton jToggleButton4;
    // End of variables declaration//GEN-END:variables



}
