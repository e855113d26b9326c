/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener4 implements View.OnTouchListener {
	ConsumeTouchListener4(BarChartView owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}

	final BarChartView owner;
}
