/*
 * Orders companyList rows for the tab sort by the numeric cell at sortState + 1, reading sortState
 * and ascending from the view through the task and click-listener chain. "%" signs are removed
 * before parsing. Cells that are "--" or not numbers get plus or minus 9.9999999E7, so in either
 * direction they follow any real value smaller in size.
 */
package com.sy.shiye.st.view.myattentionview;

import java.util.Comparator;
import java.util.List;

final class TabRowComparator implements Comparator {
    final TabSwitchTask task;

    TabRowComparator(TabSwitchTask tabSwitchTask) {
        this.task = tabSwitchTask;
    }

    @Override
    public final int compare(Object left, Object right) {
        return compareRows((List) left, (List) right);
    }

    private int compareRows(List list, List list2) {
        // -1 is the result for "comes first" in either order. A cell that is not a number
        // sorts like a missing value.
        int i = -1;
        try {
            double d;
            double d2;
            // "--" marks a missing value, which always sorts last
            if ("--".equals(list.get(this.task.owner.owner.view.sortState + 1))) {
                if (this.task.owner.owner.view.ascending) {
                    d = 9.9999999E7d;
                } else {
                    d = -9.9999999E7d;
                }
            } else {
                d = parseCell((String) list.get(this.task.owner.owner.view.sortState + 1), this.task.owner.owner.view.ascending ? 9.9999999E7d : -9.9999999E7d);
            }
            if ("--".equals(list2.get(this.task.owner.owner.view.sortState + 1))) {
                if (this.task.owner.owner.view.ascending) {
                    d2 = 9.9999999E7d;
                } else {
                    d2 = -9.9999999E7d;
                }
            } else {
                d2 = parseCell((String) list2.get(this.task.owner.owner.view.sortState + 1), this.task.owner.owner.view.ascending ? 9.9999999E7d : -9.9999999E7d);
            }
            // Example: ascending with 3 and 5 gives -1, so 3 comes first; descending with 3 and 5
            // gives 1, so 5 comes first; equal values give 0.
            if (this.task.owner.owner.view.ascending) {
                if (d > d2) {
                    i = 1;
                } else if (d == d2) {
                    i = 0;
                }
            } else if (d < d2) {
                i = 1;
            } else if (d == d2) {
                i = 0;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Example: "12.5%" parses as 12.5, and "abc" returns the missing value passed in.
     */
    private static double parseCell(String s, double missing) {
        try {
            return Double.parseDouble(s.replaceAll("%", ""));
        } catch (NumberFormatException e) {
            return missing;
        }
    }
}
