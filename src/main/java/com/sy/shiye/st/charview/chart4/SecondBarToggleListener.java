/*
 * Shows or hides the value labels of bar index 1 when the second legend button is released, then
 * swaps the button image and redraws. ACTION_DOWN is consumed with no effect, and other actions
 * are not consumed. A release before barChart exists is consumed without changing toggleState1, so
 * the image and the chart's labels do not drift apart.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class SecondBarToggleListener implements View.OnTouchListener {

	final BarChartCard chart;
	private final ImageButton btn;

	SecondBarToggleListener(BarChartCard chart, ImageButton btn) {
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
			if (chart.toggleState1 == 1) {
				chart.toggleState1 = 2;
				btn.setImageResource(R.drawable.support_btn_on);
				chart.barChart.setShowLabelByIndex(1, true);
				
			} else {
				chart.toggleState1 = 1;
				btn.setImageResource(R.drawable.support_btn_off);
				chart.barChart.setShowLabelByIndex(1, false);
			}
			chart.board.postInvalidate();
			chart.rootView.postInvalidate();
		} else {
			catched = false;
		}
		return catched;
	}

}
