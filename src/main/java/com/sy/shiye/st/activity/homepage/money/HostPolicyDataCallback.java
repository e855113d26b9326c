/*
 * On errorcode "444", hands the parsed "list_data1" fund list to MoneyHostPolicyMoreActivity. A
 * swipe refresh replaces the list through refreshList, and a first load builds it with showList.
 * Any other errorcode only stops the refresh spinner.
 */
package com.sy.shiye.st.activity.homepage.money;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

 final class HostPolicyDataCallback implements MapHandler {
	HostPolicyDataCallback(MoneyHostPolicyMoreActivity activity, boolean isRefresh) {
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	public final void handle(HashMap map) {
		if ("444".equals((String) map.get("errorcode"))) {
			if (isRefresh) {
				MoneyHostPolicyMoreActivity.refreshList(activity, (List) map.get("list_data1"));
			}else {
				activity.showList((List) map.get("list_data1"));
			}
		} else {
			activity.refreshLayout.setRefreshing(false);
		}
	}

	private final MoneyHostPolicyMoreActivity activity;
	private final boolean isRefresh;
}
