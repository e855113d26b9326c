/*
 * Handles touches on the summary's back button: it takes the press, and on release asks the owner
 * view for a fresh quote with requestQuote(true); other actions return false.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;

final class RefreshTouchListener implements View.OnTouchListener {
	final StockSummaryView owner;

	RefreshTouchListener(StockSummaryView theView) {
		this.owner = theView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.requestQuote(true);
			return true;
		}
		return false;
	}
}
