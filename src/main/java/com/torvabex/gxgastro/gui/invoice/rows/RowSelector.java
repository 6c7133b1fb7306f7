/*
 * Lets the user mark stock moves for transfer into an invoice, then hands them over. A mark is the
 * bit at position place in a status field, and place is read once from the configuration. Ticking
 * a row in the rows table writes its bit at once. invoiceAction loads every marked move and
 * voucher head and lists the moves whose field 35 lacks the bit. It then clears the bits in the
 * database and passes this dialog to the InvoiceRow, which reads the public vectors.
 */
package com.torvabex.gxgastro.gui.invoice.rows;

import com.torvabex.gxgastro.gui.AppControl;
import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.Dialogs;
import com.torvabex.gxgastro.gui.stores.moves.StoreMoves;
import com.torvabex.gxgastro.services.SqlService;
import com.torvabex.gxgastro.services.VATFunctions;

import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Dialog for marking item moves to be transferred into an invoice
 */
public class RowSelector extends StoreMoves {

    public int place=1;
    public Configurator c=null;


    /** selected items  **/
    public Vector itemsAll=null;
    /** selected rows **/
    public Vector items=null;
    /** selected item heads - vouchers   **/
    public Vector vouchers=null;
    /** selected items with no related voucher  **/
    public Vector itemsOneWouch=new Vector();
    /**
     * Starts from place 1, giving 2; invoiceAction recomputes it from the configured place.
     */
    int placeBit=(int) Math.pow(2, place);
    /** ref-n to row container **/
    protected InvoiceRow ir;
    Vector cValues;

    /** Constructor
     * @param parent reference on parent container
     * @param f ref-n on main frame
     * @param s ref-n on dbAccess
     * @param r ref-n on texts resource bunle
     * @param control ref-n on application controler
     * @param ir ref-n on row container
     */

    public RowSelector(Object parent, MainFrame f, SqlService s, ResourceBundle r, AppControl control,InvoiceRow ir) {
        super(parent, f, s, r, control);
        boolean test=false;
        jButton4.setVisible(true);
        this.ir = ir;
        // Each table model getter also calls initPlace, so the models get the configured place
        // whenever they are built.
        initPlace();
        if (test)
            System.out.println("Plaece is ..."+place);
    }




    public void initDialog() {
        super.initDialog();
        d.setTitle(res.getString("markMovesInvoice"));
    }


    public void closeThis() {
        d.setVisible(false);
    }


    @Override
    public TableModel getTableModel() {
        sst = null;
        initPlace();
        // The voucher heads model is limited to fp's date range and given the place for its marks.
        sst = new RowSelectorVoucherModel(sql, res, jTable1, fp.getFrom(), fp.getTo(), place);
        return sst;
    }

    @Override
    public TableModel getTableModelr2() {
        sstr = null;
        initPlace();
        sstr = new RowSelectorRowModel2(sql, res, jTable3, place);
        return sstr;
    }

    @Override
    public TableModel getTableModelr() {
        sstr = null;
        initPlace();
        sstr = new RowSelectorRowModel(sql, res, jTable3, place);
        return sstr;
    }

    /**
     * This method is used to refresh table
     */
    public void getFilteredResultSet(String filter) {
        // Saves the index, closes the old result, reruns the heads query with the filter and fp's
        // dates, then reselects if the index still exists.
        int sel = selected;
        sst.close();
        refreshTable(jTable1, sst, selected, sql.getAllIssueMovesHeadsQuery(filter, fp.getFrom(), fp.getTo()));
        if (sel > -1 && sel < sst.getRowCount())
            jTable1.addRowSelectionInterval(sel, sel);
    }



    public void calcVAT() {
        boolean test=false;
        if (test)System.out.println("Vat panel is started..."+vp);
        // Column indexes 6, 8 and 9 of the rows data are passed as they stand; the result is
        // negated and sent to the VAT panel only when vp exists.
        VATFunctions vf=new VATFunctions(sstr.tableData,6,8,9,-1);
        vf.calcVat();
        vf.negate();
        if (vp != null)
            vp.transferSelectData(vf.getValues());
    }

