/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener2 implements View.OnTouchListener {
	final BalanceSheetChartView owner;

	ConsumeTouchListener2(BalanceSheetChartView balanceSheetChartView) {
		super();
		owner = balanceSheetChartView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
