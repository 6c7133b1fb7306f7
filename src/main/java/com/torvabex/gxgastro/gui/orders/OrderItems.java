/*
 * Shows the items of one order in a sortable table and lets the user add, cancel, delete and edit
 * them, with a running total that includes discounts. The constructor builds the widgets, and the
 * table model ssti is created inside initComponents through getTableModel. The constructor then
 * loads the order's rows through getFilteredResultSet, which reads the rows, recomputes the totals
 * into jLabel4 and the field total, and refires the model. Selecting a row copies that record into
 * text fields of the Orders panel o. saveEditedData and changeItem write the shared data vector
 * back through SqlService. Most actions finish by reloading from the database and reselecting a
 * row index.
 */
package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/**
 * Column positions in record vectors (0 id, 5 amount, 6 ordDate, 7 ordTime, 8 flags) are shared by
 * the reading, inserting and updating methods, so a change to the items query's columns must be
 * mirrored in all of them.
 */
public class OrderItems  extends JPanel {

    /**
     * Supplies the button and title fonts used in initComponents.
     */
    protected AppProperties property = new AppProperties();

    protected ResourceBundle resources = null;
    protected MainFrame      frm = null;
    protected SqlService     sql = null;
    
    public SortedResultSetTableModel ssto = null;   // model for one of all orders, given by constructor argument ordData
    public SortedResultSetTableModel ssti = null;   // model for concrete order
    protected ListSelectionModel rowSM;
    /**
     * Index of the selected table row, or -1 when nothing is selected; set by the selection
     * listener and read by flush, changeItem and saveEditedData.
     */
    public int selected = -1;
    /**
     * Reset to false after each transfer; while true, the selection listener asks to save before
     * moving to another row.
     */
    protected boolean dataChanged = false;
    /**
     * Filled by transferSelectData; saveEditedData and changeItem modify and write this vector, so
     * they depend on a row having been transferred first.
     */
    public Vector data;         // selected row FOR UPDATE
    protected Orders o;
    
    /**
     * Positions read in this class: 0 order id, 3 table id, 5 customer id, 9 flags, 12 and 13 last
     * order date and time.
     */
    protected Vector ordData = null;  // data for given header - order data fetched from the row in Tables Panel
    
    ResultSet rs = null;
    /**
     * flush reconnects to the database each time garbageCounter reaches a multiple of GARBAGE.
     */
    int GARBAGE = 100;
    int garbageCounter = 1;
    
    public boolean test = false;
    
    /**
     * Order total after discounts, replaced on every recalculation by setLabelForNewOrder or
     * setLabelForExistingBill.
     */
    public BigDecimal total = new BigDecimal( 0.0);
    
    /** Creates new form OrderItems */
    public OrderItems() {
        
    }

    /**
     * Order matters here. initComponents creates ssti through getTableModel, so activateTable must
     * come after it. The listener from initTables must also exist before getFilteredResultSet
     * selects the first row, because that selection copies the row into o's fields; o must
     * therefore be non-null whenever the order has items.
     */
    public OrderItems( MainFrame f, SqlService s, ResourceBundle r, SortedResultSetTableModel sm, Vector ordData, Orders o) {
        // This local flag hides the field test; set it to true to trace construction.
        boolean test = false;
        frm          = f;
        sql          = s;
        resources    = r;
        ssto         = sm;
        this.ordData = ordData;
        this.o       = o;
        
        if (test) System.out.println ( "Components of order items will be now initialized");
        initComponents();
         
        if (test) System.out.println ( "Tables of order items will be now initialized");
        ssti.activateTable( jTable1);
        initTables();
        getFilteredResultSet();  //  select rows of concrete order and calc total payback

        setDeleteVisible();
    }

    /**
     * Shows Delete only when user right 8 is granted and hides Cancel when user right 1 is
     * granted; validateTree reapplies the Delete rule on each layout pass.
     */
    public void setDeleteVisible() {
        boolean test = false;
        if (test) {
            System.out.println( sql.userProp[ 2] + " rights2 - 1 " + sql.userRigh2[ 1]);
            System.out.println(                                                            "rights2 - 8 " + sql.userRigh2[ 8]);
        }
        jButton1.setVisible( sql.userRigh2[ 8]);   // Delete button
        jButton3.setVisible( ! sql.userRigh2[ 1]); //Cancel button
    }
    
