/*
 * On swipe-to-refresh, clears the chosen ids in dataList before calling refresh, so earlier
 * selections do not carry into the reloaded list.
 */
package com.sy.shiye.st.activity.profession;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshSelectionListener implements SwipeRefreshLayout.OnRefreshListener {
	final ProfessionDataDetailCpIndexActivity activity;
	RefreshSelectionListener(final ProfessionDataDetailCpIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		if (activity.dataList != null && activity.dataList.size() != 0) {
			activity.dataList.clear();
		}
		ProfessionDataDetailCpIndexActivity.refresh(activity);
	}
}
