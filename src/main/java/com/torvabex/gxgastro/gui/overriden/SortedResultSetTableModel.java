package com.torvabex.gxgastro.gui.overriden;

import com.torvabex.gxgastro.services.SqlService;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.text.Collator;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Table model over the rows of a result set. Each row of the result set is
 * kept whole as a record; tableData holds the shown columns of each record,
 * taken from the 1-based result set column pos of each header. Sorting works
 * through indexes, which maps a view row to a row of tableData.
 */
public class SortedResultSetTableModel extends AbstractTableModel {

    /** shown rows, one Vector a row */
    public Vector tableData = new Vector();
    /** whole records of the result set, in the order of tableData */
    protected Vector records = new Vector();
    /** view row -> row of tableData */
    public int[] indexes = new int[0];
    public ColHeader[] headers = new ColHeader[0];
    public String query = null;
    public ResultSet rs = null;
    public SqlService sql = null;
    public String enc = null;
    public JTable tab = null;
    public ResourceBundle resou = null;
    public Date from1 = null;
    public Date to1 = null;

    /** columns of tableData the rows are sorted by, and their directions */
    protected Vector sortingColumns = new Vector();
    protected Vector ascending = new Vector();

    public SortedResultSetTableModel() {
    }

    public SortedResultSetTableModel(ColHeader[] columnHeaders, String encoding) {
        headers = columnHeaders;
        enc = encoding;
    }

    public SortedResultSetTableModel(ResultSet rset, ColHeader[] columnHeaders, String encoding) {
        headers = columnHeaders;
        enc = encoding;
        rs = rset;
        readDataFromResultSet(rset);
    }

    public SortedResultSetTableModel(SqlService s, String q, ColHeader[] columnHeaders, String encoding) {
        sql = s;
        headers = columnHeaders;
        enc = encoding;
        readDataFromResultSet(q);
    }

    public SortedResultSetTableModel(SqlService s, String q, ColHeader[] columnHeaders, String encoding,
            ResourceBundle res, Date from, Date to) {
        sql = s;
        headers = columnHeaders;
        enc = encoding;
        resou = res;
        from1 = from;
        to1 = to;
        readDataFromResultSet(q);
    }

    /** Runs the query and reads its rows; the result set stays open in rs. */
    public void readDataFromResultSet(String q) {
        close();
        query = q;
        rs = sql.exeQuery(q);
        readDataFromResultSet(rs);
    }

