/*
 * On a swipe-to-refresh gesture, resets HeadlineActivity to showType "1" with empty helpInfo and
 * reloads it in refresh mode.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout;

final class HeadlineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HeadlineActivity activity;

	HeadlineRefreshListener(HeadlineActivity headlineActivity) {
		activity = headlineActivity;
	}

	@Override
	public final void onRefresh() {
		activity.showType = "1";
		activity.helpInfo = "";
		HeadlineActivity.reload(activity, true);
	}
}
