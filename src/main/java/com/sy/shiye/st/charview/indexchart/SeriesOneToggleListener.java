/*
 * Touch listener on MoneySupplyView2's first series button that toggles value labels on m1Chart. A
 * tap flips secondaryState between 2 (shown) and 1 (hidden), swaps the check image and redraws the
 * board.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class SeriesOneToggleListener implements OnTouchListener {
	final MoneySupplyView2 owner;
	private final ImageButton button;

	SeriesOneToggleListener(MoneySupplyView2 moneysupplyview, ImageButton imagebutton) {
		owner = moneysupplyview;
		button = imagebutton;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = true;
		if (event.getAction() != MotionEvent.ACTION_DOWN)
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (owner.secondaryState == 1) {
					owner.secondaryState = 2;
					button.setImageResource(R.drawable.btn_check_on);
					// m1Chart is dereferenced without a check, so it must already be set when the
					// button is tapped.
					owner.m1Chart.setShowLabel(true);

				} else {
					owner.secondaryState = 1;
					button.setImageResource(R.drawable.btn_check_off);
					owner.m1Chart.setShowLabel(false);
				}
				owner.board.postInvalidate();
			} else {
				flag = false;
			}
		return flag;
	}
}
