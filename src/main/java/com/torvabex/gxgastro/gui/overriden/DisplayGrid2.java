/*
 * Builds a panel for working with proposal items: a table over the given model and a label, with a
 * toolbar below them. The toolbar holds print, a supplier choice, a date field with previous, next
 * and calendar buttons, refresh and delete. The model must be a ProposalItemModel, because the
 * constructor and the refresh, delete and date handlers all cast sst to it. The date buttons let
 * MainFrame change the date text and then pass the interval from now to that date to the model.
 * Refresh also reloads the model for the chosen supplier and updates the label. initDialog shows
 * the panel in a non-modal dialog sized by MainFrame.maxSize.
 */
package com.torvabex.gxgastro.gui.overriden;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.stores.SuppilersComboBoxModel;
import com.torvabex.gxgastro.print.ProposalItemModel;
import com.torvabex.gxgastro.print.ProposalOrder;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

public class DisplayGrid2
    extends JPanel {
  protected AppProperties property = new AppProperties();
  protected ResourceBundle res = null;

  public JFrame parent;

  public JDialog d;

  public SqlService sql;

  /**
   * Dates are read and written in day.month.year form. The refresh and date handlers all parse the
   * field with this same pattern.
   */
  private SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

  public SortedResultSetTableModel sst = null;

  public String title;

  public String label;

  public MainFrame frm;

  int x = 400;
  int y = 300;
  private boolean dataChanged;
  private JButton jButton1;

  public JButton jButton11;
  private JButton jButton2;
  private JButton jButton3;
  public JButton jButton4;
  private JButton jButton5;
  public JComboBox jComboBox1;
  public JLabel jLabel1;
  public JPanel jPanel1;
  private JScrollPane jScrollPane1;
  public JTable jTable1;
  public JTextField jTextField1;

  public DisplayGrid2(JFrame parent, SqlService sql, ResourceBundle res,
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

    initComponents();

    // The field starts 31 days after today. This overwrites the placeholder text set in
    // initComponents.
    Calendar c1 = Calendar.getInstance();

    c1.add(Calendar.DATE, 31);
    jTextField1.setText(sdf.format(c1.getTime()));
    // This throws ClassCastException if sst is not a ProposalItemModel.
    setLabel( ( (ProposalItemModel) sst).getLabel());
    // The supplier combo starts on the "all" entry from res. Its text is what the refresh handler
    // later passes to refreshTable.
    jComboBox1.getModel().setSelectedItem(res.getString("all"));
    sst.activateTable(jTable1);
  }

  public void initDialog() {
    d = new JDialog(parent, false);
    d.getContentPane().add(this);
    d.setTitle(res.getString(title));
    frm.maxSize(d);
    d.show();
  }

  /**
   * Builds a new supplier model from sql and res on each call. initComponents calls it once.
   */
  public ComboBoxModel getSuppilersComboModel() {
    SuppilersComboBoxModel suppCBM = new SuppilersComboBoxModel(sql, res);
    return suppCBM;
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
    jComboBox1 = new JComboBox();
    jButton2 = new JButton();
    // The date field is created by SqlService.fg.dateField rather than as a plain JTextField.
    jTextField1 = SqlService.fg.dateField(SqlService.local);
    jButton3 = new JButton();
    jButton1 = new JButton();
    jButton4 = new JButton();
    jButton5 = new JButton();

    setLayout(new GridBagLayout());

    jScrollPane1.setBorder( (BorderFactory.createBevelBorder(BevelBorder.
        LOWERED)));
    jTable1.setModel(sst);
    jScrollPane1.setViewportView(jTable1);

    GridBagConstraints gridBagConstraints;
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
    jButton11.setText(Main.resources.getString("print"));
    // The toolbar controls use default constraints, so they sit side by side in the order they are
    // added.
    jPanel1.add(jButton11, new GridBagConstraints());

    jComboBox1.setFont(property.getButtonFont());
    jComboBox1.setModel(getSuppilersComboModel());
    jComboBox1.addPropertyChangeListener(new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent evt) {
        jComboBox1PropertyChange(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    jPanel1.add(jComboBox1, gridBagConstraints);

    jButton2.setIcon(new ImageIcon(getClass().getResource(
        "/com/torvabex/gxgastro/images/left.gif")));
    jButton2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton2ActionPerformed(evt);
      }
    });

    jPanel1.add(jButton2, new GridBagConstraints());

    jTextField1.setText("jTextField1");
    jPanel1.add(jTextField1, new GridBagConstraints());

    jButton3.setIcon(new ImageIcon(getClass().getResource(
        "/com/torvabex/gxgastro/images/right.gif")));
    jButton3.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton3ActionPerformed(evt);
      }
    });

    jPanel1.add(jButton3, new GridBagConstraints());

    jButton1.setIcon(new ImageIcon(getClass().getResource(
        "/com/torvabex/gxgastro/images/calendar.gif")));
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    });

    jPanel1.add(jButton1, new GridBagConstraints());

    jButton4.setText(Main.resources.getString("refresh"));
    jButton4.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton4ActionPerformed(evt);
      }
    });

    jPanel1.add(jButton4, new GridBagConstraints());

    jButton5.setMnemonic(KeyEvent.VK_DELETE);
    jButton5.setText(Main.resources.getString("delete"));
    jButton5.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton5ActionPerformed(evt);
      }
    });

    jPanel1.add(jButton5, new GridBagConstraints());

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    add(jPanel1, gridBagConstraints);

  }

