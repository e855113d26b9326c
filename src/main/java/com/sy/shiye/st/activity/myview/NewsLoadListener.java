/*
 * On a load-more request, sets listType to "3" so NewsDataCallback appends, then requests the page
 * after the current cookie with neither refresh nor a loading dialog.
 */
package com.sy.shiye.st.activity.myview;

import com.sy.shiye.st.ui.ActionCallback;

/** 加载更多数据 */
final class NewsLoadListener implements ActionCallback {
	final AttentionUSNewsActivity activity;

	NewsLoadListener(AttentionUSNewsActivity parent) {
		activity = parent;

	}

	@Override
	public final void onComplete() {
		activity.listType = "3";
		activity.loadNews(false, false);
	}
}
