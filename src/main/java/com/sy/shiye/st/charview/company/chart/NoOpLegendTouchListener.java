package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that consumes all touches on the legend container.
 */
final class NoOpLegendTouchListener implements View.OnTouchListener {

	final com.sy.shiye.st.charview.company.chart.FlowDebtChartView owner;

	NoOpLegendTouchListener(final com.sy.shiye.st.charview.company.chart.FlowDebtChartView owner) {
		this.owner = owner;
	}

	/**
	 * Always returns true, so every touch on the legend is consumed and none passes to its parent.
	 */
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		return true;
	}

}
