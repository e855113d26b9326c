/*
 * Pull-to-refresh on the news screen reloads with the refresh flag set; unlike the stock price
 * screen, it resets no page counter.
 */
package com.sy.shiye.st.activity.notifer;

import android.support.v4.widget.SwipeRefreshLayout;

final class NotificationNewsRefreshListener
		implements SwipeRefreshLayout.OnRefreshListener
{
	final NotificationNewsAndNoticeActivity activity;
	NotificationNewsRefreshListener(NotificationNewsAndNoticeActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadData(true, false);
	}
}
