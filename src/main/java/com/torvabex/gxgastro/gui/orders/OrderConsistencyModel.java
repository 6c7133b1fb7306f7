/*
 * Turns a query result of ascending numbers in column 0 into a table of the numbers missing from
 * that sequence, each paired with a matching line from the order log file. readDataFromResultSet
 * loads the rows and remembers the last one. searchHoles then replaces tableData with the gaps,
 * and logProcessing reads the log, where genVec and testMax append numbers beyond the remembered
 * last row. genLogValues finally adds the log-line column. tableData, lastRow and rows are shared
 * between these steps, so they must run in this order.
 */
package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.overriden.ColHeader;
import com.torvabex.gxgastro.gui.overriden.SortedResultSetTableModel;
import com.torvabex.gxgastro.services.SqlService;
import com.torvabex.gxgastro.services.TreeVector;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.Vector;

public class OrderConsistencyModel extends SortedResultSetTableModel{

    /**
     * Distance between consecutive expected numbers; searchHoles turns 0 into 1 so its loop always
     * advances.
     */
    public int STEP = 1;
    /**
     * Regex that genVec splits log lines on; a bare "]" matches itself literally.
     */
    public String SPLIT="]";

    /**
     * Parsed log lines, each a two-element Vector of order-number text and the whole line; rebuilt
     * on every logProcessing call.
     */
    public Vector rows = new Vector();
    /**
     * Last query row before searchHoles replaces tableData; testMax compares log numbers with its
     * column 0, which must hold an Integer.
     */
    public Vector lastRow = null;
    /**
     * Cap on kept log lines: once exceeded the oldest is dropped, so only the last COUNT accepted
     * lines of the file remain.
     */
    public int COUNT = 30000;

    /** Creates new OrderConsistencyModel */
    public OrderConsistencyModel(SqlService s, String q, ColHeader cols[], String enc) {
        super(s, q, cols, enc);
    }
    // run query, then build table data of missing order numbers with their log lines
    public void readDataFromResultSet(String q) {
        boolean test = false;
        if (test)System.out.println("Consistency model will be now started.....");
        // A missing query or service is only reported; the calls below still run.
        if (q==null)System.out.println("Varning ... query is null ..");
        if (sql==null)System.out.println("Varning ... sql is null ..");
        close();
        query = q;
        rs = sql.exeQuery(q);
        readDataFromResultSet(rs);
    }

    public void readDataFromResultSet(ResultSet rset) {
        boolean test = false;
        if (test)System.out.println("Consistency model will be now started.....");
        rs = rset;
        tableData = sql.resultSetToVectorVectors(rs, true);
        // With no rows the method stops here: no log is read and lastRow keeps its value from any
        // earlier load.
        if (tableData==null) return;
        if (tableData.size()==0) return;
        lastRow = (Vector)tableData.get(tableData.size()-1); // last row remembered
        searchHoles(); // find holes in rowns
        logProcessing(); // read log and insert it into array
        // searchHoles and testMax change the row count, so sort indexes sized for the old data are
        // rebuilt when their length no longer matches.
        if (indexes!=null && tableData!=null && tableData.size()!=indexes.length) {
            // new sort
            reallocateIndexes();
        }

    }
    // find holes in table data in column 0
    public void searchHoles() {
        boolean test = false;
        if (STEP==0)STEP = 1;
        Vector newData = new Vector();
        if (tableData.size()==0) return;

        // Rows must be ascending by column 0. start walks forward by STEP, and every value below
        // the next row's number becomes a one-column row; e.g. with STEP 1 and rows 5, 6, 9, start
        // becomes 6 (no gap), then 7 and 8 are added and start stops at 9.
        Vector row = (Vector)tableData.get(0);
        Number num;
        num = (Number)row.get(0);
        int start = num.intValue();
        if (test)System.out.println(new StringBuffer().append("Begin is .... ").append(start).append("/").append(start).append("/").append(STEP).toString());
        int rnum = 0;
        int i = 1;
        for (; i<tableData.size(); i++) {
            row = (Vector)tableData.get(i);
            num =  (Number)row.get(0); // numbers only in column 0
            rnum = num.intValue(); // actual row number in data
            start = start+STEP;
            for (; start <rnum; start=start+STEP) {
                if (test)System.out.println(new StringBuffer ().append("Hole is .... ").append(rnum).append("/").append(start).append("/").append(STEP).toString());
                Vector nRow = new Vector();
                nRow.add(new Integer(start));
                newData.add(nRow);
            }
        } // for i
        // The query rows themselves are dropped; tableData now holds only the gap numbers.
        tableData = newData;
    }
    // read log file and order data to table
    public void logProcessing() {
        boolean test = false;
        if (SPLIT==null)SPLIT="]";
        Configurator c = new Configurator();
        // When the configured file does not exist, rows stays empty and every table row gets an
        // empty log column.
        String fileName = c.getTxtPar(c.ORDER_LOG_FILE);
        rows = new Vector();
        if (new File(fileName).exists()) {
            BufferedReader f = null;
            try {
                if (test)System.out.println(new StringBuffer().append("File for reading is ...  ").append(fileName).toString());
                f = new BufferedReader(new FileReader(fileName));
                String line;
                while (f.ready()) {
                    line = f.readLine();
                    if (line.length() >0) {
                        if (line==null)continue;
                        if (test)System.out.println(line);
                        Vector toAdd = genVec(line);
                        // genVec returns null for lines without six fields or without a parsable
                        // order number.
                        if (toAdd==null)continue;
                        rows.add(toAdd);
                        // cut row count
                        if (rows.size()>COUNT)rows.remove(0);
                    }
                }
                if (test)System.out.println("==== end of file ====");
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (f!=null) try { f.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        }
        if (test)sql.fg.listVector(rows);
        // gen values
        genLogValues();
    }
    // generate row for insertions
    public Vector genVec(String row) {
        Vector rw = new Vector();
        // A limit of 6 keeps everything after the fifth separator, commas included, in s[5].
        String s[] = row.split(SPLIT, 6);
        if (s.length<6) return null;
        // The order number is s[5] up to the first comma, minus its first character; e.g.
        // "a]b]c]d]e] 123,x" gives " 123" and then "123".
        String order = s[5].split(",")[0];
        try {
            order = order.substring(1);
            // test if this need fill to tableData
            testMax(order);
        } catch (NumberFormatException e) {
            // testMax parses the number with new Integer, so non-numeric text ends here and the
            // line is skipped.
            return null;
        } catch (StringIndexOutOfBoundsException e) {
            // An empty field leaves nothing for substring(1), so that line is skipped too.
            return null;
        }
        rw.add(order);
        rw.add(row);
        return rw;
    }
    /**
     * Runs during log reading, after searchHoles: each accepted line whose number exceeds the last
     * query row's number appends one row for it, so numbers past the end of the query also appear.
     */
    public void testMax(String order) {
        Vector row = lastRow;
        if (new Integer(order).intValue() > ((Integer)row.get(0)).intValue()) {
            // create element in table data
            Vector nr = new Vector();
            nr.add(new Integer(order));
            tableData.add(nr);
        }
    }
    // append to table elemets data from log contet
    public void genLogValues() {
        // For each row, findItem is asked for the rows entry matching its number; that entry's
        // whole line, or an empty string, becomes column 1, giving every row two columns.
        TreeVector tv = new TreeVector();
        int i;
        for (i=0; i < tableData.size(); i++) {
            Vector row = (Vector)tableData.get(i);
            Vector log = tv.findItem(rows, (Integer)row.get(0));
            if (log!=null)row.add(log.get(1)); else row.add("");
        }
    }

} // class