    /**
     * Applies the same two rules as setDeleteVisible, in the opposite order.
     */
    public void setDeleteVisibleAdd() {    //  Controls visibility of deleting and editing buttons
        jButton3.setVisible( ! sql.userRigh2[ 1]); //Cancel button
        jButton1.setVisible( sql.userRigh2[ 8]);   // Delete button
    } 
    
    /**
     * Copies the selected record into the Orders panel. With no selection it returns before
     * touching data.
     */
    public void transferSelectData() {    // id, id_order, id_menu, parent, id_user, amount, ordDate, ordTime, flags
        if ( selected < 0) return;
        data = ssti.getRecord( selected);
        sql.fg.replaceNulls( data);     // nulls from database replace by zero length Strings
        dataChanged = false;
        o.jTextField12.setText( ""  + data.get( 9));     // tab ordering
        o.jTextField13.setText( ""  + data.get( 5));     // amount
        o.jTextField14.setText( ""  + data.get( 23));    // itemOrder - as string "order" 2nd tab
        o.jTextField18.setText( sql.getOrderItemTextTxt( data.get( 0)));  // text of order - 2nd tab
        o.jLabelID.setText( ""  + data.get( 0));         // id
        // Columns 23 and 24 both hold item order text; 24 is used only when 23 comes back empty.
        if ( o.jTextField14.getText().length() < 1) o.jTextField14.setText( ""  + data.get( 24));  // itemOrder - as string "order" 1st tab    

        o.jTextField15.setText( "" + sql.dateToString( data.get( 6)));     // ordDate as String
        o.jTextField16.setText( data.get( 7).toString().trim());     // ordTime

        // Bit 2 of the flags in column 8 is the bit cancelItem sets, so the Cancel button is
        // disabled for a row that already has it.
        jButton3.setEnabled(  ! sql.fg.getBit( data.get( 8), 2));     // 2 - zrusena
  
    }
    
    /**
     * Called only from initComponents, so ssti is null before that call. With no header model, or
     * a non-empty one, it loads the order in ordData. With an empty header model it uses the
     * zero-items query.
     */
    public TableModel getTableModel() { 

        boolean test = false;
        ColHeader[]
        
        tableHeaders = { 
            new ColHeader( resources. getString( "nameItems"), null,                                350, new CenteredStringRenderer(), null, false, null, 10),
            new ColHeader( resources. getString( "unit"), null,                                      50, new CenteredStringRenderer(), null, false, null, 16),
            new ColHeader( resources. getString( "EAN"), null,                                      140, new CenteredStringRenderer(), null, false, null, 17),
            new ColHeader( resources. getString( "selPrice"), resources.getString( "userNameToolTip"), 120, new NumberRenderer(),         null, false, null, 29),
            new ColHeader( resources. getString( "discounted"), resources.getString( "userNameToolTip"),120, new NumberRenderer(),         null, false, null, 31),
            new ColHeader( resources. getString( "quantity"), null,                                 150, new NumberRenderer(),         null, false, null, 6), 
            new ColHeader( resources. getString( "date"), null,                                     120, new CenteredStringRenderer(), null, false, null, 7), 
            new ColHeader( resources. getString( "time"), null,                                     120, new CenteredStringRenderer(), null, false, null, 8)
         };
            
        if (test) System.out.println( "Now will be model created ...." + ssto);
        if ( ssto != null) {
			if ( ssto.tableData.size() <= 0) {
                 ssti = new SortedResultSetTableModel( sql, sql.getZeroItemsOfOrderQuery(), tableHeaders, sql.utf);
            }
			else {
                itemsModel( tableHeaders);
            }
        }
        else                     itemsModel( tableHeaders);
          
        if ( test) System.out.println ( "... order qurery is  " + ssti.query);
        return ssti;
    }

    /**
     * A missing or empty ordData is defaulted to a single id 0 so the query can still be built.
     * The vector is changed in place, so later ordData.get(0) calls also see that 0.
     */
    TableModel itemsModel ( ColHeader[] tableHeaders) {
        
        boolean test = false;

        if ( ordData == null) ordData = new Vector();
        if ( ordData.size() == 0) ordData.add( new Integer( 0));
        
        if ( test) System.out.println ( "Query for order items is ..  " + sql.getOrderItemsQuery( ordData.get( 0)));
        ssti       = new SortedResultSetTableModel( sql, sql.getOrderItemsQuery( ordData.get( 0)), tableHeaders, sql.utf);
        
        return ssti;
    }
    
