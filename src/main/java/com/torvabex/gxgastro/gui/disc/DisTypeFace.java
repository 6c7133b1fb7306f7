/*
 * Discount type administration panel built on the Stores base. It lists every discount type in a
 * table backed by DiscountTypeModel and adds add, delete, definition and cancel buttons below it.
 * Add and delete write through SqlService, and then refreshTable reloads the model and restores
 * the previous row index. The definition button and deleteType both read the selected record and
 * refuse types whose code at index 2 is Z, U or G, showing an info dialog instead.
 */
package com.torvabex.gxgastro.gui.disc;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.adminempl.SimpButPan;
import com.torvabex.gxgastro.gui.adminempl.Stores;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

public class DisTypeFace extends Stores
{
  /**
   * Button strip whose jButton2 and jButton3 become add and delete; the definition and cancel
   * buttons are appended at grid columns 2 and 3.
   */
  SimpButPan butPan = new SimpButPan();
  protected ListSelectionModel rowSM;
  JButton dialogBut = new JButton("3");
  JButton exitBut = new JButton("4");
  /**
   * Creates a new instance of DisTypeFace
   */
  public DisTypeFace(Container parent, MainFrame f, SqlService s, 
          ResourceBundle r)
  {
    super(parent, f, s, r, 0);
    // Places the button strip on row 2 of jPanel1, two columns wide and stretched horizontally.
    GridBagConstraints c = new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0,
                      GridBagConstraints.CENTER,
                      GridBagConstraints.HORIZONTAL,
                      new Insets(0, 0, 0, 0), 0, 0);
    jLabel1.setText(resources.getString("discTypes"));
    butPan.jButton2.setText(resources.getString("add"));
    butPan.jButton3.setText(resources.getString("butDelete"));
    butPan.jButton2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        insertNewType();
      }
    });
    butPan.jButton3.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        deleteType();
      }
    });
    // Column 2 of the strip's grid. The font is copied from jButton2 so the added buttons match
    // the existing ones.
    GridBagConstraints dialogConstraints = new GridBagConstraints(2, 0, 1, 1,
                      0.1, 0.1,
                      GridBagConstraints.CENTER,
                      GridBagConstraints.BOTH,
                      new Insets(0, 0, 0, 0), 0, 0);
    butPan.add(dialogBut, dialogConstraints);
    dialogBut.setFont(butPan.jButton2.getFont());
    dialogBut.setText(resources.getString("definition"));
    jPanel1.add(butPan, c);
    dialogBut.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // selected is the row index kept by the Stores base; -1 means no row, which shows an error
        // box instead of the dialog.
        if (selected != -1) {
          //........... read data row from data .........................
          fill();
          String type = data.get(2) + "";
          // Types Z, U and G are refused here and in deleteType. Only other types open
          // DiscountDef, and the table is then reloaded.
          if (type.equals("Z") || type.equals("U")
                  || type.equals("G")) {
            frm.showInfoDialog(getParent(), 
                    frm.res.getString("groundDisType"));
          } else {
            new DiscountDef(frm, sql, resources, data);
            refreshTable();
          }
        } else {
          JOptionPane.showMessageDialog(null, 
                  resources.getString("noSelectedRowEdit"), 
                  resources.getString("infoTitle"), 
                  JOptionPane.ERROR_MESSAGE);
        }
      }
    });
    dialogConstraints = new GridBagConstraints(3, 0, 1, 1,
                      0.1, 0.1,
                      GridBagConstraints.CENTER,
                      GridBagConstraints.BOTH,
                      new Insets(0, 0, 0, 0), 0, 0);
    butPan.add(exitBut, dialogConstraints);
    exitBut.setFont(butPan.jButton2.getFont());
    exitBut.setText(resources.getString("butCancel"));
    exitBut.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Cancel only hides the parent container; nothing is saved or reverted.
        parent.setVisible(false);
      }
    });
    initTables();
  }

  public TableModel getTableModel() {
    ColHeader[] ch = {
      new ColHeader(resources.getString("number"), null, 80, 
              new NumberRenderer(), null, false, null, 1),
      new ColHeader(resources.getString("name"), null, 200, 
              new CenteredStringRenderer(), null, true, null, 4),
      new ColHeader(resources.getString("formula"), null, 500, 
              new CenteredStringRenderer(), null, false, null, 3)
    };
    // The model is kept in sst, which refreshTable, deleteType and fill read.
    sst = new DiscountTypeModel(sql.getAllDiscountTypes(), ch, 
            SqlService.utf, sql);
    return sst;
  }

  public void refreshTable() {
    // selected is copied first because fireTableDataChanged clears the JTable selection, which can
    // change the field. The old index is reselected only if it is still in range: with 5 rows and
    // sel 4, a reload down to 4 rows leaves nothing selected.
    int sel = selected;
    sst.readDataFromResultSet(sql.getAllDiscountTypes());
    sst.fireTableDataChanged();
    JTable tab = jTable1;
    if (sel > -1 && sel < sst.getRowCount())
      tab.addRowSelectionInterval(sel, sel);
  }

  protected void insertNewType() {
    // Inserts a new type row, reloads the model, then has the frame scroll jTable1 to its last
    // row.
    sql.insertNewDiscountType();
    refreshTable();
    frm.scrollToLast(jTable1);
  }

  protected void deleteType() {
    boolean test = false;
    if (selected < 0)
      return;
    // Nothing happens without a selected row, or if the user declines the YesOrNo confirmation.
    if (!new YesOrNo(par, frm, resources, "butDelete", "realyDelete", "question.png").action)
      return;

    data = sst.getRecord(selected);
    if (test)
      System.out.println("Type will by now deleted ..." + data);

    // Index 0 is the type id and index 1 its text id; both are passed to deleteDiscountType.
    int id = ((Number) data.get(0)).intValue();
    int textID = ((Number) data.get(1)).intValue();
    String type = data.get(2) + "";
    if (type.equals("Z") || type.equals("U")
            || type.equals("G")) {
      frm.showInfoDialog(this, frm.res.getString("groundDisType"));
    } else {
      sql.deleteDiscountType(id, textID);
      refreshTable();

    }
  } // end deleteType

  /**
   * Copies the selected record into the inherited data field; with no selection, data keeps its
   * previous value.
   */
  protected void fill() {
    if (selected == -1)
      return;

    data = sst.getRecord(selected);
  }
}
