/*
 * Shows or hides the value labels of a CashFlowChartView's line chart on each tap of its switch.
 * The state is kept in the owner's lineState, where 1 means hidden and 2 means shown. The state
 * starts at 1, so the first tap shows the labels.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class CashLineToggleListener implements View.OnTouchListener {
	CashLineToggleListener(CashFlowChartView owner, ImageButton button) {
		this.owner = owner;
		this.button = button;
	}

	private final ImageButton button;
	final CashFlowChartView owner;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		// Taking ACTION_DOWN lets the later ACTION_UP arrive here; all other actions return false.
		if (action == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (action == MotionEvent.ACTION_UP) {
			// The line chart is created only when the data is applied, so an earlier tap is
			// ignored.
			if (owner.lineChart == null) {
				return true;
			}
			if (owner.lineState == 1) {
				owner.lineState = 2;
				button.setImageResource(R.drawable.switch_on_normal);
				owner.lineChart.setShowLabel(true);
			} else {
				owner.lineState = 1;
				button.setImageResource(R.drawable.switch_off_normal);
				owner.lineChart.setShowLabel(false);
			}
			owner.board.postInvalidate();
			return true;
		}
		return false;
	}
}
