/*
 * Advances BigdataTypeDetailActivity to its next page when a load-more completes.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.ui.ActionCallback;

final class LoadMoreListener implements ActionCallback {

	LoadMoreListener(BigdataTypeDetailActivity activity) {
		this.activity = activity;
	}

	public final void onComplete() {
		// pageNum is incremented before loadData(false, false) runs, so the request asks for the
		// next page; TypeDataResultCallback decrements it again when a non-refresh load fails.
		activity.pageNum++;
		activity.loadData(false, false);
	}

	private final BigdataTypeDetailActivity activity;
}
