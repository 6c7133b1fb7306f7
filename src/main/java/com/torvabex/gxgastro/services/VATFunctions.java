/*
 * Groups priced rows by VAT rate, sums their prices per group, then derives converted prices,
 * differences and totals. Rows come either as a Vector of row Vectors or from a ResultSet, and the
 * constructor arguments give the column indexes of price, VAT rate, conversion coefficient and
 * quantity, with quantity -1 meaning none. calcVat must run first: it builds cValues, a list of
 * groups [rate, coefficient, sum], sorted by rate. recalcAll or completeValues then append columns
 * 3 and 4 to each group in place, and addSumRow reads those columns.
 */
package com.torvabex.gxgastro.services;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 *
 * Computing with vat values <br>
 * rows of computed values: <br> 0) vat value <br> 1) coefficient for conversion
 * <br> 2) price
 */
public class VATFunctions {

    /**
     * Row source; entries that are not Vectors are skipped by calcVat.
     */
    private Vector data;
    private int pr;     //prices

    private int vat;    //vat
    private int coeff;  //coefficient for conversion
    private int qua;    // quantity

    /**
     * Null until calcVat runs; each group Vector holds the rate at index 0, the coefficient at 1
     * and the price sum at 2.
     */
    public Vector cValues;

    public VATFunctions(Vector v, int pPri, int pvat, int pcoeff, int pqua) {
        data = v;
        pr = pPri;
        vat = pvat;
        coeff = pcoeff;
        qua = pqua;
    }

