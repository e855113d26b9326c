/*
 * Handles taps on the first legend button of a BarChartPanel. Each completed tap flips
 * barToggleState between 2 and 1, swaps the button image, turns value labels for bar series 0 on
 * or off, and redraws both the board and the card.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class BarChartLabelTouchListener implements View.OnTouchListener {
	final BarChartPanel owner;
	private final ImageButton button;

	BarChartLabelTouchListener(BarChartPanel owner, ImageButton button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Consuming ACTION_DOWN is what makes Android deliver the matching ACTION_UP here; moves
		// and other actions return false.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			return true;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (owner.barToggleState == 1) {
				owner.barToggleState = 2;
				button.setImageResource(R.drawable.chart_invest1);
				owner.barChart.setShowLabelByIndex(0, true);
			} else {
				owner.barToggleState = 1;
				button.setImageResource(R.drawable.chart_invest2);
				owner.barChart.setShowLabelByIndex(0, false);
			}

			owner.chart.postInvalidate();
			owner.view.postInvalidate();
			return true;
		}
		return false;
	}

}
