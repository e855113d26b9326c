/*
 * Legend switch for the right-axis line of a DualAxisChartView. On release it flips lineVisible
 * between 2 (line labels shown) and 1 (hidden), swaps the switch image and redraws the board and
 * root view. Because lineVisible starts at 1, the first release shows the labels.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class DualAxisLineToggleListener implements View.OnTouchListener {

	private final ImageButton button;

	final DualAxisChartView owner;

	DualAxisLineToggleListener(DualAxisChartView chartView, ImageButton imageButton) {
		owner = chartView;
		button = imageButton;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// lineChart is null until drawChart runs, so an early tap is consumed without
				// effect.
				if (owner.lineChart == null) {
					return true;
				}
				if (owner.lineVisible == 1) {
					owner.lineVisible = 2;
					button.setImageResource(R.drawable.bt_background);
					owner.lineChart.setShowLabel(true);
				} else {
					owner.lineVisible = 1;
					button.setImageResource(R.drawable.legend_switch_background);
					owner.lineChart.setShowLabel(false);
				}
				owner.chart.postInvalidate();
				owner.rootView.postInvalidate();
			} else {
				return false;
			}
		}
		return true;
	}
}
