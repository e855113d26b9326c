/*
 * Handles taps on the net-profit legend button of a BarChartPanel. Each completed tap flips
 * secondBarToggleState, swaps the image, shows or hides labels for bar series index 1, and then
 * redraws both the board and the card.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class SecondBarChartLabelTouchListener implements View.OnTouchListener {
	final BarChartPanel owner;
	private final ImageButton button;

	SecondBarChartLabelTouchListener(BarChartPanel owner, ImageButton button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			return true;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The state starts at 1 with the chart_invest2 image, so the first completed tap calls
			// setShowLabelByIndex(1, true) and switches to chart_invest1.
			if (owner.secondBarToggleState == 1) {
				owner.secondBarToggleState = 2;
				button.setImageResource(R.drawable.chart_invest1);
				owner.barChart.setShowLabelByIndex(1, true);
			} else {
				owner.secondBarToggleState = 1;
				button.setImageResource(R.drawable.chart_invest2);
				owner.barChart.setShowLabelByIndex(1, false);
			}
			owner.chart.postInvalidate();
			owner.view.postInvalidate();
			return true;
		}
		return false;
	}

}
