/*
 * Compares two rows, each a List of strings, by the entry at one fixed column index so that larger
 * numbers come first. The main path parses both strings directly, and any exception during that
 * path hands over to a fallback that ranks unparsable values lowest.
 */
package com.sy.shiye.st.charview.stocktable;

import java.util.Comparator;
import java.util.List;

// Orders rows descending by the numeric value in one column; a '%' sign is ignored
final class ColumnComparator implements Comparator {
	 ColumnComparator(SortClickListener owner, int column) {
			this.owner = owner;
			this.column = column;
		}
final SortClickListener owner;
private final int column;

@Override
public final int compare(Object left, Object right) {
	return this.compareColumn(((List)left), ((List)right));
}

private int compareColumn(List left, List right) {
	try {
		String message = "lhs.get(indexCum)= " + (String) left.get(this.column);
		
		String leftValue = (String) left.get(this.column);
		String rightValue = (String) right.get(this.column);
		// Only the left value is tested for '%', and both sides are then stripped, so "12.5%"
		// against "3%" compares 12.5 with 3 and returns -1.
		if(((String) left.get(this.column)).contains("%")) {
			leftValue = leftValue.replace("%", "");
			rightValue = rightValue.replace("%", "");
			if(((double)Double.parseDouble(leftValue)) > ((double)Double.parseDouble(rightValue))) {
				return -1;
			}

			if(((double)Double.parseDouble(leftValue)) < ((double)Double.parseDouble(rightValue))) {
				return 1;
			}

			return 0;
		}

		if(((double)Double.parseDouble(leftValue)) > ((double)Double.parseDouble(rightValue))) {
			return -1;
		}

		if(((double)Double.parseDouble(leftValue)) < ((double)Double.parseDouble(rightValue))) {
			return 1;
		}

		return 0;
	}
	catch(Exception ignored) {
		double leftNumber = this.valueOf(left);
		double rightNumber = this.valueOf(right);
		return leftNumber > rightNumber ? -1 : (leftNumber < rightNumber ? 1 : 0);
	}
	}

// Reads the column as a number with any '%' removed; a value that does not parse sorts last
private double valueOf(List row) {
	try {
		return Double.parseDouble(((String) row.get(this.column)).replace("%", ""));
	}
	catch(Exception e) {
		return Double.NEGATIVE_INFINITY;
	}
}
}