    public void invoiceAction() {

        boolean test=false;
        // waiting info dialog
        Dialogs dlg=new Dialogs(4,frm.res);
        // Example: a configured value of 2 gives place 3 and placeBit 8, which the three queries
        // below use.
        placeBit=(int) Math.pow(2, place)   ;
        String queryAll = sql.getItemMovesToInvoices(sql.local, new Integer(placeBit));
        String queryItems = sql.getItemMovesToInvoices2(sql.local, new Integer(placeBit));
        String queryVouchers=sql.getItemMovesHeadToInvoices(new Integer(placeBit));
        if (test)
            System.out.println("Rows will be transfered to invoice....  "+placeBit+" "+place+"\n"+queryAll+"\n");
        // The three queries fetch all marked moves, the marked item rows and the marked voucher
        // heads; each result becomes a Vector of Vectors in a public field.
        ResultSet rs=sql.exeQuery(queryAll);
        itemsAll=sql.resultSetToVectorVectors(rs, true);

        rs=sql.exeQuery(queryItems);
        items=sql.resultSetToVectorVectors(rs, true);

        rs=sql.exeQuery(queryVouchers);
        vouchers=sql.resultSetToVectorVectors(rs, true);

        // if there is choosen items which don't have its voucher !!!
        itemsOneWouch=new Vector();

        if (itemsAll!=null)
            for (int i=0;i<itemsAll.size();i++){
                Vector row=(Vector) itemsAll.elementAt(i);
                if (test)
                    System.out.println("... attribute of voucher is ..."+row.elementAt(35));
                // An item whose field 35 lacks the place bit is listed as having no voucher.
                // itemsOneWouch is renewed on each call, so it holds only rows from this call.
                if (!sql.fg.getBit(row.elementAt(35),place)){
                    itemsOneWouch.addElement(row);
                }
            }

        d.setVisible(false);

        // trace all data
        if (test) {
            System.out.println("**************** All items **************");
            sql.fg.listVector(itemsAll);
            System.out.println("**************** Items **************");
            sql.fg.listVector(items);

            System.out.println("**************** Vouchers **************");
            sql.fg.listVector(vouchers);
            System.out.println("**************** Items without voucher **************");
            sql.fg.listVector(itemsOneWouch);
        }

        // clearSel runs after the vectors are filled, so the marked data is already in memory when
        // the database marks are removed; ir then reads the fields through this.
        clearSel();

        ir.addVoucherRows(this);

        dlg.hide();
    }

    /**
     * Clears the place bit of each loaded move, through field 0 and status field 20, and of each
     * voucher head in field 11. The voucher vectors also change in memory, while the itemsAll rows
     * keep their old field 20.
     */
    public void clearSel(){
        boolean test=false;
        Vector row=null;
        if (itemsAll!=null){
            for (int i=0;i<itemsAll.size();i++){
                row=(Vector) itemsAll.elementAt(i);
                String update=sql.updateItemMoveStatus(row.elementAt(0), sql.fg.setBit(row.elementAt(20), place, false));
                sql.exeUpdate(update);
            }
            if (test)
                System.out.println("By items is attribute cleared.....");
        }

        if (vouchers!=null){
            for (int i=0;i<vouchers.size();i++){
                row=(Vector) vouchers.elementAt(i);
                row.set(11,sql.fg.setBit(row.elementAt(11), place, false));
                sql.updateItemMoveHead(row);
            }
            if (test)
                System.out.println("By items is attribute cleared.....");
        }
    }


    /**
     * Reads the configuration once, while c is still null; place is one more than the configured
     * value, e.g. 0 gives 1.
     */
    public void initPlace(){
        if (c==null){
            c=new Configurator();
            place=1+c.getIntPar(c.INVOICING_PLACE);
        }
    }


    public void refreshRowsTable(Integer voucher) {
        // With no voucher selected there are no rows to load.
        if (selected == -1)
            return;
        // voucher type 4 uses the model with discount columns
        if (((Integer) data.get(4)).intValue() == 4)
            jTable3.setModel(getTableModelr2());
        else
            jTable3.setModel(getTableModelr());
        // The new model is activated on jTable3 and shown in the scroll pane, then closed and
        // reloaded through refreshTable with the rows query for voucher.
        sstr.activateTable(jTable3);
        jScrollPane5.setViewportView(jTable3);
        sstr.close();
        refreshTable(jTable3, sstr, -1, sql.getRowsOfVoucherVatStr(sql.local, voucher));
    }


    public void setBanded(){

    }

}
