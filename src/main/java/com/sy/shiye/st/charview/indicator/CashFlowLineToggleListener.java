/*
 * Flips the point labels of the cash flow ratio line each time its legend button is released,
 * keeping lineLabelShown, the button image and the line chart in step. ACTION_DOWN is consumed so
 * the matching ACTION_UP arrives; any other action returns false.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class CashFlowLineToggleListener implements View.OnTouchListener {
	final CashFlowPanel panel;
	private final ImageButton cta;

	CashFlowLineToggleListener(CashFlowPanel panel, ImageButton cta) {
		this.panel = panel;
		this.cta = cta;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// lineChart is only set once drawCharts has run, so an early tap is swallowed
				// without effect.
				if (this.panel.lineChart == null) {
					return true;
				}

				// Uses the same coding as barLabelShown: 1 means hidden and 2 means shown.
				if (this.panel.lineLabelShown == 1) {
					this.panel.lineLabelShown = 2;
					this.cta.setImageResource(R.drawable.stock_report_checkbox1);
					this.panel.lineChart.setShowLabel(true);
				} else {
					this.panel.lineLabelShown = 1;
					this.cta.setImageResource(R.drawable.stock_report_checkbox);
					this.panel.lineChart.setShowLabel(false);
				}

				this.panel.chartBoard.postInvalidate();
				return true;
			}

			return false;
		}

		return true;
	}
}
