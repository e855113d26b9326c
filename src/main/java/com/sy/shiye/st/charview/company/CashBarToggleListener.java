/*
 * Shows or hides the value labels of the first bar series of a CashFlowChartView each time its
 * switch button is tapped. The on/off state lives in the owner's barState, where 2 means shown and
 * 1 means hidden. Each tap also swaps the button image and redraws the board.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class CashBarToggleListener implements View.OnTouchListener {
	CashBarToggleListener(CashFlowChartView owner, ImageButton button) {
		this.owner = owner;
		this.button = button;
	}

	private final ImageButton button;
	final CashFlowChartView owner;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		// Consuming ACTION_DOWN is what lets this view receive the matching ACTION_UP; moves and
		// other actions return false.
		if (action == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (action == MotionEvent.ACTION_UP) {
			// The charts exist only after the loaded data has been applied, so a tap before then
			// does nothing.
			if (owner.barChart == null) {
				return true;
			}
			if (owner.barState == 1) {
				owner.barState = 2;
				button.setImageResource(R.drawable.switch_on_normal);
				owner.barChart.setShowLabelByIndex(0, true);
			} else {
				owner.barState = 1;
				button.setImageResource(R.drawable.switch_off_normal);
				owner.barChart.setShowLabelByIndex(0, false);
			}
			owner.board.postInvalidate();
			return true;
		}
		return false;
	}
}
