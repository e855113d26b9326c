/*
 * Pull-to-refresh clears helpInfo, sets showType to "1" and calls loadData(true, false) to reload
 * from the start.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

final class PolicyRefreshListener implements OnRefreshListener {
	private final PolicyActivity activity;

	PolicyRefreshListener(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.helpInfo = "";
		activity.showType = "1";
		activity.loadData(true, false);
	}

}
