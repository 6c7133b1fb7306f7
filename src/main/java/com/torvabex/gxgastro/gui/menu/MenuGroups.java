/*
 * Manages the list of menu groups in a table inherited from Stores. A button panel lets the user
 * add, delete, and move groups up or down. Each action calls SqlService and then refreshTable,
 * which reloads all groups and restores the previous selection if it is still in range. When the
 * frame's omed flag is set, demoTest blocks adding and reordering once the group count reaches
 * DEMO_LIMIT.
 */
package com.torvabex.gxgastro.gui.menu;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.adminempl.SimpButPan;
import com.torvabex.gxgastro.gui.adminempl.Stores;
import com.torvabex.gxgastro.gui.overriden.CenteredStringRenderer;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.NumberRenderer;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

public class MenuGroups extends Stores {

    SimpButPan butPan=new SimpButPan();
    protected  ListSelectionModel rowSM;
    /**
     * With the value 4, a demo setup can hold up to 4 groups through insertNewType, because the
     * check runs before each insert.
     */
    protected int DEMO_LIMIT=4;

    JButton
        ar_up=new JButton(),
        ar_down=new JButton();
    public MenuGroups(Container parent,MainFrame f,SqlService s,ResourceBundle
            r){
        // The base constructor runs first, so inherited fields such as jPanel1, jLabel1, resources
        // and sql are ready when used below.
        super(parent,f,s,r,0);
        GridBagConstraints c=new GridBagConstraints();
        // The button panel goes in row 2 of jPanel1, spans two columns, and stretches only
        // horizontally.
        c.gridx=0;
        c.gridy=2;
        c.gridwidth=2;
        c.weightx=1;
        c.fill=c.HORIZONTAL;
        jLabel1.setText(resources.getString("groups"));
        butPan.jButton2.setText(resources.getString("add"));
        butPan.jButton3.setText(resources.getString("butDelete"));
        ar_up.setIcon(new ImageIcon(getClass().getResource("/com/torvabex/gxgastro/images/up.gif")));
        ar_down.setIcon(new ImageIcon(getClass().getResource(
                "/com/torvabex/gxgastro/images/down.gif")));
        butPan.add(ar_up);
        butPan.add(ar_down);
        butPan.jButton2.addActionListener(
                new ActionListener(){
                    public void actionPerformed(ActionEvent e){
                        insertNewType();
                    }
                }
        );
        butPan.jButton3.addActionListener(
                new ActionListener(){
                    public void actionPerformed(ActionEvent e){
                        deleteType();
                    }
                }
        );
        ar_up.addActionListener(
                new ActionListener(){
                    public void actionPerformed(ActionEvent e){
                        // The row comes from the model's own table reference at click time. If
                        // nothing is selected this is -1, and goUp ignores it.
                        goUp(sst.tab.getSelectedRow());
                    }
                }
        );
        ar_down.addActionListener(
                new ActionListener(){
                    public void actionPerformed(ActionEvent e){
                        goDown(sst.tab.getSelectedRow());
                    }
                }
        );
        jPanel1.add(butPan, c);
        // initTables runs last, after the button panel is in place.
        initTables();
    }
    public TableModel getTableModel(){
        // Three columns are defined. The number column is hidden, and name and position are
        // visible.
        ColHeader[] ch={
            new ColHeader(resources.getString("number"),
                null,
                50,//width
                new NumberRenderer(),//column Renderer
                null,//header Renderer
                false, //visible
                null,
                1),
            new ColHeader(
                resources.getString("name"),
                null,
                600,//width
                new CenteredStringRenderer(),//column Renderer
                null,//header Renderer
                true, //visible
                null,
                3),
            new ColHeader(
                resources.getString("position"),
                null,
                50,//width
                new NumberRenderer(),//column Renderer
                null,//header Renderer
                true, //visible
                null,
                4),
        };
        ResultSet allMenuGroups=sql.getAllMenuGroups();
        // The model is stored in the inherited sst field as well as returned, since the other
        // methods work through sst.
        sst=new GroupTableModel(
            allMenuGroups,
            ch,
            SqlService.utf,
            sql
        );
        return sst;

    }

    public void refreshTable(){
        // The selection index is saved before reloading because firing a data change clears the
        // table's selection.
        int sel=selected;
        ResultSet allMenuGroups=sql.getAllMenuGroups();
        sst.readDataFromResultSet(allMenuGroups);
        sst.fireTableDataChanged();
        // The selection is only restored if the old index still exists. For example, index 5 after
        // a reload that leaves 4 rows results in no selection.
        if(sel>-1 && sel<sst.getRowCount())
            jTable1.addRowSelectionInterval(sel, sel);
    }

    protected void goUp(int row){
        if (demoTest()) return;
        // Row 0 cannot move up. For row 3 the group moves up and the view scrolls to row 2, where
        // it now is.
        if(row>0) {
            ((GroupTableModel)sst).goUp(row);
            refreshTable();
            sst.scrollTo(jTable1, row-1);
        }
    }
    protected void goDown(int row){
        if (demoTest()) return;
        // Valid rows run from 0 to the count minus 2. With 5 rows, row 4 is last and nothing
        // happens, while row 2 moves down to row 3.
        if(row>-1 && row<sst.tab.getRowCount()-1) {
            ((GroupTableModel)sst).goDown(row);
            refreshTable();
            sst.scrollTo(jTable1, row+1);
        }
    }

    protected void insertNewType(){
        if (demoTest()) return;
        sql.insertNewMenuGroup();
        refreshTable();
        // New groups are expected at the end of the reloaded list, so the view scrolls to the last
        // row.
        frm.scrollToLast(jTable1);
    }
    protected void deleteType(){
        // A negative selected means no row is chosen. Unlike add and move, deletion does not go
        // through demoTest.
        if(selected<0) return;
        data=sst.getRecord(selected);
        // The dialog result is read right after construction through its action flag, and false
        // cancels the delete.
        YesOrNo yn=new YesOrNo(par,frm, resources,
            "butDelete", "realyDelete", "question.png");
        if(!yn.action) return;
        // Element 0 of the record is used as the group id and element 1 as its text id. Both are
        // passed so the group row and its linked text are deleted together.
        int id=((Number)
            data.get(0)).intValue();
        int textID=((Number)
            data.get(1)).intValue();
        sql.deleteMenuGroup(id, textID);
        refreshTable();
    }
    public boolean demoTest(){
        // Without the omed flag there is no limit and the action always proceeds.
        if(!frm.omed) return false;
        Object countObj=sql.getMenuGroupsCount();
        int count=new Integer(countObj.toString()) ;
        // With 3 groups the action proceeds. With 4 the user is told the demo limit is reached and
        // the caller returns, which blocks reordering too.
        if(count>=DEMO_LIMIT) {
            frm.showInfoDialog(this,resources.getString("demoOver"));
            return true;
        }
        return false;
    }
}
