/*
 * Swing panel for working on the open orders of one table: it picks a table, loads or creates that
 * table's open order, shows the order's items in an embedded items panel and turns the order into
 * a bill. Three fields carry the shared state: tblId (the current table), rsOrd (that table's open
 * orders, whose cursor marks the shown order) and data (the shown order row as a Vector). Most
 * actions change one of them and then call prefilData to refresh the header fields and the items
 * table. Billing runs through billIssue2, which sums the order, generates an issue with autocommit
 * off and commits only when the sums cancel out, then records the sale, prints and asks for the
 * next table. Each button built in initComponents forwards to one of these methods through its
 * jButtonNActionPerformed handler, and user rights and configuration flags decide which buttons
 * are shown or enabled.
 */
package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.adminempl.QuickLogin;
import com.torvabex.gxgastro.gui.admingasts.AdminOfGasts;
import com.torvabex.gxgastro.gui.admingasts.CustCodeEnter;
import com.torvabex.gxgastro.gui.bill.BillFunctions;
import com.torvabex.gxgastro.gui.bill.MoneyBack;
import com.torvabex.gxgastro.gui.cashadmin.PayTypeComboBox;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.orders.second.OrderStats;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.overriden.ResultSetComboBoxModel;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.reservation.Reserve;
import com.torvabex.gxgastro.gui.reservation.TableSelectorDialog;
import com.torvabex.gxgastro.gui.stores.moves.ItemMoveFunctions;
import com.torvabex.gxgastro.print.PrintOrder;
import com.torvabex.gxgastro.services.FC;
import com.torvabex.gxgastro.services.Logger;
import com.torvabex.gxgastro.services.RemDiak;
import com.torvabex.gxgastro.services.SqlService;
import com.torvabex.gxgastro.services.TreeVector;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;

/**
 * Holds both the form built by initComponents and the order workflow. Most methods touch
 * components, oi or cbm, and these are created only by the six-argument constructor.
 */
public class NewOrder extends JPanel {


    public ResourceBundle resources = null;
   protected AppProperties property;
   /**
    * Main window, used for dialogs, screen sizing, centering, the wait cursor and customer
    * selection.
    */
   public MainFrame frm = null ;
   public SqlService sql= null ;
   /**
    * Hidden by theEnd, and by addOrder when the table selector returns -1.
    */
   public Container parent = null ;
   /**
    * Set by addItemPanel and placed inside jPanel3. Nearly every action reads or refreshes it, so
    * it must exist before addOrder, emptyOrder or prefilData run.
    */
   public OrderItems oi = null ;
   /**
    * Row of the shown order as built by recToVec, so index i holds column i+1. The indices used
    * here are 0 order id, 3 table id and 5 customer id, and 16, 29 and 33 are the table, room and
    * customer texts shown in the header. It stays null until the first order is loaded.
    */
   public Vector data ;
   /**
    * -1 means no table. addOrder and tableChange test for -1, insertOrder returns early for any
    * negative value, and addOrder loads order data only for ids above 0.
    */
   public int tblId = -1;
   /**
    * Open orders of tblId. Its cursor position decides which order listNextOrder moves on from, so
    * methods that show a specific order also move this cursor onto it.
    */
   public ResultSet rsOrd;
   /**
    * -1 makes setPayType do nothing, leaving the pay type to the user.
    */
   public int prefPayType = -1;
   public Integer prefPayInt = null;
   /**
    * Assigned during initComponents by getPayTypeModel. Code that runs before initComponents finds
    * it null.
    */
   public ResultSetComboBoxModel cbm = null;
   public JFrame nof=null;
   /**
    * flush increments find on each call and reconnects when find is a multiple of GARBAGE, so with
    * 20 this happens on every twentieth table selection.
    */
   public int GARBAGE = 20;int find=0;
   public Configurator c = new Configurator();
   /**
    * Refers to the very same object as c, so settings read through conf or c always agree.
    */
   public Configurator conf  = c;
   /**
    * Passed to TableSelectorDialog each time a table is chosen.
    */
   public Integer mostUsedRoom = null;
   private boolean test = false;
   /** New Order on bill, take and go */
   boolean takeAndGo=false;
   /**
    * demoTest blocks new orders once the order count reaches this value, but only while frm.omed
    * is set.
    */
   public int DEMO_LIMIT = 50;
   public BigDecimal orderBalance=new BigDecimal(0);
   

    /** Creates new form NewOrder */
    public NewOrder(Container parent,MainFrame frm,SqlService sql,ResourceBundle resources,boolean add,JFrame nof) {
        
      // The collaborators are stored before initComponents runs, because the form needs property
      // for its fonts and sql for the pay type model. tableSelector later needs nof and frm.
      this.nof=nof; this.resources=resources;   this.frm = frm; this.sql=sql; this.parent = parent;
      property = new AppProperties();
      // The preferred pay type and room are read before the form exists. prefPayInt is applied to
      // the combo box once cbm has been created.
      prefPayType = c.getIntPar(c.MOST_PAY_TYPE);
      prefPayInt = c.getMostPayTypeId();
      mostUsedRoom = new Integer(c.getIntPar(c.MOST_USE_ROOM));
      // Creates every component and, through getPayTypeModel, cbm. All following lines depend on
      // this call.
      initComponents();
        
      // set up of the workroom buttons
      jButton18.setText(c.getTxtPar(c.WORK_1));
      // The four workroom captions come from configuration and replace the "..." placeholder set
      // in initComponents.
      jButton19.setText(c.getTxtPar(c.WORK_2));
      jButton20.setText(c.getTxtPar(c.WORK_3));
      jButton21.setText(c.getTxtPar(c.WORK_4));
        
        //if not named, not shown
        if (jButton18.getText().length()<=0) {jButton18.setVisible(false);}
        // A button whose configured caption is empty is hidden. getUsedWorkrooms, and through it
        // printAllBlocks, treat hidden buttons as unused workrooms.
        if (jButton19.getText().length()<=0) {jButton19.setVisible(false);}
        if (jButton20.getText().length()<=0) {jButton20.setVisible(false);}
        if (jButton21.getText().length()<=0) {jButton21.setVisible(false);}

        // The bill button is shown only when the user holds right 13.
        jButton13.setVisible(SqlService.userRigh[13]);

      // Binds the model to the combo box first and then selects the configured pay type id in it.
      cbm.setCB(jComboBox1);
      cbm.setSelectedId(prefPayInt);
        // Must come before addOrder, because addOrder calls emptyOrder, which reads oi.ssti.
        addItemPanel();
        initActions();
        // When add is true the table selector opens during construction, before takeAndGo is read
        // and before setAcces runs.
        if (add)  addOrder();
        // The take-and-go button is enabled only when ConFunctions reports bit 3 of setting 1 as
        // set.
        this.takeAndGo=new ConFunctions(sql).isBit(1,3);
        jButton23.setEnabled(takeAndGo);
        // Runs last because it registers a focus listener on nof and applies the configuration
        // flags to components that now exist.
        setAcces();
    }

   
    /**
     * Builds no form, so jButton13 and every other component are still null and the visibility
     * line is skipped. Only methods that need nothing beyond sql and tblId can be used on an
     * instance made this way.
     */
    public NewOrder(SqlService sql,int tblId){
        this.sql=sql;this.tblId=tblId;
        if (jButton13!=null) jButton13.setVisible(SqlService.userRigh[13]);
    } 
    
    
    /**
     * Creates the items panel with the current data, which is still null when called from the
     * constructor. It is added to jPanel3, whose one-row GridLayout makes it fill that area.
     */
    public void addItemPanel() {
      oi = new NewOrderItems(frm,sql,resources,data,this); // empty data
      jPanel3.add(oi);
    }
    
    
    /**
     * Called once from initComponents. Besides returning the model it stores it in cbm, which the
     * constructor, setPayType and both bill methods read for the selected pay type id.
     */
    public ComboBoxModel getPayTypeModel(){
      cbm = new PayTypeComboBox(sql);
      return cbm;
    }
   
    /** add all Actions on panel */
    public void initActions() {
    
       // Only the release of Enter in the quantity field saves the edited row. keyTyped and
       // keyPressed are left empty, and other keys do nothing.
       jTextField9.addKeyListener(new KeyListener() {
         public void keyTyped(KeyEvent e) {}
         public void keyPressed(KeyEvent e) {
         }
         public void keyReleased(KeyEvent e) {
           int i = e.getKeyCode();
           if (i == KeyEvent.VK_ENTER) {oi.saveEditedData();}
         }
       });  
    
    }
    
