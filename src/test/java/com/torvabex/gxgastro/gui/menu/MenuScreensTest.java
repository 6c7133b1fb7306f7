package com.torvabex.gxgastro.gui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.torvabex.gxgastro.DbTestBase;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.overriden.OrderButton;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;

import org.junit.Test;

/**
 * Menu admin on the CI database: an item added to a group, laid out and regrouped in the touch
 * layout editor, the demo limit on new menus and a menu deleted with its items.
 */
public class MenuScreensTest extends DbTestBase {

    static int itemsInGroup(int group) {
        return sql.resultSetToVectorVectors(sql.exeQuery(sql.getAllItemsMenuGrStr("", "", sql.local, group)), true).size();
    }

    @Test
    public void itemAddedToGroupAndMovedInLayoutEditor() {
        MenuAdmin ma = new MenuAdmin(new JFrame(), frm, sql, Main.resources, null);
        assertTrue(ma.selected > -1 && ma.selMat > -1);
        int before = itemsInGroup(1);
        ma.cbm2.setSelectedId(new Integer(1));
        ma.addNewMenuItem(ma.selMat);
        assertEquals(before + 1, itemsInGroup(1));
        int id = ((Number) sql.resultSetToVector(sql.exeQuery("SELECT MAX(ID_ITEMOFMENU) FROM tblitemofmenu"), true).get(0)).intValue();

        // the layout editor of group 1 shows it; moving right is saved
        JDialog d = new JDialog();
        MenuItemEditor2 ed = new MenuItemEditor2(sql);
        MenuTester2 mt = new MenuTester2(d, sql, frm, Main.resources, ed, 1, d);
        OrderButton b = button(mt, id);
        assertNotNull(b);
        int x = b.getButtonX();
        b.doClick();
        assertEquals(b.vec, ed.data);
        ed.moveRight();
        Vector row = sql.resultSetToVector(sql.getOneMenuItem(id), true);
        assertEquals(x + 1, ((Number) row.get(9)).intValue());

        // moved to no group it leaves the panel
        ed.cbm.setSelectedId(new Integer(0));
        ed.setGroup();
        assertEquals(0, ((Number) sql.resultSetToVector(sql.getOneMenuItem(id), true).get(12)).intValue());
        assertEquals(null, button(mt, id));
        assertFalse(mt.d1.isVisible());
    }

    static OrderButton button(MenuTester2 mt, int id) {
        for (int i = 0; i < mt.usedButtons.size(); i++) {
            OrderButton b = (OrderButton) mt.usedButtons.get(i);
            if (b.getIdInt() == id) return b;
        }
        return null;
    }

    static int menus() {
        return Integer.parseInt("" + sql.getMenuCount());
    }

    @Test
    public void demoLimitRefusesAFifthMenuAndAMenuGoesWithItsItems() {
        MenuAdmin ma = new MenuAdmin(new JFrame(), frm, sql, Main.resources, null);
        while (menus() < ma.DEMO_LIMIT) ma.addNewEmptyMenu();
        messages.clear();
        ma.addNewEmptyMenu();
        assertEquals(ma.DEMO_LIMIT, menus());
        assertTrue(messages.contains(Main.resources.getString("demoOver")));

        // the newest menu gets an item and is deleted from the menu bar
        ma.sst.scrollToMaxId(1, ma.jTable1);
        int items = ma.sstm.getRowCount();
        ma.addNewMenuItem(ma.selMat);
        assertEquals(items + 1, ma.sstm.getRowCount());
        confirm = true;
        JMenu m = ma.MainMenu.getMenu(0);
        for (int i = 0; i < m.getItemCount(); i++)
            if (Main.resources.getString("butDelete").equals(m.getItem(i).getText())) m.getItem(i).doClick();
        confirm = false;
        assertEquals(ma.DEMO_LIMIT - 1, menus());
    }
}
