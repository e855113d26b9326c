/*
 * Orders the slice maps by the numeric value of their "scale" string, larger first. Equal scales
 * give 0, so the stable Collections.sort keeps their insertion order.
 */
package com.sy.shiye.st.charview.finance;

import java.util.Comparator;
import java.util.HashMap;

/**
 * 按scale降序排列
 */
final class ScaleComparator implements Comparator {
    final DepositDataTask owner;

    ScaleComparator(DepositDataTask depositDataTask) {
        this.owner = depositDataTask;
    }

    @Override
    public final int compare(final Object map1, final Object map2) {
        HashMap tempMap1 = (HashMap) map1;
        HashMap tempMap2 = (HashMap) map2;
        // Example: comparing "75.0" with "25.0" returns -1, so the 75 share sorts first.
        return Double.parseDouble((String) tempMap1.get("scale")) > Double
                .parseDouble((String) tempMap2.get("scale")) ? -1
                : Double.parseDouble((String) tempMap1.get("scale")) < Double
                .parseDouble((String) tempMap2.get("scale")) ? 1
                : 0;
    }
}
