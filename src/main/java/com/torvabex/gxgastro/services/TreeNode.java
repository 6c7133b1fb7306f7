/*
 * Holds one node of a tree linked by parent id, with a quantity that multiply rescales and flags
 * for forming and processing; wechselRecepture swaps the node's id for its inh value while keeping
 * the former id in recepture.
 */
package com.torvabex.gxgastro.services;

import java.math.BigDecimal;

/**
 *
 * Uzol stromu receptury
 */
public class TreeNode {

    public Integer id;
    public Integer par; //parent id
    public Integer inh; //inheriter
    public BigDecimal q; //mnozstvo
    public boolean form; //ci sa formuje podla receptu
    public boolean finish; // ci je uz spracovany
    /**
     * Decimal places that multiply rounds to; the copy constructor does not copy it, so a copy
     * starts at 7.
     */
    public int scale = 7; // presnost pri nasobeni mnozstva
    public Integer recepture = new Integer(0); //povodne id receptury
    public Object store;

    public TreeNode() {
    }

    /**
     * The id arguments must be Integer or null or the casts throw ClassCastException; q is parsed
     * from its string form, so a null q throws NumberFormatException, and setScale(5) with no
     * rounding mode throws ArithmeticException if q has more than five non-zero decimals.
     */
    public TreeNode(Object id, Object par, Object inh, Object q, boolean form, Object store) {
        boolean test = false;

        if (test) {
            System.out.print("Constructor of tree node ... "
                    + "Id is: " + id
                    + "  par is: " + par
                    + "  inh is: " + inh
                    + "  q is: " + q
                    + "  Store is: " + store);
        }

        this.id = (Integer) id;
        this.par = (Integer) par;
        this.inh = (Integer) inh;
        this.store = store;
        this.q = new BigDecimal("" + q).setScale(5);
        if (test) {
            System.out.println("  q is " + this.q);
        }

        this.form = form;
    }

    /**
     * Copies every field except scale and recepture, which keep their defaults; store refers to
     * the same object as in the source.
     */
    public TreeNode(TreeNode st) {
        boolean test = false;
        id = st.id;
        par = st.par;
        inh = st.inh;
        q = st.q;
        form = st.form;
        finish = st.finish;
        store = st.store;
        if (test) {
            System.out.println("Constructor of tree node ... "
                    + "Id is: " + id
                    + "  par is: " + par
                    + "  inh is: " + inh
                    + "  q is: " + q
                    + "  Store is: " + store);
        }

    }

    public void multiply(BigDecimal s) {
        // Example: q 0.50000 times s 3 gives 1.5000000 at the default scale 7.
        q = s.multiply(q).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public void wechselRecepture() {//zamenime recepturu s pozadovanou materialovou polozkou

        // recepture must be set before id is overwritten; a second call would store the already
        // swapped id.
        recepture = id;
        id = inh;
    }
}
