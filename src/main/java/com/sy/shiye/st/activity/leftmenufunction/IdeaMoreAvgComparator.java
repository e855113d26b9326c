/*
 * Orders idea-more rows by ascending numeric "avg", where each row is a HashMap holding that value
 * as a String. compare only casts both rows and delegates to compareAvgValues. Whenever parsing
 * throws, hasAvg decides the order instead of the numeric comparison.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

final class IdeaMoreAvgComparator implements Comparator {
    final IdeaMoreActivity activity;
    IdeaMoreAvgComparator(IdeaMoreActivity ideamoreactivity) {
        activity=ideamoreactivity;
    }
	public int compare(Object lhs, Object rhs) {
		HashMap map0 = (HashMap) lhs;
		HashMap map1 = (HashMap) rhs;
		return compareAvgValues(map0, map1);
	}

	/**
	 * Sorts rows by ascending "avg". If either value has a "%", it is stripped from both values
	 * before parsing. Rows with a missing or unparsable value sort first. Example: "3.5%" vs "1.2%" gives 1.
	 */
	private static int compareAvgValues(HashMap map0, HashMap map1) {
		// The -1 start value never survives, because the try either assigns a result or throws
		// into the catch, which also assigns one.
		int result = -1;
		try {
			String avg0 = (String) map0.get("avg");
			String avg1 = (String) map1.get("avg");
			if (avg0.contains("%") || avg1.contains("%")) {
				String rise_value0 = avg0.replace("%", "");
				String rise_value1 = avg1.replace("%", "");
				if (Double.parseDouble(rise_value0) > Double.parseDouble(rise_value1)) {
					result = 1;
				} else if (Double.parseDouble(rise_value0) < Double.parseDouble(rise_value1)) {
					result = -1;
				} else {
					result = 0;
				}
			} else {
				if (Double.parseDouble(avg0) > Double.parseDouble(avg1)) {
					result = 1;
				} else if (Double.parseDouble(avg0) < Double.parseDouble(avg1)) {
					result = -1;
				} else {
					result = 0;
				}
			}
		} catch (Exception e) {
			// Example: "x" vs "2.0" makes parseDouble throw, and hasAvg gives 0 - 1 = -1, so the
			// "x" row comes first; two invalid rows give 0 and tie.
			result = (hasAvg(map0) ? 1 : 0) - (hasAvg(map1) ? 1 : 0);
		}
		return result;
	}

	/**
	 * Returns true only if the value, with every "%" removed, parses as a double; a null or
	 * non-String value returns false through the caught exception.
	 */
	private static boolean hasAvg(HashMap map) {
		try {
			Double.parseDouble(((String) map.get("avg")).replace("%", ""));
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
