/*
 * Submits a buy order from the amount and price inputs, but only when both are non-empty after
 * trimming and each parses as a number.
 */
package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

final class BuyClickListener implements View.OnClickListener {
	
	final BuyStockView view;	
	
	BuyClickListener(BuyStockView view) {
		this.view = view;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v)
	{
		String count = view.amountInput.getText().toString().trim();
		String price = view.priceInput.getText().toString().trim();
		if (CommonUtils.isEmpty(price) || CommonUtils.isEmpty(count))
			return;
		// The parses only validate and their results are thrown away, so the trimmed strings reach
		// submitOrder unchanged; a count of "100.5" fails parseInt and nothing is sent.
		try {
			Double.parseDouble(price);
			Integer.parseInt(count);
		} catch (Exception e) {
			return;
		}
		view.submitOrder(count, price);
	}
}
