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
            // A missing or unparseable value is read as negative infinity, so it sorts first
            // whichever side it is on.
            if (parseValue(leftMap) > parseValue(rightMap)) {
                result = 1;
            } else {
                result = parseValue(leftMap) < parseValue(rightMap) ? -1 : 0;
            }
        } catch (Exception e) {
            // result stays -1 if the comparison fails
        }
        return result;
    }

    private static double parseValue(HashMap map) {
        try {
            return Double.parseDouble((String) map.get("dataValue"));
        } catch (Exception e) {
            return Double.NEGATIVE_INFINITY;
        }
    }
}
