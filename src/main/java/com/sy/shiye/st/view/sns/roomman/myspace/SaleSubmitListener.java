package com.sy.shiye.st.view.sns.roomman.myspace;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;

/**
 * Listener that validates and submits a sell order via {@code sellStock}.
 */
final class SaleSubmitListener implements View.OnClickListener {
	private final SaleStockView view;

	SaleSubmitListener(SaleStockView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		String amountText = view.amountInput.getText().toString().trim();
		String priceText = view.priceInput.getText().toString().trim();
		// Empty fields do nothing. The amount must be a whole number, so "100.5" is rejected.
		if (!CommonUtils.isEmpty(priceText) && !CommonUtils.isEmpty(amountText)) {
			// Only submit when both inputs parse as numbers
			try {
				double price = Double.parseDouble(priceText);
				int amount = Integer.parseInt(amountText);
			} catch (Exception e) {
				return;
			}
			// The raw trimmed strings are sent, not the parsed values.
			view.sellStock(amountText, priceText);
		}
	}
}
