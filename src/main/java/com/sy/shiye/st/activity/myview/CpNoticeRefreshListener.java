/*
 * Pull-to-refresh resets showType to "1" and clears the paging cookie, so the first page is
 * fetched again and CpNoticeDataCallback replaces the list.
 */
package com.sy.shiye.st.activity.myview;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

/** 向下滚动刷新数据 */
final class CpNoticeRefreshListener implements OnRefreshListener {
	final AttentionUSCpNoticeActivity activity;

	CpNoticeRefreshListener(AttentionUSCpNoticeActivity parent) {
		activity = parent;

	}

	@Override
	public final void onRefresh() {
		activity.showType = "1";
		activity.cookie = "";
		activity.requestData(true, false);
	}
}
