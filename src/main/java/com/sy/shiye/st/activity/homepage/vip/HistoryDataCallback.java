/*
 * Routes a loaded history response into the activity. When the lists are present, the refresh flag
 * and the activity's pageNum decide whether they replace the shown data, are appended as a further
 * page, or build the adapter on first load.
 */
package com.sy.shiye.st.activity.homepage.vip;

import java.util.HashMap;
import java.util.List;
import com.sy.shiye.st.util.MapHandler;

final class HistoryDataCallback implements MapHandler {
	private final VipPolicyDetailHistoryActivity activity;
	private final boolean refresh;

	HistoryDataCallback(VipPolicyDetailHistoryActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public final void handle(HashMap map) {
		// Only errorcode "444" carries the lists; any other code ends both indicators and rolls a
		// failed load-more's pageNum back.
		if ("444".equals((String) map.get("errorcode"))) {
			if (refresh) {
				activity.refreshData((List) map.get("list_data1"),
						(List) map.get("list_data2"));
			} else if (activity.pageNum > 1) {
				activity.loadMoreStore((List) map.get("list_data1"),
						(List) map.get("list_data2"));
			} else {
				activity.initAdapter((List) map.get("list_data1"),
						(List) map.get("list_data2"));
			}
		} else {
			if (!refresh && activity.pageNum > 1)
				activity.pageNum--;
			activity.freshView.setRefreshing(false);
			activity.freshView.setLoading(false);
		}
	}
}
