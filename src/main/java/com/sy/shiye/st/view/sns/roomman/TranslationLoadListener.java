/*
 * Load-more callback that advances the owner's pageIndex by one, then requests data with neither
 * refresh nor loadMore set.
 */
package com.sy.shiye.st.view.sns.roomman;

import com.sy.shiye.st.ui.ActionCallback;

final class TranslationLoadListener implements ActionCallback {
	TranslationLoadListener(TranslationRecordView translationRecordView) {
		this.owner = translationRecordView;
	}

	final TranslationRecordView owner;

	@Override
	public final void onComplete() {
		this.owner.pageIndex =  this.owner.pageIndex + 1;
		this.owner.requestData(false, false);
	}
}
