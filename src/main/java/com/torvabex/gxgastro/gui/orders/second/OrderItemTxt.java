/*
 * Shows a modal dialog for choosing or typing the text attached to one order item, backed by a
 * list of reusable phrases kept in a plain text file. The constructor reads the phrase file,
 * builds the table model from it, loads the item's stored text through SqlService, wires the field
 * and table listeners and then shows the dialog; because the dialog is modal, showing it blocks
 * until it closes. Typing in the field refilters the table, while picking a row or pressing OK
 * stores the text in the database, adds it to the phrase list and rewrites the file. The delete
 * button works in two steps: the first press arms a delete mode, and each later press removes the
 * selected phrase from the in-memory list.
 */
package com.torvabex.gxgastro.gui.orders.second;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.orders.KeyBoardAlpha;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/**
 * Class for editing and inserting of text attributes of order or order item
 * text
 */
public class OrderItemTxt extends javax.swing.JPanel {
  /* Main Frame */
  public MainFrame frm = null;

  /* parent frame */
  public JFrame par = null;

  /* dialog which is showed over main frame */
  protected JDialog d = null;

  /* application properties */
  protected AppProperties property = new AppProperties();

  /* shortcut */
  protected AppProperties prop = property;

  /* Resources for International Interface */
  protected ResourceBundle res = null;

  /* internationalaised bubles */
  protected ResourceBundle bubb = ResourceBundle
      .getBundle("com/torvabex/gxgastro/Bubbles");

  /* Instance of data-sql interface */
  public SqlService sql = null;

