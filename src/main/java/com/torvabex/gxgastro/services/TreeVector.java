/*
 * Turns a sales voucher's rows, or a manually chosen set of rows, into stock issue moves by
 * expanding each row through a tree of material formulas. Voucher rows become TreeNodes in vItems,
 * and all materials become TreeNodes in items, sorted by parent. genIssueVec walks breadth-first
 * from the voucher nodes through find to collect ingredient nodes, then sorts and merges them by
 * item and store into issVec. genVoucher opens an issue head, turns the unfinished nodes of issVec
 * plus copies of the voucher rows into move rows in issVec2, and writes them through SqlService
 * with auto-commit off. Each entry point must run its load, initFormulas, genIssueVec and
 * genVoucher steps in that order, because they share the instance fields.
 */
package com.torvabex.gxgastro.services;

import com.torvabex.gxgastro.gui.config.ConFunctions;
import com.torvabex.gxgastro.gui.config.Configurator;
import com.torvabex.gxgastro.gui.stores.moves.ItemMoveFunctions;
import com.torvabex.gxgastro.gui.stores.moves.NewIntake;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

public class TreeVector {

  /**
   * Holds raw rows from the materials query until fillItems swaps each one for a TreeNode. After
   * initFormulas it is sorted by par, which find and findFirst rely on.
   */
  public Vector items = new Vector();
  /**
   * Raw voucher rows from the last fillRowsVector or fillRowsVector2 call. genVoucher copies them
   * into issVec2, and setManualBands reads their column 0 ids.
   */
  public Vector voucher = new Vector();
  /**
   * One TreeNode per voucher row. genIssueVec uses its size to tell the voucher-level nodes of
   * issVec from the expanded ones.
   */
  public Vector vItems = new Vector();

  public Vector issVec = new Vector();
  /**
   * Move rows handed to the database by genIssueVec2. It is created with the instance and not
   * reset by any method here, so each genVoucher call appends to the rows it already holds.
   */
  public Vector issVec2 = new Vector();

  public Integer id = null;
  public BigDecimal coef = new BigDecimal(1.0);

  public SqlService sql;

  public Object sellVoucher = null; //use by issuing sales.

  public Configurator c = new Configurator();
  /**
   * Store ids from the four ISSUING_STOCK parameters, in order. Index 0 is the default store, and
   * indexes 1 to 3 are chosen by bits 7 to 9 in fillRowsVector(int, ...).
   */
  public Vector stores = new Vector();

  /**
   * Only genIssueVoucher5 sets this to true. In that mode genIssueVec2 overwrites the store of
   * issue rows and binds moves by voucher row ids instead of by sellVoucher.
   */
  boolean manual = false;
  /**
   * Intake data that supplies the issue date and the store-from id when it is set.
   */
  protected NewIntake ni = null;
  /**
   * Set by genIssueVoucher5 when it loaded no rows, so that part2 and part3 return without doing
   * anything.
   */
  boolean canceled = false;

  public TreeVector() {
  }

  public class Item {
    public Integer id;
    public BigDecimal q;
    public Integer depth;
    /**
     * Each Item creates its own TreeVector through the no-argument constructor, which leaves sql
     * null.
     */
    public TreeVector nodes = new TreeVector();

    public Item(Integer id, BigDecimal q) {
      this.id = id;
      this.q = q;
    }

    /**
     * Accepts any id and quantity objects. Ids that are not Integer and quantities that are not
     * BigDecimal are converted through their string form, so non-numeric text throws
     * NumberFormatException and null throws NullPointerException.
     */
    public Item(Object id, Object q) {
      if (id instanceof Integer) {
        this.id = (Integer) id;
      }
      else {
        this.id = new Integer(id.toString());
      }
      if (q instanceof BigDecimal) {
        this.q = (BigDecimal) q;
      }
      else {
        this.q = new BigDecimal(q.toString());
      }

    }

  }

  /**
   * Loads the four issuing store parameters in a fixed order, because fillRowsVector(int, ...)
   * picks a store by its index in this vector.
   */
  public TreeVector(SqlService sql) {
    boolean test = false;
    this.sql = sql;

    stores.add(c.getTxtPar(c.ISSUING_STOCK_1));
    stores.add(c.getTxtPar(c.ISSUING_STOCK_2));
    stores.add(c.getTxtPar(c.ISSUING_STOCK_3));
    stores.add(c.getTxtPar(c.ISSUING_STOCK_4));

    if (test) {
      System.out.println("Stores vector is " + stores);
    }
  }

