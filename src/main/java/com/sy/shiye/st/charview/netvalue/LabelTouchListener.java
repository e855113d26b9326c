/*
 * Swallows every touch on the view it is attached to, the bar page's notes label, by returning
 * true, so that view's own touch handling never runs.
 */
package com.sy.shiye.st.charview.netvalue;

import android.view.MotionEvent;
import android.view.View;

final class LabelTouchListener implements View.OnTouchListener {
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
	
	final ProfitBarView page;
	
	LabelTouchListener(ProfitBarView netProfitPage) {
		this.page = netProfitPage;
	}
}
