/*
 * Applies a parsed fund list to MoneyTypeDetailActivity on errorcode "444". A refresh refills the
 * shown fundList in place, and a first load builds it with showList. Any other errorcode only
 * stops the refresh spinner.
 */
package com.sy.shiye.st.activity.homepage.money;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class TypeDetailDataCallback implements MapHandler {
	TypeDetailDataCallback(MoneyTypeDetailActivity activity, boolean isRefresh) {
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	public final void handle(HashMap map) {
		if ("444".equals((String) map.get("errorcode"))) {
			List data = (List) map.get("list_data1");
			if (isRefresh) {
				// replace the shown list in place, or build it if none is shown yet
				if (activity.fundList != null)
					activity.fundList.clear();

				// When data is null an existing list stays cleared, so a refresh with no parsed
				// list shows it empty.
				if (activity.fundList != null && data != null)
					activity.fundList.addAll(data);
				else if (activity.fundList == null && data != null) {
					// The early return skips the notify, since showList has just set a fresh
					// adapter.
					activity.showList(data);
					activity.refreshLayout.setRefreshing(false);
					return;
				}
				if (activity.adapter != null && activity.listView != null)
					activity.adapter.notifyDataSetChangedAndClearCachedViews();
				activity.refreshLayout.setRefreshing(false);
			} else {
				activity.showList(data);
			}
		} else {
			activity.refreshLayout.setRefreshing(false);
		}
	}

	private final MoneyTypeDetailActivity activity;
	private final boolean isRefresh;
}
