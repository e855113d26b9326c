/*
 * Load-more hook for AttentionCpNoticeActivity: it marks showType "2" so the data callback appends
 * the rows, then requests with refresh false.
 */
package com.sy.shiye.st.activity.myview;

import com.sy.shiye.st.ui.ActionCallback;

final class AttentionCpLoadMoreListener implements ActionCallback {

	final AttentionCpNoticeActivity activity;

	AttentionCpLoadMoreListener(AttentionCpNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		activity.showType = "2";
		activity.requestData(false, false);
	}

}
