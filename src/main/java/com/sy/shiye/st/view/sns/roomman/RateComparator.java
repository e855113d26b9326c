/*
 * Orders rows of the view's shared items by the column chosen in a tab, for TabSortTask's sort.
 * The column compared is selectedIndex + 1 of each row, read as a number after removing "%", and
 * sortAscending sets the direction.
 */
package com.sy.shiye.st.view.sns.roomman;

import java.util.Comparator;
import java.util.List;

final class RateComparator implements Comparator {

    final TabSortTask task;

    RateComparator(TabSortTask task) {
        this.task = task;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        return compareRates((List) lhs, (List) rhs);
    }

    private int compareRates(List list1, List list2) {
        // Remains -1 if NumberFormatException escapes. Other exceptions, such as a row too short
        // for the column, propagate to Collections.sort.
        int result = -1;
        try {
            double val1;
            double val2;
            // "--" values are pushed to the end whatever the sort direction
            if ("--".equals(list1.get(task.clickListener.runnable.view.selectedIndex + 1))) {
                // Descending gives "--" the value -99999999, which sorts after every real rate,
                // while ascending gives +99999999, which is also last. In a descending sort, "5%"
                // against "--" compares 5 with -99999999 and returns -1, putting "5%" first.
                val1 = !task.clickListener.runnable.view.sortAscending ? -9.9999999E07 : 9.9999999E07;
            } else {
                val1 = parseRate(list1.get(task.clickListener.runnable.view.selectedIndex + 1),
                        !task.clickListener.runnable.view.sortAscending ? -9.9999999E07 : 9.9999999E07);
            }
            if ("--".equals(list2.get(task.clickListener.runnable.view.selectedIndex + 1))) {
                val2 = task.clickListener.runnable.view.sortAscending ? 9.9999999E07 : -9.9999999E07;
            } else {
                val2 = parseRate(list2.get(task.clickListener.runnable.view.selectedIndex + 1),
                        task.clickListener.runnable.view.sortAscending ? 9.9999999E07 : -9.9999999E07);
            }
            if (!task.clickListener.runnable.view.sortAscending) {
                result = (val1 < val2 ? 1 : (val1 > val2 ? -1 : 0));
            } else {
                result = (val1 > val2 ? 1 : (val1 < val2 ? -1 : 0));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A value that fails to parse sorts together with the "--" values.
        return result;
    }

    /**
     * Returns fallback for text that is not a number once every "%" is removed; "12.5%" gives
     * 12.5, and "abc" gives the fallback.
     */
    private double parseRate(Object value, double fallback) {
        try {
            return Double.parseDouble(((String) value).replaceAll("%", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return fallback;
        }
    }
}
