/*
 * Edits the selected button of the menu tester's grid: it moves, widens, narrows, shifts rows,
 * reflows columns, changes the icon, deletes, and places hidden items. All edits act on the shared
 * mt.sel and mt.usedButtons held by the tester. Each edit calls update() on every button it
 * changes and then repaintMenuPanel(), which clears the tester panel and redraws it from a new
 * query for the current group. Most edits do nothing while mt.sel is null, so a button must be
 * clicked first.
 */
package com.torvabex.gxgastro.gui.menu;

import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.OrderButton;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Dimension;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JDialog;

/**
 * Editor of item menu, second version
 * Edits the selected button of the menu tester and redraws the menu panel after each change
 */


public class MenuItemEditor2 extends MenuItemEditor {

	public MenuItemEditor2(SqlService s1) {
		super();
		sql=s1;
		init();
		cbm.setCB(jComboBox2);
	}

	public void arrange() {
		// The selection is cleared first so the redrawn panel highlights nothing. The Puzzle then
		// builds its matrix from usedButtons, fills it and arranges it, in that order.
		boolean test=false;
		mt.sel=null;
		mt.getTotal();
		if (test) {
			super.arrange();
			sql.fg.listVector(mt.usedButtons);
		}
		Puzzle p=new Puzzle(0,mt.usedButtons);
		p.genMatrix();
		if (test) p.listMatrix();
		p.fillMatrix();
		if (test) p.listMatrix();
		p.arrange();
		if (test) p.listMatrix();
		repaintMenuPanel();
	}
  
  public void moveRight () {
  	boolean test=false;
  	if (mt.sel==null) return ;
  	if (test) System.out.println("You magore souradnice jsou..."+mt.sel.getButtonX()+" | "+
  		mt.sel.getButtonY()+" | "+mt.sel.getIdInt());
  	// This swaps places with the neighbour that findRight returns: the neighbour moves one step
  	// left and the selected button moves one step right. When there is no neighbour, the selected
  	// button only moves into the next cell.
  	OrderButton ob=mt.findRight(mt.sel);
  	if (ob!=null) {
  		if (test) System.out.println("... ob");
  		ob.moveLeft();
  		ob.update();
  	}
  	mt.sel.moveRight();
  	mt.sel.update();
  	repaintMenuPanel();
  	// The red border is set after the redraw so the selected button stays marked.
  	mt.sel.setBorder(mt.redBorder);
  }

  public void moveLeft () {
  	boolean test=false;
  	if (mt.sel==null) return ;
  	if (test) System.out.println("You magore souradnice jsou..."+mt.sel.getButtonX()+" | "+
  		mt.sel.getButtonY()+" | "+mt.sel.getIdInt());
  	// This is the same swap as moveRight, mirrored: the left neighbour moves right.
  	OrderButton ob=mt.findLeft(mt.sel);
  	if (ob!=null) {
  		if (test) System.out.println("... ob");
  		ob.moveRight();
  		ob.update();
  	}
  	mt.sel.moveLeft();
  	mt.sel.update();
  	repaintMenuPanel();
  	mt.sel.setBorder(mt.redBorder);
  }

  public void moveDown () {
  	boolean test=false;
  	if (mt.sel==null) return ;
  	if (test) System.out.println("You magore souradnice jsou..."+mt.sel.getButtonX()+" | "+
  		mt.sel.getButtonY()+" | "+mt.sel.getIdInt());
  	// Vertical swap: the button below moves up while the selected one moves down.
  	OrderButton ob=mt.findDown(mt.sel);
  	if (ob!=null) {
  		if (test) System.out.println("... ob");
  		ob.moveUp();
  		ob.update();
  	}
  	mt.sel.moveDown();
  	mt.sel.update();
  	repaintMenuPanel();
  	mt.sel.setBorder(mt.redBorder);
  }
  
  public void moveUp () {
  	boolean test=false;
  	if (mt.sel==null) return ;
  	if (test) System.out.println("You magore souradnice jsou..."+mt.sel.getButtonX()+" | "+
  		mt.sel.getButtonY()+" | "+mt.sel.getIdInt());
  	// Vertical swap: the button above moves down while the selected one moves up.
  	OrderButton ob=mt.findUp(mt.sel);
  	if (ob!=null) {
  		if (test) System.out.println("... ob");
  		ob.moveDown();
  		ob.update();
  	}
  	mt.sel.moveUp();
  	mt.sel.update();
  	repaintMenuPanel();
  	mt.sel.setBorder(mt.redBorder);
  }
  

  /**
   * Does nothing when sel is null. Buttons on the same row from the first column after sel are pushed
   * right before sel widens. For x=2, w=2 that is column 4 on.
   */
  public void grow () {
  	if (mt.sel==null) return ;
  	Puzzle p=new Puzzle(mt.usedButtons);
  	mt.moveRight(p.getButtonsFrom(mt.sel.getButtonX()+mt.sel.getButWidth(),mt.sel.getButtonY()));
  	mt.sel.setW(mt.sel.getButWidth()+1);
  	mt.sel.update();
  	repaintMenuPanel();
  }
  
  public void shrink () {
  	// Width 1 is the minimum. With x=2 and w=3, the buttons from column 5 on are pulled left one
  	// step before the width drops to 2. The start column is worked out from the old width.
  	if (mt.sel==null || mt.sel.getButWidth()==1) return;
  	Puzzle p=new Puzzle(mt.usedButtons);
  	mt.moveLeft(p.getButtonsFrom(mt.sel.getButtonX()+mt.sel.getButWidth(),mt.sel.getButtonY()));
  	mt.sel.setW(mt.sel.getButWidth()-1);
  	mt.sel.update();
  	repaintMenuPanel();  	
  }
   
