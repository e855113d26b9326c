/*
 * On a touch-down that lands left of actionBarLayout, below its bottom, or above one eleventh of
 * screenHeight, hides actionPanel. For example, a screenHeight of 1100 gives a 100-pixel top band.
 * Returning false lets the touch continue.
 */
package com.sy.shiye.st.activity.profession;

import android.view.MotionEvent;
import android.view.View;

final class HideOnTouchListener implements View.OnTouchListener {
	final ProfessionDataDetailActivity activity;
	HideOnTouchListener(final ProfessionDataDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (event.getX() < activity.actionBarLayout.getLeft() || event.getY() > activity.actionBarLayout.getBottom() || event.getY() < activity.screenHeight / 11) {
				activity.actionPanel.setVisibility(View.GONE);
			}
		}
		return false;
	}
}
