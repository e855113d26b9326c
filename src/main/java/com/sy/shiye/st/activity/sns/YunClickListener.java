/*
 * Toggles the face panel under the chat bar, building its pager the first time.
 */
package com.sy.shiye.st.activity.sns;

import android.view.View;

final class YunClickListener implements View.OnClickListener {

	final SNSGroupChatingActivity activity;

	YunClickListener(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	// Opens or closes the face panel; its pages are built on first use
	@Override
	public void onClick(View v) {
		// Keyboard and menu close first so only the face panel can be open.
		activity.mInputMethodManager.hideSoftInputFromWindow(activity.chartEt.getWindowToken(), 0);
		activity.gridView.setVisibility(View.GONE);
		// The null check means the pager is built and added to btFaceLayout once; later taps only
		// toggle.
		if (activity.gpFacePager == null) {
			activity.initgpFacePager();
			SNSGroupChatingActivity.MyOnPageChangeListener pageListener = new SNSGroupChatingActivity.MyOnPageChangeListener();
			// The listener gets its activity through the field, set right after construction.
			pageListener.activity = activity;
			activity.gpFacePager.setOnPageChangeListener(pageListener);
			activity.btFaceLayout.addView(activity.gpFacePager);
		}
		if (activity.btFaceLayout.getVisibility() == View.VISIBLE) {
			activity.btFaceLayout.setVisibility(View.GONE);
		} else {
			activity.btFaceLayout.setVisibility(View.VISIBLE);
		}
	}
}