  /* constraints for configuration and all data GUI */
  protected GridBagConstraints gC = new GridBagConstraints(0, 0, 1, 1, 1.0,
      1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0,
          0, 0), 0, 0);

  /* id of the order item whose text is edited */
  public Object id = null;

  /* name of file for strings */
  public String STRING_FILE_NAME = "../../order_item_txt.txt";

  /* text_strings */
  public Vector strings = new Vector();

  public String SEP = "###";

  /**
   * Model built by getTableModel from the phrase list; its tableData holds the rows and indexes
   * maps a displayed row to a tableData position.
   */
  public OrderItemModel sst = null;

  /* a row-selection controller */
  protected ListSelectionModel rowSM;

  /* selected row in table */
  protected int selected = -1;

  /**
   * Cleared while the text field is filled from a table selection, so that the document listener
   * does not refilter the table in the middle of a selection event.
   */
  protected boolean filter = true;

  /**
   * Set by the first press of the delete button and never reset here; while it is true, picking a
   * row only copies its text into the field instead of saving and closing.
   */
  protected boolean delete = false;


  /**
   * Constructs new <code>OrderItem TextDialog</code>.
   *
   * @param frm An instance of <code>MainFrame</code>
   * @param par An instance of <code>JFrame</code>
   * @param sql An instance of <code>SqlService</code>
   */
  public OrderItemTxt(MainFrame frm, JFrame par, SqlService sql, Object id) {
    /* set frm and sql */
    this.frm = frm;
    this.par = par;
    // res must be set before initComponents, because getTableModel uses it for the column header
    // text.
    this.res = frm.res;
    this.sql = sql;

    /* set id of order_item_text */
    this.id = id;
    // The phrases must be loaded before initComponents, because getTableModel passes this list to
    // the model while the form is built.
    readStrings();

    /* initalise component */
    initComponents();

    /* calculate font */
    Font ts = property.getTSFont(18);
    jTable1.setFont(ts);
    // Row height is the font size plus 2 pixels, so a 20-point font gives rows 22 pixels high.
    jTable1.setRowHeight(jTable1.getFont().getSize() + 2);

    // The on-screen keyboard types into the same text field, so its input also triggers the table
    // filter once initActions has run.
    jPanel1.add(new KeyBoardAlpha(res, jTextField17, frm), gC);

    // sst exists at this point only because initComponents called getTableModel.
    sst.activateTable(jTable1);

    /* init values */
    initText();

    /* init actions */
    initActions();

    // initText runs before initActions, so loading the stored text does not filter the table; the
    // selection listener is attached last, just before the dialog is shown.
    initTables();

    /* initalise dialog */
    initDialog(700, 480, "txt", true);
  }


  /**
   * Builds a one-column model (header "txt", width 70, centred) over the current phrase list and
   * keeps it in sst for filtering and selection lookups.
   */
  public TableModel getTableModel() {
    /* used model */
    sst = null;

    /* make columns headers */
    ColHeader[] ch = {
        new ColHeader(res.getString("txt"), null, 70,
            new CenteredStringRenderer(), null, false, null, 0)};

    /* create with a column-headers  */
    sst = new OrderItemModel(ch, sql.utf);
    // The model gets the same SqlService instance as this panel.
    sst.sql = sql;

    // Fills the model from strings, so the table starts with every phrase read from the file.
    sst.readData(strings);

    /* return selected model */
    return sst;
  }


  public void initTables() {
    /* row selection model */
    rowSM = initSM(jTable1);

    // Tracks the selected row and hands it to transferSelectData.
    rowSM.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        // Intermediate events are skipped so that only the final selection is handled once.
        if (e.getValueIsAdjusting()) {
          return;
        }

        ListSelectionModel lsm = (ListSelectionModel) e.getSource();

        // With single selection, getMinSelectionIndex is the one selected row.
        if (lsm.isSelectionEmpty()) {
          /* non selected row */
          selected = -1;
        } else {
          /* number of selected row */
          selected = lsm.getMinSelectionIndex();

          /* transfer data from of selected row */
          transferSelectData();
        }
      }
    });

  }


  /**
   * Selection model for <code>tab</code> ...
   */
  public ListSelectionModel initSM(JTable tab) {
    /* set up-to rows to auto-select */
    tab.setRowSelectionAllowed(true);

    /* only one row can be selected */
    tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    /* return selected rowModel */
    return tab.getSelectionModel();
  }


  /**
   * Copies the text of the selected row into the field and, outside delete mode, saves it and
   * closes the dialog, so one tap on a phrase completes the edit.
   */
  public void transferSelectData() {
    boolean test = false;

    /* if pressed row is out of possible area then return */
    if (selected < 0) {
      return;
    }

    // Guards against a stale index after the model has been refiltered to fewer rows.
    if (selected >= sst.tableData.size()) {
      return;
    }

    // selected is a displayed row; indexes translates it to the matching tableData entry.
    Vector v = (Vector) sst.tableData.get(sst.indexes[selected]);

    // String concatenation turns the cell value into text even when it is not a String.
    String txt = "" + v.get(0);

    // Filtering is switched off around setText so the table keeps its rows while the selection is
    // being processed, then switched back on.
    filter = false;
    jTextField17.setText(txt);
    filter = true;

    /* save selected string to database ... */
    if (!delete) {
      // saveText also adds the phrase to the list; hideThis then disposes the dialog, which lets
      // the blocked constructor return.
      saveText();
      hideThis();
    }
  }


  /**
   * Wraps this panel in a new dialog owned by par, titled from the resource bundle by key, and
   * sized and centred by the main frame.
   */
  public void initDialog(int x, int y, String title, boolean modal) {
    /* create dialog */
    d = new JDialog(par, modal);

    /* add current GUI elements into dialog */
    d.getContentPane().add(this);

    /* set title for dialog */
    d.setTitle(res.getString(title));
    // Closing the window directly disposes it without saving the text or the phrase file.
    d.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

    /* set size and location of dialog */
    frm.maxSize(d);
    // The dialog is sized by frm.maxSize before it is centred.
    frm.toCenterScreen(d);

    /* show dialog */
    d.show();
  }


  /**
   * Puts the text already stored for id into the field, using the first element of the vector
   * returned by SqlService.
   */
  public void initText() {
    boolean test = false;

    if (test) {
      System.out.println("... text in dialog initalization is started ...");
    }

    // Without an id there is nothing to look up, and the field stays empty.
    if (id == null) {
      System.out.println("... id of row is null......");

      return;
    }

    Vector v = sql.getOrderItemTextVec(id);

    if (test) {
      System.out.println("Vector fo id is ... " + id + " / " + v);
    }

    /* no stored text */
    if (v == null) {
      // A null vector means no text is stored yet, and the field stays empty.
      return;
    }

    /* set value */
    if (v.size() >= 1) {
      // Only element 0 is used; any further elements are ignored.
      jTextField17.setText("" + v.get(0));
    }
  }


  /**
   * Adds the current text to the phrases, writes it to the database for id, then rewrites the
   * whole phrase file one phrase per line.
   */
  public void saveText() {
    /* add current strin */
    addItem();

    // With a null id the method returns before both the database write and the file write, so a
    // newly added phrase stays in memory only.
    if (id == null) {
      System.out.println("id is null ...");

      return;
    }

    String txt = jTextField17.getText();

    /* set text for order_item_text id */
    this.sql.setOrderItemText(id, txt);

    /* save strings to data */
    BufferedWriter bw = sql.fg.createWriter(STRING_FILE_NAME);

    // Every phrase in the list, including any added by addItem, is written in list order.
    try {
      for (int i = 0; i < strings.size(); i++) {
        bw.write("" + strings.get(i));
        bw.newLine();
      }

      bw.close();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        bw.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }


  /**
   * dispose releases the dialog's window resources; the dialog is not reused afterwards.
   */
  public void hideThis() {
    d.hide();
    d.setVisible(false);
    d.dispose();
  }


  /**
   * read predefined text
   */
  public void readStrings() {
    // FileReader resolves the relative path against the working directory; a missing file throws
    // an IOException that is caught here, so the phrase list simply starts empty.
    BufferedReader f = null;

    try {
      f = new BufferedReader(new FileReader(STRING_FILE_NAME));

      while (f.ready()) {
        String line = f.readLine();

        // Blank lines are skipped, so they never appear as table rows; the kept lines are not
        // trimmed.
        if ((line != null) && (line.trim().length() > 0)) {
          strings.add(line);
        }
      }

      f.close();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (f != null) {
        try {
          f.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }


  /**
   * Each insert, removal or attribute change in the field refilters the table against the current
   * text.
   */
  public void initActions() {
    /* filter list of strings dynamically */
    jTextField17.getDocument().addDocumentListener(new DocumentListener() {
        public void insertUpdate(DocumentEvent e) {
          filterTable();
        }


        public void removeUpdate(DocumentEvent e) {
          filterTable();
        }


        public void changedUpdate(DocumentEvent e) {
          filterTable();
        }
      });
  }


  /**
   * Appends the trimmed field text to the phrase list unless it is empty or already present. For
   * example, "  no onions " becomes "no onions" and is not added again if that exact line was read
   * from the file.
   */
  public void addItem() {
    boolean test = false;

    /* read current string */
    String s = jTextField17.getText().trim();

    /* if there is no text then return */
    if (s == null) {
      return;
    }

    if (s.length() <= 0) {
      return;
    }

    for (int i = 0; i < this.strings.size(); i++) {
      String s1 = "" + this.strings.get(i);

      // Empty entries are skipped rather than compared.
      if (s1.length() <= 0) {
        continue;
      }

      // compareTo returns 0 only for identical strings, so the match is exact and case-sensitive;
      // "No onions" would be added beside "no onions".
      if (s1.compareTo(s) == 0) {
        System.out.println("String is found ...");

        return;
      }
    }

    /* add new string to Vector */
    this.strings.add(s);

    if (test) {
      sql.fg.listVector(this.strings);
    }
  }


  /**
   * Returns the position of the first phrase equal to s, or -1 if there is none.
   */
  public int search(String s) {
    for (int i = 0; i < strings.size(); i++) {
      String str = (String) strings.get(i);

      if (s.equals(str)) {
        return i;
      }
    }

    return -1;
  }


  /**
   * Hands the full phrase list and the current field text to the model, then tells the table that
   * all of its rows may have changed.
   */
  public void filterTable() {
    if (filter) {
      sst.filterData(this.strings, jTextField17.getText());
      sst.fireTableDataChanged();
    }
  }


  public void deleteItem() {
    boolean test = false;

    // The first press only switches the button label and arms delete mode; nothing is removed
    // until a later press.
    if (delete == false) {
      delete = true;
      jButton3.setText(res.getString("butDelete"));

      return;
    }

    if (test) {
      System.out.println("Deleting of item is started ......");
    }

    /* if pressed row is out of searched area then return */
    if (selected < 0) {
      /* inform user that no row is selected */
      frm.showInfoDialog(this, res.getString("noRowSelected"));

      return;
    }

    // Guards against a selection left over from a longer, unfiltered table.
    if (selected >= sst.tableData.size()) {
      return;
    }

    Vector v = (Vector) sst.tableData.get(sst.indexes[selected]);

    String txt = "" + v.get(0);
    // The phrase is located by its text, so the first equal entry in strings is removed; the file
    // changes only when saveText runs later.
    int toDel = search(txt);

    if ((toDel >= 0) && (toDel < strings.size())) {
      strings.remove(toDel);
    }

    // Clearing the field refilters through the document listener when the field held text; the
    // explicit call below refreshes the table even if the field was already empty.
    jTextField17.setText("");
    filterTable();
  }


  /**
   * This method is called from within the constructor to initialize the form.
   * WARNING: Do NOT modify this code. The content of this method is always
   * regenerated by the Form Editor.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
    // Places the table in grid row 1 (it takes the spare height), the keyboard panel in row 2 and
    // the button bar in row 3, and routes every button and the text field to one FormListener.
    java.awt.GridBagConstraints gridBagConstraints;

    jPanel1 = new javax.swing.JPanel();
    jScrollPane1 = new javax.swing.JScrollPane();
    jTable1 = new javax.swing.JTable();
    jPanel2 = new javax.swing.JPanel();
    jButton2 = new javax.swing.JButton();
    jButton1 = new javax.swing.JButton();
    jButton3 = new javax.swing.JButton();
    jPanel3 = new javax.swing.JPanel();
    jTextField17 = new javax.swing.JTextField();
    jButton4 = new javax.swing.JButton();

    FormListener formListener = new FormListener();

    setLayout(new java.awt.GridBagLayout());

    jPanel1.setLayout(new java.awt.GridBagLayout());

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    add(jPanel1, gridBagConstraints);

    // Calling getTableModel here is what creates sst.
    jTable1.setModel(getTableModel());
    jTable1.setToolTipText(ResourceBundle
        .getBundle("com/torvabex/gxgastro/Bubbles").getString("dataGrid"));
    jScrollPane1.setViewportView(jTable1);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    add(jScrollPane1, gridBagConstraints);

    jPanel2.setLayout(new java.awt.GridBagLayout());

    jButton2.setFont(prop.getButtonFont());
    jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource(
        "/com/torvabex/gxgastro/images/exit.gif")));
    // Button labels come from Main.resources, not from res.
    jButton2.setText(Main.resources.getString("cancel"));
    jButton2.setToolTipText(ResourceBundle
        .getBundle("com/torvabex/gxgastro/Bubbles").getString("exitNoLogin"));
    jButton2.addActionListener(formListener);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    jPanel2.add(jButton2, gridBagConstraints);

    jButton1.setFont(prop.getButtonFont());
    jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource(
        "/com/torvabex/gxgastro/images/yes.gif")));
    jButton1.setText(Main.resources.getString("butOK"));
    jButton1.setToolTipText(ResourceBundle
        .getBundle("com/torvabex/gxgastro/Bubbles").getString("login"));
    jButton1.addActionListener(formListener);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    jPanel2.add(jButton1, gridBagConstraints);

    jButton3.setFont(prop.getButtonFont());
    jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource(
        "/com/torvabex/gxgastro/images/no.gif")));
    jButton3.setText(Main.resources.getString("deletePermit"));
    jButton3.setToolTipText(ResourceBundle
        .getBundle("com/torvabex/gxgastro/Bubbles").getString("delete"));
    jButton3.addActionListener(formListener);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    jPanel2.add(jButton3, gridBagConstraints);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
    add(jPanel2, gridBagConstraints);

    jPanel3.setLayout(new java.awt.GridBagLayout());

    jTextField17.setFont(property.getTSFont(0));
    // Pressing Enter in the field reaches a handler that does nothing.
    jTextField17.addActionListener(formListener);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
    jPanel3.add(jTextField17, gridBagConstraints);

    jButton4.setFont(prop.getButtonFont());
    jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource(
        "/com/torvabex/gxgastro/images/no.gif")));
    jButton4.setToolTipText(ResourceBundle
        .getBundle("com/torvabex/gxgastro/Bubbles").getString("eraseTextField"));
    jButton4.addActionListener(formListener);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
    jPanel3.add(jButton4, gridBagConstraints);

    gridBagConstraints = new java.awt.GridBagConstraints();
    gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
    add(jPanel3, gridBagConstraints);
  }//GEN-END:initComponents

  /**
   * Clearing the field fires the document listener, so the table shows the unfiltered list again.
   */
  private void jButton4ActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jButton4ActionPerformed
    jTextField17.setText("");
  }//GEN-LAST:event_jButton4ActionPerformed

  private void jButton3ActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jButton3ActionPerformed
    deleteItem();
  }//GEN-LAST:event_jButton3ActionPerformed

  private void jTextField17ActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jTextField17ActionPerformed
  }//GEN-LAST:event_jTextField17ActionPerformed

  /**
   * OK saves the field text and phrase list, then closes the dialog.
   */
  private void jButton1ActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jButton1ActionPerformed
    /* save text of order_item */
    saveText();

    /* hideThis window ... */
    hideThis();
  }//GEN-LAST:event_jButton1ActionPerformed

  /**
   * Cancel closes without saving, so phrases removed in delete mode stay in the file.
   */
  private void jButton2ActionPerformed(ActionEvent evt) { //GEN-FIRST:event_jButton2ActionPerformed
    /* hide current window */
    hideThis();
  }//GEN-LAST:event_jButton2ActionPerformed

