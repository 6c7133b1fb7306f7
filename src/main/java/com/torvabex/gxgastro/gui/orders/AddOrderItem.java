/*
 * Swing panel for picking a menu item for an order: a grid of buttons for the currently valid
 * items of one menu group, above a row of group tabs and a store button. The constructor loads the
 * menu list into rs, and init builds the icon cache, the layout, the item buttons from rs and then
 * the tabs; only after that is rs closed. Clicking an item stores its id and hides the host
 * container. Clicking a tab replaces the host dialog's content with a new panel for that group.
 * The find and move methods locate and shift OrderButtons in usedButtons by grid cell.
 */
package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.dao.ImagesVec;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.menu.Puzzle;
import com.torvabex.gxgastro.gui.overriden.OrderButton;
import com.torvabex.gxgastro.gui.stores.StoreItemSelector;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class AddOrderItem extends JPanel {

    /**
     * Host window: item clicks hide it, and tab clicks replace its content when it is a JDialog.
     */
    public Container d = null;
    public SqlService sql = null;
    public MainFrame frm = null;
    public ResourceBundle res = null;
    Vector tables = new Vector();
    protected AppProperties property = new AppProperties();
    /**
     * Taken once at construction, so every validity check in initButtons compares against the time
     * the panel was built.
     */
    protected Date dNow = new Date(Calendar.getInstance().getTime().getTime());
    protected String noImgUrl = "/com/torvabex/gxgastro/images/no_way.gif";
    /**
     * Id of the item last clicked. It is 0 until a click, and a tab click sets it back to 0.
     */
    public int id = 0;
    /**
     * Changed only when the store selector closes without being cancelled.
     */
    public int storeId = 0;
    /**
     * Only items whose column 13 equals this value are placed on the panel.
     */
    public int panelId = 0; //tab/panel id
    public Vector types = new Vector();
    public Vector buttons = new Vector();
    /**
     * Buttons searched by find and summed by getTotal. The directional finders return null while
     * it holds fewer than two.
     */
    public Vector usedButtons = new Vector();
    public AddOrderItem aoi = this;
    public ResultSet rs;
    public OrderButton sel = null;
    public Border redBorder = new LineBorder(new Color(255, 0, 0), 3, true);
    public ImagesVec iv;

    /**
     * Creates new form AddOrderItem
     */
    public AddOrderItem(Container d, SqlService sql, MainFrame frm, ResourceBundle res, int panelId) {

        this.sql = sql;
        this.d = d;
        this.frm = frm;
        this.res = res;
        this.panelId = panelId;

        // This result set must stay open until init has finished, because initButtons reads it.
        rs = this.sql.getFilteredMenuList("");

        init();
        sql.closeRes(rs);

    }

    public AddOrderItem() {

    }

    public void init() {

        iv = new ImagesVec(sql);
        iv.fillVec();

        // initComponents must run first, because it creates jPanel1 and jPanel2, which the next
        // two calls fill.
        initComponents();

        initButtons();
        initPanel();


    }


    public void initButtons() {

        GridBagConstraints gCb = new GridBagConstraints(0, 0, 1, 1, 1, 1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0);

        GridBagConstraints gCi = new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 1, 1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0);

        GridBagConstraints gCf = new GridBagConstraints(0, 0, 1, 1, 1, 1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0);

        try {
            // Rewinding requires a scrollable result set.
            rs.beforeFirst();
            while (rs.next()) {
                int menuId = rs.getInt(1);
                Date dFrom = rs.getDate(3);
                Date dTo = rs.getDate(4);
                Vector v = new Vector();
                // Start is exclusive and end inclusive. A menu whose start equals the construction
                // instant is skipped, while one ending at that instant is kept. Only a valid menu
                // triggers the item query.
                boolean adding = (dFrom.getTime() < dNow.getTime()) & (dNow.getTime() <= dTo.getTime());

                if (adding) {

                    ResultSet rsi = sql.getItemOfMenuList(menuId);

                    // The flag is reused below as the per-item visibility test.
                    adding = false;
                    while (rsi.next()) {
                        int posX = 0;
                        int posY = 0;
                        int width = 0;

                        Date dItemFrom = rsi.getDate(8);
                        Date dItemTo = rsi.getDate(9);

                        // Items follow the same window rule, using columns 8 and 9.
                        boolean addingItem = (dItemFrom.getTime() < dNow.getTime()) & (dNow.getTime() <= dItemTo.getTime());

                        if (addingItem) {
                            posX = rsi.getInt(10);
                            posY = rsi.getInt(11);
                            width = rsi.getInt(12);

                            int id = rsi.getInt(1);

                            String imgUrl = rsi.getString(5);
                            // An empty image path falls back to the placeholder image.
                            if (imgUrl.length() == 0) imgUrl = noImgUrl;

                            String name = sql.fg.fromUnicode(rsi.getString(26));

                            ImageIcon i = iv.getIconByUrl(imgUrl);

                            JButton b = genBut(name, i);

                            // The constraints are reset for each item. A stored 0 for x or y keeps
                            // RELATIVE, so the button follows the previous one. Column 12 sets how
                            // many columns the button spans. Reusing one constraints object is
                            // fine because GridBagLayout copies the constraints when a component
                            // is added.
                            gCi.gridx = GridBagConstraints.RELATIVE;
                            gCi.gridy = GridBagConstraints.RELATIVE;
                            gCi.gridwidth = width;

                            if (posX != 0) gCi.gridx = posX;
                            if (posY != 0) gCi.gridy = posY;


                            // The item is shown only if the first flag that getBits returns for
                            // column 7 is false.
                            adding = !sql.fg.getBits(rsi.getInt(7))[0]; // the very first bit in binary reperzentation
                            if (rsi.getInt(13) != panelId) adding = false; //pairing with panel

                            if (adding) jPanel2.add(b, gCi);

                            // The listener is attached even to buttons that were not placed on the
                            // panel.
                            action(b, id);

                        }

                    }
                    sql.closeRes(rsi);
                }
            }//while

        } catch (SQLException e) {
            e.printStackTrace();
        }


    }

    /**
     * A click records the item id on this panel and hides the host. The choice is read from id
     * once the host is no longer visible.
     */
    public void action(JButton b, final int idb) {
        b.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                id = idb;
                d.setVisible(false);
            }

        });
    }

    public void initPanel() {
        GridBagConstraints gCb = new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 1, 1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0);

        // The first tab is the main group with id 0. The other tabs use column 1 as the group id
        // and column 3 as the label. All tabs share this icon.
        ImageIcon i = new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/neworder.png"));
        String main = ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts").getString("main");
        JButton b = genBut(main, i);
        tabAction(b, 0);
        jPanel1.add(b);

        ResultSet rs = sql.getAllMenuGroups();
        try {
            while (rs.next()) {
                String name = rs.getString(3);
                b = genBut(name, i);
                tabAction(b, rs.getInt(1));
                jPanel1.add(b);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        sql.closeRes(rs);
    }

    public JButton genBut(String name, ImageIcon i) {
        // Each label goes through fromUnicode, and its text is placed under the icon.
        name = sql.fg.fromUnicode(name);
        JButton b = new JButton(name, i);
        b.setFont(property.getTitle2Font());
        b.setVerticalTextPosition(SwingConstants.BOTTOM);
        b.setHorizontalTextPosition(SwingConstants.CENTER);
        return b;
    }

    public void tabAction(JButton b, final int idb) {
        b.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Clears this panel's selection, then builds a new panel for group idb, which
                // reloads the menu from the database. The dialog's whole content is swapped for
                // it. A host that is not a JDialog is left unchanged.
                id = 0;
                AddOrderItem i = new AddOrderItem(d, sql, frm, res, idb);
                if (d instanceof JDialog) {
                    ((JDialog) d).getContentPane().removeAll();
                    ((JDialog) d).getContentPane().add(i);
                    ((JDialog) d).validate();
                    d.repaint();
                }

            }
        });
    }

    private void storeSelector() {
        // The dialog is modal, so show blocks until the selector closes. Only then is cancel
        // checked and storeId copied.
        JDialog d = new JDialog(frm, true);
        StoreItemSelector sis = new StoreItemSelector(sql, frm, res, d);
        d.getContentPane().add(sis);
        d.setTitle(res.getString("storeItemSelct"));
        frm.maxSize(d);
        d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        d.show();
        if (!sis.cancel) storeId = sis.id;
        d.setVisible(false);
    }


    public int getTotal() {

        boolean test = false;
        // Sum of the column widths of all used buttons, or 0 when there are none.
        int total = 0;
        for (int i = 0; i < usedButtons.size(); i++) {
            OrderButton ob = (OrderButton) usedButtons.get(i);
            total += ob.getButWidth();
        }

        if (test) System.out.println("Total count of width ..." + total);
        return total;
    }


    public OrderButton findRight(OrderButton sel) {
        boolean test = false;
        if (sel == null) return null;
        if (usedButtons == null) return null;
        if (usedButtons.size() <= 1) return null;

        // Searches one column right of sel's grid cell; for example, sel at (2,1) searches (3,1).
        // There is no upper bound check here; find returns whatever the puzzle holds for that
        // cell.
        int y = sel.getButtonY();
        int x = sel.getButtonX();
        int width = sel.getButWidth();

        if (test) System.out.println("Iiiiii wil search on " + (x + 1) + "|" + y + " | " + sel.getIdInt());
        return find(x + 1, y);

    }

    public OrderButton findLeft(OrderButton sel) {
        boolean test = false;
        if (sel == null) return null;
        if (usedButtons == null) return null;
        if (usedButtons.size() <= 1) return null;

        int y = sel.getButtonY();
        int x = sel.getButtonX();
        int width = sel.getButWidth();

        if (test) System.out.println("Iiiiii wil search on " + (x - 1) + "|" + y + " | " + sel.getIdInt());
        // At column 0 there is nothing to the left, so null is returned without a search.
        if (x <= 0) return null;
        return find(x - 1, y);
    }

    public OrderButton findDown(OrderButton sel) {
        boolean test = false;
        if (sel == null) return null;
        if (usedButtons == null) return null;
        if (usedButtons.size() <= 1) return null;

        int y = sel.getButtonY();
        int x = sel.getButtonX();
        int width = sel.getButWidth();

        if (test) System.out.println("Iiiiii wil search on " + x + "|" + (y + 1) + " | " + sel.getIdInt());

        // Searches one row below, with no bound check, for example (2,1) to (2,2).
        return find(x, y + 1);
    }

    public OrderButton findUp(OrderButton sel) {
        boolean test = false;
        if (sel == null) return null;
        if (usedButtons == null) return null;
        if (usedButtons.size() <= 1) return null;

        int y = sel.getButtonY();
        int x = sel.getButtonX();
        int width = sel.getButWidth();

        if (test) System.out.println("Iiiiii wil search on " + x + "|" + (y - 1) + " | " + sel.getIdInt());

        // At row 0 there is nothing above, so null is returned.
        if (y <= 0) return null;
        return find(x, y - 1);
    }

    public OrderButton find(int x, int y) {

        boolean test = false;

        if (usedButtons == null) return null;


        // A new Puzzle is built and its matrix filled on every call, so nothing is cached between
        // lookups.
        Puzzle p = new Puzzle(usedButtons);

        p.fillMatrix2();

        OrderButton ob = p.getButAt(x, y);

        if (test) {
            p.listMatrix2();
            if (ob != null) {
                System.out.println(".... found item is..." + ob.getButtonX() + " / " + ob.getButtonY() + " / " + ob);
            } else System.out.println(x + "|" + y + "I found nothing ........... ::::::::...................>>>>>");
        }

        return ob;
    }

    public void moveLeft(Vector v) {
        // Each button in v is shifted one step left and then updated. moveRight does the same to
        // the right.
        for (int i = 0; i < v.size(); i++) {
            OrderButton b = (OrderButton) v.get(i);
            b.moveLeft();
            b.update();
        }

    }

    public void moveRight(Vector v) {
        for (int i = 0; i < v.size(); i++) {
            OrderButton b = (OrderButton) v.get(i);
            b.moveRight();
            b.update();
        }

    }


    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        java.awt.GridBagConstraints gridBagConstraints;

        jPanel1 = new JPanel();
        jButton2 = new JButton();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();

        setLayout(new java.awt.GridBagLayout());

        // GridLayout(1, 0) keeps the store button and every tab added later by initPanel in one
        // row of equal-width cells.
        jPanel1.setLayout(new java.awt.GridLayout(1, 0));

        jButton2.setFont(property.getButtonFont());
        jButton2.setIcon(new ImageIcon(this.getClass().getResource("/com/torvabex/gxgastro/images/store2.gif")));
        jButton2.setText(Main.resources.getString("store"));
        jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jPanel1.add(jButton2);


        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        add(jPanel1, gridBagConstraints);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // jPanel2 is the only part with nonzero weights, so the item grid takes all extra space.
        // The tab row sits below it, at row 2.
        add(jPanel2, gridBagConstraints);

        jPanel3.setLayout(new java.awt.GridBagLayout());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        // Panels 3 to 5 take rows 3 to 5, and nothing in this class fills them.
        add(jPanel3, gridBagConstraints);

        jPanel4.setLayout(new java.awt.GridBagLayout());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        add(jPanel4, gridBagConstraints);

        jPanel5.setLayout(new java.awt.GridBagLayout());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        add(jPanel5, gridBagConstraints);

    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        storeSelector();
    }

    public JButton jButton2;
    public JPanel jPanel1;
    public JPanel jPanel2;
    public JPanel jPanel3;
    public JPanel jPanel4;
    public JPanel jPanel5;

}
