/*
 * Shows or hides the value labels of a LineChartCard's secondaryChart when the second legend
 * button is released, then swaps the image and redraws the board and the root. ACTION_DOWN is
 * consumed with no effect, and other actions are not consumed.
 */
package com.sy.shiye.st.charview.chart4;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class SecondLineToggleListener2 implements View.OnTouchListener {

	final LineChartCard chart;
	private final ImageButton btn;

	SecondLineToggleListener2(LineChartCard chart, ImageButton btn) {
		this.chart = chart;
		this.btn = btn;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean catched = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// The flag flips even while secondaryChart is null. Because showChart later reads
			// toggleState0, the chart starts in the state the button shows.
			if (chart.toggleState0 == 1) {
				chart.toggleState0 = 2;
				btn.setImageResource(R.drawable.support_btn_on);
				if (chart.secondaryChart != null) {
					chart.secondaryChart.setShowLabel(true);
				}
				
			} else {
				chart.toggleState0 = 1;
				btn.setImageResource(R.drawable.support_btn_off);
				if (chart.secondaryChart != null) {
					chart.secondaryChart.setShowLabel(false);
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
