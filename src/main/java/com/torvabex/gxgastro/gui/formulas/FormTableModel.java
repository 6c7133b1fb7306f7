/*
 * Table model for one product's materials. Edits to display columns 2 to 4 are written to the
 * shown row and to the backing record, where record field 0 holds the material id, so each value
 * lands one index further right. The row is then saved through sql.updateMaterial. Every
 * data-change notification reloads rs from getMaterialsForProduct(rec) and, when fsp is set, hands
 * the model to the sums panel so its totals are recomputed. This means rec must hold the product
 * id before any edit.
 */
package com.torvabex.gxgastro.gui.formulas;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.services.SqlService;

import java.util.Vector;

public class FormTableModel extends com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel {

    public FormulaSumsPanel fsp = null;
    public int rec= 0;

    public FormTableModel(java.sql.ResultSet rset, ColHeader[] headers, String charset,SqlService s) {
        super(rset,headers,charset);
        sql=s;
    }

    public FormTableModel(String query, ColHeader[] headers, String charset,SqlService s) {
        super(s,query,headers,charset);
    }

    //установка значения по индексу
    public void setValueAtInd(Object val,int line,int c) {
        // indexes[line] maps the sorted display row to its record, so column 2 goes to record
        // field 3. Other columns are ignored, but the change event still fires.
        switch(c) {
            case 2: ((Vector)tableData.get(line)).set(2,toD(val));
            getRecord(indexes[line]).set(3,toD(val));
            updateData(line);
            break;
            case 3: ((Vector)tableData.get(line)).set(3,toD(val));
            getRecord(indexes[line]).set(4,toD(val));
            updateData(line);
            break;
            case 4: ((Vector)tableData.get(line)).set(4,toD(val));
            getRecord(indexes[line]).set(5,toD(val));
            updateData(line);
            break;
        }
        fireTableDataChanged();
    }

    //сохранение строки таблицы в базу
    void updateData(int line) {
        Vector v = (Vector)tableData.get(line);
        // The material id is read from field 0 of the unsorted record, not from the display row.
        int j = ((Number)getRecord(indexes[line]).get(0)).intValue();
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
