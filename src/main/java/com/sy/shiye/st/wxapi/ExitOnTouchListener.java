/*
 * Closes the WXEntryActivity on an ACTION_DOWN touch and consumes it. Every other action returns
 * false and passes on.
 */
package com.sy.shiye.st.wxapi;

import android.view.MotionEvent;
import android.view.View;

final class ExitOnTouchListener implements View.OnTouchListener {
	final WXEntryActivity activity; 

	ExitOnTouchListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent ev) {
		boolean consume = false;
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			activity.finish();
			consume = true;
		}
		return consume;
	}
}