  /**
   * Runs the query and replaces items with its rows, then swaps each row in place for a TreeNode
   * built from the given column indexes. The flag passed to TreeNode is bit ord of column ordItem,
   * read through sql.fg.getBit, and the store is 0.
   */
  public void fillItems(String query, int id, int par, int inh, int q,
                        int ordItem, int ord) {

    boolean test = false;
    if (test) {
      System.out.println("Query is   " + query);
    }

    ResultSet rs = sql.exeQuery(query);
    items = new Vector();
    items = sql.resultSetToVectorVectors(rs, true);

    for (int i = 0; i < items.size(); i++) {

      Vector item = (Vector) items.get(i);
      TreeNode tn = null;

      boolean form = sql.fg.getBit(item.get(ordItem), ord);
      if (test) {
        System.out.println(" Item is " + item);
      }
      tn = new TreeNode(item.get(id), item.get(par), item.get(inh),
                        item.get(q), form, new Integer(0));
      items.set(i, tn);
    }

    if (test) {
      System.out.println("Size is ... " + items.size());
    }
  }

  /**
   * Loads the voucher rows and builds vItems from them, giving every node a false flag and store
   * 0. The caller passes the column indexes, for example genIssueVoucher passes 2, 1, 0 and 5.
   */
  public void fillRowsVector(String query, int id, int rowId, int vId, int q) {
    boolean test = false;
    ResultSet rs = sql.exeQuery(query);
    voucher = sql.resultSetToVectorVectors(rs, true);

    vItems = new Vector();

    for (int i = 0; i < voucher.size(); i++) {

      Vector item = (Vector) voucher.get(i);
      TreeNode tn = null;

      boolean finished = false;
      if (test) {
        System.out.println(" Item is " + item);
      }
      tn = new TreeNode(item.get(id), item.get(rowId), item.get(vId),
                        item.get(q), finished, new Integer(0));
      vItems.add(tn);
    }

    if (test) {
      System.out.println("Size is ... " + items.size());
    }
  }

  /**
   * Orders items by ascending par, the order that the binary search in findFirst and the forward
   * scan in find depend on. test is fixed to true, so the sort always runs.
   */
  public void sorting() {
    boolean test = true;
    if (test) {
      Collections.sort(items,
                       new Comparator() {
        public int compare(Object o1, Object o2) {
          // Any object that is not a TreeNode compares as equal to everything.
          if (! (o1 instanceof TreeNode)) {
            return 0;
          }
          if (! (o2 instanceof TreeNode)) {
            return 0;
          }
          TreeNode tn1 = (TreeNode) o1;
          TreeNode tn2 = (TreeNode) o2;

          return tn1.par.intValue() - tn2.par.intValue();
        }
      });
    }
  }

  public void listVector(Vector v) {
    int size = v.size();
    System.out.println("..... begin of Vector ......");
    for (int i = 0; i < size; i++) {
      TreeNode tn = (TreeNode) v.get(i);
      System.out.println(
          ".. node is ..     id: " + tn.id + "    par: " + tn.par + "    inh: " +
                         tn.inh + "    q: " + tn.q + "    store: " + tn.store +
                         "    bool: " + tn.form + " " + tn.finish);

    }
    System.out.println("..... end of Vector ......");
  }

  /**
   * Returns new copies of the nodes in items whose par equals id. It starts at findFirst and stops
   * at the first node with a different par, so it only works while items is sorted by par. When
   * nothing matches, the first node it checks differs and the result is empty.
   */
  public Vector find(Integer id) {
    Vector v = new Vector();
    for (int i = findFirst(items, id); i < items.size(); i++) {
      TreeNode tn = (TreeNode) items.get(i);
      if (!tn.par.equals(id)) {
        break;
      }
      v.add(new TreeNode(tn));
    }
    return v;
  }

