/*
 * Toggles the value labels of owner.lineChart, the line drawn from the accrual values, on each
 * completed tap. owner.lineState records hidden (1) or shown (2), and the button image is kept in
 * step.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

/**
 * Toggle listener that toggles visibility of the number labels on the
 * interest coverage line series.
 */
final class FlowLineToggleListener implements View.OnTouchListener {

	private final ImageButton toggleButton;

	final com.sy.shiye.st.charview.company.chart.FlowDebtChartView owner;

	FlowLineToggleListener(final com.sy.shiye.st.charview.company.chart.FlowDebtChartView owner,
			final ImageButton button) {
		this.owner = owner;
		this.toggleButton = button;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		final int action = event.getAction();
		boolean consumed = false;
		switch (action) {
		// Taking the down event ensures that the up event, where the toggle happens, is delivered
		// here.
		case MotionEvent.ACTION_DOWN:
			consumed = true;
			break;
		case MotionEvent.ACTION_UP:
			// lineChart is created only in commitData; a tap before that does nothing but still
			// consumes the event.
			if (owner.lineChart == null) {
				consumed = true;
				break;
			}
			if (owner.lineState == 1) {
				owner.lineState = 2;
				toggleButton.setImageResource(R.drawable.duigou_p);
				owner.lineChart.setShowLabel(true);
			} else {
				owner.lineState = 1;
				toggleButton.setImageResource(R.drawable.duigou);
				owner.lineChart.setShowLabel(false);
			}
			owner.chartBoard.postInvalidate();
			consumed = true;
			break;
		default:
			break;
		}
		return consumed;
	}

}
