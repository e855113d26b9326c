/*
 * Swipe-to-refresh callback that reloads its AshareIndexDataActivity by calling loadData with true
 * and false.
 */
package com.sy.shiye.st.activity.homepage.ashareindex;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

final class RefreshListener implements OnRefreshListener {
	final AshareIndexDataActivity activity;

	RefreshListener(final AshareIndexDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		this.activity.loadData(true, false);
	}
}
