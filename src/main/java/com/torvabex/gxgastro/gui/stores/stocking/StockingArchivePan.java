/*
 * Swing panel that lists archived stocking rows in a table, with a search field, a refresh button,
 * buttons that switch which of two quantity and price column groups is visible, a button that
 * shows both, and one that opens the selected item's description. The constructor builds the
 * widgets, which also creates the StockingArchiveModel from a first query, then binds that model
 * to the table, wires the search field and row selection, and starts with the second column group
 * hidden. Each refresh takes the stocking face from sm.sfp.data, builds a filtered query through
 * SqlService and reloads the same model in place. Selecting a row copies its record into data,
 * which dispDescription reads.
 */
package com.torvabex.gxgastro.gui.stores.stocking;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.stores.StoreItems;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

public class StockingArchivePan extends JPanel {

    /** resource bundle */
    public  ResourceBundle res = null;

    /** aplication properties */
    public AppProperties property = new AppProperties();

    /** main frame of this app */
    public MainFrame frm = null;

    /** object for access to local stock data bas */
    public SqlService sql = null;

    /** table model of stocking archive */
    public StockingArchiveModel sst = null;

    /**
     * Selection model of jTable1, set up by initTables in single-selection mode.
     */
    protected ListSelectionModel rowSM;
      
    /** true, data is changed here */
    private boolean dataChanged = false;

    /** selected row */
    public int selected = -1;

    /** selected record */
    public Vector data = null;

    /** reference to main window */
    public StockingMain sm = null;
    
    /**
     * Overwritten in the constructor by the configured LINES_STOCKING value, so 200 applies only
     * until then.
     */
    public int rows=200;
    private JButton jButton10;
    private JButton jButton11;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    protected JLabel jLabel1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    public JTable jTable1;
    /**
     * Filter text for the archive query; every key release in it triggers a new query.
     */
    public JTextField jTextField17;


    /** Creates new panel of stocking archive */
    public StockingArchivePan(StoreItems si, StockingMain sm) {
       
        boolean test = false;
        // res and sql must be set before initComponents, because getTableModel reads both to build
        // headers and run the first query.
        res = si.resources; frm = si.frm; sql=si.sql;
        this.sm = sm;
        
        Configurator c = new Configurator();
        rows = c.getIntPar(c.LINES_STOCKING);

        // initComponents creates sst through getTableModel, so sst is still null before this call
        // and activateTable below depends on it.
        initComponents();
        
        if (test)System.out.println("Stocking archive is started...");
        
        sst.activateTable(jTable1);

        

        // keyReleased fires for every key, including ones that do not change the text, so each of
        // them re-runs the database query.
        jTextField17.addKeyListener(new KeyListener() {
                      public void keyTyped(KeyEvent e) {}
                      public void keyPressed(KeyEvent e) {}
                      public void keyReleased(KeyEvent e) {
                           getFilteredResultSet();
                      }
        });

           
        // Selection wiring needs jTable1, which exists only after initComponents.
        initTables();
        // Hides columns 12 to 17 so the panel opens with only the first deficit, excess and real
        // group visible.
        archive();
     }

