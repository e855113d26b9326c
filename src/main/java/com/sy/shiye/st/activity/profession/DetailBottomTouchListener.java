/*
 * Closes the detail activity's sliding panel when a finger goes down above the panel's top edge,
 * and consumes that touch; every other touch is left for other handlers.
 */
package com.sy.shiye.st.activity.profession;

import android.view.MotionEvent;
import android.view.View;

final class DetailBottomTouchListener implements
		android.view.View.OnTouchListener {
	final ProfessionDataDetailActivity activity;

	DetailBottomTouchListener(
			ProfessionDataDetailActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = false;
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& event.getY() < (float) activity.panelLayout.getTop()) {
			ProfessionDataDetailActivity.slideOutPanel(activity);
			// Returning true consumes the down event, so the press that closes the panel is not
			// also delivered to the views under it.
			flag = true;
		}
		return flag;
	}
}