	/**
	 * Synchronize content of panel of tab buttons with entity holder
	 * of order button
	 *
	 */
  public void repaintMenuPanel() {
		mt.jPanel2.removeAll();
  	((MenuTester2)mt).initButtons();
  	((MenuTester2)mt).repaint();
  	mt.revalidate();
  	mt.title(data);
  }
  
	public void exit() {
  	// The selection is dropped before the redraw so that no red border is left behind when the
  	// editor closes.
  	mt.sel=null;
  	repaintMenuPanel();
  	super.exit();
	}

	public void lineLeft() {
  	if (mt.sel==null) return ;
  	int x=mt.sel.getButtonX();
  	// Nothing happens in the first column, or when a button already sits on the left. With x=3 and
  	// w=2, the buttons from column 5 and the selected button each move one step left.
  	if (x<=1) return;
  	OrderButton ob=mt.findLeft(mt.sel);
  	if (ob!=null)	return;
  	Puzzle p=new Puzzle(mt.usedButtons);
  	int y=mt.sel.getButtonY();
  	int w=mt.sel.getButWidth();
  	Vector butt=p.getButtonsFrom(x+w,y);
  	mt.moveLeft(butt);
  	mt.sel.moveLeft();
  	mt.sel.update();
  	// doClick runs the selection listener again, which marks the button and reopens the editor
  	// dialog.
  	mt.sel.doClick();
  	repaintMenuPanel();
	}

	public void lineRight() {
  	if (mt.sel==null) return ;
  	int x=mt.sel.getButtonX();
  	// Unlike lineLeft, this has no bound and no neighbour check. Everything from column x+w, and
  	// the selected button, moves one step right.
  	Puzzle p=new Puzzle(mt.usedButtons);
  	int y=mt.sel.getButtonY();
  	int w=mt.sel.getButWidth();
  	Vector butt=p.getButtonsFrom(x+w,y);
  	mt.moveRight(butt);
  	mt.sel.moveRight();
  	mt.sel.update();
  	mt.sel.doClick();
  	repaintMenuPanel();
	}

	/**
	 * Moves the buttons of the rightmost column to a new row under the lowest row, at x=1,2,...
	 * with width 1. With max X 5 and max Y 3, they go to row 4. The final click happens only
	 * when mt.sel is set.
	 */
	public void changeRatio() {
		boolean test=false;
		if (test) System.out.println("Ratio change started ...");
  	Puzzle p=new Puzzle(mt.usedButtons);
  	OrderButton b=p.getMaxX();
  	if (b==null) {
  		if (test) System.out.println("Max X button is null...");
  		return;
  	};
  	int x=b.getButtonX();
  	b=p.getMaxY();
  	if (b==null) {
  		if (test) System.out.println("Max X button is null...");
  		return;
  	};
  	int y=b.getButtonY()+1;
  	Vector vec=p.getColumn(x);
  	for (int i=0;i<vec.size();i++) {
  		b=(OrderButton)vec.get(i);
  		b.set(i+1,y,1);
  		b.update();
  	};  		
  	repaintMenuPanel();
  	if (mt.sel!=null) mt.sel.doClick();
	}

	public void changeIcon() {
		if (mt.sel==null) return ;
		ResourceBundle res=mt.res;
		boolean test=false;
		if (test) System.out.println("Icon of button will be now changed ...");
		JDialog d=new JDialog(mt.dia,true);
		IconChooser2 p=new IconChooser2(sql,d);
		d.setTitle(res.getString("selectIcon"));
		d.setModal(true);
		d.setSize(new Dimension(780,340));
		d.getContentPane().add(p);
		mt.frm.toCenterScreen(d);
		// The dialog is modal, so show() blocks until it closes. A null selUrl means no icon was
		// picked, and the button is left as it was.
		d.show();
		if (p.selUrl!=null) {
			mt.sel.setImgUrl(p.selUrl);
			mt.sel.update();
		}
		repaintMenuPanel();
	}
	
	public void deleteRec () {
		if (mt.sel==null) return;
		// The record is deleted only after the user confirms. The selection is then cleared
		// because its row no longer exists, and the redraw drops the button.
		if (!new YesOrNo(mt.frm,mt.frm,mt.res,"butDelete","realyDelete","question.png").action) return;
		sql.deleteItemOfMenu(mt.sel.getIdInt());
		mt.sel=null;
		repaintMenuPanel();
	}
	
	public void searchHidden () {
		boolean test=true;
		if (test) System.out.println("Searching of item is now started...");
  	Puzzle p=new Puzzle(mt.usedButtons,3);
  	OrderButton ob=p.findHidden();
  	p.genMatrix();
  	p.fillMatrix3();
  	if (test) {
  		p.listMatrix();
  		System.out.println("Found hidden button ... "+ob);
  	};
  	if (ob!=null) {
  		// firstFree2 returns the free cell with the column in width and the row in height. The
  		// found button is set there with width 1 and becomes the selection.
  		Dimension d=p.firstFree2();
  		mt.sel=ob;
  		mt.sel.set(d.width,d.height,1);
  		mt.sel.update();
  		mt.sel.doClick();
  		repaintMenuPanel();
  	};
  	// When no hidden button is found, the current selection is clicked again so the editor stays
  	// on it.
  	if (mt.sel!=null) mt.sel.doClick();
	}

}
