/*
 * Submit handler: it trims contentInput's text and rejects empty text or text over 300 characters
 * with a short message. Otherwise it passes the text to SnsAnswerEditActivity.submitContent.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class SnsAnswerEditSubmitClickListener implements View.OnClickListener {
	final SnsAnswerEditActivity	activity;

	SnsAnswerEditSubmitClickListener(
			SnsAnswerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String content = this.activity.contentInput.getText().toString().trim();
		if (CommonUtils.isEmpty(content))
			this.activity.showShortMsg("\u8bf7\u8f93\u5165\u5185\u5bb9");
		else if (content.length() > 300)
			this.activity.showShortMsg("\u5185\u5bb9\u4e0d\u80fd\u8d85\u8fc7300\u5b57");
		else
			SnsAnswerEditActivity.submitContent(this.activity, content);
	}
}
