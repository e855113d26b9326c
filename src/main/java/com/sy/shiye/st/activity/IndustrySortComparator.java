package com.sy.shiye.st.activity;

import java.util.Comparator;
import java.util.HashMap;

final class IndustrySortComparator implements Comparator
{
	final IndustryActivity activity;

	IndustrySortComparator(IndustryActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Sorts ascending by sort_key; equal keys give 0. A null sort_key throws.
	 */
	public final int compare(Object lhs, Object rhs)
	{
		return ((String) ((HashMap) lhs).get("sort_key")).toString()
				.compareTo(((String) ((HashMap) rhs).get("sort_key")).toString());
	}
}