  /**
   * Binary search over a vector sorted by par for the index of the first node whose par equals id.
   * The first loop halves step while moving min up or max down until it lands on a match. The
   * second loop then walks back to the start of that run. Example with pars 1,1,2,2,2,3 and id 2:
   * max is 6 and step 3, index 2 has par 2 and the loop breaks; walking back, index 1 has par 1,
   * so rec becomes 2 and 2 is returned.
   */
  public int findFirst(Vector v, Integer id) {
    boolean test = false;
    int min = -1;
    int max = v.size();

    int step = max / 2;

    // For a one-element vector max/2 is 0, and step must stay at least 1 or min + step never
    // moves.
    if (step == 0) {
      step = 1;
    }

    while ( (min < max) & (min + step < max)) {

      TreeNode tn = (TreeNode) v.get(min + step);
      if (test) {
        System.out.println("Rec is ...  " + min + " / " + max + " / " + step);
        System.out.println(
            ".. node is ..     id: " + tn.id + "    par: " + tn.par + "    inh: " +
                           tn.inh + "    q: " + tn.q + "    store: " + tn.store +
                           "    bool: " + tn.form + " " + tn.finish);

      }

      if (tn.par.intValue() < id.intValue()) {
        min += step;
      }
      if (tn.par.intValue() > id.intValue()) {
        max -= step;
      }
      if (tn.par.intValue() == id.intValue()) {
        break;
      }
      // When halving reaches zero, step is clamped to 1, so near the end the search moves one
      // index at a time.
      step = step / 2;
      if (step == 0) {
        step = 1;
      }

    }

    // Steps back while par still equals id, and at the first different par steps forward one index
    // to the start of the run. If index 0 matches, rec reaches -1 and is clamped to 0 below.
    int rec = min + step;
    TreeNode tn = null;
    while ( (rec >= 0) & (rec < max)) {
      tn = (TreeNode) v.get(rec);

      if (tn.par.intValue() != id.intValue()) {
        rec++;
        tn = (TreeNode) v.get(rec);
        break;
      }
      rec--;
    }
    if (rec < 0) {
      rec = 0;
    }
    if (test) {
      System.out.println("Rec is ... 2xx  " + rec);
      if (tn == null) {
        System.out.println("Tree node is null");
      }
      else {
        System.out.println(
            ".. node is ..     id: " + tn.id + "    par: " + tn.par + "    inh: " +
                           tn.inh + "    q: " + tn.q + "    store: " + tn.store +
                           "    bool: " + tn.form + " " + tn.finish);

      }
    }
    return rec;
  }

  public void multiply(Vector v, BigDecimal q) {

    for (int i = 0; i < v.size(); i++) {
      TreeNode tn = (TreeNode) v.get(i);
      tn.multiply(q);
    }
  }

  /**
   * Calls multiply on each node with the parent node's quantity, negated when negate is true, and
   * copies the parent's store onto the node. This is how the store of a voucher row reaches every
   * ingredient beneath it.
   */
  public void multiply(Vector v, TreeNode q, boolean negate) {

    for (int i = 0; i < v.size(); i++) {
      TreeNode tn = (TreeNode) v.get(i);
      if (negate) {
        tn.multiply(q.q.negate());
      }
      else {
        tn.multiply(q.q);
      }
      tn.store = q.store;
    }
  }

  /**
   * Builds a new TreeNode from each element through the copy constructor, so the result holds
   * different node objects from v.
   */
  public Vector duplicate(Vector v) {

    Vector nv = new Vector();
    for (int i = 0; i < v.size(); i++) {
      TreeNode tn = (TreeNode) v.get(i);
      nv.add(new TreeNode(tn));
    }
    return nv;
  }

  /**
   * Expands the voucher nodes into their ingredients and returns the merged list, which is also
   * kept in issVec. Stage zero copies vItems, calls multiply with -1 and marks each copy form and
   * finish. Stage one appends, for each voucher node, the items whose par equals its id, scaled by
   * its negated quantity. Stage two treats issVec as a queue: each later node still marked form
   * after wechselRecepture is replaced by the items whose par equals its inh.
   */
  public Vector genIssueVec() {
    boolean test = false;
    issVec = new Vector();
    issVec = duplicate(vItems);
    multiply(issVec, new BigDecimal( -1.0));

    for (int i = 0; i < issVec.size(); i++) {
      TreeNode tn = (TreeNode) issVec.get(i);
      tn.form = true;
      // Setting finish keeps the voucher-level nodes out of getIds2, so genIssueVec2 makes no move
      // rows for them.
      tn.finish = true;
    }

    if (test) {
      System.out.println("*********** Stage zero ********* below is listed vector issVec");
      listVector(issVec);
      System.out.println("********************************");
    }

    // The first vItems.size() entries of issVec line up with vItems, because duplicate kept the
    // order, and only these entries are expanded here, by their id.
    for (int i = 0; i < vItems.size(); i++) {
      TreeNode tn = (TreeNode) issVec.get(i);
      Vector usItems = find(tn.id);
      multiply(usItems, tn, true);
      addVector(issVec, usItems);
    }

    if (test) {
      System.out.println("*********** Stage one **********");
      listVector(issVec);
      System.out.println("********************************");
    }

    // The bound is re-read on every pass, so children appended by addVector are expanded in turn,
    // breadth-first. The index cap of 10000 ends the walk if formulas keep adding nodes.
    for (int i = vItems.size();
         ( (i < issVec.size()) & (i < 10000)); i++) {
      TreeNode tn = (TreeNode) issVec.get(i);
      tn.wechselRecepture();
      if (tn.form) {

        // A formula node's ingredients are looked up by its inh, whereas stage one looks them up
        // by id.
        Vector usItems = find(tn.inh);

        multiply(usItems, tn, false);

        // The zero quantity makes groupVec drop this node, unless it merges into an earlier node
        // of the same item and store.
        tn.q = new BigDecimal(0.0);
        tn.form = false;
        tn.finish = false;
        addVector(issVec, usItems);

      }
    }

    if (test) {
      System.out.println("*********** Stage two **********");
      listVector(issVec);
      System.out.println("********************************");

    }

    // sorting2 places equal items and stores next to each other, which groupVec needs in order to
    // merge them.
    sorting2();

    if (test) {
      System.out.println("*********** Stage three ********");
      listVector(issVec);
      System.out.println("********************************");
    }

    issVec = groupVec(issVec);

    if (test) {
      System.out.println("*********** Stage four *********");
      listVector(issVec);
      System.out.println("********************************");
    }

    return issVec;
  }

