/*
 * Routes a parsed policy list response to the screen. Rows from list_data1 are used only when
 * errorcode is "444"; any other code stops the refresh spinner.
 */
package com.sy.shiye.st.activity.notifer;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.List;

final class NotificationPolicyListResultCallback
		implements MapHandler
{
	final NotificationPolicyListActivity activity;
	private final boolean refresh;
	NotificationPolicyListResultCallback(NotificationPolicyListActivity activity, boolean refresh)
	{
		this.activity=activity;
		this.refresh=refresh;
	}

	@Override
	public final void handle(HashMap map) {
		// A refresh replaces the existing list; otherwise the rows are shown as a new list.
		if ("444".equals((String) map.get("errorcode")))
			if (this.refresh)
				NotificationPolicyListActivity.updateList(activity, (List<HashMap<String, String>>)map.get("list_data1"));
			else
				activity.showList((List<HashMap<String, String>>)map.get("list_data1"));
		else
			activity.refreshLayout.setRefreshing(false);
	}
}
