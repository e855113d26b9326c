/*
 * Turns the value labels of one bar series of IncomeProfitPanel on or off when its legend button
 * is released. ACTION_DOWN is consumed so the ACTION_UP arrives; other actions return false.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class IncomeProfitToggleListener implements View.OnTouchListener {
	final IncomeProfitPanel panel;
	/**
	 * The bar series this button controls; it equals the legend item's position.
	 */
	private final int index;
	private final ImageButton cta;

	IncomeProfitToggleListener(IncomeProfitPanel panel, int index, ImageButton cta) {
		this.panel = panel;
		this.index = index;
		this.cta = cta;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// The chart only exists once the data has been loaded.
				if (this.panel.barChart == null) {
					return true;
				}

				// The current state is read from the chart itself rather than from a panel flag,
				// so the button image always follows what the chart reports.
				if (!this.panel.barChart.getShowLabelTypeIndex(this.index)) {
					this.cta.setImageResource(R.drawable.stock_report_checkbox1);
					this.panel.barChart.setShowLabelByIndex(this.index, true);
				} else {
					this.cta.setImageResource(R.drawable.stock_report_checkbox);
					this.panel.barChart.setShowLabelByIndex(this.index, false);
				}

				this.panel.chartBoard.postInvalidate();
				// Also redraws the whole panel view, not only the board.
				this.panel.rootView.postInvalidate();
				return true;
			}

			return false;
		}

		return true;
	}
}
