/*
 * Pull-to-refresh sets pageNum back to 1 and calls loadResults(true, false), so the results start
 * over from the first page.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

final class NewsNoticeRefreshListener implements OnRefreshListener {
	private final NewsNoticeSearchActivity activity;

	NewsNoticeRefreshListener(NewsNoticeSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.pageNum = 1;
		activity.loadResults(true, false);
	}

}
