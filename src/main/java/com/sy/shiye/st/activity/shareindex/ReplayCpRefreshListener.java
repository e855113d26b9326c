/*
 * Reloads the list through the activity's reload when the user pulls down the swipe-refresh
 * layout. The same reload runs after a successful submit.
 */
package com.sy.shiye.st.activity.shareindex;

import android.support.v4.widget.SwipeRefreshLayout;

final class ReplayCpRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final ReplayCpIndexActivity activity;

	ReplayCpRefreshListener(ReplayCpIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		ReplayCpIndexActivity.reload(activity);
	}
}
