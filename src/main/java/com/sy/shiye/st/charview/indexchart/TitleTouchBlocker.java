/*
 * A touch listener for a RateChartPanel's title that returns true for every event, consuming it so
 * the view's own touch handling does not run.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;

final class TitleTouchBlocker implements View.OnTouchListener {

	TitleTouchBlocker(RateChartPanel ratechartpanel) {
		panel = ratechartpanel;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}

	final RateChartPanel panel;
}
