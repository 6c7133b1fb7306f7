/*
 * Carries out a drag by hand from fr.jTable1 to fr.jTable2 using plain mouse events. A press on
 * jTable1 stores its selected row in sel. mouseEntered remembers the component under the pointer
 * in co. A release while co is jTable2 or its scroll pane, with a row stored, calls
 * fr.addNewMaterial(sel), and sel is then reset to -1. setDNDCursor shows an empty fork while
 * nothing is carried and a full fork while a row is carried.
 */
package com.torvabex.gxgastro.gui.formulas;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

public class DNDPanel extends javax.swing.JPanel implements java.awt.event.MouseListener,
java.awt.event.MouseMotionListener {
    java.awt.Image img = new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/no_way.gif")).getImage();
    java.awt.Image imgf = new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/fork1.gif")).getImage();
    java.awt.Image imgff = new javax.swing.ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/fork1_full.gif")).getImage();
    java.awt.Toolkit t = java.awt.Toolkit.getDefaultToolkit();
    public FormulaRows fr = null;
    public int sel = -1;
    /**
     * Holds the sel value for which a cursor was last set. Starting at 0 while sel starts at -1
     * makes the first event set a cursor.
     */
    public int oldsel = 0;
    Component co;
    public DNDPanel(FormulaRows f) {
        fr = f;
    }
    public void mouseReleased(MouseEvent e) {
       
        // co is assigned only in mouseEntered, so a release must come after at least one enter
        // event. The single | and & evaluate both operands.
        if((co.equals(fr.jTable2) | co.equals(fr.jScrollPane2)) & sel!=-1) {
            
            fr.addNewMaterial(sel);
        }
        // Resetting sel after each release makes the next cursor update show the empty fork again.
        sel = -1;
        setDNDCursor(e);
    }
    public void mousePressed(MouseEvent e) {
       
        if(e.getComponent() == fr.jTable1) {
            sel = fr.jTable1.getSelectedRow();
        }
        
        setDNDCursor(e);
    }
    public void mouseMoved(MouseEvent e) {
        setDNDCursor(e);
    }
    public void mouseDragged(MouseEvent e) {
        
    }
    public void mouseExited(MouseEvent e) {
        setDNDCursor(e);
    }
    public void mouseClicked(MouseEvent e) {
    }
    public void mouseEntered(MouseEvent e) {
        // Resetting oldsel to a value sel never takes makes the entered component get a cursor.
        oldsel = -2;
        setDNDCursor(e);
        co = e.getComponent();
    }

    public void setDNDCursor(MouseEvent e) {
        java.awt.Component c = e.getComponent();
        // A cursor is created only when sel has changed since the last call. The hotspot is at
        // (7,5) in both images.
        if(oldsel != sel) {
            if(sel == -1) {
                
                c.setCursor(t.createCustomCursor(imgf,new Point(7,5),""));
            } else {
                e.getComponent().setCursor(t.createCustomCursor(imgff,new Point(7,5),""));
            }
            oldsel = sel;
        }
    }
}
