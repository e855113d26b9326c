/*
 * Touch listener that toggles the labels of the line chart on a CashFlowPanel2. It consumes
 * ACTION_DOWN so that the gesture's ACTION_UP is delivered. On ACTION_UP it moves thirdLabelState
 * from 1 to 2 (shown, icon 2), or from any other value back to 1 (hidden, icon 1), then redraws
 * the board. All other actions return false.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class SingleLabelToggleListener
	implements
		View.OnTouchListener {
	final CashFlowPanel2 owner;

	SingleLabelToggleListener(CashFlowPanel2 c, ImageButton btn) {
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
			if (owner.thirdLabelState == 1) {
				owner.thirdLabelState = 2;
				toggleButton.setImageResource(R.drawable.social_button_2);
				owner.lineChart.setShowLabel(true);
			} else {
				owner.thirdLabelState = 1;
				toggleButton.setImageResource(R.drawable.social_button_1);
				owner.lineChart.setShowLabel(false);
			}
			owner.board.postInvalidate();
			return true;
		}
		return false;
	}
}
