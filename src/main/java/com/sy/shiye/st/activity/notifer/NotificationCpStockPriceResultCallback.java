/*
 * Routes a parsed stock price response to the screen. The rows in list_data1 are used only when
 * errorcode is "444"; any other code just stops the refresh spinner.
 */
package com.sy.shiye.st.activity.notifer;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class NotificationCpStockPriceResultCallback
		implements MapHandler
{   private final boolean refresh;
	final NotificationCpStockPriceActivity activity;
	NotificationCpStockPriceResultCallback(NotificationCpStockPriceActivity activity, boolean refresh)
	{
		this.activity=activity;
		this.refresh=refresh;
	}
	@Override
	public final void handle(HashMap map) {
		// With code 444, a refresh replaces the list. Otherwise a page above 1 appends the rows
		// (page 2 after one load-more), and page 1 shows the list from scratch.
		if ("444".equals((String) map.get("errorcode")))
			if (this.refresh)
				NotificationCpStockPriceActivity.updateList(activity, (List<HashMap<String, String>>)map.get("list_data1"));
			else if (activity.page > 1) {
				NotificationCpStockPriceActivity.appendList(activity, (List<HashMap<String, String>>)map.get("list_data1"));
			} else
				activity.showList((List<HashMap<String, String>>)map.get("list_data1"));
		else
			activity.refreshLayout.setRefreshing(false);
	}
}
