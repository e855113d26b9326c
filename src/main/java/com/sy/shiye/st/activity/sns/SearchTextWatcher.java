/*
 * Filters the friend search list as the query changes.
 */
package com.sy.shiye.st.activity.sns;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {

	final SNSSearchFriendActivity activity;

	SearchTextWatcher(SNSSearchFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Filtering runs on every change with the full current text, so deleting the last
		// character filters with an empty string.
		SNSSearchFriendActivity.filterData(activity, s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
