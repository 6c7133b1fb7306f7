/*
 * Adapts the store item browser for editing one voucher. The constructor swaps the usual balance
 * area for a simple stock balance panel and a voucher total panel, hides controls not needed here,
 * and keeps the moves window so that a successful flush refreshes it. The three change methods act
 * on rows selected in the linked VoucherRows table (vr, which must be set from outside first).
 * Each rewrites a move's target room, source room or item inside one transaction with matching
 * balance updates, then reloads that table. Closing publishes the changed flag through the
 * SqlService.
 */
package com.torvabex.gxgastro.gui.stores;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.stores.moves.StoreMoves;
import com.torvabex.gxgastro.gui.stores.moves.VoucherRows;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.math.BigDecimal;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;

/** Specialized table and balancies for voucher editor*/
public class StoreItemsVoucher extends StoreItems{
  public StockBalanciesSimple sb=null;
  public VoucherSum vs=null;
  public Vector voucher=null;
  public StoreMoves stm;
  /** pointer to moves table*/
  public VoucherRows vr=null;
  /** true if the voucher was changed*/
  public boolean changed=false;

public StoreItemsVoucher(Object parent){
  super(parent);
  // Clears the shared edited flag; closeThis later overwrites it with changed.
  sql.voucherEdited=false;
}

public StoreItemsVoucher(Object parent, MainFrame f, SqlService s, ResourceBundle r, Vector voucher, JFrame appFrame, StoreMoves stm){
super(parent, f, s, r, appFrame);
this.stm=stm;
this.voucher=voucher;
sb=new StockBalanciesSimple(frm,sql,resources, this);
vs=new VoucherSum(frm,sql,resources);
// Order matters: sb and vs must exist before initSimpleBalancies places them in jPanel5.
initSimpleBalancies();
// Element 0 of the voucher vector is passed on as the key for the voucher total.
vs.transferSelectData(voucher);
//hiding all functions irrelevant here ...
jButton4.setVisible(false);
jButton5.setVisible(false);
jButton14.setVisible(false);
jButton18.setVisible(false);
jButton20.setVisible(false);
jPanel15.setVisible(false);
// Element 4 of the voucher is its type; jButton16 stays visible only for type 5.
int type=((Number)voucher.get(4)).intValue();
if (type!=5)
  jButton16.setVisible(false);
}

/** specialized in subclasses*/
protected void refreshBalancesTable(){
  // If the superclass constructor calls this, sb is still null because field initializers run
  // after super, so the check skips that call.
  if (sb!=null) sb.transferSelectData(data);}

/** specialized in subclasses-does nothing here */
protected void refreshRowsTable(){}

/* does nothing in this table */
protected void initBalancies(){}

public boolean flush(){
  if (super.flush()){
    System.out.print(".");
    // After the superclass saves, the moves window reloads and its row table is pointed at the
    // refreshed result set, so both views read the same data.
    stm.refresh();
    stm.vr.sstr.rs=stm.sstr.rs;
    return true;
  }
  return false;
}

/* places the simple balancies and the voucher sum panel */
protected void initSimpleBalancies(){
  // One cell filling both directions; gridy is bumped so the sum panel lands beneath the balance
  // panel.
  GridBagConstraints gC=new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,
  new Insets(0,0,0,0),0,0);
  jPanel5.removeAll();
  jPanel5.add(sb,gC); gC.gridy++;
  jPanel5.add(vs,gC);
}

public VoucherSum getSumPanel(){
  return vs;
}

/**
 * Moves the selected move rows to the room chosen in roomsCBM as their target room. For each row,
 * the quantity (field 5) of the item in field 2 is taken off the old room in field 3 and added to
 * the new one; for example, quantity 3 from room 1 to room 2 gives balance changes of -3 and +3.
 * Any -1 result marks an error and the whole batch is rolled back.
 */
