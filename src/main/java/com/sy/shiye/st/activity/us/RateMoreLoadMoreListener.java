/*
 * When the list asks for more, raises the page and loads it as a non-refresh request, keeping the
 * current cookie.
 */
package com.sy.shiye.st.activity.us;

import com.sy.shiye.st.ui.ActionCallback;

final class RateMoreLoadMoreListener implements ActionCallback {
	final USRateMoreActivity activity;

	RateMoreLoadMoreListener(USRateMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		activity.page ++;
		activity.loadData(false, false);
	}
}
