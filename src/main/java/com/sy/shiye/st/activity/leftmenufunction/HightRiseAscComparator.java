/*
 * Sorts HightRiseActivity's rows by "rise", smallest first. compare delegates to a static routine
 * that compares the two strings as numbers, stripping "%" only when the left value has one. If any
 * step throws, it falls back to parseRise, which strips "%" from each value and turns a missing or
 * unparsable one into NaN.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

// Orders by "rise", lowest first; values may carry a percent sign.
final class HightRiseAscComparator implements Comparator {
    final HightRiseActivity activity;

    HightRiseAscComparator(final HightRiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(final Object lhs, final Object rhs) {
        return compareRiseAsc((HashMap) lhs, (HashMap) rhs);
    }

    private static int compareRiseAsc(final HashMap row, final HashMap otherRow) {
        int n = -1;
        try {
            final String left = (String) row.get("rise");
            final String right = (String) otherRow.get("rise");
            // Example: "-1.5%" against "2%" gives -1. "1" against "2%" throws in parseDouble and
            // is settled in the catch, comparing 1 with 2.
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
            // A missing or unparsable value sorts after every parsed rise.
            n = Double.compare(parseRise(row), parseRise(otherRow));
        }
        return n;
    }

    private static double parseRise(final HashMap row) {
        try {
            return Double.parseDouble(((String) row.get("rise")).replace("%", ""));
        } catch (Exception ex) {
            return Double.NaN;
        }
    }
}
