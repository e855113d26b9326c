package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch on the chart's source label.
 */
final class LabelTouchBlocker implements View.OnTouchListener {
	/* synthetic field */
	final MarginChartPanel v;

	LabelTouchBlocker(final MarginChartPanel v) {
		this.v = v;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		return true;
	}
}
