/*
 * Swallows every touch on a BarChartCard's source text, so it does not reach the views below.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;

final class TitleBlockTouchListener implements View.OnTouchListener {
	final BarChartCard chart;

	TitleBlockTouchListener(BarChartCard parent) {
		chart = parent;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
