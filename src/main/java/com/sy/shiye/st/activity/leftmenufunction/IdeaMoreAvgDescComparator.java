/*
 * Sorts IdeaMoreActivity's rows by the string under "avg", largest first. The direct path parses
 * both values, stripping "%" when the left one has it, and keeps the initial -1 when the left
 * value is larger. On any exception it compares parseAvg values in swapped order, where a missing
 * or unparsable value becomes negative infinity.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

// Orders by "avg", highest first; values may carry a percent sign.
final class IdeaMoreAvgDescComparator implements Comparator {
    final IdeaMoreActivity activity;

    IdeaMoreAvgDescComparator(final IdeaMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(final Object lhs, final Object rhs) {
        return compareAvgDesc((HashMap) lhs, (HashMap) rhs);
    }

    private static int compareAvgDesc(final HashMap row, final HashMap otherRow) {
        // Example: "7%" against "4%" fails the <= test and returns -1, so the 7 row goes first.
        // "4" against "7%" throws in parseDouble and goes to the catch.
        int n = -1;
        try {
            final String left = (String) row.get("avg");
            final String right = (String) otherRow.get("avg");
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
            // A missing or unparsable value sorts after every parsed average.
            n = Double.compare(parseAvg(otherRow), parseAvg(row));
        }
        return n;
    }

    private static double parseAvg(final HashMap row) {
        try {
            return Double.parseDouble(((String) row.get("avg")).replace("%", ""));
        } catch (Exception ex) {
            return Double.NEGATIVE_INFINITY;
        }
    }
}