  /**
   * Appends the same element objects rather than copies.
   */
  public void addVector(Vector a, Vector b) {
    for (int i = 0; i < b.size(); i++) {
      a.add(b.get(i));
    }
  }

  /**
   * Sorts issVec in place: positive quantities first, then zero, then negative. Ties are broken by
   * ascending id, then by descending store, with a null store counted as 0. Example: q 3 against q
   * -2 gives a=1 and b=-1, so b - a is -2 and the positive node comes first.
   */
  public void sorting2() {
    // compareTo ignores scale, so any zero quantity compares equal to this constant.
    final BigDecimal zero = new BigDecimal(0.00000000);
    boolean test = false;

    Collections.sort(issVec,
                     new Comparator() {
      public int compare(Object o1, Object o2) {
        if (! (o1 instanceof TreeNode)) {
          return 0;
        }
        if (! (o2 instanceof TreeNode)) {
          return 0;
        }
        TreeNode tn1 = (TreeNode) o1;
        TreeNode tn2 = (TreeNode) o2;

        int a = tn1.q.compareTo(zero);
        int b = tn2.q.compareTo(zero);

        if (a != b) {
          return b - a;
        }
        if (tn1.id.intValue() != tn2.id.intValue()) {
          return tn1.id.intValue() - tn2.id.intValue();
        }

        if (tn1.store == null) {
          a = 0;
        }
        else {
          // Stores are parsed from their string form, so a non-numeric store throws
          // NumberFormatException inside the sort.
          a = new Integer(tn1.store.toString()).intValue();
        }

        if (tn2.store == null) {
          b = 0;
        }
        else {
          b = new Integer(tn2.store.toString()).intValue();
        }

        return b - a;
      }
    });

  }

  /**
   * Merges runs of consecutive nodes that share id and store by adding each later quantity onto
   * the node already kept. A node that starts a run is kept only when its quantity is non-zero,
   * and the -1 sentinels make the first node start a run. Kept nodes are the objects from v, so
   * their q changes. Example: (5, store 1, q 2), (5, store 1, q 3), (5, store 2, q 0) gives one
   * node of item 5, store 1, q 5; the last node starts a new run and is dropped as zero.
   */
  public Vector groupVec(Vector v) {

    Vector v2 = new Vector();
    TreeNode tn;
    Integer id = new Integer( -1);

    Object store = new Integer( -1);

    for (int i = 0; i < v.size(); i++) {
      tn = (TreeNode) v.get(i);
      if (
          (tn.id.intValue() == id.intValue()) & (v2.size() > 0) &
          compare(store, tn.store)) {
        TreeNode tn2 = (TreeNode) v2.get(v2.size() - 1);
        tn2.q = tn2.q.add(tn.q);
      }
      else if (tn.q.doubleValue() != 0.0) {
        v2.add(tn);
      }
      // id and store advance on every node, dropped ones included, so each node is compared with
      // the previous node in v rather than with the last one kept.
      id = tn.id;
      store = tn.store;

    }
    return v2;
  }

  /**
   * Two nulls are equal and a single null is unequal. Otherwise the integer values parsed from
   * both toString forms are compared, so 3 and "3" are equal, and non-numeric text throws
   * NumberFormatException.
   */
  public boolean compare(Object a, Object b) {
    boolean test = false;
    if ( (a == null) & (b == null)) {
      return true;
    }
    if ( (a != null) & (b == null)) {
      return false;
    }
    if ( (a == null) & (b != null)) {
      return false;
    }

    if (test) {
      System.out.println("Object for comparing are ..." + a + "/" + b);
    }

    int ai = new Integer(a.toString()).intValue();
    int bi = new Integer(b.toString()).intValue();

    return ai == bi;
  }

