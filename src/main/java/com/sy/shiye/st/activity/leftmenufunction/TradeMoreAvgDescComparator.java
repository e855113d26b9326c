/*
 * Descending comparator for trade rows keyed on "avg". avgText normalises each value before
 * compareAvg parses it. It strips "%" and turns null, non-string or unparseable values into
 * "-Infinity", so rows with bad values sink to the end.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

final class TradeMoreAvgDescComparator implements Comparator {
    TradeMoreAvgDescComparator(TradeMoreActivity tradeMoreActivity) {
        this.activity = tradeMoreActivity;
    }

    final TradeMoreActivity activity;

    public final int compare(Object lhs, Object rhs) {
        return compareAvg((HashMap) lhs, (HashMap) rhs);
    }

    /**
     * Orders by "avg" parsed as a number, largest first, so "12.5%" sorts before "3%". "%" is
     * stripped from each value. Null or unparseable values sort last.
     */
    private static int compareAvg(HashMap row, HashMap otherRow) {
        int i = -1;
        try {
            // For example, "12.5%" becomes "12.5", while null becomes "-Infinity", which
            // parseDouble reads as negative infinity.
            String left = avgText(row);
            String right = avgText(otherRow);
            if (left.contains("%")) {
                left = left.replace("%", "");
                right = right.replace("%", "");
                if (Double.parseDouble(left) > Double.parseDouble(right)) {
                    return -1;
                }
                if (Double.parseDouble(left) < Double.parseDouble(right)) {
                    return 1;
                }
                return 0;
            }
            if (Double.parseDouble(left) > Double.parseDouble(right)) {
                return -1;
            }
            if (Double.parseDouble(left) < Double.parseDouble(right)) {
                return 1;
            }
            return 0;
        } catch (Exception e) {
            return i;
        }
    }

    private static String avgText(HashMap map) {
        Object value = map.get("avg");
        if (value instanceof String) {
            String s = ((String) value).replace("%", "");
            try {
                // A literal "NaN" parses without error, so it is rejected here. NaN would make
                // both the > and < tests false and compare equal to everything.
                if (!Double.isNaN(Double.parseDouble(s))) {
                    return s;
                }
            } catch (NumberFormatException e) {
            }
        }
        // This text parses to the lowest double. In this descending order such rows therefore sort
        // after every real value, and two of them compare equal.
        return "-Infinity";
    }
}
