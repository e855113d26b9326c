/*
 * Consumes every touch on the view it is attached to by returning true; owner is stored but not
 * read.
 */
package com.sy.shiye.st.charview.us.finance;

import android.view.MotionEvent;
import android.view.View;

final class TitleTouchListener implements View.OnTouchListener {
	final CashFlowView2 owner;

	TitleTouchListener(CashFlowView2 owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
