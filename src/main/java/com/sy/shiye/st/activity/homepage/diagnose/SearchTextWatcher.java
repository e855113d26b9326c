/*
 * Starts a search on each edit of the search field, calling loadSearchData with false and the full
 * current text.
 */
package com.sy.shiye.st.activity.homepage.diagnose;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {

	final DiagnoseStockSearchActivity activity;

	SearchTextWatcher(DiagnoseStockSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// doNothing
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// doNothing
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// When the field is cleared to an empty string, no request is made.
		if (s.length() != 0) {
			String text = s.toString();
			activity.loadSearchData(false, text);
		}
	}

}
