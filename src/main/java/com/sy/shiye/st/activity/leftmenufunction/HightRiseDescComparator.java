/*
 * Sorts HightRiseActivity's rows by "rise", largest first. The direct path parses both strings,
 * stripping "%" when the left value has one, and keeps the initial -1 when the left value is
 * larger. On any exception it compares parseRise values in swapped order, where a missing or
 * unparsable value becomes negative infinity.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

// Orders by "rise", highest first; values may carry a percent sign.
final class HightRiseDescComparator implements Comparator {
    final HightRiseActivity activity;

    HightRiseDescComparator(final HightRiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(final Object lhs, final Object rhs) {
        return compareRiseDesc((HashMap) lhs, (HashMap) rhs);
    }

    private static int compareRiseDesc(final HashMap row, final HashMap otherRow) {
        // Example: "3%" against "1%" fails the <= test and returns -1, so the 3 row goes first;
        // "1%" against "3%" returns 1.
        int n = -1;
        try {
            final String left = (String) row.get("rise");
            final String right = (String) otherRow.get("rise");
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
            // A missing or unparsable value sorts after every parsed rise.
            n = Double.compare(parseRise(otherRow), parseRise(row));
        }
        return n;
    }

    private static double parseRise(final HashMap row) {
        try {
            return Double.parseDouble(((String) row.get("rise")).replace("%", ""));
        } catch (Exception ex) {
            return Double.NEGATIVE_INFINITY;
        }
    }
}
