/*
 * Orders low-rise rows by descending numeric "rise", with the ordinary results negated. When the
 * left value has a "%", both values are stripped; otherwise only the right value is stripped
 * before parsing. Parsing failures fall to invalidRank, which ranks an unparsable value as 1 and a
 * parsable one as 0.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

final class LowRiseRiseDescComparator implements Comparator {
    final LowRiseActivity activity;
    LowRiseRiseDescComparator(LowRiseActivity lowriseactivity) {
        activity=lowriseactivity;
    }
	public int compare(Object lhs, Object rhs) {
		HashMap map0 = (HashMap) lhs;
		HashMap map1 = (HashMap) rhs;
		return compareRise(map0, map1);
	}

	/**
	 * Sorts rows by descending "rise". A "%" is stripped from either value. Missing or
	 * unparsable values sort after all others. Example: "1.2%" vs "3.5%" gives 1.
	 */
	private static int compareRise(HashMap map0, HashMap map1) {
		int result = -1;
		try {
			String rise0 = (String) map0.get("rise");
			String rise1 = (String) map1.get("rise");
			if (rise0.contains("%")) {
				String rise_value0 = rise0.replace("%", "");
				String rise_value1 = rise1.replace("%", "");
				if (Double.parseDouble(rise_value0) > Double.parseDouble(rise_value1)) {
					result = -1;
				} else if (Double.parseDouble(rise_value0) < Double.parseDouble(rise_value1)) {
					result = 1;
				} else {
					result = 0;
				}
			} else {
				// Example: "2.0" vs "1.5%" compares 2.0 with 1.5 and gives -1, so "2.0" comes
				// first.
				if (Double.parseDouble(rise0) > Double.parseDouble(rise1.replace("%", ""))) {
					result = -1;
				} else if (Double.parseDouble(rise0) < Double.parseDouble(rise1.replace("%", ""))) {
					result = 1;
				} else {
					result = 0;
				}
			}
		} catch (Exception e) {
			// Example: "x" vs "3.0" gives 1 - 0 = 1, so "x" sorts after "3.0"; two invalid rows
			// give 0.
			result = invalidRank(map0) - invalidRank(map1);
		}
		return result;
	}

	private static int invalidRank(HashMap map) {
		try {
			Double.parseDouble(((String) map.get("rise")).replace("%", ""));
			return 0;
		} catch (Exception e) {
			return 1;
		}
	}
}
