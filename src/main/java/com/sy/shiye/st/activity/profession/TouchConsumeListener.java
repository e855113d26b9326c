/*
 * Returns true for every touch, so no touch on the view it is attached to reaches the view's own
 * handling or the listeners of surrounding views.
 */
package com.sy.shiye.st.activity.profession;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener implements
		android.view.View.OnTouchListener {
	final ProfessionDataActivity activity;

	TouchConsumeListener(ProfessionDataActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
