/*
 * Builds the main control window: a grid of buttons and a menu bar from which the logged-in user
 * opens the application's modules. Controls are enabled, disabled or hidden according to the
 * rights array and the version value held by the SqlService and the MainFrame given to the full
 * constructor. That constructor runs a MAC-address check, builds the form, applies the rights,
 * shows the user's name and sets the title by version. Most module windows are kept in static
 * JFrame holders: the first call builds the frame around a module panel that gets frm, sql and
 * resources, and later calls only restore, focus and show it. Changing the user disposes and
 * clears those holders and takes a new SqlService from QuickLogin, so any module opened afterwards
 * is built with it. Helper methods write store sell prices to a text file and read them back, and
 * exercise BLOB, collator and diacritic handling.
 */
package com.torvabex.gxgastro.gui;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.adminempl.AdminOfEmploy;
import com.torvabex.gxgastro.gui.adminempl.QuickLogin;
import com.torvabex.gxgastro.gui.admingasts.AdminOfGasts;
import com.torvabex.gxgastro.gui.adminrooms.AdminOfRooms;
import com.torvabex.gxgastro.gui.admsuppiler.AdminOfSuppliers;
import com.torvabex.gxgastro.gui.bill.Bill;
import com.torvabex.gxgastro.gui.cashadmin.CashAdmin;
import com.torvabex.gxgastro.gui.cashadmin.CurrencyAdmin;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.config.WeightCalculator;
import com.torvabex.gxgastro.gui.currency.ExchangeRates;
import com.torvabex.gxgastro.gui.disc.Discount;
import com.torvabex.gxgastro.gui.formulas.StoreItemsFormula;
import com.torvabex.gxgastro.gui.invoice.Invoices;
import com.torvabex.gxgastro.gui.invoice.Sequencies;
import com.torvabex.gxgastro.gui.invoice.baccout.BankAccountAdmin;
import com.torvabex.gxgastro.gui.menu.MenuAdmin;
import com.torvabex.gxgastro.gui.orders.NewOrder;
import com.torvabex.gxgastro.gui.orders.OrderConsitencyTest;
import com.torvabex.gxgastro.gui.orders.Orders;
import com.torvabex.gxgastro.gui.orders.second.AddOrders;
import com.torvabex.gxgastro.gui.reservation.Reserve;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.gui.stores.ZeroBalancies;
import com.torvabex.gxgastro.gui.stores.moves.StoreMoves;
import com.torvabex.gxgastro.services.FunctionsGastro;
import com.torvabex.gxgastro.services.LinuxMAC;
import com.torvabex.gxgastro.services.RemDiak;
import com.torvabex.gxgastro.services.SqlService;
import com.torvabex.gxgastro.services.WindowsMac;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.sql.ResultSet;
import java.text.Collator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;

/**
*  This module controll all other gui components of application.
 * You may set licence limitations here or access to database etc.
 
*
**/
public class AppControl extends JFrame {
  
  
  /**
   * Bundle passed to the full constructor; it supplies window titles and dialog texts at run time,
   * while initComponents reads its labels from Main.resources instead. The no-arg constructor
   * leaves it null.
   */
  private ResourceBundle resources = null;
  /**
   * Created by the field initializer, so it already exists when the constructor body calls
   * initComponents, which takes every button and label font from it.
   */
  protected AppProperties property = new AppProperties();
  
  /**
   * Owning main frame. It sizes module windows through maxSize, shows dialogs, and supplies the
   * omed flag read by macTest and the noisrev value read by versionTest. Those calls would fail
   * with a NullPointerException if it is null.
   */
  MainFrame frm = null;
  
  /**
   * Database service shared with every module built here. Its userRigh array drives setupRights,
   * userId drives setUserName and userProp[0] goes into the title. jButton9's handler replaces it
   * with the service returned by QuickLogin.
   */
  SqlService sql = null;
  
  /**
   * Store-items panel, assigned only when storeItems builds the store frame for the first time.
   * startUp reads it afterwards to call zeroReport.
   */
  public StoreItems si = null;
  
  /** Creates new form AppControl */
  public AppControl() {
    
    // Only the form is built here. sql is still null at this point, so the guarded setupRights
    // call below is skipped, and no user name, title or currency is set.
    initComponents();
    // The null check keeps setupRights from dereferencing sql.userRigh when no service has been
    // supplied.
    if (sql != null) setupRights();
    
  }
 
  /**
  * Creates new AppControl. You can parse SqlService.
   */
  public AppControl(MainFrame f, SqlService s, ResourceBundle r) {
    
    boolean test = false;
    
    // frm and resources must be assigned before macTest, which reads frm.omed and
    // resources.getString for its error dialog.
    this.frm = f;
    this.sql = s;
    this.resources = r;
    
    // Runs before any component exists. If the address check fails, the program closes the
    // database and exits at this point, before the window is built.
    macTest();
    
    // Must run before setupRights, setUserName and versionTest, because those methods change the
    // buttons, labels and menu items created here.
    initComponents();
    
    // remove unused buttons
    if (!test) jButton20.setVisible(false);
    
    
    // Applies the rights first. versionTest then runs on top of it: it may disable more controls,
    // and for version 6 it shows jButton22 again after setupRights has hidden it.
    setupRights();
    setUserName();
    
    
    
    versionTest();
    
    // Hands the same service and bundle to LoginPanel so that a default currency is set once the
    // window is ready.
    LoginPanel.setupDefaultCurrency(s, r);
    
  }
  
  
  /**
  * Opens start up forms according to properties in configuration file.
   */
  public void startUp() {
    
    boolean test = false;
    
    // test is fixed at false, so this diagnostic print never runs as written.
    if (test) System.out.println("Aftozapustka ispravlena ..."+si);
    
    
    
    // openform A, if propertie A = true and user has rights for this action.
    Configurator c = new Configurator(gaf, frm, sql, resources, null);
    // Both conditions are needed: the SHOW_MINUS configuration flag must be true and the user must
    // hold right 3, the same right that enables the store buttons in setupRights. If either is
    // false the method does nothing.
    if (c.getBoolPar(c.SHOW_MINUS) && sql.userRigh[3]) {
      
      // Asks ZeroBalancies whether any negative stock balance exists. The user is asked a question
      // only when isNegBalancies returns true.
      ZeroBalancies zb = new ZeroBalancies(sql);
      if (zb.isNegBalancies()) {
        
        // Modal yes/no question built from the given resource keys and icon. action holds the
        // answer, and true means the report should be shown.
        boolean show = new YesOrNo(frm, frm, resources, "no", "yes", "negatedFound", "show", "question.png").action;
        if (show) {
          
          // Opens or brings up the store frame. On its first build this also assigns si, which the
          // next check depends on.
          storeItems();
          
          // si stays null if the store panel was never built by this instance, so this check stops
          // zeroReport from being called on null.
          if (si != null) {
            
            si.zeroReport();
            
          }
          
        }
      }
    }
    
  }
  
  /**
   * Replaces the main frame reference used by maxSize, the dialogs, macTest and versionTest in
   * later calls.
   */
  public void setFrame(MainFrame f) {
    
    this.frm = f;
    
  }
  
  
  
  
  /**
  * Set actual user.
   */
  public void setUserName() {
    
    // Looks up the current employee row by sql.userId. The row must hold at least six elements,
    // because elements 4 and 5 are read below; Vector.get throws for a shorter row.
    Vector user = sql.getConcreteEmployee(sql.userId);
    
    // Clears the text placeholder that initComponents gave this label.
    jLabel3.setText(" ");
    
    // The user button shows elements 4 and 5 joined by one space; for example, values "A" and "B"
    // give the text "A B". Clicking the button starts the user change in jButton9ActionPerformed.
    jButton9.setText(""+user.get(4)+" "+user.get(5));
    
  }
  
  
  /**
  * Set now database for all modules.
   *
   *	@param s Can be SqlService or other parent of SqlService.
   *		It set connection to databse if new user was changed.
   */
  public void setSql(SqlService s) {
    
    // Only this field changes. Any module frame created after this call is constructed with the
    // new service, because every builder below passes the current sql.
    this.sql = s;
    
  }
  
  
  /**
  * Holder for frame of employees.
   */
  private static JFrame aef = null;
  