    public void initTables() {
      
       //table special selection model for choose actual state
       rowSM = initSM(jTable1);

        // Keeps selected and data in step with the table's single selected row.
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                    if (e.getValueIsAdjusting()) return;

                    // The source is rowSM, which initSM obtained from jTable1.
                    ListSelectionModel lsm = (ListSelectionModel)e.getSource();

                   // Only the index is reset here; data keeps the last record transferred.
                   if (lsm.isSelectionEmpty()) {
                                  selected = -1;
                    }
                    else {
                        if (dataChanged) {
                        }

                        // Find out which indexes are selected.
                        selected = lsm.getMinSelectionIndex();

                        // Loads the record for the lowest selected index; with single selection
                        // that is the only one.
                        transferSelectData(selected);

                    }
                }
        });
       
    }

     /**
      * iniciation of row selection model for tables. Rows are selectable,
      * selection model is one element selection.
      * @param tab JTable, table of selection model
      */
       public ListSelectionModel initSM (JTable tab) {
        // Row selection and SINGLE_SELECTION together make getMinSelectionIndex in the listener
        // equal to the one selected row.
        tab.setRowSelectionAllowed(true);
        tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return(tab.getSelectionModel());
    }



     /**
     * procedure read values from selected record into instance variables
     */
    public void transferSelectData (int sel) {
          boolean test = false;
          if (test)System.out.println("Selected is...  "+sel+"/"+selected);
          // Record is fetched from the model by the index passed in, which the listener takes from
          // the selection model.
          data = sst.getRecord(sel);
    }
 

     /**
  * vraci tabdel model pro tabulky
  * @return TableModel
  */
    public TableModel getTableModel() {
       boolean test = false;
       // Cleared first so a failure while building the headers or query leaves no old model in
       // sst.
       sst = null;
       

        // Nineteen headers, matching the nineteen values modifyRow puts in each row: six base
        // columns, twelve counted quantities and prices, then the description. The dot prefixes
        // and suffixes keep every header name distinct, which the name-based getColumn lookups in
        // all, voucher and archive rely on.
        ColHeader ch[] = {
            new ColHeader(res.getString("nameItems"), null, 270, new CenteredStringRenderer(), null, false, null, 13),
            new ColHeader(res.getString("unit"), null, 120 , new CenteredStringRenderer(), null, false, null, 6),
            new ColHeader(res.getString("EAN"), null, 140, new CenteredStringRenderer(), null, false, null, 7),
            new ColHeader(res.getString("price"), null, 125, new NumberRenderer(), null, false, null, 11),    


            new ColHeader(res.getString("evidBalance"), null, 125, new NumberRenderer(), null, false, null, 27),
            new ColHeader(res.getString("price")+".", null, 125, new NumberRenderer(), null, false, null, 28),
            new ColHeader(res.getString("deficit"), null, 125, new NumberRenderer(), null, false, null, 29),
            new ColHeader(res.getString("price")+"..", null, 125, new NumberRenderer(), null, false, null, 30),
            new ColHeader(res.getString("excess"), null, 125, new NumberRenderer(), null, false, null, 31),
            new ColHeader(res.getString("price")+"...", null, 125, new NumberRenderer(), null, false, null, 32),
            new ColHeader(res.getString("real"), null, 125, new NumberRenderer(), null, true, null, 27),
            new ColHeader(res.getString("price")+"....", null, 125, new NumberRenderer(), null, false, null, 28),

            new ColHeader("."+res.getString("deficit"), null, 125, new NumberRenderer(), null, false, null, 27),
            new ColHeader("."+res.getString("price")+"..", null, 125, new NumberRenderer(), null, false, null, 28),
            new ColHeader("."+res.getString("excess"), null, 125, new NumberRenderer(), null, false, null, 27),
            new ColHeader("."+res.getString("price")+"...", null, 125, new NumberRenderer(), null, false, null, 28),
            new ColHeader("."+res.getString("real"), null, 125, new NumberRenderer(), null, true, null, 27),
            new ColHeader("."+res.getString("price")+"....", null, 125, new NumberRenderer(), null, false, null, 28),
            new ColHeader(res.getString("desc2"), null, 125, new CenteredStringRenderer(), null, false, null, 33)

         };

           if (sm.sfp != null) {
               Vector stockingData = sm.sfp.data;
               if (test) System.out.println("Data are..."+stockingData);
           }
           
            // The first load uses a fixed filter string and no stocking face; getFilteredResultSet
            // later replaces the data with the face-specific result.
            String query = sql.getFilteredArchiveStockingQuery("1234567890", null);
            // The model runs the query, reshapes each row through prepareData and builds its
            // indexes inside its constructor.
            sst = new StockingArchiveModel(sql, query, ch, sql.utf);

           return(sst);
    }

   public void getFilteredResultSet() {
     // Uses the face currently held by sm.sfp, so a refresh always follows whichever stocking is
     // selected there.
     String filter = jTextField17.getText();
     getFilteredResultSet(sm.sfp.data, filter);
   }
    /**
     * procedure refresh data from stocking archive, fetch data
     * for this stocking and actual filtering string
     * @param face Vector, stocking data
     * @param filter String, filtering string
     */
    public void getFilteredResultSet(Vector face, String filter) {

        boolean test = false;
        // Without a stocking face there is nothing to filter by, and the table keeps its current
        // data.
        if (face==null) return;
        // The archive check reads bit 1 of element 2 of sm.sfp.data rather than of face; when it
        // is clear no query is run.
        boolean archiveExists = sql.fg.getBit(sm.sfp.data.get(2), 1);

        if (!archiveExists) return;
        if (test) System.out.println("Getting of resultset ... for data"+face);
        if (face==null) return;

        // Dialog shown while loading; it is hidden only after the model has been reloaded and the
        // table notified.
        Dialogs dlg = new Dialogs(4, frm.res);

        long rowsLong = rows;

        // Query combines the typed filter with the chosen face.
        String query = sql.getFilteredArchiveStockingQuery(filter,face);

        if (test)System.out.println("... Query for stocking archive is  ... \n "+query);
        // Passing face stores it in the model, which reads the result, then rebuilds each row with
        // counted quantities and prices.
        sst.readDataFromResultSet(query, face);
        // Tells the table the whole data set changed, so rows, sorting indexes and renderers are
        // all refreshed.
        sst.fireTableDataChanged();
        dlg.hide();
    }

    /**
     * Restores columns 6 through 18 after voucher or archive squeezed some to zero width. With 19
     * headers the loop covers both counted groups and the description. Only maximum and preferred
     * widths are reset; the minimum of 0 stays.
     */
    public void all () {
        int prefered = 125;
        int maximum = 800;
        for (int i=6; i<sst.headers.length; i++) {
            jTable1.getColumn(sst.headers [i].name).setMaxWidth(maximum);
            jTable1.getColumn(sst.headers [i].name).setPreferredWidth(prefered);
            
        }
    }

    /**
     * With 19 headers this hides indexes 6 through 11, the first deficit, excess and real group,
     * leaving the second group visible.
     */
    public void voucher () {
        for (int i=sst.headers.length-13; i<sst.headers.length-7; i++) {
            jTable1.getColumn(sst.headers [i].name).setMinWidth(0);
            jTable1.getColumn(sst.headers [i].name).setMaxWidth(0);
        }
    }

    /**
     * With 19 headers this hides indexes 12 through 17, the dotted second group; index 18, the
     * description, stays visible because the loop stops one short of the end.
     */
    public void archive () {
        for (int i=sst.headers.length-7; i<sst.headers.length-1; i++) {
            jTable1.getColumn(sst.headers [i].name).setMinWidth(0);
            jTable1.getColumn(sst.headers [i].name).setMaxWidth(0);
        }
    }
    
    
