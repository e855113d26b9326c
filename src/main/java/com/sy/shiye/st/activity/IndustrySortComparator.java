package com.sy.shiye.st.activity;

import java.util.Comparator;
import java.util.HashMap;

final class IndustrySortComparator implements Comparator
{
	final IndustryActivity activity;

	IndustrySortComparator(IndustryActivity paramIndustryActivity)
	{
		activity = paramIndustryActivity;
	}

	/**
	 * Sorts ascending by sort_key; equal keys give 0. A null sort_key throws.
	 */
	public final int compare(Object paramObject1, Object paramObject2)
	{
		return ((String) ((HashMap) paramObject1).get("sort_key")).toString()
				.compareTo(((String) ((HashMap) paramObject2).get("sort_key")).toString());
	}
}
