/*
 * Consumes every touch on the balance-sheet watermark text by returning true, so its own touch
 * handling never runs.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.view.MotionEvent;
import android.view.View;

final class TitleTouchConsumer implements View.OnTouchListener {
	final BalanceSheetPanel owner;

	TitleTouchConsumer(BalanceSheetPanel balanceSheetPanel) {
		owner = balanceSheetPanel;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
