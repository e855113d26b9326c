/*
 * Text watcher on the comment box that records how many characters remain out of 200 and signals
 * the activity's handler on each change.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.text.Editable;
import android.text.TextWatcher;

final class CommentLengthWatcher implements TextWatcher {
    final HeadLineDetailActivity activity;

	CommentLengthWatcher(HeadLineDetailActivity headLineDetailActivity) {
		activity = headLineDetailActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if (s != null) {
			String info = "count = " + count;
			// Remaining count is 200 minus the current length, e.g. 35 typed leaves 165; this can
			// go negative past 200.
			activity.fontSizeIndex = 200 - s.length();
			activity.handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
}