/**
 * Shows the note for the selected record in an info dialog, or the noDesc text when there is no
 * selected record, no key, no matching item, or an empty note.
 */
public void dispDescription() {
     boolean test = false;       
       
       if (test) System.out.println("Description will be shown ..."+data);
      // Nothing is selected yet, so there is no record to look up.
      if (data==null) return;
      if (test)    System.out.println("....."+sql.fg.vecToString2(data));
      // Element 24 of the record is the key passed to getOneStockingItem; a null key means the
      // record has no linked item.
      if (data.get(24)==null) {
          frm.showInfoDialog(this, res.getString("noDesc"));
          return;
      }

      //get data from table for notes
     String query = sql.getOneStockingItem(data.get(24));
     // The result is converted to a Vector; a null result means no matching item was found.
     Vector stItem = sql.resultSetToVector(sql.exeQuery(query), true);
     if (stItem==null) {
         frm.showInfoDialog(this, res.getString("noDesc"));
         return;
     }
      if (test)    System.out.println("....."+sql.fg.vecToString2(stItem));
      // Element 6 of the fetched item holds the description; null is turned into an empty string
      // so the length check below handles it.
      String desc = stItem.get(6) == null ? "" : "" + stItem.get(6);
      if (desc.length()==0) desc = res.getString("noDesc");

      frm.showInfoDialog(this, desc);
    }
    /**
     * Builds a toolbar row above the table; the text field at grid column 0 and the title at
     * column 1 share the spare width, and the five buttons sit right to left at columns 2 to 6.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jButton7 = new JButton();
        jTextField17 = new JTextField();
        jButton8 = new JButton();
        jButton9 = new JButton();
        jButton10 = new JButton();
        jButton11 = new JButton();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();

        setLayout(new GridBagLayout());

        jPanel1.setLayout(new GridBagLayout());

        jLabel1.setFont(property.getTitle1Font());
        jLabel1.setText(Main.resources.getString("stockCards"));
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.weightx = 1.0;
        jPanel1.add(jLabel1, gridBagConstraints1);

        jButton7.setFont(property.getTitle2Font());
        // Icons load from the classpath; getResource returns null if an image is missing.
        jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
        jButton7.setText(Main.resources.getString("refresh"));
        jButton7.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
        jButton7.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton7.setMargin(new Insets(2, 20, 2, 20));
        jButton7.setMinimumSize(new Dimension(100, 19));
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 6;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        jPanel1.add(jButton7, gridBagConstraints1);

        jTextField17.setFont(property.getInputFont());
        jTextField17.setToolTipText(java.util.ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchField"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        gridBagConstraints1.insets = new Insets(3, 3, 3, 3);
        jPanel1.add(jTextField17, gridBagConstraints1);

        jButton8.setFont(property.getTitle2Font());
        jButton8.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/box.png")));
        jButton8.setText(Main.resources.getString("all"));
        jButton8.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton8.setMargin(new Insets(2, 20, 2, 20));
        jButton8.setMinimumSize(new Dimension(100, 19));
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 5;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        jPanel1.add(jButton8, gridBagConstraints1);

        jButton9.setFont(property.getTitle2Font());
        jButton9.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/hotsync_busy.png")));
        jButton9.setText(Main.resources.getString("archive"));
        jButton9.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton9.setMargin(new Insets(2, 20, 2, 20));
        jButton9.setMinimumSize(new Dimension(100, 19));
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 4;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        jPanel1.add(jButton9, gridBagConstraints1);

        jButton10.setFont(property.getTitle2Font());
        jButton10.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/hotsync.png")));
        jButton10.setText(Main.resources.getString("vouchers"));
        jButton10.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton10.setMargin(new Insets(2, 20, 2, 20));
        jButton10.setMinimumSize(new Dimension(100, 19));
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 3;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        jPanel1.add(jButton10, gridBagConstraints1);

        jButton11.setFont(property.getTitle2Font());
        jButton11.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/edit.png")));
        jButton11.setText(Main.resources.getString("desc2"));
        jButton11.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        jButton11.setMargin(new Insets(2, 20, 2, 20));
        jButton11.setMinimumSize(new Dimension(100, 19));
        jButton11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        jPanel1.add(jButton11, gridBagConstraints1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        // Toolbar is row 0 of the panel with horizontal stretch only.
        add(jPanel1, gridBagConstraints1);

        // Creating the model here runs the first archive query during construction.
        jTable1.setModel(getTableModel());
        jScrollPane1.setViewportView(jTable1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        // Only the scroll pane has weighty, so it takes all extra vertical space.
        add(jScrollPane1, gridBagConstraints1);

    }//GEN-END:initComponents

    private void jButton11ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
        // Description button.
        dispDescription();
    }//GEN-LAST:event_jButton11ActionPerformed

    private void jButton10ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        // all runs first so the group hidden before becomes visible again, then voucher hides the
        // first group.
        all();
        voucher();
    }//GEN-LAST:event_jButton10ActionPerformed

    private void jButton9ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        // all runs first to undo voucher, then archive hides the second group as at startup.
        all();
        archive();
    }//GEN-LAST:event_jButton9ActionPerformed

    private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        // Shows both counted groups and the description without hiding anything.
        all();
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        // Refresh reruns the query with the current filter text and stocking face.
        getFilteredResultSet();
     }//GEN-LAST:event_jButton7ActionPerformed

    
    
}