// Variables declaration - do not modify//GEN-BEGIN:variables
  javax.swing.JButton jButton1;
  javax.swing.JButton jButton2;
  javax.swing.JButton jButton3;
  javax.swing.JButton jButton4;
  javax.swing.JPanel jPanel1;
  javax.swing.JPanel jPanel2;
  javax.swing.JPanel jPanel3;
  javax.swing.JScrollPane jScrollPane1;
  public javax.swing.JTable jTable1;
  protected javax.swing.JTextField jTextField17;

  // End of variables declaration//GEN-END:variables


  private class FormListener implements java.awt.event.ActionListener {
    /**
     * One listener serves every control and dispatches on the event source.
     */
    FormListener() {
    }


    public void actionPerformed(java.awt.event.ActionEvent evt) {
      if (evt.getSource() == jButton2) {
        OrderItemTxt.this.jButton2ActionPerformed(evt);
      } else if (evt.getSource() == jButton1) {
        OrderItemTxt.this.jButton1ActionPerformed(evt);
      } else if (evt.getSource() == jButton3) {
        OrderItemTxt.this.jButton3ActionPerformed(evt);
      } else if (evt.getSource() == jTextField17) {
        OrderItemTxt.this.jTextField17ActionPerformed(evt);
      } else if (evt.getSource() == jButton4) {
        OrderItemTxt.this.jButton4ActionPerformed(evt);
      }
    }
  }

}
