/*
 * Toggles the selling line's point labels when the finger lifts. sellState starts at 2, so the
 * first tap hides the labels and unchecks the box; the next tap restores both.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class SellToggleListener implements View.OnTouchListener {

	private final ImageButton imgBtn;
	final CostRateView owner;

	SellToggleListener(CostRateView owner, ImageButton imgBtn) {
		this.owner = owner;

		this.imgBtn = imgBtn;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		boolean processeded = true;

		// A down event is claimed with true so the release arrives here. Actions other than down
		// and up are declined with false.
		if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
			if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				if (owner.sellState == 1) {
					owner.sellState = 2;
					this.imgBtn
							.setImageResource(R.drawable.lr_checkbox_small_checked);
					owner.sellChart.setShowLabel(true);
				} else {
					owner.sellState = 1;
					this.imgBtn
							.setImageResource(R.drawable.lr_checkbox_small_normal);
					owner.sellChart.setShowLabel(false);
				}
				owner.chart.postInvalidate();
				owner.rootView.postInvalidate();
			} else {
				processeded = false;
			}
		}
		return processeded;
	}
}
