/*
 * Toggles the menu grid under the chat bar.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class RightTextClickListener implements View.OnClickListener {

	final SNSGroupChatingActivity activity;

	RightTextClickListener(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	// Opens or closes the menu of pictures, photos and shots
	@Override
	public void onClick(View v) {
		// Keyboard and face panel are always put away first, so only the menu can be open.
		activity.mInputMethodManager.hideSoftInputFromWindow(activity.chartEt.getWindowToken(), 0);
		activity.btFaceLayout.setVisibility(View.GONE);
		if (activity.gridView.getVisibility() == View.VISIBLE) {
			activity.gridView.setVisibility(View.GONE);
		} else {
			activity.gridView.setVisibility(View.VISIBLE);
		}
	}
}
