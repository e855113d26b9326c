/*
 * Orders full rows from the panel's items by one numeric cell for SortTask2. The cell read is at
 * the panel's index + 1, because cell 0 of each row is its title. The panel's expanded flag picks
 * the direction: true sorts ascending and false sorts descending.
 */
package com.sy.shiye.st.charview.stocktable;

import java.util.Comparator;
import java.util.List;

final class RowComparator3 implements Comparator {
	final SortTask2 task;

	@Override
	public final int compare(Object first, Object second) {
		List d1 = (List) first;
		List d2 = (List) second;
		return this.compareRows(d1, d2);
	}

	// "--" 的数据无论升序降序都排在最后
	private int compareRows(List row1, List row2) {
		try {
			double d1, d2;
			if ("--".equals(row1
					.get(task.listener.builder.chart.index + 1))) {
				// "--" becomes +9.9999999E7 when ascending and -9.9999999E7 when descending, so it
				// lands at the end unless a real value exceeds that magnitude.
				if (task.listener.builder.chart.expanded) {
					d1 = 9.9999999E07;
				} else {
					d1 = -9.9999999E07;
				}
			} else {
				// Percent signs are stripped, so "12.5%" compares as 12.5.
				d1 = Double.parseDouble(((String) row1
						.get(task.listener.builder.chart.index + 1))
						.replaceAll("%", ""));
			}

			if ("--".equals(row2
					.get(task.listener.builder.chart.index + 1))) {
				if (task.listener.builder.chart.expanded) {
					d2 = 9.9999999E07;
				} else {
					d2 = -9.9999999E07;
				}
			} else {
				d2 = Double.parseDouble(((String) row2
						.get(task.listener.builder.chart.index + 1))
						.replaceAll("%", ""));
			}

			// When descending, the larger value returns -1 so it comes first. For example, 3
			// against 7 returns 1, which puts 7 ahead.
			if (!task.listener.builder.chart.expanded) {
				if (d1 < d2) {
					return 1;
				}
				if (d1 > d2) {
					return -1;
				}
				return 0;
			}
			if (d1 > d2) {
				return 1;
			}
			if (d1 < d2) {
				return -1;
			}
			return 0;

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		// Unreadable cells sort after every number and "--", in either direction.
		boolean ok1 = isNumber(row1);
		boolean ok2 = isNumber(row2);
		return ok1 == ok2 ? 0 : (ok1 ? -1 : 1);
	}

	/**
	 * "--" counts as a number here, so it ranks with the numeric cells, ahead of unreadable ones.
	 */
	private boolean isNumber(List row) {
		Object cell = row.get(task.listener.builder.chart.index + 1);
		if ("--".equals(cell)) {
			return true;
		}
		try {
			Double.parseDouble(((String) cell).replaceAll("%", ""));
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	RowComparator3(SortTask2 task) {
		this.task = task;
	}
}
