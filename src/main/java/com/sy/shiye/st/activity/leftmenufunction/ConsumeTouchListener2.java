/*
 * Consumes every touch event on the view it is set on by returning true, so no gesture passes
 * through to views behind it.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class ConsumeTouchListener2 implements OnTouchListener {
	private final PolicyDetailActivity activity;

	ConsumeTouchListener2(PolicyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
