/*
 * Pull-to-refresh on the stock price screen goes back to the first page and reloads with the
 * refresh flag set.
 */
package com.sy.shiye.st.activity.notifer;

import android.support.v4.widget.SwipeRefreshLayout;

final class NotificationCpStockPriceRefreshListener
		implements SwipeRefreshLayout.OnRefreshListener
{
	final NotificationCpStockPriceActivity activity;

	NotificationCpStockPriceRefreshListener(NotificationCpStockPriceActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public final void onRefresh() {
		// Starting again at 1 means the next load-more raises it to 2.
		activity.page = 1;
		activity.loadData(true, false);
	}
}
