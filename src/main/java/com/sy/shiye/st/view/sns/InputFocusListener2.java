/*
 * When the input field gains focus, closes the option panel and popup layout, shows the soft
 * keyboard and switches from the filtered list back to the full chat list; losing focus does
 * nothing.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class InputFocusListener2 implements android.view.View.OnFocusChangeListener {
	final SNSGroupChatingView chatView;

	InputFocusListener2(SNSGroupChatingView hostView) {
		chatView = hostView;
	}

	public final void onFocusChange(View v, boolean hasFocus) {
		String string = "hasFocus ---- " + hasFocus;

		if (hasFocus) {
			if (this.chatView.optionPanel.getVisibility() == View.VISIBLE) {
				this.chatView.optionPanel.setVisibility(View.GONE);
			}
			this.chatView.inputManager.showSoftInput(this.chatView.inputEdit,
					InputMethodManager.SHOW_IMPLICIT);

			// The switch, showChatList and message 1 on the static mainHandler run only while the
			// full list is hidden, so later focus gains do not repeat them.
			if (this.chatView.chatListView.getVisibility() == View.GONE) {
				this.chatView.filteredListView.setVisibility(View.GONE);
				this.chatView.chatListView.setVisibility(View.VISIBLE);
				SNSGroupChatingView.showChatList(this.chatView);
				SNSGroupChatingView.mainHandler
						.sendEmptyMessage(1);
			}
			if (this.chatView.popupLayout.getVisibility() == View.VISIBLE) {
				this.chatView.popupLayout.setVisibility(View.GONE);
			}
		}
	}
}
