/*
 * Shows or hides the number labels of the bar series at index 1 in owner.barChart on each
 * completed tap. The state is stored in owner.flag and owner.chart is redrawn.
 */
package com.sy.shiye.st.charview.company.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import com.sy.shiye.st.R;

/**
 * Toggle listener that toggles visibility of the number labels on the
 * second bar series.
 */
final class DebtRatioBarToggleListener implements View.OnTouchListener {

	private final ImageButton toggleButton;

	final DebtRatioView owner;

	DebtRatioBarToggleListener(final DebtRatioView owner, final ImageButton button) {
		this.owner = owner;
		this.toggleButton = button;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		final int action = event.getAction();
		boolean consumed = false;
		switch (action) {
		// Consumed so that the up event that performs the toggle reaches this listener.
		case MotionEvent.ACTION_DOWN:
			consumed = true;
			break;
		case MotionEvent.ACTION_UP:
			// flag 1 means the labels are hidden; after the tap it is 2 and the checked image is
			// shown.
			if (owner.flag == 1) {
				owner.flag = 2;
				toggleButton.setImageResource(R.drawable.duigou_p);
				owner.barChart.setShowLabelByIndex(1, true);
			} else {
				owner.flag = 1;
				toggleButton.setImageResource(R.drawable.duigou);
				owner.barChart.setShowLabelByIndex(1, false);
			}
			owner.chart.postInvalidate();
			consumed = true;
			break;
		default:
			break;
		}
		return consumed;
	}

}
