/*
 * Orders Double values ascending for CostStructureTask's min/max sort. Equal values, and any
 * comparison involving NaN, return 0.
 */
package com.sy.shiye.st.charview.us.finance;

import java.util.Comparator;

final class DoubleComparator implements Comparator {
	final CostStructureTask task;

	DoubleComparator(CostStructureTask costStructureTask) {
		this.task = costStructureTask;
	}

	public final int compare(Object first, Object second) {
		Double left = (Double) first;
		Double right = (Double) second;
		if (left.doubleValue() < right.doubleValue()) {
			return -1;
		}
		if (left.doubleValue() > right.doubleValue()) {
			return 1;
		}

		return 0;
	}
}
