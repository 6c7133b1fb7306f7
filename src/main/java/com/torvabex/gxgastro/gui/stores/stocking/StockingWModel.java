/*
 * Backs the stocking entry table, where each row holds an item's accounted quantity, the counted
 * quantity, a note, and optionally a pack chosen from the item's pack list plus its measured
 * weight, from which a further quantity is derived. readDataFromResultSet loads the rows, then
 * merge-joins grouped pack weights onto them by item key. getValueAtInd computes the difference
 * column and feeds the shared pack combo box. setValueAtInd writes each edit into the live row
 * vector, recomputes the derived quantity and at once saves the row through SqlService as a
 * ten-field record built by genVector.
 */
package com.torvabex.gxgastro.gui.stores.stocking;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.gui.stores.CapacityComboBoxModel;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Vector;

/**
 * <p>Title: StockingWModel </p>
 * <p>Description: Model of Stocking table</p>
*/

public class StockingWModel 
extends SortedResultSetTableModel {

  /**Difference column
   */
  public static final int DIFF_COL = 4;
  /**Accounted column*/
  public static final int ACC_COL = 3;

  /**
   * Positions inside each row vector of the counted quantity, the note and the erase check box.
   */
  public static final int Q_COL = 5;
  public static final int DES_COL = 6;
  public static final int ERASE_COL = 7;

  /**
   * Pack id, measured weight, the quantity derived from them by calcCapacity, and the row's list
   * of pack entries; the list is null when the item has no packs.
   */
  public static final int CAPACITY_COL = 10;
  public static final int WEIGHT_COL = 11;
  public static final int CAPACITY2_COL = 12;
  public static final int PACK_IDS_COL = 13;

  /**
   * Header row of the current stocking; its first element goes into every record sent to
   * SqlService.
   */
  public Vector stocking = null;

  /**
   * Panel whose table and pack combo box getCapacity updates.
   */
  public StockingWPan sWp = null;

  private boolean isEdit = false;

  /**
   * Combo entries of the form [id, fifth pack field, name], rebuilt by getNameCapacity for the row
   * read last.
   */
  public Vector capas = null;

  /**
   * Pack name last returned by getCapacity; setValueAtInd compares a chosen pack against it by
   * identity.
   */
  private Object retO = null;

    public StockingWModel(SqlService sql, String query, ColHeader[] columnHeaders, String encoding, Vector stocking, StockingWPan sWp){
      super(sql,  query, columnHeaders, encoding);

      this.stocking=stocking;
      this.sWp = sWp;

    }

  /**
   * Pack and weight cells are editable only for rows that have a pack list. For the weight cell
   * the stored value is normalised first, for example 750.000 becomes 750.0, so the editor starts
   * from that text.
   */
  public boolean isCellEditable(int row, int col) {

    if (col == CAPACITY_COL || col == WEIGHT_COL){
      Vector data=(Vector)tableData.get(row);
      Vector capV=(Vector)data.get(PACK_IDS_COL);
      if (capV != null){
        if (col == WEIGHT_COL) formatWeight(row);
        isEdit = true;
      } else {
        isEdit = false;
      }
      return isEdit; 
    }
    return headers[col].ceditable;
  }
  public Object getValueAtInd(int rowIdx,int columnIdx) {
    boolean test = false;
    if (columnIdx == CAPACITY_COL){
      return getCapacity(rowIdx);
    }
    Object o = null;
    if (test) System.out.println("getValueAtInd row:"+rowIdx+ "col:"+columnIdx);
    o = super.getValueAtInd(rowIdx, columnIdx);
    if (o == null){
      if (test) System.out.println("Object is null");
    }
    // The erase column always reads as unticked, so ticking it acts once and the box shows clear
    // again after the table refreshes.
    if (columnIdx == StockingWModel.ERASE_COL){
      return new Boolean(false);
    }
    // Every column except the difference is passed straight through.
    if (columnIdx != StockingWModel.DIFF_COL){
      return super.getValueAtInd(rowIdx,columnIdx);
    }
    if (columnIdx == StockingWModel.Q_COL && o != null && test) System.out.println("... "+o);
    // Difference is counted (with the weighed part) minus accounted quantity, e.g. 12.5 - 10 =
    // 2.5; it stays empty while no quantity is entered.
    o = super.getValueAtInd(rowIdx, Q_COL);
    if (o == null) return null;
    if (test) System.out.print("|"+o+"|");
    BigDecimal value =new BigDecimal(""+super.getValueAtInd(rowIdx, ACC_COL));
    BigDecimal quantB = new BigDecimal(""+o).add(new BigDecimal(""+super.getValueAtInd(rowIdx, CAPACITY2_COL)));
    return quantB.subtract(value);
  }

  /**
   * Applies one cell edit to the live row vector, then saves the row at once; edits to columns
   * other than quantity, erase, note, weight and pack change nothing but still refresh the table.
   */
  public void setValueAtInd(Object val, int rowIdx,int colIdx){
    boolean test = false;
    Vector data=(Vector)tableData.get(rowIdx);
    Vector dataOrig=getRecord2(rowIdx);
    BigDecimal newCap = null;
    if (test)System.out.println("row:"+rowIdx +"col:"+colIdx+" Value in cel is..."+val+data+dataOrig+stocking);
    if (Q_COL==colIdx){
      // Decimal commas are turned into points, so an entry of 1,5 is stored as 1.5; text that is
      // still not a number throws here, before anything is saved.
      data.set(colIdx,new BigDecimal((""+val).toString().replaceAll(",",".")));
      sql.updateOrInsertStockingItem(genVector(dataOrig,data));
    }
    if (ERASE_COL==colIdx){
      System.out.println("Value is ..."+val+genVector(dataOrig,data));
      // Erasing clears the entered values and resets the derived quantity to 0.0, then deletes the
      // stored item using the record built from the cleared row.
      data.set(DIFF_COL,null);
      data.set(Q_COL,null);
      data.set(DES_COL,null);
      data.set(CAPACITY_COL,null);
      data.set(WEIGHT_COL,null);
      data.set(CAPACITY2_COL,new BigDecimal("0.0"));
      sql.deleteStockingItem(genVector(dataOrig,data));
    }
    if (DES_COL==colIdx){
      data.set(colIdx,""+val);
      sql.updateOrInsertStockingItem(genVector(dataOrig,data));
    }
    if (WEIGHT_COL==colIdx){
      data.set(colIdx,new BigDecimal((""+val).toString().replaceAll(",",".")));
      // A new weight changes the derived quantity, so it is recomputed before the row is saved.
      newCap = calcCapacity(data);
      data.set(CAPACITY2_COL,newCap);
      sql.updateOrInsertStockingItem(genVector(dataOrig,data));
    }
    if (CAPACITY_COL==colIdx){
      // A value that is the very object getCapacity last returned means the combo handed back the
      // unchanged pack, so nothing is saved; otherwise the chosen name is turned into its pack id.
      if ((val != null)&& (val != retO)){
        data.set(colIdx,setCapacityIndex(rowIdx, colIdx, val));
        newCap = calcCapacity(data);
        data.set(CAPACITY2_COL,newCap);
        sql.updateOrInsertStockingItem(genVector(dataOrig,data));
      }
    }
    if (test) System.out.println("Row after is..."+tableData.get(rowIdx));

    // Notify listeners that the data changed.
    fireTableDataChanged();
    reallocateIndexes();
  }


    /**
     * Reloads the table for a stocking header: the base rows are read first, then each pack list
     * goes into column 13, keyed on column 0, and the derived quantity into column 12.
     */
    public void readDataFromResultSet(String query, Vector stocking){
      boolean test = false;
      this.stocking = stocking;
      if (test) System.out.println("Stocking face row is ... "+stocking);
      super.readDataFromResultSet(query);
      this.tableData = addWeightData(tableData, 0, 13);
      reallocateIndexes();
    }

  /**
   * Builds the record SqlService stores: null, the stocking's first field, fields 0, 26 and 27 of
   * the row from getRecord2, then the current quantity, note, weight, pack id and derived
   * quantity. Missing values default to 0, an empty note, 0.0, pack id 1 and 0.0.
   */
  public Vector genVector(Vector t,Vector r) {
    boolean test=false;
    if (test) System.out.println("....xxxx...."+sql.fg.vecToString2(t));
    Vector v=new Vector();
    v.add(null);
    v.add(((Vector)stocking).get(0));
    v.add(t.get(0));
    v.add(t.get(26));
    v.add(t.get(27));
    v.add(r.get(5));
    v.add(r.get(6));
    v.add(r.get(11));
    v.add(r.get(10));
    v.add(r.get(12));
    if (v.get(3)==null) v.set(3,new Integer(0));
    if (v.get(4)==null) v.set(4,new Integer(0));
    if (v.get(5)==null) v.set(5,new Integer(0));
    if (v.get(6)==null) v.set(6,"");
    if (v.get(7)==null) v.set(7,new BigDecimal("0.0"));
    if (v.get(8)==null) v.set(8,new Integer(1));
    if (v.get(9)==null) v.set(9,new BigDecimal("0.0"));
    if (test) System.out.println("Generated vector is"+v);
    return v;
  }

  /**
   * Maps a chosen pack name to its id by comparing it numerically with each pack's capacity text,
   * so 0.5 matches "0.50". When nothing matches, or the row has no packs, it returns 1, the same
   * id genVector uses for an empty pack.
   */
  private Integer setCapacityIndex(int row, int col, Object val){
    Vector data=(Vector)tableData.get(row);
    Vector capV=(Vector)data.get(13);
    System.out.println("ssss setCapacity row:"+String.valueOf(row)+" col:"+String.valueOf(col)+" selID:"+data.get(10)+" list:"+data.get(13));
    if (val!=null&&capV!=null&&capV.size()>0){
    int pami = -1;
    Vector cap = (Vector)capV.get(0);
    for (int i = 0; i < capV.size(); i++)
    {
      cap = (Vector)capV.get(i);
      if (new BigDecimal(cap.get(0).toString()).doubleValue()==new BigDecimal(val.toString()).doubleValue()){
        pami = i;
        break;
      }
    }
    if (pami==-1){
     return new Integer(1);
    }
    else {
      return (Integer)cap.get(1);
    }
  }
  return new Integer(1);
  }

  /**
   * Besides returning the row's pack name, this rebuilds the shared combo box model from the row's
   * packs, selects the name, and keeps it in retO. While the combo is the table's open editor it is
   * left alone, because its every selection ends the edit.
   */
  private Object getCapacity(int row){
    retO = null;
    Vector dataR=(Vector)tableData.get(row);
    Vector capV=(Vector)dataR.get(PACK_IDS_COL);
    if (capV!=null){
      retO = getNameCapacity(dataR, capV);
      if (sWp.jTable1.getEditorComponent() != sWp.cb) {
        sWp.capCBM = new CapacityComboBoxModel(capas);
        sWp.cb.setModel(sWp.capCBM);
        sWp.cb.setSelectedItem(retO);
      }
      System.out.println("gggg getCapacity row:"+String.valueOf(row)+" selID:"+dataR.get(10)+" list:"+dataR.get(13)+" ret0:"+retO);
    }
    return retO;
  }

  /**
   * Fills capas with one [id, fifth pack field, name] entry per pack and returns the name of the
   * pack whose id equals column 10, or null when no pack is chosen.
   */
  public Object getNameCapacity(Vector data, Vector capV){
    Vector row2 = (Vector)capV.get(0);
    capas = new Vector();
    for (int i = 0; i < capV.size(); i++)
    {
      row2 = (Vector)capV.get(i);
      Vector capas1 = new Vector();
      capas1.add(row2.get(1));
      capas1.add(row2.get(4));
      capas1.add(row2.get(0));
      capas.add(capas1);
    }
    if (data.get(10)!=null){
    row2 = (Vector)capV.get(0);
    int id =((Integer)data.get(10)).intValue();
    for (int i = 0; i < capV.size(); i++)
    {
      row2 = (Vector)capV.get(i);
      if (id==((Integer)row2.get(1)).intValue()){
        break;
      }
    }
    return (String)row2.get(0);
    }
    return null;
  }

  /**
   * Returns the pack entry [capacity text, id, full weight, empty weight, extra field] whose id
   * matches the chosen pack id in column 10, or null when no id is set.
   */
  public static Vector getNameID(Vector data){
    Vector capV=(Vector)data.get(13);
    Vector row2 = (Vector)capV.get(0);
    if (data.get(10)!=null&&capV!=null){
    int id =((Integer)data.get(10)).intValue();
    int i = -1;
    for (i = 0; i < capV.size(); i++)
    {
      row2 = (Vector)capV.get(i);
      if (id==((Integer)row2.get(1)).intValue()){
        break;
      }
    }

    return row2;
  }
    return null;
  }

  /**
   * Derived quantity = weight/1000 × ((full − empty)/1000 ÷ capacity). For example full 1500,
   * empty 500, capacity 0.5 and weight 750 give (1.000 ÷ 0.5) × 0.750 = 1.5. It stays 0.0 unless a
   * pack and a weight are set and all three pack values are positive; the quotient keeps the scale
   * of (full − empty)/1000.
   */
  public static BigDecimal calcCapacity(Vector data){
    BigDecimal out = new BigDecimal("0.0");
    if (data.get(CAPACITY_COL)!=null){
      Vector weight = getNameID(data);
      if (weight!=null&&data.get(WEIGHT_COL)!=null){
        BigDecimal fullPack = (weight.get(2)==null)?null:(BigDecimal)weight.get(2);
        BigDecimal emptyPack = (weight.get(3)==null)?null:(BigDecimal)weight.get(3);
        BigDecimal cap = (weight.get(0)==null)?null:new BigDecimal((String)weight.get(0));
        if (fullPack!=null&&emptyPack!=null&&cap!=null&&fullPack.doubleValue()>0&&emptyPack.doubleValue()>0&&cap.doubleValue()>0){
          BigDecimal liq = fullPack.subtract(emptyPack);
          liq = liq.movePointLeft(3).divide(cap,4);
          out = new BigDecimal(""+data.get(WEIGHT_COL)).movePointLeft(3).multiply(liq);

        }
      }
    }
    return out;
  }

  /**
   * Rewrites the weight through a double, which drops trailing zeros but keeps at least one
   * decimal: 0.500 becomes 0.5 and 750 becomes 750.0.
   */
  private void formatWeight(int row){
    Vector data=(Vector)tableData.get(row);
    if (data.get(WEIGHT_COL)!=null) {
      double doub = ((BigDecimal)data.get(WEIGHT_COL)).doubleValue();
      data.set(WEIGHT_COL,new BigDecimal(String.valueOf(doub)));
    }
  }

  /**
   * Merge join of table rows and grouped pack lists, both walked in ascending integer key order.
   * On equal keys the row gets the list and its derived quantity and both sides advance; a smaller
   * list key is skipped; a row with no list gets null. For example rows 1, 3, 5 and lists for 3
   * and 4 leave row 1 empty, fill row 3, skip 4 and leave row 5 empty. Keys come from getRecord2,
   * while values go into the live row.
   */
  private Vector addWeightData(Vector tabData, int keyPos, int valPos) {
    ResultSet rs = sql.exeQuery(sql.getAllWeightsStr());
    Vector vwp = sql.resultSetToVectorVectors(rs, true);
    // With no pack data or no rows, the table is returned as loaded.
    if (vwp.size() == 0 || tabData.size() == 0) return tabData;
    vwp = distinctWeight(vwp);

    Vector newV = new Vector();

    int posW = 0;
    int posTab = 0;
    Vector row = (Vector) tabData.get(0);
    Vector dataOrig = getRecord2(0);
    Vector dataWeight = (Vector) vwp.get(0);
    do{
      row = (Vector) tabData.get(posTab);
      dataOrig = getRecord2(posTab);
      if (posW<vwp.size()){
        dataWeight = (Vector) vwp.get(posW);
      }
      else {
        dataWeight = null;
      }
    if(dataWeight!=null&&dataOrig.get(keyPos).equals(dataWeight.get(keyPos))){
        row.set(valPos,dataWeight.get(1));
        row.set(valPos-1,calcCapacity(row));
        newV.add(row);
        posTab++;
        posW++;
      }
      else
      if(dataWeight!=null&&(((Integer) dataOrig.get(keyPos)).intValue() > ((Integer) dataWeight.get(keyPos)).intValue()))
      {
        posW++;
      }
      else {
        posTab++;
        row.set(valPos, null);
        newV.add(row);
      }
    } while (posTab < tabData.size());
    return newV;
  }


  /**
   * Groups query rows that share column 1 into [key, packs] pairs, each pack being [trimmed
   * capacity text from column 6, column 4 as id, columns 2 and 3 as full and empty weight, column
   * 5]. Only adjacent rows are grouped, so rows for one key have to arrive together.
   */
  private Vector distinctWeight(Vector vwp){
    Vector newV = new Vector();
    Vector capV = new Vector();
    Vector row2 = new Vector();
    row2 = (Vector)vwp.get(0);
    Vector row = (Vector)vwp.get(0);
    Object pam = row.get(1);
    String ret=String.valueOf(row2.get(6));
    row2 = new Vector();
    row2.add(cutZeros(ret));
    row2.add(row.get(4));
    row2.add(row.get(2));
    row2.add(row.get(3));
    row2.add(row.get(5));
    capV.add(row2);
    Vector lineV = new Vector();
    for (int i = 1; i < vwp.size(); i++)
    {
      row = (Vector)vwp.get(i);

      if (pam.equals(row.get(1))){
        ret=String.valueOf(row.get(6));
        row2 = new Vector();
        row2.add(cutZeros(ret));
        row2.add(row.get(4));
        row2.add(row.get(2));
        row2.add(row.get(3));
        row2.add(row.get(5));
        capV.add(row2);
      }
      else {
          lineV=new Vector();
          lineV.add(pam);
          lineV.add(capV);
          newV.add(lineV);


          row2 = (Vector)vwp.get(i);
          pam = row.get(1);
          ret=String.valueOf(row.get(6));

          capV=new Vector();
          row2 = new Vector();
          row2.add(cutZeros(ret));
          row2.add(row.get(4));
          row2.add(row.get(2));
          row2.add(row.get(3));
          row2.add(row.get(5));
          capV.add(row2);

      }
    }
    lineV=new Vector();
    lineV.add(pam);
    lineV.add(capV);
    newV.add(lineV);


    return newV;
  }

    private String cutZeros(String val){

    // For example "1.500" becomes "1.5" and "2.000" becomes "2".
    int pos=val.length()-1;
    char[] chs = val.toCharArray();
    if (val!=null&&val.length()>0){
    // drop trailing zeros, and the decimal point if nothing follows it
    for (int i=val.length()-1; i >0 ; i--){
      if (chs[i]=='0'){
        continue;
      }
      else {
        if (val.indexOf('.')==i) {
          pos=i;

        }
        else {
          pos=i+1;

        }
        break;
      }
    }
    return val.substring(0,pos);
    }
    return val;
    }
}
