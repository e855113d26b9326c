/*
 * Touch listener for a MoneySupplyView2 that returns true for every event, so each touch it
 * receives is consumed there.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class LayoutTouchConsumer implements OnTouchListener {
	final MoneySupplyView2 owner;

	LayoutTouchConsumer(MoneySupplyView2 moneysupplyview) {
		owner = moneysupplyview;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
