/*
 * Routes the parsed policy list to MoneyPolicyActivity on errorcode "444". A refresh replaces the
 * list through refreshList, a pageIndex above 1 appends through loadMoreList, and otherwise
 * showList builds it.
 */
package com.sy.shiye.st.activity.homepage.money;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class PolicyDataCallback implements MapHandler {
	PolicyDataCallback(MoneyPolicyActivity activity, boolean isRefresh) {
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	public final void handle(HashMap map) {
		try {
			if ("444".equals((String) map.get("errorcode"))) {
				if (isRefresh)
					MoneyPolicyActivity.refreshList(activity, (List) map.get("list_data1"));
				else if (activity.pageIndex > 1)
					MoneyPolicyActivity.loadMoreList(activity, (List) map.get("list_data1"));
				else
					activity.showList((List) map.get("list_data1"));
			} else {
				activity.refreshLayout.setRefreshing(false);
				activity.refreshLayout.setLoading(false);
			}
		} catch (Exception e) {
			// An exception while handing the list over ends the same way as a different errorcode,
			// with both the refresh and load-more indicators stopped.
			e.printStackTrace();
			activity.refreshLayout.setRefreshing(false);
			activity.refreshLayout.setLoading(false);
		}
	}

	private final MoneyPolicyActivity activity;
	private final boolean isRefresh;
}
