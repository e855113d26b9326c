/*
 * Handles the result map of a headline request for HeadlineActivity, routing the list under
 * "list_data1" to refresh, append or first show according to the refresh flag and the activity's
 * showType.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class HeadlineDataCallback implements MapHandler {
    final HeadlineActivity activity;
	private final boolean isRefresh;

	HeadlineDataCallback(HeadlineActivity headlineActivity, boolean blnRefresh) {
		activity = headlineActivity;
		isRefresh = blnRefresh;
	}

	@Override
	public final void handle(HashMap map) {
		// Only error code "444" carries data; any other code just stops the swipe refresh spinner.
		if ("444".equals((String) map.get("errorcode"))) {
			if (isRefresh) {
				HeadlineActivity.refreshList(activity, (List) map.get("list_data1"));
			} else {
				// showType "3" is the value LoadMoreListener sets, so a non-refresh load then
				// appends.
				if ("3".equals(activity.showType)) {
					HeadlineActivity.appendList(activity, (List) map.get("list_data1"));
				} else {
					activity.showList((List) map.get("list_data1"));
				}
			}
		} else {
			activity.refreshLayout.setRefreshing(false);
		}
	}
}
