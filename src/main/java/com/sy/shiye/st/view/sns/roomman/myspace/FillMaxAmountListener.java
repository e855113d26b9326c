package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

/**
 * Listener that fills the quantity field with the maximum buyable amount
 * ({@code BuyStockView.mode}).
 */
final class FillMaxAmountListener implements View.OnClickListener {
	private final BuyStockView view;

	FillMaxAmountListener(BuyStockView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// The mode value is written unchanged, with no rounding to multiples of 100.
		view.amountInput.setText(view.mode + "");
	}
}