    /** Reads every row of rset; the result set is left open (scrollable) in rs. */
    public void readDataFromResultSet(ResultSet rset) {
        rs = rset;
        tableData = new Vector();
        records = new Vector();
        if (rset != null) {
            try {
                ResultSetMetaData md = rset.getMetaData();
                int count = md.getColumnCount();
                while (rset.next()) {
                    Vector record = new Vector(count);
                    for (int i = 1; i <= count; i++) {
                        Object o = rset.getObject(i);
                        if (o instanceof String) {
                            o = SqlService.fg.fromUnicode(o.toString());
                        } else if (o instanceof Number && !(o instanceof Integer)) {
                            o = new BigDecimal(o.toString());
                        }
                        record.add(o);
                    }
                    records.add(record);
                    Vector row = new Vector(headers.length);
                    for (int i = 0; i < headers.length; i++) {
                        int p = headers[i].pos;
                        row.add(p > 0 && p <= count ? record.get(p - 1) : null);
                    }
                    tableData.add(row);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        reallocateIndexes();
        fireTableDataChanged();
    }

    /** Closes the result set and its statement. */
    public void close() {
        if (rs == null) {
            return;
        }
        try {
            Statement st = rs.getStatement();
            rs.close();
            if (st != null) {
                st.close();
            }
        } catch (Exception e) {
            System.out.println("Error with closing resultset :" + e.getMessage());
        }
        rs = null;
    }

    public int getRowCount() {
        return tableData == null ? 0 : tableData.size();
    }

    public int getColumnCount() {
        return headers == null ? 0 : headers.length;
    }

    public String getColumnName(int col) {
        return headers[col].name;
    }

    public boolean isCellEditable(int row, int col) {
        return headers[col].ceditable;
    }

    public Object getValueAt(int row, int col) {
        checkIndexes();
        return getValueAtInd(indexes[row], col);
    }

    /** value of the row of tableData (not the view row) */
    public Object getValueAtInd(int row, int col) {
        Vector r = (Vector) tableData.get(row);
        return col < r.size() ? r.get(col) : null;
    }

    public void setValueAt(Object val, int row, int col) {
        checkIndexes();
        setValueAtInd(val, indexes[row], col);
    }

    /** sets a value in the row of tableData (not the view row) */
    public void setValueAtInd(Object val, int row, int col) {
        ((Vector) tableData.get(row)).set(col, val);
        fireTableDataChanged();
    }

    public void fireTableDataChanged() {
        checkIndexes();
        super.fireTableDataChanged();
    }

    /** indexes follow tableData when a caller has replaced or shortened it */
    private void checkIndexes() {
        if (tableData != null && indexes.length != tableData.size()) {
            reallocateIndexes();
        }
    }

    /** Rebuilds the view order over tableData, keeping the chosen sorting. */
    public void reallocateIndexes() {
        int n = tableData == null ? 0 : tableData.size();
        indexes = new int[n];
        for (int i = 0; i < n; i++) {
            indexes[i] = i;
        }
        if (!sortingColumns.isEmpty()) {
            sort();
        }
    }

    /** shown row at a view row */
    public Vector get(int viewRow) {
        checkIndexes();
        return (Vector) tableData.get(indexes[viewRow]);
    }

    /** whole record at a view row, null for a row that is not there */
    public Vector getRecord(int viewRow) {
        checkIndexes();
        if (viewRow < 0 || viewRow >= indexes.length) {
            return null;
        }
        return getRecord2(indexes[viewRow]);
    }

    /** whole record at a row of tableData, null for a row that is not there */
    public Vector getRecord2(int row) {
        if (row < 0 || records == null || row >= records.size()) {
            return null;
        }
        return (Vector) records.get(row);
    }

    /** record of a row, or its shown row where the model keeps no records */
    private Vector recordOrRow(int row) {
        Vector r = getRecord2(row);
        return r != null ? r : (Vector) tableData.get(row);
    }

    public void activateTable(JTable t) {
        tab = t;
        initheaders(t);
        addMouseListenerToHeaderInTable(t);
    }

    /** widths (0 hides a column), renderers, editors and hover texts of the headers */
    public void initheaders(JTable t) {
        tab = t;
        TableColumnModel cm = t.getColumnModel();
        for (int i = 0; i < headers.length && i < cm.getColumnCount(); i++) {
            ColHeader h = headers[i];
            TableColumn c = cm.getColumn(i);
            h.wid = h.len;
            setWidth(c, h.len);
            if (h.render != null) {
                c.setCellRenderer(h.render);
            }
            if (h.edit != null) {
                c.setCellEditor(h.edit);
            }
            c.setHeaderRenderer(new HRender(h.name, "", h.tool));
        }
    }

    private void setWidth(TableColumn c, int width) {
        if (width == 0) {
            c.setMinWidth(0);
            c.setMaxWidth(0);
        } else {
            c.setMaxWidth(Integer.MAX_VALUE);
        }
        c.setPreferredWidth(width);
        c.setWidth(width);
    }

    public void setColumnVisible(int col, boolean visible) {
        TableColumn c = tab.getColumnModel().getColumn(col);
        int width = visible ? headers[col].len : 0;
        c.setMinWidth(width);
        c.setMaxWidth(width);
        c.setPreferredWidth(width);
    }

    /** A click on a header sorts by its column; a second click, or shift, sorts downwards. */
    public void addMouseListenerToHeaderInTable(JTable table) {
        final JTable t = table;
        t.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int column = t.convertColumnIndexToModel(t.getColumnModel().getColumnIndexAtX(e.getX()));
                if (e.getClickCount() != 1 || column == -1) {
                    return;
                }
                boolean asc = (e.getModifiers() & InputEvent.SHIFT_MASK) == 0;
                if (sortingColumns.size() == 1 && sortingColumns.get(0).equals(new Integer(column))) {
                    asc = !((Boolean) ascending.get(0)).booleanValue();
                }
                Vector cols = new Vector();
                cols.add(new Integer(column));
                Vector dirs = new Vector();
                dirs.add(Boolean.valueOf(asc));
                sortByParameters(cols, dirs);
                fireTableDataChanged();
            }
        });
    }

