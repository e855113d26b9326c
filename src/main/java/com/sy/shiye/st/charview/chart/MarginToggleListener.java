/*
 * Shows or hides the margin balance line's labels each time the legend button is released. It
 * records the choice in labelState and redraws both the board and the root view.
 */
package com.sy.shiye.st.charview.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class MarginToggleListener implements View.OnTouchListener {
	final MarginChartView chartView;
	private final ImageButton button;

	MarginToggleListener(MarginChartView marginChartView, ImageButton button) {
		this.chartView = marginChartView;
		this.button = button;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			return true;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// labelState starts at 2, matching the open image and the labels populateChart turns
			// on, so the first release hides them.
			if (chartView.labelState == 1) {
				chartView.labelState = 2;
				this.button.setImageResource(R.drawable.chart_leg_toggle_open);
				chartView.lineChart.setShowLabel(true);
			} else {
				chartView.labelState = 1;
				this.button.setImageResource(R.drawable.chart_leg_toggle_close);
				chartView.lineChart.setShowLabel(false);
			}
			chartView.chartBoard.postInvalidate();
			chartView.rootView.postInvalidate();
			return true;
		}
		return false;
	}
}
