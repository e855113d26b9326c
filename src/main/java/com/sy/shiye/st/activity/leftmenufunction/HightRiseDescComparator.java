package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

// Orders by "rise", highest first; values may carry a percent sign.
final class HightRiseDescComparator implements Comparator {
    final HightRiseActivity activity;

    HightRiseDescComparator(final HightRiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        return compareRiseDesc((HashMap) o, (HashMap) o2);
    }

    /**
     * A larger rise returns -1 and sorts first. For example, "-1.2%" against "0.8%" compares -1.2
     * with 0.8 and returns 1, so "0.8%" goes first.
     */
    private static int compareRiseDesc(final HashMap hashMap, final HashMap hashMap2) {
        int n = -1;
        try {
            final String s = (String) hashMap.get((Object) "rise");
            final String s2 = (String) hashMap2.get((Object) "rise");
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
            // A missing or unparsable value sorts after every parsed rise.
            n = Double.compare(parseRise(hashMap2), parseRise(hashMap));
        }
        return n;
    }

    private static double parseRise(final HashMap hashMap) {
        try {
            return Double.parseDouble(((String) hashMap.get((Object) "rise")).replace((CharSequence) "%", (CharSequence) ""));
        } catch (Exception ex) {
            return Double.NEGATIVE_INFINITY;
        }
    }
}
