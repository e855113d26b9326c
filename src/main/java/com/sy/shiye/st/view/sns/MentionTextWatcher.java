/*
 * Keeps the @mention lists in step with the chat input: deleting the trailing space of the last
 * mention removes that whole mention, and the send and voice buttons swap with whether any text is
 * present.
 */
package com.sy.shiye.st.view.sns;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class MentionTextWatcher implements TextWatcher {

	final SNSOfficeGroupChatingView view;

	MentionTextWatcher(final SNSOfficeGroupChatingView view) {

		this.view = view;
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		if (s.length() != 0) {
			final char lastChar = s.toString().charAt(s.length() - 1);
			// Acts only when text is removed at the end (after 0, start plus count equals length),
			// the last char is a space and mentions exist. E.g. "hi @Tom " with last mention "@Tom
			// ": deleting the space gives start 7, count 1, length 8; deleteName "@Tom " matches
			// in length, so the text becomes "hi ".
			if (((after == 0) && (start + count == s.length()) && (" ".compareToIgnoreCase(String.valueOf(lastChar)) == 0)) && (view.mentionTexts.size() > 0) && (s.toString().lastIndexOf("@") >= 0)) {
				final String deleteName = s.toString().substring(s.toString().lastIndexOf("@"), s.toString().length());
				final String lastMentionName = view.mentionTexts.get(view.mentionTexts.size() - 1);
				if ((deleteName.length() == lastMentionName.length()) && s.toString().contains(lastMentionName)) {
					view.mentionTexts.remove(view.mentionTexts.size() - 1);
					// Both lists drop their last entry together so index i still pairs a jid with
					// its text.
					view.mentionJids.remove(view.mentionJids.size() - 1);
					// Only the last occurrence of that mention text is dropped.
					final int cut = s.toString().lastIndexOf(lastMentionName);
					final String text = s.toString().substring(0, cut) + s.toString().substring(cut + lastMentionName.length());
					view.inputEdit.setText(text);
					view.inputEdit.setSelection(view.inputEdit.getText().toString().length());
				}
			}
		}
	}

	@Override
	public void afterTextChanged(final Editable s) {
		// Non-empty text shows send and hides voice; empty text does the reverse.
		if (s.length() > 0) {
			view.sendButton.setVisibility(View.VISIBLE);
			view.voiceButton.setVisibility(View.GONE);
		} else {
			view.sendButton.setVisibility(View.GONE);
			view.voiceButton.setVisibility(View.VISIBLE);
		}
	}
}