  /**
   * Writes issVec to the database. It returns at once when issVec is empty; otherwise it creates
   * an issue head, copies each voucher row into issVec2 and runs genIssueVec2. When ni is set, the
   * head uses the intake date, and the store-from id is written to head column 1 and saved before
   * any move.
   */
  public void genVoucher() {
    boolean test = false;
    ItemMoveFunctions mf = new ItemMoveFunctions(sql);

    if (issVec.size() == 0) {
      if (test) {
        System.out.println("There is no resources to issue ...");
      }
      return;
    }

    // Auto-commit stays off for the whole issue and is turned back on after both the normal and
    // the SQLException path, which rolls the whole issue back first.
    sql.setAutoCommit(false);

    Vector vIssue = null;
    if (ni == null) {
      vIssue = mf.genNewIsue(null);
    }
    else {
      vIssue = mf.genNewIsue(ni.getDate());
      if (test) {
        System.out.println("Store from items will be issued is.." +
                           ni.getStoreFromId());
      }

      vIssue.set(1, new Integer(ni.getStoreFromId()));
      sql.updateItemMoveHead(vIssue);

    }

    if (test) {
      System.out.println("Head is ..." + vIssue);
    }

    if (vIssue != null) {
      if (test) {
        System.out.println("");
      }

      // Each voucher row is copied into a new Vector, so changes made through issVec2 do not reach
      // voucher.
      for (int i = 0; i < voucher.size(); i++) {
        Vector row = (Vector) voucher.get(i);
        Vector nr = new Vector(row);
        if (test) {
          System.out.println("... row is " + nr);
        }
        issVec2.add(nr);
      }

    }

    try {
      genIssueVec2(mf, vIssue);
    }
    catch (SQLException e) {
      e.printStackTrace();
      sql.rollBack();
      sql.setAutoCommit(true);

    }

    sql.setAutoCommit(true);

    if (test) {
      sql.fg.listVector(issVec2);
    }

  }

  /**
   *
   * @throws SQLException
   * @param mf ItemMoveFunctions
   * @param head Vector
   */
  public Vector genIssueVec2(ItemMoveFunctions mf, Vector head) throws
      SQLException {

    // Every unfinished node of issVec whose item is in the store list becomes a move on head, with
    // the node's store in column 3 when that store is non-zero. A row of issVec2 whose column 11
    // is a java.sql.Date is replaced by a negated row on incHead and linked to it by an issuing
    // band. Every other row is inserted and posted to the balance and the stock price. Any failed
    // write throws SQLException, so genVoucher rolls back. Returns null when there is nothing to
    // issue, otherwise an empty vector.
    boolean test = false;
    // The income head is dated one minute, 60000 ms, before the timestamp in column 13 of the
    // issue head.
    Date d = sql.convTimestamp(head.get(13));
    d = new Date(d.getTime() - 60000);

    ConFunctions cf = new ConFunctions(sql);
    boolean genIncome = cf.isBit(1, 2);

    Vector newRow;
    Vector v = new Vector();
    TreeNode tn;
    String ids = "" + getIds2(issVec);

    if (test) {
      System.out.println(".......   Issue Vecotr is ......." + ids);
      listVector(issVec);
    }

    if (issVec.size() == 0) {
      return null;
    }
    if (ids.length() == 0) {
      return null;
    }

    String query = sql.getListOfItemsOfStore(ids);
    // findItem does a binary search on column 0, so these rows must come back in ascending id
    // order.
    Vector items = sql.resultSetToVectorVectors(sql.exeQuery(query), true);

    if (test) {
      System.out.println("Query is " + query);
      System.out.println("Items are ....");
      sql.fg.listVector(items);
    }

    int ix = 0;
    for (int i = 0; i < issVec.size(); i++) {
      tn = (TreeNode) issVec.get(i);
      if (!tn.finish) {

        // A node whose item is missing from the store list gets no move.
        Vector item = findItem(items, tn.id);

        if (item != null) {
          newRow = mf.genNewMove(head, item, tn.q);
          if ( (tn.store != null) &&
              (new Integer(tn.store.toString()).intValue() != 0)) {
            newRow.set(3, new Integer(tn.store.toString()));
          }

          issVec2.add(newRow);
        }
      }
    }

    // Without a separate income head, negated rows go onto a copy of the issue head itself.
    Vector incHead = new Vector(head);

    if (genIncome) {
      incHead = mf.genNewIncome(d);
      if (test) {
        System.out.println("...###... head vector is ... " + head.size() +
                           " / " + head);
      }
    }

    // In manual mode the intake's store-from replaces column 3 of every non-income row, including
    // stores taken from the nodes above.
    if (manual) {
      setManualStore();
    }

    for (int i = 0; i < issVec2.size(); i++) {
      Vector row = (Vector) issVec2.get(i);
      if (test) {
        System.out.println("Row is... " + row.size() + " / " + row.get(11).getClass() + " / " + row);
      }

      if (row.get(11) instanceof java.sql.Date) {
        Vector negRow = mf.genNegatedRow(incHead, row);
        if (negRow == null) {
          throw new SQLException("Negated row is not stored ..." + row);
        }
        if (test) {
          System.out.println("Income .... is generated...." + negRow);
        }
        issVec2.set(i, negRow);
        // Links the original row id in column 0 to the id of the income head.
        insertIssuingBand(row.get(0), incHead.get(0));
      }
      else {
        if (test) {
          System.out.println("Outcome .... is generated..." + row);
        }

        // The || chain stops at the first -1, so a failed insert skips the balance and price
        // updates before the exception is thrown.
        if (sql.insertNewMove(row) == -1 ||
            sql.updateBalance(row.get(3), row.get(2), row.get(5)) == -1 ||
            sql.incrementStockPrice(row.get(2), row.get(6)) == -1) {
          throw new SQLException("Issue move is not stored ..." + row);
        }

      }

    }

    if (test) {
      System.out.println("Head.... " + head);
    }
    // Binds the moves to the sales voucher, or in manual mode to the ids of the voucher rows.
    if (!manual) {
      sql.setBandOnMoves(sellVoucher, head.get(0));
    }
    else {
      setManualBands(head.get(0));
    }

    if (genIncome) {
      sql.setBandOnMoves(incHead.get(0), head.get(0));
    }

    return v;

  }

