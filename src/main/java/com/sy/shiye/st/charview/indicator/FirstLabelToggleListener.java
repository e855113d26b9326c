/*
 * Touch listener that toggles the labels of bar series 0 on a CashFlowPanel2. It consumes
 * ACTION_DOWN so that the gesture's ACTION_UP is delivered. On ACTION_UP it moves firstLabelState
 * from 1 to 2 (shown, icon 2), or from any other value back to 1 (hidden, icon 1), then redraws
 * the board. All other actions return false.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class FirstLabelToggleListener
	implements
		View.OnTouchListener {
	final CashFlowPanel2 owner;

	FirstLabelToggleListener(CashFlowPanel2 c, ImageButton btn) {
		owner = c;
		toggleButton = btn;
	}

	private final ImageButton toggleButton;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (owner.firstLabelState == 1) {
				owner.firstLabelState = 2;
				toggleButton.setImageResource(R.drawable.social_button_2);
				owner.barChart.setShowLabelByIndex(0, true);
			} else {
				owner.firstLabelState = 1;
				toggleButton.setImageResource(R.drawable.social_button_1);
				owner.barChart.setShowLabelByIndex(0, false);
			}
			owner.board.postInvalidate();
			return true;
		}
		return false;
	}
}
