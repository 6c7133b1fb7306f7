/*
 * Sorts a table of row vectors by up to four key columns, then merges adjacent rows whose keys
 * match into one row by adding their column 3 prices. Each sortingN orders rows by the first N
 * configured key columns, compared as text, and uses the price as the last tiebreak. The matching
 * groupingN merges neighbours that agree on those same N keys. Grouping only compares adjacent
 * rows, so the sort of the same depth must run first for every matching row to be merged. Both
 * steps work in place on the shared tableData and read the public key-column fields when they run.
 */
package com.torvabex.gxgastro.gui.bill;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class BillSums {
	/**
	 * Each element is a row Vector indexed by column. Column 3 must hold a Number price for
	 * grouping, and every configured key column must exist in each row or get throws.
	 */
	Vector tableData = new Vector();
	// Row for global sort by
	public int sortingRow = 6;
	/**
	 * The second, third and fourth key columns. Only the two-, three- and four-key sort and
	 * grouping methods use them, and callers may reassign any of them before sorting.
	 */
	public int sortingRow2 = 4;
	public int sortingRow3 = 5;
	public int sortingRow4 = 7;

	public void sorting1() {
		// Keys compare by their string form, so "10" sorts before "9" and a null cell sorts as the
		// text "null".
		Collections.sort(tableData, new Comparator() {
				double nexus = 1000;
				BigDecimal neXus = new BigDecimal(nexus);

				public int compare(Object o1, Object o2) {
					Vector v1 = (Vector) o1;
					Vector v2 = (Vector) o2;
					String s1 = "" + v1.get(sortingRow);
					String s2 = "" + v2.get(sortingRow);
					int c = s1.compareTo(s2);

					if (c != 0)
						return c;

					// Ties fall back to the price scaled by 1000 and truncated to an int. For
					// example, 12.5 becomes 12500, and prices that differ only below a thousandth
					// compare equal.
					int d1 =
						new BigDecimal("" + v1.get(3)).multiply(neXus).intValue();
					int d2 =
						new BigDecimal("" + v2.get(3)).multiply(neXus).intValue();

					// A negative result puts the lower price first within a key.
					return d1 - d2;
				}
			});

	}

	public void sorting2() {
		// sortiram vektor koji je dosad sortiran na prvoj koloni unutar te
		// prve kolone na drugoj koloni
		Collections.sort(tableData, new Comparator() {
				double nexus = 1000;
				BigDecimal neXus = new BigDecimal(nexus);

				public int compare(Object o1, Object o2) {
					Vector v1 = (Vector) o1;
					Vector v2 = (Vector) o2;
					String s1 = "" + v1.get(sortingRow);
					String s2 = "" + v2.get(sortingRow);
					int c = s1.compareTo(s2);

					if (c != 0)
						return c;
					// Only rows whose first key text matches reach the second key.
					s1 = "" + v1.get(sortingRow2);
					s2 = "" + v2.get(sortingRow2);
					c = s1.compareTo(s2);
					if (c != 0)
						return c;
					int d1 =
						new BigDecimal("" + v1.get(3)).multiply(neXus).intValue();
					int d2 =
						new BigDecimal("" + v2.get(3)).multiply(neXus).intValue();
					return d1 - d2;
				}
			});

	}

	public void sorting3() {

		Collections.sort(tableData, new Comparator() {
				double nexus = 1000;
				BigDecimal neXus = new BigDecimal(nexus);

				public int compare(Object o1, Object o2) {
					Vector v1 = (Vector) o1;
					Vector v2 = (Vector) o2;
					String s1 = "" + v1.get(sortingRow);
					String s2 = "" + v2.get(sortingRow);
					int c = s1.compareTo(s2);

					if (c != 0)
						return c;
					s1 = "" + v1.get(sortingRow2);
					s2 = "" + v2.get(sortingRow2);
					c = s1.compareTo(s2);
					if (c != 0)
						return c;
					// The third key is consulted only when the first two keys match.
					s1 = "" + v1.get(sortingRow3);
					s2 = "" + v2.get(sortingRow3);
					c = s1.compareTo(s2);
					if (c != 0)
						return c;
					int d1 =
						new BigDecimal("" + v1.get(3)).multiply(neXus).intValue();
					int d2 =
						new BigDecimal("" + v2.get(3)).multiply(neXus).intValue();
					return d1 - d2;
				}
			});

	}

	public void sorting4() {

		Collections.sort(tableData, new Comparator() {
				double nexus = 1000;
				BigDecimal neXus = new BigDecimal(nexus);

				public int compare(Object o1, Object o2) {
					Vector v1 = (Vector) o1;
					Vector v2 = (Vector) o2;
					String s1 = "" + v1.get(sortingRow);
					String s2 = "" + v2.get(sortingRow);
					int c = s1.compareTo(s2);

					if (c != 0)
						return c;
					s1 = "" + v1.get(sortingRow2);
					s2 = "" + v2.get(sortingRow2);
					c = s1.compareTo(s2);
					if (c != 0)
						return c;
					s1 = "" + v1.get(sortingRow3);
					s2 = "" + v2.get(sortingRow3);
					c = s1.compareTo(s2);
					if (c != 0)
						return c;
					// The fourth key decides before the price tiebreak.
					s1 = "" + v1.get(sortingRow4);
					s2 = "" + v2.get(sortingRow4);
					c = s1.compareTo(s2);
					if (c != 0)
						return c;
					int d1 =
						new BigDecimal("" + v1.get(3)).multiply(neXus).intValue();
					int d2 =
						new BigDecimal("" + v2.get(3)).multiply(neXus).intValue();
					return d1 - d2;
				}
			});

	}

	//----------------grupisanje
	public void grouping1() {
		boolean test = false;
		if (test)
			System.out.println("Grouping is started ...");
		// The bound is read again on every pass because removals shrink the table. With fewer than
		// two rows the loop does nothing.
		for (int i = 0; i < tableData.size() - 1; i++) {
			Vector row = (Vector) tableData.get(i);
			Vector row2 = (Vector) tableData.get(i + 1);

			if (groupVecs1(row, row2, sortingRow)) {
				// Removing the merged neighbour and stepping i back makes the next pass compare
				// the same row with its new neighbour. A run of three matching rows priced 1, 2
				// and 3 therefore ends as one row priced 6.
				tableData.remove(i + 1);
				i--;
			}
		}

	}

	public void grouping2() {
		boolean test = false;
		if (test)
			System.out.println("Grouping is started ...");
		for (int i = 0; i < tableData.size() - 1; i++) {
			Vector row = (Vector) tableData.get(i);
			Vector row2 = (Vector) tableData.get(i + 1);
			// This is the same merge loop as grouping1, but rows must also agree on the second
			// key.
			if (groupVecs1(row, row2, sortingRow, sortingRow2)) {
				tableData.remove(i + 1);
				i--;
			}
		}

	}

	public void grouping3() {
		boolean test = false;
		if (test)
			System.out.println("Grouping is started ...");
		for (int i = 0; i < tableData.size() - 1; i++) {
			Vector row = (Vector) tableData.get(i);
			Vector row2 = (Vector) tableData.get(i + 1);
			// Rows must agree on all three keys to merge.
			if (groupVecs1(row, row2, sortingRow, sortingRow2, sortingRow3)) {
				tableData.remove(i + 1);
				i--;
			}
		}

	}

	public void grouping4() {
		boolean test = false;
		if (test)
			System.out.println("Grouping is started ...");
		for (int i = 0; i < tableData.size() - 1; i++) {
			Vector row = (Vector) tableData.get(i);
			Vector row2 = (Vector) tableData.get(i + 1);
			// Rows must agree on all four keys to merge.
			if (groupVecs1(row, row2, sortingRow, sortingRow2, sortingRow3, sortingRow4)) {
				tableData.remove(i + 1);
				i--;
			}
		}

	}

	/**
	 * Merges the price of v2 into v1 when the key columns match and both
	 * prices have the same sign; returns true if v2 can be dropped.
	 */
	public boolean groupVecs1(Vector v1, Vector v2, int testrow) {
		int pricerow = 3;
		// A null key cell makes toString throw here, although sorting accepts nulls.
		String value1 = v1.get(testrow).toString();
		String value2 = v2.get(testrow).toString();

		// The cast requires column 3 to hold a Number in both rows; any other type throws
		// ClassCastException.
		double price1 = ((Number) v1.get(pricerow)).doubleValue();
		double price2 = ((Number) v2.get(pricerow)).doubleValue();

		// Zero counts with the negatives, so prices 0 and -2 merge but 0 and 2 do not. The
		// non-short-circuit & and | evaluate every comparison.
		if (value1.equals(value2) & ((price1 <= 0 & price2 <= 0) | (price1 > 0 & price2 > 0))) {
			BigDecimal total2 = new BigDecimal(v2.get(pricerow).toString());
			// A zero price adds nothing and v1 is left as it is, yet true is still returned and
			// the zero row is dropped.
			if (total2.doubleValue() != 0) {
				BigDecimal total1 = new BigDecimal(v1.get(pricerow).toString());
				total1 = total1.add(total2);

				// The sum replaces v1's price with a BigDecimal built from each value's text, so
				// 2.5 plus 1.2 stores exactly 3.7.
				v1.set(pricerow, total1);

			}
			return true;
		}
		return false;
	}

	/**
	 * Applies the same test and merge as the one-key version, but a second key column must also
	 * match by text.
	 */
	public boolean groupVecs1(Vector v1, Vector v2, int testrow, int testrow2) {
		int pricerow = 3;
		String value1 = v1.get(testrow).toString();
		String value2 = v2.get(testrow).toString();
		String value3 = v1.get(testrow2).toString();
		String value4 = v2.get(testrow2).toString();
		double price1 = ((Number) v1.get(pricerow)).doubleValue();
		double price2 = ((Number) v2.get(pricerow)).doubleValue();
		if (value1.equals(value2) & value3.equals(value4) & ((price1 <= 0 & price2 <= 0) | (price1 >
				0 & price2 > 0))) {
			BigDecimal total2 = new BigDecimal(v2.get(pricerow).toString());
			if (total2.doubleValue() != 0) {
				BigDecimal total1 = new BigDecimal(v1.get(pricerow).toString());
				total1 = total1.add(total2);
				v1.set(pricerow, total1);

			}
			return true;
		}
		return false;
	}

	/**
	 * Applies the same test and merge with three key columns that must all match by text.
	 */
	public boolean groupVecs1(Vector v1, Vector v2, int testrow, int testrow2, int testrow3) {
		int pricerow = 3;
		String value1 = v1.get(testrow).toString();
		String value2 = v2.get(testrow).toString();
		String value3 = v1.get(testrow2).toString();
		String value4 = v2.get(testrow2).toString();
		String value5 = v1.get(testrow3).toString();
		String value6 = v2.get(testrow3).toString();

		double price1 = ((Number) v1.get(pricerow)).doubleValue();
		double price2 = ((Number) v2.get(pricerow)).doubleValue();

		if (value1.equals(value2) & value3.equals(value4) & value5.equals(value6) & ((price1 <= 0 &
				price2 <= 0) | (price1 > 0 & price2 > 0))) {
			BigDecimal total2 = new BigDecimal(v2.get(pricerow).toString());
			if (total2.doubleValue() != 0) {
				BigDecimal total1 = new BigDecimal(v1.get(pricerow).toString());
				total1 = total1.add(total2);
				v1.set(pricerow, total1);

			}
			return true;
		}
		return false;
	}

	/**
	 * Applies the same test and merge with four key columns that must all match by text.
	 */
	public boolean groupVecs1(Vector v1, Vector v2, int testrow, int testrow2, int testrow3,
			int testrow4) {
		int pricerow = 3;
		String value1 = v1.get(testrow).toString();
		String value2 = v2.get(testrow).toString();
		String value3 = v1.get(testrow2).toString();
		String value4 = v2.get(testrow2).toString();
		String value5 = v1.get(testrow3).toString();
		String value6 = v2.get(testrow3).toString();
		String value7 = v1.get(testrow4).toString();
		String value8 = v2.get(testrow4).toString();
		double price1 = ((Number) v1.get(pricerow)).doubleValue();
		double price2 = ((Number) v2.get(pricerow)).doubleValue();
		if (value1.equals(value2) & value3.equals(value4) & value5.equals(value6) &
				value7.equals(value8) & ((price1 <= 0 & price2 <= 0) | (price1 > 0 & price2 > 0))) {
			BigDecimal total2 = new BigDecimal(v2.get(pricerow).toString());
			if (total2.doubleValue() != 0) {

				BigDecimal total1 = new BigDecimal(v1.get(pricerow).toString());
				total1 = total1.add(total2);

				v1.set(pricerow, total1);

			}
			return true;
		}
		return false;
	}

}
