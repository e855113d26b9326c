/*
 * Advances the view's pageNum, then fetches that page for the list chosen by position (0 answers,
 * 1 replies, 2 more); any other position advances pageNum without loading.
 */
package com.sy.shiye.st.view.sns;

import com.sy.shiye.st.ui.ActionCallback;

final class AnswerPageLoader implements ActionCallback {

	final SNSAnswerView view;

	AnswerPageLoader(final SNSAnswerView view) {

		this.view = view;
	}

	@Override
	public void onComplete() {

		view.pageNum++;

		switch (view.position) {
		case 0:
			view.loadAnswers(false, false);
			break;
		case 1:
			view.loadReplies(false, false);
			break;
		case 2:
			view.loadMore(false, false);
			break;
		default:
			break;
		}
	}
}
