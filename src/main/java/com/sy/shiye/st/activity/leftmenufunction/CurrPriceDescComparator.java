/*
 * Sorts HighPriceActivity's rows by "currPrice", largest number first, with the same structure as
 * the ascending comparator. In the direct path a larger left value keeps the initial -1, and only
 * "smaller" (1) and "equal" (0) are assigned. On any exception it compares the parsed values in
 * swapped order, and parseCurrPrice turns a missing or unparsable value into negative infinity.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

// Orders by "currPrice", highest first; values may carry a percent sign.
final class CurrPriceDescComparator implements Comparator {
    final HighPriceActivity activity;

    CurrPriceDescComparator(final HighPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(final Object lhs, final Object rhs) {
        return compareCurrPriceDesc((HashMap) lhs, (HashMap) rhs);
    }

    private static int compareCurrPriceDesc(final HashMap row, final HashMap otherRow) {
        // Example: "8%" against "5%" fails the <= test, leaving -1, so the 8 row goes first; "5%"
        // against "5%" gives 0.
        int n = -1;
        try {
            final String left = (String) row.get("currPrice");
            final String right = (String) otherRow.get("currPrice");
            if (left.contains("%")) {
                final String leftDigits = left.replace("%", "");
                final String rightDigits = right.replace("%", "");
                if (Double.parseDouble(leftDigits) <= Double.parseDouble(rightDigits)) {
                    if (Double.parseDouble(leftDigits) < Double.parseDouble(rightDigits)) {
                        n = 1;
                    } else {
                        n = 0;
                    }
                }
            } else if (Double.parseDouble(left) <= Double.parseDouble(right)) {
                if (Double.parseDouble(left) < Double.parseDouble(right)) {
                    n = 1;
                } else {
                    n = 0;
                }
            }
        } catch (Exception ex) {
            // A missing or unparsable value sorts after every parsed price.
            n = Double.compare(parseCurrPrice(otherRow), parseCurrPrice(row));
        }
        return n;
    }

    private static double parseCurrPrice(final HashMap row) {
        try {
            return Double.parseDouble(((String) row.get("currPrice")).replace("%", ""));
        } catch (Exception ex) {
            return Double.NEGATIVE_INFINITY;
        }
    }
}