    /**
     * Static, so every instance shares the most recent selection dialog.
     */
    static JDialog d;
    
        
    /**
     * show() blocks until the modal dialog closes, then the choice is read from the panel. A store
     * item (id 0, storeId non-zero) returns its negated storeId, so storeId 7 gives -7. Otherwise
     * the panel's id is returned as it is, and addItem treats 0 as no choice.
     */
    public  int selectItem() {
        d = new JDialog( frm, true);
        AddOrderItem i = new AddOrderItem( d, sql, frm, resources, 0);   // IsMainDialog for item selection  is always false
        d.getContentPane().add( i);
        d.setTitle( resources.getString( "selectItem"));
        frm.maxSize( d);
        d.setDefaultCloseOperation( d.DISPOSE_ON_CLOSE);
        d.show();
        i = (AddOrderItem) d.getContentPane().getComponent( 0);
        boolean storeItem = i.id == 0 & i.storeId != 0;
        if ( storeItem) {
            return -1 * i.storeId;
        }
        else  {
            return i.id;
        }
    }
	
    /**
     * Example: starting from 1, the 99th call lifts the counter to 100, which triggers the
     * reconnect and then a skip to 101, so the next reconnect comes at 200. The refresh at the end
     * runs on every call and keeps the current selection.
     */
    public void flush() {       // reconnects to database, executed every GARBAGE operations
        garbageCounter++;
        if ( ( garbageCounter % GARBAGE) == 0) {
            System.gc();
            System.out.println ( "Garbage colector is done ....");
            sql.close();
            sql.connect();
            garbageCounter++;
        }
        refreshTable( selected);
    }

    /**
     * Builds a new row vector in the column order the insert expects, and lets the user pick an
     * item and a quantity. It then inserts the row, stamps the order's last date and time,
     * reloads, and sends the last row to printBlock.
     */
    public void addItem() {
        flush();
        int id = selectItem();
        double origSelPrice = 0;

        // Zero means the dialog closed without a choice, so nothing is built.
        if ( id == 0) return;
        Vector item = new Vector();
        boolean add = false;
        item.add( new Integer( 0));  // this becomes id autoincremented
        item.add( ordData.get( 0));  // id_order
        
        // Positive ids come from the menu: column 4 gives the parent and column 6 the selling
        // price.
        if ( id > 0) {
            ResultSet rsItem = sql.getOneMenuItem( id);
            try {
                if ( rsItem.next()) {
                    item.add( new Integer( id));  // id_menu
                    item.add( new Integer( rsItem.getInt( 4)));  // parent
                    origSelPrice = rsItem.getDouble( 6);
                    add = true;
                }
                else System.out.println ( "...... id " + id + " Not found in menu");
            } catch ( SQLException e) { e.printStackTrace(); }
        }

        // Negative ids are store items, looked up by their positive id. id_menu stays 0, column 1
        // fills the fourth slot, and column 8 gives the selling price.
        if ( id < 0) {
            ResultSet rsItem = sql.getConcreteItemById( new Integer( -1 * id));
            try {
                if ( rsItem.next()) {
                    item.add ( new Integer( 0));
                    item.add ( new Integer( rsItem.getInt( 1)));  // itemOrder
                    origSelPrice = rsItem.getDouble( 8);
                    add = true;
                }
                else System.out.println ( "...... id " + id + " Not found in store");
            } catch ( SQLException e) { e.printStackTrace(); }
        }

        // The positions from here reach index 4 onward only when one of the lookups above added
        // two values. If neither found the item, add stays false and the vector is never inserted.
        item.add( new Integer( sql.userId));         // id_user;
        item.add( new Double( 1));   // amount, replaced by calculator count below
        Date d = Calendar.getInstance().getTime();
        item.add( sql.dateToUSString2(     d));  // ordDate
        item.add( sql.dateToTime( d));           // ordTime
        // Index 8, the flags, starts at 1.
        item.add( new Integer( 1));
        item.add( new Double( origSelPrice));  // add original selling price
        item.add( new Double( 0));
        item.add( new Double( 0));
        item.add( new Integer( 0));         // itemOrder
        
        // ordData column 3 must hold a Number, the table id; it is used for the order text and
        // stored as the last value.
        int tableId = ( (Number) ordData.get( 3)).intValue();
        item.add( sql.getTableVec( tableId).get( 1));   // constructs text of order        
        item.add( ordData.get( 3));  // table id

        // The modal calculator blocks in show(); its count then replaces the placeholder amount 1
        // at index 5.
        JDialog cd =   new CalcDialog( frm, true);

        frm.toCenterScreen( cd);

        Calculator c = ((CalcDialog)cd).c;

        cd.show();
        item.set( 5, c.count); // count - amount

        // The order header takes the new item's date and time (indices 6 and 7), and updateOrder
        // writes it back, keeping orders and items in step.
        if ( add) {  // add order only if some data found
            sql.insertNewItemOfOrder( item);             
            
            ordData.set( 12, item.get( 6));  // last order date
            ordData.set( 13, item.get( 7));  // last order time                 
            sql.updateOrder( ordData);  // sinchronize (old date) with orders
        }

        // After reloading, the row with the highest id is scrolled into view and the last row of
        // tableData is sent to printBlock.
        getFilteredResultSet();  
        ssti.scrollToMaxId( 1, jTable1);
        printBlock ( ssti.getRecord( ssti.tableData.size() - 1)); // print block for the last record
    }

