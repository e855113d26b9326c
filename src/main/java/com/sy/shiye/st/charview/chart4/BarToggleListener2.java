/*
 * Shows or hides the value labels of bar index 0 when the first legend button is released, then
 * swaps the button image and redraws. ACTION_DOWN is consumed with no effect, and other actions
 * are not consumed. A release before barChart exists is consumed without changing toggleState0, so
 * the button image and the chart's labels stay in step.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class BarToggleListener2 implements View.OnTouchListener {

	final BarChartCard chart;
	private final ImageButton btn;

	BarToggleListener2(BarChartCard chart, ImageButton btn) {
		this.chart = chart;
		this.btn = btn;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean catched = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (chart.barChart == null) {
				return true;
			}
			if (chart.toggleState0 == 1) {
				chart.toggleState0 = 2;
				btn.setImageResource(R.drawable.support_btn_on);
				chart.barChart.setShowLabelByIndex(0, true);

			} else {
				chart.toggleState0 = 1;
				btn.setImageResource(R.drawable.support_btn_off);
				chart.barChart.setShowLabelByIndex(0, false);
			}
			chart.board.postInvalidate();
			chart.rootView.postInvalidate();
		} else {
			catched = false;
		}
		return catched;
	}

}
