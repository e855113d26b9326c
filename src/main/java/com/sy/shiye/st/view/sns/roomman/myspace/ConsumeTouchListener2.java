package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener that consumes every touch event so taps don't pass through.
 */
final class ConsumeTouchListener2 implements View.OnTouchListener {
	private final RevokeOrderView view;

	ConsumeTouchListener2(RevokeOrderView view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes every event, so views underneath never see the touch.
		return true;
	}
}
