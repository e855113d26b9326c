/*
 * Click handler that enters comment-typing mode. It swaps the comment bar for the input bar,
 * forces focus onto commentInput, asks for the soft keyboard, then sets the reply hint text.
 */
package com.sy.shiye.st.activity.us;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShowCommentInputListener implements View.OnClickListener {
	final USNewsDetailActivity activity;

	ShowCommentInputListener(USNewsDetailActivity usNewsCispActivity) {
		this.activity = usNewsCispActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.inputBar.setVisibility(View.VISIBLE);
		activity.commentBar.setVisibility(View.GONE);
		// Focus in touch mode must be enabled before requestFocusFromTouch can give the field
		// focus.
		activity.commentInput.setFocusableInTouchMode(true);
		activity.commentInput.setFocusable(true);
		activity.commentInput.requestFocus();
		activity.commentInput.requestFocusFromTouch();
		try {
			InputMethodManager inputmanager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Flag 1 is SHOW_IMPLICIT. A failure here is ignored, so the hint text is still set.
			inputmanager.showSoftInput(activity.commentInput, 1);
		} catch (Exception e) {
		}
		activity.replyHintView.setText("评论");
	}
}
