/*
 * Returns true for each touch, so the event counts as consumed: the view's own onTouchEvent does
 * not run and the touch goes no further.
 */
package com.sy.shiye.st.activity.profession;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
	final ProfessionDataDetailActivity activity;
	ConsumeTouchListener(final ProfessionDataDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		return true;
	}
}
