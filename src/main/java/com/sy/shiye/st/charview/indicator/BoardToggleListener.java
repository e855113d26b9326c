/*
 * Toggles value labels on the owning balance-sheet chart. On touch-up it flips the owner's
 * equityPrecision between 1 and 2, swaps the button icon, shows or hides values on the bar chart
 * and asks the board to redraw. Touch-down is consumed so that the up event reaches this listener.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class BoardToggleListener implements View.OnTouchListener {
	private final ImageButton button;
	final BalanceSheetChartView owner;

	BoardToggleListener(BalanceSheetChartView owner, ImageButton button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// With no bar chart yet, nothing changes, but the touch is still consumed.
			if (owner.barChart == null)
				return true;
			// A value of 1 switches to 2 with values shown. Any other value switches to 1 with
			// values hidden.
			if (owner.equityPrecision == 1) {
				owner.equityPrecision = 2;
				button.setImageResource(R.drawable.download_pre);
				owner.barChart.setShowValues(1, 1, true);
			} else {
				owner.equityPrecision = 1;
				button.setImageResource(R.drawable.download_nor);
				owner.barChart.setShowValues(1, 1, false);
			}
			owner.chartBoard.postInvalidate();
			return true;
		} else {
			return false;
		}
	}
}
