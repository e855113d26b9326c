/*
 * Close handler for the answer editor: it hides the soft keyboard for contentInput's window, waits
 * 300 ms on the calling thread and then finishes the activity.
 */
package com.sy.shiye.st.activity.sns;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SnsAnswerEditCloseClickListener implements View.OnClickListener {
	final SnsAnswerEditActivity	activity;

	SnsAnswerEditCloseClickListener(
			SnsAnswerEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		InputMethodManager imm = (InputMethodManager) this.activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Any exception from the keyboard call or from the sleep is ignored, so finish still runs.
		try {
			imm.hideSoftInputFromWindow(
					this.activity.contentInput.getWindowToken(),
					0);
			Thread.sleep(300L);
		} catch (Exception exception) {
		}
		this.activity.finish();
	}
}
