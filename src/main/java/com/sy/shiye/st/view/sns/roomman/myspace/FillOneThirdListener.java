package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

/**
 * Listener that fills the quantity field with one-third of the maximum
 * sellable amount, floored to multiples of 100.
 */
final class FillOneThirdListener implements View.OnClickListener {
	private final SaleStockView view;

	FillOneThirdListener(SaleStockView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// For example, count 1000 gives 333, then 3, then 300. Any count under 300 fills 0.
		int amount = (int) Math.floor(view.count / 3 / 100) * 100;
		view.amountInput.setText(amount + "");
	}
}
