/*
 * Ascending comparator for trade rows held as HashMap, keyed on the "avg" string. compare casts
 * both objects and defers to compareAvg, which parses the values with Double.parseDouble. On any
 * exception, compareAvg falls back to parseAvg for each row separately.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

final class TradeMoreAvgAscComparator implements Comparator {
    TradeMoreAvgAscComparator(TradeMoreActivity tradeMoreActivity) {
        this.activity = tradeMoreActivity;
    }

    final TradeMoreActivity activity;

    public final int compare(Object lhs, Object rhs) {
        return compareAvg((HashMap) lhs, (HashMap) rhs);
    }

    /**
     * Orders by "avg" parsed as a number, smallest first, so "3%" sorts before "12.5%". "%" is
     * stripped from both when either value contains it. Null or unparseable values sort before
     * all others.
     */
    private static int compareAvg(HashMap row, HashMap otherRow) {
        int i = -1;
        try {
            String left = (String) row.get("avg");
            String right = (String) otherRow.get("avg");
            // Checking either side lets "5" versus "3%" strip the "%" before parsing, so the mixed
            // pair compares as 5.0 against 3.0 without throwing.
            if (left.contains("%") || right.contains("%")) {
                left = left.replace("%", "");
                right = right.replace("%", "");
                if (Double.parseDouble(left) > Double.parseDouble(right)) {
                    return 1;
                }
                if (Double.parseDouble(left) < Double.parseDouble(right)) {
                    return -1;
                }
                return 0;
            }
            if (Double.parseDouble(left) > Double.parseDouble(right)) {
                return 1;
            }
            if (Double.parseDouble(left) < Double.parseDouble(right)) {
                return -1;
            }
            return 0;
        } catch (Exception e) {
            // Reached when a value is null or unparseable. For example, "abc" versus "2%" becomes
            // Double.compare(-Infinity, 2.0) = -1, putting the bad row first.
            return Double.compare(parseAvg(row), parseAvg(otherRow));
        }
    }

    private static double parseAvg(HashMap row) {
        try {
            return Double.parseDouble(((String) row.get("avg")).replace("%", ""));
        } catch (Exception e) {
            // Negative infinity is the lowest double, so bad values sort first in this ascending
            // order. Two bad values compare equal.
            return Double.NEGATIVE_INFINITY;
        }
    }
}
