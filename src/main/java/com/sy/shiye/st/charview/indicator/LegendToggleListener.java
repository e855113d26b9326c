/*
 * Toggles the label of pie slice i on the panel's board when the finger lifts off legend checkbox
 * i, swaps that checkbox image to match and redraws.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.R;

final class LegendToggleListener implements View.OnTouchListener {
	LegendToggleListener(PieChartPanel pieChartPanel, int i) {
		super();
		this.i = i;
		this.panel = pieChartPanel;
	}

	private final PieChartPanel panel;
	private final int i;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Returning true on ACTION_DOWN lets the view receive the ACTION_UP that does the toggle;
		// all other actions return false.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (!panel.mPieBoard.isShowLabelByIndex(i)) {
				panel.mPieBoard.setShowLabelByIndex(i, true);
				panel.mCheckImgs[i].setImageResource(R.drawable.dy_checbok_selected);
			} else {
				panel.mCheckImgs[i].setImageResource(R.drawable.dy_checbok_selectednull);
				panel.mPieBoard.setShowLabelByIndex(i, false);
			}
			panel.mPieBoard.postInvalidate();
			return true;
		}
		return false;
	}
}
