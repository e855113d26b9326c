/*
 * Touch handler for one legend item of an IncomeChartCard. Each completed tap toggles the value
 * label of the bar at its index and swaps the item's tick image to match.
 */
package com.sy.shiye.st.charview.fund;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.obbenor.datalib.DataBar;
import com.sy.shiye.st.R;
import com.sy.shiye.st.util.CommonUtils;

final class LabelToggleTouchListener implements View.OnTouchListener {
	final IncomeChartCard panel;
	private final int index;
	private final ImageButton toggleButton;

	LabelToggleTouchListener(IncomeChartCard panel, int index, ImageButton toggleButton) {
		this.panel = panel;
		this.index = index;
		this.toggleButton = toggleButton;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// The chart is non-null here because ChartDataTask attaches this listener only after
		// creating it.
		boolean handled = false;
		// Claiming ACTION_DOWN is needed to receive the later ACTION_UP; other actions, such as a
		// move, return false.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			handled = true;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// toggles the value label of the bar
			if (CommonUtils.isEmpty(((DataBar[]) this.panel.chart.getDatasets().get(this.index))[0].getLabel())) {
				((DataBar[]) this.panel.chart.getDatasets().get(this.index))[0].setLabel(this.panel.percentTexts[this.index]);
				// duigou_p marks a shown label, matching the image set when the item was created.
				this.toggleButton.setImageResource(R.drawable.duigou_p);
			} else {
				((DataBar[]) this.panel.chart.getDatasets().get(this.index))[0].setLabel("");
				this.toggleButton.setImageResource(R.drawable.duigou);
			}

			// Redraws the board so the label change appears.
			this.panel.boardView.postInvalidate();
			handled = true;
		}

		return handled;
	}
}
