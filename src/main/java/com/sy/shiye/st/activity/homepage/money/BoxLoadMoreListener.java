/*
 * Load-more hook for MoneyBoxActivity: pageIndex grows by one before loadData(false, false), so
 * BoxDataCallback sees a page above 1 and appends.
 */
package com.sy.shiye.st.activity.homepage.money;

import com.sy.shiye.st.ui.ActionCallback;

 final class BoxLoadMoreListener implements ActionCallback {
	BoxLoadMoreListener(MoneyBoxActivity activity) {
		this.activity = activity;
	}

	public final void onComplete() {
		activity.pageIndex = activity.pageIndex + 1;
		activity.loadData(false, false);
	}

	private final MoneyBoxActivity activity;
}
