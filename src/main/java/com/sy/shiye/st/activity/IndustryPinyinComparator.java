/*
 * Orders maps by their "sort_key" string using String.compareTo, which compares char values one by
 * one; a map that lacks that key makes compare throw a NullPointerException.
 */
package com.sy.shiye.st.activity;

import java.util.Comparator;
import java.util.HashMap;

final class IndustryPinyinComparator implements Comparator {
    final RegisterAllIndustryActivity activity;

    IndustryPinyinComparator(RegisterAllIndustryActivity activity) {
        this.activity = activity;
    }

    public final int compare(Object object1, Object object2) {
        return ((String) ((HashMap) object1).get("sort_key")).compareTo((String) ((HashMap) object2).get("sort_key"));
    }
}
