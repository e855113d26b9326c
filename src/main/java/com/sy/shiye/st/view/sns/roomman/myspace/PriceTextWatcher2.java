/*
 * Watches the buy price text. Every edit sets isInitialized, which PriceFocusRunnable2 reads to
 * skip its refocus. After each change, the trimmed text, if non-empty, is passed to
 * BuyStockView.requestBuyAmount.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class PriceTextWatcher2 implements TextWatcher {
	
	final BuyStockView view;	
	
	PriceTextWatcher2(BuyStockView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
	 */
	@Override
	public final void afterTextChanged(Editable s)
	{
		final String input = s.toString().trim();
		// An empty value, or one for which requestBuyAmount throws, hides priceView, the
		// buyable-share label that BuyQuoteCallback makes visible.
		if (!CommonUtils.isEmpty(input)) {
			try {
				BuyStockView.requestBuyAmount(view, input);
			} catch (Exception e) {
				view.priceView.setVisibility(View.GONE);
			}
		} else
			view.priceView.setVisibility(View.GONE);
	}

	/* (non-Javadoc)
	 * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	/* (non-Javadoc)
	 * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
	 */
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		view.isInitialized = true;
	}
}
