/*
 * Renders table cells as a panel with a centered text label and an icon on its right edge, inside
 * a raised etched border, with an optional tooltip.
 */
package com.torvabex.gxgastro.gui.overriden;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.TableCellRenderer;

class HRender extends JLabel implements TableCellRenderer {
  String myname = null;
  Icon icon = null;
  Image img = null;
  String tooltip = null;
  JPanel panel;
  JLabel grlab;

  public HRender(String name, String pixmap) {
    super();
    // A null name throws NullPointerException here. The three-argument constructor replaces null
    // with an empty string instead.
    myname = new String(name);
    // ImageIcon(String) reads pixmap as a file path. updateIcon instead resolves a classpath
    // resource under /com/torvabex/gxgastro/.
    icon = new ImageIcon(pixmap);
    // The warning is printed only for a non-empty path whose image did not finish loading. The
    // icon is kept either way.
    if (pixmap.length() > 0 && ((ImageIcon) icon).getImageLoadStatus() != MediaTracker.COMPLETE)
      System.out.println("No URL for icon !!! " + pixmap);
  }

  public HRender(String name, String pixmap, String tt) {
    super();
    if (name == null) {
      name = "";
    }
    myname = new String(name);
    icon = new ImageIcon(pixmap);
    tooltip = tt;
    if (pixmap.length() > 0 && ((ImageIcon) icon).getImageLoadStatus() != MediaTracker.COMPLETE)
      System.out.println("No URL for icon !!! " + pixmap);
  }

  /**
   * Builds a fresh panel on each call and ignores the value, selection and focus arguments, so
   * every cell this renderer draws looks the same.
   */
  public Component getTableCellRendererComponent(JTable table,
      Object value, boolean isSelected, boolean hasFocus, int row, int column) {

    panel = new JPanel();
    grlab = new JLabel(icon);
    panel.setLayout(new BorderLayout());
    panel.add(grlab, BorderLayout.EAST);
    panel.setBounds(0, 0, 0, 0);

    JLabel lab = new JLabel(myname);
    lab.setHorizontalAlignment(SwingConstants.CENTER);
    lab.setBorder(null);
    panel.add(lab, BorderLayout.CENTER);
    if (tooltip != null)
      panel.setToolTipText(tooltip);
    panel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
    return panel;
  }
  /**
   * Takes effect on the next render, because getTableCellRendererComponent reads icon each time.
   * pixmap is a path relative to /com/torvabex/gxgastro/.
   */
  public void updateIcon(String pixmap) {
    icon = new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/" +
                                                pixmap));
  }


}
