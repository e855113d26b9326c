/*
 * Orders industry maps by their sort_key strings with String.compareTo, so keys sort by character
 * code and case counts; both maps need a non-null sort_key.
 */
package com.sy.shiye.st.activity.sns;

import java.util.Comparator;
import java.util.HashMap;

final class IndustryComparator implements Comparator<Object> {
	
	final SNSChatingIndustryActivity activity;
	
	IndustryComparator(SNSChatingIndustryActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public int compare(Object lhs, Object rhs) {
		HashMap<String, String> map1 = (HashMap<String, String>) lhs;
		HashMap<String, String> map2 = (HashMap<String, String>) rhs;
		String key1 = map1.get("sort_key");
		String key2 = map2.get("sort_key");
		return key1.toString().compareTo(key2.toString());
	}
	
}
