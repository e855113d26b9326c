/*
 * Orders low-price rows by descending numeric "currPrice", with the same parsing as the ascending
 * comparator but negated results. Only the left value's "%" triggers stripping, so a "%" on the
 * right alone makes parseDouble throw, and the fallback decides. The fallback swaps the operands,
 * and parseCurrPrice maps invalid values to negative infinity.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

final class LowPriceCurrPriceDescComparator implements Comparator {
    final LowPriceActivity activity;
    LowPriceCurrPriceDescComparator(LowPriceActivity lowpriceactivity) {
        activity=lowpriceactivity;
    }

	public int compare(Object lhs, Object rhs) {
		HashMap map0 = (HashMap) lhs;
		HashMap map1 = (HashMap) rhs;
		return compareCurrPrice(map0, map1);
	}

	/**
	 * Sorts rows by descending "currPrice". If the left value has a "%", it is stripped from both
	 * values. A missing or unparsable value sorts after all numeric values. Example:
	 * "8.1" vs "9.0" gives 1.
	 */
	private static int compareCurrPrice(HashMap map0, HashMap map1) {
		int result = -1;
		try {
			String currPrice0 = (String) map0.get("currPrice");
			String currPrice1 = (String) map1.get("currPrice");
			if (currPrice0.contains("%")) {
				String rise_value0 = currPrice0.replace("%", "");
				String rise_value1 = currPrice1.replace("%", "");
				if (Double.parseDouble(rise_value0) > Double.parseDouble(rise_value1)) {
					result = -1;
				} else if (Double.parseDouble(rise_value0) < Double.parseDouble(rise_value1)) {
					result = 1;
				} else {
					result = 0;
				}
			} else {
				if (Double.parseDouble(currPrice0) > Double.parseDouble(currPrice1)) {
					result = -1;
				} else if (Double.parseDouble(currPrice0) < Double.parseDouble(currPrice1)) {
					result = 1;
				} else {
					result = 0;
				}
			}
		} catch (Exception e) {
			// Example: map0 "abc" and map1 "2.0" give Double.compare(2.0, -Infinity) = 1, so the
			// invalid map0 sorts after map1; two invalid values give 0.
			result = Double.compare(parseCurrPrice(map1.get("currPrice")), parseCurrPrice(map0.get("currPrice")));
		}
		return result;
	}

	/**
	 * Negative infinity, rather than NaN, is what lets the swapped comparison push an invalid row
	 * to the end in descending order.
	 */
	private static double parseCurrPrice(Object value) {
		try {
			return Double.parseDouble(((String) value).replace("%", ""));
		} catch (Exception e) {
			return Double.NEGATIVE_INFINITY;
		}
	}
}
