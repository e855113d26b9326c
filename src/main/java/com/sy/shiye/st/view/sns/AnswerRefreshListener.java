/*
 * Handles a pull-to-refresh on the answer view. It resets pageNum to 1 and reloads the list chosen
 * by position: 0, 1 or 2.
 */
package com.sy.shiye.st.view.sns;

import android.support.v4.widget.SwipeRefreshLayout;

final class AnswerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final SNSAnswerView view;
	
	AnswerRefreshListener(SNSAnswerView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		view.pageNum = 1;

		// Any other position keeps the reset pageNum but loads nothing.
		switch (view.position) {
		case 0:
			view.loadAnswers(true, false);
			return;
		case 1:
			view.loadReplies(true, false);
			return;
		case 2:
			view.loadMore(true, false);
			return;
		}
	}
}
