/*
 * Toggles the ROAA line's value labels, which start hidden, when its button is released. State 1
 * means hidden and 2 shown; each ACTION_UP flips roaaState, swaps the button image, switches the
 * labels if roaaChart exists and repaints.
 */
package com.sy.shiye.st.charview.chartpanel;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/** 折线图标签1切换 **/
final class RoaaToggleTouch implements View.OnTouchListener {
	private final ImageButton button;
	private final LineChartPanel owner;

	RoaaToggleTouch(LineChartPanel owner, ImageButton toggle) {
		this.owner = owner;
		this.button = toggle;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		// Consuming ACTION_DOWN keeps the gesture with this view so the matching ACTION_UP arrives
		// here.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			result = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (this.owner.roaaState == 1) {
				this.owner.roaaState = 2;
				this.button.setImageResource(R.drawable.active);
				// Before the load task has built the chart, only the state and image change; the
				// chart step is skipped.
				if (this.owner.roaaChart != null) {
					this.owner.roaaChart.setShowLabel(true);
				}
			} else {
				this.owner.roaaState = 1;
				this.button.setImageResource(R.drawable.inactive);
				if (this.owner.roaaChart != null) {
					this.owner.roaaChart.setShowLabel(false);
				}
			}
			this.owner.board.postInvalidate();
			this.owner.rootView.postInvalidate();
			result = true;
		}
		return result;
	}
}
