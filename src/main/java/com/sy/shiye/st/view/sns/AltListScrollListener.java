/*
 * Keeps filteredListView pinned to its bottom only when the user stops scrolling on its last row,
 * and on any other scroll state hides the soft keyboard and the option, face and extra panels of
 * the shared SNSGroupChatingView.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import android.widget.AbsListView;

final class AltListScrollListener implements AbsListView.OnScrollListener {
	final SNSGroupChatingView chatView;

	AltListScrollListener(SNSGroupChatingView host) {
		this.chatView = host;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			// Mode 2 is TRANSCRIPT_MODE_ALWAYS_SCROLL and 0 is disabled: with 20 rows, stopping on
			// row 19 lets new messages scroll in, while stopping higher leaves the list still.
			if (view.getLastVisiblePosition() == view.getCount() - 1)
				this.chatView.filteredListView.setTranscriptMode(2);
			else
				this.chatView.filteredListView.setTranscriptMode(0);
			break;

		default:
			try {
				if (this.chatView.inputManager.isActive()) {
					this.chatView.inputManager.hideSoftInputFromWindow(
							this.chatView.inputEdit.getWindowToken(), 0);
				}
				this.chatView.optionPanel.setVisibility(View.GONE);
				this.chatView.facePanel.setVisibility(View.GONE);
				this.chatView.extraPanel.setVisibility(View.GONE);
			} catch (Exception e) {
			}
			break;
		}
	}
}
