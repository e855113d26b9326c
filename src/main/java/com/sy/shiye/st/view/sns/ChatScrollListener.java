/*
 * Keeps the chat list following new messages only while the reader rests at the bottom, and hides
 * the keyboard and input panels once scrolling starts.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import android.widget.AbsListView;

final class ChatScrollListener implements AbsListView.OnScrollListener {

	final SNSOfficeGroupChatingView view;

	ChatScrollListener(final SNSOfficeGroupChatingView view) {

		this.view = view;
	}

	@Override
	public void onScrollStateChanged(final AbsListView view, final int scrollState) {

		// The parameter named view is the list itself, so this.view is needed to reach the chat
		// screen.
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// Stopping on the last row turns on always-scroll so arriving messages keep the list
			// at the bottom; stopping anywhere else disables it so new messages do not pull the
			// reader away.
			if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
				this.view.listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
			} else {
				this.view.listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
			}

			break;

		default:
			// Touch scrolls and flings hide the keyboard and all three panels; any exception is
			// dropped so scrolling carries on.
			try {
				// 隐藏输入法键盘及各面板
				if (this.view.inputMethodManager.isActive()) {
					this.view.inputMethodManager.hideSoftInputFromWindow(this.view.inputEdit.getWindowToken(), 0);
				}

				this.view.emojiPanel.setVisibility(View.GONE);
				this.view.morePanel.setVisibility(View.GONE);
				this.view.sharePanel.setVisibility(View.GONE);
			} catch (Exception e) {}

			break;
		}

	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {}
}
