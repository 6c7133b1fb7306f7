/*
 * Keeps a square grid of button positions, matrix, indexed as matrix[row][column] and built from
 * the OrderButton list but. genMatrix must run before any fill, setMatrix or firstFree call,
 * because those methods index into matrix. The fill methods drop each button into the cell at its
 * own column and row, clamped to the grid, and fillMatrix2 and fillMatrix3 also span its width.
 * Cells normally hold a list of buttons so that overlaps can be counted, but fillMatrix2
 * overwrites cells with the button itself, and buttons and getButAt read that form. arrange uses
 * firstFree and addToMatrix to move buttons out of row 0, column 0 and stacked cells.
 */
package com.torvabex.gxgastro.gui.menu;

import com.torvabex.gxgastro.gui.overriden.OrderButton;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JButton;

public class Puzzle {
	public int size = 0;
	public Vector but = new Vector();
	int COL_COUNT = 5;
	/**
	 * Side length of the grid built by genMatrix and the upper clamp for button positions; it
	 * stays 20 unless changeMax resets it.
	 */
	int VECTOR_MAX = 20;
	/**
	 * Widest span, in cells, that setMatrix2 lets a button cover.
	 */
	public int MAX_W = 5;
	public Vector matrix = new Vector();
	public int maxX=0;
	public int maxY = 0;
		
	public Puzzle() {

	}

	/**
	 * Only records the buttons, resizes VECTOR_MAX and sets every button's width to 1; no grid is
	 * built here.
	 */
	public Puzzle(int s,Vector b) {
		size = s;
		but = b;
		changeMax();
		resetLength();
	
	}
	
	public Puzzle(Vector b) {
		but = b;
		genMatrix();
	}
	
	 /**
	  * Only v equal to 3 builds and fills a grid, with multi-cell lists via fillMatrix3; any other
	  * v leaves matrix empty.
	  */
	 public Puzzle(Vector b,int v) {
			but = b;
			switch (v) {
			case 3:	
				genMatrix();
			fillMatrix3();
			break;
			}
	 }
	
	 /**
	  * Thresholds run from loosest to tightest, so the last one that matches wins: 25 buttons pass
	  * <100, <80, <60, <50 and <30 and end at 7. At 100 or more buttons the value is left as it
	  * was.
	  */
	 public void changeMax() {
		 if (but.size()<100) VECTOR_MAX =11;
		 if (but.size()<80) VECTOR_MAX = 10;
		 if (but.size()<60) VECTOR_MAX = 9;
		 if (but.size()<50) VECTOR_MAX = 8;
		 if (but.size()<30) VECTOR_MAX = 7;
		 if (but.size()<20) VECTOR_MAX = 6;
		 if (but.size()<12) VECTOR_MAX = 5;
	 }
	 public void resetLength() {
		 for (int i = 0; i<but.size();i++) {
		 		OrderButton ob = (OrderButton) but.get(i);
		 		ob.setW(1);
		 		ob.update();
		 }
	 }
	
	/**
	 * Builds VECTOR_MAX rows of VECTOR_MAX empty cell lists and replaces any previous grid.
	 */
	public Vector genMatrix() {
		boolean test = false;
		matrix = new Vector(VECTOR_MAX);
		for (int i = 0; i < VECTOR_MAX; i++) {
			Vector v2 = new Vector(VECTOR_MAX);
			for (int j = 0; j < VECTOR_MAX; j++) {
				v2.add(new Vector());
			}
		if (test) System.out.println("****"+v2);
		matrix.add(v2);	
		}
		return matrix;

		}
	public Vector fillMatrix() {
		for (int i=0;i<but.size();i++) {
			OrderButton b =(OrderButton)but.get(i);
			setMatrix(b);
		}
		return matrix;
		
	}
	/**
	 * Stacks the button in the single cell at its position. A position outside the grid is clamped
	 * to the nearest edge, so column 25 with VECTOR_MAX 20 lands in column 19.
	 */
	public void setMatrix(OrderButton b) {
		int x = b.getButtonX();
		int y = b.getButtonY();
		int w = b.getButWidth();
		if (x>= VECTOR_MAX) x=VECTOR_MAX-1;
		if (y>= VECTOR_MAX) y=VECTOR_MAX-1;
		if (x<0) x = 0;
		if (y<0) y = 0;
		if (w<1) w=1;
		
		Vector yVec = (Vector)matrix.get(y);
		
		Vector xVec = (Vector)yVec.get(x);
			xVec.add(b);
	
		
	}