  /**
   * Manual issuing: the moves of the voucher rows are bound to the given head.
   * @param head Object
   */
  public void setManualBands(Object head) {
    boolean test = false;
    if (test) {
      System.out.println("Manual bands started .................................");
    }

    // The ids come from column 0 of the raw voucher rows, and nothing is bound when there are
    // none.
    String ids = getIds(voucher, 0);
    if (test) {
      System.out.println("Ids will be .... " + ids);
    }
    if (ids.length() > 0) {
      sql.setBandOnMovesByList(ids, head);
    }
  }

  /**
   * Store from is set manual
   */
  public void setManualStore() {
    // Only rows whose column 11 is not a java.sql.Date, the issue moves, receive the intake's
    // store-from id in column 3. Nothing changes when ni is null.
    for (int i = 0; i < issVec2.size(); i++) {
      Vector row = (Vector) issVec2.get(i);
      if (! (row.get(11) instanceof java.sql.Date)) {
        if (ni != null) {
          row.set(3, new Integer(ni.getStoreFromId()));
        }
      }
    }
  }

  /**
   * Stores the issue row id and the income head id together as a two-element vector.
   */
  public void insertIssuingBand(Object idIssueRow, Object idIncome) {
    Vector band = new Vector();
    band.add(idIssueRow);
    band.add(idIncome);
    sql.insertNewIssuingBand(band);
  }

  public Vector genElement(TreeNode tn) {
    Vector v = new Vector();

    return v;
  }

  public String getIds(Vector v, int idPos) {
    return sql.fg.getIds(v, idPos);
  }

  public String getIds(Vector v) {
    Vector vo = new Vector();
    for (int i = 0; i < v.size(); i++) {
      TreeNode tn = (TreeNode) v.get(i);
      vo.add(tn.id);
    }
    return sql.fg.vecToString(vo);
  }

  /**
   * Same as getIds(Vector) but leaves out nodes with finish set, such as the voucher-level nodes
   * from genIssueVec.
   */
  public String getIds2(Vector v) {
    Vector vo = new Vector();
    for (int i = 0; i < v.size(); i++) {
      TreeNode tn = (TreeNode) v.get(i);
      if (!tn.finish) {
        vo.add(tn.id);
      }
    }
    return sql.fg.vecToString(vo);
  }

  /**
   * Loads all materials into items: id from column 0, par from 8, inh from 2, quantity from 3, and
   * the flag from bit 0 of column 13. It then sorts them by par for find.
   */
  public void initFormulas() {
    boolean test = false;

    String query = sql.getAllMaterialsQuery();

    if (test) {
      System.out.println("" + query);
    }

    fillItems(query, 0, 8, 2, 3, 13, 0);
    sorting();
  }

