/*
 * A pull-down requests the next older history page; pageNum rises before loadHistory, and
 * ChatHistoryCallback steps it back if the load fails.
 */
package com.sy.shiye.st.view.sns;

import android.support.v4.widget.SwipeRefreshLayout;

final class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final SNSOfficeGroupChatingView view;

	ChatRefreshListener(final SNSOfficeGroupChatingView view) {

		this.view = view;
	}

	@Override
	public void onRefresh() {

		view.pageNum++;
		view.loadHistory(false);
	}
}
