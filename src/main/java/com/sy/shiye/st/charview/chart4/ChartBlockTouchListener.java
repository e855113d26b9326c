package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the legend container, so touches there outside the buttons are consumed.
 */
final class ChartBlockTouchListener implements View.OnTouchListener {
	final BarChartCard chart;

	ChartBlockTouchListener(BarChartCard parent) {
		chart = parent;

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// consume the touch so it does not reach the views below
		return true;
	}
}
