package com.sy.shiye.st.activity.leftmenufunction;

import java.util.Comparator;
import java.util.HashMap;

// Orders by "currPrice", lowest first; values may carry a percent sign.
final class CurrPriceAscComparator implements Comparator {
    final HighPriceActivity activity;

    CurrPriceAscComparator(final HighPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        return compareCurrPriceAsc((HashMap) o, (HashMap) o2);
    }

    /**
     * A smaller price returns -1 and sorts first. For example, "3%" against "12.5%" returns -1,
     * the reverse returns 1, and equal values return 0.
     */
    private static int compareCurrPriceAsc(final HashMap hashMap, final HashMap hashMap2) {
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
                        n = -1;
                    } else {
                        n = 0;
                    }
                } else {
                    n = 1;
                }
            } else if (Double.parseDouble(s) <= Double.parseDouble(s2)) {
                if (Double.parseDouble(s) < Double.parseDouble(s2)) {
                    n = -1;
                } else {
                    n = 0;
                }
            } else {
                n = 1;
            }
        } catch (Exception ex) {
            // A missing or unparsable value is placed ahead of a valid one; two valid values are
            // compared with "%" removed from both.
            final Double d = priceOf(hashMap);
            final Double d2 = priceOf(hashMap2);
            if (d == null) {
                n = d2 == null ? 0 : -1;
            } else if (d2 == null) {
                n = 1;
            } else {
                n = d < d2 ? -1 : (d > d2 ? 1 : 0);
            }
        }
        return n;
    }

    private static Double priceOf(final HashMap hashMap) {
        try {
            return Double.valueOf(((String) hashMap.get((Object) "currPrice")).replace((CharSequence) "%", (CharSequence) ""));
        } catch (Exception ex) {
            return null;
        }
    }
}
