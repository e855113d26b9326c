/*
 * Turns the label of pie slice 0 on or off on each tap of the first legend button, keeping
 * PieChartPanel.firstSliceState, the button image and the ring board's label flag for index 0 in
 * step.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class FirstSliceToggleListener implements View.OnTouchListener {
	final PieChartPanel owner;
	private final ImageButton button;

	FirstSliceToggleListener(PieChartPanel pieChartPanel, ImageButton button) {
		this.owner = pieChartPanel;
		this.button = button;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean doneFlag = false;

		// Consuming ACTION_DOWN is what lets the matching ACTION_UP arrive here.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			doneFlag = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			// A state of 1 becomes 2 and the label is shown. Any other value becomes 1 and the
			// label is hidden, so the constructor's starting 2 hides the label on the first tap.
			if (this.owner.firstSliceState == 1) {
				this.owner.firstSliceState = 2;
				this.button.setImageResource(R.drawable.select);

				this.owner.pieBoard.setShowLabelByIndex(0, true);

			} else {
				this.owner.firstSliceState = 1;
				this.button.setImageResource(R.drawable.unselected);
				this.owner.pieBoard.setShowLabelByIndex(0, false);
			}

			// Redraws the board so the changed label flag shows.
			this.owner.pieBoard.postInvalidate();
			doneFlag = true;

		}

		return doneFlag;
	}

}