    /** starts the TableSelector Dialog Box */
    public int tableSelector() {
        // The counter in flush advances with every table selection, so every GARBAGE-th selection
        // reconnects the database before the dialog queries open tables.
        flush();
        JDialog d;
        // The modal dialog is owned by nof while that window is visible and by the main frame
        // otherwise, so it belongs to whichever window is showing.
        if (nof.isVisible())  d = new JDialog(nof,true);
        else d = new JDialog(frm,true);
        // The selector receives the table ids that currently have open orders, the preferred room
        // and the main frame.
        TableSelectorDialog ts = new TableSelectorDialog(sql,d,getOpenTables(),mostUsedRoom,frm);
        d.getContentPane().add(ts);
        d.setTitle(resources.getString("selectTable")); 
        frm.maxSize(d);
        d.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // show() on a modal dialog blocks until the dialog closes, so ts.id is read only after the
        // choice is made.
        d.show(); 
        // The choice is both stored in tblId and returned. The callers in this class read the
        // field.
        tblId=ts.id; 
        return ts.id;
    }
    
    public void addOrder (){
      // Stops before anything changes when the demo limit is reached.
      if (demoTest()) return;
     emptyOrder(); // delete actually order if no item
     tableSelector(); //select table and save in tblId
     
      // On -1 the parent is hidden, and the lines below still run with that id. insertOrder then
      // returns early because the id is negative, and prefilData is skipped because the id is not
      // above 0.
      if (tblId==-1) {
          
          //no table selected (e.g. closed by escape), hide the window
          
          parent.setVisible(false);
      }
      // The previous result set is closed before the field is replaced.
      if (rsOrd!=null) sql.closeRes(rsOrd);
      rsOrd = sql.getActuallyOpendedOrder(tblId);
      try {
        // first() returning false means the table has no open order, so one is inserted.
        // insertOrder reloads rsOrd itself.
        if (!rsOrd.first()) insertOrder();
        // Shows the row under rsOrd's cursor. That is the first open order, or, after insertOrder,
        // the last row of its reloaded result set.
        if (tblId>0) prefilData(rsOrd); // prefil the new order
      }catch (SQLException e){ e.printStackTrace();}
    }
    
   /** create new Order In Data base */
    public void insertOrder() {
        // The demo limit and a negative table id both stop the insert. Only the demo case shows a
        // message.
        if (demoTest()) return;
        if (tblId<0) return;
        // getNewOrder supplies a template row in the same column order as data. Index 3 carries
        // the table id, the same index tableChange rewrites.
        Vector newOrderData= new OrderFunctions(sql).getNewOrder();
        newOrderData.set(3,new Integer(tblId)); // set Table ID
        sql.insertNewOrder(newOrderData);
        // prefil data
        
        try {
          // Reloads the open orders of the table so that the result set includes the row just
          // inserted.
          if (rsOrd!=null) sql.closeRes(rsOrd);
          rsOrd= sql.getActuallyOpendedOrder(tblId);
          // Shows the last row of the reloaded open orders.
          rsOrd.last();
          prefilData(rsOrd);
          // After prefilData, the prices are recalculated and the items table is refreshed again
          // with the same data, so the shown table reflects the recalculated prices.
          oi.calcPrices();
          oi.ordData=data;
          oi.refreshTable(0); // put data into table
        }catch (SQLException e){ e.printStackTrace();}
          
    }

    /**
     * Makes the current row of rs the shown order. It converts the row with recToVec, hands it to
     * the items panel and fills the table, room and customer fields from indices 16, 29 and 33,
     * which are columns 17, 30 and 34. The caller positions the cursor, and nothing here moves it.
     */
    public void prefilData(ResultSet rs)  throws SQLException {
      data = recToVec(rs);
      if (data==null) return; // no records 
      oi.ordData = data;
      oi.refreshTable(0);
      jTextField7.setText(""+data.get(16)); //table
      jTextField6.setText(""+data.get(29)); //room
      jTextField8.setText(""+data.get(33)); //customer
    }
    
    
    /**
     * Copies every column of the current row, column i into index i-1. String values are trimmed
     * and passed through FC's fromUnicode. Other values go in unchanged, so an SQL NULL becomes a
     * null element, because getObject returns null for it.
     */
    public Vector recToVec(ResultSet rs)  throws SQLException{
      ResultSetMetaData md = rs.getMetaData();
      int count = md.getColumnCount();
      // Sized to the column count, so the vector holds exactly one element per column.
      Vector data = new Vector(count);
      
      for (int i=1;i<=count;i++){
          Object o = rs.getObject(i);
          if (o instanceof String){
              o=new FC().fromUnicode(o.toString().trim());
          }
        data.add(o);
      }
      return data;
    }
    
    /**
     * Collects column 4, the table id, of every open order. Each order adds one element, so a
     * table with two open orders appears twice. On an SQLException the trace is printed and the
     * ids collected so far are returned.
     */
    public Vector getOpenTables() {
    
        Vector tables = new Vector();
        try{
        ResultSet r = sql.getAllOpenOrders();
        // Rewinds first, so all rows are read wherever the cursor was left.
        r.beforeFirst();
        while (r.next()) {
            int tblId = r.getInt(4);
            tables.add(new Integer(tblId));
        }    
        sql.closeRes(r);
        }catch(SQLException e){e.printStackTrace();}
        return tables;
    }
    
    /**
     * Steps rsOrd to the next open order of the same table and wraps around. For example, with
     * three orders and the third shown, next() returns false and first() brings back order one.
     */
    public void listNextOrder() {
      // Without a table there is nothing to step through.
      if (tblId<0) return;
      try{
      boolean b = rsOrd.next();
        if (!b) rsOrd.first(); // roll over record
        prefilData(rsOrd);
      oi.calcPrices();
      }catch (SQLException e){ e.printStackTrace();}
    }
    
    public void changeCustomer() {
        boolean test=false;
        // Customer right 5 switches from the selection list to entering a customer code.
        boolean code =sql.userRigh2[5];
        if (test) {System.out.println("Selection of customer will be ..  "+code); }
        if (code==true)  {changeCustomerByCode();return;}
        // Opens the customer selection via the main frame. An empty selection ends in an info
        // dialog and leaves the order unchanged.
        AdminOfGasts ag = frm.selectCustomer(sql,resources,true,nof);
        if (ag.getSelectedRecord() == null) {
            frm.questionDialog(this,resources.getString("infoTitle"),resources.getString("noSelectedCustomer1"),"bongo",new String[] {resources.getString("butOK")},-1,-1);
        } else {
            Vector customer = ag.getSelectedRecord();
            
            // Only a different customer id triggers an update, so picking the order's current
            // customer writes nothing.
            if (!customer.get(0).equals(data.get(5))) {
                int s = ((Number)customer.get(0)).intValue();
                // Index 5 holds the customer id. updateOrder receives the whole row.
                data.set(5,customer.get(0));
                sql.updateOrder(data);
             
             try{
                // rsOrd is reloaded and advanced until column 1 equals the order id. prefilData
                // then shows the same order with its new customer text, and listNextOrder
                // continues from it.
                rsOrd = sql.getActuallyOpendedOrder(tblId);
                int id = ((Integer)(data.get(0))).intValue();             
                while(rsOrd.next()&rsOrd.getInt(1)!=id) ;
                
                prefilData(rsOrd);
             }catch (SQLException e){e.printStackTrace();}
                
            }
        }    
    }


    /**
     * Opens the code entry with this panel passed as its owner. Nothing else happens in this
     * method.
     */
    public void changeCustomerByCode() {
        boolean test=false;
        CustCodeEnter code = new CustCodeEnter(this);
    }


