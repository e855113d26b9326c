/*
 * Turns a legend button into the income label switch. Each release flips page.incomeState between
 * 2 (labels shown) and 1 (hidden), swaps the icon, and toggles the value labels of bar series 0.
 * It then redraws the board and the root view.
 */
package com.sy.shiye.st.charview.netvalue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/**
 * 描述：收入
 */
final class IncomeToggleListener implements View.OnTouchListener {
	private final ImageButton btn;

	IncomeToggleListener(ProfitBarView netProfitPage, ImageButton btn) {
		this.page = netProfitPage;
		this.btn = btn;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Returning true on the press consumes it, so the button's own touch handling does not
		// run; the toggle fires only on ACTION_UP.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			return true;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Any state other than 1, including the starting 2, switches the labels to hidden.
			if (page.incomeState == 1) {
				page.incomeState = 2;
				this.btn.setImageResource(R.drawable.shown);
				page.barChart.setShowLabelByIndex(0, true);
			} else {
				page.incomeState = 1;
				this.btn.setImageResource(R.drawable.hidden);
				page.barChart.setShowLabelByIndex(0, false);
			}
			page.chartBoard.postInvalidate();
			page.rootView.postInvalidate();
			return true;
		}
		return false;
	}
	
	final ProfitBarView page;
}
