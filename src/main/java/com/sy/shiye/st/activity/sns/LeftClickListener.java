/*
 * Toggles the chat bar between the text field and the hold-to-record button.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class LeftClickListener implements View.OnClickListener {

	final SNSGroupChatingActivity activity;

	LeftClickListener(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	// Switches between voice and text input
	@Override
	public void onClick(View v) {
		if (activity.mRecordButton.getVisibility() == View.VISIBLE) {
			activity.mRecordButton.setVisibility(View.GONE);
			activity.etLayout.setVisibility(View.VISIBLE);
		} else {
			// Going to voice hides the keyboard and both panels; going back to text only shows the
			// field and does not open the keyboard.
			activity.mInputMethodManager.hideSoftInputFromWindow(activity.chartEt.getWindowToken(), 0);
			activity.btFaceLayout.setVisibility(View.GONE);
			activity.gridView.setVisibility(View.GONE);
			activity.etLayout.setVisibility(View.GONE);
			activity.mRecordButton.setVisibility(View.VISIBLE);
		}
	}
}
