/*
 * Shows, in a non-modal dialog, which users are denied the discount whose key is the first element
 * of the given vector. The constructor stores its collaborators in inherited fields before
 * super.initComponents2 and initDialog run, so both can read them. The deny flag sits in column 1
 * of each row, as 0 or 1. The three button handlers rewrite that flag on every row through
 * DiscountDenyModel.setValueAtInd. refreshTable reloads the rows from SQL and then restores the
 * remembered selection.
 */
package com.torvabex.gxgastro.gui.disc;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.adminempl.Stores;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.CheckBoxCellEditor;
import com.torvabex.gxgastro.gui.overriden.CheckBoxRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.services.SqlService;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.table.TableModel;

public class UserDenyDisc extends Stores {
    public javax.swing.JFrame par = null;
    protected javax.swing.JDialog d = null;
    protected Vector disc = null;

    /**
     * The fields must be assigned first, because initDialog reads resources, par and frm straight
     * away.
     */
    public UserDenyDisc(javax.swing.JFrame p, MainFrame f,SqlService sq,
            java.util.ResourceBundle res,Vector s) {
        frm = f;
        sql = sq;
        resources = res;
        par = p;
        disc = s;
        super.initComponents2();
        initDialog();
    }

    public void initDialog() {
        // The dialog is owned by par but is not modal, so the main window stays usable, and
        // DISPOSE_ON_CLOSE frees it when it is closed.
        d = new javax.swing.JDialog(par,false);
        d.getContentPane().add(this);
        d.setTitle(resources.getString("denyDiscount"));
        jLabel1.setText(resources.getString("users"));
        d.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
        d.setSize(520,230);
        frm.toCenterScreen(d);
        d.show();
    }
    
    public javax.swing.table.TableModel getTableModel() {
        sst = null;
        javax.swing.JCheckBox checkBox = new javax.swing.JCheckBox();
        checkBox.setOpaque(true);
        checkBox.setHorizontalAlignment(javax.swing.JLabel.CENTER);
        // Two columns: user name, 350 wide with centred text, and the deny flag, 40 wide. The flag
        // column is the only one given a cell editor, a checkbox editor bound to jTable1.
        ColHeader[] ch = { new ColHeader(resources.getString("name"),
        null, 350, new CenteredStringRenderer(), null, false, null, 2),
        new ColHeader(resources.getString("deny"), null ,40,
        new CheckBoxRenderer(),
        new CheckBoxCellEditor(checkBox,jTable1),true,null,3)};
        
        // disc.get(0) is both the query key and the key the model keeps, so disc must hold at
        // least one element or Vector.get throws ArrayIndexOutOfBoundsException.
        sst = new DiscountDenyModel(sql,sql.getDiscountDenyStr(disc.get(0)),
        ch, SqlService.utf,disc.get(0));
        return sst;
    }
    public void refreshTable() {
        // The selection is saved first because a full data-change event clears JTable's selection.
        // The bounds check skips the restore when the list shrank, for example when row 5 was
        // selected and only 3 rows remain.
        int i = selected;
        sst.readDataFromResultSet(sql.getDiscountDenyStr(disc.get(0)));
        sst.fireTableDataChanged();
        if (i>-1 && i<sst.getRowCount()) {
            jTable1.addRowSelectionInterval(i,i);
        }
    }
    //нажатие на кнопку "инвертировать"
    public void invertButt() {
        Vector row;
        // Any value above 0 becomes 0, and 0 or a negative value becomes 1, so a stored 2 also
        // flips to 0. Column 1 must hold an Integer or the cast throws.
        for(int i  = 0; i < sst.tableData.size(); i++) {
            row = (Vector)sst.tableData.get(i);
            Vector rec = sst.getRecord(i);
            Vector rec2 = sst.getRecord2(i);
            //значение в поле
            if(((Integer)row.get(1)).intValue()>0) {
                ((DiscountDenyModel)sst).setValueAtInd(new Integer(0),i,1);
            } else {
                ((DiscountDenyModel)sst).setValueAtInd(new Integer(1),i,1);
            }
        }
    }

    //нажатие на кнопку "выбрать все"
    public void selAllButt() {
        Vector row;
        // Marks every user as denied by writing 1 into each row's flag.
        for(int i  = 0; i < sst.tableData.size(); i++) {
            row = (Vector)sst.tableData.get(i);
            //меняем поле
            ((DiscountDenyModel)sst).setValueAtInd(new Integer(1),i,1);
        }
    }

    //нажатие на кнопку "выбрать никакого"
    public void selNoneButt() {
        Vector row;
        // Clears the deny flag on every row by writing 0.
        for(int i  = 0; i < sst.tableData.size(); i++) {
            row = (Vector)sst.tableData.get(i);
            //меняем поле
            ((DiscountDenyModel)sst).setValueAtInd(new Integer(0),i,1);
        }
    }
}
