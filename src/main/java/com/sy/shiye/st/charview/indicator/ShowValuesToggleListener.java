/*
 * Toggles bar value display on a balance-sheet chart when its button is released. It uses the
 * view's flowAssetPrecision as the on/off flag and swaps the button image to match.
 */
package com.sy.shiye.st.charview.indicator;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

final class ShowValuesToggleListener implements View.OnTouchListener
{

	ShowValuesToggleListener(BalanceSheetChartView balancesheetchartview_, ImageButton imagebutton_)
	{
		this.chart = balancesheetchartview_;
		this.button = imagebutton_;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		boolean checkTab = false;

		// Consuming DOWN is what lets the UP of the same gesture reach this listener.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			checkTab = true;

		} else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			if (this.chart.barChart == null)
				return true;
			checkTab = true;
			
			// toggle whether bar values are shown
			final int flowPrecision = this.chart.flowAssetPrecision;
			// A value of 1 switches to 2 and shows values. Any other value switches to 1 and hides
			// them.
			if (flowPrecision == 1)
			{
				this.chart.flowAssetPrecision=2;
				this.button.setImageResource(R.drawable.bs_realvalue_active);
				this.chart.barChart.setShowValues(0, 2, true);
			} else
			{
				this.chart.flowAssetPrecision=1;
				this.button.setImageResource(R.drawable.bs_realvalue_normal);
				this.chart.barChart.setShowValues(0, 2, false);
			}
			this.chart.chartBoard.postInvalidate();

		}

		return checkTab;
	}

	final BalanceSheetChartView chart;
	private final ImageButton button;
}
