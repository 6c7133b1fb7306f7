/*
 * Table model for the rows of one voucher in the row selector; its first column is a checkbox that
 * marks a row for invoicing. It starts from the rows query for voucher -1, and RowSelector reloads
 * it for the chosen voucher. A tick flips the mark and is written to the database in the same
 * call.
 */
package com.torvabex.gxgastro.gui.invoice.rows;

import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.CheckBoxCellEditor;
import com.torvabex.gxgastro.gui.overriden.CheckBoxRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.sql.ResultSet;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Model dedicated to rows of invoice
 */
public class RowSelectorRowModel extends SortedResultSetTableModel {

    public int place=1;


    /**
     * place is stored so that setValueAtInd sets the same bit the checkbox renderer is given.
     */
    public RowSelectorRowModel(SqlService sql,ResourceBundle res,JTable t,int place){
        this.sql=sql;
        this.place=place;
        boolean test=false;
        // The editor checkbox is made opaque and centred in its 30-pixel column.
        JCheckBox u=new JCheckBox();
        u.setOpaque(true);
        u.setHorizontalAlignment(SwingConstants.CENTER);

        ColHeader[] ch=new ColHeader[]{
                new ColHeader(res.getString("selection"),null,30,
                        new CheckBoxRenderer(2,place,sql),
                        new CheckBoxCellEditor(u,t),true, null,
                        21),
                        new ColHeader(res.getString("nameRow"),null,250,new CenteredStringRenderer(),null,false,null,15),
                        new ColHeader(res.getString("quantity"),null,90,new NumberRenderer(),null,false,null,6),
                        new ColHeader(res.getString("totalPrice"),null,90,new NumberRenderer(),null,false,null,7),
                        new ColHeader(res.getString("store"),null,100,new CenteredStringRenderer(),null,false,null,13),
                        new ColHeader(res.getString("selPrice"),null,90,new NumberRenderer(),null,false,null,30),
                        new ColHeader(res.getString("vat"),null,60,new NumberRenderer(),null,false,null,39),
        };

        headers=ch;
        String query=sql.getRowsOfVoucherVatStr(sql.local, new Integer(-1));
        if (test) System.out.println("Query for row is ... "+query);
        this.query=query;
        ResultSet rset=sql.exeQuery(query);
        readDataFromResultSet(rset);
        reallocateIndexes();
    }

    /**
     * Only column 0 reacts. Each edit flips the stored selection whatever val holds, sets or
     * clears the place bit in field 20 of the record, and writes it at once. A failed update
     * prints a message and restores the previous values in memory.
     */
    public void setValueAtInd(Object val, int row, int col) {
        boolean test=false;
        switch(col) {
        case 0:
            long curtime = System.currentTimeMillis();

            // Two vectors are kept in step: the displayed row from tableData and the full record
            // from getRecord2. The record's field 0 identifies the move in the update, and field
            // 20 is its status.
            Vector vouchRow= getRecord2(row);
            if (test)
                System.out.println("Voucher is now selected......."+(System.currentTimeMillis()-curtime)+" ms   "+place+" "+val+sql.fg.vecToString2(vouchRow));
            Vector rowV=(Vector) tableData.elementAt(row);
            // Parsing the text means only "true", in any case, counts as selected; e.g. a stored
            // "1" reads as false and is flipped to true.
            Boolean valBool=new Boolean(rowV.elementAt(0).toString());
            boolean sel= ! (valBool.booleanValue());
            rowV.set(0,new Boolean(sel)); // just a selection value
            Object oldStatus=vouchRow.elementAt(20);
            vouchRow.set(20,sql.fg.setBit(vouchRow.elementAt(20),place, sel));  //place_bit  sel/deselect values
            if (test)
                System.out.println("Voucher is now selected......."+(System.currentTimeMillis()-curtime)+" ms   "+place+" "+val+sql.fg.vecToString2(vouchRow));

            String update=sql.updateItemMoveStatus(vouchRow.elementAt(0),vouchRow.elementAt(20));
            // exeUpdate reports whether the statement succeeded; on success the empty branch
            // leaves the new values in place.
            if (sql.exeUpdate(update))
                ;
            else {
                System.out.println("Selection was not succeed..."+(System.currentTimeMillis()-curtime)+" ms   ");
                rowV.set(0,valBool);
                vouchRow.set(20,oldStatus);
            }
            break;
        default:
            ;
        }
    }

}
