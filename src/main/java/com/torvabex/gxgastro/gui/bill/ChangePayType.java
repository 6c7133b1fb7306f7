/*
 * Shows a modal dialog where the user types a bill number and picks a pay type, then rewrites that
 * bill's pay type in the database. The constructor builds the widgets, whose setup creates the pay
 * type model in cbm. It then wires the Enter keys and finally opens the dialog; actions relies on
 * cbm, so it must run after initComponents. Pressing Enter in the number field or clicking OK runs
 * billTest, which loads the bill, checks its time with timeTest, updates it through SqlService and
 * closes the dialog. On any rejection a warning appears and the dialog stays open for another try.
 */
package com.torvabex.gxgastro.gui.bill;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.cashadmin.PayTypeComboBox;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.ResultSet;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class ChangePayType
    extends JPanel {
  private ResourceBundle resources = null;
  AppProperties prop = new AppProperties();
  /**
   * Handles the bill lookup and the pay type update; the constructor sets it once.
   */
  SqlService sql = null;
  MainFrame frm = null;
  /**
   * getPayTypeModel sets this during initComponents and it is null until then, so actions and
   * billTest depend on that call having run.
   */
  public ResultSetComboBoxModel cbm = null;
  /**
   * The modal dialog that hosts this panel, created in initDialog. A successful update or Cancel
   * disposes it.
   */
  protected JDialog d = null;
  public Configurator c;
  public boolean orders = false;
  /**
   * sdf renders the bill date as a day, and sdf2 parses that day joined with the bill time.
   */
  private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
  private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  private JButton jButton1;
  private JButton jButton2;
  private JComboBox jComboBox1;
  private JLabel jLabel2;
  private JLabel jLabel3;
  private JPanel jPanel1;
  private JPanel jPanel2;
  private JTextField jTextField1;

  /**
   * Returns only after the dialog closes, because initDialog shows a modal dialog. The frame
   * passed in must be a MainFrame or the cast throws.
   */
  public ChangePayType(JFrame f, SqlService s, ResourceBundle r, boolean orders) {
    sql = s;
    frm = (MainFrame) f;
    resources = r;
    // initComponents must come before actions, which calls setCB on the model that initComponents
    // creates.
    initComponents();
    actions();
    c = new Configurator();
    // c and orders are assigned before the blocking show, so they are set while the dialog is
    // open.
    this.orders = orders;
    initDialog();
  }


  public void initDialog() {
    d = new JDialog(frm, true);
    d.getContentPane().add(this);
    d.setTitle(resources.getString("changePayType"));
    // Selecting index 0 needs at least one pay type in the model; JComboBox rejects the index
    // otherwise.
    jComboBox1.setSelectedIndex(0);

    // The window close button is ignored, so only Cancel or a successful change closes the dialog.
    d.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

    d.setSize(550, 220);
    frm.toCenterScreen(d);
    // Showing a modal dialog blocks the caller until dispose runs.
    d.show();

  }

  public void actions() {
    cbm.setCB(jComboBox1);

    jTextField1.addKeyListener(new KeyListener() {
      public void keyTyped(java.awt.event.KeyEvent e) {}

      public void keyPressed(java.awt.event.KeyEvent e) {
        // Key code 10 is Enter. Pressing it in the number field runs the same check as OK.
        if (e.getKeyCode() == 10) {
          billTest();
        }
      }

      public void keyReleased(java.awt.event.KeyEvent e) {}
    });

    jButton1.addKeyListener(new KeyListener() {
      public void keyTyped(java.awt.event.KeyEvent e) {}

      public void keyPressed(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == 10) {
          // Lets Enter activate the focused button just as a click does.
          jButton1.doClick();
        }
      }

      public void keyReleased(java.awt.event.KeyEvent e) {}
    });

    jButton2.addKeyListener(new KeyListener() {
      public void keyTyped(java.awt.event.KeyEvent e) {}

      public void keyPressed(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == 10) {
          jButton2.doClick();
        }
      }

      public void keyReleased(java.awt.event.KeyEvent e) {}
    });
  }

  void billTest() {
    // Sets the model's selected id again to its own current value before the update reads it.
    setOrderCombo();
    ResultSet rs = null;
    String code = jTextField1.getText();
    // Single quotes in the typed number are doubled so it stays one SQL string literal; for
    // example, A'1 becomes A''1.
    rs = sql.getBill(" WHERE NUMBER='" + code.replace("'", "''") + "'");
    try {
      // The query runs even for an empty number. Both an empty number and a null result set show
      // the bad bill warning.
      if (rs == null || code.length() == 0) {
        System.out.println("Bad bill NUMBER");
        JOptionPane.showMessageDialog(frm.getContentPane(),
                                      resources.getString("badBill"),
                                      resources.getString("badBill"),
                                      JOptionPane.WARNING_MESSAGE,
                                      new ImageIcon(this.getClass().
            getResource("/com/torvabex/gxgastro/images/bongo.gif")));

      }
      else {
        Vector billRow = sql.resultSetToVector(rs);
        System.out.println("VVVVV:" + billRow);

        // Elements 10 and 11 of the converted row serve as the bill's date and time, and element 0
        // identifies the bill for the update.
        if (timeTest(billRow.get(10), billRow.get(11))) {
          sql.updateBillPayType(billRow.get(0), cbm.getSelectedIdInt());
          // The dialog closes only after the update; a rejected bill leaves it open.
          d.dispose();

        }
        else {
          JOptionPane.showMessageDialog(frm.getContentPane(),
                                        resources.getString("toLongTimeAgo"),
                                        resources.getString("toLongTimeAgo"),
                                        JOptionPane.WARNING_MESSAGE,
                                        new ImageIcon(this.getClass().
              getResource("/com/torvabex/gxgastro/images/bongo.gif")));

        }
      }
    }
    catch (Exception e) {
      // Any failure here, such as a missing row element or a wrong cell type, shows the bad bill
      // warning and leaves the dialog open.
      System.out.println("Error with resultset");
      e.printStackTrace();
      JOptionPane.showMessageDialog(frm.getContentPane(),
                                    resources.getString("badBill"),
                                    resources.getString("badBill"),
                                    JOptionPane.WARNING_MESSAGE);
    }
  }

  // true if the bill's date and time lie less than one hour in the past
  boolean timeTest(Object date, Object time) {
    // The date must be a value SimpleDateFormat can format, such as a Date. Otherwise format
    // throws and billTest reports a bad bill.
    String dateText = sdf.format(date);
    Date parsed;
    Date actual = new Date();
    try {
      // The time must be a String; it is trimmed and given seconds, so " 14:05 " parses as
      // 14:05:00 on the bill's day.
      parsed = sdf2.parse(dateText + " " + ((String) time).trim() + ":00");
      // 3600000 ms is one hour. A future time gives a negative difference and still passes.
      if ( (actual.getTime() - parsed.getTime()) >= 3600000L) {
        return false;
      }
      else {
        return true;
      }
    }
    catch (ParseException ex) {
      // An unparseable time counts as too old, so the user sees the too-long-ago warning.
      ex.printStackTrace();
      return false;
    }
  }

  public ComboBoxModel getPayTypeModel() {
    // Builds a new model on each call and stores it in cbm, which billTest later reads for the
    // chosen id.
    cbm = new PayTypeComboBox(sql);
    return cbm;
  }

  public void setOrderCombo() {
    cbm.setSelectedId(cbm.getSelectedId());
  }

  private void initComponents() {
    jPanel1 = new JPanel();
    jLabel3 = new JLabel();
    jTextField1 = new JTextField();
    jPanel2 = new JPanel();
    jButton2 = new JButton();
    jButton1 = new JButton();
    jComboBox1 = new JComboBox();
    jLabel2 = new JLabel();

    // This panel holds jPanel1. The number field sits on grid row 2, the pay type combo on row 3,
    // and the button panel on row 4 spanning both columns.
    setLayout(new GridBagLayout());

    setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
    // Tooltips come from the Bubbles bundle and labels from Main.resources, while the dialog title
    // uses the bundle passed to the constructor.
    setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").
                   getString("nowEnterCode"));
    jPanel1.setLayout(new GridBagLayout());

    jPanel1.setMinimumSize(new Dimension(350, 150));
    jPanel1.setPreferredSize(new Dimension(400, 150));
    jLabel3.setFont(prop.getTitle1Font());
    jLabel3.setText(Main.resources.getString("bill"));
    GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 2;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 0.3;
    gridBagConstraints1.insets = new Insets(0, 0, 8, 13);
    jPanel1.add(jLabel3, gridBagConstraints1);

    jTextField1.setFont(prop.getTitle1Font());
    jTextField1.setMinimumSize(new Dimension(250, 19));
    jTextField1.setPreferredSize(new Dimension(250, 19));
    GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 1;
    gridBagConstraints2.gridy = 2;
    gridBagConstraints2.fill = GridBagConstraints.BOTH;
    jPanel1.add(jTextField1, gridBagConstraints2);

    jPanel2.setLayout(new GridBagLayout());

    jButton2.setFont(prop.getButtonFont());
    jButton2.setIcon(new ImageIcon(this.getClass().
                                   getResource(
        "/com/torvabex/gxgastro/images/exit.gif")));
    jButton2.setText(Main.resources.getString("butCancel"));
    jButton2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").
                            getString("exitNoLogin"));
    jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
    jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
    jButton2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton2ActionPerformed(evt);
      }
    });

    GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 0;
    gridBagConstraints3.gridy = 0;
    gridBagConstraints3.fill = GridBagConstraints.BOTH;
    gridBagConstraints3.weightx = 1.0;
    gridBagConstraints3.weighty = 1.0;
    jPanel2.add(jButton2, gridBagConstraints3);

    jButton1.setFont(prop.getButtonFont());
    jButton1.setIcon(new ImageIcon(this.getClass().
                                   getResource(
        "/com/torvabex/gxgastro/images/yes.gif")));
    jButton1.setText(Main.resources.getString("butOK"));
    jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
    jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    });

    GridBagConstraints gridBagConstraints111 = new GridBagConstraints();
    // OK sits in grid column 2 and Cancel in column 0, with column 1 left empty between them.
    gridBagConstraints111.gridx = 2;
    gridBagConstraints111.gridy = 0;
    gridBagConstraints111.fill = GridBagConstraints.BOTH;
    gridBagConstraints111.weightx = 1.0;
    gridBagConstraints111.weighty = 1.0;
    jPanel2.add(jButton1, gridBagConstraints111);

    GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
    gridBagConstraints4.gridx = 0;
    gridBagConstraints4.gridy = 4;
    gridBagConstraints4.gridwidth = 2;
    gridBagConstraints4.fill = GridBagConstraints.BOTH;
    gridBagConstraints4.weightx = 1.0;
    jPanel1.add(jPanel2, gridBagConstraints4);

    jComboBox1.setFont(prop.getTitle1Font());
    // This call creates cbm, so it must stay ahead of actions in the construction order.
    jComboBox1.setModel(getPayTypeModel());
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    jPanel1.add(jComboBox1, gridBagConstraints);

    jLabel2.setFont(prop.getTitle1Font());
    jLabel2.setText(Main.resources.getString("payType"));
    GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
    gridBagConstraints5.gridx = 0;
    gridBagConstraints5.gridy = 3;
    gridBagConstraints5.fill = GridBagConstraints.BOTH;
    jPanel1.add(jLabel2, gridBagConstraints5);

    final GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
    gridBagConstraints6.gridx = 1;
    gridBagConstraints6.gridy = 2;
    add(jPanel1, gridBagConstraints6);

  }

  private void jButton1ActionPerformed(ActionEvent evt) {
    // OK runs the same lookup and update as Enter in the number field.
    billTest();
  }

  private void jButton2ActionPerformed(ActionEvent evt) {
    // Cancel closes the dialog without touching the bill.
    d.dispose();

  }


}