public void storeChange(){
  if (vr==null){System.out.println("VoucherRow class is null..."); return;}
  int[] rows=vr.jTable1.getSelectedRows();
  if (rows.length==0){System.out.println("There are no selected row ..."); return;}
  Object room=roomsCBM.getSelectedId();
  if (room==null){System.out.println("There are no selected room ..."); return;}
  int idNew=((Number)room).intValue();
  boolean error=false;
  sql.setAutoCommit(false);
  Vector row=null;
  for(int i=0;i<rows.length;i++){
    // Selected view rows are mapped through indexes to the underlying record, since the view order
    // can differ from the record order.
    row=vr.sstr.getRecord2(vr.sstr.indexes[rows[i]]);
    Object room_old=row.get(3);
    Object quantity=row.get(5);
    Object storeId=row.get(2);
//... update balancies ...
    BigDecimal q=new BigDecimal(quantity.toString());
    if (sql.updateBalance(room_old,storeId,q.negate())==-1) error=true;
    if (sql.updateBalance(room,storeId,q)==-1) error=true;
// the room is the only field to change !!!
    row.set(3,room);
    if (sql.updateMove(row)==-1) error=true;
  }
  if (error)sql.rollBack();
  sql.setAutoCommit(true);
  // Field 1 of the last processed row selects which rows to reload.
  vr.refreshRowsTable(((Integer)row.get(1)));
}

/**
 * Mirror of storeChange for the source room in field 4: the old source gets the quantity back and
 * the new one is charged, so 3 units give +3 and -3.
 */
public void SourceStoreChange(){
  if (vr==null){System.out.println("VoucherRow class is null..."); return;}
  int[] rows=vr.jTable1.getSelectedRows();
  if (rows.length==0){System.out.println("There are no selected row ..."); return;}
  Object room=roomsCBM.getSelectedId();
  if (room==null){System.out.println("There are no selected room ..."); return;}
  int idNew=((Number)room).intValue();
  boolean error=false;
  sql.setAutoCommit(false);
  Vector row=null;
  for(int i=0;i<rows.length;i++){
    row=vr.sstr.getRecord2(vr.sstr.indexes[rows[i]]);
    Object room_old=row.get(4);
    Object quantity=row.get(5);
    Object storeId=row.get(2);
//... update balancies ...
    BigDecimal q=new BigDecimal(quantity.toString());
    // Rows with no source room (null or 0) are skipped untouched, so no balance is credited to a
    // missing room.
    if (room_old==null || ((Number)room_old).intValue()==0) continue;
    if (sql.updateBalance(room_old,storeId,q)==-1) error=true;
    if (sql.updateBalance(room,storeId,q.negate())==-1) error=true;
// the room is the only field to change !!!
    row.set(4,room);
    if (sql.updateMove(row)==-1) error=true;
  }
  if (error)sql.rollBack();
  sql.setAutoCommit(true);
  vr.refreshRowsTable(((Integer)row.get(1)));
}

/**
 * Swaps the item of the single selected move after the user picks one in the store selector. The
 * quantity is added to the new item's balance and removed from the old item's balance in the same
 * room. Nothing is written if the selector was cancelled.
 */
public void changeItemOfStore(){
  if (vr==null){System.out.println("VoucherRow class is null..."); return;}
  if (vr.selected<0){System.out.println("There are no selected row ..."); return;}
  StoreItemSelector sis=storeSelector();
  Vector row=null;
  boolean error=false;
  if (!sis.cancel){
    Integer storeId=new Integer(sis.id);
    sql.setAutoCommit(false);
    row=vr.sstr.getRecord2(vr.sstr.indexes[vr.selected]);
    Object room=row.get(3);
    BigDecimal q=new BigDecimal(row.get(5).toString());
    Object oldId=row.get(2);
    row.set(2,storeId);
    if (sql.updateMove(row)==-1) error=true;
    if (sql.updateBalance(room,storeId,q)==-1) error=true;
    if (sql.updateBalance(room,oldId,q.negate())==-1) error=true;
  }
  if (error){sql.rollBack(); System.out.println("Error ...");}
  sql.setAutoCommit(true);
  // row stays null on cancel, so no reload happens.
  if (row!=null) vr.refreshRowsTable(((Integer)row.get(1)));
}

public void closeThis(){
  boolean test=false;
  // Publishes whether this editor changed the voucher before the window closes.
  sql.voucherEdited=changed;
  super.closeThis();
}

}
