/*
 * Orders table rows by one column holding numbers that may carry a percent sign, following the
 * ascending flag of the table that the sort header belongs to.
 */
package com.sy.shiye.st.charview.stocktable;

import java.util.Comparator;
import java.util.List;

final class PercentComparator implements Comparator {
    final SortHeaderClickListener2 header;
	private final int column;

	PercentComparator(final SortHeaderClickListener2 header, final int column) {
		super();
		this.header = header;
		this.column = column;
	}
	
	@Override
	public int compare(final Object o1, final Object o2) {
		return this.compareValues((List) o1, (List) o2);
	}
	
	private int compareValues(final List one, final List two) {
		int result = 0;
		try {
			// Every "%" is stripped before parsing, so "12.5%" against "3%" compares 12.5 with 3:
			// ascending yields 1 and descending yields -1.
			final double oneVal = Double.parseDouble(((String)one.get(this.column)).replaceAll("%", ""));
			final double twoVal = Double.parseDouble(((String)two.get(this.column)).replaceAll("%", ""));
			if (this.header.table.ascending) {
				if (oneVal > twoVal) {
					result = 1;
				}
				else if (oneVal < twoVal) {
					result = -1;
				}
			}
			else {
				if (oneVal < twoVal) {
					result = 1;
				}
				else if (oneVal > twoVal) {
					result = -1;
				}
			}
		}
		catch (Exception e) {
			
		}
		// A cell that is missing, not a string or not a parsable number lands in the empty catch
		// and leaves result at 0, so such rows compare as equal.
		return result;
	}
}
