/*
 * Closes the settings dialog when a touch goes down above or below the panel, judged by y against
 * the panel's top and bottom. Every down event is consumed; other actions are passed on.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;

final class PopupDismissTouchListener implements OnTouchListener {
	private final PolicyDetailActivity activity;

	private final LinearLayout panel;

	PopupDismissTouchListener(PolicyDetailActivity activity, LinearLayout panel) {
		this.activity = activity;
		this.panel = panel;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			float y = event.getY();
			if (y > panel.getBottom() || y < panel.getTop()) {
				activity.settingsDialog.dismiss();
			}
			return true;
		}

		return false;
	}

}
