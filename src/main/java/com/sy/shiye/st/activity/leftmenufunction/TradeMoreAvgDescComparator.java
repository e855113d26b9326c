package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

final class TradeMoreAvgDescComparator implements Comparator {
    TradeMoreAvgDescComparator(TradeMoreActivity tradeMoreActivity) {
        this.activity = tradeMoreActivity;
    }

    final TradeMoreActivity activity;

    public final int compare(Object x0, Object x1) {
        return compareAvg((HashMap) x0, (HashMap) x1);
    }

    /**
     * Orders by "avg" parsed as a number, largest first, so "12.5%" sorts before "3%". "%" is
     * stripped from both only when the first value contains it. Null or unparseable values return
     * -1.
     */
    private static int compareAvg(HashMap hashMap, HashMap hashMap2) {
        int i = -1;
        try {
            String str = (String) hashMap.get("avg");
            String str2 = (String) hashMap2.get("avg");
            if (str.contains("%")) {
                str = str.replace("%", "");
                str2 = str2.replace("%", "");
                if (Double.parseDouble(str) > Double.parseDouble(str2)) {
                    return -1;
                }
                if (Double.parseDouble(str) < Double.parseDouble(str2)) {
                    return 1;
                }
                return 0;
            }
            if (Double.parseDouble(str) > Double.parseDouble(str2)) {
                return -1;
            }
            if (Double.parseDouble(str) < Double.parseDouble(str2)) {
                return 1;
            }
            return 0;
        } catch (Exception e) {
            return i;
        }
    }
}
