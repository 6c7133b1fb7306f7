/*
 * Applies item-level action discounts to the rows of one order, reading the order's items and the
 * currently valid discounts through SqlService and writing changed or split rows back. One of the
 * itemsToVector methods loads and sorts the rows, groups them per item id in stats, loads discs
 * and fills toDisc with candidate matches; discounting() then applies those candidates. Each
 * discount's rule is a pattern string whose letter-tagged sections (I, C, A, T, H, B) are parsed
 * on demand by the getter methods. For buy-N-get-M rules the number of units to discount is worked
 * out per item, or across a combination's items. Rows are then discounted whole, or split into an
 * undiscounted remainder and a discounted new row. Because stats holds positions into items, items
 * must not be re-sorted after statsConstr has run.
 */
package com.torvabex.gxgastro.gui.orders;

import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.services.SqlService;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

public class ActionDiscounts {
    
    SqlService sql;
    int orderId;
    /**
     * Order item rows, one Vector per row as read from the result set; stats refers to these rows
     * by their position in this Vector.
     */
    Vector items = new Vector();
    /**
     * One entry per distinct item id, built by statsConstr; its layout is given in the comment on
     * that method.
     */
    Vector stats = new Vector();
    /**
     * Currently valid discounts loaded by getDiscountVector; each discount's rule pattern is read
     * from column PATTERN and its id from column 0.
     */
    Vector discs = new Vector();
    /**
     * Candidates built by fillTargetedVector, each holding the stats index, the discs index, the
     * combination flag, the week-day flag and the time flag, in that order.
     */
    Vector toDisc = new Vector();
    private boolean test = false;
    /**
     * Column positions within an item row (ITEM, QUANT, PRICE, DISC, SEL_PRICE, DISC_ID) and
     * within a discount row (PATTERN).
     */
    int ITEM = 3;
    int QUANT = 5;
    int PRICE = 28;
    int DISC = 29;
    int SEL_PRICE = 30;
    int PATTERN = 10;
    int DISC_ID = 32;
    /**
     * Separator between the values inside one section of a discount pattern.
     */
    String SEP = ";";
    /**
     * Number of decimal places quantities are brought to before they are compared; setScale
     * without a rounding mode throws ArithmeticException for a value with more places than this.
     */
    int SCALE = 3;
    
    
    public ActionDiscounts(SqlService sql, int orderId) {
        this.sql = sql;
        this.orderId = orderId;
    }
    
    
    
    /**
     * Loads the order's rows one at a time, marks each as not yet discounted, then runs the
     * preparation chain; discounting() applies the result afterwards.
     */
    public void itemsToVector() {
        boolean test = false;
        ResultSet rs = sql.getOrderItems(orderId);
        Vector v = sql.resultSetToVector(rs);
        // resultSetToVector yields null once the rows are exhausted, which ends the loop.
        while (v != null) {
            v.set(DISC_ID,new Integer(0));
            items.add(v);
            v = sql.resultSetToVector(rs);
        }
        Configurator c = new Configurator();
        boolean expensive = c.getBoolPar(c.EXPENSIVE);
        // The Configurator EXPENSIVE flag chooses descending (sort2) or ascending (sort3) order;
        // sorting has to finish before statsConstr records row positions, or stats would point at
        // the wrong rows.
        if (expensive) sort2();
        else sort3();
        statsConstr();
        // discs must be loaded before fillTargetedVector, which looks discounts up by their index
        // in it.
        getDiscountVector();
        fillTargetedVector();
        sql.closeRes(rs);
        if (test) testVector();
        
    }
    
    /**
     * Same chain as itemsToVector, but it reads all rows in one call and then resets DISC_ID
     * through setDiscId.
     */
    public void itemsToVector2() {
        boolean test = false;
        ResultSet rs = sql.getOrderItems(orderId);
        items = sql.resultSetToVectorVectors(rs,true);
        setDiscId();
        Configurator c = new Configurator();
        boolean expensive = c.getBoolPar(c.EXPENSIVE);
        if (expensive) sort2();
        else sort3();
        statsConstr();
        getDiscountVector();
        fillTargetedVector();
        if(test) testVector();

    }
    
