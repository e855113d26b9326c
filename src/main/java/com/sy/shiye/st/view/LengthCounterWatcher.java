/*
 * Shows the edited name's length against the 20-character limit, e.g. "7/20" after seven
 * characters.
 */
package com.sy.shiye.st.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

final class LengthCounterWatcher implements TextWatcher {
	final GroupSelectDialog owner;
	private final TextView textView;

	LengthCounterWatcher(GroupSelectDialog owner, TextView textView) {
		this.owner = owner;
		this.textView = textView;
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Counts UTF-16 chars, as the String.length check in CreateGroupClickListener2 does, so
		// one emoji can count as two.
		this.textView.setText(s.length() + "" + "/20");
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public final void afterTextChanged(Editable s) {
	}
}
