/*
 * Shows the stocking archive in a table backed by StockingArchiveWModel, with a search field, a
 * refresh button and buttons that switch the visible column groups. The model is created inside
 * initComponents through getTableModel, so sst exists only after that call; the constructor then
 * activates the table, hooks the search field, installs the selection listener and starts in the
 * archive view. Typing in the search field and the refresh button both reload the model from the
 * stocking face row held in swm.sfp.data. The all, voucher and archive buttons reveal or hide
 * column groups by changing their widths. Selecting a row copies its record into data, which the
 * description button uses to look up the stock item.
 */
package com.torvabex.gxgastro.gui.stores.stocking;

import com.torvabex.gxgastro.AppProperties;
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
import javax.swing.table.TableModel;

/**
 * Panel with the stocking archive table.
 *
 * Filter is applied by filter field, the selected record is kept in data.
 */


public class StockingArchiveWPan extends javax.swing.JPanel {

    public ResourceBundle res=null;
    public AppProperties property=new AppProperties();
    public MainFrame frm=null;
    public SqlService sql=null;
    /**
     * Created in getTableModel; both the filter reload and the column-width methods depend on it.
     */
    public StockingArchiveWModel sst=null;

    protected ListSelectionModel rowSM;


    private boolean dataChanged = false;
    /**
     * Selected row index, or -1 when nothing is selected.
     */
    public int selected=-1;
    /**
     * Record of the last selected row; dispDescription reads its element 24.
     */
    public Vector data=null;
    public StockingWMain swm=null;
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
    public JTextField jTextField17;
    
    

    /** Creates new form StockingArchiveWPan */

    public StockingArchiveWPan(StoreItems si, StockingWMain swm) {


        boolean test=false;
        res=si.resources;
        frm=si.frm;
        sql=si.sql;

        this.swm=swm;

         Configurator c=new Configurator();
         // The row count comes from the configuration and overrides the default of 200.
         rows=c.getIntPar(c.LINES_STOCKING);

        // initComponents creates sst through getTableModel, so it must run before
        // sst.activateTable below.
        initComponents();

        if(test)System.out.println("Stocking archive is started...");


        sst.activateTable(jTable1);

        jTextField17.addKeyListener(new java.awt.event.KeyListener() {

            public void keyTyped(java.awt.event.KeyEvent e) {
            }

            public void keyPressed(java.awt.event.KeyEvent e) {
            }

            // Every key release runs a full query with the current text, not just Enter.
            public void keyReleased(java.awt.event.KeyEvent e) {

                getFilteredResultSet();
            }
        });

        initTables();

        // Starts with the archive view, so the "."-prefixed group of columns 12–17 is hidden.
        archive();

    }

    public void initTables() {


        rowSM = initSM(jTable1);


        ListSelectionModel rowSM2 = rowSM;
        rowSM2.addListSelectionListener(new javax.swing.event.ListSelectionListener() {

            public void valueChanged(javax.swing.event.ListSelectionEvent e) {
                // Ignores intermediate events while the mouse drags, so the record is fetched once
                // per final selection.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                ListSelectionModel lsm =
                        (ListSelectionModel) e.getSource();
                if (lsm.isSelectionEmpty()) {
                    // Clearing the selection resets selected but leaves data holding the last
                    // record.
                    selected = -1;
                } else {
                    if (dataChanged);
                    // With single selection mode, the minimum index is the one selected row.
                    selected = lsm.getMinSelectionIndex();

                    transferSelectData(selected);  //...store the selected record
                }
            }
        });

    }


