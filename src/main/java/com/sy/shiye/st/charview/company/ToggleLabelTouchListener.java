/*
 * Toggles the value labels of series 0 of the turnover chart each time a touch on its legend
 * button is released, keeping TurnoverChartView.labelMode and the button icon in step.
 */
package com.sy.shiye.st.charview.company;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/**
 * Shows or hides the value labels of the first bar series on touch release.
 */
final class ToggleLabelTouchListener implements View.OnTouchListener {
	final TurnoverChartView owner;
	private final ImageButton button;

	ToggleLabelTouchListener(TurnoverChartView chartView, ImageButton imageButton) {
		super();
		owner = chartView;
		button = imageButton;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		boolean flag = true;
		// Returning true for ACTION_DOWN makes Android deliver the later ACTION_UP to this
		// listener.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			return flag;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Until barChart exists, the release is consumed but nothing changes.
			if (owner.barChart == null)
				return flag;
			// labelMode 1 means hidden and 2 means shown.
			if (owner.labelMode == 1) {
				owner.labelMode = 2;
				button.setImageResource(R.drawable.btn_lift_up);
				owner.barChart.setShowLabelByIndex(0, true);
			} else {
				owner.labelMode = 1;
				button.setImageResource(R.drawable.btn_lift_down);
				owner.barChart.setShowLabelByIndex(0, false);
			}
			owner.chart.postInvalidate();
		} else
			flag = false;
		return flag;
	}
}
