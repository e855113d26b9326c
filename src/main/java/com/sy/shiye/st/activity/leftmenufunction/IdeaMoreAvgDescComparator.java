package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

// Orders by "avg", highest first; values may carry a percent sign.
final class IdeaMoreAvgDescComparator implements Comparator {
    final IdeaMoreActivity activity;

    IdeaMoreAvgDescComparator(final IdeaMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        return compareAvgDesc((HashMap) o, (HashMap) o2);
    }

    /**
     * A larger average returns -1 and sorts first. For example, "5%" against "2.5%" compares 5
     * with 2.5 and returns -1, and equal values return 0.
     */
    private static int compareAvgDesc(final HashMap hashMap, final HashMap hashMap2) {
        int n = -1;
        try {
            final String s = (String) hashMap.get((Object) "avg");
            final String s2 = (String) hashMap2.get((Object) "avg");
            // Only the first value decides whether "%" is stripped from both. A "%" on the second
            // value alone makes parsing throw.
            if (s.contains((CharSequence) "%")) {
                final String replace = s.replace((CharSequence) "%", (CharSequence) "");
                final String replace2 = s2.replace((CharSequence) "%", (CharSequence) "");
                if (Double.parseDouble(replace) <= Double.parseDouble(replace2)) {
                    if (Double.parseDouble(replace) < Double.parseDouble(replace2)) {
                        n = 1;
                    } else {
                        n = 0;
                    }
                }
            } else if (Double.parseDouble(s) <= Double.parseDouble(s2)) {
                if (Double.parseDouble(s) < Double.parseDouble(s2)) {
                    n = 1;
                } else {
                    n = 0;
                }
            }
        } catch (Exception ex) {
            // A missing or unparsable value sorts after every parsed average.
            n = Double.compare(parseAvg(hashMap2), parseAvg(hashMap));
        }
        return n;
    }

    private static double parseAvg(final HashMap hashMap) {
        try {
            return Double.parseDouble(((String) hashMap.get((Object) "avg")).replace((CharSequence) "%", (CharSequence) ""));
        } catch (Exception ex) {
            return Double.NEGATIVE_INFINITY;
        }
    }
}
