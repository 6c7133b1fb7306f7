/*
 * Builds the order-taking screen: today's valid menu rows are loaded from the database, grouped by
 * the panel number in column 12 into category panels of item buttons, and each group gets a
 * category button that shows only its own panel. Clicking an item hands its row to the owning
 * AddOrders (ao), resets the quantity to one and refreshes the quantity button, the order summary
 * and the total. A toolbar row adds store items, bar codes, table switching, quantity changes, a
 * calculator, item text, user change, deleting the last item, the cash drawer and billing. State
 * is shared through ao: ao.q is the current quantity and ao.no the open order, whose items table
 * feeds the summary and the total. The main constructor must call initComponents before generating
 * buttons, because the generated buttons go into panels created there.
 */
package com.torvabex.gxgastro.gui.orders.second;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.dao.ImagesVec;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.adminrooms.TableButton;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.orders.CalcDialog;
import com.torvabex.gxgastro.gui.orders.Calculator;
import com.torvabex.gxgastro.gui.stores.StoreItemSelector;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Panel for selecting menu items into an order.
 */
public class ItemSelector extends JPanel {

  /**
   * Container handed in by the main constructor; kept here and not read by any code in this class.
   */
  public Container par = null;
  public SqlService sql = null;

  protected MainFrame frm = null;
  protected ResourceBundle res = null;
  protected Vector tables = new Vector();

  protected AppProperties property = null;
  /**
   * Classpath image used for any menu row whose image column (index 4) is blank after trimming.
   */
  protected String noImgUrl = "/com/torvabex/gxgastro/images/no_way.gif";

  /**
   * Today's date, fixed when the object is built; it selects which menu items are valid in the
   * menu query.
   */
  protected Date dNow = new Date(Calendar.getInstance().getTime().getTime());

  // order and buttons tables
  public ResultSet rsi;

  protected Vector panels = new Vector();
  /**
   * One Vector per menu row, in query order. Columns read here: 0, 4 (image), 9 to 11 (grid x, y,
   * width), 12 (panel number), 25 (item name), 26 (category caption) and 32 (wrapped name written
   * by genBut).
   */
  public Vector buttons = new Vector();
  /**
   * Debug switch for console output; several methods shadow it with a local flag of their own.
   */
  protected boolean test = false;

  /**
   * Owning order screen; it holds the current quantity (q), the open order (no) and the table
   * selector (ts) that these handlers drive.
   */
  protected AddOrders ao;

  static Calculator cal1;
  /**
   * Configuration access; colButtons replaces this instance with a fresh one on every call.
   */
  public Configurator con = new Configurator();

  /**
   * Text lines shown in the order summary. setVisible clears it, storeSelector appends to it, and
   * updateList rebuilds it from the order unless the ONLY_NEW option is set.
   */
  public Vector items = new Vector();

  /**
   * Category buttons in creation order; panAction indexes into this list and colButtons recolors
   * every entry.
   */
  private Vector panButtons = new Vector();
  /**
   * Category panel that is currently visible, recorded by the category button listener.
   */
  public JPanel actPan = null;

  /**
   * Read once at construction; when true, item clicks and deleting the last item refresh the total
   * label immediately.
   */
  public boolean showSum = con.getBoolPar(con.SUM_ON_BILL);
  /**
   * When false, getTotal appends a "*" to the total text.
   */
  public boolean showDis = con.getBoolPar(con.SUM_ON_BILL_DIS);
  /**
   * Icon cache, filled in the constructor before any item button asks it for an icon by URL.
   */
  public ImagesVec iv;

  /**
   * Its getInt(1) gives the number of decimal places the order total is rounded to.
   */
  private ConFunctions cf;


  /**
   * Main constructor
   * @param par
   * @param sql
   * @param frm
   * @param res
   * @param ao
   */
  public ItemSelector(Container par, SqlService sql, MainFrame frm, ResourceBundle res, AddOrders ao) {
    // Store the collaborators first; initComponents and the button builders read sql, res and ao.
    this.sql = sql;
    this.par = par;
    this.frm = frm;
    this.res = res;
    this.ao = ao;
    cf = new ConFunctions(sql);

    // The icon cache must be full before genPanButtons runs, because each item button looks up its
    // icon in it.
    iv = new ImagesVec(sql);
    iv.fillVec();

    // load properties
    property = new AppProperties();

    // Creates jPanel2 to jPanel5 and the toolbar buttons; genPanButtons adds into these panels and
    // would fail without them.
    initComponents();

    // determine word wrap menu
    boolean wrapMenu = (con.localProp.getProperty(con.WORD_WRAP_MENU) == null) ||
                      (new Boolean(con.localProp.getProperty(con.WORD_WRAP_MENU))).booleanValue();

    // initialize buttons from recordset
    rsi = sql.getValidItemOfMenuList2(sql.dateToUSString2(dNow));
    // Reads every row of the result set into the buttons vector before the set is closed on the
    // next line.
    buttons = fillButVec();

    sql.closeRes(rsi);

    // now all button are filled into list
    genPanButtons(wrapMenu);

    // init quantity button
    setQ();

    // set employee rights to display of
    // the bill button
    jButton6.setVisible(SqlService.userRigh[13]);

    // init show sum label
    setLabel();

    //remove scroller list 1
    jPanel1.remove(jScrollPane1);

    // add margins to the list button
    jButton8.setFont(jList1.getFont());
    jButton8.setMargin(new Insets(0, 0, 0, 0));

    // calculate colors of button
    colButtons();


    // hide the item list scroller
    jScrollPane1.setVisible(false);


    // set market visual
    setMarketVisual();

    // update list info
    updateList();
  }



