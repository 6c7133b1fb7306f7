/*
 * Dialog for editing the weights of one item (id). Each row holds a full and an empty pack weight
 * and a pack chosen from a combo box. The constructor builds the components, buttons and table
 * before opening the dialog. The buttons insert a default row, delete the selected row after
 * confirmation, or open pack administration and then rebuild the model. Every database change goes
 * through SqlService and is followed by refreshTable, which reloads the rows for id and restores
 * the selection index.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.adminempl.SimpButPan;
import com.torvabex.gxgastro.gui.adminempl.Stores;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/** One administrative table ...*/
public class WeightAdmin extends Stores {
public JFrame par=null;
protected JDialog d=null;
/** id of item*/
protected int id=-1;
SimpButPan butPan=new SimpButPan();

private Font font;

/** Creator ... */
public WeightAdmin(JFrame parent, MainFrame f, SqlService s, ResourceBundle r, int id, Font font){
// Fields must be set before the init calls, which read resources, sql and font.
frm=f; sql=s; resources=r; par=parent; this.id=id;
this.font=font;
initComponents2();
initButtons();
initTables();
jTable1.setFont(font);
initDialog(480,480,"packs","packs", true);
}

/** Creates tables and model and sets all the renderers, dimensions etc.*/
public void initTables(){
  rowSM=initSM(jTable1);
  rowSM.addListSelectionListener(new javax.swing.event.ListSelectionListener(){
  public void valueChanged(ListSelectionEvent e){
    // Intermediate drag events are ignored. If there are unsaved edits, the user is asked to save
    // before the new selection is taken.
    if (e.getValueIsAdjusting())return;
    ListSelectionModel lsm=(ListSelectionModel) e.getSource();
    if (lsm.isSelectionEmpty()){selected=-1;}
    else {
	  if (dataChanged){frm.saveQuestionDialog(getParent()); dataChanged=false;}
	  selected=lsm.getMinSelectionIndex();
      }
    }
  });
}

/** ListSelectionModel is returned for specified JTable.*/
public ListSelectionModel initSM(JTable tab){
  tab.setRowSelectionAllowed(true);
  // Single selection means selected is one row index, which deleteWeight and refreshTable rely on.
  tab.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
  return tab.getSelectionModel();
}
/** Adds "Add" and "Delete" buttons*/
public void initButtons(){
  // Placed in row 2, spanning two columns and stretched horizontally in jPanel1.
  GridBagConstraints gbc=new GridBagConstraints(0,2,2,1,1.0,0.0,
    GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,
    new Insets(0,0,0,0),0,0);
  jLabel1.setText(resources.getString("weight"));
  butPan.jButton2.setText(resources.getString("add"));
  butPan.jButton3.setText(resources.getString("butDelete"));
  butPan.jButton2.addActionListener(new java.awt.event.ActionListener(){
    public void actionPerformed(ActionEvent e){ insertNewWeight();}
    });
  butPan.jButton3.addActionListener(new java.awt.event.ActionListener(){
    public void actionPerformed(ActionEvent e){ deleteWeight();}
    });
  JButton packs=new JButton(resources.getString("packs"));
  packs.setFont(butPan.jButton2.getFont());
  packs.addActionListener(new java.awt.event.ActionListener(){
    public void actionPerformed(ActionEvent e){ packs();}
    });
  butPan.add(packs);
  jPanel1.add(butPan,gbc);
}

/** Opens the pack administration; the packs offered for the weights are read again after it.*/
protected void packs(){
  new PackAdmin(par,frm,sql,resources,font);
  // A fresh model rereads the pack list, so the combo box and its key array match the packs as
  // they stand after the pack dialog.
  jTable1.setModel(getTableModel());
  activateTable();
}

public TableModel getTableModel(){
  JComboBox cb=new JComboBox();
  cb.setFont(font);
  JTextField tf=new JTextField();
  tf.setFont(font);
  ResultSet rs=sql.exeQuery(sql.getAllPacksStr());
  Vector v=sql.resultSetToVectorVectors(rs, true);
  // packList runs parallel to the combo entries: entry j shows fields 1 and 2 of pack row j, and
  // packList[j] holds its field 0. This lets WeightTableModel turn a chosen index into a key.
  Integer[] packList=new Integer[v.size()];
  for(int j=0;j<v.size();j++){
    Vector row=(Vector)v.get(j);
    cb.addItem(""+row.get(1)+" "+row.get(2));
    packList[j]=new Integer(String.valueOf(row.get(0)));
    }
  ColHeader[] ch={new ColHeader(resources.getString("fullPack"),null,100,
    new NumberRenderer(font),new DefaultCellEditor(tf),true,null,3),
                  new ColHeader(resources.getString("emptyPack"),null,100,
    new NumberRenderer(font),new DefaultCellEditor(tf),true,null,4),
                  new ColHeader(resources.getString("nameItems"),null,100,
    new CenteredStringRenderer(font),new DefaultCellEditor(cb),true,null,6),
                  new ColHeader(resources.getString("capacity[l]"),null,50,
    new CenteredStringRenderer(font),new DefaultCellEditor(tf),false,null,7)};
  String query=sql.getAllWeightsStr(id);
  ResultSet set=sql.exeQuery(query);
  // The model keeps cb and packList to translate pack edits, and keeps a reference back here to
  // refresh after each edit.
  sst=new WeightTableModel(set, ch, sql.utf, sql, sql.tblWeight, cb,packList,this);
  return sst;
}

/** Inserting new weight....*/
protected void insertNewWeight(){Vector newPack=new Vector();
  // The new record holds 0 in field 0, the item id in field 1, two zero weights in fields 2 and 3
  // (the fields the first two columns edit) and 1 as the pack key in field 4.
  newPack.add(new Integer(0)); newPack.add(new Integer(id)); newPack.add(new BigDecimal("0.0"));
  newPack.add(new BigDecimal("0.0")); newPack.add(new Integer(1));
  String insert=sql.insertNewWeightStr(newPack);
  sql.exeUpdate(insert);
  refreshTable();
  // After reloading, the view scrolls to the last row.
  frm.scrollToLast(jTable1);
}

/**Used for refreshing the table after some record was inserted or deleted*/
public void refreshTable(){
  int sel=selected;
  String query=sql.getAllWeightsStr(id);
  sst.readDataFromResultSet(sql.exeQuery(query));
  sst.fireTableDataChanged();
  // The old index is reselected only if it is still in range. For example, after deleting row 4 of
  // 5 rows, index 4 no longer exists and nothing is selected.
  if (sel>-1 && sel<sst.getRowCount()) jTable1.addRowSelectionInterval(sel,sel);
}

/** Deleting selected Weight ....*/
protected void deleteWeight(){
  System.out.println("so this is test of button delete ...");
  System.out.println("... selected item is ..."+selected);
  // Needs a selected row and a yes in the confirmation dialog; field 0 of the record is the key
  // passed to the delete statement.
  if (selected<0) return;
  YesOrNo ynd=new YesOrNo(par,frm,resources,"butDelete","realyDelete","question.png");
  if (!ynd.action) return;
  data=sst.getRecord(selected);
  System.out.println("Vector for deleting is ..."+data);
  String delete=sql.deleteWeightStr(data.get(0));
  sql.exeUpdate(delete);
  refreshTable();
}
}
