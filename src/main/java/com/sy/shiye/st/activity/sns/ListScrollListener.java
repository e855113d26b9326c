/*
 * Clears the input UI away when the user drags the message list.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;
import android.widget.AbsListView;

final class ListScrollListener implements AbsListView.OnScrollListener {

	final SNSGroupChatingActivity activity;

	ListScrollListener(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	// Scrolling the messages puts the keyboard and the panels away
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only a finger drag counts; flings and scrolls set by code leave the keyboard and panels
		// as they are.
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			activity.mInputMethodManager.hideSoftInputFromWindow(activity.chartEt.getWindowToken(), 0);
			activity.btFaceLayout.setVisibility(View.GONE);
			activity.gridView.setVisibility(View.GONE);
		}
	}

	/**
	 * Required by the interface; nothing is tracked per scroll.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
