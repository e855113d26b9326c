/*
 * Touch listener holding a CashFlowPanel2 that returns true for every event, so no touch passes
 * beyond its view.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;

final class SwallowTouchListener
	implements
		View.OnTouchListener {
	final CashFlowPanel2 owner;

	SwallowTouchListener(CashFlowPanel2 c) {
		owner = c;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// 吞噬点击
		return true;
	}
}
