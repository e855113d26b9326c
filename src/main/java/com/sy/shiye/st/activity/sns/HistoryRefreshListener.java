/*
 * Loads the next older page of chat history when the user swipes to refresh.
 */
package com.sy.shiye.st.activity.sns;

import android.support.v4.widget.SwipeRefreshLayout;

final class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final SNSFriendChatHistoryListActivity activity;

	HistoryRefreshListener(SNSFriendChatHistoryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// The page number moves first; a failed load makes HistoryResultCallback step it back.
		activity.pageNum++;
		activity.loadChatHistory(false);

	}

}
