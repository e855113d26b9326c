/*
 * Flips the volume bars' value labels on and off when the left legend button is released. It keeps
 * DualChartView's barToggleState and the button image in step, then asks the board to redraw.
 */
package com.sy.shiye.st.charview.chart;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class BarToggleListener implements View.OnTouchListener {
	final DualChartView chartView;
	private final ImageButton button;

	BarToggleListener(DualChartView dualChartView, ImageButton button) {
		this.chartView = dualChartView;
		this.button = button;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Consuming the down event makes Android deliver the matching up event of the same gesture
		// to this listener.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (chartView.barToggleState == 1) {
				chartView.barToggleState = 2;
				button.setImageResource(R.drawable.chart_leg_toggle_open);
				chartView.barChart.setShowLabelByIndex(0, true);
			} else {
				chartView.barToggleState = 1;
				button.setImageResource(R.drawable.chart_leg_toggle_close);
				chartView.barChart.setShowLabelByIndex(0, false);
			}
			chartView.chartBoard.postInvalidate();
			return true;
		}
		return false;
	}
}
