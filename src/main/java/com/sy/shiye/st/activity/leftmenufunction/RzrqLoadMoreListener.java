/*
 * Load-more sets showType to "2" and calls loadData(false, false), unlike refresh and reload,
 * which use "1".
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ActionCallback;

final class RzrqLoadMoreListener implements ActionCallback {
	private final RZRQMoreActivity activity;

	RzrqLoadMoreListener(RZRQMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete() {
		activity.showType = "2";
		activity.loadData(false, false);
	}

}