	public Vector fillMatrix2() {
		for (int i=0;i<but.size();i++) {
			OrderButton b =(OrderButton)but.get(i);
			setMatrix2(b);
		}
		return matrix;
		
	}
	/**
	 * Writes the button itself into each covered cell and replaces what was there, with the width
	 * held to 1..MAX_W.
	 */
	public void setMatrix2(OrderButton b) {
		boolean test = false;
		int x = b.getButtonX();
		int y = b.getButtonY();
		int w = b.getButWidth();
		if (x>= VECTOR_MAX) x=VECTOR_MAX-1;
		if (y>= VECTOR_MAX) y=VECTOR_MAX-1;
		if (w>MAX_W) w=MAX_W;
		if (x<0) x = 0;
		if (y<0) y = 0;
		if (w<1) w=1;

		Vector yVec = (Vector)matrix.get(y);
		// The row-size check cuts a span at the right edge: x=18 and w=5 on a 20-wide row fill
		// only columns 18 and 19.
		for (int i = 0;i<w&&x+i<yVec.size();i++) {	
				yVec.set(x+i,b);
				
		}
		if (test) System.out.println(yVec);

	}
	public Vector fillMatrix3() {
		for (int i=0;i<but.size();i++) {
			OrderButton b =(OrderButton)but.get(i);
			setMatrix3(b);
		}
		return matrix;
		
	}
	/**
	 * Works like setMatrix but adds the button to every cell across its width, so overlapping
	 * buttons show up as lists longer than one. The width is not capped by MAX_W, only by the end
	 * of the row.
	 */
	public void setMatrix3(OrderButton b) {
		int x = b.getButtonX();
		int y = b.getButtonY();
		int w = b.getButWidth();
		if (x>= VECTOR_MAX) x=VECTOR_MAX-1;
		if (y>= VECTOR_MAX) y=VECTOR_MAX-1;
		if (x<0) x = 0;
		if (y<0) y = 0;
		if (w<1) w=1;

		Vector yVec = (Vector)matrix.get(y);
		for (int i = 0;i<w&&x+i<yVec.size();i++) {	
				Vector xVec = (Vector)yVec.get(x+i);
				xVec.add(b);
				
		}
	}
	

	
	/**
	 * Skips row 0 and column 0. It returns the first empty cell in row-major order as
	 * Dimension(column, row); when no cell is free it returns (VECTOR_MAX, VECTOR_MAX), which lies
	 * outside the grid.
	 */
	public Dimension firstFree() {
	
		for (int i=1;i<matrix.size();i++) {
			Vector row = (Vector)matrix.get(i);
			for (int j=1; j<row.size();j++) {
				Vector item = (Vector)row.get(j);
				if (item.size()==0) {
					return new Dimension(j,i);
				}
			}
			
		}
		return new Dimension(VECTOR_MAX,VECTOR_MAX);

		
	}
	
	/**
	 * changeMax runs first, so only columns below the button-dependent limit are searched: 10
	 * buttons give VECTOR_MAX 5, which means columns 1 to 4 in each row. Rows are not limited.
	 */
	public Dimension firstFree2() {
		changeMax();
		
		for (int i=1;i<matrix.size();i++) {
			Vector row = (Vector)matrix.get(i);
			for (int j=1; j<row.size()&&j<VECTOR_MAX;j++) {
				Vector item = (Vector)row.get(j);
				if (item.size()==0) {
					return new Dimension(j,i);
				}
			}
			
		}
		return new Dimension(VECTOR_MAX,VECTOR_MAX);

		
	}
	

	public void listMatrix() {
		
		System.out.println("Test listing of MATRIX....");
		for (int i = 0;i<matrix.size();i++) {
			Vector row = (Vector)matrix.get(i);
			System.out.println(sizes(row));
		}
		
	}
	/**
	 * For grids filled by fillMatrix2, an untouched cell still holds a list and prints blank,
	 * while a cell holding a button prints X.
	 */
	public void listMatrix2() {
		
		System.out.println("Test listing of MATRIX....");
		for (int i = 0;i<matrix.size();i++) {
			Vector row = (Vector)matrix.get(i);
			System.out.println(buttons(row));
		}
		
	}
	
