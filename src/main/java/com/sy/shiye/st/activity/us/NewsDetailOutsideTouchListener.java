/*
 * Touch handler for the settings dialog that dismisses it when a press lands above or below the
 * given layout.
 */
package com.sy.shiye.st.activity.us;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class NewsDetailOutsideTouchListener implements View.OnTouchListener {

	private final LinearLayout layout;
	final USNewsDetailActivity activity;

	NewsDetailOutsideTouchListener(USNewsDetailActivity activity, LinearLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = true;
		// Action 0 is ACTION_DOWN. Only down events return true, and only the y position is
		// checked. Example: with top 100 and bottom 400, a press at y 450 dismisses and y 250 does
		// not.
		if (event.getAction() != 0) {
			flag = false;
		} else {
			if (event.getY() > (float) layout.getBottom()
					|| event.getY() < (float) layout.getTop()) {
				activity.settingsDialog.dismiss();
			}
		}
		return flag;
	}
}
