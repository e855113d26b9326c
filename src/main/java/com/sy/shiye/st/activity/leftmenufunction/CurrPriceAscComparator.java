/*
 * Sorts HighPriceActivity's HashMap rows by the string under "currPrice", smallest number first.
 * compare casts both arguments and delegates to a static routine that first parses the two strings
 * directly. If any step throws, it falls back to priceOf, which strips "%" and yields null for a
 * missing or unparsable value. The stored activity reference is not read here.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

// Orders by "currPrice", lowest first; values may carry a percent sign.
final class CurrPriceAscComparator implements Comparator {
    final HighPriceActivity activity;

    CurrPriceAscComparator(final HighPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(final Object lhs, final Object rhs) {
        return compareCurrPriceAsc((HashMap) lhs, (HashMap) rhs);
    }

    /**
     * Every path overwrites the initial -1. Only the left value decides whether "%" is stripped:
     * "5%" against "3%" compares 5 with 3 and returns 1.
     */
    private static int compareCurrPriceAsc(final HashMap row, final HashMap otherRow) {
        int n = -1;
        try {
            final String left = (String) row.get("currPrice");
            final String right = (String) otherRow.get("currPrice");
            if (left.contains("%")) {
                final String leftDigits = left.replace("%", "");
                final String rightDigits = right.replace("%", "");
                if (Double.parseDouble(leftDigits) <= Double.parseDouble(rightDigits)) {
                    if (Double.parseDouble(leftDigits) < Double.parseDouble(rightDigits)) {
                        n = -1;
                    } else {
                        n = 0;
                    }
                } else {
                    n = 1;
                }
            } else if (Double.parseDouble(left) <= Double.parseDouble(right)) {
                if (Double.parseDouble(left) < Double.parseDouble(right)) {
                    n = -1;
                } else {
                    n = 0;
                }
            } else {
                n = 1;
            }
        } catch (Exception ex) {
            // A missing or unparsable value is placed ahead of a valid one; two valid values are
            // compared with "%" removed from both.
            final Double leftValue = priceOf(row);
            final Double rightValue = priceOf(otherRow);
            if (leftValue == null) {
                // Two missing or unparsable values count as equal; one missing on the left alone
                // gives -1.
                n = rightValue == null ? 0 : -1;
            } else if (rightValue == null) {
                n = 1;
            } else {
                n = leftValue < rightValue ? -1 : (leftValue > rightValue ? 1 : 0);
            }
        }
        return n;
    }

    private static Double priceOf(final HashMap row) {
        try {
            return Double.valueOf(((String) row.get("currPrice")).replace("%", ""));
        } catch (Exception ex) {
            return null;
        }
    }
}
