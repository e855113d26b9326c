/*
 * Toggles the management line's point labels on touch release. It switches manageState between 1
 * and 2, changes the checkbox image to match and invalidates the board and root view so the change
 * is drawn.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class ManageToggleListener implements View.OnTouchListener {

	private final ImageButton imgBtn;
	final CostRateView owner;

	ManageToggleListener(CostRateView owner, ImageButton imgBtn) {
		this.owner = owner;

		this.imgBtn = imgBtn;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		boolean processed = true;
		// Returning true on ACTION_DOWN is what lets the later ACTION_UP reach this listener. Any
		// other action, such as a move, returns false.
		if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
			if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				if (owner.manageState == 1) {
					owner.manageState = 2;
					this.imgBtn
							.setImageResource(R.drawable.lr_checkbox_small_checked);
					owner.manageChart.setShowLabel(true);
				} else {
					owner.manageState = 1;
					this.imgBtn
							.setImageResource(R.drawable.lr_checkbox_small_normal);
					owner.manageChart.setShowLabel(false);
				}
				owner.chart.postInvalidate();
				owner.rootView.postInvalidate();
			} else {
				processed = false;
			}
		}
		return processed;
	}

}
