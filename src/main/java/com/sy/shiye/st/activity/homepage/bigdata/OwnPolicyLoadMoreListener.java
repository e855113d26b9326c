/*
 * Fetches the next page of BigDataCreateOwnPolicyActivity's stock list when the load-more action
 * completes.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import com.sy.shiye.st.ui.ActionCallback;

final class OwnPolicyLoadMoreListener implements ActionCallback {
	
	final BigDataCreateOwnPolicyActivity activity;

	OwnPolicyLoadMoreListener(BigDataCreateOwnPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete() {
		// pageIndex is raised first so that requestStockList asks for the new page; neither flag
		// is set.
		activity.pageIndex++;
		activity.requestStockList(false, false);
	}
}
