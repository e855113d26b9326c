package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

/**
 * Listener that fills the quantity field with one-quarter of the maximum
 * sellable amount, floored to multiples of 100.
 */
final class FillOneQuarterListener implements View.OnClickListener {
	private final SaleStockView view;

	FillOneQuarterListener(SaleStockView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// For example, count 1000 gives 250, then 2, then 200. Any count under 400 fills 0.
		int amount = (int) Math.floor(view.count / 4 / 100) * 100;
		view.amountInput.setText(amount + "");
	}
}
