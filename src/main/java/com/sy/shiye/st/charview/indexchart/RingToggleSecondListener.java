/*
 * Touch listener for the second ring legend button. On finger-up it flips the owner's secondState
 * between 2 (label 1 shown, open icon) and 1 (hidden, closed icon) and redraws the board. Down is
 * consumed with no change, and other actions return false.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class RingToggleSecondListener implements View.OnTouchListener {

	RingToggleSecondListener(RingPieView owner, ImageButton button) {

		this.owner = owner;
		this.button = button;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean consumed = true;
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			// Only the up event toggles, so one tap changes the state exactly once.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (owner.secondState == 1) {
					owner.secondState = 2;
					this.button.setImageResource(R.drawable.round_open);
					owner.ringBoard.setShowLabelByIndex(1, true);
				} else {
					owner.secondState = 1;
					this.button.setImageResource(R.drawable.round_close);
					owner.ringBoard.setShowLabelByIndex(1, false);
				}
				owner.ringBoard.postInvalidate();
			} else {
				consumed = false;
			}
		}

		return consumed;

	}

	final RingPieView owner;
	private final ImageButton button;
}
