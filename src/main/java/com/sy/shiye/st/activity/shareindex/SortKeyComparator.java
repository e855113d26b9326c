/*
 * Compares two row maps by their "sort_key" strings with String.compareTo, so the order follows
 * char codes and "B" comes before "a". Every row must carry a string sort_key.
 */
package com.sy.shiye.st.activity.shareindex;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Orders industry rows by their "sort_key".
 */
final class SortKeyComparator implements Comparator {

	final ReplayIdIndexActivity activity;

	SortKeyComparator(ReplayIdIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object o1, Object o2) {
		String key0 = (String) ((HashMap) o1).get("sort_key");
		String key1 = (String) ((HashMap) o2).get("sort_key");
		return key0.compareTo(key1);
	}
}
