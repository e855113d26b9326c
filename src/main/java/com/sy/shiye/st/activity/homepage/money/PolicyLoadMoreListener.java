/*
 * Load-more hook for MoneyPolicyActivity: pageIndex grows by one before loadData(false, false), so
 * PolicyDataCallback appends through loadMoreList.
 */
package com.sy.shiye.st.activity.homepage.money;

import com.sy.shiye.st.ui.ActionCallback;

final class PolicyLoadMoreListener implements ActionCallback {
	PolicyLoadMoreListener(MoneyPolicyActivity activity) {
		this.activity = activity;
	}

	public final void onComplete() {
		activity.pageIndex = activity.pageIndex + 1;
		activity.loadData(false, false);
	}

	private final MoneyPolicyActivity activity;
}
