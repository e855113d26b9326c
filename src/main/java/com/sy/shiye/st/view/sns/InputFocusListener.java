/*
 * When the input gains focus, hides the emoji panel if shown and asks for the soft keyboard
 * without forcing it; losing focus does nothing.
 */
package com.sy.shiye.st.view.sns;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class InputFocusListener implements View.OnFocusChangeListener {

	final SNSOfficeGroupChatingView view;

	InputFocusListener(final SNSOfficeGroupChatingView view) {

		this.view = view;
	}

	@Override
	public void onFocusChange(final View v, final boolean hasFocus) {

		if (hasFocus) {
			if (view.emojiPanel.getVisibility() == View.VISIBLE) {
				view.emojiPanel.setVisibility(View.GONE);
			}

			view.inputMethodManager.showSoftInput(view.inputEdit, InputMethodManager.SHOW_IMPLICIT);
		}
	}
}
