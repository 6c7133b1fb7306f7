/*
 * Handles the drag of a row from MenuAdmin's jTable2 onto jTable3 or its scroll pane. Pressing on
 * jTable2 stores that table's selected row in sel. Releasing while current is a drop target adds
 * the row with addNewMenuItem and resets sel to -1. Meanwhile the cursor shows an empty fork with
 * no row held and a full fork while one is held. oldsel caches the last state shown so the cursor
 * is rebuilt only when sel changes.
 */
package com.torvabex.gxgastro.gui.menu;

import java.awt.Component;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

////////////////////////////////////////////////////////////////////////////////
//     definitions of drag & drop event handler                                 /
////////////////////////////////////////////////////////////////////////////////

public class DNDPanelMenu
    extends JPanel
    implements MouseListener, MouseMotionListener
{
  Image img = new ImageIcon(this.getClass().getResource("/com/torvabex/gxgastro/images/no_way.gif")).getImage();
  /**
   * Fork images used for the two custom cursors made in setDNDCursor.
   */
  Image forkImg = new ImageIcon(this.getClass().getResource("/com/torvabex/gxgastro/images/fork1.gif")).getImage();
  Image forkFullImg = new ImageIcon(this.getClass().getResource("/com/torvabex/gxgastro/images/fork1_full.gif")).getImage();
  Toolkit toolkit = Toolkit.getDefaultToolkit();

  // object to use methods from MenuAdmin
  public MenuAdmin m = null;

  // actually selected row
  public int sel = -1;
  /**
   * Value of sel when the cursor was last set; starting at 0, unlike sel's -1, makes the first
   * call set the cursor.
   */
  public int oldsel = 0;

  /**
   * Component given by the latest mouseEntered, used as the drop target when the button is
   * released.
   */
  Component current;

  public DNDPanelMenu(MenuAdmin menu)
  {
    m = menu;
  }

  public void mouseReleased(MouseEvent e)
  {
    // Drops only over jTable3 or its scroll pane and only if a row was picked; the
    // non-short-circuit operators evaluate every part.
    if ((current.equals(m.jTable3) | current.equals(m.jScrollPane5)) & sel != -1)
      m.addNewMenuItem(sel);

    // Clears the held row so the next event shows the empty fork again.
    sel = -1;

    setDNDCursor(e);
  }

  public void mousePressed(MouseEvent e)
  {
    // Only presses on jTable2 start a drag; presses elsewhere leave sel unchanged.
    if (e.getComponent() == m.jTable2)
    {
      sel = m.jTable2.getSelectedRow();
    }

    setDNDCursor(e);
  }

  public void mouseMoved(MouseEvent e)
  {
    setDNDCursor(e);
  }

  public void mouseExited(MouseEvent e)
  {
    setDNDCursor(e);
  }

  public void mouseEntered(MouseEvent e)
  {
    // reset so that the cursor of the entered component is set again
    oldsel = Integer.MIN_VALUE;

    // oldsel was just set to a value sel never takes, so this call always sets the cursor on the
    // newly entered component.
    setDNDCursor(e);

    current = e.getComponent();
  }

  public void mouseClicked(MouseEvent e)
  {}

  public void mouseDragged(MouseEvent e)
  {}

  //**************************************************************************
  // set the cursor to the empty fork, or to the full fork while a row
  // is being dragged
  //***************************************************************************

  public void setDNDCursor(MouseEvent e)
  {

    // Rebuilds the cursor only when sel differs from oldsel. Example: press on row 3 gives sel 3
    // against oldsel -1, so the full fork is shown; later moves change nothing; release sets sel
    // -1 and the empty fork returns. Both cursors use hotspot (7, 5).
    Component comp = e.getComponent();

    if (oldsel != sel)
    {
      if (sel == -1)
      {
        comp.setCursor(toolkit.createCustomCursor(forkImg, new Point(7, 5), ""));
      }
      else
      {
        e.getComponent().setCursor(toolkit.createCustomCursor(forkFullImg, new Point(7, 5), ""));
      }

      oldsel = sel;
    }
  }

}
