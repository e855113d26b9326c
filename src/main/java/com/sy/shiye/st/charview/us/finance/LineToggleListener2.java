/*
 * Touch listener for the line-series legend button of CashFlowView2. On release it flips
 * owner.lineState between 1 (line labels hidden, the start state) and 2 (shown), swaps the icon to
 * match and redraws the board.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class LineToggleListener2 implements View.OnTouchListener {
	
	final CashFlowView2 owner;
	private final ImageButton button;

	LineToggleListener2(CashFlowView2 owner, ImageButton button) {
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
				if (this.owner.lineState == 1) {
					this.owner.lineState = 2;
					this.button.setImageResource(R.drawable.cashflow_txt_icon);
					this.owner.lineChart.setShowLabel(true);
				} else {
					this.owner.lineState = 1;
					this.button
							.setImageResource(R.drawable.cashflow_txt_icon2);
					this.owner.lineChart.setShowLabel(false);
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
