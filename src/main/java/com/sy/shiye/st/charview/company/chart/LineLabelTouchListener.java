/*
 * Handles taps on the ratio-line legend button of a CompanyBarLineChart. Each completed tap flips
 * lineToggleState between 1 and 2, swaps the image, and calls setShowLabel on the whole line chart
 * before redrawing the board and the card.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class LineLabelTouchListener implements View.OnTouchListener {
	final CompanyBarLineChart owner;
	private final ImageButton button;

	LineLabelTouchListener(CompanyBarLineChart owner, ImageButton button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Returning true on ACTION_DOWN is what makes Android deliver the ACTION_UP. State 2 pairs
		// with the chart_invest1 image and labels on.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			return true;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (owner.lineToggleState == 1) {
				owner.lineToggleState = 2;
				button.setImageResource(R.drawable.chart_invest1);
				owner.lineChart.setShowLabel(true);
			} else {
				owner.lineToggleState = 1;
				button.setImageResource(R.drawable.chart_invest2);
				owner.lineChart.setShowLabel(false);
			}
			owner.chart.postInvalidate();
			owner.view.postInvalidate();
			return true;
		}
		return false;
	}

}
