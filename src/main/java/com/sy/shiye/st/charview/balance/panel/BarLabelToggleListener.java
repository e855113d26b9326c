/*
 * Treats the owner's mode as a two-state switch for the value labels of chart series 1: mode 1
 * becomes 2 and shows them, and any other mode becomes 1 and hides them.
 */
package com.sy.shiye.st.charview.balance.panel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/**
 * On finger up, flips series 1 value labels on or off and swaps the button icon to match.
 */
final class BarLabelToggleListener implements View.OnTouchListener {
	private final ImageButton button;
	final BarChartView owner;

	BarLabelToggleListener(BarChartView chartView, ImageButton imageButton) {
		this.owner = chartView;
		this.button = imageButton;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		// Returning true for ACTION_DOWN is what makes the view deliver the later ACTION_UP to
		// this listener.
		if (action == MotionEvent.ACTION_DOWN) {
			return true;
		}
		if (action != MotionEvent.ACTION_UP) {
			return false;
		}
		if (this.owner.mode == 1) {
			this.owner.mode = 2;
			this.button.setImageResource(R.drawable.free_flow_checked);
			this.owner.chart.setShowLabelByIndex(1, true);
		} else {
			this.owner.mode = 1;
			this.button.setImageResource(R.drawable.free_flow_unchecked);
			this.owner.chart.setShowLabelByIndex(1, false);
		}
		// The board and the whole view are both invalidated so that the label change is redrawn.
		this.owner.board.postInvalidate();
		this.owner.view.postInvalidate();
		return true;
	}
}
