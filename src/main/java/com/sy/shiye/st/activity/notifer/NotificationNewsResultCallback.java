/*
 * Routes a parsed news response to the screen when errorcode equals "444"; any other code only
 * stops the refresh spinner.
 */
package com.sy.shiye.st.activity.notifer;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class NotificationNewsResultCallback
		implements MapHandler
{
	final NotificationNewsAndNoticeActivity activity;
	private final boolean refresh;
	NotificationNewsResultCallback(NotificationNewsAndNoticeActivity activity, boolean refresh)
	{
		this.activity=activity;
		this.refresh=refresh;
	}

	@Override
	public final void handle(HashMap map) {
		// A refresh replaces the list. Otherwise flag "1" shows the rows as news, and any other
		// flag passes them to the notice list.
		if ("444".equals((String) map.get("errorcode")))
			if (this.refresh)
				NotificationNewsAndNoticeActivity.updateList(activity, (List<HashMap<String, String>>)map.get("list_data1"));
			else if ("1".equals(activity.flag))
				activity.showList((List<HashMap<String, String>>)map.get("list_data1"));
			else
				NotificationNewsAndNoticeActivity.showNoticeList(activity, (List<HashMap<String, String>>)map.get("list_data1"));
		else
			activity.refreshLayout.setRefreshing(false);
	}
}
