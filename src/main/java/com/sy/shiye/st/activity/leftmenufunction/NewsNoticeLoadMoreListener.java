/*
 * Moves to the next results page by raising pageNum before loadResults(false, false).
 * NewsNoticeResponseHandler lowers it again if that load fails.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import com.sy.shiye.st.ui.ActionCallback;

final class NewsNoticeLoadMoreListener implements ActionCallback {
	private final NewsNoticeSearchActivity activity;

	NewsNoticeLoadMoreListener(NewsNoticeSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete() {
		activity.pageNum += 1;
		activity.loadResults(false, false);
	}

}
