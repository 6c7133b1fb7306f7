/*
 * Shows a filterable list of menu items in a non-modal dialog, and selecting one scrolls the
 * owning MenuAdmin to that item. The constructor must run in its order: copy resources, frame, sql
 * and parent from MenuAdmin; initComponents builds the table and, through getTableModelItem, the
 * sstm model; initTables adds the selection listener; activateTable, the filter listener and
 * finally the shown dialog follow. Each key release in the search field and the refresh button
 * reload the same model with the field text and select a row again. That selection reaches
 * transferSelectData, which reads the group, menu and item ids from the record and calls
 * ma.scrollTo.
 */
package com.torvabex.gxgastro.gui.menu;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class AllMenuItems
    extends javax.swing.JPanel
{
  /**
   * Owner that supplies res, frm, sql and par; they are read from it in the constructor, so it
   * must already hold them.
   */
  public MenuAdmin ma;
  protected AppProperties
      property = new AppProperties();
  public MainFrame frm = null;
  public SqlService sql = null;
  /**
   * Created by getTableModelItem during initComponents and reloaded in place by refreshTable
   * afterwards.
   */
  protected SortedResultSetTableModel sstm = null;
  public JDialog d = null;
  public JFrame par = null;
  public ResourceBundle res = null;

  /**
   * Index of the selected row, or -1 when the selection is empty.
   */
  public int selected = -1;
  protected ListSelectionModel rowSM;
  int dialogWidth = 400;
  int dialogHeight = 330;

  //*******************************************************************************
  //************************** constructors ***************************************
  //*******************************************************************************

  /**
   * Constructor for the AllMenuItems object
   *
   */
  public AllMenuItems (MenuAdmin ma)
  {

    this.ma = ma;

    // make object accessible
    res = ma.resources;
    frm = ma.frm;
    sql = ma.sql;
    par = ma.par;

    // Needs res and sql copied above, because getTableModelItem uses both while the table is
    // built.
    initComponents();

    initTables();

    // Can only run after initComponents, since sstm stays null until getTableModelItem has run.
    sstm.activateTable(jTable3);

    addFilterListener();

    // Comes last because it shows the dialog, so the panel is complete first.
    initDialog();
  }

  //*******************************************************************************
  //************************** methods for table view *****************************
  //*******************************************************************************

  public void initTables()
  {
    boolean test = false;

    // init listener to allow selections
    rowSM = initSM(jTable3);

    // listen to selections
    rowSM.addListSelectionListener(new ListSelectionListener()
        {
          public void valueChanged(ListSelectionEvent e)
          {

            //Ignore extra messages.
            if (e.getValueIsAdjusting())
            {
              // Events that are still adjusting are dropped, so transferSelectData runs once per
              // settled selection and not for each step of a drag.
              return;
            }

            ListSelectionModel lsm =
                (ListSelectionModel) e.getSource();

            if (lsm.isSelectionEmpty())
            {
              selected = -1;
            }
            else
            {
              // With single selection, the minimum index is the one selected row.
              selected = lsm.getMinSelectionIndex();

              transferSelectData(selected);
            }
          }
        }
    );
  }

  /**
   * Forces single-row selection on the table and returns its selection model, which the listener
   * in initTables depends on.
   */
  public ListSelectionModel initSM(JTable tab)
  {
    tab.setRowSelectionAllowed(true);

    //Set the selection mode
    tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    return tab.getSelectionModel();

  }

  /**
   * Gets the TableModelItem attribute of the AllMenuItems object
   *
   */
  public TableModel getTableModelItem()
  {
    boolean test = false;

    // Replaces any earlier model; the JTable gets the returned one through setModel in
    // initComponents.
    sstm = null;

    ColHeader[] ch =
        {
        new ColHeader(res.getString("nameItems"), null, 200, new CenteredStringRenderer(), null, false, null, 20 + 6),
        new ColHeader(res.getString("price"), null, 60, new NumberRenderer(), null, false, null, 6),
        new ColHeader(res.getString("xPos"), null, 30, new NumberRenderer(), null, false, null, 10),
        new ColHeader(res.getString("yPos"), null, 30, new NumberRenderer(), null, false, null, 11),
        new ColHeader(res.getString("width"), null, 30, new NumberRenderer(), null, false, null, 12),
        new ColHeader(res.getString("group"), null, 80, new CenteredStringRenderer(), null, false, null, 20 + 7),
        new ColHeader(res.getString("menu"), null, 80, new CenteredStringRenderer(), null, false, null, 20 + 12)
        };

    // here we connect to DB and extract data
    String query = sql.getFilteredItemOfMenuList("");

    // debug output
    if (test)
    {
      System.out.println("Query for menu item is ... \n" + query);
    }

    // The model is built from the query with an empty filter text, using the sql.utf encoding.
    sstm = new SortedResultSetTableModel(sql, query, ch, sql.utf);
    return sstm;
  }

  //*******************************************************************************
  //************************** dialog methods ************************************
  //*******************************************************************************

  public void initDialog()
  {

    // Non-modal and owned by par, so the parent window stays usable while the list is open.
    d = new JDialog(par, false);

    d.setTitle(res.getString("menuItems"));
    d.getContentPane().add(this, BorderLayout.CENTER);
    d.setSize(dialogWidth, dialogHeight);
    frm.toCenterScreen(d);

    // Runs after the panel is added, sized and centered, so the dialog appears in final form.
    d.show();
  }

  public void addFilterListener()
  {
    // keyReleased is used so getText already holds the typed character when the query is rebuilt.
    jTextField4.addKeyListener(new KeyListener()
        {
          public void keyTyped(KeyEvent e)
          {}

          public void keyPressed(KeyEvent e)
          {}

          public void keyReleased(KeyEvent e)
          {
            // Every key release runs a new database query.
            getFilteredResultSet();
          }
        }
    );
  }

  /**
   * Reloads with the current filter text and keeps the old row selected if it still exists, else
   * selects row 0. Example: row 5 selected and 3 rows found gives row 0. Selecting a row fires the
   * listener, which scrolls MenuAdmin to that item.
   */
  public void getFilteredResultSet()
  {
    int sel = jTable3.getSelectedRow();

    refreshTable(jTable3, sstm, sel, sql.getFilteredItemOfMenuList(jTextField4.getText()));

    if (sel == -1 || sel >= sstm.getRowCount())
    {
      sel = 0;
    }

    // Guards an empty result: with zero rows nothing is selected and selected stays -1.
    if (sel > -1 && sel < sstm.getRowCount())
    {
      jTable3.addRowSelectionInterval(sel, sel);
    }
  }

  protected void refreshTable(JTable table, SortedResultSetTableModel model, int sel, String query)
  {
    // Reloads the existing model in place, so jTable3 keeps its model and the fired event redraws
    // it.
    model.readDataFromResultSet(query);
    model.fireTableDataChanged();

    if (sel > -1 && sel < model.getRowCount())
    {
      table.addRowSelectionInterval(sel, sel);
    }
  }

  /**
   * Takes the selected row index; returns early for -1 or a null record. Record fields 12, 1 and 0
   * are read as group, menu and item ids.
   */
  public void transferSelectData(int sel)
  {
    boolean test = false;
    if (sel == -1)
    {
      return;
    }

    Vector row = sstm.getRecord(sel);

    if ( row == null)
       return;

    if (test)
    {
      System.out.println(".. row is .." + row.size() + " / " + row);
    }

    // Each field is parsed from its text; a null or non-numeric value throws
    // NumberFormatException.
    int group = new Integer("" + row.get(12)).intValue();
    int menu = new Integer("" + row.get(1)).intValue();
    int item = new Integer("" + row.get(0)).intValue();

    ma.scrollTo(group, menu, item);
}

  public void closeThis()
  {
    // Hides the dialog, then dispose frees its window resources.
    d.setVisible(false);

    d.dispose();
  }

  /**
   * This method is called from within the constructor to initialize the form.
   */
  private void initComponents()
  {//GEN-BEGIN:initComponents
    // Builds the layout: search field, title and refresh button on row 0, the table filling row 2,
    // the cancel button across row 4.
    jLabel8 = new JLabel();
    jScrollPane5 = new JScrollPane();
    jTable3 = new JTable();
    jButton8 = new JButton();
    jTextField4 = new JTextField();
    jButton7 = new JButton();

    FormListener formListener = new FormListener();
    setLayout(new GridBagLayout());

    setBorder(BorderFactory.createBevelBorder(javax.swing.border.EtchedBorder.LOWERED));
    jLabel8.setFont(property.getTitle2Font());
    jLabel8.setText(com.torvabex.gxgastro.Main.resources.getString("items"));
    jLabel8.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemOfMenu"));
    GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 1;
    gridBagConstraints2.gridy = 0;
    gridBagConstraints2.weightx = 1.0D;
    add(jLabel8, gridBagConstraints2);

    jScrollPane5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemOfMenu"));
    // getTableModelItem also sets sstm, which the constructor uses right after initComponents.
    jTable3.setModel(getTableModelItem());
    jTable3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("itemOfMenu"));
    jScrollPane5.setViewportView(jTable3);
    GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 0;
    gridBagConstraints3.gridy = 2;
    // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the table spans the rest of its
    // row.
    gridBagConstraints3.gridwidth = 0;
    gridBagConstraints3.fill = GridBagConstraints.BOTH;
    gridBagConstraints3.weightx = 1.0D;
    gridBagConstraints3.weighty = 1.0D;
    add(jScrollPane5, gridBagConstraints3);

    jButton8.setFont(property.getButtonFont());
    jButton8.setText(com.torvabex.gxgastro.Main.resources.getString("butCancel"));
    jButton8.addActionListener(formListener);
    GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
    gridBagConstraints7.gridx = 0;
    gridBagConstraints7.gridy = 4;
    gridBagConstraints7.gridwidth = 0;
    gridBagConstraints7.fill = GridBagConstraints.BOTH;
    gridBagConstraints7.weightx = 1.0D;
    add(jButton8, gridBagConstraints7);

    jTextField4.setFont(property.getInputFont());
    jTextField4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchField"));
    GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
    gridBagConstraints8.gridx = 0;
    gridBagConstraints8.gridy = 0;
    gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
    gridBagConstraints8.weightx = 0.7D;
    gridBagConstraints8.insets = new Insets(2, 2, 2, 2);
    add(jTextField4, gridBagConstraints8);

    jButton7.setFont(property.getTitle2Font());
    jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
    jButton7.setText(com.torvabex.gxgastro.Main.resources.getString("refresh"));
    jButton7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
    // 0 is EtchedBorder.RAISED.
    jButton7.setBorder(BorderFactory.createEtchedBorder(0));
    jButton7.setMargin(new Insets(2, 20, 2, 20));
    jButton7.setMinimumSize(new Dimension(100, 19));
    jButton7.addActionListener(formListener);
    GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
    gridBagConstraints9.gridx = 2;
    gridBagConstraints9.gridy = 0;
    gridBagConstraints9.fill = GridBagConstraints.BOTH;
    add(jButton7, gridBagConstraints9);

  }//GEN-END:initComponents

  private void jButton7ActionPerformed (ActionEvent evt)
  {//GEN-FIRST:event_jButton7ActionPerformed
    // Uses the same reload path as typing in the search field.
    getFilteredResultSet();
  }//GEN-LAST:event_jButton7ActionPerformed

  private void jButton8ActionPerformed (ActionEvent evt)
  {//GEN-FIRST:event_jButton8ActionPerformed
    closeThis();
  }//GEN-LAST:event_jButton8ActionPerformed


  // Variables declaration//GEN-BEGIN:variables
  javax.swing.JButton jButton7;
  javax.swing.JButton jButton8;
  javax.swing.JLabel jLabel8;
  javax.swing.JScrollPane jScrollPane5;
  javax.swing.JTable jTable3;
  javax.swing.JTextField jTextField4;
  // End of variables declaration//GEN-END:variables


  private class FormListener implements ActionListener
  {
    FormListener ()
    {
    }

    /**
     * One listener serves both buttons and dispatches by event source; other sources are ignored.
     */
    public void actionPerformed (ActionEvent evt)
    {
      if (evt.getSource() == jButton8)
      {
        AllMenuItems.this.jButton8ActionPerformed(evt);
      }
      else if (evt.getSource() == jButton7)
      {
        AllMenuItems.this.jButton7ActionPerformed(evt);
      }
    }
  }
}