  /**
   * Constructor for situation of employee change
   * @param employee
   */
  public ItemSelector(String employee) {
    // Builds no components. jButton6 is only ever created by initComponents, which this
    // constructor does not call, and the guard keeps the rights and visual updates off widgets
    // that may not exist.
    if (jButton6 != null) {
      jButton6.setVisible(SqlService.userRigh[13]);
      setMarketVisual();
    }
  }

  /**
   * Simple constructor
   * @param sql
   */
  public ItemSelector(SqlService sql) {
    // Loads the menu rows into buttons without building any GUI, using the same query, read and
    // close sequence as the main constructor.
    boolean test = false;
    this.sql = sql;

    // initialize buttons from recordset
    rsi = this.sql.getValidItemOfMenuList2(sql.dateToUSString2(dNow));
    if (test) System.out.println("Query for buttons is ..." + sql.getValidItemOfMenuList2Str(sql.dateToUSString2(dNow)));
    buttons = fillButVec();
    sql.closeRes(rsi);

    // set employee rights to display of
    // the bill button
    if (jButton6 != null) {
      jButton6.setVisible(SqlService.userRigh[13]);
      setMarketVisual();
    }
  }

  /**
   * Simulates a click on category button i, which fires the same listener a user click would; an
   * index past the end is ignored.
   */
  public void panAction(int i) {
    if (i >= panButtons.size()) return;
    if (panButtons.size() == 0) return;
    JButton b = (JButton)panButtons.get(i);
    b.doClick();
  }


  /**
   * Pulls rows one at a time until resultSetToVector returns null, which ends the loop; an empty
   * result gives an empty vector.
   */
  public Vector fillButVec() {
    Vector v = new Vector();
    Vector but = sql.resultSetToVector(rsi);
    while (but != null) {
      v.add(but);
      but = sql.resultSetToVector(rsi);
    }

    if (test) {
      System.out.println(".....................");
      testVector(v);
    }

    if (test) {
      System.out.println(".....................");
      testVector(v);
      System.out.println(".....................");
    }

    return v;
  }

  /**
   * Sorts rows in place by the numeric value of column 12, so "2" comes before "10".
   * Collections.sort is stable, so rows with the same panel number keep their order.
   */
  public void sort(Vector v) {
    Collections.sort(v, new Comparator() {
      /**
       * Compares the panel numbers at index 12 of two rows
       */
      public int compare(Object o1, Object o2) {
        Vector v1 = (Vector)o1;
        Vector v2 = (Vector)o2;
        BigDecimal d1 = new BigDecimal(v1.get(12).toString());
        BigDecimal d2 = new BigDecimal(v2.get(12).toString());
        return d1.compareTo(d2);
      }
    });
  }

  /**
   * Debug helper that prints each row of a row vector on its own line.
   */
  public void testVector(Vector vv) {
    int size = vv.size();
    Vector v = null;
    for (int i = 0; i < size; i++) {
      v = (Vector)vv.get(i);
      System.out.println("Row is  " + v);
    }
  }

