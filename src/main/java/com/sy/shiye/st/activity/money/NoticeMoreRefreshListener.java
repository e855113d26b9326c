/*
 * On pull-to-refresh, clears the cookie that NoticeResponseParser saved from the last reply and
 * resets page to 1. It then requests as a refresh so that the list is replaced.
 */
package com.sy.shiye.st.activity.money;

import android.support.v4.widget.SwipeRefreshLayout;

final class NoticeMoreRefreshListener implements
		SwipeRefreshLayout.OnRefreshListener {
	final MoneyGeneralNoticMoreActivity activity;

	NoticeMoreRefreshListener(MoneyGeneralNoticMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		this.activity.cookie = "";
		this.activity.page = 1;
		this.activity.requestNotices(true, false);
	}
}
