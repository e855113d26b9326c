/*
 * Returns true for every touch on the DualIndexView legend container, so the container's own touch
 * handling never runs.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;

final class DualIndexTouchListener implements android.view.View.OnTouchListener {

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}

	DualIndexTouchListener(DualIndexView dualidxView) {
		owner = dualidxView;
	}

	final DualIndexView owner;
}
