package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

/**
 * Listener that fills the quantity field with half of the maximum buyable
 * amount, floored to multiples of 100.
 */
final class FillHalfAmountListener implements View.OnClickListener {
	private final BuyStockView view;

	FillHalfAmountListener(BuyStockView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// For example, mode 1250 gives 625, then 6, then 600. Any mode below 200 fills 0.
		int amount = (int) Math.floor(view.mode / 2 / 100) * 100;
		view.amountInput.setText(amount + "");
	}
}
