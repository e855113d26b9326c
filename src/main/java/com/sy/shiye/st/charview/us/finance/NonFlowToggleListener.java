/*
 * On each release, flips owner.equityState between 2, with the checked image and setShowValues(1,
 * 1, true), and 1, with the unchecked image and those values hidden, then redraws the board.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class NonFlowToggleListener implements View.OnTouchListener{
	final BalanceSheetView owner;
	
	private final ImageButton toggleButton;
	
	NonFlowToggleListener(BalanceSheetView owner, ImageButton toggleButton){
		this.owner = owner;
		this.toggleButton = toggleButton;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// consume the press so the release is delivered
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Before the chart exists, the release is consumed without changing state or image.
			if (owner.barChart == null)
				return true;
			if (owner.equityState == 1) {
				owner.equityState = 2;
				toggleButton.setImageResource(R.drawable.btn_check_on);
				owner.barChart.setShowValues(1,1,true);
			} else {
				owner.equityState = 1;
				toggleButton.setImageResource(R.drawable.btn_check_off);
				owner.barChart.setShowValues(1,1,false);
			}
			owner.board.postInvalidate();
		} else {
			// Other actions return false so the view handles them itself.
			return false;
		}
		return true;
	}
}
