/*
 * Toggles the debt-ratio chart's value labels on each release. State 2 shows them with the checked
 * image and state 1 hides them with the unchecked one, and both the board and the page are then
 * redrawn.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.sy.shiye.st.R;

final class DebtRatioToggleListener implements View.OnTouchListener {
	final AssetDebtRatioView owner;

	private final ImageView toggleImage;

	DebtRatioToggleListener(AssetDebtRatioView owner, ImageView toggleImage) {
		this.owner = owner;
		this.toggleImage = toggleImage;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// consume the press so the release is delivered
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (owner.labelState == 1) {
				owner.labelState = 2;
				toggleImage.setImageResource(R.drawable.btn_check_on);
				owner.lineChart.setShowLabel(true);
			} else {
				owner.labelState = 1;
				toggleImage.setImageResource(R.drawable.btn_check_off);
				owner.lineChart.setShowLabel(false);
			}
			owner.chartBoard.postInvalidate();
			owner.rootView.postInvalidate();
		} else {
			// Moves and cancels are not consumed and are left to the view's own handling.
			return false;
		}
		return true;
	}
}
