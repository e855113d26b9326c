/*
 * Click handler that leaves comment-typing mode on the news detail screen. It hides the soft
 * keyboard, takes focus off the comment field and swaps the input bar back for the comment bar,
 * which reverses what ShowCommentInputListener sets up.
 */
package com.sy.shiye.st.activity.us;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideCommentInputListener implements View.OnClickListener {
	final USNewsDetailActivity activity;

	HideCommentInputListener(USNewsDetailActivity usNewsCispActivity) {
		this.activity = usNewsCispActivity;
	}

	@Override
	public final void onClick(View view) {
		InputMethodManager inputmanager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 2 is HIDE_NOT_ALWAYS. It is hidden only while a view has focus.
		if (activity.getCurrentFocus() != null)
			inputmanager.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), 2);
		// This runs whether or not a keyboard was hidden, so the field loses focus in every case.
		activity.commentInput.clearFocus();
		activity.inputBar.setVisibility(View.GONE);
		activity.commentBar.setVisibility(View.VISIBLE);
	}
}
