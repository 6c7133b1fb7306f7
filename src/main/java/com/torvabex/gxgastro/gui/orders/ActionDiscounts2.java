/*
 * Builds, for one order, the list of discounts that apply to its items, and keeps copies of that
 * list so it can be reset. itemsToVector3 loads the order items and runs the inherited preparation
 * steps. fillTargetedVector then pairs each stats row with a discount whose threshold it reaches,
 * and fillBackupVectors snapshots stats and toDisc. restoreBackupVectors returns both to that
 * snapshot. discounting applies quantCalc to each toDisc entry whose week and time flags are both
 * true.
 */
package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**Extended class to provide backup func
 **/
public class ActionDiscounts2 extends ActionDiscounts {
    /**
     * Snapshot of stats. Each row is a separate Vector, so later edits to stats rows leave it
     * intact, but the objects inside the rows are shared.
     */
    Vector statsOrig = new Vector();
    Vector toDiscOrig = new Vector();


    /**
     * Creates a new instance of ActionDiscounts2
     */
    public ActionDiscounts2(SqlService sql, int orderId) {
        super(sql, orderId);
    }

    public void itemsToVector3() {
        boolean test = false;
        if (test) System.out.println("Vector generation in overriden class ..itemsToVector3.." + toString());

        ResultSet rs = sql.getOrderItems(orderId);

        items = sql.resultSetToVectorVectors(rs, true);

        if (test) {
            System.out.println("Vector of items of order number " + orderId + " to discount is ....");
            sql.fg.listVector(items);
        }

        // The order of these steps matters: discs and stats must exist before fillTargetedVector
        // reads them, and the backup comes last so it captures the finished toDisc.
        setDiscId();
        Configurator c = new Configurator();
        boolean expensive = c.getBoolPar(c.EXPENSIVE);
        if (expensive) sort2(); else sort3();
        getDiscountVector();

        statsConstr();
        fillTargetedVector();
        fillBackupVectors();

        if (test) testVector();

    }

    public void fillBackupVectors() {
        statsOrig = new Vector();
        toDiscOrig = new Vector();

        for (int i = 0; i < stats.size(); i++) {
            statsOrig.add(new Vector((Vector) stats.get(i))); //clone
        }

        for (int i = 0; i < toDisc.size(); i++) {
            toDiscOrig.add(new Vector((Vector) toDisc.get(i)));
        }
    }

    /**
     * Restores from fresh copies rather than handing out the backup rows, so the snapshot stays
     * intact and can be restored any number of times.
     */
    public void restoreBackupVectors() {
        stats = new Vector();
        toDisc = new Vector();

        for (int i = 0; i < statsOrig.size(); i++) {
            stats.add(new Vector((Vector) statsOrig.get(i))); //clone
        }

        for (int i = 0; i < toDiscOrig.size(); i++) {
            toDisc.add(new Vector((Vector) toDiscOrig.get(i))); //clone
        }

    }

    public void fillTargetedVector() {

        boolean test = false;

        if (test) System.out.println("Vector generation in overriden class ...fillTargetedVector..." + toString());

        // Column 0 of a stats row is looked up among the discounts, and column 1 is compared with
        // that discount's ground. For example, quantity 3 against ground 2 adds [i, found,
        // combination, inWeek, inTime], while quantity 1 adds nothing.
        int size = stats.size();
        for (int i = 0; i < size; i++) {
            Vector v = (Vector) stats.get(i);
            int found = idIsIn(v.get(0));

            if (found > -1) {
                int ground = getGround(found);
                if (((Number) v.get(1)).doubleValue() >= ground) {
                    Vector vt = new Vector();
                    vt.add(new Integer(i));
                    vt.add(new Integer(found));
                    vt.add(new Boolean(isCombination(found))); // combination or no
                    vt.add(new Boolean(isInWeek(found)));
                    // isInTime(int) returns true on every path, so this flag is always true here.
                    // Its effect is to append time bounds to the discount row.
                    vt.add(new Boolean(isInTime(found)));
                    toDisc.add(vt);
                }
            }

        }

    }

