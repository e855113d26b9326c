/*
 * Touch listener for the bar-series legend button of CashFlowView2. On release it flips
 * owner.barState between 2 (labels of bar dataset 0 shown, the start state) and 1 (hidden), swaps
 * the icon to match and redraws the board.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class BarToggleListener2 implements View.OnTouchListener {

	private final ImageButton button;
	final CashFlowView2 owner;

	BarToggleListener2(CashFlowView2 owner, ImageButton button) {
		this.owner=owner;
		this.button = button;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean handled = false;
		// ACTION_DOWN is consumed so that the matching ACTION_UP is delivered here; any other
		// action returns false.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (this.owner.barState == 1) {
					this.owner.barState = 2;
					this.button.setImageResource(R.drawable.cashflow_txt_icon);
					this.owner.barChart.setShowLabelByIndex(0, true);
				} else {
					this.owner.barState = 1;
					this.button
							.setImageResource(R.drawable.cashflow_txt_icon2);
					this.owner.barChart.setShowLabelByIndex(0, false);
				}

				this.owner.board.postInvalidate();
				handled = true;
			}
		} else {
			handled = true;
		}

		return handled;
	}
}
