/*
 * Shows the menu buttons of one tab in a dialog, and keeps the item editor in a second dialog, d1.
 * Clicking an item button reads its row through sql, gives it to the editor as data, titles d1
 * from that row and shows d1. Clicking a tab replaces the whole content with a new tester for that
 * group.
 */
package com.torvabex.gxgastro.gui.menu;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.orders.AddOrderItem;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;

/** Menu tester dialog, clicking a button loads the menu item into the menu edit panel (MenuItemEditor)
  */

public class MenuTester extends AddOrderItem {

	public MenuItemEditor ed;
	public JDialog d1;
    public JDialog dia;

	public MenuTester(Container d, SqlService s1, MainFrame fr, ResourceBundle res1,
	 MenuItemEditor ed1, int id1, JDialog dia1) {
		super(d,s1,fr,res1,id1);
        dia=dia1;
		ed=ed1;
		initTesterDialog();
	}

	public MenuTester() {
	}

	public void initTesterDialog() {
		d1=new JDialog(dia);
		d1.getContentPane().add(ed);
		d1.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		d1.setSize(240,350);
		frm.toCenterScreen(d1);
		// These links back to the editor let it reach this tester as mt and its own dialog as c.
		ed.mt=this;
		ed.c=d1;
		jButton2.setVisible(false);
		jPanel1.remove(jButton2);

	}
	
	void title(Vector v) {
		// The row must have at least 25 entries, or get throws.
		d1.setTitle(v.get(24)+" "+v.get(9)+" "+v.get(10)+" "+v.get(11));
	}

	public void action(JButton b, final int idb) {
		boolean test=false;
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				id=idb;
				ResultSet rs=sql.getOneMenuItem(id);
				Vector v=sql.resultSetToVector(rs);
				ed.data=v;
				title(v);
				d1.show();
			}
		});
	}

	public void tabAction(JButton b, final int idb) {
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				id=0;
				// The new tester is swapped in only when the container is a JDialog; otherwise it
				// is built and dropped.
				MenuTester i=new MenuTester (d,sql,frm,res,ed,idb, dia);
				if (d instanceof JDialog) {
					((JDialog)d).getContentPane().removeAll();
					((JDialog)d).getContentPane().add(i);
					((JDialog)d).validate();
					d.repaint();
				}
			}
		});
	}
}
