package com.sy.shiye.st.view.sns;

import android.support.v4.widget.SwipeRefreshLayout;

final class GroupChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final SNSGroupChatingView chatView;
	
	GroupChatRefreshListener(SNSGroupChatingView view) {
		this.chatView = view;
	}

	/**
	 * Counts the refresh in refreshCount, then reloads the group chat messages, passing false.
	 */
	@Override
	public final void onRefresh() {
		chatView.refreshCount++;
		SNSGroupChatingView.reloadMessages(chatView, false);
	}
	
}
