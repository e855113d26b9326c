/*
 * On load-more, moves the activity to the next page and requests it as a non-refresh.
 * NoticeListCallback lowers page again if the reply fails.
 */
package com.sy.shiye.st.activity.money;

import com.sy.shiye.st.ui.ActionCallback;

final class NoticeMoreLoadListener implements ActionCallback {
	final MoneyGeneralNoticMoreActivity activity;

	NoticeMoreLoadListener(MoneyGeneralNoticMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete() {
		activity.page++;
		activity.requestNotices(false, false);
	}
}
