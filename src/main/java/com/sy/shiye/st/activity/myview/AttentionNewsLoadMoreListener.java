/*
 * Load-more hook for AttentionNewsActivity: it sets showType "3" so the data callback appends the
 * rows, then requests with refresh false.
 */
package com.sy.shiye.st.activity.myview;

import com.sy.shiye.st.ui.ActionCallback;

final class AttentionNewsLoadMoreListener implements ActionCallback {

	final AttentionNewsActivity activity;

	AttentionNewsLoadMoreListener(AttentionNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		activity.showType = "3";
		activity.requestData(false, false);
	}

}