    /**
     * Looks the code up with the query text built by sql.getCustomerByCode. The first column of
     * the first matching row is taken as the customer id. No match shows the same info dialog as
     * the list path.
     */
    public void changeCustomerByCode(Object code) {
        boolean test=false;
        if (test) {
            System.out.println("Customer by code will be selected ..."+code);
        }
        String query=sql.getCustomerByCode(code);
        if (test) {System.out.println("Query is ... \n"+query);}
        ResultSet rs = sql.exeQuery(query);
        Vector v = sql.resultSetToVectorVectors(rs,true);
        if (test) {
            System.out.println("Vector  is .. ");sql.fg.listVector(v);                
        }
        // With several matching customers the first row wins.
        if (v.size()>0) {
        Vector customer = (Vector)v.get(0);
        int s = ((Number)customer.get(0)).intValue();
        // Unlike the list path, there is no check that the customer differs, so the order row is
        // always rewritten.
        data.set(5,customer.get(0));
        sql.updateOrder(data);
        try{
          rsOrd = sql.getActuallyOpendedOrder(tblId);
          int id = ((Integer)(data.get(0))).intValue();             
            while(rsOrd.next()&rsOrd.getInt(1)!=id) ;
                prefilData(rsOrd);
        }catch (SQLException e){e.printStackTrace();}
        } else {
            frm.questionDialog(this,resources.getString("infoTitle"),resources.getString("noSelectedCustomer1"),"bongo",new String[] {resources.getString("butOK")},-1,-1);
        }
    }
    
    public void orderSeparator(){
        boolean test=false;
       // Builds the separation dialog over the items table, its model, the current table and this
       // panel, which it receives as its last argument.
       OrderSeparator os = new OrderSeparator(true,oi.jTable1,frm,resources,oi.ssti,sql,tblId,this); //create Dialog
       if (test) System.out.println("Order separator is finished ....");
       
    }
    
    public void orderSeparatorButAction(OrderSeparator os) {
            //refresh table
        if (os.newOrderId!=-1) {
            try {
            tblId=os.tblId;
            scrollToOrder(os.newOrderId);
            } catch (SQLException e) {
                System.out.println("Error....with getting concrete order");
                System.out.println("Message: "+e.getMessage());    
                e.printStackTrace();
            }            
        }
    }


    /**
     * Reloads the open orders of tblId and advances rsOrd to the row whose column 1 equals id, so
     * next-order stepping continues from there. The shown data itself comes from
     * getConcreteOrder(id). If that returns no row, nothing is shown or changed.
     */
    public void scrollToOrder(int id)  throws SQLException {
        rsOrd = sql.getActuallyOpendedOrder(tblId);  
        while(rsOrd.next()&& rsOrd.getInt(1)!=id) ;
        ResultSet rs = sql.getConcreteOrder(id);
        if (rs.first()) prefilData(rs);
    }
    
    
    public void decrQuant() {
    String l = jTextField9.getText();
    // A dot keeps the value decimal: "2.5" becomes 1.5. Without a dot the value is cut to an int
    // first, so "3" becomes 2. There is no lower bound, so "0" becomes -1. Text that BigDecimal
    // cannot parse, including an empty field, throws NumberFormatException before anything is
    // saved.
    if (jTextField9.getText().indexOf(".")>=0) {
        jTextField9.setText(""+(new BigDecimal(l).doubleValue()-1));
      } else {
        jTextField9.setText(""+((new BigDecimal(l)).intValue()-1));
      }
      // The new quantity is stored through the items panel right away.
      oi.saveEditedData();
    }
    
    public void incrQuant() {
        String l = jTextField9.getText();
      // Same rule as decrQuant, adding one: "2.5" becomes 3.5 and "2" becomes 3.
      if (jTextField9.getText().indexOf(".")>=0) {
        jTextField9.setText(""+(new BigDecimal(l).doubleValue()+1));
      } else {
        jTextField9.setText(""+((new BigDecimal(l)).intValue()+1));
      }
      oi.saveEditedData();
    }
    
