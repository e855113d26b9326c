/*
 * Counts each focus change it receives in quoteCount and schedules a PriceFocusRunnable2 700 ms
 * later; that runnable decides whether to move focus to quantityInput.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

final class PriceFocusListener2 implements View.OnFocusChangeListener {
	
	final BuyStockView view;
	
	PriceFocusListener2(BuyStockView view) {
		this.view = view;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
	 */
	@Override
	public final void onFocusChange(View v, boolean hasFocus)
	{
		String message = "priceEt---hasFocus----"+hasFocus;
		view.quoteCount++;
		view.handler.postDelayed(new PriceFocusRunnable2(this), 700);
	}
}
