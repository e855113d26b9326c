/*
 * Returns true for every touch, so the view it is attached to, the bar page's legend layout,
 * consumes all events handed to its listener.
 */
package com.sy.shiye.st.charview.netvalue;

import android.view.MotionEvent;
import android.view.View;

final class RootTouchListener implements View.OnTouchListener {
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
	
	final ProfitBarView page;
	
	RootTouchListener(ProfitBarView netProfitPage) {
		this.page = netProfitPage;
	}
}