    public boolean isInTime(int row) {
        int sizeOfVec=13;
        boolean test = false;
        if (test) System.out.println("Vector generation in overriden class ...isInTime..." + toString());

        Vector v = (Vector) discs.get(row);

        if (test) System.out.println("Row is  " + v.size() + " - " + v);

        // A row longer than 13 entries is taken as already processed, so its bounds are not
        // appended a second time.
        if (v.size() > sizeOfVec) return true; //Do not test any more !

        // The time part is the text after the first "H", up to the next space, split by SEP into
        // [flag, from, to]. A flag of true appends those two times in milliseconds. Otherwise the
        // bounds of 00:00 and 24:00 are appended.
        String pattern = v.get(PATTERN).toString();
        String[] pat = pattern.split("H");

        if (pat.length > 1) {
            pattern = pat[1];
            pattern = pattern.split(" ")[0];
            String[] times = pattern.split(SEP);

            try {
                boolean timeCycle = new Boolean(times[0]);

                if (timeCycle) {
                    long time1 = sql.timeToMilis(times[1]);
                    long time2 = sql.timeToMilis(times[2]);

                    v.add(new BigDecimal((double) time1));
                    v.add(new BigDecimal((double) time2));

                    Date now = new Date(Calendar.getInstance().getTime().getTime());
                    sql.timeToMilis(sql.dateToTime(now));


                    return true;
                } else { // null casting time
                    v.add(new BigDecimal((double) sql.timeToMilis("00:00")));
                    v.add(new BigDecimal((double) sql.timeToMilis("24:00")));
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return true; //applicable , it is not contradictory
            }

        }
        return true;
    }

    public void discounting() {
        boolean test = false;
        if (test) testVector();
        int size = toDisc.size();
        for (int i = 0; i < size; i++) {
            Vector v = (Vector) toDisc.get(i);
            discAction(v);
        }

        if (test) testVector();
    }

    public void discAction(Vector v) {
        boolean test = false;
        if (test) System.out.println("Vector in disc action is    " + v);

        // Columns 3 and 4 are the week and time flags set by fillTargetedVector. quantCalc runs
        // only when both are true.
        boolean day = (Boolean) v.get(3);
        boolean hour = (Boolean) v.get(4);

        if (!(day & hour)) return;

        quantCalc(v);

    }


    public boolean isInTime(Vector row, Vector discount) {
        boolean test = false;
        if (test) System.out.println("Row is " + row);
        if (test) System.out.println("Discount is " + discount);

        // Column 7 of the item row holds the order time. Both window bounds are inclusive: with
        // 10:00 to 14:00, an order at 14:00 passes and one at 14:01 fails.
        long timeOrder = sql.timeToMilis(row.get(7).toString());
        long timeFrom = 0;
        long timeTo = 0;

        String pattern = discount.get(PATTERN).toString();
        String[] pat = pattern.split("H");

        if (pat.length > 1) {
            pattern = pat[1];
            pattern = pattern.split(" ")[0];
            String[] times = pattern.split(SEP);

            try {
                boolean timeCycle = new Boolean(times[0]);

                if (timeCycle) {
                    timeFrom = sql.timeToMilis(times[1]);
                    timeTo = sql.timeToMilis(times[2]);

                    if ((timeFrom <= timeOrder) & (timeTo >= timeOrder)) {
                        if (test) System.out.println("Item is of order is in item ....");
                        return true;
                    } else return false;
                }//if
                if (test) System.out.println("This discount have no time ....");
                // A false flag means the discount has no window. A pattern with no "H" part, or a
                // parse error, gives false instead.
                return true; //it is true because doesnt exist any contradiction
            }//try
            catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        }

        return false;
    }

    /**
     * Prints the working vectors and their backups side by side, which shows what a restore would
     * bring back.
     */
    public void testVector() {

        int size = items.size();
        System.out.println("Items: ...................................... ");
        sql.fg.listVector(items);
        System.out.println("Stats:  ");
        sql.fg.listVector(stats);

        System.out.println("Discs:   ");
        sql.fg.listVector(discs);

        System.out.println("To discs  :");
        sql.fg.listVector(toDisc);

        System.out.println("Stats backup:  ");
        sql.fg.listVector(statsOrig);
        System.out.println("To discs backup :");
        sql.fg.listVector(toDiscOrig);

    }
}