  /**
  * Start administration of employies.
   */
  public void adminEmpl() {
    
    // Lazy build: the first call creates the frame, sets its icon, puts the AdminOfEmploy panel in
    // it, sizes it through frm.maxSize and installs the panel's own menu bar. Later calls skip all
    // of this and reuse the existing frame.
    if (aef == null) {
      
      aef = new JFrame(resources.getString("funAdminEmployee"));
      aef.setIconImage( new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/emloyee.png")    ).getImage());
      
      AdminOfEmploy ae = new AdminOfEmploy(aef, frm, sql, resources);
      
      frm.maxSize(aef);
      
      aef.getContentPane().add(ae);
      // The menu bar comes from the panel, so each module window shows that module's menu instead
      // of the main one.
      aef.setJMenuBar(ae.getMenu());
      
    } else {
      
      // Restores the frame if the user has minimised it; without this, show on an iconified frame
      // would leave it minimised.
      aef.setState( aef.NORMAL );
      aef.requestFocus();
      
    }
    
    // Runs on both paths. show is the older Window call with the same effect as setVisible(true),
    // so a frame the user closed is displayed again.
    aef.show();
    
  }
  
  
  /**
  * Holder for frame of suppliers.
   */
  private static JFrame asf = null;
  
  /**
  * Start admiinistraion of suppliers.
   */
  public void adminSupp() {
    
    // Same lazy pattern as adminEmpl, except that frm.maxSize runs before the AdminOfSuppliers
    // panel is added.
    if (asf == null) {
      
      asf = new JFrame(resources.getString("funAdminOfSuppilers"));
      asf.setIconImage( new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/guests.png")    ).getImage());
      frm.maxSize(asf);
      
      AdminOfSuppliers as = new AdminOfSuppliers(asf, frm, sql, resources);
      asf.getContentPane().add(as);
      asf.setJMenuBar(as.getMenu());
      
    } else {
      
      asf.setState( asf.NORMAL );
      asf.requestFocus();
      
    }
    
    asf.show();
    
  }
  
  
  
  
  /**
  * Holder for frame of rooms.
   */
  private static JFrame arf = null;
  
  /**
  * Start admin of rooms.
   */
  public void adminRoom() {
    
    // Same lazy pattern for rooms. AdminOfRooms also receives false as its second argument, a flag
    // passed through here without any other use in this class.
    if (arf == null) {
      
      arf = new JFrame(resources.getString("admBuildingsTitle"));
      arf.setIconImage( new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/home2.png")   ).getImage());
      
      AdminOfRooms ar = new AdminOfRooms(arf, false, frm, sql, resources);
      
      frm.maxSize(arf);
      
      arf.getContentPane().add(ar);
      arf.setJMenuBar(ar.getMenu());
      
      
    } else {
      
      arf.setState( arf.NORMAL );
      arf.requestFocus();
      
    }
    
    arf.show();
    
  }
  
  
  
  /**
  * Holder for frame of gasts.
   */
  private static JFrame agf = null;
  
  /**
  * Print window of guests.
   */
  public void adminGasts() {
    
    // Same lazy pattern for guests. Here the AdminOfGasts panel is constructed before the icon is
    // set.
    if (agf == null) {
      
      
      
      agf = new JFrame(resources.getString("customersGasts"));
      AdminOfGasts ag = new AdminOfGasts(agf, frm, sql, resources);
      
      agf.setIconImage( new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/odberatel2.gif")   ).getImage());
      
      frm.maxSize(agf);
      
      agf.getContentPane().add(ag);
      agf.setJMenuBar(ag.getMenu());
      
      
    } else {
      
      agf.setState( agf.NORMAL );
      agf.requestFocus();
      
    }
    
    agf.show();
    
  }
  
  
  /**
  * Holder for frame of store items.
   */
  private static JFrame sif = null;
  
  /**
  * Start store items.
   */
  public void storeItems() {
    
    // Same lazy pattern for the store. The panel also gets the frame a second time and this
    // control object, and it is kept in the si field so that startUp can reach it.
    if (sif == null) {
      
      
      sif = new JFrame(resources.getString("stores"));
      sif.setIconImage( new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/store2.gif")   ).getImage());
      
      // Assigned only on this first build. If the static sif frame was already built by another
      // instance, si in this instance stays null.
      si = new StoreItems(sif, frm, sql, resources, sif, this);
      
      frm.maxSize(sif);
      
      sif.getContentPane().add(si);
      // Takes the menu bar straight from the panel's MainMenu field rather than through a getter.
      sif.setJMenuBar(si.MainMenu);
      
      
    } else {
      
      sif.setState( sif.NORMAL );
      sif.requestFocus();
      
    }
    
    sif.show();
    
  }
  
  
  /**
  * Holder for frame of store moves.
   */
  private static JFrame smf = null;
  /**
   * Public reference to the store-moves panel, replaced each time storeMoves builds a new frame.
   */
  public StoreMoves sm = null;
  
  /**
  * Start store moves.
   */
  public void storeMoves() {
    
    // Same lazy pattern for store moves. The StoreMoves panel receives this control object, and
    // its menu bar comes from getMenu.
    if (smf == null) {
      
      
      smf = new JFrame(resources.getString("storeMoves"));
      smf.setIconImage( new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/moves.gif")   ).getImage());
      
      
      sm = new StoreMoves(smf, frm, sql, resources, this);
      
      frm.maxSize(smf);
      
      smf.getContentPane().add(sm);
      smf.setJMenuBar(sm.getMenu());
      
      
    } else {
      
      smf.setState( smf.NORMAL );
      smf.requestFocus();
      
    }
    
    smf.show();
    
  }
  
  
  /**
  * Holder for frame of formulas.
   */
  private static JFrame fof = null;
  
  /**
  * Start formulas.
   */
  public void fromulas() {
    
    // Same lazy pattern for formulas. StoreItemsFormula gets the frame twice and this control
    // object, and its MainMenu becomes the frame's menu bar.
    if (fof == null) {
      
      
      fof = new JFrame(resources.getString("receptDef"));
      
      fof.setIconImage( new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/store.gif")   ).getImage());
      
      StoreItemsFormula fo = new StoreItemsFormula(fof, frm, sql, resources, fof, this);
      
      frm.maxSize(fof);
      
      fof.getContentPane().add(fo);
      fof.setJMenuBar(fo.MainMenu);
      
      
    } else {
      
      fof.setState( fof.NORMAL );
      fof.requestFocus();
      
    }
    
    fof.show();
    
  }
  
  
  
  
  /**
  * Holder for frame of menus.
   */
  private static JFrame mef = null;
  
  /**
  * Start menu administration.
   */
  public void menus() {
    
    // Same lazy pattern for menu administration. MenuAdmin receives this control object, and its
    // MainMenu becomes the frame's menu bar.
    if (mef == null) {
      
      
      mef = new JFrame( resources.getString("menuAdmin") );
      mef.setIconImage( new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/menu.gif")   ).getImage());
      
      MenuAdmin me = new MenuAdmin(mef, frm, sql, resources, this);
      
      frm.maxSize(mef);
      
      mef.getContentPane().add(me);
      mef.setJMenuBar(me.MainMenu);
      
      
    } else {
      
      mef.setState( mef.NORMAL );
      mef.requestFocus();
      
    }
    
    mef.show();
    
  }
  
  
  
  
  
  /**
  * Holder for frame of reservation.
   */
  private static JFrame ref = null;
  
  
  /**
  * Start reservation
   */
  public void reserve() {
    
    // Same lazy pattern for reservations. Reserve gets no control reference, and its MainMenu
    // becomes the frame's menu bar.
    if (ref == null) {
      
      
      ref = new JFrame( resources.getString("reservation") );
      
      ref.setIconImage( new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/reservation.png")   ).getImage());
      
      Reserve re = new Reserve(ref, frm, sql, resources);
      
      frm.maxSize(ref);
      
      ref.getContentPane().add(re);
      ref.setJMenuBar(re.MainMenu);
      
      
    } else {
      
      ref.setState( ref.NORMAL );
      ref.requestFocus();
      
    }
    
    ref.show();
    
  }
  
  
  
  /**
  * Holder for frame of orders.
   */
  public static JFrame orf = null;
  /**
   * Public static like orf, so the Orders panel is reachable from outside this class. It keeps its
   * value until another first build replaces it.
   */
  public static Orders or;
  /**
  * Start orders.
   */
  public void order() {
    
    boolean test = false;
    
    // Same lazy pattern for orders. After the first build, the Orders panel gets this instance as
    // its control before the frame is sized and shown.
    if (orf == null) {
      
      
      orf = new JFrame( resources.getString("orders"));
      
      orf.setIconImage( new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/veprove.gif")   ).getImage());
      
      or= new Orders(orf, frm, sql, resources);
      or.control = this;
      
      frm.maxSize(orf);
      
      orf.getContentPane().add(or);
      orf.setJMenuBar(or.MainMenu);
      
      
    } else {
      
      orf.setState( orf.NORMAL );
      orf.requestFocus();
      
      // Runs only when an existing frame is reopened, not on the first build: it calls
      // setDeleteVisible on or.oi each time.
      or.oi.setDeleteVisible();
      
    }
    
    orf.show();
    
  }
  
  
  
  /**
  * Holder for frame of new orders.
   */
  private static JFrame nof = null;
  
  /**
   * NewOrder panel kept across calls together with nof. disposeModules clears nof but leaves this
   * reference in place.
   */
  private static NewOrder no = null;
  
  /**
  * Start new order.
   */
  public void newOrder() {
    
    
    // Builds the new-order frame once, with no menu bar. Every call then asks the panel to add an
    // order, and the frame is shown only afterwards if that produced a table.
    if (nof == null) {
      
      
      nof = new JFrame( resources.getString("orders"));
      
      
      
      
      // The false flag and the frame are passed through unchanged; the panel is added straight to
      // the content pane.
      no = new NewOrder(nof, frm, sql, resources, false, nof);
      
      frm.maxSize(nof);
      
      nof.getContentPane().add(no);
      
      
    } else {
      
      nof.setState( orf.NORMAL );
      nof.requestFocus();
      
      
      
    }
    
    if (no != null) {
      
      // Runs on every call, including the first, so each click starts a new order in the same
      // panel.
      no.addOrder();
      
    }
    
    
    // The frame becomes visible only if no.tblId is not -1 after addOrder returns; for example, if
    // tblId is still -1, nothing is shown and the hidden frame is kept for the next call.
    if (no.tblId != -1) {
      
      nof.show();
      
    }
    
  }
  
  /**
  * Start new order. If setup was quick option, begin to create via quick order, otherwise normaly.
   */
  public void newOrderX() {
    
    // A fresh Configurator built with the no-arg constructor, used only to read the QUICK flag.
    // true sends the user to the quick panel and false to the normal new-order frame. jButton13
    // and jMenuItem14 repeat the same choice inline.
    Configurator c = new Configurator();
    
    if (c.getBoolPar( c.QUICK )) {
      
      newOrderTwo();
      
    } else {
      
      newOrder();
      
    }
    
  }
  
  
  /**
   * Quick-order component, created on the first call to newOrderTwo and reused afterwards.
   * jButton9's handler calls resetTimestamp on it before a user change.
   */
  private static AddOrders ao = null;
  /**
  * Start new orders via quick panel.
  */
  public void newOrderTwo() {
    
    // The first call only constructs AddOrders with this control, frm, sql and resources; this
    // method shows nothing on that call. Later calls call show on ao.d.
    if (ao == null) {
      
      ao = new AddOrders(this, frm, sql, resources);

    } else {
      
      ao.d.show();
      
    }
    
    
    
  }
  
  
  
  /**
  * Holder for frame of cashbox.
   */
  private static JFrame caf = null;
  
  /**
   * CashAdmin panel kept with caf so that the reopen path can call setBalanceEditable on it.
   */
  private static CashAdmin ca = null;
  /**
  * Start cash administration.
   */
  public void cashAdmin() {
    
    boolean test = false;
    
    
    // Same lazy pattern for the cash box. The panel gets the frame twice and receives this
    // instance through its control field before the frame is sized.
    if (caf == null) {
      
      caf = new JFrame( resources.getString("cash"));
      
      caf.setIconImage( new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cashbox.png")   ).getImage());
      
      ca = new CashAdmin(caf, frm, sql, resources, caf);
      ca.control = this;
      
      frm.maxSize(caf);
      
      caf.getContentPane().add(ca);
      caf.setJMenuBar(ca.MainMenu);
      
      
    } else {
      
      caf.setState( caf.NORMAL );
      caf.requestFocus();
      
      // Runs only when an existing cash frame is reopened: it calls setBalanceEditable on the kept
      // panel.
      ca.setBalanceEditable();
      
    }
    
    caf.show();
    
  }
  
  
  /**
   * Public static payments frame. Together with bi, it is reachable from outside this class.
   */
  public static JFrame bif = null;
  /**
   * Public static Bill panel, given this control on first build. It is distinct from the local
   * Discount variable also named bi in disAdmin.
   */
  public static Bill bi = null;
  /**
  * Holder for Bills.
   */
  public void billAdmin() {
    
    
    
    // Same lazy pattern for payments: the Bill panel is built once, linked back through its
    // control field, sized and given its MainMenu.
    if (bif == null) {
      
      bif = new JFrame( resources.getString("pays"));
      
      bif.setIconImage( new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/bill.png")   ).getImage());
      
      bi = new Bill(bif, frm, sql, resources);
      bi.control = this;
      
      frm.maxSize(bif);
      
      bif.getContentPane().add(bi);
      bif.setJMenuBar(bi.MainMenu);
      
      
    } else {
      
      bif.setState( caf.NORMAL );
      bif.requestFocus();
      
    }
    
    bif.show();
    
  }
  
  
  
  
  /**
  * Holder for frame of discounts.
   */
  private static JFrame dif = null;
  
  /**
  * Start discount administration.
   */
  public void disAdmin() {
    
    
    
    if (dif == null) {
      
      dif = new JFrame( resources.getString("discounts"));
      
      dif.setIconImage( new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/sleva.png")   ).getImage());
      
      // This bi is a local Discount panel that hides the static Bill field of the same name inside
      // this method only.
      Discount bi = new Discount(dif, frm, sql, resources);
      
      frm.maxSize(dif);
      
      dif.getContentPane().add(bi);
      dif.setJMenuBar(bi.MainMenu);
      
    } else {
      
      dif.setState( dif.NORMAL );
      dif.requestFocus();
      
    }
    
    dif.show();
    
  }
  
  
  
  /**
  * Holder for frame of global adminustration.
   */
  public static JFrame gaf = null;
  
  /**
  * Start global configuration.
  */
  public void globalAdmin() {
    
    
    // Same lazy pattern for configuration. Unlike the bare Configurator used to read flags
    // elsewhere, this one gets the frame, frm, sql, resources and this control.
    if (gaf == null) {
      
      
      
      gaf = new JFrame( resources.getString("config"));
      
      gaf.setIconImage( new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/settings.png")   ).getImage());
      
      Configurator co = new Configurator(gaf, frm, sql, resources, this);
      
      frm.maxSize(gaf);
      
      gaf.getContentPane().add(co);
      gaf.setJMenuBar(co.MainMenu);
      
      
    } else {
      
      gaf.setState( gaf.NORMAL );
      gaf.requestFocus();
      
    }
    
    gaf.show();
    
  }
  
  /**
  *  Start invoicing module.
   */
  public void invoicing() {
    
    
    boolean test = false;
    
    if (test) System.out.println("Resources are .."+resources.toString());
    
    
    
    
    // No holder here: each call constructs a new Invoices object with frm as both of its first two
    // arguments, so repeated clicks create new instances.
    new Invoices( frm, frm, sql, this);
    
    
    
  }
  
  
    /**
  *  Start sequencies module.
   */
  public void sequencies() {
    
    
    boolean test = false;
    
    
    
    // Each call creates a new Sequencies object; the false flag is passed through unchanged.
    new Sequencies( frm, frm, sql, this, false);
    
    
    
  }
  
  
  /**
  * Open bank accounts administration.
   */
  public void bankAccounts() {
    
    
    boolean test = false;
    
    if (test) System.out.println("Bank accounts admin will be now started....");
    
    
    // Each call creates a new bank-account administration object with frm twice and false. Only
    // the test print above is guarded.
    new BankAccountAdmin( frm, frm, sql, this, false);
    
    
    
  }
  
  
      /**
  * Open weight calculator.
   */
  public void weightCalculator() {
    
    
    boolean test = false;
    
    
    // Each call creates a new WeightCalculator. It is reached only from jButton22, which is
    // visible only when versionTest shows it for version 6.
    new WeightCalculator(sql, frm, this);
    
    
    
  }
  
  
  /**
  * Set now rights according to the user type.
   */
  public void setupRights() {
    
    // Placeholder icon put on every button that is disabled for lack of a right, so a denied
    // module looks different from an allowed one.
    ImageIcon na = new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/clearsel.gif")   );
    
    
    // admin users
    if (!sql.userRigh[ 0 ]) {
      
      jButton1.setEnabled(false);
      jButton1.setIcon(na);
      
      jMenuItem1.setVisible(false);
      
      
    }
    
    // supliers
    if (!sql.userRigh[ 4 ]) {
      
      jButton2.setEnabled(false);
      jButton2.setIcon(na);
      
      jMenuItem2.setVisible(false);
    }
    
    
    // gasts
    if (!sql.userRigh[ 11 ]) {
      
      jButton3.setEnabled(false);
      jButton3.setIcon(na);
      
      jMenuItem3.setVisible(false);
      
    }
    
    // rooms
    if (!sql.userRigh[ 2 ]) {
      
      jButton4.setEnabled(false);
      jButton4.setIcon(na);
      
      jMenuItem4.setVisible(false);
      
      
    }
    
    // stores
    if (!sql.userRigh[ 3 ]) {
      
      jButton5.setEnabled(false);
      jButton5.setIcon(na);
      
      jButton6.setEnabled(false);
      jButton6.setIcon(na);
      
      jMenuItem5.setVisible(false);
      jMenuItem6.setVisible(false);
      
      jMenu2.setVisible(false);
      
    }
    
    // formulas
    if (!sql.userRigh[ 5 ]) {
      
      jButton7.setEnabled(false);
      jButton7.setIcon(na);
      
      jMenuItem7.setVisible(false);
      
    }
    
    // menus
    if (!sql.userRigh[ 7 ]) {
      
      jButton8.setEnabled(false);
      jButton8.setIcon(na);
      
      jMenuItem8.setVisible(false);
      
    }
    
    // reservation
    if (!sql.userRigh[ 10 ]) {
      
      jButton11.setEnabled(false);
      jButton11.setIcon(na);
      
      jMenuItem9.setVisible(false);
      
      
    }
    
    // orders
    if (!sql.userRigh[ 12 ]) {
      
      jButton12.setEnabled(false);
      jButton12.setIcon(na);
      
      jButton13.setEnabled(false);
      jButton13.setIcon(na);
      
      jMenuItem10.setVisible(false);
      jMenuItem14.setVisible(false);
      
    }
    
    // payments
    if (!sql.userRigh[ 13 ]) {
      
      jButton15.setEnabled(false);
      jButton15.setIcon(na);
      
      jMenuItem12.setVisible(false);
      
      
    }
    
    // discounts
    if (!sql.userRigh[ 8 ]) {
      
      jButton16.setEnabled(false);
      jButton16.setIcon(na);
      
      jMenuItem13.setVisible(false);
      
      
    }
    
    
    // finance only for rght 14
    if (!sql.userRigh[ 14 ]) {
      
      jButton14.setEnabled(false);
      jButton14.setIcon(na);
      
      jButton19.setEnabled(false);
      jButton19.setIcon(na);
      
      jMenuItem11.setVisible(false);
      jMenuItem15.setVisible(false);
      jMenuItem16.setVisible(false);
      jMenuItem17.setVisible(false);
      jMenuItem18.setVisible(false);
      jMenuItem19.setVisible(false);
      
    }
    
    
    // configuration only for rght 15 for users
    if (!sql.userRigh[ 15 ]) {
      
      jButton18.setEnabled(false);
      jButton18.setIcon(na);
      
      
      // The configuration button is hidden as well as disabled, so it takes no space in the top
      // bar.
      jButton18.setVisible(false);
      
      
    }
    
    
    
    //remove unneeded buttons..
    
    jButton22.setVisible(false);
    
    
    
    // remove visible menus without visible items
    frm.hideMenuNoVisibleItems(jMenu1);
    frm.hideMenuNoVisibleItems(jMenu2);
    frm.hideMenuNoVisibleItems(jMenu3);
    frm.hideMenuNoVisibleItems(jMenu4);
    
    
  }
  
  
  /**
   * Overrides JFrame.dispose. It hides and releases the module frames listed here through
   * dispose(JFrame) and then disposes this window. The static holders keep their references.
   * jButton17 calls this method just before System.exit.
   */
  public void dispose() {
    
    dispose(aef);
    dispose(asf);
    dispose(arf);
    dispose(agf);
    dispose(sif);
    dispose(fof);
    dispose(mef);
    dispose(ref);
    dispose(orf);
    dispose(nof);
    dispose(caf);
    dispose(bif);
    dispose(dif);
    
    dispose(gaf);
    
    super.dispose();
  }
  
  
  
  // dispose all module frames and clear their holders
  private void disposeModules() {
    
    // Frames are released first and the holders nulled afterwards, so no disposed frame is left
    // behind to be reused by a later call.
    dispose(aef);
    dispose(asf);
    dispose(arf);
    dispose(agf);
    dispose(sif);
    dispose(smf);
    dispose(fof);
    dispose(mef);
    dispose(ref);
    dispose(orf);
    dispose(nof);
    dispose(caf);
    dispose(bif);
    dispose(dif);
    dispose(gaf);
    
    // With every holder null, the next call to any module method takes the build path again, so
    // the new frame is made with the current sql and resources.
    aef = asf = arf = agf = sif = smf = fof = mef = ref = orf = nof = caf = bif = dif = gaf = null;
    
  }
  
  
  // dispose frame if it is not null
  public void dispose(JFrame f ) {
    
    // A null check is needed because every holder stays null until its module is first opened.
    // hide is the older call with the same effect as setVisible(false) and comes before dispose
    // releases the native resources.
    if (f != null) {
      
      f.hide();
      
      f.dispose();
      
      
    }
    
    
  }
  
  
  
  /**
    * Make a consistency test of all orders.
     */
    public void ordersConsistencyTest() {

        boolean test = false;


        if (test) System.out.println("Consistency test is started ....");

        // Constructs the order consistency test with this instance and frm each passed twice, plus
        // sql; reached from jMenuItem20.
        new  OrderConsitencyTest(this, frm, sql, frm, this);




    }



  /**
   * Reads the machine's MAC address through the platform-specific helper and ends the program when
   * the check fails. The full constructor calls it before the form is built.
   */
  public void macTest() {

        boolean test = false;


        if (test) System.out.println("... MAC test started...");


        // runs in windows or linux


        String mac = null;
        // FunctionsGastro.isLinux picks the helper: LinuxMAC on Linux, WindowsMac on any other
        // system.
        if(new FunctionsGastro().isLinux()){

          LinuxMAC lm = new LinuxMAC();
          System.out.println(lm.getMac());

          // getMac is called a second time after the print, and the value kept is the one from
          // this call.
          mac = lm.getMac();

        }else{

          WindowsMac wm = new WindowsMac();
          System.out.print(wm.getMac());
          mac = wm.getMac();
          
        }

        // The check is skipped when no address was found (mac is null) or when frm.omed is true;
        // only a non-null address with omed false can stop the program.
        if(mac!=null && !frm.omed){

          // a MAC without ':' fails the licence check

          if(mac.indexOf(":")==-1 ){

            // The dialog is modal-style information built from the licError resource key and is
            // shown before the shutdown steps.
            frm.showInfoDialog(this, resources.getString("licError"));

            // Closes the database through the static SqlService.close before System.exit(0) ends
            // the JVM, so the constructor never returns in this case.
            SqlService.close();
            System.exit(0);
          }

        }


    }


    /**
     * Diacritic test.
     */
    public void diaTest() {

      boolean test = false;

      if (test) System.out.println("Diacritic Test");


      // Constructs RemDiak with the bundle; its test routine runs only when the local test flag is
      // true, and it is false here.
      RemDiak rd = new RemDiak(resources);


      if (test) rd.test();


    }



      /**
     * Make a layout dependent also of version.
     */
    public void versionTest() {

      
        // Chooses the layout by frm.noisrev. Values 1 and 2 trim the feature set, 3 to 5 only set
        // a title, 6 only shows the weight-calculator button, and any other value changes nothing.
        switch (frm.noisrev) {
          
          // For values 1 and 2, the supplier, formula, discount and invoicing buttons are disabled
          // without the placeholder icon. The formula, discount, invoicing, sequence and
          // bank-account menu items are also hidden, whatever rights the user holds.
          case 1: case 2:
            
            jButton2.setEnabled(false);
            jButton7.setEnabled(false);
            jButton16.setEnabled(false);
            jButton19.setEnabled(false);
            jMenuItem7.setVisible(false);
            jMenuItem13.setVisible(false);
            
            jMenuItem17.setVisible(false);
            jMenuItem18.setVisible(false);
            jMenuItem19.setVisible(false);
            
            // The title joins the appWindowTitle text, the easy text and sql.userProp[0],
            // separated by single spaces.
            setTitle(""+resources.getString("appWindowTitle")+" "+ resources.getString("easy") +" "+sql.userProp[ 0 ]);
            break;
            
          // Values 3, 4 and 5 leave every control as setupRights left it and only set the title
          // with the standard text.
          case 3: case 4: case 5:
            
            
            setTitle(""+resources.getString("appWindowTitle")+" "+ resources.getString("standard")+" "+sql.userProp[ 0 ]);
            
            
            
            break;
            
            
          case 6:
            
            
            // Undoes the hiding that setupRights applies to jButton22, so the weight calculator
            // appears only with version 6.
            jButton22.setVisible(true);
            
            
              break;
            
        }



      

    }
    
    
        /**
     * Make a unit test of Blob BBLOB BLOB operations.
     */
    public void blobTest() {
     
      
      boolean test = false;
      
      
      // Works on a fixed table name. The statements actually executed below are the DELETE, the
      // first INSERT, the BLOB update and the SELECT.
      String tblName = "TBL_BLOB_TEST";
      
      String create = "CREATE TABLE "+tblName+" ( ID INTEGER NOT NULL PRIMARY KEY, TEXT1 BLOB SUB_TYPE 1);";
            
      String drop = "DROP TABLE "+tblName;
      
      String drop2 = "DELETE FROM "+tblName;
      
      
      String insert = "INSERT INTO "+tblName+" VALUES(1, 'funguje to, nebo ne ...  jak to asi bude fugovat');"; 
      
      String insert2 = "INSERT INTO "+tblName+" VALUES(2, 'fungdlkjas;flja"
                                    +"dsaf;jas;fja;sdfjsdakfj;asdkfj;sdjkafsdklafjjksaf"
                                    +"sadf;lsdjkaf;alsdfjkjkjasf;"
                                    +"asf;lsdjkaf;lskajfd;lsjkafsaldfjkaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa"
                                    +"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa"
                                    +"uje to, nebo ne ...  jak to asi bude fugovat');"; 
      
      String sel = "SELECT * FROM  "+tblName;
      
            
      if (test) System.out.println("Blob test is started ...");

      
      // Relative path resolved against the working directory, two levels up; a missing file raises
      // FileNotFoundException, which the catch below prints.
      String filename = "../../bill_log.txt";
      
      BufferedReader b = null;
      BufferedInputStream bs = null;
      
      try {
        
        
        // Opens a reader on the same file as the byte stream below. Only the byte stream is sent
        // to the database; both are closed in finally.
        File f1 = new File(filename);
        FileReader f2 = new FileReader(f1);
        b = new BufferedReader(f2);
        
        
        
        
      File file = new File(filename);
      
      int fileLength = (int) file.length();
      
      FileInputStream fs = new FileInputStream(file);
      
      // 16384-byte buffer over the file stream. This stream is what exeBlobUpdate writes into
      // TEXT1 of the row with ID = 1.
      bs = new BufferedInputStream(fs, 16384);
      
      
      // clean
      sql.exeUpdate(drop2);            
           
      // insert
      sql.exeUpdate(insert);
            
          //update
      sql.exeBlobUpdate(tblName, "TEXT1", " ID = 1", bs);
            
            // select
      
      ResultSet rs = sql.exeQuery(sel);
            
      // true is passed through to resultSetToVectorVectors; the resulting rows are then listed
      // through sql.fg.
      Vector v = sql.resultSetToVectorVectors(rs, true);
            
      sql.fg.listVector(v);
      
        
      }catch (Exception e) {
        
        // Any failure in opening the file or running SQL is printed, and execution continues into
        // finally.
        e.printStackTrace();
        
        
      } finally {
      
          // Both streams go through closeStream, which accepts null, so this works even when the
          // failure came before either stream was opened.
          closeStream(b);
          closeStream(bs);
          
          System.out.println("Blob test is successfully completed ....");
          
      }
      
      if (test) System.out.println("Blob test is ended ...");
      
      
    }





    /**
     * Closes any Closeable, ignoring null. An IOException from close is printed rather than
     * thrown, so a failed close cannot abort the caller's cleanup.
     */
    private void closeStream(Closeable c) {
      if (c != null) {
        try {
          c.close();
        } catch (IOException ex) {
          ex.printStackTrace();
        }
      }
    }



    /**
     * Diagnostic that prints every locale for which Collator has an instance, one per line,
     * between marker lines.
     */
    public void collatorTest() {


      Locale [] ll = Collator.getAvailableLocales();

      System.out.println(".... ooooooooooooooooo  ....");
      System.out.println(".... ooooooooooooooooo  ....");

      for(int i = 0; i < ll.length; i++) {

        System.out.println("..... "+ll[i]);
        
      }


      // Looks up the UTF-8 charset, which the Java platform guarantees to support, so forName does
      // not throw here.
      Charset chs = Charset.forName("UTF-8");

      
      System.out.println(".... ooooooooooooooooo  ....");

    }



   /*
    * Store sell prices of all store items to a file.
     */
    public void storeSellPrices() {

      // Backslash-separated path two levels above the working directory; restoreSellPrices reads
      // the same name.
      String FILE = "..\\..\\prices.txt";

      // Field separator between item key and price. It must match the separator restoreSellPrices
      // splits on, or the restore will skip every line.
      String SEP = "###";

      boolean test = false;



        if (test) System.out.println("Storing of all sell prices is started ....");

        // ziskat vsechny polozky
        ResultSet rs = sql.getAllItemsOfStore();
        
        Vector v = sql.resultSetToVectorVectors(rs, true);
        
        // The writer comes from sql.fg.createWriter and is used without a null check.
        BufferedWriter bwr = sql.fg.createWriter(FILE);
        
        // Writes one line per store item. For example, a row whose column 0 is "105" and column 7
        // is "49.90" becomes the line "105###49.90".
        for (int i = 0; i< v.size(); i++) {
          
          Vector row = (Vector) v.get(i);
          
          if (test) System.out.println("..."+row);
          
          
          // A write error on one row is printed and the loop moves on to the next row, so the file
          // can end up missing lines.
          try {

            bwr.write(row.get(0) + SEP + row.get(7));
            bwr.newLine();
          } catch(IOException ex) {
            ex.printStackTrace();
          }
          
        }
        
        // Closing flushes the buffered writer; without it the last lines could stay in the buffer
        // and never reach the file.
        try {

          bwr.close();
        } catch(IOException ex) {
          ex.printStackTrace();
        }
        
        


    }



       /**
   * Restore sell prices of store items from a file.
     */
    public void restoreSellPrices() {

      // Reads the file written by storeSellPrices; the path and separator must stay identical in
      // both methods.
      String FILE = "..\\..\\prices.txt";

      String SEP = "###";

      boolean test = false;


       if (test) System.out.println("Restoring of all sell prices is started ....");


       // Declared outside the try blocks so the inner part can close it after reading; it is
       // assigned only when the file opens.
       BufferedReader bwr = null;

       try {

        // The path is relative to the working directory, made native by winPath as in
        // storeSellPrices.
        bwr = new BufferedReader(new FileReader(sql.fg.winPath(FILE)));
        

       // The inner try handles read errors, and after it the reader is still closed; the outer
       // catch handles only a missing file, in which case nothing is read or updated.
       try {

         // ready is true while buffered or unread characters remain, so the loop ends at end of
         // file.
         while (bwr.ready()) {

           String line = bwr.readLine();

           // Blank or whitespace-only lines are skipped, so an empty trailing line causes no
           // update.
           if (line != null && line.trim().length() > 0) {
             
             // String.split drops trailing empty parts. For example, "105###49.90" gives two
             // parts, "105###" gives one, and "a###b###c" gives three.
             String [] lineA = line.split(SEP);
             
             
             if (test) System.out.println(".. readed line is ...   "+lineA.length+" / "+line);
             
             
             // Only lines with exactly two parts are applied; in the examples above, only
             // "105###49.90" reaches the update and the others are skipped silently.
             if (lineA.length == 2) {
               
               // update
               String update = sql.updateItemOfStoreSellPrice(lineA[ 0 ], lineA[ 1 ]);
               
               if (test) System.out.println(".."+update);
             
               // Each line is sent as its own update statement, built by
               // updateItemOfStoreSellPrice from the key and the price text.
               sql.exeUpdate(update);
               
               
             }
             
             
           }


         }

       } catch(IOException ex) {
          ex.printStackTrace();
       }


        try {
          bwr.close();
            
        } catch(IOException ex) {
            ex.printStackTrace();
        }

       } catch(FileNotFoundException ex) {
            // Reached when the file does not exist. The trace is printed and the method returns
            // without changing any price.
            ex.printStackTrace();
        }
      


        
        
    }
    
  
  
  
  
  
  
  
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new JPanel();
        jPanel3 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jButton7 = new JButton();
        jButton8 = new JButton();
        jButton11 = new JButton();
        jButton12 = new JButton();
        jButton13 = new JButton();
        jButton14 = new JButton();
        jButton15 = new JButton();
        jButton16 = new JButton();
        jButton17 = new JButton();
        jButton19 = new JButton();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        jPanel4 = new JPanel();
        jButton22 = new JButton();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jButton9 = new JButton();
        jButton18 = new JButton();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        jButton20 = new JButton();
        MainMenu = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem1 = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        jMenuItem3 = new JMenuItem();
        jMenuItem4 = new JMenuItem();
        jMenuItem7 = new JMenuItem();
        jMenuItem8 = new JMenuItem();
        jMenu2 = new JMenu();
        jMenuItem5 = new JMenuItem();
        jMenuItem6 = new JMenuItem();
        jMenu3 = new JMenu();
        jMenuItem9 = new JMenuItem();
        jMenuItem10 = new JMenuItem();
        jMenuItem14 = new JMenuItem();
        jMenuItem20 = new JMenuItem();
        jMenu4 = new JMenu();
        jMenuItem11 = new JMenuItem();
        jMenuItem12 = new JMenuItem();
        jMenuItem13 = new JMenuItem();
        jMenuItem15 = new JMenuItem();
        jMenuItem16 = new JMenuItem();
        jMenuItem17 = new JMenuItem();
        jMenuItem18 = new JMenuItem();
        jMenuItem19 = new JMenuItem();

        // The content pane stacks three rows on one GridBagLayout: the user bar (jPanel4) at gridy
        // 1, the button grid (jPanel1) at gridy 2, and the status label (jPanel2) at gridy 3.
        getContentPane().setLayout(new GridBagLayout());

        // Closing the window ends the JVM, and the listener below also calls exitForm, which calls
        // System.exit(0) directly.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        jPanel1.setLayout(new GridBagLayout());

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new GridBagLayout());

        // Every grid button gets the same Title2 font, icon above text (centred horizontally, text
        // at the bottom) and a tooltip from the Bubbles bundle.
        jButton1.setFont(property.getTitle2Font());
        jButton1.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/emloyee.png")));
        // Labels come from the static Main.resources, not from the resources field, so they are
        // available even when the no-arg constructor leaves that field null.
        jButton1.setText(Main.resources.getString("butEmployeeAdmin"));
        jButton1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("emplyees"));
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setRolloverEnabled(true);
        jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // The grid is four columns wide. Row 0 holds jButton1 to jButton4, row 1 holds jButton5 to
        // jButton8, row 2 holds jButton11 to jButton14, and row 3 holds jButton15, jButton16,
        // jButton19 and jButton17, the last at column 3.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        // Weight 1.0 in both directions with fill BOTH makes every button share spare space
        // equally, so the grid grows with the window.
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(jButton1, gridBagConstraints1);

        jButton2.setFont(property.getTitle2Font());
        jButton2.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/guests.png")));
        jButton2.setText(Main.resources.getString("butSuppilerAdmin"));
        jButton2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("suppliers"));
        jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton2.setRolloverEnabled(true);
        jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(jButton2, gridBagConstraints1);

        jButton3.setFont(property.getTitle2Font());
        jButton3.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/odberatel2.gif")));
        jButton3.setText(Main.resources.getString("gasts"));
        jButton3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("customers"));
        jButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton3.setRolloverEnabled(true);
        jButton3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(jButton3, gridBagConstraints1);

        jButton4.setFont(property.getTitle2Font());
        jButton4.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/home2.png")));
        jButton4.setText(Main.resources.getString("roomAdmin"));
        jButton4.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("roomAdmin"));
        jButton4.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton4.setRolloverEnabled(true);
        jButton4.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(jButton4, gridBagConstraints1);

        jButton5.setFont(property.getTitle2Font());
        jButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/store2.gif")));
        jButton5.setText(Main.resources.getString("stores"));
        jButton5.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("stores"));
        jButton5.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton5.setRolloverEnabled(true);
        jButton5.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(jButton5, gridBagConstraints1);

        jButton6.setFont(property.getTitle2Font());
        jButton6.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/moves.gif")));
        jButton6.setText(Main.resources.getString("storeMoves"));
        jButton6.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("storeMoves"));
        jButton6.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton6.setRolloverEnabled(true);
        jButton6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(jButton6, gridBagConstraints1);

        jButton7.setFont(property.getTitle2Font());
        jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/store.gif")));
        jButton7.setText(Main.resources.getString("receptures"));
        jButton7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("receipts"));
        jButton7.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton7.setRolloverEnabled(true);
        jButton7.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(jButton7, gridBagConstraints1);

        jButton8.setFont(property.getTitle2Font());
        jButton8.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/menu.gif")));
        jButton8.setText(Main.resources.getString("menuAdmin"));
        jButton8.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("menus"));
        jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton8.setRolloverEnabled(true);
        jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(jButton8, gridBagConstraints1);

        jButton11.setFont(property.getTitle2Font());
        jButton11.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/reservation.png")));
        jButton11.setText(Main.resources.getString("reservation"));
        jButton11.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("reservation"));
        jButton11.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton11.setRolloverEnabled(true);
        jButton11.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(jButton11, gridBagConstraints1);

        jButton12.setFont(property.getTitle2Font());
        jButton12.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/veprove.gif")));
        jButton12.setText(Main.resources.getString("orders"));
        jButton12.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("orders"));
        jButton12.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton12.setRolloverEnabled(true);
        jButton12.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(jButton12, gridBagConstraints1);

        jButton13.setFont(property.getTitle2Font());
        jButton13.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/meal.gif")));
        jButton13.setText(Main.resources.getString("orderInput"));
        jButton13.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("orderCreation"));
        jButton13.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton13.setRolloverEnabled(true);
        jButton13.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(jButton13, gridBagConstraints1);

        jButton14.setFont(property.getTitle2Font());
        jButton14.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cashbox.png")));
        jButton14.setText(Main.resources.getString("cash"));
        jButton14.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("cashAdmin"));
        jButton14.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton14.setRolloverEnabled(true);
        jButton14.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton14.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(jButton14, gridBagConstraints1);

        jButton15.setFont(property.getTitle2Font());
        jButton15.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/bill.png")));
        jButton15.setText(Main.resources.getString("pays"));
        jButton15.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("payments"));
        jButton15.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton15.setRolloverEnabled(true);
        jButton15.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton15.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(jButton15, gridBagConstraints1);

