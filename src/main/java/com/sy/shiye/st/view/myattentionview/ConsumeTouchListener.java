/*
 * Returns true for every touch event, so each event counts as handled and the view's own
 * onTouchEvent is never reached.
 */
package com.sy.shiye.st.view.myattentionview;

import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch event */
final class ConsumeTouchListener implements View.OnTouchListener {

	final MyViewMoneyView moneyView;

	ConsumeTouchListener(MyViewMoneyView moneyView) {
		this.moneyView = moneyView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
