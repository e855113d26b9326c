/*
 * Pull-to-refresh sets showType to "1", clears cookie and calls loadData(true, false). The reload
 * button does the same but calls loadData(false, true).
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

final class RzrqRefreshListener implements OnRefreshListener {
	private final RZRQMoreActivity activity;

	RzrqRefreshListener(RZRQMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.showType = "1";
		activity.cookie = "";
		activity.loadData(true, false);
	}

}
