/*
 * Lists the menu groups as tab buttons over three panels, and draws the items of the chosen group
 * as OrderButtons into jPanel2. Only valid items inside their time window are drawn. The selected
 * button is kept in sel and marked with redBorder. usedButtons holds exactly the drawn buttons,
 * which the item editor reads and rearranges. Clicking an item selects it and opens the editor
 * dialog with the item's row. Clicking a tab redraws jPanel2 for that group.
 */
package com.torvabex.gxgastro.gui.menu;

import com.torvabex.gxgastro.dao.ImagesVec;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.OrderButton;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.border.Border;

/**
 * Second version of menu tester, buttons of the selected menu group are drawn
 * directly to the panel, only valid items in their time window are shown.
 * Pressing a button selects it and opens the item editor
 *
 */

public class MenuTester2 extends MenuTester {
	
	public MenuTester2(Container d, SqlService s1, MainFrame fr, ResourceBundle res1,
		 MenuItemEditor ed1, int id1, JDialog dia1) {
		boolean test=false;
		if (test) System.out.println("second version of tester is started ........");
		// The superclass's no-argument constructor does nothing, so every field is set here. iv is
		// loaded before init() runs, and drawButtons takes each icon from it.
		sql=s1;this.d=d;frm=fr;res=res1;panelId=panelId;dia=dia1;
		ed=ed1;panelId=id1;
		iv=new ImagesVec(sql);
		iv.fillVec();
		rs=sql.getFilteredMenuList("");
		init();
		sql.closeRes(rs);
		initTesterDialog();
	}

	public void tabAction(JButton b, final int idb) {
		boolean test=false;
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			panelId=idb;
			jPanel2.removeAll();
			drawButtons(idb);
		}
	});
}
	
	public void action(JButton b, final int idb) {
		boolean test=false;
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The button's own row (vec) is used, so nothing is queried on a click. The old
				// selection's border is reset, then all borders are reset, and only the clicked
				// button is marked.
				Vector v=((OrderButton)b).vec;
				ed.data=v;
				if (sel!=null) sel.setBorder(new JButton().getBorder());
				sel=(OrderButton)b;
				initBorders();
				b.setBorder(redBorder);
				title(v);
				d1.show();
			}
		});
		
	}
	
	ImagesVec iv;
	// group tabs are split over three rows at these counts
	int X1=10;
	int X2=20;
	
	public void drawButtons(int id) {
		boolean test=false;
		ResultSet rsi=sql.exeQuery(sql.getAllItemsMenuGrStr("","",sql.local,id));
		buttons=sql.resultSetToVectorVectors(rsi,true);
		// A new list is made on every draw, so each redraw replaces usedButtons.
		usedButtons=new Vector<OrderButton>();
        if (test) System.out.println("... buttons will be drawed ...");
		for (int i=0;i<buttons.size();i++) {
            Vector bVec=(Vector)buttons.get(i);
			OrderButton ob=new OrderButton(bVec,sql,iv.getIconByUrl(""+bVec.get(4)));
          // Items that are invalid, or outside their time window at this moment, are neither drawn
          // nor put in usedButtons, so the editor never sees them.
          if (ob.isValid() && ob.isInTime(System.currentTimeMillis())) {
            // The buttons are new objects on every draw, so the selection is matched by id to mark
            // the freshly drawn copy.
            if (sel!=null&&ob.getIdInt()==sel.getIdInt()) {
              if (test) System.out.println("...............border will be colored ....."+sel);
              initBorders();
              ob.setBorder(redBorder);
            };
            ob.addTo(jPanel2);
            // The first column of the row is the item id.
            action(ob,((Number)bVec.get(0)).intValue());
            usedButtons.add(ob);
          };
        }
        if (sel!=null) sel.setBorder(redBorder);
        if (test) System.out.println("Selected button is .."+sel);
		jPanel2.revalidate();
		jPanel2.repaint();
	}

	public void  initBorders() {
		Border b=new JButton().getBorder();
  	Component c[]=jPanel2.getComponents();
  	for (int i=0;i<c.length;i++) {
  		if (c[i] instanceof JButton) {
  			((JButton)c[i]).setBorder(b);
  		};
  	}
	}

	public void initButtons() {
		boolean test=false;
        drawButtons(panelId);
        if (test) System.out.println("Selected button is .."+sel);
        if (sel!=null) sel.setBorder(redBorder);
	}
	
	public void initPanel() {
		boolean test=false;
		// c counts the tabs, with the main tab as 1. With X1=10 and X2=20, the main tab is at x=1
		// and groups 2 to 9 are at x=2 to 9 in jPanel3. Groups 10 to 19 restart at x=0 in jPanel4,
		// and groups from 20 on go to jPanel5.
		int c=1, x=1, y=0;
		GridBagConstraints gbc=new GridBagConstraints(GridBagConstraints.RELATIVE,GridBagConstraints.RELATIVE,1,1,1.0,1.0,
			GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0);
		ImageIcon i=new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/neworder.png"));
		String main=ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts").getString("main");
		JButton b=genBut(main,i);
		// Id 0 is used for the main tab.
		tabAction(b,0);
		jPanel3.add(b,genLay(x++,0));
		ResultSet rs=sql.getAllMenuGroups();
		try {
			while (rs.next()) {
				c++;
				String name=rs.getString(3);
				if (test) System.out.println(rs.getString(4)+". Test GroupOfMenu:"+name);
				b=genBut(name,i);
				tabAction(b,rs.getInt(1));
				if (c==X1||c==X2) x=0;
				if (c<X1) {
					jPanel3.add(b,genLay(x++,y));
				};
				if (c>=X1&&c<X2) {
					jPanel4.add(b,genLay(x++,y));
				};
				if (c>=X2) {
					jPanel5.add(b,genLay(x++,y));
				};
			}
		} catch (SQLException e) {
			e.printStackTrace();
		};
		sql.closeRes(rs);
	}
	
	public GridBagConstraints genLay(int x, int y) {
		// The cell is one column wide and one row high, with equal weights, so every button
		// stretches to fill its share.
		GridBagConstraints gC = new GridBagConstraints(x, 
		  y, 1,1,1.0,1.0,GridBagConstraints.CENTER,
	  GridBagConstraints.BOTH, new java.awt.Insets(0,0,0,0), 0, 0);
	return gC;
}

}