    /**
     * Variant that loads discs before building stats; the two steps do not depend on each other,
     * so toDisc comes out as in the other variants.
     */
    public void itemsToVector3() {
        boolean test = false;
        ResultSet rs = sql.getOrderItems(orderId);
        items = sql.resultSetToVectorVectors(rs,true);
        if (test) {
            System.out.println("Vector of all items to discount is ....");
            sql.fg.listVector(items);
            
        }
        setDiscId();
        Configurator c = new Configurator();
        boolean expensive = c.getBoolPar(c.EXPENSIVE);
        if (expensive) sort2();
        else sort3();
        getDiscountVector();
        statsConstr();
        fillTargetedVector();
        if(test) testVector();
        
    }
    
    /**
     * Sets DISC_ID of every loaded row to 0, the value the discount passes require before they
     * touch a row.
     */
    public void setDiscId() {
        for(int i = 0; i < items.size(); i++) {
            Vector row = (Vector) items.get(i);
            row.set(DISC_ID,new Integer(0));
        }
    }
    
    /**
     * Prints items, stats, discs and toDisc through sql.fg for tracing.
     */
    public void testVector() {
         int size = items.size();
        System.out.println("Items:  ");
         sql.fg.listVector(items);
        System.out.println("Stats:  ");
         sql.fg.listVector(stats);
        System.out.println("Discs:   ");
         sql.fg.listVector(discs);
         System.out.println("To discs  :");
         sql.fg.listVector(toDisc);
    }
    
    
    // each stats entry holds: item id, summed quantity, then the indices of its rows in items
    public void statsConstr() {
        
        int size = items.size();
        for(int i = 0; i < size; i++) {
            Vector v = (Vector) items.get(i);
            
            // Rows with the same item id are merged into one stats entry, whose row-index list
            // follows the order of items, that is, the sorted order.
            int pos = present(v.get(ITEM));
            if (pos != -1) {
                // addToVector returns the entry after adding the quantity, so the row index is
                // appended to that same entry. For example, rows 0 and 4 for item 7 with
                // quantities 2 and 1.5 give [7, 3.5, 0, 4].
                addToVector(pos,v).add(new Integer(i));
            }
            else {
                Vector vs = genVector(v);
                vs.add(new Integer(i));
                stats.add(vs);
            }
        }
        
    }

    
    /**
     * Linear search of stats by item id, comparing int values so that Integer and other Number
     * types match; returns the entry index or -1.
     */
    public int present(Object item) {
        
        int size = stats.size();
        for(int i = 0; i < size; i++) {
            Vector v = (Vector) stats.get(i);
            if(((Number)item).intValue() == ((Number)v.get(0)).intValue()) return i;
        }
        return -1;
    }
    
    /**
     * Starts a stats entry with the row's item id and quantity; the caller appends the row index.
     */
    public Vector genVector(Vector row) {
        Vector v = new Vector();
        v.add(row.get(ITEM));
        v.add(row.get(QUANT));
        return v;
    }
    
    /**
     * Adds the row's quantity to entry i using BigDecimals parsed from toString, so the stored sum
     * becomes a BigDecimal whatever type it had before.
     */
    public Vector addToVector(int i, Vector row) {
        Vector v = (Vector) stats.get(i);
        BigDecimal q = new BigDecimal(v.get(1).toString());
        BigDecimal qa = new BigDecimal(row.get(QUANT).toString());
        
        v.set(1,q.add(qa));
        return v;
    }
    
    
    /**
     * Replaces discs with the discounts that sql reports as valid for today's date, passing the
     * literal "I" as the second argument.
     */
    public void getDiscountVector() {
        boolean test = false;
        String presentDate = sql.dateToUSString2(Calendar.getInstance());
        ResultSet disc = sql.getValidActionDiscounts(presentDate,"I");
        discs = sql.resultSetToVectorVectors(disc,true);
        if (test) System.out.println("Size " + discs.size());
    }
    
    public int idIsIn(Object id) {
        int size = discs.size();
        
        for (int i=0; i < size; i++) {
            Vector v = (Vector) discs.get(i);
            String pattern = v.get(PATTERN).toString();
            String [] pat = pattern.split("I");
            if (pat.length > 1) {
                pattern = pat[1];
                pattern = pattern.split(" ")[0];
                if(idIsInString(id,pattern.split(SEP))) return i;
                
            }
        }
        return -1;
    }
    
