/*
 * Shows or hides the value labels of a LineChartCard's primaryChart when the first legend button
 * is released, then swaps the image and redraws the board and the root. ACTION_DOWN is consumed
 * with no effect, and other actions are not consumed.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class LineToggleListener2 implements View.OnTouchListener {

	final LineChartCard chart;
	private final ImageButton btn;

	LineToggleListener2(LineChartCard chart, ImageButton btn) {
		this.chart = chart;
		this.btn = btn;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean catched = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// The flag flips even while primaryChart is null. Because showChart later reads
			// toggleState1, the chart starts in the state the button shows.
			if (chart.toggleState1 == 1) {
				chart.toggleState1 = 2;
				btn.setImageResource(R.drawable.support_btn_on);
				if (chart.primaryChart != null) {
					chart.primaryChart.setShowLabel(true);
				}
			} else {
				chart.toggleState1 = 1;
				btn.setImageResource(R.drawable.support_btn_off);
				if (chart.primaryChart != null) {					
					chart.primaryChart.setShowLabel(false);
				}
			}
			chart.board.postInvalidate();
			chart.rootView.postInvalidate();
		} else {
			catched = false;
		}
		return catched;
	}

}
