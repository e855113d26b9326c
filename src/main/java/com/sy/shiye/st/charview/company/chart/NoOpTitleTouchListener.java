package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that consumes all touches on the title label.
 */
final class NoOpTitleTouchListener implements View.OnTouchListener {

	final com.sy.shiye.st.charview.company.chart.FlowDebtChartView owner;

	NoOpTitleTouchListener(final com.sy.shiye.st.charview.company.chart.FlowDebtChartView owner) {
		this.owner = owner;
	}

	/**
	 * Always returns true, so every touch on the title is consumed and none passes to its parent.
	 */
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		return true;
	}

}
