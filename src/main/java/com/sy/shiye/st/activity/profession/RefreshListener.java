/*
 * Reloads the list on swipe-to-refresh by calling loadData with true, false. DeleteResultCallback
 * passes false, true instead.
 */
package com.sy.shiye.st.activity.profession;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final ProfessionDataDetailActivity activity;
	RefreshListener(final ProfessionDataDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.loadData(true, false);
	}
}
