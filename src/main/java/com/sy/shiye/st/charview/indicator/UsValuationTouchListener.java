/*
 * When a touch ends, it reloads the owner's valuation data with a progress indicator. Touch-down
 * is consumed so that the up event reaches this listener, while move, cancel and other actions are
 * left unconsumed.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;

final class UsValuationTouchListener implements View.OnTouchListener {
	final USValuetionChartOne owner;

	UsValuationTouchListener(USValuetionChartOne owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Passing true marks this as a user-triggered load, unlike the handler's timed reload,
			// which passes false.
			owner.requestData(true);
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			return false;
		} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			return false;
		}
		return false;
	}
}
