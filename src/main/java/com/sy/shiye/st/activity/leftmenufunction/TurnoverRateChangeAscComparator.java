/*
 * Ascending comparator for turnover rows keyed on the "changeRate" string. compare casts both
 * objects and defers to compareChangeRate, which parses both values as doubles. On any exception,
 * compareChangeRate falls back to parseChangeRate, which strips "%" from each value separately.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

final class TurnoverRateChangeAscComparator implements Comparator {
    TurnoverRateChangeAscComparator(TurnoverRateActivity turnoverActivity) {
        this.activity = turnoverActivity;
    }

    final TurnoverRateActivity activity;

    public final int compare(Object lhs, Object rhs) {
        return compareChangeRate((HashMap) lhs, (HashMap) rhs);
    }

    /**
     * Orders by "changeRate" parsed as a number, smallest first, so "2%" sorts before "8.1%". "%"
     * is stripped from both only when the first value contains it. Null or unparseable values
     * sort after all others.
     */
    private static int compareChangeRate(HashMap row, HashMap otherRow) {
        int i = -1;
        try {
            String left = (String) row.get("changeRate");
            String right = (String) otherRow.get("changeRate");
            // Only the first value is checked. For "5" versus "3%", "3%" is parsed unstripped and
            // throws, so the fallback compares 5.0 with 3.0 and returns 1.
            if (left.contains("%")) {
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
            // Double.compare gives a consistent order even when one or both values failed to
            // parse.
            return Double.compare(parseChangeRate(row), parseChangeRate(otherRow));
        }
    }

    private static double parseChangeRate(HashMap row) {
        try {
            return Double.parseDouble(((String) row.get("changeRate")).replace("%", ""));
        } catch (Exception e) {
            // Double.compare ranks NaN above every other double, so bad values come last in this
            // ascending order. Two NaNs compare equal.
            return Double.NaN;
        }
    }
}
