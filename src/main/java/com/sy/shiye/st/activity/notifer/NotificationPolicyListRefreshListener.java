package com.sy.shiye.st.activity.notifer;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh on the policy list screen reloads with the refresh flag set and resets no paging
 * state.
 */
final class NotificationPolicyListRefreshListener
		implements SwipeRefreshLayout.OnRefreshListener
{
	final NotificationPolicyListActivity activity;

	NotificationPolicyListRefreshListener(NotificationPolicyListActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadData(true, false);
	}
}
