/*
 * Shows or hides the values of the owner-equity segment (bar 1, segment 0) when its legend button
 * is released. It flips the owner's equityShown flag between 1 and 2, swaps the button image to
 * match, and redraws the board.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class EquityToggleListener implements View.OnTouchListener {
	final BalanceSheetPanel owner;
	private final ImageButton button;

	EquityToggleListener(BalanceSheetPanel balanceSheetPanel,
			ImageButton imageButton) {
		owner = balanceSheetPanel;
		button = imageButton;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		boolean bool = true;
		// Consuming ACTION_DOWN keeps the ACTION_UP coming to this listener.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			return bool;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Before the load task assigns barChart, a release is consumed with no effect.
			if (owner.barChart == null)
				return bool;
			if (owner.equityShown == 1) {
				owner.equityShown = 2;
				button.setImageResource(R.drawable.radio_button_selected);
				owner.barChart.setShowValues(1, 0, true);
			} else {
				owner.equityShown = 1;
				button.setImageResource(R.drawable.radio_button_normal);
				owner.barChart.setShowValues(1, 0, false);
			}
			owner.board.postInvalidate();
			return bool;
		}
		bool = false;
		return bool;
	}
}
