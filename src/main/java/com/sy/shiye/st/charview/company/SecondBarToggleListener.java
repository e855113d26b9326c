/*
 * Shows or hides the value labels of bar series 1 in an OperationBarView on each completed tap.
 * The state is kept in the owner's secondState, where 1 means hidden and 2 means shown. It starts
 * at 1, so the first tap shows the labels.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class SecondBarToggleListener implements View.OnTouchListener {
	SecondBarToggleListener(OperationBarView owner, ImageButton button) {
		this.owner = owner;
		this.button = button;
	}

	private final ImageButton button;
	final OperationBarView owner;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		// Consuming ACTION_DOWN lets the ACTION_UP that follows reach here; other actions return
		// false.
		if (action == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (action == MotionEvent.ACTION_UP) {
			if (owner.secondState == 1) {
				owner.secondState = 2;
				button.setImageResource(R.drawable.switch_on_normal);
				owner.barChart.setShowLabelByIndex(1, true);
			} else {
				owner.secondState = 1;
				button.setImageResource(R.drawable.switch_off_normal);
				owner.barChart.setShowLabelByIndex(1, false);
			}
			owner.board.postInvalidate();
			// Both the board and the card's root view are invalidated after the labels change.
			owner.view.postInvalidate();
			return true;
		}
		return false;
	}
}