    /** copies the current sorting into the given vectors */
    public void getSortingParameters(Vector cols, Vector asc) {
        cols.addAll(sortingColumns);
        asc.addAll(ascending);
    }

    public void sortByParameters(Vector cols, Vector asc) {
        sortingColumns = new Vector(cols);
        ascending = new Vector(asc);
        reallocateIndexes();
    }

    private void sort() {
        Integer[] order = new Integer[indexes.length];
        for (int i = 0; i < order.length; i++) {
            order[i] = new Integer(indexes[i]);
        }
        final Collator col = sql != null ? sql.col : Collator.getInstance(SqlService.local);
        java.util.Arrays.sort(order, new java.util.Comparator() {
            public int compare(Object a, Object b) {
                for (int i = 0; i < sortingColumns.size(); i++) {
                    int c = ((Number) sortingColumns.get(i)).intValue();
                    int r = compareValues(getValueAtInd(((Integer) a).intValue(), c),
                            getValueAtInd(((Integer) b).intValue(), c), col);
                    if (r != 0) {
                        return ((Boolean) ascending.get(i)).booleanValue() ? r : -r;
                    }
                }
                return 0;
            }
        });
        for (int i = 0; i < order.length; i++) {
            indexes[i] = order[i].intValue();
        }
    }

    private static int compareValues(Object a, Object b, Collator col) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            return (a.equals(b)) ? 0 : (((Boolean) a).booleanValue() ? 1 : -1);
        }
        return col.compare(a.toString(), b.toString());
    }

    /** adds a view row to the selection of t and scrolls to it */
    public void scrollTo(JTable t, int viewRow) {
        if (viewRow < 0 || viewRow >= t.getRowCount()) {
            return;
        }
        t.addRowSelectionInterval(viewRow, viewRow);
        Rectangle r = t.getCellRect(viewRow, 0, true);
        t.scrollRectToVisible(r);
    }

    /** selects the view row whose record holds id in the 1-based column col */
    public void scrollToId(int col, JTable t, Object id) {
        checkIndexes();
        Collator col1 = Collator.getInstance();
        for (int i = 0; i < indexes.length; i++) {
            Object v = recordOrRow(indexes[i]).get(col - 1);
            if (v != null && compareValues(v, id, col1) == 0) {
                t.clearSelection();
                scrollTo(t, i);
                return;
            }
        }
    }

    public void scrollToId(int col, JTable t, int id) {
        scrollToId(col, t, new Integer(id));
    }

    /** selects the view row whose record holds the greatest value of the 1-based column col */
    public void scrollToMaxId(int col, JTable t) {
        checkIndexes();
        int best = -1;
        BigDecimal max = null;
        for (int i = 0; i < indexes.length; i++) {
            Object v = recordOrRow(indexes[i]).get(col - 1);
            if (v == null) {
                continue;
            }
            BigDecimal d = new BigDecimal(v.toString());
            if (max == null || d.compareTo(max) > 0) {
                max = d;
                best = i;
            }
        }
        if (best >= 0) {
            t.clearSelection();
            scrollTo(t, best);
        }
    }

    public void scrollToLast(JTable t) {
        int last = t.getRowCount() - 1;
        if (last >= 0) {
            t.clearSelection();
            scrollTo(t, last);
        }
    }

    /** values of the 0-based record column col of the selected rows of t */
    public Vector getSelIds(JTable t, int col) {
        Vector ids = new Vector();
        int[] rows = t.getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
            ids.add(recordOrRow(indexes[rows[i]]).get(col));
        }
        return ids;
    }

    /** a number typed with a decimal comma or point */
    public BigDecimal toD(Object o) {
        if (o instanceof BigDecimal) {
            return (BigDecimal) o;
        }
        return new BigDecimal(String.valueOf(o).trim().replace(',', '.').replaceAll(" ", ""));
    }
}
