/*
 * Consumes every touch on the cash card's switch container by returning true, so none reaches the
 * parent views.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
	ConsumeTouchListener(CashFlowChartView owner) {
		this.owner = owner;
	}

	final CashFlowChartView owner;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