    /**
     * Acts only when the WORKPRINT setting is on. Bits 6 to 9 of column 13 select the work print
     * targets WORK_1 to WORK_4 with indexes 0 to 3. Each bit is tested separately, so a row with
     * bits 6 and 8 set prints to WORK_1 and WORK_3.
     */
    public void printBlock ( Vector row){
        Configurator c = new Configurator();
        if ( ! c.getBoolPar( c.WORKPRINT)) return;
        Vector list = new Vector();
        list.add( row);
        if ( sql.fg.getBit( row.get( 13), 6)) {
            printBlock( new Blocks( sql, list, c.getTxtPar( c.WORK_1), 0, ( (Number) ordData.get( 3)).intValue(), resources, c));
        }
        if ( sql.fg.getBit( row.get( 13), 7)) {
            printBlock( new Blocks( sql, list, c.getTxtPar( c.WORK_2), 1, ( (Number) ordData.get( 3)).intValue(), resources, c));
        }
        if ( sql.fg.getBit( row.get( 13), 8)) {
            printBlock( new Blocks( sql, list, c.getTxtPar( c.WORK_3), 2, ( (Number) ordData.get( 3)).intValue(), resources, c));
        }
        if ( sql.fg.getBit( row.get( 13), 9)) {
            printBlock( new Blocks( sql, list, c.getTxtPar( c.WORK_4), 3, ( (Number) ordData.get( 3)).intValue(), resources, c));
        }

    }

    /** Prints a ticket only when Blocks built one (a lone -1 row leaves it null). */
    void printBlock( Blocks b) {
        if ( b.block != null) b.print();
        // An error reported by Blocks is shown even when a ticket was printed.
        if ( b.bonError) frm.showInfoDialog( this, resources.getString( "otherError"));
    }
 
    /**
     * Does nothing until ordData is set.
     */
    public void getFilteredResultSet() {
        if ( ordData == null)  return;
        getFilteredResultSet( ordData.get( 0));
    }
 
    /**
     * The parameter o is an order id and hides the field o. The method reloads the rows,
     * recomputes totals and the label, then notifies the table. A first row is selected only when
     * nothing is selected yet; that selection fires the listener and fills the Orders fields.
     */
    public void getFilteredResultSet( Object o) {
        boolean test = false;
        long time = System.currentTimeMillis();

        filterResultSet( o);
        if ( test) System.out.println( "1 action.... " + ( System.currentTimeMillis() - time) + "   " + ssti.query);
        
        calcPrices();
        if ( test) System.out.println( "2 action.... " + ( System.currentTimeMillis() - time));
        
        ssti.fireTableDataChanged();  
        if ( test) System.out.println( "3 action.... " + ( System.currentTimeMillis() - time));

        if((( ssti.tableData.size() > 0 ) & ( selected < 0))) {    // select first item
            jTable1.addRowSelectionInterval( 0, 0);
        }
        if ( test) System.out.println( "4 action.... " + ( System.currentTimeMillis() - time));
        
    }
    
    public void filterResultSet( Object o) {
        ssti.readDataFromResultSet( sql.getOrderItemsQuery( o));    
    }

