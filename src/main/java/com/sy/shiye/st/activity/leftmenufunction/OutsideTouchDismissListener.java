/*
 * Touch listener for the settings dialog's root view that dismisses settingsDialog when a press
 * lands above or below the given panel.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

final class OutsideTouchDismissListener implements View.OnTouchListener {
    final HeadLineDetailActivity activity;
	private final LinearLayout panel;

	OutsideTouchDismissListener(HeadLineDetailActivity headLineDetailActivity,
			LinearLayout linearLayout) {
		activity = headLineDetailActivity;
		panel = linearLayout;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean blnConsume = false;
		// Every ACTION_DOWN is consumed; other actions return false.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			blnConsume = true;
			// Only vertical position is tested: with the panel spanning 300 to 800, a press at y
			// 900 dismisses, one at 500 does not.
			if (event.getY() > panel.getBottom() || event.getY() < panel.getTop()) {
				activity.settingsDialog.dismiss();
			}
		}
		return blnConsume;
	}
}