    /**
     * True when a token parses to the same int as no; a token that is not an integer is printed
     * and skipped.
     */
    public boolean idIsInString(Object no,String [] s) {
        int n = ((Number)no).intValue();
        for(int i=0; i< s.length; i++) {
            try {
                if ((s[i] != null) & (n == new Integer(s[i]).intValue()))
                    return true;
            }
            catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    
    /**
     * Reads the number before "+" in the first value of the C section, so "C2+1" gives a ground of
     * 2. A pattern with no C section, or a value that is not a number, gives -1.
     */
    public int getGround(int row) {
        Vector v = (Vector) discs.get(row);
        String pattern = v.get(PATTERN).toString();
        String [] pat = pattern.split("C");
        if (pat.length > 1) {
            pattern = pat[1];
            pattern = pattern.split(" ")[0];
            pattern = pattern.split(SEP)[0];
            pattern = pattern.substring(0,pattern.indexOf("+"));
            try {
                return new Integer(pattern).intValue();
            }
            catch (NumberFormatException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }
    
    /**
     * Reads the number after "+" in the C section, so "C2+1" gives 1; no C section or a value that
     * is not a number gives -1.
     */
    public int getSecond(int row) {
        Vector v = (Vector) discs.get(row);
        String pattern = v.get(PATTERN).toString();
        String [] pat = pattern.split("C");
        if (pat.length > 1) {
            pattern = pat[1];
            pattern = pattern.split(" ")[0];
            pattern = pattern.split(SEP)[0];
            pattern = pattern.substring(pattern.indexOf("+")+1,pattern.length());
            try {
                return new Integer(pattern).intValue();
            }
            catch (NumberFormatException e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }
    
    /**
     * Reads the first value of the A section. Boolean parsing yields true only for "true" in any
     * letter case and never throws, so any other text means false.
     */
    public boolean isCombination(int row) {
        Vector v = (Vector) discs.get(row);
        String pattern = v.get(PATTERN).toString();
        String [] pat = pattern.split("A");
        if (pat.length > 1) {
            pattern= pat[1];
            pattern = pattern.split(" ")[0];
            pattern = pattern.split(SEP)[0];
            try {
                return new Boolean(pattern).booleanValue();
            }
            catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
    
    /**
     * When the T section's first flag is false, the discount applies every day. Otherwise
     * Date.getDay() picks the flag: Monday to Saturday (1 to 6) index days directly and Sunday (0)
     * uses days[7], so the section needs eight values. For example,
     * "Ttrue;true;true;true;true;true;false;false" excludes Saturday and Sunday.
     */
    public boolean isInWeek(int row) {
        Vector v = (Vector) discs.get(row);
        String pattern = v.get(PATTERN).toString();
        String [] pat = pattern.split("T");
        if (pat.length > 1) {
            pattern= pat[1];
            pattern = pattern.split(" ")[0];
            String [] days = pattern.split(SEP);
            try {
                boolean isWeekCycle = new Boolean(days[0]).booleanValue();
                if (!isWeekCycle) return true;
                Date now = new Date(Calendar.getInstance().getTime().getTime());
                int day = now.getDay();
                
                if (day !=0) return new Boolean(days[day]).booleanValue();
                else return new Boolean(days[7]).booleanValue();
                
            }
            catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
        
    }
    
    /**
     * When the H section's first flag is false, any time matches. Otherwise the current time of
     * day, converted by sql in the same way as the two bounds, must lie between times[1] and
     * times[2] inclusive. A window whose start is after its end never matches, and any parse error
     * returns false.
     */
    public boolean isInTime(int row) {
        Vector v = (Vector) discs.get(row);
        String pattern = v.get(PATTERN).toString();
        String [] pat = pattern.split("H");
        if (pat.length > 1) {
            pattern= pat[1];
            pattern = pattern.split(" ")[0];
            String [] times = pattern.split(SEP);
            try {
                boolean timeCycle = new Boolean(times[0]).booleanValue();
                if (!timeCycle) return true;
                long time1 = sql.timeToMilis(times[1]);
                long time2 = sql.timeToMilis(times[2]);
                Date now = new Date(Calendar.getInstance().getTime().getTime());
                long timeNow = sql.timeToMilis(sql.dateToTime(now));
                if ((time1 <= timeNow) & (time2 >= timeNow)) return true;
                else return false;
                
            }
            catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
    
    /**
     * Collects the ids listed in the B section as Integers, skipping tokens that do not parse; the
     * local list shadows the items field.
     */
    public Vector getComboItems(int row) {
        Vector items = new Vector();
        Vector v = (Vector) discs.get(row);
        String pattern = v.get(PATTERN).toString();
        String [] pat = pattern.split("B");
        if (pat.length > 1) {
            pattern = pat[1];
            pattern = pattern.split(" ")[0];
            
            String [] it = pattern.split(SEP);
            for(int i=0; i < it.length; i++) {
                try {
                    Integer id = new Integer(it[i]);
                    items.add(id);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
        }
        return items;
    }
    
    /**
     * Compares id with the text of each element parsed as an Integer; an id that is not a Number
     * is never found.
     */
    boolean isInVec(Object id,Vector v) {
        if (!(id instanceof Number)) return false;
        int idFind = ((Number)id).intValue();
        
        int size = v.size();
        for(int i=0; i < size; i++) {
            Integer idInt = new Integer(v.get(i).toString());
            if (idInt.intValue() == idFind) return true;
        }
        return false;
    }
    
    
    
   
    /**
     * Parses the A section into [Boolean combination flag, BigDecimal value, Integer type]; for
     * example, "Atrue;50;1" gives [true, 50, 1]. A missing or unparsable value returns null.
     */
    public Vector getDiscType(int row) {
        Vector type = new Vector();
        Vector v = (Vector) discs.get(row);
        String pattern = v.get(PATTERN).toString();
        String [] pat = pattern.split("A");
        if (pat.length > 1) {
            pattern= pat[1];
            pattern = pattern.split(" ")[0];
            String [] it = pattern.split(SEP);
            try {
                type.add(new Boolean(it[0]));
                type.add(new BigDecimal(it[1]));
                type.add(new Integer(it[2]));
                return type;
            }
            catch (Exception e) {
                return null;
            }
        }
        return null;
    }
    
    
    /**
     * Pairs each stats entry with the first discount that lists its item, keeping only items whose
     * summed quantity reaches the ground count. The week-day and time checks run here, so
     * discounting() uses the moment of preparation, not the moment it runs.
     */
    public void fillTargetedVector() {
        int size = stats.size();
        for(int i = 0; i < size ; i++) {
            Vector v = (Vector) stats.get(i);
            int found = idIsIn(v.get(0));
            if (found > -1) {
                int ground =getGround(found);
                // For example, an item with a total of 3 under rule C2+1 is kept because 3 >= 2.
                if (((Number)v.get(1)).doubleValue() >= ground) {
                    Vector vt = new Vector();
                    vt.add(new Integer(i)); //position in stats vector
                    vt.add(new Integer(found)); //position in discs vector
                    vt.add(new Boolean(isCombination(found)));
                    vt.add(new Boolean(isInWeek(found))); //in right week-day
                    vt.add(new Boolean(isInTime(found))); //in right time intervall
                    toDisc.add(vt);
                }
            }
        }
    }
    
    
    /**
     * Applies every candidate in toDisc in order; without a preceding itemsToVector call, toDisc
     * is empty and nothing changes.
     */
    public void discounting() {
        boolean test = false;
        if (test) testVector();
        int size = toDisc.size();
        for(int i = 0; i < size; i++) {
            Vector v = (Vector) toDisc.get(i);
            discAction(v);
            
        }
        if (test) testVector();
    }
    
    public void discAction(Vector v) {
        boolean day = ((Boolean) v.get(3)).booleanValue();
        boolean hour = ((Boolean) v.get(4)).booleanValue();
        // A candidate outside its allowed week day or time window is skipped.
        if( !(day & hour)) return;
        quantCalc(v);
        
        
    }
    
    /**
     * Checks the summed quantity against the ground once more before pricing.
     */
    public void quantCalc(Vector v) {
        int item= ((Number) v.get(0)).intValue();
        int disc = ((Number) v.get(1)).intValue();
        boolean combo = ((Boolean) v.get(2)).booleanValue();
        Vector itemv =  (Vector) stats.get(item);
        BigDecimal total = new BigDecimal(itemv.get(1).toString());
        if (total.doubleValue() >= getGround(disc)) priceCalc(disc,itemv,combo);
        
    }
    
    /**
     * Works out how many units to discount. Under a plain rule, each group of ground+second units
     * frees second units; under a combination rule, the groups hold ground units and the freed
     * units go to the combination's items. For example, C2+1 with a total of 7 gives 7/3 = 2
     * groups and 2 units under a plain rule, and 7/2 = 3 groups and 3 units under a combination.
     */
    public void priceCalc(int disc,Vector itemv, boolean combo) {
        BigDecimal total = new BigDecimal(itemv.get(1).toString());
        int gr = getGround(disc);
        int sec = getSecond(disc);
        BigDecimal unit = new BigDecimal(gr+sec);
        if (combo) unit = new BigDecimal(gr);
        // ROUND_DOWN drops partial groups.
        BigDecimal count = total.divide(unit,0,BigDecimal.ROUND_DOWN);
        BigDecimal toZero = new BigDecimal(count.doubleValue() * sec);
        
        if (!combo) setZeroValue(toZero,itemv,disc);
        else comboSetZeroValue(toZero,disc);
      }
    
    public void setZeroValue(BigDecimal toZero,Vector itemv,int disc) {
        BigDecimal zero = new BigDecimal(toZero.toString());
        Vector discount = (Vector) discs.get(disc);
        Vector dType = getDiscType(disc);
        int type = ((Number) dType.get(2)).intValue();
        BigDecimal value = new BigDecimal(dType.get(1).toString());
        
        // Walks this item's row indices from the last one back; the index list starts at position
        // 2, after the id and quantity, hence pos > 1. The rows visited first are therefore those
        // sorted last.
        for (int pos = itemv.size()-1; (zero.doubleValue()>0) & (pos > 1); pos--) {
            int position = ((Number)itemv.get(pos)).intValue();
            Vector row = (Vector) items.get(position);
            // isInTime(row, discount) always returns true, so only DISC_ID decides; rows already
            // discounted are left alone.
            if (this.isInTime(row,discount) && (((Number)row.get(DISC_ID)).intValue()==0)) {
                BigDecimal quant = new BigDecimal(row.get(this.QUANT).toString());
                // A row no larger than the remaining count is discounted whole; otherwise it is
                // split and the count is used up. For example, with 2 remaining and a row of 3,
                // the row keeps 1 at its old price and a new row of 2 is discounted.
                if (zero.setScale(SCALE).doubleValue() >= quant.setScale(SCALE).doubleValue()) {
                    zeroFull(row,disc,discount,type,value);
                    zero = zero.subtract(quant);
                }
                else {
                    zeroPartialFork(row,zero,disc,discount,type,value);
                    zero = new BigDecimal(0);
                    
                }
            }
        }
    }
    
    /**
     * Prices a fully discounted row by type and saves it. Type 0 sets the selling price to the
     * discount value, and sets DISC to 100 only when the value is 0. Type 1 sets DISC to 100 and
     * the price to price times (100 - value)/100, so 8.00 at 25 gives 6.00. Type 2 subtracts the
     * value from the price and stores it in DISC. Any other type only sets the selling price to
     * the value.
     */
    public void zeroFull(Vector row,int disc,Vector discount, int type, BigDecimal value) {
        BigDecimal selPrice = value;
        BigDecimal priceO = new BigDecimal(row.get(PRICE).toString());
        
        switch (type) {
            case 0: { //complete zero
                if (value.intValue() == 0) row.set(DISC,new BigDecimal(100));
                break; }
            case 1: { //percent
                row.set(DISC,new BigDecimal(100));
                selPrice =priceO.multiply(((new BigDecimal(100 - value.doubleValue())).divide(new BigDecimal(100),12,BigDecimal.ROUND_HALF_UP)));
                break; }
            case 2: { //minus
                selPrice = priceO.subtract(value);
                row.set(DISC,value);
                break; }
        }
        row.set(SEL_PRICE,selPrice);
        // Marks the row with the discount's id, so later passes skip it.
        row.set(DISC_ID,discount.get(0));
        //Need to update orderItem
        sql.updateOrderItem(row);
        
    }
    
    /**
     * Splits a row. The stored row is first saved with the undiscounted remainder origQ - zero;
     * then the same Vector is reshaped into the discounted part of zero units and inserted as a
     * new item.
     */
    public void zeroPartialFork(Vector row, BigDecimal zero,int disc,Vector discount, int type, BigDecimal value) {
        BigDecimal origQ = new BigDecimal(row.get(this.QUANT).toString());
        BigDecimal priceO= new BigDecimal(row.get(this.PRICE).toString());
        BigDecimal selP = new BigDecimal(row.get(this.SEL_PRICE).toString());
        BigDecimal selPric = selP.multiply(origQ.subtract(zero).divide(origQ,2,BigDecimal.ROUND_HALF_UP));
        BigDecimal nonZeroQ = origQ.subtract(zero);
        BigDecimal selPrice = value;
        BigDecimal priceO2 = new BigDecimal(row.get(PRICE).toString());
        // The update has to happen before the fields below are overwritten, since row is reused
        // for the insert.
        row.set(QUANT,nonZeroQ);
        sql.updateOrderItem(row);
        
        switch (type) {
            case 0: { //complete zero
                if (value.intValue() == 0) row.set(DISC,new BigDecimal(100));
                break; }
            case 1: { //percent
                row.set(DISC,new BigDecimal(100));
                selPrice =priceO2.multiply(((new BigDecimal(100 - value.doubleValue())).divide(new BigDecimal(100),12,BigDecimal.ROUND_HALF_UP)));
                break; }
            case 2: { //minus
                selPrice = priceO2.subtract(value);
                row.set(DISC,value);
                break; }
        }

        row.set(this.QUANT,zero);
        // Except for minus discounts, DISC ends up as 100 here, even for type 0 with a non-zero
        // value.
        if (type != 2) row.set(DISC,new BigDecimal(100));
        row.set(this.SEL_PRICE,selPrice);
        row.set(this.DISC_ID,discount.get(0));
        // The Vector left in items now describes the inserted part and carries the discount id, so
        // later passes skip it.
        sql.insertNewItemOfOrder(row);
        
        
    }
    
    
    /**
     * Spreads the freed units over the rows of every stats entry whose item is in the B list,
     * walking the entries in stats order and each entry's rows from first to last, until the count
     * is used up. It follows the same whole-or-split rule as setZeroValue.
     */
    public void comboSetZeroValue(BigDecimal toZero, int disc) {
        BigDecimal zero = new BigDecimal(toZero.toString());
        boolean cont = true;
        Vector discount = (Vector) discs.get(disc);
        Vector comboItems = this.getComboItems(disc);
        for(int i=0; i < this.stats.size(); i++) {
            // Row indices start after the item id and the summed quantity.
            int pos = 2;
            Vector itemv = (Vector) stats.get(i);
            if (isInVec(itemv.get(0),comboItems) & (zero.doubleValue()> 0) ) {
                for (;(zero.doubleValue()>0) & (pos < itemv.size());pos++) {
                    int position = ((Number) itemv.get(pos)).intValue();
                    Vector row = (Vector) items.get(position);
                    if (isInTime(row,discount) && (((Number)row.get(DISC_ID)).intValue()==0)) {
                        BigDecimal quant = new BigDecimal(row.get(this.QUANT).toString());
                        if (zero.setScale(SCALE).doubleValue() >= quant.setScale(SCALE).doubleValue()) {
                            comboDisc(row,disc,zero,discount);
                            zero = zero.subtract(quant);
                        }
                        else {
                            comboDiscFork(row,disc,zero,discount);
                            zero = new BigDecimal(0);
                        }
                    }
                    
                }
            }
        }
    }
    
    
      
    /**
     * Dispatches a whole-row combination discount by the type from the A section; an unknown type
     * changes nothing.
     */
    void comboDisc(Vector row,int disc,BigDecimal zero,Vector discount) {
        Vector dType = this.getDiscType(disc);
        int type = ((Number) dType.get(2)).intValue();
        BigDecimal value = new BigDecimal(dType.get(1).toString());
        
        switch (type) {
            case 0: //Zero complete discount
                comboZeroFull(row,discount,value);
                break;
            case 1: //Percentage discount
                comboPercentFull(row,discount,value);
                break;
            case 2: //Minus discount
                comboMinusFull(row,discount,value);
                break;
        }
    }
    
    /**
     * Sets the selling price to the value; DISC is 100 when the value is 0 and 0 otherwise.
     */
    public void comboZeroFull(Vector row,Vector discount, BigDecimal value) {
        row.set(DISC,new BigDecimal(0));
        if (value.intValue() == 0) row.set(DISC,new BigDecimal(100));
        row.set(SEL_PRICE,value);
        row.set(DISC_ID,discount.get(0));
        sql.updateOrderItem(row);
    }
    
    /**
     * Stores the percentage itself in DISC and price*(100-value)/100 as the selling price; for
     * example, 8.00 at 25 gives 6.00.
     */
    public void comboPercentFull(Vector row, Vector discount, BigDecimal value) {
         BigDecimal priceO=null;
        priceO = new BigDecimal(row.get(PRICE).toString());
        BigDecimal price = priceO.multiply((new BigDecimal(100 - value.doubleValue())).divide(new BigDecimal(100),12,BigDecimal.ROUND_HALF_UP));
        row.set(DISC,value);
        row.set(SEL_PRICE,price);
        row.set(DISC_ID,discount.get(0));
        sql.updateOrderItem(row);
    }
    
    /**
     * Subtracts the value from the price and stores the value in DISC.
     */
    public void comboMinusFull(Vector row, Vector discount, BigDecimal value) {
        BigDecimal priceO = new BigDecimal(0);
        priceO = new BigDecimal(row.get(PRICE).toString());
        BigDecimal price = priceO.subtract(value);
        row.set(DISC,value);
        row.set(SEL_PRICE,price);
        row.set(DISC_ID,discount.get(0));
        sql.updateOrderItem(row);
    }
        
        
    
    /**
     * Dispatches a row split by the type from the A section; an unknown type changes nothing.
     */
    void comboDiscFork(Vector row,int disc,BigDecimal zero, Vector discount) {
        Vector dType = this.getDiscType(disc);
        int type = ((Number) dType.get(2)).intValue();
        BigDecimal value = new BigDecimal(dType.get(1).toString());
        
        switch (type) {
            case 0: //Zero complete discount
                comboZeroFork(row,discount,value,zero);
                break;
            case 1: //Percentage discount
                comboPercentFork(row,discount,value,zero);
                break;
            case 2: //Minus discount
                comboMinusFork(row,discount,value,zero);
                break;
        }
    }
    
    /**
     * Saves the original row with origQ - zero units, then inserts a copy holding the zero
     * discounted units. Unlike zeroPartialFork, the row left in items keeps DISC_ID 0, so a later
     * pass may still discount its remainder. For example, with 5 units and zero 2, 3 units stay
     * and 2 are inserted.
     */
    public void comboZeroFork(Vector row,Vector discount, BigDecimal value, BigDecimal zero) {
        
        BigDecimal origQ = new BigDecimal(row.get(this.QUANT).toString());
        BigDecimal priceO= new BigDecimal(row.get(this.PRICE).toString());
        BigDecimal selP = new BigDecimal(row.get(this.SEL_PRICE).toString());
        BigDecimal selPric = selP.multiply(origQ.subtract(zero).divide(origQ,2,BigDecimal.ROUND_HALF_UP));
        BigDecimal nonZeroQ = origQ.subtract(zero);
        
        row.set(QUANT,nonZeroQ);
        // Vector's copy constructor copies the element references; the fields that differ are then
        // replaced on the copy, which leaves the original row unchanged.
        Vector row2 = new Vector(row);
        sql.updateOrderItem(row);
        
        row2.set(QUANT,zero);
        row2.set(DISC,new BigDecimal(0));
        if (value.intValue() == 0) row2.set(DISC,new BigDecimal(100));
        row2.set(SEL_PRICE,value);
        row2.set(DISC_ID,discount.get(0));
        sql.insertNewItemOfOrder(row2);
    }
    
    
    /**
     * Same split as comboZeroFork; the inserted part gets DISC = value and a price of
     * price*(100-value)/100.
     */
    public void comboPercentFork(Vector row,Vector discount, BigDecimal value, BigDecimal zero) {
        BigDecimal origQ = new BigDecimal(row.get(this.QUANT).toString());
        BigDecimal priceO = new BigDecimal(0);
        priceO = new BigDecimal(row.get(PRICE).toString());
        BigDecimal selP = new BigDecimal(row.get(this.SEL_PRICE).toString());
        BigDecimal selPric = selP.multiply(origQ.subtract(zero).divide(origQ,2,BigDecimal.ROUND_HALF_UP));
        BigDecimal nonZeroQ = origQ.subtract(zero);
        
        BigDecimal priceO2 = new BigDecimal(row.get(PRICE).toString());
        BigDecimal price = priceO2.multiply((new BigDecimal(100 - value.doubleValue())).divide(new BigDecimal(100),12,BigDecimal.ROUND_HALF_UP));
        
        
        row.set(QUANT,nonZeroQ);
        Vector row2 = new Vector(row);
        sql.updateOrderItem(row);
        
        row2.set(QUANT,zero);
        row2.set(DISC,value);
        row2.set(SEL_PRICE,price);
        row2.set(DISC_ID,discount.get(0));
        sql.insertNewItemOfOrder(row2);
    }
    
    /**
     * Same split as comboZeroFork; the inserted part gets DISC = value and the price minus the
     * value.
     */
    public void comboMinusFork(Vector row,Vector discount, BigDecimal value, BigDecimal zero) {
        BigDecimal origQ = new BigDecimal(row.get(this.QUANT).toString());
        BigDecimal priceO = new BigDecimal(0);
        priceO = new BigDecimal(row.get(PRICE).toString());
        BigDecimal selP = new BigDecimal(row.get(this.SEL_PRICE).toString());
        BigDecimal selPric = selP.multiply(origQ.subtract(zero).divide(origQ,2,BigDecimal.ROUND_HALF_UP));
        BigDecimal nonZeroQ = origQ.subtract(zero);
        
        BigDecimal priceO2 = new BigDecimal(row.get(PRICE).toString());
        BigDecimal price = priceO2.subtract(value);
        
        
        row.set(QUANT,nonZeroQ);
        Vector row2 = new Vector(row);
        sql.updateOrderItem(row);
        
        row2.set(QUANT,zero);
        row2.set(DISC,value);
        row2.set(SEL_PRICE,price);
        row2.set(DISC_ID,discount.get(0));
        sql.insertNewItemOfOrder(row2);
    }
    
    /**
     * Always returns true; the local test flag only controls printing of the arguments.
     */
    public boolean isInTime(Vector row , Vector discount) {
        boolean test = false;
        if (test){
            System.out.println("Row is " + row);
            System.out.println("Discount is " + discount);
        }
        return true;
    }
 
       
    
    /**
     * Sorts items in descending order of the numeric value at index 17; scaling both sides by 1000
     * does not change the order. Collections.sort is stable, so equal rows keep their loaded
     * order.
     */
    public void sort2() {
        Collections.sort(items,new Comparator() {
            public int compare(Object o1, Object o2) {
                Vector v1 = (Vector) o1;
                Vector v2 = (Vector) o2;
                BigDecimal d1 = new BigDecimal(v1.get(17).toString()).multiply(new BigDecimal(1000));
                BigDecimal d2 = new BigDecimal(v2.get(17).toString()).multiply(new BigDecimal(1000));
                return d2.compareTo(d1);
            }
        });
    }
    
    /**
     * Ascending counterpart of sort2, with the same stable ordering of equal rows.
     */
    public void sort3() {
        Collections.sort(items,new Comparator() {
            public int compare(Object o1, Object o2) {
                Vector v1 = (Vector) o1;
                Vector v2 = (Vector) o2;
                BigDecimal d1 = new BigDecimal(v1.get(17).toString()).multiply(new BigDecimal(1000));
                BigDecimal d2 = new BigDecimal(v2.get(17).toString()).multiply(new BigDecimal(1000));
                return d1.compareTo(d2);
            }
        });
    }
    
}
