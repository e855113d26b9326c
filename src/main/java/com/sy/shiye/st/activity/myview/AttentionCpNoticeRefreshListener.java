/*
 * Pull-to-refresh hook for AttentionCpNoticeActivity: it sets showType "1", blanks the cookie that
 * the parser stores from each response, and requests with refresh true so the reply replaces the
 * list.
 */
package com.sy.shiye.st.activity.myview;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

final class AttentionCpNoticeRefreshListener implements OnRefreshListener {

	final AttentionCpNoticeActivity activity;

	AttentionCpNoticeRefreshListener(AttentionCpNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.showType = "1";
		activity.cookie = "";
		activity.requestData(true, false);
	}

}
