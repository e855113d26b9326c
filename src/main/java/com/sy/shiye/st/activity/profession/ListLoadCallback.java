package com.sy.shiye.st.activity.profession;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

/**
 * reload chooses refreshData over bindAdapter. Both get list_data1, which is null if the
 * converter did not set it.
 */
final class ListLoadCallback implements MapHandler {
	final ProfessionDataDetailCpIndexActivity activity;
	private final boolean reload;
	ListLoadCallback(final ProfessionDataDetailCpIndexActivity activity, final boolean reload) {
		this.activity = activity;
		this.reload = reload;
	}

	@Override
	public final void handle(final HashMap result) {
		if (reload) {
			ProfessionDataDetailCpIndexActivity.refreshData(activity, (List)result.get("list_data1"));
		} else {
			activity.bindAdapter((List)result.get("list_data1"));
		}
	}
}
