/*
 * Turns the amount line's point labels on or off each time the right legend button is released. It
 * stores the choice in lineToggleState, swaps the open/close image and posts a board redraw.
 */
package com.sy.shiye.st.charview.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class LineToggleListener implements View.OnTouchListener {
	final DualChartView chartView;
	private final ImageButton button;

	LineToggleListener(DualChartView dualChartView, ImageButton button) {
		this.chartView = dualChartView;
		this.button = button;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			return true;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// State 1 means labels are hidden. The view starts in state 1, so the first release
			// shows the labels.
			if (chartView.lineToggleState == 1) {
				chartView.lineToggleState = 2;
				this.button.setImageResource(R.drawable.chart_leg_toggle_open);
				chartView.lineChart.setShowLabel(true);
			} else {
				chartView.lineToggleState = 1;
				this.button.setImageResource(R.drawable.chart_leg_toggle_close);
				chartView.lineChart.setShowLabel(false);
			}
			chartView.chartBoard.postInvalidate();
			return true;
		}
		return false;
	}
}
