/*
 * Shows, in a modal dialog, the order numbers that OrderConsistencyModel finds missing from a
 * recent window of orders, each with its matching order log line. The constructor builds the
 * components, which creates and loads the table model through getTableModel. It then wires the
 * selection listener and the Enter key on the count field, and opens the dialog last. The window
 * starts at the order generator's value minus ROWS_COUNT, and refresh re-reads the count field and
 * reloads the model. Selecting a row splits its log line into read-only detail fields through
 * transferSelectData.
 */
package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class OrderConsitencyTest extends JPanel {
    
    /**
     * Supplies the fonts used throughout initComponents.
     */
    protected AppProperties property = new AppProperties();
    /**
     * Main frame; provides the resource bundle and centers the dialog.
     */
    protected MainFrame frm = null;
    /**
     * Database service; must be set before initComponents, which uses it for the count field and
     * the table query.
     */
    public SqlService sql = null;
    public Container parent = null;
    /**
     * Dialog built by initDialog that hosts this panel; closeThis disposes it.
     */
    protected JDialog d = null;
    protected ResourceBundle res = null;
    public JFrame appFrame;
    /**
     * Still null when the constructor calls initDialog, so the dialog opens without an owner
     * frame.
     */
    public JFrame par = null;
    /**
     * With true, showing the dialog blocks the constructor until the dialog is closed.
     */
    public boolean modal = true;
    
    /**
     * Created in getTableModel as an OrderConsistencyModel and reloaded in place by refresh.
     */
    public SortedResultSetTableModel sst = null;
    /**
     * Holds the generator query's result set from getGenerator.
     */
    protected ResultSet rs = null;

    /**
     * Index of the selected table row, -1 when none; kept current by the selection listener.
     */
    public int selected = -1;

    protected ListSelectionModel rowSM;

    /**
     * Default window size, shown in the count field. refresh replaces it with whatever number the
     * field holds.
     */
    int ROWS_COUNT = 10000;
    
    /** Creates new form OrderConsitency */
    public OrderConsitencyTest(Object parent, MainFrame f, SqlService s, JFrame appFrame, AppControl ac) {
        boolean test = false;
        // The wait cursor covers building the components, which already runs the orders query and
        // reads the log.
        ac.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if (test)System.out.println("Consistency test is started ....");
        frm = f;
        sql = s;
        res = f.res;
        this.appFrame = appFrame;
        // initComponents must come first: it creates jTable2 and sst, which the next two calls
        // use.
        initComponents();
        initTables();
        sst.activateTable(jTable2);
        countChange();
        // The count field was created showing 0; it now shows the starting window size.
        jTextField8.setText(new StringBuffer().append("").append(ROWS_COUNT).toString());
        ac.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        // Called last: for a modal dialog, showing it blocks here until the dialog closes.
        initDialog(800, 450, "orderTest", "orderTest");
    }
    
    // transfer from select
    public void transferSelectData(int select) {
        boolean test = false;
        // Column 1 is the log line the model attached, or an empty string when none matched.
        Vector data = sst.get(select);
        if (test)System.out.println(new StringBuffer().append("Data are").append(data).toString());
        String line = new StringBuffer().append("").append(data.get(1)).toString();
        if (line.length()>0) {
        // Parts 4, 2 and 3 each lose their first character; e.g. "a] b] c] d] e] 12,x" puts "c" in
        // jTextField10. Lines in the table passed genVec, which required at least five separators,
        // so parts[4] exists.
        String parts[] = line.split("]");
        jTextField9.setText(parts[4].substring(1));
        jTextField10.setText(parts[2].substring(1));
        jTextField11.setText(parts[3].substring(1));
        jTextArea2.setText(line);
        // Moves the caret to the start so a long line is shown from its beginning.
        jTextArea2.setCaretPosition(0);
        }else {
            // A row without a log line clears the details left from the previous selection.
            jTextField9.setText("");
            jTextField10.setText("");
            jTextField11.setText("");
            jTextArea2.setText("");
        }
    }

    // metoda incializuje a spusti dialog
    public void initDialog(int x, int y, String label, String title) {
        // title is a resource key; the dialog is sized to x by y and centered by the main frame.
        d = new JDialog(par, modal);
        d.getContentPane().add(this);
        d.setTitle(res.getString(title));

        // dispose the dialog on close
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        d.setSize(x, y);
        frm.toCenterScreen(d);
        d.show();
    }

    public void closeThis() {
        // Disposing ends the modal show() started in initDialog.
        d.dispose();
    }
    
    public void insertLostOrder() {
    }

    
    public void refresh() {
        // selected is copied first because the data change below clears the JTable selection, and
        // the listener then sets selected to -1.
        int sel = selected;
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
             try {
                 ROWS_COUNT = new Integer(jTextField8.getText()).intValue();
             } catch (NumberFormatException e) {
                 // An empty or invalid count keeps the previous window size.
             }
             // The window starts ROWS_COUNT below the generator value; e.g. generator 25000 and
             // count 10000 pass 15000 to getOrdersIds.
             sst.query = sql.getOrdersIds(new Integer(getGenerator().intValue()-ROWS_COUNT));
            // sst is typed as the base model, but the call reaches OrderConsistencyModel's
            // override, which reruns the hole search and log reading.
            sst.readDataFromResultSet(sst.query);
            // Tells jTable2 that every row may have changed.
            sst.fireTableDataChanged();
            // A previous selection past the new row count falls back to the first row. When the
            // table is empty, nothing is selected.
            if (sel==-1 || sel>= sst.getRowCount() )sel=0;
            // Adding the selection fires the listener, which fills the detail fields for that row.
            if (sel>-1 && sel < sst.getRowCount() )this.jTable2.addRowSelectionInterval(sel,sel);
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
    
    
    public void initTables() {
        boolean test = false;
        if (test)System.out.println("Tables are initialized ...");
        rowSM = initSM(jTable2);
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Intermediate events while the selection is still moving are ignored; only the
                // final one is handled.
                if (e.getValueIsAdjusting())
                return;
                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                if (lsm.isSelectionEmpty()) {
                    selected=-1;
                } else
                {
                    // With single selection the lowest selected index is the only one.
                    selected = lsm.getMinSelectionIndex();
                    transferSelectData(selected);
                }
            }
        });
    }
    
    public ListSelectionModel initSM( JTable tab) {
        tab.setRowSelectionAllowed(true);
        // Single selection keeps selected and the detail fields tied to exactly one row.
        tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return tab.getSelectionModel();
    }
    
    public TableModel getTableModel() {
        // Uses the same window as refresh; when called from initComponents, ROWS_COUNT still has
        // its initial value.
        String query = this.sql.getOrdersIds(new Integer(getGenerator().intValue()-ROWS_COUNT));
        ResultSet rs = this.sql.exeQuery(query);
        sst = null;
        // Two columns, titled from the number and desc2 resource keys, matching the two-element
        // rows the model produces.
        ColHeader ch[] = { new ColHeader(res.getString("number"), null, 50,new CenteredStringRenderer(),null,false,null,1)
        ,new ColHeader(res.getString("desc2"), null, 450,null,null,false,null,1)
        };
        sst = new OrderConsistencyModel(sql, query, ch, sql.utf);
        // Loading here means the table already has data when jTable2 receives the model.
        sst.readDataFromResultSet(query);
        rs = sst.rs;
        return sst;
    }
    
    public void countChange() {
        // Enter in the count field reloads with the new window size, the same as the refresh
        // button.
        jTextField8.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) {
            }
            
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode()==e.VK_ENTER )refresh();
            }
            
            public void keyReleased(KeyEvent e) {
            }
        }
        );
    }
    
    public Integer getGenerator() {
        // The generator query's result set replaces the rs field.
        String query = sql.getOrderGenerator();
        rs = sql.exeQuery(query);
        Vector genVec = sql.resultSetToVector(rs);
        Integer generator = new Integer(0) ;
        // The first value becomes the generator; with a null result it stays 0, so the window
        // starts at minus ROWS_COUNT.
        if (genVec !=null) generator = new Integer(genVec.get(0).toString());
        return  generator;
    }
    
    private void initComponents() {//GEN-BEGIN:initComponents
        jSplitPane2 = new JSplitPane();
        jPanel12 = new JPanel();
        jPanel13 = new JPanel();
        jScrollPane3 = new JScrollPane();
        jTable2 = new JTable();
        jPanel14 = new JPanel();
        jLabel2 = new JLabel();
        jButton8 = new JButton();
        jLabel14 = new JLabel();
        // The count field comes from the service's helper, so sql must already be set here.
        jTextField8 = sql.fg.numberField("0");
        jPanel15 = new JPanel();
        jLabel4 = new JLabel();
        jPanel16 = new JPanel();
        jButton11 = new JButton();
        jPanel17 = new JPanel();
        jTextField9 = new JTextField();
        jPanel18 = new JPanel();
        jLabel9 = new JLabel();
        jScrollPane4 = new JScrollPane();
        jTextArea2 = new JTextArea();
        jLabel21 = new JLabel();
        jTextField10 = new JTextField();
        jTextField11 = new JTextField();

        setLayout(new GridBagLayout());

        // Resize weight 1.0 gives all extra width to the table side of the split.
        jSplitPane2.setResizeWeight(1.0);
        jPanel12.setLayout(new GridBagLayout());

        jPanel13.setLayout(new GridBagLayout());

        // Setting the model runs the orders query and the log reading while the components are
        // still being built.
        jTable2.setModel(getTableModel());
        jScrollPane3.setViewportView(jTable2);

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel13.add(jScrollPane3, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel12.add(jPanel13, gridBagConstraints1);

        jPanel14.setLayout(new GridBagLayout());

        jLabel2.setFont(property.getTitle1Font());
        jLabel2.setText(Main.resources.getString("orderTest"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.weightx = 1.0;
        jPanel14.add(jLabel2, gridBagConstraints1);

        jButton8.setFont(property.getTitle2Font());
        jButton8.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
        jButton8.setText(Main.resources.getString("refresh"));
        jButton8.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jButton8.setMargin(new Insets(2, 20, 2, 20));
        jButton8.setMinimumSize(new Dimension(100, 19));
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;

        jPanel14.add(jButton8, gridBagConstraints1);

        jLabel14.setFont(property.getTitle2Font());
        jLabel14.setText(Main.resources.getString("recordCount"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 15);
        jPanel14.add(jLabel14, gridBagConstraints1);

        jTextField8.setFont(property.getInputFont());
        jTextField8.setHorizontalAlignment(SwingConstants.RIGHT);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.5;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 10);
        jPanel14.add(jTextField8, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        jPanel12.add(jPanel14, gridBagConstraints1);

        jSplitPane2.setLeftComponent(jPanel12);

        // Right side: the title, the detail-fields panel and the cancel-button panel, stacked at
        // gridy 0, 2 and 5.
        jPanel15.setLayout(new GridBagLayout());

        jPanel15.setMinimumSize(new Dimension(250, 194));
        jLabel4.setFont(property.getTitle1Font());
        jLabel4.setText(Main.resources.getString("data"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.insets = new Insets(4, 4, 4, 4);
        jPanel15.add(jLabel4, gridBagConstraints1);

        jPanel16.setLayout(new GridBagLayout());

        jButton11.setFont(property.getButtonFont());
        jButton11.setText(Main.resources.getString("butCancel"));
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel16.add(jButton11, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        jPanel15.add(jPanel16, gridBagConstraints1);

        jPanel17.setLayout(new GridBagLayout());

        jTextField9.setEditable(false);
        jTextField9.setFont(property.getInputFont());
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.5;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 10);
        jPanel17.add(jTextField9, gridBagConstraints1);

        jPanel18.setLayout(new GridBagLayout());

        jLabel9.setFont(property.getTitle2Font());
        jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel9.setText(Main.resources.getString("desc2"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(6, 6, 0, 6);
        jPanel18.add(jLabel9, gridBagConstraints1);

        // The text area wraps at word boundaries, so no horizontal scroll bar is needed.
        jScrollPane4.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jTextArea2.setEditable(false);
        jTextArea2.setLineWrap(true);
        jTextArea2.setWrapStyleWord(true);
        jScrollPane4.setViewportView(jTextArea2);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(6, 6, 6, 10);
        jPanel18.add(jScrollPane4, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 10;
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel17.add(jPanel18, gridBagConstraints1);

        jLabel21.setFont(property.getTitle2Font());
        jLabel21.setText(Main.resources.getString("quantity"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 15);
        jPanel17.add(jLabel21, gridBagConstraints1);

        // jTextField10 and jTextField11 receive parts[2] and parts[3] of the selected log line;
        // jTextField9, one grid row above them, receives parts[4].
        jTextField10.setEditable(false);
        jTextField10.setFont(property.getInputFont());
        jTextField10.setHorizontalAlignment(SwingConstants.RIGHT);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.5;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 10);
        jPanel17.add(jTextField10, gridBagConstraints1);

        jTextField11.setEditable(false);
        jTextField11.setFont(property.getInputFont());
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.5;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 10);
        jPanel17.add(jTextField11, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel15.add(jPanel17, gridBagConstraints1);

        jSplitPane2.setRightComponent(jPanel15);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jSplitPane2, gridBagConstraints1);

    }
    /**
     * Cancel disposes the dialog, which returns control to the constructor's caller.
     */
    private void jButton11ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
        closeThis();
    }
    
    /**
     * The refresh button and Enter in the count field both end in refresh.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        refresh();
    }
    //GEN-LAST:event_jButton8ActionPerformed
    
    
    
  // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton11;
    private JButton jButton8;
    private JLabel jLabel14;
    protected JLabel jLabel2;
    private JLabel jLabel21;
    private JLabel jLabel4;
    private JLabel jLabel9;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel16;
    private JPanel jPanel17;
    private JPanel jPanel18;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JSplitPane jSplitPane2;
    /**
     * The table sst is activated on; its selection drives the detail fields.
     */
    public JTable jTable2;
    public JTextArea jTextArea2;
    public JTextField jTextField10;
    public JTextField jTextField11;
    public JTextField jTextField8;
    public JTextField jTextField9;
  // End of variables declaration//GEN-END:variables
    
}
