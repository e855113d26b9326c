/*
 * Handles taps on a DebtRatioView legend button. Each completed tap flips labelMode between 2 and
 * 1, swaps the button image, and turns value labels for bar index 0 on or off.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class LineIndexLabelTouchListener implements View.OnTouchListener {
	final DebtRatioView owner;
	private final ImageButton button;

	LineIndexLabelTouchListener(DebtRatioView owner, ImageButton button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Consuming ACTION_DOWN lets the ACTION_UP arrive. Only owner.chart is redrawn afterwards,
		// not the owner's view.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			return true;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (owner.labelMode == 1) {
				owner.labelMode = 2;
				button.setImageResource(R.drawable.chart_invest1);
				owner.barChart.setShowLabelByIndex(0, true);
			} else {
				owner.labelMode = 1;
				button.setImageResource(R.drawable.chart_invest2);
				owner.barChart.setShowLabelByIndex(0, false);
			}
			owner.chart.postInvalidate();
			return true;
		}
		return false;
	}

}
