package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

/**
 * Listener that fills the price input with the limit-up price shown on the
 * limit-up button.
 */
final class FillLimitUpListener implements View.OnClickListener {
	private final BuyStockView view;

	FillLimitUpListener(BuyStockView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// The button text carries a "涨停" label before the price. Only the stripped remainder is
		// written, and a bare label leaves the input unchanged.
		String limitPrice = view.quantityPlusButton.getText().toString().replace("涨停", "").trim();
		if (!CommonUtils.isEmpty(limitPrice)) {
			view.priceInput.setText(limitPrice + "");
		}
	}
}
