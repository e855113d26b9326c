/*
 * Flips the first series' value labels on and off each time its legend button is tapped, keeping
 * LineChartPanel.firstToggle, the button image and firstChart's label flag in step.
 */
package com.sy.shiye.st.charview.indexchart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class FirstLineToggleListener2 implements View.OnTouchListener {
	final LineChartPanel owner;
	private final ImageButton button;

	FirstLineToggleListener2(LineChartPanel lineChartPanel, ImageButton button) {
		this.owner = lineChartPanel;
		this.button = button;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		boolean doneFlag = false;

		// Returning true for ACTION_DOWN claims the gesture, so the matching ACTION_UP reaches
		// this listener. Other actions return false.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			doneFlag = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			// State 1 becomes 2 and the labels are shown. Any other value, including the starting
			// 2, becomes 1 and the labels are hidden. This needs firstChart to have been created
			// by LineDataLoadTask.
			if (this.owner.firstToggle == 1) {
				this.owner.firstToggle = 2;
				this.button.setImageResource(R.drawable.select);
				this.owner.firstChart.setShowLabel(true);

			} else {
				this.owner.firstToggle = 1;
				this.button.setImageResource(R.drawable.unselected);
				this.owner.firstChart.setShowLabel(false);
			}

			this.owner.chartBoard.postInvalidate();
			doneFlag = true;
			this.owner.rootView.postInvalidate();
		}

		return doneFlag;
	}

}
