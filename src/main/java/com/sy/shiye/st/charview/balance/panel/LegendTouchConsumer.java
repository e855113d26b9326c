/*
 * Consumes every touch on the balance-sheet legend container by returning true, so the container's
 * own touch handling never runs.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.view.MotionEvent;
import android.view.View;

final class LegendTouchConsumer implements View.OnTouchListener {
	final BalanceSheetPanel owner;

	LegendTouchConsumer(BalanceSheetPanel balanceSheetPanel) {
		owner = balanceSheetPanel;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
