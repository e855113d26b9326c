/*
 * When a load-more action completes, this raises the screen's page counter by one and loads
 * without the refresh flag, so the next page is fetched.
 */
package com.sy.shiye.st.activity.notifer;

import com.sy.shiye.st.ui.ActionCallback;

final class NotificationCpStockPriceLoadMoreListener
		implements ActionCallback
{
	final NotificationCpStockPriceActivity activity;
	NotificationCpStockPriceLoadMoreListener(NotificationCpStockPriceActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final void onComplete() {
		activity.page = (1 + activity.page);
		activity.loadData(false, false);
	}
}
