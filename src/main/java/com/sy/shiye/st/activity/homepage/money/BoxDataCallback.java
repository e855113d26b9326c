/*
 * Applies the parsed fund list to MoneyBoxActivity on errorcode "444". The activity's pageIndex
 * and the isRefresh flag pick one of three paths: a refresh or a first load takes the header entry
 * and shows the rest, and a later page is appended.
 */
package com.sy.shiye.st.activity.homepage.money;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

 final class BoxDataCallback implements MapHandler {
	BoxDataCallback(MoneyBoxActivity activity, boolean isRefresh) {
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	public final void handle(HashMap map) {
		List data = null;
		if ("444".equals((String) map.get("errorcode"))) {
			data = (List) map.get("list_data1");
			if (data == null)
				return;
			// on a first page the leading entry is shown as the header, the rest as the list
			if (isRefresh) {
				if (!data.isEmpty()) {
					MoneyBoxActivity.showFundInfo(activity, (HashMap) data.get(0));
					data.remove(0);
				}
				MoneyBoxActivity.refreshList(activity, data);
			} else if (activity.pageIndex > 1) {
				MoneyBoxActivity.loadMoreList(activity, data);
			} else {
				if (!data.isEmpty()) {
					MoneyBoxActivity.showFundInfo(activity, (HashMap) data.get(0));
					data.remove(0);
				}
				activity.showList(data);
			}
		} else {
			// A missing or different errorcode only stops both the refresh and load-more
			// indicators and leaves the list as it was.
			activity.refreshLayout.setRefreshing(false);
			activity.refreshLayout.setLoading(false);
		}
	}

	private final MoneyBoxActivity activity;
	private final boolean isRefresh;
}
