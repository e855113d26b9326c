/*
 * Routes parsed announcement rows to AttentionUSCpNoticeActivity. Only errorcode "444" carries
 * data. A refresh replaces the list through refreshList, showType "2" (set by load-more) appends
 * through appendList, and any other case shows the rows as a new list. Any other code only stops
 * the refresh spinner.
 */
package com.sy.shiye.st.activity.myview;

import java.util.HashMap;
import java.util.List;

import com.sy.shiye.st.util.MapHandler;

/** 处理返回的列表数据 */
final class CpNoticeDataCallback implements MapHandler {
	final AttentionUSCpNoticeActivity activity;

	private final boolean refresh;

	CpNoticeDataCallback(AttentionUSCpNoticeActivity parent,
			boolean isRefresh) {
		activity = parent;

		this.refresh = isRefresh;
	}

	@Override
	public final void handle(HashMap hashMap) {
		String errorCode = (String) hashMap.get("errorcode");
		// 444表示有数据返回
		if ("444".equals(errorCode)) {
			if (refresh) {
				AttentionUSCpNoticeActivity.refreshList(activity, (List) hashMap.get("list_data1"));
			} else if ("2".equals(activity.showType)) {
				AttentionUSCpNoticeActivity.appendList(activity, (List) hashMap.get("list_data1"));
			} else {
				activity.showList((List) hashMap.get("list_data1"));
			}

		} else {
			activity.refreshLayout.setRefreshing(false);
		}
	}
}
