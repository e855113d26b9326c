/*
 * Touch listener tied to a CashFlowPanel2 that returns true for every event, so its view consumes
 * all touches.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener
	implements
		View.OnTouchListener {
	final CashFlowPanel2 owner;

	ConsumeTouchListener(CashFlowPanel2 c) {
		owner = c;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