  /**
   * Automatic issuing for a sales voucher, with every row given store 0. A voucher without rows
   * stops before the materials are loaded.
   */
  public void genIssueVoucher(Object id) {

    boolean test = false;
    manual = false;

    String query = sql.getRecepturesOfVoucherQuery(id);
    sellVoucher = id;
    fillRowsVector(query, 2, 1, 0, 5);

    if (vItems.size() == 0) {
      if (test) System.out.println("Voucher have zero rows...");
      return;
    }

    initFormulas();

    if (test) {
      sql.fg.listVector(voucher);
      System.out.println("" + query);
      sql.fg.listVector(voucher);
      System.out.println("......................end of voucher");
      listVector(vItems);
      System.out.println("......................end of vItems");
    }

    genIssueVec();
    genVoucher();

  }

  /**
   * Method is started in separate thread.
   * @param id Object
   */
  public void genIssueVoucherThr(final Object id) {

    // The thread works on this instance's fields, items, issVec, issVec2 and the rest, which any
    // other call on the same object also uses.
    Thread thr = new Thread() {
      public void run() {
        genIssueVoucher(id);
      }
    };
    thr.start();

  }

  public void genIssueVoucher2(Object id) {

    // Nothing is issued unless AUTOMATIC_ISSUING is set; AUT_ISSUING_THREAD then chooses between
    // running here and running on a new thread.
    boolean autoIssuing = c.getBoolPar(c.AUTOMATIC_ISSUING);
    boolean autoIssuingThr = c.getBoolPar(c.AUT_ISSUING_THREAD);

    if (autoIssuing) {
      if (!autoIssuingThr) {
        genIssueVoucher(id);
      }
      else {
        genIssueVoucherThr(id);
      }
    }
  }

  /**
   * Binary search on rows ordered by the integer value of column 0, returning the matching row or
   * null. Null rows met along the way are removed from v itself. Example with ids 10, 20, 30, 40
   * and id 30: max is 3 and step 2; index 1 holds 20, so min becomes 1; step becomes 1, index 2
   * holds 30, and that row is returned.
   */
  public Vector findItem(Vector v, Integer id) {

    boolean test = false;
    if (v == null) {
      return null;
    }

    int min = -1;
    int max = v.size() - 1;

    int step = (max + 1) / 2;
    int breaker = 0;

    if (test) {
      System.out.println("Id for search is  " + id);
    }
    if (step == 0) {
      step = 1;
    }

    while ( (min < max)) {

      if ( (min + step) >= v.size()) {
        System.out.println("Errors ...  with values ..." + min + " / " + max +
                           " / " + step + " / " + v.size());
      }

      Vector item = (Vector) v.get(min + step);
      if (item == null) {
        System.out.println("!!! Item id is null !!!" + min + "/" + max + "/" +
                           step + "/" + (min + step));
      }
      if (item != null) {
        Integer iId = new Integer(item.get(0).toString());

        if (iId.intValue() < id.intValue()) {
          min += step;
        }

        if (iId.intValue() > id.intValue()) {
          max -= step;
        }
        if (iId.intValue() == id.intValue()) {
          if (test) {
            System.out.println("Item searched is " + item);

          }
          return item;
        }

        step = step / 2;
      }
      else {
        v.remove(min + step);
        max = v.size();
        System.out.println("null item is removed...");
      }

      // Once step is 1 the search moves one index per pass, and breaker stops it after 1000 such
      // passes. For a missing id such as 25 in the example, max falls to min and the loop ends
      // with null.
      if (step == 0) {
        step = 1;
        breaker++;
        if (breaker > 1000) {
          if (test) {
            System.out.println("Not found id " + id);
          }
          return null;
        }
      }

      if (test) {
        System.out.println("Rec is ...  " + min + " / " + max + " / " + step);
      }

    }

    return null;
  }

  /**
   * Like fillRowsVector(String, ...), but each row's store is taken from the bits in column 23.
   */
  public void fillRowsVector2(String query, int id, int rowId, int vId, int q) {
    int ITEM_BIT = 23;
    boolean test = false;

    ResultSet rs = sql.exeQuery(query);
    voucher = sql.resultSetToVectorVectors(rs, true);

    vItems = new Vector();

    fillRowsVector(ITEM_BIT, id, rowId, vId, q);
  }

