/*
 * Builds a panel with a JTable over the given table model, a text label below it and a print
 * button row at the bottom. The constructor stores its arguments, lays out the components around
 * the model, then sets the label and calls activateTable on the model with the new table.
 * initDialog is called afterwards to place the panel in a non-modal dialog owned by parent and
 * sized through MainFrame.maxSize.
 */
package com.torvabex.gxgastro.gui.overriden;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;

public class DisplayGrid
    extends JPanel {
  protected AppProperties property = new AppProperties();
  protected ResourceBundle res = null;

  public JFrame parent;

  public JDialog d;

  public SqlService sql;

  public SortedResultSetTableModel sst = null;

  public String title;

  public String label;

  public MainFrame frm;

  int x = 400;
  int y = 300;

  public JButton jButton11;
  public JLabel jLabel1;
  public JPanel jPanel1;
  private JScrollPane jScrollPane1;
  public JTable jTable1;

  public DisplayGrid(JFrame parent, SqlService sql, ResourceBundle res,
                     SortedResultSetTableModel sst, int x, int y, String title,
                     MainFrame frm, String label) {
    this.parent = parent;
    this.sql = sql;
    this.sst = sst;
    this.x = x;
    this.y = y;
    this.title = title;
    this.res = res;
    this.frm = frm;
    this.label = label;

    // sst must be assigned before this call, because initComponents sets it as the table's model.
    // JTable.setModel rejects a null model.
    initComponents();

    jLabel1.setText(label);
    sst.activateTable(jTable1);
  }

  public void initDialog() {
    d = new JDialog(parent, false);
    d.getContentPane().add(this);
    // title is a key into res, not the displayed text. A missing key makes getString throw
    // MissingResourceException.
    d.setTitle(res.getString(title));
    frm.maxSize(d);
    d.show();
  }

  public void setLabel(String s) {
    jLabel1.setText(s);
    jLabel1.repaint();
  }

  private void initComponents() {
    jScrollPane1 = new JScrollPane();
    jTable1 = new JTable();
    jLabel1 = new JLabel();
    jPanel1 = new JPanel();
    jButton11 = new JButton();

    setLayout(new GridBagLayout());

    jScrollPane1.setBorder((BorderFactory.createBevelBorder(BevelBorder.
        LOWERED)));
    jTable1.setModel(sst);
    jScrollPane1.setViewportView(jTable1);

    GridBagConstraints gridBagConstraints;
    // Row 0 holds the scrolling table and takes all spare space through weights of 1.0. Row 1
    // holds the label and row 2 the button panel, both stretched to the panel's width.
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    add(jScrollPane1, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    add(jLabel1, gridBagConstraints);

    jPanel1.setLayout(new GridBagLayout());

    jButton11.setFont(property.getButtonFont());
    // The button text comes from the application-wide Main.resources, not from the res bundle
    // passed to the constructor.
    jButton11.setText(Main.resources.getString("print"));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    jPanel1.add(jButton11, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    add(jPanel1, gridBagConstraints);

  }

}
