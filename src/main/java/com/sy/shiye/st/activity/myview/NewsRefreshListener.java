/*
 * Pull-to-refresh clears the cookie and resets listType to "1" before requesting, so the first
 * page is fetched and the refresh branch replaces the rows.
 */
package com.sy.shiye.st.activity.myview;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

/** 加载刷新数据 */
final class NewsRefreshListener implements OnRefreshListener {
	final AttentionUSNewsActivity activity;

	NewsRefreshListener(AttentionUSNewsActivity parent) {
		activity = parent;

	}

	@Override
	public final void onRefresh() {
		activity.cookie = "";
		activity.listType = "1";
		activity.loadNews(true, false);
	}
}
