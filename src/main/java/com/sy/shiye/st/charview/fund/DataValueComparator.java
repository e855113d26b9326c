package com.sy.shiye.st.charview.fund;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Orders group rows ascending by the numeric dataValue string.
 */
final class DataValueComparator implements Comparator {
    final TradePieTask task;

    DataValueComparator(TradePieTask tradePieTask) {
        this.task = tradePieTask;
    }

    @Override
    public final int compare(Object left, Object right) {
        return compareValues((HashMap) left, (HashMap) right);
    }

    private static int compareValues(HashMap leftMap, HashMap rightMap) {
        int result = -1;
        try {
            // A missing value makes parseDouble(null) throw. The catch then returns -1 whichever
            // side is missing.
            if (Double.parseDouble((String) leftMap.get("dataValue")) > Double.parseDouble((String) rightMap.get("dataValue"))) {
                result = 1;
            } else {
                result = Double.parseDouble((String) leftMap.get("dataValue")) < Double.parseDouble((String) rightMap.get("dataValue")) ? -1 : 0;
            }
        } catch (Exception e) {
            // result stays -1 when a value cannot be parsed
        }
        return result;
    }
}
