/*
 * Close handler for SNSOfficeActivity: it hides the keyboard of the focused view, closes
 * chatFragment if present, sets result 216, finishes, and applies a custom transition.
 */
package com.sy.shiye.st.activity.sns;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SnsOfficeCloseClickListener implements View.OnClickListener {
	final SNSOfficeActivity	activity;

	SnsOfficeCloseClickListener(SNSOfficeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// With no focused view, getCurrentFocus returns null. The resulting exception is swallowed
		// so that closing still goes ahead.
		try {
			((InputMethodManager) this.activity
					.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(this.activity.getCurrentFocus()
							.getWindowToken(), 2);
		} catch (Exception exception) {
		}
		if (this.activity.chatFragment != null)
			this.activity.chatFragment.close();
		this.activity.setResult(216);
		this.activity.finish();
		this.activity.overridePendingTransition(2130968580, 2130968586);
	}
}
