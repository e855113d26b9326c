/*
 * Resets the bound answer view to its first page and reloads its answers whenever the attached
 * view is clicked.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;

final class AnswerViewClickListener implements View.OnClickListener {
	final SNSAnswerView answerView;

	AnswerViewClickListener(SNSAnswerView view) {
		super();
		this.answerView = view;
	}

	@Override
	public final void onClick(View v) {
		this.answerView.pageNum = 1;
		this.answerView.loadAnswers(false, true);
	}
}