  /**
   * Walks the rows in query order and starts a new category each time column 12 differs from the
   * previous row, so a run of equal panel numbers makes one category. Example: panel numbers 1, 1,
   * 2, 1 make three categories, and the last one is numbered 1 again. For each new run it adds the
   * prepared panel, wires its button and fills it, then prepares the next panel.
   */
  public void genPanButtons(boolean wrapMenu) {
    boolean test = false;
    Vector but = null;
    String butName = "";
    JButton b = null;
    JPanel bPan = null;
    int panNum = -1;
    int panNum2;
    int buttonsCount = 0;

    // The first panel is created before the loop; each new run uses the prepared panel and
    // immediately creates the next one.
    bPan = genPanel();

    // neworder icon for category button
    ImageIcon ic = new ImageIcon(getClass().getResource(
      "/com/torvabex/gxgastro/images/neworder16.png"));

    for (int i = 0; i < buttons.size(); i++) {
      but = (Vector)buttons.get(i);

      // Parsed through BigDecimal so values like "3.0" work; intValue drops any fraction, so "3.7"
      // becomes 3.
      panNum2 = ((new BigDecimal(but.get(12).toString())).intValue());
      // only if is new pan string
      if (panNum != panNum2) {
        if (test) System.out.println("Button name is...." + but.get(26) + "/" + butName + "    " + panNum + "/" + panNum2);
        // A missing category caption is replaced by the localized "main" text and written back
        // into the row.
        if (but.get(26) == null) but.set(26, res.getString("main"));
        b = genBut(but.get(26) + "", ic);
        con.setColComp(b, con.COLOR_MENU_ORDER);

        buttonsCount++;
        // add panel to panel and hidden
        bPan.setVisible(false);
        jPanel2.add(bPan, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
          GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // add button to the panel button
        panButtons.add(b);
        // Category buttons 1 to 4 go into jPanel4 next to the summary, 5 to 16 into jPanel3 and 17
        // onward into jPanel5. Example: 20 categories give 4, 12 and 4 buttons.
        if (buttonsCount < 5) {
          jPanel4.add(b);
        } else if (buttonsCount < 17) {
          jPanel3.add(b);
        } else {
          jPanel5.add(b);
        }

        // add panel switching action
        tabAction(b, bPan);

        // add buttons
        addButtons(bPan, panNum2, wrapMenu);

        // new pan for new buttons
        bPan = genPanel();
      }

      // now set string into compare string
      panNum = panNum2;
      butName = but.get(26) + "";
      if (but.get(26) == null) butName = res.getString("main");

      if (test) System.out.println("Fucked button name is ... " + butName);
    }
  }

  /**
   * Scans all rows on each call and creates a button for every row, but places only those whose
   * column 12 equals p. Each created button gets its click action.
   */
  public void addButtons(JPanel bPan, int p, boolean wrap) {
    int panNum2;
    JButton b = null;

    for (int i = 0; i < buttons.size(); i++) {
      Vector but = (Vector)buttons.get(i);
      panNum2 = ((new BigDecimal(but.get(12).toString())).intValue());
      b = genBut(but, wrap);
      if (p == panNum2) {
        bPan.add(b, genConstraints(but));
      }
      menuAction(b, but);
    }
  }

  /**
   * Creates a category or item button with its caption below the icon; a null name becomes the
   * localized "main" text.
   */
  public JButton genBut(String name, ImageIcon i) {

    boolean test = false;

    if (test) System.out.println("Name of button is ... " + name);

    if (name == null) {
      if (test) System.out.println("uncle fucker zero ...");
      name = res.getString("main");
    }

    if (name.trim().toLowerCase(sql.local) == "null") {
      if (test) System.out.println("uncle fucker one ...");
      name = res.getString("main");
    }

    JButton b = new JButton(name, i);
    if (b.getText() == "null") b.setText(" !? !? !? ");

    // format button
    b.setFont(property.getTitle2Font());
    b.setVerticalTextPosition(SwingConstants.BOTTOM);
    b.setHorizontalTextPosition(SwingConstants.CENTER);

    return b;
  }

  /**
   * On click, hides every category panel, shows p, tells ao which button was chosen, remembers p
   * as actPan and returns focus to the input field.
   */
  public void tabAction(JButton b, final JPanel p) {
    b.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // hide all panels
        hideAll();
        p.setVisible(true);
        // tell panel is selected
        ao.panelSelAction(b);

        actPan = p;
        jTextField1.requestFocusInWindow();


      }
    });
  }

  /**
   * Hides only JPanel children of jPanel2, which are exactly the category panels added by
   * genPanButtons.
   */
  public void hideAll() {
    Component[] c = jPanel2.getComponents();
    for (int i = 0; i < c.length; i++) {
      if (c[i] instanceof JPanel) c[i].setVisible(false);
    }
  }


  public JPanel genPanel() {
    JPanel p = new JPanel();
    p.setLayout(new GridBagLayout());
    return p;
  }

  /**
   * Columns 9, 10 and 11 give gridx, gridy and gridwidth. A zero x or y becomes -1, which is
   * GridBagConstraints.RELATIVE, so the button follows the previous one. Example: x=0, y=2, w=2
   * gives RELATIVE, 2, 2 with a height of one cell and equal weights.
   */
  public GridBagConstraints genConstraints(Vector row) {
    int x = ((Number)row.get(9)).intValue();
    int y = ((Number)row.get(10)).intValue();
    int w = ((Number)row.get(11)).intValue();

    if (x == 0) x = -1;
    if (y == 0) y = -1;

    GridBagConstraints gC = new GridBagConstraints(x, y, w, 1, 1.0, 1.0,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0);

    return gC;
  }



  /**
   * The icon comes from column 4 (blank uses noImgUrl) and the text from column 25, trimmed.
   */
  public JButton genBut(Vector v, boolean wrap) {
    // load the image url
    String imgUrl = v.get(4).toString().trim();
    if (imgUrl.length() == 0) imgUrl = noImgUrl;

    // load the name
    String name = v.get(25).toString().trim();

    // wrap the name if wrapping is set and the name
    // is longer than 15 chars
    if (wrap && (name.length() > 15) ){
      name = cuttingStr(name, 15);
      if (v.size() == 32) v.add(name);
      else v.set(32, name);
    }
    ImageIcon i = iv.getIconByUrl(imgUrl);
    int panel = ((Number)v.get(0)).intValue();

    if (name == "null") name = res.getString("main");
    if (name == null) name = res.getString("main");

    return genBut(name, i);
  }



  /**
   * Prirdi udalos button for menu adding
   * @param b
   * @param v
   */
  public void menuAction(JButton b, final Vector v) {
    b.addActionListener(new ActionListener() {
      boolean test = false;

      public void actionPerformed(ActionEvent e) {
        if (!ao.no.orderOpen2()) return;

        long time = System.currentTimeMillis();
        if (test) System.out.println("Vector is.." + v);
        ao.itemSelAction(v);
        if (test) System.out.println("First action....a " + (System.currentTimeMillis() - time));
        ao.q = new BigDecimal(1);
        if (test) System.out.println("Second action....b " + (System.currentTimeMillis() - time));
        setQ();
        if (test) System.out.println("Third action.....c " + (System.currentTimeMillis() - time));
        updateList();
        if (test) System.out.println("Fourth action....d " + (System.currentTimeMillis() - time));
        if (showSum) setLabel();
      }
    });
  }

  /**
   * The bill button shows the total text as is, empty when the total is zero, while the label
   * shows "Suma = 0" in that case.
   */
  public void setLabel() {
    String totStr = getTotal();
    jButton6.setText(totStr);
    if (totStr.length() == 0) totStr = "0";
    jLabel1.setText("Suma = " + totStr);
  }

  /**
   * The quantity button always shows the current ao.q.
   */
  public void setQ() {
    jButton4.setText(ao.q.toString());
  }

  /**
   * Set back to -1 each time the store dialog opens.
   */
  protected int storeId = -1;
  public JButton jButton10;
  public JButton jButton12;
  public JButton jButton13;
  public JButton jButton2;
  public JButton jButton3;
  public JButton jButton4;
  public JButton jButton5;
  public JButton jButton6;
  public JButton jButton7;
  public JButton jButton8;
  public JButton jButton9;
  private JLabel jLabel1;
  public JList jList1;
  public JPanel jPanel1;
  public JPanel jPanel2;
  private JPanel jPanel3;
  private JPanel jPanel4;
  private JPanel jPanel5;
  private JPanel jPanel6;
  private JPanel jPanel7;
  private JScrollPane jScrollPane1;
  private JScrollPane jScrollPane2;
  private JScrollPane jScrollPane3;
  private JSplitPane jSplitPane1;
  public JTextField jTextField1;


  /**
   * Opens a modal store item dialog, prefilled with the text typed in jTextField1. If the dialog
   * is not cancelled, it appends "quantity name" (name from column 12 of the chosen data) to
   * items, passes the data to ao, then sets ao.q from the quantity button text. Under the ONLY_NEW
   * option, updateList keeps that appended line; otherwise the list is rebuilt from the order.
   */
  private void storeSelector() {
    boolean test = false;
    
    if (!ao.no.orderOpen2()) return;
    
    storeId = -1;
    
    JDialog d = new JDialog(frm, true); 
    StoreItemSelector sis = new StoreItemSelector(sql, frm, res, d);
    d.getContentPane().add(sis);
    d.setTitle(res.getString("storeItemSelct"));
    frm.maxSize(d);
    d.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);  
    sis.jTextField17.setText(jTextField1.getText()); 
    // Modal, so this call blocks until the dialog closes and sis.cancel and sis.data are final.
    d.show();
    
    if (!sis.cancel) {
      String item = jButton4.getText() + " " + sis.data.get(12);
      items.add(item);
      ao.itemSelActionStore(sis.data);
      ao.q = new BigDecimal(jButton4.getText() + "");
      updateList();        
    }    
    System.out.println("Is selected store id ... " + sis.id);
  }


  /* update the items */
  public void updateList() {
    boolean test = false;

    String item = null;

    Vector ordData = ao.no.getItemsTable().tableData;
    Vector listData = new Vector();

    boolean newOnly = con.getBoolPar(con.ONLY_NEW);
    int i = 0;
    // if is not only new data
    if (!newOnly) {
      for (; i < ordData.size(); i++) {
        Vector row = (Vector)ordData.get(i);
        if (test) System.out.println("Vector of order is .." + row);
        item = ((java.math.BigDecimal)row.get(5)).doubleValue() + "  " + row.get(0).toString();
        listData.add(item);
      }
      items = listData;
    }

    jList1.setListData(items);
    jList1.repaint();
    i = items.size();
    int w = jScrollPane1.getWidth();
    int h = jList1.getHeight();

    // For an empty list the index is -1, getCellBounds returns null and no scrolling happens;
    // otherwise the last line is scrolled into view.
    Rectangle r = jList1.getCellBounds(i-1, i-1);
    if (r != null) jList1.scrollRectToVisible(r);

    jList1.repaint();
    jList1.revalidate();
    // Shows the same lines on the summary button jButton8.
    setList2(items);
  }

  /**
   * Joins the lines into small-font HTML with "<br>" between entries, but not after the last one,
   * then scrolls toward the bottom of the button.
   */
  public void setList2(Vector items) {
    boolean test = false;
    StringWriter sw1 = new StringWriter();

    sw1.write("<html><small><small>");
    for (int i = 0; i < items.size(); i++) {
      sw1.write(items.get(i).toString());
      if (i < (items.size() - 1)) sw1.write("<br>");
    }
    sw1.write("</small></html>");

    jButton8.setText(sw1.toString());
    jScrollPane2.setAutoscrolls(true);

    // The rectangle starts 10 pixels above the button's current height, so the scroll aims at the
    // newest lines.
    Rectangle r = new Rectangle(2, jButton8.getSize().height - 10, 20, jButton8.getSize().height - 10);
    jScrollPane2.scrollRectToVisible(r);
    jButton8.scrollRectToVisible(r);

    if (test) System.out.println("Jbutton size is ..." + jButton8.getSize());
  }

  /**
   * Returns null when there is no owner or no open order. Otherwise it totals columns 4 and 5 of
   * the order's items table and rounds half up to the configured scale. Example: 12.345 with scale
   * 2 gives 12.35.
   */
  public BigDecimal getTotalBig() {
    if (ao == null) return null;
    if (ao.no == null) return null;
    return sql.getTotalFrom(
      ao.no.getItemsTable().tableData, 4, 5).setScale(cf.getInt(1), BigDecimal.ROUND_HALF_UP);
  }

  /**
   * Gives an empty string for a missing or zero total. Example: 12.35 with showDis false gives
   * "12.35*".
   */
  public String getTotal() {
    boolean test = false;
    BigDecimal total = getTotalBig();
    if (test) System.out.println("..... total is " + total);
    if (total == null) return "";
    if (total.doubleValue() == 0) return "";
    String out = total.toString();
    if (!showDis) out = out + "*";
    return out;
  }

  /**
   * Every show or hide clears the collected summary lines, reapplies colors and shows the bar code
   * button according to configuration.
   */
  public void setVisible(boolean aFlag) {
    boolean test = false;
    if (test) System.out.println("Item selector is shown ....");
    items = new Vector();
    colButtons();

    // set bar code button visibility according to the configuration
    jButton10.setVisible(con.getBoolPar(con.BAR_CODES_BUTTON));
    super.setVisible(aFlag);
  }



  /**
   * A fresh Configurator is built each time, so colors changed in configuration take effect the
   * next time the panel is shown. Toolbar buttons get the control color and category buttons the
   * menu color; jButton8 and jButton12 are left unchanged.
   */
  public void colButtons() {
    con = new Configurator();
    con.setColComp(jButton2, con.COLOR_CONT_ORDER);
    con.setColComp(jButton3, con.COLOR_CONT_ORDER);
    con.setColComp(jButton4, con.COLOR_CONT_ORDER);
    con.setColComp(jButton5, con.COLOR_CONT_ORDER);
    con.setColComp(jButton6, con.COLOR_CONT_ORDER);
    con.setColComp(jButton7, con.COLOR_CONT_ORDER);
    con.setColComp(jButton9, con.COLOR_CONT_ORDER);
    con.setColComp(jButton10, con.COLOR_CONT_ORDER);
    con.setColComp(jButton13, con.COLOR_CONT_ORDER);

    for (int i = 0; i < panButtons.size(); i++) {
      Component c1 = (Component)panButtons.get(i);
      con.setColComp(c1, con.COLOR_MENU_ORDER);
    }
  }



  public String getQuantStr(){
    return jButton4.getText().trim();
  }


  /* operation bill */
  public void bill() {
    boolean test = false;
    jTextField1.requestFocusInWindow();

    if (ao.is.getTotalBig() == null) return;
    if (ao.is.getTotalBig().doubleValue() == 0) {
      TableButton b = ao.ts.selButton;
      if (b == null) return;
      if (b.getType() != 3) return;
    }

    if (test) System.out.println("Direct bill is started ....");

    if (test) System.out.println("Direct bons is started ....");
    // print bons
    ao.no.workRoomList(0, false);
    ao.no.workRoomList(1, false);
    ao.no.workRoomList(2, false);
    ao.no.workRoomList(3, false);

    // print bill
    ao.no.billIssue2(false, null);
    ao.jPanel3.setVisible(false);
  }

  /* opens the order detail */
  public void detail() {
    // If is order close - then open the selector and return
    if (!ao.no.orderOpen2()) {
      ao.colorize();
      ao.jPanel2.setVisible(true);
      ao.jPanel3.setVisible(false);
      return;
    }

    ao.jPanel3.setVisible(false);
    ao.jPanel4.setVisible(true);

    // update summary table
    if (ao.ts.selButton != null && ao.ts.selButton.id > 0) ao.no.oi.calcPrices();
  }

  /**
   * Needs at least one item in the order; it takes the record of the last row and opens the text
   * dialog for its first field.
   */
  public void textMemo() {
    boolean test = false;

    if (test) System.out.println(".... text adding is started ...... ");
    if (ao.no.getItemsTable().tableData == null) {
      System.out.println("Item vector is null");
      return;
    }
    if (ao.no.getItemsTable().tableData.size() == 0) {
      System.out.println("In order are no items ...");
      return;
    }
    Vector i = ao.no.getItemsTable().tableData;
    Vector item = (Vector)i.get(i.size() - 1);
    if (test) System.out.println(".. last item is ...  " + item);

    Vector itemVec = ao.no.getItemsTable().getRecord2(i.size() - 1);
    if (test) System.out.println(".. last item is ...  " + itemVec);

    // create and edit dialog to get text
    new OrderItemTxt(frm, ao.parent, sql, itemVec.get(0));
  }

  public void barCodeEnter() {
    boolean test = false;

    new BarCodeSelector(ao);
  }

  /**
   * Opens a modal calculator prefilled with ao.q. Listeners are attached before show because show
   * blocks. Confirming with jButton16 or Enter parses the text into ao.q, applies the negative
   * check in minus, and refreshes the quantity button. Text that is not a number makes the
   * BigDecimal constructor throw NumberFormatException.
   */
  public void calcul() {
    JDialog cd = new CalcDialog(frm, true);
    frm.toCenterScreen(cd);
    final Calculator c = ((CalcDialog)cd).c;
    c.jToggleButton1.setSelected(true);
    c.jTextField5.setText(ao.q.toString());
    c.jButton16.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        ao.q = new BigDecimal(c.jTextField5.getText());
        minus();
        setQ();
      }
    });
    c.jTextField5.addKeyListener(new KeyListener() {
      public void keyTyped(KeyEvent e) {
      }
      public void keyPressed(KeyEvent e) {
        int i = e.getKeyCode();
        if (i == KeyEvent.VK_ENTER) {
          ao.q = new BigDecimal(c.jTextField5.getText());
          minus();
          setQ();
        }
      }
      public void keyReleased(KeyEvent e) {
      }
    }
    );
    cd.show();
  }

  public void showMinusWarning() {
    frm.showInfoDialog(this, res.getString("userMinusDeny"));
  }

  /**
   * A negative quantity is reset to 1 with a warning only when minusTest returns true; otherwise
   * it stays. Example: -2 becomes 1 when the right is set.
   */
  public void minus() {
    if (ao.q.doubleValue() < 0) {
      if (minusTest()) {
        ao.q = new BigDecimal(1);
        showMinusWarning();
      }
      else return;
    }
  }

  public boolean minusTest() {
    boolean test = false;
    if (test) {
      int i = 0;
      System.out.print("..." + SqlService.userRigh2[i++]);
      System.out.print("..." + SqlService.userRigh2[i++]);
      System.out.print("..." + SqlService.userRigh2[i++]);
      System.out.print("..." + SqlService.userRigh2[i++]);
      System.out.print("..." + SqlService.userRigh2[i++]);
      System.out.print("..." + SqlService.userRigh2[i++]);
      System.out.print("..." + SqlService.userRigh2[i++]);
      System.out.print("..." + SqlService.userRigh2[i++]);
      System.out.println("");
    }

    // user right at index 3 denies negative quantities
    return SqlService.userRigh2[3];
  }

  /**
   * Starts bill / and then question according
   * to context parameter
   */
  public void selPayType() {
    boolean test = false;
    if (test) System.out.println("Payment will be set ...");
    boolean b = con.getBoolPar(con.PAY_TYPE_QUEST);
    // determine whether the payment type is asked first
    if (b) {
      System.out.println("Question will be started ...");
      PayTypeQuestion ptk = new PayTypeQuestion(ao.no);
      if (test) System.out.println("Question is ended ..." + ptk.result);
      if (ptk.result) bill();
    } else bill();
  }

  /**
   * The bar code and cash drawer buttons follow configuration. The input field is cleared, and
   * both the right panel (label, scroller and input field) and the delete button are hidden.
   */
  public void setMarketVisual() {
    jButton10.setVisible(con.getBoolPar(con.BAR_CODES_BUTTON));
    jButton13.setVisible(con.getBoolPar(con.CASH_BOX_PRESENT));

    System.out.println("***** NOW IS GASTRO ********");
    jTextField1.setText("");

    jPanel7.setVisible(false);
    jButton12.setVisible(false);
  }

  /**
   * Layout: jPanel1 at gridy 2 holds the toolbar jPanel6 and jPanel4 (summary plus the first four
   * category buttons); the split pane at gridy 0 holds the category panels (jPanel2) on the left
   * and jPanel7 on the right. jPanel3 sits at gridy 4, jPanel5 at gridy 6 and the list scroller at
   * gridy 10.
   */
  private void initComponents() {
    jPanel1 = new JPanel();
    jPanel6 = new JPanel();
    jButton6 = new JButton();
    jButton2 = new JButton();
    jButton10 = new JButton();
    jButton3 = new JButton();
    jButton4 = new JButton();
    jButton5 = new JButton();
    jButton9 = new JButton();
    jButton7 = new JButton();
    jButton12 = new JButton();
    jButton13 = new JButton();
    jPanel4 = new JPanel();
    jScrollPane2 = new JScrollPane();
    jButton8 = new JButton();
    jSplitPane1 = new JSplitPane();
    jPanel2 = new JPanel();
    jPanel7 = new JPanel();
    jScrollPane3 = new JScrollPane();
    jLabel1 = new JLabel();
    jTextField1 = new JTextField();
    jPanel3 = new JPanel();
    jScrollPane1 = new JScrollPane();
    jList1 = new JList();
    jPanel5 = new JPanel();

    setLayout(new GridBagLayout());

    jPanel1.setLayout(new GridLayout(1, 0));

    jPanel6.setLayout(new GridBagLayout());

    jButton6.setFont(property.getButtonFont());
    jButton6.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/bill.png")));
    jButton6.setHorizontalTextPosition(SwingConstants.CENTER);
    jButton6.setMargin(new Insets(0, 0, 0, 0));
    jButton6.setVerticalTextPosition(SwingConstants.BOTTOM);
    jButton6.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton6ActionPerformed(evt);
      }
    });

    // Toolbar order by gridx: bill 0, table 1, bar code 2, store 3, quantity 4, calculator 5, text
    // 6, user 7, delete 8, cash drawer 9.
    GridBagConstraints gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    jPanel6.add(jButton6, gridBagConstraints);

    jButton2.setFont(property.getButtonFont());
    jButton2.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/store2.gif")));
    jButton2.setText(Main.resources.getString("store"));
    jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
    jButton2.setMargin(new Insets(0, 0, 0, 0));
    jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
    jButton2.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton2ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 3;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    jPanel6.add(jButton2, gridBagConstraints);

    jButton10.setFont(property.getButtonFont());
    jButton10.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/barcode2.png")));
    jButton10.setHorizontalTextPosition(SwingConstants.CENTER);
    jButton10.setMargin(new Insets(0, 0, 0, 0));
    jButton10.setVerticalTextPosition(SwingConstants.BOTTOM);
    jButton10.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton10ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    jPanel6.add(jButton10, gridBagConstraints);

    jButton3.setFont(property.getButtonFont());
    jButton3.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/table32.png")));
    jButton3.setText(Main.getTableString());
    jButton3.setHorizontalTextPosition(SwingConstants.CENTER);
    jButton3.setMargin(new Insets(0, 0, 0, 0));
    jButton3.setVerticalTextPosition(SwingConstants.BOTTOM);
    jButton3.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton3ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    jPanel6.add(jButton3, gridBagConstraints);

    jButton4.setFont(property.getTitle0Font());
    jButton4.setText("...");
    jButton4.setHorizontalTextPosition(SwingConstants.CENTER);
    jButton4.setMargin(new Insets(0, 0, 0, 0));
    jButton4.setVerticalTextPosition(SwingConstants.BOTTOM);
    jButton4.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton4ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 4;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    // Weight 1.5 gives the quantity button half again as much spare width as its neighbours.
    gridBagConstraints.weightx = 1.5;
    jPanel6.add(jButton4, gridBagConstraints);

    jButton5.setFont(property.getButtonFont());
    jButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/kcalc.png")));
    jButton5.setHorizontalTextPosition(SwingConstants.CENTER);
    jButton5.setMargin(new Insets(0, 0, 0, 0));
    jButton5.setVerticalTextPosition(SwingConstants.BOTTOM);
    jButton5.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton5ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 5;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    jPanel6.add(jButton5, gridBagConstraints);

    jButton9.setFont(property.getButtonFont());
    jButton9.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/package_editors.png")));
    jButton9.setText(Main.resources.getString("txt"));
    jButton9.setHorizontalTextPosition(SwingConstants.CENTER);
    jButton9.setMargin(new Insets(0, 0, 0, 0));
    jButton9.setVerticalTextPosition(SwingConstants.BOTTOM);
    jButton9.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton9ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 6;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    jPanel6.add(jButton9, gridBagConstraints);

    jButton7.setFont(property.getButtonFont());
    jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/emloyee.png")));
    jButton7.setText(Main.resources.getString("user"));
    jButton7.setHorizontalTextPosition(SwingConstants.CENTER);
    jButton7.setMargin(new Insets(0, 0, 0, 0));
    jButton7.setVerticalTextPosition(SwingConstants.BOTTOM);
    jButton7.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton7ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 7;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    jPanel6.add(jButton7, gridBagConstraints);

    jButton12.setFont(property.getButtonFont());
    jButton12.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/clearsel.gif")));
    jButton12.setText(Main.resources.getString("delete"));
    jButton12.setHorizontalTextPosition(SwingConstants.CENTER);
    jButton12.setMargin(new Insets(0, 0, 0, 0));
    jButton12.setVerticalTextPosition(SwingConstants.BOTTOM);
    jButton12.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton12ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 8;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    jPanel6.add(jButton12, gridBagConstraints);

    jButton13.setFont(property.getButtonFont());
    jButton13.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cashbox.png")));
    jButton13.setHorizontalTextPosition(SwingConstants.CENTER);
    jButton13.setMargin(new Insets(0, 0, 0, 0));
    jButton13.setVerticalTextPosition(SwingConstants.BOTTOM);
    jButton13.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton13ActionPerformed(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 9;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    jPanel6.add(jButton13, gridBagConstraints);

    jPanel1.add(jPanel6);

    jPanel4.setLayout(new GridLayout(1, 0));

    jScrollPane2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    jScrollPane2.setAlignmentX(1.5F);
    jScrollPane2.setAlignmentY(1.0F);
    jScrollPane2.setAutoscrolls(true);
    jScrollPane2.setMaximumSize(new Dimension(200, 30));
    jScrollPane2.setMinimumSize(new Dimension(39, 13));
    jScrollPane2.setOpaque(false);
    jScrollPane2.setPreferredSize(new Dimension(39, 13));

    jButton8.setFont(property.getButtonFont());
    jButton8.setAlignmentX(1.0F);
    jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
    jButton8.setMaximumSize(new Dimension(200, 30));
    jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
    jButton8.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton8ActionPerformed(evt);
      }
    });

    // The summary button is the scroller's view, so long summaries scroll vertically; horizontal
    // scrolling is turned off.
    jScrollPane2.setViewportView(jButton8);

    jPanel4.add(jScrollPane2);

    jPanel1.add(jPanel4);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    add(jPanel1, gridBagConstraints);

    jSplitPane1.setMinimumSize(new Dimension(615, 602));
    jSplitPane1.setPreferredSize(new Dimension(615, 602));

    jPanel2.setLayout(new GridBagLayout());

    jPanel2.setAlignmentX(1.5F);
    jPanel2.setAlignmentY(1.0F);
    jPanel2.setMinimumSize(new Dimension(500, 600));
    jPanel2.setPreferredSize(new Dimension(500, 600));
    jSplitPane1.setLeftComponent(jPanel2);

    jPanel7.setLayout(new GridBagLayout());

    jScrollPane3.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    jScrollPane3.setAutoscrolls(true);
    jScrollPane3.setMaximumSize(new Dimension(200, 30));
    jScrollPane3.setMinimumSize(new Dimension(39, 13));
    jScrollPane3.setOpaque(false);
    jScrollPane3.setPreferredSize(new Dimension(39, 13));
    jScrollPane3.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent evt) {
        jScrollPane3MouseClicked(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 0.5;
    gridBagConstraints.weighty = 0.5;
    jPanel7.add(jScrollPane3, gridBagConstraints);

    jLabel1.setFont(new Font("Dialog", 1, 28));
    jLabel1.setText("jLabel1");
    jLabel1.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent evt) {
        jLabel1MouseClicked(evt);
      }
    });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    jPanel7.add(jLabel1, gridBagConstraints);

    jTextField1.setFont(property.getTSFont(0));
    jTextField1.setText("jTextField1");
    jTextField1.setMaximumSize(new Dimension(100, 19));

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    jPanel7.add(jTextField1, gridBagConstraints);

    jSplitPane1.setRightComponent(jPanel7);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    add(jSplitPane1, gridBagConstraints);

    jPanel3.setLayout(new GridLayout(1, 0));

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    add(jPanel3, gridBagConstraints);

    jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    jScrollPane1.setMinimumSize(new Dimension(200, 22));
    jScrollPane1.setPreferredSize(new Dimension(200, 131));

    jList1.setFont(new Font("Dialog", 1, 13));
    jList1.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent evt) {
        jList1MouseClicked(evt);
      }
    });
    jScrollPane1.setViewportView(jList1);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 10;
    gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
    gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    add(jScrollPane1, gridBagConstraints);

    jPanel5.setLayout(new GridLayout(1, 0));

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 6;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    add(jPanel5, gridBagConstraints);
  }

  /**
   * Runs the configured drawer command only when a cash box is enabled. An IOException from
   * starting the process is printed, and focus returns to the input field either way.
   */
  private void jButton13ActionPerformed(ActionEvent evt) {
    String drawer = con.getTxtPar(con.CASH_BOX_COMMAND);
    if (con.getBoolPar(con.CASH_BOX_PRESENT)) {
        try {
            System.out.println("... cash Box command is...." + drawer);
            Runtime rt = Runtime.getRuntime();
            rt.exec(drawer);
        }
        catch (IOException e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
        }
    }
    jTextField1.requestFocusInWindow();
  }

  private void jScrollPane3MouseClicked(MouseEvent evt) {
    detail();
    jTextField1.requestFocusInWindow();
  }

  private void jLabel1MouseClicked(MouseEvent evt) {
    detail();
    jTextField1.requestFocusInWindow();
  }

  /**
   * Removes the last order item, then refreshes the summary, the owner's title and, when showSum
   * is set, the total.
   */
  private void jButton12ActionPerformed(ActionEvent evt) {
    ao.no.oi.deleteLastItem();
    updateList();
    ao.setTitle();
    if (showSum) setLabel();
    jTextField1.requestFocusInWindow();
  }

  private void jButton10ActionPerformed(ActionEvent evt) {
    barCodeEnter();
    jTextField1.requestFocusInWindow();
  }

  private void jButton9ActionPerformed(ActionEvent evt) {
    textMemo();
    jTextField1.requestFocusInWindow();
  }

  private void jButton8ActionPerformed(ActionEvent evt) {
    detail();
    jTextField1.requestFocusInWindow();
  }

  private void jButton7ActionPerformed(ActionEvent evt) {
    if (test) System.out.println("User will be changed ...");
    // Switches the user only when both the owner and its order exist.
    if (ao != null && ao.no != null) ao.no.quickLogin();
    jTextField1.requestFocusInWindow();
  }

  /**
   * A closed order sends the user back to the table selector instead of billing.
   */
  private void jButton6ActionPerformed(ActionEvent evt) {
    if (!ao.no.orderOpen2()) {
      ao.colorize();
      ao.jPanel2.setVisible(true);
      ao.jPanel3.setVisible(false);
      return;
    }

    selPayType();
  }

  private void jList1MouseClicked(MouseEvent evt) {
    detail();
    jTextField1.requestFocusInWindow();
  }

  private void jButton2ActionPerformed(ActionEvent evt) {
    storeSelector();
    jTextField1.requestFocusInWindow();
  }

  private void jButton5ActionPerformed(ActionEvent evt) {
    calcul();
    jTextField1.requestFocus();
  }

  private void jButton4ActionPerformed(ActionEvent evt) {
    // Adds one to the current quantity on each press. Example: 1 becomes 2.
    ao.q = ao.q.add(new BigDecimal(1));
    setQ();
    jTextField1.requestFocusInWindow();
  }

  private void jButton3ActionPerformed(ActionEvent evt) {
    // Empties the order, prints all blocks, then returns to the table selector with ts.jButton16
    // shown.
    ao.no.emptyOrder();
    ao.no.printAllBlocks();
    ao.colorize();
    ao.ts.jButton16.setVisible(true);
    ao.jPanel2.setVisible(true);
    ao.jPanel3.setVisible(false);
    jTextField1.requestFocusInWindow();

  }

  /**
   * Wraps text as HTML by breaking at the first space found at or after position l, so every line
   * but the last has at least l characters. Example with l=15: "Grilled chicken breast with rice"
   * gives "<html>Grilled chicken<br> breast with rice</html>", because the rest, " breast with
   * rice", has no space after index 15.
   */
  private String cuttingStr(String name, int l) {
    StringBuffer sb = new StringBuffer();
    String ret = name;
    int pos = -1;

    // cut into new lines
    sb.append("<html>");
    while (ret.length() > l) {
      // pos is counted from index l, so the break falls at l + pos; -1 means no space is left and
      // the rest is kept whole.
      pos = (ret.substring(l)).indexOf(" ");
      if (pos <= -1) break;
      sb.append(ret.substring(0, (l + pos)));
      sb.append("<br>");

      // The rest starts with the space found, which therefore begins the next line.
      ret = ret.substring(l + pos);
    }
    sb.append(ret);
    sb.append("</html>");
    return sb.toString();
  }
}
