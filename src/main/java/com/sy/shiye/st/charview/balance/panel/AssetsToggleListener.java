/*
 * Shows or hides the values of the total-assets bar segment (bar 0, segment 0) when its legend
 * button is released. It flips the owner's assetsShown flag between 1 and 2, swaps the button
 * image to match, and redraws the board.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class AssetsToggleListener implements View.OnTouchListener {
	final BalanceSheetPanel owner;
	private final ImageButton button;

	AssetsToggleListener(BalanceSheetPanel balanceSheetPanel,
			ImageButton imageButton) {
		owner = balanceSheetPanel;
		button = imageButton;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		boolean bool = true;
		// Returning true for ACTION_DOWN keeps the matching ACTION_UP coming to this listener;
		// every other action returns false.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return bool;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Until the load task has built the chart, a release is consumed but changes nothing.
			if (owner.barChart == null)
				return bool;
			if (owner.assetsShown == 1) {
				owner.assetsShown = 2;
				button.setImageResource(R.drawable.radio_button_selected);
				owner.barChart.setShowValues(0, 0, true);
			} else {
				owner.assetsShown = 1;
				button.setImageResource(R.drawable.radio_button_normal);
				owner.barChart.setShowValues(0, 0, false);
			}
			owner.board.postInvalidate();
			return bool;
		}
		bool = false;
		return bool;
	}
}
