package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

final class TurnoverRateChangeAscComparator implements Comparator {
    TurnoverRateChangeAscComparator(TurnoverRateActivity turnoverActivity) {
        this.activity = turnoverActivity;
    }

    final TurnoverRateActivity activity;

    public final int compare(Object x0, Object x1) {
        return compareChangeRate((HashMap) x0, (HashMap) x1);
    }

    /**
     * Orders by "changeRate" parsed as a number, smallest first, so "2%" sorts before "8.1%". "%"
     * is stripped from both only when the first value contains it. Null or unparseable values
     * sort after all others.
     */
    private static int compareChangeRate(HashMap hashMap, HashMap hashMap2) {
        int i = -1;
        try {
            String left = (String) hashMap.get("changeRate");
            String right = (String) hashMap2.get("changeRate");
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
            return Double.compare(parseChangeRate(hashMap), parseChangeRate(hashMap2));
        }
    }

    private static double parseChangeRate(HashMap hashMap) {
        try {
            return Double.parseDouble(((String) hashMap.get("changeRate")).replace("%", ""));
        } catch (Exception e) {
            return Double.NaN;
        }
    }
}
