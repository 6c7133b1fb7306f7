/*
 * Like FormTableModel, but quantity columns 2 to 4 are shown multiplied by q, and edits are
 * divided by q before they are stored, so stored values stay at q = 1. The backing record is found
 * with getRecord2(line). The data-change override reloads rs for product rec and refreshes the
 * sums panel fsp.
 */
package com.torvabex.gxgastro.gui.formulas;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.util.Vector;

public class FormTableModel2 extends SortedResultSetTableModel {

    /**
     * When q is zero, scaling is skipped in both directions.
     */
    public BigDecimal q = new BigDecimal(1.0); //на сколько умножаем
    public FormulaSumsPanel2 fsp = null;
    public int rec= 0;
    /**
     * The number of decimal places kept when an edit is divided by q.
     */
    public int SCALE = 5;

    public FormTableModel2(String query, ColHeader[] headers, String charset,SqlService s) {
        super(s,query,headers,charset);
    }

    //установка значения по индексу
    public void setValueAtInd(Object val,int line,int c) {
        switch(c) {
            case 2 : case 3: case 4:
                //если <>0 то разделить
                BigDecimal v = new BigDecimal(val+"");
            if(q.signum() != 0) {
            val = v.divide(q,SCALE,BigDecimal.ROUND_HALF_UP);
            }
        }
        switch(c) {
            case 2: ((Vector)tableData.get(line)).set(2,toD(val));
            getRecord2(line).set(3,toD(val));
            updateData(line);
            break;
            case 3: ((Vector)tableData.get(line)).set(3,toD(val));
            getRecord2(line).set(4,toD(val));
            updateData(line);
            break;
            case 4: ((Vector)tableData.get(line)).set(4,toD(val));
            getRecord2(line).set(5,toD(val));
            updateData(line);
            break;
        }
        fireTableDataChanged();
    }

    //возвращает значение в индексе с умножением
    public Object getValueAtInd(int line,int col) {
        // For columns 2 to 4 this returns the stored value times q as a BigDecimal. Other columns,
        // or q = 0, fall through to the parent.
        Vector v = (Vector)tableData.elementAt(line);
        Object val = v.elementAt(col);
        BigDecimal qr = new BigDecimal(0);
        switch(col) {
            case 2 : case 3: case 4:
                //если <>0 то умножить
               if(q.signum() != 0) {
            qr = new BigDecimal(""+val).multiply(q);
            return qr;
               }
        }
        return super.getValueAtInd(line,col);
    }

    //сохранение строки таблицы в базу
    void updateData(int line) {
        Vector v = (Vector)tableData.get(line);
        // The id comes from record field 0, and the stored, unscaled row is what gets saved.
        int j = ((Number)getRecord2(line).get(0)).intValue();//индекс 0
        sql.updateMaterial(j,v);
    }

    //при изменении данных
    public void fireTableDataChanged() {
        super.fireTableDataChanged();
        rs = sql.getMaterialsForProduct(rec);
        //перечитываем итоговую сумму и пересчитываем ее
        if(fsp != null) {
            fsp.transferSelectData(this);
        }
    }
}
