/*
 * Flips the value labels of owner.lineChart each time a press ends. owner.toggleOne records the
 * state (1 hidden, 2 shown), and the button image is switched to match before owner.board is
 * redrawn.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

/**
 * Toggle listener that toggles visibility of the value labels on the
 * first line chart.
 */
final class CashFlowToggleListener implements View.OnTouchListener {

	private final ImageButton toggleButton;

	final com.sy.shiye.st.charview.company.chart.LineChartView owner;

	CashFlowToggleListener(final com.sy.shiye.st.charview.company.chart.LineChartView owner,
			final ImageButton button) {
		this.owner = owner;
		this.toggleButton = button;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		final int action = event.getAction();
		boolean consumed = false;
		switch (action) {
		// Returning true on the down event is needed to receive the later up event.
		case MotionEvent.ACTION_DOWN:
			consumed = true;
			break;
		case MotionEvent.ACTION_UP:
			// Any value other than 1 is treated as shown, so the tap hides the labels and resets
			// the state to 1.
			if (owner.toggleOne == 1) {
				owner.toggleOne = 2;
				toggleButton.setImageResource(R.drawable.duigou_p);
				owner.lineChart.setShowLabel(true);
			} else {
				owner.toggleOne = 1;
				toggleButton.setImageResource(R.drawable.duigou);
				owner.lineChart.setShowLabel(false);
			}
			owner.board.postInvalidate();
			consumed = true;
			break;
		default:
			break;
		}
		return consumed;
	}

}
