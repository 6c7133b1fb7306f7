/*
 * Shows a caller-supplied table in a scrolling panel with an import button. The table must be a
 * MyTable2. Automatic column resizing is turned off, so the columns keep their widths and the pane
 * can scroll sideways. Pressing import hands the table's first row to impCards as changedTabData,
 * runs importAll on impCards.filename and hides the dialog that initDialog created.
 */
package com.torvabex.gxgastro.gui.overriden;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.print.ImportCards;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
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

public class DisplayGrid3
    extends JPanel {
  protected AppProperties property = new AppProperties();
  protected ResourceBundle res = null;

  public JFrame parent;

  public JDialog d;

  private MyTable2 tab;

  public SqlService sql;

  private SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

  public String title;

  public MainFrame frm;

  public ImportCards impCards;

  int x = 400;
  int y = 300;
  private boolean dataChanged;

  public JButton jButton4;
  public JLabel jLabel1;
  public JPanel jPanel1;
  private JScrollPane jScrollPane1;

  public DisplayGrid3(JFrame parent, SqlService sql, ResourceBundle res,
                      JTable tab, int x, int y, String title,
                      MainFrame frm, ImportCards impCards) {
    this.parent = parent;
    this.sql = sql;
    this.x = x;
    this.y = y;
    this.title = title;
    this.res = res;
    this.frm = frm;
    this.impCards = impCards;

    initComponents();

    // A table that is not a MyTable2 throws ClassCastException here, after the layout has already
    // been built.
    this.tab = (MyTable2) tab;
    tab.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    jScrollPane1.setViewportView(tab);
  }

  public void initDialog() {
    d = new JDialog(parent, false);
    d.getContentPane().add(this);
    d.setTitle(res.getString(title));
    frm.maxSize(d);
    d.show();
  }

  private void initComponents() {
    jScrollPane1 = new JScrollPane();
    jLabel1 = new JLabel();
    jPanel1 = new JPanel();
    jButton4 = new JButton();

    setLayout(new GridBagLayout());

    jScrollPane1.setBorder( (BorderFactory.createBevelBorder(BevelBorder.
        LOWERED)));
    jScrollPane1.setPreferredSize(new Dimension(4096, 500));

    GridBagConstraints gridBagConstraints;
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    // The label, table and button panel sit in rows 1, 2 and 5. GridBagLayout gives empty rows no
    // height, so they appear directly stacked in that order.
    gridBagConstraints.gridy = 2;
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

    jButton4.setText(Main.resources.getString("import"));
    jButton4.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton4ActionPerformed(evt);
      }
    });

    jPanel1.add(jButton4, new GridBagConstraints());

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    add(jPanel1, gridBagConstraints);

  }

/**
 * Only row 0 of the table is handed over, via MyTable2.getRow. d must already exist, so initDialog
 * has to be called before this button is used.
 */
private void jButton4ActionPerformed(ActionEvent evt) {
  impCards.changedTabData = tab.getRow(0);
  impCards.importAll(impCards.filename);
  d.hide();

}


}
