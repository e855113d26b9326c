/*
 * Orders pie entry maps by their "scale" string parsed as a double, with larger shares first.
 */
package com.sy.shiye.st.charview.company.chart;

import java.util.Comparator;
import java.util.HashMap;

//desc
final class ScaleDescComparator implements Comparator {
    final PieDataLoader owner;

    ScaleDescComparator(PieDataLoader owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        HashMap left = (HashMap) o1;
        HashMap right = (HashMap) o2;

        // Returns -1 when the left share is larger, giving descending order; for example, "65.0"
        // vs "10.0" gives -1. Equal shares, or "NaN" shares, give 0.
        return Double.parseDouble((String) left.get("scale")) > Double.parseDouble((String) right.get("scale")) ? -1
                : Double.parseDouble((String) left.get("scale")) < Double.parseDouble((String) right.get("scale")) ? 1 : 0;
    }

}
