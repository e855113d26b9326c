/*
 * Comparator that orders pie entry maps by their numeric "scale" string, largest first: it returns
 * −1 when the first is larger, 1 when smaller and 0 when equal. A non-numeric scale throws out of
 * Collections.sort into parseData's catch.
 */
package com.sy.shiye.st.charview.finance;

import java.util.Comparator;
import java.util.HashMap;

final class ValueDescendingComparator implements Comparator {

    final DebtPieLoadTask task;

    ValueDescendingComparator(final DebtPieLoadTask task) {
        this.task = task;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        HashMap map1 = (HashMap) o1;
        HashMap map2 = (HashMap) o2;
        return (Double.parseDouble((String) map1.get("scale"))
                > Double.parseDouble((String) map2.get("scale")) ? -1
                : (Double.parseDouble((String) map1.get("scale"))
                < Double.parseDouble((String) map2.get("scale")) ? 1 : 0));
    }
}
