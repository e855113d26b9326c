/*
 * Consumes every touch on the cash card's title by returning true, whatever the action.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;

final class PassThroughTouchListener implements View.OnTouchListener {
	PassThroughTouchListener(CashFlowChartView owner) {
		this.owner = owner;
	}

	final CashFlowChartView owner;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
