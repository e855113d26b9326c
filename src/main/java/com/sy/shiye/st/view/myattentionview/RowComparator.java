/*
 * Orders company rows, each a list whose element 0 is the name, by the cell at the view's
 * sortState + 1, in the direction given by the view's ascending flag.
 */
package com.sy.shiye.st.view.myattentionview;

import java.util.Comparator;
import java.util.List;

final class RowComparator implements Comparator {
	final CompanyListParser parent;

	RowComparator(CompanyListParser parent) {
		this.parent = parent;
	}

	@Override
	public final int compare(Object left, Object right) {
		return compareRows((List) left, (List) right);
	}

	/**
	 * 列表比较，"--" 的值按排序方向排到末尾
	 */
	private int compareRows(List list1, List list2) {
		try {
			// A "--" cell keeps this sentinel and so sorts after ordinary values: in ascending
			// order 99999999 is larger, and in descending order -99999999 is smaller. For example,
			// ascending "3.5%" against "--" compares 3.5 with 99999999 and returns -1.
			double value1 = parent.view.ascending ? 99999999.0D
					: -99999999.0D;
			double value2 = parent.view.ascending ? 99999999.0D
					: -99999999.0D;
			if (!"--".equals(list1.get(parent.view.sortState + 1))) {
				value1 = Double.parseDouble(((String) list1
						.get(parent.view.sortState + 1)).replaceAll("%", ""));
			}
			if (!"--".equals(list2.get(parent.view.sortState + 1))) {
				value2 = Double.parseDouble(((String) list2
						.get(parent.view.sortState + 1)).replaceAll("%", ""));
			}
			if (parent.view.ascending) {
				if (value1 > value2) {
					return 1;
				} else if (value1 < value2) {
					return -1;
				} else {
					return 0;
				}
			} else {
				if (value1 < value2) {
					return 1;
				} else if (value1 > value2) {
					return -1;
				} else {
					return 0;
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return 0;
	}
}
