/*
 * Text watcher on the search field. It calls searchCompany with false and the new text on each
 * change.
 */
package com.sy.shiye.st.activity.sns;

import android.text.Editable;
import android.text.TextWatcher;

final class SnsSearchStockTextWatcher implements TextWatcher {
	final SNSSearchStockActivity	activity;

	SnsSearchStockTextWatcher(SNSSearchStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// A change that leaves the field empty starts no search, so clearing the text sends
		// nothing.
		if (s.length() != 0)
			this.activity.searchCompany(false, s.toString());
	}
}
