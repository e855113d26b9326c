/*
 * Orders row maps by their "sort_key" string in natural String order, returning 1, 0 or -1; for
 * example, "b" against "a" gives 1. Each map needs a String "sort_key", since a null value throws
 * on toString.
 */
package com.sy.shiye.st.activity.profession;

import java.util.Comparator;
import java.util.HashMap;

final class SortKeyComparator implements Comparator {
	final ProfessionDataDetailIdIndexActivity activity;
	SortKeyComparator(final ProfessionDataDetailIdIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int compare(final Object o1, final Object o2) {
		final HashMap map0 = (HashMap)o1;
		final HashMap map1 = (HashMap)o2;
		final String key0 = ((String)map0.get("sort_key")).toString();
		final String key1 = ((String)map1.get("sort_key")).toString();
		// Equal keys give 0.
		if (key0.compareTo(key1) > 0) {
			return 1;
		}
		return key0.compareTo(key1) == 0 ? 0 : -1;
	}
}
