/*
 * Blocks touch handling on the view it is attached to: returning true means that view's own
 * onTouchEvent never runs.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event.
 */
final class ConsumeTouchListener implements View.OnTouchListener {
	final CashFlowComboView owner;

	ConsumeTouchListener(CashFlowComboView chartView) {
		super();
		owner = chartView;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
