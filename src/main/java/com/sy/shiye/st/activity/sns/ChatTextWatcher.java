/*
 * Swaps the send button and the menu button as the chat input changes, reading the whole text
 * after each edit.
 */
package com.sy.shiye.st.activity.sns;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ChatTextWatcher implements TextWatcher {

	final SNSGroupChatingActivity activity;

	ChatTextWatcher(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	// The send button stands in for the menu button while there is text to send
	@Override
	public void afterTextChanged(Editable s) {
		// Trimming makes whitespace-only input count as empty: typing "  " keeps the menu button
		// and hides send, so blank text can't be sent from here.
		if (s.toString().trim().length() > 0) {
			activity.sendBtn.setVisibility(View.VISIBLE);
			activity.btRightBtn.setVisibility(View.GONE);
		} else {
			activity.sendBtn.setVisibility(View.GONE);
			activity.btRightBtn.setVisibility(View.VISIBLE);
		}
	}
}