    /**
     * Copies rows by calling resultSetToVector until it returns null, then rewinds the cursor so
     * the caller can read the ResultSet again. beforeFirst needs a scrollable ResultSet; on
     * SQLException the stack trace is printed and only the rows read so far are kept.
     */
    public VATFunctions(ResultSet v, int pPri, int pvat, int pcoeff, int pqua, SqlService sService) {
        Vector d = new Vector();

        try {
            v.beforeFirst();
            Vector d2 = sService.resultSetToVector(v);
            while (d2 != null) {

                d.add(d2);
                d2 = sService.resultSetToVector(v);
            }
            v.beforeFirst();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        data = d;

        pr = pPri;
        vat = pvat;
        coeff = pcoeff;
        qua = pqua;
    }

    public Vector calcVat() {
        boolean test = false;
        // A new cValues means each call regroups from scratch rather than adding to earlier sums.
        cValues = new Vector();
        int i;
        Vector vv;
        Object o;

        int ss = data.size();
        for (i = 0; i < ss; i++) {
            o = data.get(i);

            if (test) {
                System.out.println("Row vector is .... " + o);
            }

            if (o instanceof Vector) {
                vv = (Vector) o;

                if (test) {
                    System.out.println("Row vector is ...2   " + vv.size() + vv);
                }

                calcRow(vv);
            }
        }

        sort();
        if (test) {
            System.out.println("Vector with values is .." + cValues);

        }
        return cValues;
    }

    public void calcRow(Vector r) {
        boolean test = false;
        int ss = r.size();

        // Rows too short for any configured column are skipped; a quantity index of -1 always
        // passes this check.
        if (pr >= ss || vat >= ss || coeff >= ss || qua >= ss) {
            return;
        }
        BigDecimal v = new BigDecimal(r.get(vat).toString());
        BigDecimal c = new BigDecimal(r.get(coeff).toString());
        if (test) {
            System.out.println("... vats are ...." + v + " - " + c);
        }

        // A non-zero rate groups by rate alone; a zero rate groups by coefficient among zero-rate
        // groups, so zero-rate rows with different coefficients stay apart.
        if (v.doubleValue() != 0) {
            voidAddByVAT(r);
        } else {
            voidAddByCoef(r);
        }
    }

    public void voidAddByCoef(Vector row) {
        int i;
        Vector r;
        BigDecimal v, c;
        Vector valRow = null;

        // The match uses BigDecimal.equals, which also compares scale, so 0.5 and 0.50 form
        // different groups; the loop does not stop early, so the last match wins.
        for (i = 0; i < cValues.size(); i++) {
            r = (Vector) cValues.get(i);
            v = new BigDecimal(r.get(1).toString());
            c = new BigDecimal(row.get(coeff).toString());
            if (v.equals(c) && new BigDecimal(r.get(0).toString()).signum() == 0) {
                valRow = r;
            }
        }

        addValues(row, valRow);
    }

    public void voidAddByVAT(Vector row) {
        boolean test = false;
        int i;
        Vector r;
        BigDecimal v, c;
        Vector valRow = null;

        for (i = 0; i < cValues.size(); i++) {
            r = (Vector) cValues.get(i);
            v = new BigDecimal(r.get(0).toString());

            c = new BigDecimal(row.get(vat).toString());
            // equals also compares scale, so rates read as 20 and 20.0 end up in separate groups.
            if (v.equals(c)) {
                valRow = r;
            }
        }

        if (test) {
            System.out.println("=== Vectors row     ===  " + row);
            System.out.println("=== Vectors valRow  ===  " + valRow);
        }

        addValues(row, valRow);
    }

    public void addValues(Vector row, Vector valRow) {
        boolean test = false;
        BigDecimal v, c;
        // A new group takes its rate and coefficient from the first row that needs it; later rows
        // with the same rate but another coefficient are summed into it unchanged.
        if (valRow == null) {
            valRow = new Vector();
            valRow.add(row.get(vat));
            valRow.add(row.get(coeff));
            valRow.add(new BigDecimal(0.0));
            cValues.add(valRow);
        }

        v = new BigDecimal(valRow.get(2).toString());
        c = new BigDecimal(row.get(pr).toString());
        if (test) {
            System.out.println("row is ...." + row + " - "
                    + valRow + " - " + qua + "...." + c);
        }

        if (qua != -1) {
            if (test) {
                System.out.println("....." + valRow.get(2));
            }
            // With a quantity column the row adds price times quantity, e.g. price 2.50 and
            // quantity 4 add 10.00.
            c = c.multiply(new BigDecimal(row.get(qua).toString()));
        }
        if (test) {
            System.out.println("..." + c + "...." + v);
        }

        v = v.add(c);

        if (test) {
            System.out.println("..." + c + "...." + v);

        }

        valRow.set(2, v);
    }

    public void testPrint() {
        testPrint(cValues);

    }

    public Vector getValues() {
        return cValues;
    }

    public void sort() {

        // Orders groups by rate, ascending by numeric value.
        Collections.sort(cValues, new Comparator() {

            @Override
            public int compare(Object arg0, Object arg1) {
                Vector v1 = ((Vector) arg0);
                Vector v2 = ((Vector) arg1);
                BigDecimal d1 = new BigDecimal(v1.get(0).toString());
                BigDecimal d2 = new BigDecimal(v2.get(0).toString());
                return d1.compareTo(d2);
            }
        });
    }

    public void negate() {
        Vector r;
        BigDecimal b;
        for (int i = 0; i < cValues.size(); i++) {
            r = (Vector) cValues.get(i);
            // The cast requires column 2 to be a BigDecimal, which addValues ensures.
            b = ((BigDecimal) r.get(2)); //cena
            b = b.negate();
            r.set(2, new BigDecimal(b.toString()));
        }
    }

    //rechnen alle einzelwerter aus 
    //params: vat true - price is converted by coefficient; false - vat is added to the price
    public Vector recalcAll(boolean vat, int scale) {

        Vector all = new Vector();
        Vector v;
        BigDecimal vt, c, p, vg, val;
        int i;
        int s = cValues.size();
        for (i = 0; i < s; i++) {

            v = (Vector) cValues.get(i);

            vt = new BigDecimal(v.get(0).toString());
            c = new BigDecimal(v.get(1).toString());
            p = new BigDecimal(v.get(2).toString());
            // A zero coefficient is treated as 1, so such groups keep their price unchanged when
            // converted.
            if (c.doubleValue() == 0) {
                c = new BigDecimal(1.0);
            }
            if (vat) {

                // The converted price goes to column 2 and the original to column 3; e.g. p 120
                // and c 0.8333 give 99.9960 and 120.
                val = p.multiply(c);
                v.set(2, val);
                v.add(p);
            } else {
                // Dividing by 100 always terminates, so this divide without a scale cannot throw;
                // rate 20 with p 100 gives c 1.2 and 120.0 in column 3.
                c = (vt.divide(new BigDecimal(100))).add(new BigDecimal(1));
                val = p.multiply(c);
                v.add(val);
                v.set(2, p);
            }

            // Column 4 is column 3 minus column 2; each group must have exactly three columns on
            // entry, since the new values are appended at indexes 3 and 4.
            vg = ((BigDecimal) v.get(3)).add(((BigDecimal) v.get(2)).negate());
            v.add(vg);
            all.add(v);

        } //FOR

        //addieren alle Werte saemptliche
        s = all.size();
        // Totals are summed over columns 2 to 4 at full precision and only then rounded half-up to
        // scale; the group rows stay unrounded.
        BigDecimal pL = new BigDecimal(0.0), pP = new BigDecimal(0.0), cL = new BigDecimal(0.0);
        for (i = 0; i < s; i++) {
            v = (Vector) all.get(i);
            pL = pL.add((BigDecimal) v.get(2));
            pP = pP.add((BigDecimal) v.get(3));
            cL = cL.add((BigDecimal) v.get(4));
        }
        //rundung
        pL = pL.setScale(scale, BigDecimal.ROUND_HALF_UP);
        pP = pP.setScale(scale, BigDecimal.ROUND_HALF_UP);
        cL = cL.setScale(scale, BigDecimal.ROUND_HALF_UP);
        //********* einfuegen in full-vector
        v = new Vector();
        // The total row carries zero for rate and coefficient and is appended after all group
        // rows.
        v.add(new BigDecimal(0.0));
        v.add(new BigDecimal(0.0));

        v.add(pL);
        v.add(pP);
        v.add(cL);

        all.add(v);

        return all;
    }

    public void testPrint(Vector v) {
        Vector r;
        for (int i = 0; i < v.size(); i++) {
            r = (Vector) v.get(i);
            System.out.println("..... out ..." + r);
        }
    }

    //doplni cenu prepocitanu koeficientom a rozdiel
    public void completeValues() {
        // Does nothing before calcVat. Otherwise it appends to each group the rounded price times
        // the coefficient and the rounded price minus that: 10.005 rounds to 10.01, times 0.8333
        // gives 8.34, difference 1.67. Unlike recalcAll, a zero coefficient is not replaced and
        // yields 0.00.
        if (cValues == null) {
            return;
        }
        Vector row;
        BigDecimal p, c;
        for (int i = 0; i < cValues.size(); i++) {
            row = (Vector) cValues.get(i);
            p = (new BigDecimal(row.get(2).toString())).setScale(2, BigDecimal.ROUND_HALF_UP);
            c = new BigDecimal(row.get(1).toString());

            c = (p.multiply(c)).setScale(2, BigDecimal.ROUND_HALF_UP);
            row.add(c);
            row.add(p.subtract(c));
            cValues.set(i, row);

        }
    }

    /**
     * Mode 2 rounds to the nearest half: 3.26 doubles to 6.52, rounds to 7 and halves to 3.50;
     * mode 1 gives one decimal, mode 3 none, any other two. A null val becomes the text null and
     * throws NumberFormatException.
     */
    public BigDecimal round(Object val, int rounding) {
        BigDecimal t = new BigDecimal("" + val);
        int scale = 2;
        if (rounding == 1) {
            scale = 1;
        }
        if (rounding == 3) {
            scale = 0;
        }
        if (rounding == 2) { //zaokruhlenie na polovice

            BigDecimal aa = new BigDecimal(2);

            t = t.multiply(aa);
            t = t.setScale(0, BigDecimal.ROUND_HALF_UP);
            t = t.divide(aa, 2, BigDecimal.ROUND_HALF_UP);
        } else {
            t = t.setScale(scale, BigDecimal.ROUND_HALF_UP);
        }
        return t;
    }

    /**
     * Needs columns 3 and 4 from completeValues or recalcAll; the appended row holds s, 0, then
     * the sums of columns 2, 3 and 4 in that order.
     */
    public void addSumRow(String s) {
        Vector sum, row;
        BigDecimal a1, a2, a3; //gr, vat, tot
        a1 = new BigDecimal(0.0);
        a2 = new BigDecimal(0.0);
        a3 = new BigDecimal(0.0);
        for (int i = 0; i < cValues.size(); i++) {
            row = (Vector) cValues.get(i);
            a1 = a1.add(new BigDecimal(row.get(3).toString()));
            a2 = a2.add(new BigDecimal(row.get(4).toString()));
            a3 = a3.add(new BigDecimal(row.get(2).toString()));
        }
        sum = new Vector();
        sum.add(s);
        sum.add(new Integer(0));
        sum.add(a3);
        sum.add(a1);
        sum.add(a2);

        cValues.add(sum);
    }

    /**
     * A null argument sums column 2 of cValues itself, including any row added by addSumRow.
     */
    public BigDecimal getTotal(Vector val) {
        boolean test = false;
        if (val == null) {
            val = cValues;
        }
        BigDecimal ret = new BigDecimal(0D);
        Vector v;
        BigDecimal b;

        for (int i = 0; i < val.size(); i++) {
            v = (Vector) val.get(i);
            b = new BigDecimal(v.get(2).toString());
            ret = ret.add(b);
        }

        return ret;
    }

///end class
}
