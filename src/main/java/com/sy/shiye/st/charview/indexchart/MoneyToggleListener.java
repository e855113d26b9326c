/*
 * Touch listener on the single legend button of MoneySupplyView that turns the chart's value
 * labels on or off on each tap. It flips owner.state between 2 (shown) and 1 (hidden), swaps the
 * check image and redraws the board and root view.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class MoneyToggleListener implements OnTouchListener {
	final MoneySupplyView owner;
	private final ImageButton button;

	MoneyToggleListener(MoneySupplyView moneysupplyview, ImageButton imagebutton) {
		owner = moneysupplyview;
		button = imagebutton;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = true;
		if (event.getAction() != MotionEvent.ACTION_DOWN)
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (owner.state == 1) {
					owner.state = 2;
					button.setImageResource(R.drawable.btn_check_on);
					// The chart may still be null if the data has not loaded yet; state and the
					// image still change.
					if(owner.chart != null ) owner.chart.setShowLabel(true);
					
				} else {
					owner.state = 1;
					button.setImageResource(R.drawable.btn_check_off);
					if(owner.chart != null )owner.chart.setShowLabel(false);
					
				}
				owner.board.postInvalidate();
				owner.view.postInvalidate();
			} else {
				flag = false;
			}
		return flag;
	}
}
