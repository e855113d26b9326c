/*
 * When a load-more action completes, sets showType "3", the value HeadlineDataCallback checks to
 * append, and reloads without refresh.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ActionCallback;

final class LoadMoreListener implements ActionCallback {
    final HeadlineActivity activity;

	LoadMoreListener(HeadlineActivity headlineActivity) {
		activity = headlineActivity;
	}

	@Override
	public final void onComplete() {
		activity.showType = "3";
		HeadlineActivity.reload(activity, false);
	}
}