    /**
     * Takes the undiscounted sum over columns 3 and 5 of the loaded rows and rounds it half up to
     * two places, so 12.345 becomes 12.35. It writes that sum as the first part of jLabel4, then
     * one of two methods appends the discount and the final price. ConFunctions setting 1 gives
     * the scale for those later amounts.
     */
    public void calcPrices() { 
        boolean test = false;
        long time = System.currentTimeMillis();
        BigDecimal total = sql.fg.getTotalFrom( ssti.tableData, 3, 5);
        if ( test) System.out.println( "1 action.... XXX" + ( System.currentTimeMillis() - time));
        total = total.setScale( 2, BigDecimal.ROUND_HALF_UP);
        int decimal = ( new ConFunctions( sql)).getInt( 1);
        if ( test) System.out.println( "2 action.... XXX" + ( System.currentTimeMillis() - time));
        String disct1    = resources. getString( "discounts");
        String disLabel  = resources. getString( "discounted");
        jLabel4.setText( "  " + total.toString() + "      " + disct1);   //  original total
        if ( test) System.out.println( "3 action.... XXX" + ( System.currentTimeMillis() - time));

        // OPTION - fixed discounts
        if ( sql.fg.getBit( ordData.get( 9), 1)) {  // day selling price affected by discounts
            // Bit 1 of the order flags in ordData column 9 selects the stored prices of an
            // existing bill; otherwise discounts are recalculated.
            setLabelForExistingBill( total, decimal, disLabel);
            if ( test) System.out.println( "4 action.... XXXa " +        ( System.currentTimeMillis() - time));
        }
        else {
            setLabelForNewOrder( total, decimal, disLabel);
            if ( test) System.out.println( "4 action.... XXXb " +        ( System.currentTimeMillis() - time));
        }
        if ( test) System.out.println( "5 action.... XXX" + ( System.currentTimeMillis() - time));
    }
    
    /**
     * Computes a customer discount and a bill discount and writes the chosen one to the database
     * before totaling. If bit 5 of ConFunctions setting 1 is set, their sum is applied; otherwise
     * only the larger one is applied and the other shows as 0.00. Example: customer 5 and bill 10
     * apply 10 and show 0.00% 10.00%; equal values apply the bill discount.
     */
    public void setLabelForNewOrder( 
        BigDecimal total, 
        int        decimal, 
        String     disLabel
    ) { 
        boolean test = false;
        long time    = System.currentTimeMillis();
        ConFunctions c = new ConFunctions( sql);

        boolean sum    = c.isBit( 1, 5);  // add percents for non-discounted
        
        BigDecimal priceDis;
        BigDecimal discount;
        // Reset first, so total reads 0 if a step below throws before the end.
        this.total   = new BigDecimal( 0.0);

        int custId  = ( (Number) ordData.get( 5)).intValue();   // zo orderData cislo 5
        int ordId   = ( (Number) ordData.get( 0)).intValue();
        if ( test) System.out.println( "1 action.... 000" + ( System.currentTimeMillis() - time));  
        
        OrderFunctions of   = new OrderFunctions( sql);
        if ( test) System.out.println( "2 action.... 000" + ( System.currentTimeMillis() - time));  

        double dsct1 = of.calcDscountCust2( custId).doubleValue();  // zo zakaznika
        ssti.readDataFromResultSet( sql.getOrderItems( ordId));  // aktualizuje sti z DB pre discount
        if ( test) System.out.println( "3 action.... 000" + ( System.currentTimeMillis() - time));  
        // calcDiscountBill runs after the reload above, so it sees the current item rows.
        double dsct2 = of.calcDiscountBill( ordId, custId);
        String dis1     = sql.fstr( null, true, 9, 2, dsct1);
        String dis2     = sql.fstr( null, true, 9, 2, dsct2);
        if ( test) System.out.println( "4 action.... 000" + ( System.currentTimeMillis() - time));  

        if ( sum) {                          // sum of both discounts
            of.calcIndividualDiscount( dsct1 + dsct2, ordId);
        }
        else  if ( dsct1 > dsct2) {
            of.calcIndividualDiscount( dsct1, ordId);
            dsct2 = 0;  dis2 = "0.00";
        }                                                   // 0 - vezme vyssi z discountu
        else {
            of.calcIndividualDiscount( dsct2, ordId);
            dsct1 = 0;  dis1 = "0.00";
        }
        if ( test) System.out.println( "5 action.... 000" + ( System.currentTimeMillis() - time));  

        // Read again after calcIndividualDiscount, so the sum below uses the rows as the database
        // now holds them.
        ssti.readDataFromResultSet( sql.getOrderItems( ordId));
        priceDis = sql.getTotalFrom( ssti.tableData, 4, 5).setScale( decimal, BigDecimal.ROUND_HALF_UP);
        // Example with decimal 2: a total of 20.00 and a discounted price of 18.00 give a discount
        // of 2.00.
        discount = total.subtract( priceDis).setScale( decimal, BigDecimal.ROUND_HALF_UP);
        if ( test) System.out.println( "6 action.... 000" + ( System.currentTimeMillis() - time));  
        // Appends to the text calcPrices already set, so calcPrices must run first.
        jLabel4.setText( jLabel4.getText() + dis1 + "%  " + dis2 + "%   " + discount + "   " + disLabel + "     " + priceDis);

        if ( test) System.out.println( "************* total is .... " + priceDis);
        this.total = priceDis;      
    }
    
