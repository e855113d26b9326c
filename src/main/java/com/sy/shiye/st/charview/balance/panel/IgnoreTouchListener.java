/*
 * Answers true for every touch, consuming it so the view's own onTouchEvent is never called.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.view.MotionEvent;
import android.view.View;

final class IgnoreTouchListener implements View.OnTouchListener {
	final BarChartView owner;

	IgnoreTouchListener(BarChartView owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
