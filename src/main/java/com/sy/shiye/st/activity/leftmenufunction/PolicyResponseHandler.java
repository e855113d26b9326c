/*
 * Applies a policy list response. On errorcode "444", a refresh passes "list_data1" to
 * refreshItems; otherwise showType "3" appends it and any other value shows it as the first page.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

final class PolicyResponseHandler implements MapHandler {
	private final PolicyActivity activity;

	private final boolean isRefresh;

	PolicyResponseHandler(PolicyActivity activity, boolean isRefresh) {
		this.activity = activity;
		this.isRefresh = isRefresh;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void handle(HashMap data) {
		 if ("444".equals((String) data.get("errorcode"))) {
         	if (isRefresh) {
         		PolicyActivity.refreshItems(activity, (List<HashMap<String, String>>) data.get("list_data1"));
 			} else {
 				if ("3".equals(activity.showType)) {// 加载更多
 					PolicyActivity.appendItems(activity, (List<HashMap<String, String>>) data.get("list_data1"));
 				}else{// 请求第一页
 					activity.showItems((List<HashMap<String, String>>) data.get("list_data1"));
 				}
 			}
		} else {
			// A failed response only stops the refresh spinner and keeps the current items.
			activity.refreshLayout.setRefreshing(false);
		}
	}

}
