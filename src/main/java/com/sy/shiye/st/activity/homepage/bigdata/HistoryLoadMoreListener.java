/*
 * Requests the next page of BigDataPolicyHistoryMoreActivity data when the load-more action
 * completes.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import com.sy.shiye.st.ui.ActionCallback;

final class HistoryLoadMoreListener implements ActionCallback {
	
	final BigDataPolicyHistoryMoreActivity activity2;

	HistoryLoadMoreListener(BigDataPolicyHistoryMoreActivity activity2) {
		this.activity2 = activity2;
	}

	@Override
	public final void onComplete() {
		// The page is incremented before reloadData, so the request asks for the following page.
		activity2.page++;
		BigDataPolicyHistoryMoreActivity.reloadData(activity2, false);
	}
}
