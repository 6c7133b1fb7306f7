package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;
import java.util.Vector;

/** Suppliers combo box model with an additional "all" entry */
public class SuppilersComboBoxModel extends ResultSetComboBoxModel{

/**
 * Copies the first supplier row as a template, then sets id 99 and the "all" label and appends it.
 * An empty list gets no "all" entry.
 */
public SuppilersComboBoxModel(SqlService sql, ResourceBundle res){
  super(sql.getAllSuppilersOrdered(),1);
  if(data.isEmpty()) return;
  Vector a=new Vector(), b;
  b=(Vector)data.elementAt(0);
  addVector(a,b);
  a.set(0,new Integer(99)); a.set(1,res.getString("all"));
  data.add(a);
}

public static void addVector(Vector a, Vector b){
  for (int i=0;i < b.size();i++) a.add(b.get(i));
}

}
