/*
 * On swipe refresh, clears the owner's keyword and resets pageIndex to 1, then requests with
 * refresh set so the callback replaces the records instead of appending.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.support.v4.widget.SwipeRefreshLayout;

final class TranslationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	TranslationRefreshListener(TranslationRecordView translationRecordView) {
		this.owner = translationRecordView;
	}

	final TranslationRecordView owner;

	@Override
	public final void onRefresh() {
		this.owner.keyword = "";
		this.owner.pageIndex = 1;
		this.owner.requestData(true, false);
	}
}
