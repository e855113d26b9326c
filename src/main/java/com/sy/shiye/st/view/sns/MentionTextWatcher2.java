/*
 * Watches the chat input: afterTextChanged swaps e and d by whether the text is empty and leaves
 * the filtered list for the full chat list once something is typed, while beforeTextChanged turns
 * deleting the trailing space of the newest mention into deleting the whole mention. mentionNames
 * and mentionJids are popped together, so both must stay the same length and in the order mentions
 * were added.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import android.text.Editable;
import android.text.TextWatcher;

final class MentionTextWatcher2 implements TextWatcher {
	final SNSGroupChatingView chatView;

	MentionTextWatcher2(SNSGroupChatingView host) {
		chatView = host;
	}

	public final void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			this.chatView.e.setVisibility(View.VISIBLE);
			this.chatView.d.setVisibility(View.GONE);

			if (this.chatView.chatListView.getVisibility() == View.GONE) {
				this.chatView.filteredListView.setVisibility(View.GONE);
				this.chatView.chatListView.setVisibility(View.VISIBLE);
				SNSGroupChatingView.showChatList(this.chatView);
				SNSGroupChatingView.mainHandler
						.sendEmptyMessage(1);
			}
		} else {
			this.chatView.e.setVisibility(View.GONE);
			this.chatView.d.setVisibility(View.VISIBLE);
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		if (s.length() == 0) {
			return;
		}

		// Only a removal that ends at the end of the text can remove a mention.
		String _currChar = s.toString().charAt(s.length() - 1) + "";
		// after == 0 means a pure deletion; for "hi @Bob " (length 8) losing its last char, start
		// 7 plus count 1 equals 8.
		if (after != 0 || start + count != s.length())
			return;
		if (" ".compareToIgnoreCase(_currChar) != 0)
			return;
		if (this.chatView.mentionNames.size() <= 0)
			return;

		// deleting the space after a mention removes the whole mention
		int _atIndex = s.toString().lastIndexOf("@");
		if (_atIndex < 0)
			return;
		String _currName = s.toString().substring(
				_atIndex,
				s.toString().length());
		String _fullName = (String) this.chatView.mentionNames
				.get(this.chatView.mentionNames.size() - 1);
		// With newest mention "@Bob ", lastIndexOf("@") is 3 and both strings have length 5, so it
		// is removed; an "@" typed later makes the lengths differ and the delete stays plain.
		if ((_currName.length() != _fullName.length())
				|| (!s.toString().contains(_fullName)))
			return;

		this.chatView.mentionNames.remove(this.chatView.mentionNames.size() - 1);
		this.chatView.mentionJids.remove(this.chatView.mentionJids.size() - 1);

		// Only the last occurrence of the mention text is dropped. setText calls this watcher again.
		int _cut = s.toString().lastIndexOf(_fullName);
		String _content = s.toString().substring(0, _cut) + s.toString().substring(_cut + _fullName.length());
		this.chatView.inputEdit.setText(_content);
		this.chatView.inputEdit.setSelection(this.chatView.inputEdit.getText().toString()
				.length());
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
