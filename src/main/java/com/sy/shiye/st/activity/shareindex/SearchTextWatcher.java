/*
 * Starts a company search on every change to the field's text, inside onTextChanged. Clearing the
 * field sends no request, and the before and after callbacks do nothing.
 */
package com.sy.shiye.st.activity.shareindex;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {

	final ReplaySearchActivity activity;

	SearchTextWatcher(ReplaySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	// Each non-empty text searches at once, without the loading dialog
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() != 0) {
			activity.searchCompany(false, s.toString());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
