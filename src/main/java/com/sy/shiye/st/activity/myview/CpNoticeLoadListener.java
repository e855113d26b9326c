/*
 * On a load-more request, sets showType to "2" so CpNoticeDataCallback appends, then asks for the
 * next page with neither refresh nor a loading dialog.
 */
package com.sy.shiye.st.activity.myview;

import com.sy.shiye.st.ui.ActionCallback;

/** 加载更多数据 */
final class CpNoticeLoadListener implements ActionCallback {
	final AttentionUSCpNoticeActivity activity;

	CpNoticeLoadListener(AttentionUSCpNoticeActivity parent) {
		activity = parent;

	}

	@Override
	public final void onComplete() {
		activity.showType = "2";
		activity.requestData(false, false);
	}
}
