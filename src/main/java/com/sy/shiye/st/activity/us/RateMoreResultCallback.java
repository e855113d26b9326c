/*
 * Routes a successful rating list result by request kind: a refresh goes to onRefreshResult, a
 * later page to onLoadMoreResult, and a first-page non-refresh load to showList.
 */
package com.sy.shiye.st.activity.us;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class RateMoreResultCallback implements MapHandler {
	final USRateMoreActivity activity;
	private final boolean isRefresh;

	RateMoreResultCallback(USRateMoreActivity activity, boolean isRefresh) {
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	@Override
	public void handle(HashMap result) {
		// "444" marks success. Any other code stops both spinners, rolls a failed load-more's page
		// back and keeps the current list.
		if ("444".equals((String) result.get("errorcode"))) {
			if (isRefresh) {
				activity.onRefreshResult((List) result.get("list_data1"));
			} else {
				// The load-more listener raises page before loading, so page > 1 here marks a
				// result for a following page.
				if (activity.page > 1) {
					activity.onLoadMoreResult((List) result.get("list_data1"));
				} else {
					activity.showList((List) result.get("list_data1"));
				}
			}
		} else {
			if (!isRefresh && activity.page > 1) {
				activity.page--;
			}
			activity.refreshLayout.setRefreshing(false);
			activity.refreshLayout.setLoading(false);
		}
	}
}
