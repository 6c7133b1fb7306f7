/*
 * Small panel with a title label and a read-only, right-aligned field that shows a total fetched
 * from SqlService. The transfer methods need the three-argument constructor, since the no-argument
 * one leaves sql null.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Panel showing voucher sum */
public class VoucherSum extends JPanel {
private ResourceBundle resources = null;
protected AppProperties property = new AppProperties();
MainFrame frm=null;
SqlService sql=null;

public VoucherSum() {initComponents();}

public VoucherSum(MainFrame f, SqlService s, ResourceBundle r) {
frm=f;
sql=s;
resources=r;
initComponents();
}

public void transferSelectData(Vector data){
  boolean test=false;
  long time=System.currentTimeMillis();
  // Element 0 of the passed vector keys the total, which is shown in its string form.
  jTextField1.setText(""+sql.getTotalForVoucher(data.get(0)));
  if (test) System.out.println(".... action was taken ... "+
    (System.currentTimeMillis()-time)+" ms.");
}

public void transferSelectData2(Vector data, boolean inc){
  boolean test=false;
  long time=System.currentTimeMillis();
  // A null vector shows an asterisk instead of a total. Otherwise the grouped totals are shown in
  // the vector's string form, with inc passed through to the query.
  if(data!=null){
    Vector v=sql.getTotalForVoucherGrouped(data.get(0),inc);
    jTextField1.setText(""+v);
    }
  else jTextField1.setText("*");
  if (test) System.out.println(".... action was taken ... "+
    (System.currentTimeMillis()-time)+" ms.");
}

private void initComponents() {
jLabel1 = new JLabel();
jTextField1 = new JTextField();

setLayout(new GridBagLayout());

jLabel1.setFont(property.getTitle2Font());
// The title comes from the global Main resources, not from the bundle passed to the constructor,
// so both constructors label it the same way.
jLabel1.setText(Main.resources.getString("voucherSum"));
GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
gridBagConstraints1.gridx = 0;gridBagConstraints1.gridy = 0;
gridBagConstraints1.fill=GridBagConstraints.HORIZONTAL;
gridBagConstraints1.insets = new Insets(1, 0, 1, 10);
add(jLabel1, gridBagConstraints1);

jTextField1.setEditable(false);
jTextField1.setFont(property.getInputFont());
jTextField1.setHorizontalAlignment(JTextField.RIGHT);
gridBagConstraints1 = new GridBagConstraints();
gridBagConstraints1.gridx = 1;gridBagConstraints1.gridy = 0;
// The field spans two columns and takes the extra horizontal space through weightx, while the
// label, with no weight, keeps its natural width.
gridBagConstraints1.gridwidth = 2;
gridBagConstraints1.fill=GridBagConstraints.HORIZONTAL;
gridBagConstraints1.weightx=0.7;
gridBagConstraints1.insets = new Insets(1, 2, 1, 0);
add(jTextField1, gridBagConstraints1);
}

// Variables declaration ...
JLabel jLabel1;
JTextField jTextField1;
}
