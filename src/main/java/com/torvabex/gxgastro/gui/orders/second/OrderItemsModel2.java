package com.torvabex.gxgastro.gui.orders.second;

import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * Table model filled from the result set of another model, with rows grouped
 * together.
 */
public class OrderItemsModel2 extends SortedResultSetTableModel {
  final int SEL_ROW = 5;

  /**
   * Constructor of class.
   */
  public OrderItemsModel2(SortedResultSetTableModel stm,
      ColHeader[] columnHeaders, String encoding, SqlService s) {
    boolean test = false;

    /* definition of Headers */
    headers = columnHeaders;
    this.enc = encoding;

    this.query = query;
    this.sql = s;

    /* read data ...  */
    readDataFromOtherModel(stm);

    // Grouping merges only neighbouring rows, so rows with equal columns 8 and 9 must be brought
    // together first.
    sorting();

    if (test) {
      sql.fg.listVector(tableData);
    }

    grouping();

    if (test) {
      sql.fg.listVector(tableData);
    }

    // Runs last because grouping removes rows.
    reallocateIndexes();

    if (test) {
      System.out.println("Grouped model is selected");
    }
  }


  /**
   * Rewinds and reads the source model's result set, so the set must be scrollable and its cursor
   * is left at the end. Row layout with 7 headers: 0-6 come from each header's 1-based pos, then 5
   * is reset to false and 6 to 0. After that, 7 = source column 0, 8 = column 2, 9 = column 3, 10
   * = list of column 0, 11 = list of column 5.
   */
  public void readDataFromOtherModel(SortedResultSetTableModel m) {
    boolean test = false;

    tableData = new Vector();

    if (m.rs == null) {
      System.out.println("Source resultset is null ...");
    }

    if (sql == null) {
      System.out.println("Sql is null ...");
    }

    rs = m.rs;

    try {
      rs.beforeFirst();

      /* read items from source results set */
      Vector r = sql.resultSetToVector(rs);

      // resultSetToVector() gives null after the last row, which ends the loop.
      while (r != null) {
        Vector row = new Vector();

        /* first model */
        for (int i = 0; i < headers.length; i++) {
          row.add(r.get(headers[i].pos - 1));
        }

        // Needs at least 7 header columns, or these set() calls fail.
        row.set(SEL_ROW, new Boolean(false));
        row.set(6, new Integer(0));

        /* second part */
        row.add(r.get(0));
        row.add(r.get(2));
        row.add(r.get(3));

        /* first intern vector */
        Vector items = new Vector();
        items.add(r.get(0));
        row.add(items);

        /* second intern vector */
        Vector quant = new Vector();
        quant.add(r.get(5));
        row.add(quant);

        if (test) {
          System.out.println("Vector is " + row + r);
        }

        /* read next Vector */
        r = sql.resultSetToVector(rs);

        /* add line to table of data bytes */
        tableData.add(row);
      }
    } catch (SQLException e) {
      e.printStackTrace();
      throw new IllegalStateException("Reading source result set failed", e);
    }
  }


  /**
   * row indexes tableData directly. Columns 5 and 6 are kept in step: checking copies column 4
   * into 6 and unchecking sets 0. Writing column 6 sets the flag unless the value's text is
   * exactly "0". Other columns only fire a change.
   */
  public void setValueAtInd(Object val, int row, int col) {
    boolean test = false;

    Vector rData = (Vector) this.tableData.get(row);

    switch (col) {
    case SEL_ROW: /* selection of article for order */

      rData.set(SEL_ROW, val);

      rData.get(6).toString();

      // val must be a Boolean here, or the cast throws.
      if ((Boolean) val == true) {
        rData.set(6, rData.get(4));
      }

      if ((Boolean) val == false) {
        rData.set(6, new Integer(0));
      }

      break;

    case 6:
      ((Vector) this.tableData.get(row)).set(6, val);

      /* set selected flag */
      if ("0".equals(val.toString())) {
        rData.set(SEL_ROW, new Boolean(false));
      } else {
        rData.set(SEL_ROW, new Boolean(true));
      }

      break;
    }

    /* change all table data for current model */
    fireTableDataChanged();
  }


  /**
   * Sorting of data in table ...
   */
  public void sorting() {
    // Ascending by column 8, then column 9: (3,2), (3,1), (4,0) sort to (3,1), (3,2), (4,0). The
    // subtraction needs differences that fit in an int.
    Collections.sort(this.tableData, new Comparator() {
        public int compare(Object o1, Object o2) {
          /* first row is old data second row is new data */
          Vector v1 = (Vector) o1;
          Vector v2 = (Vector) o2;

          /* read data from above vectors */
          int i1 = ((Number) v1.get(8)).intValue();
          int i2 = ((Number) v2.get(8)).intValue();

          if (i1 != i2) {
            return i1 - i2;
          }

          /* read data from above vectors */
          i1 = ((Number) v1.get(9)).intValue();
          i2 = ((Number) v2.get(9)).intValue();

          return (i1 - i2);
        }
      });
  }


  /**
   * Sorting of data in table ...
   */
  public void sorting2() {
    Collections.sort(this.tableData, new Comparator() {
        public int compare(Object o1, Object o2) {
          /* first row is old data second row is new data */
          Vector v1 = (Vector) o1;
          Vector v2 = (Vector) o2;

          /* read data from above vectors */
          int i1 = ((Number) v1.get(8)).intValue();
          int i2 = ((Number) v2.get(8)).intValue();

          if (i1 != i2) {
            return i1 - i2;
          }

          /* read data from above vectors */
          i1 = ((Number) v1.get(9)).intValue();
          i2 = ((Number) v2.get(9)).intValue();

          return (i1 - i2);
        }
      });
  }


  public void grouping() {
    boolean test = false;

    if (test) {
      System.out.println("Grouping is started ...");
    }

    for (int i = 0; i < this.tableData.size() - 1; i++) {
      Vector row = (Vector) this.tableData.get(i);

      Vector row2 = (Vector) this.tableData.get(i + 1);

      // After a merge the next row is gone. i-- compares the same row with its new neighbour, so
      // three equal rows collapse into one.
      if (groupVecs(row, row2) == true) {
        /* remove row */
        this.tableData.remove(i + 1); /* next item removed */

        /* repeat checking of current vector with next vector */
        i--;
      }
    }
  }


  /**
   * Rows with equal columns 8 and 9 belong together. v2's columns 7 and 4 are appended to v1's
   * lists in 10 and 11, and the quantities add up, e.g. 2 + 1.5 = 3.5. Returns true for any equal
   * pair, so a v2 with zero quantity is dropped without being merged.
   */
  public boolean groupVecs(Vector v1, Vector v2) {
    int i1 = ((Number) v1.get(8)).intValue();
    int i2 = ((Number) v2.get(8)).intValue();

    int x1 = ((Number) v1.get(9)).intValue();
    int x2 = ((Number) v2.get(9)).intValue();

    if ((i1 == i2) & (x1 == x2)) { // groups some vectors together

      // Column 4 is parsed from its text, so it must hold a number.
      BigDecimal q2 = new BigDecimal(v2.get(4).toString());

      if (q2.doubleValue() != 0) {
        ((Vector) v1.get(10)).add(v2.get(7));
        ((Vector) v1.get(11)).add(v2.get(4));

        /* group quantity */
        BigDecimal q1 = new BigDecimal(v1.get(4).toString());

        q1 = q1.add(q2);

        /* set new quantity on output screen ...  */
        v1.set(4, q1);
      }

      return true;
    }

    return false;
  }

}
