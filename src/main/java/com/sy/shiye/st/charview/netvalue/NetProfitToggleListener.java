/*
 * Turns a legend button into the net-profit label switch. Each release flips page.profitState
 * between 1 (labels hidden, the starting state) and 2 (shown), swaps the icon, toggles the value
 * labels of bar series 1, and then redraws.
 */
package com.sy.shiye.st.charview.netvalue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.sy.shiye.st.R;

/**
 * 描述：净利润 
 */
final class NetProfitToggleListener implements View.OnTouchListener {
	private final ImageButton btn;

	NetProfitToggleListener(ProfitBarView netProfitPage, ImageButton btn) {
		this.page = netProfitPage;
		this.btn = btn;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// As with the income toggle, the press is consumed and only ACTION_UP toggles.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			return true;
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Any state other than 1 switches to 1, so a value outside 1 and 2 ends up hidden.
			if (page.profitState == 1) {
				page.profitState = 2;
				this.btn.setImageResource(R.drawable.shown);
				page.barChart.setShowLabelByIndex(1, true);
			} else {
				page.profitState = 1;
				this.btn.setImageResource(R.drawable.hidden);
				page.barChart.setShowLabelByIndex(1, false);
			}
			page.chartBoard.postInvalidate();
			page.rootView.postInvalidate();
			return true;
		}
		return false;
	}
	
	final ProfitBarView page;
}
