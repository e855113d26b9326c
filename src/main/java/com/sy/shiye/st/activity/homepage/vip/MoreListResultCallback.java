/*
 * Routes a finished list request to the activity. On errorcode "444", list_data1 replaces the
 * content when refresh is set, is appended when pageIndex is above 1, and otherwise is bound as a
 * fresh adapter. Any other errorcode only stops the refresh spinner.
 */
package com.sy.shiye.st.activity.homepage.vip;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class MoreListResultCallback implements MapHandler {
	private final VipPolicyMoreActivity activity;
	private final boolean refresh;

	MoreListResultCallback(VipPolicyMoreActivity vipPolicyMoreActivity, boolean refresh) {
		activity = vipPolicyMoreActivity;
		this.refresh = refresh;
	}

	@Override
	public final void handle(HashMap map) {
		if ("444".equals((String) map.get("errorcode"))) {
			List list = (List) map.get("list_data1");
			if (refresh) {
				activity.refreshData(list);
			} else if (activity.pageIndex > 1) {
				activity.appendData(list);
			} else {
				activity.bindAdapter(list);
			}
		} else {
			activity.refreshLayout.setRefreshing(false);
		}

	}
}