    /**
     * Uses the discounted prices already stored in column 4 without recalculating them. The label
     * and total take the same form as for a new order, without the percent values.
     */
    public void setLabelForExistingBill( BigDecimal total, int decimal, String disLabel) { 
        boolean test = false;
        BigDecimal priceDis;
        BigDecimal discount;
        this.total   = new BigDecimal( 0.0);
        priceDis = sql.fg.getTotalFrom( ssti.tableData, 4, 5).setScale( decimal, BigDecimal.ROUND_HALF_UP);  // total after discounts
        discount = total.subtract( priceDis).setScale( decimal, BigDecimal.ROUND_HALF_UP);
        jLabel4.setText( jLabel4.getText() + "   " + discount.toString() + "   " + disLabel + "   " + priceDis.toString());
        this.total = priceDis;

        if ( test) System.out.println( "Total is set to " + priceDis);
    }

    /**
     * Selecting the last row first makes deleteItem act on it; the confirmation dialog still
     * appears.
     */
    public void deleteLastItem() {   // for editing skript
    if ( jTable1.getRowCount() > 0)  {
            jTable1.setRowSelectionInterval(  jTable1.getRowCount() - 1,  jTable1.getRowCount() - 1);
            deleteItem();
        }
    }     

    /**
     * Asks for confirmation, then deletes the bill bands, the item text and the item row for the
     * selected row's id, in that order, and reloads. The same index is reselected only if it still
     * exists; deleting row 2 of 3 leaves two rows, so nothing is reselected there.
     */
    public void deleteItem() {
        boolean test = false;
        int sel     = jTable1.getSelectedRow();
        if ( sel < 0) return;
        
        if ( o != null) {
            // When o's par is null but pard is set, o's frame becomes the dialog owner.
            if ( o.par == null & o.pard != null) o.par = o.frm;  // this is hack for incorrectly initialized variables
            if  (  ! ( new YesOrNo( o.par, frm, resources, "butDelete", "realyDelete", "question.png").action)) {
               return;
            }
        }
        else      {
            if  (  ! ( new YesOrNo( frm, frm, resources, "butDelete", "realyDelete", "question.png").action)) {
               return;
            }
        }
        Vector data  = ssti.getRecord( sel);
                
       // A missing record triggers one reload before the record is read again.
       if ( data == null) refreshTable( sel);
       data = ssti.getRecord( sel);
        if ( test) System.out.println ( "Data are .... " + data);
        String delete = sql.deleteBillBandsStr2( data.get( 0) + "", 0);
        if ( test) System.out.println ( "Delete is ... \n"+ delete);
        sql.exeUpdate( delete);
        delete = sql.deleteItemText( data.get( 0));
        if ( test) System.out.println ( "Delete is ... \n"+ delete);
        sql.exeUpdate( delete);
        // Column 0 must hold an Integer here, or the cast throws.
        sql.deleteItemOfOrder( ( Integer) data.get( 0));   // Warning direct deleting bypass .getRecord( sel) 
        getFilteredResultSet();
  
        if ( sel > -1 && sel < ssti.getRowCount()) { 
            jTable1.addRowSelectionInterval( sel, sel);
        }
          
    }
  