        jButton16.setFont(property.getTitle2Font());
        jButton16.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/sleva.png")));
        jButton16.setText(Main.resources.getString("discounts"));
        jButton16.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("discounts"));
        jButton16.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton16.setRolloverEnabled(true);
        jButton16.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton16.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(jButton16, gridBagConstraints1);

        jButton17.setFont(property.getTitle2Font());
        jButton17.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
        jButton17.setText(Main.resources.getString("exit"));
        jButton17.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("exitNoLogin2"));
        jButton17.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton17.setRolloverEnabled(true);
        jButton17.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton17.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(jButton17, gridBagConstraints1);

        jButton19.setFont(property.getTitle2Font());
        jButton19.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/gnucash.png")));
        jButton19.setText(Main.resources.getString("invoicing"));
        jButton19.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("invoicing"));
        jButton19.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton19.setRolloverEnabled(true);
        jButton19.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton19.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton19ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(jButton19, gridBagConstraints1);

        // No gridx is set, so RELATIVE places the grid panel in the next column of jPanel1 at row
        // 1.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel1.add(jPanel3, gridBagConstraints1);

        // Weight 1.0 on the middle row gives the whole extra height to the button grid; the user
        // bar and status bar keep their preferred height.
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        getContentPane().add(jPanel1, gridBagConstraints2);

        jPanel2.setLayout(new GridBagLayout());

        jPanel2.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        jLabel1.setFont(property.getTitle2Font());
        // Status label with placeholder text; no method in this class changes it later.
        jLabel1.setText("...");
        jPanel2.add(jLabel1, new GridBagConstraints());

        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 3;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 1.0;
        getContentPane().add(jPanel2, gridBagConstraints2);

        jPanel4.setLayout(new GridBagLayout());

        // Top bar in a single row: jButton22 at column 0, a stretching jPanel6 at 4, the user
        // caption at 5, jLabel3 at 6, the user button at 7, a stretching jPanel5 at 8, jButton20
        // at 9 and the configuration button at 10. Empty columns take no width in GridBagLayout.
        jPanel4.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        jButton22.setFont(property.getTitle2Font());
        jButton22.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/Bottle2.jpg")));
        jButton22.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts").getString("config"));
        jButton22.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton22.setMargin(new Insets(0, 0, 0, 0));
        // Minimum, preferred and maximum are all 32 by 42 pixels, so this button keeps that size
        // however the bar resizes.
        jButton22.setMaximumSize(new Dimension(32, 42));
        jButton22.setMinimumSize(new Dimension(32, 42));
        jButton22.setOpaque(false);
        jButton22.setPreferredSize(new Dimension(32, 42));
        jButton22.setRolloverEnabled(true);
        jButton22.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton22.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton22ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        jPanel4.add(jButton22, gridBagConstraints3);

        jLabel2.setFont(property.getTitle1Font());
        jLabel2.setText(Main.resources.getString("user"));
        gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 5;
        gridBagConstraints3.gridy = 0;
        jPanel4.add(jLabel2, gridBagConstraints3);

        jLabel3.setFont(property.getTitle1Font());
        jLabel3.setText("jLabel2");
        gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 6;
        gridBagConstraints3.gridy = 0;
        jPanel4.add(jLabel3, gridBagConstraints3);

        jButton9.setFont(property.getTitle1Font());
        // Placeholder text, replaced by the employee name in setUserName.
        jButton9.setText("jButton9");
        jButton9.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("userChange"));
        jButton9.setBorder(BorderFactory.createTitledBorder(""));
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 7;
        gridBagConstraints3.gridy = 0;
        jPanel4.add(jButton9, gridBagConstraints3);

        jButton18.setFont(property.getTitle2Font());
        jButton18.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/settings.png")));
        jButton18.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("config"));
        jButton18.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton18.setMargin(new Insets(0, 0, 0, 0));
        jButton18.setRolloverEnabled(true);
        jButton18.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton18.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });

        gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 10;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        jPanel4.add(jButton18, gridBagConstraints3);

        gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 8;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        // The two empty panels with weight 1.0 absorb spare width, pushing the user controls to
        // the middle and the right-hand buttons to the edge.
        gridBagConstraints3.weightx = 1.0;
        jPanel4.add(jPanel5, gridBagConstraints3);

        jPanel6.setLayout(new GridBagLayout());

        gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 4;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 1.0;
        jPanel4.add(jPanel6, gridBagConstraints3);

        jButton20.setFont(property.getTitle2Font());
        jButton20.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/down.png")));
        // Both small top-bar buttons take their tooltip from the config key of the AppTexts
        // bundle. This one, jButton20, restores sell prices and is hidden by the full constructor.
        jButton20.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/AppTexts").getString("config"));
        jButton20.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton20.setMargin(new Insets(0, 0, 0, 0));
        jButton20.setRolloverEnabled(true);
        jButton20.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton20.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });

        gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 9;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        jPanel4.add(jButton20, gridBagConstraints3);

        gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 1.0;
        getContentPane().add(jPanel4, gridBagConstraints2);

        MainMenu.setName("aaaa");
        // The main menu groups items as the grid does: administration, stores, traffic
        // (reservation, orders, new order, order test) and finance. setupRights hides items per
        // right, and versionTest hides more per version.
        jMenu1.setText(Main.resources.getString("menAdmin"));
        jMenuItem1.setText(Main.resources.getString("funAdminEmployee"));
        jMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem1);

        jMenuItem2.setText(Main.resources.getString("funAdminOfSuppilers"));
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem2);

        jMenuItem3.setText(Main.resources.getString("gasts"));
        jMenuItem3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem3);

        jMenuItem4.setText(Main.resources.getString("roomAdmin"));
        jMenuItem4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem4);

        jMenuItem7.setText(Main.resources.getString("receptures"));
        jMenuItem7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem7ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem7);

        jMenuItem8.setText(Main.resources.getString("menuAdmin"));
        jMenuItem8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem8ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem8);

        MainMenu.add(jMenu1);

        jMenu2.setText(Main.resources.getString("stores"));
        jMenuItem5.setText(Main.resources.getString("stockCards"));
        jMenuItem5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem5);

        jMenuItem6.setText(Main.resources.getString("storeMoves"));
        jMenuItem6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem6ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem6);

        MainMenu.add(jMenu2);

        jMenu3.setText(Main.resources.getString("traffic"));
        jMenuItem9.setText(Main.resources.getString("reservation"));
        jMenuItem9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem9ActionPerformed(evt);
            }
        });

        jMenu3.add(jMenuItem9);

        jMenuItem10.setText(Main.resources.getString("orders"));
        jMenuItem10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem10ActionPerformed(evt);
            }
        });

        jMenu3.add(jMenuItem10);

        // Ctrl+O opens a new order from anywhere in the main window. The item has an icon and no
        // text, and it follows the same quick-or-normal choice as jButton13.
        jMenuItem14.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, KeyEvent.CTRL_MASK));
        jMenuItem14.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calculator.gif")));
        jMenuItem14.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem14ActionPerformed(evt);
            }
        });

        jMenu3.add(jMenuItem14);

        // The order-test item is not tied to any right in setupRights, so it stays visible for
        // every user.
        jMenuItem20.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/agt_action_success.png")));
        jMenuItem20.setText(Main.resources.getString("orderTest"));
        jMenuItem20.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem20ActionPerformed(evt);
            }
        });

        jMenu3.add(jMenuItem20);

        MainMenu.add(jMenu3);

        jMenu4.setText(Main.resources.getString("finance"));
        jMenuItem11.setText(Main.resources.getString("cash"));
        jMenuItem11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem11ActionPerformed(evt);
            }
        });

        jMenu4.add(jMenuItem11);

        jMenuItem12.setText(Main.resources.getString("pays"));
        jMenuItem12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem12ActionPerformed(evt);
            }
        });

        jMenu4.add(jMenuItem12);

        jMenuItem13.setText(Main.resources.getString("discounts"));
        jMenuItem13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem13ActionPerformed(evt);
            }
        });

        jMenu4.add(jMenuItem13);

        jMenuItem15.setText(Main.resources.getString("currencies"));
        jMenuItem15.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem15ActionPerformed(evt);
            }
        });

        jMenu4.add(jMenuItem15);

        jMenuItem16.setText(Main.resources.getString("currencyExchange"));
        jMenuItem16.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem16ActionPerformed(evt);
            }
        });

        jMenu4.add(jMenuItem16);

        jMenuItem17.setText(Main.resources.getString("invoicing"));
        jMenuItem17.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem17ActionPerformed(evt);
            }
        });

        jMenu4.add(jMenuItem17);

        jMenuItem18.setText(Main.resources.getString("sequencies"));
        jMenuItem18.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem18ActionPerformed(evt);
            }
        });

        jMenu4.add(jMenuItem18);

        jMenuItem19.setText(Main.resources.getString("bankAccounts"));
        jMenuItem19.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem19ActionPerformed(evt);
            }
        });

        jMenu4.add(jMenuItem19);

        MainMenu.add(jMenu4);

        setJMenuBar(MainMenu);

        // Sizes the window to the preferred sizes of the components laid out above.
        pack();
    }//GEN-END:initComponents

  /**
   * Weight calculator handler. jButton22 is hidden unless versionTest sees version 6.
   */
  private void jButton22ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton22ActionPerformed
