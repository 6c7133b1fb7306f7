/*
 * Shows a non-modal dialog with one sortable table of the rows that sql.getCanceledItemsOfOrder
 * returns for the date and time range of a given FromToPanel, plus a cancel button. The
 * constructor builds the table, whose model getTableModelr creates from the query and stores in
 * sstr. It then opens the dialog and calls activateTable on the table. getTableModelr2 builds
 * another model from getBillsByCashTimeStrNegative, using the first element of data and the same
 * range, and also stores it in sstr.
 */
package com.torvabex.gxgastro.gui.stores.moves;

import com.torvabex.gxgastro.AppProperties;
import com.torvabex.gxgastro.Main;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.FromToPanel;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public class MovesList extends JPanel {


    MainFrame frm = null;
    ResourceBundle res = null;
    protected AppProperties property = new AppProperties();
    protected SqlService sql = null;
    protected JDialog d = null;
    /**
     * A null value stops initDialog from creating the dialog. getTableModelr2 reads its first
     * element, but the model used by the constructor does not read it.
     */
    protected Vector data = null;
    protected JFrame parent = null;
    /**
     * Holds whichever model was built last. The constructor needs initComponents to set it before
     * activateTable is called.
     */
    protected SortedResultSetTableModel sstr = null;
    public FromToPanel fp = null;



    /**
     * Order matters: initComponents sets sstr through getTableModelr, and only then can
     * activateTable use it. The dialog is non-modal, so the constructor returns while it stays
     * open.
     */
    public MovesList(MainFrame frm, JFrame parent, SqlService sql, ResourceBundle res, FromToPanel fp, Vector data) {
        boolean test = false;
        this.frm = frm;
        this.parent = parent;
        this.sql = sql;
        this.res = res;
        this.fp = fp;
        this.data = data;
        initComponents();
        initDialog();
        if(test){System.out.println("Canceled items list is started..");}
        sstr.activateTable(jTable2);
    }



    /**
     * With null data no dialog is made and d stays null. Otherwise this panel is shown in an 800
     * by 550 dialog owned by parent and centred by frm.
     */
    public void initDialog(){
    boolean test = false;
   if(data==null)return;
      d = new JDialog(parent, false);
      d.getContentPane().add(this);
      d.setTitle(res.getString("canceledItems"));
      d.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      d.setSize(800, 550);
      frm.toCenterScreen(d);
   if(test){System.out.println("..."+data);}
      d.show();


    }


     /**
      * sstr is cleared first, so if the query or the model creation throws, sstr stays null
      * instead of pointing to the previous model. There are seven columns, each with a header from
      * res, a width and a renderer, and the amount column uses NumberRenderer. The elapsed time is
      * measured only for the debug print.
      */
     public TableModel getTableModelr2() {
        boolean test =false;
        long time = System.currentTimeMillis();
        sstr = null;
           ColHeader[] ch = {

                 new ColHeader(res.getString("number"), null, 200, new CenteredStringRenderer(), null, false, null, 14),
                 new ColHeader(res.getString("date"), null, 200, new CenteredStringRenderer(), null, false, null, 11),
                 new ColHeader(res.getString("time"), null, 100, new CenteredStringRenderer(), null, false, null, 12),
                               new ColHeader(res.getString("amount"), null, 150, new NumberRenderer(), null, false, null, 10),
                 new ColHeader(res.getString("customer"), null, 150, new CenteredStringRenderer(), null, false, null, 71),
                 new ColHeader(res.getString("payType"), null, 150, new CenteredStringRenderer(), null, false, null, 36),
                 new ColHeader(res.getString("employee"), null, 150, new CenteredStringRenderer(), null, false, null, 72)
        };

        // Passes the first element of data along with the from/to strings and times of fp.
        String query = sql.getBillsByCashTimeStrNegative(data.get(0), fp.getFromStr(), fp.getToStr(), fp.getTimeFrom(), fp.getTimeTo());
        if(test){System.out.println("Query for canceled bills is"+ query);}
        sstr = new SortedResultSetTableModel(sql, query, ch, sql.utf);
        if(test){System.out.println("Creation of rows table ...ms .."+ (System.currentTimeMillis()-time) + " and model have "+sstr.tableData.size() + " rows ..");}
        return sstr;
    }


    /**
     * Nine columns. The discounted and quantity columns use NumberRenderer, and discounted also
     * carries a tooltip from userNameToolTip. The query depends only on the range of fp, not on
     * data.
     */
    public TableModel getTableModelr() {
        boolean test =false;
           ColHeader[] ch = {
                  new ColHeader(res.getString("nameItems"), null, 350, new CenteredStringRenderer(), null, false, null, 10),
                  new ColHeader(res.getString("unit"), null, 50, new CenteredStringRenderer(), null, false, null, 16),
                  new ColHeader(res.getString("discounted"), res.getString("userNameToolTip"), 120, new NumberRenderer(), null, false, null, 31),
                  new ColHeader(res.getString("quantity"), null, 150, new NumberRenderer(), null, false, null, 6),
                  new ColHeader(res.getString("date"), null, 180, new CenteredStringRenderer(), null, false, null, 7),
                  new ColHeader(res.getString("time"), null, 120, new CenteredStringRenderer(), null, false, null, 8),
                  new ColHeader(res.getString("employee"), null, 190, new CenteredStringRenderer(), null, false, null, 25),
                  new ColHeader(res.getString("table"), null, 150, new CenteredStringRenderer(), null, false, null, 35),
                  new ColHeader(res.getString("room"), null, 120, new CenteredStringRenderer(), null, false, null, 36)
        };

        String query = sql.getCanceledItemsOfOrder(fp.getFromStr(), fp.getToStr(), fp.getTimeFrom(), fp.getTimeTo());
        if(test){System.out.println("query is"+ query);}
        // sql.utf is passed as the encoding of the model's data.
        sstr = new SortedResultSetTableModel(sql, query, ch, sql.utf);
        if(test){System.out.println("... order qurery is  "+sstr.query);}
        return sstr;
    }


    /**
     * The button sits in row 1, and the scroll pane above it takes all extra space through weights
     * of 1. The table model is built here, so the query runs during construction.
     */
    private void initComponents() {
        jButton10 = new JButton();
        jScrollPane3 = new JScrollPane();
        jTable2 = new JTable();

        GridBagConstraints gridBagConstraints1;

        setLayout(new GridBagLayout());

        jButton10.setFont(property.getButtonFont());
        jButton10.setText(Main.resources.getString("butCancel"));
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        add(jButton10, gridBagConstraints1);

        jTable2.setModel(getTableModelr());
        jScrollPane3.setViewportView(jTable2);

        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(jScrollPane3, gridBagConstraints1);

    }

    /**
     * Closes and disposes the dialog, as the window frame's close button does.
     */
    private void jButton10ActionPerformed(ActionEvent evt) {
        d.dispose();
    }

    // Variables declaration
    private JButton jButton10;
    private JScrollPane jScrollPane3;
    private JTable jTable2;
    // End of variables declaration

}
