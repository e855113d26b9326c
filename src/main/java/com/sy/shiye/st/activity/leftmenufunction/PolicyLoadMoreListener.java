/*
 * Sets showType to "3" before loadData(false, false), which tells PolicyResponseHandler to append
 * the page instead of replacing the list.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.CompletionCallback;

final class PolicyLoadMoreListener implements CompletionCallback {
	private final PolicyActivity activity;

	PolicyLoadMoreListener(PolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.showType = "3";
		activity.loadData(false, false); 
	}

}
