/*
 * Touch handler for the bar legend checkbox. On release it flips the owner's barLabelState between
 * STATE_SHOW and STATE_HIDE, swaps the checkbox image to match, turns the bar chart's labels at
 * index 0 on or off, and requests a board redraw.
 */
package com.sy.shiye.st.charview.chart3;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class BarLabelToggleListener implements OnTouchListener {
	final BarLineChartPanel owner;
	private final ImageButton button;

	BarLabelToggleListener(BarLineChartPanel chartPanel, ImageButton imageButton) {
		this.owner = chartPanel;
		this.button = imageButton;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean handled = true;
		// ACTION_DOWN returns true so the later ACTION_UP is delivered here; any other action,
		// such as a move, returns false.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (this.owner.barLabelState == BarLineChartPanel.STATE_HIDE) {
					this.owner.barLabelState = BarLineChartPanel.STATE_SHOW;
					this.button.setImageResource(R.drawable.checkbox_checked);
					this.owner.barChart.setShowLabelByIndex(0, true);
				} else {
					this.owner.barLabelState = BarLineChartPanel.STATE_HIDE;
					this.button.setImageResource(R.drawable.checkbox_unchecked);
					this.owner.barChart.setShowLabelByIndex(0, false);
				}

				this.owner.board.postInvalidate();
			} else {
				handled = false;
			}
		}

		return handled;
	}
}
