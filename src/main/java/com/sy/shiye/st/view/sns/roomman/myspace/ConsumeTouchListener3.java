/*
 * Blocks touches on the view it is attached to: returning true from onTouch keeps that view's own
 * onTouchEvent from running, so its click and long-press handling never fires.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener3 implements View.OnTouchListener {
	
	final SaleStockView view;	
	
	ConsumeTouchListener3(SaleStockView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		// consumes every touch event
		return true;
	}
}
