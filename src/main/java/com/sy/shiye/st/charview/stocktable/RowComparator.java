/*
 * Orders full table rows by the numeric value of the column chosen in StockTableView. The value is
 * read at cell currentIndex + 1, because cell 0 holds the row name. Percent signs are stripped
 * before parsing, and the direction comes from the owner's ascending flag.
 */
package com.sy.shiye.st.charview.stocktable;

import java.util.Comparator;
import java.util.List;

final class RowComparator implements Comparator {
	final SortTask task;

	RowComparator(SortTask task) {
		this.task = task;
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		return this.compareRows((List) lhs, (List) rhs);
	}

	private int compareRows(List row0, List row1) {
		int result = -1;
		try {
			double resultOne = -99999999.0D;
			double resultTwo = -99999999.0D;
			// "--" and other non-numeric cells become -99999999 when descending and 99999999 when
			// ascending, so such cells sort last either way.
			if ("--".equals(row0.get(task.parent.parent.owner.currentIndex + 1))) {
				if (!task.parent.parent.owner.ascending) {
					resultOne = -99999999.0D;
				} else {
					resultOne = 99999999.0D;
				}
			} else {
				try {
					resultOne = Double.parseDouble(((String) row0
							.get(task.parent.parent.owner.currentIndex + 1)).replaceAll("%", ""));
				} catch (NumberFormatException e) {
					resultOne = task.parent.parent.owner.ascending ? 99999999.0D : -99999999.0D;
				}
			}
			if ("--".equals(row1.get(task.parent.parent.owner.currentIndex + 1))) {
				if (task.parent.parent.owner.ascending) {
					resultTwo = 99999999.0D;
				} else {
					resultTwo = -99999999.0D;
				}
			} else {
				try {
					resultTwo = Double.parseDouble(((String) row1
							.get(task.parent.parent.owner.currentIndex + 1)).replaceAll("%", ""));
				} catch (NumberFormatException e) {
					resultTwo = task.parent.parent.owner.ascending ? 99999999.0D : -99999999.0D;
				}
			}
			// Descending puts larger values first. For example, ascending, "5%" against "--"
			// compares 5 with 99999999 and gives -1, so the numeric row comes first. Descending
			// compares 5 with -99999999 and again gives -1.
			if (!task.parent.parent.owner.ascending) {
				if (resultOne < resultTwo) {
					result = 1;
				} else if (resultOne > resultTwo) {
					result = -1;
				} else {
					result = 0;
				}
			} else if (resultOne > resultTwo) {
				result = 1;
			} else if (resultOne < resultTwo) {
				result = -1;
			} else {
				result = 0;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Two non-numeric cells compare as equal, so their relative order depends on the sort.
		return result;
	}
}