	/**
	 * A cell with no buttons shows as a blank, otherwise as its button count.
	 */
	public  Vector sizes(Vector row) {
		Vector ret = new Vector();
		
		for (int i = 0;i<row.size();i++) {
			Vector v = (Vector)row.get(i);
			if (v.size()==0) {
				
				ret.add(" ");
			} else 
			ret.add(new Integer(v.size()));
		}
		
		return ret;
		
	}
	public Vector buttons(Vector row) {
		Vector ret = new Vector();	
		for( int i = 0;i<row.size();i++) {
			Object o = row.get(i);
			
			if (o instanceof Vector)
			ret.add(" ");
			else ret.add("X");
		}
		return ret;
	}
	/**
	 * Moves every button out of row 0 and column 0, then cuts any stacked cell down to its first
	 * button, and places each moved button in the firstFree cell with width 1. firstFree only
	 * returns empty cells from row 1 and column 1, so a moved button never lands back in a cell
	 * that is still being emptied.
	 */
	public void arrange() {
		for (int i = 0;i<matrix.size();i++) {
			Vector row = (Vector)matrix.get(i);
			for (int j = 0;j<row.size();j++) {
				Vector items = (Vector)row.get(j);
				if (i==0) {
					// index stays at 0 while items are removed, so the cell is emptied
					for (int k=0;k<items.size();k--,k++) {
					OrderButton ob = (OrderButton)items.get(k);
					Dimension ff = firstFree();
					ob.set(ff.width,ff.height,1);
					ob.update();	
					addToMatrix(ff,ob);
				
					items.remove(k);
					} 
					
				} 
				 if(j==0) {
						for (int k=0;k<items.size();k--,k++) {
						OrderButton ob = (OrderButton)items.get(k);
						Dimension ff = firstFree(); 
						ob.set(ff.width,ff.height,1);
						ob.update();
						addToMatrix(ff,ob);
				
						items.remove(k);

						}
				 }
				// Removes from the end so the first button stays in the cell.
				while (items.size()>1) {
					OrderButton ob = (OrderButton)items.get(items.size()-1);
					Dimension ff = firstFree();
					ob.set(ff.width,ff.height,1);
					ob.update();
					addToMatrix(ff,ob);
					items.remove(items.size()-1);
				}


		}
	}
	}
	/**
	 * Vectors are held by reference, so items.add alone changes the grid; the two set calls store
	 * the same objects back.
	 */
	public void addToMatrix(Dimension d,OrderButton ob) {
		Vector row = (Vector)matrix.get(d.height);
		Vector items = (Vector)row.get(d.width);
		items.add(ob);
		row.set(d.width,items);
		matrix.set(d.height,row);
	}

	
	/**
	 * Only y is clamped, to the last row. The method returns the button when the cell holds one
	 * directly, as fillMatrix2 leaves it, and null when the cell holds a list.
	 */
	public OrderButton getButAt(int x, int y) {
		boolean test = false;
		if (y>=matrix.size()) y=matrix.size()-1;
		Vector row=(Vector)matrix.get(y);
		Object o= (Object)row.get(x);
		if (test) System.out.println(" found object...."+o);
		if  (o instanceof JButton) {
			return(OrderButton)o;
		}
		else return null;
	}

	/**
	 * Reads the button list, not the grid, and collects the buttons in row y at column x or
	 * further right, in list order.
	 */
	public Vector getButtonsFrom(int x, int y) {
		boolean test = false;
		Vector v = new Vector();
		for(int i = 0;i<but.size();i++) {
			OrderButton b =(OrderButton)but.get(i);
			if (b.getButtonY()==y&&b.getButtonX()>=x)				v.add(b);
		}
		
	return v;
		
	}
	
	/**
	 * Ties keep the earliest button in the list, here and in getMaxY, and an empty list gives
	 * null.
	 */
	public OrderButton getMaxX() {
		if (but.size()==0) return null;
		OrderButton max =(OrderButton)but.get(0);
		for(int i = 1;i<but.size();i++) {
			OrderButton b =(OrderButton)but.get(i);
			if (b.getButtonX()>max.getButtonX()) max = b;
		}
	return max;
		
	}
	public OrderButton getMaxY() {
		if (but.size()==0) return null;
		OrderButton max =(OrderButton)but.get(0);
		for(int i = 1;i<but.size();i++) {
			OrderButton b =(OrderButton)but.get(i);
			if (b.getButtonY()>max.getButtonY()) max = b;
		}
	return max;
		
	}

	/**
	 * Returns null for an empty list, but an empty Vector when the list has buttons and none of
	 * them is in column x.
	 */
	public Vector getColumn(int x) {
		if (but.size()==0) return null;
		Vector v = new Vector();
		for(int i = 0;i<but.size();i++) {
			OrderButton b =(OrderButton)but.get(i);
			if (b.getButtonX()==x) v.add(b);
		}
	return v;
		
	
	}
	
	/**
	 * Returns the button added second to the first cell, in row-major order, that holds more than
	 * one button; it returns null when no cell is stacked.
	 */
	public OrderButton findHidden() {
		boolean test = false;
		
		if (test) System.out.println("Searching is started .."+matrix.size());
		
		for(int i =0;i<matrix.size();i++) {
			Vector row = (Vector)matrix.get(i);
			if (test)System.out.println("Row size is ... "+row.size());
			for (int j =0;j<row.size();j++) {
				Vector depth = (Vector)row.get(j);
				if (test)System.out.println("..."+i+"|"+j+"|"+depth);
				if (depth.size()>1) {
					return (OrderButton)depth.get(1);
				}
			}
		}
		return null;
		}
	
	
}
