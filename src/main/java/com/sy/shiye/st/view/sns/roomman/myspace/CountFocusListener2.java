/*
 * Counts each focus change it receives in quoteIndex and schedules a CountFocusRunnable2 700 ms
 * later for each change; that runnable decides whether to refocus quantityInput.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

final class CountFocusListener2 implements View.OnFocusChangeListener {
	
	final BuyStockView view;
	
	CountFocusListener2(BuyStockView view) {
		this.view = view;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
	 */
	@Override
	public final void onFocusChange(View v, boolean hasFocus)
	{
		String message = "countEt---hasFocus----"+hasFocus;
		view.quoteIndex ++;
		view.handler.postDelayed(new CountFocusRunnable2(this), 700);
	}
}
