/*
 * Swallows every touch on a LineChartCard's source text, so it does not reach the views below.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;

final class LineTitleBlockListener implements View.OnTouchListener {
	final LineChartCard chart;

	LineTitleBlockListener(LineChartCard parent) {
		chart = parent;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
