/*
 * Touch listener on MoneySupplyView2's second series button that toggles value labels on m2Chart.
 * A tap flips tertiaryState between 2 (shown) and 1 (hidden), swaps the check image and redraws
 * the board.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class SeriesTwoToggleListener implements OnTouchListener {
	final MoneySupplyView2 owner;
	private final ImageButton button;

	SeriesTwoToggleListener(MoneySupplyView2 moneysupplyview, ImageButton imagebutton) {
		owner = moneysupplyview;
		button = imagebutton;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = true;
		if (event.getAction() != MotionEvent.ACTION_DOWN)
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (owner.tertiaryState == 1) {
					owner.tertiaryState = 2;
					button.setImageResource(R.drawable.btn_check_on);
					
					// There is no null check on m2Chart, so it must be set before the first tap.
					owner.m2Chart.setShowLabel(true);
					
				} else {
					owner.tertiaryState = 1;
					button.setImageResource(R.drawable.btn_check_off);
					owner.m2Chart.setShowLabel(false);
					
				}
				owner.board.postInvalidate();
				
			} else {
				flag = false;
			}
		return flag;
	}
}