    public void calculator() {
    
      JDialog cd = new CalcDialog(frm,true);
      // Centers the dialog first; it stays hidden until cd.show() further down.
      frm.toCenterScreen(cd);
      Calculator c =  ((CalcDialog)cd).c;
      // The calculator starts from the current quantity text.
      c.jTextField5.setText(jTextField9.getText());
      // Both the calculator's jButton16 and Enter in its field copy the result back into the
      // quantity field. The local c here is the calculator, not the Configurator field.
      c.jButton16.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              jTextField9.setText(c.jTextField5.getText());
          }
      });
      c.jTextField5.addKeyListener(new KeyListener() {
         public void keyTyped(KeyEvent e) {}
         public void keyPressed(KeyEvent e) {
           int i = e.getKeyCode();
           if (i == KeyEvent.VK_ENTER) {jTextField9.setText(c.jTextField5.getText());}
         }
         public void keyReleased(KeyEvent e) {
         }
      });
      
     cd.show();
     // Runs after show() returns, and saves the quantity field whether or not a result was copied
     // back.
     oi.saveEditedData();
    }
    
    
    /** Selects rows up */
    public void selUp() {
      int size = oi.jTable1.getRowCount();
      // An empty table leaves the selection untouched.
      if (size == 0) return;
      // Wraps around: with 5 rows and row 0 selected it moves to row 4. oi.selected is kept in
      // step with the table selection.
      if (oi.selected > 0 )  oi.selected--;
        else oi.selected = size - 1;
        oi.jTable1.setRowSelectionInterval(oi.selected,oi.selected);
    }
    
    
    /** selects next Rows .. Down */
    public void selDn() {
      int size = oi.jTable1.getRowCount();
      if (size == 0) return;
      // Wraps the other way: row 4 of 5 goes back to row 0.
      if (oi.selected < size-1)  oi.selected++;
      else oi.selected = 0;
            oi.jTable1.setRowSelectionInterval(oi.selected,oi.selected);
    }
   
    /**
     * Merges all open orders of the current table into the first one. Each item of every later
     * order gets the first order's id at index 1 and is updated, and that later order is then
     * deleted. Finally the merged order is shown.
     */
    public void groupOrder() {
      try{
      int id = -1;  int ids = -1;
      rsOrd = sql.getActuallyOpendedOrder(tblId);
        // With no open order the method returns without a message.
        if (!rsOrd.first()) return ;
        id = rsOrd.getInt(1);
        // Starts from the second row, because first() already consumed the row that receives the
        // items.
        while(rsOrd.next()) {
           ids = rsOrd.getInt(1);
           // data briefly holds each merged order. prefilData overwrites it at the end.
           data = recToVec(rsOrd);
            ResultSet items = sql.getOrderItems(ids);
            // move all items of this order to the first order
            while (items.next()) {
              Vector rdata  =recToVec(items);
              rdata.set(1,new Integer(id));
              sql.updateOrderItem(rdata);
            }
            sql.closeRes(items);
            sql.deleteOrder(ids);
        }
        // Reloaded because orders were deleted, so the old result set no longer matches the table.
        rsOrd = sql.getActuallyOpendedOrder(tblId);
        if(rsOrd.first()) prefilData(rsOrd);
      } catch (SQLException e) {e.printStackTrace();}
    }
    
    
    public void tableChange() {
        tableSelector();
        // A cancelled selection leaves the order untouched, but tblId has already become -1 in
        // tableSelector.
        if (tblId==-1) return;
        try{
        // The order id is taken from the shown order before the table is changed and is
        // used to find the order again afterwards.
        int ordId = ((Number)data.get(0)).intValue(); // save order id for change
        // Index 3 is the table id. Writing the row moves the whole order, items included, to the
        // chosen table.
        data.set(3,new Integer(tblId)); //set change
        sql.updateOrder(data); //update table id
        // rsOrd now lists the new table's open orders, including the moved one, and the cursor is
        // placed on it.
        scrollToOrder(ordId);
        } catch (SQLException e) {e.printStackTrace();}
    }
    
    
    
    
    public void billIssue(){
        boolean test=false;
        // Closes and reopens the connection before billing.
        reconnect();
        //1. Veryfy that is order not empty
        if (oi.jTable1.getRowCount()==0) {
            System.out.println("Order have no rows...");return;
        }
        //get Summary For Order ..
        Vector order = sql.getSumForOrder(data.get(0));
        if (test) System.out.println("... order sum is"+order+data);
        
      // Older billing path. Unlike billIssue2 it works without a transaction, and it reads the
      // issue sums from the database.
      BillFunctions bf = new BillFunctions(sql);
        OrderFunctions of = new OrderFunctions(sql);
        ItemMoveFunctions mf = new ItemMoveFunctions(sql);
        Configurator c = new Configurator();
        
        // A null issue ends the method after printing a message, with nothing written.
        Vector issue = of.genNewIsue(data);
        if (issue != null) {
           Vector issueSums = sql.getSumForItemMoveHead (issue.get(0));
            if (test) System.out.println("Issue sum is"+issueSums);
           
           // When GROUP is set, rows are grouped before the voucher rows are read, so the sale
           // step sees the grouped rows.
           if(c.getBoolPar(c.GROUP))  mf.groupRows(issue);
           ResultSet rs = sql.getRowsOfVoucher((Integer)issue.get(0));
           // The sale is recorded and printed only when the order and issue sums cancel out, as
           // checked in condition.
           boolean comparingOk = condition(order,issueSums);
           if (comparingOk) {
           // The pay type is the id currently selected in the combo box.
           bf.newMoveSaleAction(issue,rs,(Integer)cbm.getSelectedId());
           
           Vector bill =  sql.resultSetToVector(sql.getBillOrder(data));
           Vector billSum = sql.getSumForBill(bill.get(0));
           if (test) {System.out.println("Data for searching is .."+data);
            System.out.println("Bill is  .."+bill);
            System.out.println("Bill sum is "+billSum);}
           bf.printBill(data,null,true,null );
           if (c.getBoolPar(c.CALC_RETURN)) new MoneyBack(sql,frm,resources,bf.total);
           // After a successful bill the table selector opens for the next order.
           addOrder(); // next Order
           } else {
            // A mismatch prints a note and writes three log lines with the order, issue and sum
            // vectors, so the mismatch can be traced later.
            System.out.println("... no Issue generated, comparing test Failed ...");
            new Logger(sql," ... generated issue comparing failed ... "+data+order,sql.userId);
            new Logger(sql," ...                                  ... "+issue+order,sql.userId);
            new Logger(sql," ... sums are diferent .................. "+order+issueSums,sql.userId);
           }
        } else{ System.out.println("... no Issue generated");}
    }
    
    
    /**
     * Bills the shown order and returns the bill row, or null when no bill was made. take selects
     * the take-and-go step, and payStructure is passed on to printBill. The order is refreshed
     * before summing, so the discounts applied by refresh are in the totals.
     */
    public Vector billIssue2(boolean take , Vector payStructure){
        boolean test=false;
        // orderOpen2 already shows the closed-order message and opens the table selector before
        // this returns null.
        if (!orderOpen2()) return null; //if bill is banded drop
        Vector bill=null;
        // The Dialogs object created here is hidden on every later exit path: after an empty order
        // and at the end.
        Dialogs dlg = new Dialogs(4,frm.res);
        
        //1. Veryfy that is order not empty
        refresh();
        // refresh make new action discounts
        if (oi.jTable1.getRowCount()==0) {
            // An order with no item rows produces no bill and no database change.
            System.out.println("Order have no rows...");dlg.hide();return null;
        }
        //get Summary For Order ..
        Vector order = sql.getSumForOrder(data.get(0));
        if (test) {System.out.println("... order sum is  "+order+data);
        System.out.println("... order SQL is  "+oi.ssti.query);
        }
        // The timings are printed only when the test flag is set.
        long time = System.currentTimeMillis();
        boolean comparingOk=false;
        BillFunctions bf = new BillFunctions(sql);
        bf.res=resources;
        OrderFunctions of = new OrderFunctions(sql);
        ItemMoveFunctions mf = new ItemMoveFunctions(sql);
        Configurator c = new Configurator();
        if (test) System.out.println("Time after constructor is ... *** "+(System.currentTimeMillis()-time));
        //disable autocomit 
        sql.setAutoCommit(false);
        // Runs with autocommit off, so the issue's writes stay pending until the commit or
        // rollback below.
        Vector issue = of.genNewIssue2(data,order);
        if (test) System.out.println("Time after issue generation ..."+(System.currentTimeMillis()-time));
        if (issue != null) {
           // The issue sums are computed inside genNewIssue2 and read from the field it leaves
           // behind, instead of a second query.
           Vector issueSums = of.issueSums;

            if (test) {
                System.out.println("Issue sum is"+issueSums);
                System.out.println("Time after sum is ..."+(System.currentTimeMillis()-time));
            }
             ResultSet rs = sql.getRowsOfVoucher((Integer)issue.get(0));
             if (test) System.out.println("Time after getting rows is ..."+(System.currentTimeMillis()-time));
             // The order and issue sums must cancel out pairwise, as checked in condition, for the
             // issue to be kept.
             comparingOk = condition(order,issueSums);
             if (comparingOk) {
               // The commit comes before newMoveSaleAction, and autocommit is switched back on.
               // The sale step and everything after it therefore commit separately from the
               // issue's transaction.
               sql.commit();
               sql.setAutoCommit(true);
               bf.newMoveSaleAction(issue,rs,(Integer)cbm.getSelectedId());
               // The bill is looked up from the order row after the sale step has run.
               bill =  sql.resultSetToVector(sql.getBillOrder(data),true);
               Vector billSum = sql.getSumForBill(bill.get(0));
               if (test) {
                    System.out.println("Time after sums2 is ..."+(System.currentTimeMillis()-time));
                    System.out.println("Data for searching is .."+data);
                    System.out.println("Bill is  .."+bill);
                    System.out.println("Bill sum is "+billSum);
                    System.out.println("Customer id is ..."+data.get(5));
               }
               // A customer is credited only when index 5 is neither null nor 0. The amount is
               // index 2 of the bill sums, negated: a sum of 15.00 passes -15.00.
               if (data.get(5)!=null && new Integer(data.get(5)+"").intValue()!=0) {
                  BigDecimal val= new BigDecimal((billSum.get(2))+"").negate();
                  sql.incrementCustomerTotalOfBill(data.get(5),val);
                }
              // Only the take-and-go button passes true.
              if(take) bf.takeAndGoBill(bill);
               // Both buttons in this class pass null as payStructure.
               bf.printBill(data,null,true,payStructure);
               if (test) System.out.println("Time after printing rows is ..."+(System.currentTimeMillis()-time));
               if (c.getBoolPar(c.CALC_RETURN)) new MoneyBack(sql,frm,resources,bf.total);
               // The table selector for the next order opens before the automatic issue step below
               // runs.
               addOrder(); // next Order
               if (test) System.out.println("Time after adding next order is ..."+(System.currentTimeMillis()-time));
               //Automatic Issue tree
               if (c.getBoolPar(c.AUTOMATIC_ISSUING)) {
                  // With AUTOMATIC_ISSUING set, TreeVector runs genIssueVoucher4 on this bill's
                  // issue id.
                  TreeVector tv = new TreeVector(sql);
                  tv.genIssueVoucher4(issue.get(0));
               }
             } else {
               // The rollback discards the generated issue. The failure is printed, logged three
               // times and shown to the user.
               sql.rollBack();
               sql.setAutoCommit(true);
               System.out.println("!!!... no Issue generated, comparing test Failed ...!!!");
               new Logger(sql," ... generated issue comparing failed ... "+data+order,sql.userId);
               new Logger(sql," ...                                  ... "+issue+order,sql.userId);
               new Logger(sql," ... sums are diferent .................. "+order+issueSums,sql.userId);
               frm.showInfoDialog(this,resources.getString("billNotCreated"));
               // null tells the caller that no bill exists.
               bill=null;
             }
        } else{     
            // genNewIssue2 returned null, so any pending writes are rolled back before the
            // message.
            sql.rollBack();
            sql.setAutoCommit(true);
            System.out.println("... no Issue generated");
            frm.showInfoDialog(this,resources.getString("billNotCreated"));
        }
        //refresh at any cases
        flush();
        // Runs on every path that got past the empty check, after the flush above.
        dlg.hide();
        
        return bill;
    }

  /** Compares the order sums against the issue sums
    */

    public boolean condition(Vector orSum, Vector issue) {
        
        // setScale(2,4) rounds to two decimals with BigDecimal rounding mode 4, ROUND_HALF_UP, so
        // 12.345 becomes 12.35.
        BigDecimal os =  new BigDecimal(orSum.get(0).toString()).setScale(2,4);
        BigDecimal osDis = new BigDecimal(orSum.get(1).toString()).setScale(2,4);
        BigDecimal iss=  new BigDecimal(issue.get(1).toString()).setScale(2,4);
        BigDecimal issDis = new BigDecimal(issue.get(2).toString()).setScale(2,4);
        // Passes only when each pair adds up to zero, so the issue must carry the negated amounts.
        // An order total of 12.50 with an issue total of -12.50 passes, while 12.50 with 12.50
        // gives 25.00 and fails. The order totals sit at indices 0 and 1, the issue totals at 1
        // and 2.
        if (((os.add(iss)).doubleValue()==0) && (osDis.add(issDis)).doubleValue()==0) {
            System.out.println("!!! "+os.toString()+"="+iss.toString()+" AND "+osDis.toString()+"=="+issDis.toString() +" !!!");
            return true;
        } else {
            System.out.println("!!! "+os.toString()+"<>"+iss.toString()+" OR "+osDis.toString()+"<>"+issDis.toString()+" !!!");
            return false;
        }
    }

  void dispCashBalance() {
      Dialogs dlg = new Dialogs(4,frm.res);

      boolean test=false;
        // Reads the cash record of the logged-in user as a single row.
        ResultSet rs = sql.getCashForEmp2(sql.userId);
        Vector cash = sql.resultSetToVector(rs);
        sql.closeRes(rs);
        
      String s =  resources.getString("currentBalance");
      OrderStats os = new OrderStats(sql);
      String cashName="";
      String mes="";
      Object cashId = null;
      // Without a cash record, the name and message stay empty and cashId stays null. The balance
      // window opens anyway.
      if (cash!=null) {
      cashName =((Vector)cash).get(12).toString();
      mes =((Vector)cash).get(8).toString();
      cashId =((Vector)cash).get(0);
      }
      // The title joins the currentBalance text, "..." and the cash name, so an empty name leaves
      // just the prefix.
      new CashBalanceSimple(mes,resources.getString("currentBalance")+"..."+cashName,resources,frm,frm,os,cashId,sql);
          if (test) System.out.println(".... now will be displayed cash Balance");
          dlg.hide();
  }


  void billIsueTakeAndGo() {
  }
   
    
    public void setPayType() {
    // Nothing happens when no preferred type is configured (-1) or no id was found for it.
    if (prefPayType == -1) return; // not set ..user select the right
    if (prefPayInt == null) return;
        cbm.setSelectedId(prefPayInt);
       }
    
    
    public void workRoomList(int i,boolean echo) {
        // Reads from the result set behind the items table, so only the items of the shown order
        // are considered.
        ResultSet rs = oi.ssti.rs;
        try{rs.beforeFirst(); }catch (SQLException e){e.printStackTrace();}
        // Workroom 0 is the default. Values of i outside 0 to 3 keep its caption and flag, while
        // genWorkroomVec still tests bit 6+i.
        String target = jButton18.getText();
        boolean noDiac = conf.getBoolPar(conf.WORK1_NO_DIA);
        switch (i) {
            case 0: break;
            case 1: {target = jButton19.getText();noDiac=conf.getBoolPar(conf.WORK2_NO_DIA); break;}
            case 2: {target = jButton20.getText();noDiac=conf.getBoolPar(conf.WORK3_NO_DIA); break;}
            case 3: {target = jButton21.getText(); noDiac=conf.getBoolPar(conf.WORK4_NO_DIA); break;}
        }
        // The rows are marked as printed in the database before Blocks prints them.
        Vector list = genWorkroomVec(rs,i);
        //mark Setted Workroom list
        updateBlockStatus(list);
        if (list.size() > 0 )  {
            // When Blocks produces no block, nothing is printed, but the items table is still
            // refreshed below.
            Blocks blocks = new Blocks(sql,list,target,i,tblId,resources,conf);
            if (blocks.block != null) {
                blocks.noDiac = noDiac;
                blocks.print();
                if (blocks.bonError) frm.showInfoDialog(this,resources.getString("otherError"));
            }
            // The refresh shows the printed flags just written.
            oi.refreshTable(0);
        }else{
            // The "nothing to print" dialog appears only when echo is true. printAllBlocks passes
            // false.
            if (echo)  frm.showInfoDialog(this,resources.getString("nothingToPrint"));
        }
    }
    
    // collects the not yet printed rows that belong to the given workroom
    public Vector genWorkroomVec(ResultSet rs,int i) {
       // Rewinds so the whole result set is scanned from the start.
       try{ rs.beforeFirst(); }catch (SQLException e){e.printStackTrace();}
       Vector row = sql.resultSetToVector(rs);
       Vector list = new Vector();
       // Each call to resultSetToVector here yields the next row, and the loop keeps going until
       // it returns null.
       while (row != null) {
            // Workroom i is bit 6+i of index 13: workroom 0 tests bit 6, workroom 3 tests bit 9.
            boolean toVector  = sql.fg.getBit(row.get(13),6+i);//considered to be in the Vector
            // Bit 1 of index 8 is the printed flag, the same bit updateBlockStatus sets.
            boolean printed =   sql.fg.getBit(row.get(8),1);
           // if required and Not Printed add List
           if (toVector&!printed) list.add(row); // werkroom added
          row = sql.resultSetToVector(rs);
        }
      return list;
    }
    
    
    public void updateBlockStatus(Vector list) { 
        // update status flag in orderItemRec
        //all rows of will be given vector
      for (int ix = 0 ; ix< list.size();ix++){
        Vector row = (Vector)list.get(ix);
        // Sets bit 1 of index 8 in the row itself, so the caller's list holds the marked rows too.
        row.set(8,sql.fg.setBit(row.get(8),1,true));
        // Each row is written on its own as soon as it is marked, using a copy of the row.
        sql.updateOrderItem(new Vector(row)); //update at this moment ...
      }   
    }

    /** Return true if the work work button is visible -> is used
    */
    public boolean [] getUsedWorkrooms(){
        // Index i matches workroom i. Visibility reflects the captions from configuration, because
        // unnamed buttons are hidden in the constructor.
        boolean b[] = {jButton18.isVisible(),jButton19.isVisible(),jButton20.isVisible(),jButton21.isVisible()};
        return b;
    }

    public void printAllBlocks() {
        boolean b[] = getUsedWorkrooms();
        // Prints each visible workroom in order 0 to 3 with echo off, so empty workrooms stay
        // silent.
        for (int i =0;i<4;i++){
            if (b[i]) {workRoomList(i,false);}
        }
    }


   /** Closing and opening Databse conectiona
     */
    public void reconnect() {
      // The same sql object is closed and reconnected, so every holder of this reference keeps
      // working with it.
      sql.close();sql.connect();
    }

   /** Check if the connection should be dropped
     */
    public boolean flush() {
        // find counts calls. With GARBAGE at 20, calls 1 to 19 return false, and call 20 runs the
        // collector, reconnects and returns true; the same happens again at call 40.
        find ++;
        if (find%GARBAGE==0) {
                // The wait cursor is shown only for the duration of the collection and reconnect.
                frm.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                System.gc();
                reconnect();
                System.out.println("Garbace collector finished...");
                frm.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return true;
        }
        return false;
    }

    /**
     * Only hides the parent. No order or connection is closed.
     */
    public void theEnd(){  parent.setVisible(false); }
    public SortedResultSetTableModel getItemsTable () {
        return oi.ssti;
    }

    public void quickLogin(){
        QuickLogin ql = new QuickLogin(frm,sql,resources,true);
        // The panel continues with the sql returned by the login. setEditorMode then re-reads the
        // user rights from it.
        sql=ql.sql;
        setEditorMode();
        oi.setDeleteVisibleAdd();
    }

    public void refresh(){
        oi.refreshTable(0);
        // Built for the shown order's id, data index 0. billIssue2 calls refresh before summing,
        // so these discounts are part of the totals.
        ActionDiscounts ad = new ActionDiscounts(sql,((Number)data.get(0)).intValue());

    }

   public void reservation(){
    JFrame ref;
    ref = new JFrame(resources.getString("reservation"));
    Reserve re = new Reserve(ref,frm,sql,resources);
    // The reservation window is sized by the main frame and carries the Reserve panel's own menu
    // bar.
    frm.maxSize(ref);
    ref.getContentPane().add(re);
    ref.setJMenuBar(re.MainMenu);
    ref.show();
    // A new empty reservation is added after the window is shown.
    re.addNewEmptyReservation();
    }

    public void print(){
    boolean test=false;
    if (test)  System.out.println("Print is started ...");
    PrintOrder po = new PrintOrder(sql,data,oi,resources);
    String order = po.getPrintContent(data);
    // Creates the configuration object again if conf has been set to null.
    if (conf==null) conf = new Configurator();
    // With ORDER_NO_DIA set, the print text goes through RemDiak.convert before output.
    if (conf.getBoolPar(conf.ORDER_NO_DIA)) {
      RemDiak rd = new RemDiak(resources);
      order=rd.convert(order);
     }
    po.outToPrint(order);
    if ((test)) System.out.println(order);
    }

    public boolean demoTest( ){
       // Outside demo mode no count query is made and nothing is blocked.
       if (!frm.omed) return false;
        Object countObj  = sql.getOrdersCount();
        int count = (new Integer( countObj.toString())).intValue();
       // The limit is inclusive: with DEMO_LIMIT 50, a count of 49 allows another order, while 50
       // shows the demoOver message and blocks it.
       if (count>=DEMO_LIMIT) {
            frm.showInfoDialog(this,resources.getString("demoOver"));
            return true;
       } else{
            return false;
       }
    }

  public void calcPrices() {
    // Safe to call before addItemPanel has run, since a null oi is skipped.
    if (oi!=null){ oi.calcPrices(); }
  }

  /**If the order is banded test this */
  public boolean orderOpen() {
    boolean test=false;
    // With no order loaded, the order counts as open.
    if (data==null) return true;
     Object id= data.get(0);
        // A band issue id of 0 or below means the order is still open. Any positive id means it
        // has already been issued.
        int issueId = sql.getOrderBandedIssueId(id);
        if (issueId<=0) {
        if (test) { System.out.println("Order is still open ..");}
        return true;    
    } else {
        if (test) {System.out.println("Order have band .. please select another table  .."+issueId);}
        return false;
    }
  }
  
  /**If the order is banded test this */
  public boolean orderOpen2(){
    boolean test=false;
    // Same test as orderOpen, but a closed order also shows a message and opens the table
    // selector.
    if (data==null) return true;
    Object id= data.get(0);
    int issueId = sql.getOrderBandedIssueId(id);
    if (issueId<=0) {
    if (test) { System.out.println("Order is still open ..");}
    return true;
    } else {
    if (test) {System.out.println("Order have band .. please select another table  .."+issueId);}
      frm.showInfoDialog(this,resources.getString("orderClosed"));
    // The table selector runs before false is returned, so the caller ends up on the newly chosen
    // order.
    addOrder();
    return false;  
    }
  }
  
  public void setAcces() {
    boolean test = false;
    // Every time nof gains focus, the editor rights are applied again, for example after a user
    // switch in another window.
    nof.addWindowFocusListener(new WindowFocusListener(){
      public void windowGainedFocus(WindowEvent e) {setEditorMode();};
      public void windowLostFocus(WindowEvent e) {};
    });
    // HIDE_ROOMS hides the whole row of workroom buttons held in jPanel8.
    jPanel8.setVisible(!conf.getBoolPar(conf.HIDE_ROOMS));
    // HIDE_O_ICONS strips the icons from eight buttons, leaving text only.
    if (conf.getBoolPar(conf.HIDE_O_ICONS)) {
        jButton8.setIcon(null);
        jButton22.setIcon(null);
        jButton26.setIcon(null);
        jButton11.setIcon(null);
        jButton3.setIcon(null);
        jButton12.setIcon(null);
        jButton6.setIcon(null);
        jButton9.setIcon(null);
    }

  
  }

  public void partialBill() {

  }

  /** Set all Fields to Default State
   * when user changes ..
   */
  public void setEditorMode() {
        boolean test=false;
        // Right 0 controls the visibility of the decrease, increase and calculator buttons beside
        // the quantity field.
        boolean mod = sql.userRigh2[0];
        jButton14.setVisible(mod);
        jButton25.setVisible(mod);
        jButton24.setVisible(mod);
        // The quantity field is always disabled here, so the buttons and the calculator are the
        // ways to change it.
        jTextField9.setEnabled(false);
        if (test) System.out.println("Editor mode is set to ... "+mod);
        // The items panel applies its own delete-button rules.
        oi.setDeleteVisible(); //set on ItemsPan
        oi.setDeleteVisibleAdd();
        jPanel5.repaint();

    }

   public void setZeroPriceButtons() {
       // Right 15 enables the transfer and separate buttons. Without it, both are disabled.
       if (!sql.userRigh[15]) {
        //remove change order
        jButton12.setEnabled(false);
        //separate
        jButton6.setEnabled(false);
       }else{
              jButton12.setEnabled(true);
              jButton6.setEnabled(true);
       }
   }
   public void showZeroPriceButtons() {
    // Enables both buttons without checking any right.
    jButton12.setEnabled(true);
    jButton6.setEnabled(true);
   }

   public void emptyOrder(){
       boolean test=false;
       if (test) System.out.println("Empty order cleaning is startded ....");
       // An order whose items model is empty is deleted before the panel moves on.
       if (oi.ssti.tableData.size()==0) {
         try { if (test) System.out.println("Data are .. "+data.get(0)+" / "+data);
             int ordId = (new Integer(""+data.get(0))).intValue();
             sql.deleteOrder(ordId);
         
         } catch (NullPointerException e) {
             // A NullPointerException here, for example while data is still null before any order
             // has been loaded, is turned into an info dialog instead of a delete.
             frm.showInfoDialog(this,resources.getString("on")+" "+resources.getString("quickOrderForm"));
         }
       }
   } 
   
    /** This method is called from within the constructor to
     * initialize the form.
     */
      private void initComponents() {
        // Creates every component first. The layout code below only configures and places
        // components that already exist.
        jSplitPane1 = new JSplitPane();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jButton7 = new JButton();
        jPanel3 = new JPanel();
        jButton15 = new JButton();
        jPanel11 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jPanel2 = new JPanel();
        jPanel4 = new JPanel();
        jButton2 = new JButton();
        jButton10 = new JButton();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jButton6 = new JButton();
        jButton9 = new JButton();
        jButton12 = new JButton();
        jComboBox1 = new JComboBox<>();
        jPanel8 = new JPanel();
        jButton18 = new JButton();
        jButton19 = new JButton();
        jButton20 = new JButton();
        jButton21 = new JButton();
        jPanel7 = new JPanel();
        jButton8 = new JButton();
        jButton11 = new JButton();
        jButton22 = new JButton();
        jButton17 = new JButton();
        jButton16 = new JButton();
        jButton3 = new JButton();
        jButton26 = new JButton();
        jPanel10 = new JPanel();
        jButton23 = new JButton();
        jButton13 = new JButton();
        jButton27 = new JButton();
        jPanel5 = new JPanel();
        jLabel9 = new JLabel();
        jTextField7 = new JTextField();
        jLabel10 = new JLabel();
        jTextField6 = new JTextField();
        jTextField8 = new JTextField();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jPanel6 = new JPanel();
        jTextField9 = new JTextField();
        jButton14 = new JButton();
        jButton24 = new JButton();
        jButton25 = new JButton();
        jPanel9 = new JPanel();

        setLayout(new GridBagLayout());

        // Showing the panel re-applies the editor rights.
        addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent evt) {
                formComponentShown(evt);
            }
        });
        // Any property change on the panel re-applies the editor rights as well.
        addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                formPropertyChange(evt);
            }
        });

        // The left side, with the title and items, receives 70 percent of any extra width; the
        // button side receives 30.
        jSplitPane1.setResizeWeight(0.7);
        jPanel1.setLayout(new GridBagLayout());

        jLabel1.setFont(property.getTitle1Font());
        // Texts in the form come from Main.resources, not from the resources field passed to the
        // constructor.
        jLabel1.setText(Main.resources.getString("Order"));
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.weightx = 1.0;
        jPanel1.add(jLabel1, gridBagConstraints1);

        jButton7.setFont(property.getTitle2Font());
        jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
        jButton7.setText(Main.resources.getString("refresh"));
        jButton7.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jButton7.setMargin(new Insets(2, 20, 2, 20));
        jButton7.setMinimumSize(new Dimension(100, 19));
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        jPanel1.add(jButton7, gridBagConstraints1);

        // A one-row GridLayout, so the single items panel added later fills jPanel3.
        jPanel3.setLayout(new GridLayout(1, 0));

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        // jPanel3 spans three columns below the title row and takes all extra height of jPanel1.
        jPanel1.add(jPanel3, gridBagConstraints1);

        jButton15.setFont(property.getTitle2Font());
        jButton15.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/sel_user.gif")));
        jButton15.setText(Main.resources.getString("user"));
        jButton15.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        jButton15.setMargin(new Insets(2, 20, 2, 20));
        jButton15.setMinimumSize(new Dimension(100, 19));
        jButton15.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        jPanel1.add(jButton15, gridBagConstraints1);

        jPanel11.setLayout(new GridBagLayout());

        jPanel11.setPreferredSize(new Dimension(144, 50));
        jTextArea1.setColumns(20);
        // Plain style, since 0 is Font.PLAIN, at size 18.
        jTextArea1.setFont(new Font("Dialog", 0, 18));
        jTextArea1.setRows(5);
        jScrollPane1.setViewportView(jTextArea1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel11.add(jScrollPane1, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        jPanel1.add(jPanel11, gridBagConstraints1);

        jSplitPane1.setLeftComponent(jPanel1);

        jPanel2.setLayout(new GridBagLayout());

        // Minimum and preferred size are both 440 by 438, so the split divider cannot squeeze the
        // button side below that.
        jPanel2.setMinimumSize(new Dimension(440, 438));
        jPanel2.setPreferredSize(new Dimension(440, 438));
        jPanel4.setLayout(new GridBagLayout());

        jButton2.setFont(property.getButtonFont());
        jButton2.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/neworder.png")));
        jButton2.setText(Main.resources.getString("nextOrder"));
        jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        // The nextOrder button calls insertOrder, which adds another order to the same table.
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 12;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel4.add(jButton2, gridBagConstraints1);

        jButton10.setFont(property.getButtonFont());
        jButton10.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/exit.gif")));
        jButton10.setText(Main.resources.getString("butCancel"));
        jButton10.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton10.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 12;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel4.add(jButton10, gridBagConstraints1);

        jButton4.setFont(property.getButtonFont());
        jButton4.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/table32.png")));
        jButton4.setText(Main.resources.getString("otherTable"));
        jButton4.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton4.setVerticalTextPosition(SwingConstants.BOTTOM);
        // The otherTable button calls addOrder, which asks for a table.
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 9;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel4.add(jButton4, gridBagConstraints1);

        jButton5.setFont(property.getButtonFont());
        jButton5.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/odberatel2.gif")));
        jButton5.setText(Main.resources.getString("gast"));
        jButton5.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton5.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 9;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel4.add(jButton5, gridBagConstraints1);

        jButton6.setFont(property.getButtonFont());
        jButton6.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cutorder.png")));
        jButton6.setText(Main.resources.getString("separateOrder"));
        jButton6.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton6.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 8;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel4.add(jButton6, gridBagConstraints1);

        jButton9.setFont(property.getButtonFont());
        jButton9.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/group.png")));
        jButton9.setText(Main.resources.getString("tableGroup"));
        jButton9.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton9.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 8;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel4.add(jButton9, gridBagConstraints1);

        jButton12.setFont(property.getButtonFont());
        jButton12.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/to_another_table.png")));
        jButton12.setText(Main.resources.getString("transferOrder"));
        jButton12.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton12.setVerticalTextPosition(SwingConstants.BOTTOM);
        // The transferOrder button calls tableChange.
        jButton12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel4.add(jButton12, gridBagConstraints1);

        jComboBox1.setFont(property.getTitle0Font());
        // getPayTypeModel also assigns cbm here, which the constructor uses right after
        // initComponents.
        jComboBox1.setModel(getPayTypeModel());
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 10;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.2;
        jPanel4.add(jComboBox1, gridBagConstraints1);

        jPanel8.setLayout(new GridBagLayout());

        jButton18.setFont(property.getButtonFont());
        jButton18.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cofee_cup.png")));
        // Placeholder caption that the constructor replaces with the configured workroom name.
        jButton18.setText("...");
        jButton18.setFocusable(false);
        jButton18.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton18.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton18.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel8.add(jButton18, gridBagConstraints1);

        jButton19.setFont(property.getButtonFont());
        jButton19.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cofee_cup_white.png")));
        jButton19.setText("...");
        jButton19.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton19.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton19.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton19ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel8.add(jButton19, gridBagConstraints1);

        jButton20.setFont(property.getButtonFont());
        jButton20.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cofee_cup.png")));
        jButton20.setText("...");
        jButton20.setFocusable(false);
        jButton20.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton20.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton20.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel8.add(jButton20, gridBagConstraints1);

        jButton21.setFont(property.getButtonFont());
        jButton21.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cofee_cup_white.png")));
        jButton21.setText("...");
        jButton21.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton21.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton21.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton21ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel8.add(jButton21, gridBagConstraints1);

        
        // Row 7 of jPanel4 holds the workroom row, which setAcces can hide.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        jPanel4.add(jPanel8, gridBagConstraints1);

        jPanel7.setLayout(new GridBagLayout());

        jButton8.setFont(property.getButtonFont());
        jButton8.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/up.gif")));
        jButton8.setText(Main.resources.getString("previous"));
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel7.add(jButton8, gridBagConstraints1);

        jButton11.setFont(property.getButtonFont());
        jButton11.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/down.gif")));
        jButton11.setText(Main.resources.getString("next"));
        jButton11.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton11.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        jPanel7.add(jButton11, gridBagConstraints1);

        jButton22.setFont(property.getButtonFont());
        jButton22.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/reservation.png")));
        jButton22.setText(Main.resources.getString("newReserve"));
        jButton22.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton22.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton22.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton22ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        jPanel7.add(jButton22, gridBagConstraints1);

        jButton17.setFont(property.getButtonFont());
        jButton17.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/cashbox.png")));
        jButton17.setText(Main.resources.getString("cashBalance"));
        jButton17.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton17.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton17.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel7.add(jButton17, gridBagConstraints1);

        jButton16.setFont(property.getButtonFont());
        jButton16.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/emloyee.png")));
        jButton16.setText(Main.resources.getString("userSwitch"));
        jButton16.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton16.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton16.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel7.add(jButton16, gridBagConstraints1);

        jButton3.setFont(property.getButtonFont());
        jButton3.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/next_order.png")));
        jButton3.setText(Main.resources.getString("getNextOrder"));
        jButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel7.add(jButton3, gridBagConstraints1);

        jButton26.setFont(property.getButtonFont());
        jButton26.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/printer.png")));
        jButton26.setText(Main.resources.getString("print"));
        jButton26.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton26.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton26.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton26ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.1;
        jPanel7.add(jButton26, gridBagConstraints1);

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        jPanel4.add(jPanel7, gridBagConstraints1);

        jPanel10.setLayout(new GridBagLayout());

        jButton23.setFont(property.getButtonFont());
        jButton23.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/take_and_go.png")));
        jButton23.setText(Main.resources.getString("takeAndGo"));
        jButton23.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton23.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton23.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton23ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        jPanel10.add(jButton23, gridBagConstraints1);

        jButton13.setFont(property.getButtonFont());
        jButton13.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/bill.png")));
        jButton13.setText(Main.resources.getString("bill"));
        jButton13.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton13.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        // Weights 1, 1 and 3 share extra width 1:1:3, so 100 spare pixels go 20, 20 and 60 to the
        // take-and-go, combo bill and bill buttons.
        gridBagConstraints1.weightx = 3.0;
        jPanel10.add(jButton13, gridBagConstraints1);

        jButton27.setFont(property.getButtonFont());
        jButton27.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/bill2.png")));
        jButton27.setText(Main.resources.getString("comboBill"));
        jButton27.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton27.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton27.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton27ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        jPanel10.add(jButton27, gridBagConstraints1);

        
        // Row 11 is the billing row, spanning the remaining columns.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 11;
        gridBagConstraints1.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        jPanel4.add(jPanel10, gridBagConstraints1);

        
        // The button block sits at row 4 of jPanel2. jPanel5 is added later with the default
        // relative position and takes all extra space.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        jPanel2.add(jPanel4, gridBagConstraints1);

        jPanel5.setLayout(new GridBagLayout());

        jPanel5.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        jLabel9.setFont(property.getTitle2Font());
        jLabel9.setText(Main.resources.getString("table"));
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 7);
        jPanel5.add(jLabel9, gridBagConstraints1);

        // The table, room and customer fields are read-only and filled only by prefilData.
        jTextField7.setEditable(false);
        jTextField7.setFont(property.getInputFont());
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 10);
        jPanel5.add(jTextField7, gridBagConstraints1);

        jLabel10.setFont(property.getTitle2Font());
        jLabel10.setText(Main.resources.getString("room"));
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 7);
        jPanel5.add(jLabel10, gridBagConstraints1);

        jTextField6.setEditable(false);
        jTextField6.setFont(property.getInputFont());
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 10);
        jPanel5.add(jTextField6, gridBagConstraints1);

        jTextField8.setEditable(false);
        jTextField8.setFont(property.getInputFont());
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 10);
        jPanel5.add(jTextField8, gridBagConstraints1);

        jLabel11.setFont(property.getTitle2Font());
        jLabel11.setText(Main.resources.getString("customer"));
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 7);
        jPanel5.add(jLabel11, gridBagConstraints1);

        jLabel12.setFont(property.getTitle2Font());
        jLabel12.setText(Main.resources.getString("quantity"));
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(0, 10, 0, 7);
        jPanel5.add(jLabel12, gridBagConstraints1);

        jPanel6.setLayout(new GridBagLayout());

        // The quantity field is right-aligned. decrQuant, incrQuant and the calculator read and
        // write its text.
        jTextField9.setFont(property.getInputFont());
        jTextField9.setHorizontalAlignment(SwingConstants.RIGHT);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        jPanel6.add(jTextField9, gridBagConstraints1);

        jButton14.setFont(property.getButtonFont());
        jButton14.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/left.gif")));
        jButton14.setBorder(null);
        jButton14.setDebugGraphicsOptions(-1);
        jButton14.setDefaultCapable(false);
        jButton14.setMargin(new Insets(0, 0, 0, 0));
        jButton14.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });

        
        // In jPanel6 the order is: decrease button at column 0, quantity field at 1, increase
        // button at 2 and calculator at 3.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.weightx = 0.01;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 4);
        jPanel6.add(jButton14, gridBagConstraints1);

        jButton24.setFont(property.getButtonFont());
        jButton24.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/calculator.gif")));
        jButton24.setBorder(null);
        jButton24.setDebugGraphicsOptions(-1);
        jButton24.setDefaultCapable(false);
        jButton24.setMargin(new Insets(0, 0, 0, 0));
        jButton24.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton24ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.weightx = 0.01;
        gridBagConstraints1.insets = new Insets(0, 4, 0, 0);
        jPanel6.add(jButton24, gridBagConstraints1);

        jButton25.setFont(property.getButtonFont());
        jButton25.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/right.gif")));
        jButton25.setBorder(null);
        jButton25.setDebugGraphicsOptions(-1);
        jButton25.setDefaultCapable(false);
        jButton25.setMargin(new Insets(0, 0, 0, 0));
        jButton25.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton25ActionPerformed(evt);
            }
        });

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.weightx = 0.01;
        gridBagConstraints1.insets = new Insets(0, 4, 0, 0);
        jPanel6.add(jButton25, gridBagConstraints1);

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.insets = new Insets(0, 0, 0, 10);
        jPanel5.add(jPanel6, gridBagConstraints1);

        jPanel9.setLayout(new GridBagLayout());

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridheight = 4;
        jPanel5.add(jPanel9, gridBagConstraints1);

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel2.add(jPanel5, gridBagConstraints1);

        jSplitPane1.setRightComponent(jPanel2);

        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        // The split pane is the panel's only child and fills it in both directions.
        add(jSplitPane1, gridBagConstraints1);

    }
    // Variables declaration
    private JButton jButton10;
    protected JButton jButton11;
    public JButton jButton12;
    public JButton jButton13;
    private JButton jButton14;
    private JButton jButton15;
    public JButton jButton16;
    public JButton jButton17;
    public JButton jButton18;
    public JButton jButton19;
    public JButton jButton2;
    public JButton jButton20;
    public JButton jButton21;
    public JButton jButton22;
    public JButton jButton23;
    private JButton jButton24;
    private JButton jButton25;
    public JButton jButton26;
    public JButton jButton27;
    public JButton jButton3;
    public JButton jButton4;
    public JButton jButton5;
    public JButton jButton6;
    private JButton jButton7;
    public JButton jButton8;
    public JButton jButton9;
    /**
     * Holds the pay types from cbm. Both bill methods read the selected id from the model, not
     * from this component.
     */
    public JComboBox jComboBox1;
    protected JLabel jLabel1;
    public JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    public JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel10;
    public JPanel jPanel11;
    private JPanel jPanel2;
    /**
     * Host for the items panel added by addItemPanel.
     */
    public JPanel jPanel3;
    private JPanel jPanel4;
    protected JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    protected JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JSplitPane jSplitPane1;
    public JTextArea jTextArea1;
    public JTextField jTextField6;
    public JTextField jTextField7;
    private JTextField jTextField8;
    /**
     * Text of the quantity being edited. Enter in it saves through the items panel.
     */
    public JTextField jTextField9;
    // End of variables declaration
    private void formPropertyChange(PropertyChangeEvent evt) {
        boolean test=false;
        if (test) System.out.println("Propetry chenge ....");
        // Called for every property change, so rights are re-applied often, even for unrelated
        // properties.
        setEditorMode();
    }

    private void formComponentShown(ComponentEvent evt) {
        boolean test = false;
        if (test) System.out.println("Compnenet is shown ....");
        setEditorMode();
    }

    private void jButton27ActionPerformed(ActionEvent evt) {
        partialBill();
    }

    private void jButton26ActionPerformed(ActionEvent evt) {
        print();
    }

    private void jButton23ActionPerformed(ActionEvent evt) {
        // Take-and-go billing: billIssue2 with take true and no pay structure.
        billIssue2(true,null);
    }

    private void jButton22ActionPerformed(ActionEvent evt) {
        reservation();
    }

    private void jButton21ActionPerformed(ActionEvent evt) {
        workRoomList(3,true);
    }

    private void jButton20ActionPerformed(ActionEvent evt) {
        workRoomList(2,true);
    }

    private void jButton19ActionPerformed(ActionEvent evt) {
        workRoomList(1,true);
    }

    private void jButton18ActionPerformed(ActionEvent evt) {
        workRoomList(0,true); //working on with echo
    }

    private void jButton17ActionPerformed(ActionEvent evt) {
        dispCashBalance();
    }

    private void jButton16ActionPerformed(ActionEvent evt) {
        // Both jButton16 and jButton15 lead to the same quick login.
        quickLogin();
    }

    private void jButton15ActionPerformed(ActionEvent evt) {
        // Same action as jButton16.
        quickLogin();
    }

    private void jButton14ActionPerformed(ActionEvent evt) {
        decrQuant();
    }

    private void jButton13ActionPerformed(ActionEvent evt) {
        // Ordinary billing: billIssue2 with take false and no pay structure.
        billIssue2(false,null);
    }

    private void jButton12ActionPerformed(ActionEvent evt) {
        // Moves the shown order to another table.
        tableChange();
    }

    private void jButton11ActionPerformed(ActionEvent evt) {
        selDn();
    }

    private void jButton10ActionPerformed(ActionEvent evt) {
        // Cancel only hides the parent window.
        theEnd();
    }

    private void jButton9ActionPerformed(ActionEvent evt) {
        groupOrder();
    }

    private void jButton8ActionPerformed(ActionEvent evt) {
        selUp();
    }

    private void jButton7ActionPerformed(ActionEvent evt) {
        refresh();
    }

    private void jButton6ActionPerformed(ActionEvent evt) {
        orderSeparator();
    }

    private void jButton5ActionPerformed(ActionEvent evt) {
        changeCustomer();
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        // Lets the user pick another table, dropping the shown order first if it has no items.
        addOrder();
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        // Shows the next open order of the same table, wrapping to the first.
        listNextOrder();
    }

    private void jButton25ActionPerformed(ActionEvent evt) {
        incrQuant();
    }

    private void jButton24ActionPerformed(ActionEvent evt) {
        calculator();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // Creates an additional order on the current table.
        insertOrder();
    }

    
}