  /**
   * Builds vItems from the loaded voucher rows, and column ITEM_BIT of each row must be a Number.
   * The store starts at stores index 0, and elements 7, 8 and 9 of the bit array pick stores 1, 2
   * and 3. A later set bit overrides an earlier one, so with bits 7 and 9 set the store is index
   * 3.
   */
  public void fillRowsVector(int ITEM_BIT, int id, int rowId, int vId, int q) {
    boolean test = false;

    if (test) {
      System.out.println("Second is started ....");
    }

    for (int i = 0; i < voucher.size(); i++) {

      Vector item = (Vector) voucher.get(i);
      TreeNode tn = null;

      boolean finished = false;

      boolean[] bits = sql.fg.getBits( ( (Number) item.get(ITEM_BIT)).intValue());
      Object store = stores.get(0);
      for (int ix = 0; ix < 3; ix++) {

        if (test) {
          System.out.println("... bit " + bits[ix + 7]);
        }
        if (bits[ix + 7]) {
          store = stores.get(1 + ix);
        }
      }

      if (test) {
        System.out.println("Store is... " + store + " / " + item.get(ITEM_BIT) +
                           "      Item is " + item);
      }

      tn = new TreeNode(item.get(id), item.get(rowId), item.get(vId),
                        item.get(q), finished, store);
      vItems.add(tn);
    }

    if (test) {
      System.out.println("Size of vector items is ... " + items.size());
      listVector(items);
    }

  }

  /**
   * Variant of genIssueVoucher that takes each row's store from fillRowsVector2.
   */
  public void genIssueVoucher3(Object id) {
    boolean test = false;
    manual = false;

    if (test) {
      System.out.println("Method gen IssueVoucher3... is started");
    }

    String query = sql.getRecepturesOfVoucherQuery(id);

    sellVoucher = id;

    fillRowsVector2(query, 2, 1, 0, 5);

    if (vItems.size() == 0) {
      if (test) {
        System.out.println("Voucher:" + id + " have zero rows...");
      }
      return;
    }

    initFormulas();

    if (test) {
      sql.fg.listVector(voucher);
      System.out.println("" + query);
      sql.fg.listVector(voucher);
      System.out.println("......................end of voucher");
      listVector(vItems);
      System.out.println("......................end of vItems");
    }

    genIssueVec();
    genVoucher();
    if (test) {
      System.out.println("Method gen IssueVoucher3... is ended");
    }
  }

  /**
   * Start time used for the elapsed times in the debug output of the manual steps.
   */
  long time = System.currentTimeMillis();

  /**
   * First of three manual steps: it loads the selected rows with their stores, sets manual mode
   * and ni, and loads the formulas. The caller then runs genIssueVoucher5part2 and
   * genIssueVoucher5part3 in that order. With no rows, canceled makes both later steps return.
   */
  public void genIssueVoucher5(String query, NewIntake ni) {

    time = System.currentTimeMillis();
    boolean test = false;
    canceled = false;

    manual = true;
    this.ni = ni;

    fillRowsVector2(query, 2, 1, 0, 5);

    if (vItems.size() == 0) {
      if (test) {
        System.out.println("You have selected zero rows...");
      }
      canceled = true;
      return;
    }

    initFormulas();

    if (test) {
      System.out.println("Formulas are initialized...." +
                         (System.currentTimeMillis() - time));
    }
  }

  public void genIssueVoucher5part2() {
    boolean test = false;

    if (canceled) {
      return;
    }

    genIssueVec();
    if (test) {
      System.out.println("Issue voucher is generated...." +
                         (System.currentTimeMillis() - time));
    }
  }

  /**
   * Writes the issue that part2 built, so it must run after part2, because genVoucher reads
   * issVec.
   */
  public void genIssueVoucher5part3() {
    boolean test = false;

    if (canceled) {
      return;
    }

    genVoucher();
    if (test) {
      System.out.println("Issue voucher is generated...." +
                         (System.currentTimeMillis() - time));
    }
  }

  public void genIssueVoucherThr2(final Object id) {
    boolean test = false;
    if (test) {
      System.out.println("Thread issuing is started....");
    }
    Thread thr = new Thread() {
      public void run() {
        genIssueVoucher3(id);
      }
    };
    thr.start();
  }

  /**
   * Same switch as genIssueVoucher2, but it leads to the variant that takes stores per row.
   */
  public void genIssueVoucher4(Object id) {
    boolean test = false;

    boolean autoIssuing = c.getBoolPar(c.AUTOMATIC_ISSUING);
    boolean autoIssuingThr = c.getBoolPar(c.AUT_ISSUING_THREAD);
    if (test) {
      System.out.println("Auto issuing is " + autoIssuing +
                         "     Thread is " + autoIssuingThr);
    }
    if (autoIssuing) {
      if (!autoIssuingThr) {
        genIssueVoucher3(id);
      }
      else {
        genIssueVoucherThr2(id);
      }
    }
  }

}