    public ListSelectionModel initSM(javax.swing.JTable tab) {
        tab.setRowSelectionAllowed(true);
        // Single selection makes getMinSelectionIndex the only selected row.
        tab.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        return tab.getSelectionModel();
    }
    public void transferSelectData(int sel) {
        boolean test=false;
        if(test)System.out.println("Selected is...  "+sel+"/"+selected);
        // The record is taken from the model at the index the selection reports.
        data=sst.getRecord(sel);
    }

   
    public TableModel getTableModel() {


        boolean test=false;


        sst=null;
        // There are 19 headers, matching the model's row layout: 0–5 raw item data, 6–11
        // deficit/excess/real with prices, 12–17 the same set prefixed with ".", and 18 the
        // description. The trailing dots and leading "." keep the names distinct, because columns
        // are later looked up by name.
        ColHeader[] ch = {
            new
                    ColHeader(res.getString("nameItems"), null, 270, new CenteredStringRenderer(), null, false,null,13), //...0
            new
                    ColHeader(res.getString("unit"), null, 120, new CenteredStringRenderer(), null, false,null,6), //...1
            new
                    ColHeader(res.getString("EAN"), null, 140, new CenteredStringRenderer(), null, false,null,7), //...2
            new
                    ColHeader(res.getString("price"), null, 125, new NumberRenderer(), null, false,null,11), //...3
           
                new
                    ColHeader(res.getString("evidBalance"), null, 125, new NumberRenderer(), null, false,null,27), //...4
            new
                    ColHeader(res.getString("price")+".", null, 125, new NumberRenderer(), null, false,null,28), //...5

            new
                    ColHeader(res.getString("deficit"), null, 125, new NumberRenderer(), null, false,null,29),
            new
                    ColHeader(res.getString("price")+"..", null, 125, new NumberRenderer(), null, false,null,30),

            new
                    ColHeader(res.getString("excess"), null, 125, new NumberRenderer(), null, false,null,31),
            new
                    ColHeader(res.getString("price")+"...", null, 125, new NumberRenderer(), null, false,null,32),

            new
                    ColHeader(res.getString("real"), null, 125, new NumberRenderer(), null, true,null,27),
            new
                    ColHeader(res.getString("price")+"....", null, 125, new NumberRenderer(), null, false,null,28),

            new
                    ColHeader("."+res.getString("deficit"), null, 125, new NumberRenderer(), null, false,null,27),
            new
                    ColHeader("."+res.getString("price")+"..", null, 125, new NumberRenderer(), null, false,null,28),

            new
                    ColHeader("."+res.getString("excess"), null, 125, new NumberRenderer(), null, false,null,27),
            new
                    ColHeader("."+res.getString("price")+"...", null, 125, new NumberRenderer(), null, false,null,28),

            new
                    ColHeader("."+res.getString("real"), null, 125, new NumberRenderer(), null, true,null,27),
            new
                    ColHeader("."+res.getString("price")+"....", null, 125, new NumberRenderer(), null, false,null,28),


            new
                    ColHeader(res.getString("desc2"), null, 125, new CenteredStringRenderer(), null, false,null,33),
        };

        // The face data is read here only for the test printout; it does not affect the query.
        if(swm.sfp!=null){

            Vector stockingData=swm.sfp.data;

            if(test)System.out.println("Data are..."+stockingData);
           
        }




        // The first load uses this fixed filter and no face row; real data comes later through
        // getFilteredResultSet.
        String query= sql.getFilteredArchiveStockingQuery("1234567890",null);

        sst=new StockingArchiveWModel(sql,query,ch,sql.utf);

        return sst;
    }

    public void getFilteredResultSet(){

            String filter = jTextField17.getText();
            // swm.sfp must be non-null here, because its data is read directly.
            getFilteredResultSet(swm.sfp.data,filter);

    }
    public void getFilteredResultSet(Vector face,String filter) {


        boolean test=false;

        if(face==null){return;}

        // Reloads only when bit 1 of element 2 of the face row is set; otherwise the table keeps
        // its current contents.
        boolean archiveExists=sql.fg.getBit(swm.sfp.data.get(2),1);

        if(!archiveExists)return;


        
        if (test)System.out.println("Getting of resultset ... for data"+face);

        if(face==null){return;}


        // The Dialogs(4, …) dialog is shown for the length of the query and hidden after the table
        // is refreshed.
        Dialogs dlg = new Dialogs(4,frm.res);

         long rowsLong=rows;

         String query=sql.getFilteredArchiveStockingQuery(filter,face);

         if(test)System.out.println("... Query for stocking archive is  ... \n "+query);

         // The model reshapes the new rows itself; fireTableDataChanged then makes the table
         // redraw them.
         sst.readDataFromResultSet(query,face);

        
        sst.fireTableDataChanged();


        dlg.hide();
    }




    public void all(){

        int prefered=125;
        int maximum=800;


        // Restores columns 6–18 to a preferred width of 125 and a maximum of 800, undoing a
        // previous voucher or archive hide; columns 0–5 are never changed.
        for(int i=6;i<sst.headers.length;i++){
            jTable1.getColumn(sst.headers[i].name).setMaxWidth(maximum);
            jTable1.getColumn(sst.headers[i].name).setPreferredWidth(prefered);
           
        }
        
      }
    public void voucher(){

        // With 19 headers this hides columns 6–11 by setting their minimum and maximum widths to
        // 0; the bounds are relative to the header count, so adding or removing columns shifts the
        // hidden group.
        for(int i=sst.headers.length-13;i<sst.headers.length-7;i++){
            jTable1.getColumn(sst.headers[i].name).setMinWidth(0);
            jTable1.getColumn(sst.headers[i].name).setMaxWidth(0);
        }
    }
    public void archive(){

        // With 19 headers this hides columns 12–17; the description column (length-1) stays
        // visible.
        for(int i=sst.headers.length-7;i<sst.headers.length-1;i++){
            jTable1.getColumn(sst.headers[i].name).setMinWidth(0);
            jTable1.getColumn(sst.headers[i].name).setMaxWidth(0);
        }

    }

