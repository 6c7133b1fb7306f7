/*
 * Panel listing the from/to date ranges of one discount and editing them through the FromToPanel
 * shared with its Discount owner. The constructor sets sql, resources, sstd and disData before
 * initComponents, because initComponents calls getTableModel to build ssti. It then attaches the
 * selection listener and selects row 0. Selecting a row copies that range's dates into fp's text
 * fields, and saveEditedData copies them back and writes the record. Adding and deleting go
 * through SqlService and then getFilteredResultSet, which reloads the rows for the discount id at
 * disData index 0 and calls the Discount's setCalVisibility.
 */
package com.torvabex.gxgastro.gui.disc;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class DiscountItems extends JPanel
{
  protected AppProperties property = new AppProperties();
  protected ResourceBundle resources = null;
  protected MainFrame frm = null;
  protected SqlService sql = null;
//===================================================
  public SortedResultSetTableModel sstd = null;
  /**
   * Model of the ranges shown in jTable1. It is built in getTableModel and reloaded by
   * getFilteredResultSet.
   */
  public SortedResultSetTableModel ssti = null;
  protected ListSelectionModel rowSM;
  /**
   * Index of the selected row in jTable1, or -1; maintained by the selection listener.
   */
  public int selected = -1;
  /**
   * When true, the next row change offers to save first; transferSelectData clears it.
   */
  protected boolean dataChanged = false;
  public Vector data;
  protected Discount d;
  /**
   * Discount record whose index 0 holds the discount id used for item queries and inserts.
   */
  protected Vector disData = null;
  /**
   * Date fields shared with the owning Discount; indices 2 and 3 of the selected record are shown
   * in jTextField9 and jTextField10.
   */
  public FromToPanel fp = null;

  /** Creates new form DiscoutItems */
  public DiscountItems() {
    initComponents();
  }

  public DiscountItems(MainFrame frm, SqlService sql, ResourceBundle resources,
          SortedResultSetTableModel sstd, Vector disData, Discount d) {
    this.frm = frm;
    this.sql = sql;
    this.resources = resources;
    this.sstd = sstd;
    this.disData = disData;
    this.d = d;
    fp = d.fp;

    // initComponents builds jTable1 and ssti through getTableModel, so the fields above must be
    // set before it runs.
    initComponents();
    ssti.activateTable(jTable1);
    initTables();
    // Selecting row 0 fires the listener, which fills the date fields from the first range.
    if (ssti.getRowCount() > 0)
      jTable1.addRowSelectionInterval(0, 0);
  } // end contructor DiscoutItems(.)

  public TableModel getTableModel() {
    ColHeader[] ch = {
      new ColHeader(resources.getString("from"), null, 100,
              new CenteredStringRenderer(), null, false, null,
              3),
      new ColHeader(resources.getString("to"), null, 100,
              new CenteredStringRenderer(), null, false, null,
              4)
    };
    // If the discount model holds no rows, every discount item is listed through
    // getAllItemsOfDiscount. Otherwise, or if there is no model at all, only the items of the
    // discount in disData are listed.
    if (sstd != null) {
      if (sstd.tableData.size() <= 0) {
        ssti = new SortedResultSetTableModel(sql.getAllItemsOfDiscount(), ch, SqlService.utf);
      } else {
        itemsModel(ch);
      }
    } else {
      itemsModel(ch);
    }
    return (ssti);
  } // end getTableModel()

  TableModel itemsModel(ColHeader[] ch) {
    // A missing or empty disData gets Integer 0 at index 0, so getItemsOfDiscount and addItem find
    // an id there.
    if (disData == null)
      disData = new Vector();
    if (disData.size() == 0)
      disData.add(new Integer(0));
    ResultSet rs = sql.getItemsOfDiscount(disData);
    ssti = new SortedResultSetTableModel(rs, ch, SqlService.utf);
    return (ssti);
  } // end itemsModel()

  public void initTables()
  {
    rowSM = initSM(jTable1);
    rowSM.addListSelectionListener(new ListSelectionListener()
    {

      public void valueChanged(ListSelectionEvent e)
      {
        //Ignore extra messages.
        if (e.getValueIsAdjusting()) {
          return;
        }

        ListSelectionModel lsm =
                (ListSelectionModel) e.getSource();
        if (lsm.isSelectionEmpty()) {
          selected = -1;
        } else {
          // Unsaved edits are offered for saving before data moves on. saveEditedData still
          // writes to the old row here, and its reload keeps the new row. The flag is cleared
          // whatever the answer.
          if (dataChanged) {
            selected = lsm.getMinSelectionIndex();
            int result = frm.saveQuestionDialog(getParent());
            if (result == JOptionPane.YES_OPTION) {
              saveEditedData();
            }
            dataChanged = false;
          }
          selected = lsm.getMinSelectionIndex();
          transferSelectData();
        }
      }
    });
  }

  public ListSelectionModel initSM(JTable tab) {
    tab.setRowSelectionAllowed(true);
    // Single selection keeps selected, getSelectedRow and the minimum selection index on the same
    // row.
    tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    return (tab.getSelectionModel());
  }

  public void transferSelectData() {
    if (selected < 0)
      return;

    // Indices 2 and 3 of the record hold the from and to dates. replaceNulls runs on the record
    // before they are formatted.
    data = ssti.getRecord(selected);//get selected data
    SqlService.fg.replaceNulls(data);
    dataChanged = false;

    fp.jTextField9.setText(sql.dateToString(data.get(2)));
    fp.jTextField10.setText(sql.dateToString(data.get(3)));
  }

  /**
   * speichert
   */
  public void saveEditedData() {

    if (selected < 0)
      return;
    // sel is copied because the reload in refreshTable clears the table selection, which the
    // listener turns into selected = -1.
    int sel = selected;
    // The typed dates go back into the record indices they came from, so updateItemOfDiscount
    // writes the edited vector.
    data.set(2, sql.stringToDate(fp.jTextField9.getText()));
    data.set(3, sql.stringToDate(fp.jTextField10.getText()));
    sql.updateItemOfDiscount(data);
    refreshTable(sel);
  }// end saveEditedData

  public void addItem()
  {
    // disData index 0 must hold an Integer discount id. The new range starts and ends on today's
    // date, formatted by dateToUSString2.
    int dis = ((Integer) disData.get(0)).intValue();
    String from = sql.dateToUSString2(Calendar.getInstance());//actual date
    String to = sql.dateToUSString2(Calendar.getInstance());//actual date
    sql.insertNewItemOfDiscount(dis, from, to);
    getFilteredResultSet();
  }//en addItem

  public void deleteItem()
  {
    // Uses the JTable's own selection rather than selected. It returns if no row is selected or if
    // the user declines.
    int sel = jTable1.getSelectedRow();
    if (sel < 0)
      return;

    if (!new YesOrNo(d.par, frm, resources, "butDelete", 
            "realyDelete", "question.png").action) {
      return;
    }
    // This local data shadows the field, so the record shown in fp is untouched; index 0 is the
    // item id.
    Vector data = ssti.getRecord(sel);
    sql.deleteItemOfDiscount(((Integer) data.get(0)).intValue());
    getFilteredResultSet();
    // The same index is reselected if it still exists. After deleting row 2 of 3, only rows 0 and
    // 1 remain, so the row 0 chosen by the reload stays selected.
    JTable tab = jTable1;
    if (sel > -1 && sel < ssti.getRowCount())
      tab.addRowSelectionInterval(sel, sel);

  }//end deleteItem

  public void getFilteredResultSet() {
    ssti.readDataFromResultSet(sql.getItemsOfDiscount(disData));
    ssti.fireTableDataChanged();
    // A full data change clears the table selection, which the listener turns into selected = -1.
    // After a reload, row 0 is therefore normally selected again and its dates refill fp.
    if (ssti.tableData.size() > 0 & selected < 0) {
      jTable1.addRowSelectionInterval(0, 0);
    }
    // Runs after every reload so that setCalVisibility sees the current rows.
    d.setCalVisibility();
  }

  public void refreshTable(int sel)
  {
    getFilteredResultSet();
    JTable t = jTable1;
    // Reselects sel only if it is a valid row: with 4 rows, sel 3 is restored but sel 4 is not.
    if (t.getRowCount() > 0 & sel < t.getRowCount())
      t.addRowSelectionInterval(sel, sel);
  }

  public int getRowCount() {
    return (ssti.tableData.size());
  }

  /** This method is called from within the constructor to
   * initialize the form.
   *
   * @WARNING Do NOT modify this code. The content of this method
   * is always regenerated 	by the Form Editor.
   */
  private void initComponents() {//GEN-BEGIN:initComponents

    jButton1 = new JButton();
    jButton2 = new JButton();
    jScrollPane2 = new JScrollPane();
    jTable1 = new JTable();
    jPanel2 = new JPanel();
    jLabel3 = new JLabel();

    // Layout: the title panel is on grid row 0 across both columns, and the ranges table is on row
    // 1, taking all spare space. Row 2 holds add at column 0 and delete at column 1.
    setLayout(new GridBagLayout());

    jButton1.setFont(property.getButtonFont());
    jButton1.setText(Main.resources.getString("delFormulaRow"));
    jButton1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("disDeleteTime"));
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    });

    GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 1;
    gridBagConstraints1.gridy = 2;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1.0;
    add(jButton1, gridBagConstraints1);

    jButton2.setFont(property.getButtonFont());
    jButton2.setText(Main.resources.getString("add"));
    jButton2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("disAddTime"));
    jButton2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton2ActionPerformed(evt);
      }
    });

    GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 2;
    gridBagConstraints2.fill = GridBagConstraints.BOTH;
    gridBagConstraints2.weightx = 1.0;
    add(jButton2, gridBagConstraints2);

    jScrollPane2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("disTimes"));

    // getTableModel creates ssti here, so ssti stays null until initComponents has run.
    jTable1.setModel(getTableModel());
    jScrollPane2.setViewportView(jTable1);

    GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
    gridBagConstraints5.gridx = 0;
    gridBagConstraints5.gridy = 1;
    gridBagConstraints5.gridwidth = 2;
    gridBagConstraints5.fill = GridBagConstraints.BOTH;
    gridBagConstraints5.weightx = 1.0;
    gridBagConstraints5.weighty = 1.0;
    add(jScrollPane2, gridBagConstraints5);

    jPanel2.setLayout(new GridBagLayout());

    jLabel3.setFont(property.getTitle2Font());
    jLabel3.setText(Main.resources.getString("disItems"));
    jLabel3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("disTimes"));
    GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
    gridBagConstraints10.gridx = 1;
    gridBagConstraints10.gridy = 0;
    gridBagConstraints10.insets = new Insets(2, 2, 2, 2);
    jPanel2.add(jLabel3, gridBagConstraints10);

    GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
    gridBagConstraints11.gridx = 0;
    gridBagConstraints11.gridy = 0;
    gridBagConstraints11.gridwidth = 2;
    gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints11.weightx = 1.0;
    add(jPanel2, gridBagConstraints11);

  }//GEN-END:initComponents

  private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
    deleteItem();
  }//GEN-LAST:event_jButton1ActionPerformed

  private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
    addItem();
  }//GEN-LAST:event_jButton2ActionPerformed
  // Variables declaration - do not modify//GEN-BEGIN:variables
  public JButton jButton1;
  public JButton jButton2;
  private JLabel jLabel3;
  private JPanel jPanel2;
  public JScrollPane jScrollPane2;
  public JTable jTable1;
  // End of variables declaration//GEN-END:variables
}
