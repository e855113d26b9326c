package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

// Orders by "currPrice", highest first; values may carry a percent sign.
final class CurrPriceDescComparator implements Comparator {
    final HighPriceActivity activity;

    CurrPriceDescComparator(final HighPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        return compareCurrPriceDesc((HashMap) o, (HashMap) o2);
    }

    /**
     * A larger price returns -1 and sorts first. For example, "12.5%" against "3%" compares 12.5
     * with 3 and returns -1, and equal values return 0.
     */
    private static int compareCurrPriceDesc(final HashMap hashMap, final HashMap hashMap2) {
        int n = -1;
        try {
            final String s = (String) hashMap.get((Object) "currPrice");
            final String s2 = (String) hashMap2.get((Object) "currPrice");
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
            // A missing or unparsable value sorts after every parsed price.
            n = Double.compare(parseCurrPrice(hashMap2), parseCurrPrice(hashMap));
        }
        return n;
    }

    private static double parseCurrPrice(final HashMap hashMap) {
        try {
            return Double.parseDouble(((String) hashMap.get((Object) "currPrice")).replace((CharSequence) "%", (CharSequence) ""));
        } catch (Exception ex) {
            return Double.NEGATIVE_INFINITY;
        }
    }
}