// RUN WEIGHT CALCULATOR
    
    
    weightCalculator();
  }//GEN-LAST:event_jButton22ActionPerformed

  /**
   * Handler of the small down-arrow button. The full constructor hides this button, so in normal
   * use restoreSellPrices is reached only if that line is changed.
   */
  private void jButton20ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton20ActionPerformed
    
// RESTORE SELL PRICES
    
    
    
    restoreSellPrices();
    
    
  }//GEN-LAST:event_jButton20ActionPerformed

  private void jButton19ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton19ActionPerformed
  
    invoicing();
  }//GEN-LAST:event_jButton19ActionPerformed

  private void jMenuItem20ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem20ActionPerformed

    ordersConsistencyTest();
    
  }//GEN-LAST:event_jMenuItem20ActionPerformed

  private void jMenuItem19ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem19ActionPerformed
   
    bankAccounts();
    
  }//GEN-LAST:event_jMenuItem19ActionPerformed

  private void jMenuItem18ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem18ActionPerformed
    
    sequencies();
    
    
  }//GEN-LAST:event_jMenuItem18ActionPerformed

  private void jMenuItem17ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem17ActionPerformed
    
   invoicing();
   
  }//GEN-LAST:event_jMenuItem17ActionPerformed

  /**
   * A new ExchangeRates object is created on each click, with frm passed as the first, second and
   * last argument.
   */
  private void jMenuItem16ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem16ActionPerformed
    
    // exchange rates
    
    ExchangeRates er = new ExchangeRates(frm, frm, sql, resources, frm);
    
  }//GEN-LAST:event_jMenuItem16ActionPerformed

  /**
   * A new CurrencyAdmin is created on each click; it is unrelated to the static cash panel field
   * named ca.
   */
  private void jMenuItem15ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem15ActionPerformed
    
    // currencies
    
    CurrencyAdmin ca = new CurrencyAdmin(frm, frm, sql, resources);
    
    
  }//GEN-LAST:event_jMenuItem15ActionPerformed

  /**
   * Same QUICK check as newOrderX: a configuration flag read from a fresh Configurator chooses
   * between the quick panel and the normal new-order frame.
   */
  private void jMenuItem14ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem14ActionPerformed

    Configurator c = new Configurator();
    
    if (c.getBoolPar( c.QUICK )) {
      
      newOrderTwo();
      
    } else {
      
      newOrder();
      
    }

    
  }//GEN-LAST:event_jMenuItem14ActionPerformed

  /**
   * User change. The order of steps matters: open module frames are released before the login so
   * that nothing keeps working with the old user's service, and the new service is stored only
   * after QuickLogin returns.
   */
  private void jButton9ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
    
    // The quick-order panel outlives the user change, so its timestamp is reset here instead of
    // building it again.
    if (ao != null)
      ao.resetTimestamp();
    
    // Nulls every static frame holder, so each module is rebuilt for the next user with the new
    // sql.
    disposeModules();
    sif = null;
    // Only a request to the JVM to collect the released frames; it does not guarantee that any
    // memory is freed.
    System.gc();
    QuickLogin ql = new QuickLogin(frm, sql, resources, false);
    // Takes whatever service QuickLogin holds after it returns. Modules opened afterwards receive
    // it, but this method does not call setupRights or setUserName again.
    sql = ql.sql;
    
  }//GEN-LAST:event_jButton9ActionPerformed

  private void jMenuItem13ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem13ActionPerformed
  
    // discount admin
    
    disAdmin();
    
    
  }//GEN-LAST:event_jMenuItem13ActionPerformed

  private void jMenuItem12ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem12ActionPerformed
    
    // payment admin
    
    billAdmin();
    
    
  }//GEN-LAST:event_jMenuItem12ActionPerformed

  private void jMenuItem11ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem11ActionPerformed
   
    // cash administration
    cashAdmin();
    
    
  }//GEN-LAST:event_jMenuItem11ActionPerformed

  private void jMenuItem10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem10ActionPerformed
       
    // orders administration
    
    order();
    
    
    
  }//GEN-LAST:event_jMenuItem10ActionPerformed

  private void jMenuItem9ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem9ActionPerformed
    
    // reservation
    
    reserve();
    
    
  }//GEN-LAST:event_jMenuItem9ActionPerformed

  private void jMenuItem8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem8ActionPerformed
  
    
    menus();
    
    
  }//GEN-LAST:event_jMenuItem8ActionPerformed

  private void jButton18ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton18ActionPerformed
    
    globalAdmin();
    
    
  }//GEN-LAST:event_jButton18ActionPerformed

  private void jButton16ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton16ActionPerformed
   
    disAdmin();
    
  }//GEN-LAST:event_jButton16ActionPerformed

  private void jButton15ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
    
    billAdmin();
    
  }//GEN-LAST:event_jButton15ActionPerformed

  private void jButton14ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton14ActionPerformed
    
    cashAdmin();
    
  }//GEN-LAST:event_jButton14ActionPerformed

  /**
   * Same quick-or-normal new-order choice as newOrderX, repeated inline for the grid button.
   */
  private void jButton13ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
  
    Configurator c = new Configurator();
    
    if (c.getBoolPar( c.QUICK )) {
      
      newOrderTwo();
      
    } else {
      
      newOrder();
      
    }
    
    
    
    
  }//GEN-LAST:event_jButton13ActionPerformed

  private void jButton12ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
  
    order();
    
  }//GEN-LAST:event_jButton12ActionPerformed

  private void jButton11ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed

    reserve();
    
  }//GEN-LAST:event_jButton11ActionPerformed

  private void jMenuItem7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem7ActionPerformed
  
    // fromulare administration
    fromulas();
    
  }//GEN-LAST:event_jMenuItem7ActionPerformed

  private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed

    menus();
    
  }//GEN-LAST:event_jButton8ActionPerformed

  private void jButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed

    fromulas();
    
  }//GEN-LAST:event_jButton7ActionPerformed

  private void jMenuItem6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem6ActionPerformed

    storeMoves();
    
  }//GEN-LAST:event_jMenuItem6ActionPerformed

  private void jMenuItem5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem5ActionPerformed
    
    // store itmems
    storeItems();
    
  }//GEN-LAST:event_jMenuItem5ActionPerformed

  /**
   * Explicit exit: it closes the database service first, then disposes this window together with
   * the module frames handled by dispose(), and then ends the JVM.
   */
  private void jButton17ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton17ActionPerformed
    
    sql.close();
    
    System.out.println("Run of application finished...");
    
    // Calls this class's dispose override, not only JFrame.dispose, so the listed module frames
    // are released too.
    dispose();
    
    System.exit( 0 );
    
    
  }//GEN-LAST:event_jButton17ActionPerformed

  private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
    
    storeMoves();
  }//GEN-LAST:event_jButton6ActionPerformed

  private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
  
    storeItems();
  }//GEN-LAST:event_jButton5ActionPerformed

  private void jMenuItem4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem4ActionPerformed
 
   adminRoom();
  }//GEN-LAST:event_jMenuItem4ActionPerformed

  private void jMenuItem3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem3ActionPerformed
    
    adminGasts();
  }//GEN-LAST:event_jMenuItem3ActionPerformed

  private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
   
    adminGasts();
    
  }//GEN-LAST:event_jButton3ActionPerformed

  private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
  
    adminRoom();
    
    
  }//GEN-LAST:event_jButton4ActionPerformed

  private void jMenuItem2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem2ActionPerformed

    adminSupp();
    
    
  }//GEN-LAST:event_jMenuItem2ActionPerformed

  private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
  
    adminSupp();
    
  }//GEN-LAST:event_jButton2ActionPerformed

  private void jMenuItem1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jMenuItem1ActionPerformed

    adminEmpl();
    
  }//GEN-LAST:event_jMenuItem1ActionPerformed

  private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
    
    adminEmpl();
    
    
  }//GEN-LAST:event_jButton1ActionPerformed

  /**
   * Runs when the main window's close box is pressed and ends the JVM directly.
   */
  private void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
  
    // exit application
    
    System.exit( 0 );
    
  }//GEN-LAST:event_exitForm
    
    
    /**
    * @param args the command line arguments
     */
    public static void main(String args[]) {
        
        // Standalone start through the no-arg constructor: only the form is built, with no
        // database, rights, user name or version title, and show displays it.
        new AppControl().show();
        
        
    }
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JMenuBar MainMenu;
    /**
     * Button fields are paired with handlers: jButton1 employees, 2 suppliers, 3 guests, 4 rooms,
     * 5 store, 6 store moves, 7 formulas, 8 menus, 9 user change, 11 reservation, 12 orders, 13
     * new order, 14 cash, 15 payments, 16 discounts, 17 exit, 18 configuration, 19 invoicing, 20
     * price restore, 22 weight calculator.
     */
    private JButton jButton1;
    private JButton jButton11;
    private JButton jButton12;
    private JButton jButton13;
    private JButton jButton14;
    private JButton jButton15;
    private JButton jButton16;
    private JButton jButton17;
    private JButton jButton18;
    private JButton jButton19;
    private JButton jButton2;
    private JButton jButton20;
    private JButton jButton22;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JMenu jMenu1;
    private JMenu jMenu2;
    private JMenu jMenu3;
    private JMenu jMenu4;
    /**
     * Menu items follow the same mapping as the buttons, and 15 to 20 add currencies, exchange
     * rates, invoicing, sequences, bank accounts and the order consistency test; jMenuItem14 is
     * the Ctrl+O new-order entry.
     */
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem10;
    private JMenuItem jMenuItem11;
    private JMenuItem jMenuItem12;
    private JMenuItem jMenuItem13;
    private JMenuItem jMenuItem14;
    private JMenuItem jMenuItem15;
    private JMenuItem jMenuItem16;
    private JMenuItem jMenuItem17;
    private JMenuItem jMenuItem18;
    private JMenuItem jMenuItem19;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem20;
    private JMenuItem jMenuItem3;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    private JMenuItem jMenuItem6;
    private JMenuItem jMenuItem7;
    private JMenuItem jMenuItem8;
    private JMenuItem jMenuItem9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    // End of variables declaration//GEN-END:variables
    
}
