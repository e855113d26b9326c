package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

final class TradeMoreAvgAscComparator implements Comparator {
    TradeMoreAvgAscComparator(TradeMoreActivity tradeMoreActivity) {
        this.activity = tradeMoreActivity;
    }

    final TradeMoreActivity activity;

    public final int compare(Object x0, Object x1) {
        return compareAvg((HashMap) x0, (HashMap) x1);
    }

    /**
     * Orders by "avg" parsed as a number, smallest first, so "3%" sorts before "12.5%". "%" is
     * stripped from both when either value contains it. Null or unparseable values sort before
     * all others.
     */
    private static int compareAvg(HashMap hashMap, HashMap hashMap2) {
        int i = -1;
        try {
            String left = (String) hashMap.get("avg");
            String right = (String) hashMap2.get("avg");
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
            return Double.compare(parseAvg(hashMap), parseAvg(hashMap2));
        }
    }

    private static double parseAvg(HashMap hashMap) {
        try {
            return Double.parseDouble(((String) hashMap.get("avg")).replace("%", ""));
        } catch (Exception e) {
            return Double.NEGATIVE_INFINITY;
        }
    }
}
