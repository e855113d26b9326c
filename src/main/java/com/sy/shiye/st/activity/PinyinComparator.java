/*
 * Orders HashMap rows by the String stored under "sort_key", using String.compareTo, which
 * compares UTF-16 code units.
 */
package com.sy.shiye.st.activity;

import java.util.Comparator;
import java.util.HashMap;

final class PinyinComparator implements Comparator {
    final RegisterIndustryActivity activity;

    PinyinComparator(RegisterIndustryActivity activity) {
        this.activity = activity;
    }

    public final int compare(Object object1, Object object2) {
        // Throws ClassCastException for arguments that are not HashMaps, and NullPointerException
        // when either row has no sort_key.
        return ((String) ((HashMap) object1).get("sort_key")).compareTo((String) ((HashMap) object2).get("sort_key"));
    }
}
