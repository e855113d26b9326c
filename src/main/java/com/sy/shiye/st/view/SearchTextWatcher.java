/*
 * Runs a search in the owning dialog on every text change; only onTextChanged does any work.
 */
package com.sy.shiye.st.view;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {

	SearchTextWatcher(SearchCompanyDialog dialog) {
		owner = dialog;
	}

	public void afterTextChanged(Editable s) {

	}

	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	public void onTextChanged(CharSequence searchInput, int start, int before,
			int count) {
		// Only a completely empty field is skipped; trimming happens after this check, so the
		// input "  " still searches with "".
		if (searchInput.length() == 0) {
			return;
		}
		owner.search(false, searchInput.toString().trim());
	}

	final SearchCompanyDialog owner;
}