/**
 * Takes the selection from the model's own tab field rather than from jTable1, and hands those row
 * indices to rowsDeleted.
 */
private void jButton5ActionPerformed(ActionEvent evt) {
    ((ProposalItemModel) sst).rowsDeleted(((ProposalItemModel) sst).tab.
                                          getSelectedRows());
}


private void jComboBox1PropertyChange(PropertyChangeEvent evt) {
}

/**
 * Reloads the table for the interval from now to the typed date and for the selected supplier's
 * text, then refreshes the label from the model. A date that does not parse, or an empty supplier
 * selection, raises an exception before refreshTable is called. The exception is only printed.
 */
private void jButton4ActionPerformed(ActionEvent evt) {

  try {

    ( (ProposalItemModel) sst).refreshTable(ProposalOrder.getInterval(new Date(),
        sdf.parse(jTextField1.getText())), jComboBox1.getSelectedItem().toString(), false);

    setLabel( ( (ProposalItemModel) sst).getLabel());

  }
  catch (Exception e) {
    e.printStackTrace();
  }
  repaint();

}

private void jButton3ActionPerformed(ActionEvent evt) {
    // increaseDate changes the field text first, so the interval is built from the new date.
    // Unlike refresh, this neither calls refreshTable nor updates the label.
    frm.increaseDate(jTextField1); 
    try {
    ( (ProposalItemModel) sst).setInterval(ProposalOrder.getInterval(new Date(),
        sdf.parse(jTextField1.getText())));

  }
  catch (Exception e) {
    e.printStackTrace();
  }
}

private void jButton2ActionPerformed(ActionEvent evt) {
   // Same steps as the jButton3 handler, with decreaseDate in place of increaseDate.
   frm.decreaseDate(jTextField1);
    try {
    ( (ProposalItemModel) sst).setInterval(ProposalOrder.getInterval(new Date(),
        sdf.parse(jTextField1.getText())));

  }
  catch (Exception e) {
    e.printStackTrace();
  }
}

private void jButton1ActionPerformed(ActionEvent evt) {
    // If the text left by setDate does not parse, the error is printed and setInterval is not
    // called, so the model keeps its interval.
    frm.setDate(jTextField1);
      dataChanged = true;
    try {
    ( (ProposalItemModel) sst).setInterval(ProposalOrder.getInterval(new Date(),
        sdf.parse(jTextField1.getText())));

  }
  catch (Exception e) {
    e.printStackTrace();
  }
}

}
