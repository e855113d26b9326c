/*
 * Swipe-to-refresh advances pageIndex by one and then reloads messages with false, so the reload
 * reads the next page; the increment must come first.
 */
package com.sy.shiye.st.view.sns;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final SNSGroupChatingView chatView;

	RefreshListener(SNSGroupChatingView hostView) {
		chatView = hostView;
	}

	@Override
	public void onRefresh() {
		this.chatView.pageIndex = (1 + this.chatView.pageIndex);
		SNSGroupChatingView.reloadMessages(this.chatView, false);
	}
}