    public void dispDescription(){

        boolean test=false;

        if (test)System.out.println("Description will be shown ..."+data);

        // Nothing happens until a row has been selected.
        if(data==null){return;}

        if(test)System.out.println("....."+sql.fg.vecToString2(data));

        // Element 24 of the record is the key for the stock item lookup; without it, the "noDesc"
        // message is shown.
        if(data.get(24)==null){
            
            frm.showInfoDialog(this, res.getString("noDesc"));

            return;
        }


        String query=sql.getOneStockingItem(data.get(24));

        // A null result also falls back to "noDesc".
        Vector stItem=sql.resultSetToVector(sql.exeQuery(query),true);
        
        if(stItem==null){

            frm.showInfoDialog(this, res.getString("noDesc"));

            return;
        }

        if (test)System.out.println("....."+sql.fg.vecToString2(stItem));


        // The description is element 6 of the fetched item; null or empty text shows "noDesc"
        // instead.
        String desc=stItem.get(6)==null?"":""+stItem.get(6);
        
        if (desc.length()==0)desc=res.getString("noDesc");

        frm.showInfoDialog(this, desc);

    }

    

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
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

        // The top row holds the search field (x=0, weight 0.7), the title (x=1, weight 1.0) and
        // the buttons at x=2–6: description, vouchers, archive, all and refresh.
        setLayout(new GridBagLayout());

        jPanel1.setLayout(new GridBagLayout());

        jLabel1.setFont(property.getTitle1Font());
        jLabel1.setText(com.torvabex.gxgastro.Main.resources.getString("stockCards"));
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.weightx = 1.0;
        jPanel1.add(jLabel1, gridBagConstraints1);

        jButton7.setFont(property.getTitle2Font());
        jButton7.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/refresh.gif")));
        jButton7.setText(com.torvabex.gxgastro.Main.resources.getString("refresh"));
        jButton7.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("refresh"));
        jButton7.setBorder(BorderFactory.createEtchedBorder(0));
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
        jTextField17.setToolTipText(ResourceBundle.getBundle("com/torvabex/gxgastro/Bubbles").getString("searchField"));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 0.7;
        gridBagConstraints1.insets = new Insets(3, 3, 3, 3);
        jPanel1.add(jTextField17, gridBagConstraints1);

        jButton8.setFont(property.getTitle2Font());
        jButton8.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/box.png")));
        jButton8.setText(com.torvabex.gxgastro.Main.resources.getString("all"));
        jButton8.setBorder(BorderFactory.createEtchedBorder(0));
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
        jButton9.setText(com.torvabex.gxgastro.Main.resources.getString("archive"));
        jButton9.setBorder(BorderFactory.createEtchedBorder(0));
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
        jButton10.setText(com.torvabex.gxgastro.Main.resources.getString("vouchers"));
        jButton10.setBorder(BorderFactory.createEtchedBorder(0));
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
        jButton11.setText(com.torvabex.gxgastro.Main.resources.getString("desc2"));
        jButton11.setBorder(BorderFactory.createEtchedBorder(0));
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
        add(jPanel1, gridBagConstraints1);

        // This is where sst is created, before the table is placed in the scroll pane.
        jTable1.setModel(getTableModel());
        jScrollPane1.setViewportView(jTable1);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        // The scroll pane in row 1 takes all extra vertical space.
        gridBagConstraints1.weighty = 1.0;
        add(jScrollPane1, gridBagConstraints1);

    }

    private void jButton11ActionPerformed(ActionEvent evt) {
        dispDescription();
    }

    private void jButton10ActionPerformed(ActionEvent evt) {
        // Shows every column, then hides 6–11, leaving the "."-prefixed group visible.
        all();voucher();
    }

    private void jButton9ActionPerformed(ActionEvent evt) {
        // Shows every column, then hides 12–17, leaving the first calculated group visible.
        all();archive();
    }

    private void jButton8ActionPerformed(ActionEvent evt) {
        all();
    }

    private void jButton7ActionPerformed(ActionEvent evt) {
        // Refresh reruns the same filtered query that the search field runs.
        getFilteredResultSet();
    }

}
