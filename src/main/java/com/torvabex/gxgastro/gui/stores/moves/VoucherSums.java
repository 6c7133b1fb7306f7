/*
 * Opens a non-modal dialog listing move heads with their sums for the condition held by a
 * StoreMoves panel, plus a label with column totals. The constructor copies the services from
 * StoreMoves and builds the table, whose model getTableModel creates from the query. It then
 * activates the table, hooks row selection and finally shows the dialog. That order matters
 * because activateTable and getLabel both read sst. Selecting a row reads its id from column 0 and
 * scrolls the StoreMoves table to the matching record, and the cancel button hides and disposes
 * the dialog.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class VoucherSums extends JPanel {
  protected AppProperties property = new AppProperties();
  public ResultSetComboBoxModel cbm = null;
  public SqlService sql;
  public ResourceBundle res = null;
  protected JFrame par;
  /**
   * Created by initDialog and released by theEnd.
   */
  public JDialog d = null;
  public MainFrame frm;
  /**
   * Supplies sql, res, par and frm, the query condition, and the table that scrollToId moves.
   */
  public StoreMoves sm;

  /**
   * Built in getTableModel during initComponents; it must exist before activateTable, getLabel and
   * scrollToId use it.
   */
  protected SortedResultSetTableModel sst = null;
  protected ListSelectionModel rowSM;
  /**
   * Index of the selected table row, or -1 when none is selected.
   */
  public int selected = -1;

  /**
   * Dialog width and height in pixels, applied by initDialog.
   */
  int x = 680, y = 300;

  public VoucherSums(StoreMoves sm) {
    this.sm = sm;
    sql = sm.sql;
    res = sm.res;
    par = sm.par;
    frm = sm.frm;

    initQuery();
    initComponents();
    // Runs after initComponents because sst is only created when jTable1 gets its model there.
    sst.activateTable(jTable1);
    initTables();
    initDialog();
}

    public void initDialog(){
        // false makes the dialog non-modal, so the StoreMoves window stays usable while it is
        // open.
        d = new JDialog(par, false);
    d.setTitle(res.getString("voucherSums"));
    d.getContentPane().add(this, BorderLayout.CENTER);
    d.setSize(x, y);
    frm.toCenterScreen(d);
    // The totals label is filled here, after the model has loaded its rows.
    jLabel8.setText(getLabel());
    d.show();

  }

  public String initQuery() {
    boolean test = false;
    if(test)System.out.println("Query initialization is started .....");
    // The condition is read from StoreMoves on every call, so each new model reflects its current
    // value.
    String query = sql.getMovesHeadsWithSums(sm.condition);
    if(test)System.out.println("Query is .... " + " \n"+query+"\n");
    return query;
  }

  public void theEnd() {
    d.setVisible(false);
    d.dispose();
  }

  public TableModel getTableModel() {
    boolean test = false;
    // Cleared first, so if the model constructor throws, sst is left null rather than pointing at
    // the previous model.
    sst = null;
    // Six columns: type, date and number centred as text, then three price columns drawn by
    // NumberRenderer; each caption comes from res.
    ColHeader ch[] = {
        new ColHeader(res.getString("type"), null, 30, new CenteredStringRenderer(), null, false, null, 2),
        new ColHeader(res.getString("date"), null, 30, new CenteredStringRenderer(), null, false, null, 4),
        new ColHeader(res.getString("number"), null, 40, new CenteredStringRenderer(), null, false, null, 3),
        new ColHeader(res.getString("stockPrice"), null, 80, new NumberRenderer(), null, false, null, 5),
        new ColHeader(res.getString("selPrice"), null, 80, new NumberRenderer(), null, false, null, 6),
        new ColHeader(res.getString("discounted"), null, 80, new NumberRenderer(), null, false, null, 7)

    };
    String query = initQuery();
    if(test)System.out.println(".... sql .... "+sql);
    sst = new SortedResultSetTableModel(sql, query, ch, sql.utf);
    return sst;
  }

  public void initTables() {
    rowSM = initSM(jTable1);
    rowSM.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        // Ignores intermediate events while the user is still dragging, so scrollToId runs once
        // per settled selection.
        if (e.getValueIsAdjusting()) return;
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (lsm.isSelectionEmpty()) selected = -1;
        else {
          // Under single selection the minimum index is the one selected row.
          selected = lsm.getMinSelectionIndex();
          scrollToId();

        }
      }
    });

  }

  /**
   * Single selection keeps selected to one row, which matches the listener reading only the
   * minimum index.
   */
  public ListSelectionModel initSM(JTable tab) {
    tab.setRowSelectionAllowed(true);
    tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    return tab.getSelectionModel();
  }

    /**
     * Column 0 of the record must hold an integer id; its text is parsed, so a non-numeric value
     * throws NumberFormatException. The id is passed to the StoreMoves model, which scrolls that
     * panel's table to the record.
     */
    public void scrollToId(){
    boolean test = false;
    if(selected == -1)return;
    Vector row = sst.getRecord(selected);
    if(test)System.out.println("You are selected .... \n"+row);
    Integer id = new Integer(row.get(0)+"");
    if(test)System.out.println("Id is ... "+id);
    sm.sst.scrollToId(1,sm.jTable1, id.intValue());

  }

  /**
   * Sums columns 3, 4 and 5 of the loaded table data and joins them into one line. The line holds
   * the stock price without VAT, the selling price with VAT and the discounted amount, each after
   * its caption.
   */
  public String getLabel(){
      Vector v = new Vector();
      v.add(sql.fg.getTotalFrom(sst.tableData , 3 , -1));
      v.add(sql.fg.getTotalFrom(sst.tableData , 4 , -1));
      v.add(sql.fg.getTotalFrom(sst.tableData , 5 , -1));
      String label = res.getString("stockPrice")+" "+res.getString("noVAT2")+"..."+v.get(0)+"          "+res.getString("selPrice")+" "+res.getString("withVAT")+"..."+v.get(1)+"       "+res.getString("discounted")+"..."+v.get(2);
      return label;
  }

  /**
   * Metoda je automaticky generovana. Telo metody muze byt zmeneno.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
    jPanel1 = new JPanel();
    jButton10 = new JButton();
    jPanel2 = new JPanel();
    jScrollPane1 = new JScrollPane();
    jTable1 = new JTable();
    jLabel8 = new JLabel();

    FormListener formListener = new FormListener();

    setLayout(new GridBagLayout());

    jPanel1.setLayout(new GridBagLayout());

    jButton10.setFont(property.getButtonFont());
    jButton10.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
    jButton10.setText(Main.resources.getString("butCancel"));
    jButton10.setHorizontalTextPosition(SwingConstants.CENTER);
    jButton10.setVerticalTextPosition(SwingConstants.BOTTOM);
    jButton10.addActionListener(formListener);
    GridBagConstraints gridBagConstraints1;
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 2;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1.0;
    jPanel1.add(jButton10, gridBagConstraints1);

    // A one-column GridLayout makes the scroll pane fill jPanel2.
    jPanel2.setLayout(new GridLayout(0, 1));

    jScrollPane1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemMoveHead"));
    // Calling getTableModel here creates sst, which the later constructor steps depend on.
    jTable1.setModel(getTableModel());
    jTable1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
    jScrollPane1.setViewportView(jTable1);

    jPanel2.add(jScrollPane1);

    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 1.0;
    jPanel1.add(jPanel2, gridBagConstraints1);

    jLabel8.setFont(property.getTitle2Font());
    jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
    // Placeholder until initDialog writes the totals.
    jLabel8.setText("...");
    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.insets = new Insets(6, 6, 6, 6);
    jPanel1.add(jLabel8, gridBagConstraints1);

    gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 1.0;
    add(jPanel1, gridBagConstraints1);

  }//GEN-END:initComponents

  /**
   * Routes action events by their source; the cancel button is the only component registered with
   * it.
   */
  private class FormListener implements java.awt.event.ActionListener {
    FormListener() {
    }

    public void actionPerformed(java.awt.event.ActionEvent evt) {
      if (evt.getSource() == jButton10) {
        jButton10ActionPerformed(evt);
      }
    }

  }

  /**
   * Cancel closes the dialog through theEnd.
   */
  private void jButton10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
    theEnd();

  }//GEN-LAST:event_jButton10ActionPerformed

  // Promenne deklarovane pomoci JBuilderu
  JButton jButton10;
  JPanel jPanel2;
  JScrollPane jScrollPane1;
  public JTable jTable1;
  JLabel jLabel8;
  JPanel jPanel1;
  // Konec promennych deklarovanych pomoci JBuilderu

}