    /**
     * Reacts only to the final selection event. Moving to another row while data is marked changed
     * first prompts to save; the new index is then recorded and copied to the Orders panel.
     */
    public void initTables() {  

        rowSM = initSM( jTable1);
        rowSM.addListSelectionListener( new ListSelectionListener() { 
                public void valueChanged( ListSelectionEvent e) {                    
                    if ( e.getValueIsAdjusting() == true ) {
                        return;  // keyUp only
                    }
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                    if ( lsm.isSelectionEmpty()) {
                        selected = -1;  
                    }
                    else {
                        if ( dataChanged) { 
                            frm.saveQuestionDialog( getParent());
                            dataChanged = false;
                        }
                        selected = lsm.getMinSelectionIndex();
                        transferSelectData();
                    }
	            }
            }
        );
    }
  
    /**
     * Single selection keeps selected and data tied to exactly one row.
     */
    public ListSelectionModel initSM( JTable tab) {   //inicializuje ListSelectionModel
        tab.setRowSelectionAllowed( true );
	tab.setSelectionMode(  ListSelectionModel.SINGLE_SELECTION);
        return tab.getSelectionModel();
    }

    /**
     * Replaces the menu item of the selected row with one picked in the dialog, using column 4 of
     * the menu row as the new parent, then keeps the selection. It writes into data, so a row must
     * have been transferred first.
     */
    public void changeItem() {  // changes data for update and execute it
        if ( selected < 0) return;
        int sel = selected; 
        int id = selectItem();
        ResultSet rsItem = sql.getOneMenuItem( id);
        try {
            if ( rsItem.next()) {
                data.set( 2, new Integer( id));
                data.set( 3, new Integer( rsItem.getInt( 4)));
                sql.updateOrderItem( data);
                refreshTable( sel);
            }
            else System.out.println ( "...... id " + id + " Not found");
        } catch ( SQLException e) { e.printStackTrace(); }    }
    
    /**
     * Reads the amount, date and time back from the Orders panel into data, converting the amount
     * text through sql.fg.decimal. It then saves the row and its text and reloads with the same
     * row selected.
     */
    public void saveEditedData() {  // table id_menu, amount, ordDate, ordTime
        if ( selected < 0) return;
        int sel = selected; 
        data.set( 5, new Double( sql.fg.decimal( o.jTextField13.getText())));  // amount
        data.set( 6, o.jTextField15.getText());     // ordDate
        data.set( 7, o.jTextField16.getText());     // ordTime        

        sql.updateOrderItem( data);
        sql.setOrderItemText( data.get( 0), o.jTextField18.getText());
 
        refreshTable( sel);
    }
    
    public void initc() {
          initComponents();
    }
        
    /**
     * Cancels in two writes. First the original row gets flag bit 2 and is updated. Then a copy is
     * inserted as a reversing entry: the amount is negated (3 becomes -3), the current date and
     * time are set, and the flag bits passed as 1 << 0 and 1 << 1 are cleared and set.
     */
    public void cancelItem() {
        int sel     = jTable1.getSelectedRow();
        if ( sel < 0) return;
        Vector data = ssti.getRecord( sel);
        data.set( 8, sql.fg.setBit( data.get( 8), 2, true));  // 2 - zrusena
        sql.updateOrderItem( data);  // cancelled
        data = ssti.getRecord( sel);

        double quantity = ( (Number) data.get( 5)).doubleValue();
        quantity *= -1;
        data.set( 5, new Double( quantity));  // amount

        Date d = Calendar.getInstance().getTime();
        data.set( 6, sql.dateToUSString(     d));     // ordDate
        data.set( 7, sql.dateToTime(         d));     // ordTime
        data.set( 8, sql.fg.setBit( data.get( 8), ( 1 << 0), false));  // 0 - zapisane
        data.set( 8, sql.fg.setBit( data.get( 8), ( 1 << 1), true));   // 1 - stornovane
        sql.insertNewItemOfOrder( data);
   
        // calcPrices runs a second time; it starts jLabel4 afresh, so the label text is not
        // doubled.
        getFilteredResultSet(); 
        calcPrices();
        ssti.scrollToMaxId( 1, jTable1);
    } 
            
   /**
    * Reselects sel only when it is a valid index of the reloaded table; -1 or an index past the
    * end leaves the selection to getFilteredResultSet.
    */
   public void refreshTable( int sel) { // refreshes table for deleted updated or new record
        getFilteredResultSet();        
       JTable t = jTable1;
       if (  t.getRowCount() > 0 & sel >= 0 & sel < t.getRowCount())  t.addRowSelectionInterval( sel, sel);
    }

