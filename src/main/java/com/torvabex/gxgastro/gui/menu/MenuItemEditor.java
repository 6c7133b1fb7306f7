package com.torvabex.gxgastro.gui.menu;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * Button panel of the menu item editor shown beside the menu tester: moves, widens and narrows
 * the selected touch button, changes its icon or group, deletes it. The layout work is done by
 * the overriding hooks of MenuItemEditor2; this base builds the panel and closes it.
 */
public class MenuItemEditor extends JPanel {

    protected AppProperties property = new AppProperties();
    public SqlService sql = null;
    /** Tester whose selected button is edited; set by MenuTester.initTesterDialog. */
    public MenuTester mt = null;
    /** Dialog holding this panel. */
    public Container c = null;
    /** tblitemofmenu row of the edited item (getAllItemsMenuStr columns; 12 = group). */
    public Vector data = null;
    public ResultSetComboBoxModel cbm = null;
    public JComboBox jComboBox2;

    public MenuItemEditor() {
    }

    /** Builds the panel; sql must be set first. */
    public void init() {
        cbm = new GroupComboBox(sql);
        initComponents();
    }

    public void arrange() {
    }

    public void moveRight() {
    }

    public void moveLeft() {
    }

    public void moveUp() {
    }

    public void moveDown() {
    }

    public void grow() {
    }

    public void shrink() {
    }

    public void lineLeft() {
    }

    public void lineRight() {
    }

    public void changeRatio() {
    }

    public void changeIcon() {
    }

    public void deleteRec() {
    }

    public void searchHidden() {
    }

    /** Moves the item into the group chosen in jComboBox2, saves it and closes the editor. */
    public void setGroup() {
        Object g = cbm.getSelectedId();
        if (data == null || g == null) return;
        data.set(12, g);
        sql.updateMenuItem(data);
        exit();
    }

    public void exit() {
        if (c != null) c.setVisible(false);
    }

    private JButton button(String text, String icon, int x, int y, int w) {
        JButton b = new JButton();
        if (text != null) b.setText(ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts").getString(text));
        if (icon != null) b.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/" + icon)));
        b.setFont(property.getButtonFont());
        b.setMargin(new Insets(2, 2, 2, 2));
        add(b, new GridBagConstraints(x, y, w, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0, 0));
        return b;
    }

    private void initComponents() {
        setLayout(new GridBagLayout());
        final JButton[] b = {
            button("menuLineLeft", null, 0, 0, 1), button(null, "up.gif", 1, 0, 1), button("menuLineRight", null, 2, 0, 1),
            button(null, "left.gif", 0, 1, 1), button("menuArrange", null, 1, 1, 1), button(null, "right.gif", 2, 1, 1),
            button("menuShrink", null, 0, 2, 1), button(null, "down.gif", 1, 2, 1), button("menuGrow", null, 2, 2, 1),
            button("menuRatio", null, 0, 3, 1), button("menuHidden", null, 1, 3, 1), button("selectIcon", null, 2, 3, 1),
            button("move", null, 2, 4, 1), button("butDelete", null, 0, 5, 1), button("exit", "exit.gif", 1, 5, 2)};
        jComboBox2 = new JComboBox();
        jComboBox2.setModel(cbm);
        jComboBox2.setFont(property.getInputFont());
        add(jComboBox2, new GridBagConstraints(0, 4, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(1, 1, 1, 1), 0, 0));
        ActionListener l = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Object s = e.getSource();
                if (s == b[0]) lineLeft();
                else if (s == b[1]) moveUp();
                else if (s == b[2]) lineRight();
                else if (s == b[3]) moveLeft();
                else if (s == b[4]) arrange();
                else if (s == b[5]) moveRight();
                else if (s == b[6]) shrink();
                else if (s == b[7]) moveDown();
                else if (s == b[8]) grow();
                else if (s == b[9]) changeRatio();
                else if (s == b[10]) searchHidden();
                else if (s == b[11]) changeIcon();
                else if (s == b[12]) setGroup();
                else if (s == b[13]) deleteRec();
                else exit();
            }
        };
        for (int i = 0; i < b.length; i++) b[i].addActionListener(l);
    }
}