    /**
     * jButton1 is null when the no-argument constructor skipped initComponents, hence the check
     * before right 8 is reapplied.
     */
    protected void validateTree() {
        if ( jButton1 != null) {
            jButton1.setVisible( sql.userRigh2[ 8]);     // Delete button
        }
        super.validateTree();
    }
    
    /**
     * Sums columns 5 and 30 of the rows read from the model's result set ssti.rs, not of
     * tableData.
     */
    public BigDecimal getTotal() { // lists order items of given order when it is closed
        boolean test = false;
        Vector items = sql.resultSetToVectorVectors( ssti.rs, false);  // the items of order without header

        if ( test) {
              System.out.println ( "****** List of items in orders is ******");
              sql.fg.listVector( items);
        }
        BigDecimal total = sql.getTotalFrom( items, 5, 30);  // for regenerating billsValues  orders.amount * orders.SellPrice

        if ( test) System.out.println ( "Total sum for order is ..." + total);

        return total;
    }
    
    /**
     * Lays out the table across three columns in row 1 and the Add button across row 2. Delete and
     * Cancel go at columns 0 and 2 of row 3, and the totals panel jPanel1 takes the default
     * relative position.
     */
    private void initComponents() {

        jScrollPane2 = new JScrollPane();
        jTable1 = new JTable();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel3 = new JLabel();
        jLabel2 = new JLabel();
        jLabel4 = new JLabel();
        jButton3 = new JButton();

        setLayout( new GridBagLayout());

        jScrollPane2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("ordRows"));
        // This call creates ssti, so any code using ssti must run after it.
        jTable1.setModel(getTableModel());
        jScrollPane2.setViewportView(jTable1);

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jScrollPane2, gridBagConstraints1);

        jButton1.setFont(property.getButtonFont());
        jButton1.setText(Main.resources.getString("delFormulaRow"));
        jButton1.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("ordItemDelete"));
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        add(jButton1, gridBagConstraints1);

        jButton2.setFont(property.getButtonFont());
        jButton2.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/new_item.png")));
        jButton2.setText(Main.resources.getString("addOrderItem"));
        jButton2.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("ordAddItem"));
        jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        add(jButton2, gridBagConstraints1);

        jPanel1.setLayout(new GridBagLayout());

        jPanel2.setLayout(new GridBagLayout());

        jLabel3.setFont(property.getTitle2Font());
        jLabel3.setText(Main.resources.getString("items"));
        jLabel3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("ordRows"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        jPanel2.add(jLabel3, gridBagConstraints1);

        GridBagConstraints jPanel2GridBagConstraints = new GridBagConstraints();
        jPanel2GridBagConstraints.gridx = 0;
        jPanel2GridBagConstraints.gridy = 0;
        jPanel2GridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jPanel2GridBagConstraints.weightx = 1.0;
        jPanel1.add(jPanel2, jPanel2GridBagConstraints);

        jLabel2.setFont(property.getTitle2Font());
        jLabel2.setText(Main.resources.getString("total"));
        jLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        jPanel1.add(jLabel2, gridBagConstraints1);

        jLabel4.setFont(property.getTitle2Font());
        jLabel4.setText("...");
        jLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.EAST;
        gridBagConstraints1.insets = new Insets(2, 2, 2, 2);
        jPanel1.add(jLabel4, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        add(jPanel1, gridBagConstraints1);

        jButton3.setFont(property.getButtonFont());
        jButton3.setText(Main.resources.getString("cancel"));
        jButton3.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("ordCancelItem"));
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        add(jButton3, gridBagConstraints1);

    }
    
    /**
     * Each button handler only forwards to its action method, which can also be called without the
     * button.
     */
    private void jButton3ActionPerformed(ActionEvent evt) { 
      cancelItem();
    }
    
    private void jButton1ActionPerformed(ActionEvent evt) {
      deleteItem();
    }
    
    private void jButton2ActionPerformed(ActionEvent evt) {
      addItem();
    } 
      
    /**
     * The buttons, jLabel4, jScrollPane2 and jTable1 are public, so other classes can reach them.
     */
    public javax.swing.JButton jButton1;
    public javax.swing.JButton jButton2;
    public javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    public javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    public javax.swing.JScrollPane jScrollPane2;
    public javax.swing.JTable jTable1;

}
